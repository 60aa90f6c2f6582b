<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ClaimInsureGroupUpdate</title></head>
<body>
<h1>ClaimInsureGroupUpdate</h1>
<form method="post" action="${pageContext.request.contextPath}/ClaimInsureGroupAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>claimPolicyInfoId <input name="claimPolicyInfoId" value="<c:out value="${entity.claimPolicyInfoId}"/>"/></label><br/>
  <label>policyId <input name="policyId" value="<c:out value="${entity.policyId}"/>"/></label><br/>
  <label>policyCode <input name="policyCode" value="<c:out value="${entity.policyCode}"/>"/></label><br/>
  <label>dummyNum <input name="dummyNum" value="<c:out value="${entity.dummyNum}"/>"/></label><br/>
  <label>dummyName <input name="dummyName" value="<c:out value="${entity.dummyName}"/>"/></label><br/>
  <label>insurantAmount <input name="insurantAmount" value="<c:out value="${entity.insurantAmount}"/>"/></label><br/>
  <label>premium <input name="premium" value="<c:out value="${entity.premium}"/>"/></label><br/>
  <label>remark <input name="remark" value="<c:out value="${entity.remark}"/>"/></label><br/>
  <label>orgCode <input name="orgCode" value="<c:out value="${entity.orgCode}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${entity.createUser}"/>"/></label><br/>
  <label>createDate <input name="createDate" value="<c:out value="${entity.createDate}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${entity.modifyUser}"/>"/></label><br/>
  <label>modifyDate <input name="modifyDate" value="<c:out value="${entity.modifyDate}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <button type="submit">保存</button>
</form>
</body>
</html>
