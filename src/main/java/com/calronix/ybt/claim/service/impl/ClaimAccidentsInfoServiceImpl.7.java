package com.calronix.ybt.claim.service.impl;

import com.calronix.common.arithmetic.entity.CalculResult;
import com.calronix.common.arithmetic.entity.ComputeParams;
import com.calronix.common.arithmetic.entity.RuleMidOutput;
import com.calronix.common.arithmetic.service.ComputationService;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.utils.DateHelper;
import com.calronix.ybt.claim.dao.BillPayDao;
import com.calronix.ybt.claim.dao.BillPayMidOutputInfoDao;
import com.calronix.ybt.claim.entity.BillPay;
import com.calronix.ybt.claim.entity.BillPayMidOutputInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsPL;
import com.calronix.ybt.claim.entity.ClaimAccidentsProduct;
import com.calronix.ybt.claim.entity.ClaimBillInfo;
import com.calronix.ybt.claim.entity.ClaimProductMoney;
import com.calronix.ybt.claim.entity.ClaimRecognizeeInfo;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimHttpClient;
import com.calronix.ybt.claim.service.ClaimPolicyInfoService;
import com.calronix.ybt.claim.service.GroupInsuranceAlgorithmService;
import com.calronix.ybt.claim.until.interfaceEntity.HttpSingleInfoJson;
import com.calronix.ybt.claim.until.interfaceEntity.InsuredAmountInfoRequest;
import com.calronix.ybt.claim.until.interfaceEntity.InterfaceClaimAccidentsProduct;
import com.calronix.ybt.claim.until.interfaceEntity.InterfaceClaimRecognizeeInfo;
import com.calronix.ybt.claim.until.interfaceEntity.JsonHead;
import com.calronix.ybt.claim.until.interfaceEntity.QueryInsureRequest;
import com.calronix.ybt.claim.until.interfaceEntity.TxLifeRequest;
import com.calronix.ybt.claim.until.interfaceEntity.TxLifeRequestJson;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("claimAccidentsInfoService")
public class ClaimAccidentsInfoServiceImpl implements ClaimAccidentsInfoService {
	private Log LOG = LogFactory.getLog(ClaimAccidentsInfoServiceImpl.class);
	@Autowired(required = true)
	ClaimHttpClient claimHttpClient;
	@Autowired(required = true)
	private ComputationService computationService;
	@Autowired(required = true)
	private ClaimPolicyInfoService claimPolicyInfoService;
	@Autowired(required = true)
	private BillPayDao billPayDao;
	@Autowired(required = true)
	private BillPayMidOutputInfoDao billPayMidOutputInfoDao;
	@Autowired(required = true)
	private GroupInsuranceAlgorithmService groupInsuranceAlgorithmService;

	/**
	 * 理算器调用接口
	 * 
	 * @param claimProductMoney
	 * @param claimRecognizeeInfo
	 * @param entity
	 * @param claimAccidentsInfo
	 * @param params
	 * @return
	 */
	private CalculResult adjustmentAccount(ClaimProductMoney claimProductMoney, ClaimRecognizeeInfo claimRecognizeeInfo,
			ClaimBillInfo entity, ClaimAccidentsInfo claimAccidentsInfo, ComputeParams params) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("调用理算器，票据号=").append(entity.getBillCode()).toString());
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("根据组编码dummyNum=").append(claimAccidentsInfo.getDummyNum()).append(";policyId=")
					.append(claimAccidentsInfo.getPolicyId()).append("productId=").append(entity.getProductId())
					.append("查找算法编码").toString());
		}

		// The algorithm is chosen by group number, product, policy and organisation. The code that
		// comes back decides which rules compute runs.
		String algorithmCode = groupInsuranceAlgorithmService.getAlgorithmCode(claimAccidentsInfo.getDummyNum(),
				entity.getProductId(), claimAccidentsInfo.getPolicyId(), claimAccidentsInfo.getOrgCode(), params);

		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("获取到的算法algorithmCode=").append(algorithmCode).toString());
		}

		// 调用理算器获取数据
		CalculResult c = computationService.compute(algorithmCode, params);
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("CalculResult=").append(c).toString());
			// c must be non-null when debug logging is on, or this throws.
			LOG.debug(new StringBuilder("理算结果").append(c.getCompensateDetailInformation()).toString());
			LOG.debug(new StringBuilder("票据号=").append(entity.getBillCode()).toString());
		}
		return c;
	}

	/**
	 * 保存账单信息和理算中间值
	 * 
	 * @param billPay
	 * @param entity
	 * @param claimAccidentsInfo
	 * @param c
	 * @param user
	 * @param personResult
	 * @param publicResult
	 * @param mainResult
	 */
	private void saveOrUpateBillPay(BillPay billPay, ClaimBillInfo entity, ClaimAccidentsInfo claimAccidentsInfo,
			CalculResult c, User user, BigDecimal personResult, BigDecimal publicResult, BigDecimal mainResult) {
		// Defaults: no total amount fee, and mid outputs are tagged with payType "0".
		saveOrUpateBillPay(billPay, entity, claimAccidentsInfo, c, user, personResult, publicResult, mainResult, null,
				"0");
	}

	/**
	 * 保存账单信息和理算中间值
	 * 
	 * @param billPay
	 * @param entity
	 * @param claimAccidentsInfo
	 * @param c
	 * @param user
	 * @param personResult
	 * @param publicResult
	 * @param mainResult
	 * @param totalAmountFee
	 * @param payType
	 */
	private void saveOrUpateBillPay(BillPay billPay, ClaimBillInfo entity, ClaimAccidentsInfo claimAccidentsInfo,
			CalculResult c, User user, BigDecimal personResult, BigDecimal publicResult, BigDecimal mainResult,
			String totalAmountFee, String payType) {
		// 查询有没有billPay
		BillPay tempBillPay = billPayDao.getBillPayByBillId(entity.getId());

		// 获取该理算结果对应票据对应事故的已决金额
		Double accidentAmount = Double.parseDouble(billPayDao.getAccidentAmount(entity.getId()));
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("tempBillPay=").append(tempBillPay).toString());
		}

		// An existing BillPay stored for this bill takes precedence over the one passed in, so
		// each bill keeps one row that is updated in place.
		if (tempBillPay != null) {
			// 已有, 更新
			billPay = tempBillPay;
		}
		// The update path leaves the creation fields, the foreign keys and the audit conclusion as
		// stored. Only amounts, product and liability data, modifier and flags are refreshed.
		if (billPay != null) {
			billPay.setAccidentAmount(accidentAmount);
			// Any earlier diff value is cleared on every recalculation, and isUpdate and
			// adjustmentFlag are reset to "0".
			billPay.setDiffValue(null);
			// 个人账户
			billPay.setPersonAccountAmount(personResult);
			// 公共账户
			billPay.setPublicAccountAmount(publicResult);
			// 共用账户
			billPay.setJointAccountAmount(mainResult);
			billPay.setIsUpdate("0");
			billPay.setCalcuAmount(c.getTotalClaimPaymentByInsurance());
			billPay.setPayAmount(c.getTotalPaymentByInsurance());
			billPay.setCompensateInformation(c.getCompensateDetailInformation());
			// The full text is the short detail followed directly by the full detail, with no
			// separator. A null short detail becomes the literal "null".
			billPay.setFullCompensateInformation(new StringBuilder(
					String.valueOf(c.getCompensateDetailInformation())).append(c.getFullCompensateDetailInformation()).toString());
			billPay.setProductId(entity.getProductId());
			billPay.setProductName(entity.getProductName());
			billPay.setLiabId(entity.getLiabId());
			billPay.setLiabName(entity.getLiabName());
			// 操作人ID
			billPay.setModifyUser(user.getUserId().toString());
			// 操作时间
			billPay.setModifyDate(new Timestamp(System.currentTimeMillis()));
			billPay.setTotalAmountFee(totalAmountFee);
			billPay.setAdjustmentFlag("0");
			billPay.setClaimAcceptInfoId(entity.getClaimAcceptInfoId());
			// 更新
			billPayDao.update(billPay);
		} else {
			// 初始化一个billPay对象
			billPay = new BillPay();
			billPay.setAccidentAmount(accidentAmount);
			billPay.setDiffValue(null);
			// 个人账户
			billPay.setPersonAccountAmount(personResult);
			// 公共账户
			billPay.setPublicAccountAmount(publicResult);
			// 共用账户
			billPay.setJointAccountAmount(mainResult);
			billPay.setCalcuAmount(c.getTotalClaimPaymentByInsurance());
			billPay.setPayAmount(c.getTotalPaymentByInsurance());
			billPay.setCompensateInformation(c.getCompensateDetailInformation());
			billPay.setFullCompensateInformation(new StringBuilder(
					String.valueOf(c.getCompensateDetailInformation())).append(c.getFullCompensateDetailInformation()).toString());
			billPay.setIsUpdate("0");
			// 关联票据id
			billPay.setClaimBillInfoId(entity.getId());
			// 关联事故id
			billPay.setClaimAccidentsInfoId(entity.getClaimAccidentsInfoId());
			// 保单号设置一下(查询条件)
			billPay.setPolicyCode(claimAccidentsInfo.getPolicyCode());
			// 保单ID设置一下(查询条件)
			billPay.setPolicyId(claimAccidentsInfo.getPolicyId());
			// 险种id
			billPay.setProductId(entity.getProductId());
			// 险种名称
			billPay.setProductName(entity.getProductName());
			// 责任id
			billPay.setLiabId(entity.getLiabId());
			// 责任名称
			billPay.setLiabName(entity.getLiabName());
			// 创建人ID
			billPay.setCreateUser(user.getUserId().toString());
			// 创建时间
			billPay.setCreateDate(new Timestamp(System.currentTimeMillis()));
			// 受理人员所在机构(也可以是该投保人所在机构)
			billPay.setOrgCode(user.getOrganId());
			billPay.setTotalAmountFee(totalAmountFee);
			billPay.setAdjustmentFlag("0");
			// Audit conclusion "2" is set only on creation.
			billPay.setAuditConclusion("2");
			billPay.setClaimAcceptInfoId(entity.getClaimAcceptInfoId());
			// 保存
			billPayDao.create(billPay);
		}
		// 中间变量进行存储
		if (c.getMidOutputResults() != null) {
			// Mid outputs are inserted on every call without removing earlier rows. Repeated
			// calculation for the same bill therefore adds further rows per payType.
			for (RuleMidOutput ruleMidOutput : c.getMidOutputResults()) {
				BillPayMidOutputInfo billPayMidOutputInfo = new BillPayMidOutputInfo();
				// 微核算单关联关系
				billPayMidOutputInfo.setBillPayId(billPay.getId());
				// 票据id
				billPayMidOutputInfo.setClaimBillInfoId(billPay.getClaimBillInfoId());
				// 受益人事故数据表ID
				billPayMidOutputInfo.setClaimAccidentsInfoId(billPay.getClaimAccidentsInfoId());
				billPayMidOutputInfo.setRuleMidOutputId(ruleMidOutput.getId());
				billPayMidOutputInfo.setMidOutputItemId(ruleMidOutput.getMidOutputItemId());
				billPayMidOutputInfo.setRuleId(ruleMidOutput.getRuleId());
				billPayMidOutputInfo.setResultValue(ruleMidOutput.getResultValue());
				billPayMidOutputInfo.setOutputCode(ruleMidOutput.getOutputCode());
				billPayMidOutputInfo.setOutputName(ruleMidOutput.getOutputName());
				// 金额类型
				billPayMidOutputInfo.setPayType(payType);
				// 保存
				billPayMidOutputInfoDao.create(billPayMidOutputInfo);
			}
		}
	}

	/**
	 * 组装理算器参数
	 * 
	 * @param claimAccidentsInfo
	 * @param claimBillInfo
	 * @return
	 */
	public ComputeParams TissueParam(ClaimAccidentsInfo claimAccidentsInfo, ClaimBillInfo claimBillInfo,
			boolean personFalg, boolean publicFalg, boolean jointFalg, String payType) {
		ComputeParams params = new ComputeParams();
		// 处理事故信息.
		// 事故编号
		params.setSubCaseNo(claimAccidentsInfo.getSingleCode());
		// 事故ID
		params.setSubCaseId(claimAccidentsInfo.getId());
		// 客户Id
		params.setCustomerId(claimAccidentsInfo.getCustomerId());
		// 保单号
		params.setInsurancePolicyNumber(claimAccidentsInfo.getPolicyCode());
		// 保单ID
		params.setInsurancePolicyId(claimAccidentsInfo.getPolicyId());
		// 分单号
		params.setSubInsurancePolicyNumber(String.valueOf(claimAccidentsInfo.getInsuredNum()));
		// 分单ID
		params.setSubInsurancePolicyId(claimAccidentsInfo.getId());
		// 被保人姓名
		params.setPersonName(claimAccidentsInfo.getName());
		// 性别
		params.setGender(claimAccidentsInfo.getGender());
		// 证件类型
		params.setIdNumber(claimAccidentsInfo.getIdType());
		// 证件号
		params.setIdNumber(claimAccidentsInfo.getIdNumber());

		// 处理票据信息
		// 票据ID
		params.setBillInfoId(claimBillInfo.getId());
		// 票据编码
		params.setBillInfoCode(claimBillInfo.getBillCode());
		// 第三方已赔付金额
		if (claimBillInfo.getThirdPaymentAmount() != null) {
			// A missing third-party payment becomes zero, so the calculation never receives null
			// here.
			params.setOtherInsurancePaymentsSum(claimBillInfo.getThirdPaymentAmount());
		} else {
			params.setOtherInsurancePaymentsSum(new BigDecimal(0));
		}
		// 基本医保支付
		params.setBasicMedicalPayment(new BigDecimal(101.1231));
		// 个人自付
		params.setSelfPayment(claimBillInfo.getSelfFee());
		// 总支付金额
		params.setTotalPaymentFact(claimBillInfo.getHappenAmount());
		// 险种
		params.setProductId(claimBillInfo.getProductId());
		// 险种名称
		params.setProductName(claimBillInfo.getProductName());
		// 扩展信息

		Map<String, Object> extendsParams = new HashMap<String, Object>();
		// 是否个人账户理赔
		extendsParams.put("是否个人账户理赔", personFalg);
		// 是否公共账户理赔
		extendsParams.put("是否公共账户理赔", publicFalg);
		// 是否主被保人账户理赔
		extendsParams.put("是否主被保人账户理赔", jointFalg);
		// 批次ID
		extendsParams.put("批次ID", claimAccidentsInfo.getClaimAcceptInfoId());
		// 责任ID
		extendsParams.put("责任ID", claimBillInfo.getLiabId());
		// 理算账户类型
		extendsParams.put("理算账户类型", payType);
		// 社保范围内自付
		extendsParams.put("社保范围内自付", claimBillInfo.getPaySelf1());
		// 燕山石化赔付比例
		extendsParams.put("燕山石化赔付比例", claimBillInfo.getArg25());
		params.setExtendsParams(extendsParams);
		return params;
	}

	@Override
	public ClaimRecognizeeInfo querySingleInfoByHttp(ClaimAccidentsInfo entity) throws ParseException {
		TxLifeRequest txLifeRequest = new TxLifeRequest();
		TxLifeRequestJson txLifeRequestJson = new TxLifeRequestJson();
		// Each request carries a new random GUID. The transaction type must match the type passed
		// to submit and the messageType entry below.
		txLifeRequestJson.setTransRefGUID(UUID.randomUUID().toString());
		txLifeRequestJson.setTransType("C80000017");
		QueryInsureRequest queryInsureRequest = new QueryInsureRequest();
		JsonHead jsonHead = new JsonHead();
		// 请求报文_保单号
		jsonHead.setPolicyCode(entity.getPolicyCode());
		// The request always holds exactly one insured person, matched on id number, id type and
		// name.
		InsuredAmountInfoRequest[] list = new InsuredAmountInfoRequest[1];
		InsuredAmountInfoRequest insuredAmountInfoRequest = new InsuredAmountInfoRequest();
		insuredAmountInfoRequest.setCertiCode(entity.getIdNumber());
		insuredAmountInfoRequest.setCertiType(entity.getIdType());
		insuredAmountInfoRequest.setRealName(entity.getName());
		LOG.debug(new StringBuilder("分单查询条件:").append(insuredAmountInfoRequest.toString()).toString());
		queryInsureRequest.setJsonHead(jsonHead);
		list[0] = insuredAmountInfoRequest;
		queryInsureRequest.setInsuredAmountInfo(list);
		txLifeRequestJson.setObject(queryInsureRequest);
		txLifeRequest.setTxLifeRequestJson(txLifeRequestJson);
		Map<String, Object> map = new HashMap<String, Object>();
		// 请求报文_批次号
		map.put("keyMessage", entity.getBatchCode());
		// 请求报文_请求类型
		map.put("messageType", "C80000017");

		// The response is cast to HttpSingleInfoJson, the class passed in. A null response or a
		// null TxLifeResponse would throw when the result code is read.
		HttpSingleInfoJson object = (HttpSingleInfoJson) claimHttpClient.submit(txLifeRequest,
				"C80000017", map, HttpSingleInfoJson.class, null);

		ClaimRecognizeeInfo claimRecognizeeInfo = new ClaimRecognizeeInfo();
		// Only result code "000" counts as success. Any other code, with its result info, goes
		// back to the caller on a fresh ClaimRecognizeeInfo, and nothing is saved.
		if ("000".equals(object.getTxLifeResponse().getTransResult().getResultCode())) {
			// Only the first response entry is checked and patched. An empty response list throws
			// ArrayIndexOutOfBoundsException here, so the service must return at least one entry
			// when it reports "000".
			if (object.getTxLifeResponse().getResponseInfoList()[0].getPolicyCode() == null) {
				// 使用传入的参数
				object.getTxLifeResponse().getResponseInfoList()[0].setPolicyCode(entity.getPolicyCode());
			}
			LOG.debug(new StringBuilder("object.getTxLifeResponse()=").append(object.getTxLifeResponse()).toString());
			// 判断是否存在
			if (!"N".equals(object.getTxLifeResponse().getResponseInfoList()[0].getIsExists())) {
				InterfaceClaimRecognizeeInfo[] InterfaceClaimRecognizeeInfoList = object.getTxLifeResponse()
						.getResponseInfoList();
				ClaimRecognizeeInfo[] claimRecognizeeInfoList = new ClaimRecognizeeInfo[InterfaceClaimRecognizeeInfoList.length];
				for (int i = 0; i < InterfaceClaimRecognizeeInfoList.length; i++) {
					ClaimRecognizeeInfo tempRecognizee = new ClaimRecognizeeInfo();
					InterfaceClaimRecognizeeInfo tempInterfaceRecognizee = InterfaceClaimRecognizeeInfoList[i];
					InterfaceClaimAccidentsProduct[] tempList = tempInterfaceRecognizee.getInsuredProductInfo();
					ClaimAccidentsProduct[] claimAccidentsProductList = new ClaimAccidentsProduct[tempList.length];
					for (int j = 0; j < tempList.length; j++) {
						ClaimAccidentsProduct claimAccidentsProduct = new ClaimAccidentsProduct();
						InterfaceClaimAccidentsProduct tempAccidentsProduct = tempList[j];
						// The date fields are excluded because they arrive as strings and are
						// parsed separately with DateHelper. If they were copied, the copy would
						// hit mismatched types.
						BeanUtils.copyProperties(tempAccidentsProduct, claimAccidentsProduct,
								new String[] { "validateDate", "endDate" });
						claimAccidentsProduct
								.setValidateDate(DateHelper.formatStringToDate(tempAccidentsProduct.getValidateDate()));
						claimAccidentsProduct
								.setEndDate(DateHelper.formatStringToDate(tempAccidentsProduct.getEndDate()));
						// For product 61168 only, each liability gets the product amount as its
						// daily indemnity. These liability objects are the interface objects, set
						// before copyProperties shares them, so the change travels to the copy. A
						// null product id or amount throws here.
						if (tempAccidentsProduct.getProductId().longValue() == 61168L) {
							ClaimAccidentsPL[] insureLiab = tempAccidentsProduct.getInsuredLiab();
							for (ClaimAccidentsPL liab : insureLiab) {
								liab.setDailyIndemnity(tempAccidentsProduct.getAmount().doubleValue());
							}
						}

						claimAccidentsProductList[j] = claimAccidentsProduct;
					}
					// birthday and insuredProductInfo are excluded for the same reason. The
					// product array was rebuilt just above with parsed dates.
					BeanUtils.copyProperties(tempInterfaceRecognizee, tempRecognizee,
							new String[] { "birthday", "insuredProductInfo" });
					tempRecognizee.setBirthday(DateHelper.formatStringToDate(tempInterfaceRecognizee.getBirthday()));
					tempRecognizee.setInsuredProductInfo(claimAccidentsProductList);
					claimRecognizeeInfoList[i] = tempRecognizee;

				}
				// The persisted result replaces the empty ClaimRecognizeeInfo created earlier.
				// Result code "000" is set only after a save that succeeds.
				claimRecognizeeInfo = claimPolicyInfoService.saveSingleInfo(claimRecognizeeInfoList, entity);
				LOG.debug("医保通保存数据完成");
				claimRecognizeeInfo.setResultCode("000");
				if (LOG.isDebugEnabled()) {
					LOG.debug("调用方法获取最早起始日期和最晚截止日期");
				}
				// 核心同步
				ClaimRecognizeeInfo claimRecognizeeInfo1 = getStartAndEndDate(claimRecognizeeInfo);
				if (LOG.isDebugEnabled()) {
					LOG.debug(new StringBuilder("核心同步，生效日期、终止日期").append(claimRecognizeeInfo1.toString()).toString());
				}
				claimRecognizeeInfo.setValidateDate(claimRecognizeeInfo1.getValidateDate());
				claimRecognizeeInfo.setEndDate(claimRecognizeeInfo1.getEndDate());
				// Both dates must be non-null here, or format throws. They come from
				// getStartAndEndDate on the saved record.
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				claimRecognizeeInfo.setValidateDateStr(df.format(claimRecognizeeInfo.getValidateDate()));
				claimRecognizeeInfo.setEndDateStr(df.format(claimRecognizeeInfo.getEndDate()));
				if (LOG.isDebugEnabled()) {
					LOG.debug(new StringBuilder("医保通存放，生效日期、终止日期").append(claimRecognizeeInfo.toString()).toString());
				}
				return claimRecognizeeInfo;
			}
			LOG.debug(new StringBuilder("claimRecognizeeInfo=").append(claimRecognizeeInfo).toString());
			// The server answered "000" but marked the person as not existing, so code "002" is
			// returned.
			claimRecognizeeInfo.setResultCode("002");
			claimRecognizeeInfo.setResultInfo("分单在该保单下不存在！");
			return claimRecognizeeInfo;
		} else {
			claimRecognizeeInfo
					.setResultCode(object.getTxLifeResponse().getTransResult().getResultCode());
			claimRecognizeeInfo.setResultInfo(object.getTxLifeResponse().getTransResult().getResultInfo());
			return claimRecognizeeInfo;
		}

	}

}
