<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>AuCompanyUser</title></head>
<body>
<h1>AuCompanyUser</h1>
<form method="post" action="${pageContext.request.contextPath}/AuCompanyUserAction/update">
  <input type="hidden" name="id" value="<c:out value="${auCompanyUser.id}"/>"/>
  <label>companyId <input name="companyId" value="<c:out value="${auCompanyUser.companyId}"/>"/></label><br/>
  <label>userId <input name="userId" value="<c:out value="${auCompanyUser.userId}"/>"/></label><br/>
  <label>remark <input name="remark" value="<c:out value="${auCompanyUser.remark}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${auCompanyUser.createUser}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${auCompanyUser.modifyUser}"/>"/></label><br/>
  <label>redFlag <input name="redFlag" value="<c:out value="${auCompanyUser.redFlag}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${auCompanyUser.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${auCompanyUser.dataVersion}"/>"/>
  <button type="submit">保存</button>
</form>
</body>
</html>
