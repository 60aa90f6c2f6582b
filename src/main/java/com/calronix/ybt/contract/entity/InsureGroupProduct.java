/*
 * Models one product line of a plan as a Java entity and as a ProductInfo XML element nested in
 * PlanInfo. With access type NONE, JAXB binds only the annotated fields: product id and number,
 * AMOUNT, DiscountPrem, ExceptValue, pay rate, the two dates and the LiabInfo list. Each money,
 * rate or date value is converted by its own adapter. The id, parent id, product name, creator and
 * modifier fields, plan number and sendCode exist only on the Java side. Equality, hashing and
 * cloning delegate to EntityHelp, while toString is written out by hand.
 */
package com.calronix.ybt.contract.entity;

import com.calronix.common.tools.base.utils.DateAdapterJaxb;
import com.calronix.common.tools.base.utils.EntityHelp;
import com.calronix.ybt.httpclient.util.BigDecimalAdapter;
import com.calronix.ybt.httpclient.util.DoubleAdapter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "ProductInfo")
public class InsureGroupProduct implements Serializable {
	private static final long serialVersionUID = 578569295698728798L;

	/**
	 * These Java-only fields receive nothing from unmarshalling, so a product read from XML has
	 * null id, delete flag, version, parent id and name until they are set.
	 */
	private Long id;
	
	private String delFlag;
	
	private Long dataVersion;
	
	private Long insureGroupId;
	
	private String productName;
	
	@XmlElement(name = "ProductId")
	private Long productId;
	
	@XmlElement(name = "ProductNum")
	private String productNum;
	
	/**
	 * The element name is the upper-case AMOUNT, unlike the mixed-case names around it; JAXB
	 * matches element names exactly, so the XML must use this spelling.
	 */
	@XmlElement(name = "AMOUNT")
	@XmlJavaTypeAdapter(BigDecimalAdapter.class)
	private BigDecimal amount;
	
	@XmlElement(name = "DiscountPrem")
	@XmlJavaTypeAdapter(BigDecimalAdapter.class)
	private BigDecimal discountPrem;
	
	@XmlElement(name = "ExceptValue")
	@XmlJavaTypeAdapter(BigDecimalAdapter.class)
	private BigDecimal exceptValue;
	
	/**
	 * The pay rate is a Double converted by DoubleAdapter, while the money fields use
	 * BigDecimalAdapter, so its text form is set by a different converter.
	 */
	@XmlElement(name = "PayRate")
	@XmlJavaTypeAdapter(DoubleAdapter.class)
	private Double payRate;
	
	/**
	 * The XML names are ValidateDate and EndDate, while the fields are insurValidateDate and
	 * insurEndDate. The class has no accessors for these two fields, so they are filled only by
	 * unmarshalling and read only by marshalling or toString.
	 */
	@XmlElement(name = "ValidateDate")
	@XmlJavaTypeAdapter(DateAdapterJaxb.class)
	private Date insurValidateDate;
	
	@XmlElement(name = "EndDate")
	@XmlJavaTypeAdapter(DateAdapterJaxb.class)
	private Date insurEndDate;
	
	private String remark;
	
	private String orgCode;
	
	private String createUser;
	
	private Timestamp createDate;
	
	private String modifyUser;
	
	private Timestamp modifyDate;
	
	/**
	 * Each liability becomes a repeated LiabInfo element directly inside ProductInfo, with no
	 * wrapper element; a null list writes none.
	 */
	@XmlElement(name = "LiabInfo")
	private List<InsureGroupProductLiab> insureGroupProductLiabs;
	
	/**
	 * planNumber is not bound here, so in the XML a product belongs to its plan only by being
	 * nested under PlanInfo.
	 */
	private String planNumber;
	
	private Long sendCode;
	
	/**
	 * 设置 ID
	 **/
	public void setId(Long id) {
		this.id = id;
	}
	/**
	 * 获取 ID
	 * 
	 * @return ID
	 **/
	public Long getId() {
		return id;
	}
	
	/**
	 * @return the productName
	 */
	public String getProductName() {
		return productName;
	}
	
	/**
	 * @param productName the productName to set
	 */
	public void setProductName(String productName) {
		this.productName = productName;
	}
	
	/**
	 * @return the planNumber
	 */
	public String getPlanNumber() {
		return planNumber;
	}
	
	/**
	 * @param planNumber the planNumber to set
	 */
	public void setPlanNumber(String planNumber) {
		this.planNumber = planNumber;
	}

	/**
	 * @return the sendCode
	 */
	public Long getSendCode() {
		return sendCode;
	}
	/**
	 * @param sendCode the sendCode to set
	 */
	public void setSendCode(Long sendCode) {
		this.sendCode = sendCode;
	}
	/**
	 * 设置 DEL_FLAG
	 **/
	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	/**
	 * 获取 DEL_FLAG
	 * 
	 * @return DEL_FLAG
	 **/
	public String getDelFlag() {
		return delFlag;
	}

	/**
	 * 设置 DATA_VERSION
	 **/
	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}

	/**
	 * 获取 DATA_VERSION
	 * 
	 * @return DATA_VERSION
	 **/
	public Long getDataVersion() {
		return dataVersion;
	}

	/**
	 * 设置 INSURE_GROUP_ID
	 **/
	public void setInsureGroupId(Long insureGroupId) {
		this.insureGroupId = insureGroupId;
	}

	/**
	 * 获取 INSURE_GROUP_ID
	 * 
	 * @return INSURE_GROUP_ID
	 **/
	public Long getInsureGroupId() {
		return insureGroupId;
	}

	/**
	 * 设置 PRODUCT_ID
	 **/
	public void setProductId(Long productId) {
		this.productId = productId;
	}

	/**
	 * 获取 PRODUCT_ID
	 * 
	 * @return PRODUCT_ID
	 **/
	public Long getProductId() {
		return productId;
	}

	/**
	 * 设置 PRODUCT_NUM
	 **/
	public void setProductNum(String productNum) {
		this.productNum = productNum;
	}

	/**
	 * 获取 PRODUCT_NUM
	 * 
	 * @return PRODUCT_NUM
	 **/
	public String getProductNum() {
		return productNum;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getDiscountPrem() {
		return discountPrem;
	}
	
	public void setDiscountPrem(BigDecimal discountPrem) {
		this.discountPrem = discountPrem;
	}
	
	public BigDecimal getExceptValue() {
			return exceptValue;
	}

	public void setExceptValue(BigDecimal exceptValue) {
		this.exceptValue = exceptValue;
	}

	/**
	 * 设置 PAY_RATE
	 **/
	public void setPayRate(Double payRate) {
		this.payRate = payRate;
	}

	/**
	 * 获取 PAY_RATE
	 * 
	 * @return PAY_RATE
	 **/
	public Double getPayRate() {
		return payRate;
	}

	/**
	 * A static accessor for the serialization version constant; being static, it is not a bean
	 * property of instances.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * 设置 REMARK
	 **/
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 获取 REMARK
	 * 
	 * @return REMARK
	 **/
	public String getRemark() {
		return remark;
	}

	/**
	 * 设置 ORG_CODE
	 **/
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	/**
	 * 获取 ORG_CODE
	 * 
	 * @return ORG_CODE
	 **/
	public String getOrgCode() {
		return orgCode;
	}

	/**
	 * 设置 CREATE_USER
	 **/
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	/**
	 * 获取 CREATE_USER
	 * 
	 * @return CREATE_USER
	 **/
	public String getCreateUser() {
		return createUser;
	}

	/**
	 * 设置 CREATE_DATE
	 **/
	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}

	/**
	 * 获取 CREATE_DATE
	 * 
	 * @return CREATE_DATE
	 **/
	public Timestamp getCreateDate() {
		return createDate;
	}

	/**
	 * 设置 MODIFY_USER
	 **/
	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	/**
	 * 获取 MODIFY_USER
	 * 
	 * @return MODIFY_USER
	 **/
	public String getModifyUser() {
		return modifyUser;
	}

	/**
	 * 设置 MODIFY_DATE
	 **/
	public void setModifyDate(Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}

	/**
	 * 获取 MODIFY_DATE
	 * 
	 * @return MODIFY_DATE
	 **/
	public Timestamp getModifyDate() {
		return modifyDate;
	}
	

	public List<InsureGroupProductLiab> getInsureGroupProductLiabs() {
		return insureGroupProductLiabs;
	}

	public void setInsureGroupProductLiabs(List<InsureGroupProductLiab> insureGroupProductLiabs) {
		this.insureGroupProductLiabs = insureGroupProductLiabs;
	}

	/**
	 * equals and hashCode both delegate to EntityHelp and must stay in step, so that equal
	 * products hash alike.
	 */
	public boolean equals(Object other) {
		return EntityHelp.voEquals(this, other);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * Returns the EntityHelp copy typed as Object, so callers cast the result.
	 */
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * JAXB needs this no-argument constructor to create each ProductInfo instance while
	 * unmarshalling.
	 */
	public InsureGroupProduct() {
	}

	/**
	 * Takes a primitive long, so the boxed id is never null when built this way; every other
	 * instance field stays null.
	 */
	public InsureGroupProduct(long id, String delFlag) {
		this.id = id;
		this.delFlag = delFlag;
	}
	@Override
	public String toString() {
		// Lists every instance field by hand, so a new field appears here only if it is added to
		// this list. The liability list prints through each element's own toString. Unlike
		// InsureGroup, there is no Object.toString prefix and no EntityHelp call.
		return "InsureGroupProduct [id=" + id + ", delFlag=" + delFlag + ", dataVersion=" + dataVersion
				+ ", insureGroupId=" + insureGroupId + ", productName=" + productName + ", productId=" + productId
				+ ", productNum=" + productNum + ", amount=" + amount + ", discountPrem=" + discountPrem
				+ ", exceptValue=" + exceptValue + ", payRate=" + payRate + ", insurValidateDate=" + insurValidateDate
				+ ", insurEndDate=" + insurEndDate + ", remark=" + remark + ", orgCode=" + orgCode + ", createUser="
				+ createUser + ", createDate=" + createDate + ", modifyUser=" + modifyUser + ", modifyDate="
				+ modifyDate + ", insureGroupProductLiabs=" + insureGroupProductLiabs + ", planNumber=" + planNumber
				+ ", sendCode=" + sendCode + "]";
	}
	
	
	
}
