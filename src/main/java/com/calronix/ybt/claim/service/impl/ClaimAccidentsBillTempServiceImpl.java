/*
 * Provides add, update, remove, primary-key lookup and paged search for ClaimAccidentsBillTemp
 * records, each a thin pass-through to ClaimAccidentsBillTempDao. add sets data version 1 before
 * inserting, update throws a ServiceException when no row was updated, and remove maps a
 * DataIntegrityViolationException to a localized ServiceException.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimAccidentsBillTempDao;
import com.calronix.ybt.claim.entity.ClaimAccidentsBillTemp;
import com.calronix.ybt.claim.service.ClaimAccidentsBillTempService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class ClaimAccidentsBillTempServiceImpl implements ClaimAccidentsBillTempService {
	
	private Log LOG = LogFactory.getLog(ClaimAccidentsBillTempServiceImpl.class);
	
	@Autowired I18nSupport i18nSupport;
	
	@Autowired(required = true)
	private ClaimAccidentsBillTempDao dao;
	
	public ClaimAccidentsBillTemp add(ClaimAccidentsBillTemp entity){
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		// New records always begin at version 1; the same entity object is returned after the
		// insert.
		entity.setDataVersion(new Long(1));
		Integer count = dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}
	
	
	public ClaimAccidentsBillTemp update(ClaimAccidentsBillTemp entity){
		int count=dao.update(entity);
		// No updated row is treated as a concurrent change by another user and rejected with an
		// exception rather than ignored.
		if(count < 1)
		{
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}
	
	public void remove(ClaimAccidentsBillTemp entity){
		try{
			// Deletion goes by id only; if other records still depend on this one, the constraint
			// error is rethrown as the common.delete.record.error message.
			dao.deleteByPrimaryKey(entity.getId());
		}catch(DataIntegrityViolationException e){
			LOG.debug(e.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
		
	}
	
	public ClaimAccidentsBillTemp findByPrimaryKey(long id){
		return dao.getByPrimaryKey(id);
	}
	public PageList<ClaimAccidentsBillTemp> getByCondition(PageList<ClaimAccidentsBillTemp> pageList){
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).
					toString());
		}
		// Results are written back into the caller's pageList, which is also the return value.
		List<ClaimAccidentsBillTemp> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}
}
