<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>错误</title></head>
<body>
<h3>${requestScope.PROCESS_EXCEPTION_MESSAGE_TITLE}</h3>
</body>
</html>
