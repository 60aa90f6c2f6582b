package com.calronix.ybt.change.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.change.entity.ChangeInsureGroup;

import java.util.List;

/**
 * 变更保单团体维护dao层接口
 * 
 */
public interface ChangeInsureGroupDao extends BaseDao<ChangeInsureGroup> {
	
	/**
	 * 通过变更申请id查询ChangeInsureGroup
	 * @param changeId 变更申请id
	 * @return
	 */
	List<ChangeInsureGroup> queryListByChangeId(String changeId);

	
	/**
	 * 将变更申请操作状态设置为4（撤销）
	 * @param changeInsureGroup 变更保单团体记录
	 */
	public void updateUndoType(ChangeInsureGroup changeInsureGroup);
	
	/**
	 * 撤销新增类型数据
	 * @param id 变更保单团体id
	 */
	public void undoAdd(Long id);
	
	/**
	 * 撤销修改数据
	 * @param id 变更保单团体id
	 */
	public void undoUpdate(Long id);
	
	/**
	 * 撤销删除数据
	 * @param id 变更保单团体id
	 */
	public void undoDelete(Long id);

}
