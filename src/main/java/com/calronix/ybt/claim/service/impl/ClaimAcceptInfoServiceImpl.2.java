package com.calronix.ybt.claim.service.impl;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimInfoDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimInfo;
import com.calronix.ybt.claim.entity.ClaimVedioScan;
import com.calronix.ybt.claim.mq.sender.SynchronousSender;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimVedioScanService;
import com.calronix.ybt.claim.service.InterfaceEntityService;
import com.calronix.ybt.claim.until.interfaceEntity.RequestInfoList;
import com.calronix.ybt.claim.until.interfaceEntity.ResponseClaimAcceptinfo;
import com.calronix.ybt.claim.until.interfaceEntity.ResponseList;
import com.calronix.ybt.claim.until.interfaceEntity.SynchronousJson;
import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service("claimAcceptInfoService")
public class ClaimAcceptInfoServiceImpl implements ClaimAcceptInfoService {

	private Log LOG = LogFactory.getLog(ClaimAcceptInfoServiceImpl.class);
	

	@Autowired
	I18nSupport i18nSupport;
	
	@Autowired(required = true)
	private ClaimAcceptInfoDao dao;
	
	@Autowired(required = true)
	private ClaimInfoDao claimInfoDao;
	
	@Autowired(required = true)
	private ClaimAccidentsInfoDao claimAccidentsInfoDao;
	
	@Autowired(required = true)
	private ClaimVedioScanService claimVedioScanService;
	
	
	@Value("${UPLOAD_ROOT_PATH}")
	String UPLOAD_ROOT_PATH;
	
	
	
	@Autowired(required = true)
	SynchronousSender synchronousSender;
	
	@Autowired(required = true)
	private InterfaceEntityService interfaceEntityService;

	
	@Override
	public void synchronousInterface(long id, User user) {
		// Two separate UUIDs are used. This one identifies the message and is handed to both the
		// JSON builder and the sender. The second one only names the file.
		String uuid = UUID.randomUUID().toString();

		SynchronousJson synchronousJson = interfaceEntityService.getSynchronousJson(id,user,uuid);
		
		String filename = UUID.randomUUID().toString();
		
		LOG.debug("批次案件同步接jms，生成的文件名:" + filename);
		
		// The double slashes are kept as they stand. The claim folder sits under the configured
		// upload root and ends in the file name, with no extension.
		String path = UPLOAD_ROOT_PATH+"//claim//"+filename;
        
		// The zip path is saved on the record before the zip is built or the message is sent. If
		// the id has no row, the next line throws and nothing is sent.
		ClaimAcceptInfo entity = dao.getByPrimaryKey(id);
		entity.setZipFilePath(path);
		
		dao.update(entity);

		byte[] zipBytes = generateZipFile(synchronousJson, filename);

		LOG.debug("开始推送批次案件同步jms消息！");
		// The batch number from the built JSON goes along with the message, together with the same
		// uuid that was used to build it.
		synchronousSender.sendMessage(zipBytes, synchronousJson.getClaimBatch().getBatchNo(), uuid);
		LOG.debug("完成推送批次案件同步jms消息！");
	}
	
	@Override
	public void synchronousInterfaceYSSH(long id, User user) {
		// As in synchronousInterface, one UUID goes to the message and a different one names the
		// file.
		String uuid = UUID.randomUUID().toString();
		String filename = UUID.randomUUID().toString();
		LOG.debug("批次案件同步接jms，生成的文件名:" + filename);
		String path = UPLOAD_ROOT_PATH+"//claim//"+filename;
        
		ClaimAcceptInfo entity = dao.getByPrimaryKey(id);
		entity.setZipFilePath(path);
		dao.update(entity);
		
		// Here the path is a directory, not a file. It must exist before the JSON builder receives
		// a file inside it, so it is created first with any missing parents.
		File file = new File(path);
		if (!file.exists()){
			file.mkdirs();
		}
		
		// The JSON file takes the same UUID name as its folder, for example
		// <root>//claim//<uuid>/<uuid>.json.
		File item = new File(file, filename+".json");
		
		// The JSON is built only after the zip path has been stored. The zip bytes are then
		// produced from the whole folder.
		SynchronousJson synchronousJson = interfaceEntityService.getSynchronousJsonYSSH(id,user,uuid,item);
		
		LOG.debug("开始推送批次案件同步jms消息！");
		synchronousSender.sendMessage(generateZipAndByte(path), synchronousJson.getClaimBatch().getBatchNo(), uuid);
		LOG.debug("完成推送批次案件同步jms消息！");
	}
	/* 
	 * 提供接口 -- 1。是否接受成功
	 */
	@Override
	public ResponseList whetherRegister(Object obj) {
		if(LOG.isDebugEnabled())
			LOG.debug("请求对象为："+obj);
		// The overall result stays "000" even when some bill numbers are not found. Each bill
		// number's outcome goes in its own entry.
		ResponseList transResult = ResponseList.build("000", "成功！");
		String errorMsg= "";
		if(obj instanceof RequestInfoList){
			RequestInfoList requestInfoList=(RequestInfoList)obj;
			List<ResponseClaimAcceptinfo> e=new ArrayList<ResponseClaimAcceptinfo>();
			// The array must not be null. An empty array gives "096" with an empty list. Input of
			// the wrong type gives "096" with no list set.
			if(requestInfoList.getImageSuccessInfo().length>0){
				for(int i=0;i<requestInfoList.getImageSuccessInfo().length;i++){
					ResponseClaimAcceptinfo responseClaimAcceptinfo=new ResponseClaimAcceptinfo();
					// A count above zero means the bill number is registered. Duplicate bill
					// numbers in one request are each checked and reported separately.
					int cont=dao.getWhetherRegister(requestInfoList.getImageSuccessInfo()[i].getBillNo());
					if(cont>0){
						responseClaimAcceptinfo.setIsSucess("Y");
						responseClaimAcceptinfo.setResultCode("000");
						responseClaimAcceptinfo.setResultInfo("成功");
					}else{
						errorMsg= "录入的文件编号在医保通系统中不存在！";
						responseClaimAcceptinfo.setIsSucess("N");
						responseClaimAcceptinfo.setResultCode("096");
						responseClaimAcceptinfo.setResultInfo(errorMsg);
					}
					responseClaimAcceptinfo.setBillNo(requestInfoList.getImageSuccessInfo()[i].getBillNo());
					e.add(responseClaimAcceptinfo);
				}
			}else{
				errorMsg= "文件编号为空！";
				transResult.setResultCode("096");
				transResult.setResultInfo(errorMsg);
			}
			transResult.setResponseClaimAcceptinfo(e);
		}else{
			errorMsg= "系统异常，请联系系统管理员！";
			transResult.setResultCode("096");
			transResult.setResultInfo(errorMsg);
		}
		return transResult;
	}

	/* 
	 * 接口返回信息--2。删除影像接口
	 */
	@Override
	public ResponseList deleteSuccess(Object obj){
		if(LOG.isDebugEnabled())
			LOG.debug("请求对象为："+obj);
		ResponseList transResult = ResponseList.build("000", "成功！");
		String errorMsg= "";
		if(obj instanceof RequestInfoList){
			RequestInfoList requestInfoList=(RequestInfoList)obj;
			List<ResponseClaimAcceptinfo> e=new ArrayList<ResponseClaimAcceptinfo>();
			if(requestInfoList.getImageSuccessInfo().length>0){
				for(int i=0;i<requestInfoList.getImageSuccessInfo().length;i++){
					ResponseClaimAcceptinfo responseClaimAcceptinfo=new ResponseClaimAcceptinfo();
					// The bill number is looked up first as a batch code on the accept record.
					// Only if that fails is it tried as the single code of an accident record.
					ClaimAcceptInfo claimAcceptinfo = dao.getByBatchCode(requestInfoList.getImageSuccessInfo()[i].getBillNo());
					if(null==claimAcceptinfo){
						ClaimAccidentsInfo accidentInfo = claimAccidentsInfoDao.getBySingleCode(requestInfoList.getImageSuccessInfo()[i].getBillNo());
						if(null!=accidentInfo){
							accidentInfo.setSingleCode(requestInfoList.getImageSuccessInfo()[i].getBillNo());
							// "N" marks the image as removed. The opposite flag is set by
							// imageSuccess.
							accidentInfo.setPresenceImage("N");
							claimAccidentsInfoDao.updatePresenceImage(accidentInfo);
							responseClaimAcceptinfo.setIsSucess("Y");
							responseClaimAcceptinfo.setResultCode("000");
							responseClaimAcceptinfo.setResultInfo("成功");
						}else{
							// Only this branch reports "096" for one item, and the overall result
							// remains "000".
							errorMsg= "文件编号在医保通不存在！";
							responseClaimAcceptinfo.setIsSucess("N");
							responseClaimAcceptinfo.setResultCode("096");
							responseClaimAcceptinfo.setResultInfo(errorMsg);
						}
					}else{
						claimAcceptinfo.setBatchCode(requestInfoList.getImageSuccessInfo()[i].getBillNo());
						claimAcceptinfo.setPresenceImage("N");
						dao.updatePresenceImage(claimAcceptinfo);
						responseClaimAcceptinfo.setIsSucess("Y");
						responseClaimAcceptinfo.setResultCode("000");
						responseClaimAcceptinfo.setResultInfo("成功");
					}
					responseClaimAcceptinfo.setBillNo(requestInfoList.getImageSuccessInfo()[i].getBillNo());
					e.add(responseClaimAcceptinfo);
				}
			}else{
				errorMsg= "文件编号为空！";
				transResult.setResultCode("096");
				transResult.setResultInfo(errorMsg);
			}
			transResult.setResponseClaimAcceptinfo(e);
		}else{
			errorMsg= "系统异常，请联系系统管理员！";
			transResult.setResultCode("096");
			transResult.setResultInfo(errorMsg);
		}
		return transResult;
	}
	
	/*
	 * 接口返回信息--3。是否扫描成功
	 */
	@Override
	public ResponseList imageSuccess(Object obj) {
		if(LOG.isDebugEnabled())
			LOG.debug("请求对象为："+obj);
		ResponseList transResult = ResponseList.build("000", "成功！");
		String errorMsg= "";
		// One timestamp is shared by every scan record created in the same request.
		Timestamp now = new Timestamp(System.currentTimeMillis());
		if(obj instanceof RequestInfoList){
			RequestInfoList requestInfoList=(RequestInfoList)obj;
			List<ResponseClaimAcceptinfo> e=new ArrayList<ResponseClaimAcceptinfo>();
			if(requestInfoList.getImageSuccessInfo().length>0){
				for(int i=0;i<requestInfoList.getImageSuccessInfo().length;i++){
					ResponseClaimAcceptinfo responseClaimAcceptinfo=new ResponseClaimAcceptinfo();
					// The lookup order matches deleteSuccess: batch code first, then the accident
					// single code.
					ClaimAcceptInfo claimAcceptinfo = dao.getByBatchCode(requestInfoList.getImageSuccessInfo()[i].getBillNo());
					if(null==claimAcceptinfo){
						ClaimAccidentsInfo accidentInfo = claimAccidentsInfoDao.getBySingleCode(requestInfoList.getImageSuccessInfo()[i].getBillNo());
						if(null!=accidentInfo){
							accidentInfo.setSingleCode(requestInfoList.getImageSuccessInfo()[i].getBillNo());
							accidentInfo.setPresenceImage("Y");
							claimAccidentsInfoDao.updatePresenceImage(accidentInfo);
							responseClaimAcceptinfo.setIsSucess("Y");
							responseClaimAcceptinfo.setResultCode("000");
							responseClaimAcceptinfo.setResultInfo("成功");
						}else{
							// An unknown bill number is not treated as an error. It is stored as a
							// pending scan record with isUpdate "N" and still reported as a
							// success.
							ClaimVedioScan vedioScan = new ClaimVedioScan();
							vedioScan.setCodeNumber(requestInfoList.getImageSuccessInfo()[i].getBillNo());
							vedioScan.setIsUpdate("N");
							vedioScan.setCreateDate(now);
							claimVedioScanService.add(vedioScan);
							responseClaimAcceptinfo.setIsSucess("Y");
							responseClaimAcceptinfo.setResultCode("000");
							responseClaimAcceptinfo.setResultInfo("成功");
						}
					}else{
						claimAcceptinfo.setBatchCode(requestInfoList.getImageSuccessInfo()[i].getBillNo());
						claimAcceptinfo.setPresenceImage("Y");
						dao.updatePresenceImage(claimAcceptinfo);
						responseClaimAcceptinfo.setIsSucess("Y");
						responseClaimAcceptinfo.setResultCode("000");
						responseClaimAcceptinfo.setResultInfo("成功");
					}
					responseClaimAcceptinfo.setBillNo(requestInfoList.getImageSuccessInfo()[i].getBillNo());
					e.add(responseClaimAcceptinfo);
				}
			}else{
				errorMsg= "文件编号为空！";
				transResult.setResultCode("096");
				transResult.setResultInfo(errorMsg);
			}
			transResult.setResponseClaimAcceptinfo(e);
		}else{
			errorMsg= "系统异常，请联系系统管理员！";
			transResult.setResultCode("096");
			transResult.setResultInfo(errorMsg);
		}
		return transResult;
	}
	
	/**
	 * 统计保单号的赔款金额
	 * @param policyCode
	 * @return
	 */
	@Override
	public String calcuAmount(String policyCode){
		String calcuAmount = this.dao.calcuAmount(policyCode);
		return calcuAmount;
	}
	
	@Override
	public String getCalcuAmount(String batchCode){
		String calcuAmount = this.dao.getCalcuAmount(batchCode);
		return calcuAmount;
	}

	
	@Override
	public ClaimAcceptInfo add(ClaimAcceptInfo entity) {
		if (LOG.isDebugEnabled())
			LOG.debug("开始添加");
		// A new record always starts at data version 1, the version that update later relies on.
		entity.setDataVersion(new Long(1));               
		Integer.valueOf(dao.create(entity));
		if (LOG.isDebugEnabled())
			LOG.debug("添加成功");

		// A null state means the claim state is derived from the claim result, not set directly.
		updateClaimInfoState(entity, null);
		
		return entity;
	}

	/**
	 * Runs only when the accept record points at a real claim (id not null and not 0) and has a
	 * non-empty receiving unit number. Otherwise nothing changes.
	 */
	@Override
	public void updateClaimInfoState(ClaimAcceptInfo entity, String state) {
		// 更新案件信息表中据受理状态
		if (entity.getClaimInfoId() != null
				&& entity.getClaimInfoId() != 0L
				&& entity.getReceivingUnitNumber() != null
				&& !"".equals(entity.getReceivingUnitNumber())) {
			ClaimInfo temp = claimInfoDao.getByPrimaryKey(entity.getClaimInfoId()
					);
			// Without an explicit state, claim result "1" maps to "04" and "2" maps to "05". Any
			// other result leaves the state as it is, but the claim is still written back.
			if (state == null) {
				if ("1".equals(entity.getClaimResult())) {
					temp.setState("04");
				} else if("2".equals(entity.getClaimResult())) {
					temp.setState("05");
				}
			} else {
				// An explicit state always overrides the one derived from the claim result.
				temp.setState(state);
			}

			claimInfoDao.update(temp);
		}
	}
	@Override
	public ClaimAcceptInfo findByid2(long id) {

		ClaimAcceptInfo entity = dao.getSignInfoByPrimaryKey(id);
		// The paid amount is looked up by the record's policy code. The audit count is looked up
		// by the accept id.
		String payMoney=dao.getPayMoneyByCondition(entity.getPolicyCode());
		int auditNum=dao.getAuditNumByCondition(id);
		entity.setPayMoney(payMoney);
		entity.setAuditNum(auditNum);
		return entity;
	}
	
	@Override
	public ClaimAcceptInfo update(ClaimAcceptInfo entity) {
		// A count below 1 is treated as the row having been changed by another user. The caller
		// gets an exception and must reload before trying again.
		int count = dao.update(entity);
		if(count<1){
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！"+entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}
	
	@Override
	public void remove(ClaimAcceptInfo entity) {
		// The three deletes run in this order against the same id. An integrity violation from any
		// of them is reported as "record still has follow-up business" and turned into a localized
		// ServiceException.
		try{
		dao.delByKey(entity.getId());
		dao.delteByKey(entity.getId());
		dao.deleteByPrimaryKey(entity.getId());
		}catch (DataIntegrityViolationException e) {
			LOG.debug(e.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public ClaimAcceptInfo findRegisterByid(long id) {
		ClaimAcceptInfo result = dao.getInformaById(id);
		// Only states A3, A6, A7, A8 and A9 are filled in with audit dates, counts, pay amounts
		// and the declared amount from a second query. Other states return the basic record.
		if("A3".equals(result.getState())||"A6".equals(result.getState())||"A7".equals(result.getState())||"A8".equals(result.getState())||"A9".equals(result.getState())){
			ClaimAcceptInfo result2 = dao.getSignInfoByPrimaryKey01(id);
			
			result.setEndAuditDate(result2.getEndAuditDate());
			result.setApplyNum(result2.getApplyNum());
			result.setBillNum(result2.getBillNum());
			result.setPayAmount2(result2.getPayAmount2());
			result.setPayAmount3(result2.getPayAmount3());
			result.setPayAmount4(result2.getPayAmount4());
			result.setPayAmount1(result2.getPayAmount1());
			result.setAuditNum(result2.getAuditNum());
			// 设置保险申报金额
			Double declaredAmount = dao.getDeclaredAmount(id);
			result.setDeclaredAmount(declaredAmount);
		}
		return result;
	}

	@Override
	public ClaimAcceptInfo findByPrimaryKey(long id) {
		ClaimAcceptInfo result = dao.getByPrimaryKey(id);
		return result;
	}
	
	@Override
	public PageList<ClaimAcceptInfo> getByCondition(PageList<ClaimAcceptInfo> pageList) {

		if (LOG.isDebugEnabled())
			LOG.debug("分页查询结果集，输入条件为：" + pageList);

		// The list returned by the DAO replaces the items of the same pageList, which is then
		// returned to the caller.
		List<ClaimAcceptInfo> record = dao.getByCondition(pageList);
		pageList.setItems(record);

		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");

		return pageList;
	}
	
	/*
	 * 受理信息查询
	 */
	@Override
	public PageList<ClaimAcceptInfo> queryAcceptInfoList(PageList<ClaimAcceptInfo> pageList) {
		if (LOG.isDebugEnabled())
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		List<ClaimAcceptInfo> record = dao.queryAcceptInfoList(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}
	
	@Override
	public PageList<ClaimAcceptInfo> queryAcceptInfoListReadOnly(PageList<ClaimAcceptInfo> pageList) {
		if (LOG.isDebugEnabled())
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		List<ClaimAcceptInfo> record = dao.queryAcceptInfoListReadOnly(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}
	
	/*
	 * 单据查询-单据录入查询
	 */
	@Override
	public PageList<ClaimAcceptInfo> queryBillEntryAcceptInfoList(
			PageList<ClaimAcceptInfo> pageList) {
		if (LOG.isDebugEnabled())
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		List<ClaimAcceptInfo> record = dao.queryBillEntryAcceptInfoList(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}
	
	/* 
	 * 审核-查询
	 */
	@Override
	public PageList<ClaimAcceptInfo> queryAuditAcceptInfoList(PageList<ClaimAcceptInfo> pageList) {
		if (LOG.isDebugEnabled())
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		List<ClaimAcceptInfo> record = dao.queryAuditAcceptInfoList(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}

}
