/*
 * Binds one ResponseClaimAcceptinfo XML element for JAXB: a bill number with its success flag,
 * result code and result text, all as Strings. Only the annotated fields are mapped, under the
 * element names BillNo, isSucess, resultCode and resultInfo exactly as written. The capitalised
 * BillNo and the isSucess spelling must match what the other side sends, or those values stay
 * null.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "ResponseClaimAcceptinfo")
public class ResponseClaimAcceptinfo implements Serializable {
	private static final long serialVersionUID = -8868573859172364438L;
	@XmlElement(name="BillNo")
	private String billNo;
	@XmlElement(name="isSucess")
	private String isSucess;
	@XmlElement(name="resultCode")
	private String resultCode;
	@XmlElement(name="resultInfo")
	private String resultInfo;
	public String getBillNo() {
		return billNo;
	}
	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}
	public String getIsSucess() {
		return isSucess;
	}
	public void setIsSucess(String isSucess) {
		this.isSucess = isSucess;
	}
	public String getResultCode() {
		return resultCode;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public String getResultInfo() {
		return resultInfo;
	}
	public void setResultInfo(String resultInfo) {
		this.resultInfo = resultInfo;
	}
    
}
