/*
 * Manages policy-to-outsourcer configuration records: add, update, delete, paged query and lookups
 * go straight to the DAO, while the Excel import checks each row, sends the valid ones to the
 * outsourcing centre over HTTP, and then creates or updates them locally.
 * importClaimPolicyCfgExcel checks the file type, reads the stream and turns it into entities. It
 * stamps each row's creation time and hands the list to importExcel. importExcel checks rows in
 * order, collecting every error message for a row before deciding its fate. Only rows that failed
 * a check, the remote sync or the database write are returned, each carrying its status and error
 * text.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.utils.ConvertHelper;
import com.calronix.ybt.basefeature.utils.UploadUtil;
import com.calronix.ybt.claim.dao.ClaimPolicyCfgDao;
import com.calronix.ybt.claim.entity.ClaimPolicyCfg;
import com.calronix.ybt.claim.service.ClaimHttpClient;
import com.calronix.ybt.claim.service.ClaimPolicyCfgService;
import com.calronix.ybt.claim.until.interfaceEntity.OutTrackResponseJson;
import com.calronix.ybt.claim.until.interfaceEntity.out.DistributedPolicyInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.HttpPolicySynchro;
import com.calronix.ybt.claim.until.interfaceEntity.out.PolicySynchro;
import com.calronix.ybt.claim.until.interfaceEntity.out.PolicySynchroInfo;

import java.io.InputStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * @description 保单配置表<BR>
 */
@Service("claimPolicyCfgService")
public class ClaimPolicyCfgServiceImpl implements ClaimPolicyCfgService {
	/**
	 * Debug messages are wrapped in isDebugEnabled checks so the strings are only built when debug
	 * logging is on.
	 */
	private Log LOG = LogFactory.getLog(ClaimPolicyCfgServiceImpl.class);
	@Autowired
	I18nSupport i18nSupport;
	@Autowired(required = true)
	private ClaimPolicyCfgDao dao;
	@Autowired(required = true)
	private ClaimHttpClient claimHttpClient;
	
	@Override
	public ClaimPolicyCfg add(ClaimPolicyCfg entity) {
		if(LOG.isDebugEnabled()){
			LOG.debug("开始添加");
		}
        	
		// New records always start at data version 1.
		entity.setDataVersion(new Long(1));//填充版本号
		
		// The value returned by create is not used; the caller gets back the same entity object
		// that was passed in.
		Integer.valueOf(dao.create(entity));//入库
		
		if(LOG.isDebugEnabled()){
			LOG.debug("添加成功");
		}
		
		return entity;
	}
	
	@Override
	public ClaimPolicyCfg update(ClaimPolicyCfg entity) {
		// A count below 1 means no row was changed, which is reported as the record having been
		// changed by another user.
		int count = dao.update(entity);
		if (count < 1) {
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！"
					+ entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}
	
	@Override
	public void remove(ClaimPolicyCfg entity) {
		try {
			// Only DataIntegrityViolationException becomes a localized ServiceException; any other
			// failure propagates unchanged.
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}	
	}

	@Override
	public ClaimPolicyCfg findByPrimaryKey(long id) {

		return dao.getByPrimaryKey(id);
	}
	
	@Override
	public PageList<ClaimPolicyCfg> getByCondition(PageList<ClaimPolicyCfg> pageList) {
		if(LOG.isDebugEnabled()){
			LOG.debug("分页查询结果集，输入条件为："+ pageList);
		}
		// The DAO takes its paging and filter conditions from pageList, and the same object is
		// filled with the results and returned.
		List<ClaimPolicyCfg> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		
		return pageList;
	}

	@Override
	public List<ClaimPolicyCfg> importClaimPolicyCfgExcel(String userId, MultipartFile file) {
		InputStream streamIn = null;
		List<ClaimPolicyCfg> list = null;
		// A file that is not Excel is rejected before any stream is read.
		if (UploadUtil.validateFileTypexls(file)) {
			streamIn = UploadUtil.upload(file); // 获取文件流
			if (streamIn == null) {
				LOG.warn("上传文件为空！");
				throw new ServiceException("上传文件为空！请重新导入数据");
			}
			List<ClaimPolicyCfg> lists = ConvertVoToExcel(streamIn);
			// A null result and an empty result from the conversion both fail with the same
			// message.
			if (lists == null) {
				LOG.warn("没有可导入的目录！");
				throw new ServiceException("没有可导入的目录！");
			}
			if (lists.size() == 0) {
				LOG.warn("没有可导入的目录！");
				throw new ServiceException("没有可导入的目录！");
			}

			List<ClaimPolicyCfg> items = new ArrayList<ClaimPolicyCfg>();
			ClaimPolicyCfg item = new ClaimPolicyCfg();
			int size = lists.size();
			int i = 0;
			// Each row gets the current time as its creation date; the object assigned to item
			// before the loop is replaced on the first pass.
			for (i = 0; i < size; i++) {
				item = ((ClaimPolicyCfg) lists.get(i));
				item.setCreateDate(new Timestamp(System.currentTimeMillis()));
				items.add(item);
			}
			// The returned list holds only the rows that failed, so an empty list means every row
			// was imported.
			list = importExcel(items,userId);// 导入excel

		} else {
			LOG.warn("上传文件不是EXCEL不能上传！");
			throw new ServiceException("上传文件不是EXCEL不能上传！请重新上传");
		}
		return list;
	}

	public List<ClaimPolicyCfg> ConvertVoToExcel(InputStream infilestream) {
		return ConvertHelper.ConvertClaimPolicyCfgFormExcel(infilestream);
	}

	/**
	 * claimPolicyCfgExcel导入
	 * 
	 * @param list
	 * @param userId
	 * @return
	 */
	protected List<ClaimPolicyCfg> importExcel(List list,String userId) {
		// The timestamp-based id is used only in the remark text built below.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSS");
		String id = sdf.format(new Date());// 获取业务ID

		StringBuilder dealRemark = new StringBuilder();
		dealRemark.append("保单分配导入，业务ID为：" + id);
		List<ClaimPolicyCfg> listreturn = new ArrayList<ClaimPolicyCfg>();
		List<ClaimPolicyCfg> listhashave = new ArrayList<ClaimPolicyCfg>();
		List<ClaimPolicyCfg> listsucess = new ArrayList<ClaimPolicyCfg>();
		List<ClaimPolicyCfg> listerror = new ArrayList<ClaimPolicyCfg>();
		Iterator it = list.iterator();
		while (it.hasNext()) {
			ClaimPolicyCfg claimPolicyCfg = (ClaimPolicyCfg) it.next();
			// Checks do not stop at the first error: each failed check clears falg and appends its
			// message, so one row can collect several errors.
			boolean falg = true;// 校验是否正常
			String errorStr = "";
			if (claimPolicyCfg.getPolicyCode() == null || claimPolicyCfg.getPolicyCode().trim().equals("")) {
				falg = false;
				errorStr += "保单号不能为空！";
			}
			if (claimPolicyCfg.getPolicyOrg() == null || claimPolicyCfg.getPolicyOrg().trim().equals("")) {
				falg = false;
				errorStr += "保单所属机构不能为空！";
			}
			// The organisation lookup runs for any non-null value, so a blank value such as "  "
			// gets both the empty message and the invalid message.
			if (claimPolicyCfg.getPolicyOrg() != null) {
				if(!dao.checkUploadOrgan(claimPolicyCfg.getPolicyOrg()))//判断是否为该机构下机构和内勤
				{
					falg = false;
					errorStr += "保单所属机构无效！";
				}
			}
			if (claimPolicyCfg.getTpaId() == null) {
				falg = false;
				errorStr += "外包商代码不能为空！";
			}
			// For flow "2", missing quotas are set to "99999999" so they pass the numeric check
			// below, and the audit and sign users are required.
			if (claimPolicyCfg.getShunting() != null) {
				if (claimPolicyCfg.getBatchAutomaticQuota() == null && claimPolicyCfg.getShunting().equals("2"))
				{
					claimPolicyCfg.setBatchAutomaticQuota("99999999");
				}
				if (claimPolicyCfg.getAccidentsAutomaticQuota() == null && claimPolicyCfg.getShunting().equals("2"))
				{
					claimPolicyCfg.setAccidentsAutomaticQuota("99999999");
				}
				if ((claimPolicyCfg.getAuditUser() == null || claimPolicyCfg.getAuditUser().trim().equals("")) && claimPolicyCfg.getShunting().equals("2"))
				{
					falg = false;
					errorStr += "审核人不能为空！";
				}
				if ((claimPolicyCfg.getSignUser() == null || claimPolicyCfg.getSignUser().trim().equals(""))&& claimPolicyCfg.getShunting().equals("2"))
				{
					falg = false;
					errorStr += "签批人不能为空！";
				}
			}
			// The flow must be non-blank and exactly "1" or "2"; for example " 2" passes the blank
			// check but fails here as invalid.
			if (!(claimPolicyCfg.getShunting() != null && !claimPolicyCfg.getShunting().trim().equals(""))) {//判断流程是否为空
				falg = false;
				errorStr += "流程不能为空！";
			}
			if ((claimPolicyCfg.getShunting() != null && (!claimPolicyCfg.getShunting().equals("1")&&!claimPolicyCfg.getShunting().equals("2")))) {//判断流程是否正确
				falg = false;
				errorStr += "流程无效！";
			}
			if(claimPolicyCfg.getTpaId() != null)
			{
				// This check runs only when a TPA id is present; a count of zero means the
				// outsourcer code is unknown.
				Long tpaCount = dao.getTPACount(claimPolicyCfg.getTpaId());
				if(tpaCount==0)
				{
					falg = false;
					errorStr += "外包商代码无效！";
				}
			}
			if (claimPolicyCfg.getShunting() != null && claimPolicyCfg.getShunting().equals("2")) {// 验证金额数字
				// The anchored pattern accepts only strings made entirely of digits: "1500"
				// passes, while "15.5" or an empty string fails.
				String pattern = "^[0-9]*[0-9][0-9]*$";
				Pattern r = Pattern.compile(pattern);
				// 校验批次自动签批额度
				Matcher batch = r.matcher(claimPolicyCfg.getBatchAutomaticQuota());
				boolean batchflag = batch.find();
				LOG.debug("batchflag="+batchflag);
				// 校验分案自动签批额度
				Matcher accidents = r.matcher(claimPolicyCfg.getAccidentsAutomaticQuota());
				boolean accidentsfalg = accidents.find();
				LOG.debug("accidentsfalg"+accidentsfalg);
				if ((batchflag == false && accidentsfalg == false)) {
					falg = false;
					errorStr += "批次自动签批限额/分案自动签批限额应为数字且大于0！";
				} else if (batchflag == false) {
					falg = false;
					errorStr += "批次自动签批限额应为数字且大于0！";
				} else if (accidentsfalg == false) {
					falg = false;
					errorStr += "分案自动签批限额应为数字且大于0！";
				}
			}

			// Duplicates are checked only against rows already saved in this call, so a policy
			// code that repeats a row which failed earlier is not flagged here.
			for (ClaimPolicyCfg s : listsucess) {
				if (s.getPolicyCode().equals(claimPolicyCfg.getPolicyCode())) {
					falg = false;
					errorStr += "保单号在上传文件中已存在！";
				}
			}
			
			// If the policy is already configured, the organisation, TPA, agreement text and
			// default users must match the stored values; fields not compared here, such as the
			// flow and the quotas, can change through re-import.
			ClaimPolicyCfg cfg = dao.getClaimPolicyCfgByPolicyCode(claimPolicyCfg.getPolicyCode());
			if (cfg != null) {
				if (!cfg.getPolicyCode().equals(claimPolicyCfg.getPolicyCode())) {
					falg = false;
					errorStr += "保单号不允许修改！";				
				}
				if (!cfg.getPolicyOrg().equals(claimPolicyCfg.getPolicyOrg())) {
					falg = false;
					errorStr += "保单所属机构不允许修改！";				
				}
				if (!cfg.getTpaId().equals(claimPolicyCfg.getTpaId())) {
					falg = false;
					errorStr += "外包商代码不允许修改！";				
				}
				// A stored agreement text must be matched exactly; when none is stored, any
				// non-empty new text is rejected, so null and "" are both accepted.
				if (cfg.getAgreementDesc()!=null && !cfg.getAgreementDesc().equals(claimPolicyCfg.getAgreementDesc())) {
					falg = false;
					errorStr += "保单协议说明不允许修改！";				
				}else if(claimPolicyCfg.getAgreementDesc()!=null && !"".equals(claimPolicyCfg.getAgreementDesc())){
					if(!claimPolicyCfg.getAgreementDesc().equals(cfg.getAgreementDesc())) {
						falg = false;
						errorStr += "保单协议说明不允许修改！";				
					}
				}
				// When no auditor is stored, only an empty or null value passes; otherwise the
				// value must equal the stored one. The signer check below follows the same rule.
				if (cfg.getAuditUser() == null ? claimPolicyCfg.getAuditUser() != null && !"".equals(claimPolicyCfg.getAuditUser()) : !cfg.getAuditUser().equals(claimPolicyCfg.getAuditUser())) {
					falg = false;
					errorStr += "默认审核人员不允许修改！";				
				}
				if (cfg.getSignUser() == null ? claimPolicyCfg.getSignUser() != null && !"".equals(claimPolicyCfg.getSignUser()) : !cfg.getSignUser().equals(claimPolicyCfg.getSignUser())) {
					falg = false;
					errorStr += "默认签批人员不允许修改！";				
				}
			}
			if(claimPolicyCfg.getShunting()!=null && claimPolicyCfg.getShunting().equals("2"))
			{
				//判断审核人签批人是否存在
				Long	auditUserId = dao.getUserIdByLoginName(claimPolicyCfg.getAuditUser());
				if(auditUserId==null)
				{
					falg = false;
					errorStr += "默认审核人无效！";	
				}
				else
				{
					claimPolicyCfg.setAuditUserId(auditUserId.toString());
				}
				Long	signUserId = dao.getUserIdByLoginName(claimPolicyCfg.getSignUser());
				if(signUserId==null)
				{
					falg = false;
					errorStr += "默认签批人无效！";	
				}
				else
				{
					claimPolicyCfg.setSignUserId(signUserId.toString());
				}
				
				// The post checks run only when every earlier check passed, since both user ids
				// must have been resolved. The map is reused, and the second pair of put calls
				// replaces both keys before the signer check.
				if(falg)
				{
					//判断审核人、签批人是否存在岗位
					Map<String, String> map = new HashMap<String, String>();
					map.put("value", "'审核'");
					map.put("userId", claimPolicyCfg.getAuditUserId());
					boolean canAudit = dao.checkAuditOrSign(map);
					if(!canAudit)
					{
						falg = false;
						errorStr += "默认审核人未配置审核岗！";	
					}
					map.put("value", "'签批'");
					map.put("userId", claimPolicyCfg.getSignUserId());
					boolean canSign = dao.checkAuditOrSign(map);
					if(!canSign)
					{
						falg = false;
						errorStr += "默认签批人未配置签批岗！";	
					}
				}
			}
			
			//判断保单是否在理赔系统是否存在赔付
			List<Integer> listId  = dao.checkPolicyValidity(claimPolicyCfg.getPolicyCode());
			for(Integer i : listId){
				if(i>0){
					falg = false;
					errorStr += "此保单在医保通系统中存在未结案/已结案的案件，不允许进行外包保单分配！";
				}
			}
			
			
			// The outsourcing centre is called only for rows that passed all local checks, and
			// before the local write, so a remote rejection keeps the row out of the database.
			if(falg)
			{
				OutTrackResponseJson result = outPolicySynchro(claimPolicyCfg, userId);
				// Only the first response entry is read, and a result code of "0" counts as
				// success; any other code fails the row using the remote result text.
				if(!"0".equals(result.getTxLifeResponse().getResponseInfoList()[0].getResultCode()))
				{
					falg = false;
					errorStr += result.getTxLifeResponse().getResponseInfoList()[0].getResultInfo();
				}
			}
			// Rows that fail a check are stored in listhashave; exceptions thrown while saving are
			// stored in listerror with the exception message.
			try {
				if (falg ) {
					claimPolicyCfg.setModifyDate(new java.sql.Timestamp(new Date().getTime()));		
					// An existing record's id is copied onto the row so the update overwrites it
					// instead of inserting a second row for the same policy.
					if(cfg != null){
						claimPolicyCfg.setId(cfg.getId());
						dao.update(claimPolicyCfg);
					}else{
						dao.create(claimPolicyCfg);			
					}
					claimPolicyCfg.setUploadFlage("成功！");
					listsucess.add(claimPolicyCfg);
				}else{
					claimPolicyCfg.setUploadFlage("失败！");
					claimPolicyCfg.setErrorStr(errorStr);
					listhashave.add(claimPolicyCfg);
				}
			    } 
				catch (Exception e) {
					claimPolicyCfg.setUploadFlage("失败！");
					claimPolicyCfg.setErrorStr(e.getMessage());
					listerror.add(claimPolicyCfg);
				}
			}
		
		// The remark records the success, failure and error counts.
		dealRemark.append("\n 导入成功条数：" + listsucess.size());
		dealRemark.append("\n 导入失败条数：" + listhashave.size());
		dealRemark.append("\n 导入错误条数：" + listerror.size());
		// The returned list holds the failed rows first, then the rows whose save threw an
		// exception.
		if (listhashave != null) {
			listreturn.addAll(listhashave);
		}
		if (listerror != null) {
			listreturn.addAll(listerror);
		}
				
		
		return listreturn;
	}
	/**
	 * 外包中心保单分配同步接口
	 * @param claimPolicyCfg
	 * @param userId
	 * @return
	 */
	@Override
	public OutTrackResponseJson outPolicySynchro(ClaimPolicyCfg claimPolicyCfg, String userId) {
		LOG.debug("ClaimPolicyCfgServiceImpl.outPolicySynchro");
		LOG.debug( claimPolicyCfg.getPolicyCode() );
		// The request carries one DistributedPolicyInfo with status "1" and userId as operator,
		// plus a new random GUID for each call.
		HttpPolicySynchro httpPolicySynchro = new HttpPolicySynchro();
		PolicySynchro policySynchro = new PolicySynchro();
		PolicySynchroInfo policySynchroInfo = new PolicySynchroInfo();
		DistributedPolicyInfo[] distributedPolicyInfo = new DistributedPolicyInfo[1];
		DistributedPolicyInfo dp = new DistributedPolicyInfo();
		dp.setAgreementDesc(claimPolicyCfg.getAgreementDesc());
		dp.setOperator(userId);
		dp.setOrganId(claimPolicyCfg.getPolicyOrg());
		dp.setPolicyCode(claimPolicyCfg.getPolicyCode());
		dp.setStatus("1");
		dp.setTpaId(claimPolicyCfg.getTpaId());//外包商代码
		distributedPolicyInfo[0] =dp;
		policySynchro.setDistributedPolicyInfo(distributedPolicyInfo);
		policySynchroInfo.setTransRefGUID(UUID.randomUUID().toString());
		policySynchroInfo.setTransType("C80000050");//交易类型
		policySynchroInfo.setObject(policySynchro);
		httpPolicySynchro.setTxLifeRequestJson(policySynchroInfo);
		Map<String, Object> map  = new HashMap<String, Object>();
		map.put("keyMessage", claimPolicyCfg.getPolicyCode());//保单号
		map.put("messageType", "C80000050");//交易类型
		// The transaction type "C80000050" appears in the payload, the extra map and the submit
		// call. The map also carries the policy code as keyMessage, and the reply is parsed as
		// OutTrackResponseJson.
		OutTrackResponseJson object = (OutTrackResponseJson) claimHttpClient.submit(httpPolicySynchro,"C80000050",map,OutTrackResponseJson.class,null);// 调用外包中心保单分配。
		return object;
	}

	/**
	 * @param organId
	 *            限制范围机构
	 */
	@Override
	public String getOrganQueryConditionForOut(String organId) {
		LOG.debug("开始查询机构条件,organId:" + organId);
		// The organisation condition string for the given organisation comes straight from the
		// DAO.
		return dao.getOrganString(organId);
	}
	
	/**
	 * 检查保单是否存在，存在为false，否则为true
	 */
	@Override
	public boolean ifOutPolicyCode(String policyCode) {
		// A count above zero means the policy code already exists and yields false; zero yields
		// true.
		int i = dao.ifOutPolicyCode(policyCode);
		boolean b = true;
		if(i>0){
			b = false;
		}
		else{
			b = true;
		}
		return b;
	}
	@Override
	public ClaimPolicyCfg getAllDate(String policyCode) {
		// Returns the DAO's record for the given policy code unchanged.
		return dao.getAllDate(policyCode);
	}
	
}
