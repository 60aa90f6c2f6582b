<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>AuCompany</title></head>
<body>
<h1>AuCompany</h1>
<form method="post" action="${pageContext.request.contextPath}/AuCompanyAction/update">
  <input type="hidden" name="id" value="<c:out value="${auCompany.id}"/>"/>
  <label>companyCode <input name="companyCode" value="<c:out value="${auCompany.companyCode}"/>"/></label><br/>
  <label>companyName <input name="companyName" value="<c:out value="${auCompany.companyName}"/>"/></label><br/>
  <label>companyType <input name="companyType" value="<c:out value="${auCompany.companyType}"/>"/></label><br/>
  <label>areaCode <input name="areaCode" value="<c:out value="${auCompany.areaCode}"/>"/></label><br/>
  <label>address <input name="address" value="<c:out value="${auCompany.address}"/>"/></label><br/>
  <label>pid <input name="pid" value="<c:out value="${auCompany.pid}"/>"/></label><br/>
  <label>remark <input name="remark" value="<c:out value="${auCompany.remark}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${auCompany.createUser}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${auCompany.modifyUser}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${auCompany.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${auCompany.dataVersion}"/>"/>
  <button type="submit">保存</button>
</form>
</body>
</html>
