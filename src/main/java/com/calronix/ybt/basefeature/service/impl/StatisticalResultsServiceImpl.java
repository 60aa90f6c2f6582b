/*
 * Spring service over StatisticalResultsDao that passes inserts, updates, deletes, single-record
 * reads and paged queries to the DAO. It adds debug logging around inserts and paged queries. No
 * method here checks for duplicates or counts affected rows, and update returns the entity
 * whatever the DAO reports.
 */
package com.calronix.ybt.basefeature.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.dao.StatisticalResultsDao;
import com.calronix.ybt.basefeature.entity.StatisticalResults;
import com.calronix.ybt.basefeature.service.StatisticalResultsService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StatisticalResultsServiceImpl implements StatisticalResultsService {

	private Log LOG = LogFactory.getLog(StatisticalResultsServiceImpl.class);

	@Autowired
	I18nSupport i18nSupport;

	@Autowired(required = true)
	private StatisticalResultsDao statisticalResultsDao;

	public StatisticalResults findByPrimaryKey(StatisticalResults entity) {
		return null;
	}

	@Override
	public PageList<StatisticalResults> getByCondition(
			PageList<StatisticalResults> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder().append("分页查询结果集，输入条件为：")
					.append(pageList).toString());
		}
		// The rows are set into the PageList that was passed in, and that same object is returned.
		List<StatisticalResults> record = this.statisticalResultsDao
				.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public void remove(StatisticalResults entity) {
		// The entity id is a string, so it is parsed to a long before the delete; a null or
		// non-numeric id throws NumberFormatException and nothing is deleted.
		this.statisticalResultsDao.deleteByPrimaryKey(Long.parseLong(entity.getId()));
	}

	@Override
	public StatisticalResults add(StatisticalResults entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		// No duplicate check or data version is applied, and the entity goes to the DAO as
		// received.
		Integer.valueOf(this.statisticalResultsDao.create(entity));

		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");

		}
		return entity;
	}

	@Override
	public StatisticalResults update(StatisticalResults entity) {
		this.statisticalResultsDao.update(entity);
		return entity;
	}

	@Override
	public StatisticalResults findByPrimaryKey(long id) {
		return this.statisticalResultsDao.getByPrimaryKey(id);
	}

}
