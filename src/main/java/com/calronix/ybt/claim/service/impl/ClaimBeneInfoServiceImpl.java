/*
 * Spring service that stores ClaimBeneInfo rows through ClaimBeneInfoDao. The single-row methods
 * give new rows data version 1 and treat an update that changes no row as a concurrent edit. They
 * also turn delete integrity failures into a localized ServiceException. updateOrAddBeneInfo
 * upserts the array held by a ClaimRecognizeeInfo: each element gets the recognizee's id, is
 * matched against stored rows, and is then either updated with the stored id and version or
 * created at version 1.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimBeneInfoDao;
import com.calronix.ybt.claim.entity.ClaimBeneInfo;
import com.calronix.ybt.claim.entity.ClaimRecognizeeInfo;
import com.calronix.ybt.claim.service.ClaimBeneInfoService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class ClaimBeneInfoServiceImpl implements ClaimBeneInfoService {
	private Log LOG = LogFactory.getLog(ClaimBeneInfoServiceImpl.class);

	@Autowired
	I18nSupport i18nSupport;
	
	@Autowired(required=true)
	private ClaimBeneInfoDao dao;

	/**
	 * 更新数据时，通过试图version来判断是否被其他用户修改了数据
	 */
	private static final Long INIT_VERSION =  1L;


	@Override
	public ClaimBeneInfo add(ClaimBeneInfo entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		int count;
		// Any version the caller set is overwritten, so every inserted row starts at 1.
		entity.setDataVersion(INIT_VERSION);
		count = dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public ClaimBeneInfo update(ClaimBeneInfo entity) {
		int count = dao.update(entity);
		// Zero rows updated is read as another user having changed the data, and the exception
		// aborts the caller; the warning includes the entity's toString for tracing.
		if(count < 1){
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(ClaimBeneInfo entity) {
		try{
			dao.deleteByPrimaryKey(entity.getId());
		}catch(DataIntegrityViolationException e){
			LOG.debug(e.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			// The caller gets the text for key common.delete.record.error from i18nSupport, while
			// the raw cause is only logged at debug level.
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public ClaimBeneInfo findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<ClaimBeneInfo> getByCondition( PageList<ClaimBeneInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		List<ClaimBeneInfo> record = dao.getByCondition(pageList);
		// The same PageList that carried the query criteria receives the results and is returned.
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public void updateOrAddBeneInfo(ClaimRecognizeeInfo entity) {
		ClaimBeneInfo[] list=entity.getInsuredBeneInfo();
		for (ClaimBeneInfo claimBeneInfo : list) {
			if (LOG.isDebugEnabled()) {
				LOG.debug(new StringBuilder("开始处理分单信息，保单号=").append(entity.getPolicyCode())
				.append(",customerId=").append(entity.getCustomerId())
				.append(",受益人姓名=").append(claimBeneInfo.getRealName()).toString());
			}
			// Set before the lookup, so the lookup and the following update or create both carry
			// the recognizee's id; an empty array writes nothing.
			claimBeneInfo.setClaimRecognizeeInfoId(entity.getId());
			ClaimBeneInfo temp=dao.getBeneInfoFiveAndPolicyCode(claimBeneInfo);
			if(temp!=null){
				// Copying the stored id and dataVersion makes the update target the existing row
				// with its current version instead of whatever the incoming bean held.
				claimBeneInfo.setId(temp.getId());
				claimBeneInfo.setDataVersion(temp.getDataVersion());
				dao.update(claimBeneInfo);
			}else{
				claimBeneInfo.setDataVersion(INIT_VERSION);
				dao.create(claimBeneInfo);
			}
		}
	}

}
