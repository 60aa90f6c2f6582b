<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>问题件明细</title></head>
<body>
<h1>问题件明细</h1>
<%-- update 只读 jsonInfo（明细数组）：提交时由描述、结论、意见拼出 --%>
<form method="post" action="${pageContext.request.contextPath}/ClaimOutProblemSublistAction/update"
    onsubmit="this.jsonInfo.value = JSON.stringify([{id: Number(this.elements['id'].value), perDetail: this.perDetail.value, dealVerdict: this.dealVerdict.value, dealOpinion: this.dealOpinion.value}])">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <input type="hidden" name="jsonInfo"/>
  <label>serialCode <input name="serialCode" value="<c:out value="${entity.serialCode}"/>"/></label><br/>
  <label>singleCode <input name="singleCode" value="<c:out value="${entity.singleCode}"/>"/></label><br/>
  <label>name <input name="name" value="<c:out value="${entity.name}"/>"/></label><br/>
  <label>idType <input name="idType" value="<c:out value="${entity.idType}"/>"/></label><br/>
  <label>idNumber <input name="idNumber" value="<c:out value="${entity.idNumber}"/>"/></label><br/>
  <label>perDetail <input name="perDetail" value="<c:out value="${entity.perDetail}"/>"/></label><br/>
  <label>dealOpinion <input name="dealOpinion" value="<c:out value="${entity.dealOpinion}"/>"/></label><br/>
  <label>dealVerdict <input name="dealVerdict" value="<c:out value="${entity.dealVerdict}"/>"/></label><br/>
  <label>state <input name="state" value="<c:out value="${entity.state}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${entity.createUser}"/>"/></label><br/>
  <label>createDate <input name="createDate" value="<c:out value="${entity.createDate}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${entity.modifyUser}"/>"/></label><br/>
  <label>modifyDate <input name="modifyDate" value="<c:out value="${entity.modifyDate}"/>"/></label><br/>
  <label>outProblemId <input name="outProblemId" value="<c:out value="${entity.outProblemId}"/>"/></label><br/>
  <label>remark <input name="remark" value="<c:out value="${entity.remark}"/>"/></label><br/>
  <label>dealPerson <input name="dealPerson" value="<c:out value="${entity.dealPerson}"/>"/></label><br/>
  <label>dealDate <input name="dealDate" value="<c:out value="${entity.dealDate}"/>"/></label><br/>
  <label>orgCode <input name="orgCode" value="<c:out value="${entity.orgCode}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <label>outId <input name="outId" value="<c:out value="${entity.outId}"/>"/></label><br/>
  <label>queryPrerequisite <input name="queryPrerequisite" value="<c:out value="${entity.queryPrerequisite}"/>"/></label><br/>
  <label>failReason <input name="failReason" value="<c:out value="${entity.failReason}"/>"/></label><br/>
  <label>messageDetail <input name="messageDetail" value="<c:out value="${entity.messageDetail}"/>"/></label><br/>
  <label>giveoutUser <input name="giveoutUser" value="<c:out value="${entity.giveoutUser}"/>"/></label><br/>
  <label>editable <input name="editable" value="<c:out value="${entity.editable}"/>"/></label><br/>
  <label>province <input name="province" value="<c:out value="${entity.province}"/>"/></label><br/>
  <label>city <input name="city" value="<c:out value="${entity.city}"/>"/></label><br/>
  <label>county <input name="county" value="<c:out value="${entity.county}"/>"/></label><br/>
  <button type="submit">保存</button>
</form>
</body>
</html>
