/*
 * Service type for Params records; all its methods come from BaseService.
 */
package com.calronix.ybt.basefeature.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.Params;

public interface ParamsService extends BaseService<Params> {
}
