<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>AuCompanyUser</title></head>
<body>
<h1>AuCompanyUser</h1>
<table border="1">
  <tr><th>id</th><td><c:out value="${auCompanyUser.id}"/></td></tr>
  <tr><th>companyId</th><td><c:out value="${auCompanyUser.companyId}"/></td></tr>
  <tr><th>userId</th><td><c:out value="${auCompanyUser.userId}"/></td></tr>
  <tr><th>remark</th><td><c:out value="${auCompanyUser.remark}"/></td></tr>
  <tr><th>createUser</th><td><c:out value="${auCompanyUser.createUser}"/></td></tr>
  <tr><th>createDate</th><td><c:out value="${auCompanyUser.createDate}"/></td></tr>
  <tr><th>modifyUser</th><td><c:out value="${auCompanyUser.modifyUser}"/></td></tr>
  <tr><th>modifyDate</th><td><c:out value="${auCompanyUser.modifyDate}"/></td></tr>
  <tr><th>redFlag</th><td><c:out value="${auCompanyUser.redFlag}"/></td></tr>
  <tr><th>delFlag</th><td><c:out value="${auCompanyUser.delFlag}"/></td></tr>
  <tr><th>dataVersion</th><td><c:out value="${auCompanyUser.dataVersion}"/></td></tr>
</table>
<a href="${pageContext.request.contextPath}/AuCompanyUserAction/queryAll">返回</a>
</body>
</html>
