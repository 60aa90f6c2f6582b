/*
 * Spring bean "claimAsyncInfoService" that keeps ClaimAsyncInfo rows with the shared pattern:
 * version-1 inserts, updates that fail on zero affected rows, and deletes that turn integrity
 * violations into localized errors. The remaining methods pass straight through to the dao for
 * asynchronous batch bookkeeping: bulk insert from a map, lookups by policy code, task id or batch
 * code, and removal by task id. Accident info for a task comes from ClaimAccidentsInfoDao rather
 * than this class's dao.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimAsyncInfoDao;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAsyncInfo;
import com.calronix.ybt.claim.service.ClaimAsyncInfoService;

import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * ClaimAsyncInfoService 接口实现
 */
@Service("claimAsyncInfoService")
public class ClaimAsyncInfoServiceImpl implements ClaimAsyncInfoService {
	private Log LOG = LogFactory.getLog(ClaimAsyncInfoServiceImpl.class);
	@Autowired
	I18nSupport i18nSupport;

	@Autowired(required = true)
	private ClaimAsyncInfoDao dao;
	@Autowired(required = true)
	private ClaimAccidentsInfoDao claimAccidentsInfoDao;

	@Override
	public ClaimAsyncInfo add(ClaimAsyncInfo entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		// A new row always starts at data version 1.
		entity.setDataVersion(new Long(1));
		Integer count = dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public ClaimAsyncInfo update(ClaimAsyncInfo entity) {
		int count = dao.update(entity);
		// No affected row means the stored copy changed since it was read; the update is rejected
		// with a ServiceException.
		if (count < 1) {
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(ClaimAsyncInfo entity) {
		try {
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.debug(e.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}

	}

	@Override
	public ClaimAsyncInfo findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<ClaimAsyncInfo> getByCondition(PageList<ClaimAsyncInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		List<ClaimAsyncInfo> record = dao.getByCondition(pageList);
		// Results are written into the passed PageList, which is also the return value.
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public void addBatchAsync(Map claimCase) {
		// The raw Map goes to the dao unchanged, so its keys must match what the dao's batch
		// insert reads.
		dao.addBatchAsync(claimCase);
	}

	@Override
	public List<ClaimAsyncInfo> getAsyncCount(String policyCode) {
		// Looks up records by policy code given as a String; getAsyncCountByPolicyCode does the
		// same with a Long.
		return dao.getAsyncCount(policyCode);
	}

	@Override
	public void delAsyncCount(Long claimAsynchronousTaskId) {
		dao.delAsyncCount(claimAsynchronousTaskId);

	}

	@Override
	public List<Long> getBatchAdjustmentList(Long claimAsynchronousTaskId) {
		return dao.getBatchAdjustmentList(claimAsynchronousTaskId);
	}

	@Override
	public List<ClaimAsyncInfo> getAsyncCountByPolicyCode(Long policyCode) {
		return dao.getAsyncCountByPolicyCode(policyCode);
	}

	@Override
	public boolean existsAsync(String batchCode) {
		// Any positive count means the batch code already has async records; for example, 0 gives
		// false and 3 gives true.
		int counts = dao.getAsyncCountByBatchCode(batchCode);
		if (counts > 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public List<ClaimAccidentsInfo> getBatchAccidentsInfoList(Long claimAsynchronousTaskId) {
		// Reads from ClaimAccidentsInfoDao, the one call here that does not use this service's own
		// dao.
		return claimAccidentsInfoDao.getBatchAccidentsInfoList(claimAsynchronousTaskId);
	}

}
