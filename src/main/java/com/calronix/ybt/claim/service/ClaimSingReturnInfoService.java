package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimSingReturnInfo;

import java.util.List;
import java.util.Map;

/**
 * 签收回执信息service接口
 */
public interface ClaimSingReturnInfoService  extends BaseService<ClaimSingReturnInfo> {
    
    /**
     * 根据问题件id查询签收回执
     * @param paraMap
     * @return
     */
    public List<ClaimSingReturnInfo> querySignReturnInfo(Map<Object, Object> paraMap);

    /**
     * Returns the sign-return flag as a String, keyed by a primitive batch id.
     */
    String querySingReturnFlay(long batchId);
}
