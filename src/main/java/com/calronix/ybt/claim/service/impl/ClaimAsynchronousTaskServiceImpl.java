/*
 * Spring bean "claimAsynchronousTaskService" that tracks ClaimAsynchronousTask rows for background
 * jobs, with states and job states kept as short code strings. update stamps the modify time and
 * rejects a write that affects no rows. The state-change methods load the task by id, set
 * qrtzState "2" and a state code, then save through update. handException records a failure either
 * on the task and each of its accident infos, or, for task type "2", on the task and the
 * ClaimAcceptInfo found by batch code. updateAdjustmentTask closes a task in one write based on an
 * error lookup.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimAsynchronousTaskDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimAsynchronousTaskService;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * ClaimAsynchronousTaskService 接口实现
 */
@Service("claimAsynchronousTaskService")
public class ClaimAsynchronousTaskServiceImpl implements ClaimAsynchronousTaskService {
	private Log LOG = LogFactory.getLog(ClaimAsynchronousTaskServiceImpl.class);
	@Autowired
	I18nSupport i18nSupport;

	@Autowired(required = true)
	private ClaimAsynchronousTaskDao dao;
	@Autowired(required = true)
    private ClaimAcceptInfoService claimAcceptInfoService;
	@Autowired(required = true)
    private ClaimAccidentsInfoService claimAccidentsInfoService;
	
	@Override
	public ClaimAsynchronousTask add(ClaimAsynchronousTask entity) {
		if (LOG.isDebugEnabled()) { LOG.debug("开始添加"); }
		// New tasks start at data version 1.
		entity.setDataVersion(new Long(1));
		Integer count = dao.create(entity);
		if (LOG.isDebugEnabled()) { LOG.debug("添加成功"); }
		return entity;
	}

	@Override
	public ClaimAsynchronousTask update(ClaimAsynchronousTask entity) {
		// The modify date is set here, so every state-change method that saves through update also
		// refreshes it.
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		int count = dao.update(entity);
		// Zero affected rows is reported as the task having been changed by someone else.
		if(count < 1){
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(ClaimAsynchronousTask entity) {
		try{
			dao.deleteByPrimaryKey(entity.getId());	
		}catch(DataIntegrityViolationException e){
			LOG.debug(e.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));	
		}
		
	}

	@Override
	public ClaimAsynchronousTask findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<ClaimAsynchronousTask> getByCondition(PageList<ClaimAsynchronousTask> pageList) {
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		List<ClaimAsynchronousTask> record = dao.getByCondition(pageList);
		// Results are placed into the passed PageList, which is returned.
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		return pageList;
	}
	
	@Override
	public ClaimAsynchronousTask updateQrtzState(Long ClaimAsynchronousTaskId,String qrtzErrors){
		// The task must exist; a missing id gives a null entity and a NullPointerException on the
		// next line.
		ClaimAsynchronousTask entity=dao.getByPrimaryKey(ClaimAsynchronousTaskId);
		entity.setQrtzResults(qrtzErrors);
		// This overload always stores state "2"; the three-argument overload lets the caller
		// choose the state.
		entity.setState("2");
		entity.setQrtzState("2");
		this.update(entity);
		return entity;
	}

	@Override
	public ClaimAsynchronousTask updateQrtzState(Long claimAsynchronousTaskId,String state,String qrtzErrors) {
		LOG.debug(new StringBuilder("签批异步任务完成状态跟新：").append(claimAsynchronousTaskId).toString());
		ClaimAsynchronousTask entity=dao.getByPrimaryKey(claimAsynchronousTaskId);
		entity.setQrtzResults(qrtzErrors);
		entity.setState(state);
		entity.setQrtzState("2");
		this.update(entity);
		return entity;
	}
	
	@Override
	public void updateAsynchronousNumber(Long claimAsynchronousTaskId) {
	    // Only the id and modify date are set on a fresh entity; what gets counted or changed is
	    // decided by the dao statement.
	    ClaimAsynchronousTask claimAsynchronousTask = new ClaimAsynchronousTask();
	    claimAsynchronousTask.setId(claimAsynchronousTaskId);
	    claimAsynchronousTask.setModifyDate(new Timestamp(System.currentTimeMillis()));
	    dao.updateAsynchronousNumber(claimAsynchronousTask);
	}

	@Override
	public ClaimAsynchronousTask endAsynchronous(Long claimAsynchronousTaskId) {
		LOG.debug(new StringBuilder("理算异步任务完成状态跟新：").append(claimAsynchronousTaskId).toString());
		ClaimAsynchronousTask entity=dao.getByPrimaryKey(claimAsynchronousTaskId);
		// Closes the task with job state "2" and state "4".
		entity.setQrtzState("2");
		entity.setState("4");
		this.update(entity);
		return entity;
	}

    @Override
    public ClaimAsynchronousTask findSingBatch(String batchCode){
        return dao.findSingBatch(batchCode);
    }
    
	@Override
	public ClaimAsynchronousTask endSignAsynchronous(Long claimAsynchronousTaskId) {
		LOG.debug(new StringBuilder("签批异步任务完成状态跟新：").append(claimAsynchronousTaskId).toString());
		ClaimAsynchronousTask entity=dao.getByPrimaryKey(claimAsynchronousTaskId);
		// Only task type "2" is changed; any other task is returned as loaded, without a save.
		if("2".equals(entity.getTaskType())){
			entity.setQrtzState("2");
			entity.setState("4");
			this.update(entity);
		}
		return entity;
	}
	
    @Override
    public ClaimAsynchronousTask endSignAsynchronousUpdate(Long claimAsynchronousTaskId) {
        LOG.debug(new StringBuilder("签批异步任务完成状态跟新：").append(claimAsynchronousTaskId).toString());
        ClaimAsynchronousTask entity=dao.getByPrimaryKey(claimAsynchronousTaskId);
        if("2".equals(entity.getTaskType())){
            entity.setQrtzState("2");
            // Same as endSignAsynchronous, except that the final state is "6".
            entity.setState("6");
            this.update(entity);
        }
        return entity;
    }

    @Override
    public void handException(ClaimAsynchronousTask entity, String qrtzError, String state,
            List<ClaimAccidentsInfo> accidentsInfo) {
        LOG.debug("异常处理");
        LOG.debug(new StringBuilder("batchCode=").append(entity.getBatchCode()).append(" message=")
                .append(qrtzError).append(" qrtzState=").append(state).append(" list")
                .append(accidentsInfo).toString());

        // When accidentsInfo is null and the task type is not "2", nothing is recorded. Inside,
        // the non-"2" branch can only be reached with a non-null list, so its loop is safe.
        if (accidentsInfo != null || "2".equals(entity.getTaskType())) {
            if (!"2".equals(entity.getTaskType())) {
                // 理算异步任务更新
                this.updateQrtzState(entity.getId(), qrtzError);
                for (ClaimAccidentsInfo claimAccidentsInfo : accidentsInfo) {
                    // 理算失败
                    claimAccidentsInfo.setQrtzError(qrtzError);
                    // Each accident info is marked with job state "3" and the same error text,
                    // then saved through the accidents info service.
                    claimAccidentsInfo.setQrtzState("3");
                    claimAccidentsInfoService.update(claimAccidentsInfo);

                }
            } else {
                // 签批异步任务更新
                this.updateQrtzState(entity.getId(), state, qrtzError);
                // 签批主任务更新
                ClaimAcceptInfo claimAcceptInfo = claimAcceptInfoService.getByBatchCode(entity.getBatchCode());
                claimAcceptInfo.setState("A13");// 回传失败
                claimAcceptInfo.setReturnInfo(qrtzError);
                claimAcceptInfoService.update(claimAcceptInfo);
            }
        }
    }

    @Override
    public int auditCount(String createUserId, String batchCode) {
        Map<String,String> map = new HashMap<String, String>();
        // The map keys must match the parameter names the dao's count query reads.
        map.put("createUserId", createUserId);
        map.put("batchCode", batchCode);
        return dao.auditCount(map);
    }
    
    @Override
    public void updateAdjustmentTask(ClaimAsynchronousTask claimAsynchronousTask) {
        String qrtzError = dao.queryYsshErrorState(claimAsynchronousTask.getClaimAcceptInfoId());
        // A stored error text sets state "2" and saves the text as the results; with no error the
        // state becomes "4".
        if(qrtzError!=null) {
            claimAsynchronousTask.setState("2");
            claimAsynchronousTask.setQrtzResults(qrtzError);
        }else {
            claimAsynchronousTask.setState("4");
        }
        claimAsynchronousTask.setQrtzState("2");
        // Setting endNumber to totalNumber and notNumber to 0 marks every item as processed; a
        // total of 10 gives end 10 and not 0.
        claimAsynchronousTask.setEndNumber(claimAsynchronousTask.getTotalNumber());
        claimAsynchronousTask.setNotNumber(0L);
        claimAsynchronousTask.setModifyDate(new Timestamp(System.currentTimeMillis()));
        // dao.update is called directly rather than this.update, so a zero row count raises no
        // exception, and the modify date is set by hand just above.
        dao.update(claimAsynchronousTask);// 修改状态
    }

    @Override
    public ClaimAsynchronousTask findNextTask(String policyCode){
        // Passes the policy code straight to the dao's next-task query.
        return dao.findNextTask(policyCode);
    }
}
