/*
 * Manages split claim cases, one row per claimant under an accepted claim batch: paged queries,
 * Excel export, submission to audit and signing, release, cancel, veto, return and claim
 * calculation. Most batch actions build an SQL condition from ticked ids (an in list) or unticked
 * ids (a not-in list) plus a caller's query condition, and pass it to the DAO under the map key
 * "value". Calculation starts in toSubmitAdjustment, which locks the insurant, fetches insured
 * amounts and resets old results, then calls submitAdjustment per case; each bill is computed
 * directly or through organizeData, and saveOrUpateBillPay stores one BillPay row plus mid-output
 * rows.
 */
package com.calronix.ybt.claim.service.impl;
import com.calronix.common.arithmetic.entity.CalculResult;
import com.calronix.common.arithmetic.entity.ComputeParams;
import com.calronix.common.arithmetic.entity.RuleMidOutput;
import com.calronix.common.arithmetic.service.ComputationService;
import com.calronix.common.authrity.entity.AuDataDic;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.service.AuDataDicService;
import com.calronix.common.authrity.service.UserService;
import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.DateHelper;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.dao.CustomizationDetailDao;
import com.calronix.ybt.basefeature.dao.FileUploadDetailDao;
import com.calronix.ybt.basefeature.dao.FileUploadMainDao;
import com.calronix.ybt.change.entity.ChangeRecognizeeInfo;
import com.calronix.ybt.claim.dao.BillPayDao;
import com.calronix.ybt.claim.dao.BillPayLiabDao;
import com.calronix.ybt.claim.dao.BillPayMidOutputInfoDao;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsProductDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsTempDao;
import com.calronix.ybt.claim.dao.ClaimAsyncInfoDao;
import com.calronix.ybt.claim.dao.ClaimBillInfoDao;
import com.calronix.ybt.claim.dao.ClaimPolicyInfoDao;
import com.calronix.ybt.claim.dao.ClaimRecognizeeInfoDao;
import com.calronix.ybt.claim.dao.ClaimSingReturnInfoDao;
import com.calronix.ybt.claim.dao.CompensatePolicyDao;
import com.calronix.ybt.claim.dao.InvestigationInfoDao;
import com.calronix.ybt.claim.entity.AdjustmentMutexInfo;
import com.calronix.ybt.claim.entity.BillPay;
import com.calronix.ybt.claim.entity.BillPayMidOutputInfo;
import com.calronix.ybt.claim.entity.Body;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsPL;
import com.calronix.ybt.claim.entity.ClaimAccidentsProduct;
import com.calronix.ybt.claim.entity.ClaimAccidentsTemp;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;
import com.calronix.ybt.claim.entity.ClaimAuthorized;
import com.calronix.ybt.claim.entity.ClaimBatchCancel;
import com.calronix.ybt.claim.entity.ClaimBatchVeto;
import com.calronix.ybt.claim.entity.ClaimBillInfo;
import com.calronix.ybt.claim.entity.ClaimCancel;
import com.calronix.ybt.claim.entity.ClaimCaseCancel;
import com.calronix.ybt.claim.entity.ClaimCaseRejects;
import com.calronix.ybt.claim.entity.ClaimLock;
import com.calronix.ybt.claim.entity.ClaimProductMoney;
import com.calronix.ybt.claim.entity.ClaimRecognizeeInfo;
import com.calronix.ybt.claim.entity.ClaimSingReturnInfo;
import com.calronix.ybt.claim.entity.Insurant;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.AdjustmentMutexInfoService;
import com.calronix.ybt.claim.service.BillPayService;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimAsyncInfoService;
import com.calronix.ybt.claim.service.ClaimAsynchronousTaskService;
import com.calronix.ybt.claim.service.ClaimAuthorizedService;
import com.calronix.ybt.claim.service.ClaimHttpClient;
import com.calronix.ybt.claim.service.ClaimOutPutTrackService;
import com.calronix.ybt.claim.service.ClaimPolicyInfoService;
import com.calronix.ybt.claim.service.ClaimProductMoneyService;
import com.calronix.ybt.claim.service.ClaimSingReturnInfoService;
import com.calronix.ybt.claim.service.CompensatePolicyService;
import com.calronix.ybt.claim.service.GroupInsuranceAlgorithmService;
import com.calronix.ybt.claim.service.LiabilityPayService;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.claim.service.TpaService;
import com.calronix.ybt.claim.task.AdjustmentTask;
import com.calronix.ybt.claim.until.export.Entity.ClaimAccidentExport;
import com.calronix.ybt.claim.until.export.Entity.ClaimBillExport;
import com.calronix.ybt.claim.until.export.Entity.ClaimSingAccidentExport;
import com.calronix.ybt.claim.until.export.ExportExcel;
import com.calronix.ybt.claim.until.export.ExportExcels;
import com.calronix.ybt.claim.until.interfaceEntity.HttpSingleInfoJson;
import com.calronix.ybt.claim.until.interfaceEntity.InsuredAmountInfoRequest;
import com.calronix.ybt.claim.until.interfaceEntity.InterfaceClaimAccidentsProduct;
import com.calronix.ybt.claim.until.interfaceEntity.InterfaceClaimRecognizeeInfo;
import com.calronix.ybt.claim.until.interfaceEntity.JsonHead;
import com.calronix.ybt.claim.until.interfaceEntity.NotifyBusiness;
import com.calronix.ybt.claim.until.interfaceEntity.PolicyFee;
import com.calronix.ybt.claim.until.interfaceEntity.QueryInsureRequest;
import com.calronix.ybt.claim.until.interfaceEntity.TxLifeRequest;
import com.calronix.ybt.claim.until.interfaceEntity.TxLifeRequestJson;
import com.calronix.ybt.claim.until.interfaceEntity.out.BatchInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.ClaimAccident;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutVetoResponse;
import com.calronix.ybt.claim.until.interfaceEntity.out.SignBatchInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.SingleCase;
import com.calronix.ybt.contract.dao.BankDao;
import com.calronix.ybt.contract.entity.Bank;
import com.calronix.ybt.explainfile.dao.ExplainFileDao;
import com.calronix.ybt.explainfile.service.ExplainFileService;
import com.calronix.ybt.httpclient.util.ClientConfiguration;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name claimAccidentsInfoService. Apart from the logger and the two
 * static chunk sizes, its fields are injected collaborators, so every method works only on its
 * arguments and what the DAOs return.
 */
@Service("claimAccidentsInfoService")
public class ClaimAccidentsInfoServiceImpl implements ClaimAccidentsInfoService {

	/**
	 * 日志对象
	 */
	private Log LOG = LogFactory.getLog(ClaimAccidentsInfoServiceImpl.class);

	/**
	 * Receives the ordered case list from multithreadAdjustment, which hands over the actual
	 * per-case calculation to it.
	 */
	@Autowired(required = true)
	private AdjustmentTask adjustmentTask;

	@Autowired
	I18nSupport i18nSupport;

	/**
	 * Read only by updateBatchState, which takes the first THREAD_ADJUSTMENT_NUM dictionary entry
	 * as the case-count threshold for threaded calculation.
	 */
	@Autowired(required = true)
	private AuDataDicService auDataDicService;

	/**
	 * Used by updateToD6 to count unfinished investigations per case before a return is allowed.
	 */
	@Autowired(required = true)
	private InvestigationInfoDao investigationInfoDao;

	/**
	 * Receives progress marks keyed by a log id from the batch calculation methods, with running
	 * and finished states.
	 */
	@Autowired(required = true)
	private QrtzExecutionLogService qrtzExecutionLogService;

	/**
	 * dao
	 */
	@Autowired(required = true)
	private ClaimAccidentsInfoDao dao;
	/**
	 * A second injection of ClaimBillInfoDao. Only checkBillAmount and querySqlPJ use this name;
	 * the other methods go through claimBillInfoDao.
	 */
	@Autowired(required = true)
	private ClaimBillInfoDao cbidao;
	@Autowired(required = true)
	private ClaimAcceptInfoDao claimAcceptInfoDao;
	@Autowired(required = true)
	private ClaimAsyncInfoDao claimAsyncInfoDao;
	/**
	 * 批次信息 service
	 */
	@Autowired(required=true)
	private ClaimAcceptInfoService claimAcceptInfoService;
	/**
	 * Used only by accidentsInfoVeto to record a veto made by a user acting under another user's
	 * authorisation.
	 */
	@Autowired(required = true)
	private ClaimAuthorizedService claimAuthorizedService;
	/**
	 * Sends the C80000017 insured-person query in querySingleInfoByHttp and returns the parsed
	 * response object.
	 */
	@Autowired(required=true)
    ClaimHttpClient claimHttpClient;
	/**
	 * 账单信息 Dao注入
	 */
	@Autowired(required=true)
	private ClaimBillInfoDao claimBillInfoDao;
	/**
	 * compute(algorithmCode, params) is the single entry to the calculation rules, called from
	 * submitAdjustment and adjustmentAccount.
	 */
	@Autowired(required = true)
	private ComputationService computationService;// 理算引擎API
    @Autowired(required=true)
	private CompensatePolicyService compensatePolicyService;
    @Autowired(required=true)
    private LiabilityPayService liabilityPayService;
	/**
	 * The mutex record is removed in toSubmitAdjustment when the insured-amount query fails, and
	 * by policy code in startBatchAutomaticAdjustmentJob when no further task is waiting.
	 */
	@Autowired(required = true)
	private AdjustmentMutexInfoService adjustmentMutexInfoService;// 互斥操作记录表
    @Autowired(required=true)
    private BankDao bankDao;
    @Autowired(required=true)
    private ClaimPolicyInfoService claimPolicyInfoService;
	/**
	 * Looked up per bill by accept id and product id; the result decides whether submitAdjustment
	 * computes directly or routes through organizeData.
	 */
	@Autowired(required = true)
	private ClaimProductMoneyService claimProductMoneyService;//筹集款项
    @Autowired(required=true)
    private ClaimSingReturnInfoDao claimSingReturnInfoDao;
	/**
	 * Supplies the recognizee whose master-insured flag decides whether organizeData computes the
	 * insured-group segment.
	 */
	@Autowired(required = true)
	private ClaimRecognizeeInfoDao claimRecognizeeInfoDao;//受益人信息
	/**
	 * 赔案信息 dao 注入
	 */
	@Autowired(required=true)
	private BillPayDao billPayDao;
	/**
	 * Holds the per-bill intermediate outputs of a calculation; cleared before recalculation and
	 * filled by saveOrUpateBillPay.
	 */
	@Autowired(required = true)
	private BillPayMidOutputInfoDao billPayMidOutputInfoDao;//billPayMidOutputInfo
    @Autowired(required=true)
    private ClaimPolicyInfoDao claimPolicyInfoDao;
    /**
     * Read only by getStartAndEndDate to collect the product rows of a recognizee.
     */
    @Autowired(required=true)
    private ClaimAccidentsProductDao claimAccidentsProductDao;  
	/**
	 * 理算分保 dao 注入
	 */
	@Autowired(required=true)
	private BillPayLiabDao billPayLiabDao;
	/**
	 * 理算公共账户 dao 注入
	 */
	@Autowired(required=true)
	private CompensatePolicyDao compensatePolicyDao;
    /**
     * Schedules one-off jobs by job class name with a data map, used for batch calculation and
     * authorisation records.
     */
    @Autowired(required=true)
    private QrtzTriggersService qrtzTriggersService;
    /**
     * Maps group number, product, policy and organisation to the algorithm code that compute
     * receives.
     */
    @Autowired(required=true)
    private GroupInsuranceAlgorithmService groupInsuranceAlgorithmService;
    @Autowired
    private ClientConfiguration clientConfiguration;
	/**
	 * 用户接口 注入
	 */
	@Autowired
	private UserService userService;
	/**
	 * 赔案信息 Service 注入
	 */
	@Autowired
	private BillPayService billPayService;
    /**
     * Provides the case ids of an asynchronous task, adds cases to a task and lowers the
     * running-task count.
     */
    @Autowired
    private ClaimAsyncInfoService claimAsyncInfoService;
    /**
     * Stores sign-return records in the String-batch overload of addClaimSignReturn.
     */
    @Autowired(required=true)
    private ClaimSingReturnInfoService signInfoService;
	/**
	 *  定时器service注入
	 */
	@Autowired(required=true)
	private ClaimAsynchronousTaskService claimAsynchronousTaskService;
	/**
	 * 信息查询接口service
	 */
	@Autowired(required=true)
	private QueryMessageService queryMessageService;
    @Autowired(required=true)
    private FileUploadDetailDao fileUploadDetailDao;
    @Autowired(required=true)
    private FileUploadMainDao fileUploadMainDao;
    @Autowired(required=true)
    private CustomizationDetailDao customizationDetailDao;
    @Autowired(required=true)
    private ExplainFileDao explainFileDao;
    /**
     * Used by submitBatchEAV to store authorisation records for every submitted case in one call.
     */
    @Autowired(required=true)
    private ExplainFileService explainFileService;
    /**
     * Resolves the outsourcer's interface code for a named outsourced interface before cancel or
     * return calls are sent.
     */
    @Autowired(required=true)
    private TpaService tpaService;
	/**
	 * 案件监控接口
	 */
	@Autowired(required=true)
	private ClaimAccidentsTempDao claimAccidentsTempDao;

    /**
     * Adds track entries for a batch; this class writes states T3, T4, T7, T12 and T13.
     */
    @Autowired(required=true)
    private ClaimOutPutTrackService claimOutPutTrackService;
	
	@Value("${ESB_SYSTEM_CODE}")
	private String SystemCode;
	
	@Value("${ESB_CONTENT_TYPE}")
	private String contentType;
	
	@Autowired
    @Qualifier("serviceUrlsMap")
    private Map<String, Map<String, String>> serviceUrlsMap;

	/**Oracle 查询的集合中最大允许数量*/
	private static int ORACLE_SQL_MAX_LENGTH = 900;
	/**一次导出30000条*/
	private static int SHEET_COUNT = 30000;
    
	@Override
	public void deleteCascadeById(String id) {
		// The guard keeps the string concatenation off the normal path when debug logging is
		// disabled.
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("开始删除分单案件信息，根据分单案件id=").append(
					id).toString());
		}
		// Every delete below reads the case id from this one map under "value".
		Map<Object,Object> map =new HashMap<Object,Object>();
		map.put("value", id);
		// Deletes go from the rows that point at the case (outputs, payments, fee classes, fees,
		// bills, investigation files, returns, investigations) to the case row itself last, so no
		// dependent row is removed after its parent.
		dao.deleteBillPayMidOutputs(map);//根据分单案件id删除支付中间输出信息
		dao.deleteBillPays(map);//根据分单案件id删除支付信息表
		dao.deleteClaimFeeClassInfos(map);//根据分单案件id删除费用分类信息
		dao.deleteClaimFeeInfos(map);//根据分单案件id删除费用信息
		dao.deleteClaimBillInfos(map);//根据分单案件id删除账单信息
		dao.deleteInvestigationFileInfos(map);//根据分单案件id删除调查文件信息
		dao.deleteInvestigationReturnInfos(map);//根据分单案件id删除调查返回信息
		dao.deleteInvestigationInfos(map);//根据分单案件id删除调查信息
		dao.deleteByPrimaryKeys(map);//根据分单案件id删除分单案件信息
		if (LOG.isDebugEnabled()) {
			LOG.debug("删除分单案件信息，根据分单案件号，删除完成");
		}
	}

	@Override
	public Map<Object, Object> gatVetoNum(Long[] checkIds, Long[] cacelIds, String sqlwhere,boolean markAll) {
		// A not-in list needs at least one element, so a missing or empty cacelIds becomes a
		// single 0. With markAll and nothing unticked the condition reads " t.id  not in (0)"
		// followed by sqlwhere.
		if(cacelIds==null||cacelIds.length==0){
			cacelIds=new Long[1];
			cacelIds[0]=0L;
		}
		StringBuffer strIds= new StringBuffer();
		// 为查询条件中的列名加上表别名
		String[] s=new String[]{"batch_code","policy_code","single_code","name","id_number","entry_user","state"};
		for(int j=0;j<s.length;j++){
			if(sqlwhere.contains(s[j])){
				if(s[j]!="batch_code" && s[j]!="policy_code" )
				sqlwhere=sqlwhere.replace(s[j], "t."+s[j]);
				else sqlwhere=sqlwhere.replace(s[j], "c."+s[j]);
			}
		}
		// markAll means the whole result set was ticked, so the condition keeps all rows except
		// the unticked ids; otherwise it lists checkIds. With checkIds {3,4} the result is " t.id
		// in (3,4) " plus sqlwhere. The closing parenthesis comes with the last id, so checkIds
		// must not be empty here.
		if(markAll){
			strIds.append(" t.id  not in (");
			for(int i=0;i<cacelIds.length;i++)
			{
				if(i==cacelIds.length-1)
					strIds.append(cacelIds[i]+")");
				else strIds.append(cacelIds[i]+",");
					
			}
			strIds.append(" "+sqlwhere);
		}else{
			strIds.append(" t.id  in (");
			for(int i=0;i<checkIds.length;i++)
			{
				if(i==checkIds.length-1)
					strIds.append(checkIds[i]+")");
				else strIds.append(checkIds[i]+",");
			}
			strIds.append(" "+sqlwhere);
		}
		Map<Object, Object> modelMap = new HashMap<Object,Object>();
		Map<Object, Object> map =new HashMap<Object,Object>();
		// The DAO statement expects the fragment to start with its own "and", so it is prefixed
		// here, not stored in strIds.
		map.put("value", "and " + strIds);
		if(LOG.isDebugEnabled()){
			LOG.debug("根据分单id 查询总单是否为否决后的案件 返回分单案件号,查询条件："+strIds);
		}
		// A null answer from the DAO is returned as an empty string under "Return", so callers can
		// test for "" instead of null.
		String singleCode = dao.gatVetoNum(map);
		modelMap.put("Return",singleCode==null ? "":singleCode);
		// The built condition goes back to the caller under "value" so the same selection can be
		// reused for the follow-up action.
		modelMap.put("value",strIds);
		return modelMap;
	}

	@Override
	public String getDailyIndemnity(ClaimAccidentsInfo entity) {
		// Pure delegation; the daily indemnity text comes straight from the DAO for this case.
		return dao.getDailyIndemnity(entity);
	}
	
	@Override
	public Map<Object, Object> getSingAccidentExportList(
			PageList<ClaimAccidentsInfo> pageList) {
		ExportExcel<ClaimSingAccidentExport> ex = new ExportExcel<ClaimSingAccidentExport>();
        // Twenty-one headers for the single-case export; ExportExcel receives them with the row
        // list and the SHEET_COUNT page size.
        String[] headers = {"分单案件号", "姓名", "性别", "证件类型", "证件号码","出生日期",
    			 "联系电话","Email","事故时间","是否主被保险人","主被保险人","给付方式",
    			 "VIP等级","领款人与受益人关系"," 账户姓名","账户所有人证件类型","账户所有人证件号码",
    			 "客户银行","账号","总赔付金额","备注"};
        List<ClaimSingAccidentExport> dataset=dao.getSingAccidentExportList(pageList);
        // An empty result gets one blank ClaimSingAccidentExport, so the exporter is given a row
        // count of 1 rather than 0 and the sheet still has a data row.
        if(dataset.size()==0){
        	dataset.add(new ClaimSingAccidentExport());
        }
        HSSFWorkbook workbook=null;
        workbook=ex.exportExcel(headers, dataset, dataset.size(),SHEET_COUNT);
        // The workbook goes back in a map under "workbook", the same key every export method in
        // this class uses.
        Map<Object, Object> map =new HashMap<Object,Object>();
		map.put("workbook", workbook);
		return map;
	}
	@Override
	public Map<Object, Object> getClaimAccidentExportList(
			HSSFWorkbook workbook,PageList<ClaimAcceptInfo> pageList) {
		// Unlike the single-case export, this one writes into a workbook the caller passes in, as
		// sheet "事故者信息" with trailing argument 0, and does not pad an empty result.
		ExportExcels<ClaimAccidentExport> ex = new ExportExcels<ClaimAccidentExport>();
        String[] headers = {"机构名称", "保单号码", "批次案件号", "分单案件号",  
                            "姓名", "性别", "出生日期", "证件类型", "证件号码","领款人与受益人关系",
                            "给付方式", "联系电话", "客户银行", "账号", "账户姓名","账户所有人证件类型","账户所有人证件号码", 
                            "生效日期", "终止日期", "出险日期","受理日期", "签批日期","审核人", "签批人",
                            "申报金额", "理算金额", "赔付金额", "险种名称", "责任名称"};
        List<ClaimAccidentExport> dataset=dao.getClaimAccidentExportList(pageList);
        // The returned workbook is whatever ExportExcels gives back, which may be the passed
        // workbook or a new one; callers should use the returned reference.
        HSSFWorkbook workbooks=ex.exportExcel(workbook,headers, dataset, dataset.size(),SHEET_COUNT,"事故者信息",0);
        Map<Object, Object> map =new HashMap<Object,Object>();
		map.put("workbook", workbooks);
		return map;
	}
	
	@Override
	public Map<Object, Object> getClaimAccidentINFOExportList(
			PageList<ClaimAcceptInfo> pageList) {
		// Same 29 columns as getClaimAccidentExportList, but a fresh single-workbook export
		// through ExportExcel rather than appending to an existing workbook.
		ExportExcel<ClaimAccidentExport> ex = new ExportExcel<ClaimAccidentExport>();
        String[] headers = {"机构名称", "保单号码", "批次案件号", "分单案件号",  
                            "姓名", "性别", "出生日期", "证件类型", "证件号码","领款人与受益人关系",
                            "给付方式", "联系电话", "客户银行", "账号", "账户姓名","账户所有人证件类型","账户所有人证件号码", 
                            "生效日期", "终止日期", "出险日期","受理日期", "签批日期","审核人", "签批人",
                            "申报金额", "理算金额", "赔付金额", "险种名称", "责任名称"};
        List<ClaimAccidentExport> dataset=dao.getClaimAccidentExportList(pageList);
        HSSFWorkbook workbook=null;
        workbook=ex.exportExcel(headers, dataset, dataset.size(),SHEET_COUNT);
        Map<Object, Object> map =new HashMap<Object,Object>();
		map.put("workbook", workbook);
		return map;
	}

	/**
	 * Appends the case list to a caller's workbook under the sheet name "事故者清单信息" and returns the
	 * workbook reference ExportExcels gives back.
	 */
	@Override
	public HSSFWorkbook getClaimAccidentExportListAll(HSSFWorkbook workbook,PageList<ClaimAcceptInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("getClaimAccidentExportListAll方法开始:" + pageList);
		}
		ExportExcels<ClaimAccidentExport> ex = new ExportExcels<ClaimAccidentExport>();
		String[] headers = { "机构名称", "保单号码", "批次案件号", "分单案件号", "姓名", "性别", "出生日期", "证件类型", "证件号码",
				"领款人与受益人关系","给付方式", "联系电话", "客户银行", "账号", "账户姓名", "账户所有人证件类型", "账户所有人证件号码", "生效日期",
				"终止日期", "出险日期", "受理日期", "签批日期", "审核人", "签批人","申报金额","理算金额", "赔付金额", "险种名称","责任名称"};
		List<ClaimAccidentExport> dataset = dao.getClaimAccidentExportList(pageList);
		// The final 1 is passed through to ExportExcels. SHEET_COUNT is 30,000 rows per export
		// batch.
		HSSFWorkbook workbooks= ex.exportExcel(workbook,headers, dataset, dataset.size(),SHEET_COUNT, "事故者清单信息", 1);
		if (LOG.isDebugEnabled()) {
			LOG.debug("getClaimAccidentExportListAll方法结束");
		}
		return workbooks;

	}
	
	/**
	 * 案件分案修改账户信息
	 * */
	@Override
	public void updateClaimAccountInfo(Map<Object, Object> entity) {
		dao.updateClaimAccountInfo(entity);
	}

	@Override
	public String verification(long id) {
		// Collects one message per mismatching bill; an empty string means every checked bill
		// matched or had no sum to compare.
		String str = "";
		// All bills of the case are read first; each checked bill then costs one further DAO query
		// for its sum.
		List<ClaimBillInfo> laimBillInfo =claimBillInfoDao.getAccidentById(id);
		for (int i = 0; i < laimBillInfo.size(); i++) {
			// Bills of notes type "1" are skipped. Type "2" is checked against the sum of its fee
			// categories, and every other type against the sum of its fee details.
			if(!"1".equals(laimBillInfo.get(i).getNotesType())){
				ClaimBillInfo claimBillInfo = null;
				if("2".equals(laimBillInfo.get(i).getNotesType())){//某个费用类型相加
					claimBillInfo = claimBillInfoDao.verification(laimBillInfo.get(i).getId());
					// A null sum means there is nothing to compare, and the bill passes.
					if (claimBillInfo.getAmountMoney() != null) {//有加总问题的问题
						if(laimBillInfo.get(i).getHappenAmount().compareTo(claimBillInfo.getAmountMoney())!=0){//加总的问题
							//不相等
							str = "票据编号为"+laimBillInfo.get(i).getBillCode()+"的发生金额与费用分类的票据金额之和不相等;"+str;
						}
					}
				}else{//得到某个费用类型的费用明细相加
					claimBillInfo = claimBillInfoDao.getNotesType(laimBillInfo.get(i).getId());
					if (claimBillInfo.getAmountMoney() != null) {//有加总问题的问题
						if(laimBillInfo.get(i).getHappenAmount().compareTo(claimBillInfo.getAmountMoney())!=0){//加总的问题
							//不相等
							str = "票据编号为"+laimBillInfo.get(i).getBillCode()+"的发生金额与费用明细的票据金额之和不相等;"+str;
						}
					}
				}
			}
		}
		return str;
	}

	@Override
	public Map<Object, Object> exportClaimAccidentExportList(List<Long> list) {
		ExportExcel<ClaimAccidentExport> ex = new ExportExcel<ClaimAccidentExport>();
		String[] headers = { "机构名称", "保单号码", "批次案件号", "分单案件号", "姓名", "性别", "出生日期", "证件类型", "证件号码",
				"领款人与受益人关系","给付方式", "联系方式", "客户银行", "账号", "账户姓名", "账户所有人证件类型", "账户所有人证件号码", "生效日期",
				"终止日期", "出险日期", "受理日期", "签批日期", "审核人", "签批人","申报金额","理算金额", "赔付金额", "险种名称","责任名称"};
		List<ClaimAccidentExport> dataset = dao.exportClaimAccidentExportList(list);
		HSSFWorkbook workbook = null;
		workbook = ex.exportExcel(headers, dataset, dataset.size(), SHEET_COUNT);
		Map<Object, Object> map = new HashMap<Object, Object>();
		map.put("workbook", workbook);
		return map;
	}
	
	
	@Override
	public PageList<ClaimAccidentsInfo> searchClaimAccidentMsg(PageList<ClaimAccidentsInfo> pageList) {
		if(LOG.isDebugEnabled()){
			LOG.debug("分页查询结果集，输入条件为："+pageList);
		}
		List<ClaimAccidentsInfo> record = dao.searchClaimAccidentMsg(pageList);
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		return pageList ;
	}
	
	@Override
	public List<ClaimAccidentsInfo> getClaimAccidentsInfoByClaimAcceptId(long id){
		return dao.getClaimAccidentsInfoByClaimAcceptId(id);
	}

	@Override
	public String getNumber(Long[] acceptIds) {
		// An empty acceptIds array returns the empty string, which callers treat as no conflict.
		String meg = "";
		int num = 0;
		// Every acceptId is checked. The message is the same whichever one hits, so the result
		// only tells whether any accept has another batch pending audit.
		for(Long acceptId:acceptIds){
			num = claimAcceptInfoDao.getNumber(acceptId);
			if (num>0) {
				meg = "该保单号下 已有其他批次案件的案件提交到审核且还未结案，该批次不能提交审核！";
			}
		}
		return meg;
	}

	/**
	 * 批量提交审核
	 * */
	@Override
	public Map<String, Object> submitEAV(Long[] ids,boolean flag, String[] state, Long[] acceptIds,String[] acceptState) {
		// Each case id is sorted into one of five result lists; only cases with a difference of 1
		// or more are written back. ids, state, acceptIds and acceptState are read by the same
		// index, so when flag is false the three other arrays must be at least as long as ids.
		// acceptIds[0] is also read after the loop, so acceptIds must never be empty.
		if (LOG.isDebugEnabled()) {
			LOG.debug("批量提交审核，：分案Ids ：" + ids );
		}
		Map<String, Object> map = new HashMap<String, Object>();
		List<Object> list = new ArrayList<Object>();//单子全部提交
		List<Object> list1 = new ArrayList<Object>();//单子部分提交
		List<Object> list2 = new ArrayList<Object>();//退回
		List<Object> list3 = new ArrayList<Object>();//票据数量为0
		List<Object> list4 = new ArrayList<Object>();//没有理赔信
		//全部提交审核
		for (int i = 0; i < ids.length; i++) {
			ClaimAccidentsInfo temp=dao.entrySubmitDifference(ids[i]);
			// No difference row means the record is in an invalid state. It is reported through
			// list3 with a placeholder entity carrying only a name, not the stored record.
			if (temp==null) {
				ClaimAccidentsInfo entity = new ClaimAccidentsInfo();
				//此种状态无效状态
				entity.setName("批次案件状态不正确或");
				list3.add(entity);
			}else {
			//判断是否有理赔信
			ClaimAcceptInfo claimAcceptInfo=claimAcceptInfoService.findById(dao.getByPrimaryKey(ids[i]).getClaimAcceptInfoId());
			// Records without the "Y" image marker are listed in list4 and never submitted, even
			// if bills exist.
			if(!"Y".equals(claimAcceptInfo.getPresenceImage())){
				//调查失败无理赔信，不提交到审核
				ClaimAccidentsInfo entity = dao.getByPrimaryKey(ids[i]);
				list4.add(entity);
			}else if(dao.verificationBill(ids[i])==0){//票据个数为0的不应该给提交审核
				ClaimAccidentsInfo entity = dao.getByPrimaryKey(ids[i]);
				list3.add(entity);
			}else {
				// Difference <= 0 goes to the fully submitted list. That path does no update here,
				// so only list1 and list2 rows are rewritten below.
				if (temp != null && temp.getEntrySubmitDifference() <= 0) {
					ClaimAccidentsInfo entity = dao.getByPrimaryKey(temp.getId());
					list.add(entity);
				} else {
					if (temp != null && temp.getEntrySubmitDifference() == 1) {
						ClaimAccidentsInfo entity = dao.getByPrimaryKey(temp.getId());
						list1.add(entity);
					} else {
						ClaimAccidentsInfo entity = dao.getByPrimaryKey(temp.getId());
						list2.add(entity);
					}
					// Reached only for difference >= 1 (partial submit or return). The row is
					// reloaded so the update works on current data.
					ClaimAccidentsInfo entity = dao.getByPrimaryKey(ids[i]);
					//提交审核
					if(flag){
						//将录入人和录入日期清空
						entity.setBillNum(new Long(dao.verificationBill(ids[i])));
						entity.setEntryUser("");
						entity.setEntryDate(null);
						dao.update(entity);
					}else{
						//同意时 跟列表页做交互
						entity.setBillNum(new Long(dao.verificationBill(ids[i])));
						// In the agree path the case state and the accept state come from the
						// caller's arrays for this index, and both rows are updated.
						entity.setState(state[i]);
						dao.update(entity);
						
						// acceptIds[i] is assumed to be the accept record belonging to ids[i]. The
						// arrays are matched by index only.
						ClaimAcceptInfo acceptEntity = claimAcceptInfoDao.getByPrimaryKey(acceptIds[i]);
						acceptEntity.setState(acceptState[i]);
						claimAcceptInfoDao.update(acceptEntity);
					}
				}
			}
		  }
		}
		map.put("list", list);//提交审核
		map.put("list1", list1);//部分提交
		map.put("list2", list2);//退回
		map.put("list3", list3);//没有票据的
		map.put("list4", list4);//没有理赔信的
		
		//更新案件时效 把部分提交审核和退回录入的案件时效做更新
		
		List<Object> temList = new ArrayList<Object>();
		temList.addAll(list1);
		temList.addAll(list2);
		
		List<ClaimAccidentsInfo> clmlist = new ArrayList<ClaimAccidentsInfo>();
		
		// The cast holds because list1 and list2 receive only ClaimAccidentsInfo rows loaded by
		// getByPrimaryKey.
		for (Object o : temList) {
			clmlist.add((ClaimAccidentsInfo)o);
			dao.updatePayPastAmoount((ClaimAccidentsInfo)o);
		}
		// 更新静象表的数据
		//提交审核的所有数据再向静象表里面加一份 把过多的数据 分批插入
		putMirClaimAccidentsInfo(clmlist);
		//判断是否所有的分单都已到达下一环节，如果是，则添加轨迹信息
		//T3：审核
		ClaimAcceptInfo claimAcceptInfo = claimAcceptInfoDao.getEntityById(acceptIds[0]);
		String str = "提交审核";
		LOG.debug("添加轨迹开始判断分单是否全部到达下一环节");
		boolean b = claimAcceptInfoService.ifAllReturn(claimAcceptInfo.getBatchCode(),str);
		// The T3 audit track is added only once every split case in the batch has reached
		// submission.
		if(b){
			LOG.debug("开始添加轨迹调用方法addCaseTrack!");
			String trackState = "T3";
			//轨迹添加:批次号、单号、保单号、状态
			claimOutPutTrackService.addCaseTrack(
					claimAcceptInfo.getBatchCode(), 
					claimAcceptInfo.getReceivingUnitNumber(), 
					claimAcceptInfo.getPolicyCode(),
					trackState);
		}
		
		return map;

	}
	
	
	private void putMirClaimAccidentsInfo(List<ClaimAccidentsInfo> list){
		// Refreshes mirror rows for the given cases: existing mirror rows are deleted by id in
		// chunks of ORACLE_SQL_MAX_LENGTH, then one row per case is added.
		LOG.debug("向静象表添加数据");
		List<Long> ids = new ArrayList<Long>();
		for(ClaimAccidentsInfo ee : list){
			ids.add(ee.getId());
		}
		//如果是空的 直接退出不执行删除的操作
		if(ids.size()==0)
			return;
		
		//此处是分批删除静象表记录
		int count = ORACLE_SQL_MAX_LENGTH;
		// Loop runs ids.size()/900 + 1 times so the partial tail batch is covered. With 1,900 ids
		// that gives three passes: 0–899, 900–1799, then 1800–1899.
		for (int i = 0; i <= (ids.size()/count); i++) {
			List<Long> id = new ArrayList<Long>();
			// The last pass takes only the remainder, ids.size() % 900. When the size is an exact
			// multiple of 900 the remainder is 0 and the sublist is empty.
			if(i == (ids.size()/count)){
				//900是人为设定的
				id = ids.subList(i * count, (count) * i + ids.size()%count);
			}else{
				id = ids.subList(i * count,  count * (i+1));
			}
			// Skips the empty tail batch produced when the id count divides evenly by 900, so the
			// delete is never called with an empty list.
			if(id.size()!=0)
				dao.delMirClaimAccidentsInfo(id);
		}
		
		//调用dao一个一个添加静象表记录
		for(ClaimAccidentsInfo ee : list){
			// Inserts are one call per case and are not chunked, unlike the deletes above.
			dao.addMirClaimAccidentsInfo(ee);
		}
	}
	

	@Override
	public ClaimAccidentsInfo add(ClaimAccidentsInfo entity) {
		
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始分案的新增   添加的实体为" + entity);
		}
		// New records always start at data version 1.
		entity.setDataVersion(new Long(1));
		// The same entity object is returned after create, carrying version 1 and whatever create
		// writes back.
		dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public ClaimAccidentsInfo update(ClaimAccidentsInfo entity) {
		// The count is the number of rows dao.update changed; the entity is returned unchanged
		// when at least one row was updated.
		int count = dao.update(entity);
		// Zero rows updated is treated as a concurrent edit, presumably through the version
		// checked by dao.update, and raises a ServiceException.
		if (count < 1) {
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(ClaimAccidentsInfo entity) {
		// Only a DataIntegrityViolationException is translated into the i18n message
		// common.delete.record.error; any other exception from the delete passes through
		// unchanged.
		try {
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.debug(e.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport
					.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public ClaimAccidentsInfo findByPrimaryKey(long id) {
		// Returns null when no case has that id, as far as the DAO does; callers that chain
		// getters on it need the row to exist.
		return dao.getByPrimaryKey(id);
	}
	
	@Override
	public Long getBillNumById(Long Id) {
		return dao.getBillNumById(Id);
	}

	@Override
	public PageList<ClaimAccidentsInfo> getByCondition(
			PageList<ClaimAccidentsInfo> pageList) {
		if(LOG.isDebugEnabled()){
			LOG.debug("分页查询结果集，输入条件为："+pageList);
		}
		List<ClaimAccidentsInfo> record = dao.getClaimInfoByCondition(pageList);
		// Every returned row is stamped with the query condition string so later actions can
		// repeat the same search.
		if (record.size() > 0) {
			for (int i = 0; i < record.size(); i++) {
				record.get(i).setQueryPrerequisite(pageList.getCondtitonStr());
			}
		}
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		return pageList ;
	}

	@Override
	public PageList<ClaimAccidentsInfo> getByConditionIds(
			PageList<ClaimAccidentsInfo> pageList) {
		if(LOG.isDebugEnabled()){
			LOG.debug("案件撤销分案查询---全选ids查询，输入条件为："+pageList);
		}
		List<ClaimAccidentsInfo> record = dao.getClaimInfoByConditionids(pageList);
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		return pageList ;
	}

	@Override
	public PageList<ClaimAccidentsInfo> simpleQueryByCAId(
			PageList<ClaimAccidentsInfo> pageList) {
		if (LOG.isDebugEnabled())
			LOG.debug("分页查询结果集，输入条件为：" + pageList);

		// Uses the DAO's plain getByCondition statement, not getClaimInfoByCondition, and stamps
		// nothing on the rows.
		List<ClaimAccidentsInfo> record = this.dao.getByCondition(pageList);
		pageList.setItems(record);

		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}

	@Override
	public PageList<ClaimAccidentsInfo> queryBillEntryAcceptInfoList(PageList<ClaimAccidentsInfo> pageList) {
		if (LOG.isDebugEnabled())
			LOG.debug("分页查询结果集，输入条件为：" + pageList);

		// Rows are stamped with the condition string the same way getByCondition does, so a later
		// batch action can rerun the search.
		List<ClaimAccidentsInfo> record = this.dao
				.queryBillEntryAcceptInfoList(pageList);
		if (record.size() > 0) {
			for (int i = 0; i < record.size(); i++) {
				record.get(i).setQueryPrerequisite(pageList.getCondtitonStr());
			}
		}
		pageList.setItems(record);

		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}

	@Override
	public PageList<ClaimAccidentsInfo> queryBillEntryAcceptInfoIdsList(PageList<ClaimAccidentsInfo> pageList) {
		if (LOG.isDebugEnabled())
			LOG.debug("索赔个人任务池全选ids查询，输入条件为：" + pageList);

		List<ClaimAccidentsInfo> record = this.dao
				.queryBillEntryAcceptInfoIdsList(pageList);
		pageList.setItems(record);

		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void updateAccidentsInfoByFiveElements(ClaimAccidentsInfo entity) {
		this.dao.updateAccidentsInfoByFiveElements(entity);
	}

	@SuppressWarnings("unchecked")
	@Override
	public ClaimAccidentsInfo getAccidentsDifferInfoByFiveElements(
			ClaimAccidentsInfo entity) {
		return this.dao.getAccidentsDifferInfoByFiveElements(entity);
	}

	@SuppressWarnings("unused")
	@Override
	public void updateByIds(List<Long> idlist,User user) {

		LOG.debug("直接审核通过修改状态！");
		// Ids go to the DAO in chunks of ORACLE_SQL_MAX_LENGTH. With 1,800 ids the passes are
		// 0–899, 900–1799 and an empty third chunk that the size check skips.
		int count = ORACLE_SQL_MAX_LENGTH;
		for (int i = 0; i <= (idlist.size() / count); i++) {

			List<Long> ids = new ArrayList<Long>();
			if (i == (idlist.size() / count)) {
				ids = idlist.subList(i * count, count * i + idlist.size() % count);
			} else {
				ids = idlist.subList(i * count, count * (i + 1));
			}
			if(ids.size()!=0){
				// The three updates of a chunk share this map: "list" holds the chunk and "UserId"
				// the acting user's id as text.
				HashMap hp = new HashMap();
				hp.put("list", ids);
				hp.put("UserId", user.getUserId().toString());
				this.dao.updateByIds(hp);
				claimBillInfoDao.updateAcceptFlag(hp);
				billPayDao.updateByClaimAcceptInfoIds(hp);
			}
		}

	}

	@Override
	public PageList<ClaimAccidentsInfo> queryReleaseList(PageList<ClaimAccidentsInfo> pageList) {
		if (LOG.isDebugEnabled())
			LOG.debug("分页查询结果集，输入条件为：" + pageList);

		List<ClaimAccidentsInfo> record = this.dao.queryReleaseList(pageList);
		if (record.size() > 0) {
			for (int i = 0; i < record.size(); i++) {
				record.get(i).setQueryPrerequisite(pageList.getCondtitonStr());
			}
		}
		pageList.setItems(record);

		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}

	@Override
	public void release(List<Long> list,User user) {
		// Entities are loaded fresh by id, so the state checked below is the stored state, not
		// what the page showed.
		List<ClaimAccidentsInfo> tempList = dao.queryEntityByIds(list);
		for(ClaimAccidentsInfo temp:tempList){
			// Modifier and time are set before the branch, so every release path passes them to
			// its update.
			temp.setModifyUser(user.getUserId().toString());
			temp.setModifyDate(new Timestamp(System.currentTimeMillis()));
			// The release statement depends on the stored state: D1 and D6 clear the entry user,
			// D3 the audit user, D8 go to updateSingle, and any other state gets both the
			// accept-level release and updateSingleAccept.
			if("D1".equals(temp.getState())||"D6".equals(temp.getState())){
				this.dao.updateEntryNull(temp);
			}else if("D3".equals(temp.getState())){
				this.dao.updateAuditNull(temp);
			}else if("D8".equals(temp.getState())){
				this.dao.updateSingle(temp);
			}else{
				this.dao.updateReleaseByClaimAcceptInfoId(temp);
				this.dao.updateSingleAccept(temp);
			}

		}
	}

	@Override
	public void releaseRe(Long[] changeIds,Long[] cacelIds, String queryPrerequisite,boolean markAll, User user) {
		LOG.debug("任务释放查询条件"+queryPrerequisite);
		// A missing or empty cacelIds becomes {0} so the not-in list is never empty.
		if(cacelIds==null||cacelIds.length==0){
			cacelIds = new Long[1];
			cacelIds[0]=0l;
		}
		StringBuffer strIds = new StringBuffer();
		// This method uses the alias i and appends queryPrerequisite in both branches. With
		// changeIds {5} the condition is " and i.id in (5) " plus the prerequisite.
		if(markAll){
			strIds.append(" and i.id not in (");
			for(int i = 0;i < cacelIds.length;i++){
				if(i == cacelIds.length-1){
					strIds.append(cacelIds[i]+")");
				}else{
					strIds.append(cacelIds[i]+",");
				}
			}
		}else{
			strIds.append(" and i.id in (");
			for(int i = 0;i < changeIds.length;i++){
				if(i == changeIds.length-1){
					strIds.append(changeIds[i]+")");
				}else{
					strIds.append(changeIds[i]+",");
				}
			}
		}
		strIds.append(" "+queryPrerequisite);
		String querySql = strIds.toString();
		// A fixed join fragment is removed from the copy used for the problem query only; the
		// updates below work on the full strIds.
		querySql = querySql.replace(") left join t_user on user_id = temp_task_user where temp_task_user is not null) where 1 = 1", "");
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("value", querySql);
		// getReleaseProblem returns a comma-separated list of accept ids, or null when there are
		// none.
		String problem = dao.getReleaseProblem(m);//查询问题任务集合ids
		// With problem "11,12" the condition becomes "and i.claim_accept_info_id not in (11,12)"
		// followed by strIds, which leaves those batches out of every release update.
		String select = problem==null?strIds.toString():("and i.claim_accept_info_id not in (")+problem+")"+strIds.toString();//查询sql拼接
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("modifyUser", user.getUserId().toString());
		map.put("modifyDate", new Timestamp(System.currentTimeMillis()));
		map.put("value", select);
		// The five updates share one map of condition, modifier and time; each DAO statement
		// decides which of the matching rows it changes.
		this.dao.updateEntryNullRe(map);
		this.dao.updateAuditNullRe(map);
		this.dao.updateSingleRe(map);
		this.dao.updateReleaseByClaimAcceptInfoIdRe(map);
		this.dao.updateSingleAcceptRe(map);
		LOG.debug("释放结束拼接sql"+queryPrerequisite);
	}

	@Override
	public String divisionCancel(List<Long> ids, User user,String cancelReason,String cancelRemark,boolean falg,String cancelFlag) {
		LOG.debug("开始进行分案撤销，参数ids="+ids);
		// The accept record comes from the first case, so all ids are expected under one accept;
		// an empty ids list throws on get(0).
		List<ClaimAccidentsInfo> tempList = dao.queryEntityByIds(ids);
		ClaimAcceptInfo claimAcceptInfo = claimAcceptInfoService
				.findByPrimaryKey(tempList.get(0).getClaimAcceptInfoId());
		ClaimBatchCancel cbc = new ClaimBatchCancel();
		List<ClaimCaseCancel> list = new ArrayList<ClaimCaseCancel>();
		for(ClaimAccidentsInfo entity:tempList){
			// Cases with a veto user must be cancelled through the core interface; cases without
			// one are set to D9 locally straight away.
			if(entity.getVetoUser()!=null&&!"".equals(entity.getVetoUser())){//做过首席否决
				if(LOG.isDebugEnabled())
					LOG.debug("做过 首席否决，通知核心 待增加");
				// These batch fields are rewritten with the same values for every vetoed case,
				// while the list gains one ClaimCaseCancel per case.
				cbc.setBatchNo(claimAcceptInfo.getBatchCode());
				cbc.setCancelType("2");
				// Cancel type is "2" unless cancelFlag is "1".
				if("1".equals(cancelFlag)){
					cbc.setCancelType("1");
				}
				cbc.setOperateId(user.getUserId().toString());
				cbc.setCancelCause(cancelReason);
				cbc.setCancelDesc(cancelRemark);
				// The cancel date is the first ten characters of Timestamp.toString, the
				// year-month-day part.
				cbc.setCancelDate(new Timestamp(System.currentTimeMillis()).toString().substring(0,10));
				ClaimCaseCancel cc = new ClaimCaseCancel();
				cc.setClaimNo(entity.getSingleCode());
				cc.setCancelCause(cancelReason);
				cc.setCancelDesc(cancelRemark);
				cc.setCancelDate(DateHelper.formatDateShort(new Date()));
				list.add(cc);
				cbc.setList(list);
			}else{
				if(LOG.isDebugEnabled())
					LOG.debug("审核退回，则撤销统一个人以后提交审核的案件");
				entity.setCancelUser(user.getUserId().toString());
				entity.setCancelDate(new Timestamp(System.currentTimeMillis()));
				entity.setCancelReason(cancelReason);
				entity.setCancelRemark(cancelRemark);
				entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
				entity.setModifyUser(user.getUserId().toString());
				entity.setState("D9");
				dao.update(entity);
			}
			if(LOG.isDebugEnabled())
				LOG.debug("根据案件信息claimAcceptInfoId="+claimAcceptInfo.getId()+"进行清理中间结果表与赔付表数据");
			// Calculation outputs, payments and the schedule columns are cleared for every case,
			// vetoed or not, before the core interface is called.
			billPayMidOutputInfoDao.deleteByClaimAccidentsInfoId(entity.getId());
			billPayDao.deleteByClaimAccidentsInfoId(entity.getId());
			dao.updateQrtz(entity.getId());
			if(LOG.isDebugEnabled())
				LOG.debug("清理中间结果表与赔付表数据成功！");
		}
		// The core interface is called only when at least one vetoed case was collected.
		if(list!=null&&list.size()!=0){
		@SuppressWarnings("static-access")
		Body body = this.claimAcceptInfoService.cancelCaseInterface(cbc);
		ClaimCancel temp = body.getClaimCancel();
		if(temp==null||temp.getList()==null) throw new ServiceException("分案撤销返回数据为空，请联系系统运维人员！");
		// A non-"000" result code returns the core's error text instead of throwing; returning
		// here also skips the apply count update below.
		if(!body.getTransResult().getResultCode().equals("000")){
		LOG.debug("核心返回失败，失败描述："+temp.getErrorDesc());
			return temp.getErrorDesc();
		}else{
			for (ClaimCaseCancel claimCaseCancel : temp.getList()) {
				// Conclusion "0" means the core accepted the cancel and the local case is set to
				// D9; any other conclusion throws with the case number and the core's error
				// details.
				if ("0".equals(claimCaseCancel.getCancelConclusion())) {
					ClaimAccidentsInfo entity = dao
							.getBySingleCode(claimCaseCancel.getClaimNo());
					entity.setCancelUser(user.getUserId().toString());
					entity.setCancelDate(new Timestamp(System
							.currentTimeMillis()));
					entity.setCancelReason(cancelReason);
					entity.setCancelRemark(cancelRemark);
					entity.setModifyDate(new Timestamp(System
							.currentTimeMillis()));
					entity.setModifyUser(user.getUserId().toString());
					entity.setState("D9");
					dao.update(entity);
				} else {
					throw new ServiceException(claimCaseCancel.getClaimNo()
							+ "分案撤销失败；失败代码：" + temp.getErrorCode()
							+ ";失败原因描述:" + temp.getErrorDesc());
				}
			}
		}
	}
		//减少受理表中的申请件数
		ClaimAcceptInfo tempEntity = claimAcceptInfoDao.getByPrimaryKey(tempList.get(0).getClaimAcceptInfoId());
		// The accept's apply count drops by the number of cancelled ids, never below 0. Apply
		// count 10 and 4 ids gives 6; apply count 3 and 5 ids gives 0.
		if(tempEntity.getApplyNum()<ids.size()){
			long number = 0;
			tempEntity.setApplyNum(number);
		}else{
			tempEntity.setApplyNum(tempEntity.getApplyNum()-ids.size());
		}
		tempEntity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		tempEntity.setModifyUser(user.getUserId().toString());

		// falg set moves the accept record to state A4 in the same update.
		if(falg){
			tempEntity.setState("A4");
		}
		claimAcceptInfoDao.update(tempEntity);
		// "0" is the success value; the core's error text is the only other return.
		return "0";
	}

    /**
     * 批量分案撤销
     *
     * @param cancelFlag        标示 判断 批量/单笔
     * @param cacelIds          反选ID
     */
    @Override
    public String batchCancel(String cancelReason, String queryPrerequisite,
                              String cancelRemark, Long[] ids, boolean falg, String cancelFlag,
                              Long[] cacelIds, Long claimAcceptInfoId, User user, Long selectSize,
                              boolean markFlag) {
        LOG.debug("开始进行分案撤销");
        // The accept record supplies the apply count used to decide whether the selection covers
        // the whole batch.
        ClaimAcceptInfo claimAcceptInfo = claimAcceptInfoService
                .findByPrimaryKey(claimAcceptInfoId);

        // Placeholder 0 keeps the not-in list from being empty.
        if (cacelIds == null || cacelIds.length == 0) {
            cacelIds = new Long[1];
            cacelIds[0] = 0L;
        }
        // 根据当前选中的id 批量拼接
        StringBuffer strIds = new StringBuffer();
        // When the selection is smaller than the apply count, ids are listed explicitly: unticked
        // ids as not-in plus the query condition, or ticked ids as an in list. Otherwise the whole
        // batch is meant and only queryPrerequisite is used. Apply count 10 with selectSize 10
        // gives just " " plus the condition.
        if (markFlag) {
            if (selectSize < claimAcceptInfo.getApplyNum()) {
                strIds.append(" and t.id not in (");
                for (int i = 0; i < cacelIds.length; i++) {
                    if (i == cacelIds.length - 1) {
                        strIds.append(cacelIds[i] + ")");
                    } else {
                        strIds.append(cacelIds[i] + ",");
                    }
                }
                strIds.append(" " + queryPrerequisite);
            } else {
                strIds.append(" " + queryPrerequisite);
            }

        } else {
            if (selectSize < claimAcceptInfo.getApplyNum()) {
                strIds.append(" and t.id in (");
                for (int i = 0; i < ids.length; i++) {
                    if (i == ids.length - 1) {
                        strIds.append(ids[i] + ")");
                    } else {
                        strIds.append(ids[i] + ",");
                    }
                }
            } else {
                strIds.append(" " + queryPrerequisite);
            }
        }
        // The local D9 update gets the cancel fields here; the filter below restricts it to cases
        // without a veto user.
        Map map = new HashMap();
        map.put("state", "D9");
        map.put("cancelReason", cancelReason);
        map.put("cancelRemark", cancelRemark);
        map.put("cancelUser", user.getUserId().toString());
        map.put("modifyUser", user.getUserId().toString());
        map.put("cancelDate", new Timestamp(System.currentTimeMillis()));
        map.put("modifyDate", new Timestamp(System.currentTimeMillis()));
        // 过滤 未否决
        map.put("value", strIds + " and t.VETO_USER is null");
        LOG.debug(strIds);
        // 直接修改状态
        dao.getBatchCancel(map);
        if (LOG.isDebugEnabled()) {
            LOG.debug("未否决的分案撤销结束");
        }
        //  获取 需要走撤销接口的
        ClaimBatchCancel cbc = new ClaimBatchCancel();
        List<ClaimCaseCancel> list = new ArrayList<ClaimCaseCancel>();
        List<SingleCase> lists = new ArrayList<SingleCase>();
        // 获取 被否决过的分案号
        if (LOG.isDebugEnabled()) {
            LOG.debug("做过 首席否决，通知核心 待增加");
        }
        // The complementary filter selects vetoed cases, whose single codes must go to the core
        // interface.
        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put("value", strIds + " and t.VETO_USER is not null");
        List<String> listCaseId = dao.getCaseId(map2);
        // The batch request is filled even when listCaseId is empty; it is sent only if at least
        // one case was found.
        cbc.setBatchNo(claimAcceptInfo.getBatchCode());
        cbc.setCancelType("2");
        if ("1".equals(cancelFlag)) {
            cbc.setCancelType("1");
        }
        cbc.setOperateId(user.getUserId().toString());
        cbc.setCancelCause(cancelReason);
        cbc.setCancelDesc(cancelRemark);
        // Date part of the timestamp text, year-month-day, as in divisionCancel.
        cbc.setCancelDate(new Timestamp(System.currentTimeMillis()).toString().substring(0, 10));
        for (String sid : listCaseId) {
            ClaimCaseCancel cc = new ClaimCaseCancel();

            cc.setClaimNo(sid);
            cc.setCancelCause(cancelReason);
            cc.setCancelDesc(cancelRemark);
            cc.setCancelDate(DateHelper.formatDateShort(new Date()));
            list.add(cc);
        }
        cbc.setList(list);
        // 清理中间结果表与赔付表数据
        if (LOG.isDebugEnabled()) {
            LOG.debug("根据案件信息claimAcceptInfoId="
                    + claimAcceptInfo.getId() + "进行清理中间结果表与赔付表数据"
            );
        }
        // Cleanup uses the unfiltered condition, so mid outputs, liability splits, payments and
        // schedule columns are cleared for vetoed and non-vetoed cases alike.
        Map<String, Object> map3 = new HashMap<String, Object>();
        map3.put("value", strIds);
        billPayMidOutputInfoDao.deleteBatchById(map3);
        billPayLiabDao.deleteByBillPayId(map3);
        billPayDao.deleteBatchById(map3);
        dao.updateQrtzBatchById(map3);

        if (LOG.isDebugEnabled()) {
            LOG.debug("清理中间结果表与赔付表数据成功！");
        }
        // 判断是否走核心接口
        if (list == null || list.size() == 0) {

        } else {
            // The core answer is checked in three steps: empty payload throws, a non-"000" result
            // code returns the error text, and each case conclusion must be "0".
            Body body = this.claimAcceptInfoService.cancelCaseInterface(cbc);
            ClaimCancel temp = body.getClaimCancel();
            if (temp == null || temp.getList() == null) {
                throw new ServiceException("分案撤销返回数据为空，请联系系统运维人员！");
            }
            if (!body.getTransResult().getResultCode().equals("000")) {
                LOG.debug("核心返回失败，失败描述：" + temp.getErrorDesc());
                return temp.getErrorDesc();
            }
            for (ClaimCaseCancel claimCaseCancel : temp.getList()) {
                if ("0".equals(claimCaseCancel.getCancelConclusion())) {

                } else {
                    throw new ServiceException(claimCaseCancel.getClaimNo() + "分案撤销失败；失败代码：" + temp.getErrorCode()
                            + ";失败原因描述:" + temp.getErrorDesc()
                    );

                }
                //查询分案对象中的数据
                ClaimAccidentsInfo entity = this.dao.getBySingleCode(claimCaseCancel.getClaimNo());
                entity.setCancelUser(user.getUserId().toString());
                entity.setCancelDate(new Timestamp(System.currentTimeMillis()));
                entity.setCancelReason(cancelReason);
                entity.setCancelRemark(cancelRemark);

                entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
                entity.setModifyUser(user.getUserId().toString());
                entity.setState("D9");
                dao.update(entity);
            }
            // 调用外包商接口
            ClaimAcceptInfo AcceptInfo = claimAcceptInfoDao.getClaimAcceptById(claimAcceptInfoId);
            // The outsourcer is notified only for batches that have an outsource code; a failure
            // there adds a T12 track with the reason and does not throw.
            String outSource = AcceptInfo.getOutSource();
            if (outSource != null) {
                BatchInfo batchInfo = new BatchInfo();
                String httpCode = this.tpaService.seachOutCode(outSource, "外包商案件撤销接口");

                batchInfo.setBatchNo(claimAcceptInfo.getBatchCode());
                // The outsourcer request always uses cancel type "2", whatever cancelFlag says.
                batchInfo.setCancelType("2");
                batchInfo.setOperateId(user.getUserId().toString());
                batchInfo.setCancelCause(cancelReason);
                batchInfo.setCancelDesc(cancelRemark);
                batchInfo.setCancelDate(DateHelper.formatDateShort(new Date()));
                SingleCase sc = null;
                for (String sid : listCaseId) {
                    sc = new SingleCase();
                    sc.setClaimNo(sid);
                    sc.setCancelCause(cancelReason);
                    sc.setCancelDesc(cancelRemark);
                    sc.setCancelDate(DateHelper.formatDateShort(new Date()));
                    lists.add(sc);

                }
                // The outsourcer receives the same single codes as the core request, copied into
                // SingleCase entries.
                SingleCase[] singleCase = lists.toArray(new SingleCase[lists.size()]);
                LOG.debug("外包分单撤销 接口分单信息:" + singleCase.toString());
                batchInfo.setCancelList(singleCase);
                OutVetoResponse returnInfo = claimAcceptInfoService.batchCancelHttp(batchInfo, httpCode);
                LOG.debug("外包分单撤销 接口返回情况:" + returnInfo.getTxLifeResponse().getTransResult().getResultInfo());

                if (!"000".equals(returnInfo.getTxLifeResponse().getTransResult().getResultCode())) {
                    String trackState = "T12";
                    String failReason = "分单撤销失败原因" + returnInfo.getTxLifeResponse().getTransResult().getResultInfo();
                    claimOutPutTrackService.addTrackMsg(claimAcceptInfo.getBatchCode(),
                            claimAcceptInfo.getReceivingUnitNumber(), claimAcceptInfo.getPolicyCode()
                            , trackState, failReason);
                }


            }

        }
        // 申请数减去本次撤销数，不足时置为0
        ClaimAcceptInfo tempEntity = claimAcceptInfoDao.getByPrimaryKey(claimAcceptInfo.getId());
        // The apply count falls by selectSize, floored at 0; apply count 8 and selectSize 3 gives
        // 5.
        if (tempEntity.getApplyNum() < selectSize) {
            long number = 0;
            tempEntity.setApplyNum(number);
        } else {
            tempEntity.setApplyNum(tempEntity.getApplyNum() - selectSize);
        }
        tempEntity.setModifyDate(new Timestamp(System.currentTimeMillis()));
        tempEntity.setModifyUser(user.getUserId().toString());
        // When falg is set the accept record carries the cancel data and state A4; a T7 track is
        // added only for batches without an outsource code.
        if (falg) {
            tempEntity.setCancelReason(cancelReason);
            tempEntity.setCancelRemark(cancelRemark);
            tempEntity.setCancelDate(new Timestamp(System.currentTimeMillis()));
            tempEntity.setCancelUser(user.getUserId().toString());
            tempEntity.setState("A4");
            if (claimAcceptInfo.getOutSource() == null) {
                //添加跟踪痕迹
                String trackState = "T7";
                claimOutPutTrackService.addCaseTrack(tempEntity.getBatchCode(),
                        tempEntity.getReceivingUnitNumber(), tempEntity.getPolicyCode(), trackState);
            }
        }

        claimAcceptInfoDao.update(tempEntity);
        // Runs on every successful path, after the accept record update.
        claimAcceptInfoDao.updateDeclareBatch(tempEntity.getId());
        return "0";
    }

    @Override
    public void accidentsInfoVeto(ClaimAccidentsInfo entity, User user) {
        LOG.debug("分案否决分单案件号:" + entity.getSingleCode());
        //从Id查询所有对向
        ClaimAccidentsInfo temp = this.dao.getByPrimaryKey(entity.getId());
        temp.setVetoReason(entity.getVetoReason());
        temp.setVetoRemark(entity.getVetoRemark());
        temp.setVetoUser(user.getUserId().toString());
        temp.setVetoDate(new Timestamp(System.currentTimeMillis()));
        temp.setModifyUser(user.getUserId().toString());
        temp.setModifyDate(new Timestamp(System.currentTimeMillis()));
        temp.setState(entity.getState());
        //直接修改状态
        dao.update(temp);
        // When the user acts on another user's authorisation, a record is stored with accept and
        // case ids, codes, both states and both user ids.
        if (user.getAuthorizedUserId() != null) {
            ClaimAcceptInfo caccept = claimAcceptInfoService.findByPrimaryKey(temp.getClaimAcceptInfoId());
            claimAuthorizedService.addAuth(new ClaimAuthorized(null,
                    caccept.getId().toString(), caccept.getBatchCode(),
                    temp.getId().toString(), temp.getSingleCode(), caccept.getState(), temp.getState(),
                    user.getUserId(), user.getAuthorizedUserId(), user.getOrganId(), null, new Timestamp(System.currentTimeMillis()),
                    null, "分案否决"));

        }
        //准备通知核心
        ClaimBatchVeto cbv = new ClaimBatchVeto();
        List<ClaimCaseRejects> list = new ArrayList<ClaimCaseRejects>();
        ClaimCaseRejects cr = new ClaimCaseRejects();
        cr.setClaimNo(temp.getSingleCode());
        cr.setVetoCause(temp.getVetoReason());
        cr.setVetoDesc(temp.getVetoRemark());
        cr.setVetoDate(DateHelper.formatDateShort(new Date()));
        list.add(cr);
        cbv.setBatchNo(temp.getBatchCode());
        cbv.setVetoType("2");
        cbv.setOperateId(user.getUserId().toString());
        cbv.setClaimCaseReject(list);
        claimAcceptInfoService.vetoCaseInterface(cbv);

    }

	/**
	 * 事故者人提交理算
	   * @param claimAccidentsInfo 实体
	   * @param user 用户信息
	   * @param falg 级联-true 不级联-false
	   */
	@Override
	public void toSubmitAdjustment(ClaimAccidentsInfo claimAccidentsInfo, User user, boolean falg, AdjustmentMutexInfo adjustmentMutexInfo) {
		//======================提交理算-start============================
		LOG.debug(new StringBuilder("单个开始提交理算：claimAccidentsInfoId:").append(claimAccidentsInfo.getId()).toString());
		// 加解锁参数
		ClaimLock lock = new ClaimLock();
		// 根据验单信息id，查询验单信息实体
		ClaimAcceptInfo caimAcceptInfo = claimAcceptInfoService.findById(claimAccidentsInfo.getClaimAcceptInfoId());
		// 解锁同步所需的标记
		boolean here = false;
		// The flag "here" is set only after the lock call returns, so the catch block releases the
		// lock only if it was actually acquired; a failure before that leaves no lock to release.
		try {
			// 设置加锁reqMsgCode
			lock.setLockType("1");
			// 设置此次加解锁线程唯一标示
			lock.setTpaCode(UUID.randomUUID().toString());
			// 设置操作人
			lock.setOperator(user.getUserId());
			// 设置批次案件号
			lock.setOutBatchNo(caimAcceptInfo.getBatchCode());
			// 设置保单号
			lock.setPolicyCode(caimAcceptInfo.getPolicyCode());
			// 设置请求方编码
			lock.setTpaCode("5");	
			// The lock covers one insurant built from this accident record, and the same identity
			// fields feed the insured-amount request below, so both calls must describe the same
			// person.
			List<Insurant> list = new ArrayList<Insurant>();
			Insurant insurant = new Insurant();
			// Birthday is sent in DateHelper's short format; the same format goes into the
			// insured-amount request.
			insurant.setBirthday(DateHelper.formatDateShort(claimAccidentsInfo.getBirthday()));
			insurant.setCertiCode(claimAccidentsInfo.getIdNumber());
			insurant.setCertiType(claimAccidentsInfo.getIdType());
			insurant.setGender(claimAccidentsInfo.getGender());
			insurant.setRealName(claimAccidentsInfo.getName());
			list.add(insurant);
			lock.setList(list);
			// 加锁
			LOG.debug(new StringBuilder("加锁，批次案件号＝").append(caimAcceptInfo.getBatchCode()).toString());
			// claimLock with type "1" locks and with type "2" unlocks; the same ClaimLock object
			// is reused for the unlock with only the type changed.
			claimAcceptInfoService.claimLock(lock);
			here = true;
			//获取最新保额
			InsuredAmountInfoRequest[] tempList = new InsuredAmountInfoRequest[1];
			InsuredAmountInfoRequest request = new InsuredAmountInfoRequest();
			request.setBirthday(DateHelper.formatDateShort(claimAccidentsInfo.getBirthday()));
			request.setRealName(claimAccidentsInfo.getName());
			request.setGender(claimAccidentsInfo.getGender());
			request.setCertiType(claimAccidentsInfo.getIdType());
			request.setCertiCode(claimAccidentsInfo.getIdNumber());
			request.setInsuredNum(claimAccidentsInfo.getInsuredNum());//被保人序号
			// When no acceptance date is stored (null or empty), today's date is used as the
			// calculation date instead.
			String calcDate = claimAcceptInfoDao.getAccidentsCalcDate(claimAccidentsInfo.getId());//商业险受理时间
			request.setCalcDate((calcDate!=null && !"".equals(calcDate)) ? calcDate
					: DateHelper.formatDateShort(new Date()));
			String accidentTime = claimBillInfoDao.getAccidentsAccidentTime(claimAccidentsInfo.getId());
			request.setAccidentTime(accidentTime);
			tempList[0] = request;
			
			// The insured-amount service answers with a return code; only "000" lets calculation
			// proceed.
			String returnCode = claimAcceptInfoService.queryInsuredInfo(tempList, claimAccidentsInfo.getPolicyCode(), claimAccidentsInfo.getClaimAcceptInfoId());
			// By default only this case is recalculated; the list is replaced below when later
			// cases must be redone too.
			List<ClaimAccidentsInfo> tempAccidentsInfoList = new ArrayList<ClaimAccidentsInfo>();
			tempAccidentsInfoList.add(claimAccidentsInfo);
			// Only return code "000" counts as success; any other code removes the mutex record
			// and aborts with a ServiceException, which the catch block then records as state "3"
			// and rethrows.
			if("000".equals(returnCode)) { // 批量获取最新保额成功
				// 查询其他的最大加入日期是否大于当前案件的加入日期
				Date tempDate = dao.queryAdjustmentDate(claimAccidentsInfo.getId());
				// A non-null date means other cases have a later join date, so every case from
				// this one onward must be recalculated in order; otherwise only this case is reset
				// and recalculated.
				if(tempDate!=null) {
					claimAccidentsInfo.setSubmitAdjustmentDate(tempDate);
					// 查询其他同一事故者、同一在职状态、大于当前债权加入时间的案件
					tempAccidentsInfoList = dao.querySameClaimAccidentsInfo(claimAccidentsInfo);
					// Bill amounts, mid-output rows and bill-pay amounts are all reset before any
					// recalculation starts, so no case is adjusted against amounts left over from
					// an earlier run.
					for(ClaimAccidentsInfo ee : tempAccidentsInfoList) {
						// This path also restores the reimbursed amounts on the bills; the
						// single-case path below clears only mid outputs and payment amounts.
						claimBillInfoDao.updateAccidentAmountByAccidentsId(ee.getId());// 恢复票据中间表账单已报销金额
						billPayMidOutputInfoDao.deleteByClaimAccidentsInfoId(ee.getId());//删除billPayMidOutputInfo表
						billPayDao.clearPayAmount(ee.getId());// 恢复billpay表账单已报销金额
						// 初始化事故者定时任务
						dao.updateQrtz(ee.getId());
						// 初始化事故者信息
						ee.setState("D8".equals(ee.getState()) ? "D8" : "D3");
						dao.update(ee);
					}
					// 重新同步计算利息
					updateInterest(tempAccidentsInfoList);
					// Cases are recalculated one by one in the order querySameClaimAccidentsInfo
					// returned them, each through the full submitAdjustment.
					for(ClaimAccidentsInfo tempEntity : tempAccidentsInfoList) { // 依次进行理算
						submitAdjustment(tempEntity, user, falg, adjustmentMutexInfo);
					}
				}else {
					// 初始化事故者定时任务
					dao.updateQrtz(claimAccidentsInfo.getId());
					billPayMidOutputInfoDao.deleteByClaimAccidentsInfoId(claimAccidentsInfo.getId());//删除billPayMidOutputInfo表
					billPayDao.clearPayAmount(claimAccidentsInfo.getId());// 恢复billpay表账单已报销金额
					// The single-case path calls submitAdjustment with the caller's falg and mutex
					// record, like the multi-case path.
					submitAdjustment(claimAccidentsInfo, user, falg, adjustmentMutexInfo);
				}
			}else {
				// Only this failure removes the mutex record; other failures leave it in place.
				adjustmentMutexInfoService.remove(adjustmentMutexInfo);
				LOG.debug("获取最新保额信息失败!");
				throw new ServiceException("获取最新保额信息失败!");
			}
			LOG.debug("单个理算完成！");
			// State "4" marks success and "3" marks failure, the same values submitAdjustment
			// writes.
			claimAccidentsInfo.setQrtzState("4");
			dao.update(claimAccidentsInfo);
			// The flag is cleared before the unlock call, so a failure while unlocking or
			// afterwards does not send a second unlock from the catch block.
			here = false;
			lock.setLockType("2");
			LOG.debug(new StringBuilder("解锁，批次案件号＝").append(caimAcceptInfo.getBatchCode()).toString());
			claimAcceptInfoService.claimLock(lock);
			// 如果事故者受理为特需通道，更新投保单特需
			claimAcceptInfoService.updateDeclareSpecial(caimAcceptInfo.getId());
			//======================提交理算-end============================
		}catch (Exception e) {
			// Every exception type lands here, including the ServiceException thrown for a failed
			// insured-amount query.
			LOG.error("医保通执行出现异常详情为：",e);
			if(here) {
				// 设置解锁reqMsgCode
				lock.setLockType("2");
				LOG.debug(new StringBuilder("异常中解锁，批次案件号＝").append(caimAcceptInfo.getBatchCode()).toString());
				claimAcceptInfoService.claimLock(lock);
			}
			// The exception is recorded on the entity and rethrown as a ServiceException that
			// keeps only the message.
			claimAccidentsInfo.setQrtzError(e.toString());
			claimAccidentsInfo.setQrtzState("3");
			dao.update(claimAccidentsInfo);
			throw new ServiceException(e.getMessage());
		}
	}
						

	/**
	 * 组织算法类型和需要的参数（提交理算）
	   * @param claimAccidentsInfo 实体
	   * @param user 用户信息
	   * @param falg 级联-true 不级联-false
	   */
	@Override
	public void submitAdjustment(ClaimAccidentsInfo claimAccidentsInfo, User user, boolean falg, AdjustmentMutexInfo adjustmentMutexInfo) {
		// The cascade path (falg true) keeps the existing reimbursed amounts; only the non-cascade
		// path zeroes them here.
		if(!falg) {//级联不清除
			// 将报销金额清零
			billPayDao.updateByClaimAccidentsInfo(claimAccidentsInfo.getId());
		}
		// Holds the code of the latest bill computed through the direct path; the code check after
		// each save reads it.
		String algorithmCode = "";
		
		if (LOG.isDebugEnabled()) {
			LOG.debug("提交理算的事故者清单ID=" + claimAccidentsInfo.getId());
		}
		// 整理参数
		List<ClaimBillInfo> list = claimBillInfoDao.getListByClaimAccidentsInfoId(claimAccidentsInfo.getId());
		List<ClaimBillInfo> listNoAccept = claimBillInfoDao.getListNoByClaimAccidentsInfoId(claimAccidentsInfo.getId());
		if (LOG.isDebugEnabled()) {
			LOG.debug("提交理算查询不受理的票据个数"+listNoAccept.size());
		}
		// Bills that were not accepted still get a BillPay record through
		// saveOrUpateBillPayNoAccept, so every bill has a row even when nothing is paid.
		for(ClaimBillInfo claimBillInfo:listNoAccept){
			// The pay row for the bill may be null, in which case the helper creates one.
			BillPay billPay = billPayDao.getBillPayByBillId(claimBillInfo.getId());
			//营运方案保存0
			saveOrUpateBillPayNoAccept(billPay,claimBillInfo,claimAccidentsInfo,user);
		}
		// This reassignment replaces the list loaded above; with falg true only the
		// sign-and-compute bill list is adjusted.
		if(falg) {// 覆盖案件签收理算处理
			list = claimBillInfoDao.getSignComputerBillList(claimAccidentsInfo.getId());
		}else {
			list = claimBillInfoDao.getListByClaimAccidentsInfoId(claimAccidentsInfo.getId());
		}
		try {
			// 按照查出的主要险种的顺序循环理算，此顺序不能修改
			for (ClaimBillInfo entity : list) {
				if (LOG.isDebugEnabled()) {
					LOG.debug("开始理算票据，票据ID为"+entity.getId()+"/Code="+entity.getBillCode());	
				}
				// The funding record for this accept and product decides the path: none means a
				// direct calculation, one present means the funding-based split.
				ClaimProductMoney claimProductMoney = claimProductMoneyService.getEntityByAcceptInfoIdAndProductId(new ClaimProductMoney(claimAccidentsInfo.getClaimAcceptInfoId(), entity.getProductId()));
				// Products 61183, 63843 and 61184 always take the else branch, even when no
				// ClaimProductMoney is found; other products take that branch only when a
				// ClaimProductMoney exists.
				if(claimProductMoney==null&&!"61183".equals(entity.getProductId().toString())&&!"63843".equals(entity.getProductId().toString()) &&!"61184".equals(entity.getProductId().toString())) { //极速理赔及特需丙等主险除外
					//组织参数
					ComputeParams params = TissueParam(claimAccidentsInfo,entity,true,false,false,"0");

					if (LOG.isDebugEnabled()) {
						LOG.debug("调用理算器，票据号="+entity.getBillCode());	
					}
		
					// 调用理算器
					if (LOG.isDebugEnabled()) {
						LOG.debug("根据组编码dummyNum="+claimAccidentsInfo.getDummyNum()+";policyId="+claimAccidentsInfo.getPolicyId()+"productId="+entity.getProductId()+"查找算法编码");	
					}
					//根据组编码dummyNum和policyId获取换算规则
					algorithmCode = groupInsuranceAlgorithmService.getAlgorithmCode(claimAccidentsInfo.getDummyNum(),entity.getProductId(),claimAccidentsInfo.getPolicyId(),claimAccidentsInfo.getOrgCode(),params);
					if (LOG.isDebugEnabled()) {
						LOG.debug("获取到的算法algorithmCode="+algorithmCode);	
					}
					CalculResult c = computationService.compute(algorithmCode, params);
					
					if (LOG.isDebugEnabled()) {
						LOG.debug("CalculResult="+c);	
						LOG.debug("理算结果"+c.getCompensateDetailInformation());	
						LOG.debug("一张票据理算完成，票据号="+entity.getBillCode());	
					}
					// The bill itself stores the claim amount, payment and result text before the
					// BillPay row is written.
					entity.setAdjustmentAmount(c.getTotalClaimPaymentByInsurance());// 累计调整金额增加
					entity.setPaySum(c.getTotalPaymentByInsurance());
					entity.setCompensateInfomation(c.getCompensateDetailInformation());// 理算结果
					claimBillInfoDao.update(entity);
				
					///////////////////////////////////
					// 更新理算结果billPay------开始
					///////////////////////////////////
					BillPay billPay = billPayDao.getBillPayByBillId(entity.getId());
				
					// Personal amount is the whole payment; public and joint amounts stay null,
					// and the eight-argument overload tags mid outputs with payType "0".
					saveOrUpateBillPay(billPay,entity,claimAccidentsInfo,c,user,c.getTotalPaymentByInsurance(),null,null);
					// For these two algorithm codes, the payment from the calculator is checked
					// against the sum of the stored mid-output rows for the bill.
					if("dl_zyfd_mzbfd_zymz".equals(algorithmCode)||"dl_zybfd_mzfd_zymz".equals(algorithmCode)){//门诊不逐日住院逐日
						//住院替代方案
						if (LOG.isDebugEnabled()) {
							LOG.debug("开始根据票据号累计中间项和,claimBillInfoId="+entity.getId());
						}
						Long midSum = billPayMidOutputInfoDao.sumBillPayMidOutputInfoByBillId(entity.getId());
						if (LOG.isDebugEnabled()) {
							LOG.debug("c="+c.getTotalPaymentByInsurance().longValue());
							LOG.debug("midSum="+midSum);
						}
						// Mid-output rows are updated only when a sum exists and differs from the
						// calculator total; a null sum (no rows) skips the update.
						if(midSum!=null &&c.getTotalPaymentByInsurance().longValue()!=midSum.longValue()){//需要改算
							// Nine output codes for this bill are updated one after another, with
							// the map cleared and refilled each time; what each update writes is
							// decided by the DAO statement.
							Map<String,String> map = new HashMap<String,String>();
							map.put("claimBillInfoId",entity.getId().toString());
							map.put("outputCode", "ZF3_JS_JE");
							billPayMidOutputInfoDao.updateByBillIdAndOutputCode(map);
							map.clear();
							map.put("claimBillInfoId",entity.getId().toString());
							map.put("outputCode", "ZF2_JS_JE");
							billPayMidOutputInfoDao.updateByBillIdAndOutputCode(map);
							
							//////////////////////门诊
							if (LOG.isDebugEnabled()) {
								LOG.debug("开始更新门诊");
							}
							map.clear();
							map.put("claimBillInfoId",entity.getId().toString());
							map.put("outputCode", "MZ_UTL_PF");
							billPayMidOutputInfoDao.updateByBillIdAndOutputCode(map);
							map.clear();
							map.put("claimBillInfoId",entity.getId().toString());
							map.put("outputCode", "MZ_PL2TL_PF");
							billPayMidOutputInfoDao.updateByBillIdAndOutputCode(map);
							map.clear();
							map.put("claimBillInfoId",entity.getId().toString());
							map.put("outputCode", "MZ_BPL_PF");
							billPayMidOutputInfoDao.updateByBillIdAndOutputCode(map);
							//////////////////////住院
							if (LOG.isDebugEnabled()) {
								LOG.debug("开始更新住院");
							}
							map.clear();
							map.put("claimBillInfoId",entity.getId().toString());
							map.put("outputCode", "ZY_ULGTL_PF");
							billPayMidOutputInfoDao.updateByBillIdAndOutputCode(map);
							map.clear();
							map.put("claimBillInfoId",entity.getId().toString());
							map.put("outputCode", "ZY_LGL2TL_PF");
							billPayMidOutputInfoDao.updateByBillIdAndOutputCode(map);
							map.clear();
							map.put("claimBillInfoId",entity.getId().toString());
							map.put("outputCode", "ZY_PL2TL_PF");
							billPayMidOutputInfoDao.updateByBillIdAndOutputCode(map);
							map.clear();
							map.put("claimBillInfoId",entity.getId().toString());
							map.put("outputCode", "ZY_BPL_PF");
							billPayMidOutputInfoDao.updateByBillIdAndOutputCode(map);
						}
					}
				}else { // 极速理赔
					//取出受益人信息
					ClaimRecognizeeInfo claimRecognizeeInfo = claimRecognizeeInfoDao.getByPrimaryKey(claimAccidentsInfo.getClaimRecognizeeInfoId()); 
					// For these three products a funding record is created in memory with code
					// "04", which runs the personal path and then the public path only when the
					// bill is flagged.
					if("61183".equals(entity.getProductId().toString())||"63843".equals(entity.getProductId().toString()) ||"61184".equals(entity.getProductId().toString())) {
						claimProductMoney = new ClaimProductMoney();
						claimProductMoney.setFundsProvided("04");
					}
					// falg is passed on as organizeData's isUpdate argument.
					organizeData(claimProductMoney, claimRecognizeeInfo, entity, claimAccidentsInfo, user, falg);
				}
				// Past-payment totals are updated after each bill, so the next bill in the loop
				// sees the amount already paid.
				try {
					dao.updatePayPastAmoount(claimAccidentsInfo);
				}catch (Exception e) {
					LOG.error("既往赔付累计执行出现异常信息：", e);
					throw new ServiceException(e.getMessage());
				}
				// With falg true the adjustment sequence is advanced after each bill, which keeps
				// the per-bill order used by later runs.
				if(falg) {// 接近终身免赔和终身免赔优先，更新理算顺序
					claimBillInfoDao.updateAdjustmentSequence(entity.getId());
				}
			}
		} catch (Exception e) {
			LOG.error(e.getMessage(), e);
			claimAccidentsInfo.setQrtzState("3");// 定时任务未成功
			// The prefix text is fixed for every failure of this loop, whatever stage raised it.
			String error = new StringBuilder("批量查询保额失败，失败代码").append(e.getMessage()).toString();
			// The stored error is cut to at most 1999 characters; for example, a 2500-character
			// message is stored as its first 1999 characters.
			claimAccidentsInfo.setQrtzError(error.substring(0, error.length() >= 2000 ? 1999 : error.length()));
			dao.update(claimAccidentsInfo);
			// The rethrown message carries the original exception message behind the fixed prefix.
			throw new ServiceException(new StringBuilder("理算报错，请联系系统运维人员: ").append(e.getMessage()).toString());
		}
		// State "4" is written only after every bill has been adjusted without an exception.
		claimAccidentsInfo.setQrtzState("4");// 定时任务成功 
		// Writes the qrtz state on the same entity the caller holds, so the caller sees "4"
		// without reloading.
		dao.update(claimAccidentsInfo);
		if (LOG.isDebugEnabled()) {
			LOG.debug("理算完成，事故者清单ID="+claimAccidentsInfo.getId());
		}
	}

	/**
	 * 保存或者更新不受理理算进理赔明细
	 * @param palnPay 理赔明细表
	 * @param billInfo 简单帐单信息
	 * @param claimAccidentsInfo 事件信息
	 */
	private void saveOrUpateBillPayNoAccept(BillPay palnPay,ClaimBillInfo billInfo, ClaimAccidentsInfo claimAccidentsInfo,User user){
		// The guard skips building the message string when debug logging is off.
		if(LOG.isDebugEnabled()){
			// The passed row may be null; both branches end with exactly one insert or update for
			// the bill.
			LOG.debug("进入理算不受理的票据方法saveOrUpateBillPayNoAccept::billPay=" + palnPay);
		}
		//更新
		if(palnPay != null ){
			if(LOG.isDebugEnabled()){
				LOG.debug("billPay != null进入更新,票据id" + billInfo.getId());
			}
			// Rejected bills keep their row, but every amount is reset to zero and the difference
			// is cleared. The product, liability and accept link are refreshed from the bill.
			palnPay.setAccidentAmount(0.0d);
			palnPay.setDiffValue(null);
			palnPay.setPersonAccountAmount(new BigDecimal(0));
			palnPay.setPublicAccountAmount(new BigDecimal(0));
			palnPay.setJointAccountAmount(new BigDecimal(0));
			palnPay.setIsUpdate("0");
			palnPay.setCalcuAmount(new BigDecimal(0));
			palnPay.setPayAmount(new BigDecimal(0));
			palnPay.setProductId(billInfo.getProductId());
			palnPay.setProductName(billInfo.getProductName());
			palnPay.setLiabId(billInfo.getLiabId());
			palnPay.setLiabName(billInfo.getLiabName());
			// This assumes the user has a non-null id, because toString is called on it.
			palnPay.setModifyUser(user.getUserId().toString());
			palnPay.setModifyDate(new Timestamp(System.currentTimeMillis()));
			// The adjustment flag and isUpdate are reset to "0" whether the row is updated or new.
			palnPay.setAdjustmentFlag("0");
			palnPay.setClaimAcceptInfoId(billInfo.getClaimAcceptInfoId());
			// Update keeps the row's id, creator, policy and bill links and only resets amounts
			// and descriptive fields.
			billPayDao.update(palnPay);
		}else{//新增
			if(LOG.isDebugEnabled()){
				LOG.debug("billPay == null进入新增,票据id" + billInfo.getId());
			}
			// A new row is created only when the bill has no existing pay row. The policy and bill
			// links are set only here and are not changed on update.
			palnPay = new BillPay();
			palnPay.setAccidentAmount(0d);
			palnPay.setDiffValue(null);
			palnPay.setPersonAccountAmount(new BigDecimal(0));
			palnPay.setPublicAccountAmount(new BigDecimal(0));
			palnPay.setJointAccountAmount(new BigDecimal(0));
			palnPay.setCalcuAmount(new BigDecimal(0));
			palnPay.setPayAmount(new BigDecimal(0));
			palnPay.setIsUpdate("0");
			palnPay.setClaimBillInfoId(billInfo.getId());//票据ID
			palnPay.setClaimAccidentsInfoId(billInfo.getClaimAccidentsInfoId()); // 事件
			palnPay.setPolicyCode(claimAccidentsInfo.getPolicyCode());//保单号
			palnPay.setPolicyId(claimAccidentsInfo.getPolicyId());//保单ID
			//产品与责任赋值
			palnPay.setProductId(billInfo.getProductId());//产品ID
			palnPay.setProductName(billInfo.getProductName());//产品名称
			palnPay.setLiabId(billInfo.getLiabId());//责任ID
			palnPay.setLiabName(billInfo.getLiabName());//责任名称
			palnPay.setCreateUser(user.getUserId().toString());
			palnPay.setCreateDate(new Timestamp(System.currentTimeMillis()));
			// The organisation is taken from the acting user at creation time.
			palnPay.setOrgCode(user.getOrganId());  //获取当前
			palnPay.setAdjustmentFlag("0");
			palnPay.setClaimAcceptInfoId(billInfo.getClaimAcceptInfoId());
			// The new row is linked to the bill, case, policy and accept, with every amount zero.
			billPayDao.create(palnPay);
		}
	}	

	/**
	 * 根据事件表中不同的资金来源方式分别进行理算
	 * @param claimProductMoney
	 * @param isUpdate
	 */
	private void organizeData(ClaimProductMoney claimProductMoney,
			ClaimRecognizeeInfo claimRecognizeeInfo,ClaimBillInfo billInfo, ClaimAccidentsInfo claimAccidentsInfo,
			User user, boolean isUpdate) {
		// These segment results stay null until their segment runs. Each save maps a null result
		// to zero.
		CalculResult persolResult = null;
		CalculResult publicResult = null;
		CalculResult attr = null;
		// result is a scratch object that receives copied segment values in the merging branches.
		CalculResult result = new CalculResult();
		
		//初始化
		BigDecimal payAmount = new BigDecimal(0);//累计金额
		// claimAmount and payAmount total the segments that have been merged so far for this bill.
		BigDecimal claimAmount = new BigDecimal(0);//累计费用
		// The bill pay row is looked up once, and the same reference is handed to every save
		// below. All segments of one bill therefore target the row that existed before this call.
		BillPay billPay = billPayDao.getBillPayByBillId(billInfo.getId());
		if(LOG.isDebugEnabled()){
			LOG.debug("理算完成，查询赔付表ID="+billPay);
		}
		// Each branch computes every funding segment through TissueParam plus adjustmentAccount
		// and saves after each one. The last saveOrUpateBillPay argument tags the segment: "0"
		// personal, "1" insured group, "3" public. An unmatched fundsProvided code computes and
		// saves nothing.
		if("00".equals(claimProductMoney.getFundsProvided())){//个人
			// Personal segment: personal flag true with payType "0".
			ComputeParams param = TissueParam(claimAccidentsInfo, billInfo,true, false, false, "0");
			persolResult = adjustmentAccount(claimProductMoney,claimRecognizeeInfo, billInfo, claimAccidentsInfo,param);// 计算赔付
			/**
			 * 更新或者保存赔付表
			 */
			saveOrUpateBillPay(billPay,billInfo, claimAccidentsInfo, persolResult, user,//个人
					persolResult==null?BigDecimal.ZERO:persolResult.getTotalPaymentByInsurance(),
					publicResult==null?BigDecimal.ZERO:publicResult.getTotalPaymentByInsurance(),
					attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance(),null, "0");
			// The insured-group segment is computed only when the recognizee is not marked "Y" as
			// master insured.
			if(!"Y".equals(claimRecognizeeInfo.getMasterInsured())){
				// Group segment: joint flag true with payType "1".
				param = TissueParam(claimAccidentsInfo, billInfo,false, false, true, "1");
				attr = adjustmentAccount(claimProductMoney, claimRecognizeeInfo,billInfo, claimAccidentsInfo, param);// 计算赔付
				// The copy into result happens before attr's details and totals are overwritten.
				// That keeps result holding attr's own segment values, which the save below passes
				// as the third segment amount.
				BeanUtils.copyProperties(attr, result);
				attr.setCompensateDetailInformation(new StringBuilder(String.valueOf(persolResult.getCompensateDetailInformation())).append(attr.getCompensateDetailInformation()).toString());
				attr.setFullCompensateDetailInformation(new StringBuilder(String.valueOf(persolResult.getFullCompensateDetailInformation())).append(attr.getFullCompensateDetailInformation()).toString());
				// The saved totals cover both segments. For example, personal 100 plus group 50
				// gives 150. Both accumulators start at zero, so this is a plain sum.
				claimAmount = claimAmount.add(persolResult.getTotalClaimPaymentByInsurance()).add(attr.getTotalClaimPaymentByInsurance());
				payAmount = payAmount.add(persolResult.getTotalPaymentByInsurance()).add(attr.getTotalPaymentByInsurance());
				attr.setTotalClaimPaymentByInsurance(claimAmount);
				attr.setTotalPaymentByInsurance(payAmount);
				/**
				 * 更新或者保存赔付表
				 */
				saveOrUpateBillPay(billPay,billInfo, claimAccidentsInfo, attr,user,//保险人群
						persolResult==null?BigDecimal.ZERO:persolResult.getTotalPaymentByInsurance(),
						publicResult==null?BigDecimal.ZERO:publicResult.getTotalPaymentByInsurance(),
						result==null?BigDecimal.ZERO:result.getTotalPaymentByInsurance(), null, "1");
			}			
		}else if("01".equals(claimProductMoney.getFundsProvided())){//公共
			// The public-only code runs a single public computation and a single save.
			ComputeParams param = TissueParam(claimAccidentsInfo, billInfo,false, true, false, "3");
			// With code "01" only persolResult and attr stay null, so both are saved as zero.
			publicResult = adjustmentAccount(claimProductMoney,claimRecognizeeInfo, billInfo, claimAccidentsInfo,param);// 计算赔付
			/**
			 * 更新或者保存赔付表
			 */
			saveOrUpateBillPay(billPay,billInfo, claimAccidentsInfo, publicResult,user,
					persolResult==null?BigDecimal.ZERO:persolResult.getTotalPaymentByInsurance(),
					publicResult==null?BigDecimal.ZERO:publicResult.getTotalPaymentByInsurance(),
					attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance(), null,"3");					
		}else if("02".equals(claimProductMoney.getFundsProvided())){//个人加保险人群
			// Code "02" runs personal, optional group, then public, saving after each segment.
			ComputeParams param = TissueParam(claimAccidentsInfo, billInfo,true, false, false, "0");
			persolResult = adjustmentAccount(claimProductMoney,claimRecognizeeInfo, billInfo, claimAccidentsInfo,param);// 计算赔付
			/**
			 * 更新或者保存赔付表
			 */
			saveOrUpateBillPay(billPay, billInfo,claimAccidentsInfo, persolResult,user,
					persolResult==null?BigDecimal.ZERO:persolResult.getTotalPaymentByInsurance(),
					publicResult==null?BigDecimal.ZERO:publicResult.getTotalPaymentByInsurance(),
					attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance(),null, "0");	
			// As in the personal-only branch, the group segment is skipped for the master insured.
			// In that case attr stays null, and the null checks below count it as zero.
			if(!"Y".equals(claimRecognizeeInfo.getMasterInsured())){
				param = TissueParam(claimAccidentsInfo, billInfo,false, false, true, "1");
				attr = adjustmentAccount(claimProductMoney,claimRecognizeeInfo, billInfo, claimAccidentsInfo,param);// 计算赔付
				/**
				 * 更新或者保存赔付表
				 */
				saveOrUpateBillPay(billPay,billInfo, claimAccidentsInfo, attr,user,
						persolResult==null?BigDecimal.ZERO:persolResult.getTotalPaymentByInsurance(),
						publicResult==null?BigDecimal.ZERO:publicResult.getTotalPaymentByInsurance(),
						attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance(),null, "1");					
			}
			// The public segment is computed last, after the personal save and the optional group
			// save.
			param = TissueParam(claimAccidentsInfo, billInfo,false, true, false, "3");
			publicResult = adjustmentAccount(claimProductMoney,claimRecognizeeInfo, billInfo, claimAccidentsInfo,param);// 计算赔付
			// The copy is taken before publicResult is overwritten with combined text and totals.
			// The save below then reads result for the public segment's own payment.
			BeanUtils.copyProperties(publicResult, result);
			// The detail text is joined in the order personal, then group, then public. The group
			// part adds an empty string when no group segment was computed.
			publicResult.setCompensateDetailInformation(new StringBuilder(String.valueOf(persolResult.getCompensateDetailInformation())).append(attr==null?"":attr.getCompensateDetailInformation()).append(publicResult.getCompensateDetailInformation()).toString());
			publicResult.setFullCompensateDetailInformation(new StringBuilder(String.valueOf(persolResult.getFullCompensateDetailInformation())).append(attr==null?"":attr.getFullCompensateDetailInformation()).append(publicResult.getFullCompensateDetailInformation()).toString());
			// The totals add up to three segments, and a missing group segment counts as zero. For
			// example, 100 + 0 + 30 gives 130.
			claimAmount = claimAmount.add(persolResult.getTotalClaimPaymentByInsurance()).add(attr==null?BigDecimal.ZERO:attr.getTotalClaimPaymentByInsurance()).add(publicResult.getTotalClaimPaymentByInsurance());
			payAmount = payAmount.add(persolResult.getTotalPaymentByInsurance()).add(attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance()).add(publicResult.getTotalPaymentByInsurance());
			publicResult.setTotalClaimPaymentByInsurance(claimAmount);
			publicResult.setTotalPaymentByInsurance(payAmount);
			/**
			 * 更新或者保存赔付表
			 */
			saveOrUpateBillPay(billPay, billInfo,claimAccidentsInfo, publicResult,user,
					persolResult==null?BigDecimal.ZERO:persolResult.getTotalPaymentByInsurance(),
					result==null?BigDecimal.ZERO:result.getTotalPaymentByInsurance(),
					attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance(),null, "3");			
		}else if("03".equals(claimProductMoney.getFundsProvided())){//公共加保险人群/个人
			// For this code the public segment is computed first, then personal, then group if
			// needed. The detail text below follows the same order: public, personal, group.
			ComputeParams param = TissueParam(claimAccidentsInfo, billInfo,false, true, false, "3");
			// Code "03" computes public first, and the first save passes zero for the personal and
			// group amounts not yet computed.
			publicResult = adjustmentAccount(claimProductMoney,claimRecognizeeInfo, billInfo, claimAccidentsInfo,param);// 计算赔付
			/**
			 * 更新或者保存赔付表
			 */
			saveOrUpateBillPay(billPay,billInfo, claimAccidentsInfo, publicResult,user,
					persolResult==null?BigDecimal.ZERO:persolResult.getTotalPaymentByInsurance(),
					publicResult==null?BigDecimal.ZERO:publicResult.getTotalPaymentByInsurance(),
					attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance(),null, "3");
			param = TissueParam(claimAccidentsInfo, billInfo,true, false, false, "0");
			// Personal segment is computed after public in this branch.
			persolResult = adjustmentAccount(claimProductMoney,claimRecognizeeInfo, billInfo, claimAccidentsInfo,param);// 计算赔付
			// The personal result is copied into a separate object, and the combined text and
			// totals are written there. This leaves persolResult itself unchanged for the segment
			// amount passed below.
			BeanUtils.copyProperties(persolResult, result);
			result.setCompensateDetailInformation(new StringBuilder(String.valueOf(publicResult.getCompensateDetailInformation())).append(persolResult.getCompensateDetailInformation()).append(attr==null?"":attr.getCompensateDetailInformation()).toString());
			result.setFullCompensateDetailInformation(new StringBuilder(String.valueOf(publicResult.getFullCompensateDetailInformation())).append(persolResult.getFullCompensateDetailInformation()).append(attr==null?"":attr.getFullCompensateDetailInformation()).toString());
			claimAmount = claimAmount.add(persolResult.getTotalClaimPaymentByInsurance()).add(attr==null?BigDecimal.ZERO:attr.getTotalClaimPaymentByInsurance()).add(publicResult.getTotalClaimPaymentByInsurance());
			payAmount = payAmount.add(persolResult.getTotalPaymentByInsurance()).add(attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance()).add(publicResult.getTotalPaymentByInsurance());
			result.setTotalClaimPaymentByInsurance(claimAmount);
			result.setTotalPaymentByInsurance(payAmount);
			/**
			 * 更新或者保存赔付表
			 */
			saveOrUpateBillPay(billPay,billInfo, claimAccidentsInfo, result,user,
					persolResult==null?BigDecimal.ZERO:persolResult.getTotalPaymentByInsurance(),
					publicResult==null?BigDecimal.ZERO:publicResult.getTotalPaymentByInsurance(),
					attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance(),null,"0");
			if(!"Y".equals(claimRecognizeeInfo.getMasterInsured())){
				// The accumulators are reset because they already hold the three-segment sum.
				// Without the reset, the recomputed totals below would be added on top and
				// doubled.
				payAmount = new BigDecimal(0);//累计金额
				claimAmount = new BigDecimal(0);//累计费用
				param = TissueParam(claimAccidentsInfo, billInfo,false, false, true, "1");
				// The group result replaces result's contents, and the merged text and totals are
				// rebuilt on result.
				attr = adjustmentAccount(claimProductMoney,claimRecognizeeInfo, billInfo, claimAccidentsInfo,param);// 计算赔付
				// The group result replaces the earlier contents of result. The text and totals
				// are then rebuilt with the group segment included.
				BeanUtils.copyProperties(attr, result);
				result.setCompensateDetailInformation(new StringBuilder(String.valueOf(publicResult.getCompensateDetailInformation())).append(persolResult.getCompensateDetailInformation()).append(attr==null?"":attr.getCompensateDetailInformation()).toString());
				result.setFullCompensateDetailInformation(new StringBuilder(String.valueOf(publicResult.getFullCompensateDetailInformation())).append(persolResult.getFullCompensateDetailInformation()).append(attr==null?"":attr.getFullCompensateDetailInformation()).toString());
				claimAmount = claimAmount.add(persolResult.getTotalClaimPaymentByInsurance()).add(attr==null?BigDecimal.ZERO:attr.getTotalClaimPaymentByInsurance()).add(publicResult.getTotalClaimPaymentByInsurance());
				payAmount = payAmount.add(persolResult.getTotalPaymentByInsurance()).add(attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance()).add(publicResult.getTotalPaymentByInsurance());
				result.setTotalClaimPaymentByInsurance(claimAmount);
				result.setTotalPaymentByInsurance(payAmount);
				/**
				 * 更新或者保存赔付表
				 */
				saveOrUpateBillPay(billPay,billInfo, claimAccidentsInfo, result,user,
						persolResult==null?BigDecimal.ZERO:persolResult.getTotalPaymentByInsurance(),
						publicResult==null?BigDecimal.ZERO:publicResult.getTotalPaymentByInsurance(),
						attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance(),null, "1");
			}						
		}else if("04".equals(claimProductMoney.getFundsProvided())){//个人/公共
			ComputeParams param = TissueParam(claimAccidentsInfo, billInfo,true, false, false, "0");
			// Code "04" always computes and saves the personal segment first.
			persolResult = adjustmentAccount(claimProductMoney,claimRecognizeeInfo, billInfo, claimAccidentsInfo,param);// 计算赔付
			/**
			 * 更新或者保存赔付表
			 */
			saveOrUpateBillPay(billPay,billInfo, claimAccidentsInfo, persolResult,user,//个人
					persolResult==null?BigDecimal.ZERO:persolResult.getTotalPaymentByInsurance(),
					publicResult==null?BigDecimal.ZERO:publicResult.getTotalPaymentByInsurance(),
					attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance(),null, "0");
			// Here the public segment runs only when this lookup returns "1". Any other value,
			// including null, leaves the bill with only its personal save.
			String totalAmountFee = billPayDao.getTotalAmountFeeByClaimBillInfo(billInfo);//查询是否超额
			if(totalAmountFee!=null&&"1".equals(totalAmountFee)){
				param = TissueParam(claimAccidentsInfo, billInfo,false, true, false, "3");
				publicResult = adjustmentAccount(claimProductMoney,claimRecognizeeInfo, billInfo, claimAccidentsInfo,param);// 计算赔付
				// This copy is taken before the merge so that result keeps the public segment's
				// own payment. The save below passes that amount and also passes the returned flag
				// through.
				BeanUtils.copyProperties(publicResult, result);
				publicResult.setCompensateDetailInformation(new StringBuilder(String.valueOf(persolResult.getCompensateDetailInformation())).append(publicResult.getCompensateDetailInformation()).toString());
				publicResult.setFullCompensateDetailInformation(new StringBuilder(String.valueOf(persolResult.getFullCompensateDetailInformation())).append(publicResult.getFullCompensateDetailInformation()).toString());
				// attr is never set in this branch, so the group term always adds zero. The totals
				// are personal plus public.
				claimAmount = claimAmount.add(persolResult.getTotalClaimPaymentByInsurance()).add(attr==null?BigDecimal.ZERO:attr.getTotalClaimPaymentByInsurance()).add(publicResult.getTotalClaimPaymentByInsurance());
				payAmount = payAmount.add(persolResult.getTotalPaymentByInsurance()).add(attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance()).add(publicResult.getTotalPaymentByInsurance());
				publicResult.setTotalClaimPaymentByInsurance(claimAmount);
				publicResult.setTotalPaymentByInsurance(payAmount);
				/**
				 * 更新或者保存赔付表
				 */
				saveOrUpateBillPay(billPay,billInfo, claimAccidentsInfo, publicResult,user,//公共
						persolResult==null?BigDecimal.ZERO:persolResult.getTotalPaymentByInsurance(),
						result==null?BigDecimal.ZERO:result.getTotalPaymentByInsurance(),
						attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance(),totalAmountFee,"3");
			}
			
		}
	}

	/**
	 * 理算器调用接口
	 * 
	 * @param claimProductMoney
	 * @param claimRecognizeeInfo
	 * @param entity
	 * @param claimAccidentsInfo
	 * @param params
	 * @return
	 */
	private CalculResult adjustmentAccount(ClaimProductMoney claimProductMoney, ClaimRecognizeeInfo claimRecognizeeInfo,
			ClaimBillInfo entity, ClaimAccidentsInfo claimAccidentsInfo, ComputeParams params) {
		if (LOG.isDebugEnabled()) {
			// The StringBuilder is built only when debug logging is on.
			LOG.debug(new StringBuilder("调用理算器，票据号=").append(entity.getBillCode()).toString());
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("根据组编码dummyNum=").append(claimAccidentsInfo.getDummyNum()).append(";policyId=")
					.append(claimAccidentsInfo.getPolicyId()).append("productId=").append(entity.getProductId())
					.append("查找算法编码").toString());
		}

		// The algorithm is chosen by group number, product, policy and organisation. The code that
		// comes back decides which rules compute runs.
		String algorithmCode = groupInsuranceAlgorithmService.getAlgorithmCode(claimAccidentsInfo.getDummyNum(),
				entity.getProductId(), claimAccidentsInfo.getPolicyId(), claimAccidentsInfo.getOrgCode(), params);

		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("获取到的算法algorithmCode=").append(algorithmCode).toString());
		}

		// 调用理算器获取数据
		CalculResult c = computationService.compute(algorithmCode, params);
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("CalculResult=").append(c).toString());
			// c must be non-null when debug logging is on, or this throws.
			LOG.debug(new StringBuilder("理算结果").append(c.getCompensateDetailInformation()).toString());
			LOG.debug(new StringBuilder("票据号=").append(entity.getBillCode()).toString());
		}
		return c;
	}

	/**
	 * 保存账单信息和理算中间值
	 * 
	 * @param billPay
	 * @param entity
	 * @param claimAccidentsInfo
	 * @param c
	 * @param user
	 * @param personResult
	 * @param publicResult
	 * @param mainResult
	 */
	private void saveOrUpateBillPay(BillPay billPay, ClaimBillInfo entity, ClaimAccidentsInfo claimAccidentsInfo,
			CalculResult c, User user, BigDecimal personResult, BigDecimal publicResult, BigDecimal mainResult) {
		// Defaults: no total amount fee, and mid outputs are tagged with payType "0".
		saveOrUpateBillPay(billPay, entity, claimAccidentsInfo, c, user, personResult, publicResult, mainResult, null,
				"0");
	}

	/**
	 * 保存账单信息和理算中间值
	 * 
	 * @param billPay
	 * @param entity
	 * @param claimAccidentsInfo
	 * @param c
	 * @param user
	 * @param personResult
	 * @param publicResult
	 * @param mainResult
	 * @param totalAmountFee
	 * @param payType
	 */
	private void saveOrUpateBillPay(BillPay billPay, ClaimBillInfo entity, ClaimAccidentsInfo claimAccidentsInfo,
			CalculResult c, User user, BigDecimal personResult, BigDecimal publicResult, BigDecimal mainResult,
			String totalAmountFee, String payType) {
		// 查询有没有billPay
		BillPay tempBillPay = billPayDao.getBillPayByBillId(entity.getId());

		// 获取该理算结果对应票据对应事故的已决金额
		Double accidentAmount = Double.parseDouble(billPayDao.getAccidentAmount(entity.getId()));
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("tempBillPay=").append(tempBillPay).toString());
		}

		// An existing BillPay stored for this bill takes precedence over the one passed in, so
		// each bill keeps one row that is updated in place.
		if (tempBillPay != null) {
			// 已有, 更新
			billPay = tempBillPay;
		}
		// The update path leaves the creation fields, the foreign keys and the audit conclusion as
		// stored. Only amounts, product and liability data, modifier and flags are refreshed.
		if (billPay != null) {
			// accidentAmount was parsed from getAccidentAmount's text with Double.parseDouble, so
			// a null or non-numeric value has already thrown before any row is written.
			billPay.setAccidentAmount(accidentAmount);
			// Any earlier diff value is cleared on every recalculation, and isUpdate and
			// adjustmentFlag are reset to "0".
			billPay.setDiffValue(null);
			// 个人账户
			billPay.setPersonAccountAmount(personResult);
			// 公共账户
			billPay.setPublicAccountAmount(publicResult);
			// 共用账户
			billPay.setJointAccountAmount(mainResult);
			billPay.setIsUpdate("0");
			// Calculation amount is the total claim payment and pay amount is the total payment,
			// both taken from the same compute result.
			billPay.setCalcuAmount(c.getTotalClaimPaymentByInsurance());
			billPay.setPayAmount(c.getTotalPaymentByInsurance());
			billPay.setCompensateInformation(c.getCompensateDetailInformation());
			// The full text is the short detail followed directly by the full detail, with no
			// separator. A null short detail becomes the literal "null".
			billPay.setFullCompensateInformation(new StringBuilder(
					String.valueOf(c.getCompensateDetailInformation())).append(c.getFullCompensateDetailInformation()).toString());
			billPay.setProductId(entity.getProductId());
			billPay.setProductName(entity.getProductName());
			billPay.setLiabId(entity.getLiabId());
			billPay.setLiabName(entity.getLiabName());
			// 操作人ID
			billPay.setModifyUser(user.getUserId().toString());
			// 操作时间
			billPay.setModifyDate(new Timestamp(System.currentTimeMillis()));
			// totalAmountFee is non-null only when organizeData passes the "04" excess flag; every
			// other caller stores null.
			billPay.setTotalAmountFee(totalAmountFee);
			billPay.setAdjustmentFlag("0");
			billPay.setClaimAcceptInfoId(entity.getClaimAcceptInfoId());
			// 更新
			billPayDao.update(billPay);
		} else {
			// 初始化一个billPay对象
			billPay = new BillPay();
			// New row: all links, creator and organisation are filled only here.
			billPay.setAccidentAmount(accidentAmount);
			billPay.setDiffValue(null);
			// 个人账户
			billPay.setPersonAccountAmount(personResult);
			// 公共账户
			billPay.setPublicAccountAmount(publicResult);
			// 共用账户
			billPay.setJointAccountAmount(mainResult);
			billPay.setCalcuAmount(c.getTotalClaimPaymentByInsurance());
			billPay.setPayAmount(c.getTotalPaymentByInsurance());
			billPay.setCompensateInformation(c.getCompensateDetailInformation());
			billPay.setFullCompensateInformation(new StringBuilder(
					String.valueOf(c.getCompensateDetailInformation())).append(c.getFullCompensateDetailInformation()).toString());
			billPay.setIsUpdate("0");
			// 关联票据id
			billPay.setClaimBillInfoId(entity.getId());
			// 关联事故id
			billPay.setClaimAccidentsInfoId(entity.getClaimAccidentsInfoId());
			// 保单号设置一下(查询条件)
			billPay.setPolicyCode(claimAccidentsInfo.getPolicyCode());
			// 保单ID设置一下(查询条件)
			billPay.setPolicyId(claimAccidentsInfo.getPolicyId());
			// 险种id
			billPay.setProductId(entity.getProductId());
			// 险种名称
			billPay.setProductName(entity.getProductName());
			// 责任id
			billPay.setLiabId(entity.getLiabId());
			// 责任名称
			billPay.setLiabName(entity.getLiabName());
			// 创建人ID
			billPay.setCreateUser(user.getUserId().toString());
			// 创建时间
			billPay.setCreateDate(new Timestamp(System.currentTimeMillis()));
			// 受理人员所在机构(也可以是该投保人所在机构)
			billPay.setOrgCode(user.getOrganId());
			billPay.setTotalAmountFee(totalAmountFee);
			billPay.setAdjustmentFlag("0");
			// Audit conclusion "2" is set only on creation.
			billPay.setAuditConclusion("2");
			billPay.setClaimAcceptInfoId(entity.getClaimAcceptInfoId());
			// 保存
			billPayDao.create(billPay);
		}
		// 中间变量进行存储
		if (c.getMidOutputResults() != null) {
			// Mid outputs are inserted on every call without removing earlier rows. Repeated
			// calculation for the same bill therefore adds further rows per payType.
			for (RuleMidOutput ruleMidOutput : c.getMidOutputResults()) {
				// Each mid output row links to billPay.getId(), so on the create path the id must
				// be filled by create for the link to hold.
				BillPayMidOutputInfo billPayMidOutputInfo = new BillPayMidOutputInfo();
				// 微核算单关联关系
				billPayMidOutputInfo.setBillPayId(billPay.getId());
				// 票据id
				billPayMidOutputInfo.setClaimBillInfoId(billPay.getClaimBillInfoId());
				// 受益人事故数据表ID
				billPayMidOutputInfo.setClaimAccidentsInfoId(billPay.getClaimAccidentsInfoId());
				billPayMidOutputInfo.setRuleMidOutputId(ruleMidOutput.getId());
				billPayMidOutputInfo.setMidOutputItemId(ruleMidOutput.getMidOutputItemId());
				billPayMidOutputInfo.setRuleId(ruleMidOutput.getRuleId());
				billPayMidOutputInfo.setResultValue(ruleMidOutput.getResultValue());
				billPayMidOutputInfo.setOutputCode(ruleMidOutput.getOutputCode());
				billPayMidOutputInfo.setOutputName(ruleMidOutput.getOutputName());
				// 金额类型
				billPayMidOutputInfo.setPayType(payType);
				// 保存
				billPayMidOutputInfoDao.create(billPayMidOutputInfo);
			}
		}
	}

	/**
	 * 组装理算器参数
	 * 
	 * @param claimAccidentsInfo
	 * @param claimBillInfo
	 * @return
	 */
	public ComputeParams TissueParam(ClaimAccidentsInfo claimAccidentsInfo, ClaimBillInfo claimBillInfo,
			boolean personFalg, boolean publicFalg, boolean jointFalg, String payType) {
		// Builds the calculation input from one case and one bill; the three flags select the
		// account segment and payType tags it.
		ComputeParams params = new ComputeParams();
		// 处理事故信息.
		// 事故编号
		params.setSubCaseNo(claimAccidentsInfo.getSingleCode());
		// 事故ID
		params.setSubCaseId(claimAccidentsInfo.getId());
		// 客户Id
		params.setCustomerId(claimAccidentsInfo.getCustomerId());
		// 保单号
		params.setInsurancePolicyNumber(claimAccidentsInfo.getPolicyCode());
		// 保单ID
		params.setInsurancePolicyId(claimAccidentsInfo.getPolicyId());
		// 分单号
		params.setSubInsurancePolicyNumber(String.valueOf(claimAccidentsInfo.getInsuredNum()));
		// 分单ID
		params.setSubInsurancePolicyId(claimAccidentsInfo.getId());
		// 被保人姓名
		params.setPersonName(claimAccidentsInfo.getName());
		// 性别
		params.setGender(claimAccidentsInfo.getGender());
		// 证件类型
		params.setIdType(claimAccidentsInfo.getIdType());
		// 证件号
		params.setIdNumber(claimAccidentsInfo.getIdNumber());

		// 处理票据信息
		// 票据ID
		params.setBillInfoId(claimBillInfo.getId());
		// 票据编码
		params.setBillInfoCode(claimBillInfo.getBillCode());
		// 第三方已赔付金额
		if (claimBillInfo.getThirdPaymentAmount() != null) {
			// A missing third-party payment becomes zero, so the calculation never receives null
			// here.
			params.setOtherInsurancePaymentsSum(claimBillInfo.getThirdPaymentAmount());
		} else {
			params.setOtherInsurancePaymentsSum(new BigDecimal(0));
		}
		// 基本医保支付
		params.setBasicMedicalPayment(claimBillInfo.getMifPayment() == null ? null : BigDecimal.valueOf(claimBillInfo.getMifPayment()));
		// 个人自付
		params.setSelfPayment(claimBillInfo.getSelfFee());
		// 总支付金额
		params.setTotalPaymentFact(claimBillInfo.getHappenAmount());
		// 险种
		params.setProductId(claimBillInfo.getProductId());
		// 险种名称
		params.setProductName(claimBillInfo.getProductName());
		// 扩展信息

		Map<String, Object> extendsParams = new HashMap<String, Object>();
		// 是否个人账户理赔
		extendsParams.put("是否个人账户理赔", personFalg);
		// 是否公共账户理赔
		extendsParams.put("是否公共账户理赔", publicFalg);
		// 是否主被保人账户理赔
		extendsParams.put("是否主被保人账户理赔", jointFalg);
		// 批次ID
		extendsParams.put("批次ID", claimAccidentsInfo.getClaimAcceptInfoId());
		// 责任ID
		extendsParams.put("责任ID", claimBillInfo.getLiabId());
		// 理算账户类型
		extendsParams.put("理算账户类型", payType);
		// 社保范围内自付
		extendsParams.put("社保范围内自付", claimBillInfo.getPaySelf1());
		// 燕山石化赔付比例
		extendsParams.put("燕山石化赔付比例", claimBillInfo.getArg25());
		params.setExtendsParams(extendsParams);
		return params;
	}

	@Override
	public ClaimRecognizeeInfo querySingleInfoByHttp(ClaimAccidentsInfo entity) throws ParseException {
		TxLifeRequest txLifeRequest = new TxLifeRequest();
		TxLifeRequestJson txLifeRequestJson = new TxLifeRequestJson();
		// Each request carries a new random GUID. The transaction type must match the type passed
		// to submit and the messageType entry below.
		txLifeRequestJson.setTransRefGUID(UUID.randomUUID().toString());
		txLifeRequestJson.setTransType("C80000017");
		// The request carries the policy code in its head and one insured person in its body.
		QueryInsureRequest queryInsureRequest = new QueryInsureRequest();
		JsonHead jsonHead = new JsonHead();
		// 请求报文_保单号
		jsonHead.setPolicyCode(entity.getPolicyCode());
		// The request always holds exactly one insured person, matched on id number, id type and
		// name.
		InsuredAmountInfoRequest[] list = new InsuredAmountInfoRequest[1];
		InsuredAmountInfoRequest insuredAmountInfoRequest = new InsuredAmountInfoRequest();
		insuredAmountInfoRequest.setCertiCode(entity.getIdNumber());
		insuredAmountInfoRequest.setCertiType(entity.getIdType());
		insuredAmountInfoRequest.setRealName(entity.getName());
		LOG.debug(new StringBuilder("分单查询条件:").append(insuredAmountInfoRequest.toString()).toString());
		queryInsureRequest.setJsonHead(jsonHead);
		list[0] = insuredAmountInfoRequest;
		queryInsureRequest.setInsuredAmountInfo(list);
		txLifeRequestJson.setObject(queryInsureRequest);
		txLifeRequest.setTxLifeRequestJson(txLifeRequestJson);
		// The extra map passes the batch code and the transaction type to the HTTP client
		// alongside the request.
		Map<String, Object> map = new HashMap<String, Object>();
		// 请求报文_批次号
		map.put("keyMessage", entity.getBatchCode());
		// 请求报文_请求类型
		map.put("messageType", "C80000017");

		// The response is cast to HttpSingleInfoJson, the class passed in. A null response or a
		// null TxLifeResponse would throw when the result code is read.
		HttpSingleInfoJson object = (HttpSingleInfoJson) claimHttpClient.submit(txLifeRequest,
				"C80000017", map, HttpSingleInfoJson.class, null);

		ClaimRecognizeeInfo claimRecognizeeInfo = new ClaimRecognizeeInfo();
		// Only result code "000" counts as success. Any other code, with its result info, goes
		// back to the caller on a fresh ClaimRecognizeeInfo, and nothing is saved.
		if ("000".equals(object.getTxLifeResponse().getTransResult().getResultCode())) {
			// Only the first response entry is checked and patched. An empty response list throws
			// ArrayIndexOutOfBoundsException here, so the service must return at least one entry
			// when it reports "000".
			if (object.getTxLifeResponse().getResponseInfoList()[0].getPolicyCode() == null) {
				// 使用传入的参数
				object.getTxLifeResponse().getResponseInfoList()[0].setPolicyCode(entity.getPolicyCode());
			}
			LOG.debug(new StringBuilder("object.getTxLifeResponse()=").append(object.getTxLifeResponse()).toString());
			// 判断是否存在
			if (!"N".equals(object.getTxLifeResponse().getResponseInfoList()[0].getIsExists())) {
				InterfaceClaimRecognizeeInfo[] InterfaceClaimRecognizeeInfoList = object.getTxLifeResponse()
						.getResponseInfoList();
				// Each recognizee in the response becomes one ClaimRecognizeeInfo, and each of its
				// products one ClaimAccidentsProduct.
				ClaimRecognizeeInfo[] claimRecognizeeInfoList = new ClaimRecognizeeInfo[InterfaceClaimRecognizeeInfoList.length];
				for (int i = 0; i < InterfaceClaimRecognizeeInfoList.length; i++) {
					ClaimRecognizeeInfo tempRecognizee = new ClaimRecognizeeInfo();
					InterfaceClaimRecognizeeInfo tempInterfaceRecognizee = InterfaceClaimRecognizeeInfoList[i];
					InterfaceClaimAccidentsProduct[] tempList = tempInterfaceRecognizee.getInsuredProductInfo();
					ClaimAccidentsProduct[] claimAccidentsProductList = new ClaimAccidentsProduct[tempList.length];
					for (int j = 0; j < tempList.length; j++) {
						ClaimAccidentsProduct claimAccidentsProduct = new ClaimAccidentsProduct();
						InterfaceClaimAccidentsProduct tempAccidentsProduct = tempList[j];
						// The date fields are excluded because they arrive as strings and are
						// parsed separately with DateHelper. If they were copied, the copy would
						// hit mismatched types.
						BeanUtils.copyProperties(tempAccidentsProduct, claimAccidentsProduct,
								new String[] { "validateDate", "endDate" });
						claimAccidentsProduct
								.setValidateDate(DateHelper.formatStringToDate(tempAccidentsProduct.getValidateDate()));
						claimAccidentsProduct
								.setEndDate(DateHelper.formatStringToDate(tempAccidentsProduct.getEndDate()));
						// For product 61168 only, each liability gets the product amount as its
						// daily indemnity. These liability objects are the interface objects, set
						// before copyProperties shares them, so the change travels to the copy. A
						// null product id or amount throws here.
						if (tempAccidentsProduct.getProductId().longValue() == 61168L) {
							ClaimAccidentsPL[] insureLiab = tempAccidentsProduct.getInsuredLiab();
							for (ClaimAccidentsPL liab : insureLiab) {
								liab.setDailyIndemnity(tempAccidentsProduct.getAmount().doubleValue());
							}
						}

						claimAccidentsProductList[j] = claimAccidentsProduct;
					}
					// birthday and insuredProductInfo are excluded for the same reason. The
					// product array was rebuilt just above with parsed dates.
					BeanUtils.copyProperties(tempInterfaceRecognizee, tempRecognizee,
							new String[] { "birthday", "insuredProductInfo" });
					tempRecognizee.setBirthday(DateHelper.formatStringToDate(tempInterfaceRecognizee.getBirthday()));
					tempRecognizee.setInsuredProductInfo(claimAccidentsProductList);
					claimRecognizeeInfoList[i] = tempRecognizee;

				}
				// The persisted result replaces the empty ClaimRecognizeeInfo created earlier.
				// Result code "000" is set only after a save that succeeds.
				claimRecognizeeInfo = claimPolicyInfoService.saveSingleInfo(claimRecognizeeInfoList, entity);
				LOG.debug("医保通保存数据完成");
				claimRecognizeeInfo.setResultCode("000");
				if (LOG.isDebugEnabled()) {
					LOG.debug("调用方法获取最早起始日期和最晚截止日期");
				}
				// 核心同步
				ClaimRecognizeeInfo claimRecognizeeInfo1 = getStartAndEndDate(claimRecognizeeInfo);
				if (LOG.isDebugEnabled()) {
					LOG.debug(new StringBuilder("核心同步，生效日期、终止日期").append(claimRecognizeeInfo1.toString()).toString());
				}
				claimRecognizeeInfo.setValidateDate(claimRecognizeeInfo1.getValidateDate());
				claimRecognizeeInfo.setEndDate(claimRecognizeeInfo1.getEndDate());
				// Both dates must be non-null here, or format throws. They come from
				// getStartAndEndDate on the saved record.
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				claimRecognizeeInfo.setValidateDateStr(df.format(claimRecognizeeInfo.getValidateDate()));
				claimRecognizeeInfo.setEndDateStr(df.format(claimRecognizeeInfo.getEndDate()));
				if (LOG.isDebugEnabled()) {
					LOG.debug(new StringBuilder("医保通存放，生效日期、终止日期").append(claimRecognizeeInfo.toString()).toString());
				}
				return claimRecognizeeInfo;
			}
			LOG.debug(new StringBuilder("claimRecognizeeInfo=").append(claimRecognizeeInfo).toString());
			// The server answered "000" but marked the person as not existing, so code "002" is
			// returned.
			claimRecognizeeInfo.setResultCode("002");
			claimRecognizeeInfo.setResultInfo("分单在该保单下不存在！");
			return claimRecognizeeInfo;
		} else {
			claimRecognizeeInfo
					.setResultCode(object.getTxLifeResponse().getTransResult().getResultCode());
			claimRecognizeeInfo.setResultInfo(object.getTxLifeResponse().getTransResult().getResultInfo());
			return claimRecognizeeInfo;
		}

	}
    
    /**
     * Returns the earliest validate date and the latest end date over all products of the
     * recognizee; products with a null date are ignored, and a null argument or no dated product
     * leaves the dates null in the returned entity.
     */
    public ClaimRecognizeeInfo getStartAndEndDate(ClaimRecognizeeInfo claimRecognizeeInfo) {
        // A new entity is always returned; only its two date fields are filled.
        ClaimRecognizeeInfo returnEntity = new ClaimRecognizeeInfo();
        Date validateDate = null;
        Date endDate = null;
        if (claimRecognizeeInfo != null) {
            // The DAO returns a raw list; each element is cast to ClaimAccidentsProduct.
            List details = claimAccidentsProductDao.getAPByRecognizeeInfoId(claimRecognizeeInfo.getId());
            if(LOG.isDebugEnabled()){
                LOG.debug("分单险种信息列表为："+details);
            }
            for (Iterator iterator = details.iterator(); iterator.hasNext(); ) {
                ClaimAccidentsProduct claimAccidentsProduct = (ClaimAccidentsProduct) iterator.next();
                if (claimAccidentsProduct.getValidateDate() != null) {
                    // The first non-null date seeds the minimum; later ones replace it only when
                    // strictly earlier.
                    if (validateDate != null) {
                        if (claimAccidentsProduct.getValidateDate().before(validateDate)) {
                            validateDate = claimAccidentsProduct.getValidateDate();
                        }
                    } else {
                        validateDate = claimAccidentsProduct.getValidateDate();
                    }
                }
                if (claimAccidentsProduct.getEndDate() != null) {
                    // Same as above for the maximum end date, replaced only when strictly later.
                    if (endDate != null) {
                        if (claimAccidentsProduct.getEndDate().after(endDate)) {
                            endDate = claimAccidentsProduct.getEndDate();
                        }
                    } else {
                        endDate = claimAccidentsProduct.getEndDate();
                    }
                }
                if(LOG.isDebugEnabled()){
                    LOG.debug("起始日期为="+validateDate+"截止日期为="+endDate);
                }
            }
            returnEntity.setValidateDate(validateDate);
            returnEntity.setEndDate(endDate);
            return returnEntity;
        }
        return returnEntity;
    }
    /**
     * 批量自动理算
     */
    @Override
    public void batchAutomaticAdjustment(User user, ClaimAsynchronousTask claimAsynchronousTask, Long logId) {
        if(LOG.isDebugEnabled()){
            LOG.debug("提交理算结束异步任务service循环开始");
        }
        
        // The case ids of the asynchronous task, read once; the job receives the entities loaded
        // from them.
        List<Long> idlist = claimAsyncInfoService.getBatchAdjustmentList(claimAsynchronousTask.getId());
        // Progress marks use the same log id throughout, switching between running and finished
        // states.
        qrtzExecutionLogService.completedMark( logId, "提交理算结束异步任务service循环开始", QrtzExecutionLog.STATUS_RUNNING);//执行进度标记
        List<ClaimAccidentsInfo> list = new ArrayList<ClaimAccidentsInfo>();
        qrtzExecutionLogService.completedMark( logId, "清理异步任务记录信息", QrtzExecutionLog.STATUS_RUNNING);//执行进度标记
        // Batch size for the IN queries below, taken from the Oracle list limit.
        int count = ORACLE_SQL_MAX_LENGTH;
        // ids is replaced by a sublist view on each pass.
        List<Long> ids = new ArrayList<Long>();
        
        //按每批count个ID分组处理
        for (int i = 0; i <= (idlist.size() / count); i++) {
            if(i == (idlist.size() / count)){
                ids = idlist.subList(i * count, (count * i) + (idlist.size() % count) );
            }else{
                ids = idlist.subList(i * count, count * (i+1));
            }
            // When the id count is an exact multiple of count, or zero, the final pass yields an
            // empty sublist and the loop stops before querying with an empty IN list.
            if(ids.size() == 0){
                break;
            }
            // queryEntityByIds is called once per chunk; the entities are collected in id-list
            // chunk order.
            list.addAll(dao.queryEntityByIds(ids));
            // The state and error columns are cleared in the same batch as the read, so the
            // entities collected above hold the values from before the clear.
            dao.cleanQrtzStateAndQrtzError(ids);
        }
        qrtzExecutionLogService.completedMark( logId, "清理异步任务记录信息", QrtzExecutionLog.STATUS_FINISH);//执行进度标记
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("USER_INFO_KEY",user);
        map.put("batchList",list);
        map.put("claimAsynchronousTask",claimAsynchronousTask);
        // false selects the non-cascade calculation path in the job.
        map.put("falg",false); //提交理算开关
        // An empty id list leaves list empty, so this get(0) throws; the whole batch is taken to
        // share the accept info id and batch code of its first entry.
        map.put("claimAcceptInfoId",list.get(0).getClaimAcceptInfoId());
        if(LOG.isDebugEnabled()){
            LOG.debug("提交理算开始异步任务");
        }
        qrtzExecutionLogService.completedMark( logId, "提交理算结束异步任务", QrtzExecutionLog.STATUS_RUNNING);//执行进度标记
        // The job name joins batch code and task id, so the same batch can be scheduled again
        // under a new task without a name clash; the map built above is handed to the job as its
        // data.
        qrtzTriggersService.executeOnceTask(list.get(0).getBatchCode()+"-"+claimAsynchronousTask.getId(),"理赔批次理算","com.calronix.ybt.claim.job.BatchAutomaticAdjustmentJob","系统自动生成，理赔清单导入批处理，批次案件号为："+list.get(0).getBatchCode(),map);
        qrtzExecutionLogService.completedMark( logId, "提交理算结束异步任务", QrtzExecutionLog.STATUS_FINISH);//执行进度标记
        if(LOG.isDebugEnabled()){
            LOG.debug("提交理算结束异步任务");
        }
    }

    @Override
    public List<ClaimAccidentsInfo> querySigned(Long claimAcceptInfoId) {
        // Returns the signed cases of the accept record, as the DAO defines them.
        return dao.querySigned(claimAcceptInfoId);
    }


    @Override
    public List<ClaimAccidentsInfo> getClaimAccidentsInfoByClaimAcceptInfoId(
            Long claimAcceptInfoId) {
        return dao.getClaimAccidentsInfoByClaimAcceptInfoId(claimAcceptInfoId);
    }

    @Override
    public List<ClaimAccidentsInfo> getPrintCountGreaterZeroByIds(
            List<Long> ids) {
        // Selects among the given ids those the DAO's statement treats as printed at least once.
        return dao.getPrintCountGreaterZeroByIds(ids);
    }

    @Override
    public List<ClaimAccidentsInfo> getPrintCountZeroByIds(List<Long> ids) {
        // Counterpart of getPrintCountGreaterZeroByIds for cases not yet printed.
        return dao.getPrintCountZeroByIds(ids);
    }

    @Override
    public void updatePrintCount(List<Long> ids) {
        // Bulk update over the given ids in one DAO call; no chunking is done here.
        dao.updatePrintCount(ids);
    }

    @Override
    public List<ClaimAccidentsInfo> getNameSexSignCodeByIds(List<Long> idL) {
        return dao.getNameSexSignCodeByIds(idL);
    }

    @Override
    public void updateAccountInfo(ClaimAccidentsInfo entity) {
        // Overloaded by a Map variant below that also logs the request message.
        dao.updateAccountInfo(entity);
    }

    @Override
    public List<Bank> queryBankInfo() {
        return bankDao.queryBankInfo();
    }
    
    /**
     * 根据FEEID和BATCHID更新到账信息，并记录报文
     */
    @Override
    public void updateAccountInfo(Map<Object, Object> map) {
        // The fee and batch update runs only for a non-empty check result, but the message record
        // below is written in every case.
        if(map.get("checkResult") != null && "".equals(map.get("checkResult")) == false){
            dao.updateAccountInfoByFeeIdAndBatchID(map);
        }
        QueryMessage qM = new QueryMessage();
        // Every message is stored with state "Y" and type "affirmAccountInfo", whether or not an
        // update ran.
        qM.setState("Y");
        qM.setMessageType("affirmAccountInfo");
        // An empty map leaves the request message unset; the key message then becomes the string
        // "null" because batchId is absent.
        if(map.size()!=0){
            qM.setRequestMessage(map.toString());
        }
        qM.setCreateDate(new Timestamp(System.currentTimeMillis()));
        qM.setModifyDate(new Timestamp(System.currentTimeMillis()));
        qM.setKeyMessage(String.valueOf(map.get("batchId")));
        queryMessageService.add(qM);
    }
    /**
     * 理赔费用通知
     */
    @Override
    public void claimFeeNotify(NotifyBusiness entity) {
        // getNotify() must be non-null; only the fee list inside it may be null or empty.
        List<PolicyFee> list = entity.getNotify().getPolicyFee();
        // A null or empty fee list is a no-op; each fee updates its receipt by single code, one
        // statement per entry.
        if( list== null || list.size() == 0){
            return;
        }
        for(PolicyFee pf : list){//按分单号更新收据
            dao.updateClaimAccidentsInfoBySingleCode(pf);
        }
    }

    @Override
    public PageList<ClaimAccidentsInfo> queryClaimAccidentsDetail(
            PageList<ClaimAccidentsInfo> pageList) {
        if(LOG.isDebugEnabled())
            LOG.debug("分页查询结果集，输入条件为："+pageList);
        List<ClaimAccidentsInfo> record =  dao.queryClaimAccidentsDetail(pageList);
        pageList.setItems(record);
        if(LOG.isDebugEnabled())
            LOG.debug("查詢完成");
        return pageList;
    }

	@Override
	public boolean getUpdateFlag(Long claimAcceptInfoId) {
		// Returns false only when some, but not all, receipts are counted by state; none or all
		// counted both give true.
		boolean flag = true;
		// 总单中收据数量
		int claimCount = dao.queryCountByClaimInfoId(claimAcceptInfoId);
		// 按状态统计的收据数量
		int stateCount = dao.queryCountByStateAndClaimInfoId(claimAcceptInfoId);
		if (claimCount > stateCount && stateCount > 0) {
			flag = false;
		}
		return flag;
	}

	@Override
	public void signReturn(Long[] ids, String signReturnReason, User user,String falg,String auditUser) {
		String batchCode = "";
		// Every receipt is assumed to belong to one batch, so the batch code is taken from the
		// first entity and used once after the loop for the accept info update.
		for(Long id:ids){
			// Each case is loaded fresh by id before its fields are changed.
			ClaimAccidentsInfo entity = dao.getByPrimaryKey(id);
			//获取批次号
			if("".equals(batchCode)||batchCode==null){
				LOG.debug("获取总单的批次案件号batchCode="+batchCode);
				batchCode = entity.getBatchCode();
			}
			//设置理算日期
			String temp = this.dao.getAdjustmentDate(entity.getId()).getAdjustmentDateString(); 
			entity.setJustedDateString(temp);
			//设置审核人
			if("1".equals(falg)){
		          //非e应用签批回退      
				entity.setAuditUser(auditUser);
		    }
			//保存回退原因
			entity.setSignReturnReason(signReturnReason);
			//更新签批日期
			entity.setSignDate(new Timestamp(System.currentTimeMillis()));
			// updateToD8 writes the return reason, sign date and adjustment date; ret is the
			// number of rows it changed.
			int ret = this.dao.updateToD8(entity);
			if(LOG.isDebugEnabled()){
				LOG.debug("分单号="+entity.getSingleCode()+"签批回退完成。影响记录行数ret="+ret);
			}
		}
		if(LOG.isDebugEnabled()){
			LOG.debug("根据批次号更新状态,batchCode="+batchCode);
		}
		//更新总单及状态
		this.claimAcceptInfoDao.updateStateByBatchCode(batchCode);
	}
	
	@Override
	public List<User> findAuditUser(String orgId) {
		// Lists users of the organisation as the DAO's audit-user query defines them.
		return this.dao.findAuditUser(orgId);
	}

	/**
	 * 根据收据ID找出收据对应风险标记的老字段风险标
	 * @param entity
	 */
	@Override
	public int getOldMarkersRisk(ClaimAccidentsInfo entity) {
		// Returns the old risk mark value for the case as an int.
		return this.dao.getOldMarkersRisk(entity);
	}
	
	/**
     * 根据收据ID 获取风险备注
     */
    @Override
    public String getMarkersRiskRemark(ClaimAccidentsInfo entity) {
        return this.dao.getMarkersRiskRemark(entity);
    }
    
	/**
	 * 审核退回
	 */
	@Override
	public String updateToD6(ClaimAccidentsInfo entity){
		LOG.debug("开始审核退回处理");
		// Identity fields are copied from the stored row so the list query below matches on them
		// rather than on caller input.
		ClaimAccidentsInfo claimAccidentsInfo = this.dao.getByPrimaryKey(entity.getId());
		entity.setClaimAcceptInfoId(claimAccidentsInfo.getClaimAcceptInfoId());
		entity.setName(claimAccidentsInfo.getName());
		entity.setGender(claimAccidentsInfo.getGender());
		entity.setIdType(claimAccidentsInfo.getIdType());
		entity.setIdNumber(claimAccidentsInfo.getIdNumber());
		entity.setBirthday(claimAccidentsInfo.getBirthday());
		// 理算日期
		ClaimAccidentsInfo claimAccidents = this.dao.getAdjustmentDate(entity.getId());
		List<ClaimAccidentsInfo> ClaimAccidentsInfoIdList = new ArrayList<ClaimAccidentsInfo>();
		// With an adjustment date, every receipt adjusted on that date under the same accept info
		// is returned together; without one, only the given receipt is returned.
		if(claimAccidents!=null){
			//根据理赔受理号及理算日期查询收据列表
			entity.setAdjustmentDateString(claimAccidents.getAdjustmentDateString());
			ClaimAccidentsInfoIdList = this.dao.getClaimAccidentsInfoList(entity);
		}else{
			ClaimAccidentsInfoIdList.add(entity);
		}
		boolean flag=true;
		ClaimAccidentsInfo unfinished = null;
		if(ClaimAccidentsInfoIdList.size()>0){
			// Any receipt with an unfinished investigation aborts the whole return before anything
			// is changed, so the group is updated all together or not at all.
			for(ClaimAccidentsInfo ent:ClaimAccidentsInfoIdList){
			     int count = this.investigationInfoDao.getCountByClaimAccidentsIdAndStatus(ent.getId());
			     //如果有尚未完成的调查记录 flag为false
			     if(count>0){
			       flag=false; 
			       unfinished = ent;
			       break;
			     }
			}
			//收据存在未完成调查任务时，将其分单号返回前台
			if(!flag){
		        // The unfinished case is reloaded by id to read its single code for the message.
		        return  this.dao.getByPrimaryKey(unfinished.getId().longValue()).getSingleCode()+"调查任务未完成";
			}
			// Order per receipt: state and schedule config are updated, then the middle output
			// rows and bill pay rows are deleted, then bill adjustment data is reset. The entity
			// id is overwritten here, so after the loop it holds the last receipt's id.
			for(int i = 0;i<ClaimAccidentsInfoIdList.size();i++){
				//设置当前收据ID
				entity.setId(ClaimAccidentsInfoIdList.get(i).getId());
				//根据收据ID更新收据状态
				this.dao.updateToD6(entity);
				//根据收据ID更新配置表
				this.dao.updateQrtz(ClaimAccidentsInfoIdList.get(i).getId());
				//自动删除中间表
				this.billPayMidOutputInfoDao.deleteByClaimAccidentsInfoId(entity.getId());
				//全自动删除账单等信息
				this.billPayDao.deleteByClaimAccidentsInfoId(entity.getId());
				//更新账单理算信息
				this.claimBillInfoDao.updateAdjustment(entity.getId());
			}
			// Both branches return "success"; an empty list means nothing was changed.
			return "success";
		}else{
			return "success";
		}
	}

	/**
	 * 批量退回接口
	 * @param ids
	 * @param returnRadio
	 * @param backReason
	 * @param cacelIds
	 * @param querySql
	 * @param isAll
	 * @param user
	 * @param batchCod
	 * @return
	 */
	@Override
	public String updateToD6Batch(  long[]  ids,
			String returnRadio, String backReason, long[] cacelIds,
			String querySql, boolean isAll, User user,String batchCod) {
			LOG.debug("批量退回录入查询开始~,前台传入sql为:"+querySql);
			List<ClaimAccidentsInfo> list=null;
			StringBuffer query = new StringBuffer();
		 	// Bare column names in querySql get the alias c.; for example "state = 'D4'" becomes
		 	// "c.state = 'D4'".
		 	querySql = querySql.replaceAll("CLAIM_ACCEPT_INFO_ID", "c.CLAIM_ACCEPT_INFO_ID");
			querySql = querySql.replaceAll("state", "c.state");
			querySql = querySql.replaceAll("audit_user", "c.audit_user");
			int state = 0;
			String ret=null;
			HashMap<String, Object> map = new HashMap<String, Object>();
			// One timestamp is used for every row of this return.
			Timestamp now = new Timestamp(System.currentTimeMillis());
			LOG.debug("~~~~"+backReason+user.getUserId().toString()+now);
			map.put("reason", backReason + "");
			map.put("user",user.getUserId().toString());
			map.put("returndate", now);
			map.put("returnRadio", returnRadio);
			LOG.debug("更新状态并清空异步信息开始~");
			// A null reason stops the method before anything is read or written.
			if (backReason != null) {
				// Listed ids win whenever ids is non-null, and querySql is not appended then. Only
				// the two isAll branches without ids use the query condition, with or without a
				// not-in list of unticked ids.
				if (isAll && cacelIds != null && ids != null) {
					query.append(" and c.id in (");
					for (int i = 0; i < ids.length; i++) {
						if (i == ids.length - 1) {
							query.append(ids[i] + ")");
						} else {
							query.append(ids[i] + ",");
						}
					}
					map.put("value", query.toString());
					LOG.debug("批量退回录入获取理算时间之后的数据开始~");

					LOG.debug("value为:" + query.toString());
				}else if (!isAll || ids != null) {
					query.append(" and c.id in (");
					for (int i = 0; i < ids.length; i++) {
						if (i == ids.length - 1) {
							query.append(ids[i] + ")");
						} else {
							query.append(ids[i] + ",");
						}
					}
					map.put("value", query.toString());
					LOG.debug("批量退回录入获取理算时间之后的数据开始~");
					LOG.debug("value为:" + query.toString());
				} else if (isAll && ids == null && cacelIds != null) {
					query.append(" and c.id not in (");
					for (int i = 0; i < cacelIds.length; i++) {
						if (i == cacelIds.length - 1) {
							query.append(cacelIds[i] + ")");
						} else {
							query.append(cacelIds[i] + ",");
						}
					}
					query.append(" " + querySql);
					String str = query.toString();
					LOG.debug("value为:" + str);
					map.put("value", str);
					LOG.debug("批量退回录入获取理算时间之后的数据开始~");
				} else if (isAll && ids == null && cacelIds == null){
					query.append(" " + querySql);
					String str = query.toString();
					LOG.debug("value为:" + str);
					map.put("value", str);

				}
			} else {
				throw new ServiceException("没有退回原因,请联系系统运维人员!");
			}
			LOG.debug("更新状态结束");
			
		 	// The batch must exist under batchCod; its outsource code decides between the
		 	// outsourcer path and the local cleanup below.
		 	ClaimAcceptInfo batch=claimAcceptInfoDao.getByBatchCode(batchCod);
		 	if(batch.getOutSource()!=null&&!"".equals(batch.getOutSource())){
		 		LOG.debug("外包审核退回开始~");
		 		String httpCode=tpaService.seachOutCode(batch.getOutSource(), "签批退回接口");
		 		SignBatchInfo signBatchInfo=new SignBatchInfo();
		 		signBatchInfo.setBatchNo(batch.getBatchCode());
		 		signBatchInfo.setOperateId(user.getUserId());
		 		signBatchInfo.setReturnCause(backReason);
		 		signBatchInfo.setReturnType(2l);
		 		signBatchInfo.setShunting(batch.getShunting());
				LOG.debug("准备集合数据");
				// The single codes for the outsourcer are read with the condition built above.
				list=dao.selectSingleCodeForAudit(map);
				List<ClaimAccident> claimAccidentList= new ArrayList<ClaimAccident>();
				ClaimAccident claimAccident=null;
				for(ClaimAccidentsInfo singleCode :list) {
					claimAccident=new ClaimAccident();
					claimAccident.setClaimNo(singleCode.getSingleCode());
					claimAccident.setReturnCause(backReason);
					claimAccidentList.add(claimAccident); 
				}
				ClaimAccident[] claimAccidentArr =claimAccidentList.toArray(new ClaimAccident[claimAccidentList.size()]);
				// On result "000" return records are stored with flag "1" and shunting "1", and
				// the method returns without running the local cleanup; any other result code
				// returns the outsourcer's text.
				OutVetoResponse outVetoResponse =claimAcceptInfoService.outSignBack(signBatchInfo, claimAccidentArr, httpCode);
		 		if (outVetoResponse.getTxLifeResponse().getTransResult().getResultCode().equals("000")) {
		 				String s=map.get("value").toString();
		 				s=s.replace("CLAIM_ACCEPT_INFO_ID", "t.CLAIM_ACCEPT_INFO_ID");
		 				s=s.replace("c.id", "t.id");
		 				LOG.debug("审核退回map参数替换后值:"+s);
		 				map.put("value", s);
		 				map=new HashMap<String, Object>();
		 				map.put("NUMBER", list.size());
		 				map.put("IDSTR", query);
		 				 addClaimSignReturn(list, backReason, user, "1", "1");
						return "success";
		 		}else {
		 			return outVetoResponse.getTxLifeResponse().getTransResult().getResultInfo();
		 		}
		 	}
			LOG.debug("清除关联数据开始~");
			// 2.清除关联数据
			billPayMidOutputInfoDao.deleteByAccidentsIdBatch(map);
			LOG.debug("清除关联数据结束~");
			// 3.清除理算数据
			LOG.debug("清除理算数据开始~");
			billPayDao.deleteByAccidentsIdBatch(map);
			LOG.debug("清除理算数据结束~");

			// 4.清除票据数据
			LOG.debug("清除票据数据开始~");
			claimBillInfoDao.updateAuditBackBatch(map);
			LOG.debug("清除票据数据结束~");
			LOG.debug("批量退回录入结束");
			// Cases are updated to the returned state, then a second query reports cases that
			// could not be returned with their reasons.
			dao.queryAuditBackAndUpdate(map);
			ret= dao.queryCouldNotBackAndReason(map);
			
		
			// A non-empty answer from queryCouldNotBackAndReason goes straight to the caller and
			// no track is added.
			if (ret!="" && ret!=null && !"".equals(ret)) {
				return ret;
			}else {
				String str = "审核退回";
				String batchNum = batchCod;
				// The T13 track is added only when every case of the batch has been returned.
				boolean b = claimAcceptInfoService.ifAllReturn(batchNum, str);
				ClaimAcceptInfo claimAcceptInfo = claimAcceptInfoDao.getBatchCode(batchNum);
				if (b) {
					String trackState ="T13";

			claimOutPutTrackService.addCaseTrack((claimAcceptInfo.getBatchCode()), claimAcceptInfo.getReceivingUnitNumber(), claimAcceptInfo.getPolicyCode(), trackState);
				}
			}
			return "success";
			
		}

	/**
	 * 添加退回信息
	 * @param list
	 * @param reason
	 * @param user
	 * @param flag
	 * @param shunting
	 */

	public void addClaimSignReturn(List<ClaimAccidentsInfo> list, String reason, User user,String flag,String shunting) {
		try {
			LOG.debug("开始准备数据map~");
			// One batch insert stores the whole list; the statement reads the keys list, reason,
			// name, time, flag and shunting.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("list", list);
			map.put("reason", reason);
			map.put("name", user.getRealName());
			map.put("time", new java.sql.Timestamp(System.currentTimeMillis()));
			map.put("flag", flag);
			map.put("shunting", shunting);
			LOG.debug("批量插入审核退回信息开始~");
			claimSingReturnInfoDao.insertAuditOut(map);
			LOG.debug("批量插入审核退回信息成功~");
		}catch(Exception e) {
			// Any failure of the insert becomes a ServiceException carrying the original message.
			LOG.debug("保存签批退回信息:"+e.getMessage());
			e.printStackTrace();
			throw new ServiceException("保存签批退回信息,请联系运维人员:"+e.getMessage());
		}
	}



	@Override
	public PageList<ClaimAccidentsInfo> queryPendingAuditList(PageList<ClaimAccidentsInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		}
		// Rows are stamped with the query condition, as in the other task-pool queries.
		List<ClaimAccidentsInfo> record = dao.queryPendingAuditList(pageList);
		if(record.size()>0) {
			for(int i=0;i<record.size();i++) {
				record.get(i).setQueryPrerequisite(pageList.getCondtitonStr());
			}
		}
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查询完成");
		}
		return pageList;
	}

	@Override
	public PageList<ClaimAccidentsInfo> queryPendingAuditIdsList(PageList<ClaimAccidentsInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("查询待审核人清单全选的ids：" + pageList);
		}
		// Returns only the ids for select-all; no stamping.
		List<ClaimAccidentsInfo> record = dao.queryPendingAuditIdsList(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public List<ClaimAccidentsInfo> queryEntityByIds(List<Long> list) {
		// Loads full entities for the given ids in one DAO call.
		return dao.queryEntityByIds(list);
	}

	@Override
	public ClaimAccidentsInfo getVetoClaimInfoByPrimaryKey(long id) {
		ClaimAccidentsInfo result = dao.getVetoClaimInfoByPrimaryKey(id);
		return result;
	}


	@Override
	public ClaimAccidentsInfo findClaimSignAndVetoDetailsForId(long id) {
		ClaimAccidentsInfo result = dao.findClaimSignAndVetoDetailsForId(id);
		return result;
	}

	/**
	 * 点击直接审核通过的时候
	 */
	@Override
	public String isCompute(List<Long> ids){
		// a becomes "1" at the first case that blocks approval, and name holds that case's name.
		String a = "";
		String name = "";
		String msg = "";
		for (int i = 0; i < ids.size(); i++) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("直接审核通过的分单案件id为：" + ids.get(i));
		}
		long claimAccidentsInfoId = ids.get(i);
		ClaimAccidentsInfo claimAccidentsInfo = dao.getByPrimaryKey(claimAccidentsInfoId);
		// A case passes only when its qrtz state is "4" and isAllAdjustment reports no unadjusted
		// bill; the first failing case stops the loop.
		if ("4".equals(claimAccidentsInfo.getQrtzState())) {
			int count = claimBillInfoDao.isAllAdjustment(claimAccidentsInfoId);
			//证明没有未理算的票据或者异步处理中数据
			if(count == 0) {
			}else {
				a = "1";
				name = claimAccidentsInfo.getName();
				break;
			}
		}else {
			
			a = "1";
			name = claimAccidentsInfo.getName();
			break;
		}
		} 
		if(a == "1") {
			msg = name + "存在未理算的票据，或者异步处理中数据，请理算完成后再提交！";
			if (LOG.isDebugEnabled()) {
				LOG.debug("直接审核通过的批次案件存在" + name + "存在未理算的票据，或者异步处理中数据");
			}
		}
		// An empty list or all cases passing return "".
		return msg;
	}

	@Override
	public String getStateE2Number(List<Long> ids) {
		String a = "";
		String msg = "";
		// number counts hits only to add the "分案：" prefix once, before the first code.
		int number = 0;
		for (int i = 0; i < ids.size(); i++) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("直接审核通过的校验调查件分单案件id为：" + ids.get(i));
			}
			long claimAccidentsInfoId = ids.get(i);
			// A non-null answer is the case's code text; every hit is appended with a trailing
			// comma.
			String str = dao.getStateE2Number(claimAccidentsInfoId);
			if(str != null) {
				if (number == 0) {
					msg = "分案：";
				}
				a = "1";
				msg = msg + str + ",";
				number = number + 1;
			}
		}
		
		// Two hits A and B give "分案：A,B,存在未完成的调查件，请先完成调查件！".
		if(a == "1") {
			msg = msg + "存在未完成的调查件，请先完成调查件！";
			if (LOG.isDebugEnabled()) {
				LOG.debug("直接审核通过的批次案件存在" + msg + "未完成的调查件，请先完成调查件！");
			}
		}
		return msg;
	}

	@Override
	public PageList<ClaimAccidentsInfo> queryPendingSignList(PageList<ClaimAccidentsInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		}
		List<ClaimAccidentsInfo> record = dao.queryPendingSignList(pageList);
		if(record.size()>0) {
			for(int i=0;i<record.size();i++) {
				// The bill count is fetched per row, one extra query for each case on the page.
				record.get(i).setBillNum(dao.getBillNumById(record.get(i).getId()));
				record.get(i).setQueryPrerequisite(pageList.getCondtitonStr());
			}
		}
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public PageList<ClaimAccidentsInfo> queryPendingSignIdsList(PageList<ClaimAccidentsInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("查询待签批全选的ids ，输入条件为：" + pageList);
		}
		List<ClaimAccidentsInfo> record = dao.queryPendingSignIdsList(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public void updateSingUser(ClaimAccidentsInfo entity) {
		// Writes the sign user on the case through the DAO.
		dao.updateSingUser(entity);
	}

	@Override
	public void updateMarkersRisk(ClaimAccidentsInfo entity) {
		dao.updateMarkersRisk(entity);
	}

	@Override
	public List<ClaimAccidentsInfo> getMarkersRisk(ClaimAccidentsInfo entity) {
		return dao.getMarkersRisk(entity);
	}

	@Override
	public void updateQrtz(Long claimAccidentsInfoId) {
		// Resets the schedule columns of one case; the calculation and return paths also call the
		// DAO form directly.
		dao.updateQrtz(claimAccidentsInfoId);
	}

	@Override
	public PageList<ClaimAccidentsInfo> queryAccidentsInfoImageList(
			PageList<ClaimAccidentsInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("分单影像扫描list页面分页查询结果集，输入条件为：" + pageList);
		}
		List<ClaimAccidentsInfo> record = dao
				.queryAccidentsInfoImageList(pageList);
		// Only the first row is stamped with the query condition here, unlike the other list
		// queries, which stamp every row.
		if (record.size() != 0) {
			record.get(0).setQueryPrerequisite(pageList.getCondtitonStr());
		}
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("分单影像扫描list页面查詢完成");
		}
		return pageList;
	}

	@Override
	public int getNumByChangeRecognizeeInfo(ChangeRecognizeeInfo entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("根据人员五要素和保单号码查询非撤销的分单案件数  查询条件  ChangeRecognizeeInfo=" + entity);
		}
		// Counts non-cancelled cases that match the person's identity fields and policy.
		return dao.getNumByChangeRecognizeeInfo(entity);
	}

	@Override
	public Map<String, Object> submitBatchEAV(Long[] changeIds,
			Long[] cacelIds1, Long[] cacelIds2, String queryPrerequisite1,
			String queryPrerequisite2, boolean flagDg1, boolean flagDg2,
			User user, String batchCode) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("批量提交审核：" + changeIds + ":" + cacelIds1 + ":" + cacelIds2
					+ ":" + queryPrerequisite1 + ":" + queryPrerequisite2 + ":"
					+ flagDg1 + ":" + flagDg2);
		}
		// Both unticked arrays get the placeholder 0 so every not-in list has an element.
		if (cacelIds1 == null || cacelIds1.length == 0) {
			cacelIds1 = new Long[1];
			cacelIds1[0] = 0l;
		}
		if (cacelIds2 == null || cacelIds2.length == 0) {
			cacelIds2 = new Long[1];
			cacelIds2[0] = 0l;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		List<Object> list = new ArrayList<Object>();
		List<Object> list1 = new ArrayList<Object>();
		List<Long> list2 = new ArrayList<Long>();
		List<Object> list3 = new ArrayList<Object>();
		List<Object> list4 = new ArrayList<Object>();
		
		// The final condition is " and ( t.id in (ticked) [or (t.id not in (unticked1) cond1)] [or
		// ( t.id not in (unticked2) cond2)] )". With changeIds {1,2} and no flags it is " and (
		// t.id in (1,2))". changeIds needs at least one id for its list to close.
		StringBuffer strIds = new StringBuffer();// 根据主表部分
		strIds.append(" and (");
		StringBuffer accidentIds = new StringBuffer();
		accidentIds.append(" t.id in (");
		int i = 0;
		for (i = 0; i < changeIds.length; i++) {
			if (i == changeIds.length - 1) {
				accidentIds.append(changeIds[i] + ")");
			} else {
				accidentIds.append(changeIds[i] + ",");
			}
		}
		strIds.append(accidentIds);
		if (flagDg1) {
			strIds.append(" or (t.id not in (");
			for (i = 0; i < cacelIds1.length; i++) {
				if (i == cacelIds1.length - 1) {
					strIds.append(cacelIds1[i] + ")");
				} else {
					strIds.append(cacelIds1[i] + ",");
				}
			}
			strIds.append(" " + queryPrerequisite1 + ") ");
		}

		StringBuffer strIds2 = new StringBuffer();
		if (flagDg2) {
			strIds2.append(" or ( t.id not in (");
			for (i = 0; i < cacelIds2.length; i++) {
				if (i == cacelIds2.length - 1) {
					strIds2.append(cacelIds2[i] + ")");
				} else {
					strIds2.append(cacelIds2[i] + ",");
				}
			}
			strIds2.append(" " + queryPrerequisite2 + ") ");
		}
		strIds.append(strIds2);
		strIds.append(")");
		String param = strIds.toString();
		// Bare names are qualified with t.; parame then swaps every "t." for "v." for the
		// statements that read "val".
		param = param.replaceAll("policy_code", "t.policy_code");
		param = param.replaceAll("single_code", "t.single_code");
		param = param.replaceAll("name", "t.name");
		param = param.replaceAll("id_number", "t.id_number");
		param = param.replaceAll("entry_user", "t.entry_user");
		param = param.replaceAll("state", "t.state");

		String parame=param.replace("t.", "v.");
		// The batch code is taken as the 15 characters starting 14 after "batch_code", which fits
		// text like "batch_code = '" followed by a 15-character code; that code is then replaced
		// by the batch's accept id and the column by claim_accept_info_id.
		int index = param.lastIndexOf("batch_code");
		if (index != -1) {
			String temp = param.substring(index + 14, index + 29);
			ClaimAcceptInfo claimAcceptInfo = claimAcceptInfoDao
					.getByBatchCode(temp);
			param = param.replaceAll("batch_code", "t.claim_accept_info_id");
			param = param.replaceAll(temp, claimAcceptInfo.getId().toString());
		}
		LOG.debug(param);
		Map para = new HashMap();
		para.put("value", param);
		para.put("val", parame);
		para.put("org", user.getOrganId());
		// The three report lists are read before the mirror delete and insert and the EAV update
		// run.
		list4.addAll(dao.noImage(para));
		list3.addAll(dao.noBillAndImage(para));
		list.addAll(dao.upperLimit(para));
		dao.delMirEAV(para);
		dao.addMirEAV(para);
		dao.updateEAV(para);
		
		if(user.getAuthorizedUserId()!=null){
			LOG.debug("开始转授权批量记录操作");
			List<ClaimAccidentsInfo> authAccidents=dao.getAuthAccidents(para);
			Map<Long,ClaimAccidentsInfo>  authAccidentsMap = new HashMap<Long, ClaimAccidentsInfo>();
			
			// The first authorised case supplies the accept record, so the list must not be empty
			// when the user acts under authorisation.
			ClaimAcceptInfo ca=claimAcceptInfoDao.findById(authAccidents.get(0).getClaimAcceptInfoId());
			Timestamp insertTime=explainFileService.authorizedBatchRecord(authAccidents, user,ca,"提交审核");
			LOG.debug("转授权批量记录操作结束,耗时:"+insertTime.getTime()/1000.0+"秒");
		}
			
		// A T3 track is added once every case of the batch has reached submission.
		String str="提交审核";
		boolean b=claimAcceptInfoService.ifAllReturn(batchCode,str);
		if(b){
			ClaimAcceptInfo claimAcceptInfo=claimAcceptInfoDao.getBatchCode(batchCode);
			String trackState="T3";
			claimOutPutTrackService.addCaseTrack(claimAcceptInfo.getBatchCode(), claimAcceptInfo.getReceivingUnitNumber(), claimAcceptInfo.getPolicyCode(), trackState);
		}
		// list1 and list2 stay empty in this method; they keep the map shape of submitEAV for
		// callers that read all five keys.
		map.put("list", list);
		map.put("list1", list1);
		map.put("list2", list2);
		map.put("list3", list3);
		map.put("list4", list4);
		return map;
	}

	@Override
	public void updateBatchState(ClaimAsynchronousTask claimAsynchronousTask,
			User user, boolean flag,Long logId) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("审核批量提交理算调用开始service"
					+ claimAsynchronousTask.getId());
		}
		qrtzExecutionLogService.completedMark(logId, "审核批量提交理算调用开始service"
				+ "flag:"+flag,QrtzExecutionLog.STATUS_RUNNING);
		// The id list is read even when flag is false; its size goes into the last progress mark.
		List<Long> list = claimAsyncInfoService
				.getBatchAdjustmentList(claimAsynchronousTask.getId());
		if (flag) {
			ClaimProductMoney claimProductMoney = claimProductMoneyService
					.getEntityByAcceptInfoId(claimAsynchronousTask
							.getClaimAcceptInfoId());
			//取开启多线程数量
			int THREAD_ADJUSTMENT_NUM=Integer.parseInt(((AuDataDic) auDataDicService.getDataDicList("THREAD_ADJUSTMENT_NUM").get(0)).getPropertyValue());  
			// Threads are used only above the threshold and only for funding codes "00" or "01".
			// With threshold 50 and 80 cases, code "01" goes threaded and code "02" goes the
			// regular way.
			if (list.size() > THREAD_ADJUSTMENT_NUM
					&& claimProductMoney != null&&claimProductMoney.getFundsProvided()!=null
					&& ("00".equals(claimProductMoney.getFundsProvided()) 
							|| "01".equals(claimProductMoney.getFundsProvided()))) {// 多线程理算
				if (LOG.isDebugEnabled()) {
					LOG.debug("审核批量提交理算进入多线程理算" + claimAsynchronousTask.getId());
				}
				qrtzExecutionLogService.completedMark(logId,
						"审核批量提交理算进入多线程理算",QrtzExecutionLog.STATUS_FINISH);
				multithreadAdjustment(user, claimAsynchronousTask, logId,
						claimProductMoney);
			} else {
				if (LOG.isDebugEnabled()) {
					LOG.debug("审核批量提交理算常规理算" + claimAsynchronousTask.getId());
				}
				qrtzExecutionLogService.completedMark(logId,
						"审核批量提交理算进入常规理算",QrtzExecutionLog.STATUS_FINISH);
				batchAutomaticAdjustment(user, claimAsynchronousTask, logId);
			}
		}
		qrtzExecutionLogService.completedMark(logId, "审核批量提交理算调用开始service"
				+ "list:"+list.size(),QrtzExecutionLog.STATUS_FINISH);
		if (LOG.isDebugEnabled()) {
			LOG.debug("审核批量提交理算调用结束service" + claimAsynchronousTask.getId());
		}

	}

	@Override
	public void batchAndEntryUser(Long[] changeIds, Long[] cacelIds,
			String queryPrerequisite, boolean markAll, User user) {
		LOG.debug("公共->个人开始");
		// Placeholder 0 keeps the not-in list from being empty.
		if (cacelIds == null || cacelIds.length == 0) {
			cacelIds = new Long[1];
			cacelIds[0] = 0l;
		}
		StringBuffer strIds = new StringBuffer();
		// Only the select-all branch appends queryPrerequisite; ticked ids are used alone.
		if (markAll) {
			strIds.append(" and t.id not in (");
			for (int i = 0; i < cacelIds.length; i++) {
				if (i == cacelIds.length - 1) {
					strIds.append(cacelIds[i] + ")");
				} else {
					strIds.append(cacelIds[i] + ",");
				}
			}
			strIds.append(" " + queryPrerequisite);
		} else {
			strIds.append(" and t.id in (");
			for (int i = 0; i < changeIds.length; i++) {
				if (i == changeIds.length - 1) {
					strIds.append(changeIds[i] + ")");
				} else {
					strIds.append(changeIds[i] + ",");
				}
			}
		}
		Map map = new HashMap();
		map.put("userId", user.getUserId());
		map.put("value", strIds);
		// A single DAO statement assigns the entry user for all matching cases.
		dao.batchAndEntryUser(map);
		LOG.debug("公共->个人结束");
	}

	@Override
	public ClaimAsynchronousTask updateBatchAsynchronousState(
			Long[] changeIds, Long[] cacelIds, String queryPrerequisite,
			boolean flagAll, User user, ClaimAcceptInfo entityAM,
			boolean shihuaFlag) {
		

		LOG.debug("into-updateBatchAsynchronousState");
		if (cacelIds == null || cacelIds.length == 0) {
			cacelIds = new Long[1];
			cacelIds[0] = 0l;
		}
		StringBuffer strIds = new StringBuffer();
		if (flagAll) {
			strIds.append(" and t.id not in (");
			for (int i = 0; i < cacelIds.length; i++) {
				if (i == cacelIds.length - 1) {
					strIds.append(cacelIds[i] + ")");
				} else {
					strIds.append(cacelIds[i] + ",");
				}
			}
			strIds.append(" " + queryPrerequisite);
		} else {
			strIds.append(" and t.id in (");
			for (int i = 0; i < changeIds.length; i++) {
				if (i == changeIds.length - 1) {
					strIds.append(changeIds[i] + ")");
				} else {
					strIds.append(changeIds[i] + ",");
				}
			}
		}

		Map map = new HashMap();
		map.put("userId", user.getUserId());
		map.put("value", strIds);
		LOG.debug(strIds);
		// The total is counted before any update, so the task's total and pending counts match the
		// selection at submit time.
		Long total = dao.getBatchTotalNumber(map);

		if (LOG.isDebugEnabled()) {
			LOG.debug("out-updateBatchAsynchronousState");
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始更新事故时间不在有效期内的票据..");
		}
		// Bills whose accident date is outside the cover period are updated with the same
		// condition before the task is created.
		claimBillInfoDao.updateBillDefault(map);
		if (LOG.isDebugEnabled()) {
			LOG.debug("更新事故时间不在有效期内的票据结束!选择分单id为:"
					+ strIds);
		}
		// The new task has type "1", state "5", qrtz state "1", none finished and every selected
		// case pending.
		ClaimAsynchronousTask taskEntity = new ClaimAsynchronousTask();
		taskEntity.setBatchCode(entityAM.getBatchCode());
		taskEntity.setOrgCode(user.getOrganId());
		taskEntity.setPolicyCode(entityAM.getPolicyCode());
		taskEntity.setTotalNumber(total);
		taskEntity.setTaskType("1");
		taskEntity.setCreateUser(user.getRealName());
		taskEntity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		taskEntity.setModifyUser(user.getRealName());
		taskEntity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		taskEntity.setState("5");
		taskEntity.setQrtzState("1");
		taskEntity.setDataVersion(1l);
		taskEntity.setClaimAcceptInfoId(entityAM.getId());
		taskEntity.setEndNumber(0l);
		taskEntity.setCreateUserId(user.getUserId());
		taskEntity.setNotNumber(total);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加理算异步任务信息");
		}
		ClaimAsynchronousTask claimAsynchronousTask = claimAsynchronousTaskService
				.add(taskEntity);

		// The stored task id and type are added to the map so the three updates can link cases to
		// this task.
		map.put("claimAsynchronousTask", claimAsynchronousTask.getId());
		map.put("taskType", claimAsynchronousTask.getTaskType());
		try {
			// 将任务id插入到该批次下案件
			claimAsyncInfoService.addBatchAsync(map);
			// 更新投保信息类中的分单理算状态
			dao.updateBatchState(map);
			dao.updateBatchStateEQD8(map);
			// 修改异步任务的分单状态
			dao.updateQrtzState(claimAsynchronousTask.getId());
		} catch (Exception e) {
			throw new ServiceException("提交异步理算失败:您选中的分单中已经在异步理算任务中!");
		}
		return claimAsynchronousTask;
	}
	
	@Override
	public Map<Object, Object> submitBatchApproval(Long[] changeIds, Long[] cacelIds, String queryPrerequisite, boolean flagAll, User user, Long batchId,String policyCode,String[] listId) {
  		Map<Object, Object> modelMap = null;

		// Placeholder 0 keeps the not-in list from being empty.
		if (cacelIds == null || cacelIds.length == 0) {
			cacelIds = new Long[1];
			cacelIds[0] = 0L;
		}
		StringBuffer	str = new	StringBuffer();
		if (flagAll) {
			str.append(" and t.id not in (");
			for (int	i = 0; i < cacelIds.length; i++) {
				if (i == cacelIds.length - 1) {
					str.append(cacelIds[i] + ")");
				} else {
					str.append(cacelIds[i] + ",");
				}
			}
			// Each listId entry is inserted at offset 18, just after " and t.id not in (", so
			// entries end up in reverse order before the unticked ids. listId {"8","9"} with
			// cacelIds {0} gives " and t.id not in (9,8,0)".
			if(listId!=null){
			for(int j=0;j<listId.length;j++){
				//插入到" and t.id not in ("之后
				str.insert(18,listId[j]+",");
			}
		   }
			str.append(" " + queryPrerequisite);
		} else {
			str.append(" and t.id in (");
			for (int i = 0; i < changeIds.length; i++) {
				if (i == changeIds.length - 1) {
					str.append(changeIds[i] + ")");
				} else {
					str.append(changeIds[i] + ",");
				}
			}
			// Without select-all, listId becomes a second not-in list after the ticked ids.
			if(listId!=null){
			str.append(" and t.id not in (");
			for(int j=0;j<listId.length;j++){
				if (j==listId.length - 1) {
					str.append(listId[j]+")");
				} else {
				str.append(listId[j]+",");
				}
			 }
		   }
		}
		Map<Object, Object> modelMap2 = new HashMap<Object, Object>();
		Map<Object, Object> mapAll = new HashMap<Object, Object>();
		mapAll.put("userId", user.getUserId().toString());
		mapAll.put("value", str);
		// Unfinished investigations block approval first; the message ends the method with ret
		// "1".
		String str1 = dao.getStateE2All(mapAll);
		str1 = str1 == null ? "" : str1;
		if (!"".equals(str1)) {
			str1 += "存在未完成的调查件，请先完成调查件！";
			modelMap2 = new HashMap<Object, Object>();
			modelMap2.put("msg", str1);
			modelMap2.put("ret", "1");
			if (LOG.isDebugEnabled()) {
				LOG.debug("直接审核通过的批次案件存在" + str1 + "未完成的调查件，请先完成调查件！");
			}
			return modelMap2;
		}
		// Unadjusted bills or pending async data are the second check, again ending with ret "1".
		String s = dao.isComputeAll(mapAll);
		s = s == null ? "" : s;
		if (!"".equals(s)) {
			s += "存在未理算的票据，或者异步处理中数据，请理算完成后再提交！";
			modelMap2 = new HashMap<Object, Object>();
			modelMap2.put("msg", s);
			modelMap2.put("ret", "1");
			if (LOG.isDebugEnabled()) {
				LOG.debug("直接审核通过的批次案件存在" + s + "存在未理算的票据，或者异步处理中数据");
			}
			return modelMap2;
		}
		String flag = "check";
		Map<Object, Object> modelMap3 = checkBillAmount(changeIds,  cacelIds,  queryPrerequisite,  flagAll,  user,  batchId,  policyCode, flag);
		// checkBillAmount puts "msg" in its map only when a split bill pays more than it cost; its
		// map is returned as is in that case.
		if(modelMap3.containsKey("msg")){
			return modelMap3;
		}
		Boolean bz = true;
		if(!flagAll){
		    // NUMBER is the count of comma-separated pieces of the condition; " and t.id in
		    // (4,5,6)" gives 3.
		    String[] splitStr = str.toString().split(",");
			int num = splitStr.length;
			int num1 = num;
			modelMap=new HashMap<Object, Object>();
			modelMap.put("IDSTR",str);
			modelMap.put("NUMBER", num1);
			}else{
				// With select-all the case ids come from the DAO as a string, and NUMBER is not
				// set.
				String straid = dao.queryAccidentsIdStr(mapAll);//主动型获取符合条件的案件id
				modelMap=new HashMap<Object, Object>();
				modelMap.put("IDSTR",straid);
			}
		
			
		// A non-zero count of D4 and D5 cases selects updateByAll; otherwise updateByAllSign runs
		// and the accept's sign user and date are cleared.
		int stateD4AndD5 = dao.getStateD4AndD5(batchId);
			
			modelMap.put("ret", "0");
			if(stateD4AndD5!=0){
			if (bz) {
				dao.updateAcceptFlag(mapAll);
				dao.updateByClaimAcceptInfoIds(mapAll);
				dao.updateByAll(mapAll);
				//签名转授权批量记录操作
				if (user.getAuthorizedUserId() != null) {
					LOG.debug("开始转授权批量记录操作");
					List<ClaimAccidentsInfo> authAccidents= dao.getAuthAccidents1(mapAll);
					Map<Object, Object> imgMap = new HashMap<Object, Object>();
					ClaimAcceptInfo ca=claimAcceptInfoDao.findById(authAccidents.get(0).getClaimAcceptInfoId());
					scheduleAuthorizedRecord(imgMap, user, ca, authAccidents);
				}
			}
			}else{
				if (bz) {
					dao.updateAcceptFlag(mapAll);
					dao.updateByClaimAcceptInfoIds(mapAll);
					dao.updateByAllSign(mapAll);
					ClaimAcceptInfo claimAcceptInfo=new ClaimAcceptInfo();
					claimAcceptInfo.setId(batchId);
					claimAcceptInfo.setSignUser(null);
					claimAcceptInfo.setSignDate(null);
					claimAcceptInfoDao.updateSign(claimAcceptInfo);	
					//签名转授权批量记录操作
					if (user.getAuthorizedUserId() != null) {
						LOG.debug("开始转授权批量记录操作");
						List<ClaimAccidentsInfo> authAccidents= dao.getAuthAccidents1(mapAll);
						Map<Object, Object> imgMap = new HashMap<Object, Object>();
						ClaimAcceptInfo ca=claimAcceptInfoDao.findById(authAccidents.get(0).getClaimAcceptInfoId());
						scheduleAuthorizedRecord(imgMap, user, ca, authAccidents);
					}
				}
			}
		ClaimAcceptInfo findByPrimaryKey = claimAcceptInfoService.findByPrimaryKey(batchId);
		String mark="提交签批";
		// A T4 track is added once every case of the batch has reached signing.
		boolean ifAllReturn = claimAcceptInfoService.ifAllReturn(findByPrimaryKey.getBatchCode(),mark);
		if(ifAllReturn){
			String state="T4";
			claimOutPutTrackService.addCaseTrack(findByPrimaryKey.getBatchCode(),findByPrimaryKey.getReceivingUnitNumber(), findByPrimaryKey.getPolicyCode(), state);
		}
			return modelMap;
	}

	@Override
	public Map<Object, Object> checkBillAmount(Long[] changeIds, Long[] cacelIds, String queryPrerequisite, boolean flagAll,
			User user, Long batchId,String policyCode,String flag) {
		LOG.debug("checkBillAmount方法参数:"
				+ "changeIds:"+changeIds
				+ "cacelIds:"+cacelIds
				+ "queryPrerequisite:"+queryPrerequisite
				+ "flagAll:"+flagAll
				+ "batchId:"+batchId
				+ "policyCode:"+policyCode
				+ "flag:"+flag);
		StringBuffer	strIdsSec = new	StringBuffer();
		Map<Object, Object> modelMap3 =new HashMap<Object, Object>();
		Map<Object, Object> mapSec = new HashMap<Object, Object>();
		// Besides the unticked ids, select-all limits bills to the batch: D3 and E2 cases audited
		// by this user, or D4 and D5 cases for signPass.
		if (flagAll) {
			if(flag!="signPass"){
				strIdsSec.append(" and t.id not in (");
			}
			for (int	i = 0; i < cacelIds.length; i++) {
				if (i == cacelIds.length - 1) {
					strIdsSec.append(cacelIds[i] + ")");
				} else {
					strIdsSec.append(cacelIds[i] + ",");
				}
			}
			if(flag!="signPass"){
				strIdsSec.append(" and  t.CLAIM_ACCEPT_INFO_ID = "+batchId+" and t.state in ('D3','E2') and audit_user = "+user.getUserId());
			}else{
				strIdsSec.append(" and  t.CLAIM_ACCEPT_INFO_ID = "+batchId+" and t.state in ('D4','D5')");
			}
		}else {
			strIdsSec.append(" and t.id in (");
			for (int i = 0; i < changeIds.length; i++) {
				if (i == changeIds.length - 1) {
					strIdsSec.append(changeIds[i] + ")");
				} else {
					strIdsSec.append(changeIds[i] + ",");
				}
			}
		}
		mapSec.put("valueSec", strIdsSec);//全选拼接sql(选中的)

		Map<Object,Object>  mapC=new HashMap<>();
		mapC.put("batchId", batchId);
		mapC.put("policyCode", policyCode);
		mapC.put("valueSec", strIdsSec);
		LOG.debug("全选拼接sql(选中的)"+strIdsSec);
		// Each selected bill is checked separately against the payment total for its bill code and
		// hospital.
		List<ClaimBillInfo> claimBillInfo = cbidao.getBillS(mapSec);
		StringBuffer sb=new StringBuffer();
		int k=0;
		if(claimBillInfo.size()!=0){
			StringBuffer	values = new	StringBuffer();
			if (!flagAll) {
				values.append(" and t.id not in (");
				for (int i = 0; i < changeIds.length; i++) {
					if (i == changeIds.length - 1) {
						values.append(changeIds[i] + ")");
					} else {
						values.append(changeIds[i] + ",");
					}
				}
			}else {
				values.append("and t.id not in (0)  and  (t.CLAIM_ACCEPT_INFO_ID ="+batchId+"and t.audit_user !="+user.getUserId()+")"+"or t.CLAIM_ACCEPT_INFO_ID !="+batchId);
			}
			LOG.debug("全选拼接sql(未选中)"+values);
			List<ClaimAccidentsInfo> cnct=new ArrayList<ClaimAccidentsInfo>(); 
			for (ClaimBillInfo claimBillInfo2 : claimBillInfo) {
				mapC.put("billCode",claimBillInfo2.getBillCode());
				mapC.put("hospital",claimBillInfo2.getHospital());
			    // getPayAmount must not return null, since it is unboxed for the comparison. A
			    // bill with happen amount 100 and paid total 120 counts as a hit.
			    Double	amount = cbidao.getPayAmount(mapC);
				if(amount>claimBillInfo2.getHappenAmount().doubleValue()){
					k=k+1;
					 dao.getAccidentCodeInfo(mapC);
					 mapC.put("values", values);
					 cnct = dao.getBatchAndAccidentCodeInfo(mapC);

					if(k==1){
					if("".equals(flag)){

					}else{
						if(k!=claimBillInfo.size()-1){
							sb.append(claimBillInfo2.getBillCode());
						 }else{
					    	sb.append(claimBillInfo2.getBillCode()+"、");
					     }
					}
					}else{
						if(flag!="save"){
							if(k!=claimBillInfo.size()-1){
						    	sb.append(claimBillInfo2.getBillCode());
						    }else{
						    	sb.append(claimBillInfo2.getBillCode()+"、");
						    }
						}else{
							if(flag!="signPass"){
								if(k!=claimBillInfo.size()-1){
							    	sb.append(claimBillInfo2.getBillCode());
							    }else{
							    	sb.append(claimBillInfo2.getBillCode()+"、");
							    }
							}else{
								if(k!=claimBillInfo.size()-1){
							    	sb.append(claimBillInfo2.getBillCode());
							    }else{
							    	sb.append(claimBillInfo2.getBillCode()+"、");
							    	}
					        }
				         }
				    }
				}
			}
			 // The message ending depends on the action: sign, save, signPass, or anything else
			 // for direct approval.
			 if(flag.equals("sign")){
				 sb.append("票据为拆分票据,其总的赔付金额大于发生金额,无法提交签批!");
			   }else if(flag.equals("save")){
				   sb.append("票据为拆分票据,其总的赔付金额大于发生金额,无法保存成功!");
			    }else if(flag.equals("signPass")){
			    	sb.append("票据为拆分票据,其总的赔付金额大于发生金额,无法签批通过!");
			    }else{
			    	sb.append("票据为拆分票据,其总的赔付金额大于发生金额,无法直接审核通过!");
			    }
			if(LOG.isDebugEnabled()){
				LOG.debug(sb);
			}
			// Without any hit the map stays empty, so callers see no "msg" key.
			if(k > 0) {
			   modelMap3 =new HashMap<Object, Object>();
			   modelMap3.put("msg", sb);
			   modelMap3.put("ret", "1");
		    }
		    return modelMap3;
	    }
		return modelMap3;
	}

	@Override
	public Long queryCancelValidateIdLength(Long[] changeIds, Long[] cacelIds, String queryPrerequisite,
			boolean markFlag, Long claimAcceptInfoId) {
		LOG.debug("into-queryCancelValidateIdLength");
		// Placeholder 0 keeps the not-in list from being empty.
		if (cacelIds == null || cacelIds.length == 0) {
			cacelIds = new Long[1];
			cacelIds[0] = 0L;
		}
		StringBuffer	str = new	StringBuffer();
		if (markFlag) {
			str.append(" and t.id not in (");
			for (int	i = 0; i < cacelIds.length; i++) {
				if (i == cacelIds.length - 1) {
					str.append(cacelIds[i] + ")");
				} else {
					str.append(cacelIds[i] + ",");
				}
			}
			str.append(" " + queryPrerequisite);
		} else {
			str.append(" and t.id in (");
			for (int i = 0; i < changeIds.length; i++) {
				if (i == changeIds.length - 1) {
					str.append(changeIds[i] + ")");
				} else {
					str.append(changeIds[i] + ",");
				}
			}
		}
		Map map = new HashMap<>();
		map.put("acceptId", claimAcceptInfoId);
		map.put("value", str);
		LOG.debug(str);
		// The count covers the cases matching the condition under the given accept id.
		Long total = dao.getCancelValidate(map);
		if (LOG.isDebugEnabled()) {
			LOG.debug("out-updateBatchAsynchronousState,查询得到的总条数为" + total);
		}
		return total;
	}
	

	@Override
	public Map<Object, Object> signReturn2(Long[] ids, String signReturnReason,
			User user, String falg,String auditUser, Long[] cacelIds,
			String queryPrerequisite, boolean markAll, String isSign) {
		int ret;
		String	idstr;
		LOG.debug("签批退回开始  "+falg);
		if (cacelIds == null || cacelIds.length == 0) {
			cacelIds = new Long[1];
			cacelIds[0] = 0L;
		}
		// Bare column names in the query condition are qualified with the alias c.
		queryPrerequisite = queryPrerequisite.toString().replaceAll("CLAIM_ACCEPT_INFO_ID", "c.CLAIM_ACCEPT_INFO_ID");
		queryPrerequisite = queryPrerequisite.toString().replaceAll("state", "c.state");
		StringBuffer	str = new	StringBuffer();
		if (markAll) {
			str.append(" and c.id not in (");
			for (int	i = 0; i < cacelIds.length; i++) {
				if (i == cacelIds.length - 1) {
					str.append(cacelIds[i] + ")");
				} else {
					str.append(cacelIds[i] + ",");
				}
			}
			str.append(" " + queryPrerequisite);
		} else {
			str.append(" and c.id in (");
			for (int i = 0; i < ids.length; i++) {
				if (i == ids.length - 1) {
					str.append(ids[i] + ")");
				} else {
					str.append(ids[i] + ",");
				}
			}
		}
		
		// isSign "2", "0" or empty is passed to the DAO as null.
		if("2".equals(isSign)||"0".equals(isSign)||"".equals(isSign)){
			isSign = null;
		}
		Map<Object, Object> map = new HashMap<Object, Object>();
		map.put("userId", user.getUserId());
		map.put("value", str);
		map.put("auditUser", auditUser);
		map.put("isSign", isSign);
		map.put("signReturnReason",signReturnReason);
		map.put("falg", falg);
		// The accept records are updated first, then the cases; ret is the number of case rows
		// updated.
		claimAcceptInfoDao.updateStateByBatchCode1(map);
		 ret = dao.updateToD8A(map);

		 // The case ids matching the condition go back as a string under "IDSTR", with the row
		 // count under "NUMBER".
		 idstr = dao.queryAccidentsId(str.toString());
		 map = new HashMap<Object, Object>();
		 map.put("NUMBER",ret);
		 map.put("IDSTR", idstr);
		 LOG.debug("签批退回结束");
		 return map;
			}
		
	@Override
	public void updatePayAmountById(Long claimAcceptInfoId){
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("根据批次ID更新分单表的赔付金额,批次ID为：").append(claimAcceptInfoId).toString());
		}
		// One DAO statement recomputes the pay amount of every case in the batch.
		dao.updatePayAmount(claimAcceptInfoId);
		if(LOG.isDebugEnabled()){
			LOG.debug("根据批次ID更新分单表的赔付金额完成");
		}
	}
	
	@Override
	public boolean getIsInValiDate(Date accidentDate,Long claimRecognizeeInfoId,Long claimAccidentsInfoId) {
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("accidentDate", accidentDate);
		map.put("claimRecognizeeInfoId", claimRecognizeeInfoId);
		map.put("claimAccidentsInfoId", claimAccidentsInfoId);
		// true when at least one row matches the accident date for this recognizee and case.
		int count=dao.getByVisStartDate(map);
		if(count>0){
			return true;
		}else
		return false;
	}


	@Override
	public ClaimAccidentsInfo getAuditClaimAccidentsInfoByID(
			long id) {
		return dao.getAuditClaimAccidentsInfoByID(id);
	}

	@Override
	public ClaimAccidentsInfo update(ClaimAccidentsInfo entity, int billCount) {
		int count=dao.update(entity);
		if(count<1){
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		// Bills take the case's accident date only when the caller reports at least one bill.
		if(billCount>0){
			HashMap<String,Object> map = new HashMap<String,Object>();
			map.put("claimAccidentsInfoId", entity.getId());
			map.put("accidentDate", entity.getAccidentDate());
			claimBillInfoDao.updateBillAccidentDate(map);
		}
		return entity;
	}

	@Override
	public List<ClaimAccidentsInfo> getNameSexSignCodeByIdsAll(String[] ids,
			String[] cacelIds, boolean flagAll, String queryPrerequisite) {
		if(cacelIds!=null&&cacelIds.length>0){
			LOG.debug(new StringBuilder("取消的ID长度为 : ").append(cacelIds.length).append("取消的ID内容为 :").append(cacelIds[0]).toString());
		}
		// A missing, empty or blank-first cacelIds becomes {"0"}.
		if(cacelIds==null||cacelIds.length==0||cacelIds[0].equals("")){
			cacelIds=new String[1];
			cacelIds[0]="0";
			LOG.debug(new StringBuilder("全选并且没有取消的ID那么拼接的cacelIds为 : ").append(cacelIds[0]).toString());
		}
		StringBuffer strIds=new StringBuffer();
		if(flagAll){
			strIds.append(" and t.id not in (");
			for(int i=0;i<cacelIds.length;i++){
				if(i==cacelIds.length-1){
					// Each id is trimmed and parsed as a long, so a non-numeric entry throws
					// NumberFormatException before any query.
					strIds.append(new StringBuilder().append(Long.parseLong(cacelIds[i].trim())).append(")").toString());
				}else{
					strIds.append(new StringBuilder().append(Long.parseLong(cacelIds[i].trim())).append(",").toString());
				}
			}
			strIds.append(new StringBuilder(" ").append(queryPrerequisite).toString());
			LOG.debug(new StringBuilder("flagAll为true拼接后的sql: ").append(strIds).toString());
		}else{
			strIds.append(" and t.id in (");
			for(int i=0;i<ids.length;i++){
				if(i==ids.length-1){
					strIds.append(new StringBuilder().append(Long.parseLong(ids[i].trim())).append(")").toString());
				}else{
					strIds.append(new StringBuilder().append(Long.parseLong(ids[i].trim())).append(",").toString());
				}
			}
			strIds.append(new StringBuilder(" ").append(queryPrerequisite).toString());
		}	
		LOG.debug(new StringBuilder("传入的拼接sql为 : ").append(strIds).toString());	
			Map<String,Object> map=new HashMap<String,Object>();
			map.put("value", strIds);
		return dao.getNameSexSignCodeByIdsAll(map);
	}

	@Override
	public List<ClaimAccidentsInfo> queryWhetherMasterBatch(List<ClaimAccidentsInfo> list) {
		List<Long> ids = new ArrayList<Long>();
		for (ClaimAccidentsInfo ee : list) {
			ids.add(ee.getId());
			
		}
		// An empty input list returns null, not an empty list.
		if(ids.size() == 0){
			return null;
		}
		int count = ORACLE_SQL_MAX_LENGTH;
		StringBuffer sqlPara = new StringBuffer();
		// Ids are split into groups of ORACLE_SQL_MAX_LENGTH, each written as " or t.id in (...)".
		for(int i = 0;  i<= ids.size()/count; i++){
			// 数量正好为分组大小整数倍时，最后一组为空，不再拼接
			if(i == ids.size()/count && ids.size()%count == 0){
				break;
			}
			sqlPara.append(" or t.id in (");
			List<Long> id =new ArrayList<Long>();
				if(i == ids.size()/count ){
					id = ids.subList(i*count, count*i+ids.size()%count);
				}else{
					id = ids.subList(i*count, count*(i+1));
				}
				if(id.size() != 0){
					for(int n = 0; n<id.size(); n++){
						if(n == id.size()-1){
							sqlPara.append(id.get(n) +")") ;
						}else{
							sqlPara.append(id.get(n) +",");
						}
					}
				}
				
		}
		// Removing the two characters at offsets 1 and 2 drops the leading "or". With 1,000 ids
		// the result is " and (  t.id in (first 900) or t.id in (last 100))".
		sqlPara.replace(1, 3, "");
		sqlPara = new StringBuffer(new StringBuilder(" and (").append(sqlPara).append(")").toString());
		return dao.queryWhetherMasterBatch(sqlPara.toString());
	}

	@Override
	public List<ClaimBillExport> querySqlPJ(
			List<ClaimAccidentsInfo> list,String billCode) {
		List<Long> ids = new ArrayList<Long>();
		for (ClaimAccidentsInfo ee : list) {
			ids.add(ee.getId());
		}
		// An empty input list returns null.
		if(ids.size() == 0){
			return null;
		}
		
		int count = ORACLE_SQL_MAX_LENGTH;
		StringBuffer sqlPara = new StringBuffer();
		int k=ids.size()/count;
		int m=ids.size()%count;
		for(int i = 0;  i<= k; i++){
			// 数量正好为分组大小整数倍时，最后一组为空，不再拼接
			if(i == k && m == 0){
				break;
			}
			sqlPara.append(" or b.id  in (");
			List<Long> id =new ArrayList<Long>();
				if(i == k ){
					id = ids.subList(i*count, count*i+m);
				}else{
					id = ids.subList(i*count, count*(i+1));
				}
				if(id.size() != 0){
					for(int n = 0; n<id.size(); n++){
						if(n == id.size()-1){
							sqlPara.append(id.get(n) +")") ;
						}else{
							sqlPara.append(id.get(n) +",");
						}
					}
				}
				
		}
		sqlPara.replace(1, 3, "");
		sqlPara = new StringBuffer(new StringBuilder(" and (").append(sqlPara).append(")").toString());
		// The bill code is quoted with each single quote doubled; "A'1" becomes "A''1".
		if(!"".equals(billCode) && billCode != null){
			sqlPara.append(new StringBuilder(" and BILL_CODE = '").append(billCode.replace("'", "''")).append("'").toString());
		}
		return cbidao.getClaimBillExportListcount(sqlPara.toString());
	}

	@Override
	public List<ClaimAccidentsInfo> exceptWhetherMasterBatch(
			List<ClaimAccidentsInfo> list, List<ClaimAccidentsInfo> whetherMasterBatch) {
		                //拼接去除出险人
						List<Long> ids = new ArrayList<Long>();
						for (ClaimAccidentsInfo ee : list) {
							ids.add(ee.getId());
						}
						// An empty case list returns null before anything is built.
						if(ids.size() == 0){
							return null;
						}
						
						int count = ORACLE_SQL_MAX_LENGTH;
						StringBuffer sqlPara = new StringBuffer();
						for(int i = 0;  i<= ids.size()/count; i++){
							if(i == ids.size()/count && ids.size()%count == 0){
								break;
							}
							sqlPara.append(" or t.id in (");
							List<Long> id =new ArrayList<Long>();
								if(i == ids.size()/count ){
									id = ids.subList(i*count, count*i+ids.size()%count);
								}else{
									id = ids.subList(i*count, count*(i+1));
								}
								if(id.size() != 0){
									for(int n = 0; n<id.size(); n++){
										if(n == id.size()-1){
											sqlPara.append(id.get(n) +")") ;
										}else{
											sqlPara.append(id.get(n) +",");
										}
									}
								}
						}
						sqlPara.replace(1, 3, "");
						sqlPara = new StringBuffer(new StringBuilder(" and (").append(sqlPara).append(")").toString());
						Map<String,Object> map = new HashMap<String,Object>();
						map.put("list", sqlPara);
						
						//拼接主数据出险人
						List<Long> ids1 = new ArrayList<Long>();
						for (ClaimAccidentsInfo ee : whetherMasterBatch) {
							ids1.add(ee.getId());
						}
						// An empty master list also returns null, so both lists must be non-empty
						// for a query.
						if(ids1.size() == 0){
							return null;
						}
						sqlPara = new StringBuffer();
						for(int i = 0;  i<= ids1.size()/count; i++){
							if(i == ids1.size()/count && ids1.size()%count == 0){
								break;
							}
							// The master ids form " or t.id not in (...)" groups, joined the same
							// way as the in groups above.
							sqlPara.append(" or t.id not in (");
							List<Long> id =new ArrayList<Long>();
								if(i == ids1.size()/count ){
									id = ids1.subList(i*count, count*i+ids1.size()%count);
								}else{
									id = ids1.subList(i*count, count*(i+1));
								}
								if(id.size() != 0){
									for(int n = 0; n<id.size(); n++){
										if(n == id.size()-1){
											sqlPara.append(id.get(n) +")") ;
										}else{
											sqlPara.append(id.get(n) +",");
										}
									}
								}
						}
						sqlPara.replace(1, 3, "");
						sqlPara = new StringBuffer(new StringBuilder(" and (").append(sqlPara).append(")").toString());
						map.put("whetherMasterBatch", sqlPara);
		return dao.exceptWhetherMasterBatch(map);
	}

	@Override
	public int getAccidentsInfoByAcceptIdCount(long id) {
		// Counts the cases of one accept record.
		return dao.getAccidentsInfoByAcceptIdCount(id);
	}
	
	@Override
	public List<ClaimAccidentsInfo> getAccidentsInfoListByAcceptId(Map<String, Object> map) {
		return dao.getAccidentsInfoListByAcceptId(map);
	}
	
	  /** 异步处理核心逻辑 */

	@Override
	public void startBatchAutomaticAdjustmentJob(ClaimAsynchronousTask entity, Long logId) {
		long claimAsynchronousTaskId=entity.getId();
		String policyCode=entity.getPolicyCode();
		String batchCode=entity.getBatchCode();
		LOG.debug(new StringBuilder("startBatchAutomaticAdjustmentJob-finally-delete:").append(claimAsynchronousTaskId).toString());
		qrtzExecutionLogService.addDetail(logId,new StringBuilder("startBatchAutomaticAdjustmentJob-finally-delete:").append(claimAsynchronousTaskId).toString(), QrtzExecutionLog.STATUS_RUNNING);
		// The finished task's running count is lowered before the next task is looked up.
		claimAsyncInfoService.delAsyncCount(claimAsynchronousTaskId);//减少并发任务数量
		// The next waiting task of the same policy, if any, is started now.
		ClaimAsynchronousTask claimAsync=claimAsynchronousTaskService.findNextTask(policyCode);//再次从数据库查询一条异步任务
		if(claimAsync != null){
			LOG.debug(new StringBuilder("startBatchAutomaticAdjustmentJob-:").append(claimAsync.getId()).toString());
			qrtzExecutionLogService.addDetail(logId,new StringBuilder("startBatchAutomaticAdjustmentJob-:").append(claimAsync.getId()).toString(), QrtzExecutionLog.STATUS_RUNNING);
			User claimAsyncUser = userService.getUserByUserId(claimAsync.getCreateUserId().toString());
			ClaimAcceptInfo claimAcceptInfo=claimAcceptInfoService.findByPrimaryKey(claimAsync.getClaimAcceptInfoId());
			// Task type "1" goes through updateBatchState with flag true; other types schedule the
			// calculation job directly over the signed cases with falg true.
			if("1".equals(claimAsync.getTaskType())){
				if(LOG.isDebugEnabled()){
					LOG.debug("审核批量提交理算调用开始service");
				}
				qrtzExecutionLogService.addDetail(logId,new StringBuilder("审核批量提交理算调用开始service").toString(), QrtzExecutionLog.STATUS_RUNNING);
				updateBatchState(claimAsync,claimAsyncUser,true,logId);
				if(LOG.isDebugEnabled()){
					LOG.debug("审核批量提交理算调用结束service");
				}
				qrtzExecutionLogService.addDetail(logId,new StringBuilder("审核批量提交理算调用结束service").toString(), QrtzExecutionLog.STATUS_FINISH);
			}else{
				if(LOG.isDebugEnabled()){
					LOG.debug(new StringBuilder("开始调用异步理算，批次号=").append(claimAcceptInfo.getBatchCode()).toString());
				}
				qrtzExecutionLogService.addDetail(logId,new StringBuilder("开始调用异步理算，批次号=").append(claimAcceptInfo.getBatchCode()).toString(), QrtzExecutionLog.STATUS_RUNNING);
				List<ClaimAccidentsInfo> list = querySigned(claimAcceptInfo.getId());//根据id查询已签收出险人
				User user = userService.getUserByUserId(claimAsync.getCreateUserId().toString());
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("USER_INFO_KEY", user);
				map.put("claimAsynchronousTask", claimAsync);
				map.put("batchList", list);// 已签收
				map.put("falg", true);// 全选都用以签收
				map.put("claimAcceptInfoId", claimAcceptInfo.getId());
				// The job name joins the finished task's batch code with the new task id.
				qrtzTriggersService.executeOnceTask(new StringBuilder(String.valueOf(batchCode)).append("-").append(claimAsync.getId()).toString(),"理赔批次理算",
				"com.calronix.ybt.claim.job.BatchAutomaticAdjustmentJob","系统自动生成，理赔清单导入批处理，批次案件号为："+claimAcceptInfo.getBatchCode(),map);
				qrtzExecutionLogService.addDetail(logId,new StringBuilder("开始调用异步理算，批次号=").append(claimAcceptInfo.getBatchCode()).toString(), QrtzExecutionLog.STATUS_FINISH);
				}
		}else{
			qrtzExecutionLogService.addDetail(logId,new StringBuilder("removeByPolicyCode=").append(policyCode).toString(), QrtzExecutionLog.STATUS_FINISH);
			// With no task waiting, the policy's mutex records are removed so new calculations for
			// it can start.
			adjustmentMutexInfoService.removeByPolicyCode(policyCode);//待处理异步任务中已经没有任务，删除标识任务工号	
			qrtzExecutionLogService.addDetail(logId,new StringBuilder("removeByPolicyCode=").append(policyCode).toString(), QrtzExecutionLog.STATUS_FINISH);
		}
		qrtzExecutionLogService.addDetail(logId,new StringBuilder("startBatchAutomaticAdjustmentJob-finally-delete:").append(claimAsynchronousTaskId).toString(), QrtzExecutionLog.STATUS_FINISH);
	
	}
	
	
	public void multithreadAdjustment(User user,ClaimAsynchronousTask claimAsynchronousTask,Long logId,
			ClaimProductMoney claimProductMoney) {
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("提交理算结束异步任务service循环开始").append(claimAsynchronousTask.getId()).toString());
		}
		//将任务下一条的isAdjustment 全部修改成失败
		dao.updateAdjustmentState(claimAsynchronousTask.getId());
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("claimAsynchronousTaskId", claimAsynchronousTask.getId());
		//资金统筹不为"01"时按客户ID排序
		map.put("param", "01".equals(claimProductMoney.getFundsProvided())?"":" t.customer_id asc,");
		List<ClaimAccidentsInfo> list = dao.getAllAdjustmentList(map);
		// Mid outputs and payment amounts of the whole task are cleared before the cases are
		// handed on.
		billPayMidOutputInfoDao.deleteAllAdjustmentBillIdAndOutput(claimAsynchronousTask.getId());//一键理赔清空两个表
		billPayDao.clearAllAdjustmentPayAmount(claimAsynchronousTask.getId());
		if(LOG.isDebugEnabled()){
			LOG.debug("提交理算开始异步任务");
		}
		ClaimAsynchronousTask entity = new ClaimAsynchronousTask();
		entity.setId(claimAsynchronousTask.getId());
		// Total and pending counts both become the list size.
		entity.setNotNumber(Long.parseLong(new StringBuilder().append(list.size()).toString()));
		entity.setTotalNumber(Long.parseLong(new StringBuilder().append(list.size()).toString()));
		claimAsynchronousTaskService.update(entity);
		adjustmentTask.multithreadAdjustment(list,user,claimAsynchronousTask,logId);
		
	}
	
	/**
	 * 更改结算单状态
	 * @param entity
	 */
	@Override
	public void updateClaimAccidentsInfoState(ClaimAcceptInfo entity) {
		// Updates the states of the cases under the given accept record.
		dao.updateClaimAccidentsInfoState(entity);
	}

	/**
	 * 通过批次id和费用id查询
	 * @param map
	 * @return
	 */
	@Override
	public ClaimAccidentsInfo getAccidentsInfoByBatchIdAndFeeId(Map map) {
		return dao.getByBathIdAndFeeId(map);
	}

	/**
	 * 退回公共账户差额部分
	 */
	@Override
	public void backCompute(ClaimAsynchronousTask entity) {
		/**
		 * 查询公共账户余额
		 */
		double publieBalance=billPayDao.queryPublicBalance(entity);
		
		LOG.debug("公共账户余额："+publieBalance);
		/**
		 * 当余额小于等于0时进行查询处理
		 */
		if(publieBalance<=0){
			/**
			 * 查询理算金额不为0的理算结果
			 */
			List<BillPay> bilPayList= billPayDao.queryComputeBillPay(entity);
			// Each pay row's public amount is added back. While the balance stays negative, that
			// row loses its public part. Balance -150 with rows of 100 and 80: the first row gives
			// -50 and is trimmed, the second gives 30, so that case is recalculated and the method
			// returns.
			for (BillPay bp : bilPayList) {
				/**
				 * 增加公共账户余额
				 */
				publieBalance=bp.getPublicAccountAmount().doubleValue()+publieBalance;
				LOG.debug("公共账户余额："+publieBalance+" 票据p赔付id："+bp.getId());
				/**
				 * 如果公共账户余额大于等于0时重新理算该结算单
				 */
				if(publieBalance>=0){
					//删除理算中间结果
					billPayMidOutputInfoDao.deleteByClaimAccidentsInfoId(bp.getClaimAccidentsInfoId());
					//更改状态 清除理算金额等信息
					billPayService.clearPayAmount(bp.getClaimAccidentsInfoId());
					//设置状态为重新理算中
					ClaimAccidentsInfo tempEntity = findByPrimaryKey(bp.getClaimAccidentsInfoId());
					// The case is marked "2" while it is recalculated and "4" afterwards, both
					// through update's version check.
					tempEntity.setQrtzState("2");
					update(tempEntity);
					//重新理算
					submitAdjustment(findByPrimaryKey(bp.getClaimAccidentsInfoId()), userService.findByPrimaryKey(entity.getCreateUserId()), false, null);
					//设置状态为理算通过
					tempEntity.setQrtzState("4");
					update(tempEntity);
					return;
				}
				bp.setPayAmount(bp.getPayAmount().subtract(bp.getPublicAccountAmount()));
				bp.setCalcuAmount(bp.getPayAmount());
				bp.setPublicAccountAmount(new BigDecimal(0));
				bp.setCompensateInformation("");
				billPayDao.update(bp);
			}
		}
		
	}

	/**
	 * 批处理加锁
	 * @param claimAsynchronousTask
	 * @param list
	 * 		
	 * @param LockType
	 */
	@Override
	public void batcLock(ClaimAsynchronousTask claimAsynchronousTask, List<ClaimAccidentsInfo> list, String LockType) {
		ClaimLock lock = new ClaimLock();
		LOG.debug("进行批次理算开始，批次案件号为："+claimAsynchronousTask.getBatchCode());
		lock.setLockType(LockType);
		lock.setTpaCode(UUID.randomUUID().toString());
		// createUser must hold a numeric user id, since it is parsed as a long.
		lock.setOperator(Long.parseLong(claimAsynchronousTask.getCreateUser()));
		lock.setOutBatchNo(claimAsynchronousTask.getBatchCode());
		lock.setPolicyCode(claimAsynchronousTask.getPolicyCode());
		lock.setTpaCode("5");
		// Insurants are collected in a HashSet; duplicates merge only as far as Insurant's equals
		// and hashCode treat them as equal.
		Set<Insurant> insurantSet = new HashSet<Insurant>();
		for (int i = 0; i < list.size(); i++) {
			ClaimAccidentsInfo entity=list.get(i);
			Insurant insurant = new Insurant();
			insurant.setBirthday(DateHelper.formatDateShort(entity.getBirthday()));
			insurant.setCertiCode(entity.getIdNumber());
			insurant.setCertiType(entity.getIdType());
			insurant.setGender(entity.getGender());
			insurant.setRealName(entity.getName());
			insurantSet.add(insurant);
		}
		lock.setList(new ArrayList<Insurant>(insurantSet));
		LOG.debug("加锁，批次案件号＝"+claimAsynchronousTask.getBatchCode());
		try {
			claimAcceptInfoService.claimLock(lock);
		}catch (Exception e) {
			StringWriter sw=new StringWriter();  
		    PrintWriter pw=new PrintWriter(sw,true);  
		    e.printStackTrace(pw);
		    LOG.debug(e.toString());
			//保存错误信息到错误信息查询表中
			queryMessageService.saveErrorInfo(sw.toString(), claimAsynchronousTask.getBatchCode(), "C80000013");
			//出现异常更改定时器状态
			claimAsynchronousTaskService.handException(claimAsynchronousTask,e.toString(),"3",list);
			throw new  ServiceException("加解锁失败");
		}
		LOG.debug("加锁完成");
	}
	
	
	/**
	 * 根据单证号查询结算单
	 * @param map
	 * @return
	 */
	@Override
	public List<ClaimAccidentsInfo> selectSingleCode(Map map) {
		// Returns the cases matching the condition in the map.
		return dao.selectSingleCode(map);
	}
	
	/**
	 * 根据batchId查询结算单
	 */
	@Override
	public List<ClaimAccidentsInfo> batchAdjustmentSigned(Long id) {
		// Returns the signed cases for the accept id.
		return dao.batchAdjustmentSigned(id);
	}
	
	/**
     * 获取批次号和结算单id
     * @param claimAccidentsInfoId
     * @return
     */
	@Override
	public ClaimAccidentsInfo getbatchAndAccident(Long claimAccidentsInfoId) {
		return dao.getbatchAndAccident(claimAccidentsInfoId);
	}

	@Override
	public int getStateD4AndD5(Long claimAcceptInfoId) {
		return dao.getStateD4AndD5(claimAcceptInfoId);
	}

	@Override
	public ClaimAccidentsInfo getPersonInfo(long id) {
		return dao.getPersonInfo(id);
	}

	/**
	 * 
	 * @param changeIds：复选框修改的id
	 * @param cacelIds：复选框没有修改的id
	 * @param queryPrerequisite：其他条件
	 * @param flagAll：allcheck
	 * @param user
	 * @param batchId
	 * @param policyCode
	 * @return
	 */
	@Override
	public Map<Object, Object> getNotEffectiveDate(Long[] changeIds, Long[] cacelIds, String queryPrerequisite,
			boolean flagAll, User user, Long batchId, String policyCode) {
		/**
		 * 没有取消的id时用0代入sql
		 */
		if(cacelIds==null||cacelIds.length==0){
			cacelIds=new Long[1];
			cacelIds[0]=0L;
		}
		StringBuffer strIds = new StringBuffer();
				if (flagAll) {
					strIds.append(" and t.id not in (");
					for (int i = 0; i < cacelIds.length; i++) {
						if (i == cacelIds.length - 1) {
							strIds.append(cacelIds[i] + ")");
						} else {
							strIds.append(cacelIds[i] + ",");
						}
					}
				strIds.append(" "+queryPrerequisite);
			} else {
				strIds.append(" and t.id in (");
				for (int i = 0; i < changeIds.length; i++) {
					if (i == changeIds.length - 1) {
						strIds.append(changeIds[i] + ")");
					} else {
						strIds.append(changeIds[i] + ",");
					}
				}
			}
		Map<Object, Object> modelMap=new HashMap<Object, Object>();
		/**
		 * non_effective_date
		 */
		Map<Object, Object> map=new HashMap<Object, Object>();
		map.put("userId", user.getUserId().toString());
		map.put("value", strIds);
		// The case rows and their ids come from two queries over the same condition.
		List<ClaimAccidentsInfo> list=dao.getNotEffectiveDate(map);
		List<Long> listId=dao.getNotEffectiveDateId(map);
		map.put("claimAccidentsInfo",list);
		map.put("listId",listId);
		// The input map is returned with both results added next to userId and value.
		return map;
	}
	
	/**
	 * 跟新时 创建修改信息表
	 * @param id
	 */
	@Override
	public void updateBillInfo(long id) {
		// Creates the change records for the case's bills as the DAO defines them.
		dao.updateBillInfo(id);
	}
	
	
	/**
	 * 签批退回 删除数据 并保存到 claimAccidentsTemp 表中
	 * @param map
	 */
	@Override
	public void deleteAccidents(Map map,ClaimAccident[] claimAccidentArr) {
		LOG.debug("签批退回删除相关数据:"+map);
		/**删除理算分保*/
		billPayLiabDao.deleteByBillPayId(map);
		/**删除结算单结果中间表*/
		billPayMidOutputInfoDao.deleteByAccidentsIds(map);
		/**删除赔案*/
		billPayDao.deleteBatchById(map);
		// 删除 费用组
		claimBillInfoDao.deleteFeeClase(map);
		// 删除 费用项
		claimBillInfoDao.deleteFeeInfo(map);
		// 删除 账单信息
		claimBillInfoDao.deleteBillInfos(map);
		/**删除公共账户信息*/
		compensatePolicyDao.deleteByAccidentId(map);
		/**删除结算单*/
		dao.deleteAccidents(map);

		ClaimAccidentsTemp claimAccidentsTemp = null;
		// One monitor row per returned case, carrying its single code and return cause.
		for (int i = 0; i < claimAccidentArr.length; i++) {
			claimAccidentsTemp = new ClaimAccidentsTemp();
			claimAccidentsTemp.setSingleCode(claimAccidentArr[i].getClaimNo());
			claimAccidentsTemp.setSignReturnReason(claimAccidentArr[i].getReturnCause());
			claimAccidentsTemp.setCreateDate(new Timestamp(System.currentTimeMillis()));
			//保存信息到claimAccidentsTemp 案件监控表中（返回理赔系统单证好对应的事故者信息）
			claimAccidentsTempDao.create(claimAccidentsTemp);
		}
	}

	/**
	 * 删除账单信息
	 */
	@Override
	public void deleteBillInfos(Map map) {
		// Bills are deleted before their fee classes and fees here, the reverse of
		// deleteAccidents.
		claimBillInfoDao.deleteBillInfos(map);
		claimBillInfoDao.deleteFeeClase(map);
		claimBillInfoDao.deleteFeeInfo(map);
	}

	/**
	 * 删除账单结果信息
	 */
	@Override
	public void deleteBillPays(Map map) {
	}

	
	/**
	 * 打印个人任务池复选框ID 审核退回事故者清单复选框ID
	 * @param checkIds
	 * @param checkIds2
	 * @param sqlwhere
	 * @param markAll
	 * @return
	 */
	@Override
	public Map<String,Object> getClaimAcceptId(Long[] checkIds,Long[] checkIds2,String sqlwhere,boolean markAll) {
		LOG.debug("打印个人任务池复选框ID"+checkIds+"审核退回事故者清单复选框ID"+checkIds2);
		// Placeholder 0 keeps the not-in list from being empty.
		if(checkIds2==null||checkIds2.length==0){
			checkIds2=new Long[1];
			checkIds2[0]=0L;
		}
		// Columns are qualified as in gatVetoNum: c. for batch_code and policy_code, t. for the
		// rest.
		String [] s = {"batch_code", "policy_code", "single_code","name","id_number","entry_user","state"};
		StringBuffer strIds = new StringBuffer();
			for (int i = 0; i < s.length; i++) {
				if (sqlwhere.contains(s[i])) {
					if (s[i] != "batch_code" && s[i] != "policy_code") {
						sqlwhere = sqlwhere.replace(s[i], "t."+s[i]);  
					}else{
						sqlwhere = sqlwhere.replace(s[i], "c."+s[i]);
					}
				}
			}
			if (markAll) {
				strIds.append(" t.id  not in (");
				for (int i = 0; i < checkIds2.length; i++) {
					if (i == checkIds2.length - 1) {
						strIds.append(checkIds2[i] + ")");
					} else {
						strIds.append(checkIds2[i] + ",");
					}
				}
				strIds.append(" "+sqlwhere);
			} else {
				strIds.append(" t.id  in (");
				for (int i = 0; i < checkIds.length; i++) {
					if (i == checkIds.length - 1) {
						strIds.append(checkIds[i] + ")");
					} else {
						strIds.append(checkIds[i] + ",");
					}
				}
				strIds.append(" "+sqlwhere);
			}
		Map<String,Object> modelMap=new HashMap<String,Object>();
		Map<Object, Object> map=new HashMap<Object, Object>();
		map.put("value", "and "+strIds);
		if(LOG.isDebugEnabled()){
			LOG.debug("根据分单id 查询总单的批次案件号,查询条件："+strIds);
		}
		// A null result is stored as "" under claimAcceptId.
		List<String> claimAcceptId = dao.getClaimAcceptId(map);
		modelMap.put("claimAcceptId", claimAcceptId==null?"":claimAcceptId);
		return modelMap;
	}
	
	/**
	 * 根据账单号获取结算单id
	 * @param billCode
	 * @return
	 */
	@Override
	public String getAccidentsIdsByBillCode(String billCode) {
		// Returns the case ids for the bill code as a single string.
		return dao.getAccidentsIdsByBillCode(billCode);
	}

	@Override
	public void updateInterest(List<ClaimAccidentsInfo> list) {
		// Recomputes interest for all given cases in one DAO call.
		dao.updateInterest(list);
	}

	/**
	     * 检查审核条件，不可审核时返回"0"，否则返回空串
	     * @param id
	     * @param isFlagAll
	     * @param isModfiy
	     * @param total
	     * @param batchCode
	     * @param queryPrerequisite
	     * @return
	     */
	    @Override
	    public String notExistAudit(Long id,boolean isFlagAll,String isModfiy,String total,String batchCode,String queryPrerequisite) {
			String ret = "";
			// 根据真实理赔件号分单、全算审核
			StringBuffer strIds = new StringBuffer();
			Map<Object, Object> map = new HashMap<Object, Object>();
			// isModfiy "1" checks one case's state; "2" or "4" with select-all compares the
			// submitted total to the pending count; any other value checks the batch.
			if (isModfiy.equals("1")) { // 前台参数：1：审核一个事故者，2：审核多个事故者，4：事故者批量审核
				// 查询分单审核件是否为D3、D2、D8、E2
				String state = dao.getAuditSingleCodeState(id);
				// The stored state must not be null, since equals is called on it.
				if (state.equals("D3") || state.equals("D2") || state.equals("D8") || state.equals("E2")) {
					// 分单已被批量审核或计算赔金，请勿重新生成赔金
					ret = "0";
				}
			} else if (isModfiy.equals("2") || isModfiy.equals("4")) {
				if (isFlagAll) {
					// 查询根据批次号审核是否存在非D4，D5, D6案件
					/**
					 * 其他条件
					 */
					
					strIds.append(" "+queryPrerequisite);
					map.put("value", strIds);
					int accidentCount = dao.queryPendingAuditCount(map);
					int num = Integer.parseInt(total);
					// Total "12" against 10 pending cases gives "0"; a total at or below the
					// pending count gives "".
					if (num > accidentCount) {
						ret = "0";
					}
				}
			} else {
				// 根据批次案件号审核按钮是否灰掉
				// 查询批次下有无D3，D2，D8等状态的案件
				int count = dao.getAuditBatchCodeState(batchCode);
				if (count > 0) {
					ret = "0";
				}
			}
			return ret;
		}

	@Override
	public long queryCount(String batchCode) {
		return dao.queryCount(batchCode);
	}

	@Override
	public Map<Object, Object> checkSignReturn(Long[] ids,
			String signReturnReason, User user, String falg,
			String auditUser, Long[] cacelIds, String queryPrerequisite,
			boolean markAll, String isSign, String id, String batchNum, String policyCode) {
		Map<Object, Object> map = new HashMap<Object, Object>();	
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// A non-zero product count takes the first branch with ifpolicy "is"; otherwise ifpolicy
		// is "no".
		int i = dao.ifExitProduct(policyCode);
		map.put("policyCode", policyCode);
		map.put("id", id);
		StringBuffer strIds = new StringBuffer();
		StringBuffer info = new StringBuffer();
		
		// cacelIds gets no placeholder here, so with markAll it must be non-empty.
		if(markAll){
			strIds.append(" and t.id not in (");
			for (int j = 0; j < cacelIds.length; j++) {
				if (j == (cacelIds.length - 1)) {
					strIds.append(cacelIds[j] + ")");
				} else {
					strIds.append(cacelIds[j] + ",");
				}
			}
			strIds.append(" " + queryPrerequisite + "");
		} else{
			strIds.append(" and t.id in (");
			for (int j = 0; j < ids.length; j++) {
				if (j == (ids.length - 1)) {
					strIds.append(ids[j] + ")");
				} else {
					strIds.append(ids[j] + ",");
				}
			}
		}
		map.put("value", strIds);
		
		
		if (i > 0) {
			List<ClaimAcceptInfo> list = claimAcceptInfoDao.getAfterAccept(map);
			if(list == null || list.size() == 0){
				modelMap.put("ret", "0");
			}else{
				
				//当前批次拆件数
				long d = dao.getCountNum(map);
				//总批次单件数
				long e = dao.queryCount(batchNum);
				List<ClaimAcceptInfo> list2 = new ArrayList<ClaimAcceptInfo>();
				// When the selected count equals the batch's total, the whole batch is returned
				// and ret is "-1".
				if(d == e){//整批
					String ifAll = "all";
					String ifpolicy = "is";
					info.append("因理算顺序,退回当前批次时,");
					// Later batch codes are joined with "/"; B1 and B2 give "B1/B2批次会自动退回至外包商系统!".
					for(int h=0; h<list.size(); h++){
						if(h == (list.size()-1)){
							info.append(list.get(h).getBatchCode() + "批次会自动退回至外包商系统!");
						}else{
							info.append(list.get(h).getBatchCode() + "/");
						}
					}
					modelMap.put("ret", "-1");
					modelMap.put("info", info);
					modelMap.put("ifAll", ifAll);
					modelMap.put("ifpolicy", ifpolicy);
					return modelMap;
				}else{//单件分案
					String ifAll = "single";
					String ifpolicy = "is";
					List<ClaimAcceptInfo> list3 = claimAcceptInfoDao.getAfterBatchCode(map);
					if(list3 == null || list3.size() == 0){
						modelMap.put("ret", "0");
					}else{
						info.append("因理算顺序,退回当前分案时,");
						for(int h=0; h<list3.size(); h++){
							if(h == (list3.size()-1)){
								info.append(list3.get(h).getBatchCode() + "批次中所有相同事故者分案会自动退回至外包商系统!");
							}else{
								info.append(list3.get(h).getBatchCode() + "/");
							}
						}
						// A partial selection with later batches holding the same claimants
						// returns ret "-2".
						modelMap.put("ret", "-2");
						modelMap.put("info", info);
						modelMap.put("ifAll", ifAll);
						modelMap.put("ifpolicy", ifpolicy);
						return modelMap;
					}
					
				}
			}
		}else{
			long d = dao.getCountNum(map);
			//总批次单件数
			long e = dao.queryCount(batchNum);
			String ifAll;
			if(d == e){//整批
				ifAll = "all";
			}else{//单件分案
				ifAll = "single";
				
			}
			String ifpolicy = "no";
			List<ClaimAcceptInfo> list = claimAcceptInfoDao.getAfterAccept(map);
			if(list == null || list.size() <= 0 ){
				modelMap.put("ret", "0");
			}else{
				List<ClaimAcceptInfo> list2 = claimAcceptInfoDao.getAfterBatchCode(map);
				if(list2 == null || list2.size() == 0){
					modelMap.put("ret", "0");
				}else{
					info.append("因理算顺序,退回当前批次/分案时,");
					for(int h=0; h<list2.size(); h++){
						if(h == (list2.size()-1)){
							info.append(list2.get(h).getBatchCode() + "批次中所有相同事故者分案会自动退回至外包商系统!");
						}else{
							info.append(list2.get(h).getBatchCode() + "/");
						}
					}
					// Without the product, later batches with the same claimants return ret "-3".
					modelMap.put("ret", "-3");
					modelMap.put("info", info);
					modelMap.put("ifAll", ifAll);
					modelMap.put("ifpolicy", ifpolicy);
					return modelMap;
				}
			}
			
		}
		
		// ret "0" means no other batch is affected.
		return modelMap;
	}
	
	@Override
	public Map<Object, Object> signReturnOut(String httpCode, Long[] ids,
			String signReturnReason, String ifAll, String ifpolicy, String ret, Long[] cacelIds,
			String queryPrerequisite, boolean markAll, ClaimAcceptInfo claimAcceptInfo,
			User user) {
		LOG.debug("外包商ID:" + claimAcceptInfo.getOutSource()+ "接口编码:" + httpCode);
		SignBatchInfo signBatchInfo = new SignBatchInfo();
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
 
		// 组合签报退回单件数据
		if (cacelIds == null || cacelIds.length == 0) {
			cacelIds = new Long[1];
			cacelIds[0] = 0L;
		}
		StringBuffer strIds = new StringBuffer();
		Map<Object, Object> map = new HashMap<Object, Object>();
		List<ClaimAccident> claimAccidentList = new ArrayList<ClaimAccident>();
		ClaimAccident[] claimAccidentArr;
		StringBuffer bf = new StringBuffer();
		if (markAll) {
			strIds.append(" and t.id not in (");
			for (int i = 0; i < cacelIds.length; i++) {
				if (i == (cacelIds.length - 1)) {
					strIds.append(cacelIds[i] + ")");
				} else {
					strIds.append(cacelIds[i] + ",");
				}
			}
			strIds.append(" " + queryPrerequisite + "");
		} else {
			strIds.append(" and t.id in (");
			for (int i = 0; i < ids.length; i++) {
				if (i == (ids.length - 1)) {
					strIds.append(ids[i] + ")");
				} else {
					strIds.append(ids[i] + ",");
				}
			}
		}
		map.put("value", strIds);
		map.put("id", claimAcceptInfo.getId());
		map.put("policyCode", claimAcceptInfo.getPolicyCode());
		//查询被退回签报批次下所有被选中单件数
		List<ClaimAccidentsInfo> list = selectSingleCode(map);
		
		//查询被退回签报批次下所有未被选中单件数
		List<ClaimAccidentsInfo> list2 = dao.getNowSame(map);
		if(list2 == null || list2.size() == 0){
			
		}else{
			list.addAll(list2);
		}
		
		
		
		ClaimAccident claimAccident = null;
		for (ClaimAccidentsInfo cai : list) {
			claimAccident = new ClaimAccident();
			claimAccident.setClaimNo(cai.getSingleCode());
			claimAccident.setReturnCause(signReturnReason);
			claimAccidentList.add(claimAccident);
		}
		claimAccidentArr = claimAccidentList
				.toArray(new ClaimAccident[claimAccidentList.size()]);
		// 组合签报退回批次数据，调用外包商方法
		signBatchInfo.setBatchNo(claimAcceptInfo.getBatchCode());
		signBatchInfo.setOperateId(user.getUserId());
		signBatchInfo.setReturnCause(signReturnReason);
		//签批退回
		signBatchInfo.setReturnType(2L);
		signBatchInfo.setShunting(claimAcceptInfo.getShunting());
		String fa = "";
		List<ClaimAcceptInfo> listAs = null;
		// ret "0" leaves listAs null, so only this batch is returned.
		if("0".equals(ret)){
			
		}else{
			if("is".equals(ifpolicy)){
				if("all".equals(ifAll)){
					fa = "all";
					listAs = claimAcceptInfoDao.getAcceptAndSingle(map);
				}else{
					listAs = claimAcceptInfoDao.getAcceptAndSingleNoAll(map);
				}
			}else{
				listAs = claimAcceptInfoDao.getAcceptAndSingleNoAll(map);
			}
		}
		
		// 要求外包商实现签批退回接口
		OutVetoResponse outVerto = claimAcceptInfoService
				.outSignBack(signBatchInfo, claimAccidentArr, httpCode);
		// Records and deletes happen only after the outsourcer returns "000" for this batch.
		if (outVerto.getTxLifeResponse().getTransResult().getResultCode()
				.equals("000")) {
			// 删除已退回的单件
			String s = map.get("value").toString();
			s = s.replace("CLAIM_ACCEPT_INFO_ID", "t.CLAIM_ACCEPT_INFO_ID");
			LOG.debug("签批退回map参数替换后值:" + s);
			map.put("value", s);
			map.put("NUMBER", claimAccidentList.size());
			map.put("IDSTR", strIds);
			// The return record and the deletes use the same map, with NUMBER set to the number of
			// cases sent.
			addClaimSignReturn(claimAcceptInfo.getBatchCode(), signReturnReason, map, user, "0");
			deleteAccidents(map, claimAccidentArr);
			if(listAs == null || listAs.size() == 0){
				modelMap.put("ret", "0");
			}else{
				// listAs is walked in order, collecting adjacent rows with the same batch code
				// into one group; rows of a batch must be adjacent.
				claimAccidentList.clear();
				//待退回单件多批次签批退回
				for(int h=0; h<listAs.size(); h++){
					if(h == 0){
						claimAccident = new ClaimAccident();
						claimAccident.setClaimNo(listAs.get(h).getSingleCode());
						claimAccident.setReturnCause(signReturnReason);
						claimAccidentList.add(claimAccident);
					}else{

						// When the batch code changes, the previous batch's group is sent, and a
						// new group starts with this row.
						if(listAs.get(h).getBatchCode().equals(listAs.get(h-1).getBatchCode())){
							claimAccident = new ClaimAccident();
							claimAccident.setClaimNo(listAs.get(h).getSingleCode());
							claimAccident.setReturnCause(signReturnReason);
							claimAccidentList.add(claimAccident);
						}else{
							SignBatchInfo signBatch = new SignBatchInfo();
							signBatch.setBatchNo(listAs.get(h-1).getBatchCode());
							signBatch.setOperateId(user.getUserId());
							signBatch.setReturnCause(signReturnReason);
							//签批退回
							signBatch.setReturnType(2L);
							signBatch.setShunting(claimAcceptInfo.getShunting());
							ClaimAccident[] cas = claimAccidentList
									.toArray(new ClaimAccident[claimAccidentList.size()]); 
							claimAccidentList.clear();
							claimAccident = new ClaimAccident();
							claimAccident.setClaimNo(listAs.get(h).getSingleCode());
							claimAccident.setReturnCause(signReturnReason);
							claimAccidentList.add(claimAccident);
							OutVetoResponse outVerto2 = claimAcceptInfoService
									.outSignBack(signBatch, cas, httpCode);
							// A failed group stops the walk with ret "-1" and the batch number;
							// groups already sent stay returned.
							if(!outVerto2.getTxLifeResponse().getTransResult().getResultCode()
									.equals("000")){
								modelMap.put("ret", "-1");
								modelMap.put("data", "该批次" + signBatch.getBatchNo() + "签批退回失败,原因" + outVerto2.getTxLifeResponse().getTransResult().getResultInfo());
								return modelMap;
							}else{
								// Except in whole-batch mode, cases are picked by their single
								// codes; whole-batch mode selects every non-D9 case of the batch.
								if(!fa.equals("all")){
									bf.append("(");
									for (int m = 0; m < cas.length; m++) {
										if (m == (cas.length - 1)) {
											bf.append("'" + cas[m].getClaimNo() + "')");
										} else {
											bf.append("'" + cas[m].getClaimNo() + "',");
										}
									}
									String ss = "and t.id in (SELECT a.id FROM t_claim_accidents_info a where a.single_code in" + bf + ")";
									map.put("valueIds", bf);
									bf.delete(0, bf.length());
									map.put("value", ss);
								}else{
									String ss = "and t.id in (" + "SELECT a.id FROM t_claim_accidents_info a "
											+ "join t_claim_accept_info b on a.claim_accept_info_id = b.id "
											+ "and b.batch_code =" + signBatch.getBatchNo() + "and t.state!='D9'" + ")";
									map.put("value", ss);
									String sf = "(SELECT a.single_code  FROM t_claim_accidents_info a "
											+ "join t_claim_accept_info b on a.claim_accept_info_id = b.id "
											+ "and b.batch_code =" + signBatch.getBatchNo() + "and t.state!='D9'" + ")";
									map.put("valueIds", sf);
								}
								map.put("NUMBER", cas.length);
								String strIdss = dao.getAccidentsIds(map);
								map.put("IDSTR", strIdss);
								addClaimSignReturn(signBatch.getBatchNo(), signReturnReason, map, user, "0");
								deleteAccidents(map, cas);
								modelMap.put("ret", "0");
							}
						}
					}
					// The last group is sent through signReturnFina, whose map replaces modelMap.
					if(h == (listAs.size()-1)){
						modelMap = signReturnFina(listAs.get(h).getBatchCode(), user, signReturnReason, claimAccidentList, fa, httpCode);
					}
				}
			}
		} else {
			modelMap.put("ret", "-1");
			modelMap.put("data", outVerto.getTxLifeResponse()
					.getTransResult().getResultInfo());
		}		

		return modelMap;
	}
	
	//退回被退回批次后，再退回其它相关批次
	private Map<Object, Object> signReturnFina(String batchCode, User user, String signReturnReason, List<ClaimAccident> claimAccidentList, String fa, String httpCode){
		// Sends the final group of a multi-batch return with shunting fixed at "2".
		SignBatchInfo signBatch = new SignBatchInfo();
		Map<Object , Object> map = new HashMap<Object , Object>();
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		StringBuffer bf = new StringBuffer();
		signBatch.setBatchNo(batchCode);
		signBatch.setOperateId(user.getUserId());
		signBatch.setReturnCause(signReturnReason);
		//签批退回
		signBatch.setReturnType(2L);
		signBatch.setShunting("2");
		ClaimAccident[] cas = claimAccidentList
				.toArray(new ClaimAccident[claimAccidentList.size()]); 
		OutVetoResponse outVerto3 = claimAcceptInfoService
				.outSignBack(signBatch, cas, httpCode);
		if(outVerto3.getTxLifeResponse().getTransResult().getResultCode()
				.equals("000")){
			// The case condition is built like in signReturnOut: by single codes, or the whole
			// non-D9 batch in "all" mode.
			if(!fa.equals("all")){
				bf.append("(");
				for (int m = 0; m < cas.length; m++) {
					if (m == (cas.length - 1)) {
						bf.append("'" + cas[m].getClaimNo() + "')");
					} else {
						bf.append("'" + cas[m].getClaimNo() + "',");
					}
				}
				String ss = "and t.id in (SELECT a.id FROM t_claim_accidents_info a where a.single_code in" + bf + ")";
				map.put("valueIds", bf);
				map.put("value", ss);
			}else{
				String ss = "and t.id in (" + "SELECT a.id FROM t_claim_accidents_info a "
						+ "join t_claim_accept_info b on a.claim_accept_info_id = b.id "
						+ "and b.batch_code =" + signBatch.getBatchNo() + "and t.state!='D9'" + ")";
				map.put("value", ss);
				String sf = "(SELECT a.single_code  FROM t_claim_accidents_info a "
						+ "join t_claim_accept_info b on a.claim_accept_info_id = b.id "
						+ "and b.batch_code =" + signBatch.getBatchNo() + "and a.state!='D9'" + ")";
				map.put("valueIds", sf);
			}
			map.put("NUMBER", cas.length);
			String strIdss = dao.getAccidentsIds(map);
			map.put("IDSTR", strIdss);
			addClaimSignReturn(signBatch.getBatchNo(), signReturnReason, map, user, "0");
			deleteAccidents(map, cas);
			modelMap.put("ret", "0");
		}else{
			modelMap.put("ret", "-1");
			modelMap.put("data", outVerto3.getTxLifeResponse()
					.getTransResult().getResultInfo());
		}
		return modelMap;
	}
	
	
	
	//保存签批退回信息
	public void addClaimSignReturn(String batchNum,String signReturnReason,Map<Object, Object> map,User user,String flag){
		// When NUMBER equals the batch's case count one batch-level record is stored; otherwise
		// one record per case id.
		long num = queryCount(batchNum);
        try {
        	if(Long.valueOf(map.get("NUMBER").toString()) == num){
        		ClaimSingReturnInfo info = new ClaimSingReturnInfo();
                info.setBatchCode(batchNum);
                info.setSignReturnReason(signReturnReason);
                info.setCreateUser(user.getRealName());
                info.setModifyUser(user.getRealName());
                info.setCreateDate(new Timestamp(System.currentTimeMillis()));
                info.setModifyDate(new Timestamp(System.currentTimeMillis()));
                info.setDelFlag(flag);
          	    signInfoService.add(info);
        	}else{
        		// IDSTR " and t.id in (3,4)" gives the ids "3" and "4" after the prefix and
        		// parenthesis are removed and each entry is trimmed.
        		String[] idStr = (map.get("IDSTR").toString()).replace("and t.id in (",	"").replace(")", "").split(",");
        		for(int i=0; i<idStr.length; i++){
        			ClaimSingReturnInfo info = new ClaimSingReturnInfo();
                    info.setBatchCode(batchNum);
                    info.setClaimAccidentsInfoId(idStr[i].trim());
                    info.setSignReturnReason(signReturnReason);
                    info.setCreateUser(user.getRealName());
                    info.setModifyUser(user.getRealName());
                    info.setCreateDate(new Timestamp(System.currentTimeMillis()));
                    info.setModifyDate(new Timestamp(System.currentTimeMillis()));
                    info.setDelFlag(flag);
              	    signInfoService.add(info);
        		}
        	}
        } catch (Exception e) {
            // Any failure, including a missing NUMBER or IDSTR key, becomes a ServiceException
            // with the original message.
            LOG.debug("保存签批退回信息:" + e.getMessage());
            e.printStackTrace();
            throw new ServiceException("保存签批退回信息,请联系运维人员:"
                            + e.getMessage());
    
        } 
	}
	
	
	

	/**
	 * 转授权批量记录：交由 AuthorizedRecordJob 一次性任务入库（任务参数 imgMap）
	 */
	private void scheduleAuthorizedRecord(Map<Object, Object> imgMap, User user, ClaimAcceptInfo ca,
			List<ClaimAccidentsInfo> authAccidents) {
		// The job reads the user, accept record, cases and remark from these keys.
		imgMap.put("USER_INFO_KEY", user);
		imgMap.put("claimAcceptInfo", ca);
		imgMap.put("authAccidents", authAccidents);
		imgMap.put("remark", "直接审核通过提交签批");
		// The job name joins batch code, "auth" and the current millisecond, so repeated calls get
		// different names.
		qrtzTriggersService.executeOnceTask(ca.getBatchCode() + "auth" + System.currentTimeMillis(), "转授权入库",
				"com.calronix.ybt.claim.job.AuthorizedRecordJob", "系统自动生成，转授权批量入库，批次案件号为：" + ca.getBatchCode(), imgMap);
	}
}
