<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ChiefVetoAcceptInfoDetails</title></head>
<body>
<h1>ChiefVetoAcceptInfoDetails</h1>
<p>accidentEntity: <c:out value="${accidentEntity}"/></p>
<p>acceptEntity: <c:out value="${acceptEntity}"/></p>
<p>acceptPolicyEntity: <c:out value="${acceptPolicyEntity}"/></p>
</body>
</html>
