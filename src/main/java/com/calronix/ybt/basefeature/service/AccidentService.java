package com.calronix.ybt.basefeature.service;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.Accident;
import com.calronix.ybt.basefeature.entity.AdminArea;
import com.calronix.ybt.basefeature.entity.SurgeryCode;
import com.calronix.ybt.contract.entity.Bank;

/**
 * Service for accident, area code, non-injury surgery code and bank lookups, on top of the generic
 * operations inherited from BaseService for Accident.
 */
public interface AccidentService extends BaseService<Accident> {
    
    /**
     * 意外查询
     *
     * @param accidentId
     * @return
     */
    PageList<Accident> getByAccidentId(String accidentId);
    
    /**
     * 获取区号
     *
     * @param areaId
     * @return
     */
    PageList<AdminArea> getByAreaId(String areaId);
    
    /**
     * 获非伤手术代码
     *
     * @param surgeryCode
     * @return
     */
    PageList<SurgeryCode> getBySurgeryCode(String surgeryCode);
    
    /**
     * 综合查询所有区号
     *
     * @param pageList
     * @return
     */
    PageList<AdminArea> getByConditionAdminArea(PageList<AdminArea> pageList);
    
    /**
     * 综合查询所有非伤手术代码
     *
     * @param pageList
     * @return
     */
    PageList<SurgeryCode> getByConditionSurgeryCode(PageList<SurgeryCode> pageList);
    
    /**
     * 获取银行号
     *
     * @param pageList
     * @return
     */
    PageList<Bank> getBank(PageList<Bank> pageList);
}
