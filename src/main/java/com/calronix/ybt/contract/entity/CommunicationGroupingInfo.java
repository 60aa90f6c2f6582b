/*
 * JAXB-bound Body that adds only the change effective date, CSValidateDate, to
 * CommunicationPolicyBody's fields; with access type NONE, only annotated fields are written.
 */
package com.calronix.ybt.contract.entity;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 团单投保单分组信息推送（核心请求报文Body）
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "Body")
public class CommunicationGroupingInfo extends CommunicationPolicyBody {

	private static final long serialVersionUID = 1L;

	@XmlElement(name = "CSValidateDate")
	private Date cSValidateDate; // 保全生效日期

	public Date getcSValidateDate() {
		return cSValidateDate;
	}

	public void setcSValidateDate(Date cSValidateDate) {
		this.cSValidateDate = cSValidateDate;
	}
}
