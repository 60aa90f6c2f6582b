<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>BillPayMidOutputInfo</title></head>
<body>
<h1>BillPayMidOutputInfo</h1>
<table>
  <tr><th>id</th><td><c:out value="${entity.id}"/></td></tr>
  <tr><th>billPayId</th><td><c:out value="${entity.billPayId}"/></td></tr>
  <tr><th>claimBillInfoId</th><td><c:out value="${entity.claimBillInfoId}"/></td></tr>
  <tr><th>claimAccidentsInfoId</th><td><c:out value="${entity.claimAccidentsInfoId}"/></td></tr>
  <tr><th>ruleMidOutputId</th><td><c:out value="${entity.ruleMidOutputId}"/></td></tr>
  <tr><th>midOutputItemId</th><td><c:out value="${entity.midOutputItemId}"/></td></tr>
  <tr><th>ruleId</th><td><c:out value="${entity.ruleId}"/></td></tr>
  <tr><th>resultValue</th><td><c:out value="${entity.resultValue}"/></td></tr>
  <tr><th>payType</th><td><c:out value="${entity.payType}"/></td></tr>
  <tr><th>orgCode</th><td><c:out value="${entity.orgCode}"/></td></tr>
  <tr><th>createUser</th><td><c:out value="${entity.createUser}"/></td></tr>
  <tr><th>createDate</th><td><c:out value="${entity.createDate}"/></td></tr>
  <tr><th>modifyUser</th><td><c:out value="${entity.modifyUser}"/></td></tr>
  <tr><th>modifyDate</th><td><c:out value="${entity.modifyDate}"/></td></tr>
  <tr><th>delFlag</th><td><c:out value="${entity.delFlag}"/></td></tr>
  <tr><th>dataVersion</th><td><c:out value="${entity.dataVersion}"/></td></tr>
  <tr><th>outputCode</th><td><c:out value="${entity.outputCode}"/></td></tr>
  <tr><th>outputName</th><td><c:out value="${entity.outputName}"/></td></tr>
</table>
</body>
</html>
