<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Accident</title></head>
<body>
<h1>Accident</h1>
  <p>accidentId: <c:out value="${entity.accidentId}"/></p>
  <p>accidentName: <c:out value="${entity.accidentName}"/></p>
  <p>accidentType: <c:out value="${entity.accidentType}"/></p>
  <p>medicalType: <c:out value="${entity.medicalType}"/></p>
  <p>status: <c:out value="${entity.status}"/></p>
</body>
</html>
