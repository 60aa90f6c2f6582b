/*
 * Declares the service contract for claim accident records, typed to ClaimAccidentsInfo through
 * BaseService. Every method is abstract, so the implementing class decides what each one does.
 * Many batch operations share one argument shape: an explicit Long[] id array, a second Long[]
 * array, a query string, a boolean and a User. A caller that builds such a selection can pass it
 * to several methods unchanged. Paged listings take and return PageList, and exports work with
 * Apache POI HSSFWorkbook objects in the binary .xls format. Several methods accept raw or
 * Object-keyed maps, whose keys are fixed only by agreement between caller and implementation.
 */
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
    void batchAndEntryUser(Long[] changeIds, Long[] cacelIds, String queryPrerequisite, boolean markAll, User user);

    /**
     * Takes the user and a flag alongside the task; logId is a boxed Long,
     * so callers may pass null.
     */
    void updateBatchState(ClaimAsynchronousTask claimAsynchronousTask, User user, boolean flag, Long logId);

    /**
     * The changeIds, cacelIds1 and cacelIds2 arrays are separate parameters, so callers must keep them in step;
     * the result comes back as a string-keyed map.
     */
    Map<String, Object> submitBatchEAV(Long[] changeIds, Long[] cacelIds1, Long[] cacelIds2, String queryPrerequisite1, String queryPrerequisite2, boolean flagDg1, boolean flagDg2, User user, String batchCode);

    void updateQrtz(Long id);

    void updateSingUser(ClaimAccidentsInfo accidentsInfo);

    /**
     * getDailyIndemnity, updateMarkersRisk and the markers-risk reads further down each take a
     * single ClaimAccidentsInfo, so one populated entity can be handed to all of them.
     */
    String getDailyIndemnity(ClaimAccidentsInfo accidentsInfo);

    void updateMarkersRisk(ClaimAccidentsInfo accidentsInfo);

    String getNumber(Long[] ids);

    Long getBillNumById(Long id);

    /**
     * Unlike the Long-keyed lookups around it, this takes the id as a String, so a Long id must be
     * turned into text before it is passed.
     */
    void deleteCascadeById(String id);

    /**
     * Builds a Map<Object, Object> from a PageList of ClaimAccidentsInfo and, unlike the export
     * methods below, takes no workbook.
     */
    Map<Object, Object> getSingAccidentExportList(PageList<ClaimAccidentsInfo> p);


    /**
     * Pairs the checked ids with the cancelled ids and a where clause; the result is a map keyed by
     * Object.
     */
    Map<Object,Object> gatVetoNum(Long[] checkIds, Long[] cacelIds, String sqlwhere, boolean markAll);

    /**
     * Takes the caller's HSSFWorkbook and a PageList of ClaimAcceptInfo, not ClaimAccidentsInfo,
     * and returns a map. getClaimAccidentExportListAll below takes the same pair but returns a
     * workbook instead.
     */
    Map<Object, Object> getClaimAccidentExportList(HSSFWorkbook wb, PageList<ClaimAcceptInfo> p);

    HSSFWorkbook getClaimAccidentExportListAll(HSSFWorkbook wb, PageList<ClaimAcceptInfo> p);

    //	获取打印数据
    Map<Object, Object> getClaimAccidentINFOExportList(PageList<ClaimAcceptInfo> p);

    //	导出已打印功能
    Map<Object, Object> exportClaimAccidentExportList(List<Long> paramList);

    PageList<ClaimAccidentsInfo> searchClaimAccidentMsg(PageList<ClaimAccidentsInfo> page);

	//通过受理ID获取赔案信息
    List<ClaimAccidentsInfo> getClaimAccidentsInfoByClaimAcceptId(long id);

	//核对 是否可进行确赔
    String verification(long id);

	//录入已经录入的赔案的list
    PageList<ClaimAccidentsInfo> queryBillEntryAcceptInfoList(
            PageList<ClaimAccidentsInfo> page);

    /**
     * Has the same parameter and return types as queryBillEntryAcceptInfoList just above; the two
     * differ only by name, so the implementation alone decides how their results differ.
     */
    PageList<ClaimAccidentsInfo> queryBillEntryAcceptInfoIdsList(
            PageList<ClaimAccidentsInfo> page);

    PageList<ClaimAccidentsInfo> simpleQueryByCAId(
            PageList<ClaimAccidentsInfo> p);

    void updateAccidentsInfoByFiveElements(ClaimAccidentsInfo claimAccidentsInfo);

    /**
     * Takes and returns ClaimAccidentsInfo, pairing with updateAccidentsInfoByFiveElements above,
     * which accepts the same type and returns nothing.
     */
    ClaimAccidentsInfo getAccidentsDifferInfoByFiveElements(
            ClaimAccidentsInfo accidentsInfo);


    /**
     * updateByIds and release take ids as a List<Long> with a User, whereas the batch methods take
     * Long[] arrays. Ids moving between the two styles need Arrays.asList or toArray.
     */
    void updateByIds(List<Long> list, User user);

    PageList<ClaimAccidentsInfo> queryReleaseList(PageList<ClaimAccidentsInfo> page);

    void release(List<Long> ids, User user);

    /**
     * Returns a String result; flag and cancelFlag go with the ids.
     */
    String divisionCancel(List<Long> ids, User user, String cancelReason, String cancelRemark, boolean flag, String cancelFlag);

    /**
     * state, acceptIds and acceptState are parallel arrays alongside ids.
     */
    Map<String, Object> submitEAV(Long[] ids, boolean flag, String[] state, Long[] acceptIds, String[] acceptState);

    void accidentsInfoVeto(ClaimAccidentsInfo info, User user);

    /**
     * toSubmitAdjustment and submitAdjustment below declare identical parameter lists and both
     * return void, so a call to the wrong one still compiles and nothing flags the mix-up.
     */
    void toSubmitAdjustment(ClaimAccidentsInfo accidentsInfo, User user, boolean flag,
                                                          AdjustmentMutexInfo adjustmentMutexInfo);

    void submitAdjustment(ClaimAccidentsInfo accidentsInfo, User user, boolean flag,
                                                          AdjustmentMutexInfo adjustmentMutexInfo);


    /**
     * The only method in this interface that declares a checked exception,
     * java.text.ParseException, which every caller must catch or rethrow.
     */
    ClaimRecognizeeInfo querySingleInfoByHttp(ClaimAccidentsInfo claimAccidentsInfo) throws ParseException;

    List<ClaimAccidentsInfo> querySigned(Long claimAcceptId);

    /**
     * Keyed by a boxed Long, while getClaimAccidentsInfoByClaimAcceptId above takes a primitive
     * long. A null Long passed to that one throws NullPointerException on unboxing, but this
     * signature accepts it.
     */
    List<ClaimAccidentsInfo> getClaimAccidentsInfoByClaimAcceptInfoId(Long claimAcceptId);

    List<ClaimAccidentsInfo> getPrintCountGreaterZeroByIds(List<Long> ids);

    /**
     * This update, getPrintCountGreaterZeroByIds above and getPrintCountZeroByIds further down all
     * take a List<Long> of ids, so one id list can be reused across them.
     */
    void updatePrintCount(List<Long> ids);

    List<ClaimAccidentsInfo> getNameSexSignCodeByIds(List<Long> ids);

    /**
     * updateAccountInfo is overloaded: this form takes a ClaimAccidentsInfo and the one below a
     * Map<Object, Object>. A bare null argument matches both, so that call fails to compile unless
     * the null is cast to one of the two types.
     */
    void updateAccountInfo(ClaimAccidentsInfo accidentsInfo);

    /**
     * Takes the same Map<Object, Object> type as the map form of updateAccountInfo below, so one
     * map compiles for both.
     */
    void updateClaimAccountInfo(Map<Object, Object> map);

    /**
     * The only method here that returns Bank entities, and it takes no arguments.
     */
    List<Bank> queryBankInfo();

    void updateAccountInfo(Map<Object, Object> map);

    void claimFeeNotify(NotifyBusiness business);

    PageList<ClaimAccidentsInfo> queryClaimAccidentsDetail(
            PageList<ClaimAccidentsInfo> p);

    boolean getUpdateFlag(Long id);

    /**
     * signReturn returns nothing. signReturn2 and checkSignReturn below start with these same five
     * parameters, add further selection arguments and return a Map<Object, Object> instead.
     */
    void signReturn(Long[] ids, String signReturnReason,User user,String flag,String auditUser);

    List<User> findAuditUser(String orgCode);

    /**
     * Returns a primitive int, unlike getMarkersRisk further down, which returns a list for the
     * same ClaimAccidentsInfo argument.
     */
    int getOldMarkersRisk(ClaimAccidentsInfo accidentsInfo);

    String getMarkersRiskRemark(ClaimAccidentsInfo accidentsInfo);

    /**
     * Takes a single entity and returns a String. updateToD6Batch below takes its ids as long[]
     * arrays plus selection arguments and also returns a String.
     */
    String updateToD6(ClaimAccidentsInfo accidentsInfo);


    /**
     * ids and cacelIds are primitive arrays, so neither may hold null.
     */
    String updateToD6Batch(long[] ids,String returnRadio,String backReason,long[] cacelIds,
                           String querySql,boolean isAll,User user,String batchCode);

    PageList<ClaimAccidentsInfo> queryPendingAuditList(
            PageList<ClaimAccidentsInfo> page);
    
    PageList<ClaimAccidentsInfo> getByConditionIds(PageList<ClaimAccidentsInfo> page);

    /**
     * Has the same types as queryPendingAuditList above. queryPendingSignList and
     * queryPendingSignIdsList below repeat this pairing of a list query and an ids-list query.
     */
    PageList<ClaimAccidentsInfo> queryPendingAuditIdsList(
            PageList<ClaimAccidentsInfo> page);

    List<ClaimAccidentsInfo> queryEntityByIds(List<Long> ids);

    /**
     * This and findClaimSignAndVetoDetailsForId take a primitive long, so a null Long argument
     * throws NullPointerException while unboxing, before the call is made.
     */
    ClaimAccidentsInfo getVetoClaimInfoByPrimaryKey(long id);

    ClaimAccidentsInfo findClaimSignAndVetoDetailsForId(long id);

    /**
     * isCompute and getStateE2Number both take a List<Long> and return a String rather than a
     * boolean or a number, so callers read the result as text.
     */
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
     * The only method here that takes a ChangeRecognizeeInfo, from the change package; it returns
     * a primitive int.
     */
    int getNumByChangeRecognizeeInfo(ChangeRecognizeeInfo changeRecognizeeInfo);

    /**
     * The shihuaFlag flag and the entityAM object go with the id arrays; a task object is returned.
     */
    ClaimAsynchronousTask updateBatchAsynchronousState(Long[] changeIds, Long[] cacelIds, String queryPrerequisite, boolean flagAll, User user, ClaimAcceptInfo entityAM,boolean shihuaFlag);

    /**
     * Starts with the same five-argument selection shape as batchAndEntryUser, then adds a Long
     * batchId, a String policyCode and a String[] listId.
     */
    Map<Object, Object> submitBatchApproval(Long[] changeIds, Long[] cacelIds, String queryPrerequisite, boolean flagAll, User user, Long batchId, String policyCode, String[] listId);

    void updatePayAmountById(Long id);

    boolean getIsInValiDate(Date accidentDate, Long claimRecognizeeInfoId, Long claimAccidentsInfoId);

    Long queryCancelValidateIdLength(Long[] changeIds, Long[] cacelIds, String queryPrerequisite, boolean markFlag, Long claimAcceptInfoId);

    /**
     * Named after release above, but takes the Long[], query and flag selection shape instead of a
     * List<Long>.
     */
    void releaseRe(Long[] changeIds, Long[] cacelIds, String queryPrerequisite, boolean markAll, User user);

    void batchAutomaticAdjustment(User user, ClaimAsynchronousTask task,Long logId);

    /**
     * Takes two user parameters, a User user and a String auditUser; markAll goes with
     * them.
     */
    Map<Object,Object> signReturn2(Long[] ids, String signReturnReason, User user, String flag, String auditUser, Long[] cacelIds, String queryPrerequisite, boolean markAll, String isSign);

    /**
     * claimAcceptInfoId and selectSize are boxed Longs; markFlag is a separate flag from flag.
     */
    String batchCancel(String cancelReason, String queryPrerequisite, String cancelRemark, Long[] ids, boolean flag, String cancelFlag, Long[] cacelIds, Long claimAcceptInfoId, User user, Long selectSize, boolean markFlag);

    ClaimAccidentsInfo getAuditClaimAccidentsInfoByID(long accidentId);

    /**
     * billCount is a primitive int; returns the entity.
     */
    ClaimAccidentsInfo update(ClaimAccidentsInfo accidentsInfo, int billCount);

    /**
     * Takes two String id arrays and a query string; flagAll goes with them.
     */
    List<ClaimAccidentsInfo> getNameSexSignCodeByIdsAll(String[] ids, String[] cacelIds, boolean flagAll, String queryPrerequisite);

    List<ClaimAccidentsInfo> queryWhetherMasterBatch(List<ClaimAccidentsInfo> accidentsInfos);

    /**
     * Its second parameter has the type that queryWhetherMasterBatch above returns, and its result
     * fits the first parameter of querySqlPJ below, so the three chain by type.
     */
    List<ClaimAccidentsInfo> exceptWhetherMasterBatch(List<ClaimAccidentsInfo> accidentsInfoList, List<ClaimAccidentsInfo> whetherMasterBatch);

    /**
     * Returns ClaimBillExport rows, the element type that
     * ClaimBillInfoService.getClaimBillExportListAllcount accepts.
     */
    List<ClaimBillExport> querySqlPJ(List<ClaimAccidentsInfo> filterAccidentList, String billCode);

    /**
     * Counts by a primitive long accept id, while getAccidentsInfoListByAcceptId below takes a
     * Map<String, Object> instead of an id.
     */
    int getAccidentsInfoByAcceptIdCount(long claimAcceptId);

    List<ClaimAccidentsInfo> getAccidentsInfoListByAcceptId(Map<String, Object> map);

    /**
     * Takes the same ClaimAsynchronousTask and Long logId as batchAutomaticAdjustment above, but
     * no User.
     */
    void startBatchAutomaticAdjustmentJob(ClaimAsynchronousTask task,Long logId);

    void updateClaimAccidentsInfoState(ClaimAcceptInfo claimAcceptInfo);

    /**
     * Raw Map parameter, so the compiler checks neither keys nor values and caller and
     * implementation must agree on both. The same holds for selectSingleCode, deleteAccidents,
     * deleteBillInfos and deleteBillPays.
     */
    ClaimAccidentsInfo getAccidentsInfoByBatchIdAndFeeId(Map map);

    void backCompute(ClaimAsynchronousTask task);

    /**
     * Takes the task together with a list of accidents and a String lockType. handException in
     * ClaimAsynchronousTaskService takes the same task and list types.
     */
    void batcLock(ClaimAsynchronousTask task, List<ClaimAccidentsInfo> accidentsInfos,String lockType);

    List<ClaimAccidentsInfo> selectSingleCode(Map map);

    /**
     * Takes the same first seven arguments as submitBatchApproval and getNotEffectiveDate, adds
     * only a trailing String flag, and likewise returns a Map<Object, Object>.
     */
    Map<Object, Object> checkBillAmount(Long[] changeIds, Long[] cacelIds, String queryPrerequisite, boolean flagAll, User user, Long batchId, String policyCode, String flag);

    List<ClaimAccidentsInfo> batchAdjustmentSigned(Long batchId);

    ClaimAccidentsInfo getbatchAndAccident(Long accidentId);

    /**
     * The only method here that takes a ClaimAccident array, from the interfaceEntity.out package;
     * it comes alongside a raw Map.
     */
    void deleteAccidents(Map map,ClaimAccident []accidents);

    void deleteBillInfos(Map map);

    void deleteBillPays(Map map);

	int getStateD4AndD5(Long acceptId);

	ClaimAccidentsInfo getPersonInfo(long id);

	Map<Object, Object> getNotEffectiveDate(Long[] changeIds, Long[] cacelIds, String queryPrerequisite, boolean flagAll, User user, Long batchId, String policyCode);

	void updateBillInfo(long claimBillInfoId);

	/**
	 * Returns Map<String, Object>, as submitEAV and submitBatchEAV do. The other map-returning
	 * methods use Map<Object, Object>, and the two generic types cannot be assigned to each other
	 * without a cast.
	 */
	Map<String, Object> getClaimAcceptId(Long[] checkIds, Long[] checkIds2, String sqlwhere, boolean markAll);

	String getAccidentsIdsByBillCode(String billCode);

	void updateInterest(List<ClaimAccidentsInfo> accidentsInfoList);

	String notExistAudit(Long id, boolean isFlagAll, String isModfiy, String total, String batchCode, String queryPrerequisite);

	/**
	 * Takes a batch code and returns a primitive long count.
	 */
	long queryCount(String batchCode);

	/**
	 * id, batchNum and policyCode are passed as Strings.
	 */
	Map<Object,Object> checkSignReturn(Long[] ids, String signReturnReason, User user, String flag, String auditUser, Long[] cacelIds, String queryPrerequisite, boolean markAll, String isSign, String id, String batchNum, String policyCode);

	/**
	 * Unlike signReturn2 and checkSignReturn, which start with the id array, this puts a String
	 * httpCode first and takes the ClaimAcceptInfo and User last. ifAll and ifpolicy arrive as
	 * Strings alongside the boolean markAll.
	 */
	Map<Object,Object> signReturnOut(String httpCode,Long[] ids,String signReturnReason,String ifAll,String ifpolicy,String ret,Long[] cacelIds,String queryPrerequisite,boolean markAll,ClaimAcceptInfo claimAcceptInfo,User user);


}
