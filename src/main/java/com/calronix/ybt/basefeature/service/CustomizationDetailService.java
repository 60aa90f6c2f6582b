package com.calronix.ybt.basefeature.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.CustomizationDetail;

import java.util.List;

/**
 * Service for CustomizationDetail records beyond the BaseService operations.
 */
public interface CustomizationDetailService extends BaseService<CustomizationDetail> {
    
    /**
     * Lists the detail rows of the customization with the given character number.
     */
    List<CustomizationDetail> getCustomziationListByCN(String characterNumber);
    
    /**
     * Returns every detail row belonging to the given organisation code.
     */
    List<CustomizationDetail> getAllByOrgCode(String orgCode);
}
