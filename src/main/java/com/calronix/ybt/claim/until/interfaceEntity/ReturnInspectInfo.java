/*
 * Carries one investigation of a claim case and batch as the XML element InspectInfo: status,
 * report, result, fee, payment and bank data, investigator details, write-back entries and
 * attached files. Because the accessor type is NONE, JAXB maps only the annotated fields. The Date
 * fields evidenceGotDate and fallbackDate are not mapped; their values travel as text in
 * evidenceGotDateString and fallbackDateString, under the element names evidenceGotDate and
 * fallbackDate. Nothing in the class converts between a Date and its text twin, so code that fills
 * one side must fill the other itself.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import com.calronix.ybt.claim.entity.InvestigationFileInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "InspectInfo")
public class ReturnInspectInfo implements Serializable{

	private static final long serialVersionUID = -1522152001631554419L;
	//赔案号
	@XmlElement(name="caseNo")
	private String caseNo;
	//批次号
	@XmlElement(name="batchNo")
	private String batchNo;
	//调查id
	@XmlElement(name="inspectId")
	private Long inspectId;
	//调查状态
	@XmlElement(name="status")
	private Long status;
	//调查报告
	@XmlElement(name="report")
	private String report;
	//调查结论
	@XmlElement(name="result")
	private String result;
	//调查费用
	@XmlElement(name="feeAmount")
	private Long feeAmount;
	//调查属性
	@XmlElement(name="property")
	private Long property;
	//调查结案时间
	private Date evidenceGotDate;
	
	/**
	 * Bound to the element evidenceGotDate, so the XML carries this text and not the Date field
	 * above; the two are set independently and can disagree.
	 */
	@XmlElement(name="evidenceGotDate")
	private String evidenceGotDateString;
	
	@XmlElement(name="payMode")
	private String payMode;
	//银行代码
	@XmlElement(name="bankCode")
	private String bankCode;
	//银行账号
	@XmlElement(name="bankAccount")
	private String bankAccount;
	//户名
	@XmlElement(name="accoName")
	private String accoName;
	//免期调查次数
	@XmlElement(name="cancelDateNum")
	private Long cancelDateNum;
	//调查员工号
	@XmlElement(name="investigationUserId")
	private Long investigationUserId;
	//调查员所属机构
	@XmlElement(name="investigationUserOrg")
	private String investigationUserOrg;
	//调查员电话
	@XmlElement(name="investigationPhone")
	private String investigationPhone;
	//调查结案时间
	@XmlElement(name="endTime")
	private Date endTime;
	//调查回销时间
	private Date fallbackDate;
	/**
	 * Same arrangement as evidenceGotDateString: the fallbackDate element is read into and written
	 * from this String, while the fallbackDate Date field stays outside the XML.
	 */
	@XmlElement(name="fallbackDate")
	private String fallbackDateString;
	//回销信息列表
	@XmlElement(name="backInfo")
    private List<BackInfo> backInfo;
	//调查附件信息列表
	@XmlElement(name="filePathList")
    private List<InvestigationFileInfo> filePathList;
	
	/**
	 * backUser, backDesc and backTime have no XmlElement, so under accessor type NONE they are
	 * never written to or filled from the XML; they exist only on the Java object and in Java
	 * serialization.
	 */
	private String backUser;//回销人员代码
	private String backDesc;//回销结论
	private Date backTime;//回销时间
	public String getCaseNo() {
		return caseNo;
	}
	public void setCaseNo(String caseNo) {
		this.caseNo = caseNo;
	}
	public String getBatchNo() {
		return batchNo;
	}
	
	public String getBackUser() {
		return backUser;
	}
	public void setBackUser(String backUser) {
		this.backUser = backUser;
	}
	public String getBackDesc() {
		return backDesc;
	}
	public void setBackDesc(String backDesc) {
		this.backDesc = backDesc;
	}
	public Date getBackTime() {
		return backTime;
	}
	public void setBackTime(Date backTime) {
		this.backTime = backTime;
	}
	/**
	 * Returns the stored list itself, so entries a caller adds become part of the backInfo
	 * elements written out; a null list writes no backInfo elements.
	 */
	public List<BackInfo> getBackInfo() {
		return backInfo;
	}
	public void setBackInfo(List<BackInfo> backInfo) {
		this.backInfo = backInfo;
	}
	public List<InvestigationFileInfo> getFilePathList() {
		return filePathList;
	}
	public void setFilePathList(List<InvestigationFileInfo> filePathList) {
		this.filePathList = filePathList;
	}
	public String getEvidenceGotDateString() {
		return evidenceGotDateString;
	}
	public void setEvidenceGotDateString(String evidenceGotDateString) {
		this.evidenceGotDateString = evidenceGotDateString;
	}
	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}
	public Long getInspectId() {
		return inspectId;
	}
	public void setInspectId(Long inspectId) {
		this.inspectId = inspectId;
	}
	public Long getStatus() {
		return status;
	}
	public void setStatus(Long status) {
		this.status = status;
	}
	public String getReport() {
		return report;
	}
	public void setReport(String report) {
		this.report = report;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public Long getFeeAmount() {
		return feeAmount;
	}
	public void setFeeAmount(Long feeAmount) {
		this.feeAmount = feeAmount;
	}
	public Long getProperty() {
		return property;
	}
	public void setProperty(Long property) {
		this.property = property;
	}
	public String getFallbackDateString() {
		return fallbackDateString;
	}
	public void setFallbackDateString(String fallbackDateString) {
		this.fallbackDateString = fallbackDateString;
	}
	/**
	 * Returns only what setEvidenceGotDate stored. Unmarshalling fills evidenceGotDateString
	 * instead, so after reading XML this is null unless code copies the value across.
	 */
	public Date getEvidenceGotDate() {
		return evidenceGotDate;
	}
	public void setEvidenceGotDate(Date evidenceGotDate) {
		this.evidenceGotDate = evidenceGotDate;
	}
	public String getPayMode() {
		return payMode;
	}
	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}
	public String getBankCode() {
		return bankCode;
	}
	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}
	public String getBankAccount() {
		return bankAccount;
	}
	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}
	public String getAccoName() {
		return accoName;
	}
	public void setAccoName(String accoName) {
		this.accoName = accoName;
	}
	public Long getCancelDateNum() {
		return cancelDateNum;
	}
	public void setCancelDateNum(Long cancelDateNum) {
		this.cancelDateNum = cancelDateNum;
	}
	public Long getInvestigationUserId() {
		return investigationUserId;
	}
	public void setInvestigationUserId(Long investigationUserId) {
		this.investigationUserId = investigationUserId;
	}
	public String getInvestigationUserOrg() {
		return investigationUserOrg;
	}
	public void setInvestigationUserOrg(String investigationUserOrg) {
		this.investigationUserOrg = investigationUserOrg;
	}
	public String getInvestigationPhone() {
		return investigationPhone;
	}
	public void setInvestigationPhone(String investigationPhone) {
		this.investigationPhone = investigationPhone;
	}
	/**
	 * Unlike the other dates, endTime is a Date bound directly, so JAXB writes and parses it in
	 * its default date-time form with no separate text field.
	 */
	public Date getEndTime() {
		return endTime;
	}
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
	/**
	 * Like getEvidenceGotDate, this stays null after unmarshalling unless code sets it, because
	 * the XML value lands in fallbackDateString.
	 */
	public Date getFallbackDate() {
		return fallbackDate;
	}
	public void setFallbackDate(Date fallbackDate) {
		this.fallbackDate = fallbackDate;
	}
}
