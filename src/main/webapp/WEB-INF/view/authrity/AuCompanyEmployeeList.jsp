<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>AuCompanyEmployee</title></head>
<body>
<h1>AuCompanyEmployee</h1>
<form method="post" action="${pageContext.request.contextPath}/AuCompanyEmployeeAction/simpleQuery">
  <label>companyId <input name="companyId" value="<c:out value="${auCompanyEmployee.companyId}"/>"/></label>
  <label>companyDepartmentId <input name="companyDepartmentId" value="<c:out value="${auCompanyEmployee.companyDepartmentId}"/>"/></label>
  <label>employeeName <input name="employeeName" value="<c:out value="${auCompanyEmployee.employeeName}"/>"/></label>
  <label>address <input name="address" value="<c:out value="${auCompanyEmployee.address}"/>"/></label>
  <label>telephone <input name="telephone" value="<c:out value="${auCompanyEmployee.telephone}"/>"/></label>
  <label>email <input name="email" value="<c:out value="${auCompanyEmployee.email}"/>"/></label>
  <label>remark <input name="remark" value="<c:out value="${auCompanyEmployee.remark}"/>"/></label>
  <label>createUser <input name="createUser" value="<c:out value="${auCompanyEmployee.createUser}"/>"/></label>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${auCompanyEmployee.modifyUser}"/>"/></label>
  <label>delFlag <input name="delFlag" value="<c:out value="${auCompanyEmployee.delFlag}"/>"/></label>
  <label>dataVersion <input name="dataVersion" value="<c:out value="${auCompanyEmployee.dataVersion}"/>"/></label>
  <button type="submit">查询</button>
</form>
<table border="1">
  <tr><th>id</th><th>companyId</th><th>companyDepartmentId</th><th>employeeName</th><th>address</th><th>telephone</th><th>email</th><th>remark</th><th>createUser</th><th>modifyUser</th><th>delFlag</th><th>dataVersion</th><th></th></tr>
  <c:forEach var="item" items="${pageList.items}">
  <tr><td><c:out value="${item.id}"/></td><td><c:out value="${item.companyId}"/></td><td><c:out value="${item.companyDepartmentId}"/></td><td><c:out value="${item.employeeName}"/></td><td><c:out value="${item.address}"/></td><td><c:out value="${item.telephone}"/></td><td><c:out value="${item.email}"/></td><td><c:out value="${item.remark}"/></td><td><c:out value="${item.createUser}"/></td><td><c:out value="${item.modifyUser}"/></td><td><c:out value="${item.delFlag}"/></td><td><c:out value="${item.dataVersion}"/></td>
    <td><a href="${pageContext.request.contextPath}/AuCompanyEmployeeAction/findById?id=${item.id}">查看</a>
      <a href="${pageContext.request.contextPath}/AuCompanyEmployeeAction/findByIdUseUpdate?id=${item.id}">修改</a>
      <a href="${pageContext.request.contextPath}/AuCompanyEmployeeAction/deleteById?id=${item.id}">删除</a></td>
  </tr>
  </c:forEach>
</table>
<h2>新增</h2>
<form method="post" action="${pageContext.request.contextPath}/AuCompanyEmployeeAction/add">
  <label>companyId <input name="companyId"/></label><br/>
  <label>companyDepartmentId <input name="companyDepartmentId"/></label><br/>
  <label>employeeName <input name="employeeName"/></label><br/>
  <label>address <input name="address"/></label><br/>
  <label>telephone <input name="telephone"/></label><br/>
  <label>email <input name="email"/></label><br/>
  <label>remark <input name="remark"/></label><br/>
  <label>createUser <input name="createUser"/></label><br/>
  <label>modifyUser <input name="modifyUser"/></label><br/>
  <label>delFlag <input name="delFlag"/></label><br/>
  <label>dataVersion <input name="dataVersion"/></label><br/>
  <button type="submit">保存</button>
</form>
</body>
</html>
