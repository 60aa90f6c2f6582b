<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>AuGroup</title></head>
<body>
<h1>AuGroup</h1>
<form method="post" action="${pageContext.request.contextPath}/AuGroupAction/update">
  <input type="hidden" name="id" value="<c:out value="${auGroup.id}"/>"/>
  <label>groupName <input name="groupName" value="<c:out value="${auGroup.groupName}"/>"/></label><br/>
  <label>specification <input name="specification" value="<c:out value="${auGroup.specification}"/>"/></label><br/>
  <label>remark <input name="remark" value="<c:out value="${auGroup.remark}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${auGroup.createUser}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${auGroup.modifyUser}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${auGroup.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${auGroup.dataVersion}"/>"/>
  <label>companyId <input name="companyId" value="<c:out value="${auGroup.companyId}"/>"/></label><br/>
  <button type="submit">保存</button>
</form>
</body>
</html>
