/*
 * Holds one hospital record as a plain mutable bean of twenty-three private fields, each read and
 * written through its own getter and setter with no checks, so any field may be null and any
 * string is accepted. No constructor sets anything, so a new instance starts with every field
 * null. Equality, hash code, copying and text form are all handed to EntityHelp, so the class
 * keeps no logic of its own. It is Serializable without a declared serialVersionUID, so the JVM
 * derives one from the class shape; adding, removing or retyping a field changes it and stops
 * older serialized copies from being read back.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 医院
 */
public class Hospital implements Serializable{
	private String hospitalCode;
	private String hospitalName;
	private String address;
	private String telephone;
	private String zip;
	private String claimBank;
	private String claimAccount;
	private String hospitalSpeci;
	private String hospitalType;
	private String districtName;
	private String contactor;
	private String address2;
	private String address3;
	private String address4;
	private String payMode;
	private String fax;
	private String hospitalOwner;
	private String hospitalTime;
	private String organId;
	private String hospitalNetwork;
	/**
	 * updateDate is the only non-string field; as a java.sql.Timestamp it carries nanoseconds, and
	 * Timestamp.equals returns false for a plain java.util.Date argument, so compare it using
	 * Timestamp methods.
	 */
	private Timestamp updateDate;
	private String subjection;
	private String hospitalStatus;

	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}
	public String getHospitalCode() {
		return this.hospitalCode;
	}
	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}
	public String getHospitalName() {
		return this.hospitalName;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getAddress() {
		return this.address;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getTelephone() {
		return this.telephone;
	}
	public void setZip(String zip) {
		this.zip = zip;
	}
	public String getZip() {
		return this.zip;
	}
	public void setClaimBank(String claimBank) {
		this.claimBank = claimBank;
	}
	public String getClaimBank() {
		return this.claimBank;
	}
	public void setClaimAccount(String claimAccount) {
		this.claimAccount = claimAccount;
	}
	public String getClaimAccount() {
		return this.claimAccount;
	}
	public void setHospitalSpeci(String hospitalSpeci) {
		this.hospitalSpeci = hospitalSpeci;
	}
	public String getHospitalSpeci() {
		return this.hospitalSpeci;
	}
	public void setHospitalType(String hospitalType) {
		this.hospitalType = hospitalType;
	}
	public String getHospitalType() {
		return this.hospitalType;
	}
	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}
	public String getDistrictName() {
		return this.districtName;
	}
	public void setContactor(String contactor) {
		this.contactor = contactor;
	}
	public String getContactor() {
		return this.contactor;
	}
	public void setAddress2(String address2) {
		this.address2 = address2;
	}
	public String getAddress2() {
		return this.address2;
	}
	public void setAddress3(String address3) {
		this.address3 = address3;
	}
	public String getAddress3() {
		return this.address3;
	}
	public void setAddress4(String address4) {
		this.address4 = address4;
	}
	public String getAddress4() {
		return this.address4;
	}
	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}
	public String getPayMode() {
		return this.payMode;
	}
	public void setFax(String fax) {
		this.fax = fax;
	}
	public String getFax() {
		return this.fax;
	}
	public void setHospitalOwner(String hospitalOwner) {
		this.hospitalOwner = hospitalOwner;
	}
	public String getHospitalOwner() {
		return this.hospitalOwner;
	}
	public void setHospitalTime(String hospitalTime) {
		this.hospitalTime = hospitalTime;
	}
	public String getHospitalTime() {
		return this.hospitalTime;
	}
	public void setOrganId(String organId) {
		this.organId = organId;
	}
	public String getOrganId() {
		return this.organId;
	}
	public void setHospitalNetwork(String hospitalNetwork) {
		this.hospitalNetwork = hospitalNetwork;
	}
	public String getHospitalNetwork() {
		return this.hospitalNetwork;
	}
	/**
	 * The setter keeps the caller's Timestamp reference rather than a copy, and Timestamp is
	 * mutable, so later changes the caller makes to that object show through getUpdateDate.
	 */
	public void setUpdateDate(Timestamp updateDate) {
		this.updateDate = updateDate;
	}
	public Timestamp getUpdateDate() {
		return this.updateDate;
	}
	public void setSubjection(String subjection) {
		this.subjection = subjection;
	}
	public String getSubjection() {
		return this.subjection;
	}
	public void setHospitalStatus(String hospitalStatus) {
		this.hospitalStatus = hospitalStatus;
	}
	public String getHospitalStatus() {
		return this.hospitalStatus;
	}

	/**
	 * equals and hashCode both go to EntityHelp, which keeps them paired as HashMap and HashSet
	 * require; overriding one without the other would make lookups of equal beans miss.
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
	 * clone returns Object from EntityHelp.voClone and never calls super.clone, so the class works
	 * without implementing Cloneable; callers cast the result back to Hospital.
	 */
	@Override
	public Object clone(){
		return EntityHelp.voClone(this);
	}

	/**
	 * Object.toString prints the class name and the hex of hashCode(), and since hashCode is
	 * overridden that hex comes from EntityHelp.voHashCode rather than from object identity.
	 */
	@Override
	public String toString(){
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
