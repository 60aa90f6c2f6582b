package com.calronix.ybt.claim.service.impl;
import com.calronix.common.arithmetic.service.ComputationService;
import com.calronix.common.authrity.service.AuDataDicService;
import com.calronix.common.authrity.service.UserService;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.dao.CustomizationDetailDao;
import com.calronix.ybt.basefeature.dao.FileUploadDetailDao;
import com.calronix.ybt.basefeature.dao.FileUploadMainDao;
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
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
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
import com.calronix.ybt.claim.until.export.Entity.ClaimSingAccidentExport;
import com.calronix.ybt.claim.until.export.ExportExcel;
import com.calronix.ybt.claim.until.export.ExportExcels;
import com.calronix.ybt.contract.dao.BankDao;
import com.calronix.ybt.explainfile.dao.ExplainFileDao;
import com.calronix.ybt.explainfile.service.ExplainFileService;
import com.calronix.ybt.httpclient.util.ClientConfiguration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("claimAccidentsInfoService")
public class ClaimAccidentsInfoServiceImpl implements ClaimAccidentsInfoService {

	private Log LOG = LogFactory.getLog(ClaimAccidentsInfoServiceImpl.class);

	@Autowired(required = true)
	private AdjustmentTask adjustmentTask;

	@Autowired
	I18nSupport i18nSupport;

	@Autowired(required = true)
	private AuDataDicService auDataDicService;

	@Autowired(required = true)
	private InvestigationInfoDao investigationInfoDao;

	@Autowired(required = true)
	private QrtzExecutionLogService qrtzExecutionLogService;

	@Autowired(required = true)
	private ClaimAccidentsInfoDao dao;
	@Autowired(required = true)
	private ClaimBillInfoDao cbidao;
	@Autowired(required = true)
	private ClaimAcceptInfoDao claimAcceptInfoDao;
	@Autowired(required = true)
	private ClaimAsyncInfoDao claimAsyncInfoDao;
	@Autowired(required = true)
	private ClaimAcceptInfoService claimAcceptInfoService;
	@Autowired(required = true)
	private ClaimAuthorizedService claimAuthorizedService;
	@Autowired(required=true)
    ClaimHttpClient claimHttpClient;
	@Autowired(required = true)
	private ClaimBillInfoDao claimBillInfoDao;
	@Autowired(required=true)
	private ComputationService computationService;
    @Autowired(required=true)
	private CompensatePolicyService compensatePolicyService;
    @Autowired(required=true)
    private LiabilityPayService liabilityPayService;
    @Autowired(required=true)
	private AdjustmentMutexInfoService adjustmentMutexInfoService;
    @Autowired(required=true)
    private BankDao bankDao;
    @Autowired(required=true)
    private ClaimPolicyInfoService claimPolicyInfoService;
    @Autowired(required=true)
    private ClaimProductMoneyService claimProductMoneyService;
    @Autowired(required=true)
    private ClaimSingReturnInfoDao claimSingReturnInfoDao;
    @Autowired(required=true)
    private ClaimRecognizeeInfoDao claimRecognizeeInfoDao;
    @Autowired(required=true)
    private BillPayDao billPayDao;
    @Autowired(required=true)
    private BillPayMidOutputInfoDao billPayMidOutputInfoDao;
    @Autowired(required=true)
    private ClaimPolicyInfoDao claimPolicyInfoDao;
    @Autowired(required=true)
    private ClaimAccidentsProductDao claimAccidentsProductDao;  
    @Autowired(required=true)
    private BillPayLiabDao billPayLiabDao;
    @Autowired(required=true)
    private CompensatePolicyDao compensatePolicyDao;
    @Autowired(required=true)
    private QrtzTriggersService qrtzTriggersService;
    @Autowired(required=true)
    private GroupInsuranceAlgorithmService groupInsuranceAlgorithmService;
    @Autowired
    private ClientConfiguration clientConfiguration;
    @Autowired
    private UserService userService;
    @Autowired
    private BillPayService billPayService;
    @Autowired
    private ClaimAsyncInfoService claimAsyncInfoService;
    @Autowired(required=true)
    private ClaimSingReturnInfoService signInfoService;
    @Autowired(required=true)
	private ClaimAsynchronousTaskService claimAsynchronousTaskService;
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
    @Autowired(required=true)
    private ExplainFileService explainFileService;
    @Autowired(required=true)
    private TpaService tpaService;
    @Autowired(required=true)
    private ClaimAccidentsTempDao claimAccidentsTempDao;

    @Autowired(required=true)
    private ClaimOutPutTrackService claimOutPutTrackService;
	
	@Value("${ESB_SYSTEM_CODE}")
	private String SystemCode;
	
	@Value("${ESB_CONTENT_TYPE}")
	private String contentType;
	
	@Autowired
    @Qualifier("serviceUrlsMap")
    private Map<String, Map<String, String>> serviceUrlsMap;

	private static int ORACLE_SQL_MAX_LENGTH = 900;
    private static int SHEET_COUNT =30000;
    
	@Override
	public void deleteCascadeById(String id) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("开始删除分单案件信息，根据分单案件id=").append(
					id).toString());
		}
		Map<Object,Object> map =new HashMap<Object,Object>();
		map.put("value", id);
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
		map.put("value", "and " + strIds);
		if(LOG.isDebugEnabled()){
			LOG.debug("根据分单id 查询总单是否为否决后的案件 返回分单案件号,查询条件："+strIds);
		}
		String singleCode = dao.gatVetoNum(map);
		modelMap.put("Return",singleCode==null ? "":singleCode);
		modelMap.put("value",strIds);
		return modelMap;
	}

	@Override
	public String getDailyIndemnity(ClaimAccidentsInfo entity) {
		return dao.getDailyIndemnity(entity);
	}
	
	@Override
	public Map<Object, Object> getSingAccidentExportList(
			PageList<ClaimAccidentsInfo> pageList) {
		ExportExcel<ClaimSingAccidentExport> ex = new ExportExcel<ClaimSingAccidentExport>();
        String[] headers = {"分单案件号", "姓名", "性别", "证件类型", "证件号码","出生日期",
    			 "联系电话","Email","事故时间","是否主被保险人","主被保险人","给付方式",
    			 "VIP等级","领款人与受益人关系"," 账户姓名","账户所有人证件类型","账户所有人证件号码",
    			 "客户银行","账号","总赔付金额","备注"};
        List<ClaimSingAccidentExport> dataset=dao.getSingAccidentExportList(pageList);
        if(dataset.size()==0){
        	dataset.add(new ClaimSingAccidentExport());
        }
        HSSFWorkbook workbook=null;
        workbook=ex.exportExcel(headers, dataset, dataset.size(),SHEET_COUNT);
        Map<Object, Object> map =new HashMap<Object,Object>();
		map.put("workbook", workbook);
		return map;
	}
	@Override
	public Map<Object, Object> getClaimAccidentExportList(
			HSSFWorkbook workbook,PageList<ClaimAcceptInfo> pageList) {
		ExportExcels<ClaimAccidentExport> ex = new ExportExcels<ClaimAccidentExport>();
        String[] headers = {"机构名称", "保单号码", "批次案件号", "分单案件号",  
                            "姓名", "性别", "出生日期", "证件类型", "证件号码","领款人与受益人关系",
                            "给付方式", "联系电话", "客户银行", "账号", "账户姓名","账户所有人证件类型","账户所有人证件号码", 
                            "生效日期", "终止日期", "出险日期","受理日期", "签批日期","审核人", "签批人",
                            "申报金额", "理算金额", "赔付金额", "险种名称", "责任名称"};
        List<ClaimAccidentExport> dataset=dao.getClaimAccidentExportList(pageList);
        HSSFWorkbook workbooks=ex.exportExcel(workbook,headers, dataset, dataset.size(),SHEET_COUNT,"事故者信息",0);
        Map<Object, Object> map =new HashMap<Object,Object>();
		map.put("workbook", workbooks);
		return map;
	}
	
	@Override
	public Map<Object, Object> getClaimAccidentINFOExportList(
			PageList<ClaimAcceptInfo> pageList) {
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
	
	
	
}
