/*
 * Declares operations on insure records, including syncing from untyped data into a TransResult,
 * state updates, and lookup by policy code.
 */
package com.calronix.ybt.contract.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.httpclient.entity.TransResult;

public interface InsureInfoService extends BaseService<InsureInfo>{

	
	public TransResult syncInsureFull(Object data);
	//没人拆分，整单时处理
	public TransResult syncInsure(Object data);

	//更新校验和结转状态
	void insureStateUpdate(InsureInfo insureInfo);
	
	/**
	 * TopicGrouppolicStatusReceiver calls this to apply a policy's state and dates by send code,
	 * ignores the returned int, and then reloads the record.
	 */
	public int updatStateBySendCode(InsureInfo insureInfo);

	public InsureInfo getByPolicyCode(String policyCode);
	
}
