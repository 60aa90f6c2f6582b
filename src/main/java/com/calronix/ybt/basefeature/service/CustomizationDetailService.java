package com.calronix.ybt.basefeature.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.CustomizationDetail;

import java.util.List;

/**
 * Service for CustomizationDetail records beyond the BaseService operations.
 */
public interface CustomizationDetailService extends BaseService<CustomizationDetail> {
    
    /**
     * Takes a raw SQL string rather than bound values, so callers decide the whole query text.
     */
    List<CustomizationDetail> getCustomziationListByCN(String sql);
    
    /**
     * Returns every detail row belonging to the given organisation code.
     */
    List<CustomizationDetail> getAllByOrgCode(String orgCode);
}
