<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>GroupInsuranceAlgorithm</title></head>
<body>
<h1>GroupInsuranceAlgorithm</h1>
<table>
  <tr><th>id</th><td><c:out value="${entity.id}"/></td></tr>
  <tr><th>policyId</th><td><c:out value="${entity.policyId}"/></td></tr>
  <tr><th>insureGroupId</th><td><c:out value="${entity.insureGroupId}"/></td></tr>
  <tr><th>arithmeticCode</th><td><c:out value="${entity.arithmeticCode}"/></td></tr>
  <tr><th>productId</th><td><c:out value="${entity.productId}"/></td></tr>
  <tr><th>validateDate</th><td><c:out value="${entity.validateDate}"/></td></tr>
  <tr><th>endDate</th><td><c:out value="${entity.endDate}"/></td></tr>
  <tr><th>remark</th><td><c:out value="${entity.remark}"/></td></tr>
  <tr><th>orgCode</th><td><c:out value="${entity.orgCode}"/></td></tr>
  <tr><th>createUser</th><td><c:out value="${entity.createUser}"/></td></tr>
  <tr><th>createDate</th><td><c:out value="${entity.createDate}"/></td></tr>
  <tr><th>modifyUser</th><td><c:out value="${entity.modifyUser}"/></td></tr>
  <tr><th>modifyDate</th><td><c:out value="${entity.modifyDate}"/></td></tr>
  <tr><th>delFlag</th><td><c:out value="${entity.delFlag}"/></td></tr>
  <tr><th>dataVersion</th><td><c:out value="${entity.dataVersion}"/></td></tr>
  <tr><th>dummyNum</th><td><c:out value="${entity.dummyNum}"/></td></tr>
</table>
</body>
</html>
