<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>AuCompany</title></head>
<body>
<h1>AuCompany</h1>
<table border="1">
  <tr><th>id</th><td><c:out value="${auCompany.id}"/></td></tr>
  <tr><th>companyCode</th><td><c:out value="${auCompany.companyCode}"/></td></tr>
  <tr><th>companyName</th><td><c:out value="${auCompany.companyName}"/></td></tr>
  <tr><th>companyType</th><td><c:out value="${auCompany.companyType}"/></td></tr>
  <tr><th>areaCode</th><td><c:out value="${auCompany.areaCode}"/></td></tr>
  <tr><th>address</th><td><c:out value="${auCompany.address}"/></td></tr>
  <tr><th>pid</th><td><c:out value="${auCompany.pid}"/></td></tr>
  <tr><th>remark</th><td><c:out value="${auCompany.remark}"/></td></tr>
  <tr><th>createUser</th><td><c:out value="${auCompany.createUser}"/></td></tr>
  <tr><th>createDate</th><td><c:out value="${auCompany.createDate}"/></td></tr>
  <tr><th>modifyUser</th><td><c:out value="${auCompany.modifyUser}"/></td></tr>
  <tr><th>modifyDate</th><td><c:out value="${auCompany.modifyDate}"/></td></tr>
  <tr><th>delFlag</th><td><c:out value="${auCompany.delFlag}"/></td></tr>
  <tr><th>dataVersion</th><td><c:out value="${auCompany.dataVersion}"/></td></tr>
</table>
<a href="${pageContext.request.contextPath}/AuCompanyAction/queryAll">返回</a>
</body>
</html>
