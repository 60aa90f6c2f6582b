<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>报文</title></head>
<body>
<h1>报文</h1>
<table>
  <tr><th>id</th><td><c:out value="${entity.id}"/></td></tr>
  <tr><th>messageType</th><td><c:out value="${entity.messageType}"/></td></tr>
  <tr><th>state</th><td><c:out value="${entity.state}"/></td></tr>
  <tr><th>errorMessage</th><td><c:out value="${entity.errorMessage}"/></td></tr>
  <tr><th>requestMessage</th><td><c:out value="${entity.requestMessage}"/></td></tr>
  <tr><th>responseMessage</th><td><c:out value="${entity.responseMessage}"/></td></tr>
  <tr><th>createDate</th><td><c:out value="${entity.createDate}"/></td></tr>
  <tr><th>modifyUser</th><td><c:out value="${entity.modifyUser}"/></td></tr>
  <tr><th>modifyDate</th><td><c:out value="${entity.modifyDate}"/></td></tr>
  <tr><th>delFlag</th><td><c:out value="${entity.delFlag}"/></td></tr>
  <tr><th>dataVersion</th><td><c:out value="${entity.dataVersion}"/></td></tr>
  <tr><th>keyMessage</th><td><c:out value="${entity.keyMessage}"/></td></tr>
</table>
</body>
</html>
