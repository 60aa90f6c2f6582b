/*
 * Handles RuleElement records, which tie an element value to a rule set: basic create, update,
 * delete, lookup and paged search through the injected DAO, plus batch operations.
 * saveElementsValue matches submitted values to the given Rulesetting elements, upserts one
 * RuleElement per match, then removes the arithmetic from OSCacheHelper by its code. delete
 * normalizes an array of ID strings and removes them in one DAO call, and save runs update on each
 * element of an array in turn.
 */
package com.calronix.common.arithmetic.service.impl;

import com.calronix.common.arithmetic.dao.RuleElementDao;
import com.calronix.common.arithmetic.entity.Arithmetic;
import com.calronix.common.arithmetic.entity.RuleElement;
import com.calronix.common.arithmetic.entity.Rulesetting;
import com.calronix.common.arithmetic.service.RuleElementService;
import com.calronix.common.arithmetic.utils.OSCacheHelper;
import com.calronix.common.arithmetic.utils.RmStringHelper;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * RULE_ELEMENT实体的Service接口的实现类，该类提供RULE_ELEMENT实体的CRUD功能。
 */
@Service
public class RuleElementServiceImpl implements RuleElementService {

	private Log LOG = LogFactory.getLog(RuleElementServiceImpl.class);

	@Autowired
	I18nSupport i18nSupport;
	@Autowired(required = true)
	private RuleElementDao dao;

	/**
	 * 执行将输入参数对象保存入数据库中的结果集中的操作。
	 * 
	 * @param entity RuleElement对象
	 * @return 保存后的实体对象
	 */
	@Override
	public RuleElement add(RuleElement entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}

		Integer rtn = dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	/**
	 * 执行将数据可操作对象更新至数据库中对应记录的操作。
	 * 
	 * @param entity RuleElement对象
	 * @return 更新后的实体对象
	 */
	@Override
	public RuleElement update(RuleElement entity) {
		// Fewer than one changed row makes the update fail with ServiceException.
		int count = dao.update(entity);

		if (count < 1) {
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}

		return entity;
	}

	/**
	 * 处理根据对象中的主键从数据库中删除对应纪录的操作。 如果异常，向上抛出
	 * 
	 * @param entity RuleElement对象
	 */
	@Override
	public void remove(RuleElement entity) {

		try {

			// An integrity violation becomes a localized ServiceException; other exceptions pass
			// through.
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}

	}

	/**
	 * 根据主键的值从数据库中查找数据并转化为对象返回，如果根据主键无法找到对应纪录，则返回null。
	 * 
	 * @param id 主键值
	 * @return RuleElement实体对象
	 */
	@Override
	public RuleElement findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	/**
	 * 读取RuleElement对象集合并结合分页参数进行分页查询
	 * 
	 * @param pageList 带有查询条件的RuleElement对象和分页参数对象
	 * @return 查询结果集合
	 */
	@Override
	public PageList<RuleElement> getByCondition(PageList<RuleElement> pageList) {

		if (LOG.isDebugEnabled()) {
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		}
		// The DAO's results are written into the caller's pageList, which is returned.
		List<RuleElement> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;

	}

	/**
	 * 保存算法元素值和规则对应表记录
	 * 
	 * @param arithmeticVo   算法BO对象
	 * @param ruleId         规则ID
	 * @param elements       table中所有元素值
	 * @param elementsValues 元素值<元素ID,元素值>
	 * @param operateEmployeeId
	 */
	@Override
	public void saveElementsValue(Arithmetic arithmeticVo, long ruleId, List elements,
			Map<String, String> elementsValues, String operateEmployeeId) {

		if (LOG.isDebugEnabled()) {
			LOG.debug("开始保存差异数据");
			LOG.debug("将elements 处理成map，key为id");
		}
		// Elements are indexed by their ID as a string so they can be matched to the keys of
		// elementsValues; a null list is treated as empty, and an element that is not a
		// Rulesetting raises ClassCastException.
		Map<String, Rulesetting> map = new HashMap<String, Rulesetting>();
		if (elements == null) {
			elements = new ArrayList();
		}
		for (Object vo : elements) {
			Rulesetting ruleVo = (Rulesetting) vo;
			map.put(String.valueOf(ruleVo.getId()), ruleVo);
		}
		// Only keys that match an element ID are saved. Example: elements with IDs 12 and 15 and
		// values {"12":"3.5","99":"1"} write one row for element 12 with value 3.5, while 15 and
		// 99 are left alone. A null elementsValues raises NullPointerException.
		Iterator<String> it = elementsValues.keySet().iterator();
		while (it.hasNext()) {
			Rulesetting ruleVo = null;
			String elementId = it.next();
			ruleVo = map.get(elementId);
			if (ruleVo != null) {
				String elementsValue = elementsValues.get(elementId);
				// Null or empty values are skipped and leave any stored value untouched. Other
				// text must parse as a double, or NumberFormatException stops the loop partway and
				// the transaction undoes the earlier rows.
				if (elementsValue == null || elementsValue.equals("")) {
					continue;
				}
				RuleElement ruleElement = new RuleElement();
				ruleElement.setElementValue(Double.valueOf(elementsValue));
				ruleElement.setRuleSetId(ruleId);
				ruleElement.setElementId(ruleVo.getId());

				if (LOG.isDebugEnabled()) {
					LOG.debug("新增元素规则对应表关联记录：" + ruleElement);
				}

				// Upsert: the row keyed by rule set and element ID is updated first, and a new row
				// is inserted only when no existing row changed.
				int count = dao.updateByRuleIdAndElementId(ruleElement);
				if (count <= 0) {
					dao.create(ruleElement);
				}
				StringBuilder dealRemark = new StringBuilder();
				dealRemark.append("保存元素与规则对应记录，规则ＩＤ：" + ruleId);
				dealRemark.append("\n 元素值：" + ruleElement.getElementValue());
				dealRemark.append("\n 元素ＩＤ：" + ruleElement.getRuleSetId());
			}
		}

		// The arithmetic is removed from the cache by its code after the loop, even when no value
		// was saved; a null arithmeticVo throws NullPointerException here.
		if (LOG.isDebugEnabled()) {
			LOG.debug("算法重载");
		}
		// 算法重载
		OSCacheHelper.removeArithmetic(arithmeticVo.getArithmeticCode());
		if (LOG.isDebugEnabled()) {
			LOG.debug("算法重载成功");
		}
	}

	/**
	 * 根据规则ID查询元素规则对应记录
	 * 
	 * @param id 规则ID
	 * @return java.util.List
	 */
	@Override
	public List<RuleElement> findByRuleId(long id) {
		return dao.findByRuleId(id);
	}

	/**
	 * 删除固定值元素值对应关系
	 * 
	 * @param id
	 * @return int
	 */
	@Override
	public int delete(String[] id) {
		// Null or empty input deletes nothing and returns 0 without calling the DAO.
		if (id == null || id.length == 0)
			return 0;
		String[] ids = new String[id.length];
		for (int i = 0; i < id.length; i++) {
			// Each ID is trimmed and parsed as a long, so " 007" becomes "7", and a non-numeric
			// entry throws NumberFormatException before anything is deleted.
			ids[i] = String.valueOf(Long.parseLong(id[i].trim()));
		}
		Map map = new HashMap();
		// The normalized IDs are combined by RmStringHelper and passed to the DAO under the key
		// "id"; the DAO's count is returned.
		map.put("id", RmStringHelper.parseToSQLStringComma(ids));
		return dao.delete(map);
	}

	/**
	 * 保存固定值的新值
	 * 
	 * @param ruleElement 元素对应
	 */
	@Override
	public void save(RuleElement[] ruleElement) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始保存固定值的新值，" + ruleElement);
		}
		// Each element goes through update, so the first one that changes no row throws
		// ServiceException and stops the loop after earlier updates were issued; a null or empty
		// array does nothing.
		if (ruleElement != null && ruleElement.length > 0) {
			for (RuleElement r : ruleElement) {
				this.update(r);
			}
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("保存固定值的新值成功");
		}

	}

}
