<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>修改变更分组险种责任</title></head>
<body>
<h3>修改变更分组险种责任</h3>
<form method="post" action="${pageContext.request.contextPath}/ChangeInsureGroupPLAction/update">
<input type="hidden" name="id" value="${entity.id}"/>
<input type="hidden" name="dataVersion" value="${entity.dataVersion}"/>
<table>
<tr><th>分组ID</th><td><input name="insureGroupId" value="<c:out value="${entity.insureGroupId}"/>"/></td></tr>
<tr><th>分组险种ID</th><td><input name="insureGroupProductId" value="<c:out value="${entity.insureGroupProductId}"/>"/></td></tr>
<tr><th>分组责任ID</th><td><input name="insureGroupPLId" value="<c:out value="${entity.insureGroupPLId}"/>"/></td></tr>
<tr><th>责任ID</th><td><input name="liabId" value="<c:out value="${entity.liabId}"/>"/></td></tr>
<tr><th>责任名称</th><td><input name="liabName" value="<c:out value="${entity.liabName}"/>"/></td></tr>
<tr><th>保额</th><td><input name="insuredAmount" value="<c:out value="${entity.insuredAmount}"/>"/></td></tr>
<tr><th>保费</th><td><input name="premium" value="<c:out value="${entity.premium}"/>"/></td></tr>
<tr><th>赔付比例</th><td><input name="payRate" value="<c:out value="${entity.payRate}"/>"/></td></tr>
<tr><th>备注</th><td><input name="remark" value="<c:out value="${entity.remark}"/>"/></td></tr>
</table>
<button type="submit">保存</button>
</form>
</body>
</html>
