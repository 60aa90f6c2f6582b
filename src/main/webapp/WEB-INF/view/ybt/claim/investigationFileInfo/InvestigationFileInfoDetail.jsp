<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>调查文件</title></head>
<body>
<h1>调查文件</h1>
<table>
  <tr><th>id</th><td><c:out value="${entity.id}"/></td></tr>
  <tr><th>attach</th><td><c:out value="${entity.attach}"/></td></tr>
  <tr><th>claimAccidentsInfoId</th><td><c:out value="${entity.claimAccidentsInfoId}"/></td></tr>
  <tr><th>fileName</th><td><c:out value="${entity.fileName}"/></td></tr>
  <tr><th>inspectId</th><td><c:out value="${entity.inspectId}"/></td></tr>
  <tr><th>investigationInfoId</th><td><c:out value="${entity.investigationInfoId}"/></td></tr>
  <tr><th>singleCode</th><td><c:out value="${entity.singleCode}"/></td></tr>
  <tr><th>createDate</th><td><c:out value="${entity.createDate}"/></td></tr>
  <tr><th>modifyDate</th><td><c:out value="${entity.modifyDate}"/></td></tr>
  <tr><th>delFlag</th><td><c:out value="${entity.delFlag}"/></td></tr>
  <tr><th>dataVersion</th><td><c:out value="${entity.dataVersion}"/></td></tr>
</table>
</body>
</html>
