/*
 * Reads product money records tied to a claim acceptance. One lookup uses acceptance id plus
 * product id through an entity argument; the other uses the acceptance id alone as a primitive
 * long.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimProductMoney;

public interface ClaimProductMoneyDao extends BaseDao<ClaimProductMoney> {
    /**
     * 根据案件产品关联金额表id和产品id获取金额实体类
     *
     * @param claimProductMoney
     * @return
     */
    ClaimProductMoney getEntityByAcceptInfoIdAndProductId(ClaimProductMoney claimProductMoney);

    /**
     * 根据案件产品关联金额表id获取金额实体类
     *
     * @param id
     * @return
     */
    ClaimProductMoney getEntityByAcceptInfoId(long id);
}
