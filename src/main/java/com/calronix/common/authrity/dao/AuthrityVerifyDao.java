package com.calronix.common.authrity.dao;

import com.calronix.common.authrity.entity.UrlItem;

import java.util.List;

/**
 * Does not extend BaseDao; it offers only these two permission queries.
 */
public interface AuthrityVerifyDao {
    /**
     * 获取有权限的可以访问的url列表根据用户id
     *
     * @param userId
     * @return
     */
    List<UrlItem> getViewUrlListByUserId(Long userId);

    /**
     * 根据用户权限获取控制该操作的权限数量
     *
     * @param Url 传入uri 查询该操作
     * @return
     */
    int getViewUrlListByPermission(String Url);
}
