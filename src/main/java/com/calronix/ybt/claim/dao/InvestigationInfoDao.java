package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.InvestigationInfo;
import com.calronix.ybt.claim.until.interfaceEntity.ReturnInspectInfo;

import java.util.List;
import java.util.Map;

/**
 * DAO for investigation tasks raised against an accident person, plus queries for task status and
 * returned inspection data.
 */
public interface InvestigationInfoDao extends BaseDao<InvestigationInfo> {

	/**
	 * 根据事故人保单id查询调查任务id，只能查出一条数据
	 * @param accidentsInfoId
	 */
	int validationSurvey(Long accidentsInfoId);
	
	/**
	 * 根据事故人id查询调查任务所有任务信息
	 * @param accidentsInfoId
	 * @return
	 */
	List<InvestigationInfo> queryByClaimAccidentsInfoId(Long accidentsInfoId);
	
	/**
	 * 更新调查任务的回传信息
	 * @param returnInspectInfo
	 */
	void  updateEntityByReturnInspectInfo(ReturnInspectInfo returnInspectInfo);
	
	/**
	 * 查询是否有任务未完成
	 * @param accidentsInfoId
	 * @return
	 */
	int getCountByClaimAccidentsIdAndStatus(Long accidentsInfoId);
	
	/**
	 * 批量查询是否有任务未完成
	 * @param map
	 * @return
	 */
	List<Long> getCountByClaimAccidentsIdAndStatusBatch(Map map);
	
	/**
	 * 查询是否已分配任务
	 * @param map
	 * @return
	 */
	List<Long> getMissionCompleteBatch(Map map);
	
	/**
	 * 根据inspectId和案件号查询问题件任务
	 * @param returnInspectInfo
	 * @return
	 */
	InvestigationInfo getInvestigationInfoByInspectIdAndCaseNo(ReturnInspectInfo returnInspectInfo);

}
