<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ClaimPolicyCfgUpdate</title></head>
<body>
<h1>ClaimPolicyCfgUpdate</h1>
<form method="post" action="${pageContext.request.contextPath}/ClaimPolicyCfgAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>policyCode <input name="policyCode" value="<c:out value="${entity.policyCode}"/>"/></label><br/>
  <label>policyOrg <input name="policyOrg" value="<c:out value="${entity.policyOrg}"/>"/></label><br/>
  <label>tpaId <input name="tpaId" value="<c:out value="${entity.tpaId}"/>"/></label><br/>
  <label>agreementDesc <input name="agreementDesc" value="<c:out value="${entity.agreementDesc}"/>"/></label><br/>
  <label>batchAutomaticQuota <input name="batchAutomaticQuota" value="<c:out value="${entity.batchAutomaticQuota}"/>"/></label><br/>
  <label>accidentsAutomaticQuota <input name="accidentsAutomaticQuota" value="<c:out value="${entity.accidentsAutomaticQuota}"/>"/></label><br/>
  <label>auditUser <input name="auditUser" value="<c:out value="${entity.auditUser}"/>"/></label><br/>
  <label>signUser <input name="signUser" value="<c:out value="${entity.signUser}"/>"/></label><br/>
  <label>auditUserId <input name="auditUserId" value="<c:out value="${entity.auditUserId}"/>"/></label><br/>
  <label>signUserId <input name="signUserId" value="<c:out value="${entity.signUserId}"/>"/></label><br/>
  <label>shunting <input name="shunting" value="<c:out value="${entity.shunting}"/>"/></label><br/>
  <label>orgCode <input name="orgCode" value="<c:out value="${entity.orgCode}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${entity.createUser}"/>"/></label><br/>
  <label>createDate <input name="createDate" value="<c:out value="${entity.createDate}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${entity.modifyUser}"/>"/></label><br/>
  <label>modifyDate <input name="modifyDate" value="<c:out value="${entity.modifyDate}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <label>uploadFlage <input name="uploadFlage" value="<c:out value="${entity.uploadFlage}"/>"/></label><br/>
  <label>errorStr <input name="errorStr" value="<c:out value="${entity.errorStr}"/>"/></label><br/>
  <button type="submit">保存</button>
</form>
</body>
</html>
