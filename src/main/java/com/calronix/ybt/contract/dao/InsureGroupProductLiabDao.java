/*
 * Data access for InsureGroupProductLiab records: BaseDao operations, an update and a lookup keyed
 * by fields inside an InsureGroupProductLiab argument, bulk operations by insure id or group id,
 * and a copy from a ChangeInsureGroupPL.
 */
package com.calronix.ybt.contract.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.change.entity.ChangeInsureGroupPL;
import com.calronix.ybt.contract.entity.InsureGroupProductLiab;

/**
 * 投保团体投保产品责任表DAO类
 */
public interface InsureGroupProductLiabDao extends BaseDao<InsureGroupProductLiab> {
	
	public int updateByProductIdAndLiabId(InsureGroupProductLiab productLiab);
	
	public void batchUpdateDisable(Long insureId);
	
	public void batchUpdateDisableByGroupId(Long groupId);
	
	public InsureGroupProductLiab getGPIdAndLiabId(InsureGroupProductLiab insureGroupProductLiab);
	/**
	 * 变更  复制数据到正式表
	 * @param changeInsureGroupPL
	 */
	public void copyChangeInsureGroupPLToTemp(ChangeInsureGroupPL changeInsureGroupPL);
}
