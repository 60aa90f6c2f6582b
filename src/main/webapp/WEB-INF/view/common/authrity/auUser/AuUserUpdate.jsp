<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>AuUser</title></head>
<body>
<h1>AuUser</h1>
<form method="post" action="${pageContext.request.contextPath}/AuUserAction/update">
  <input type="hidden" name="id" value="<c:out value="${auUser.id}"/>"/>
  <label>userName <input name="userName" value="<c:out value="${auUser.userName}"/>"/></label><br/>
  <label>password <input name="password" value="<c:out value="${auUser.password}"/>"/></label><br/>
  <label>forbiddenFlag <input name="forbiddenFlag" value="<c:out value="${auUser.forbiddenFlag}"/>"/></label><br/>
  <label>employeeId <input name="employeeId" value="<c:out value="${auUser.employeeId}"/>"/></label><br/>
  <label>userType <input name="userType" value="<c:out value="${auUser.userType}"/>"/></label><br/>
  <label>remark <input name="remark" value="<c:out value="${auUser.remark}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${auUser.createUser}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${auUser.modifyUser}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${auUser.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${auUser.dataVersion}"/>"/>
  <button type="submit">保存</button>
</form>
</body>
</html>
