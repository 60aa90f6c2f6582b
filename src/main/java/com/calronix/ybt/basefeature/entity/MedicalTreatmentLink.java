/*
 * Carries one link record with an origin side and a target side, each given as a Long main id plus
 * a String value, together with two names, an error text, an upload flag, a sort value and a
 * reimbursement level. All eleven fields are set only through unchecked setters and start null.
 * Equality, hash code, copy and text form come from EntityHelp.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * 医疗项目对码
 */
public class MedicalTreatmentLink implements Serializable{
	private Long id;
	/**
	 * Each side pairs a boxed Long id with a String value, so either half of a side can be null
	 * independently of the other.
	 */
	private Long originMedicalMainId;
	private String originMedicalTreatmentsNum2;
	private Long targetMedicalMainIdFirst;
	private String targetMedicalTreatmentsNum2;
	private String errorStr;
	/**
	 * The property keeps the spelling uploadFlage; bean tools derive that name from getUploadFlage
	 * and setUploadFlage, so any mapping must spell it the same way.
	 */
	private String uploadFlage;
	private String medicalNameFirst;
	private String medicalNameSecond;
	/**
	 * sort is a String, so if it is compared as text "10" orders before "9".
	 */
	private String sort;
	private String reimbursementLevel;

	public void setId(Long id) {
		this.id = id;
	}
	public Long getId() {
		return this.id;
	}
	public void setOriginMedicalMainId(Long originMedicalMainId) {
		this.originMedicalMainId = originMedicalMainId;
	}
	public Long getOriginMedicalMainId() {
		return this.originMedicalMainId;
	}
	public void setOriginMedicalTreatmentsNum2(String originMedicalTreatmentsNum2) {
		this.originMedicalTreatmentsNum2 = originMedicalTreatmentsNum2;
	}
	public String getOriginMedicalTreatmentsNum2() {
		return this.originMedicalTreatmentsNum2;
	}
	public void setTargetMedicalMainIdFirst(Long targetMedicalMainIdFirst) {
		this.targetMedicalMainIdFirst = targetMedicalMainIdFirst;
	}
	public Long getTargetMedicalMainIdFirst() {
		return this.targetMedicalMainIdFirst;
	}
	public void setTargetMedicalTreatmentsNum2(String targetMedicalTreatmentsNum2) {
		this.targetMedicalTreatmentsNum2 = targetMedicalTreatmentsNum2;
	}
	public String getTargetMedicalTreatmentsNum2() {
		return this.targetMedicalTreatmentsNum2;
	}
	public void setErrorStr(String errorStr) {
		this.errorStr = errorStr;
	}
	public String getErrorStr() {
		return this.errorStr;
	}
	public void setUploadFlage(String uploadFlage) {
		this.uploadFlage = uploadFlage;
	}
	public String getUploadFlage() {
		return this.uploadFlage;
	}
	public void setMedicalNameFirst(String medicalNameFirst) {
		this.medicalNameFirst = medicalNameFirst;
	}
	public String getMedicalNameFirst() {
		return this.medicalNameFirst;
	}
	public void setMedicalNameSecond(String medicalNameSecond) {
		this.medicalNameSecond = medicalNameSecond;
	}
	public String getMedicalNameSecond() {
		return this.medicalNameSecond;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	public String getSort() {
		return this.sort;
	}
	public void setReimbursementLevel(String reimbursementLevel) {
		this.reimbursementLevel = reimbursementLevel;
	}
	public String getReimbursementLevel() {
		return this.reimbursementLevel;
	}

	/**
	 * equals and hashCode both delegate to EntityHelp, so they stay consistent with each other as
	 * HashMap and HashSet require.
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
	 * clone returns Object from EntityHelp without super.clone, so no Cloneable marker is needed;
	 * callers cast the result back to MedicalTreatmentLink.
	 */
	@Override
	public Object clone(){
		return EntityHelp.voClone(this);
	}

	@Override
	public String toString(){
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
