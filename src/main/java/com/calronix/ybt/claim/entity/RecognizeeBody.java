/*
 * JAXB-bound "Body" element of a reply about an insured person, holding the person's claim info
 * and a common transaction result. With access type NONE, only the two annotated fields are read
 * or written as XML.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.ybt.httpclient.entity.TransResult;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 被保人信息返回Body报文
 * */
@XmlRootElement(name = "Body")
@XmlAccessorType(XmlAccessType.NONE)
public class RecognizeeBody implements Serializable{

	private static final long serialVersionUID = -4178465380219792578L;
	
	/**
	 * The XML element is named ClaimRecognizeeInfoCase, not after the field, so incoming messages
	 * must use that exact tag.
	 */
	@XmlElement(name = "ClaimRecognizeeInfoCase")
	private ClaimRecognizeeInfo claimRecognizeeInfo;
	/**
	 * 通用返回栏位
	 */
	@XmlElement(name = "transResult")
	private TransResult transResult;

	public ClaimRecognizeeInfo getClaimRecognizeeInfo() {
		return claimRecognizeeInfo;
	}

	public void setClaimRecognizeeInfo(ClaimRecognizeeInfo claimRecognizeeInfo) {
		this.claimRecognizeeInfo = claimRecognizeeInfo;
	}

	/**
	 * Bound to the lowercase element transResult, and tag matching is case-sensitive.
	 */
	public TransResult getTransResult() {
		return transResult;
	}

	public void setTransResult(TransResult transResult) {
		this.transResult = transResult;
	}
	
}
