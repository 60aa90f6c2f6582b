/*
 * Service for AuGroup records, using only BaseService operations.
 */
package com.calronix.common.authrity.service;

import com.calronix.common.authrity.entity.AuGroup;
import com.calronix.common.tools.base.service.BaseService;

public interface AuGroupService extends BaseService<AuGroup>{

}
