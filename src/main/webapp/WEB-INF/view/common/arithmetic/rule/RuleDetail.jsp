<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>规则详情</title></head>
<body>
<h3>规则详情</h3>
<table>
<tr><th>规则名称</th><td><c:out value="${entity.ruleName}"/></td></tr>
<tr><th>规则编码</th><td><c:out value="${entity.ruleCode}"/></td></tr>
<tr><th>序号</th><td><c:out value="${entity.sequence}"/></td></tr>
<tr><th>判定内容</th><td><c:out value="${entity.judgeContent}"/></td></tr>
<tr><th>自定义计算过程</th><td><c:out value="${entity.compensateInformation}"/></td></tr>
<tr><th>计算公式ID</th><td><c:out value="${entity.insuranceFormulaId}"/></td></tr>
<tr><th>输出项目ID</th><td><c:out value="${entity.outputItemId}"/></td></tr>
<tr><th>所属系统</th><td><c:out value="${entity.systemName}"/></td></tr>
<tr><th>备注</th><td><c:out value="${entity.remark}"/></td></tr>
<tr><th>计算公式</th><td><c:out value="${entity.formulaName}"/></td></tr>
<tr><th>公式内容</th><td><c:out value="${entity.formulaContent}"/></td></tr>
<tr><th>输出项目</th><td><c:out value="${entity.outputName}"/></td></tr>
<tr><th>算法</th><td><c:out value="${entity.arithmeticName}"/></td></tr>
</table>
</body>
</html>
