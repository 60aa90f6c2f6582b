package com.calronix.common.authrity.dao;

import com.calronix.common.authrity.entity.CompanyOrgan;
import com.calronix.common.tools.base.dao.BaseDao;

import java.util.HashMap;
import java.util.List;

/**
 * Organisation access; the province, city and county queries walk the hierarchy one level at a
 * time.
 */
public interface CompanyOrganDao extends BaseDao<CompanyOrgan> {
    /**
     * 根据逻辑主键获取机构
     *
     * @param organId
     * @return
     */
    CompanyOrgan getByPrimaryKey(String organId);

    /**
     * 得到所有的省级机构
     *
     * @return companyOrganList
     */
    List<CompanyOrgan> findProvince();

    /**
     * 根据传入的条件得到权限范围内的所有的省级机构
     *
     * @return companyOrganList
     */
    List<CompanyOrgan> findProvinceByUser(HashMap<Object,Object> map);

    /**
     * 根据级联查询条件得到市级机构
     *
     * @param provinceCode 父ID
     * @return companyOrganList
     */
    List<CompanyOrgan> findCity(String provinceCode);

    /**
     * 根据级联查询条件得到区级机构
     *
     * @param cityCode 父ID
     * @return companyOrganList
     */
    List<CompanyOrgan> findCounty(String cityCode);

    /**
     * 根据父级编号获取机构列表
     *
     * @param parentId 父ID
     * @return
     */
    List<CompanyOrgan> getCompanyOrganList(String parentId);
}
