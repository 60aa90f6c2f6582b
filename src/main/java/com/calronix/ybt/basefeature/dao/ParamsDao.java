/*
 * Persistence contract for Params that adds a single-result lookup by code string.
 */
package com.calronix.ybt.basefeature.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.basefeature.entity.Params;

public interface ParamsDao extends BaseDao<Params>{
	public Params findByCode (String code);
}
