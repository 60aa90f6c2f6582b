/*
 * BaseDao operations for CurrOccupation plus one occupation-code lookup returning a list, which
 * may hold several matches.
 */
package com.calronix.ybt.contract.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.contract.entity.CurrOccupation;

import java.util.List;

public interface CurrOccupationDao extends BaseDao<CurrOccupation> {
    public List<CurrOccupation> getOccupationInfoByOccupationCode(String occupationCode);
}
