<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>AccidentsInfoUpdate</title></head>
<body>
<h1>AccidentsInfoUpdate</h1>
<form method="post" action="${pageContext.request.contextPath}/AccidentsInfoAction/update">
  <label>dataNumString <input name="dataNumString" value="<c:out value="${entity.dataNumString}"/>"/></label><br/>
  <label>billNumString <input name="billNumString" value="<c:out value="${entity.billNumString}"/>"/></label><br/>
  <label>errorInfo <input name="errorInfo" value="<c:out value="${entity.errorInfo}"/>"/></label><br/>
  <label>applyMoneyString <input name="applyMoneyString" value="<c:out value="${entity.applyMoneyString}"/>"/></label><br/>
  <input type="hidden" name="id" value="<c:out value="${entity.id}"/>"/>
  <label>claimInfoId <input name="claimInfoId" value="<c:out value="${entity.claimInfoId}"/>"/></label><br/>
  <label>name <input name="name" value="<c:out value="${entity.name}"/>"/></label><br/>
  <label>idNumber <input name="idNumber" value="<c:out value="${entity.idNumber}"/>"/></label><br/>
  <label>dataNum <input name="dataNum" value="<c:out value="${entity.dataNum}"/>"/></label><br/>
  <label>billNum <input name="billNum" value="<c:out value="${entity.billNum}"/>"/></label><br/>
  <label>applyMoney <input name="applyMoney" value="<c:out value="${entity.applyMoney}"/>"/></label><br/>
  <label>whetherReceipt <input name="whetherReceipt" value="<c:out value="${entity.whetherReceipt}"/>"/></label><br/>
  <label>notReceiptReason <input name="notReceiptReason" value="<c:out value="${entity.notReceiptReason}"/>"/></label><br/>
  <label>remark <input name="remark" value="<c:out value="${entity.remark}"/>"/></label><br/>
  <label>createUser <input name="createUser" value="<c:out value="${entity.createUser}"/>"/></label><br/>
  <label>createDate <input name="createDate" value="<c:out value="${entity.createDate}"/>"/></label><br/>
  <label>modifyUser <input name="modifyUser" value="<c:out value="${entity.modifyUser}"/>"/></label><br/>
  <label>modifyDate <input name="modifyDate" value="<c:out value="${entity.modifyDate}"/>"/></label><br/>
  <label>delFlag <input name="delFlag" value="<c:out value="${entity.delFlag}"/>"/></label><br/>
  <input type="hidden" name="dataVersion" value="<c:out value="${entity.dataVersion}"/>"/>
  <label>orgCode <input name="orgCode" value="<c:out value="${entity.orgCode}"/>"/></label><br/>
  <label>accInfoId <input name="accInfoId" value="<c:out value="${entity.accInfoId}"/>"/></label><br/>
  <label>fileUploadId <input name="fileUploadId" value="<c:out value="${entity.fileUploadId}"/>"/></label><br/>
  <button type="submit">保存</button>
</form>
</body>
</html>
