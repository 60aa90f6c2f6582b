<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>SearchClaimDetails</title></head>
<body>
<h1>SearchClaimDetails</h1>
<p>entity: <c:out value="${entity}"/></p>
<p>oldFiveAccountInfo: <c:out value="${oldFiveAccountInfo}"/></p>
<p>outcase: <c:out value="${outcase}"/></p>
<p>cAPEntity: <c:out value="${cAPEntity}"/></p>
</body>
</html>
