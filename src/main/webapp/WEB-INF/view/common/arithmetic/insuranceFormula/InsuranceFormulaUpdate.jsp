<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>修改公式</title></head>
<body>
<h3>修改公式</h3>
<form method="post" action="${pageContext.request.contextPath}/InsuranceFormulaAction/update">
<input type="hidden" name="id" value="${entity.id}"/>
<input type="hidden" name="dataVersion" value="${entity.dataVersion}"/>
<table>
<tr><th>公式名称</th><td><input name="formulaName" value="<c:out value="${entity.formulaName}"/>"/></td></tr>
<tr><th>公式编码</th><td><input name="formulaCode" value="<c:out value="${entity.formulaCode}"/>"/></td></tr>
<tr><th>公式内容</th><td><input name="content" value="<c:out value="${entity.content}"/>"/></td></tr>
<tr><th>所属系统</th><td><input name="systemName" value="<c:out value="${entity.systemName}"/>"/></td></tr>
<tr><th>公式标识</th><td><input name="formulaFlag" value="<c:out value="${entity.formulaFlag}"/>"/></td></tr>
<tr><th>状态</th><td><input name="formulaState" value="<c:out value="${entity.formulaState}"/>"/></td></tr>
<tr><th>备注</th><td><input name="remark" value="<c:out value="${entity.remark}"/>"/></td></tr>
</table>
<button type="submit">保存</button>
</form>
</body>
</html>
