/*
 * Persistence contract for CustomizationColTemplate that adds copyToDetail, which takes a whole
 * template and returns nothing.
 */
package com.calronix.ybt.basefeature.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.basefeature.entity.CustomizationColTemplate;

public interface CustomizationColTemplateDao extends BaseDao<CustomizationColTemplate> {
    void copyToDetail(CustomizationColTemplate customizationColTemplate);
}
