/*
 * Persists the products attached to an insurance claim group, and hands each product's liability
 * list on to ClaimInsureGroupPLService. Besides single-row add, update, remove, lookup and paging,
 * it offers two batch paths, both called from ClaimInsureGroupServiceImpl. One always inserts. The
 * other updates a product row when the DAO finds a match and inserts otherwise. In both, each
 * product is stamped with the parent group's id before it is written, and its liabilities are
 * handled only after that write.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimInsureGroupProductDao;
import com.calronix.ybt.claim.entity.ClaimInsureGroup;
import com.calronix.ybt.claim.entity.ClaimInsureGroupProduct;
import com.calronix.ybt.claim.service.ClaimInsureGroupPLService;
import com.calronix.ybt.claim.service.ClaimInsureGroupProductService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * 说明: 分组集合包含险种服务类实现类
 */
@Service
public class ClaimInsureGroupProductServiceImpl implements ClaimInsureGroupProductService {
	private Log LOG = LogFactory.getLog(ClaimInsureGroupProductServiceImpl.class);

	@Autowired
	I18nSupport i18nSupport;

	@Autowired(required = true)
	private ClaimInsureGroupProductDao dao;
	
	@Autowired(required = true)
	private ClaimInsureGroupPLService claimInsureGroupPLService;

	@Override
	public ClaimInsureGroupProduct add(ClaimInsureGroupProduct entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}

		// New rows start at data version 1; the batch insert paths below do not set it.
		entity.setDataVersion(new Long(1));

		dao.create(entity);

		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public ClaimInsureGroupProduct update(ClaimInsureGroupProduct entity) {
		// A count below one is treated as the row having been changed by someone else since it was
		// loaded, so it becomes a ServiceException instead of a normal return.
		int count = dao.update(entity);
		if (count < 1) {
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(ClaimInsureGroupProduct entity) {
		// An integrity violation from the delete is logged as the record still having later
		// business, then rethrown as a ServiceException with a localized message.
		try {
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.debug(e.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public ClaimInsureGroupProduct findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<ClaimInsureGroupProduct> getByCondition(PageList<ClaimInsureGroupProduct> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}

		// The whole PageList serves as the query condition; the same object is filled with the
		// results and returned.
		List<ClaimInsureGroupProduct> record = dao.getByCondition(pageList);
		pageList.setItems(record);

		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public void addClaimInsureGroup(ClaimInsureGroup entity) {
		// The list is iterated with no null check; ClaimInsureGroupServiceImpl calls this only
		// after finding the list non-empty.
		List<ClaimInsureGroupProduct> list = entity.getDummyProduct();
		for (ClaimInsureGroupProduct cgp : list)
		{
			if (LOG.isDebugEnabled()) {
				LOG.debug(new StringBuilder("开始处理分组信息，保单号=").append(entity.getPolicyCode()).append(",分组编号=").append(entity.getDummyNum()).append(",险种ID=").append(cgp.getProductId()).toString());
			}
			
			//新增分组集合包含险种数据
			
			cgp.setClaimInsureGroupId(entity.getId());
			
			// Every product is inserted with no lookup, so repeat calls for the same group insert
			// again; updateOrAddClaimInsureGroup looks for an existing row first.
			dao.create(cgp);
			
			//处理该险种下包含责任情况
			if(cgp.getPolicyDummyLiab() == null || cgp.getPolicyDummyLiab().size() == 0)
			{
				LOG.debug(new StringBuilder("保单号=").append(entity.getPolicyCode()).append(",分组编号=").append(entity.getDummyNum()).append(",险种ID=").append(cgp.getProductId()).append(",无分组险种责任信息").toString());
			}
			else
			{
				// Liabilities are passed as the product object itself, after its row has been
				// written.
				claimInsureGroupPLService.addClaimInsureGroupPL(cgp);
			}
		}
	}

	@Override
	public void updateOrAddClaimInsureGroup(ClaimInsureGroup entity) {
		List<ClaimInsureGroupProduct> list = entity.getDummyProduct();
		for (ClaimInsureGroupProduct cgp : list)
		{
			if (LOG.isDebugEnabled()) {
				LOG.debug(new StringBuilder("开始处理分组信息，保单号=").append(entity.getPolicyCode()).append(",分组编号=").append(entity.getDummyNum()).append(",险种ID=").append(cgp.getProductId()).toString());
			}
			
			//处理分组集合包含险种数据
			
			cgp.setClaimInsureGroupId(entity.getId());
			
			// The lookup receives cgp after its group id has been set; a match supplies the id
			// that the update below targets.
			ClaimInsureGroupProduct t = dao.getEntityByClaimInsureGroupIdProductId(cgp);
			
			if(t != null)
			{
				cgp.setId(t.getId());
				// Unlike update(), the affected-row count is not checked here, so a zero-row
				// update raises no error.
				dao.update(cgp);
			}
			else
			{
				dao.create(cgp);
			}
			
			
			//处理该险种下包含责任情况
			if(cgp.getPolicyDummyLiab() == null || cgp.getPolicyDummyLiab().size() == 0)
			{
				LOG.debug(new StringBuilder("保单号=").append(entity.getPolicyCode()).append(",分组编号=").append(entity.getDummyNum()).append(",险种ID=").append(cgp.getProductId()).append(",无分组险种责任信息").toString());
			}
			else
			{
				claimInsureGroupPLService.updateOrAddClaimInsureGroupPL(cgp);
			}
		}
	}
}
