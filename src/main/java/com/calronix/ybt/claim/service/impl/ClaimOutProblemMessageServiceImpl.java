/*
 * Service layer for ClaimOutProblemMessage records that hands each operation to
 * ClaimOutProblemMessageDao, adding debug logging and turning DAO outcomes into ServiceException.
 * An update that touches no row, or a delete that hits a data integrity violation, is reported as
 * a ServiceException; for deletes the message is localized through I18nSupport. The paged query
 * fills the caller's PageList in place and returns that same object.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimOutProblemMessageDao;
import com.calronix.ybt.claim.entity.ClaimOutProblemMessage;
import com.calronix.ybt.claim.service.ClaimOutProblemMessageService;

import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class ClaimOutProblemMessageServiceImpl implements
		ClaimOutProblemMessageService {
    
    private Log LOG = LogFactory.getLog(ClaimOutProblemMessageServiceImpl.class);

    @Autowired
    I18nSupport i18nSupport;
    
	@Autowired(required = true)
	private ClaimOutProblemMessageDao dao;

	@Override
	public ClaimOutProblemMessage add(ClaimOutProblemMessage entity) {
	    if (LOG.isDebugEnabled()) {
            LOG.debug("开始添加");
        }
		// The DAO's return value is not kept; the entity is returned as the DAO left it.
		Integer.valueOf(dao.create(entity));
		if (LOG.isDebugEnabled()) {
            LOG.debug("添加成功");
        }
		return entity;
	}

	@Override
	public ClaimOutProblemMessage update(ClaimOutProblemMessage entity) {
		int count = dao.update(entity);
		// A count of zero means no row matched the entity. The warning logs the entity, and the
		// exception tells the user the data was changed by another user and must be reloaded
		// before editing.
		if (count < 1) {
            LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString())
					.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}

		return entity;

	}

	@Override
	public void remove(ClaimOutProblemMessage entity) {
        try {
            dao.deleteByPrimaryKey(entity.getId());
        } catch (DataIntegrityViolationException e) {
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }
	}

	@Override
	public ClaimOutProblemMessage findByPrimaryKey(long id) {
		return this.dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<ClaimOutProblemMessage> getByCondition(
			PageList<ClaimOutProblemMessage> pageList) {
	    if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
        }
		List<ClaimOutProblemMessage> record = dao.getByCondition(pageList);
		// The DAO reads its conditions from pageList, and the results are stored back into that
		// same object, so the returned value is the argument itself.
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
		return pageList;
	}

	@Override
	public List<ClaimOutProblemMessage> seachMessageInfo(Map<Object, Object> map) {
	    if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("查询结果集，输入条件为：").append(map).toString());
        }
		// The map is passed unchanged to the DAO as the query conditions.
		return dao.seachMessageInfo(map);
	}

    @Override
    public ClaimOutProblemMessage seachMessageRownum(Map<Object, Object> map) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("查询结果集，输入条件为：").append(map).toString());
        }
        return dao.seachMessageRownum(map);
    }

	
}
