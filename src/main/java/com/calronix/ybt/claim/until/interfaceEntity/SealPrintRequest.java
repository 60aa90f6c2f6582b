/*
 * Carries one list-printing request as a plain bean: a single ClaimPolicyInfo plus arrays of
 * ClaimInsureGroup, ClaimInsureProduct and ClaimRecognizeeInfo, each set and read through its own
 * accessor pair. No field is checked or defaulted, so any of them may be null.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import com.calronix.ybt.claim.entity.ClaimInsureGroup;
import com.calronix.ybt.claim.entity.ClaimInsureProduct;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.entity.ClaimRecognizeeInfo;

import java.io.Serializable;

/**
 * 清单打印请求报文
 */
public class SealPrintRequest implements Serializable {
    private static final long serialVersionUID = -4195930654235959228L;
    /**
     * 保单基本信息(根节点)
     */
    private ClaimPolicyInfo groupPolicyInfo;
    /**
     * 团单信息(根节点)
     */
    private ClaimInsureGroup[] groupDummyInfo;
    /**
     * 产品信息(根节点)
     */
    private ClaimInsureProduct[] groupProductInfo;
    /**
     * 非团单情况-被保险人数组(根节点)
     */
    private ClaimRecognizeeInfo[] insurantPolicyInfo;

    public ClaimPolicyInfo getGroupPolicyInfo() {
        return groupPolicyInfo;
    }
    public void setGroupPolicyInfo(ClaimPolicyInfo groupPolicyInfo) {
        this.groupPolicyInfo = groupPolicyInfo;
    }
    public ClaimInsureGroup[] getGroupDummyInfo() {
        return groupDummyInfo;
    }
    /**
     * The setter keeps the caller's array reference rather than a copy, so later changes the
     * caller makes to that array show up in this request.
     */
    public void setGroupDummyInfo(ClaimInsureGroup[] groupDummyInfo) {
        this.groupDummyInfo = groupDummyInfo;
    }
    public ClaimInsureProduct[] getGroupProductInfo() {
        return groupProductInfo;
    }
    public void setGroupProductInfo(ClaimInsureProduct[] groupProductInfo) {
        this.groupProductInfo = groupProductInfo;
    }
    public ClaimRecognizeeInfo[] getInsurantPolicyInfo() {
        return insurantPolicyInfo;
    }
    /**
     * Nothing here stops insurantPolicyInfo and groupDummyInfo from both being set or both being
     * null.
     */
    public void setInsurantPolicyInfo(ClaimRecognizeeInfo[] insurantPolicyInfo) {
        this.insurantPolicyInfo = insurantPolicyInfo;
    }

}
