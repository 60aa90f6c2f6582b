/*
 * Spring MVC controller that drives a Quartz scheduler over HTTP: it runs, unschedules, pauses,
 * resumes and deletes jobs, builds and schedules a new job from form data, and pages through
 * trigger records. The job handlers call the shared scheduler, record an operator entry through
 * the execution log service, and answer with a map holding "ret" = "0". A SchedulerException is
 * logged and rethrown as ServiceException. addTask turns a plan code into a SimpleTrigger or
 * CronTrigger, schedules it and starts the scheduler if needed. simpleQuery builds a condition
 * string and sort settings, then passes them to qrtzTriggersService.
 */
package com.calronix.common.taskquartz.action;

import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.entity.QrtzTriggers;
import com.calronix.common.taskquartz.entity.TiggerInfos;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.CronTrigger;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;
import org.quartz.TriggerUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/QrtzTriggersAction")
public class QrtzTriggersAction extends BaseAction{
	private Log LOG = LogFactory.getLog(QrtzTriggersAction.class);  
	
	/**
	 * Single scheduler used by every handler, injected through the setter below with the
	 * "quartzScheduler" qualifier.
	 */
	private Scheduler scheduler;
	
	@Autowired
	public void setScheduler(
			@Qualifier(value = "quartzScheduler") Scheduler scheduler) {
		this.scheduler = scheduler;
	}
	
	@Autowired(required = true)
	private QrtzTriggersService qrtzTriggersService;
	
	@Autowired(required = true)
	private QrtzExecutionLogService qrtzExecutionLogService;
	
	//启动任务
	@RequestMapping("startTask")
	@ResponseBody
	public Object startTask(HttpSession session, HttpServletRequest request, String jobName, String groupName){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		try {
			// triggerJob fires the job once right away and leaves its existing triggers unchanged.
			scheduler.triggerJob(jobName, groupName);
			// Unlike the other handlers, this log entry passes null instead of the operator's user
			// id.
			qrtzExecutionLogService.add(scheduler.getJobDetail(jobName, groupName), "操作员运行任务", QrtzExecutionLog.STATUS_OPT, null);
			modelMap.put("ret", "0");
		} catch (SchedulerException e) {
			LOG.warn("开始任务失败", e);
			throw new ServiceException("开始任务失败，请联运维人员！");
		}
		return modelMap;
	}
	
	//结束任务
	@RequestMapping("stopTask")
	@ResponseBody
	public Object stopTask(HttpSession session, HttpServletRequest request, String jobName, String groupName, String triggerName, String tiggerGroup){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		try {
			// The job detail is read and logged before unscheduling, because Quartz deletes a
			// non-durable job once its last trigger is removed, and the lookup could then find
			// nothing.
			qrtzExecutionLogService.add(scheduler.getJobDetail(jobName, groupName), "操作员停止任务", QrtzExecutionLog.STATUS_OPT, 
					UserSession.getUserInfo(request).getUserId().toString());
			// Removes a trigger by its own name and group, which the caller passes separately from
			// the job name and group.
			scheduler.unscheduleJob(triggerName, tiggerGroup);
			modelMap.put("ret", "0");
		} catch (SchedulerException e) {
			LOG.warn("停止任务失败", e);
			throw new ServiceException("停止任务失败，请联运维人员！");
		}
		return modelMap;
	}
	
	//暂停任务
	@RequestMapping("pauseTask")
	@ResponseBody
	public Object pauseTask(HttpSession session, HttpServletRequest request, String jobName, String groupName){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		try {
			// pauseJob pauses every trigger of the job, and resumeJob below resumes them, so the
			// job stays stored throughout.
			scheduler.pauseJob(jobName, groupName);
			qrtzExecutionLogService.add(scheduler.getJobDetail(jobName, groupName), "操作员暂停任务", QrtzExecutionLog.STATUS_OPT, 
					UserSession.getUserInfo(request).getUserId().toString());
			modelMap.put("ret", "0");
		} catch (SchedulerException e) {
			LOG.warn("暂停任务失败", e);
			throw new ServiceException("暂停任务失败，请联运维人员！");
		}
		return modelMap;
	}
	
	//恢复任务
	@RequestMapping("resumeTask")
	@ResponseBody
	public Object resumeTask(HttpSession session, HttpServletRequest request, String jobName, String groupName){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		try {
			scheduler.resumeJob(jobName, groupName);
			qrtzExecutionLogService.add(scheduler.getJobDetail(jobName, groupName), "操作员恢复任务", QrtzExecutionLog.STATUS_OPT, 
					UserSession.getUserInfo(request).getUserId().toString());
			modelMap.put("ret", "0");
		} catch (SchedulerException e) {
			LOG.warn("恢复任务失败", e);
			throw new ServiceException("恢复任务失败，请联运维人员！");
		}
		return modelMap;
	}
	
	//删除任务
	@RequestMapping("removeTask")
	@ResponseBody
	public Object removeTask(HttpSession session, HttpServletRequest request, String jobName, String groupName){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		try {
			// Logged before deleteJob because the job detail can no longer be read once the job
			// and its triggers are removed.
			qrtzExecutionLogService.add(scheduler.getJobDetail(jobName, groupName), "操作员删除任务", QrtzExecutionLog.STATUS_OPT, 
					UserSession.getUserInfo(request).getUserId().toString());
			scheduler.deleteJob(jobName, groupName);
			modelMap.put("ret", "0");
		} catch (SchedulerException e) {
			LOG.warn("删除任务失败", e);
			throw new ServiceException("删除任务失败，请联运维人员！");
		}
		return modelMap;
	}
	
	//添加任务
	@SuppressWarnings("deprecation")
	@RequestMapping("addTask")
	@ResponseBody
	public Object addTask(HttpSession session, HttpServletRequest request, TiggerInfos tiggerInfos, QrtzTriggers entity, String paramsJson){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		try {
			// The JSON parameters become the entity's parameter map and, further down, the job's
			// JobDataMap, so the job can read them when it runs.
			JSONObject jsonObj = JSONObject.fromObject(paramsJson);
			entity.setParaMap(jsonObj);
			Trigger trigger = null;
			JobDetail job = null;
			if(entity != null){
				// The job class is loaded by name; an unknown name throws ClassNotFoundException,
				// which is answered with ret "-1" instead of an exception.
				job = new JobDetail(entity.getJobName(), entity.getJobGroup(), Class.forName(entity.getClassName()));
				job.setDescription(entity.getDescription());
				if(entity.getParaMap()!=null){
					job.setJobDataMap(new JobDataMap(entity.getParaMap()));
				}
			}
			// The calendar only extracts the hour and minute from whichever start time the chosen
			// plan uses.
			Calendar calendar = Calendar.getInstance();
			// Plan "1" is a one-shot SimpleTrigger that fires at the start time. With a plan code
			// not handled below, trigger stays null, no job is scheduled and ret is still "0".
			if("1".equals(tiggerInfos.getPlan())){		//在开始时间执行一次
				trigger = new SimpleTrigger(entity.getJobName(), entity.getJobGroup(), tiggerInfos.getStartTime());
			}else if("2".equals(tiggerInfos.getPlan())){	//按天执行
				calendar.setTime(tiggerInfos.getStartTimeOfDay());
				if("1".equals(tiggerInfos.getDayPlan())){
					// Fires every day at the start time's hour and minute; the helper takes only a
					// name, so the group is set on the next line.
					trigger = TriggerUtils.makeDailyTrigger(entity.getJobName(), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
					trigger.setGroup(entity.getJobGroup());
					trigger.setStartTime(tiggerInfos.getStartTimeOfDay());
					trigger.setEndTime(tiggerInfos.getEndTimeOfDay());
				}else if("2".equals(tiggerInfos.getDayPlan())){
					// Days are converted to milliseconds; the 24L makes the product a long.
					// Example: days=3 gives 3*24*60*60*1000 = 259,200,000 ms.
					long repeatInterval = Integer.parseInt(request.getParameter("days")) * 24L * 60 * 60 * 1000;
					// A repeat count of -1 is Quartz's "repeat indefinitely", so the trigger stops
					// only at the end time if one is set.
					trigger = new SimpleTrigger(entity.getJobName(), entity.getJobGroup(), -1, repeatInterval);
					trigger.setStartTime(tiggerInfos.getStartTimeOfDay());
					if(tiggerInfos.getEndTimeOfDay() != null){
						calendar.setTime(tiggerInfos.getEndTimeOfDay());
						// Adding 499 ms lets a firing scheduled exactly at the end time still fall
						// inside the range.
						calendar.setTimeInMillis(calendar.getTimeInMillis() + 499L);	//加上499毫秒，接近闭区间而已
						trigger.setEndTime(calendar.getTime());
					}
				}
			}else if("3".equals(tiggerInfos.getPlan())){	//按周执行
				calendar.setTime(tiggerInfos.getStartTimeOfWeek());
				String [] weekDays = tiggerInfos.getWeekDay();
				StringBuffer dayOfWeek = new StringBuffer();
				// With no weekdays chosen, "*" lets every day of the week match.
				if(weekDays == null || weekDays.length == 0){
					dayOfWeek.append("*");
				}else{
					for(int i = 0; i < weekDays.length; i++){
						if(i == 0){
							dayOfWeek.append(weekDays[i]);
						}else{
							dayOfWeek.append("," + weekDays[i]);
						}
					}
				}
				// Quartz needs "?" in the day-of-month field when day-of-week is given. Example:
				// start 08:30 with weekDays ["2","6"] gives "0 30 8 ? * 2,6".
				String cronExpression = "0 " + calendar.get(Calendar.MINUTE) + " " + calendar.get(Calendar.HOUR_OF_DAY) + " ? * " + dayOfWeek;
				trigger = new CronTrigger(entity.getJobName(), entity.getJobGroup(), cronExpression);
				trigger.setStartTime(tiggerInfos.getStartTimeOfWeek());
				trigger.setEndTime(tiggerInfos.getEndTimeOfWeek());
			}else if("4".equals(tiggerInfos.getPlan())){	//按月执行
				calendar.setTime(tiggerInfos.getStartTimeOfMonth());
				String dayOrweek = request.getParameter("dayOrweek");
				String date = request.getParameter("date");
				String weekOfMonth = request.getParameter("weekOfMonth");
				String dayOfWeek = request.getParameter("dayOfWeek");
				String [] months = tiggerInfos.getMonthOfMonth();
				StringBuffer monthsBuffer = new StringBuffer();
				// With no months chosen, "*" lets every month match.
				if(months == null || months.length == 0){
					monthsBuffer.append("*");
				}else{
					for(int i = 0; i < months.length; i++){
						if(i == 0){
							monthsBuffer.append(months[i]);
						}else{
							monthsBuffer.append("," + months[i]);
						}
					}
				}
				if(dayOrweek.equals("day")){
					// Day-of-month mode. Example: 08:30, date "15" and no months gives "0 30 8 15
					// * ?".
					String cronExpression = "0 " + calendar.get(Calendar.MINUTE) + " " + calendar.get(Calendar.HOUR_OF_DAY) + " " + date + " " + monthsBuffer + " ?";
					trigger = new CronTrigger(entity.getJobName(), entity.getJobGroup(), cronExpression);
				}else{
					String cronExpression = "0 " + calendar.get(Calendar.MINUTE) + " " + calendar.get(Calendar.HOUR_OF_DAY) + " ? " + monthsBuffer + " " + dayOfWeek;
					// Weekday mode appends a suffix to dayOfWeek. weekOfMonth "2" with dayOfWeek
					// "6" gives "0 30 8 ? * 6#2", the second such weekday. A value ending in "L",
					// such as "L", gives "6L", the last such weekday of the month.
					if(weekOfMonth.endsWith("L")){
						cronExpression += weekOfMonth;
					}else{
						cronExpression += "#" + weekOfMonth;
					}
					trigger = new CronTrigger(entity.getJobName(), entity.getJobGroup(), cronExpression);
				}
				trigger.setStartTime(tiggerInfos.getStartTimeOfMonth());
				trigger.setEndTime(tiggerInfos.getEndTimeOfMonth());
			}else if("5".equals(tiggerInfos.getPlan())){	//循环
				// Plan "5" repeats between the recycle start and end times; the interval is
				// entered in seconds and multiplied by 1000 for Quartz's milliseconds.
				trigger=new SimpleTrigger(entity.getJobName(), entity.getJobGroup(), tiggerInfos.getStartTimeOfRecycle(), tiggerInfos.getEndTimeOfRecycle(),
						tiggerInfos.getRepeatCount(), tiggerInfos.getRepeatInterval() * 1000);
			}
			
			List<JobDetail> jobList = new ArrayList<JobDetail>();
            String[] jobGroups = scheduler.getJobGroupNames();
            for(int i=0; i < jobGroups.length; i++){
                String[] jobNames = scheduler.getJobNames(jobGroups[i]);
                for(int j = 0; j < jobNames.length; j++){
                	// Skips names shaped like {xxxxxxxx-xxxxx}: exactly 16 characters, wrapped in
                	// braces, with '-' at index 9. Details of all other jobs in every group are
                	// collected.
                	if(!(jobNames[j].length() == 16 && jobNames[j].startsWith("{") && jobNames[j].endsWith("}") && jobNames[j].indexOf("-") == 9)){	//跳过形如{xxxxxxxx-xxxxx}的任务名
                		JobDetail jobDetail =  scheduler.getJobDetail(jobNames[j], jobGroups[i]);
                    	jobList.add(jobDetail);
                	}
                }
            }
			
			// scheduleJob stores the job and its trigger together. A job or trigger name that
			// already exists raises a SchedulerException, which becomes a ServiceException below.
			if(job!=null && trigger != null){
				scheduler.scheduleJob(job, trigger);
			}
				
			// Starting only when not started avoids calling start again on a scheduler that is
			// already running.
			if(!scheduler.isStarted()){
				scheduler.start();
			}
			modelMap.put("ret", "0");
			modelMap.put("data", entity);
		} catch (ClassNotFoundException e){
			modelMap.put("ret", "-1");
			modelMap.put("data", "未找到任务类，请联系系统运维人员！");
		} catch (ParseException e) {
			// ParseException comes from the CronTrigger constructors when the assembled cron
			// expression is invalid.
			throw new ServiceException("任务执行计划设置有误，请重新设置！");
		} catch (SchedulerException e) {
			throw new ServiceException("任务执行出现异常，请联系系统运维人员！");
		}
		return modelMap;
	}
	
	//简单查询
	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<QrtzTriggers> pageList, int rows, int page, QrtzTriggers entity, String order, String sort){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Request filters are built first, and the entity's date-range bounds are appended to that
		// string.
		pageList.setCondtitonStr(getQueryCondition(entity , getQueryCondition(request)));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only "asc" or "desc" (any case) is passed through as order type; anything else,
		// including null, falls back to "DESC".
		if("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)){
			pageList.setOrderType(order);
		}else{
			pageList.setOrderType("DESC");
		}
		
		// A sort value that is not a Java identifier is dropped, so only field-like names reach
		// the column conversion and the default applies instead.
		if(!isFieldName(sort)){
			sort = null;
		}
		if(sort != null && sort.endsWith("Timestamp")){
			// A trailing "Timestamp" is cut off before conversion. Example: "startTimeTimestamp"
			// becomes "startTime", which is then mapped to a column name.
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort.substring(0, sort.indexOf("Timestamp"))));
		}else if(sort != null){
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}else{
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField("nextFireTime"));
		}
		
		// The service returns the page with its items and total count, which become the "rows" and
		// "total" of the response.
		pageList = qrtzTriggersService.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	/**
	 * True only for a non-empty Java identifier. Example: "jobName" is true, while "1abc" and "job
	 * name" are false.
	 */
	private boolean isFieldName(String name) {
		if (name == null || name.length() == 0 || !Character.isJavaIdentifierStart(name.charAt(0))) {
			return false;
		}
		for (int i = 1; i < name.length(); i++) {
			if (!Character.isJavaIdentifierPart(name.charAt(i))) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Each non-null bound appends " and COLUMN op 'millis' ", comparing columns with epoch
	 * milliseconds. Example: startTimeStart at 1000 ms adds " and START_TIME >= '1000' ".
	 */
	private String getQueryCondition(QrtzTriggers qca, String condStr)
	{
		
		if (qca.getStartTimeStart() != null)
			condStr = condStr + " and " + "START_TIME >= '"
					+ qca.getStartTimeStart().getTime() + "' ";
		if (qca.getStartTimeEnd() != null)
			condStr = condStr + " and " + "START_TIME <= '"
					+ qca.getStartTimeEnd().getTime() + "' ";
		if (qca.getEndTimeStart() != null)
			condStr = condStr + " and " + "END_TIME >= '"
					+ qca.getEndTimeStart().getTime() + "' ";
		if (qca.getEndTimeEnd() != null)
			condStr = condStr + " and " + "END_TIME <= '"
					+ qca.getEndTimeEnd().getTime() + "' ";
		return condStr;
	}
	
	private String getQueryCondition(final HttpServletRequest qca) {
		String backFlag = qca.getParameter("backFlag");
		//backFlag为true时不加请求中的查询条件
		if (backFlag != null && "true".equals(backFlag)) {
			return "";
		}
		QueryBuilder builder = new QueryBuilder() {
			@Override
			public void andCondition() {
				// Each entry pairs a request parameter with an operator prefix, a suffix and a
				// column. triggerState uses an equality pattern, and the name and group fields use
				// "like" with a trailing "%".
				conditions = new String[] {
						pushCondition(qca, "triggerState" , "= '" , "'" , "TRIGGER_STATE"),
						pushCondition(qca, "jobName" , "like '" , "%'" , "JOB_NAME"),
						pushCondition(qca, "jobGroup" , "like '" , "%'" , "JOB_GROUP"),
						pushCondition(qca, "triggerName" , "like '" , "%'" , "TRIGGER_NAME"),
						pushCondition(qca, "triggerGroup" , "like '" , "%'" , "TRIGGER_GROUP")};
			}
		};
		
		return builder.build();
	}
	
	/**
	 * Maps Quartz trigger state constants to display labels; any other value comes back as its
	 * number in text form.
	 */
	private String stateEncode(int state){
		switch(state){
		case Trigger.STATE_PAUSED :
			return "暂停";
		case Trigger.STATE_COMPLETE :
			return "完成";
		case Trigger.STATE_ERROR :
			return "错误";
		case Trigger.STATE_BLOCKED :
			return "锁定";
		case Trigger.STATE_NORMAL :
			return "正常";
		case Trigger.STATE_NONE :
			return "不存在";
		default :
			return String.valueOf(state);
		}
	}
}
