/*
 * Mutable Serializable bean whose fields describe an insured person, related insured persons, a
 * beneficiary, bank details and premium amounts, read and written through plain getters and
 * setters. Most fields are Strings that start as null and are stored exactly as given, including
 * dates, codes and money amounts, so formats such as yyyy-MM-dd and the conditional required-field
 * rules in the field comments are not enforced here. Six numbered rider slots group an internal
 * id, a discount premium and a standard premium by index. The standard premiums are primitive
 * doubles that start at 0.0 rather than null.
 */
package com.calronix.ybt.change.entity.utils;

import java.io.Serializable;

/**
 * 续保S233变更上传json
 */
public class Cs233AddInsured implements Serializable {
    //操作标记（必录，增加项、修改项、保留项）
    private String operationFlag;
    //被保人顺序号（必填）
    private String insuredNum;
    //团单保单号（把团单号作为个险的机构号码）
    private String organId;
    //客户号（必填）
    private String customerNo;
    //DummyNum证件号码
    private String dummyNum;
    //姓名（必填）
    private String realName;
    //性别 0 男；1 女（必填）
    private String gender;
    //出生日期（必填，yyyy-MM-dd）
    private String birthday;
    //手机
    private String cell;
    //邮箱
    private String email;
    //证件类型 (必填）0、身份证；1、护照；2、入境通行证；3、营业执照；4其他
    private String certiType;
    //证件号码（必填）
    private String certiCode;
    //退休（1代表该被保人为返退休）
    private String retired;
    //联合被保险人（1代表是联合被保险人）
    private String jointInsured;
    //返退休姓名（返退休必填）
    private String mainInsuredName;
    //返退休证件号码（返退休必填）
    private String mainInsuredCertiCode;
    //返联合被保险人姓名（返联合被保险人必填）
    private String mainInsuredName1;
    //返联合被保险人证件号码（返联合被保险人必填）
    private String mainInsuredCertiCode2;
    //联合被保险人与主被保人的关系(必填.联合被保险人必填）（带改称）
    private String relaitonMain;
    //主被保人顺序号（联合被保人必填.被保人顺序号）
    private String mainInsuredNum;
    //职业代码（必填，ni2.XML文档附录6.卫生信息编码-2012行业分类与代码）
    private String jobCode;
    //职业类别（必填）(域字段：17 职业类别)
    private String jobClass;
    //职业类别（必填）17动态追加项（改变量为被保险人属性）(益赛险种传该值100价格不产生变化)
    private String jobClass1;
    //法定受益人（必填.0、否1、是。默认：0表示否）
    private String legalBene;
    //受益人.如果是法定受益人，此字段为空
    private String beneName;
    //受益人与被保险人关系。如果是法定受益人，此字段为空。( 字段名称。33、受益人与被保险人关系)
    private String beneRelation;
    //银行代码(必填.当受益人所占百份比达到100时为必填)
    private String bankCode;
    //银行账号(选填)
    private String bankAccount;
    //银行账号名(选填)
    private String bankAccountName;
    //银行账号证件类型(选填)
    private String bankCertiType;
    //住院
    private String hospital1;
    //普通门急诊
    private String hospital2;
    //住院（自费非公费ICU）
    private String hospital3;
    //住院（自费加公费ICU）
    private String hospital4;
    //定点看护,益肿瘤  住院(益肿瘤非公ICU)
    private String hospital5;
    //ICU定额责任(体重年指数100年龄65以下5762.5元)
    private String hiLiabPrem656;
    //ICU定额责任(体重年指数100年龄65以上5762.5元)
    private String hiLiabPrem657;
    //ICU定额责任(体重体重指数18.5以下5762.5元)
    private String hiLiabPrem658;
    //ICU定额责任(体重体重指数18.5-30.0之间7693.75元)
    private String hiLiabPrem659;
    //ICU定额责任(体重体重指数30.0-35.0之间5762.5元)
    private String hiLiabPrem660;
    //ICU公共责任（体重年指数100年龄65以下）年度限额20W,免赔额1W
    private String hiLiabPrem661;
    //ICU公共责任（体重年指数100年龄65以上）年度限额20W,免赔额1W
    private String hiLiabPrem662;
    //ICU公共责任（体重年指数18.5以下）年度限额20W,免赔额1W
    private String hiLiabPrem663;
    //ICU公共责任（体重年指数18.5-30.0之间）年度限额20W,免赔额1W
    private String hiLiabPrem664;
    //住院+门急诊+以上责任
    private String hiZYMZCommonPrem;
    //住院责任
    private String hiZYCommonPrem;
    //门急诊责任
    private String hiMZCommonPrem;
    //次险内部代码1（2X项改动量，如相应无险种附加为666_2X）
    private String internalId1;
    //次险选择1（2X项改动量）(用于电子批单的保费)
    private String discountPrem1;
    //标准保费1
    private double normalStand1;
    //次险内部代码2（2X项改动量，如相应无险种附加为666_2X）
    private String internalId2;
    //次险选择2（2X项改动量）
    private String discountPrem2;
    //标准保费2
    private double normalStand2;
    //次险内部代码3（2X项改动量，如相应无险种附加为666_2X）
    private String internalId3;
    //次险选择3（2X项改动量）
    private String discountPrem3;
    //标准保费3
    private double normalStand3;
    //次险内部代码4（2X项改动量，如相应无险种附加为666_2X）
    private String internalId4;
    //次险选择4（2X项改动量）
    private String discountPrem4;
    //标准保费4
    private double normalStand4;
    //次险内部代码5（2X项改动量，如相应无险种附加为666_2X）
    private String internalId5;
    //次险选择5（2X项改动量）
    private String discountPrem5;
    //标准保费5
    private double normalStand5;
    //次险内部代码6（2X项改动量，如相应无险种附加为666_2X）
    private String internalId6;
    //次险选择6（2X项改动量）
    private String discountPrem6;
    //标准保费6
    private double normalStand6;
    //生效日期（必填.yyyy-MM-dd）
    private String validateDate;
    //失效日期（必填.yyyy-MM-dd）
    private String endDate;
    //增加金额
    private String addPremium;
    //原保费
    private String transPremium;
    //权重分
    private String remark;


    /**
     * Returns the string as stored; no numeric parsing happens here, so any use of the value as a
     * score needs a conversion by the caller.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returned as the raw string; the yyyy-MM-dd form is not checked, and nothing compares it with
     * endDate, so an end date earlier than this start date is kept as is.
     */
    public String getValidateDate() {
        return validateDate;
    }

    public void setValidateDate(String validateDate) {
        this.validateDate = validateDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Amount kept as text; unlike normalStand1 to normalStand6 it is not a double, so it is null
     * when unset and its decimal form is whatever the caller wrote.
     */
    public String getAddPremium() {
        return addPremium;
    }

    public void setAddPremium(String addPremium) {
        this.addPremium = addPremium;
    }

    /**
     * Stored independently of addPremium; no sum or difference between the two amounts is computed
     * in this class.
     */
    public String getTransPremium() {
        return transPremium;
    }

    public void setTransPremium(String transPremium) {
        this.transPremium = transPremium;
    }

    /**
     * Slot 1 of six parallel rider slots; internalId1, discountPrem1 and normalStand1 share the
     * index but are read and written separately, so filling a slot means setting all three.
     */
    public String getInternalId1() {
        return internalId1;
    }

    public void setInternalId1(String internalId1) {
        this.internalId1 = internalId1;
    }

    public String getDiscountPrem1() {
        return discountPrem1;
    }

    /**
     * Takes any string; no link to normalStand1 is kept, so changing one does not update the
     * other.
     */
    public void setDiscountPrem1(String discountPrem1) {
        this.discountPrem1 = discountPrem1;
    }

    public String getInternalId2() {
        return internalId2;
    }

    public void setInternalId2(String internalId2) {
        this.internalId2 = internalId2;
    }

    public String getDiscountPrem2() {
        return discountPrem2;
    }

    public void setDiscountPrem2(String discountPrem2) {
        this.discountPrem2 = discountPrem2;
    }

    public String getInternalId3() {
        return internalId3;
    }

    public void setInternalId3(String internalId3) {
        this.internalId3 = internalId3;
    }

    public String getDiscountPrem3() {
        return discountPrem3;
    }

    public void setDiscountPrem3(String discountPrem3) {
        this.discountPrem3 = discountPrem3;
    }

    public String getInternalId4() {
        return internalId4;
    }

    public void setInternalId4(String internalId4) {
        this.internalId4 = internalId4;
    }

    public String getDiscountPrem4() {
        return discountPrem4;
    }

    public void setDiscountPrem4(String discountPrem4) {
        this.discountPrem4 = discountPrem4;
    }

    public String getInternalId5() {
        return internalId5;
    }

    public void setInternalId5(String internalId5) {
        this.internalId5 = internalId5;
    }

    public String getDiscountPrem5() {
        return discountPrem5;
    }

    public void setDiscountPrem5(String discountPrem5) {
        this.discountPrem5 = discountPrem5;
    }

    /**
     * Last of the rider slots; there is no list or array behind them, so a seventh rider would
     * need a new trio of fields and accessors.
     */
    public String getInternalId6() {
        return internalId6;
    }

    public void setInternalId6(String internalId6) {
        this.internalId6 = internalId6;
    }

    public String getDiscountPrem6() {
        return discountPrem6;
    }

    public void setDiscountPrem6(String discountPrem6) {
        this.discountPrem6 = discountPrem6;
    }

    public String getOperationFlag() {
        return operationFlag;
    }

    /**
     * Free text; nothing restricts it to the add, modify and keep cases named on the field.
     */
    public void setOperationFlag(String operationFlag) {
        this.operationFlag = operationFlag;
    }

    public String getInsuredNum() {
        return insuredNum;
    }

    public void setInsuredNum(String insuredNum) {
        this.insuredNum = insuredNum;
    }

    public String getOrganId() {
        return organId;
    }

    /**
     * Accepts any string; the field comment relates it to a group policy number, but its form is
     * not checked here.
     */
    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getDummyNum() {
        return dummyNum;
    }

    /**
     * Kept apart from certiCode; setting one does not change the other.
     */
    public void setDummyNum(String dummyNum) {
        this.dummyNum = dummyNum;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Stores the value as given, so a value other than 0 or 1 passes through unchanged.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * String only, with no date parsing, so a malformed date is accepted here and surfaces only
     * where the value is later read.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCell() {
        return cell;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getRetired() {
        return retired;
    }

    /**
     * Setting this to 1 does not by itself require mainInsuredName or mainInsuredCertiCode; those
     * rules from the field comments have to be met by whoever fills the bean.
     */
    public void setRetired(String retired) {
        this.retired = retired;
    }

    public String getJointInsured() {
        return jointInsured;
    }

    /**
     * The flag and the joint-insured details in mainInsuredName1, mainInsuredCertiCode2,
     * relaitonMain and mainInsuredNum are independent fields; none is cleared or filled when this
     * value changes.
     */
    public void setJointInsured(String jointInsured) {
        this.jointInsured = jointInsured;
    }

    public String getMainInsuredName() {
        return mainInsuredName;
    }

    public void setMainInsuredName(String mainInsuredName) {
        this.mainInsuredName = mainInsuredName;
    }

    public String getMainInsuredCertiCode() {
        return mainInsuredCertiCode;
    }

    public void setMainInsuredCertiCode(String mainInsuredCertiCode) {
        this.mainInsuredCertiCode = mainInsuredCertiCode;
    }

    public String getMainInsuredName1() {
        return mainInsuredName1;
    }

    public void setMainInsuredName1(String mainInsuredName1) {
        this.mainInsuredName1 = mainInsuredName1;
    }

    public String getMainInsuredCertiCode2() {
        return mainInsuredCertiCode2;
    }

    public void setMainInsuredCertiCode2(String mainInsuredCertiCode2) {
        this.mainInsuredCertiCode2 = mainInsuredCertiCode2;
    }

    public String getRelaitonMain() {
        return relaitonMain;
    }

    /**
     * The property keeps the spelling relaitonMain in both accessors, so any code reaching it by
     * name must use that exact spelling.
     */
    public void setRelaitonMain(String relaitonMain) {
        this.relaitonMain = relaitonMain;
    }

    public String getMainInsuredNum() {
        return mainInsuredNum;
    }

    public void setMainInsuredNum(String mainInsuredNum) {
        this.mainInsuredNum = mainInsuredNum;
    }

    public String getJobCode() {
        return jobCode;
    }

    public void setJobCode(String jobCode) {
        this.jobCode = jobCode;
    }

    public String getJobClass() {
        return jobClass;
    }

    public void setJobClass(String jobClass) {
        this.jobClass = jobClass;
    }

    /**
     * Separate from jobClass; nothing copies jobClass into this field, so both must be set when
     * both are needed.
     */
    public String getJobClass1() {
        return jobClass1;
    }

    public void setJobClass1(String jobClass1) {
        this.jobClass1 = jobClass1;
    }

    public String getLegalBene() {
        return legalBene;
    }

    /**
     * Setting 1 does not clear beneName or beneRelation; leaving those two empty in the
     * legal-beneficiary case is left to the caller.
     */
    public void setLegalBene(String legalBene) {
        this.legalBene = legalBene;
    }

    public String getBeneName() {
        return beneName;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public String getBeneRelation() {
        return beneRelation;
    }

    public void setBeneRelation(String beneRelation) {
        this.beneRelation = beneRelation;
    }

    public String getBankCode() {
        return bankCode;
    }

    /**
     * The condition under which the field comment makes this required is not evaluated here; a
     * null bank code is accepted.
     */
    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public String getBankCertiType() {
        return bankCertiType;
    }

    public void setBankCertiType(String bankCertiType) {
        this.bankCertiType = bankCertiType;
    }

    /**
     * hospital1 to hospital5 are five independent strings; none is derived from another.
     */
    public String getHospital1() {
        return hospital1;
    }

    public void setHospital1(String hospital1) {
        this.hospital1 = hospital1;
    }

    public String getHospital2() {
        return hospital2;
    }

    public void setHospital2(String hospital2) {
        this.hospital2 = hospital2;
    }

    public String getHospital3() {
        return hospital3;
    }

    public void setHospital3(String hospital3) {
        this.hospital3 = hospital3;
    }

    public String getHospital4() {
        return hospital4;
    }

    public void setHospital4(String hospital4) {
        this.hospital4 = hospital4;
    }

    public String getHospital5() {
        return hospital5;
    }

    public void setHospital5(String hospital5) {
        this.hospital5 = hospital5;
    }

    /**
     * Each suffixed premium from 656 through 664 has its own field and accessors; no total across
     * them is kept in this class.
     */
    public String getHiLiabPrem656() {
        return hiLiabPrem656;
    }

    public void setHiLiabPrem656(String hiLiabPrem656) {
        this.hiLiabPrem656 = hiLiabPrem656;
    }

    public String getHiLiabPrem657() {
        return hiLiabPrem657;
    }

    public void setHiLiabPrem657(String hiLiabPrem657) {
        this.hiLiabPrem657 = hiLiabPrem657;
    }

    public String getHiLiabPrem658() {
        return hiLiabPrem658;
    }

    public void setHiLiabPrem658(String hiLiabPrem658) {
        this.hiLiabPrem658 = hiLiabPrem658;
    }

    public String getHiLiabPrem659() {
        return hiLiabPrem659;
    }

    public void setHiLiabPrem659(String hiLiabPrem659) {
        this.hiLiabPrem659 = hiLiabPrem659;
    }

    public String getHiLiabPrem660() {
        return hiLiabPrem660;
    }

    public void setHiLiabPrem660(String hiLiabPrem660) {
        this.hiLiabPrem660 = hiLiabPrem660;
    }

    public String getHiLiabPrem661() {
        return hiLiabPrem661;
    }

    public void setHiLiabPrem661(String hiLiabPrem661) {
        this.hiLiabPrem661 = hiLiabPrem661;
    }

    public String getHiLiabPrem662() {
        return hiLiabPrem662;
    }

    public void setHiLiabPrem662(String hiLiabPrem662) {
        this.hiLiabPrem662 = hiLiabPrem662;
    }

    public String getHiLiabPrem663() {
        return hiLiabPrem663;
    }

    public void setHiLiabPrem663(String hiLiabPrem663) {
        this.hiLiabPrem663 = hiLiabPrem663;
    }

    public String getHiLiabPrem664() {
        return hiLiabPrem664;
    }

    public void setHiLiabPrem664(String hiLiabPrem664) {
        this.hiLiabPrem664 = hiLiabPrem664;
    }

    /**
     * Stored separately from hiZYCommonPrem and hiMZCommonPrem; this class does not check how the
     * combined value relates to the two parts.
     */
    public String getHiZYMZCommonPrem() {
        return hiZYMZCommonPrem;
    }

    public void setHiZYMZCommonPrem(String hiZYMZCommonPrem) {
        this.hiZYMZCommonPrem = hiZYMZCommonPrem;
    }

    public String getHiZYCommonPrem() {
        return hiZYCommonPrem;
    }

    public void setHiZYCommonPrem(String hiZYCommonPrem) {
        this.hiZYCommonPrem = hiZYCommonPrem;
    }

    public String getHiMZCommonPrem() {
        return hiMZCommonPrem;
    }

    public void setHiMZCommonPrem(String hiMZCommonPrem) {
        this.hiMZCommonPrem = hiMZCommonPrem;
    }

    /**
     * Primitive double, so a fresh bean returns 0.0 here rather than null, and a caller cannot
     * tell an unset standard premium from a zero one.
     */
    public double getNormalStand1() {
        return normalStand1;
    }

    public void setNormalStand1(double normalStand1) {
        this.normalStand1 = normalStand1;
    }

    public double getNormalStand2() {
        return normalStand2;
    }

    public void setNormalStand2(double normalStand2) {
        this.normalStand2 = normalStand2;
    }

    public double getNormalStand3() {
        return normalStand3;
    }

    public void setNormalStand3(double normalStand3) {
        this.normalStand3 = normalStand3;
    }

    public double getNormalStand4() {
        return normalStand4;
    }

    public void setNormalStand4(double normalStand4) {
        this.normalStand4 = normalStand4;
    }

    public double getNormalStand5() {
        return normalStand5;
    }

    public void setNormalStand5(double normalStand5) {
        this.normalStand5 = normalStand5;
    }

    public double getNormalStand6() {
        return normalStand6;
    }

    /**
     * Stores the double as passed; binary floating point cannot hold most decimal amounts exactly,
     * for example 0.1 + 0.2 gives 0.30000000000000004, so exact money totals need rounding by the
     * caller.
     */
    public void setNormalStand6(double normalStand6) {
        this.normalStand6 = normalStand6;
    }
}
