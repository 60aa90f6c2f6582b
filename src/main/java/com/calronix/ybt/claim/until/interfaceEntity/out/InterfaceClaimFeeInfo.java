/*
 * Holds one fee line of a claim: item code, self-pay type, unit price, quantity, amount, unit, the
 * self-paid and rejected parts, the settlement total and reasons. Every value, money included, is
 * a String. The class therefore neither parses nor rounds, and it does no arithmetic between
 * fields. A value like "12.50" passes through exactly as set.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

/**
 * 理赔费用实体对象
 */
public class InterfaceClaimFeeInfo implements Serializable {
    
    /**
     * Serialization version stamp; changing it makes fee lines serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = -8135644627054312651L;
    /**
     * 项目代码");strong || FeeType:11
     */
    private String projectCode;
    /**
     * 自付费用类型");|| TreatmentType:16 */
    private String type;
    /**
     * 单价");*/
    private String price;
    /**
     * 实际个人予付现金;*/
    private String liableExpense;
    /**
     * 数量");*/
    private String amount;
    /**
     * 金额;*/
    private String amountMoney;
    /**
     * 单位");*/
    private String unit;
    /**
     * 自付现金",IS_EMBL的个费"); */
    private String paySelf;
    /**
     * 保险公司拒赔原因代码");*/
    private String deductedAmount;
    /**
     * 保险公司拒赔原因");*/
    private String reason;
    /**
     * 总结算;*/
    private String egoSum;
    /**
     * IS_INVOICE_PAY拒赔票据原因;*/
    private String invoicePayReason;
    
    public String getProjectCode() {
        return projectCode;
    }
    
    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }
    
    public String getType() {
        return type;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    /**
     * Text as given; "12.5" and "12.50" stay different strings, so comparisons must parse first.
     */
    public String getPrice() {
        return price;
    }
    
    public void setPrice(String price) {
        this.price = price;
    }
    
    public String getLiableExpense() {
        return liableExpense;
    }
    
    public void setLiableExpense(String liableExpense) {
        this.liableExpense = liableExpense;
    }
    
    /**
     * The quantity is text, so a fractional value such as "0.5" is kept exactly as written.
     */
    public String getAmount() {
        return amount;
    }
    
    public void setAmount(String amount) {
        this.amount = amount;
    }
    
    /**
     * Stored independently of price and amount; setting either of those never updates this value.
     */
    public String getAmountMoney() {
        return amountMoney;
    }
    
    public void setAmountMoney(String amountMoney) {
        this.amountMoney = amountMoney;
    }
    
    public String getUnit() {
        return unit;
    }
    
    public void setUnit(String unit) {
        this.unit = unit;
    }
    
    public String getPaySelf() {
        return paySelf;
    }
    
    public void setPaySelf(String paySelf) {
        this.paySelf = paySelf;
    }
    
    public String getDeductedAmount() {
        return deductedAmount;
    }
    
    public void setDeductedAmount(String deductedAmount) {
        this.deductedAmount = deductedAmount;
    }
    
    public String getReason() {
        return reason;
    }
    
    public void setReason(String reason) {
        this.reason = reason;
    }
    
    /**
     * Settlement total, also a String, and never computed here from the line's other fields.
     */
    public String getEgoSum() {
        return egoSum;
    }
    
    public void setEgoSum(String egoSum) {
        this.egoSum = egoSum;
    }

    /**
     * Returned as set; it is null when never set, since no field here has an initializer.
     */
    public String getInvoicePayReason() {
        return invoicePayReason;
    }

    public void setInvoicePayReason(String invoicePayReason) {
        this.invoicePayReason = invoicePayReason;
    }
  
}
