<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ClaimSingReturnInfo</title></head>
<body>
<h1>ClaimSingReturnInfo</h1>
<table>
  <tr><th>id</th><td><c:out value="${entity.id}"/></td></tr>
  <tr><th>batchCode</th><td><c:out value="${entity.batchCode}"/></td></tr>
  <tr><th>claimAccidentsInfoId</th><td><c:out value="${entity.claimAccidentsInfoId}"/></td></tr>
  <tr><th>signReturnReason</th><td><c:out value="${entity.signReturnReason}"/></td></tr>
  <tr><th>createUser</th><td><c:out value="${entity.createUser}"/></td></tr>
  <tr><th>createDate</th><td><c:out value="${entity.createDate}"/></td></tr>
  <tr><th>modifyUser</th><td><c:out value="${entity.modifyUser}"/></td></tr>
  <tr><th>modifyDate</th><td><c:out value="${entity.modifyDate}"/></td></tr>
  <tr><th>delFlag</th><td><c:out value="${entity.delFlag}"/></td></tr>
  <tr><th>dataVersion</th><td><c:out value="${entity.dataVersion}"/></td></tr>
  <tr><th>shunting</th><td><c:out value="${entity.shunting}"/></td></tr>
</table>
</body>
</html>
