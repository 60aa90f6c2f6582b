/*
 * Holds one row of detail data as a plain serializable bean with private String, Long and
 * Timestamp fields. Each field is reached only through its own getter and setter, which store or
 * return it with no check or conversion, so null, empty or duplicate values pass straight through.
 * Equality, hashing, copying and text output are not written here: equals, hashCode, clone and
 * toString all hand the object to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Every field type here (String, Long, Timestamp) is itself serializable, so the whole object can
 * be written out as it is.
 */
public class ClaimOutProblemSublist implements Serializable{
	/**
	 * Boxed Long, so an unset id stays null; code that unboxes it to long must check for null
	 * first.
	 */
	private Long id;
	private String serialCode;
	
	private String singleCode;
	
	
	private String name;
	private String idType;
	private String idNumber;
	private String perDetail;
	private String dealOpinion;
	private String dealVerdict;
	private String state;
	private String createUser;
	private Timestamp createDate;
	private String modifyUser;
	private Timestamp modifyDate;
	/**
	 * outProblemId and outId are separate Long fields set independently; nothing here keeps them
	 * in step, so one may be filled while the other is null.
	 */
	private Long outProblemId;
	private String remark;
	private String dealPerson;
	private Timestamp dealDate;
	private String orgCode;
	private String delFlag;
	/**
	 * No method in this class increments dataVersion; it is stored and returned exactly as given,
	 * so any change to it comes from the caller.
	 */
	private Long dataVersion;
	private Long outId;
	private String queryPrerequisite;
	private String failReason;
	private String createUserRealName;
	private String modifyUserRealName;
	private String messageDetail;
	private String giveoutUser;
	/**
	 * editable is a String rather than a boolean, so the class accepts any text, including null.
	 */
	private String editable;
	private String province;
	private String city;
	private String county;
	public void setId(Long id){
		this.id = id;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getCounty() {
		return county;
	}
	public void setCounty(String county) {
		this.county = county;
	}
	public String getMessageDetail() {
		return messageDetail;
	}

	public void setMessageDetail(String messageDetail) {
		this.messageDetail = messageDetail;
	}

	public String getGiveoutUser() {
		return giveoutUser;
	}

	public void setGiveoutUser(String giveoutUser) {
		this.giveoutUser = giveoutUser;
	}

	public Long getId(){
		return this.id;
	}
	public void setSerialCode(String serialCode){
		this.serialCode = serialCode;
	}
	public String getSerialCode(){
		return this.serialCode;
	}
	public void setName(String name){
		this.name = name;
	}
	public String getName(){
		return this.name;
	}
	public void setIdType(String idType){
		this.idType = idType;
	}
	public String getIdType(){
		return this.idType;
	}
	public void setIdNumber(String idNumber){
		this.idNumber = idNumber;
	}
	public String getIdNumber(){
		return this.idNumber;
	}
	public void setPerDetail(String perDetail){
		this.perDetail = perDetail;
	}
	public String getPerDetail(){
		return this.perDetail;
	}
	public void setDealOpinion(String dealOpinion){
		this.dealOpinion = dealOpinion;
	}
	public String getDealOpinion(){
		return this.dealOpinion;
	}
	public void setDealVerdict(String dealVerdict){
		this.dealVerdict = dealVerdict;
	}
	public String getDealVerdict(){
		return this.dealVerdict;
	}
	public void setState(String state){
		this.state = state;
	}
	public String getState(){
		return this.state;
	}
	public void setCreateUser(String createUser){
		this.createUser = createUser;
	}
	public String getCreateUser(){
		return this.createUser;
	}
	/**
	 * Timestamp is mutable and the setter keeps the caller's reference, so changing that object
	 * later also changes this entity's createDate; modifyDate and dealDate behave the same way.
	 */
	public void setCreateDate(Timestamp createDate){
		this.createDate = createDate;
	}
	public String getFailReason() {
		return failReason;
	}
	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}
	public Timestamp getCreateDate(){
		return this.createDate;
	}
	public void setModifyUser(String modifyUser){
		this.modifyUser = modifyUser;
	}
	public String getModifyUser(){
		return this.modifyUser;
	}
	public void setModifyDate(Timestamp modifyDate){
		this.modifyDate = modifyDate;
	}
	public Timestamp getModifyDate(){
		return this.modifyDate;
	}
	public void setOutProblemId(Long outProblemId){
		this.outProblemId = outProblemId;
	}
	public Long getOutProblemId(){
		return this.outProblemId;
	}
	public void setRemark(String remark){
		this.remark = remark;
	}
	public String getRemark(){
		return this.remark;
	}
	public void setDealPerson(String dealPerson){
		this.dealPerson = dealPerson;
	}
	public String getDealPerson(){
		return this.dealPerson;
	}
	public void setDealDate(Timestamp dealDate){
		this.dealDate = dealDate;
	}
	public Timestamp getDealDate(){
		return this.dealDate;
	}
	public void setOrgCode(String orgCode){
		this.orgCode = orgCode;
	}
	public String getOrgCode(){
		return this.orgCode;
	}
	public void setDelFlag(String delFlag){
		this.delFlag = delFlag;
	}
	public String getDelFlag(){
		return this.delFlag;
	}
	public void setDataVersion(Long dataVersion){
		this.dataVersion = dataVersion;
	}
	public Long getDataVersion(){
		return this.dataVersion;
	}
	public Long getOutId() {
		return outId;
	}
	public void setOutId(Long outId) {
		this.outId = outId;
	}
	
	public String getQueryPrerequisite() {
		return queryPrerequisite;
	}
	public void setQueryPrerequisite(String queryPrerequisite) {
		this.queryPrerequisite = queryPrerequisite;
	}
	
	public String getCreateUserRealName() {
		return createUserRealName;
	}
	public void setCreateUserRealName(String createUserRealName) {
		this.createUserRealName = createUserRealName;
	}
	public String getModifyUserRealName() {
		return modifyUserRealName;
	}
	public void setModifyUserRealName(String modifyUserRealName) {
		this.modifyUserRealName = modifyUserRealName;
	}
	
	public String getEditable() {
		return editable;
	}
	public void setEditable(String editable) {
		this.editable = editable;
	}
	/**
	 * equals and hashCode both go through EntityHelp; replacing only one of them would break the
	 * rule that equal objects share a hash code.
	 */
	@Override
	public boolean equals(Object other){
		return EntityHelp.voEquals(this, other);
	}
	@Override
	public int hashCode(){
		return EntityHelp.voHashCode(this);
	}
	/**
	 * The declared return type is Object, so callers cast the result; how deep the copy goes, for
	 * example whether the Timestamp fields are shared, is decided inside EntityHelp.voClone.
	 */
	@Override
	public Object clone(){
		return EntityHelp.voClone(this);
	}
	/**
	 * super.toString() is Object's version, which prints the class name, an @ and the hex of
	 * hashCode(); because hashCode is overridden above, that prefix shows the voHashCode value
	 * rather than an identity hash.
	 */
	@Override
	public String toString(){
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
	public String getSingleCode() {
		return singleCode;
	}
	public void setSingleCode(String singleCode) {
		this.singleCode = singleCode;
	}

	
}
