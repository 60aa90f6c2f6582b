<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>调查回销</title></head>
<body>
<h1>调查回销</h1>
<table>
  <tr><th>id</th><td><c:out value="${entity.id}"/></td></tr>
  <tr><th>backDesc</th><td><c:out value="${entity.backDesc}"/></td></tr>
  <tr><th>backTime</th><td><c:out value="${entity.backTime}"/></td></tr>
  <tr><th>backUser</th><td><c:out value="${entity.backUser}"/></td></tr>
  <tr><th>claimAccidentsInfoId</th><td><c:out value="${entity.claimAccidentsInfoId}"/></td></tr>
  <tr><th>inspectId</th><td><c:out value="${entity.inspectId}"/></td></tr>
  <tr><th>investigationInfoId</th><td><c:out value="${entity.investigationInfoId}"/></td></tr>
  <tr><th>createDate</th><td><c:out value="${entity.createDate}"/></td></tr>
  <tr><th>modifyDate</th><td><c:out value="${entity.modifyDate}"/></td></tr>
  <tr><th>delFlag</th><td><c:out value="${entity.delFlag}"/></td></tr>
  <tr><th>dataVersion</th><td><c:out value="${entity.dataVersion}"/></td></tr>
</table>
</body>
</html>
