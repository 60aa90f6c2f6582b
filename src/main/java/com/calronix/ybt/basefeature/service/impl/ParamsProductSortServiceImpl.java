/*
 * Service for ParamsProductSort records, which passes add, update, delete, lookup by key and paged
 * queries to the injected DAO. add refuses a pair of product sort id and params id that already
 * exists. update treats a zero row count as a concurrent change, and remove turns constraint
 * violations into a localized ServiceException.
 */
package com.calronix.ybt.basefeature.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.dao.ParamsProductSortDao;
import com.calronix.ybt.basefeature.entity.ParamsProductSort;
import com.calronix.ybt.basefeature.service.ParamsProductSortService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * ParamsProductSort 服务接口实现类
 *
 */
@Service
public class ParamsProductSortServiceImpl implements
        ParamsProductSortService {
    private Log LOG = LogFactory.getLog(ParamsProductSortServiceImpl.class);

    @Autowired
    I18nSupport i18nSupport;
    @Autowired(required=true)
    private ParamsProductSortDao dao;

    @Override
    public ParamsProductSort add(ParamsProductSort entity) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("开始添加");
        }
        System.out.println("+++++++++++++对吗?"+entity.getRemark());
        System.out.println("+++++++++++++对吗?"+entity.getProductSortId());
        System.out.println("+++++++++++++对吗?"+entity.getParamsId());
        // The map keys "ProductSortId" and "ParamsId" must match what findByCode reads, and the
        // lookup matches on the pair.
        Map map = new HashMap();
        map.put("ProductSortId", entity.getProductSortId());
        map.put("ParamsId", entity.getParamsId());
        ParamsProductSort temp = dao.findByCode(map);
        if (temp != null) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("该险种限额信息已经存在，请使用其它的险种限额信息！");
            }
            throw new ServiceException("该险种限额信息已经存在，请使用其它的险种限额信息！");
        }
        // The version is set to 1 only after the duplicate check has passed.
        entity.setDataVersion(new Long(1));
        Integer count=dao.create(entity);

        if (LOG.isDebugEnabled()) {
            LOG.debug("添加成功");
        }
        return entity;
    }

    @Override
    public ParamsProductSort update(ParamsProductSort entity) {
        // Unlike add, update does not check for duplicates. A zero count is read as the row having
        // been changed elsewhere.
        int count = dao.update(entity);
        if(count < 1){
            LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
        }
        return entity;
    }

    @Override
    public void remove(ParamsProductSort entity) {
        try {
            // A delete blocked by a constraint is rethrown with the "common.delete.record.error"
            // text.
            dao.deleteByPrimaryKey(entity.getId());
        } catch (DataIntegrityViolationException e) {
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }
    }

    @Override
    public ParamsProductSort findByPrimaryKey(long id) {
        return dao.getByPrimaryKey(id);
    }

    @Override
    public PageList<ParamsProductSort> getByCondition(PageList<ParamsProductSort> pageList) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("分页查询结果集，输入条件为：" + pageList);
        }
        // pageList supplies the query criteria and also receives the result items, so the same
        // object is returned.
        List<ParamsProductSort> record = dao.getByCondition(pageList);
        pageList.setItems(record);
        if (LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
        return pageList;
    }

}
