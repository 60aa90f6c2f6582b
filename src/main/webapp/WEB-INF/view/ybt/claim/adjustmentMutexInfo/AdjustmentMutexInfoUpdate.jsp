<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>AdjustmentMutexInfo</title></head>
<body>
<h1>AdjustmentMutexInfo</h1>
<form method="post" action="${pageContext.request.contextPath}/AdjustmentMutexInfoAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>policyId <input name="policyId" value="<c:out value="${entity.policyId}"/>"/></label><br/>
  <label>policyCode <input name="policyCode" value="<c:out value="${entity.policyCode}"/>"/></label><br/>
  <label>claimAcceptInfoId <input name="claimAcceptInfoId" value="<c:out value="${entity.claimAcceptInfoId}"/>"/></label><br/>
  <label>claimAccidentsInfoId <input name="claimAccidentsInfoId" value="<c:out value="${entity.claimAccidentsInfoId}"/>"/></label><br/>
  <label>orgCode <input name="orgCode" value="<c:out value="${entity.orgCode}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${entity.createUser}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${entity.modifyUser}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <button type="submit">保存</button>
</form>
</body>
</html>
