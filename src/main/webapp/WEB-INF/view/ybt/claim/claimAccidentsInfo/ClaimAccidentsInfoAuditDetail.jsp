<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ClaimAccidentsInfoAuditDetail</title></head>
<body>
<h1>ClaimAccidentsInfoAuditDetail</h1>
<p>entity: <c:out value="${entity}"/></p>
<p>accept: <c:out value="${accept}"/></p>
<p>cAPEntity: <c:out value="${cAPEntity}"/></p>
<p>acciDateFlag: <c:out value="${acciDateFlag}"/></p>
<p>ifOutProcess: <c:out value="${ifOutProcess}"/></p>
<p>ifOutCase: <c:out value="${ifOutCase}"/></p>
</body>
</html>
