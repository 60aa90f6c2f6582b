/*
 * Declares operations on ChangeInsureGroup beyond BaseService: revoking on a Notify, deleting,
 * syncing a policy's groups under a change, and syncing customer data from a policy message.
 */
package com.calronix.ybt.change.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.change.entity.ChangeInsureGroup;
import com.calronix.ybt.change.entity.Notify;
import com.calronix.ybt.contract.entity.CommunicationGroupPolicyInfo;
import com.calronix.ybt.contract.entity.InsureGroup;
import com.calronix.ybt.httpclient.entity.TransResult;

import java.util.List;

public interface ChangeInsureGroupService extends BaseService<ChangeInsureGroup> {


	/**
	 * <p>撤销保全团队影像数据
	 * @param notify
	 */
	public void revokeChangeGroups(Notify notify);

	/**
	 * Takes an untyped Object and reports its outcome as a TransResult.
	 */
	public TransResult deleteChangeGroups(Object obj);

	public void syncChangeGroup(Long insureId, List<InsureGroup> groups, String changeId);

	public TransResult syncChangeCustomerInfo(CommunicationGroupPolicyInfo policyInfo,
			Long insureInfoId);

}
