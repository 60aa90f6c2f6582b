/*
 * JAXB root notifyBusiness wrapping a batch of Notify entries; each notify child element becomes
 * one list item, in document order.
 */
package com.calronix.ybt.change.entity;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name="notifyBusiness")
public class NotifyBusiness implements Serializable {

	/**
	 * 通知接口
	 */
	@XmlElement(name="notify")
	private List<Notify> changes;

	/**
	 * Returns the stored list reference, not a copy.
	 */
	public List<Notify> getChanges() {
		return changes;
	}

	public void setChanges(List<Notify> changes) {
		this.changes = changes;
	}

}
