/*
 * Stores and queries BillPayLiab records through one DAO. New records start at data version 1. An
 * update that touches no row throws ServiceException. A delete blocked by dependent rows is
 * reported with a localized message.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.BillPayLiabDao;
import com.calronix.ybt.claim.entity.BillPayLiab;
import com.calronix.ybt.claim.service.BillPayLiabService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class BillPayLiabServiceImpl implements BillPayLiabService {

	/** log. */
	private Log LOG = LogFactory.getLog(BillPayLiabServiceImpl.class);

	@Autowired
	I18nSupport i18nSupport;

	@Autowired(required = true)
	private BillPayLiabDao dao;

	@Override
	public BillPayLiab add(BillPayLiab entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		// Version 1 is the starting value that later versioned updates build on.
		entity.setDataVersion(new Long(1));
		dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public BillPayLiab update(BillPayLiab entity) {
		int count = dao.update(entity);
		// Zero affected rows means the record was missing or already changed, so the caller must
		// reload before retrying.
		if (count < 1) {
			// 操作数据的版本号处理失败，业务上需要做错误处理
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！"
					+ entity.toString());
			throw new ServiceException(
					"该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(BillPayLiab entity) {
		try {
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			// Only the warning is logged here; the exception's own message is dropped before the
			// localized ServiceException is thrown.
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport
					.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public BillPayLiab findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<BillPayLiab> getByCondition(
			PageList<BillPayLiab> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		}

		// The PageList carries the query criteria in and the result items out, and the same
		// instance is returned.
		List<BillPayLiab> record = dao.getByCondition(pageList);
		pageList.setItems(record);

		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}

		return pageList;
	}

}
