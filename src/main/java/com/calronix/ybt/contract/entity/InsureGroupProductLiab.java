/*
 * Holds one liability entry of a group insurance product: the amounts, rate, period and type that
 * JAXB reads from or writes to XML, plus a row key, a parent product link and audit columns that
 * stay out of the XML. Because access type is NONE, only the fields carrying @XmlElement are
 * marshalled, and the BigDecimal and Double values pass through BigDecimalAdapter and
 * DoubleAdapter on the way. Equality, hashing and cloning are handed to EntityHelp, while toString
 * lists every field itself.
 */
package com.calronix.ybt.contract.entity;

import com.calronix.common.tools.base.utils.EntityHelp;
import com.calronix.ybt.httpclient.util.BigDecimalAdapter;
import com.calronix.ybt.httpclient.util.DoubleAdapter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.NONE)
public class InsureGroupProductLiab implements Serializable{

	/**
	 * A fixed value keeps earlier serialized instances readable after compatible changes; changing
	 * it makes those instances fail to deserialize.
	 */
	private static final long serialVersionUID = -2991656338318402752L;

	/**
	 * Row key, not bound to XML; it is set only through setId or the two-argument constructor.
	 */
	private Long id;
	
	private Long insureGroupProductId; // 产品信息ID（INSURE_GROUP_PRODUCT.id）
	
	@XmlElement( name = "LiabId" )
	private Long liabId; // 责任ID
	
	@XmlElement( name = "LiabName" )
	private String liabName; // 责任名称
	
	/**
	 * 免赔额
	 */
	@XmlElement( name = "ExceptAmount" )
	@XmlJavaTypeAdapter(BigDecimalAdapter.class)
	private BigDecimal exceptAmount;
	
	/**
	 * 日津贴额度
	 */
	@XmlElement( name = "DailyIndemnity" )
	@XmlJavaTypeAdapter(BigDecimalAdapter.class)
	private BigDecimal dailyIndemnity;
	
	/**
	 * 给付比例
	 */
	@XmlElement( name = "PayRate" )
	@XmlJavaTypeAdapter(DoubleAdapter.class)
	private Double payRate;
	
	/**
	 * 保险金额
	 */
	@XmlElement( name = "InsuredAmount" )
	private Long insuredAmount;
	
	/**
	 * 保险费
	 */
	@XmlElement( name = "Premium" )
	@XmlJavaTypeAdapter(BigDecimalAdapter.class)
	private BigDecimal premium;
	
	/**
	 * 基础保额
	 */
	@XmlElement( name = "BasicAmount" )
	@XmlJavaTypeAdapter(BigDecimalAdapter.class)
	private BigDecimal basicAmount;
	
	/**
	 * 基础保额描述
	 */
	@XmlElement( name = "BasicAmountNote" )
	private String basicAmountNote;

	/**
	 * 免赔期
	 */
	@XmlElement( name = "EliminationPeriod" )
	private Long eliminationPeriod;
	
	/**
	 * 免赔额类型
	 */
	@XmlElement( name = "ExceptType" )
	private Long exceptType;

	/**
	 * LimitCommAmount, SecAmount and SecExcpetValue go through BigDecimalAdapter like the other
	 * decimal amounts, while insuredAmount above stays a plain Long with no adapter.
	 */
	@XmlElement( name = "LimitCommAmount" )
	@XmlJavaTypeAdapter(BigDecimalAdapter.class)
	private BigDecimal limitCommAmount;

	@XmlElement( name = "SecAmount" )
	@XmlJavaTypeAdapter(BigDecimalAdapter.class)
	private BigDecimal secAmount;

	/**
	 * JAXB matches element names exactly and case-sensitively, so changing this name value stops
	 * the value from being read from existing XML.
	 */
	@XmlElement( name = "SecExcpetValue" )
	@XmlJavaTypeAdapter(BigDecimalAdapter.class)
	private BigDecimal secExcpetValue;

	private String remark;

	private String orgCode;

	private String createUser;

	private java.sql.Timestamp createDate;

	private String modifyUser;

	private java.sql.Timestamp modifyDate;

	/**
	 * Not bound to XML; besides the setter it can be supplied at construction together with the
	 * id.
	 */
	private String delFlag;
	
	private Long dataVersion;

	public void setId(Long id) {
		this.id = id;
	}
	
	public Long getExceptType() {
		return exceptType;
	}

	public void setExceptType(Long exceptType) {
		this.exceptType = exceptType;
	}

	public Long getId() {
		return id;
	}
	
	public void setInsureGroupProductId(Long insureGroupProductId) {
		this.insureGroupProductId = insureGroupProductId;
	}

	public Long getInsureGroupProductId() {
		return insureGroupProductId;
	}
	
	public void setLiabId(Long liabId) {
		this.liabId = liabId;
	}

	public Long getLiabId() {
		return liabId;
	}
	
	public void setLiabName(String liabName) {
		this.liabName = liabName;
	}

	public String getLiabName() {
		return liabName;
	}

	
	public void setInsuredAmount(Long insuredAmount) {
		this.insuredAmount = insuredAmount;
	}

	public Long getInsuredAmount() {
		return insuredAmount;
	}
	
	
	public void setBasicAmountNote(String basicAmountNote) {
		this.basicAmountNote = basicAmountNote;
	}

	public String getBasicAmountNote() {
		return basicAmountNote;
	}


	public void setEliminationPeriod(Long eliminationPeriod) {
		this.eliminationPeriod = eliminationPeriod;
	}

	public Long getEliminationPeriod() {
		return eliminationPeriod;
	}

	public BigDecimal getExceptAmount() {
		return exceptAmount;
	}

	public void setExceptAmount(BigDecimal exceptAmount) {
		this.exceptAmount = exceptAmount;
	}

	public Double getPayRate() {
		return payRate;
	}

	public void setPayRate(Double payRate) {
		this.payRate = payRate;
	}
	
	

	public BigDecimal getPremium() {
		return premium;
	}

	public void setPremium(BigDecimal premium) {
		this.premium = premium;
	}

	public BigDecimal getBasicAmount() {
		return basicAmount;
	}

	public void setBasicAmount(BigDecimal basicAmount) {
		this.basicAmount = basicAmount;
	}

	public BigDecimal getLimitCommAmount() {
		return limitCommAmount;
	}

	public void setLimitCommAmount(BigDecimal limitCommAmount) {
		this.limitCommAmount = limitCommAmount;
	}
	
	
	public BigDecimal getSecAmount() {
		return secAmount;
	}

	public void setSecAmount(BigDecimal secAmount) {
		this.secAmount = secAmount;
	}


	public BigDecimal getSecExcpetValue() {
		return secExcpetValue;
	}

	public void setSecExcpetValue(BigDecimal secExcpetValue) {
		this.secExcpetValue = secExcpetValue;
	}

	/**
	 * 取得serialversionuid.
	 * @return serialversionuid.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateDate(java.sql.Timestamp createDate) {
		this.createDate = createDate;
	}

	public java.sql.Timestamp getCreateDate() {
		return createDate;
	}

	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	public String getModifyUser() {
		return modifyUser;
	}

	public void setModifyDate(java.sql.Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}

	public java.sql.Timestamp getModifyDate() {
		return modifyDate;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public String getDelFlag() {
		return delFlag;
	}
	
	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}

	public Long getDataVersion() {
		return dataVersion;
	}

	@Override
	public boolean equals(Object other) {
		// Equality is decided wholly by EntityHelp.voEquals, so equals and hashCode must stay
		// delegated together for equal objects to keep equal hash codes.
		return EntityHelp.voEquals(this, other);
	}

	@Override
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	@Override
	public Object clone() {
		// Copying is left to EntityHelp.voClone; the class does not implement Cloneable, so a call
		// to super.clone here would throw CloneNotSupportedException.
		return EntityHelp.voClone(this);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Every field is appended by hand in declaration order, so a new field shows up only once
		// a matching append is added; null fields print as the text null.
		sb.append("InsureGroupProductLiab [id=").append(id)
		  .append(", insureGroupProductId=").append(insureGroupProductId)
		  .append(", liabId=").append(liabId)
		  .append(", liabName=").append(liabName)
		  .append(", exceptAmount=").append(exceptAmount)
		  .append(", dailyIndemnity=").append(dailyIndemnity)
		  .append(", payRate=").append(payRate)
		  .append(", insuredAmount=").append(insuredAmount)
		  .append(", premium=").append(premium)
		  .append(", basicAmount=").append(basicAmount)
		  .append(", basicAmountNote=").append(basicAmountNote)
		  .append(", eliminationPeriod=").append(eliminationPeriod)
		  .append(", exceptType=").append(exceptType)
		  .append(", limitCommAmount=").append(limitCommAmount)
		  .append(", secAmount=").append(secAmount)
		  .append(", secExcpetValue=").append(secExcpetValue)
		  .append(", remark=").append(remark)
		  .append(", orgCode=").append(orgCode)
		  .append(", createUser=").append(createUser)
		  .append(", createDate=").append(createDate)
		  .append(", modifyUser=").append(modifyUser)
		  .append(", modifyDate=").append(modifyDate)
		  .append(", delFlag=").append(delFlag)
		  .append(", dataVersion=").append(dataVersion)
		  .append("]");
		return sb.toString();
	}

	/**
	 * JAXB needs this no-argument constructor to create instances when unmarshalling.
	 */
	public InsureGroupProductLiab() {
		super();
	}
	
	/**
	 * The id parameter is a primitive long, so a caller passing a null Long gets a
	 * NullPointerException from unboxing before the body runs; every other field stays null.
	 */
	public InsureGroupProductLiab(long id, String delFlag) {
		super();
		this.id = id;
		this.delFlag = delFlag;
	}

	public BigDecimal getDailyIndemnity() {
		return dailyIndemnity;
	}

	public void setDailyIndemnity(BigDecimal dailyIndemnity) {
		this.dailyIndemnity = dailyIndemnity;
	}
}
