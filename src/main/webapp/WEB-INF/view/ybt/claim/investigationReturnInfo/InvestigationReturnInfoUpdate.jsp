<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>调查回销</title></head>
<body>
<h1>调查回销</h1>
<form method="post" action="${pageContext.request.contextPath}/InvestigationReturnInfoAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>backDesc <input name="backDesc" value="<c:out value="${entity.backDesc}"/>"/></label><br/>
  <label>backTime <input name="backTime" value="<c:out value="${entity.backTime}"/>"/></label><br/>
  <label>backUser <input name="backUser" value="<c:out value="${entity.backUser}"/>"/></label><br/>
  <label>claimAccidentsInfoId <input name="claimAccidentsInfoId" value="<c:out value="${entity.claimAccidentsInfoId}"/>"/></label><br/>
  <label>inspectId <input name="inspectId" value="<c:out value="${entity.inspectId}"/>"/></label><br/>
  <label>investigationInfoId <input name="investigationInfoId" value="<c:out value="${entity.investigationInfoId}"/>"/></label><br/>
  <label>createDate <input name="createDate" value="<c:out value="${entity.createDate}"/>"/></label><br/>
  <label>modifyDate <input name="modifyDate" value="<c:out value="${entity.modifyDate}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <button type="submit">保存</button>
</form>
</body>
</html>
