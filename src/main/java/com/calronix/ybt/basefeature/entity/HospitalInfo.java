/*
 * Holds one hospital information record as a plain bean of thirty-three private fields, each with
 * an unchecked getter and setter: an id, creation and modification stamps and users, a deletion
 * flag, a data version, descriptive strings and ten generic string slots. Nothing is set at
 * construction, so every field starts null. Equality, hash code, copying and text form all
 * delegate to EntityHelp. The class is Serializable without a declared serialVersionUID, so the
 * JVM derives one from the fields; changing the field list changes it and prevents reading back
 * copies serialized before the change.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 医院信息
 */
public class HospitalInfo implements Serializable{
	/**
	 * id is a boxed Long, so a bean that has not been given one holds null here; unboxing it into
	 * a long without a null check throws NullPointerException.
	 */
	private Long id;
	/**
	 * createDate and modifyDate are mutable java.sql.Timestamp values, and the setters store the
	 * caller's reference, so changing that object afterwards changes this bean too.
	 */
	private Timestamp createDate;
	private Timestamp modifyDate;
	/**
	 * delFlag is a string rather than a boolean, so whatever codes callers use pass through
	 * unchanged and null stays a separate state from any flag value.
	 */
	private String delFlag;
	/**
	 * dataVersion is a boxed Long as well; nothing in this class increments or compares it, so any
	 * versioning is left to whoever saves the bean.
	 */
	private Long dataVersion;
	private String hospitalCode;
	private String hospitalNumber;
	private String hospitalName;
	private String hospitalGrade;
	private String linkman;
	private String phone;
	private String mobilephone;
	private String address;
	private String administrativeLevel;
	private String nature;
	private String profitNature;
	private String useFlag;
	private String pym;
	private String wbm;
	private String areaCode;
	/**
	 * arg1 to arg10 are ten free string slots with no meaning fixed in this class; each has its
	 * own setter and getter, and none is checked or defaulted.
	 */
	private String arg1;
	private String arg2;
	private String arg3;
	private String arg4;
	private String arg5;
	private String arg6;
	private String arg7;
	private String arg8;
	private String arg9;
	private String arg10;
	private String orgCode;
	/**
	 * createUser and modifyUser, like the two dates, are never filled in by this class, so code
	 * that saves the bean has to set them.
	 */
	private String createUser;
	private String modifyUser;

	public void setId(Long id) {
		this.id = id;
	}
	public Long getId() {
		return this.id;
	}
	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}
	public Timestamp getCreateDate() {
		return this.createDate;
	}
	public void setModifyDate(Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}
	public Timestamp getModifyDate() {
		return this.modifyDate;
	}
	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}
	public String getDelFlag() {
		return this.delFlag;
	}
	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}
	public Long getDataVersion() {
		return this.dataVersion;
	}
	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}
	public String getHospitalCode() {
		return this.hospitalCode;
	}
	public void setHospitalNumber(String hospitalNumber) {
		this.hospitalNumber = hospitalNumber;
	}
	public String getHospitalNumber() {
		return this.hospitalNumber;
	}
	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}
	public String getHospitalName() {
		return this.hospitalName;
	}
	public void setHospitalGrade(String hospitalGrade) {
		this.hospitalGrade = hospitalGrade;
	}
	public String getHospitalGrade() {
		return this.hospitalGrade;
	}
	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}
	public String getLinkman() {
		return this.linkman;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getPhone() {
		return this.phone;
	}
	public void setMobilephone(String mobilephone) {
		this.mobilephone = mobilephone;
	}
	public String getMobilephone() {
		return this.mobilephone;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getAddress() {
		return this.address;
	}
	public void setAdministrativeLevel(String administrativeLevel) {
		this.administrativeLevel = administrativeLevel;
	}
	public String getAdministrativeLevel() {
		return this.administrativeLevel;
	}
	public void setNature(String nature) {
		this.nature = nature;
	}
	public String getNature() {
		return this.nature;
	}
	public void setProfitNature(String profitNature) {
		this.profitNature = profitNature;
	}
	public String getProfitNature() {
		return this.profitNature;
	}
	public void setUseFlag(String useFlag) {
		this.useFlag = useFlag;
	}
	public String getUseFlag() {
		return this.useFlag;
	}
	public void setPym(String pym) {
		this.pym = pym;
	}
	public String getPym() {
		return this.pym;
	}
	public void setWbm(String wbm) {
		this.wbm = wbm;
	}
	public String getWbm() {
		return this.wbm;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public String getAreaCode() {
		return this.areaCode;
	}
	public void setArg1(String arg1) {
		this.arg1 = arg1;
	}
	public String getArg1() {
		return this.arg1;
	}
	public void setArg2(String arg2) {
		this.arg2 = arg2;
	}
	public String getArg2() {
		return this.arg2;
	}
	public void setArg3(String arg3) {
		this.arg3 = arg3;
	}
	public String getArg3() {
		return this.arg3;
	}
	public void setArg4(String arg4) {
		this.arg4 = arg4;
	}
	public String getArg4() {
		return this.arg4;
	}
	public void setArg5(String arg5) {
		this.arg5 = arg5;
	}
	public String getArg5() {
		return this.arg5;
	}
	public void setArg6(String arg6) {
		this.arg6 = arg6;
	}
	public String getArg6() {
		return this.arg6;
	}
	public void setArg7(String arg7) {
		this.arg7 = arg7;
	}
	public String getArg7() {
		return this.arg7;
	}
	public void setArg8(String arg8) {
		this.arg8 = arg8;
	}
	public String getArg8() {
		return this.arg8;
	}
	public void setArg9(String arg9) {
		this.arg9 = arg9;
	}
	public String getArg9() {
		return this.arg9;
	}
	public void setArg10(String arg10) {
		this.arg10 = arg10;
	}
	public String getArg10() {
		return this.arg10;
	}
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}
	public String getOrgCode() {
		return this.orgCode;
	}
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	public String getCreateUser() {
		return this.createUser;
	}
	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}
	public String getModifyUser() {
		return this.modifyUser;
	}

	/**
	 * equals and hashCode share EntityHelp, so they agree as hash-based collections require;
	 * replacing only one of them would let equal beans land in different buckets.
	 */
	@Override
	public boolean equals(Object other){
		return EntityHelp.voEquals(this,other);
	}

	@Override
	public int hashCode(){
		return EntityHelp.voHashCode(this);
	}

	/**
	 * clone is public and returns Object without calling super.clone, so the class needs no
	 * Cloneable marker; callers cast the result to HospitalInfo.
	 */
	@Override
	public Object clone(){
		return EntityHelp.voClone(this);
	}

	/**
	 * The part before the colon is Object's class name and hex hash, and that hash comes from the
	 * overridden hashCode, not from object identity.
	 */
	@Override
	public String toString(){
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
