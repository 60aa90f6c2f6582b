<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>票据修改</title></head>
<body>
<%-- billEntry puts the template (entity) and claimBillInfoId; findById puts the bill itself (entity) --%>
<c:set var="bill" value="${empty claimBillInfoId ? entity : null}"/>
<c:set var="tpl" value="${empty claimBillInfoId ? null : entity}"/>
<c:set var="billId" value="${empty claimBillInfoId ? bill.id : claimBillInfoId}"/>
<h1>票据修改：<c:out value="${billId}"/> <c:out value="${CAInfoEntity.name}"/></h1>
<form method="post" action="${pageContext.request.contextPath}/ClaimBillInfoAction/${isAudit == '1' ? 'auditUpdate' : 'update'}">
  <input type="hidden" name="claimBillInfoId" value="<c:out value="${billId}"/>"/>
  <input type="hidden" name="claimAccidentsInfoId" value="<c:out value="${empty CAInfoEntity ? bill.claimAccidentsInfoId : CAInfoEntity.id}"/>"/>
  <input type="hidden" name="claimAcceptInfoId" value="<c:out value="${empty CAInfoEntity ? bill.claimAcceptInfoId : CAInfoEntity.claimAcceptInfoId}"/>"/>
  <input type="hidden" name="customizationMainId" value="<c:out value="${empty claimBillInfoId ? bill.customizationMainId : tpl.id}"/>"/>
  <label>险种 <input name="productId" value="<c:out value="${bill.productId}"/>"/></label> <input name="productName" value="<c:out value="${bill.productName}"/>"/><br/>
  <label>责任 <input name="liabId" value="<c:out value="${bill.liabId}"/>"/></label> <input name="liabName" value="<c:out value="${bill.liabName}"/>"/><br/>
  <label>账单号 <input name="billCode" value="<c:out value="${bill.billCode}"/>"/></label><br/>
  <label>医院 <input name="hospital" value="<c:out value="${bill.hospital}"/>"/></label><br/>
  <label>事故日期 <input name="accidentDate" placeholder="yyyy/MM/dd"/></label><br/>
  <label>发生金额 <input name="happenAmount" value="<c:out value="${bill.happenAmount}"/>"/></label><br/>
  <label>票据类型 <input name="notesType" value="<c:out value="${bill.notesType}"/>"/></label><br/>
  <label>拆分票据 <input name="splitBill" value="<c:out value="${bill.splitBill}"/>"/></label><br/>
  <c:forEach items="${tpl.details}" var="d">
    <label><c:out value="${d.displayName}"/> <input name="<c:out value="${d.entityName}"/>"/></label><br/>
  </c:forEach>
  <label>费用分类(JSON) <input name="jsonClass" value="[]"/></label><br/>
  <label>费用明细(JSON) <input name="jsonInfo" value="[]"/></label><br/>
  <button type="submit">保存</button>
</form>
</body>
</html>
