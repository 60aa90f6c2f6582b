/*
 * Implements the pay-record service over BillPayDao, with help from the accident, receipt and
 * compensate-policy DAOs. The paged queries share one pattern: the PageList carries the query
 * condition in, the DAO result is stored back into the same PageList, and that object is returned.
 * The two summary queries then fill each grouped row with totals from a second DAO query.
 * updateAll is the main write path: it saves the accident, syncs each receipt with its pay record,
 * then applies audit data per liability, throwing ServiceException on rejected input.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.BillPayDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimBillInfoDao;
import com.calronix.ybt.claim.dao.CompensatePolicyDao;
import com.calronix.ybt.claim.entity.BillPay;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimBillInfo;
import com.calronix.ybt.claim.entity.CompensatePolicyOut;
import com.calronix.ybt.claim.service.BillPayService;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * 
 * 给付表的service接口实现类
 */
@Service("billPayService")
public class BillPayServiceImpl implements BillPayService {

	/**
	 * Shared by all methods; the paged queries guard their debug calls because the condition text
	 * is concatenated before logging.
	 */
	private Log LOG = LogFactory.getLog(BillPayServiceImpl.class);
	
	/**
	 * Supplies the localized message thrown when a delete is blocked by dependent rows.
	 */
	@Autowired
	I18nSupport i18nSupport;

	
	@Autowired(required=true)
	private BillPayDao dao;
	
	@Autowired(required=true)
	private ClaimAccidentsInfoDao claimAccidentsInfoDao;
	
	@Autowired(required=true)
	private ClaimBillInfoDao billInfoDao;
	
	@Autowired(required=true)
	private CompensatePolicyDao compensatePolicyDao;
	
	/**
	 * The same pageList object is both the query condition and the returned holder of the summary
	 * rows.
	 */
	@Override
	public PageList<BillPay> claimsSummaryList(PageList<BillPay> pageList) {
		if(LOG.isDebugEnabled()){
        	LOG.debug("分页查询结果集，输入条件为："+pageList);
        }
		List<BillPay> record = dao.claimsSummaryList(pageList);
        pageList.setItems(record);
        if(LOG.isDebugEnabled()){
        	LOG.debug("查詢完成");
        }
		return pageList;
		
	}

	/**
	 * Passes the id straight to the DAO with no null check here.
	 */
	@Override
	public List<BillPay> getBillPayByClaimAccidentsInfoId(Long ClaimAccidentsInfoId) {
		return dao.getBillPayByClaimAccidentsInfoId(ClaimAccidentsInfoId);
	}

	
	/**
	 * New records start at data version 1; the DAO's return value is discarded and the same entity
	 * instance is returned.
	 */
	@Override
	public BillPay add(BillPay entity) {
		if(LOG.isDebugEnabled()){
        	LOG.debug("开始添加");
        }
		//用户创建时，版本号为1
		entity.setDataVersion(new Long(1));
		//调用dao添加数据
		Integer.valueOf(dao.create(entity));

		if(LOG.isDebugEnabled()){
        	LOG.debug("添加成功");
        }
		return entity;
	}

	/**
	 * A count below 1 means no row matched, which is reported as a concurrent change by another
	 * user and thrown as ServiceException instead of being ignored.
	 */
	@Override
	public BillPay update(BillPay entity) {
		int count = dao.update(entity);
		if(count<1){
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！"+entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	/**
	 * A DataIntegrityViolationException from the delete means other rows still depend on this one;
	 * it becomes a ServiceException with the common.delete.record.error text and the record stays.
	 */
	@Override
	public void remove(BillPay entity) {
		try{
			dao.deleteByPrimaryKey(entity.getId());
		}catch (DataIntegrityViolationException e) {
			// 存在后续业务时，不删除该记录
			LOG.debug(e.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	/**
	 * Single-row lookup by id, delegated unchanged to the DAO.
	 */
	@Override
	public BillPay findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}



	@Override
	public PageList<BillPay> getByCondition(PageList<BillPay> pageList) {
		if(LOG.isDebugEnabled()){
        	LOG.debug("分页查询结果集，输入条件为："+pageList);
        }
		List<BillPay> record = dao.getByCondition(pageList);
        pageList.setItems(record);
        if(LOG.isDebugEnabled()){
        	LOG.debug("查詢完成");
        }
		return pageList;
	}

	/**
	 * Each grouped product row is stamped with claimAccidentsInfoId so the per-product sum query
	 * can match on it; when that query returns no row, all four amounts become zero instead of
	 * staying null. A null row list is stored as the page items unchanged.
	 */
	@Override
	public PageList<BillPay> sumGroupByProductId(PageList<BillPay> pageList,Long claimAccidentsInfoId) {
		
		if(LOG.isDebugEnabled()){
        	LOG.debug("分页查询结果集，输入条件为："+pageList);
        }
		List<BillPay> record = dao.sumGroupByProductId(pageList);
		
		if(record!=null){
			for(BillPay billpay : record){
				billpay.setClaimAccidentsInfoId(claimAccidentsInfoId);
				billpay.setClaimAccidentsInfoId(claimAccidentsInfoId);
				BillPay billpaySum = dao.sumBillPayByClaimAccidentsInfoIdAndProductId(billpay);
				
				if(billpaySum != null){
					billpay.setPayAmount(billpaySum.getPayAmount());
					billpay.setPersonAccountAmount(billpaySum.getPersonAccountAmount());
					billpay.setJointAccountAmount(billpaySum.getJointAccountAmount());
					billpay.setPublicAccountAmount(billpaySum.getPublicAccountAmount());
				}else{
					billpay.setPayAmount(new BigDecimal(0));
					billpay.setPersonAccountAmount(new BigDecimal(0));
					billpay.setJointAccountAmount(new BigDecimal(0));
					billpay.setPublicAccountAmount(new BigDecimal(0));
				}
				
			}
		}
        pageList.setItems(record);
        if(LOG.isDebugEnabled()){
        	LOG.debug("查詢完成");
        }
		return pageList;
	}

	/**
	 * For each liability row, payAmount comes from a second sum query, or zero if none, and
	 * splitBill is "1" when getSplitBillCount is above zero, else "2"; a count of 3 gives "1", a
	 * count of 0 gives "2".
	 */
	@Override
	public PageList<BillPay> sumGroupByLiab(PageList<BillPay> pageList,Long claimAccidentsInfoId) {
		if(LOG.isDebugEnabled()){
        	LOG.debug("分页查询结果集，输入条件为："+pageList);
        }
		
		List<BillPay> record = dao.sumGroupByLiab(pageList);

		if(record!=null){
			for(BillPay billpay : record){
				billpay.setClaimAccidentsInfoId(claimAccidentsInfoId);
				BillPay billpaySum = dao.sumGroupByLiabForClaimAccidentsInfoIdAndProductId(billpay);
				if(billpaySum != null){
					billpay.setPayAmount(billpaySum.getPayAmount());
				}else{
					billpay.setPayAmount(new BigDecimal(0));
				}
				
				long splitBillCount = dao.getSplitBillCount(billpay);
				
				if(splitBillCount>0){
					billpay.setSplitBill("1");
				}else{
					billpay.setSplitBill("2");
				}
				
			}
		}
			
        pageList.setItems(record);
        if(LOG.isDebugEnabled()){
        	LOG.debug("查詢完成");
        }
		return pageList;
		
	}
	
	/**
	 * Plain page fill of liability-grouped rows, with no per-row totals added.
	 */
	@Override
	public PageList<BillPay> getGroupByLiab(PageList<BillPay> pageList) {
		if(LOG.isDebugEnabled()){
        	LOG.debug("分页查询结果集，输入条件为："+pageList);
        }
		List<BillPay> record = dao.getGroupByLiab(pageList);
        pageList.setItems(record);
        if(LOG.isDebugEnabled()){
        	LOG.debug("查詢完成");
        }
		return pageList;
	}
	
	/**
	 * Plain page fill of claim rows by liability, with no per-row post-processing.
	 */
	@Override
	public PageList<BillPay> getClaimInfoByLiab(PageList<BillPay> pageList) {
		if(LOG.isDebugEnabled()){
        	LOG.debug("分页查询结果集，输入条件为："+pageList);
        }
		List<BillPay> record = dao.getClaimInfoByLiab(pageList);
        pageList.setItems(record);
        if(LOG.isDebugEnabled()){
        	LOG.debug("查詢完成");
        }
		return pageList;
	}
	
	/**
	 * Steps run in this order: update the accident, reload it for policy fields, sync each receipt
	 * in billInfoList with its pay record, then apply audit data per liability in list. Liability
	 * ids whose pay amount was changed or created in the first loop go into liabIdList, which the
	 * second loop uses to reject audit conclusion "1" or "2".
	 */
	@Override
	public String updateAll(long accidentsInfoId,User user,List<BillPay> list,List<ClaimBillInfo> billInfoList,ClaimAccidentsInfo accidentsInfo) {
		claimAccidentsInfoDao.updateById(accidentsInfo);
		
		ClaimAccidentsInfo claimAccidentsInfo = claimAccidentsInfoDao.getByPrimaryKey(accidentsInfoId);
		
		List<Long> liabIdList = new ArrayList<Long>();
		String returnString = "";
		for(ClaimBillInfo e : billInfoList){
			ClaimBillInfo tempEntity = billInfoDao.getByPrimaryKey(e.getId());
			tempEntity.setAcceptFlag(e.getAcceptFlag());
			// An empty no-accept reason is stored as null, never as an empty string.
			if("".equals(e.getNoAcceptReason())){
				tempEntity.setNoAcceptReason(null);
			}else{
				tempEntity.setNoAcceptReason(e.getNoAcceptReason());
			}
			// The receipt's paySum takes the submitted amount as given, null included.
			tempEntity.setPaySum(e.getPayAmount());
			tempEntity.setModifyDate(new Timestamp(System.currentTimeMillis()));
			tempEntity.setModifyUser(user.getUserId().toString());
			billInfoDao.update(tempEntity);
			
			//如果存在billPayId，则更新给付信息
			if(e.getBillPayId() != null){
				BillPay tempBillPay = dao.getByPrimaryKey(e.getBillPayId());
				//判断payamount是否空值，是为0
				if(tempBillPay != null && tempBillPay.getPayAmount() == null){
					tempBillPay.setPayAmount(new BigDecimal(0));
				}
				if(tempBillPay != null && e.getPayAmount() == null){
					e.setPayAmount(new BigDecimal(0));
				}
				//判断更改的payamount是否和原先的一致，不一致则更改为修改的值
				if(tempBillPay != null && e.getPayAmount().compareTo(tempBillPay.getPayAmount())!=0){
					//判断updatedetail的值，如果为空，表示不能保存，提示错误信息
					if(e.getUpdateDetail() != null&& !"".equals(e.getUpdateDetail())){
						tempBillPay.setIsUpdate("1");
						tempBillPay.setPayAmount(e.getPayAmount());
						tempBillPay.setModifyDate(new Timestamp(System.currentTimeMillis()));
						tempBillPay.setModifyUser(user.getUserId().toString());
						
						tempBillPay.setUpdateDetail(e.getUpdateDetail());
						dao.update(tempBillPay);
						
						//添加修改的liabid到list，方便后面判断
						liabIdList.add(tempBillPay.getLiabId());
					}else{
						throw new ServiceException("修改了收据赔付金额，修改说明不能为空!");
					}
				}
			}else{
				//不存在对应的给付信息时，有赔付金额则添加
				BillPay tempBillPay;
				// A missing or zero amount creates nothing; a non-zero amount without update
				// detail is refused. The new record takes policy fields from the reloaded accident
				// and product, liability and org fields from the receipt.
				if(e.getPayAmount() != null && e.getPayAmount().compareTo(new BigDecimal(0)) != 0){
					if(e.getUpdateDetail() != null&& !"".equals(e.getUpdateDetail())){
						tempBillPay = new BillPay();
						tempBillPay.setClaimBillInfoId(tempEntity.getId());
						tempBillPay.setClaimAccidentsInfoId(tempEntity.getClaimAccidentsInfoId());
						tempBillPay.setPolicyId(claimAccidentsInfo.getPolicyId());  //保单id
						tempBillPay.setPolicyCode(claimAccidentsInfo.getPolicyCode());  //保单号
						tempBillPay.setProductId(tempEntity.getProductId());   //产品ID
						tempBillPay.setProductName(tempEntity.getProductName());    //产品名称
						tempBillPay.setLiabId(tempEntity.getLiabId());   //赔付项ID				
						tempBillPay.setLiabName(tempEntity.getLiabName());   //赔付项名称
						tempBillPay.setOrgCode(tempEntity.getOrgCode());  //机构编码
						
						tempBillPay.setCreateUser(user.getUserId().toString());
						tempBillPay.setCreateDate(new Timestamp(System.currentTimeMillis()));
												
						tempBillPay.setIsUpdate("1");
						tempBillPay.setPayAmount(e.getPayAmount());
						tempBillPay.setModifyDate(new Timestamp(System.currentTimeMillis()));
						tempBillPay.setModifyUser(user.getUserId().toString());
						tempBillPay.setUpdateDetail(e.getUpdateDetail());
						dao.create(tempBillPay);
						
						//添加新增的liabid到list，方便后面判断
						liabIdList.add(tempBillPay.getLiabId());
					}else{
						throw new ServiceException("修改了收据赔付金额，修改说明不能为空!");
					}
				}
			}
		}
		
		for(BillPay e : list){
			// A fresh BillPay serves as the lookup key and as the carrier for the batch update,
			// keyed on accident id, product and liability.
			BillPay entity = new BillPay();
			entity.setProductId(e.getProductId());
			entity.setLiabId(e.getLiabId());
			entity.setClaimAccidentsInfoId(accidentsInfoId);
			entity.setTotalAmountFee(e.getTotalAmountFee());
			entity.setAuditConclusion(e.getAuditConclusion());
			BillPay billPay = dao.getBillPayByClaimAccidentsInfoIdAndLiabId(entity);
			
			// liabIdList may hold the same liability more than once; one match is enough to throw.
			for(int i = 0 ; i < liabIdList.size() ; i++){
				//判断该保障责任有没有修改赔付金额，如果修改了，审核结论不能为1或者2
				if(liabIdList.get(i).longValue() == e.getLiabId().longValue() && ("1".equals(e.getAuditConclusion()) || "2".equals(e.getAuditConclusion()))){
					throw new ServiceException("修改了收据赔付金额，审核结论需为协议给付或者通融给付!");
				}
			}
			//指定产品需同步更新该责任下所有给付的totalAmountFee
			if(63843L == entity.getProductId().longValue() 
					|| 61184L == entity.getProductId().longValue() 
					|| 61183L == entity.getProductId().longValue() 
					){
				//判断如果修改过来的范围不为0
				if(!"0".equals(entity.getTotalAmountFee())){
					// With a non-zero totalAmountFee, every pay record for this accident and
					// liability gets the new value.
					List<BillPay> bpl = dao.getBillPayByClaimAccidentsInfoIdAndLiabIdList(entity);
					for(BillPay ee : bpl){
						ee.setTotalAmountFee(e.getTotalAmountFee());
						dao.update(ee);
					}
				//判断如果修改过来的范围是等于0
				}else{
					//之前已有赔付金额时，才需要修改
					if(billPay.getPayAmount() != null){
						// With "0", each record's public account amount is removed from both
						// payAmount and calcuAmount and then zeroed; payAmount 500 with public 120
						// becomes 380.
						List<BillPay> bpl = dao.getBillPayByClaimAccidentsInfoIdAndLiabIdList(entity);
						for(BillPay ee : bpl){
							ee.setPayAmount(ee.getPayAmount().subtract(ee.getPublicAccountAmount()));
							ee.setCalcuAmount(ee.getCalcuAmount().subtract(ee.getPublicAccountAmount()));
							ee.setPublicAccountAmount(new BigDecimal(0));
							ee.setTotalAmountFee(e.getTotalAmountFee());
							dao.update(ee);
						}
					}
				}
			}
			
			//插入审核依据
			entity.setAuditAccording(e.getAuditAccording());
			// Audit user and timestamps are set for every liability row, then updateByBatch writes
			// them with the conclusion, basis and total fee.
			entity.setAuditUser(user.getUserId().toString());
			entity.setAuditDate(new Timestamp(System.currentTimeMillis()));
			entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
			 entity.setModifyUser(user.getUserId().toString());
			dao.updateByBatch(entity);
			LOG.debug("更新票据赔付信息成功!");
		}
		// returnString is never reassigned, so callers receive the empty string.
		return returnString;
	}

	/**
	 * Returns whatever name the DAO finds for the code, null included.
	 */
	@Override
	public String getBankNameByBankCode(String bankCode) {
		String bankName = dao.getBankNameByBankCode(bankCode);
		return bankName;
	}

	/**
	 * Delegates the clearing entirely to the DAO, keyed by the accept-info id.
	 */
	@Override
	public void clearPayAmountByClaimAcceptInfoId(Long claimAcceptInfoId) {
		dao.clearPayAmountByClaimAcceptInfoId(claimAcceptInfoId);
	}

	/**
	 * Same as above but keyed by a single record id.
	 */
	@Override
	public void clearPayAmount(Long id) {
		dao.clearPayAmount(id);
	}

	@Override
	public List<BillPay> getAuditConclusionByAccidentsId(
			Long ClaimAccidentsInfoId) {
		return dao.getAuditConclusionByAccidentsId(ClaimAccidentsInfoId);
	}

	/**
	 * Same page-fill pattern as the other queries, but rows come from CompensatePolicyDao as
	 * CompensatePolicyOut.
	 */
	@Override
	public PageList<CompensatePolicyOut> getGroupByLiabOut(
			PageList<CompensatePolicyOut> pageList) {
		if(LOG.isDebugEnabled()){
        	LOG.debug("分页查询结果集，输入条件为："+pageList);
        }
		List<CompensatePolicyOut> record = compensatePolicyDao.getGroupByLiabOut(pageList);
        pageList.setItems(record);
        if(LOG.isDebugEnabled()){
        	LOG.debug("查詢完成");
        }
		return pageList;
	}

}
