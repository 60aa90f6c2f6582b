<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ClaimRecognizeeInfoUpdate</title></head>
<body>
<h1>ClaimRecognizeeInfoUpdate</h1>
<form method="post" action="${pageContext.request.contextPath}/ClaimRecognizeeInfoAction/update">
  <label>resultCode <input name="resultCode" value="<c:out value="${entity.resultCode}"/>"/></label><br/>
  <label>resultInfo <input name="resultInfo" value="<c:out value="${entity.resultInfo}"/>"/></label><br/>
  <label>correlationId <input name="correlationId" value="<c:out value="${entity.correlationId}"/>"/></label><br/>
  <label>subPolicyCode <input name="subPolicyCode" value="<c:out value="${entity.subPolicyCode}"/>"/></label><br/>
  <label>claimStatus <input name="claimStatus" value="<c:out value="${entity.claimStatus}"/>"/></label><br/>
  <label>isExists <input name="isExists" value="<c:out value="${entity.isExists}"/>"/></label><br/>
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>claimPolicyInfoId <input name="claimPolicyInfoId" value="<c:out value="${entity.claimPolicyInfoId}"/>"/></label><br/>
  <label>policyId <input name="policyId" value="<c:out value="${entity.policyId}"/>"/></label><br/>
  <label>serialNumber <input name="serialNumber" value="<c:out value="${entity.serialNumber}"/>"/></label><br/>
  <label>masterNum1 <input name="masterNum1" value="<c:out value="${entity.masterNum1}"/>"/></label><br/>
  <label>masterId1 <input name="masterId1" value="<c:out value="${entity.masterId1}"/>"/></label><br/>
  <label>masterNum2 <input name="masterNum2" value="<c:out value="${entity.masterNum2}"/>"/></label><br/>
  <label>masterId2 <input name="masterId2" value="<c:out value="${entity.masterId2}"/>"/></label><br/>
  <label>policyCode <input name="policyCode" value="<c:out value="${entity.policyCode}"/>"/></label><br/>
  <label>IsChangedInsurant <input name="IsChangedInsurant" value="<c:out value="${entity.isChangedInsurant}"/>"/></label><br/>
  <label>ChangedInsurantTime <input name="ChangedInsurantTime" value="<c:out value="${entity.changedInsurantTime}"/>"/></label><br/>
  <label>insuredNum <input name="insuredNum" value="<c:out value="${entity.insuredNum}"/>"/></label><br/>
  <label>customerId <input name="customerId" value="<c:out value="${entity.customerId}"/>"/></label><br/>
  <label>realName <input name="realName" value="<c:out value="${entity.realName}"/>"/></label><br/>
  <label>gender <input name="gender" value="<c:out value="${entity.gender}"/>"/></label><br/>
  <label>birthday <input name="birthday" value="<c:out value="${entity.birthday}"/>"/></label><br/>
  <label>certiType <input name="certiType" value="<c:out value="${entity.certiType}"/>"/></label><br/>
  <label>certiCode <input name="certiCode" value="<c:out value="${entity.certiCode}"/>"/></label><br/>
  <label>telephone <input name="telephone" value="<c:out value="${entity.telephone}"/>"/></label><br/>
  <label>email <input name="email" value="<c:out value="${entity.email}"/>"/></label><br/>
  <label>vip <input name="vip" value="<c:out value="${entity.vip}"/>"/></label><br/>
  <label>masterInsured <input name="masterInsured" value="<c:out value="${entity.masterInsured}"/>"/></label><br/>
  <label>dummynum <input name="dummynum" value="<c:out value="${entity.dummynum}"/>"/></label><br/>
  <label>accountCode <input name="accountCode" value="<c:out value="${entity.accountCode}"/>"/></label><br/>
  <label>amount <input name="amount" value="<c:out value="${entity.amount}"/>"/></label><br/>
  <label>payLimit <input name="payLimit" value="<c:out value="${entity.payLimit}"/>"/></label><br/>
  <label>orgCode <input name="orgCode" value="<c:out value="${entity.orgCode}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${entity.createUser}"/>"/></label><br/>
  <label>createDate <input name="createDate" value="<c:out value="${entity.createDate}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${entity.modifyUser}"/>"/></label><br/>
  <label>modifyDate <input name="modifyDate" value="<c:out value="${entity.modifyDate}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <label>dummyNum <input name="dummyNum" value="<c:out value="${entity.dummyNum}"/>"/></label><br/>
  <label>validateDate <input name="validateDate" value="<c:out value="${entity.validateDate}"/>"/></label><br/>
  <label>endDate <input name="endDate" value="<c:out value="${entity.endDate}"/>"/></label><br/>
  <label>validateDateStr <input name="validateDateStr" value="<c:out value="${entity.validateDateStr}"/>"/></label><br/>
  <label>endDateStr <input name="endDateStr" value="<c:out value="${entity.endDateStr}"/>"/></label><br/>
  <label>accoName <input name="accoName" value="<c:out value="${entity.accoName}"/>"/></label><br/>
  <label>accountIdNumber <input name="accountIdNumber" value="<c:out value="${entity.accountIdNumber}"/>"/></label><br/>
  <label>personName <input name="personName" value="<c:out value="${entity.personName}"/>"/></label><br/>
  <label>accountIdType <input name="accountIdType" value="<c:out value="${entity.accountIdType}"/>"/></label><br/>
  <label>bankAcount <input name="bankAcount" value="<c:out value="${entity.bankAcount}"/>"/></label><br/>
  <label>bankCode <input name="bankCode" value="<c:out value="${entity.bankCode}"/>"/></label><br/>
  <label>bankName <input name="bankName" value="<c:out value="${entity.bankName}"/>"/></label><br/>
  <label>errorDesc <input name="errorDesc" value="<c:out value="${entity.errorDesc}"/>"/></label><br/>
  <label>errorCode <input name="errorCode" value="<c:out value="${entity.errorCode}"/>"/></label><br/>
  <label>insureInfoId <input name="insureInfoId" value="<c:out value="${entity.insureInfoId}"/>"/></label><br/>
  <button type="submit">保存</button>
</form>
</body>
</html>
