/*
 * Holds one insured person's record within a claim: identity and contact data, links to the policy
 * and to up to two main insured persons, payee bank details, policy dates, audit columns, and
 * arrays of the products, beneficiaries and bank accounts tied to that person. Besides these it
 * carries a response code, response text and error fields for an exchange. Every accessor reads or
 * writes exactly one field with no checks, so all validation rests with whoever fills the object.
 * Only equals, hashCode, clone and toString do more, and each passes the whole object to
 * EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;
import com.calronix.ybt.claim.until.interfaceEntity.InsuredBankInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * With XmlAccessType.NONE, JAXB binds only members that carry an explicit annotation, so only
 * correlationId, subPolicyCode, claimStatus, policyCode, IsChangedInsurant and ChangedInsurantTime
 * are read from or written to XML. ClaimRecognizeeInfoRequest uses the same root name,
 * ClaimRecognizeeInfoCase, so the class given to the JAXB context decides which type a document
 * becomes.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "ClaimRecognizeeInfoCase")
public class ClaimRecognizeeInfo implements Serializable {

	/**
	 * uid
	 */
	private static final long serialVersionUID = 4970653045746350122L;

	/**
	 * resultCode and resultInfo have no XmlElement, so under NONE access they are never part of
	 * the XML and are reached only through their getter and setter.
	 */
	private String resultCode;//响应码
	private String resultInfo;//响应码描述-如果为0000，则此属性为空
	@XmlElement(name = "correlationId")
	private String correlationId;//流水号，用于检索ETL的日志

	@XmlElement(name = "subPolicyCode")
	private String subPolicyCode;
	
	@XmlElement(name="claimStatus")//案件状态
	private String claimStatus;
	/**
	 * No method here reads or checks this flag, so any string, including null, is stored as given.
	 */
	private String isExists;//节点是想从表显示否0进1否
	
	private Long id;//PK
	private Long claimPolicyInfoId;//保单FK
	private Long policyId;//保单号
	private String serialNumber;
	/**
	 * The two main insured persons sit in fixed numbered slots, each holding a number and a key,
	 * and nothing here keeps the number and key of a slot consistent with each other.
	 */
	private Long masterNum1;//主被保险人1编号
	private Long masterId1;//主被保险人1主键
	private Long masterNum2;//主被保险人2编号
	private Long masterId2;//主被保险人2主键
	@XmlElement(name="policyCode")
	private String policyCode;//保单号
	
	/**
	 * The capitalised field name matches the XML element name. The change time beside it is kept
	 * as a String, so this class does no date parsing or format check on it.
	 */
	@XmlElement(name="IsChangedInsurant")
	private String IsChangedInsurant;//是否更换被保险人
	@XmlElement(name="ChangedInsurantTime")
	private String ChangedInsurantTime;//被保险人更换时间
	private Long insuredNum;//被保险人编号
	private Long customerId;//承保客户号
	private String realName;//被保险人姓名
	private String gender;//被保险人性别
	private Date birthday;//被保险人出生日期
	private String certiType;//被保险人证件类型
	private String certiCode;//被保险人证件号码
	private String telephone;//被保险人固定电话
	private String email;//被保险人电子邮箱
	private String vip;//是否VIP客户
	private String masterInsured;//是否主被保险人
	/**
	 * This field is separate from dummyNum further down. The two names differ only in case, each
	 * has its own accessors, and setting one leaves the other unchanged.
	 */
	private String dummynum;//替身编号（若被保险人无法联系可由替身联系）
	private String accountCode;
	private BigDecimal amount;
	private Long payLimit;
	private String orgCode;
	private String createUser;
	private Timestamp createDate;
	private String modifyUser;
	private Timestamp modifyDate;
	private String delFlag;
	private Long dataVersion;
	/**
	 * The three arrays are stored and returned as the exact references passed in, with no copying,
	 * so a caller that changes an element affects every holder of this object. Each is null until
	 * set, and none of them is bound to XML.
	 */
	private ClaimAccidentsProduct[] insuredProductInfo;//被保险人保障产品
	private ClaimBeneInfo[] insuredBeneInfo;//被保险人的受益人
	private InsuredBankInfo[] insuredBankInfo;//被保险人的银行账号
	
	/**
	 * This field is independent of dummynum above: setDummyNum and getDummyNum touch only this
	 * one.
	 */
	private String dummyNum;//替身编号
	
	private Date validateDate;//保单生效日
	private Date endDate;//保单满期日
	/**
	 * Nothing in this class converts between the Date fields and these String copies. Whoever sets
	 * validateDate or endDate must also set the matching String if the two forms are to agree.
	 */
	private String validateDateStr;//前端JSON  -保单生效日
	private String endDateStr;  //前端JSON -保单满期日
	
	private String accoName;//领款帐号
	private String accountIdNumber; //领款人证件号
	
	private String personName; //领款人
	private Long accountIdType; //领款人证件类型
	private String bankAcount;//银行帐号
	private String bankCode;//银行编码
	private String bankName;//银行名称
	
	private String errorDesc;//错误原因描述
	private String errorCode;//错误编码

	private Long insureInfoId;//节点是否和从表关联
	
	/**
	    * 主键
	    *  PK_CLA_RECOGNI_INFO
	    */
	    public void setId(Long id){
	    	this.id = id;
	    }
	    
	    public Long getId(){
	    	return id;
	    }
	 
		public String getIsChangedInsurant() {
			return IsChangedInsurant;
		}

		/**
		 * The parameter differs from the field only in its first letter, so the unqualified
		 * assignment writes the field. If the parameter were named IsChangedInsurant, the line
		 * would assign the parameter to itself and the field would stay unchanged.
		 */
		public void setIsChangedInsurant(String isChangedInsurant) {
			IsChangedInsurant = isChangedInsurant;
		}

		public String getChangedInsurantTime() {
			return ChangedInsurantTime;
		}

		/**
		 * Here too the parameter name differs from the field only in case, which lets the bare
		 * assignment reach the field.
		 */
		public void setChangedInsurantTime(String changedInsurantTime) {
			ChangedInsurantTime = changedInsurantTime;
		}

		public String getAccoName() {
			return accoName;
		}

		public void setAccoName(String accoName) {
			this.accoName = accoName;
		}

		public String getBankName() {
			return bankName;
		}

		public void setBankName(String bankName) {
			this.bankName = bankName;
		}

		public String getAccountIdNumber() {
			return accountIdNumber;
		}

		public void setAccountIdNumber(String accountIdNumber) {
			this.accountIdNumber = accountIdNumber;
		}

		public Long getAccountIdType() {
			return accountIdType;
		}

		public void setAccountIdType(Long accountIdType) {
			this.accountIdType = accountIdType;
		}

		public String getBankAcount() {
			return bankAcount;
		}

		public void setBankAcount(String bankAcount) {
			this.bankAcount = bankAcount;
		}

		public String getBankCode() {
			return bankCode;
		}

		public void setBankCode(String bankCode) {
			this.bankCode = bankCode;
		}

		/**
	     * 流水号
	     *  CORRELATION_ID
	     * @return the correlationId
	     */
	public String getCorrelationId() {
		return correlationId;
	}
	
	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}
	
	/**
	     * 响应码
	     *  RESULT_CODE
	     * @return the resultCode
	     */
	public String getResultCode() {
		return resultCode;
	}
	
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	
	/**
	     * 响应码描述-如果为0000，则此属性为空
	     *  RESULT_INFO
	     * @return the resultInfo
	     */
	public String getResultInfo() {
		return resultInfo;
	}
	
	public void setResultInfo(String resultInfo) {
		this.resultInfo = resultInfo;
	}
	
	/**
	     * 保单外键
	     *  FK_CLA_RECOGNI_INFO
	     */
	    public void setClaimPolicyInfoId(Long claimPolicyInfoId){
	    	this.claimPolicyInfoId = claimPolicyInfoId;
	    }
	
	public ClaimAccidentsProduct[] getInsuredProductInfo() {
		return insuredProductInfo;
	}
	
	public void setInsuredProductInfo(ClaimAccidentsProduct[] insuredProductInfo) {
		this.insuredProductInfo = insuredProductInfo;
	}
	
	public ClaimBeneInfo[] getInsuredBeneInfo() {
		return insuredBeneInfo;
	}

	public void setInsuredBeneInfo(ClaimBeneInfo[] insuredBeneInfo) {
		this.insuredBeneInfo = insuredBeneInfo;
	}
	
	public Long getClaimPolicyInfoId(){
		return claimPolicyInfoId;
	}
	
	/**
	    * 保单号
	    *  POLICY_ID
	    */
	public void setPolicyId(Long policyId){
       	this.policyId = policyId;
       }
       
        public Long getPolicyId(){
       	return policyId;
       }
       
       /**
        * 保单编号
	     */
       public void setPolicyCode(String policyCode){
         	this.policyCode = policyCode;
       }
       
       public String getPolicyCode(){
         	return policyCode;
       }
       
    /**
     * 被保险人编号
     */
    public void setInsuredNum(Long insuredNum){
    	this.insuredNum = insuredNum;
    }
    
    public Long getInsuredNum(){
    	return insuredNum;
    }    

    /**
	    * 承保客户号
	    *  CUSTOMER_ID
     */
    public void setCustomerId(Long customerId){
    	this.customerId = customerId;
    }
    
    public Long getCustomerId(){
    	return customerId;
    }    

    /**
	    * 被保险人姓名
	    *  REAL_NAME
     */
    public void setRealName(String realName){
    	this.realName = realName;
    }
    
    public String getRealName(){
    	return realName;
    }    

    /**
	    * 被保险人性别
	    *  GENDER
     */
    public void setGender(String gender){
    	this.gender = gender;
    }
    
    public String getGender(){
    	return gender;
    }    

    /**
	    * 被保险人出生日期
	    *  BIRTHDAY
     */
    public void setBirthday(Date birthday){
    	this.birthday = birthday;
    }
    
    public Date getBirthday(){
    	return birthday;
    }    

    /**
	    * 被保险人证件类型
	    *  CERTI_TYPE
     */
    public void setCertiType(String certiType){
    	this.certiType = certiType;
    }
    
    public String getCertiType(){
    	return certiType;
    }    

    /**
	    * 被保险人证件号码
	    *  CERTI_CODE
     */
    public void setCertiCode(String certiCode){
    	this.certiCode = certiCode;
    }
    
    public String getCertiCode(){
    	return certiCode;
    }    

    /**
	    * 被保险人固定电话
	    *  TELEPHONE
     */
    public void setTelephone(String telephone){
    	this.telephone = telephone;
    }
    
    public String getTelephone(){
    	return telephone;
    }    

    /**
	    * 被保险人电子邮箱
	    *  EMAIL
     */
    public void setEmail(String email){
    	this.email = email;
    }
    
    public String getEmail(){
    	return email;
    }    

    /**
	    * 是否VIP客户
	    *  VIP
     */
    public void setVip(String vip){
    	this.vip = vip;
    }
    
    public String getVip(){
    	return vip;
    }    

    /**
	    * 是否主被保险人
	    *  MASTER_INSURED
     */
    public void setMasterInsured(String masterInsured){
    	this.masterInsured = masterInsured;
    }
    
    public String getMasterInsured(){
    	return masterInsured;
    }    

    /**
	    * 替身编号（若被保险人无法联系可由替身联系）
	    *  DUMMYNUM
     */
    public void setDummynum(String dummynum){
    	this.dummynum = dummynum;
    }
    
    public String getDummynum(){
    	return dummynum;
    }
    
    /**
	    * 主被保险人1编号
	    *  MASTER_NUM1
	    * @return the masterNum1
     */
    public Long getMasterNum1() {
		return masterNum1;
	}

	public void setMasterNum1(Long masterNum1) {
		this.masterNum1 = masterNum1;
	}

	/**
	    * 主被保险人1主键
	    *  MASTER_ID1
	    * @return the masterId1
     */
	public Long getMasterId1() {
		return masterId1;
	}

	public void setMasterId1(Long masterId1) {
		this.masterId1 = masterId1;
	}
	
    
    /**
	    * 主被保险人2编号
	    *  MASTER_NUM2
	    * @return the masterNum2
     */
    public Long getMasterNum2() {
		return masterNum2;
	}

	public void setMasterNum2(Long masterNum2) {
		this.masterNum2 = masterNum2;
	}

	/**
	    * 主被保险人2主键
	    *  MASTER_ID2
	    * @return the masterId2
     */
	public Long getMasterId2() {
		return masterId2;
	}

	public void setMasterId2(Long masterId2) {
		this.masterId2 = masterId2;
	}
	
    public void setAccountCode(String accountCode){
     	this.accountCode = accountCode;
    }
    
    public String getAccountCode(){
     	return accountCode;
    }              
	/**
	    * 金额
	    *  AMOUNT
	     */
    public void setAmount(BigDecimal amount){
    	this.amount = amount;
    }
    
    public BigDecimal getAmount(){
    	return amount;
    }                  
	/**
	    * 领款金额（规则：分）
	    *  PAY_LIMIT
	     */
    public void setPayLimit(Long payLimit){
    	this.payLimit = payLimit;
    }
    
    public Long getPayLimit(){
    	return payLimit;
    }    

	/**
	    * 所属机构
	    *  ORG_CODE
     */
    public void setOrgCode(String orgCode){
    	this.orgCode = orgCode;
    }
    
    public String getOrgCode(){
    	return orgCode;
    }            
	/**
	    * 创建人
	    *  CREATE_USER
     */
    public void setCreateUser(String createUser){
    	this.createUser = createUser;
    }
    
    public String getCreateUser(){
    	return createUser;
    }        
    
    public String getIsExists() {
		return isExists;
	}

	public void setIsExists(String isExists) {
		this.isExists = isExists;
	}

	/**
     * 被保险人银行账号
     */	
	public InsuredBankInfo[] getInsuredBankInfo() {
		return insuredBankInfo;
	}

	public void setInsuredBankInfo(InsuredBankInfo[] insuredBankInfo) {
		this.insuredBankInfo = insuredBankInfo;
	}
	
	/**
	    * 创建日期
	    *  CREATE_DATE
     */
     public void setCreateDate(Timestamp createDate){
    this.createDate = createDate;
     }
    
    public Timestamp getCreateDate(){
    	return createDate;
     }        
         
    
	/**
	    * 更新人
	    *  MODIFY_USER
     */
    public void setModifyUser(String modifyUser){
    	this.modifyUser = modifyUser;
    }
    
    public String getModifyUser(){
    	return modifyUser;
    }
         
   	/**
	    * 更新时间
	    *  MODIFY_DATE
     */
    public void setModifyDate(Timestamp modifyDate){
    	this.modifyDate = modifyDate;
    }
    
    public Timestamp getModifyDate(){
    	return modifyDate;
    }         
	/**
	    * 删除标识
	    *  DEL_FLAG
     */
    public void setDelFlag(String delFlag){
    	// Deletion is recorded as a flag value, and this class attaches no meaning to its
    	// contents.
    	this.delFlag = delFlag;
    }
    
    public String getDelFlag(){
    	return delFlag;
    }
     
	/**
	    * 数据版本
	    *  DATA_VERSION
     */
    public void setDataVersion(Long dataVersion){
    	// The version is stored as given: nothing in this class increments or compares it.
    	this.dataVersion = dataVersion;
    }
    
    public Long getDataVersion(){
    	return dataVersion;
    }
    
    /**
     * Equality is decided entirely by EntityHelp.voEquals, and hashCode below uses the same
     * helper. Keep the two in step, so that objects that are equal also have equal hash codes in
     * hash-based collections.
     */
    @Override
    public boolean equals(Object other){
   		return EntityHelp.voEquals(this, other);
    }

    public String getDummyNum() {
		return dummyNum;
	}
	
	public void setDummyNum(String dummyNum) {
		this.dummyNum = dummyNum;
	}
	
    @Override
    public int hashCode(){
        return EntityHelp.voHashCode(this);
    }
    
    @Override
    public Object clone(){
        return EntityHelp.voClone(this);
    }
    
    @Override
     public String toString() {
   	 	// Object.toString gives the class name, an at sign and the hex of hashCode(), and since
   	 	// hashCode is overridden that hex comes from EntityHelp.voHashCode. For example, a hash of
   	 	// 31 yields com.calronix.ybt.claim.entity.ClaimRecognizeeInfo@1f, followed by a colon and
   	 	// the helper's text.
   	 	return super.toString()+":"+EntityHelp.voToString(this);
    }

	public Date getValidateDate() {
		return validateDate;
	}

	public void setValidateDate(Date validateDate) {
		this.validateDate = validateDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	
	public String getValidateDateStr() {
		return validateDateStr;
	}

	public void setValidateDateStr(String validateDateStr) {
		this.validateDateStr = validateDateStr;
	}

	public String getEndDateStr() {
		return endDateStr;
	}

	public void setEndDateStr(String endDateStr) {
		this.endDateStr = endDateStr;
	}

	public String getSubPolicyCode() {
		return subPolicyCode;
	}

	public void setSubPolicyCode(String subPolicyCode) {
		this.subPolicyCode = subPolicyCode;
	}

	public String getClaimStatus() {
		return claimStatus;
	}

	public void setClaimStatus(String claimStatus) {
		this.claimStatus = claimStatus;
	}

	public String getErrorDesc() {
		return errorDesc;
	}

	public void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public Long getInsureInfoId() {
		return insureInfoId;
	}

	public void setInsureInfoId(Long insureInfoId) {
		this.insureInfoId = insureInfoId;
	}

	public String getPersonName() {
		return personName;
	}

	public void setPersonName(String personName) {
		this.personName = personName;
	}
	
	
}
