/*
 * Persistence contract typed to TableStructure whose extra methods all work on CustomizationVal.
 * They add a value and return an int, list values through a PageList, and delete one value by a
 * Long id.
 */
package com.calronix.ybt.basefeature.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.basefeature.entity.CustomizationVal;
import com.calronix.ybt.basefeature.entity.TableStructure;

import java.util.List;

public interface TableStructureDao extends BaseDao<TableStructure> {
    int addVal(CustomizationVal customizationVal);

    List<CustomizationVal> getValList(PageList<CustomizationVal> pageList);

    void deleteValById(Long val_id);
}
