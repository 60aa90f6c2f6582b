<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ClaimAccidentsProductUpdate</title></head>
<body>
<h1>ClaimAccidentsProductUpdate</h1>
<form method="post" action="${pageContext.request.contextPath}/ClaimAccidentsProductAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>claimRecognizeeInfoId <input name="claimRecognizeeInfoId" value="<c:out value="${entity.claimRecognizeeInfoId}"/>"/></label><br/>
  <label>productId <input name="productId" value="<c:out value="${entity.productId}"/>"/></label><br/>
  <label>productNum <input name="productNum" value="<c:out value="${entity.productNum}"/>"/></label><br/>
  <label>amount <input name="amount" value="<c:out value="${entity.amount}"/>"/></label><br/>
  <label>validateDate <input name="validateDate" value="<c:out value="${entity.validateDate}"/>"/></label><br/>
  <label>endDate <input name="endDate" value="<c:out value="${entity.endDate}"/>"/></label><br/>
  <label>endCause <input name="endCause" value="<c:out value="${entity.endCause}"/>"/></label><br/>
  <label>liabilityState <input name="liabilityState" value="<c:out value="${entity.liabilityState}"/>"/></label><br/>
  <label>discountPrem <input name="discountPrem" value="<c:out value="${entity.discountPrem}"/>"/></label><br/>
  <label>exceptValue <input name="exceptValue" value="<c:out value="${entity.exceptValue}"/>"/></label><br/>
  <label>payRate <input name="payRate" value="<c:out value="${entity.payRate}"/>"/></label><br/>
  <label>eliminationPeriod <input name="eliminationPeriod" value="<c:out value="${entity.eliminationPeriod}"/>"/></label><br/>
  <label>limitCommAmount <input name="limitCommAmount" value="<c:out value="${entity.limitCommAmount}"/>"/></label><br/>
  <label>secAmount <input name="secAmount" value="<c:out value="${entity.secAmount}"/>"/></label><br/>
  <label>secExcpetValue <input name="secExcpetValue" value="<c:out value="${entity.secExcpetValue}"/>"/></label><br/>
  <label>suspendState <input name="suspendState" value="<c:out value="${entity.suspendState}"/>"/></label><br/>
  <label>suspendCause <input name="suspendCause" value="<c:out value="${entity.suspendCause}"/>"/></label><br/>
  <label>remark <input name="remark" value="<c:out value="${entity.remark}"/>"/></label><br/>
  <label>orgCode <input name="orgCode" value="<c:out value="${entity.orgCode}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${entity.createUser}"/>"/></label><br/>
  <label>createDate <input name="createDate" value="<c:out value="${entity.createDate}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${entity.modifyUser}"/>"/></label><br/>
  <label>modifyDate <input name="modifyDate" value="<c:out value="${entity.modifyDate}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <label>accidentAmount <input name="accidentAmount" value="<c:out value="${entity.accidentAmount}"/>"/></label><br/>
  <label>productName <input name="productName" value="<c:out value="${entity.productName}"/>"/></label><br/>
  <label>accountCode <input name="accountCode" value="<c:out value="${entity.accountCode}"/>"/></label><br/>
  <label>accountInterest <input name="accountInterest" value="<c:out value="${entity.accountInterest}"/>"/></label><br/>
  <label>payLimit <input name="payLimit" value="<c:out value="${entity.payLimit}"/>"/></label><br/>
  <label>isContinueApply <input name="isContinueApply" value="<c:out value="${entity.isContinueApply}"/>"/></label><br/>
  <label>liab_id <input name="liab_id" value="<c:out value="${entity.liab_id}"/>"/></label><br/>
  <label>accountBalance <input name="accountBalance" value="<c:out value="${entity.accountBalance}"/>"/></label><br/>
  <label>claimAcceptInfoId <input name="claimAcceptInfoId" value="<c:out value="${entity.claimAcceptInfoId}"/>"/></label><br/>
  <button type="submit">保存</button>
</form>
</body>
</html>
