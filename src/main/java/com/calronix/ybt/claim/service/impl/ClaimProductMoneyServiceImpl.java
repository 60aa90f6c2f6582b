/*
 * Stores and reads ClaimProductMoney records through ClaimProductMoneyDao. add starts each record
 * at data version 1. update rejects a change that affects no rows, and remove turns a refused
 * delete into a localized ServiceException. The lookups by primary key, by condition, and by
 * accept-info id with or without a product id hand the query straight to the DAO.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimProductMoneyDao;
import com.calronix.ybt.claim.entity.ClaimProductMoney;
import com.calronix.ybt.claim.service.ClaimProductMoneyService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service("claimProductMoneyService")
public class ClaimProductMoneyServiceImpl implements ClaimProductMoneyService {
    
    private Log LOG = LogFactory.getLog(ClaimProductMoneyServiceImpl.class);

    @Autowired
    I18nSupport i18nSupport;

    @Autowired(required = true)
    private ClaimProductMoneyDao dao;
    
    /**
     * 保存ClaimProductMoney信息
     * @param entity
     */
    @Override
    public ClaimProductMoney add(ClaimProductMoney entity){
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}

		// 新增初始化数据版本
		entity.setDataVersion(new Long(1));
		dao.create(entity);

		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}
	/**
     * 更新ClaimProductMoney信息
     * @param entity
     */
    @Override
    public ClaimProductMoney update(ClaimProductMoney entity){
		// A count below 1 means no row was changed. It is reported as another user having modified
		// the record, and a ServiceException is thrown instead of returning the entity.
		int count = dao.update(entity);
		if (count < 1) {
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}
	/**
     * 移除ClaimProductMoney信息
     * @param entity
     */
    @Override
    public void remove(ClaimProductMoney entity){
		// Only an integrity violation, meaning dependent records exist, is mapped to the
		// common.delete.record.error message. Other failures propagate unchanged.
		try {
			dao.deleteByPrimaryKey(entity.getId());
			
		} catch (DataIntegrityViolationException e) {
			LOG.debug(e.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport
					.getMessage("common.delete.record.error"));
		}
	}
	/**
     * 根据主键查询ClaimProductMoney信息
     * @param id
     */
    @Override
    public ClaimProductMoney findByPrimaryKey(long id){
		return dao.getByPrimaryKey(id);
	}
    /**
     * 根据条件查询ClaimProductMoney信息
     * @param pageList
     */
    @Override
    public PageList<ClaimProductMoney> getByCondition(
			PageList<ClaimProductMoney> pageList) {

		if (LOG.isDebugEnabled()) {
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		}
		// Unlike the policy service, rows are returned as stored, with no user-name lookup. The
		// same PageList instance is returned with its items replaced.
		List<ClaimProductMoney> record = dao.getByCondition(pageList);

		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}
	/**
     * 根据受理信息id和险种id查询ClaimProductMoney信息
     * @param entity
     */
	@Override
	public ClaimProductMoney getEntityByAcceptInfoIdAndProductId(
			ClaimProductMoney entity) {
		// The accept-info id and product id are read from the passed entity by the DAO query, so
		// the entity serves only as a carrier for the criteria.
		return dao.getEntityByAcceptInfoIdAndProductId(entity);
	}
	//根据ClaimAcceptInfo的id查找一条ClaimProductMoney
	@Override
	public ClaimProductMoney getEntityByAcceptInfoId(long claimAcceptInfoId){
	    return dao.getEntityByAcceptInfoId(claimAcceptInfoId);
    }
}
