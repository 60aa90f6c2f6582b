/*
 * Looks up insurance sub-groups. It finds one group by policy code and dummy number, or by dummy
 * number alone, passing a ClaimInsureGroup as the criteria, and lists all groups of a policy by
 * its id.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimInsureGroup;

import java.util.List;

public interface ClaimInsureGroupDao extends BaseDao<ClaimInsureGroup> {
    //根据policyCode、dummyNum查询所属分团
    ClaimInsureGroup getCIGByPolicyCodeAndDummyNum(ClaimInsureGroup claimInsureGroup);

    //根据dummyNum查询所属分团
    ClaimInsureGroup findByDummyNum(ClaimInsureGroup claimInsureGroup);

    /**
     * 根据保单获取分团分群信息
     *
     * @param policyId
     * @return
     */
    List<ClaimInsureGroup> getGroupByPolicyId(Long policyId);

}
