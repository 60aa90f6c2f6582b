/*
 * Holds one surgery entry linked to an accident through accidentId, with its surgery code and two
 * diagnosis-type codes, all kept as strings.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

/**
 * 手术附表
 */
public class Medical implements Serializable{
	
	private static final long serialVersionUID = -4986198050184697768L;

	private String id; //唯一值
	private String accidentId;
	private String medicalDiagnosisType;
	private String surgeryCode; //手术编码 
	/**
	 * The type code is stored exactly as given. Nothing here checks it against the listed values
	 * or applies the stated default, so a value that was never set is null.
	 */
	private String surgeryDiagnosisType; //类型：1-普通手术(默认) 2-重大手术 3-住院手术 4-特定住院手术（前四项为高优先级手术，5-普通住院医疗，6-门诊手术（住院、门诊额度独立判定时可以使用6，暂时无法区分，默认为0即可）
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getAccidentId() {
		return accidentId;
	}
	public void setAccidentId(String accidentId) {
		this.accidentId = accidentId;
	}
	public String getMedicalDiagnosisType() {
		return medicalDiagnosisType;
	}
	public void setMedicalDiagnosisType(String medicalDiagnosisType) {
		this.medicalDiagnosisType = medicalDiagnosisType;
	}
	public String getSurgeryCode() {
		return surgeryCode;
	}
	public void setSurgeryCode(String surgeryCode) {
		this.surgeryCode = surgeryCode;
	}
	public String getSurgeryDiagnosisType() {
		return surgeryDiagnosisType;
	}
	public void setSurgeryDiagnosisType(String surgeryDiagnosisType) {
		this.surgeryDiagnosisType = surgeryDiagnosisType;
	}
	
	
}
