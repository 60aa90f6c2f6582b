/*
 * Serializable sub-item of a problem case. It identifies one person by single code, name and
 * certificate, and holds the problem description with its conclusion and handling opinion. Every
 * field is nullable and set independently through plain accessors, with no validation.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

/**
 * 分问题件
 */
public class ProblemKid implements Serializable {

	private static final long serialVersionUID = -598029522989742345L;
	/**
	 * Boxed Long, so an entry that has not been saved can leave it null.
	 */
	private Long id;	//分问题件ID
	private String singleCode;	//分单号
	private String realName;	//姓名
	/**
	 * certiType and certiCode are stored separately; nothing here checks that they belong
	 * together.
	 */
	private String certiType;	//证件类型
	private String certiCode;	//证件号码
	private String problemDetails;	//分问题件描述
	private String result;	//结论
	private String opinion;	//处理意见

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSingleCode() {
		return singleCode;
	}

	public void setSingleCode(String singleCode) {
		this.singleCode = singleCode;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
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

	public String getProblemDetails() {
		return problemDetails;
	}

	public void setProblemDetails(String problemDetails) {
		this.problemDetails = problemDetails;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getOpinion() {
		return opinion;
	}

	public void setOpinion(String opinion) {
		this.opinion = opinion;
	}

}
