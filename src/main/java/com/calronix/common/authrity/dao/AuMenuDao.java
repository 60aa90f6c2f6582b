/*
 * Declares AuMenu data access on BaseDao, with list lookups either by a primitive long parent id,
 * so null cannot be passed, or by an untyped Map of criteria.
 */
package com.calronix.common.authrity.dao;

import com.calronix.common.authrity.entity.AuMenu;
import com.calronix.common.tools.base.dao.BaseDao;

import java.util.List;
import java.util.Map;

public interface AuMenuDao extends BaseDao<AuMenu> {
    public List<AuMenu> getByPid(long pid);
    public List<AuMenu> getByUserIdAndPid(Map map);
    public List<AuMenu> getByCoreSysUser(long Pid);
    public List<AuMenu> getYbtMenusByCoreSysUser(Map map);
}
