/*
 * Declares operations on the group lists of an insure record. syncGroup is overloaded to sync a
 * whole list or a single group for an insure id, and group lookups by plan number take the send
 * code as a long but the policy code as a String.
 */
package com.calronix.ybt.contract.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.contract.entity.InsureGroup;
import com.calronix.ybt.httpclient.entity.TransResult;

import java.util.List;

public interface InsureGroupService extends BaseService<InsureGroup>{
	
	InsureGroup getByInsureIdAndCode(InsureGroup insureGroup);
	//通过insureId来同步清单
	void syncGroup(Long insureId,List<InsureGroup> insureGroups);
	//拆件上调的更新
	void syncGroup(Long insureId,InsureGroup group);
	
	TransResult deleteGroups(Object data);
	
	InsureGroup findByNmuberAndSendCode(String planNumber,long sendCode);

	InsureGroup findByNmuberAndPolicyCode(String planNumber, String policyCode);
}
