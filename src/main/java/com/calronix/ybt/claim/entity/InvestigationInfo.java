/*
 * Binds the apply-for-investigation message as an XML root named InspectInfo and also holds local
 * bookkeeping for the same record. The access type is NONE, so only the eleven fields marked
 * @XmlElement are read from or written to XML; the other sixteen, such as id, city, status, result
 * fields and audit dates, stay null after unmarshalling unless code sets them. Both date elements
 * pass through DateAdapterJaxb in both directions. Equality, hashing, cloning and text output are
 * delegated to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.DateAdapterJaxb;
import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * 申请调查信息(报文C80000021)
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "InspectInfo")
public class InvestigationInfo implements Serializable {
	/**
	 * Fixed serialization id; changing it breaks reading of objects serialized earlier.
	 */
	private static final long serialVersionUID = 4480529856576131707L;
	/**
	 * Not XML-bound, so an unmarshalled instance has a null id until it is assigned.
	 */
	private Long id;
	/**
	 * Kept as java.util.Date in Java, while the text form on the wire is decided by
	 * DateAdapterJaxb, both on reading and on writing.
	 */
	@XmlElement(name = "accidentTime")
	@XmlJavaTypeAdapter(DateAdapterJaxb.class)
	private Date accidentTime;
	@XmlElement(name = "batchNo")
	private String batchNo;
	private String city;
	private Long claimAccidentsInfoId;
	/**
	 * Element text is parsed into a boxed Double; a missing element leaves it null, and unboxing
	 * that null throws NullPointerException.
	 */
	@XmlElement(name = "claimSum")
	private Double claimSum;
	private String consultion;
	private String county;
	@XmlElement(name = "customerId")
	private Long customerId;
	/**
	 * Has no annotation and no adapter, so unlike accidentTime and operatorTime it never appears
	 * in the XML.
	 */
	private Date endTime;
	private Long inspectId;
	@XmlElement(name = "operatorId")
	private Long operatorId;
	@XmlElement(name = "operatorTime")
	@XmlJavaTypeAdapter(DateAdapterJaxb.class)
	private Date operatorTime;
	@XmlElement(name = "organId")
	private String organId;
	/**
	 * A separate element from organId; the two values are stored independently, and nothing here
	 * copies one into the other.
	 */
	@XmlElement(name = "organId1")
	private String organId1;
	@XmlElement(name = "policyCode")
	private String policyCode;
	private String province;
	private String resultCode;
	private String resultInfo;
	@XmlElement(name = "singleCode")
	private String singleCode;
	/**
	 * Boxed Long outside the XML mapping, so it is null after unmarshalling until code sets it.
	 */
	private Long status;
	private String supplementNote;
	/**
	 * The element name is spelled exactly as in the annotation, and peers must send and expect
	 * that spelling; the Java field can be renamed without changing the XML as long as the
	 * annotation string stays the same.
	 */
	@XmlElement(name = "yornLoacl")
	private String yornLoacl;
	private String createUser;
	/**
	 * Timestamp here while the bound dates use java.util.Date; Timestamp is a subclass of Date, so
	 * such a value can also be assigned to those fields.
	 */
	private Timestamp createDate;
	private Timestamp modifyDate;
	private String delFlag;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Date getAccidentTime() {
		return accidentTime;
	}

	public void setAccidentTime(Date accidentTime) {
		this.accidentTime = accidentTime;
	}

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public Long getClaimAccidentsInfoId() {
		return claimAccidentsInfoId;
	}

	public void setClaimAccidentsInfoId(Long claimAccidentsInfoId) {
		this.claimAccidentsInfoId = claimAccidentsInfoId;
	}

	public Double getClaimSum() {
		return claimSum;
	}

	public void setClaimSum(Double claimSum) {
		this.claimSum = claimSum;
	}

	public String getConsultion() {
		return consultion;
	}

	public void setConsultion(String consultion) {
		this.consultion = consultion;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public Long getInspectId() {
		return inspectId;
	}

	public void setInspectId(Long inspectId) {
		this.inspectId = inspectId;
	}

	public Long getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(Long operatorId) {
		this.operatorId = operatorId;
	}

	public Date getOperatorTime() {
		return operatorTime;
	}

	public void setOperatorTime(Date operatorTime) {
		this.operatorTime = operatorTime;
	}

	public String getOrganId() {
		return organId;
	}

	public void setOrganId(String organId) {
		this.organId = organId;
	}

	public String getOrganId1() {
		return organId1;
	}

	public void setOrganId1(String organId1) {
		this.organId1 = organId1;
	}

	public String getPolicyCode() {
		return policyCode;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultInfo() {
		return resultInfo;
	}

	public void setResultInfo(String resultInfo) {
		this.resultInfo = resultInfo;
	}

	public String getSingleCode() {
		return singleCode;
	}

	public void setSingleCode(String singleCode) {
		this.singleCode = singleCode;
	}

	public Long getStatus() {
		return status;
	}

	public void setStatus(Long status) {
		this.status = status;
	}

	public String getSupplementNote() {
		return supplementNote;
	}

	public void setSupplementNote(String supplementNote) {
		this.supplementNote = supplementNote;
	}

	public String getYornLoacl() {
		return yornLoacl;
	}

	public void setYornLoacl(String yornLoacl) {
		this.yornLoacl = yornLoacl;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public Timestamp getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}

	public Timestamp getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}

	public String getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	/**
	 * Equality and hashCode both go through the same helper class; change them only together.
	 */
	public boolean equals(Object paramObject) {
		return EntityHelp.voEquals(this, paramObject);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * The class is not Cloneable and does not use super.clone, so the helper supplies the copy;
	 * callers must cast it.
	 */
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * Object.toString first, which is the class name, an @ and the hex of the helper hash, then a
	 * colon and the helper's field text.
	 */
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(super.toString());
		buffer.append(":").append(EntityHelp.voToString(this));
		return buffer.toString();
	}
}
