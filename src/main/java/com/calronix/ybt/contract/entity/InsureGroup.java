/*
 * Models one plan as a Java entity and as a PlanInfo XML element. JAXB sees only the annotated
 * fields (access type NONE): plan number, name, insured amount, average premium, remark and the
 * nested ProductInfo list. The id, parent id, creator and modifier fields, delete flag, version
 * and planMode never appear in the XML. Each nested InsureGroupProduct carries its own LiabInfo
 * list, so the XML forms a PlanInfo, ProductInfo, LiabInfo tree. Equality, hashing, cloning and
 * most of the string form are delegated to EntityHelp.
 */
package com.calronix.ybt.contract.entity;

import com.calronix.common.tools.base.utils.EntityHelp;
import com.calronix.ybt.httpclient.util.BigDecimalAdapter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "PlanInfo")
public class InsureGroup implements Serializable {
	private static final long serialVersionUID = 2033410276914342591L;

	/**
	 * The id and parent id are not XML-bound, so a plan produced by unmarshalling has both null
	 * until the caller sets them.
	 */
	private Long id;
	
	private Long insureInfoId;
	
	@XmlElement(name = "PlanNumber")
	private String planNumber;
	
	@XmlElement(name = "PlanName")
	private String planName;
	
	@XmlElement(name = "PlanInsuredAmount")
	private Long planInsuredAmount;
	
	/**
	 * Converted by BigDecimalAdapter, so the premium's text form is set by that adapter rather
	 * than by JAXB's default BigDecimal handling.
	 */
	@XmlElement(name = "AveragePremium")
	@XmlJavaTypeAdapter(BigDecimalAdapter.class)
	private BigDecimal averagePremium;
	
	/**
	 * Starts as an empty string rather than null, so a plan that never sets a remark still
	 * marshals an empty PlanRemark element instead of omitting it; setting null restores the
	 * default of omitting the element.
	 */
	@XmlElement(name = "PlanRemark")
	private String planRemark = "";
	
	private String orgCode;
	
	private String createUser;
	
	private Timestamp createDate;
	
	private String modifyUser;
	
	private Timestamp modifyDate;
	
	private String delFlag;
	
	private Long dataVersion;
	
	private String planMode;
	
	/**
	 * Each product becomes a repeated ProductInfo element directly under PlanInfo, with no wrapper
	 * element; a null list writes none.
	 */
	@XmlElement(name = "ProductInfo")
	private List<InsureGroupProduct> insureGroupProducts;
	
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
	 * 获取 planMode
	 * 
	 * @return planMode
	 **/
	public String getPlanMode() {
		return planMode;
	}
	
	/**
	 * 设置 planMode
	 **/
	public void setPlanMode(String planMode) {
		this.planMode = planMode;
	}
	
	/**
	 * 设置 INSURE_INFO_ID
	 **/
	public void setInsureInfoId(Long insureInfoId) {
		this.insureInfoId = insureInfoId;
	}

	/**
	 * 获取 INSURE_INFO_ID
	 * 
	 * @return INSURE_INFO_ID
	 **/
	public Long getInsureInfoId() {
		return insureInfoId;
	}

	/**
	 * 设置 PLAN_NUMBER
	 **/
	public void setPlanNumber(String planNumber) {
		this.planNumber = planNumber;
	}

	/**
	 * 获取 PLAN_NUMBER
	 * 
	 * @return PLAN_NUMBER
	 **/
	public String getPlanNumber() {
		return planNumber;
	}
	
	/**
	 * 设置 PLAN_NAME
	 **/
	public void setPlanName(String planName) {
		this.planName = planName;
	}

	/**
	 * 获取 PLAN_NAME
	 * 
	 * @return PLAN_NAME
	 **/
	public String getPlanName() {
		return planName;
	}

	/**
	 * 设置 PLAN_INSURED_AMOUNT
	 **/
	public void setPlanInsuredAmount(Long planInsuredAmount) {
		this.planInsuredAmount = planInsuredAmount;
	}

	/**
	 * 获取 PLAN_INSURED_AMOUNT
	 * 
	 * @return PLAN_INSURED_AMOUNT
	 **/
	public Long getPlanInsuredAmount() {
		return planInsuredAmount;
	}

	public BigDecimal getAveragePremium() {
		return averagePremium;
	}

	public void setAveragePremium(BigDecimal averagePremium) {
		this.averagePremium = averagePremium;
	}

	/**
	 * 设置 PLAN_REMARK
	 **/
	public void setPlanRemark(String planRemark) {
		this.planRemark = planRemark;
	}

	/**
	 * 获取 PLAN_REMARK
	 * 
	 * @return PLAN_REMARK
	 **/
	public String getPlanRemark() {
		return planRemark;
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
	
	public List<InsureGroupProduct> getInsureGroupProducts() {
		return insureGroupProducts;
	}

	public void setInsureGroupProducts(List<InsureGroupProduct> insureGroupProducts) {
		this.insureGroupProducts = insureGroupProducts;
	}

	/**
	 * equals and hashCode both delegate to EntityHelp, so change them together to keep equal plans
	 * hashing alike as set members or map keys.
	 */
	public boolean equals(Object other) {
		return EntityHelp.voEquals(this, other);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * Returns the EntityHelp copy typed as Object, so callers must cast it to InsureGroup.
	 */
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * 输出VO对象的字符串表示
	 */
	public String toString() {
		// The prefix from Object.toString is the class name, '@' and the hex of hashCode(), which
		// here is EntityHelp's value rather than an identity hash.
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
	/**
	 * JAXB uses this no-argument constructor to create each PlanInfo instance while unmarshalling.
	 */
	public InsureGroup() {
	}

	/**
	 * Builds a minimal plan carrying only its id and delete flag. The primitive long is boxed, so
	 * the id cannot be null when built this way, and planRemark still starts as an empty string.
	 */
	public InsureGroup(long id, String delFlag) {
		this.id = id;
		this.delFlag = delFlag;
	}
}
