/*
 * Spring service for ClaimFeeInfo rows that pairs the usual insert at version 1, a
 * zero-count-rejecting update, a guarded delete, key lookup and paged query with a bulk delete by
 * bill id. Every call goes straight to ClaimFeeInfoDao. Integrity failures on single deletes and
 * zero-row updates are turned into ServiceException for the caller.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimFeeInfoDao;
import com.calronix.ybt.claim.entity.ClaimFeeInfo;
import com.calronix.ybt.claim.service.ClaimFeeInfoService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class ClaimFeeInfoServiceImpl implements ClaimFeeInfoService {
	private Log LOG = LogFactory.getLog(ClaimFeeInfoServiceImpl.class);

	@Autowired
	I18nSupport i18nSupport;
	
	@Autowired(required=true)
	private ClaimFeeInfoDao dao;

	/**
	 * 更新数据时，通过试图version来判断是否被其他用户修改了数据
	 */
	private static final Long INIT_VERSION =  1L;


	@Override
	public ClaimFeeInfo add(ClaimFeeInfo entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		int count;
		// Every insert begins at version 1, whatever the caller supplied.
		entity.setDataVersion(INIT_VERSION);
		count = dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public ClaimFeeInfo update(ClaimFeeInfo entity) {
		int count = dao.update(entity);
		// For example, a DAO result of 0 throws the concurrent-change ServiceException, while a
		// result of 1 returns the same entity.
		if(count < 1){
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(ClaimFeeInfo entity) {
		try{
			dao.deleteByPrimaryKey(entity.getId());
		}catch(DataIntegrityViolationException e){
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			// The cause's message goes to debug after the warning, then a localized message
			// replaces it for the caller.
			LOG.debug(e.getMessage());
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public ClaimFeeInfo findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<ClaimFeeInfo> getByCondition( PageList<ClaimFeeInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		List<ClaimFeeInfo> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public void deleteByClaimBillInfoId(long claimBillInfoId) {
		// There is no integrity handling here, so a DataIntegrityViolationException from this bulk
		// delete reaches the caller unchanged.
		dao.deleteByClaimBillInfoId(claimBillInfoId);
	}
}
