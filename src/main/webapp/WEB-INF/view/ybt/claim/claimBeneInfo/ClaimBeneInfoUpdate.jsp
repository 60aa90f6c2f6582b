<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ClaimBeneInfo</title></head>
<body>
<h1>ClaimBeneInfo</h1>
<form method="post" action="${pageContext.request.contextPath}/ClaimBeneInfoAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>claimRecognizeeInfoId <input name="claimRecognizeeInfoId" value="<c:out value="${entity.claimRecognizeeInfoId}"/>"/></label><br/>
  <label>realName <input name="realName" value="<c:out value="${entity.realName}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <button type="submit">保存</button>
</form>
</body>
</html>
