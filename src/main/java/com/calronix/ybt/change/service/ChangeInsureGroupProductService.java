/*
 * Declares operations on ChangeInsureGroupProduct on top of BaseService: adding a product record
 * under a change, syncing a group's product list, copying one record and resetting on revoke.
 */
package com.calronix.ybt.change.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.change.entity.ChangeInsureGroupProduct;
import com.calronix.ybt.change.entity.Notify;
import com.calronix.ybt.contract.entity.InsureGroupProduct;

import java.util.List;

public interface ChangeInsureGroupProductService extends
		BaseService<ChangeInsureGroupProduct> {

	/**
	 * Returns an InsureGroupProduct, not the change entity.
	 */
	public InsureGroupProduct addRecord(InsureGroupProduct entity, String changeId);

	public void syncProductInfo(Long groupId, List<InsureGroupProduct> products, String changeId);

	/**
	 * <p>拷贝项目影像信息
	 * @param isgProduct
	 */
	public void copyInsureGroupProduct(ChangeInsureGroupProduct isgProduct);

	/**
	 * <p>撤销时重置影像数据
	 * @param notify
	 */
	public void revokeInsureGroupProduct(Notify notify);

}
