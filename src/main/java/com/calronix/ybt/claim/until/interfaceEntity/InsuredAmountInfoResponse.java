/*
 * Holds one insured person's name, gender, birth date and identity document, plus two arrays of
 * product records and plan records, as returned by an amount query. It is a plain mutable holder:
 * fields start null, setters store exactly what they receive, and nothing is validated or derived.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import com.calronix.ybt.claim.entity.ClaimAccidentsProduct;
import com.calronix.ybt.claim.entity.ClaimPlanInfo;
import java.io.Serializable;

/**
 * 保额查询返回的被保险人保额信息
 */
public class InsuredAmountInfoResponse implements Serializable {

	private static final long serialVersionUID = -4476581246290493111L;
	private String realName;	//姓名
	private String gender;	//性别
	private String birthday;	//出生日期
	private String certiType;	//证件类型
	private String certiCode;	//证件号码
	private ClaimAccidentsProduct[] productInfo;	//分单险种信息
	private ClaimPlanInfo[] liabInfo;	//被保险人计划信息

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getCertiType() {
		return certiType;
	}

	public void setCertiType(String certiType) {
		this.certiType = certiType;
	}

	public String getCertiCode() {
		return certiCode;
	}

	public void setCertiCode(String certiCode) {
		this.certiCode = certiCode;
	}

	/**
	 * Returns the stored array itself, not a copy, so changing its elements changes this object.
	 */
	public ClaimAccidentsProduct[] getProductInfo() {
		return productInfo;
	}

	public void setProductInfo(ClaimAccidentsProduct[] productInfo) {
		this.productInfo = productInfo;
	}

	public ClaimPlanInfo[] getLiabInfo() {
		return liabInfo;
	}

	/**
	 * Stores the caller's array reference as given; passing null clears the plan entries.
	 */
	public void setLiabInfo(ClaimPlanInfo[] liabInfo) {
		this.liabInfo = liabInfo;
	}

}
