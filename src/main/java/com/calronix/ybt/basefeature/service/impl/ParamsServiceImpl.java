/*
 * Service for Params records, which passes each operation straight to the injected DAO. add starts
 * the data version at 1, and update reports a zero row count as a concurrent change. remove turns
 * constraint violations into a localized ServiceException.
 */
package com.calronix.ybt.basefeature.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.dao.ParamsDao;
import com.calronix.ybt.basefeature.entity.Params;
import com.calronix.ybt.basefeature.service.ParamsService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * Params 服务接口实现类
 *
 */
@Service
public class ParamsServiceImpl implements
        ParamsService {
    private Log LOG = LogFactory.getLog(ParamsServiceImpl.class);

    @Autowired
    I18nSupport i18nSupport;
    @Autowired(required=true)
    private ParamsDao dao;

    @Override
    public Params add(Params entity) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("开始添加");
        }
        // Nothing is checked for duplicates here, so any uniqueness rule is left to the DAO or the
        // database.
        entity.setDataVersion(new Long(1));
        Integer count=dao.create(entity);

        if (LOG.isDebugEnabled()) {
            LOG.debug("添加成功");
        }
        return entity;
    }

    @Override
    public Params update(Params entity) {
        // A count below 1 means no row matched, and that is reported as stale data.
        int count = dao.update(entity);
        if(count < 1){
            LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
        }

        return entity;
    }

    @Override
    public void remove(Params entity) {
        try {
            // A DataIntegrityViolationException from the delete becomes a ServiceException
            // carrying the "common.delete.record.error" message.
            dao.deleteByPrimaryKey(entity.getId());
        } catch (DataIntegrityViolationException e) {
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }
    }

    @Override
    public Params findByPrimaryKey(long id) {
        return dao.getByPrimaryKey(id);
    }

    @Override
    public PageList<Params> getByCondition(PageList<Params> pageList) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("分页查询结果集，输入条件为：" + pageList);
        }
        // The results are stored in the caller's pageList, which is then returned.
        List<Params> record = dao.getByCondition(pageList);
        pageList.setItems(record);
        if (LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
        return pageList;
    }

}
