package com.calronix.ybt.contract.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.contract.entity.Bank;

import java.util.List;

/**
 * 银行表DAO类
 */
public interface BankDao extends BaseDao<Bank>{

	/**
	 * 通过银行代码获取银行信息
	 * @param bankCode
	 * @return
	 */
	public List<Bank> getBankInfoByBankCode(String bankCode);
	/**
	 * 查询所有银行信息
	 */
	public List<Bank> queryBankInfo();

}
