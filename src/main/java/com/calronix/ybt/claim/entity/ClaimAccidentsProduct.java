package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;
import com.calronix.ybt.claim.until.interfaceEntity.Liability;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Accident product held by an insured person within a claim. It carries policy dates, deductible
 * and limit figures, its liability rows (insuredLiab) and the related Liability entries.
 */
public class ClaimAccidentsProduct implements Serializable {
	/**
	 * Pinned so stored serialized forms survive compatible field changes.
	 */
	private static final long serialVersionUID = -4765488039057261494L;

	/**
	 * 编号
	 */
	private Long id;
	/**
	 * 出险人信息(出险人ID)
	 */
	private Long claimRecognizeeInfoId;
	/**
	 * 产品ID
	 */
	private Long productId;
	/**
	 * 产品代码
	 */
	private String productNum;
	/**
	 * 份数
	 */
	private BigDecimal amount;
	/**
	 * 保单开始日期
	 */
	private Date validateDate;
	/**
	 * 保单结束日期
	 */
	private Date endDate;
	/**
	 * 原因
	 */
	private Long endCause;
	
	/**
	 * 责任状态
	 */
	private String liabilityState;
	/**
	 * 扣除剩余保费
	 */
	private Double discountPrem;
	/**
	 * 免赔值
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
	 * 年限额
	 */
	private Double limitCommAmount;
	
	/**
	 * 副保险的保额
	 */
	private Double secAmount;
	/**
	 * 副保险的免赔值
	 */
	private Double secExcpetValue;
	/**
	 * 停效状态
	 */
	private String suspendState;
	/**
	 * 停效原因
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
	 * 创建员工
	 */
	private String createUser;
	/**
	 * 创建时间
	 */
	private Timestamp createDate;
	/**
	 * 修改员工
	 */
	private String modifyUser;
	/**
	 * 修改时间
	 */
	private Timestamp modifyDate;
	/**
	 * 状态
	 */
	private String delFlag;
	/**
	 * 数据版本号
	 */
	private Long dataVersion;
	/**
	 * Written and read only through the accessors near equals. It is kept separate from the
	 * per-liability figures in insuredLiab.
	 */
	private Double accidentAmount;
	/**
	 * The array reference is stored and returned as is, so changes a caller makes to the array are
	 * seen by this object.
	 */
	private ClaimAccidentsPL insuredLiab[];
	
	private String productName;
	
	private String accountCode;
	
	private Double accountInterest;
	
	private Double payLimit;
	
	private String isContinueApply;
	
	/**
	 * Same sharing rule as insuredLiab: the setter keeps the caller's array, and the getter hands
	 * back that same array.
	 */
	private Liability[] liability;
	
	public void setId(Long id){
		this.id=id;
	}
	
	/**
	 * Returns the internal array itself; null if never set, so callers iterate only after a null
	 * check.
	 */
	public Liability[] getLiability() {
		return liability;
	}

	/**
	 * Stores the reference. Copy the array first if the caller will keep modifying it.
	 */
	public void setLiability(Liability[] liability) {
		this.liability = liability;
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

	public Double getAccountInterest() {
		return accountInterest;
	}

	public void setAccountInterest(Double accountInterest) {
		this.accountInterest = accountInterest;
	}
	/**
     * 获取 编号
     * @return  编号
     */
	public Long getId(){
		return id;
	}
	/**
     * 设置 出险人信息(出险人ID)
     * @param  claimRecognizeeInfoId 出险人信息(出险人ID)
     */
	public void setClaimRecognizeeInfoId(Long claimRecognizeeInfoId){
		this.claimRecognizeeInfoId=claimRecognizeeInfoId;
	}
	
	/**
	 * Returns the internal array; it may be null or empty, and both must be handled by callers.
	 */
	public ClaimAccidentsPL[] getInsuredLiab() {
		return insuredLiab;
	}

	/**
	 * Stores the caller's array reference rather than a copy.
	 */
	public void setInsuredLiab(ClaimAccidentsPL insuredLiab[]) {
		this.insuredLiab = insuredLiab;
	}

	/**
     * 获取 出险人信息(出险人ID)
     * @return  出险人信息(出险人ID)
     */
	public Long getClaimRecognizeeInfoId(){
		return claimRecognizeeInfoId;
	}
	/**
     * 设置 产品ID
     * @param  productId 产品ID
     */
	public void setProductId(Long productId){
		this.productId=productId;
	}
	/**
     * 获取 产品ID
     * @return  产品ID
     */
	public Long getProductId(){
		return productId;
	}
	/**
     * 设置 产品代码
     * @param  productNum 产品代码
     */
	public void setProductNum(String productNum){
		this.productNum=productNum;
	}
	/**
     * 获取 产品代码
     * @return  产品代码
     */
	public String getProductNum(){
		return productNum;
	}
	/**
     * 获取 份数
     * @return  份数
     */
	public BigDecimal getAmount() {
		return amount;
	}
	/**
     * 设置 份数
     * @param  amount 份数
     */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	/**
     * 获取 保单开始日期
     * @return  保单开始日期
     */
	public Date getValidateDate() {
		return validateDate;
	}
	/**
     * 设置 保单开始日期
     * @param  validateDate 保单开始日期
     */
	public void setValidateDate(Date validateDate) {
		this.validateDate = validateDate;
	}
	/**
     * 获取 保单结束日期
     * @return  保单结束日期
     */
	public Date getEndDate() {
		return endDate;
	}
	/**
     * 设置 保单结束日期
     * @param  endDate 保单结束日期
     */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	/**
     * 设置 责任状态
     * @param  liabilityState 责任状态
     */
	public void setLiabilityState(String liabilityState){
		this.liabilityState=liabilityState;
	}
	/**
     * 获取 责任状态
     * @return  责任状态
     */
	public String getLiabilityState(){
		return liabilityState;
	}
	/**
     * 设置 扣除剩余保费
     * @param  discountPrem 扣除剩余保费
     */
	public void setDiscountPrem(Double discountPrem){
		this.discountPrem=discountPrem;
	}
	/**
     * 获取 扣除剩余保费
     * @return  扣除剩余保费
     */
	public Double getDiscountPrem(){
		return discountPrem;
	}
	/**
     * 设置 免赔
     * @param  exceptValue 免赔
     */
	public void setExceptValue(Double exceptValue){
		this.exceptValue=exceptValue;
	}
	/**
     * 获取 免赔
     * @return  免赔
     */
	public Double getExceptValue(){
		return exceptValue;
	}
	/**
     * 设置 给付比例
     * @param  payRate 给付比例
     */
	public void setPayRate(Double payRate){
		this.payRate=payRate;
	}
	/**
     * 获取 给付比例
     * @return  给付比例
     */
	public Double getPayRate(){
		return payRate;
	}
	/**
     * 设置 等待期
     * @param  eliminationPeriod 等待期
     */
	public void setEliminationPeriod(Long eliminationPeriod){
		this.eliminationPeriod=eliminationPeriod;
	}
	/**
     * 获取 等待期
     * @return  等待期
     */
	public Long getEliminationPeriod(){
		return eliminationPeriod;
	}
	public Long getEndCause() {
		return endCause;
	}
	public void setEndCause(Long endCause) {
		this.endCause = endCause;
	}
	public void setLimitCommAmount(Double limitCommAmount) {
		this.limitCommAmount = limitCommAmount;
	}
	public Double getLimitCommAmount() {
		return limitCommAmount;
	}
	public void setSecAmount(Double secAmount) {
		this.secAmount = secAmount;
	}
	public Double getSecAmount() {
		return secAmount;
	}
	/**
     * 设置 副保险的免赔值
     * @param  secExcpetValue 副保险的免赔值
     */
	public void setSecExcpetValue(Double secExcpetValue){
		this.secExcpetValue=secExcpetValue;
	}
	/**
     * 获取 副保险的免赔值
     * @return  副保险的免赔值
     */
	public Double getSecExcpetValue(){
		return secExcpetValue;
	}
	/**
     * 设置 停效状态
     * @param  suspendState 停效状态
     */
	public void setSuspendState(String suspendState){
		this.suspendState=suspendState;
	}
	/**
     * 获取 停效状态
     * @return  停效状态
     */
	public String getSuspendState(){
		return suspendState;
	}
	/**
     * 设置 停效原因
     * @param  suspendCause 停效原因
     */
	public void setSuspendCause(String suspendCause){
		this.suspendCause=suspendCause;
	}
	/**
     * 获取 停效原因
     * @return  停效原因
     */
	public String getSuspendCause(){
		return suspendCause;
	}
	/**
     * 设置 备注
     * @param  remark 备注
     */
	public void setRemark(String remark){
		this.remark=remark;
	}
	/**
     * 获取 备注
     * @return  备注
     */
	public String getRemark(){
		return remark;
	}
	/**
     * 设置 机构代码
     * @param  orgCode 机构代码
     */
	public void setOrgCode(String orgCode){
		this.orgCode=orgCode;
	}
	/**
     * 获取 机构代码
     * @return  机构代码
     */
	public String getOrgCode(){
		return orgCode;
	}
	/**
     * 设置 创建员工
     * @param  createUser 创建员工
     */
	public void setCreateUser(String createUser){
		this.createUser=createUser;
	}
	/**
     * 获取 创建员工
     * @return  创建员工
     */
	public String getCreateUser(){
		return createUser;
	}
	/**
     * 设置 创建时间
     * @param  createDate 创建时间
     */
	public void setCreateDate(Timestamp createDate){
		this.createDate=createDate;
	}
	/**
     * 获取 创建时间
     * @return  创建时间
     */
	public Timestamp getCreateDate(){
		return createDate;
	}
	/**
     * 设置 修改员工
     * @param  modifyUser 修改员工
     */
	public void setModifyUser(String modifyUser){
		this.modifyUser=modifyUser;
	}
	/**
     * 获取 修改员工
     * @return  修改员工
     */
	public String getModifyUser(){
		return modifyUser;
	}
	/**
     * 设置 修改时间
     * @param  modifyDate 修改时间
     */
	public void setModifyDate(Timestamp modifyDate){
		this.modifyDate=modifyDate;
	}
	/**
     * 获取 修改时间
     * @return  修改时间
     */
	public Timestamp getModifyDate(){
		return modifyDate;
	}
	/**
     * 设置 状态
     * @param  delFlag 状态
     */
	public void setDelFlag(String delFlag){
		this.delFlag=delFlag;
	}
	/**
     * 获取 状态
     * @return  状态
     */
	public String getDelFlag(){
		return delFlag;
	}
	/**
     * 设置 数据版本号
     * @param  dataVersion 数据版本号
     */
	public void setDataVersion(Long dataVersion){
		this.dataVersion=dataVersion;
	}
	/**
     * 获取 数据版本号
     * @return  数据版本号
     */
	public Long getDataVersion(){
		return dataVersion;
	}

	/**
	 * Field-based equality through EntityHelp; behaviour for the array fields depends on that
	 * helper.
	 */
	public boolean equals(Object paramObject) {
        return EntityHelp.voEquals(this, paramObject);
    }
	
	/**
	 * Kept on the same helper as equals so hash codes agree with equality.
	 */
	public int hashCode() {
        return EntityHelp.voHashCode(this);    
    }
	
	/**
	 * Delegated copy; whether the two arrays are shared by the copy is decided by EntityHelp.
	 */
	public Object clone() {
        return EntityHelp.voClone(this);
    }
	
	/**
	 * The prefix is Object.toString(), so it includes the identity hash.
	 */
	public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(super.toString());
        buffer.append(":").append(EntityHelp.voToString(this));
        return buffer.toString();
    }
	/**
	 * 理赔金额
	 * @return
	 */
	public Double getAccidentAmount() {
		return accidentAmount;
	}

	public void setAccidentAmount(Double accidentAmount) {
		this.accidentAmount = accidentAmount;
	}
	
	/**
	 * 需要比对的责任
	 */
	private String liab_id;

	public String getLiab_id() {
		return liab_id;
	}

	public void setLiab_id(String liab_id) {
		this.liab_id = liab_id;
	}
	
	/*
	 * 账户余额
	 */
	private Double accountBalance;

	/**
	 * @return accountBalance
	 */
	public Double getAccountBalance() {
		return accountBalance;
	}

	/**
	 * @param accountBalance accountBalance
	 */
	public void setAccountBalance(Double accountBalance) {
		this.accountBalance = accountBalance;
	}
	
	/**
	 * Declared after the equals, hashCode and toString methods, but it is an ordinary instance
	 * field and is still part of the object's state.
	 */
	private Long claimAcceptInfoId;

	/**
	 * @return claimAcceptInfoId
	 */
	public Long getClaimAcceptInfoId() {
		return claimAcceptInfoId;
	}

	/**
	 * @param claimAcceptInfoId claimAcceptInfoId
	 */
	public void setClaimAcceptInfoId(Long claimAcceptInfoId) {
		this.claimAcceptInfoId = claimAcceptInfoId;
	}

	
}
