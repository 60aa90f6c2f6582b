/*
 * Spring service giving single-table access to ClaimFeeClassInfo through its DAO. Inserts stamp
 * data version 1, and updates that change no row raise a ServiceException as a concurrent edit.
 * Deletes blocked by a DataIntegrityViolationException come back as a localized ServiceException,
 * and paged queries fill the caller's PageList.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimFeeClassInfoDao;
import com.calronix.ybt.claim.entity.ClaimFeeClassInfo;
import com.calronix.ybt.claim.service.ClaimFeeClassInfoService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class ClaimFeeClassInfoServiceImpl implements ClaimFeeClassInfoService {
	private Log LOG = LogFactory.getLog(ClaimFeeClassInfoServiceImpl.class);

	@Autowired
	I18nSupport i18nSupport;
	
	@Autowired(required=true)
	private ClaimFeeClassInfoDao dao;

	/**
	 * 更新数据时，通过试图version来判断是否被其他用户修改了数据
	 */
	private static final Long INIT_VERSION =  1L;


	@Override
	public ClaimFeeClassInfo add(ClaimFeeClassInfo entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		int count;
		// The version starts at 1 regardless of the caller's value, giving later version-checked
		// updates a known starting point.
		entity.setDataVersion(INIT_VERSION);
		count = dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public ClaimFeeClassInfo update(ClaimFeeClassInfo entity) {
		int count = dao.update(entity);
		// No updated row is treated as the data having been changed by another user.
		if(count < 1){
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(ClaimFeeClassInfo entity) {
		try{
			dao.deleteByPrimaryKey(entity.getId());
		}catch(DataIntegrityViolationException e){
			// The database's own message is kept at debug level only; the caller sees the
			// localized text.
			LOG.debug(e.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public ClaimFeeClassInfo findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<ClaimFeeClassInfo> getByCondition( PageList<ClaimFeeClassInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		List<ClaimFeeClassInfo> record = dao.getByCondition(pageList);
		// Results are set on the incoming PageList, which is also the returned object.
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

}
