<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ClaimInsureProductUpdate</title></head>
<body>
<h1>ClaimInsureProductUpdate</h1>
<form method="post" action="${pageContext.request.contextPath}/ClaimInsureProductAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>arithmeticCode <input name="arithmeticCode" value="<c:out value="${entity.arithmeticCode}"/>"/></label><br/>
  <label>arithmeticName <input name="arithmeticName" value="<c:out value="${entity.arithmeticName}"/>"/></label><br/>
  <label>claimPolicyInfoId <input name="claimPolicyInfoId" value="<c:out value="${entity.claimPolicyInfoId}"/>"/></label><br/>
  <label>commAccountBalance <input name="commAccountBalance" value="<c:out value="${entity.commAccountBalance}"/>"/></label><br/>
  <label>fundsProvided <input name="fundsProvided" value="<c:out value="${entity.fundsProvided}"/>"/></label><br/>
  <label>groupInfoAlId <input name="groupInfoAlId" value="<c:out value="${entity.groupInfoAlId}"/>"/></label><br/>
  <label>policyCode <input name="policyCode" value="<c:out value="${entity.policyCode}"/>"/></label><br/>
  <label>policyId <input name="policyId" value="<c:out value="${entity.policyId}"/>"/></label><br/>
  <label>productCode <input name="productCode" value="<c:out value="${entity.productCode}"/>"/></label><br/>
  <label>productId <input name="productId" value="<c:out value="${entity.productId}"/>"/></label><br/>
  <label>productName <input name="productName" value="<c:out value="${entity.productName}"/>"/></label><br/>
  <label>productNum <input name="productNum" value="<c:out value="${entity.productNum}"/>"/></label><br/>
  <label>orgCode <input name="orgCode" value="<c:out value="${entity.orgCode}"/>"/></label><br/>
  <label>createDate <input name="createDate" value="<c:out value="${entity.createDate}"/>"/></label><br/>
  <label>modifyDate <input name="modifyDate" value="<c:out value="${entity.modifyDate}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <button type="submit">保存</button>
</form>
</body>
</html>
