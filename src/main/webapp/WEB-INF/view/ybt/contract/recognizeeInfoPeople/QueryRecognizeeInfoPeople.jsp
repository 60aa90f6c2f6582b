<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>被保险人清单查询</title></head>
<body>
<h3>被保险人清单查询</h3>
<p>投保单号 <c:out value="${sendCode}"/> 保险计划 <c:out value="${planNumber}${planNum}"/> 模板 <c:out value="${entity.id}"/></p>
<table border="1">
<tr><c:forEach items="${entity.details}" var="d"><th><c:out value="${d.displayName}"/></th></c:forEach></tr>
</table>
<p>清单数据：${pageContext.request.contextPath}/security/RecognizeeInfoAction/queryRecognizeeInfoList?sendCode=<c:out value="${sendCode}"/>&amp;rows=20&amp;page=1</p>
</body>
</html>
