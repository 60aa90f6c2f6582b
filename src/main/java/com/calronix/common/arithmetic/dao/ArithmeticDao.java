/*
 * Declares lookups for Arithmetic records on top of the BaseDao basics: one by code, one by
 * numeric id, and two list queries that take a PageList as their criteria.
 */
package com.calronix.common.arithmetic.dao;

import com.calronix.common.arithmetic.entity.Arithmetic;
import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.common.tools.base.entity.PageList;

import java.util.List;

public interface ArithmeticDao extends BaseDao<Arithmetic>{

	Arithmetic findByCode(String code);

	Arithmetic find(long id);

	List<Arithmetic> getArithmeticByProductId(PageList<Arithmetic> arithmetic);

	List<Arithmetic> getAproveList(PageList<Arithmetic> arithmetic);

}
