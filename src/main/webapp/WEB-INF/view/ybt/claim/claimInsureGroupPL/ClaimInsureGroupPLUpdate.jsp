<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ClaimInsureGroupPLUpdate</title></head>
<body>
<h1>ClaimInsureGroupPLUpdate</h1>
<form method="post" action="${pageContext.request.contextPath}/ClaimInsureGroupPLAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>claimInsureGroupProductId <input name="claimInsureGroupProductId" value="<c:out value="${entity.claimInsureGroupProductId}"/>"/></label><br/>
  <label>liabId <input name="liabId" value="<c:out value="${entity.liabId}"/>"/></label><br/>
  <label>liabName <input name="liabName" value="<c:out value="${entity.liabName}"/>"/></label><br/>
  <label>exceptAmount <input name="exceptAmount" value="<c:out value="${entity.exceptAmount}"/>"/></label><br/>
  <label>payRatel <input name="payRatel" value="<c:out value="${entity.payRatel}"/>"/></label><br/>
  <label>insuredAmount <input name="insuredAmount" value="<c:out value="${entity.insuredAmount}"/>"/></label><br/>
  <label>premium <input name="premium" value="<c:out value="${entity.premium}"/>"/></label><br/>
  <label>basicAmount <input name="basicAmount" value="<c:out value="${entity.basicAmount}"/>"/></label><br/>
  <label>basicAmount_Note <input name="basicAmount_Note" value="<c:out value="${entity.basicAmount_Note}"/>"/></label><br/>
  <label>eliminationPeriod <input name="eliminationPeriod" value="<c:out value="${entity.eliminationPeriod}"/>"/></label><br/>
  <label>limitCommAmount <input name="limitCommAmount" value="<c:out value="${entity.limitCommAmount}"/>"/></label><br/>
  <label>secAmount <input name="secAmount" value="<c:out value="${entity.secAmount}"/>"/></label><br/>
  <label>secExcpetValue <input name="secExcpetValue" value="<c:out value="${entity.secExcpetValue}"/>"/></label><br/>
  <label>remark <input name="remark" value="<c:out value="${entity.remark}"/>"/></label><br/>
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
