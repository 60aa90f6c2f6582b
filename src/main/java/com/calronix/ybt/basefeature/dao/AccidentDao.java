/*
 * Data-access contract for Accident that extends BaseDao and adds lookups returning Accident,
 * SurgeryCode, AdminArea and Bank lists. Each lookup takes either one string key or a PageList
 * typed to the same element type it returns.
 */
package com.calronix.ybt.basefeature.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.basefeature.entity.Accident;
import com.calronix.ybt.basefeature.entity.AdminArea;
import com.calronix.ybt.basefeature.entity.SurgeryCode;
import com.calronix.ybt.contract.entity.Bank;

import java.util.List;

/**
 * description: AccidentDao <br>
 */
public interface AccidentDao extends BaseDao<Accident> {

    List<Accident> getByAccidentId(String jb_code);
    
    List<SurgeryCode> getBySurgeryCode(String operation_code);

    List<AdminArea> getByAreaId(String area_no);
    
    List<AdminArea> getByConditionAdminArea(PageList<AdminArea> pageList);
    
    List<SurgeryCode> getByConditionSurgeryCode(PageList<SurgeryCode> pageList);
    
    List<Bank> getBank(PageList<Bank> pageList);

}
