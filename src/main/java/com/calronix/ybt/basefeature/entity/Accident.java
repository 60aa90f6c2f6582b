/*
 * Serializable bean of five String properties behind plain getters and setters; equality, hashing,
 * cloning and the text form are all handed to EntityHelp, so the class holds no logic of its own.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * 意外/疾病编码
 */
public class Accident implements Serializable{
	private String accidentId;
	private String accidentName;
	private String accidentType;
	private String medicalType;
	private String status;

	public void setAccidentId(String accidentId) {
		this.accidentId = accidentId;
	}
	public String getAccidentId() {
		return this.accidentId;
	}
	public void setAccidentName(String accidentName) {
		this.accidentName = accidentName;
	}
	public String getAccidentName() {
		return this.accidentName;
	}
	public void setAccidentType(String accidentType) {
		this.accidentType = accidentType;
	}
	public String getAccidentType() {
		return this.accidentType;
	}
	public void setMedicalType(String medicalType) {
		this.medicalType = medicalType;
	}
	public String getMedicalType() {
		return this.medicalType;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStatus() {
		return this.status;
	}

	/**
	 * equals and hashCode both go to EntityHelp and must stay consistent there, or equal beans
	 * land in different buckets of a HashSet or HashMap.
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
	 * The public clone skips super.clone, so no Cloneable marker or CloneNotSupportedException is
	 * involved.
	 */
	@Override
	public Object clone(){
		return EntityHelp.voClone(this);
	}

	/**
	 * super.toString calls the overridden hashCode, so the prefix is the class name, "@" and the
	 * hex of EntityHelp.voHashCode, not an identity hash.
	 */
	@Override
	public String toString(){
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
