<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>方案信息</title></head>
<body>
<h3>方案信息</h3>
<table>
<tr><th>投保单号</th><td><c:out value="${sendCode}"/></td></tr>
<tr><th>保单号</th><td><c:out value="${policyCode}"/></td></tr>
<tr><th>变更申请ID</th><td><c:out value="${changeId}"/></td></tr>
<tr><th>方案编号</th><td><c:out value="${planNumber}"/></td></tr>
</table>
<c:if test="${isContract == '0'}">
<p><a href="${pageContext.request.contextPath}/ChangeInsureGroupAction/simpleQuery?rows=100&page=1&changeId=<c:out value="${changeId}"/>&planNumber=<c:out value="${planNumber}"/>">变更方案列表</a></p>
</c:if>
</body>
</html>
