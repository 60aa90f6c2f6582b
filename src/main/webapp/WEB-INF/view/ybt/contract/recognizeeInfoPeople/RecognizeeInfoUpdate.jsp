<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>被保险人修改</title></head>
<body>
<h3>被保险人修改</h3>
<form method="post" action="${pageContext.request.contextPath}/security/RecognizeeInfoTempAction/update">
<input type="hidden" name="id" value="<c:out value="${empty id ? entity.id : id}"/>"/>
<input type="hidden" name="sendCode" value="<c:out value="${param.sendCode}"/>"/>
<c:choose><c:when test="${empty id}">
<input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
<table>
<tr><th>序号</th><td><input name="serialNumber" value="<c:out value="${entity.serialNumber}"/>"/></td></tr>
<tr><th>姓名</th><td><input name="personName" value="<c:out value="${entity.personName}"/>"/></td></tr>
<tr><th>性别</th><td><input name="gender" value="<c:out value="${entity.gender}"/>"/></td></tr>
<tr><th>出生日期</th><td><input name="birthday" value="<c:out value="${entity.birthday}"/>"/></td></tr>
<tr><th>证件类型</th><td><input name="idType" value="<c:out value="${entity.idType}"/>"/></td></tr>
<tr><th>证件号码</th><td><input name="idNumber" value="<c:out value="${entity.idNumber}"/>"/></td></tr>
<tr><th>保险计划</th><td><input name="planNumber" value="<c:out value="${entity.planNumber}"/>"/></td></tr>
</table>
</c:when><c:otherwise>
<table>
<c:forEach items="${entity.details}" var="d"><tr><th><c:out value="${d.displayName}"/></th><td><input name="${d.entityName}"/></td></tr></c:forEach>
</table>
</c:otherwise></c:choose>
<button type="submit">保存</button>
</form>
</body>
</html>
