/*
 * Spring service that passes IssueTrans records to IssueTransDao for create, read, update, delete,
 * paged query and a lookup by correlation id. Update and remove turn DAO outcomes into
 * ServiceException: an update count below 1 is reported as a concurrent change, and a
 * DataIntegrityViolationException on delete becomes a localized message from I18nSupport.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.IssueTransDao;
import com.calronix.ybt.claim.entity.IssueTrans;
import com.calronix.ybt.claim.service.IssueTransService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class IssueTransServiceImpl implements IssueTransService {
	/**
	 * Instance logger; each debug call in this class is guarded by isDebugEnabled, so the message
	 * strings are only built when debug logging is on.
	 */
	private Log LOG = LogFactory.getLog(IssueTransServiceImpl.class);
	@Autowired
	I18nSupport i18nSupport;
	@Autowired(required = true)
	private IssueTransDao dao;

	public IssueTrans add(IssueTrans entity) {
		if (LOG.isDebugEnabled())
			LOG.debug("开始添加");
		Integer id = dao.create(entity);
		if (LOG.isDebugEnabled())
			LOG.debug("添加成功");
		return entity;
	}

	public IssueTrans update(IssueTrans entity) {
		// A count below 1 means no row was changed, which this service treats as a change by
		// another user and aborts with ServiceException instead of returning the entity.
		int count = dao.update(entity);
		if (count < 1) {
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	public void remove(IssueTrans entity) {
		try {
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}

	}

	public IssueTrans findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	/**
	 * The same PageList carries the query conditions in and the result items out; it is filled and
	 * returned, not replaced.
	 */
	public PageList<IssueTrans> getByCondition(PageList<IssueTrans> pageList) {
		if (LOG.isDebugEnabled())
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		List<IssueTrans> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}

	@Override
	public long selectByCorrelationId(String transRefGuid) {
		return dao.getByCorrelationId(transRefGuid);
	}

}
