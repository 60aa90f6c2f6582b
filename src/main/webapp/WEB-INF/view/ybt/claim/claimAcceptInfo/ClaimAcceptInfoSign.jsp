<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ClaimAcceptInfoSign</title></head>
<body>
<h1>ClaimAcceptInfoSign</h1>
<p>entity: <c:out value="${entity}"/></p>
<p>isNuclearStaff: <c:out value="${isNuclearStaff}"/></p>
<p>cAPEntity: <c:out value="${cAPEntity}"/></p>
<p>isVetoCase: <c:out value="${isVetoCase}"/></p>
<p>outVetoCase: <c:out value="${outVetoCase}"/></p>
<p>outcase: <c:out value="${outcase}"/></p>
</body>
</html>
