/*
 * Maps a payment-status notification between XML and objects with JAXB: the root element holds one
 * notify element, which holds repeated policyFee elements, each bound to one PolicyFee list entry.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 付费状态通知报文：notifyBusiness/notify/policyFee*
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "notifyBusiness")
public class NotifyBusiness implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Because the accessor type is NONE, only fields carrying XmlElement are bound, so
	 * serialVersionUID stays out of the XML.
	 */
	@XmlElement(name = "notify")
	private Notify notify;

	public Notify getNotify() {
		return notify;
	}

	public void setNotify(Notify notify) {
		this.notify = notify;
	}

	/**
	 * 通知内容：各分单的付费状态
	 */
	@XmlAccessorType(XmlAccessType.NONE)
	public static class Notify implements Serializable {

		private static final long serialVersionUID = 1L;

		@XmlElement(name = "policyFee")
		private List<PolicyFee> policyFee;

		public List<PolicyFee> getPolicyFee() {
			return policyFee;
		}

		public void setPolicyFee(List<PolicyFee> policyFee) {
			this.policyFee = policyFee;
		}
	}
}
