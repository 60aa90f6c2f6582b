<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>AuMenu</title></head>
<body>
<h1>AuMenu</h1>
<form method="post" action="${pageContext.request.contextPath}/AuMenuAction/simpleQuery">
  <label>pid <input name="pid" value="<c:out value="${auMenu.pid}"/>"/></label>
  <label>nodeName <input name="nodeName" value="<c:out value="${auMenu.nodeName}"/>"/></label>
  <label>gurl <input name="gurl" value="<c:out value="${auMenu.gurl}"/>"/></label>
  <label>title <input name="title" value="<c:out value="${auMenu.title}"/>"/></label>
  <label>target <input name="target" value="<c:out value="${auMenu.target}"/>"/></label>
  <label>icon <input name="icon" value="<c:out value="${auMenu.icon}"/>"/></label>
  <label>iconOpen <input name="iconOpen" value="<c:out value="${auMenu.iconOpen}"/>"/></label>
  <label>isopen <input name="isopen" value="<c:out value="${auMenu.isopen}"/>"/></label>
  <label>moduleId <input name="moduleId" value="<c:out value="${auMenu.moduleId}"/>"/></label>
  <label>remark <input name="remark" value="<c:out value="${auMenu.remark}"/>"/></label>
  <label>createUser <input name="createUser" value="<c:out value="${auMenu.createUser}"/>"/></label>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${auMenu.modifyUser}"/>"/></label>
  <label>delFlag <input name="delFlag" value="<c:out value="${auMenu.delFlag}"/>"/></label>
  <label>dataVersion <input name="dataVersion" value="<c:out value="${auMenu.dataVersion}"/>"/></label>
  <button type="submit">查询</button>
</form>
<table border="1">
  <tr><th>id</th><th>pid</th><th>nodeName</th><th>gurl</th><th>title</th><th>target</th><th>icon</th><th>iconOpen</th><th>isopen</th><th>moduleId</th><th>remark</th><th>createUser</th><th>modifyUser</th><th>delFlag</th><th>dataVersion</th><th></th></tr>
  <c:forEach var="item" items="${pageList.items}">
  <tr><td><c:out value="${item.id}"/></td><td><c:out value="${item.pid}"/></td><td><c:out value="${item.nodeName}"/></td><td><c:out value="${item.gurl}"/></td><td><c:out value="${item.title}"/></td><td><c:out value="${item.target}"/></td><td><c:out value="${item.icon}"/></td><td><c:out value="${item.iconOpen}"/></td><td><c:out value="${item.isopen}"/></td><td><c:out value="${item.moduleId}"/></td><td><c:out value="${item.remark}"/></td><td><c:out value="${item.createUser}"/></td><td><c:out value="${item.modifyUser}"/></td><td><c:out value="${item.delFlag}"/></td><td><c:out value="${item.dataVersion}"/></td>
    <td><a href="${pageContext.request.contextPath}/AuMenuAction/findById?id=${item.id}">查看</a>
      <a href="${pageContext.request.contextPath}/AuMenuAction/findByIdUseUpdate?id=${item.id}">修改</a>
      <a href="${pageContext.request.contextPath}/AuMenuAction/deleteById?id=${item.id}">删除</a></td>
  </tr>
  </c:forEach>
</table>
<h2>新增</h2>
<form method="post" action="${pageContext.request.contextPath}/AuMenuAction/add">
  <label>pid <input name="pid"/></label><br/>
  <label>nodeName <input name="nodeName"/></label><br/>
  <label>gurl <input name="gurl"/></label><br/>
  <label>title <input name="title"/></label><br/>
  <label>target <input name="target"/></label><br/>
  <label>icon <input name="icon"/></label><br/>
  <label>iconOpen <input name="iconOpen"/></label><br/>
  <label>isopen <input name="isopen"/></label><br/>
  <label>moduleId <input name="moduleId"/></label><br/>
  <label>remark <input name="remark"/></label><br/>
  <label>createUser <input name="createUser"/></label><br/>
  <label>modifyUser <input name="modifyUser"/></label><br/>
  <label>delFlag <input name="delFlag"/></label><br/>
  <label>dataVersion <input name="dataVersion"/></label><br/>
  <button type="submit">保存</button>
</form>
</body>
</html>
