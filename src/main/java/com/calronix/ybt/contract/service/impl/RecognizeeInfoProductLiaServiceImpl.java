/*
 * Spring service for RecognizeeInfoProductLia records that delegates each operation to
 * RecognizeeInfoProductLiaDao. Inserts get a starting data version. An update touching no rows
 * raises a ServiceException. A delete blocked by a database integrity constraint becomes a
 * ServiceException with a localized message. Paged queries fill the caller's PageList with the
 * matching items.
 */
package com.calronix.ybt.contract.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.contract.dao.RecognizeeInfoProductLiaDao;
import com.calronix.ybt.contract.entity.RecognizeeInfoProductLia;
import com.calronix.ybt.contract.service.RecognizeeInfoProductLiaService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class RecognizeeInfoProductLiaServiceImpl implements  RecognizeeInfoProductLiaService {

  private Log                 LOG = LogFactory.getLog(RecognizeeInfoProductLiaServiceImpl.class);
  @Autowired
  I18nSupport i18nSupport;
  @Autowired(required = true)
  private RecognizeeInfoProductLiaDao       dao;


  @Override
  public RecognizeeInfoProductLia add(RecognizeeInfoProductLia entity) {
    if (LOG.isDebugEnabled()) {
      LOG.debug("开始添加");
    }
    // The version is always reset to 1 here, so a version carried over from an earlier record is
    // discarded.
    entity.setDataVersion(new Long(1));
    Integer count = dao.create(entity);
    if (LOG.isDebugEnabled()) {
      LOG.debug("添加成功");
    }

    return entity;
  }

  @Override
  public RecognizeeInfoProductLia update(RecognizeeInfoProductLia entity) {
    int count = dao.update(entity);
    // With a count of 0 the entity is logged at warn level and the update is rejected. Counts of 1
    // or more are accepted without further checks.
    if (count < 1){
      LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
      throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
    }
    return entity;
  }

  @Override
  public void remove(RecognizeeInfoProductLia entity) {
    try{
       dao.deleteByPrimaryKey(entity.getId());
    }catch (DataIntegrityViolationException e){
      LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
      throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
    }
  }

  @Override
  public RecognizeeInfoProductLia findByPrimaryKey(long id) {
    return dao.getByPrimaryKey(id);
  }

  @Override
  public PageList<RecognizeeInfoProductLia> getByCondition(PageList<RecognizeeInfoProductLia> pageList) {
    if (LOG.isDebugEnabled()) {
      LOG.debug("分页查询结果集，输入条件为：" + pageList);
    }

    List<RecognizeeInfoProductLia> record = dao.getByCondition(pageList);

    // The DAO's list replaces whatever items pageList held before, and the mutated instance is
    // returned.
    pageList.setItems(record);

    if (LOG.isDebugEnabled()) {
      LOG.debug("查詢完成");
    }
    return pageList;
  }

}
