<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>修改元素</title></head>
<body>
<h3>修改元素</h3>
<form method="post" action="${pageContext.request.contextPath}/ElementAction/update">
<input type="hidden" name="id" value="${entity.id}"/>
<input type="hidden" name="dataVersion" value="${entity.dataVersion}"/>
<table>
<tr><th>元素名称</th><td><input name="elementName" value="<c:out value="${entity.elementName}"/>"/></td></tr>
<tr><th>元素编码</th><td><input name="elementCode" value="<c:out value="${entity.elementCode}"/>"/></td></tr>
<tr><th>取值类型</th><td><input name="elementType" value="<c:out value="${entity.elementType}"/>"/></td></tr>
<tr><th>元素内容</th><td><input name="elementContent" value="<c:out value="${entity.elementContent}"/>"/></td></tr>
<tr><th>内容类型</th><td><input name="elementContentType" value="<c:out value="${entity.elementContentType}"/>"/></td></tr>
<tr><th>所属系统</th><td><input name="systemName" value="<c:out value="${entity.systemName}"/>"/></td></tr>
<tr><th>状态</th><td><input name="elementState" value="<c:out value="${entity.elementState}"/>"/></td></tr>
<tr><th>备注</th><td><input name="remark" value="<c:out value="${entity.remark}"/>"/></td></tr>
</table>
<button type="submit">保存</button>
</form>
</body>
</html>
