<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Hospital</title></head>
<body>
<h1>Hospital</h1>
  <p>hospitalCode: <c:out value="${entity.hospitalCode}"/></p>
</body>
</html>
