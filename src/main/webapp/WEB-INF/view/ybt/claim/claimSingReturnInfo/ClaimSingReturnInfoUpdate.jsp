<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ClaimSingReturnInfo</title></head>
<body>
<h1>ClaimSingReturnInfo</h1>
<form method="post" action="${pageContext.request.contextPath}/ClaimSingReturnInfoAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>batchCode <input name="batchCode" value="<c:out value="${entity.batchCode}"/>"/></label><br/>
  <label>claimAccidentsInfoId <input name="claimAccidentsInfoId" value="<c:out value="${entity.claimAccidentsInfoId}"/>"/></label><br/>
  <label>signReturnReason <input name="signReturnReason" value="<c:out value="${entity.signReturnReason}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${entity.createUser}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${entity.modifyUser}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <label>shunting <input name="shunting" value="<c:out value="${entity.shunting}"/>"/></label><br/>
  <button type="submit">保存</button>
</form>
</body>
</html>
