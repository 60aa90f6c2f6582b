<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>元素详情</title></head>
<body>
<h3>元素详情</h3>
<table>
<tr><th>元素名称</th><td><c:out value="${entity.elementName}"/></td></tr>
<tr><th>元素编码</th><td><c:out value="${entity.elementCode}"/></td></tr>
<tr><th>取值类型</th><td><c:out value="${entity.elementType}"/></td></tr>
<tr><th>元素内容</th><td><c:out value="${entity.elementContent}"/></td></tr>
<tr><th>内容类型</th><td><c:out value="${entity.elementContentType}"/></td></tr>
<tr><th>所属系统</th><td><c:out value="${entity.systemName}"/></td></tr>
<tr><th>状态</th><td><c:out value="${entity.elementState}"/></td></tr>
<tr><th>备注</th><td><c:out value="${entity.remark}"/></td></tr>
<tr><th>审批意见</th><td><c:out value="${entity.aproveOpinion}"/></td></tr>
</table>
</body>
</html>
