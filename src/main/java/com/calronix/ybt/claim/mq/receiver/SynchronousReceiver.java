/*
 * Handles each reply the core system sends back after a sign-off request: the JMS text body is
 * parsed from JSON into a SynchronousReturnEntity and the asynchronous task is looked up by its
 * batch number. A result of "Y" closes the case: accept info, authorization state A3, outsourcing
 * status, task completion and a close notice. Any other result stores the raw JSON, sets task
 * state "3" and authorization state A13. Whatever happens, the finally block writes an execution
 * log row and may start the automatic adjustment job with that row's id; exceptions reach the
 * caller only as ServiceException, after finally has run.
 */
package com.calronix.ybt.claim.mq.receiver;

import com.calronix.common.authrity.service.UserService;
import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.SystemUtils;
import com.calronix.ybt.claim.dao.ClaimInfoDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;
import com.calronix.ybt.claim.entity.ClaimAuthorized;
import com.calronix.ybt.claim.service.AdjustmentMutexInfoService;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimAsyncInfoService;
import com.calronix.ybt.claim.service.ClaimAsynchronousTaskService;
import com.calronix.ybt.claim.service.ClaimAuthorizedService;
import com.calronix.ybt.claim.service.ClaimOutPutTrackService;
import com.calronix.ybt.claim.service.OutSourceService;
import com.calronix.ybt.claim.service.TpaService;
import com.calronix.ybt.claim.until.interfaceEntity.SynchronousReturnEntity;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import javax.jms.Message;
import javax.jms.MessageListener;

import net.sf.json.JSONObject;

import org.apache.activemq.command.ActiveMQTextMessage;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 签批接口请求==接受返回
 */
public class SynchronousReceiver implements MessageListener {

	/**
	 * 日志记录
	 */
	private Log LOG = LogFactory.getLog(SynchronousReceiver.class);
	/**
	 * required = true makes Spring fail context startup when no matching bean exists, so none of
	 * these fields is null once a message arrives.
	 */
	@Autowired(required = true)
	private ClaimAcceptInfoService claimAcceptInfoService;
	@Autowired(required = true)
	private ClaimAsynchronousTaskService claimAsynchronousTaskService;
	@Autowired(required = true)
	private ClaimAsyncInfoService claimAsyncInfoService;
	@Autowired(required=true)
	private UserService  userService;
	@Autowired(required=true)
	private ClaimAccidentsInfoService claimAccidentsInfoService;
	@Autowired(required=true)
	private AdjustmentMutexInfoService adjustmentMutexInfoService;
	@Autowired(required=true)
	private QrtzTriggersService qrtzTriggersService;
	@Autowired(required=true)
	private OutSourceService outSourceService;
	@Autowired(required=true)
	private TpaService tpaService;
	@Autowired(required=true)
	private QrtzExecutionLogService qrtzExecutionLogService;
	@Autowired(required=true)
	private ClaimAuthorizedService claimAuthorizedService;  //转授权操作 中间表
	@Autowired(required=true)
	private ClaimInfoDao infoDao; 
	@Autowired(required=true)
	private ClaimOutPutTrackService claimOutPutTrackService;  //接口推送记录表
	
	/**
	 * 签批接口返回处理 实现MessageListener监听方法
	 */
	public void onMessage(Message msg) {
		if(LOG.isDebugEnabled()){
			LOG.debug("接收到医保通同步数据给核心 ");
		}
		// Empty until a branch assigns it, so the execution log task name and the finally re-fetch
		// use "" when an exception comes earlier.
		String batchCode = "";  //批次号  
		ClaimAsynchronousTask claimAsynchronousTask  = null;  //异步返回表数据...
		// This stays true unless the policy count query below runs. The finally block starts the
		// automatic adjustment job only while this is true and a task was found.
		boolean ysshFlag = true;
		try {
			msg.getPropertyNames();
			if(LOG.isDebugEnabled()){
					LOG.debug("model:" + msg.getJMSDeliveryMode());
					LOG.debug("destination:" + msg.getJMSDestination());
					LOG.debug("type:" + msg.getJMSType());
					LOG.debug("messageId:" + msg.getJMSMessageID());      
					LOG.debug("time:" + msg.getJMSTimestamp());
					LOG.debug("expiredTime:" + msg.getJMSExpiration());
					LOG.debug("priority:" + msg.getJMSPriority());
				}
			// A non-text message fails this cast; the ClassCastException goes through the catch
			// and is rethrown as ServiceException.
			ActiveMQTextMessage m = (ActiveMQTextMessage) msg;		

			LOG.debug("ActiveMQTextMessage="+m.toString());
			String josn =m.getText();		
			LOG.debug("收到医保通同步数据给核心 josn报文为:"+josn);
			JSONObject jsonObject = JSONObject.fromObject(josn);			
			// toBean copies JSON keys onto matching bean properties, so batchNo and result must be
			// present under those names for the branches below to work.
			SynchronousReturnEntity cbv = (SynchronousReturnEntity) JSONObject
					.toBean(jsonObject, SynchronousReturnEntity.class);
             // The task is looked up by batch number before branching because both branches use
             // its id. If this is null, the policy count query below throws and neither branch runs.
             claimAsynchronousTask = claimAsynchronousTaskService.findSingBatch(cbv.getBatchNo());
             // The policy code must parse as a long; for example "12345" with a count of 0 gives
             // ysshFlag true, while a non-numeric code throws NumberFormatException and leaves the
             // flag true with the task already set.
             ysshFlag = (claimAcceptInfoService.getYsshPolicyCount(Long.valueOf(Long.parseLong(claimAsynchronousTask.getPolicyCode()))).longValue()==0L);
			// Only the exact string "Y" counts as success; null, "N" or any other value takes the
			// failure branch.
			if ("Y".equals(cbv.getResult())) {			
				//转授权操作状态值更新
				 claimAcceptInfoService.updateSynchronousReturn(cbv);
				 LOG.debug("更新转授权操作表状态");
				  ClaimAuthorized ca=new ClaimAuthorized();
				  ca.setAcceptState("A3");
				  ca.setRemark("结案");
				  ca.setBatchCode(cbv.getBatchNo());
				  claimAuthorizedService.updateAuth(ca);  //更新status为A3  为结案成功正常标识
				  LOG.debug("结案 更新成功！");
				  
				  
				//外包同步调用进外包查询    是否外包标识查询
				 LOG.debug("外包检查批次并更新收单信息");
				 // A non-empty serial number marks the batch as outsourced; null or "" skips the
				 // outsourcing status update.
				 String serialNumber =infoDao.checkSerialNumber(cbv.getBatchNo());
				 if(serialNumber!=null&&!"".equals(serialNumber)){
					 //更新外包，查询案件成功标识
					 Map<String,String> claimMap = new HashMap<String,String>();
						claimMap.put("handStatus", "2");
						claimMap.put("state", "04");
						//获取外包批次号
						claimMap.put("serialNumber", infoDao.getSerialNumber(cbv.getBatchNo()));
						infoDao.updateHandStatus(claimMap); //外包标识-结案标识更新
				 }			 
	
				//更新异步任务表
				claimAsynchronousTaskService.endSignAsynchronousUpdate(claimAsynchronousTask.getId());
				 batchCode =cbv.getBatchNo();	
				LOG.debug("接收到医保通同步数据给核心-:"+claimAsynchronousTask.getId());
			
				//接口推送外包商结案	
					
					LOG.debug("调用外包商结案推送接口：");
					String trackCode =tpaService.seachTrackCode(batchCode,"结案通知接口");
					LOG.debug("根据tpaId获取结案接口号,trackCode=" + trackCode);
					// With no track code configured, the close is recorded locally as track state
					// T5; otherwise the outsourcing close interface is called with that code.
					if (trackCode == null || "".equals(trackCode)) {						
						ClaimAcceptInfo claimAcceptInfo = claimAcceptInfoService.getEntityByCode(batchCode);		
						String trackState = "T5";  //结案
						claimOutPutTrackService.addCaseTrack(claimAcceptInfo.getBatchCode(), claimAcceptInfo
								.getReceivingUnitNumber(), claimAcceptInfo.getPolicyCode(), trackState);
					} else {
						outSourceService.OutInterfaceD7(batchCode, trackCode, "", false);				
					}				
			} else {

				Map<Object, Object> map = new HashMap<Object, Object>();
				// The whole raw reply is stored as returnInfo so the failure reason stays readable
				// later.
				map.put("returnInfo", josn);
				map.put("batchCode", cbv.getBatchNo());
				batchCode =cbv.getBatchNo();	
				claimAcceptInfoService.updateByBatchCode(map);
				// State "3" and the raw JSON are written onto the task found before the branch.
				claimAsynchronousTaskService.updateQrtzState(claimAsynchronousTask.getId(),"3",josn);
				LOG.debug("更新错误信息，异步任务信息！");
				
			      //更新收单审核表 签批返回错误 更新A13值  --在理赔环节产生审核任务
			      LOG.debug("更新转授权操作表状态");
				  ClaimAuthorized ca=new ClaimAuthorized();
				  ca.setAcceptState("A13");
				  ca.setBatchCode(cbv.getBatchNo());
				  ca.setRemark("核心签批失败");
				  claimAuthorizedService.updateAuth(ca);  //更新签批审核
			
			}
		} catch (Exception e) {
			LOG.debug(e.getMessage());
			LOG.error("接收到医保通同步数据给核心出现异常详情为：", e);
			// Rethrown after logging; the finally block below still runs first, so the log row and
			// the possible job start happen even on failure.
			throw new ServiceException("接收到医保通同步数据给核心出现异常详情为："+e.getMessage());
		}finally{
			LOG.debug("SynchronousReceiver-finally:"+claimAsynchronousTask);
			QrtzExecutionLog qrtz=new QrtzExecutionLog();
	        qrtz.setClassName(SynchronousReceiver.class.getName());
	        qrtz.setCreateDate(new Timestamp(System.currentTimeMillis()) );
	        qrtz.setCreateUser("0");
	        qrtz.setGroupName("签批核心异步返回");
	        qrtz.setTaskName(batchCode);
			try {
				// A failure while gathering host details is only printed; the log row is still
				// saved without a remark.
				qrtz.setRemark(SystemUtils.getSystemProperties()+"|"+SystemUtils.getNetWordInterface());
			} catch (Exception e1) {
				
				e1.printStackTrace();
			}
	        qrtz.setStartTime(new Timestamp(System.currentTimeMillis()));
	        qrtz.setStatus(QrtzExecutionLog.STATUS_RUNNING);
	        qrtz.setStartTime(new Timestamp(System.currentTimeMillis()));	
	        // The saved row is needed here because its id is handed to the adjustment job below.
	        QrtzExecutionLog log = qrtzExecutionLogService.add(qrtz);
	        
	        // If an exception came after the count query, ysshFlag reflects that count and the
	        // task is non-null, so the job can start even though the branch did not finish.
	        if (ysshFlag) {
	        	LOG.debug("SynchronousReceiver-finally:"+claimAsynchronousTask);
	        	if(claimAsynchronousTask!=null){
	        	 // Re-fetched by batchCode so the job gets the task state written by the branch,
	        	 // not the copy read before it.
	        	 claimAsynchronousTask = claimAsynchronousTaskService.findSingBatch(batchCode);
	        	LOG.debug("SynchronousReceiver-finally:"+claimAsynchronousTask.getId());
	             claimAccidentsInfoService.startBatchAutomaticAdjustmentJob(claimAsynchronousTask,log.getId());
	        	}
	        }
		}
		

	}
}
