/*
 * Declares dictionary lookups that find banks, occupations and hospitals by their code, each
 * returning a PageList, on top of the generic BaseService operations for Bank.
 */
package com.calronix.ybt.contract.service;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.Hospital;
import com.calronix.ybt.contract.entity.Bank;
import com.calronix.ybt.contract.entity.CurrOccupation;

public interface DicService extends BaseService<Bank> {
	/**
	 * 通过银行代码查询银行信息
	 */
	PageList<Bank> getBankInfoByBankCode(String bankCode);
	/**
	 * 通过职业代码查询职业信息
	 */
	PageList<CurrOccupation> getOccupationInfoByOccupationCode(String occupationCode);

	PageList<Hospital> getHospitalByHospitalCode(String hospitalCode);
}
