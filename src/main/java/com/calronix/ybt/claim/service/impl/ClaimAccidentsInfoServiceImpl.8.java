package com.calronix.ybt.claim.service.impl;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.claim.dao.BillPayDao;
import com.calronix.ybt.claim.dao.BillPayMidOutputInfoDao;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsProductDao;
import com.calronix.ybt.claim.dao.ClaimBillInfoDao;
import com.calronix.ybt.claim.dao.InvestigationInfoDao;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsProduct;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;
import com.calronix.ybt.claim.entity.ClaimRecognizeeInfo;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimAsyncInfoService;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.claim.until.interfaceEntity.NotifyBusiness;
import com.calronix.ybt.claim.until.interfaceEntity.PolicyFee;
import com.calronix.ybt.contract.dao.BankDao;
import com.calronix.ybt.contract.entity.Bank;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("claimAccidentsInfoService")
public class ClaimAccidentsInfoServiceImpl implements ClaimAccidentsInfoService {
    private Log LOG = LogFactory.getLog(ClaimAccidentsInfoServiceImpl.class);

    @Autowired(required = true)
    private InvestigationInfoDao investigationInfoDao ;
    @Autowired(required = true)
    private QrtzExecutionLogService qrtzExecutionLogService;
    @Autowired(required = true)
    private ClaimAccidentsInfoDao dao;
    @Autowired(required = true)
    private ClaimAcceptInfoDao claimAcceptInfoDao;
    @Autowired(required = true)
    private ClaimBillInfoDao claimBillInfoDao;
    @Autowired(required = true)
    private BankDao bankDao;
    @Autowired(required = true)
    private BillPayDao billPayDao;
    @Autowired(required = true)
    private BillPayMidOutputInfoDao billPayMidOutputInfoDao;
    @Autowired(required = true)
    private ClaimAccidentsProductDao claimAccidentsProductDao;
    @Autowired(required = true)
    private QrtzTriggersService qrtzTriggersService;
    @Autowired
    private ClaimAsyncInfoService claimAsyncInfoService;
    @Autowired(required = true)
    private QueryMessageService queryMessageService;
    
    //ORACLE in查询每批最多ID数
    private static int ORACLE_SQL_MAX_LENGTH = 900;
    
    /**
     * Returns the earliest validate date and the latest end date over all products of the
     * recognizee; products with a null date are ignored, and a null argument or no dated product
     * leaves the dates null in the returned entity.
     */
    public ClaimRecognizeeInfo getStartAndEndDate(ClaimRecognizeeInfo claimRecognizeeInfo) {
        ClaimRecognizeeInfo returnEntity = new ClaimRecognizeeInfo();
        Date validateDate = null;
        Date endDate = null;
        if (claimRecognizeeInfo != null) {
            List details = claimAccidentsProductDao.getAPByRecognizeeInfoId(claimRecognizeeInfo.getId());
            if(LOG.isDebugEnabled()){
                LOG.debug("分单险种信息列表为："+details);
            }
            for (Iterator iterator = details.iterator(); iterator.hasNext(); ) {
                ClaimAccidentsProduct claimAccidentsProduct = (ClaimAccidentsProduct) iterator.next();
                if (claimAccidentsProduct.getValidateDate() != null) {
                    // The first non-null date seeds the minimum; later ones replace it only when
                    // strictly earlier.
                    if (validateDate != null) {
                        if (claimAccidentsProduct.getValidateDate().before(validateDate)) {
                            validateDate = claimAccidentsProduct.getValidateDate();
                        }
                    } else {
                        validateDate = claimAccidentsProduct.getValidateDate();
                    }
                }
                if (claimAccidentsProduct.getEndDate() != null) {
                    // Same as above for the maximum end date, replaced only when strictly later.
                    if (endDate != null) {
                        if (claimAccidentsProduct.getEndDate().after(endDate)) {
                            endDate = claimAccidentsProduct.getEndDate();
                        }
                    } else {
                        endDate = claimAccidentsProduct.getEndDate();
                    }
                }
                if(LOG.isDebugEnabled()){
                    LOG.debug("起始日期为="+validateDate+"截止日期为="+endDate);
                }
            }
            returnEntity.setValidateDate(validateDate);
            returnEntity.setEndDate(endDate);
            return returnEntity;
        }
        return returnEntity;
    }
    /**
     * 批量自动理算
     */
    @Override
    public void batchAutomaticAdjustment(User user, ClaimAsynchronousTask claimAsynchronousTask, Long logId) {
        if(LOG.isDebugEnabled()){
            LOG.debug("提交理算结束异步任务service循环开始");
        }
        
        List<Long> idlist = claimAsyncInfoService.getBatchAdjustmentList(claimAsynchronousTask.getId());
        qrtzExecutionLogService.completedMark( logId, "提交理算结束异步任务service循环开始", QrtzExecutionLog.STATUS_RUNNING);//执行进度标记
        List<ClaimAccidentsInfo> list = new ArrayList<ClaimAccidentsInfo>();
        qrtzExecutionLogService.completedMark( logId, "清理异步任务记录信息", QrtzExecutionLog.STATUS_RUNNING);//执行进度标记
        // Batch size for the IN queries below, taken from the Oracle list limit.
        int count = ORACLE_SQL_MAX_LENGTH;
        List<Long> ids = new ArrayList<Long>();
        
        //按每批count个ID分组处理
        for (int i = 0; i <= (idlist.size() / count); i++) {
            if(i == (idlist.size() / count)){
                ids = idlist.subList(i * count, (count * i) + (idlist.size() % count) );
            }else{
                ids = idlist.subList(i * count, count * (i+1));
            }
            // When the id count is an exact multiple of count, or zero, the final pass yields an
            // empty sublist and the loop stops before querying with an empty IN list.
            if(ids.size() == 0){
                break;
            }
            list.addAll(dao.queryEntityByIds(ids));
            // The state and error columns are cleared in the same batch as the read, so the
            // entities collected above hold the values from before the clear.
            dao.cleanQrtzStateAndQrtzError(ids);
        }
        qrtzExecutionLogService.completedMark( logId, "清理异步任务记录信息", QrtzExecutionLog.STATUS_FINISH);//执行进度标记
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("USER_INFO_KEY",user);
        map.put("batchList",list);
        map.put("claimAsynchronousTask",claimAsynchronousTask);
        map.put("falg",false); //提交理算开关
        // An empty id list leaves list empty, so this get(0) throws; the whole batch is taken to
        // share the accept info id and batch code of its first entry.
        map.put("claimAcceptInfoId",list.get(0).getClaimAcceptInfoId());
        if(LOG.isDebugEnabled()){
            LOG.debug("提交理算开始异步任务");
        }
        qrtzExecutionLogService.completedMark( logId, "提交理算结束异步任务", QrtzExecutionLog.STATUS_RUNNING);//执行进度标记
        // The job name joins batch code and task id, so the same batch can be scheduled again
        // under a new task without a name clash; the map built above is handed to the job as its
        // data.
        qrtzTriggersService.executeOnceTask(list.get(0).getBatchCode()+"-"+claimAsynchronousTask.getId(),"理赔批次理算","com.calronix.ybt.claim.job.BatchAutomaticAdjustmentJob","系统自动生成，理赔清单导入批处理，批次案件号为："+list.get(0).getBatchCode(),map);
        qrtzExecutionLogService.completedMark( logId, "提交理算结束异步任务", QrtzExecutionLog.STATUS_FINISH);//执行进度标记
        if(LOG.isDebugEnabled()){
            LOG.debug("提交理算结束异步任务");
        }
    }

    @Override
    public List<ClaimAccidentsInfo> querySigned(Long claimAcceptInfoId) {
        return dao.querySigned(claimAcceptInfoId);
    }


    @Override
    public List<ClaimAccidentsInfo> getClaimAccidentsInfoByClaimAcceptInfoId(
            Long claimAcceptInfoId) {
        return dao.getClaimAccidentsInfoByClaimAcceptInfoId(claimAcceptInfoId);
    }

    @Override
    public List<ClaimAccidentsInfo> getPrintCountGreaterZeroByIds(
            List<Long> ids) {
        return dao.getPrintCountGreaterZeroByIds(ids);
    }

    @Override
    public List<ClaimAccidentsInfo> getPrintCountZeroByIds(List<Long> ids) {
        return dao.getPrintCountZeroByIds(ids);
    }

    @Override
    public void updatePrintCount(List<Long> ids) {
        dao.updatePrintCount(ids);
    }

    @Override
    public List<ClaimAccidentsInfo> getNameSexSignCodeByIds(List<Long> idL) {
        return dao.getNameSexSignCodeByIds(idL);
    }

    @Override
    public void updateAccountInfo(ClaimAccidentsInfo entity) {
        dao.updateAccountInfo(entity);
    }

    @Override
    public List<Bank> queryBankInfo() {
        return bankDao.queryBankInfo();
    }
    
    /**
     * 根据FEEID和BATCHID更新到账信息，并记录报文
     */
    @Override
    public void updateAccountInfo(Map<Object, Object> map) {
        // The fee and batch update runs only for a non-empty check result, but the message record
        // below is written in every case.
        if(map.get("checkResult") != null && "".equals(map.get("checkResult")) == false){
            dao.updateAccountInfoByFeeIdAndBatchID(map);
        }
        QueryMessage qM = new QueryMessage();
        qM.setState("Y");
        qM.setMessageType("affirmAccountInfo");
        // An empty map leaves the request message unset; the key message then becomes the string
        // "null" because batchId is absent.
        if(map.size()!=0){
            qM.setRequestMessage(map.toString());
        }
        qM.setCreateDate(new Timestamp(System.currentTimeMillis()));
        qM.setModifyDate(new Timestamp(System.currentTimeMillis()));
        qM.setKeyMessage(String.valueOf(map.get("batchId")));
        queryMessageService.add(qM);
    }
    /**
     * 理赔费用通知
     */
    @Override
    public void claimFeeNotify(NotifyBusiness entity) {
        List<PolicyFee> list = entity.getNotify().getPolicyFee();
        // A null or empty fee list is a no-op; each fee updates its receipt by single code, one
        // statement per entry.
        if( list== null || list.size() == 0){
            return;
        }
        for(PolicyFee pf : list){//按分单号更新收据
            dao.updateClaimAccidentsInfoBySingleCode(pf);
        }
    }

    @Override
    public PageList<ClaimAccidentsInfo> queryClaimAccidentsDetail(
            PageList<ClaimAccidentsInfo> pageList) {
        if(LOG.isDebugEnabled())
            LOG.debug("分页查询结果集，输入条件为："+pageList);
        List<ClaimAccidentsInfo> record =  dao.queryClaimAccidentsDetail(pageList);
        pageList.setItems(record);
        if(LOG.isDebugEnabled())
            LOG.debug("查詢完成");
        return pageList;
    }

	@Override
	public boolean getUpdateFlag(Long claimAcceptInfoId) {
		// Returns false only when some, but not all, receipts are counted by state; none or all
		// counted both give true.
		boolean flag = true;
		// 总单中收据数量
		int claimCount = dao.queryCountByClaimInfoId(claimAcceptInfoId);
		// 按状态统计的收据数量
		int stateCount = dao.queryCountByStateAndClaimInfoId(claimAcceptInfoId);
		if (claimCount > stateCount && stateCount > 0) {
			flag = false;
		}
		return flag;
	}

	@Override
	public void signReturn(Long[] ids, String signReturnReason, User user,String falg,String auditUser) {
		String batchCode = "";
		// Every receipt is assumed to belong to one batch, so the batch code is taken from the
		// first entity and used once after the loop for the accept info update.
		for(Long id:ids){
			ClaimAccidentsInfo entity = dao.getByPrimaryKey(id);
			//获取批次号
			if("".equals(batchCode)||batchCode==null){
				LOG.debug("获取总单的批次案件号batchCode="+batchCode);
				batchCode = entity.getBatchCode();
			}
			//设置理算日期
			String temp = this.dao.getAdjustmentDate(entity.getId()).getAdjustmentDateString(); 
			entity.setJustedDateString(temp);
			//设置审核人
			if("1".equals(falg)){
		          //非e应用签批回退      
				entity.setAuditUser(auditUser);
		    }
			//保存回退原因
			entity.setSignReturnReason(signReturnReason);
			//更新签批日期
			entity.setSignDate(new Timestamp(System.currentTimeMillis()));
			int ret = this.dao.updateToD8(entity);
			if(LOG.isDebugEnabled()){
				LOG.debug("分单号="+entity.getSingleCode()+"签批回退完成。影响记录行数ret="+ret);
			}
		}
		if(LOG.isDebugEnabled()){
			LOG.debug("根据批次号更新状态,batchCode="+batchCode);
		}
		//更新总单及状态
		this.claimAcceptInfoDao.updateStateByBatchCode(batchCode);
	}
	
	@Override
	public List<User> findAuditUser(String orgId) {
		return this.dao.findAuditUser(orgId);
	}

	/**
	 * 根据收据ID找出收据对应风险标记的老字段风险标
	 * @param entity
	 */
	@Override
	public int getOldMarkersRisk(ClaimAccidentsInfo entity) {
		return this.dao.getOldMarkersRisk(entity);
	}
	
	/**
     * 根据收据ID 获取风险备注
     */
    @Override
    public String getMarkersRiskRemark(ClaimAccidentsInfo entity) {
        return this.dao.getMarkersRiskRemark(entity);
    }
    
	/**
	 * 审核退回
	 */
	@Override
	public String updateToD6(ClaimAccidentsInfo entity){
		LOG.debug("开始审核退回处理");
		// Identity fields are copied from the stored row so the list query below matches on them
		// rather than on caller input.
		ClaimAccidentsInfo claimAccidentsInfo = this.dao.getByPrimaryKey(entity.getId());
		entity.setClaimAcceptInfoId(claimAccidentsInfo.getClaimAcceptInfoId());
		entity.setName(claimAccidentsInfo.getName());
		entity.setGender(claimAccidentsInfo.getGender());
		entity.setIdType(claimAccidentsInfo.getIdType());
		entity.setIdNumber(claimAccidentsInfo.getIdNumber());
		entity.setBirthday(claimAccidentsInfo.getBirthday());
		// 理算日期
		ClaimAccidentsInfo claimAccidents = this.dao.getAdjustmentDate(entity.getId());
		List<ClaimAccidentsInfo> ClaimAccidentsInfoIdList = new ArrayList<ClaimAccidentsInfo>();
		// With an adjustment date, every receipt adjusted on that date under the same accept info
		// is returned together; without one, only the given receipt is returned.
		if(claimAccidents!=null){
			//根据理赔受理号及理算日期查询收据列表
			entity.setAdjustmentDateString(claimAccidents.getAdjustmentDateString());
			ClaimAccidentsInfoIdList = this.dao.getClaimAccidentsInfoList(entity);
		}else{
			ClaimAccidentsInfoIdList.add(entity);
		}
		boolean flag=true;
		ClaimAccidentsInfo unfinished = null;
		if(ClaimAccidentsInfoIdList.size()>0){
			// Any receipt with an unfinished investigation aborts the whole return before anything
			// is changed, so the group is updated all together or not at all.
			for(ClaimAccidentsInfo ent:ClaimAccidentsInfoIdList){
			     int count = this.investigationInfoDao.getCountByClaimAccidentsIdAndStatus(ent.getId());
			     //如果有尚未完成的调查记录 flag为false
			     if(count>0){
			       flag=false; 
			       unfinished = ent;
			       break;
			     }
			}
			//收据存在未完成调查任务时，将其分单号返回前台
			if(!flag){
		        return  this.dao.getByPrimaryKey(unfinished.getId().longValue()).getSingleCode()+"调查任务未完成";
			}
			// Order per receipt: state and schedule config are updated, then the middle output
			// rows and bill pay rows are deleted, then bill adjustment data is reset. The entity
			// id is overwritten here, so after the loop it holds the last receipt's id.
			for(int i = 0;i<ClaimAccidentsInfoIdList.size();i++){
				//设置当前收据ID
				entity.setId(ClaimAccidentsInfoIdList.get(i).getId());
				//根据收据ID更新收据状态
				this.dao.updateToD6(entity);
				//根据收据ID更新配置表
				this.dao.updateQrtz(ClaimAccidentsInfoIdList.get(i).getId());
				//自动删除中间表
				this.billPayMidOutputInfoDao.deleteByClaimAccidentsInfoId(entity.getId());
				//全自动删除账单等信息
				this.billPayDao.deleteByClaimAccidentsInfoId(entity.getId());
				//更新账单理算信息
				this.claimBillInfoDao.updateAdjustment(entity.getId());
			}
			return "success";
		}else{
			return "success";
		}
	}
	
}
