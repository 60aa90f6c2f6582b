<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>票据查看</title></head>
<body>
<%-- billEntryDetail puts the template (entity) and claimBillInfoId; findById puts the bill itself (entity) --%>
<h1>票据：<c:out value="${empty claimBillInfoId ? entity.id : claimBillInfoId}"/> <c:out value="${CAInfoEntity.name}"/></h1>
<c:choose>
  <c:when test="${empty claimBillInfoId}">
    <table>
      <tr><th>账单号</th><td><c:out value="${entity.billCode}"/></td></tr>
      <tr><th>医院</th><td><c:out value="${entity.hospital}"/></td></tr>
      <tr><th>事故日期</th><td><c:out value="${entity.accidentDate}"/></td></tr>
      <tr><th>发生金额</th><td><c:out value="${entity.happenAmount}"/></td></tr>
      <tr><th>险种</th><td><c:out value="${entity.productName}"/></td></tr>
      <tr><th>责任</th><td><c:out value="${entity.liabName}"/></td></tr>
      <tr><th>是否受理</th><td><c:out value="${entity.acceptFlag}"/> <c:out value="${entity.noAcceptReason}"/></td></tr>
      <tr><th>赔付金额</th><td><c:out value="${entity.payAmount}"/></td></tr>
    </table>
  </c:when>
  <c:otherwise>
    <p>模板：<c:out value="${entity.characterName}"/></p>
    <table>
      <c:forEach items="${entity.details}" var="d"><tr><th><c:out value="${d.displayName}"/></th><td><c:out value="${d.entityName}"/></td></tr></c:forEach>
    </table>
  </c:otherwise>
</c:choose>
</body>
</html>
