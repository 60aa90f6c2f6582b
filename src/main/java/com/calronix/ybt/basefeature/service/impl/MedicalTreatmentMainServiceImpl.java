/*
 * Manages main medical treatment records, passing CRUD and a paged condition query to
 * MedicalTreatmentMainDao. Adding a record sets its data version to 1 and rejects a medical code
 * already held by a different record. An update that touches no row, or a delete blocked by a data
 * integrity error, is raised as a ServiceException.
 */
package com.calronix.ybt.basefeature.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.dao.MedicalTreatmentMainDao;
import com.calronix.ybt.basefeature.entity.MedicalTreatmentMain;
import com.calronix.ybt.basefeature.service.MedicalTreatmentMainService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class MedicalTreatmentMainServiceImpl implements MedicalTreatmentMainService {

	private Log LOG = LogFactory.getLog(MedicalTreatmentMainServiceImpl.class);
	@Autowired
	I18nSupport i18nSupport;

	@Autowired(required = true)
	private MedicalTreatmentMainDao dao;

	@Override
	public MedicalTreatmentMain add(MedicalTreatmentMain entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		// Every new record starts at data version 1.
		entity.setDataVersion(new Long(1));
		String medicalCode=entity.getMedicalCode();
		// Existing rows with the same medical code are fetched; a row whose id equals the entity's
		// id is skipped, and the first other match throws. For example, if code A01 is already
		// stored under id 5, an entity with id 7 is rejected.
		List<MedicalTreatmentMain> list=dao.getMedicalTreatmentMainInfoByMedicalCode(medicalCode);
		if(list.size()>0){
			for(MedicalTreatmentMain MedicalTreatmentMain:list){
				if(MedicalTreatmentMain.getId().equals(entity.getId())){
					continue;
				}else{
					LOG.warn(new StringBuilder().append("医疗项目编码不能重复，已经存在：").append(medicalCode).toString());
					throw new ServiceException(new StringBuilder().append("医疗项目编码不能重复，已经存在：").append(medicalCode).toString());
				}
			}
		}

		Integer.valueOf(dao.create(entity));
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public MedicalTreatmentMain update(MedicalTreatmentMain entity) {
		int count = dao.update(entity);
		// No affected row is treated as a stale edit, the same way the link service handles it.
		if (count < 1) {
			LOG.warn(new StringBuilder()
					.append("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString())
					.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;

	}

	@Override
	public void remove(MedicalTreatmentMain entity) {
		try {
			// The delete flag is set only on the entity passed in, while the row itself is removed
			// by primary key.
			entity.setDelFlag("1");
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(
					i18nSupport.getMessage("common.delete.record.error"));
		}

	}



	@Override
	public MedicalTreatmentMain findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}
	/**
	 * 通过条件 分页查询结果集
	 */
	@Override
	public PageList<MedicalTreatmentMain> getByCondition(
			PageList<MedicalTreatmentMain> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder().append("分页查询结果集，输入条件为：")
					.append(pageList).toString());
		}

		// Fills and returns the same PageList that was passed in as the condition.
		List<MedicalTreatmentMain> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}





}
