/*
 * CRUD service for execution-log detail rows, each method a thin wrapper over the DAO. An update
 * that touches no row becomes a ServiceException reported as a concurrent change. A delete blocked
 * by a data-integrity violation becomes a ServiceException with a localized message. Reads return
 * the DAO results directly.
 */
package com.calronix.common.taskquartz.service.impl;

import com.calronix.common.taskquartz.dao.QrtzExecutionLogDetailDao;
import com.calronix.common.taskquartz.entity.QrtzExecutionLogDetail;
import com.calronix.common.taskquartz.service.QrtzExecutionLogDetailService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service("qrtzExecutionLogDetailService")
public class QrtzExecutionLogDetailServiceImpl implements QrtzExecutionLogDetailService {
	private Log LOG = LogFactory.getLog(QrtzExecutionLogDetailServiceImpl.class);

	@Autowired
	I18nSupport i18nSupport;
	@Autowired(required = true)
	private QrtzExecutionLogDetailDao dao;

	@Override
	public QrtzExecutionLogDetail add(QrtzExecutionLogDetail entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		// The caller gets back the same instance passed to create, so anything the DAO set on it,
		// such as a generated key, is visible.
		return entity;
	}

	@Override
	public QrtzExecutionLogDetail update(QrtzExecutionLogDetail entity) {
		int count = dao.update(entity);
		// A count below 1 means the update matched no row, and the call aborts with a
		// ServiceException instead of returning the entity.
		if (count < 1) {
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(QrtzExecutionLogDetail entity) {
		try {
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public QrtzExecutionLogDetail findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<QrtzExecutionLogDetail> getByCondition(PageList<QrtzExecutionLogDetail> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		}
		List<QrtzExecutionLogDetail> record = dao.getByCondition(pageList);
		// The same PageList carries the query conditions in and the result items out, so the
		// caller receives its own instance back.
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

}
