package com.calronix.ybt.claim.action;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;
import com.calronix.ybt.claim.entity.ClaimAuthorized;
import com.calronix.ybt.claim.entity.ClaimBillInfo;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAcceptPolicyService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimAsynchronousTaskService;
import com.calronix.ybt.claim.service.ClaimAuthorizedService;
import com.calronix.ybt.claim.service.ClaimBillInfoService;
import com.calronix.ybt.claim.service.ClaimOutPutTrackService;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * 业务受理Action
 */
@Controller
@RequestMapping("/ClaimAcceptInfoAction")
public class ClaimAcceptInfoAction extends BaseAction {

    private Log LOG = LogFactory.getLog(ClaimAcceptInfoAction.class);
    
    public Map<Object, Object> modelMap ;

    @Autowired(required=true)
    private ClaimAcceptInfoService service;
    
    @Autowired(required=true)
    private ClaimAuthorizedService claimAuthorizedService;
    
    @Autowired(required=true)
    private ClaimAcceptPolicyService claimAcceptPolicyService;
    
    @Autowired(required=true)
    private ClaimAccidentsInfoService ClaimAccidentsInfoService;
    
    @Autowired(required=true)
    private QrtzTriggersService qrtzTriggersService;
    
    @Autowired(required=true)
    private ClaimBillInfoService claimBillInfoService;
    
    @Autowired(required=true)
    private ClaimAsynchronousTaskService claimAsynchronousTaskService;

    @Autowired(required=true)
    private ClaimOutPutTrackService claimOutPutTrackService;
    
    /**
     * 签批
     * @param HttpSession session
     * @param HttpServletRequest request
     * @return Map<Object, Object> modelMap
     */

    @RequestMapping("signed")
    @ResponseBody
    public Object signed(HttpSession session, HttpServletRequest request,ClaimAcceptInfo entity,Long id,String signMaxAmount,String policyCode,String trialIdea){
        User user = UserSession.getUserInfo(request);
        modelMap = new HashMap<Object,Object>();
        if(signMaxAmount == null){
        	signMaxAmount = "0";
        }
        LOG.debug("校验签批任务与实际人数是否一致,批次案件号"+entity.getBatchCode());
		if(!service.checkSignUserNumber(id)){
			modelMap.put("ret","-2");
			return modelMap;
		}
        String validateStr = service.validateSignLimit(user,new BigDecimal(signMaxAmount));
        if(validateStr == null){
	        List<ClaimAccidentsInfo> list = ClaimAccidentsInfoService.querySigned(entity.getId());
	        entity = service.findById(entity.getId());
	        ClaimAsynchronousTask taskEntity = new ClaimAsynchronousTask();
	        taskEntity.setBatchCode(entity.getBatchCode());
	        taskEntity.setOrgCode(user.getOrganId());
	        taskEntity.setPolicyCode(entity.getPolicyCode());
	        taskEntity.setTotalNumber(Long.parseLong(list.size()+""));
	        taskEntity.setTaskType("2");
	        taskEntity.setCreateUser(user.getRealName());
	        taskEntity.setCreateDate(new Timestamp(System.currentTimeMillis()));
	        taskEntity.setState("1");
	        taskEntity.setQrtzState("1");
	        taskEntity.setDataVersion(1L);
	        taskEntity.setClaimAcceptInfoId(entity.getId());
	        taskEntity.setEndNumber(0L);
	        taskEntity.setCreateUserId(user.getUserId());
	        taskEntity.setNotNumber(Long.parseLong(list.size()+""));
			if(LOG.isDebugEnabled()) LOG.debug("添加理算异步任务信息");
	        ClaimAsynchronousTask claimAsynchronousTask = claimAsynchronousTaskService.add(taskEntity);
	        ClaimPolicyInfo policyInfo = null;
	        try {
	            signLock(list,user,entity);
			} catch (Exception e) {
				LOG.debug(e.getMessage());
				claimAsynchronousTaskService.handException(claimAsynchronousTask,e.toString(),"3",list);
				throw new ServiceException(e.toString());
			}
	        if(LOG.isDebugEnabled()) LOG.debug("开始校验保单是否有效,保单号="+policyCode);
	        policyInfo = service.queryPolicyInfoByPolicyCode(policyCode);
		    if("000".equals(policyInfo.getErrorCode())){
		        // 保单已终止且终止原因不在允许签批的范围内
		        if("3".equals(policyInfo.getLiabilityState()) && 1L != policyInfo.getEndCause().longValue()
		        		&& 2L != policyInfo.getEndCause().longValue() 
		        		&& 8L != policyInfo.getEndCause().longValue() 
		        		&& 9L != policyInfo.getEndCause().longValue()
		        		&& 10L != policyInfo.getEndCause().longValue()
		        		&& 11L != policyInfo.getEndCause().longValue()){
		            signUnlock(list,user,entity);
		            modelMap.put("ret","-1");
		            modelMap.put("data", "保单效力已终止!");
		            return modelMap;
		        }
		    }else{
		        signUnlock(list,user,entity);
		        modelMap.put("ret","-1");
		        modelMap.put("data", "保单资料未找到，保单号无效！");
		        return modelMap;
		    }
		    if(LOG.isDebugEnabled()) LOG.debug("开始调用异步理算，批次号="+entity.getBatchCode());
		    Map<String,Object> map = new HashMap<String,Object>();
		    map.put("USER_INFO_KEY", user);
		    //将异步任务信息传入
		    map.put("claimAsynchronousTask", claimAsynchronousTask);
		    map.put("batchList", list);
		    map.put("falg", true);
		    map.put("claimAcceptInfoId", entity.getId());
	        qrtzTriggersService.executeOnceTask(list.get(0).getBatchCode(), "理赔批次理算", "com.calronix.ybt.claim.job.BatchAutomaticAdjustmentJob", "系统自动生成，理赔清单导入批处理，批次案件号为："+entity.getBatchCode(), map);
	        
	        ClaimAcceptInfo claimAcceptInfo = service.findByPrimaryKey(entity.getId());
	        claimAcceptInfo.setSignUser(user.getUserId().toString());
	        claimAcceptInfo.setSignDate(new Timestamp(System.currentTimeMillis()));
	        claimAcceptInfo.setState("A9");
	        claimAcceptInfo.setTrialIdea(trialIdea);
	        //修改签批信息
	        service.update(claimAcceptInfo);
	        //修改出险人信息
            ClaimAccidentsInfo claimAccidentsIndo = new ClaimAccidentsInfo();
            claimAccidentsIndo.setSignUser(user.getUserId().toString());
            claimAccidentsIndo.setSignDate(new Timestamp(System.currentTimeMillis()));
            claimAccidentsIndo.setClaimAcceptInfoId(entity.getId());
            ClaimAccidentsInfoService.updateSingUser(claimAccidentsIndo);
		    modelMap.put("ret","0");
        }else{
        	LOG.debug("签批职级不够，需要高签批权限进行签批！");
        	modelMap.put("ret","-1");
        	modelMap.put("data",validateStr);
        }
        return modelMap;
    }
    
    /**
     * 签批提交领导签批
     * @return Map<Object, Object> modelMap
     */
    @RequestMapping("submitSuperiorSigned")
    @ResponseBody
    public Object submitSuperiorSigned(HttpSession session, HttpServletRequest request,ClaimAcceptInfo entity,Long id){
        UserSession.getUserInfo(request);
        modelMap = new HashMap<Object,Object>();
        int ret = service.updateSuperiorSigned(id);
        modelMap.put("ret", ret);
        if(ret < 1){
        	modelMap.put("data","提交上级签批失败");
        }
        return modelMap;
    }
    
    /**
     * 整案否决
     * @param HttpSession session
     * @param HttpServletRequest request
     * @return Map<Object, Object> modelMap
     */
    @RequestMapping("vetoAll")
    @ResponseBody
    public Object vetoAll(HttpSession session, HttpServletRequest request,ClaimAcceptInfo entity,Long id){
        modelMap = new HashMap<Object,Object>();
        User user = UserSession.getUserInfo(request);
        if(entity.getId() ==null || "".equals(entity.getId())){
            entity.setId(id);
        }
        ClaimAcceptInfo temp = service.findByPrimaryKey(entity.getId());
        if(!"A3".equals(temp.getState())){
        	modelMap.put("ret","-1");
        	modelMap.put("data","案件没有结案!");
        	return modelMap;
        }
        entity.setState("A11");
        entity.setVetoUser(user.getUserId().toString());
        entity.setVetoDate(new Timestamp(System.currentTimeMillis()));
        try {
        	service.signed(entity,"E6");
			if(user.getAuthorizedUserId() != null){
			    //添加授权信息
			    ClaimAcceptInfo caccept = service.findByPrimaryKey(entity.getId());
			    claimAuthorizedService.addAuth(new ClaimAuthorized(null, caccept.getId().toString(), caccept.getBatchCode(), null, null, caccept.getState(), null, user.getUserId(), user.getAuthorizedUserId(), user.getOrganId(), null, new Timestamp(System.currentTimeMillis()), null, "整案否决"));
			}
		} catch (Exception e) {
			LOG.debug(e);
			e.printStackTrace();
			//添加理赔外包扫描对账明细
			if(temp.getOutSource() !=null){
				String trackState = "T12";
				String failReason = e.getMessage();
				claimOutPutTrackService.addTrackMsg(temp.getBatchCode(),
						temp.getReceivingUnitNumber(), temp.getPolicyCode(),
						trackState, failReason);
			}
		}
        return modelMap;
    }

    /**
     * 跳转至审核界面
     * @return Object
     */
    @RequestMapping("skipToAudit")
    public Object skipToAudit(HttpSession session, HttpServletRequest request,long id,String falg){
        ModelAndView  	view = new ModelAndView();
        view.setViewName("ybt/claim/claimAcceptInfo/ObtainAuditInfo");
        ClaimAcceptInfo entity = service.findById(id);
        entity.setBillNum(service.getBillNumByAcceptInfoId(entity.getId()));
        ClaimPolicyInfo claimAcceptPolicyEntity = claimAcceptPolicyService.getClaimAcceptPolicyByCAId(id,entity.getPolicyCode());
        claimAcceptPolicyEntity.getPolicyCode();
        String ifOutCase = "";
        if(entity.getOutSource() !=null){
        	ifOutCase = "is";
        }
        LOG.debug("参数变量falg="+falg);
        view.addObject("entity", entity);
        view.addObject("cAPEntity", claimAcceptPolicyEntity);
        view.addObject("falg", falg);
        view.addObject("ifOutCase", ifOutCase);
        return view;
    }
    
    /**
     * 查询claimApectInfo
     * @return Object
     */
    @RequestMapping("getClaimAcceptInfo")
    @ResponseBody
    public Object getClaimAcceptInfo(HttpSession session, HttpServletRequest request,long id){
        ClaimAcceptInfo entity = service.findById(id);
        entity.setBillNum(service.getBillNumByAcceptInfoId(entity.getId()));
        ClaimPolicyInfo claimAcceptPolicyEntity = claimAcceptPolicyService.getClaimAcceptPolicyByCAId(id,entity.getPolicyCode());
        modelMap = new HashMap<Object,Object>();
        modelMap.put("ret", "0");
        modelMap.put("data", entity);
        modelMap.put("cAPEntity", claimAcceptPolicyEntity);
        return modelMap;
    }
    
    /**
     * 跳转至签批界面
     * @param id 业务受理主键
     * @param falg 
     * @param pendingSignNum 待签批数量
     * @param batchCode 批次案件号
     * @return Object
     */
    @RequestMapping("skipToSign")
    public Object skipToSign(HttpSession session, HttpServletRequest request,long id,String falg,int pendingSignNum,String batchCode,String payAmount,String isVetoCase,String outVetoCase,String outcase){
    	LOG.debug("进入skipToSign方法,参数:batchCode"+batchCode+"isVetoCase"+isVetoCase+"outVetoCase"+outVetoCase+"outcase"+outcase);
        User user = UserSession.getUserInfo(request);
        ModelAndView  	view = new ModelAndView();
        ClaimAcceptInfo entity = service.skipToSign(id,falg,user,batchCode,payAmount);
        entity.setSignMaxAmount(new BigDecimal(payAmount));
        boolean isNuclearStaff = service.getIsNuclearStaff(user.getUserId()+"",user.getOrganId());
        view.setViewName("ybt/claim/claimAcceptInfo/ClaimAcceptInfoSign");
        entity.setPendingSignNum(pendingSignNum);
        view.addObject("entity", entity);
        view.addObject("isNuclearStaff",isNuclearStaff);
        view.addObject("cAPEntity", entity.getClaimPolicyInfo());
        view.addObject("isVetoCase",isVetoCase);
        view.addObject("outVetoCase",outVetoCase);
        view.addObject("outcase",outcase);
        return view;
    }
    
    /**
     * 跳转至签批确认界面
     * @param id
     * @return Object
     */
    @RequestMapping("skipToSignConfirmation")
    @ResponseBody
    public Object skipToSignConfirmation(HttpSession session, HttpServletRequest request,long id,String falg,int pendingSignNum,String batchCode){
        User user = UserSession.getUserInfo(request);
        Long userId = user.getAuthorizedUserId();
        Map<Object, Object> modelMap = new HashMap<Object,Object>();
        int returnCode = 0;
        String returnInfo =  service.skipToSignConfirmation(id,falg,user,batchCode);
        if(returnInfo != null){
            returnCode = 1;
        }
        ClaimAcceptInfo claimAcceptInfo = service.isVeto(id);
        String isVeto = "";
        if(claimAcceptInfo.getVetoReason()!=null && claimAcceptInfo.getOutSource() != null){
            isVeto  = "yes";
        }else{
        	isVeto = "no";
        }
        String ifVeto ="";
        if(claimAcceptInfo.getVetoReason()!=null){
        	ifVeto = "yes";
        }else{
        	ifVeto ="no";
        }
        String ifOut = "";
        if(claimAcceptInfo.getOutSource() != null){
        	ifOut = "yes";
        }else{
        	ifOut = "no";
        }
        modelMap.put("ifVeto", ifVeto);
        modelMap.put("isVeto", isVeto);
        modelMap.put("ifOut",ifOut);
        modelMap.put("ret", returnCode);
        modelMap.put("data", returnInfo);
        modelMap.put("userId", userId);
        return modelMap;
    }
    
    /**
     * 公开账户公开原因
     * @param id
     * @return Object
     */
    @RequestMapping("releaseToPublic")
    @ResponseBody
    public Object releaseToPublic(HttpSession session, HttpServletRequest request,long id){
        User user = UserSession.getUserInfo(request);
        Long userId = user.getAuthorizedUserId();
        Map<Object, Object> modelMap = new HashMap<Object,Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("modifyUser", userId.toString());
        map.put("modifyDate", new Timestamp(System.currentTimeMillis()));
        map.put("id", id);
        service.releaseToPublic(map);
        modelMap.put("ret", "0");
        return modelMap;
    }
    
    /**
     * 跳转领导否决
     * @param id
     * @return Object
     */
    @RequestMapping("veto")
    public Object veto(HttpSession session, HttpServletRequest request,long id){
        ModelAndView  	view = new ModelAndView();
        view.setViewName("ybt/claim/claimAcceptInfo/ChiefVetoAcceptInfoMsg");
        ClaimAcceptInfo entity = service.findByPrimaryKey(id);
        entity.setDeclaredAmount(service.getDeclaredAmount(id));
        List<ClaimBillInfo> list = claimBillInfoService.getListByClaimAcceptInfoId(id);
        if(list != null && list.size() !=0){
        	ClaimAcceptInfo bill = service.getPayAmountAndHappenAmount(id);
        	entity.setPayAmount(bill.getPayAmount());
        	entity.setHappenAmount(bill.getHappenAmount());
        }
        entity.setVetoAllFlag(service.getVetoFlag(id));
        Double publicAccount = service.getPublicAccountAmount(id);
        view.addObject("publicAccount", publicAccount);
        view.addObject("entity", entity);
        return view;
    }
    
    /**
     * 跳转领导否决明细
     * @param id
     * @return Object
     */
    @RequestMapping("vetoDetails")
    public Object vetoDetails(HttpSession session, HttpServletRequest request,long id){
        ModelAndView  	view = new ModelAndView();
        view.setViewName("ybt/claim/claimAcceptInfo/ChiefVetoAcceptInfoDetails");
        ClaimAccidentsInfo entity = ClaimAccidentsInfoService.getVetoClaimInfoByPrimaryKey(id);
        ClaimAcceptInfo claimAcceptInfo = service.findByPrimaryKey(entity.getClaimAcceptInfoId());
    	ClaimPolicyInfo claimAcceptPolicy = claimAcceptPolicyService.getClaimAcceptPolicyByCAId(id, entity.getPolicyCode());
        view.addObject("accidentEntity", entity);
        view.addObject("acceptEntity", claimAcceptInfo);
        view.addObject("acceptPolicyEntity", claimAcceptPolicy);
        return view;
    }
    
    /**
     *查询
     * @param id
     * @return Object
     */
    @RequestMapping("findById")
    public Object findById(HttpSession session, HttpServletRequest request,long id,String isModify){
        ModelAndView  	view = new ModelAndView();
        if("0".equals(isModify)){
        	view.setViewName("ybt/claim/claimAcceptInfo/ClaimAcceptInfoDetail");
        }else{
        	view.setViewName("ybt/claim/claimAcceptInfo/ClaimAcceptInfoUpdate");
        }
        ClaimAcceptInfo entity = service.findByPrimaryKey(id);
        ClaimPolicyInfo claimAcceptPolicyEntity = claimAcceptPolicyService.getClaimAcceptPolicyByCAId(id,entity.getPolicyCode());
        view.addObject("entity", entity);
        view.addObject("cAPEntity", claimAcceptPolicyEntity);
        return view;
    }
    
    /**
     *修改
     * @param id
     * @return Object
     */
    
    @RequestMapping("findByIdForAudit")
    public Object findByIdForAudit(HttpSession session, HttpServletRequest request,long id){
        
        UserSession.getUserInfo(request);
        ModelAndView  view  = new ModelAndView();
        view.setViewName("ybt/claim/claimAcceptInfo/ClaimAcceptInfoUpdateForAudit");
        ClaimAcceptInfo entity = service.findById(id);
        service.updateDeclare(id);
        ClaimPolicyInfo claimAcceptPolicyEntity = claimAcceptPolicyService.getClaimAcceptPolicyByCAId(id,entity.getPolicyCode());
        view.addObject("entity", entity);
        view.addObject("cAPEntity", claimAcceptPolicyEntity);
        return view;
    }
    
    /**
     * 查询案件信息
     * @param id
     * @return Object
     */
    @RequestMapping("queryCaseMsg")
    public Object queryCaseMsg(HttpSession session, HttpServletRequest request,long id,String policyCode){
       
        ClaimAcceptInfo entity = service.skipToSign01(id);
        ClaimAcceptInfo entity01 = new ClaimAcceptInfo();
        entity01.setId(entity.getId());
        entity01.setState(null);
        entity.setCalcuAmount(service.getCalcuAmount(entity.getBatchCode()));
        entity.setTotalPeople(service.gatAccidentsNumByAcceptId(entity01));
        ClaimPolicyInfo claimAcceptPolicyEntity = claimAcceptPolicyService.getClaimAcceptPolicyByCAId(id,entity.getPolicyCode());
        ModelAndView     view     = new ModelAndView();
        view.setViewName("ybt/claim/claimAcceptInfo/SearchClaimCaseMsg");
        if(entity.getPayAmount2() != null && entity.getPayAmount3() != null && entity.getPayAmount4() != null){
        	BigDecimal p2 = new BigDecimal(entity.getPayAmount2()).setScale(2,BigDecimal.ROUND_HALF_UP);
        	BigDecimal p3 = new BigDecimal(entity.getPayAmount3()).setScale(2,BigDecimal.ROUND_HALF_UP);
        	BigDecimal p4 = new BigDecimal(entity.getPayAmount4()).setScale(2,BigDecimal.ROUND_HALF_UP);
        	BigDecimal add = p2.add(p3).add(p4);
        	double sum = add.doubleValue();
        	entity.setSum(sum);
        }else{
        	entity.setSum(0.00);
        }
        view.addObject("entity", entity);
        view.addObject("cAPEntity", claimAcceptPolicyEntity);
        return view;
    }
    
    /**
     * 查询理赔信息
     * @param id
     * @param policyCode
     * @return Object
     */
    @RequestMapping("queryClaimMsg")
    public Object queryClaimMsg(HttpSession session, HttpServletRequest request,long id,String isModify,String policyCode){
        ModelAndView  	view = new ModelAndView();
        view.setViewName("ybt/claim/claimAcceptInfo/ClaimMsgDetail");
        ClaimAcceptInfo entity = service.findByPrimaryKey(id);
        entity.setCalcuAmount(service.calcuAmount(policyCode));
        view.addObject("entity", entity); 
        return view;
    }
}
