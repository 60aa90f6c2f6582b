/*
 * Stores and queries adjustment mutex records by primary key, by policy code and by claim
 * acceptance id. Updates treat a zero row count as a conflicting change and throw
 * ServiceException. Deletes by id and by policy code turn database integrity violations into a
 * localized ServiceException. The count methods return the DAO's figures directly, or as a
 * boolean.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.AdjustmentMutexInfoDao;
import com.calronix.ybt.claim.entity.AdjustmentMutexInfo;
import com.calronix.ybt.claim.service.AdjustmentMutexInfoService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service("adjustmentMutexInfoService")
public class AdjustmentMutexInfoServiceImpl implements AdjustmentMutexInfoService {

	/** log. */
	private Log LOG = LogFactory.getLog(AdjustmentMutexInfoServiceImpl.class);

	@Autowired
	I18nSupport i18nSupport;

	@Autowired(required = true)
	private AdjustmentMutexInfoDao dao;

	@Override
	public AdjustmentMutexInfo add(AdjustmentMutexInfo entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		// New records start at data version 1, which gives the versioned update its starting
		// point.
		entity.setDataVersion(new Long(1));
		dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public AdjustmentMutexInfo update(AdjustmentMutexInfo entity) {
		int count = dao.update(entity);
		// A count below 1 means no row matched the entity as sent. The method throws instead of
		// returning an entity that was never saved.
		if (count < 1) {
			// 操作数据的版本号处理失败，业务上需要做错误处理
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！"
					+ entity.toString());
			throw new ServiceException(
					"该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(AdjustmentMutexInfo entity) {
		try {
			// An integrity violation here means other rows still depend on this record. It becomes
			// a ServiceException with the i18n message, and the original message is kept only at
			// debug level.
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.debug(e.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport
					.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public AdjustmentMutexInfo findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<AdjustmentMutexInfo> getByCondition(
			PageList<AdjustmentMutexInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		}

		List<AdjustmentMutexInfo> record = dao.getByCondition(pageList);
		pageList.setItems(record);

		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}

		return pageList;
	}
	
	/**
	 * 根据保单查询是否存在调查任务
	 **/
	@Override
	public int getAdjustmentCount(String policyCode) {
		return dao.getAdjustmentCount(policyCode);
	}

	@Override
	public void removeByClaimAcceptInfoId(Long claimAcceptInfoId) {
		// Unlike removeByPolicyCode, this call catches nothing, so any DAO exception reaches the
		// caller unchanged.
		dao.removeByClaimAcceptInfoId(claimAcceptInfoId);
	}
	
	@Override
	public void removeByPolicyCode(String policyCode) {
		try {
			dao.removeByPolicyCode(policyCode);
		} catch (DataIntegrityViolationException e) {
			LOG.debug(e.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport
					.getMessage("common.delete.record.error"));
		}
	}
	
	@Override
	public boolean getBatchAdjustmentCount(String policyCode,
			long claimAcceptInfoId) {
		// A probe entity carries both criteria into one DAO count. For example, a count of 2 gives
		// true and 0 gives false.
		AdjustmentMutexInfo entity = new AdjustmentMutexInfo();
		entity.setPolicyCode(policyCode);
		entity.setClaimAcceptInfoId(claimAcceptInfoId);
		int i = dao.getBatchAdjustmentCount(entity);
		if (i > 0) {
			return true;
		} else {
			return false;
		}
	}

}
