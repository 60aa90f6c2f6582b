/*
 * Manages a company's department records. Each request is passed to the injected department DAO,
 * and DAO outcomes become ServiceException. Adding first looks for a department with the same code
 * in the same company and refuses if one exists. Updating treats zero changed rows as a change
 * made by another user. Removing turns a referential-integrity failure into a localized error.
 */
package com.calronix.common.authrity.service.impl;

import com.calronix.common.authrity.dao.AuCompanyDepartmentDao;
import com.calronix.common.authrity.entity.AuCompanyDepartment;
import com.calronix.common.authrity.service.AuCompanyDepartmentService;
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
public class AuCompanyDepartmentServiceImpl implements AuCompanyDepartmentService
{
    @Autowired
    I18nSupport i18nSupport;

    public AuCompanyDepartmentServiceImpl()
    {
    }

    @Autowired(required = true)
    private AuCompanyDepartmentDao auCompanyDepartmentDao;

    public AuCompanyDepartment findByPrimaryKey(long id)
    {
        return auCompanyDepartmentDao.getByPrimaryKey(id);
    }

    @Override
    public List<AuCompanyDepartment> findByCodeAndCompanyId(AuCompanyDepartment entity)
    {
        return auCompanyDepartmentDao.findByCodeAndCompanyId(entity);
    }
    
    /**
     * The same PageList carries the query conditions in and the rows out. Its items are
     * overwritten with the DAO result, and the same object is returned.
     */
    public PageList<AuCompanyDepartment> getByCondition(PageList<AuCompanyDepartment> pageList)
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug(new StringBuilder().append("分页查询结果集，输入条件为：").append(pageList).toString());
        }

        List<AuCompanyDepartment> record = auCompanyDepartmentDao.getByCondition(pageList);
        pageList.setItems(record);

        if (LOG.isDebugEnabled())
        {
            LOG.debug("查詢完成");
        }

        return pageList;
    }

    public AuCompanyDepartment add(AuCompanyDepartment entity)
    {

        if (LOG.isDebugEnabled())
        {
            LOG.debug("开始添加");
        }
        
        // A null or empty result lets the add go ahead. Any match, such as an existing department
        // with the same code in that company, aborts before create runs.
        List<AuCompanyDepartment> temp = this.findByCodeAndCompanyId(entity);
        if(temp!=null&&temp.size()>0){
            if (LOG.isWarnEnabled())
            {
                LOG.warn("在该公司下存在相同编号的部门信息!");
            }
            
            throw new ServiceException("在该公司下存在相同编号的部门信息!");
        }

        auCompanyDepartmentDao.create(entity);

        if (LOG.isDebugEnabled())
        {
            LOG.debug("添加成功");
        }
        
        return entity;
    }

    public AuCompanyDepartment update(AuCompanyDepartment entity)
    {
        // The DAO returns the number of changed rows. A count below 1 means nothing matched, and
        // the caller is told to reload the record.
        int count = auCompanyDepartmentDao.update(entity);

        if (count < 1)
        {
            LOG.warn(new StringBuilder().append("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
        }

        return entity;
    }

    public void remove(AuCompanyDepartment entity)
    {
        try
        {
            // Only the id is used. A delete blocked by dependent records arrives as
            // DataIntegrityViolationException and is rethrown as ServiceException.
            auCompanyDepartmentDao.deleteByPrimaryKey(entity.getId());
        }
        catch (DataIntegrityViolationException e)
        {
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("删除信息出错！记录存在后续业务，不能删除。"));
        }
    }

    /**
     * This instance field is declared last but is initialized during construction, so it is set
     * before any method can run.
     */
    private Log LOG = LogFactory.getLog(AuCompanyDepartmentServiceImpl.class);
}
