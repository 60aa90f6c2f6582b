package com.calronix.common.authrity.dao;

import com.calronix.common.authrity.entity.AuUser;
import com.calronix.common.tools.base.dao.BaseDao;

import java.util.List;

/**
 * User access; adds a lookup by login name and a batch delete to BaseDao.
 */
public interface AuUserDao extends BaseDao<AuUser> {
    /**
     * 根据用户登录名获取用户信息
     * @param userName
     * @return
     */
    AuUser getUserInfo(String userName);

    /**
     * 根据id批量删除 用户信息
     * @param ids
     */
    void batchDeleteByIds(List ids);

}
