/*
 * Stores and reads scanned claim image records through ClaimVedioScanDao and adds service rules
 * around the DAO calls. add stamps data version 1 before inserting. update treats zero affected
 * rows as a conflicting change and throws ServiceException. remove turns a
 * DataIntegrityViolationException into a ServiceException with a localized message, and the other
 * methods pass their arguments straight to the DAO.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimVedioScanDao;
import com.calronix.ybt.claim.entity.ClaimVedioScan;
import com.calronix.ybt.claim.service.ClaimVedioScanService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * 理赔影像件扫描信息 ServiceImpl
 */
@Service("claimVedioScanService")
public class ClaimVedioScanServiceImpl implements ClaimVedioScanService {
	private Log LOG = LogFactory.getLog(ClaimVedioScanServiceImpl.class);
	
	@Autowired
	I18nSupport i18nSupport;
	
	@Autowired(required = true)
	private ClaimVedioScanDao dao;

	/**
	 * 添加理赔影像件扫描信息
	 * 
	 * @param entity
	 *            理赔影像件扫描信息
	 * @return entity
	 */
	@Override
	public ClaimVedioScan add(ClaimVedioScan entity) {
		if(LOG.isDebugEnabled())
			LOG.debug("开始添加");
		// Every new record starts at data version 1 before the insert.
		entity.setDataVersion(new Long(1));
		dao.create(entity);
		if(LOG.isDebugEnabled())
			LOG.debug("添加成功");
		return entity;
	}

	/**
	 * 更新理赔影像件扫描信息
	 * 
	 * @param entity
	 *            理赔影像件扫描信息
	 * @return entity
	 */
	@Override
	public ClaimVedioScan update(ClaimVedioScan entity) {
		int count = dao.update(entity);
		// A count below 1 means no row matched the entity, which the message reports as a change
		// by another user. The caller then gets a ServiceException instead of the entity.
		if (count < 1) {
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！"+entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	/**
	 * 删除理赔影像件扫描信息
	 * 
	 * @param entity
	 *            理赔影像件扫描信息
	 */
	@Override
	public void remove(ClaimVedioScan entity) {

		try {
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException dive) {
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			// Raised when the delete breaks a data-integrity rule, for example when other rows
			// still refer to this one. The caller gets a ServiceException whose text comes from
			// the "common.delete.record.error" key, and the original exception is not passed on as
			// its cause.
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	/**
	 * 根据ID获得理赔影像件扫描信息
	 * 
	 * @param id
	 *            理赔影像件扫描信息ID
	 * @return entity
	 */
	@Override
	public ClaimVedioScan findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	/**
	 * 根据条件分页查询理赔影像件扫描信息
	 * 
	 * @param pageList
	 *            pageList
	 * @return pageList
	 */
	@Override
	public PageList<ClaimVedioScan> getByCondition(
			PageList<ClaimVedioScan> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG
					.debug("分页查询结果集，输入条件为：" + pageList);
		}
		// The DAO selects the page's rows from the conditions carried in pageList, and the same
		// object is returned with its items replaced.
		List<ClaimVedioScan> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}

	/**
	 * 判断影像件是否存在
	 */
	@Override
	public boolean judgeVedio(String code)
	{
		
		// Returns the DAO's answer on whether an image record exists for the given code.
		return dao.judgeExists(code);
	}
	
	/**
	 * 更新分单上的影像件
	 */
	@Override
	public void updateAccidentsVedioIfExists(Long id) {
		LOG.debug("开始更新分单影像件");  
		// Delegates to updateAcciVedio with the given ID; this service makes no existence check of
		// its own.
		dao.updateAcciVedio(id);
		LOG.debug("更新分单影像件结束");
	}

}
