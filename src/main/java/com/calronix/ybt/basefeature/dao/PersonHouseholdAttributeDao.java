/*
 * Persistence contract for PersonHouseholdAttribute that adds one single-result lookup by code
 * string.
 */
package com.calronix.ybt.basefeature.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.basefeature.entity.PersonHouseholdAttribute;

public interface PersonHouseholdAttributeDao extends BaseDao<PersonHouseholdAttribute>{
	PersonHouseholdAttribute findByCode(String code);
}
