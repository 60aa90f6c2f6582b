/*
 * Declares element persistence plus queries that return Rulesetting views. Each query selects by a
 * set of strings and can be narrowed by arithmetic id, or by id and element type.
 */
package com.calronix.common.arithmetic.service;

import com.calronix.common.arithmetic.entity.Element;
import com.calronix.common.arithmetic.entity.Rulesetting;
import com.calronix.common.tools.base.service.BaseService;

import java.util.List;
import java.util.Set;

public interface ElementService extends BaseService<Element> {

	public List<Rulesetting> findByArithmeticId(Set<String> set, long arithmeticId);

	public List<Rulesetting> find(Set<String> set);

	/**
	 * The parameter elementType should be given one of the element type codes in ComputeConstants.
	 */
	public List<Rulesetting> findElementName(Set<String> elementNames, long id, String elementType);

	/**
	 * Takes a primitive long, so a null id cannot be passed.
	 */
	public void deleteByRuleId(long id);

	public Element add(Element element);

	public Element update(Element element);
}
