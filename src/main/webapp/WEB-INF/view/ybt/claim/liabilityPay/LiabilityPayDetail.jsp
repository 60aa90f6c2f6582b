<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>LiabilityPay</title></head>
<body>
<h1>LiabilityPay</h1>
<table>
  <tr><th>id</th><td><c:out value="${entity.id}"/></td></tr>
  <c:if test="${entity['class'].simpleName == 'LiabilityPay'}"><tr><th>compensatePolicyId</th><td><c:out value="${entity.compensatePolicyId}"/></td></tr></c:if>
  <tr><th>claimAccidentsInfoId</th><td><c:out value="${entity.claimAccidentsInfoId}"/></td></tr>
  <tr><th>policyId</th><td><c:out value="${entity.policyId}"/></td></tr>
  <tr><th>policyCode</th><td><c:out value="${entity.policyCode}"/></td></tr>
  <c:if test="${entity['class'].simpleName == 'LiabilityPay'}"><tr><th>policyType</th><td><c:out value="${entity.policyType}"/></td></tr></c:if>
  <tr><th>productId</th><td><c:out value="${entity.productId}"/></td></tr>
  <tr><th>liabId</th><td><c:out value="${entity.liabId}"/></td></tr>
  <tr><th>productName</th><td><c:out value="${entity.productName}"/></td></tr>
  <tr><th>liabName</th><td><c:out value="${entity.liabName}"/></td></tr>
  <tr><th>applySum</th><td><c:out value="${entity.applySum}"/></td></tr>
  <tr><th>payAmount</th><td><c:out value="${entity.payAmount}"/></td></tr>
  <tr><th>calcuAmount</th><td><c:out value="${entity.calcuAmount}"/></td></tr>
  <tr><th>personAccountAmount</th><td><c:out value="${entity.personAccountAmount}"/></td></tr>
  <tr><th>publicAccountAmount</th><td><c:out value="${entity.publicAccountAmount}"/></td></tr>
  <tr><th>jointAccountAmount</th><td><c:out value="${entity.jointAccountAmount}"/></td></tr>
  <tr><th>diffValue</th><td><c:out value="${entity.diffValue}"/></td></tr>
  <tr><th>compensateInformation</th><td><c:out value="${entity.compensateInformation}"/></td></tr>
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
