package com.calronix.ybt.claim.service.impl;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.DateHelper;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsPLDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsProductDao;
import com.calronix.ybt.claim.dao.ClaimRecognizeeInfoDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsProduct;
import com.calronix.ybt.claim.entity.ClaimInsureProduct;
import com.calronix.ybt.claim.entity.ClaimLock;
import com.calronix.ybt.claim.entity.ClaimNoRegister;
import com.calronix.ybt.claim.entity.ClaimNoResult;
import com.calronix.ybt.claim.entity.ClaimPlanInfo;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.entity.ClaimPolicyInfoRequest;
import com.calronix.ybt.claim.entity.ClaimRecognizeeInfo;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimHttpClient;
import com.calronix.ybt.claim.service.ClaimInsureProductService;
import com.calronix.ybt.claim.service.ClaimPlanInfoService;
import com.calronix.ybt.claim.service.ClaimPolicyInfoService;
import com.calronix.ybt.claim.until.interfaceEntity.InsuredAmountInfoRequest;
import com.calronix.ybt.claim.until.interfaceEntity.InsuredAmountInfoResponse;
import com.calronix.ybt.claim.until.interfaceEntity.JsonHead;
import com.calronix.ybt.claim.until.interfaceEntity.Liability;
import com.calronix.ybt.claim.until.interfaceEntity.PolicyAmountInfo;
import com.calronix.ybt.claim.until.interfaceEntity.QueryInsureRequest;
import com.calronix.ybt.claim.until.interfaceEntity.ResponseInfoList;
import com.calronix.ybt.claim.until.interfaceEntity.TransJson;
import com.calronix.ybt.claim.until.interfaceEntity.TxLifeRequest;
import com.calronix.ybt.claim.until.interfaceEntity.TxLifeRequestJson;
import com.calronix.ybt.httpclient.entity.TXLifeRequest;
import com.calronix.ybt.httpclient.entity.TransResult;
import com.calronix.ybt.httpclient.entity.TransResultBYLA;
import com.calronix.ybt.httpclient.service.Communication;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("claimAcceptInfoService")
public class ClaimAcceptInfoServiceImpl implements ClaimAcceptInfoService{

	private Log LOG = LogFactory.getLog(ClaimAcceptInfoServiceImpl.class);
	
	@Autowired(required = true)
	private Communication communicationHttpClient;
	
	
	@Override
	public void claimLock(ClaimLock cl) {
		// Lock type "1" requests a lock. If the core rejects it with any code other than "000",
		// "053" or "054", the method clears the existing lock (type "3") and then tries the lock
		// again, so that one stale lock does not block the claim.
		if(cl.getLockType().equals("1")){
			Object o = claimLockRe(cl);
			if(o instanceof TransResult){
				TransResult res = (TransResult)o;
				LOG.debug(res);
				// Code "000" means the core accepted the request, so nothing more is done and the
				// method returns normally.
				if(res.getResultCode().equals("000")){
					
				}else if(res.getResultCode().equals("053")||res.getResultCode().equals("054")){
					String message = "核心反馈："+res.getResultInfo();
					LOG.debug(message);
					throw new ServiceException(message);
				}else{
					// The same ClaimLock object is changed in place, so its lock type must be set
					// back to "1" before the retry below.
					cl.setLockType("3");
					Object ob = claimLockRe(cl);
					if(ob instanceof TransResult){
						res = (TransResult)ob;
						LOG.debug(res);
						if(res.getResultCode().equals("000")){
							// Restore the lock type before retrying, because the clear step
							// changed it to "3".
							cl.setLockType("1");
							Object obj = claimLockRe(cl);
							if(obj instanceof TransResult){
								res = (TransResult)obj;
								LOG.debug(res);
								if(res.getResultCode().equals("000")){
									
								}else{
									String message = "清锁成功后再次加锁失败，请联系系统运维人员！核心反馈："+res.getResultInfo();
									LOG.debug(message);
									throw new ServiceException(message);
								}
							}else{
								String message = "清锁成功再次加锁时调用核心服务错误，请联系系统运维人员！";
								throw new ServiceException(message);
							}
						}else{
							String message = "清锁失败，请联系系统运维人员！核心反馈："+res.getResultInfo();
							LOG.debug(message);
							throw new ServiceException(message);
						}
					}else{
						String message = "调用核心清锁服务错误，请联系系统运维人员！";
						throw new ServiceException(message);
					}
				}
			}else{
				String message = "调用核心服务错误，请联系系统运维人员！";
				throw new ServiceException(message);
			}
		}else{
			// Any other lock type is sent once, with no retry. Any result other than "000" becomes
			// a ServiceException.
			Object o = claimLockRe(cl);
			if(o instanceof TransResult){
				TransResult res = (TransResult)o;
				LOG.debug(res);
				if(res.getResultCode().equals("000")){
					
				}else{
					String message = "核心反馈："+res.getResultInfo();
					LOG.debug(message);
					throw new ServiceException(message);
				}
			}else{
				String message = "调用核心服务错误，请联系系统运维人员！";
				throw new ServiceException(message);
			}
		}
	}
	
	/**
	 * 加清锁接口
	 * @param cl
	 * @return Object
	 */
	public Object claimLockRe(ClaimLock cl){
		// Sends the ClaimLock as message type C80000013. It returns whatever the client returns,
		// and callers treat anything that is not a TransResult as a call failure.
		Date date = new Date();
		//构建请求对象 
		TXLifeRequest req = new TXLifeRequest();
		req.setTransExeDate(date);
		req.setTransExeTime(date);
		// A fresh GUID is made for each call, so each retry in claimLock counts as a separate
		// transaction.
		req.setTransRefGUID(UUID.randomUUID().toString());
		req.setTransType("C80000013");
		
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		String businessXML = xmlHandleUtils.marshal(cl, ClaimLock.class);

		Map<String, Object> map = new HashMap<String, Object>();
		// The out batch number is the message key for this exchange.
		map.put("keyMessage", cl.getOutBatchNo());
		map.put("messageType", "C80000013");

		Object response = communicationHttpClient.submit(req, businessXML, map,
				TransResult.class);
		return response;
	}
	
	@Autowired(required = true)
	private ClaimPolicyInfoService claimPolicyInfoService;
	
	/**
	 * 保单查询
	 */
	@Override
	public ClaimPolicyInfo queryPolicyInfoByPolicyCode(String policyCode){
		// Queries the core for the policy and, when the core returns "000", inserts or updates the
		// local policy and its products. The entity is returned whatever the error code is, so
		// callers must check getErrorCode().
		ClaimPolicyInfoRequest entity = new ClaimPolicyInfoRequest();
		entity.setPolicyCode(policyCode);
		ClaimPolicyInfo temp = queryPolicyInfo(entity);
		LOG.debug(new StringBuilder().append("接口反馈的保单实体为：").append(temp).toString());
		if(temp.getErrorCode().equals("000")){
		
			String flag = "";
			if("".equals(flag)){
				// A new policy starts at data version 1. An existing one keeps its stored version
				// and id, so the update targets the same row.
				if(claimPolicyInfoService.getPolicyInfoByPolicyCode(temp.getPolicyCode())==null){
					temp.setDataVersion(1L);
					claimPolicyInfoService.add(temp);
				}else{
					//更新保单信息传参数
					ClaimPolicyInfo cc = claimPolicyInfoService.getPolicyInfoByPolicyCode(temp.getPolicyCode());
					temp.setDataVersion(cc.getDataVersion());
					temp.setId(cc.getId());
					claimPolicyInfoService.update(temp);
				}
				if(temp.getPolicyProductInfo()!=null){
					for (ClaimInsureProduct e : temp.getPolicyProductInfo()) {
						// Each product gets the requested policy code before the lookup, because
						// getValidateClaimPolicy is called with this product.
						e.setPolicyCode(policyCode);
						//更新险种信息
						ClaimInsureProduct bb = claimInsureProductService.getValidateClaimPolicy(e);
						if(bb!=null){
							e.setDataVersion(bb.getDataVersion());
							e.setId(bb.getId());
							// Products are linked to the policy by the id set above. For a new
							// policy that id comes from add(temp).
							e.setClaimPolicyInfoId(temp.getId());
							e.setPolicyCode(temp.getPolicyCode());
							e.setPolicyId(temp.getPolicyId());
							claimInsureProductService.update(e);
						}else{
							//保存险种信息
							e.setClaimPolicyInfoId(temp.getId());
							e.setPolicyCode(temp.getPolicyCode());
							e.setPolicyId(temp.getPolicyId());
							claimInsureProductService.add(e);
						}
						//指定险种需标记资金标志
						if(e.getProductId()==60043||e.getProductId()==60390||e.getProductId()==62783
								||e.getProductId()==63566||e.getProductId()==64405||e.getProductId()==64423){
							temp.setFundsFlag("1");
						}
					}
				}
			}
		}
		return temp;
	}
	
	/**
	 * 受理结论反馈
	 */
	@Override
	public ClaimNoRegister registerConclusion(ClaimAcceptInfo entity){
		// Builds the acceptance conclusion from the batch code, the reason for not accepting and
		// the claim result, then sends it as C80000031.
		ClaimNoRegister cnr = new ClaimNoRegister();
		cnr.setBatchNo(entity.getBatchCode());
		cnr.setNoregisterCause(entity.getNoAcceptReason());
		cnr.setRegisterConclusion(entity.getClaimResult());		
		Date date = new Date();
		//构建请求对象 
		TXLifeRequest req = new TXLifeRequest();
		req.setTransRefGUID(UUID.randomUUID().toString());
		req.setTransType("C80000031");
		req.setTransExeDate(date);
		req.setTransExeTime(date);
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		String businessXML = xmlHandleUtils.marshal(cnr, ClaimNoRegister.class);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("keyMessage", entity.getBatchCode());
		map.put("messageType", "C80000031");

		// Either ClaimNoResult or TransResultBYLA may come back. The branches below handle a plain
		// transaction result, a full result, or anything else as a failure.
		Object response = communicationHttpClient.submit(req, businessXML, map,
				ClaimNoResult.class,TransResultBYLA.class);
		
		LOG.debug(response);
		if (response instanceof TransResult) {
			TransResultBYLA transResult = (TransResultBYLA)response;
			LOG.debug(transResult);
			ClaimNoRegister entitys = new ClaimNoRegister();
			//是否调用核心成功
			if(!transResult.getResultCode().equals("000")){
				entitys.setErrorDesc(transResult.getResultInfo());
				entitys.setErrorCode(transResult.getResultCode());
			}
			return entitys;
			
		}else if(response instanceof ClaimNoResult){
			ClaimNoResult cnor = (ClaimNoResult)response;
			LOG.debug(cnor);
			ClaimNoRegister temp = cnor.getClaimNoRegister();
			// The transaction result's code and description are always copied onto the returned
			// register, including "000".
			temp.setErrorDesc(cnor.getTransResult().getResultInfo());
			temp.setErrorCode(cnor.getTransResult().getResultCode());
			return temp;
		}else{
			throw new ServiceException("调用核心服务错误，请联系系统运维人员！");
		}
	}
	
	@Autowired(required = true)
	private ClaimInsureProductService claimInsureProductService;
	
	@Autowired(required = true)
	private ClaimRecognizeeInfoDao claimRecognizeeInfoDao;
	
	@Autowired(required = true)
	private ClaimAcceptInfoDao dao;
	
	@Autowired(required = true)
	ClaimHttpClient claimHttpClient;
	
	@Autowired(required = true)
	private ClaimAccidentsProductDao claimAccidentsProductDao;
	
	@Autowired(required = true)
	private ClaimAccidentsPLDao claimAccidentsPLDao;
	
	
	/**
	 * Sends an amount query (C80000016) for the policy. When the core answers "000", the response
	 * is stored through queryInsureReceiver. The core's result code is returned either way.
	 */
	@Override
	public String queryInsuredInfo(InsuredAmountInfoRequest[] list, String policyCode, Long claimAcceptInfoId){
	    
		TxLifeRequest txLifeRequest = new TxLifeRequest();
		
		//构建报文头
		TxLifeRequestJson txLifeRequestJson = new TxLifeRequestJson();
		txLifeRequestJson.setTransRefGUID(UUID.randomUUID().toString());
		txLifeRequestJson.setTransType("C80000016");
		//构建请求体
		QueryInsureRequest queryInsureRequest = new QueryInsureRequest();
		JsonHead jsonHead = new JsonHead();
		jsonHead.setPolicyCode(policyCode);
		String calcDate = dao.getCalcDate(claimAcceptInfoId);
		// The calc date stored for the batch is used when it is present. Otherwise today's
		// short-format date is used.
		jsonHead.setCalcDate((calcDate != null && !"".equals(calcDate))?calcDate:DateHelper.formatDateShort(new Date()));  
		queryInsureRequest.setInsuredAmountInfo(list);
		queryInsureRequest.setJsonHead(jsonHead);
		
		txLifeRequestJson.setObject(queryInsureRequest);
		txLifeRequest.setTxLifeRequestJson(txLifeRequestJson);
		
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder().append("保额信息查询开始调用接口,批次ID:").append(claimAcceptInfoId).toString());
		}
		List<Long> li = new ArrayList<Long>();
		li.add(claimAcceptInfoId);
		List<ClaimAcceptInfo> ccc = dao.getBatchCodeByIds(li);
		Map<String, Object> map = new HashMap<String, Object>();
		// Assumes the batch id exists. If the DAO returns an empty list, get(0) throws.
		map.put("keyMessage", ccc.get(0).getBatchCode());
		map.put("messageType", "C80000016");
		TransJson object = (TransJson) claimHttpClient.submit(txLifeRequest, "C80000016", map, TransJson.class,null);
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder().append("保额信息查询调用接口结束,批次ID:").append(claimAcceptInfoId).toString());
		}
		if ("000".equals(object.getTxLifeResponse()
				.getTransResult().getResultCode())) {
			this.queryInsureReceiver(object, claimAcceptInfoId);
		}
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder().append("保额信息查询调用接口结束,批次ID:").append(claimAcceptInfoId).toString());
		}
		return object.getTxLifeResponse().getTransResult().getResultCode();
	}

	/**
	 * 保额信息查询接受数据
	 * @param entity
	 * @param claimAcceptInfoId
	 */
	@Override
	public void queryInsureReceiver(TransJson entity, Long claimAcceptInfoId) {
		
		// Only the first response entry is processed.
		ResponseInfoList responseInfoList = entity.getTxLifeResponse().getResponseInfoList()[0];
		String policyCode = responseInfoList.getPolicyCode();
		LOG.debug(new StringBuilder().append("正在处理").append(policyCode).append("保单的保额信息").toString());
		
		// Any other result code raises a ServiceException that carries the response's error code
		// and description.
		if (responseInfoList != null
				&& entity.getTxLifeResponse()
						.getTransResult().getResultCode().equals("000")) {
			
			//处理总单险种信息
			PolicyAmountInfo[] list = entity.getTxLifeResponse().getResponseInfoList()[0].getPolicyAmountInfo();
			// Whole-policy product amounts are updated by policy code taken from the response.
			for(PolicyAmountInfo policyAmountInfo : list){
				if(LOG.isDebugEnabled()){
					LOG.debug(new StringBuilder().append("接收到的总单险种信息=").append(policyAmountInfo).toString());
				}
				policyAmountInfo.setPolicyCode(policyCode);
				//更新总单保额信息
				claimInsureProductService.updateByPolicyAmountInfo(policyAmountInfo);
			}
			
			//处理分单险种信息
			InsuredAmountInfoResponse[] insureList = entity.getTxLifeResponse().getResponseInfoList()[0].getInsuredAmountInfo();
			// Same six product ids that set the funds flag in queryPolicyInfoByPolicyCode.
			List<String> liIn = new ArrayList<String>();
			liIn.add("62783");
			liIn.add("60390");
			liIn.add("64423");
			liIn.add("60043");
			liIn.add("64405");
			liIn.add("63566");
			for(InsuredAmountInfoResponse temp : insureList){
				if(LOG.isDebugEnabled()){
					LOG.debug(new StringBuilder().append("接收到的分单险种信息=").append(temp.toString()).toString());
				}
				//封装被保险人信息
				ClaimRecognizeeInfo claimRecognizeeInfo = new ClaimRecognizeeInfo();
				claimRecognizeeInfo.setRealName(temp.getRealName());
				claimRecognizeeInfo.setGender(temp.getGender());
				Date birthday=null;
				// If the birthday cannot be parsed, it is left null. That null then goes into the
				// five-element lookup below.
				try {
					birthday= DateHelper.formatStringToDate(temp.getBirthday());
				} catch (ParseException e) {
					LOG.debug(e.getMessage());
					e.printStackTrace();
				}
				claimRecognizeeInfo.setBirthday(birthday);
				claimRecognizeeInfo.setCertiType(temp.getCertiType());
				claimRecognizeeInfo.setCertiCode(temp.getCertiCode());
				
				claimRecognizeeInfo.setPolicyCode(policyCode);
				// The insured person is matched by name, gender, birthday, ID type, ID number and
				// policy code. If there is no match, nothing is written for this person.
				ClaimRecognizeeInfo tempClaimRecognizeeInfo = claimRecognizeeInfoDao.getRecognizeeByFiveAndPolicyCode(claimRecognizeeInfo);
				//处理保险人的险种信息
				if(temp.getProductInfo()==null||temp.getProductInfo().length==0){
					LOG.debug(new StringBuilder().append("接收到的分单信息=").append(temp.getRealName()).append(",无分单险种信息!").toString());
				}else{
					// Interest is summed and the flag is set only for products that report
					// interest. Neither value is used after the loop.
					double intere = 0;
					boolean flag = false;
					for(ClaimAccidentsProduct productInfo : temp.getProductInfo()){
						if(LOG.isDebugEnabled()){
							LOG.debug(new StringBuilder().append("正在更新分单险种保额信息,productId=").append(productInfo.getProductId()).toString());
						}
						//累计账户利息，并标记是否含指定险种
						if(productInfo.getAccountInterest()!=null){
							intere+=productInfo.getAccountInterest();
							if(liIn.contains(productInfo.getProductId().toString())){
								flag = true;
							}
						}
						if(tempClaimRecognizeeInfo==null){
							LOG.debug(new StringBuilder().append("根据人的五要素信息查询，没查到分单信息;").append(claimRecognizeeInfo.toString()).toString());
						}else{
							productInfo.setClaimRecognizeeInfoId(tempClaimRecognizeeInfo.getId());
							claimAccidentsProductDao.updateProductAmount(productInfo);
							Liability[] liability = productInfo.getLiability(); 
							if(liability!=null&&liability.length!=0){
								for(Liability liabEntity: liability){
									if(LOG.isDebugEnabled()){
										LOG.debug(new StringBuilder().append("正在更新分单责任保额信息,liabId=").append(liabEntity.getLiabId()).toString());
									}
									// The product row is looked up again for each liability, using
									// the recognizee id set just above.
									liabEntity.setClaimAccidentsProductId(claimAccidentsProductDao.getAPByRecognizeeInfoIdAndProductId(productInfo).getId());
									claimAccidentsPLDao.updateProductPlAmount(liabEntity);
								}
							}
						}
						
					}
				}
				//处理保险人的计划信息
				if(temp.getLiabInfo()==null||temp.getLiabInfo().length==0){
					LOG.debug(new StringBuilder().append("接收到的分单信息=").append(temp.getRealName()).append(",无被保险人计划信息!").toString());
				}else{
					for(ClaimPlanInfo claimPlanInfo : temp.getLiabInfo()){
						if(tempClaimRecognizeeInfo!=null){
							claimPlanInfo.setClaimRecognizeeInfoId(tempClaimRecognizeeInfo.getId());
							// Plan entries are stored only when the insured person matched.
							// Otherwise they are skipped without a log message.
							claimPlanInfoService.updateOrUpdate(claimPlanInfo);
						}
					}
				}
				
			}
		} else {
			//保额查询失败
			throw new ServiceException(new StringBuilder().append("保额查询失败；失败代码errorCode=").append(responseInfoList.getErrorCode()).append(";失败描述errorDesc=").append(responseInfoList.getErrorDesc()).toString());
		}
	}
	
	@Autowired(required = true)
	private ClaimPlanInfoService claimPlanInfoService;
	
}
