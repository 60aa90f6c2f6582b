/*
 * Provides the service layer for upload detail records, passing each call to FileUploadDetailDao
 * with some logging and error mapping. New records start at data version 1. An update that changes
 * no row, or a delete blocked by an integrity violation, becomes a ServiceException. The paged
 * queries fill the caller's PageList in place, and the remaining lookups return the DAO's result
 * directly.
 */
package com.calronix.ybt.basefeature.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.dao.FileUploadDetailDao;
import com.calronix.ybt.basefeature.entity.FileUploadDetail;
import com.calronix.ybt.basefeature.service.FileUploadDetailService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service("fileUploadDetailService")
public class FileUploadDetailServiceImpl implements FileUploadDetailService {

	private Log LOG = LogFactory.getLog(FileUploadDetailServiceImpl.class);
	
	@Autowired
	I18nSupport i18nSupport;

	/**
	 * The injection is required, so the context fails to start without a FileUploadDetailDao bean.
	 */
	@Autowired(required = true)
	private FileUploadDetailDao dao;

	@Override
	public FileUploadDetail add(FileUploadDetail entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		// Every new record starts at version 1; the returned entity is the same object passed in,
		// carrying whatever the DAO set during create.
		entity.setDataVersion(new Long(1));
		Integer count = dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public FileUploadDetail update(FileUploadDetail entity) {
		int count = this.dao.update(entity);
		// A row count below 1 means the DAO changed no row; this is treated as a change by another
		// user and rejected rather than returning the stale entity.
		if (count < 1) {
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！")
					.append(entity.toString()).toString());

			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(FileUploadDetail entity) {
		try {
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public FileUploadDetail findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<FileUploadDetail> getByCondition(
			PageList<FileUploadDetail> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		// The PageList carries the query conditions in and the result rows out; the same instance
		// is returned.
		List<FileUploadDetail> record = dao.getByCondition(pageList);
		pageList.setItems(record);

		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public PageList<FileUploadDetail> getByClaimCondition(
			PageList<FileUploadDetail> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		// This follows the same flow as getByCondition, but the DAO's claim query chooses the
		// rows.
		List<FileUploadDetail> record = dao.getByClaimCondition(pageList);
		pageList.setItems(record);

		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public List<FileUploadDetail> getByMainId(Long mainId) {

		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("根据主表ID查询明细，输入条件为：").append(mainId).toString());
		}
		List<FileUploadDetail> record = dao.getByMainId(mainId);

		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return record;
	}

	@Override
	public void updateModifDate(FileUploadDetail entity) {
		dao.updateModifDate(entity);
	}

	@Override
	public List<FileUploadDetail> getProcessResult(String changeId) {
		return dao.getProcessResult(changeId);
	}

	
}
