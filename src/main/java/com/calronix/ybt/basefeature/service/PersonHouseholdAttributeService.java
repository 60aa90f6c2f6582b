/*
 * Service type for PersonHouseholdAttribute records that declares no methods of its own beyond
 * BaseService.
 */
package com.calronix.ybt.basefeature.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.PersonHouseholdAttribute;

public interface PersonHouseholdAttributeService extends BaseService<PersonHouseholdAttribute>{
    
}
