package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.BillPayLiab;

/**
 * @用途：计算
 */
public interface BillPayLiabService extends BaseService<BillPayLiab> {
}
