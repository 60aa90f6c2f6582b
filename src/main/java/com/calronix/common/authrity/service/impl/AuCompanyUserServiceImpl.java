/*
 * Handles company-user records through the injected company-user DAO. Paged queries write their
 * rows into the caller's PageList and return it. Add creates without checking for duplicates.
 * Update fails when no row changes. Remove reports integrity violations as a localized
 * ServiceException.
 */
package com.calronix.common.authrity.service.impl;

import com.calronix.common.authrity.dao.AuCompanyUserDao;
import com.calronix.common.authrity.entity.AuCompanyUser;
import com.calronix.common.authrity.service.AuCompanyUserService;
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
public class AuCompanyUserServiceImpl implements AuCompanyUserService
{
    @Autowired
    I18nSupport i18nSupport;

    public AuCompanyUserServiceImpl()
    {
    }

    @Autowired(required = true)
    private AuCompanyUserDao auCompanyUserDao;

    public AuCompanyUser findByPrimaryKey(long id)
    {
        return auCompanyUserDao.getByPrimaryKey(id);
    }

    public PageList<AuCompanyUser> getByCondition(PageList<AuCompanyUser> pageList)
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug(new StringBuilder().append("分页查询结果集，输入条件为：").append(pageList).toString());
        }

        // The DAO reads its conditions from pageList, and the returned rows replace that same
        // object's items.
        List<AuCompanyUser> record = auCompanyUserDao.getByCondition(pageList);
        pageList.setItems(record);

        if (LOG.isDebugEnabled())
        {
            LOG.debug("查詢完成");
        }

        return pageList;
    }

    public AuCompanyUser add(AuCompanyUser entity)
    {

        if (LOG.isDebugEnabled())
        {
            LOG.debug("开始添加");
        }

        // Nothing is checked before create, so duplicate handling rests with the DAO or the
        // database.
        auCompanyUserDao.create(entity);

        if (LOG.isDebugEnabled())
        {
            LOG.debug("添加成功");
        }
        // Add returns null here. Callers that need the stored entity must keep their own reference
        // to it.
        return null;
    }

    public AuCompanyUser update(AuCompanyUser entity)
    {
        // If the DAO reports zero changed rows, the entity did not match any current record, and
        // the caller is asked to reload.
        int count = auCompanyUserDao.update(entity);

        if (count < 1)
        {
            LOG.warn(new StringBuilder().append("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
        }

        return entity;
    }

    public void remove(AuCompanyUser entity)
    {
        try
        {
            // Only the id is read from entity. Dependent records make the delete fail with
            // DataIntegrityViolationException.
            auCompanyUserDao.deleteByPrimaryKey(entity.getId());
        }
        catch (DataIntegrityViolationException e)
        {
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }
    }

    private Log LOG = LogFactory.getLog(AuCompanyUserServiceImpl.class);
}
