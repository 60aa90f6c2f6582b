<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>CompensatePolicy</title></head>
<body>
<h1>CompensatePolicy</h1>
<form method="post" action="${pageContext.request.contextPath}/CompensatePolicyAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>claimAccidentsInfoId <input name="claimAccidentsInfoId" value="<c:out value="${entity.claimAccidentsInfoId}"/>"/></label><br/>
  <label>claimAcceptInfoId <input name="claimAcceptInfoId" value="<c:out value="${entity.claimAcceptInfoId}"/>"/></label><br/>
  <label>policyId <input name="policyId" value="<c:out value="${entity.policyId}"/>"/></label><br/>
  <label>policyCode <input name="policyCode" value="<c:out value="${entity.policyCode}"/>"/></label><br/>
  <label>orgCode <input name="orgCode" value="<c:out value="${entity.orgCode}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${entity.createUser}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${entity.modifyUser}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <label>auditConclusion <input name="auditConclusion" value="<c:out value="${entity.auditConclusion}"/>"/></label><br/>
  <label>auditAccording <input name="auditAccording" value="<c:out value="${entity.auditAccording}"/>"/></label><br/>
  <label>auditUser <input name="auditUser" value="<c:out value="${entity.auditUser}"/>"/></label><br/>
  <label>deductAmount <input name="deductAmount" value="<c:out value="${entity.deductAmount}"/>"/></label><br/>
  <label>deductReason <input name="deductReason" value="<c:out value="${entity.deductReason}"/>"/></label><br/>
  <label>rationalAmount <input name="rationalAmount" value="<c:out value="${entity.rationalAmount}"/>"/></label><br/>
  <label>rate <input name="rate" value="<c:out value="${entity.rate}"/>"/></label><br/>
  <label>deductExcessAmount <input name="deductExcessAmount" value="<c:out value="${entity.deductExcessAmount}"/>"/></label><br/>
  <label>arg1 <input name="arg1" value="<c:out value="${entity.arg1}"/>"/></label><br/>
  <label>arg2 <input name="arg2" value="<c:out value="${entity.arg2}"/>"/></label><br/>
  <label>arg3 <input name="arg3" value="<c:out value="${entity.arg3}"/>"/></label><br/>
  <label>arg4 <input name="arg4" value="<c:out value="${entity.arg4}"/>"/></label><br/>
  <label>arg5 <input name="arg5" value="<c:out value="${entity.arg5}"/>"/></label><br/>
  <label>arg6 <input name="arg6" value="<c:out value="${entity.arg6}"/>"/></label><br/>
  <label>arg7 <input name="arg7" value="<c:out value="${entity.arg7}"/>"/></label><br/>
  <label>arg8 <input name="arg8" value="<c:out value="${entity.arg8}"/>"/></label><br/>
  <label>arg9 <input name="arg9" value="<c:out value="${entity.arg9}"/>"/></label><br/>
  <label>arg10 <input name="arg10" value="<c:out value="${entity.arg10}"/>"/></label><br/>
  <label>productId <input name="productId" value="<c:out value="${entity.productId}"/>"/></label><br/>
  <label>liabId <input name="liabId" value="<c:out value="${entity.liabId}"/>"/></label><br/>
  <label>liabName <input name="liabName" value="<c:out value="${entity.liabName}"/>"/></label><br/>
  <label>productName <input name="productName" value="<c:out value="${entity.productName}"/>"/></label><br/>
  <label>buckleAmount <input name="buckleAmount" value="<c:out value="${entity.buckleAmount}"/>"/></label><br/>
  <label>invoicePayReason <input name="invoicePayReason" value="<c:out value="${entity.invoicePayReason}"/>"/></label><br/>
  <label>payAmount <input name="payAmount" value="<c:out value="${entity.payAmount}"/>"/></label><br/>
  <label>happenAmount <input name="happenAmount" value="<c:out value="${entity.happenAmount}"/>"/></label><br/>
  <button type="submit">保存</button>
</form>
</body>
</html>
