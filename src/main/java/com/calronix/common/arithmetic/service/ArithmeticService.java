/*
 * Declares arithmetic operations beyond the generic BaseService ones: paged listing for approval
 * and by product, submitting for audit, approving, adding, copying from an existing id, and lookup
 * by arithmetic code.
 */
package com.calronix.common.arithmetic.service;

import com.calronix.common.arithmetic.entity.Arithmetic;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.service.BaseService;

/**
 * 算法Service
 * 
 * @see com.calronix.common.arithmetic.entity.Arithmetic
 * 
 */
public interface ArithmeticService extends BaseService<Arithmetic> {

	/**
	 * Paging input and the result both travel as PageList<Arithmetic>.
	 */
	public PageList<Arithmetic> getAproveList(PageList<Arithmetic> list);

	public void submitAudit(Long arithmeticId, String operator);

	public Arithmetic approve(Arithmetic arithmetic);

	/**
	 * 新增算法信息
	 * 
	 */
	public Arithmetic add(Arithmetic arithmetic);

	/**
	 * Creates a new arithmetic from arithmetic id for operateEmployeeId under orgCode.
	 */
	public Arithmetic copyRule(long id, String operateEmployeeId, String orgCode);
	
	public PageList<Arithmetic> getArithmeticByProductId(PageList<Arithmetic> pageList);
	
	public Arithmetic getElementByArithmeticCode(String arithmeticCode);
}
