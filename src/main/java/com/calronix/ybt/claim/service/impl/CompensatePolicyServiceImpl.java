/*
 * Service for paid-policy records that wraps CompensatePolicyDao. New records get data version 1,
 * an update that changes no row raises ServiceException, and a delete blocked by a data-integrity
 * rule is reported with a localized message. Reads and the delete by claim accident ID go straight
 * to the DAO.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.CompensatePolicyDao;
import com.calronix.ybt.claim.entity.CompensatePolicy;
import com.calronix.ybt.claim.service.CompensatePolicyService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * 赔付保单信息 ServiceImpl
 */
@Service
public class CompensatePolicyServiceImpl implements CompensatePolicyService {
	private Log LOG = LogFactory.getLog(CompensatePolicyServiceImpl.class);
	
	@Autowired
	I18nSupport i18nSupport;
	
	@Autowired(required = true)
	private CompensatePolicyDao dao;

	/**
	 * 添加赔付保单信息
	 * 
	 * @param entity
	 *            赔付保单信息
	 * @return entity
	 */
	@Override
	public CompensatePolicy add(CompensatePolicy entity) {
		if(LOG.isDebugEnabled())
			LOG.debug("开始添加");
		// The version is set before create, so the entity passed to create and returned to the
		// caller carries version 1.
		entity.setDataVersion(new Long(1));
		dao.create(entity);
		if(LOG.isDebugEnabled())
			LOG.debug("添加成功");
		return entity;
	}

	/**
	 * 更新赔付保单信息
	 * 
	 * @param entity
	 *            赔付保单信息
	 * @return entity
	 */
	@Override
	public CompensatePolicy update(CompensatePolicy entity) {
		int count = dao.update(entity);
		// Zero updated rows is reported as a concurrent change; the entity is returned only when
		// at least one row was updated.
		if (count < 1) {
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！"+entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	/**
	 * 删除赔付保单信息
	 * 
	 * @param entity
	 *            赔付保单信息
	 */
	@Override
	public void remove(CompensatePolicy entity) {

		try {
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException dive) {
			// The DAO's exception text goes only to the debug log. The caller sees the localized
			// "common.delete.record.error" message in a ServiceException.
			LOG.debug(dive.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	/**
	 * 根据ID获得赔付保单信息
	 * 
	 * @param id
	 *            赔付保单信息ID
	 * @return entity
	 */
	@Override
	public CompensatePolicy findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	/**
	 * 根据条件分页查询赔付保单信息
	 * 
	 * @param pageList
	 *            pageList
	 * @return pageList
	 */
	@Override
	public PageList<CompensatePolicy> getByCondition(
			PageList<CompensatePolicy> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG
					.debug("分页查询结果集，输入条件为：" + pageList);
		}
		// Fills the page's items from the DAO query built on pageList and returns that same
		// object.
		List<CompensatePolicy> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}

	@Override
	public void deleteByClaimAccidentsInfoId(long claimAccidentsInfoId) {
		// Removes the records linked to one claim accident ID in a single DAO call with no
		// exception handling, so any integrity exception reaches the caller unchanged.
		dao.deleteByClaimAccidentsInfoId(claimAccidentsInfoId);
	}

}
