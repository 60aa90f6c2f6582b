/*
 * Outgoing HTTP client for outsourcing that pushes issued data to the electronic archive and
 * removes not-accepted cases, each call carrying a QueryMessage.
 */
package com.calronix.ybt.claim.service;

import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.until.interfaceEntity.OutIssuingPushRequest;
import com.calronix.ybt.claim.until.interfaceEntity.out.JsonResult;
import com.calronix.ybt.claim.until.interfaceEntity.out.RecePack;

public interface OutInfoServiceHttpClient {

    //外包推送信息到电子卷宗（接口编号：D8）
    public JsonResult outIssuingPush(OutIssuingPushRequest requestHeader, QueryMessage queryMessage, String serialNumber);
    public RecePack notAcceptRemoveCase(Object request, QueryMessage queryMessage) ;
}
