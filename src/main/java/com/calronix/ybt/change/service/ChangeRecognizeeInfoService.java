package com.calronix.ybt.change.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.change.entity.ChangeRecognizeeInfo;
import com.calronix.ybt.change.entity.Notify;
import com.calronix.ybt.contract.entity.RecognizeeInfoTemp;

import java.util.List;

/**
 * Service for the image copy of insured persons within a change.
 */
public interface ChangeRecognizeeInfoService extends BaseService<ChangeRecognizeeInfo> {

	/**
	 * 描述:根据被保险人id批量删除
	 * 
	 * @param insureIds
	 * @return String 
	 */
	public String changeDelete(List<Long> insureIds);

	/**
	 * <p>判断保全是否可以实名化
	 * @param changeId
	 * @return
	 */
	public int judgeInsuredrealized(String changeId);

	/**
	 * <p>撤销变更被保人信息，重置增减人临时表
	 * @param notify
	 */
	public void revokeChangeRecognizeeInfo(Notify notify);

	/**
	 *<p>更新临时表
	 *@param entity
	 *@param policyCode
	 */
	public void updateRecognizeeInfo(RecognizeeInfoTemp entity, String srcId,
			String changeId, String policyCode);

}
