/*
 * Binds the response message body through JAXB as root element Body, carrying a ClaimCancel case
 * element and a transResult processing result.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.ybt.httpclient.entity.TransResult;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/******************************************************************************* 
 * 响应信息报文体
 ******************************************************************************/
@XmlRootElement(name="Body")
@XmlAccessorType(XmlAccessType.NONE)
public class Body implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * 案件基本信息
	 */
	@XmlElement(name = "ClaimCancel")
	private ClaimCancel claimCancel;
	/**
	 * 处理结果
	 */
	@XmlElement(name = "transResult")
	private TransResult transResult;
	
	public ClaimCancel getClaimCancel() {
		return claimCancel;
	}
	public void setClaimCancel(ClaimCancel claimCancel) {
		this.claimCancel = claimCancel;
	}
	/**
	 * Element names are case-sensitive, so the lowercase transResult must match the message
	 * exactly, unlike ClaimCancel.
	 */
	public TransResult getTransResult() {
		return transResult;
	}
	public void setTransResult(TransResult transResult) {
		this.transResult = transResult;
	}
	
}
