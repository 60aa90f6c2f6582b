/*
 * Binds one plan entry of a policy message, holding its number, insured amount, staff figures,
 * per-employee amounts and total count as raw XML strings. A separate unbound key ties the entry
 * to its owning record, and equality, hashing, cloning and field text are handed to EntityHelp.
 */
package com.calronix.ybt.contract.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "PlanInfo")
public class PlanInfo {

	/**
	 * Amounts and counts are kept exactly as text from the XML, so a value like 1,000 or an empty
	 * string reaches callers unchanged; no numeric parsing happens here.
	 */
	@XmlElement( name = "PlanNumber" )
	private String planNumber;//方案计划编号
	@XmlElement( name = "PlanInsuredAmount" )
	private String planInsuredAmount; // 方案保险金额
	@XmlElement( name = "OnDutyStaff" )
	private String onDutyStaff; //在职人员
	@XmlElement( name = "RetiredStaff" )
	private String retiredStaff; //退休人员
	@XmlElement( name = "DouEmpInsAmount" )
	private String douEmpInsAmount;
	@XmlElement( name = "SinEmpInsAmount" )
	private String sinEmpInsAmount;
	@XmlElement( name = "InsuranceCount" )
	private String insuranceCount; // 方案总份数
	
	/**
	 * Not bound to XML; as a primitive long it reads 0 until setInsureId is called, so 0 cannot be
	 * told apart from unset.
	 */
	private long insureId;//方案主键id
	
	public String getPlanNumber() {
		return planNumber;
	}
	public void setPlanNumber(String planNumber) {
		this.planNumber = planNumber;
	}
	public String getPlanInsuredAmount() {
		return planInsuredAmount;
	}
	public void setPlanInsuredAmount(String planInsuredAmount) {
		this.planInsuredAmount = planInsuredAmount;
	}
	public String getOnDutyStaff() {
		return onDutyStaff;
	}
	public void setOnDutyStaff(String onDutyStaff) {
		this.onDutyStaff = onDutyStaff;
	}
	public String getRetiredStaff() {
		return retiredStaff;
	}
	public void setRetiredStaff(String retiredStaff) {
		this.retiredStaff = retiredStaff;
	}
	public String getDouEmpInsAmount() {
		return douEmpInsAmount;
	}
	public void setDouEmpInsAmount(String douEmpInsAmount) {
		this.douEmpInsAmount = douEmpInsAmount;
	}
	public String getSinEmpInsAmount() {
		return sinEmpInsAmount;
	}
	public void setSinEmpInsAmount(String sinEmpInsAmount) {
		this.sinEmpInsAmount = sinEmpInsAmount;
	}
	public String getInsuranceCount() {
		return insuranceCount;
	}
	public void setInsuranceCount(String insuranceCount) {
		this.insuranceCount = insuranceCount;
	}
	public long getInsureId() {
		return insureId;
	}
	public void setInsureId(long insureId) {
		this.insureId = insureId;
	}
	

	@Override
	public boolean equals(Object other) {
		return EntityHelp.voEquals(this, other);
	}

	@Override
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	@Override
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Same format as the sibling entities: Object.toString, a colon, then the field text from
		// EntityHelp.voToString.
		sb.append(super.toString());
		sb.append(":");
		sb.append(EntityHelp.voToString(this));
		return sb.toString();
	}
}
