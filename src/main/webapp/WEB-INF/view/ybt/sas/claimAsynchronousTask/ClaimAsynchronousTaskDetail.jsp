<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>异步任务</title></head>
<body>
<h1>异步任务</h1>
<table>
  <tr><th>id</th><td><c:out value="${entity.id}"/></td></tr>
  <tr><th>createUserId</th><td><c:out value="${entity.createUserId}"/></td></tr>
  <tr><th>orgCode</th><td><c:out value="${entity.orgCode}"/></td></tr>
  <tr><th>createUser</th><td><c:out value="${entity.createUser}"/></td></tr>
  <tr><th>createDate</th><td><c:out value="${entity.createDate}"/></td></tr>
  <tr><th>modifyUser</th><td><c:out value="${entity.modifyUser}"/></td></tr>
  <tr><th>modifyDate</th><td><c:out value="${entity.modifyDate}"/></td></tr>
  <tr><th>delFlag</th><td><c:out value="${entity.delFlag}"/></td></tr>
  <tr><th>dataVersion</th><td><c:out value="${entity.dataVersion}"/></td></tr>
  <tr><th>claimAcceptInfoId</th><td><c:out value="${entity.claimAcceptInfoId}"/></td></tr>
  <tr><th>batchCode</th><td><c:out value="${entity.batchCode}"/></td></tr>
  <tr><th>qrtzState</th><td><c:out value="${entity.qrtzState}"/></td></tr>
  <tr><th>qrtzResults</th><td><c:out value="${entity.qrtzResults}"/></td></tr>
  <tr><th>policyCode</th><td><c:out value="${entity.policyCode}"/></td></tr>
  <tr><th>taskType</th><td><c:out value="${entity.taskType}"/></td></tr>
  <tr><th>totalNumber</th><td><c:out value="${entity.totalNumber}"/></td></tr>
  <tr><th>endNumber</th><td><c:out value="${entity.endNumber}"/></td></tr>
  <tr><th>notNumber</th><td><c:out value="${entity.notNumber}"/></td></tr>
  <tr><th>claimAccidentsInfoId</th><td><c:out value="${entity.claimAccidentsInfoId}"/></td></tr>
  <tr><th>state</th><td><c:out value="${entity.state}"/></td></tr>
  <tr><th>createDateStart</th><td><c:out value="${entity.createDateStart}"/></td></tr>
  <tr><th>createDateEnd</th><td><c:out value="${entity.createDateEnd}"/></td></tr>
  <tr><th>startComputerDate</th><td><c:out value="${entity.startComputerDate}"/></td></tr>
  <tr><th>maxTimes</th><td><c:out value="${entity.maxTimes}"/></td></tr>
</table>
</body>
</html>
