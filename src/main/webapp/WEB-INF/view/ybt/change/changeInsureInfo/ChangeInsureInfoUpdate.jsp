<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>修改变更保单</title></head>
<body>
<h3>修改变更保单</h3>
<form method="post" action="${pageContext.request.contextPath}/ChangeInsureInfoAction/update">
<input type="hidden" name="id" value="${entity.id}"/>
<input type="hidden" name="dataVersion" value="${entity.dataVersion}"/>
<table>
<tr><th>保单ID</th><td><input name="insureInfoId" value="<c:out value="${entity.insureInfoId}"/>"/></td></tr>
<tr><th>投保单号</th><td><input name="sendCode" value="<c:out value="${entity.sendCode}"/>"/></td></tr>
<tr><th>保单号</th><td><input name="policyCode" value="<c:out value="${entity.policyCode}"/>"/></td></tr>
<tr><th>状态</th><td><input name="state" value="<c:out value="${entity.state}"/>"/></td></tr>
<tr><th>投保日期</th><td><input name="holderDate" value="<c:out value="${entity.holderDate}"/>"/></td></tr>
<tr><th>生效日期</th><td><input name="validateDate" value="<c:out value="${entity.validateDate}"/>"/></td></tr>
<tr><th>保额</th><td><input name="insuredAmount" value="<c:out value="${entity.insuredAmount}"/>"/></td></tr>
<tr><th>分组方式</th><td><input name="planMode" value="<c:out value="${entity.planMode}"/>"/></td></tr>
<tr><th>备注</th><td><input name="remark" value="<c:out value="${entity.remark}"/>"/></td></tr>
</table>
<button type="submit">保存</button>
</form>
</body>
</html>
