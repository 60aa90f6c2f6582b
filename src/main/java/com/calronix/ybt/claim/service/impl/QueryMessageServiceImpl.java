/*
 * Service for QueryMessage records: lookups and paged searches go straight to QueryMessageDao,
 * deletes turn integrity failures into a localized ServiceException, and saveErrorInfo builds an
 * error record and stores it through QueryMessageAopService rather than the DAO. Routing that
 * insert through the separate bean lets its NOT_SUPPORTED transaction setting apply, so the error
 * row is written outside the caller's transaction.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.QueryMessageDao;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.QueryMessageAopService;
import com.calronix.ybt.claim.service.QueryMessageService;

import java.sql.Timestamp;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service("queryMessageService")
public class QueryMessageServiceImpl implements QueryMessageService {

    private Log LOG = LogFactory.getLog(QueryMessageServiceImpl.class);
    
    @Autowired
    I18nSupport i18nSupport;

    @Autowired(required=true)
    private QueryMessageDao dao;

    /**
     * Must be the injected Spring bean, not a plain instance, or the transaction setting on its
     * add is bypassed.
     */
    @Autowired(required=true)
    private QueryMessageAopService queryMessageAopService;

    @Override
    public QueryMessage add(QueryMessage entity) {
    	if (LOG.isDebugEnabled()) {
            LOG.debug("经过原方法");
        }
    	entity.setDataVersion(new Long(1L));
        return entity;
    }

    @Override
    public QueryMessage update(QueryMessage entity) {
        return entity;
    }

    @Override
    public void remove(QueryMessage entity) {
        try {
              // An integrity conflict during the delete surfaces as Spring's
              // DataIntegrityViolationException; only its message is logged at debug level, and
              // the new ServiceException carries no cause.
              dao.deleteByPrimaryKey(entity.getId());
        } catch(DataIntegrityViolationException e) {
                LOG.debug(e.getMessage());
                LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
                throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }
    }

    @Override
    public QueryMessage findByPrimaryKey(long id) {
        return dao.getByPrimaryKey(id);   
    }

    @SuppressWarnings("unchecked")
	@Override
    public PageList<QueryMessage> getByCondition(PageList<QueryMessage> pageList) {
        if(LOG.isDebugEnabled()) {
            LOG.debug("分页查询结果集，输入条件为：" + pageList);
        }
        // Same paging flow as elsewhere: the PageList is the condition, its items are replaced and
        // the same instance is returned.
        List<QueryMessage> record = dao.getByCondition(pageList);
        pageList.setItems(record);
        if(LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
        return pageList;
    }

	@Override
	public QueryMessage queryMessageByChangeId(String changeId) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("根据chnageId 查找最近一次插入的保全实名化信息,changeId="+changeId);
		}
		return dao.queryMessageByChangeId(changeId);
	}
	
	@SuppressWarnings("unused")
	@Override
	public void saveErrorInfo(String error,String key,String type){
		if (LOG.isDebugEnabled()) {
			LOG.debug(type + "接口调用出错");
		}
		QueryMessage qM = new QueryMessage();
		qM.setKeyMessage(key);
		// New error records start in state N and are stamped with the current time; the caller's
		// key, type and error text are copied unchanged.
		qM.setState("N");
		qM.setMessageType(type);
		qM.setStackError(error);
		qM.setCreateDate(new Timestamp(System.currentTimeMillis()));
		QueryMessage qm = queryMessageAopService.add(qM);
		if (LOG.isDebugEnabled()) {
			LOG.debug("保存完成");
		}
		
	}
}
