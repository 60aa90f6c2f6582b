/*
 * Persistence contract for ProductSort that adds a single-result lookup by code.
 */
package com.calronix.ybt.basefeature.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.basefeature.entity.ProductSort;

public interface ProductSortDao extends BaseDao<ProductSort>{
	public ProductSort findByCode (String code);
}
