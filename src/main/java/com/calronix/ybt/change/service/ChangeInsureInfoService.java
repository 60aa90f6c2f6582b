/*
 * Declares two sync operations on ChangeInsureInfo beyond BaseService, each taking an untyped
 * Object and returning a TransResult; the full sync also takes a QueryMessage.
 */
package com.calronix.ybt.change.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.change.entity.ChangeInsureInfo;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.httpclient.entity.TransResult;

public interface ChangeInsureInfoService extends BaseService<ChangeInsureInfo> {

	/**
	 * <p>差异量同步全量数据
	 * @param obj
	 * @param qm
	 * @return
	 */
	public TransResult syncChangeInsureFull(Object obj, QueryMessage qm);

	public TransResult syncChangeInsure(Object obj);


}
