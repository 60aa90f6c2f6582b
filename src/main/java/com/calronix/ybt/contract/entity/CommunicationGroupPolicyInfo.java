/*
 * JAXB-bound Body element. It adds agent, end date, company, service item and change-state fields,
 * plus a list of changed insured, to what CommunicationPolicyBody declares. With access type NONE,
 * only annotated fields are bound, and any null field is left out of the output.
 */
package com.calronix.ybt.contract.entity;

import com.calronix.ybt.change.entity.ChangeRecognizeeInfo;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 团单投保单全量信息推送（核心请求报文Body）
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "Body")
public class CommunicationGroupPolicyInfo extends CommunicationPolicyBody {

	private static final long serialVersionUID = 1L;

	@XmlElement(name = "AgentCode")
	private String agentCode; // 业务员工号

	@XmlElement(name = "AgentName")
	private String agentName; // 业务员姓名

	/**
	 * java.util.Date marshals by default as xsd:dateTime text, so the time of day is included.
	 */
	@XmlElement(name = "EndDate")
	private Date endDate; // 保单失效日期

	@XmlElement(name = "CompanyId")
	private String companyId; // 投保公司ID

	@XmlElement(name = "CompanyName")
	private String companyName; // 投保公司名称

	@XmlElement(name = "ServiceId")
	private String serviceId; // 保全项目

	/**
	 * Bound through the field, so the getcSState accessor name has no effect on the CSState
	 * element.
	 */
	@XmlElement(name = "CSState")
	private String cSState; // 保全状态，Y为生效

	/**
	 * Each list entry becomes its own repeated CustomerInfo element with no wrapper; a null list
	 * writes none.
	 */
	@XmlElement(name = "CustomerInfo")
	private List<ChangeRecognizeeInfo> customerInfos; // 变更被保人信息

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getcSState() {
		return cSState;
	}

	public void setcSState(String cSState) {
		this.cSState = cSState;
	}

	public List<ChangeRecognizeeInfo> getCustomerInfos() {
		return customerInfos;
	}

	public void setCustomerInfos(List<ChangeRecognizeeInfo> customerInfos) {
		this.customerInfos = customerInfos;
	}
}
