<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>AuMenu</title></head>
<body>
<h1>AuMenu</h1>
<form method="post" action="${pageContext.request.contextPath}/AuMenuAction/update">
  <input type="hidden" name="id" value="<c:out value="${auMenu.id}"/>"/>
  <label>pid <input name="pid" value="<c:out value="${auMenu.pid}"/>"/></label><br/>
  <label>nodeName <input name="nodeName" value="<c:out value="${auMenu.nodeName}"/>"/></label><br/>
  <label>gurl <input name="gurl" value="<c:out value="${auMenu.gurl}"/>"/></label><br/>
  <label>title <input name="title" value="<c:out value="${auMenu.title}"/>"/></label><br/>
  <label>target <input name="target" value="<c:out value="${auMenu.target}"/>"/></label><br/>
  <label>icon <input name="icon" value="<c:out value="${auMenu.icon}"/>"/></label><br/>
  <label>iconOpen <input name="iconOpen" value="<c:out value="${auMenu.iconOpen}"/>"/></label><br/>
  <label>isopen <input name="isopen" value="<c:out value="${auMenu.isopen}"/>"/></label><br/>
  <label>moduleId <input name="moduleId" value="<c:out value="${auMenu.moduleId}"/>"/></label><br/>
  <label>remark <input name="remark" value="<c:out value="${auMenu.remark}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${auMenu.createUser}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${auMenu.modifyUser}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${auMenu.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${auMenu.dataVersion}"/>"/>
  <button type="submit">保存</button>
</form>
</body>
</html>
