/*
 * Manages workflow definitions and starts workflow instances. Saving or updating a definition
 * persists the flow row and then batch-inserts one link row per task. Those link rows are built
 * from the task chain returned by WorkFlowUtils and passed through convertToWorkflowTask. Updates
 * use a matched-row check as an optimistic guard, and deletes turn integrity violations into a
 * localized ServiceException. Starting a workflow records a start task in history and then inserts
 * the task that follows it, if there is one.
 */
package com.calronix.ybt.basefeature.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.dao.WorkflowDefDao;
import com.calronix.ybt.basefeature.entity.Task;
import com.calronix.ybt.basefeature.entity.TaskDic;
import com.calronix.ybt.basefeature.entity.TaskList;
import com.calronix.ybt.basefeature.entity.TaskPoll;
import com.calronix.ybt.basefeature.entity.WorkflowDef;
import com.calronix.ybt.basefeature.entity.WorkflowTask;
import com.calronix.ybt.basefeature.entity.comboxTaskNode;
import com.calronix.ybt.basefeature.service.WorkflowDefService;
import com.calronix.ybt.basefeature.utils.WorkFlowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * WorkflowDefServiceImpl 工作流定义 ServiceImpl
 ***/
@Service public class WorkflowDefServiceImpl implements WorkflowDefService {
	private Log LOG = LogFactory.getLog(WorkflowDefServiceImpl.class);

	/**
	 * Used only in remove, to resolve the localized message for a delete blocked by related
	 * records.
	 */
	@Autowired
	I18nSupport i18nSupport;
	@Autowired(required = true)
	private WorkflowDefDao dao;

	@Override
	public long next(Long prvTaskPollId, String operator, int curTaskResult, String nextOrg, String nextDept, String nextCharger) {
		return 0;
	}
	@Override
	public long next(TaskList current, String operator, int curTaskResult, String nextOrg, String nextDept, String nextCharger) {
		return 0;
	}
	@Override
	public long resign(long prvTaskPollId, String operator, int curTaskResult, String nextOrg, String nextDept, String nextCharger) {
		return 0;
	}
	@Override
	public long hold(long prvTaskPollId, String operator, int curTaskResult, int lastTaskStatus) {
		return 0;
	}
	@Override
	public long reback(TaskList current, int backToTask, String operator, String backOrg, String backDept, String backCharger) {
		return 0;
	}
	@Override
	public boolean canceled(Long curTaskId, String operator) {
		return false;
	}
	@Override
	public boolean canceled(TaskList current) {
		return false;
	}
	@Override
	public <TaskPoll> int updateTaskPoll(TaskPoll vo) {
		return 0;
	}
	@Override
	public long insertCompleteTaskPoll(TaskPoll nextVo, TaskPoll current) {
		return 0;
	}
	@Override
	public TaskList queryTaskPollDetail(long taskPollId) {
		return null;
	}
	@Override
	public List<TaskDic> queryAllTaskDic() {
		return null;
	}
	@Override
	public List<TaskList> queryHistory(String businessNo) {
		return null;
	}
	@Override
	public List<TaskList> queryHistory(int begin, int length,String businessNo,String flowID) {
		return null;
	}

	@Override
	public int queryCountHistory(String businessNo,String flowID) {
		return 0;
	}
	@Override
	public long insert(TaskPoll vo) {
		return 0;
	}
	@Override
	public long insertHis(TaskPoll vo) {
		return 0;
	}
	@Override
	public TaskDic queryTaskById(String fid, int taskid) {
		return null;
	}
	@Override
	public WorkflowDef getWorkflowByOrgAndFuncID(String orgNum, int functionNo) {
		return null;
	}
	@Override
	public long start(String businessId, String businessNo, String businessName, String amt, String operator, String chargerAt,
			String createBy, String createAt, String createInstitution, String createDept, WorkflowDef workflow) {
		return start(businessId, businessNo, businessName, amt, operator, chargerAt, createBy, createAt, createInstitution, createDept, workflow, "新建任务");
	}
	/**
	 * The start node's nextid picks the first real task, and operateRemark becomes the start
	 * record's deal remark. The return value is the result of insert for the following task, or of
	 * insertHis for the start record when the chain ends at the start node.
	 */
	public long start(String businessId, String businessNo, String businessName, String amt, String operator, String chargerAt,
			String createBy, String createAt, String createInstitution, String createDept, WorkflowDef workflow, String operateRemark) {
		String workflowId = String.valueOf(workflow.getId());
		int nextTaskId = workflow.getStart().getNextid();
		TaskPoll start = WorkFlowUtils.createStartTask(businessId, businessNo, businessName, amt, workflowId, workflow.getStart(), createInstitution, createDept, createBy);
		start.setDealRemark(operateRemark);
		// -1 means the start task has no following task
		if (nextTaskId != -1) {
			// The following task is looked up within the same workflow, keyed by the workflow id
			// as a string and the nextid of the start node.
			TaskDic task = queryTaskById(String.valueOf(workflow.getId()), nextTaskId);
			TaskPoll apply = WorkFlowUtils.createTaskPollVoFromFidAndTask(businessId, businessNo, businessName, amt, workflowId,
					task, operator, chargerAt, createBy, createAt, createInstitution, createDept);
			// The start record is written to history before the following task is inserted, and
			// that insert's result is what the caller receives.
			insertHis(start);
			return insert(apply);
		} else {
			return insertHis(start);
		}
	}
	/**
	 * Resolves the workflow by function number with no organisation, then replaces its start node
	 * with task wfNode, so the chain continues from wfNode's nextid. Name and amount are passed as
	 * null, operator, chargerAt, institution and department as empty strings, and createBy fills
	 * both createBy and createAt.
	 */
	@Override public long start(String businessId, String businessNo, String createBy, int wfType, int wfNode, String operateRemark) {
		WorkflowDef workFlow = getWorkflowByOrgAndFuncID(null, wfType);
		workFlow.setStart(queryTaskById(String.valueOf(workFlow.getId()), wfNode));
		String empty = "";
		return start(businessId, businessNo, null, null, empty, empty, createBy, createBy, empty, empty, workFlow, operateRemark);
	}
	@Override
	public long start(String businessId, String businessNo, int wfType, int wfNode, String createByAt) {
		return 0;
	}
	@Override
	public List queryTaskDef(Long flowId){		
		return dao.queryTaskDef(flowId);
	}
	@Override
	public int queryWorkFlowByOrgIdAndType(String orgId, int functionNo,String startDate){
		// A raw map carries the query arguments, so the keys orgNum, type and startDate must match
		// the parameter names the DAO query expects.
		Map map = new HashMap();
		map.put("orgNum", orgId);
		map.put("type", functionNo);
		map.put("startDate", startDate);
		return dao.queryWorkFlowByOrgIdAndType(map);
	}
	//缓存
	@Cacheable(value="taskCache" ,key="'com_calronix_ybt_basefeature_service_impl_WorkflowDefServiceImpl_queryTaskDic'+#flowId")
	@Override
	public List<TaskDic> queryTaskDic(Long flowId){
		// Spring caches the result in taskCache under the fixed prefix plus flowId, so a repeated
		// call with the same flowId returns the cached list without reaching the DAO.
		return dao.queryTaskDic(flowId);
	}
	@Override
	public WorkflowDef saveWorkFlow(WorkflowDef workflowDef, String[] tasks) {
		if (LOG.isDebugEnabled()) {
       		LOG.debug("开始添加");
       	}
		// A new definition starts at data version 1 before it is created.
		workflowDef.setDataVersion(1l);
		dao.create(workflowDef);
		// The flow row is created before the link rows that refer to it by flow id. Each entry of
		// tasks becomes part of a Task chain tied to workflowDef.
		List<Task> taskList = WorkFlowUtils.convertToTaskDic(workflowDef, tasks);
		List<WorkflowTask> list = convertToWorkflowTask(taskList);
		dao.batchInsertTask(list);
		if (LOG.isDebugEnabled()) {
       		LOG.debug("添加成功");
       	}
		return workflowDef;
	}
	/**
	 * update throws a ServiceException when no row matches, so the old link rows are deleted only
	 * after the definition row has been updated. The links are then fully replaced from tasks, not
	 * merged.
	 */
	@Override
	public WorkflowDef updateWorkFlow(WorkflowDef workflowDef, String[] tasks) {
		if (LOG.isDebugEnabled()) {
       		LOG.debug("开始更新工作流数据");
       	}
		//更新流程表
		update(workflowDef);
		//删除workflow中间表
		dao.deleteWorkflowByflowId(workflowDef.getId());
		//添加workflow
		List<Task> taskList = WorkFlowUtils.convertToTaskDic(workflowDef, tasks);
		List<WorkflowTask> list = convertToWorkflowTask(taskList);
		dao.batchInsertTask(list);
		if (LOG.isDebugEnabled()) {
       		LOG.debug("添加成功");
       	}
		return workflowDef;
	}
     /**
     * @see com.calronix.ybt.basefeature.service.WorkflowDefService#add(com.calronix.ybt.basefeature.entity.WorkflowDef)
     */
	@Override
	public WorkflowDef add(WorkflowDef entity) {
		return null;
	}

     /**
     * @see com.calronix.ybt.basefeature.service.WorkflowDefService#update(com.calronix.ybt.basefeature.entity.WorkflowDef)
     */
	@Override
	public WorkflowDef update(WorkflowDef entity) {
		// A count below 1 means no row matched the update. This is reported as a concurrent
		// change, with the entity's text logged at warn level before the exception is thrown.
		int count = dao.update(entity);
		if (count < 1) { // 记录不存在
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

     /**
     * @see com.calronix.ybt.basefeature.service.WorkflowDefService#remove(com.calronix.ybt.basefeature.entity.WorkflowDef)
     */
	@Override
	public void remove(WorkflowDef entity) {
		try {
			// Only DataIntegrityViolationException is translated, into a ServiceException with the
			// text for the key common.delete.record.error; any other exception propagates
			// unchanged.
			dao.deleteByPrimaryKey(entity.getId());
		}
		catch (DataIntegrityViolationException e) { // 违反完整性约束
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}

     /**
     * @see com.calronix.ybt.basefeature.service.WorkflowDefService#findByPrimaryKey(long)
     */
	@Override
	public WorkflowDef findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}
	
	/**
	 * 分页查询
	 */
	@Override
	public PageList<WorkflowDef> getByCondition(PageList<WorkflowDef> pageList) {
	        if (LOG.isDebugEnabled()) {
	            LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
	        }

	        // The DAO receives the whole pageList as its condition, and its result replaces the
	        // items on that same object, which is then returned.
	        List<WorkflowDef> record = dao.getByCondition(pageList);
	        pageList.setItems(record);
	
	        if (LOG.isDebugEnabled()) {
	            LOG.debug("查詢完成");
	        }
	       
	        return pageList;
	}

	 /**
     * @see com.calronix.ybt.basefeature.service.WorkflowDefService#queryFlowDic(String)
     */
	@Override
	public List<comboxTaskNode> queryFlowDic(String functionno) {
		return dao.getByFuncid(functionno);
	}
	
	
	/**
	 * Builds one link row per Task, copying the task id, the flow id and the ids of its next and
	 * previous tasks. A missing neighbour becomes -1, the same sentinel that start checks in
	 * nextid. For a chain A(1) then B(2), A gets prv -1 and next 2, while B gets prv 1 and next
	 * -1. An empty input list yields an empty list.
	 */
	protected List<WorkflowTask> convertToWorkflowTask(List<Task> tasks) {
		List<WorkflowTask> list = new ArrayList<WorkflowTask>();
		for (int i = 0; i < tasks.size(); i++) {
			WorkflowTask taskItem = new WorkflowTask();
			taskItem.setId(tasks.get(i).getTask().getId());
			taskItem.setFlowId(tasks.get(i).getFlow().getId());
			taskItem.setNextId(tasks.get(i).getNextTask()== null?-1:tasks.get(i).getNextTask().getId());
			taskItem.setPrvId(tasks.get(i).getPrvTask()== null?-1:tasks.get(i).getPrvTask().getId());
			list.add(taskItem);
		}
		return list;
	}
}
