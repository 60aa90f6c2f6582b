<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>AuGroup</title></head>
<body>
<h1>AuGroup</h1>
<table border="1">
  <tr><th>id</th><td><c:out value="${auGroup.id}"/></td></tr>
  <tr><th>groupName</th><td><c:out value="${auGroup.groupName}"/></td></tr>
  <tr><th>specification</th><td><c:out value="${auGroup.specification}"/></td></tr>
  <tr><th>remark</th><td><c:out value="${auGroup.remark}"/></td></tr>
  <tr><th>createUser</th><td><c:out value="${auGroup.createUser}"/></td></tr>
  <tr><th>createDate</th><td><c:out value="${auGroup.createDate}"/></td></tr>
  <tr><th>modifyUser</th><td><c:out value="${auGroup.modifyUser}"/></td></tr>
  <tr><th>modifyDate</th><td><c:out value="${auGroup.modifyDate}"/></td></tr>
  <tr><th>delFlag</th><td><c:out value="${auGroup.delFlag}"/></td></tr>
  <tr><th>dataVersion</th><td><c:out value="${auGroup.dataVersion}"/></td></tr>
  <tr><th>companyId</th><td><c:out value="${auGroup.companyId}"/></td></tr>
</table>
<a href="${pageContext.request.contextPath}/AuGroupAction/queryAll">返回</a>
</body>
</html>
