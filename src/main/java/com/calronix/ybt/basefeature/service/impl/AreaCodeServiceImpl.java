/*
 * Service for area codes that offers paged search, create, update, delete and a tree lookup of
 * child nodes by parent id, all backed by AreaCodeDao. getAreaCodeList caches its result in
 * "areaCache" under a fixed prefix plus the parent id. add, update and remove each evict the entry
 * built from the entity's pid, so the parent's cached child list is reloaded on the next call.
 * Only the entry for the pid carried by the passed entity is evicted.
 */
package com.calronix.ybt.basefeature.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.dao.AreaCodeDao;
import com.calronix.ybt.basefeature.entity.AreaCode;
import com.calronix.ybt.basefeature.entity.TreeNode;
import com.calronix.ybt.basefeature.service.AreaCodeService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

/**
 * 地区码接口实现类
 */
@Service
public class AreaCodeServiceImpl implements AreaCodeService
{
    // 写入日志
    private Log LOG = LogFactory
            .getLog(AreaCodeServiceImpl.class);

    //注入国际化支持
    @Autowired
    I18nSupport i18nSupport;

    /**
     * Every query, write and tree lookup in this class uses this DAO.
     */
    @Autowired(required = true)
    private AreaCodeDao areaCodeDao;

    @Override
    public PageList<AreaCode> getByCondition( PageList<AreaCode> pageList)
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("分页查询结果集，输入条件为：" + pageList);
        }

        List<AreaCode> record = this.areaCodeDao.getByCondition(pageList);
        pageList.setItems(record);

        if (LOG.isDebugEnabled())
        {
            LOG.debug("查詢完成");
        }

        return pageList;
    }

    /**
     * Spring evicts after the method returns normally, so if create throws, the cached child list
     * stays; the key must match getAreaCodeList's format, e.g. pid 5 gives the prefix followed by
     * "5".
     */
    @Override
    @CacheEvict(value = "areaCache",key = "'com_calronix_ybt_basefeature_service_impl_AreaCodeServiceImpl'+#entity.pid")
    public AreaCode add(AreaCode entity)
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("开始添加");
        }

        Integer id = this.areaCodeDao.create(entity);

        if (LOG.isDebugEnabled())
        {
            LOG.debug("添加成功");
        }

        return entity;
    }

    @Override
    @CacheEvict(value = "areaCache",key = "'com_calronix_ybt_basefeature_service_impl_AreaCodeServiceImpl'+#entity.pid")
    public AreaCode update(AreaCode entity)
    {
        // Zero affected rows means no row matched, so the caller gets a ServiceException and no
        // cache eviction happens because the method threw.
        int count = this.areaCodeDao.update(entity);
        if (count < 1){
            LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
        }
        return entity;
    }

    @Override
    @CacheEvict(value = "areaCache",key = "'com_calronix_ybt_basefeature_service_impl_AreaCodeServiceImpl'+#entity.pid")
    public void remove(AreaCode entity)
    {
        try
        {
            // Any exception here, not only a constraint violation, is reported as "record has
            // later business" with the localized message, and the cache entry is left in place.
            this.areaCodeDao.deleteByPrimaryKey(entity.getId());
        }
        catch(Exception ex)
        {
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(
                    i18nSupport.getMessage("common.delete.record.error"));
        }
    }

    @Override
    public AreaCode findByPrimaryKey(long id)
    {
        return areaCodeDao.getByPrimaryKey(id);
    }


    /**
     * The cache key maps a null or empty id to "0", so null, "" and "0" share one entry, as all
     * three query pid 0.
     */
    @Override
    @Cacheable(value = "areaCache",key = "'com_calronix_ybt_basefeature_service_impl_AreaCodeServiceImpl'+((#id == null or #id == '') ? '0' : #id)")
    public List<TreeNode> getAreaCodeList(String id) {
        // A null or empty id defaults to parent 0; "".equals(id) is null-safe, so the null check
        // after it is only reached for non-empty strings.
        Long pid =new Long(0);
        if(!"".equals(id) && id!=null){
            // A non-numeric id such as "abc" throws NumberFormatException, and since the method
            // does not return normally nothing is cached.
            pid = Long.parseLong(id);
        }
        return areaCodeDao.getTreeNodeByPid(pid);
    }

    /**
     * <p>Title: hasChid</p>
     * <p>Description: 判断是否有子节点</p>
     * @param id 父节点id
     * @return boolean
     */
    protected  Boolean hasChid(Long id){
        // Returns true when the DAO finds at least one node whose parent is id, e.g. a city with
        // districts.
        List<TreeNode> rs = areaCodeDao.getTreeNodeByPid(id);
        if(rs.size()>0){
            return true;
        }else{
            return false;
        }
    }

}
