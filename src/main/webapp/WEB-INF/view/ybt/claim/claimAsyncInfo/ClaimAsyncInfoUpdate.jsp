<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>异步任务分案</title></head>
<body>
<h1>异步任务分案</h1>
<form method="post" action="${pageContext.request.contextPath}/ClaimAsyncInfoAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>claimAsynchronousTaskId <input name="claimAsynchronousTaskId" value="<c:out value="${entity.claimAsynchronousTaskId}"/>"/></label><br/>
  <label>taskType <input name="taskType" value="<c:out value="${entity.taskType}"/>"/></label><br/>
  <label>policyId <input name="policyId" value="<c:out value="${entity.policyId}"/>"/></label><br/>
  <label>policyCode <input name="policyCode" value="<c:out value="${entity.policyCode}"/>"/></label><br/>
  <label>claimAcceptInfoId <input name="claimAcceptInfoId" value="<c:out value="${entity.claimAcceptInfoId}"/>"/></label><br/>
  <label>batchCode <input name="batchCode" value="<c:out value="${entity.batchCode}"/>"/></label><br/>
  <label>claimAccidentsInfoId <input name="claimAccidentsInfoId" value="<c:out value="${entity.claimAccidentsInfoId}"/>"/></label><br/>
  <label>singleCode <input name="singleCode" value="<c:out value="${entity.singleCode}"/>"/></label><br/>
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
