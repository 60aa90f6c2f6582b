/*
 * Spring service that runs batch claim cases: it registers a batch and issues its case number,
 * lists and exports batches, checks a signer's limits, cancels a batch and handles the chief veto,
 * and loads insured people's coverage from the core system. Core calls take two forms: XML
 * requests through Communication (batch cancel, policy query, lock, acceptance conclusion) and
 * JSON requests through ClaimHttpClient (coverage and per-insured queries, outsourcing vendor
 * notices). Veto and sync payloads are written as JSON, zipped under UPLOAD_ROOT_PATH and sent
 * over JMS. Incoming replies and vendor reports move batch state codes (A1, A3, A4…) and
 * per-person case state codes (D1, D7, D9, E6…) and clear the calculation and pay tables. Long
 * work such as parsing an uploaded list goes to one-shot Quartz jobs, which get their inputs only
 * through a parameter map.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.authrity.dao.CompanyOrganDao;
import com.calronix.common.authrity.dao.UserDao;
import com.calronix.common.authrity.entity.AuDataDic;
import com.calronix.common.authrity.entity.CompanyOrgan;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.service.AuDataDicService;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.DateHelper;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.entity.FileUploadDetail;
import com.calronix.ybt.basefeature.entity.FileUploadMain;
import com.calronix.ybt.basefeature.entity.ProductSort;
import com.calronix.ybt.basefeature.service.FileUploadDetailService;
import com.calronix.ybt.basefeature.service.FileUploadMainService;
import com.calronix.ybt.basefeature.service.ProductSortService;
import com.calronix.ybt.claim.dao.BillPayDao;
import com.calronix.ybt.claim.dao.BillPayLiabDao;
import com.calronix.ybt.claim.dao.BillPayMidOutputInfoDao;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAcceptPolicyDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsBillTempDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsPLDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsProductDao;
import com.calronix.ybt.claim.dao.ClaimAuthorizedDao;
import com.calronix.ybt.claim.dao.ClaimBillInfoDao;
import com.calronix.ybt.claim.dao.ClaimInfoDao;
import com.calronix.ybt.claim.dao.ClaimInsureGroupDao;
import com.calronix.ybt.claim.dao.ClaimInsureGroupProductDao;
import com.calronix.ybt.claim.dao.ClaimInsureProductDao;
import com.calronix.ybt.claim.dao.ClaimOutPutTrackDao;
import com.calronix.ybt.claim.dao.ClaimPolicyCfgDao;
import com.calronix.ybt.claim.dao.ClaimPolicyInfoDao;
import com.calronix.ybt.claim.dao.ClaimProduceExecuteDao;
import com.calronix.ybt.claim.dao.ClaimProductMoneyDao;
import com.calronix.ybt.claim.dao.ClaimRecognizeeInfoDao;
import com.calronix.ybt.claim.dao.GroupInsuranceAlgorithmDao;
import com.calronix.ybt.claim.entity.Body;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAcceptPolicy;
import com.calronix.ybt.claim.entity.ClaimAccidentsBillTemp;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsPL;
import com.calronix.ybt.claim.entity.ClaimAccidentsProduct;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;
import com.calronix.ybt.claim.entity.ClaimAuthorized;
import com.calronix.ybt.claim.entity.ClaimBatchCancel;
import com.calronix.ybt.claim.entity.ClaimBatchVeto;
import com.calronix.ybt.claim.entity.ClaimBatchVetoReturn;
import com.calronix.ybt.claim.entity.ClaimBillInfo;
import com.calronix.ybt.claim.entity.ClaimCancel;
import com.calronix.ybt.claim.entity.ClaimCaseCancel;
import com.calronix.ybt.claim.entity.ClaimCaseRejects;
import com.calronix.ybt.claim.entity.ClaimFeeInfoTemp;
import com.calronix.ybt.claim.entity.ClaimInfo;
import com.calronix.ybt.claim.entity.ClaimInsureGroupProduct;
import com.calronix.ybt.claim.entity.ClaimInsureProduct;
import com.calronix.ybt.claim.entity.ClaimLock;
import com.calronix.ybt.claim.entity.ClaimNoRegister;
import com.calronix.ybt.claim.entity.ClaimNoResult;
import com.calronix.ybt.claim.entity.ClaimOutPutTrack;
import com.calronix.ybt.claim.entity.ClaimPlanInfo;
import com.calronix.ybt.claim.entity.ClaimPolicyCfg;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.entity.ClaimPolicyInfoRequest;
import com.calronix.ybt.claim.entity.ClaimProductMoney;
import com.calronix.ybt.claim.entity.ClaimRecognizeeInfo;
import com.calronix.ybt.claim.entity.ClaimVedioScan;
import com.calronix.ybt.claim.entity.GroupInsuranceAlgorithm;
import com.calronix.ybt.claim.entity.Insurant;
import com.calronix.ybt.claim.entity.LiabilityClaimTemp;
import com.calronix.ybt.claim.entity.PolicyBody;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.entity.ReportCase;
import com.calronix.ybt.claim.mq.sender.ClaimVetoSender;
import com.calronix.ybt.claim.mq.sender.QueryPolicyInfoSender;
import com.calronix.ybt.claim.mq.sender.QueryTalInfoSender;
import com.calronix.ybt.claim.mq.sender.SynchronousSender;
import com.calronix.ybt.claim.service.AdjustmentMutexInfoService;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAcceptPolicyService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimAsyncInfoService;
import com.calronix.ybt.claim.service.ClaimAsynchronousTaskService;
import com.calronix.ybt.claim.service.ClaimFeeInfoTempService;
import com.calronix.ybt.claim.service.ClaimHttpClient;
import com.calronix.ybt.claim.service.ClaimInsureProductService;
import com.calronix.ybt.claim.service.ClaimOutPutTrackService;
import com.calronix.ybt.claim.service.ClaimPlanInfoService;
import com.calronix.ybt.claim.service.ClaimPolicyInfoService;
import com.calronix.ybt.claim.service.ClaimProductMoneyService;
import com.calronix.ybt.claim.service.ClaimVedioScanService;
import com.calronix.ybt.claim.service.InterfaceEntityService;
import com.calronix.ybt.claim.service.LiabilityClaimTempService;
import com.calronix.ybt.claim.service.OutSourceService;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.claim.service.TpaService;
import com.calronix.ybt.claim.until.OrgCodeString;
import com.calronix.ybt.claim.until.export.Entity.ClaimAcceptExport;
import com.calronix.ybt.claim.until.export.Entity.PrintOutPutClaimMsgExport;
import com.calronix.ybt.claim.until.export.ExportExcel;
import com.calronix.ybt.claim.until.export.ExportExcels;
import com.calronix.ybt.claim.until.interfaceEntity.ClaimBatch;
import com.calronix.ybt.claim.until.interfaceEntity.ClaimCase;
import com.calronix.ybt.claim.until.interfaceEntity.ClaimRejectReturn;
import com.calronix.ybt.claim.until.interfaceEntity.HttpSingleInfoJson;
import com.calronix.ybt.claim.until.interfaceEntity.InsuredAmountInfoRequest;
import com.calronix.ybt.claim.until.interfaceEntity.InsuredAmountInfoResponse;
import com.calronix.ybt.claim.until.interfaceEntity.InterfaceClaimAccidentsProduct;
import com.calronix.ybt.claim.until.interfaceEntity.InterfaceClaimRecognizeeInfo;
import com.calronix.ybt.claim.until.interfaceEntity.JsonHead;
import com.calronix.ybt.claim.until.interfaceEntity.Liability;
import com.calronix.ybt.claim.until.interfaceEntity.PolicyAmountInfo;
import com.calronix.ybt.claim.until.interfaceEntity.QueryInsureRequest;
import com.calronix.ybt.claim.until.interfaceEntity.RequestInfoList;
import com.calronix.ybt.claim.until.interfaceEntity.ResponseClaimAcceptinfo;
import com.calronix.ybt.claim.until.interfaceEntity.ResponseInfoList;
import com.calronix.ybt.claim.until.interfaceEntity.ResponseList;
import com.calronix.ybt.claim.until.interfaceEntity.ReturnQueryTalInfo;
import com.calronix.ybt.claim.until.interfaceEntity.SealPrintRequest;
import com.calronix.ybt.claim.until.interfaceEntity.SynchronousJson;
import com.calronix.ybt.claim.until.interfaceEntity.SynchronousReturnEntity;
import com.calronix.ybt.claim.until.interfaceEntity.TransJson;
import com.calronix.ybt.claim.until.interfaceEntity.TxLifeRequest;
import com.calronix.ybt.claim.until.interfaceEntity.TxLifeRequestJson;
import com.calronix.ybt.claim.until.interfaceEntity.out.AcceptInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.AccidentsBillTemp;
import com.calronix.ybt.claim.until.interfaceEntity.out.AccidentsInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.BatchCancelRequest;
import com.calronix.ybt.claim.until.interfaceEntity.out.BatchInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.BatchRevoke;
import com.calronix.ybt.claim.until.interfaceEntity.out.BillInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.ClaimAccident;
import com.calronix.ybt.claim.until.interfaceEntity.out.ClaimOutCaseReject;
import com.calronix.ybt.claim.until.interfaceEntity.out.InterfaceClaimFeeInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.LiabilityClaimsList;
import com.calronix.ybt.claim.until.interfaceEntity.out.LiabilityPayInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutVeto;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutVetoResponse;
import com.calronix.ybt.claim.until.interfaceEntity.out.SignBack;
import com.calronix.ybt.claim.until.interfaceEntity.out.SignBackRequest;
import com.calronix.ybt.claim.until.interfaceEntity.out.SignBatchInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.SingleCase;
import com.calronix.ybt.explainfile.dao.ExplainFileDao;
import com.calronix.ybt.httpclient.entity.TXLifeRequest;
import com.calronix.ybt.httpclient.entity.TransResult;
import com.calronix.ybt.httpclient.entity.TransResultBYLA;
import com.calronix.ybt.httpclient.service.Communication;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;
import javax.jms.BytesMessage;
import javax.jms.Message;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;
import net.sf.json.util.CycleDetectionStrategy;

/**
 * 受理信息业务层类
 * 受理
 */
@Service("claimAcceptInfoService")
public class ClaimAcceptInfoServiceImpl  implements ClaimAcceptInfoService {
	private Log LOG = LogFactory.getLog(ClaimAcceptInfoServiceImpl.class);//日志对象
	//业务菜单编号
	public static final String MODEL_NAME = "BATCH_CLAIM";
	//通用时间格式
	private static String format = "yyyy-MM-dd";
	/**
	 * Resolves the localized text that remove throws when a delete is blocked by dependent
	 * records.
	 */
	@Autowired
	I18nSupport i18nSupport;
	@Autowired(required = true)//按类型注入
	private ClaimAcceptInfoDao dao;
	@Autowired(required = true)
	private ClaimInfoDao claimInfoDao;
	@Autowired(required = true)
	private ClaimAccidentsPLDao claimAccidentsPLDao;
	@Autowired(required = true)
	private ClaimAcceptPolicyDao claimAcceptPolicyDao;
	@Autowired(required = true)//按类型注入
	private ClaimAccidentsInfoDao claimAccidentsInfoDao;
	@Autowired(required = true)
	private CompanyOrganDao companyOrganDao;
	@Autowired(required = true)
	private ClaimAuthorizedDao claimAuthorizedDao;
	@Autowired(required = true)
	private ClaimPolicyInfoDao claimPolicyInfoDao;
	@Autowired(required = true)
	private FileUploadMainService fileUploadMainService;
	@Autowired(required = true)
	private QrtzTriggersService qrtzTriggersService;
	@Autowired(required = true)
	private ClaimProduceExecuteDao claimProduceExecuteDao;
	@Autowired(required = true)
	private ClaimAccidentsInfoService claimAccidentsInfoService;
	@Autowired(required = true)//按类型注入
	private Communication communicationHttpClient;
	@Autowired(required = true)
	ClaimVetoSender claimVetoSender;	
	
	@Autowired(required = true)
	private ClaimAsyncInfoService claimAsyncInfoService;
	@Autowired(required = true)
	private ClaimPolicyInfoService claimPolicyInfoService;
	@Autowired(required = true)	
	private ClaimInsureProductService claimInsureProductService;
	@Autowired(required = true)
	private ClaimRecognizeeInfoDao claimRecognizeeInfoDao;
	@Autowired(required = true)
	private ClaimInsureProductDao claimInsureProductDao;
	@Autowired(required = true)
	private ClaimInsureGroupDao claimInsureGroupDao;
	@Autowired(required = true)
	private AuDataDicService auDataDicService;
	@Autowired(required = true)
	private LiabilityClaimTempService liabilityClaimTempService;
	@Autowired(required = true)//按类型注入
	private ClaimOutPutTrackService claimOutPutTrackService;
	@Autowired(required = true)
	private ClaimVedioScanService claimVedioScanService;
	@Autowired(required = true)//按类型注入
	private BillPayLiabDao billPayLiabDao;
	@Autowired(required = true)
	private ClaimProductMoneyDao claimProductMoneyDao;   
	// 系统目录路径
	@Value("${UPLOAD_ROOT_PATH}")
	String UPLOAD_ROOT_PATH;
	@Autowired(required = true)//按类型注入
	private ClaimBillInfoDao claimBillInfoDao;
	@Autowired(required = true)
	private ClaimInsureGroupProductDao claimInsureGroupProductDao;
	/**
	 * A second injection of the same DAO type as claimAuthorizedDao; receiverClaimVeto uses this
	 * field to update delegated-authority records when a veto succeeds.
	 */
	@Autowired(required = true)//按类型注入
	private ClaimAuthorizedDao caoDao;
	@Value("${ESB_SYSTEM_CODE}")
	private String SystemCode;
	@Value("${ESB_CONTENT_TYPE}")
	private String contentType;
	/**
	 * Passed to the Excel exporters as the argument after the row count, in all three export
	 * methods.
	 */
	private static int SHEET_COUNT = 30000;
	/**
	 * Number of insured people per core query request in queryBatchClaimAccidentsInfo and
	 * transferCoreValidate; queryCoverage takes its chunk size from the QUERY_COVERAGE_NUM
	 * dictionary entry instead.
	 */
	private int batchNum = 500;
	@Value("${CORE_IP}")
	private String CORE_IP;
	@Value("${CORE_PORT}")
	private String CORE_PORT;
	@Autowired @Qualifier("serviceUrlsMap")
	private Map<String, Map<String, String>> serviceUrlsMap;
	@Autowired(required = true)
	private ClaimAccidentsBillTempDao claimAccidentsBillTempDao;
	@Autowired(required = true)
	SynchronousSender synchronousSender;
	@Autowired(required = true)
	QueryTalInfoSender queryTalInfoSender;
	@Autowired(required = true)
	QueryPolicyInfoSender queryPolicyInfoSender;
	@Autowired(required = true)
	QrtzExecutionLogService qrtzExecutionLogService;
	@Autowired(required = true)//按类型注入
	QueryMessageService queryMessageService;
	@Autowired(required = true)
	FileUploadDetailService fileUploadDetailService;
	@Autowired(required = true)
	ClaimHttpClient claimHttpClient;
	@Autowired(required = true)
	private InterfaceEntityService interfaceEntityService;
	@Autowired(required = true)
	private ClaimAccidentsProductDao claimAccidentsProductDao;
	@Autowired(required = true)
	private ClaimPlanInfoService claimPlanInfoService;
	@Autowired(required = true)
	private AdjustmentMutexInfoService adjustmentMutexInfoService;
	@Autowired(required = true)
	private ClaimProductMoneyService claimProductMoneyService;
	@Autowired(required = true)//按类型注入
	private BillPayDao billPayDao;
	@Autowired(required = true)
	private UserDao userDao;
	@Autowired(required = true)//按类型注入
	private BillPayMidOutputInfoDao billPayMidOutputInfoDao;
	@Autowired(required = true)
	private ClaimAcceptPolicyService claimAcceptPolicyService;
	@Autowired(required = true)
	private GroupInsuranceAlgorithmDao groupInsuranceAlgorithmDao;
	@Autowired(required = true)
	private ClaimAsynchronousTaskService claimAsynchronousTaskService;
	@Autowired(required = true)
	private ClaimFeeInfoTempService claimFeeInfoTempService;	
	/**
	 * Text that noDevelopFunction searches for product IDs; the search is a plain substring match
	 * over the whole string.
	 */
	@Value("${NO_DEVELOP_LIST}")
	String NO_DEVELOP_LIST;
	@Autowired(required = true)
	private ProductSortService productSortService;
	@Autowired(required = true)
	private ExplainFileDao explainFileDao;
	@Autowired(required = true)//按类型注入
	private TpaService tpaService;//外包服务类接口
	@Autowired(required = true)//按类型注入
	private OutSourceService outSourceService;//送外包服务类接口
	@Autowired(required = true)
	private ClaimOutPutTrackDao claimOutPutTrackDao;
	@Autowired(required = true)
	private ClaimPolicyCfgDao claimPolicyCfgDao;
	
	
	@Override
	public List<ClaimAcceptInfo> getBatchCodeByIds(List<Long> idL) {
		return dao.getBatchCodeByIds(idL);
	}
	
	/**
	 * 根据不开放得产品，得到不开放功能的描述
	 * @param policyId
	 * @return
	 */
	private String  noDevelopFunction(long policyId){
		LOG.debug(new StringBuilder("医保通暂时不开放业务功能:policyId:").append(policyId).toString());
		// Loads every product on the policy; each product whose ID text occurs anywhere in
		// NO_DEVELOP_LIST (String.indexOf, so a substring match) adds its name and a comma to the
		// message.
		List<ClaimInsureProduct> claimInsureProduct=claimInsureProductDao.getProductListByPolicyId(policyId);
		String msg="";
		for (ClaimInsureProduct ee : claimInsureProduct) {
			int  index=NO_DEVELOP_LIST.indexOf(ee.getProductId().toString());
			if(index!=-1){
				ProductSort productSort=productSortService.findByPrimaryKey(ee.getProductId());
				msg=new StringBuilder(msg).append(productSort.getProductName()).append(",").toString();
			}
		}
		// An empty message means no blocked product and null is returned, so addClaimAcceptInfo
		// goes on; otherwise the names are followed by the fixed notice, e.g.
		// "A,B,理赔功能正在业务复核，暂不开放！".
		if(!"".equals(msg)){
		   msg=new StringBuilder(msg).append("理赔功能正在业务复核，暂不开放！").toString();
		   return msg;
		}
		return null;
	}
	/*
	 * 获取EXCEL 的数据
	 */
	@Override
	public Map<Object , Object > printOutPutClaimMsg(List<Long> ids, HttpServletResponse response) {
		// The rows for the chosen batch IDs and the header array are handed to ExportExcel as they
		// are; the response argument is not read, and the caller gets the workbook under the key
		// "workbook".
		ExportExcel<PrintOutPutClaimMsgExport> ex = new ExportExcel<PrintOutPutClaimMsgExport>();
		String[] headers = {"批次案件号","保单号","分单案件号","姓名","性别","证件号码","票据总金额","社保赔付金额","扣除金额","理赔责任","赔付金额","审核结论","审核说明"};
		List<PrintOutPutClaimMsgExport> list=dao.printOutPutClaimMsgList(ids);
		HSSFWorkbook workbook = null;
		workbook = ex.exportExcel(headers,list,list.size(),SHEET_COUNT);
		Map<Object , Object > map = new HashMap<Object , Object>();
		map.put("workbook",workbook);
		return map;
	}

	/**
	 * 案件信息导出
	 */
	@Override
	public Map<Object , Object> exportCasesList(List<ClaimAcceptInfo> list,HttpServletResponse response) {
		// Each batch becomes one export row. The five date columns become short-format strings
		// through DateHelper, and a null date becomes an empty string rather than null.
		ExportExcel<ClaimAcceptExport> ex = new ExportExcel<ClaimAcceptExport>();
		String[] headers = {"机构名称","批次案件号","保单号码","投保单位","生效日期","终止日期","收单日期","交接日期","受理日期","预计结案日期","结案日期","申请人次","实际人次","申请金额","正常赔付金额","通融赔付金额","拒绝赔付金额","协议给付金额","总赔付金额"};
		List<ClaimAcceptExport> dataset = new ArrayList<ClaimAcceptExport>();
		for (ClaimAcceptInfo e : list) {
			ClaimAcceptExport cc = new ClaimAcceptExport();
			cc.setOrgName(e.getOrgName());
			cc.setBatchCode(e.getBatchCode());
			cc.setPolicyCode(e.getPolicyCode());
			cc.setCompanyName(e.getCompanyName());
			cc.setValidateDate(e.getValidateDate());
			cc.setEndTime(e.getEndTime());
			if(e.getReceiptDate() != null){
				cc.setReceiptDate(DateHelper.formatDateShort(e.getReceiptDate()));	
			}else{
				cc.setReceiptDate("");	
			}
			if(e.getHandoverDate() != null){
				cc.setHandoverDate(DateHelper.formatDateShort(e.getHandoverDate()));	
			}else{
				cc.setHandoverDate("");	
			}
			if(e.getClaimAcceptDate() != null){
				cc.setClaimAcceptDate(DateHelper.formatDateShort(e.getClaimAcceptDate()));	
			}else{
				cc.setClaimAcceptDate("");	
			}
			if(e.getExpFinDate() !=null){
				cc.setExpFinDate(DateHelper.formatDateShort(e.getExpFinDate()));;
			}else{
				cc.setExpFinDate("");	
			}
			if(e.getCloseCaseDate() != null){
				cc.setCloseCaseDate(DateHelper.formatDateShort(e.getCloseCaseDate()));
			}else{
				cc.setCloseCaseDate("");
			}	
			
			// applyNum and declaredAmount are turned into text; the other counts and amounts pass
			// through as given, and null stays null in every case.
			String ApplyNum = e.getApplyNum() == null ? null : e.getApplyNum()+"";
			cc.setApplyNum(ApplyNum);
			cc.setRealPeopleNum(e.getRealPeopleNum() == null ? null : e.getRealPeopleNum());
			cc.setDeclaredAmount(e.getDeclaredAmount() == null ? null : e.getDeclaredAmount()+"");
			cc.setPayAmount2(e.getPayAmount2()== null ? null : e.getPayAmount2());
			cc.setPayAmount4(e.getPayAmount4()== null ? null : e.getPayAmount4());
			cc.setPayAmount1(e.getPayAmount1() == null ? null : e.getPayAmount1());
			cc.setPayAmount3(e.getPayAmount3() == null ? null : e.getPayAmount3());
			cc.setPayMoney(e.getPayMoney() == null ? null : e.getPayMoney());
			dataset.add(cc);
		}
		HSSFWorkbook workbook = null;
		// Returned under "workbook", the same key printOutPutClaimMsg uses, so one caller path can
		// serve both.
		workbook = ex.exportExcel(headers,dataset,dataset.size(),SHEET_COUNT);
		Map<Object , Object > map = new HashMap<Object , Object>();
		map.put("workbook",workbook);
		return map;
	}

	/**
	 * 导出案件信息
	 */
	@Override
	public HSSFWorkbook exportCasesListAll(HSSFWorkbook workbook,
			List<ClaimAcceptInfo> list, HttpServletResponse response) {
		if(LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("exportCasesListAll方法开始list:").append(list.size()).toString());
			
		}
		// Same row mapping as exportCasesList, but the rows go into the workbook the caller passes
		// in, through ExportExcels, with the sheet name 案件信息 and 0 as extra arguments; the
		// returned workbook is the one ExportExcels hands back.
		ExportExcels<ClaimAcceptExport> ex = new ExportExcels<ClaimAcceptExport>();
		String[] headers = {"机构名称","批次案件号","保单号码","投保单位","生效日期","终止日期","收单日期","交接日期","受理日期","预计结案日期","结案日期","申请人次","实际人次","申报金额","正常赔付金额","通融赔付金额","拒绝赔付金额","协议给付金额","总赔付金额"};
		List<ClaimAcceptExport> dataset = new ArrayList<ClaimAcceptExport>();
		for (ClaimAcceptInfo e : list) {
			ClaimAcceptExport cc = new ClaimAcceptExport();
			cc.setOrgName(e.getOrgName());
			cc.setBatchCode(e.getBatchCode());
			cc.setPolicyCode(e.getPolicyCode());
			cc.setCompanyName(e.getCompanyName());
			cc.setValidateDate(e.getValidateDate());
			cc.setEndTime(e.getEndTime());
			if(e.getReceiptDate() != null){
				cc.setReceiptDate(DateHelper.formatDateShort(e.getReceiptDate()));	
			}else{
				cc.setReceiptDate("");	
			}
			if(e.getHandoverDate() != null){
				cc.setHandoverDate(DateHelper.formatDateShort(e.getHandoverDate()));	
			}else{
				cc.setHandoverDate("");	
			}
			if(e.getClaimAcceptDate() != null){
				cc.setClaimAcceptDate(DateHelper.formatDateShort(e.getClaimAcceptDate()));	
			}else{
				cc.setClaimAcceptDate("");	
			}
			if(e.getExpFinDate() !=null){
				cc.setExpFinDate(DateHelper.formatDateShort(e.getExpFinDate()));;
			}else{
				cc.setExpFinDate("");	
			}
			if(e.getCloseCaseDate() != null){
				cc.setCloseCaseDate(DateHelper.formatDateShort(e.getCloseCaseDate()));
			}else{
				cc.setCloseCaseDate("");
			}	
			String ApplyNum = e.getApplyNum() == null ? null : e.getApplyNum()+"";
			cc.setApplyNum(ApplyNum);
			cc.setRealPeopleNum(e.getRealPeopleNum() == null ? null : e.getRealPeopleNum());
			cc.setDeclaredAmount(e.getDeclaredAmount() == null ? null : e.getDeclaredAmount()+"");
			cc.setPayAmount2(e.getPayAmount2()== null ? null : e.getPayAmount2());
			cc.setPayAmount4(e.getPayAmount4()== null ? null : e.getPayAmount4());
			// Unlike exportCasesList, a null payAmount1 becomes an empty string here, while the
			// other amounts stay null.
			cc.setPayAmount1(e.getPayAmount1() == null ? "" : e.getPayAmount1());
			cc.setPayAmount3(e.getPayAmount3() == null ? null : e.getPayAmount3());
			cc.setPayMoney(e.getPayMoney() == null ? null : e.getPayMoney());
			dataset.add(cc);
		}
		HSSFWorkbook workbooks = ex.exportExcel(workbook,headers,dataset,dataset.size(),SHEET_COUNT,"案件信息",0);
		return workbooks;
	}

	
	/**
	 * Sends one batch to the core system over JMS: InterfaceEntityService builds the payload,
	 * generateZipFile turns it into zip bytes, and the batch number plus a UUID go with the
	 * message.
	 */
	@Override
	public void synchronousInterface(long id, User user) {
		// This UUID is passed both to getSynchronousJson and to sendMessage, tying the payload to
		// the message.
		String uuid = UUID.randomUUID().toString();

		SynchronousJson synchronousJson = interfaceEntityService.getSynchronousJson(id,user,uuid);
		
		String filename = UUID.randomUUID().toString();
		
		LOG.debug("批次案件同步接jms，生成的文件名:" + filename);
		
		// The saved path is the folder generateZipFile writes to for the same filename,
		// UPLOAD_ROOT_PATH//claim//<filename>; the zip itself ends up beside it as <filename>.zip.
		String path = UPLOAD_ROOT_PATH+"//claim//"+filename;
        
		ClaimAcceptInfo entity = dao.getByPrimaryKey(id);
		entity.setZipFilePath(path);
		
		dao.update(entity);

		// The batch row already holds the path when the zip is built here.
		byte[] zipBytes = generateZipFile(synchronousJson, filename);

		LOG.debug("开始推送批次案件同步jms消息！");
		synchronousSender.sendMessage(zipBytes, synchronousJson.getClaimBatch().getBatchNo(), uuid);
		LOG.debug("完成推送批次案件同步jms消息！");
	}
	
	/**
	 * Variant of synchronousInterface in which this method creates the folder and the target JSON
	 * file and hands the file to getSynchronousJsonYSSH; the folder is then zipped and sent the
	 * same way.
	 */
	@Override
	public void synchronousInterfaceYSSH(long id, User user) {
		String uuid = UUID.randomUUID().toString();
		String filename = UUID.randomUUID().toString();
		LOG.debug("批次案件同步接jms，生成的文件名:" + filename);
		String path = UPLOAD_ROOT_PATH+"//claim//"+filename;
        
		ClaimAcceptInfo entity = dao.getByPrimaryKey(id);
		entity.setZipFilePath(path);
		dao.update(entity);
		
		File file = new File(path);
		if (!file.exists()){
			file.mkdirs();
		}
		
		// The file is laid out as <filename>/<filename>.json, the same layout generateZipFile
		// produces, so generateZipAndByte can zip the folder as it stands.
		File item = new File(file, filename+".json");
		
		SynchronousJson synchronousJson = interfaceEntityService.getSynchronousJsonYSSH(id,user,uuid,item);
		
		LOG.debug("开始推送批次案件同步jms消息！");
		synchronousSender.sendMessage(generateZipAndByte(path), synchronousJson.getClaimBatch().getBatchNo(), uuid);
		LOG.debug("完成推送批次案件同步jms消息！");
	}
	/* 
	 * 提供接口 -- 1。是否接受成功
	 */
	@Override
	public ResponseList whetherRegister(Object obj) {
		if(LOG.isDebugEnabled())
			LOG.debug("请求对象为："+obj);
		// Answers whether each bill number is registered. Every number gets its own entry, Y/000
		// when the DAO count is above zero, else N/096. The envelope stays 000 unless the list is
		// empty or the request has the wrong type, which set 096 on the envelope.
		ResponseList transResult = ResponseList.build("000", "成功！");
		String errorMsg= "";
		if(obj instanceof RequestInfoList){
			RequestInfoList requestInfoList=(RequestInfoList)obj;
			List<ResponseClaimAcceptinfo> e=new ArrayList<ResponseClaimAcceptinfo>();
			// An empty array still sets an empty entry list on the response, alongside the 096
			// envelope.
			if(requestInfoList.getImageSuccessInfo().length>0){
				for(int i=0;i<requestInfoList.getImageSuccessInfo().length;i++){
					ResponseClaimAcceptinfo responseClaimAcceptinfo=new ResponseClaimAcceptinfo();
					int cont=dao.getWhetherRegister(requestInfoList.getImageSuccessInfo()[i].getBillNo());
					if(cont>0){
						responseClaimAcceptinfo.setIsSucess("Y");
						responseClaimAcceptinfo.setResultCode("000");
						responseClaimAcceptinfo.setResultInfo("成功");
					}else{
						errorMsg= "录入的文件编号在医保通系统中不存在！";
						responseClaimAcceptinfo.setIsSucess("N");
						responseClaimAcceptinfo.setResultCode("096");
						responseClaimAcceptinfo.setResultInfo(errorMsg);
					}
					responseClaimAcceptinfo.setBillNo(requestInfoList.getImageSuccessInfo()[i].getBillNo());
					e.add(responseClaimAcceptinfo);
				}
			}else{
				errorMsg= "文件编号为空！";
				transResult.setResultCode("096");
				transResult.setResultInfo(errorMsg);
			}
			transResult.setResponseClaimAcceptinfo(e);
		}else{
			errorMsg= "系统异常，请联系系统管理员！";
			transResult.setResultCode("096");
			transResult.setResultInfo(errorMsg);
		}
		return transResult;
	}

	/* 
	 * 接口返回信息--2。删除影像接口
	 */
	@Override
	public ResponseList deleteSuccess(Object obj){
		if(LOG.isDebugEnabled())
			LOG.debug("请求对象为："+obj);
		// Clears the image flag. Each bill number is tried first as a batch code, then as a single
		// case code, and the row found gets presenceImage N. A number matching neither gets N/096
		// in its own entry while the envelope still reports 000.
		ResponseList transResult = ResponseList.build("000", "成功！");
		String errorMsg= "";
		if(obj instanceof RequestInfoList){
			RequestInfoList requestInfoList=(RequestInfoList)obj;
			List<ResponseClaimAcceptinfo> e=new ArrayList<ResponseClaimAcceptinfo>();
			if(requestInfoList.getImageSuccessInfo().length>0){
				for(int i=0;i<requestInfoList.getImageSuccessInfo().length;i++){
					ResponseClaimAcceptinfo responseClaimAcceptinfo=new ResponseClaimAcceptinfo();
					ClaimAcceptInfo claimAcceptinfo = dao.getByBatchCode(requestInfoList.getImageSuccessInfo()[i].getBillNo());
					if(null==claimAcceptinfo){
						ClaimAccidentsInfo accidentInfo = claimAccidentsInfoDao.getBySingleCode(requestInfoList.getImageSuccessInfo()[i].getBillNo());
						if(null!=accidentInfo){
							accidentInfo.setSingleCode(requestInfoList.getImageSuccessInfo()[i].getBillNo());
							// The bill number is set back as the key on the object that
							// updatePresenceImage receives; the batch branch does the same with
							// the batch code.
							accidentInfo.setPresenceImage("N");
							claimAccidentsInfoDao.updatePresenceImage(accidentInfo);
							responseClaimAcceptinfo.setIsSucess("Y");
							responseClaimAcceptinfo.setResultCode("000");
							responseClaimAcceptinfo.setResultInfo("成功");
						}else{
							errorMsg= "文件编号在医保通不存在！";
							responseClaimAcceptinfo.setIsSucess("N");
							responseClaimAcceptinfo.setResultCode("096");
							responseClaimAcceptinfo.setResultInfo(errorMsg);
						}
					}else{
						claimAcceptinfo.setBatchCode(requestInfoList.getImageSuccessInfo()[i].getBillNo());
						claimAcceptinfo.setPresenceImage("N");
						dao.updatePresenceImage(claimAcceptinfo);
						responseClaimAcceptinfo.setIsSucess("Y");
						responseClaimAcceptinfo.setResultCode("000");
						responseClaimAcceptinfo.setResultInfo("成功");
					}
					responseClaimAcceptinfo.setBillNo(requestInfoList.getImageSuccessInfo()[i].getBillNo());
					e.add(responseClaimAcceptinfo);
				}
			}else{
				errorMsg= "文件编号为空！";
				transResult.setResultCode("096");
				transResult.setResultInfo(errorMsg);
			}
			transResult.setResponseClaimAcceptinfo(e);
		}else{
			errorMsg= "系统异常，请联系系统管理员！";
			transResult.setResultCode("096");
			transResult.setResultInfo(errorMsg);
		}
		return transResult;
	}
	
	/*
	 * 接口返回信息--3。是否扫描成功
	 */
	@Override
	public ResponseList imageSuccess(Object obj) {
		if(LOG.isDebugEnabled())
			LOG.debug("请求对象为："+obj);
		ResponseList transResult = ResponseList.build("000", "成功！");
		String errorMsg= "";
		// Mirror of deleteSuccess that sets presenceImage to Y; one timestamp is taken per request
		// and stamped on every scan record created below.
		Timestamp now = new Timestamp(System.currentTimeMillis());
		if(obj instanceof RequestInfoList){
			RequestInfoList requestInfoList=(RequestInfoList)obj;
			List<ResponseClaimAcceptinfo> e=new ArrayList<ResponseClaimAcceptinfo>();
			if(requestInfoList.getImageSuccessInfo().length>0){
				for(int i=0;i<requestInfoList.getImageSuccessInfo().length;i++){
					ResponseClaimAcceptinfo responseClaimAcceptinfo=new ResponseClaimAcceptinfo();
					ClaimAcceptInfo claimAcceptinfo = dao.getByBatchCode(requestInfoList.getImageSuccessInfo()[i].getBillNo());
					if(null==claimAcceptinfo){
						ClaimAccidentsInfo accidentInfo = claimAccidentsInfoDao.getBySingleCode(requestInfoList.getImageSuccessInfo()[i].getBillNo());
						if(null!=accidentInfo){
							accidentInfo.setSingleCode(requestInfoList.getImageSuccessInfo()[i].getBillNo());
							accidentInfo.setPresenceImage("Y");
							claimAccidentsInfoDao.updatePresenceImage(accidentInfo);
							responseClaimAcceptinfo.setIsSucess("Y");
							responseClaimAcceptinfo.setResultCode("000");
							responseClaimAcceptinfo.setResultInfo("成功");
						}else{
							// A number matching neither a batch nor a case is stored as a
							// ClaimVedioScan row with isUpdate N, and the entry still reports
							// success.
							ClaimVedioScan vedioScan = new ClaimVedioScan();
							vedioScan.setCodeNumber(requestInfoList.getImageSuccessInfo()[i].getBillNo());
							vedioScan.setIsUpdate("N");
							vedioScan.setCreateDate(now);
							claimVedioScanService.add(vedioScan);
							responseClaimAcceptinfo.setIsSucess("Y");
							responseClaimAcceptinfo.setResultCode("000");
							responseClaimAcceptinfo.setResultInfo("成功");
						}
					}else{
						claimAcceptinfo.setBatchCode(requestInfoList.getImageSuccessInfo()[i].getBillNo());
						claimAcceptinfo.setPresenceImage("Y");
						dao.updatePresenceImage(claimAcceptinfo);
						responseClaimAcceptinfo.setIsSucess("Y");
						responseClaimAcceptinfo.setResultCode("000");
						responseClaimAcceptinfo.setResultInfo("成功");
					}
					responseClaimAcceptinfo.setBillNo(requestInfoList.getImageSuccessInfo()[i].getBillNo());
					e.add(responseClaimAcceptinfo);
				}
			}else{
				errorMsg= "文件编号为空！";
				transResult.setResultCode("096");
				transResult.setResultInfo(errorMsg);
			}
			transResult.setResponseClaimAcceptinfo(e);
		}else{
			errorMsg= "系统异常，请联系系统管理员！";
			transResult.setResultCode("096");
			transResult.setResultInfo(errorMsg);
		}
		return transResult;
	}
	
	/**
	 * 统计保单号的赔款金额
	 * @param policyCode
	 * @return
	 */
	@Override
	public String calcuAmount(String policyCode){
		return this.dao.calcuAmount(policyCode);
	}
	
	@Override
	public String getCalcuAmount(String batchCode){
		return this.dao.getCalcuAmount(batchCode);
	}

	
	/**
	 * Inserts a new batch with data version 1, then moves the linked claim info record to the
	 * state the claim result implies.
	 */
	@Override
	public ClaimAcceptInfo add(ClaimAcceptInfo entity) {
		if (LOG.isDebugEnabled())
			LOG.debug("开始添加");
		entity.setDataVersion(new Long(1));               
		Integer.valueOf(dao.create(entity));
		if (LOG.isDebugEnabled())
			LOG.debug("添加成功");

		// With a null state, updateClaimInfoState derives 04 or 05 from claimResult.
		updateClaimInfoState(entity, null);
		
		return entity;
	}

	/**
	 * Touches ClaimInfo only when claimInfoId is non-null and non-zero and receivingUnitNumber is
	 * non-blank; otherwise nothing happens. With a null state, claimResult 1 gives 04 and 2 gives
	 * 05, and any other result writes the record back unchanged. A non-null state is written as
	 * given.
	 */
	@Override
	public void updateClaimInfoState(ClaimAcceptInfo entity, String state) {
		// 更新案件信息表中据受理状态
		if (entity.getClaimInfoId() != null
				&& entity.getClaimInfoId() != 0L
				&& entity.getReceivingUnitNumber() != null
				&& !"".equals(entity.getReceivingUnitNumber())) {
			ClaimInfo temp = claimInfoDao.getByPrimaryKey(entity.getClaimInfoId()
					);
			if (state == null) {
				if ("1".equals(entity.getClaimResult())) {
					temp.setState("04");
				} else if("2".equals(entity.getClaimResult())) {
					temp.setState("05");
				}
			} else {
				temp.setState(state);
			}

			claimInfoDao.update(temp);
		}
	}
	@Override
	public ClaimAcceptInfo findByid2(long id) {

		ClaimAcceptInfo entity = dao.getSignInfoByPrimaryKey(id);
		// The paid total is taken by policy code, so it covers every batch of that policy, while
		// the audit count is for this batch ID.
		String payMoney=dao.getPayMoneyByCondition(entity.getPolicyCode());
		int auditNum=dao.getAuditNumByCondition(id);
		entity.setPayMoney(payMoney);
		entity.setAuditNum(auditNum);
		return entity;
	}
	
	@Override
	public ClaimAcceptInfo update(ClaimAcceptInfo entity) {
		int count = dao.update(entity);
		// The DAO returns the number of rows changed; zero is treated as a concurrent change by
		// another user and becomes a ServiceException, leaving the caller to reload.
		if(count<1){
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！"+entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}
	
	@Override
	public void remove(ClaimAcceptInfo entity) {
		try{
		// Three deletes keyed by the batch ID run in this order, ending with the primary-key
		// delete; a DataIntegrityViolationException from any of them is logged and rethrown with
		// the i18n message common.delete.record.error.
		dao.delByKey(entity.getId());
		dao.delteByKey(entity.getId());
		dao.deleteByPrimaryKey(entity.getId());
		}catch (DataIntegrityViolationException e) {
			LOG.debug(e.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public ClaimAcceptInfo findRegisterByid(long id) {
		ClaimAcceptInfo result = dao.getInformaById(id);
		// For a batch in A3, A6, A7, A8 or A9 the audit date, counts and the four payout amounts
		// come from a second query and the declared amount is read again; in any other state the
		// first record is returned as loaded.
		if("A3".equals(result.getState())||"A6".equals(result.getState())||"A7".equals(result.getState())||"A8".equals(result.getState())||"A9".equals(result.getState())){
			ClaimAcceptInfo result2 = dao.getSignInfoByPrimaryKey01(id);
			
			result.setEndAuditDate(result2.getEndAuditDate());
			result.setApplyNum(result2.getApplyNum());
			result.setBillNum(result2.getBillNum());
			result.setPayAmount2(result2.getPayAmount2());
			result.setPayAmount3(result2.getPayAmount3());
			result.setPayAmount4(result2.getPayAmount4());
			result.setPayAmount1(result2.getPayAmount1());
			result.setAuditNum(result2.getAuditNum());
			// 设置保险申报金额
			Double declaredAmount = dao.getDeclaredAmount(id);
			result.setDeclaredAmount(declaredAmount);
		}
		return result;
	}

	@Override
	public ClaimAcceptInfo findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}
	
	@Override
	public PageList<ClaimAcceptInfo> getByCondition(PageList<ClaimAcceptInfo> pageList) {

		if (LOG.isDebugEnabled())
			LOG.debug("分页查询结果集，输入条件为：" + pageList);

		// The paging queries in this part follow one pattern: the DAO reads the page described by
		// pageList, the rows become its items, and the same pageList object is returned.
		List<ClaimAcceptInfo> record = dao.getByCondition(pageList);
		pageList.setItems(record);

		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");

		return pageList;
	}
	
	/*
	 * 受理信息查询
	 */
	@Override
	public PageList<ClaimAcceptInfo> queryAcceptInfoList(PageList<ClaimAcceptInfo> pageList) {
		if (LOG.isDebugEnabled())
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		List<ClaimAcceptInfo> record = dao.queryAcceptInfoList(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}
	
	@Override
	public PageList<ClaimAcceptInfo> queryAcceptInfoListReadOnly(PageList<ClaimAcceptInfo> pageList) {
		if (LOG.isDebugEnabled())
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		List<ClaimAcceptInfo> record = dao.queryAcceptInfoListReadOnly(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}
	
	/*
	 * 单据查询-单据录入查询
	 */
	@Override
	public PageList<ClaimAcceptInfo> queryBillEntryAcceptInfoList(
			PageList<ClaimAcceptInfo> pageList) {
		if (LOG.isDebugEnabled())
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		List<ClaimAcceptInfo> record = dao.queryBillEntryAcceptInfoList(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}
	
	/* 
	 * 审核-查询
	 */
	@Override
	public PageList<ClaimAcceptInfo> queryAuditAcceptInfoList(PageList<ClaimAcceptInfo> pageList) {
		if (LOG.isDebugEnabled())
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		List<ClaimAcceptInfo> record = dao.queryAuditAcceptInfoList(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}
	
	@Override
	public PageList<ClaimAcceptInfo> queryReturnAuditAcceptInfoList(
			PageList<ClaimAcceptInfo> pageList) {
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}	
		List<ClaimAcceptInfo> record = dao.queryReturnAuditAcceptInfoList(pageList);
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}	
		return pageList;
	}

	@Override
	public PageList<ClaimAcceptInfo> queryAuditAcceptInfoListForUser(
			PageList<ClaimAcceptInfo> pageList) {
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}	
		List<ClaimAcceptInfo> record = dao.queryAuditAcceptInfoListForUser(pageList);
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}	
		return pageList;
	}

	@Override
	public PageList<ClaimAcceptInfo> queryReturnAuditAcceptInfoListForUser(
			PageList<ClaimAcceptInfo> pageList,User user) {
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}	
		List<ClaimAcceptInfo> record = dao.queryReturnAuditAcceptInfoListForUser(pageList);
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}	
		return pageList;
	}
	
	@Override
	public PageList<ClaimAcceptInfo> claimQueryAllList(
			PageList<ClaimAcceptInfo> pageList) {
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}	
		List<ClaimAcceptInfo> record = dao.claimQueryAllList(pageList);
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}	
		return pageList;
	}

	
	@Override
	public PageList<ClaimOutPutTrack> queryClaimOutPutTrack( PageList<ClaimOutPutTrack> pageList) {
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}	
		List<ClaimOutPutTrack> record = dao.queryClaimOutPutTrack(pageList);
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}	
		return pageList;
	}

	
	@Override
	public List<ClaimOutPutTrack> queryOutCaseTrackMsg(Map map) {
		
		return dao.queryOutCaseTrackMsg(map);
	}
	
	@Override
	public List<ClaimOutPutTrack> queryOutCaseTrackMsgQ(Map map) {
		
		return dao.queryOutCaseTrackMsgQ(map);
	}
	
	@Override
	public PageList<ClaimAcceptInfo> querySignList(PageList<ClaimAcceptInfo> pageList) {
			if(LOG.isDebugEnabled()){
				LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
				
		}
			// The query gets two condition strings: the sign-level part of the caller's condition
			// (level_id) stays in pageList, and every other condition moves into
			// param.queryPrerequisite.
			ClaimAcceptInfo param =new ClaimAcceptInfo();
			
			param.setQueryPrerequisite("");
			
			//拆出查询条件中的签批等级条件
			String conSql= pageList.getCondtitonStr();
			if(conSql!=null&&!"".equals(conSql.trim())){
				if(conSql.indexOf("level_id")>=0){
				// Split example: for " and a=1 and level_id=3 and b=2", s1 is " and a=1 and ", s3
				// is "level_id=3 ", s5 is " b=2"; the prerequisite becomes " and a=1 and  b=2" and
				// the paging condition " and level_id=3 ". An "and" must follow level_id, or the
				// substring calls fail.
				String s1 = conSql.substring(0,conSql.indexOf("level_id"));
				String s2 = conSql.substring(conSql.indexOf("level_id"),conSql.length());
				String s3 = s2.substring(0,s2.indexOf("and"));
				
				String s4 = s2.substring(s2.indexOf("and"),s2.length());
				String s5 = s4.substring(3,s4.length());
				param.setQueryPrerequisite(s1+s5);
				pageList.setCondtitonStr(" and "+s3);
				}else{
					// Without a level_id condition everything moves to the prerequisite and the
					// paging condition is cleared.
					param.setQueryPrerequisite(conSql);
					pageList.setCondtitonStr("");
				}
			}
			pageList.setParam(param);
			List<ClaimAcceptInfo> record = dao.querySignList(pageList);
			pageList.setItems(record);
			if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
			}
			return pageList;
	}
	
	/**
	 * Lists batches waiting for this user's sign-off: the user's organ and ID, the highest sign
	 * amount of the level below, and the user's own product limits all go into the query
	 * parameter.
	 */
	@Override
	public PageList<ClaimAcceptInfo> queryReportedSignPublicList(PageList<ClaimAcceptInfo> pageList,
			User user, String flag) {
		if(LOG.isDebugEnabled()){
			LOG.debug("开始获取已上报待签批的案件");
		}
		//获取登录用户下一级别的最高金额
		BigDecimal signMaxAmount = dao.queryReportedMaxLevelId(user.getUserName());
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("获取下级机构的最高签批金额signMaxAmount=").append(signMaxAmount).append(";获取签批案件中签批等级超过此签批权限并且是下级机构的案件信息").toString());
		}
		//登录用户产品签批政策限额
		Map<String,String> mapSql = new HashMap<String,String>();
		// The map keys are the user name and organ ID, used to read the user's per-product sign
		// limits.
		mapSql.put("user_name", user.getUserName());
		mapSql.put("organ_id", user.getOrganId());
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("登录用户=").append(user.getUserName()).append(";登录用户organ_id=").append(user.getOrganId()).toString());
		}
		Map<String,Object> map = dao.getProductAmount(mapSql);
		
		ClaimAcceptInfo param =new ClaimAcceptInfo();
		param.setOrganId(user.getOrganId());
		param.setSignUser(user.getUserId().toString());
		param.setSignMaxAmount(signMaxAmount);
		// With no limit row, or a null column, both limits default to 99999999, and the query
		// compares against that value.
		if(map == null){
			param.setMax_amount(new BigDecimal(99999999));
			param.setAward_max_amount(new BigDecimal(99999999));
		}else{
			param.setMax_amount(map.get("max_amount")==null?new BigDecimal(99999999):new BigDecimal(String.valueOf(map.get("max_amount"))));
			param.setAward_max_amount(map.get("award_max_amount")==null?new BigDecimal(99999999):new BigDecimal(String.valueOf(map.get("award_max_amount"))));
		}
		
		
		
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		//拆出查询条件中的签批等级条件
		param.setQueryPrerequisite("");
		String conSql1= pageList.getCondtitonStr();
		// Same level_id split as querySignList, with the same requirement that an "and" follows
		// level_id.
		if(conSql1!=null&&!"".equals(conSql1.trim())){
			//在指定机构打开是判断案件与签批权限表的机构与金额范围
			if(conSql1.indexOf("level_id")>=0){
				String s1 = conSql1.substring(0,conSql1.indexOf("level_id"));
			    String s2 = conSql1.substring(conSql1.indexOf("level_id"),conSql1.length());
				String s3 = s2.substring(0,s2.indexOf("and"));
				 
				String s4 = s2.substring(s2.indexOf("and"),s2.length());
				String s5 = s4.substring(3,s4.length());
				param.setQueryPrerequisite(s1+s5);
				pageList.setCondtitonStr(" and "+s3);
				}else{
					param.setQueryPrerequisite(conSql1);
					pageList.setCondtitonStr("");
				}
		}
		pageList.setParam(param);
		List<ClaimAcceptInfo> record = null;
		// flag "public" selects the shared pending list and any other value the personal list;
		// flag must not be null.
		if(flag.equals("public")){
			record = dao.queryReportedSignList(pageList); 
		}else{
			record = dao.queryPersonReportedSignList(pageList); 
		}
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public ClaimAcceptInfo skipToSign(long id,String falg,User user,String batchCode,String payAmount) {
		ClaimAcceptInfo entity = dao.getSignInfoByPrimaryKey(id);
		// The paid total here is taken by batch code, while skipToSign01 and findByid2 take it by
		// policy code.
		String payMoney = dao.getPayMoneyByBatchCode(entity.getBatchCode());
		int auditNum = dao.getAuditNumByCondition01(id);
		entity.setPayMoney(payMoney);
		entity.setAuditNum(auditNum);
		// Carries the batch ID and current user ID for the two updates that hand the batch and its
		// cases to this signer.
		ClaimAccidentsInfo temp = new ClaimAccidentsInfo(id,user.getUserId().toString());
		
		// "0" means the user is taking the batch to sign. Checks run in order and the first
		// message stops the rest: the user's amount limit against payAmount, the limits for two
		// listed products, then checkReportSign. A message is thrown as ServiceException before
		// anything is written.
		if("0".equals(falg)){
			// payAmount is parsed as a BigDecimal, so it must be a plain number string such as
			// "1250.00".
			String validateStr = this.validateSignLimit(user, new BigDecimal(payAmount));
			if(validateStr==null){
				validateStr = this.validateSignLimitForProduct(id, user, null);
 			}
			if(validateStr==null){
				boolean b = this.checkReportSign(id, user);
				if(!b){
					validateStr="用户签批职级不能签批此案件,请换一高签批权限进行签批!";
				}
			}
			if(validateStr==null){
				claimAccidentsInfoDao.updateByClaimAcceptInfoId(temp);
				//更新受理信息处理人和签批人为当前用户
				claimAccidentsInfoDao.updateClaimAcceptInfoById(temp);
			}else{
				throw new ServiceException(validateStr);
			}
		}
		
		// A6 batches count bills with their own query; every other state uses the count by
		// accept-info ID.
		if("A6".equals(entity.getState())){
			entity.setBillNum(dao.getBillNumA6(id));
		}else{
			entity.setBillNum(dao.getBillNumByAcceptInfoId(id));
		}
		//查询理赔受理政策
		entity.setClaimPolicyInfo(claimAcceptPolicyService.getClaimAcceptPolicyByCAId(id, entity.getPolicyCode()));
		return entity;
	}

	@Override
	public Long getBillNumByAcceptInfoId(long id) {
		return dao.getBillNumByAcceptInfoId(id);
	}

	@Override
	public ClaimAcceptInfo skipToSign01(long id) {
		ClaimAcceptInfo entity = dao.getSignInfoByPrimaryKey(id);
		// Read-only counterpart of skipToSign: no limit checks and no handover, the bill count
		// always by accept-info ID, and the paid total by policy code.
		String payMoney = dao.getPayMoneyByCondition(entity.getPolicyCode());
		int auditNum = dao.getAuditNumByCondition01(id);
		entity.setPayMoney(payMoney);
		entity.setAuditNum(auditNum);
		entity.setBillNum(dao.getBillNumByAcceptInfoId(id));
		//查询理赔受理政策
		entity.setClaimPolicyInfo(claimAcceptPolicyService.getClaimAcceptPolicyByCAId(id, entity.getPolicyCode()));
		return entity;
	}
	
	@Override
	public PageList<ClaimAcceptInfo> queryCancelList(
			PageList<ClaimAcceptInfo> pageList) {
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}	
		List<ClaimAcceptInfo> record = dao.queryCancelList(pageList);
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}	
		return pageList;
	}


	@Override
	public void batchCancel(final Long id, final User user,
			final String cancelReason, final String cancelRemark) {
		if(LOG.isDebugEnabled()){
			LOG.debug("整案撤销开始");
		}
		// Two paths: with no chief-veto user the cancel is purely local; after a veto the core
		// system must first accept the cancel (conclusion "0"), and only then are the same local
		// changes made, followed by a notice to the outsourcing vendor when the batch has one.
		ClaimAcceptInfo entity = dao.getByPrimaryKey(id);
		if(entity.getVetoUser()==null||"".equals(entity.getVetoUser())){
			if(LOG.isDebugEnabled()){
				LOG.debug(new StringBuilder("整案撤销开始,没首席否决,批次ID").append(entity.getId()).toString());
			}
			entity.setCancelUser(user.getUserId().toString());
			entity.setCancelDate(new Timestamp(System.currentTimeMillis()));
			entity.setCancelReason(cancelReason);
			entity.setCancelRemark(cancelRemark);
			entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
			entity.setModifyUser(user.getUserId().toString());
			entity.setState("A4");
			entity.setApplyNum(entity.getApplyNum());
			// Local cancel: batch to A4 with cancel user, date, reason and remark, its cases
			// marked cancelled, mid-calculation rows deleted, pay amounts cleared.
			dao.update(entity);
			//更新整案撤销的案件信息
			claimAccidentsInfoDao.updateBatchCancel(entity);
			//更新理赔中间计算表
			billPayMidOutputInfoDao.deleteByClaimAcceptInfoId(id);
			//更新理算理赔中间计算表以及应赔信息的应赔金额
			billPayDao.clearPayAmountByClaimAcceptInfoId(id);
			// The no-veto path refreshes only the batch-level declared amount, while the veto path
			// below calls updateDeclare, which also refreshes the cases.
			dao.updateDeclareBatch(id);
		}else{
			if(LOG.isDebugEnabled()){
				LOG.debug(new StringBuilder("整案撤销开始,做过首席否决,调核心接口,批次ID").append(entity.getId()).append("/").append(entity.getBatchCode()).toString());
			}
			//调核心接口
			ClaimBatchCancel cbc = new ClaimBatchCancel();
			// The core request carries one case entry, keyed by the batch's single code, with
			// cancel type 1.
			cbc.setBatchNo(entity.getBatchCode());
			cbc.setCancelType("1");
			cbc.setOperateId(user.getUserId().toString());
			cbc.setCancelCause(cancelReason);
			cbc.setCancelDesc(cancelRemark);
			cbc.setCancelDate(DateHelper.formatDateShort(new Date()));
			List<ClaimCaseCancel> list = new ArrayList<ClaimCaseCancel>();
			ClaimCaseCancel cc = new ClaimCaseCancel();
			cc.setCancelCause(cancelReason);
			// The case cancel date is the first ten characters of Timestamp.toString(), i.e. the
			// yyyy-MM-dd part.
			cc.setCancelDate((new Timestamp(System.currentTimeMillis())).toString().substring(0,10));
			cc.setCancelDesc(cancelRemark);
			cc.setClaimNo(entity.getSingleCode());
			list.add(cc);
			cbc.setList(list);
			if(LOG.isDebugEnabled()){
				LOG.debug(new StringBuilder("调整案撤销接口:").append(cbc.toString()).toString());
			}
			// cancelCaseInterface already throws when the core reply is not a Body; a Body whose
			// conclusion is not "0" throws below with the core's error code and description.
			ClaimCancel temp = this.cancelCaseInterface(cbc).getClaimCancel();
			if(temp.getCancelConclusion().equals("0")){
				entity.setCancelUser(user.getUserId().toString());
				entity.setCancelDate(new Timestamp(System.currentTimeMillis()));
				entity.setCancelReason(cancelReason);
				entity.setCancelRemark(cancelRemark);
				entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
				entity.setModifyUser(user.getUserId().toString());
				entity.setState("A4");
				entity.setApplyNum(entity.getApplyNum());
				dao.update(entity);
				//更新整案撤销的案件信息
				claimAccidentsInfoDao.updateBatchCancel(entity);
				//更新理赔中间计算表
				billPayMidOutputInfoDao.deleteByClaimAcceptInfoId(id);
				//更新理算理赔中间计算表以及应赔信息的应赔金额
				billPayDao.clearPayAmountByClaimAcceptInfoId(id);
				//一个批次下案件都已被撤销同时申报撤销
				this.updateDeclare(id);
				
				//外包实时推送
				ClaimAcceptInfo claimAcceptInfo = dao.getClaimAcceptById(id);
				// The batch is read again by ID to get its outSource; the vendor's transaction
				// code comes from tpaService for the cancel interface.
				if(claimAcceptInfo.getOutSource()!=null){
					//整案撤销信息推送给外包商
					BatchInfo batchInfo = new BatchInfo();
					new SingleCase();
					String httpCode = tpaService.seachOutCode(claimAcceptInfo.getOutSource(),"外包商案件撤销接口");
					// The case array sent to the vendor is empty; the cancel covers the whole
					// batch through batchNo and cancel type 1.
					SingleCase[] singleCase = new SingleCase[0];
					
					batchInfo.setBatchNo(entity.getBatchCode());
					batchInfo.setCancelType("1");
					batchInfo.setOperateId(user.getUserId().toString());
					batchInfo.setCancelCause(cancelReason);
					batchInfo.setCancelDesc(cancelRemark);
					batchInfo.setCancelDate(DateHelper.formatDateShort(new Date()));
					batchInfo.setCancelList(singleCase);
					OutVetoResponse returnInfo = batchCancelHttp(batchInfo, httpCode);
					
					
							LOG.debug(new StringBuilder("外包整案撤销 接口返回情况:").append(returnInfo.getTxLifeResponse().getTransResult().getResultInfo()).toString());
							// A vendor reply other than 000 does not undo the cancel; it only adds
							// a T12 track row with the vendor's message.
							if(!returnInfo.getTxLifeResponse().getTransResult().getResultCode().equals("000")){
								
								String trackState = "T12";
								String failReason = "整案撤销失败原因"+returnInfo.getTxLifeResponse().getTransResult().getResultInfo();
								claimOutPutTrackService.addTrackMsg(claimAcceptInfo.getBatchCode(), claimAcceptInfo.getReceivingUnitNumber(), claimAcceptInfo.getPolicyCode(), trackState, failReason);	
								
							}
					
				
				}//end if外包推送	
				
				
			}else{
				throw new ServiceException(new StringBuilder("批次案件撤销失败；失败代码：").append(temp.getErrorCode()).append(";失败原因描述:").append(temp.getErrorDesc()).toString());
			}
		}
		// Batches without a vendor get a T7 track here; vendor batches cancelled after a veto get
		// theirs in batchCancelHttp.
		if(entity.getOutSource() == null){
		    //如果外包商为空   增加轨迹
		    String trackState = "T7";
		    claimOutPutTrackService.addCaseTrack(entity.getBatchCode(), entity.getReceivingUnitNumber(), entity.getPolicyCode(), trackState);
		}
	}


	
	/**
	 * Sends a cancel to an outsourcing vendor as JSON through ClaimHttpClient, with httpCode as
	 * both transaction and message type and the batch number as message key, then returns the
	 * reply as OutVetoResponse.
	 */
	@Override
	public OutVetoResponse batchCancelHttp(BatchInfo batchInfo,String httpCode){

		BatchCancelRequest batchCancelRequest = new BatchCancelRequest();
		BatchRevoke txLifeRequestJson = new BatchRevoke();
		txLifeRequestJson.setTransRefGUID(UUID.randomUUID().toString());
		txLifeRequestJson.setTransType(httpCode);

		txLifeRequestJson.setObject(batchInfo);
		batchCancelRequest.setTxLifeRequestJson(txLifeRequestJson);

		if(LOG.isDebugEnabled()){
			LOG.debug("外包商案件撤销开始调用接口,批次号:" + batchInfo.getBatchNo());
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("keyMessage",batchInfo.getBatchNo());
		map.put("messageType",httpCode);
		JsonConfig jc = null;
		// A null JsonConfig is passed; the reply is cast to OutVetoResponse, the class requested
		// from submit.
		OutVetoResponse object = (OutVetoResponse)claimHttpClient.submit(batchCancelRequest, httpCode, map, OutVetoResponse.class, jc);
		if(LOG.isDebugEnabled()){
			LOG.debug("外包商案件撤销调用接口结束,批次号:" + batchInfo.getBatchNo());
		}

		// 添加撤销的业务轨迹
		if(LOG.isDebugEnabled()){
			LOG.debug("添加业务轨迹信息,批次号: " + batchInfo.getBatchNo());
		}
		// For a whole-batch cancel (type "1") the track row the DAO returns for the batch gets
		// state T7 and the current time and is passed to create as a new row.
		if("1".equals(batchInfo.getCancelType())){
			Date sysDate=new Date();
			long time=sysDate.getTime();
			Timestamp timestamp=new Timestamp(time);
			ClaimOutPutTrack track = claimOutPutTrackDao.queryCOPTrackMsg(batchInfo.getBatchNo());
			track.setState("T7");
			track.setCreateDate(timestamp);
			claimOutPutTrackDao.create(track);
			if(LOG.isDebugEnabled()){
				LOG.debug("添加业务轨迹信息结束！");
			}
		}

		return object;
		
	}


	@Override
	public PageList<ClaimAcceptInfo> chiefVetoAcceptInfoList(PageList<ClaimAcceptInfo> pageList) {
		if( LOG.isDebugEnabled() )
			LOG.debug("分页查询结果集，输入条件为：" + pageList );
		List<ClaimAcceptInfo> record =  dao.chiefVetoAcceptInfoList(pageList);
		pageList.setItems(record);
		if( LOG.isDebugEnabled() )
			LOG.debug("查詢完成");
		return pageList;
	}


	@Override
	public PageList<ClaimAcceptInfo> queryBillEntryAcceptInfoReturnList(PageList<ClaimAcceptInfo> pageList) {
		if( LOG.isDebugEnabled() )
			LOG.debug("分页查询结果集，输入条件为：" + pageList );
		List<ClaimAcceptInfo> record =  dao.queryBillEntryAcceptInfoReturnList(pageList);
		pageList.setItems(record);
		if( LOG.isDebugEnabled() )
			LOG.debug("查詢完成");
		return pageList;
	}
	
	@Override
	public ClaimAcceptInfo queryBatchInfoById(Long id) {
		return dao.getByPrimaryKey(id);
	}


	/**
	 * Turns the organ list the DAO returns for orgCode into an SQL fragment through OrgCodeString.
	 */
	@Override
	public String getOrgCodeString(String orgCode) {
		List<CompanyOrgan> list = companyOrganDao.getCompanyOrganList(orgCode);
		return OrgCodeString.getSqlString(list);
	}


	@Override
	public ClaimAcceptInfo signed(ClaimAcceptInfo entity, String claimAccidentsInfoStart) {
		// Chief veto from this system: only the veto fields, state and close date are copied from
		// the form onto a fresh read of the batch, so all other columns keep their stored values.
		ClaimAcceptInfo claimAcceptInfo = dao.getByPrimaryKey(entity.getId());
		claimAcceptInfo.setCloseCaseDate(entity.getCloseCaseDate());
		claimAcceptInfo.setVetoDate(entity.getVetoDate());
		claimAcceptInfo.setVetoUser(entity.getVetoUser());
		claimAcceptInfo.setVetoReason(entity.getVetoReason());
		claimAcceptInfo.setState(entity.getState());
		claimAcceptInfo.setVetoRemark(entity.getVetoRemark());
		int count = dao.update(claimAcceptInfo);
		if(count<1){//修改数据时返回记录数，不小于1修改成功
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！"+entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		// Every case that querySigned returns gets the given case state and the same veto fields;
		// a case update that changes no row throws the concurrent-change error after the batch
		// update was issued.
		List<ClaimAccidentsInfo> list = claimAccidentsInfoDao.querySigned(entity.getId());
		for (int i = 0; i < list.size(); i++) {
			ClaimAccidentsInfo emp = list.get(i);
			emp.setState(claimAccidentsInfoStart);
			emp.setVetoDate(entity.getVetoDate());
			emp.setVetoUser(entity.getVetoUser());
			emp.setVetoReason(entity.getVetoReason());
			emp.setVetoRemark(entity.getVetoRemark());
			int count1 = claimAccidentsInfoDao.update(emp);
			if(count1<1){//修改数据时返回记录数，不小于1修改成功
				LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！"+entity.toString());
				throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
			}
		}

		// 首席否决，组装否决案件的JMS参数
		com.calronix.ybt.claim.entity.ClaimBatchVeto cbv = new com.calronix.ybt.claim.entity.ClaimBatchVeto();
		cbv.setBatchNo(claimAcceptInfo.getBatchCode());
		// Veto type 1 marks a whole-batch veto; receiverClaimVeto branches on the same "1" when
		// the reply arrives.
		cbv.setVetoType("1");
		cbv.setVetoCause(entity.getVetoReason());
		cbv.setVetoDesc(entity.getVetoRemark());
		cbv.setVetoDate(DateHelper.formatDateShort(new Date()));
		cbv.setOperateId(entity.getVetoUser());
		// The veto goes out asynchronously over JMS; the case resets happen later in
		// receiverClaimVeto.
		vetoCaseInterface(cbv);
		return claimAcceptInfo;
	}

	@Override
	public void uploadAddFile(MultipartFile[] fileToUpload, Long id, String flag, Long customId, User userInfo) {
		ClaimAcceptInfo claimAcceptInfo = dao.getByPrimaryKey(id);
		
		if(LOG.isDebugEnabled()){
			LOG.debug("开始保存数据");
		}
		// The upload is stored with function type "5" and module BATCH_CLAIM, and the returned
		// FileUploadMain goes to the job.
		FileUploadMain main = fileUploadMainService.saveFile(fileToUpload, id.toString(), customId, "5", userInfo,
				MODEL_NAME);

		if(LOG.isDebugEnabled()){
			LOG.debug("数据文件保存到服务器成功，开始调用应用解析数据");
		}
		// 通过一次性任务解析上传的清单
		Map<String, Object> map = new HashMap<>();
		// These keys are the only channel to the one-shot job named below; renaming one must match
		// what that job reads.
		map.put("FileUploadMain", main);
		map.put("claimAcceptInfo", claimAcceptInfo);
		map.put("functionType", "5");
		map.put("USER_INFO_KEY", userInfo);
		map.put("flag", flag);
		// The batch code serves as the task key, and the job class is given by name as a string,
		// so the compiler does not check it.
		qrtzTriggersService.executeOnceTask(claimAcceptInfo.getBatchCode(),
				"理赔清单上传", "com.calronix.ybt.claim.job.ExplainExcelJob",
				"系统自动生成，理赔清单导入批处理，批次案件ID为：" + id + ",案件号为：" + claimAcceptInfo.getBatchCode(), map);

		if(LOG.isDebugEnabled()){
			LOG.debug("清单上传处理成功！");
		}
	}

	@Override
	public Boolean claimTempValidateMain(Long claimid, Long uploadid,
			Long qtzlogid, String organId, String flag) {
		long globalOldTimeMillis = System.currentTimeMillis();
		
		if(LOG.isDebugEnabled()){
			LOG.debug("开始进行数据校验，批次案件ID为：" + claimid);
			LOG.debug("记录运行日志ID为：" + qtzlogid);
		}
		
		// The custom-template check runs even when the first check returned false; the result is
		// true only when both passed.
		Boolean b = claimProduceExecuteDao.claimTempValidateMain(claimid, uploadid, qtzlogid, flag);
		if(LOG.isDebugEnabled()){
			LOG.debug("数据校验完成！");
		}
		
		Boolean c = claimProduceExecuteDao.claimCustomValidateMain(claimid, uploadid, qtzlogid, organId);
		if(LOG.isDebugEnabled()){
			LOG.debug("数据模板校验完成！");
		}
		LOG.debug("耗时：" + (System.currentTimeMillis() - globalOldTimeMillis) + "毫秒");
		LOG.debug("耗时：" + ((System.currentTimeMillis() - globalOldTimeMillis) / 1000d) + "秒");
		
		if(b && c){
			return true;
		}
		return false;
	}

	@Override
	public Boolean ysshTempValidateMain(ClaimAcceptInfo claim, Long uploadid,
			Long qtzlogid, User user) {
		// 不做校验，直接通过
		return true;
	}

	@Override
	public Boolean claimPolCodeLibValidate(Long claimid, Long uploadid, Long qtzlogid) {
		long globalOldTimeMillis = System.currentTimeMillis();
		
		if(LOG.isDebugEnabled()){
			LOG.debug("开始进行数据的险种责任校验，批次案件ID为：" + claimid);
			LOG.debug("记录运行日志ID为：" + qtzlogid);
		}
		
		// One stored-procedure check of product and liability codes; its result is returned
		// unchanged.
		Boolean b = claimProduceExecuteDao.claimPolCodeLibValidate(claimid, uploadid, qtzlogid);
		if(LOG.isDebugEnabled()){
			LOG.debug("数据的险种责任校验完成！");
		}
		LOG.debug("耗时：" + (System.currentTimeMillis() - globalOldTimeMillis) + "毫秒");
		LOG.debug("耗时：" + ((System.currentTimeMillis() - globalOldTimeMillis) / 1000d) + "秒");
		
		return b;
	}


	//将批次撤销信息转换成XML后提交给核心系统
	@Override
	public Body cancelCaseInterface(com.calronix.ybt.claim.entity.ClaimBatchCancel cbc){
		// Marshals the cancel to XML and posts it to the core with transaction C80000019 and a
		// fresh GUID; an empty map is passed where other calls give keyMessage and messageType.
		Date date = new Date();
		TXLifeRequest req = new TXLifeRequest();
		req.setTransExeDate(date);
		req.setTransExeTime(date);
		req.setTransRefGUID(UUID.randomUUID().toString());
		req.setTransType("C80000019"); //批次撤销
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		String businessXML = xmlHandleUtils.marshal(cbc, ClaimBatchCancel.class);
		Object o = communicationHttpClient.submit(req, businessXML, new HashMap<String,Object>(), Body.class);
		LOG.debug(o);
		
		// Anything but a Body, including a bare error result, becomes the generic core-service
		// error.
		if(o instanceof Body){
			Body res = (Body)o;
			LOG.debug(res); 
			return res;
		}else{
			throw new ServiceException("调用核心服务错误，请联系系统运维人员！");
		}
	}
	//首席否决，生成压缩文件并通过JMS发送
	@Override
	public void vetoCaseInterface(com.calronix.ybt.claim.entity.ClaimBatchVeto cbv){
		// The veto is written as JSON, zipped and sent over JMS; before sending, a QueryMessage
		// with state N stores the request JSON under the batch number, and receiverClaimVeto later
		// adds the reply with state Y.
		String filename =  UUID.randomUUID().toString();
		LOG.debug("首席否决 jms，生成的文件名:" + filename);
		byte[] zipBytes = generateZipFile(cbv, filename);
		QueryMessage qm = new QueryMessage();
		qm.setKeyMessage(cbv.getBatchNo());
		qm.setMessageType("首席否决");
		qm.setRequestMessage(JSONObject.fromObject(cbv).toString());
		qm.setState("N");
		qm.setCreateDate(new Timestamp(System.currentTimeMillis()));
		queryMessageService.add(qm);
		claimVetoSender.sendMessage(zipBytes,cbv.getBatchNo());
	}
	
	/** 
	 * <p>Description: 首席否决返回报文</p> 
	 * @param  ims
	 */
	@Override
	public void receiverClaimVeto(ClaimRejectReturn ims) {
		//批次否决信息---遇到vetoType=1时，claimCaseReject为null
		ClaimBatchVetoReturn cbv = ims.getClaimBatchReject();
		//打印首席否决
		LOG.debug("首席否决批次案件号="+cbv.getBatchNo());
		// The reply is stored first, as a QueryMessage with state Y next to the N row that
		// vetoCaseInterface wrote.
		QueryMessage   qm=new QueryMessage();
		qm.setKeyMessage(cbv.getBatchNo());
		qm.setMessageType("首席否决");
		qm.setResponseMessage(JSONObject.fromObject(ims).toString());
		qm.setState("Y");
		qm.setCreateDate(new Timestamp(System.currentTimeMillis()));
		queryMessageService.add(qm);
		//分批单否决
		if(!"1".equals(cbv.getVetoType())){
			//分案否决返回信息
			List<ClaimCaseRejects > list = new ArrayList<ClaimCaseRejects >(Arrays.asList(cbv.getClaimCaseReject()));
			// Per-case veto: each answer is matched by claim number. Conclusion 0 (vetoed) sets
			// the case to D9, 2 (awaiting payment recovery) to E6, anything else (failed) to D7;
			// in all three the batch returns to A3.
			LOG.debug("首席否决分案list="+list);
			// This batch record is only used after the loop, to decide whether a vendor must be
			// told.
			ClaimAcceptInfo temp = dao.getByBatchCode(cbv.getBatchNo());
			
			List<ClaimOutCaseReject> listReject=new ArrayList<ClaimOutCaseReject>();
			
			for (ClaimCaseRejects claimCaseReject : list) {
				//分案案件
				ClaimAccidentsInfo entity = claimAccidentsInfoDao.getBySingleCode(claimCaseReject.getClaimNo());
				LOG.debug("首席否决获取分案实体="+entity);
				// A fresh object holding just the ID and the fields set below is what updateBatch
				// writes for each answer.
				ClaimAcceptInfo claimAcceptInfo = new ClaimAcceptInfo();
				claimAcceptInfo.setId(entity.getClaimAcceptInfoId());
				//查询核赔未结论的分案数量
				int count=claimAccidentsInfoDao.getStateToA3andA11Count(entity.getClaimAcceptInfoId());
				LOG.debug("首席否决分案未否决的数量="+count);
				//否决结论：0否决成功
				if ("0".equals(claimCaseReject.getVetoConslusion())) {
					LOG.debug("将外包案件否决成功的分案放入报文实体");
					// Only successfully vetoed cases are collected for the vendor notice.
					ClaimOutCaseReject outCaseReject=new ClaimOutCaseReject(); 
					outCaseReject.setClaimNo(claimCaseReject.getClaimNo());
					outCaseReject.setVetoCause(claimCaseReject.getVetoCause());
					outCaseReject.setVetoDate(claimCaseReject.getVetoDate());
					outCaseReject.setVetoDesc(claimCaseReject.getVetoDesc());
					listReject.add(outCaseReject);
					//改变分案状态，否决原因结论
					entity.setState("D9");
					entity.setVetoConclusion(claimCaseReject.getVetoConslusion());
					//取消理由：5—核赔否决
					entity.setCancelUser(entity.getVetoUser());
					// The vetoed case is also marked cancelled with reason 5, by its own veto
					// user, and its delegation record is updated through caoDao.
					entity.setCancelDate(new Timestamp(System.currentTimeMillis()));
					entity.setCancelReason("5");
					entity.setCancelRemark("该分案已被否决");
					//取消转授权操作
					caoDao.updateAccidectState(entity);
					//修改案件状态为A3
					claimAcceptInfo.setState("A3");
					//作废核赔和理算结果
					billPayMidOutputInfoDao.deleteByClaimAccidentsInfoId(entity.getId());
					// The case's calculation and pay rows are deleted and its registration and
					// bill adjustment marks reset before the state write.
					billPayDao.deleteByClaimAccidentsInfoId(entity.getId());
					//状态更新为D9
					claimAccidentsInfoDao.updateStateToD9(entity);
					claimAccidentsInfoDao.updateQrtz(entity.getId());
					//更改理算信息
					claimBillInfoDao.updateAdjustment(entity.getId());
					//重算批次信息
					ClaimAcceptInfo acceptTemp = dao.getByPrimaryKey(entity.getClaimAcceptInfoId());
					//申请件数减一
					acceptTemp.setApplyNum(acceptTemp.getApplyNum()-1);
					// The batch's apply count drops by one per vetoed case, e.g. 10 applicants
					// with 2 vetoed leaves 8, and the declared amounts are then recomputed.
					dao.update(acceptTemp);
					LOG.debug("分单否决成功,分单案件号="+claimCaseReject.getClaimNo());
					updateDeclare(entity.getClaimAcceptInfoId());
			   //2待赔款
			    }else if("2".equals(claimCaseReject.getVetoConslusion())){
			    	//否决结论
					entity.setVetoConclusion(claimCaseReject.getVetoConslusion());
					entity.setVetoErrorCode(claimCaseReject.getErrorCode());
					entity.setVetoErrorDesc(claimCaseReject.getErrorDesc());
					entity.setState("E6");
					claimAcceptInfo.setState("A3");
					claimAcceptInfo.setVetoErrorCode(claimCaseReject.getErrorCode());
					claimAcceptInfo.setVetoErrorDesc(claimCaseReject.getErrorDesc());
					claimAccidentsInfoDao.updateStateToE6(entity);
					LOG.debug("分单否决待赔款追回,分单案件号="+claimCaseReject.getClaimNo());
				//否决结论：1否决失败	
			    }else{
					LOG.debug("分单否决失败,分单案件号="+claimCaseReject.getClaimNo()+";失败信息="+claimCaseReject.getErrorDesc());
					entity.setVetoConclusion(claimCaseReject.getVetoConslusion());
					entity.setVetoErrorCode(claimCaseReject.getErrorCode());
					// The error description is cut to 250 characters before it is stored on the
					// case and the batch.
					if(claimCaseReject.getErrorDesc().length()>250){
						claimCaseReject.setErrorDesc(claimCaseReject.getErrorDesc().substring(0, 250));
					}
					entity.setVetoErrorDesc(claimCaseReject.getErrorDesc());
					entity.setState("D7");
					claimAcceptInfo.setState("A3");
					claimAcceptInfo.setVetoErrorCode(claimCaseReject.getErrorCode());
					claimAcceptInfo.setVetoErrorDesc(claimCaseReject.getErrorDesc());
					claimAccidentsInfoDao.updateStateToD7(entity);
					LOG.debug("否决操作更新的分案信息实体="+entity);
				}
				LOG.debug("否决操作更新的批次信息实体="+claimAcceptInfo);
				// updateBatch runs once per answer, so with mixed answers the last failing or
				// pending answer leaves its error fields on the batch.
				dao.updateBatch(claimAcceptInfo);	
			}
			LOG.debug("调用首席否决接口通知对应外包商,否决成功的分案数量为："+listReject.size()+
					",大于0 时调用接口");
			// The vendor is told only when the batch has a non-blank outSource and at least one
			// case was vetoed; the list is copied into an array in arrival order.
			if(temp.getOutSource()!=null && !"".equals(temp.getOutSource()) && listReject.size()>0 ){
				OutVeto veto=new OutVeto();
				ClaimOutCaseReject[] outVoteList = new ClaimOutCaseReject[listReject.size()];
				veto.setBatchNo(cbv.getBatchNo());
				veto.setVetoType(cbv.getVetoType());
				veto.setVetoCause(cbv.getVetoCause());
				veto.setVetoDesc(cbv.getVetoDesc());
				veto.setVetoDate(cbv.getVetoDate());
				veto.setOperateId(cbv.getOperateId());
				for(int i=0;i<listReject.size();i++){
					outVoteList[i]=listReject.get(i);
			     }
				veto.setClaimCaseReject(outVoteList);
				String transType = tpaService.seachOutCode(temp.getOutSource(),"外包商首席否决接口");
				OutVetoResponse response=outSourceService.outVetoAll(veto,transType);
				LOG.debug("调用首席否决接口结束，返回信息为："+response.getTxLifeResponse().getTransResult().getResultInfo());
			     //判断外包商是否成功接收到信息
				if(!"000".equals(response.getTxLifeResponse().getTransResult().getResultCode())){
						//添加推送失败状态
						LOG.debug("分案否决失败添加外包推送失败状态,批次号:"+cbv.getBatchNo());
						// A rejected notice is recorded as a T12 track with the vendor's message;
						// the veto itself stands.
						String trackState = "T12";
						String failReason="分案否决失败原因"+response.getTxLifeResponse().getTransResult().getResultInfo();
						claimOutPutTrackService.addTrackMsg(temp.getBatchCode(),temp.getReceivingUnitNumber(), temp.getPolicyCode(), trackState, failReason);
				}
			}
		}else{
			//整单否决
			//更改批次表状态
			ClaimAcceptInfo temp = dao.getByBatchCode(cbv.getBatchNo());
			//更新线上系统转任务状态
			temp.setIsElsUpdate(null);
			// Whole-batch veto; isElsUpdate was cleared above for every conclusion. Conclusion 0
			// resets the batch to A1, clears signing, closing, printing and delegation, sets
			// isElsUpdate to 1, returns the cases through updateBatch and deletes all calculation
			// and pay rows.
			if ("0".equals(cbv.getVetoConslusion())) {
				//更新转授权操作表
				LOG.debug("更新转授权操作表！");
				caoDao.updateAllState(temp);
				// A vendor batch is told before the local reset, and the vendor's reply is only
				// logged.
				if(temp.getOutSource()!=null && !"".equals(temp.getOutSource())){
				//调用接口
					LOG.debug("调用外包首席否决接口通知对应外包商");
					OutVeto veto=new OutVeto();
					veto.setBatchNo(cbv.getBatchNo());
					veto.setVetoType(cbv.getVetoType());
					veto.setVetoCause(cbv.getVetoCause());
					veto.setVetoDesc(cbv.getVetoDesc());
					veto.setVetoDate(cbv.getVetoDate());
					veto.setOperateId(cbv.getOperateId());
					String transType = tpaService.seachOutCode(temp.getOutSource(),"外包商首席否决接口");
					OutVetoResponse response=outSourceService.outVetoAll(veto,transType);
					LOG.debug("调用外包首席否决接口结束，返回信息为："+response.getTxLifeResponse().getTransResult().getResultInfo());
					}
				// 整单否决修改案件状态为A1
					temp.setState("A1");
				// 首次签收字段设置为null
					temp.setSignDate(null);
					temp.setSignUser(null);
					temp.setSignReturnReason(null);
					//清空结案及打印信息
					temp.setCloseCaseDate(null);
					temp.setPrintCount(null);
					temp.setPrintDetailCount(null);
					//清除转授权
					temp.setAuthTo(null);
					//整单否决线上系统扭转任务状态
					temp.setIsElsUpdate("1");
				//否决原因结论
					temp.setVetoConclusion(cbv.getVetoConslusion());
				// 更新分案状态
					claimAccidentsInfoDao.updateBatch(temp.getId());
					//作废核赔和理算结果
					billPayMidOutputInfoDao.deleteByClaimAcceptInfoId(temp.getId());
					billPayLiabDao.deleteByClaimAcceptInfoId(temp.getId());
					billPayDao.deleteByClaimAcceptInfoId(temp.getId());
				LOG.debug("整单否决成功,案件号="+cbv.getBatchNo());
				// 添加整单案件实时信息追踪表
				if (temp.getOutSource() == null) {
					// Only batches without a vendor get the T6 track.
					String trackState = "T6";
					claimOutPutTrackService.addCaseTrack(temp.getBatchCode(), temp.getReceivingUnitNumber(), temp.getPolicyCode(), trackState);
				}
			}else if("2".equals(cbv.getVetoConslusion())){
				//否决结论
				temp.setVetoConclusion(cbv.getVetoConslusion());
				// Conclusion 2 only stores the veto result and error; the batch state is not
				// changed.
				temp.setVetoErrorCode(cbv.getErrorCode());
				temp.setVetoErrorDesc(cbv.getErrorDesc());
				LOG.debug("整单否决待赔款追回,案件号="+cbv.getBatchNo());
			}else{
				// Any other conclusion is a failed veto: vendor batches get a T12 track, the batch
				// returns to A3 with the error, and all its cases go to D7.
				if (temp.getOutSource() != null) {
					LOG.debug("整单否决失败添加外包推送失败状态,批次号:"+cbv.getBatchNo());
					String trackState = "T12";
					String failReason="整案否决失败"+cbv.getErrorDesc();
					claimOutPutTrackService.addTrackMsg(temp.getBatchCode(),temp.getReceivingUnitNumber(), temp.getPolicyCode(), trackState, failReason);
				}
				//否决结论
				temp.setVetoConclusion(cbv.getVetoConslusion());
				temp.setVetoErrorCode(cbv.getErrorCode());
				temp.setVetoErrorDesc(cbv.getErrorDesc());
				temp.setState("A3");
				//分案改成D7
				claimAccidentsInfoDao.updateBatchTOD7(temp.getId());
				LOG.debug("整单否决失败,分单案件号="+cbv.getBatchNo()+";失败信息="+cbv.getErrorDesc());
			}
			LOG.debug("否决操作更新的批次信息实体="+temp);
			// One write stores the batch as whichever branch left it.
			dao.updateBatch01(temp);	
		}	
	}
	
	/** 
	 * <p>Description: 保单信息查询 </p> 
	 * @param cpi
	 * @return
	 */
	@Override
	public ClaimPolicyInfo queryPolicyInfo(ClaimPolicyInfoRequest cpi){
		// Queries one policy from the core with transaction C80000012; the reply is either a bare
		// TransResult or a PolicyBody, and both become a ClaimPolicyInfo holding the core's code
		// in errorCode.
		Date date = new Date();
		TXLifeRequest req = new TXLifeRequest();
		req.setTransExeDate(date);
		req.setTransExeTime(date);
		// 谁调用接口谁生成流水号
		req.setTransRefGUID(UUID.randomUUID().toString());
		req.setTransType("C80000012");
		
		//生成业务xml报文
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		String businessXML = xmlHandleUtils.marshal(cpi, ClaimPolicyInfoRequest.class);
        Map<String,Object> map=new HashMap<String,Object>();
		map.put("keyMessage",cpi.getPolicyCode());
		map.put("messageType","C80000012");
		Object result = communicationHttpClient.submit(req, businessXML, map, PolicyBody.class, TransResult.class);
		LOG.debug(result);
		if(result instanceof TransResult){
			TransResult transResult = (TransResult) result;
			LOG.debug(transResult);
			ClaimPolicyInfo entity=new ClaimPolicyInfo();
				// With code 000 the returned entity is empty and no error fields are set.
				if(!transResult.getResultCode().equals("000")){
					entity.setErrorDesc(transResult.getResultInfo());
					entity.setErrorCode(transResult.getResultCode());
				}
			return entity;
		}else if(result instanceof PolicyBody){
			PolicyBody res = (PolicyBody) result;
			LOG.debug(res);
			ClaimPolicyInfo temp = res.getPolicyInfo();
			temp.setErrorDesc(res.getTransResult().getResultInfo());
			temp.setErrorCode(res.getTransResult().getResultCode());
			return temp;
		}
		// Any other reply type becomes a ServiceException.
		throw new ServiceException("调用核心服务错误，请联系系统运维人员！");
	}
	
	
	@Override
	public void claimLock(ClaimLock cl) {
		// Lock type 1 has a recovery path: 000 is success, 053 or 054 pass the core's message to
		// the user, and any other code triggers a clear (type 3) followed by a second lock
		// attempt. Every other lock type is one call that must return 000.
		if(cl.getLockType().equals("1")){
			Object o = claimLockRe(cl);
			if(o instanceof TransResult){
				TransResult res = (TransResult)o;
				LOG.debug(res);
				if(res.getResultCode().equals("000")){
					
				}else if(res.getResultCode().equals("053")||res.getResultCode().equals("054")){
					String message = "核心反馈："+res.getResultInfo();
					LOG.debug(message);
					throw new ServiceException(message);
				}else{
					// cl is changed in place, set to 3 for the clear and back to 1 for the retry,
					// so the caller's object ends with type 1 when recovery succeeds.
					cl.setLockType("3");
					Object ob = claimLockRe(cl);
					if(ob instanceof TransResult){
						res = (TransResult)ob;
						LOG.debug(res);
						if(res.getResultCode().equals("000")){
							cl.setLockType("1");
							Object obj = claimLockRe(cl);
							if(obj instanceof TransResult){
								res = (TransResult)obj;
								LOG.debug(res);
								if(res.getResultCode().equals("000")){
									
								}else{
									// The clear succeeded but the relock did not; the message says
									// so and carries the core's text.
									String message = "清锁成功后再次加锁失败，请联系系统运维人员！核心反馈："+res.getResultInfo();
									LOG.debug(message);
									throw new ServiceException(message);
								}
							}else{
								String message = "清锁成功再次加锁时调用核心服务错误，请联系系统运维人员！";
								throw new ServiceException(message);
							}
						}else{
							String message = "清锁失败，请联系系统运维人员！核心反馈："+res.getResultInfo();
							LOG.debug(message);
							throw new ServiceException(message);
						}
					}else{
						String message = "调用核心清锁服务错误，请联系系统运维人员！";
						throw new ServiceException(message);
					}
				}
			}else{
				String message = "调用核心服务错误，请联系系统运维人员！";
				throw new ServiceException(message);
			}
		}else{
			Object o = claimLockRe(cl);
			if(o instanceof TransResult){
				TransResult res = (TransResult)o;
				LOG.debug(res);
				if(res.getResultCode().equals("000")){
					
				}else{
					String message = "核心反馈："+res.getResultInfo();
					LOG.debug(message);
					throw new ServiceException(message);
				}
			}else{
				String message = "调用核心服务错误，请联系系统运维人员！";
				throw new ServiceException(message);
			}
		}
	}
	
	/**
	 * 加清锁接口
	 * @param cl
	 * @return Object
	 */
	public Object claimLockRe(ClaimLock cl){
		// Posts the lock request as XML with transaction C80000013, keyed in the message map by
		// the outer batch number, and returns the raw reply, which claimLock expects to be a
		// TransResult.
		Date date = new Date();
		//构建请求对象 
		TXLifeRequest req = new TXLifeRequest();
		req.setTransExeDate(date);
		req.setTransExeTime(date);
		req.setTransRefGUID(UUID.randomUUID().toString());
		req.setTransType("C80000013");
		
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		String businessXML = xmlHandleUtils.marshal(cl, ClaimLock.class);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("keyMessage", cl.getOutBatchNo());
		map.put("messageType", "C80000013");

		Object response = communicationHttpClient.submit(req, businessXML, map,
				TransResult.class);
		return response;
	}
	
	/**
	 * 保单查询
	 */
	@Override
	public ClaimPolicyInfo queryPolicyInfoByPolicyCode(String policyCode){
		// Fetches the policy from the core and, when the code is 000, stores it locally: the
		// policy is inserted with data version 1 or updated with the stored ID and version, and
		// each of its products is upserted the same way.
		ClaimPolicyInfoRequest entity = new ClaimPolicyInfoRequest();
		entity.setPolicyCode(policyCode);
		ClaimPolicyInfo temp = queryPolicyInfo(entity);
		LOG.debug(new StringBuilder().append("接口反馈的保单实体为：").append(temp).toString());
		if(temp.getErrorCode().equals("000")){
		
			// flag is always empty, so the storing block always runs once the code is 000.
			String flag = "";
			if("".equals(flag)){
				if(claimPolicyInfoService.getPolicyInfoByPolicyCode(temp.getPolicyCode())==null){
					temp.setDataVersion(1L);
					claimPolicyInfoService.add(temp);
				}else{
					//更新保单信息传参数
					ClaimPolicyInfo cc = claimPolicyInfoService.getPolicyInfoByPolicyCode(temp.getPolicyCode());
					// Copying the stored dataVersion and ID onto the fetched policy lets the
					// update target the existing row.
					temp.setDataVersion(cc.getDataVersion());
					temp.setId(cc.getId());
					claimPolicyInfoService.update(temp);
				}
				if(temp.getPolicyProductInfo()!=null){
					for (ClaimInsureProduct e : temp.getPolicyProductInfo()) {
						e.setPolicyCode(policyCode);
						//更新险种信息
						ClaimInsureProduct bb = claimInsureProductService.getValidateClaimPolicy(e);
						// A product that getValidateClaimPolicy finds is updated, otherwise added;
						// both ways it is linked to the policy's local ID, code and policy ID.
						if(bb!=null){
							e.setDataVersion(bb.getDataVersion());
							e.setId(bb.getId());
							e.setClaimPolicyInfoId(temp.getId());
							e.setPolicyCode(temp.getPolicyCode());
							e.setPolicyId(temp.getPolicyId());
							claimInsureProductService.update(e);
						}else{
							//保存险种信息
							e.setClaimPolicyInfoId(temp.getId());
							e.setPolicyCode(temp.getPolicyCode());
							e.setPolicyId(temp.getPolicyId());
							claimInsureProductService.add(e);
						}
						//指定险种需标记资金标志
						if(e.getProductId()==60043||e.getProductId()==60390||e.getProductId()==62783
								||e.getProductId()==63566||e.getProductId()==64405||e.getProductId()==64423){
							// Any of the six listed product IDs sets fundsFlag 1 on the returned
							// policy object.
							temp.setFundsFlag("1");
						}
					}
				}
			}
		}
		return temp;
	}
	
	/**
	 * 受理结论反馈
	 */
	@Override
	public ClaimNoRegister registerConclusion(ClaimAcceptInfo entity){
		// Sends the acceptance conclusion (batch number, result and non-acceptance reason) to the
		// core with transaction C80000031; the reply is either a result-only object or a
		// ClaimNoResult, mapped to a ClaimNoRegister with the core's code in errorCode.
		ClaimNoRegister cnr = new ClaimNoRegister();
		cnr.setBatchNo(entity.getBatchCode());
		cnr.setNoregisterCause(entity.getNoAcceptReason());
		cnr.setRegisterConclusion(entity.getClaimResult());		
		Date date = new Date();
		//构建请求对象 
		TXLifeRequest req = new TXLifeRequest();
		req.setTransRefGUID(UUID.randomUUID().toString());
		req.setTransType("C80000031");
		req.setTransExeDate(date);
		req.setTransExeTime(date);
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		String businessXML = xmlHandleUtils.marshal(cnr, ClaimNoRegister.class);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("keyMessage", entity.getBatchCode());
		map.put("messageType", "C80000031");

		Object response = communicationHttpClient.submit(req, businessXML, map,
				ClaimNoResult.class,TransResultBYLA.class);
		
		LOG.debug(response);
		if (response instanceof TransResult) {
			TransResultBYLA transResult = (TransResultBYLA)response;
			LOG.debug(transResult);
			ClaimNoRegister entitys = new ClaimNoRegister();
			//是否调用核心成功
			if(!transResult.getResultCode().equals("000")){
				entitys.setErrorDesc(transResult.getResultInfo());
				entitys.setErrorCode(transResult.getResultCode());
			}
			// A result-only reply with 000 gives an empty ClaimNoRegister.
			return entitys;
			
		}else if(response instanceof ClaimNoResult){
			ClaimNoResult cnor = (ClaimNoResult)response;
			LOG.debug(cnor);
			ClaimNoRegister temp = cnor.getClaimNoRegister();
			temp.setErrorDesc(cnor.getTransResult().getResultInfo());
			temp.setErrorCode(cnor.getTransResult().getResultCode());
			return temp;
		}else{
			throw new ServiceException("调用核心服务错误，请联系系统运维人员！");
		}
	}
	
	
	@Override
	public String queryInsuredInfo(InsuredAmountInfoRequest[] list, String policyCode, Long claimAcceptInfoId){
	    
		// Asks the core (C80000016, JSON) for the coverage of the given people on one policy and,
		// on 000, stores the answer through queryInsureReceiver; the core's result code is
		// returned either way.
		TxLifeRequest txLifeRequest = new TxLifeRequest();
		
		//构建报文头
		TxLifeRequestJson txLifeRequestJson = new TxLifeRequestJson();
		txLifeRequestJson.setTransRefGUID(UUID.randomUUID().toString());
		txLifeRequestJson.setTransType("C80000016");
		//构建请求体
		QueryInsureRequest queryInsureRequest = new QueryInsureRequest();
		JsonHead jsonHead = new JsonHead();
		jsonHead.setPolicyCode(policyCode);
		String calcDate = dao.getCalcDate(claimAcceptInfoId);
		// The calculation date is the batch's stored date when non-blank, otherwise today's date
		// in short format.
		jsonHead.setCalcDate((calcDate != null && !"".equals(calcDate))?calcDate:DateHelper.formatDateShort(new Date()));  
		queryInsureRequest.setInsuredAmountInfo(list);
		queryInsureRequest.setJsonHead(jsonHead);
		
		txLifeRequestJson.setObject(queryInsureRequest);
		txLifeRequest.setTxLifeRequestJson(txLifeRequestJson);
		
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder().append("保额信息查询开始调用接口,批次ID:").append(claimAcceptInfoId).toString());
		}
		List<Long> li = new ArrayList<Long>();
		li.add(claimAcceptInfoId);
		// The batch code is fetched only as the message key; the batch ID must exist for get(0) to
		// succeed.
		List<ClaimAcceptInfo> acceptInfoList = dao.getBatchCodeByIds(li);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("keyMessage", acceptInfoList.get(0).getBatchCode());
		map.put("messageType", "C80000016");
		TransJson object = (TransJson) claimHttpClient.submit(txLifeRequest, "C80000016", map, TransJson.class,null);
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder().append("保额信息查询调用接口结束,批次ID:").append(claimAcceptInfoId).toString());
		}
		if ("000".equals(object.getTxLifeResponse()
				.getTransResult().getResultCode())) {
			this.queryInsureReceiver(object, claimAcceptInfoId);
		}
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder().append("保额信息查询调用接口结束,批次ID:").append(claimAcceptInfoId).toString());
		}
		return object.getTxLifeResponse().getTransResult().getResultCode();
	}

	/**
	 * 保额信息查询接受数据
	 * @param entity
	 * @param claimAcceptInfoId
	 */
	@Override
	public void queryInsureReceiver(TransJson entity, Long claimAcceptInfoId) {
		
		// Only the first response entry is read; its policy code is stamped on every policy-level
		// amount before each update.
		ResponseInfoList responseInfoList = entity.getTxLifeResponse().getResponseInfoList()[0];
		String policyCode = responseInfoList.getPolicyCode();
		LOG.debug(new StringBuilder().append("正在处理").append(policyCode).append("保单的保额信息").toString());
		
		if (responseInfoList != null
				&& entity.getTxLifeResponse()
						.getTransResult().getResultCode().equals("000")) {
			
			//处理总单险种信息
			PolicyAmountInfo[] list = entity.getTxLifeResponse().getResponseInfoList()[0].getPolicyAmountInfo();
			for(PolicyAmountInfo policyAmountInfo : list){
				if(LOG.isDebugEnabled()){
					LOG.debug(new StringBuilder().append("接收到的总单险种信息=").append(policyAmountInfo).toString());
				}
				policyAmountInfo.setPolicyCode(policyCode);
				//更新总单保额信息
				claimInsureProductService.updateByPolicyAmountInfo(policyAmountInfo);
			}
			
			//处理分单险种信息
			InsuredAmountInfoResponse[] insureList = entity.getTxLifeResponse().getResponseInfoList()[0].getInsuredAmountInfo();
			List<String> liIn = new ArrayList<String>();
			liIn.add("62783");
			liIn.add("60390");
			liIn.add("64423");
			liIn.add("60043");
			liIn.add("64405");
			liIn.add("63566");
			// Per insured person: the local person row is found by name, gender, birthday,
			// certificate type and number plus policy code, and product amounts, liability amounts
			// and plan info are written against its ID.
			for(InsuredAmountInfoResponse temp : insureList){
				if(LOG.isDebugEnabled()){
					LOG.debug(new StringBuilder().append("接收到的分单险种信息=").append(temp.toString()).toString());
				}
				//封装被保险人信息
				ClaimRecognizeeInfo claimRecognizeeInfo = new ClaimRecognizeeInfo();
				claimRecognizeeInfo.setRealName(temp.getRealName());
				claimRecognizeeInfo.setGender(temp.getGender());
				Date birthday=null;
				// An unparsable birthday is logged and left null, so the lookup then runs with a
				// null birthday.
				try {
					birthday= DateHelper.formatStringToDate(temp.getBirthday());
				} catch (ParseException e) {
					LOG.debug(e.getMessage());
					e.printStackTrace();
				}
				claimRecognizeeInfo.setBirthday(birthday);
				claimRecognizeeInfo.setCertiType(temp.getCertiType());
				claimRecognizeeInfo.setCertiCode(temp.getCertiCode());
				
				claimRecognizeeInfo.setPolicyCode(policyCode);
				ClaimRecognizeeInfo tempClaimRecognizeeInfo = claimRecognizeeInfoDao.getRecognizeeByFiveAndPolicyCode(claimRecognizeeInfo);
				//处理保险人的险种信息
				if(temp.getProductInfo()==null||temp.getProductInfo().length==0){
					LOG.debug(new StringBuilder().append("接收到的分单信息=").append(temp.getRealName()).append(",无分单险种信息!").toString());
				}else{
					double intere = 0;
					boolean flag = false;
					for(ClaimAccidentsProduct productInfo : temp.getProductInfo()){
						if(LOG.isDebugEnabled()){
							LOG.debug(new StringBuilder().append("正在更新分单险种保额信息,productId=").append(productInfo.getProductId()).toString());
						}
						//累计账户利息，并标记是否含指定险种
						if(productInfo.getAccountInterest()!=null){
							intere+=productInfo.getAccountInterest();
							if(liIn.contains(productInfo.getProductId().toString())){
								flag = true;
							}
						}
						// Without a matching local person the product and liability updates are
						// skipped and only a log line is written.
						if(tempClaimRecognizeeInfo==null){
							LOG.debug(new StringBuilder().append("根据人的五要素信息查询，没查到分单信息;").append(claimRecognizeeInfo.toString()).toString());
						}else{
							productInfo.setClaimRecognizeeInfoId(tempClaimRecognizeeInfo.getId());
							claimAccidentsProductDao.updateProductAmount(productInfo);
							Liability[] liability = productInfo.getLiability(); 
							if(liability!=null&&liability.length!=0){
								for(Liability liabEntity: liability){
									if(LOG.isDebugEnabled()){
										LOG.debug(new StringBuilder().append("正在更新分单责任保额信息,liabId=").append(liabEntity.getLiabId()).toString());
									}
									// Each liability is linked to the product row found by person
									// ID and product ID, so the person ID set on productInfo just
									// above must come first.
									liabEntity.setClaimAccidentsProductId(claimAccidentsProductDao.getAPByRecognizeeInfoIdAndProductId(productInfo).getId());
									claimAccidentsPLDao.updateProductPlAmount(liabEntity);
								}
							}
						}
						
					}
				}
				//处理保险人的计划信息
				if(temp.getLiabInfo()==null||temp.getLiabInfo().length==0){
					LOG.debug(new StringBuilder().append("接收到的分单信息=").append(temp.getRealName()).append(",无被保险人计划信息!").toString());
				}else{
					for(ClaimPlanInfo claimPlanInfo : temp.getLiabInfo()){
						if(tempClaimRecognizeeInfo!=null){
							claimPlanInfo.setClaimRecognizeeInfoId(tempClaimRecognizeeInfo.getId());
							// Plan rows are saved only for a matched person, with the person ID
							// set on each.
							claimPlanInfoService.updateOrUpdate(claimPlanInfo);
						}
					}
				}
				
			}
		} else {
			//保额查询失败
			throw new ServiceException(new StringBuilder().append("保额查询失败；失败代码errorCode=").append(responseInfoList.getErrorCode()).append(";失败描述errorDesc=").append(responseInfoList.getErrorDesc()).toString());
		}
	}

	/**
	 * Writes one interest figure onto the accident products of the given batch and person through
	 * updateInterest.
	 */
	public void updateInt(double intere,Long claimAcceptInfoId ,Long claimRecognizeeInfoId) {
		ClaimAccidentsProduct updateAccident=new ClaimAccidentsProduct();
		updateAccident.setClaimAcceptInfoId(claimAcceptInfoId);//批次号
		updateAccident.setClaimRecognizeeInfoId(claimRecognizeeInfoId);//被保人
		updateAccident.setAccountInterest(intere);//利息
		LOG.debug("开始更新分单利息~");
		claimAccidentsProductDao.updateInterest(updateAccident);
		LOG.debug("更新分单利息完成~");
	}

	/**
	 * 根据外包返回更新批次和案件状态
	 */
	@Override
	public TransResult updateState(Object obj) {
		// Applies an outsourcing vendor's status report: batch status 4 sends the batch back to A1
		// after resetting its cases and deleting its calculation rows; 10 and 12 set A3. Any other
		// batch status puts no state into the map before updateA1ByBatchCode runs.
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("请求对象为：").append(obj).toString());
		}
		TransResult transResult = TransResult.build("000", "恭喜您，处理成功！");
		String errorMsg = "";
		
		if (obj instanceof ClaimBatch) {
			// A null case list means a whole-batch report; a list holds one status per case.
			List<ClaimCase> claimCaseList=((ClaimBatch)obj).getList();
			Map map=new HashMap<>();
			ClaimBatch claimBatch=(ClaimBatch)obj;
			map.put("batchCode",claimBatch.getBatchNo());//批次号
			if("4".equals(claimBatch.getCaseStatus())){
				//获取批次号id
				long acceptInfoId=dao.getByBatchCode(claimBatch.getBatchNo()).getId();
				//更新批次下所有的案件为分单
				claimAccidentsInfoDao.updateBatch(acceptInfoId);
				//清空批次计算结果
				billPayMidOutputInfoDao.deleteByClaimAcceptInfoId(acceptInfoId);
				billPayLiabDao.deleteByClaimAcceptInfoId(acceptInfoId);
				billPayDao.deleteByClaimAcceptInfoId(acceptInfoId);
				map.put("state","A1");//批次状态
			}else if("10".equals(claimBatch.getCaseStatus())){
				//批次号状态变为投保人确认
				map.put("state","A3");//批次状态
			}else if("12".equals(claimBatch.getCaseStatus())){
				//批次号状态变为投保人确认
				map.put("state","A3");//批次状态
			}
			claimAccidentsInfoDao.updateA1ByBatchCode(map);
			
			//存放否决的分单
			List<ClaimOutCaseReject> listReject =new ArrayList<ClaimOutCaseReject>();
			if(claimCaseList!=null){
				for (ClaimCase claimCase : claimCaseList) {
					ClaimAccidentsInfo tempInfo = claimAccidentsInfoDao.getBySingleCode(claimCase.getClaimNo());//通过分单号查询分单
					// An unknown claim number stops processing at that case with 096; the cases
					// before it keep their changes and no vendor notice is sent.
					if(tempInfo==null){
						errorMsg = "分单信息未找到，请联系系统运维人员！";
						transResult.setResultCode("096");
						transResult.setResultInfo(errorMsg);
						return transResult;
					}
					LOG.debug("分单否决,CaseStatus="+claimCase.getCaseStatus());
					if ("4".equals(claimCase.getCaseStatus())) {
						// Case status 4: D1, with the case's calculation rows deleted and its pay
						// amounts cleared.
						tempInfo.setState("D1");
						claimAccidentsInfoDao.updateByBatchCode(tempInfo.getId().toString()); //分单状态
						billPayMidOutputInfoDao.deleteByClaimAccidentsInfoId(tempInfo.getId());//清空分单计算结果
						billPayDao.clearPayAmount(tempInfo.getId());//清空分单下的各险种件赔付金额
						//更新立案信息
						claimAccidentsInfoDao.updateQrtz(tempInfo.getId());
						//清除换单记录
						claimBillInfoDao.updateAdjustment(tempInfo.getId());
						LOG.debug("分单否决成功,分单案件号="+claimCase.getClaimNo());
					}else if ("10".equals(claimCase.getCaseStatus())) {
						// Case status 10: the case goes to D7.
						tempInfo.setState("D7");//分单回退投保人经办
						claimAccidentsInfoDao.updateByTempInfo(tempInfo); //分单状态
					}else if ("12".equals(claimCase.getCaseStatus())) {
						//高级核赔阶段否决
						tempInfo.setState("D9");
						//外包案件否决后，将批次下接收案件减1
						ClaimAcceptInfo claimAcceptInfo = dao.getByPrimaryKey(tempInfo.getClaimAcceptInfoId());
						// Case status 12: veto at senior review, D9, one fewer applicant on the
						// batch, calculation and pay rows deleted, and the case queued for the
						// vendor notice.
						claimAcceptInfo.setApplyNum(claimAcceptInfo.getApplyNum()-1);
						dao.update(claimAcceptInfo);
						//更新立案信息
						claimAccidentsInfoDao.updateQrtz(tempInfo.getId());
						claimAccidentsInfoDao.updateByTempInfo(tempInfo); //分单状态
						//清空分单计算表
						billPayMidOutputInfoDao.deleteByClaimAccidentsInfoId(tempInfo.getId());
						//清空赔付信息
						billPayLiabDao.deleteByClaimAccidentsInfoId(tempInfo.getId());
						billPayDao.deleteByClaimAccidentsInfoId(tempInfo.getId());
						//将状态返回外包商
						LOG.debug("将外包案件否决成功的分案放入报文实体");
						ClaimOutCaseReject outCaseReject = new ClaimOutCaseReject();
						// The vendor notice uses the case's serial number as the claim number.
						outCaseReject.setClaimNo(tempInfo.getSerialNumber());
						outCaseReject.setVetoCause(tempInfo.getVetoReason());
						outCaseReject.setVetoDate(DateHelper.formatDateShort(tempInfo.getVetoDate()));
						outCaseReject.setVetoDesc(tempInfo.getVetoRemark());
						listReject.add(outCaseReject);
					}
				}
			}else {//批次否决
				// A whole-batch report updates the state of all its cases in one call.
				claimAccidentsInfoDao.updateByBatchCode(claimBatch.getBatchNo()); //批次下所有的分单状态
			}
			LOG.debug("根据批次号查询批次信息，判断是否需调用外包接口，批次号： "+claimBatch.getBatchNo());
			ClaimAcceptInfo temp=dao.getByBatchCode(claimBatch.getBatchNo());
            // Vendor batches are told: type 2 for per-case reports with the collected cases, type
            // 1 for a whole-batch report with an empty case array; the vendor's reply is only
            // logged.
            if(temp.getOutSource()!=null && !"".equals(temp.getOutSource())){
            	OutVeto veto=new OutVeto();
    			ClaimOutCaseReject[] outVoteList=new ClaimOutCaseReject[listReject.size()];
    			LOG.debug("构建否决报文实体");
    			veto.setBatchNo(temp.getBatchCode());//批次号
    			if(claimCaseList!=null){
    				veto.setVetoType("2"); //分单否决
    			}else{
    				veto.setVetoType("1");  //批次否决
    			}
    			veto.setVetoCause(temp.getVetoReason());//否决原因
    			veto.setVetoDesc(temp.getVetoRemark());//否决说明
    			veto.setVetoDate(DateHelper.formatDateShort(temp.getVetoDate()));//否决日期
    			veto.setOperateId(temp.getVetoUser());//否决人
    			if(listReject!=null){
    				for(int i =0;i<listReject.size();i++) {
    					outVoteList[i]=listReject.get(i);
    				}
    				//分单
    				veto.setClaimCaseReject(outVoteList);
    			}
            	LOG.debug("查询外包否决接口号");
            	String transType=tpaService.seachOutCode(temp.getOutSource(),"外包商首席否决接口");
    			OutVetoResponse response = outSourceService.outVetoAll(veto,transType);
    			LOG.debug("调用首席否决接口结束，返回信息为："+response.getTxLifeResponse().getTransResult().getResultInfo());
            }
			if (LOG.isDebugEnabled()) {
				LOG.debug("状态更新成功");
			}
		} else {
			// A request of any other type returns 096 without touching data.
			errorMsg = "系统异常，请联系系统管理员！";
			transResult.setResultCode("096");
			transResult.setResultInfo(errorMsg);
			return transResult;
		}
		return transResult;
	}

	/**
	 * 添加acceptInfo
	 */
	@Override
	public ClaimAcceptInfo saveEntity(ClaimAcceptInfo entity,Long claimPolicyId,User user) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("开始添加").toString());
		}
		// With a policy table ID, policyId and policyCode are copied from that record before the
		// insert.
		entity.setDataVersion(new Long(1L));
		//保单表id
		if(claimPolicyId!=null){
		    ClaimPolicyInfo claimPolicyInfo= claimPolicyInfoService.findByPrimaryKey(claimPolicyId);
		    entity.setPolicyId(claimPolicyInfo.getPolicyId());
		    entity.setPolicyCode(claimPolicyInfo.getPolicyCode());
		}
		
		Integer id=dao.create(entity);
		// When the user acts under delegation, a ClaimAuthorized row records the new batch ID,
		// code and state with both the acting and the delegating user.
		if(user.getAuthorizedUserId()!=null){
			claimAuthorizedDao.create(new ClaimAuthorized(null, id.toString(),  entity.getBatchCode(), null, null, entity.getState(), null, user.getUserId(), user.getAuthorizedUserId(), user.getOrganId(), null,new Timestamp(System.currentTimeMillis()), Long.valueOf(1L), "立案新增"));
		}

		//保存批次与保单的关联
		Map<String,Long> map=new HashMap<>();
		// The batch–policy link is looked up by claim info ID or batch ID; an existing link is
		// repointed and updated, otherwise a new one is created, both with delFlag 0.
		map.put("claimInfoId", entity.getClaimInfoId());
		map.put("claimAcceptInfoId", entity.getId());
		ClaimAcceptPolicy claimAcceptPolicy=claimAcceptPolicyDao.getEntityByAcceptIdOrClaimInfoId(map);
		if(claimAcceptPolicy==null){
			ClaimAcceptPolicy cap=new ClaimAcceptPolicy();
			cap.setClaimAcceptInfoId(entity.getId());
			cap.setClaimPolicyInfoId(claimPolicyId);
			cap.setCreateUser(user.getUserId().toString());
			cap.setOrgCode(user.getOrganId());
			cap.setCreateDate(new Timestamp(System.currentTimeMillis()));
			cap.setModifyDate(new Timestamp(System.currentTimeMillis()));
			cap.setDelFlag("0");
			claimAcceptPolicyDao.create(cap);
		}else{
			claimAcceptPolicy.setClaimAcceptInfoId(entity.getId());
			claimAcceptPolicy.setClaimPolicyInfoId(claimPolicyId);
			claimAcceptPolicy.setCreateUser(user.getUserId().toString());
			claimAcceptPolicy.setOrgCode(user.getOrganId());
		
			claimAcceptPolicy.setModifyUser(user.getUserId().toString());
			claimAcceptPolicy.setModifyDate(new Timestamp(System.currentTimeMillis()));
			claimAcceptPolicy.setDelFlag("0");
			claimAcceptPolicyDao.update(claimAcceptPolicy);
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("添加成功").toString());
		}
		
		String state=null;
		updateClaimInfoState(entity,state);
		return entity;
	}
	
	/**
	 * 解压zip文件
	 * @param meassage
	 * @result json报文String  
	 */
	public String DecompressionFile(Message meassage) {
		// Reads a JMS BytesMessage holding a zip, saves it as <root>//claimJsons//<uuid>.zip,
		// unpacks it into the folder <uuid>, and returns one file's text read as UTF-8 with line
		// breaks removed. Any failure is logged and the text read so far, possibly empty, is
		// returned.
		StringBuffer sb = new StringBuffer();
	
			try {
			//BytesMessage需要调用readBytes()进行读取
			long len = ((BytesMessage)meassage). getBodyLength();
			// The body length is cast to int, so the message must be smaller than 2 GB.
			byte[] zipBytes = new byte[(int)len];
			//转成bytes 消息
			((BytesMessage)meassage).readBytes(zipBytes);
			
			//首先保存至特定路径 方便后期读取
			String uuid=UUID.randomUUID().toString();
			//设置接收到json数据包存放的 文件夹路径,以uuid命名文件夹
			String path =UPLOAD_ROOT_PATH+ "//claimJsons//"+uuid;
			LOG.debug("接收理赔json文件路径:"+path);
			BufferedOutputStream bos = null;
			FileOutputStream fos = null;
			File dir =new File(path);
			try {
				if (!dir.exists()){
					dir.mkdirs();
				}
				fos = new FileOutputStream(path+".zip");
				bos = new BufferedOutputStream(fos);
				bos.write(zipBytes);
				
			} catch (Exception e) {
				LOG.debug(e.getMessage());
				e.printStackTrace();
				// A write failure is rethrown from this block and then caught and logged by the
				// outer handler.
				throw e;
			} finally {
				if (bos != null) {
					try {
						bos.close();
					} catch (IOException e) {
						LOG.debug(e.getMessage());
						e.printStackTrace();
					}
				}
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						LOG.debug(e.getMessage());
						e.printStackTrace();
					}
				}
			}
			
			//生成zip文件之后解压到path路径
			File zipFile = new File(path+".zip");
			// The zip sits beside the folder, not inside it, so listing the folder afterwards
			// shows only unpacked files.
			unZipFiles(zipFile,path+"//");
			
			//解压后读取文件夹里面的 json 文字
			File[] filelist=dir.listFiles();
			//filelist[0]只取第一个文件，解压出多个文件时可能读到错误的文件
			File file =new File(path+"//"+filelist[0].getName());
			LOG.debug("解压后生成的文件名:"+filelist[0].getName());
			BufferedReader br = null;
			String line = null;
			try {
				br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
				while ((line = br.readLine()) != null) {
					sb.append(line);
				}
			} catch (Exception e) {
				LOG.debug(e.getMessage());
				e.printStackTrace();
			} finally {
				if(br!=null) { br.close();}
			}
			
		} catch (Exception e2) {
			LOG.debug(e2.getMessage());
			e2.printStackTrace();
		}
		LOG.debug("解析出来josn报文为:"+sb.toString());
		return sb.toString();
	}
	
	/**
	 * Extracts each zip entry below descDir; an entry whose resolved path falls outside descDir is
	 * skipped, and a directory entry only gets its folders created.
	 */
	public void unZipFiles(File zipFile,String descDir)throws IOException {
		File pathFile = new File(descDir);
		if(!pathFile.exists()){
			pathFile.mkdirs();
		}
		ZipFile zip = new ZipFile(zipFile);
		for(Enumeration entries = zip.entries();entries.hasMoreElements();) {
			ZipEntry entry = (ZipEntry)entries.nextElement();
			String zipEntryName = entry.getName();
			InputStream in = zip.getInputStream(entry);
		    //指定解压后的文件夹+当前zip文件的名称
		    String outPath = (descDir+zipEntryName).replaceAll("\\*", "/");;
		    //跳过解压目录之外的条目
		    if(!new File(outPath).getCanonicalPath().startsWith(pathFile.getCanonicalPath()+File.separator)){
		    	in.close();
		    	continue;
		    }
		    //判断路径是否存在,不存在则创建文件路径
		    File file = new File(outPath.substring(0, outPath.lastIndexOf('/')));
		    // The parent folder is everything before the last '/'; descDir ends in "//", so there
		    // is always one.
		    if(!file.exists()){
		    	file.mkdirs();
		    }
		    //判断文件全路径是否为文件夹,如果是上面已经创建,不需要解压
		    if(new File(outPath).isDirectory()){
		    	continue;
		    }
		    //输出文件路径信息
		    LOG.debug("输出文件路径信息:"+outPath);
		    OutputStream out = new FileOutputStream(outPath);
		    // Copies the entry in 1 KB chunks.
		    byte[] buf1 = new byte[1024];
		    int len;
		    while((len=in.read(buf1))>0){
		    	out.write(buf1,0,len);
		    }
		    in.close();
		    out.close();
		}
		zip.close();
		LOG.debug("解压完毕");
	}
	
	@Override
	public void queryTalInfoService(Message meassage,String relatedId){
		// 解压并解析json报文
		String jsonStr = DecompressionFile(meassage);
		// The unzipped text is parsed as a JSON object and bound to SealPrintRequest; the saved
		// policy result goes back over JMS tagged with the caller's relatedId.
		JSONObject jsonObject = JSONObject.fromObject(jsonStr);
		SealPrintRequest entity = (SealPrintRequest) JSONObject.toBean(jsonObject, SealPrintRequest.class);
		
		if(LOG.isDebugEnabled()){
			LOG.debug("解析josn得到的对象:" + entity.toString());
		}
		ReturnQueryTalInfo returnEntiy= claimPolicyInfoService.savePolicyInfo(entity);
		returnEntiy.setRelatedId(relatedId);
		queryTalInfoSender.sendMessage(returnEntiy);
		
	}

	/**
	 * 
	    * 查询接口
	    * @param requestList
	    * @param claimAcceptInfo
	    * @param uploadid
	    * @return
	    * @throws ParseException
	 */
	@Override
	public String querySingleInfoService(
			InsuredAmountInfoRequest[] requestList ,ClaimAcceptInfo claimAcceptInfo,Long uploadid) throws ParseException {

		// Sends one chunk of insured people to the core (C80000017) and, on 000, stores each
		// returned person in two passes: first everyone with masterInsured Y, then everyone with
		// N.
		TxLifeRequest txLifeRequest = new TxLifeRequest();
		TxLifeRequestJson txLifeRequestJson =new TxLifeRequestJson();
		txLifeRequestJson.setTransRefGUID(UUID.randomUUID().toString());
		txLifeRequestJson.setTransType("C80000017");
		
		QueryInsureRequest queryInsureRequest =new QueryInsureRequest();
		JsonHead jsonHead =new JsonHead();
		jsonHead.setPolicyCode(claimAcceptInfo.getPolicyCode());

		queryInsureRequest.setJsonHead(jsonHead);		
		queryInsureRequest.setInsuredAmountInfo(requestList);
		txLifeRequestJson.setObject(queryInsureRequest);
		txLifeRequest.setTxLifeRequestJson(txLifeRequestJson);
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("keyMessage", claimAcceptInfo.getBatchCode());
		map.put("messageType", "C80000017");
		
		HttpSingleInfoJson object = (HttpSingleInfoJson)claimHttpClient.submit(txLifeRequest,"C80000017",map,HttpSingleInfoJson.class,null);
		if ("000".equals(object.getTxLifeResponse().getTransResult().getResultCode())) {
						InterfaceClaimRecognizeeInfo[] list =  object.getTxLifeResponse().getResponseInfoList();
						//先保存归属人后保存被保人
						if (list.length > 0) {
							for (InterfaceClaimRecognizeeInfo temp : list) {
								ClaimRecognizeeInfo tempClaimRecognizeeInfo = new ClaimRecognizeeInfo();
								ClaimRecognizeeInfo[] rightList = new ClaimRecognizeeInfo[1];
								if ("Y".equals(temp.getIsExists())) {
									
									// A known person (isExists Y) updates the upload's temp rows
									// matched by the five identity fields and upload ID, and has
									// its products converted and saved through saveSingleInfo.
									if ("Y".equals(temp.getMasterInsured())) {
										ClaimAccidentsBillTemp claimAccidentsBillTemp = new ClaimAccidentsBillTemp();
										claimAccidentsBillTemp.setFileUploadDetailId(uploadid);
										claimAccidentsBillTemp.setName(temp.getRealName());
										claimAccidentsBillTemp.setGender(temp.getGender());
										claimAccidentsBillTemp.setBirthday(temp.getBirthday());
										claimAccidentsBillTemp.setIdNumber(temp.getCertiCode());
										claimAccidentsBillTemp.setIdType(temp.getCertiType());
										claimAccidentsBillTempDao.updateByFiveAndUploadId(claimAccidentsBillTemp);
										
										
										InterfaceClaimRecognizeeInfo  tempInterfaceRecognizee = temp;
										InterfaceClaimAccidentsProduct[]  tempList = tempInterfaceRecognizee.getInsuredProductInfo();
										
										
										ClaimAccidentsProduct[] claimAccidentsProductList = new ClaimAccidentsProduct[tempList.length];
										for (int j = 0; j < tempList.length; j++) {
											ClaimAccidentsProduct claimAccidentsProduct = new ClaimAccidentsProduct();
											InterfaceClaimAccidentsProduct tempAccidentsProduct = tempList[j];
											// The bean copy skips the two dates, which arrive as
											// strings and are parsed below; a bad date throws
											// ParseException out of this method.
											BeanUtils.copyProperties(tempAccidentsProduct, claimAccidentsProduct,new String[]{"validateDate","endDate"});
											
											claimAccidentsProduct.setValidateDate(DateHelper.formatStringToDate(tempAccidentsProduct.getValidateDate()));
											claimAccidentsProduct.setEndDate(DateHelper.formatStringToDate(tempAccidentsProduct.getEndDate()));
											// For product 61168 each liability's daily indemnity
											// is set to the product amount.
											if (claimAccidentsProduct.getProductId() == 61168) {
												ClaimAccidentsPL[] insuredLiab = tempAccidentsProduct.getInsuredLiab();
											    for (ClaimAccidentsPL liab : insuredLiab) {
											    	liab.setDailyIndemnity(claimAccidentsProduct.getAmount().doubleValue());
												}
											}
											claimAccidentsProductList[j] = claimAccidentsProduct;

										}
										BeanUtils.copyProperties(temp, tempClaimRecognizeeInfo,new String[]{"birthday","insuredProductInfo"});
										tempClaimRecognizeeInfo.setBirthday(DateHelper.formatStringToDate(temp.getBirthday()));
										tempClaimRecognizeeInfo.setInsuredProductInfo(claimAccidentsProductList);
										rightList[0] = tempClaimRecognizeeInfo;
										ClaimAccidentsInfo   claimAccidentsInfo = new ClaimAccidentsInfo();
										claimAccidentsInfo.setName(temp.getRealName());
										claimAccidentsInfo.setGender(temp.getGender());
										claimAccidentsInfo.setBirthday(DateHelper.formatStringToDate(temp.getBirthday()));
										claimAccidentsInfo.setIdNumber(temp.getCertiCode());
										claimAccidentsInfo.setIdType(temp.getCertiType());
										
										claimPolicyInfoService.saveSingleInfo(rightList,claimAccidentsInfo);
									
									}



								}else {
									// A person the core does not know (isExists not Y) marks the
									// upload's temp rows as errors.
									claimAccidentsBillTempDao.updateErrorByUploadId(uploadid);
								}
							}
							for (InterfaceClaimRecognizeeInfo temp : list) {
								ClaimRecognizeeInfo tempClaimRecognizeeInfo = new ClaimRecognizeeInfo();
								ClaimRecognizeeInfo[] rightList = new ClaimRecognizeeInfo[1];
								if ("Y".equals(temp.getIsExists())) {
									
									if ("N".equals(temp.getMasterInsured())) {
										ClaimAccidentsBillTemp claimAccidentsBillTemp = new ClaimAccidentsBillTemp();
										claimAccidentsBillTemp.setFileUploadDetailId(uploadid);
										claimAccidentsBillTemp.setName(temp.getRealName());
										claimAccidentsBillTemp.setGender(temp.getGender());
										claimAccidentsBillTemp.setBirthday(temp.getBirthday());
										claimAccidentsBillTemp.setIdNumber(temp.getCertiCode());
										claimAccidentsBillTemp.setIdType(temp.getCertiType());
										claimAccidentsBillTempDao.updateByFiveAndUploadId(claimAccidentsBillTemp);
										
										
										InterfaceClaimRecognizeeInfo  tempInterfaceRecognizee = temp;
										InterfaceClaimAccidentsProduct[]  tempList = tempInterfaceRecognizee.getInsuredProductInfo();
										
										
										ClaimAccidentsProduct[] claimAccidentsProductList = new ClaimAccidentsProduct[tempList.length];
										for (int j = 0; j < tempList.length; j++) {
											ClaimAccidentsProduct claimAccidentsProduct = new ClaimAccidentsProduct();
											
											InterfaceClaimAccidentsProduct tempAccidentsProduct = tempList[j];
											BeanUtils.copyProperties(tempAccidentsProduct, claimAccidentsProduct,new String[]{"validateDate","endDate"});
											
											claimAccidentsProduct.setValidateDate(DateHelper.formatStringToDate(tempAccidentsProduct.getValidateDate()));
											claimAccidentsProduct.setEndDate(DateHelper.formatStringToDate(tempAccidentsProduct.getEndDate()));
											if (claimAccidentsProduct.getProductId() == 61168) {
												ClaimAccidentsPL[] insuredLiab = tempAccidentsProduct.getInsuredLiab();
											    for (ClaimAccidentsPL liab : insuredLiab) {
											    	liab.setDailyIndemnity(claimAccidentsProduct.getAmount().doubleValue());
												}
											}
											claimAccidentsProductList[j] = claimAccidentsProduct;
										}
									
										BeanUtils.copyProperties(temp, tempClaimRecognizeeInfo,new String[]{"birthday","insuredProductInfo"});
										tempClaimRecognizeeInfo.setBirthday(DateHelper.formatStringToDate(temp.getBirthday()));
										tempClaimRecognizeeInfo.setInsuredProductInfo(claimAccidentsProductList);
										rightList[0] = tempClaimRecognizeeInfo;
										
										ClaimAccidentsInfo   claimAccidentsInfo = new ClaimAccidentsInfo();
										claimAccidentsInfo.setName(temp.getRealName());
										claimAccidentsInfo.setGender(temp.getGender());
										claimAccidentsInfo.setBirthday(DateHelper.formatStringToDate(temp.getBirthday()));
										claimAccidentsInfo.setIdNumber(temp.getCertiCode());
										claimAccidentsInfo.setIdType(temp.getCertiType());
										
										claimPolicyInfoService.saveSingleInfo(rightList,claimAccidentsInfo);
									
									}


								}else {
									claimAccidentsBillTempDao.updateErrorByUploadId(uploadid);
								}
							}
						}
					
		}

		// The core's result code is returned whether or not anything was saved.
		return 	object.getTxLifeResponse().getTransResult().getResultCode();
	}

	/**
	 * 案件号：顺序号 + 两位校验码 + 903，不足15位左补0
	 */
	public String getUnm() {
		// Builds a 15-digit case number from a sequence value, a two-digit check code and the
		// suffix 903, left-padded with zeros.
		String returnString = null;
		Long tempnum = claimInfoDao.getCoreNum();
		//验证码计算规则
		Long  checkCode = 98 - ((tempnum * 1000 + 903) * 100) % 97;
		LOG.debug("两位的校验码=" + checkCode);
		// Worked example for sequence 1: (1*1000+903)*100 = 190300, 190300 mod 97 = 83, check =
		// 98-83 = 15, number = (1*100+15)*1000+903 = 115903, padded to 000000000115903. The
		// remainder is 0..96, so the check is 2..98 and always fits two digits.
		Long  num = (tempnum * 100 + checkCode) * 1000 + 903;
		LOG.debug("num=" + num);
		// Only shorter numbers are padded; a longer one is returned as it is.
		if (num.toString().length() != 15) {
			String temp= "";
			 for (int i = 0; i < 15 - num.toString().length(); i++) {
				 temp = temp + "0";
			}
			 returnString = temp + num.toString();
		}else{
			returnString = num.toString();
		}
		LOG.debug("案件号=" + returnString);
		return returnString;
	}
	
	/**   
	 * 批量取出案件号
	 */

	@Override
	public List<String> getUnmBatch(List<Long> temp) {
		// Same rule as getUnm, applied to sequence values supplied by the caller, giving one case
		// number per value in input order.
		List<String> returnString = new ArrayList<String>();
		
		for (int i = 0; i < temp.size(); i++) {
			Long  checkCode = 98 - ((temp.get(i) * 1000 + 903) * 100) % 97;
			LOG.debug("两位的校验码=" + checkCode);
			Long  num = (temp.get(i) * 100 + checkCode) * 1000 + 903;
			LOG.debug("num=" + num);
			if (num.toString().length() != 15) {
				String temp1= "";
				 for (int j = 0; j < 15 - num.toString().length(); j++) {
					 temp1 = temp1 + "0";
				}
				 returnString.add(temp1 + num.toString());
			}else{
				returnString.add(num.toString());
			}
		}
		LOG.debug("完成批量取出案件号");
		
		return returnString;
		
	}

	/**
	 * @param listTemp 被保人的list
	 * @param claimid
	 * @throws ParseException
	 */
	@Override
	public void queryBatchClaimAccidentsInfo(List<ClaimAccidentsInfo> listTemp, Long claimid)
			throws ParseException {
		// Queries the core for the given accident people in chunks of batchNum and stores them
		// through querySingleInfoService with upload ID 0.
		ClaimAcceptInfo claimAcceptInfo = dao.getByPrimaryKey(claimid);
		
		InsuredAmountInfoRequest[] tempList = null;
	
		for (int i = 0; i < listTemp.size(); i++) {
			ClaimAccidentsInfo claimAccidentsBillTemp = listTemp.get(i);
			 
			// Array sizing: the chunk starting at index size - size%500 is the partial last one
			// and gets exactly size%500 slots; every other chunk start (i%500 == 0) gets 500. E.g.
			// 1200 people give arrays at 0 (500), 500 (500) and 1000 (200).
			if (listTemp.size() % batchNum + i == listTemp.size()) {
				tempList = new InsuredAmountInfoRequest[listTemp.size() % batchNum];
			}else if ((i + batchNum) % batchNum == 0) {
				tempList = new InsuredAmountInfoRequest[batchNum];
			}
			InsuredAmountInfoRequest request = new InsuredAmountInfoRequest();
			// The birthday is sent as a short-format date string.
			request.setBirthday(DateHelper.formatDateShort(claimAccidentsBillTemp.getBirthday()));
			request.setRealName(claimAccidentsBillTemp.getName());
			request.setGender(claimAccidentsBillTemp.getGender());
			request.setCertiType(claimAccidentsBillTemp.getIdType());
			request.setCertiCode(claimAccidentsBillTemp.getIdNumber());
			
			tempList[i % batchNum] = request;
			// This sends each full batch as soon as its last slot is filled, at i=499, 999 and so
			// on, but the last batch, which the call after the loop sends. The result codes of
			// these in-loop calls are not checked.
			if (((i + 1) / batchNum) > 0 && ((i+1) % batchNum == 0) && i + 1 < listTemp.size()) {
				querySingleInfoService(tempList, claimAcceptInfo,0L);
			}
		}
		// This sends the last array, full or partial, after the loop. It is the only call whose result
		// code is checked, and a code other than "000" throws ServiceException. An empty input
		// leaves tempList null, so no call is made.
		if (tempList != null && tempList.length != 0) {
			String returnCode = querySingleInfoService(tempList, claimAcceptInfo,0L);
			if (!"000".equals(returnCode)) {
				throw new ServiceException("批量分单查询接口失败，失败代码"+returnCode);
			}
			
		}
		
		
	}
	
	/**
	 * @param claimid
	 * @param uploadid
	 * @param qtzlogid
	 * @param ys
	 * @throws ParseException
	 */
	@Override
	public int transferCoreValidate(Long claimid,Long uploadid,Long qtzlogid,Boolean ys) throws ParseException {
		
		if (LOG.isDebugEnabled()) {
			LOG.debug("查询医保通验证通过的数据");
		}
		// Same chunking as queryBatchClaimAccidentsInfo over the temp rows of one upload (the YSSH
		// query when ys is true), passing the upload ID so results update those rows; returns how
		// many temp rows were read.
		List<ClaimAccidentsBillTemp> listTemp = null;
		
		if (ys) {
			listTemp = claimAccidentsBillTempDao.queryListByUploadIdYssh(uploadid);
		}else {
			listTemp =claimAccidentsBillTempDao.queryListByUploadId(uploadid);
		}
		
		ClaimAcceptInfo claimAcceptInfo = dao.getByPrimaryKey(claimid);
		InsuredAmountInfoRequest[] tempList = null;
		if (LOG.isDebugEnabled()) {
			LOG.debug("listTemp.size()="+listTemp.size());
		}
		for (int i = 0; i < listTemp.size(); i++) {
			ClaimAccidentsBillTemp claimAccidentsBillTemp = listTemp.get(i);
			if (listTemp.size() % batchNum + i == listTemp.size()) {
				tempList = new InsuredAmountInfoRequest[listTemp.size() % batchNum];
			}else if ((i + batchNum) % batchNum == 0) {
				tempList = new InsuredAmountInfoRequest[batchNum];
			}
			
			InsuredAmountInfoRequest request = new InsuredAmountInfoRequest();
			// Temp rows already hold the birthday as text, so it is passed without formatting.
			request.setBirthday(claimAccidentsBillTemp.getBirthday());
			request.setRealName(claimAccidentsBillTemp.getName());
			request.setGender(claimAccidentsBillTemp.getGender());
			request.setCertiType(claimAccidentsBillTemp.getIdType());
			request.setCertiCode(claimAccidentsBillTemp.getIdNumber());
			
			tempList[i % batchNum] = request;
			
			// With 1000 rows the call fires at i=499; at i=999 it does not, because i+1 is not
			// below 1000, so the second full array goes out after the loop, where its code is
			// checked.
			if (((i + 1) / batchNum) > 0 && ((i+1) % batchNum == 0) && i + 1 < listTemp.size()) {
				if (LOG.isDebugEnabled()) {
					LOG.debug("分单查询接口");
				}
				querySingleInfoService(tempList, claimAcceptInfo,uploadid);
			}
		}
		
		
		//批量查询余下的不足500一批的数据
		if (tempList != null && tempList.length != 0) {
			String returnCode = querySingleInfoService(tempList, claimAcceptInfo,uploadid);
			if (!"000".equals(returnCode)) {
				throw new ServiceException("批量分单查询接口失败，失败代码"+returnCode);
			}
		}
		
		return listTemp.size();
		
	}

	@Override
	public byte[] generateZipFile(	Object obj,String sendCode) {
		// Serializes obj to JSON, leaving out tempId and tolerating reference cycles, writes it to
		// <root>//claim//<sendCode>/<sendCode>.json, then zips that folder and returns the zip's
		// bytes.
		JsonConfig config = new JsonConfig();  
        config.setIgnoreDefaultExcludes(false);  
        config.setCycleDetectionStrategy(CycleDetectionStrategy.LENIENT);  
        //排除属性
        config.setExcludes(new String[]{"tempId"});
		    
		String path = UPLOAD_ROOT_PATH + "//claim//"+sendCode;
		
		LOG.debug("生成文件路径:" + path);
		File file = new File(path);
		
		if (!file.exists()) {
			file.mkdirs();
		}
		FileOutputStream fos = null;  
		File item = null;
		item = new File(file, sendCode + ".json");
		try {fos = new FileOutputStream(item);
			JSONObject fromObject = JSONObject.fromObject(obj, config); 
			String json = fromObject.toString();
			LOG.debug("医保通返回核心报文"+json);
			
			// getBytes() uses the platform default charset.
			byte[] contentInBytes = json.getBytes();  
            fos.write(contentInBytes);
		} catch (Exception e) {
			// A write failure is only logged; the folder is still zipped, so the zip may hold an
			// empty or partial file.
			LOG.debug(e.getMessage());
		} finally {
			try {
				if (fos != null) {
					fos.flush();  
		            fos.close(); 
				}
			} catch (Exception e1) {
				LOG.debug(e1.getMessage());
				e1.printStackTrace();
			}
			
		}
		
		return generateZipAndByte(path);
		
	}
	
	/**
	 * Zips the folder at path into path.zip beside it and returns the zip's bytes; a zip failure
	 * becomes a ServiceException.
	 */
	public byte[] generateZipAndByte(String path){
			try {
				zip(path + ".zip", new File(path));
			} catch (Exception e) {
				LOG.error("文件压缩失败", e);
				throw new ServiceException("文件压缩失败");
			}
		return getBytesFromFile(new File(path + ".zip"));
	}
	
	protected byte[] getBytesFromFile(File file) {
		byte[] ret = null;
		try {
			// A null file gives null; otherwise the whole file is read into memory, with the
			// buffer sized by the file length cast to int.
			if (file == null) {
				return null;
			}
			FileInputStream in = new FileInputStream(file);
			int len = (int) file.length();
			ByteArrayOutputStream out = new ByteArrayOutputStream(len);
			byte[] b = new byte[len];
			int n;
			while ((n = in.read(b)) != -1) {
				out.write(b, 0, n);
			}
			in.close();
			out.close();
			ret = out.toByteArray();
		} catch (IOException e) {
			LOG.error("压缩包读取失败", e);
			throw new ServiceException("压缩包读取失败");
		}
		return ret;
	}
	
	private void zip(String zipFileName, File inputFile) throws Exception {  
        
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(  
                zipFileName));  
        // Starts the recursion with an empty base, so entries are named relative to the input
        // folder, e.g. <uuid>.json rather than a full path.
        zip(out, inputFile, "");  
        out.close();  
    }  
  
    private void zip(ZipOutputStream out, File f, String base) throws Exception {  
        if (f.isDirectory()) {  
            File[] fl = f.listFiles();  
            // Subfolder names get a '/' appended; the top level gets none.
            base = base.length() == 0 ? "" : base + "/";  
            for (int i = 0; i < fl.length; i++) {  
                zip(out, fl[i], base + fl[i].getName());  
            }  
        } else {  
            // The file is copied one byte at a time.
            out.putNextEntry(new ZipEntry(base));  
            FileInputStream in = new FileInputStream(f);  
            int b;  
            while ((b = in.read()) != -1) {  
                out.write(b);  
            }  
            in.close();  
        }  
    } 

	@Override
	public void queryCoverage(List<ClaimAccidentsInfo> list, User user,
			boolean falg, Long claimAcceptInfoId) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始查询保额信息，批次ID" + claimAcceptInfoId);
		}
		// The chunk size is the first QUERY_COVERAGE_NUM dictionary entry parsed as int; it must
		// be positive, since it is used as a divisor.
		int queryCoverageNum = Integer.parseInt(((AuDataDic) auDataDicService
				.getDataDicList("QUERY_COVERAGE_NUM").get(0)).getPropertyValue());
		InsuredAmountInfoRequest[] tempList = null;
		for (int i = 0; i < list.size(); i++) {
			ClaimAccidentsInfo claimAccidentsInfo = list.get(i);
			if (list.size() % queryCoverageNum + i == list.size()) {
				tempList = new InsuredAmountInfoRequest[list.size()
						% queryCoverageNum];
			} else if ((i + queryCoverageNum) % queryCoverageNum == 0) {
				tempList = new InsuredAmountInfoRequest[queryCoverageNum];
			}
			InsuredAmountInfoRequest request = new InsuredAmountInfoRequest();
			request.setBirthday(DateHelper.formatDateShort(claimAccidentsInfo
					.getBirthday()));
			request.setRealName(claimAccidentsInfo.getName());
			request.setGender(claimAccidentsInfo.getGender());
			request.setCertiType(claimAccidentsInfo.getIdType());
			request.setCertiCode(claimAccidentsInfo.getIdNumber());
			request.setInsuredNum(claimAccidentsInfo.getInsuredNum());
			// Each person carries a calculation date (today when none is stored) and the accident
			// time taken from the bill table.
			String calcDate = dao.getAccidentsCalcDate(claimAccidentsInfo
					.getId());
			request.setCalcDate((calcDate == null || ""
					.equals(calcDate)) ? DateHelper
					.formatDateShort(new Date()) : calcDate);
			String accidentTime = claimBillInfoDao
					.getAccidentsAccidentTime(claimAccidentsInfo.getId());
			request.setAccidentTime(accidentTime);
			tempList[i % queryCoverageNum] = request;
			// Here every full chunk, including the last, is sent inside the loop and its code
			// checked; a failure marks the list's first case with qrtzState 3 and the error text,
			// then throws.
			if ((i + 1) / queryCoverageNum > 0
					&& (i + 1) % queryCoverageNum == 0) {
				String returnCode = queryInsuredInfo(tempList, list.get(0)
						.getPolicyCode(), claimAcceptInfoId);
				if (!"000".equals(returnCode)) {
					ClaimAccidentsInfo entity = list.get(0);
					entity.setQrtzState("3");
					// The stored error is cut to 1999 characters when it reaches 2000 or more.
					entity.setQrtzError(("批量查询保额失败，失败代码" + returnCode).substring(
							0, ("批量查询保额失败，失败代码" + returnCode).toString()
									.length() >= 2000 ? 1999 : ("批量查询保额失败，失败代码" + returnCode)
									.toString().length()));
					claimAccidentsInfoDao.update(entity);
					throw new ServiceException("批量查询保额失败，失败代码" + returnCode);
				}
			}
		}
		// Only a partial last chunk is sent after the loop; with 1000 people and chunk 500 both
		// chunks went inside the loop and nothing is sent here.
		if (tempList != null && tempList.length != 0 && list.size() % queryCoverageNum != 0) {
			String returnCode = queryInsuredInfo(tempList, list.get(0)
					.getPolicyCode(), claimAcceptInfoId);
			if (!"000".equals(returnCode)) {
				ClaimAccidentsInfo entity = list.get(0);
				entity.setQrtzState("3");
				String e = "批量查询保额失败，失败代码" + returnCode;
				entity.setQrtzError(("批量查询保额失败，失败代码" + returnCode)
						.substring(0, e.length() >= 2000 ? 1999 : e.length()));
				claimAccidentsInfoDao.update(entity);
				throw new ServiceException("批量查询保额失败，失败代码" + returnCode);

			}
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("查询保额信息完成，批次ID" + claimAcceptInfoId);
		}

	}

	@Override
	public void batchAutomaticAdjustment(List<ClaimAccidentsInfo> list,
			User user, boolean falg, Long claimAcceptInfoId) {

		// falg true: each case's bill amounts are refreshed and the case is resubmitted for
		// adjustment right away.
		if (falg) {
			for (ClaimAccidentsInfo entity : list) {
				claimBillInfoDao
						.updateAccidentAmountByAccidentsId(entity.getId());
				claimAccidentsInfoService.submitAdjustment(entity, user, falg,
						null);
			}
		} else {
			// falg false first resets all given cases: bill amounts refreshed, mid-calculation
			// rows deleted, pay amounts cleared, registration task flag reset.
			for (ClaimAccidentsInfo entity : list) {
				claimBillInfoDao
						.updateAccidentAmountByAccidentsId(entity.getId());
				billPayMidOutputInfoDao
						.deleteByClaimAccidentsInfoId(entity.getId());
				billPayDao.clearPayAmount(entity.getId());// 清理理算金额
				claimAccidentsInfoDao.updateQrtz(entity.getId());
			}

			for (ClaimAccidentsInfo entity : list) {
				List<ClaimAccidentsInfo> tempAccidentsInfoList = new ArrayList<ClaimAccidentsInfo>();
				tempAccidentsInfoList.add(entity);
				Date tempDate = claimAccidentsInfoDao.queryAdjustmentDate(entity
						.getId());
				// A case with an earlier adjustment date pulls in the cases
				// querySameClaimAccidentsInfo returns for it; each is reset to D3, or left D8 if
				// it was D8, and then all are resubmitted.
				if (tempDate != null) {
					entity.setSubmitAdjustmentDate(tempDate);
					tempAccidentsInfoList = claimAccidentsInfoDao
							.querySameClaimAccidentsInfo(entity);
					for (ClaimAccidentsInfo ee : tempAccidentsInfoList) {
						billPayMidOutputInfoDao
								.deleteByClaimAccidentsInfoId(ee.getId());
						billPayDao.clearPayAmount(ee.getId());// 清理理算金额
						ee
								.setState("D8".equals(ee.getState()) ? "D8"
										: "D3");
						claimAccidentsInfoDao.update(ee);
						claimAccidentsInfoDao.updateQrtz(ee.getId());
					}

					for (ClaimAccidentsInfo tempEntity : tempAccidentsInfoList) {
						claimAccidentsInfoService.submitAdjustment(tempEntity,
								user, falg, null);
					}
				} else {
					// Without an earlier adjustment date only this case is reset again and
					// resubmitted.
					billPayMidOutputInfoDao.deleteByClaimAccidentsInfoId(entity
							.getId());
					billPayDao.clearPayAmount(entity.getId());// 清理理算金额
					claimAccidentsInfoDao.updateQrtz(entity.getId());
					claimAccidentsInfoService.submitAdjustment(entity, user,
							falg, null);
				}
			}
		}
	}

	/**
	 * Exposes the configured core host and port under the keys CORE_IP and CORE_PORT.
	 */
	@Override
	public Map<Object, Object> getCoreIpInfo() {
		Map<Object, Object> map = new HashMap<Object, Object>();
		map.put("CORE_IP", CORE_IP);
		map.put("CORE_PORT", CORE_PORT);
		return map;
	}

	@Override
	public String getUploadPath() {
		return UPLOAD_ROOT_PATH;
	}

	@Override
	public void updateSynchronousReturn(SynchronousReturnEntity entity) {
		LOG.debug("更新批次信息和 分单信息！" + entity);
		// This closes the batch: the batch goes to A3 with the current time as its close date, its
		// accident rows but the cancelled (D9) go to D7, and then its asynchronous task is ended.
		ClaimAcceptInfo caimAcceptInfo = dao.getByBatchCode(entity
				.getBatchNo());
		caimAcceptInfo.setState("A3");// A3表示结案
		caimAcceptInfo.setCloseCaseDate(new Timestamp(System
				.currentTimeMillis()));
		dao.update(caimAcceptInfo);
		ClaimAccidentsInfo claimAccidentsInfo = new ClaimAccidentsInfo();
		claimAccidentsInfo.setClaimAcceptInfoId(caimAcceptInfo.getId());
		claimAccidentsInfo.setState("D7");
		claimAccidentsInfoDao
				.updateSinglePassByClaimAcceptInfoId(claimAccidentsInfo);
		ClaimAsynchronousTask claimAsynchronousTask = claimAsynchronousTaskService
				.findSingBatch(caimAcceptInfo.getBatchCode());
		claimAsynchronousTaskService.endAsynchronous(claimAsynchronousTask
				.getId());// 结束完成

	}

	@Override
	public Double getDeclaredAmount(Long id) {
		return dao.getDeclaredAmount(id);
	}

	@Override
	public ClaimAcceptInfo getPayAmountAndHappenAmount(Long id) {
		return dao.getPayAmountAndHappenAmount(id);
	}

	@Override
	public boolean getIsNuclearStaff(String userId, String orgCode) {
		// True only when the organ has a configured staff ID and it equals userId as a string.
		String nuclearuserId = dao.getIsNuclearStaff(orgCode);
		if (nuclearuserId != null) {
			if (userId.equals(nuclearuserId)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public String skipToSignConfirmation(long id, String falg, User user,
			String batchCode) {
		String Confirmation = null;
		ClaimAccidentsInfo temp = null;
		ClaimAccidentsInfo temp2 = null;
		if (LOG.isDebugEnabled()) {
			LOG.debug("进入skipToSignConfirmation.." + "批次id:" + id + "User信息"
					+ user.getAuthorizedUserId() + "|" + user.getUserId());
		}
		// Returns a message when the signer also reviewed cases of this batch, else null; under
		// delegation both the delegating and the acting user are checked, and either one having
		// reviewed blocks signing.
		if (user.getAuthorizedUserId() != null) {
			if (LOG.isDebugEnabled()) {
				LOG
						.debug("User中被转授权人id不为空,校验审核人是否是被转授权人或者是转授权人,两者都不是才可以签批!");
			}
			temp = new ClaimAccidentsInfo(Long.valueOf(id), user
					.getAuthorizedUserId().toString());
			if (LOG.isDebugEnabled()) {
				LOG.debug("被授权人id不为空批次id :" + id + "user_id"
						+ user.getAuthorizedUserId());
			}
			temp2 = new ClaimAccidentsInfo(Long.valueOf(id), user.getUserId()
					.toString());
			if (LOG.isDebugEnabled()) {
				LOG.debug("被授权人id不为空批次id :" + id + "user_id"
						+ user.getUserId());
			}

			int i = claimAccidentsInfoDao.queryCountByClaimAcceptInfoIdAndUser(temp);
			int j = claimAccidentsInfoDao.queryCountByClaimAcceptInfoIdAndUser(temp2);
			if (LOG.isDebugEnabled()) {
				LOG.debug("校验被转授权人I" + i + "校验授权人j" + j);
			}
			if (i > 0 || j > 0) {
				Confirmation = "审核人不能对自己审核的批次案件进行签批";
			}
		} else {
			if (LOG.isDebugEnabled()) {
				LOG.debug("User中被转授权人id为空,校验审核人是否是登录者!");
			}
			temp = new ClaimAccidentsInfo(Long.valueOf(id), user.getUserId()
					.toString());
			if (LOG.isDebugEnabled()) {
				LOG.debug("被授权人id为空批次id :" + id + "user_id" + user.getUserId());
			}

			if (claimAccidentsInfoDao.queryCountByClaimAcceptInfoIdAndUser(temp) > 0) {
				Confirmation = "审核人不能对自己审核的批次案件进行签批";
			}
		}
		if (claimAccidentsInfoDao.queryCountByClaimAcceptInfoIdAndUser(temp) > 0) {
			Confirmation = "审核人不能对自己审核的批次案件进行签批";
		}
		return Confirmation;
	}

	@Override
	public void copyTempData2Forma(Long uploadId, Long claimAcceptInfoId) {
		// Moves one upload's temp data into the live tables in this order: people, bills, fee
		// categories, bill details, all keyed by upload ID and batch ID.
		Map map = new HashMap();
		map.put("uploadId", uploadId);
		map.put("claimAcceptInfoId", claimAcceptInfoId);
		// 事故人临时表迁移
		if (LOG.isDebugEnabled()) {
			LOG.debug("临时表的事故人员信息迁移至正式表");
		}
		claimAccidentsBillTempDao.copyClaimAccidentsStaffTemp(map);
		// 事故人员信息迁移
		if (LOG.isDebugEnabled()) {
			LOG.debug("事故人员信息迁移完成，开始迁移临时表的票据信息至正式表中");
		}
		// 事故人员票据信息迁移
		claimAccidentsBillTempDao.copyClaimAccidentsBillsTemp(map);
		if (LOG.isDebugEnabled()) {
			LOG.debug("事故人员票据信息迁移完成，开始迁移临时表的分类信息至正式表中");
		}
		claimAccidentsBillTempDao.copyClaimAccidentsClassFeeTemp(map);
		// 事故人员分类信息迁移完成
		if (LOG.isDebugEnabled()) {
			LOG.debug("事故人员分类信息迁移完成，开始迁移临时表的票据明细信息至正式表中");
		}
		claimAccidentsBillTempDao.copyClaimAccidentsBillsDetailTemp(map);
		if (LOG.isDebugEnabled()) {
			LOG.debug("临时信息迁移至正式表完成");
		}
	}

	@Override
	public Boolean copyTempDataForma(Long userId, String organId,
			Long claimid, Long uploadid, Long qtzlogid, String flag) {
		long globalOldTimeMillis = System.currentTimeMillis();
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始进行数据校验，批次案件ID为：" + claimid);
			LOG.debug("记录运行日志ID为：" + qtzlogid);
			LOG.debug("用户ID为：" + userId);
			LOG.debug("用户机构ID为：" + organId);
			LOG.debug("上传文件main表ID为：" + uploadid);
			LOG.debug("是否是修改标识：" + flag);
		}
		// The copy is a stored procedure; flag is passed through and is logged as the edit marker.
		Boolean b = claimProduceExecuteDao.copyClaimTemp(userId, organId,
				claimid, uploadid, qtzlogid, flag);
		if (LOG.isDebugEnabled()) {
			LOG.debug("数据校验完成！");
		}
		LOG.debug("耗时：" + (System.currentTimeMillis() - globalOldTimeMillis)
				+ "毫秒");
		LOG.debug("耗时：" + (System.currentTimeMillis() - globalOldTimeMillis)
				/ 1000.0 + "秒");
		return b;
	}

	@Override
	public Boolean copyYsshDataForma(Long userId, String organId, Long claimid,
			Long uploadid, Long qtzlogid) {
		long globalOldTimeMillis = System.currentTimeMillis();
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始进行数据校验，批次案件ID为：" + claimid);
			LOG.debug("记录运行日志ID为：" + qtzlogid);
		}
		Boolean b = claimProduceExecuteDao.copyClaimYssh(userId, organId,
				claimid, uploadid, qtzlogid);
		if (LOG.isDebugEnabled()) {
			LOG.debug("数据校验完成！");
		}
		LOG.debug("耗时：" + (System.currentTimeMillis() - globalOldTimeMillis)
				+ "毫秒");
		LOG.debug("耗时：" + (System.currentTimeMillis() - globalOldTimeMillis)
				/ 1000.0 + "秒");
		return b;
	}

	@Override
	public void updateClaimAcceptInfoNull(Long claimAcceptInfoId) {
		dao.updateClaimAcceptInfoNull(claimAcceptInfoId);
	}

	@Override
	public void updateByBatchCode(Map<Object, Object> map) {
		dao.updateByBatchCode(map);

	}

	@Override
	public int updateSuperiorSigned(long id) {
		int ret = dao.updateSuperiorSigned(id);
		// Zero updated rows means the batch could not be submitted to the higher signer.
		if (ret  < 1){
			throw new ServiceException("提交上级签批失败");
		}
		return ret;
	}

    @Override
    public ClaimAcceptInfo findById(long id) {
        ClaimAcceptInfo result = dao.findById(id);
        return result;
    }

    @Override
    public String getVetoFlag(long id) {
        // "0" when the DAO finds at least one veto record for the batch, "1" otherwise.
        String vetoFlag = "1";
        // 默认不存在否决的情况
        int count = dao.getVetoFlag(id);
        if (count > 0) {
            vetoFlag = "0";
        }
        return vetoFlag;
    }
    
    /**
     * 根据用户名 查询 该用户所允许的最大签批金额，不足案件签批金额时返回提示信息
     * 
     * @param user
     * @param signMaxAmount
     * @return
     */
    @Override
    public String validateSignLimit(User user, BigDecimal signMaxAmount) {
        // Compares the user's maximum sign amount with the amount required: a limit of 50000
        // against 80000 gives compareTo -1 and the refusal text; an equal or higher limit gives
        // null.
        Map map = new HashMap<String, Object>();
        String retStr = null;
        map.put("userName", user.getUserName());
        BigDecimal usersignMaxAmount = dao.getIsAgreed(map); // 查询用户允许最大签批金额
        if (usersignMaxAmount.compareTo(signMaxAmount) == -1) {
            LOG.debug("用户签批最大金额usersignMaxAmount=" + usersignMaxAmount
                    + "；案件签批需要职级signMaxAmount=" + signMaxAmount
                    + "用户签批职级不能签批此案件，请换一高签批权限进行签批!");
            retStr = "用户签批职级不能签批此案件，请换一高签批权限进行签批!";
        }
        return retStr;
    }

    @Override
    public String validateSignLimitForProduct(Long id, User user, String msg) {
        // A message already present is returned unchanged; only a null message triggers the
        // product checks, so skipToSign can chain it after validateSignLimit.
        if(msg==null){
            Map map = new HashMap<String, Object>();
            map.put("claimId", id);
            map.put("userName", user.getUserName());
            map.put("org_code", user.getOrganId());
            List<String> listProduct =  new ArrayList<String>();
            listProduct.add("61184");
            listProduct.add("61168");
            int i ;
            for(String product:listProduct){
                map.put("product_id", product);
                // The two product IDs are checked with the same map; the first positive count sets
                // the refusal and ends the loop.
                i   =   dao.getIsAgreedForProduct(map);
                if(i>0){
                    msg = "用户签批职级不能签批此案件，请换一高签批权限进行签批!";
                    break;
                }
            }
        }
        return msg;
    }

	@Override
	public List<AuDataDic> getSignLevel() {
		return dao.getSignLevel();
	}

	@Override
	public Boolean endorsementValidate(Long claimAcceptInfoId) {
		return claimProduceExecuteDao.endorsementValidate(claimAcceptInfoId);
	}

	@Override
	public ClaimAcceptInfo getByBatchCode(String batchCode) {
		return dao.getByBatchCode(batchCode);
	}

	/**
	 *	校验人次 实际人次和签批环境人次 和 申请人次是否一致 
	 */
	@Override
	public boolean checkSignUserNumber(Long claimAcceptInfoId) {
		
		LOG.debug("校验签批人次 claimAcceptInfoId:"+claimAcceptInfoId);
		
		Map map = claimAccidentsInfoDao.checkSignUserNumber(claimAcceptInfoId);
		
		// The counts come back as generic map values and are parsed from their text.
		int actualCount = Integer.parseInt(map.get("ACTUAL_COUNT").toString());
		int signCount = Integer.parseInt(map.get("SIGN_COUNT").toString());
		
		ClaimAcceptInfo claimAcceptInfo = this.dao.findById(claimAcceptInfoId);
		LOG.debug("实际人次："+actualCount+"签批环境人次："+signCount+":申请人次:"+claimAcceptInfo.getApplyNum());
		// True only when the actual count equals both the batch's apply count and the count in
		// sign state, e.g. 12, 12 and 12; 12, 12 and 11 fails.
		if(actualCount == claimAcceptInfo.getApplyNum()  && actualCount == signCount){
			return true;
		}
		return false;
	}

	@Override
	public void setDefaultArithmetic(Long policyId, User user) {
		LOG.debug("设置默认算法policyId:"+policyId);
		// Fills in default algorithms for the policy's products and, when the policy had none
		// before and all are now set, marks the policy with verifyFlag 3.
		ClaimPolicyInfo claimPolicyInfo = claimPolicyInfoDao.getPolicyByPolicyId(policyId);
        boolean flag = false;
        String planMode = claimPolicyInfo.getPlanMode();
        String policyCode = claimPolicyInfo.getPolicyCode();
		// Plan modes 1 and 2 count grouped algorithm rows, all others ungrouped ones; only a zero
		// count before this run allows the mark at the end.
		if("1".equals(planMode) || "2".equals(planMode)){
		    Long countB = claimPolicyInfoDao.getAlgorithmCountBypolicyCode(policyCode);
		    if (countB == 0l){
		        flag = true;
		    }
		} else {
		    Long countB = claimPolicyInfoDao.getAlgCountBypolicyCode(policyCode);
		    if (countB == 0l){
                flag = true;
            }
		}
		// Plan modes 0 and 3 work per product without groups; any other mode works per
		// group-product pair. Either way nothing is inserted when the policy already has algorithm
		// links.
		if("0".equals(claimPolicyInfo.getPlanMode()) || "3".equals(claimPolicyInfo.getPlanMode())){
			//不分组险种 设置默认算法
			if(claimInsureGroupProductDao.getArithmeticNoGroupCount(policyId) == 0){
				LOG.debug("不分组设置默认算法保单："+policyId);
				List<ClaimInsureProduct>  productList = claimInsureProductDao.getProductListByPolicyId(policyId);
				
				for (ClaimInsureProduct tempEntity : productList) {
					Map map = new HashMap<String,Object>();
					map.put("productId", tempEntity.getProductId());
					map.put("policyId", policyId);
					String defauleArithmetic = claimInsureGroupProductDao.getDefauleArithmetic(map);
					LOG.debug("默认算法:"+defauleArithmetic+"  productId:"+tempEntity.getProductId());
					// A product with no default algorithm is skipped.
					if(!"".equals(defauleArithmetic) && defauleArithmetic != null){
						GroupInsuranceAlgorithm entity = new GroupInsuranceAlgorithm();
						LOG.debug("组与险种算法关联新增信息"+entity);
						entity.setCreateUser(user.getUserId().toString());
						entity.setModifyUser(user.getUserId().toString());
						entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
						entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
						entity.setDelFlag("0");
						entity.setArithmeticCode(defauleArithmetic);
						entity.setOrgCode(user.getOrganId());
						entity.setPolicyId(policyId);
						entity.setProductId(tempEntity.getProductId());
						// The entity's ID is read after create, for insertFixedElement and the
						// rule sync.
						groupInsuranceAlgorithmDao.create(entity);
						LOG.debug("险种组算法已关联id="+entity);
						groupInsuranceAlgorithmDao.insertFixedElement(entity);
						//同步要素
						if(entity.getInsureGroupId() !=null && entity.getInsureGroupId()>0){
							// Rule elements are synced only for a positive group ID; this
							// ungrouped branch never sets one.
							claimProduceExecuteDao.syncUpdateRuleElementFormal(entity.getInsureGroupId(), entity.getProductId(), entity.getId());	
						}
						
					}
				}
			}
		}else{
			//分组设置默认算法
			
			if(claimInsureGroupProductDao.getArithmeticCount(policyId) == 0){
				//如果该保单 不存在算法關聯信息則设置默认算法
				
				List<ClaimInsureGroupProduct>  groupList = claimInsureGroupProductDao.getDefaultArithmetic(policyId);
				
				for (ClaimInsureGroupProduct group : groupList) {
					Map map = new HashMap<String,Object>();
					map.put("productId", group.getProductId());
					map.put("policyId", policyId);
					String defauleArithmetic = claimInsureGroupProductDao.getDefauleArithmetic(map);
					LOG.debug("默认算法:"+defauleArithmetic+"  productId:"+group.getProductId());
					if(!"".equals(defauleArithmetic) && defauleArithmetic != null){
						GroupInsuranceAlgorithm entity = new GroupInsuranceAlgorithm();
						LOG.debug("组与险种算法关联新增信息"+entity);
						entity.setCreateUser(user.getUserId().toString());
						entity.setModifyUser(user.getUserId().toString());
						entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
						entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
						entity.setDelFlag("0");
						entity.setArithmeticCode(defauleArithmetic);
						entity.setOrgCode(user.getOrganId());
						if(group.getClaimInsureGroupId() !=null && !"".equals(group.getClaimInsureGroupId())){
							entity.setInsureGroupId(group.getClaimInsureGroupId());
						}
						entity.setPolicyId(policyId);
						entity.setProductId(group.getProductId());
						// A group row that already carries an algorithm link ID passes it on as
						// the new row's ID.
						if(group.getGroupInfoAlId() !=0 && !"".equals(group.getGroupInfoAlId())){
							entity.setId(group.getGroupInfoAlId());
							LOG.debug("险种组算法已关联id="+group.getGroupInfoAlId());
						}
						groupInsuranceAlgorithmDao.create(entity);
						
						groupInsuranceAlgorithmDao.insertFixedElement(entity);
						//同步要素
						if(entity.getInsureGroupId() !=null && entity.getInsureGroupId()>0){
							claimProduceExecuteDao.syncUpdateRuleElementFormal(entity.getInsureGroupId(), entity.getProductId(), entity.getId());	
						}
						
					}
				}
			}
		}
		// The mark needs both: no algorithms before, and the policy service confirming all are set
		// now.
		if (flag){
		    if ("1".equals(planMode) || "2".equals(planMode)){
		        flag = claimPolicyInfoService.checkIsAllsetAriForGroup(policyCode);
		    } else {
		        flag = claimPolicyInfoService.checkIsAllsetAri(policyCode);
		    }
		}
		//保单全部配置算法后置算法存在标志为3
        if (flag){
            claimPolicyInfo.setVerifyFlag("3");
            claimPolicyInfoDao.update(claimPolicyInfo);
            LOG.debug("设置默认算法完成policyId:"+policyId);
        }
	}

    @Override
    public ClaimAcceptInfo addClaimAcceptInfo(ClaimAcceptInfo entity,
            Long claimPolicyId, String policyInfoUpdated, User user,
            String trackFlag) {
        // The whole operation is refused first when any product of the policy is listed as not yet
        // open.
        String noDevelop = noDevelopFunction(claimPolicyInfoDao.getByPrimaryKey(claimPolicyId).getPolicyId());
        if (noDevelop != null){
            throw new ServiceException(noDevelop);
        }
        // A new batch gets A10 when claimResult is 2, else A1, a case number from getUnm, creator
        // and organ from the user, and is saved through saveEntity.
        if(entity.getId() == null){
            if (LOG.isDebugEnabled())
                LOG.debug("User="+ user);
            // entity 对象为 claimAcceptInfo
            LOG.debug("新增信息" + entity);
            // 新增时，判断是否为批改案件，当为反批改时，新增的时候设置批次状态为 反批改
            if ("2".equals(entity.getClaimResult())) {
                entity.setState("A10");
            } else {
                entity.setState("A1");
            }
            
            entity.setBatchCode(getUnm());
            entity.setCreateUser(user.getUserId().toString());
            entity.setOrgCode(user.getOrganId());
            entity.setOrganId(user.getOrganId());
            entity.setClaimAcceptDate(new Timestamp(System.currentTimeMillis()));
            entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
            entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
            entity.setDelFlag("0");
            entity.setIsUpdate("Y");
            entity = saveEntity(entity,claimPolicyId,user);
            // 保存总单，并获得新增后的对象
        }else{
            // An existing batch follows the same state rule, updates its claim info state, and
            // goes through the optimistic update; result 1 also runs updateClaimAcceptInfoNull,
            // and the batch is then read back.
            entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
            entity.setModifyUser(user.getUserId().toString());   
            // 修改时当claimResult为1时，批次状态为A1 待录入  为2 时，批次状态为A10,反批改状态
            if ("2".equals(entity.getClaimResult())) {
                entity.setState("A10");
                updateClaimInfoState(entity, null);
            } else {
                entity.setState("A1");
                updateClaimInfoState(entity, null);
            }
            entity.setDeclaredAmount(entity.getDeclaredAmount());  
            update(entity);
            
            if ("1".equals(entity.getClaimResult())){
            	this.updateClaimAcceptInfoNull(entity.getId());
            }
            // 修改
            entity = findByPrimaryKey(entity.getId());
            // 获取总单信息
            // 自定义回显
            entity.setBillNum(entity.getBillNumber()); // 结算单号
        }
        // policyInfoUpdated is a JSON array of products edited on the page; for the six listed
        // products one ClaimProductMoney per batch and product is inserted, or its fundsProvided
        // updated.
        if (policyInfoUpdated != null && !"".equals(policyInfoUpdated)) {
            JSONArray policyInfoArray = toUpdateJson(policyInfoUpdated); // 将保单数据集合转换为集合中对象数组
            ClaimInsureProduct[] policyInfoRulesettings = (ClaimInsureProduct[]) JSONArray
                    .toArray(policyInfoArray, ClaimInsureProduct.class);
            for (ClaimInsureProduct element : policyInfoRulesettings) {
                // 修改页面上的数据-- 仅处理以下险种
                 if (element.getProductId() == 62783
                        || element.getProductId() == 63566
                        || element.getProductId() == 64405
                        || element.getProductId() == 64423
                        || element.getProductId() == 60043
                        || element.getProductId() == 60390) {
                     LOG.debug("修改的险种数据" + element.toString());
                     ClaimProductMoney claimProductMoney = new ClaimProductMoney();
                     claimProductMoney.setClaimAcceptInfoId(entity.getId());
                     claimProductMoney.setProductId(element.getProductId());
                     claimProductMoney.setProductName(element.getProductName());
                     claimProductMoney.setProductNum(element.getProductNum());
                     claimProductMoney.setFundsProvided(element.getFundsProvided());
                     claimProductMoney.setOrgCode(user.getOrganId());
                     claimProductMoney.setDelFlag("0");
                     ClaimProductMoney productMoney = claimProductMoneyService
                             .getEntityByAcceptInfoIdAndProductId(claimProductMoney);
                     if (productMoney == null) { // 查询该险种在该次批次下是否存在对应的数据
                         claimProductMoney.setCreateUser(user.getUserId()
                                 .toString());
                         claimProductMoney.setCreateDate(new Timestamp(System
                                 .currentTimeMillis()));
                         claimProductMoneyService.add(claimProductMoney); // 不存在-添加
                     } else {
                         productMoney.setFundsProvided(element
                                 .getFundsProvided());
                         productMoney
                                 .setModifyUser(user.getUserId().toString());
                         productMoney.setModifyDate(new Timestamp(System
                                 .currentTimeMillis()));
                         claimProductMoneyService.update(productMoney); // 存在-修改
                     }
                }
            }
        }
        //设置默认算法
        Long ysshPolicyCode = dao.getYsshPolicyCode(entity.getPolicyId());
        // Policies with a YSSH policy code get the YSSH defaults, all others the normal ones.
        if (ysshPolicyCode != null){
            setYsshDefaultArithmetic(entity.getPolicyId(), user);            
        } else {
            setDefaultArithmetic(entity.getPolicyId(), user);            
        }
        
        // trackFlag "is" records T8 and any other value T2; trackFlag must not be null.
        if (trackFlag.equals("is")) {
            String trackState = "T8";
            claimOutPutTrackService.addCaseTrack(entity.getBatchCode(),
                    entity.getReceivingUnitNumber(), entity.getPolicyCode(),
                    trackState);
        } else {
            String trackState = "T2";
            claimOutPutTrackService.addCaseTrack(entity.getBatchCode(),
                    entity.getReceivingUnitNumber(), entity.getPolicyCode(),
                    trackState);
        }

        return entity;
    }


    private JSONArray toUpdateJson(String updated) {
        LOG.debug("需要修改的数据" + updated);
        // Removes a backslash directly followed by a real tab, newline or carriage return; other
        // text is kept.
        updated = updated.replace("\\\t", "");
        updated = updated.replace("\\\n", "");
        updated = updated.replace("\\\r", "");
        LOG.debug("需要修改的数据" + updated);
        // updated cannot be null here, since replace was already called on it.
        if (updated != null) {
            JsonConfig jsonConfig = new JsonConfig();
            // A value processor is registered for the String type; it maps null to an empty string
            // and returns other values as text.
            jsonConfig.registerJsonValueProcessor(updated.getClass(),
                    new JsonValueProcessor() {
                        public Object processArrayValue(Object value,
                                JsonConfig jsonConfig) {
                            if (value instanceof Date) {
                                SimpleDateFormat sdf = new SimpleDateFormat(
                                        format);
                                return sdf.format(value);
                            }
                            return value == null ? "" : value.toString();
                        }

                        public Object processObjectValue(String key,
                                Object value, JsonConfig jsonConfig) {
                            if (value instanceof Date) {
                                SimpleDateFormat sdf = new SimpleDateFormat(
                                        format);
                                return sdf.format(value);
                            }
                            return value == null ? "" : value.toString();
                        }
                    });
            JSONArray array = JSONArray.fromObject(updated, jsonConfig);
            return array;
        }
        return null;
    }

	@Override
	public Long gatAccidentsNumByAcceptId(ClaimAcceptInfo entity) {
		return dao.gatAccidentsNumByAcceptId(entity);
	}

	@Override
	public PageList<ClaimAcceptInfo> queryAcceptInfoImangeList(
			PageList<ClaimAcceptInfo> pageList) {
		if (LOG.isDebugEnabled())
			LOG.debug("总单影像扫描list页面分页查询结果集，输入条件为："+pageList);
		List<ClaimAcceptInfo> record = dao.queryAcceptInfoImangeList(pageList);
		// Each returned row carries the condition text the page was queried with.
		if(record.size()>0){
			for (int i=0; i<record.size();i++){
				record.get(i).setQueryPrerequisite(pageList.getCondtitonStr());
			}
		}
		pageList.setItems(record);
		if (LOG.isDebugEnabled())
			LOG.debug("总单影像扫描list页面查詢完成");
		return pageList;
	}
	/**
	 * 根据批次ID 更新总单表 的赔付金额
	 */
	@Override
	public void updatePayAmountById(Long claimAcceptInfoId) {
		if (LOG.isDebugEnabled())
			LOG.debug("根据批次ID更新总单表的赔付金额,"+"批次ID为："+claimAcceptInfoId);
		dao.updatePayAmount(claimAcceptInfoId);
		if (LOG.isDebugEnabled())
			LOG.debug("根据批次ID更新总单表的赔付金额完成");
	}	
	@Override
	public Map<Object, Object> addClaimAsynchronousTask(ClaimAcceptInfo entity,
			User user, boolean ysshFlag) {
		/**
		 * 签批添加异步任务使用
		 */
		LOG.debug(new StringBuilder("签批添加异步任务，签批异步任务排序插入数据").append(entity.getBatchCode()).toString());
		Map<Object,Object> resultMap = new HashMap<Object, Object>();
		List<ClaimAccidentsInfo> list = null;
		//判断是否公共账户
		ClaimProductMoney claimProductMoney = claimProductMoneyService.getEntityByAcceptInfoId(entity.getId());
		// Funds-provided 00 or 01 selects the cases for public-account adjustment; any other or
		// missing value selects the plain closed-case list.
		if(claimProductMoney!=null&&claimProductMoney.getFundsProvided()!=null&&("00".equals(claimProductMoney.getFundsProvided()) ||"01".equals(claimProductMoney.getFundsProvided())) ){
			//公共账户  需要去排除被全码部分
			//用于查询不在医社保账户全码案件   且为结案案件
			list = claimAccidentsInfoService.batchAdjustmentSigned(entity.getId());
		}else{
			//查询数据是否 理算状态 为结案案件
			list = claimAccidentsInfoService.querySigned(entity.getId());
		}

		// The task starts with total and pending counts equal to the case count, zero finished,
		// state 5 and qrtzState 1.
		ClaimAsynchronousTask taskEntity = new ClaimAsynchronousTask();
		taskEntity.setBatchCode(entity.getBatchCode());
		taskEntity.setOrgCode(user.getOrganId());
		taskEntity.setPolicyCode(entity.getPolicyCode());
		taskEntity.setTotalNumber(Long.parseLong(new StringBuilder().append(list.size()).toString()));
		taskEntity.setTaskType("2");
		taskEntity.setCreateUser(user.getRealName());
		taskEntity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		taskEntity.setState("5");
		taskEntity.setQrtzState("1");
		taskEntity.setDataVersion(1L);
		taskEntity.setClaimAcceptInfoId(entity.getId());
		taskEntity.setEndNumber(0L);
		taskEntity.setCreateUserId(user.getUserId());
		taskEntity.setNotNumber(Long.parseLong(new StringBuilder().append(list.size()).toString()));
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加理算异步任务信息");
		}
		ClaimAsynchronousTask claimAsynchronousTask =  claimAsynchronousTaskService.add(taskEntity);
		//添加批次异步任务
		String  strIds = new StringBuilder("and t.claim_accept_info_id = ").append(entity.getId()).append(" and t.state in ('D4','D5')").toString();
		// Batch async rows are added from this SQL fragment, limited to the batch's D4 and D5
		// cases; YSSH batches skip this step.
		Map map =  new HashMap();
		map.put("userId", user.getUserId());
		map.put("value", strIds);
		map.put("claimAsynchronousTask", claimAsynchronousTask.getId());
		map.put("taskType", claimAsynchronousTask.getTaskType());
		if(!ysshFlag){
		 claimAsyncInfoService.addBatchAsync(map);
		}
		resultMap.put("list", list);
		resultMap.put("entity",claimAsynchronousTask);
		return resultMap;
	}
	@Override
	public String isPayInYbt(String policyCode) {
		// Returns "0" when the policy holds product 61168 and the DAO finds a positive value for
		// its validity date, otherwise "1".
		ClaimPolicyInfo temp = claimPolicyInfoService.getPolicyInfoByPolicyCode(policyCode);
		String flag = "1";
		List<ClaimInsureProduct> claimList = claimInsureProductService.queryProductByPolicyCode(policyCode);
		for (ClaimInsureProduct claim : claimList) {
			if(claim.getProductId().longValue()==61168)
			{
				int num = dao.getProductDate(temp.getValidateDate());
				if(num>0){
					flag = "0";
					temp.setErrorCode("096");
					temp.setErrorDesc("该保单不支持在医保通理赔！");	
					break;
				}

			}
		}
		return flag;
	}
	@Override
	public List<ClaimAcceptInfo> getBatchCodeByIdsAll(String[] ids,String[] cacelIds,boolean flagAll,String queryPrerequisite){
		// Builds the SQL filter for a selection. With flagAll the excluded IDs go into a NOT IN
		// list, and a missing or empty list becomes NOT IN (0). Without flagAll the picked IDs go
		// into an IN list, e.g. {3,7} gives " and t.id in (3,7) " followed by queryPrerequisite.
		if(cacelIds != null && cacelIds.length > 0){
			LOG.debug(new StringBuilder("取消的ID长度为 : ").append(cacelIds.length).append("取消的ID内容为 :").append(cacelIds[0]).toString());
		}
		if(cacelIds == null || cacelIds.length == 0 || cacelIds[0].equals("")){
			cacelIds = new String[1];
			cacelIds[0] = "0";
			LOG.debug(new StringBuilder("全选并且没有取消的ID那么拼接的cacelIds为 : ").append(cacelIds[0]).toString());
		}
		StringBuffer strIds = new StringBuffer();
		if(flagAll){
			strIds.append(" and t.id not in (");
			for(int i=0;i<cacelIds.length;i++){
				if(i == (cacelIds.length - 1)){
					strIds.append(new StringBuilder(String.valueOf(cacelIds[i])).append(")").toString());
				}else{
					strIds.append(new StringBuilder(String.valueOf(cacelIds[i])).append(",").toString());
				}
			}
			strIds.append(new StringBuilder(" ").append(queryPrerequisite).toString());
			LOG.debug(new StringBuilder("flagAll为true拼接后的sql: ").append(strIds).toString());
		}else{
			// ids must hold at least one value here, or the IN list is never closed.
			strIds.append(" and t.id in (");
			for(int i=0;i<ids.length;i++){
				if(i==(ids.length-1)){
					strIds.append(new StringBuilder(String.valueOf(ids[i])).append(")").toString());
				}else{
					strIds.append(new StringBuilder(String.valueOf(ids[i])).append(",").toString());
				}
			}
			strIds.append(new StringBuilder(" ").append(queryPrerequisite).toString());
		}
		LOG.debug(new StringBuilder("传入的拼接sql为 : ").append(strIds).toString());
		Map map = new HashMap();
		map.put("value", strIds);
		return dao.getBatchCodeByIdsAll(map);
	}
	@Override
	public Double getPublicAccountAmount(long id) {
		return dao.getPublicAccountAmount(id);
	}
	@Override
	/**
	 * 查询出来一个批次中是否存在预算算法未关联算法
	 * 
	 */
	public String checkYssh(long id) {
		return dao.checkYssh(id);
	}
	/**
	 * 自动填充默认算法
	 * */
	@Override
	public void setYsshDefaultArithmetic(Long policyId,User user) {
		LOG.debug(new StringBuilder("设置默认算法policyId:").append(policyId).toString());
		// YSSH variant of setDefaultArithmetic: it always works per group-product pair, reads one
		// default algorithm per policy rather than per product, and also stamps verify time and
		// user when marking the policy.
		ClaimPolicyInfo claimPolicyInfo = claimPolicyInfoDao.getPolicyByPolicyId(policyId);
		boolean flag = false;
		String planMode = claimPolicyInfo.getPlanMode();
		String policyCode = claimPolicyInfo.getPolicyCode();
		if("1".equals(planMode) || "2".equals(planMode)){
			// For plan modes 1 and 2 deleteAlgorithm runs before the count, so the count reflects
			// the table after that delete.
			claimPolicyInfoDao.deleteAlgorithm(policyCode);
			Long countB = claimPolicyInfoDao.getAlgorithmCountBypolicyCode(policyCode);
			if(countB.longValue()==0){//为B表没有算法
				flag = true;
			}
		}else{
			Long countB = claimPolicyInfoDao.getAlgCountBypolicyCode(policyCode);
			if(countB.longValue()==0){//为B表没有算法
				flag = true;
			}
		}
		int protypeCount = claimInsureGroupProductDao.getArithmeticCount(policyId);
		if(protypeCount==0){
			//获取这个保单下产品及组信息
			List<ClaimInsureGroupProduct> groupList = claimInsureGroupProductDao.getDefaultArithmetic(policyId);
			for (ClaimInsureGroupProduct group : groupList) {
				Map map = new HashMap();
				map.put("policyId", policyId);
				// The map holds only the policy ID, so every product of the policy gets the same
				// default algorithm.
				String defauleYsshArithmetic = claimInsureGroupProductDao.getDefauleYsshArithmetic(map);
				LOG.debug(new StringBuilder("默认算法:").append(defauleYsshArithmetic).append("  productCode:").append(group.getProductCode()).toString());
				if(!"".equals(defauleYsshArithmetic) && defauleYsshArithmetic != null){
					GroupInsuranceAlgorithm entity = new GroupInsuranceAlgorithm();
					LOG.debug(new StringBuilder("组与险种算法关联新增信息").append(entity).toString());
					entity.setCreateUser(user.getUserId().toString());
					entity.setModifyUser(user.getUserId().toString());
					entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
					entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
					entity.setDelFlag("0");
					entity.setArithmeticCode(defauleYsshArithmetic);
					entity.setOrgCode(user.getOrganId());
					if(group.getClaimInsureGroupId()!=null && !"".equals(group.getClaimInsureGroupId())){
						entity.setInsureGroupId(group.getClaimInsureGroupId());
					}
					entity.setPolicyId(policyId);
					entity.setProductId(group.getProductId());
					//未关联过算法的件,ClaimInsureGroupId和GroupInfoAlId为空,注意区分
					if(group.getGroupInfoAlId()!=0 && !"".equals(group.getGroupInfoAlId())){
						entity.setId(group.getGroupInfoAlId());
						LOG.debug(new StringBuilder("险种组算法已关联id=").append(group.getGroupInfoAlId()).toString());
					}
					groupInsuranceAlgorithmDao.create(entity);
					groupInsuranceAlgorithmDao.insertFixedElement(entity);
					if (entity.getInsureGroupId() != null && entity.getInsureGroupId()>0) {
						claimProduceExecuteDao.syncUpdateRuleElementFormal(entity.getInsureGroupId(), entity.getProductId(), 
								entity.getId());
					}
				}
			}
		}
		//整个保单计算判断完成后算法都设置成功后更新政策保单表的审核标志和审核时间
		if(flag){
			if("1".equals(planMode) || "2".equals(planMode)){
				flag = claimPolicyInfoService.checkIsAllsetAriForGroup(policyCode);
			}else{
				flag = claimPolicyInfoService.checkIsAllsetAri(policyCode);
			}
		}
		if(flag){
			claimPolicyInfo.setVerifyFlag("3");
			claimPolicyInfo.setVerifyTime(new Timestamp(System.currentTimeMillis()));
			claimPolicyInfo.setVerifyName(user.getUserId().toString());
			claimPolicyInfoDao.update(claimPolicyInfo);
			LOG.debug(new StringBuilder("设置默认算法完成policyId:").append(policyId).toString());
		}
	}
	@Override
	public Long getYsshPolicyCount(Long policyCode) {
		return dao.getYsshPolicyCount(policyCode);
	}

	@Override
	public int isAllPublic(Long id){
		return claimAccidentsInfoDao.getCount(id);
	}

	@Override
	public ClaimAcceptInfo isVeto(Long id){
		return dao.getClaimAcceptById(id);	
	}
	@Override
	public boolean existClaimasync(Long claimAcceptInfoId) {
		LOG.debug(new StringBuilder("existClaimasync:").append(claimAcceptInfoId).toString());
		int count =  claimAccidentsInfoDao.existClaimasync(claimAcceptInfoId);
		if(count == 0){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * 判断时单证还是批量
	 */
	@Override
	public String QueryBatchOrSingle(String code){
		String str="";
		// Blank input and the literal text "null" return an empty string without a query.
		if(code == null || "".equals(code) || "null".equals(code)){
			return str;
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("判断开始,界面输入案件号：").append(code).toString());
		}
		str = dao.queryBatchOrSingle(code);
		return str;
	}

	@Override
	public int isUpload(Long id){
		return claimAccidentsInfoDao.getIsUpload(id);	
	}

	@Override
	public int isEnd(Long id){
		return claimAccidentsInfoDao.getIsEnd(id);	
	}

	@Override
	public int getAcceptIsVeto(String batchcode) {
		return dao.getAcceptIsVeto(batchcode);
	}
	@Override
	public void releaseToPublic(Map<String, Object> map) {
		//修改批次信息
		dao.updateAccept(map);
		claimAccidentsInfoDao.updateAccidents(map);
	}
	//==================================签批管理========================================================
	@Override
	public void signLock(List<ClaimAccidentsInfo> list,User user,String batchCode,String policyCode) {

		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("加锁开始，批次案件号＝").append(batchCode).toString());
		}

		// Locks the batch's insured people in the core with lock type 1, so claimLock's
		// clear-and-retry path applies; the people are built from the cases and collected in a
		// HashSet before becoming a list.
		ClaimLock lock = new ClaimLock();
		lock.setLockType("1");
		lock.setTpaCode(UUID.randomUUID().toString());
		lock.setOperator(user.getUserId());
		lock.setOutBatchNo(batchCode);
		lock.setPolicyCode(policyCode);
		lock.setTpaCode("5");

		Set<Insurant> insurantSet = new HashSet<Insurant>();
		for(int i=0;i<list.size();i++){
			ClaimAccidentsInfo entity =list.get(i);
			Insurant insurant = new Insurant();
			insurant.setBirthday(DateHelper.formatDateShort(entity.getBirthday()));
			insurant.setCertiCode(entity.getIdNumber());
			insurant.setCertiType(entity.getIdType());
			insurant.setGender(entity.getGender());
			insurant.setRealName(entity.getName());
			insurantSet.add(insurant);
		}
		lock.setList(new ArrayList<Insurant>(insurantSet));
		claimLock(lock);

		LOG.debug(new StringBuilder("加锁完成，批次案件号＝").append(batchCode).toString());
	}
	
	@Override
	public void signUnlock(List<ClaimAccidentsInfo> list,User user,String batchCode,String policyCode) {

		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("解锁开始，批次案件号＝").append(batchCode).toString());

		}

		// Same request as signLock with lock type 2, so claimLock makes one call that must return
		// 000.
		ClaimLock lock = new ClaimLock();
		lock.setLockType("2");
		lock.setTpaCode(UUID.randomUUID().toString());
		lock.setOperator(user.getUserId());
		lock.setOutBatchNo(batchCode);
		lock.setPolicyCode(policyCode);
		lock.setTpaCode("5");

		Set<Insurant> insurantSet = new HashSet<Insurant>();
		for(int i=0;i<list.size();i++){
			ClaimAccidentsInfo entity =list.get(i);
			Insurant insurant = new Insurant();
			insurant.setBirthday(DateHelper.formatDateShort(entity.getBirthday()));
			insurant.setCertiCode(entity.getIdNumber());
			insurant.setCertiType(entity.getIdType());
			insurant.setGender(entity.getGender());
			insurant.setRealName(entity.getName());
			insurantSet.add(insurant);
		}
		lock.setList(new ArrayList<Insurant>(insurantSet));
		claimLock(lock);

		LOG.debug(new StringBuilder("解锁完成，批次案件号＝").append(batchCode).toString());
	}

	@Override
	public ClaimAcceptInfo getBacthTpaId(String batchNum) {
		return dao.getBacthTpaId(batchNum);
	}
	//外包商退回
	@Override
	public OutVetoResponse outSignBack(SignBatchInfo signBatchInfo,ClaimAccident[] claimAccidentArr,String httpCode) {
		// Sends a sign-return to the vendor as JSON with httpCode as transaction and message type;
		// the case array is attached to the batch info before wrapping.
		SignBackRequest backRequest = new SignBackRequest();
		SignBack txLifeRequestJson = new SignBack();
		txLifeRequestJson.setTransRefGUID(UUID.randomUUID().toString());
		txLifeRequestJson.setTransType(httpCode);
		signBatchInfo.setClaimList(claimAccidentArr);
		txLifeRequestJson.setObject(signBatchInfo);
		backRequest.setTxLifeRequestJson(txLifeRequestJson);
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("外包商签批退回开始调用接口,批次号:").append(signBatchInfo.getBatchNo()).toString());
		}
		Map<String,Object> map = new HashMap();
		map.put("keyMessage",signBatchInfo.getBatchNo());
		map.put("messageType", httpCode);
		OutVetoResponse object = (OutVetoResponse)claimHttpClient.submit(backRequest, httpCode,map,OutVetoResponse.class, null);
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("外包商签批退回调用接口结束,批次号:").append(signBatchInfo.getBatchNo()).toString());
		}
		// A reply other than 000 adds a T12 track with the vendor's message; the reply is returned
		// either way.
		if(!"000".equals(object.getTxLifeResponse().getTransResult().getResultCode())){
			//插入轨迹表 
			ClaimAcceptInfo claimAcceptInfo = dao.getBatchCode(signBatchInfo.getBatchNo());
			String trackState = "T12";
			String failReason = object.getTxLifeResponse().getTransResult().getResultInfo();
			claimOutPutTrackService.addTrackMsg(claimAcceptInfo.getBatchCode(), claimAcceptInfo.getReceivingUnitNumber(), claimAcceptInfo.getPolicyCode(), trackState, failReason);
		}
		return object;
	}
	
	
	/**
	 * 将接口送过去的数据转换成缓存数据
	 * @param accidentsInfo
	 * @param acceptId
	 */
	@Override
	public int copyInterfaceToSave(AccidentsInfo accidentsInfo,Long acceptId,Long uploadDetailId, int inFileSeq) {
		// Flattens one pushed case into temp rows: one row per bill repeating the person and
		// payment fields, that bill's fee rows and pay rows, and finally the case's liability
		// explanation rows.
		AccidentsBillTemp accidentsBillTemp = new AccidentsBillTemp();
		for (BillInfo billInfo : accidentsInfo.getClaimBillInfoList()) {// 分案关联分单数据
			// inFileSeq numbers bills across calls: starting at 5 with three bills writes 5, 6 and
			// 7 and returns 8 for the next case.
			accidentsBillTemp.setInFileSeq(inFileSeq ++ + "");
			accidentsBillTemp.setCaseNo(accidentsInfo.getCaseNo());
			accidentsBillTemp.setInsuredNum(accidentsInfo.getInsuredNum());
			accidentsBillTemp.setRealName(accidentsInfo.getRealName());
			accidentsBillTemp.setGender(accidentsInfo.getGender());
			accidentsBillTemp.setBirthday(accidentsInfo.getBirthday());
			accidentsBillTemp.setCertiType(accidentsInfo.getCertiType());
			accidentsBillTemp.setCertiCode(accidentsInfo.getCertiCode());
			accidentsBillTemp.setImportNumber(accidentsInfo.getImportNumber());
			accidentsBillTemp.setPhone(accidentsInfo.getPhone());
			accidentsBillTemp.setEmail(accidentsInfo.getEmail());
			accidentsBillTemp.setAccidentTime(accidentsInfo.getAccidentTime());
			accidentsBillTemp.setClaimSum(accidentsInfo.getClaimSum());
			accidentsBillTemp.setBillNum(accidentsInfo.getBillNum());

			accidentsBillTemp.setPayType(accidentsInfo.getPayType());
			accidentsBillTemp.setCustomerBank(accidentsInfo.getCustomerBank());
			accidentsBillTemp.setAccountNumber(accidentsInfo.getAccountNumber());
			accidentsBillTemp.setAccountName(accidentsInfo.getAccountName());
			accidentsBillTemp.setAccountIdType(accidentsInfo.getAccountIdType());
			accidentsBillTemp.setAccountIdNumber(accidentsInfo.getAccountIdNumber());

			accidentsBillTemp.setPayeeDangerRelations(accidentsInfo.getPayeeDangerRelations());
			accidentsBillTemp.setRemark(accidentsInfo.getRemark());
			accidentsBillTemp.setBillCode(billInfo.getBillCode());
			accidentsBillTemp.setHospital(billInfo.getHospital());
			accidentsBillTemp.setVisTpye(billInfo.getVisTpye());
			accidentsBillTemp.setDiseaseDiagnosis(billInfo.getDiseaseDiagnosis());
			accidentsBillTemp.setVisStartDate(billInfo.getVisStartDate());
			accidentsBillTemp.setVisEndDate(billInfo.getVisEndDate());
			accidentsBillTemp.setBillType(billInfo.getBillType());
			accidentsBillTemp.setVisNumber(billInfo.getVisNumber());
			accidentsBillTemp.setHappenAmount(billInfo.getHappenAmount());
			accidentsBillTemp.setMedicalRangeAmount(billInfo.getMedicalRangeAmount());
			accidentsBillTemp.setPaySelf1(billInfo.getPaySelf1());
			accidentsBillTemp.setPaySelf2(billInfo.getPaySelf2());

			accidentsBillTemp.setSelfFee(billInfo.getSelfFee());
			accidentsBillTemp.setThirdPaymentAmount(billInfo.getThirdPaymentAmount());
			accidentsBillTemp.setTotalMedicalRangeAmount(billInfo.getTotalMedicalRangeAmount());
			accidentsBillTemp.setIndividualPayAccount(billInfo.getIndividualPayAccount());
			accidentsBillTemp.setIndividualAccountBalances(billInfo.getIndividualAccountBalances());
			accidentsBillTemp.setFundAccumulatedPayment(billInfo.getFundAccumulatedPayment());
			accidentsBillTemp.setYearVisLargePayment(billInfo.getYearVisLargePayment());
			accidentsBillTemp.setYearHospitalPayment(billInfo.getYearHospitalPayment());
			accidentsBillTemp.setMifPayment(billInfo.getMifPayment());
			accidentsBillTemp.setInsideVisLargePayment(billInfo.getInsideVisLargePayment());
			accidentsBillTemp.setFundPaymentAmount(billInfo.getFundPaymentAmount());
			accidentsBillTemp.setLargeHospitalAmount(billInfo.getLargeHospitalAmount());
			accidentsBillTemp.setInsideSriPayment(billInfo.getInsideSriPayment());
			accidentsBillTemp.setInsideDsPayment(billInfo.getInsideDsPayment());
			accidentsBillTemp.setInsideCsPayment(billInfo.getInsideCsPayment());
			accidentsBillTemp.setYearVisLargeBalance(billInfo.getYearVisLargeBalance());
			accidentsBillTemp.setMinimumPayout(billInfo.getMinimumPayout());
			accidentsBillTemp.setInsideSuperCapPayment(billInfo.getInsideSuperCapPayment());
			accidentsBillTemp.setNcmsAmount(billInfo.getNcmsAmount());
			accidentsBillTemp.setTotalAmountDeduction(billInfo.getTotalAmountDeduction());
			accidentsBillTemp.setArg8(billInfo.getArg8());
			accidentsBillTemp.setSplitBill(billInfo.getSplitBill());
			accidentsBillTemp.setArg1(billInfo.getArg1());
			accidentsBillTemp.setArg2(billInfo.getArg2());
			accidentsBillTemp.setArg3(billInfo.getArg3());
			accidentsBillTemp.setArg4(billInfo.getArg4());
			accidentsBillTemp.setArg5(billInfo.getArg5());
			accidentsBillTemp.setArg6(billInfo.getArg6());
			accidentsBillTemp.setArg7(billInfo.getArg7());
			accidentsBillTemp.setArg9(billInfo.getArg9());
			accidentsBillTemp.setArg10(billInfo.getArg10());
			accidentsBillTemp.setArg11(billInfo.getArg11());
			accidentsBillTemp.setArg12(billInfo.getArg12());
			accidentsBillTemp.setArg13(billInfo.getArg13());
			accidentsBillTemp.setArg14(billInfo.getArg14());
			accidentsBillTemp.setArg15(billInfo.getArg15());
			accidentsBillTemp.setArg16(billInfo.getArg16());
			accidentsBillTemp.setArg17(billInfo.getArg17());
			accidentsBillTemp.setArg41(billInfo.getArg41());

			accidentsBillTemp.setAcceptFlag(billInfo.getAcceptFlag());
			accidentsBillTemp.setProductId(billInfo.getProductId());
			accidentsBillTemp.setLiabId(billInfo.getLiabId());
			accidentsBillTemp.setClaimAcceptInfoId(acceptId);
			accidentsBillTemp.setUploadDetailId(uploadDetailId);
			
			accidentsBillTemp.setAccidentAddress(billInfo.getAccidentAddress()); 
			claimAccidentsBillTempDao.createInterface(accidentsBillTemp);
			
			LOG.debug(" 添加费用信息");
			
			saveClaimFeeInfo(accidentsBillTemp, billInfo, accidentsInfo.getCaseNo(), acceptId, uploadDetailId);
			
			// The generated ID is read after createInterface and becomes the parent ID of the pay
			// rows.
			int abtId = accidentsBillTemp.getId();
			// 账单赔付信息
			LiabilityPayInfo[] liabilityPayInfo = billInfo.getLiabPay();
			// A bill without pay info moves on to the next bill; its temp row and fee rows are
			// already written.
			if (liabilityPayInfo == null || liabilityPayInfo.length == 0) {
				continue;
			}
			for (int i = 0; i < liabilityPayInfo.length; i++) {
				LiabilityPayInfo entiy = new LiabilityPayInfo();
				entiy.setProductId(billInfo.getProductId());
				entiy.setLiabId(billInfo.getLiabId());
				entiy.setAuditAccording(liabilityPayInfo[0].getAuditAccording());
				entiy.setAuditConclusion(liabilityPayInfo[0].getAuditConclusion());
				entiy.setUploadDetailId(uploadDetailId);
				entiy.setClaimAccidentsBillTempId(abtId);

				entiy.setPayAmount(liabilityPayInfo[i].getPayAmount());
				entiy.setPersonAccountAmount(liabilityPayInfo[i].getPersonAccountAmount());
				entiy.setPublicAccountAmount(liabilityPayInfo[i].getPublicAccountAmount());
				entiy.setJointAccountAmount(liabilityPayInfo[i].getJointAccountAmount());
				
				claimAccidentsBillTempDao.createBillPayInterface(entiy);
				
			}

		}
		
		LOG.debug("添加 分案责任赔付说明信息 CaseNo:"+accidentsInfo.getCaseNo()+":acceptId:"+acceptId+":uploadDetailId:"+uploadDetailId);
		//分案责任缓存表
		saveLiabilityClaims(accidentsInfo, acceptId, uploadDetailId);
		return inFileSeq;
	}

	
	/**
	 * 费用信息缓存
	 * @param accidentsBillTemp
	 * @param billInfo
	 * @param singleCode
	 * @param acceptId
	 */
	private void saveClaimFeeInfo(AccidentsBillTemp accidentsBillTemp, BillInfo billInfo, String singleCode, Long acceptId,Long uploadDetailId) {
		LOG.debug("start 添加费用信息 billInfo:"+billInfo.getBillCode()+":singleCode:"+singleCode+":acceptId:"+acceptId);
		// One temp fee row per fee item, tagged with the bill's import number, file sequence,
		// product, liability, upload detail and case code; no items means nothing is written.
		if (billInfo.getClaimFeeInfo() == null || billInfo.getClaimFeeInfo().length == 0) {
			return;
		}
		for (InterfaceClaimFeeInfo claimFeeInfo : billInfo.getClaimFeeInfo()) {
			ClaimFeeInfoTemp claimFeeInfoTemp = new ClaimFeeInfoTemp();
			claimFeeInfoTemp.setImportNumber(accidentsBillTemp.getImportNumber());
			claimFeeInfoTemp.setInFileSeq(accidentsBillTemp.getInFileSeq());
			claimFeeInfoTemp.setClaimAcceptInfoId(acceptId);
			claimFeeInfoTemp.setBillCode(billInfo.getBillCode());
			claimFeeInfoTemp.setProductId(billInfo.getProductId());
			claimFeeInfoTemp.setLiabId(billInfo.getLiabId());
			claimFeeInfoTemp.setFileUploadDetailId(uploadDetailId);
			
			claimFeeInfoTemp.setProjectCode(claimFeeInfo.getProjectCode());
			claimFeeInfoTemp.setPrice(claimFeeInfo.getPrice());
			claimFeeInfoTemp.setAmount(claimFeeInfo.getAmount());
			claimFeeInfoTemp.setAmountMoney(claimFeeInfo.getAmountMoney());
			claimFeeInfoTemp.setSortType(claimFeeInfo.getType());
			claimFeeInfoTemp.setUnit(claimFeeInfo.getUnit());
			claimFeeInfoTemp.setPaySelf(claimFeeInfo.getPaySelf());
			
			claimFeeInfoTemp.setDeductedAmount(claimFeeInfo.getDeductedAmount());
			claimFeeInfoTemp.setReason(claimFeeInfo.getReason());
			claimFeeInfoTemp.setLiableExpense(claimFeeInfo.getLiableExpense());
			claimFeeInfoTemp.setEgoSum(claimFeeInfo.getEgoSum());
			claimFeeInfoTemp.setInvoicePayReason(claimFeeInfo.getInvoicePayReason());
			
			claimFeeInfoTemp.setSingleCode(singleCode);
			
			claimFeeInfoTempService.add(claimFeeInfoTemp);
		}

		LOG.debug("end 添加费用信息 billInfo:"+billInfo.getBillCode()+":singleCode:"+singleCode+":acceptId:"+acceptId);
	}


	/**
	 * @param accidentsInfo
	 * @param acceptId
	 * @param uploadDetailId
	 */
	private void saveLiabilityClaims(AccidentsInfo accidentsInfo, Long acceptId, Long uploadDetailId) {
		LOG.debug("start 添加外包分案责任赔付说明信息 acceptId:"+acceptId+":uploadDetailId:"+uploadDetailId);
		LiabilityClaimsList[] liabilityClaimsLists = accidentsInfo.getLiabilityClaimsList();
		
		if (liabilityClaimsLists == null || liabilityClaimsLists.length == 0) {
			return;
		}
		
		for (LiabilityClaimsList liabilityClaim : liabilityClaimsLists) {
			LiabilityClaimTemp lct = new LiabilityClaimTemp();
			lct.setFileUploadDetailId(uploadDetailId);
			lct.setSingleCode(accidentsInfo.getCaseNo());
			// Numeric fields arrive as strings and are parsed; a missing or non-numeric value
			// throws and stops the remaining rows.
			lct.setProductId(Long.parseLong(liabilityClaim.getProductId()));
			lct.setLiabId(Long.parseLong(liabilityClaim.getLiabId()));
			lct.setPayAmount(liabilityClaim.getPayAmount());
			lct.setAuditConclusion(liabilityClaim.getAuditConclusion());
			lct.setDeductAmount(Double.parseDouble(liabilityClaim.getDeductAmount()));
			lct.setDeductReason(liabilityClaim.getDeductReason());
			lct.setRationalAmount(Double.parseDouble(liabilityClaim.getRationalAmount()));
			lct.setRate(Double.parseDouble(liabilityClaim.getRate()));
			lct.setDeductExcessAmount(Double.parseDouble(liabilityClaim.getDeductExcessAmount()));
			lct.setBuckleAmount(Double.parseDouble(liabilityClaim.getBuckleAmount()));
			lct.setHappenAmount(Double.parseDouble(liabilityClaim.getHappenAmount()));
			lct.setAuditAccording(liabilityClaim.getAuditAccording());
			
			liabilityClaimTempService.add(lct);
		}
		
		LOG.debug("end 添加外包分案责任赔付说明信息 acceptId:"+acceptId+":uploadDetailId:"+uploadDetailId);
	}
	
	/**
	 * 接口校验
	 * 
	 * @param check 判定字符串不为空，    如果为空返回true 不为空返回false
	 */
	public boolean checkOut(String check) {
		if (check == null || "".equals(check)) {
			return true;
		} else {
			return false;
		}
	}

	/**********************************************************************************
	 * 接口校验: 非空判断, 返回为空字段的提示, 全部不为空时返回 null
	 ***********************************************************************************/

	public String checkOutPushPackage(AcceptInfo ai) {
		// Collects the names of blank required fields in this order; e.g. missing batchNo and
		// billNum gives "batchNo,billNum,不能为空,请确认!".
		String result = null;
		StringBuilder store = new StringBuilder();
		// 1.判断 赔案信息 是否为空
		if (checkOut(ai.getBatchNo())) {
			store.append("batchNo,");
		}
		if (checkOut(ai.getSerialNumber())) {
			store.append("serialNumber,");
		}
		if (checkOut(ai.getPolicyCode())) {
			store.append("policyCode,");
		}
		if (checkOut(ai.getOrganId())) {
			store.append("organId,");
		}
		if (checkOut(ai.getApplyUser())) {
			store.append("applyUser,");
		}
		if (checkOut(ai.getApplyType())) {
			store.append("applyType,");
		}
		if (checkOut(ai.getApplyNum())) {
			store.append("applyNum,");
		}
		if (checkOut(ai.getBillNum())) {
			store.append("billNum,");
		}
		if (checkOut(ai.getRegisterConclusion())) {
			store.append("registerConclusion,");
		}

		if (store.length() > 0) {
			LOG.debug("返回空的字段: " + store.toString());
			result = store.toString() + "不能为空,请确认!";
			return result;
		}
		return null;
	}
	/**
	 * 总批次接口推送
	 * 
	 */
	@Override
	public String saveAllEntity(AcceptInfo acceptInfo, String outCode) {
		// Entry point for a vendor pushing a whole batch. Checks run in order and return a message
		// at the first failure: batch image present, batch not A3 or A9, serial number known,
		// policy configured, flow type accepted, required fields filled. Then the batch is created
		// or updated and a validation job scheduled.
		Long userId;
		ClaimAcceptInfo entity;
		// 判断影像件是否存在
		LOG.debug("开始校验影像件是否存在");
		if (!claimVedioScanService.judgeVedio(acceptInfo.getBatchNo())) {
			LOG.debug("影像件不存在,batchNo:" + acceptInfo.getBatchNo());
			return "总单影像不存在!";
		}
		// 判断状态,如果数据库状态是签批或者签批通过，不能再接受推送
		entity = dao.getByBatchCode(acceptInfo.getBatchNo());
		if (entity != null) {
			if ("A3".equals(entity.getState())
					|| "A9".equals(entity.getState())) {
				LOG.debug("状态错误:" + entity.getState());
				return "批次已经签批,不能在进行操作!";
			}
		}
		// 判断流水号是否存在
		LOG.debug("开始判断流水号是否存在");
		// The serial number is looked up in claim info; a null policy code means the serial number
		// is unknown.
		String policyCode = claimInfoDao
				.getPolicyCodeBySerialNum(acceptInfo
						.getSerialNumber());
		if (policyCode == null) {
			LOG.debug("流水号不存在claimInfo:"
					+ policyCode + " pushInfo:"
					+ acceptInfo.getPolicyCode());
			return "流水号在医保通不存在,请确认!";
		}
		//判读保单是否被配置
        LOG.debug("开始判断保单是否已经配置");
        ClaimPolicyCfg cfg =  claimPolicyCfgDao.getClaimPolicyCfgByPolicyCode(acceptInfo.getPolicyCode());
        // flag is only false on the branch that returns, so the flow-type check always runs when
        // reached.
        boolean flag=true;
        if(cfg==null) {
        	LOG.debug("保单未配置  policyCode:"+acceptInfo.getPolicyCode());
        	flag=false;
        	return "保单在外包保单分配中不存在!";
        }
        
        
        //判断保单全流程或非全流程
		if(flag){
    		LOG.debug("开始判断保单全流程或半流程是否正确");
    		Map<String ,Object> map2=new HashMap<String ,Object>();
    		map2.put("policyCode", acceptInfo.getPolicyCode());
    		map2.put("shunting", acceptInfo.getShunting());
    		// checkShunting returns an error message, or null when the pushed flow type fits the
    		// policy.
    		String string=claimPolicyCfgDao.checkShunting(map2);
    		if(string!=null)
    		{
            	LOG.debug("保单全流程或半流程不正确:"+acceptInfo.getPolicyCode());
            	return string;
    		}
        }
		
		LOG.debug("非空校验开始");
		String ch = checkOutPushPackage(acceptInfo);
		if (ch != null) {
			return ch;
		}

		// 修改推送过来的AcceptInfo,覆盖原来的batch
		try {
			// The batch is attributed to the policy's default outsourcing user.
			userId = userDao.getOutAcquiesceUser(acceptInfo.getPolicyCode());
			// Receipt and handover dates are parsed from the pushed strings; null or blank means
			// now.
			acceptInfo
					.setReceiptDateT((acceptInfo.getReceiptDate() != null&&!acceptInfo.getReceiptDate().equals("")) ? new Timestamp(
							DateHelper.formatStringToDate(
									acceptInfo.getReceiptDate()).getTime())
							: new Timestamp(System.currentTimeMillis()));
			acceptInfo
					.setHandoverDateT((acceptInfo.getHandoverDate() != null&&!acceptInfo.getHandoverDate().equals("")) ? new Timestamp(
							DateHelper.formatStringToDate(
									acceptInfo.getHandoverDate()).getTime())
							: new Timestamp(System.currentTimeMillis()));
			Timestamp now = new Timestamp(System.currentTimeMillis());
			acceptInfo.setClaimAcceptDate(now);
			acceptInfo.setExePinDate(now);
			acceptInfo.setAcceptUser(userId.toString());
			// A re-push of a batch that already has a veto reason gets state A2.
			if (entity != null)
				if (entity.getVetoReason() != null)
					acceptInfo.setState("A2");

		} catch (ParseException e) {
			LOG.debug(e.getMessage());
			e.printStackTrace();
			throw new ServiceException(
					"String转换Timestamp异常,请联系运维人员!");
		}
		Long claimInfoId = dao.getClaimInfoId(acceptInfo
				.getSerialNumber());
		acceptInfo.setClaimInfoId(claimInfoId);
		
		// The vendor code is mapped to a TPA ID, stored as the batch's outSource.
		String tpaId = dao.getTpaId(outCode);
		acceptInfo.setOutSource(tpaId);
		dao.createOrUpdateInterface(acceptInfo);
		
		
		
		// 是否为外包商批次
		boolean flag2 = true;
		// flag2 tells the job whether the stored batch counts as a vendor batch.
		boolean b = dao.isOutSource(acceptInfo.getBatchNo());
		if (!b) {
			flag2 = false;
		}
		// 重新查询批次
		entity = dao.getByBatchCode(acceptInfo.getBatchNo());
		Long batchId = entity.getId();
		FileUploadMain main = new FileUploadMain();
		main.setFunctionType("5");
		main.setBusinessKeyId(acceptInfo.getBatchNo());
		Long cId=null;
		// The upload template is 403 when the first bill of the first case has arg10, otherwise
		// 340; the push must hold at least one case with one bill.
		if( acceptInfo.getClaimAccidentsInfoList()[0].getClaimBillInfoList()[0].getArg10()!=null && !"".equals(acceptInfo
                .getClaimAccidentsInfoList()[0].getClaimBillInfoList()[0].getArg10()))
        {
		    main.setCustomizationMainId(403L);
		    cId=403L;
        }else {
            main.setCustomizationMainId(340L);
            cId=340L;

        }
		main.setFileCount(1);
		main.setProcessStatus("1");
		// addFileUpload
		FileUploadMain add = fileUploadMainService.add(main);
		
		FileUploadDetail detail = new FileUploadDetail();
        detail.setFileUploadMainId(add.getId());
        detail.setRelativePath("out package");
        detail.setStorageFileName("out source");
        detail.setOriginalFileName("out pack");
        // The record count is the number of pushed cases; the file names are fixed text, since no
        // file is uploaded.
        detail.setRecordCount((long)acceptInfo.getClaimAccidentsInfoList().length);
      
        // addFileUploadDetail
        FileUploadDetail uploadDetail = fileUploadDetailService.add(detail);
		//理赔清单上传
		User user = userDao.getByPrimaryKey(userId);
		// All inputs reach OutBatchValidateJob through this map; a scheduling failure becomes
		// 添加异步任务出错!.
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("entity", entity);
			map.put("trialIdea",
					acceptInfo.getRegisterConclusion());
			map.put("USER_INFO_KEY", user);
			map.put("uploadId", add.getId());
			map.put("tpaId", tpaId);
			map.put("flag", flag2);
			map.put("cId", cId);
			map.put("adc", uploadDetail);
			map.put("acceptInfo",acceptInfo);
			// addQuartzClaimInfo
			qrtzTriggersService.executeOnceTask(entity
					.getBatchCode(), "理赔清单上传",
					"com.calronix.ybt.claim.job.OutBatchValidateJob",
					"系统自动生成，外包数据校验批处理，批次案件ID为：" + entity.getId() + ",案件号为："
							+ entity.getBatchCode(),
					map);
		} catch (Exception e) {
			LOG.debug(e);
			LOG.debug(e.getMessage());
			
			throw new ServiceException("添加异步任务出错!");
		}
		return "success";
	}
	
	

	

	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#checkReportSign(java.lang.Long, com.calronix.common.authrity.entity.User)
	 */
	@Override
	public boolean checkReportSign(Long id,User user) {
		// Returns false only when the DAO count is zero and the user's organ equals the batch's
		// organ; a zero count for a user from another organ still passes.
		boolean b = true;// 能通过
		ClaimAcceptInfo claimAcceptInfo = dao.getClaimAcceptById(id);
		int i = dao.checkReportSign(claimAcceptInfo);
		if (i == 0) {
			//用户机构是否与批次机构一致
			if(user.getOrganId().equals(claimAcceptInfo.getOrgCode()))
			b = false;
		}

		return b;
	}
	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#updateAccidentState(java.lang.String)
	 */
	@Override
	public void updateAccidentState(String batchCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		ClaimAcceptInfo caimAcceptInfo = dao
				.getByBatchCode(batchCode);
		map.put("id", caimAcceptInfo.getId());
		
		// Only vendor batches get their cases updated; other batches are left as they are.
		boolean b = dao.isOutSource(batchCode);
		LOG.debug("改批次" + batchCode + "是否是外包商批次:" + b);
		if (b) {
			/**
			 * 根据batch_id更新分单状态
			 */
			
			dao.updateAccidentState(map);
		}
	}

	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#seachClaimAcceptInfo(java.util.Map)
	 */
	@Override
	public ClaimAcceptInfo seachClaimAcceptInfo(
			Map<Object, Object> map) {
		if(LOG.isDebugEnabled())
			LOG.debug("查询批次信息，条件＝"+map);
		ClaimAcceptInfo rebore = dao.seachClaimAcceptInfo(map);
		LOG.debug("查询完成"+rebore);
		return rebore;
	}
	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#ifAllReturn(java.lang.String, java.lang.String)
	 */
	@Override
	public boolean ifAllReturn(String batchNum, String str) {
	    if(LOG.isDebugEnabled())
            LOG.debug("判断分单是否到达下一环节 批次号 : "+batchNum+"环节标志:"+str);
		// Each label picks a count of cases not yet at that step; a positive count gives false,
		// and an unknown label gives true.
		boolean b = true;
		if (str.equals("签批退回")) {
			int i = dao.ifAllReturn(batchNum);
			if (i > 0)
				b = false;
		} else if (str.equals("提交审核")) {
			int j = dao.ifAllSubmit(batchNum);
			if (j > 0)
				b = false;
		} else if (str.equals("提交签批")) {
			int k = dao.ifAllSubmitSign(batchNum);
			if (k > 0)
				b = false;
		} else if (str.equals("审核退回")) {
			int k = dao.ifAllCheckReturn(batchNum);
			if (k > 0)
				b = false;
		}
		return b;
	}

	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#getEntityByCode(java.lang.String)
	 */
	@Override
	public ClaimAcceptInfo getEntityByCode(String batchCode) {
		return dao.getBatchCode(batchCode);
	}

	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#batchOrSingleCode(java.lang.String)
	 */
	@Override
	public int batchOrSingleCode(String batchCode) {
		ClaimAcceptInfo claimAcceptInfo = dao.getBatchCode(batchCode);
		if (claimAcceptInfo != null) {
			return 0;
		} else {
			return 1;
		}
	}
	

	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#updateDeclare(long)
	 */
	@Override
	public String updateDeclare(long claimId) {
		if(LOG.isDebugEnabled())
		{
			LOG.debug("开始更新申报金额,claimId:"+claimId);
		}
		// Recomputes the declared amounts of the batch and its cases; zero updated rows only skip
		// the success log, and "1" is returned every time.
		Integer a= dao.updateDeclareBatch(claimId);
		Integer b = dao.updateDeclareAcci(claimId);
		if(a>0&&b>0)
		{
			LOG.debug("申报金额更新成功,claimId:"+claimId+"a:"+a+"b:"+b);
		}
		
		LOG.debug("申报金额更新完成,claimId:"+claimId);
		return "1";
	}
	
	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#updateAcceptDeclare(long)
	 */
	@Override
	public String updateAcceptDeclare(long claimId) {
		if(LOG.isDebugEnabled())
		{
			LOG.debug("开始更新申报金额,claimId:"+claimId);
		}
		Integer a= dao.updateAcceptDeclareBatch(claimId);
		
		if(a>0)
		{
			LOG.debug("申报金额更新成功,claimId:"+claimId);
		}
		
		LOG.debug("申报金额更新完成,claimId:"+claimId);
		return "1";
	}
	
	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#updateDeclareSpecial(long)
	 */
	@Override
	public String updateDeclareSpecial(long claimId) {
		if(LOG.isDebugEnabled())
		{
			LOG.debug("开始更新特殊产品申报金额,claimId:"+claimId);
		}
		Integer a= dao.updateDeclareBatchSpecial(claimId);
		Integer b = dao.updateDeclareAcciSpecial(claimId);
		if(a>0&&b>0)
		{
			LOG.debug("特殊产品申报金额更新成功,claimId:"+claimId+"a:"+a+"b:"+b);
		}
		
		LOG.debug("特殊产品申报金额更新完成,claimId:"+claimId);
		return "1";
	}
	
	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#getAcceptIdsByParam(java.util.Map)
	 */
	@Override
	public String getAcceptIdsByParam(Map<String , Object> map) {
		return dao.getAcceptIdsByParam(map);
	}

	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#getAccidentIdsByParam(java.util.Map)
	 */
	@Override
	public String getAccidentIdsByParam(Map<String , Object> map) {
		return dao.getAccidentIdsByParam(map);
	}
	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#getAdjustmentMoney(java.lang.Long, java.lang.Long)
	 */
	@Override
	public Double getAdjustmentMoney(Long id,Long productId) {
		Map map=new HashMap<>();
		map.put("id", id);
		map.put("productId", productId);
		return billPayDao.getAdjustmentMoney(map);
	}
	
	/**
	 * 弹性平台
	 */
	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#elasticDeal(com.calronix.ybt.claim.entity.ReportCase)
	 */
	@Override
	public String elasticDeal(ReportCase temp) throws ParseException {
		LOG.debug("弹性平台特殊处理开始,保单号为:"+temp.getPolicyCode());
		//调用保单查询接口
		LOG.debug("调用保单查询接口");
		// Refreshes the policy from the core, then creates a batch and one case for an
		// elastic-platform report; returns the new batch code, or null when liabilityState is not
		// 1.
		ClaimPolicyInfo entity=queryPolicyInfoByPolicyCode(temp.getPolicyCode());
		if (entity.getLiabilityState() != 1L) {
			LOG.debug("保单无效");
			return null;
		}else {
			//累计指定产品的账户余额
			List<ClaimInsureProduct> cpList = entity.getPolicyProductInfo();
			//产品ID集合
			List<Long> productIdList=new ArrayList<Long>();
			// Balances of the six listed products are summed; the batch gets the sum only when at
			// least one such product is present.
			productIdList.add(60043L);
			productIdList.add(60390L);
			productIdList.add(62783L);
			productIdList.add(63566L);
			productIdList.add(64405L);
			productIdList.add(64423L);
			Double commAccountBalance = 0d;
			boolean flag = false;
			for (ClaimInsureProduct claimInsureProduct : cpList) {
				if (productIdList.contains(claimInsureProduct
						.getProductId())) {
					commAccountBalance += claimInsureProduct
							.getCommAccountBalance();
					flag = true;
				}
			}
		
			//获取批次号
			String unm = getUnm();
	    	Timestamp now = new Timestamp(System.currentTimeMillis());
    		LOG.debug("开始创建批次实体");
	    	// The batch gets the current time as receipt, handover, accept, expected finish and
	    	// create date, one applicant, state A1, result 1 and the elastic marker Y.
	    	ClaimAcceptInfo accept = new ClaimAcceptInfo();
	    	accept.setOrgCode(temp.getOrganId());
	    	accept.setPolicyCode(temp.getPolicyCode());
	    	accept.setBatchCode(unm);
	    	accept.setApplyType(temp.getRelationId());
	    	accept.setApplyUser(temp.getApplyName());
	    	accept.setReceiptDate(now);
	    	accept.setHandoverDate(now);
	    	accept.setClaimAcceptDate(now);
	    	accept.setExpFinDate(now);
	    	accept.setCreateDate(now);
	    	accept.setApplyNum(1L);
	    	accept.setBillNum(Long.parseLong(temp.getReceiptNum()));
	    	accept.setState("A1");
	    	accept.setPolicyId(entity.getPolicyId());
	    	accept.setClaimResult("1");
	    	accept.setAcceptUser("0");
	    	accept.setDataVersion(1L);
	    	if(flag)
	    		accept.setCommAccountBalance(commAccountBalance);
	    	//弹性平台标识
	    	accept.setIsElastic("Y");
	    	dao.create(accept);
	    	
	    	
	       // The new batch ID is read back by batch code and becomes the case's parent.
	       long selectId= dao.selectId(unm);
	    	
	       LOG.debug("开始创建分单实体");
	       // A second getUnm call gives the case its own code, different from the batch code.
	       String single=getUnm();
	       //插入弹性险默认分单表
	        ClaimAccidentsInfo accidentsInfo=new ClaimAccidentsInfo();
	      
	        accidentsInfo.setSingleCode(single);
	        accidentsInfo.setClaimAcceptInfoId(selectId);
	        accidentsInfo.setPolicyId(entity.getPolicyId());
	        accidentsInfo.setPolicyCode(temp.getPolicyCode());
	        accidentsInfo.setName(temp.getClaimername());
	        accidentsInfo.setGender(temp.getClaimerGender());
	        accidentsInfo.setIdType(temp.getCertiType());
	        accidentsInfo.setIdNumber(temp.getCertiCode());
	        // The accident time is parsed as a date string; an unparsable value throws
	        // ParseException out of this method.
	        accidentsInfo.setAccidentDate(DateHelper.formatStringToDate(temp.getAccidentTime()));
	        //是否有主被保险人
	        if(temp.getMainInsurant()!=null&&!"".equals(temp.getMainInsurant()))
	        {
	        	// A non-blank mainInsurant is parsed as the main insured's ID and sets
	        	// whetherJoinIns to Y; otherwise it is N.
	        	accidentsInfo.setWhetherJoinIns("Y");
	        	accidentsInfo.setMainInsureId(Long.parseLong(temp.getMainInsurant()));
	        }
	        else
	        {
	        	accidentsInfo.setWhetherJoinIns("N");
	        }
	        accidentsInfo.setInsuredNum(1L);
	        accidentsInfo.setPayMode(temp.getPayMode());
	        accidentsInfo.setCustomerBank(temp.getBankCode());
	        accidentsInfo.setAccountNumber(temp.getBankAccount());
	        accidentsInfo.setAccountName(temp.getBankAccountName());
	        accidentsInfo.setAccountIdType(temp.getBankCertiType());
	        accidentsInfo.setAccountIdNumber(temp.getBankCertiCode());
	        accidentsInfo.setPayeeDangerRelations(temp.getRelationWithBene());
	        accidentsInfo.setBillNum(Long.parseLong(temp.getReceiptNum()));
	        accidentsInfo.setOrgCode(temp.getOrganId());
	        accidentsInfo.setCreateDate(now);
	        accidentsInfo.setState("D1");
	        claimAccidentsInfoDao.create(accidentsInfo);
	    	
		return unm;
		}
		
	}
	
	
	@Override
	public Double getAccountBalance(ClaimInsureProduct claimInsureProduct) {
		return claimInsureProductDao.getAccountBalance(claimInsureProduct);
	}
	
	
	@Override
	public List<ClaimBillInfo> getbillInfos(Long id){
		List<ClaimBillInfo> list= claimBillInfoDao.getListBillInfo(id);
		return list;
	}


    @Override
    public double getAmountBalance(int productId, String policyCode) {
        Map map = new HashMap();
        map.put("productId",productId);
        map.put("policyCode",policyCode);
        return claimInsureProductDao.getMoney(map);
    }   

    @Override
    public double getAmountBalanceB(String policyCode) {
        // The first DAO value is passed back into the second query as "money" together with the
        // policy code.
        double b = billPayLiabDao.getMoneyFrist(policyCode);
        Map map = new HashMap();
	    map.put("money", b);
	    map.put("policyCode", policyCode);
		return billPayLiabDao.getMoney(map);
    }
    
	@Override
	public Map<Object,Object> judgePublicAccount(Long id,ClaimInsureProduct claimInsureProduct) {
		Map<Object,Object> modelMap = new HashMap<Object,Object>();
		
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("id",id);
		map.put("productId", claimInsureProduct.getProductId());
		map.put("policyCode", claimInsureProduct.getPolicyCode());
		
		// Decides whether the account can cover the batch's adjusted amount for one product: ret 0
		// means enough, -1 with flag isAccount means not enough.
		Double billPayMoney = billPayDao.getAdjustmentMoney(map);
		
		ClaimProductMoney entity = new ClaimProductMoney();
		entity.setClaimAcceptInfoId(id);
		entity.setProductId(claimInsureProduct.getProductId());
		ClaimProductMoney claimProductMoney = claimProductMoneyDao.getEntityByAcceptInfoIdAndProductId(entity);
		
		//获取账户余额
		Double amount = claimInsureProductDao.getAccountBalance(claimInsureProduct);
		
		// Funds type 01 compares the account balance alone; e.g. balance 800 against 1000 to pay
		// gives -1.
		if("01".equals(claimProductMoney.getFundsProvided())) {
			if(amount>=billPayMoney) {
				modelMap.put("ret", "0");
			}
			else {
				modelMap.put("ret", "-1");
				modelMap.put("flag", "isAccount");
			}
		}
		else if("02".equals(claimProductMoney.getFundsProvided()) 
				|| "03".equals(claimProductMoney.getFundsProvided())) {
			Double personAmount = dao.getPersonAmount(map);
			Double mainPersonAmount = dao.getMainPersonAmount(map);
			if(mainPersonAmount==null) {
				mainPersonAmount = 0.00;
			}
			
			// Types 02 and 03 add the persons' amount minus the main insured's amount to the
			// balance; e.g. 500 - 100 + 800 = 1200 covers 1000. Any other type gives 0.
			Double totalAmount = personAmount-mainPersonAmount+amount;
			
			if(totalAmount>=billPayMoney) {
				modelMap.put("ret", "0");
			}
			else {
				modelMap.put("ret", "-1");
				modelMap.put("flag", "isAccount");
			}
		}
		else modelMap.put("ret", "0");
		
		return modelMap;
	}

	@Override
	public List<ClaimAcceptInfo> getAcceptAndSingle(String ret,
			String ifpolicy, String ifAll) {
		return null;
	}

	@Override
	public boolean judgeInsured(Long id) {
		Boolean b = false;
		int i = dao.judgeInsured(id);
		if(i>0) {
			b = true;
		}
		return b;
	}

	@Override
	public String doProcedure(Long id,String policyCode,String flag) {
		// 开始程序运行时间
		long globalOldTimeMillis = System.currentTimeMillis();
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始进行签批通过金额余额校验,批次案件ID为："+id);
			LOG.debug("开始进行签批通过金额余额校验,保单号："+policyCode);
			LOG.debug("开始进行签批通过金额余额校验,是否是账户型："+policyCode);
		}
		// The balance check is a stored procedure whose text result is returned as is; flag is
		// passed through.
		String b = claimProduceExecuteDao.signedTestBalance(id, policyCode, flag);
		// 程序运行时间
		LOG.debug("耗时："+ (System.currentTimeMillis()-globalOldTimeMillis)+"毫秒");
		LOG.debug("耗时："+ (System.currentTimeMillis()-globalOldTimeMillis)/1000.0+"秒");

		return b;
	}

	@Override
	public long getClaimAcceptInfoIdByAccidentId(Long id) {
		return dao.getClaimAcceptInfoIdByAccidentId(id);
	}
	
}
