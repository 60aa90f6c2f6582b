/*
 * Manages OutputItem records through the injected DAO: insert guarded by a unique output-code
 * check, update that fails when no row changes, delete that maps integrity violations to a
 * localized error, lookup by key, and paged search. Adding first looks the code up, then stamps
 * the entity with data version 1 before the insert. Paged search writes its results into the
 * caller's PageList and returns it.
 */
package com.calronix.common.arithmetic.service.impl;

import com.calronix.common.arithmetic.dao.OutputItemDao;
import com.calronix.common.arithmetic.entity.OutputItem;
import com.calronix.common.arithmetic.service.OutputItemService;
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
 * OUTPUT_ITEM实体的Service接口的实现类，该类提供OUTPUT_ITEM实体的CRUD功能。
 */
@Service
public class OutputItemServiceImpl implements OutputItemService {

	private Log LOG = LogFactory.getLog(OutputItemServiceImpl.class);

	@Autowired
	I18nSupport i18nSupport;
	/**
	 * Performs every database access of this service; with required set, the Spring context fails
	 * to start without it.
	 */
	@Autowired(required = true)
	private OutputItemDao dao;

	/**
	 * 执行将输入参数对象保存入数据库中的结果集中的操作。编码已被使用时抛出异常。
	 * 
	 * @param entity OutputItem对象
	 * @return 保存后的实体对象
	 */
	@Override
	public OutputItem add(OutputItem entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		// Uniqueness is checked by looking the code up first; any existing record with that code
		// rejects the insert with ServiceException before anything is written.
		OutputItem temp = dao.findByCode(entity.getOutputCode());
		if (temp != null) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("该编码已被使用，请使用其它的编码！");
			}
			throw new ServiceException("该编码已被使用，请使用其他的编码！");
		}
		// New records always start at data version 1, overwriting any version the caller set.
		entity.setDataVersion(new Long(1));
		Integer rtn = dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	/**
	 * 执行将数据可操作对象更新至数据库中对应记录的操作。
	 * 
	 * @param entity OutputItem对象
	 * @return 更新后的实体对象
	 */
	@Override
	public OutputItem update(OutputItem entity) {
		int count = dao.update(entity);

		// A count below one means no row was changed; the entity is logged and ServiceException is
		// thrown.
		if (count < 1) {
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}

		return entity;
	}

	/**
	 * 处理根据对象中的主键从数据库中删除对应纪录的操作。 如果异常，向上抛出
	 * 
	 * @param entity OutputItem对象
	 */
	@Override
	public void remove(OutputItem entity) {

		try {

			// Only an integrity violation becomes a localized ServiceException; other exceptions
			// propagate unchanged, and a null entity throws NullPointerException.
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
	 * @return OutputItem实体对象
	 */
	@Override
	public OutputItem findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	/**
	 * 读取OutputItem对象集合并结合分页参数进行分页查询
	 * 
	 * @param pageList 带有查询条件的OutputItem对象和分页参数对象
	 * @return 查询结果集合
	 */
	@Override
	public PageList<OutputItem> getByCondition(PageList<OutputItem> pageList) {

		if (LOG.isDebugEnabled()) {
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		}
		// Results are stored into the caller's pageList, which is both modified and returned.
		List<OutputItem> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;

	}

}
