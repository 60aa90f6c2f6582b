<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>被保险人详情</title></head>
<body>
<h3>被保险人详情</h3>
<form method="post" action="${pageContext.request.contextPath}/security/${srcId == '1' ? 'RecognizeeInfoAction' : 'RecognizeeInfoTempAction'}/update">
<input type="hidden" name="sendCode" value="<c:out value="${param.sendCode}"/>"/>
<input type="hidden" name="id" value="<c:out value="${id}"/>"/>
<table>
<c:forEach items="${entity.details}" var="d"><tr><th><c:out value="${d.displayName}"/></th><td><input name="${d.entityName}"/></td></tr></c:forEach>
</table>
<button type="submit">保存</button>
</form>
</body>
</html>
