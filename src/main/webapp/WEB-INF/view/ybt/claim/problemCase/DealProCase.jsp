<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>问题案件作业</title></head>
<body>
<h1>问题案件作业</h1>
<table>
  <tr><th>batchCode</th><td><c:out value="${entity.batchCode}"/></td></tr>
  <tr><th>city</th><td><c:out value="${entity.city}"/></td></tr>
  <tr><th>county</th><td><c:out value="${entity.county}"/></td></tr>
  <tr><th>endTime</th><td><c:out value="${entity.endTime}"/></td></tr>
  <tr><th>idNumber</th><td><c:out value="${entity.idNumber}"/></td></tr>
  <tr><th>idType</th><td><c:out value="${entity.idType}"/></td></tr>
  <tr><th>liabilityState</th><td><c:out value="${entity.liabilityState}"/></td></tr>
  <tr><th>name</th><td><c:out value="${entity.name}"/></td></tr>
  <tr><th>policyCode</th><td><c:out value="${entity.policyCode}"/></td></tr>
  <tr><th>province</th><td><c:out value="${entity.province}"/></td></tr>
  <tr><th>validateDate</th><td><c:out value="${entity.validateDate}"/></td></tr>
  <tr><th>dataVersion</th><td><c:out value="${entity.dataVersion}"/></td></tr>
</table>
<form method="post" action="${pageContext.request.contextPath}/OutInfoAction/dealPro">
  <input type="hidden" name="batchCode" value="<c:out value="${entity.batchCode}"/>"/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <button type="submit">提交处理</button>
</form>
</body>
</html>
