package com.calronix.common.taskquartz.service;

import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.tools.base.service.BaseService;

import java.sql.Timestamp;

import org.quartz.JobDetail;

/**
 * 任务记录
 */
public interface QrtzExecutionLogService extends BaseService<QrtzExecutionLog> {
	/**
	 * 添加新的定时任务执行记录，详情默认为 JobDetail的描述
	 * 
	 * @param jobDetail
	 *            定时任务类
	 * @param userId
	 *            用户ID
	 * @return
	 */
	public QrtzExecutionLog add(JobDetail jobDetail, String userId);

	/**
	 * 添加新的定时任务执行记录，并输入执行描述
	 * 
	 * @param jobDetail
	 *            定时任务类
	 * @param userId
	 *            用户ID
	 * @param detail
	 *            执行描述
	 * @return
	 */
	public QrtzExecutionLog add(JobDetail jobDetail, String detail, String userId);

	/**
	 * 添加新的定时任务执行记录，并输入执行描述,及开始时间
	 * 
	 * @param jobDetail
	 *            定时任务类
	 * @param userId
	 *            用户ID
	 * @param detail
	 *            执行描述
	 * @param startTime
	 *            开始时间
	 * @return
	 */
	public QrtzExecutionLog add(JobDetail jobDetail, String detail, Timestamp startTime, String userId);

	/**
	 * 添加新的定时任务执行记录，并指定执行状态
	 * 
	 * @param jobDetail
	 *            定时任务类
	 * @param detail
	 *            执行信息
	 * @param status
	 *            执行状态
	 * @param userId
	 *            用户ID
	 * @return
	 */
	public QrtzExecutionLog add(JobDetail jobDetail, String detail, Integer status, String userId);

	/**
	 * 添加定时任务执行记录详情
	 * 
	 * @param id
	 *            定时执行记录ID
	 * @param detail
	 *            执行信息
	 * @param status
	 *            执行状态
	 */
	public void addDetail(Long id, String detail, Integer status);

	/**
	 * 添加定时任务执行记录详情
	 * 
	 * @param id
	 *            定时执行记录ID
	 * @param detail
	 *            执行信息
	 * @param status
	 *            执行状态
	 * @param createDate
	 *            指定的时间
	 */
	public void addDetail(Long id, String detail, Integer status, Timestamp createDate);

	/**
	 * 更新实际执行结果
	 * 
	 * @param id
	 * @param result
	 *            结果
	 */
	public void updateProcessResult(Long id, String result);

	/**
	 * 执行状态更新
	 * 
	 * @param id
	 *            执行监控ID
	 * @param detail
	 *            详细描述
	 * @param status
	 *            执行状态
	 */
	public void completedMark(Long id, String detail, Integer status);
	
	/**
	 * 执行状态更新
	 * 
	 * @param id
	 *            执行监控ID
	 * @param detail
	 *            详细描述
	 * @param status
	 *            执行状态
	 * @param compTime
	 *            指定完成时间
	 */
	public void completedMark(Long id, String detail, Integer status, Timestamp compTime);
}
