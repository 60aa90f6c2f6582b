/*
 * Stores, updates, deletes and pages ClaimAcceptPolicy records through its DAO, and builds
 * ClaimPolicyInfo summaries by policy code. add starts each record at data version 1, update turns
 * a zero row count into a ServiceException, and remove turns a DataIntegrityViolationException
 * into a localized ServiceException. The two summary methods load the policy, attach its passenger
 * count and total paid amount from ClaimPolicyInfoDao, and derive a simple compensation rate as
 * paid amount over discounted premium. They differ in how the paid total is queried and in whether
 * hasPayedMoney is filled.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimAcceptPolicyDao;
import com.calronix.ybt.claim.dao.ClaimPolicyInfoDao;
import com.calronix.ybt.claim.entity.ClaimAcceptPolicy;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.service.ClaimAcceptPolicyService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class ClaimAcceptPolicyServiceImpl implements ClaimAcceptPolicyService {
	
	private Log LOG = LogFactory.getLog(ClaimAcceptPolicyServiceImpl.class);
	
	@Autowired I18nSupport i18nSupport;
	
	@Autowired(required = true)
	private ClaimAcceptPolicyDao dao;
	
	@Autowired(required=true)
	private ClaimPolicyInfoDao claimPolicyInfoDao;
	
	public ClaimAcceptPolicy add(ClaimAcceptPolicy entity){
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		// Every new record begins at version 1, and the same entity object passed in is returned
		// after the insert.
		entity.setDataVersion(new Long(1));
		Integer count = dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}
	
	
	public ClaimAcceptPolicy update(ClaimAcceptPolicy entity){
		int count=dao.update(entity);
		// A zero row count is reported as the record having been changed by another user, so the
		// caller gets an exception to reload and retry rather than a silent no-op.
		if(count < 1)
		{
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}
	
	public void remove(ClaimAcceptPolicy entity){
		try{
			// Only the entity's id is used; a constraint violation on delete is rethrown with the
			// text under common.delete.record.error.
			dao.deleteByPrimaryKey(entity.getId());
		}catch(DataIntegrityViolationException e){
			LOG.debug(e.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
		
	}
	
	public ClaimAcceptPolicy findByPrimaryKey(long id){
		return dao.getByPrimaryKey(id);
	}
	public PageList<ClaimAcceptPolicy> getByCondition(PageList<ClaimAcceptPolicy> pageList){
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).
					toString());
		}
		// The DAO reads its filter and paging from pageList, and that same object is returned with
		// its items replaced by the result.
		List<ClaimAcceptPolicy> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}


	// 按保单号查询保单信息，并计算已赔付金额和简单赔付率
	public ClaimPolicyInfo getClaimAcceptPolicyByCAId(long claimAcceptInfoId, String policyCode) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("根据保单号查询，policyCode为：").append(policyCode).
					toString());
		}
		ClaimPolicyInfo claimPolicyInfo = claimPolicyInfoDao.getPolicyInfoByPolicyCode(policyCode);
		// When no policy matches, the null is returned as is, with no counts or rate computed.
		if(claimPolicyInfo != null){
			long passengers = claimPolicyInfoDao.getPassengers(policyCode);
			double totalPayAmount = claimPolicyInfoDao.getTotalPayAmount(policyCode);
			claimPolicyInfo.setPassengers(passengers);
			claimPolicyInfo.setTotalPayAmount(totalPayAmount);
			// A total or premium of zero or less gives "0%", which also keeps the divisor below
			// from being zero; hasPayedMoney stays unset on this path.
			if(totalPayAmount <= 0 || claimPolicyInfo.getDiscountPrem() <= 0){
				claimPolicyInfo.setSimpleCompenRate("0%");
			}else{
				// BigDecimal.valueOf(double) uses the double's canonical decimal string, so 0.1
				// becomes exactly 0.1 here.
				BigDecimal b1 = BigDecimal.valueOf(totalPayAmount);  
				BigDecimal b2 = BigDecimal.valueOf(claimPolicyInfo.getDiscountPrem());  
				// Paid 123.4567 against premium 1000: hasPayedMoney becomes "123.456", the
				// quotient truncates to 0.1234, times 100 is 12.34, so the rate is "12.34%".
				claimPolicyInfo.setHasPayedMoney(String.valueOf(b1.setScale(3, BigDecimal.ROUND_DOWN)));
				claimPolicyInfo.setSimpleCompenRate(String.valueOf(b1.divide(b2,4,BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).doubleValue())+"%");
			}
		}
		return claimPolicyInfo;

	}


	@Override
	public ClaimPolicyInfo getClaimAcceptPolicyByCAId01(long claimAcceptInfoId,String policyCode) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("根据保单号查询，policyCode为：").append(policyCode).
					toString());
		}
		ClaimPolicyInfo claimPolicyInfo = claimPolicyInfoDao.getPolicyInfoByPolicyCode(policyCode);
		if(claimPolicyInfo != null){
			long passengers = claimPolicyInfoDao.getPassengers(policyCode);
			Map<Object,Object> map = new HashMap<Object, Object>();
			map.put("id", claimAcceptInfoId);
			map.put("policyCode", policyCode);
			// The paid total here is queried with both the claim accept info id and the policy
			// code, rather than by policy code alone, and this variant never sets hasPayedMoney.
			double totalPayAmount = claimPolicyInfoDao.getTotalPayAmount01(map);
			claimPolicyInfo.setPassengers(passengers);
			claimPolicyInfo.setTotalPayAmount(totalPayAmount);
			if(totalPayAmount <= 0 || claimPolicyInfo.getDiscountPrem() <= 0){
				claimPolicyInfo.setSimpleCompenRate("0%");
			}else{
				BigDecimal b1 = BigDecimal.valueOf(totalPayAmount);  
				BigDecimal b2 = BigDecimal.valueOf(claimPolicyInfo.getDiscountPrem());  
				claimPolicyInfo.setSimpleCompenRate(String.valueOf(b1.divide(b2,4,BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).doubleValue())+"%");
			}
		}
		return claimPolicyInfo;
	}
}
