<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ClaimPolicyInfoUpdate</title></head>
<body>
<h1>ClaimPolicyInfoUpdate</h1>
<form method="post" action="${pageContext.request.contextPath}/ClaimPolicyInfoAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>liabilityState <input name="liabilityState" value="<c:out value="${entity.liabilityState}"/>"/></label><br/>
  <label>discountPrem <input name="discountPrem" value="<c:out value="${entity.discountPrem}"/>"/></label><br/>
  <label>assumpsit <input name="assumpsit" value="<c:out value="${entity.assumpsit}"/>"/></label><br/>
  <label>policyType <input name="policyType" value="<c:out value="${entity.policyType}"/>"/></label><br/>
  <label>policyState <input name="policyState" value="<c:out value="${entity.policyState}"/>"/></label><br/>
  <label>policyStateName <input name="policyStateName" value="<c:out value="${entity.policyStateName}"/>"/></label><br/>
  <label>planModeName <input name="planModeName" value="<c:out value="${entity.planModeName}"/>"/></label><br/>
  <label>hasPayedMoney <input name="hasPayedMoney" value="<c:out value="${entity.hasPayedMoney}"/>"/></label><br/>
  <label>validateDate <input name="validateDate" value="<c:out value="${entity.validateDate}"/>"/></label><br/>
  <label>endTime <input name="endTime" value="<c:out value="${entity.endTime}"/>"/></label><br/>
  <label>insuredAmount <input name="insuredAmount" value="<c:out value="${entity.insuredAmount}"/>"/></label><br/>
  <label>planMode <input name="planMode" value="<c:out value="${entity.planMode}"/>"/></label><br/>
  <label>agentCode <input name="agentCode" value="<c:out value="${entity.agentCode}"/>"/></label><br/>
  <label>agentName <input name="agentName" value="<c:out value="${entity.agentName}"/>"/></label><br/>
  <label>agentCeller <input name="agentCeller" value="<c:out value="${entity.agentCeller}"/>"/></label><br/>
  <label>agentEmail <input name="agentEmail" value="<c:out value="${entity.agentEmail}"/>"/></label><br/>
  <label>companyId <input name="companyId" value="<c:out value="${entity.companyId}"/>"/></label><br/>
  <label>companyName <input name="companyName" value="<c:out value="${entity.companyName}"/>"/></label><br/>
  <label>staffAmount <input name="staffAmount" value="<c:out value="${entity.staffAmount}"/>"/></label><br/>
  <label>onDutyStaff <input name="onDutyStaff" value="<c:out value="${entity.onDutyStaff}"/>"/></label><br/>
  <label>retiredStaff <input name="retiredStaff" value="<c:out value="${entity.retiredStaff}"/>"/></label><br/>
  <label>endCause <input name="endCause" value="<c:out value="${entity.endCause}"/>"/></label><br/>
  <label>orgCode <input name="orgCode" value="<c:out value="${entity.orgCode}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${entity.createUser}"/>"/></label><br/>
  <label>createDate <input name="createDate" value="<c:out value="${entity.createDate}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${entity.modifyUser}"/>"/></label><br/>
  <label>modifyDate <input name="modifyDate" value="<c:out value="${entity.modifyDate}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <label>sendCode <input name="sendCode" value="<c:out value="${entity.sendCode}"/>"/></label><br/>
  <label>policyId <input name="policyId" value="<c:out value="${entity.policyId}"/>"/></label><br/>
  <label>policyCode <input name="policyCode" value="<c:out value="${entity.policyCode}"/>"/></label><br/>
  <label>organId <input name="organId" value="<c:out value="${entity.organId}"/>"/></label><br/>
  <label>claimAcceptInfoId <input name="claimAcceptInfoId" value="<c:out value="${entity.claimAcceptInfoId}"/>"/></label><br/>
  <label>claimInfoId <input name="claimInfoId" value="<c:out value="${entity.claimInfoId}"/>"/></label><br/>
  <label>errorCode <input name="errorCode" value="<c:out value="${entity.errorCode}"/>"/></label><br/>
  <label>errorDesc <input name="errorDesc" value="<c:out value="${entity.errorDesc}"/>"/></label><br/>
  <label>passengers <input name="passengers" value="<c:out value="${entity.passengers}"/>"/></label><br/>
  <label>totalPayAmount <input name="totalPayAmount" value="<c:out value="${entity.totalPayAmount}"/>"/></label><br/>
  <label>fundsFlag <input name="fundsFlag" value="<c:out value="${entity.fundsFlag}"/>"/></label><br/>
  <label>verifyFlag <input name="verifyFlag" value="<c:out value="${entity.verifyFlag}"/>"/></label><br/>
  <label>verifyComment <input name="verifyComment" value="<c:out value="${entity.verifyComment}"/>"/></label><br/>
  <label>verifyTime <input name="verifyTime" value="<c:out value="${entity.verifyTime}"/>"/></label><br/>
  <label>verifyName <input name="verifyName" value="<c:out value="${entity.verifyName}"/>"/></label><br/>
  <label>setPeople <input name="setPeople" value="<c:out value="${entity.setPeople}"/>"/></label><br/>
  <label>setDate <input name="setDate" value="<c:out value="${entity.setDate}"/>"/></label><br/>
  <label>simpleCompenRate <input name="simpleCompenRate" value="<c:out value="${entity.simpleCompenRate}"/>"/></label><br/>
  <button type="submit">保存</button>
</form>
</body>
</html>
