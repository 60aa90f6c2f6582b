/*
 * Declares the claim-case data-access contract used by the claim module. It adds claim-specific
 * queries and updates on top of the generic operations for ClaimAccidentsInfo. Callers pass ids,
 * whole entities, PageList pages or loosely typed Maps. They get back entity lists, single
 * entities, export or print rows, counts, or plain strings. Many writes come in pairs: one form
 * takes a single primitive id or entity, and another takes a Map or a List<Long> for several
 * records. Entities from the change, accept, bill and export packages appear here only as
 * parameter or return types.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.change.entity.ChangeRecognizeeInfo;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimBillInfo;
import com.calronix.ybt.claim.entity.PrintCompensateDetailed;
import com.calronix.ybt.claim.until.export.Entity.ClaimAccidentExport;
import com.calronix.ybt.claim.until.export.Entity.ClaimSingAccidentExport;
import com.calronix.ybt.claim.until.interfaceEntity.PolicyFee;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseDao<ClaimAccidentsInfo>, so the generic operations for this entity come from the
 * base type and only the extra statements are declared here.
 */
public interface ClaimAccidentsInfoDao extends BaseDao<ClaimAccidentsInfo> {

    /**
     * 申请批次
     * @param map
     */
    void batchAndEntryUser(Map map);

    /**
     * Takes its criteria as a Map<Object, Object>, so any key type is accepted and a misspelled or
     * missing key is not caught by the compiler.
     */
    void updateBatchStateEQD8(Map<Object, Object> map);

    /**
     * Shares the Map<Object, Object> parameter shape of updateBatchStateEQD8, so the compiler
     * cannot tell the two apart by argument; the method name alone selects which update runs.
     */
    void updateBatchState(Map<Object, Object> map);

    /**
     * Takes a primitive long, so a caller holding a null Long gets a NullPointerException while
     * unboxing, before this method is reached.
     */
    void updateBatchStateF(long l);

    /**
     * 操作微影像数据库
     */
    void delMirEAV(Map map);

    /**
     * Raw Map parameter shared with delMirEAV and updateEAV; neither keys nor values are typed, so
     * passing one method's map to another compiles without a warning.
     */
    void addMirEAV(Map map);

    /**
     * Returns void, so the caller learns nothing from the return value about whether anything was
     * changed.
     */
    void updateEAV(Map map);



    /**
     * Returns a boxed Long, which may be null; assigning it straight to a primitive long would
     * throw NullPointerException on unboxing.
     */
    Long submitEAV(List<Long> ids);


    /**
     * 无账单和影像
     */
    List<ClaimAccidentsInfo> noBillAndImage(Map map);

    /**
     * 超过限额
     */
    List<ClaimAccidentsInfo> upperLimit(Map map);

    /**
     * 有账单无影像
     */
    List<ClaimAccidentsInfo> noImage(Map map);

    /**
     * Single-record form taking a boxed Long id; updateQrtzBatch below covers the same Qrtz update
     * through a raw Map instead.
     */
    void updateQrtz(Long claimAccidentsInfoId);

    /**
     * Map form of updateQrtz; the keys it reads are not visible in this signature.
     */
    void updateQrtzBatch(Map map);

    /**
     * 判断是否有复核权限(普通复核)
     */
    Map checkSignUserNumber(Long userId);

    /**
     * 保全调用接口，添加镜像
     */
    void addMirClaimAccidentsInfo(ClaimAccidentsInfo claimAccidentsInfo);
    /**
     * 清除镜像QrtzState和QrtzError
     */
    void cleanQrtzStateAndQrtzError(List<Long> ids);

    /**
     * 清除镜像数据
     */
    void delMirClaimAccidentsInfo(List<Long> ids);


    /**
     * 获取核赔账单数量
     */
    Long getBillNumById(Long accidentsId);

    /**
     * 获取重疾细化数量
     */
    int getMarkersRiskCount(ClaimAccidentsInfo ca);

    /**
     * 每天赔付金额(重疾,豁免)
     */
    String getDailyIndemnity(ClaimAccidentsInfo ca);

    /**
     * 更新D9状态
     */
    void updateSingUser(ClaimAccidentsInfo claimAccidentsInfo);

    /**
     * 删除非豁免账单（轨迹）
     */
    int verificationBill(long id);

    /**
     * 理赔金额都是0的理算理算金额
     */
    int getStateE6OrD7(Long id);

    /**
     * 是否有免责的账单 有免责删除所有账单信息
     */
    void deleteClaimBillInfo(long id);

    /**
     * Map-driven counterpart of deleteClaimBillInfo above, which takes one primitive long id where
     * this one takes whatever criteria the Map<Object, Object> carries.
     */
    void deleteClaimBillInfos(Map<Object,Object> map);


    /**
     *  信息收集
     */
    void deleteInvestigationFileInfo(long id);

    /**
     * Plural form of deleteInvestigationFileInfo, swapping the primitive long id for a Map<Object,
     * Object> of criteria.
     */
    void deleteInvestigationFileInfos(Map<Object,Object> map);

    /**
     *  三方返回信息
     */
    void deleteInvestigationReturnInfo(long id);

    /**
     * Plural form of deleteInvestigationReturnInfo, with the same long-versus-Map split as the
     * other delete pairs here.
     */
    void deleteInvestigationReturnInfos(Map<Object,Object> map);

    /**
     *  处理意见
     */
    void deleteInvestigationInfo(long id);

    /**
     * Plural form of deleteInvestigationInfo, taking a Map<Object, Object> instead of a primitive
     * long id.
     */
    void deleteInvestigationInfos(Map<Object,Object> map);

    /**
     *  理赔
     */
    int updateByTempInfo(ClaimAccidentsInfo claimAccidentsInfo);

    /**
     *  赔款详情
     */
    void updateClaimAccountInfo(Map<Object,Object> map);

    /**
     * 根据id拿状态为E2的数量
     */
    String getStateE2Number(Long id);

    /**
     * 根据受理主表拿到受理信息
     */
    List<ClaimAccidentsInfo> getClaimAccidentsInfoByClaimAcceptInfoId(Long id);

    /**
     * 删除部分账单信息
     */
    void deleteClaimFeeInfo(long id);

    /**
     * Map form of deleteClaimFeeInfo, following the same single-id and Map pairing as the bill and
     * investigation deletes above.
     */
    void deleteClaimFeeInfos(Map<Object,Object> map);

    /**
     *  账单确认支付药品费中间表
     */
    void deleteClaimFeeClassInfo(long id);

    /**
     * Map form of deleteClaimFeeClassInfo.
     */
    void deleteClaimFeeClassInfos(Map<Object,Object> map);

    /**
     *  确认支付账单(账单表)
     */
    void deleteBillPay(long id);

    /**
     * Map form of deleteBillPay; like the other plural deletes it returns void, so the caller gets
     * no count back.
     */
    void deleteBillPays(Map<Object,Object> map);

    /**
     * 批量人工核保导出
     * @param page
     * @return
     */
    List<ClaimSingAccidentExport> getSingAccidentExportList(PageList<ClaimAccidentsInfo> page);

    /**
     * 查询理赔受理单下状态为审批中的客户赔案
     * @param page
     * @return
     */
    List<ClaimAccidentsInfo> searchClaimAccidentMsg(PageList<ClaimAccidentsInfo> page);

    /**
     * 理赔受理id获取所有客户
     */
    List<ClaimAccidentsInfo> getClaimAccidentsInfoByClaimAcceptId(long id);

    /**
     * 理赔录入读取数据
     */
    List<ClaimAccidentsInfo> queryBillEntryAcceptInfoList(PageList<ClaimAccidentsInfo> page);

    /**
     * 理赔录入读取数据(ids)
     */
    List<ClaimAccidentsInfo> queryBillEntryAcceptInfoIdsList(PageList<ClaimAccidentsInfo> page);

    /**
     * 根据客户编号，账单号，理赔受理id修改年龄和性别
     */
    void updateAccidentsInfoByFiveElements(ClaimAccidentsInfo claimAccidentsInfo);

    /**
     * 根据五大要素获取客户信息
     */
    ClaimAccidentsInfo getAccidentsDifferInfoByFiveElements(ClaimAccidentsInfo claimAccidentsInfo);

    /**
     * 提交录入
     */
    void updateByClaimAcceptInfoId(ClaimAccidentsInfo claimAccidentsInfo);

    /**
     * 提交受理
     */
    void updateClaimAcceptInfoById(ClaimAccidentsInfo claimAccidentsInfo);

    /**
     * 根据用户id或理赔受理id获取所有客户
     */
    int queryCountByClaimAcceptInfoIdAndUser(ClaimAccidentsInfo claimAccidentsInfo);

    /**
     * 撤销受批量受理
     */
    void updateByIds(HashMap<Object, Object> map);

    /**
     * 查询待复核案件
     */
    List<ClaimAccidentsInfo> queryReleaseList(PageList<ClaimAccidentsInfo> page);

    /**
     * 根据id查询相应赔案
     */
    List<ClaimAccidentsInfo> queryEntityByIds(List<Long> ids);

    /**
     * 单条复核
     */
    void updateReleaseByClaimAcceptInfoId(ClaimAccidentsInfo claimAccidentsInfo);

    /**
     *批量复核
     */
    void updateReleaseByClaimAcceptInfoIdRe(Map newMAp);

    /**
     *单条复核通过
     */
    int updateSinglePassByClaimAcceptInfoId(ClaimAccidentsInfo claimAccidentsInfo);


    /**
     * 拒录回退
     */
    void updateEntryNull(ClaimAccidentsInfo claimAccidentsInfo);

    /**
     * 批量保单回退
     */
    void updateEntryNullRe(Map newMAp);

    /**
     * 拒复回退
     */
    void updateAuditNull(ClaimAccidentsInfo claimAccidentsInfo);

    /**
     * 批量拒复回退
     */
    void updateAuditNullRe(Map newMAp);

    /**
     * 单条登记
     */
    void updateSingleAccept(ClaimAccidentsInfo claimAccidentsInfo);

    /**
     * 批量登记
     */
    void updateSingleAcceptRe(Map newMAp);

    /**
     * 单条回退
     */
    void updateSingle(ClaimAccidentsInfo claimAccidentsInfo);

    /**
     * 批量回退
     */
    void updateSingleRe(Map newMAp);

    /**
     * 批量撤销
     */
    void updateBatchCancel(ClaimAcceptInfo claimAcceptInfo);

    /**
     * 影像件下载
     */
    int queryListByStateAndClaimInfoId(Long id);

    /**
     * Accepts a boxed Long, so null is a legal argument at compile time, unlike the primitive long
     * ids taken by several methods here.
     */
    List<ClaimAccidentsInfo> querySigned(Long id);

    /**
     * Has the same return type as getClaimAccidentsInfoByClaimAcceptInfoId(Long) and
     * getClaimAccidentsInfoByClaimAcceptId(long); it differs from them by its lower-case name.
     */
    List<ClaimAccidentsInfo> getbyClaimAcceptInfoId(Long id);

    /**
     * 根据批次号查询
     */
    ClaimAccidentsInfo entrySubmitDifference(Long id);

    /**
     * 根据赔案号查询客户赔案信息（主要用于获取生日，性别，年龄）
     */
    ClaimAccidentsInfo getBySingleCode(String singleCode);

    /**
     * 审批中受理撤销时，更新所有保单状态
     */
    void updateBatch(long id);

    /**
     * 赔款清单打印
     */
    List<PrintCompensateDetailed> getByIdsUsePrint(List<Long> ids);

    /**
     * 根据赔案主表ID查询赔案赔案列表
     */
    List<ClaimAccidentsInfo> getPrintCountGreaterZeroByIds(List<Long> ids);

    /**
     * Takes the same List<Long> argument as getPrintCountGreaterZeroByIds, so one id list can be
     * passed to both to get two separate result lists.
     */
    List<ClaimAccidentsInfo> getPrintCountZeroByIds(List<Long> ids);

    /**
     * 批量点击打印后打印次数+1
     */
    void updatePrintCount(List<Long> ids);

    /**
     * 根据赔案
     */
    List<ClaimAccidentsInfo> getNameSexSignCodeByIds(List<Long> ids);

    /**
     * 理赔导出列表查询
     * @param accidentPage
     * @return
     */
    List<ClaimAccidentExport> getClaimAccidentExportList(PageList<ClaimAcceptInfo> accidentPage);


    /**
     * ids查询导出数据
     */
    List<ClaimAccidentExport> exportClaimAccidentExportList(List<Long> list);

    /**
     * 账户信息中修改赔款信息
     */
    void updateAccountInfo(ClaimAccidentsInfo claimAccidentsInfo);

    /**
     * 账户信息详情
     */
    ClaimAccidentsInfo getFeeDetail(long id);

    /**
     * 调查预绑定
     */
    ClaimAccidentsInfo getAditDateById(Long id);

    /**
     * 修改申请录入信息
     */
    ClaimAccidentsInfo getEndAditDateById(Long id);

    /**
     * 赔款明细受益人查找
     */
    void updateAccountInfoByFeeIdAndBatchID(Map<Object,Object> map);

    /**
     * The only method in this interface whose argument is a PolicyFee, rather than a claim entity,
     * an id or a map.
     */
    void updateClaimAccidentsInfoBySingleCode(PolicyFee policyFee);


    /************************************** 调查赔案详情列表查询 ***************************************/
    /**
     * @Title:
     * @Description: 在调查列表页面上根据各种条件查询所有赔案详情
     * @param page
     * @return List<ClaimAccidentsInfo>
     * @throws
     */
    List<ClaimAccidentsInfo> queryClaimAccidentsDetail(PageList<ClaimAccidentsInfo> page);

    /**
     * Returns a primitive int, so the caller always receives a number and never null.
     */
    int queryCountByClaimInfoId(Long id);


    /**
     * Has the same Long-to-int signature as queryCountByClaimInfoId and
     * queryListByStateAndClaimInfoId; only the names tell them apart, so a swapped call still
     * compiles.
     */
    int queryCountByStateAndClaimInfoId(Long id);

    /**
     * 查询审核人员
     */
    List<User> findAuditUser(String code);



    /*************************************** 待核赔列表信息查询 ******************************************/
    int getOldMarkersRisk(ClaimAccidentsInfo ca);

    /**
     * Takes the same ClaimAccidentsInfo argument as getOldMarkersRisk and getMarkersRiskCount but
     * returns a String, which may be null.
     */
    String getMarkersRiskRemark(ClaimAccidentsInfo ca);

    /**
     * 是否是当前用户核赔过的赔案，且赔案状态是：D2/审核中/D6/未成功回退
     * @Title:
     * @Description:
     * @param claimAccidentsInfo
     * @return void
     * @throws
     */

    void updateToD6(ClaimAccidentsInfo claimAccidentsInfo);

    /**
     * Raw Map form of updateToD6, which takes a single ClaimAccidentsInfo; the Map keys it needs
     * are not checked by the compiler.
     */
    void updateToD6Batch(Map params);




    /**
     * 查询回退审核数据
     * @Title:
     * @Description:
     * @return List<ClaimAccidentsInfo>
     * @throws
     */

    List<ClaimAccidentsInfo> queryAuditBackIds(Map params);


    /**
    修改核赔回退的影像件状态
     */
    void queryAuditBackAndUpdate(Map params);

    /**
     *产品核保规则
     *@Title:
     *@Description:
     *@param  page
     *@return List<ClaimAccidentsInfo>
     */
    List<ClaimAccidentsInfo> getClaimInfoByCondition(PageList<ClaimAccidentsInfo> page);

    /**
     *产品核保规则
     *@Title:
     *@Description:
     *@param  page
     *@return List<ClaimAccidentsInfo>
     */
    List<ClaimAccidentsInfo> getClaimInfoByConditionids(PageList<ClaimAccidentsInfo> page);

    /**************************************** 待审核赔案详情查询 ******************************************/
    /**
     * 分页查询待审核列表
     */
    List<ClaimAccidentsInfo> queryPendingAuditList(PageList<ClaimAccidentsInfo> page);

    /**
     * 分页查询待审核列表
     */
    List<ClaimAccidentsInfo> queryPendingAuditIdsList(PageList<ClaimAccidentsInfo> page);

    /**
     * 查询送审信息
     */
    List<ClaimAccidentsInfo> queryPreviousPay(Map params);

    /**
     * 查询调整日期
     */
    ClaimAccidentsInfo getAdjustmentDate(Long id);


    /*************************************** 待签批赔案详情列表信息查询************************************/
    /** @Title: getClaimAccidentsInfoList
    /** @Description: 理算借款 根据保单号和被保人编码查询借款利息
    /** @param accidentsInfo
    /** @return List<ClaimAccidentsInfo>
    /** @throws
     */
    List<ClaimAccidentsInfo> getClaimAccidentsInfoList(ClaimAccidentsInfo accidentsInfo);

    /** @Title: getVetoClaimInfoByPrimaryKey
     /** @Description: 根据id查询to豁免的信息
     /** @param id
     /** @return
     /** @throws
     */
    ClaimAccidentsInfo getVetoClaimInfoByPrimaryKey(long id);

    /** @Title: findClaimSignAndVetoDetailsForId
     /** @Description: id查询赔案详情信息
     /** @param id
     /** @return
     /** @throws
     */
    ClaimAccidentsInfo findClaimSignAndVetoDetailsForId(long id);


    /** @Title: getVetoAllcount
     /** @Description: 查询b赔款金额-剩余豁免险种金额合计是否大于0
     /** @return int
     /** @throws
     */
    int getVetoAllcount(ClaimAccidentsInfo claimAccidentsInfo);


    /**
     * Takes a bare primitive long batch id, whereas updateStateToD7 below takes a whole
     * ClaimAccidentsInfo.
     */
    void updateBatchTOD7(long batchId);

    /**
     * Maps a primitive long id to a primitive int; a caller holding a nullable Long must check it
     * before calling.
     */
    int getStateToA3andA11Count(long id);

    /**
     * 签批通过
     */
    void updateStateToD9(ClaimAccidentsInfo claimAccidentsInfo);

    /**
     * 签批驳回
     */
    void updateStateToD7(ClaimAccidentsInfo claimAccidentsInfo);

    /**
     * 重置理赔复核人
     */
    int resetClaimSigneUser(String userCode);

    /**
     * Takes the same userCode string as resetClaimSigneUser just above, and both return int.
     */
    int getClaimSignCount(String userCode);

    /**
     * 算旦分单
     */
    void updateById(ClaimAccidentsInfo claimAccidentsInfo);

    /**
     * One of several state updates that take a whole ClaimAccidentsInfo, along with
     * updateStateToD9, updateStateToD7 and updateStateToAudit; the entity fields each one reads
     * are not visible in its signature.
     */
    void updateStateToE6(ClaimAccidentsInfo claimAccidentsInfo);

    /**
     * Takes a raw Map, unlike updateByBatchCode(String) below, so a batch code can only reach it
     * inside the map, under a key the compiler does not check.
     */
    void updateA1ByBatchCode(Map params);
    /**
     * 更新d8状态
     */
    int updateToD8(ClaimAccidentsInfo claimAccidentsInfo);

    List<ClaimAccidentsInfo> queryPendingSignList(PageList<ClaimAccidentsInfo> page);

    List<ClaimAccidentsInfo> queryPendingSignIdsList(PageList<ClaimAccidentsInfo> page);

    List<ClaimAccidentsInfo> querySameClaimAccidentsInfo(ClaimAccidentsInfo ca);

    /**
     * Returns a java.util.Date, which is mutable; getAdjustmentDate(Long) above returns a whole
     * ClaimAccidentsInfo for a Long id instead.
     */
    Date queryAdjustmentDate(Long id);
    /**
     * Returns void, unlike updateToD8 and updateByTempInfo, which report an int.
     */
    void updateStateToAudit(ClaimAccidentsInfo claimAccidentsInfo);

    /**
     * Takes the batch code as a plain String and returns an int.
     */
    int updateByBatchCode(String batchCode);

    /**
     * Returns an int, which a caller can check after the update.
     */
    int updatePresenceImage(ClaimAccidentsInfo claimAccidentsInfo);

    /**
     * Write half of a pair with getMarkersRisk below; both take a ClaimAccidentsInfo, and the read
     * returns a list.
     */
    void updateMarkersRisk(ClaimAccidentsInfo claimAccidentsInfo);

    /**
     * Returns a List for a ClaimAccidentsInfo argument, whereas getMarkersRiskCount returns only
     * an int for the same argument type.
     */
    List<ClaimAccidentsInfo> getMarkersRisk(ClaimAccidentsInfo claimAccidentsInfo);


    /******************************************** 影像件补录 *******************************************/
    /**
     * 根据字段查询理赔信息
     */

    List<ClaimAccidentsInfo> queryAccidentsInfoImageList(PageList<ClaimAccidentsInfo> page);


    /**
     * The only method here that takes an entity from the change package; it returns a primitive
     * int.
     */
    int getNumByChangeRecognizeeInfo(ChangeRecognizeeInfo changeRecognizeeInfo);

    /**
     * Single-id delete taking a primitive long; deleteBillPayMidOutputs below is its Map form.
     */
    void deleteBillPayMidOutput(long id);

    /**
     * Map<Object, Object> form of deleteBillPayMidOutput.
     */
    void deleteBillPayMidOutputs(Map<Object,Object> map);


    /**
     * Returns a String rather than a number, so a caller needing a numeric value must parse it and
     * handle null first.
     */
    String gatVetoNum(Map<Object, Object> p);

    /**
     * 获取账单数量
     * @param claimBillInfo
     * @return
     */
    int getBillCount(ClaimBillInfo claimBillInfo);



    /**
     * Returns ids as List<Long>, in the shape that submitEAV, queryEntityByIds and the print
     * methods accept.
     */
    List<Long> getBatchIdList(Map map);

    /******************************************* 撤案信息添加 **************************************/

    String getStateE2All(Map<Object, Object> map);

    /************************************* 删除账单信息 **********************************************/
    /**
     *校验批次所有赔案的状态
     */
    Long getCancelValidate(Map map);

    /**
     * Named like a getter but returns void, so the caller gets nothing back from it.
     */
    void getBatchCancel(Map map);

    /**
     * Returns ids as List<String>, not List<Long>, so they need converting before they can go to
     * the List<Long> methods here.
     */
    List<String> getCaseId(Map map);

    /**
     * Map variant next to updateQrtz(Long) and updateQrtzBatch(Map).
     */
    void updateQrtzBatchById(Map newmap);

    /**
     * Reads like a yes-or-no check but returns a String, so callers compare text rather than test
     * a boolean; null is possible.
     */
    String isComputeAll(Map<Object, Object> map);

    /**
     * Takes the same Map<Object, Object> shape as isComputeAll and updateAcceptFlag.
     */
    void updateByAll(Map<Object, Object> newmap);

    /**
     * Map<Object, Object> update on this DAO; ClaimBillInfoDao declares an updateAcceptFlag that
     * takes a HashMap.
     */
    void updateAcceptFlag(Map<Object, Object> newmap);


    /**************************************** 发起签批*************************************************/
    void updateByClaimAcceptInfoIds(Map<Object, Object> newmap);

    /**
     * Sits next to updateByClaimAcceptInfoIds and updateByAll, all taking Map<Object, Object>.
     */
    void updateByAllSign(Map<Object, Object> newmap);

    /**
     * 核赔实付金额>原保单本金
     */
    void updatePayAmount(Long id);

    /**
     * 分组受理状态
     */
    List<ClaimAccidentsInfo> groupAcceptFlay(Map<Object, Object> map);

    /* 存在事故日和赔案推送日之间的日期              */
    int getByVisStartDate(Map map);

    /**
     * Returns a boxed Long that may be null; unbox it only after checking.
     */
    Long getBatchTotalNumber(Map map);

    /**
     * Map form next to updateToD8(ClaimAccidentsInfo); both return int.
     */
    int updateToD8A(Map map);

    /**
     * Takes its keys inside a Map<Object, Object>, whereas delMirClaimAccidentsInfo and
     * cleanQrtzStateAndQrtzError take a List<Long>.
     */
    void deleteByPrimaryKeys(Map<Object,Object> map);

    /******************************************** 授权件回退 *******************************************/

    void updateQrtzState(Long id);

    /*************************************** 审核后回退 **************************************************/
    ClaimAccidentsInfo getAuditClaimAccidentsInfoByID(long accidentsId);

    /**************************************** 确认支付账单 ***********************************************/
    List<ClaimAccidentsInfo> getNameSexSignCodeByIdsAll(Map map);

    /**
     * 查询受益人的所有信息
     */
    List<ClaimAccidentsInfo> getStateD8All(Map map);

    /*****************************************生成保单代码********************************************/
    List<ClaimAccidentsInfo> queryWhetherMasterBatch(String batchCode);

    /******************************************提交算批*********************************************/
    List<ClaimAccidentsInfo> exceptWhetherMasterBatch(Map map);

    /**
     * 判断赔案id是否相等
     */
    int getCount(Long id);

    /************************************ 总公司审核判断***********************************************/
    /**
     * 根据赔案状态和理赔受理ID获取列赔案信息ClaimAccidentsInfo
     */
    List<ClaimAccidentsInfo> getAccidentsByClaimId(Long id);

    /**
     * Takes a boxed Long and returns a list of entities, the same shape as getAccidentsByClaimId
     * just above.
     */
    List<ClaimAccidentsInfo> getBatchAccidentsInfoList(Long id);

    /************************************ 赔案信息查询接口***********************************************/
    int getAccidentsInfoByAcceptIdCount(long acceptId);

    /**
     * Typed Map<String, Object>, so keys must be strings; getAccidentsInfoByAcceptIdCount above
     * takes a bare long accept id and returns an int.
     */
    List<ClaimAccidentsInfo> getAccidentsInfoListByAcceptId(Map<String,Object> map);

    /** 结案*/
    int existClaimasync(Long id);

    /**
     * Returns an int rather than a boolean, so callers must decide which values count as ended.
     */
    int getIsEnd(Long id);

    /**
     * Returns an int rather than a boolean, like getIsEnd.
     */
    int getIsUpload(Long id);

    /**
     * Updates through a ClaimAcceptInfo argument, as updateBatchCancel does, rather than through a
     * ClaimAccidentsInfo.
     */
    void updateClaimAccidentsInfoState(ClaimAcceptInfo claimAcceptInfo);

    /**
     * Raw Map input returning a list of entities.
     */
    List<ClaimAccidentsInfo> getAllAdjustmentList(Map map);

    /**
     * 更改赔案调整状态为A1--均出核赔
     */
    void updateAdjustmentState(Long adjustmentId);

    /**
     * 查询撤案没有折算的账单
     */
    List<ClaimAccidentsInfo> getAuthAccidents(Map map);

    /**
     * 查询状态D8没有折算的账单
     */
    List<ClaimAccidentsInfo> getAuthAccidents1(Map map);

    /**
     * 当前赔款明细对应的赔案id
     */
    String queryAccidentsIdStr(Map map);

    /** 理赔确认支付批次*/
    ClaimAccidentsInfo getByBathIdAndFeeId(Map map);

    /** 理赔登陆*/
    void updateAccidents(Map<String, Object> map);

    /**
     * 批量处理提交时的赔案信息(旦)
     */
    List<ClaimAccidentsInfo> selectSingleCode(Map  map);

    /**
     * 批量处理提交时的赔案信息(审)
     */
    List<ClaimAccidentsInfo> selectSingleCodeForAudit(Map map);

    /**
     * Returns a single entity for a boxed Long id; the result may be null.
     */
    ClaimAccidentsInfo getPersonInfo(Long id);

    /***************************************************理算支付接口****************************************************/
    ClaimAccidentsInfo getCode(Long id);

    /***************************************************回退****************************************************/
    List<ClaimAccidentsInfo> getAccidentAndBatch(Map<String, String> map);

    /******************************************理赔签批提交****************************************************/
    List<ClaimAccidentsInfo> getAllInfo(Map<Object, Object> map);

    /**
     * 根据赔案编号查询赔案信息
     */
    List<ClaimAccidentsInfo> getAccidentCodeInfo(Map<Object, Object> map);

    /**
     * 删除账单和赔款明细
     * @param map
     */
    List<ClaimAccidentsInfo> getBatchAndAccidentCodeInfo(Map<Object, Object> map);

    /**
     * 更新已赔款信息
     * @param claimAccidentsInfo
     */
    void updatePayPastAmoount(ClaimAccidentsInfo claimAccidentsInfo);

    /**************************************************核赔回退*****************************************************/
    String queryCouldNotBackAndReason(Map map);

    /**************************************************************理赔审核签批dao**********************************************************/
    List<ClaimAccidentsInfo> batchAdjustmentSigned(Long adjustmentId);

    /**
     * Map<Object, Object> input returning a list, next to batchAdjustmentSigned, which takes a
     * Long.
     */
    List<ClaimAccidentsInfo> getBatchMyself(Map<Object, Object> map);

    /**
     * Returns one entity for a batch id, whereas most batch lookups here return lists.
     */
    ClaimAccidentsInfo getbatchAndAccident(Long batchId);

    /**
     * 游离及待审核
     * @param id
     * @return
     */
    int getStateD4AndD5(Long id);

    /**
     * Map<Object, Object> lookup returning full entities.
     */
    List<ClaimAccidentsInfo> getNotEffectiveDate(Map<Object,Object> map);

    /**
     * Same Map<Object, Object> input shape as getNotEffectiveDate, but it returns only a
     * List<Long>.
     */
    List<Long> getNotEffectiveDateId(Map<Object, Object> newMap);


    /********************************* 影像件下载 **********************************************************/

    void updateBillInfo(long  id);

    /*************************************** 计算内容 *********************************************************/
    void deleteAccidents(Map map);


    /**
     * 撤销查询TPA5渠道
     */
    String queryTpaTypeCode(Map map);

    /**
     * 根据赔案查对应的受理
     * @param map
     * @return
     */
    List<String> getClaimAcceptId(Map<Object, Object> map);

    /**
     * 根据账单号拿到赔案
     */
    String getAccidentsIdsByBillCode(String billCode);

    /**
     * 赔案维度利息
     * @param claimAccidentsInfos
     */
    void updateInterest(List<ClaimAccidentsInfo> claimAccidentsInfos);

    /**
     * 调查理算问题件
     * @param claimBillInfo
     * @return
     */
    String getReleaseProblem(Map<String, Object> claimBillInfo);
    /**
     * 查单条赔案主状态
     */
    String getAuditSingleCodeState(Long id);
    /**
     * 查赔案是否是审批中
     */
    int getAuditBatchCodeState(String batchCode);

    /**
     * Takes a raw Map, unlike queryPendingAuditList and queryPendingAuditIdsList, which take a
     * PageList, so a caller holding a PageList cannot pass it here directly.
     */
    int queryPendingAuditCount(Map map);

    /** 根据赔案code查询id*/
    String queryAccidentsId(String singleCode);

    /** 根据当前批次，保险产品封装，受理方式*/
    long queryCount(String condition);

    /**根据保险产品号code，判断是否在豁免产品里面 */
    int ifExitProduct(String productCode);


    /** 查询当前需要申请预签批的赔案数量*/
    long getCountNum(Map<Object, Object> map);

    /**
     * Map<Object, Object> input returning a list of entities.
     */
    List<ClaimAccidentsInfo> getNowSame(Map<Object, Object> map);

    /**
     * 更改 sance的状态
     */
    String getAccidentsIds(Map<Object, Object> map);
}
