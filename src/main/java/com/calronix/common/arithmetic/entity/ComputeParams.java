/*
 * Collects the inputs of one computation run into a serializable bean: case and sub-case keys,
 * customer and policy keys, bill and product keys, personal details, several BigDecimal amounts
 * and two maps of extra values. Callers fill it through the setters, which only assign, and read
 * it through the getters, which hand back the stored references unchanged. Equality, hashing,
 * copying and the text form are all handed to EntityHelp, so they follow whatever that helper does
 * with these fields.
 */
package com.calronix.common.arithmetic.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/**
 * Input of one computation: the case, policy, customer and bill the algorithm is run for.
 */
public class ComputeParams implements Serializable {

	/**
	 * Fixed so the runtime does not derive a serial version from the class shape; adding a field
	 * then leaves older serialized forms readable, with the new field left at null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Ids are boxed Longs and may be null; unboxing one into a long throws NullPointerException.
	 */
	private Long caseId;
	private String caseNo;
	private String subCaseNo;
	private Long subCaseId;
	private String customerNumber;
	private Long customerId;
	private String insurancePolicyNumber;
	private Long insurancePolicyId;
	private String subInsurancePolicyNumber;
	private Long subInsurancePolicyId;
	/**
	 * Amounts are BigDecimal, so compare them with compareTo, because equals also checks scale and
	 * treats 10.0 and 10.00 as different.
	 */
	private BigDecimal totalPaymentFact;
	private BigDecimal otherInsurancePaymentsSum;
	private String personName;
	private String gender;
	private String idType;
	private String idNumber;
	/**
	 * getBirthday returns this same Date instance, so a caller that changes it changes the params
	 * as well.
	 */
	private Date birthday;
	private String groupID;
	private String orgID;
	private BigDecimal basicMedicalPayment;
	private BigDecimal selfPayment;
	private Long productId;
	private String productName;
	private Long billInfoId;
	private String billInfoCode;
	/** extra input elements by element name */
	private Map<String, Object> extendsParams;
	/** fixed element values set per rule: rule id to (element name to value) */
	private Map<Long, Map<String, Object>> fiexElements;

	public Long getCaseId() {
		return caseId;
	}

	public void setCaseId(Long caseId) {
		this.caseId = caseId;
	}

	public String getCaseNo() {
		return caseNo;
	}

	public void setCaseNo(String caseNo) {
		this.caseNo = caseNo;
	}

	public String getSubCaseNo() {
		return subCaseNo;
	}

	public void setSubCaseNo(String subCaseNo) {
		this.subCaseNo = subCaseNo;
	}

	public Long getSubCaseId() {
		return subCaseId;
	}

	public void setSubCaseId(Long subCaseId) {
		this.subCaseId = subCaseId;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public String getInsurancePolicyNumber() {
		return insurancePolicyNumber;
	}

	public void setInsurancePolicyNumber(String insurancePolicyNumber) {
		this.insurancePolicyNumber = insurancePolicyNumber;
	}

	public Long getInsurancePolicyId() {
		return insurancePolicyId;
	}

	public void setInsurancePolicyId(Long insurancePolicyId) {
		this.insurancePolicyId = insurancePolicyId;
	}

	public String getSubInsurancePolicyNumber() {
		return subInsurancePolicyNumber;
	}

	public void setSubInsurancePolicyNumber(String subInsurancePolicyNumber) {
		this.subInsurancePolicyNumber = subInsurancePolicyNumber;
	}

	public Long getSubInsurancePolicyId() {
		return subInsurancePolicyId;
	}

	public void setSubInsurancePolicyId(Long subInsurancePolicyId) {
		this.subInsurancePolicyId = subInsurancePolicyId;
	}

	public BigDecimal getTotalPaymentFact() {
		return totalPaymentFact;
	}

	public void setTotalPaymentFact(BigDecimal totalPaymentFact) {
		this.totalPaymentFact = totalPaymentFact;
	}

	public BigDecimal getOtherInsurancePaymentsSum() {
		return otherInsurancePaymentsSum;
	}

	public void setOtherInsurancePaymentsSum(BigDecimal otherInsurancePaymentsSum) {
		this.otherInsurancePaymentsSum = otherInsurancePaymentsSum;
	}

	public String getPersonName() {
		return personName;
	}

	public void setPersonName(String personName) {
		this.personName = personName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getIdType() {
		return idType;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getOrgID() {
		return orgID;
	}

	public void setOrgID(String orgID) {
		this.orgID = orgID;
	}

	public BigDecimal getBasicMedicalPayment() {
		return basicMedicalPayment;
	}

	public void setBasicMedicalPayment(BigDecimal basicMedicalPayment) {
		this.basicMedicalPayment = basicMedicalPayment;
	}

	public BigDecimal getSelfPayment() {
		return selfPayment;
	}

	public void setSelfPayment(BigDecimal selfPayment) {
		this.selfPayment = selfPayment;
	}

	public Long getProductId() {
		return productId;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public Long getBillInfoId() {
		return billInfoId;
	}

	public void setBillInfoId(Long billInfoId) {
		this.billInfoId = billInfoId;
	}

	public String getBillInfoCode() {
		return billInfoCode;
	}

	public void setBillInfoCode(String billInfoCode) {
		this.billInfoCode = billInfoCode;
	}

	/**
	 * The map is stored and returned as given, with no copy; for ComputeParams to serialize, the
	 * map and each value in it must be serializable too, or writing throws
	 * NotSerializableException.
	 */
	public Map<String, Object> getExtendsParams() {
		return extendsParams;
	}

	public void setExtendsParams(Map<String, Object> extendsParams) {
		this.extendsParams = extendsParams;
	}

	/**
	 * The outer key is a Long, so a lookup with an Integer key finds nothing, because Integer and
	 * Long keys are never equal.
	 */
	public Map<Long, Map<String, Object>> getFiexElements() {
		return fiexElements;
	}

	public void setFiexElements(Map<Long, Map<String, Object>> fiexElements) {
		this.fiexElements = fiexElements;
	}

	/**
	 * equals and hashCode both go to EntityHelp; keep them paired, since a HashMap or HashSet only
	 * works when equal objects give equal hash codes.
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
	 * Overrides Object.clone without calling super.clone, so the class needs no Cloneable and
	 * never throws CloneNotSupportedException; the copy comes from EntityHelp.voClone.
	 */
	@Override
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * super.toString yields the full class name, '@' and the hex form of hashCode(), which here is
	 * the EntityHelp hash, e.g. com.calronix.common.arithmetic.entity.ComputeParams@1f; the field
	 * text follows the colon.
	 */
	@Override
	public String toString() {
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
