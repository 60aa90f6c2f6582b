/*
 * Spring service for ClaimFeeInfoTemp rows, built on ClaimFeeInfoTempDao. New rows get data
 * version 1, and an update that touches no row throws a ServiceException signalling a concurrent
 * change. A delete refused for integrity reasons becomes a localized ServiceException, and paged
 * queries write their results into the PageList passed in.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimFeeInfoTempDao;
import com.calronix.ybt.claim.entity.ClaimFeeInfoTemp;
import com.calronix.ybt.claim.service.ClaimFeeInfoTempService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class ClaimFeeInfoTempServiceImpl implements ClaimFeeInfoTempService {
	private Log LOG = LogFactory.getLog(ClaimFeeInfoTempServiceImpl.class);

	@Autowired
	I18nSupport i18nSupport;
	
	@Autowired(required=true)
	private ClaimFeeInfoTempDao dao;

	/**
	 * 更新数据时，通过试图version来判断是否被其他用户修改了数据
	 */
	private static final Long INIT_VERSION =  1L;


	@Override
	public ClaimFeeInfoTemp add(ClaimFeeInfoTemp entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		int count;
		// The caller's version is discarded and replaced with 1 for every new row.
		entity.setDataVersion(INIT_VERSION);
		count = dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public ClaimFeeInfoTemp update(ClaimFeeInfoTemp entity) {
		int count = dao.update(entity);
		// A count of 0 means the update changed nothing, which is reported as a change made by
		// another user.
		if(count < 1){
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(ClaimFeeInfoTemp entity) {
		try{
			dao.deleteByPrimaryKey(entity.getId());
		}catch(DataIntegrityViolationException e){
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			// The cause is not logged in this class; the caller only receives the localized
			// common.delete.record.error text.
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public ClaimFeeInfoTemp findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<ClaimFeeInfoTemp> getByCondition( PageList<ClaimFeeInfoTemp> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		List<ClaimFeeInfoTemp> record = dao.getByCondition(pageList);
		// The query results replace the items of the same PageList that carried the criteria.
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

}
