/*
 * Declares no methods of its own, so history records use only the generic BaseService operations.
 */
package com.calronix.ybt.contract.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.contract.entity.RecognizeeInfoHistory;

public interface RecognizeeInfoHistoryService extends BaseService<RecognizeeInfoHistory>{
}
