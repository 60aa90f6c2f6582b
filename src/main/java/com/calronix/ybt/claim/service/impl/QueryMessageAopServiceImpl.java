/*
 * Persists QueryMessage records outside any running transaction: each method is marked
 * NOT_SUPPORTED, so Spring suspends a caller's transaction while the DAO call runs, and a later
 * rollback of that caller does not undo the write. The annotation only takes effect when the
 * method is called through the Spring bean, as QueryMessageServiceImpl does.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.QueryMessageDao;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.QueryMessageAopService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class QueryMessageAopServiceImpl implements QueryMessageAopService {

    private Log LOG = LogFactory.getLog(QueryMessageAopServiceImpl.class);
    
    @Autowired
    I18nSupport i18nSupport;

    @Autowired(required=true)
    private QueryMessageDao dao;

    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    @SuppressWarnings("unused")
	@Override
    public QueryMessage add(QueryMessage entity) {
    	if (LOG.isDebugEnabled()) {
            LOG.debug("开始添加");
        }
    	// Every new record starts at data version 1; the DAO's return value is ignored and the
    	// same entity is handed back.
    	entity.setDataVersion(new Long(1L));
    	Integer result = dao.create(entity);
    	if (LOG.isDebugEnabled()) {
            LOG.debug("添加成功");
        }
        return entity;
    }

    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    @SuppressWarnings("unused")
	@Override
    public QueryMessage update(QueryMessage entity) {
    	int count = dao.update(entity);
        return entity;
    }
}
