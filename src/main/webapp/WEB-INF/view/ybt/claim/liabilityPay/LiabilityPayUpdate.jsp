<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>LiabilityPay</title></head>
<body>
<h1>LiabilityPay</h1>
<form method="post" action="${pageContext.request.contextPath}/LiabilityPayAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>compensatePolicyId <input name="compensatePolicyId" value="<c:out value="${entity.compensatePolicyId}"/>"/></label><br/>
  <label>claimAccidentsInfoId <input name="claimAccidentsInfoId" value="<c:out value="${entity.claimAccidentsInfoId}"/>"/></label><br/>
  <label>policyId <input name="policyId" value="<c:out value="${entity.policyId}"/>"/></label><br/>
  <label>policyCode <input name="policyCode" value="<c:out value="${entity.policyCode}"/>"/></label><br/>
  <label>policyType <input name="policyType" value="<c:out value="${entity.policyType}"/>"/></label><br/>
  <label>productId <input name="productId" value="<c:out value="${entity.productId}"/>"/></label><br/>
  <label>liabId <input name="liabId" value="<c:out value="${entity.liabId}"/>"/></label><br/>
  <label>productName <input name="productName" value="<c:out value="${entity.productName}"/>"/></label><br/>
  <label>liabName <input name="liabName" value="<c:out value="${entity.liabName}"/>"/></label><br/>
  <label>applySum <input name="applySum" value="<c:out value="${entity.applySum}"/>"/></label><br/>
  <label>payAmount <input name="payAmount" value="<c:out value="${entity.payAmount}"/>"/></label><br/>
  <label>calcuAmount <input name="calcuAmount" value="<c:out value="${entity.calcuAmount}"/>"/></label><br/>
  <label>personAccountAmount <input name="personAccountAmount" value="<c:out value="${entity.personAccountAmount}"/>"/></label><br/>
  <label>publicAccountAmount <input name="publicAccountAmount" value="<c:out value="${entity.publicAccountAmount}"/>"/></label><br/>
  <label>jointAccountAmount <input name="jointAccountAmount" value="<c:out value="${entity.jointAccountAmount}"/>"/></label><br/>
  <label>diffValue <input name="diffValue" value="<c:out value="${entity.diffValue}"/>"/></label><br/>
  <label>compensateInformation <input name="compensateInformation" value="<c:out value="${entity.compensateInformation}"/>"/></label><br/>
  <label>orgCode <input name="orgCode" value="<c:out value="${entity.orgCode}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${entity.createUser}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${entity.modifyUser}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <button type="submit">保存</button>
</form>
</body>
</html>
