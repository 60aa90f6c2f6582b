/*
 * Extends BaseService for OutputItem with only an add method that takes and returns an OutputItem.
 */
package com.calronix.common.arithmetic.service;

import com.calronix.common.arithmetic.entity.OutputItem;
import com.calronix.common.tools.base.service.BaseService;

/**
 * 输出项项
 * 
 * @see com.calronix.common.arithmetic.entity.OutputItem
 * 
 */
public interface OutputItemService extends BaseService<OutputItem> {

	public OutputItem add(OutputItem outputItem);

}
