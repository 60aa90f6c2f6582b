/*
 * Outgoing HTTP client for outsourcing that pushes cases and case feedback; each call takes a
 * QueryMessage and returns a JsonResult.
 */
package com.calronix.ybt.claim.service;

import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.until.interfaceEntity.out.JsonResult;

public interface OutInterfaceServiceHttpClient {
    //外部推送案件(接口编号：D1)
    public JsonResult outIssuingPush(Object requestHeader, QueryMessage queryMessage);

    public JsonResult OutCaseFeedBack(Object request, QueryMessage queryMessage) ;
}
