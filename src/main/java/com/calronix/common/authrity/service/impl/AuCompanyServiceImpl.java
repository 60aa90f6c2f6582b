/*
 * Handles company records by delegating to the injected company DAO. It fills the caller's
 * PageList for paged queries. It rejects updates that change no row. It converts integrity
 * failures on delete into a localized ServiceException.
 */
package com.calronix.common.authrity.service.impl;

import com.calronix.common.authrity.dao.AuCompanyDao;
import com.calronix.common.authrity.entity.AuCompany;
import com.calronix.common.authrity.service.AuCompanyService;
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
public class AuCompanyServiceImpl implements AuCompanyService
{
    @Autowired
    I18nSupport i18nSupport;

    public AuCompanyServiceImpl()
    {
    }

    @Autowired(required = true)
    private AuCompanyDao auCompanyDao;

    public AuCompany findByPrimaryKey(long id)
    {
        return auCompanyDao.getByPrimaryKey(id);
    }

    public PageList<AuCompany> getByCondition(PageList<AuCompany> pageList)
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug(new StringBuilder().append("分页查询结果集，输入条件为：").append(pageList).toString());
        }

        // The rows are stored in the incoming PageList, which is returned as the result.
        List<AuCompany> record = auCompanyDao.getByCondition(pageList);
        pageList.setItems(record);

        if (LOG.isDebugEnabled())
        {
            LOG.debug("查詢完成");
        }

        return pageList;
    }

    public AuCompany add(AuCompany entity)
    {

        if (LOG.isDebugEnabled())
        {
            LOG.debug("开始添加");
        }

        // There is no duplicate check, so any uniqueness rule is left to the DAO or the database.
        auCompanyDao.create(entity);

        if (LOG.isDebugEnabled())
        {
            LOG.debug("添加成功");
        }
        // Callers receive null, not the created entity. Any value create sets on entity is only
        // visible through the caller's own reference.
        return null;
    }

    public AuCompany update(AuCompany entity)
    {
        // A changed-row count below 1 is reported as the record having been changed by another
        // user.
        int count = auCompanyDao.update(entity);

        if (count < 1)
        {
            LOG.warn(new StringBuilder().append("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
        }

        return entity;
    }

    public void remove(AuCompany entity)
    {
        try
        {
            // Deletion is by id only. A delete blocked by dependent records becomes a
            // ServiceException carrying the localized "common.delete.record.error" message.
            auCompanyDao.deleteByPrimaryKey(entity.getId());
        }
        catch (DataIntegrityViolationException e)
        {
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }
    }

    private Log LOG = LogFactory.getLog(AuCompanyServiceImpl.class);
}
