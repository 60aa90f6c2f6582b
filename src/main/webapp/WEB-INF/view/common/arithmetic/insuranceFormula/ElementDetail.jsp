<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>公式详情</title></head>
<body>
<h3>公式详情</h3>
<table>
<tr><th>公式名称</th><td><c:out value="${entity.formulaName}"/></td></tr>
<tr><th>公式编码</th><td><c:out value="${entity.formulaCode}"/></td></tr>
<tr><th>公式内容</th><td><c:out value="${entity.content}"/></td></tr>
<tr><th>所属系统</th><td><c:out value="${entity.systemName}"/></td></tr>
<tr><th>公式标识</th><td><c:out value="${entity.formulaFlag}"/></td></tr>
<tr><th>状态</th><td><c:out value="${entity.formulaState}"/></td></tr>
<tr><th>备注</th><td><c:out value="${entity.remark}"/></td></tr>
<tr><th>审批意见</th><td><c:out value="${entity.compensateAproveReson}"/></td></tr>
</table>
</body>
</html>
