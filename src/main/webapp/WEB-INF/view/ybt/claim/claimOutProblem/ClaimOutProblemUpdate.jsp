<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>问题件</title></head>
<body>
<h1>问题件</h1>
<form method="post" action="${pageContext.request.contextPath}/ClaimOutProblemAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>allOrApart <input name="allOrApart" value="<c:out value="${entity.allOrApart}"/>"/></label><br/>
  <label>batchCode <input name="batchCode" value="<c:out value="${entity.batchCode}"/>"/></label><br/>
  <label>belongId <input name="belongId" value="<c:out value="${entity.belongId}"/>"/></label><br/>
  <label>city <input name="city" value="<c:out value="${entity.city}"/>"/></label><br/>
  <label>companyName <input name="companyName" value="<c:out value="${entity.companyName}"/>"/></label><br/>
  <label>county <input name="county" value="<c:out value="${entity.county}"/>"/></label><br/>
  <label>dealDate <input name="dealDate" value="<c:out value="${entity.dealDate}"/>"/></label><br/>
  <label>dealOpinion <input name="dealOpinion" value="<c:out value="${entity.dealOpinion}"/>"/></label><br/>
  <label>dealPerson <input name="dealPerson" value="<c:out value="${entity.dealPerson}"/>"/></label><br/>
  <label>dealVerdict <input name="dealVerdict" value="<c:out value="${entity.dealVerdict}"/>"/></label><br/>
  <label>failReason <input name="failReason" value="<c:out value="${entity.failReason}"/>"/></label><br/>
  <label>giveoutUser <input name="giveoutUser" value="<c:out value="${entity.giveoutUser}"/>"/></label><br/>
  <label>giveout_Date <input name="giveout_Date" value="<c:out value="${entity.giveout_Date}"/>"/></label><br/>
  <label>notokVerdict <input name="notokVerdict" value="<c:out value="${entity.notokVerdict}"/>"/></label><br/>
  <label>outId <input name="outId" value="<c:out value="${entity.outId}"/>"/></label><br/>
  <label>outProblemId <input name="outProblemId" value="<c:out value="${entity.outProblemId}"/>"/></label><br/>
  <label>policyCode <input name="policyCode" value="<c:out value="${entity.policyCode}"/>"/></label><br/>
  <label>proDetaill <input name="proDetaill" value="<c:out value="${entity.proDetaill}"/>"/></label><br/>
  <label>province <input name="province" value="<c:out value="${entity.province}"/>"/></label><br/>
  <label>queryVerdict <input name="queryVerdict" value="<c:out value="${entity.queryVerdict}"/>"/></label><br/>
  <label>serialNumber <input name="serialNumber" value="<c:out value="${entity.serialNumber}"/>"/></label><br/>
  <label>sponsorId <input name="sponsorId" value="<c:out value="${entity.sponsorId}"/>"/></label><br/>
  <label>state <input name="state" value="<c:out value="${entity.state}"/>"/></label><br/>
  <label>orgCode <input name="orgCode" value="<c:out value="${entity.orgCode}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${entity.createUser}"/>"/></label><br/>
  <label>createDate <input name="createDate" value="<c:out value="${entity.createDate}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${entity.modifyUser}"/>"/></label><br/>
  <label>modifyDate <input name="modifyDate" value="<c:out value="${entity.modifyDate}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <button type="submit">保存</button>
</form>
<h2>意见</h2>
<table>
<c:forEach items="${message}" var="m">
  <tr><td><c:out value="${m.operateUser}"/></td><td><c:out value="${m.operateDate}"/></td><td><c:out value="${m.messageDetail}"/></td><td><c:out value="${m.dealVerdict}"/></td></tr>
</c:forEach>
</table>
</body>
</html>
