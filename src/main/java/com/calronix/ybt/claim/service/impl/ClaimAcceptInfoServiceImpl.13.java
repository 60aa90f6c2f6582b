package com.calronix.ybt.claim.service.impl;
import com.calronix.common.authrity.dao.UserDao;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.DateHelper;
import com.calronix.ybt.basefeature.entity.FileUploadDetail;
import com.calronix.ybt.basefeature.entity.FileUploadMain;
import com.calronix.ybt.basefeature.service.FileUploadDetailService;
import com.calronix.ybt.basefeature.service.FileUploadMainService;
import com.calronix.ybt.claim.dao.BillPayDao;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimBillInfoDao;
import com.calronix.ybt.claim.dao.ClaimInfoDao;
import com.calronix.ybt.claim.dao.ClaimInsureProductDao;
import com.calronix.ybt.claim.dao.ClaimPolicyCfgDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimBillInfo;
import com.calronix.ybt.claim.entity.ClaimInsureProduct;
import com.calronix.ybt.claim.entity.ClaimPolicyCfg;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.entity.ReportCase;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimVedioScanService;
import com.calronix.ybt.claim.until.interfaceEntity.out.AcceptInfo;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("claimAcceptInfoService")
public class ClaimAcceptInfoServiceImpl implements
		ClaimAcceptInfoService {
	private Log LOG = LogFactory
			.getLog(ClaimAcceptInfoServiceImpl.class);
	@Autowired(required = true)
	private ClaimAcceptInfoDao dao;
	
	@Autowired(required = true)
	private ClaimInfoDao claimInfoDao;
	
	@Autowired(required = true)
	private ClaimAccidentsInfoDao claimAccidentsInfoDao;
	
	@Autowired(required = true)
	private FileUploadMainService fileUploadMainService;
	
    @Autowired(required = true)
    private QrtzTriggersService qrtzTriggersService;
    
    @Autowired(required = true)
    private ClaimInsureProductDao claimInsureProductDao;
    
    @Autowired(required = true)
    private ClaimVedioScanService claimVedioScanService;
    
    @Autowired (required = true)
    private ClaimBillInfoDao claimBillInfoDao;
    
    @Autowired(required = true)
    FileUploadDetailService fileUploadDetailService;
    
    @Autowired (required = true)
    private  BillPayDao billPayDao;
    
    @Autowired (required = true)
    private UserDao userDao;

    @Autowired(required = true)
    private ClaimPolicyCfgDao claimPolicyCfgDao;
	/**
	 * 总批次接口推送
	 * 
	 */
	@Override
	public String saveAllEntity(AcceptInfo acceptInfo, String outCode) {
		Long userId;
		ClaimAcceptInfo entity;
		// 判断影像件是否存在
		LOG.debug("开始校验影像件是否存在");
		if (!claimVedioScanService.judgeVedio(acceptInfo.getBatchNo())) {
			LOG.debug("影像件不存在,batchNo:" + acceptInfo.getBatchNo());
			return "总单影像不存在!";
		}
		// 判断状态,如果数据库状态是签批或者签批通过，不能再接受推送
		entity = dao.getByBatchCode(acceptInfo.getBatchNo());
		// Re-pushing an existing batch is allowed, except when its state is A3 or A9; a batch with
		// no row yet passes straight through.
		if (entity != null) {
			if ("A3".equals(entity.getState())
					|| "A9".equals(entity.getState())) {
				LOG.debug("状态错误:" + entity.getState());
				return "批次已经签批,不能在进行操作!";
			}
		}
		// 判断流水号是否存在
		LOG.debug("开始判断流水号是否存在");
		String policyCode = claimInfoDao
				.getPolicyCodeBySerialNum(acceptInfo
						.getSerialNumber());
		if (policyCode == null) {
			LOG.debug("流水号不存在claimInfo:"
					+ policyCode + " pushInfo:"
					+ acceptInfo.getPolicyCode());
			return "流水号在医保通不存在,请确认!";
		}
		//判读保单是否被配置
        LOG.debug("开始判断保单是否已经配置");
        ClaimPolicyCfg cfg =  claimPolicyCfgDao.getClaimPolicyCfgByPolicyCode(acceptInfo.getPolicyCode());
        boolean flag=true;
        // When no configuration exists the method returns at once, so flag is always true when the
        // next block is reached.
        if(cfg==null) {
        	LOG.debug("保单未配置  policyCode:"+acceptInfo.getPolicyCode());
        	flag=false;
        	return "保单在外包保单分配中不存在!";
        }
        
        
        //判断保单全流程或非全流程
		if(flag){
    		LOG.debug("开始判断保单全流程或半流程是否正确");
    		Map<String ,Object> map2=new HashMap<String ,Object>();
    		map2.put("policyCode", acceptInfo.getPolicyCode());
    		map2.put("shunting", acceptInfo.getShunting());
    		// checkShunting returns null when the pushed shunting value matches the policy
    		// configuration, otherwise the message to hand back to the caller, which is returned
    		// unchanged.
    		String string=claimPolicyCfgDao.checkShunting(map2);
    		if(string!=null)
    		{
            	LOG.debug("保单全流程或半流程不正确:"+acceptInfo.getPolicyCode());
            	return string;
    		}
        }
		
		LOG.debug("非空校验开始");
		// checkOutPushPackage returns null on success or an error message; any non-null value ends
		// the push before anything is written.
		String ch = checkOutPushPackage(acceptInfo);
		if (ch != null) {
			return ch;
		}

		// 修改推送过来的AcceptInfo,覆盖原来的batch
		try {
			userId = userDao.getOutAcquiesceUser(acceptInfo.getPolicyCode());
			// An empty or null receipt date falls back to the current time; a non-empty string
			// that DateHelper cannot parse raises ParseException, which is rethrown below as
			// ServiceException.
			acceptInfo
					.setReceiptDateT((acceptInfo.getReceiptDate() != null&&!acceptInfo.getReceiptDate().equals("")) ? new Timestamp(
							DateHelper.formatStringToDate(
									acceptInfo.getReceiptDate()).getTime())
							: new Timestamp(System.currentTimeMillis()));
			acceptInfo
					.setHandoverDateT((acceptInfo.getHandoverDate() != null&&!acceptInfo.getHandoverDate().equals("")) ? new Timestamp(
							DateHelper.formatStringToDate(
									acceptInfo.getHandoverDate()).getTime())
							: new Timestamp(System.currentTimeMillis()));
			Timestamp now = new Timestamp(System.currentTimeMillis());
			acceptInfo.setClaimAcceptDate(now);
			acceptInfo.setExePinDate(now);
			// userId comes from the default outsourcing user of the policy; if getOutAcquiesceUser
			// returns null this line throws NullPointerException, which the ParseException handler
			// does not catch.
			acceptInfo.setAcceptUser(userId.toString());
			// A batch that was pushed before and carries a veto reason is put back to state A2 on
			// re-push; batches with no earlier row, or no veto reason, keep the state sent in
			// acceptInfo.
			if (entity != null)
				if (entity.getVetoReason() != null)
					acceptInfo.setState("A2");

		} catch (ParseException e) {
			LOG.debug(e.getMessage());
			e.printStackTrace();
			throw new ServiceException(
					"String转换Timestamp异常,请联系运维人员!");
		}
		Long claimInfoId = dao.getClaimInfoId(acceptInfo
				.getSerialNumber());
		acceptInfo.setClaimInfoId(claimInfoId);
		
		String tpaId = dao.getTpaId(outCode);
		acceptInfo.setOutSource(tpaId);
		dao.createOrUpdateInterface(acceptInfo);
		
		
		
		// 是否为外包商批次
		boolean flag2 = true;
		// flag2 records whether this batch belongs to an outsourcing vendor; it is handed to the
		// scheduled job as "flag".
		boolean b = dao.isOutSource(acceptInfo.getBatchNo());
		if (!b) {
			flag2 = false;
		}
		// 重新查询批次
		entity = dao.getByBatchCode(acceptInfo.getBatchNo());
		Long batchId = entity.getId();
		FileUploadMain main = new FileUploadMain();
		main.setFunctionType("5");
		main.setBusinessKeyId(acceptInfo.getBatchNo());
		Long cId=null;
		// Only the first bill of the first accident is inspected; an empty accident list or bill
		// array throws ArrayIndexOutOfBoundsException here, after the batch row has already been
		// written by createOrUpdateInterface.
		if( acceptInfo.getClaimAccidentsInfoList()[0].getClaimBillInfoList()[0].getArg10()!=null && !"".equals(acceptInfo
                .getClaimAccidentsInfoList()[0].getClaimBillInfoList()[0].getArg10()))
        {
		    main.setCustomizationMainId(403L);
		    cId=403L;
        }else {
            main.setCustomizationMainId(340L);
            cId=340L;

        }
		main.setFileCount(1);
		main.setProcessStatus("1");
		// addFileUpload
		FileUploadMain add = fileUploadMainService.add(main);
		
		FileUploadDetail detail = new FileUploadDetail();
        detail.setFileUploadMainId(add.getId());
        detail.setRelativePath("out package");
        detail.setStorageFileName("out source");
        detail.setOriginalFileName("out pack");
        // The record count is the number of accidents in the push, e.g. three accidents gives 3.
        detail.setRecordCount((long)acceptInfo.getClaimAccidentsInfoList().length);
      
        // addFileUploadDetail
        FileUploadDetail adc = fileUploadDetailService.add(detail);
		//理赔清单上传
		User user = userDao.getByPrimaryKey(userId);
		try {
			// Every key in this map is read by the scheduled job, so renaming or dropping one
			// changes what the job receives.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("entity", entity);
			map.put("trialIdea",
					acceptInfo.getRegisterConclusion());
			map.put("USER_INFO_KEY", user);
			map.put("uploadId", add.getId());
			map.put("tpaId", tpaId);
			map.put("flag", flag2);
			map.put("cId", cId);
			map.put("adc", adc);
			map.put("acceptInfo",acceptInfo);
			// addQuartzClaimInfo
			qrtzTriggersService.executeOnceTask(entity
					.getBatchCode(), "理赔清单上传",
					"com.calronix.ybt.claim.job.OutBatchValidateJob",
					"系统自动生成，外包数据校验批处理，批次案件ID为：" + entity.getId() + ",案件号为："
							+ entity.getBatchCode(),
					map);
		} catch (Exception e) {
			LOG.debug(e);
			LOG.debug(e.getMessage());
			
			// Any failure while scheduling is turned into a ServiceException; the batch and upload
			// rows written earlier are not removed in this method.
			throw new ServiceException("添加异步任务出错!");
		}
		return "success";
	}
	
	

	

	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#checkReportSign(java.lang.Long, com.calronix.common.authrity.entity.User)
	 */
	@Override
	public boolean checkReportSign(Long id,User user) {
		// Returns false only when dao.checkReportSign counts 0 and the user's organ id equals the
		// batch org code; in every other case it returns true. user.getOrganId() must not be null
		// when the count is 0.
		boolean b = true;// 能通过
		ClaimAcceptInfo claimAcceptInfo = dao.getClaimAcceptById(id);
		int i = dao.checkReportSign(claimAcceptInfo);
		if (i == 0) {
			//用户机构是否与批次机构一致
			if(user.getOrganId().equals(claimAcceptInfo.getOrgCode()))
			b = false;
		}

		return b;
	}
	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#updateAccidentState(java.lang.String)
	 */
	@Override
	public void updateAccidentState(String batchCode) {
		// Accident states are updated only for vendor batches; a batchCode with no batch row
		// throws NullPointerException.
		Map<String, Object> map = new HashMap<String, Object>();
		ClaimAcceptInfo caimAcceptInfo = dao
				.getByBatchCode(batchCode);
		map.put("id", caimAcceptInfo.getId());
		
		boolean b = dao.isOutSource(batchCode);
		LOG.debug("改批次" + batchCode + "是否是外包商批次:" + b);
		if (b) {
			/**
			 * 根据batch_id更新分单状态
			 */
			
			dao.updateAccidentState(map);
		}
	}

	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#seachClaimAcceptInfo(java.util.Map)
	 */
	@Override
	public ClaimAcceptInfo seachClaimAcceptInfo(
			Map<Object, Object> map) {
		if(LOG.isDebugEnabled())
			LOG.debug("查询批次信息，条件＝"+map);
		ClaimAcceptInfo rebore = dao.seachClaimAcceptInfo(map);
		LOG.debug("查询完成"+rebore);
		return rebore;
	}
	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#ifAllReturn(java.lang.String, java.lang.String)
	 */
	@Override
	public boolean ifAllReturn(String batchNum, String str) {
	    if(LOG.isDebugEnabled())
            LOG.debug("判断分单是否到达下一环节 批次号 : "+batchNum+"环节标志:"+str);
		boolean b = true;
		// Returns true when no pending accidents are counted for the given step. An unrecognised
		// step label always returns true, and a null str throws NullPointerException.
		if (str.equals("签批退回")) {
			int i = dao.ifAllReturn(batchNum);
			if (i > 0)
				b = false;
		} else if (str.equals("提交审核")) {
			int j = dao.ifAllSubmit(batchNum);
			if (j > 0)
				b = false;
		} else if (str.equals("提交签批")) {
			int k = dao.ifAllSubmitSign(batchNum);
			if (k > 0)
				b = false;
		} else if (str.equals("审核退回")) {
			int k = dao.ifAllCheckReturn(batchNum);
			if (k > 0)
				b = false;
		}
		return b;
	}

	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#getEntityByCode(java.lang.String)
	 */
	@Override
	public ClaimAcceptInfo getEntityByCode(String batchCode) {
		return dao.getBatchCode(batchCode);
	}

	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#batchOrSingleCode(java.lang.String)
	 */
	@Override
	public int batchOrSingleCode(String batchCode) {
		// Returns 0 when batchCode matches a batch and 1 otherwise, so any unknown code counts as
		// single.
		ClaimAcceptInfo claimAcceptInfo = dao.getBatchCode(batchCode);
		if (claimAcceptInfo != null) {
			return 0;
		} else {
			return 1;
		}
	}
	

	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#updateDeclare(long)
	 */
	@Override
	public String updateDeclare(long claimId) {
		if(LOG.isDebugEnabled())
		{
			LOG.debug("开始更新申报金额,claimId:"+claimId);
		}
		// Both the batch and accident totals are updated every time; "1" is returned even when no
		// rows change, and the counts are only logged.
		Integer a= dao.updateDeclareBatch(claimId);
		Integer b = dao.updateDeclareAcci(claimId);
		if(a>0&&b>0)
		{
			LOG.debug("申报金额更新成功,claimId:"+claimId+"a:"+a+"b:"+b);
		}
		
		LOG.debug("申报金额更新完成,claimId:"+claimId);
		return "1";
	}
	
	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#updateAcceptDeclare(long)
	 */
	@Override
	public String updateAcceptDeclare(long claimId) {
		if(LOG.isDebugEnabled())
		{
			LOG.debug("开始更新申报金额,claimId:"+claimId);
		}
		Integer a= dao.updateAcceptDeclareBatch(claimId);
		
		if(a>0)
		{
			LOG.debug("申报金额更新成功,claimId:"+claimId);
		}
		
		LOG.debug("申报金额更新完成,claimId:"+claimId);
		return "1";
	}
	
	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#updateDeclareSpecial(long)
	 */
	@Override
	public String updateDeclareSpecial(long claimId) {
		if(LOG.isDebugEnabled())
		{
			LOG.debug("开始更新特殊产品申报金额,claimId:"+claimId);
		}
		Integer a= dao.updateDeclareBatchSpecial(claimId);
		Integer b = dao.updateDeclareAcciSpecial(claimId);
		if(a>0&&b>0)
		{
			LOG.debug("特殊产品申报金额更新成功,claimId:"+claimId+"a:"+a+"b:"+b);
		}
		
		LOG.debug("特殊产品申报金额更新完成,claimId:"+claimId);
		return "1";
	}
	
	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#getAcceptIdsByParam(java.util.Map)
	 */
	@Override
	public String getAcceptIdsByParam(Map<String , Object> map) {
		return dao.getAcceptIdsByParam(map);
	}

	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#getAccidentIdsByParam(java.util.Map)
	 */
	@Override
	public String getAccidentIdsByParam(Map<String , Object> map) {
		return dao.getAccidentIdsByParam(map);
	}
	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#getAdjustmentMoney(java.lang.Long, java.lang.Long)
	 */
	@Override
	public Double getAdjustmentMoney(Long id,Long productId) {
		Map map=new HashMap<>();
		map.put("id", id);
		map.put("productId", productId);
		return billPayDao.getAdjustmentMoney(map);
	}
	
	/**
	 * 弹性平台
	 */
	/* (non-Javadoc)
	 * @see com.calronix.ybt.claim.service.ClaimAcceptInfoService#elasticDeal(com.calronix.ybt.claim.entity.ReportCase)
	 */
	@Override
	public String elasticDeal(ReportCase temp) throws ParseException {
		LOG.debug("弹性平台特殊处理开始,保单号为:"+temp.getPolicyCode());
		//调用保单查询接口
		LOG.debug("调用保单查询接口");
		ClaimPolicyInfo entity=queryPolicyInfoByPolicyCode(temp.getPolicyCode());
		// Only a policy with liability state 1 goes on; any other state returns null and creates
		// nothing. A null entity or liability state throws here.
		if (entity.getLiabilityState() != 1L) {
			LOG.debug("保单无效");
			return null;
		}else {
			//累计指定产品的账户余额
			List<ClaimInsureProduct> cpList = entity.getPolicyProductInfo();
			//产品ID集合
			List<Long> productIdList=new ArrayList<Long>();
			productIdList.add(60043L);
			productIdList.add(60390L);
			productIdList.add(62783L);
			productIdList.add(63566L);
			productIdList.add(64405L);
			productIdList.add(64423L);
			Double commAccountBalance = 0d;
			boolean flag = false;
			// The account balance is summed only over the listed product ids. flag stays false
			// when none of them is held, and in that case the batch balance is left unset instead
			// of 0.
			for (ClaimInsureProduct claimInsureProduct : cpList) {
				if (productIdList.contains(claimInsureProduct
						.getProductId())) {
					commAccountBalance += claimInsureProduct
							.getCommAccountBalance();
					flag = true;
				}
			}
		
			//获取批次号
			String unm = getUnm();
	    	Timestamp now = new Timestamp(System.currentTimeMillis());
    		LOG.debug("开始创建批次实体");
	    	ClaimAcceptInfo accept = new ClaimAcceptInfo();
	    	accept.setOrgCode(temp.getOrganId());
	    	accept.setPolicyCode(temp.getPolicyCode());
	    	accept.setBatchCode(unm);
	    	accept.setApplyType(temp.getRelationId());
	    	accept.setApplyUser(temp.getApplyName());
	    	accept.setReceiptDate(now);
	    	accept.setHandoverDate(now);
	    	accept.setClaimAcceptDate(now);
	    	accept.setExpFinDate(now);
	    	accept.setCreateDate(now);
	    	accept.setApplyNum(1L);
	    	// The receipt count must be a numeric string; otherwise NumberFormatException is
	    	// thrown before anything is created.
	    	accept.setBillNum(Long.parseLong(temp.getReceiptNum()));
	    	accept.setState("A1");
	    	accept.setPolicyId(entity.getPolicyId());
	    	accept.setClaimResult("1");
	    	accept.setAcceptUser("0");
	    	accept.setDataVersion(1L);
	    	if(flag)
	    		accept.setCommAccountBalance(commAccountBalance);
	    	//弹性平台标识
	    	accept.setIsElastic("Y");
	    	dao.create(accept);
	    	
	    	
	       // The new batch id is looked up by batch code after create, to link the accident row to
	       // it.
	       long selectId= dao.selectId(unm);
	    	
	       LOG.debug("开始创建分单实体");
	       String single=getUnm();
	       //插入弹性险默认分单表
	        ClaimAccidentsInfo accidentsInfo=new ClaimAccidentsInfo();
	      
	        accidentsInfo.setSingleCode(single);
	        accidentsInfo.setClaimAcceptInfoId(selectId);
	        accidentsInfo.setPolicyId(entity.getPolicyId());
	        accidentsInfo.setPolicyCode(temp.getPolicyCode());
	        accidentsInfo.setName(temp.getClaimername());
	        accidentsInfo.setGender(temp.getClaimerGender());
	        accidentsInfo.setIdType(temp.getCertiType());
	        accidentsInfo.setIdNumber(temp.getCertiCode());
	        accidentsInfo.setAccidentDate(DateHelper.formatStringToDate(temp.getAccidentTime()));
	        //是否有主被保险人
	        if(temp.getMainInsurant()!=null&&!"".equals(temp.getMainInsurant()))
	        {
	        	accidentsInfo.setWhetherJoinIns("Y");
	        	accidentsInfo.setMainInsureId(Long.parseLong(temp.getMainInsurant()));
	        }
	        else
	        {
	        	accidentsInfo.setWhetherJoinIns("N");
	        }
	        accidentsInfo.setInsuredNum(1L);
	        accidentsInfo.setPayMode(temp.getPayMode());
	        accidentsInfo.setCustomerBank(temp.getBankCode());
	        accidentsInfo.setAccountNumber(temp.getBankAccount());
	        accidentsInfo.setAccountName(temp.getBankAccountName());
	        accidentsInfo.setAccountIdType(temp.getBankCertiType());
	        accidentsInfo.setAccountIdNumber(temp.getBankCertiCode());
	        accidentsInfo.setPayeeDangerRelations(temp.getRelationWithBene());
	        accidentsInfo.setBillNum(Long.parseLong(temp.getReceiptNum()));
	        accidentsInfo.setOrgCode(temp.getOrganId());
	        accidentsInfo.setCreateDate(now);
	        accidentsInfo.setState("D1");
	        claimAccidentsInfoDao.create(accidentsInfo);
	    	
		// Returns the new batch code, which the caller uses to refer to the created batch.
		return unm;
		}
		
	}
	
	
	@Override
	public Double getAccountBalance(ClaimInsureProduct claimInsureProduct) {
		return claimInsureProductDao.getAccountBalance(claimInsureProduct);
	}
	
	
	@Override
	public List<ClaimBillInfo> getbillInfos(Long id){
		List<ClaimBillInfo> list= claimBillInfoDao.getListBillInfo(id);
		return list;
	}


    @Override
    public double getAmountBalance(int i, String policyCode) {
        Map map = new HashMap();
        map.put("productId",i);
        map.put("policyCode",policyCode);
        // Unboxing to double throws NullPointerException when the DAO finds no amount.
        Double m = claimInsureProductDao.getMoney(map);
        return m;
    }   
	
}
