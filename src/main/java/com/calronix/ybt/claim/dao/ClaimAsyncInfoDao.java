/*
 * Declares the data-access calls for ClaimAsyncInfo records. It holds a Map-driven batch insert,
 * lookups by batch code or id, a delete by id, and single-id checks that return boxed Integers.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimAsyncInfo;

import java.util.List;
import java.util.Map;

public interface ClaimAsyncInfoDao extends BaseDao<ClaimAsyncInfo>{
    /**
     * 批量插入
     * @param params
     */
    void addBatchAsync(Map params);

    /**
     * 查询受理号获得同批次的赔案
     */
     List<ClaimAsyncInfo> getAsyncCount(String batchCode);

     /**
      * 根据赔案号删除已经抹去的赔案
      * @param singleProductId
      */
     void delAsyncCount(Long singleProductId);

    /**
     * Returns ids as List<Long>, like getAccidentsIdByBatCod below.
     */
    List<Long> getBatchAdjustmentList(Long id);

    /**
     * 根据保单代码查询同保单代码的赔案
     */
    List<ClaimAsyncInfo> getAsyncCountByPolicyCode(Long id);

    /**
     * 根据同批次赔案返回一个赔案id集合
     */
    List<Long> getAccidentsIdByBatCod(Long id);

    /**
     * 验证添加赔案的有效性
     * @param singleProductId
     * @return
     */
    Integer checkSingle(Long singleProductId);


    /**
     * 根据赔案id查找代码
     */
    Integer checkSingleById(Long id);


    /**
     * Returns a boxed Integer for a batchCode string, while getAsyncCount returns a List for the
     * same input; unboxing a null result throws NullPointerException.
     */
    Integer getAsyncCountByBatchCode(String batchCode);
}
