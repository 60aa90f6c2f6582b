package com.calronix.ybt.claim.service.impl;

import com.calronix.common.authrity.dao.CompanyOrganDao;
import com.calronix.common.authrity.entity.CompanyOrgan;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.DateHelper;
import com.calronix.ybt.basefeature.entity.FileUploadMain;
import com.calronix.ybt.basefeature.service.FileUploadMainService;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimOutPutTrackDao;
import com.calronix.ybt.claim.dao.ClaimProduceExecuteDao;
import com.calronix.ybt.claim.entity.Body;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimBatchCancel;
import com.calronix.ybt.claim.entity.ClaimBatchVeto;
import com.calronix.ybt.claim.entity.ClaimOutPutTrack;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.mq.sender.ClaimVetoSender;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimHttpClient;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.claim.until.OrgCodeString;
import com.calronix.ybt.claim.until.interfaceEntity.out.BatchCancelRequest;
import com.calronix.ybt.claim.until.interfaceEntity.out.BatchInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.BatchRevoke;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutVetoResponse;
import com.calronix.ybt.httpclient.entity.TXLifeRequest;
import com.calronix.ybt.httpclient.service.Communication;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service("claimAcceptInfoService")
public class ClaimAcceptInfoServiceImpl  implements ClaimAcceptInfoService { 
	
	private Log LOG = LogFactory.getLog(ClaimAcceptInfoServiceImpl.class);
	
	@Autowired(required=true)
	private ClaimAcceptInfoDao dao;
	
	@Autowired(required=true)
	private ClaimAccidentsInfoDao claimAccidentsInfoDao;
	
	@Autowired(required=true)
	private CompanyOrganDao companyOrganDao;
	
	@Autowired(required=true)
	private FileUploadMainService fileUploadMainService;

	
	@Autowired(required=true)
	private QrtzTriggersService qrtzTriggersService;
	
	@Autowired(required=true)
	private ClaimProduceExecuteDao claimProduceExecuteDao;
	
	@Autowired(required=true)
	private Communication communicationHttpClient;
	

	@Autowired(required=true)
	ClaimVetoSender claimVetoSender;
	
	@Autowired(required=true)
	QueryMessageService queryMessageService;

	@Autowired(required=true)
	ClaimHttpClient claimHttpClient;

	@Autowired(required = true)
	private ClaimOutPutTrackDao claimOutPutTrackDao;


	
	@Override
	public OutVetoResponse batchCancelHttp(BatchInfo batchInfo,String httpCode){

		BatchCancelRequest batchCancelRequest = new BatchCancelRequest();
		BatchRevoke txLifeRequestJson = new BatchRevoke();
		txLifeRequestJson.setTransRefGUID(UUID.randomUUID().toString());
		txLifeRequestJson.setTransType(httpCode);

		txLifeRequestJson.setObject(batchInfo);
		batchCancelRequest.setTxLifeRequestJson(txLifeRequestJson);

		if(LOG.isDebugEnabled()){
			LOG.debug("外包商案件撤销开始调用接口,批次号:" + batchInfo.getBatchNo());
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("keyMessage",batchInfo.getBatchNo());
		map.put("messageType",httpCode);
		JsonConfig jc = null;
		// The request is built once and passed with httpCode as the transaction type; the map tags
		// the exchange with the batch number as key and httpCode as message type, so each call can
		// be looked up by batch.
		OutVetoResponse object = (OutVetoResponse)claimHttpClient.submit(batchCancelRequest, httpCode, map, OutVetoResponse.class, jc);
		if(LOG.isDebugEnabled()){
			LOG.debug("外包商案件撤销调用接口结束,批次号:" + batchInfo.getBatchNo());
		}

		// 添加撤销的业务轨迹
		if(LOG.isDebugEnabled()){
			LOG.debug("添加业务轨迹信息,批次号: " + batchInfo.getBatchNo());
		}
		// Only cancelType "1" records a track entry; other cancel types return the response
		// without touching the track table.
		if("1".equals(batchInfo.getCancelType())){
			Date sysDate=new Date();
			long time=sysDate.getTime();
			Timestamp timestamp=new Timestamp(time);
			// Reads the existing track row for the batch and saves a copy with state T7 and the
			// current time through create, so earlier track rows are kept and the new one adds to
			// the history.
			ClaimOutPutTrack track = claimOutPutTrackDao.queryCOPTrackMsg(batchInfo.getBatchNo());
			track.setState("T7");
			track.setCreateDate(timestamp);
			claimOutPutTrackDao.create(track);
			if(LOG.isDebugEnabled()){
				LOG.debug("添加业务轨迹信息结束！");
			}
		}

		return object;
		
	}


	@Override
	public PageList<ClaimAcceptInfo> chiefVetoAcceptInfoList(PageList<ClaimAcceptInfo> pageList) {
		if( LOG.isDebugEnabled() )
			LOG.debug("分页查询结果集，输入条件为：" + pageList );
		List<ClaimAcceptInfo> record =  dao.chiefVetoAcceptInfoList(pageList);
		pageList.setItems(record);
		if( LOG.isDebugEnabled() )
			LOG.debug("查詢完成");
		return pageList;
	}


	@Override
	public PageList<ClaimAcceptInfo> queryBillEntryAcceptInfoReturnList(PageList<ClaimAcceptInfo> pageList) {
		if( LOG.isDebugEnabled() )
			LOG.debug("分页查询结果集，输入条件为：" + pageList );
		List<ClaimAcceptInfo> record =  dao.queryBillEntryAcceptInfoReturnList(pageList);
		pageList.setItems(record);
		if( LOG.isDebugEnabled() )
			LOG.debug("查詢完成");
		return pageList;
	}
	
	@Override
	public ClaimAcceptInfo queryBatchInfoById(Long id) {
		return dao.getByPrimaryKey(id);
	}


	@Override
	public String getOrgCodeString(String orgCode) {
		List<CompanyOrgan> list = companyOrganDao.getCompanyOrganList(orgCode);
		return OrgCodeString.getSqlString(list);
	}


	@Override
	public ClaimAcceptInfo signed(ClaimAcceptInfo entity, String claimAccidentsInfoStart) {
		// Only the close date, veto fields and state are copied from the incoming entity; all
		// other columns keep their stored values.
		ClaimAcceptInfo claimAcceptInfo = dao.getByPrimaryKey(entity.getId());
		claimAcceptInfo.setCloseCaseDate(entity.getCloseCaseDate());
		claimAcceptInfo.setVetoDate(entity.getVetoDate());
		claimAcceptInfo.setVetoUser(entity.getVetoUser());
		claimAcceptInfo.setVetoReason(entity.getVetoReason());
		claimAcceptInfo.setState(entity.getState());
		claimAcceptInfo.setVetoRemark(entity.getVetoRemark());
		// The update count is the only check that the row still matches what was read; fewer than
		// one row means another user changed it, and the ServiceException stops the accident rows
		// and the veto message.
		int count = dao.update(claimAcceptInfo);
		if(count<1){//修改数据时返回记录数，不小于1修改成功
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！"+entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		// Every accident row under this batch takes the caller's claimAccidentsInfoStart state and
		// the same veto details as the batch itself.
		List<ClaimAccidentsInfo> list = claimAccidentsInfoDao.querySigned(entity.getId());
		for (int i = 0; i < list.size(); i++) {
			ClaimAccidentsInfo emp = list.get(i);
			emp.setState(claimAccidentsInfoStart);
			emp.setVetoDate(entity.getVetoDate());
			emp.setVetoUser(entity.getVetoUser());
			emp.setVetoReason(entity.getVetoReason());
			emp.setVetoRemark(entity.getVetoRemark());
			int count1 = claimAccidentsInfoDao.update(emp);
			if(count1<1){//修改数据时返回记录数，不小于1修改成功
				LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！"+entity.toString());
				throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
			}
		}

		// 首席否决，组装否决案件的JMS参数
		com.calronix.ybt.claim.entity.ClaimBatchVeto cbv = new com.calronix.ybt.claim.entity.ClaimBatchVeto();
		cbv.setBatchNo(claimAcceptInfo.getBatchCode());
		// Veto type "1" marks this as a chief veto; the date is sent in the short date format of
		// DateHelper.
		cbv.setVetoType("1");
		cbv.setVetoCause(entity.getVetoReason());
		cbv.setVetoDesc(entity.getVetoRemark());
		cbv.setVetoDate(DateHelper.formatDateShort(new Date()));
		cbv.setOperateId(entity.getVetoUser());
		vetoCaseInterface(cbv);
		return claimAcceptInfo;
	}

	@Override
	public void uploadAddFile(MultipartFile[] fileToUpload, Long id, String flag, Long customId, User userInfo) {
		ClaimAcceptInfo claimAcceptInfo = dao.getByPrimaryKey(id);
		
		if(LOG.isDebugEnabled()){
			LOG.debug("开始保存数据");
		}
		// The file is saved under the batch id with function type "5" and category BATCH_CLAIM;
		// the same "5" goes into the job map so the parsing job handles it as this upload type.
		FileUploadMain main = fileUploadMainService.saveFile(fileToUpload, id.toString(), customId, "5", userInfo,
				"BATCH_CLAIM");

		if(LOG.isDebugEnabled()){
			LOG.debug("数据文件保存到服务器成功，开始调用应用解析数据");
		}
		// 通过一次性任务解析上传的清单
		Map<String, Object> map = new HashMap<>();
		map.put("FileUploadMain", main);
		map.put("claimAcceptInfo", claimAcceptInfo);
		map.put("functionType", "5");
		map.put("USER_INFO_KEY", userInfo);
		map.put("flag", flag);
		// Parsing runs later as a one-off Quartz job keyed by the batch code, so this method
		// returns before the list is parsed and any parse error shows only in the job.
		qrtzTriggersService.executeOnceTask(claimAcceptInfo.getBatchCode(),
				"理赔清单上传", "com.calronix.ybt.claim.job.ExplainExcelJob",
				"系统自动生成，理赔清单导入批处理，批次案件ID为：" + id + ",案件号为：" + claimAcceptInfo.getBatchCode(), map);

		if(LOG.isDebugEnabled()){
			LOG.debug("清单上传处理成功！");
		}
	}

	@Override
	public Boolean claimTempValidateMain(Long claimid, Long uploadid,
			Long qtzlogid, String organId, String flag) {
		long globalOldTimeMillis = System.currentTimeMillis();
		
		if(LOG.isDebugEnabled()){
			LOG.debug("开始进行数据校验，批次案件ID为：" + claimid);
			LOG.debug("记录运行日志ID为：" + qtzlogid);
		}
		
		// Both checks always run, even when the first fails, so the second check's work is done in
		// every case.
		Boolean b = claimProduceExecuteDao.claimTempValidateMain(claimid, uploadid, qtzlogid, flag);
		if(LOG.isDebugEnabled()){
			LOG.debug("数据校验完成！");
		}
		
		Boolean c = claimProduceExecuteDao.claimCustomValidateMain(claimid, uploadid, qtzlogid, organId);
		if(LOG.isDebugEnabled()){
			LOG.debug("数据模板校验完成！");
		}
		// These two timing lines log outside the isDebugEnabled guard, so the strings are built
		// even when debug logging is off.
		LOG.debug("耗时：" + (System.currentTimeMillis() - globalOldTimeMillis) + "毫秒");
		LOG.debug("耗时：" + ((System.currentTimeMillis() - globalOldTimeMillis) / 1000d) + "秒");
		
		// True only when both the data check and the template check pass; a null from either DAO
		// call would throw here on unboxing.
		if(b && c){
			return true;
		}
		return false;
	}

	@Override
	public Boolean ysshTempValidateMain(ClaimAcceptInfo claim, Long uploadid,
			Long qtzlogid, User user) {
		// 不做校验，直接通过
		return true;
	}

	@Override
	public Boolean claimPolCodeLibValidate(Long claimid, Long uploadid, Long qtzlogid) {
		long globalOldTimeMillis = System.currentTimeMillis();
		
		if(LOG.isDebugEnabled()){
			LOG.debug("开始进行数据的险种责任校验，批次案件ID为：" + claimid);
			LOG.debug("记录运行日志ID为：" + qtzlogid);
		}
		
		Boolean b = claimProduceExecuteDao.claimPolCodeLibValidate(claimid, uploadid, qtzlogid);
		if(LOG.isDebugEnabled()){
			LOG.debug("数据的险种责任校验完成！");
		}
		LOG.debug("耗时：" + (System.currentTimeMillis() - globalOldTimeMillis) + "毫秒");
		LOG.debug("耗时：" + ((System.currentTimeMillis() - globalOldTimeMillis) / 1000d) + "秒");
		
		return b;
	}


	//将批次撤销信息转换成XML后提交给核心系统
	@Override
	public Body cancelCaseInterface(com.calronix.ybt.claim.entity.ClaimBatchCancel cbc){
		Date date = new Date();
		TXLifeRequest req = new TXLifeRequest();
		req.setTransExeDate(date);
		req.setTransExeTime(date);
		req.setTransRefGUID(UUID.randomUUID().toString());
		// C80000019 is the batch cancel transaction type expected by the core system.
		req.setTransType("C80000019"); //批次撤销
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		String businessXML = xmlHandleUtils.marshal(cbc, ClaimBatchCancel.class);
		Object o = communicationHttpClient.submit(req, businessXML, new HashMap<String,Object>(), Body.class);
		LOG.debug(o);
		
		// Any reply that is not a Body, including null, is turned into a ServiceException, so
		// callers get either a Body or an exception.
		if(o instanceof Body){
			Body res = (Body)o;
			LOG.debug(res); 
			return res;
		}else{
			throw new ServiceException("调用核心服务错误，请联系系统运维人员！");
		}
	}
	//首席否决，生成压缩文件并通过JMS发送
	@Override
	public void vetoCaseInterface(com.calronix.ybt.claim.entity.ClaimBatchVeto cbv){
		// The random UUID names the generated zip file so that concurrent vetoes do not share a
		// file name.
		String filename =  UUID.randomUUID().toString();
		LOG.debug("首席否决 jms，生成的文件名:" + filename);
		byte[] zipBytes = generateZipFile(cbv, filename);
		QueryMessage qm = new QueryMessage();
		qm.setKeyMessage(cbv.getBatchNo());
		qm.setMessageType("首席否决");
		qm.setRequestMessage(JSONObject.fromObject(cbv).toString());
		// The veto request is saved as a QueryMessage in state "N" before the JMS send, so a
		// record exists even if sending fails.
		qm.setState("N");
		qm.setCreateDate(new Timestamp(System.currentTimeMillis()));
		queryMessageService.add(qm);
		claimVetoSender.sendMessage(zipBytes,cbv.getBatchNo());
	}


}
