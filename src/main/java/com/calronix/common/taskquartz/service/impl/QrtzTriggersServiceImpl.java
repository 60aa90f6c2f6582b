/*
 * Trigger service offering paged queries over trigger rows and a way to run a job once on demand.
 * executeOnceTask loads a job class by name and attaches the caller's map as job data. It then
 * schedules the job with a SimpleTrigger set to fire now and starts the scheduler if it is not yet
 * running. Class-loading and scheduler failures are logged and rethrown as ServiceException.
 */
package com.calronix.common.taskquartz.service.impl;

import com.calronix.common.taskquartz.dao.QrtzTriggersDao;
import com.calronix.common.taskquartz.entity.QrtzTriggers;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("qrtzTriggersService")
public class QrtzTriggersServiceImpl implements QrtzTriggersService {
	private Log LOG = LogFactory.getLog(QrtzTriggersServiceImpl.class);
	@Autowired
	I18nSupport i18nSupport;
	@Autowired(required = true)
	private QrtzTriggersDao dao;
	private Scheduler scheduler;
	

	/**
	 * The qualifier selects the Scheduler bean named quartzScheduler for setter injection.
	 */
	@Autowired
	public void setScheduler(@Qualifier("quartzScheduler")Scheduler scheduler) {
		this.scheduler = scheduler;
	}

	@Override
	public QrtzTriggers add(QrtzTriggers entity) {
		throw new ServiceException("未实现的方法");
	}

	@Override
	public QrtzTriggers update(QrtzTriggers entity) {
		throw new ServiceException("未实现的方法");
	}

	@Override
	public void remove(QrtzTriggers entity) {
		throw new ServiceException("未实现的方法");
	}

	public QrtzTriggers findByPrimaryKey(QrtzTriggers entity) {
		throw new ServiceException("未实现的方法");
	}

	@Override
	public PageList<QrtzTriggers> getByCondition(PageList<QrtzTriggers> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		}
		// The same PageList carries the conditions in and the items out.
		List<QrtzTriggers> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public QrtzTriggers findByPrimaryKey(long id) {
		throw new ServiceException("未实现的方法");
	}

	@Override
	public void executeOnceTask(String jobName, String jobGroup, String className, String description, Map map) {
		try {
			// Class.forName needs a fully qualified class name; an unknown name throws
			// ClassNotFoundException, which is handled below.
			JobDetail job = new JobDetail(jobName, jobGroup, Class.forName(className));
			job.setDescription(description);
			// The caller's map entries become the job data that the job reads from its JobDetail
			// at run time.
			JobDataMap jobDataMap = new JobDataMap(map);
			job.setJobDataMap(jobDataMap);
			// The trigger shares the job's name and group. In Quartz, a SimpleTrigger given only a
			// start time fires once, so with the current time it fires as soon as a worker thread
			// is free.
			Trigger trigger = new SimpleTrigger(jobName, jobGroup, new Date());
			// Quartz refuses to store a job whose name and group are already in use and throws a
			// SchedulerException, which ends up in the handler below.
			scheduler.scheduleJob(job, trigger);
			// Starting here lets the one-off task run even if the scheduler was not started yet; a
			// scheduler that is already running is left as it is.
			if (!scheduler.isStarted()) {
				scheduler.start();
			}
		} catch (ClassNotFoundException e) {
			// The stack trace is logged here because the thrown ServiceException carries only the
			// message.
			LOG.error("未找到任务类，请联系系统运维人员！", e);
			throw new ServiceException("未找到任务类，请联系系统运维人员！");
		} catch (SchedulerException e) {
			LOG.error("任务执行出现异常，请联系系统运维人员！", e);
			throw new ServiceException("任务执行出现异常，请联系系统运维人员！");
		}
	}
}
