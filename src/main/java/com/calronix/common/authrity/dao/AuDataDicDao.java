/*
 * Declares AuDataDic data access on BaseDao, adding lookups by type code and by an untyped Map
 * whose key names go unchecked at compile time, a String list of business types, and a brief-info
 * list driven by a PageList.
 */
package com.calronix.common.authrity.dao;

import com.calronix.common.authrity.entity.AuDataDic;
import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.common.tools.base.entity.PageList;

import java.util.List;
import java.util.Map;

public interface AuDataDicDao extends BaseDao<AuDataDic> {
    /**
     * 根据数据字典类型获取数据字典列表
     * @param typeCode
     * @return
     */
    List<AuDataDic> getDataDicList(String typeCode);

    /**
     * 根据条件获取数据字典信息
     * @param params
     * @return
     */
    AuDataDic findByCode(Map params);

    /**
     * 获取AU_DATA_DIC里存在的业务类型
     * @return
     */
    List<String> getListApplyType();

    /**
     * 根据条件查询数据字典简略信息
     * @param page
     * @return
     */
    List<AuDataDic> getShortByCondition(PageList<AuDataDic> page);
}
