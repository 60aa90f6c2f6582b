<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Hospital</title></head>
<body>
<h1>Hospital</h1>
  <label>hospitalCode <input name="hospitalCode" value="<c:out value="${entity.hospitalCode}"/>"/></label><br/>
  <label>hospitalName <input name="hospitalName" value="<c:out value="${entity.hospitalName}"/>"/></label><br/>
  <label>address <input name="address" value="<c:out value="${entity.address}"/>"/></label><br/>
  <label>telephone <input name="telephone" value="<c:out value="${entity.telephone}"/>"/></label><br/>
  <label>zip <input name="zip" value="<c:out value="${entity.zip}"/>"/></label><br/>
  <label>claimBank <input name="claimBank" value="<c:out value="${entity.claimBank}"/>"/></label><br/>
  <label>claimAccount <input name="claimAccount" value="<c:out value="${entity.claimAccount}"/>"/></label><br/>
  <label>hospitalSpeci <input name="hospitalSpeci" value="<c:out value="${entity.hospitalSpeci}"/>"/></label><br/>
  <label>hospitalType <input name="hospitalType" value="<c:out value="${entity.hospitalType}"/>"/></label><br/>
  <label>districtName <input name="districtName" value="<c:out value="${entity.districtName}"/>"/></label><br/>
  <label>contactor <input name="contactor" value="<c:out value="${entity.contactor}"/>"/></label><br/>
  <label>address2 <input name="address2" value="<c:out value="${entity.address2}"/>"/></label><br/>
  <label>address3 <input name="address3" value="<c:out value="${entity.address3}"/>"/></label><br/>
  <label>address4 <input name="address4" value="<c:out value="${entity.address4}"/>"/></label><br/>
  <label>payMode <input name="payMode" value="<c:out value="${entity.payMode}"/>"/></label><br/>
  <label>fax <input name="fax" value="<c:out value="${entity.fax}"/>"/></label><br/>
  <label>hospitalOwner <input name="hospitalOwner" value="<c:out value="${entity.hospitalOwner}"/>"/></label><br/>
  <label>hospitalTime <input name="hospitalTime" value="<c:out value="${entity.hospitalTime}"/>"/></label><br/>
  <label>organId <input name="organId" value="<c:out value="${entity.organId}"/>"/></label><br/>
  <label>hospitalNetwork <input name="hospitalNetwork" value="<c:out value="${entity.hospitalNetwork}"/>"/></label><br/>
  <label>updateDate <input name="updateDate" value="<c:out value="${entity.updateDate}"/>"/></label><br/>
  <label>subjection <input name="subjection" value="<c:out value="${entity.subjection}"/>"/></label><br/>
  <label>hospitalStatus <input name="hospitalStatus" value="<c:out value="${entity.hospitalStatus}"/>"/></label><br/>
</body>
</html>
