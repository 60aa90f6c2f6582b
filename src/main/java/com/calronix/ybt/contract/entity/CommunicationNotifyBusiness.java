/*
 * Binds a notifyBusiness root element to a list of CommunicationNotify entries, read and written
 * by JAXB only through the annotated field.
 */
package com.calronix.ybt.contract.entity;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "notifyBusiness")
public class CommunicationNotifyBusiness {

	/**
	 * Each list item becomes its own notify element directly under the root, with no wrapper
	 * element; a null list writes no notify elements.
	 */
	@XmlElement(name = "notify")
    private List<CommunicationNotify> notify;

	public List<CommunicationNotify> getNotify() {
		return notify;
	}

	public void setNotify(List<CommunicationNotify> notify) {
		this.notify = notify;
	}

}
