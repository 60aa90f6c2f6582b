<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>问题件明细</title></head>
<body>
<h1>问题件明细</h1>
<table>
  <tr><th>id</th><td><c:out value="${entity.id}"/></td></tr>
  <tr><th>serialCode</th><td><c:out value="${entity.serialCode}"/></td></tr>
  <tr><th>singleCode</th><td><c:out value="${entity.singleCode}"/></td></tr>
  <tr><th>name</th><td><c:out value="${entity.name}"/></td></tr>
  <tr><th>idType</th><td><c:out value="${entity.idType}"/></td></tr>
  <tr><th>idNumber</th><td><c:out value="${entity.idNumber}"/></td></tr>
  <tr><th>perDetail</th><td><c:out value="${entity.perDetail}"/></td></tr>
  <tr><th>dealOpinion</th><td><c:out value="${entity.dealOpinion}"/></td></tr>
  <tr><th>dealVerdict</th><td><c:out value="${entity.dealVerdict}"/></td></tr>
  <tr><th>state</th><td><c:out value="${entity.state}"/></td></tr>
  <tr><th>createUser</th><td><c:out value="${entity.createUser}"/></td></tr>
  <tr><th>createDate</th><td><c:out value="${entity.createDate}"/></td></tr>
  <tr><th>modifyUser</th><td><c:out value="${entity.modifyUser}"/></td></tr>
  <tr><th>modifyDate</th><td><c:out value="${entity.modifyDate}"/></td></tr>
  <tr><th>outProblemId</th><td><c:out value="${entity.outProblemId}"/></td></tr>
  <tr><th>remark</th><td><c:out value="${entity.remark}"/></td></tr>
  <tr><th>dealPerson</th><td><c:out value="${entity.dealPerson}"/></td></tr>
  <tr><th>dealDate</th><td><c:out value="${entity.dealDate}"/></td></tr>
  <tr><th>orgCode</th><td><c:out value="${entity.orgCode}"/></td></tr>
  <tr><th>delFlag</th><td><c:out value="${entity.delFlag}"/></td></tr>
  <tr><th>dataVersion</th><td><c:out value="${entity.dataVersion}"/></td></tr>
  <tr><th>outId</th><td><c:out value="${entity.outId}"/></td></tr>
  <tr><th>queryPrerequisite</th><td><c:out value="${entity.queryPrerequisite}"/></td></tr>
  <tr><th>failReason</th><td><c:out value="${entity.failReason}"/></td></tr>
  <tr><th>messageDetail</th><td><c:out value="${entity.messageDetail}"/></td></tr>
  <tr><th>giveoutUser</th><td><c:out value="${entity.giveoutUser}"/></td></tr>
  <tr><th>editable</th><td><c:out value="${entity.editable}"/></td></tr>
  <tr><th>province</th><td><c:out value="${entity.province}"/></td></tr>
  <tr><th>city</th><td><c:out value="${entity.city}"/></td></tr>
  <tr><th>county</th><td><c:out value="${entity.county}"/></td></tr>
</table>
</body>
</html>
