<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ClaimInsureGroupProductUpdate</title></head>
<body>
<h1>ClaimInsureGroupProductUpdate</h1>
<form method="post" action="${pageContext.request.contextPath}/ClaimInsureGroupProductAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>claimInsureGroupId <input name="claimInsureGroupId" value="<c:out value="${entity.claimInsureGroupId}"/>"/></label><br/>
  <label>productId <input name="productId" value="<c:out value="${entity.productId}"/>"/></label><br/>
  <label>productCode <input name="productCode" value="<c:out value="${entity.productCode}"/>"/></label><br/>
  <label>productName <input name="productName" value="<c:out value="${entity.productName}"/>"/></label><br/>
  <label>productNum <input name="productNum" value="<c:out value="${entity.productNum}"/>"/></label><br/>
  <label>amount <input name="amount" value="<c:out value="${entity.amount}"/>"/></label><br/>
  <label>discountPrem <input name="discountPrem" value="<c:out value="${entity.discountPrem}"/>"/></label><br/>
  <label>exceptValue <input name="exceptValue" value="<c:out value="${entity.exceptValue}"/>"/></label><br/>
  <label>payRate <input name="payRate" value="<c:out value="${entity.payRate}"/>"/></label><br/>
  <label>fundsProvided <input name="fundsProvided" value="<c:out value="${entity.fundsProvided}"/>"/></label><br/>
  <label>insurValidateDate <input name="insurValidateDate" value="<c:out value="${entity.insurValidateDate}"/>"/></label><br/>
  <label>insurEndDate <input name="insurEndDate" value="<c:out value="${entity.insurEndDate}"/>"/></label><br/>
  <label>remark <input name="remark" value="<c:out value="${entity.remark}"/>"/></label><br/>
  <label>orgCode <input name="orgCode" value="<c:out value="${entity.orgCode}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${entity.createUser}"/>"/></label><br/>
  <label>createDate <input name="createDate" value="<c:out value="${entity.createDate}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${entity.modifyUser}"/>"/></label><br/>
  <label>modifyDate <input name="modifyDate" value="<c:out value="${entity.modifyDate}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <label>arithmeticCode <input name="arithmeticCode" value="<c:out value="${entity.arithmeticCode}"/>"/></label><br/>
  <label>arithmeticName <input name="arithmeticName" value="<c:out value="${entity.arithmeticName}"/>"/></label><br/>
  <label>groupInfoAlId <input name="groupInfoAlId" value="<c:out value="${entity.groupInfoAlId}"/>"/></label><br/>
  <label>arithmeticId <input name="arithmeticId" value="<c:out value="${entity.arithmeticId}"/>"/></label><br/>
  <button type="submit">保存</button>
</form>
</body>
</html>
