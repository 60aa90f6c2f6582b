/*
 * Service for investigation file records that wraps InvestigationFileInfoDao. add sets data
 * version 1, update throws ServiceException when no row changes, and remove converts a
 * DataIntegrityViolationException into a localized ServiceException. Lookup by ID and paged search
 * delegate to the DAO.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.InvestigationFileInfoDao;
import com.calronix.ybt.claim.entity.InvestigationFileInfo;
import com.calronix.ybt.claim.service.InvestigationFileInfoService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * 调查文件信息 ServiceImpl
 */
@Service
public class InvestigationFileInfoServiceImpl implements InvestigationFileInfoService {
	private Log LOG = LogFactory.getLog(InvestigationFileInfoServiceImpl.class);
	
	@Autowired
	I18nSupport i18nSupport;
	
	@Autowired(required = true)
	private InvestigationFileInfoDao dao;

	/**
	 * 添加调查文件信息
	 * 
	 * @param entity
	 *            调查文件信息
	 * @return entity
	 */
	@Override
	public InvestigationFileInfo add(InvestigationFileInfo entity) {
		if(LOG.isDebugEnabled())
			LOG.debug("开始添加");
		// Version 1 is written on the entity itself, so the object returned to the caller shows
		// version 1.
		entity.setDataVersion(new Long(1));
		dao.create(entity);
		if(LOG.isDebugEnabled())
			LOG.debug("添加成功");
		return entity;
	}

	/**
	 * 更新调查文件信息
	 * 
	 * @param entity
	 *            调查文件信息
	 * @return entity
	 */
	@Override
	public InvestigationFileInfo update(InvestigationFileInfo entity) {
		int count = dao.update(entity);
		// When the DAO reports no affected row, the update is refused with a ServiceException
		// instead of returning the entity.
		if (count < 1) {
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！"+entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	/**
	 * 删除调查文件信息
	 * 
	 * @param entity
	 *            调查文件信息
	 */
	@Override
	public void remove(InvestigationFileInfo entity) {

		try {
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException dive) {
			// Logs the underlying cause at debug level before replacing it with the localized
			// "common.delete.record.error" message.
			LOG.debug(dive.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	/**
	 * 根据ID获得调查文件信息
	 * 
	 * @param id
	 *            调查文件信息ID
	 * @return entity
	 */
	@Override
	public InvestigationFileInfo findByPrimaryKey(long id) {
		// Returns whatever the DAO gives for the ID; this service adds no check for a missing
		// record.
		return dao.getByPrimaryKey(id);
	}

	/**
	 * 根据条件分页查询调查文件信息
	 * 
	 * @param pageList
	 *            pageList
	 * @return pageList
	 */
	@Override
	public PageList<InvestigationFileInfo> getByCondition(
			PageList<InvestigationFileInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG
					.debug("分页查询结果集，输入条件为：" + pageList);
		}
		// The page conditions go to the DAO unchanged, and its list becomes the items of the same
		// pageList that is returned.
		List<InvestigationFileInfo> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}
}
