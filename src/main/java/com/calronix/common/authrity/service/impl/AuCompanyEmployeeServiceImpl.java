/*
 * Handles company employee records by delegating each operation to the injected employee DAO.
 * Paged queries fill the caller's PageList. Updates that change no row are reported as a change
 * made by another user. Deletes blocked by dependent records become a ServiceException whose text
 * comes from the "common.delete.record.error" message key. Unlike the department service, add does
 * no duplicate check before creating.
 */
package com.calronix.common.authrity.service.impl;

import com.calronix.common.authrity.dao.AuCompanyEmployeeDao;
import com.calronix.common.authrity.entity.AuCompanyEmployee;
import com.calronix.common.authrity.service.AuCompanyEmployeeService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class AuCompanyEmployeeServiceImpl implements AuCompanyEmployeeService
{
    @Autowired
    I18nSupport i18nSupport;

    public AuCompanyEmployeeServiceImpl()
    {
    }

    @Autowired(required = true)
    private AuCompanyEmployeeDao auCompanyEmployeeDao;

    public AuCompanyEmployee findByPrimaryKey(long id)
    {
        return auCompanyEmployeeDao.getByPrimaryKey(id);
    }

    /**
     * The PageList is both the query input and the result holder: its items are replaced by the
     * DAO rows, and the same instance is returned.
     */
    public PageList<AuCompanyEmployee> getByCondition(PageList<AuCompanyEmployee> pageList)
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug(new StringBuilder().append("分页查询结果集，输入条件为：").append(pageList).toString());
        }

        List<AuCompanyEmployee> record = auCompanyEmployeeDao.getByCondition(pageList);
        pageList.setItems(record);

        if (LOG.isDebugEnabled())
        {
            LOG.debug("查詢完成");
        }

        return pageList;
    }

    public AuCompanyEmployee add(AuCompanyEmployee entity)
    {

        if (LOG.isDebugEnabled())
        {
            LOG.debug("开始添加");
        }

        // The entity is returned after create, so any values the DAO writes into it are visible to
        // the caller.
        auCompanyEmployeeDao.create(entity);

        if (LOG.isDebugEnabled())
        {
            LOG.debug("添加成功");
        }
        return entity;
    }

    public AuCompanyEmployee update(AuCompanyEmployee entity)
    {
        // The return value is a changed-row count. Zero means no row matched the entity, which
        // produces the "reload and retry" ServiceException.
        int count = auCompanyEmployeeDao.update(entity);

        if (count < 1)
        {
            LOG.warn(new StringBuilder().append("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
        }

        return entity;
    }

    public void remove(AuCompanyEmployee entity)
    {
        try
        {
            // A foreign-key conflict surfaces here as DataIntegrityViolationException and is
            // rethrown as ServiceException with the localized text.
            auCompanyEmployeeDao.deleteByPrimaryKey(entity.getId());
        }
        catch (DataIntegrityViolationException e)
        {
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }
    }

    private Log LOG = LogFactory.getLog(AuCompanyEmployeeServiceImpl.class);
}
