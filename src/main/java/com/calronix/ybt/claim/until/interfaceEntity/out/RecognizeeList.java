/*
 * Serializable record of one past payout. It names a person by name and certificate, the product
 * and liability ids, and the amount already paid under them, all set through plain accessors.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 既往理赔数据 (PushClaimstTxLife.recognizeeList)：出险人按险种、责任的已赔金额
 */
public class RecognizeeList implements Serializable {

	private static final long serialVersionUID = -2983655164663679778L;

	private String realName; //姓名
	private String certiType; //证件类型
	private String certiCode; //证件号码
	/**
	 * Boxed ids, so either may be null when it is not known.
	 */
	private Long productId; //险种
	private Long liabId; //责任
	/**
	 * BigDecimal keeps the paid amount exact; the setter stores the given instance with no scaling
	 * or rounding.
	 */
	private BigDecimal payAmount; //已赔金额

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getCertiType() {
		return certiType;
	}

	public void setCertiType(String certiType) {
		this.certiType = certiType;
	}

	public String getCertiCode() {
		return certiCode;
	}

	public void setCertiCode(String certiCode) {
		this.certiCode = certiCode;
	}

	public Long getProductId() {
		return productId;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public Long getLiabId() {
		return liabId;
	}

	public void setLiabId(Long liabId) {
		this.liabId = liabId;
	}

	public BigDecimal getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(BigDecimal payAmount) {
		this.payAmount = payAmount;
	}

}
