package com.calronix.ybt.change.service;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.change.entity.ChangeRecognizeeInfo;
import com.calronix.ybt.change.entity.InsureBasicInfo;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.contract.entity.InsureGroup;

import java.util.List;

/**
 * Service for maintaining insured persons on a policy during a change: adding and removing staff,
 * paging lists, real-name status and submission.
 */
public interface InsuredInfoMaintainService extends BaseService<ChangeRecognizeeInfo> {

	/** 
	 * @desc    : 描述:根据保单号分页查询被保人信息
	 * @param   : pageSimpleInfo
	 * @param policyCode
	 * @return
	 */
	PageList<ChangeRecognizeeInfo> getByCondition(
			PageList<ChangeRecognizeeInfo> pageSimpleInfo, String policyCode);

	/** 
	 * @desc    : 描述: 删除、减员
	 * @param   : changeRecgStaff
	 * @param policyCode 
	 * @param ids
	 * @param changeId 
	 */
	void deleteByIds(ChangeRecognizeeInfo changeRecgStaff, String policyCode,
			List ids, long changeId);

	/** 
	 * @desc    : 描述:全部减员
	 * @param   : changeRecgStaff
	 * @param policyCode 
	 * @param changeId 
	 * @param validateDate 
	 * @return
	 */
	String deleteAllByPolicyCode(ChangeRecognizeeInfo changeRecgStaff, String policyCode, String changeId, String validateDate);

	/**
	 * Removes pending added staff by id; it pairs with deleteLessStaffByIds for removed staff.
	 */
	void deleteAddStaffByIds(List ids);

	/** 
	 * @desc    : 描述:按id删除减员
	 * @param   : ids
	 */
	void deleteLessStaffByIds(List ids);

	/** 
	 * @desc    : 描述:清除所有增员
	 * @param   : policyCode
	 */
	void delAllAddStaffByPolicyCode(String policyCode);

	/** 
	 * @desc    : 描述:增员
	 * @param   : changeRecgStaff
	 * @param changeId 
	 * @param policyCode 
	 * @return
	 */
	ChangeRecognizeeInfo addStaff(ChangeRecognizeeInfo changeRecgStaff, long changeId, String policyCode);

	/** 
	 * @desc    : 描述:修改减少人员信息
	 * @param   : recognizeeInfo
	 * @return
	 */
	int updateSurrenderDate(ChangeRecognizeeInfo recognizeeInfo);

	/** 
	 * @desc    : 描述:根据保单号查询被保人管理页面的人员信息(增加)
	 * @param   : simpleInfo 
	 * @param policyCode 
	 * @param changeId 
	 * @return
	 */
	PageList<ChangeRecognizeeInfo> getAddStaffListByCondition(
			PageList<ChangeRecognizeeInfo> simpleInfo, String policyCode, long changeId);

	/** 
	 * @desc    : 描述:根据保单号查询被保人管理页面的人员信息 (有档次,无编号 查询)
	 * @param   : simpleInfo
	 * @param policyCode 
	 * @param changeId 
	 * @return
	 */
	PageList<ChangeRecognizeeInfo> getNoPlanNumberStaffList(
			PageList<ChangeRecognizeeInfo> simpleInfo, String policyCode, long changeId);


	/** 
	 * @desc    : 描述:根据保单号查询被保人管理页面的人员信息(减员)
	 * @param   : simpleInfo
	 * @param policyCode 
	 * @param changeId 
	 * @return
	 */
	PageList<ChangeRecognizeeInfo> getLessStaffListByCondition(
			PageList<ChangeRecognizeeInfo> simpleInfo, String policyCode, long changeId);

	/** 
	 * @desc    : 描述:编辑暂存单
	 * @param   : updateAddstaff
	 * @param policyCode 
	 * @return
	 */
	ChangeRecognizeeInfo updateAddStaffById(
			ChangeRecognizeeInfo updateAddstaff, String policyCode);

	/** 
	 * @desc    : 描述:根据保单号查询档次数量
	 * @param   : simpleInfo
	 * @param policyCode 
	 * @return
	 */
	PageList<InsureGroup> queryPlanInfoByPolicyCode(
			PageList<InsureGroup> simpleInfo, String policyCode);

	/** 
	 * @desc    : 描述:查询保单基本信息
	 * @param   : policyCode
	 * @return
	 */
	InsureBasicInfo findBasicInfoByPolicyCode(String policyCode);

	/** 
	 * @desc    : 描述:提交外包的数据
	 * @param   : policyCode
	 * @param changeId 
	 * @param changeType 
	 * @param queryMessage 
	 */
	void submitInsuredInfo(String policyCode, long changeId, String changeType, QueryMessage queryMessage);

	/** 
	 * @desc    : 描述:生成基础信息表和压缩文件包
	 * @param   : path
	 * @return
	 */
	byte[] generateZipAndByte(String path);

	/** 
	 * @desc    : 描述:更新实名化状态
	 * @param   : policyCode
	 * @param changeId 
	 * @param changeType 
	 * @param queryMessage 
	 */
	void updateRealNameState(String policyCode, long changeId, String changeType, QueryMessage queryMessage);

	/** 
	 * @desc    : 描述:更新保单状态
	 * @param   : changeId
	 * @param changeState 
	 * @param businessType 
	 */
	void updatePolicyState(String changeId, String changeState, String businessType);

	/** 
	 * @desc    : 描述:点击变更按钮时保存被保人
	 * @param   : policyCode
	 * @param changeId 
	 * @param userInfo 
	 * @param changeType 
	 */
	void changeRealName(String policyCode, long changeId, 
			User userInfo, String changeType);

	/** 
	 * @desc    : 删除所有减员信息
	 * @param   : changeRecgStaff
	 * @param policyCode
	 */
	void delAllLesStaffByPolicyCode(ChangeRecognizeeInfo changeRecgStaff, String policyCode);

	/**
	 * Counts insured persons on the policy by real-name state; it takes the same arguments as the
	 * add/remove count below.
	 */
	int getRecoISRealNameCount(String insureInfoId, String changeType, String isRealName);

	/** 
	 * @desc    : 描述:获取增减员的人员数量
	 * @param   : insureInfoId
	 * @param changeType 
	 * @param isRealName 
	 * @return
	 */
	int getRecoISAddOrReduceCount(String insureInfoId, String changeType, String isRealName);

	/**
	 * Overload that takes only the policy code and returns nothing, unlike the String-returning
	 * version with more arguments.
	 */
	void deleteAllByPolicyCode(String policyCode);



}
