<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>出错了</title></head>
<body>
<h3>出错了</h3>
<p><c:out value="${errorMsg}"/></p>
</body>
</html>
