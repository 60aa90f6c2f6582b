/*
 * Loads menu entries for claim login: core-system menus by module id and YBT menus by parent. Each
 * of these has an authorized variant driven by a parameter map.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.authrity.entity.AuMenu;
import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimInfo;

import java.util.List;
import java.util.Map;

public interface ClaimLoginDao extends BaseDao<ClaimInfo> {
    List<AuMenu> getCoreSysMenuByModuleId(long moduleId);

    List<AuMenu> getYbtMenusByPid(Map map);

    AuMenu getYbtEntryClaimMenu(Map map);

    List<AuMenu> getCoreSysMenuAuthorizedByModuleId(Map map);

    List<AuMenu> getYbtMenusAuthorizedByPid(Map map);
}
