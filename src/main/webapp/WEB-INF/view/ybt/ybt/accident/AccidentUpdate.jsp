<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Accident</title></head>
<body>
<h1>Accident</h1>
  <label>accidentId <input name="accidentId" value="<c:out value="${entity.accidentId}"/>"/></label><br/>
</body>
</html>
