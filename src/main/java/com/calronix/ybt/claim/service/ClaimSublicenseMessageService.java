/*
 * Authorization-info service whose one added call records an untyped request with its query
 * message and returns a transmission result.
 */
package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.AuthInfo;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.httpclient.entity.TransResult;

public interface ClaimSublicenseMessageService extends BaseService<AuthInfo>  {

    public TransResult insert(Object request, QueryMessage queryMessage);
}
