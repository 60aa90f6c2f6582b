/*
 * Plain request part describing one insured person for an amount query. It holds a sequence
 * number, name, gender, birth date, certificate type and code, and two more dates.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

/**
 * 保额查询请求中的被保险人信息
 */
public class InsuredAmountInfoRequest implements Serializable {

	private static final long serialVersionUID = -1134827749473349132L;
	/**
	 * insuredNum is a primitive long, so an unset value reads as 0 and can never be null, unlike
	 * the String fields.
	 */
	private long insuredNum;	//被保人序号
	private String realName;	//姓名
	private String gender;	//性别
	/**
	 * birthday, calcDate and accidentTime are strings, and this class does not enforce their
	 * format.
	 */
	private String birthday;	//出生日期
	private String certiType;	//证件类型
	private String certiCode;	//证件号码
	private String calcDate;	//计算日期
	private String accidentTime;	//出险时间

	public long getInsuredNum() {
		return insuredNum;
	}

	/**
	 * Setting 0 cannot be told apart from never setting the value.
	 */
	public void setInsuredNum(long insuredNum) {
		this.insuredNum = insuredNum;
	}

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

	public String getCalcDate() {
		return calcDate;
	}

	public void setCalcDate(String calcDate) {
		this.calcDate = calcDate;
	}

	public String getAccidentTime() {
		return accidentTime;
	}

	public void setAccidentTime(String accidentTime) {
		this.accidentTime = accidentTime;
	}

}
