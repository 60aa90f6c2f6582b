/*
 * Stores and reads claim group policy records through ClaimPolicyInfoDao, and hands group, product
 * and insured-person rows to other claim services. Plain operations go straight to the DAO. add
 * sets the data version to 1, update treats zero affected rows as a conflicting change, and the
 * read methods swap the stored verifier and setter values for user names. savePolicyInfo writes a
 * full group policy keyed by policy code, choosing between create and update. It reports success
 * or failure as "Y" or "N" in the response and does not throw.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimAcceptPolicyDao;
import com.calronix.ybt.claim.dao.ClaimPolicyInfoDao;
import com.calronix.ybt.claim.dao.ClaimProduceExecuteDao;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimInsureProduct;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.entity.ClaimRecognizeeInfo;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimInsureGroupService;
import com.calronix.ybt.claim.service.ClaimInsureProductService;
import com.calronix.ybt.claim.service.ClaimPolicyInfoService;
import com.calronix.ybt.claim.service.ClaimRecognizeeInfoService;
import com.calronix.ybt.claim.until.interfaceEntity.ReturnQueryTalInfo;
import com.calronix.ybt.claim.until.interfaceEntity.SealPrintRequest;

import java.sql.Timestamp;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xbean.spring.context.ClassPathXmlApplicationContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service("claimPolicyInfoService")
public class  ClaimPolicyInfoServiceImpl implements ClaimPolicyInfoService {

    private Log LOG = LogFactory.getLog(ClaimPolicyInfoServiceImpl.class);

    /**
     * Resolves the localized message key that remove reports when a delete is refused.
     */
    @Autowired
    I18nSupport i18nSupport;

    @Autowired(required = true)
    private ClaimPolicyInfoDao dao;
    
    @Autowired(required = true)
    private ClaimInsureGroupService claimInsureGroupService;
    
    @Autowired(required = true)
    private ClaimInsureProductService claimInsureProductService;
    
    
    @Autowired(required = true)
    private ClaimAcceptPolicyDao claimAcceptPolicyDao;
	@Autowired(required = true)
	private ClaimAccidentsInfoService claimAccidentsInfoService;
	
	@Autowired(required = true)
	private ClaimRecognizeeInfoService claimRecognizeeInfoService;
	
	@Autowired(required = true)
	private ClaimProduceExecuteDao claimProduceExecuteDao;
    
    /**
     * Standalone entry point: loads every Spring context file matching
     * classpath*:spring/applicationContext-*.xml, fetches this service by its bean name and prints
     * the verifyAccountData result for one fixed policy code.
     */
    public static void main(String[] args) {
		ApplicationContext ctx = new ClassPathXmlApplicationContext(
				"classpath*:spring/applicationContext-*.xml");
		ClaimPolicyInfoService cc = (ClaimPolicyInfoService) ctx.getBean("claimPolicyInfoService");
		String result = cc.verifyAccountData("110001735170088");
		System.out.println(result);
	}

	@Override
	public String verifyAccountData(String policyCode) {

		// The check is done entirely by ClaimProduceExecuteDao, and its string is returned
		// unchanged.
		String result = claimProduceExecuteDao.verifyAccountData(policyCode);
		
		return result;
		
	}
	/**
     * 保存ClaimPolicyInfo信息
     * @param entity
     */
    @Override
    public ClaimPolicyInfo add(ClaimPolicyInfo entity){
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}

		// 新增初始化数据版本
		entity.setDataVersion(new Long(1));
		dao.create(entity);

		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}
	/**
     * 更新ClaimPolicyInfo信息
     * @param entity
     */
    @Override
    public ClaimPolicyInfo update(ClaimPolicyInfo entity){
		// dao.update returns the affected row count. Zero is reported as the record having been
		// changed by another user, and a ServiceException stops the call, so the caller must
		// reload before retrying.
		int count = dao.update(entity);
		if (count < 1) {
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}
	/**
     * 移除ClaimPolicyInfo信息
     * @param entity
     */
    @Override
    public void remove(ClaimPolicyInfo entity){
		// Only DataIntegrityViolationException, raised when other records still depend on this
		// row, becomes a ServiceException with the localized common.delete.record.error message.
		// Any other exception propagates unchanged.
		try {
			dao.deleteByPrimaryKey(entity.getId());
			
		} catch (DataIntegrityViolationException e) {
			LOG.debug(e.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport
					.getMessage("common.delete.record.error"));
		}
	}
	/**
     * 根据主键查询ClaimPolicyInfo信息
     * @param id
     */
    @Override
    public ClaimPolicyInfo findByPrimaryKey(long id){
    	ClaimPolicyInfo result = dao.getByPrimaryKey(id);
		// verifyName is passed to getUserNameByUserId and the returned name overwrites it, so
		// callers see a name instead of the stored value. A missing record or a null verifyName
		// comes back unchanged.
		if(result != null && result.getVerifyName() != null){
            String userName = dao.getUserNameByUserId(result.getVerifyName());
            result.setVerifyName(userName);
		}
		return result;
	}
    /**
     * 根据条件查询ClaimPolicyInfo信息
     * @param pageList
     */
    @Override
    public PageList<ClaimPolicyInfo> getByCondition(
			PageList<ClaimPolicyInfo> pageList) {

		if (LOG.isDebugEnabled()) {
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		}
		List<ClaimPolicyInfo> record = dao.getByCondition(pageList);
		// Each row gets the same name lookup as findByPrimaryKey, plus setPeople, which
		// submitAudit fills with a user id. setPeople is resolved only when verifyName is
		// non-null. Each resolved field costs one DAO query, so a page of 20 rows with both fields
		// set makes 40 extra queries.
		for (int i = 0; i < record.size();i++){
            ClaimPolicyInfo result = record.get(i);
            if(result != null && result.getVerifyName() != null ){
                String userName = dao.getUserNameByUserId(result.getVerifyName());
                record.get(i).setVerifyName(userName);
                if (result.getSetPeople()!= null){
                    String userName1 = dao.getUserNameByUserId(result.getSetPeople());
                    record.get(i).setSetPeople(userName1);
                }
            }

		}

		// The DAO rows replace the page items, and the same PageList instance is returned.
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public ReturnQueryTalInfo savePolicyInfo(SealPrintRequest entity) {

		ClaimPolicyInfo claimPolicyInfo = entity.getGroupPolicyInfo();
		ReturnQueryTalInfo returnEntiy = new ReturnQueryTalInfo();

		
		// Set before the try block so that a failed save still reports which policy it concerned.
		returnEntiy.setPolicyCode(claimPolicyInfo.getPolicyCode());
		
		if (LOG.isDebugEnabled()) {
			LOG.debug("总分单查询接口，保存信息，保单号="
					+ claimPolicyInfo.getPolicyCode());
			
		}
		try {
			ClaimPolicyInfo temp = dao.getPolicyInfoByPolicyCode(claimPolicyInfo
					.getPolicyCode());

			if (temp == null) {

				// New policy: it is created at version 1, and its groups and products are only
				// added, never merged.
				claimPolicyInfo.setDataVersion((long) 1);
				dao.create(claimPolicyInfo);
				// temp now refers to the saved entity, so the insured-person step below uses one
				// reference in both branches.
				temp = claimPolicyInfo;

				if (entity.getGroupDummyInfo() == null
						|| entity.getGroupDummyInfo().length == 0) {
					LOG.debug("保单号=" + claimPolicyInfo.getPolicyCode() + "无分组信息！");
				} else {
					claimInsureGroupService.addClaimInsureGroup(entity
							.getGroupDummyInfo(), claimPolicyInfo);
				}

				if (LOG.isDebugEnabled()) {
					LOG.debug("开始处理总单险种信息，保单号=" + claimPolicyInfo.getPolicyCode());
				}
				if (entity.getGroupProductInfo() == null
						|| entity.getGroupProductInfo().length == 0) {
					LOG.debug("保单号=" + claimPolicyInfo.getPolicyCode() + "无总单险种信息！");
				} else {
					claimInsureProductService.addInsureProduct(entity.getGroupProductInfo(), claimPolicyInfo);
				}
				
			} else {
				if (LOG.isDebugEnabled()) {
					LOG.debug("总分单查询接口，已存在保单号=" + claimPolicyInfo.getPolicyCode());
				}
				// The incoming claimPolicyInfo is written onto the stored row (its id); the returned
				// row count is not checked.
				claimPolicyInfo.setId(temp.getId());
				dao.update(claimPolicyInfo);

				if (entity.getGroupDummyInfo() == null
						|| entity.getGroupDummyInfo().length == 0) {
					LOG.debug("保单号=" + temp.getPolicyCode() + "无分组信息！");
				} else {
					// For an existing policy, the update-or-add variants receive temp, the row
					// read by policy code, not the incoming object.
					claimInsureGroupService.updateOrAddClaimInsureGroup(entity
							.getGroupDummyInfo(), temp);
				}
				
				if (LOG.isDebugEnabled()) {
					LOG.debug("开始处理总单险种信息，保单号=" + temp.getPolicyCode());
				}
				if (entity.getGroupProductInfo() == null
						|| entity.getGroupProductInfo().length == 0) {					
					LOG.debug("保单号=" + temp.getPolicyCode() + "无总单险种信息！");
				} else {
					claimInsureProductService.updateOrAddInsureProduct(entity.getGroupProductInfo(), temp);;
				}
				
				
			}
			if (LOG.isDebugEnabled()) {
				LOG.debug("开始处理分单信息，保单号=" + temp.getPolicyCode());
				
			}
			// Insured-person records are handled after either branch, with a null accident
			// argument. A missing or empty array only logs.
			if (entity.getInsurantPolicyInfo() == null
					|| entity.getInsurantPolicyInfo().length == 0) {
				LOG.debug("保单号=" + temp.getPolicyCode() + "无分单信息！");
			} else {
				claimRecognizeeInfoService.updateOrAddRecognizeeInfo(entity.getInsurantPolicyInfo(), temp, null);
			}
			
			returnEntiy.setResult("Y");
			return returnEntiy;
		} catch (Exception e) {
			LOG.error("总分单查询接口，保存信息出错，保单号="
					+ claimPolicyInfo.getPolicyCode(), e);
			returnEntiy.setResult("N");
			return returnEntiy;	
		}
	}
	
	@Override
	public ClaimPolicyInfo getPolicyInfoByPolicyCode(String policyCode) {
		
		return dao.getPolicyInfoByPolicyCode(policyCode);
	}

	@Override
	public ClaimRecognizeeInfo saveSingleInfo(ClaimRecognizeeInfo[] list,
			ClaimAccidentsInfo entity) {
		ClaimRecognizeeInfo returnEntity = null;
		
		ClaimPolicyInfo claimPolicyInfo = null;
		// The policy is looked up from the first element only, and only when its policy code is
		// non-null and non-empty. Otherwise null is passed on as the policy.
		if (list[0] != null && list[0].getPolicyCode() != null && !"".equals(list[0].getPolicyCode() )) {

			claimPolicyInfo = dao.getPolicyInfoByPolicyCode(list[0].getPolicyCode());
			
			if (LOG.isDebugEnabled()) {
				LOG.debug("分单查询接口，保单号=" + list[0].getPolicyCode());
				
			}
		}
		returnEntity = claimRecognizeeInfoService.updateOrAddRecognizeeInfo(
				list, claimPolicyInfo, entity);
		
		return returnEntity;
	}


	@Override
	public void submitAudit(long claimPolicyInfoId, User user) {
		// Submitting sets verifyFlag to "1" and clears the previous verifier, verification time
		// and comment. setPeople records the submitting user's id as a string, and setDate the
		// current time.
		ClaimPolicyInfo claimPolicyInfo = dao.getByPrimaryKey(claimPolicyInfoId);
		claimPolicyInfo.setVerifyFlag("1");
		claimPolicyInfo.setVerifyName("");
		claimPolicyInfo.setVerifyTime(null);
		claimPolicyInfo.setVerifyComment("");
		claimPolicyInfo.setSetDate(new Timestamp(System.currentTimeMillis()));
		claimPolicyInfo.setSetPeople(user.getUserId().toString());
		dao.update(claimPolicyInfo);
	}
	
	/**
	 * 判断保单是否全部做过算法
	 * @param policyCode
	 */
    @Override
	public boolean checkIsAllsetAriForGroup(String policyCode){
    	 boolean setFlag = false;
           long countA = dao.getProductCountBypolicyCode(policyCode);
           long countB = dao.getAlgorithmCountBypolicyCode(policyCode);
           // True exactly when the counts match. For example, 3 products with 3 algorithm entries
           // gives true, and 3 with 2 gives false. A policy with neither also gives true.
           if (countA == countB){
               setFlag = true;
          }
         return setFlag;
    	
    }
    /**
	 * 判断保单是否全部做过算法
	 * @param policyCode
	 */
    @Override
	public boolean checkIsAllsetAri(String policyCode){
    	 boolean setFlag = false;
           // Same equality test as checkIsAllsetAriForGroup, but using the getProCount and
           // getAlgCount queries, so the two methods can differ only in what those queries count.
           long countA = dao.getProCountBypolicyCode(policyCode);
           long countB = dao.getAlgCountBypolicyCode(policyCode);
           if (countA == countB){
               setFlag = true;
          }
         return setFlag;
    	
    }
    
    /**
	 * 根据保单号获取所有该保单下险种
	 * @param policyCode
	 */
	@Override
	public  List<ClaimInsureProduct>  getProductByPolicyCode(String policyCode){
		return dao.getProductByPolicyCode(policyCode);
		
	}
}
