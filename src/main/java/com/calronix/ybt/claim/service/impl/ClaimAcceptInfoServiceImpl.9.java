package com.calronix.ybt.claim.service.impl;
import com.calronix.common.authrity.entity.AuDataDic;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.service.AuDataDicService;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.DateHelper;
import com.calronix.ybt.claim.dao.BillPayDao;
import com.calronix.ybt.claim.dao.BillPayMidOutputInfoDao;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsBillTempDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimBillInfoDao;
import com.calronix.ybt.claim.dao.ClaimProduceExecuteDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimAsynchronousTaskService;
import com.calronix.ybt.claim.until.interfaceEntity.InsuredAmountInfoRequest;
import com.calronix.ybt.claim.until.interfaceEntity.SynchronousReturnEntity;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/***
 * 受理信息业务层类
 */
@Service("claimAcceptInfoService")
public class ClaimAcceptInfoServiceImpl implements ClaimAcceptInfoService {
	private Log LOG = LogFactory.getLog(ClaimAcceptInfoServiceImpl.class);

	@Autowired(required = true)
	private ClaimAcceptInfoDao dao;
	@Autowired(required = true)
	private ClaimAccidentsInfoDao claimAccidentsInfoDao;
	@Autowired(required = true)
	private ClaimProduceExecuteDao claimProduceExecuteDao;
	@Autowired(required = true)
	private ClaimAccidentsInfoService claimAccidentsInfoService;
	@Autowired(required = true)
	private AuDataDicService auDataDicService;
	@Value("${UPLOAD_ROOT_PATH}")
	String UPLOAD_ROOT_PATH;
	@Autowired(required = true)
	private ClaimBillInfoDao claimBillInfoDao;
	@Value("${CORE_IP}")
	private String CORE_IP;
	@Value("${CORE_PORT}")
	private String CORE_PORT;
	@Autowired(required = true)
	private ClaimAccidentsBillTempDao claimAccidentsBillTempDao;
	@Autowired(required = true)
	private BillPayDao billPayDao;
	@Autowired(required = true)
	private BillPayMidOutputInfoDao billPayMidOutputInfoDao;
	@Autowired(required = true)
	private ClaimAsynchronousTaskService claimAsynchronousTaskService;

	@Override
	public void queryCoverage(List<ClaimAccidentsInfo> list, User user,
			boolean falg, Long claimAcceptInfoId) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始查询保额信息，批次ID" + claimAcceptInfoId);
		}
		// The chunk size comes from the first QUERY_COVERAGE_NUM dictionary entry. Its value must
		// parse as a positive integer, since it is used as a divisor.
		int queryCoverageNum = Integer.parseInt(((AuDataDic) auDataDicService
				.getDataDicList("QUERY_COVERAGE_NUM").get(0)).getPropertyValue());
		InsuredAmountInfoRequest[] tempList = null;
		for (int i = 0; i < list.size(); i++) {
			ClaimAccidentsInfo claimAccidentsInfo = list.get(i);
			// Requests go out in chunks of queryCoverageNum. The last partial chunk is sized to
			// the remainder. Example: 7 rows with a chunk size of 3 give arrays of 3, 3 and then
			// 1, because the remainder chunk starts at i = 7 - 1 = 6.
			if (list.size() % queryCoverageNum + i == list.size()) {
				tempList = new InsuredAmountInfoRequest[list.size()
						% queryCoverageNum];
			} else if ((i + queryCoverageNum) % queryCoverageNum == 0) {
				tempList = new InsuredAmountInfoRequest[queryCoverageNum];
			}
			InsuredAmountInfoRequest request = new InsuredAmountInfoRequest();
			request.setBirthday(DateHelper.formatDateShort(claimAccidentsInfo
					.getBirthday()));
			request.setRealName(claimAccidentsInfo.getName());
			request.setGender(claimAccidentsInfo.getGender());
			request.setCertiType(claimAccidentsInfo.getIdType());
			request.setCertiCode(claimAccidentsInfo.getIdNumber());
			request.setInsuredNum(claimAccidentsInfo.getInsuredNum());
			String calcDate = dao.getAccidentsCalcDate(claimAccidentsInfo
					.getId());
			// When there is no stored calculation date, null or empty, today's date in short
			// format is used instead.
			request.setCalcDate((calcDate == null || ""
					.equals(calcDate)) ? DateHelper
					.formatDateShort(new Date()) : calcDate);
			String accidentTime = claimBillInfoDao
					.getAccidentsAccidentTime(claimAccidentsInfo.getId());
			request.setAccidentTime(accidentTime);
			// The slot index restarts at 0 for each chunk, so each request fills the chunk that is
			// currently open.
			tempList[i % queryCoverageNum] = request;
			// This sends a chunk as soon as it is full. Example: with a chunk size of 3 it sends
			// after i = 2 and i = 5.
			if ((i + 1) / queryCoverageNum > 0
					&& (i + 1) % queryCoverageNum == 0) {
				String returnCode = queryInsuredInfo(tempList, list.get(0)
						.getPolicyCode(), claimAcceptInfoId);
				// Any return code other than "000" stops the whole batch. The failure is recorded
				// on the first row of the list, with qrtz state "3", and a ServiceException is
				// thrown.
				if (!"000".equals(returnCode)) {
					ClaimAccidentsInfo entity = list.get(0);
					entity.setQrtzState("3");
					// The stored error text is cut to at most 1999 characters so it stays under
					// 2000.
					entity.setQrtzError(("批量查询保额失败，失败代码" + returnCode).substring(
							0, ("批量查询保额失败，失败代码" + returnCode).toString()
									.length() >= 2000 ? 1999 : ("批量查询保额失败，失败代码" + returnCode)
									.toString().length()));
					claimAccidentsInfoDao.update(entity);
					throw new ServiceException("批量查询保额失败，失败代码" + returnCode);
				}
			}
		}
		// This sends the chunk still held after the loop, such as the 1-element remainder in the
		// 7-row example.
		if (tempList.length != 0) {
			String returnCode = queryInsuredInfo(tempList, list.get(0)
					.getPolicyCode(), claimAcceptInfoId);
			if (!"000".equals(returnCode)) {
				ClaimAccidentsInfo entity = list.get(0);
				entity.setQrtzState("3");
				String e = "批量查询保额失败，失败代码" + returnCode;
				entity.setQrtzError(("批量查询保额失败，失败代码" + returnCode)
						.substring(0, e.length() >= 2000 ? 1999 : e.length()));
				claimAccidentsInfoDao.update(entity);
				throw new ServiceException("批量查询保额失败，失败代码" + returnCode);

			}
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("查询保额信息完成，批次ID" + claimAcceptInfoId);
		}

	}

	@Override
	public void batchAutomaticAdjustment(List<ClaimAccidentsInfo> list,
			User user, boolean falg, Long claimAcceptInfoId) {

		// With falg set, each row is submitted directly. Otherwise all stored adjustment results
		// are cleared first and the rows are resubmitted.
		if (falg) {
			for (ClaimAccidentsInfo entity : list) {
				claimBillInfoDao
						.updateAccidentAmountByAccidentsId(claimAcceptInfoId);
				claimAccidentsInfoService.submitAdjustment(entity, user, falg,
						null);
			}
		} else {
			// Amounts, pay output rows, pay amounts and qrtz state are reset for every row before
			// any row is resubmitted below.
			for (ClaimAccidentsInfo entity : list) {
				claimBillInfoDao
						.updateAccidentAmountByAccidentsId(entity.getId());
				billPayMidOutputInfoDao
						.deleteByClaimAccidentsInfoId(entity.getId());
				billPayDao.clearPayAmount(entity.getId());// 清理理算金额
				claimAccidentsInfoDao.updateQrtz(entity.getId());
			}

			for (ClaimAccidentsInfo entity : list) {
				List<ClaimAccidentsInfo> tempAccidentsInfoList = new ArrayList<ClaimAccidentsInfo>();
				tempAccidentsInfoList.add(entity);
				Date tempDate = claimAccidentsInfoDao.queryAdjustmentDate(entity
						.getId());
				// A row that already has an adjustment date is regrouped with the rows
				// querySameClaimAccidentsInfo returns for it. The whole group is cleared and then
				// resubmitted together.
				if (tempDate != null) {
					entity.setSubmitAdjustmentDate(tempDate);
					tempAccidentsInfoList = claimAccidentsInfoDao
							.querySameClaimAccidentsInfo(entity);
					for (ClaimAccidentsInfo ee : tempAccidentsInfoList) {
						billPayMidOutputInfoDao
								.deleteByClaimAccidentsInfoId(ee.getId());
						billPayDao.clearPayAmount(ee.getId());// 清理理算金额
						// A row in state D8 keeps D8. Every other row in the group goes back to D3
						// before resubmission.
						ee
								.setState("D8".equals(ee.getState()) ? "D8"
										: "D3");
						claimAccidentsInfoDao.update(ee);
						claimAccidentsInfoDao.updateQrtz(ee.getId());
					}

					// Submission starts only after every row in the group has been cleared and
					// saved.
					for (ClaimAccidentsInfo tempEntity : tempAccidentsInfoList) {
						claimAccidentsInfoService.submitAdjustment(tempEntity,
								user, falg, null);
					}
				} else {
					billPayMidOutputInfoDao.deleteByClaimAccidentsInfoId(entity
							.getId());
					billPayDao.clearPayAmount(entity.getId());// 清理理算金额
					claimAccidentsInfoDao.updateQrtz(entity.getId());
					claimAccidentsInfoService.submitAdjustment(entity, user,
							falg, null);
				}
			}
		}
	}

	@Override
	public Map<Object, Object> getCoreIpInfo() {
		// The values are returned exactly as configured. Both are Strings, including the port.
		Map<Object, Object> map = new HashMap<Object, Object>();
		map.put("CORE_IP", CORE_IP);
		map.put("CORE_PORT", CORE_PORT);
		return map;
	}

	@Override
	public String getUploadPath() {
		return UPLOAD_ROOT_PATH;
	}

	@Override
	public void updateSynchronousReturn(SynchronousReturnEntity entity) {
		LOG.debug("更新批次信息和 分单信息！" + entity);
		// This closes the batch: the batch goes to A3 with the current time as its close date, its
		// accident rows go to D7, and then its asynchronous task is ended.
		ClaimAcceptInfo caimAcceptInfo = dao.getByBatchCode(entity
				.getBatchNo());
		caimAcceptInfo.setState("A3");// A3表示结案
		caimAcceptInfo.setCloseCaseDate(new Timestamp(System
				.currentTimeMillis()));
		dao.update(caimAcceptInfo);
		ClaimAccidentsInfo claimAccidentsInfo = new ClaimAccidentsInfo();
		claimAccidentsInfo.setClaimAcceptInfoId(caimAcceptInfo.getId());
		claimAccidentsInfo.setState("D7");
		claimAccidentsInfoDao
				.updateSinglePassByClaimAcceptInfoId(claimAccidentsInfo);
		ClaimAsynchronousTask claimAsynchronousTask = claimAsynchronousTaskService
				.findSingBatch(caimAcceptInfo.getBatchCode());
		claimAsynchronousTaskService.endAsynchronous(claimAsynchronousTask
				.getId());// 结束完成

	}

	@Override
	public Double getDeclaredAmount(Long id) {
		return dao.getDeclaredAmount(id);
	}

	@Override
	public ClaimAcceptInfo getPayAmountAndHappenAmount(Long id) {
		return dao.getPayAmountAndHappenAmount(id);
	}

	@Override
	public boolean getIsNuclearStaff(String userId, String orgCode) {
		// This returns true only when the organisation has a configured staff id and it equals
		// userId. If no id is configured, the result is false.
		String nuclearuserId = dao.getIsNuclearStaff(orgCode);
		if (nuclearuserId != null) {
			if (userId.equals(nuclearuserId)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * This returns null when signing is allowed, or the refusal message when the user audited
	 * cases in this batch.
	 */
	@Override
	public String skipToSignConfirmation(long id, String falg, User user,
			String batchCode) {
		String Confirmation = null;
		ClaimAccidentsInfo temp = null;
		ClaimAccidentsInfo temp2 = null;
		if (LOG.isDebugEnabled()) {
			LOG.debug("进入skipToSignConfirmation.." + "批次id:" + id + "User信息"
					+ user.getAuthorizedUserId() + "|" + user.getUserId());
		}
		// With an authorised user present, both the authorised id and the login id are checked. A
		// count above 0 for either one blocks signing.
		if (user.getAuthorizedUserId() != null) {
			if (LOG.isDebugEnabled()) {
				LOG
						.debug("User中被转授权人id不为空,校验审核人是否是被转授权人或者是转授权人,两者都不是才可以签批!");
			}
			temp = new ClaimAccidentsInfo(Long.valueOf(id), user
					.getAuthorizedUserId().toString());
			if (LOG.isDebugEnabled()) {
				LOG.debug("被授权人id不为空批次id :" + id + "user_id"
						+ user.getAuthorizedUserId());
			}
			temp2 = new ClaimAccidentsInfo(Long.valueOf(id), user.getUserId()
					.toString());
			if (LOG.isDebugEnabled()) {
				LOG.debug("被授权人id不为空批次id :" + id + "user_id"
						+ user.getUserId());
			}

			int i = claimAccidentsInfoDao.queryCountByClaimAcceptInfoIdAndUser(temp);
			int j = claimAccidentsInfoDao.queryCountByClaimAcceptInfoIdAndUser(temp2);
			if (LOG.isDebugEnabled()) {
				LOG.debug("校验被转授权人I" + i + "校验授权人j" + j);
			}
			if (i > 0 || j > 0) {
				Confirmation = "审核人不能对自己审核的批次案件进行签批";
			}
		} else {
			// Without an authorised user, only the login id is checked.
			if (LOG.isDebugEnabled()) {
				LOG.debug("User中被转授权人id为空,校验审核人是否是登录者!");
			}
			temp = new ClaimAccidentsInfo(Long.valueOf(id), user.getUserId()
					.toString());
			if (LOG.isDebugEnabled()) {
				LOG.debug("被授权人id为空批次id :" + id + "user_id" + user.getUserId());
			}

			if (claimAccidentsInfoDao.queryCountByClaimAcceptInfoIdAndUser(temp) > 0) {
				Confirmation = "审核人不能对自己审核的批次案件进行签批";
			}
		}
		if (claimAccidentsInfoDao.queryCountByClaimAcceptInfoIdAndUser(temp) > 0) {
			Confirmation = "审核人不能对自己审核的批次案件进行签批";
		}
		return Confirmation;
	}

	@Override
	public void copyTempData2Forma(Long uploadId, Long claimAcceptInfoId) {
		// All four copy steps share the same uploadId and claimAcceptInfoId keys. They run in this
		// order: staff, bills, class fees, then bill details.
		Map map = new HashMap();
		map.put("uploadId", uploadId);
		map.put("claimAcceptInfoId", claimAcceptInfoId);
		// 事故人临时表迁移
		if (LOG.isDebugEnabled()) {
			LOG.debug("临时表的事故人员信息迁移至正式表");
		}
		claimAccidentsBillTempDao.copyClaimAccidentsStaffTemp(map);
		// 事故人员信息迁移
		if (LOG.isDebugEnabled()) {
			LOG.debug("事故人员信息迁移完成，开始迁移临时表的票据信息至正式表中");
		}
		// 事故人员票据信息迁移
		claimAccidentsBillTempDao.copyClaimAccidentsBillsTemp(map);
		if (LOG.isDebugEnabled()) {
			LOG.debug("事故人员票据信息迁移完成，开始迁移临时表的分类信息至正式表中");
		}
		claimAccidentsBillTempDao.copyClaimAccidentsClassFeeTemp(map);
		// 事故人员分类信息迁移完成
		if (LOG.isDebugEnabled()) {
			LOG.debug("事故人员分类信息迁移完成，开始迁移临时表的票据明细信息至正式表中");
		}
		claimAccidentsBillTempDao.copyClaimAccidentsBillsDetailTemp(map);
		if (LOG.isDebugEnabled()) {
			LOG.debug("临时信息迁移至正式表完成");
		}
	}

	/**
	 * The check and copy are done entirely by claimProduceExecuteDao.copyClaimTemp, and its
	 * Boolean result is passed back unchanged. The elapsed time is logged in milliseconds and in
	 * seconds.
	 */
	@Override
	public Boolean copyTempDataForma(Long userId, String organId,
			Long claimid, Long uploadid, Long qtzlogid, String flag) {
		long globalOldTimeMillis = System.currentTimeMillis();
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始进行数据校验，批次案件ID为：" + claimid);
			LOG.debug("记录运行日志ID为：" + qtzlogid);
			LOG.debug("用户ID为：" + userId);
			LOG.debug("用户机构ID为：" + organId);
			LOG.debug("上传文件main表ID为：" + uploadid);
			LOG.debug("是否是修改标识：" + flag);
		}
		Boolean b = claimProduceExecuteDao.copyClaimTemp(userId, organId,
				claimid, uploadid, qtzlogid, flag);
		if (LOG.isDebugEnabled()) {
			LOG.debug("数据校验完成！");
		}
		LOG.debug("耗时：" + (System.currentTimeMillis() - globalOldTimeMillis)
				+ "毫秒");
		LOG.debug("耗时：" + (System.currentTimeMillis() - globalOldTimeMillis)
				/ 1000.0 + "秒");
		return b;
	}

	/**
	 * This is the same as copyTempDataForma but goes through copyClaimYssh, without the flag
	 * argument.
	 */
	@Override
	public Boolean copyYsshDataForma(Long userId, String organId, Long claimid,
			Long uploadid, Long qtzlogid) {
		long globalOldTimeMillis = System.currentTimeMillis();
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始进行数据校验，批次案件ID为：" + claimid);
			LOG.debug("记录运行日志ID为：" + qtzlogid);
		}
		Boolean b = claimProduceExecuteDao.copyClaimYssh(userId, organId,
				claimid, uploadid, qtzlogid);
		if (LOG.isDebugEnabled()) {
			LOG.debug("数据校验完成！");
		}
		LOG.debug("耗时：" + (System.currentTimeMillis() - globalOldTimeMillis)
				+ "毫秒");
		LOG.debug("耗时：" + (System.currentTimeMillis() - globalOldTimeMillis)
				/ 1000.0 + "秒");
		return b;
	}

	@Override
	public void updateClaimAcceptInfoNull(Long claimAcceptInfoId) {
		dao.updateClaimAcceptInfoNull(claimAcceptInfoId);
	}

	@Override
	public void updateByBatchCode(Map<Object, Object> map) {
		dao.updateByBatchCode(map);

	}

}
