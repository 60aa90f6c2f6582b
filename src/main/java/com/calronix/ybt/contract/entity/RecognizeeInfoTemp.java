/*
 * Carries one insured person's row as a mutable bean. It holds identity and contact data, bank and
 * social-insurance details, plan and policy-rule codes, fee amounts kept as text, 120 spare text
 * columns, validation results and audit columns. Callers fill it through setters and read it back
 * through getters; no accessor checks, trims, converts or copies a value, so nulls, blanks and
 * malformed text pass straight through. Equality, hashing, cloning and the text form are all
 * handed to EntityHelp, and the constructors only preset id and, optionally, delFlag.
 */
package com.calronix.ybt.contract.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Implementing Serializable puts every non-transient instance field into the serialized form, so
 * adding, removing or retyping a field changes what previously serialized instances can be read
 * back into. Numbers use wrapper types (Long, Float) rather than primitives, so null can mean a
 * value was never supplied, where a primitive would read as 0.
 */
public class RecognizeeInfoTemp implements Serializable {
	/**
	 * 主键ID
	 */

	private Long id;
	/**
	 *备用字段90
	 */
	private String arg90;
	/**
	 *备用字段91
	 */
	private String arg91;
	/**
	 *备用字段92
	 */
	private String arg92;
	/**
	 *备用字段93
	 */
	private String arg93;
	/**
	 *备用字段94
	 */
	private String arg94;
	/**
	 *备用字段95
	 */
	private String arg95;
	/**
	 *备用字段96
	 */
	private String arg96;
	/**
	 *备用字段97
	 */
	private String arg97;
	/**
	 *备用字段98
	 */
	private String arg98;
	/**
	 *备用字段99
	 */
	private String arg99;
	/**
	 *备用字段100
	 */
	private String arg100;
	/**
	 *备用字段101
	 */
	private String arg101;
	/**
	 *备用字段102
	 */
	private String arg102;
	/**
	 *备用字段103
	 */
	private String arg103;
	/**
	 *备用字段104
	 */
	private String arg104;
	/**
	 *备用字段105
	 */
	private String arg105;
	/**
	 *备用字段106
	 */
	private String arg106;
	/**
	 *备用字段107
	 */
	private String arg107;
	/**
	 *备用字段108
	 */
	private String arg108;
	/**
	 *备用字段109
	 */
	private String arg109;
	/**
	 *备用字段110
	 */
	private String arg110;
	/**
	 *备用字段111
	 */
	private String arg111;
	/**
	 *备用字段112
	 */
	private String arg112;
	/**
	 *备用字段113
	 */
	private String arg113;
	/**
	 *备用字段114
	 */
	private String arg114;
	/**
	 *备用字段115
	 */
	private String arg115;
	/**
	 *备用字段116
	 */
	private String arg116;
	/**
	 *备用字段117
	 */
	private String arg117;
	/**
	 *备用字段118
	 */
	private String arg118;
	/**
	 *备用字段119
	 */
	private String arg119;
	/**
	 *备用字段120
	 */
	private String arg120;
	/**
	 * bankAccount2
	 */
	private String bankAccount2;
	/**
	 * bankPersonName
	 */
	private String bankPersonName;
	
	/******************************* 被保险人附属信息项 ****************************************/
	/**
	 * 开户人证件类型
	 */
	private String accountIdType;

	/**
	 * 开户人证件号码
	 */
	private String accountIdNumber;

	/**
	 * 民族
	 */
	private String nation;

	/**
	 * 医保卡号
	 */
	private String medicalInsuranceNumber;

	/**
	 * 居住地乡镇
	 */
	private String liveTown;

	/**
	 * 居住地村
	 */
	private String liveVillage;

	/**
	 * 婚姻状态
	 */
	private String marriageState;

	/**
	 * 户口号
	 */
	private String householdNumber;

	/**
	 * 与户主关系
	 */
	private String householdHeadRelationship;

	/**
	 * 政治面貌
	 */
	private String policy;

	/**
	 * 文化程度
	 */
	private String education;

	/**
	 * 现从事职业
	 */
	private String occupation;

	/**
	 * 联系方式
	 */
	private String contactWay;

	/**
	 * 联系地址
	 */
	private String contactAddress;

	/**
	 * 工作单位
	 */
	private String workUnit;

	/**
	 * 工作单位性质
	 */
	private String workUnitType;

	/**
	 * 参保类型
	 */
	private String joinType;

	/**
	 * 参保类型修改时间
	 */
	private String joinTypeModifyTime;

	/**
	 * 慢性病1
	 */
	private String chronicDiseaseOne;

	/**
	 * 慢性病2
	 */
	private String chronicDiseaseTwo;

	/**
	 * 慢性病3
	 */
	private String chronicDiseaseTree;
	
	/**
	 * 医院编码
	 */
	private String medicalHospitalCode;
	
	/**
	 * 医保参保机构代码
	 */
	private String mdeicalInsuredOrgCode;

	/**
	 * 人员类型
	 */
	private String personType;

	/**
	 * 在职/退休状态
	 */
	private String personState;

	/**
	 * 验证状态
	 */
	private String validateState;

	/**
	 * 错误序号
	 */
	private Long errorNumber;

	/******************************* 被保险人附属信息项 ****************************************/

	/**
	 * 错误描述
	 */
	private String errorDetail;
	/**
	 * 备注
	 */
	private String remark;
	/**
	 * 机构代码
	 */
	private String orgCode;
	/**
	 * 创建人
	 */
	private String createUser;
	/**
	 * 创建时间
	 */
	private Timestamp createDate;
	/**
	 * 修改人
	 */
	private String modifyUser;
	/**
	 * 修改时间
	 */
	private Timestamp modifyDate;
	/**
	 * 删除标识 ('0'-正常;'1'-删除)
	 */
	private String delFlag;
	/**
	 * 数据版本
	 */
	private Long dataVersion;
	/**
	 * 备用字段1
	 */
	private String arg1;
	/**
	 * 备用字段2
	 */
	private String arg2;
	/**
	 * 备用字段3
	 */
	private String arg3;
	/**
	 * 备用字段4
	 */
	private String arg4;
	/**
	 * 备用字段5
	 */
	private String arg5;
	/**
	 * 备用字段6
	 */
	private String arg6;
	/**
	 * 备用字段7
	 */
	private String arg7;
	/**
	 * 备用字段8
	 */
	private String arg8;
	/**
	 * 备用字段9
	 */
	private String arg9;
	/**
	 * 备用字段10
	 */
	private String arg10;
	/**
	 * 备用字段11
	 */
	private String arg11;
	/**
	 * 备用字段12
	 */
	private String arg12;
	/**
	 * 备用字段13
	 */
	private String arg13;
	/**
	 * 备用字段14
	 */
	private String arg14;
	/**
	 * 备用字段15
	 */
	private String arg15;
	/**
	 * 备用字段16
	 */
	private String arg16;
	/**
	 * 备用字段17
	 */
	private String arg17;
	/**
	 * 备用字段18
	 */
	private String arg18;
	/**
	 * 备用字段19
	 */
	private String arg19;
	/**
	 * 备用字段20
	 */
	private String arg20;
	/**
	 * 备用字段21
	 */
	private String arg21;
	/**
	 * 备用字段22
	 */
	private String arg22;
	/**
	 * 备用字段23
	 */
	private String arg23;
	/**
	 * 备用字段24
	 */
	private String arg24;
	/**
	 * 备用字段25
	 */
	private String arg25;
	/**
	 * 备用字段26
	 */
	private String arg26;
	/**
	 * 备用字段27
	 */
	private String arg27;
	/**
	 * 备用字段28
	 */
	private String arg28;
	/**
	 * 备用字段29
	 */
	private String arg29;
	/**
	 * 备用字段30
	 */
	private String arg30;
	/**
	 * 备用字段31
	 */
	private String arg31;
	/**
	 * 备用字段32
	 */
	private String arg32;
	/**
	 * 备用字段33
	 */
	private String arg33;
	/**
	 * 备用字段34
	 */
	private String arg34;
	/**
	 * 备用字段35
	 */
	private String arg35;
	/**
	 * 备用字段36
	 */
	private String arg36;
	/**
	 * 备用字段37
	 */
	private String arg37;
	/**
	 * 备用字段38
	 */
	private String arg38;
	/**
	 * 备用字段39
	 */
	private String arg39;
	/**
	 * 备用字段40
	 */
	private String arg40;
	/**
	 * 备用字段41
	 */
	private String arg41;
	/**
	 * 备用字段42
	 */
	private String arg42;
	/**
	 * 备用字段43
	 */
	private String arg43;
	/**
	 * 备用字段44
	 */
	private String arg44;
	/**
	 * 备用字段45
	 */
	private String arg45;
	/**
	 * 备用字段46
	 */
	private String arg46;
	/**
	 * 备用字段47
	 */
	private String arg47;
	/**
	 * 备用字段48
	 */
	private String arg48;
	/**
	 * 备用字段49
	 */
	private String arg49;
	/**
	 * 备用字段50
	 */
	private String arg50;
	/**
	 * 备用字段51
	 */
	private String arg51;
	/**
	 * 备用字段52
	 */
	private String arg52;
	/**
	 * 备用字段53
	 */
	private String arg53;
	/**
	 * 备用字段54
	 */
	private String arg54;
	/**
	 * 备用字段55
	 */
	private String arg55;
	/**
	 * 备用字段56
	 */
	private String arg56;
	/**
	 * 备用字段57
	 */
	private String arg57;
	/**
	 * 备用字段58
	 */
	private String arg58;
	/**
	 * 备用字段59
	 */
	private String arg59;
	/**
	 * 备用字段60
	 */
	private String arg60;
	/**
	 * 备用字段61
	 */
	private String arg61;
	/**
	 * 备用字段62
	 */
	private String arg62;
	/**
	 * 备用字段63
	 */
	private String arg63;
	/**
	 * 备用字段64
	 */
	private String arg64;
	/**
	 * 备用字段65
	 */
	private String arg65;
	/**
	 * 备用字段66
	 */
	private String arg66;
	/**
	 * 备用字段67
	 */
	private String arg67;
	/**
	 * 备用字段68
	 */
	private String arg68;
	/**
	 * 备用字段69
	 */
	private String arg69;
	/**
	 * 备用字段70
	 */
	private String arg70;
	/**
	 * 备用字段71
	 */
	private String arg71;
	/**
	 * 备用字段72
	 */
	private String arg72;
	/**
	 * 备用字段73
	 */
	private String arg73;
	/**
	 * 备用字段74
	 */
	private String arg74;
	/**
	 * 备用字段75
	 */
	private String arg75;
	/**
	 * 备用字段76
	 */
	private String arg76;
	/**
	 * 备用字段77
	 */
	private String arg77;
	/**
	 * 备用字段78
	 */
	private String arg78;
	/**
	 * 备用字段79
	 */
	private String arg79;
	/**
	 * 备用字段80
	 */
	private String arg80;
	/**
	 * 备用字段81
	 */
	private String arg81;
	/**
	 * 备用字段82
	 */
	private String arg82;
	/**
	 * 备用字段83
	 */
	private String arg83;
	/**
	 * 备用字段84
	 */
	private String arg84;
	/**
	 * 备用字段85
	 */
	private String arg85;
	/**
	 * 备用字段86
	 */
	private String arg86;
	/**
	 * 备用字段87
	 */
	private String arg87;
	/**
	 * 备用字段88
	 */
	private String arg88;
	/**
	 * 备用字段89
	 */
	private String arg89;
	/**
	 *关联原文件名
	 */
	private String inFileSeq;

	/**
	 *回盘导入被保险人id
	 */
	private Long insureInfoId;
	
	/**
	 * 上传清单id
	 */
	private Long fileUploadDetailId;
	
	/**
	 *上传文件序号
	 */
	private Long uploadId;
	
	/**
	 * 被保险人序号
	 */
	private String serialNumber;
	/**
	 * 工号
	 */
	private String jobNumber;
	/**
	 * 计划代码
	 */
	private String planNumber;
	/**
	 * 姓名
	 */
	private String personName;
	/**
	 * 性别
	 */
	private String gender;
	/**
	 * 出生日期
	 */
	private String birthday;
	/**
	 * 电话号码
	 */
	private String telephoneNumber;
	/**
	 * 手机号码
	 */
	private String mobileNumber;
	/**
	 * E-mail 地址
	 */
	private String emailAddress;
	/**
	 * 微信号
	 */
	private String wechatNumber;
	/**
	 * 证件类型
	 */
	private String idType;
	/**
	 * 证件号码
	 */
	private String idNumber;
	/**
	 * 是否离退休
	 */
	private String isRetirement;
	/**
	 * 主被保险人姓名
	 */
	private String mainInsureName;
	/**
	 * 主被保险人身份证件号
	 */
	private String mainInsureIdNumber;
	/**
	 * 联被保险人姓名
	 */
	private String secondInsureName;
	/**
	 * 联被保险人身份证件号
	 */
	private String secondInsureIdNumber;
	/**
	 * 与主被保险人关系
	 */
	private String withMainInsureRelationship;
	/**
	 * 主被保险人序号
	 */
	private String mainInsureSerialNumber;
	/**
	 * 日报间接审批件编号
	 */
	private String currOccupationCode;
	/**
	 * 是否享有社保待遇
	 */
	private String isStatutoryBenefit;
	/**
	 * 社保开户名
	 */
	private String statutoryBenefitName;
	/**
	 * 当地社保开户名称
	 */
	private String statutoryBenefitRelationshi;
	/**
	 * 银行编码
	 */
	private String bankCode;
	
	/**
	 * 银行账号
	 */
	private String bankAccount;
	/**
	 * 银行编码 2
	 */
	private String bankCode2;
	/**
	 * 自费一
	 */
	private String hospital1;
	/**
	 * 自费二
	 */
	private String hospital2;
	/**
	 * 自费三
	 */
	private String hospital3;
	/**
	 * 自费四
	 */
	private String hospital4;
	/**
	 * 自费五
	 */
	private String hospital5;
	
	/**
	 * 兜底责任
	 */
	private String douEmpInsAmount;
	
	/**
	 *平均保费
	 */
	private String averagePremium;
	
	/**
	 *日报传入的结束序号
	 */
	private String endSerialNumber;
	
	/**
	 *日期客户传入的生效日期是否为月初或月末 1：未输入 2:月初 3 月末
	 */
	private String dateState;
	
	/**
	 *是否实名制  未输入 Y N
	 */
	private String isRealName;
	
	/**
	 *  变更号
	 */
	private String changeId;
	
	/**
	 *  交易类型
	 */
	private String changeType;
	
	/**
	 *  社保状态
	 */
	private String socialSecurityState;
	
	/**
	 *  加急协议
	 */
	private String spAgreement;

	/**
	 * 定制化项目id
	 */
	private Long customId;
	
	/**
	 * 被保险人 工作单位邮编
	 */
	private String unitPostcode;
	
	/**
	 * 被保险人 工作单位地址
	 */
	private String unitAddress;
	
	/**
	 * 被保险人 证件生效日 yyyyMMdd
	 */
	private String idValiddate;
	
	/**
	 *被保险人 证件失效日 yyyyMMdd
	 */
	private String idEnddate;
	
	/**
	 *被保险人 证件是否长期生效 Y N
	 */
	private String whetherLongTerm;
	
	/**
	 *被保险人 国籍
	 */
	private String nationality;
	
	/**
	 *被保险人 出生地
	 */
	private String placeBirth;
	
	/**
	 *被保险人 身高(cm) 实数（两位小数）
	 */
	private Float height;
	
	/**
	 *被保险人 体重(kg) 实数（两位小数）
	 */
	private Float weight;
	
	/**
	 *被保险人 外语能力
	 */
	private String foreignLanguage;
	
	/**
	 *被保险人 固定电话
	 */
	private String chargePhone;
	
	/**
	 *被保险人 紧急联系人电话
	 */
	private String emergencyPhone;
	
	/**
	 *被保险人 参保人员职务
	 */
	private String position;
	
	/**
	 *被保险人 是否无业
	 */
	private String parttimeJob;
	
	/**
	 *被保险人 居住 邮编
	 */
	private String homePostcode;
	
	/**
	 *被保险人 账单邮寄地址
	 */
	private String billingAddress;
	
	/**
	 *被保险人 账单邮寄地址邮编
	 */
	private String billingPostcode;
	
	/**
	 * 被保险人 定制化id
	 */
	private String customizationId;
	
	/**
	 * 门诊急诊公共编辑管理费
	 */
	private String hospitalEmergencyPublicCost;
	
	/**
	 * 住院公共编辑管理费
	 */
	private String hospitalPublicCost;
	
	/**
	 * 门诊急诊公共管理费
	 */
	private String emergencyPublicCost;
	
	/**
	 * 政策规则一产品编码
	 */
	private String productCode;
	
	/**
	 * 政策规则二产品编码
	 */
	private String productCode1;
	
	/**
	 * 政策规则三产品编码
	 */
	private String productCode2;
	
	/**
	 * 政策规则四产品编码
	 */
	private String productCode3;
	
	/**
	 * 政策规则五产品编码
	 */
	private String productCode4;
	
	/**
	 * 政策规则六产品编码
	 */
	private String productCode5;
	
	/**
	 * 政策规则一自费打折部分金额
	 */
	private String discountOweCost1;
	
	/**
	 * 政策规则二自费打折部分金额
	 */
	private String discountOweCost2;
	
	/**
	 * 政策规则三自费打折部分金额
	 */
	private String discountOweCost3;
	
	/**
	 * 政策规则四自费打折部分金额
	 */
	private String discountOweCost4;
	
	/**
	 * 政策规则五自费打折部分金额
	 */
	private String discountOweCost5;
	
	/**
	 * 自费一
	 */
	public String getHospital1() {
		// hospital1 to hospital5 are five parallel text slots, each read and written on its own.
		// Nothing ties one slot to another, so a caller that fills slot three leaves the other
		// four at whatever they held, which is null on a fresh instance.
		return hospital1;
	}
	
	/**
	 * 门诊急诊公共编辑管理费
	 * @return
	 */
	public String getHospitalEmergencyPublicCost() {
		// This fee and the two read below are held as text, not numbers, so any arithmetic needs a
		// parse by the caller. Null means the value was never set; an empty string is a separate
		// value, and BigDecimal or Double parsing rejects it with NumberFormatException.
		return hospitalEmergencyPublicCost;
	}

	public void setHospitalEmergencyPublicCost(
			String hospitalEmergencyPublicCost) {
		// Stores the reference exactly as passed, with no trimming or format check, so a value
		// such as " 12.50" keeps its leading space.
		this.hospitalEmergencyPublicCost = hospitalEmergencyPublicCost;
	}

	/**
	 * 住院公共编辑管理费
	 * @return
	 */
	public String getHospitalPublicCost() {
		// Independent of the emergency fee fields; reading one says nothing about whether the
		// others were filled.
		return hospitalPublicCost;
	}

	public void setHospitalPublicCost(String hospitalPublicCost) {
		this.hospitalPublicCost = hospitalPublicCost;
	}

	/**
	 * 门诊急诊公共管理费
	 * @return
	 */
	public String getEmergencyPublicCost() {
		// A third fee slot, separate from hospitalEmergencyPublicCost above, even though both
		// relate to outpatient and emergency costs; each has its own setter and neither is derived
		// from the other.
		return emergencyPublicCost;
	}

	public void setEmergencyPublicCost(String emergencyPublicCost) {
		this.emergencyPublicCost = emergencyPublicCost;
	}

	/**
	 * 政策规则一产品编码
	 * @return
	 */
	public String getProductCode() {
		// The six product-code fields are numbered starting with no suffix: productCode belongs to
		// rule one, productCode1 to rule two, and so on up to productCode5 for rule six. The
		// discount fields further down start at 1 instead, so rule three pairs productCode2 with
		// discountOweCost3; using one numbering for both shifts every rule by one.
		return productCode;
	}

	public void setProductCode(String productCode) {
		// No check links a product code to its discount amount; setting one leaves the other as it
		// was.
		this.productCode = productCode;
	}
	
	/**
	 * 政策规则二产品编码
	 * @return
	 */
	public String getProductCode1() {
		// Rule two's code. Under the offset described at getProductCode, its discount is
		// discountOweCost2, not discountOweCost1.
		return productCode1;
	}

	public void setProductCode1(String productCode1) {
		this.productCode1 = productCode1;
	}

	/**
	 * 政策规则三产品编码
	 * @return
	 */
	public String getProductCode2() {
		return productCode2;
	}

	public void setProductCode2(String productCode2) {
		this.productCode2 = productCode2;
	}

	/**
	 * 政策规则四产品编码
	 * @return
	 */
	public String getProductCode3() {
		return productCode3;
	}

	public void setProductCode3(String productCode3) {
		this.productCode3 = productCode3;
	}
	/**
	 * 政策规则五产品编码
	 * @return
	 */
	public String getProductCode4() {
		return productCode4;
	}

	public void setProductCode4(String productCode4) {
		this.productCode4 = productCode4;
	}

	/**
	 * 政策规则六产品编码
	 * @return
	 */
	public String getProductCode5() {
		// productCode5 is rule six. Only discountOweCost1 to discountOweCost5 exist, so rule six
		// has a product code here but no matching discount field.
		return productCode5;
	}

	public void setProductCode5(String productCode5) {
		this.productCode5 = productCode5;
	}

	/**
	 * 政策规则一自费打折部分金额
	 * @return
	 */
	public String getDiscountOweCost1() {
		// discountOweCost1 to discountOweCost5 map directly to rules one to five. The amount is
		// text, so "100" and "100.00" are different strings even though they parse to the same
		// number; that difference shows up in any comparison done on the raw value.
		return discountOweCost1;
	}

	public void setDiscountOweCost1(String discountOweCost1) {
		this.discountOweCost1 = discountOweCost1;
	}

	/**
	 * 政策规则二自费打折部分金额
	 * @return
	 */
	public String getDiscountOweCost2() {
		return discountOweCost2;
	}

	public void setDiscountOweCost2(String discountOweCost2) {
		this.discountOweCost2 = discountOweCost2;
	}

	/**
	 * 政策规则三自费打折部分金额
	 * @return
	 */
	public String getDiscountOweCost3() {
		return discountOweCost3;
	}

	public void setDiscountOweCost3(String discountOweCost3) {
		this.discountOweCost3 = discountOweCost3;
	}
	/**
	 * 政策规则四自费打折部分金额
	 * @return
	 */
	public String getDiscountOweCost4() {
		return discountOweCost4;
	}

	public void setDiscountOweCost4(String discountOweCost4) {
		this.discountOweCost4 = discountOweCost4;
	}
	/**
	 * 政策规则五自费打折部分金额
	 * @return
	 */
	public String getDiscountOweCost5() {
		return discountOweCost5;
	}

	public void setDiscountOweCost5(String discountOweCost5) {
		this.discountOweCost5 = discountOweCost5;
	}

	/**
	 * 定制化id
	 * @return
	 */
	public String getCustomizationId() {
		// customizationId is text and is a separate field from the Long customId near the end of
		// the class; setting one never updates the other.
		return customizationId;
	}

	public void setCustomizationId(String customizationId) {
		this.customizationId = customizationId;
	}

	public String getChangeId() {
		// changeId and changeType are stored independently; nothing here requires one to be
		// present when the other is set.
		return changeId;
	}

	public void setChangeId(String changeId) {
		this.changeId = changeId;
	}

	public String getChangeType() {
		return changeType;
	}

	public void setChangeType(String changeType) {
		this.changeType = changeType;
	}

	public String getIsRealName() {
		// The field note lists three states: not entered, Y and N. The accessor keeps whatever
		// string it gets, so a lower-case y or any other code is stored unchanged and the reader
		// has to deal with it.
		return isRealName;
	}

	public void setIsRealName(String isRealName) {
		this.isRealName = isRealName;
	}

	public String getDateState() {
		// Per the field note, 1 means not entered, 2 start of month and 3 end of month. The value
		// is a String, so a check must compare with "2" rather than the number 2, and no setter
		// rejects a fourth code such as "4".
		return dateState;
	}

	public void setDateState(String dateState) {
		this.dateState = dateState;
	}

	public String getAveragePremium() {
		// Held as text like the other money fields; the class never computes an average from any
		// other field, so the value is only what a caller last stored.
		return averagePremium;
	}

	public void setAveragePremium(String averagePremium) {
		this.averagePremium = averagePremium;
	}	
	
	public void setHospital1(String hospital1) {
		// The setter for the slot read by getHospital1, which is declared much earlier; the two
		// halves of this pair sit far apart, so a change to one should be matched in the other.
		this.hospital1 = hospital1;
	}
	/**
	 * 自费二
	 * @return
	 */
	public String getHospital2() {
		return hospital2;
	}
	/**
	 * 自费二
	 * @param hospital2
	 */
	public void setHospital2(String hospital2) {
		this.hospital2 = hospital2;
	}
	/**
	 * 自费三
	 * @return
	 */
	public String getHospital3() {
		return hospital3;
	}
	/**
	 * 自费三
	 * @param hospital3
	 */
	public void setHospital3(String hospital3) {
		this.hospital3 = hospital3;
	}
	/**
	 * 自费四
	 * @return
	 */
	public String getHospital4() {
		return hospital4;
	}
	/**
	 * 自费四
	 * @param hospital4
	 */
	public void setHospital4(String hospital4) {
		this.hospital4 = hospital4;
	}
	/**
	 * 自费五
	 * @return
	 */
	public String getHospital5() {
		return hospital5;
	}
	/**
	 * 自费五
	 * @param hospital5
	 */
	public void setHospital5(String hospital5) {
		this.hospital5 = hospital5;
	}
	public void setId(Long id) {
		// id is a Long, so null is accepted here, even though both id constructors take a
		// primitive long. An instance built with the no-argument constructor starts with a null
		// id.
		this.id = id;
	}

	public Long getId() {
		return this.id;
	}

	public void setArg90(String arg90) {
		// The spare text columns are declared in two runs, arg90 to arg120 first and arg1 to arg89
		// later, but their accessors are uniform: index n maps to field argn, giving 120 slots in
		// all, each null until set.
		this.arg90 = arg90;
	}

	public String getArg90() {
		return this.arg90;
	}

	public void setArg91(String arg91) {
		this.arg91 = arg91;
	}

	public String getArg91() {
		return this.arg91;
	}

	public void setArg92(String arg92) {
		this.arg92 = arg92;
	}

	public String getArg92() {
		return this.arg92;
	}

	public void setArg93(String arg93) {
		this.arg93 = arg93;
	}

	public String getArg93() {
		return this.arg93;
	}

	public void setArg94(String arg94) {
		this.arg94 = arg94;
	}

	public String getArg94() {
		return this.arg94;
	}

	public void setArg95(String arg95) {
		this.arg95 = arg95;
	}

	public String getArg95() {
		return this.arg95;
	}

	public void setArg96(String arg96) {
		this.arg96 = arg96;
	}

	public String getArg96() {
		return this.arg96;
	}

	public void setArg97(String arg97) {
		this.arg97 = arg97;
	}

	public String getArg97() {
		return this.arg97;
	}

	public void setArg98(String arg98) {
		this.arg98 = arg98;
	}

	public String getArg98() {
		return this.arg98;
	}

	public void setArg99(String arg99) {
		this.arg99 = arg99;
	}

	public String getArg99() {
		return this.arg99;
	}

	public void setArg100(String arg100) {
		this.arg100 = arg100;
	}

	public String getArg100() {
		return this.arg100;
	}

	public void setArg101(String arg101) {
		this.arg101 = arg101;
	}

	public String getArg101() {
		return this.arg101;
	}

	public void setArg102(String arg102) {
		this.arg102 = arg102;
	}

	public String getArg102() {
		return this.arg102;
	}

	public void setArg103(String arg103) {
		this.arg103 = arg103;
	}

	public String getArg103() {
		return this.arg103;
	}

	public void setArg104(String arg104) {
		this.arg104 = arg104;
	}

	public String getArg104() {
		return this.arg104;
	}

	public void setArg105(String arg105) {
		this.arg105 = arg105;
	}

	public String getArg105() {
		return this.arg105;
	}

	public void setArg106(String arg106) {
		this.arg106 = arg106;
	}

	public String getArg106() {
		return this.arg106;
	}

	public void setArg107(String arg107) {
		this.arg107 = arg107;
	}

	public String getArg107() {
		return this.arg107;
	}

	public void setArg108(String arg108) {
		this.arg108 = arg108;
	}

	public String getArg108() {
		return this.arg108;
	}

	public void setArg109(String arg109) {
		this.arg109 = arg109;
	}

	public String getArg109() {
		return this.arg109;
	}

	public void setArg110(String arg110) {
		this.arg110 = arg110;
	}

	public String getArg110() {
		return this.arg110;
	}

	public void setArg111(String arg111) {
		this.arg111 = arg111;
	}

	public String getArg111() {
		return this.arg111;
	}

	public void setArg112(String arg112) {
		this.arg112 = arg112;
	}

	public String getArg112() {
		return this.arg112;
	}

	public void setArg113(String arg113) {
		this.arg113 = arg113;
	}

	public String getArg113() {
		return this.arg113;
	}

	public void setArg114(String arg114) {
		this.arg114 = arg114;
	}

	public String getArg114() {
		return this.arg114;
	}

	public void setArg115(String arg115) {
		this.arg115 = arg115;
	}

	public String getArg115() {
		return this.arg115;
	}

	public void setArg116(String arg116) {
		this.arg116 = arg116;
	}

	public String getArg116() {
		return this.arg116;
	}

	public void setArg117(String arg117) {
		this.arg117 = arg117;
	}

	public String getArg117() {
		return this.arg117;
	}

	public void setArg118(String arg118) {
		this.arg118 = arg118;
	}

	public String getArg118() {
		return this.arg118;
	}

	public void setArg119(String arg119) {
		this.arg119 = arg119;
	}

	public String getArg119() {
		return this.arg119;
	}

	public void setArg120(String arg120) {
		this.arg120 = arg120;
	}

	public String getArg120() {
		// arg120 is the highest spare column; there is no arg121, so a caller indexing past 120
		// has no field to land in.
		return this.arg120;
	}
	public void setBankAccount2(String bankAccount2) {
		// bankAccount2 matches by name with bankCode2 further down, just as bankAccount goes with
		// bankCode. All four are kept separately, and nothing checks that a second account comes
		// with a second code.
		this.bankAccount2 = bankAccount2;
	}

	public String getBankAccount2() {
		return this.bankAccount2;
	}

	public void setBankPersonName(String bankPersonName) {
		// Held independently of personName, so the account holder's name can differ from the
		// insured person's name.
		this.bankPersonName = bankPersonName;
	}

	public String getBankPersonName() {
		return this.bankPersonName;
	}

	public void setAccountIdType(String accountIdType) {
		// The account holder's id type and number are kept apart from the insured person's own
		// idType and idNumber; setting one pair leaves the other untouched.
		this.accountIdType = accountIdType;
	}

	public String getAccountIdType() {
		return this.accountIdType;
	}

	public void setAccountIdNumber(String accountIdNumber) {
		this.accountIdNumber = accountIdNumber;
	}

	public String getAccountIdNumber() {
		return this.accountIdNumber;
	}

	public void setNation(String nation) {
		// nation and nationality are distinct fields with their own accessors; writing one does
		// not fill the other.
		this.nation = nation;
	}

	public String getNation() {
		return this.nation;
	}

	public void setMedicalInsuranceNumber(String medicalInsuranceNumber) {
		// Held as text, so an identifier with leading zeros such as 0012 keeps them, where a
		// numeric type would reduce it to 12.
		this.medicalInsuranceNumber = medicalInsuranceNumber;
	}

	public String getMedicalInsuranceNumber() {
		return this.medicalInsuranceNumber;
	}

	public void setLiveTown(String liveTown) {
		// liveTown and liveVillage are separate free-text parts of the residence; nothing here
		// combines them or requires both.
		this.liveTown = liveTown;
	}

	public String getLiveTown() {
		return this.liveTown;
	}

	public void setLiveVillage(String liveVillage) {
		this.liveVillage = liveVillage;
	}

	public String getLiveVillage() {
		return this.liveVillage;
	}

	public void setMarriageState(String marriageState) {
		this.marriageState = marriageState;
	}

	public String getMarriageState() {
		return this.marriageState;
	}

	public void setHouseholdNumber(String householdNumber) {
		this.householdNumber = householdNumber;
	}

	public String getHouseholdNumber() {
		return this.householdNumber;
	}

	public void setHouseholdHeadRelationship(String householdHeadRelationship) {
		// Stored as given, alongside householdNumber; the class does not check that a relationship
		// is present whenever a household number is set.
		this.householdHeadRelationship = householdHeadRelationship;
	}

	public String getHouseholdHeadRelationship() {
		return this.householdHeadRelationship;
	}

	public void setPolicy(String policy) {
		this.policy = policy;
	}

	public String getPolicy() {
		return this.policy;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getEducation() {
		return this.education;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public String getOccupation() {
		return this.occupation;
	}

	public void setContactWay(String contactWay) {
		this.contactWay = contactWay;
	}

	public String getContactWay() {
		return this.contactWay;
	}

	public void setContactAddress(String contactAddress) {
		this.contactAddress = contactAddress;
	}

	public String getContactAddress() {
		return this.contactAddress;
	}

	public void setWorkUnit(String workUnit) {
		this.workUnit = workUnit;
	}

	public String getWorkUnit() {
		return this.workUnit;
	}

	public void setWorkUnitType(String workUnitType) {
		this.workUnitType = workUnitType;
	}

	public String getWorkUnitType() {
		return this.workUnitType;
	}

	public void setJoinType(String joinType) {
		// joinType and its modify time are set separately; changing joinType does not touch
		// joinTypeModifyTime.
		this.joinType = joinType;
	}

	public String getJoinType() {
		return this.joinType;
	}

	public void setJoinTypeModifyTime(String joinTypeModifyTime) {
		// Unlike createDate and modifyDate, this time is a plain String, so no date format is
		// enforced and any text, including an empty string, is kept.
		this.joinTypeModifyTime = joinTypeModifyTime;
	}

	public String getJoinTypeModifyTime() {
		return this.joinTypeModifyTime;
	}

	public void setChronicDiseaseOne(String chronicDiseaseOne) {
		// The three chronic-disease slots are named One, Two and Tree, and the accessor names
		// follow the field names exactly, so the third one is reached through
		// setChronicDiseaseTree and getChronicDiseaseTree.
		this.chronicDiseaseOne = chronicDiseaseOne;
	}

	public String getChronicDiseaseOne() {
		return this.chronicDiseaseOne;
	}

	public void setChronicDiseaseTwo(String chronicDiseaseTwo) {
		this.chronicDiseaseTwo = chronicDiseaseTwo;
	}

	public String getChronicDiseaseTwo() {
		return this.chronicDiseaseTwo;
	}

	public void setChronicDiseaseTree(String chronicDiseaseTree) {
		this.chronicDiseaseTree = chronicDiseaseTree;
	}

	public String getChronicDiseaseTree() {
		return this.chronicDiseaseTree;
	}
	
	public void setMedicalHospitalCode(String medicalHospitalCode) {
		// Kept separately from mdeicalInsuredOrgCode below; each code has its own accessor pair.
		this.medicalHospitalCode = medicalHospitalCode;
	}

	public String getMedicalHospitalCode() {
		return this.medicalHospitalCode;
	}
	/**
	 * 医保参保机构代码
	 * @param mdeicalInsuredOrgCode
	 */
	public void setMdeicalInsuredOrgCode(String mdeicalInsuredOrgCode) {
		// The accessor pair keeps the field's spelling, mdeicalInsuredOrgCode, so any mapping or
		// caller that names this property must use that exact spelling.
		this.mdeicalInsuredOrgCode = mdeicalInsuredOrgCode;
	}
	/**
	 * 医保参保机构代码
	 * @return
	 */
	public String getMdeicalInsuredOrgCode() {
		return this.mdeicalInsuredOrgCode;
	}

	public void setPersonType(String personType) {
		this.personType = personType;
	}

	public String getPersonType() {
		return this.personType;
	}

	public void setPersonState(String personState) {
		// personState and isRetirement are separate fields; setting one leaves the other
		// unchanged, so both can be present and disagree.
		this.personState = personState;
	}

	public String getPersonState() {
		return this.personState;
	}

	public void setValidateState(String validateState) {
		// validateState, errorNumber and errorDetail are each set on their own; nothing here
		// clears errorNumber or errorDetail when validateState changes, so a row validated again
		// keeps its old error data unless the caller overwrites it.
		this.validateState = validateState;
	}

	public String getValidateState() {
		return this.validateState;
	}

	public void setErrorNumber(Long errorNumber) {
		// A Long, so null (no error recorded) is distinct from 0.
		this.errorNumber = errorNumber;
	}

	public Long getErrorNumber() {
		return this.errorNumber;
	}

	public void setErrorDetail(String errorDetail) {
		// Free text of any length; the class puts no bound on it.
		this.errorDetail = errorDetail;
	}

	public String getErrorDetail() {
		return this.errorDetail;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return this.remark;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgCode() {
		return this.orgCode;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getCreateUser() {
		return this.createUser;
	}

	public void setCreateDate(Timestamp createDate) {
		// The setter keeps the caller's Timestamp object itself, not a copy, and the getter hands
		// out that same object. A later setTime on either reference therefore changes the date
		// held here as well.
		this.createDate = createDate;
	}

	public Timestamp getCreateDate() {
		return this.createDate;
	}

	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	public String getModifyUser() {
		return this.modifyUser;
	}

	public void setModifyDate(Timestamp modifyDate) {
		// Stores the caller's Timestamp reference in the same way as createDate, so the value can
		// be changed through that shared object.
		this.modifyDate = modifyDate;
	}

	public Timestamp getModifyDate() {
		return this.modifyDate;
	}

	public void setDelFlag(String delFlag) {
		// Per the field note, '0' is normal and '1' deleted. This is a String, so a test must
		// compare with "1" as text, and the setter accepts any other value, including null,
		// without complaint.
		this.delFlag = delFlag;
	}

	public String getDelFlag() {
		return this.delFlag;
	}

	public void setDataVersion(Long dataVersion) {
		// Nothing in this class increments dataVersion; the stored number changes only when a
		// caller sets it.
		this.dataVersion = dataVersion;
	}

	public Long getDataVersion() {
		return this.dataVersion;
	}

	public void setArg1(String arg1) {
		// arg1 starts the second run of spare columns, arg1 to arg89; together with arg90 to
		// arg120 they cover every index from 1 to 120 with no gap.
		this.arg1 = arg1;
	}

	public String getArg1() {
		return this.arg1;
	}

	public void setArg2(String arg2) {
		this.arg2 = arg2;
	}

	public String getArg2() {
		return this.arg2;
	}

	public void setArg3(String arg3) {
		this.arg3 = arg3;
	}

	public String getArg3() {
		return this.arg3;
	}

	public void setArg4(String arg4) {
		this.arg4 = arg4;
	}

	public String getArg4() {
		return this.arg4;
	}

	public void setArg5(String arg5) {
		this.arg5 = arg5;
	}

	public String getArg5() {
		return this.arg5;
	}

	public void setArg6(String arg6) {
		this.arg6 = arg6;
	}

	public String getArg6() {
		return this.arg6;
	}

	public void setArg7(String arg7) {
		this.arg7 = arg7;
	}

	public String getArg7() {
		return this.arg7;
	}

	public void setArg8(String arg8) {
		this.arg8 = arg8;
	}

	public String getArg8() {
		return this.arg8;
	}

	public void setArg9(String arg9) {
		this.arg9 = arg9;
	}

	public String getArg9() {
		return this.arg9;
	}

	public void setArg10(String arg10) {
		this.arg10 = arg10;
	}

	public String getArg10() {
		return this.arg10;
	}

	public void setArg11(String arg11) {
		this.arg11 = arg11;
	}

	public String getArg11() {
		return this.arg11;
	}

	public void setArg12(String arg12) {
		this.arg12 = arg12;
	}

	public String getArg12() {
		return this.arg12;
	}

	public void setArg13(String arg13) {
		this.arg13 = arg13;
	}

	public String getArg13() {
		return this.arg13;
	}

	public void setArg14(String arg14) {
		this.arg14 = arg14;
	}

	public String getArg14() {
		return this.arg14;
	}

	public void setArg15(String arg15) {
		this.arg15 = arg15;
	}

	public String getArg15() {
		return this.arg15;
	}

	public void setArg16(String arg16) {
		this.arg16 = arg16;
	}

	public String getArg16() {
		return this.arg16;
	}

	public void setArg17(String arg17) {
		this.arg17 = arg17;
	}

	public String getArg17() {
		return this.arg17;
	}

	public void setArg18(String arg18) {
		this.arg18 = arg18;
	}

	public String getArg18() {
		return this.arg18;
	}

	public void setArg19(String arg19) {
		this.arg19 = arg19;
	}

	public String getArg19() {
		return this.arg19;
	}

	public void setArg20(String arg20) {
		this.arg20 = arg20;
	}

	public String getArg20() {
		return this.arg20;
	}

	public void setArg21(String arg21) {
		this.arg21 = arg21;
	}

	public String getArg21() {
		return this.arg21;
	}

	public void setArg22(String arg22) {
		this.arg22 = arg22;
	}

	public String getArg22() {
		return this.arg22;
	}

	public void setArg23(String arg23) {
		this.arg23 = arg23;
	}

	public String getArg23() {
		return this.arg23;
	}

	public void setArg24(String arg24) {
		this.arg24 = arg24;
	}

	public String getArg24() {
		return this.arg24;
	}

	public void setArg25(String arg25) {
		this.arg25 = arg25;
	}

	public String getArg25() {
		return this.arg25;
	}

	public void setArg26(String arg26) {
		this.arg26 = arg26;
	}

	public String getArg26() {
		return this.arg26;
	}

	public void setArg27(String arg27) {
		this.arg27 = arg27;
	}

	public String getArg27() {
		return this.arg27;
	}

	public void setArg28(String arg28) {
		this.arg28 = arg28;
	}

	public String getArg28() {
		return this.arg28;
	}

	public void setArg29(String arg29) {
		this.arg29 = arg29;
	}

	public String getArg29() {
		return this.arg29;
	}

	public void setArg30(String arg30) {
		this.arg30 = arg30;
	}

	public String getArg30() {
		return this.arg30;
	}

	public void setArg31(String arg31) {
		this.arg31 = arg31;
	}

	public String getArg31() {
		return this.arg31;
	}

	public void setArg32(String arg32) {
		this.arg32 = arg32;
	}

	public String getArg32() {
		return this.arg32;
	}

	public void setArg33(String arg33) {
		this.arg33 = arg33;
	}

	public String getArg33() {
		return this.arg33;
	}

	public void setArg34(String arg34) {
		this.arg34 = arg34;
	}

	public String getArg34() {
		return this.arg34;
	}

	public void setArg35(String arg35) {
		this.arg35 = arg35;
	}

	public String getArg35() {
		return this.arg35;
	}

	public void setArg36(String arg36) {
		this.arg36 = arg36;
	}

	public String getArg36() {
		return this.arg36;
	}

	public void setArg37(String arg37) {
		this.arg37 = arg37;
	}

	public String getArg37() {
		return this.arg37;
	}

	public void setArg38(String arg38) {
		this.arg38 = arg38;
	}

	public String getArg38() {
		return this.arg38;
	}

	public void setArg39(String arg39) {
		this.arg39 = arg39;
	}

	public String getArg39() {
		return this.arg39;
	}

	public void setArg40(String arg40) {
		this.arg40 = arg40;
	}

	public String getArg40() {
		return this.arg40;
	}

	public void setArg41(String arg41) {
		this.arg41 = arg41;
	}

	public String getArg41() {
		return this.arg41;
	}

	public void setArg42(String arg42) {
		this.arg42 = arg42;
	}

	public String getArg42() {
		return this.arg42;
	}

	public void setArg43(String arg43) {
		this.arg43 = arg43;
	}

	public String getArg43() {
		return this.arg43;
	}

	public void setArg44(String arg44) {
		this.arg44 = arg44;
	}

	public String getArg44() {
		return this.arg44;
	}

	public void setArg45(String arg45) {
		this.arg45 = arg45;
	}

	public String getArg45() {
		return this.arg45;
	}

	public void setArg46(String arg46) {
		this.arg46 = arg46;
	}

	public String getArg46() {
		return this.arg46;
	}

	public void setArg47(String arg47) {
		this.arg47 = arg47;
	}

	public String getArg47() {
		return this.arg47;
	}

	public void setArg48(String arg48) {
		this.arg48 = arg48;
	}

	public String getArg48() {
		return this.arg48;
	}

	public void setArg49(String arg49) {
		this.arg49 = arg49;
	}

	public String getArg49() {
		return this.arg49;
	}

	public void setArg50(String arg50) {
		this.arg50 = arg50;
	}

	public String getArg50() {
		return this.arg50;
	}

	public void setArg51(String arg51) {
		this.arg51 = arg51;
	}

	public String getArg51() {
		return this.arg51;
	}

	public void setArg52(String arg52) {
		this.arg52 = arg52;
	}

	public String getArg52() {
		return this.arg52;
	}

	public void setArg53(String arg53) {
		this.arg53 = arg53;
	}

	public String getArg53() {
		return this.arg53;
	}

	public void setArg54(String arg54) {
		this.arg54 = arg54;
	}

	public String getArg54() {
		return this.arg54;
	}

	public void setArg55(String arg55) {
		this.arg55 = arg55;
	}

	public String getArg55() {
		return this.arg55;
	}

	public void setArg56(String arg56) {
		this.arg56 = arg56;
	}

	public String getArg56() {
		return this.arg56;
	}

	public void setArg57(String arg57) {
		this.arg57 = arg57;
	}

	public String getArg57() {
		return this.arg57;
	}

	public void setArg58(String arg58) {
		this.arg58 = arg58;
	}

	public String getArg58() {
		return this.arg58;
	}

	public void setArg59(String arg59) {
		this.arg59 = arg59;
	}

	public String getArg59() {
		return this.arg59;
	}

	public void setArg60(String arg60) {
		this.arg60 = arg60;
	}

	public String getArg60() {
		return this.arg60;
	}

	public void setArg61(String arg61) {
		this.arg61 = arg61;
	}

	public String getArg61() {
		return this.arg61;
	}

	public void setArg62(String arg62) {
		this.arg62 = arg62;
	}

	public String getArg62() {
		return this.arg62;
	}

	public void setArg63(String arg63) {
		this.arg63 = arg63;
	}

	public String getArg63() {
		return this.arg63;
	}

	public void setArg64(String arg64) {
		this.arg64 = arg64;
	}

	public String getArg64() {
		return this.arg64;
	}

	public void setArg65(String arg65) {
		this.arg65 = arg65;
	}

	public String getArg65() {
		return this.arg65;
	}

	public void setArg66(String arg66) {
		this.arg66 = arg66;
	}

	public String getArg66() {
		return this.arg66;
	}

	public void setArg67(String arg67) {
		this.arg67 = arg67;
	}

	public String getArg67() {
		return this.arg67;
	}

	public void setArg68(String arg68) {
		this.arg68 = arg68;
	}

	public String getArg68() {
		return this.arg68;
	}

	public void setArg69(String arg69) {
		this.arg69 = arg69;
	}

	public String getArg69() {
		return this.arg69;
	}

	public void setArg70(String arg70) {
		this.arg70 = arg70;
	}

	public String getArg70() {
		return this.arg70;
	}

	public void setArg71(String arg71) {
		this.arg71 = arg71;
	}

	public String getArg71() {
		return this.arg71;
	}

	public void setArg72(String arg72) {
		this.arg72 = arg72;
	}

	public String getArg72() {
		return this.arg72;
	}

	public void setArg73(String arg73) {
		this.arg73 = arg73;
	}

	public String getArg73() {
		return this.arg73;
	}

	public void setArg74(String arg74) {
		this.arg74 = arg74;
	}

	public String getArg74() {
		return this.arg74;
	}

	public void setArg75(String arg75) {
		this.arg75 = arg75;
	}

	public String getArg75() {
		return this.arg75;
	}

	public void setArg76(String arg76) {
		this.arg76 = arg76;
	}

	public String getArg76() {
		return this.arg76;
	}

	public void setArg77(String arg77) {
		this.arg77 = arg77;
	}

	public String getArg77() {
		return this.arg77;
	}

	public void setArg78(String arg78) {
		this.arg78 = arg78;
	}

	public String getArg78() {
		return this.arg78;
	}

	public void setArg79(String arg79) {
		this.arg79 = arg79;
	}

	public String getArg79() {
		return this.arg79;
	}

	public void setArg80(String arg80) {
		this.arg80 = arg80;
	}

	public String getArg80() {
		return this.arg80;
	}

	public void setArg81(String arg81) {
		this.arg81 = arg81;
	}

	public String getArg81() {
		return this.arg81;
	}

	public void setArg82(String arg82) {
		this.arg82 = arg82;
	}

	public String getArg82() {
		return this.arg82;
	}

	public void setArg83(String arg83) {
		this.arg83 = arg83;
	}

	public String getArg83() {
		return this.arg83;
	}

	public void setArg84(String arg84) {
		this.arg84 = arg84;
	}

	public String getArg84() {
		return this.arg84;
	}

	public void setArg85(String arg85) {
		this.arg85 = arg85;
	}

	public String getArg85() {
		return this.arg85;
	}

	public void setArg86(String arg86) {
		this.arg86 = arg86;
	}

	public String getArg86() {
		return this.arg86;
	}

	public void setArg87(String arg87) {
		this.arg87 = arg87;
	}

	public String getArg87() {
		return this.arg87;
	}

	public void setArg88(String arg88) {
		this.arg88 = arg88;
	}

	public String getArg88() {
		return this.arg88;
	}

	public void setArg89(String arg89) {
		this.arg89 = arg89;
	}

	public String getArg89() {
		// arg89 is the last of this run; index 90 continues in the block declared near the top of
		// the class.
		return this.arg89;
	}
	public void setInFileSeq(String inFileSeq) {
		// Although its name ends in Seq, inFileSeq is a String, unlike the Long uploadId and
		// fileUploadDetailId, so it can hold non-numeric text.
		this.inFileSeq = inFileSeq;
	}

	public String getInFileSeq() {
		return this.inFileSeq;
	}
	public void setInsureInfoId(Long insureInfoId) {
		// A Long reference to another insured-person record; nothing here loads or checks the
		// record it points to.
		this.insureInfoId = insureInfoId;
	}

	public Long getInsureInfoId() {
		return this.insureInfoId;
	}
	
	public void setFileUploadDetailId(Long fileUploadDetailId) {
		// fileUploadDetailId and uploadId are separate Long fields; the accessors for uploadId sit
		// at the very end of the class.
		this.fileUploadDetailId = fileUploadDetailId;
	}

	public Long getFileUploadDetailId() {
		return this.fileUploadDetailId;
	}
	/**
	 * 被保险人序号
	 */
	public void setSerialNumber(String serialNumber) {
		// Serial numbers are held as text, so ordering them as raw strings goes by character: "10"
		// sorts before "9". A numeric order needs a parse first.
		this.serialNumber = serialNumber;
	}

	public String getEndSerialNumber() {
		// endSerialNumber is also text, and nothing checks it against serialNumber, so a pair such
		// as 5 and 3 is stored exactly as given.
		return endSerialNumber;
	}

	public void setEndSerialNumber(String endSerialNumber) {
		this.endSerialNumber = endSerialNumber;
	}

	public String getSerialNumber() {
		return this.serialNumber;
	}

	/**
	 * 工号
	 */
	public void setJobNumber(String jobNumber) {
		this.jobNumber = jobNumber;
	}

	public String getJobNumber() {
		return this.jobNumber;
	}

	/**
	 * 计划代码
	 */
	public void setPlanNumber(String planNumber) {
		// planNumber is text and is not linked to the product-code fields; the class never derives
		// one from the other.
		this.planNumber = planNumber;
	}

	public String getPlanNumber() {
		return this.planNumber;
	}

	/**
	 * 姓名
	 */
	public void setPersonName(String personName) {
		this.personName = personName;
	}

	public String getPersonName() {
		return this.personName;
	}

	/**
	 * 性别
	 */
	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getGender() {
		return this.gender;
	}

	/**
	 * 出生日期
	 */
	public void setBirthday(String birthday) {
		// birthday is a plain String with no enforced format, unlike the id dates whose field
		// notes give yyyyMMdd; whatever text the caller passes is kept.
		this.birthday = birthday;
	}

	public String getBirthday() {
		return this.birthday;
	}

	/**
	 * 电话号码
	 */
	public void setTelephoneNumber(String telephoneNumber) {
		// telephoneNumber, mobileNumber and chargePhone are three separate phone fields; filling
		// one does not populate the others.
		this.telephoneNumber = telephoneNumber;
	}

	public String getTelephoneNumber() {
		return this.telephoneNumber;
	}

	/**
	 * 手机号码
	 */
	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getMobileNumber() {
		return this.mobileNumber;
	}

	/**
	 * E-mail 地址
	 */
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getEmailAddress() {
		return this.emailAddress;
	}

	/**
	 * 微信号码
	 */
	public void setWechatNumber(String wechatNumber) {
		this.wechatNumber = wechatNumber;
	}

	public String getWechatNumber() {
		return this.wechatNumber;
	}

	/**
	 * 证件类型
	 */
	public void setIdType(String idType) {
		// idType and idNumber are text, so letters and leading zeros in an id survive; there is no
		// check that the number fits the type.
		this.idType = idType;
	}

	public String getIdType() {
		return this.idType;
	}

	/**
	 * 证件号码
	 */
	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getIdNumber() {
		return this.idNumber;
	}

	/**
	 * 是否离退休
	 */
	public void setIsRetirement(String isRetirement) {
		this.isRetirement = isRetirement;
	}

	public String getIsRetirement() {
		return this.isRetirement;
	}

	/**
	 * 主被保险人姓名
	 */
	public void setMainInsureName(String mainInsureName) {
		// The main insured's name, id number and serial number are stored on this row as plain
		// text; nothing resolves mainInsureSerialNumber to another instance, so any lookup of the
		// main insured is up to the caller.
		this.mainInsureName = mainInsureName;
	}

	public String getMainInsureName() {
		return this.mainInsureName;
	}

	/**
	 * 主被保险人身份证件号
	 */
	public void setMainInsureIdNumber(String mainInsureIdNumber) {
		this.mainInsureIdNumber = mainInsureIdNumber;
	}

	public String getMainInsureIdNumber() {
		return this.mainInsureIdNumber;
	}

	/**
	 * 联被保险人姓名
	 */
	public void setSecondInsureName(String secondInsureName) {
		// The joint insured's name and id number are kept apart from the main insured's fields;
		// the class does not require either pair to be set.
		this.secondInsureName = secondInsureName;
	}

	public String getSecondInsureName() {
		return this.secondInsureName;
	}

	/**
	 * 联被保险人身份证件号
	 */
	public void setSecondInsureIdNumber(String secondInsureIdNumber) {
		this.secondInsureIdNumber = secondInsureIdNumber;
	}

	public String getSecondInsureIdNumber() {
		return this.secondInsureIdNumber;
	}

	/**
	 * 与主被保险人关系
	 */
	public void setWithMainInsureRelationship(
			String withMainInsureRelationship) {
		// Stored as given and not checked against mainInsureName or mainInsureSerialNumber; a
		// relationship can be present without a main insured, or the other way round.
		this.withMainInsureRelationship = withMainInsureRelationship;
	}

	public String getWithMainInsureRelationship() {
		return this.withMainInsureRelationship;
	}

	/**
	 * 主被保险人序号
	 */
	public void setMainInsureSerialNumber(String mainInsureSerialNumber) {
		this.mainInsureSerialNumber = mainInsureSerialNumber;
	}

	public String getMainInsureSerialNumber() {
		return this.mainInsureSerialNumber;
	}

	/**
	 * 日报间接审批件编号
	 */
	public void setCurrOccupationCode(String currOccupationCode) {
		this.currOccupationCode = currOccupationCode;
	}

	public String getCurrOccupationCode() {
		return this.currOccupationCode;
	}

	/**
	 * 是否享有社保待遇
	 */
	public void setIsStatutoryBenefit(String isStatutoryBenefit) {
		// isStatutoryBenefit and socialSecurityState are separate fields, and setting one does not
		// update the other.
		this.isStatutoryBenefit = isStatutoryBenefit;
	}

	public String getIsStatutoryBenefit() {
		return this.isStatutoryBenefit;
	}

	public void setStatutoryBenefitName(String statutoryBenefitName) {
		this.statutoryBenefitName = statutoryBenefitName;
	}

	public String getStatutoryBenefitName() {
		return this.statutoryBenefitName;
	}

	/**
	 * 当地社保开户名称
	 */
	public void setStatutoryBenefitRelationshi(
			String statutoryBenefitRelationshi) {
		// The accessor names keep the field's spelling, statutoryBenefitRelationshi, so callers
		// and mappings must use that exact form.
		this.statutoryBenefitRelationshi = statutoryBenefitRelationshi;
	}

	public String getStatutoryBenefitRelationshi() {
		return this.statutoryBenefitRelationshi;
	}

	/**
	 * 银行编码
	 */
	public void setBankCode(String bankCode) {
		// bankCode and bankAccount are set independently; an account may be stored without a code
		// and the other way round.
		this.bankCode = bankCode;
	}

	public String getBankCode() {
		return this.bankCode;
	}

	/**
	 * 银行账号
	 */
	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getBankAccount() {
		return this.bankAccount;
	}

	public void setBankCode2(String bankCode2) {
		this.bankCode2 = bankCode2;
	}

	public String getBankCode2() {
		return this.bankCode2;
	}

	public String getDouEmpInsAmount() {
		return douEmpInsAmount;
	}

	public void setDouEmpInsAmount(String douEmpInsAmount) {
		// Another amount held as text; the caller parses it if a number is needed.
		this.douEmpInsAmount = douEmpInsAmount;
	}

	/**
	 * The accessors keep the field's lower-case first letter, getunitPostcode rather than
	 * getUnitPostcode. Code that names this accessor must use that spelling, and renaming it
	 * changes which method a caller binds to.
	 */
	public String getunitPostcode() {
		return unitPostcode;
	}

	public void setunitPostcode(String unitPostcode) {
		this.unitPostcode = unitPostcode;
	}

	public String getUnitAddress() {
		return unitAddress;
	}

	public void setUnitAddress(String unitAddress) {
		this.unitAddress = unitAddress;
	}

	/**
	 * idValiddate and idEnddate hold yyyyMMdd text per the field notes. Nothing checks the length
	 * or that the start is before the end, but fixed eight-digit strings of that form do compare
	 * in date order as plain text.
	 */
	public String getidValiddate() {
		return idValiddate;
	}

	public void setidValiddate(String idValiddate) {
		this.idValiddate = idValiddate;
	}

	public String getidEnddate() {
		return idEnddate;
	}

	public void setidEnddate(String idEnddate) {
		this.idEnddate = idEnddate;
	}

	public String getWhetherLongTerm() {
		return whetherLongTerm;
	}

	/**
	 * A Y/N flag per the field note. Nothing here clears or ignores idEnddate when it is Y, so
	 * both can be set together.
	 */
	public void setWhetherLongTerm(String whetherLongTerm) {
		this.whetherLongTerm = whetherLongTerm;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getPlaceBirth() {
		return placeBirth;
	}

	public void setPlaceBirth(String placeBirth) {
		this.placeBirth = placeBirth;
	}

	/**
	 * height and weight are Float, a binary type, so a value such as 170.15 is held as the nearest
	 * float, close to but not exactly 170.15; the two decimal places in the field note are only
	 * kept if the value is rounded when it is read or formatted.
	 */
	public Float getHeight() {
		return height;
	}

	public void setHeight(Float height) {
		this.height = height;
	}

	public Float getWeight() {
		return weight;
	}

	/**
	 * Same Float handling as height; null means no weight was given.
	 */
	public void setWeight(Float weight) {
		this.weight = weight;
	}

	public String getForeignLanguage() {
		return foreignLanguage;
	}

	public void setForeignLanguage(String foreignLanguage) {
		this.foreignLanguage = foreignLanguage;
	}

	public String getChargePhone() {
		return chargePhone;
	}

	public void setChargePhone(String chargePhone) {
		this.chargePhone = chargePhone;
	}

	public String getEmergencyPhone() {
		return emergencyPhone;
	}

	public void setEmergencyPhone(String emergencyPhone) {
		this.emergencyPhone = emergencyPhone;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	/**
	 * Like getunitPostcode, this accessor pair keeps the lower-case first letter of parttimeJob,
	 * so callers must use getparttimeJob and setparttimeJob exactly.
	 */
	public String getparttimeJob() {
		return parttimeJob;
	}

	public void setparttimeJob(String parttimeJob) {
		this.parttimeJob = parttimeJob;
	}

	/**
	 * Keeps the field's lower-case spelling, gethomePostcode and sethomePostcode; homePostcode is
	 * separate from unitPostcode and billingPostcode.
	 */
	public String gethomePostcode() {
		return homePostcode;
	}

	public void sethomePostcode(String homePostcode) {
		this.homePostcode = homePostcode;
	}

	public String getBillingAddress() {
		return billingAddress;
	}

	public void setBillingAddress(String billingAddress) {
		this.billingAddress = billingAddress;
	}

	/**
	 * billingPostcode is reached through getbillingPostcode and setbillingPostcode, in lower-case
	 * form, while billingAddress uses the capitalised getBillingAddress, so the two halves of the
	 * billing address are named differently.
	 */
	public String getbillingPostcode() {
		return billingPostcode;
	}

	public void setbillingPostcode(String billingPostcode) {
		this.billingPostcode = billingPostcode;
	}

	public String getSocialSecurityState() {
		return socialSecurityState;
	}

	public void setSocialSecurityState(String socialSecurityState) {
		this.socialSecurityState = socialSecurityState;
	}

	public String getSpAgreement() {
		return spAgreement;
	}

	/**
	 * Stored as given; the class does not treat this value as a flag or restrict it to set codes.
	 */
	public void setSpAgreement(String spAgreement) {
		this.spAgreement = spAgreement;
	}

	/**
	 * customId is a Long and separate from the String customizationId; the two are never
	 * synchronised here.
	 */
	public Long getCustomId() {
		return customId;
	}

	public void setCustomId(Long customId) {
		this.customId = customId;
	}
	
	/**
	 * 重写equals方法
	 */
	@Override
	public boolean equals(Object other) {
		// Equality is whatever EntityHelp.voEquals decides. equals and hashCode both go through
		// EntityHelp, so a change to one helper call must be matched in the other, to keep equal
		// objects giving equal hash codes.
		return EntityHelp.voEquals(this, other);
	}

	/**
	 * 重写hashCode方法
	 */
	@Override
	public int hashCode() {
		// If this hash depends on field values, changing a field through a setter after the object
		// is put into a HashSet or used as a HashMap key leaves it filed under its old hash, and
		// lookups miss it.
		return EntityHelp.voHashCode(this);
	}

	/**
	 * 重写clone方法
	 */
	@Override
	public Object clone() {
		// Object.clone is overridden without calling super.clone, so no CloneNotSupportedException
		// can arise even though Cloneable is not declared. What gets copied is decided by
		// EntityHelp.voClone, and the result comes back as Object for the caller to cast.
		return EntityHelp.voClone(this);
	}

	/**
	 * 重写toString()方法
	 */
	@Override
	public String toString() {
		// super.toString() is Object's class name plus "@" plus the hex of hashCode(), and
		// hashCode is overridden above, so the prefix reflects EntityHelp's hash: a hash of 255
		// gives "com.calronix.ybt.contract.entity.RecognizeeInfoTemp@ff:" followed by the helper's
		// text.
		return super.toString() + ":" + EntityHelp.voToString(this);
	}

	/**
	 * 默认构造方法
	 */
	public RecognizeeInfoTemp() {
	}

	/**
	 * 以id构造
	 */

	public RecognizeeInfoTemp(long id) {
		// The primitive long is boxed into the Long field, so this constructor cannot produce a
		// null id; every other field stays at its default, null.
		this.id = id;
	}

	/**
	 * 以id和删除标识构造
	 */

	public RecognizeeInfoTemp(long id, String delFlag) {
		this.id = id;

		// delFlag is taken as given; passing null or a code other than '0' or '1' is accepted
		// here.
		this.delFlag = delFlag;
	}

	public Long getUploadId() {
		// uploadId is a Long like fileUploadDetailId and is not derived from it; the two are set
		// separately.
		return uploadId;
	}

	public void setUploadId(Long uploadId) {
		this.uploadId = uploadId;
	}

}
