/*
 * Maps a notify XML root to a Java object; with access type NONE only the annotated list is bound,
 * and each repeated groupPolicy child becomes one CommunicationPolicy in p.
 */
package com.calronix.ybt.contract.entity;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 团险投保状态通知，每个notify下有若干groupPolicy
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "notify")
public class CommunicationNotify {

	@XmlElement(name = "groupPolicy")
	private List<CommunicationPolicy> p;

	public List<CommunicationPolicy> getP() {
		return p;
	}

	public void setP(List<CommunicationPolicy> p) {
		this.p = p;
	}

}
