/*
 * Declares User data access on BaseDao: lookups that take a User or a String as criteria, two
 * login lookups by name and password, and a query by company code returning a boxed Long, which
 * callers should null-check before unboxing.
 */
package com.calronix.common.authrity.dao;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.dao.BaseDao;

import java.util.List;

public interface UserDao extends BaseDao<User> {
    User getAcquiringUserByUserID(User condition);

    List<User> getAcquiringUserByRealName(User condition);

    List<User> getUserByRealName(String userName);

    /**
     * 通过用户名密码登录
     * @param user
     * @return
     */
    User getByUserNameAndPassword(User user);
    User getByYibtUserNameAndPassword(User user);

    User getUserByUserId(String userId);

    Long getOutAcquiesceUser(String companyCode);
}
