package com.calronix.ybt.change.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.change.entity.ChangeInsureGroupPL;

import java.util.List;

/**
 * 变更保单团险责任维护dao层接口
 */
public interface ChangeInsureGroupPLDao extends BaseDao<ChangeInsureGroupPL> {

	/**
	 * 将保单团体责任的数据拷贝到变更表
	 * @param changeInsureGroupPL 
	 */
	void copyInsureGroupPL(ChangeInsureGroupPL changeInsureGroupPL);

	/**
	 * 通过变更申请id查询List<ChangeInsureGroupPL>
	 * @param changeId 变更申请id
	 * @return List<ChangeInsureGroupPL> 变更险团体责任记录
	 */
	List<ChangeInsureGroupPL> queryListByChangeId(String changeId);
	/**
	 * 将变更申请的操作状态设置为4（撤销）
	 * @param changeInsureGroupPL 变更险团体责任记录
	 */
	void updateUndoType(ChangeInsureGroupPL changeInsureGroupPL);

	/**
	 * 撤销新增类型数据
	 * @param id 变更保单团体责任id
	 */
	void undoAdd(Long id);

	/**
	 * 撤销修改类型数据
	 * @param id 变更保单团体责任id
	 */
	void undoUpdate(Long id);

	/**
	 * 撤销删除类型数据
	 * @param id 变更保单团体责任id
	 */
	void undoDelete(Long id);

	
	
}
