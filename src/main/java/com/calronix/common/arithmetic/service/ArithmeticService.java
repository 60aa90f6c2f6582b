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
	 * Takes a page request and returns a page of arithmetics awaiting approval.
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
	 * Creates a new arithmetic from rule ruleId under the given code and name.
	 */
	public Arithmetic copyRule(long ruleId, String arithmeticCode, String arithmeticName);
	
	public PageList<Arithmetic> getArithmeticByProductId(PageList<Arithmetic> arithmetic);
	
	/**
	 * Looks up by code, not by numeric id.
	 */
	public Arithmetic getElementByArithmeticCode(String arithmeticCode);
}
