/*
 * Service layer for ClaimPlanInfo records over ClaimPlanInfoDao, with logging and a
 * ServiceException for updates that touch no row and for blocked deletes. updateOrUpdate is the
 * upsert entry point. It looks up a stored plan by recognizee and plan list; if one is found, it
 * copies that row's id and data version into the incoming entity and calls update. Otherwise it
 * calls add, which starts the data version at 1.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimPlanInfoDao;
import com.calronix.ybt.claim.entity.ClaimPlanInfo;
import com.calronix.ybt.claim.service.ClaimPlanInfoService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class ClaimPlanInfoServiceImpl implements ClaimPlanInfoService {
	
    private Log LOG = LogFactory.getLog(ClaimPlanInfoServiceImpl.class);
    
    @Autowired
    I18nSupport i18nSupport;
	
	@Autowired(required = true)
	private ClaimPlanInfoDao dao;

	@Override
	public ClaimPlanInfo add(ClaimPlanInfo entity) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("开始添加");
        }
		// New plans start at data version 1; updateOrUpdate later carries the stored version
		// forward onto updates.
		entity.setDataVersion(new Long(1));
		Integer.valueOf(this.dao.create(entity));
		if (LOG.isDebugEnabled()) {
            LOG.debug("添加成功");
        }
		return entity;
	}

    @Override
    public ClaimPlanInfo update(ClaimPlanInfo entity) {
		int count = dao.update(entity);
		// Zero rows updated is reported to the user as a change made by another user.
		if (count < 1) {
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString())
					.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}

		return entity;
        
    }

	@Override
	public void remove(ClaimPlanInfo entity) {
        try {
            dao.deleteByPrimaryKey(entity.getId());
        } catch (DataIntegrityViolationException e) {
            LOG.debug(e.getMessage());
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }
	}

	@Override
	public ClaimPlanInfo findByPrimaryKey(long id) {
		return this.dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<ClaimPlanInfo> getByCondition(PageList<ClaimPlanInfo> pageList) {
	    if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
        }
		List<ClaimPlanInfo> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
		return pageList;
	}

	@Override
	public void updateOrUpdate(ClaimPlanInfo entity) {
	    ClaimPlanInfo tempEntity = dao.getPlanByRecognizeeIdAndPlanListId(entity);
	    if (tempEntity != null) {//有就修改
	        // Copying id and data version from the stored row makes the entity address that row,
	        // so update's row-count check applies to it.
	        entity.setId(tempEntity.getId());
	        entity.setDataVersion(tempEntity.getDataVersion());
	        update(entity);
	    } else {
	        //没有就添加
	        add(entity);
	    }
	}
	
}
