/*
 * Provides create, update, delete, lookup and paged search for RuleInsuranceFormula records, each
 * through one call to the injected DAO. Update and delete turn DAO outcomes into ServiceException:
 * no changed row on update, and an integrity violation on delete. Paged search fills the caller's
 * PageList with the DAO's results and returns that same object.
 */
package com.calronix.common.arithmetic.service.impl;

import com.calronix.common.arithmetic.dao.RuleInsuranceFormulaDao;
import com.calronix.common.arithmetic.entity.RuleInsuranceFormula;
import com.calronix.common.arithmetic.service.RuleInsuranceFormulaService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * RULE_INSURANCE_FORMULA实体的Service接口的实现类，该类提供RULE_INSURANCE_FORMULA实体的CRUD功能。
 */
@Service
public class RuleInsuranceFormulaServiceImpl implements RuleInsuranceFormulaService {

	private Log LOG = LogFactory.getLog(RuleInsuranceFormulaServiceImpl.class);

	/**
	 * Used only to localize the message thrown when a delete is refused.
	 */
	@Autowired
	I18nSupport i18nSupport;
	/**
	 * Performs every database access of this service; with required set, the Spring context fails
	 * to start without it.
	 */
	@Autowired(required = true)
	private RuleInsuranceFormulaDao dao;

	/**
	 * 执行将输入参数对象保存入数据库中的结果集中的操作。
	 * 
	 * @param entity RuleInsuranceFormula对象
	 * @return 保存后的实体对象
	 */
	@Override
	public RuleInsuranceFormula add(RuleInsuranceFormula entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}

		// The method returns the very object it received, not the DAO's integer result.
		Integer rtn = dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	/**
	 * 执行将数据可操作对象更新至数据库中对应记录的操作。
	 * 
	 * @param entity RuleInsuranceFormula对象
	 * @return 更新后的实体对象
	 */
	@Override
	public RuleInsuranceFormula update(RuleInsuranceFormula entity) {
		int count = dao.update(entity);

		// A count below one means the DAO changed no row; the entity is logged and the update is
		// rejected with ServiceException as a conflicting change.
		if (count < 1) {
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}

		return entity;
	}

	/**
	 * 处理根据对象中的主键从数据库中删除对应纪录的操作。 如果异常，向上抛出
	 * 
	 * @param entity RuleInsuranceFormula对象
	 */
	@Override
	public void remove(RuleInsuranceFormula entity) {

		try {

			// Only an integrity violation becomes a localized ServiceException; any other
			// exception passes through unchanged, and a null entity throws NullPointerException.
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
	 * @return RuleInsuranceFormula实体对象
	 */
	@Override
	public RuleInsuranceFormula findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	/**
	 * 读取RuleInsuranceFormula对象集合并结合分页参数进行分页查询
	 * 
	 * @param pageList 带有查询条件的RuleInsuranceFormula对象和分页参数对象
	 * @return 查询结果集合
	 */
	@Override
	public PageList<RuleInsuranceFormula> getByCondition(PageList<RuleInsuranceFormula> pageList) {

		if (LOG.isDebugEnabled()) {
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		}
		// The DAO reads criteria and paging from pageList, and the results are stored back into
		// it, so the caller's instance is modified and returned.
		List<RuleInsuranceFormula> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;

	}

}
