/*
 * Holds one outsourced problem case record as a plain serializable bean: location, the parties who
 * raised and handled it, its verdicts and its audit fields. Each field is a bare getter and setter
 * pair with no validation or defaults, so every field starts null. The code places no rule on
 * which fields must be filled together. Equality, hashing, cloning and text output are all
 * delegated to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 外包问题件
 */
public class ClaimOutProblem implements Serializable {
	/**
	 * Fixed serialization id; changing it makes existing serialized instances unreadable by this
	 * class.
	 */
	private static final long serialVersionUID = 8185323403468495826L;
	/**
	 * Boxed Long that stays null until set, so unboxing it before it is assigned throws
	 * NullPointerException.
	 */
	private Long id;
	private String allOrApart;
	private String batchCode;
	private Long belongId;
	private String city;
	private String companyName;
	private String county;
	private Timestamp dealDate;
	private String dealOpinion;
	private String dealPerson;
	private String dealVerdict;
	private String failReason;
	private String giveoutUser;
	/**
	 * The getter and setter keep the underscore, so reflective tools that read bean properties see
	 * the property name giveout_Date; renaming the accessors changes that name for every such
	 * tool.
	 */
	private Timestamp giveout_Date;
	private String notokVerdict;
	/**
	 * Nothing in this class ties id, outId and outProblemId together; whatever fills them must
	 * keep them consistent with one another.
	 */
	private Long outId;
	private Long outProblemId;
	private String policyCode;
	private String proDetaill;
	private String province;
	private String queryVerdict;
	private String serialNumber;
	private Long sponsorId;
	/**
	 * A free String with no allowed set of values enforced here, so any state text is accepted by
	 * the setter.
	 */
	private String state;
	private String orgCode;
	private String createUser;
	private Timestamp createDate;
	private String modifyUser;
	private Timestamp modifyDate;
	private String delFlag;
	private Long dataVersion;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAllOrApart() {
		return allOrApart;
	}

	public void setAllOrApart(String allOrApart) {
		this.allOrApart = allOrApart;
	}

	public String getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public Long getBelongId() {
		return belongId;
	}

	public void setBelongId(Long belongId) {
		this.belongId = belongId;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public Timestamp getDealDate() {
		return dealDate;
	}

	public void setDealDate(Timestamp dealDate) {
		this.dealDate = dealDate;
	}

	public String getDealOpinion() {
		return dealOpinion;
	}

	public void setDealOpinion(String dealOpinion) {
		this.dealOpinion = dealOpinion;
	}

	public String getDealPerson() {
		return dealPerson;
	}

	public void setDealPerson(String dealPerson) {
		this.dealPerson = dealPerson;
	}

	public String getDealVerdict() {
		return dealVerdict;
	}

	public void setDealVerdict(String dealVerdict) {
		this.dealVerdict = dealVerdict;
	}

	public String getFailReason() {
		return failReason;
	}

	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}

	public String getGiveoutUser() {
		return giveoutUser;
	}

	public void setGiveoutUser(String giveoutUser) {
		this.giveoutUser = giveoutUser;
	}

	public Timestamp getGiveout_Date() {
		return giveout_Date;
	}

	public void setGiveout_Date(Timestamp giveout_Date) {
		this.giveout_Date = giveout_Date;
	}

	public String getNotokVerdict() {
		return notokVerdict;
	}

	public void setNotokVerdict(String notokVerdict) {
		this.notokVerdict = notokVerdict;
	}

	public Long getOutId() {
		return outId;
	}

	public void setOutId(Long outId) {
		this.outId = outId;
	}

	public Long getOutProblemId() {
		return outProblemId;
	}

	public void setOutProblemId(Long outProblemId) {
		this.outProblemId = outProblemId;
	}

	public String getPolicyCode() {
		return policyCode;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public String getProDetaill() {
		return proDetaill;
	}

	public void setProDetaill(String proDetaill) {
		this.proDetaill = proDetaill;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getQueryVerdict() {
		return queryVerdict;
	}

	public void setQueryVerdict(String queryVerdict) {
		this.queryVerdict = queryVerdict;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public Long getSponsorId() {
		return sponsorId;
	}

	public void setSponsorId(Long sponsorId) {
		this.sponsorId = sponsorId;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public Timestamp getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}

	public String getModifyUser() {
		return modifyUser;
	}

	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	public Timestamp getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}

	public String getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public Long getDataVersion() {
		return dataVersion;
	}

	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}

	/**
	 * Delegates to the helper with this object and the argument unchanged; a null or foreign-type
	 * argument is passed on as is, and what it returns then is decided there.
	 */
	public boolean equals(Object paramObject) {
		return EntityHelp.voEquals(this, paramObject);
	}

	/**
	 * Paired with equals through the same helper; keep both delegating together so equal objects
	 * keep matching hashes.
	 */
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * No Cloneable and no super.clone call, so the copy is built entirely by the helper; callers
	 * receive Object and must cast it.
	 */
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * Output is Object.toString, meaning the class name, an @ and the hex of the helper-based
	 * hashCode, followed by a colon and the helper's field text.
	 */
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(super.toString());
		buffer.append(":").append(EntityHelp.voToString(this));
		return buffer.toString();
	}
}
