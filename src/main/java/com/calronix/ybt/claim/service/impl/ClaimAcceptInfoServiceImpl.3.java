package com.calronix.ybt.claim.service.impl;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.DateHelper;
import com.calronix.ybt.claim.dao.BillPayDao;
import com.calronix.ybt.claim.dao.BillPayMidOutputInfoDao;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimBatchCancel;
import com.calronix.ybt.claim.entity.ClaimCancel;
import com.calronix.ybt.claim.entity.ClaimCaseCancel;
import com.calronix.ybt.claim.entity.ClaimOutPutTrack;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAcceptPolicyService;
import com.calronix.ybt.claim.service.ClaimOutPutTrackService;
import com.calronix.ybt.claim.service.TpaService;
import com.calronix.ybt.claim.until.interfaceEntity.out.BatchInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutVetoResponse;
import com.calronix.ybt.claim.until.interfaceEntity.out.SingleCase;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("claimAcceptInfoService")
public class ClaimAcceptInfoServiceImpl implements
		ClaimAcceptInfoService {
	private Log LOG = LogFactory.getLog(ClaimAcceptInfoServiceImpl.class);
	
	@Autowired(required = true)
	private ClaimAcceptInfoDao dao;
	
	@Autowired(required = true)
	private ClaimAccidentsInfoDao claimAccidentsInfoDao;
	
	
	@Autowired(required = true)
	private ClaimOutPutTrackService claimOutPutTrackService;
	
	@Autowired(required = true)
	private BillPayDao billPayDao;
	
	@Autowired(required = true)
	private BillPayMidOutputInfoDao billPayMidOutputInfoDao;

	@Autowired(required = true)
	private ClaimAcceptPolicyService claimAcceptPolicyService;
	
	@Autowired(required = true)
	private TpaService tpaService;
	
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
			ClaimAcceptInfo param =new ClaimAcceptInfo();
			
			param.setQueryPrerequisite("");
			
			//拆出查询条件中的签批等级条件
			String conSql= pageList.getCondtitonStr();
			if(conSql!=null&&!"".equals(conSql.trim())){
				if(conSql.indexOf("level_id")>=0){
				String s1 = conSql.substring(0,conSql.indexOf("level_id"));
				String s2 = conSql.substring(conSql.indexOf("level_id"),conSql.length());
				String s3 = s2.substring(0,s2.indexOf("and"));
				
				String s4 = s2.substring(s2.indexOf("and"),s2.length());
				String s5 = s4.substring(3,s4.length());
				param.setQueryPrerequisite(s1+s5);
				pageList.setCondtitonStr(" and "+s3);
				}else{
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
		String payMoney = dao.getPayMoneyByBatchCode(entity.getBatchCode());
		int auditNum = dao.getAuditNumByCondition01(id);
		entity.setPayMoney(payMoney);
		entity.setAuditNum(auditNum);
		ClaimAccidentsInfo temp = new ClaimAccidentsInfo(id,user.getUserId().toString());
		
		if("0".equals(falg)){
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
			}
		}
		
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
			dao.update(entity);
			//更新整案撤销的案件信息
			claimAccidentsInfoDao.updateBatchCancel(entity);
			//更新理赔中间计算表
			billPayMidOutputInfoDao.deleteByClaimAcceptInfoId(id);
			//更新理算理赔中间计算表以及应赔信息的应赔金额
			billPayDao.clearPayAmountByClaimAcceptInfoId(id);
			dao.updateDeclareBatch(id);
		}else{
			if(LOG.isDebugEnabled()){
				LOG.debug(new StringBuilder("整案撤销开始,做过首席否决,调核心接口,批次ID").append(entity.getId()).append("/").append(entity.getBatchCode()).toString());
			}
			//调核心接口
			ClaimBatchCancel cbc = new ClaimBatchCancel();
			cbc.setBatchNo(entity.getBatchCode());
			cbc.setCancelType("1");
			cbc.setOperateId(user.getUserId().toString());
			cbc.setCancelCause(cancelReason);
			cbc.setCancelDesc(cancelRemark);
			cbc.setCancelDate(DateHelper.formatDateShort(new Date()));
			List<ClaimCaseCancel> list = new ArrayList<ClaimCaseCancel>();
			ClaimCaseCancel cc = new ClaimCaseCancel();
			cc.setCancelCause(cancelReason);
			cc.setCancelDate((new Timestamp(System.currentTimeMillis())).toString().substring(0,10));
			cc.setCancelDesc(cancelRemark);
			cc.setClaimNo(entity.getSingleCode());
			list.add(cc);
			cbc.setList(list);
			if(LOG.isDebugEnabled()){
				LOG.debug(new StringBuilder("调整案撤销接口:").append(cbc.toString()).toString());
			}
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
				if(claimAcceptInfo.getOutSource()!=null){
					//整案撤销信息推送给外包商
					BatchInfo batchInfo = new BatchInfo();
					new SingleCase();
					String httpCode = tpaService.seachOutCode(claimAcceptInfo.getOutSource(),"外包商案件撤销接口");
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
		if(entity.getOutSource() == null){
		    //如果外包商为空   增加轨迹
		    String trackState = "T7";
		    claimOutPutTrackService.addCaseTrack(entity.getBatchCode(), entity.getReceivingUnitNumber(), entity.getPolicyCode(), trackState);
		}
	}
	
}
