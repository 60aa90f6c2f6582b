/*
 * Holds one insured person's row inside a policy change as a mutable bean: identity, contact,
 * bank, medical-plan and audit data, change-tracking fields and many spare string slots. JAXB
 * binds it as a CustomerInfo element. Because the accessor type is NONE, only fields carrying
 * @XmlElement take part in XML, and every other field is ignored when marshalling and
 * unmarshalling. Instances start empty, from a few identifying values, or as a copy of a
 * RecognizeeInfo record; callers then fill the change-specific fields through the setters.
 * Equality, hashing, cloning and part of the text form are handed to EntityHelp, and no setter
 * validates or normalises what it stores.
 */
package com.calronix.ybt.change.entity;

import com.calronix.common.tools.base.utils.EntityHelp;
import com.calronix.ybt.contract.entity.RecognizeeInfo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 变更被保人信息
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "CustomerInfo") 
public class ChangeRecognizeeInfo implements Serializable {
	
	private java.sql.Timestamp idValiddate;//生效日期
	private java.sql.Timestamp idEnddate;//终止日期
	/**
	 * A String flag rather than a boolean, so null, empty text and any code value are all
	 * possible. This class defines no set of allowed values, and nothing here checks what is
	 * stored.
	 */
	private String whetherLongTerm;//是否长期
	private String nationality;//国籍
	private String placeBirth;//出生地
	/**
	 * Boxed Long, so null means "not given". Reading it into a primitive long while it is null
	 * throws NullPointerException on unboxing; weight below behaves the same way.
	 */
	private java.lang.Long height;//身高
	private java.lang.Long weight;//体重
	private java.lang.String foreignLanguage;//外语
	/**
	 * Phone numbers are plain text and are not checked for format. chargePhone and emergencyPhone
	 * are not XML-bound and are not filled by the RecognizeeInfo copy constructor.
	 */
	private java.lang.String chargePhone;//单位电话
	private java.lang.String emergencyPhone;//紧急联系人电话
	private java.lang.String position;//职位
	private java.lang.String parttimeJob;//兼职
	/**
	 * Postcodes are stored as String, so a code with a leading zero keeps it; "010010" stays six
	 * characters instead of becoming the number 10010.
	 */
	private java.lang.String homePostcode;//家庭地址邮编
	private java.lang.String billingAddress;//帐单邮寄地址
	private java.lang.String billingPostcode;//帐单地址邮编
	private java.lang.String unitAddress;//单位地址
	/**
	 * Declared here, but its getter and setter sit near the end of the class. No constructor
	 * assigns it, so a copied record has a null policyCode until a caller sets one.
	 */
	private java.lang.String policyCode;//保单号
	private String unitPostcode;//单位邮编
	/**
	 * These cost and ratio fields are Strings, so a value such as a reimbursement percentage
	 * arrives unparsed. Nothing in this class checks that it is numeric or lies between 0 and 100;
	 * any parsing or range check happens wherever the value is read.
	 */
	private String emergencyUltraHighCost;//高端医疗住院急救责任
	private java.lang.String businessType;//方案号
	private String hospitalFoundLowerCost;//基本住院医疗报销比例
	private String hospitalManpowerFoundCost;//中等住院医疗报销比例
	private String hospitalLargeCost;//高等住院医疗报销比例
	private String hospitalUltraHighCost;//特需住院医疗报销比例
	private String emergencyLargeLowerCost;//中等住院急救报销比例
	private String emergencyLargeCost;//高等住院急救报销比例
    private String womenMaternityProtectCost;//女性生育保障责任
    /**
     * Policy-level start and end dates are kept as text, unlike hiValidateDate and hiEndDate,
     * which are java.util.Date. Their format is whatever the writer supplied, and comparing two of
     * them as strings orders them correctly only if both use the same zero-padded layout.
     */
    private String policyCodeValidateDate;//保单项下生效日期
    private String policyLibHiEndDate;//保单项下终止日期
    /**
     * mpinsInsuredCost and the cost fields after it are text-only and unbound in XML. None of them
     * is filled by the copy constructor, so a change row built from RecognizeeInfo starts with all
     * of them null.
     */
    private String mpinsInsuredCost;//补充医疗险种详细
    private String discountOweCost;//统筹
    private String singleSerAcccountCost;//个人账户
    private String groupAcccountCost;//团体账户
    /**
     * Despite its date-like name, the start date for removing a staff member is a String, so no
     * date parsing or validation happens when it is set.
     */
    private java.lang.String lessStaffValidateDate;//去除员工日期开始
    private java.lang.String lessStaffReason;//去除说明
    /**
     * inFileSeq and fileUploadDetailId tie this row back to an import. Because inFileSeq is a
     * String, sorting it as text puts "10" before "9"; sort numerically if row order matters.
     */
    private String inFileSeq;//文件中的序号
    private java.lang.Long fileUploadDetailId;//文件导入详情主键
    /**
     * A String flag; this class fixes no yes/no encoding, so readers must agree on the values with
     * whoever writes them.
     */
    private java.lang.String isDoueMpins;//是否享受新增的医疗特约政策
    /**
     * The person-state code is stored as text, so "1" and "01" are different values for any equals
     * check.
     */
    private java.lang.String personState;//人员状态（1:在职 2:在职停薪 3:离乡 4:未及生育 5:退休）
    /**
     * 验证状态 0:未验证 1:验证正确 2:验证错误 3:效验状态码类型错误 4:效验字符长度错误 5:效验日期类型错误 6:无效日期 7:员工号重复 8:效验该记录 还是新增被保人重复 
     * 9:此段限17位数字或字母 10:被保人生效日期不能小于保单起保日期 11:被保人不存在 12:变更类型只能是1,2,4 13:被保人姓名只能为中文格式 14:被保人姓名只能为字母和点组合拼音格式
     * 15:添加被保险人保险期间只能加1个月 16:增员权益生效日期只能 大于等于矫正生效日期 17:增员权益生效日期格式有错误 18:增员权益生效日期不能小于保单生效日期 
     * 19:增员权益生效日期不能大于保单终止日期 20:被保人编号不能为空 21:被保人编号只能为数字 22:被保人编号不能大于保单项下最大的被保人编号 
     * 23:被保人性别只能为(M/F) 24:删减只能全保单删除 25:删减增员时必须带上筛选值 26:被保人编号重复 27:增减减少被保人时身份证号重复 28:该字段只能为银行卡号（16位或19位） 29:员工号重复
     * 30:根据客户编号查询被保人信息唯一 31:批量查询根据客户编号没有明细 32:此客户编号只有一条记录 33:被保人状态不对不能进行增员修改 34:被保人编号对应个人固定账户的员工信息登记 
     * 35:被保人编号对应客户信息登记 36:保单项下的所有被保人不能全删完 37:被保人不存在 38:存已经退保的被保险人 39:限长度为16和19位银行卡 40:被保人编号最大数位8位 41:客户编号不能为空 
     * 42:客户编号只能大于0的数字 43:其他字段必填项校验1 44:其他字段必填项校验2 45:增员与修改被保人重复
     */
    private java.lang.String validateState; 
    /**
     * errorNumber and errorDetail sit beside validateState, but this class does not keep the three
     * consistent. A caller that records a validation failure sets each one itself.
     */
    private java.lang.Long errorNumber;//错误编号 
    private java.lang.String errorDetail;//错误明细  
	/**
	 * The row's own key. The RecognizeeInfo copy constructor leaves it null and puts the source's
	 * id into recognizeeInfoId instead, so a freshly copied instance has no id of its own.
	 */
	private Long id;//主键 
	/**
	 * operateUser and operateTime are assigned only through their setters; no constructor touches
	 * them.
	 */
	private String operateUser;//经办人
	private java.sql.Timestamp operateTime;//经办时间 
	/**
	 * The XML element NewCustomID maps to this field, and FormerCustomID maps to oldCustomId. A
	 * change message can therefore carry both the new and the former customer number in one
	 * CustomerInfo element.
	 */
	@XmlElement(name="NewCustomID")  
	private Long customId;//客户编号 
	/**
	 * Bound to the SpAgreement element. It is one of the few fields the copy constructor takes
	 * from RecognizeeInfo that also travels in XML.
	 */
	@XmlElement(name="SpAgreement")  
	private java.lang.String spAgreement;//特别约定服务标志 
	/**
	 * 参保人员状态标识  
	 * 01表示新参保  02表示在职   	6:待参保 9:异常
	 */
	@XmlElement(name="SocialSecurityState")  
	private java.lang.String socialSecurityState;//参保人员状态标识
	private java.lang.String arg65;
	private java.lang.String arg66;
	private java.lang.String arg67;
	private java.lang.String arg68;
	private java.lang.String arg69;
	private java.lang.String arg70;
	
	/**
	 * There are six product slots. The first has no suffix, so productCode1 holds the second
	 * product and productCode5 the sixth, a shift of one against the number in the name. None of
	 * them is bound in XML or assigned by a constructor.
	 */
	private String productCode;//产品号1
	private String productCode1;//产品号2
	private String productCode2;//产品号3
	private String productCode3;//产品号4
	private String productCode4;//产品号5
	private String productCode5;//产品号6
	
	
	/**
	 * These five follow the unsuffixed discountOweCost field declared earlier, which acts as the
	 * first entry. discountOweCost1 is therefore the second, with the same shift of one as the
	 * product slots.
	 */
	private String discountOweCost1;//补充医疗险种详细统筹2
	private String discountOweCost2;//补充医疗险种详细统筹3
	private String discountOweCost3;//补充医疗险种详细统筹4
	private String discountOweCost4;//补充医疗险种详细统筹5
	private String discountOweCost5;//补充医疗险种详细统筹6
	
	/**
	 * normalStand is the first of six and normalStand1 the second. All are free text and are set
	 * only through their setters.
	 */
	private String normalStand;//门诊登记标准
	private String normalStand1;//门诊登记标准2
	private String normalStand2;//门诊登记标准3
	private String normalStand3;//门诊登记标准4
	private String normalStand4;//门诊登记标准5
	private String normalStand5;//门诊登记标准6
	/**
	 * arg71 to arg120 are untyped String slots with no XML binding. Each has a plain getter and
	 * setter, and their content is decided entirely by callers.
	 */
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
	 * Bound to the BirthDay element but held as a String, so JAXB passes the element text through
	 * unchanged and does no date parsing. birthDayStr further down is a separate, unbound field
	 * and is not kept in step with this one.
	 */
	@XmlElement(name="BirthDay")
	private java.lang.String birthday;//出生年月日
	/**
	 * telephoneNumber, mobileNumber, emailAddress and wechatNumber are unbound text. The copy
	 * constructor takes all four from RecognizeeInfo.
	 */
	private java.lang.String telephoneNumber;//联系电话
	private java.lang.String mobileNumber;//手机号码
	private java.lang.String emailAddress;//电邮地址
	private java.lang.String wechatNumber;//微信号
	/**
	 * The DocumentType element maps to idType. The constructors accept the value through a
	 * parameter spelled idTpye and store it here.
	 */
	@XmlElement(name="DocumentType")
	private java.lang.String idType;//证件类型
	/**
	 * Bound to CertificateNum. As a String it keeps any letters and leading zeros in a certificate
	 * number exactly as written.
	 */
	@XmlElement(name="CertificateNum")  
	private java.lang.String idNumber;//证件号码
	/**
	 * hospital1 to hospital5 are five independent text slots. Nothing orders or deduplicates them,
	 * so the same value can be stored in more than one.
	 */
	private java.lang.String hospital1;//所处区域可选或重点医院
	private java.lang.String hospital2;
	private java.lang.String hospital3;
	private java.lang.String hospital4;
	private java.lang.String hospital5;
	/**
	 * The RetireState element maps to isRetirement, which is held as text, not boolean.
	 */
	@XmlElement(name="RetireState")  
	private java.lang.String isRetirement;//是否退休
	/**
	 * The main and second insured names and certificate numbers are plain text without XML
	 * binding. Only the main-insured relation and serial number below travel in XML.
	 */
	private java.lang.String mainInsureName;//主被保险人姓名
	private java.lang.String mainInsureIdNumber;//主被保险人证件号码
	private java.lang.String secondInsureName;
	private java.lang.String secondInsureIdNumber;
	/**
	 * Bound to the Relation element. It records the relationship to the main insured as a
	 * free-text code.
	 */
	@XmlElement(name="Relation")  
	private java.lang.String withMainInsureRelationship;//与主被保险人关系
	/**
	 * Bound to PrimaryInsuredNum. It is a String, like serialNumber, so the two can be compared as
	 * text without numeric parsing.
	 */
	@XmlElement(name="PrimaryInsuredNum")  
	private java.lang.String mainInsureSerialNumber;//主被保险人在本保险合同的序号
	/**
	 * OccCode in XML maps to currOccupationCode. The separate occupation field further down has no
	 * XML binding.
	 */
	@XmlElement(name="OccCode")  
	private java.lang.String currOccupationCode;//职业类别代码
	/**
	 * The statutory-benefit fields are text-only and are filled by the copy constructor from the
	 * matching RecognizeeInfo getters.
	 */
	private java.lang.String isStatutoryBenefit;//是否享受法定赔偿待遇
	private java.lang.String statutoryBenefitName;//受益人姓名
	private java.lang.String statutoryBenefitRelationshi;//与被保人关系
	/**
	 * Two bank code and account pairs plus the account holder's name and ID. Account numbers are
	 * Strings, so a 19-digit card number keeps every digit, where a long would overflow above
	 * 9223372036854775807.
	 */
	private java.lang.String bankCode;//银行代码
	private java.lang.String bankAccount;//银行账户
	private java.lang.String bankCode2;//第二银行代码
	private java.lang.String bankAccount2;//第二银行账户
	private java.lang.String bankPersonName;//开户人
	private java.lang.String accountIdType;//开户人证件类型
	private java.lang.String accountIdNumber;//开户人证件号码
	/**
	 * Nation through personType are demographic and medical-registration text fields. The copy
	 * constructor transfers each one one-to-one, and none of them is XML-bound.
	 */
	private java.lang.String nation;//民族
	private java.lang.String medicalInsuranceNumber;//医保证号码
	private java.lang.String liveTown;//所在乡（镇）
	private java.lang.String liveVillage;//所在村委会
	private java.lang.String marriageState;//婚姻状况
	private java.lang.String householdNumber;//户口编号
	private java.lang.String householdHeadRelationship;//与户主关系
	private java.lang.String policy;//政治面貌
	private java.lang.String education;//学历
	private java.lang.String occupation;//职业
	private java.lang.String contactWay;//联系
	private java.lang.String contactAddress;//联系地址
	private java.lang.String workUnit;//工作单位
	private java.lang.String workUnitType;//单位性质
	private java.lang.String joinType;//参加工作
	/**
	 * The only Timestamp among these personal fields. The copy constructor takes it from the
	 * source along with joinType.
	 */
	private java.sql.Timestamp joinTypeModifyTime;//参加工作修改时间
	private java.lang.String chronicDiseaseOne;//慢病状态
	private java.lang.String chronicDiseaseTwo;//慢病种类（高血压）
	private java.lang.String chronicDiseaseTree;//慢病种类（糖尿病）
	private java.lang.String medicalHospitalCode;//医保分级医院代码
	private java.lang.String mdeicalInsuredOrgCode;//参保医疗机构医保代码
	private java.lang.String personType;//人员类别
	/**
	 * The PlanRemark element maps to remark, a free-text note with no length check here.
	 */
	@XmlElement(name="PlanRemark")  
	private java.lang.String remark;//备注
	/**
	 * The audit fields from orgCode through dataVersion are copied from the source by the
	 * RecognizeeInfo constructor. A change row built that way therefore carries the source's
	 * creator, timestamps, delete flag and version until the caller overwrites them.
	 */
	private java.lang.String orgCode;//操作机构代码
	private java.lang.String createUser;//创建人
	private java.sql.Timestamp createDate;//创建日期
	private java.lang.String modifyUser;//修改人
	private java.sql.Timestamp modifyDate;//修改日期
	/**
	 * The flag is a String, so a test must compare it with "0" or "1" as text; comparing it with a
	 * number never matches.
	 */
	private java.lang.String delFlag;//0有效 1删除
	/**
	 * A boxed Long. The copy constructor passes on the source's version as is, and nothing here
	 * increments it.
	 */
	private java.lang.Long dataVersion;//更新版本
	/**
	 * arg1 onward are untyped String slots. Only some carry a field comment; the rest have no
	 * meaning fixed in this class.
	 */
	private java.lang.String arg1;//基本医疗保险个人编号
	private java.lang.String arg2;//生育保险个人编号
	private java.lang.String arg3;//工伤险个人编号
	private java.lang.String arg4;//照片
	private java.lang.String arg5;//基本医疗补充保险个人账户
	private java.lang.String arg6;//大额医疗保险个人编号
	private java.lang.String arg7;//基本医疗保险单位编号
	private java.lang.String arg8;//生育保险单位编号
	private java.lang.String arg9;//工伤保险单位编号
	private java.lang.String arg10;//基本医疗补充保险单位编号
	private java.lang.String arg11;//帐单邮寄地址省
	private java.lang.String arg12;//帐单邮寄地址市县
	private java.lang.String arg13;//帐单邮寄地址县区
	private java.lang.String arg14;//参保单位名称
	private java.lang.String arg15;//参保单位行业 
	private java.lang.String arg16;
	private java.lang.String arg17;
	private java.lang.String arg18;
	private java.lang.String arg19;
	private java.lang.String arg20;
	private java.lang.String arg21;
	private java.lang.String arg22;
	private java.lang.String arg23;
	private java.lang.String arg24;
	private java.lang.String arg25;
	private java.lang.String arg26;
	private java.lang.String arg27;
	private java.lang.String arg28;
	private java.lang.String arg29;
	private java.lang.String arg30;
	private java.lang.String arg31;
	private java.lang.String arg32;
	private java.lang.String arg33;
	private java.lang.String arg34;
	private java.lang.String arg35;
	private java.lang.String arg36;
	private java.lang.String arg37;
	private java.lang.String arg38;
	private java.lang.String arg39;
	private java.lang.String arg40;
	private java.lang.String arg41;
	private java.lang.String arg42;
	private java.lang.String arg43;
	private java.lang.String arg44;
	private java.lang.String arg45;
	private java.lang.String arg46;
	private java.lang.String arg47;
	private java.lang.String arg48;
	private java.lang.String arg49;
	private java.lang.String arg50;
	private java.lang.String arg51;
	private java.lang.String arg52;
	private java.lang.String arg53;
	private java.lang.String arg54;
	private java.lang.String arg55;
	/**
	 * Like the other argN fields, arg56 is filled by the copy constructor and is not bound in XML.
	 * Whatever produces its value lives outside this class.
	 */
	private java.lang.String arg56;//自动生成员工号
	private java.lang.String arg57;
	private java.lang.String arg58;
	private java.lang.String arg59;
	private java.lang.String arg60;
	private java.lang.String arg61;
	private java.lang.String arg62;
	private java.lang.String arg63;
	private java.lang.String arg64;  
	/**
	 * changeId and changeType link the row to a change. No constructor sets them, so a caller that
	 * needs them assigns them after construction.
	 */
	private Long changeId;//变更id 
	private Long changeType;//变更类型 
	/**
	 * 撤销类型：1:修改可撤销 2：删除可恢复 					
	 * 多个类型可以用逗号分隔（例如：1,2,...）
	 */
	private String undoTypes;//撤销类型
	/**
	 * Free-text reason. It is independent of undoTypes, and nothing requires one to be set when
	 * the other is.
	 */
	private String undoReason;//撤销原因
	/**
	 * dataState has no value set defined in this class and is not filled by any constructor.
	 */
	private java.lang.String dataState;//数据状态
	/**
	 * Set by the copy constructor to the source RecognizeeInfo's id. This is how a change row
	 * points back at the record it was derived from.
	 */
	private Long recognizeeInfoId;//被保人信息ID
	/**
	 * Every constructor except the no-argument one assigns insureInfoId, serialNumber and
	 * personName. These three are the minimum identity of a change row.
	 */
	private java.lang.Long insureInfoId;
	/**
	 * The InsuredNum element maps to serialNumber. As a String, "007" keeps its leading zeros,
	 * where a numeric type would read it as 7.
	 */
	@XmlElement(name="InsuredNum")  
	private java.lang.String serialNumber;//被保险人在本保险合同的序号
	/**
	 * holderDate and the three dates that follow are mutable java.util.Date objects. The setters
	 * store the reference they receive, so a caller that later changes its Date object also
	 * changes this bean's value.
	 */
	private java.util.Date holderDate;//增员日期
	/**
	 * The ReValidateDate element maps to validateDate. JAXB represents a java.util.Date as an
	 * xs:dateTime value by default.
	 */
	@XmlElement(name="ReValidateDate")  
	private java.util.Date validateDate;//保险责任生效日期
	/**
	 * The plan-level start and end dates are unbound in XML. Nothing here checks that the start
	 * date falls before the end date.
	 */
	private java.util.Date hiValidateDate;//保险计划项下生效日期
	private java.util.Date hiEndDate;//保险计划项下终止日期
	/**
	 * The EmployeeNum element maps to jobNumber, and FormerEmployNum maps to oldJobNumber.
	 */
	@XmlElement(name="EmployeeNum")  
	private java.lang.String jobNumber;//劳动合同号 员工号
	/**
	 * The plan number is text and carries no XML binding, even though remark is exported as
	 * PlanRemark.
	 */
	private java.lang.String planNumber;//计划序号
	/**
	 * The NewInsuredName element maps to personName, and FormerInsuredName maps to oldPersonName.
	 */
	@XmlElement(name="NewInsuredName")  
	private java.lang.String personName;//姓名
	/**
	 * The Sex element maps to gender. No values are enforced here, so any text is stored.
	 */
	@XmlElement(name="Sex")  
	private java.lang.String gender;//性别
	/**
	 * oldCustomId, oldPersonName, oldGender and oldJobNumber are filled only through XML
	 * unmarshalling or their setters. No constructor copies them, so a row built from
	 * RecognizeeInfo has all four as null.
	 */
	@XmlElement(name="FormerCustomID")
	private Long oldCustomId;//原被保险人客户编号
	@XmlElement(name="FormerInsuredName")
	private String oldPersonName;//原被保险人姓名
	@XmlElement(name="FormerInsuredSex")
	private String oldGender;//原被保险人性别
	@XmlElement(name="FormerEmployNum")
	private String oldJobNumber;//原被保险人员工号
	
	//退保日期
	private String surrenderDate;
	
	//出生日期
	private String birthDayStr;
	
	//实名认证
	private String isRealName;
	
    //供应机构的公医
    private String hospitalEmergencyPublicCost;//供应机构的公医急救
    /**
     * hospitalPublicCost and emergencyPublicCost, like hospitalEmergencyPublicCost above them, are
     * unbound text with plain accessors.
     */
    private String hospitalPublicCost;//供应机构的公医
    private String emergencyPublicCost;//供应机构的公医
    
    /**
     * setId sits far from getId, but the pair works as a normal accessor. The id is never set by a
     * constructor, so this setter is the only way to give an instance its own key.
     */
    public void setId(Long id) {
		this.id = id;
	}
	/**
	 * These six getter and setter pairs map one-to-one onto productCode through productCode5,
	 * keeping the shift of one between each suffix and the product's position.
	 */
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
	
	
	/**
	 * These accessors cover the second through sixth discountOweCost entries. The first has its
	 * own pair further down as getDiscountOweCost and setDiscountOweCost.
	 */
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
	/**
	 * Plain accessors for the three public-cost fields. They store and return the same String
	 * reference.
	 */
	public String getHospitalEmergencyPublicCost() {
		return hospitalEmergencyPublicCost;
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
	 * isRealName, birthDayStr and surrenderDate are exposed only through these accessors; no
	 * constructor fills them.
	 */
	public String getIsRealName() {
		return isRealName;
	}
	public void setIsRealName(String isRealName) {
		this.isRealName = isRealName;
	}
	public String getBirthDayStr() {
		return birthDayStr;
	}
	public void setBirthDayStr(String birthDayStr) {
		this.birthDayStr = birthDayStr;
	}
	public String getSurrenderDate() {
		return surrenderDate;
	}
	public void setSurrenderDate(String surrenderDate) {
		this.surrenderDate = surrenderDate;
	}
	/**
	 * Returns the stored Timestamp object itself, so a caller that mutates the result changes this
	 * bean's value too. The same holds for every Date and Timestamp getter here.
	 */
	public java.sql.Timestamp getIdValiddate() {
		return idValiddate;
	}
	public void setIdValiddate(java.sql.Timestamp idValiddate) {
		this.idValiddate = idValiddate;
	}
	public java.sql.Timestamp getIdEnddate() {
		return idEnddate;
	}
	public void setIdEnddate(java.sql.Timestamp idEnddate) {
		this.idEnddate = idEnddate;
	}
	public String getWhetherLongTerm() {
		return whetherLongTerm;
	}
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
	 * Returns a boxed Long that can be null. Writing long h = getHeight() unboxes it and throws
	 * NullPointerException when no height was set.
	 */
	public java.lang.Long getHeight() {
		return height;
	}
	public void setHeight(java.lang.Long height) {
		this.height = height;
	}
	public java.lang.Long getWeight() {
		return weight;
	}
	public void setWeight(java.lang.Long weight) {
		this.weight = weight;
	}
	public java.lang.String getForeignLanguage() {
		return foreignLanguage;
	}
	public void setForeignLanguage(java.lang.String foreignLanguage) {
		this.foreignLanguage = foreignLanguage;
	}
	public java.lang.String getChargePhone() {
		return chargePhone;
	}
	public void setChargePhone(java.lang.String chargePhone) {
		this.chargePhone = chargePhone;
	}
	public java.lang.String getEmergencyPhone() {
		return emergencyPhone;
	}
	public void setEmergencyPhone(java.lang.String emergencyPhone) {
		this.emergencyPhone = emergencyPhone;
	}
	public java.lang.String getPosition() {
		return position;
	}
	public void setPosition(java.lang.String position) {
		this.position = position;
	}
	public java.lang.String getParttimeJob() {
		return parttimeJob;
	}
	public void setParttimeJob(java.lang.String parttimeJob) {
		this.parttimeJob = parttimeJob;
	}
	public java.lang.String getHomePostcode() {
		return homePostcode;
	}
	public void setHomePostcode(java.lang.String homePostcode) {
		this.homePostcode = homePostcode;
	}
	public java.lang.String getBillingAddress() {
		return billingAddress;
	}
	public void setBillingAddress(java.lang.String billingAddress) {
		this.billingAddress = billingAddress;
	}
	public java.lang.String getBillingPostcode() {
		return billingPostcode;
	}
	public void setBillingPostcode(java.lang.String billingPostcode) {
		this.billingPostcode = billingPostcode;
	}
	public java.lang.String getUnitAddress() {
		return unitAddress;
	}
	public void setUnitAddress(java.lang.String unitAddress) {
		this.unitAddress = unitAddress;
	}
	public String getUnitPostcode() {
		return unitPostcode;
	}
	public void setUnitPostcode(String unitPostcode) {
		this.unitPostcode = unitPostcode;
	}
	/**
	 * The cost-field accessors take and return text only. Any rule about what counts as a valid
	 * ratio is enforced by callers.
	 */
	public String getEmergencyUltraHighCost() {
		return emergencyUltraHighCost;
	}
	public void setEmergencyUltraHighCost(String emergencyUltraHighCost) {
		this.emergencyUltraHighCost = emergencyUltraHighCost;
	}
	public java.lang.String getBusinessType() {
		return businessType;
	}
	public void setBusinessType(java.lang.String businessType) {
		this.businessType = businessType;
	}
	public String getHospitalFoundLowerCost() {
		return hospitalFoundLowerCost;
	}
	public void setHospitalFoundLowerCost(String hospitalFoundLowerCost) {
		this.hospitalFoundLowerCost = hospitalFoundLowerCost;
	}
	public String getHospitalManpowerFoundCost() {
		return hospitalManpowerFoundCost;
	}
	public void setHospitalManpowerFoundCost(String hospitalManpowerFoundCost) {
		this.hospitalManpowerFoundCost = hospitalManpowerFoundCost;
	}
	public String getHospitalLargeCost() {
		return hospitalLargeCost;
	}
	public void setHospitalLargeCost(String hospitalLargeCost) {
		this.hospitalLargeCost = hospitalLargeCost;
	}
	public String getHospitalUltraHighCost() {
		return hospitalUltraHighCost;
	}
	public void setHospitalUltraHighCost(String hospitalUltraHighCost) {
		this.hospitalUltraHighCost = hospitalUltraHighCost;
	}
	public String getEmergencyLargeLowerCost() {
		return emergencyLargeLowerCost;
	}
	public void setEmergencyLargeLowerCost(String emergencyLargeLowerCost) {
		this.emergencyLargeLowerCost = emergencyLargeLowerCost;
	}
	public String getEmergencyLargeCost() {
		return emergencyLargeCost;
	}
	public void setEmergencyLargeCost(String emergencyLargeCost) {
		this.emergencyLargeCost = emergencyLargeCost;
	}
	public String getWomenMaternityProtectCost() {
		return womenMaternityProtectCost;
	}
	public void setWomenMaternityProtectCost(String womenMaternityProtectCost) {
		this.womenMaternityProtectCost = womenMaternityProtectCost;
	}
	public String getPolicyCodeValidateDate() {
		return policyCodeValidateDate;
	}
	public void setPolicyCodeValidateDate(String policyCodeValidateDate) {
		this.policyCodeValidateDate = policyCodeValidateDate;
	}
	public String getPolicyLibHiEndDate() {
		return policyLibHiEndDate;
	}
	public void setPolicyLibHiEndDate(String policyLibHiEndDate) {
		this.policyLibHiEndDate = policyLibHiEndDate;
	}
	public String getMpinsInsuredCost() {
		return mpinsInsuredCost;
	}
	public void setMpinsInsuredCost(String mpinsInsuredCost) {
		this.mpinsInsuredCost = mpinsInsuredCost;
	}
	public String getDiscountOweCost() {
		return discountOweCost;
	}
	public void setDiscountOweCost(String discountOweCost) {
		this.discountOweCost = discountOweCost;
	}
	public String getSingleSerAcccountCost() {
		return singleSerAcccountCost;
	}
	public void setSingleSerAcccountCost(String singleSerAcccountCost) {
		this.singleSerAcccountCost = singleSerAcccountCost;
	}
	public String getGroupAcccountCost() {
		return groupAcccountCost;
	}
	public void setGroupAcccountCost(String groupAcccountCost) {
		this.groupAcccountCost = groupAcccountCost;
	}
	public java.lang.String getLessStaffValidateDate() {
		return lessStaffValidateDate;
	}
	public void setLessStaffValidateDate(java.lang.String lessStaffValidateDate) {
		this.lessStaffValidateDate = lessStaffValidateDate;
	}
	public java.lang.String getLessStaffReason() {
		return lessStaffReason;
	}
	public void setLessStaffReason(java.lang.String lessStaffReason) {
		this.lessStaffReason = lessStaffReason;
	}
	/**
	 * Returns the in-file position as text. Compare it with Integer.parseInt when ordering rows,
	 * and expect NumberFormatException if the text is not numeric.
	 */
	public String getInFileSeq() {
		return inFileSeq;
	}
	public void setInFileSeq(String inFileSeq) {
		this.inFileSeq = inFileSeq;
	}
	public java.lang.Long getFileUploadDetailId() {
		return fileUploadDetailId;
	}
	public void setFileUploadDetailId(java.lang.Long fileUploadDetailId) {
		this.fileUploadDetailId = fileUploadDetailId;
	}
	public java.lang.String getIsDoueMpins() {
		return isDoueMpins;
	}
	public void setIsDoueMpins(java.lang.String isDoueMpins) {
		this.isDoueMpins = isDoueMpins;
	}
	public java.lang.String getPersonState() {
		return personState;
	}
	public void setPersonState(java.lang.String personState) {
		this.personState = personState;
	}
	/**
	 * Returns the validation code as text, so checks must compare with strings such as "1". The
	 * setter accepts any string, including codes outside the documented range.
	 */
	public java.lang.String getValidateState() {
		return validateState;
	}
	public void setValidateState(java.lang.String validateState) {
		this.validateState = validateState;
	}
	public java.lang.Long getErrorNumber() {
		return errorNumber;
	}
	public void setErrorNumber(java.lang.Long errorNumber) {
		this.errorNumber = errorNumber;
	}
	public java.lang.String getErrorDetail() {
		return errorDetail;
	}
	public void setErrorDetail(java.lang.String errorDetail) {
		this.errorDetail = errorDetail;
	}
	/**
	 * Returns null for instances built by any constructor until setId has been called.
	 */
	public Long getId() {
		return id;
	}
	public void setOperateUser(String operateUser) {
		this.operateUser = operateUser;
	}
	public String getOperateUser() {
		return operateUser;
	}
	public void setOperateTime(java.sql.Timestamp operateTime) {
		this.operateTime = operateTime;
	}
	public java.sql.Timestamp getOperateTime() {
		return operateTime;
	}
	public void setCustomId(Long customId) {
		this.customId = customId;
	}
	public Long getCustomId() {
		return customId;
	}
	public void setSpAgreement(java.lang.String spAgreement) {
		this.spAgreement = spAgreement;
	}
	public java.lang.String getSpAgreement() {
		return spAgreement;
	}
	public void setSocialSecurityState(java.lang.String socialSecurityState) {
		this.socialSecurityState = socialSecurityState;
	}
	public java.lang.String getSocialSecurityState() {
		return socialSecurityState;
	}
	/**
	 * The arg65 to arg120 accessors that follow are all plain stores and reads with no conversion.
	 * A value written through setArgN is returned unchanged by getArgN.
	 */
	public void setArg65(java.lang.String arg65) {
		this.arg65 = arg65;
	}
	public java.lang.String getArg65() {
		return arg65;
	}
	public void setArg66(java.lang.String arg66) {
		this.arg66 = arg66;
	}
	public java.lang.String getArg66() {
		return arg66;
	}
	public void setArg67(java.lang.String arg67) {
		this.arg67 = arg67;
	}
	public java.lang.String getArg67() {
		return arg67;
	}
	public void setArg68(java.lang.String arg68) {
		this.arg68 = arg68;
	}
	public java.lang.String getArg68() {
		return arg68;
	}
	public void setArg69(java.lang.String arg69) {
		this.arg69 = arg69;
	}
	public java.lang.String getArg69() {
		return arg69;
	}
	public void setArg70(java.lang.String arg70) {
		this.arg70 = arg70;
	}
	public java.lang.String getArg70() {
		return arg70;
	}
	public void setArg71(java.lang.String arg71) {
		this.arg71 = arg71;
	}
	public java.lang.String getArg71() {
		return arg71;
	}
	public void setArg72(java.lang.String arg72) {
		this.arg72 = arg72;
	}
	public java.lang.String getArg72() {
		return arg72;
	}
	public void setArg73(java.lang.String arg73) {
		this.arg73 = arg73;
	}
	public java.lang.String getArg73() {
		return arg73;
	}
	public void setArg74(java.lang.String arg74) {
		this.arg74 = arg74;
	}
	public java.lang.String getArg74() {
		return arg74;
	}
	public void setArg75(java.lang.String arg75) {
		this.arg75 = arg75;
	}
	public java.lang.String getArg75() {
		return arg75;
	}
	public void setArg76(java.lang.String arg76) {
		this.arg76 = arg76;
	}
	public java.lang.String getArg76() {
		return arg76;
	}
	public void setArg77(java.lang.String arg77) {
		this.arg77 = arg77;
	}
	public java.lang.String getArg77() {
		return arg77;
	}
	public void setArg78(java.lang.String arg78) {
		this.arg78 = arg78;
	}
	public java.lang.String getArg78() {
		return arg78;
	}
	public void setArg79(java.lang.String arg79) {
		this.arg79 = arg79;
	}
	public java.lang.String getArg79() {
		return arg79;
	}
	public void setArg80(java.lang.String arg80) {
		this.arg80 = arg80;
	}
	public java.lang.String getArg80() {
		return arg80;
	}
	public void setArg81(java.lang.String arg81) {
		this.arg81 = arg81;
	}
	public java.lang.String getArg81() {
		return arg81;
	}
	public void setArg82(java.lang.String arg82) {
		this.arg82 = arg82;
	}
	public java.lang.String getArg82() {
		return arg82;
	}
	public void setArg83(java.lang.String arg83) {
		this.arg83 = arg83;
	}
	public java.lang.String getArg83() {
		return arg83;
	}
	public void setArg84(java.lang.String arg84) {
		this.arg84 = arg84;
	}
	public java.lang.String getArg84() {
		return arg84;
	}
	public void setArg85(java.lang.String arg85) {
		this.arg85 = arg85;
	}
	public java.lang.String getArg85() {
		return arg85;
	}
	public void setArg86(java.lang.String arg86) {
		this.arg86 = arg86;
	}
	public java.lang.String getArg86() {
		return arg86;
	}
	public void setArg87(java.lang.String arg87) {
		this.arg87 = arg87;
	}
	public java.lang.String getArg87() {
		return arg87;
	}
	public void setArg88(java.lang.String arg88) {
		this.arg88 = arg88;
	}
	public java.lang.String getArg88() {
		return arg88;
	}
	public void setArg89(java.lang.String arg89) {
		this.arg89 = arg89;
	}
	public java.lang.String getArg89() {
		return arg89;
	}
	public void setArg90(java.lang.String arg90) {
		this.arg90 = arg90;
	}
	public java.lang.String getArg90() {
		return arg90;
	}
	public void setArg91(java.lang.String arg91) {
		this.arg91 = arg91;
	}
	public java.lang.String getArg91() {
		return arg91;
	}
	public void setArg92(java.lang.String arg92) {
		this.arg92 = arg92;
	}
	public java.lang.String getArg92() {
		return arg92;
	}
	public void setArg93(java.lang.String arg93) {
		this.arg93 = arg93;
	}
	public java.lang.String getArg93() {
		return arg93;
	}
	public void setArg94(java.lang.String arg94) {
		this.arg94 = arg94;
	}
	public java.lang.String getArg94() {
		return arg94;
	}
	public void setArg95(java.lang.String arg95) {
		this.arg95 = arg95;
	}
	public java.lang.String getArg95() {
		return arg95;
	}
	public void setArg96(java.lang.String arg96) {
		this.arg96 = arg96;
	}
	public java.lang.String getArg96() {
		return arg96;
	}
	public void setArg97(java.lang.String arg97) {
		this.arg97 = arg97;
	}
	public java.lang.String getArg97() {
		return arg97;
	}
	public void setArg98(java.lang.String arg98) {
		this.arg98 = arg98;
	}
	public java.lang.String getArg98() {
		return arg98;
	}
	public void setArg99(java.lang.String arg99) {
		this.arg99 = arg99;
	}
	public java.lang.String getArg99() {
		return arg99;
	}
	public void setArg100(java.lang.String arg100) {
		this.arg100 = arg100;
	}
	public java.lang.String getArg100() {
		return arg100;
	}
	public void setArg101(java.lang.String arg101) {
		this.arg101 = arg101;
	}
	public java.lang.String getArg101() {
		return arg101;
	}
	public void setArg102(java.lang.String arg102) {
		this.arg102 = arg102;
	}
	public java.lang.String getArg102() {
		return arg102;
	}
	public void setArg103(java.lang.String arg103) {
		this.arg103 = arg103;
	}
	public java.lang.String getArg103() {
		return arg103;
	}
	public void setArg104(java.lang.String arg104) {
		this.arg104 = arg104;
	}
	public java.lang.String getArg104() {
		return arg104;
	}
	public void setArg105(java.lang.String arg105) {
		this.arg105 = arg105;
	}
	public java.lang.String getArg105() {
		return arg105;
	}
	public void setArg106(java.lang.String arg106) {
		this.arg106 = arg106;
	}
	public java.lang.String getArg106() {
		return arg106;
	}
	public void setArg107(java.lang.String arg107) {
		this.arg107 = arg107;
	}
	public java.lang.String getArg107() {
		return arg107;
	}
	public void setArg108(java.lang.String arg108) {
		this.arg108 = arg108;
	}
	public java.lang.String getArg108() {
		return arg108;
	}
	public void setArg109(java.lang.String arg109) {
		this.arg109 = arg109;
	}
	public java.lang.String getArg109() {
		return arg109;
	}
	public void setArg110(java.lang.String arg110) {
		this.arg110 = arg110;
	}
	public java.lang.String getArg110() {
		return arg110;
	}
	public void setArg111(java.lang.String arg111) {
		this.arg111 = arg111;
	}
	public java.lang.String getArg111() {
		return arg111;
	}
	public void setArg112(java.lang.String arg112) {
		this.arg112 = arg112;
	}
	public java.lang.String getArg112() {
		return arg112;
	}
	public void setArg113(java.lang.String arg113) {
		this.arg113 = arg113;
	}
	public java.lang.String getArg113() {
		return arg113;
	}
	public void setArg114(java.lang.String arg114) {
		this.arg114 = arg114;
	}
	public java.lang.String getArg114() {
		return arg114;
	}
	public void setArg115(java.lang.String arg115) {
		this.arg115 = arg115;
	}
	public java.lang.String getArg115() {
		return arg115;
	}
	public void setArg116(java.lang.String arg116) {
		this.arg116 = arg116;
	}
	public java.lang.String getArg116() {
		return arg116;
	}
	public void setArg117(java.lang.String arg117) {
		this.arg117 = arg117;
	}
	public java.lang.String getArg117() {
		return arg117;
	}
	public void setArg118(java.lang.String arg118) {
		this.arg118 = arg118;
	}
	public java.lang.String getArg118() {
		return arg118;
	}
	public void setArg119(java.lang.String arg119) {
		this.arg119 = arg119;
	}
	public java.lang.String getArg119() {
		return arg119;
	}
	public void setArg120(java.lang.String arg120) {
		this.arg120 = arg120;
	}
	public java.lang.String getArg120() {
		return arg120;
	}
	/**
	 * birthday is not parsed, so "1990-01-01" and "19900101" are both kept exactly as given. Any
	 * comparison between birthdays must account for the format in use.
	 */
	public void setBirthday(java.lang.String birthday) {
		this.birthday = birthday;
	}
	public java.lang.String getBirthday() {
		return birthday;
	}
	public void setTelephoneNumber(java.lang.String telephoneNumber) {
		this.telephoneNumber = telephoneNumber;
	}
	public java.lang.String getTelephoneNumber() {
		return telephoneNumber;
	}
	public void setMobileNumber(java.lang.String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}
	public java.lang.String getMobileNumber() {
		return mobileNumber;
	}
	public void setEmailAddress(java.lang.String emailAddress) {
		this.emailAddress = emailAddress;
	}
	public java.lang.String getEmailAddress() {
		return emailAddress;
	}
	public void setWechatNumber(java.lang.String wechatNumber) {
		this.wechatNumber = wechatNumber;
	}
	public java.lang.String getWechatNumber() {
		return wechatNumber;
	}
	/**
	 * Sets the same field the constructors fill from their idTpye parameter. Calling this after
	 * construction overwrites that value.
	 */
	public void setIdType(java.lang.String idType) {
		this.idType = idType;
	}
	public java.lang.String getIdType() {
		return idType;
	}
	public void setIdNumber(java.lang.String idNumber) {
		this.idNumber = idNumber;
	}
	public java.lang.String getIdNumber() {
		return idNumber;
	}
	public void setHospital1(java.lang.String hospital1) {
		this.hospital1 = hospital1;
	}
	public java.lang.String getHospital1() {
		return hospital1;
	}
	public void setHospital2(java.lang.String hospital2) {
		this.hospital2 = hospital2;
	}
	public java.lang.String getHospital2() {
		return hospital2;
	}
	public void setHospital3(java.lang.String hospital3) {
		this.hospital3 = hospital3;
	}
	public java.lang.String getHospital3() {
		return hospital3;
	}
	public void setHospital4(java.lang.String hospital4) {
		this.hospital4 = hospital4;
	}
	public java.lang.String getHospital4() {
		return hospital4;
	}
	public void setHospital5(java.lang.String hospital5) {
		this.hospital5 = hospital5;
	}
	public java.lang.String getHospital5() {
		return hospital5;
	}
	/**
	 * Stores the RetireState value. Because it is a String, code that tests retirement compares
	 * text rather than a boolean.
	 */
	public void setIsRetirement(java.lang.String isRetirement) {
		this.isRetirement = isRetirement;
	}
	public java.lang.String getIsRetirement() {
		return isRetirement;
	}
	public void setMainInsureName(java.lang.String mainInsureName) {
		this.mainInsureName = mainInsureName;
	}
	public java.lang.String getMainInsureName() {
		return mainInsureName;
	}
	public void setMainInsureIdNumber(java.lang.String mainInsureIdNumber) {
		this.mainInsureIdNumber = mainInsureIdNumber;
	}
	public java.lang.String getMainInsureIdNumber() {
		return mainInsureIdNumber;
	}
	public void setSecondInsureName(java.lang.String secondInsureName) {
		this.secondInsureName = secondInsureName;
	}
	public java.lang.String getSecondInsureName() {
		return secondInsureName;
	}
	public void setSecondInsureIdNumber(java.lang.String secondInsureIdNumber) {
		this.secondInsureIdNumber = secondInsureIdNumber;
	}
	public java.lang.String getSecondInsureIdNumber() {
		return secondInsureIdNumber;
	}
	public void setWithMainInsureRelationship(java.lang.String withMainInsureRelationship) {
		this.withMainInsureRelationship = withMainInsureRelationship;
	}
	public java.lang.String getWithMainInsureRelationship() {
		return withMainInsureRelationship;
	}
	/**
	 * Writes the value exported as PrimaryInsuredNum. This setter is the way to give that element
	 * a value independent of what a constructor put there.
	 */
	public void setMainInsureSerialNumber(java.lang.String mainInsureSerialNumber) {
		this.mainInsureSerialNumber = mainInsureSerialNumber;
	}
	public java.lang.String getMainInsureSerialNumber() {
		return mainInsureSerialNumber;
	}
	public void setCurrOccupationCode(java.lang.String currOccupationCode) {
		this.currOccupationCode = currOccupationCode;
	}
	public java.lang.String getCurrOccupationCode() {
		return currOccupationCode;
	}
	public void setIsStatutoryBenefit(java.lang.String isStatutoryBenefit) {
		this.isStatutoryBenefit = isStatutoryBenefit;
	}
	public java.lang.String getIsStatutoryBenefit() {
		return isStatutoryBenefit;
	}
	public void setStatutoryBenefitName(java.lang.String statutoryBenefitName) {
		this.statutoryBenefitName = statutoryBenefitName;
	}
	public java.lang.String getStatutoryBenefitName() {
		return statutoryBenefitName;
	}
	public void setStatutoryBenefitRelationshi(java.lang.String statutoryBenefitRelationshi) {
		this.statutoryBenefitRelationshi = statutoryBenefitRelationshi;
	}
	public java.lang.String getStatutoryBenefitRelationshi() {
		return statutoryBenefitRelationshi;
	}
	public void setBankCode(java.lang.String bankCode) {
		this.bankCode = bankCode;
	}
	public java.lang.String getBankCode() {
		return bankCode;
	}
	public void setBankAccount(java.lang.String bankAccount) {
		this.bankAccount = bankAccount;
	}
	public java.lang.String getBankAccount() {
		return bankAccount;
	}
	public void setBankCode2(java.lang.String bankCode2) {
		this.bankCode2 = bankCode2;
	}
	public java.lang.String getBankCode2() {
		return bankCode2;
	}
	public void setBankAccount2(java.lang.String bankAccount2) {
		this.bankAccount2 = bankAccount2;
	}
	public java.lang.String getBankAccount2() {
		return bankAccount2;
	}
	public void setBankPersonName(java.lang.String bankPersonName) {
		this.bankPersonName = bankPersonName;
	}
	public java.lang.String getBankPersonName() {
		return bankPersonName;
	}
	public void setAccountIdType(java.lang.String accountIdType) {
		this.accountIdType = accountIdType;
	}
	public java.lang.String getAccountIdType() {
		return accountIdType;
	}
	public void setAccountIdNumber(java.lang.String accountIdNumber) {
		this.accountIdNumber = accountIdNumber;
	}
	public java.lang.String getAccountIdNumber() {
		return accountIdNumber;
	}
	public void setNation(java.lang.String nation) {
		this.nation = nation;
	}
	public java.lang.String getNation() {
		return nation;
	}
	public void setMedicalInsuranceNumber(java.lang.String medicalInsuranceNumber) {
		this.medicalInsuranceNumber = medicalInsuranceNumber;
	}
	public java.lang.String getMedicalInsuranceNumber() {
		return medicalInsuranceNumber;
	}
	public void setLiveTown(java.lang.String liveTown) {
		this.liveTown = liveTown;
	}
	public java.lang.String getLiveTown() {
		return liveTown;
	}
	public void setLiveVillage(java.lang.String liveVillage) {
		this.liveVillage = liveVillage;
	}
	public java.lang.String getLiveVillage() {
		return liveVillage;
	}
	public void setMarriageState(java.lang.String marriageState) {
		this.marriageState = marriageState;
	}
	public java.lang.String getMarriageState() {
		return marriageState;
	}
	public void setHouseholdNumber(java.lang.String householdNumber) {
		this.householdNumber = householdNumber;
	}
	public java.lang.String getHouseholdNumber() {
		return householdNumber;
	}
	public void setHouseholdHeadRelationship(java.lang.String householdHeadRelationship) {
		this.householdHeadRelationship = householdHeadRelationship;
	}
	public java.lang.String getHouseholdHeadRelationship() {
		return householdHeadRelationship;
	}
	public void setPolicy(java.lang.String policy) {
		this.policy = policy;
	}
	public java.lang.String getPolicy() {
		return policy;
	}
	public void setEducation(java.lang.String education) {
		this.education = education;
	}
	public java.lang.String getEducation() {
		return education;
	}
	public void setOccupation(java.lang.String occupation) {
		this.occupation = occupation;
	}
	public java.lang.String getOccupation() {
		return occupation;
	}
	public void setContactWay(java.lang.String contactWay) {
		this.contactWay = contactWay;
	}
	public java.lang.String getContactWay() {
		return contactWay;
	}
	public void setContactAddress(java.lang.String contactAddress) {
		this.contactAddress = contactAddress;
	}
	public java.lang.String getContactAddress() {
		return contactAddress;
	}
	public void setWorkUnit(java.lang.String workUnit) {
		this.workUnit = workUnit;
	}
	public java.lang.String getWorkUnit() {
		return workUnit;
	}
	public void setWorkUnitType(java.lang.String workUnitType) {
		this.workUnitType = workUnitType;
	}
	public java.lang.String getWorkUnitType() {
		return workUnitType;
	}
	public void setJoinType(java.lang.String joinType) {
		this.joinType = joinType;
	}
	public java.lang.String getJoinType() {
		return joinType;
	}
	public void setJoinTypeModifyTime(java.sql.Timestamp joinTypeModifyTime) {
		this.joinTypeModifyTime = joinTypeModifyTime;
	}
	public java.sql.Timestamp getJoinTypeModifyTime() {
		return joinTypeModifyTime;
	}
	public void setChronicDiseaseOne(java.lang.String chronicDiseaseOne) {
		this.chronicDiseaseOne = chronicDiseaseOne;
	}
	public java.lang.String getChronicDiseaseOne() {
		return chronicDiseaseOne;
	}
	public void setChronicDiseaseTwo(java.lang.String chronicDiseaseTwo) {
		this.chronicDiseaseTwo = chronicDiseaseTwo;
	}
	public java.lang.String getChronicDiseaseTwo() {
		return chronicDiseaseTwo;
	}
	public void setChronicDiseaseTree(java.lang.String chronicDiseaseTree) {
		this.chronicDiseaseTree = chronicDiseaseTree;
	}
	public java.lang.String getChronicDiseaseTree() {
		return chronicDiseaseTree;
	}
	public void setMedicalHospitalCode(java.lang.String medicalHospitalCode) {
		this.medicalHospitalCode = medicalHospitalCode;
	}
	public java.lang.String getMedicalHospitalCode() {
		return medicalHospitalCode;
	}
	public void setMdeicalInsuredOrgCode(java.lang.String mdeicalInsuredOrgCode) {
		this.mdeicalInsuredOrgCode = mdeicalInsuredOrgCode;
	}
	public java.lang.String getMdeicalInsuredOrgCode() {
		return mdeicalInsuredOrgCode;
	}
	public void setPersonType(java.lang.String personType) {
		this.personType = personType;
	}
	public java.lang.String getPersonType() {
		return personType;
	}
	/**
	 * Writes the value exported as PlanRemark. A null here means the element is left out of the
	 * XML produced by JAXB.
	 */
	public void setRemark(java.lang.String remark) {
		this.remark = remark;
	}
	public java.lang.String getRemark() {
		return remark;
	}
	public void setOrgCode(java.lang.String orgCode) {
		this.orgCode = orgCode;
	}
	public java.lang.String getOrgCode() {
		return orgCode;
	}
	public void setCreateUser(java.lang.String createUser) {
		this.createUser = createUser;
	}
	public java.lang.String getCreateUser() {
		return createUser;
	}
	/**
	 * Stores the given Timestamp reference. The copy constructor fills this field from the
	 * source's create date rather than the current time.
	 */
	public void setCreateDate(java.sql.Timestamp createDate) {
		this.createDate = createDate;
	}
	public java.sql.Timestamp getCreateDate() {
		return createDate;
	}
	public void setModifyUser(java.lang.String modifyUser) {
		this.modifyUser = modifyUser;
	}
	public java.lang.String getModifyUser() {
		return modifyUser;
	}
	public void setModifyDate(java.sql.Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}
	public java.sql.Timestamp getModifyDate() {
		return modifyDate;
	}
	/**
	 * Any string is accepted. Only code that reads the flag gives "0" and "1" their meaning.
	 */
	public void setDelFlag(java.lang.String delFlag) {
		this.delFlag = delFlag;
	}
	public java.lang.String getDelFlag() {
		return delFlag;
	}
	/**
	 * Stores the version as given, with no increment or comparison here. Any optimistic-locking
	 * check happens outside this class.
	 */
	public void setDataVersion(java.lang.Long dataVersion) {
		this.dataVersion = dataVersion;
	}
	public java.lang.Long getDataVersion() {
		return dataVersion;
	}
	/**
	 * The arg1 through arg64 accessors are plain. Because the copy constructor fills these slots
	 * from RecognizeeInfo, a copied row starts with the source's values in them.
	 */
	public void setArg1(java.lang.String arg1) {
		this.arg1 = arg1;
	}
	public java.lang.String getArg1() {
		return arg1;
	}
	public void setArg2(java.lang.String arg2) {
		this.arg2 = arg2;
	}
	public java.lang.String getArg2() {
		return arg2;
	}
	public void setArg3(java.lang.String arg3) {
		this.arg3 = arg3;
	}
	public java.lang.String getArg3() {
		return arg3;
	}
	public void setArg4(java.lang.String arg4) {
		this.arg4 = arg4;
	}
	public java.lang.String getArg4() {
		return arg4;
	}
	public void setArg5(java.lang.String arg5) {
		this.arg5 = arg5;
	}
	public java.lang.String getArg5() {
		return arg5;
	}
	public void setArg6(java.lang.String arg6) {
		this.arg6 = arg6;
	}
	public java.lang.String getArg6() {
		return arg6;
	}
	public void setArg7(java.lang.String arg7) {
		this.arg7 = arg7;
	}
	public java.lang.String getArg7() {
		return arg7;
	}
	public void setArg8(java.lang.String arg8) {
		this.arg8 = arg8;
	}
	public java.lang.String getArg8() {
		return arg8;
	}
	public void setArg9(java.lang.String arg9) {
		this.arg9 = arg9;
	}
	public java.lang.String getArg9() {
		return arg9;
	}
	public void setArg10(java.lang.String arg10) {
		this.arg10 = arg10;
	}
	public java.lang.String getArg10() {
		return arg10;
	}
	public void setArg11(java.lang.String arg11) {
		this.arg11 = arg11;
	}
	public java.lang.String getArg11() {
		return arg11;
	}
	public void setArg12(java.lang.String arg12) {
		this.arg12 = arg12;
	}
	public java.lang.String getArg12() {
		return arg12;
	}
	public void setArg13(java.lang.String arg13) {
		this.arg13 = arg13;
	}
	public java.lang.String getArg13() {
		return arg13;
	}
	public void setArg14(java.lang.String arg14) {
		this.arg14 = arg14;
	}
	public java.lang.String getArg14() {
		return arg14;
	}
	public void setArg15(java.lang.String arg15) {
		this.arg15 = arg15;
	}
	public java.lang.String getArg15() {
		return arg15;
	}
	public void setArg16(java.lang.String arg16) {
		this.arg16 = arg16;
	}
	public java.lang.String getArg16() {
		return arg16;
	}
	public void setArg17(java.lang.String arg17) {
		this.arg17 = arg17;
	}
	public java.lang.String getArg17() {
		return arg17;
	}
	public void setArg18(java.lang.String arg18) {
		this.arg18 = arg18;
	}
	public java.lang.String getArg18() {
		return arg18;
	}
	public void setArg19(java.lang.String arg19) {
		this.arg19 = arg19;
	}
	public java.lang.String getArg19() {
		return arg19;
	}
	public void setArg20(java.lang.String arg20) {
		this.arg20 = arg20;
	}
	public java.lang.String getArg20() {
		return arg20;
	}
	public void setArg21(java.lang.String arg21) {
		this.arg21 = arg21;
	}
	public java.lang.String getArg21() {
		return arg21;
	}
	public void setArg22(java.lang.String arg22) {
		this.arg22 = arg22;
	}
	public java.lang.String getArg22() {
		return arg22;
	}
	public void setArg23(java.lang.String arg23) {
		this.arg23 = arg23;
	}
	public java.lang.String getArg23() {
		return arg23;
	}
	public void setArg24(java.lang.String arg24) {
		this.arg24 = arg24;
	}
	public java.lang.String getArg24() {
		return arg24;
	}
	public void setArg25(java.lang.String arg25) {
		this.arg25 = arg25;
	}
	public java.lang.String getArg25() {
		return arg25;
	}
	public void setArg26(java.lang.String arg26) {
		this.arg26 = arg26;
	}
	public java.lang.String getArg26() {
		return arg26;
	}
	public void setArg27(java.lang.String arg27) {
		this.arg27 = arg27;
	}
	public java.lang.String getArg27() {
		return arg27;
	}
	public void setArg28(java.lang.String arg28) {
		this.arg28 = arg28;
	}
	public java.lang.String getArg28() {
		return arg28;
	}
	public void setArg29(java.lang.String arg29) {
		this.arg29 = arg29;
	}
	public java.lang.String getArg29() {
		return arg29;
	}
	public void setArg30(java.lang.String arg30) {
		this.arg30 = arg30;
	}
	public java.lang.String getArg30() {
		return arg30;
	}
	public void setArg31(java.lang.String arg31) {
		this.arg31 = arg31;
	}
	public java.lang.String getArg31() {
		return arg31;
	}
	public void setArg32(java.lang.String arg32) {
		this.arg32 = arg32;
	}
	public java.lang.String getArg32() {
		return arg32;
	}
	public void setArg33(java.lang.String arg33) {
		this.arg33 = arg33;
	}
	public java.lang.String getArg33() {
		return arg33;
	}
	public void setArg34(java.lang.String arg34) {
		this.arg34 = arg34;
	}
	public java.lang.String getArg34() {
		return arg34;
	}
	public void setArg35(java.lang.String arg35) {
		this.arg35 = arg35;
	}
	public java.lang.String getArg35() {
		return arg35;
	}
	public void setArg36(java.lang.String arg36) {
		this.arg36 = arg36;
	}
	public java.lang.String getArg36() {
		return arg36;
	}
	public void setArg37(java.lang.String arg37) {
		this.arg37 = arg37;
	}
	public java.lang.String getArg37() {
		return arg37;
	}
	public void setArg38(java.lang.String arg38) {
		this.arg38 = arg38;
	}
	public java.lang.String getArg38() {
		return arg38;
	}
	public void setArg39(java.lang.String arg39) {
		this.arg39 = arg39;
	}
	public java.lang.String getArg39() {
		return arg39;
	}
	public void setArg40(java.lang.String arg40) {
		this.arg40 = arg40;
	}
	public java.lang.String getArg40() {
		return arg40;
	}
	public void setArg41(java.lang.String arg41) {
		this.arg41 = arg41;
	}
	public java.lang.String getArg41() {
		return arg41;
	}
	public void setArg42(java.lang.String arg42) {
		this.arg42 = arg42;
	}
	public java.lang.String getArg42() {
		return arg42;
	}
	public void setArg43(java.lang.String arg43) {
		this.arg43 = arg43;
	}
	public java.lang.String getArg43() {
		return arg43;
	}
	public void setArg44(java.lang.String arg44) {
		this.arg44 = arg44;
	}
	public java.lang.String getArg44() {
		return arg44;
	}
	public void setArg45(java.lang.String arg45) {
		this.arg45 = arg45;
	}
	public java.lang.String getArg45() {
		return arg45;
	}
	public void setArg46(java.lang.String arg46) {
		this.arg46 = arg46;
	}
	public java.lang.String getArg46() {
		return arg46;
	}
	public void setArg47(java.lang.String arg47) {
		this.arg47 = arg47;
	}
	public java.lang.String getArg47() {
		return arg47;
	}
	public void setArg48(java.lang.String arg48) {
		this.arg48 = arg48;
	}
	public java.lang.String getArg48() {
		return arg48;
	}
	public void setArg49(java.lang.String arg49) {
		this.arg49 = arg49;
	}
	public java.lang.String getArg49() {
		return arg49;
	}
	public void setArg50(java.lang.String arg50) {
		this.arg50 = arg50;
	}
	public java.lang.String getArg50() {
		return arg50;
	}
	public void setArg51(java.lang.String arg51) {
		this.arg51 = arg51;
	}
	public java.lang.String getArg51() {
		return arg51;
	}
	public void setArg52(java.lang.String arg52) {
		this.arg52 = arg52;
	}
	public java.lang.String getArg52() {
		return arg52;
	}
	public void setArg53(java.lang.String arg53) {
		this.arg53 = arg53;
	}
	public java.lang.String getArg53() {
		return arg53;
	}
	public void setArg54(java.lang.String arg54) {
		this.arg54 = arg54;
	}
	public java.lang.String getArg54() {
		return arg54;
	}
	public void setArg55(java.lang.String arg55) {
		this.arg55 = arg55;
	}
	public java.lang.String getArg55() {
		return arg55;
	}
	public void setArg56(java.lang.String arg56) {
		this.arg56 = arg56;
	}
	public java.lang.String getArg56() {
		return arg56;
	}
	public void setArg57(java.lang.String arg57) {
		this.arg57 = arg57;
	}
	public java.lang.String getArg57() {
		return arg57;
	}
	public void setArg58(java.lang.String arg58) {
		this.arg58 = arg58;
	}
	public java.lang.String getArg58() {
		return arg58;
	}
	public void setArg59(java.lang.String arg59) {
		this.arg59 = arg59;
	}
	public java.lang.String getArg59() {
		return arg59;
	}
	public void setArg60(java.lang.String arg60) {
		this.arg60 = arg60;
	}
	public java.lang.String getArg60() {
		return arg60;
	}
	public void setArg61(java.lang.String arg61) {
		this.arg61 = arg61;
	}
	public java.lang.String getArg61() {
		return arg61;
	}
	public void setArg62(java.lang.String arg62) {
		this.arg62 = arg62;
	}
	public java.lang.String getArg62() {
		return arg62;
	}
	public void setArg63(java.lang.String arg63) {
		this.arg63 = arg63;
	}
	public java.lang.String getArg63() {
		return arg63;
	}
	public void setArg64(java.lang.String arg64) {
		this.arg64 = arg64;
	}
	public java.lang.String getArg64() {
		return arg64;
	}
	/**
	 * Attaches the row to a change. It is null after any constructor until set here.
	 */
	public void setChangeId(Long changeId) {
		this.changeId = changeId;
	}
	public Long getChangeId() {
		return changeId;
	}
	/**
	 * changeType is a Long, so readers compare it numerically, unlike most codes in this class,
	 * which are text.
	 */
	public void setChangeType(Long changeType) {
		this.changeType = changeType;
	}
	public Long getChangeType() {
		return changeType;
	}
	/**
	 * The comma-separated list is stored exactly as given, with no splitting, trimming or
	 * deduplication. A value such as "1, 2" keeps its space, and readers must handle that
	 * themselves.
	 */
	public void setUndoTypes(String undoTypes) {
		this.undoTypes = undoTypes;
	}
	public String getUndoTypes() {
		return undoTypes;
	}
	public void setUndoReason(String undoReason) {
		this.undoReason = undoReason;
	}
	public String getUndoReason() {
		return undoReason;
	}
	public void setDataState(java.lang.String dataState) {
		this.dataState = dataState;
	}
	public java.lang.String getDataState() {
		return dataState;
	}
	/**
	 * Normally set by the copy constructor from the source's id. Setting it by hand redirects the
	 * link to another RecognizeeInfo.
	 */
	public void setRecognizeeInfoId(Long recognizeeInfoId) {
		this.recognizeeInfoId = recognizeeInfoId;
	}
	public Long getRecognizeeInfoId() {
		return recognizeeInfoId;
	}
	public void setInsureInfoId(java.lang.Long insureInfoId) {
		this.insureInfoId = insureInfoId;
	}
	public java.lang.Long getInsureInfoId() {
		return insureInfoId;
	}
	/**
	 * Writes the value exported as InsuredNum. Every non-default constructor also sets this field.
	 */
	public void setSerialNumber(java.lang.String serialNumber) {
		this.serialNumber = serialNumber;
	}
	public java.lang.String getSerialNumber() {
		return serialNumber;
	}
	/**
	 * Stores the caller's Date reference without copying it, so later changes to that object show
	 * through getHolderDate.
	 */
	public void setHolderDate(java.util.Date holderDate) {
		this.holderDate = holderDate;
	}
	public java.util.Date getHolderDate() {
		return holderDate;
	}
	/**
	 * Writes the value exported as ReValidateDate. A null leaves that element out of the
	 * marshalled XML.
	 */
	public void setValidateDate(java.util.Date validateDate) {
		this.validateDate = validateDate;
	}
	public java.util.Date getValidateDate() {
		return validateDate;
	}
	public void setHiValidateDate(java.util.Date hiValidateDate) {
		this.hiValidateDate = hiValidateDate;
	}
	public java.util.Date getHiValidateDate() {
		return hiValidateDate;
	}
	public void setHiEndDate(java.util.Date hiEndDate) {
		this.hiEndDate = hiEndDate;
	}
	public java.util.Date getHiEndDate() {
		return hiEndDate;
	}
	/**
	 * Writes the value exported as EmployeeNum. It is text, so leading zeros in an employee number
	 * are kept.
	 */
	public void setJobNumber(java.lang.String jobNumber) {
		this.jobNumber = jobNumber;
	}
	public java.lang.String getJobNumber() {
		return jobNumber;
	}
	public void setPlanNumber(java.lang.String planNumber) {
		this.planNumber = planNumber;
	}
	public java.lang.String getPlanNumber() {
		return planNumber;
	}
	/**
	 * Writes the value exported as NewInsuredName. Every non-default constructor also sets it.
	 */
	public void setPersonName(java.lang.String personName) {
		this.personName = personName;
	}
	public java.lang.String getPersonName() {
		return personName;
	}
	public void setGender(java.lang.String gender) {
		this.gender = gender;
	}
	public java.lang.String getGender() {
		return gender;
	}
	/**
	 * Hands both objects to EntityHelp.voEquals without any null or type check here. What counts
	 * as equal, and how null is handled, is decided entirely by that helper.
	 */
	public boolean equals(Object other) {
		return EntityHelp.voEquals(this, other);
	} 
	/**
	 * Kept beside equals so both come from the same helper family; changing one without the other
	 * breaks HashMap and HashSet lookups. If the helper reads field values, mutating an instance
	 * after putting it in a hash collection can hide it from later lookups.
	 */
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}
	/**
	 * The class does not implement Cloneable and never calls super.clone, so Object's
	 * CloneNotSupportedException path is never taken. The result is whatever EntityHelp.voClone
	 * returns, typed as Object, so callers must cast it.
	 */
	public Object clone() {
		return EntityHelp.voClone(this);
	}
	/**
	 * The former-insured accessors are independent of their new-value counterparts; setting
	 * oldCustomId does not touch customId.
	 */
	public Long getOldCustomId() {
		return oldCustomId;
	}
	public void setOldCustomId(Long oldCustomId) {
		this.oldCustomId = oldCustomId;
	}
	public String getOldPersonName() {
		return oldPersonName;
	}
	public void setOldPersonName(String oldPersonName) {
		this.oldPersonName = oldPersonName;
	}
	public String getOldGender() {
		return oldGender;
	}
	public void setOldGender(String oldGender) {
		this.oldGender = oldGender;
	}
	public String getOldJobNumber() {
		return oldJobNumber;
	}
	public void setOldJobNumber(String oldJobNumber) {
		this.oldJobNumber = oldJobNumber;
	}
	/**
	 * Plain accessors for policyCode. Null until set, because no constructor fills it.
	 */
	public String getPolicyCode() {
		return policyCode;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	/**
	 * normalStand through normalStand5 are plain accessors. Their getters and setters are
	 * interleaved in an unusual order, but each pair still reads and writes only its own field.
	 */
	public String getNormalStand() {
		return normalStand;
	}
	public void setNormalStand(String normalStand) {
		this.normalStand = normalStand;
	}
	public String getNormalStand1() {
		return normalStand1;
	}
	public String getNormalStand2() {
		return normalStand2;
	}
	public void setNormalStand2(String normalStand2) {
		this.normalStand2 = normalStand2;
	}
	public void setNormalStand1(String normalStand1) {
		this.normalStand1 = normalStand1;
	}
	public String getNormalStand3() {
		return normalStand3;
	}
	public void setNormalStand3(String normalStand3) {
		this.normalStand3 = normalStand3;
	}
	public String getNormalStand4() {
		return normalStand4;
	}
	public void setNormalStand4(String normalStand4) {
		this.normalStand4 = normalStand4;
	}
	public String getNormalStand5() {
		return normalStand5;
	}
	public void setNormalStand5(String normalStand5) {
		this.normalStand5 = normalStand5;
	}
	/**
	 * super.toString() is Object.toString, which prints the class name, '@' and hashCode() in hex.
	 * Because hashCode is overridden, that hex comes from EntityHelp.voHashCode, not from object
	 * identity. For example, a hash of 255 prints
	 * "com.calronix.ybt.change.entity.ChangeRecognizeeInfo@ff:" followed by the helper's text.
	 */
	public String toString() {
		// Only the ':' separator comes from this method; everything after it is the text
		// EntityHelp.voToString builds for this instance.
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
	
	/**
	 * JAXB needs a no-argument constructor to unmarshal CustomerInfo elements. Because other
	 * constructors are declared, Java generates none automatically, so removing this one breaks
	 * unmarshalling and any new ChangeRecognizeeInfo() call.
	 */
	public ChangeRecognizeeInfo (){}
	 
	/**
	 * Sets seven values and leaves every other field null. For example, ("1", "Li", "M",
	 * "1990-01-01", "01", "X123", 5L) gives serialNumber "1", idType "01" and insureInfoId 5,
	 * while customId and all dates stay null.
	 */
	public ChangeRecognizeeInfo(String serialNumber, String personName, String gender, String birthday,String idTpye,String idNumber, Long insureInfoId) { 
		this.serialNumber = serialNumber;
		this.personName = personName;
		this.gender = gender; 
		this.birthday = birthday;
		this.idType = idTpye;
		this.idNumber = idNumber;
		this.insureInfoId = insureInfoId;
		
	}
	/**
	 * The same as the seven-argument form but without gender and birthday, which stay null. Use it
	 * when only a certificate identifies the person.
	 */
	public ChangeRecognizeeInfo(String serialNumber, String personName, String idTpye,String idNumber, Long insureInfoId) { 
		this.serialNumber = serialNumber;
		this.personName = personName;
		this.idType = idTpye;
		this.idNumber = idNumber;
		this.insureInfoId = insureInfoId;
	}
	/**
	 * Identifies the person by serial number, name and gender only. idType and idNumber stay null,
	 * so any lookup by certificate cannot match a row built this way.
	 */
	public ChangeRecognizeeInfo(String serialNumber, String personName, String gender, Long insureInfoId) { 
		this.serialNumber = serialNumber;
		this.personName = personName;
		this.gender = gender;
		this.insureInfoId = insureInfoId;
	}
	/**
	 * Dereferences recognizeeInfo on its first statement, so passing null throws
	 * NullPointerException before any field is set. Each value is read through the source's
	 * getter. Change-tracking fields such as changeId, changeType, undoTypes and the old* fields
	 * are not touched and stay null.
	 */
	public ChangeRecognizeeInfo(RecognizeeInfo recognizeeInfo) { 
		this.accountIdNumber =  recognizeeInfo.getAccountIdNumber();   
		this.accountIdType =  recognizeeInfo.getAccountIdType();   
		this.bankAccount =  recognizeeInfo.getBankAccount();   
		this.bankAccount2 =  recognizeeInfo.getBankAccount2();   
		this.bankCode =  recognizeeInfo.getBankCode();   
		this.bankCode2 =  recognizeeInfo.getBankCode2();  
		this.bankPersonName =  recognizeeInfo.getBankPersonName();   
		// The copied birthday and the certificate fields below are XML-bound here, so they appear
		// in the CustomerInfo XML once this bean is marshalled.
		this.birthday =  recognizeeInfo.getBirthday();   
		this.customId =  recognizeeInfo.getCustomId();   
		this.spAgreement =  recognizeeInfo.getSpAgreement();   
		this.socialSecurityState =  recognizeeInfo.getSocialSecurityState();   
		this.telephoneNumber =  recognizeeInfo.getTelephoneNumber();   
		this.mobileNumber =  recognizeeInfo.getMobileNumber(); 
		this.emailAddress =  recognizeeInfo.getEmailAddress();  
		this.wechatNumber =  recognizeeInfo.getWechatNumber(); 
		this.idType =  recognizeeInfo.getIdType();  
		this.idNumber =  recognizeeInfo.getIdNumber();  
		this.hospital1 =  recognizeeInfo.getHospital1(); 
		this.hospital2 =  recognizeeInfo.getHospital2(); 
		this.hospital3 =  recognizeeInfo.getHospital3(); 
		this.hospital4 =  recognizeeInfo.getHospital4(); 
		this.hospital5 =  recognizeeInfo.getHospital5(); 
		this.isRetirement =  recognizeeInfo.getIsRetirement();  
		this.mainInsureName =  recognizeeInfo.getMainInsureName();  
		this.mainInsureIdNumber =  recognizeeInfo.getMainInsureIdNumber();   
		this.secondInsureName =  recognizeeInfo.getSecondInsureName(); 
		this.secondInsureIdNumber =  recognizeeInfo.getSecondInsureIdNumber();  
		this.withMainInsureRelationship =  recognizeeInfo.getWithMainInsureRelationship(); 
		this.mainInsureSerialNumber =  recognizeeInfo.getMainInsureIdNumber();  
		this.currOccupationCode =  recognizeeInfo.getCurrOccupationCode(); 
		this.isStatutoryBenefit =  recognizeeInfo.getIsStatutoryBenefit();   
		this.statutoryBenefitName =  recognizeeInfo.getStatutoryBenefitName();  
		this.statutoryBenefitRelationshi =  recognizeeInfo.getStatutoryBenefitRelationshi();   
		this.nation =  recognizeeInfo.getNation(); 
		this.medicalInsuranceNumber =  recognizeeInfo.getMedicalInsuranceNumber();   
		this.liveTown =  recognizeeInfo.getLiveTown();   
		this.liveVillage =  recognizeeInfo.getLiveVillage();  
		this.marriageState = recognizeeInfo.getMarriageState();  
		this.householdNumber =  recognizeeInfo.getHouseholdNumber();  
		this.householdHeadRelationship =  recognizeeInfo.getHouseholdHeadRelationship();  
		this.policy =  recognizeeInfo.getPolicy();   
		this.education =  recognizeeInfo.getEducation();   
		this.occupation =  recognizeeInfo.getOccupation();   
		this.contactWay =  recognizeeInfo.getContactWay();   
		this.contactAddress =  recognizeeInfo.getContactAddress();   
		this.workUnit =  recognizeeInfo.getWorkUnit();  
		this.workUnitType =  recognizeeInfo.getWorkUnitType();   
		this.joinType =  recognizeeInfo.getJoinType();   
		this.joinTypeModifyTime =  recognizeeInfo.getJoinTypeModifyTime(); 
		this.chronicDiseaseOne =  recognizeeInfo.getChronicDiseaseOne();  
		this.chronicDiseaseTwo =  recognizeeInfo.getChronicDiseaseTwo();  
		this.chronicDiseaseTree =  recognizeeInfo.getChronicDiseaseTree();  
		this.medicalHospitalCode =  recognizeeInfo.getMedicalHospitalCode();   
		this.mdeicalInsuredOrgCode =  recognizeeInfo.getMdeicalInsuredOrgCode();   
		this.personType =  recognizeeInfo.getPersonType(); 
		this.remark =  recognizeeInfo.getRemark();   
		this.orgCode =  recognizeeInfo.getOrgCode();  
		this.createUser =  recognizeeInfo.getCreateUser();  
		this.createDate =  recognizeeInfo.getCreateDate();  
		this.modifyUser =  recognizeeInfo.getModifyUser();  
		this.modifyDate =  recognizeeInfo.getModifyDate();  
		this.delFlag =  recognizeeInfo.getDelFlag();   
		this.dataVersion =  recognizeeInfo.getDataVersion();   
		// The source's own id goes into recognizeeInfoId, not into id. This keeps the change row
		// distinct from the record it copies while still pointing back at it.
		this.recognizeeInfoId =  recognizeeInfo.getId();   
		this.insureInfoId =  recognizeeInfo.getInsureInfoId();   
		this.serialNumber =  recognizeeInfo.getSerialNumber();  
		this.holderDate =  recognizeeInfo.getHolderDate();   
		this.validateDate =  recognizeeInfo.getValidateDate();   
		this.hiValidateDate =  recognizeeInfo.getHiValidateDate();   
		this.hiEndDate =  recognizeeInfo.getHiEndDate();   
		this.jobNumber =  recognizeeInfo.getJobNumber();   
		this.planNumber =  recognizeeInfo.getPlanNumber();  
		this.personName =  recognizeeInfo.getPersonName();  
		this.gender =  recognizeeInfo.getGender();   
		// Each argN assignment writes a separate field, so their order does not matter; arg30, for
		// instance, is assigned after arg39 with the same result.
		this.arg1 = recognizeeInfo.getArg1(); 	
		this.arg2 = recognizeeInfo.getArg2(); 	
		this.arg3 = recognizeeInfo.getArg3(); 	
		this.arg4 = recognizeeInfo.getArg4(); 	
		this.arg5 = recognizeeInfo.getArg5(); 	
		this.arg6 = recognizeeInfo.getArg6(); 	
		this.arg7 = recognizeeInfo.getArg7(); 	
		this.arg8 = recognizeeInfo.getArg8(); 	
		this.arg9 = recognizeeInfo.getArg9(); 	
		this.arg10 = recognizeeInfo.getArg10(); 	
		this.arg11 = recognizeeInfo.getArg11(); 	
		this.arg12 = recognizeeInfo.getArg12(); 	
		this.arg13 = recognizeeInfo.getArg13(); 	
		this.arg14 = recognizeeInfo.getArg14(); 	
		this.arg15 = recognizeeInfo.getArg15(); 	
		this.arg16 = recognizeeInfo.getArg16(); 	
		this.arg17 = recognizeeInfo.getArg17(); 	
		this.arg18 = recognizeeInfo.getArg18(); 	
		this.arg19 = recognizeeInfo.getArg19(); 	
		this.arg20 = recognizeeInfo.getArg20(); 	
		this.arg21 = recognizeeInfo.getArg21(); 	
		this.arg22 = recognizeeInfo.getArg22(); 	
		this.arg23 = recognizeeInfo.getArg23(); 	
		this.arg24 = recognizeeInfo.getArg24(); 	
		this.arg25 = recognizeeInfo.getArg25(); 	
		this.arg26 = recognizeeInfo.getArg26(); 	
		this.arg27 = recognizeeInfo.getArg27(); 	
		this.arg28 = recognizeeInfo.getArg28(); 	
		this.arg29 = recognizeeInfo.getArg29(); 	
		this.arg31 = recognizeeInfo.getArg31(); 	
		this.arg32 = recognizeeInfo.getArg32(); 	
		this.arg33 = recognizeeInfo.getArg33(); 	
		this.arg34 = recognizeeInfo.getArg34(); 	
		this.arg35 = recognizeeInfo.getArg35(); 	
		this.arg36 = recognizeeInfo.getArg36(); 	
		this.arg37 = recognizeeInfo.getArg37(); 	
		this.arg38 = recognizeeInfo.getArg38(); 	
		this.arg39 = recognizeeInfo.getArg39(); 	
		this.arg30 = recognizeeInfo.getArg30(); 	
		this.arg41 = recognizeeInfo.getArg41(); 	
		this.arg42 = recognizeeInfo.getArg42(); 	
		this.arg43 = recognizeeInfo.getArg43(); 	
		this.arg44 = recognizeeInfo.getArg44(); 	
		this.arg45 = recognizeeInfo.getArg45(); 	
		this.arg46 = recognizeeInfo.getArg46(); 	
		this.arg47 = recognizeeInfo.getArg47(); 	
		this.arg48 = recognizeeInfo.getArg48(); 	
		this.arg49 = recognizeeInfo.getArg49(); 	
		this.arg40 = recognizeeInfo.getArg40(); 	
		this.arg51 = recognizeeInfo.getArg51(); 	
		this.arg52 = recognizeeInfo.getArg52(); 	
		this.arg53 = recognizeeInfo.getArg53(); 	
		this.arg54 = recognizeeInfo.getArg54(); 	
		this.arg55 = recognizeeInfo.getArg55(); 	
		this.arg56 = recognizeeInfo.getArg56(); 	
		this.arg57 = recognizeeInfo.getArg57(); 	
		this.arg58 = recognizeeInfo.getArg58(); 	
		this.arg59 = recognizeeInfo.getArg59(); 	
		this.arg50 = recognizeeInfo.getArg50(); 	
		this.arg61 = recognizeeInfo.getArg61(); 	
		this.arg62 = recognizeeInfo.getArg62(); 	
		this.arg63 = recognizeeInfo.getArg63(); 	
		this.arg64 = recognizeeInfo.getArg64(); 	
		this.arg65 = recognizeeInfo.getArg65(); 	
		this.arg66 = recognizeeInfo.getArg66(); 	
		this.arg67 = recognizeeInfo.getArg67(); 	
		this.arg68 = recognizeeInfo.getArg68(); 	
		this.arg69 = recognizeeInfo.getArg69(); 	
		this.arg60 = recognizeeInfo.getArg60(); 	
		this.arg71 = recognizeeInfo.getArg71(); 	
		this.arg72 = recognizeeInfo.getArg72(); 	
		this.arg73 = recognizeeInfo.getArg73(); 	
		this.arg74 = recognizeeInfo.getArg74(); 	
		this.arg75 = recognizeeInfo.getArg75(); 	
		this.arg76 = recognizeeInfo.getArg76(); 	
		this.arg77 = recognizeeInfo.getArg77(); 	
		this.arg78 = recognizeeInfo.getArg78(); 	
		this.arg79 = recognizeeInfo.getArg79(); 	
		this.arg70 = recognizeeInfo.getArg70(); 	
		this.arg81 = recognizeeInfo.getArg81(); 	
		this.arg82 = recognizeeInfo.getArg82(); 	
		this.arg83 = recognizeeInfo.getArg83(); 	
		this.arg84 = recognizeeInfo.getArg84(); 	
		this.arg85 = recognizeeInfo.getArg85(); 	
		this.arg86 = recognizeeInfo.getArg86(); 	
		this.arg87 = recognizeeInfo.getArg87(); 	
		this.arg88 = recognizeeInfo.getArg88(); 	
		this.arg89 = recognizeeInfo.getArg89(); 	
		this.arg80 = recognizeeInfo.getArg80(); 	
		this.arg91 = recognizeeInfo.getArg91(); 	
		this.arg92 = recognizeeInfo.getArg92(); 	
		this.arg93 = recognizeeInfo.getArg93(); 	
		this.arg94 = recognizeeInfo.getArg94(); 	
		this.arg95 = recognizeeInfo.getArg95(); 	
		this.arg96 = recognizeeInfo.getArg96(); 	
		this.arg97 = recognizeeInfo.getArg97(); 	
		this.arg98 = recognizeeInfo.getArg98(); 	
		this.arg99 = recognizeeInfo.getArg99(); 	
		this.arg90 = recognizeeInfo.getArg90(); 	
		// These assignments continue the one-to-one copy of the remaining argN slots from the
		// source's getters. Each value is stored as the source returns it.
		this.arg110 = recognizeeInfo.getArg110(); 	
		this.arg111 = recognizeeInfo.getArg111(); 	
		this.arg112 = recognizeeInfo.getArg112(); 	
		this.arg113 = recognizeeInfo.getArg113(); 	
		this.arg114 = recognizeeInfo.getArg114(); 	
		this.arg115 = recognizeeInfo.getArg115(); 	
		this.arg116 = recognizeeInfo.getArg116(); 	
		this.arg117 = recognizeeInfo.getArg117(); 	
		this.arg118 = recognizeeInfo.getArg118(); 	
		this.arg119 = recognizeeInfo.getArg119(); 	
		this.arg120 = recognizeeInfo.getArg120(); 	
	}
	 
}
