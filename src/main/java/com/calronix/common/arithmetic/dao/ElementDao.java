/*
 * Declares a lookup of an Element by name, queries that return Rulesetting rows from a Rulesetting
 * probe or from a raw list, and a delete by rule id.
 */
package com.calronix.common.arithmetic.dao;

import com.calronix.common.arithmetic.entity.Element;
import com.calronix.common.arithmetic.entity.Rulesetting;
import com.calronix.common.tools.base.dao.BaseDao;

import java.util.List;

public interface ElementDao extends BaseDao<Element> {
	public Element findByName(String elementName);

	public List<Rulesetting> findByArithmeticId(Rulesetting element);

	public List<Rulesetting> find(List list);

	public List<Rulesetting> findElementName(Rulesetting element);
	public void deleteByRuleId(long id);
}
