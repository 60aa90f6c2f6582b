<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>修改变更分组险种</title></head>
<body>
<h3>修改变更分组险种</h3>
<form method="post" action="${pageContext.request.contextPath}/ChangeInsureGroupProductAction/update">
<input type="hidden" name="id" value="${entity.id}"/>
<input type="hidden" name="dataVersion" value="${entity.dataVersion}"/>
<table>
<tr><th>分组ID</th><td><input name="insureGroupId" value="<c:out value="${entity.insureGroupId}"/>"/></td></tr>
<tr><th>分组险种ID</th><td><input name="insureGroupProductId" value="<c:out value="${entity.insureGroupProductId}"/>"/></td></tr>
<tr><th>产品ID</th><td><input name="productId" value="<c:out value="${entity.productId}"/>"/></td></tr>
<tr><th>产品编号</th><td><input name="productNum" value="<c:out value="${entity.productNum}"/>"/></td></tr>
<tr><th>保额</th><td><input name="amount" value="<c:out value="${entity.amount}"/>"/></td></tr>
<tr><th>折扣保费</th><td><input name="discountPrem" value="<c:out value="${entity.discountPrem}"/>"/></td></tr>
<tr><th>免赔额</th><td><input name="exceptValue" value="<c:out value="${entity.exceptValue}"/>"/></td></tr>
<tr><th>赔付比例</th><td><input name="payRate" value="<c:out value="${entity.payRate}"/>"/></td></tr>
<tr><th>备注</th><td><input name="remark" value="<c:out value="${entity.remark}"/>"/></td></tr>
</table>
<button type="submit">保存</button>
</form>
</body>
</html>
