<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>AuGroupUser</title></head>
<body>
<h1>AuGroupUser</h1>
<form method="post" action="${pageContext.request.contextPath}/AuGroupUserAction/simpleQuery">
  <label>groupId <input name="groupId" value="<c:out value="${auGroupUser.groupId}"/>"/></label>
  <label>userId <input name="userId" value="<c:out value="${auGroupUser.userId}"/>"/></label>
  <label>remark <input name="remark" value="<c:out value="${auGroupUser.remark}"/>"/></label>
  <label>createUser <input name="createUser" value="<c:out value="${auGroupUser.createUser}"/>"/></label>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${auGroupUser.modifyUser}"/>"/></label>
  <label>redFlag <input name="redFlag" value="<c:out value="${auGroupUser.redFlag}"/>"/></label>
  <label>delFlag <input name="delFlag" value="<c:out value="${auGroupUser.delFlag}"/>"/></label>
  <label>dataVersion <input name="dataVersion" value="<c:out value="${auGroupUser.dataVersion}"/>"/></label>
  <button type="submit">查询</button>
</form>
<table border="1">
  <tr><th>id</th><th>groupId</th><th>userId</th><th>remark</th><th>createUser</th><th>modifyUser</th><th>redFlag</th><th>delFlag</th><th>dataVersion</th><th></th></tr>
  <c:forEach var="item" items="${pageList.items}">
  <tr><td><c:out value="${item.id}"/></td><td><c:out value="${item.groupId}"/></td><td><c:out value="${item.userId}"/></td><td><c:out value="${item.remark}"/></td><td><c:out value="${item.createUser}"/></td><td><c:out value="${item.modifyUser}"/></td><td><c:out value="${item.redFlag}"/></td><td><c:out value="${item.delFlag}"/></td><td><c:out value="${item.dataVersion}"/></td>
    <td><a href="${pageContext.request.contextPath}/AuGroupUserAction/findById?id=${item.id}">查看</a>
      <a href="${pageContext.request.contextPath}/AuGroupUserAction/findByIdUseUpdate?id=${item.id}">修改</a>
      <a href="${pageContext.request.contextPath}/AuGroupUserAction/deleteById?id=${item.id}">删除</a></td>
  </tr>
  </c:forEach>
</table>
<h2>新增</h2>
<form method="post" action="${pageContext.request.contextPath}/AuGroupUserAction/add">
  <label>groupId <input name="groupId"/></label><br/>
  <label>userId <input name="userId"/></label><br/>
  <label>remark <input name="remark"/></label><br/>
  <label>createUser <input name="createUser"/></label><br/>
  <label>modifyUser <input name="modifyUser"/></label><br/>
  <label>redFlag <input name="redFlag"/></label><br/>
  <label>delFlag <input name="delFlag"/></label><br/>
  <label>dataVersion <input name="dataVersion"/></label><br/>
  <button type="submit">保存</button>
</form>
</body>
</html>
