package com.calronix.ybt.claim.service.impl;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.service.UserService;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.DateHelper;
import com.calronix.ybt.claim.dao.BillPayDao;
import com.calronix.ybt.claim.dao.BillPayLiabDao;
import com.calronix.ybt.claim.dao.BillPayMidOutputInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsTempDao;
import com.calronix.ybt.claim.dao.ClaimBillInfoDao;
import com.calronix.ybt.claim.dao.CompensatePolicyDao;
import com.calronix.ybt.claim.entity.BillPay;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsTemp;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;
import com.calronix.ybt.claim.entity.ClaimLock;
import com.calronix.ybt.claim.entity.Insurant;
import com.calronix.ybt.claim.service.BillPayService;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimAsynchronousTaskService;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.claim.until.interfaceEntity.out.ClaimAccident;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("claimAccidentsInfoService")
public class ClaimAccidentsInfoServiceImpl implements ClaimAccidentsInfoService {

	private Log LOG = LogFactory.getLog(ClaimAccidentsInfoServiceImpl.class);

	/**
	 * 结算单 dao 注入
	 */
	@Autowired(required=true)
	private ClaimAccidentsInfoDao dao;

	/**
	 * 批次信息 service
	 */
	@Autowired(required=true)
	private ClaimAcceptInfoService claimAcceptInfoService;

	/**
	 * 账单信息 Dao注入
	 */
	@Autowired(required=true)
	private ClaimBillInfoDao claimBillInfoDao;

	/**
	 * 赔案信息 dao 注入
	 */
	@Autowired(required=true)
	private BillPayDao billPayDao;

	/**
	 * 理算中间结果 dao 注入
	 */
	@Autowired(required=true)
	private BillPayMidOutputInfoDao billPayMidOutputInfoDao;

	/**
	 * 理算分保 dao 注入
	 */
	@Autowired(required=true)
	private BillPayLiabDao billPayLiabDao;

	/**
	 * 理算公共账户 dao 注入
	 */
	@Autowired(required=true)
	private CompensatePolicyDao compensatePolicyDao;

	/**
	 * 用户接口 注入
	 */
	@Autowired
	private UserService userService;

	/**
	 * 赔案信息 Service 注入
	 */
	@Autowired
	private BillPayService billPayService;

	/**
	 *  定时器service注入
	 */
	@Autowired(required=true)
	private ClaimAsynchronousTaskService claimAsynchronousTaskService;

	/**
	 * 信息查询接口service
	 */
	@Autowired(required=true)
	private QueryMessageService queryMessageService;

	/**
	 * 案件监控接口
	 */
	@Autowired(required=true)
	private ClaimAccidentsTempDao claimAccidentsTempDao;
	
	/**
	 * 更改结算单状态
	 * @param entity
	 */
	@Override
	public void updateClaimAccidentsInfoState(ClaimAcceptInfo entity) {
		dao.updateClaimAccidentsInfoState(entity);
	}

	/**
	 * 通过批次id和费用id查询
	 * @param map
	 * @return
	 */
	@Override
	public ClaimAccidentsInfo getAccidentsInfoByBatchIdAndFeeId(Map map) {
		return dao.getByBathIdAndFeeId(map);
	}

	/**
	 * 退回公共账户差额部分
	 */
	@Override
	public void backCompute(ClaimAsynchronousTask entity) {
		/**
		 * 查询公共账户余额
		 */
		double publieBalance=billPayDao.queryPublicBalance(entity);
		
		LOG.debug("公共账户余额："+publieBalance);
		/**
		 * 当余额小于等于0时进行查询处理
		 */
		if(publieBalance<=0){
			/**
			 * 查询理算金额不为0的理算结果
			 */
			List<BillPay> bilPayList= billPayDao.queryComputeBillPay(entity);
			for (BillPay bp : bilPayList) {
				/**
				 * 增加公共账户余额
				 */
				publieBalance=bp.getPublicAccountAmount().doubleValue()+publieBalance;
				LOG.debug("公共账户余额："+publieBalance+" 票据p赔付id："+bp.getId());
				/**
				 * 如果公共账户余额大于等于0时重新理算该结算单
				 */
				if(publieBalance>=0){
					//删除理算中间结果
					billPayMidOutputInfoDao.deleteByClaimAccidentsInfoId(bp.getClaimAccidentsInfoId());
					//更改状态 清除理算金额等信息
					billPayService.clearPayAmount(bp.getClaimAccidentsInfoId());
					//设置状态为重新理算中
					ClaimAccidentsInfo tempEntity = findByPrimaryKey(bp.getClaimAccidentsInfoId());
					tempEntity.setQrtzState("2");
					update(tempEntity);
					//重新理算
					submitAdjustment(findByPrimaryKey(bp.getClaimAccidentsInfoId()), userService.findByPrimaryKey(entity.getCreateUserId()), false, null);
					//设置状态为理算通过
					tempEntity.setQrtzState("4");
					update(tempEntity);
					return;
				}
				bp.setPayAmount(bp.getPayAmount().subtract(bp.getPublicAccountAmount()));
				bp.setCalcuAmount(bp.getPayAmount());
				bp.setPublicAccountAmount(new BigDecimal(0));
				bp.setCompensateInformation("");
				billPayDao.update(bp);
			}
		}
		
	}

	/**
	 * 批处理加锁
	 * @param claimAsynchronousTask
	 * @param list
	 * 		
	 * @param LockType
	 */
	@Override
	public void batcLock(ClaimAsynchronousTask claimAsynchronousTask, List<ClaimAccidentsInfo> list, String LockType) {
		ClaimLock lock = new ClaimLock();
		LOG.debug("进行批次理算开始，批次案件号为："+claimAsynchronousTask.getBatchCode());
		lock.setLockType(LockType);
		lock.setTpaCode(UUID.randomUUID().toString());
		lock.setOperator(Long.parseLong(claimAsynchronousTask.getCreateUser()));
		lock.setOutBatchNo(claimAsynchronousTask.getBatchCode());
		lock.setPolicyCode(claimAsynchronousTask.getPolicyCode());
		lock.setTpaCode("5");
		Set<Insurant> insurantSet = new HashSet<Insurant>();
		for (int i = 0; i < list.size(); i++) {
			ClaimAccidentsInfo entity=list.get(i);
			Insurant insurant = new Insurant();
			insurant.setBirthday(DateHelper.formatDateShort(entity.getBirthday()));
			insurant.setCertiCode(entity.getIdNumber());
			insurant.setCertiType(entity.getIdType());
			insurant.setGender(entity.getGender());
			insurant.setRealName(entity.getName());
			insurantSet.add(insurant);
		}
		lock.setList(new ArrayList<Insurant>(insurantSet));
		LOG.debug("加锁，批次案件号＝"+claimAsynchronousTask.getBatchCode());
		try {
			claimAcceptInfoService.claimLock(lock);
		}catch (Exception e) {
			StringWriter sw=new StringWriter();  
		    PrintWriter pw=new PrintWriter(sw,true);  
		    e.printStackTrace(pw);
		    LOG.debug(e.toString());
			//保存错误信息到错误信息查询表中
			queryMessageService.saveErrorInfo(sw.toString(), claimAsynchronousTask.getBatchCode(), "C80000013");
			//出现异常更改定时器状态
			claimAsynchronousTaskService.handException(claimAsynchronousTask,e.toString(),"3",list);
			throw new  ServiceException("加解锁失败");
		}
		LOG.debug("加锁完成");
	}
	
	
	/**
	 * 根据单证号查询结算单
	 * @param map
	 * @return
	 */
	@Override
	public List<ClaimAccidentsInfo> selectSingleCode(Map map) {
		return dao.selectSingleCode(map);
	}
	
	/**
	 * 根据batchId查询结算单
	 */
	@Override
	public List<ClaimAccidentsInfo> batchAdjustmentSigned(Long id) {
		return dao.batchAdjustmentSigned(id);
	}
	
	/**
     * 获取批次号和结算单id
     * @param claimAccidentsInfoId
     * @return
     */
	@Override
	public ClaimAccidentsInfo getbatchAndAccident(Long claimAccidentsInfoId) {
		return dao.getbatchAndAccident(claimAccidentsInfoId);
	}

	@Override
	public int getStateD4AndD5(Long claimAccidentsInfoId) {
		return dao.getStateD4AndD5(claimAccidentsInfoId);
	}

	@Override
	public ClaimAccidentsInfo getPersonInfo(long id) {
		return dao.getPersonInfo(id);
	}

	/**
	 * 
	 * @param changeIds：复选框修改的id
	 * @param cacelIds：复选框没有修改的id
	 * @param queryPrerequisite：其他条件
	 * @param flagAll：allcheck
	 * @param user
	 * @param batchId
	 * @param policyCode
	 * @return
	 */
	@Override
	public Map<Object, Object> getNotEffectiveDate(Long[] changeIds, Long[] cacelIds, String queryPrerequisite,
			boolean flagAll, User user, Long batchId, String policyCode) {
		/**
		 * 没有取消的id时用0代入sql
		 */
		if(cacelIds==null||cacelIds.length==0){
			cacelIds=new Long[1];
			cacelIds[0]=0L;
		}
		StringBuffer strIds = new StringBuffer();
				if (flagAll) {
					strIds.append(" and t.id not in (");
					for (int i = 0; i < cacelIds.length; i++) {
						if (i == cacelIds.length - 1) {
							strIds.append(cacelIds[i] + ")");
						} else {
							strIds.append(cacelIds[i] + ",");
						}
					}
				strIds.append(" "+queryPrerequisite);
			} else {
				strIds.append(" and t.id in (");
				for (int i = 0; i < changeIds.length; i++) {
					if (i == changeIds.length - 1) {
						strIds.append(changeIds[i] + ")");
					} else {
						strIds.append(changeIds[i] + ",");
					}
				}
			}
		Map<Object, Object> modelMap=new HashMap<Object, Object>();
		/**
		 * non_effective_date
		 */
		Map<Object, Object> map=new HashMap<Object, Object>();
		map.put("userId", user.getUserId().toString());
		map.put("value", strIds);
		List<ClaimAccidentsInfo> list=dao.getNotEffectiveDate(map);
		List<Long> listId=dao.getNotEffectiveDateId(map);
		map.put("claimAccidentsInfo",list);
		map.put("listId",listId);
		return map;
	}
	
	/**
	 * 跟新时 创建修改信息表
	 * @param id
	 */
	@Override
	public void updateBillInfo(long id) {
		dao.updateBillInfo(id);
	}
	
	
	/**
	 * 签批退回 删除数据 并保存到 claimAccidentsTemp 表中
	 * @param map
	 */
	@Override
	public void deleteAccidents(Map map,ClaimAccident[] claimAccidentArr) {
		LOG.debug("签批退回删除相关数据:"+map);
		/**删除理算分保*/
		billPayLiabDao.deleteByBillPayId(map);
		/**删除结算单结果中间表*/
		billPayMidOutputInfoDao.deleteByAccidentsIds(map);
		/**删除赔案*/
		billPayDao.deleteBatchById(map);
		// 删除 费用组
		claimBillInfoDao.deleteFeeClase(map);
		// 删除 费用项
		claimBillInfoDao.deleteFeeInfo(map);
		// 删除 账单信息
		claimBillInfoDao.deleteBillInfos(map);
		/**删除公共账户信息*/
		compensatePolicyDao.deleteByAccidentId(map);
		/**删除结算单*/
		dao.deleteAccidents(map);

		ClaimAccidentsTemp claimAccidentsTemp = null;
		for (int i = 0; i < claimAccidentArr.length; i++) {
			claimAccidentsTemp = new ClaimAccidentsTemp();
			claimAccidentsTemp.setSingleCode(claimAccidentArr[i].getClaimNo());
			claimAccidentsTemp.setSignReturnReason(claimAccidentArr[i].getReturnCause());
			claimAccidentsTemp.setCreateDate(new Timestamp(System.currentTimeMillis()));
			//保存信息到claimAccidentsTemp 案件监控表中（返回理赔系统单证好对应的事故者信息）
			claimAccidentsTempDao.create(claimAccidentsTemp);
		}
	}

	/**
	 * 删除账单信息
	 */
	@Override
	public void deleteBillInfos(Map map) {
		claimBillInfoDao.deleteBillInfos(map);
		claimBillInfoDao.deleteFeeClase(map);
		claimBillInfoDao.deleteFeeInfo(map);
	}

	/**
	 * 删除账单结果信息
	 */
	@Override
	public void deleteBillPays(Map map) {
	}

	
	/**
	 * 打印个人任务池复选框ID 审核退回事故者清单复选框ID
	 * @param checkIds
	 * @param checkIds2
	 * @param sqlwhere
	 * @param markAll
	 * @return
	 */
	@Override
	public Map<String,Object> getClaimAcceptId(Long[] checkIds,Long[] checkIds2,String sqlwhere,boolean markAll) {
		LOG.debug("打印个人任务池复选框ID"+checkIds+"审核退回事故者清单复选框ID"+checkIds2);
		if(checkIds2==null||checkIds2.length==0){
			checkIds2=new Long[1];
			checkIds2[0]=0L;
		}
		String [] s = {"batch_code", "policy_code", "single_code","name","id_number","entry_user","state"};
		StringBuffer strIds = new StringBuffer();
			for (int i = 0; i < s.length; i++) {
				if (sqlwhere.contains(s[i])) {
					if (s[i] != "batch_code" && s[i] != "policy_code") {
						sqlwhere = sqlwhere.replace(s[i], "t."+s[i]);  
					}else{
						sqlwhere = sqlwhere.replace(s[i], "c."+s[i]);
					}
				}
			}
			if (markAll) {
				strIds.append(" t.id  not in (");
				for (int i = 0; i < checkIds2.length; i++) {
					if (i == checkIds2.length - 1) {
						strIds.append(checkIds2[i] + ")");
					} else {
						strIds.append(checkIds2[i] + ",");
					}
				}
				strIds.append(" "+sqlwhere);
			} else {
				strIds.append(" t.id  in (");
				for (int i = 0; i < checkIds.length; i++) {
					if (i == checkIds.length - 1) {
						strIds.append(checkIds[i] + ")");
					} else {
						strIds.append(checkIds[i] + ",");
					}
				}
				strIds.append(" "+sqlwhere);
			}
		Map<String,Object> modelMap=new HashMap<String,Object>();
		Map<Object, Object> map=new HashMap<Object, Object>();
		map.put("value", "and "+strIds);
		if(LOG.isDebugEnabled()){
			LOG.debug("根据分单id 查询总单的批次案件号,查询条件："+strIds);
		}
		List<String> claimAcceptId = dao.getClaimAcceptId(map);
		modelMap.put("claimAcceptId", claimAcceptId==null?"":claimAcceptId);
		return modelMap;
	}
	
	/**
	 * 根据账单号获取结算单id
	 * @param billCode
	 * @return
	 */
	@Override
	public String getAccidentsIdsByBillCode(String billCode) {
		return dao.getAccidentsIdsByBillCode(billCode);
	}

	@Override
	public void updateInterest(List<ClaimAccidentsInfo> list) {
		dao.updateInterest(list);
	}

	/**
	     * 检查审核条件，不可审核时返回"0"，否则返回空串
	     * @param id
	     * @param isFlagAll
	     * @param isModfiy
	     * @param total
	     * @param batchCode
	     * @param queryPrerequisite
	     * @return
	     */
	    @Override
	    public String notExistAudit(Long id,boolean isFlagAll,String isModfiy,String total,String batchCode,String queryPrerequisite) {
			String ret = "";
			// 根据真实理赔件号分单、全算审核
			StringBuffer strIds = new StringBuffer();
			Map<Object, Object> map = new HashMap<Object, Object>();
			if (isModfiy.equals("1")) { // 前台参数：1：审核一个事故者，2：审核多个事故者，4：事故者批量审核
				// 查询分单审核件是否为D3、D2、D8、E2
				String state = dao.getAuditSingleCodeState(id);
				if (state.equals("D3") || state.equals("D2") || state.equals("D8") || state.equals("E2")) {
					// 分单已被批量审核或计算赔金，请勿重新生成赔金
					ret = "0";
				}
			} else if (isModfiy.equals("2") || isModfiy.equals("4")) {
				if (isFlagAll) {
					// 查询根据批次号审核是否存在非D4，D5, D6案件
					/**
					 * 其他条件
					 */
					
					strIds.append(" "+queryPrerequisite);
					map.put("value", strIds);
					int accidentCount = dao.queryPendingAuditCount(map);
					int num = Integer.parseInt(total);
					if (num > accidentCount) {
						ret = "0";
					}
				}
			} else {
				// 根据批次案件号审核按钮是否灰掉
				// 查询批次下有无D3，D2，D8等状态的案件
				int count = dao.getAuditBatchCodeState(batchCode);
				if (count > 0) {
					ret = "0";
				}
			}
			return ret;
		}

	@Override
	public long queryCount(String batchCode) {
		return dao.queryCount(batchCode);
	}


}
