/*
 * Spring service that wraps AuGroupDao to look up, page through, insert, update and delete AuGroup
 * rows, with one DAO call per method. The only logic of its own turns DAO outcomes into
 * ServiceException: an update that matches no row, and a delete rejected by a data-integrity
 * constraint.
 */
package com.calronix.common.authrity.service.impl;

import com.calronix.common.authrity.dao.AuGroupDao;
import com.calronix.common.authrity.entity.AuGroup;
import com.calronix.common.authrity.service.AuGroupService;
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
public class AuGroupServiceImpl implements AuGroupService {

    /**
     * 系统LOG
     */
    private Log LOG = LogFactory.getLog(AuGroupServiceImpl.class);

    @Autowired
    I18nSupport i18nSupport;

    @Autowired(required = true)
    private AuGroupDao auGroupDao;

	@Override
	public AuGroup findByPrimaryKey(long id) {
		return auGroupDao.getByPrimaryKey(id);
	}

	@Override
	public PageList<AuGroup> getByCondition(PageList<AuGroup> pageList) {
		if(LOG.isDebugEnabled()){
            LOG.debug("分页查询结果集，输入条件为："+pageList);
        }
        // The same PageList carries the conditions in and the rows out: its items are replaced
        // with the DAO result, and the very object passed in is returned.
        List<AuGroup> record = auGroupDao.getByCondition(pageList);
        pageList.setItems(record);
        if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
        return pageList;
	}

	@Override
	public AuGroup add(AuGroup entity) {
		if(LOG.isDebugEnabled()){
			LOG.debug("开始添加");
		}
		auGroupDao.create(entity);
		if(LOG.isDebugEnabled()){
			LOG.debug("添加成功");
		}
		return null;
	}

	@Override
	public AuGroup update(AuGroup entity) {
		int count = auGroupDao.update(entity);
		// A count below 1 means no row matched the entity. That is reported as data changed by
		// another user, and the call aborts with a ServiceException; otherwise the entity passed
		// in is returned unchanged.
		if(count<1) {
            LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！"+entity.toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(AuGroup entity) {
		try {
        	auGroupDao.deleteByPrimaryKey(entity.getId());
        } catch (DataIntegrityViolationException e) {
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }
	}

}
