/*
 * Declares persistence operations for group insurance algorithms and their fixed algorithm
 * elements, on top of the generic operations inherited from BaseDao. Callers can page, add, update
 * and delete fixed elements, read or write the formal rule element data, and look up algorithms by
 * policy or algorithm code. The raw Map parameters declare no key set in this interface.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.claim.entity.FixedAlgElement;
import com.calronix.ybt.claim.entity.GroupInsuranceAlgorithm;

import java.util.List;
import java.util.Map;

public interface GroupInsuranceAlgorithmDao extends BaseDao<GroupInsuranceAlgorithm> {
	
	//更新或新增正式算法数据
	void updateRuleElementFormal(FixedAlgElement fixedAlgElement);
	
	//查询正式算法数据
	FixedAlgElement getRuleElementFormal(FixedAlgElement fixedAlgElement);
	
    List<FixedAlgElement> getFixedElements(PageList<FixedAlgElement> pageList);
    
    List<FixedAlgElement> getFixedElementsMap(Map<Object, Object> map);

    int addFixedElement(FixedAlgElement fixedAlgElement);

    int updateFixedElement(FixedAlgElement fixedAlgElement);

    /**
     * Counterpart of getPlanNumberAlorithm for lookups made without a plan number; both take a raw
     * Map and return a single algorithm rather than a list.
     */
    GroupInsuranceAlgorithm getUnPlanNumberAlorithm(Map map);

    /**
     * Both read one String for a policy id passed as a primitive long, so a null id cannot be
     * supplied.
     */
    String getPlanModeByPolicyId(long policyId);

    String getStateByPolicyId(long policyId);

    GroupInsuranceAlgorithm getPlanNumberAlorithm(Map map);
    
    List<GroupInsuranceAlgorithm> getSysProdcutAlorithm(Map map);
    /**
     * 通过Id查询固定算法要素表
     * @param id
     * @return
     */
    List<FixedAlgElement> getAlgElementsById(Long id);
    /**
     * 通过算法要素id删除固定算法要素表
     * @param id
     * @return
     */
    int delFixedElement(Long id);
    /**
     * 新增计算规则要素信息
     * @param groupInsuranceAlgorithm
     */
    void insertFixedElement(GroupInsuranceAlgorithm groupInsuranceAlgorithm);
    /**
     * 查询算法
     * @param groupInsuranceAlgorithm
     * @return
     */
    List<GroupInsuranceAlgorithm> getGroupInAlInfo(GroupInsuranceAlgorithm groupInsuranceAlgorithm);
    /**
     * 根据ruleElementFormal中Key_Id对应删除算法
     * @param id
     */
    void deleteRuleElementFormalByKeyId(long id);
    /**
     * 根据保单id查询算法编码
     * @param policyId
     * @return
     */
    List<String> getAlgorithmCodeByPolicyID(Long policyId);
    /**
     * 通过code查算法是否展期
     * @param algorithmCode
     * @return
     */
    List<GroupInsuranceAlgorithm> whetherExpand(String algorithmCode);
    /**
     * 通过code查算法是否分段
     * @param algorithmCode
     * @return
     */
    List<GroupInsuranceAlgorithm> whetherExpandSubsection(String algorithmCode);
    /**查询是否默认算法
     * @param algcode
     * @return
     */
    int ifDefault(String algcode);

}
