package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimAccidentsTemp;

import java.util.Map;

/**
 * 合同中会有同一客户多张保单情况发生。通过该结构，进行各保单的核保轨迹记录
 */
public interface ClaimAccidentsTempDao extends BaseDao<ClaimAccidentsTemp> {
    /**
     * 待展业签约页面点击处理修改原因
     * @param map
     */
    void updateSignReason(Map<String, Object> map);
}
