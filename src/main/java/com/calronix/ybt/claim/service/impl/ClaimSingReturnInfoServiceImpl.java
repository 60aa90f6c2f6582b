/*
 * Provides create, read, update, delete and query operations for sign-and-return records, each
 * passing straight to the DAO with debug logging. add stamps data version 1, update turns a zero
 * row count into a ServiceException, and remove converts integrity violations into a localized
 * ServiceException.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimSingReturnInfoDao;
import com.calronix.ybt.claim.entity.ClaimSingReturnInfo;
import com.calronix.ybt.claim.service.ClaimSingReturnInfoService;

import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * 签批退回信息信息表 ServiceImpl.
 */
@Service
public class ClaimSingReturnInfoServiceImpl implements ClaimSingReturnInfoService {

  private Log LOG = LogFactory.getLog(ClaimSingReturnInfoServiceImpl.class);
  
  @Autowired
  I18nSupport i18nSupport;

  /**
   * 添加 DAO.
   */
  @Autowired(required = true)
  private ClaimSingReturnInfoDao dao;

  /** {@inheritDoc} */
  @Override
  public ClaimSingReturnInfo add(ClaimSingReturnInfo entity) {

    if (LOG.isDebugEnabled()) {
      LOG.debug("开始添加");
    }

    // Each new record starts at data version 1, whatever value was passed in.
    entity.setDataVersion(new Long(1));
    dao.create(entity);
    if (LOG.isDebugEnabled()) {
      LOG.debug("添加成功");
    }
    return entity;
  }

  /** {@inheritDoc} */
  @Override
  public ClaimSingReturnInfo update(ClaimSingReturnInfo entity) {

    // A count below one is reported as the record having been changed by another user and raised
    // as a ServiceException instead of returning the entity.
    int count = dao.update(entity);
    if (count < 1) {
      LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！")
          .append(entity.toString()).toString());
      throw new ServiceException(
          "该数据已经被其他用户更改，请重新载入数据后再修改！");
    }

    return entity;
  }

  /** {@inheritDoc} */
  @Override
  public void remove(ClaimSingReturnInfo entity) {

    // Only a DataIntegrityViolationException, for example from a referencing row, becomes the
    // localized common.delete.record.error message; other exceptions propagate unchanged.
    try {
      dao.deleteByPrimaryKey(entity.getId());
    } catch (DataIntegrityViolationException e) {
      LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
      throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));

    }
  }

  /** {@inheritDoc} */
  @Override
  public ClaimSingReturnInfo findByPrimaryKey(long id) {
    return this.dao.getByPrimaryKey(id);
  }

  /** {@inheritDoc} */
  @Override
  public PageList<ClaimSingReturnInfo> getByCondition(
      PageList<ClaimSingReturnInfo> pageList) {

    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
    }

    // The page object serves as the DAO condition and then receives the rows found as its items
    // before being returned.
    List<ClaimSingReturnInfo> record = this.dao.getByCondition(pageList);

    pageList.setItems(record);

    if (LOG.isDebugEnabled()) {
      LOG.debug("查詢完成");
    }

    return pageList;
  }

  /** {@inheritDoc} */
  @Override
  public List<ClaimSingReturnInfo> querySignReturnInfo(Map<Object, Object> map) {
    if (LOG.isDebugEnabled()) {
      LOG.debug(
          new StringBuilder("查询签批退回信息结果集，输入条件为：")
            .append(map).toString());
    }

    // The map is handed to the DAO unchanged; only the DAO query gives its keys meaning.
    List<ClaimSingReturnInfo> list = this.dao.querySignReturnInfo(map);

    if (LOG.isDebugEnabled()) {
      LOG.debug("查詢完成");
    }

    return list;
  }

  /** {@inheritDoc} */
  @Override
  public String querySingReturnFlay(long batchId) {
    if (LOG.isDebugEnabled()) {
      LOG.debug(
          new StringBuilder("查询该批次是否有签批退回信息，输入条件为：")
            .append(batchId).toString());
    }

    // The DAO's string for this batch id is returned as is, with no interpretation here.
    String batchCode = this.dao.querySingReturnFlay(batchId);

    if (LOG.isDebugEnabled()) {
      LOG.debug("查詢完成");
    }

    return batchCode;
  }

}
