<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ClaimExpandProductLiab</title></head>
<body>
<h1>ClaimExpandProductLiab</h1>
<table>
  <tr><th>id</th><td><c:out value="${entity.id}"/></td></tr>
  <tr><th>claimPolicyInfoId</th><td><c:out value="${entity.claimPolicyInfoId}"/></td></tr>
  <tr><th>dummynum</th><td><c:out value="${entity.dummynum}"/></td></tr>
  <tr><th>liabId</th><td><c:out value="${entity.liabId}"/></td></tr>
  <tr><th>policyCode</th><td><c:out value="${entity.policyCode}"/></td></tr>
  <tr><th>productId</th><td><c:out value="${entity.productId}"/></td></tr>
  <tr><th>createUser</th><td><c:out value="${entity.createUser}"/></td></tr>
  <tr><th>createDate</th><td><c:out value="${entity.createDate}"/></td></tr>
  <tr><th>modifyUser</th><td><c:out value="${entity.modifyUser}"/></td></tr>
  <tr><th>modifyDate</th><td><c:out value="${entity.modifyDate}"/></td></tr>
  <tr><th>delFlag</th><td><c:out value="${entity.delFlag}"/></td></tr>
  <tr><th>dataVersion</th><td><c:out value="${entity.dataVersion}"/></td></tr>
</table>
</body>
</html>
