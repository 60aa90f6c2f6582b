/*
 * Data-access contract for AccidentsInfo records on top of BaseDao. It covers paged and per-claim
 * lookups, batch deletes, and three aggregate queries over a parameter map. It also has reads that
 * build outbound OutClaimInfo and RecognizeeList data for the outsourcing flow.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.claim.entity.AccidentsInfo;
import com.calronix.ybt.claim.entity.AccidentsInfoList;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutClaimInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.RecognizeeList;

import java.util.List;
import java.util.Map;

/**
 * 立案信息接口
 *
 */
public interface AccidentsInfoDao extends BaseDao<AccidentsInfo> {
	public List<AccidentsInfo> test(String str);

	public List<AccidentsInfo> getByCondition2(PageList<AccidentsInfo> pageList);

	public List<AccidentsInfo> queryAllByArithmeticId(long claimInfoId);

	/**
	 * The raw List leaves the element type unchecked at compile time, so callers must pass id
	 * values that the implementation's query accepts.
	 */
	public void batchDeleteByIds(List arrayAccidentsInfoId);

	/**
	 * The three sums return primitive int, so they never yield null; the signature does not fix
	 * the Map keys.
	 */
	public int selectSumBillNum(Map<Object, Object> parm);

	public int selectSunUser(Map<Object, Object> parm);

	public int selectSumBillDate(Map<Object, Object> parm);
	
	public void deleteByClaimInfoId(long claimAcceptInfoId);
	
	/**
	 * 修改父节点信息
	 * @param accidentsInfo
	 * @return
	 */
	public int updateTwo(AccidentsInfo accidentsInfo);
	/*
	 * 外包 给第三方推送保单数据要素
	 *
	 * */
	public void createOutAccidents(AccidentsInfoList accidentsInfoList);
	/**
	 * 理赔预估
	 * @param caseSerial
	 * @return
	 */
	public OutClaimInfo getClaimInfoBySerialNumber(String caseSerial);
	/**
	 * 根据主键ID查看报文信息
	 * @param outputTrackId
	 * @return
	 */
	 public OutClaimInfo getClaimOutByPrimaryKey(String outputTrackId);
	 /**
		 * 根据理赔业务段号把受益人信息穿过去
		 * @param recognizee
		 * @return
		 */
	 public List<RecognizeeList> pushClaimsData(String recognizee);
}
