/*
 * Service type for ParamsProductSort records, declaring nothing beyond what BaseService supplies.
 */
package com.calronix.ybt.basefeature.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.ParamsProductSort;

public interface ParamsProductSortService extends BaseService<ParamsProductSort> {
}
