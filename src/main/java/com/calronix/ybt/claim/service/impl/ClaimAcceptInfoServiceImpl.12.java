package com.calronix.ybt.claim.service.impl;
import com.calronix.ybt.claim.dao.ClaimAccidentsBillTempDao;
import com.calronix.ybt.claim.entity.ClaimFeeInfoTemp;
import com.calronix.ybt.claim.entity.LiabilityClaimTemp;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimFeeInfoTempService;
import com.calronix.ybt.claim.service.LiabilityClaimTempService;
import com.calronix.ybt.claim.until.interfaceEntity.out.AcceptInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.AccidentsBillTemp;
import com.calronix.ybt.claim.until.interfaceEntity.out.AccidentsInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.BillInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.InterfaceClaimFeeInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.LiabilityClaimsList;
import com.calronix.ybt.claim.until.interfaceEntity.out.LiabilityPayInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 受理
 */
@Service("claimAcceptInfoService")
public class ClaimAcceptInfoServiceImpl implements ClaimAcceptInfoService{

	private Log LOG= LogFactory.getLog(ClaimAcceptInfoServiceImpl.class);
	
	@Autowired(required=true)
	private LiabilityClaimTempService liabilityClaimTempService;
	
	@Autowired(required=true)
	private ClaimAccidentsBillTempDao claimAccidentsBillTempDao;
	@Autowired(required = true)
	private ClaimFeeInfoTempService claimFeeInfoTempService;
	
	
	/**
	 * 将接口送过去的数据转换成缓存数据
	 * @param accidentsInfo
	 * @param acceptId
	 */
	@Override
	public int copyInterfaceToSave(AccidentsInfo accidentsInfo,Long acceptId,Long uploadDetailId, int inFileSeq) {
		// One AccidentsBillTemp instance is reused for every bill, so each pass must set every
		// field again or the previous bill's value carries over.
		AccidentsBillTemp accidentsBillTemp = new AccidentsBillTemp();
		// The bill list is iterated without a null check, so a null claimBillInfoList throws
		// NullPointerException. An empty list writes no bill rows, but the liability claims below
		// are still saved.
		for (BillInfo billInfo : accidentsInfo.getClaimBillInfoList()) {// 分案关联分单数据
			// Post-increment: each bill gets the current sequence, then the counter advances. For
			// example, inFileSeq 5 with three bills gives "5", "6" and "7", and the method returns
			// 8.
			accidentsBillTemp.setInFileSeq(inFileSeq ++ + "");
			accidentsBillTemp.setCaseNo(accidentsInfo.getCaseNo());
			accidentsBillTemp.setInsuredNum(accidentsInfo.getInsuredNum());
			accidentsBillTemp.setRealName(accidentsInfo.getRealName());
			accidentsBillTemp.setGender(accidentsInfo.getGender());
			accidentsBillTemp.setBirthday(accidentsInfo.getBirthday());
			accidentsBillTemp.setCertiType(accidentsInfo.getCertiType());
			accidentsBillTemp.setCertiCode(accidentsInfo.getCertiCode());
			accidentsBillTemp.setImportNumber(accidentsInfo.getImportNumber());
			accidentsBillTemp.setPhone(accidentsInfo.getPhone());
			accidentsBillTemp.setEmail(accidentsInfo.getEmail());
			accidentsBillTemp.setAccidentTime(accidentsInfo.getAccidentTime());
			accidentsBillTemp.setClaimSum(accidentsInfo.getClaimSum());
			accidentsBillTemp.setBillNum(accidentsInfo.getBillNum());

			accidentsBillTemp.setPayType(accidentsInfo.getPayType());
			accidentsBillTemp.setCustomerBank(accidentsInfo.getCustomerBank());
			accidentsBillTemp.setAccountNumber(accidentsInfo.getAccountNumber());
			accidentsBillTemp.setAccountName(accidentsInfo.getAccountName());
			accidentsBillTemp.setAccountIdType(accidentsInfo.getAccountIdType());
			accidentsBillTemp.setAccountIdNumber(accidentsInfo.getAccountIdNumber());

			accidentsBillTemp.setPayeeDangerRelations(accidentsInfo.getPayeeDangerRelations());
			accidentsBillTemp.setRemark(accidentsInfo.getRemark());
			accidentsBillTemp.setBillCode(billInfo.getBillCode());
			accidentsBillTemp.setHospital(billInfo.getHospital());
			accidentsBillTemp.setVisTpye(billInfo.getVisTpye());
			accidentsBillTemp.setDiseaseDiagnosis(billInfo.getDiseaseDiagnosis());
			accidentsBillTemp.setVisStartDate(billInfo.getVisStartDate());
			accidentsBillTemp.setVisEndDate(billInfo.getVisEndDate());
			accidentsBillTemp.setBillType(billInfo.getBillType());
			accidentsBillTemp.setVisNumber(billInfo.getVisNumber());
			accidentsBillTemp.setHappenAmount(billInfo.getHappenAmount());
			accidentsBillTemp.setMedicalRangeAmount(billInfo.getMedicalRangeAmount());
			accidentsBillTemp.setPaySelf1(billInfo.getPaySelf1());
			accidentsBillTemp.setPaySelf2(billInfo.getPaySelf2());

			accidentsBillTemp.setSelfFee(billInfo.getSelfFee());
			accidentsBillTemp.setThirdPaymentAmount(billInfo.getThirdPaymentAmount());
			accidentsBillTemp.setTotalMedicalRangeAmount(billInfo.getTotalMedicalRangeAmount());
			accidentsBillTemp.setIndividualPayAccount(billInfo.getIndividualPayAccount());
			accidentsBillTemp.setIndividualAccountBalances(billInfo.getIndividualAccountBalances());
			accidentsBillTemp.setFundAccumulatedPayment(billInfo.getFundAccumulatedPayment());
			accidentsBillTemp.setYearVisLargePayment(billInfo.getYearVisLargePayment());
			accidentsBillTemp.setYearHospitalPayment(billInfo.getYearHospitalPayment());
			accidentsBillTemp.setMifPayment(billInfo.getMifPayment());
			accidentsBillTemp.setInsideVisLargePayment(billInfo.getInsideVisLargePayment());
			accidentsBillTemp.setFundPaymentAmount(billInfo.getFundPaymentAmount());
			accidentsBillTemp.setLargeHospitalAmount(billInfo.getLargeHospitalAmount());
			accidentsBillTemp.setInsideSriPayment(billInfo.getInsideSriPayment());
			accidentsBillTemp.setInsideDsPayment(billInfo.getInsideDsPayment());
			accidentsBillTemp.setInsideCsPayment(billInfo.getInsideCsPayment());
			accidentsBillTemp.setYearVisLargeBalance(billInfo.getYearVisLargeBalance());
			accidentsBillTemp.setMinimumPayout(billInfo.getMinimumPayout());
			accidentsBillTemp.setInsideSuperCapPayment(billInfo.getInsideSuperCapPayment());
			accidentsBillTemp.setNcmsAmount(billInfo.getNcmsAmount());
			accidentsBillTemp.setTotalAmountDeduction(billInfo.getTotalAmountDeduction());
			accidentsBillTemp.setArg8(billInfo.getArg8());
			accidentsBillTemp.setSplitBill(billInfo.getSplitBill());
			accidentsBillTemp.setArg1(billInfo.getArg1());
			accidentsBillTemp.setArg2(billInfo.getArg2());
			accidentsBillTemp.setArg3(billInfo.getArg3());
			accidentsBillTemp.setArg4(billInfo.getArg4());
			accidentsBillTemp.setArg5(billInfo.getArg5());
			accidentsBillTemp.setArg6(billInfo.getArg6());
			accidentsBillTemp.setArg7(billInfo.getArg7());
			accidentsBillTemp.setArg9(billInfo.getArg9());
			accidentsBillTemp.setArg10(billInfo.getArg10());
			accidentsBillTemp.setArg11(billInfo.getArg11());
			accidentsBillTemp.setArg12(billInfo.getArg12());
			accidentsBillTemp.setArg13(billInfo.getArg13());
			accidentsBillTemp.setArg14(billInfo.getArg14());
			accidentsBillTemp.setArg15(billInfo.getArg15());
			accidentsBillTemp.setArg16(billInfo.getArg16());
			accidentsBillTemp.setArg17(billInfo.getArg17());
			accidentsBillTemp.setArg41(billInfo.getArg41());

			accidentsBillTemp.setAcceptFlag(billInfo.getAcceptFlag());
			accidentsBillTemp.setProductId(billInfo.getProductId());
			accidentsBillTemp.setLiabId(billInfo.getLiabId());
			// Every bill row is tied to the same acceptId and uploadDetailId passed by the caller.
			accidentsBillTemp.setClaimAcceptInfoId(acceptId);
			accidentsBillTemp.setUploadDetailId(uploadDetailId);
			
			accidentsBillTemp.setAccidentAddress(billInfo.getAccidentAddress()); 
			// The bill row is written before the fee rows and pay rows because both of those read
			// fields from accidentsBillTemp.
			claimAccidentsBillTempDao.createInterface(accidentsBillTemp);
			
			LOG.debug(" 添加费用信息");
			
			// Fee rows copy importNumber and inFileSeq from accidentsBillTemp, so this call must
			// stay after those setters and before the next iteration overwrites them.
			saveClaimFeeInfo(accidentsBillTemp, billInfo, accidentsInfo.getCaseNo(), acceptId, uploadDetailId);
			
			// The id is read only after createInterface, and each pay row below links to the bill
			// through it.
			int abtId = accidentsBillTemp.getId();
			// 账单赔付信息
			LiabilityPayInfo[] liabilityPayInfo = billInfo.getLiabPay();
			// A bill with no liabPay entries is still saved along with its fees; only the pay rows
			// are skipped.
			if (liabilityPayInfo == null || liabilityPayInfo.length == 0) {
				continue;
			}
			// A new LiabilityPayInfo is built per element instead of storing the incoming one, so
			// productId, liabId and the links always come from the bill.
			for (int i = 0; i < liabilityPayInfo.length; i++) {
				LiabilityPayInfo entiy = new LiabilityPayInfo();
				entiy.setProductId(billInfo.getProductId());
				entiy.setLiabId(billInfo.getLiabId());
				// Audit basis and conclusion are always taken from element 0 for every row, while
				// the amounts below come from element i.
				entiy.setAuditAccording(liabilityPayInfo[0].getAuditAccording());
				entiy.setAuditConclusion(liabilityPayInfo[0].getAuditConclusion());
				entiy.setUploadDetailId(uploadDetailId);
				entiy.setClaimAccidentsBillTempId(abtId);

				entiy.setPayAmount(liabilityPayInfo[i].getPayAmount());
				entiy.setPersonAccountAmount(liabilityPayInfo[i].getPersonAccountAmount());
				entiy.setPublicAccountAmount(liabilityPayInfo[i].getPublicAccountAmount());
				entiy.setJointAccountAmount(liabilityPayInfo[i].getJointAccountAmount());
				
				claimAccidentsBillTempDao.createBillPayInterface(entiy);
				
			}

		}
		
		// Liability claims are saved once per case, after all bills, not once per bill.
		LOG.debug("添加 分案责任赔付说明信息 CaseNo:"+accidentsInfo.getCaseNo()+":acceptId:"+acceptId+":uploadDetailId:"+uploadDetailId);
		//分案责任缓存表
		saveLiabilityClaims(accidentsInfo, acceptId, uploadDetailId);
		// The returned value is the next unused sequence, for the caller to pass to the next case
		// so numbering continues.
		return inFileSeq;
	}

	
	/**
	 * 费用信息缓存
	 * @param accidentsBillTemp
	 * @param billInfo
	 * @param singleCode
	 * @param acceptId
	 */
	private void saveClaimFeeInfo(AccidentsBillTemp accidentsBillTemp, BillInfo billInfo, String singleCode, Long acceptId,Long uploadDetailId) {
		LOG.debug("start 添加费用信息 billInfo:"+billInfo.getBillCode()+":singleCode:"+singleCode+":acceptId:"+acceptId);
		// No fee items means no fee rows; this is not an error.
		if (billInfo.getClaimFeeInfo() == null || billInfo.getClaimFeeInfo().length == 0) {
			return;
		}
		for (InterfaceClaimFeeInfo claimFeeInfo : billInfo.getClaimFeeInfo()) {
			ClaimFeeInfoTemp claimFeeInfoTemp = new ClaimFeeInfoTemp();
			claimFeeInfoTemp.setImportNumber(accidentsBillTemp.getImportNumber());
			// The fee row shares the bill's inFileSeq, which links the fee items to their bill
			// within the import.
			claimFeeInfoTemp.setInFileSeq(accidentsBillTemp.getInFileSeq());
			claimFeeInfoTemp.setClaimAcceptInfoId(acceptId);
			claimFeeInfoTemp.setBillCode(billInfo.getBillCode());
			claimFeeInfoTemp.setProductId(billInfo.getProductId());
			claimFeeInfoTemp.setLiabId(billInfo.getLiabId());
			claimFeeInfoTemp.setFileUploadDetailId(uploadDetailId);
			
			claimFeeInfoTemp.setProjectCode(claimFeeInfo.getProjectCode());
			claimFeeInfoTemp.setPrice(claimFeeInfo.getPrice());
			claimFeeInfoTemp.setAmount(claimFeeInfo.getAmount());
			claimFeeInfoTemp.setAmountMoney(claimFeeInfo.getAmountMoney());
			claimFeeInfoTemp.setSortType(claimFeeInfo.getType());
			claimFeeInfoTemp.setUnit(claimFeeInfo.getUnit());
			claimFeeInfoTemp.setPaySelf(claimFeeInfo.getPaySelf());
			
			claimFeeInfoTemp.setDeductedAmount(claimFeeInfo.getDeductedAmount());
			claimFeeInfoTemp.setReason(claimFeeInfo.getReason());
			claimFeeInfoTemp.setLiableExpense(claimFeeInfo.getLiableExpense());
			claimFeeInfoTemp.setEgoSum(claimFeeInfo.getEgoSum());
			claimFeeInfoTemp.setInvoicePayReason(claimFeeInfo.getInvoicePayReason());
			
			// singleCode is the case number passed in by copyInterfaceToSave.
			claimFeeInfoTemp.setSingleCode(singleCode);
			
			claimFeeInfoTempService.add(claimFeeInfoTemp);
		}

		LOG.debug("end 添加费用信息 billInfo:"+billInfo.getBillCode()+":singleCode:"+singleCode+":acceptId:"+acceptId);
	}


	/**
	 * @param accidentsInfo
	 * @param acceptId
	 * @param uploadDetailId
	 */
	private void saveLiabilityClaims(AccidentsInfo accidentsInfo, Long acceptId, Long uploadDetailId) {
		// Saves each LiabilityClaimsList entry of the case as a LiabilityClaimTemp row linked by
		// uploadDetailId and case number.
		LOG.debug("start 添加外包分案责任赔付说明信息 acceptId:"+acceptId+":uploadDetailId:"+uploadDetailId);
		LiabilityClaimsList[] liabilityClaimsLists = accidentsInfo.getLiabilityClaimsList();
		
		// A null or empty list saves nothing.
		if (liabilityClaimsLists == null || liabilityClaimsLists.length == 0) {
			return;
		}
		
		for (LiabilityClaimsList liabilityClaim : liabilityClaimsLists) {
			LiabilityClaimTemp lct = new LiabilityClaimTemp();
			lct.setFileUploadDetailId(uploadDetailId);
			lct.setSingleCode(accidentsInfo.getCaseNo());
			// Long.parseLong throws NumberFormatException on null, empty or non-numeric ids; the
			// exception propagates out of copyInterfaceToSave.
			lct.setProductId(Long.parseLong(liabilityClaim.getProductId()));
			lct.setLiabId(Long.parseLong(liabilityClaim.getLiabId()));
			lct.setPayAmount(liabilityClaim.getPayAmount());
			lct.setAuditConclusion(liabilityClaim.getAuditConclusion());
			// Double.parseDouble throws NullPointerException on null and NumberFormatException on
			// non-numeric text, so every amount field and the rate must be present as numbers. If
			// a later entry fails, entries already added in this loop have been passed to add.
			lct.setDeductAmount(Double.parseDouble(liabilityClaim.getDeductAmount()));
			lct.setDeductReason(liabilityClaim.getDeductReason());
			lct.setRationalAmount(Double.parseDouble(liabilityClaim.getRationalAmount()));
			lct.setRate(Double.parseDouble(liabilityClaim.getRate()));
			lct.setDeductExcessAmount(Double.parseDouble(liabilityClaim.getDeductExcessAmount()));
			lct.setBuckleAmount(Double.parseDouble(liabilityClaim.getBuckleAmount()));
			lct.setHappenAmount(Double.parseDouble(liabilityClaim.getHappenAmount()));
			lct.setAuditAccording(liabilityClaim.getAuditAccording());
			
			liabilityClaimTempService.add(lct);
		}
		
		LOG.debug("end 添加外包分案责任赔付说明信息 acceptId:"+acceptId+":uploadDetailId:"+uploadDetailId);
	}
	
	/**
	 * 接口校验
	 * 
	 * @param check 判定字符串不为空，    如果为空返回true 不为空返回false
	 */
	public boolean checkOut(String check) {
		// Only null and "" count as empty; a whitespace-only string such as " " returns false.
		if (check == null || "".equals(check)) {
			return true;
		} else {
			return false;
		}
	}

	/**********************************************************************************
	 * 接口校验: 非空判断, 返回为空字段的提示, 全部不为空时返回 null
	 ***********************************************************************************/

	public String checkOutPushPackage(AcceptInfo ai) {
		// Returns null when every required field is filled; otherwise returns a message listing
		// the empty fields.
		String result = null;
		StringBuilder store = new StringBuilder();
		// 1.判断 赔案信息 是否为空
		if (checkOut(ai.getBatchNo())) {
			// Each empty field appends its name plus a comma, in this fixed order.
			store.append("batchNo,");
		}
		if (checkOut(ai.getSerialNumber())) {
			store.append("serialNumber,");
		}
		if (checkOut(ai.getPolicyCode())) {
			store.append("policyCode,");
		}
		if (checkOut(ai.getOrganId())) {
			store.append("organId,");
		}
		if (checkOut(ai.getApplyUser())) {
			store.append("applyUser,");
		}
		if (checkOut(ai.getApplyType())) {
			store.append("applyType,");
		}
		if (checkOut(ai.getApplyNum())) {
			store.append("applyNum,");
		}
		if (checkOut(ai.getBillNum())) {
			store.append("billNum,");
		}
		if (checkOut(ai.getRegisterConclusion())) {
			store.append("registerConclusion,");
		}

		// Example: if batchNo and policyCode are empty, the result is
		// "batchNo,policyCode,不能为空,请确认!", with the trailing comma kept before the suffix.
		if (store.length() > 0) {
			LOG.debug("返回空的字段: " + store.toString());
			result = store.toString() + "不能为空,请确认!";
			return result;
		}
		return null;
	}

}
