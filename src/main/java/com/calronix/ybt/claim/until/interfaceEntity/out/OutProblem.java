/*
 * Carries one problem case and its handling record: identifiers and batch codes, who raised it and
 * where it goes, the reply and verification outcome, and an array of ProblemKid detail entries.
 * All members are plain getters and setters with no logic. Receipt, reply and handling times are
 * Timestamps, while status, result and every other value is a free String.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 问题件主要信息类
 *
 */
public class OutProblem implements Serializable {

	private static final long serialVersionUID = -3971998318922675737L;
	
	/**
     *编号id
     */
    private Long mId;//主键 
	private String serialNumber; //批次号
    private Long problemId;      //问题件主表id
	private String batchCode;    //就诊批次号
	private String allOrApart;   //全赔或部分赔付
	private String insuredUnits; //交办单位
	private String proDetail;    //问题具体明细
	private String policyCode;   //保单号
	private String organId;      //机构代码
	private String pushName;     //提出人姓名
	/**
	 * Stored and returned as the same array reference and null until set, so element changes made
	 * through the getter alter this object.
	 */
	private ProblemKid[] problemList;
	private String problemFrom; //来源
	private String pushTo;               //提出机构名称
	/**
	 * java.sql.Timestamp is mutable and kept by reference here, so calling setTime on a returned
	 * value also changes this object. The same holds for modifyDate and dealDate.
	 */
	private Timestamp createDate;         //接收时间
	private String modifyUser;           //最后回复人
	private Timestamp modifyDate;         //回复时间
	private String dealPerson;           //已办理人员姓名
	private Timestamp dealDate;           //办理日期
	private String result;               //核实核赔结果
	private String dealOpinion;          //核实结论
	private String confirmPerson;        //确认人
	/**
	 * state, result and dealOpinion are free strings with no fixed set of values enforced here.
	 */
	private String state;                //回复类型
	/**
	 * notokVerdict and queryVerdict are stored independently. Nothing checks them against
	 * allOrApart or state.
	 */
	private String notokVerdict;         //部分未核实原因
	private String queryVerdict;         //部分核实原因
	
	public String getQueryVerdict() {
		return queryVerdict;
	}
	public void setQueryVerdict(String queryVerdict) {
		this.queryVerdict = queryVerdict;
	}
	public String getNotokVerdict() {
		return notokVerdict;
	}
	public void setNotokVerdict(String notokVerdict) {
		this.notokVerdict = notokVerdict;
	}
	public Timestamp getDealDate() {
		return dealDate;
	}
	public void setDealDate(Timestamp dealDate) {
		this.dealDate = dealDate;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getConfirmPerson() {
		return confirmPerson;
	}
	public void setConfirmPerson(String confirmPerson) {
		this.confirmPerson = confirmPerson;
	}
	public String getModifyUser() {
		return modifyUser;
	}
	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}
	public Timestamp getModifyDate() {
		return modifyDate;
	}
	public void setModifyDate(Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}
	public String getDealPerson() {
		return dealPerson;
	}
	public void setDealPerson(String dealPerson) {
		this.dealPerson = dealPerson;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public String getDealOpinion() {
		return dealOpinion;
	}
	public void setDealOpinion(String dealOpinion) {
		this.dealOpinion = dealOpinion;
	}
	public Timestamp getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}
	public Long getmId() {
		return mId;
	}
	public void setmId(Long mId) {
		this.mId = mId;
	}
	public String getSerialNumber() {
		return serialNumber;
	}
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	public Long getProblemId() {
		return problemId;
	}
	public void setProblemId(Long problemId) {
		this.problemId = problemId;
	}
	public String getPushTo() {
		return pushTo;
	}
	public void setPushTo(String pushTo) {
		this.pushTo = pushTo;
	}
	public String getProblemFrom() {
		return problemFrom;
	}
	public void setProblemFrom(String problemFrom) {
		this.problemFrom = problemFrom;
	}
	public String getBatchCode() {
		return batchCode;
	}
	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}
	public String getAllOrApart() {
		return allOrApart;
	}
	public void setAllOrApart(String allOrApart) {
		this.allOrApart = allOrApart;
	}
	public String getInsuredUnits() {
		return insuredUnits;
	}
	public void setInsuredUnits(String insuredUnits) {
		this.insuredUnits = insuredUnits;
	}
	public String getProDetail() {
		return proDetail;
	}
	public void setProDetail(String proDetail) {
		this.proDetail = proDetail;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public String getOrganId() {
		return organId;
	}
	public void setOrganId(String organId) {
		this.organId = organId;
	}
	public String getPushName() {
		return pushName;
	}
	public void setPushName(String pushName) {
		this.pushName = pushName;
	}
	public ProblemKid[] getProblemList() {
		return problemList;
	}
	public void setProblemList(ProblemKid[] problemList) {
		this.problemList = problemList;
	}
}
