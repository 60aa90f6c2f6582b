<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>票据录入</title></head>
<body>
<h1>票据录入：<c:out value="${CAInfoEntity.singleCode}"/> <c:out value="${CAInfoEntity.name}"/></h1>
<p>模板：<c:out value="${entity.characterName}"/>　日津贴：<c:out value="${dailyIndemnity}"/>　医保通赔付：<c:out value="${flag}"/></p>
<form method="post" action="${pageContext.request.contextPath}/ClaimBillInfoAction/add">
  <input type="hidden" name="claimAccidentsInfoId" value="<c:out value="${CAInfoEntity.id}"/>"/>
  <input type="hidden" name="claimAcceptInfoId" value="<c:out value="${CAInfoEntity.claimAcceptInfoId}"/>"/>
  <input type="hidden" name="customizationMainId" value="<c:out value="${entity.id}"/>"/>
  <input type="hidden" name="claimRecognizeeInfoId" value="<c:out value="${claimRecognizeeInfoId}"/>"/>
  <label>险种 <input name="productId" value="<c:out value="${productId}"/>"/></label> <input name="productName"/><br/>
  <label>责任 <input name="liabId" value="<c:out value="${liabId}"/>"/></label> <input name="liabName"/><br/>
  <label>账单号 <input name="billCode"/></label><br/>
  <label>医院 <input name="hospital"/></label><br/>
  <label>事故日期 <input name="accidentDate" placeholder="yyyy/MM/dd"/></label><br/>
  <label>发生金额 <input name="happenAmount"/></label><br/>
  <label>票据类型 <select name="notesType"><option value="1">收据</option><option value="2">服务项目</option><option value="3">费用明细</option></select></label><br/>
  <label>拆分票据 <select name="splitBill"><option value="2">否</option><option value="1">是</option></select></label><br/>
  <c:forEach items="${entity.details}" var="d">
    <label><c:out value="${d.displayName}"/> <input name="<c:out value="${d.entityName}"/>"/></label><br/>
  </c:forEach>
  <label>费用分类(JSON) <input name="jsonClass" value="[]"/></label><br/>
  <label>费用明细(JSON) <input name="jsonInfo" value="[]"/></label><br/>
  <button type="submit">保存</button>
</form>
</body>
</html>
