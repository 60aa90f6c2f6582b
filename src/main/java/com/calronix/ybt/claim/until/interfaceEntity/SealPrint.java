/*
 * Binds the SealPrint XML element for JAXB: a flag, the operator id, the file bytes, and a list of
 * Param entries written as repeated Param elements.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "SealPrint")
public class SealPrint implements Serializable{

	private static final long serialVersionUID = 2697201980876939780L;
	@XmlElement(name="sealPrintFlag")
	private String sealPrintFlag;
	@XmlElement(name="operator")
	private Long operator;//操作人id
	/**
	 * JAXB maps byte[] to base64Binary, so the file bytes travel as base64 text and are decoded
	 * back into an array on reading.
	 */
	@XmlElement(name="fileData")
	private byte[] fileData;//底档
	@XmlElement(name="Param")
	private List<Param> param;
	
	public Long getOperator() {
		return operator;
	}
	public void setOperator(Long operator) {
		this.operator = operator;
	}
	public byte[] getFileData() {
		return fileData;
	}
	public void setFileData(byte[] fileData) {
		this.fileData = fileData;
	}
	public String getSealPrintFlag() {
		return sealPrintFlag;
	}
	public void setSealPrintFlag(String sealPrintFlag) {
		this.sealPrintFlag = sealPrintFlag;
	}
	/**
	 * Returns the stored list itself, not a copy, so a null list writes no Param elements.
	 */
	public List<Param> getParam() {
		return param;
	}
	public void setParam(List<Param> param) {
		this.param = param;
	}
	
}
