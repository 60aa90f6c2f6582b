/*
 * Manages intermediate output items through MidOutputItemDao. add first checks its own table for
 * the code and then for the name, then rejects a name used by an element or a formula. After those
 * checks it sets data version 1 and creates the row. update writes directly with none of these
 * checks and fails only when no row is affected. Deletes turn integrity violations into a
 * localized error, and findByNames returns null for a null or empty set.
 */
package com.calronix.common.arithmetic.service.impl;

import com.calronix.common.arithmetic.dao.ElementDao;
import com.calronix.common.arithmetic.dao.InsuranceFormulaDao;
import com.calronix.common.arithmetic.dao.MidOutputItemDao;
import com.calronix.common.arithmetic.entity.Element;
import com.calronix.common.arithmetic.entity.InsuranceFormula;
import com.calronix.common.arithmetic.entity.MidOutputItem;
import com.calronix.common.arithmetic.service.MidOutputItemService;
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

/**
 * Service for intermediate output items. Both the code and the name must be unique, and the name
 * must also not match an element or a formula.
 */
@Service
public class MidOutputItemServiceImpl implements MidOutputItemService {
	private Log LOG = LogFactory.getLog(MidOutputItemServiceImpl.class);
	@Autowired
	I18nSupport i18nSupport;
	@Autowired(required = true)
	private MidOutputItemDao dao;

	@Autowired(required = true)
	private ElementDao elementDao;

	@Autowired(required = true)
	private InsuranceFormulaDao insuranceFormulaDao;
	

	@Override
	public MidOutputItem add(MidOutputItem entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}

		// The code is checked before the name. If an entity repeats both, the caller gets the
		// duplicate-code message.
		MidOutputItem temp = dao.findByCode(entity.getOutputCode());
		if (temp != null) {
			// 已经存在
			throw new ServiceException("代码不能重复，请重新输入!");
		}
		temp = null;
		temp = dao.findByName(entity.getOutputName());
		if (temp != null) {
			// 已经存在
			throw new ServiceException("名称不能重复，请重新输入!");
		}
		
		// Checks the element table after the item's own table. The formula table is checked last,
		// and it throws without writing a debug log.
		Element tempElement = elementDao.findByName(entity.getOutputName());
		if (tempElement != null) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("此元素名已存在,请更换元素名称!");
			}
			throw new ServiceException("此元素名已存在,请更换元素名称!");
		}
		InsuranceFormula tempformula = insuranceFormulaDao.findByName(entity.getOutputName());
		if (tempformula != null) {
			throw new ServiceException("此名称已被计算公式占用,请更换名称!");
		}

		// Every new item starts at data version 1 before it is created.
		entity.setDataVersion(new Long(1));
		Integer flag = dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public MidOutputItem update(MidOutputItem entity) {
		// Neither the code nor the name is checked here, so an update can set a value that add
		// would reject. Only zero affected rows raises an error.
		int count = dao.update(entity);
		if (count < 1) {
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！")
					.append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(MidOutputItem entity) {
		try {
			// Only integrity violations become a ServiceException with the localized
			// common.delete.record.error message.
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport
					.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public MidOutputItem findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<MidOutputItem> getByCondition(
			PageList<MidOutputItem> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList)
					.toString());
		}
		// The results are filled into the caller's PageList, and that same instance is returned.
		List<MidOutputItem> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public List<MidOutputItem> findByNames(Set<String> names) {
		// A null or empty set returns null, not an empty list.
		if(names == null || names.size() == 0) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// The names are passed as an SQL string list under the parameter key names.
		map.put("names", RmStringHelper.parseToSQLStringList(names));
		return dao.findByNames(map);
	}
}
