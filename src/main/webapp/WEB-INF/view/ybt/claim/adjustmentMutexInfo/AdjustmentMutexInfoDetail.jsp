<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>AdjustmentMutexInfo</title></head>
<body>
<h1>AdjustmentMutexInfo</h1>
<table>
  <tr><th>id</th><td><c:out value="${entity.id}"/></td></tr>
  <tr><th>policyId</th><td><c:out value="${entity.policyId}"/></td></tr>
  <tr><th>policyCode</th><td><c:out value="${entity.policyCode}"/></td></tr>
  <tr><th>claimAcceptInfoId</th><td><c:out value="${entity.claimAcceptInfoId}"/></td></tr>
  <tr><th>claimAccidentsInfoId</th><td><c:out value="${entity.claimAccidentsInfoId}"/></td></tr>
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
