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
     * Returns the task nodes available to one organisation, shaped for a combo box.
     */
    List<comboxTaskNode> queryFlowDic(String orgCode);

    /**
     * Lists the task dictionary entries of one workflow template id.
     */
    List<TaskDic> queryTaskDic(Long tempId);

    /**
     * 查询当前组织的工作流编码
     *
     * @param orgId:组织结构
     * @param funcId:功能编码
     * @param orgCode
     * @return
     */
    int queryWorkFlowByOrgIdAndType(String orgId, int funcId, String orgCode);

    /**
     * Returns the task definitions of a template as an untyped list.
     */
    List queryTaskDef(Long tempId);

    /**
     * The taskDefIds array supplies the task definitions to attach to the new workflow.
     */
    WorkflowDef saveWorkFlow(WorkflowDef workflow, String[] taskDefIds);

    /**
     * Same as saving, but rewrites the task definitions of an existing workflow.
     */
    WorkflowDef updateWorkFlow(WorkflowDef workflow, String[] taskDefIds);

    /**
     * Looks up the workflow configured for an organisation id and function id.
     */
    WorkflowDef getWorkflowByOrgAndFuncID(String orgId, int funcId);

    /**
     * 启动流程实例
     *
     * @param bizId
     * @param bizType
     * @param orgCode
     * @param userId       :制单人id
     * @param userCode     :制单人CODE
     * @param userName     ：制单人名字
     * @param deptCode     ：部门CODE
     * @param deptName     :部门名字
     * @param assignerCode :调用接口的系统CODE
     * @param remark
     * @param workflowDef
     * @return
     */
    long start(String bizId, String bizType, String orgCode, String userId, String userName, String userCode, String deptName,
               String deptCode, String assignerCode, String remark, WorkflowDef workflowDef);

    /**
     * 增加任务实例
     *
     * @param bizId
     * @param orgCode
     * @param userCode
     * @param taskId
     * @param parentId
     * @param remark
     * @return
     */
    long start(String bizId, String orgCode, String userCode, int taskId, int parentId, String remark);

    /**
     * Overload with no business id; the task is keyed by taskId and taskDefId instead.
     */
    long start(String orgCode, String userCode, int taskId, int taskDefId, String remark);

    /**
     * The task id is resolved within the given organisation code.
     */
    TaskDic queryTaskById(String orgCode, int taskId);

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
     * @param bizId
     * @param accOrg
     * @param userCode
     * @param state
     * @param remark
     * @param userName
     * @return
     */
    long next(Long bizId, String accOrg, int userCode, String state, String remark, String userName);

    /**
     * 处理完任务并插入下一步
     *
     * @param curtaskList
     * @param orgCode
     * @param userCode
     * @param state
     * @param remark
     * @param userName
     * @return
     */
    long next(TaskList curtaskList, String orgCode, int userCode, String state, String remark, String userName);


    /**
     * Moves the task of accOrgReceive to upUserId; userCode is an int here, unlike the String
     * codes used by start.
     */
    long resign(long accOrgReceive, String orgCode, int userCode, String upUserId, String remark, String userName);

    /**
     * Places the task on hold for holdUserId.
     */
    long hold(long accOrgReceive, String orgCode, int userCode, int holdUserId);

    /**
     * dynamic selects how the rollback target is chosen, passed as an int.
     */
    long reback(TaskList processedTask, int dynamic, String accOrg, String userCode, String userName, String state);

    /**
     * Cancels by business id and organisation; the overload below works from an already loaded
     * TaskList.
     */
    boolean canceled(Long bizId, String accOrg);

    /**
     * Returns true when cancellation of the given processed task succeeds.
     */
    boolean canceled(TaskList processedTask);

    <TaskPoll> int updateTaskPoll(TaskPoll cancelTaskPoll);

    /**
     * Completes currentPoll and inserts nextPoll as one step.
     */
    long insertCompleteTaskPoll(TaskPoll currentPoll, TaskPoll nextPoll);

    /**
     * Returns the task and poll state for a single business id.
     */
    TaskList queryTaskPollDetail(long bizId);

    /**
     * Returns the task dictionary for every template.
     */
    List<TaskDic> queryAllTaskDic();

    /**
     * History for one document, keyed by the master_doc value.
     */
    List<TaskList> queryHistory(String master_doc);

    /**
     * Paged history for one user, filtered by subject; offset counts rows, not pages.
     */
    List<TaskList> queryHistory(int offset, int pageSize, String currentUserId, String subject);

    /**
     * Gives the total row count for the same filter as the paged query, for paging.
     */
    int queryCountHistory(String currentUserId, String subject);

}
