/*
 * Holds one department record as a mutable, serializable bean: each setter stores its argument
 * unchanged and each getter returns the stored value, with no validation, defaults or conversion.
 * Equality, hashing, copying and the string form are all delegated to EntityHelp, so this class
 * has no logic of its own beyond storing fields. User keeps a reference to a Dept next to its own
 * organId, and callers set both sides themselves.
 */
package com.calronix.common.authrity.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.util.Date;

public class Dept implements Serializable {

	/**
	 * Kept at 1L as fields change, so Java serialization treats old and new forms as compatible:
	 * fields missing from a stream come back null, and stream fields with no match here are
	 * dropped.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A Long, while this class's parentId and Employee.deptId are Strings, so linking a department
	 * to its parent or to an employee needs a conversion, because a Long never equals a String.
	 */
	private Long deptId;

	private String organId;

	private String parentId;

	/**
	 * A String rather than a boolean, so the flag is kept exactly as given and may be null;
	 * nothing here maps it to true or false.
	 */
	private String leaf;
	
	private String deptName;

	private Long principalId;

	private String status;
	
	/**
	 * Every Date field is mutable, and its getter hands back the stored reference, so a caller
	 * that changes a returned Date changes this entity too; copy it first if the stored value must
	 * stay as it is.
	 */
	private Date cancelDate;
	
	private String zip;
	
	private String address;
	
	private String areaCode;
	
	private String telephone;

	private String fax;

	private String email;
	
	private String deptCate;
	
	private Long trainManId;
	
	/**
	 * Filled only through setUpdateTime; nothing here stamps it automatically, so whoever changes
	 * the record must set it, and likewise insertTime.
	 */
	private Date updateTime;

	private Long updaterId;
	
	private Date createDate;
	
	private Date trainDate;
	
	private Long insiderId;
	
	private Long areaType;
	
	private Long deptGrade;
	
	private Long collectorId;
	
	private Date insertTime;

	private String isBasic;

	private String abbrName;
	
	private String cancelCause;

	/**
	 * Under JavaBeans naming, getGBusinessCate and setGBusinessCate describe a property named
	 * GBusinessCate, because two leading capitals are kept as they are, not the field name
	 * gBusinessCate; the same holds for gDeptGrade, bDeptGrade and gDeptCate when mapping by
	 * property name.
	 */
	private Long gBusinessCate;

	private Long gDeptGrade;

	private Long bDeptGrade;

	private String deptType;

	private String gDeptCate;

	private String admin;

	private Long configId;

	private String costCenter;

	private String teamType;

	
	public void setDeptId(Long deptId) {
		this.deptId = deptId;
	}

	public Long getDeptId() {
		return deptId;
	}
	
	public void setOrganId(String organId) {
		this.organId = organId;
	}

	public String getOrganId() {
		return organId;
	}
	
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getParentId() {
		return parentId;
	}
	
	public void setLeaf(String leaf) {
		this.leaf = leaf;
	}

	public String getLeaf() {
		return leaf;
	}
	
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getDeptName() {
		return deptName;
	}
	
	public void setPrincipalId(Long principalId) {
		this.principalId = principalId;
	}

	public Long getPrincipalId() {
		return principalId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}
	
	public void setCancelDate(Date cancelDate) {
		this.cancelDate = cancelDate;
	}

	public Date getCancelDate() {
		return cancelDate;
	}
	
	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getZip() {
		return zip;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}
	
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaCode() {
		return areaCode;
	}
	
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getFax() {
		return fax;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmail() {
		return email;
	}
	
	public void setDeptCate(String deptCate) {
		this.deptCate = deptCate;
	}

	public String getDeptCate() {
		return deptCate;
	}
	
	public void setTrainManId(Long trainManId) {
		this.trainManId = trainManId;
	}

	public Long getTrainManId() {
		return trainManId;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}
	
	public void setUpdaterId(Long updaterId) {
		this.updaterId = updaterId;
	}

	public Long getUpdaterId() {
		return updaterId;
	}
	
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getCreateDate() {
		return createDate;
	}
	
	public void setTrainDate(Date trainDate) {
		this.trainDate = trainDate;
	}

	public Date getTrainDate() {
		return trainDate;
	}
	
	public void setInsiderId(Long insiderId) {
		this.insiderId = insiderId;
	}

	public Long getInsiderId() {
		return insiderId;
	}
	
	public void setAreaType(Long areaType) {
		this.areaType = areaType;
	}

	public Long getAreaType() {
		return areaType;
	}

	public void setDeptGrade(Long deptGrade) {
		this.deptGrade = deptGrade;
	}

	public Long getDeptGrade() {
		return deptGrade;
	}
	
	public void setCollectorId(Long collectorId) {
		this.collectorId = collectorId;
	}

	public Long getCollectorId() {
		return collectorId;
	}
	
	public void setInsertTime(Date insertTime) {
		this.insertTime = insertTime;
	}

	public Date getInsertTime() {
		return insertTime;
	}

	public void setIsBasic(String isBasic) {
		this.isBasic = isBasic;
	}

	public String getIsBasic() {
		return isBasic;
	}
	
	public void setAbbrName(String abbrName) {
		this.abbrName = abbrName;
	}

	public String getAbbrName() {
		return abbrName;
	}
	
	public void setCancelCause(String cancelCause) {
		this.cancelCause = cancelCause;
	}

	public String getCancelCause() {
		return cancelCause;
	}
	
	public void setGBusinessCate(Long gBusinessCate) {
		this.gBusinessCate = gBusinessCate;
	}

	public Long getGBusinessCate() {
		return gBusinessCate;
	}

	public void setGDeptGrade(Long gDeptGrade) {
		this.gDeptGrade = gDeptGrade;
	}

	public Long getGDeptGrade() {
		return gDeptGrade;
	}

	public void setBDeptGrade(Long bDeptGrade) {
		this.bDeptGrade = bDeptGrade;
	}

	public Long getBDeptGrade() {
		return bDeptGrade;
	}

	public void setDeptType(String deptType) {
		this.deptType = deptType;
	}

	public String getDeptType() {
		return deptType;
	}

	public void setGDeptCate(String gDeptCate) {
		this.gDeptCate = gDeptCate;
	}

	public String getGDeptCate() {
		return gDeptCate;
	}

	public void setAdmin(String admin) {
		this.admin = admin;
	}

	public String getAdmin() {
		return admin;
	}

	public void setConfigId(Long configId) {
		this.configId = configId;
	}

	public Long getConfigId() {
		return configId;
	}

	public void setCostCenter(String costCenter) {
		this.costCenter = costCenter;
	}

	public String getCostCenter() {
		return costCenter;
	}

	public void setTeamType(String teamType) {
		this.teamType = teamType;
	}

	public String getTeamType() {
		return teamType;
	}

	/**
	 * equals and hashCode both go through EntityHelp and must stay paired, so a change to one
	 * delegation needs the matching change in the other to keep equal departments hashing alike.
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
	 * Returns Object, so callers cast the result back to Dept; the copy comes wholly from
	 * EntityHelp.voClone, and super.clone is not called.
	 */
	@Override
	public Object clone() {				
		return EntityHelp.voClone(this);				
	}
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append(":").append(EntityHelp.voToString(this));
		return sb.toString();
	}	
	
}
