<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>CompensatePolicy</title></head>
<body>
<h1>CompensatePolicy</h1>
<table>
  <tr><th>id</th><td><c:out value="${entity.id}"/></td></tr>
  <tr><th>claimAccidentsInfoId</th><td><c:out value="${entity.claimAccidentsInfoId}"/></td></tr>
  <tr><th>claimAcceptInfoId</th><td><c:out value="${entity.claimAcceptInfoId}"/></td></tr>
  <tr><th>policyId</th><td><c:out value="${entity.policyId}"/></td></tr>
  <tr><th>policyCode</th><td><c:out value="${entity.policyCode}"/></td></tr>
  <tr><th>orgCode</th><td><c:out value="${entity.orgCode}"/></td></tr>
  <tr><th>createUser</th><td><c:out value="${entity.createUser}"/></td></tr>
  <tr><th>createDate</th><td><c:out value="${entity.createDate}"/></td></tr>
  <tr><th>modifyUser</th><td><c:out value="${entity.modifyUser}"/></td></tr>
  <tr><th>modifyDate</th><td><c:out value="${entity.modifyDate}"/></td></tr>
  <tr><th>delFlag</th><td><c:out value="${entity.delFlag}"/></td></tr>
  <tr><th>dataVersion</th><td><c:out value="${entity.dataVersion}"/></td></tr>
  <tr><th>auditConclusion</th><td><c:out value="${entity.auditConclusion}"/></td></tr>
  <tr><th>auditAccording</th><td><c:out value="${entity.auditAccording}"/></td></tr>
  <tr><th>auditUser</th><td><c:out value="${entity.auditUser}"/></td></tr>
  <tr><th>auditDate</th><td><c:out value="${entity.auditDate}"/></td></tr>
  <tr><th>deductAmount</th><td><c:out value="${entity.deductAmount}"/></td></tr>
  <tr><th>deductReason</th><td><c:out value="${entity.deductReason}"/></td></tr>
  <tr><th>rationalAmount</th><td><c:out value="${entity.rationalAmount}"/></td></tr>
  <tr><th>rate</th><td><c:out value="${entity.rate}"/></td></tr>
  <tr><th>deductExcessAmount</th><td><c:out value="${entity.deductExcessAmount}"/></td></tr>
  <tr><th>arg1</th><td><c:out value="${entity.arg1}"/></td></tr>
  <tr><th>arg2</th><td><c:out value="${entity.arg2}"/></td></tr>
  <tr><th>arg3</th><td><c:out value="${entity.arg3}"/></td></tr>
  <tr><th>arg4</th><td><c:out value="${entity.arg4}"/></td></tr>
  <tr><th>arg5</th><td><c:out value="${entity.arg5}"/></td></tr>
  <tr><th>arg6</th><td><c:out value="${entity.arg6}"/></td></tr>
  <tr><th>arg7</th><td><c:out value="${entity.arg7}"/></td></tr>
  <tr><th>arg8</th><td><c:out value="${entity.arg8}"/></td></tr>
  <tr><th>arg9</th><td><c:out value="${entity.arg9}"/></td></tr>
  <tr><th>arg10</th><td><c:out value="${entity.arg10}"/></td></tr>
  <tr><th>productId</th><td><c:out value="${entity.productId}"/></td></tr>
  <tr><th>liabId</th><td><c:out value="${entity.liabId}"/></td></tr>
  <tr><th>liabName</th><td><c:out value="${entity.liabName}"/></td></tr>
  <tr><th>productName</th><td><c:out value="${entity.productName}"/></td></tr>
  <tr><th>buckleAmount</th><td><c:out value="${entity.buckleAmount}"/></td></tr>
  <tr><th>invoicePayReason</th><td><c:out value="${entity.invoicePayReason}"/></td></tr>
  <tr><th>payAmount</th><td><c:out value="${entity.payAmount}"/></td></tr>
  <tr><th>happenAmount</th><td><c:out value="${entity.happenAmount}"/></td></tr>
</table>
</body>
</html>
