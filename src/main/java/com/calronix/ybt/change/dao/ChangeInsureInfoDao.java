package com.calronix.ybt.change.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.change.entity.ChangeInsureInfo;

/**
 * 保险单基本信息Dao
 */
public interface ChangeInsureInfoDao extends BaseDao<ChangeInsureInfo> {

}
