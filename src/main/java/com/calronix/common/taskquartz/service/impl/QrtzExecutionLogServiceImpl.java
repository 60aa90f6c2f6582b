/*
 * Records Quartz job executions as a header row plus a trail of detail rows. Each JobDetail-based
 * add overload builds a header from the job's class, group and name and then calls add(entity).
 * add(entity) inserts the header and then a first detail row that mirrors its start time, status
 * and remark. completedMark updates the header's status and remark and appends a matching detail
 * row, so the trail gains one row per call. Update, remove and paging follow the same DAO wrapper
 * pattern as the detail service.
 */
package com.calronix.common.taskquartz.service.impl;

import com.calronix.common.taskquartz.dao.QrtzExecutionLogDao;
import com.calronix.common.taskquartz.dao.QrtzExecutionLogDetailDao;
import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.entity.QrtzExecutionLogDetail;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.JobDetail;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service("qrtzExecutionLogService")
public class QrtzExecutionLogServiceImpl implements QrtzExecutionLogService {
	private Log LOG = LogFactory.getLog(QrtzExecutionLogServiceImpl.class);

	@Autowired
	I18nSupport i18nSupport;
	@Autowired(required = true)
	private QrtzExecutionLogDao dao;
	@Autowired(required = true)
	private QrtzExecutionLogDetailDao qrtzExecutionLogDetailDao;

	@Override
	public QrtzExecutionLog add(JobDetail jobDetail, String userId) {
		// The JobDetail description becomes the remark, and the start time is taken at the moment
		// of the call.
		return add(jobDetail, jobDetail.getDescription(), new Timestamp(System.currentTimeMillis()), userId);
	}

	@Override
	public QrtzExecutionLog add(JobDetail jobDetail, String detail, String userId) {
		return add(jobDetail, detail, new Timestamp(System.currentTimeMillis()), userId);
	}

	@Override
	public QrtzExecutionLog add(JobDetail jobDetail, String detail, Timestamp startTime, String userId) {
		QrtzExecutionLog qrtzExecutionLog = new QrtzExecutionLog();
		qrtzExecutionLog.setClassName(jobDetail.getJobClass().getName());
		qrtzExecutionLog.setStartTime(startTime);
		qrtzExecutionLog.setGroupName(jobDetail.getGroup());
		qrtzExecutionLog.setTaskName(jobDetail.getName());
		qrtzExecutionLog.setRemark(detail);
		qrtzExecutionLog.setCreateUser(userId);
		qrtzExecutionLog.setCreateDate(qrtzExecutionLog.getStartTime());
		qrtzExecutionLog.setStatus(QrtzExecutionLog.STATUS_RUNNING);
		return add(qrtzExecutionLog);
	}

	@Override
	public QrtzExecutionLog add(JobDetail jobDetail, String detail, Integer status, String userId) {
		QrtzExecutionLog qrtzExecutionLog = new QrtzExecutionLog();
		qrtzExecutionLog.setClassName(jobDetail.getJobClass().getName());
		qrtzExecutionLog.setStartTime(new Timestamp(System.currentTimeMillis()));
		qrtzExecutionLog.setGroupName(jobDetail.getGroup());
		qrtzExecutionLog.setTaskName(jobDetail.getName());
		qrtzExecutionLog.setRemark(detail);
		qrtzExecutionLog.setStatus(status);
		qrtzExecutionLog.setCreateUser(userId);
		qrtzExecutionLog.setCreateDate(qrtzExecutionLog.getStartTime());
		return add(qrtzExecutionLog);
	}

	@Override
	public QrtzExecutionLog add(QrtzExecutionLog entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加，详情为：" + entity);
		}
		// Order matters here: the detail row reads entity.getId() after create, so the id must
		// already be set once create returns.
		dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		// The first detail row copies the header's start time, status and remark, so the trail
		// begins with the state the record was opened in.
		QrtzExecutionLogDetail qrtzExecutionLogDetail = new QrtzExecutionLogDetail();
		qrtzExecutionLogDetail.setQrtzExecutionLogId(entity.getId());
		qrtzExecutionLogDetail.setDetailTime(entity.getStartTime());
		qrtzExecutionLogDetail.setStatus(entity.getStatus());
		qrtzExecutionLogDetail.setDetailInfo(entity.getRemark());
		qrtzExecutionLogDetailDao.create(qrtzExecutionLogDetail);

		return entity;
	}

	@Override
	public QrtzExecutionLog update(QrtzExecutionLog entity) {
		int count = dao.update(entity);
		// A count below 1 means no row matched, and the call aborts with a ServiceException.
		if (count < 1) {
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(QrtzExecutionLog entity) {
		try {
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public QrtzExecutionLog findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<QrtzExecutionLog> getByCondition(PageList<QrtzExecutionLog> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		}
		List<QrtzExecutionLog> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public void addDetail(Long id, String detail, Integer status) {
		// Uses the current time as the detail time.
		this.addDetail(id, detail, status, new Timestamp(System.currentTimeMillis()));
	}

	@Override
	public void addDetail(Long id, String detail, Integer status, Timestamp compTime) {
		QrtzExecutionLogDetail qrtzExecutionLogDetail = new QrtzExecutionLogDetail();
		qrtzExecutionLogDetail.setQrtzExecutionLogId(id);
		qrtzExecutionLogDetail.setDetailTime(compTime);
		qrtzExecutionLogDetail.setStatus(status);
		qrtzExecutionLogDetail.setDetailInfo(detail);
		qrtzExecutionLogDetailDao.create(qrtzExecutionLogDetail);
	}

	@Override
	public void updateProcessResult(Long id, String result) {
		// The id and result are passed as map keys rather than as an entity, so these key names
		// must match what the DAO's updateProcessResult reads.
		Map<String, Object> updateEntity = new HashMap<>();
		updateEntity.put("id", id);
		updateEntity.put("result", result);
		dao.updateProcessResult(updateEntity);
	}

	@Override
	public void completedMark(Long id, String detail, Integer status) {
		// A single timestamp serves as both the end time and the detail time.
		this.completedMark(id, detail, status, new Timestamp(System.currentTimeMillis()));
	}

	@Override
	public void completedMark(Long id, String detail, Integer status, Timestamp compTime) {
		// A fresh entity is sent to update with only id, status, remark and possibly the end time
		// set; no other header values are loaded first.
		QrtzExecutionLog qrtzExecutionLog = new QrtzExecutionLog();
		qrtzExecutionLog.setId(id);
		qrtzExecutionLog.setStatus(status);
		qrtzExecutionLog.setRemark(detail);
		// For example, completedMark(7, "done", 2, t) sets the end time to t, while the same call
		// with status 1 leaves the end time unset.
		if (status.intValue() != 1) {
			qrtzExecutionLog.setEndTime(compTime);
		}
		dao.update(qrtzExecutionLog);
		// The detail row reuses compTime, so its time equals the header's end time whenever one
		// was set.
		this.addDetail(id, detail, status, compTime);
	}

}
