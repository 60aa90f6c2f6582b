/*
 * Adds to BaseService a single query that lists OutputItemQuota records by arithmetic id, passed
 * as a primitive long.
 */
package com.calronix.common.arithmetic.service;

import com.calronix.common.arithmetic.entity.OutputItemQuota;
import com.calronix.common.tools.base.service.BaseService;

import java.util.List;

/**
 * 输出项限额对照
 */
public interface OutputItemQuotaService extends BaseService<OutputItemQuota> {

	public List<OutputItemQuota> queryAllByArithmeticId(long arithmeticId);
}
