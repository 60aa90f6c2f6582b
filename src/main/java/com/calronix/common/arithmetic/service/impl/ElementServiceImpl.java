/*
 * Stores, updates, deletes and looks up element records through ElementDao. Before an element name
 * is saved, it is checked against other elements, against insurance formulas and against
 * intermediate output items, so the three kinds never share a name. New records start at data
 * version 1. An update that touches no row is reported as a change by another user. A database
 * integrity failure on delete becomes a localized ServiceException. The set-based lookups turn the
 * names into a query argument through RmStringHelper, and they return null without querying when
 * the set is null or empty.
 */
package com.calronix.common.arithmetic.service.impl;

import com.calronix.common.arithmetic.dao.ElementDao;
import com.calronix.common.arithmetic.dao.InsuranceFormulaDao;
import com.calronix.common.arithmetic.dao.MidOutputItemDao;
import com.calronix.common.arithmetic.entity.Element;
import com.calronix.common.arithmetic.entity.InsuranceFormula;
import com.calronix.common.arithmetic.entity.MidOutputItem;
import com.calronix.common.arithmetic.entity.Rulesetting;
import com.calronix.common.arithmetic.service.ElementService;
import com.calronix.common.arithmetic.utils.RmStringHelper;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;

import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class ElementServiceImpl implements ElementService {
	private Log LOG = LogFactory.getLog(ElementServiceImpl.class);
	@Autowired
	I18nSupport i18nSupport;
	@Autowired(required = true)
	private ElementDao dao;

	@Autowired(required = true)
	private MidOutputItemDao midOutputItemDao;

	@Autowired(required = true)
	private InsuranceFormulaDao insuranceFormulaDao;

	@Override
	public Element add(Element entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		validate(entity);
		entity.setDataVersion(new Long(1));
		Integer flag = dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	/**
	 * Runs three checks in a fixed order (element, then formula, then output item) and throws on
	 * the first conflict. Only the element check ignores a match with the same id, so an existing
	 * element can be checked again under its own name. A match in the formula or output-item table
	 * is always rejected.
	 */
	public void validate(Element entity) {
		Element temp = dao.findByName(entity.getElementName());
		if (temp != null && !temp.getId().equals(entity.getId())) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("此元素名已存在,请更换元素名称!");
			}
			throw new ServiceException("此元素名已存在,请更换元素名称!");
		}

		InsuranceFormula tempformula = insuranceFormulaDao.findByName(entity.getElementName());
		if (tempformula != null) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("此名称已被计算公式占用,请更换名称!");
			}
			throw new ServiceException("此名称已被计算公式占用,请更换名称!");
		}

		MidOutputItem midOutputItemVo = midOutputItemDao.findByName(entity.getElementName());
		if (midOutputItemVo != null) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("此名称已被中间输出项占用,请更换名称!");
			}
			throw new ServiceException("此名称已被中间输出项目占用,请更换名称!");
		}
	}

	@Override
	public Element update(Element entity) {
		//验证元素名称
		if("3".equals(entity.getElementState())) {
			validate(entity);
		}
		
		int count = dao.update(entity);
		// Fewer than one affected row means nothing matched the entity. The caller is told the
		// data was changed by another user and should reload.
		if (count < 1) {
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！")
					.append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(Element entity) {
		try {
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport
					.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public Element findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<Element> getByCondition(PageList<Element> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList)
					.toString());
		}
		// The results are stored into the same PageList the caller passed in, and that instance is
		// returned.
		List<Element> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public List<Rulesetting> findByArithmeticId(Set<String> elementNames,long arithmeticId) {
		// A null or empty set returns null rather than an empty list, so callers must check for
		// null.
		if(elementNames == null || elementNames.size() == 0) {
			return null;
		}
		// The arithmetic id goes in the first Rulesetting argument and 0 in the second. The names
		// go in as an SQL string list, with an empty string as the last argument.
		return dao.findByArithmeticId(new Rulesetting(arithmeticId, 0, RmStringHelper.parseToSQLStringList(elementNames), ""));
	}

	@Override
	public List<Rulesetting> find(Set<String> elementNames) {
		if(elementNames == null || elementNames.size() == 0) {
			return null;
		}
		// Unlike the other two lookups, this one converts the names with parseToList, not
		// parseToSQLStringList, and passes them straight to the DAO.
		return dao.find(RmStringHelper.parseToList(elementNames));
	}

	@Override
	public List<Rulesetting> findElementName(Set<String> elementNames, long id, String elementType) {
		if(elementNames == null || elementNames.size() == 0) {
			return null;
		}
		// The mirror of findByArithmeticId: 0 goes in the first slot and the given id in the
		// second. The caller's elementType is used where that method passes an empty string.
		return dao.findElementName(new Rulesetting(0, id,RmStringHelper.parseToSQLStringList(elementNames),elementType));
	}

	@Override
	public void deleteByRuleId(long ruleId) {
		dao.deleteByRuleId(ruleId);
	}
	
}
