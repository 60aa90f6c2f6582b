/*
 * A serializable, mutable record made only of reference-typed fields, each reached through a plain
 * getter and setter pair that stores or returns the value with no checks, conversion or side
 * effects. No method derives one field from another, so numeric amounts kept as text, dates kept
 * as text, and links between related fields are all left to the callers that fill and read the
 * record. The four identity methods, equals, hashCode, clone and toString, each pass the whole
 * instance to an EntityHelp helper, so comparison, hashing, copying and printing are decided there
 * and not by any field list here. There is no required call order: either constructor leaves every
 * field it does not assign at null, and setters may run in any sequence.
 */
package com.calronix.ybt.contract.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Every field type here (String, Long, Float, java.util.Date, java.sql.Timestamp) is itself
 * Serializable, so default Java serialization writes all fields without any custom readObject or
 * writeObject.
 */
public class RecognizeeInfo implements Serializable{
    /**
     * Boxed Long, so null means no id has been assigned yet; the two-argument constructor fills it
     * from a primitive long by autoboxing.
     */
    private Long id;
    /**
     * First of the generic slots arg69 through arg120 (52 String fields); arg1 through arg68 are
     * declared further down, giving 120 in all, each with its own plain accessor pair and no logic
     * tying any slot to another.
     */
    private String arg69;
    private String arg70;
    private String arg71;
    private String arg72;
    private String arg73;
    private String arg74;
    private String arg75;
    private String arg76;
    private String arg77;
    private String arg78;
    private String arg79;
    private String arg80;
    private String arg81;
    private String arg82;
    private String arg83;
    private String arg84;
    private String arg85;
    private String arg86;
    private String arg87;
    private String arg88;
    private String arg89;
    private String arg90;
    private String arg91;
    private String arg92;
    private String arg93;
    private String arg94;
    private String arg95;
    private String arg96;
    private String arg97;
    private String arg98;
    private String arg99;
    private String arg100;
    private String arg101;
    private String arg102;
    private String arg103;
    private String arg104;
    private String arg105;
    private String arg106;
    private String arg107;
    private String arg108;
    private String arg109;
    private String arg110;
    private String arg111;
    private String arg112;
    private String arg113;
    private String arg114;
    private String arg115;
    private String arg116;
    private String arg117;
    private String arg118;
    private String arg119;
    private String arg120;
    /**
     * Held apart from hospitalPublicCost and emergencyPublicCost declared below; no method sums,
     * splits or syncs the three, so changing one leaves the others as they were.
     */
    private String hospitalEmergencyPublicCost;// 医院紧急公共成本
    private String productCode;//产品代码
    /**
     * The numbered slots productCode1 to productCode5 and discountOweCost1 to discountOweCost5 are
     * independent fields; nothing in this class ties slot N of one series to slot N of the other,
     * so a caller that fills one without the other gets no error.
     */
    private String productCode1;//子险种1代码
    private String productCode2;//子险种2代码
    private String productCode3;//子险种3代码
    private String productCode4;//子险种4代码
    private String productCode5;//子险种5代码
    /**
     * Cost values are kept as String, so this class never parses them; an empty or non-numeric
     * value is stored and returned unchanged, and any arithmetic must parse it first.
     */
    private String discountOweCost1;//子险种1扣除成本
    private String discountOweCost2;//子险种2扣除成本
    private String discountOweCost3;//子险种3扣除成本
    private String discountOweCost4;//子险种4扣除成本
    private String discountOweCost5;//子险种5扣除成本
    
    /**
     * Separate from hospitalEmergencyPublicCost above; setting this field does not update that
     * one.
     */
    private String hospitalPublicCost;
    private String emergencyPublicCost;
    
    /**
     * The matching setter for this field sits further down, after the discountOweCost accessors;
     * placement has no effect on behaviour.
     */
    public String getHospitalEmergencyPublicCost() {
		return hospitalEmergencyPublicCost;
	}
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getProductCode1() {
		return productCode1;
	}
	public void setProductCode1(String productCode1) {
		this.productCode1 = productCode1;
	}
	public String getProductCode2() {
		return productCode2;
	}
	public void setProductCode2(String productCode2) {
		this.productCode2 = productCode2;
	}
	public String getProductCode3() {
		return productCode3;
	}
	public void setProductCode3(String productCode3) {
		this.productCode3 = productCode3;
	}
	public String getProductCode4() {
		return productCode4;
	}
	public void setProductCode4(String productCode4) {
		this.productCode4 = productCode4;
	}
	public String getProductCode5() {
		return productCode5;
	}
	public void setProductCode5(String productCode5) {
		this.productCode5 = productCode5;
	}
	public String getDiscountOweCost1() {
		return discountOweCost1;
	}
	public void setDiscountOweCost1(String discountOweCost1) {
		this.discountOweCost1 = discountOweCost1;
	}
	public String getDiscountOweCost2() {
		return discountOweCost2;
	}
	public void setDiscountOweCost2(String discountOweCost2) {
		this.discountOweCost2 = discountOweCost2;
	}
	public String getDiscountOweCost3() {
		return discountOweCost3;
	}
	public void setDiscountOweCost3(String discountOweCost3) {
		this.discountOweCost3 = discountOweCost3;
	}
	public String getDiscountOweCost4() {
		return discountOweCost4;
	}
	public void setDiscountOweCost4(String discountOweCost4) {
		this.discountOweCost4 = discountOweCost4;
	}
	public String getDiscountOweCost5() {
		return discountOweCost5;
	}
	public void setDiscountOweCost5(String discountOweCost5) {
		this.discountOweCost5 = discountOweCost5;
	}
	public void setHospitalEmergencyPublicCost(String hospitalEmergencyPublicCost) {
		this.hospitalEmergencyPublicCost = hospitalEmergencyPublicCost;
	}
	public String getHospitalPublicCost() {
		return hospitalPublicCost;
	}
	public void setHospitalPublicCost(String hospitalPublicCost) {
		this.hospitalPublicCost = hospitalPublicCost;
	}
	public String getEmergencyPublicCost() {
		return emergencyPublicCost;
	}
	public void setEmergencyPublicCost(String emergencyPublicCost) {
		this.emergencyPublicCost = emergencyPublicCost;
	}
	/**
	 * Fields declared after methods are still ordinary instance fields; with no initializers they
	 * start at null whatever their position in the class.
	 */
	private String delFlag;
    private String createUser;
    /**
     * java.sql.Timestamp carries nanoseconds and its equals(Object) is true only against another
     * Timestamp, so comparing these audit times with the plain java.util.Date fields further down
     * needs care.
     */
    private Timestamp createDate;
    private String modifyUser;
    private Timestamp modifyDate;
    /**
     * Nothing in this class increments or checks this value; setters for other fields leave it,
     * createDate, modifyUser and modifyDate untouched.
     */
    private Long dataVersion;

    private String gender; // 性别
    /**
     * Boxed Long like id and insureInfoId, so unboxing a null customId into a long throws
     * NullPointerException.
     */
    private Long customId; // 客戶ID
    /**
     * Kept as text rather than a Date, so no date format is enforced here; whatever string is set
     * is returned as is.
     */
    private String birthday; // 出生日期
    private String telephoneNumber; // 固定电话号码
    private String mobileNumber; // 移动电话号码
    private String emailAddress; // 电子邮箱
    private String wechatNumber; // 微信号
    private String idType; // 证件类型
    private String idNumber; // 证件号码
    private String chargePhone; // 负责人手机号
	private String emergencyPhone; // 紧急联系人手机号
    private String isRetirement; // 是否离退休
    private String mainInsureName; // 主被保险人姓名
    private String mainInsureIdNumber; // 主被保险人证件号码
    private String secondInsureName; // 次被保险人姓名
    private String secondInsureIdNumber; // 次被保险人证件号码
    private String withMainInsureRelationship; // 与主被保险人关系
    private String mainInsureSerialNumber; // 主被保险人序号
    private String currOccupationCode; // 投保时的职业代码
    private String isStatutoryBenefit; // 是否存在法定受益人
    private String statutoryBenefitName; // 法定受益人姓名
    /**
     * Bean property names follow the accessor spelling, so reflection-based mapping sees the
     * property as statutoryBenefitRelationshi; renaming the field or its accessors changes that
     * name.
     */
    private String statutoryBenefitRelationshi; // 法定受益人与主被保险人关系
    private String bankCode; // 银行代码
    private String bankAccount; // 银行账号
    /**
     * This second bank code and account pair is stored alongside the first pair with no rule
     * linking the two.
     */
    private String bankCode2; // 银行代码2
    private String bankAccount2; // 银行账号2
    private String bankPersonName; // 开户人姓名
    private String accountIdType; // 开户人证件类型
    private String accountIdNumber; // 开户人证件号码
    private String nation; // 民族
    private String medicalInsuranceNumber; // 医疗保险号
    private String liveTown; // 居住乡镇
    private String liveVillage; // 居住村
    private String marriageState; // 婚姻状况
    private String householdNumber; // 户口簿编号
    private String householdHeadRelationship; // 与户主关系
    /**
     * Unrelated in code to policyCode declared further down; each has its own accessors and
     * neither is copied into the other.
     */
    private String policy;

    private String education; // 学历
    private String occupation; // 现职业
    private String contactWay; // 通讯方式
    private String contactAddress; // 通讯地址
    private String workUnit; // 工作单位
    private String workUnitType; // 工作单位类型
    private String joinType;// 入会类型
    /**
     * setJoinType does not refresh this time stamp, so a caller changing joinType must set it
     * itself if it should move.
     */
    private Timestamp joinTypeModifyTime;// 最近一次会员状态变更时间
    private String chronicDiseaseOne; // 慢性病1
    private String chronicDiseaseTwo; // 慢性病2
    /**
     * Accessor names match this field's spelling, giving the bean property chronicDiseaseTree.
     */
    private String chronicDiseaseTree; // 慢性病3
    private String medicalHospitalCode; // 医保定点医院编号
    /**
     * Accessor names match this field's spelling, giving the bean property mdeicalInsuredOrgCode.
     */
    private String mdeicalInsuredOrgCode; // 医保参保医院编号
    private String personType; // 人员类别
    private String remark; // 备注
    private String orgCode; // 组织机构代码

    /**
     * Second block of generic slots, arg1 through arg68; together with arg69 to arg120 above they
     * form 120 free String fields with plain accessors.
     */
    private String arg1;
    private String arg2;
    private String arg3;
    private String arg4;
    private String arg5;
    private String arg6;
    private String arg7;
    private String arg8;
    private String arg9;
    private String arg10;
    private String arg11;
    private String arg12;
    private String arg13;
    private String arg14;
    private String arg15;
    private String arg16;
    private String arg17;
    private String arg18;
    private String arg19;
    private String arg20;
    private String arg21;
    private String arg22;
    private String arg23;
    private String arg24;
    private String arg25;
    private String arg26;
    private String arg27;
    private String arg28;
    private String arg29;
    private String arg30;
    private String arg31;
    private String arg32;
    private String arg33;
    private String arg34;
    private String arg35;
    private String arg36;
    private String arg37;
    private String arg38;
    private String arg39;
    private String arg40;
    private String arg41;
    private String arg42;
    private String arg43;
    private String arg44;
    private String arg45;
    private String arg46;
    private String arg47;
    private String arg48;
    private String arg49;
    private String arg50;
    private String arg51;
    private String arg52;
    private String arg53;
    private String arg54;
    private String arg55;
    private String arg56;
    private String arg57;
    private String arg58;
    private String arg59;
    private String arg60;
    private String arg61;
    private String arg62;
    private String arg63;
    private String arg64;
    private String arg65;
    private String arg66;
    private String arg67;
    private String arg68;

    /**
     * Boxed Long; null until set, and unboxing it while null throws NullPointerException.
     */
    private Long insureInfoId; // 保单信息ID
    private String serialNumber; // 序号
    /**
     * These four are plain java.util.Date, unlike the Timestamp audit fields; no order between
     * validateDate, hiValidateDate and hiEndDate is checked here, so an end before a start is
     * stored as given.
     */
    private Date holderDate; // 投保日期
    private Date validateDate;
    private Date hiValidateDate;
    private Date hiEndDate;
    private String jobNumber; // 工号
    private String planNumber; // 险种
    private String personName; // 姓名
    /**
     * Premium is held as text; no numeric form or rounding rule is applied by this class.
     */
    private String averagePremium; // 年均保费
    private String spAgreement; // 特殊说明

    private String socialSecurityState; // 社保状态
    /**
     * The five hospital slots are filled and read one by one; no method lists them or skips empty
     * ones.
     */
    private String hospital1; // 医院1
    private String hospital2; // 医院2
    private String hospital3; // 医院3
    private String hospital4; // 医院4
    private String hospital5; // 医院5
    private String sendCode; // 发送码
    private String policyCode;// 保单号
    private String srcId;
    /**
     * This id is a String while id, customId and insureInfoId are Long, so callers must not assume
     * one type across the id fields.
     */
    private String customizationId;// 定制保险信息ID
    /**
     * Independent of serialNumber; no range or ordering between the two is enforced.
     */
    private String endSerialNumber;
    /**
     * Amount kept as text, like the other cost and premium fields.
     */
    private String douEmpInsAmount; // 雇员雇主责任险保费
    
    private String unitPostcode;// 工作单位邮政编码
    private String unitAddress;// 工作单位地址
    /**
     * Both validity bounds are strings and whetherLongTerm is not checked against idEnddate, so a
     * record may carry an end date and a long-term flag together.
     */
    private String idValiddate;// 证件有效期起
    private String idEnddate;// 证件有效期止
    private String whetherLongTerm;// 证件是否长期
    private String nationality;// 国籍
    private String placeBirth;// 出生地
    /**
     * Boxed Float, so null means not given; unboxing into a primitive float while null throws
     * NullPointerException.
     */
    private Float height;// 身高
    private Float weight;// 体重
    private String foreignLanguage;// 外语语种
    private String position;// 职位
    private String parttimeJob;// 是否兼职
    private String homePostcode;// 家庭邮编
    private String billingAddress;// 开票地址
    private String billingPostcode;// 开票邮编

    /**
     * Returns the boxed id; null on a record built with the no-argument constructor until setId is
     * called.
     */
    public Long getId() {
        return id;
    }

    /**
     * Returns the stored text with no parsing; null when never set.
     */
    public String getDouEmpInsAmount() {
        return douEmpInsAmount;
    }

    public void setDouEmpInsAmount(String douEmpInsAmount) {
        this.douEmpInsAmount = douEmpInsAmount;
    }

    public String getCustomizationId() {
        return customizationId;
    }

    public void setCustomizationId(String customizationId) {
        this.customizationId = customizationId;
    }

    public String getSrcId() {
        return srcId;
    }

    public void setSrcId(String srcId) {
        this.srcId = srcId;
    }

    public String getSendCode() {
        return sendCode;
    }

    public void setSendCode(String sendCode) {
        this.sendCode = sendCode;
    }

    public String getPolicyCode() {
        return policyCode;
    }

    public void setPolicyCode(String policyCode) {
        this.policyCode = policyCode;
    }

    public String getSpAgreement() {
        return spAgreement;
    }

    public void setSpAgreement(String spAgreement) {
        this.spAgreement = spAgreement;
    }

    public String getSocialSecurityState() {
        return socialSecurityState;
    }

    public void setSocialSecurityState(String socialSecurityState) {
        this.socialSecurityState = socialSecurityState;
    }

    public Long getCustomId() {
        return customId;
    }

    public void setCustomId(Long customId) {
        this.customId = customId;
    }

    /**
     * @return the hospital1
     */
    public String getHospital1() {
        return hospital1;
    }

    /**
     * @param hospital1
     *            the hospital1 to set
     */
    public void setHospital1(String hospital1) {
        this.hospital1 = hospital1;
    }

    /**
     * @return the hospital2
     */
    public String getHospital2() {
        return hospital2;
    }

    /**
     * Sits among the hospital accessors but only reads endSerialNumber.
     */
    public String getEndSerialNumber() {
        return endSerialNumber;
    }

    public void setEndSerialNumber(String endSerialNumber) {
        this.endSerialNumber = endSerialNumber;
    }

    /**
     * @param hospital2
     *            the hospital2 to set
     */
    public void setHospital2(String hospital2) {
        this.hospital2 = hospital2;
    }

    /**
     * @return the hospital3
     */
    public String getHospital3() {
        return hospital3;
    }

    /**
     * @param hospital3
     *            the hospital3 to set
     */
    public void setHospital3(String hospital3) {
        this.hospital3 = hospital3;
    }

    /**
     * @return the hospital4
     */
    public String getHospital4() {
        return hospital4;
    }

    /**
     * @param hospital4
     *            the hospital4 to set
     */
    public void setHospital4(String hospital4) {
        this.hospital4 = hospital4;
    }

    /**
     * @return the hospital5
     */
    public String getHospital5() {
        return hospital5;
    }

    /**
     * @param hospital5
     *            the hospital5 to set
     */
    public void setHospital5(String hospital5) {
        this.hospital5 = hospital5;
    }

    /**
     * Overwrites any id set by the two-argument constructor; passing null clears it.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getAveragePremium() {
        return averagePremium;
    }

    public void setAveragePremium(String averagePremium) {
        this.averagePremium = averagePremium;
    }

    /**
     * From here each generic slot has its setter followed by its getter; every pair only stores
     * and returns its own field.
     */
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
        return this.arg89;
    }
    public void setArg90(String arg90) {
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
        return this.arg120;
    }
    /**
     * Stores the value as given; no code set or case rule is applied.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * 性别
     */
    public String getGender() {
        return this.gender;
    }
    public String getBirthday() {
        return birthday;
    }
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    /**
     * 固定电话号码
     */
    public String getTelephoneNumber() {
        return this.telephoneNumber;
    }
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * 移动电话号码
     */
    public String getMobileNumber() {
        return this.mobileNumber;
    }
    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    /**
     * 电子邮箱
     */
    public String getEmailAddress() {
        return this.emailAddress;
    }
    public void setWechatNumber(String wechatNumber) {
        this.wechatNumber = wechatNumber;
    }

    /**
     * 微信号
     */
    public String getWechatNumber() {
        return this.wechatNumber;
    }
    public void setIdType(String idType) {
        this.idType = idType;
    }

    /**
     * 证件类型
     */
    public String getIdType() {
        return this.idType;
    }
    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    /**
     * 证件号码
     */
    public String getIdNumber() {
        return this.idNumber;
    }
    public void setIsRetirement(String isRetirement) {
        this.isRetirement = isRetirement;
    }

    /**
     * 是否离退休
     */
    public String getIsRetirement() {
        return this.isRetirement;
    }
    public void setMainInsureName(String mainInsureName) {
        this.mainInsureName = mainInsureName;
    }

    /**
     * 主被保险人姓名
     */
    public String getMainInsureName() {
        return this.mainInsureName;
    }
    public void setMainInsureIdNumber(String mainInsureIdNumber) {
        this.mainInsureIdNumber = mainInsureIdNumber;
    }

    /**
     * 主被保险人证件号码
     */
    public String getMainInsureIdNumber() {
        return this.mainInsureIdNumber;
    }
    public void setSecondInsureName(String secondInsureName) {
        this.secondInsureName = secondInsureName;
    }

    /**
     * 次被保险人姓名
     */
    public String getSecondInsureName() {
        return this.secondInsureName;
    }
    public void setSecondInsureIdNumber(String secondInsureIdNumber) {
        this.secondInsureIdNumber = secondInsureIdNumber;
    }

    /**
     * 次被保险人证件号码
     */
    public String getSecondInsureIdNumber() {
        return this.secondInsureIdNumber;
    }
    public void setWithMainInsureRelationship(String withMainInsureRelationship) {
        this.withMainInsureRelationship = withMainInsureRelationship;
    }

    /**
     * 与主被保险人关系
     */
    public String getWithMainInsureRelationship() {
        return this.withMainInsureRelationship;
    }
    public void setMainInsureSerialNumber(String mainInsureSerialNumber) {
        this.mainInsureSerialNumber = mainInsureSerialNumber;
    }

    /**
     * 主被保险人序号
     */
    public String getMainInsureSerialNumber() {
        return this.mainInsureSerialNumber;
    }
    public void setCurrOccupationCode(String currOccupationCode) {
        this.currOccupationCode = currOccupationCode;
    }

    /**
     * 投保时的职业代码
     */
    public String getCurrOccupationCode() {
        return this.currOccupationCode;
    }
    public void setIsStatutoryBenefit(String isStatutoryBenefit) {
        this.isStatutoryBenefit = isStatutoryBenefit;
    }

    /**
     * 是否存在法定受益人
     */
    public String getIsStatutoryBenefit() {
        return this.isStatutoryBenefit;
    }
    public void setStatutoryBenefitName(String statutoryBenefitName) {
        this.statutoryBenefitName = statutoryBenefitName;
    }

    /**
     * 法定受益人姓名
     */
    public String getStatutoryBenefitName() {
        return this.statutoryBenefitName;
    }
    public void setStatutoryBenefitRelationshi(String statutoryBenefitRelationshi) {
        this.statutoryBenefitRelationshi = statutoryBenefitRelationshi;
    }

    /**
     * 法定受益人与主被保险人关系
     */
    public String getStatutoryBenefitRelationshi() {
        return this.statutoryBenefitRelationshi;
    }
    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    /**
     * 银行代码
     */
    public String getBankCode() {
        return this.bankCode;
    }
    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    /**
     * 银行账号
     */
    public String getBankAccount() {
        return this.bankAccount;
    }
    public void setBankCode2(String bankCode2) {
        this.bankCode2 = bankCode2;
    }

    /**
     * 银行代码2
     */
    public String getBankCode2() {
        return this.bankCode2;
    }
    public void setBankAccount2(String bankAccount2) {
        this.bankAccount2 = bankAccount2;
    }

    /**
     * 银行账号2
     */
    public String getBankAccount2() {
        return this.bankAccount2;
    }
    public void setBankPersonName(String bankPersonName) {
        this.bankPersonName = bankPersonName;
    }

    /**
     * 开户人姓名
     */
    public String getBankPersonName() {
        return this.bankPersonName;
    }
    public void setAccountIdType(String accountIdType) {
        this.accountIdType = accountIdType;
    }

    /**
     * 开户人证件类型
     */
    public String getAccountIdType() {
        return this.accountIdType;
    }
    public void setAccountIdNumber(String accountIdNumber) {
        this.accountIdNumber = accountIdNumber;
    }

    /**
     * 开户人证件号码
     */
    public String getAccountIdNumber() {
        return this.accountIdNumber;
    }
    public void setNation(String nation) {
        this.nation = nation;
    }

    /**
     * 民族
     */
    public String getNation() {
        return this.nation;
    }
    public void setMedicalInsuranceNumber(String medicalInsuranceNumber) {
        this.medicalInsuranceNumber = medicalInsuranceNumber;
    }

    /**
     * 医疗保险号
     */
    public String getMedicalInsuranceNumber() {
        return this.medicalInsuranceNumber;
    }
    public void setLiveTown(String liveTown) {
        this.liveTown = liveTown;
    }

    /**
     * 居住乡镇
     */
    public String getLiveTown() {
        return this.liveTown;
    }
    public void setLiveVillage(String liveVillage) {
        this.liveVillage = liveVillage;
    }

    /**
     * 居住村
     */
    public String getLiveVillage() {
        return this.liveVillage;
    }
    public void setMarriageState(String marriageState) {
        this.marriageState = marriageState;
    }

    /**
     * 婚姻状况
     */
    public String getMarriageState() {
        return this.marriageState;
    }
    public void setHouseholdNumber(String householdNumber) {
        this.householdNumber = householdNumber;
    }

    /**
     * 户口簿编号
     */
    public String getHouseholdNumber() {
        return this.householdNumber;
    }
    public void setHouseholdHeadRelationship(String householdHeadRelationship) {
        this.householdHeadRelationship = householdHeadRelationship;
    }

    /**
     * 与户主关系
     */
    public String getHouseholdHeadRelationship() {
        return this.householdHeadRelationship;
    }
    public void setPolicy(String policy) {
        this.policy = policy;
    }

    /**
     * Getter without a descriptive comment, unlike its neighbours; it returns the raw policy
     * string.
     */
    public String getPolicy() {
        return this.policy;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    /**
     * 学历
     */
    public String getEducation() {
        return this.education;
    }
    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    /**
     * 现职业
     */
    public String getOccupation() {
        return this.occupation;
    }
    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    /**
     * 通讯方式
     */
    public String getContactWay() {
        return this.contactWay;
    }
    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    /**
     * 通讯地址
     */
    public String getContactAddress() {
        return this.contactAddress;
    }
    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    /**
     * 工作单位
     */
    public String getWorkUnit() {
        return this.workUnit;
    }
    public void setWorkUnitType(String workUnitType) {
        this.workUnitType = workUnitType;
    }

    /**
     * 工作单位类型
     */
    public String getWorkUnitType() {
        return this.workUnitType;
    }
    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }

    /**
     * 入会类型
     */
    public String getJoinType() {
        return this.joinType;
    }
    /**
     * Stores the caller's Timestamp instance itself, so later changes to that object through the
     * caller's reference show up here too.
     */
    public void setJoinTypeModifyTime(Timestamp joinTypeModifyTime) {
        this.joinTypeModifyTime = joinTypeModifyTime;
    }

    /**
     * 最近一次会员状态变更时间
     */
    public Timestamp getJoinTypeModifyTime() {
        return this.joinTypeModifyTime;
    }
    public void setChronicDiseaseOne(String chronicDiseaseOne) {
        this.chronicDiseaseOne = chronicDiseaseOne;
    }

    /**
     * 慢性病1
     */
    public String getChronicDiseaseOne() {
        return this.chronicDiseaseOne;
    }
    public void setChronicDiseaseTwo(String chronicDiseaseTwo) {
        this.chronicDiseaseTwo = chronicDiseaseTwo;
    }

    /**
     * 慢性病2
     */
    public String getChronicDiseaseTwo() {
        return this.chronicDiseaseTwo;
    }
    public void setChronicDiseaseTree(String chronicDiseaseTree) {
        this.chronicDiseaseTree = chronicDiseaseTree;
    }

    /**
     * 慢性病3
     */
    public String getChronicDiseaseTree() {
        return this.chronicDiseaseTree;
    }
    public void setMedicalHospitalCode(String medicalHospitalCode) {
        this.medicalHospitalCode = medicalHospitalCode;
    }

    /**
     * 医保定点医院编号
     */
    public String getMedicalHospitalCode() {
        return this.medicalHospitalCode;
    }
    public void setMdeicalInsuredOrgCode(String mdeicalInsuredOrgCode) {
        this.mdeicalInsuredOrgCode = mdeicalInsuredOrgCode;
    }

    /**
     * 医保参保医院编号
     */
    public String getMdeicalInsuredOrgCode() {
        return this.mdeicalInsuredOrgCode;
    }
    public void setPersonType(String personType) {
        this.personType = personType;
    }

    /**
     * 人员类别
     */
    public String getPersonType() {
        return this.personType;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 备注
     */
    public String getRemark() {
        return this.remark;
    }
    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    /**
     * 组织机构代码
     */
    public String getOrgCode() {
        return this.orgCode;
    }
    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * 创建人
     */
    public String getCreateUser() {
        return this.createUser;
    }
    /**
     * Stores the given instance; nothing here sets createDate automatically on construction.
     */
    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    /**
     * 创建时间
     */
    public Timestamp getCreateDate() {
        return this.createDate;
    }
    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    /**
     * 修改人
     */
    public String getModifyUser() {
        return this.modifyUser;
    }
    public void setModifyDate(Timestamp modifyDate) {
        this.modifyDate = modifyDate;
    }

    /**
     * 修改时间
     */
    public Timestamp getModifyDate() {
        return this.modifyDate;
    }
    /**
     * Besides this setter, only the two-argument constructor assigns delFlag.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * 删除状态
     */
    public String getDelFlag() {
        return this.delFlag;
    }
    /**
     * Whatever value is passed replaces the current one; no comparison with the old value happens
     * here.
     */
    public void setDataVersion(Long dataVersion) {
        this.dataVersion = dataVersion;
    }

    /**
     * 数据版本
     */
    public Long getDataVersion() {
        return this.dataVersion;
    }
    /**
     * Generic slot with no meaning defined in this class; the stored string is returned unchanged
     * by getArg1.
     */
    public void setArg1(String arg1) {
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

    /**
     * Replaces the link id with no check that it refers to anything.
     */
    public void setInsureInfoId(Long insureInfoId) {
        this.insureInfoId = insureInfoId;
    }

    public Long getInsureInfoId() {
        return insureInfoId;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Keeps the passed Date object itself rather than a copy, so the caller and this record share
     * one mutable instance.
     */
    public void setHolderDate(Date holderDate) {
        this.holderDate = holderDate;
    }

    /**
     * Returns the held Date instance, so calling setTime on the result changes this record's
     * holderDate.
     */
    public Date getHolderDate() {
        return holderDate;
    }

    public void setValidateDate(Date validateDate) {
        this.validateDate = validateDate;
    }

    public Date getValidateDate() {
        return validateDate;
    }

    public void setHiValidateDate(Date hiValidateDate) {
        this.hiValidateDate = hiValidateDate;
    }

    public Date getHiValidateDate() {
        return hiValidateDate;
    }

    public void setHiEndDate(Date hiEndDate) {
        this.hiEndDate = hiEndDate;
    }

    public Date getHiEndDate() {
        return hiEndDate;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setPlanNumber(String planNumber) {
        this.planNumber = planNumber;
    }

    public String getPlanNumber() {
        return planNumber;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonName() {
        return personName;
    }

    /**
     * @return 工作单位邮政编码
     */
    public String getUnitPostcode() {
        return unitPostcode;
    }

    /**
     * @param unitPostcode
     *            工作单位邮政编码
     */
    public void setUnitPostcode(String unitPostcode) {
        this.unitPostcode = unitPostcode;
    }

    /**
     * @return 工作单位地址
     */
    public String getUnitAddress() {
        return unitAddress;
    }

    /**
     * @param unitAddress
     *            工作单位地址
     */
    public void setUnitAddress(String unitAddress) {
        this.unitAddress = unitAddress;
    }

    /**
     * @return 证件有效期起
     */
    public String getIdValiddate() {
        return idValiddate;
    }

    /**
     * @param idValiddate
     *            证件有效期起
     */
    public void setIdValiddate(String idValiddate) {
        this.idValiddate = idValiddate;
    }

    /**
     * @return 证件有效期止
     */
    public String getIdEnddate() {
        return idEnddate;
    }

    /**
     * @param idEnddate
     *            证件有效期止
     */
    public void setIdEnddate(String idEnddate) {
        this.idEnddate = idEnddate;
    }

    /**
     * @return 证件是否长期
     */
    public String getWhetherLongTerm() {
        return whetherLongTerm;
    }

    /**
     * @param whetherLongTerm
     *            证件是否长期
     */
    public void setWhetherLongTerm(String whetherLongTerm) {
        this.whetherLongTerm = whetherLongTerm;
    }

    /**
     * @return 国籍
     */
    public String getNationality() {
        return nationality;
    }

    /**
     * @param nationality
     *            国籍
     */
    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * @return 出生地
     */
    public String getPlaceBirth() {
        return placeBirth;
    }

    /**
     * @param placeBirth
     *            出生地
     */
    public void setPlaceBirth(String placeBirth) {
        this.placeBirth = placeBirth;
    }

    /**
     * @return 身高
     */
    public Float getHeight() {
        // May return null; auto-unboxing the result into a float without a null check throws
        // NullPointerException.
        return height;
    }

    /**
     * @param height
     *            身高
     */
    public void setHeight(Float height) {
        // Accepts null, which reads back as not given.
        this.height = height;
    }

    /**
     * @return 体重
     */
    public Float getWeight() {
        return weight;
    }

    /**
     * @param weight
     *            体重
     */
    public void setWeight(Float weight) {
        this.weight = weight;
    }

    /**
     * @return 外语语种
     */
    public String getForeignLanguage() {
        return foreignLanguage;
    }

    /**
     * @param foreignLanguage
     *            外语语种
     */
    public void setForeignLanguage(String foreignLanguage) {
        this.foreignLanguage = foreignLanguage;
    }

    /**
     * @return 负责人手机号
     */
    public String getChargePhone() {
        return chargePhone;
    }

    /**
     * @param chargePhone
     *            负责人手机号
     */
    public void setChargePhone(String chargePhone) {
        this.chargePhone = chargePhone;
    }

    /**
     * @return 紧急联系人手机号
     */
    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    /**
     * @param emergencyPhone
     *            紧急联系人手机号
     */
    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    /**
     * @param position
     *            职位
     */
    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * @return 职位
     */
    public String getPosition() {
        return position;
    }

    /**
     * @param parttimeJob
     *            是否兼职
     */
    public void setparttimeJob(String parttimeJob) {
        // Lower-case p after set; JavaBeans introspection still derives the property name
        // parttimeJob, the same as the field.
        this.parttimeJob = parttimeJob;
    }

    /**
     * @return 是否兼职
     */
    public String getparttimeJob() {
        // Paired with setparttimeJob above under the same lower-case spelling, so bean tools see a
        // readable and writable parttimeJob property.
        return parttimeJob;
    }

    /**
     * @param homePostcode
     *            家庭邮编
     */
    public void setHomePostcode(String homePostcode) {
        this.homePostcode = homePostcode;
    }

    /**
     * @return 家庭邮编
     */
    public String getHomePostcode() {
        return homePostcode;
    }

    /**
     * @param billingAddress
     *            开票地址
     */
    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    /**
     * @return 开票地址
     */
    public String getBillingAddress() {
        return billingAddress;
    }

    /**
     * @param billingPostcode
     *            开票邮编
     */
    public void setbillingPostcode(String billingPostcode) {
        // Lower-case b after set; the derived bean property is billingPostcode, matching the field
        // and the getter below.
        this.billingPostcode = billingPostcode;
    }

    /**
     * @return 开票邮编
     */
    public String getbillingPostcode() {
        // Returns the stored postcode text with no format check.
        return billingPostcode;
    }

    /**
     * The argument goes to EntityHelp.voEquals without any null or class test here, so how null or
     * a different type compares is decided inside that helper.
     */
    public boolean equals(Object other) {
        return EntityHelp.voEquals(this, other);
    }

    /**
     * Kept beside equals so both come from the same helper family; the Object contract needs equal
     * records to return equal hash codes.
     */
    public int hashCode() {
        return EntityHelp.voHashCode(this);
    }

    /**
     * Does not call super.clone and the class does not implement Cloneable, so no
     * CloneNotSupportedException is raised here; the copy comes from EntityHelp.voClone and
     * callers must cast the Object result.
     */
    public Object clone() {
        return EntityHelp.voClone(this);
    }

    /**
     * super.toString() is Object's form, class name plus at-sign plus the hex of hashCode(), and
     * that call reaches the overridden hashCode above; output looks like
     * com.calronix.ybt.contract.entity.RecognizeeInfo@1f2e:... followed by the helper's text.
     */
    public String toString() {
        return super.toString() + ":" + EntityHelp.voToString(this);
    }

    /**
     * Leaves every field at null, including id and delFlag, so callers fill the record purely
     * through setters.
     */
    public RecognizeeInfo() {
    }

    /**
     * Sets only id and delFlag; all other fields stay null. A caller passing a null Long where
     * long is expected fails with NullPointerException at the call site during unboxing.
     */
    public RecognizeeInfo(long id, String delFlag) {
        // Autoboxes the primitive long into the Long field, so id is never null right after this
        // constructor.
        this.id = id;
        this.delFlag = delFlag;
    }
}
