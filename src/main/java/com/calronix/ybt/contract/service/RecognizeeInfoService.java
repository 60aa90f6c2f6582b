package com.calronix.ybt.contract.service;

import com.calronix.common.authrity.entity.AuDataDic;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.CustomizationMain;
import com.calronix.ybt.basefeature.entity.ProductItem;
import com.calronix.ybt.contract.entity.RecognizeeInfo;

import java.util.List;

/**
 * Confirmed insured persons, queried by send code, plan number or policy code.
 */
public interface RecognizeeInfoService extends BaseService<RecognizeeInfo>{
	
	/**
	 * Adds an insured person and returns the saved entity.
	 */
	RecognizeeInfo addRef(RecognizeeInfo recognizeeInfo);
	
	List<AuDataDic> getPlanNumberListBySendCode(String sendCode);

	
	/**
	 * The plan number and change id arguments narrow the page of insured persons
	 * found for a send code.
	 */
	PageList<RecognizeeInfo> getRecognizeerListBySendCode(PageList<RecognizeeInfo> page, String sendCode, String planNumber, String isPlanList, String changeId);
	
	/**
	 * Builds customization info for an insure record from its product items.
	 */
	CustomizationMain getCustomInfoByInsureInfo(long id,String sendcode,List<ProductItem> list, String customType, String keyStr);
	/**
	 * Same lookup as above for adding a person. The extra hiPlanId argument, when given, picks the
	 * template.
	 */
	CustomizationMain getCustomInfoByInsureInfoToAdd(long id,String sendcode,List<ProductItem> list, String customType, String keyStr, String hiPlanId);
	CustomizationMain getCustomInfoByInfo(long id);
	public List<AuDataDic> getPlanNumberListByPolicyCode(String policyCode);
	
	/**
	 * 查询增减员的信息
	 * @param page
	 * @param policyCode
	 * @return
	 */
	public PageList<RecognizeeInfo> queryChangeListByPolicyId(PageList<RecognizeeInfo> page, String policyCode);
	/**
	 * 显示增员简要的方法
	 * @param id
	 * @param srcId
	 * @return
	 */
	public RecognizeeInfo getChangeInsuredInfo(long id,String srcId);
	
	/**
	 * Builds customization info for a staff change, found by custom type.
	 */
	CustomizationMain getCustomInfoForChange(String customType);
}
