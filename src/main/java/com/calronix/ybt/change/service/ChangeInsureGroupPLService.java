package com.calronix.ybt.change.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.change.entity.ChangeInsureGroupPL;
import com.calronix.ybt.change.entity.Notify;
import com.calronix.ybt.contract.entity.InsureGroupProductLiab;

/**
 * Service for the image copy of group product liability data within a change.
 */
public interface ChangeInsureGroupPLService extends
		BaseService<ChangeInsureGroupPL> {

	/**
	 * <p>
	 * 新增/更新影像ChangeInsureGroupPL数据
	 * 
	 * @param productId
	 * @param entity
	 * @param changeId
	 */
	public void updateOrAdd(Long productId, InsureGroupProductLiab entity, String changeId);

	/**
	 * <p>添加影像数据
	 * @param insureGroupProductLiab
	 * @param changeId
	 * @param dateState 操作类型 0：新增 1：修改
	 */
	public void addChangeInsureGroupPL(InsureGroupProductLiab insureGroupProductLiab,String changeId, String dateState);

	/**
	 * <p>撤销时重置影像数据
	 * @param notify
	 */
	public void revokeChangeInsureGroupPL(Notify notify);

}
