package com.calronix.ybt.claim.service.impl;

import com.calronix.common.authrity.entity.AuDataDic;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.service.AuDataDicService;
import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.ybt.change.entity.ChangeRecognizeeInfo;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimBillInfoDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;
import com.calronix.ybt.claim.entity.ClaimProductMoney;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimAsyncInfoService;
import com.calronix.ybt.claim.service.ClaimAsynchronousTaskService;
import com.calronix.ybt.claim.service.ClaimOutPutTrackService;
import com.calronix.ybt.claim.service.ClaimProductMoneyService;
import com.calronix.ybt.explainfile.service.ExplainFileService;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("claimAccidentsInfoService")
public class ClaimAccidentsInfoServiceImpl implements
		ClaimAccidentsInfoService {

	private Log LOG = LogFactory.getLog(ClaimAccidentsInfoServiceImpl.class);

	@Autowired(required=true)
	private AuDataDicService auDataDicService;
	
	@Autowired(required=true)
	private QrtzExecutionLogService qrtzExecutionLogService;

	@Autowired(required = true)
	private ClaimAccidentsInfoDao dao;

	@Autowired(required=true)
	private ClaimAcceptInfoDao claimAcceptInfoDao;
	
	@Autowired(required=true)
	private ClaimAcceptInfoService claimAcceptInfoService;
	
	@Autowired(required=true)
	private ClaimBillInfoDao claimBillInfoDao;
	
	@Autowired(required=true)
	private ClaimProductMoneyService claimProductMoneyService;
	
	@Autowired
	private ClaimAsyncInfoService claimAsyncInfoService;
	@Autowired(required=true)
	private ClaimAsynchronousTaskService claimAsynchronousTaskService;
	
	@Autowired(required=true)
	private ExplainFileService explainFileService;
	
	@Autowired(required=true)
	private ClaimOutPutTrackService claimOutPutTrackService;

	@Override
	public PageList<ClaimAccidentsInfo> queryAccidentsInfoImageList(
			PageList<ClaimAccidentsInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("分单影像扫描list页面分页查询结果集，输入条件为：" + pageList);
		}
		List<ClaimAccidentsInfo> record = dao
				.queryAccidentsInfoImageList(pageList);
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
		param = param.replaceAll("policy_code", "t.policy_code");
		param = param.replaceAll("single_code", "t.single_code");
		param = param.replaceAll("name", "t.name");
		param = param.replaceAll("id_number", "t.id_number");
		param = param.replaceAll("entry_user", "t.entry_user");
		param = param.replaceAll("state", "t.state");

		String parame=param.replace("t.", "v.");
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
			
			ClaimAcceptInfo ca=claimAcceptInfoDao.findById(authAccidents.get(0).getClaimAcceptInfoId());
			Timestamp insertTime=explainFileService.authorizedBatchRecord(authAccidents, user,ca,"提交审核");
			LOG.debug("转授权批量记录操作结束,耗时:"+insertTime.getTime()/1000.0+"秒");
		}
			
		String str="提交审核";
		boolean b=claimAcceptInfoService.ifAllReturn(batchCode,str);
		if(b){
			ClaimAcceptInfo claimAcceptInfo=claimAcceptInfoDao.getBatchCode(batchCode);
			String trackState="T3";
			claimOutPutTrackService.addCaseTrack(claimAcceptInfo.getBatchCode(), claimAcceptInfo.getReceivingUnitNumber(), claimAcceptInfo.getPolicyCode(), trackState);
		}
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
		List<Long> list = claimAsyncInfoService
				.getBatchAdjustmentList(claimAsynchronousTask.getId());
		if (flag) {
			ClaimProductMoney claimProductMoney = claimProductMoneyService
					.getEntityByAcceptInfoId(claimAsynchronousTask
							.getClaimAcceptInfoId());
			//取开启多线程数量
			int THREAD_ADJUSTMENT_NUM=Integer.parseInt(((AuDataDic) auDataDicService.getDataDicList("THREAD_ADJUSTMENT_NUM").get(0)).getPropertyValue());  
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
		if (cacelIds == null || cacelIds.length == 0) {
			cacelIds = new Long[1];
			cacelIds[0] = 0l;
		}
		StringBuffer strIds = new StringBuffer();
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
		Long total = dao.getBatchTotalNumber(map);

		if (LOG.isDebugEnabled()) {
			LOG.debug("out-updateBatchAsynchronousState");
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始更新事故时间不在有效期内的票据..");
		}
		claimBillInfoDao.updateBillDefault(map);
		if (LOG.isDebugEnabled()) {
			LOG.debug("更新事故时间不在有效期内的票据结束!选择分单id为:"
					+ strIds);
		}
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



}
