package com.calronix.ybt.claim.service.impl;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.service.UserService;
import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.ybt.claim.dao.BillPayDao;
import com.calronix.ybt.claim.dao.BillPayMidOutputInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimBillInfoDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;
import com.calronix.ybt.claim.entity.ClaimProductMoney;
import com.calronix.ybt.claim.service.AdjustmentMutexInfoService;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimAsyncInfoService;
import com.calronix.ybt.claim.service.ClaimAsynchronousTaskService;
import com.calronix.ybt.claim.task.AdjustmentTask;
import com.calronix.ybt.claim.until.export.Entity.ClaimBillExport;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("claimAccidentsInfoService")
public class ClaimAccidentsInfoServiceImpl implements ClaimAccidentsInfoService {
	
	private Log LOG = LogFactory.getLog(ClaimAccidentsInfoServiceImpl.class);
	
	@Autowired(required=true)
	private AdjustmentTask adjustmentTask;
	
	@Autowired(required=true)
	private QrtzExecutionLogService qrtzExecutionLogService;
	
	@Autowired(required=true)
	private ClaimAccidentsInfoDao dao;
	
	@Autowired(required=true)
	private ClaimBillInfoDao cbidao;
	
	@Autowired(required=true)
	private ClaimAcceptInfoService claimAcceptInfoService;
	
	@Autowired(required=true)
	private ClaimBillInfoDao claimBillInfoDao;
	
	@Autowired(required=true)
	private AdjustmentMutexInfoService adjustmentMutexInfoService;
	
	@Autowired(required=true)
	private BillPayDao billPayDao;
	
	@Autowired(required=true)
	private BillPayMidOutputInfoDao billPayMidOutputInfoDao;
	
	@Autowired(required= true)
	private QrtzTriggersService qrtzTriggersService;
	
	@Autowired
	private UserService userService;
	
	@Autowired
	private ClaimAsyncInfoService claimAsyncInfoService;
	
	@Autowired(required=true)
	private ClaimAsynchronousTaskService claimAsynchronousTaskService;
		
	@Override
	public void updatePayAmountById(Long claimAcceptInfoId){
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("根据批次ID更新分单表的赔付金额,批次ID为：").append(claimAcceptInfoId).toString());
		}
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
	private static int ORACLE_SQL_MAX_LENGTH = 900;

	@Override
	public List<ClaimAccidentsInfo> queryWhetherMasterBatch(List<ClaimAccidentsInfo> list) {
		List<Long> ids = new ArrayList<Long>();
		for (ClaimAccidentsInfo ee : list) {
			ids.add(ee.getId());
			
		}
		if(ids.size() == 0){
			return null;
		}
		int count = ORACLE_SQL_MAX_LENGTH;
		StringBuffer sqlPara = new StringBuffer();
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
						if(ids1.size() == 0){
							return null;
						}
						sqlPara = new StringBuffer();
						for(int i = 0;  i<= ids1.size()/count; i++){
							if(i == ids1.size()/count && ids1.size()%count == 0){
								break;
							}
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
		claimAsyncInfoService.delAsyncCount(claimAsynchronousTaskId);//减少并发任务数量
		ClaimAsynchronousTask claimAsync=claimAsynchronousTaskService.findNextTask(policyCode);//再次从数据库查询一条异步任务
		if(claimAsync != null){
			LOG.debug(new StringBuilder("startBatchAutomaticAdjustmentJob-:").append(claimAsync.getId()).toString());
			qrtzExecutionLogService.addDetail(logId,new StringBuilder("startBatchAutomaticAdjustmentJob-:").append(claimAsync.getId()).toString(), QrtzExecutionLog.STATUS_RUNNING);
			User claimAsyncUser = userService.getUserByUserId(claimAsync.getCreateUserId().toString());
			ClaimAcceptInfo claimAcceptInfo=claimAcceptInfoService.findByPrimaryKey(claimAsync.getClaimAcceptInfoId());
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
				qrtzTriggersService.executeOnceTask(new StringBuilder(String.valueOf(batchCode)).append("-").append(claimAsync.getId()).toString(),"理赔批次理算",
				"com.calronix.ybt.claim.job.BatchAutomaticAdjustmentJob","系统自动生成，理赔清单导入批处理，批次案件号为："+claimAcceptInfo.getBatchCode(),map);
				qrtzExecutionLogService.addDetail(logId,new StringBuilder("开始调用异步理算，批次号=").append(claimAcceptInfo.getBatchCode()).toString(), QrtzExecutionLog.STATUS_FINISH);
				}
		}else{
			qrtzExecutionLogService.addDetail(logId,new StringBuilder("removeByPolicyCode=").append(policyCode).toString(), QrtzExecutionLog.STATUS_FINISH);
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
		billPayMidOutputInfoDao.deleteAllAdjustmentBillIdAndOutput(claimAsynchronousTask.getId());//一键理赔清空两个表
		billPayDao.clearAllAdjustmentPayAmount(claimAsynchronousTask.getId());
		if(LOG.isDebugEnabled()){
			LOG.debug("提交理算开始异步任务");
		}
		ClaimAsynchronousTask entity = new ClaimAsynchronousTask();
		entity.setId(claimAsynchronousTask.getId());
		entity.setNotNumber(Long.parseLong(new StringBuilder().append(list.size()).toString()));
		entity.setTotalNumber(Long.parseLong(new StringBuilder().append(list.size()).toString()));
		claimAsynchronousTaskService.update(entity);
		adjustmentTask.multithreadAdjustment(list,user,claimAsynchronousTask,logId);
		
	}
	
}
