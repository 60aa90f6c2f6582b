<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Accident</title></head>
<body>
<h1>Accident</h1>
  <label>accidentId <input name="accidentId" value="<c:out value="${entity.accidentId}"/>"/></label><br/>
  <label>accidentName <input name="accidentName" value="<c:out value="${entity.accidentName}"/>"/></label><br/>
  <label>accidentType <input name="accidentType" value="<c:out value="${entity.accidentType}"/>"/></label><br/>
  <label>medicalType <input name="medicalType" value="<c:out value="${entity.medicalType}"/>"/></label><br/>
  <label>status <input name="status" value="<c:out value="${entity.status}"/>"/></label><br/>
</body>
</html>
