package com.calronix.ybt.contract.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.contract.entity.InsureInfo;

/**
 * 团单信息表(全量)DAO类
 */
public interface InsureInfoDao extends BaseDao<InsureInfo> {
	/**
	 * 根据保单方案获取保单
	 * @param policyCode
	 * @return
	 */
	public InsureInfo getByPolicyCode(String policyCode);
	
	/**
	 * 根据批次号获取保单
	 * @param sendCode
	 * @return
	 */
	public InsureInfo getBySendCode(String sendCode);
	
	/**
	 * Updates state by send code and returns the number of rows affected.
	 */
	public int updatStateBySendCode(InsureInfo insureInfo);
	
	/**
	 * Counts recognizee records under the given send code.
	 */
	public int getRecognizeeInfoCount(String sendCode);

	/**
	 * Takes no parameters, so the check cannot be scoped to one insure record from here.
	 */
	public Boolean ChangeInfoAddStaffValidate();
}
