package com.calronix.ybt.claim.service;

import com.calronix.common.arithmetic.entity.ComputeParams;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimExpandProductLiab;
import com.calronix.ybt.claim.entity.FixedAlgElement;
import com.calronix.ybt.claim.entity.GroupInsuranceAlgorithm;

import java.util.List;

/**
 * Algorithm configuration service; getFixedAlgElement is overloaded as paged and unpaged versions.
 */
public interface GroupInsuranceAlgorithmService extends BaseService<GroupInsuranceAlgorithm> {


    /**
     * Paged overload; takes the same arithmeticCode and groupInfoAlId filters as the list version below.
     */
    public PageList<FixedAlgElement> getFixedAlgElement(PageList<FixedAlgElement> page, String arithmeticCode, String groupInfoAlId);

    /**
     * Unpaged overload; returns every match as a list.
     */
    public List<FixedAlgElement> getFixedAlgElement(String arithmeticCode, String groupInfoAlId);

    /**
     * Returns the saved element, which callers should use after the save.
     */
    public FixedAlgElement saveFixedAlgElement(FixedAlgElement algElement);

    /**
     * Batch counterpart of saveFixedAlgElement with no return value.
     */
    public void saveFixedAlgElementList(List<FixedAlgElement> fixedAlgElements);

    /**
     * One call covers both insert and update, and the resulting entity is returned.
     */
    public GroupInsuranceAlgorithm addOrUpdate(GroupInsuranceAlgorithm entity);

    /**
     * productId and policyId are primitive longs and cannot be null; computeParams goes in together
     * with the codes.
     */
    public String getAlgorithmCode(String planNumber, long productId, long policyId, String orgCode, ComputeParams computeParams);

    /**
     * A policy can map to several algorithm codes, so a list is returned.
     */
    public List<String> getAlgorithmCodeByPolicyID(Long id);

    /**
     * Separate save path for outsourced data; unlike addOrUpdate it returns nothing.
     */
    public void addOrUpdateForOut(GroupInsuranceAlgorithm entity);
    
    boolean ifDefault(String code);
    
    PageList<ClaimExpandProductLiab> getExpandProductLiab(PageList<ClaimExpandProductLiab> page, String policyCode, String productId, String planNumber);

}
