<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>AuCompany</title></head>
<body>
<h1>AuCompany</h1>
<form method="post" action="${pageContext.request.contextPath}/AuCompanyAction/simpleQuery">
  <label>companyCode <input name="companyCode" value="<c:out value="${auCompany.companyCode}"/>"/></label>
  <label>companyName <input name="companyName" value="<c:out value="${auCompany.companyName}"/>"/></label>
  <label>companyType <input name="companyType" value="<c:out value="${auCompany.companyType}"/>"/></label>
  <label>areaCode <input name="areaCode" value="<c:out value="${auCompany.areaCode}"/>"/></label>
  <label>address <input name="address" value="<c:out value="${auCompany.address}"/>"/></label>
  <label>pid <input name="pid" value="<c:out value="${auCompany.pid}"/>"/></label>
  <label>remark <input name="remark" value="<c:out value="${auCompany.remark}"/>"/></label>
  <label>createUser <input name="createUser" value="<c:out value="${auCompany.createUser}"/>"/></label>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${auCompany.modifyUser}"/>"/></label>
  <label>delFlag <input name="delFlag" value="<c:out value="${auCompany.delFlag}"/>"/></label>
  <label>dataVersion <input name="dataVersion" value="<c:out value="${auCompany.dataVersion}"/>"/></label>
  <button type="submit">查询</button>
</form>
<table border="1">
  <tr><th>id</th><th>companyCode</th><th>companyName</th><th>companyType</th><th>areaCode</th><th>address</th><th>pid</th><th>remark</th><th>createUser</th><th>modifyUser</th><th>delFlag</th><th>dataVersion</th><th></th></tr>
  <c:forEach var="item" items="${pageList.items}">
  <tr><td><c:out value="${item.id}"/></td><td><c:out value="${item.companyCode}"/></td><td><c:out value="${item.companyName}"/></td><td><c:out value="${item.companyType}"/></td><td><c:out value="${item.areaCode}"/></td><td><c:out value="${item.address}"/></td><td><c:out value="${item.pid}"/></td><td><c:out value="${item.remark}"/></td><td><c:out value="${item.createUser}"/></td><td><c:out value="${item.modifyUser}"/></td><td><c:out value="${item.delFlag}"/></td><td><c:out value="${item.dataVersion}"/></td>
    <td><a href="${pageContext.request.contextPath}/AuCompanyAction/findById?id=${item.id}">查看</a>
      <a href="${pageContext.request.contextPath}/AuCompanyAction/findByIdUseUpdate?id=${item.id}">修改</a>
      <a href="${pageContext.request.contextPath}/AuCompanyAction/deleteById?id=${item.id}">删除</a></td>
  </tr>
  </c:forEach>
</table>
<h2>新增</h2>
<form method="post" action="${pageContext.request.contextPath}/AuCompanyAction/add">
  <label>companyCode <input name="companyCode"/></label><br/>
  <label>companyName <input name="companyName"/></label><br/>
  <label>companyType <input name="companyType"/></label><br/>
  <label>areaCode <input name="areaCode"/></label><br/>
  <label>address <input name="address"/></label><br/>
  <label>pid <input name="pid"/></label><br/>
  <label>remark <input name="remark"/></label><br/>
  <label>createUser <input name="createUser"/></label><br/>
  <label>modifyUser <input name="modifyUser"/></label><br/>
  <label>delFlag <input name="delFlag"/></label><br/>
  <label>dataVersion <input name="dataVersion"/></label><br/>
  <button type="submit">保存</button>
</form>
</body>
</html>
