/*
 * Declares access to the insured products of a group list. It finds product items by group list
 * reference, by send code and plan number, or by policy code, and can sync or delete the products
 * stored under a group id.
 */
package com.calronix.ybt.contract.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.ProductItem;
import com.calronix.ybt.contract.entity.InsureGroupProduct;

import java.util.List;

public interface InsureGroupProductService extends BaseService<InsureGroupProduct>{
	// 根据团险清单id获取保障产品的清单项
	List<ProductItem> findByIdRef(String idRef);
	// 根据投保单号/客户保单号获取保障产品的清单项
	List<ProductItem> findBySendCodeAndPlanNumber(String sendCode, String planNumber);
	// 同步团险清单中的保障产品信息
	void syncProductInfo(Long groupId,List<InsureGroupProduct> products);
	// 根据团险清单id删除保障产品
	void delProductByGroupId(Long groupId);
	
	List<ProductItem> findByPolicyCode(String policyCode);
}
