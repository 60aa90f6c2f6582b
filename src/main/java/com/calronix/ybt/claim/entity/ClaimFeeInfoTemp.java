/*
 * Holds one imported fee-detail row as read: amounts, codes, liabId, productId and reasons are all
 * Strings, while only id, claimAcceptInfoId, fileUploadDetailId and dataVersion are Long. The row
 * links to its upload by fileUploadDetailId and to another record by claimAcceptInfoId. Equality,
 * hashing, cloning and printing delegate to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * 导入的费用明细临时信息
 */
public class ClaimFeeInfoTemp implements Serializable {
	/**
	 * The serialVersionUID is fixed; changing it makes earlier serialized rows fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1572166664607488616L;
	private Long id;
	/**
	 * amount, amountMoney, price, deductedAmount, egoSum, liableExpense and paySelf hold numeric
	 * text unparsed, so non-numeric text is accepted here and fails only when parsed: for example,
	 * Double.parseDouble("abc") throws NumberFormatException.
	 */
	private String amount;
	private String amountMoney;
	private String billCode;
	/**
	 * The Long link ids are boxed and stay null until set.
	 */
	private Long claimAcceptInfoId;
	private String deductedAmount;
	private String egoSum;
	private Long fileUploadDetailId;
	/**
	 * importNumber and inFileSeq are Strings, so sorting them compares text, and "10" orders
	 * before "9".
	 */
	private String importNumber;
	private String inFileSeq;
	private String invoicePayReason;
	/**
	 * liabId and productId are Strings here but Long in ClaimFeeInfo and ClaimFeeClassInfo, so
	 * carrying a value across needs Long.parseLong, which throws NumberFormatException on
	 * non-digit text.
	 */
	private String liabId;
	private String liableExpense;
	private String paySelf;
	private String price;
	private String productId;
	private String projectCode;
	private String reason;
	/**
	 * singleCode, projectCode, billCode, sortType and unit are kept as given; this class checks
	 * them against no code list.
	 */
	private String singleCode;
	private String sortType;
	private String unit;
	private Long dataVersion;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAmountMoney() {
		return amountMoney;
	}

	public void setAmountMoney(String amountMoney) {
		this.amountMoney = amountMoney;
	}

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public Long getClaimAcceptInfoId() {
		return claimAcceptInfoId;
	}

	public void setClaimAcceptInfoId(Long claimAcceptInfoId) {
		this.claimAcceptInfoId = claimAcceptInfoId;
	}

	public String getDeductedAmount() {
		return deductedAmount;
	}

	public void setDeductedAmount(String deductedAmount) {
		this.deductedAmount = deductedAmount;
	}

	public String getEgoSum() {
		return egoSum;
	}

	public void setEgoSum(String egoSum) {
		this.egoSum = egoSum;
	}

	public Long getFileUploadDetailId() {
		return fileUploadDetailId;
	}

	public void setFileUploadDetailId(Long fileUploadDetailId) {
		this.fileUploadDetailId = fileUploadDetailId;
	}

	public String getImportNumber() {
		return importNumber;
	}

	public void setImportNumber(String importNumber) {
		this.importNumber = importNumber;
	}

	public String getInFileSeq() {
		return inFileSeq;
	}

	public void setInFileSeq(String inFileSeq) {
		this.inFileSeq = inFileSeq;
	}

	public String getInvoicePayReason() {
		return invoicePayReason;
	}

	public void setInvoicePayReason(String invoicePayReason) {
		this.invoicePayReason = invoicePayReason;
	}

	public String getLiabId() {
		return liabId;
	}

	public void setLiabId(String liabId) {
		this.liabId = liabId;
	}

	public String getLiableExpense() {
		return liableExpense;
	}

	public void setLiableExpense(String liableExpense) {
		this.liableExpense = liableExpense;
	}

	public String getPaySelf() {
		return paySelf;
	}

	public void setPaySelf(String paySelf) {
		this.paySelf = paySelf;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getSingleCode() {
		return singleCode;
	}

	public void setSingleCode(String singleCode) {
		this.singleCode = singleCode;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public Long getDataVersion() {
		return dataVersion;
	}

	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}

	public boolean equals(Object paramObject) {
		return EntityHelp.voEquals(this, paramObject);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * Delegates to EntityHelp.voClone and returns Object, so callers cast the result to
	 * ClaimFeeInfoTemp.
	 */
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * Appends EntityHelp's field text after Object.toString's prefix of class name and hash.
	 */
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(super.toString());
		buffer.append(":").append(EntityHelp.voToString(this));
		return buffer.toString();
	}
}
