<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>理算异步任务</title></head>
<body>
<h1>理算异步任务</h1>
<form method="post" action="${pageContext.request.contextPath}/ClaimAsynchronousTaskAction/simpleQuery">
  <input type="hidden" name="taskType" value="1"/>
  <input type="hidden" name="rows" value="20"/>
  <input type="hidden" name="page" value="1"/>
  <button type="submit">查询</button>
</form>
</body>
</html>
