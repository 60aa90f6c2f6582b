/*
 * Extends BaseService for MidOutputItem with a lookup of items by a set of names and an add method
 * that returns a MidOutputItem.
 */
package com.calronix.common.arithmetic.service;

import com.calronix.common.arithmetic.entity.MidOutputItem;
import com.calronix.common.tools.base.service.BaseService;

import java.util.List;
import java.util.Set;

/**
 * 中间项项
 * 
 * @see com.calronix.common.arithmetic.entity.MidOutputItem
 * 
 */
public interface MidOutputItemService extends BaseService<MidOutputItem> {

	public List<MidOutputItem> findByNames(Set<String> names);

	public MidOutputItem add(MidOutputItem midoutputItem);

}
