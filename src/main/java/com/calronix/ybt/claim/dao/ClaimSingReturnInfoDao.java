/*
 * Handles policy sign-and-return records: it lists them from a criteria map, fetches a flag string
 * for one acceptance id, and inserts an audit entry from a map.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimSingReturnInfo;

import java.util.List;
import java.util.Map;

public interface ClaimSingReturnInfoDao extends BaseDao<ClaimSingReturnInfo> {
    /**
     * 查询保单签收退回信息
     *
     * @param map
     * @return
     */
    List<ClaimSingReturnInfo> querySignReturnInfo(Map<Object, Object> map);

    /**
     * @param claimAcceptInfoId
     * @return 签收退回日志查询
     * @Title: querySingReturnFlay
     */
    String querySingReturnFlay(long claimAcceptInfoId);

    void insertAuditOut(Map map);


}
