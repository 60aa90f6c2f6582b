<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>修改员工</title></head>
<body>
<h3>修改员工</h3>
<p>定制化模板：<c:out value="${entity.characterName}"/></p>
<form method="post" action="${pageContext.request.contextPath}/InsuredInfoMaintainAction/updateAddStaff">
<input type="hidden" name="id" value="${id}"/>
<input type="hidden" name="changeId" value="${changeId}"/>
<input type="hidden" name="policyCode" value="<c:out value="${param.policyCode}"/>"/>
<table>
<tr><th>姓名</th><td><input name="personName"/></td></tr>
<tr><th>性别</th><td><input name="gender"/></td></tr>
<tr><th>出生日期</th><td><input name="birthday"/></td></tr>
<tr><th>证件类型</th><td><input name="idType"/></td></tr>
<tr><th>证件号码</th><td><input name="idNumber"/></td></tr>
<tr><th>方案编号</th><td><input name="planNumber"/></td></tr>
<tr><th>员工号</th><td><input name="jobNumber"/></td></tr>
<tr><th>手机</th><td><input name="mobileNumber"/></td></tr>
</table>
<button type="submit">保存</button>
</form>
</body>
</html>
