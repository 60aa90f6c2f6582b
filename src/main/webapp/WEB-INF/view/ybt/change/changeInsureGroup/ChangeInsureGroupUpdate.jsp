<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>修改变更保单分组</title></head>
<body>
<h3>修改变更保单分组</h3>
<form method="post" action="${pageContext.request.contextPath}/ChangeInsureGroupAction/update">
<input type="hidden" name="id" value="${entity.id}"/>
<input type="hidden" name="dataVersion" value="${entity.dataVersion}"/>
<table>
<tr><th>保单ID</th><td><input name="insureInfoId" value="<c:out value="${entity.insureInfoId}"/>"/></td></tr>
<tr><th>分组ID</th><td><input name="insureGroupId" value="<c:out value="${entity.insureGroupId}"/>"/></td></tr>
<tr><th>方案编号</th><td><input name="planNumber" value="<c:out value="${entity.planNumber}"/>"/></td></tr>
<tr><th>方案名称</th><td><input name="planName" value="<c:out value="${entity.planName}"/>"/></td></tr>
<tr><th>方案保额</th><td><input name="planInsuredAmount" value="<c:out value="${entity.planInsuredAmount}"/>"/></td></tr>
<tr><th>平均保费</th><td><input name="averagePremium" value="<c:out value="${entity.averagePremium}"/>"/></td></tr>
<tr><th>方案备注</th><td><input name="planRemark" value="<c:out value="${entity.planRemark}"/>"/></td></tr>
</table>
<button type="submit">保存</button>
</form>
</body>
</html>
