/*
 * Carries one row holding authFrom and authTo values for a batch and an accident, with their
 * accept and accident states, an orgCode, a remark, a deletion flag, a creation date and a
 * version. It can be built empty, from all fourteen columns, or from just the authFrom/authTo
 * pair, date, version and remark, and every field also has a plain getter and setter. Unlike the
 * other entities here, it does not implement Serializable. Equality, hashing, cloning and string
 * output still go through EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.util.Date;

public class ClaimAuthorized {
	private Long id;
	private String batchId;
	private String batchCode;
	private String accidentId;
	private String singleCode;
	private String acceptState;
	private String accidentState;
	private Long authFrom;
	private Long authTo;
	private String orgCode;
	private String delFlag;
	private Date createDate;
	private Long dataVersion;
	private String remark;
	
	/**
	 * Arguments are stored in the order given, with no checks; nine of them are Strings, so
	 * swapping two, such as batchId and batchCode, still compiles.
	 */
	public ClaimAuthorized(Long id, String batchId, String batchCode, String accidentId, String singleCode, String acceptState, String accidentState,
						   Long authFrom, Long authTo, String orgCode, String delFlag, Date createDate, Long dataVersion, String remark){
		this.id = id;
		this.batchId = batchId;
		this.batchCode = batchCode;
		this.accidentId = accidentId;
		this.singleCode = singleCode;
		this.acceptState = acceptState;
		this.accidentState = accidentState;
		this.authFrom = authFrom;
		this.authTo = authTo;
		this.orgCode = orgCode;
		this.delFlag = delFlag;
		this.createDate = createDate;
		this.dataVersion = dataVersion;
		this.remark = remark;
	}

	/**
	 * Leaves the id, batch, accident, state, orgCode and delFlag fields null; nothing checks that
	 * authFrom is not greater than authTo.
	 */
	public ClaimAuthorized(Long authFrom, Long authTo, Date createDate, Long dataVersion, String remark) {
		super();
		this.authFrom = authFrom;
		this.authTo = authTo;
		this.createDate = createDate;
		this.dataVersion = dataVersion;
		this.remark = remark;
	}

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getBatchId() {
		return batchId;
	}
	public void setBatchId(String batchId) {
		this.batchId = batchId;
	}
	public String getBatchCode() {
		return batchCode;
	}
	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}
	public String getAccidentId() {
		return accidentId;
	}
	public void setAccidentId(String accidentId) {
		this.accidentId = accidentId;
	}
	public String getSingleCode() {
		return singleCode;
	}
	public void setSingleCode(String singleCode) {
		this.singleCode = singleCode;
	}
	public String getAcceptState() {
		return acceptState;
	}
	public void setAcceptState(String acceptState) {
		this.acceptState = acceptState;
	}
	public String getAccidentState() {
		return accidentState;
	}
	public void setAccidentState(String accidentState) {
		this.accidentState = accidentState;
	}
	public Long getAuthFrom() {
		return authFrom;
	}
	public void setAuthFrom(Long authFrom) {
		this.authFrom = authFrom;
	}
	public Long getAuthTo() {
		return authTo;
	}
	public void setAuthTo(Long authTo) {
		this.authTo = authTo;
	}
	public String getOrgCode() {
		return orgCode;
	}
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}
	public String getDelFlag() {
		return delFlag;
	}
	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}
	public Date getCreateDate() {
		return createDate;
	}
	/**
	 * Stores the caller's Date object itself, so later changes to that object show up here.
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public Long getDataVersion() {
		return dataVersion;
	}
	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	/**
	 * Declaring the other constructors removes Java's implicit no-argument one, so this
	 * constructor is what allows building the object empty and filling it through setters.
	 */
	public ClaimAuthorized() {
		
	}
	
	@Override
	public boolean equals(Object obj)
	{
		return EntityHelp.voEquals(this, obj);
	}
	@Override
	public int hashCode()
	{
		return EntityHelp.voHashCode(this);
	}
	@Override
	public Object clone()
	{
		return EntityHelp.voClone(this);
	}
	@Override
	public String toString()
	{
		return (super.toString() + ":" + EntityHelp.voToString(this));
	}
}
