<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ClaimBeneInfo</title></head>
<body>
<h1>ClaimBeneInfo</h1>
<table>
  <tr><th>id</th><td><c:out value="${entity.id}"/></td></tr>
  <tr><th>claimRecognizeeInfoId</th><td><c:out value="${entity.claimRecognizeeInfoId}"/></td></tr>
  <tr><th>realName</th><td><c:out value="${entity.realName}"/></td></tr>
  <tr><th>createDate</th><td><c:out value="${entity.createDate}"/></td></tr>
  <tr><th>modifyDate</th><td><c:out value="${entity.modifyDate}"/></td></tr>
  <tr><th>delFlag</th><td><c:out value="${entity.delFlag}"/></td></tr>
  <tr><th>dataVersion</th><td><c:out value="${entity.dataVersion}"/></td></tr>
</table>
</body>
</html>
