package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAuthorized;

/**
 * 授权件信息
 */
public interface ClaimAuthorizedDao extends BaseDao<ClaimAuthorized> {

    /**
     * 待登记清单保存
     * 总状态
     */
    void updateAllState(ClaimAcceptInfo claimAcceptInfo);

    /**
     * 待登记清单保存
     * 赔案调查状态
     */
    void updateAccidectState(ClaimAccidentsInfo claimAccidentsInfo);
}
