<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>AuCompanyEmployee</title></head>
<body>
<h1>AuCompanyEmployee</h1>
<form method="post" action="${pageContext.request.contextPath}/AuCompanyEmployeeAction/update">
  <input type="hidden" name="id" value="<c:out value="${auCompanyEmployee.id}"/>"/>
  <label>companyId <input name="companyId" value="<c:out value="${auCompanyEmployee.companyId}"/>"/></label><br/>
  <label>companyDepartmentId <input name="companyDepartmentId" value="<c:out value="${auCompanyEmployee.companyDepartmentId}"/>"/></label><br/>
  <label>employeeName <input name="employeeName" value="<c:out value="${auCompanyEmployee.employeeName}"/>"/></label><br/>
  <label>address <input name="address" value="<c:out value="${auCompanyEmployee.address}"/>"/></label><br/>
  <label>telephone <input name="telephone" value="<c:out value="${auCompanyEmployee.telephone}"/>"/></label><br/>
  <label>email <input name="email" value="<c:out value="${auCompanyEmployee.email}"/>"/></label><br/>
  <label>remark <input name="remark" value="<c:out value="${auCompanyEmployee.remark}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${auCompanyEmployee.createUser}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${auCompanyEmployee.modifyUser}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${auCompanyEmployee.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${auCompanyEmployee.dataVersion}"/>"/>
  <button type="submit">保存</button>
</form>
</body>
</html>
