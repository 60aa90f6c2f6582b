<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ChiefVetoAcceptInfoMsg</title></head>
<body>
<h1>ChiefVetoAcceptInfoMsg</h1>
<p>publicAccount: <c:out value="${publicAccount}"/></p>
<p>entity: <c:out value="${entity}"/></p>
</body>
</html>
