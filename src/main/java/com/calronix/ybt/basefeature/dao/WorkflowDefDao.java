/*
 * Persistence contract for WorkflowDef. It adds task-node and task-dictionary lookups, a count
 * over a Map, a batch insert of WorkflowTask lists, and a delete keyed by a workflow id.
 */
package com.calronix.ybt.basefeature.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.basefeature.entity.TaskDic;
import com.calronix.ybt.basefeature.entity.WorkflowDef;
import com.calronix.ybt.basefeature.entity.WorkflowTask;
import com.calronix.ybt.basefeature.entity.comboxTaskNode;

import java.util.List;
import java.util.Map;

/**
 * description: WorkflowDefDao <br>
 *
 */
public interface WorkflowDefDao extends BaseDao<WorkflowDef> {


    List<comboxTaskNode> getByFuncid(String funcid);

    List<TaskDic> queryTaskDic(Long wf_id);

    /**
     * Returns an int from a raw Map argument, so the keys it expects are not visible here.
     */
    int queryWorkFlowByOrgIdAndType(Map param);

    void batchInsertTask(List<WorkflowTask> taskList);

    /**
     * Returns a raw List, unlike queryTaskDic, which returns List<TaskDic> for the same Long
     * argument.
     */
    List queryTaskDef(Long wf_id);

    int deleteWorkflowByflowId(Long wf_id);
}
