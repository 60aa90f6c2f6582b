<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>变更保单详情</title></head>
<body>
<h3>变更保单详情</h3>
<table>
<tr><th>保单ID</th><td><c:out value="${entity.insureInfoId}"/></td></tr>
<tr><th>投保单号</th><td><c:out value="${entity.sendCode}"/></td></tr>
<tr><th>保单号</th><td><c:out value="${entity.policyCode}"/></td></tr>
<tr><th>状态</th><td><c:out value="${entity.state}"/></td></tr>
<tr><th>投保日期</th><td><c:out value="${entity.holderDate}"/></td></tr>
<tr><th>生效日期</th><td><c:out value="${entity.validateDate}"/></td></tr>
<tr><th>保额</th><td><c:out value="${entity.insuredAmount}"/></td></tr>
<tr><th>分组方式</th><td><c:out value="${entity.planMode}"/></td></tr>
<tr><th>备注</th><td><c:out value="${entity.remark}"/></td></tr>
<tr><th>变更申请ID</th><td><c:out value="${entity.changeId}"/></td></tr>
<tr><th>变更类型</th><td><c:out value="${entity.changeType}"/></td></tr>
<tr><th>数据状态</th><td><c:out value="${entity.dataState}"/></td></tr>
<tr><th>撤销类型</th><td><c:out value="${entity.undoTypes}"/></td></tr>
<tr><th>撤销原因</th><td><c:out value="${entity.undoReason}"/></td></tr>
<tr><th>经办人</th><td><c:out value="${entity.operateUser}"/></td></tr>
<tr><th>操作时间</th><td><c:out value="${entity.operateTime}"/></td></tr>
</table>
</body>
</html>
