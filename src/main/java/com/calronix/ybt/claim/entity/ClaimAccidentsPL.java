package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * One liability line of an accident product for an insured person: deductible, pay rate, waiting
 * period and limits. These rows form the insuredLiab array of ClaimAccidentsProduct.
 */
public class ClaimAccidentsPL implements Serializable {

	/**
	 * Fixed so serialized instances stay readable after field changes that keep the class
	 * compatible.
	 */
	private static final long serialVersionUID = 2661439810733107243L;

	/**
	 * id
	 */
	private Long id;
	/**
	 * 医疗信息ID
	 */
	private Long claimAccidentsProductId;
	/**
	 * Ties the row to the insured-person record directly, alongside claimAccidentsProductId, so it
	 * can be found without going through the product.
	 */
	private Long claimRecognizeeInfoId;
	
	/**
	 * 产品id
	 */
	private Long productId;
	
	/**
	 * 责任ID
	 */
	private Long liabId;
	/**
	 * 责任名称
	 */
	private String liabName;
	/**
	 * 免赔额
	 */
	private Double exceptAmount;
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
	 * 主副险对应的费率金额
	 */
	private Double secAmount;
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
	 * Boxed Double like the other money fields here. Null means not set, so arithmetic on the
	 * unboxed value throws if it was never filled.
	 */
	private Double dailyIndemnity;
	
	/**
	 * 续保后的保额
	 */
	private Double insuredAmount;
	
	/**
	 * 续保提示
	 */
	private String insuredAmountNote;
	
	
	
	
	public void setId(Long id){
		this.id=id;
	}

	/**
	 * Amount after renewal. It is stored as given, with no link to secAmount or limitCommAmount
	 * enforced here.
	 */
	public Double getInsuredAmount() {
		return insuredAmount;
	}

	public void setInsuredAmount(Double insuredAmount) {
		this.insuredAmount = insuredAmount;
	}

	/**
	 * Free text shown with the renewed amount. It is not derived from insuredAmount.
	 */
	public String getInsuredAmountNote() {
		return insuredAmountNote;
	}

	public void setInsuredAmountNote(String insuredAmountNote) {
		this.insuredAmountNote = insuredAmountNote;
	}

	public Double getDailyIndemnity() {
		return dailyIndemnity;
	}

	public void setDailyIndemnity(Double dailyIndemnity) {
		this.dailyIndemnity = dailyIndemnity;
	}

	public Long getClaimRecognizeeInfoId() {
		return claimRecognizeeInfoId;
	}

	public void setClaimRecognizeeInfoId(Long claimRecognizeeInfoId) {
		this.claimRecognizeeInfoId = claimRecognizeeInfoId;
	}

	public Long getProductId() {
		return productId;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	/**
     * 获取 id
     * @return  id
     */
	public Long getId(){
		return id;
	}
	/**
     * 设置 医疗信息ID
     * @param  claimAccidentsProductId 医疗信息ID
     */
	public void setClaimAccidentsProductId(Long claimAccidentsProductId){
		this.claimAccidentsProductId=claimAccidentsProductId;
	}
	/**
     * 获取 医疗信息ID
     * @return  医疗信息ID
     */
	public Long getClaimAccidentsProductId(){
		return claimAccidentsProductId;
	}
	/**
     * 设置 责任ID
     * @param  liabId 责任ID
     */
	public void setLiabId(Long liabId){
		this.liabId=liabId;
	}
	/**
     * 获取 责任ID
     * @return  责任ID
     */
	public Long getLiabId(){
		return liabId;
	}
	/**
     * 设置 责任名称
     * @param  liabName 责任名称
     */
	public void setLiabName(String liabName){
		this.liabName=liabName;
	}
	/**
     * 获取 责任名称
     * @return  责任名称
     */
	public String getLiabName(){
		return liabName;
	}
	/**
     * 设置 免赔
     * @param  exceptAmount 免赔(额)
     */
	public void setExceptAmount(Double exceptAmount){
		this.exceptAmount=exceptAmount;
	}
	/**
     * 获取 免赔
     * @return  免赔
     */
	public Double getExceptAmount(){
		return exceptAmount;
	}
	/**
	 * Kept apart from exceptAmount: both exist and neither is computed from the other in this
	 * class.
	 */
	public Double getExceptValue() {
		return exceptValue;
	}
	public void setExceptValue(Double exceptValue) {
		this.exceptValue = exceptValue;
	}
	/**
	 * The range is not checked. A value outside what callers expect, for example 80 where 0.8 is
	 * meant, is stored unchanged.
	 */
	public void setPayRate(Double payRate) {
		this.payRate = payRate;
	}
	public Double getPayRate() {
		return payRate;
	}
	/**
	 * Long count whose unit is not fixed here. Null means no waiting period was supplied.
	 */
	public void setEliminationPeriod(Long eliminationPeriod) {
		this.eliminationPeriod = eliminationPeriod;
	}
	public Long getEliminationPeriod() {
		return eliminationPeriod;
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
	 * Equality is delegated to EntityHelp, so duplicate detection in collections depends on that
	 * helper's field rules.
	 */
	public boolean equals(Object paramObject) {
        return EntityHelp.voEquals(this, paramObject);
    }
	
	/**
	 * Must stay paired with equals through the same helper or hashed collections will misbehave.
	 */
	public int hashCode() {
        return EntityHelp.voHashCode(this);    
    }
	
	/**
	 * Copying is delegated. Whether the array-free fields are shared or duplicated is decided by
	 * EntityHelp.
	 */
	public Object clone() {
        return EntityHelp.voClone(this);
    }
	
	/**
	 * The Object.toString() prefix carries the identity hash, so the printed text differs between
	 * equal instances.
	 */
	public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(super.toString());
        buffer.append(":").append(EntityHelp.voToString(this));
        return buffer.toString();
    }
}
