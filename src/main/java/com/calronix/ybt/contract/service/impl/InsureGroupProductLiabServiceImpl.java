/*
 * Spring service that keeps liability rows attached to an insure group product. Before writing, it
 * sets create and modify timestamps, a del flag and a data version. updateOrAdd is an upsert: it
 * first tries an update keyed by product id and liability id, and inserts through add when no row
 * changed. Update and remove follow the shared pattern of rejecting zero-row updates and
 * converting integrity violations into a localized ServiceException. The remaining methods pass
 * straight through to the DAO.
 */
package com.calronix.ybt.contract.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.contract.dao.InsureGroupProductLiabDao;
import com.calronix.ybt.contract.entity.InsureGroupProductLiab;
import com.calronix.ybt.contract.service.InsureGroupProductLiabService;

import java.sql.Timestamp;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class InsureGroupProductLiabServiceImpl implements InsureGroupProductLiabService {

    private Log LOG = LogFactory.getLog(InsureGroupProductLiabServiceImpl.class);

    @Autowired
    I18nSupport i18nSupport;

    @Autowired(required = true)
    private InsureGroupProductLiabDao dao;

    @Override
    public InsureGroupProductLiab add(InsureGroupProductLiab entity) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("开始添加");
        }
        
        // Both timestamps come from one clock reading, so a new row has identical create and
        // modify dates.
        entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
        entity.setModifyDate(entity.getCreateDate());
        // New rows are always stored with del flag "0" and data version 1.
        entity.setDelFlag("0");
        entity.setDataVersion(new Long(1));

        Integer count = dao.create(entity);
        if (LOG.isDebugEnabled()) {
            LOG.debug("添加成功");
        }
        return entity;
    }

    @Override
    public InsureGroupProductLiab update(InsureGroupProductLiab entity) {
        // The modify date is refreshed on every update before the DAO call.
        entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
        int count = dao.update(entity);
        // Zero rows updated raises a ServiceException instead of returning the unchanged entity.
        if (count < 1) {
            LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
        }

        return entity;
    }

	@Override
	public void updateOrAdd(Long productId, InsureGroupProductLiab entity) {
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
        // The productId argument overrides any product id already set on the entity, and it is the
        // key for both the update and a possible insert.
        entity.setInsureGroupProductId(productId);
        int count = dao.updateByProductIdAndLiabId(entity);
        // When no row matched, add runs, setting fresh create and modify dates, del flag "0" and
        // version 1 over the values set above.
        if (count < 1) {
            add(entity);
        }
	}

	@Override
	public void batchUpdateDisable(Long productId) {
		// Acts on every liability row of the given product id, in a single DAO call.
		dao.batchUpdateDisable(productId);
	}
	
    @Override
    public void remove(InsureGroupProductLiab entity) {
        try {
            dao.deleteByPrimaryKey(entity.getId());
        } catch (DataIntegrityViolationException e) {
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }
    }

    @Override
    public InsureGroupProductLiab findByPrimaryKey(long id) {
        return dao.getByPrimaryKey(id);
    }

    @Override
    public PageList<InsureGroupProductLiab> getByCondition(PageList<InsureGroupProductLiab> pageList) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
        }

        List<InsureGroupProductLiab> record = dao.getByCondition(pageList);
        pageList.setItems(record);
        if (LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
        return pageList;
    }
    
    @Override
    public int updateByProductIdAndLiabId(InsureGroupProductLiab lib) {
        // Unlike updateOrAdd, this sets no modify date and returns the raw affected-row count to
        // the caller.
        return dao.updateByProductIdAndLiabId(lib);
    }
    
    @Override
    public InsureGroupProductLiab getGPIdAndLiabId(InsureGroupProductLiab lib) {
     // Looks up by the product id and liability id carried on the argument.
     return dao.getGPIdAndLiabId(lib);
    }

}
