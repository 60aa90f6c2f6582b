/*
 * Carries one acceptance record of a claim batch across an outbound interface: batch, policy,
 * applicant and counts as strings, plus the array of claimants, each of whom holds their own bills
 * and liability claims. It sits inside AllCaseSend as its object, which AllCaseSendRequest wraps
 * as txLifeRequestJson. Dates appear twice, once as the interface strings receiptDate and
 * handoverDate and once as Timestamp copies. No code here converts between the two forms, so each
 * of them is set on its own. Every field starts null and only the setters change it.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 受理信息实体对象
 */
public class AcceptInfo implements Serializable {
    
    /**
     * Fixed version stamp for Java serialization; changing it makes previously serialized
     * AcceptInfo instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5965339389492326416L;
    /**
     * claim_accept--主键id
     */
    private Integer id;
    /**  *************案件接口信息****************    */
    /** 批次号    */
    private String batchNo;
    /** 序号   */
    private String serialNumber;
    /** 保单号  */
    private String policyCode;
    /** 操作机构code */
    private String organId;
    /** 申请人  */
    private String applyUser;
    /** 申请类型 */
    private String applyType;
    /** 受理日期   字符串*/
    private String receiptDate;
    /** 移交日期  */
    private String handoverDate;
    /** 申请数  */
    private String applyNum;
    /** 票据张数   */
    private String billNum;
    /** 受理结论   */
    private String registerConclusion;
    /** 未受理理由 */
    private String noregisterCause;
    /** 调用出险人接口，办单 */
    private AccidentsInfo[] claimAccidentsInfoList;
    
    /** 受理日期   Timestamp*/
    private Timestamp receiptDateT;
    /** 移交日期   Timestamp*/
    private Timestamp handoverDateT;
    /** 接收时间 */
    private Timestamp claimAcceptDate;
    /** 执行归档日期 */
    private Timestamp exePinDate;
    /** 受理人 */
    private String acceptUser;
    /** '报案状态' 0 删除 1 新增 2 处理中 3已经处理 4回拟 5回销*/
    private String state;
    
    /**  --理赔--用户信息表 id*/
    private Long claimInfoId;
    /**  备注  */
    private String remark;
    /** 来源  */
    private String outSource;
    /**  分流  */
    private String shunting;
    
    public String getShunting() {
        return shunting;
    }
    public void setShunting(String shunting) {
        this.shunting = shunting;
    }
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    /**
     * The field is a boxed Integer with no initializer, so this returns null for a record that
     * never had an id set, not 0.
     */
    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public String getOutSource() {
        return outSource;
    }
    public void setOutSource(String outSource) {
        this.outSource = outSource;
    }
    public Long getClaimInfoId() {
        return claimInfoId;
    }
    public void setClaimInfoId(Long claimInfoId) {
        this.claimInfoId = claimInfoId;
    }
    /**
     * Returns the stored Timestamp itself; Timestamp is mutable, so calling setTime or setNanos on
     * the result changes this record too.
     */
    public Timestamp getClaimAcceptDate() {
        return claimAcceptDate;
    }
    public void setClaimAcceptDate(Timestamp claimAcceptDate) {
        this.claimAcceptDate = claimAcceptDate;
    }
    public Timestamp getExePinDate() {
        return exePinDate;
    }
    public void setExePinDate(Timestamp exePinDate) {
        this.exePinDate = exePinDate;
    }
    public String getAcceptUser() {
        return acceptUser;
    }
    public void setAcceptUser(String acceptUser) {
        this.acceptUser = acceptUser;
    }
    /**
     * The state is a String code, so callers must compare it with equals, not ==, against values
     * such as "1" or "3" from the field's list.
     */
    public String getState() {
        return state;
    }
    public void setState(String state) {
        this.state = state;
    }
    /**
     * Timestamp twin of getReceiptDate; nothing in this class keeps the two in step, so a setter
     * call on one leaves the other as it was.
     */
    public Timestamp getReceiptDateT() {
        return receiptDateT;
    }
    public void setReceiptDateT(Timestamp receiptDateT) {
        this.receiptDateT = receiptDateT;
    }
    /**
     * Same pairing as receiptDateT: it mirrors the string handoverDate only if the caller sets
     * both.
     */
    public Timestamp getHandoverDateT() {
        return handoverDateT;
    }
    public void setHandoverDateT(Timestamp handoverDateT) {
        this.handoverDateT = handoverDateT;
    }
    public String getBatchNo() {
        return batchNo;
    }
    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }
    public String getSerialNumber() {
        return serialNumber;
    }
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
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
    public String getApplyUser() {
        return applyUser;
    }
    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }
    public String getApplyType() {
        return applyType;
    }
    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }
    public String getReceiptDate() {
        return receiptDate;
    }
    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }
    public String getHandoverDate() {
        return handoverDate;
    }
    public void setHandoverDate(String handoverDate) {
        this.handoverDate = handoverDate;
    }
    /**
     * The count is carried as text, so no parsing or range check happens here; a value like "3"
     * reaches the interface exactly as set.
     */
    public String getApplyNum() {
        return applyNum;
    }
    public void setApplyNum(String applyNum) {
        this.applyNum = applyNum;
    }
    public String getBillNum() {
        return billNum;
    }
    public void setBillNum(String billNum) {
        this.billNum = billNum;
    }
    public String getRegisterConclusion() {
        return registerConclusion;
    }
    public void setRegisterConclusion(String registerConclusion) {
        this.registerConclusion = registerConclusion;
    }
    public String getNoregisterCause() {
        return noregisterCause;
    }
    public void setNoregisterCause(String noregisterCause) {
        this.noregisterCause = noregisterCause;
    }
    /**
     * Returns the live array, not a copy: replacing a slot through the result changes what this
     * AcceptInfo holds.
     */
    public AccidentsInfo[] getClaimAccidentsInfoList() {
        return claimAccidentsInfoList;
    }
    /**
     * Keeps the caller's reference; null and a zero-length array both stay as given and are not
     * turned into each other.
     */
    public void setClaimAccidentsInfoList(AccidentsInfo[] claimAccidentsInfoList) {
        this.claimAccidentsInfoList = claimAccidentsInfoList;
    }
    
}
