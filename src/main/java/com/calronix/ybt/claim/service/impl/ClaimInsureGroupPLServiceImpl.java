/*
 * Stores ClaimInsureGroupPL rows, each tied to a ClaimInsureGroupProduct through its product id.
 * The single-row add, update, remove and lookup follow the other claim services: new rows start at
 * version 1, an update that changes no row raises a ServiceException, and integrity violations on
 * delete become a localised error. The two batch methods walk the product's getPolicyDummyLiab
 * list. One inserts every element, and the other updates matching rows and inserts the rest.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimInsureGroupPLDao;
import com.calronix.ybt.claim.entity.ClaimInsureGroupPL;
import com.calronix.ybt.claim.entity.ClaimInsureGroupProduct;
import com.calronix.ybt.claim.service.ClaimInsureGroupPLService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * No name is given, so Spring registers this bean under the default name derived from the class
 * name.
 */
@Service
public class ClaimInsureGroupPLServiceImpl implements ClaimInsureGroupPLService {

    // 日志对象
    private Log LOG = LogFactory.getLog(ClaimInsureGroupPLServiceImpl.class);

    @Autowired
    I18nSupport i18nSupport;
    // 注入Dao
    @Autowired(required = true)
    private ClaimInsureGroupPLDao dao;

	/*
	 * (non-Javadoc)
	 * 
	 * 
	 * @see
	 * com.calronix.ybt.claim.service.ClaimInsureGroupPLService#add(com.calronix.ybt.claim.entity
	 * .ClaimInsureGroupPL)
	 */
	@Override
	public ClaimInsureGroupPL add(ClaimInsureGroupPL entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		// 初始版本号为1
		entity.setDataVersion(new Long(1L));
		// 调用数据层接口添加
		dao.create(entity);

		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * 
	 * @see
	 * com.calronix.ybt.claim.service.ClaimInsureGroupPLService#update(com.calronix.ybt.claim.
	 * entity.ClaimInsureGroupPL)
	 */
	@Override
	public ClaimInsureGroupPL update(ClaimInsureGroupPL entity) {
		// A count below one means no row matched, and it is reported as a concurrent change.
		int count = dao.update(entity);
		if (count < 1) {
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * 
	 * @see
	 * com.calronix.ybt.claim.service.ClaimInsureGroupPLService#remove(com.calronix.ybt.claim
	 * .entity.ClaimInsureGroupPL)
	 */
	@Override
	public void remove(ClaimInsureGroupPL entity) {
		try {
			// Only integrity violations are translated; other errors propagate as they are.
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.debug(e.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(
					i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * 
	 * @see
	 * com.calronix.ybt.claim.service.ClaimInsureGroupPLService#findByPrimaryKey(long)
	 */
	@Override
	public ClaimInsureGroupPL findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * 
	 * @see
	 * com.calronix.ybt.claim.service.ClaimInsureGroupPLService#getByCondition(com.calronix.
	 * common.tools.base.entity .PageList)
	 */
	@Override
	public PageList<ClaimInsureGroupPL> getByCondition(
			PageList<ClaimInsureGroupPL> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		}
		// The results are written into the caller's PageList, and that same object is returned.
		List<ClaimInsureGroupPL> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	//新增分组险种责任关系
	@Override
	public void addClaimInsureGroupPL(ClaimInsureGroupProduct entity) {
		// The list must not be null, and an empty list adds nothing; each element is inserted with
		// no lookup first, so calling this twice for the same product inserts every element twice.
		List<ClaimInsureGroupPL> list = entity.getPolicyDummyLiab();
		for(ClaimInsureGroupPL claimInsureGroupPL : list){
			if(LOG.isDebugEnabled()){
				LOG.debug("开始处理分组险种责任信息，entity"+entity);
			}
			// Here the product link comes from getId of the entity, as in the update path.
			claimInsureGroupPL.setClaimInsureGroupProductId(entity.getId());
			claimInsureGroupPL.setDataVersion(new Long(1L));

			dao.create(claimInsureGroupPL);
		}
	}

	// 已存在的分组险种责任更新，不存在的新增
	@Override
	public void updateOrAddClaimInsureGroupPL(ClaimInsureGroupProduct entity) {
		List<ClaimInsureGroupPL> list = entity.getPolicyDummyLiab();
		for(ClaimInsureGroupPL claimInsureGroupPL : list){
			if(LOG.isDebugEnabled()){
				LOG.debug("开始处理分组险种责任信息，entity"+entity);
			}
			claimInsureGroupPL.setClaimInsureGroupProductId(entity.getId());

			// The match uses the product id set just above together with the element's liability
			// id, so the parent id has to be set before this lookup.
			ClaimInsureGroupPL temp = dao.getEntityByCGPIdAndLiabId(claimInsureGroupPL);
			if(temp !=null){
				// Copying the stored id and version makes the update address that existing row
				// with its current version; the returned count is not checked here, unlike in
				// update.
				claimInsureGroupPL.setId(temp.getId());
				claimInsureGroupPL.setDataVersion(temp.getDataVersion());
				dao.update(claimInsureGroupPL);
				continue;
			}
			// With no match, a new row is inserted starting at version 1; rows already stored for
			// the product but missing from the list are left untouched.
			claimInsureGroupPL.setDataVersion(new Long(1L));
			dao.create(claimInsureGroupPL);
		}

	}


}
