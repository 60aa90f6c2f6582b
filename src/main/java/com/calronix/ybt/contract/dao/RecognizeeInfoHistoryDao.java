package com.calronix.ybt.contract.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.contract.entity.RecognizeeInfoHistory;

/**
 * 被保险人历史(影像)表DAO类
 */
public interface RecognizeeInfoHistoryDao extends BaseDao<RecognizeeInfoHistory> {

}
