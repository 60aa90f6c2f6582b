/*
 * Service for AuGroupUser records, using only BaseService operations.
 */
package com.calronix.common.authrity.service;

import com.calronix.common.authrity.entity.AuGroupUser;
import com.calronix.common.tools.base.service.BaseService;

public interface AuGroupUserService extends BaseService<AuGroupUser>{

}
