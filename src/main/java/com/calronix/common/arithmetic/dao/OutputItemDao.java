/*
 * Adds a lookup of an OutputItem by its code to the BaseDao operations.
 */
package com.calronix.common.arithmetic.dao;

import com.calronix.common.arithmetic.entity.OutputItem;
import com.calronix.common.tools.base.dao.BaseDao;

public interface OutputItemDao extends BaseDao<OutputItem>{

	OutputItem findByCode(String code);

}
