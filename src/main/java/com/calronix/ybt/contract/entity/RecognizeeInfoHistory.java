/*
 * Holds one history record of policyholder data as a mutable bean: a change stamp (time, user and
 * a change type), personal, contact, bank, identity, household, health and policy fields, links to
 * the main insured and to related records, audit columns, a soft-delete flag, a version number and
 * 120 numbered argN string columns, five of which (arg31 to arg35) carry documented meanings.
 * Every setter stores its argument as given and every getter returns the stored reference, with no
 * checks, defaults or conversions, so each field stays null until set. Equality, hash code,
 * cloning and the text form are all handed to EntityHelp, so those four behave however that helper
 * inspects the bean.
 */
package com.calronix.ybt.contract.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

/**
 * 投保人历史信息(RecognizeeInfoHistory)
 */
public class RecognizeeInfoHistory implements Serializable {

    /** 主键 */
    private Long id;
    /** 冗余字段112 */
    private String arg112;
    /** 冗余字段113 */
    private String arg113;
    /** 冗余字段114 */
    private String arg114;
    /** 冗余字段115 */
    private String arg115;
    /** 冗余字段116 */
    private String arg116;
    /** 冗余字段117 */
    private String arg117;
    /** 冗余字段118 */
    private String arg118;
    /** 冗余字段119 */
    private String arg119;
    /** 冗余字段120 */
    private String arg120;
    /** 变更时间 */
    private Timestamp changeDate;
    /** 变更人 */
    private String changeUser;
    /** 变更类型，update、insert、delete */
    private String changeType;
    /** 核保部门  固定编号、 */
    private String arg31;
    /** 保报部门 保单服务部、 */
    private String arg32;
    /** 保单业务员人员编码 固定编码、 */
    private String arg33;
    /** 保单业务员所在机构名称 */
    private String arg34;
    /** 保单业务员名字 */
    private String arg35;
    /** 冗余字段36 */
    private String arg36;
    /** 冗余字段37 */
    private String arg37;
    /** 冗余字段38 */
    private String arg38;
    /** 冗余字段39 */
    private String arg39;
    /** 冗余字段40 */
    private String arg40;
    /** 冗余字段41 */
    private String arg41;
    /** 冗余字段42 */
    private String arg42;
    /** 冗余字段43 */
    private String arg43;
    /** 冗余字段44 */
    private String arg44;
    /** 冗余字段45 */
    private String arg45;
    /** 冗余字段46 */
    private String arg46;
    /** 冗余字段47 */
    private String arg47;
    /** 冗余字段48 */
    private String arg48;
    /** 冗余字段49 */
    private String arg49;
    /** 冗余字段50 */
    private String arg50;
    /** 冗余字段51 */
    private String arg51;
    /** 冗余字段52 */
    private String arg52;
    /** 冗余字段53 */
    private String arg53;
    /** 冗余字段54 */
    private String arg54;
    /** 冗余字段55 */
    private String arg55;
    /** 冗余字段56 */
    private String arg56;
    /** 冗余字段57 */
    private String arg57;
    /** 冗余字段58 */
    private String arg58;
    /** 冗余字段59 */
    private String arg59;
    /** 冗余字段60 */
    private String arg60;
    /** 冗余字段61 */
    private String arg61;
    /** 冗余字段62 */
    private String arg62;
    /** 冗余字段63 */
    private String arg63;
    /** 冗余字段64 */
    private String arg64;
    /** 冗余字段65 */
    private String arg65;
    /** 冗余字段66 */
    private String arg66;
    /** 冗余字段67 */
    private String arg67;
    /** 冗余字段68 */
    private String arg68;
    /** 冗余字段69 */
    private String arg69;
    /** 冗余字段70 */
    private String arg70;
    /** 冗余字段71 */
    private String arg71;
    /** 冗余字段72 */
    private String arg72;
    /** 冗余字段73 */
    private String arg73;
    /** 冗余字段74 */
    private String arg74;
    /** 冗余字段75 */
    private String arg75;
    /** 冗余字段76 */
    private String arg76;
    /** 冗余字段77 */
    private String arg77;
    /** 冗余字段78 */
    private String arg78;
    /** 冗余字段79 */
    private String arg79;
    /** 冗余字段80 */
    private String arg80;
    /** 冗余字段81 */
    private String arg81;
    /** 冗余字段82 */
    private String arg82;
    /** 冗余字段83 */
    private String arg83;
    /** 冗余字段84 */
    private String arg84;
    /** 冗余字段85 */
    private String arg85;
    /** 冗余字段86 */
    private String arg86;
    /** 冗余字段87 */
    private String arg87;
    /** 冗余字段88 */
    private String arg88;
    /** 冗余字段89 */
    private String arg89;
    /** 冗余字段90 */
    private String arg90;
    /** 冗余字段91 */
    private String arg91;
    /** 冗余字段92 */
    private String arg92;
    /** 冗余字段93 */
    private String arg93;
    /** 冗余字段94 */
    private String arg94;
    /** 冗余字段95 */
    private String arg95;
    /** 冗余字段96 */
    private String arg96;
    /** 冗余字段97 */
    private String arg97;
    /** 冗余字段98 */
    private String arg98;
    /** 冗余字段99 */
    private String arg99;
    /** 冗余字段100 */
    private String arg100;
    /** 冗余字段101 */
    private String arg101;
    /** 冗余字段102 */
    private String arg102;
    /** 冗余字段103 */
    private String arg103;
    /** 冗余字段104 */
    private String arg104;
    /** 冗余字段105 */
    private String arg105;
    /** 冗余字段106 */
    private String arg106;
    /** 冗余字段107 */
    private String arg107;
    /** 冗余字段108 */
    private String arg108;
    /** 冗余字段109 */
    private String arg109;
    /** 冗余字段110 */
    private String arg110;
    /** 冗余字段111 */
    private String arg111;
    /** 现从事职业代码 对应职业码表、 */
    private String currOccupationCode;
    /** 是否享受过社会保险待遇(0：是     1：不是) 如果是就给投保人发送告知书、 */
    private String isStatutoryBenefit;
    /** 享受过的社会保险待遇名称 如果是就给投保人发送告知书、 */
    private String statutoryBenefitName;
    /** 社会保险待遇关系 如果是就给投保人发送告知书、 */
    private String statutoryBenefitRelationshi;
    /** 银行代码 */
    private String bankCode;
    /** 银行账号 */
    private String bankAccount;
    /** 第二银行代码 */
    private String bankCode2;
    /** 第二银行账号 */
    private String bankAccount2;
    /** 开户人姓名 */
    private String bankPersonName;
    /** 开户人证件类型 */
    private String accountIdType;
    /** 开户人证件号码 */
    private String accountIdNumber;
    /** 民族 */
    private String nation;
    /** 社会保险证编号 */
    private String medicalInsuranceNumber;
    /** 所住乡镇 */
    private String liveTown;
    /** 所住村 */
    private String liveVillage;
    /** 婚姻状况 */
    private String marriageState;
    /** 户号 */
    private String householdNumber;
    /** 与户主关系 */
    private String householdHeadRelationship;
    /** 保单号 */
    private String policy;
    /** 学历 */
    private String education;
    /** 从事工作或爱好 */
    private String occupation;
    /** 联系方式 */
    private String contactWay;
    /** 联系地址 */
    private String contactAddress;
    /** 工作单位 */
    private String workUnit;
    /** 工作单位性质 */
    private String workUnitType;
    /** 参保类别(0城镇 1农村、50贵f0-C、55贵f0-B、60贵f0-A、65贵f0-S1、30贵f6-享、35贵f6-紧、40贵厅6-低、45贵f6-困、61辽f0-A、12万e吉-低、13万e吉-困-C，15万e吉-C) */
    private String joinType;
    /** 参保类型修改时间 */
    private Timestamp joinTypeModifyTime;
    /** 慢病疾病一(1高血压、2糖尿病、3精神病、4恶性肿瘤、5冠心病、6脑卒中、7类风湿关节炎、8心肌病) */
    private String chronicDiseaseOne;
    /** 慢病疾病二 */
    private String chronicDiseaseTwo;
    /** 慢病疾病三 */
    private String chronicDiseaseTree;
    /** 就诊医院代码(000-刷卡她) */
    private String medicalHospitalCode;
    /** 就诊医院授权号(0C0-刷卡） */
    private String mdeicalInsuredOrgCode;
    /** 人员身份，0平台、参保人员信息为空；1外围、参保人员信息不为空； */
    private String personType;
    /** 备注 */
    private String remark;
    /** 机构号 */
    private String orgCode;
    /** 创建人 */
    private String createUser;
    /** 创建时间 */
    private Timestamp createDate;
    /** 修改人 */
    private String modifyUser;
    /** 修改时间 */
    private Timestamp modifyDate;
    /** 是否删除 Y--删除  N--未删除 */
    private String delFlag;
    /** 时间戳乐观锁 */
    private Long dataVersion;
    /** 冗余字段1 */
    private String arg1;
    /** 冗余字段2 */
    private String arg2;
    /** 冗余字段3 */
    private String arg3;
    /** 冗余字段4 */
    private String arg4;
    /** 冗余字段5 */
    private String arg5;
    /** 冗余字段6 */
    private String arg6;
    /** 冗余字段7 */
    private String arg7;
    /** 冗余字段8 */
    private String arg8;
    /** 冗余字段9 */
    private String arg9;
    /** 冗余字段10 */
    private String arg10;
    /** 冗余字段11 */
    private String arg11;
    /** 冗余字段12 */
    private String arg12;
    /** 冗余字段13 */
    private String arg13;
    /** 冗余字段14 */
    private String arg14;
    /** 冗余字段15 */
    private String arg15;
    /** 冗余字段16 */
    private String arg16;
    /** 冗余字段17 */
    private String arg17;
    /** 冗余字段18 */
    private String arg18;
    /** 冗余字段19 */
    private String arg19;
    /** 冗余字段20 */
    private String arg20;
    /** 冗余字段21 */
    private String arg21;
    /** 冗余字段22 */
    private String arg22;
    /** 冗余字段23 */
    private String arg23;
    /** 冗余字段24 */
    private String arg24;
    /** 冗余字段25 */
    private String arg25;
    /** 冗余字段26 */
    private String arg26;
    /** 冗余字段27 */
    private String arg27;
    /** 冗余字段28 */
    private String arg28;
    /** 冗余字段29 */
    private String arg29;
    /** 冗余字段30 */
    private String arg30;
    /** 投保日期 */
    private Date holderDate;
    /** 生效日期 */
    private Date validateDate;
    /** 个险投保一生效时间 */
    private Date hiValidateDate;
    /** 个险投保一终止时间 */
    private Date hiEndDate;
    /** 工号 */
    private String jobNumber;
    /** 计划编号 */
    private String planNumber;
    /** 投保人姓名 */
    private String personName;
    /** 性别 1:男，2:女 */
    private String gender;
    /** 出生年月日 */
    private Timestamp birthday;
    /** 固定电话 */
    private String telephoneNumber;
    /** 手机号码 */
    private String mobileNumber;
    /** 邮箱 */
    private String emailAddress;
    /** 微信号码 */
    private String wechatNumber;
    /** 证件类型 1:身份证, 2：护照, 3：军人证，4：台胞证，5：其他, 10：退休证 11：居住证 */
    private String idType;
    /** 证件号码 */
    private String idNumber;
    /** 是否退休人员(0:正式职工    1-退休返聘     2-退休不返聘) */
    private String isRetirement;
    /** 主被保人姓名 */
    private String mainInsureName;
    /** 主被保人证件号码 */
    private String mainInsureIdNumber;
    /** 被保人姓名 */
    private String secondInsureName;
    /** 被保人证件号码 */
    private String secondInsureIdNumber;
    /** 与主被保人关系（0-本人    1-配偶  2-子女  3-父母    4-其他） */
    private String withMainInsureRelationship;
    /** 主被保人序号  ybt_insure_info里面的 serial_number */
    private String mainInsureSerialNumber;
    
    /** 投保人信息ID，关联安全zonghe主表的推荐人信息 */
    private Long infoId;
 
    /** 被投保人号 */
    private Long insureInfoId;
    /** 序号，关联安全缴费表数据 */
    private String serialNumber;

    /**
     * Stores the primary key as a boxed Long; null is accepted and kept, and nothing here
     * generates, checks or guards the key, so giving a record its key is entirely up to the
     * caller.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the boxed key, which is null on a fresh instance; unboxing it into a primitive long
     * without a null check throws NullPointerException.
     */
    public Long getId() {
        return this.id;
    }

    /**
     * The slots arg112 to arg120 are declared ahead of the others but behave exactly like arg1 to
     * arg111: each is a plain String with no length limit, format or meaning enforced by this
     * class.
     */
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

    /**
     * Last of the numbered slots; as with all argN getters, an unset slot returns null rather than
     * an empty string, so callers that concatenate or compare must handle null.
     */
    public String getArg120() {
        return this.arg120;
    }

    /**
     * Keeps the caller's Timestamp object itself rather than a copy, so if the caller later calls
     * setTime on that object, the change time of this history record moves with it.
     */
    public void setChangeDate(Timestamp changeDate) {
        this.changeDate = changeDate;
    }

    /**
     * Hands out the stored Timestamp by reference; a caller that mutates the returned object edits
     * this record's change time in place without going through the setter.
     */
    public Timestamp getChangeDate() {
        return this.changeDate;
    }

    /**
     * Records who made the change as free text; nothing ties it to createUser or modifyUser, so
     * the three can differ for the same record.
     */
    public void setChangeUser(String changeUser) {
        this.changeUser = changeUser;
    }

    public String getChangeUser() {
        return this.changeUser;
    }

    /**
     * Accepts any string; the field documents update, insert and delete, but nothing restricts the
     * value, so a misspelt "updte" or an upper-case "UPDATE" is stored and returned unchanged, and
     * code comparing with "update" would not match it.
     */
    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getChangeType() {
        return this.changeType;
    }

    /**
     * Although arg31 to arg35 have documented meanings (underwriting department, reporting
     * department, salesperson code, organisation name and salesperson name), their accessors are
     * identical to the unlabelled slots; the meaning lives only in the field comments, not in any
     * check.
     */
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

    /**
     * From arg36 onward the numbered slots carry no documented meaning; whatever a caller writes
     * here is returned verbatim by the matching getter.
     */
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

    /**
     * Stores the current occupation code as text; the code is meant to come from an occupation
     * code table, but no lookup or validation against that table happens here, so an unknown code
     * is kept as is.
     */
    public void setCurrOccupationCode(String currOccupationCode) {
        this.currOccupationCode = currOccupationCode;
    }

    public String getCurrOccupationCode() {
        return this.currOccupationCode;
    }

    /**
     * Stores the flag where "0" means the person has received social insurance benefits and "1"
     * means not, which is the reverse of a common 1-means-yes habit; a filter written as
     * "1".equals(flag) to find recipients would pick the opposite group.
     */
    public void setIsStatutoryBenefit(String isStatutoryBenefit) {
        this.isStatutoryBenefit = isStatutoryBenefit;
    }

    /**
     * Returns the raw flag, or null when never set; writing "0".equals(getIsStatutoryBenefit())
     * rather than calling equals on the result avoids a NullPointerException for such records.
     */
    public String getIsStatutoryBenefit() {
        return this.isStatutoryBenefit;
    }

    /**
     * The benefit name is set independently of the yes/no flag, so a name can be present while the
     * flag is "1", or missing while it is "0"; nothing here keeps them consistent.
     */
    public void setStatutoryBenefitName(String statutoryBenefitName) {
        this.statutoryBenefitName = statutoryBenefitName;
    }

    public String getStatutoryBenefitName() {
        return this.statutoryBenefitName;
    }

    /**
     * Stores the benefit relationship alongside the two preceding benefit fields; as with the
     * name, no rule links it to the flag value.
     */
    public void setStatutoryBenefitRelationshi(String statutoryBenefitRelationshi) {
        this.statutoryBenefitRelationshi = statutoryBenefitRelationshi;
    }

    public String getStatutoryBenefitRelationshi() {
        return this.statutoryBenefitRelationshi;
    }

    /**
     * The first bank pair is bankCode plus bankAccount; the two setters are independent, so a code
     * can exist without an account or the other way round, and callers must set both to describe
     * one account.
     */
    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankCode() {
        return this.bankCode;
    }

    /**
     * The account number is kept as a String, so leading zeros survive; for example "0012345"
     * stays seven characters, whereas parsing it to a number would drop them.
     */
    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankAccount() {
        return this.bankAccount;
    }

    /**
     * The second bank pair is independent of the first; nothing prevents the same code and account
     * from appearing in both pairs, or the second being set while the first is empty.
     */
    public void setBankCode2(String bankCode2) {
        this.bankCode2 = bankCode2;
    }

    public String getBankCode2() {
        return this.bankCode2;
    }

    public void setBankAccount2(String bankAccount2) {
        this.bankAccount2 = bankAccount2;
    }

    public String getBankAccount2() {
        return this.bankAccount2;
    }

    /**
     * The account holder's name and the two account identity fields describe the bank account
     * owner and are separate from the policyholder's personName, idType and idNumber; nothing here
     * forces them to match.
     */
    public void setBankPersonName(String bankPersonName) {
        this.bankPersonName = bankPersonName;
    }

    public String getBankPersonName() {
        return this.bankPersonName;
    }

    /**
     * Nothing checks that the account holder's ID type follows the same code list as idType; any
     * string is stored.
     */
    public void setAccountIdType(String accountIdType) {
        this.accountIdType = accountIdType;
    }

    public String getAccountIdType() {
        return this.accountIdType;
    }

    /**
     * Stored as text with no length or checksum test, so a mistyped number is kept exactly as
     * entered.
     */
    public void setAccountIdNumber(String accountIdNumber) {
        this.accountIdNumber = accountIdNumber;
    }

    public String getAccountIdNumber() {
        return this.accountIdNumber;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNation() {
        return this.nation;
    }

    /**
     * The social insurance card number is free text, independent of medicalHospitalCode and the
     * other health fields.
     */
    public void setMedicalInsuranceNumber(String medicalInsuranceNumber) {
        this.medicalInsuranceNumber = medicalInsuranceNumber;
    }

    public String getMedicalInsuranceNumber() {
        return this.medicalInsuranceNumber;
    }

    /**
     * Town and village are two separate strings with no hierarchy check, so a village can be set
     * without its town.
     */
    public void setLiveTown(String liveTown) {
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

    /**
     * The household number and the relationship to the head of household are set separately; a
     * relationship without a household number is accepted.
     */
    public void setHouseholdNumber(String householdNumber) {
        this.householdNumber = householdNumber;
    }

    public String getHouseholdNumber() {
        return this.householdNumber;
    }

    public void setHouseholdHeadRelationship(String householdHeadRelationship) {
        this.householdHeadRelationship = householdHeadRelationship;
    }

    public String getHouseholdHeadRelationship() {
        return this.householdHeadRelationship;
    }

    /**
     * The policy number is held as text, so values like "00123" keep their leading zeros and
     * compare as strings, where "123" and "00123" are different.
     */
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

    /**
     * This free-text contact field is separate from telephoneNumber, mobileNumber, emailAddress
     * and wechatNumber; setting one does not fill or clear the others.
     */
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

    /**
     * The nature of the work unit is stored independently of workUnit; either may be set without
     * the other.
     */
    public void setWorkUnitType(String workUnitType) {
        this.workUnitType = workUnitType;
    }

    public String getWorkUnitType() {
        return this.workUnitType;
    }

    /**
     * Changing the enrolment type does not touch joinTypeModifyTime; a caller that changes the
     * type must also call setJoinTypeModifyTime if the two are to stay in step, otherwise the
     * stored time describes an earlier type.
     */
    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }

    public String getJoinType() {
        return this.joinType;
    }

    /**
     * Like the other Timestamp setters, keeps the caller's object by reference, so later mutation
     * of that object changes this record's value.
     */
    public void setJoinTypeModifyTime(Timestamp joinTypeModifyTime) {
        this.joinTypeModifyTime = joinTypeModifyTime;
    }

    public Timestamp getJoinTypeModifyTime() {
        return this.joinTypeModifyTime;
    }

    /**
     * Each of the three disease slots takes one code string; nothing prevents the same code, such
     * as "1", appearing in all three, and the slots need not be filled in order, so slot two can
     * be set while slot one is null.
     */
    public void setChronicDiseaseOne(String chronicDiseaseOne) {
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

    /**
     * Third disease slot, with the same rules as the first two: one code string, no check against
     * the documented list.
     */
    public void setChronicDiseaseTree(String chronicDiseaseTree) {
        this.chronicDiseaseTree = chronicDiseaseTree;
    }

    public String getChronicDiseaseTree() {
        return this.chronicDiseaseTree;
    }

    /**
     * The hospital code and the authorisation number set below are independent setters; callers
     * that rely on them as a pair must set both.
     */
    public void setMedicalHospitalCode(String medicalHospitalCode) {
        this.medicalHospitalCode = medicalHospitalCode;
    }

    public String getMedicalHospitalCode() {
        return this.medicalHospitalCode;
    }

    /**
     * Stores the hospital authorisation number as text under the property name exactly as spelled
     * here; bean mapping by name sees this spelling.
     */
    public void setMdeicalInsuredOrgCode(String mdeicalInsuredOrgCode) {
        this.mdeicalInsuredOrgCode = mdeicalInsuredOrgCode;
    }

    public String getMdeicalInsuredOrgCode() {
        return this.mdeicalInsuredOrgCode;
    }

    /**
     * Stores "0" or "1" for the person type; the bean does not check that the other fields agree
     * with the chosen type, so type "1" with every insured-person field still null is accepted.
     */
    public void setPersonType(String personType) {
        this.personType = personType;
    }

    public String getPersonType() {
        return this.personType;
    }

    /**
     * Free-text remark with no length limit here; any limit is whatever the storage behind this
     * bean imposes.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return this.remark;
    }

    /**
     * The organisation code is a plain string; no format or existence check is made.
     */
    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    /**
     * Creation and modification stamps are plain fields: nothing here fills them in automatically,
     * so a new instance carries null in all four until they are set.
     */
    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return this.createUser;
    }

    /**
     * Keeps the caller's Timestamp by reference; no check compares it with modifyDate or
     * changeDate.
     */
    public void setCreateDate(Timestamp createDate) {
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

    /**
     * No ordering rule is kept: a modifyDate earlier than createDate is stored without complaint.
     */
    public void setModifyDate(Timestamp modifyDate) {
        this.modifyDate = modifyDate;
    }

    public Timestamp getModifyDate() {
        return this.modifyDate;
    }

    /**
     * Stores the soft-delete marker, documented as "Y" for deleted and "N" for not deleted; the
     * comparison is not normalised, so "y" or null is neither value, and code testing only
     * "Y".equals(flag) treats both as not deleted.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return this.delFlag;
    }

    /**
     * Stores the version number used for optimistic locking; the bean never increments it, so
     * whoever saves the record must read, compare and bump it.
     */
    public void setDataVersion(Long dataVersion) {
        this.dataVersion = dataVersion;
    }

    /**
     * Returns the boxed version, null on a fresh instance; arithmetic such as getDataVersion() + 1
     * on such an instance throws NullPointerException on unboxing.
     */
    public Long getDataVersion() {
        return this.dataVersion;
    }

    /**
     * arg1 to arg30 are spare string slots with no documented meaning; like all argN accessors
     * they store and return exactly what is given.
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

    /**
     * Last of the first block of spare slots; after it come the policy date fields, which use
     * java.util.Date rather than Timestamp.
     */
    public String getArg30() {
        return this.arg30;
    }

    /**
     * The four policy dates use java.util.Date, while the change, audit, join-type and birthday
     * times use java.sql.Timestamp; because Timestamp extends Date, a Timestamp can be passed
     * here, but a plain Date cannot go into a Timestamp setter without converting.
     */
    public void setHolderDate(Date holderDate) {
        this.holderDate = holderDate;
    }

    public Date getHolderDate() {
        return this.holderDate;
    }

    /**
     * No rule ties the effective date to the application date, so an effective date before
     * holderDate is accepted.
     */
    public void setValidateDate(Date validateDate) {
        this.validateDate = validateDate;
    }

    public Date getValidateDate() {
        return this.validateDate;
    }

    /**
     * Start of the individual-insurance coverage window; the reference is kept, not copied.
     */
    public void setHiValidateDate(Date hiValidateDate) {
        this.hiValidateDate = hiValidateDate;
    }

    public Date getHiValidateDate() {
        return this.hiValidateDate;
    }

    /**
     * The end date is not compared with hiValidateDate, so an end before the start, for example an
     * end one day earlier, is stored as is and any window check must happen elsewhere.
     */
    public void setHiEndDate(Date hiEndDate) {
        this.hiEndDate = hiEndDate;
    }

    public Date getHiEndDate() {
        return this.hiEndDate;
    }

    /**
     * Job number and plan number are plain strings with no format check; leading zeros are kept.
     */
    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getJobNumber() {
        return this.jobNumber;
    }

    public void setPlanNumber(String planNumber) {
        this.planNumber = planNumber;
    }

    public String getPlanNumber() {
        return this.planNumber;
    }

    /**
     * The policyholder's name as free text; it is not compared with bankPersonName or the insured
     * names.
     */
    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonName() {
        return this.personName;
    }

    /**
     * Stores the gender code as a string, documented as "1" male and "2" female; a value such as
     * "M" or "1 " with a trailing space is kept unchanged, and a later comparison with "1" would
     * not match it.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return this.gender;
    }

    /**
     * Keeps the caller's Timestamp, which carries time of day and nanoseconds; two birthdays on
     * the same calendar day but with different times are different values under Timestamp.equals.
     */
    public void setBirthday(Timestamp birthday) {
        this.birthday = birthday;
    }

    /**
     * Returns the stored birthday by reference; an age calculation that mutates the returned
     * object would change the record itself.
     */
    public Timestamp getBirthday() {
        return this.birthday;
    }

    /**
     * Fixed-line and mobile numbers are separate strings; as text they keep leading zeros, plus
     * signs and dashes exactly as entered.
     */
    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public String getTelephoneNumber() {
        return this.telephoneNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    /**
     * Email and WeChat identifiers are stored without any format test.
     */
    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEmailAddress() {
        return this.emailAddress;
    }

    public void setWechatNumber(String wechatNumber) {
        this.wechatNumber = wechatNumber;
    }

    public String getWechatNumber() {
        return this.wechatNumber;
    }

    /**
     * Stores the ID type code as text, documented with codes such as "1" for an identity card and
     * "10" for a retirement certificate; string comparison means "10" and "010" are different
     * codes.
     */
    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdType() {
        return this.idType;
    }

    /**
     * The ID number is kept as text, so leading zeros and letters survive; no length or checksum
     * test is applied, and it is not checked against idType.
     */
    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdNumber() {
        return this.idNumber;
    }

    /**
     * Stores "0", "1" or "2" as documented for the employment and retirement status, but nothing
     * rejects another value such as "3".
     */
    public void setIsRetirement(String isRetirement) {
        this.isRetirement = isRetirement;
    }

    public String getIsRetirement() {
        return this.isRetirement;
    }

    /**
     * The main insured's name and ID number are set separately from each other and from the
     * policyholder's own name and ID.
     */
    public void setMainInsureName(String mainInsureName) {
        this.mainInsureName = mainInsureName;
    }

    public String getMainInsureName() {
        return this.mainInsureName;
    }

    public void setMainInsureIdNumber(String mainInsureIdNumber) {
        this.mainInsureIdNumber = mainInsureIdNumber;
    }

    public String getMainInsureIdNumber() {
        return this.mainInsureIdNumber;
    }

    /**
     * The insured's name and ID number form a second pair, independent of the main insured pair
     * above.
     */
    public void setSecondInsureName(String secondInsureName) {
        this.secondInsureName = secondInsureName;
    }

    public String getSecondInsureName() {
        return this.secondInsureName;
    }

    public void setSecondInsureIdNumber(String secondInsureIdNumber) {
        this.secondInsureIdNumber = secondInsureIdNumber;
    }

    public String getSecondInsureIdNumber() {
        return this.secondInsureIdNumber;
    }

    /**
     * Stores the relationship code to the main insured; when it is "0" (self), the bean does not
     * copy or compare the insured and main insured fields, so keeping them consistent is the
     * caller's job.
     */
    public void setWithMainInsureRelationship(String withMainInsureRelationship) {
        this.withMainInsureRelationship = withMainInsureRelationship;
    }

    public String getWithMainInsureRelationship() {
        return this.withMainInsureRelationship;
    }

    /**
     * Stores the main insured's serial number as text, matching the serial_number column named in
     * the field comment; no lookup confirms that such a row exists.
     */
    public void setMainInsureSerialNumber(String mainInsureSerialNumber) {
        this.mainInsureSerialNumber = mainInsureSerialNumber;
    }

    public String getMainInsureSerialNumber() {
        return this.mainInsureSerialNumber;
    }

    /**
     * The two related-record ids are boxed Longs, so null is allowed and unboxing without a check
     * throws.
     */
    public void setInfoId(Long infoId) {
        this.infoId = infoId;
    }

    public Long getInfoId() {
        return this.infoId;
    }

    public void setInsureInfoId(Long insureInfoId) {
        this.insureInfoId = insureInfoId;
    }

    public Long getInsureInfoId() {
        return this.insureInfoId;
    }

    /**
     * This serial number is separate from mainInsureSerialNumber; both are strings, so "007" and
     * "7" count as different values when matched against other tables.
     */
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    /**
     * Equality is decided entirely by EntityHelp.voEquals, which receives this bean and the other
     * object as given; no null or class test happens here first, so any such handling belongs to
     * the helper.
     */
    @Override
    public boolean equals(Object other) {
        return EntityHelp.voEquals(this, other);
    }

    /**
     * Must stay consistent with equals for hash-based collections; both go through EntityHelp, so
     * changing one without the other breaks HashMap and HashSet lookups, and if the helper reads
     * the mutable fields, changing a bean after inserting it can leave it unreachable in such a
     * set.
     */
    @Override
    public int hashCode() {
        return EntityHelp.voHashCode(this);
    }

    /**
     * Made public without calling super.clone, so Object's Cloneable check is never reached and no
     * CloneNotSupportedException is declared; the copy comes from EntityHelp.voClone and is typed
     * as Object, so callers must cast it back.
     */
    @Override
    public Object clone() {
        return EntityHelp.voClone(this);
    }

    /**
     * super.toString() is Object's form, class name plus "@" plus the hex of hashCode(); since
     * hashCode is overridden, that suffix comes from EntityHelp.voHashCode, so a hash of 255
     * yields "com.calronix.ybt.contract.entity.RecognizeeInfoHistory@ff:" followed by the helper's
     * text.
     */
    @Override
    public String toString() {
        return super.toString() + ":" + EntityHelp.voToString(this);
    }

}
