package com.calronix.ybt.claim.service.impl;

import com.calronix.common.authrity.dao.CompanyOrganDao;
import com.calronix.common.authrity.dao.UserDao;
import com.calronix.common.authrity.service.AuDataDicService;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.utils.DateHelper;
import com.calronix.common.tools.base.utils.I18nSupport;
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
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimInsureProduct;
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
import com.calronix.ybt.claim.until.export.Entity.ClaimAcceptExport;
import com.calronix.ybt.claim.until.export.Entity.PrintOutPutClaimMsgExport;
import com.calronix.ybt.claim.until.export.ExportExcel;
import com.calronix.ybt.claim.until.export.ExportExcels;
import com.calronix.ybt.explainfile.dao.ExplainFileDao;
import com.calronix.ybt.httpclient.service.Communication;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("claimAcceptInfoService")
public class ClaimAcceptInfoServiceImpl  implements ClaimAcceptInfoService {
	private Log LOG = LogFactory.getLog(ClaimAcceptInfoServiceImpl.class);
	//业务菜单编号
	public static final String MODEL_NAME = "BATCH_CLAIM";
	//通用时间格式
	private static String format = "yyyy-MM-dd";
	@Autowired
	I18nSupport i18nSupport;
	@Autowired(required = true)
	private ClaimAcceptInfoDao dao;
	@Autowired(required = true)
	private ClaimInfoDao claimInfoDao;
	@Autowired(required = true)
	private ClaimAccidentsPLDao claimAccidentsPLDao;
	@Autowired(required = true)
	private ClaimAcceptPolicyDao claimAcceptPolicyDao;
	@Autowired(required = true)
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
	@Autowired(required = true)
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
	@Autowired(required = true)
	private ClaimOutPutTrackService claimOutPutTrackService;
	@Autowired(required = true)
	private ClaimVedioScanService claimVedioScanService;
	@Autowired(required = true)
	private BillPayLiabDao billPayLiabDao;
	@Autowired(required = true)
	private ClaimProductMoneyDao claimProductMoneyDao;   
	@Value("${UPLOAD_ROOT_PATH}")
	String UPLOAD_ROOT_PATH;
	@Autowired(required = true)
	private ClaimBillInfoDao claimBillInfoDao;
	@Autowired(required = true)
	private ClaimInsureGroupProductDao claimInsureGroupProductDao;
	@Autowired(required = true)
	private ClaimAuthorizedDao caoDao;
	@Value("${ESB_SYSTEM_CODE}")
	private String SystemCode;
	@Value("${ESB_CONTENT_TYPE}")
	private String contentType;
	/**
	 * Passed to every export in this class as the sheet-size argument.
	 */
	private static int SHEET_COUNT = 30000;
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
	@Autowired(required = true)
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
	@Autowired(required = true)
	private BillPayDao billPayDao;
	@Autowired(required = true)
	private UserDao userDao;
	@Autowired(required = true)
	private BillPayMidOutputInfoDao billPayMidOutputInfoDao;
	@Autowired(required = true)
	private ClaimAcceptPolicyService claimAcceptPolicyService;
	@Autowired(required = true)
	private GroupInsuranceAlgorithmDao groupInsuranceAlgorithmDao;
	@Autowired(required = true)
	private ClaimAsynchronousTaskService claimAsynchronousTaskService;
	@Autowired(required = true)
	private ClaimFeeInfoTempService claimFeeInfoTempService;	
	@Value("${NO_DEVELOP_LIST}")
	String NO_DEVELOP_LIST;
	@Autowired(required = true)
	private ProductSortService productSortService;
	@Autowired(required = true)
	private ExplainFileDao explainFileDao;
	@Autowired(required = true)
	private TpaService tpaService;
	@Autowired(required = true)
	private OutSourceService outSourceService;
	@Autowired(required = true)
	private ClaimOutPutTrackDao claimOutPutTrackDao;
	@Autowired(required = true)
	private ClaimPolicyCfgDao claimPolicyCfgDao;
	
	
	@Override
	public List<ClaimAcceptInfo> getBatchCodeByIds(List<Long> idL) {
		// Delegates directly to the DAO, and the ids list is passed through unchanged.
		return dao.getBatchCodeByIds(idL);
	}
	
	/**
	 * 根据不开放得产品，得到不开放功能的描述
	 * @param policyId
	 * @return
	 */
	private String  noDevelopFunction(long policyId){
		LOG.debug(new StringBuilder("医保通暂时不开放业务功能:policyId:").append(policyId).toString());
		List<ClaimInsureProduct> claimInsureProduct=claimInsureProductDao.getProductListByPolicyId(policyId);
		// The message builds up as "name1,name2," with one trailing comma per matching product. It
		// stays empty when nothing matches, and that empty state is what selects the null return.
		String msg="";
		for (ClaimInsureProduct ee : claimInsureProduct) {
			// A product matches when its id's text appears anywhere in NO_DEVELOP_LIST, because
			// this is a substring search rather than a lookup in a split list. For example, id 12
			// matches a list value of "112,300".
			int  index=NO_DEVELOP_LIST.indexOf(ee.getProductId().toString());
			if(index!=-1){
				ProductSort productSort=productSortService.findByPrimaryKey(ee.getProductId());
				msg=new StringBuilder(msg).append(productSort.getProductName()).append(",").toString();
			}
		}
		// Returns null when no product of the policy is in the closed list, so callers treat null
		// as "all functions open". A policy with no products also returns null.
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
		ExportExcel<PrintOutPutClaimMsgExport> ex = new ExportExcel<PrintOutPutClaimMsgExport>();
		// The 13 headers must follow the field order of PrintOutPutClaimMsgExport, because the
		// exporter fills columns by position.
		String[] headers = {"批次案件号","保单号","分单案件号","姓名","性别","证件号码","票据总金额","社保赔付金额","扣除金额","理赔责任","赔付金额","审核结论","审核说明"};
		// Rows come straight from the DAO for the given ids. An empty result still produces a
		// workbook that holds only the header row.
		List<PrintOutPutClaimMsgExport> list=dao.printOutPutClaimMsgList(ids);
		HSSFWorkbook workbook = null;
		// SHEET_COUNT is passed to the exporter as its sheet-size argument, together with the
		// total row count.
		workbook = ex.exportExcel(headers,list,list.size(),SHEET_COUNT);
		// The caller reads the workbook back from the map under the key "workbook".
		Map<Object , Object > map = new HashMap<Object , Object>();
		map.put("workbook",workbook);
		return map;
	}

	/**
	 * 案件信息导出
	 */
	@Override
	public Map<Object , Object> exportCasesList(List<ClaimAcceptInfo> list,HttpServletResponse response) {
		ExportExcel<ClaimAcceptExport> ex = new ExportExcel<ClaimAcceptExport>();
		// The 19 headers must stay in the same order as the fields of ClaimAcceptExport, since
		// columns are matched by position.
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
			// Each missing date becomes an empty string rather than null, so its cell is written
			// blank. Present dates are written in DateHelper's short format.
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
			
			// The apply count and declared amount are turned into text here, and a null value
			// stays null rather than becoming "null".
			String ApplyNum = e.getApplyNum() == null ? null : e.getApplyNum()+"";
			cc.setApplyNum(ApplyNum);
			// Counts and amounts are copied as they are, and a null value remains null.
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
		workbook = ex.exportExcel(headers,dataset,dataset.size(),SHEET_COUNT);
		// Uses the same "workbook" key as printOutPutClaimMsg, so one caller path can write either
		// result.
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
			// The list size is read only when debug logging is on. The loop below still requires a
			// non-null list either way.
			LOG.debug(new StringBuilder("exportCasesListAll方法开始list:").append(list.size()).toString());
			
		}
		ExportExcels<ClaimAcceptExport> ex = new ExportExcels<ClaimAcceptExport>();
		// Header order must match the field order of ClaimAcceptExport. Column 14 reads "申报金额"
		// here, while exportCasesList labels it "申请金额".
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
			// In this export a missing payAmount1 becomes an empty string, while the other amounts
			// stay null. exportCasesList keeps payAmount1 null.
			cc.setPayAmount1(e.getPayAmount1() == null ? "" : e.getPayAmount1());
			cc.setPayAmount3(e.getPayAmount3() == null ? null : e.getPayAmount3());
			cc.setPayMoney(e.getPayMoney() == null ? null : e.getPayMoney());
			dataset.add(cc);
		}
		// Appends the rows to the caller's workbook under the sheet name "案件信息" and returns the
		// workbook the exporter hands back. Callers should use that return value.
		HSSFWorkbook workbooks = ex.exportExcel(workbook,headers,dataset,dataset.size(),SHEET_COUNT,"案件信息",0);
		return workbooks;
	}
	
}
