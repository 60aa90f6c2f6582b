/*
 * Spring service for ClaimExpandProductLiab rows, with create at version 1, an update that rejects
 * a zero row count, a delete guarded against integrity violations, lookup by key and paged query.
 * policyExpandSetting loads a policy by code and, only for plan mode "1" or "2", upserts the
 * liability rows the DAO returns for that policy. Each row is tied to the policy's id, then either
 * updated with a stored match's id and version or created at version 1.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimExpandProductLiabDao;
import com.calronix.ybt.claim.dao.ClaimInsureProductDao;
import com.calronix.ybt.claim.dao.ClaimPolicyInfoDao;
import com.calronix.ybt.claim.entity.ClaimExpandProductLiab;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.service.ClaimExpandProductLiabService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service("claimExpandProductLiabService")
public class ClaimExpandProductLiabServiceImpl implements ClaimExpandProductLiabService {
	private Log LOG = LogFactory.getLog(ClaimExpandProductLiabServiceImpl.class);

	@Autowired
	I18nSupport i18nSupport;
	
	@Autowired(required=true)
	private ClaimExpandProductLiabDao dao;
	
	@Autowired(required=true)
	private ClaimPolicyInfoDao claimPolicyInfoDao;
	
	@Autowired(required=true)
	private ClaimInsureProductDao claimInsureProductDao;

	/**
	 * 更新数据时，通过试图version来判断是否被其他用户修改了数据
	 */
	private static final Long INIT_VERSION =  1L;


	@Override
	public ClaimExpandProductLiab add(ClaimExpandProductLiab entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		int count;
		entity.setDataVersion(INIT_VERSION);
		count = dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public ClaimExpandProductLiab update(ClaimExpandProductLiab entity) {
		int count = dao.update(entity);
		// A count below 1 means no row was updated, which is reported as a change by another user;
		// for example, a count of 0 throws while a count of 1 returns the entity.
		if(count < 1){
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(ClaimExpandProductLiab entity) {
		try{
			dao.deleteByPrimaryKey(entity.getId());
		}catch(DataIntegrityViolationException e){
			// Raised when the database refuses the delete for integrity reasons; the caller gets
			// the localized common.delete.record.error message.
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public ClaimExpandProductLiab findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<ClaimExpandProductLiab> getByCondition( PageList<ClaimExpandProductLiab> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		List<ClaimExpandProductLiab> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public void policyExpandSetting(String policyCode) {
		// The loaded policy supplies both the plan-mode check below and the id stamped onto each
		// liability row.
		ClaimPolicyInfo policyInfo=claimPolicyInfoDao.getByPolicyCode(policyCode);
		//仅计划模式为1或2的保单处理扩展责任
		if("1".equals(policyInfo.getPlanMode()) || "2".equals(policyInfo.getPlanMode())){
			// The rows to store come from getPolicyExpandDate for this policy code; an empty list
			// writes nothing.
			List<ClaimExpandProductLiab> listEPL =dao.getPolicyExpandDate(policyCode);
			for (ClaimExpandProductLiab entity : listEPL) {
				//查询该理赔信息是否存在
				entity.setClaimPolicyInfoId(policyInfo.getId());
				// Version 1 is set before the existence check, so a new row is created at 1, while
				// a row that is found has it replaced by the stored version.
				entity.setDataVersion(INIT_VERSION);
				ClaimExpandProductLiab tempEntity=dao.getProductLiabExist(entity);
				//获取最新的dataVersion
				if(tempEntity!=null){
					// Taking the stored id and version makes the update hit the existing row; for
					// example, a stored row at version 3 is updated with version 3, not 1.
					entity.setId(tempEntity.getId());
					entity.setDataVersion(tempEntity.getDataVersion());
					dao.update(entity);
				}else{
					dao.create(entity);
				}
			}
		}
	}
}
