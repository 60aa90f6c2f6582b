/*
 * Persistence contract for ParamsProductSort whose findByCode takes a raw Map rather than one code
 * string.
 */
package com.calronix.ybt.basefeature.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.basefeature.entity.ParamsProductSort;

import java.util.Map;

public interface ParamsProductSortDao extends BaseDao<ParamsProductSort>{
	public ParamsProductSort findByCode (Map param);
}
