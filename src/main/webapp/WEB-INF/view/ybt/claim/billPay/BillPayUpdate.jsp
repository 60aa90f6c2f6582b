<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>BillPay</title></head>
<body>
<h1>BillPay</h1>
<form method="post" action="${pageContext.request.contextPath}/BillPayAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${entity.modifyUser}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <label>claimBillInfoId <input name="claimBillInfoId" value="<c:out value="${entity.claimBillInfoId}"/>"/></label><br/>
  <label>claimAccidentsInfoId <input name="claimAccidentsInfoId" value="<c:out value="${entity.claimAccidentsInfoId}"/>"/></label><br/>
  <label>policyId <input name="policyId" value="<c:out value="${entity.policyId}"/>"/></label><br/>
  <label>policyCode <input name="policyCode" value="<c:out value="${entity.policyCode}"/>"/></label><br/>
  <label>productId <input name="productId" value="<c:out value="${entity.productId}"/>"/></label><br/>
  <label>liabId <input name="liabId" value="<c:out value="${entity.liabId}"/>"/></label><br/>
  <label>productName <input name="productName" value="<c:out value="${entity.productName}"/>"/></label><br/>
  <label>liabName <input name="liabName" value="<c:out value="${entity.liabName}"/>"/></label><br/>
  <label>applySum <input name="applySum" value="<c:out value="${entity.applySum}"/>"/></label><br/>
  <label>payAmount <input name="payAmount" value="<c:out value="${entity.payAmount}"/>"/></label><br/>
  <label>happenAmount <input name="happenAmount" value="<c:out value="${entity.happenAmount}"/>"/></label><br/>
  <label>mifPayment <input name="mifPayment" value="<c:out value="${entity.mifPayment}"/>"/></label><br/>
  <label>calcuAmount <input name="calcuAmount" value="<c:out value="${entity.calcuAmount}"/>"/></label><br/>
  <label>personAccountAmount <input name="personAccountAmount" value="<c:out value="${entity.personAccountAmount}"/>"/></label><br/>
  <label>publicAccountAmount <input name="publicAccountAmount" value="<c:out value="${entity.publicAccountAmount}"/>"/></label><br/>
  <label>jointAccountAmount <input name="jointAccountAmount" value="<c:out value="${entity.jointAccountAmount}"/>"/></label><br/>
  <label>diffValue <input name="diffValue" value="<c:out value="${entity.diffValue}"/>"/></label><br/>
  <label>compensateInformation <input name="compensateInformation" value="<c:out value="${entity.compensateInformation}"/>"/></label><br/>
  <label>fullCompensateInformation <input name="fullCompensateInformation" value="<c:out value="${entity.fullCompensateInformation}"/>"/></label><br/>
  <label>isUpdate <input name="isUpdate" value="<c:out value="${entity.isUpdate}"/>"/></label><br/>
  <label>auditConclusion <input name="auditConclusion" value="<c:out value="${entity.auditConclusion}"/>"/></label><br/>
  <label>auditAccording <input name="auditAccording" value="<c:out value="${entity.auditAccording}"/>"/></label><br/>
  <label>auditUser <input name="auditUser" value="<c:out value="${entity.auditUser}"/>"/></label><br/>
  <label>totalAmountFee <input name="totalAmountFee" value="<c:out value="${entity.totalAmountFee}"/>"/></label><br/>
  <label>orgCode <input name="orgCode" value="<c:out value="${entity.orgCode}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${entity.createUser}"/>"/></label><br/>
  <label>updateDetail <input name="updateDetail" value="<c:out value="${entity.updateDetail}"/>"/></label><br/>
  <label>splitBill <input name="splitBill" value="<c:out value="${entity.splitBill}"/>"/></label><br/>
  <label>adjustmentFlag <input name="adjustmentFlag" value="<c:out value="${entity.adjustmentFlag}"/>"/></label><br/>
  <label>claimAcceptInfoId <input name="claimAcceptInfoId" value="<c:out value="${entity.claimAcceptInfoId}"/>"/></label><br/>
  <label>accidentAmount <input name="accidentAmount" value="<c:out value="${entity.accidentAmount}"/>"/></label><br/>
  <button type="submit">保存</button>
</form>
</body>
</html>
