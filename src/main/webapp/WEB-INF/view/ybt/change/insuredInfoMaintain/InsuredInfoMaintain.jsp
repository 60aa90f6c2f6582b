<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>员工信息维护</title></head>
<body>
<h3>员工信息维护</h3>
<table>
<tr><th>变更申请ID</th><td><c:out value="${entity.changeId}"/></td></tr>
<tr><th>保单号</th><td><c:out value="${entity.policyCode}"/></td></tr>
<tr><th>投保单号</th><td><c:out value="${entity.sendCode}"/></td></tr>
</table>
<table>
<tr><th>权限</th><td><c:out value="${authStr}"/></td></tr>
<tr><th>医保方案</th><td><c:out value="${hiPlan}"/></td></tr>
</table>
<p><a href="${pageContext.request.contextPath}/InsuredInfoMaintainAction/simpleQuery?queryFlag=1&amp;rows=20&amp;page=1&amp;policyCode=<c:out value="${entity.policyCode}"/>">在册员工</a></p>
</body>
</html>
