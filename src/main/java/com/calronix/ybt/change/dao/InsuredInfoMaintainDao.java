package com.calronix.ybt.change.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.change.entity.ChangeItem;
import com.calronix.ybt.change.entity.ChangeRecognizeeInfo;
import com.calronix.ybt.change.entity.InsureBasicInfo;
import com.calronix.ybt.change.entity.utils.Cs233AddInsured;
import com.calronix.ybt.change.entity.utils.Cs233ReduceInsured;

import java.util.List;
import java.util.Map;

/**
 * 员工信息维护dao接口
 * 
 */
public interface InsuredInfoMaintainDao extends BaseDao<ChangeRecognizeeInfo> {
	
	/**
	 * 更新变更申请记录到暂存表 
	 *   如果变更申请的增减员方式为部分，则通过此函数更新变更申请中被保险人对应的记录到暂存表
	 * @param changeItem 变更申请记录
	 */
	void mirPartRecoDataToTemp(ChangeItem changeItem);
	
	/**
	 * 更新整单定期结算申请记录到暂存表 
	 *  如果整单定期结算申请的增减员方式为全部，则通过此函数更新整单定期结算申请中对应项保单全部的被保险人到暂存表
	 * @param params	整单定期结算申请参数 (申请ID、保单ID)
	 */
	void mirAllRecoDataToTemp(Map params);
	
	/**
	 * 保单新增员工  BEFORE
	 * @param changeRecognizeeInfo 变更被保人记录
	 * @return
	 */
	int addStaff(ChangeRecognizeeInfo changeRecognizeeInfo);
	
	/**
	 * 保单新增员工  AFTER
	 * @param changeRecognizeeInfo 变更被保人记录
	 * @return
	 */
	int updateSurrenderDate(ChangeRecognizeeInfo changeRecognizeeInfo);
	
	/**
	 * 保单新增员工退保日期制空 AFTER
	 * @param changeId 变更申请ID
	 * @return
	 */
	int updateSurrendDateNull(long changeId);
	
	/**
	 * 获取新增员工列表  BEFORE
	 * @param pageList  pageList.cndOption.changeId：           申请ID
	 *                  pageList.cndOption.planNumber：         分组
	 *                  pageList.cndOption.policyCode：         保单ID
	 *                  pageList.cndOption.originAppDate：      投保日期
	 *                  pageList.cndOption.createUser：                              增减员录入方式
	 *                  （其中，initialAppDate存储： 0代表手工录入、非0代表excel导入)
	 * @return List<ChangeRecognizeeInfo> 变更被保人信息列表
	 */
	List<ChangeRecognizeeInfo> getAddStaffListByCondition(PageList<ChangeRecognizeeInfo> pageList);
	
	/**
	 * 获取未规划的新增员工列表 AFTER (和BEFORE的区别主要在于，它不分页，数量比较少)
	 * @param pageList  pageList.cndOption.changeId：           申请ID
	 *                  pageList.cndOption.planNumber：         分组
	 *                  pageList.cndOption.policyCode：         保单ID
	 *                  pageList.cndOption.originAppDate：      投保日期
	 *                  pageList.cndOption.createUser：                              增减员录入方式
	 *                  （其中，initialAppDate存储： 0代表手工录入、非0代表excel导入)
	 * @return List<ChangeRecognizeeInfo> 变更被保人信息列表
	 */
	List<ChangeRecognizeeInfo> getNoPlanNumberStaffList(PageList<ChangeRecognizeeInfo> pageList);
	
	/**
	 * 获取减员员工列表  BEFORE
	 * @param pageList  pageList.cndOption.changeId：           申请ID
	 *                  pageList.cndOption.planNumber：         分组
	 *                  pageList.cndOption.policyCode：         保单ID
	 *                  pageList.cndOption.counteractApplyCode：批单号
	 *                  pageList.cndOption.counteractDate：     终止日期
	 *                  pageList.cndOption.createUser：                              增减员录入方式
	 *                  （其中，initialAppDate存储： 0代表手工录入、非0代表excel导入)
	 * @return List<ChangeRecognizeeInfo> 变更被保人信息列表
	 */
	List<ChangeRecognizeeInfo> getLessStaffListByCondition(PageList<ChangeRecognizeeInfo> pageList);
	
	 /**
	  * 删除被保险人记录(暨增员员工员) 
	  * @param changeRecognizeeIds（ChangeRecognizeeInfo的主键id） 
	  * @return 要删除的被保险人个数
	  */
	int batchDeleteByIds(List changeRecognizeeIds);

	/**
	 * 保单新增员工保存（确认新增员工时调用此方法）
	 * @param changeRecognizeeIds 被保入ids
	 * @return 增加的被保险人人数
	 */
	int batchUpdateByIds(List changeRecognizeeIds);
	
	/**
	 * 停保保单，批量删除增员被保险人 同时重置记录
	 * @param insureInfoId 保单ID
	 * @return
	 */
	int delAddStaffByInsureId(long insureInfoId);
	
	/**
	 * 注销/吊销 保单时，增减员恢复默认 口径可能有点问题
	 * @param insureInfoId
	 * @return
	 */
	int updateAddStaffByInsureId(long insureInfoId);

	/**
	 * 停保保单，批量删除减员被保险人 同时重置记录
	 * @param insureInfoId 保单ID
	 */
	void delLesStaffByInsureId(long insureInfoId);
	
	/**
	 * 注销/吊销 保单时，增减员恢复默认 口径可能有点问题
	 * @param insureInfoId
	 * @return
	 */
	int updateLesStaffByInsureId(long insureInfoId);
	
	/**
	 * 通过保单编号查询保单基本信息
	 * @param policyCode  保单号
	 * @return
	 */
	InsureBasicInfo findBasicInfoByPolicyCode(String policyCode);
	
	/**
	 * 【细则233】获取未确认的加员信息
	 * @param param		param.insureInfoId: 保单ID
	 * @return
	 */
	public List<Cs233AddInsured> getInsuredAddInfo(Map param);
	
	/**
	 * 【细则233】获取未确认的减员信息
	 * @param param		param.insureInfoId: 保单ID、param.hisFlag：是否查询次减员
	 * @return
	 */
	public List<Cs233ReduceInsured> getInsuredReduceInfo(Map param);
	
	/**
	 * 更新加、减员的状态为实时
	 * @param param		param.upState：更新的状态
	 * 					param.filePreCode：文件批次号
	 * 					param.fileSufCode：流水号
	 * 					param.updateAddInsuredDate：更新加员状态
	 * 					param.updateReduceInsuredFlag：0代表不更新，非0代表更新减员
	 * @return
	 */
	int updateAddOrReduceRealState(Map param);
	
	/**
	 * 1、根据保单ID逻辑删除变更申请及其关联的变更申请记录
	 * 2、根据保单ID逻辑删除保单本次团体、本次团体责任、本次被保险人
	 * 3、根据保单ID物理删除保单受益人、保单次团体、次团体责任、次被保险人等
	 * @param param		param.insureInfoId: 保单ID、param.reason：删除变更申请原因
	 */
	public void delCancleCases(Map param);
	
	/**
	 * 根据被保险人ID，获取确认实名制变更申请的数量
	 * @param param		param.insureInfoId: 保单ID
	 * @return
	 */
	public int getRecoISRealNameCount(Map param);
	
	/**
	 * 确认加减员时，判断被保人是否存在未确认的加减员变更申请
	 * @param param		param.insuredName: 被保险人姓名、param.insuredCode：被保险人ID、
	 * 					param.insuredCertNo：投被保险人证件号码、param.insureInfoId：保单ID
	 * @return
	 */
	public int getRecoISAddOrReduceCount(Map param); 
	
	/**
	 * 根据保单ID获取加增员列表ID
	 * @param insureInfoId
	 */
	List getRecoTempIdList(long insureInfoId);
	
	/**
	 * 根据保单ID物理删除保险申请的修改列表
	 * @param insureInfoId
	 * @return
	 */
	int delUpdateByInsureId(long insureInfoId);
	
	/**
	 * 手工编制批单，更新修改申请为已确认
	 * @param insureInfoId
	 * @return
	 */
	int updateUpdateByInsureId(long insureInfoId);

    /**
     * 判断修改批单保单生存止期
     * 参数 endOrderNo：新批单号
     * @param param
     * @return
     */
    int checkRecoEndDate(Map param);
    
    /**
     * 修改申请的退保日期
     * @param ci 变更申请记录
     */
    void updateSurrendDateTemp(ChangeItem ci);
    
    /**
     * 修改申请的退保日期
     * @param params
     */
	void updateSurrendDateTempByInsuredId(Map params);
}
