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
	 * @param changeId
	 * @param igpl
	 * @param operator
	 */
	public void updateOrAdd(Long changeId, InsureGroupProductLiab igpl, String operator);

	/**
	 * <p>添加影像数据
	 * @param isGroupProductLiab
	 * @param operator
	 * @param imageName 影像名称
	 */
	public void addChangeInsureGroupPL(InsureGroupProductLiab isGroupProductLiab,String operator, String imageName);

	/**
	 * <p>撤销时重置影像数据
	 * @param notify
	 */
	public void revokeChangeInsureGroupPL(Notify notify);

}
