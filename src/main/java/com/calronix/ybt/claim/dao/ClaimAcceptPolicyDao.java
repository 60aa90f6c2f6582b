/*
 * Extends BaseDao for ClaimAcceptPolicy with one lookup that takes a Map<String, Long> whose key
 * names the signature does not fix.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimAcceptPolicy;

import java.util.Map;

public interface ClaimAcceptPolicyDao extends BaseDao<ClaimAcceptPolicy>
{
    ClaimAcceptPolicy getEntityByAcceptIdOrClaimInfoId(Map<String, Long> map);
}
