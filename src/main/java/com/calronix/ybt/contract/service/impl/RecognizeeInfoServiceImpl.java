/*
 * Manages insured-person records for a policy. It creates, updates, deletes and pages them through
 * the DAO, and works out which customization template applies to one of them. Adds reject
 * duplicates before inserting, and updates fail when no row is changed. Paged lookups by send code
 * extend the caller's SQL condition text with the policy id, plan number and change id, then pick
 * one of three DAO queries. Template lookups try imported temporary-table data first, then fall
 * back to the supplementary plan id or the product list.
 */
package com.calronix.ybt.contract.service.impl;

import com.calronix.common.authrity.entity.AuDataDic;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.dao.CustomizationDetailDao;
import com.calronix.ybt.basefeature.dao.CustomizationMainDao;
import com.calronix.ybt.basefeature.entity.CustomizationDetail;
import com.calronix.ybt.basefeature.entity.CustomizationMain;
import com.calronix.ybt.basefeature.entity.ProductItem;
import com.calronix.ybt.basefeature.service.CustomizationMainService;
import com.calronix.ybt.contract.dao.InsureInfoDao;
import com.calronix.ybt.contract.dao.ProduceExecuteDao;
import com.calronix.ybt.contract.dao.RecognizeeInfoDao;
import com.calronix.ybt.contract.dao.RecognizeeInfoTempDao;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.entity.RecognizeeInfo;
import com.calronix.ybt.contract.entity.RecognizeeInfoTemp;
import com.calronix.ybt.contract.service.InsureInfoService;
import com.calronix.ybt.contract.service.RecognizeeInfoService;
import com.calronix.ybt.contract.service.RecognizeeInfoTempService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * 名称：被保人清单服务类<br>
 */
@Service("regInfoService")
public class RecognizeeInfoServiceImpl implements RecognizeeInfoService {

	private Log LOG = LogFactory.getLog(RecognizeeInfoServiceImpl.class);

	/**
	 * 国际化
	 */
	@Autowired
	I18nSupport i18nSupport;
	/**
	 * DAO for the main insured-person table; the temporary-table DAO and service below handle
	 * imported rows that have not reached this table.
	 */
	@Autowired(required = true)
	private RecognizeeInfoDao dao;
	@Autowired(required = true)
	private RecognizeeInfoTempDao recognizeeInfoTempDao;
	@Autowired(required = true)
	private CustomizationMainService customizationService;
	

	@Autowired(required = true)
	private InsureInfoService insureInfoService;
	@Autowired(required = true)
	private RecognizeeInfoTempService recognizeeInfoTempService;
	/**
	 * Both configuration values are injected as raw strings from their property placeholders.
	 */
	@Value("${UPLOAD_ROOT_PATH}")
	String UPLOAD_ROOT_PATH;
	@Value("${MAX_BATCH_COUNT}")
	String MAX_BATCH_COUNT;
	@Autowired(required = true)
	private ProduceExecuteDao produceExecuteDao;
	
	@Autowired(required = true)
	private InsureInfoDao insureInfoDao;
	@Autowired(required = true)
	private CustomizationDetailDao customizationDetailDao;
	@Autowired(required = true)
	private CustomizationMainDao customizationMainDao;
	
	@Override
	public List<AuDataDic> getPlanNumberListBySendCode(String sendCode){
		return this.dao.getPlanNumberListBySendCode(sendCode);
	}
	
	@Override
	public List<AuDataDic> getPlanNumberListByPolicyCode(String policyCode){
		return this.dao.getPlanNumberListByPolicyCode(policyCode);
	}
	
	@Override
	public RecognizeeInfo add(RecognizeeInfo entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		// The duplicate check matches on email and person name together, under the map keys the
		// DAO query reads, so a second record with the same pair is rejected before any insert.
		Map map = new HashMap();
		map.put("EailAddress", entity.getEmailAddress());
		map.put("PersonName", entity.getPersonName());
		RecognizeeInfo temp = this.dao.findByCode(map);
		if (temp != null) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("该被保人已存在已经存在,请重新输入");
			}
			throw new ServiceException("该被保人已存在已经存在,请重新输入");
		}
		// Every new record starts at data version 1.
		entity.setDataVersion(new Long(1));
		Integer.valueOf(this.dao.create(entity));
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		
		return entity;
	}
	@Override
	public RecognizeeInfo addRef(RecognizeeInfo entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		Map map = new HashMap();
		// Unlike add, this duplicate check pairs the serial number with the person name and goes
		// through findByCodeRef.
		map.put("SeralNumber", entity.getSerialNumber());
		map.put("PersonName", entity.getPersonName());
		RecognizeeInfo temp = this.dao.findByCodeRef(map);
		if (temp != null) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("该被保人清单已存在，请重新输入");
			}
			throw new ServiceException("该被保人清单已存在，请重新输入");
		}
		entity.setDataVersion(new Long(1));
		Integer.valueOf(this.dao.create(entity));
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public RecognizeeInfo update(RecognizeeInfo entity) {
		// A returned row count below 1 is reported as the row having been changed by another user
		// since it was loaded, so callers must reload before retrying.
		int count = this.dao.update(entity);
		if (count < 1) {
			this.LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(RecognizeeInfo entity) {
		try {
			// An integrity violation here means other business records still refer to this row; it
			// is turned into a localized ServiceException instead of passing the Spring exception
			// up.
			this.dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			this.LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(this.i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public RecognizeeInfo findByPrimaryKey(long id){
		return this.dao.getByPrimaryKey(id);
	}
	@Override
	public PageList<RecognizeeInfo> getByCondition(PageList<RecognizeeInfo> pageList) {
		if (this.LOG.isDebugEnabled()) {
			this.LOG.debug("分页查询结果集，输入条件为：" + pageList);
		}
		List<RecognizeeInfo> record = this.dao.getByCondition(pageList);
		pageList.setItems(record);
		if (this.LOG.isDebugEnabled()) {
			this.LOG.debug("查詢完成");
		}
		return pageList;
	}
	
	@Override
	public PageList<RecognizeeInfo> getRecognizeerListBySendCode(PageList<RecognizeeInfo> pageList,String sendCode,String planNumber,String isPlanList,String changeId){
		
		// The caller's condition text is only extended, never replaced, so it must already be a
		// predicate that can be followed by "and ...".
		String conditionStr = pageList.getCondtitonStr();
		
		//查询被保人所属保单
		InsureInfo insureInfo = insureInfoDao.getBySendCode(sendCode);
		
		// The policy found by send code limits every branch below to that policy's id.
		conditionStr = conditionStr+" and INSURE_INFO_ID="+insureInfo.getId();
		
		//如果选择了保险计划
		if(planNumber!=null&&!planNumber.equals("")&&!planNumber.equals("null")){
			
			// Single quotes are doubled before the value is embedded, so a plan number of A'1
			// becomes PLAN_NUMBER='A''1'. A null, an empty string and the literal text "null" all
			// mean no plan filter.
			conditionStr = conditionStr+" and PLAN_NUMBER='"+planNumber.replace("'", "''")+"'";
		}
		
		//做增员时
		if(changeId!=null&&!"".equals(changeId)&&!"null".equals(changeId)){
			
			// A change id takes priority over the policy-code check. It keeps only real-name rows
			// with change type 2 for that change, runs the ...New query and returns early.
			conditionStr = conditionStr+" and IS_REAL_NAME='1' and CHANGE_TYPE='2' and CHANGE_ID='"+changeId.replace("'", "''")+"'";
			
			pageList.setCondtitonStr(conditionStr);

			List<RecognizeeInfo> record = this.dao.getTempRecognizeerListBySendCodeNew(pageList);
			
			pageList.setItems(record);
			if (this.LOG.isDebugEnabled()) {
				this.LOG.debug("查詢完成");
			}
			return pageList;
		}
		
		// Once the policy has a policy code, the issued-policy query is used; otherwise the method
		// falls through to the temporary query below.
		if(insureInfo.getPolicyCode()!=null&&!"".equals(insureInfo.getPolicyCode())&&!"null".equals(insureInfo.getPolicyCode())){
			
			pageList.setCondtitonStr(conditionStr);

			List<RecognizeeInfo> record = this.dao.getRecognizeerListBySendCode(pageList);
			
			pageList.setItems(record);
			if (this.LOG.isDebugEnabled()) {
				this.LOG.debug("查詢完成");
			}
			return pageList;
		}
		
		pageList.setCondtitonStr(conditionStr);

		List<RecognizeeInfo> record = this.dao.getTempRecognizeerListBySendCode(pageList);
		
		pageList.setItems(record);
		if (this.LOG.isDebugEnabled()) {
			this.LOG.debug("查詢完成");
		}
		return pageList;
	}
	
	@Override
	public PageList<RecognizeeInfo> queryChangeListByPolicyId(
			PageList<RecognizeeInfo> pageList, String policyCode) {
		Map<String, String> params = new HashMap<String, String>();
		// The filter goes through the param object rather than the condition string, and only the
		// policy id is set on it.
		InsureInfo insureInfo = insureInfoService.getByPolicyCode(policyCode);
		RecognizeeInfo param = new RecognizeeInfo();
		param.setInsureInfoId(insureInfo.getId());
		pageList.setParam(param);
		if (LOG.isDebugEnabled()) {
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		}
		List<RecognizeeInfo> record = this.dao.queryChangeListByPolicyId(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}
	
	@Override
	public CustomizationMain getCustomInfoByInsureInfo(long id,String sendCode,List<ProductItem> list,String customType,String keyStr){
		
		CustomizationMain customerzationMain = new CustomizationMain();
		
		//先判断是否能够从导入的数据中获取定制化信息
		LOG.debug("先判断是否能够从导入的数据中获取定制化信息id="+id);
		// The id is looked up in the temporary table. A row carrying a file upload detail id means
		// the template is taken from that import.
		RecognizeeInfoTemp info= recognizeeInfoTempService.findByPrimaryKey(id);
		//导入的数据中获取定制化信息
		if(info!=null){
			//存在文件上传明细id则从导入的数据中获取
			if(info.getFileUploadDetailId()!=null){
				customerzationMain = this.recognizeeInfoTempService.getCustomInfoByFileUploadDetailId(info.getFileUploadDetailId());
				LOG.debug("从导入的数据中获取定制化信息并返回");
			}else{//没有导入则去产品列表中获取
				LOG.debug("没有找到定制化信息则从产品列表中进行获取list="+list);
				// Without an import, the customization service builds the template from the send
				// code, product items, custom type and key string. The same call is made whether
				// the temporary row is missing or only lacks an upload detail id.
				customerzationMain = customizationService.getCustomInfoByInsureInfo(sendCode, list,customType,keyStr);
			}
		}else{//没有导入则去产品列表中获取
			LOG.debug("没有找到定制化信息则从产品列表中进行获取list="+list);
			customerzationMain = customizationService.getCustomInfoByInsureInfo(sendCode, list,customType,keyStr);
		}
		
		
		return customerzationMain;
	}
	
	@Override
	public CustomizationMain getCustomInfoForChange(String customType){
		
		CustomizationMain customerzationMain = new CustomizationMain();
		List<CustomizationDetail> items = new ArrayList<CustomizationDetail>();
		
		// The main record is found by custom type, then its details are loaded by its id and
		// attached, so the result carries both levels.
		customerzationMain = customizationMainDao.getCustomMainInfoByCustomType(customType);
		LOG.debug("根据定制化主信息id="+customerzationMain.getId()+"获取定制详情");
		items = customizationDetailDao.getByMainId(customerzationMain.getId());
		customerzationMain.setDetails(items);
		
		return customerzationMain;
	}
	
	@Override
	public RecognizeeInfo getChangeInsuredInfo(long id,String srcId) {
		RecognizeeInfo result= new RecognizeeInfo();
		// Only the exact string "0" reads the temporary table; any other value, including null,
		// reads the main table by the same id.
		if("0".equals(srcId)){
			LOG.debug("srcId="+srcId+";查询临时表中的数据");
			RecognizeeInfoTemp res = recognizeeInfoTempDao.getByPrimaryKey(id);
			
			// Spring copies each readable property of the temporary row onto the same-named
			// writable property of the new RecognizeeInfo, so fields with no matching name stay
			// unset.
			BeanUtils.copyProperties(res,result);
		}else{
			LOG.debug("srcId="+srcId+";查询正式表中的数据");
			result =  this.dao.getByPrimaryKey(id);
		}
		return result;
	}
	
	@Override
	public CustomizationMain getCustomInfoByInfo(long customizationId){
		
		List<CustomizationDetail> items = new ArrayList<CustomizationDetail>();
		CustomizationMain customInfo = customizationMainDao.getByPrimaryKey(customizationId);
		// When no main record exists, null is returned and no details query runs.
		if(customInfo!=null){
			LOG.debug("根据定制化主信息id="+customInfo.getId()+"获取定制详情");
			items = customizationDetailDao.getByMainId(customInfo.getId());
			customInfo.setDetails(items);
		}
		
		return customInfo;
	}
	
	@Override
	public CustomizationMain getCustomInfoByInsureInfoToAdd(long id,String sendCode,List<ProductItem> list,String customType,String keyStr,String hiPlanId){
		
		CustomizationMain customerzationMain = new CustomizationMain();
		
		//先判断是否能够从导入的数据中获取定制化信息
		LOG.debug("先判断是否能够从导入的数据中获取定制化信息id="+id);
		// The template is chosen in this order: the imported upload detail, then hiPlanId when it
		// is not null, then the product list. Unlike getCustomInfoByInsureInfo, the product-list
		// call passes null as its last argument.
		RecognizeeInfoTemp info= recognizeeInfoTempService.findByPrimaryKey(id);
		//导入的数据中获取定制化信息
		if(info!=null){
			
				//存在文件上传明细id则从导入的数据中获取
				if(info.getFileUploadDetailId()!=null){
					customerzationMain = this.recognizeeInfoTempService.getCustomInfoByFileUploadDetailId(info.getFileUploadDetailId());
					LOG.debug("从导入的数据中获取定制化信息并返回");
				}else if(hiPlanId!=null){
					LOG.debug("获取社保补充分组加人模板");
					customerzationMain = customizationService.getCustomInfoByHiPlanId(hiPlanId);
				}else{//没有导入则去产品列表中获取
					LOG.debug("没有找到定制化信息则从产品列表中进行获取list="+list);
					customerzationMain = customizationService.getCustomInfoByInsureInfo(sendCode, list,customType,null);
				}
			
		}else{//没有导入则去产品列表中获取
			LOG.debug("判断是否需要社保补充分组加人模板");
			if(hiPlanId!=null){
				LOG.debug("获取社保补充分组加人模板");
				customerzationMain = customizationService.getCustomInfoByHiPlanId(hiPlanId);
			}else{
			
				LOG.debug("没有找到定制化信息则从产品列表中进行获取list="+list);
				customerzationMain = customizationService.getCustomInfoByInsureInfo(sendCode, list,customType,null);
			}
		}
		
		
		return customerzationMain;
	}

}
