/*
 * Holds one entry of a single-policy query reply: a result flag, an error code and error
 * description as text, the policy detail, and arrays of group, product and insured-person records.
 * Fields are only stored and returned, with no defaults and no checks, so a caller must test
 * result and the arrays for null itself.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import com.calronix.ybt.claim.entity.ClaimInsureGroup;
import com.calronix.ybt.claim.entity.ClaimInsureProduct;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.entity.ClaimRecognizeeInfo;

import java.io.Serializable;

public class SingleInfoInfoList implements Serializable {
    private static final long serialVersionUID = -2536462148256920869L;
    /**
     * 成功标识
     */
    private String result;
    /**
     * 错误码
     */
    private String errorCode;
    /**
     * 错误描述
     */
    private String errorDesc;
    /**
     * 保单基本信息
     */
    private ClaimPolicyInfo policyDetail;
    /**
     * 团单信息节点
     */
    private ClaimInsureGroup[] policyDummyInfo;
    /**
     * 保单产品节点
     */
    private ClaimInsureProduct[] policyProductInfo;
    /**
     * 被保险人信息节点
     */
    private ClaimRecognizeeInfo[] subInsurantInfo;
    
    public String getResult() {
        return result;
    }
    /**
     * result, errorCode and errorDesc are free text. No value is compared or converted here, so
     * whoever reads the entry decides what counts as success.
     */
    public void setResult(String result) {
        this.result = result;
    }
    public String getErrorCode() {
        return errorCode;
    }
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
    public String getErrorDesc() {
        return errorDesc;
    }
    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
    public ClaimPolicyInfo getPolicyDetail() {
        return policyDetail;
    }
    public void setPolicyDetail(ClaimPolicyInfo policyDetail) {
        this.policyDetail = policyDetail;
    }
    public ClaimInsureGroup[] getPolicyDummyInfo() {
        return policyDummyInfo;
    }
    /**
     * Array setters keep the caller's array rather than a copy, and the getters return that same
     * array.
     */
    public void setPolicyDummyInfo(ClaimInsureGroup[] policyDummyInfo) {
        this.policyDummyInfo = policyDummyInfo;
    }
    public ClaimInsureProduct[] getPolicyProductInfo() {
        return policyProductInfo;
    }
    public void setPolicyProductInfo(ClaimInsureProduct[] policyProductInfo) {
        this.policyProductInfo = policyProductInfo;
    }
    public ClaimRecognizeeInfo[] getSubInsurantInfo() {
        return subInsurantInfo;
    }
    public void setSubInsurantInfo(ClaimRecognizeeInfo[] subInsurantInfo) {
        this.subInsurantInfo = subInsurantInfo;
    }

}
