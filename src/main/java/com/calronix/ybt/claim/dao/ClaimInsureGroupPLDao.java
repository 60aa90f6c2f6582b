/*
 * Fetches one sub-group liability record, passing a ClaimInsureGroupPL as the criteria.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimInsureGroupPL;

public interface ClaimInsureGroupPLDao extends BaseDao<ClaimInsureGroupPL> {
    //获取分团pl
    ClaimInsureGroupPL getEntityByCGPIdAndLiabId(ClaimInsureGroupPL claimInsureGroupPL);
}
