/*
 * Declares queries over expanded product liability records. They read a policy's dynamic
 * liabilities by policy code, check whether a given liability already exists, fetch fixed
 * liabilities by an id list or a parameter map, and count dynamic liabilities from a map of
 * filters. The interface extends BaseDao typed on ClaimExpandProductLiab, so the generic
 * operations act on the same entity.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimExpandProductLiab;

import java.util.List;
import java.util.Map;

public interface ClaimExpandProductLiabDao extends BaseDao<ClaimExpandProductLiab> {
    /**
     * 根据保单号码动态查询保单责任
     *
     * @param policyCode
     * @return
     */
    List<ClaimExpandProductLiab> getPolicyExpandDate(String policyCode);

    /**
     * 根据责任名称、代码、保单号码查看动态责任是否已存在
     *
     * @param claimExpandProductLiab
     * @return
     */
    ClaimExpandProductLiab getProductLiabExist(ClaimExpandProductLiab claimExpandProductLiab);

    /**
     * 获取固定责任数据
     */
    public List<ClaimExpandProductLiab> getFixed(List<Long> longs);

    /**
     * 获取固定责任数据
     */
    public List<ClaimExpandProductLiab> getFixedElementsForOut(Map map);

    /**
     * Takes a ClaimExpandProductLiab as its query argument and returns a list, whereas
     * getProductLiabExist takes the same type but returns a single record.
     */
    List<ClaimExpandProductLiab> getLiabs(ClaimExpandProductLiab liab);

    /**
     * 获取动态责任数量
     * 分开处理传入map对象 因为动态部分多参数 可能会改变
     * @param map
     * @return
     */
    int getCountNum(Map map);
}
