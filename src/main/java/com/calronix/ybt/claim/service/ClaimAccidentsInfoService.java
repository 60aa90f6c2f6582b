package com.calronix.ybt.claim.service;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.change.entity.ChangeRecognizeeInfo;
import com.calronix.ybt.claim.entity.AdjustmentMutexInfo;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;
import com.calronix.ybt.claim.entity.ClaimRecognizeeInfo;
import com.calronix.ybt.claim.until.export.Entity.ClaimBillExport;
import com.calronix.ybt.claim.until.interfaceEntity.NotifyBusiness;
import com.calronix.ybt.claim.until.interfaceEntity.out.ClaimAccident;
import com.calronix.ybt.contract.entity.Bank;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * 受理赔案信息信息 
 */
public interface ClaimAccidentsInfoService
        extends BaseService<ClaimAccidentsInfo> {

    /**
     * 批量录入
     *
     */
    void batchAndEntryUser(Long[] ids, Long[] billIds, String policyCode, boolean cancel, User user);

    /**
     * Takes the audit user and a cancel flag alongside the task; updateQrtzState is a boxed Long,
     * so callers may pass null.
     */
    void updateBatchState(ClaimAsynchronousTask task, User audit, boolean cancel, Long updateQrtzState);

    /**
     * The ids, sids and billIds arrays are separate parameters, so callers must keep them in step;
     * the result comes back as a string-keyed map.
     */
    Map<String, Object> submitBatchEAV(Long[] ids, Long[] sids, Long[] billIds, String remark, String type, boolean cancel, boolean userOrSys, User user, String policyCode);

    void updateQrtz(Long id);

    void updateSingUser(ClaimAccidentsInfo accidentsInfo);

    /**
     * Returns the daily indemnity as a String, not a number, so callers parse it themselves.
     */
    String getDailyIndemnity(ClaimAccidentsInfo accidentsInfo);

    void updateMarkersRisk(ClaimAccidentsInfo accidentsInfo);

    /**
     * Returns a String count for the given ids rather than a numeric type.
     */
    String getNumber(Long[] ids);

    Long getBillNumById(Long id);

    /**
     * Takes the key as a String even though other lookups here use long or Long ids.
     */
    void deleteCascadeById(String s);

    Map<Object, Object> getSingAccidentExportList(PageList<ClaimAccidentsInfo> p);


    /**
     * Pairs the accident ids with claim ids and a veto reason; the result is a map keyed by
     * Object.
     */
    Map<Object,Object> gatVetoNum(Long[] ids, Long[] claimIds, String reason, boolean cancel);

    /**
     * Writes into the workbook the caller passes in and returns the data as a map.
     */
    Map<Object, Object> getClaimAccidentExportList(HSSFWorkbook wb, PageList<ClaimAcceptInfo> p);

    /**
     * Fills the caller's workbook and returns a workbook, so callers should use the returned
     * reference.
     */
    HSSFWorkbook getClaimAccidentExportListAll(HSSFWorkbook wb, PageList<ClaimAcceptInfo> p);

    //	获取打印数据
    Map<Object, Object> getClaimAccidentINFOExportList(PageList<ClaimAcceptInfo> p);

    //	导出已打印功能
    Map<Object, Object> exportClaimAccidentExportList(List<Long> paramList);

    /**
     * Takes a page object and returns a page object of the same type.
     */
    PageList<ClaimAccidentsInfo> searchClaimAccidentMsg(PageList<ClaimAccidentsInfo> page);

	//通过受理ID获取赔案信息
    List<ClaimAccidentsInfo> getClaimAccidentsInfoByClaimAcceptId(long id);

	//核对 是否可进行确赔
    String verification(long id);

	//录入已经录入的赔案的list
    PageList<ClaimAccidentsInfo> queryBillEntryAcceptInfoList(
            PageList<ClaimAccidentsInfo> page);

    /**
     * Mirrors queryBillEntryAcceptInfoList but is a separate id-list query.
     */
    PageList<ClaimAccidentsInfo> queryBillEntryAcceptInfoIdsList(
            PageList<ClaimAccidentsInfo> page);

    PageList<ClaimAccidentsInfo> simpleQueryByCAId(
            PageList<ClaimAccidentsInfo> p);

    /**
     * The update is keyed by the "five elements" values carried on the entity.
     */
    void updateAccidentsInfoByFiveElements(ClaimAccidentsInfo claimAccidentsInfo);

    ClaimAccidentsInfo getAccidentsDifferInfoByFiveElements(
            ClaimAccidentsInfo accidentsInfo);


    /**
     * Acts on a list of ids on behalf of the given user.
     */
    void updateByIds(List<Long> list, User user);

    PageList<ClaimAccidentsInfo> queryReleaseList(PageList<ClaimAccidentsInfo> page);

    void release(List<Long> ids, User user);

    /**
     * Returns a String result; cancel and policyCode go with the ids.
     */
    String divisionCancel(List<Long> ids, User user, String remark, String pendingReason, boolean cancel, String policyCode);

    /**
     * remarks, billIds and policyCodes are parallel arrays alongside ids.
     */
    Map<String, Object> submitEAV(Long[] ids, boolean userOrSys, String[] remarks, Long[] billIds, String[] policyCodes);

    void accidentsInfoVeto(ClaimAccidentsInfo info, User user);

    /**
     * Has the same signature as submitAdjustment; the two are separate entry points.
     */
    void toSubmitAdjustment(ClaimAccidentsInfo accidentsInfo, User user, boolean flag,
                                                          AdjustmentMutexInfo adjustmentMutexInfo);

    void submitAdjustment(ClaimAccidentsInfo accidentsInfo, User user, boolean flag,
                                                          AdjustmentMutexInfo adjustmentMutexInfo);


    /**
     * Declares ParseException, so callers must handle date-parsing failures.
     */
    ClaimRecognizeeInfo querySingleInfoByHttp(ClaimAccidentsInfo claimAccidentsInfo) throws ParseException;

    List<ClaimAccidentsInfo> querySigned(Long claimAcceptId);

    List<ClaimAccidentsInfo> getClaimAccidentsInfoByClaimAcceptInfoId(Long claimAcceptId);

    List<ClaimAccidentsInfo> getPrintCountGreaterZeroByIds(List<Long> ids);

    void updatePrintCount(List<Long> ids);

    List<ClaimAccidentsInfo> getNameSexSignCodeByIds(List<Long> ids);

    void updateAccountInfo(ClaimAccidentsInfo accidentsInfo);

    void updateClaimAccountInfo(Map<Object, Object> map);

    List<Bank> queryBankInfo();

    /**
     * Overloads updateAccountInfo(ClaimAccidentsInfo) with a map-based variant.
     */
    void updateAccountInfo(Map<Object, Object> map);

    void claimFeeNotify(NotifyBusiness business);

    PageList<ClaimAccidentsInfo> queryClaimAccidentsDetail(
            PageList<ClaimAccidentsInfo> p);

    /**
     * Returns a primitive boolean, so there is no null "unknown" result.
     */
    boolean getUpdateFlag(Long id);

    void signReturn(Long[] ids, String remark,User user,String accidentCode,String path);

    List<User> findAuditUser(String orgCode);

    /**
     * Returns a primitive int; callers get no null for a missing value.
     */
    int getOldMarkersRisk(ClaimAccidentsInfo accidentsInfo);

    String getMarkersRiskRemark(ClaimAccidentsInfo accidentsInfo);

    String updateToD6(ClaimAccidentsInfo accidentsInfo);


    /**
     * stringToLong and claimAcceptIds are primitive arrays, so neither may hold null.
     */
    String updateToD6Batch(long[] stringToLong,String remark,String pendingReason,long[] claimAcceptIds,
                           String accidentCode,boolean userOrSys,User user,String batchId);

    PageList<ClaimAccidentsInfo> queryPendingAuditList(
            PageList<ClaimAccidentsInfo> page);
    
    PageList<ClaimAccidentsInfo> getByConditionIds(PageList<ClaimAccidentsInfo> page);

    PageList<ClaimAccidentsInfo> queryPendingAuditIdsList(
            PageList<ClaimAccidentsInfo> page);

    List<ClaimAccidentsInfo> queryEntityByIds(List<Long> ids);

    ClaimAccidentsInfo getVetoClaimInfoByPrimaryKey(long l);

    ClaimAccidentsInfo findClaimSignAndVetoDetailsForId(long l);

    String isCompute(List<Long> ids);

    String getStateE2Number(List<Long> ids);

    PageList<ClaimAccidentsInfo> queryPendingSignList(
            PageList<ClaimAccidentsInfo> page);

    PageList<ClaimAccidentsInfo> queryPendingSignIdsList(
            PageList<ClaimAccidentsInfo> page);

    List<ClaimAccidentsInfo> getPrintCountZeroByIds(List<Long> ids);

    List<ClaimAccidentsInfo> getMarkersRisk(ClaimAccidentsInfo accidentsInfo);
    
    PageList<ClaimAccidentsInfo> queryAccidentsInfoImageList(PageList<ClaimAccidentsInfo> p);
    /**
     * Returns a primitive int count.
     */
    int getNumByChangeRecognizeeInfo(ChangeRecognizeeInfo changeRecognizeeInfo);

    /**
     * The auto flag and the info object go with the id arrays; a task object is returned.
     */
    ClaimAsynchronousTask updateBatchAsynchronousState(Long[] ids, Long[] sids, String remark, boolean userOrSys, User user, ClaimAcceptInfo info,boolean auto);

    Map<Object, Object> submitBatchApproval(Long[] ids, Long[] sids, String remark, boolean userOrSys, User user, Long autoAudit, String loss, String[] auditReason);

    void updatePayAmountById(Long id);

    /**
     * Overlaps with ClaimBillInfoService.isInValiDate, which has the same parameter types.
     */
    boolean getIsInValiDate(Date beginTime, Long policyOwner, Long id);

    Long queryCancelValidateIdLength(Long[] ids, Long[] sids, String remark, boolean userOrSys, Long autoAudit);

    void releaseRe(Long[] ids, Long[] sids, String remark, boolean userOrSys, User user);

    void batchAutomaticAdjustment(User user, ClaimAsynchronousTask task,Long batchId);

    /**
     * Takes two user parameters, a User create_user and a String updateUser; hasLeft goes with
     * them.
     */
    Map<Object,Object> signReturn2(Long[] ids, String string, User create_user, String remark, String accidentCode, Long[] sids, String updatePath, boolean hasLeft, String updateUser);

    /**
     * valueOf and validId are boxed Longs; auto is a separate flag from userOrSys.
     */
    String batchCancel(String remark, String pendingReason, String sb, Long[] accidentId, boolean userOrSys, String string, Long[] sids, Long valueOf, User create_user, Long validId, boolean auto);

    ClaimAccidentsInfo getAuditClaimAccidentsInfoByID(long accidentId);

    /**
     * iValidateSum is a primitive int; returns the entity.
     */
    ClaimAccidentsInfo update(ClaimAccidentsInfo accidentsInfo, int iValidateSum);

    /**
     * Takes two split String arrays and a state string; hasLeft goes with them.
     */
    List<ClaimAccidentsInfo> getNameSexSignCodeByIdsAll(String[] split, String[] split2, boolean hasLeft, String stateD14);

    List<ClaimAccidentsInfo> queryWhetherMasterBatch(List<ClaimAccidentsInfo> accidentsInfos);

    /**
     * Takes two lists and returns a list of accident records.
     */
    List<ClaimAccidentsInfo> exceptWhetherMasterBatch(List<ClaimAccidentsInfo> accidentsInfoList, List<ClaimAccidentsInfo> accidentsInfoList2);

    List<ClaimBillExport> querySqlPJ(List<ClaimAccidentsInfo> filterAccidentList, String path);

    int getAccidentsInfoByAcceptIdCount(long claimAcceptId);

    List<ClaimAccidentsInfo> getAccidentsInfoListByAcceptId(Map<String, Object> map);

    void startBatchAutomaticAdjustmentJob(ClaimAsynchronousTask task,Long batch);

    void updateClaimAccidentsInfoState(ClaimAcceptInfo claimAcceptInfo);

    ClaimAccidentsInfo getAccidentsInfoByBatchIdAndFeeId(Map map);

    void backCompute(ClaimAsynchronousTask task);

    void batcLock(ClaimAsynchronousTask task, List<ClaimAccidentsInfo> accidentsInfos,String autoId);

    List<ClaimAccidentsInfo> selectSingleCode(Map map);

    Map<Object, Object> checkBillAmount(Long[] sids, Long[] resubmitId, String remark, boolean userOrSys, User user, Long autoId, String auditCode, String updateAction);

    List<ClaimAccidentsInfo> batchAdjustmentSigned(Long batchId);

    ClaimAccidentsInfo getbatchAndAccident(Long accidentId);

    /**
     * Takes a raw Map plus an array of out-interface accidents.
     */
    void deleteAccidents(Map map,ClaimAccident []accidents);

    void deleteBillInfos(Map map);

    void deleteBillPays(Map map);

	int getStateD4AndD5(Long acceptId);

	ClaimAccidentsInfo getPersonInfo(long bankAccountManageId);

	Map<Object, Object> getNotEffectiveDate(Long[] ids, Long[] cids, String remark, boolean userOrSys, User user, Long sid, String auditCode);

	void updateBillInfo(long claimBillInfoId);

	Map<String, Object> getClaimAcceptId(Long[] ids, Long[] sids, String remark, boolean userOrSys);

	String getAccidentsIdsByBillCode(String string);

	void updateInterest(List<ClaimAccidentsInfo> accidentsInfoList);

	String notExistAudit(Long bankAccountManageId, boolean userOrSys, String remark, String policyNum, String updatePath, String accidentCode);

	/**
	 * Takes a raw SQL string and returns a primitive long count.
	 */
	long queryCount(String sql);

	/**
	 * zhenglabId, zhibeirenId and isAuto are passed as Strings.
	 */
	Map<Object,Object> checkSignReturn(Long[] accidentId, String string, User create_user, String remark, String accidentCode, Long[] sids, String updatePath, boolean hasLeft, String updateUser, String zhenglabId, String zhibeirenId, String isAuto);

	Map<Object,Object> signReturnOut(String remark,Long[] accidentId,String accidentCode,String policyNum,String updatePath,String insuranceTyep,Long[] sids,String updateUser,boolean userOrSys,ClaimAcceptInfo acceptInfo,User user);


}
