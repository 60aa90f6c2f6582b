<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ClaimAcceptPolicyUpdate</title></head>
<body>
<h1>ClaimAcceptPolicyUpdate</h1>
<form method="post" action="${pageContext.request.contextPath}/ClaimAcceptPolicyAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>claimAcceptInfoId <input name="claimAcceptInfoId" value="<c:out value="${entity.claimAcceptInfoId}"/>"/></label><br/>
  <label>claimInfoId <input name="claimInfoId" value="<c:out value="${entity.claimInfoId}"/>"/></label><br/>
  <label>claimPolicyInfoId <input name="claimPolicyInfoId" value="<c:out value="${entity.claimPolicyInfoId}"/>"/></label><br/>
  <label>orgCode <input name="orgCode" value="<c:out value="${entity.orgCode}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${entity.createUser}"/>"/></label><br/>
  <label>createDate <input name="createDate" value="<c:out value="${entity.createDate}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${entity.modifyUser}"/>"/></label><br/>
  <label>modifyDate <input name="modifyDate" value="<c:out value="${entity.modifyDate}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <label>planMode <input name="planMode" value="<c:out value="${entity.planMode}"/>"/></label><br/>
  <button type="submit">保存</button>
</form>
</body>
</html>
