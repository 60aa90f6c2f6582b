/*
 * Declares the data-access contract for ClaimBillInfo records on top of BaseDao<ClaimBillInfo>.
 * Lookups take accident, accept or bill ids, a ClaimBillInfo used as criteria, PageList pages or
 * Maps. They return bills, export rows, print rows, counts or single values. Writes return void or
 * int and are given an id or a Map; the three conditionMap deletes near the end share one raw Map
 * shape.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.basefeature.entity.CustomizationVal;
import com.calronix.ybt.claim.entity.ClaimBillInfo;
import com.calronix.ybt.claim.entity.PrintCompensateBill;
import com.calronix.ybt.claim.entity.PrintCompensateDetailed;
import com.calronix.ybt.claim.entity.PrintCompensatePayBill;
import com.calronix.ybt.claim.until.export.Entity.ClaimBillExport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ClaimBillInfoDao extends BaseDao<ClaimBillInfo> {

    int auditUpdate(ClaimBillInfo claimBillInfo);

    /**
     * Returns a boxed Long that may be null; check it before unboxing.
     */
    Long getEliminationPeriod(Map<Object, Object> map);

    /**
     * Takes a boxed Long id and returns void.
     */
    void updateAccidentsBillNum(Long id );

    List<ClaimBillExport> getClaimBillExportList(Map<String, Object> conditionMap);

    /**
     * Despite the count suffix it returns a List<ClaimBillExport>, and it takes the bill id as a
     * String rather than a number.
     */
    List<ClaimBillExport> getClaimBillExportListcount(String billId);

    /**
     * The only method here returning CustomizationVal from the basefeature package; its primitive
     * long argument cannot be null.
     */
    List<CustomizationVal> getValByValId(long customizationMainId);

    /**
     * Requires a concrete HashMap, so a caller holding another Map implementation must copy it
     * into a HashMap first.
     */
    void updateAcceptFlag(HashMap<Object,Object> map);

    List<ClaimBillInfo> getListByClaimAccidentsInfoId(long id);

    /**
     * Raw Map variant next to getListByClaimAccidentsInfoId(long).
     */
    List<ClaimBillInfo> getListByCAInfoId(Map map);

    List<ClaimBillInfo> getListByClaimAcceptInfoId(long claimAcceptInfoId);

    /**
     * Returns PrintCompensateDetailed rows, the same type that
     * ClaimAccidentsInfoDao.getByIdsUsePrint returns.
     */
    List<PrintCompensateDetailed> getPrintCompensateDetailedList(Long payBillId);

    /**
     * 账单号和起始时间去重（Misplaced Bills 放置错误的账单）
     */
    List<ClaimBillInfo> getClaimBillInfoByBillCodeAndHospital( ClaimBillInfo claimBillInfo);

    /**
     * 账单号和起始时间去重（Misplaced Bills 放置错误的账单）for id
     * @param claimBillInfo
     * @return
     */
    List<ClaimBillInfo> getClaimBillInfoByBillCodeAndHospitalForId(ClaimBillInfo claimBillInfo);
    /**
     * 根据赔案id 查询 赔款清单 账单列表
     */
    List<PrintCompensateBill> getBillPrintByAccidentId(Long accidentId);

    /**
     * 赔款清单打印   查询理算险种责任信息
     */
    List<PrintCompensateBill> getPolicyByIdUsePrint(Long payBillId);

    /** 理赔查看*/
    ClaimBillInfo getAccidentTimeByAccidentsInfoId(Long accidentsId);

    /**
     * 核赔影像件下载
     */

    ClaimBillInfo verification(Long id);


    /**
     * Returns one ClaimBillInfo for a boxed Long id; the result may be null.
     */
    ClaimBillInfo getNotesType(Long id);

    /**
     * 签批回退折算
     */

    List<ClaimBillInfo> getAccidentById(Long claimAccidentsInfoId);

    /**
     * Takes an adjustment batch id and returns void.
     */
    void updateAdjustmentSequence(Long adjustmentBatchId);




    /**
     * Same name and raw Map signature as ClaimAccidentsInfoDao.getByVisStartDate; they are
     * separate methods on different DAOs, so calling the wrong one still compiles.
     */
    int getByVisStartDate(Map map);

    /**
     * Returns an int rather than a boolean, so callers must decide which values mean yes.
     */
    int isAllAdjustment(Long id);

    void updateMedicalDirToNull(Long id);

    /**
     * Single-id form; updateAdjustmentBatch below takes a raw Map instead.
     */
    void updateAdjustment(Long id);

    /**
     * Map form of updateAdjustment.
     */
    void updateAdjustmentBatch(Map map);

    /**
     * Paged lookup taking PageList<ClaimBillInfo>, the same argument type as getBySimpleCondition.
     */
    List<ClaimBillInfo> getListByCondition(PageList<ClaimBillInfo> page);

    /**
     * 根据条件清单查询
     *
     * @param page
     * @return
     */
    List<ClaimBillInfo> getBySimpleCondition(PageList<ClaimBillInfo> page);

    /**
     * 断路赔款清单添加未理算金额和未理算原因
     * @param claimAccidentsInfoId
     * @return
     */

    List<PrintCompensatePayBill> getBillNoPayReason(Long claimAccidentsInfoId);

    /**
     * 批量更新时间
     */
    void updateBillAccidentDate(Map newMap);

    /**
     * 查询调整次数
     * @param id
     * @return
     */
    ClaimBillInfo getBillDate(Long id);

    /**
     * 获取标准出险理由相同的
     */
    String getAccidentsAccidentTime(Long claimAccidentsInfoId);


    /**
     * 删除剔除的账单信息
     */
    void updateAccidentAmountByAccidentsId(Long id);

    /**
     * 重疾博爱获取简单对象
     * @param id
     * @return
     */
    ClaimBillInfo getBillAll(Long id);

    /**
     * 重疾博爱深度查找
     * @param id
     * @return
     */
    int getBillAllCount(Long id);

    /**
     * 根据保单号查询渠道
     * @return
     */
    String getYsshPolicyCode(Map en);

    /**
     * 重疾 账单类型为体检账单的账单总合
     * @param map
     * @return
     */
    List<ClaimBillInfo> getBillInfo(Map<Object, Object> map);

    /**
     * 账单拆分
     * @param claimBillInfo
     * @return
     */

    List<ClaimBillInfo> getBillSpilts(ClaimBillInfo claimBillInfo);

    /**
     * Map<Object, Object> input shared with getBillInfo and getBillInfos, all returning bill
     * lists.
     */
    List<ClaimBillInfo> getBillS(Map<Object, Object> map);

    /**
     * Returns a boxed Double that may be null; unboxing it without a check throws
     * NullPointerException.
     */
    Double getPayAmount(Map<Object, Object> parms);

    List<ClaimBillInfo> getBillInfos(Map<Object, Object> map);

    /**
     * 批量账单折减
     */
    void updateAuditBackBatch( Map map);
    /**
     * Takes a boxed Long, whereas getListByClaimAccidentsInfoId and
     * getBillInfoByClaimAccidentsInfoId take a primitive long.
     */
    List<ClaimBillInfo> getListNoByClaimAccidentsInfoId(Long id);

    List<ClaimBillInfo> getBillInfoByClaimAccidentsInfoId(long id);

    /**
     * 默认账单bing
     * @param map
     */
    void updateBillDefault(Map map);

    /**
     * One of three deletes that take the same raw conditionMap, along with deleteFeeClase and
     * deleteFeeInfo.
     */
    void deleteBillInfos( Map conditionMap);

    void deleteFeeClase( Map conditionMap);

    /**
     * Takes the same raw conditionMap shape as deleteBillInfos; each of the three returns void.
     */
    void deleteFeeInfo( Map conditionMap);

    /**
     * 理算人工理算账单
     * @param id
     * @return
     */
    List<ClaimBillInfo> getSignComputerBillList(Long id);

    /** 理赔录入状态账单*/

    List<ClaimBillInfo> getNoAcceptBill(long claimAcceptInfoId);

    /**
     * 录入计算申报金额
     */
    void updateDeclaredAmount(long id);

    /**
     * 同业外账单确认支付
     * @param id
     * @return
     */
    Integer updateNotesTypeOut(long id);

    /**
     * Takes a boxed Long and returns a list of bills; null is accepted at compile time.
     */
    List<ClaimBillInfo> getListBillInfo(Long id);


}
