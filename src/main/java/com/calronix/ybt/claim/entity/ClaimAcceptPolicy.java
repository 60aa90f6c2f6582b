package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Claim-acceptance link record joining an acceptance, the person at risk and the policy prepared
 * for the claim. It holds values only; it has no checks, so any field may be null until set.
 */
public class ClaimAcceptPolicy implements Serializable {
	/**
	 * 编号
	 */
	private Long id;
	/**
	 * 受理信息ID
	 */
	private Long claimAcceptInfoId;
	/**
	 * 出险人ID
	 */
	private Long claimInfoId;
	/**
	 * 准备理赔保单信息ID
	 */
	private Long claimPolicyInfoId;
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
	 * 记录状态类型
	 */
	private String delFlag;
	/**
	 * 数据版本号
	 */
	private Long dataVersion;
	/**
	 * Free-form mode string with no default. Nothing here limits its values, so callers decide
	 * what an unset (null) mode means.
	 */
	private String planMode;
	
	/**
     * 设置 编号
     * @param  id 编号
     */
	public void setId(Long id){
		this.id=id;
	}
	/**
     * 获取 编号
     * @return  编号
     */
	public Long getId(){
		return id;
	}
	/**
     * 设置 受理信息ID
     * @param  claimAcceptInfoId 受理信息ID
     */
	public void setClaimAcceptInfoId(Long claimAcceptInfoId){
		this.claimAcceptInfoId=claimAcceptInfoId;
	}
	/**
     * 获取 受理信息ID
     * @return  受理信息ID
     */
	public Long getClaimAcceptInfoId(){
		return claimAcceptInfoId;
	}
	/**
     * 设置 出险人ID
     * @param  claimInfoId 出险人ID
     */
	public void setClaimInfoId(Long claimInfoId){
		this.claimInfoId=claimInfoId;
	}
	/**
     * 获取 出险人ID
     * @return  出险人ID
     */
	public Long getClaimInfoId(){
		return claimInfoId;
	}
	/**
     * 设置 准备理赔保单信息ID
     * @param  claimPolicyInfoId 准备理赔保单信息ID
     */
	public void setClaimPolicyInfoId(Long claimPolicyInfoId){
		this.claimPolicyInfoId=claimPolicyInfoId;
	}
	/**
     * 获取 准备理赔保单信息ID
     * @return  准备理赔保单信息ID
     */
	public Long getClaimPolicyInfoId(){
		return claimPolicyInfoId;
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
     * 设置 记录状态类型
     * @param  delFlag 记录状态类型
     */
	public void setDelFlag(String delFlag){
		this.delFlag=delFlag;
	}
	/**
     * 获取 记录状态类型
     * @return  记录状态类型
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
	 * 设置 planMode
	 * @param planMode planMode
	 */
	public void setPlanMode(String planMode) {
		this.planMode = planMode;
	}

	public String getPlanMode() {
		return planMode;
	}

	/**
	 * Equality is delegated entirely to EntityHelp, so changing how fields compare must happen
	 * there, not here.
	 */
	public boolean equals(Object paramObject) {
        return EntityHelp.voEquals(this, paramObject);
    }
	
	/**
	 * Uses the same helper family as equals so that equal objects keep matching hash codes;
	 * replace both together or neither.
	 */
	public int hashCode() {
        return EntityHelp.voHashCode(this);    
    }
	
	/**
	 * Copying goes through EntityHelp rather than super.clone(), so how deep the copy is depends
	 * on that helper.
	 */
	public Object clone() {
        return EntityHelp.voClone(this);
    }
	
	/**
	 * The prefix comes from Object.toString(), class name plus identity hash, so two equal records
	 * still print different prefixes.
	 */
	public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(super.toString());
        buffer.append(":").append(EntityHelp.voToString(this));
        return buffer.toString();
    }
}
