/*
 * Holds one claim record as a serializable bean: policy and serial codes, handler, recipient and
 * business contacts, two sets of counts, review outcome, audit columns and several status strings.
 * Each field has one getter and one setter, and none of them checks, trims or converts anything,
 * so a field keeps exactly what was last assigned. Every field is a reference type, so a fresh
 * instance has all of them null. Equality, hashing, copying and text form are handed to
 * EntityHelp, so their behaviour follows that helper rather than any code in this class.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

/**
 * 
 * @Description: 理赔基本信息 (ClaimInfo Entity Object)
 */
public class ClaimInfo  implements java.io.Serializable
{

	/**
	 * Java deserialization compares this value with the one stored in the stream and rejects a
	 * mismatch, so changing it makes previously serialized ClaimInfo objects unreadable.
	 */
	private static final long serialVersionUID = 2103417073965863824L;

	// Fields
	private Long     id;//理赔信息主键
	private String  policyCode;//保单号
	private String  serialNumber;//理赔序列号
	private String  insuredUnits;//出险单位名称
	private String  operatorUser;//经办人姓名
	private String  operatorPhone;//经办账号
	/**
	 * The Date object itself is stored and returned, so a caller that mutates the Date it got from
	 * getReceiptDate changes this entity as well.
	 */
	private java.util.Date  receiptDate;//收件日期
	/**
	 * The three total counts are boxed Long, so an unset count is null rather than 0; unboxing one
	 * in arithmetic before it is set throws NullPointerException.
	 */
	private Long  totalNumber;//理赔标题数量
	private Long  totalNumData;//理赔资料数量
	private Long  totalNumBill;//理赔发票数量
	private String  acquiringUser;//领取人
	private String  acquiringUserPhone;//领取人电话
	private String  acquiringUserEmail;//邮箱
	private String  state;//状态
	private String  remark;//备注
	private String shunting;//是否分流
	private String  trialOpinion;//审批意见
	private String  trialUser;//审批人
	private java.util.Date  trialDate;//审批日期
	/**
	 * These three counts are set independently of totalNumber, totalNumData and totalNumBill; no
	 * code here compares them or derives one set from the other.
	 */
	private Long  realTotalNumber2;//实际理赔标题数量
	private Long  realTotalNumData;//实际理赔资料
	private Long  realTotalNumBill;//实际理赔发票数量
	private String  businessPhone;//业务专用联系电话
	private String  businessEmail;//业务专用邮箱
	private String  createUser;//create_user
	private java.util.Date  createDate;//create_date
	private String  modifyUser;//modify_user
	private java.util.Date  modifyDate;//modify_date
	/**
	 * Nothing in this class reads delFlag, so every getter answers the same whatever value it
	 * holds.
	 */
	private String  delFlag;//del_flag
	/**
	 * Held as a plain Long with no increment here; it changes only when setDataVersion is called.
	 */
	private Long  dataVersion;//data_version
    private String salesman;//业务员
    private String orgCode;//归属机构代码 
    private String accidentsInfoName;//出险者姓名
    private String accidentsInfoIdNumber;//出险者身份证号
    private String orgName;
    /**
     * ClaimInsureGroup has a field of the same name and type; nothing in these classes copies or
     * checks one against the other, so the code that fills them keeps them consistent.
     */
    private Long claimPolicyInfoId;
    private String acquiringUserName;//领取人姓名
    private String  outSource;//理赔委外
    private String tpaId;//tpa_id
    private String  handStatus;//理赔手工
    private String  handFailReason;//手工失败原因
    private String  pushDirection;//推送方向
	
	
	
	/**
	 * Like every getter here it returns the field as is, so null comes back for any value never
	 * set.
	 */
	public String getAccidentsInfoName() {
		return accidentsInfoName;
	}
	public String getOrgName() {
		return orgName;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	public void setAccidentsInfoName(String accidentsInfoName) {
		this.accidentsInfoName = accidentsInfoName;
	}
	public String getOrgCode() {
		return orgCode;
	}
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}
	public String getAccidentsInfoIdNumber() {
		return accidentsInfoIdNumber;
	}
	public void setAccidentsInfoIdNumber(String accidentsInfoIdNumber) {
		this.accidentsInfoIdNumber = accidentsInfoIdNumber;
	}
	public void setId(Long id)
	{
	this.id = id;
	}
	public Long getId()
	{
		return id;
	}
	public void setPolicyCode(String policyCode)
	{
	this.policyCode = policyCode;
	}
	public String getPolicyCode()
	{
		return policyCode;
	}
	public void setSerialNumber(String serialNumber)
	{
	this.serialNumber = serialNumber;
	}
	public String getSerialNumber()
	{
		return serialNumber;
	}
	public void setInsuredUnits(String insuredUnits)
	{
	this.insuredUnits = insuredUnits;
	}
	
	public Long getClaimPolicyInfoId() {
		return claimPolicyInfoId;
	}
	public void setClaimPolicyInfoId(Long claimPolicyInfoId) {
		this.claimPolicyInfoId = claimPolicyInfoId;
	}
	public String getInsuredUnits()
	{
		return insuredUnits;
	}
	public void setOperatorUser(String operatorUser)
	{
	this.operatorUser = operatorUser;
	}
	public String getOperatorUser()
	{
		return operatorUser;
	}
	public void setOperatorPhone(String operatorPhone)
	{
	this.operatorPhone = operatorPhone;
	}
	public String getOperatorPhone()
	{
		return operatorPhone;
	}
	/**
	 * Stores the caller's Date reference rather than a copy, so later changes to that Date show
	 * through this entity.
	 */
	public void setReceiptDate(java.util.Date receiptDate)
	{
	this.receiptDate = receiptDate;
	}
	public java.util.Date getReceiptDate()
	{
		return receiptDate;
	}
	public void setTotalNumber(Long totalNumber)
	{
	this.totalNumber = totalNumber;
	}
	public Long getTotalNumber()
	{
		return totalNumber;
	}
	public void setTotalNumData(Long totalNumData)
	{
	this.totalNumData = totalNumData;
	}
	public Long getTotalNumData()
	{
		return totalNumData;
	}
	public void setTotalNumBill(Long totalNumBill)
	{
	this.totalNumBill = totalNumBill;
	}
	public Long getTotalNumBill()
	{
		return totalNumBill;
	}
	public void setAcquiringUser(String acquiringUser)
	{
	this.acquiringUser = acquiringUser;
	}
	public String getAcquiringUser()
	{
		return acquiringUser;
	}
	public void setAcquiringUserPhone(String acquiringUserPhone)
	{
	this.acquiringUserPhone = acquiringUserPhone;
	}
	public String getAcquiringUserPhone()
	{
		return acquiringUserPhone;
	}
	public void setAcquiringUserEmail(String acquiringUserEmail)
	{
	this.acquiringUserEmail = acquiringUserEmail;
	}
	public String getAcquiringUserEmail()
	{
		return acquiringUserEmail;
	}
	public void setState(String state)
	{
	this.state = state;
	}
	public String getState()
	{
		return state;
	}
	public void setRemark(String remark)
	{
	this.remark = remark;
	}
	public String getRemark()
	{
		return remark;
	}
	public void setTrialOpinion(String trialOpinion)
	{
	this.trialOpinion = trialOpinion;
	}
	public String getTrialOpinion()
	{
		return trialOpinion;
	}
	public void setTrialUser(String trialUser)
	{
	this.trialUser = trialUser;
	}
	public String getTrialUser()
	{
		return trialUser;
	}
	/**
	 * Same reference handling as the receipt date: the given Date is kept and later returned as
	 * the same object.
	 */
	public void setTrialDate(java.util.Date trialDate)
	{
	this.trialDate = trialDate;
	}
	public java.util.Date getTrialDate()
	{
		return trialDate;
	}
	
	public void setRealTotalNumber2(Long realTotalNumber2)
	{
	this.realTotalNumber2 = realTotalNumber2;
	}
	public Long getRealTotalNumber2()
	{
		return realTotalNumber2;
	}
	public void setRealTotalNumData(Long realTotalNumData)
	{
	this.realTotalNumData = realTotalNumData;
	}
	public Long getRealTotalNumData()
	{
		return realTotalNumData;
	}
	public void setRealTotalNumBill(Long realTotalNumBill)
	{
	this.realTotalNumBill = realTotalNumBill;
	}
	public Long getRealTotalNumBill()
	{
		return realTotalNumBill;
	}
	public void setBusinessPhone(String businessPhone)
	{
	this.businessPhone = businessPhone;
	}
	public String getBusinessPhone()
	{
		return businessPhone;
	}
	public void setBusinessEmail(String businessEmail)
	{
	this.businessEmail = businessEmail;
	}
	public String getBusinessEmail()
	{
		return businessEmail;
	}
	public void setCreateUser(String createUser)
	{
	this.createUser = createUser;
	}
	public String getCreateUser()
	{
		return createUser;
	}
	public void setCreateDate(java.util.Date createDate)
	{
	this.createDate = createDate;
	}
	public java.util.Date getCreateDate()
	{
		return createDate;
	}
	public void setModifyUser(String modifyUser)
	{
	this.modifyUser = modifyUser;
	}
	public String getModifyUser()
	{
		return modifyUser;
	}
	public void setModifyDate(java.util.Date modifyDate)
	{
	this.modifyDate = modifyDate;
	}
	public java.util.Date getModifyDate()
	{
		return modifyDate;
	}
	public void setDelFlag(String delFlag)
	{
	this.delFlag = delFlag;
	}
	public String getDelFlag()
	{
		return delFlag;
	}
	/**
	 * Accepts any value, including null or a smaller number than before; no ordering of versions
	 * is enforced here.
	 */
	public void setDataVersion(Long dataVersion)
	{
	this.dataVersion = dataVersion;
	}
	public Long getDataVersion()
	{
		return dataVersion;
	}
	public void setSalesman(String salesman)
	{
	this.salesman = salesman;
	}
	public String getSalesman()
	{
		return salesman;
	}

	/**
	 *  the equals is override
	 */
	public boolean equals(Object object)
	{
		// Equality comes from EntityHelp.voEquals; equals and hashCode must stay delegated to
		// matching helpers so that objects judged equal also share a hash in sets and maps.
		return EntityHelp.voEquals(this, object);
	}
	
	
	/**
	 *  the hashCode is override
	 */
	public int hashCode()
	{
		// Kept paired with equals above; replacing only one of the two would break hash-based
		// collections for this class.
		return EntityHelp.voHashCode(this);
	}
	
	
	/**
	 * the clone is override
	 */
	public Object clone()
	{
		// Does not call super.clone, so no CloneNotSupportedException can arise here; the result
		// is whatever EntityHelp.voClone returns, typed as Object, and callers cast it back to
		// ClaimInfo.
		return EntityHelp.voClone(this);
	}
	
	
	/**
	 * the toString is override
	 */
	public String toString()
	{
		// Object.toString yields the class name, an @ and the hex of hashCode, and since hashCode
		// is overridden that hex comes from voHashCode; a hash of 255 gives
		// "com.calronix.ybt.claim.entity.ClaimInfo@ff:" followed by the helper's text.
		return super.toString()+":"+EntityHelp.voToString(this);
	}
	public String getAcquiringUserName() {
		return acquiringUserName;
	}
	public void setAcquiringUserName(String acquiringUserName) {
		this.acquiringUserName = acquiringUserName;
	}
	public String getOutSource() {
		return outSource;
	}
	public void setOutSource(String outSource) {
		this.outSource = outSource;
	}
	public String getHandStatus() {
		return handStatus;
	}
	public void setHandStatus(String handStatus) {
		this.handStatus = handStatus;
	}
	public String getTpaId() {
		return tpaId;
	}
	public void setTpaId(String tpaId) {
		this.tpaId = tpaId;
	}
	public String getHandFailReason() {
		return handFailReason;
	}
	public void setHandFailReason(String handFailReason) {
		this.handFailReason = handFailReason;
	}
	public String getPushDirection() {
		return pushDirection;
	}
	public void setPushDirection(String pushDirection) {
		this.pushDirection = pushDirection;
	}
	/**
	 * These accessors sit after toString, apart from the field declarations, but behave like the
	 * rest: a plain read with no default.
	 */
	public String getShunting() {
		return shunting;
	}
	public void setShunting(String shunting) {
		this.shunting = shunting;
	}
	
	
}
