<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Hospital</title></head>
<body>
<h1>Hospital</h1>
  <p>hospitalCode: <c:out value="${entity.hospitalCode}"/></p>
  <p>hospitalName: <c:out value="${entity.hospitalName}"/></p>
  <p>address: <c:out value="${entity.address}"/></p>
  <p>telephone: <c:out value="${entity.telephone}"/></p>
  <p>zip: <c:out value="${entity.zip}"/></p>
  <p>claimBank: <c:out value="${entity.claimBank}"/></p>
  <p>claimAccount: <c:out value="${entity.claimAccount}"/></p>
  <p>hospitalSpeci: <c:out value="${entity.hospitalSpeci}"/></p>
  <p>hospitalType: <c:out value="${entity.hospitalType}"/></p>
  <p>districtName: <c:out value="${entity.districtName}"/></p>
  <p>contactor: <c:out value="${entity.contactor}"/></p>
  <p>address2: <c:out value="${entity.address2}"/></p>
  <p>address3: <c:out value="${entity.address3}"/></p>
  <p>address4: <c:out value="${entity.address4}"/></p>
  <p>payMode: <c:out value="${entity.payMode}"/></p>
  <p>fax: <c:out value="${entity.fax}"/></p>
  <p>hospitalOwner: <c:out value="${entity.hospitalOwner}"/></p>
  <p>hospitalTime: <c:out value="${entity.hospitalTime}"/></p>
  <p>organId: <c:out value="${entity.organId}"/></p>
  <p>hospitalNetwork: <c:out value="${entity.hospitalNetwork}"/></p>
  <p>updateDate: <c:out value="${entity.updateDate}"/></p>
  <p>subjection: <c:out value="${entity.subjection}"/></p>
  <p>hospitalStatus: <c:out value="${entity.hospitalStatus}"/></p>
</body>
</html>
