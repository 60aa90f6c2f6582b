/*
 * Read-and-update service for problem cases that delegates to three injected DAOs and adds no
 * logic of its own beyond debug logging. The paged queries take a PageList as the query condition,
 * fill its items with the DAO result and return that same instance, so callers see their own
 * object changed. The other methods pass a map, an id or an entity straight through and return the
 * DAO's answer unchanged.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.claim.dao.ClaimOutProblemDao;
import com.calronix.ybt.claim.dao.ClaimOutProblemMessageDao;
import com.calronix.ybt.claim.dao.ProCaseDao;
import com.calronix.ybt.claim.entity.ClaimOutProblem;
import com.calronix.ybt.claim.entity.ClaimOutProblemMessage;
import com.calronix.ybt.claim.entity.ClaimOutProblemSublist;
import com.calronix.ybt.claim.entity.out.ProCase;
import com.calronix.ybt.claim.entity.out.ProblemAccidents;
import com.calronix.ybt.claim.service.ProCaseService;

import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("proCaseService")
public class ProCaseServiceImpl implements ProCaseService {

    private Log LOG = LogFactory.getLog(ProCaseServiceImpl.class);

    /**
     * Serves the accident, case-lookup, opinion-update and sublist queries; the other two DAOs
     * cover problem lists and their messages.
     */
    @Autowired
    private ProCaseDao dao;
    
    @Autowired
    private ClaimOutProblemDao claimOutProblemDao;
    
    @Autowired
    private ClaimOutProblemMessageDao claimOutProblemMessageDao;
    
    @SuppressWarnings("unchecked")
	@Override
    public PageList<ClaimOutProblem> queryProblemCase(PageList<ClaimOutProblem> pageList) {
    	if(LOG.isDebugEnabled()) {
            LOG.debug("分页查询结果集，输入条件为：" + pageList);
        }
        // The whole PageList is the DAO's parameter; whatever list it returns replaces the items,
        // and no count or page totals are set here.
        List<ClaimOutProblem> record = claimOutProblemDao.queryProCase(pageList);
        pageList.setItems(record);
        if(LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
        return pageList;
    }
    
	@SuppressWarnings("unchecked")
	@Override
	public PageList<ClaimOutProblem> queryAcceptProblem(PageList<ClaimOutProblem> pageList) {
    	if(LOG.isDebugEnabled()) {
            LOG.debug("分页查询结果集，输入条件为：" + pageList);
        }
        // Same flow as queryProblemCase, but through the accept-case query of the same DAO.
        List<ClaimOutProblem> record = claimOutProblemDao.queryAcceptProCase(pageList);
        pageList.setItems(record);
        if(LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
        return pageList;		
	}

	@Override
    public List<ProblemAccidents> queryProAccidents(Map map) {
    	return dao.queryProAccidents(map);
    }
    
    @Override
    public ProCase findByPrimaryKey(long id) {
        return dao.getByPrimaryKey(id);   
    }

	@Override
	public int updateOp(ProCase pro) {
		// The DAO's int result is returned as-is with no check here, so callers must decide what a
		// zero means.
		int result = dao.updateOpinion(pro);
		return result;
	}
	
   @SuppressWarnings("unchecked")
	@Override
    public PageList<ClaimOutProblemSublist> queryOutProAccidentsMsg(PageList<ClaimOutProblemSublist> pageList) {
    	if (LOG.isDebugEnabled()) {
            LOG.debug("分页查询结果集，输入条件为：" + pageList);
        }
        List<ClaimOutProblemSublist> record = dao.queryOutProAccidentsMsg(pageList);
        pageList.setItems(record);
        if (LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
        return pageList;
    }

	@Override
	public List<ClaimOutProblemMessage> queryOutProblemMessage(long outProblemId) {
		return claimOutProblemMessageDao.queryOutProblemMessage(outProblemId);
	}
    
}
