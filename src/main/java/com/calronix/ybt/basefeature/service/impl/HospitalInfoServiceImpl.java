/*
 * Service layer for hospital information records, passing each call to HospitalInfoDao. New
 * records start at data version 1. An update that changes no row, or a delete blocked by an
 * integrity violation, becomes a ServiceException. The paged query fills the caller's PageList in
 * place.
 */
package com.calronix.ybt.basefeature.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.dao.HospitalInfoDao;
import com.calronix.ybt.basefeature.entity.HospitalInfo;
import com.calronix.ybt.basefeature.service.HospitalInfoService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class HospitalInfoServiceImpl implements HospitalInfoService {

	private Log LOG = LogFactory.getLog(HospitalInfoServiceImpl.class);
	
	@Autowired
	I18nSupport i18nSupport;
	

	@Autowired(required = true)
	private HospitalInfoDao dao;

	@Override
	public HospitalInfo add(HospitalInfo entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		
		// The version is set before the insert so every stored record starts at 1.
		entity.setDataVersion(new Long(1));
		Integer count = dao.create(entity);
		
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public HospitalInfo update(HospitalInfo entity) {
		int count = this.dao.update(entity);
		// Zero updated rows is reported as the data having been changed by another user.
		if (count < 1) {
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！")
					.append(entity.toString()).toString());

			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(HospitalInfo entity) {
		try {
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public HospitalInfo findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<HospitalInfo> getByCondition(
			PageList<HospitalInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		// Conditions go in through the PageList, and the result rows come back in the same
		// instance.
		List<HospitalInfo> record = dao.getByCondition(pageList);
		pageList.setItems(record);

		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

}
