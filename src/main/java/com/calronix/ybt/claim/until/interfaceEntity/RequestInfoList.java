/*
 * Binds the requestInfoList XML element for JAXB. Each entry of the imageSuccessInfo array is
 * written as its own ImageSuccessInfo child directly under the root, with no wrapper element, and
 * a null array writes none.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "requestInfoList")
public class RequestInfoList implements Serializable {

	private static final long serialVersionUID = 2224042853160905736L;
	@XmlElement(name="ImageSuccessInfo")
	private ImageSuccessInfo[] imageSuccessInfo;

	public ImageSuccessInfo[] getImageSuccessInfo() {
		return imageSuccessInfo;
	}

	public void setImageSuccessInfo(ImageSuccessInfo[] imageSuccessInfo) {
		this.imageSuccessInfo = imageSuccessInfo;
	}
}
