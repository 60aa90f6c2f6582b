<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>变更保单分组详情</title></head>
<body>
<h3>变更保单分组详情</h3>
<table>
<tr><th>保单ID</th><td><c:out value="${entity.insureInfoId}"/></td></tr>
<tr><th>分组ID</th><td><c:out value="${entity.insureGroupId}"/></td></tr>
<tr><th>方案编号</th><td><c:out value="${entity.planNumber}"/></td></tr>
<tr><th>方案名称</th><td><c:out value="${entity.planName}"/></td></tr>
<tr><th>方案保额</th><td><c:out value="${entity.planInsuredAmount}"/></td></tr>
<tr><th>平均保费</th><td><c:out value="${entity.averagePremium}"/></td></tr>
<tr><th>方案备注</th><td><c:out value="${entity.planRemark}"/></td></tr>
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
