/*
 * Declares MidOutputItem lookups by code and by name, and a list lookup by names whose criteria
 * arrive in an untyped Map.
 */
package com.calronix.common.arithmetic.dao;

import com.calronix.common.arithmetic.entity.MidOutputItem;
import com.calronix.common.tools.base.dao.BaseDao;

import java.util.List;
import java.util.Map;

public interface MidOutputItemDao extends BaseDao<MidOutputItem>{

	MidOutputItem findByCode(String code);

	MidOutputItem findByName(String name);

	List<MidOutputItem> findByNames(Map map);

}
