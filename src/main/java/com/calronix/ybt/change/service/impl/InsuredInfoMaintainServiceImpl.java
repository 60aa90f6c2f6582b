/*
 * Maintains the insured-person lists of a group policy during a policy change. It pages through
 * current, added and reduced insured persons, copies people into a temporary change table for
 * reduction, inserts and re-validates added people, and clears those lists again. Almost every
 * public method first resolves the policy code to its InsureInfo record through insureInfoDao and
 * passes that record's id on to InsuredInfoMaintainDao. For submission, changeRealName asks the
 * core system over HTTP to set the policy state and then schedules a one-off task.
 * submitInsuredInfo gathers the change data, writes it as JSON under UPLOAD_ROOT_PATH, zips the
 * folder and hands the bytes to a message sender, while updateRealNameState sets the real-name
 * state on stored rows and records any failure on the QueryMessage it is given.
 */
package com.calronix.ybt.change.service.impl;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.change.dao.ChangeRecognizeeInfoDao;
import com.calronix.ybt.change.dao.InsuredInfoMaintainDao;
import com.calronix.ybt.change.entity.ChangeItem;
import com.calronix.ybt.change.entity.ChangeRecognizeeInfo;
import com.calronix.ybt.change.entity.CommunicationChangeGroupPolicy;
import com.calronix.ybt.change.entity.InsureBasicInfo;
import com.calronix.ybt.change.entity.utils.Cs102;
import com.calronix.ybt.change.entity.utils.Cs233AddInsured;
import com.calronix.ybt.change.entity.utils.Cs233ReduceInsured;
import com.calronix.ybt.change.entity.utils.JsonHead;
import com.calronix.ybt.change.entity.utils.RealChangeInsure;
import com.calronix.ybt.change.mq.sender.ChangeInsuredrealizedSender;
import com.calronix.ybt.change.service.ChangeInfoService;
import com.calronix.ybt.change.service.ChangeRecognizeeInfoService;
import com.calronix.ybt.change.service.InsuredInfoMaintainService;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimRecognizeeInfoService;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.contract.dao.InsureGroupDao;
import com.calronix.ybt.contract.dao.InsureInfoDao;
import com.calronix.ybt.contract.dao.ProduceExecuteDao;
import com.calronix.ybt.contract.dao.RecognizeeInfoDao;
import com.calronix.ybt.contract.dao.RecognizeeInfoTempDao;
import com.calronix.ybt.contract.entity.InsureGroup;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.entity.RecognizeeInfo;
import com.calronix.ybt.contract.entity.RecognizeeInfoTemp;
import com.calronix.ybt.httpclient.entity.TXLifeRequest;
import com.calronix.ybt.httpclient.entity.TransResult;
import com.calronix.ybt.httpclient.service.Communication;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xbean.spring.context.ClassPathXmlApplicationContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;

@Service("insuredInfoMaintainService")
public class InsuredInfoMaintainServiceImpl implements InsuredInfoMaintainService{
	private Log LOG = LogFactory.getLog(InsuredInfoMaintainServiceImpl.class);
	@Autowired
	I18nSupport i18nSupport;
	@Autowired(required=true)
	private InsuredInfoMaintainDao dao;
	@Autowired(required=true)
	private ClaimAccidentsInfoService claimAccidentsInfoService;
	@Autowired(required=true)
	private InsureInfoDao insureInfoDao;
	@Autowired(required=true)
	private QueryMessageService queryMessageService;
	@Autowired(required=true)
	private InsureGroupDao insureGroupDao;
	@Autowired(required=true)
	private ProduceExecuteDao produceExecuteDao;
	@Autowired(required=true)
	private RecognizeeInfoDao recognizeeInfoDao; 
	@Autowired(required=true)
	private RecognizeeInfoTempDao recognizeeInfoTempDao; 
	@Autowired(required=true)
	private ClaimRecognizeeInfoService claimRecognizeeInfoService;
	@Autowired(required=true)
	private ChangeInfoService changeInfoService;
	/**
	 * Root folder for generated files. generateZipFile creates a random UUID subfolder beneath it,
	 * and generateZipAndByte writes the zip beside that subfolder as the folder path plus ".zip".
	 */
	@Value("${UPLOAD_ROOT_PATH}")
	String UPLOAD_ROOT_PATH;
	@Autowired(required=true)
	ChangeInsuredrealizedSender changeInsuredrealizedSender;
	@Autowired(required=true)
	ChangeRecognizeeInfoDao changeRecognizeeInfoDao;
	@Autowired(required=true)
	private Communication communicationHttpClient;
	@Autowired(required=true)
	private QrtzTriggersService qrtzTriggersService;
	@Autowired(required=true)
	private ChangeRecognizeeInfoService changeRecognizeeInfoService;
	/**
	 * Pages the insured persons of the policy found by policyCode. The page's param is replaced,
	 * so any param the caller set is discarded. If the lookup returns null, the getId call that
	 * follows throws NullPointerException.
	 */
	@Override
	public PageList<ChangeRecognizeeInfo> getByCondition(PageList<ChangeRecognizeeInfo> pageList,String policyCode) {
		if (LOG.isDebugEnabled())
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		//获取投保单id
		InsureInfo insureInfo=insureInfoDao.getByPolicyCode(policyCode);
			//恢复之前可能还没有恢复的人员结束时间
		dao.updateSurrendDateNull(insureInfo.getId());
		ChangeRecognizeeInfo param = new ChangeRecognizeeInfo();
		param.setInsureInfoId(insureInfo.getId());
		pageList.setParam(param);
		List<ChangeRecognizeeInfo> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled())
			LOG.debug(new StringBuilder("查詢完成").toString());
		return pageList;
	}
	/**
	 * 根据ids批量减人
	 */
	@Override
	public void deleteByIds(ChangeRecognizeeInfo entity,String policyCode,List list, long changeId) {
		// list holds the ids of the insured persons to reduce. They travel inside a ChangeItem
		// together with changeId, the policy id and the surrender date taken from entity; entity
		// itself is only given the policy id.
		if(LOG.isDebugEnabled())
			LOG.debug(new StringBuilder("开始根据投保单号：").append(policyCode).append(";list数组：").append(list).append("进行批量减人").toString());
		//获取投保单id
		InsureInfo insureInfo=insureInfoDao.getByPolicyCode(policyCode);
		entity.setInsureInfoId(insureInfo.getId());
		//修改被保人的结束日期，并将减人数据迁移到临时表中
		if(LOG.isDebugEnabled())
			LOG.debug(new StringBuilder("将减人的数据迁移到临时表中：").append(list).toString());
		ChangeItem item=new ChangeItem();
		item.setChangeId(changeId);
		item.setInsureInfoId(insureInfo.getId());
		item.setList(list);
		item.setSurrenderDate(entity.getSurrenderDate());
		// The DAO steps run in a fixed order: the surrender date is written by
		// updateSurrendDateTemp before mirPartRecoDataToTemp copies the rows.
		// updateSurrendDateNull then runs last for the whole policy, which is the same reset
		// getByCondition performs before paging.
		dao.updateSurrendDateTemp(item);
		dao.mirPartRecoDataToTemp(item);
		if(LOG.isDebugEnabled()){
			LOG.debug("批量减人成功！");
		}
		dao.updateSurrendDateNull(insureInfo.getId());
		
	}
	@Override
	public String deleteAllByPolicyCode(ChangeRecognizeeInfo entity,String policyCode,String changeId,String validateDate) {
		// Reduces every insured person of the policy instead of a chosen list. Unlike deleteByIds,
		// the parameters go in a raw Map keyed changeId, insureInfoId and validateDate. The
		// returned prompt is always the same success text, so failures surface only as exceptions
		// from the DAO calls.
		String prompt="";
		//获取投保单id
		InsureInfo insureInfo=insureInfoDao.getByPolicyCode(policyCode);
		if(LOG.isDebugEnabled())
			LOG.debug(new StringBuilder("开始根据保单号：").append(policyCode).append("进行所有人员减人保全操作").toString());
		entity.setInsureInfoId(insureInfo.getId());
		Map map=new HashMap();
		map.put("changeId", changeId);
		map.put("insureInfoId", insureInfo.getId());
		map.put("validateDate", validateDate);
		//1.修改被保人的结束日期
		dao.updateSurrendDateTempByInsuredId(map);
		//2.将该保单下的全部被保人数据迁移到临时表中
		dao.mirAllRecoDataToTemp(map);
		if(LOG.isDebugEnabled()){
			LOG.debug("该投保单号下全部减人成功！");
		}
		prompt = "该投保单号下全部减人成功！";
		
		return prompt;
	}
	/**
	 * 添加增人人员并进行校验
	 */
	@Override
	public ChangeRecognizeeInfo addStaff(ChangeRecognizeeInfo entity, long changeId, String policyCode) {
		// Inserts the new person, then runs the database validation procedure for this policy,
		// change and new row, and reads the validation result back from the temporary table by the
		// same id.
		InsureInfo insureInfo=insureInfoDao.getByPolicyCode(policyCode);
		entity.setInsureInfoId(insureInfo.getId());
		entity.setValidateState("01");
		entity.setPersonState("0");
		dao.addStaff(entity);
		// entity.getId() is read after dao.addStaff, so the insert must fill the generated id into
		// entity. The last argument is an empty string here, while updateAddStaffById passes "N".
		produceExecuteDao.validateChangeAddStaff(insureInfo.getId(), changeId, entity.getId(), "");
		RecognizeeInfoTemp validateInfo = recognizeeInfoTempDao.getByPrimaryKey(entity.getId());
		// Any non-zero error count aborts with the procedure's error detail as the message. A null
		// error count counts as passing.
		if(validateInfo.getErrorNumber()!=null && validateInfo.getErrorNumber().longValue()!=0L){
			throw new ServiceException(validateInfo.getErrorDetail());
		}
		if(LOG.isDebugEnabled())
			LOG.debug("添加成功");
		return entity;
	}
	@Override
	public ChangeRecognizeeInfo findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}
	@Override
	public ChangeRecognizeeInfo add(ChangeRecognizeeInfo entity) {
		return null;
	}
	@Override
	public ChangeRecognizeeInfo update(ChangeRecognizeeInfo entity) {
			return null;
	}
	@Override
	public void remove(ChangeRecognizeeInfo entity) {
	}
	/*
	 * 根据主键id，修改例外批改生效日
	 * <p>参数：id:主键</p>
	 * <p>参数：surrenderDate:生效日期</p>
	 * */
	@Override
	public int updateSurrenderDate(ChangeRecognizeeInfo entity) {
		// Returns 0 without writing when checkRecoEndDate finds any matching record for this
		// person, policy and new surrender date, and returns 1 after the update. For example, a
		// count of 2 yields 0. The policy id for the check comes from the stored RecognizeeInfo,
		// so entity does not need to carry it.
		RecognizeeInfo recognizeeInfo = new RecognizeeInfo();
		recognizeeInfo = recognizeeInfoDao.getByPrimaryKey(entity.getId());
		Map map = new HashMap<>();
		map.put("id", recognizeeInfo.getId());
		map.put("insureInfoId", recognizeeInfo.getInsureInfoId());
		map.put("surrenderDate", entity.getSurrenderDate());
		//检查结束日期，存在记录时不允许修改
		int count = dao.checkRecoEndDate(map); 
		int returnFlag;
		if(count>0){
			returnFlag = 0;
		}else{
			if("1".equals(entity.getIsRealName())){
				entity.setIsRealName("1");
			}
			dao.updateSurrenderDate(entity);
			returnFlag = 1;
		}
		return returnFlag;
	}
	@Override
	public PageList<ChangeRecognizeeInfo> getByCondition(PageList<ChangeRecognizeeInfo> pageList) {
		return null;
	}
	@Override
	public PageList<ChangeRecognizeeInfo> getAddStaffListByCondition(PageList<ChangeRecognizeeInfo> pageList,String policyCode,long changeId) {
		// Uses the same lookup-then-page pattern as getByCondition, but the param also carries
		// changeId so that only this change's rows are paged. No end-date reset is done first.
		if (LOG.isDebugEnabled())
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		InsureInfo insureInfo=insureInfoDao.getByPolicyCode(policyCode);
		ChangeRecognizeeInfo param = new ChangeRecognizeeInfo();
		param.setInsureInfoId(insureInfo.getId());
		param.setChangeId(changeId);
		pageList.setParam(param);
		List<ChangeRecognizeeInfo> record = dao.getAddStaffListByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}
	@Override
	public PageList<ChangeRecognizeeInfo> getNoPlanNumberStaffList(PageList<ChangeRecognizeeInfo> pageList,String policyCode,long changeId) {
		// Built the same way as getAddStaffListByCondition, with the rows coming from
		// dao.getNoPlanNumberStaffList for this policy and change.
		if (LOG.isDebugEnabled())
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		InsureInfo insureInfo=insureInfoDao.getByPolicyCode(policyCode);
		ChangeRecognizeeInfo param = new ChangeRecognizeeInfo();
		param.setInsureInfoId(insureInfo.getId());
		param.setChangeId(changeId);
		pageList.setParam(param);
		List<ChangeRecognizeeInfo> record = dao.getNoPlanNumberStaffList(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}
	@Override
	public PageList<ChangeRecognizeeInfo> getLessStaffListByCondition(PageList<ChangeRecognizeeInfo> pageList,String policyCode,long changeId) {
		// Same pattern again, with the rows coming from dao.getLessStaffListByCondition.
		if (LOG.isDebugEnabled())
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		InsureInfo insureInfo=insureInfoDao.getByPolicyCode(policyCode);
		ChangeRecognizeeInfo param = new ChangeRecognizeeInfo();
		param.setInsureInfoId(insureInfo.getId());
		param.setChangeId(changeId);
		pageList.setParam(param);
		List<ChangeRecognizeeInfo> record = dao.getLessStaffListByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}
	/**
	 * 修改增人人员信息并重新校验
	 */
	@Override
	public ChangeRecognizeeInfo updateAddStaffById(ChangeRecognizeeInfo entity,String policyCode) {
		// The stored row is read before the update. If it is already marked real-name, the edit
		// sets dataState to "1" and isRealName back to "0", so later counts that filter on
		// isRealName "0" include the row again.
		ChangeRecognizeeInfo item = dao.getByPrimaryKey(entity.getId());
		if("1".equals(item.getIsRealName())){
			LOG.debug("数据已经实名化，需要修改该状态为修改！");
			entity.setDataState("1");
			entity.setIsRealName("0");
		}
		// count is the number of rows the update matched. A count below 1 is reported as
		// concurrent modification, but that check only happens after the validation below has run.
		int count = dao.update(entity);
		LOG.debug("更新修改的资料成功！开始进行修改校验:");
		InsureInfo insureInfo=insureInfoDao.getByPolicyCode(policyCode);
		// Validation is rerun for the edited row with flag "N", and its error count is read back
		// from the temporary table exactly as in addStaff.
		produceExecuteDao.validateChangeAddStaff(insureInfo.getId(), 1L, entity.getId(), "N");
		RecognizeeInfoTemp validateInfo = recognizeeInfoTempDao.getByPrimaryKey(entity.getId());
		if(validateInfo.getErrorNumber()!=null && validateInfo.getErrorNumber().longValue()!=0L){
			throw new ServiceException(validateInfo.getErrorDetail());
		}
		if(count<1){
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		if(LOG.isDebugEnabled())
			LOG.debug("添加成功");
		return entity;
	}
	@Override
	public void deleteAddStaffByIds(List list) {
		if(LOG.isDebugEnabled())
			LOG.debug(new StringBuilder(";list数组：").append(list).append("从临时表中进行删除").toString());
		dao.batchDeleteByIds(list);
		dao.batchUpdateByIds(list);
	}
	@Override
	public void deleteLessStaffByIds(List list) {
		if(LOG.isDebugEnabled())
			LOG.debug(new StringBuilder(";list数组：").append(list).append("从临时表中进行删除").toString());
		dao.batchDeleteByIds(list);
		dao.batchUpdateByIds(list);
	}
	@Override
	public void delAllAddStaffByPolicyCode(String policyCode) {
		// Policy-wide variant of deleteAddStaffByIds: it deletes and then updates by policy id. No
		// change id is passed, so the DAO can filter only by policy.
		InsureInfo insureInfo=insureInfoDao.getByPolicyCode(policyCode);
		if(LOG.isDebugEnabled())
			LOG.debug(new StringBuilder("删除的保单号为：").append(policyCode).append(";保单id为：").append(insureInfo.getId()).toString());
		dao.delAddStaffByInsureId(insureInfo.getId());
		dao.updateAddStaffByInsureId(insureInfo.getId());
		if(LOG.isDebugEnabled())
			LOG.debug("删除该投保单号下的所有增人信息成功人成功！");
	}
	@Override
	public void delAllLesStaffByPolicyCode(ChangeRecognizeeInfo entity,String policyCode) {
		// Same delete-then-update pair for the reduction list. entity is accepted but not read.
		InsureInfo insureInfo=insureInfoDao.getByPolicyCode(policyCode);
		if(LOG.isDebugEnabled())
			LOG.debug(new StringBuilder("删除的保单号为：").append(policyCode).append(";保单id为：").append(insureInfo.getId()).toString());
		dao.delLesStaffByInsureId(insureInfo.getId());
		dao.updateLesStaffByInsureId(insureInfo.getId());
		if(LOG.isDebugEnabled())
			LOG.debug("删除该投保单号下的所有减人清单人员信息成功人成功！");
	}
	@Override
	public PageList<InsureGroup> queryPlanInfoByPolicyCode(PageList<InsureGroup> pageList,String policyCode) {
		// Narrows the caller's condition string to plan groups of this policy by appending an SQL
		// fragment. For example, with policy id 42 and condition " and X=1", the string becomes "
		// and X=1 and T_INSURE_GROUP.INSURE_INFO_ID=42". The pageList is modified in place, so
		// reusing the same object appends the clause a second time.
		if (LOG.isDebugEnabled())
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).append(";policyCode=").append(policyCode).toString());
		InsureInfo insureInfo=insureInfoDao.getByPolicyCode(policyCode);
		String condtitonStr = pageList.getCondtitonStr();
		//追加投保单id作为查询条件
		if(condtitonStr!=null){
			condtitonStr = condtitonStr+" and T_INSURE_GROUP.INSURE_INFO_ID="+insureInfo.getId();
		}else{
			condtitonStr = " and T_INSURE_GROUP.INSURE_INFO_ID="+insureInfo.getId();
		}
		pageList.setCondtitonStr(condtitonStr);
		List<InsureGroup> record = insureGroupDao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}
	@Override
	public InsureBasicInfo findBasicInfoByPolicyCode(String policyCode) {
		return dao.findBasicInfoByPolicyCode(policyCode);
	}
	
	/**
	 * Standalone entry point. It builds a Spring context from every applicationContext-*.xml on
	 * the classpath, fetches this service by its bean name, and runs submitInsuredInfo with change
	 * type "4" and a new QueryMessage.
	 */
	public static void main(String[] args) throws IOException {
		ApplicationContext ctx = new ClassPathXmlApplicationContext("classpath*:spring/applicationContext-*.xml");
		InsuredInfoMaintainService service = ((InsuredInfoMaintainService) ctx.getBean("insuredInfoMaintainService"));
		service.submitInsuredInfo("430000023552090", 452477893L,"4",new QueryMessage());
	}
	/**
	 * 向核心提交实名化数据
	 */
	@Override
	public void submitInsuredInfo(String policyCode, long changeId, String changeType,QueryMessage queryMessage) {
		
		// Builds one RealChangeInsure payload. Change type "4" fills only the Cs102 list from
		// changeInfoService and uses service id "102". Any other type fills the added and reduced
		// Cs233 lists from the temporary tables and uses service id "233". The header always
		// carries business type "2" and the change id.
		Map<String, Object> params = new HashMap<>();
		RealChangeInsure realInsure = new RealChangeInsure();
		InsureInfo insureInfo = insureInfoDao.getByPolicyCode(policyCode);
		params.put("insureInfoId", insureInfo.getId());
		params.put("changeId", changeId);
		JsonHead jsonHead = new JsonHead();
		jsonHead.setBusinessType("2");
		jsonHead.setChangeId(changeId);
		if("4".equals(changeType)){
			LOG.debug(new StringBuilder("开始获取客户资料变更未实名化信息参数为policyCode=").append(policyCode)
					.append("changeType=").append(changeType)
					.append(";只获取客户资料实名化的数据").toString());
			List<Cs102> cs102 = changeInfoService.getStaffChangeInfo(params);
			realInsure.setCs102(cs102);
			LOG.debug( "获取客户变更实名化数据成功，开始将这批数据设置为已实名化");
			jsonHead.setServiceId("102");
		}else{
			//新增/减少被保人的数据从临时表中取出
			LOG.debug("获取客户资料新增/减少被保人实名化数据");
			List<Cs233AddInsured> cs233AddInsured = dao.getInsuredAddInfo(params);
			realInsure.setCs233AddInsured(cs233AddInsured);
			List<Cs233ReduceInsured> cs233ReduceInsured = dao.getInsuredReduceInfo(params);
			realInsure.setCs233ReduceInsured(cs233ReduceInsured);
			LOG.debug("将保全增加/减人实名化数据设置为已实名化");
			jsonHead.setServiceId("233");
		}
		//将保全撤销删除
		LOG.debug(new StringBuilder("将保全撤销的案件删除！参数为policyCode=").append(policyCode)
				.append("changeType=").append(changeType).toString());
		// Cancelled-change rows are deleted after the data has been read and before sending, using
		// the same policy and change parameters. updateRealNameState performs the same deletion.
		dao.delCancleCases(params);
		LOG.debug( "撤销的案件删除成功！");
		realInsure.setJsonHead(jsonHead);
		LOG.debug(new StringBuilder("获取实名化数据成功realInsure=").append(realInsure.toString()).toString());
		//转换文件并发送
		changeInsuredrealizedSender.sendMessage(generateZipFile(realInsure,insureInfo.getSendCode(),queryMessage), changeId);
		LOG.debug( "发送实名化数据成功！");
	}
	
	/**
	  * 将json文件压缩并转化成byte数组
	  * @param obj
	  * @param sendCode 业管投保单号
	  * @return
	  */
	public byte[] generateZipFile(Object obj,String sendCode,QueryMessage queryMessage){
		
		//创建UUID
		String uuid = UUID.randomUUID().toString();
		//以UUID作为目录名
		String path =UPLOAD_ROOT_PATH+"//changeInfoJsons//"+uuid;
		
		// queryMessage is set to state "Y", with the output folder as its request message, and
		// saved before any file is written. It therefore names the folder even if writing fails
		// later.
		queryMessage.setState("Y");
		queryMessage.setRequestMessage(path);
		queryMessage.setModifyDate(new Timestamp((System.currentTimeMillis())));
		queryMessageService.update(queryMessage);
		System.out.println(path);
		// mkdirs creates the UUID folder and any missing parents. The random UUID keeps separate
		// submissions in separate folders.
		File file = new File(path);
		if(!file.exists()){
		file.mkdirs();
		}
		FileOutputStream fos = null;
		// Date fields are written as yyyy-MM-dd text, which drops the time of day, and null dates
		// stay null. processArrayValue returns null for every value it receives.
		JsonConfig  jsonConfig = new JsonConfig();
		jsonConfig.registerJsonValueProcessor(Date.class,new JsonValueProcessor() {
			public Object processArrayValue(Object value, JsonConfig jsonConfig) {				
				return null;
			}			
			public Object processObjectValue(String key, Object value,JsonConfig jsonConfig) {
				if (value == null) return null;
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");				
			    Date d = (Date) value;				
			    return sdf.format(d);				
			}
		});
	    File item = null;
		item = new File(file,sendCode+".json");
        try {
            fos = new FileOutputStream(item);
            // getBytes uses the JVM's default charset, so any non-ASCII text in the JSON is
            // encoded according to that setting.
            byte[] contentInBytes = JSONObject.fromObject(obj,jsonConfig).toString().getBytes();
            fos.write(contentInBytes);
            fos.close();
        } catch (Exception e1) {
            try {
                fos.flush();
                fos.close();
                LOG.warn(e1.getMessage(),e1);
            } catch (Exception e2) {
            	e2.printStackTrace();
            	LOG.warn(e1.getMessage(),e2);
            }
        }
		
		return generateZipAndByte(path);
	}
	
	/**
	 * 将目录压缩为zip文件并读取为byte数组
	 * @param path
	 * @return
	 */
	@Override
	public byte[] generateZipAndByte(String path){
		// Zips the folder into a sibling file named path + ".zip" and returns its bytes. A zip
		// failure is logged with its cause and becomes a ServiceException. Neither the folder nor
		// the zip is deleted afterwards.
		try {
			zip(path + ".zip", new File(path));
		} catch (Exception e) {
			LOG.error("文件压缩失败", e);
			throw new ServiceException("文件压缩失败");
		}
		return getBytesFromFile(new File(path + ".zip"));
	}
	
	/**
	 * Reads the whole file into memory. The buffer is sized from file.length() cast to int, and
	 * the loop keeps reading until end of stream, so short reads are joined. A null file returns
	 * null, and an IOException becomes a ServiceException.
	 */
	protected byte[] getBytesFromFile(File file) {
		byte[] ret = null;
		try {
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

	/**
	 * 压缩文件
	 * @param zipFileName 压缩后的文件名
	 * @param inputFile 要压缩的某个文件、文件夹（表示把该文件、文件夹中的所有文件压缩成一个zip文件）
	 * @throws Exception
	 */
	private void zip(String zipFileName, File inputFile) throws Exception {
		// Starts the recursion with an empty base, so entry names are relative to inputFile and do
		// not include its own name.
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFileName));
		zip(out, inputFile, "");
		out.close();
	}

	/**
	 * 压缩文件的具体操作
	 * @param out
	 * @param f 压缩的文件
	 * @param base 相对路径
	 * @throws Exception
	 */
	private void zip(ZipOutputStream out, File f, String base) throws Exception {
		// For a folder, each child is zipped under base + "/" + name. At the top level base is
		// empty and the name is used alone. For example, the generated folder holding ABC.json
		// gives the single entry ABC.json, while a nested sub/x.json would become sub/x.json.
		// Empty folders add no entry.
		if (f.isDirectory()) {//如果是文件夹
			File[] fl = f.listFiles();
			base = base.length() == 0 ? "" : base + "/";
			for (int i = 0; i < fl.length; i++) {
				zip(out, fl[i], base + fl[i].getName());
			}
		} else {
			// Files are copied one byte at a time through read() and write(int). Each entry is
			// finished by the next putNextEntry call or by closing the stream.
			out.putNextEntry(new ZipEntry(base));//写入新的压缩文件
			FileInputStream in = new FileInputStream(f);
			int b;//将源文件中的内容写入到新的压缩文件
			while ((b = in.read()) != -1) {
				out.write(b);
			}
			in.close();
		}
	}

	/**
	 * 修改实名化状态
	 */
	@Override
	public void updateRealNameState(String policyCode, long changeId,String changeType,QueryMessage queryMessage) {
		// A changeType of "102" routes to changeInfoService.updateRealState. Every other value,
		// including "233", goes to dao.updateAddOrReduceRealState. The cancelled-case deletion
		// then runs on either path.
		Map<String, Object> params = new HashMap<>();
		InsureInfo insureInfo = insureInfoDao.getByPolicyCode(policyCode);
		params.put("insureInfoId", insureInfo.getId());
		params.put("changeId", changeId);
		try{
			if("102".equals(changeType)){
				LOG.debug(new StringBuilder("客户资料变更设置实名化").append("changeType=").append(changeType)
						.append(";policyCode=").append(policyCode)
						.append(";changeId=").append(changeId)
						.toString());
				changeInfoService.updateRealState(params);
			}else{
				LOG.debug(new StringBuilder("保全增减人设置实名化").append("changeType=").append(changeType)
						.append(";policyCode=").append(policyCode)
						.append(";changeId=").append(changeId)
						.toString());
				dao.updateAddOrReduceRealState(params);

			}
			//将保全撤销删除
			LOG.debug(new StringBuilder("将保全撤销的案件删除！参数为policyCode=").append(policyCode)
					.append("changeType=").append(changeType).toString());
			dao.delCancleCases(params);
			LOG.debug( "撤销的案件删除成功！");
		}catch(Exception e1){
			LOG.warn(new StringBuilder("保全接收到核心返回实名化报文处理报错").append(e1).toString());
			StringWriter sw = new StringWriter();
			e1.printStackTrace(new PrintWriter(sw, true));
			queryMessage.setStackError(sw.toString());
			queryMessage.setState("N");
			queryMessage.setErrorMessage("保全接收到核心返回实名化报文处理报错！");
			queryMessage.setModifyDate(new Timestamp((System.currentTimeMillis())));
			queryMessageService.update(queryMessage);
    	}
		
	}
	/**
	 * 申请变更状态
	 * @param changeId
	 * @param changeState
	 * @param businessType
	 */
	@Override
	public void updatePolicyState(String changeId,String changeState,String businessType){
		// Sends one request to the core system with a fresh GUID, the current time as both
		// execution date and time, the fixed transaction type set below, and a business body
		// marshalled to XML from CommunicationChangeGroupPolicy.
		Date date = new Date();
		//***********组装请求实体类***********//
		TXLifeRequest req = new TXLifeRequest(); 
		
		req.setTransExeDate(date);
		req.setTransExeTime(date);
		req.setTransRefGUID(UUID.randomUUID().toString());
		req.setTransType("C80000001");
		
		//***********组装业务实体类***********//
		CommunicationChangeGroupPolicy pro=new CommunicationChangeGroupPolicy();
		pro.setChangeId(changeId);
		pro.setChangeState(changeState);
		pro.setBusinessType(businessType);

		//***********将业务实体类转换为XML***********//
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		String businessXML = xmlHandleUtils.marshal(pro,CommunicationChangeGroupPolicy.class);
		//***********向核心请求业务***********//
		Object o = communicationHttpClient.submit(req, businessXML ,new HashMap(), TransResult.class);

		// Success requires a TransResult whose result code is "000". Any other code raises a
		// ServiceException that quotes the core's result info, and any other response object, null
		// included, raises a generic ServiceException.
		if(o instanceof TransResult){
			TransResult res = (TransResult)o ;
			if( ! res.getResultCode().equals( "000" ) ){
				throw new ServiceException("调用核心服务错误，请联系系统运维人员！核心反馈："+res.getResultInfo());
			}
			
		}else{
			throw new ServiceException("调用核心服务错误，请联系系统运维人员！");
		}
	}
	/**
	 * 通知修改保单状态
	 * @param policyCode
	 * @param changeId
	 * @param userInfo
	 * @param changeType
	 */
	@Override
	public void changeRealName(String policyCode, long changeId,User userInfo,
			String changeType) {
		//获取投保单信息
		insureInfoDao.getByPolicyCode(policyCode);
		// The core call comes first, and updatePolicyState throws on any unsuccessful answer. The
		// task below is therefore scheduled only after the core has accepted state "18".
		if(LOG.isDebugEnabled()){
			LOG.debug("通知核心修改报单状态为医保通后台处理中state=18");
		}
		//通知核心将保单状态修改为18
		updatePolicyState(String.valueOf(changeId), "18",  "2");
		if(LOG.isDebugEnabled())
			LOG.debug("保单状态修改成功，开始准备实名化数据！");
		Map<String, Object> map = new HashMap<>();
		map.put("policyCode", policyCode);
		map.put("changeId", changeId);
		map.put("changeType", changeType);
		map.put("USER_INFO_KEY", userInfo);
		// Schedules a one-time task keyed by the change id as a string. It runs the job class
		// named below with policyCode, changeId, changeType and the user (under USER_INFO_KEY) as
		// its data.
		qrtzTriggersService.executeOnceTask(String.valueOf(changeId),
    			"信息回传核心系统",
    			"com.calronix.ybt.change.job.ChangeRealNameJob",
    			"系统自动生成，保全实名化数据准备，保全ID为：" +changeId,
    			map);
    	if(LOG.isDebugEnabled())
    		LOG.debug("保全实名化数据准备成功，等待任务被处理！");
	}
	/**
	 * 查询未实名化保全的数量
	 * <p>参数：changeType：保全类型</p>
	 * <p>参数：isRealName：将实名化状态</p>
	 * */
	@Override
	public int getRecoISRealNameCount(String insureInfoId,String changeType,String isRealName){
		// Counts rows matching policy, change type and real-name flag. The empty check applies
		// when isRealName is a suffix of "0", which means "0" or the empty string. In those cases
		// a count of 0 throws instead of being returned, while any other flag returns the count as
		// is.
		Map<String, Object> map = new HashMap<>();
		map.put("insureInfoId", insureInfoId);
		map.put("changeType", changeType);
		map.put("isRealName", isRealName);
		if(LOG.isDebugEnabled()){
			LOG.debug("开始根据保单号 、保全类型、是否实名化获取保全临时表记录条数！");
		}
		int count=dao.getRecoISRealNameCount(map);
		if("0".endsWith(isRealName)){
			if(LOG.isDebugEnabled()){
				LOG.debug(new StringBuilder("获取保全临时表记录条数为").append(count).append("条").toString());
			}
			if(count==0){
				LOG.warn("无未实名化数据，无需提交！");
				throw new ServiceException("无未实名化数据，无需提交！");
			}
		}
		return count;
	}
	/**
	 * 查询未实名化保全的数量
	 * <p>参数：changeType：保全类型</p>
	 * <p>参数：isRealName：将实名化状态</p>
	 * <p>报错：减少的被保人存在正在理赔的案件时不允许提交</p>
	 * */
	@Override
	public int getRecoISAddOrReduceCount(String insureInfoId,String changeType,String isRealName){
		// Applies the same count and empty check as getRecoISRealNameCount, followed by a claim
		// check that runs only on that same "0" path.
		Map<String, Object> map = new HashMap<>();
		map.put("insureInfoId", insureInfoId);
		map.put("changeType", changeType);
		map.put("isRealName", isRealName);
		if(LOG.isDebugEnabled()){
			LOG.debug("开始根据保单号 、保全类型、是否实名化获取保全临时表记录条数！");
		}
		int count=dao.getRecoISAddOrReduceCount(map);
		if("0".endsWith(isRealName)){
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("获取保全临时表记录条数为").append(count).append("条").toString());
		}
		if(count==0){
			LOG.warn("无未实名化数据，无需提交！");
			throw new ServiceException("无未实名化数据，无需提交！");
		}
		// Every person on the temporary reduction list is checked, and the names of those with
		// claims are joined with "、". For example, people A and B with claims give "A、B". A single
		// exception then names every blocking person at once.
		List<ChangeRecognizeeInfo> list=changeRecognizeeInfoDao.getTempReduce(map);
		String claimingNames="";
		if(list!= null && list.size()!=0){
			int num=0;
			for(ChangeRecognizeeInfo changeRecognizeeInfo:list){
				//根据被保人查询是否有正在理赔的案件
				num = claimAccidentsInfoService.getNumByChangeRecognizeeInfo(changeRecognizeeInfo);
				
				if(num!=0){
					if("".equals(claimingNames)){
						claimingNames=changeRecognizeeInfo.getPersonName();
					}else{
						claimingNames=claimingNames+"、"+changeRecognizeeInfo.getPersonName();
					}
				}
			}
			if(!"".equals(claimingNames)){
				LOG.warn("分单"+claimingNames+"存在正在理赔的案件，不允许减人");
				throw new ServiceException("分单"+claimingNames+"存在正在理赔的案件，不允许减人");
			}
		}
		}
		return count;
	}
	/**
	 删除变更清单中的数据
	 */
	@Override
	public void deleteAllByPolicyCode(String policyCode){
		
		// Clears the policy's change list with the same delete-then-update pair used by the add
		// and reduce variants, here through delUpdateByInsureId and updateUpdateByInsureId.
		InsureInfo insureInfo=insureInfoDao.getByPolicyCode(policyCode);
		if(LOG.isDebugEnabled()){
			LOG.debug("开始删除变更清单中的数据！");
		}
		dao.delUpdateByInsureId(insureInfo.getId());
		dao.updateUpdateByInsureId(insureInfo.getId());
		if(LOG.isDebugEnabled()){
			LOG.debug("删除变更清单数据完毕！");
		}
	}

}
