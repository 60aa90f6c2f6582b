package com.calronix.ybt.claim.service.impl;

import com.calronix.common.arithmetic.entity.CalculResult;
import com.calronix.common.arithmetic.entity.ComputeParams;
import com.calronix.common.arithmetic.service.ComputationService;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.DateHelper;
import com.calronix.ybt.claim.dao.BillPayDao;
import com.calronix.ybt.claim.dao.BillPayMidOutputInfoDao;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimBillInfoDao;
import com.calronix.ybt.claim.dao.ClaimRecognizeeInfoDao;
import com.calronix.ybt.claim.entity.AdjustmentMutexInfo;
import com.calronix.ybt.claim.entity.BillPay;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimBillInfo;
import com.calronix.ybt.claim.entity.ClaimLock;
import com.calronix.ybt.claim.entity.ClaimProductMoney;
import com.calronix.ybt.claim.entity.ClaimRecognizeeInfo;
import com.calronix.ybt.claim.entity.Insurant;
import com.calronix.ybt.claim.service.AdjustmentMutexInfoService;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimProductMoneyService;
import com.calronix.ybt.claim.service.GroupInsuranceAlgorithmService;
import com.calronix.ybt.claim.until.interfaceEntity.InsuredAmountInfoRequest;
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

@Service("claimAccidentsInfoService")
public class ClaimAccidentsInfoServiceImpl implements ClaimAccidentsInfoService{
	private Log LOG = LogFactory.getLog(ClaimAccidentsInfoServiceImpl.class);

	@Autowired(required = true)
	private ClaimAccidentsInfoDao dao;

	@Autowired(required = true)
	private ClaimAcceptInfoDao claimAcceptInfoDao;

	@Autowired(required = true)
	private ClaimAcceptInfoService claimAcceptInfoService;
	
	@Autowired(required = true)
	private ClaimBillInfoDao claimBillInfoDao;

	@Autowired(required = true)
	private ComputationService computationService;// 理算引擎API

	@Autowired(required = true)
	private AdjustmentMutexInfoService adjustmentMutexInfoService;// 互斥操作记录表

	@Autowired(required = true)
	private ClaimProductMoneyService claimProductMoneyService;//筹集款项

	@Autowired(required = true)
	private ClaimRecognizeeInfoDao claimRecognizeeInfoDao;//受益人信息

	@Autowired(required = true)
	private BillPayDao billPayDao;

	@Autowired(required = true)
	private BillPayMidOutputInfoDao billPayMidOutputInfoDao;//billPayMidOutputInfo

	@Autowired(required = true)
	private GroupInsuranceAlgorithmService groupInsuranceAlgorithmService;

	/**
	 * 事故者人提交理算
	   * @param claimAccidentsInfo 实体
	   * @param user 用户信息
	   * @param falg 级联-true 不级联-false
	   */
	@Override
	public void toSubmitAdjustment(ClaimAccidentsInfo claimAccidentsInfo, User user, boolean falg, AdjustmentMutexInfo adjustmentMutexInfo) {
		//======================提交理算-start============================
		LOG.debug(new StringBuilder("单个开始提交理算：claimAccidentsInfoId:").append(claimAccidentsInfo.getId()).toString());
		// 加解锁参数
		ClaimLock lock = new ClaimLock();
		// 根据验单信息id，查询验单信息实体
		ClaimAcceptInfo caimAcceptInfo = claimAcceptInfoService.findById(claimAccidentsInfo.getClaimAcceptInfoId());
		// 解锁同步所需的标记
		boolean here = false;
		// The flag "here" is set only after the lock call returns, so the catch block releases the
		// lock only if it was actually acquired; a failure before that leaves no lock to release.
		try {
			// 设置加锁reqMsgCode
			lock.setLockType("1");
			// 设置此次加解锁线程唯一标示
			lock.setTpaCode(UUID.randomUUID().toString());
			// 设置操作人
			lock.setOperator(user.getUserId());
			// 设置批次案件号
			lock.setOutBatchNo(caimAcceptInfo.getBatchCode());
			// 设置保单号
			lock.setPolicyCode(caimAcceptInfo.getPolicyCode());
			// 设置请求方编码
			lock.setTpaCode("5");	
			// The lock covers one insurant built from this accident record, and the same identity
			// fields feed the insured-amount request below, so both calls must describe the same
			// person.
			List<Insurant> list = new ArrayList<Insurant>();
			Insurant insurant = new Insurant();
			insurant.setBirthday(DateHelper.formatDateShort(claimAccidentsInfo.getBirthday()));
			insurant.setCertiCode(claimAccidentsInfo.getIdNumber());
			insurant.setCertiType(claimAccidentsInfo.getIdType());
			insurant.setGender(claimAccidentsInfo.getGender());
			insurant.setRealName(claimAccidentsInfo.getName());
			list.add(insurant);
			lock.setList(list);
			// 加锁
			LOG.debug(new StringBuilder("加锁，批次案件号＝").append(caimAcceptInfo.getBatchCode()).toString());
			claimAcceptInfoService.claimLock(lock);
			here = true;
			//获取最新保额
			InsuredAmountInfoRequest[] tempList = new InsuredAmountInfoRequest[1];
			InsuredAmountInfoRequest request = new InsuredAmountInfoRequest();
			request.setBirthday(DateHelper.formatDateShort(claimAccidentsInfo.getBirthday()));
			request.setRealName(claimAccidentsInfo.getName());
			request.setGender(claimAccidentsInfo.getGender());
			request.setCertiType(claimAccidentsInfo.getIdType());
			request.setCertiCode(claimAccidentsInfo.getIdNumber());
			request.setInsuredNum(claimAccidentsInfo.getInsuredNum());//被保人序号
			// When no acceptance date is stored (null or empty), today's date is used as the
			// calculation date instead.
			String calcDate = claimAcceptInfoDao.getAccidentsCalcDate(claimAccidentsInfo.getId());//商业险受理时间
			request.setCalcDate((calcDate!=null && !"".equals(calcDate)) ? calcDate
					: DateHelper.formatDateShort(new Date()));
			String accidentTime = claimBillInfoDao.getAccidentsAccidentTime(claimAccidentsInfo.getId());
			request.setAccidentTime(accidentTime);
			tempList[0] = request;
			
			String returnCode = claimAcceptInfoService.queryInsuredInfo(tempList, claimAccidentsInfo.getPolicyCode(), claimAccidentsInfo.getClaimAcceptInfoId());
			List<ClaimAccidentsInfo> tempAccidentsInfoList = new ArrayList<ClaimAccidentsInfo>();
			tempAccidentsInfoList.add(claimAccidentsInfo);
			// Only return code "000" counts as success; any other code removes the mutex record
			// and aborts with a ServiceException, which the catch block then records as state "3"
			// and rethrows.
			if("000".equals(returnCode)) { // 批量获取最新保额成功
				// 查询其他的最大加入日期是否大于当前案件的加入日期
				Date tempDate = dao.queryAdjustmentDate(claimAccidentsInfo.getId());
				// A non-null date means other cases have a later join date, so every case from
				// this one onward must be recalculated in order; otherwise only this case is reset
				// and recalculated.
				if(tempDate!=null) {
					claimAccidentsInfo.setSubmitAdjustmentDate(tempDate);
					// 查询其他同一事故者、同一在职状态、大于当前债权加入时间的案件
					tempAccidentsInfoList = dao.querySameClaimAccidentsInfo(claimAccidentsInfo);
					// Bill amounts, mid-output rows and bill-pay amounts are all reset before any
					// recalculation starts, so no case is adjusted against amounts left over from
					// an earlier run.
					for(ClaimAccidentsInfo ee : tempAccidentsInfoList) {
						claimBillInfoDao.updateAccidentAmountByAccidentsId(ee.getId());// 恢复票据中间表账单已报销金额
						billPayMidOutputInfoDao.deleteByClaimAccidentsInfoId(ee.getId());//删除billPayMidOutputInfo表
						billPayDao.clearPayAmount(ee.getId());// 恢复billpay表账单已报销金额
						// 初始化事故者定时任务
						dao.updateQrtz(ee.getId());
						// 初始化事故者信息
						ee.setState("D8".equals(ee.getState()) ? "D8" : "D3");
						dao.update(ee);
					}
					// 重新同步计算利息
					updateInterest(tempAccidentsInfoList);
					for(ClaimAccidentsInfo tempEntity : tempAccidentsInfoList) { // 依次进行理算
						submitAdjustment(tempEntity, user, falg, adjustmentMutexInfo);
					}
				}else {
					// 初始化事故者定时任务
					dao.updateQrtz(claimAccidentsInfo.getId());
					billPayMidOutputInfoDao.deleteByClaimAccidentsInfoId(claimAccidentsInfo.getId());//删除billPayMidOutputInfo表
					billPayDao.clearPayAmount(claimAccidentsInfo.getId());// 恢复billpay表账单已报销金额
					submitAdjustment(claimAccidentsInfo, user, falg, adjustmentMutexInfo);
				}
			}else {
				adjustmentMutexInfoService.remove(adjustmentMutexInfo);
				LOG.debug("获取最新保额信息失败!");
				throw new ServiceException("获取最新保额信息失败!");
			}
			LOG.debug("单个理算完成！");
			// State "4" marks success and "3" marks failure, the same values submitAdjustment
			// writes.
			claimAccidentsInfo.setQrtzState("4");
			dao.update(claimAccidentsInfo);
			// The flag is cleared before the unlock call, so a failure while unlocking or
			// afterwards does not send a second unlock from the catch block.
			here = false;
			lock.setLockType("2");
			LOG.debug(new StringBuilder("解锁，批次案件号＝").append(caimAcceptInfo.getBatchCode()).toString());
			claimAcceptInfoService.claimLock(lock);
			// 如果事故者受理为特需通道，更新投保单特需
			claimAcceptInfoService.updateDeclareSpecial(caimAcceptInfo.getId());
			//======================提交理算-end============================
		}catch (Exception e) {
			LOG.error("医保通执行出现异常详情为：",e);
			if(here) {
				// 设置解锁reqMsgCode
				lock.setLockType("2");
				LOG.debug(new StringBuilder("异常中解锁，批次案件号＝").append(caimAcceptInfo.getBatchCode()).toString());
				claimAcceptInfoService.claimLock(lock);
			}
			// The exception is recorded on the entity and rethrown as a ServiceException that
			// keeps only the message.
			claimAccidentsInfo.setQrtzError(e.toString());
			claimAccidentsInfo.setQrtzState("3");
			dao.update(claimAccidentsInfo);
			throw new ServiceException(e.getMessage());
		}
	}
						

	/**
	 * 组织算法类型和需要的参数（提交理算）
	   * @param claimAccidentsInfo 实体
	   * @param user 用户信息
	   * @param falg 级联-true 不级联-false
	   */
	@Override
	public void submitAdjustment(ClaimAccidentsInfo claimAccidentsInfo, User user, boolean falg, AdjustmentMutexInfo adjustmentMutexInfo) {
		// The cascade path (falg true) keeps the existing reimbursed amounts; only the non-cascade
		// path zeroes them here.
		if(!falg) {//级联不清除
			// 将报销金额清零
			billPayDao.updateByClaimAccidentsInfo(claimAccidentsInfo.getId());
		}
		String algorithmCode = "";
		
		if (LOG.isDebugEnabled()) {
			LOG.debug("提交理算的事故者清单ID=" + claimAccidentsInfo.getId());
		}
		// 整理参数
		List<ClaimBillInfo> list = claimBillInfoDao.getListByClaimAccidentsInfoId(claimAccidentsInfo.getId());
		List<ClaimBillInfo> listNoAccept = claimBillInfoDao.getListNoByClaimAccidentsInfoId(claimAccidentsInfo.getId());
		if (LOG.isDebugEnabled()) {
			LOG.debug("提交理算查询不受理的票据个数"+listNoAccept.size());
		}
		// Bills that were not accepted still get a BillPay record through
		// saveOrUpateBillPayNoAccept, so every bill has a row even when nothing is paid.
		for(ClaimBillInfo claimBillInfo:listNoAccept){
			BillPay billPay = billPayDao.getBillPayByBillId(claimBillInfo.getId());
			//营运方案保存0
			saveOrUpateBillPayNoAccept(billPay,claimBillInfo,claimAccidentsInfo,user);
		}
		// This reassignment replaces the list loaded above; with falg true only the
		// sign-and-compute bill list is adjusted.
		if(falg) {// 覆盖案件签收理算处理
			list = claimBillInfoDao.getSignComputerBillList(claimAccidentsInfo.getId());
		}else {
			list = claimBillInfoDao.getListByClaimAccidentsInfoId(claimAccidentsInfo.getId());
		}
		try {
			// 按照查出的主要险种的顺序循环理算，此顺序不能修改
			for (ClaimBillInfo entity : list) {
				if (LOG.isDebugEnabled()) {
					LOG.debug("开始理算票据，票据ID为"+entity.getId()+"/Code="+entity.getBillCode());	
				}
				ClaimProductMoney claimProductMoney = claimProductMoneyService.getEntityByAcceptInfoIdAndProductId(new ClaimProductMoney(claimAccidentsInfo.getClaimAcceptInfoId(), entity.getProductId()));
				// Products 61183, 63843 and 61184 always take the else branch, even when no
				// ClaimProductMoney is found; other products take that branch only when a
				// ClaimProductMoney exists.
				if(claimProductMoney==null&&!"61183".equals(entity.getProductId().toString())&&!"63843".equals(entity.getProductId().toString()) &&!"61184".equals(entity.getProductId().toString())) { //极速理赔及特需丙等主险除外
					//组织参数
					ComputeParams params = TissueParam(claimAccidentsInfo,entity,true,false,false,"0");

					if (LOG.isDebugEnabled()) {
						LOG.debug("调用理算器，票据号="+entity.getBillCode());	
					}
		
					// 调用理算器
					if (LOG.isDebugEnabled()) {
						LOG.debug("根据组编码dummyNum="+claimAccidentsInfo.getDummyNum()+";policyId="+claimAccidentsInfo.getPolicyId()+"productId="+entity.getProductId()+"查找算法编码");	
					}
					//根据组编码dummyNum和policyId获取换算规则
					algorithmCode = groupInsuranceAlgorithmService.getAlgorithmCode(claimAccidentsInfo.getDummyNum(),entity.getProductId(),claimAccidentsInfo.getPolicyId(),claimAccidentsInfo.getOrgCode(),params);
					if (LOG.isDebugEnabled()) {
						LOG.debug("获取到的算法algorithmCode="+algorithmCode);	
					}
					CalculResult c = computationService.compute(algorithmCode, params);
					
					if (LOG.isDebugEnabled()) {
						LOG.debug("CalculResult="+c);	
						LOG.debug("理算结果"+c.getCompensateDetailInformation());	
						LOG.debug("一张票据理算完成，票据号="+entity.getBillCode());	
					}
					entity.setAdjustmentAmount(c.getTotalClaimPaymentByInsurance());// 累计调整金额增加
					entity.setPaySum(c.getTotalPaymentByInsurance());
					entity.setCompensateInfomation(c.getCompensateDetailInformation());// 理算结果
					claimBillInfoDao.update(entity);
				
					///////////////////////////////////
					// 更新理算结果billPay------开始
					///////////////////////////////////
					BillPay billPay = billPayDao.getBillPayByBillId(entity.getId());
				
					saveOrUpateBillPay(billPay,entity,claimAccidentsInfo,c,user,c.getTotalPaymentByInsurance(),null,null);
					// For these two algorithm codes, the payment from the calculator is checked
					// against the sum of the stored mid-output rows for the bill.
					if("dl_zyfd_mzbfd_zymz".equals(algorithmCode)||"dl_zybfd_mzfd_zymz".equals(algorithmCode)){//门诊不逐日住院逐日
						//住院替代方案
						if (LOG.isDebugEnabled()) {
							LOG.debug("开始根据票据号累计中间项和,claimBillInfoId="+entity.getId());
						}
						Long midSum = billPayMidOutputInfoDao.sumBillPayMidOutputInfoByBillId(entity.getId());
						if (LOG.isDebugEnabled()) {
							LOG.debug("c="+c.getTotalPaymentByInsurance().longValue());
							LOG.debug("midSum="+midSum);
						}
						// Mid-output rows are updated only when a sum exists and differs from the
						// calculator total; a null sum (no rows) skips the update.
						if(midSum!=null &&c.getTotalPaymentByInsurance().longValue()!=midSum.longValue()){//需要改算
							Map<String,String> map = new HashMap<String,String>();
							map.put("claimBillInfoId",entity.getId().toString());
							map.put("outputCode", "ZF3_JS_JE");
							billPayMidOutputInfoDao.updateByBillIdAndOutputCode(map);
							map.clear();
							map.put("claimBillInfoId",entity.getId().toString());
							map.put("outputCode", "ZF2_JS_JE");
							billPayMidOutputInfoDao.updateByBillIdAndOutputCode(map);
							
							//////////////////////门诊
							if (LOG.isDebugEnabled()) {
								LOG.debug("开始更新门诊");
							}
							map.clear();
							map.put("claimBillInfoId",entity.getId().toString());
							map.put("outputCode", "MZ_UTL_PF");
							billPayMidOutputInfoDao.updateByBillIdAndOutputCode(map);
							map.clear();
							map.put("claimBillInfoId",entity.getId().toString());
							map.put("outputCode", "MZ_PL2TL_PF");
							billPayMidOutputInfoDao.updateByBillIdAndOutputCode(map);
							map.clear();
							map.put("claimBillInfoId",entity.getId().toString());
							map.put("outputCode", "MZ_BPL_PF");
							billPayMidOutputInfoDao.updateByBillIdAndOutputCode(map);
							//////////////////////住院
							if (LOG.isDebugEnabled()) {
								LOG.debug("开始更新住院");
							}
							map.clear();
							map.put("claimBillInfoId",entity.getId().toString());
							map.put("outputCode", "ZY_ULGTL_PF");
							billPayMidOutputInfoDao.updateByBillIdAndOutputCode(map);
							map.clear();
							map.put("claimBillInfoId",entity.getId().toString());
							map.put("outputCode", "ZY_LGL2TL_PF");
							billPayMidOutputInfoDao.updateByBillIdAndOutputCode(map);
							map.clear();
							map.put("claimBillInfoId",entity.getId().toString());
							map.put("outputCode", "ZY_PL2TL_PF");
							billPayMidOutputInfoDao.updateByBillIdAndOutputCode(map);
							map.clear();
							map.put("claimBillInfoId",entity.getId().toString());
							map.put("outputCode", "ZY_BPL_PF");
							billPayMidOutputInfoDao.updateByBillIdAndOutputCode(map);
						}
					}
				}else { // 极速理赔
					//取出受益人信息
					ClaimRecognizeeInfo claimRecognizeeInfo = claimRecognizeeInfoDao.getByPrimaryKey(claimAccidentsInfo.getClaimRecognizeeInfoId()); 
					if("61183".equals(entity.getProductId().toString())||"63843".equals(entity.getProductId().toString()) ||"61184".equals(entity.getProductId().toString())) {
						claimProductMoney = new ClaimProductMoney();
						claimProductMoney.setFundsProvided("04");
					}
					organizeData(claimProductMoney, claimRecognizeeInfo, entity, claimAccidentsInfo, user, falg);
				}
				// Past-payment totals are updated after each bill, so the next bill in the loop
				// sees the amount already paid.
				try {
					dao.updatePayPastAmoount(claimAccidentsInfo);
				}catch (Exception e) {
					LOG.error("既往赔付累计执行出现异常信息：", e);
					throw new ServiceException(e.getMessage());
				}
				// With falg true the adjustment sequence is advanced after each bill, which keeps
				// the per-bill order used by later runs.
				if(falg) {// 接近终身免赔和终身免赔优先，更新理算顺序
					claimBillInfoDao.updateAdjustmentSequence(entity.getId());
				}
			}
		} catch (Exception e) {
			LOG.error(e.getMessage(), e);
			claimAccidentsInfo.setQrtzState("3");// 定时任务未成功
			String error = new StringBuilder("批量查询保额失败，失败代码").append(e.getMessage()).toString();
			// The stored error is cut to at most 1999 characters; for example, a 2500-character
			// message is stored as its first 1999 characters.
			claimAccidentsInfo.setQrtzError(error.substring(0, error.length() >= 2000 ? 1999 : error.length()));
			dao.update(claimAccidentsInfo);
			throw new ServiceException(new StringBuilder("理算报错，请联系系统运维人员: ").append(e.getMessage()).toString());
		}
		// State "4" is written only after every bill has been adjusted without an exception.
		claimAccidentsInfo.setQrtzState("4");// 定时任务成功 
		dao.update(claimAccidentsInfo);
		if (LOG.isDebugEnabled()) {
			LOG.debug("理算完成，事故者清单ID="+claimAccidentsInfo.getId());
		}
	}
}
