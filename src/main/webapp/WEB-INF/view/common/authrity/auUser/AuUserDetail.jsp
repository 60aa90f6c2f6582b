<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>AuUser</title></head>
<body>
<h1>AuUser</h1>
<table border="1">
  <tr><th>id</th><td><c:out value="${auUser.id}"/></td></tr>
  <tr><th>userName</th><td><c:out value="${auUser.userName}"/></td></tr>
  <tr><th>password</th><td><c:out value="${auUser.password}"/></td></tr>
  <tr><th>forbiddenFlag</th><td><c:out value="${auUser.forbiddenFlag}"/></td></tr>
  <tr><th>employeeId</th><td><c:out value="${auUser.employeeId}"/></td></tr>
  <tr><th>userType</th><td><c:out value="${auUser.userType}"/></td></tr>
  <tr><th>remark</th><td><c:out value="${auUser.remark}"/></td></tr>
  <tr><th>createUser</th><td><c:out value="${auUser.createUser}"/></td></tr>
  <tr><th>createDate</th><td><c:out value="${auUser.createDate}"/></td></tr>
  <tr><th>modifyUser</th><td><c:out value="${auUser.modifyUser}"/></td></tr>
  <tr><th>modifyDate</th><td><c:out value="${auUser.modifyDate}"/></td></tr>
  <tr><th>delFlag</th><td><c:out value="${auUser.delFlag}"/></td></tr>
  <tr><th>dataVersion</th><td><c:out value="${auUser.dataVersion}"/></td></tr>
</table>
</body>
</html>
