package com.calronix.common.authrity.service;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.service.BaseService;

import java.util.List;

/**
 * User lookups by id or real name.
 */
public interface UserService extends BaseService<User>{
	/**
	 * 根据员工编号（COLL_CREATORUSER）、获取对应的中文名
	 */
	User getAcquiringUserByUserID(User coll);

	/**
	 * Takes a User as the query object, unlike getUserByRealName, which takes a plain string.
	 */
	List<User> getAcquiringUserByRealName(User user);

	/**
	 * 根据员工姓名获取用户集合
	 * @param realName 员工姓名
	 * @return List<User>
	 */
	List<User> getUserByRealName(String realName);

	/**
	 * 根据用户登录信息获取用户
	 * @param userId 用户ID
	 * @return User
	 */
	User getUserByUserId(String userId);
}
