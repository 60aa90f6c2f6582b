/*
 * Stores, updates, approves, deletes and queries insurance formulas through InsuranceFormulaDao.
 * Both add and update require the formula name to be free among formulas, elements and
 * intermediate output items, checked in that order, and the first conflict throws a
 * ServiceException. New formulas get data version 1. A write that affects no row is reported as a
 * change by another user, and a delete blocked by data integrity becomes a localized error. appove
 * writes through the same DAO update but skips every name check. findFormulaName queries by the
 * keys of the map it is given.
 */
package com.calronix.common.arithmetic.service.impl;

import com.calronix.common.arithmetic.dao.ElementDao;
import com.calronix.common.arithmetic.dao.InsuranceFormulaDao;
import com.calronix.common.arithmetic.dao.MidOutputItemDao;
import com.calronix.common.arithmetic.entity.Element;
import com.calronix.common.arithmetic.entity.InsuranceFormula;
import com.calronix.common.arithmetic.entity.MidOutputItem;
import com.calronix.common.arithmetic.service.InsuranceFormulaService;
import com.calronix.common.arithmetic.utils.RmStringHelper;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class InsuranceFormulaServiceImpl implements InsuranceFormulaService {
	private Log LOG = LogFactory.getLog(InsuranceFormulaServiceImpl.class);
	@Autowired
	I18nSupport i18nSupport;
	@Autowired(required = true)
	private InsuranceFormulaDao dao;
	
	@Autowired(required = true)
	private ElementDao elementDao;

	@Autowired(required = true)
	private MidOutputItemDao midOutputItemDao;

	@Override
	public InsuranceFormula add(InsuranceFormula entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		// Any formula with this name is a conflict, whatever its id. A new entity has no stored
		// row it could be matching.
		InsuranceFormula temp = dao.findByName(entity.getFormulaName());
		if (temp != null) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("此计算公式名称已存在,请更换计算公式名称!");
			}
			throw new ServiceException("此公式名已存在,请更换公式名称!");
		}

		// Elements live in their own table, so any element with this name blocks the formula.
		Element tempElement = elementDao.findByName(entity.getFormulaName());
		if (tempElement != null) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("此名已被元素占用,请更换名称!");
			}
			throw new ServiceException("此名已被元素占用,请更换名称!");
		}

		// The third check, against intermediate output items. Its debug text and its exception
		// text are slightly different strings.
		MidOutputItem midOutputItemVo = midOutputItemDao.findByName(entity.getFormulaName());
		if (midOutputItemVo != null) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("此名称已被中间输出项占用,请更换名称!");
			}
			throw new ServiceException("此名称已被中间输出项目占用,请更换名称!");
		}

		// Every new formula starts at data version 1 before it is created.
		entity.setDataVersion(new Long(1));
		Integer flag = dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public InsuranceFormula update(InsuranceFormula entity) {
		InsuranceFormula temp = dao.findByName(entity.getFormulaName());
		// The formula's own row is excluded, so saving it under its unchanged name is allowed.
		if (temp != null && !temp.getId().equals(entity.getId())) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("此计算公式名称已存在,请更换计算公式名称!");
			}
			throw new ServiceException("此公式名已存在,请更换公式名称!");
		}

		// Elements and output items are separate tables, so no own-id exclusion is needed here. A
		// match there always blocks the rename.
		Element tempElement = elementDao.findByName(entity.getFormulaName());
		if (tempElement != null) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("此名已被元素占用,请更换名称!");
			}
			throw new ServiceException("此名已被元素占用,请更换名称!");
		}

		MidOutputItem midOutputItemVo = midOutputItemDao.findByName(entity.getFormulaName());
		if (midOutputItemVo != null) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("此名称已被中间输出项占用,请更换名称!");
			}
			throw new ServiceException("此名称已被中间输出项目占用,请更换名称!");
		}
		// Runs only after all three name checks pass. Zero affected rows is treated as a stale
		// record and raised as a change by another user.
		int count = dao.update(entity);
		if (count < 1) {
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！")
					.append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(InsuranceFormula entity) {
		try {
			// An integrity violation is logged and rethrown with the localized
			// common.delete.record.error message. Other exceptions are not caught.
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport
					.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public InsuranceFormula findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<InsuranceFormula> getByCondition(
			PageList<InsuranceFormula> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList)
					.toString());
		}
		// The query results are placed into the caller's PageList, and that same object is
		// returned.
		List<InsuranceFormula> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}
	/**
	 * 审批
	 */
	@Override
	public InsuranceFormula appove(InsuranceFormula entity) {
		// Uses the same dao.update as update but with no name validation. The only rejection is
		// the zero-row result.
		int count = dao.update(entity);
		if (count < 1) {
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！")
					.append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public List<InsuranceFormula> findFormulaName(Map<String, String> insuranceformulaNameMap) {
		// Only the map keys are used; the values play no part in the query. An empty key set
		// returns null, not an empty list.
		Set<String> insuranceformulaNames = insuranceformulaNameMap.keySet();
		if (insuranceformulaNames == null || insuranceformulaNames.size() == 0) {
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		// The names are passed as an SQL string list under the parameter key formulaName.
		param.put("formulaName", RmStringHelper.parseToSQLStringList(insuranceformulaNames));
		
		return dao.findFormulaName(param);
	}
}
