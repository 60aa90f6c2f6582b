package com.calronix.ybt.basefeature.service;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.CustomizationVal;
import com.calronix.ybt.basefeature.entity.TableStructure;

/**
 * Service for table structure metadata and the value lists of customization fields.
 */
public interface TableStructureService extends BaseService<TableStructure> {
    
    /**
     * 根据表格编码获取表结构的附加说明
     *
     * @param pageList
     * @param mainId
     * @return PageList<TableStructure>
     */
    PageList<TableStructure> getByConditionAndCache(PageList<TableStructure> pageList, String mainId);
    
    /**
     * 根据表的编码获取表结构
     *
     * @param pageList
     * @param mainId
     * @return PageList<TableStructure>
     */
    PageList<TableStructure> getFieldsList(PageList<TableStructure> pageList, String mainId);
    
    /**
     * 根据客户化字段id获取字段
     *
     * @param pageList
     * @return PageList<CustomizationVal>
     */
    PageList<CustomizationVal> getValList(PageList<CustomizationVal> pageList);
    
    /**
     * 添加值
     *
     * @param customizationVal
     * @return CustomizationVal
     */
    CustomizationVal addVal(CustomizationVal customizationVal);
    
    /**
     * 根据id值删除字段
     *
     * @param id
     * @param customizationId
     */
    void deleteValById(Long id, long customizationId);
    
}
