<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>GroupInsuranceAlgorithm</title></head>
<body>
<h1>GroupInsuranceAlgorithm</h1>
<form method="post" action="${pageContext.request.contextPath}/GroupInsuranceAlgorithmAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>policyId <input name="policyId" value="<c:out value="${entity.policyId}"/>"/></label><br/>
  <label>insureGroupId <input name="insureGroupId" value="<c:out value="${entity.insureGroupId}"/>"/></label><br/>
  <label>arithmeticCode <input name="arithmeticCode" value="<c:out value="${entity.arithmeticCode}"/>"/></label><br/>
  <label>productId <input name="productId" value="<c:out value="${entity.productId}"/>"/></label><br/>
  <label>remark <input name="remark" value="<c:out value="${entity.remark}"/>"/></label><br/>
  <label>orgCode <input name="orgCode" value="<c:out value="${entity.orgCode}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${entity.createUser}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${entity.modifyUser}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <label>dummyNum <input name="dummyNum" value="<c:out value="${entity.dummyNum}"/>"/></label><br/>
  <button type="submit">保存</button>
</form>
</body>
</html>
