/*
 * Spring service that wraps AuGroupUserDao to look up, page through, insert, update and delete
 * AuGroupUser rows, with one DAO call per method. Its own logic only maps DAO outcomes onto
 * ServiceException: an update that changes no row, and a delete that breaks a data-integrity
 * constraint.
 */
package com.calronix.common.authrity.service.impl;

import com.calronix.common.authrity.dao.AuGroupUserDao;
import com.calronix.common.authrity.entity.AuGroupUser;
import com.calronix.common.authrity.service.AuGroupUserService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class AuGroupUserServiceImpl implements AuGroupUserService {

    /**
     * 系统LOG
     */
    private Log LOG = LogFactory.getLog(AuGroupUserServiceImpl.class);

    @Autowired
    I18nSupport i18nSupport;

    @Autowired(required = true)
    private AuGroupUserDao auGroupUserDao;

	@Override
	public AuGroupUser findByPrimaryKey(long id) {
		return auGroupUserDao.getByPrimaryKey(id);
	}

	@Override
	public PageList<AuGroupUser> getByCondition(PageList<AuGroupUser> pageList) {
		if(LOG.isDebugEnabled()){
            LOG.debug("分页查询结果集，输入条件为："+pageList);
        }
        // The PageList serves as both the query conditions and the result holder. Its items are
        // overwritten with the DAO list, and the same instance goes back to the caller.
        List<AuGroupUser> record = auGroupUserDao.getByCondition(pageList);
        pageList.setItems(record);
        if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
        return pageList;
	}

	@Override
	public AuGroupUser add(AuGroupUser entity) {
		if(LOG.isDebugEnabled()){
			LOG.debug("开始添加");
		}
		auGroupUserDao.create(entity);
		if(LOG.isDebugEnabled()){
			LOG.debug("添加成功");
		}
		return null;
	}

	@Override
	public AuGroupUser update(AuGroupUser entity) {
		int count = auGroupUserDao.update(entity);
		// An update count under 1 means no row matched the entity. That case is logged with the
		// entity's text as data already changed by another user, and the call then fails with a
		// ServiceException carrying the same fixed message.
		if(count<1) {
            LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！"+entity.toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(AuGroupUser entity) {
		try {
        	auGroupUserDao.deleteByPrimaryKey(entity.getId());
        } catch (DataIntegrityViolationException e) {
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }
	}

}
