/*
 * Runs one outsourced claim batch as a Quartz job. It reads the user, batch entity, upload ids and
 * parsed accept data from the job data map and saves each accident. It then checks batch dates and
 * counts, policy validity, template and liability rules, and paid-amount and deductible limits
 * before migrating temporary rows. Each failed check adds a detail to the execution log created at
 * the start, reports the message through OutInterfaceD7 and returns. On success it updates split
 * mode, reports completion, and routes the batch to signing or audit, while exceptions inside the
 * main try block are reported once from finally.
 */
package com.calronix.ybt.claim.job;

import com.calronix.common.authrity.dao.AuDataDicDao;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.tools.base.utils.SpringContextUtil;
import com.calronix.common.tools.base.utils.SystemUtils;
import com.calronix.ybt.basefeature.dao.FileUploadDetailDao;
import com.calronix.ybt.basefeature.entity.FileUploadDetail;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsBillTempDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimBillInfoDao;
import com.calronix.ybt.claim.dao.ClaimInfoDao;
import com.calronix.ybt.claim.dao.ClaimProduceExecuteDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimRecognizeeInfoService;
import com.calronix.ybt.claim.service.OutSourceService;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.claim.until.interfaceEntity.out.AcceptInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.AccidentsInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.RecognizeeList;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * @Function 外包数据迁移job任务--> 迁移数据到正式表，并且做签批和审核的工作
 *
 */
public class OutBatchValidateJob implements Job, Serializable{
	
	/**
	 * Instance logger rather than static, shared by every step of execute.
	 */
	private Log LOG = LogFactory.getLog(OutBatchValidateJob.class);
	
	private static final long serialVersionUID = -4337462888024472011L;//操作序列化ID
	
	/**
	 * Beans are looked up by name through SpringContextUtil on each run, so every name must match
	 * a registered bean. The log is created before any check so later steps can attach details to
	 * its id. Every validation runs before outCopyTemp, and each failing one returns before that
	 * call is reached.
	 */
	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		//获取任务详情
				JobDetail jobDetail = context.getJobDetail();
				JobDataMap data = context.getJobDetail().getJobDataMap();
				
				
				LOG.debug("外包数据校验异步任务："+jobDetail.getName());//获取任务名称
				User user = (User)data.get("USER_INFO_KEY");//获取用户信息
				ClaimAcceptInfo entity = (ClaimAcceptInfo)data.get("entity");//获取批次号相关信息
				Long uploadId = (Long)data.get("uploadId");//批量文件上传ID
				String tpaId = (String)data.get("tpaId");//根据tpaId获取结案接口号
				Long batchId = entity.getId();//获取批次id
				// Unboxing a missing flag entry throws NullPointerException before the execution
				// log is created, as does a missing entity on the line above.
				boolean flag = (boolean)data.get("flag");
				Long cId = (Long)data.get("cId");
				FileUploadDetail uploadDetail = (FileUploadDetail)data.get("adc");//文件附件批次信息
				AcceptInfo inf = (AcceptInfo)data.get("acceptInfo");
				// Only the catch block sets this to true, which tells finally to send the error
				// report. On every early return and on the success path it stays false, and it is
				// still false when passed as the last argument of each failure report.
				boolean flagBoolean = false;
				//0.初始化service
				ClaimAcceptInfoService claimAcceptInfoService =(ClaimAcceptInfoService)SpringContextUtil.getBean("claimAcceptInfoService");
				ClaimAcceptInfoDao claimAcceptInfoDao = (ClaimAcceptInfoDao)SpringContextUtil.getBean("claimAcceptInfoDao");//获取保存的dao
				ClaimAccidentsInfoDao claimAccidentsInfoDao = (ClaimAccidentsInfoDao)SpringContextUtil.getBean("claimAccidentsInfoDao");//获取保存的dao
				ClaimBillInfoDao claimBillInfoDao =(ClaimBillInfoDao)SpringContextUtil.getBean("claimBillInfoDao");
				ClaimInfoDao claimInfoDao = (ClaimInfoDao)SpringContextUtil.getBean("claimInfoDao");//获取保存的dao
				QrtzExecutionLogService qrtzExecutionLogService=(QrtzExecutionLogService)SpringContextUtil.getBean("qrtzExecutionLogService");
				ClaimProduceExecuteDao claimProduceExecuteDao = (ClaimProduceExecuteDao)SpringContextUtil.getBean("claimProduceExecuteDao");//获得存储过程Dao
				AuDataDicDao auDataDicDao = (AuDataDicDao)SpringContextUtil.getBean("auDataDicDao");
				QueryMessageService queryMessageService = (QueryMessageService)SpringContextUtil.getBean("queryMessageService");//获取查询接口的服务
				ClaimAccidentsBillTempDao claimAccidentsBillTempDao = (ClaimAccidentsBillTempDao)SpringContextUtil.getBean("claimAccidentsBillTempDao");
				FileUploadDetailDao fileUploadDetailDao = (FileUploadDetailDao)SpringContextUtil.getBean("fileUploadDetailDao");
				OutSourceService outSourceService = (OutSourceService)SpringContextUtil.getBean("outSourceService");
				ClaimRecognizeeInfoService claimRecognizeeInfoService =(ClaimRecognizeeInfoService)SpringContextUtil.getBean("claimRecognizeeInfoService");
			
			//系统基本变量
				LOG.debug("外包数据校验迁移流转job,开始创建日志~,batchCode="+entity.getBatchCode());
				// Creates the execution log for this job detail and user id; its id ties together
				// every later addDetail and completedMark call.
				QrtzExecutionLog log = qrtzExecutionLogService.add(jobDetail, user.getUserId().toString());//创建执行日志
				LOG.debug("logId为:"+log.getId());//打印出日志的id
			//查询信息
					//0.系统信息根据log完成度 更新机器信息
				try{
					// Recording host properties and network interfaces is best effort: a failure
					// is only logged and the job goes on.
					qrtzExecutionLogService.completedMark(log.getId(),SystemUtils.getSystemProperties()+"|"+SystemUtils.getNetWordInterface() ,QrtzExecutionLog.STATUS_RUNNING);
				}catch(Exception e){
					//插入和获得机器信息出现异常
					LOG.warn("插入和获得机器信息出现异常！");
					LOG.debug(e.getMessage());
				}
					//批次文件信息
					int accidentNumberTemp = 1;//案件导入号
					int i = 1;
					// Each accident gets a one-based import number in list order, so three
					// accidents become "1", "2" and "3". The counter i starts at 1 and is replaced
					// by each copyInterfaceToSave return, so the service decides how it advances.
					// A null list or null uploadDetail throws here, outside the try block, so no
					// error report is sent.
					for (AccidentsInfo tInf : inf.getClaimAccidentsInfoList()) {
						tInf.setImportNumber(String.valueOf(accidentNumberTemp));//保存导入号
						i = claimAcceptInfoService.copyInterfaceToSave(tInf,batchId ,uploadDetail.getId(),i);
						accidentNumberTemp++;//案件导入号标示
					}
					//2.获取系统参数
					//根据tpaId获取结案接口号
					LOG.debug("根据tpaId获取结案接口号,tpaId="+tpaId);
					// The closing transaction code depends on tpaId and is passed to every later
					// report call, failures included.
					String transCode = claimAcceptInfoDao.getOutEndTransCode(tpaId);
					qrtzExecutionLogService.addDetail(log.getId(),"获取接口号,tpaId="+tpaId+",transType="+transCode+",uploadId="+uploadId, QrtzExecutionLog.STATUS_RUNNING);
					
					
			//立案立案校验
					String	errMsg = null;//初始化错误信息
					String auditOrSign = null;//标记status表明是否审批
					this.LOG.debug("立案校验开始");
					// before is strict, so equal dates pass; the required order is receipt <=
					// handover <= claim accept <= expected finish. The first broken rule is
					// reported and the job returns. These returns lie outside the try/finally
					// below, so the log only receives the detail line.
					if(entity.getHandoverDate().before(entity.getReceiptDate())){//交接日期必须大于等于收单日期
						this.LOG.debug("交接日期必须大于等于收单日期!");
						qrtzExecutionLogService.addDetail(log.getId(),"交接日期必须大于等于收单日期!", QrtzExecutionLog.STATUS_FINISH);
						errMsg = outSourceService.OutInterfaceD7(entity.getBatchCode(), transCode, "交接日期必须大于等于收单日期!", flagBoolean);
						return;
					}else if (entity.getClaimAcceptDate().before(entity.getHandoverDate())) {//理赔受理日期必须大于等于交接日期
						this.LOG.debug("理赔受理日期必须大于等于交接日期!");
						qrtzExecutionLogService.addDetail(log.getId(),"理赔受理日期必须大于等于交接日期!", QrtzExecutionLog.STATUS_FINISH);
						errMsg = outSourceService.OutInterfaceD7(entity.getBatchCode(), transCode, "理赔受理日期必须大于等于交接日期!", flagBoolean);
						return;
					}else if (entity.getExpFinDate().before(entity.getClaimAcceptDate())) {//预计结案日期必须大于等于理赔受理日期
						this.LOG.debug("预计结案日期必须大于等于理赔受理日期!");
						qrtzExecutionLogService.addDetail(log.getId(),"预计结案日期必须大于等于理赔受理日期!", QrtzExecutionLog.STATUS_FINISH);
						errMsg = outSourceService.OutInterfaceD7(entity.getBatchCode(), transCode, "预计结案日期必须大于等于理赔受理日期!", flagBoolean);
						return;
					}else if (entity.getApplyNum() <= 0){//申请人次不能小于等于0
						this.LOG.debug("申请人次不能小于等于0!");
						qrtzExecutionLogService.addDetail(log.getId(),"申请人次不能小于等于0!", QrtzExecutionLog.STATUS_FINISH);
						errMsg = outSourceService.OutInterfaceD7(entity.getBatchCode(), transCode, "申请人次不能小于等于0!", flagBoolean);
						return;
					}else if (entity.getBillNum() <= 0) {//票据数不能小于等于0
						this.LOG.debug("票据数不能小于等于0!");
						qrtzExecutionLogService.addDetail(log.getId(),"票据数不能小于等于0!", QrtzExecutionLog.STATUS_RUNNING);
						errMsg = outSourceService.OutInterfaceD7(entity.getBatchCode(), transCode, "票据数不能小于等于0!", flagBoolean);
						return;
					}else {//申请人类型必须合法
						// The applicant type must appear in the dictionary list; contains uses
						// equals, so case and spacing must match exactly.
						List<String> obj =  auDataDicDao.getListApplyType();
						if(!obj.contains(entity.getApplyType())){
							this.LOG.debug("申请人类型不合法!");
							qrtzExecutionLogService.addDetail(log.getId(),"申请人类型不合法!", QrtzExecutionLog.STATUS_RUNNING);
							errMsg = outSourceService.OutInterfaceD7(entity.getBatchCode(), transCode, "申请人类型不合法!", flagBoolean);
							return;
						}
					}
					
					//保单有效性校验
					this.LOG.debug("通过立案校验,开始进行保单有效性校验");
					qrtzExecutionLogService.addDetail(log.getId(),"通过立案校验,开始进行保单有效性校验",QrtzExecutionLog.STATUS_RUNNING);
					
					//查询数据
					qrtzExecutionLogService.addDetail(log.getId(),"开始进行保单有效性校验"+uploadId,QrtzExecutionLog.STATUS_RUNNING);		
					this.LOG.debug("开始进行保单有效性校验");
					ClaimPolicyInfo po = claimAcceptInfoService.queryPolicyInfoByPolicyCode(entity.getPolicyCode());
					this.LOG.debug("接口反馈的保单实体为："+po);
		// From here any exception is caught below and reported from finally. A policy fails when
		// its error code is not "000". A "000" policy with liability state "3" is reported as
		// terminated, and a null po or null error code throws and takes the catch path.
		try{
					//保单有效性 校验
					if(!po.getErrorCode().equals("000")||"3".equals(po.getLiabilityState())){
						//无效|失败
						if(!po.getErrorCode().equals("000")){
							//失败
							qrtzExecutionLogService.addDetail(log.getId(),"保单无效!"+uploadId,QrtzExecutionLog.STATUS_FINISH);
							LOG.debug("保单无效!");
							errMsg = outSourceService.OutInterfaceD7(entity.getBatchCode(), transCode, "保单无效!", flagBoolean);
							return;
						}else{
							//效力终止
							qrtzExecutionLogService.addDetail(log.getId(),"保单效力已终止!"+uploadId,QrtzExecutionLog.STATUS_FINISH);
							LOG.debug("保单效力已经终止!");
							errMsg = outSourceService.OutInterfaceD7(entity.getBatchCode(), transCode, "保单效力已经终止!", flagBoolean);
							return;
						}
					}
					//1.保单有效性
					claimAcceptInfoDao.updatePolicyId(entity);
					LOG.debug("通过保单有效性校验");
					//进行批次的校验工作
					//获取模板校验需要的文件批次ID
					Long outFileId = fileUploadDetailDao.getDetailIdByMainId(uploadId);//获取文件批次的id
					
					// outFileId, the detail id looked up from uploadId, is the key used to read
					// back errors after each validation step.
					qrtzExecutionLogService.addDetail(log.getId(),"已经通过保单有效性校验,开始进行外包数据主校验,默认是已经批量入库临时表的数据,ID为:"+uploadId,QrtzExecutionLog.STATUS_RUNNING);
					//(1)主校验
					this.LOG.debug("开始进行主校验");
					long startTime = System.currentTimeMillis();   //获取开始时间
					// The main and template procedures both run before any error read-back, so
					// their findings are checked together. Elapsed time is milliseconds divided by
					// 1000.0, so 2500 ms logs as 2.5 seconds.
					claimProduceExecuteDao.outTempValidateMain(batchId,uploadId,log.getId());
					this.LOG.debug("主校验结束,用时:"+(System.currentTimeMillis()-startTime)/1000.0+"秒");
					qrtzExecutionLogService.addDetail(log.getId(),"主校验结束,用时"+(System.currentTimeMillis()-startTime)/1000.0+"秒"+uploadId,QrtzExecutionLog.STATUS_RUNNING);

					//(2)数据模板校验
					this.LOG.debug("开始进行数据模板校验");
					startTime = System.currentTimeMillis();   //获取开始时间
					qrtzExecutionLogService.addDetail(log.getId(),"开始进行北分行协数据模板校验"+uploadId,QrtzExecutionLog.STATUS_RUNNING);
					// Template validation also takes the user's organ id.
					claimProduceExecuteDao.claimCustomValidateMain(batchId,uploadId,log.getId(),user.getOrganId());
					qrtzExecutionLogService.addDetail(log.getId(),"北分行协数据模板校验结束,用时"+(System.currentTimeMillis()-startTime)/1000.0+"秒"+uploadId,QrtzExecutionLog.STATUS_RUNNING);
					if(this.LOG.isDebugEnabled()) {
						this.LOG.debug("数据模板校验完成！");
					}
					//是否产生错误信息
					errMsg = claimAccidentsBillTempDao.getErrorMessage(outFileId);
					// A null message means both procedures passed; any text stops the job.
					// Messages over 1000 characters are cut to the first 1000 before logging and
					// reporting, so a 1500-character message loses its last 500.
					if(errMsg!= null){
						//如果errMsg==null 则说明校验通过，如果不为空 则说明进行出错处理
						this.LOG.debug("主校验出错!"+errMsg);
						if(errMsg.length()>1000){
							errMsg = errMsg.substring(0,1000);
						}
						qrtzExecutionLogService.addDetail(log.getId(),"主校验出错"+errMsg, QrtzExecutionLog.STATUS_FINISH);
						errMsg = outSourceService.OutInterfaceD7(entity.getBatchCode(), transCode, errMsg, flagBoolean);
						return;//进行错误信息的返回
					}
	
					//(3)分单查询同步核心
					qrtzExecutionLogService.addDetail(log.getId(),"分单查询同步核心开始"+uploadId,QrtzExecutionLog.STATUS_RUNNING);
					// Core synchronisation failures do not stop the batch. The full stack trace is
					// saved as error info under the batch id with code "C80000017", and the job
					// continues to the liability check.
					try{
						claimAcceptInfoService.transferCoreValidate(batchId, uploadId, log.getId(), false);
						qrtzExecutionLogService.addDetail(log.getId(),"分单查询同步核心结束"+uploadId,QrtzExecutionLog.STATUS_RUNNING);
					}catch(Exception ex){
						StringWriter errorStack = new StringWriter(); 
						ex.printStackTrace(new PrintWriter(errorStack, true)); 
						queryMessageService.saveErrorInfo(errorStack.toString(), batchId.toString(),"C80000017");
						LOG.debug("分单查询接口失败"+ex);
					}
					//(4)险种责任校验
					qrtzExecutionLogService.addDetail(log.getId(),"开始进行险种责任校验"+uploadId,QrtzExecutionLog.STATUS_RUNNING);
					this.LOG.debug("开始进行险种责任校验");
					startTime = System.currentTimeMillis();   //获取开始时间
					// Liability validation reuses the same error read-back by outFileId and the
					// same 1000-character cut as the main check.
					claimProduceExecuteDao.outPolLibValidate(batchId, uploadId, log.getId());
					this.LOG.debug("险种责任校验完成,用时:"+(System.currentTimeMillis()-startTime)/1000.0+"秒");
					
					//是否产生错误信息
					errMsg = claimAccidentsBillTempDao.getErrorMessage(outFileId);
					if(errMsg!= null){
						//如果errMsg==null 则说明校验通过，如果不为空 则说明进行出错处理
						this.LOG.debug("险种责任校验出错!"+errMsg);
						if(errMsg.length()>1000){
							errMsg = errMsg.substring(0,1000);
						}
						qrtzExecutionLogService.addDetail(log.getId(),"险种责任校验出错"+errMsg, QrtzExecutionLog.STATUS_FINISH);
						errMsg = outSourceService.OutInterfaceD7(entity.getBatchCode(), transCode, errMsg, flagBoolean);
						return;//进行错误信息的返回
					}
					
					//开始进行临时表数据到正式表
					qrtzExecutionLogService.addDetail(log.getId(),"开始迁移临时数据到正式表"+uploadId,QrtzExecutionLog.STATUS_RUNNING);
					// The paid-amount and deductible checks run only when checkLockForOutCase
					// returns true; otherwise the job goes straight to migration.
					if(claimAcceptInfoDao.checkLockForOutCase()){
						//检验 理赔申请 赔付金额不不能超过 理赔剩余保额
						Map<String, Object> mp = new HashMap<String, Object>();
						mp.put("detailId", outFileId);
						mp.put("acceptId", batchId);
						mp.put("policyCode", entity.getPolicyCode());
						LOG.debug("args:"+outFileId+"--"+batchId+"--"+entity.getPolicyCode());
						StringBuilder bul = new StringBuilder();
						// The keys detailId, acceptId and policyCode feed each query in this
						// block. Messages pile up in bul, so several failures are reported
						// together, for example "赔付金额大于剩余保额!赔付比例错误!".
						if(claimAcceptInfoDao.judgePaidBeforeInsert(mp)>0){
							bul.append("赔付金额大于剩余保额!");
							this.LOG.debug("赔付金额校验出错!");
						}
	
						//理赔进行责任信息理赔可能超过免赔额的校验
						//免赔额已扣超&&赔付比例错误
						Map<String, BigDecimal> judge = null;
						
						//判断是否调用历史
						List<RecognizeeList> claims = claimRecognizeeInfoService.pushClaimsData(entity.getPolicyCode());
						// With an empty claim history the no-history query is used; otherwise the
						// list goes into the map under "relist". A null list from pushClaimsData
						// throws here.
						if(claims.size()==0){
							//没有既往
							LOG.debug("没有既往");
							judge = claimAcceptInfoDao.judgeLiabTempByDetailIdWhenNoHistory(mp);
						}else{
							//有既往
							LOG.debug("有既往");
							mp.put("relist", claims);
							judge = claimAcceptInfoDao.judgeLiabTempByDetailId(mp);
						}
			 			// If the chosen query gives no map or no AA value, the no-history query is
			 			// run as a fallback, so AA, BB and CC always come from one of the two
			 			// queries.
			 			if(judge==null||judge.get("AA")==null){
			 				LOG.debug("没有既往");
							judge = claimAcceptInfoDao.judgeLiabTempByDetailIdWhenNoHistory(mp);
			 			}

						// Values are parsed through toString, so AA, BB and CC must be present and
						// whole numbers. A missing key or text such as "2.0" throws and is
						// reported from finally. With AA=0, BB=2 and CC=0 only the deductible
						// message is added.
						if(Integer.parseInt(judge.get("AA").toString())>0||Integer.parseInt(judge.get("BB").toString())>0) {
							bul.append("免赔额已扣超!");
							this.LOG.debug("免赔额校验出错!");
						}
						if(Integer.parseInt(judge.get("CC").toString())>0) {
							bul.append("赔付比例错误!");
							this.LOG.debug("赔付比例校验出错!");
						}
						String baoer = bul.toString();
						// bul.toString never returns null, so only the length counts. Any message
						// marks the batch as failed before reporting and returning.
						if(baoer!=null&&baoer.length()>0){
							this.LOG.debug("保额或免赔额或赔付比例错误");
							qrtzExecutionLogService.addDetail(log.getId(),"保额或免赔额或赔付比例错误,信息为:"+baoer,QrtzExecutionLog.STATUS_FINISH);
							claimAccidentsInfoDao.updateBatchStateF(batchId);//修改外包数据的状态 为校验失败
							errMsg = outSourceService.OutInterfaceD7(entity.getBatchCode(), transCode, baoer, flagBoolean);
							return;
						}
					}
					this.LOG.debug("险种责任校验完成,开始迁移临时数据到正式表中");
					
					//迁移数据
					long lToTime = System.currentTimeMillis();
					qrtzExecutionLogService.addDetail(log.getId(),"数据迁移参数:"+user.getUserId()+","+user.getOrganId()+","+batchId+","+uploadId+","+log.getId()+","+cId+uploadId,QrtzExecutionLog.STATUS_RUNNING);
					// Migration receives the user id, organ id, batch and upload ids, log id and
					// cId. The detail line before it records the same values, with cId and
					// uploadId joined without a separator.
					claimProduceExecuteDao.outCopyTemp(user.getUserId(),user.getOrganId(),batchId,uploadId,log.getId(),cId);
					this.LOG.debug("数据迁移完成,用时:"+(System.currentTimeMillis()-lToTime)/1000.0 +"秒");
					//案件流转完成 进入接口结案
					
					//获取acceptID
					ClaimAcceptInfo entity2 = claimAcceptInfoDao.getByBatchCode(entity.getBatchCode());
					
					// The accept record is read again by batch code, so the split update uses the
					// stored id and code.
					Map<String, Object> map1 = new HashMap<>();
			 		map1.put("batchCode", entity2.getBatchCode());
			 		map1.put("claimAcceptInfoId", entity2.getId());
					claimAcceptInfoDao.updateShunting(map1);//首先进行修改分单方式
					
					
					qrtzExecutionLogService.addDetail(log.getId(),"数据迁移完成用时:"+(System.currentTimeMillis()-lToTime)/1000.0 +"秒"+uploadId,QrtzExecutionLog.STATUS_RUNNING);
					//接口结案信息		
					errMsg = outSourceService.OutInterfaceD7(entity.getBatchCode(), transCode, "完成校验", true);
				
					// Notes type and post-validation state are updated only after the completion
					// report with true as its last argument.
					claimBillInfoDao.updateNotesTypeOut(entity.getId());
					outSourceService.updateOutAfterValidate(batchId);
					boolean havePay = false;
					qrtzExecutionLogService.addDetail(log.getId(),"开始判断有无赔付信息"+uploadId,QrtzExecutionLog.STATUS_RUNNING);
					// havePay comes from entity, the object taken from the job data map; shunting
					// "2" sets it true, and a null shunting value throws here.
					if(entity.getShunting().equals("2")){
						havePay = true;
					}
					qrtzExecutionLogService.addDetail(log.getId(),"赔付信息判断为:"+havePay+uploadId,QrtzExecutionLog.STATUS_RUNNING);
					auditOrSign = outSourceService.judgeAuditOrSign(havePay, entity, user, flag, outFileId,log.getId());
					// The returned code only picks the log line. "3" is logged as signing passed
					// and "2" as common signing. Any other value, null included, is logged as
					// common audit.
					if("3".equals(auditOrSign)){//返回签批通过
						qrtzExecutionLogService.addDetail(log.getId(),"签批通过"+uploadId,QrtzExecutionLog.STATUS_RUNNING);
					}else if("2".equals(auditOrSign)){
						qrtzExecutionLogService.addDetail(log.getId(),"签批公共"+uploadId,QrtzExecutionLog.STATUS_RUNNING);
					}else {//其余返回审核公共
						qrtzExecutionLogService.addDetail(log.getId(),"审核公共"+uploadId,QrtzExecutionLog.STATUS_RUNNING);
					}
					// completedMark with the finish status is reached only on the full success
					// path.
					qrtzExecutionLogService.completedMark(log.getId(),"任务执行完成", QrtzExecutionLog.STATUS_FINISH);
					LOG.debug("完成处理");
					 LOG.debug("任务执行，获取spring 容器"+qrtzExecutionLogService);
		}catch(Exception e){
			// flagBoolean is set so that finally sends the error report. The message is cut to 500
			// characters, and a null message leaves returnInfo unchanged, so the report carries
			// whatever the entity already held.
			LOG.debug(e);
			flagBoolean = true;
			e.printStackTrace();
			if(e.getMessage()!= null){
				if(e.getMessage().length()>500) {
					entity.setReturnInfo(e.getMessage().substring(0,500));
				}else {
					entity.setReturnInfo(e.getMessage());
				}
			}
		}finally{
			// Runs after success, after early returns inside the try and after caught exceptions,
			// but reports only in the caught case; the last argument is false here as well.
			if(flagBoolean){
				//此处进行结案的出错提示
				LOG.debug("医保通出错");
				errMsg = outSourceService.OutInterfaceD7(entity.getBatchCode(), transCode, entity.getReturnInfo(), false);
			}
		}
	}
}
