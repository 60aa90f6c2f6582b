<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>员工详情</title></head>
<body>
<h3>员工详情</h3>
<p>定制化模板：<c:out value="${entity.characterName}"/></p>
<p>变更申请ID：<c:out value="${changeId}"/>，记录ID：<c:out value="${id}"/></p>
<p><a href="${pageContext.request.contextPath}/InsuredInfoMaintainAction/findById?id=<c:out value="${id}"/>">查看记录</a></p>
</body>
</html>
