<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>报文</title></head>
<body>
<h1>报文</h1>
<form method="post" action="${pageContext.request.contextPath}/QueryMessageAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>messageType <input name="messageType" value="<c:out value="${entity.messageType}"/>"/></label><br/>
  <label>state <input name="state" value="<c:out value="${entity.state}"/>"/></label><br/>
  <label>errorMessage <input name="errorMessage" value="<c:out value="${entity.errorMessage}"/>"/></label><br/>
  <label>requestMessage <input name="requestMessage" value="<c:out value="${entity.requestMessage}"/>"/></label><br/>
  <label>responseMessage <input name="responseMessage" value="<c:out value="${entity.responseMessage}"/>"/></label><br/>
  <label>createDate <input name="createDate" value="<c:out value="${entity.createDate}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${entity.modifyUser}"/>"/></label><br/>
  <label>modifyDate <input name="modifyDate" value="<c:out value="${entity.modifyDate}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <label>keyMessage <input name="keyMessage" value="<c:out value="${entity.keyMessage}"/>"/></label><br/>
  <button type="submit">保存</button>
</form>
</body>
</html>
