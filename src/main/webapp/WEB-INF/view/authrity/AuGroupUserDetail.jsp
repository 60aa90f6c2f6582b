<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>AuGroupUser</title></head>
<body>
<h1>AuGroupUser</h1>
<table border="1">
  <tr><th>id</th><td><c:out value="${auGroupUser.id}"/></td></tr>
  <tr><th>groupId</th><td><c:out value="${auGroupUser.groupId}"/></td></tr>
  <tr><th>userId</th><td><c:out value="${auGroupUser.userId}"/></td></tr>
  <tr><th>remark</th><td><c:out value="${auGroupUser.remark}"/></td></tr>
  <tr><th>createUser</th><td><c:out value="${auGroupUser.createUser}"/></td></tr>
  <tr><th>createDate</th><td><c:out value="${auGroupUser.createDate}"/></td></tr>
  <tr><th>modifyUser</th><td><c:out value="${auGroupUser.modifyUser}"/></td></tr>
  <tr><th>modifyDate</th><td><c:out value="${auGroupUser.modifyDate}"/></td></tr>
  <tr><th>redFlag</th><td><c:out value="${auGroupUser.redFlag}"/></td></tr>
  <tr><th>delFlag</th><td><c:out value="${auGroupUser.delFlag}"/></td></tr>
  <tr><th>dataVersion</th><td><c:out value="${auGroupUser.dataVersion}"/></td></tr>
</table>
<a href="${pageContext.request.contextPath}/AuGroupUserAction/queryAll">返回</a>
</body>
</html>
