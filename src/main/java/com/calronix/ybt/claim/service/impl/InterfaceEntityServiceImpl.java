/*
 * Assembles the claim-sync JSON for one claim batch: a batch header, then one case per accident
 * record carrying its payment, product lines (liability rows and account deductions) and medical
 * receipts with fee and item rows. getSynchronousJson builds the whole structure in memory.
 * getSynchronousJsonYSSH instead writes the header and then pages of 1000 cases into a file
 * through addContentFile. Product lines come from getClaimProduct or getOutClaimProduct, which
 * throw ServiceException when a case lacks products, deductions or liability rows. For bills of
 * listed products under organs whose id starts with "111", getMedicalFee appends a fixed grid of
 * tiered fee rows built by getBjMedicalFee from bill fields and stored intermediate results.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.arithmetic.entity.ComputeParams;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.DateHelper;
import com.calronix.ybt.claim.dao.BillPayDao;
import com.calronix.ybt.claim.dao.BillPayMidOutputInfoDao;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsPLDao;
import com.calronix.ybt.claim.dao.InterfaceEntityDao;
import com.calronix.ybt.claim.entity.BillPay;
import com.calronix.ybt.claim.entity.BillPayMidOutputInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsPL;
import com.calronix.ybt.claim.entity.ClaimBillInfo;
import com.calronix.ybt.claim.service.BillPayService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsProductService;
import com.calronix.ybt.claim.service.ClaimBillInfoService;
import com.calronix.ybt.claim.service.GroupInsuranceAlgorithmService;
import com.calronix.ybt.claim.service.InterfaceEntityService;
import com.calronix.ybt.claim.until.interfaceEntity.AccountDeduct;
import com.calronix.ybt.claim.until.interfaceEntity.ClaimPay;
import com.calronix.ybt.claim.until.interfaceEntity.ClaimProduct;
import com.calronix.ybt.claim.until.interfaceEntity.ClaimProductTemp;
import com.calronix.ybt.claim.until.interfaceEntity.Medical;
import com.calronix.ybt.claim.until.interfaceEntity.MedicalFee;
import com.calronix.ybt.claim.until.interfaceEntity.MedicalItem;
import com.calronix.ybt.claim.until.interfaceEntity.MedicalReceipt;
import com.calronix.ybt.claim.until.interfaceEntity.SynchronousClaimBatch;
import com.calronix.ybt.claim.until.interfaceEntity.SynchronousClaimCase;
import com.calronix.ybt.claim.until.interfaceEntity.SynchronousJson;
import com.calronix.ybt.claim.until.interfaceEntity.SynchronousLiabilityPay;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;
import net.sf.json.util.CycleDetectionStrategy;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring registers this under the bean name "interfaceEntityService"; every dependency below is
 * field-injected with required set to true, so the context fails to start if any bean is missing.
 */
@Service("interfaceEntityService")
public class InterfaceEntityServiceImpl implements InterfaceEntityService {
	
	private Log LOG =  LogFactory.getLog(InterfaceEntityServiceImpl.class);
	/**
	 * Source of most wire entities read here: batch header, cases, claim pay, product lines,
	 * liability rows, account deductions, receipts, fee and item rows, and the arg9 area id.
	 */
	@Autowired(required = true)
	private InterfaceEntityDao dao;
	@Autowired(required = true)
	private ClaimAccidentsInfoService claimAccidentsInfoService;
	@Autowired(required = true)
	private ClaimAccidentsProductService claimAccidentsProductService;
	@Autowired(required = true)
	private BillPayService billPayService;
	/**
	 * Read only to fetch a bill's payment amount for fee type 219 in getBjMedicalFee.
	 */
	@Autowired(required = true)
	private BillPayDao billPayDao;
	/**
	 * Looks up a bill's stored intermediate result by output code; every paid-amount row in
	 * getBjMedicalFee goes through it.
	 */
	@Autowired(required = true)
	private BillPayMidOutputInfoDao billPayMidOutputInfoDao;
	@Autowired(required = true)
	private ClaimBillInfoService claimBillInfoService;
	/**
	 * Read only for the batch's calculation date, which becomes the header's acceptTime.
	 */
	@Autowired(required = true)
	private ClaimAcceptInfoDao claimAcceptInfoDao;
	/**
	 * This service and claimAccidentsPLDao serve only the two special product ids in
	 * getClaimProduct: the algorithm code picks the liability source, and the registered liability
	 * list filters the rows.
	 */
	@Autowired(required = true)
	private GroupInsuranceAlgorithmService groupInsuranceAlgorithmService;
	@Autowired(required = true)
	private ClaimAccidentsPLDao claimAccidentsPLDao;

	
	/**
	 * 获取同步接口实体
	 */
	@Override
	public SynchronousJson getSynchronousJson(long id,User user,String uuid) {
		// Builds the whole batch in memory, header first and then every case through
		// getSynchronousClaimCase; the uuid becomes the header's correlation id.
		SynchronousJson entity = new SynchronousJson();
		entity.setClaimBatch(getSynchronousClaimBatch(id,user,uuid));
		entity.setClaimCase(getSynchronousClaimCase(id,user));
		return entity;
	}

	/**
	 * Streams the batch into the given file instead of returning it: the returned entity carries
	 * only the header, since claimCase is never set here, while the file receives the full JSON
	 * object. Cases are read in pages of 1000 so that one page's entities are built, serialised,
	 * appended and released before the next page is read.
	 */
	@Override
	public SynchronousJson getSynchronousJsonYSSH(long id,User user,
			String uuid,File item) {
		// The config keeps json-lib's default property excludes, tolerates object cycles instead
		// of failing on them, and leaves out every property named tempId, which in this file
		// serves only as the receipt's lookup key.
		JsonConfig config = new JsonConfig();
		config.setIgnoreDefaultExcludes(false);
		config.setCycleDetectionStrategy(CycleDetectionStrategy.LENIENT);
		config.setExcludes(new String[] {"tempId"});
		SynchronousJson entity = new SynchronousJson();
		entity.setClaimBatch(getSynchronousClaimBatch(id,user,uuid));
		// The batch is serialised with an empty claimCase list, and this text is cut open so that
		// the cases can be streamed into the same JSON object afterwards.
		// The batch's text is written with claimCase last: the bean serialiser's own key order may
		// put claimCase first, and then the cut below would miss.
		String batchJson = "{\"claimBatch\":" + JSONObject.fromObject(entity.getClaimBatch(),config) + ",\"claimCase\":[]}";
		// The trailing "claimCase":[]} is cut from the batch JSON, which leaves the object open;
		// the following writes add the claimCase key, the pages of cases, and the closing "]}".
		addContentFile(item,new StringBuffer(batchJson.replace("\"claimCase\":[]}", " ")));
		// Written as its own chunk; addContentFile ends every chunk with a line separator, which
		// is plain whitespace inside JSON.
		addContentFile(item,new StringBuffer("\"claimCase\":["));
		int count = claimAccidentsInfoService.getAccidentsInfoByAcceptIdCount(id);//查询该批次数量
		int st = 0;		//切割后的次数
			// The page count is the ceiling of count/1000: 2500 cases give st = 3, with start
			// values 0, 1000 and 2000 and end values 1000, 2000 and 3000. With no cases st is 0,
			// no page is read, and the file gets an empty claimCase array.
			st = (count%1000)==0?(count/1000):(count/1000 + 1);
			Map<String,Object> map = null;
			List<ClaimAccidentsInfo> claimAccidentsInfoList;
			for(int i=0 ;i<st;i++){
				LOG.debug("i"+i);
				// A fresh map per page; how start and end bound the rows is decided by the query
				// behind getAccidentsInfoListByAcceptId.
				map = new HashMap<String,Object>();	//定义map 用于传递查询参数
				map.put("id", id);	//批次id
				map.put("start", i*1000);	//分页开始值
				map.put("end", (i+1)*1000);	//分页结束值
				claimAccidentsInfoList = claimAccidentsInfoService.getAccidentsInfoListByAcceptId(map);
				// Uses the same config as the header, so tempId is left out of every case too.
				StringBuffer sb = getSynchronousClaimCaseYSSH(id, user, claimAccidentsInfoList, config);
				// Pages are joined by a comma with none after the last, so consecutive pages'
				// objects read as one claimCase array.
				if((i+1)!=st){
					sb.append(" , ");
				}
				addContentFile(item,sb);
				// References are dropped and collections cleared after each page so that page's
				// entities can be collected before the next query.
				sb = null;
				claimAccidentsInfoList.clear();
				claimAccidentsInfoList = null;
				map.clear();
				map = null;
				LOG.debug("i"+i +"完成");
			}
			
		// Closes both the claimCase array and the top-level object left open by the header chunk.
		addContentFile(item,new StringBuffer("]}"));
		return entity;
	}

	/**
	 * Serialises one page of cases into a comma-separated run of JSON objects with no brackets;
	 * the caller supplies the surrounding array. Each case is built as in getSynchronousClaimCase,
	 * except that product lines always come from getClaimProduct whatever the user's judge value.
	 * An empty page yields an empty buffer.
	 */
	private StringBuffer getSynchronousClaimCaseYSSH(
			long id, User user, List<ClaimAccidentsInfo> claimAccidentsInfo,JsonConfig config) {
		LOG.debug("批次理赔分案信息:" + id);
		StringBuffer result = new StringBuffer("");
		if (claimAccidentsInfo.size() != 0 && claimAccidentsInfo != null) {
			for (int i=0;i<claimAccidentsInfo.size();i++) {
				ClaimAccidentsInfo e = claimAccidentsInfo.get(i);
				// 理赔分案信息
				SynchronousClaimCase entity = dao.getSynchronousClaimCase(e.getId());
				// diagnosisCount is set to "1" for every case regardless of what the case holds;
				// getSynchronousClaimCase does the same.
				entity.setDiagnosisCount("1");
				entity.setClaimPay(dao.getClaimPay(e.getId()));
				entity.setClaimProduct(getClaimProduct(e.getId()));
				entity.setMedicalReceipt(getMedicalReceipt(e.getId(),user));
				// accidentAreaId is taken from the case's arg9 value through the dao.
				entity.setAccidentAreaId(dao.getArg9(e.getId()));
				result.append(JSONObject.fromObject(entity,config).toString());
				entity = null;
				e = null;
				// The separator goes only between objects, so a page of n cases holds n-1
				// separators.
				if(claimAccidentsInfo.size()!=i+1){
					result.append(" , ");
				}
				
			}
			return result;
		}
		return result;
	}
	/**
	 * Appends the buffer's text plus a line separator to the file, opening and closing it on every
	 * call so each chunk reaches disk before the caller builds the next. Append mode creates the
	 * file when absent and otherwise adds to its end, so the file should start empty for a
	 * streaming run to hold a single JSON object; the platform default charset is used.
	 */
	public void addContentFile(File f,StringBuffer sb){
		FileWriter fw = null;
		try {
			fw = new FileWriter(f, true);
		} catch (IOException e) {
			e.printStackTrace();
		}
		PrintWriter pw = new PrintWriter(fw);
		pw.println(sb);
		pw.flush();
		try {
			fw.flush();
			pw.close();
			fw.close();
		} catch (IOException ex) {
			LOG.debug(ex);
			ex.printStackTrace();
		}
	}

	/**
	 * Cross-checks an in-memory SynchronousJson at two levels and throws ServiceException at the
	 * first mismatch. Within each product, paySum must equal the sum of its account deductions and
	 * also the sum of its liability payments. Within each case, feeAmount must equal the sum of
	 * its products' paySum. Example: paySum 100 with deductions 60 and 40 and one liability of 100
	 * passes; a case feeAmount of 150 over products of 100 and 40 fails, reporting 140.0. Amounts
	 * are compared with Double.equals, so they must match exactly.
	 */
	private void checkPaymentAmount(SynchronousJson entity) {
		LOG.debug("校验赔付金额是否有误:batch_code = "
				+ entity.getClaimBatch().getBatchNo());
		List<SynchronousClaimCase> claimCaseList = entity.getClaimCase();
		for (SynchronousClaimCase claimCase : claimCaseList) {
			LOG.debug("分单案件号：" + claimCase.getCaseNo());
			Double feeAmount = Double.parseDouble(claimCase.getClaimPay().getFeeAmount());
			List<ClaimProduct> claimProductList = claimCase.getClaimProduct();
			Double sumCalcusum = 0.0;
			for (ClaimProduct claimProduct : claimProductList) {
				// Every amount is read with Double.parseDouble, so a null or non-numeric string
				// throws before any comparison is reached.
				Double calcusum = Double.parseDouble(claimProduct.getPaySum());
				sumCalcusum += Double.parseDouble(claimProduct.getPaySum());
				// 险种赔付
				List<AccountDeduct> accountDeductList = claimProduct.getAccountDeduct();
				Double deductAmount = 0.0;
				for (AccountDeduct accountDeduct : accountDeductList) {
					deductAmount += Double.parseDouble(accountDeduct.getDeductAmount());
				}
				List<SynchronousLiabilityPay> liabilityPayList = claimProduct.getLiabilityPay();
				Double payAmount = 0.0;
				for (SynchronousLiabilityPay liabilityPay : liabilityPayList) {
					payAmount += Double.parseDouble(liabilityPay.getPayAmount());
				}
				if (!calcusum.equals(deductAmount)) {
					LOG.debug("签批赔付金额校验:险种赔付赔付金额paySum:" + calcusum
							+ "与账户赔付总金额deductAmount:" + deductAmount + "不一致");
					throw new ServiceException("签批赔付金额校验:险种赔付赔付金额paySum:"
							+ calcusum + "与账户赔付总金额deductAmount:" + deductAmount
							+ "不一致");
				}
				if (!calcusum.equals(payAmount)) {
					LOG.debug("签批赔付金额校验:险种赔付赔付金额paySum:" + calcusum
							+ "与责任赔付总金额payAmount:" + payAmount + "不一致");
					throw new ServiceException("签批赔付金额校验:险种赔付赔付金额paySum:"
							+ calcusum + "与责任赔付总金额payAmount:" + payAmount + "不一致");
				}
			}
			if (!feeAmount.equals(sumCalcusum)) {
				LOG.debug("签批赔付金额校验:分单赔付赔付金额feeAmount:" + feeAmount
						+ "与险种赔付总金额sumCalcusum:" + sumCalcusum + "不一致");
				throw new ServiceException("签批赔付金额校验:分单赔付赔付金额feeAmount:"
						+ feeAmount + "与险种赔付总金额sumCalcusum:" + sumCalcusum + "不一致");
			}
		}
	}

	/**
	 * 根据批次获取LIS信息
	 * 
	 * @param id
	 * @return
	 */
	@Override
	public List<Medical> getMedical(long id) {
		// Direct pass-through to the dao; nothing is added or checked.
		return dao.getMedical(id);
	}

	/**
	 * 根据批次获取LiS批次上传信息
	 * 
	 * @param id
	 * @param user
	 * @param uuid
	 * @return
	 */
	private SynchronousClaimBatch getSynchronousClaimBatch(
			long id, User user, String uuid) {
		// Fills the header's run-time fields on top of the dao row. The correlation id comes from
		// uuid, isUpdate becomes "Y" only when null or empty, and the medical list is cleared. The
		// subscriber id comes from the user, and subscribe and finish times come from the current
		// clock in short and long formats.
		SynchronousClaimBatch entity = dao.getSynchronousClaimBatch(id);
		String isUpdate = entity.getIsUpdate();
		entity.setCorrelationId(uuid);
		if(isUpdate==null||"".equals(isUpdate)){
			entity.setIsUpdate("Y");
		}
		entity.setMedical(null);
		entity.setSubscribeTime(DateHelper.formatDateShort(new Date()));
		entity.setSubscriberId(user.getUserId().toString());
		entity.setFinishTime(DateHelper.formatDateLong(new Date()));
		String calcDate = claimAcceptInfoDao.getCalcDate(id);
		// acceptTime prefers the batch's stored calculation date and falls back to today's short
		// date when that is null or empty.
		entity.setAcceptTime(calcDate != null && !"".equals(calcDate)?calcDate:DateHelper.formatDateShort(new Date()));
		return entity;
	}

	/**
	 * 根据批次获取LiS分单上传信息
	 * 
	 * @param id
	 * @param user
	 * @return
	 */
	private List<SynchronousClaimCase> getSynchronousClaimCase(long id,
			User user) {
		// Loads every case of the batch into one list, unlike the paged streaming path, and builds
		// each with payment, product lines, receipts and area id. A user whose judge value is "1"
		// gets product lines from getOutClaimProduct; any other value, including null, uses
		// getClaimProduct. An exception from either aborts the whole batch. No cases yields an
		// empty list, never null.
		LOG.debug("批次理赔分案信息:" + id);
		List<SynchronousClaimCase> listClaimCase = new ArrayList<SynchronousClaimCase>();
		List<ClaimAccidentsInfo> claimAccidentsInfo = claimAccidentsInfoService
				.getClaimAccidentsInfoByClaimAcceptId(id);
		if (claimAccidentsInfo != null && claimAccidentsInfo.size() != 0) {
			for (ClaimAccidentsInfo e : claimAccidentsInfo) {
				// 理赔分案信息
				SynchronousClaimCase entity = dao.getSynchronousClaimCase(e.getId());
				entity.setDiagnosisCount("1");
				entity.setClaimPay(dao.getClaimPay(e.getId()));
				if("1".equals(user.getJudge())){
					entity.setClaimProduct(getOutClaimProduct(e.getId()));
				}else{
					entity.setClaimProduct(getClaimProduct(e.getId()));
				}
				entity.setMedicalReceipt(getMedicalReceipt(e.getId(),user));
				entity.setAccidentAreaId(dao.getArg9(e.getId()));
				listClaimCase.add(entity);
			}
			LOG.debug("listClaimCase="+listClaimCase.size());			
			return listClaimCase;
		}
		return listClaimCase;
	}
	
	/**
	 * 根据分单案件ID获取分单赔付信息
	 * 
	 * @param id
	 * @return
	 */
	private ClaimPay getClaimPay(long id) {
		// Thin wrapper over dao.getClaimPay; the case builders call the dao directly.
		return dao.getClaimPay(id);
	}
	
	/**
	 * 根据分单案件ID获取Lis险种赔付上传信息
	 * 
	 * @param id
	 * @return
	 */
	private List<ClaimProduct> getClaimProduct(long id) {
		// Builds the product lines for one case. Liability rows and account deductions are
		// attached to each ClaimProductTemp, then every temp is copied into a ClaimProduct with
		// Spring's BeanUtils.copyProperties, which copies same-named properties readable on the
		// source and writable on the target. A case with no products, a general-branch product
		// with no deductions, or any product with no liability rows makes the call throw
		// ServiceException.
		List<ClaimProductTemp> listClaimProduct = dao.getClaimProduct(id);
		if (listClaimProduct == null||listClaimProduct.size() == 0) {
			LOG.debug("签批组织报文:险种赔付claimProduct为空");
			throw new ServiceException("签批组织报文:险种赔付claimProduct为空");
		}
		List<AccountDeduct> templist = null;
		Map<String, String> map = null;
		for (ClaimProductTemp e : listClaimProduct) {
			map = new HashMap<String, String>();
			// claimAccidentsInfoId and productId are the keys every liability and deduction query
			// below reads; the case id is passed as a string.
			map.put("claimAccidentsInfoId", id+"");
			map.put("productId", e.getProductId());
			// 责任赔付
			List<SynchronousLiabilityPay> liabilityPay = null;
			
			// Two product ids take a separate branch: liability rows are chosen by the group
			// algorithm code and filtered against the recognizee's registered liabilities, and the
			// single account deduction is derived from those rows instead of read from storage.
			if (e.getProductId()!=null&&("60070".equals(e.getProductId())||"60069".equals(e.getProductId()))) {
				ClaimAccidentsInfo entity = claimAccidentsInfoService.findByPrimaryKey(id);
				ComputeParams params = new ComputeParams();
				// params is a fresh, empty ComputeParams; the case itself supplies the dummy
				// number, policy id and org code for the lookup.
				String algorithmCode = groupInsuranceAlgorithmService.getAlgorithmCode(entity.getDummyNum(),Long.parseLong(e.getProductId()), entity.getPolicyId(), entity.getOrgCode(), params);
				// For these two algorithm codes the stored intermediate liability rows are
				// preferred; when there are none, the ordinary rows are used, as for every other
				// code.
				if("dl_zybfd_mzfd_zymz".equals(algorithmCode)||"dl_zyfd_mzbfd_zymz".equals(algorithmCode)){
					liabilityPay = dao.getMidLiabilityPay(map);
					if(liabilityPay==null||liabilityPay.size()==0){
						LOG.debug("处理不受理票据 无中间项liabilityPay.size() == 0,执行getSynchronousLiabilityPay方法!");
						liabilityPay = dao.getSynchronousLiabilityPay(map);
					}
				}else{
					liabilityPay = dao.getSynchronousLiabilityPay(map);
				}
				List<AccountDeduct> accountDeduct = new ArrayList<AccountDeduct>();
				AccountDeduct ee = new AccountDeduct();
				Double sumLibPayAmount = 0.0;
				ClaimAccidentsPL claimAccidentsPL = new ClaimAccidentsPL();
				claimAccidentsPL.setClaimRecognizeeInfoId(entity.getClaimRecognizeeInfoId());
				claimAccidentsPL.setProductId(Long.valueOf(e.getProductId()));
				// Registered liabilities for this recognizee and product; their ids are kept as
				// strings so they compare directly with the rows' liabId values.
				List<ClaimAccidentsPL> list = claimAccidentsPLDao.accidentsPLDic(claimAccidentsPL);
				List<String> listLiabId = new ArrayList<String>();
				for(ClaimAccidentsPL pl:list){
					listLiabId.add(String.valueOf(pl.getLiabId()));
				}
				Iterator<SynchronousLiabilityPay> iter =  liabilityPay.iterator();
				while(iter.hasNext()){
					SynchronousLiabilityPay sp = iter.next();
					// size() is read on every pass, so a list of one row is never emptied: an
					// unregistered lone row is moved to the first registered id with pay 0. With
					// more rows, unregistered ones are removed through the iterator, avoiding a
					// ConcurrentModificationException. Once removals leave one row, the rows still
					// to be visited follow the lone-row rule. Example: unregistered rows A and B
					// leave only B, retargeted with pay 0.
					if(liabilityPay.size()==1){
						// contains compares the String liabId with the registered ids, which
						// listLiabId holds as strings.
						if(!listLiabId.contains(sp.getLiabId())){
							sp.setLiabId(listLiabId.get(0).toString());
							sp.setPayAmount("0");
						}
						continue;
					}
					if(!listLiabId.contains(sp.getLiabId())){
						iter.remove();
					}
				}
				LOG.debug("处理完责任之后liabilityPay的情况:"+liabilityPay);
				// The single type 1 deduction is the sum of the remaining rows' payAmount, written
				// with Double.toString: rows of 300 and 200 give "500.0", and a retargeted lone
				// row gives "0.0". deductLimit is set to the empty string.
				for (SynchronousLiabilityPay liabilityPayEntity : liabilityPay) {
					sumLibPayAmount += Double.parseDouble(liabilityPayEntity.getPayAmount());
				}
				ee.setDeductAmount(sumLibPayAmount.toString());
				ee.setDeductLimit("");
				ee.setDeductType("1");
				accountDeduct.add(ee);
				e.setAccountDeduct(accountDeduct);
			}else{

				// Every other product reads ordinary liability rows, and its deductions come
				// through getAccountDeduct, which may trim or pad the list by deduct type.
				liabilityPay = dao.getSynchronousLiabilityPay(map);
				// 账户赔付
				templist = getAccountDeduct(map);
				if (templist == null||templist.size() == 0) {
					LOG.debug("签批组织报文:accountDeduct为空");
					throw new ServiceException("签批组织报文:accountDeduct为空");
				}
				e.setAccountDeduct(templist);
			}
			// Checked after either branch, so a product with no liability rows fails the whole
			// case.
			if (liabilityPay == null||liabilityPay.size() == 0) {
				LOG.debug("签批组织报文:责任赔付liabilityPay为空");
				throw new ServiceException("签批组织报文:责任赔付liabilityPay为空");
			}
			e.setLiabilityPay(liabilityPay);
			map.clear();
			map = null;
		}
		List<ClaimProduct> claimProduct = new ArrayList<ClaimProduct>();
		// The copies are what callers receive. Clearing the temp list afterwards empties only that
		// outer list; each copy keeps its own references to the liability and deduction lists.
		for (ClaimProductTemp ee : listClaimProduct) {
			ClaimProduct claimProductEntity = new ClaimProduct();
			BeanUtils.copyProperties(ee,claimProductEntity);
			claimProduct.add(claimProductEntity);
		}
		listClaimProduct.clear();
		listClaimProduct = null;
		return claimProduct;
	}
	
	/**
	 * Variant of getClaimProduct used when the user's judge value is "1". Every product, including
	 * the two special ids, reads liability rows from getOutSynchronousLiabilityPay and deductions
	 * from getAccountDeduct, with no algorithm lookup or liability filtering. Deductions are
	 * checked before liability rows, so a product missing both reports the accountDeduct error.
	 */
	private List<ClaimProduct> getOutClaimProduct(long id) {
		List<ClaimProductTemp> listClaimProduct = dao.getClaimProduct(id);
		if (listClaimProduct == null||listClaimProduct.size() == 0) {
			LOG.debug("签批组织报文:险种赔付claimProduct为空");
			throw new ServiceException("签批组织报文:险种赔付claimProduct为空");
		}
		List<AccountDeduct> templist = null;
		Map<String, String> map = null;
		for (ClaimProductTemp e : listClaimProduct) {
			map = new HashMap<String, String>();
			map.put("claimAccidentsInfoId", id+"");
			map.put("productId", e.getProductId());
			// 责任赔付
			List<SynchronousLiabilityPay> liabilityPay = null;
			liabilityPay = dao.getOutSynchronousLiabilityPay(map);
			// 账户赔付
			templist = getAccountDeduct(map);
			if (templist == null||templist.size() == 0) {
				LOG.debug("签批组织报文:accountDeduct为空");
				throw new ServiceException("签批组织报文:accountDeduct为空");
			}
			e.setAccountDeduct(templist);
			if (liabilityPay == null||liabilityPay.size() == 0) {
				LOG.debug("签批组织报文:责任赔付liabilityPay为空");
				throw new ServiceException("签批组织报文:责任赔付liabilityPay为空");
			}
			e.setLiabilityPay(liabilityPay);
			map.clear();
			map = null;
		}
		List<ClaimProduct> claimProduct = new ArrayList<ClaimProduct>();
		for (ClaimProductTemp ee : listClaimProduct) {
			ClaimProduct claimProductEntity = new ClaimProduct();
			BeanUtils.copyProperties(ee,claimProductEntity);
			claimProduct.add(claimProductEntity);
		}
		listClaimProduct.clear();
		listClaimProduct = null;
		return claimProduct;
	}
	
	
	/**
	 * 获取分单案件险种理赔扣主被保人账户或公共账户信息
	 * 
	 * @param map
	 * @return
	 */
	private List<AccountDeduct> getAccountDeduct(Map<String, String> map) {
		// Reads a product's account deductions; for four product ids it reshapes them by
		// fundsProvided, removing unwanted deduct types and adding zero-amount rows for required
		// ones. Case 0 drops 3 and needs 1 and 2, or with whetherJoinIns "Y" drops 2 and 3 and
		// needs 1. Case 1 drops 1 and 2 and needs 3. Case 2 needs 1 and 2, or with "Y" drops 2 and
		// needs 1. Case 3 needs 1, 2 and 3, or with "Y" drops 2 and needs 1 and 3. Other values
		// leave the list as read.
		if (LOG.isDebugEnabled()) {
			LOG.debug("批次理赔分案险种理赔扣主被保人账户或公共账户信息 ");
		}
		List<AccountDeduct> accountDeductList = dao.getAccountDeduct(map);
		String productId = map.get("productId");
		
		if ("60390".equals(productId) || "60043".equals(productId)
				|| "62783".equals(productId) || "63566".equals(productId)) {
			Map<String, String> fundsProvidedAndWhether = dao.getFundsProvidedAndWhether(map);
			// Integer.parseInt throws NumberFormatException when fundsProvided is null or not
			// numeric.
			int fundsProvided = Integer.parseInt(fundsProvidedAndWhether.get("fundsProvided"));
			String whetherJoinIns = fundsProvidedAndWhether.get("whetherJoinIns");
			AccountDeduct accountDeduct = new AccountDeduct();
			// flag concatenates the deduct types that survive removal, and indexOf tests for a
			// type: surviving types 1 and 3 give "13", so only a missing type 2 row could still be
			// added.
			switch (fundsProvided) {
			case 0:
				// flag is declared in case 0, but the switch body is one scope, so cases 1 to 3
				// assign "" before use; jumping straight to a later case skips this initialiser.
				String flag = "";
				if ("Y".equals(whetherJoinIns)) {
					// Removing by object and then stepping i back re-examines the element that
					// slid into the removed slot; without i-- that element would be skipped.
					for (int i = 0; i < accountDeductList.size(); i++) {
						AccountDeduct ee = accountDeductList.get(i);
						if ("2".equals(ee.getDeductType())||"3".equals(ee.getDeductType())) {
							accountDeductList.remove(ee);
							i--;
							continue;
						}
						flag += ee.getDeductType();
					}
					if (flag.indexOf("1") == -1) {
						accountDeduct.setDeductType("1");
						accountDeduct.setDeductAmount("0");
						accountDeductList.add(accountDeduct);
					}
					break;
				}
				// Example without "Y": rows of types 1 and 3 become a single type 1 row, flag is
				// "1", and a zero-amount type 2 row is appended.
				for (int i = 0; i < accountDeductList.size(); i++) {
					AccountDeduct ee = accountDeductList.get(i);
					if ("3".equals(ee.getDeductType())) {
						accountDeductList.remove(ee);
						i--;
						continue;
					}
					flag += ee.getDeductType();
				}
				if (flag.indexOf("1") == -1) {
					accountDeduct.setDeductType("1");
					accountDeduct.setDeductAmount("0");
					accountDeductList.add(accountDeduct);
				}
				if (flag.indexOf("2") == -1) {
					// A second zero row needs a new object: the first one is already in the list,
					// and reusing it would overwrite that row's type.
					accountDeduct = new AccountDeduct();
					accountDeduct.setDeductType("2");
					accountDeduct.setDeductAmount("0");
					accountDeductList.add(accountDeduct);
				}
				break;
			// Keeps only type 3 rows; whetherJoinIns is not consulted in this case.
			case 1: // 公共账户支付
				flag = "";
				for (int i = 0; i < accountDeductList.size(); i++) {
					AccountDeduct ee = accountDeductList.get(i);
					if ("1".equals(ee.getDeductType())||"2".equals(ee.getDeductType())) {
						accountDeductList.remove(ee);
						i--;
						continue;
					}
					flag += ee.getDeductType();
				}
				if (flag.indexOf("3") == -1) {
					accountDeduct.setDeductType("3");
					accountDeduct.setDeductAmount("0");
					accountDeductList.add(accountDeduct);
				}
				break;
			case 2:
			     flag = "";
					if ("Y".equals(whetherJoinIns)) {
						for (int i = 0; i < accountDeductList.size(); i++) {
							AccountDeduct ee = accountDeductList.get(i);
							if ("2".equals(ee.getDeductType())) {
								accountDeductList.remove(ee);
								i--;
								continue;
							}
							flag += ee.getDeductType();
						}
						if (flag.indexOf("1") == -1) {
							accountDeduct.setDeductType("1");
							accountDeduct.setDeductAmount("0");
							accountDeductList.add(accountDeduct);
						}
						break;
					}
					// Without "Y" nothing is removed; only missing types 1 and 2 are padded.
					for (AccountDeduct ee: accountDeductList) {
						flag += ee.getDeductType();
					}
					if (flag.indexOf("1") == -1) {
						accountDeduct.setDeductType("1");
						accountDeduct.setDeductAmount("0");
						accountDeductList.add(accountDeduct);
					}
					if (flag.indexOf("2") == -1) {
						accountDeduct = new AccountDeduct();
						accountDeduct.setDeductType("2");
						accountDeduct.setDeductAmount("0");
						accountDeductList.add(accountDeduct);
					}
					break;
			case 3:
			    flag = "";
				if ("Y".equals(whetherJoinIns)) {
					for (int i = 0; i < accountDeductList.size(); i++) {
						AccountDeduct ee = accountDeductList.get(i);
						if ("2".equals(ee.getDeductType())) {
							accountDeductList.remove(ee);
							i--;
							continue;
						}
						flag += ee.getDeductType();
					}
					if (flag.indexOf("1") == -1) {
						accountDeduct.setDeductType("1");
						accountDeduct.setDeductAmount("0");
						accountDeductList.add(accountDeduct);
					}
					if (flag.indexOf("3") == -1) {
						accountDeduct = new AccountDeduct();
						accountDeduct.setDeductType("3");
						accountDeduct.setDeductAmount("0");
						accountDeductList.add(accountDeduct);
					}
					break;
				}
				for (AccountDeduct ee: accountDeductList) {
					flag += ee.getDeductType();
				}
				if (flag.indexOf("1") == -1) {
					accountDeduct.setDeductType("1");
					accountDeduct.setDeductAmount("0");
					accountDeductList.add(accountDeduct);
				}
				if (flag.indexOf("2") == -1) {
					accountDeduct = new AccountDeduct();
					accountDeduct.setDeductType("2");
					accountDeduct.setDeductAmount("0");
					accountDeductList.add(accountDeduct);
				}
				if (flag.indexOf("3") == -1) {
					accountDeduct = new AccountDeduct();
					accountDeduct.setDeductType("3");
					accountDeduct.setDeductAmount("0");
					accountDeductList.add(accountDeduct);
				}
				break;
			// Only this case among the four products can return an empty list, which
			// getClaimProduct and getOutClaimProduct then reject with ServiceException.
			default:
				break;
			}
		} else {
			// For every other product, an empty list gets one zero-amount type 1 row, so callers'
			// empty checks never fire for it; a non-empty list is returned untouched.
			if (accountDeductList.size() == 0) {
				AccountDeduct accountDeduct = new AccountDeduct();
				accountDeduct.setDeductType("1");
				accountDeduct.setDeductAmount("0");
				accountDeductList.add(accountDeduct);
		}

		}
		return accountDeductList;
	}

	/**
	 * 根据分单案件ID获取票据信息
	 * 
	 * @param id
	 * @return
	 */
	private List<MedicalReceipt> getMedicalReceipt(long id,User user) {
		// Attaches fee and item rows to each receipt, keyed by the receipt's tempId. A lookup
		// returning an empty list, or a list whose first entry is null, leaves the receipt's field
		// untouched instead of setting an empty list.
		List<MedicalReceipt> listMedicalReceipt = dao.getMedicalReceipt(id);
		for (MedicalReceipt e : listMedicalReceipt) {
			List<MedicalFee> medicalFeeTemp = getMedicalFee(e.getTempId(),user);
			if (medicalFeeTemp != null && medicalFeeTemp.size() > 0 && medicalFeeTemp.get(0) != null) {
				e.setMedicalFee(medicalFeeTemp);
			}
			List<MedicalItem> medicalItemTemp = getMedicalItem(e.getTempId());
			if (medicalItemTemp != null && medicalItemTemp.size() > 0 && medicalItemTemp.get(0) != null) {
				e.setMedicalItem(medicalItemTemp);
			}
		}
		return listMedicalReceipt;
	}

	/**
	 * 根据票据ID获取费用信息
	 * 
	 * @param id
	 * @return
	 */
	private List<MedicalFee> getMedicalFee(long id,User user) {
		// Returns the stored fee-category rows for a bill, followed by generated rows from
		// getBjMedicalFee when the user's organ id starts with "111" and the bill's product id is
		// one of eight listed ids. The organ id needs at least three characters, and the bill must
		// exist with a product id, since both are read unconditionally.
		if (LOG.isDebugEnabled()) {
			LOG.debug("批次理赔分案票据费用信息,票据ID" + id);
		}
		List<MedicalFee> returnList = new ArrayList<MedicalFee>();
		LOG.debug("费用分类信息查询");
		List<MedicalFee> feiliet = dao.getMedicalFee(id);
		returnList.addAll(feiliet);
		LOG.debug("费用分类信息查询"+feiliet);
		boolean flag = false;
		// typeFlag tells getBjMedicalFee whether the stored categories were empty, in which case
		// it adds a zero row of type 101.
		if(feiliet==null||feiliet.size()==0){
			flag = true;
		}
		ClaimBillInfo claimBillInfo = claimBillInfoService.findByPrimaryKey(id);//票据信息
		if("111".equals(user.getOrganId().subSequence(0, 3))&&("63845".equals(claimBillInfo.getProductId().toString())||"61183".equals(claimBillInfo.getProductId().toString())||"60070".equals(claimBillInfo.getProductId().toString())||"60069".equals(claimBillInfo.getProductId().toString())||"63843".equals(claimBillInfo.getProductId().toString())||"61182".equals(claimBillInfo.getProductId().toString())||"61184".equals(claimBillInfo.getProductId().toString())||"60072".equals(claimBillInfo.getProductId().toString()))){
			returnList.addAll(getBjMedicalFee(id,flag));
		}
		return returnList;
	}
	/**
	 * 北京
	 * @param id 票据id
	 * @param typeFlag	费用分类信息是否为空
	 * @return
	 */
	private List<MedicalFee> getBjMedicalFee(long id,boolean typeFlag){
		// Emits a fixed grid of fee rows for one bill: three outpatient tiers (301 to 318), four
		// inpatient tiers (401 to 424), then summary rows 501 to 505 and 201 to 236 from the
		// bill's fields. Each tier has six rows: claimed amount, first and second self-pay claims,
		// paid amount, and first and second self-pay paid. Tiers above the highest one reached are
		// written as zeros. Paid amounts come from stored results looked up by output code.
		LOG.debug("批次理赔分案票据费用信息,票据ID" + id);
		List<MedicalFee> returnList = new ArrayList<MedicalFee>();
		LOG.debug("根据ID："+id+"  查询票据信息");
		
		ClaimBillInfo claimBillInfo = claimBillInfoService.findByPrimaryKey(id);//票据信息
		BillPayMidOutputInfo bpm = new BillPayMidOutputInfo();//中间项结果值
		BillPayMidOutputInfo bpmt = new BillPayMidOutputInfo();//中间项结果值
		bpm.setClaimBillInfoId(id);
		// flag records the highest outpatient tier reached, "1" to "3". The bill's paySelf2 (fee)
		// and the ZF2_JS_JE result (pfee) are moved up to that tier, so only the highest tier
		// carries them and lower tiers get 0.
		String flag = "";	//判断自付一/二/三的标志
		Double fee1 = 0.0;
		Double fee2 = 0.0;
		Double fee3 = 0.0;
		String pfee1 = "0";
		String pfee2 = "0";
		String pfee3 = "0";
		bpm.setOutputCode("ZF2_JS_JE");
		bpmt = billPayMidOutputInfoDao.queryByBillIdAndOutputcode(bpm);
		if(bpmt!=null&&bpmt.getResultValue()!=null){
			bpm = bpmt;
		 // Tiers are considered only when the ZF2_JS_JE lookup finds a value, arg1 is set and not
		 // "0", and the visit type is "1"; otherwise flag stays empty and every outpatient row is
		 // zero.
		 if(claimBillInfo.getArg1()!=null&&!"0".equals(claimBillInfo.getArg1())&&"1".equals(claimBillInfo.getVisTpye())){
			flag = "1";
			 pfee1 = bpm.getResultValue()==null?"0":bpm.getResultValue()+"";
			 fee1 = claimBillInfo.getPaySelf2()==null?0.0:claimBillInfo.getPaySelf2();
			 // Example: arg1 "100", arg2 "50", arg3 null and paySelf2 20 give flag "2" and fee2
			 // 20.0. Then 301 is "100.0", 303 is "0.0", 307 is "70.0", 309 is "20.0", 312 repeats
			 // the ZF2_JS_JE result, and 313 to 318 are zeros.
			 if(claimBillInfo.getArg2()!=null&&!"0".equals(claimBillInfo.getArg2())){
					fee2 = fee1;
					fee1 = 0.0;
					pfee2 = pfee1; 
					pfee1 = "0";
					flag = "2";
					if(claimBillInfo.getArg3()!=null&&!"0".equals(claimBillInfo.getArg3())){
						fee3 = fee2;
						fee2 = 0.0;
						pfee3 = pfee2;
						pfee2 = "0";
						flag = "3";
					}
				}

		 }
			
		}else{
			// On a miss the output code and result are cleared on bpm, so later reads of its
			// result give "0".
			bpm.setOutputCode("");
			bpm.setResultValue(null);
		}
		if (typeFlag) {
			MedicalFee temp = new MedicalFee();
			//单次门诊项
			LOG.debug("普通门诊申请金额  101");
			temp.setFeeType("101");
			temp.setFeeAmount("0");
			returnList.add(temp);
				
		}

		MedicalFee temp ;
		if(!"1".equals(flag)&&!"2".equals(flag)&&!"3".equals(flag)){
			temp = new MedicalFee();
			//普通门诊申请金额
			LOG.debug("普通门诊申请金额  301 0");
			temp.setFeeType("301");
			temp.setFeeAmount("0");
			returnList.add(temp);
			
			temp = new MedicalFee();
			//普通门诊自付一申请金额
			LOG.debug("普通门诊自付一申请金额 302 0");
			temp.setFeeType("302");
			temp.setFeeAmount("0");
			returnList.add(temp);
			
			temp = new MedicalFee();
			//普通门诊自付二申请金额
			LOG.debug("普通门诊自付二申请金额  303  0");
			temp.setFeeType("303");
			temp.setFeeAmount("0");
			returnList.add(temp);
			temp = new MedicalFee();
			//普通门诊赔付金额
			LOG.debug(" 普通门诊赔付金额 304 0");
			temp.setFeeType("304");
			temp.setFeeAmount("0");
			returnList.add(temp);
			
			temp = new MedicalFee();
			//普通门诊自付一赔付金额
			LOG.debug(" 普通门诊自付一赔付金额 305 0");
			temp.setFeeType("305");
			temp.setFeeAmount( "0");
			returnList.add(temp);
			
			temp = new MedicalFee();
			//普通门诊自付二赔付金额
			LOG.debug(" 普通门诊自付二赔付金额 306 0");
			temp.setFeeType("306");
			temp.setFeeAmount( "0");
			returnList.add(temp);
		}else{
			// Example with flag "1": arg1 "100", paySelf2 20 and an MZ_BPL_PF result of 60 with a
			// ZF2_JS_JE result of 15 give 301 "120.0", 302 "100.0", 303 "20.0" and 304 "75.0";
			// sums built from Doubles are written in Double form.
			temp = new MedicalFee();
			//普通门诊申请金额
			LOG.debug("普通门诊申请金额  301 arg1+paySelf2");
			temp.setFeeType("301");
			temp.setFeeAmount(Double.parseDouble(claimBillInfo.getArg1()==null?"0":claimBillInfo.getArg1())+fee1+"");
			returnList.add(temp);
			
			temp = new MedicalFee();
			//普通门诊自付一申请金额
			LOG.debug("普通门诊自付一申请金额 302  arg1");
			temp.setFeeType("302");
			temp.setFeeAmount(Double.parseDouble(claimBillInfo.getArg1()==null?"0":claimBillInfo.getArg1())+"");
			returnList.add(temp);
			
			temp = new MedicalFee();
			//普通门诊自付二申请金额
			LOG.debug("普通门诊自付二申请金额  303  paySelf2");
			temp.setFeeType("303");
			temp.setFeeAmount(fee1+"");
			returnList.add(temp);
			temp = new MedicalFee();
			//普通门诊赔付金额
			LOG.debug(" 普通门诊赔付金额 304");
			// bpm now refers to the last object a lookup returned, and only its output code
			// changes here, so that object's bill id keys this query. On a hit, 304 is the
			// MZ_BPL_PF result plus pfee1; on a miss, 304 is pfee1 alone and bpm's result is
			// cleared.
			bpm.setOutputCode("MZ_BPL_PF");//门诊赔付金额
			bpmt = billPayMidOutputInfoDao.queryByBillIdAndOutputcode(bpm);
			if(bpmt!=null&&bpmt.getResultValue()!=null){
				bpm = bpmt;
				temp.setFeeType("304");
				temp.setFeeAmount(Double.parseDouble(bpm.getResultValue()==null?"0":bpm.getResultValue()+"")+Double.parseDouble(pfee1)+"");
				returnList.add(temp);
			}
			else{
				temp.setFeeType("304");
				temp.setFeeAmount(pfee1);
				returnList.add(temp);
				bpm.setOutputCode("");
				bpm.setResultValue(null);
			}
			LOG.debug(" 普通门诊自付一赔付金额 305 311 MZ_BPL_PF");
			temp = new MedicalFee();
			temp.setFeeType("305");
			// 305 reads bpm's current result: the MZ_BPL_PF value after a hit, or "0" after a miss
			// cleared it.
			temp.setFeeAmount( bpm.getResultValue()==null?"0":bpm.getResultValue()+"");
			returnList.add(temp);
			
			
			LOG.debug(" 普通门诊自付二赔付金额 306 ");
			temp = new MedicalFee();
			temp.setFeeType("306");
			temp.setFeeAmount( pfee1);
			returnList.add(temp);
		}
		if (!"2".equals(flag)&&!"3".equals(flag)) {
			temp = new MedicalFee();
			//大额门诊申请金额
			LOG.debug("大额门诊申请金额  307 0");
			temp.setFeeType("307");
			temp.setFeeAmount("0");
			returnList.add(temp);
			temp = new MedicalFee();
			//大额门诊自付一申请金额
			LOG.debug("大额门诊自付一申请金额  308  arg2");
			temp.setFeeType("308");
			temp.setFeeAmount("0");
			returnList.add(temp);
			temp = new MedicalFee();
			//大额门诊自付二申请金额
			LOG.debug("大额门诊自付二申请金额  309 paySelf2");
			temp.setFeeType("309");
			temp.setFeeAmount("0");
			returnList.add(temp);
			temp = new MedicalFee();
			//大额门诊赔付金额
			LOG.debug(" 大额门诊赔付金额 310");
			temp.setFeeType("310");
			temp.setFeeAmount("0");
			returnList.add(temp);
			temp = new MedicalFee();
			//大额门诊自付一赔付金额
			LOG.debug(" 大额门诊自付一赔付金额 311 MZ_PL2TL_PF");
			temp.setFeeType("311");
			temp.setFeeAmount( "0");
			returnList.add(temp);
			temp = new MedicalFee();
			//大额门诊自付二赔付金额
			LOG.debug(" 大额门诊自付二赔付金额 312");
			temp.setFeeType("312");
			temp.setFeeAmount( "0");
			returnList.add(temp);
		}else{
			temp = new MedicalFee();
			//大额门诊申请金额
			LOG.debug("大额门诊申请金额  307 arg2+paySelf2");
			temp.setFeeType("307");
			temp.setFeeAmount(Double.parseDouble(claimBillInfo.getArg2()==null?"0":claimBillInfo.getArg2())+fee2+"");
			returnList.add(temp);
			temp = new MedicalFee();
			//大额门诊自付一申请金额
			LOG.debug("大额门诊自付一申请金额  308  arg2");
			temp.setFeeType("308");
			temp.setFeeAmount(Double.parseDouble(claimBillInfo.getArg2()==null?"0":claimBillInfo.getArg2())+"");
			returnList.add(temp);
			temp = new MedicalFee();
			//大额门诊自付二申请金额
			LOG.debug("大额门诊自付二申请金额  309 paySelf2");
			temp.setFeeType("309");
			temp.setFeeAmount(fee2+"");
			returnList.add(temp);
			temp = new MedicalFee();
			//大额门诊赔付金额
			LOG.debug(" 大额门诊赔付金额 310");
			bpm.setOutputCode("MZ_PL2TL_PF");//门诊赔付金额
			bpmt = billPayMidOutputInfoDao.queryByBillIdAndOutputcode(bpm);
			if(bpmt!=null&&bpmt.getResultValue()!=null){
				bpm = bpmt;
				// The found row is queried once more by its own bill id and output code, and this
				// second result is what 310 and 311 read.
				bpm = billPayMidOutputInfoDao.queryByBillIdAndOutputcode(bpm);
				temp.setFeeType("310");
				temp.setFeeAmount( Double.parseDouble(bpm.getResultValue()==null?"0":bpm.getResultValue()+"")+Double.parseDouble(pfee2)+"");
				returnList.add(temp);
			}
			else{
				// Unlike 304, a miss here writes "0" rather than the carried self-pay result; 316
				// and the inpatient paid rows behave the same way.
				temp.setFeeType("310");
				temp.setFeeAmount( "0");
				returnList.add(temp);
				bpm.setOutputCode("");
				bpm.setResultValue(null);
			}
			LOG.debug(" 大额门诊自付一赔付金额 311 MZ_PL2TL_PF");
			temp = new MedicalFee();	
			temp.setFeeType("311");
			temp.setFeeAmount( bpm.getResultValue()==null?"0":bpm.getResultValue()+"");
			returnList.add(temp);
			LOG.debug(" 大额门诊自付二赔付金额 312");
			temp = new MedicalFee();
			temp.setFeeType("312");
			temp.setFeeAmount( pfee2);
			returnList.add(temp);
		}
		if ("3".equals(flag)) {
		
			temp = new MedicalFee();
			//超高额门诊申请金额
			LOG.debug("超高额门诊申请金额  313 arg3+paySelf2");
			temp.setFeeType("313");
			temp.setFeeAmount(Double.parseDouble(claimBillInfo.getArg3()==null?"0":claimBillInfo.getArg3())+fee3+"");
			returnList.add(temp);
			temp = new MedicalFee();
			//超高额门诊自付一申请金额
			LOG.debug("超高额门诊自付一申请金额  314  arg3");
			temp.setFeeType("314");
			temp.setFeeAmount(Double.parseDouble(claimBillInfo.getArg3()==null?"0":claimBillInfo.getArg3())+"");
			returnList.add(temp);
			temp = new MedicalFee();
			//超高额门诊自付二申请金额
			LOG.debug("超高额门诊自付二申请金额  315 paySelf2");
			temp.setFeeType("315");
			temp.setFeeAmount(fee3+"");
			returnList.add(temp);
			temp = new MedicalFee();
			//超高额门诊赔付金额
			LOG.debug(" 超高额门诊赔付金额 316");
			bpm.setOutputCode("MZ_UTL_PF");//门诊赔付金额
			bpmt = billPayMidOutputInfoDao.queryByBillIdAndOutputcode(bpm);
			if(bpmt!=null&&bpmt.getResultValue()!=null){
				bpm = bpmt;
				temp.setFeeType("316");
				temp.setFeeAmount(Double.parseDouble(bpm.getResultValue()==null?"0":bpm.getResultValue()+"")+Double.parseDouble(pfee3)+"");
				returnList.add(temp);
			}
			else{
				temp.setFeeType("316");
				temp.setFeeAmount( "0");
				returnList.add(temp);
				bpm.setOutputCode("");
				bpm.setResultValue(null);
			}
			temp = new MedicalFee();
			LOG.debug(" 超高额门诊自付一赔付金额 317 311 MZ_UTL_PF");
			temp.setFeeType("317");
			temp.setFeeAmount( bpm.getResultValue()==null?"0":bpm.getResultValue()+"");
			returnList.add(temp);
			temp = new MedicalFee();
			//超高额门诊自付二赔付金额
			LOG.debug(" 超高额门诊自付二赔付金额 318 ");
			temp.setFeeType("318");
			temp.setFeeAmount( pfee3);
			returnList.add(temp);
		}else{
			temp = new MedicalFee();
			//超高额门诊申请金额
			LOG.debug("超高额门诊申请金额  313 0");
			temp.setFeeType("313");
			temp.setFeeAmount("0");
			returnList.add(temp);
			temp = new MedicalFee();
			//超高额门诊自付一申请金额
			LOG.debug("超高额门诊自付一申请金额  314  0");
			temp.setFeeType("314");
			temp.setFeeAmount("0");
			returnList.add(temp);
			temp = new MedicalFee();
			//超高额门诊自付二申请金额
			LOG.debug("超高额门诊自付二申请金额  315 0");
			temp.setFeeType("315");
			temp.setFeeAmount("0");
			returnList.add(temp);
			temp = new MedicalFee();
			//超高额门诊赔付金额
			LOG.debug(" 超高额门诊赔付金额 316");
			temp.setFeeType("316");
			temp.setFeeAmount("0");
			returnList.add(temp);
			temp = new MedicalFee();
			//超高额门诊自付一赔付金额
			LOG.debug(" 超高额门诊自付一赔付金额 317 0");
			temp.setFeeType("317");
			temp.setFeeAmount("0");
			returnList.add(temp);
			temp = new MedicalFee();
			//超高额门诊自付二赔付金额
			LOG.debug(" 超高额门诊自付二赔付金额 318 0");
			temp.setFeeType("318");
			temp.setFeeAmount("0");
			returnList.add(temp);
		}
		

		// Inpatient tiers restart their own flag and amounts, but pfee1 below takes bpm's current
		// result, which is whatever the outpatient lookups left on bpm rather than a fresh
		// ZF2_JS_JE lookup; a cleared result gives "0".
		flag = "";
		fee1 = 0.0;
		fee2 = 0.0;
		fee3 = 0.0;
		Double fee4 = 0.0;
		 pfee1 = "0";
		 pfee2 = "0";
		 pfee3 = "0";
		 String pfee4 = "0";
		 // Same cascade as outpatient, with four tiers over arg4 to arg7, entered only when arg4
		 // is set and not "0" and the visit type is "2"; paySelf2 and the carried result move up
		 // to the highest tier reached.
		 if(claimBillInfo.getArg4()!=null&&!"0".equals(claimBillInfo.getArg4())&&"2".equals(claimBillInfo.getVisTpye())){
				flag = "1";
				 pfee1 = bpm.getResultValue()==null?"0":bpm.getResultValue()+"";
				 fee1 = claimBillInfo.getPaySelf2()==null?0.0:claimBillInfo.getPaySelf2();
				 if(claimBillInfo.getArg5()!=null&&!"0".equals(claimBillInfo.getArg5())){
						fee2 = fee1;
						fee1 = 0.0;
						pfee2 = pfee1; 
						pfee1 = "0";
						flag = "2";
						if(claimBillInfo.getArg6()!=null&&!"0".equals(claimBillInfo.getArg6())){
							fee3 = fee2;
							fee2 = 0.0;
							pfee3 = pfee2;
							pfee2 = "0";
							flag = "3";
							if(claimBillInfo.getArg7()!=null&&!"0".equals(claimBillInfo.getArg7())){
								fee4 = fee3;
								fee3 = 0.0;
								pfee4 = pfee3;
								pfee3 = "0";
								flag = "4";
								}
							}
						}

				 }
		// Reaching tier n fills inpatient tiers one through n from arg4 onward; with no tier
		// reached, rows 401 to 406 are zeros.
		if(!"1".equals(flag)&&!"2".equals(flag)&&!"3".equals(flag)&&!"4".equals(flag)){
			temp = new MedicalFee();
			//住院起付线以下申请金额
			LOG.debug("住院起付线以下申请金额  401");
			temp.setFeeType("401");
			temp.setFeeAmount( "0");
			returnList.add(temp);
			temp = new MedicalFee();
			//住院起付线以下自付一申请金额
			LOG.debug("\t住院起付线以下自付一申请金额 402  0");
			temp.setFeeType("402");
			temp.setFeeAmount( "0");
			returnList.add(temp);
			
			temp = new MedicalFee();
			//住院起付线以下自付二申请金额
			LOG.debug("住院起付线以下自付二申请金额  403  0");
			temp.setFeeType("403");
			temp.setFeeAmount( "0");
			returnList.add(temp);
			
			temp = new MedicalFee();
			//住院起付线以下赔付金额
			LOG.debug(" 住院起付线以下赔付金额 404");
			temp.setFeeType("404");
			temp.setFeeAmount(  "0");
			returnList.add(temp);
			
			temp = new MedicalFee();
			//住院起付线以下自付一赔付金额
			LOG.debug(" 住院起付线以下自付一赔付金额 405 0");
			temp.setFeeType("405");
			temp.setFeeAmount( "0");
			returnList.add(temp);
			
			temp = new MedicalFee();
			//住院起付线以下自付二赔付金额
			LOG.debug(" 住院起付线以下自付二赔付金额 406 0");
			temp.setFeeType("406");
			temp.setFeeAmount( "0");
			returnList.add(temp);
		}else{
			temp = new MedicalFee();
			//住院起付线以下申请金额
			LOG.debug("住院起付线以下申请金额  401");
			temp.setFeeType("401");
			// 401 adds fee1, which is non-zero only when the inpatient flag stayed at "1".
			temp.setFeeAmount( Double.parseDouble(claimBillInfo.getArg4()==null?"0":claimBillInfo.getArg4())+fee1+"");
			returnList.add(temp);
			
			temp = new MedicalFee();
			//住院起付线以下自付一申请金额
			LOG.debug("\t住院起付线以下自付一申请金额 402  arg4");
			temp.setFeeType("402");
			temp.setFeeAmount( Double.parseDouble(claimBillInfo.getArg4()==null?"0":claimBillInfo.getArg4())+"");
			returnList.add(temp);
			
			temp = new MedicalFee();
			//住院起付线以下自付二申请金额
			LOG.debug("住院起付线以下自付二申请金额  403  paySelf2");
			temp.setFeeType("403");
			temp.setFeeAmount(fee1==null?"0":fee1+"");
			returnList.add(temp);
			
			temp = new MedicalFee();
			//住院起付线以下赔付金额
			LOG.debug(" 住院起付线以下赔付金额 404");
			bpm.setOutputCode("ZY_BPL_PF");//住院赔付金额
			bpmt = billPayMidOutputInfoDao.queryByBillIdAndOutputcode(bpm);
			if(bpmt!=null&&bpmt.getResultValue()!=null){
				bpm = bpmt;
				temp.setFeeType("404");
				temp.setFeeAmount(  Double.parseDouble(bpm.getResultValue()==null?"0":bpm.getResultValue()+"")+Double.parseDouble(pfee1==null?"0":pfee1)+"");
				returnList.add(temp);
			}
			else{
				temp.setFeeType("404");
				temp.setFeeAmount( "0");
				returnList.add(temp);
				bpm.setOutputCode("");
				bpm.setResultValue(null);
			}
			temp = new MedicalFee();
			//住院起付线以下自付一赔付金额
			LOG.debug(" 住院起付线以下自付一赔付金额 405 ZY_BPL_PF");
			
			temp.setFeeType("405");
			temp.setFeeAmount( bpm.getResultValue()==null?"0":bpm.getResultValue()+"");
			returnList.add(temp);
			
			temp = new MedicalFee();
			//住院起付线以下自付二赔付金额
			LOG.debug(" 住院起付线以下自付二赔付金额 406 ");
			temp.setFeeType("406");
			temp.setFeeAmount( pfee1==null?"0":pfee1);
			returnList.add(temp);
		}
		if(!"2".equals(flag)&&!"3".equals(flag)&&!"4".equals(flag)){
			temp = new MedicalFee();
			//基本住院申请金额
			LOG.debug("基本住院申请金额  407");
			temp.setFeeType("407");
			temp.setFeeAmount(  "0");
			returnList.add(temp);
			temp = new MedicalFee();
			//基本住院自付一申请金额
			LOG.debug("\t基本住院自付一申请金额  408  0");
			temp.setFeeType("408");
			temp.setFeeAmount(  "0");
			returnList.add(temp);
			temp = new MedicalFee();
			//基本住院自付二申请金额
			LOG.debug("基本住院自付二申请金额  409  0");
			temp.setFeeType("409");
			temp.setFeeAmount(  "0");
			returnList.add(temp);
			temp = new MedicalFee();
			//基本住院赔付金额
			LOG.debug(" 基本住院赔付金额 410");
			temp.setFeeType("410");
			temp.setFeeAmount( "0");
			returnList.add(temp);
			temp = new MedicalFee();
			//基本住院自付一赔付金额
			LOG.debug(" 基本住院自付一赔付金额 411 0");
			temp.setFeeType("411");
			temp.setFeeAmount( "0");
			returnList.add(temp);
			temp = new MedicalFee();
			//基本住院自付二赔付金额
			LOG.debug(" 基本住院自付二赔付金额 412 0");
			temp.setFeeType("412");
			temp.setFeeAmount( "0");
			returnList.add(temp);
		}else{
			temp = new MedicalFee();
			//基本住院申请金额
			LOG.debug("基本住院申请金额  407");
			temp.setFeeType("407");
			temp.setFeeAmount( Double.parseDouble(claimBillInfo.getArg5()==null?"0":claimBillInfo.getArg5())+(fee2==null?0:fee2)+"");
			returnList.add(temp);
			temp = new MedicalFee();
			//基本住院自付一申请金额
			LOG.debug("\t基本住院自付一申请金额  408  arg5");
			temp.setFeeType("408");
			temp.setFeeAmount( Double.parseDouble(claimBillInfo.getArg5()==null?"0":claimBillInfo.getArg5())+"");
			returnList.add(temp);
			temp = new MedicalFee();
			//基本住院自付二申请金额
			LOG.debug("基本住院自付二申请金额  409  paySelf2");
			temp.setFeeType("409");
			temp.setFeeAmount(fee2==null?"0":fee2+"");
			returnList.add(temp);
			temp = new MedicalFee();
			//基本住院赔付金额
			LOG.debug(" 基本住院赔付金额 410");
			bpm.setOutputCode("ZY_PL2TL_PF");//住院赔付金额
			bpmt = billPayMidOutputInfoDao.queryByBillIdAndOutputcode(bpm);
			if(bpmt!=null&&bpmt.getResultValue()!=null){
				bpm = bpmt;
				temp.setFeeType("410");
				temp.setFeeAmount( Double.parseDouble(bpm.getResultValue()==null?"0":bpm.getResultValue()+"")+Double.parseDouble(pfee2)+"");
				returnList.add(temp);
			}
			else{
				temp.setFeeType("410");
				temp.setFeeAmount( "0");
				returnList.add(temp);
				bpm.setOutputCode("");
				bpm.setResultValue(null);
			}
			temp = new MedicalFee();
			//基本住院自付一赔付金额
			LOG.debug(" 基本住院自付一赔付金额 411 ZY_PL2TL_PF");
			temp.setFeeType("411");
			temp.setFeeAmount( bpm.getResultValue()==null?"0":bpm.getResultValue()+"");
			returnList.add(temp);
			temp = new MedicalFee();
			//基本住院自付二赔付金额
			LOG.debug(" 基本住院自付二赔付金额 412 ");
			temp.setFeeType("412");
			// A pfee2 text equal to "null" is written as "0"; row 418 applies the same rule to
			// pfee3.
			temp.setFeeAmount(pfee2.equals("null")?"0": pfee2);
			returnList.add(temp);
		}
		if (!"3".equals(flag)&&!"4".equals(flag)) {
			temp = new MedicalFee();
			//大额住院申请金额
			LOG.debug("大额住院申请金额  413");
			temp.setFeeType("413");
			temp.setFeeAmount( "0");
			returnList.add(temp);
			temp = new MedicalFee();
			//大额住院自付一申请金额
			LOG.debug("\t大额住院自付一申请金额  414  0");
			temp.setFeeType("414");
			temp.setFeeAmount( "0");
			returnList.add(temp);
			temp = new MedicalFee();
			//大额住院自付二申请金额
			LOG.debug("大额住院自付二申请金额  415  0");
			temp.setFeeType("415");
			temp.setFeeAmount( "0");
			returnList.add(temp);
			temp = new MedicalFee();
			//大额住院赔付金额
			LOG.debug(" 大额住院赔付金额 416");
			temp.setFeeType("416");
			temp.setFeeAmount( "0");
			returnList.add(temp);
			temp = new MedicalFee();
			//大额住院自付一赔付金额
			LOG.debug(" 大额住院自付一赔付金额 417 0");
			temp.setFeeType("417");
			temp.setFeeAmount( "0");
			returnList.add(temp);
			temp = new MedicalFee();
			//大额住院自付二赔付金额
			LOG.debug(" 大额住院自付二赔付金额 418");
			temp.setFeeType("418");
			temp.setFeeAmount( "0");
			returnList.add(temp);
		}else{
			temp = new MedicalFee();
			//大额住院申请金额
			LOG.debug("大额住院申请金额  413");
			temp.setFeeType("413");
			temp.setFeeAmount( Double.parseDouble(claimBillInfo.getArg6()==null?"0":claimBillInfo.getArg6())+fee3+"");
			returnList.add(temp);
			temp = new MedicalFee();
			//大额住院自付一申请金额
			LOG.debug("\t大额住院自付一申请金额  414  arg6");
			temp.setFeeType("414");
			temp.setFeeAmount( Double.parseDouble(claimBillInfo.getArg6()==null?"0":claimBillInfo.getArg6())+"");
			returnList.add(temp);
			temp = new MedicalFee();
			//大额住院自付二申请金额
			LOG.debug("大额住院自付二申请金额  415  paySelf2");
			temp.setFeeType("415");
			temp.setFeeAmount( fee3+"");
			returnList.add(temp);
			temp = new MedicalFee();
			//大额住院赔付金额
			LOG.debug(" 大额住院赔付金额 416");
			bpm.setOutputCode("ZY_LGL2TL_PF");//住院赔付金额
			bpmt = billPayMidOutputInfoDao.queryByBillIdAndOutputcode(bpm);
			if(bpmt!=null&&bpmt.getResultValue()!=null){
				bpm = bpmt;
				temp.setFeeType("416");
				temp.setFeeAmount( Double.parseDouble(bpm.getResultValue()==null?"0":bpm.getResultValue()+"")+Double.parseDouble(pfee3)+"");
				returnList.add(temp);
			}
			else{
				temp.setFeeType("416");
				temp.setFeeAmount( "0");
				returnList.add(temp);
				bpm.setOutputCode("");
				bpm.setResultValue(null);
			}
			temp = new MedicalFee();
			//大额住院自付一赔付金额
			LOG.debug(" 大额住院自付一赔付金额 417 ZY_LGL2TL_PF");
			temp.setFeeType("417");
			temp.setFeeAmount( bpm.getResultValue()==null?"0":bpm.getResultValue()+"");
			returnList.add(temp);
			temp = new MedicalFee();
			//大额住院自付二赔付金额
			LOG.debug(" 大额住院自付二赔付金额 418");
			temp.setFeeType("418");
			temp.setFeeAmount(pfee3.equals("null")?"0":pfee3);
			returnList.add(temp);
		}
		if ("4".equals(flag)) {
			temp = new MedicalFee();
			//超高额住院申请金额
			LOG.debug("超高额住院申请金额  419");
			temp.setFeeType("419");
			temp.setFeeAmount( Double.parseDouble(claimBillInfo.getArg7()==null?"0":claimBillInfo.getArg7())+fee4+"");
			returnList.add(temp);
			temp = new MedicalFee();
			//超高额住院自付一申请金额
			LOG.debug("\t超高额住院自付一申请金额  420  arg7");
			temp.setFeeType("420");
			temp.setFeeAmount( Double.parseDouble(claimBillInfo.getArg7()==null?"0":claimBillInfo.getArg7())+"");
			returnList.add(temp);
			temp = new MedicalFee();
			//超高额住院自付二申请金额
			LOG.debug("超高额住院自付二申请金额  421  paySelf2");
			temp.setFeeType("421");
			temp.setFeeAmount( fee4+"");
			returnList.add(temp);
			temp = new MedicalFee();
			//超高额住院赔付金额
			LOG.debug(" 超高额住院赔付金额 422");
			bpm.setOutputCode("ZY_ULGTL_PF");//住院赔付金额
			bpmt = billPayMidOutputInfoDao.queryByBillIdAndOutputcode(bpm);
			if(bpmt!=null&&bpmt.getResultValue()!=null){
				bpm = bpmt;
				temp.setFeeType("422");
				temp.setFeeAmount( Double.parseDouble(bpm.getResultValue()==null?"0":bpm.getResultValue()+"")+Double.parseDouble(pfee4)+"");
				returnList.add(temp);
			}else{
				temp.setFeeType("422");
				temp.setFeeAmount( "0");
				returnList.add(temp);
				bpm.setOutputCode("");
				bpm.setResultValue(null);
			}
			temp = new MedicalFee();
			//超高额住院自付一赔付金额
			LOG.debug("超高额住院自付一赔付金额 423 ZY_ULGTL_PF");
			temp.setFeeType("423");
			temp.setFeeAmount( bpm.getResultValue()==null?"0":bpm.getResultValue()+"");
			returnList.add(temp);
			temp = new MedicalFee();
			//超高额住院自付二赔付金额
			LOG.debug("超高额住院自付二赔付金额 424");
			temp.setFeeType("424");
			temp.setFeeAmount( pfee4);
			returnList.add(temp);
		}else{
			temp = new MedicalFee();
			//超高额住院申请金额
			LOG.debug("超高额住院申请金额  419");
			temp.setFeeType("419");
			temp.setFeeAmount( "0");
			returnList.add(temp);
			temp = new MedicalFee();
			//超高额住院自付一申请金额
			LOG.debug("\t超高额住院自付一申请金额  420  arg7");
			temp.setFeeType("420");
			temp.setFeeAmount( "0");
			returnList.add(temp);
			temp = new MedicalFee();
			//超高额住院自付二申请金额
			LOG.debug("超高额住院自付二申请金额  421  paySelf2");
			temp.setFeeType("421");
			temp.setFeeAmount( "0");
			returnList.add(temp);
			temp = new MedicalFee();
			//超高额住院赔付金额
			LOG.debug(" 超高额住院赔付金额 422");
			temp.setFeeType("422");
			temp.setFeeAmount( "0");
			returnList.add(temp);
			temp = new MedicalFee();
			//超高额住院自付一赔付金额
			LOG.debug("超高额住院自付一赔付金额 423 0");
			temp.setFeeType("423");
			temp.setFeeAmount( "0");
			returnList.add(temp);
			temp = new MedicalFee();
			//超高额住院自付二赔付金额
			LOG.debug("超高额住院自付二赔付金额 424");
			temp.setFeeType("424");
			temp.setFeeAmount( "0");
			returnList.add(temp);
		}
		
			// The selfFee, paySelf1 and paySelf2 defaults are written onto the loaded bill object,
			// so the null checks that follow always pass, and rows 501 to 505, 214, 217 and 218
			// are emitted for every bill.
			claimBillInfo.setSelfFee(claimBillInfo.getSelfFee()!=null?claimBillInfo.getSelfFee():new BigDecimal(0));
			if(claimBillInfo.getSelfFee()!=null){
				temp = new MedicalFee();
				//全部自费
				LOG.debug("全部自费  SelfFee  核心对应  自费赔付金额 501 ");
				temp.setFeeType("501");
				temp.setFeeAmount( claimBillInfo.getSelfFee()+"");
				returnList.add(temp);
			}
			claimBillInfo.setPaySelf1(claimBillInfo.getPaySelf1()!=null?claimBillInfo.getPaySelf1():0);
			if(claimBillInfo.getPaySelf1()!=null){
				temp = new MedicalFee();
				//社保范围内自付
				LOG.debug("社保范围内自付  paySelf1  核心对应   自付一累计申请金额 502");
				temp.setFeeType("502");
				temp.setFeeAmount( claimBillInfo.getPaySelf1()+"");
				returnList.add(temp);
			}
			if(claimBillInfo.getPaySelf1()!=null){
				temp = new MedicalFee();
				//社保范围内自付
				bpm.setOutputCode("ZF1_JS_JE");//自付一结算金额
				bpmt = billPayMidOutputInfoDao.queryByBillIdAndOutputcode(bpm);
				if(bpmt!=null&&bpmt.getResultValue()!=null){
					bpm = bpmt;
					LOG.debug("  核心对应   自付一累计赔付金额 503");
					temp.setFeeType("503");
					temp.setFeeAmount( bpm.getResultValue()==null?"0":bpm.getResultValue()+"");
					returnList.add(temp);
				}else{
					LOG.debug("  核心对应   自付一累计赔付金额 503");
					temp.setFeeType("503");
					temp.setFeeAmount( "0");
					returnList.add(temp);
					bpm.setOutputCode("");
					bpm.setResultValue(null);
				}			
			}
			claimBillInfo.setPaySelf2(claimBillInfo.getPaySelf2()!=null?claimBillInfo.getPaySelf2():0);
			if(claimBillInfo.getPaySelf2()!=null){
				temp = new MedicalFee();
				//部分自费
				LOG.debug("部分自费  paySelf2  核心对应   自付二累计申请金额 504  ");
				temp.setFeeType("504");
				temp.setFeeAmount(claimBillInfo.getPaySelf2()+"");
				returnList.add(temp);
			}			
			if(claimBillInfo.getPaySelf2()!=null){
				temp = new MedicalFee();
				//部分自费
				bpm.setOutputCode("ZF2_JS_JE");//自付二结算金额
				bpmt = billPayMidOutputInfoDao.queryByBillIdAndOutputcode(bpm);
				if(bpmt!=null&&bpmt.getResultValue()!=null){
					bpm = bpmt;
					LOG.debug(" 核心对应    自付二累计赔付金额 505  ");
					temp.setFeeType("505");
					temp.setFeeAmount( bpm.getResultValue()==null?"0":bpm.getResultValue()+"");
					returnList.add(temp);
				}else{

					LOG.debug(" 核心对应    自付二累计赔付金额 505  ");
					temp.setFeeType("505");
					temp.setFeeAmount( "0");
					returnList.add(temp);
					bpm.setOutputCode("");
					bpm.setResultValue(null);
				}			
			}
			// Rows 202 to 212, 215, 216, 226, 229, 221 and 223 are each added only when the
			// matching bill field is non-null, in this fixed order rather than sorted by type.
			if(claimBillInfo.getIndividualPayAccount()!=null){
				temp = new MedicalFee();
				//个人账户支付金额
				LOG.debug("个人账户支付金额  individualPayAccount  核心对应  个人账户支付金额 202 ");
				temp.setFeeType("202");
				temp.setFeeAmount( claimBillInfo.getIndividualPayAccount()+"");
				returnList.add(temp);
			}
			if(claimBillInfo.getIndividualAccountBalances()!=null){
				temp = new MedicalFee();
				//个人账户余额
				LOG.debug("个人账户余额  individualAccountBalances  核心对应  个人账户余额 "+""+" 203");
				temp.setFeeType("203");
				temp.setFeeAmount( claimBillInfo.getIndividualAccountBalances()+"");
				returnList.add(temp);
			}
			
			
			if(claimBillInfo.getMedicalRangeAmount()!=null){
				temp = new MedicalFee();
				//医疗保险范围内金额
				LOG.debug("医疗保险范围内金额  medicalRangeAmount  核心对应  医疗保险范围内金额 "+""+" 204");
				temp.setFeeType("204");
				temp.setFeeAmount( claimBillInfo.getMedicalRangeAmount()+"");
				returnList.add(temp);
			}
			
			

			
			if(claimBillInfo.getTotalMedicalRangeAmount()!=null){
				temp = new MedicalFee();
				//累计医保范围内金额
				LOG.debug("累计医保范围内金额  totalMedicalRangeAmount  核心对应  累计医保范围内金额"+""+" 205");
				temp.setFeeType("205");
				temp.setFeeAmount( claimBillInfo.getTotalMedicalRangeAmount()+"");
				returnList.add(temp);
			}
			
			if(claimBillInfo.getYearVisLargePayment()!=null){
				temp = new MedicalFee();
				//年度门诊大额累计支付
				LOG.debug("年度门诊大额累计支付  yearVisLargePayment  核心对应  年度门诊大额累计支付"+""+" 206");
				temp.setFeeType("206");
				temp.setFeeAmount( claimBillInfo.getYearVisLargePayment()+"");
				returnList.add(temp);
			}

			if(claimBillInfo.getMifPayment()!=null){
				temp = new MedicalFee();
				//医疗保险基金支付金额
				LOG.debug("医疗保险基金支付金额 mifPayment "
						+ "核心对应 医疗保险基金支付金额"+" 207");
				temp.setFeeType("207");
				temp.setFeeAmount( claimBillInfo.getMifPayment()+"");
				returnList.add(temp);
			}

			if(claimBillInfo.getInsideVisLargePayment()!=null){
				temp = new MedicalFee();
				//其中门诊大额支付
				LOG.debug("其中门诊大额支付  insideVisLargePayment  核心对应  其中门诊大额支付"+""+" 208");
				temp.setFeeType("208");
				temp.setFeeAmount( claimBillInfo.getInsideVisLargePayment()+"");
				returnList.add(temp);
			}
			if(claimBillInfo.getInsideSriPayment()!=null){
				temp = new MedicalFee();
				//其中退休补充保险支付
				LOG.debug("其中退休补充保险支付  insideSriPayment  核心对应  其中退休补充保险支付"+""+" 209");
				temp.setFeeType("209");
				temp.setFeeAmount( claimBillInfo.getInsideSriPayment()+"");
				returnList.add(temp);
			}
			if(claimBillInfo.getInsideDsPayment()!=null){
				temp = new MedicalFee();
				//其中残病军人补助支付
				LOG.debug("其中残疾军人补助支付  insideDsPayment  核心对应  其中残疾军人补助支付"+""+" 210");
				temp.setFeeType("210");
				temp.setFeeAmount( claimBillInfo.getInsideDsPayment()+"");
				returnList.add(temp);
			}
			
			if(claimBillInfo.getInsideCsPayment()!=null){
				temp = new MedicalFee();
				//其中公务员医疗补助支付
				LOG.debug("其中公务员医疗补助支付  insideCsPayment  核心对应  "
						+ "\t其中公务员医疗补助支付"+""+" 211");
				temp.setFeeType("211");
				temp.setFeeAmount( claimBillInfo.getInsideCsPayment()+"");
				returnList.add(temp);
			}

			if(claimBillInfo.getYearVisLargeBalance()!=null){
				temp = new MedicalFee();
				//年度门诊大额余额
				LOG.debug("年度门诊大额余额  yearVisLargeBalance  核心对应  "
						+ "\t年度门诊大额余额"+""+" 212");
				temp.setFeeType("212");
				temp.setFeeAmount( claimBillInfo.getYearVisLargeBalance()+"");
				returnList.add(temp);
			}
			if(claimBillInfo.getPaySelf1()!=null){
				temp = new MedicalFee();
				//社保范围内自付
				LOG.debug("社保范围内自付 paySelf1  核心对应  "
						+ "\t自付一"+""+" 214");
				temp.setFeeType("214");
				temp.setFeeAmount( claimBillInfo.getPaySelf1()+"");
				returnList.add(temp);
			}
			
			if(claimBillInfo.getMinimumPayout()!=null){
				temp = new MedicalFee();
				//起付金额
				LOG.debug("起付金额  minimumPayout  核心对应  "
						+ "\t其中起付金额"+""+" 215");
				temp.setFeeType("215");
				temp.setFeeAmount( claimBillInfo.getMinimumPayout()+"");
				returnList.add(temp);
			}
			
			
			if(claimBillInfo.getInsideSuperCapPayment()!=null){
				temp = new MedicalFee();
				//其中超大额封顶金额
				LOG.debug("其中超大额封顶金额  insideSuperCapPayment  核心对应  "
						+ "\t其中超大额封顶金额"+""+" 216");
				temp.setFeeType("216");
				temp.setFeeAmount( claimBillInfo.getInsideSuperCapPayment()+"");
				returnList.add(temp);
			}
			

			if(claimBillInfo.getPaySelf2()!=null){
				temp = new MedicalFee();
				//部分自费
				LOG.debug("部分自费   paySelf2  核心对应  自付二"+""+" 217");
				temp.setFeeType("217");
				temp.setFeeAmount( claimBillInfo.getPaySelf2()+"");
				returnList.add(temp);
			}
			
			if(claimBillInfo.getSelfFee()!=null){
				temp = new MedicalFee();
				//全部自费
				LOG.debug("全部自费 selfFee  核心对应  "
						+ "\t自费"+""+" 218");
				temp.setFeeType("218");
				temp.setFeeAmount( claimBillInfo.getSelfFee()+"");
				returnList.add(temp);
			}
			
			
			
			// 219 comes from the bill's payment record rather than the bill itself, and is skipped
			// when there is no record or no pay amount.
			BillPay billPay = billPayDao.getBillPayByBillId(id);
			if(billPay!=null&&billPay.getPayAmount()!=null){
				temp = new MedicalFee();
				//签批时回传核心  PAY_AMOUNT (票据赔付金额)  核心对应  收据赔付金额 219
				LOG.debug("签批时回传核心 "
						+ " PAY_AMOUNT (票据赔付金额)  核心对应  \t收据赔付金额 219");
				temp.setFeeType("219");
				temp.setFeeAmount(billPay.getPayAmount()+"");
				returnList.add(temp);
			}
				
			if(claimBillInfo.getFundAccumulatedPayment()!=null){
				temp = new MedicalFee();
				//本年度统筹基金累计支付
				LOG.debug("本年度统筹基金累计支付 fundAccumulatedPayment  核心对应  "
						+ "本年度统筹基金累计支付"+""+" 226");
				temp.setFeeType("226");
				temp.setFeeAmount( claimBillInfo.getFundAccumulatedPayment()+"");
				returnList.add(temp);
			}
			if(claimBillInfo.getYearHospitalPayment()!=null){
				temp = new MedicalFee();
				//本年度大额互助资金(住院)累计支付
				LOG.debug("\t本年度大额互助资金(住院)累计支付 "
						+ " yearHospitalPayment  核心对应  本年度大额互助资金(住院)累计支付 "+""+" 229");
				temp.setFeeType("229");
				temp.setFeeAmount( claimBillInfo.getYearHospitalPayment()+"");
				returnList.add(temp);
			}

			if(claimBillInfo.getFundPaymentAmount()!=null){
				temp = new MedicalFee();
				//统筹基金支付金额
				LOG.debug("统筹基金支付金额  fundPaymentAmount  核心对应  "
						+ "其中统筹基金支付"+""+" 221");
				temp.setFeeType("221");
				temp.setFeeAmount( claimBillInfo.getFundPaymentAmount()+"");
				returnList.add(temp);
			}

			if(claimBillInfo.getLargeHospitalAmount()!=null){
				temp = new MedicalFee();
				//大额医疗互助（住院）金额
				LOG.debug("大额医疗互助(住院)金额  largeHospitalAmount  核心对应  大额互助资金(住院)支付 "+""+" 223");
				temp.setFeeType("223");
				temp.setFeeAmount( claimBillInfo.getLargeHospitalAmount()+"");
				returnList.add(temp);
			}
			
			// The last four rows map arg14, arg17, arg15 and arg16 to types 201, 213, 236 and 233,
			// each only when set.
			if(claimBillInfo.getArg14()!=null){
				temp = new MedicalFee();
				//北京字段
				LOG.debug(" Arg14 核心对应  201\t个人现金支付金额");
				temp.setFeeType("201");
				temp.setFeeAmount(claimBillInfo.getArg14()+"");
				returnList.add(temp);
			}
			if(claimBillInfo.getArg17()!=null){
				temp = new MedicalFee();
				//北京字段
				LOG.debug(" Arg17 核心对应 213\t个人自付、自费金额");
				temp.setFeeType("213");
				temp.setFeeAmount(claimBillInfo.getArg17()+"");
				returnList.add(temp);
			}
			if(claimBillInfo.getArg15()!=null){
				temp = new MedicalFee();
				//北京字段
				LOG.debug(" Arg15 核心对应   236\t大额医疗互助金额");
				temp.setFeeType("236");
				temp.setFeeAmount(claimBillInfo.getArg15()+"");
				returnList.add(temp);
			}
			if(claimBillInfo.getArg16()!=null){
				temp = new MedicalFee();
				//北京字段
				LOG.debug(" Arg16 核心对应   233\t个人负担合计");
				temp.setFeeType("233");
				temp.setFeeAmount(claimBillInfo.getArg16()+"");
				returnList.add(temp);
			}
		
		
		return returnList;
	
	}
	
	
	/**
	 * 根据票据ID获取Lis明细项
	 * 
	 * @param id
	 * @return
	 */
	private List<MedicalItem> getMedicalItem(long id) {
		// Direct dao read of the bill's item rows; getMedicalReceipt decides whether to attach
		// them.
		return dao.getMedicalItem(id);
	}

}
