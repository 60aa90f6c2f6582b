/*
 * Holds one employee record as a mutable, serializable bean whose setters store their arguments
 * unchanged and whose getters return them as stored. Department and organization ids are Strings
 * here, so matching an employee to a Dept means converting Dept's Long deptId. Equality, hashing,
 * copying and the string form go to EntityHelp in the same pattern as Dept and User. User holds a
 * reference to an Employee, and both carry their own userName and realName, which nothing here
 * keeps in step.
 */
package com.calronix.common.authrity.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.util.Date;

public class Employee implements Serializable {

	/**
	 * Fixed at 1L like Dept and User, so adding or removing fields keeps older serialized
	 * employees readable, with fields absent from the stream left null.
	 */
	private static final long serialVersionUID = 1L;

	private Long empId;

	/**
	 * User has its own realName and userName; setting either one here does not touch the User
	 * copy, so callers update both when a name changes.
	 */
	private String realName;

	private String userName;

	private String gender;

	private Date birthday;

	/**
	 * The type is numeric and the code is text; nothing here checks that a code fits its type, and
	 * either one may be null on its own.
	 */
	private Long certiType;

	private String certiCode;
	
	private String empCode;

	/**
	 * A String, unlike Dept.deptId, which is a Long; comparing the two directly never matches, so
	 * convert one side first, and decide how a null or non-numeric value is handled.
	 */
	private String deptId;

	private String organId;

	/**
	 * headId, branchId, organId and deptId are each set on their own, so nothing in this class
	 * keeps them consistent with one another.
	 */
	private String headId;

	private String branchId;

	private String userStatus;

	/**
	 * Like every Date here, the getter returns the stored mutable reference, so changing the
	 * returned object changes this employee's value as well.
	 */
	private Date joinTime;

	private Long levelId;

	/**
	 * claimLevel and the other Long level ids are wrappers, so an unset level reads as null rather
	 * than 0, and unboxing such a null into a long throws NullPointerException.
	 */
	private Long claimLevel;

	private String politicalId;

	private String educationId;

	private String foreignLangId;

	private String foreignLevelId;

	private String computeLevel;

	private String technicalPost;

	private String nativePlace;

	private String registerAddress;

	private String nationCode;

	private String specialFavor;

	private String specialSkill;

	private String bp;

	private String celler;

	private String familyAddress;

	private String familyZip;
	
	private String familyTel;

	private String email;
	
	private Date beginJobDate;
	
	private String oldJobUnit;
	
	private Date turnDate;
	
	/**
	 * No order is enforced between beginJobDate, joinTime, turnDate and leaveDate; each is set on
	 * its own and may be null, so callers comparing them must check for null first.
	 */
	private Date leaveDate;

	private Long empPositionId;

	private Long empGradeId;

	/**
	 * The cautioner1 and cautioner2 groups are two parallel sets of four fields each (Name,
	 * CertiType, CertiCode, Unit) rather than a list, so a third set would need four more fields
	 * and accessors, and code reading them handles each group separately.
	 */
	private String cautioner1Name;

	private Long cautioner1CertiType;

	private String cautioner1CertiCode;

	private String cautioner1Unit;

	private String cautioner2Name;

	private Long cautioner2CertiType;

	private String cautioner2CertiCode;

	private String cautioner2Unit;

	private String recommendMan;

	private String recommendContent;

	/**
	 * uwType, underwriteRight and caseType are plain Strings with no checks, so any allowed set of
	 * values is enforced only by the callers that read or write them.
	 */
	private String uwType;
	
	private String underwriteRight;
	
	private String caseType;

	private Date insertTime;
		
	private Date updateTime;

	private String abbrName;

	private String csApprType;

	private String csApprLevel;

	private String talkBack;

	private Long specialId;

	private Long batchClaimLevelId;

	/**
	 * A String rather than a boolean, so any admin check compares the stored text and must allow
	 * for null.
	 */
	private String isAdmin;

	private Long groupLevelId;
	
	public void setEmpId(Long empId) {
		this.empId = empId;
	}

	public Long getEmpId() {
		return empId;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getRealName() {
		return realName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getGender() {
		return gender;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public Date getBirthday() {
		return birthday;
	}

	public void setCertiType(Long certiType) {
		this.certiType = certiType;
	}

	public Long getCertiType() {
		return certiType;
	}

	public void setCertiCode(String certiCode) {
		this.certiCode = certiCode;
	}

	public String getCertiCode() {
		return certiCode;
	}

	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}

	public String getEmpCode() {
		return empCode;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setOrganId(String organId) {
		this.organId = organId;
	}

	public String getOrganId() {
		return organId;
	}

	public void setHeadId(String headId) {
		this.headId = headId;
	}

	public String getHeadId() {
		return headId;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	public String getBranchId() {
		return branchId;
	}

	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}

	public String getUserStatus() {
		return userStatus;
	}

	public void setJoinTime(Date joinTime) {
		this.joinTime = joinTime;
	}

	public Date getJoinTime() {
		return joinTime;
	}

	public void setLevelId(Long levelId) {
		this.levelId = levelId;
	}

	public Long getLevelId() {
		return levelId;
	}

	public void setClaimLevel(Long claimLevel) {
		this.claimLevel = claimLevel;
	}

	public Long getClaimLevel() {
		return claimLevel;
	}

	public void setPoliticalId(String politicalId) {
		this.politicalId = politicalId;
	}

	public String getPoliticalId() {
		return politicalId;
	}

	public void setEducationId(String educationId) {
		this.educationId = educationId;
	}

	public String getEducationId() {
		return educationId;
	}

	public void setForeignLangId(String foreignLangId) {
		this.foreignLangId = foreignLangId;
	}

	public String getForeignLangId() {
		return foreignLangId;
	}

	public void setForeignLevelId(String foreignLevelId) {
		this.foreignLevelId = foreignLevelId;
	}

	public String getForeignLevelId() {
		return foreignLevelId;
	}

	public void setComputeLevel(String computeLevel) {
		this.computeLevel = computeLevel;
	}

	public String getComputeLevel() {
		return computeLevel;
	}

	public void setTechnicalPost(String technicalPost) {
		this.technicalPost = technicalPost;
	}

	public String getTechnicalPost() {
		return technicalPost;
	}

	public void setNativePlace(String nativePlace) {
		this.nativePlace = nativePlace;
	}

	public String getNativePlace() {
		return nativePlace;
	}

	public void setRegisterAddress(String registerAddress) {
		this.registerAddress = registerAddress;
	}

	public String getRegisterAddress() {
		return registerAddress;
	}

	public void setNationCode(String nationCode) {
		this.nationCode = nationCode;
	}

	public String getNationCode() {
		return nationCode;
	}

	public void setSpecialFavor(String specialFavor) {
		this.specialFavor = specialFavor;
	}

	public String getSpecialFavor() {
		return specialFavor;
	}

	public void setSpecialSkill(String specialSkill) {
		this.specialSkill = specialSkill;
	}

	public String getSpecialSkill() {
		return specialSkill;
	}

	public void setBp(String bp) {
		this.bp = bp;
	}

	public String getBp() {
		return bp;
	}

	public void setCeller(String celler) {
		this.celler = celler;
	}

	public String getCeller() {
		return celler;
	}

	public void setFamilyAddress(String familyAddress) {
		this.familyAddress = familyAddress;
	}

	public String getFamilyAddress() {
		return familyAddress;
	}

	public void setFamilyZip(String familyZip) {
		this.familyZip = familyZip;
	}

	public String getFamilyZip() {
		return familyZip;
	}

	public void setFamilyTel(String familyTel) {
		this.familyTel = familyTel;
	}

	public String getFamilyTel() {
		return familyTel;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmail() {
		return email;
	}

	public void setBeginJobDate(Date beginJobDate) {
		this.beginJobDate = beginJobDate;
	}

	public Date getBeginJobDate() {
		return beginJobDate;
	}

	public void setOldJobUnit(String oldJobUnit) {
		this.oldJobUnit = oldJobUnit;
	}

	public String getOldJobUnit() {
		return oldJobUnit;
	}

	public void setTurnDate(Date turnDate) {
		this.turnDate = turnDate;
	}

	public Date getTurnDate() {
		return turnDate;
	}

	public void setLeaveDate(Date leaveDate) {
		this.leaveDate = leaveDate;
	}

	public Date getLeaveDate() {
		return leaveDate;
	}

	public void setEmpPositionId(Long empPositionId) {
		this.empPositionId = empPositionId;
	}

	public Long getEmpPositionId() {
		return empPositionId;
	}

	public void setEmpGradeId(Long empGradeId) {
		this.empGradeId = empGradeId;
	}

	public Long getEmpGradeId() {
		return empGradeId;
	}
	
	public void setCautioner1Name(String cautioner1Name) {
		this.cautioner1Name = cautioner1Name;
	}

	public String getCautioner1Name() {
		return cautioner1Name;
	}

	public void setCautioner1CertiType(Long cautioner1CertiType) {
		this.cautioner1CertiType = cautioner1CertiType;
	}

	public Long getCautioner1CertiType() {
		return cautioner1CertiType;
	}

	public void setCautioner1CertiCode(String cautioner1CertiCode) {
		this.cautioner1CertiCode = cautioner1CertiCode;
	}

	public String getCautioner1CertiCode() {
		return cautioner1CertiCode;
	}

	public void setCautioner1Unit(String cautioner1Unit) {
		this.cautioner1Unit = cautioner1Unit;
	}

	public String getCautioner1Unit() {
		return cautioner1Unit;
	}

	public void setCautioner2Name(String cautioner2Name) {
		this.cautioner2Name = cautioner2Name;
	}

	public String getCautioner2Name() {
		return cautioner2Name;
	}

	public void setCautioner2CertiType(Long cautioner2CertiType) {
		this.cautioner2CertiType = cautioner2CertiType;
	}

	public Long getCautioner2CertiType() {
		return cautioner2CertiType;
	}

	public void setCautioner2CertiCode(String cautioner2CertiCode) {
		this.cautioner2CertiCode = cautioner2CertiCode;
	}

	public String getCautioner2CertiCode() {
		return cautioner2CertiCode;
	}

	public void setCautioner2Unit(String cautioner2Unit) {
		this.cautioner2Unit = cautioner2Unit;
	}

	public String getCautioner2Unit() {
		return cautioner2Unit;
	}

	public void setRecommendMan(String recommendMan) {
		this.recommendMan = recommendMan;
	}

	public String getRecommendMan() {
		return recommendMan;
	}

	public void setRecommendContent(String recommendContent) {
		this.recommendContent = recommendContent;
	}

	public String getRecommendContent() {
		return recommendContent;
	}

	public void setUwType(String uwType) {
		this.uwType = uwType;
	}

	public String getUwType() {
		return uwType;
	}

	public void setUnderwriteRight(String underwriteRight) {
		this.underwriteRight = underwriteRight;
	}

	public String getUnderwriteRight() {
		return underwriteRight;
	}

	public void setCaseType(String caseType) {
		this.caseType = caseType;
	}

	public String getCaseType() {
		return caseType;
	}

	public void setInsertTime(Date insertTime) {
		this.insertTime = insertTime;
	}

	public Date getInsertTime() {
		return insertTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}
	
	public void setAbbrName(String abbrName) {
		this.abbrName = abbrName;
	}

	public String getAbbrName() {
		return abbrName;
	}

	public void setCsApprType(String csApprType) {
		this.csApprType = csApprType;
	}

	public String getCsApprType() {
		return csApprType;
	}

	public void setCsApprLevel(String csApprLevel) {
		this.csApprLevel = csApprLevel;
	}

	public String getCsApprLevel() {
		return csApprLevel;
	}

	public void setTalkBack(String talkBack) {
		this.talkBack = talkBack;
	}

	public String getTalkBack() {
		return talkBack;
	}

	public void setSpecialId(Long specialId) {
		this.specialId = specialId;
	}

	public Long getSpecialId() {
		return specialId;
	}

	public void setBatchClaimLevelId(Long batchClaimLevelId) {
		this.batchClaimLevelId = batchClaimLevelId;
	}

	public Long getBatchClaimLevelId() {
		return batchClaimLevelId;
	}

	public void setIsAdmin(String isAdmin) {
		this.isAdmin = isAdmin;
	}

	public String getIsAdmin() {
		return isAdmin;
	}

	public void setGroupLevelId(Long groupLevelId) {
		this.groupLevelId = groupLevelId;
	}

	public Long getGroupLevelId() {
		return groupLevelId;
	}

	/**
	 * equals and hashCode both delegate to EntityHelp and must change together, so that equal
	 * employees keep producing equal hash codes in hash-based collections.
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
	 * Returns Object, so callers cast back to Employee; the copy is produced entirely by
	 * EntityHelp.voClone, and super.clone is not called.
	 */
	@Override
	public Object clone() {				
		return EntityHelp.voClone(this);				
	}

	/**
	 * Object.toString calls the overridden hashCode, so the prefix before the colon holds the
	 * class name and the EntityHelp hash in hex, followed by the voToString text.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append(":").append(EntityHelp.voToString(this));
		return sb.toString();
	}

}
