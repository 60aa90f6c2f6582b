<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>claimMain</title></head>
<body>
<h1>claimMain</h1>
<p>userId: <c:out value="${userId}"/></p>
<p>username: <c:out value="${username}"/></p>
<p>menuId: <c:out value="${menuId}"/></p>
</body>
</html>
