/*
 * Writes the insurance groups belonging to a claim policy, and cascades each group's product list
 * to ClaimInsureGroupProductService, which in turn passes liabilities on. Single-row add, update,
 * remove, paging and lookup mirror the product service. The batch methods copy the policy id,
 * policy code and ClaimPolicyInfo id onto each group, write the group row, and then process its
 * products. Products therefore receive the group's id as it stands after that write. One batch
 * method always inserts; the other updates a group found by the DAO lookup and inserts otherwise.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimInsureGroupDao;
import com.calronix.ybt.claim.entity.ClaimInsureGroup;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.service.ClaimInsureGroupProductService;
import com.calronix.ybt.claim.service.ClaimInsureGroupService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * 说明: 分组基本情况服务类实现类
 */
@Service
public class ClaimInsureGroupServiceImpl implements ClaimInsureGroupService {
	private Log LOG = LogFactory.getLog(ClaimInsureGroupServiceImpl.class);

	@Autowired
	I18nSupport i18nSupport;

	@Autowired(required = true)
	private ClaimInsureGroupDao dao;
	
	@Autowired(required = true)
	private ClaimInsureGroupProductService claimInsureGroupProductService;

	@Override
	public ClaimInsureGroup add(ClaimInsureGroup entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}

		// New groups start at data version 1; groups inserted through the batch methods do not get
		// this.
		entity.setDataVersion(new Long(1));

		dao.create(entity);

		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public ClaimInsureGroup update(ClaimInsureGroup entity) {
		// A count below one is reported as a concurrent change and stops the call with a
		// ServiceException.
		int count = dao.update(entity);
		if (count < 1) {
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(ClaimInsureGroup entity) {
		// An integrity violation on delete is turned into a localized ServiceException, and the
		// Spring exception's message goes only to the debug log.
		try {
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.debug(e.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public ClaimInsureGroup findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<ClaimInsureGroup> getByCondition(PageList<ClaimInsureGroup> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}

		// The DAO reads its condition from the PageList, and the results are stored back into that
		// same object.
		List<ClaimInsureGroup> record = dao.getByCondition(pageList);
		pageList.setItems(record);

		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public void addClaimInsureGroup(ClaimInsureGroup[] list, ClaimPolicyInfo entity) {
		// The array must be non-null; an empty array skips the loop, so nothing is written and
		// only the closing log line runs.
		for (ClaimInsureGroup cg : list)
		{
			if (LOG.isDebugEnabled()) {
				LOG.debug(new StringBuilder("开始处理分组信息，保单号=").append(entity.getPolicyCode()).append(",分组编号=").append(cg.getDummyNum()).toString());
			}
			
			//新增分组基本信息数据
			
			cg.setPolicyId(entity.getPolicyId());
			cg.setPolicyCode(entity.getPolicyCode());
			// The ClaimPolicyInfo row id is copied alongside the policy id and code, so every
			// group written here refers back to the policy record passed in.
			cg.setClaimPolicyInfoId(entity.getId());
			
			// Each group is inserted with no lookup, so repeat calls insert duplicates of the same
			// group number; updateOrAddClaimInsureGroup checks first.
			dao.create(cg);
			
			//处理该分组下包含的险种情况
			if(cg.getDummyProduct() == null || cg.getDummyProduct().size() == 0)
			{
				LOG.debug(new StringBuilder("保单号=").append(entity.getPolicyCode()).append(",分组编号=").append(cg.getDummyNum()).append(",无分组险种信息").toString());
			}
			else
			{
				// The group is passed down only when it has products; a null and an empty list
				// both just log.
				claimInsureGroupProductService.addClaimInsureGroup(cg);
			}
		}
		
		// Checked after the loop; with an empty array this debug line is the only effect.
		if(list.length == 0)
		{
			LOG.debug(new StringBuilder("保单号=").append(entity.getPolicyCode()).append("无分组信息").toString());
		}
	}

	@Override
	public void updateOrAddClaimInsureGroup(ClaimInsureGroup[] list, ClaimPolicyInfo entity) {
		for (ClaimInsureGroup cg : list)
		{
			if (LOG.isDebugEnabled()) {
				LOG.debug(new StringBuilder("开始处理分组信息，保单号=").append(entity.getPolicyCode()).append(",分组编号=").append(cg.getDummyNum()).toString());
			}
			
			//处理分组基本信息数据
			
			cg.setPolicyId(entity.getPolicyId());
			cg.setPolicyCode(entity.getPolicyCode());
			cg.setClaimPolicyInfoId(entity.getId());
			
			// The lookup gets cg after the policy fields are copied, so those fields and the group
			// number are what it can match on.
			ClaimInsureGroup t = dao.getCIGByPolicyCodeAndDummyNum(cg);
			
			if(t != null)
			{
				// Reusing the found id points the update at the existing row; its row count is not
				// checked, unlike update().
				cg.setId(t.getId());
				dao.update(cg);
			}
			else
			{
				dao.create(cg);
			}
			
			
			//处理该分组下包含的险种情况
			if(cg.getDummyProduct() == null || cg.getDummyProduct().size() == 0)
			{
				LOG.debug(new StringBuilder("保单号=").append(entity.getPolicyCode()).append(",分组编号=").append(cg.getDummyNum()).append(",无分组险种信息").toString());
			}
			else
			{
				// Runs after the group row is written, so the products pick up either the reused
				// id or the one set by the insert.
				claimInsureGroupProductService.updateOrAddClaimInsureGroup(cg);
			}
		}
	}

	@Override
	public ClaimInsureGroup findByDummyNum(String dummyNum, long policyId) {
		// A probe entity carrying only the group number and policy id is the query condition, and
		// the DAO result is returned unchanged.
		ClaimInsureGroup claimInsureGroup = new ClaimInsureGroup();
		claimInsureGroup.setDummyNum(dummyNum);
		claimInsureGroup.setPolicyId(policyId);
		ClaimInsureGroup claimInsure = dao.findByDummyNum(claimInsureGroup);
		return claimInsure;
	}
}
