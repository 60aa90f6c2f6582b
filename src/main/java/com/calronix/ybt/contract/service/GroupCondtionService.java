package com.calronix.ybt.contract.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.contract.entity.GroupCondtion;

/**
 * @Description:团险清单服务接口
 * @className:GroupCondtionService.java
 */
public interface GroupCondtionService extends BaseService<GroupCondtion> {
	/**
	 * @Description 保存团险清单
	 * @param groupCondtion
	 */
	public GroupCondtion addGroupConditon(GroupCondtion groupCondtion,String sendCode);
	/**
	 * @Description 更新修改的团险清单
	 * @param groupCondton
	 */
	public GroupCondtion updateGroupConditon(GroupCondtion groupCondton,String sendCode);

	/**
	 * Deletes a group list. The send code is passed the same way as for add and update.
	 */
	public void delGroupConditon(GroupCondtion groupCondtion,String sendCode);
}
