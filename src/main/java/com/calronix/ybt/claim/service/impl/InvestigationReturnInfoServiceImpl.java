/*
 * Provides create, update, delete and paged lookup for investigation return records by passing
 * each call on to InvestigationReturnInfoDao. add gives new records data version 1, update treats
 * zero affected rows as a concurrent change, and remove turns integrity violations into a
 * localized error.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.InvestigationReturnInfoDao;
import com.calronix.ybt.claim.entity.InvestigationReturnInfo;
import com.calronix.ybt.claim.service.InvestigationReturnInfoService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * 品类名称[InvestigationReturnInfo]服务层实现类。
 *
 */
@Service
public class InvestigationReturnInfoServiceImpl implements InvestigationReturnInfoService {

    private Log LOG = LogFactory.getLog(InvestigationReturnInfoServiceImpl.class);

    @Autowired
    I18nSupport i18nSupport;

    @Autowired(required = true)
    private InvestigationReturnInfoDao dao;

    @Override
    public InvestigationReturnInfo add(InvestigationReturnInfo entity) {
        if (LOG.isDebugEnabled()) { LOG.debug("开始添加"); }
        // Every record created through this method starts at data version 1.
        entity.setDataVersion(new Long(1));
        Integer.valueOf(dao.create(entity));
        if (LOG.isDebugEnabled()) { LOG.debug("添加成功"); }
        return entity;
    }

    @Override
    public InvestigationReturnInfo update(InvestigationReturnInfo entity) {
        // A row count below 1 means nothing was updated. It is reported as a change by another
        // user and thrown as a ServiceException.
        int count = dao.update(entity);
        if (count < 1) {
            LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
        }
        return entity;
    }

    @Override
    public void remove(InvestigationReturnInfo entity) {
        try {
            // A DataIntegrityViolationException, raised when other data still refers to the
            // record, becomes a ServiceException carrying the localized common.delete.record.error
            // text.
            this.dao.deleteByPrimaryKey(entity.getId());
        } catch (DataIntegrityViolationException e) {
            LOG.debug(e.getMessage());
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }
    }

    @Override
    public InvestigationReturnInfo findByPrimaryKey(long id) {
        return dao.getByPrimaryKey(id);
    }

    @Override
    public PageList<InvestigationReturnInfo> getByCondition(PageList<InvestigationReturnInfo> pageList) {
        if (LOG.isDebugEnabled()) { LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString()); }
        // The DAO result becomes the items of the same PageList that was passed in, and that
        // object is returned.
        List<InvestigationReturnInfo> record = dao.getByCondition(pageList);
        pageList.setItems(record);
        if (LOG.isDebugEnabled()) { LOG.debug("查詢完成"); }
        return pageList;
    }

}
