package com.calronix.ybt.basefeature.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.TaskDic;
import com.calronix.ybt.basefeature.entity.TaskList;
import com.calronix.ybt.basefeature.entity.TaskPoll;
import com.calronix.ybt.basefeature.entity.WorkflowDef;
import com.calronix.ybt.basefeature.entity.comboxTaskNode;

import java.util.List;

/**
 * Workflow engine service that defines flows, starts instances, advances, reassigns, holds, rolls
 * back and cancels tasks, and queries history.
 */
public interface WorkflowDefService extends BaseService<WorkflowDef> {

    /**
     * Returns the task nodes available to one function number, shaped for a combo box.
     */
    List<comboxTaskNode> queryFlowDic(String functionno);

    /**
     * Lists the task dictionary entries of one workflow.
     */
    List<TaskDic> queryTaskDic(Long flowId);

    /**
     * 查询当前组织的工作流编码
     *
     * @param orgId:组织结构
     * @param functionNo:功能编码
     * @param startDate
     * @return
     */
    int queryWorkFlowByOrgIdAndType(String orgId, int functionNo, String startDate);

    /**
     * Returns the task definitions of a workflow as an untyped list.
     */
    List queryTaskDef(Long flowId);

    /**
     * The tasks array supplies the task definitions to attach to the new workflow.
     */
    WorkflowDef saveWorkFlow(WorkflowDef workflowDef, String[] tasks);

    /**
     * Same as saving, but rewrites the task definitions of an existing workflow.
     */
    WorkflowDef updateWorkFlow(WorkflowDef workflowDef, String[] tasks);

    /**
     * Looks up the workflow configured for an organisation id and function id.
     */
    WorkflowDef getWorkflowByOrgAndFuncID(String orgNum, int functionNo);

    /**
     * 启动流程实例
     *
     * @param businessId
     * @param businessNo
     * @param businessName
     * @param amt
     * @param operator
     * @param chargerAt
     * @param createBy     :制单人id
     * @param createAt
     * @param createInstitution
     * @param createDept   ：部门CODE
     * @param workflow
     * @return
     */
    long start(String businessId, String businessNo, String businessName, String amt, String operator, String chargerAt, String createBy,
               String createAt, String createInstitution, String createDept, WorkflowDef workflow);

    /**
     * 增加任务实例
     *
     * @param businessId
     * @param businessNo
     * @param createBy
     * @param wfType
     * @param wfNode
     * @param operateRemark
     * @return
     */
    long start(String businessId, String businessNo, String createBy, int wfType, int wfNode, String operateRemark);

    /**
     * Overload with no remark; createByAt stands for the creator.
     */
    long start(String businessId, String businessNo, int wfType, int wfNode, String createByAt);

    /**
     * The task id is resolved within the given flow id.
     */
    TaskDic queryTaskById(String fid, int taskid);

    /**
     * Writes the poll to the history store; the plain insert below writes the live one.
     */
    long insertHis(TaskPoll taskPoll);

    /**
     * Returns a long, read as the id or count of the inserted poll.
     */
    long insert(TaskPoll taskPoll);

    /**
     * 执行下一步
     *
     * @param prvTaskPollId
     * @param operator
     * @param curTaskResult
     * @param nextOrg
     * @param nextDept
     * @param nextCharger
     * @return
     */
    long next(Long prvTaskPollId, String operator, int curTaskResult, String nextOrg, String nextDept, String nextCharger);

    /**
     * 处理完任务并插入下一步
     *
     * @param current
     * @param operator
     * @param curTaskResult
     * @param nextOrg
     * @param nextDept
     * @param nextCharger
     * @return
     */
    long next(TaskList current, String operator, int curTaskResult, String nextOrg, String nextDept, String nextCharger);


    /**
     * Moves the task of prvTaskPollId to nextOrg, nextDept and nextCharger; curTaskResult is an int.
     */
    long resign(long prvTaskPollId, String operator, int curTaskResult, String nextOrg, String nextDept, String nextCharger);

    /**
     * Places the task of prvTaskPollId on hold.
     */
    long hold(long prvTaskPollId, String operator, int curTaskResult, int lastTaskStatus);

    /**
     * backToTask selects the task to roll back to, passed as an int.
     */
    long reback(TaskList current, int backToTask, String operator, String backOrg, String backDept, String backCharger);

    /**
     * Cancels by current task id and operator; the overload below works from an already loaded
     * TaskList.
     */
    boolean canceled(Long curTaskId, String operator);

    /**
     * Returns true when cancellation of the given current task succeeds.
     */
    boolean canceled(TaskList current);

    <TaskPoll> int updateTaskPoll(TaskPoll cancelTaskPoll);

    /**
     * Completes current and inserts nextVo as one step.
     */
    long insertCompleteTaskPoll(TaskPoll nextVo, TaskPoll current);

    /**
     * Returns the task and poll state for a single task poll id.
     */
    TaskList queryTaskPollDetail(long taskPollId);

    /**
     * Returns the task dictionary for every template.
     */
    List<TaskDic> queryAllTaskDic();

    /**
     * History for one document, keyed by its business number.
     */
    List<TaskList> queryHistory(String businessNo);

    /**
     * Paged history for one business number, filtered by flowID; begin counts rows, not pages.
     */
    List<TaskList> queryHistory(int begin, int length, String businessNo, String flowID);

    /**
     * Gives the total row count for the same filter as the paged query, for paging.
     */
    int queryCountHistory(String businessNo, String flowID);

}
