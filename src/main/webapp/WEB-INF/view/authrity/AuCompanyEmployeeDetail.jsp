<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>AuCompanyEmployee</title></head>
<body>
<h1>AuCompanyEmployee</h1>
<table border="1">
  <tr><th>id</th><td><c:out value="${auCompanyEmployee.id}"/></td></tr>
  <tr><th>companyId</th><td><c:out value="${auCompanyEmployee.companyId}"/></td></tr>
  <tr><th>companyDepartmentId</th><td><c:out value="${auCompanyEmployee.companyDepartmentId}"/></td></tr>
  <tr><th>employeeName</th><td><c:out value="${auCompanyEmployee.employeeName}"/></td></tr>
  <tr><th>address</th><td><c:out value="${auCompanyEmployee.address}"/></td></tr>
  <tr><th>telephone</th><td><c:out value="${auCompanyEmployee.telephone}"/></td></tr>
  <tr><th>email</th><td><c:out value="${auCompanyEmployee.email}"/></td></tr>
  <tr><th>remark</th><td><c:out value="${auCompanyEmployee.remark}"/></td></tr>
  <tr><th>createUser</th><td><c:out value="${auCompanyEmployee.createUser}"/></td></tr>
  <tr><th>createDate</th><td><c:out value="${auCompanyEmployee.createDate}"/></td></tr>
  <tr><th>modifyUser</th><td><c:out value="${auCompanyEmployee.modifyUser}"/></td></tr>
  <tr><th>modifyDate</th><td><c:out value="${auCompanyEmployee.modifyDate}"/></td></tr>
  <tr><th>delFlag</th><td><c:out value="${auCompanyEmployee.delFlag}"/></td></tr>
  <tr><th>dataVersion</th><td><c:out value="${auCompanyEmployee.dataVersion}"/></td></tr>
</table>
<a href="${pageContext.request.contextPath}/AuCompanyEmployeeAction/queryAll">返回</a>
</body>
</html>
