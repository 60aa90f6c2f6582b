<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>算法详情</title></head>
<body>
<h3>算法详情</h3>
<table>
<tr><th>算法编码</th><td><c:out value="${entity.arithmeticCode}"/></td></tr>
<tr><th>算法名称</th><td><c:out value="${entity.arithmeticName}"/></td></tr>
<tr><th>所属系统</th><td><c:out value="${entity.systemName}"/></td></tr>
<tr><th>审核状态</th><td><c:out value="${entity.approveFlag}"/></td></tr>
<tr><th>使用状态</th><td><c:out value="${entity.useFlag}"/></td></tr>
<tr><th>机构</th><td><c:out value="${entity.orgCode}"/></td></tr>
<tr><th>备注</th><td><c:out value="${entity.remark}"/></td></tr>
<tr><th>修改时间</th><td><c:out value="${entity.modifyDate}"/></td></tr>
</table>
</body>
</html>
