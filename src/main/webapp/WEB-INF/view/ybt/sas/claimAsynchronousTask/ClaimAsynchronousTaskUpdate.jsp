<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>异步任务</title></head>
<body>
<h1>异步任务</h1>
<form method="post" action="${pageContext.request.contextPath}/ClaimAsynchronousTaskAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>createUserId <input name="createUserId" value="<c:out value="${entity.createUserId}"/>"/></label><br/>
  <label>orgCode <input name="orgCode" value="<c:out value="${entity.orgCode}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${entity.createUser}"/>"/></label><br/>
  <label>createDate <input name="createDate" value="<c:out value="${entity.createDate}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${entity.modifyUser}"/>"/></label><br/>
  <label>modifyDate <input name="modifyDate" value="<c:out value="${entity.modifyDate}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <label>claimAcceptInfoId <input name="claimAcceptInfoId" value="<c:out value="${entity.claimAcceptInfoId}"/>"/></label><br/>
  <label>batchCode <input name="batchCode" value="<c:out value="${entity.batchCode}"/>"/></label><br/>
  <label>qrtzState <input name="qrtzState" value="<c:out value="${entity.qrtzState}"/>"/></label><br/>
  <label>qrtzResults <input name="qrtzResults" value="<c:out value="${entity.qrtzResults}"/>"/></label><br/>
  <label>policyCode <input name="policyCode" value="<c:out value="${entity.policyCode}"/>"/></label><br/>
  <label>taskType <input name="taskType" value="<c:out value="${entity.taskType}"/>"/></label><br/>
  <label>totalNumber <input name="totalNumber" value="<c:out value="${entity.totalNumber}"/>"/></label><br/>
  <label>endNumber <input name="endNumber" value="<c:out value="${entity.endNumber}"/>"/></label><br/>
  <label>notNumber <input name="notNumber" value="<c:out value="${entity.notNumber}"/>"/></label><br/>
  <label>claimAccidentsInfoId <input name="claimAccidentsInfoId" value="<c:out value="${entity.claimAccidentsInfoId}"/>"/></label><br/>
  <label>state <input name="state" value="<c:out value="${entity.state}"/>"/></label><br/>
  <label>createDateStart <input name="createDateStart" value="<c:out value="${entity.createDateStart}"/>"/></label><br/>
  <label>createDateEnd <input name="createDateEnd" value="<c:out value="${entity.createDateEnd}"/>"/></label><br/>
  <label>startComputerDate <input name="startComputerDate" value="<c:out value="${entity.startComputerDate}"/>"/></label><br/>
  <label>maxTimes <input name="maxTimes" value="<c:out value="${entity.maxTimes}"/>"/></label><br/>
  <button type="submit">保存</button>
</form>
</body>
</html>
