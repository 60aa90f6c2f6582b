/*
 * Provides create, update, delete, lookup and paged search for OutputItemQuota records, plus a
 * list of all quotas for one arithmetic ID, each through one call to the injected DAO. Update and
 * delete turn DAO outcomes into ServiceException: no changed row on update, and an integrity
 * violation on delete. The paged search fills the caller's PageList with the DAO's results and
 * returns that same object.
 */
package com.calronix.common.arithmetic.service.impl;

import com.calronix.common.arithmetic.dao.OutputItemQuotaDao;
import com.calronix.common.arithmetic.entity.OutputItemQuota;
import com.calronix.common.arithmetic.service.OutputItemQuotaService;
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
 * OUTPUT_ITEM_QUOTA实体的Service接口的实现类，该类提供OUTPUT_ITEM_QUOTA实体的CRUD功能。
 */
@Service
public class OutputItemQuotaServiceImpl implements OutputItemQuotaService {

	private Log LOG = LogFactory.getLog(OutputItemQuotaServiceImpl.class);

	/**
	 * Used only to localize the message thrown when a delete is refused.
	 */
	@Autowired
	I18nSupport i18nSupport;
	/**
	 * Performs every database access of this service; with required set, the Spring context fails
	 * to start if no DAO bean exists.
	 */
	@Autowired(required = true)
	private OutputItemQuotaDao dao;

	/**
	 * 执行将输入参数对象保存入数据库中的结果集中的操作。
	 * 
	 * @param entity OutputItemQuota对象
	 * @return 保存后的实体对象
	 */
	@Override
	public OutputItemQuota add(OutputItemQuota entity) {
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
	 * @param entity OutputItemQuota对象
	 * @return 更新后的实体对象
	 */
	@Override
	public OutputItemQuota update(OutputItemQuota entity) {
		int count = dao.update(entity);

		// A count below one means the DAO changed no row. The entity is then logged and the update
		// is rejected with ServiceException as a conflicting change.
		if (count < 1) {
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}

		return entity;
	}

	/**
	 * 处理根据对象中的主键从数据库中删除对应纪录的操作。 如果异常，向上抛出
	 * 
	 * @param entity OutputItemQuota对象
	 */
	@Override
	public void remove(OutputItemQuota entity) {

		try {

			// Only an integrity violation, such as a record still used by later business data,
			// becomes a localized ServiceException; any other exception passes through unchanged.
			// A null entity fails here with NullPointerException.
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
	 * @return OutputItemQuota实体对象
	 */
	@Override
	public OutputItemQuota findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	/**
	 * 读取OutputItemQuota对象集合并结合分页参数进行分页查询
	 * 
	 * @param pageList 带有查询条件的OutputItemQuota对象和分页参数对象
	 * @return 查询结果集合
	 */
	@Override
	public PageList<OutputItemQuota> getByCondition(PageList<OutputItemQuota> pageList) {

		if (LOG.isDebugEnabled()) {
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		}
		// The DAO reads the criteria and paging from pageList, and the results are stored back
		// into it, so the caller's own instance is modified and returned.
		List<OutputItemQuota> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;

	}

	/**
	 * Returns the DAO's list for this arithmetic ID as is, with no paging.
	 */
	@Override
	public List<OutputItemQuota> queryAllByArithmeticId(long arithmeticId) {
		return dao.queryAllByArithmeticId(arithmeticId);
	}

}
