package com.calronix.ybt.change.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.change.entity.ChangeInsureGroupProduct;

import java.util.List;

/**
 * 变更保单团险种维护dao层接口
 *
 */
public interface ChangeInsureGroupProductDao extends BaseDao<ChangeInsureGroupProduct> {

	/**
	 * 将保单团险种的数据拷贝到变更表
	 * @param changeInsureGroupProduct 
	 */
	void copyInsureGroupProduct(ChangeInsureGroupProduct changeInsureGroupProduct);

	/**
	 * 通过变更申请id查询List<ChangeInsureGroupProduct>
	 * @param changeId 变更申请id
	 * @return List<ChangeInsureGroupProduct> 变更保单团体产品记录
	 */
	List<ChangeInsureGroupProduct> queryListByChangeId(String changeId);

	/**
	 * 将变更申请的操作状态设置为4（撤销）
	 * @param changeInsureGroupProduct
	 */
	void updateUndoType(ChangeInsureGroupProduct changeInsureGroupProduct);
	
	/**
	 * 撤销新增类型数据
	 * @param id 变更保单团体产品id
	 */
	public void undoAdd(Long id);
	
	/**
	 * 撤销修改类型数据
	 * @param id 变更保单团体产品id
	 */
	public void undoUpdate(Long id);
	
	/**
	 * 撤销删除类型数据
	 * @param id 变更保单团体产品id
	 */
	public void undoDelete(Long id);

}
