package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.IssueTrans;

/**
 * 提取交易查询表 Service接口类.
 */
public interface IssueTransService  extends BaseService<IssueTrans>{

    //根据id查询交易ID
    long selectByCorrelationId(String correlationId);
}
