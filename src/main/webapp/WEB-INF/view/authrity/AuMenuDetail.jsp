<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>AuMenu</title></head>
<body>
<h1>AuMenu</h1>
<table border="1">
  <tr><th>id</th><td><c:out value="${auMenu.id}"/></td></tr>
  <tr><th>pid</th><td><c:out value="${auMenu.pid}"/></td></tr>
  <tr><th>nodeName</th><td><c:out value="${auMenu.nodeName}"/></td></tr>
  <tr><th>gurl</th><td><c:out value="${auMenu.gurl}"/></td></tr>
  <tr><th>title</th><td><c:out value="${auMenu.title}"/></td></tr>
  <tr><th>target</th><td><c:out value="${auMenu.target}"/></td></tr>
  <tr><th>icon</th><td><c:out value="${auMenu.icon}"/></td></tr>
  <tr><th>iconOpen</th><td><c:out value="${auMenu.iconOpen}"/></td></tr>
  <tr><th>isopen</th><td><c:out value="${auMenu.isopen}"/></td></tr>
  <tr><th>moduleId</th><td><c:out value="${auMenu.moduleId}"/></td></tr>
  <tr><th>remark</th><td><c:out value="${auMenu.remark}"/></td></tr>
  <tr><th>createUser</th><td><c:out value="${auMenu.createUser}"/></td></tr>
  <tr><th>createDate</th><td><c:out value="${auMenu.createDate}"/></td></tr>
  <tr><th>modifyUser</th><td><c:out value="${auMenu.modifyUser}"/></td></tr>
  <tr><th>modifyDate</th><td><c:out value="${auMenu.modifyDate}"/></td></tr>
  <tr><th>delFlag</th><td><c:out value="${auMenu.delFlag}"/></td></tr>
  <tr><th>dataVersion</th><td><c:out value="${auMenu.dataVersion}"/></td></tr>
</table>
<a href="${pageContext.request.contextPath}/AuMenuAction/queryAll">返回</a>
</body>
</html>
