<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ClaimFeeClassInfo</title></head>
<body>
<h1>ClaimFeeClassInfo</h1>
<form method="post" action="${pageContext.request.contextPath}/ClaimFeeClassInfoAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>amountMoney <input name="amountMoney" value="<c:out value="${entity.amountMoney}"/>"/></label><br/>
  <label>billInfoId <input name="billInfoId" value="<c:out value="${entity.billInfoId}"/>"/></label><br/>
  <label>egoSum <input name="egoSum" value="<c:out value="${entity.egoSum}"/>"/></label><br/>
  <label>liabId <input name="liabId" value="<c:out value="${entity.liabId}"/>"/></label><br/>
  <label>otherDeductedAmount <input name="otherDeductedAmount" value="<c:out value="${entity.otherDeductedAmount}"/>"/></label><br/>
  <label>paySelf <input name="paySelf" value="<c:out value="${entity.paySelf}"/>"/></label><br/>
  <label>productId <input name="productId" value="<c:out value="${entity.productId}"/>"/></label><br/>
  <label>reason <input name="reason" value="<c:out value="${entity.reason}"/>"/></label><br/>
  <label>type <input name="type" value="<c:out value="${entity.type}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <button type="submit">保存</button>
</form>
</body>
</html>
