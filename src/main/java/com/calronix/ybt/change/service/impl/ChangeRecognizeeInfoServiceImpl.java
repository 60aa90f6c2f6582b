/*
 * Service for insured-person records tied to a policy change: plain add, update, delete, lookup
 * and paged queries go straight to ChangeRecognizeeInfoDao, while the remaining methods work on
 * the insured temp table. updateRecognizeeInfo either copies a live insured record into the temp
 * table (srcId "1") or adjusts flags on an existing temp row. It then updates that row, runs the
 * change validation through ProduceExecuteDao, and rereads the row to fail on any recorded error.
 * revokeChangeRecognizeeInfo runs the undo steps for additions, deletions and updates of one
 * change id before storing the undo type and reason.
 */
package com.calronix.ybt.change.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.change.dao.ChangeRecognizeeInfoDao;
import com.calronix.ybt.change.entity.ChangeRecognizeeInfo;
import com.calronix.ybt.change.entity.Notify;
import com.calronix.ybt.change.service.ChangeRecognizeeInfoService;
import com.calronix.ybt.contract.dao.InsureInfoDao;
import com.calronix.ybt.contract.dao.ProduceExecuteDao;
import com.calronix.ybt.contract.dao.RecognizeeInfoDao;
import com.calronix.ybt.contract.dao.RecognizeeInfoTempDao;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.entity.RecognizeeInfo;
import com.calronix.ybt.contract.entity.RecognizeeInfoTemp;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * 被保人信息表Service实现层
 * 
 */
@Service
public class ChangeRecognizeeInfoServiceImpl implements
		ChangeRecognizeeInfoService {

	private Log LOG = LogFactory.getLog(ChangeRecognizeeInfoServiceImpl.class);

	@Autowired
	I18nSupport i18nSupport;
	
	@Autowired(required = true)
	private ChangeRecognizeeInfoDao dao;
	
	@Autowired(required = true)
	private RecognizeeInfoDao recognizeeInfoDao;
	
	@Autowired(required = true)
	private RecognizeeInfoTempDao recognizeeInfoTempDao;
	
	@Autowired(required = true)
	private ProduceExecuteDao produceExecuteDao;
	
	@Autowired(required = true)
	private InsureInfoDao insureInfoDao;

	@Override
	public ChangeRecognizeeInfo add(ChangeRecognizeeInfo entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		
		// Every new record starts at data version 1, whatever value the caller set.
		entity.setDataVersion(new Long(1));
		dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public ChangeRecognizeeInfo update(ChangeRecognizeeInfo entity) {
		int count = dao.update(entity);
		// A count below 1 means no row was updated; the caller gets a ServiceException instead of
		// the entity.
		if(count < 1 ){
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(ChangeRecognizeeInfo entity) {
		try {
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public ChangeRecognizeeInfo findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<ChangeRecognizeeInfo> getByCondition(
			PageList<ChangeRecognizeeInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		// The DAO returns only the item list, so the same pageList instance is filled and
		// returned; its other fields stay as the caller and DAO left them.
		List<ChangeRecognizeeInfo> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}
	
	@Override
	public int judgeInsuredrealized(String changeId) {
		return dao.judgeInsuredrealized(changeId);
	}

	@Override
	public void revokeChangeRecognizeeInfo(Notify change) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("撤销被保人信息开始，保全id=").append(change.getBusiId()).toString());
		}
		ChangeRecognizeeInfo temp = new ChangeRecognizeeInfo();
		//需要获取到变更的id
		temp.setUndoTypes(change.getPolicyChange().getRetraceOperate());
		temp.setUndoReason(change.getPolicyChange().getCauseCategory());
		// busiId must be a numeric string, otherwise Long.parseLong throws NumberFormatException
		// before any undo step runs.
		temp.setChangeId(Long.parseLong(change.getBusiId()));
		dao.undoAdd(temp.getChangeId());
		dao.undoDelete(temp.getChangeId());
		dao.undoUpdate(temp.getChangeId());
		dao.updateUndoType(temp);
		if (LOG.isDebugEnabled()) {
			LOG.debug("撤销完成");
		}
	}

	@Override
	public String changeDelete(List<Long> list) {
		// Ids that queryTempByIds does not return are simply skipped; nothing is reported for
		// them.
		List<RecognizeeInfoTemp> totalList = recognizeeInfoTempDao.queryTempByIds(list);
		List<Long> deleteList = new ArrayList<Long>();
		List<Long> updateList = new ArrayList<Long>();
		for (RecognizeeInfoTemp temp : totalList) {
			// A null isRealName sends the row to batch delete; any non-null value, such as "0" or
			// "1", sends it to batch update instead.
			if (temp.getIsRealName() == null) {
				deleteList.add(temp.getId());
			} else {
				updateList.add(temp.getId());
			}
		}
		// Empty lists skip their DAO call entirely; the method returns null in every case.
		if (deleteList.size() > 0) {
			recognizeeInfoTempDao.batchDeleteByIds(deleteList);
		}
		if (updateList.size() > 0) {
			recognizeeInfoTempDao.batchUpdateByIds(updateList);
		}
		return null;
	}

	@Override
	public void updateRecognizeeInfo(RecognizeeInfoTemp entity, String srcId, String changeId, String policyCode) {
		RecognizeeInfoTemp tmpStaff = new RecognizeeInfoTemp(); //需要插入临时表的数据
		// With srcId "1", entity.getId() is a live RecognizeeInfo id; with any other value it is
		// already a temp-table id.
		if ("1".equals(srcId)) {
			//修改数据未进入临时表，需要先将该变动的资料插入临时表中
			LOG.debug(new StringBuilder("更改数据未进入临时表，需要先将该变动的资料插入临时表中entity=").append(entity).toString());
			RecognizeeInfo tmpInfo = recognizeeInfoDao.getByPrimaryKey(entity.getId());
			// Properties with matching names are copied from the live record, then the copy is
			// marked with data state "0", validate state "01", isRealName "0", change type "4" and
			// the given changeId.
			BeanUtils.copyProperties(tmpInfo, tmpStaff);
			tmpStaff.setDateState("0");
			tmpStaff.setValidateState("01");
			tmpStaff.setIsRealName("0");
			tmpStaff.setChangeId(changeId);
			tmpStaff.setChangeType("4");
			recognizeeInfoTempDao.create(tmpStaff);
			// Points the entity at the new temp row, so the update and validation below act on the
			// copy rather than the live record.
			entity.setId(tmpStaff.getId());
		} else {
			//进入临时表数据修改
			LOG.debug(new StringBuilder("进入临时表数据修改，需要判断是否已经实名化entity=").append(entity).toString());
			RecognizeeInfoTemp item = recognizeeInfoTempDao.getByPrimaryKey(entity.getId());
			//修改前要查询是否已经实名化
			if ("1".equals(item.getIsRealName())) {
				LOG.debug("已经实名化，在修改时需要将操作类型更新为data_state=1,否则保持状态,如果没有实名化，则保持原来状态");
				entity.setDateState("1");
				entity.setIsRealName("0");
			}
		}
		LOG.debug(new StringBuilder("需要将该变动的资料进行更新中entity=").append(entity).toString());
		// The update writes the entity's fields, so in the srcId "1" path the caller's values
		// overwrite what was just copied.
		recognizeeInfoTempDao.update(entity); //更新变动的资料
		//更新变动的资料执行变更校验，判断是否允许变更
		LOG.debug("更新变动的资料成功！开始进行变更校验:");
		InsureInfo insureInfo = insureInfoDao.getByPolicyCode(policyCode);
		produceExecuteDao.validateChangeUpdateStaff(insureInfo.getId(), Long.parseLong(changeId), entity.getId());
		RecognizeeInfoTemp validateInfo = recognizeeInfoTempDao.getByPrimaryKey(entity.getId());
		// A null or zero error number means validation passed; any other value throws with the
		// row's error detail as the message.
		if (validateInfo.getErrorNumber() != null && validateInfo.getErrorNumber() != 0) {
			throw new ServiceException(validateInfo.getErrorDetail());
		}
		LOG.debug("变更校验成功！");
	}
}
