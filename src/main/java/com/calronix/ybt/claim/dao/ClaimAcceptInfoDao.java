/*
 * Data-access contract for ClaimAcceptInfo. It provides paged work lists for entry, audit, review,
 * sign-off and cancellation, and amount and count reads by accept id or batch code. It also
 * handles state and print-count updates, outsourcing and default-person data, and
 * application-detail duplicate checks. Many methods take untyped Maps or entity templates, so
 * parameter contracts live in the implementation's queries. Primitive return types never carry
 * null, while boxed or object types can.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.authrity.entity.AuDataDic;
import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimOutPutTrack;
import com.calronix.ybt.claim.entity.NotClaimAcceptRemoveCase;
import com.calronix.ybt.claim.until.export.Entity.PrintOutPutClaimMsgExport;
import com.calronix.ybt.claim.until.interfaceEntity.out.AcceptInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 理赔接口
 *
 */
public interface ClaimAcceptInfoDao extends BaseDao<ClaimAcceptInfo>
{
    /**
     * Takes a List<Long> of ids, the same list type the print export below takes.
     */
    public List<ClaimAcceptInfo> getBatchCodeByIds(List<Long> list);

    List<PrintOutPutClaimMsgExport> printOutPutClaimMsgList(List<Long> list);

    /**
     * Paged queries take a PageList holding conditions and paging; the ReadOnly variant has the
     * same signature and element type.
     */
    public List<ClaimAcceptInfo> queryAcceptInfoList(PageList<ClaimAcceptInfo> pageList);

    public List<ClaimAcceptInfo> queryAcceptInfoListReadOnly(PageList<ClaimAcceptInfo> pageList);

    /**
     * Primitive int return: the batches and cases registered under the bill number.
     */
    public int getWhetherRegister(String billNo);

    public List<ClaimAcceptInfo> queryBillEntryAcceptInfoList(PageList<ClaimAcceptInfo> pageList);

    /**
     * Both calculated amounts return String, so callers must parse them before doing arithmetic.
     */
    public String calcuAmount(String batchCode);

    /**
     * The Long results admit null, so unboxing them without a check can throw
     * NullPointerException.
     */
    public Long getBillNumByAcceptInfoId(long claimAcceptInfoId);
    public Long getBillNumA6(long claimAcceptInfoId);

    public String getCalcuAmount(String batchCode);

    public List<ClaimAcceptInfo> queryAuditAcceptInfoList(PageList<ClaimAcceptInfo> pageList);

    public List<ClaimAcceptInfo> queryReturnAuditAcceptInfoList(PageList<ClaimAcceptInfo> pageList);
    /**
    * @Description : 根据用户权限 查询复核列表
    */
    public List<ClaimAcceptInfo> queryAuditAcceptInfoListForUser(PageList<ClaimAcceptInfo> pageList);
    /**
    * @Description : 根据用户权限 查询复核已提交列表
    */
    public List<ClaimAcceptInfo> queryReturnAuditAcceptInfoListForUser(PageList<ClaimAcceptInfo> pageList);

    public List<ClaimAcceptInfo> claimQueryAllList(PageList<ClaimAcceptInfo> claimAcceptInfoPageList);
    
    public List<ClaimOutPutTrack> queryClaimOutPutTrack(PageList<ClaimOutPutTrack> pageList);

    public List<ClaimOutPutTrack> queryOutCaseTrackMsg(Map map);

    public List<ClaimOutPutTrack> queryOutCaseTrackMsgQ(Map map);


    List<ClaimAcceptInfo> querySignList(PageList<ClaimAcceptInfo> pageList);

    List<ClaimAcceptInfo> queryReportedSignList(PageList<ClaimAcceptInfo> pageList);

    /**
     * The BigDecimal result for a batch code may be null, so check it before comparing.
     */
    BigDecimal queryReportedMaxLevelId(String batchCode);
  /**
   * @Description : 根据接受信息ID查询批次号
   */
    String batchCode(Long claimAcceptInfoId);

    List<ClaimAcceptInfo> queryBillEntryAcceptInfoReturnList(PageList<ClaimAcceptInfo> pageList);

    List<ClaimAcceptInfo> queryCancelList(PageList<ClaimAcceptInfo> pageList);

    public List<ClaimAcceptInfo> chiefVetoAcceptInfoList(PageList<ClaimAcceptInfo> claimAcceptInfoPageList);

    public ClaimAcceptInfo getByBatchCode(String batchCode);

    public List<ClaimAcceptInfo> getGroupSummary(Long accidentsInfoId);
/**
* @Description 返回合计赔付金额
*/
    Double getTotalCompensate(Long claimAcceptInfoId);

    Double getHappenAmount(Long claimAcceptInfoId);

    /**
     * Primitive int, so this read never returns null to the caller.
     */
    int getNumber(Long claimAcceptInfoId);

    /**
     * Both deletes take a primitive long, so a null id cannot be passed; the parameter names point
     * to an accident id and an accept id.
     */
    void delByKey(long accidentsInfoId);

    void delteByKey(long claimAcceptInfoId);

    Long getBillCount(Long claimAcceptInfoId);
    /* Description:打印次数加1
     */
    void updatePrintCount(Long claimAcceptInfoId);


    void updateDetailPrintCount(Long claimAcceptInfoId);

    List<ClaimAcceptInfo> queryByPolicyInfo(ClaimAcceptInfo claimAcceptInfo);

    Double getDeclaredAmount(Long claimAcceptInfoId);

    ClaimAcceptInfo getPayAmountAndHappenAmount(Long claimAcceptInfoId);

    /**
    * @Description : 回退上级审批
    */
    void updateClaimAcceptInfoNull(Long claimAcceptInfoId);

    ClaimAcceptInfo getSignInfoByPrimaryKey(Long claimAcceptInfoId);

    String getPayMoneyByCondition(String billCode);

    public String getPayMoneyByBatchCode(String billCode);


    /**
    * @Description : 根据ID查询核赔审批信息
    */
    int getAuditNumByCondition(Long claimAcceptInfoId);
    int getAuditNumByCondition01(Long claimAcceptInfoId);

    ClaimAcceptInfo getSignInfoByPrimaryKey01(Long claimAcceptInfoId);

    ClaimAcceptInfo getInformaById(Long claimAcceptInfoId);

    ClaimAcceptInfo findRegisterByid(Long claimAcceptInfoId);

    String getIsNuclearStaff(String worker);

    void updateByBatchCode(Map<Object, Object> objectObjectHashMap);
    /**
     * Takes a primitive long and returns int, unlike most updates here, which return void.
     */
    int updateSuperiorSigned(long upCheckforuserId);

    ClaimAcceptInfo findById(long claimAcceptInfoId);
    int getVetoFlag(long accidenetId);


    /**
     * Raw Map in and BigDecimal out; the result may be null, so compare it only after a check.
     */
    BigDecimal getIsAgreed(Map parms);

    String getAccidentsCalcDate(Long claimAcceptInfoId);

    String getCalcDate(Long claimAcceptInfoId);

    /**
     * getSignLevel and getDataDicList both return AuDataDic dictionary entries from the authority
     * module.
     */
    public List<AuDataDic> getSignLevel();

    void updateBatch(ClaimAcceptInfo claimAcceptInfo);
    void updateBatch01(ClaimAcceptInfo claimAcceptInfo);

    void updateStateByBatchCode(String batchCode);
    void updatePresenceImage(ClaimAcceptInfo condition);


    public Long gatAccidentsNumByAcceptId(ClaimAcceptInfo claimAcceptInfo);


    List<ClaimAcceptInfo> queryAcceptInfoImangeList(PageList<ClaimAcceptInfo> pageList);

    void updatePayAmount(Long accidentsInfoId);

    int getProductDate(Date period);

    void updateStateByBatchCode1(Map map);

    List<ClaimAcceptInfo> getBatchCodeByIdsAll(Map map);

    int getIsAgreedForProduct(Map map);

    Map getProductAmount(Map map);

    /**
    * @Description : 获取公共账户理赔支付
    */
    Double getPublicAccountAmount(long claimAcceptInfoId);

    /**
     * checkYssh takes a primitive long and returns a String; the two Yssh reads after it take and
     * return boxed Long, which may be null.
     */
    public String checkYssh(long personAppNo);

    public Long getYsshPolicyCode(Long ysshPolicyCode);

    public Long getYsshPolicyCount(Long policyCode);

	public ClaimAcceptInfo getClaimAcceptById(Long accidentId);

	public int getAcceptIsVeto(String batchCode);

    List<ClaimAcceptInfo> queryPersonReportedSignList(PageList<ClaimAcceptInfo> claimAcceptInfoPageList);

    ClaimAcceptInfo getBacthTpaId(String batchCode);

    int createOrUpdateInterface(AcceptInfo acceptInfo);

    Long getClaimInfoId(String prtNo);

    String getTpaId(String batchCode);

    String getTpaIdByPolicyCode(String start);

    void updateAccept(Map<String, Object> stringObjectMap);

    int getCanSigned(ClaimAcceptInfo claimAcceptInfo);

    void updateOutAudit(Map objectObjectMap);

    void updateOutAuditPeople(Map map);

    /**
     * The Integer results here and at the declare updates below admit null, so compare them with
     * equals or check before unboxing.
     */
    Integer updateNotAcceptCase(NotClaimAcceptRemoveCase notClaimAcceptRemoveCase);

    public String getTransTypeCodeByPolicyCode(String policyCode);

    /*
     * 外包案件导出操作修改数据
     * */
    void updateOutAccidentsSource(Long claimAcceptId);

    void updatePushRecorder(Long claimAcceptInfoId);

    String getOutEndTransCode(String batchCode);
    String getOutPushTransCode(String batchCode);

    Integer updatePolicyId(ClaimAcceptInfo claimAcceptInfo);

    void updateOutSignPeople(Map map);

    void updateSignTestOut(long accidentsInfoId);

    Integer judgeOutSign(long claimAcceptInfoId);

    /**
     * Returns primitive boolean for a batch code, as isAcceptOutSource does, so no null handling
     * is needed.
     */
    boolean isOutSource(String batchCode);

    List<AuDataDic> getDataDicList();
  /**
   * @Description : 根据批次号查询
   */
    String queryBatchOrSingle(String batchCode);


    int checkReportSign(ClaimAcceptInfo condition);

    void updateSign(ClaimAcceptInfo condition);

    /**
     * The raw Map result has keys set by the implementation's query, not by this signature.
     */
    Map getDefaultPerson(String batchCode);

    void updatedefaultperson(Map<String, Object> stringObjectMap);

    void updateOutAccidentState(Map<String, Object> objectObjectMap);

    void updateAccidentState(Map<String, Object> objectObjectMap);

    ClaimAcceptInfo getEntityById(Long claimAcceptInfoId);

    Map getAcceptMoney(ClaimAcceptInfo acceptInfo);

    ClaimAcceptInfo seachClaimAcceptInfo(Map<Object, Object> stringObjectMap);

    ClaimAcceptInfo getBatchCode(String operateBarcode);

    void updateOutSing(Map<String, Object> stringObjectMap);
  /**
  * @Description 判断批次下是否都是外包的
  */
    boolean isAcceptOutSource(String batchCode);
 /**
  * @Description : 批次内是否都退回
  */
    int ifAllReturn(String batchCode);
    /**
     * The ifAll checks take a batch code and return primitive int, so callers decide by comparing
     * the number.
     */
    int ifAllSubmit(String batchCode);

    int ifAllSubmitSign(String batchCode);

    /**
     * The five declare updates all take a primitive long accident id and return Integer.
     */
    Integer updateDeclareBatch(long accidentsInfoId);

    Integer updateDeclareAcci(long accidentsInfoId);

    Integer updateAcceptDeclareBatch(long accidentsInfoId);

    Integer updateDeclareBatchSpecial(long accidentsInfoId);

    Integer updateDeclareAcciSpecial(long accidentsInfoId);

    String getAcceptIdsByParam(Map<String, Object> param);

    String getAccidentIdsByParam(Map<String, Object> stringObjectMap);

    /**
     * The early-finish trio reads a boolean, reads a String detail and marks failure, all keyed by
     * a boxed Long accept id.
     */
    boolean getEarlyUnfinish(Long claimAcceptInfoId);

    void updateEarlyFail(Long claimAcceptInfoId);

    String getEarlyUnfinishDetail(Long claimAcceptInfoId);

    Integer judgePaidBeforeInsert(Map<String, Object> objectObjectMap);

    /**
     * Returns a Map<String, BigDecimal> whose key names the implementation's query sets; the
     * WhenNoHistory companion returns the same shape.
     */
    Map<String,BigDecimal> judgeLiabTempByDetailId(Map<String, Object> objectObjectMap);

    int ifAllCheckReturn(String batchCode);

    /**
     * 判断申请明细是否重复
     * @param objectObjectMap
     * @return
     */
    Map<String,BigDecimal> judgeLiabTempByDetailIdWhenNoHistory(Map<String, Object> objectObjectMap);

    Double getPersonAmount(Map<String, Object> objectObjectMap);

    Double getMainPersonAmount(Map<String, Object> objectObjectMap);

    void updateShunting(Map map);

    /**
     * These five list queries share one Map<Object, Object> parameter type, so the same kind of
     * condition map fits each of them.
     */
    List<ClaimAcceptInfo> getAfterAccept(Map<Object, Object> objectObjectMap);

    List<ClaimAcceptInfo> getAfterBatchCode(Map<Object, Object> objectObjectMap);

    List<ClaimAcceptInfo> getAcceptAndSingle(Map<Object, Object> objectObjectMap);

    List<ClaimAcceptInfo> getAcceptAndSingleNoAll(Map<Object, Object> objectObjectMap);
    List<ClaimAcceptInfo> getAcceptAndSingleNoPublic(Map<Object, Object> objectObjectMap);

    /**
     * Takes a batch code and returns its batch's id as a primitive long.
     */
    long selectId(String sequenceName);

    int judgeInsured(Long claimAcceptInfoId);

    long getClaimAcceptInfoIdByAccidentId(Long accidentsId);

    /**
     * Both lock checks take no arguments and return primitive boolean.
     */
    boolean checkLockForOutCase();

	boolean checkLockForOutCaseSignVerify();
}
