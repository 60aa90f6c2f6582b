<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>问题件（事故者）</title></head>
<body>
<h1>问题件（事故者）</h1>
<table>
  <tr><th>id</th><td><c:out value="${entity.id}"/></td></tr>
  <tr><th>allOrApart</th><td><c:out value="${entity.allOrApart}"/></td></tr>
  <tr><th>batchCode</th><td><c:out value="${entity.batchCode}"/></td></tr>
  <tr><th>belongId</th><td><c:out value="${entity.belongId}"/></td></tr>
  <tr><th>city</th><td><c:out value="${entity.city}"/></td></tr>
  <tr><th>companyName</th><td><c:out value="${entity.companyName}"/></td></tr>
  <tr><th>county</th><td><c:out value="${entity.county}"/></td></tr>
  <tr><th>dealDate</th><td><c:out value="${entity.dealDate}"/></td></tr>
  <tr><th>dealOpinion</th><td><c:out value="${entity.dealOpinion}"/></td></tr>
  <tr><th>dealPerson</th><td><c:out value="${entity.dealPerson}"/></td></tr>
  <tr><th>dealVerdict</th><td><c:out value="${entity.dealVerdict}"/></td></tr>
  <tr><th>failReason</th><td><c:out value="${entity.failReason}"/></td></tr>
  <tr><th>giveoutUser</th><td><c:out value="${entity.giveoutUser}"/></td></tr>
  <tr><th>giveout_Date</th><td><c:out value="${entity.giveout_Date}"/></td></tr>
  <tr><th>notokVerdict</th><td><c:out value="${entity.notokVerdict}"/></td></tr>
  <tr><th>outId</th><td><c:out value="${entity.outId}"/></td></tr>
  <tr><th>outProblemId</th><td><c:out value="${entity.outProblemId}"/></td></tr>
  <tr><th>policyCode</th><td><c:out value="${entity.policyCode}"/></td></tr>
  <tr><th>proDetaill</th><td><c:out value="${entity.proDetaill}"/></td></tr>
  <tr><th>province</th><td><c:out value="${entity.province}"/></td></tr>
  <tr><th>queryVerdict</th><td><c:out value="${entity.queryVerdict}"/></td></tr>
  <tr><th>serialNumber</th><td><c:out value="${entity.serialNumber}"/></td></tr>
  <tr><th>sponsorId</th><td><c:out value="${entity.sponsorId}"/></td></tr>
  <tr><th>state</th><td><c:out value="${entity.state}"/></td></tr>
  <tr><th>orgCode</th><td><c:out value="${entity.orgCode}"/></td></tr>
  <tr><th>createUser</th><td><c:out value="${entity.createUser}"/></td></tr>
  <tr><th>createDate</th><td><c:out value="${entity.createDate}"/></td></tr>
  <tr><th>modifyUser</th><td><c:out value="${entity.modifyUser}"/></td></tr>
  <tr><th>modifyDate</th><td><c:out value="${entity.modifyDate}"/></td></tr>
  <tr><th>delFlag</th><td><c:out value="${entity.delFlag}"/></td></tr>
  <tr><th>dataVersion</th><td><c:out value="${entity.dataVersion}"/></td></tr>
</table>
</body>
</html>
