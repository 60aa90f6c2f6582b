/*
 * Stores group products and their liability entries through InsureGroupProductDao, handing each
 * liability to InsureGroupProductLiabService. add stamps both dates, sets delete flag "0" and data
 * version 1, creates the row, then adds every attached liability under the product's id. update
 * treats a zero row count as a concurrent change and throws ServiceException. syncProductInfo
 * first deletes the group's liabilities and products, then for each incoming product tries an
 * update by group and product and otherwise adds it, and finally upserts its liabilities. The
 * lookups pass straight to the DAO.
 */
package com.calronix.ybt.contract.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.entity.ProductItem;
import com.calronix.ybt.contract.dao.InsureGroupProductDao;
import com.calronix.ybt.contract.dao.InsureInfoDao;
import com.calronix.ybt.contract.entity.InsureGroupProduct;
import com.calronix.ybt.contract.entity.InsureGroupProductLiab;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.service.InsureGroupProductLiabService;
import com.calronix.ybt.contract.service.InsureGroupProductService;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class InsureGroupProductServiceImpl implements InsureGroupProductService  {

	private Log LOG = LogFactory.getLog(InsureGroupProductServiceImpl.class);  
	
	@Autowired
	I18nSupport i18nSupport;
	
	@Autowired(required=true)
	private InsureGroupProductDao dao;
	
	@Autowired(required=true)
	private InsureInfoDao insureInfoDao;
	
	@Autowired(required=true)
	private InsureGroupProductLiabService insureGroupProductLiabService;
	

	@Override
	public InsureGroupProduct add(InsureGroupProduct entity) {
			if(LOG.isDebugEnabled()){
				LOG.debug("开始添加");
			}
		
			// Modify date starts equal to create date, so a new row carries a single timestamp in
			// both columns.
			entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
			entity.setModifyDate(entity.getCreateDate());
			entity.setDelFlag("0");
			
			entity.setDataVersion(new Long(1));
			// The liabilities below are linked through entity.getId(), which is read only after
			// this create call.
			Integer count = dao.create(entity);
	
			if(LOG.isDebugEnabled()){
				LOG.debug("添加产品信息成功,开始添加产品参数");
			}
			// With no liability list the product is still saved and returned; only the child
			// inserts are skipped.
			if(entity.getInsureGroupProductLiabs()!=null){
				for(InsureGroupProductLiab lib:entity.getInsureGroupProductLiabs()){
					lib.setInsureGroupProductId(entity.getId());
					insureGroupProductLiabService.add(lib);
				}
				if(LOG.isDebugEnabled()){
					LOG.debug("添加产品参数完成");
				}
				return entity;
			}else{
				return entity;
			}
			
	}

	@Override
	public InsureGroupProduct update(InsureGroupProduct entity) {
		// The modify date is set on the entity before the DAO call, so the returned entity carries
		// it even when the update throws.
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		int count = dao.update(entity);
		
		// A zero row count is reported as another user having changed the record; the entity is
		// logged in full and the caller gets a ServiceException.
		if(count<1){
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(InsureGroupProduct entity) {
		try {
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException ex) {
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
		
	}

	@Override
	public InsureGroupProduct findByPrimaryKey(long id) {
		return this.dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<InsureGroupProduct> getByCondition(PageList<InsureGroupProduct> pageList) {
	
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		List<InsureGroupProduct> record = dao.getByCondition(pageList);
		// The caller's PageList is filled in place and the same instance is returned.
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public void syncProductInfo(Long groupId, List<InsureGroupProduct> products) {
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("开始同步组下产品息，先删除该组下的产品及责任信息.组ＩＤ为：").append(groupId).toString());
		}
		// Liabilities and products of the group are deleted before the loop, and the loop then
		// re-creates or updates whatever is passed in.
		this.delProductByGroupId(groupId);
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("先将ID为").append(groupId).append("下的所有组修改为不可用成功").toString());
		}
		for(InsureGroupProduct insureGroupProduct : products){
			insureGroupProduct.setInsureGroupId(groupId);
			insureGroupProduct.setDelFlag("0");
			// The update is matched on group id plus product; fewer than one affected row means no
			// match, so the product is inserted through add, which also resets dates and sets
			// version 1.
			int count = dao.updateByProductIdAndGroupId(insureGroupProduct);
			if(count < 1) {
				this.add(insureGroupProduct);
			} else {
				// The update returns only a count, so the stored row is re-read to obtain the id
				// the liabilities need.
				InsureGroupProduct tem = dao.getByGroupIdAndProductId(insureGroupProduct);
				insureGroupProduct.setId(tem.getId());
			}
			if(insureGroupProduct.getInsureGroupProductLiabs()!=null){
				for(InsureGroupProductLiab lib:insureGroupProduct.getInsureGroupProductLiabs()){
					lib.setInsureGroupProductId(insureGroupProduct.getId());
					lib.setDelFlag("0");
					// Each liability is upserted under the resolved product id with delete flag
					// "0", whether the product was updated or newly added.
					insureGroupProductLiabService.updateOrAdd(insureGroupProduct.getId(), lib);
				}
			}
		}
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("产品信息同步完成，组ＩＤ为：").append(groupId).toString());
		}
		
	}
	
	@Override
	public List<ProductItem> findByIdRef(String id) {

		return dao.findByIdRef(id);
	}

	@Override
	public List<ProductItem> findBySendCodeAndPlanNumber(String sendCode,
			String planNumber) {
		HashMap map = new HashMap();
		InsureInfo insureInfo = insureInfoDao.getBySendCode(sendCode);
		// The map keys must match the parameter names the DAO query reads; the send code is first
		// resolved to its InsureInfo id.
		map.put("insureInfoId", insureInfo.getId());
		map.put("planNumber", planNumber);
		return dao.findBySendCodeAndPlanNumber(map);
	}

	@Override
	public List<ProductItem> findByPolicyCode(String policyCode) {

		return dao.findByPolicyCode(policyCode);
	}

	@Override
	public void delProductByGroupId(Long groupId) {
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("删除该产品下的责任，组ＩＤ为：").append(groupId).toString());
		}
		// Liabilities carry insureGroupProductId, so they are removed ahead of the products they
		// point to.
		dao.delProductLibByGroupId(groupId);
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("删除该产品下责任成功，开始删除该组下的产品.组ＩＤ为：").append(groupId).toString());
		}
		dao.delProductByGroupId(groupId);
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("删除该组下的产品成功.组ＩＤ为：").append(groupId).toString());
		}
	}

}
