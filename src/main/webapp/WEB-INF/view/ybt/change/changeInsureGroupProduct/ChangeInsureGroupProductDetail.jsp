<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>变更分组险种详情</title></head>
<body>
<h3>变更分组险种详情</h3>
<table>
<tr><th>分组ID</th><td><c:out value="${entity.insureGroupId}"/></td></tr>
<tr><th>分组险种ID</th><td><c:out value="${entity.insureGroupProductId}"/></td></tr>
<tr><th>产品ID</th><td><c:out value="${entity.productId}"/></td></tr>
<tr><th>产品编号</th><td><c:out value="${entity.productNum}"/></td></tr>
<tr><th>保额</th><td><c:out value="${entity.amount}"/></td></tr>
<tr><th>折扣保费</th><td><c:out value="${entity.discountPrem}"/></td></tr>
<tr><th>免赔额</th><td><c:out value="${entity.exceptValue}"/></td></tr>
<tr><th>赔付比例</th><td><c:out value="${entity.payRate}"/></td></tr>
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
