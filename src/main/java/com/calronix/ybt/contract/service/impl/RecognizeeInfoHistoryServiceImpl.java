/*
 * Spring service for RecognizeeInfoHistory records that hands create, update, delete, single
 * lookup and paged lookup to RecognizeeInfoHistoryDao, one DAO call per method. add sets the data
 * version before inserting. update and remove turn DAO outcomes into a ServiceException.
 */
package com.calronix.ybt.contract.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.contract.dao.RecognizeeInfoHistoryDao;
import com.calronix.ybt.contract.entity.RecognizeeInfoHistory;
import com.calronix.ybt.contract.service.RecognizeeInfoHistoryService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class RecognizeeInfoHistoryServiceImpl implements  RecognizeeInfoHistoryService {

  private Log                 LOG = LogFactory.getLog(RecognizeeInfoHistoryServiceImpl.class);
  @Autowired
  I18nSupport i18nSupport;
  @Autowired(required = true)
  private RecognizeeInfoHistoryDao       dao;


  @Override
  public RecognizeeInfoHistory add(RecognizeeInfoHistory entity) {
    if (LOG.isDebugEnabled()) {
      LOG.debug("开始添加");
    }
    // Each new record starts at data version 1, overwriting any version the caller set.
    entity.setDataVersion(new Long(1));
    Integer count = dao.create(entity);
    if (LOG.isDebugEnabled()) {
      LOG.debug("添加成功");
    }

    return entity;
  }

  @Override
  public RecognizeeInfoHistory update(RecognizeeInfoHistory entity) {
    int count = dao.update(entity);
    // A row count below 1 means nothing was updated, so the caller gets a ServiceException rather
    // than the entity back.
    if (count < 1){
      LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
      throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
    }
    return entity;
  }

  @Override
  public void remove(RecognizeeInfoHistory entity) {
    try{
       dao.deleteByPrimaryKey(entity.getId());
    }catch (DataIntegrityViolationException e){
      LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
      throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
    }
  }

  @Override
  public RecognizeeInfoHistory findByPrimaryKey(long id) {
    return dao.getByPrimaryKey(id);
  }

  @Override
  public PageList<RecognizeeInfoHistory> getByCondition(PageList<RecognizeeInfoHistory> pageList) {
    // The guard skips building the message, including pageList's toString, when debug logging is
    // off.
    if (LOG.isDebugEnabled()) {
      LOG.debug("分页查询结果集，输入条件为：" + pageList);
    }

    List<RecognizeeInfoHistory> record = dao.getByCondition(pageList);

    // The same PageList is both the query condition and the result holder, so the caller's object
    // is filled in place and returned.
    pageList.setItems(record);

    if (LOG.isDebugEnabled()) {
      LOG.debug("查詢完成");
    }
    return pageList;
  }

}
