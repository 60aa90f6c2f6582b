package com.calronix.ybt.claim.service.impl;

import com.calronix.common.arithmetic.entity.CalculResult;
import com.calronix.common.arithmetic.entity.ComputeParams;
import com.calronix.common.authrity.entity.User;
import com.calronix.ybt.claim.dao.BillPayDao;
import com.calronix.ybt.claim.entity.BillPay;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimBillInfo;
import com.calronix.ybt.claim.entity.ClaimProductMoney;
import com.calronix.ybt.claim.entity.ClaimRecognizeeInfo;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import java.math.BigDecimal;
import java.sql.Timestamp;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("claimAccidentsInfoService")
public class ClaimAccidentsInfoServiceImpl implements ClaimAccidentsInfoService {
	/**
	 * One logger is kept per instance. Under Spring's default singleton scope this is effectively
	 * one logger for the service.
	 */
	private Log LOG = LogFactory.getLog(ClaimAccidentsInfoServiceImpl.class);

	@Autowired(required = true)
	private BillPayDao billPayDao;

	/**
	 * 保存或者更新不受理理算进理赔明细
	 * @param palnPay 理赔明细表
	 * @param billInfo 简单帐单信息
	 * @param claimAccidentsInfo 事件信息
	 */
	private void saveOrUpateBillPayNoAccept(BillPay palnPay,ClaimBillInfo billInfo, ClaimAccidentsInfo claimAccidentsInfo,User user){
		// The guard skips building the message string when debug logging is off.
		if(LOG.isDebugEnabled()){
			LOG.debug("进入理算不受理的票据方法saveOrUpateBillPayNoAccept::billPay=" + palnPay);
		}
		//更新
		if(palnPay != null ){
			if(LOG.isDebugEnabled()){
				LOG.debug("billPay != null进入更新,票据id" + billInfo.getId());
			}
			// Rejected bills keep their row, but every amount is reset to zero and the difference
			// is cleared. The product, liability and accept link are refreshed from the bill.
			palnPay.setAccidentAmount(0.0d);
			palnPay.setDiffValue(null);
			palnPay.setPersonAccountAmount(new BigDecimal(0));
			palnPay.setPublicAccountAmount(new BigDecimal(0));
			palnPay.setJointAccountAmount(new BigDecimal(0));
			palnPay.setIsUpdate("0");
			palnPay.setCalcuAmount(new BigDecimal(0));
			palnPay.setPayAmount(new BigDecimal(0));
			palnPay.setProductId(billInfo.getProductId());
			palnPay.setProductName(billInfo.getProductName());
			palnPay.setLiabId(billInfo.getLiabId());
			palnPay.setLiabName(billInfo.getLiabName());
			// This assumes the user has a non-null id, because toString is called on it.
			palnPay.setModifyUser(user.getUserId().toString());
			palnPay.setModifyDate(new Timestamp(System.currentTimeMillis()));
			// The adjustment flag and isUpdate are reset to "0" whether the row is updated or new.
			palnPay.setAdjustmentFlag("0");
			palnPay.setClaimAcceptInfoId(billInfo.getClaimAcceptInfoId());
			billPayDao.update(palnPay);
		}else{//新增
			if(LOG.isDebugEnabled()){
				LOG.debug("billPay == null进入新增,票据id" + billInfo.getId());
			}
			// A new row is created only when the bill has no existing pay row. The policy and bill
			// links are set only here and are not changed on update.
			palnPay = new BillPay();
			palnPay.setAccidentAmount(0d);
			palnPay.setDiffValue(null);
			palnPay.setPersonAccountAmount(new BigDecimal(0));
			palnPay.setPublicAccountAmount(new BigDecimal(0));
			palnPay.setJointAccountAmount(new BigDecimal(0));
			palnPay.setCalcuAmount(new BigDecimal(0));
			palnPay.setPayAmount(new BigDecimal(0));
			palnPay.setIsUpdate("0");
			palnPay.setClaimBillInfoId(billInfo.getId());//票据ID
			palnPay.setClaimAccidentsInfoId(billInfo.getClaimAccidentsInfoId()); // 事件
			palnPay.setPolicyCode(claimAccidentsInfo.getPolicyCode());//保单号
			palnPay.setPolicyId(claimAccidentsInfo.getPolicyId());//保单ID
			//产品与责任赋值
			palnPay.setProductId(billInfo.getProductId());//产品ID
			palnPay.setProductName(billInfo.getProductName());//产品名称
			palnPay.setLiabId(billInfo.getLiabId());//责任ID
			palnPay.setLiabName(billInfo.getLiabName());//责任名称
			palnPay.setCreateUser(user.getUserId().toString());
			palnPay.setCreateDate(new Timestamp(System.currentTimeMillis()));
			// The organisation is taken from the acting user at creation time.
			palnPay.setOrgCode(user.getOrganId());  //获取当前
			palnPay.setAdjustmentFlag("0");
			palnPay.setClaimAcceptInfoId(billInfo.getClaimAcceptInfoId());
			billPayDao.create(palnPay);
		}
	}	

	/**
	 * 根据事件表中不同的资金来源方式分别进行理算
	 * @param claimProductMoney
	 * @param isUpdate
	 */
	private void organizeData(ClaimProductMoney claimProductMoney,
			ClaimRecognizeeInfo claimRecognizeeInfo,ClaimBillInfo billInfo, ClaimAccidentsInfo claimAccidentsInfo,
			User user, boolean isUpdate) {
		// These segment results stay null until their segment runs. Each save maps a null result
		// to zero.
		CalculResult persolResult = null;
		CalculResult publicResult = null;
		CalculResult attr = null;
		// result is a scratch object that receives copied segment values in the merging branches.
		CalculResult result = new CalculResult();
		
		//初始化
		BigDecimal payAmount = new BigDecimal(0);//累计金额
		BigDecimal claimAmount = new BigDecimal(0);//累计费用
		// The bill pay row is looked up once, and the same reference is handed to every save
		// below. All segments of one bill therefore target the row that existed before this call.
		BillPay billPay = billPayDao.getBillPayByBillId(billInfo.getId());
		if(LOG.isDebugEnabled()){
			LOG.debug("理算完成，查询赔付表ID="+billPay);
		}
		// Each branch computes every funding segment through TissueParam plus adjustmentAccount
		// and saves after each one. The last saveOrUpateBillPay argument tags the segment: "0"
		// personal, "1" insured group, "3" public. An unmatched fundsProvided code computes and
		// saves nothing.
		if("00".equals(claimProductMoney.getFundsProvided())){//个人
			ComputeParams param = TissueParam(claimAccidentsInfo, billInfo,true, false, false, "0");
			persolResult = adjustmentAccount(claimProductMoney,claimRecognizeeInfo, billInfo, claimAccidentsInfo,param);// 计算赔付
			/**
			 * 更新或者保存赔付表
			 */
			saveOrUpateBillPay(billPay,billInfo, claimAccidentsInfo, persolResult, user,//个人
					persolResult==null?BigDecimal.ZERO:persolResult.getTotalPaymentByInsurance(),
					publicResult==null?BigDecimal.ZERO:publicResult.getTotalPaymentByInsurance(),
					attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance(),null, "0");
			// The insured-group segment is computed only when the recognizee is not marked "Y" as
			// master insured.
			if(!"Y".equals(claimRecognizeeInfo.getMasterInsured())){
				param = TissueParam(claimAccidentsInfo, billInfo,false, false, true, "1");
				attr = adjustmentAccount(claimProductMoney, claimRecognizeeInfo,billInfo, claimAccidentsInfo, param);// 计算赔付
				// The copy into result happens before attr's details and totals are overwritten.
				// That keeps result holding attr's own segment values, which the save below passes
				// as the third segment amount.
				BeanUtils.copyProperties(attr, result);
				attr.setCompensateDetailInformation(new StringBuilder(String.valueOf(persolResult.getCompensateDetailInformation())).append(attr.getCompensateDetailInformation()).toString());
				attr.setFullCompensateDetailInformation(new StringBuilder(String.valueOf(persolResult.getFullCompensateDetailInformation())).append(attr.getFullCompensateDetailInformation()).toString());
				// The saved totals cover both segments. For example, personal 100 plus group 50
				// gives 150. Both accumulators start at zero, so this is a plain sum.
				claimAmount = claimAmount.add(persolResult.getTotalClaimPaymentByInsurance()).add(attr.getTotalClaimPaymentByInsurance());
				payAmount = payAmount.add(persolResult.getTotalPaymentByInsurance()).add(attr.getTotalPaymentByInsurance());
				attr.setTotalClaimPaymentByInsurance(claimAmount);
				attr.setTotalPaymentByInsurance(payAmount);
				/**
				 * 更新或者保存赔付表
				 */
				saveOrUpateBillPay(billPay,billInfo, claimAccidentsInfo, attr,user,//保险人群
						persolResult==null?BigDecimal.ZERO:persolResult.getTotalPaymentByInsurance(),
						publicResult==null?BigDecimal.ZERO:publicResult.getTotalPaymentByInsurance(),
						result==null?BigDecimal.ZERO:result.getTotalPaymentByInsurance(), null, "1");
			}			
		}else if("01".equals(claimProductMoney.getFundsProvided())){//公共
			// The public-only code runs a single public computation and a single save.
			ComputeParams param = TissueParam(claimAccidentsInfo, billInfo,false, true, false, "3");
			publicResult = adjustmentAccount(claimProductMoney,claimRecognizeeInfo, billInfo, claimAccidentsInfo,param);// 计算赔付
			/**
			 * 更新或者保存赔付表
			 */
			saveOrUpateBillPay(billPay,billInfo, claimAccidentsInfo, publicResult,user,
					persolResult==null?BigDecimal.ZERO:persolResult.getTotalPaymentByInsurance(),
					publicResult==null?BigDecimal.ZERO:publicResult.getTotalPaymentByInsurance(),
					attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance(), null,"3");					
		}else if("02".equals(claimProductMoney.getFundsProvided())){//个人加保险人群
			ComputeParams param = TissueParam(claimAccidentsInfo, billInfo,true, false, false, "0");
			persolResult = adjustmentAccount(claimProductMoney,claimRecognizeeInfo, billInfo, claimAccidentsInfo,param);// 计算赔付
			/**
			 * 更新或者保存赔付表
			 */
			saveOrUpateBillPay(billPay, billInfo,claimAccidentsInfo, persolResult,user,
					persolResult==null?BigDecimal.ZERO:persolResult.getTotalPaymentByInsurance(),
					publicResult==null?BigDecimal.ZERO:publicResult.getTotalPaymentByInsurance(),
					attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance(),null, "0");	
			// As in the personal-only branch, the group segment is skipped for the master insured.
			// In that case attr stays null, and the null checks below count it as zero.
			if(!"Y".equals(claimRecognizeeInfo.getMasterInsured())){
				param = TissueParam(claimAccidentsInfo, billInfo,false, false, true, "1");
				attr = adjustmentAccount(claimProductMoney,claimRecognizeeInfo, billInfo, claimAccidentsInfo,param);// 计算赔付
				/**
				 * 更新或者保存赔付表
				 */
				saveOrUpateBillPay(billPay,billInfo, claimAccidentsInfo, attr,user,
						persolResult==null?BigDecimal.ZERO:persolResult.getTotalPaymentByInsurance(),
						publicResult==null?BigDecimal.ZERO:publicResult.getTotalPaymentByInsurance(),
						attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance(),null, "1");					
			}
			// The public segment is computed last, after the personal save and the optional group
			// save.
			param = TissueParam(claimAccidentsInfo, billInfo,false, true, false, "3");
			publicResult = adjustmentAccount(claimProductMoney,claimRecognizeeInfo, billInfo, claimAccidentsInfo,param);// 计算赔付
			// The copy is taken before publicResult is overwritten with combined text and totals.
			// The save below then reads result for the public segment's own payment.
			BeanUtils.copyProperties(publicResult, result);
			// The detail text is joined in the order personal, then group, then public. The group
			// part adds an empty string when no group segment was computed.
			publicResult.setCompensateDetailInformation(new StringBuilder(String.valueOf(persolResult.getCompensateDetailInformation())).append(attr==null?"":attr.getCompensateDetailInformation()).append(publicResult.getCompensateDetailInformation()).toString());
			publicResult.setFullCompensateDetailInformation(new StringBuilder(String.valueOf(persolResult.getFullCompensateDetailInformation())).append(attr==null?"":attr.getFullCompensateDetailInformation()).append(publicResult.getFullCompensateDetailInformation()).toString());
			// The totals add up to three segments, and a missing group segment counts as zero. For
			// example, 100 + 0 + 30 gives 130.
			claimAmount = claimAmount.add(persolResult.getTotalClaimPaymentByInsurance()).add(attr==null?BigDecimal.ZERO:attr.getTotalClaimPaymentByInsurance()).add(publicResult.getTotalClaimPaymentByInsurance());
			payAmount = payAmount.add(persolResult.getTotalPaymentByInsurance()).add(attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance()).add(publicResult.getTotalPaymentByInsurance());
			publicResult.setTotalClaimPaymentByInsurance(claimAmount);
			publicResult.setTotalPaymentByInsurance(payAmount);
			/**
			 * 更新或者保存赔付表
			 */
			saveOrUpateBillPay(billPay, billInfo,claimAccidentsInfo, publicResult,user,
					persolResult==null?BigDecimal.ZERO:persolResult.getTotalPaymentByInsurance(),
					result==null?BigDecimal.ZERO:result.getTotalPaymentByInsurance(),
					attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance(),null, "3");			
		}else if("03".equals(claimProductMoney.getFundsProvided())){//公共加保险人群/个人
			// For this code the public segment is computed first, then personal, then group if
			// needed. The detail text below follows the same order: public, personal, group.
			ComputeParams param = TissueParam(claimAccidentsInfo, billInfo,false, true, false, "3");
			publicResult = adjustmentAccount(claimProductMoney,claimRecognizeeInfo, billInfo, claimAccidentsInfo,param);// 计算赔付
			/**
			 * 更新或者保存赔付表
			 */
			saveOrUpateBillPay(billPay,billInfo, claimAccidentsInfo, publicResult,user,
					persolResult==null?BigDecimal.ZERO:persolResult.getTotalPaymentByInsurance(),
					publicResult==null?BigDecimal.ZERO:publicResult.getTotalPaymentByInsurance(),
					attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance(),null, "3");
			param = TissueParam(claimAccidentsInfo, billInfo,true, false, false, "0");
			persolResult = adjustmentAccount(claimProductMoney,claimRecognizeeInfo, billInfo, claimAccidentsInfo,param);// 计算赔付
			// The personal result is copied into a separate object, and the combined text and
			// totals are written there. This leaves persolResult itself unchanged for the segment
			// amount passed below.
			BeanUtils.copyProperties(persolResult, result);
			result.setCompensateDetailInformation(new StringBuilder(String.valueOf(publicResult.getCompensateDetailInformation())).append(persolResult.getCompensateDetailInformation()).append(attr==null?"":attr.getCompensateDetailInformation()).toString());
			result.setFullCompensateDetailInformation(new StringBuilder(String.valueOf(publicResult.getFullCompensateDetailInformation())).append(persolResult.getFullCompensateDetailInformation()).append(attr==null?"":attr.getFullCompensateDetailInformation()).toString());
			claimAmount = claimAmount.add(persolResult.getTotalClaimPaymentByInsurance()).add(attr==null?BigDecimal.ZERO:attr.getTotalClaimPaymentByInsurance()).add(publicResult.getTotalClaimPaymentByInsurance());
			payAmount = payAmount.add(persolResult.getTotalPaymentByInsurance()).add(attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance()).add(publicResult.getTotalPaymentByInsurance());
			result.setTotalClaimPaymentByInsurance(claimAmount);
			result.setTotalPaymentByInsurance(payAmount);
			/**
			 * 更新或者保存赔付表
			 */
			saveOrUpateBillPay(billPay,billInfo, claimAccidentsInfo, result,user,
					persolResult==null?BigDecimal.ZERO:persolResult.getTotalPaymentByInsurance(),
					publicResult==null?BigDecimal.ZERO:publicResult.getTotalPaymentByInsurance(),
					attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance(),null,"0");
			if(!"Y".equals(claimRecognizeeInfo.getMasterInsured())){
				// The accumulators are reset because they already hold the three-segment sum.
				// Without the reset, the recomputed totals below would be added on top and
				// doubled.
				payAmount = new BigDecimal(0);//累计金额
				claimAmount = new BigDecimal(0);//累计费用
				param = TissueParam(claimAccidentsInfo, billInfo,false, false, true, "1");
				attr = adjustmentAccount(claimProductMoney,claimRecognizeeInfo, billInfo, claimAccidentsInfo,param);// 计算赔付
				// The group result replaces the earlier contents of result. The text and totals
				// are then rebuilt with the group segment included.
				BeanUtils.copyProperties(attr, result);
				result.setCompensateDetailInformation(new StringBuilder(String.valueOf(publicResult.getCompensateDetailInformation())).append(persolResult.getCompensateDetailInformation()).append(attr==null?"":attr.getCompensateDetailInformation()).toString());
				result.setFullCompensateDetailInformation(new StringBuilder(String.valueOf(publicResult.getFullCompensateDetailInformation())).append(persolResult.getFullCompensateDetailInformation()).append(attr==null?"":attr.getFullCompensateDetailInformation()).toString());
				claimAmount = claimAmount.add(persolResult.getTotalClaimPaymentByInsurance()).add(attr==null?BigDecimal.ZERO:attr.getTotalClaimPaymentByInsurance()).add(publicResult.getTotalClaimPaymentByInsurance());
				payAmount = payAmount.add(persolResult.getTotalPaymentByInsurance()).add(attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance()).add(publicResult.getTotalPaymentByInsurance());
				result.setTotalClaimPaymentByInsurance(claimAmount);
				result.setTotalPaymentByInsurance(payAmount);
				/**
				 * 更新或者保存赔付表
				 */
				saveOrUpateBillPay(billPay,billInfo, claimAccidentsInfo, result,user,
						persolResult==null?BigDecimal.ZERO:persolResult.getTotalPaymentByInsurance(),
						publicResult==null?BigDecimal.ZERO:publicResult.getTotalPaymentByInsurance(),
						attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance(),null, "1");
			}						
		}else if("04".equals(claimProductMoney.getFundsProvided())){//个人/公共
			ComputeParams param = TissueParam(claimAccidentsInfo, billInfo,true, false, false, "0");
			persolResult = adjustmentAccount(claimProductMoney,claimRecognizeeInfo, billInfo, claimAccidentsInfo,param);// 计算赔付
			/**
			 * 更新或者保存赔付表
			 */
			saveOrUpateBillPay(billPay,billInfo, claimAccidentsInfo, persolResult,user,//个人
					persolResult==null?BigDecimal.ZERO:persolResult.getTotalPaymentByInsurance(),
					publicResult==null?BigDecimal.ZERO:publicResult.getTotalPaymentByInsurance(),
					attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance(),null, "0");
			// Here the public segment runs only when this lookup returns "1". Any other value,
			// including null, leaves the bill with only its personal save.
			String totalAmountFee = billPayDao.getTotalAmountFeeByClaimBillInfo(billInfo);//查询是否超额
			if(totalAmountFee!=null&&"1".equals(totalAmountFee)){
				param = TissueParam(claimAccidentsInfo, billInfo,false, true, false, "3");
				publicResult = adjustmentAccount(claimProductMoney,claimRecognizeeInfo, billInfo, claimAccidentsInfo,param);// 计算赔付
				// This copy is taken before the merge so that result keeps the public segment's
				// own payment. The save below passes that amount and also passes the returned flag
				// through.
				BeanUtils.copyProperties(publicResult, result);
				publicResult.setCompensateDetailInformation(new StringBuilder(String.valueOf(persolResult.getCompensateDetailInformation())).append(publicResult.getCompensateDetailInformation()).toString());
				publicResult.setFullCompensateDetailInformation(new StringBuilder(String.valueOf(persolResult.getFullCompensateDetailInformation())).append(publicResult.getFullCompensateDetailInformation()).toString());
				// attr is never set in this branch, so the group term always adds zero. The totals
				// are personal plus public.
				claimAmount = claimAmount.add(persolResult.getTotalClaimPaymentByInsurance()).add(attr==null?BigDecimal.ZERO:attr.getTotalClaimPaymentByInsurance()).add(publicResult.getTotalClaimPaymentByInsurance());
				payAmount = payAmount.add(persolResult.getTotalPaymentByInsurance()).add(attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance()).add(publicResult.getTotalPaymentByInsurance());
				publicResult.setTotalClaimPaymentByInsurance(claimAmount);
				publicResult.setTotalPaymentByInsurance(payAmount);
				/**
				 * 更新或者保存赔付表
				 */
				saveOrUpateBillPay(billPay,billInfo, claimAccidentsInfo, publicResult,user,//公共
						persolResult==null?BigDecimal.ZERO:persolResult.getTotalPaymentByInsurance(),
						result==null?BigDecimal.ZERO:result.getTotalPaymentByInsurance(),
						attr==null?BigDecimal.ZERO:attr.getTotalPaymentByInsurance(),totalAmountFee,"3");
			}
			
		}
	}
}
