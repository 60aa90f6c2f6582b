/*
 * Declares the data-access calls for ClaimAccidentsPL records on top of BaseDao, taking a
 * Liability or the entity itself as input.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimAccidentsPL;
import com.calronix.ybt.claim.until.interfaceEntity.Liability;

import java.util.List;

public interface ClaimAccidentsPLDao extends BaseDao<ClaimAccidentsPL> {

    int updateProductPlAmount(Liability liability);

    /**
     * Takes a whole ClaimAccidentsPL as the lookup argument and returns one entity, which may be
     * null.
     */
    ClaimAccidentsPL getAccidentsPLByLiabIdAndAccidentsProductId(ClaimAccidentsPL claimAccidentsPL);

    List<ClaimAccidentsPL> accidentsPLDic(ClaimAccidentsPL aecidentsPl);
}
