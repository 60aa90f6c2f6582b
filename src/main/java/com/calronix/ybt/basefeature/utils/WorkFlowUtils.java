/*
 * Builds the workflow objects that start a business process: an ordered chain of Task steps and
 * the TaskPoll to-do items sent to handlers. convertToTaskDic turns the ordered step strings of a
 * WorkflowDef into Task objects, each linked to its neighbours by the numeric step id. The two
 * TaskPoll factories copy a TaskDic's urls, ids, flow and name, together with business keys and
 * organisation data, into a new to-do item. All methods are static and share no state.
 * createStartTask always assigns the item to its creator, while createTaskPollVoFromFidAndTask may
 * leave it unassigned.
 */
package com.calronix.ybt.basefeature.utils;

import com.calronix.ybt.basefeature.entity.Task;
import com.calronix.ybt.basefeature.entity.TaskDic;
import com.calronix.ybt.basefeature.entity.TaskPoll;
import com.calronix.ybt.basefeature.entity.WorkflowDef;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * 工作流辅助方法，作为静态类存在。
 */
public class WorkFlowUtils {

	/**
	 * 创建WorkflowDef中的内容到Task的相应逻辑。
	 * @param vo	WorkflowDef
	 * @param tasks 由参数WorkflowDef编写的类似 1:AA33:12121 的字符串数组。
	 * @return	按顺序链接了前后节点的任务列表。
	 */
	public static List<Task> convertToTaskDic(WorkflowDef vo, String[] tasks) {
		// Only the text before the first ':' of each element is used, parsed as a Long; a
		// non-numeric leading segment throws NumberFormatException. An empty array gives an empty
		// list.
		List<Task> list = new ArrayList<Task>();
		int len = tasks.length;
		for( int i = 0; i < len; i++ ) {
			// The first element has no previous link. It gets a next link only when a second
			// element exists, so a one-element array yields a single task with neither link,
			// because this branch is tested before the last-element branch.
			if( i==0 ) {
				String[] curTasks = tasks[i].split(":");
				// The TaskDic holders carry only the id. The links point to steps by id and are
				// not loaded objects.
				TaskDic cur = new TaskDic(Long.parseLong(curTasks[0]));
				Task task = new Task();
				task.setFlow(vo);
				if( len > 1 ) {
					String[] nextTasks = tasks[i+1].split(":");
					TaskDic next = new TaskDic(Long.parseLong(nextTasks[0]));
					task.setNextTask(next);
				}
				task.setTask(cur);
				list.add(task);
			}
			else if( i==len-1 ) {
				String[] curTasks = tasks[i].split(":");
				String[] prvTasks = tasks[i-1].split(":");
				TaskDic cur = new TaskDic(Long.parseLong(curTasks[0]));
				TaskDic prv = new TaskDic(Long.parseLong(prvTasks[0]));
				Task task = new Task();
				task.setFlow(vo);
				task.setPrvTask(prv);
				task.setTask(cur);
				list.add(task);
			} 
			else {
				// Middle elements parse both neighbours again, so each string is split up to three
				// times; the results do not depend on the order of processing.
				String[] curTasks = tasks[i].split(":");
				String[] nextTasks = tasks[i+1].split(":");
				String[] prvTasks = tasks[i-1].split(":");
				TaskDic cur = new TaskDic(Long.parseLong(curTasks[0]));
				TaskDic prv = new TaskDic(Long.parseLong(prvTasks[0]));
				TaskDic next = new TaskDic(Long.parseLong(nextTasks[0]));
				Task task = new Task();
				task.setFlow(vo);
				task.setPrvTask(prv);
				task.setTask(cur);
				task.setNextTask(next);
				list.add(task);
			}
		}
		return list;
	}
	
	
	/**
	 * 由参ID、业务关键字(colnum1)、名字(Colnum3)创建一个待办任务对象。
	 * @param bid 主表(业务表)主键
	 * @param bnum 业务关键字
	 * @param title 业务名称
	 * @param dealMoney 处理的钱
	 * @param fid 任务流程ID
	 * @param task (Task And TaskDic)One Task Flow in workflow list.
	 * @param org 该任务所属机构
	 * @param dept 该任务所属部门
	 * @param loginid 创建用户ID
	 * @return 一个新建的待办对象。
	 */
	public static TaskPoll createStartTask(String bid, String bnum, String title,
										   String dealMoney,String fid,
										   TaskDic task, String org, String dept,
										   String loginid) {
		// Unlike createTaskPollVoFromFidAndTask, the charger is the login user and the charge time
		// is set at once, so the start item is already assigned to its creator.
		TaskPoll vo = new TaskPoll();
		vo.setAreapartyid(org);
		vo.setDeptpartyid(dept);
		vo.setBusinessid(bid);
		vo.setCharger(loginid);
		// Charge, create and last-modify times come from separate currentTimeMillis calls and can
		// differ by a few milliseconds.
		vo.setChargetime(new Timestamp(System.currentTimeMillis()));
		vo.setColnum1(bnum);
		vo.setColnum2(task.getViewurl());
		vo.setColnum3(title);
		vo.setCreatetime(new Timestamp(System.currentTimeMillis()));
		// The id passes through String.valueOf and Integer.parseInt, so an id beyond the int range
		// throws NumberFormatException.
		vo.setCurtask(Integer.parseInt(String.valueOf(task.getId())));
		vo.setFlowid(fid);
		vo.setFlowtype(task.getFlow());
		vo.setNexttask(task.getNextid());
		vo.setPretask(task.getPrvid());
		vo.setDealUrl(task.getDealurl());
		vo.setDealMoney(dealMoney);
		// The remark is fixed to "新建完成!" ("created"), because a start item is recorded as already
		// handled.
		vo.setDealRemark("新建完成!");
		vo.setTaskcreater(loginid);
		vo.setTaskname(task.getTaskName());
		vo.setLastmodifytime(new Timestamp(System.currentTimeMillis()));
		return vo;
	}
	
	
	/**
	 * 创建待办
	 * @param charger 分到人
	 */
	public static TaskPoll createTaskPollVoFromFidAndTask(String bid, String bnum, String title,
														  String dealMoney,String fid,
														  TaskDic task, String org, String dept,
														  String creator, String charger,
														  String chargerOrg,String chargerDept) {
		TaskPoll vo = new TaskPoll();
		// The charger's organisation and department override the creator's org and dept only when
		// they are non-null.
		if( chargerOrg != null ) {
			vo.setAreapartyid(chargerOrg);
		}else {
			vo.setAreapartyid(org);
		}
		if( chargerDept != null ) {
			vo.setDeptpartyid(chargerDept);
		}else {
			vo.setDeptpartyid(dept);
		}
		vo.setBusinessid(bid);
		// With no charger, the charger becomes the empty string and the charge time null, and
		// lastmodifytime is left unset, so the item is waiting to be claimed.
		if(charger != null) {
			vo.setCharger(charger);
			vo.setChargetime(new Timestamp(System.currentTimeMillis()));
			vo.setLastmodifytime(new Timestamp(System.currentTimeMillis()));
		}else {
			vo.setCharger("");
			vo.setChargetime(null);
		}
		vo.setColnum1(bnum);
		vo.setColnum2(task.getViewurl());
		vo.setColnum3(title);
		vo.setCreatetime(new Timestamp(System.currentTimeMillis()));
		vo.setCurtask(Integer.parseInt(String.valueOf(task.getId())));
		vo.setDealMoney(dealMoney);
		vo.setDealUrl(task.getDealurl());
		vo.setFlowid(fid);
		vo.setFlowtype(task.getFlow());
		vo.setNexttask(task.getNextid());
		vo.setPretask(task.getPrvid());
		vo.setTaskcreater(creator);
		vo.setTaskname(task.getTaskName());
		return vo;
	}
	
	

}
