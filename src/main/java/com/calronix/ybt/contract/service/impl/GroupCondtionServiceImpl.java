/*
 * Spring service that maintains entry conditions for an insure group and reports per-plan
 * headcounts and insured amounts to a core system after each change. Adding and updating check for
 * duplicates through getByAttributeIds before writing. The plain add, update and remove only touch
 * the database. The addGroupConditon, updateGroupConditon and delGroupConditon variants write
 * first and then call staticPepoleNu with the send code and the condition's insure group id.
 * staticPepoleNu loads the group and the insure info, reads per-plan totals, zeroes the totals for
 * the group's own plan, marshals them to XML and submits them through the Communication client.
 * Any failed or unrecognised reply is thrown as a ServiceException.
 */
package com.calronix.ybt.contract.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.contract.dao.GroupCondtionDao;
import com.calronix.ybt.contract.dao.InsureGroupDao;
import com.calronix.ybt.contract.dao.InsureInfoDao;
import com.calronix.ybt.contract.dao.RecognizeeInfoTempDao;
import com.calronix.ybt.contract.entity.GroupCondtion;
import com.calronix.ybt.contract.entity.InsureGroup;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.entity.PlanInfo;
import com.calronix.ybt.contract.entity.StaticGroupInsurNum;
import com.calronix.ybt.contract.service.GroupCondtionService;
import com.calronix.ybt.httpclient.entity.TXLifeRequest;
import com.calronix.ybt.httpclient.entity.TransResult;
import com.calronix.ybt.httpclient.service.Communication;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class GroupCondtionServiceImpl implements GroupCondtionService {

    private Log LOG = LogFactory.getLog(GroupCondtionServiceImpl.class);

    @Autowired
    I18nSupport i18nSupport;

    @Autowired(required = true)
    private GroupCondtionDao dao;
    
    @Autowired(required = true)
	private InsureInfoDao insureInfoDao;
	
	@Autowired(required = true)
	private InsureGroupDao insureGroupDao;
	
	@Autowired(required = true)
	private RecognizeeInfoTempDao recognizeeInfoTempDao;
	
	@Autowired(required = true)
	private Communication communicationHttpClient;

    @Override
    public GroupCondtion add(GroupCondtion entity) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("开始添加");
        }
        
        // New conditions always start at data version 1, whatever value the caller set.
        entity.setDataVersion(new Long(1));

        if (LOG.isDebugEnabled()) {
            LOG.debug("根据条件验证重复");
        }
        // Any stored condition with the same attribute ids blocks the insert, so each attribute
        // combination can occur only once.
        GroupCondtion cond = dao.getByAttributeIds(entity);
        if (cond != null) {
        	throw new ServiceException("改组下存在相同的入组条件，请重新选择！");
        }
        Integer count = dao.create(entity);
        if (LOG.isDebugEnabled()) {
            LOG.debug("添加成功");
        }
        return entity;
    }

    @Override
    public GroupCondtion update(GroupCondtion entity) {
    	GroupCondtion cond = dao.getByAttributeIds(entity);
    	// On update a match is allowed only when it is the record being edited; longValue()
    	// compares the numeric ids, because == on two Long objects would compare references.
    	if (cond != null && cond.getId().longValue()!=entity.getId().longValue()) {
    		throw new ServiceException("改组下存在相同的入组条件，请重新选择！");
    	}
        // Zero rows updated is treated as the record having been changed elsewhere.
        int count = dao.update(entity);
        if (count < 1) {
            LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
        }

        return entity;
    }

    @Override
    public void remove(GroupCondtion entity) {
        try {
            dao.deleteByPrimaryKey(entity.getId());
        } catch (DataIntegrityViolationException e) {
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }
    }

    @Override
    public GroupCondtion findByPrimaryKey(long id) {
        return dao.getByPrimaryKey(id);
    }

    @Override
    public PageList<GroupCondtion> getByCondition(PageList<GroupCondtion> pageList) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
        }

        List<GroupCondtion> record = dao.getByCondition(pageList);
        pageList.setItems(record);
        if (LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
        return pageList;
    }
    
    @Override
   	public GroupCondtion addGroupConditon(GroupCondtion groupConditon,String sendCode) {
    	if (LOG.isDebugEnabled()) {
            LOG.debug("开始添加");
        }
        groupConditon.setDataVersion(new Long(1));
        if (LOG.isDebugEnabled()) {
            LOG.debug("根据条件验证重复");
        }
       // Same duplicate rule as add, applied before the row is created and before anything is
       // reported.
       GroupCondtion cond = dao.getByAttributeIds(groupConditon);
       if (cond != null) {
       	throw new ServiceException("改组下存在相同的入组条件，请重新选择！");
       }
       dao.create(groupConditon);
       if (LOG.isDebugEnabled()) {
           LOG.debug("添加成功");
       }
       // The report runs only after the create succeeds, using the group id of the new condition.
       staticPepoleNu(sendCode,groupConditon.getInsureGroupId());
       return groupConditon;
    }

    @Override
    public GroupCondtion updateGroupConditon(GroupCondtion groupConditon,String sendCode) {
    	 GroupCondtion cond = dao.getByAttributeIds(groupConditon);
         // Same rule as update: a duplicate is tolerated only when it is this record.
         if (cond != null && cond.getId().longValue()!=groupConditon.getId().longValue()) {
         	throw new ServiceException("改组下存在相同的入组条件，请重新选择！");
         }
         int count = dao.update(groupConditon);
         if (count < 1) {
             LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(groupConditon.toString()).toString());
             throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
         }
         // Reached only when the update changed at least one row.
         staticPepoleNu(sendCode,groupConditon.getInsureGroupId());
        return groupConditon;
    }

    @Override
    public void delGroupConditon(GroupCondtion groupConditon,String sendCode) {
    	try {
            // The record is reloaded by id so that the group id used for the report comes from the
            // stored row, even when the caller's object holds only the id.
            groupConditon = dao.getByPrimaryKey(groupConditon.getId());
            dao.deleteByPrimaryKey(groupConditon.getId());
            // The report runs inside the try block, but only DataIntegrityViolationException is
            // converted, so a ServiceException from the report passes through unchanged.
            staticPepoleNu(sendCode,groupConditon.getInsureGroupId());
        } catch (DataIntegrityViolationException e) {
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }
    }
    
    // 将各计划的投保人数与保额报送核心系统，该组所属计划的数值置为0
    protected void staticPepoleNu(String sendCode,long insureGroupId){
    	// The group supplies the plan number to zero out, and the send code finds the insure info
    	// whose id keys the plan query.
    	InsureGroup insureGroup = insureGroupDao.getByPrimaryKey(insureGroupId);
    	InsureInfo insureInfo = insureInfoDao.getBySendCode(sendCode);
		Date date = new Date();
		TXLifeRequest req = new TXLifeRequest();
		req.setTransExeDate(date);
		req.setTransExeTime(date);
		req.setTransRefGUID(UUID.randomUUID().toString());//交易内流水
		req.setTransType("C80000002");//交易编码
		// Payload object that is marshalled to XML; it carries the send code and the per-plan list
		// built below.
		StaticGroupInsurNum pro = new StaticGroupInsurNum();
		pro.setSendCode(sendCode);
		PlanInfo param = new PlanInfo();
		param.setInsureId(insureInfo.getId());
		//根据被保人信息表查询份数
		List<PlanInfo> list=recognizeeInfoTempDao.getPlanInfosBysendCode(param);
		List<PlanInfo> sendList = new ArrayList<PlanInfo>();
		// Each plan row is copied into a new PlanInfo. For example, with plans A and B where the
		// group belongs to A, A is sent with count "0" and amount "0" and B keeps its queried
		// values; the insured amount is copied for both.
		for(int i=0;i<list.size();i++){
			PlanInfo item = new PlanInfo();
			item.setPlanNumber(list.get(i).getPlanNumber());
			item.setPlanInsuredAmount(list.get(i).getPlanInsuredAmount());
			if(insureGroup.getPlanNumber().equals(list.get(i).getPlanNumber())){
				item.setInsuranceCount("0");
				item.setDouEmpInsAmount("0");
			}else{
				item.setInsuranceCount(list.get(i).getInsuranceCount());
				item.setDouEmpInsAmount(list.get(i).getDouEmpInsAmount());
			}
			sendList.add(item);
		}
		
		pro.setList(sendList);
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		// The payload becomes the business XML body, and the request header object is sent
		// alongside it.
		String businessXML = xmlHandleUtils.marshal(pro, StaticGroupInsurNum.class);
		// An empty parameter map is passed, and the reply is expected to be a TransResult.
		Object o= communicationHttpClient.submit(req, businessXML, new HashMap<String,Object>(),TransResult.class);
		// A reply of any other type is treated as a failed call.
		if(o instanceof TransResult){
			TransResult res = (TransResult)o;
			// Any result code other than "000" is raised as an error that includes the core
			// system's result info.
			if(!res.getResultCode().equals("000")){
				throw new ServiceException(new StringBuilder("调用核心服务错误，请联系系统运维人员！核心反馈：").append(res.getResultInfo()).toString());
			}
		}else{
			throw new ServiceException("调用核心服务错误，请联系系统运维人员！");
		}
    }
}
