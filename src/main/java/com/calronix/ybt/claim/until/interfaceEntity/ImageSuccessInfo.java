/*
 * JAXB-bound holder for the number of one successfully uploaded document.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * 影像上传成功的单证 (RequestInfoList 下的 ImageSuccessInfo 节点)
 */
@XmlAccessorType(XmlAccessType.NONE)
public class ImageSuccessInfo implements Serializable {

	private static final long serialVersionUID = -3912831004691445552L;
	/**
	 * Under access type NONE only this annotated field is bound, and the XML element must be named
	 * exactly BillNo.
	 */
	@XmlElement(name="BillNo")
	private String billNo;	//单证号(批次号或分单号)

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

}
