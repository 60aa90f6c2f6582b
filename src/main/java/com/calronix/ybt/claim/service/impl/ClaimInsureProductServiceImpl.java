/*
 * Spring service that stores and queries the insured products attached to claim policies through
 * ClaimInsureProductDao. New rows get data version 1. Batch writes copy the policy id, policy code
 * and claim policy record id from a ClaimPolicyInfo onto each product before saving it. Single
 * updates fail with ServiceException when the DAO reports no changed row. Paged queries pass the
 * caller's PageList to the DAO, store the returned rows as its items and return that same
 * PageList, and productQuery can overlay per-acceptance amounts read through
 * ClaimProductMoneyService.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimInsureProductDao;
import com.calronix.ybt.claim.entity.ClaimInsureProduct;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.entity.ClaimProductMoney;
import com.calronix.ybt.claim.service.ClaimInsureProductService;
import com.calronix.ybt.claim.service.ClaimProductMoneyService;
import com.calronix.ybt.claim.until.interfaceEntity.PolicyAmountInfo;

import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ClaimInsureProductServiceImpl implements ClaimInsureProductService {

	/** 日志. */
	private Log LOG = LogFactory.getLog(ClaimInsureProductServiceImpl.class);

	/** I18nSupport 服务接口. */
	@Autowired
	I18nSupport i18nSupport;
	/** 数据访问接口. */
	@Autowired(required = true)
	private ClaimInsureProductDao dao;
	
	/**
	 * Used only by productQuery, to read the amount recorded for one product under one claim
	 * acceptance.
	 */
	@Autowired(required = true)
	private ClaimProductMoneyService claimProductMoneyService;
	
	@Override
	public ClaimInsureProduct add(ClaimInsureProduct entity) {
		if(LOG.isDebugEnabled()){
			LOG.debug("开始添加");
		}
		// Every newly created row starts at data version 1, the same starting value that
		// addInsureProduct and updateOrAddInsureProduct stamp on new rows.
		entity.setDataVersion(new Long(1));
		Integer result =  dao.create(entity);
		if(LOG.isDebugEnabled()){
			LOG.debug("添加成功");				
		}
		return entity;
	}

	@Override
	public ClaimInsureProduct update(ClaimInsureProduct entity) {
		int count = dao.update(entity);
		// A count below 1 means no row was changed, which is reported as a change made by another
		// user. The entity is logged at warn level and ServiceException aborts the call, so the
		// caller has to reload the data before trying again.
		if (count < 1) {
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(
					entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(ClaimInsureProduct entity) {
		// Deletion is refused on every call: it throws ServiceException with the localized
		// common.delete.record.error message, and the entity is never read.
		throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
	}

	@Override
	public ClaimInsureProduct findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<ClaimInsureProduct> getByCondition(
			PageList<ClaimInsureProduct> pageList) {
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		List<ClaimInsureProduct> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public PageList<ClaimInsureProduct> productQuery(
			PageList<ClaimInsureProduct> pageList,Long claimAcceptInfoId) {
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		List<ClaimInsureProduct> record = dao.productQuery(pageList);
		//claimAcceptInfoId不为空时，
		//用该受理信息下对应险种的金额覆盖
		if(claimAcceptInfoId != null) {
			// Each product row costs one extra lookup keyed by its product id and the acceptance
			// id; for example, a page of 10 rows makes 10 calls. When no money record is found,
			// the fundsProvided value loaded by the DAO stays as it was.
			for(ClaimInsureProduct product : record) {
				ClaimProductMoney claimProductMoney = new ClaimProductMoney();
				claimProductMoney.setProductId(product.getProductId());
				claimProductMoney.setClaimAcceptInfoId(claimAcceptInfoId);
				claimProductMoney = claimProductMoneyService.getEntityByAcceptInfoIdAndProductId(claimProductMoney);
				if(claimProductMoney != null) {
					product.setFundsProvided(claimProductMoney.getFundsProvided());
				}
			}
		}
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public PageList<ClaimInsureProduct> productQueryForGroup(
			PageList<ClaimInsureProduct> pageList) {
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		List<ClaimInsureProduct> record = dao.productQueryForGroup(pageList);
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		return pageList;
	}
	
	@Override
	public void addInsureProduct(ClaimInsureProduct[] list, ClaimPolicyInfo entity) {
		// Products are saved one by one in array order. An empty array writes nothing and only
		// produces the debug message after the loop.
		for (ClaimInsureProduct claimInsureProduct : list) {
			if(LOG.isDebugEnabled()){
				LOG.debug(new StringBuilder("开始处理分组信息，保单号=").append(entity.getPolicyCode()).append(",险种=").append(claimInsureProduct.getProductId()).append(",").append(claimInsureProduct.getProductName()).toString());
			}
			claimInsureProduct.setPolicyId(entity.getPolicyId());
			claimInsureProduct.setPolicyCode(entity.getPolicyCode());
			claimInsureProduct.setClaimPolicyInfoId(entity.getId());
			claimInsureProduct.setDataVersion(1L);
			//通过产品代码获取产品名称
			String productName = dao.getProductNameByProductId(claimInsureProduct.getProductId());
			// The looked-up name replaces whatever name the caller supplied, so the debug line
			// above shows the incoming name while the stored row gets the name from the DAO.
			claimInsureProduct.setProductName(productName);
			dao.create(claimInsureProduct);
		}
		if(list.length == 0) {
			LOG.debug(new StringBuilder("保单号=").append(entity.getPolicyCode()).append("无分组信息").toString());
		}
	}

	@Override
	public void updateOrAddInsureProduct(ClaimInsureProduct[] list,
			ClaimPolicyInfo entity) {
		for (ClaimInsureProduct claimInsureProduct : list) {
			if(LOG.isDebugEnabled()){
				LOG.debug(new StringBuilder("开始处理总单险种信息，保单号=").append(entity.getPolicyCode()).append(",险种=").append(claimInsureProduct.getProductId()).append(",").append(claimInsureProduct.getProductName()).toString());
			}
			// The policy fields are copied before the existence lookup, so that lookup already
			// sees this product with the parent's policy code set.
			claimInsureProduct.setPolicyId(entity.getPolicyId());
			claimInsureProduct.setPolicyCode(entity.getPolicyCode());
			claimInsureProduct.setClaimPolicyInfoId(entity.getId());
			//通过产品代码获取产品名称
			String productName = dao.getProductNameByProductId(claimInsureProduct.getProductId());
			claimInsureProduct.setProductName(productName);
			//看该保单下面是否存在该险种号并且存在该单号
			ClaimInsureProduct temp = dao.getCIPByPolicyCodeAndDummyNum(claimInsureProduct);
			// A match lends its id, so the update overwrites that existing row and dataVersion
			// stays as the caller supplied it. With no match, a new row is created at version 1.
			if(temp != null){
				claimInsureProduct.setId(temp.getId());
				dao.update(claimInsureProduct);
			}else{
				claimInsureProduct.setDataVersion(1L);
				dao.create(claimInsureProduct);
			}
		}
	}

	@Override
	public void updateByPolicyAmountInfo(PolicyAmountInfo entity) {
		dao.updateByPolicyAmountInfo(entity);
		
	}

	@Override
	public ClaimInsureProduct getValidateClaimPolicy(ClaimInsureProduct entity) {
		return dao.getValidateClaimPolicy(entity);
	}

	@Override
	public PageList<ClaimInsureProduct> simpleQueryLimt(
			PageList<ClaimInsureProduct> pageList,String policyCode) {
		// A fresh parameter object carrying only the policy code replaces any param already on
		// pageList, so other filters the caller set there are dropped.
		ClaimInsureProduct para = new ClaimInsureProduct();
		para.setPolicyCode(policyCode);
		pageList.setParam(para);
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		List<ClaimInsureProduct> record = dao.simpleQueryLimt(pageList);
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		return pageList;
	}
	
	/**
	 * <p>Title: queryProductInfo</p>
	 * <p>Description: 查询符合条件的险种分组信息</p>
	 * @param pageList
	 * @return
	 */
	@Override
	public PageList<ClaimInsureProduct> queryProductInfo(PageList<ClaimInsureProduct> pageList){
		List<ClaimInsureProduct> record = dao.queryProductInfo(pageList);
		pageList.setItems(record);
		return pageList;
	}

	/** 
	 * <p>Title: queryProductByPolicyCode</p>
	 * <p>Description:通过保单号获取险种信息 </p>
	 * @param policyCode
	 * @return
	 */
	@Override
	public List<ClaimInsureProduct> queryProductByPolicyCode(String policyCode) {
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("分页查询结果集，保单号为：").append(policyCode).toString());
		}
		List<ClaimInsureProduct> record = dao.queryProductByPolicyCode(policyCode);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		return record;
	}
	
	@Override
	public List<ClaimInsureProduct> simpleQueryLimtAll(Map<Object,Object> modelMap){
		// The map goes to the DAO unchanged as the query parameter, and the DAO's list is returned
		// directly instead of being wrapped in a PageList.
		List<ClaimInsureProduct> record = dao.simpleQueryLimtAll(modelMap);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		return record;
	}
}
