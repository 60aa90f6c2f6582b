/*
 * Persists investigation return records via BaseDao, adding a delete keyed by the owning
 * investigation id, which may be null.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.InvestigationReturnInfo;

public interface InvestigationReturnInfoDao extends BaseDao<InvestigationReturnInfo> {
    void deleteByInvestigationInfoId(Long investigationInfoId);
}
