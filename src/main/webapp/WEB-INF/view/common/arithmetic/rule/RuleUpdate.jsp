<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>修改规则</title></head>
<body>
<h3>修改规则</h3>
<form method="post" action="${pageContext.request.contextPath}/RuleAction/update">
<input type="hidden" name="id" value="${entity.id}"/>
<input type="hidden" name="dataVersion" value="${entity.dataVersion}"/>
<input type="hidden" name="arithmeticId" value="${entity.arithmeticId}"/>
<table>
<tr><th>规则名称</th><td><input name="ruleName" value="<c:out value="${entity.ruleName}"/>"/></td></tr>
<tr><th>规则编码</th><td><input name="ruleCode" value="<c:out value="${entity.ruleCode}"/>"/></td></tr>
<tr><th>序号</th><td><input name="sequence" value="<c:out value="${entity.sequence}"/>"/></td></tr>
<tr><th>判定内容</th><td><input name="judgeContent" value="<c:out value="${entity.judgeContent}"/>"/></td></tr>
<tr><th>自定义计算过程</th><td><input name="compensateInformation" value="<c:out value="${entity.compensateInformation}"/>"/></td></tr>
<tr><th>计算公式ID</th><td><input name="insuranceFormulaId" value="<c:out value="${entity.insuranceFormulaId}"/>"/></td></tr>
<tr><th>输出项目ID</th><td><input name="outputItemId" value="<c:out value="${entity.outputItemId}"/>"/></td></tr>
<tr><th>所属系统</th><td><input name="systemName" value="<c:out value="${entity.systemName}"/>"/></td></tr>
<tr><th>备注</th><td><input name="remark" value="<c:out value="${entity.remark}"/>"/></td></tr>
</table>
<button type="submit">保存</button>
</form>
</body>
</html>
