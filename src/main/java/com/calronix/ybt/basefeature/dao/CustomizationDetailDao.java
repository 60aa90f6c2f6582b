/*
 * Persistence contract for CustomizationDetail. It looks rows up by string codes, by a primitive
 * long main id, or by a filled detail object, and it inserts lists in one batch.
 */
package com.calronix.ybt.basefeature.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.basefeature.entity.CustomizationDetail;

import java.util.List;
import java.util.Map;

public interface CustomizationDetailDao extends BaseDao<CustomizationDetail> {
    
    List<CustomizationDetail> getCustomziationListByOrgCode(String orgCode);
    
    List<CustomizationDetail> getCustomziationListByCN(String charaNumber);
    
    List<CustomizationDetail> getByMainId(long mainId);

    CustomizationDetail getByMainIdAndDispName(CustomizationDetail customizationDetail);

    /**
     * Returns an int count for the same argument type that getByMainIdAndDispName takes when it
     * returns a single row.
     */
    int getCountByMainIdAndDispName(CustomizationDetail customizationDetail);

    void batchInsertCustomizationInfo(List<CustomizationDetail> custList);

    /**
     * Takes a raw Map, so its keys and value types are not checked at compile time.
     */
    List<CustomizationDetail> getByMainIdAndName(Map param);
}
