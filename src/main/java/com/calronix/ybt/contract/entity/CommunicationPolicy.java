/*
 * Maps a groupPolicy XML element to a policy's id, apply and policy codes, state code and two
 * dates for JAXB. Because the access type is NONE, only these six annotated fields are bound, and
 * the two dates pass through DateAdapterJaxb to convert between text and Date.
 */
package com.calronix.ybt.contract.entity;

import com.calronix.common.tools.base.utils.DateAdapterJaxb;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "groupPolicy")
public class CommunicationPolicy {

	@XmlElement(name = "policyId")
	private Long policyId;
	
	@XmlElement(name = "applyCode")
	private String applyCode;
	
	@XmlElement(name = "policyCode")
	private String policyCode;
	
	@XmlElement(name = "pStateId")
	private String pStateId;
	
	/**
	 * Both dates go through DateAdapterJaxb, so their text format in the XML is defined by that
	 * adapter, not here.
	 */
	@XmlElement(name = "validateDate")
	@XmlJavaTypeAdapter(DateAdapterJaxb.class)
    private Date validateDate;
	
	@XmlElement(name = "endDate")
	@XmlJavaTypeAdapter(DateAdapterJaxb.class)
    private Date endDate;

	public Long getPolicyId() {
		return policyId;
	}

	public void setPolicyId(Long policyId) {
		this.policyId = policyId;
	}

	public String getApplyCode() {
		return applyCode;
	}

	public void setApplyCode(String applyCode) {
		this.applyCode = applyCode;
	}

	public String getPolicyCode() {
		return policyCode;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	/**
	 * The XML element name comes from the field annotation, so renaming these accessors does not
	 * change the XML; the lowercase letter after get/set follows bean naming for a field whose
	 * second letter is uppercase.
	 */
	public String getpStateId() {
		return pStateId;
	}

	public void setpStateId(String pStateId) {
		this.pStateId = pStateId;
	}

	public Date getValidateDate() {
		return validateDate;
	}

	public void setValidateDate(Date validateDate) {
		this.validateDate = validateDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	
}
