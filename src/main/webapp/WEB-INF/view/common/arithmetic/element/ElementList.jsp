<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>元素维护</title></head>
<body>
<h3>元素维护</h3>
<div id="elements" data-url="${pageContext.request.contextPath}/ElementAction/simpleQuery?approveFlag=${approveFlag}"></div>
</body>
</html>
