/*
 * Holds one intermediate output definition as a serializable bean: codes and names, use and
 * summary settings, and audit fields, plus a formula text and a BigDecimal result value. Setters
 * only assign and getters return what is stored. Equality, hashing, copying and text form are
 * delegated to EntityHelp.
 */
package com.calronix.common.arithmetic.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * MidOutputItem entity: an intermediate output item that rules compute and summarise.
 */
public class MidOutputItem implements Serializable {

	/**
	 * Fixed serial version, so adding fields keeps earlier serialized forms readable.
	 */
	private static final long serialVersionUID = 1L;

	private Long id;
	private String outputCode;
	private String outputName;
	private String systemName;
	private String useFlag;
	/**
	 * Free text with no check here; any meaning given to its values is decided by the code that
	 * reads it.
	 */
	private String summaryType;
	private String remark;
	private String orgCode;
	private String createUser;
	private Timestamp createDate;
	private String modifyUser;
	private Timestamp modifyDate;
	private String delFlag;
	/**
	 * Boxed Long, null until set, so check for null before unboxing.
	 */
	private Long dataVersion;
	/** default formula of the mid output */
	private String formulaContent;
	/** value given when testing a formula */
	private BigDecimal resultValue;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getOutputCode() {
		return outputCode;
	}

	public void setOutputCode(String outputCode) {
		this.outputCode = outputCode;
	}

	public String getOutputName() {
		return outputName;
	}

	public void setOutputName(String outputName) {
		this.outputName = outputName;
	}

	public String getSystemName() {
		return systemName;
	}

	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	public String getUseFlag() {
		return useFlag;
	}

	public void setUseFlag(String useFlag) {
		this.useFlag = useFlag;
	}

	public String getSummaryType() {
		return summaryType;
	}

	public void setSummaryType(String summaryType) {
		this.summaryType = summaryType;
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

	public String getFormulaContent() {
		return formulaContent;
	}

	public void setFormulaContent(String formulaContent) {
		this.formulaContent = formulaContent;
	}

	public BigDecimal getResultValue() {
		return resultValue;
	}

	/**
	 * Stored as passed, keeping its scale; compare results with compareTo, since BigDecimal.equals
	 * treats 1.5 and 1.50 as different.
	 */
	public void setResultValue(BigDecimal resultValue) {
		this.resultValue = resultValue;
	}

	/**
	 * equals and hashCode share the EntityHelp route; change both together so equal items keep
	 * equal hash codes.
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
	 * Returns EntityHelp's copy without super.clone, so neither Cloneable nor
	 * CloneNotSupportedException is involved.
	 */
	@Override
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * Class name, '@', the hex of the EntityHelp hash, a colon, then EntityHelp's field text.
	 */
	@Override
	public String toString() {
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
