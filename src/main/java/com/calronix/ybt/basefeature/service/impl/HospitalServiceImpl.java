/*
 * Service layer for hospital records, passing each call to HospitalDao. Unlike the other services
 * here, add sets no data version. remove deletes by the hospital code parsed as a number rather
 * than by an id field.
 */
package com.calronix.ybt.basefeature.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.dao.HospitalDao;
import com.calronix.ybt.basefeature.entity.Hospital;
import com.calronix.ybt.basefeature.service.HospitalService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class HospitalServiceImpl implements HospitalService {

	private Log LOG = LogFactory.getLog(HospitalServiceImpl.class);
	
	@Autowired
	I18nSupport i18nSupport;
	

	@Autowired(required = true)
	private HospitalDao dao;

	@Override
	public Hospital add(Hospital entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		
		// The entity is inserted as given, and this method returns it unchanged.
		Integer count = dao.create(entity);
		
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public Hospital update(Hospital entity) {
		int count = this.dao.update(entity);
		// A zero row count is rejected as a concurrent change.
		if (count < 1) {
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！")
					.append(entity.toString()).toString());

			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(Hospital entity) {
		try {
			// The hospital code must be a decimal number in long range; for example, code "1024"
			// deletes key 1024, while a non-numeric code throws NumberFormatException, which this
			// catch does not handle.
			dao.deleteByPrimaryKey(Long.parseLong(entity.getHospitalCode()));
		} catch (DataIntegrityViolationException e) {
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public Hospital findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<Hospital> getByCondition(
			PageList<Hospital> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		// The PageList holds the conditions and receives the rows, and the caller gets the same
		// instance back.
		List<Hospital> record = dao.getByCondition(pageList);
		pageList.setItems(record);

		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

}
