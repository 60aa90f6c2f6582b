<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>被保人资料变更</title></head>
<body>
<h3>被保人资料变更</h3>
<table>
<tr><th>变更申请ID</th><td><c:out value="${entity.changeId}"/></td></tr>
<tr><th>保单号</th><td><c:out value="${entity.policyCode}"/></td></tr>
<tr><th>投保单号</th><td><c:out value="${entity.sendCode}"/></td></tr>
</table>
<p><a href="${pageContext.request.contextPath}/ChangeRecognizeeInfoAction/queryChangeListByPolicyId?queryFlag=1&amp;rows=20&amp;page=1&amp;policyCode=<c:out value="${entity.policyCode}"/>">在册被保人</a></p>
</body>
</html>
