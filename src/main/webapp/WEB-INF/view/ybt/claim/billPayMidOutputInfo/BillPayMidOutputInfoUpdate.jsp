<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>BillPayMidOutputInfo</title></head>
<body>
<h1>BillPayMidOutputInfo</h1>
<form method="post" action="${pageContext.request.contextPath}/BillPayMidOutputInfoAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>billPayId <input name="billPayId" value="<c:out value="${entity.billPayId}"/>"/></label><br/>
  <label>claimBillInfoId <input name="claimBillInfoId" value="<c:out value="${entity.claimBillInfoId}"/>"/></label><br/>
  <label>claimAccidentsInfoId <input name="claimAccidentsInfoId" value="<c:out value="${entity.claimAccidentsInfoId}"/>"/></label><br/>
  <label>ruleMidOutputId <input name="ruleMidOutputId" value="<c:out value="${entity.ruleMidOutputId}"/>"/></label><br/>
  <label>midOutputItemId <input name="midOutputItemId" value="<c:out value="${entity.midOutputItemId}"/>"/></label><br/>
  <label>ruleId <input name="ruleId" value="<c:out value="${entity.ruleId}"/>"/></label><br/>
  <label>resultValue <input name="resultValue" value="<c:out value="${entity.resultValue}"/>"/></label><br/>
  <label>payType <input name="payType" value="<c:out value="${entity.payType}"/>"/></label><br/>
  <label>orgCode <input name="orgCode" value="<c:out value="${entity.orgCode}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${entity.createUser}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${entity.modifyUser}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <label>outputCode <input name="outputCode" value="<c:out value="${entity.outputCode}"/>"/></label><br/>
  <label>outputName <input name="outputName" value="<c:out value="${entity.outputName}"/>"/></label><br/>
  <button type="submit">保存</button>
</form>
</body>
</html>
