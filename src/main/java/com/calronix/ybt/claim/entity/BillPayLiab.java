/*
 * Holds one bill payment's liability row. It carries keys linking the row to a claim bill, a bill
 * payment, an acceptance, an accident event, a policy, a product and a liability, and a paid
 * amount alongside personal, public and joint account amounts. It also has ten free string slots
 * and audit fields. Every field is a private wrapper or String reached only through its getter and
 * setter, so any field may be null until set. Equality, hashing, copying and text form are all
 * handed to EntityHelp rather than written per field.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 账单执行后，账单支付各项费用承担信息
 */
public class BillPayLiab implements Serializable {
	public void setId(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}
	/**
	 * Wrapper type rather than long, so null stands for an unassigned key; unboxing a null id into
	 * a primitive long throws NullPointerException.
	 */
	private Long id;
	
	public void setClaimBillInfoId(Long _claimBillInfoId) {
		this.claimBillInfoId = _claimBillInfoId;
	}

	public Long getClaimBillInfoId() {
		return claimBillInfoId;
	}
	private Long claimBillInfoId;
	
	public void setBillPayId(Long _billPayId) {
		this.billPayId = _billPayId;
	}

	public Long getBillPayId() {
		return billPayId;
	}
	private Long billPayId;
	
	public void setClaimAcceptInfoId(Long _claimAcceptInfoId) {
		this.claimAcceptInfoId = _claimAcceptInfoId;
	}

	public Long getClaimAcceptInfoId() {
		return claimAcceptInfoId;
	}
	private Long claimAcceptInfoId;
	
	public void setClaimAccidentsInfoId(Long _claimAccidentsInfoId) {
		this.claimAccidentsInfoId = _claimAccidentsInfoId;
	}

	public Long getClaimAccidentsInfoId() {
		return claimAccidentsInfoId;
	}
	private Long claimAccidentsInfoId;
	
	public void setPolicyId(Long _policyId) {
		this.policyId = _policyId;
	}

	public Long getPolicyId() {
		return policyId;
	}
	private Long policyId;
	
	public void setPolicyCode(String _policyCode) {
		this.policyCode = _policyCode;
	}

	public String getPolicyCode() {
		return policyCode;
	}
	private String policyCode;
	
	public void setProductId(Long _productId) {
		this.productId = _productId;
	}

	public Long getProductId() {
		return productId;
	}
	private Long productId;
	
	public void setLiabId(Long _liabId) {
		this.liabId = _liabId;
	}

	public Long getLiabId() {
		return liabId;
	}
	private Long liabId;
	
	public void setPayAmount(Long _payAmount) {
		this.payAmount = _payAmount;
	}

	public Long getPayAmount() {
		return payAmount;
	}
	/**
	 * Amounts here are whole numbers in Long, not BigDecimal as in
	 * BillPayMidOutputInfo.resultValue; nothing in this class checks their sign or ties payAmount
	 * to the three account amounts below.
	 */
	private Long payAmount;
	
	public void setPersonAccountAmount(Long _personAccountAmount) {
		this.personAccountAmount = _personAccountAmount;
	}

	public Long getPersonAccountAmount() {
		return personAccountAmount;
	}
	private Long personAccountAmount;
	
	public void setPublicAccountAmount(Long _publicAccountAmount) {
		this.publicAccountAmount = _publicAccountAmount;
	}

	public Long getPublicAccountAmount() {
		return publicAccountAmount;
	}
	private Long publicAccountAmount;
	
	public void setJointAccountAmount(Long _jointAccountAmount) {
		this.jointAccountAmount = _jointAccountAmount;
	}

	public Long getJointAccountAmount() {
		return jointAccountAmount;
	}
	private Long jointAccountAmount;
	
	public void setArg1(String _arg1) {
		this.arg1 = _arg1;
	}

	public String getArg1() {
		return arg1;
	}
	/**
	 * arg1 through arg10 are uninterpreted string slots; nothing in this class reads or validates
	 * them, so their meaning lies with whoever fills them.
	 */
	private String arg1;
	
	public void setArg2(String _arg2) {
		this.arg2 = _arg2;
	}

	public String getArg2() {
		return arg2;
	}
	private String arg2;
	
	public void setArg3(String _arg3) {
		this.arg3 = _arg3;
	}

	public String getArg3() {
		return arg3;
	}
	private String arg3;
	
	public void setArg4(String _arg4) {
		this.arg4 = _arg4;
	}

	public String getArg4() {
		return arg4;
	}
	private String arg4;
	
	public void setArg5(String _arg5) {
		this.arg5 = _arg5;
	}

	public String getArg5() {
		return arg5;
	}
	private String arg5;
	
	public void setArg6(String _arg6) {
		this.arg6 = _arg6;
	}

	public String getArg6() {
		return arg6;
	}
	private String arg6;
	
	public void setArg7(String _arg7) {
		this.arg7 = _arg7;
	}

	public String getArg7() {
		return arg7;
	}
	private String arg7;
	
	public void setArg8(String _arg8) {
		this.arg8 = _arg8;
	}

	public String getArg8() {
		return arg8;
	}
	private String arg8;
	
	public void setArg9(String _arg9) {
		this.arg9 = _arg9;
	}

	public String getArg9() {
		return arg9;
	}
	private String arg9;
	
	public void setArg10(String _arg10) {
		this.arg10 = _arg10;
	}

	public String getArg10() {
		return arg10;
	}
	private String arg10;
	
	public void setCreateUser(String _createUser) {
		this.createUser = _createUser;
	}

	public String getCreateUser() {
		return createUser;
	}
	private String createUser;
	
	public void setCreateDate(Timestamp _createDate) {
		this.createDate = _createDate;
	}

	public Timestamp getCreateDate() {
		return createDate;
	}
	private Timestamp createDate;
	
	public void setModifyUser(String _modifyUser) {
		this.modifyUser = _modifyUser;
	}

	public String getModifyUser() {
		return modifyUser;
	}
	private String modifyUser;
	
	public void setModifyDate(Timestamp _modifyDate) {
		this.modifyDate = _modifyDate;
	}

	public Timestamp getModifyDate() {
		return modifyDate;
	}
	private Timestamp modifyDate;
	
	public void setDelFlag(String _delFlag) {
		this.delFlag = _delFlag;
	}

	public String getDelFlag() {
		return delFlag;
	}
	/**
	 * Stored as a String; this class neither checks nor acts on its value, so excluding flagged
	 * rows is up to callers.
	 */
	private String delFlag;
	
	public void setDataVersion(Long _dataVersion) {
		this.dataVersion = _dataVersion;
	}

	public Long getDataVersion() {
		return dataVersion;
	}
	private Long dataVersion;
	
	private String createUserRealName;//创建用户名
	
	private String modifyUserRealName;//更新用户名
	
	public String getCreateUserRealName() {
		return createUserRealName;
	}

	public void setCreateUserRealName(String createUserRealName) {
		this.createUserRealName = createUserRealName;
	}

	public String getModifyUserRealName() {
		return modifyUserRealName;
	}

	public void setModifyUserRealName(String modifyUserRealName) {
		this.modifyUserRealName = modifyUserRealName;
	}

	/**
	 * Delegates to EntityHelp.voEquals and pairs with hashCode below, which uses the matching
	 * voHashCode; replacing only one of them can break the equals/hashCode contract that HashMap
	 * and HashSet rely on.
	 */
	public boolean equals(Object other) {
		return EntityHelp.voEquals(this, other);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * Copies through EntityHelp.voClone instead of super.clone(), so no CloneNotSupportedException
	 * arises even though the class does not implement Cloneable; the result is typed Object and
	 * callers must cast.
	 */
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * super.toString() is Object's className@hexHash, and since hashCode is overridden above, the
	 * hex part comes from voHashCode, so two instances with the same hash show the same prefix
	 * before the EntityHelp text.
	 */
	public String toString() {
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
