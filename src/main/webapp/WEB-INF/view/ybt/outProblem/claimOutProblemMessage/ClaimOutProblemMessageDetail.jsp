<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>问题件消息</title></head>
<body>
<h1>问题件消息</h1>
<table>
  <tr><th>id</th><td><c:out value="${entity.id}"/></td></tr>
  <tr><th>dealVerdict</th><td><c:out value="${entity.dealVerdict}"/></td></tr>
  <tr><th>messageDetail</th><td><c:out value="${entity.messageDetail}"/></td></tr>
  <tr><th>operateDate</th><td><c:out value="${entity.operateDate}"/></td></tr>
  <tr><th>operateUser</th><td><c:out value="${entity.operateUser}"/></td></tr>
  <tr><th>outProblemId</th><td><c:out value="${entity.outProblemId}"/></td></tr>
  <tr><th>outProblemSubliteId</th><td><c:out value="${entity.outProblemSubliteId}"/></td></tr>
  <tr><th>remark</th><td><c:out value="${entity.remark}"/></td></tr>
  <tr><th>replyFlag</th><td><c:out value="${entity.replyFlag}"/></td></tr>
  <tr><th>state</th><td><c:out value="${entity.state}"/></td></tr>
  <tr><th>createUser</th><td><c:out value="${entity.createUser}"/></td></tr>
  <tr><th>createDate</th><td><c:out value="${entity.createDate}"/></td></tr>
  <tr><th>modifyUser</th><td><c:out value="${entity.modifyUser}"/></td></tr>
  <tr><th>modifyDate</th><td><c:out value="${entity.modifyDate}"/></td></tr>
</table>
</body>
</html>
