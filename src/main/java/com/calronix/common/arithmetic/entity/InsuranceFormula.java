/*
 * Holds one stored formula record as a serializable bean: identity and codes, the formula text in
 * content, status flags, audit users and times, and approval data. Setters only assign and getters
 * return the stored value, so nothing here checks or parses content. Equality, hashing, copying
 * and text form are delegated to EntityHelp.
 */
package com.calronix.common.arithmetic.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * InsuranceFormula entity: a named calculation formula; names in $...$ are elements, formulas or mid outputs.
 */
public class InsuranceFormula implements Serializable {

	/**
	 * Kept fixed so that adding fields does not change the serial version the runtime checks on
	 * reading.
	 */
	private static final long serialVersionUID = 1L;

	private Long id;
	private String formulaName;
	private String formulaCode;
	/**
	 * Stored verbatim; this class neither parses nor checks the references inside it.
	 */
	private String content;
	private String systemName;
	private String formulaFlag;
	private String formulaState;
	private String remark;
	private String orgCode;
	private String createUser;
	/**
	 * java.sql.Timestamp keeps nanoseconds, and Timestamp.equals returns false against a plain
	 * java.util.Date, so compare these with other Timestamps.
	 */
	private Timestamp createDate;
	private String modifyUser;
	private Timestamp modifyDate;
	private String delFlag;
	/**
	 * Boxed Long, null until set; unboxing a null value throws NullPointerException.
	 */
	private Long dataVersion;
	private Timestamp aproveTime;
	private String aproveUser;
	private String compensateAproveReson;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getFormulaName() {
		return formulaName;
	}

	public void setFormulaName(String formulaName) {
		this.formulaName = formulaName;
	}

	public String getFormulaCode() {
		return formulaCode;
	}

	public void setFormulaCode(String formulaCode) {
		this.formulaCode = formulaCode;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSystemName() {
		return systemName;
	}

	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	public String getFormulaFlag() {
		return formulaFlag;
	}

	public void setFormulaFlag(String formulaFlag) {
		this.formulaFlag = formulaFlag;
	}

	public String getFormulaState() {
		return formulaState;
	}

	public void setFormulaState(String formulaState) {
		this.formulaState = formulaState;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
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

	public Timestamp getAproveTime() {
		return aproveTime;
	}

	public void setAproveTime(Timestamp aproveTime) {
		this.aproveTime = aproveTime;
	}

	public String getAproveUser() {
		return aproveUser;
	}

	public void setAproveUser(String aproveUser) {
		this.aproveUser = aproveUser;
	}

	public String getCompensateAproveReson() {
		return compensateAproveReson;
	}

	public void setCompensateAproveReson(String compensateAproveReson) {
		this.compensateAproveReson = compensateAproveReson;
	}

	/**
	 * equals and hashCode both go to EntityHelp and must stay paired, or hash-based collections
	 * lose track of equal records.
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
	 * Public clone that skips super.clone, so no Cloneable is needed; callers get an Object and
	 * must cast it back to InsuranceFormula.
	 */
	@Override
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * Prints the class name, '@' and the hex of the EntityHelp hash, then a colon and the
	 * EntityHelp field text.
	 */
	@Override
	public String toString() {
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
