/*
 * Service for the custom export fields of reports, handling lookup, paged search, create, update,
 * delete and list queries through CustomizationDetailDao. Before writing, add and update check for
 * a duplicate display name using the DAO's lookups by main id and display name, and throw a
 * ServiceException naming the duplicate. The list queries by org code and by character number
 * return the DAO result directly.
 */
package com.calronix.ybt.basefeature.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.dao.CustomizationDetailDao;
import com.calronix.ybt.basefeature.entity.CustomizationDetail;
import com.calronix.ybt.basefeature.service.CustomizationDetailService;

import java.util.List;
import java.util.Objects;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 报表自定义导出字段接口实现类
 */
@Service
public class CustomizationDetailServiceImpl implements CustomizationDetailService
{
	// 写入日志
	private Log LOG = LogFactory
			.getLog(CustomizationDetailServiceImpl.class);

	//注入国际化支持
	@Autowired 
	I18nSupport i18nSupport;
	
	/**
	 * All reads, writes and duplicate checks in this class go through this DAO.
	 */
	@Autowired(required = true)
	private CustomizationDetailDao customizationDetailDao;
	
	@Override  
	public CustomizationDetail findByPrimaryKey(long id) {
		return customizationDetailDao.getByPrimaryKey(id);
	}

	@Override
	public PageList<CustomizationDetail> getByCondition( PageList<CustomizationDetail> pageList) {
		if (LOG.isDebugEnabled()){
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		}
		List<CustomizationDetail> record = this.customizationDetailDao.getByCondition(pageList);
		// The caller's PageList is changed in place and returned.
		pageList.setItems(record);
		if (LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public CustomizationDetail add(CustomizationDetail entity) {
		if (LOG.isDebugEnabled()){
			LOG.debug("开始添加");
		}
		//校验数据重复关联性
		CustomizationDetail temp = this.customizationDetailDao.getByMainIdAndDispName(entity);
		// Any existing match rejects the add, because the new entity has no stored row of its own
		// yet.
		if(temp!=null){
			throw new ServiceException("显示名称重复，请重新选择！重复显示名为：" + entity.getDisplayName());
		}
		Integer id = this.customizationDetailDao.create(entity);
		if (LOG.isDebugEnabled()){
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public CustomizationDetail update(CustomizationDetail entity) {
		//校验数据重复关联性
		int temp = this.customizationDetailDao.getCountByMainIdAndDispName(entity);
		CustomizationDetail same = this.customizationDetailDao.getByMainIdAndDispName(entity);
		// The update is rejected when more than one row already has this combination, or when the
		// matching row has another id; an entity matching only its own row, e.g. id 7 found as id
		// 7, passes, and Objects.equals keeps null ids from throwing.
		if(temp>1 || (same!=null && !Objects.equals(same.getId(), entity.getId()))){
			throw new ServiceException("显示名称重复，请重新选择！重复显示名为：" + entity.getDisplayName());
		}
		int count = this.customizationDetailDao.update(entity);
		// Zero updated rows is reported as a concurrent change by another user.
		if (count < 1){
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(CustomizationDetail entity) {
		try{
			// Every exception from the delete is mapped to the localized
			// common.delete.record.error message, so the original cause reaches only the caller's
			// stack trace, not the log.
			this.customizationDetailDao.deleteByPrimaryKey(entity.getId());
		}
		catch(Exception ex){
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(
					i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public List<CustomizationDetail> getAllByOrgCode(String orgCode) {
		// The org code is passed to the DAO unchanged.
		return this.customizationDetailDao.getCustomziationListByOrgCode(orgCode);
	}

	@Override
	public List<CustomizationDetail> getCustomziationListByCN(String characterNumber) {
		return this.customizationDetailDao.getCustomziationListByCN(characterNumber);

	}

}
