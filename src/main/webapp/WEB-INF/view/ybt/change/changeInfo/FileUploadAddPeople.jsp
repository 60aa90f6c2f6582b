<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>保全清单上传</title></head>
<body>
<h3>保全清单上传</h3>
<table>
<tr><th>变更申请ID</th><td><c:out value="${entity.changeId}"/></td></tr>
<tr><th>保单号</th><td><c:out value="${entity.policyCode}"/></td></tr>
<tr><th>投保单号</th><td><c:out value="${entity.sendCode}"/></td></tr>
</table>
<h4>增人清单</h4>
<form method="post" enctype="multipart/form-data" action="${pageContext.request.contextPath}/security/ChangeInfoAction/uploadAddFile">
<input type="hidden" name="changeId" value="${entity.changeId}"/>
<input type="hidden" name="policyCode" value="<c:out value="${entity.policyCode}"/>"/>
定制化模板ID <input name="customId"/> <input type="file" name="fileToUpload"/> <button type="submit">上传</button>
</form>
<h4>减人清单</h4>
<form method="post" enctype="multipart/form-data" action="${pageContext.request.contextPath}/security/ChangeInfoAction/uploadSubFile">
<input type="hidden" name="changeId" value="${entity.changeId}"/>
<input type="hidden" name="policyCode" value="<c:out value="${entity.policyCode}"/>"/>
定制化模板ID <input name="customId"/> <input type="file" name="fileToUpload"/> <button type="submit">上传</button>
</form>
<h4>客户基本资料变更清单</h4>
<form method="post" enctype="multipart/form-data" action="${pageContext.request.contextPath}/security/ChangeInfoAction/uploadUpdateFile">
<input type="hidden" name="changeId" value="${entity.changeId}"/>
<input type="hidden" name="policyCode" value="<c:out value="${entity.policyCode}"/>"/>
定制化模板ID <input name="customId"/> <input type="file" name="fileToUpload"/> <button type="submit">上传</button>
</form>
</body>
</html>
