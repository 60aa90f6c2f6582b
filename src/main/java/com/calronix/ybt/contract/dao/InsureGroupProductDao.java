/*
 * Data access for InsureGroupProduct records on top of BaseDao. Reads are keyed by reference id,
 * by send code with plan and group numbers in an untyped HashMap, by policy code, insure id or
 * group id, and three of them return ProductItem rows from the basefeature module rather than the
 * stored entity. Update and delete operations are keyed by insure id, group id, or product and
 * group id carried inside the argument, and a copy takes a ChangeInsureGroupProduct.
 */
package com.calronix.ybt.contract.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.basefeature.entity.ProductItem;
import com.calronix.ybt.change.entity.ChangeInsureGroupProduct;
import com.calronix.ybt.contract.entity.InsureGroupProduct;

import java.util.HashMap;
import java.util.List;

/**
 * 投保团体投保产品表DAO类
 */
public interface InsureGroupProductDao extends BaseDao<InsureGroupProduct> {
	
	/**
	 * 通过产品的引用id获取产品列表(去重)
	 * @param idRef
	 * @return
	 */
	public List<ProductItem> findByIdRef(String idRef);
	
	/**
	 * 通过批次号和方案编号和团体编号获取产品列表(去重)
	 * @param paramMap
	 * @return
	 */
	public List<ProductItem> findBySendCodeAndPlanNumber(HashMap paramMap);
	
	/**
	 * 通过保单号获取产品列表(去重)
	 * @param policyCode
	 * @return
	 */
	public List<ProductItem> findByPolicyCode(String policyCode);
	
	/**
	 * 通过团体id获取团体投保产品个数
	 * @return
	 */
	public long getCountByGroupId(Long groupId);
	public InsureGroupProduct getByGroupIdAndProductId(InsureGroupProduct insureGroupProduct);
	
	public void batchUpdateDisable(Long insureId);
	
	public void batchUpdateDisableByGroupId(Long groupId);
	
	/**
	 * Product id and group id travel inside the argument, and the call reports an int result to
	 * the caller.
	 */
	public int updateByProductIdAndGroupId(InsureGroupProduct insureGroupProduct);
	
	public int updateByGroupId(Long groupId);
	/**
	 * 根据投保id获取产品列表
	 * @param insureId
	 * @return
	 */
	public List<InsureGroupProduct> getByInsureId(Long insureId);
	
	/**
	 * 根据团体id获取产品列表
	 * @param groupId
	 * @return
	 */
	public List<InsureGroupProduct> getByGroupId(Long groupId);

	/**
	 * 复制变更的投保团体关联产品信息到正式表
	 */
	public void copyChangeInsureGroupProduct(ChangeInsureGroupProduct changeInsureGroupProduct);

	public void delProductLibByGroupId(Long groupId);

	public void delProductByGroupId(Long groupId);
}
