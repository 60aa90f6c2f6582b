/*
 * Wraps the acceptance-conclusion response as an XML root named Body holding a ClaimNoRegister
 * element and a transResult element. When nested here, the field's element name ClaimNoRegister
 * replaces that class's own root name claimNoRegister. No equals or hashCode is overridden, so two
 * instances compare by identity.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.ybt.httpclient.entity.TransResult;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/******************************************************************************* 
 * 受理结论反馈(C80000031)的响应报文体
 ******************************************************************************/
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "Body")
public class ClaimNoResult implements Serializable {
	/**
	 * Java serialization of this object also writes both nested objects.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 受理结论
	 */
	@XmlElement(name = "ClaimNoRegister")
	private ClaimNoRegister claimNoRegister;
	/**
	 * 处理结果
	 */
	@XmlElement(name = "transResult")
	private TransResult transResult;

	public ClaimNoRegister getClaimNoRegister() {
		return claimNoRegister;
	}

	public void setClaimNoRegister(ClaimNoRegister claimNoRegister) {
		this.claimNoRegister = claimNoRegister;
	}

	public TransResult getTransResult() {
		return transResult;
	}

	public void setTransResult(TransResult transResult) {
		this.transResult = transResult;
	}
}
