<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>AuGroupUser</title></head>
<body>
<h1>AuGroupUser</h1>
<form method="post" action="${pageContext.request.contextPath}/AuGroupUserAction/update">
  <input type="hidden" name="id" value="<c:out value="${auGroupUser.id}"/>"/>
  <label>groupId <input name="groupId" value="<c:out value="${auGroupUser.groupId}"/>"/></label><br/>
  <label>userId <input name="userId" value="<c:out value="${auGroupUser.userId}"/>"/></label><br/>
  <label>remark <input name="remark" value="<c:out value="${auGroupUser.remark}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${auGroupUser.createUser}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${auGroupUser.modifyUser}"/>"/></label><br/>
  <label>redFlag <input name="redFlag" value="<c:out value="${auGroupUser.redFlag}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${auGroupUser.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${auGroupUser.dataVersion}"/>"/>
  <button type="submit">保存</button>
</form>
</body>
</html>
