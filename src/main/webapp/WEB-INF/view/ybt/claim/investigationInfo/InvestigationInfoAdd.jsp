<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>调查任务</title></head>
<body>
<h1>调查任务</h1>
<form method="post" action="${pageContext.request.contextPath}/InvestigationInfoAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>accidentTime <input name="accidentTime" value="<c:out value="${entity.accidentTime}"/>"/></label><br/>
  <label>batchNo <input name="batchNo" value="<c:out value="${entity.batchNo}"/>"/></label><br/>
  <label>city <input name="city" value="<c:out value="${entity.city}"/>"/></label><br/>
  <label>claimAccidentsInfoId <input name="claimAccidentsInfoId" value="<c:out value="${entity.claimAccidentsInfoId}"/>"/></label><br/>
  <label>claimSum <input name="claimSum" value="<c:out value="${entity.claimSum}"/>"/></label><br/>
  <label>consultion <input name="consultion" value="<c:out value="${entity.consultion}"/>"/></label><br/>
  <label>county <input name="county" value="<c:out value="${entity.county}"/>"/></label><br/>
  <label>customerId <input name="customerId" value="<c:out value="${entity.customerId}"/>"/></label><br/>
  <label>endTime <input name="endTime" value="<c:out value="${entity.endTime}"/>"/></label><br/>
  <label>inspectId <input name="inspectId" value="<c:out value="${entity.inspectId}"/>"/></label><br/>
  <label>operatorId <input name="operatorId" value="<c:out value="${entity.operatorId}"/>"/></label><br/>
  <label>operatorTime <input name="operatorTime" value="<c:out value="${entity.operatorTime}"/>"/></label><br/>
  <label>organId <input name="organId" value="<c:out value="${entity.organId}"/>"/></label><br/>
  <label>organId1 <input name="organId1" value="<c:out value="${entity.organId1}"/>"/></label><br/>
  <label>policyCode <input name="policyCode" value="<c:out value="${entity.policyCode}"/>"/></label><br/>
  <label>province <input name="province" value="<c:out value="${entity.province}"/>"/></label><br/>
  <label>resultCode <input name="resultCode" value="<c:out value="${entity.resultCode}"/>"/></label><br/>
  <label>resultInfo <input name="resultInfo" value="<c:out value="${entity.resultInfo}"/>"/></label><br/>
  <label>singleCode <input name="singleCode" value="<c:out value="${entity.singleCode}"/>"/></label><br/>
  <label>status <input name="status" value="<c:out value="${entity.status}"/>"/></label><br/>
  <label>supplementNote <input name="supplementNote" value="<c:out value="${entity.supplementNote}"/>"/></label><br/>
  <label>yornLoacl <input name="yornLoacl" value="<c:out value="${entity.yornLoacl}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${entity.createUser}"/>"/></label><br/>
  <label>createDate <input name="createDate" value="<c:out value="${entity.createDate}"/>"/></label><br/>
  <label>modifyDate <input name="modifyDate" value="<c:out value="${entity.modifyDate}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <button type="submit">保存</button>
</form>
<c:if test="${isModify != '1'}"><p>只读</p></c:if>
</body>
</html>
