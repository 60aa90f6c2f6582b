/*
 * Holds one configuration record as a serializable bean: codes and ids, two quota values, paired
 * user-name and user-id fields, a shunting setting, audit fields, and uploadFlage and errorStr,
 * which carry an upload result alongside the record. Each field is private and reached only
 * through a getter and setter that store or return it unchanged, so values such as the quotas are
 * never parsed or checked here. Equality, hashing, copying and text output are delegated to
 * EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * ClaimPolicyCfg
 */
public class ClaimPolicyCfg implements Serializable {

	/**
	 * Pinned at 1L so the serialized form keeps the same version when compatible fields are added;
	 * changing it makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	// 主健ID
	private Long id;

	// 合同号
	private String policyCode;

	// 保险公司编号
	private String policyOrg;

	// 第三方ID
	private String tpaId;

	// 协议描述
	private String agreementDesc;

	// 批量自动出单限额
	private String batchAutomaticQuota;

	// 意外自动出单限额
	private String accidentsAutomaticQuota;

	// 核保用户
	private String auditUser;

	// 签批用户
	private String signUser;
	
	//核保用户ID
	private String auditUserId;
	
	//签批用户ID
	private String signUserId;

	// 分流设定
	private String shunting;

	// 商户顶级机构
	private String orgCode;

	// 创建用户
	private String createUser;

	// 创建时间
	private Timestamp createDate;

	// 修改用户
	private String modifyUser;

	// 修改时间
	private Timestamp modifyDate;

	// 删除标志位
	private String delFlag;

	// 数据版本号
	private Long dataVersion;
	
	//文件上传成功与否标示
	private String uploadFlage;
	
	//文件上传失败原因
	private String errorStr;
	
	public void setId(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}
	
	/**
	 * auditUserId and signUserId are set separately from auditUser and signUser; no method keeps a
	 * name and its id in step, so callers must update both.
	 */
	public String getAuditUserId() {
		return auditUserId;
	}

	public void setAuditUserId(String auditUserId) {
		this.auditUserId = auditUserId;
	}

	public String getSignUserId() {
		return signUserId;
	}

	public void setSignUserId(String signUserId) {
		this.signUserId = signUserId;
	}

	/**
	 * uploadFlage and errorStr are independent Strings; setting one never touches the other, so
	 * callers manage the pair together.
	 */
	public String getUploadFlage() {
		return uploadFlage;
	}

	public void setUploadFlage(String uploadFlage) {
		this.uploadFlage = uploadFlage;
	}

	public String getErrorStr() {
		return errorStr;
	}

	public void setErrorStr(String errorStr) {
		this.errorStr = errorStr;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public String getPolicyCode() {
		return policyCode;
	}

	public void setPolicyOrg(String policyOrg) {
		this.policyOrg = policyOrg;
	}

	public String getPolicyOrg() {
		return policyOrg;
	}

	public void setTpaId(String tpaId) {
		this.tpaId = tpaId;
	}

	public String getTpaId() {
		return tpaId;
	}

	public void setAgreementDesc(String agreementDesc) {
		this.agreementDesc = agreementDesc;
	}

	public String getAgreementDesc() {
		return agreementDesc;
	}

	/**
	 * Both quota values are kept as String, so any numeric comparison needs the caller to parse
	 * them and to handle null, empty or non-numeric text.
	 */
	public void setBatchAutomaticQuota(String batchAutomaticQuota) {
		this.batchAutomaticQuota = batchAutomaticQuota;
	}

	public String getBatchAutomaticQuota() {
		return batchAutomaticQuota;
	}

	public void setAccidentsAutomaticQuota(String accidentsAutomaticQuota) {
		this.accidentsAutomaticQuota = accidentsAutomaticQuota;
	}

	public String getAccidentsAutomaticQuota() {
		return accidentsAutomaticQuota;
	}

	public void setAuditUser(String auditUser) {
		this.auditUser = auditUser;
	}

	public String getAuditUser() {
		return auditUser;
	}

	public void setSignUser(String signUser) {
		this.signUser = signUser;
	}

	public String getSignUser() {
		return signUser;
	}

	public String getShunting() {
		return shunting;
	}

	public void setShunting(String shunting) {
		this.shunting = shunting;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}

	public Timestamp getCreateDate() {
		return createDate;
	}

	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	public String getModifyUser() {
		return modifyUser;
	}

	public void setModifyDate(Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}

	public Timestamp getModifyDate() {
		return modifyDate;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public String getDelFlag() {
		return delFlag;
	}

	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}

	public Long getDataVersion() {
		return dataVersion;
	}

	/**
	 * Paired with hashCode below on the same helper; changing one without the other would break
	 * the equals/hashCode contract.
	 */
	@Override
	public boolean equals(Object other) {
		return EntityHelp.voEquals(this, other);
	}

	@Override
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * Returns Object from EntityHelp.voClone, so callers cast the result; how deep the copy goes
	 * is decided by that helper.
	 */
	@Override
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	@Override
	public String toString() {
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
