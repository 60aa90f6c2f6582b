<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>AuGroup</title></head>
<body>
<h1>AuGroup</h1>
<form method="post" action="${pageContext.request.contextPath}/AuGroupAction/simpleQuery">
  <label>groupName <input name="groupName" value="<c:out value="${auGroup.groupName}"/>"/></label>
  <label>specification <input name="specification" value="<c:out value="${auGroup.specification}"/>"/></label>
  <label>remark <input name="remark" value="<c:out value="${auGroup.remark}"/>"/></label>
  <label>createUser <input name="createUser" value="<c:out value="${auGroup.createUser}"/>"/></label>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${auGroup.modifyUser}"/>"/></label>
  <label>delFlag <input name="delFlag" value="<c:out value="${auGroup.delFlag}"/>"/></label>
  <label>dataVersion <input name="dataVersion" value="<c:out value="${auGroup.dataVersion}"/>"/></label>
  <label>companyId <input name="companyId" value="<c:out value="${auGroup.companyId}"/>"/></label>
  <button type="submit">查询</button>
</form>
<table border="1">
  <tr><th>id</th><th>groupName</th><th>specification</th><th>remark</th><th>createUser</th><th>modifyUser</th><th>delFlag</th><th>dataVersion</th><th>companyId</th><th></th></tr>
  <c:forEach var="item" items="${pageList.items}">
  <tr><td><c:out value="${item.id}"/></td><td><c:out value="${item.groupName}"/></td><td><c:out value="${item.specification}"/></td><td><c:out value="${item.remark}"/></td><td><c:out value="${item.createUser}"/></td><td><c:out value="${item.modifyUser}"/></td><td><c:out value="${item.delFlag}"/></td><td><c:out value="${item.dataVersion}"/></td><td><c:out value="${item.companyId}"/></td>
    <td><a href="${pageContext.request.contextPath}/AuGroupAction/findById?id=${item.id}">查看</a>
      <a href="${pageContext.request.contextPath}/AuGroupAction/findByIdUseUpdate?id=${item.id}">修改</a>
      <a href="${pageContext.request.contextPath}/AuGroupAction/deleteById?id=${item.id}">删除</a></td>
  </tr>
  </c:forEach>
</table>
<h2>新增</h2>
<form method="post" action="${pageContext.request.contextPath}/AuGroupAction/add">
  <label>groupName <input name="groupName"/></label><br/>
  <label>specification <input name="specification"/></label><br/>
  <label>remark <input name="remark"/></label><br/>
  <label>createUser <input name="createUser"/></label><br/>
  <label>modifyUser <input name="modifyUser"/></label><br/>
  <label>delFlag <input name="delFlag"/></label><br/>
  <label>dataVersion <input name="dataVersion"/></label><br/>
  <label>companyId <input name="companyId"/></label><br/>
  <button type="submit">保存</button>
</form>
</body>
</html>
