<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ClaimPlanInfoUpdate</title></head>
<body>
<h1>ClaimPlanInfoUpdate</h1>
<form method="post" action="${pageContext.request.contextPath}/ClaimPlanInfoAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>claimRecognizeeInfoId <input name="claimRecognizeeInfoId" value="<c:out value="${entity.claimRecognizeeInfoId}"/>"/></label><br/>
  <label>planListId <input name="planListId" value="<c:out value="${entity.planListId}"/>"/></label><br/>
  <label>liabAmount <input name="liabAmount" value="<c:out value="${entity.liabAmount}"/>"/></label><br/>
  <label>liabPayRate <input name="liabPayRate" value="<c:out value="${entity.liabPayRate}"/>"/></label><br/>
  <label>liabExcepValue <input name="liabExcepValue" value="<c:out value="${entity.liabExcepValue}"/>"/></label><br/>
  <label>liabAmountNote <input name="liabAmountNote" value="<c:out value="${entity.liabAmountNote}"/>"/></label><br/>
  <label>orgCode <input name="orgCode" value="<c:out value="${entity.orgCode}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${entity.createUser}"/>"/></label><br/>
  <label>createDate <input name="createDate" value="<c:out value="${entity.createDate}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${entity.modifyUser}"/>"/></label><br/>
  <label>modifyDate <input name="modifyDate" value="<c:out value="${entity.modifyDate}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <button type="submit">保存</button>
</form>
</body>
</html>
