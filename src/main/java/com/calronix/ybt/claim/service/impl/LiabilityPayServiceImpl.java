/*
 * Spring service for LiabilityPay records that also updates their parent ClaimAccidentsInfo and
 * related ClaimBillInfo rows in one batch call. Single-record methods delegate to LiabilityPayDao:
 * add stamps data version 1, while update and remove raise ServiceException on a zero row count or
 * an integrity violation. updateAll touches the accident record first, then each bill, then each
 * pay item. It stamps each with the given user's id and the current time and fills a missing data
 * version from the stored row before updating.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimBillInfoDao;
import com.calronix.ybt.claim.dao.LiabilityPayDao;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimBillInfo;
import com.calronix.ybt.claim.entity.LiabilityPay;
import com.calronix.ybt.claim.service.LiabilityPayService;

import java.sql.Timestamp;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class LiabilityPayServiceImpl implements LiabilityPayService {
	private Log LOG = LogFactory.getLog(LiabilityPayServiceImpl.class);
	@Autowired
	I18nSupport i18nSupport;
	@Autowired(required = true)
	private LiabilityPayDao dao;
	@Autowired(required = true)
	private ClaimAccidentsInfoDao claimAccidentsInfoDao;
	@Autowired(required = true)
	private ClaimBillInfoDao billInfoDao;
	
	public LiabilityPay add(LiabilityPay entity) {
		if (LOG.isDebugEnabled())
			LOG.debug("开始添加");
		// New records start at data version 1, so later updates in updateAll have a stored version
		// to copy when the caller sends none.
		entity.setDataVersion(new Long(1));
		Integer id = dao.create(entity);
		if (LOG.isDebugEnabled())
			LOG.debug("添加成功");
		return entity;
	}

	public LiabilityPay update(LiabilityPay entity) {
		int count = dao.update(entity);
		if (count < 1) {
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	public void remove(LiabilityPay entity) {
		try {
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			// The underlying constraint error text goes only to the debug log; the caller sees the
			// localized generic message.
			LOG.debug(e.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}

	}

	public LiabilityPay findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	public PageList<LiabilityPay> getByCondition(PageList<LiabilityPay> pageList) {
		if (LOG.isDebugEnabled())
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		List<LiabilityPay> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}

	/**
	 * Removal is keyed by the parent accident id rather than by a pay record's own id.
	 */
	@Override
	public void deleteByClaimAccidentsInfoId(long claimAccidentsInfoId) {
		dao.deleteByClaimAccidentsInfoId(claimAccidentsInfoId);
	}

	@Override
	public void updateAll(long accidentsInfoId ,User user, List<LiabilityPay> liabilityPays,List<ClaimBillInfo> billInfoList) {

		// The parent accident record is re-read and stamped with the modifier before any child is
		// updated; its update result is not checked.
		ClaimAccidentsInfo claimAccidentsInfo  = claimAccidentsInfoDao.getByPrimaryKey(accidentsInfoId);
		claimAccidentsInfo.setModifyUser(user.getUserId().toString());
		claimAccidentsInfo.setModifyDate(new Timestamp(System.currentTimeMillis()));
		claimAccidentsInfoDao.update(claimAccidentsInfo);
		
		for (ClaimBillInfo claimBillInfo : billInfoList) {
			claimBillInfo.setModifyDate(new Timestamp(System.currentTimeMillis()));
			claimBillInfo.setModifyUser(user.getUserId().toString());
			ClaimBillInfo temp = billInfoDao.getByPrimaryKey(claimBillInfo.getId());
			// The stored version is used only when the caller supplied none, so a stale version
			// on the incoming object makes the update fail here.
			if (claimBillInfo.getDataVersion() == null)
				claimBillInfo.setDataVersion(temp.getDataVersion());
			int count = billInfoDao.update(claimBillInfo);
			if (count < 1) {
				LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + liabilityPays.toString());
				throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
			}
		}
		
		// Each pay item has its compensation information cleared to null before the update, and a
		// missing version is filled from the stored row as for bills. The first item whose update
		// changes no row throws, and this method does not undo updates already issued for the
		// accident record, the bills or earlier items.
		for(LiabilityPay liabilityPay : liabilityPays){
			liabilityPay.setCompensateInformation(null);
			liabilityPay.setModifyDate(new Timestamp(System.currentTimeMillis()));
			liabilityPay.setModifyUser(user.getUserId().toString());
			
			LiabilityPay temp = dao.getByPrimaryKey(liabilityPay.getId());
			if (liabilityPay.getDataVersion() == null)
				liabilityPay.setDataVersion(temp.getDataVersion());
			int count = dao.update(liabilityPay);
			if (count < 1) {
				LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + liabilityPays.toString());
				throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
			}
		}
	}

}
