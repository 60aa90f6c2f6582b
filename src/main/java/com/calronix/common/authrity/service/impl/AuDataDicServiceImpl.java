/*
 * Manages data-dictionary entries and serves per-parameter lookup lists through Spring's cache
 * abstraction. The result of getDataDicList is stored in dataDicCache under a key built from
 * paramName. Add, update and remove each clear the whole cache, so the next lookup for any
 * parameter reads the DAO again. Add rejects an entry whose property name and title already match
 * a stored one, and new entries start at data version 1. Paged queries come in a full and a short
 * form, and both fill and return the caller's PageList.
 */
package com.calronix.common.authrity.service.impl;

import com.calronix.common.authrity.dao.AuDataDicDao;
import com.calronix.common.authrity.entity.AuDataDic;
import com.calronix.common.authrity.service.AuDataDicService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class AuDataDicServiceImpl implements AuDataDicService
{

    public AuDataDicServiceImpl()
    {
    }

    @Autowired(required = true)
    private AuDataDicDao auDataDicDao;
    @Autowired
    I18nSupport i18nSupport;

    /**
     * Results are cached in dataDicCache under the class-qualified prefix plus paramName; add,
     * update and remove empty the cache.
     */
    @Cacheable(value = "dataDicCache", key = "'com_calronix_common_authrity_service_impl_AuDataDicServiceImpl_getDataDicList'+#paramName")
    public List<AuDataDic> getDataDicList(String paramName)
    {
        // The empty list is replaced by whatever the DAO returns, so the result and the cached
        // value are exactly the DAO's list. On a cache hit this body, including the logging, does
        // not run.
        List<AuDataDic> retList = new ArrayList<AuDataDic>();
        LOG.debug(new StringBuilder().append("根据参数名为paramName=").append(paramName).append("查询下来列表集合").toString());
        retList = auDataDicDao.getDataDicList(paramName);
        if (LOG.isDebugEnabled())
        {
            LOG.debug(new StringBuilder().append("查询到的集合为retList=").append(retList).toString());
        }
        return retList;
    }

    /**
     * allEntries = true drops every cached lookup, not just the one for this entity's parameter.
     * By Spring's default, eviction happens after the method returns, so an add rejected by the
     * duplicate check leaves the cache intact.
     */
    @CacheEvict(value = "dataDicCache", allEntries = true)
    public AuDataDic add(AuDataDic entity)
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("开始添加");
        }

        // The two map keys are the names the DAO's findByCode reads. An entry matching both the
        // property name and the property title counts as a duplicate.
        Map map = new HashMap();
        map.put("PropertyName", entity.getPropertyName());
        map.put("PropertyTitle", entity.getPropertyTitle());
        AuDataDic temp = auDataDicDao.findByCode(map);
        // Any non-null hit aborts the add before the version is set or create is called.
        if (temp != null)
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug("该编码类型已存在，请使用其它的！");
            }
            throw new ServiceException("该编码类型已存在，请使用其它的！");

        }

        // New entries always start at data version 1, whatever version the caller supplied.
        entity.setDataVersion(new Long(1));
        auDataDicDao.create(entity);

        if (LOG.isDebugEnabled())
        {
            LOG.debug("添加成功");
        }
        return entity;

    }

    /**
     * The cache is cleared only when update returns normally. A zero-row update throws, so cached
     * lists stay as they were.
     */
    @CacheEvict(value = "dataDicCache", allEntries = true)
    public AuDataDic update(AuDataDic entity)
    {
        int count = auDataDicDao.update(entity);

        if (count < 1)
        {
            LOG.warn(new StringBuilder().append("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
        }

        return entity;
    }

    @CacheEvict(value = "dataDicCache", allEntries = true)
    public void remove(AuDataDic entity)
    {
        try
        {
            // This entity's key is read through getIdField, not getId. A delete blocked by
            // dependent rows becomes a localized ServiceException, and the cache is then not
            // evicted.
            auDataDicDao.deleteByPrimaryKey(entity.getIdField());
        }
        catch (DataIntegrityViolationException e)
        {
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }

    }

    public AuDataDic findByPrimaryKey(long idField)
    {
        return auDataDicDao.getByPrimaryKey(idField);
    }

    public PageList<AuDataDic> getByCondition(PageList<AuDataDic> pageList)
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug(new StringBuilder().append("分页查询结果集，输入条件为：").append(pageList).toString());
        }

        List<AuDataDic> record = auDataDicDao.getByCondition(pageList);
        pageList.setItems(record);

        if (LOG.isDebugEnabled())
        {
            LOG.debug("查詢完成");
        }

        return pageList;
    }

    /**
     * This works like getByCondition but fills the PageList through the DAO's getShortByCondition
     * query instead.
     */
    public PageList<AuDataDic> getShortByCondition(PageList<AuDataDic> pageList)
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug(new StringBuilder().append("分页查询结果集，输入条件为：").append(pageList).toString());
        }

        List<AuDataDic> record = auDataDicDao.getShortByCondition(pageList);
        pageList.setItems(record);

        if (LOG.isDebugEnabled())
        {
            LOG.debug("查詢完成");
        }

        return pageList;
    }

    private Log LOG = LogFactory.getLog(AuDataDicServiceImpl.class);

}
