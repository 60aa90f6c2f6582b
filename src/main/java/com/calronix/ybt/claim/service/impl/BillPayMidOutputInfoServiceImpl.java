/*
 * Stores and queries BillPayMidOutputInfo records, and adds bulk deletes keyed by claim acceptance
 * id or claim accidents id. The single-record methods follow the same pattern: new records start
 * at data version 1, an update matching no row throws ServiceException, and a delete blocked by
 * dependent rows becomes a localized ServiceException. The bulk deletes hand their ids straight to
 * the DAO without catching anything.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.BillPayMidOutputInfoDao;
import com.calronix.ybt.claim.entity.BillPayMidOutputInfo;
import com.calronix.ybt.claim.service.BillPayMidOutputInfoService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service("billPayMidOutputInfoService")
public class BillPayMidOutputInfoServiceImpl implements BillPayMidOutputInfoService {

	/** log. */
	private Log LOG = LogFactory.getLog(BillPayMidOutputInfoServiceImpl.class);

	@Autowired
	I18nSupport i18nSupport;

	@Autowired(required = true)
	private BillPayMidOutputInfoDao dao;

	@Override
	public BillPayMidOutputInfo add(BillPayMidOutputInfo entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		// Setting version 1 before create gives the versioned update a known base.
		entity.setDataVersion(new Long(1));
		dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public BillPayMidOutputInfo update(BillPayMidOutputInfo entity) {
		int count = dao.update(entity);
		// A count below 1 is treated as a concurrent change; nothing is retried, and the caller
		// gets a ServiceException.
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
	public void remove(BillPayMidOutputInfo entity) {
		try {
			// A DataIntegrityViolationException means rows still reference this one. Its message
			// is logged at debug level before the localized error is thrown.
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.debug(e.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport
					.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public BillPayMidOutputInfo findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<BillPayMidOutputInfo> getByCondition(
			PageList<BillPayMidOutputInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		}

		// Criteria come from the PageList itself, and its items are replaced with the DAO result.
		List<BillPayMidOutputInfo> record = dao.getByCondition(pageList);
		pageList.setItems(record);

		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}

		return pageList;
	}

	@Override
	public void deleteByClaimAcceptInfoId(Long claimAcceptInfoId) {
		// Removes every row linked to the claim acceptance id in one DAO call. No integrity errors
		// are translated here.
		dao.deleteByClaimAcceptInfoId(claimAcceptInfoId);
	}
	
	@Override
	public void deleteByClaimAccidentsInfoId(Long claimAccidentsInfoId) {
		// Same bulk delete as above, keyed instead by the claim accidents id.
		dao.deleteByClaimAccidentsInfoId(claimAccidentsInfoId);
	}
	
	@Override
	public void deleteNoDishonor(Long claimAcceptInfoId){
		// Passes the claim acceptance id to the DAO's deleteNoDishonor; any exception reaches the
		// caller unchanged.
		dao.deleteNoDishonor(claimAcceptInfoId);
	}

}
