<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ClaimExpandProductLiab</title></head>
<body>
<h1>ClaimExpandProductLiab</h1>
<form method="post" action="${pageContext.request.contextPath}/ClaimExpandProductLiabAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>claimPolicyInfoId <input name="claimPolicyInfoId" value="<c:out value="${entity.claimPolicyInfoId}"/>"/></label><br/>
  <label>dummynum <input name="dummynum" value="<c:out value="${entity.dummynum}"/>"/></label><br/>
  <label>liabId <input name="liabId" value="<c:out value="${entity.liabId}"/>"/></label><br/>
  <label>policyCode <input name="policyCode" value="<c:out value="${entity.policyCode}"/>"/></label><br/>
  <label>productId <input name="productId" value="<c:out value="${entity.productId}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${entity.createUser}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${entity.modifyUser}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <button type="submit">保存</button>
</form>
</body>
</html>
