/*
 * Serializable record of one insured product on a claim recognizee, covering sum insured, coverage
 * dates, deductibles, pay rate, waiting period, per-claim and cumulative limits, suspension state,
 * medical account data, audit columns and an array of liability payment entities. Accessors are
 * plain pass-throughs, while equals, hashCode, clone and toString are delegated to EntityHelp
 * helpers. Coverage dates are strings but audit dates are Timestamps. Money is split between
 * BigDecimal for the amount and Double for limits, discount and balance, so callers must convert
 * each kind as they find it.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import com.calronix.common.tools.base.utils.EntityHelp;
import com.calronix.ybt.claim.entity.ClaimAccidentsPL;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class InterfaceClaimAccidentsProduct implements Serializable {

	private static final long serialVersionUID = -4765488039057261494L;

	/**
     * 主键 
     */
	private Long id;
	
	/**
	 * 被保险人信息ID
	 */
	private Long claimRecognizeeInfoId;
	
	/**
	 * 产品ID
	 */
	private Long productId;
	/**
	 * 产品编号
	 */
	private String productNum;
	/**
	 * 保额
	 */
	private BigDecimal amount;
	/**
	 * 险种生效开始时间 
	 */
	private String validateDate;
	/**
	 * 险种生效结束时间
	 */
	private String endDate;
	/**
	 * 终止原因
	 */
	private Long endCause;
	/**
	 * 险种责任状态
	 */
	private String liabilityState;
	/**
	 * 保费折扣 
	 */
	private Double discountPrem;
	/**
	 * 免赔额
	 */
	private Double exceptValue;
	/**
	 * 给付比例 
	 */
	private Double payRate;
	/**
	 * 等待期
	 */
	private Long eliminationPeriod;
	/**
	 * 单次赔付限额
	 */
	private Double limitCommAmount;
	/**
	 * 累计赔付限额
	 */
	private Double secAmount;
	/**
	 * 累计免赔额
	 */
	private Double secExcpetValue;
	/**
    * 险种止赔启赔状态
    */
	private String suspendState;
	/**
    * 险种止赔启赔原因
    */
	private String suspendCause;
	/**
	 * 备注 
	 */
	private String remark;
	/**
	 * 机构代码
	 */
	private String orgCode;
	/**
	 * 创建人：
	 */
	private String createUser;
	/**
	 * 创建时间：
	 */
	private Timestamp createDate;
	/**
	 * 最后修改人：
	 */
	private String modifyUser;
	/**
	 * 最后修改时间：
	 */
	private Timestamp modifyDate;
	/**
	 * 删除标识位。0：有效，1：无效 
	 */
	private String delFlag;
	/**
	 * 数据版本：
	 */
	private Long dataVersion;
	/**
     * 险种责任赔付
     */
    private ClaimAccidentsPL []insuredLiab;
    /**
     * 产品名称
     */
    private String productName;
    /**
     * 医疗账户代码
     */
    private String accountCode;
    /**
     * 账户限额
     */
    private Double payLimit;
    /**
     * 是否连续申请:Y-是;N-否
     */
    private String isContinueApply;
    /**
     * 医疗账户余额
     */
    private Double accountBalance;
    /**
     * Sets the primary key with no check against null or an existing value, so the key can be
     * replaced at any time.
     */
    public void setId(Long id){
		this.id=id;
	}
	public String getIsContinueApply() {
		return isContinueApply;
	}
	public void setIsContinueApply(String isContinueApply) {
		this.isContinueApply = isContinueApply;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getAccountCode() {
		return accountCode;
	}
	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}
	public Double getPayLimit() {
		return payLimit;
	}
	public void setPayLimit(Double payLimit) {
		this.payLimit = payLimit;
	}
	public Long getId(){
	  	return id;
	}
	public void setClaimRecognizeeInfoId(Long claimRecognizeeInfoId){
		this.claimRecognizeeInfoId=claimRecognizeeInfoId;
	}
	/**
	 * Returns the stored array itself, so element changes made by the caller reach this record; it
	 * is null until set.
	 */
	public ClaimAccidentsPL[] getInsuredLiab() {
		return insuredLiab;
	}
	public void setInsuredLiab(ClaimAccidentsPL[] insuredLiab) {
		this.insuredLiab = insuredLiab;
	}
	public Long getClaimRecognizeeInfoId(){
	  	return claimRecognizeeInfoId;
	}
	public void setProductId(Long productId){
		this.productId=productId;
	}
	public Long getProductId(){
	  	return productId;
	}
	public void setProductNum(String productNum){
		this.productNum=productNum;
	}
	public String getProductNum(){
	  	return productNum;
	}
	/**
	 * Sum insured is a BigDecimal, unlike the Double limits and deductibles, so mixing them in
	 * arithmetic needs an explicit conversion.
	 */
	public BigDecimal getAmount() {
		return amount;
	} 
	public void setAmount(BigDecimal amount){
		this.amount=amount;
	}
	public String getValidateDate(){
	  	return validateDate;
	}
	/**
	 * The start date is kept as text, not a date type, so callers must parse it before comparing
	 * dates.
	 */
	public void setValidateDate(String validateDate) {
		this.validateDate = validateDate;
	}
	public String getEndDate(){
	  	return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate=endDate;
	}
	public void setLiabilityState(String liabilityState){
		this.liabilityState=liabilityState;
	}
	public String getLiabilityState(){
	  	return liabilityState;
	}
	public void setDiscountPrem(Double discountPrem){
		this.discountPrem=discountPrem;
	}
	public Double getDiscountPrem(){
	  	return discountPrem;
	}
	public void setExceptValue(Double exceptValue){
		this.exceptValue=exceptValue;
	}
	public Double getExceptValue(){
	  	return exceptValue;
	}
	/**
	 * Pay rate is a Double stored exactly as given; no range is enforced here.
	 */
	public void setPayRate(Double payRate){
		this.payRate=payRate;
	}
	public Double getPayRate(){
	  	return payRate;
	}
	public void setEliminationPeriod(Long eliminationPeriod){
		this.eliminationPeriod=eliminationPeriod;
	}
	public Long getEliminationPeriod(){
	  	return eliminationPeriod;
	}
	public void setLimitCommAmount(Double limitCommAmount){
		this.limitCommAmount=limitCommAmount;
	}
	public Long getEndCause() {
		return endCause;
	}
	public void setEndCause(Long endCause) {
		this.endCause = endCause;
	}
	public Double getLimitCommAmount(){
	  	return limitCommAmount;
	}
	public void setSecAmount(Double secAmount){
		this.secAmount=secAmount;
	}
	public Double getSecAmount(){
	  	return secAmount;
	}
	public void setSecExcpetValue(Double secExcpetValue){
		this.secExcpetValue=secExcpetValue;
	}
	public Double getSecExcpetValue(){
	  	return secExcpetValue;
	}
	public void setSuspendState(String suspendState){
		this.suspendState=suspendState;
	}
	public String getSuspendState(){
	  	return suspendState;
	}
	public void setSuspendCause(String suspendCause){
		this.suspendCause=suspendCause;
	}
	public String getSuspendCause(){
	  	return suspendCause;
	}
	public void setRemark(String remark){
		this.remark=remark;
	}
	public String getRemark(){
	  	return remark;
	}
	public void setOrgCode(String orgCode){
		this.orgCode=orgCode;
	}
	public String getOrgCode(){
	  	return orgCode;
	}
	public void setCreateUser(String createUser){
		this.createUser=createUser;
	}
	public String getCreateUser(){
	  	return createUser;
	}
	public void setCreateDate(Timestamp createDate){
		this.createDate=createDate;
	}
	public Timestamp getCreateDate(){
	  	return createDate;
	}
	public void setModifyUser(String modifyUser){
		this.modifyUser=modifyUser;
	}
	public String getModifyUser(){
	  	return modifyUser;
	}
	public void setModifyDate(Timestamp modifyDate){
		this.modifyDate=modifyDate;
	}
	public Timestamp getModifyDate(){
	  	return modifyDate;
	}
	/**
	 * Per the field note, 0 marks a valid row and 1 an invalid one; the setter accepts any string.
	 */
	public void setDelFlag(String delFlag){
		this.delFlag=delFlag;
	}
	public String getDelFlag(){
	  	return delFlag;
	}
	public void setDataVersion(Long dataVersion){
		this.dataVersion=dataVersion;
	}
	public Long getDataVersion(){
	  	return dataVersion;
	}
	/**
	 * Equality is decided by EntityHelp.voEquals rather than Object's identity check, and hashCode
	 * uses the matching helper, so the two must change together.
	 */
	public boolean equals(Object other) {
		return EntityHelp.voEquals(this, other);
	}

	/**
	 * Kept paired with equals: objects equal under voEquals must yield the same voHashCode, or
	 * HashMap and HashSet lookups miss them.
	 */
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * Copying is delegated to EntityHelp.voClone instead of super.clone, so the depth of the copy,
	 * including of the insuredLiab array, follows that helper.
	 */
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * The text form joins Object's default class-name-and-hash prefix with the
	 * EntityHelp.voToString output, separated by a colon; because hashCode is overridden, that
	 * prefix shows the voHashCode value.
	 */
	public String toString() {
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
	public Double getAccountBalance() {
		return accountBalance;
	}
	/**
	 * Account balance is a Double that may be null; like payLimit, it is not checked against any
	 * limit.
	 */
	public void setAccountBalance(Double accountBalance) {
		this.accountBalance = accountBalance;
	}
	
}
