/*
 * Data access for InsureGroup records, extending BaseDao with insure-id keyed reads and writes,
 * single-record lookups whose keys travel inside an InsureGroup or a parameter map, and a copy
 * operation that takes a ChangeInsureGroup from the change module.
 */
package com.calronix.ybt.contract.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.change.entity.ChangeInsureGroup;
import com.calronix.ybt.contract.entity.InsureGroup;

import java.util.List;
import java.util.Map;

/**
 * 投保团体表DAO类
 */
public interface InsureGroupDao extends BaseDao<InsureGroup> {
	/**
	 * 通过投保id获取团体个数
	 * @param insureId
	 * @return
	 */
	public long getCountByInsureId(Long insureId);
	
	/**
	 * The keys travel in the InsureGroup argument, and the result is a single record rather than a
	 * list.
	 */
	public InsureGroup getByInsureIdAndCode(InsureGroup insureGroup);
	
	public void batchUpdateDisable(Long insureId);
	/**
	 * 通过投保id获取投保团体
	 * @param insureId
	 * @return
	 */
	public List<InsureGroup> getByInsureId(Long insureId);
	
	/**
	 * 根据被保人编码和批次号查询InsureGroup表
	 * @param params
	 * @return InsureGroup
	 */
	public InsureGroup findByNmuberAndSendCode(Map<String, Object> params);
	
	public InsureGroup findByNmuberAndPolicyCode(Map<String, Object> params);
	
	/**
	 * 变更  复制变更的投保团体信息到正式表 
	 */
	public void copyChangeInsureGroup(ChangeInsureGroup changeInsureGroup);
}
