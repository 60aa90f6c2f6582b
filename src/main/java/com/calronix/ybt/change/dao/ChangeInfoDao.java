package com.calronix.ybt.change.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.basefeature.entity.ProductSort;
import com.calronix.ybt.change.entity.ChangeInfo;
import com.calronix.ybt.change.entity.utils.Cs102;

import java.util.List;
import java.util.Map;

/**
 * 变更维护dao层接口
 *
 */
public interface ChangeInfoDao extends BaseDao<ChangeInfo> {
	
	/**
	 * 通过变更申请id查询ChangeInfo
	 * @param changeId 变更申请ID
	 * @return
	 */
	ChangeInfo getByChangeId(Long changeId);

	/**
	 * 根据保单ID查询保单产品
	 * @param insureInfoId 保单id
	 * @return
	 */
	List<ProductSort> getProductInfoByInsureInfoId(long insureInfoId);
	
	/**
	 * 获取员工申报信息
	 * @param params
	 * @return
	 */
	List<Cs102> getStaffChangeInfo(Map params);
	
	/**
	 * Takes a raw Map, so the parameter keys are whatever the mapped statement reads. The int
	 * result is passed back from the update call as it stands.
	 */
	int updateRealState(Map map);
}
