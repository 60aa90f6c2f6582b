<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ClaimInfoUpdate</title></head>
<body>
<h1>ClaimInfoUpdate</h1>
<form method="post" action="${pageContext.request.contextPath}/ClaimInfoAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>policyCode <input name="policyCode" value="<c:out value="${entity.policyCode}"/>"/></label><br/>
  <label>serialNumber <input name="serialNumber" value="<c:out value="${entity.serialNumber}"/>"/></label><br/>
  <label>insuredUnits <input name="insuredUnits" value="<c:out value="${entity.insuredUnits}"/>"/></label><br/>
  <label>operatorUser <input name="operatorUser" value="<c:out value="${entity.operatorUser}"/>"/></label><br/>
  <label>operatorPhone <input name="operatorPhone" value="<c:out value="${entity.operatorPhone}"/>"/></label><br/>
  <label>receiptDate <input name="receiptDate" value="<c:out value="${entity.receiptDate}"/>"/></label><br/>
  <label>totalNumber <input name="totalNumber" value="<c:out value="${entity.totalNumber}"/>"/></label><br/>
  <label>totalNumData <input name="totalNumData" value="<c:out value="${entity.totalNumData}"/>"/></label><br/>
  <label>totalNumBill <input name="totalNumBill" value="<c:out value="${entity.totalNumBill}"/>"/></label><br/>
  <label>acquiringUser <input name="acquiringUser" value="<c:out value="${entity.acquiringUser}"/>"/></label><br/>
  <label>acquiringUserPhone <input name="acquiringUserPhone" value="<c:out value="${entity.acquiringUserPhone}"/>"/></label><br/>
  <label>acquiringUserEmail <input name="acquiringUserEmail" value="<c:out value="${entity.acquiringUserEmail}"/>"/></label><br/>
  <label>state <input name="state" value="<c:out value="${entity.state}"/>"/></label><br/>
  <label>remark <input name="remark" value="<c:out value="${entity.remark}"/>"/></label><br/>
  <label>shunting <input name="shunting" value="<c:out value="${entity.shunting}"/>"/></label><br/>
  <label>trialOpinion <input name="trialOpinion" value="<c:out value="${entity.trialOpinion}"/>"/></label><br/>
  <label>trialUser <input name="trialUser" value="<c:out value="${entity.trialUser}"/>"/></label><br/>
  <label>trialDate <input name="trialDate" value="<c:out value="${entity.trialDate}"/>"/></label><br/>
  <label>realTotalNumber2 <input name="realTotalNumber2" value="<c:out value="${entity.realTotalNumber2}"/>"/></label><br/>
  <label>realTotalNumData <input name="realTotalNumData" value="<c:out value="${entity.realTotalNumData}"/>"/></label><br/>
  <label>realTotalNumBill <input name="realTotalNumBill" value="<c:out value="${entity.realTotalNumBill}"/>"/></label><br/>
  <label>businessPhone <input name="businessPhone" value="<c:out value="${entity.businessPhone}"/>"/></label><br/>
  <label>businessEmail <input name="businessEmail" value="<c:out value="${entity.businessEmail}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${entity.createUser}"/>"/></label><br/>
  <label>createDate <input name="createDate" value="<c:out value="${entity.createDate}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${entity.modifyUser}"/>"/></label><br/>
  <label>modifyDate <input name="modifyDate" value="<c:out value="${entity.modifyDate}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <label>salesman <input name="salesman" value="<c:out value="${entity.salesman}"/>"/></label><br/>
  <label>orgCode <input name="orgCode" value="<c:out value="${entity.orgCode}"/>"/></label><br/>
  <label>accidentsInfoName <input name="accidentsInfoName" value="<c:out value="${entity.accidentsInfoName}"/>"/></label><br/>
  <label>accidentsInfoIdNumber <input name="accidentsInfoIdNumber" value="<c:out value="${entity.accidentsInfoIdNumber}"/>"/></label><br/>
  <label>orgName <input name="orgName" value="<c:out value="${entity.orgName}"/>"/></label><br/>
  <label>claimPolicyInfoId <input name="claimPolicyInfoId" value="<c:out value="${entity.claimPolicyInfoId}"/>"/></label><br/>
  <label>acquiringUserName <input name="acquiringUserName" value="<c:out value="${entity.acquiringUserName}"/>"/></label><br/>
  <label>outSource <input name="outSource" value="<c:out value="${entity.outSource}"/>"/></label><br/>
  <label>tpaId <input name="tpaId" value="<c:out value="${entity.tpaId}"/>"/></label><br/>
  <label>handStatus <input name="handStatus" value="<c:out value="${entity.handStatus}"/>"/></label><br/>
  <label>handFailReason <input name="handFailReason" value="<c:out value="${entity.handFailReason}"/>"/></label><br/>
  <label>pushDirection <input name="pushDirection" value="<c:out value="${entity.pushDirection}"/>"/></label><br/>
  <button type="submit">保存</button>
</form>
<p>user: <c:out value="${user}"/></p>
</body>
</html>
