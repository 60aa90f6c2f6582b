package com.calronix.ybt.contract.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.contract.entity.Bank;
import com.calronix.ybt.contract.entity.CurrOccupation;

import java.util.List;

/**
 * Its BaseDao type is Bank, not CurrOccupation, so the inherited CRUD methods work on Bank rows.
 */
public interface CurrOccupationDao extends BaseDao<Bank> {
    public List<CurrOccupation> getOccupationInfoByOccupationCode(String occupationInfo);
}
