/*
 * Holds one claim-acceptance export row, with text, counts and amounts kept in private fields.
 * Each setter takes a String, so callers can pass raw text: text setters turn null into an empty
 * string, while numeric setters turn null into zero and otherwise parse the text. Getters return
 * the stored value unchanged, so a field whose setter was never called reads as null for text and
 * 0 for primitives. Only payAmount1 is boxed, which lets it hold null when its input is empty.
 */
package com.calronix.ybt.claim.until.export.Entity;

/**
 * Description: 理赔－－受理处Entity映射
 */
public class ClaimAcceptExport {
	/**
	 * Text fields start as null and only their setters replace null with an empty string, so code
	 * reading a fresh instance must still handle null.
	 */
	private String orgName;//机构名称
	private String batchCode;//批次号
	private String policyCode;//保单号码
	private String companyName;//投保单位名称|客户名称
	private String validateDate;//保单生效日
	private String endTime;//保单终止日
	private String receiptDate;//收据日期
	private String handoverDate;//交接日期
	private String claimAcceptDate;//受理日期
	private String expFinDate;//预计结案日期
	private String closeCaseDate;//实际结案日期
	/**
	 * Counts are stored as long but reach the object as text through their setters, which parse it
	 * with Long.parseLong.
	 */
	private long applyNum;//申请人数
	private long realPeopleNum;//实际赔付人数
	/**
	 * Primitive amounts read 0.0 until set, and a null argument to their setters also stores 0.0,
	 * so the two cases cannot be told apart.
	 */
	private double declaredAmount;//申报金额
	
	private double payAmount2;//实际赔付金额-团体
	private double payAmount4;//社保支付金额
	/**
	 * Boxed Double, unlike the other amounts, so it can hold null; setPayAmount1 decides when that
	 * happens.
	 */
	private Double payAmount1;//实际赔付总金额-团体
	private double payAmount3;//实际赔付总金额-团体疾病
	//团体意外
	private double payMoney;//实际赔付总金额-团体意外
	

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		// Null becomes an empty string; any other value, including whitespace, is stored as given.
		if(orgName==null){
			this.orgName="";
		}else{
			this.orgName = orgName;
		}
	}

	public String getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(String batchCode) {
		if(batchCode==null){
			this.batchCode="";
		}else{
			this.batchCode = batchCode;
		}
	}

	public String getPolicyCode() {
		return policyCode;
	}

	public void setPolicyCode(String policyCode) {
		if(policyCode==null){
			this.policyCode="";
		}else{
			this.policyCode = policyCode;
		}
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		if(companyName==null){
			this.companyName="";
		}else{
			this.companyName = companyName;
		}
	}

	public String getValidateDate() {
		return validateDate;
	}

	public void setValidateDate(String validateDate) {
		if(validateDate==null){
			this.validateDate="";
		}else{
			this.validateDate = validateDate;
		}
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		if(endTime==null){
			this.endTime="";
		}else{
			this.endTime = endTime;
		}
	}

	public String getReceiptDate() {
		return receiptDate;
	}
	

	public void setReceiptDate(String receiptDate) {
		if(receiptDate==null){
			this.receiptDate="";
		}else{
			this.receiptDate = receiptDate;
		}
	}

	public String getHandoverDate() {
		return handoverDate;
	}

	public void setHandoverDate(String handoverDate) {
		if(handoverDate==null){
			this.handoverDate="";
		}else{
			this.handoverDate = handoverDate;
		}
	}

	public String getClaimAcceptDate() {
		return claimAcceptDate;
	}

	public void setClaimAcceptDate(String claimAcceptDate) {
		if(claimAcceptDate==null){
			this.claimAcceptDate="";
		}else{
			this.claimAcceptDate = claimAcceptDate;
		}
	}

	public String getExpFinDate() {
		return expFinDate;
	}

	public void setExpFinDate(String expFinDate) {
		if(expFinDate==null){
			this.expFinDate="";
		}else{
			this.expFinDate = expFinDate;
		}
	}

	public String getCloseCaseDate() {
		return closeCaseDate;
	}

	public void setCloseCaseDate(String closeCaseDate) {
		if(closeCaseDate==null){
			this.closeCaseDate="";
		}else{
			this.closeCaseDate = closeCaseDate;
		}
	}

	public long getApplyNum() {
		return applyNum;
	}

	/**
	 * Example: "12" stores 12 and null stores 0; an empty or non-numeric string makes
	 * Long.parseLong throw NumberFormatException, which reaches the caller.
	 */
	public void setApplyNum(String applyNum) {
		if(applyNum==null){
			this.applyNum=0;
		}else{
			this.applyNum = Long.parseLong(applyNum);
		}
	}

	public long getRealPeopleNum() {
		return realPeopleNum;
	}

	public void setRealPeopleNum(String realPeopleNum) {
		if(realPeopleNum==null){
			this.realPeopleNum=0;
		}else{
			this.realPeopleNum = Long.parseLong(realPeopleNum);
		}
	}

	public double getDeclaredAmount() {
		return declaredAmount;
	}

	/**
	 * Double.parseDouble reads forms such as "1200.50" or "1e3"; null stores 0.0, and an empty
	 * string throws NumberFormatException.
	 */
	public void setDeclaredAmount(String declaredAmount) {
		if(declaredAmount==null){
			this.declaredAmount=0D;
		}else{
			this.declaredAmount = Double.parseDouble(declaredAmount);
		}
	}

	public double getPayAmount2() {
		return payAmount2;
	}

	public void setPayAmount2(String payAmount2) {
		if(payAmount2==null){
			this.payAmount2=0D;
		}else{
			this.payAmount2 = Double.parseDouble(payAmount2);
		}
	}

	public double getPayAmount4() {
		return payAmount4;
	}

	public void setPayAmount4(String payAmount4) {
		if(payAmount4==null){
			this.payAmount4=0D;
		}else{
			this.payAmount4 = Double.parseDouble(payAmount4);
		}
	}

	public Double getPayAmount1() {
		return payAmount1;
	}

	/**
	 * Three cases: null gives 0.0, an empty string gives null, and anything else is parsed, so
	 * "350.5" stores 350.5.
	 */
	public void setPayAmount1(String payAmount1) {
		if(payAmount1==null){
			this.payAmount1=0D;
		}else if("".equals(payAmount1)){
			// The empty-string check runs before parsing because Double.parseDouble throws on an
			// empty string; getPayAmount1 then returns null, so callers that unbox it must check
			// first.
			this.payAmount1=null;
		}else{
			this.payAmount1 = Double.parseDouble(payAmount1);
		}
	}

	public double getPayAmount3() {
		return payAmount3;
	}

	public void setPayAmount3(String payAmount3) {
		if(payAmount3==null){
			this.payAmount3=0D;
		}else{
			this.payAmount3 = Double.parseDouble(payAmount3);
		}
	}

	public double getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(String payMoney) {
		if(payMoney==null){
			this.payMoney=0D;
		}else{
			this.payMoney = Double.parseDouble(payMoney);
		}
	}
	
	
}
