<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ClaimFeeClassInfo</title></head>
<body>
<h1>ClaimFeeClassInfo</h1>
<table>
  <tr><th>id</th><td><c:out value="${entity.id}"/></td></tr>
  <tr><th>amountMoney</th><td><c:out value="${entity.amountMoney}"/></td></tr>
  <tr><th>billInfoId</th><td><c:out value="${entity.billInfoId}"/></td></tr>
  <tr><th>egoSum</th><td><c:out value="${entity.egoSum}"/></td></tr>
  <tr><th>liabId</th><td><c:out value="${entity.liabId}"/></td></tr>
  <tr><th>otherDeductedAmount</th><td><c:out value="${entity.otherDeductedAmount}"/></td></tr>
  <tr><th>paySelf</th><td><c:out value="${entity.paySelf}"/></td></tr>
  <tr><th>productId</th><td><c:out value="${entity.productId}"/></td></tr>
  <tr><th>reason</th><td><c:out value="${entity.reason}"/></td></tr>
  <tr><th>type</th><td><c:out value="${entity.type}"/></td></tr>
  <tr><th>createDate</th><td><c:out value="${entity.createDate}"/></td></tr>
  <tr><th>modifyDate</th><td><c:out value="${entity.modifyDate}"/></td></tr>
  <tr><th>delFlag</th><td><c:out value="${entity.delFlag}"/></td></tr>
  <tr><th>dataVersion</th><td><c:out value="${entity.dataVersion}"/></td></tr>
</table>
</body>
</html>
