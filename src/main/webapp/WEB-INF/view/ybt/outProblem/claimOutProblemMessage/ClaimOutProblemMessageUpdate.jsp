<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>问题件消息</title></head>
<body>
<h1>问题件消息</h1>
<form method="post" action="${pageContext.request.contextPath}/ClaimOutProblemMessageAction/update">
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>dealVerdict <input name="dealVerdict" value="<c:out value="${entity.dealVerdict}"/>"/></label><br/>
  <label>messageDetail <input name="messageDetail" value="<c:out value="${entity.messageDetail}"/>"/></label><br/>
  <label>operateDate <input name="operateDate" value="<c:out value="${entity.operateDate}"/>"/></label><br/>
  <label>operateUser <input name="operateUser" value="<c:out value="${entity.operateUser}"/>"/></label><br/>
  <label>outProblemId <input name="outProblemId" value="<c:out value="${entity.outProblemId}"/>"/></label><br/>
  <label>outProblemSubliteId <input name="outProblemSubliteId" value="<c:out value="${entity.outProblemSubliteId}"/>"/></label><br/>
  <label>remark <input name="remark" value="<c:out value="${entity.remark}"/>"/></label><br/>
  <label>replyFlag <input name="replyFlag" value="<c:out value="${entity.replyFlag}"/>"/></label><br/>
  <label>state <input name="state" value="<c:out value="${entity.state}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${entity.createUser}"/>"/></label><br/>
  <label>createDate <input name="createDate" value="<c:out value="${entity.createDate}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${entity.modifyUser}"/>"/></label><br/>
  <label>modifyDate <input name="modifyDate" value="<c:out value="${entity.modifyDate}"/>"/></label><br/>
  <button type="submit">保存</button>
</form>
</body>
</html>
