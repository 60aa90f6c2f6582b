/*
 * Declares operations on the liabilities of group insurance products. They add, update by product
 * and liability id, update or add under a given product id, disable in batch by id, and fetch by
 * group product and liability id.
 */
package com.calronix.ybt.contract.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.contract.entity.InsureGroupProductLiab;

public interface InsureGroupProductLiabService extends BaseService<InsureGroupProductLiab>{
	void updateOrAdd(Long productId,InsureGroupProductLiab insureGroupProductLiab);
	void batchUpdateDisable(Long  id);
	InsureGroupProductLiab add(InsureGroupProductLiab insureGroupProductLiab);
	int updateByProductIdAndLiabId(InsureGroupProductLiab insureGroupProductLiab);
	InsureGroupProductLiab getGPIdAndLiabId(InsureGroupProductLiab insureGroupProductLiab);

}
