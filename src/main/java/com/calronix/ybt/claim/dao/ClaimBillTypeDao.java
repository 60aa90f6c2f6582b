/*
 * Declares data access for claim bill types, adding one bill-type list lookup keyed by product id
 * to the generic BaseDao operations.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimBillType;

import java.util.List;

public interface ClaimBillTypeDao extends BaseDao<ClaimBillType> {
    List<ClaimBillType> accidentsBillTypeDic(Long productId);
}
