/*
 * Service layer for claim bills (ClaimBillInfo): it exports bill rows to Excel workbooks, saves,
 * edits and deletes bills together with their fee rows, and picks the customization templates that
 * drive bill entry. A template-based save runs a fixed chain in which the first failure stops it:
 * a duplicate check on bill code and hospital, checkSplitBill for split-bill consistency, then
 * jepValiedate for template formulas evaluated with Jep, and only then acceptance flags from the
 * accident's validity window and liability list, the DAO write and the fee rows. These save
 * methods report their outcome in a map whose "isSuccess" is "1" or "2" with a "msg". The simpler
 * add, update, remove and isAllAdjustment throw ServiceException instead. Templates chosen by
 * organization are kept in the injected Ehcache under TEMPLATE plus the template id and are
 * checked against the stored modify date before use.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.dao.CustomizationDetailDao;
import com.calronix.ybt.basefeature.dao.CustomizationMainDao;
import com.calronix.ybt.basefeature.entity.CustomizationDetail;
import com.calronix.ybt.basefeature.entity.CustomizationMain;
import com.calronix.ybt.basefeature.entity.CustomizationVal;
import com.calronix.ybt.basefeature.service.CustomizationMainService;
import com.calronix.ybt.claim.dao.BillPayDao;
import com.calronix.ybt.claim.dao.BillPayLiabDao;
import com.calronix.ybt.claim.dao.BillPayMidOutputInfoDao;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsPLDao;
import com.calronix.ybt.claim.dao.ClaimBillInfoDao;
import com.calronix.ybt.claim.dao.ClaimFeeClassInfoDao;
import com.calronix.ybt.claim.dao.ClaimFeeInfoDao;
import com.calronix.ybt.claim.dao.ClaimPolicyInfoDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsPL;
import com.calronix.ybt.claim.entity.ClaimAccidentsProduct;
import com.calronix.ybt.claim.entity.ClaimBillInfo;
import com.calronix.ybt.claim.entity.ClaimFeeClassInfo;
import com.calronix.ybt.claim.entity.ClaimFeeInfo;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsProductService;
import com.calronix.ybt.claim.service.ClaimBillInfoService;
import com.calronix.ybt.claim.until.export.Entity.ClaimBillExport;
import com.calronix.ybt.claim.until.export.ExportExcel;
import com.calronix.ybt.claim.until.export.ExportExcels;
import com.singularsys.jep.Jep;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.ehcache.Cache;
import net.sf.ehcache.Element;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean claimBillInfoService; every collaborator is field-injected, so the
 * class holds no state of its own beyond the shared cache.
 */
@Service("claimBillInfoService")
public class ClaimBillInfoServiceImpl implements ClaimBillInfoService {

	/**
	 * Most debug calls are wrapped in isDebugEnabled so their strings are only built when debug is
	 * on; a few debug calls log without the guard.
	 */
	private Log LOG = LogFactory.getLog(ClaimBillInfoServiceImpl.class);

	@Autowired
	I18nSupport i18nSupport;

	/**
	 * Main bill DAO; besides bill rows it also serves template formulas (getValByValId),
	 * waiting-period lengths and the policy dictionary lookup used for template choice.
	 */
	@Autowired(required=true)
	private ClaimBillInfoDao dao;

	@Autowired(required=true)
	private CustomizationMainService customizationService;
	
	@Autowired(required=true)
	private CustomizationDetailDao customizationDetailDao;
	
	@Autowired(required=true)
	private CustomizationMainDao customizationMainDao;

	@Autowired(required=true)
	private ClaimAccidentsInfoDao claimAccidentsInfoDao;
	
	@Autowired(required=true)
	private ClaimAcceptInfoDao claimAcceptInfoDao;
	
	@Autowired(required=true)
	private ClaimAccidentsInfoService claimAccidentsInfoService;

	@Autowired(required=true)
	private ClaimFeeInfoDao claimFeeInfoDao;
	@Autowired(required=true)
	private ClaimFeeClassInfoDao claimFeeClassInfoDao;
	@Autowired(required=true)
	private BillPayDao billPayDao;
	@Autowired(required=true)
	private ClaimPolicyInfoDao claimPolicyInfoDao;
	@Autowired(required=true)
	private ClaimAccidentsProductService claimAccidentsProductService;
	@Autowired(required=true)
	private BillPayMidOutputInfoDao billPayMidOutputInfoDao;
	@Autowired(required=true)
	private ClaimAccidentsPLDao claimAccidentsPLDao;
	@Autowired(required=true)
	private BillPayLiabDao billPayLiabDao;
	
	/**
	 * Passed to all four export calls as the limit argument after the row count.
	 */
	private static int SHEET_COUNT = 30000;

	/**
	 * Holds CustomizationMain objects with details attached; only reloadCustomInfo writes entries,
	 * and getCustomInfoByOrgCode reads and invalidates them.
	 */
	@Autowired(required=true)
	private Cache cache;

	/**
	 * Prefix of the cache key: template id 7 gives the key CUSTOMDEATIL_7, so
	 * getCustomInfoByOrgCode, its remove call and reloadCustomInfo must build the key the same
	 * way.
	 */
	private static String TEMPLATE = "CUSTOMDEATIL_";

	

	
	/**
	 * Queries export rows for the given bill ids and appends them to the caller's workbook through
	 * ExportExcels. With debug logging on, idL is sized first, so it must then be non-null.
	 */
	@Override
	public HSSFWorkbook getClaimBillExportListAll(HSSFWorkbook workbook,List<Long> idL) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("getClaimBillExportListAll方法开始:"+idL.size());
		}
		//1.创建输出对象
		ExportExcels<ClaimBillExport> ex = new ExportExcels<ClaimBillExport>();
		//2定义标题
		String[] headers = { "机构名称","保单号","批次案件号", "分单案件号","姓名","证件类型", "证件号码", "出生日期", "性别",
		"票据编号", "事故时间", "就诊医院", "就诊方式", "疾病诊断", "就诊开始日期", "就诊结束日期", "住院天数", "免赔天数", "日给付金额",
		"票据类型",
				"就诊次数", "发生金额", "分割单剩余金额", "医疗保险基金支付金额", "社保范围内自付", "社保范围内自付扣减金额", "部分自费","全部自费","医疗保险范围内金额",
				"累计医保范围内金额","个人账户支付金额","个人账户余额","本年度统筹基金累计支付","年度门诊大额累计支付","本年度大额互助资金（住院）累计支付",
				"其中门诊大额支付","统筹基金支付金额","大额医疗互助（住院）金额","其中退休补充保险支付","其中残疾军人补助支付","其中公务员医疗补助支付",
				"年度门诊大额余额","起付金额","其中超大额封顶金额","新农合报销金额","票据明细类型"
				,"是否拆分票据","是否分段","起付线以下（门诊）","起付线以上至封顶线（门诊）","封顶线以上（门诊）","起付线以下（住院）","起付线以上至封顶线（住院）"
				,"大额补充以上至封顶线（住院）","大额补充封顶线以上（住院）","险种代码","责任代码","备注","票据赔付金额","是否受理","不受理原因"};
		// The same heading list, in the same order, is repeated in all four export methods, so
		// changing a heading means changing each copy. The query here gets an empty string as
		// billCode next to the ids, while the workbook, idL, billCode overload sends the caller's
		// code under that key.
		Map<String,Object> mapParam=new HashMap<String,Object>();
		mapParam.put("billCode", new String());
		mapParam.put("ids", idL);
		//3.调用导出方法
		List<ClaimBillExport> dataset = dao.getClaimBillExportList(mapParam);
		// An empty result still goes to exportExcel here, unlike getClaimBillExportList(List),
		// which returns early.
		HSSFWorkbook workbooks = ex.exportExcel(workbook,headers, dataset,dataset.size(),SHEET_COUNT,"票据信息",2);
		if (LOG.isDebugEnabled()) {
			LOG.debug("getClaimBillExportListAll方法结束");
		}
		return workbooks;
	}
	
	/**
	 * Exports rows the caller already loaded, so no DAO query runs; otherwise it matches
	 * getClaimBillExportListAll, down to debug messages carrying that method's name.
	 */
	@Override
	public HSSFWorkbook getClaimBillExportListAllcount(HSSFWorkbook workbook,List<ClaimBillExport> dataset) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("getClaimBillExportListAll方法开始:"+dataset.size());
		}
		//1.创建输出对象
		ExportExcels<ClaimBillExport> ex = new ExportExcels<ClaimBillExport>();
		//2定义标题
		String[] headers = { "机构名称","保单号","批次案件号", "分单案件号","姓名","证件类型", "证件号码", "出生日期", "性别",
                "票据编号", "事故时间", "就诊医院", "就诊方式", "疾病诊断", "就诊开始日期", "就诊结束日期", "住院天数", "免赔天数", "日给付金额", 
                "票据类型", "就诊次数", "发生金额", "分割单剩余金额", "医疗保险基金支付金额", "社保范围内自付", "社保范围内自付扣减金额", "部分自费",
                "全部自费", "医疗保险范围内金额", "累计医保范围内金额", "个人账户支付金额", "个人账户余额", "本年度统筹基金累计支付", "年度门诊大额累计支付", "本年度大额互助资金（住院）累计支付",
                "其中门诊大额支付", "统筹基金支付金额", "大额医疗互助（住院）金额", "其中退休补充保险支付", "其中残疾军人补助支付", "其中公务员医疗补助支付", "年度门诊大额余额",
                "起付金额", "其中超大额封顶金额", "新农合报销金额", "票据明细类型", "是否拆分票据", "是否分段", "起付线以下（门诊）", "起付线以上至封顶线（门诊）",
                "封顶线以上（门诊）", "起付线以下（住院）", "起付线以上至封顶线（住院）", "大额补充以上至封顶线（住院）", "大额补充封顶线以上（住院）", "险种代码", "责任代码",
                "备注", "票据赔付金额", "是否受理", "不受理原因"
                
		};
		//3.调用导出方法
		HSSFWorkbook workbooks = ex.exportExcel(workbook,headers, dataset,dataset.size(),SHEET_COUNT,"票据信息",2);
		if (LOG.isDebugEnabled()) {
			LOG.debug("getClaimBillExportListAll方法结束");
		}
		return workbooks;
	}

	/**
	 * Builds a new workbook through ExportExcel instead of appending to one. The map holds
	 * "workbook" on success, or only the key "mssage", spelled exactly so, with a no-bills text
	 * when the query returns nothing, so callers must test which key is present.
	 */
	@Override
	public Map<Object,Object> getClaimBillExportList(List<Long> idL) {
		//1.创建输出对象
		ExportExcel<ClaimBillExport> ex = new ExportExcel<ClaimBillExport>();
		Map<Object,Object> map=new HashMap<Object,Object>();
		//2定义标题
		String[] headers = { "机构名称","保单号","批次案件号","分单案件号","姓名","证件类型", "证件号码", "出生日期", "性别",
				"票据编号", "事故时间", "就诊医院", "就诊方式", "疾病诊断", "就诊开始日期", "就诊结束日期", "住院天数", "免赔天数", "日给付金额", 
				"票据类型", "就诊次数", "发生金额", "分割单剩余金额", "医疗保险基金支付金额", "社保范围内自付", "社保范围内自付扣减金额", "部分自费",
				"全部自费", "医疗保险范围内金额", "累计医保范围内金额", "个人账户支付金额", "个人账户余额", "本年度统筹基金累计支付", "年度门诊大额累计支付", "本年度大额互助资金（住院）累计支付",
				"其中门诊大额支付", "统筹基金支付金额", "大额医疗互助（住院）金额", "其中退休补充保险支付", "其中残疾军人补助支付", "其中公务员医疗补助支付", "年度门诊大额余额",
				"起付金额", "其中超大额封顶金额", "新农合报销金额", "票据明细类型", "是否拆分票据", "是否分段", "起付线以下（门诊）", "起付线以上至封顶线（门诊）",
				"封顶线以上（门诊）", "起付线以下（住院）", "起付线以上至封顶线（住院）", "大额补充以上至封顶线（住院）", "大额补充封顶线以上（住院）", "险种代码", "责任代码",
				"备注", "票据赔付金额", "是否受理", "不受理原因"
				};
		Map<String,Object> mapParam=new HashMap<String,Object>();
		mapParam.put("billCode", new String());
		mapParam.put("ids", idL);
		//3.调用导出方法
		List<ClaimBillExport> dataset = dao.getClaimBillExportList(mapParam);
		if(dataset.size()==0){
			map.put("mssage", "无票据信息");
			return map;
		}
		HSSFWorkbook workbook = null;
		workbook = ex.exportExcel(headers, dataset,dataset.size(), SHEET_COUNT);
		map.put("workbook", workbook);
		return map;
	}

	/**
	 * Like getClaimBillExportListAll, but it forwards the caller's billCode to the query, passes 0
	 * instead of 2 as the last exportExcel argument, and logs nothing.
	 */
	@Override
	public HSSFWorkbook getClaimBillExportList(HSSFWorkbook workbook,List<Long> idL,String billCode) {
		//1.创建输出对象
		ExportExcels<ClaimBillExport> ex = new ExportExcels<ClaimBillExport>();
		//2定义标题
		String[] headers = { "机构名称","保单号","批次案件号", "分单案件号","姓名","证件类型", "证件号码", "出生日期", "性别",
				"票据编号", "事故时间", "就诊医院", "就诊方式", "疾病诊断", "就诊开始日期", "就诊结束日期", "住院天数", "免赔天数", "日给付金额", 
				"票据类型", "就诊次数", "发生金额", "分割单剩余金额", "医疗保险基金支付金额", "社保范围内自付", "社保范围内自付扣减金额", "部分自费",
				"全部自费", "医疗保险范围内金额", "累计医保范围内金额", "个人账户支付金额", "个人账户余额", "本年度统筹基金累计支付", "年度门诊大额累计支付", "本年度大额互助资金（住院）累计支付",
				"其中门诊大额支付", "统筹基金支付金额", "大额医疗互助（住院）金额", "其中退休补充保险支付", "其中残疾军人补助支付", "其中公务员医疗补助支付", "年度门诊大额余额",
				"起付金额", "其中超大额封顶金额", "新农合报销金额", "票据明细类型", "是否拆分票据", "是否分段", "起付线以下（门诊）", 
				"起付线以上至封顶线（门诊）", "封顶线以上（门诊）", "起付线以下（住院）", "起付线以上至封顶线（住院）", "大额补充以上至封顶线（住院）", "大额补充封顶线以上（住院）", 
				"险种代码", "责任代码", "备注", "票据赔付金额", "是否受理", "不受理原因"
				};
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("billCode", billCode);
		map.put("ids", idL);
		//3.调用导出方法
		List<ClaimBillExport> dataset = dao.getClaimBillExportList(map);
		HSSFWorkbook workbooks = ex.exportExcel(workbook,headers, dataset,dataset.size(), SHEET_COUNT,"票据信息",0);
		
		return workbooks;
	}
	
	@Override
	public List<ClaimBillInfo> getListByClaimAccidentsInfoId(long claimAccidentsInfoId){
		return dao.getListByClaimAccidentsInfoId( claimAccidentsInfoId);
	}
	
	@Override
	public List<ClaimBillInfo> getListByCAInfoId(Map map){
		return dao.getListByCAInfoId(map);
	}

	/**
	 * Plain save that throws rather than returning a result map. The duplicate check only applies
	 * when splitBill is exactly "2"; any other value, null included, skips it. On a match, the
	 * accident of the first matching bill supplies the batch code and person named in the
	 * exception.
	 */
	@Override
	public ClaimBillInfo add(ClaimBillInfo entity) {
		// 添加校验票据信息是否重复
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		List<ClaimBillInfo> listTemp = dao.getClaimBillInfoByBillCodeAndHospital(entity);
		if (listTemp.size() != 0 && "2".equals(entity.getSplitBill())) {// 不是拆分票据且票据重复时，给出信息
			ClaimAccidentsInfo claimAccidentsInfo = claimAccidentsInfoService.findByPrimaryKey(listTemp.get(0).getClaimAccidentsInfoId());
			LOG.debug(new StringBuilder("当前票据与").append(claimAccidentsInfo.getBatchCode()).append("案件").append(claimAccidentsInfo.getName()).append("人的票据存在重复").toString());
			throw new ServiceException(new StringBuilder("当前票据与").append(claimAccidentsInfo.getBatchCode()).append("案件").append(claimAccidentsInfo.getName()).append("人的票据存在重复").toString());
		}
		entity.setDataVersion(new Long(1));
		dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}


	/**
	 * A DAO update count of zero is treated as a concurrent change: the entity's toString is
	 * logged at warn level and a ServiceException is thrown, so the entity is only returned after
	 * a write that changed a row.
	 */
	@Override
	public ClaimBillInfo update(ClaimBillInfo entity) {
		int count = dao.update(entity);
		if (count < 1) {
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！")
					.append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	/**
	 * Deletes the rows keyed by the bill id, fee details, fee classes, BillPayMidOutputInfo,
	 * BillPayLiab and BillPay, before the bill itself, so none of them are left pointing at a
	 * deleted bill. A DataIntegrityViolationException from any step becomes a ServiceException
	 * with the i18n text common.delete.record.error.
	 */
	@Override
	public void remove(ClaimBillInfo entity) {
		try {
			claimFeeInfoDao.deleteByClaimBillInfoId(entity.getId());
			claimFeeClassInfoDao.deleteByClaimBillInfoId(entity.getId());
			billPayMidOutputInfoDao.deleteByClaimBillInfoId(entity.getId());
			billPayLiabDao.deleteByClaimBillInfoId(entity.getId());
			billPayDao.deleteByClaimBillInfoId(entity.getId());
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.debug(e.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport
					.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public ClaimBillInfo findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	/**
	 * Loads one page of bills, sets dateFlag and payAmountForDecide on each row, and stores the
	 * rows back as the page's items.
	 */
	@Override
	public PageList<ClaimBillInfo> getByCondition(
			PageList<ClaimBillInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList)
					.toString());
		}
		List<ClaimBillInfo> record = dao.getByCondition(pageList);
		if(record.size()>0){
			for(int i=0;i<record.size();i++){
				ClaimBillInfo claimBillInfo = (ClaimBillInfo) record.get(i);
				// One policy lookup per row, keyed by the bill's claimAcceptInfoId, so a page of
				// 20 bills costs 20 extra queries.
				ClaimPolicyInfo claimPolicyInfo = claimPolicyInfoDao.getClaimAcceptPolicyByCAId(claimBillInfo.getClaimAcceptInfoId());
				if(claimPolicyInfo!=null){
					// dateFlag becomes "1" only when the accident date lies strictly between the
					// policy's validateDate and endTime; an accident at exactly either instant
					// gets "0". With no policy or no accident date the flag stays as loaded.
					if(claimBillInfo.getAccidentDate()!=null){
						if(claimBillInfo.getAccidentDate().after(claimPolicyInfo.getValidateDate())
								&&claimBillInfo.getAccidentDate().before(claimPolicyInfo.getEndTime())){
							claimBillInfo.setDateFlag("1");
						}else{
							claimBillInfo.setDateFlag("0");
						}
					}
				}	
				// Copied for every row, including rows that have no policy.
				claimBillInfo.setPayAmountForDecide(claimBillInfo.getPayAmount());
			}
		}
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	/**
	 * Same row annotation as getByCondition, but over dao.getBySimpleCondition and with a window
	 * that includes both ends.
	 */
	@Override
	public PageList<ClaimBillInfo> getBySimpleCondition(
			PageList<ClaimBillInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList)
					.toString());
		}
		List<ClaimBillInfo> record = dao.getBySimpleCondition(pageList);
		if(record.size()>0){
			for(int i=0;i<record.size();i++){
				ClaimBillInfo claimBillInfo = (ClaimBillInfo) record.get(i);
				ClaimPolicyInfo claimPolicyInfo = claimPolicyInfoDao.getClaimAcceptPolicyByCAId(claimBillInfo.getClaimAcceptInfoId());
				if(claimPolicyInfo!=null){
					if(claimBillInfo.getAccidentDate()!=null){
						// Inclusive bounds: an accident at exactly validateDate gets "1" here but
						// "0" in getByCondition.
						if(afterEquale(claimBillInfo.getAccidentDate(),claimPolicyInfo.getValidateDate())
								&&beforeEquale(claimBillInfo.getAccidentDate(),claimPolicyInfo.getEndTime())){
							claimBillInfo.setDateFlag("1");
						}else{
							claimBillInfo.setDateFlag("0");
						}
					}
				}
				claimBillInfo.setPayAmountForDecide(claimBillInfo.getPayAmount());
			}
		}
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	/**
	 * True when after is later than or equal to before, compared to the millisecond; both dates
	 * must be non-null.
	 */
	private boolean afterEquale(Date after,Date before){
		if(after.after(before)||after.equals(before)){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * True when after is earlier than or equal to before, to the millisecond; here after is the
	 * accident date and before the policy end time.
	 */
	private boolean beforeEquale(Date after,Date before){
		if(after.before(before)||after.equals(before)){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Takes the first template of the user's organization, or of organization code 1000000 when
	 * the organization has none. It then returns the cached copy with details if that copy is
	 * still current, and otherwise reloads the template.
	 */
	@Override
	public CustomizationMain getCustomInfoByOrgCode(User user) {
		CustomizationMain customerzationMain = new CustomizationMain();
		LOG.debug(new StringBuilder("先判断本机构有没有定制票据信息模板：").append(user.getOrganId()).toString());
		// getOrganId must be non-null, since it is turned into a string for the lookup.
		List<CustomizationMain> list = customizationService.getClaimCustomInfoByOrgCode(user.getOrganId().toString());
		if (list.size() <= 0) {// 说明没有定制信息
			LOG.debug("没有在本机构下找到模板信息，直接获取公共模板信息,一定会存在一个公共模板，否则将会出错不符合业务逻辑");
			// Only the first entry of whichever list ends up here is used below.
			list = customizationService.getClaimCustomInfoByOrgCode("1000000");
			if(list==null){
				throw new ServiceException("未找到公共的定制化模板，请至少制定一个公共模板");
			}
		}
		// 使用缓存机制
		customerzationMain = list.get(0);
		// A cached value that is not a CustomizationMain is ignored as if the key were absent.
		Element element = cache.get(TEMPLATE + customerzationMain.getId());

		if (element != null
				&& element.getValue() instanceof CustomizationMain) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("从缓存对象中取到定制化模板信息");
			}
			customerzationMain = (CustomizationMain) element.getValue();
			// The fresh database row, read here only for its modify date.
			CustomizationMain customerzationMainTemp = list.get(0);
			// The cached copy counts as stale when the database row's modify time differs from the
			// cached one. A cached copy without a modify time also counts as stale.
			if (customerzationMainTemp != null
					&& customerzationMainTemp.getModifyDate() != null
					&& (customerzationMain.getModifyDate() == null
					|| customerzationMainTemp.getModifyDate().getTime() != customerzationMain
							.getModifyDate().getTime())) {

				// 模板已被修改，缓存失效
				customerzationMain.setDetails(null);
				if (LOG.isDebugEnabled()) {
					LOG.debug("由于其他已经修改该模板信息，应当清楚缓存");
				}
				// Details were nulled on the cached object just above, so the null check below
				// forces a reload; removing the entry keeps other callers from getting that
				// emptied object.
				cache.remove(TEMPLATE + list.get(0).getId().toString());
			}
		}
		
		// 意味这个缓存里没有取到信息，需要重新加载缓存模板信息
		if (customerzationMain.getDetails() == null) {
			// Also reached on a cache miss: then customerzationMain is the database row from the
			// list, and a row without details is rebuilt by reloadCustomInfo, which refills the
			// cache at the same time.
			LOG.debug(new StringBuilder("根据定制化主信息id=")
					.append(customerzationMain.getId()).append("获取定制详情;并重新加载缓存")
					.toString());
			customerzationMain = reloadCustomInfo(list.get(0).getId());
		}
		return customerzationMain;
	}

	/**
	 * Loads the main template and its details by id, attaches the details and stores the pair in
	 * the cache under TEMPLATE plus the id, replacing any older entry. A null detail list raises a
	 * ServiceException naming the id; an empty list is accepted and cached.
	 */
	public CustomizationMain reloadCustomInfo(long customizationId) {
		// 同时也说明这个缓存是过期了需要及时清楚
		CustomizationMain customInfo = new CustomizationMain();
		List<CustomizationDetail> items = new ArrayList<CustomizationDetail>();

		if (LOG.isDebugEnabled()) {
			LOG.debug("从缓存对象中清除算法");
		}
		// The placeholder created above is replaced here, so what getByPrimaryKey returns is what
		// gets cached and returned.
		customInfo = customizationMainDao.getByPrimaryKey(customizationId);
		items = customizationDetailDao.getByMainId(customizationId);
		if (items == null)
			throw new ServiceException(new StringBuilder("未找到定制化ID对应的详情信息id=")
					.append(customizationId).toString());
		customInfo.setDetails(items);
		// 加入该计算的算法缓存
		Element element = new Element(TEMPLATE + customizationId, customInfo);
		cache.put(element);
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("加入的缓存内容为=").append(
					cache.get(TEMPLATE + customizationId)).toString());
		}
		return customInfo;

	}

	/**
	 * 传入一个字符型，输出多个在调用实体中需要的对象属性名称
	 * 
	 * @param contentNntityName
	 *            字符型的草稿，例如$/c1//c2$0/
	 * @return 使用正则表达式 将对象属性放在//和$中间 查找出后输出成list结构
	 */
	public List<String> resolveString(String contentNntityName) {
		List<String> list = new ArrayList<String>();

		// Turning $ into / lets a single regex find names marked by either sign. For the Javadoc
		// sample "$/c1//c2$0/" the text becomes "//c1//c2/0/". The first lazy match starts at the
		// leading / and must take at least one character, so it captures "/c1", which the inner
		// replace trims to "c1". The next match captures "c2", and the trailing "0/" has no
		// opening / left, giving [c1, c2].
		contentNntityName = contentNntityName.replace("$", "/");

		// 使用正则表达式，找到规则中的所有待处理项
		// 找到所有/ */之间字符为模式的字符
		Pattern pattern = Pattern.compile("/(.+?)/");
		Matcher matcher = pattern.matcher(contentNntityName);
		while (matcher.find()) {
			if (matcher.group(1) != null) {
				// A capture can contain a slash, as with "/c1" above, so slashes are stripped
				// before the text is used as a property name.
				String temp = matcher.group(1).replace("/", "");
				list.add(temp);
			}
		}
		return list;
	}

	

	/**
	 * Template-based save that returns a map instead of throwing. The checks run in order, and the
	 * first failure returns at once: duplicate bill code and hospital for bills that are not
	 * split, then checkSplitBill, then jepValiedate. Only after all three pass are acceptance
	 * flags set, the bill created and its fee rows inserted with the new bill id.
	 */
	@Override
	public Map add(ClaimBillInfo entity, long customizationMainId,
			ClaimFeeClassInfo[] claimFeeClassInfoList,ClaimFeeInfo[] claimFeeInfoList,Long productId,Long liabId) {
		// 添加校验票据信息是否重复
		Map map=new HashMap<>();
		Map	resultMap = new HashMap<>();
		String msg="";
		String isSuccess="1";
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		// Unlike add(entity), any splitBill other than "1", null included, counts as not split
		// here.
		List<ClaimBillInfo> listTemp = dao.getClaimBillInfoByBillCodeAndHospital(entity);
		if (listTemp.size() != 0 && !"1".equals(entity.getSplitBill())) {// 不是拆分票据且票据重复时，给出信息
			ClaimAccidentsInfo claimAccidentsInfo = claimAccidentsInfoService.findByPrimaryKey(listTemp.get(0).getClaimAccidentsInfoId());
			LOG.debug(new StringBuilder("当前票据与").append(claimAccidentsInfo.getBatchCode()).append("批次案件事故人").append(claimAccidentsInfo.getName()).append("的票据存在重复").toString());
			msg=new StringBuilder("当前票据与").append(claimAccidentsInfo.getBatchCode()).append("批次案件事故人").append(claimAccidentsInfo.getName()).append("的票据存在重复").toString();
			isSuccess="2";
			map.put("entity", entity);
			map.put("isSuccess", isSuccess);
			map.put("msg", msg);
			return map;
		}
		// checkSplitBill adds "msg" only when it refuses, so an empty map means the checks passed;
		// a refusal map is handed back unchanged.
		resultMap= checkSplitBill(entity);//同人同时间判断
		if (resultMap.containsKey("msg")) {
			return resultMap;
		}
		//定制化校验
		 Map valiMap=	jepValiedate(entity, customizationMainId, isSuccess, msg);
		// jepValiedate puts isSuccess on every return; "2" means a formula evaluated false or
		// could not be evaluated.
		if("2".equals(valiMap.get("isSuccess"))){
				return valiMap;
		}
		//end	
		entity.setAcceptFlag("1");//默认是否受理
		//start根据被保人和险种代码查询是否有该责任
		
		ClaimAccidentsInfo accidentsInfo = claimAccidentsInfoDao.getPersonInfo(entity.getClaimAccidentsInfoId());
		// The accident row must exist; its recognizee id selects the allowed liabilities below.
		Long cri=accidentsInfo.getClaimRecognizeeInfoId();
		// Only products 60069 and 60070 have the chosen liability checked against the insured's
		// allowed list, and productId is unboxed for the comparison, so it must be set. A
		// liability outside the list sets acceptFlag "0", noAcceptReason "2"'s neighbour "6" and
		// arg23 "0".
		if(productId==60069 || productId==60070){
			LOG.debug("票据保存时选择的险种为productId:"+productId+"ClaimRecognizeeInfoId"+cri+"选择的责任为:"+liabId);
			ClaimAccidentsPL claimAccidentsPL=new ClaimAccidentsPL();
			claimAccidentsPL.setClaimRecognizeeInfoId(cri);
			claimAccidentsPL.setProductId(productId);
			List<ClaimAccidentsPL> list=claimAccidentsPLDao.accidentsPLDic(claimAccidentsPL);
			List<Long> listLiabId=new ArrayList<Long>();
			for (ClaimAccidentsPL pl : list) {
				listLiabId.add(pl.getLiabId());
			}
			if(listLiabId.contains(liabId)){
				entity.setAcceptFlag("1");
			}else{
				entity.setAcceptFlag("0");
				entity.setNoAcceptReason("6");
				entity.setArg23("0");
			}
			
		}
		
		
		//end
		
		entity.setDataVersion(new Long(1));
		ClaimAccidentsInfo claimAccidentsInfo = claimAccidentsInfoService.getPersonInfo(entity.getClaimAccidentsInfoId());
		//start对是否受理进行判断
		int i =entity.getAccidentDate().compareTo(claimAccidentsInfo.getValidateDate());
		int k =entity.getAccidentDate().compareTo(claimAccidentsInfo.getEndDate());

		if(i<0||k>0){
			LOG.debug("当事故者的事故时间不在有效期内,则系统将票据清单中的‘是否受理’默认为‘否’‘不受理原因’默认为‘事故时间不在保险有效期内,分单id:"+entity.getClaimAccidentsInfoId());
			entity.setAcceptFlag("0");
			entity.setNoAcceptReason("2");
		}else{
			// Inside the window a refusal from the liability check above stands; the flag is kept
			// as it is and never raised back to "1" here.
			if(entity.getAcceptFlag().equals("1")){
				entity.setAcceptFlag("1");
			}
		}
		//end
		dao.create(entity);
		//start添加票据费用信息
		for (ClaimFeeClassInfo claimFeeClassInfo : claimFeeClassInfoList) {
			// Blank form rows arrive with a null type or amount and are skipped. Each kept row
			// gets the id that create assigned to the bill, plus the bill's product and liability.
			// Both arrays are walked whatever the notes type, unlike update, which picks one by
			// notesType.
			if(claimFeeClassInfo.getType()!=null&&claimFeeClassInfo.getAmountMoney()!=null){//判断是否为有效信息
				claimFeeClassInfo.setBillInfoId(entity.getId());	
				claimFeeClassInfo.setProductId(entity.getProductId());
				claimFeeClassInfo.setLiabId(entity.getLiabId());
				claimFeeClassInfoDao.create(claimFeeClassInfo);
			}
		}
		for (ClaimFeeInfo claimFeeInfo : claimFeeInfoList) {
			// A fee detail row counts as filled only when projectName is set.
			if(claimFeeInfo.getProjectName()!=null ){//判断是否为有效信息
				claimFeeInfo.setBillInfoId(entity.getId());
				claimFeeInfo.setProductId(entity.getProductId());
				claimFeeInfo.setLiabId(entity.getLiabId());
				claimFeeInfoDao.create(claimFeeInfo);
			}
		}
		//end添加票据信息
		
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		map.put("entity", entity);
		map.put("isSuccess", isSuccess);
		map.put("msg", msg);
		return map;
	}
       /**
        * Split-bill checks shared by the template-based add and auditUpdate. Each refusal returns
        * a map with isSuccess "2" and msg, while success returns an empty map, which is the signal
        * callers test with containsKey("msg"). For split bills it also changes the caller's entity
        * by turning blank string fields into null.
        */
       private Map checkSplitBill(ClaimBillInfo entity) {
    	   	String msg="";
			String isSuccess="1";
    	   Map<Object, Object> map=new HashMap<>();
    	   Map<String, String> mapC=new HashMap<>();
    	   // mapPara combines the accident's identity and policy data with the bill's code and
    	   // hospital; it feeds both getBillInfo and getBillInfos.
    	   ClaimAccidentsInfo claimAccidentsInfo = claimAccidentsInfoDao.getPersonInfo(entity.getClaimAccidentsInfoId());
    	   Map<Object, Object> mapPara=new HashMap<>();
    	   mapPara.put("singleCode", claimAccidentsInfo.getSingleCode());
   		   mapPara.put("name", claimAccidentsInfo.getName());
   		   mapPara.put("idType", claimAccidentsInfo.getIdType());
   		   mapPara.put("idNumber", claimAccidentsInfo.getIdNumber());
   		   mapPara.put("policyCode", claimAccidentsInfo.getPolicyCode());
   		   mapPara.put("accidentDate", claimAccidentsInfo.getAccidentDate());
   		   mapPara.put("billCode", entity.getBillCode());
   		   mapPara.put("hospital", entity.getHospital());
    	   List<ClaimBillInfo> lists=dao.getBillInfo(mapPara);//同一被保人，事故人，事故时间
   		   // A split bill ("1") must not match an existing bill for the same insured, policy,
   		   // bill code and hospital under another accident date.
   		   if(lists.size() != 0  && "1".equals(entity.getSplitBill())){
   			LOG.debug("同一被保险人,拆分票据时,事故时间需保持一致");
   			msg="同一被保险人,拆分票据时,事故时间需保持一致";
   			isSuccess="2";
   			map.put("entity", entity);
   			map.put("isSuccess", isSuccess);
   			map.put("msg", msg);
   			return map;
   		   	}
   		 //start发现同一建档人，另一次录入票据的发生费用合计,如果不相等，给出提示信息
   		 String policyCode = claimAccidentsInfo.getPolicyCode();
		 		// mapC only serves to confirm, through getAccidentAndBatch, that the mismatching
		 		// bill belongs to a found accident and batch before the save is refused.
		 		mapC .put("billCode", entity.getBillCode());
		 		mapC .put("hospital", entity.getHospital());
		 		mapC .put("policyCode", policyCode);
		 		if("1".equals(entity.getSplitBill())){
		 			List<ClaimBillInfo> listSplit = dao.getBillSpilts(entity);
		 			if(listSplit.size() != 0){
		 				for (ClaimBillInfo ClaimBillInfo1 : listSplit) {
		 					// A null happenAmount on the new bill skips every comparison.
		 					// Otherwise amounts equal by compareTo pass: a split part of 500
		 					// beside stored parts of 500 continues, while a stored part of 480
		 					// leads to refusal if getAccidentAndBatch finds a match.
		 					if(entity.getHappenAmount()==null||ClaimBillInfo1.getHappenAmount().compareTo(entity.getHappenAmount())==0){
		 						continue;
		 					}else {
		 						LOG.debug("当前票据的发生金额与批次案件（批次案件号）（分单案件（分单案件号））中（票据编号）票据的发生金额不一致，请核对后重新录入！");
		 						List<ClaimAccidentsInfo> accidentsInfo = claimAccidentsInfoDao.getAccidentAndBatch(mapC);
		 						StringBuffer strMsg=new StringBuffer(); 
		 						if(accidentsInfo.size() != 0){
		 							strMsg.append("拆分票据的发生金额需保持一致，请核对后重新录入！");
		 							isSuccess="2";
		 							map.put("entity", entity);
		 							map.put("isSuccess", isSuccess);
		 							map.put("msg", strMsg.toString());
		 							return map;
								}
		 					}
		 				}
		 			}
		 		}
		 //end
		 		if("1".equals(entity.getSplitBill())){//新增时判断票据是否存在，同人同时间的数据
		 		List<ClaimBillInfo> listBill = dao.getBillInfos(mapPara);
		 		// Reflection over fields declared directly on the entity's class: each field
		 		// holding "" is set to null on the caller's entity, which is the object saved
		 		// afterwards, so the change persists. A reflection error returns a refusal
		 		// carrying the exception message.
		 		Field[] fields = entity.getClass().getDeclaredFields();
		 		for (Field field : fields) {
					field.setAccessible(true);
					try {
						Object ss = field.get(entity);
						if ("".equals(ss)) {
							field.set(entity, null);
						}

					} catch (IllegalArgumentException e) {
						LOG.debug(e.getMessage());
						isSuccess="2";
						map.put("isSuccess", isSuccess);
						map.put("msg", e.getMessage());
						return map;
					} catch (IllegalAccessException e) {
						LOG.debug(e.getMessage());
						isSuccess="2";
						map.put("isSuccess", isSuccess);
						map.put("msg", e.getMessage());
						return map;
					}

				}
		  // A stored bill equal to the new one in every compared field is a duplicate; a single
		  // differing field lets the new bill pass that candidate.
		  for (ClaimBillInfo ClaimBillInfo1 : listBill) {
			try {
				Map<String, String> resultCompare = compare(ClaimBillInfo1, entity);
    			
    			// Bookkeeping and linkage fields are dropped before the test, so the same bill
    			// entered under another accident or acceptance still counts as equal.
    			resultCompare.remove("dataVersion");//无意义属性进行排除	
				resultCompare.remove("createDate");
				resultCompare.remove("acceptFlag");
				resultCompare.remove("id");
				resultCompare.remove("createUser");
				resultCompare.remove("modifyDate");	
				resultCompare.remove("claimAcceptInfoId");
				resultCompare.remove("claimAccidentsInfoId");

				if(resultCompare.containsValue("false")){
					//两个信息不相同
					continue;
				}else{//两个信息相同需要弹出框提醒
					LOG.debug("当前票据信息在（批次案件号）批次案件（分单案件号）分单案件中已存在请核对后重新录入!");
					// claimAccidentsInfo is reassigned to the matched bill's accident so the
					// message names that bill's batch code and single code.
					ClaimAcceptInfo claimAcceptInfo = claimAcceptInfoDao.getClaimAcceptById(ClaimBillInfo1.getClaimAcceptInfoId());
					claimAccidentsInfo = claimAccidentsInfoDao.getPersonInfo(ClaimBillInfo1.getClaimAccidentsInfoId());
					msg = new StringBuilder("当前票据信息在(").append(claimAcceptInfo.getBatchCode()).append(")批次案件(").append(claimAccidentsInfo.getSingleCode()).append(")分单案件中已存在,请核对后重新录入!").toString();
		   			isSuccess="2";
		   			map.put("entity", entity);
					map.put("isSuccess", isSuccess);
					map.put("msg", msg);
					return map;
				}
						
				} catch (Exception e) {
					// A failure in compare or in the lookups also refuses, with the raw exception
					// message as msg.
					LOG.debug(e.getMessage());
					isSuccess="2";
					map.put("isSuccess", isSuccess);
					map.put("msg", e.getMessage());
					return map;
				}
		 }
  }
		// Empty map: no check refused.
		return map;
    	   
	}
	/**
	 * Loads a template by id with its details and bypasses the cache. A null detail list leaves
	 * details unset instead of failing, unlike reloadCustomInfo.
	 */
	@Override
		public CustomizationMain getCustomInfoByCustomId(Long id) {
			List<CustomizationDetail> items = new ArrayList<CustomizationDetail>();
			//原生的查询
			CustomizationMain customerzationMain = customizationService.findByPrimaryKey(id);
			LOG.debug(new StringBuilder("根据定制化主信息id=").append(customerzationMain.getId())
					.append("获取定制详情").toString());
			items = customizationDetailDao.getByMainId(customerzationMain.getId());
			if (items != null) {
				customerzationMain.setDetails(items);
			}
			return customerzationMain;
	}
	/**
	 * Plain edit of a bill: the duplicate check (splitBill "2" only), then template formulas, then
	 * a versioned update. Fee rows are replaced wholesale, and acceptance flags and split checks
	 * are not run again; auditUpdate does those.
	 */
	@Override
	public Map update(ClaimBillInfo entity, long customizationMainId,ClaimFeeClassInfo[] claimFeeClassInfoList,ClaimFeeInfo[] claimFeeInfoList) {
		Map map=new HashMap<>();
		String msg="";
		String isSuccess="1";
		ClaimBillInfo tempC =null;
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		List<ClaimBillInfo> listTemp = dao
				.getClaimBillInfoByBillCodeAndHospitalForId(entity);
		if (listTemp.size() != 0 && "2".equals(entity.getSplitBill())) {// 不是拆分票据且票据重复时，给出信息
			for (ClaimBillInfo claimBillInfo : listTemp) {
				// tempC is set to another bill when more than one row matches, or when the single
				// match is not this bill. If the only match is the bill being edited, tempC stays
				// null and the edit goes ahead. The static null-safe equals is used, so two null
				// ids count as the same bill.
				if(listTemp.size()>1 || !equals(claimBillInfo.getId(), entity.getId())){
					tempC=claimBillInfo;
				}
			}
			if(tempC != null){
				ClaimAccidentsInfo claimAccidentsInfo = claimAccidentsInfoService
						.findByPrimaryKey(tempC.getClaimAccidentsInfoId());
				LOG.debug(new StringBuilder("当前票据与").append(
						claimAccidentsInfo.getBatchCode()).append("案件").append(
						claimAccidentsInfo.getName()).append("人的票据存在重复").toString());
				msg=new StringBuilder("当前票据与").append(claimAccidentsInfo.getBatchCode()).append("案件").append(claimAccidentsInfo.getName()).append("人的票据存在重复").toString();
				
				isSuccess="2";
				map.put("entity", entity);
				map.put("isSuccess", isSuccess);
				map.put("msg", msg);
				return map;
			}
		}
		//校验保存时的校验，定制化信息中校验不通过就不让保存
		 Map valiMap=	jepValiedate(entity, customizationMainId, isSuccess, msg);
		 if("2".equals(valiMap.get("isSuccess"))){
				return valiMap;
		}
		//end validate
		if (dao.update(entity) < 1) {//票据信息更新
			// Refused before any fee rows are touched.
			return staleVersionRefusal(map, entity);
		}
		if(!"3".equals(entity.getNotesType())){// 非费用明细票据时清空医疗目录信息
			dao.updateMedicalDirToNull(entity.getId());
		}
		// Both fee tables are emptied for this bill before the form rows are inserted, so rows
		// left out of the form disappear and every saved row is new. A bill whose notesType is
		// neither "2" nor "3" ends with no fee rows at all.
		claimFeeClassInfoDao.deleteByClaimBillInfoId(entity.getId());//根据票据id删除票据费用信息
		claimFeeInfoDao.deleteByClaimBillInfoId(entity.getId());
		if("2".equals(entity.getNotesType())){//服务项目信息
			for (ClaimFeeClassInfo claimFeeClassInfo : claimFeeClassInfoList) {
				if(claimFeeClassInfo.getType()!=null&&claimFeeClassInfo.getAmountMoney()!=null){
					claimFeeClassInfo.setBillInfoId(entity.getId());	
					claimFeeClassInfo.setProductId(entity.getProductId());
					claimFeeClassInfo.setLiabId(entity.getLiabId());
					claimFeeClassInfoDao.create(claimFeeClassInfo);				
				}
		}
		}else if("3".equals(entity.getNotesType())){//费用明细信息
			for (ClaimFeeInfo claimFeeInfo : claimFeeInfoList) {
				if(claimFeeInfo.getProjectName()!=null ){//判断是否为有效信息
					claimFeeInfo.setBillInfoId(entity.getId());
					claimFeeInfo.setProductId(entity.getProductId());
					claimFeeInfo.setLiabId(entity.getLiabId());
					claimFeeInfoDao.create(claimFeeInfo);
				}
			}
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		map.put("entity", entity);
		map.put("isSuccess", isSuccess);
		map.put("msg", msg);
		return map;
	}
	/**
	 * 更新票据信息，并自动重新判断受理情况
	 */
	@Override
	public Map auditUpdate(ClaimBillInfo entity, long customizationMainId,ClaimFeeClassInfo[] claimFeeClassInfoList,ClaimFeeInfo[] claimFeeInfoList) {
		Map map=new HashMap<>();
		String msg="";
		String isSuccess="1";
		ClaimBillInfo tempC =null;
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		List<ClaimBillInfo> listTemp = dao.getClaimBillInfoByBillCodeAndHospitalForId(entity);
		if (listTemp.size() != 0 && !"1".equals(entity.getSplitBill())) {// 不是拆分票据且票据重复时，给出信息
			for (ClaimBillInfo claimBillInfo : listTemp) {
				// Same choice of a conflicting bill as in update, but here any splitBill other
				// than "1" triggers the check.
				if(listTemp.size()>1 || !equals(claimBillInfo.getId(), entity.getId())){
					tempC=claimBillInfo;
				}
			}
			if(tempC != null){
				ClaimAccidentsInfo claimAccidentsInfo = claimAccidentsInfoService.findByPrimaryKey(tempC.getClaimAccidentsInfoId());
				LOG.debug(new StringBuilder("当前票据与").append(claimAccidentsInfo.getBatchCode()).append("案件").append(claimAccidentsInfo.getName()).append("人的票据存在重复").toString());
				msg=new StringBuilder("当前票据与").append(claimAccidentsInfo.getBatchCode()).append("批次案件事故人").append(claimAccidentsInfo.getName()).append("的票据存在重复").toString();
				isSuccess="2";
				map.put("entity", entity);
				map.put("isSuccess", isSuccess);
				map.put("msg", msg);
				return map;
			}
		}
		// checkSplitBill may already have nulled blank fields of the entity before it is written
		// below.
		Map resultMap=checkSplitBill(entity);
		if (resultMap.containsKey("msg")) {
			return resultMap;
		}
		Map valiMap=	jepValiedate(entity, customizationMainId, isSuccess, msg);
		 if("2".equals(valiMap.get("isSuccess"))){
				return valiMap;
		}
		//validate
		ClaimAccidentsInfo accidentsInfo = claimAccidentsInfoDao.getPersonInfo(entity.getClaimAccidentsInfoId());
		Long cri=accidentsInfo.getClaimRecognizeeInfoId();
		Long productId=entity.getProductId();
		Long liabId=entity.getLiabId();
		// Unlike add, an allowed liability resets acceptFlag to "1" and clears noAcceptReason and
		// arg23, so an earlier refusal with reason "6" is lifted once the liability is corrected.
		if(productId==60069 || productId==60070){
			LOG.debug("票据保存时选择的险种为productId:"+productId+"ClaimRecognizeeInfoId"+cri+"选择的责任为:"+liabId);
			ClaimAccidentsPL claimAccidentsPL=new ClaimAccidentsPL();
			claimAccidentsPL.setClaimRecognizeeInfoId(cri);
			claimAccidentsPL.setProductId(productId);
			List<ClaimAccidentsPL> list=claimAccidentsPLDao.accidentsPLDic(claimAccidentsPL);
			List<Long> listLiabId=new ArrayList<Long>();
			for (ClaimAccidentsPL pl : list) {
				listLiabId. add(pl.getLiabId());
			}
			if(listLiabId.contains(liabId)){
				entity.setAcceptFlag("1");
				entity.setNoAcceptReason(null);
				entity.setArg23(null);
			}else{
				entity.setAcceptFlag("0");
				entity.setNoAcceptReason("6");
				entity.setArg23("0");
			}
			
		}
		//validate
		ClaimAccidentsInfo claimAccidentsInfo = claimAccidentsInfoService.getPersonInfo(entity.getClaimAccidentsInfoId());
		int i =entity.getAccidentDate().compareTo(claimAccidentsInfo.getValidateDate());
		int k =entity.getAccidentDate().compareTo(claimAccidentsInfo.getEndDate());

		if(i<0||k>0){
			LOG.debug("当事故者的事故时间不在有效期内,则系统将票据清单中的‘是否受理’默认为‘否’‘不受理原因’默认为‘事故时间不在保险有效期内,分单id:"+entity.getClaimAccidentsInfoId());
			entity.setAcceptFlag("0");
			entity.setNoAcceptReason("2");
		}else{
			// Inside the window a null or "1" flag becomes "1" with no reason; an existing "0",
			// for example from the liability check above, keeps its reason.
			if(entity.getAcceptFlag()==null||entity.getAcceptFlag().equals("1")){
				entity.setAcceptFlag("1");
				entity.setNoAcceptReason(null);
			}
		}
		// A stale data version is refused before any fee or payment rows are touched.
		if (dao.auditUpdate(entity) < 1) {
			return staleVersionRefusal(map, entity);
		}
		
		
		if(!"3".equals(entity.getNotesType())){// 非费用明细票据时清空医疗目录信息
			dao.updateMedicalDirToNull(entity.getId());
		}
		if("2".equals(entity.getNotesType())){//服务项目信息
			// Switching a bill to service items drops its fee details. Class rows with an id are
			// updated as sent, and new ones are created if filled; class rows missing from the
			// array stay, since only the other table is cleared.
			claimFeeInfoDao.deleteByClaimBillInfoId(entity.getId());
			for (ClaimFeeClassInfo claimFeeClassInfo : claimFeeClassInfoList) {
				if(claimFeeClassInfo.getId()!=null){
					claimFeeClassInfoDao.update(claimFeeClassInfo);
				}else{
					if(claimFeeClassInfo.getType()!=null&&claimFeeClassInfo.getAmountMoney()!=null){
						claimFeeClassInfo.setBillInfoId(entity.getId());	
						claimFeeClassInfo.setProductId(entity.getProductId());
						claimFeeClassInfo.setLiabId(entity.getLiabId());
						claimFeeClassInfoDao.create(claimFeeClassInfo);				
					}
				}
		}
		}else if("3".equals(entity.getNotesType())){//费用明细信息
			// For fee details it is the other way round: class rows are dropped, and detail rows
			// are updated or created the same way.
			claimFeeClassInfoDao.deleteByClaimBillInfoId(entity.getId());
			for (ClaimFeeInfo claimFeeInfo : claimFeeInfoList) {
				if(claimFeeInfo.getId()!=null){
					claimFeeInfoDao.update(claimFeeInfo);
				}else{
					if(claimFeeInfo.getProjectName()!=null ){//判断是否为有效信息
						claimFeeInfo.setBillInfoId(entity.getId());
						claimFeeInfo.setProductId(entity.getProductId());
						claimFeeInfo.setLiabId(entity.getLiabId());
						claimFeeInfoDao.create(claimFeeInfo);
					}
				}
			}
		}
		
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		// After every successful audit edit, the bill's BillPayMidOutputInfo, BillPayLiab and
		// BillPay rows are deleted (the same tables remove() clears), so no payment rows from
		// before the edit remain.
		billPayMidOutputInfoDao.deleteByClaimBillInfoId(entity.getId());
		billPayLiabDao.deleteByClaimBillInfoId(entity.getId());
		billPayDao.deleteByClaimBillInfoId(entity.getId());
		map.put("entity", entity);
		map.put("isSuccess", isSuccess);
		map.put("msg", msg);
		return map;
	}

	/** The answer to a save whose data version no longer matches the stored row. */
	private Map staleVersionRefusal(Map map, ClaimBillInfo entity) {
		String msg = "该数据已经被其他用户更改，请重新载入数据后再修改！";
		LOG.warn(new StringBuilder(msg).append(entity.toString()).toString());
		map.put("entity", entity);
		map.put("isSuccess", "2");
		map.put("msg", msg);
		return map;
	}

	/**
	 * 验证公式中的原子输出布尔值或数值，布尔值为true，则继续运行；否则返回提示信息，并取消操作；
	 * 
	 * @param entity
	 *            公式中用到的票据实体
	 * @param customizationMainId
	 *            定制化模板id，用于查询验证公式
	 */
	public Map jepValiedate(ClaimBillInfo entity,long customizationMainId,String msg,String isSuccess) {
		// The result map always holds the entity; isSuccess and msg are added on each return path.
		Map map=new HashMap<>();
		map.put("entity", entity);
		// 查询所有公式信息，从表
		List<CustomizationVal> valList = dao.getValByValId(customizationMainId);

		//增加jep校验
		Jep jep = new Jep();
		// One Jep instance serves every formula, so variables bound for earlier formulas stay
		// defined for later ones, and a name reused across formulas is bound again to the same
		// entity value.
		for (CustomizationVal temp : valList) {
			// 查询所有公式中变量属性，如果变量属性不合法则不允许进行操作校验，则给出提示信息
			String contentNntityName = temp.getContentNntityName();
			String content = temp.getContent();
			String remark = temp.getRemark();
			if (LOG.isDebugEnabled()) {
				LOG.debug(new StringBuilder("验证公式为=").append(contentNntityName)
						.toString());
			}
			// Each extracted name is read off the entity through its getter and bound as a Jep
			// variable under the same name.
			List<String> list = resolveString(contentNntityName);
			for (String entityName : list) {
				if (LOG.isDebugEnabled()) {
					LOG.debug(new StringBuilder("获取对象属性名=").append(entityName)
							.toString());
				}
				//注意此处传入的对象，只能是从客户端带来的对象，
				Class c = entity.getClass();
				// The getter name comes from the property name: happenAmount gives
				// getHappenAmount. A missing getter, or one that throws, ends validation with
				// isSuccess "2" and the exception message.
				String tempEntityName = entityName.substring(0, 1)
						.toUpperCase()
						+ entityName.substring(1);// 首字母大写
				Method method = null;
				try {
					// 获取方法
					method = c.getMethod(new StringBuilder("get").append(tempEntityName).toString(), null);
					// 调用方法，获取对象属性名值
					Object object = method.invoke(entity, null);
					if (LOG.isDebugEnabled()) {
						LOG.debug(new StringBuilder("jep变量名=").append(entityName)
								.append("/").append(object).toString());
					}
					// Null property values go to Jep as they are.
					jep.addVariable(entityName, object);
				} catch (Exception e) {
					LOG.debug(e.getMessage());
					isSuccess="2";
					map.put("isSuccess", isSuccess);
					map.put("msg", e.getMessage());
					return map;
				}
			}// end公式中所有变量赋值，如果遇到null则报错
			Object result = null;
			try {
				jep.parse(contentNntityName.replace("$", ""));// 替换掉$公式中为原子的获取符号
				result = jep.evaluate();
				// Only a Boolean result counts. false returns the formula's remark as msg, and any
				// other result type returns a fixed message saying the rule is wrong. A parse or
				// evaluation error returns that message with the exception text, and the first
				// failing formula ends the loop.
				if (result instanceof Boolean) {// 只有为布尔值时才能进行判断
					if (!(Boolean) result) {// 校验不通过时，输出提示信息
						if (content != null && content != "") {
							content = content.replace("$", "");
							//将公式的 = 替换成==
							content = content.replace("=", "==");
						}
						isSuccess="2";
						msg = remark;
						map.put("isSuccess", isSuccess);
						map.put("msg", msg);
						return map;
					}
				} else {
					// 当且仅当此种类型的算式才被允许
					isSuccess="2";
					msg = "模板定义的验证规则有误！";
					map.put("isSuccess", isSuccess);
					map.put("msg", msg);
					return map;
				}

			} catch (Exception e) {
				LOG.debug(e.getMessage());
				isSuccess="2";
				msg = new StringBuilder("模板定义的验证规则有误,具体描述:").append(
						e.getMessage()).toString();
				map.put("isSuccess", isSuccess);
				map.put("msg", msg);
				return map;
			}
			if (LOG.isDebugEnabled()) {
				LOG.debug(new StringBuilder("验证结果为:").append(result).toString());
			}
		}
		// Reached only when every formula evaluated to true.
		map.put("isSuccess", isSuccess);
		map.put("msg", msg);
		return map;
	}

	@Override
	public List<ClaimBillInfo> getListByClaimAcceptInfoId(long claimAcceptInfoId) {		
		return dao.getListByClaimAcceptInfoId(claimAcceptInfoId);
	}

	/**
	 * True when the DAO counts at least one match for the visit start date, product and
	 * recognizee; a count of zero gives false.
	 */
	@Override
	public boolean isInValiDate(Date visStartDate, Long productId,Long claimRecognizeeInfoId) {
		Map map = new HashMap<>();
		map.put("visStartDate", visStartDate);
		map.put("productId", productId);
		map.put("claimRecognizeeInfoId", claimRecognizeeInfoId);
		int count = dao.getByVisStartDate(map);
		if (count > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Decides whether a bill may be claimed under its product and liability; the map holds
	 * canAddFlag ("1" allowed, "0" refused) and msg. The liability clash checks set only msg, and
	 * a later product refusal overwrites that msg, so canAddFlag comes from the product checks
	 * alone.
	 */
	@Override
	 public Map valiDateProductEnd(ClaimBillInfo entity) {
		Map map=new HashMap<>();
		String canAddFlag = "";
		ClaimAccidentsInfo ClaimAccidentsInfo1 = claimAccidentsInfoService
				.findByPrimaryKey(entity.getClaimAccidentsInfoId());

		String msg="";
		
		//校验意外伤害和非意外伤害的，不允许同时理赔
		if((502==entity.getLiabId().longValue())||(521==entity.getLiabId().longValue())){
			ClaimBillInfo claimBill = new ClaimBillInfo();
			claimBill.setClaimAccidentsInfoId(entity.getClaimAccidentsInfoId());
			claimBill.setBillId(entity.getBillId());
			claimBill.setLiabId(522l);
			claimBill.setArg20("523");
			int claimBillCount = claimAccidentsInfoDao.getBillCount(claimBill);
			if(claimBillCount>0){
				msg="意外责任和非意外责任不允许同时理赔";
			}
		}
		if((522==entity.getLiabId().longValue())||(523==entity.getLiabId().longValue())){
			ClaimBillInfo claimBill = new ClaimBillInfo();
			claimBill.setClaimAccidentsInfoId(entity.getClaimAccidentsInfoId());
			claimBill.setBillId(entity.getBillId());
			claimBill.setLiabId(502l);
			claimBill.setArg20("521");
			int claimBillCount = claimAccidentsInfoDao.getBillCount(claimBill);
			if(claimBillCount>0){
				msg="意外责任和非意外责任不允许同时理赔";
			}
		}
		
		ClaimAccidentsInfo1.getPolicyId();
		boolean isInValdate = true;
		// The product row is looked up by the accident's recognizee and the bill's product.
		ClaimAccidentsProduct claimAccidentsProduct = claimAccidentsProductService.getPoductByClaimRecognizeeInfoIdAndProductId(ClaimAccidentsInfo1.getClaimRecognizeeInfoId(),entity.getProductId());
		if(isInValdate == false){
			canAddFlag = "0";	
			msg="事故人对应险种效力已终止，不能理赔！";
		}else{		
				// Liability state "1" allows the bill directly. Otherwise the end cause decides:
				// for products 62783, 63566, 61182, 61183 and 61184, end causes 1, 11, 13, 2, 8, 9
				// and 10 still allow it, while every other product allows only 1, 11 and 13. A
				// null or empty end cause refuses.
				if("1".equals(claimAccidentsProduct.getLiabilityState())){
					canAddFlag="1";
				}else{
					String productId = claimAccidentsProduct.getProductId().toString();
					String endCasuse="";
					if(!(claimAccidentsProduct.getEndCause()==null || "".equals(claimAccidentsProduct.getEndCause()))){
					endCasuse=claimAccidentsProduct.getEndCause().toString();
					}
					if("62783".equals(productId) || "63566".equals(productId)||"61182".equals(productId)||"61183".equals(productId)||"61184".equals(productId)){
						if("1".equals(endCasuse)||"11".equals(endCasuse)||"13".equals(endCasuse)||"2".equals(endCasuse)||"8".equals(endCasuse)||"9".equals(endCasuse)||"10".equals(endCasuse)){
							canAddFlag="1";
						}else{
							canAddFlag = "0";	
							msg="事故人对应险种效力已终止，不能理赔！";
						}
					}else if("1".equals(endCasuse)||"11".equals(endCasuse)||"13".equals(endCasuse)){
							canAddFlag = "1";
					}else{
						canAddFlag = "0";	
						msg="事故人对应险种效力已终止，不能理赔！";
					}
				}
				// Waiting periods are only checked once the product check allowed the bill.
				if("1".equals(canAddFlag)){//如果当前险种继续判断等待期
					/*
					 * 如果险种编号是61183且责任为非意外伤害住院医疗多次免赔额补充责任（673）或者
					 *                           是61184且责任为非意外伤害手术费用补充责任（651）
					 * 则校验是否在等待期
					*/
					if(("61183".equals(claimAccidentsProduct.getProductId().toString()) && "673".equals(entity.getLiabId().toString()))||("61184".equals(claimAccidentsProduct.getProductId().toString()) && "651".equals(entity.getLiabId().toString()))){
						// Only for cover that is not continued. Both dates are cut to midnight by
						// Format, and day is the difference in whole days, so day + 1 is the
						// accident's day number counting the start day as 1. An accident on day 15
						// (day = 14) is refused, and one on day 16 (day = 15) passes.
						if("N".equals(claimAccidentsProduct.getIsContinueApply())){
							Long day = this.Format(entity.getAccidentDate()).getTime()-this.Format(claimAccidentsProduct.getValidateDate()).getTime();
							day = day/(1000*60*60*24);
							if(day+1<=15){//等待期是15天
								canAddFlag = "0";
								msg = "事故日在等待期内，不允许理赔！";
							}
						}
					}else if("63843".equals(claimAccidentsProduct.getProductId().toString())){
						//以下是关于团体重疾险的处理
						//免赔期的校验---  *非连续投保  且责任为677/673才校验免赔期
						if(("677".equals(entity.getLiabId().toString()) || "673".equals(entity.getLiabId().toString()))&&"N".equals(claimAccidentsProduct.getIsContinueApply())){
							Long day = this.Format(entity.getAccidentDate()).getTime()-this.Format(claimAccidentsProduct.getValidateDate()).getTime();
							day = day/(1000*60*60*24);
							Map<Object,Object> ma = new HashMap<Object,Object>();
							ma.put("liabId", entity.getLiabId());
							ma.put("id", claimAccidentsProduct.getId());
							// For product 63843 the waiting length comes from the DAO, per
							// liability and product row, instead of a fixed number; the same day +
							// 1 rule applies.
							long eliminationPeriod = dao.getEliminationPeriod(ma);//免赔期的天数
							if(day+1<=eliminationPeriod){//等待期是eliminationPeriod天
								canAddFlag = "0";
								msg = "事故日在等待期内，不允许理赔！";
							}
						}
					}else if("61168".equals(claimAccidentsProduct.getProductId().toString())){
						// Product 61168 applies a 30-day wait to liabilities 522 and 523 whether
						// or not cover is continued: day 30 counted from the start is refused, and
						// day 31 passes.
						if("522".equals(entity.getLiabId().toString())||"523".equals(entity.getLiabId().toString())){
							Long day = this.Format(entity.getAccidentDate()).getTime()-this.Format(claimAccidentsProduct.getValidateDate()).getTime();
							day = day/(1000*60*60*24);
							if(day+1<=30){//等待期是30天
								canAddFlag = "0";
								msg = "事故日在等待期内，不允许理赔！";
							}
						}
					}
				}
		}
		map.put("canAddFlag", canAddFlag);
		map.put("msg", msg);
		return map;
	}

	/**
	 * Drops the time of day by formatting to yyyy-MM-dd and parsing back in the default time zone,
	 * so 18:30 on a day becomes 00:00 of that day. If parsing failed, the input date would come
	 * back unchanged.
	 */
	public Date Format(Date date){  
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");  
        String str = format.format(date);  
        try {
			date = format.parse(str);
		} catch (ParseException e) {
			LOG.debug(e.getMessage());
			e.printStackTrace();
		}  
        return date;  
    }

	/**
	 * Throws when the DAO count is zero and returns quietly for any other count.
	 */
	@Override
	public void isAllAdjustment(Long claimAccidentsInfoId) {
		int count = dao.isAllAdjustment(claimAccidentsInfoId);
		if (count == 0) {
			throw new ServiceException("存在未理算的票据，请重新提交理算！");
		}
	}

	@Override
	public void updateMedicalDirToNull(Long id) {
		dao.updateMedicalDirToNull(id);
	}
	/**
	 * Unlike getByCondition, rows come back without dateFlag or payAmountForDecide being set.
	 */
	@Override
	public PageList<ClaimBillInfo> getListByCondition(PageList<ClaimBillInfo> pageList) {
		List<ClaimBillInfo> record = dao.getListByCondition(pageList);
		pageList.setItems(record);
		return pageList;
	}

	/**
	 * Chooses the display template for a bill, without the cache. Templates linked to the bill
	 * come first. If there are none, a policy found under the dictionary entry in characterName
	 * gets the template of that name, and liability 501 or product 61168 gets the allowance entry
	 * template. A bill with a file upload detail gets that detail's template, and anything else
	 * gets the templates of organization 1000000; the first is returned with its details.
	 */
	@Override
	public CustomizationMain getCustomInfoByBillId(Long billId,String policyCode) {
		CustomizationMain customerzationMain = new CustomizationMain();
		List<CustomizationDetail> items = new ArrayList<CustomizationDetail>();
		LOG.debug(new StringBuilder("票據ID：").append(billId).toString());
		List<CustomizationMain> list = customizationService.getCustomInfoByBillId(billId);
		if (list.size() <= 0) {// 说明没有定制信息
			LOG.debug("没有在本机构下找到模板信息，直接获取公共模板信息");
			//根据billId获取liabId判断是否为津贴责任
			//判断保单是否对应特定的显示模板，是则使用该模板显示字段内容
			ClaimBillInfo bill = dao.getByPrimaryKey(billId);
			Map<Object, Object> map = new HashMap<Object, Object>();
			String characterName="燕山石化显示模板";/*数据字典中，针对保单展示不同数据字典的变量名*/
			map.put("policyCode", policyCode);
			map.put("characterName", characterName);
			String ysshPolicyCode = dao.getYsshPolicyCode(map);
			if(ysshPolicyCode!=null){
				list = customizationService.getByName("燕山石化显示模板");
			}else{
				//根据是否津贴责任获取不同的模板
				if("501".equals(bill.getLiabId().toString())){
					//津贴责任录入模板
					 list = customizationService.getByName("津贴责任录入模板");
				}else {
					 if(61168==bill.getProductId()){
						 list = customizationService.getByName("津贴责任录入模板");
					 }else{
						 if(bill.getFileUploadDetailId()!=null){
							 // list is still the empty list from getCustomInfoByBillId here, and
							 // the upload's template is appended to it.
							 list.add(customizationService.getClaimCustomInfoByFileUploadDetailId(bill.getFileUploadDetailId()));
						 }else{
							 list = customizationService.getClaimCustomInfoByOrgCode("1000000");
						 }
					} 
				}
			}
		}
		customerzationMain = list.get(0);
		LOG.debug(new StringBuilder("根据定制化主信息id=").append(customerzationMain.getId())
				.append("获取定制详情").toString());
		items = customizationDetailDao.getByMainId(customerzationMain.getId());
		if (items != null) {
			customerzationMain.setDetails(items);
		}
		return customerzationMain;
	}
	
	/**
	 * Returns null for any input.
	 */
	@Override
	public Map valiDateProductEnd1(ClaimBillInfo entity) {
		return null;
	}
	/**
	 * 根据两个bean的所有属性的值是否相同来得到返回值
	 */
	public Map<String, String> compare(ClaimBillInfo claimBillInfo,ClaimBillInfo entity) throws Exception{
        // Maps each field declared directly on the first bill's class, inherited ones excluded, to
        // "true" or "false" from the null-safe equals below. checkSplitBill drops the bookkeeping
        // keys and looks for any "false".
        Map<String, String> result = new HashMap<String, String>();
        Field[] fs = claimBillInfo.getClass().getDeclaredFields(); 
        for (Field f : fs) { 
            f.setAccessible(true);
            Object v1 = f.get(claimBillInfo);
            Object v2 = f.get(entity);
            result.put(f.getName(), String.valueOf(equals(v1, v2)));
        }
        return result;

    }

	/**
	 * Null-safe equality: the same reference or two nulls give true, exactly one null gives false,
	 * and otherwise the first object's equals decides. Being static with two arguments, it is what
	 * update, auditUpdate and compare reach by the short name equals.
	 */
	public static boolean equals(Object obj1, Object obj2) {
		if (obj1 == obj2) {
			return true;
		}
		if (obj1 != null && obj2 != null) {
			return obj1.equals(obj2);
		}
		return false;
	}

	/**
	 * Any exception from the DAO is caught and only logged at debug level, so the method returns
	 * normally even when the update fails.
	 */
	@Override
	public void updateDeclaredAmount(long id) {
		LOG.debug(new StringBuilder("开始修改分单发生金额，输入条件：").append(id).toString());
		try {
			dao.updateDeclaredAmount(id);
		} catch (Exception e) {
			LOG.debug(new StringBuilder("修改发生金额返回报错：").append(e).toString());
		}
		LOG.debug("发生金额修改完成");
	}
}
