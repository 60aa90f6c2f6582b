package com.calronix.common.authrity.service;

import com.calronix.common.authrity.entity.AuMenu;
import com.calronix.common.authrity.entity.AuMenuItem;
import com.calronix.common.tools.base.service.BaseService;

import java.util.List;

/**
 * Menu service; menus are returned as AuMenuItem lists per user.
 */
public interface AuMenuService extends BaseService<AuMenu>{

	/**
	 * Takes userId and userType as strings, while getCoreMenusList takes a numeric user id.
	 */
	List<AuMenuItem> getMenusList(String userId, String userType);
	/**
	 * 读取核心引擎菜单列表
	 * 
	 * @param userId
	 *            整数型用户ID
	 * @param rootMenuCode
	 *            一级菜单编码
	 * @return List<AuMenuItem>
	 */
	List<AuMenuItem> getCoreMenusList(long userId, String rootMenuCode);

}
