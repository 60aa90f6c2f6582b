/*
 * Holds one organisation record: a numeric organId, plus a String parentId and fullId that place
 * it in a hierarchy. It also carries licence and check details, contact data, ids for staff in
 * named posts, audit times and region codes. Every field has a plain getter and setter with no
 * validation or conversion, so nulls and unknown codes pass straight through. Dates are
 * java.util.Date objects held by reference, so setters and getters share one mutable object with
 * the caller. Equality, hashing, copying and the string form all go through EntityHelp, and
 * serialVersionUID pins the serialized form.
 */
package com.calronix.common.authrity.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.util.Date;

/**
 * 机构bean
 */
public class CompanyOrgan implements Serializable {
    /**
     * Fixed at 1L so the serialized form keeps the same version id when fields are added or
     * removed; without it Java computes an id from the class shape, and older serialized copies
     * would then fail to read with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    //columns START
    /**
     * organId       db_column: organ_id  机构ID
     */
    private Long organId;
    /**
     * cityCode       db_column: cityCode 地区代码
     */
    private String cityCode;
    /**
     * Set and read only through setCityName and getCityName; it sits beside cityCode, but nothing
     * in the class keeps the two in step.
     */
    private String cityName;

    /**
     * district       db_column: district  行政地区代码
     */
    private String district;
    /**
     * check_mode       db_column: checkMode  核对方式
     */
    private String checkMode;
    /**
     * checkStatus       db_column: checkStatus  核对状态
     */
    private String checkStatus;
    /**
     * checkAccount       db_column: checkAccount  核对账号
     */
    private String checkAccount;
    /**
     * checkDate       db_column: checkDate  核对时间
     */
    private Date checkDate;
    /**
     * organGrade       db_column: organGrade  机构级别
     */
    private String organGrade;
    /**
     * insliscenceno       db_column: insliscenceno  保险公司许可证号
     */
    private String insliscenceno;
    /**
     * licenceStart       db_column: licenceStart  保险许可证开始
     */
    private Date licenceStart;
    /**
     * licenceEnd       db_column: licenceEnd  保险许可证结束
     */
    private Date licenceEnd;
    /**
     * isBusiness       db_column: isBusiness  是否开展寿险业务(是|否)
     */
    private String isBusiness;
    /**
     * amlDistrict       db_column: amlDistrict  制定对应公司账户的反洗钱内地地区
     */
    private String amlDistrict;
    /**
     * areaCategoryCode       db_column: areaCategoryCode  制定对应公司账户的反洗钱内地代号
     */
    private String areaCategoryCode;
    /**
     * parentId       db_column: parent_id
     */
    private String parentId;
    /**
     * fullId       db_column: full_id
     */
    private String fullId;
    /**
     * leaf       db_column: leaf  下属机构(S，M)
     */
    private String leaf;
    /**
     * classId       db_column: class_id  所属分公司（1：个人,2：团险）
     */
    private Long classId;
    /**
     * gradeId       db_column: grade_id  机构级别
     */
    private Long gradeId;
    /**
     * financialRight       db_column: financial_right  处理理赔赔款权
     */
    private String financialRight;
    /**
     * typeId       db_column: type_id key值：USER_ORG_TYPE
     */
    private Long typeId;
    /**
     * companyName       db_column: company_name  名称
     */
    private String companyName;
    /**
     * abbrName       db_column: abbr_name  简称
     */
    private String abbrName;
    /**
     * foundDate       db_column: found_date  成立日期
     */
    private Date foundDate;
    /**
     * recallDate       db_column: recall_date  撤销日期
     */
    private Date recallDate;
    /**
     * status       db_column: status  状态：TYPE_STATUS
     */
    private String status;
    /**
     * delegate       db_column: delegate  代表人
     */
    private String delegate;

    /**
     * taxCode       db_column: tax_code  税务登记代码
     */
    private String taxCode;
    /**
     * zip       db_column: zip  邮编
     */
    private String zip;
    /**
     * address       db_column: address  地址
     */
    private String address;
    /**
     * areaCode       db_column: area_code  行政地区代码
     */
    private String areaCode;
    /**
     * telephone       db_column: telephone  联系电话
     */
    private String telephone;
    /**
     * fax       db_column: fax  传真
     */
    private String fax;
    /**
     * email       db_column: email  邮箱
     */
    private String email;
    /**
     * chiefClaim       db_column: chief_claim  通融赔付审批岗
     */
    private Long chiefClaim;
    /**
     * chiefGroupUw       db_column: chief_group_uw  承保理赔主管(团)
     */
    private Long chiefGroupUw;
    /**
     * chiefIndiviUw       db_column: chief_indivi_uw  承保理赔主管(个)
     */
    private Long chiefIndiviUw;
    /**
     * chiefClaimGrp       db_column: chief_claim_grp  理赔经理(团)
     */
    private Long chiefClaimGrp;
    /**
     * chiefClaimHealth       db_column: chief_claim_health  理赔经理(健康险)
     */
    private Long chiefClaimHealth;
    /**
     * insertTime       db_column: insert_time
     */
    private Date insertTime;


    /**
     * updateTime       db_column: update_time
     */
    private Date updateTime;
    /**
     * isBasic       db_column: is_basic  社保标志
     */
    private String isBasic;
    /**
     * leaderId       db_column: leader_id  团险理赔岗用户ID
     */
    private Long leaderId;
    /**
     * countryCode       db_column: country_code  国别(CHN,USA)
     */
    private String countryCode;
    /**
     * interestTaxRate       db_column: interest_tax_rate  利息税率(共用字典项,运营：TYPE_INTEREST_TAX_RATE;销售:TYPE_INTEREST_OFFER_TAX_RATE)
     */
    private Long interestTaxRate;
    /**
     * groupTelephone1       db_column: group_telephone_1  集团电话1
     */
    private String groupTelephone1;
    /**
     * groupTelephone2       db_column: group_telephone_2  集团电话2
     */
    private String groupTelephone2;
    /**
     * bankTelephone1       db_column: bank_telephone_1  金融电话1
     */
    private String bankTelephone1;
    /**
     * bankTelephone2       db_column: bank_telephone_2  金融电话2
     */
    private String bankTelephone2;
    /**
     * telephone2       db_column: telephone_2  运营电话2
     */
    private String telephone2;
    /**
     * commisionStandard       db_column: commision_standard  保险标准(TYPE_INSURANCE_STANDARD)
     */
    private Long commisionStandard;
    /**
     * assessStandard       db_column: assess_standard  评字标准(TYPE_ASSESS_STANDARD)
     */
    private Long assessStandard;
    /**
     * circasOrgan       db_column: circas_organ  国别负责公司代码(对外用)
     */
    private String circasOrgan;
    /**
     * isInteractive       db_column: is_interactive  是否交互
     */
    private String isInteractive;
    /**
     * area       db_column: area  国地代码(中—0,台—1,港-2,澳-3)
     */
    private String area;
    /**
     * areaName       db_column: area_name  国地名称
     */
    private String areaName;
    /**
     * provCode       db_column: prov_code  省份代码（共用字典项,运营:PROVINCE_TYPE;销售:PROVINCE_SALES_TYPE）
     */
    private String provCode;
    /**
     * provName       db_column: prov_name  省份名称
     */
    private String provName;
    //columns END

    public CompanyOrgan() {
    }

    /**
     * Boxed Long, so null is allowed and is what a new instance holds until this is called;
     * compare ids with equals, since == on Long matches reliably only for cached values from -128
     * to 127, and two separate Long 200 objects fail ==.
     */
    public void setOrganId(Long value) {
        this.organId = value;
    }

    public Long getOrganId() {
        return this.organId;
    }

    /**
     * Setting a new code leaves cityName as it was, so callers that change one must update the
     * other themselves.
     */
    public void setCityCode(String value) {
        this.cityCode = value;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public void setCityName(String value) {
        this.cityName = value;
    }

    public String getCityName() {
        return this.cityName;
    }


    public void setDistrict(String value) {
        this.district = value;
    }

    public String getDistrict() {
        return this.district;
    }

    public void setCheckMode(String value) {
        this.checkMode = value;
    }

    public String getCheckMode() {
        return this.checkMode;
    }

    public void setCheckStatus(String value) {
        this.checkStatus = value;
    }

    public String getCheckStatus() {
        return this.checkStatus;
    }

    public void setCheckAccount(String value) {
        this.checkAccount = value;
    }

    public String getCheckAccount() {
        return this.checkAccount;
    }

    /**
     * Keeps the caller's Date object itself, not a copy; a later setTime on that object changes
     * this organ's checkDate too.
     */
    public void setCheckDate(Date value) {
        this.checkDate = value;
    }

    /**
     * Hands out the stored Date, so a caller that mutates it alters this record without going
     * through the setter.
     */
    public Date getCheckDate() {
        return this.checkDate;
    }

    public void setOrganGrade(String value) {
        this.organGrade = value;
    }

    public String getOrganGrade() {
        return this.organGrade;
    }

    public void setInsliscenceno(String value) {
        this.insliscenceno = value;
    }

    public String getInsliscenceno() {
        return this.insliscenceno;
    }

    /**
     * Stored by reference like the other dates; nothing here checks that licenceStart falls before
     * licenceEnd, so a start after the end is kept as given.
     */
    public void setLicenceStart(Date value) {
        this.licenceStart = value;
    }

    public Date getLicenceStart() {
        return this.licenceStart;
    }

    /**
     * Accepts null and any date, including one before licenceStart; code comparing the two should
     * handle a missing end.
     */
    public void setLicenceEnd(Date value) {
        this.licenceEnd = value;
    }

    public Date getLicenceEnd() {
        return this.licenceEnd;
    }

    public void setIsBusiness(String value) {
        this.isBusiness = value;
    }

    public String getIsBusiness() {
        return this.isBusiness;
    }

    public void setAmlDistrict(String value) {
        this.amlDistrict = value;
    }

    public String getAmlDistrict() {
        return this.amlDistrict;
    }

    public void setAreaCategoryCode(String value) {
        this.areaCategoryCode = value;
    }

    public String getAreaCategoryCode() {
        return this.areaCategoryCode;
    }






    /**
     * parentId is a String while organId is a Long, so matching a child to its parent needs a
     * conversion: organId 12 matches parentId "12" only after String.valueOf(12), and "012" would
     * not match.
     */
    public void setParentId(String value) {
        this.parentId = value;
    }

    public String getParentId() {
        return this.parentId;
    }
    public void setFullId(String value) {
        this.fullId = value;
    }

    public String getFullId() {
        return this.fullId;
    }
    /**
     * Any string is kept as is; the two values named in the field note are not enforced here.
     */
    public void setLeaf(String value) {
        this.leaf = value;
    }

    public String getLeaf() {
        return this.leaf;
    }
    /**
     * Boxed Long, so assigning an unset classId to a primitive long throws NullPointerException on
     * unboxing.
     */
    public void setClassId(Long value) {
        this.classId = value;
    }

    public Long getClassId() {
        return this.classId;
    }
    public void setGradeId(Long value) {
        this.gradeId = value;
    }

    public Long getGradeId() {
        return this.gradeId;
    }
    public void setFinancialRight(String value) {
        this.financialRight = value;
    }

    public String getFinancialRight() {
        return this.financialRight;
    }
    public void setTypeId(Long value) {
        this.typeId = value;
    }

    public Long getTypeId() {
        return this.typeId;
    }


    public void setCompanyName(String value) {
        this.companyName = value;
    }

    public String getCompanyName() {
        return this.companyName;
    }
    public void setAbbrName(String value) {
        this.abbrName = value;
    }

    public String getAbbrName() {
        return this.abbrName;
    }
    /**
     * No ordering is kept between foundDate and recallDate; each is stored by reference exactly as
     * passed.
     */
    public void setFoundDate(Date value) {
        this.foundDate = value;
    }

    public Date getFoundDate() {
        return this.foundDate;
    }

    /**
     * A recall date earlier than foundDate is stored unchanged, and null, the state of a fresh
     * instance, is kept as well.
     */
    public void setRecallDate(Date value) {
        this.recallDate = value;
    }

    public Date getRecallDate() {
        return this.recallDate;
    }

    /**
     * The status string is accepted without checking it against any fixed set of values.
     */
    public void setStatus(String value) {
        this.status = value;
    }

    public String getStatus() {
        return this.status;
    }
    public void setDelegate(String value) {
        this.delegate = value;
    }

    public String getDelegate() {
        return this.delegate;
    }

    public void setTaxCode(String value) {
        this.taxCode = value;
    }

    public String getTaxCode() {
        return this.taxCode;
    }


    /**
     * Kept as a String, so a leading zero survives: "012345" stays six characters, whereas a
     * numeric type would turn it into 12345.
     */
    public void setZip(String value) {
        this.zip = value;
    }

    public String getZip() {
        return this.zip;
    }
    public void setAddress(String value) {
        this.address = value;
    }

    public String getAddress() {
        return this.address;
    }
    public void setAreaCode(String value) {
        this.areaCode = value;
    }

    public String getAreaCode() {
        return this.areaCode;
    }
    /**
     * No format or length check happens, so a value like "010-12345678" keeps its separator and
     * leading zero; the other phone and fax setters behave the same way.
     */
    public void setTelephone(String value) {
        this.telephone = value;
    }

    public String getTelephone() {
        return this.telephone;
    }
    public void setFax(String value) {
        this.fax = value;
    }

    public String getFax() {
        return this.fax;
    }
    public void setEmail(String value) {
        this.email = value;
    }

    public String getEmail() {
        return this.email;
    }


    /**
     * Holds an id as a Long; none of the chief fields up to chiefClaimHealth is checked here
     * against any user record.
     */
    public void setChiefClaim(Long value) {
        this.chiefClaim = value;
    }

    public Long getChiefClaim() {
        return this.chiefClaim;
    }
    public void setChiefGroupUw(Long value) {
        this.chiefGroupUw = value;
    }

    public Long getChiefGroupUw() {
        return this.chiefGroupUw;
    }
    public void setChiefIndiviUw(Long value) {
        this.chiefIndiviUw = value;
    }

    public Long getChiefIndiviUw() {
        return this.chiefIndiviUw;
    }
    public void setChiefClaimGrp(Long value) {
        this.chiefClaimGrp = value;
    }

    public Long getChiefClaimGrp() {
        return this.chiefClaimGrp;
    }

    public void setChiefClaimHealth(Long value) {
        this.chiefClaimHealth = value;
    }

    public Long getChiefClaimHealth() {
        return this.chiefClaimHealth;
    }

    /**
     * Stored as given; nothing in the class fills insertTime or updateTime automatically, so
     * callers set both.
     */
    public void setInsertTime(Date value) {
        this.insertTime = value;
    }

    public Date getInsertTime() {
        return this.insertTime;
    }


    /**
     * Also a shared Date reference; passing a new Date, rather than mutating the old one, avoids
     * changing other holders of that object.
     */
    public void setUpdateTime(Date value) {
        this.updateTime = value;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public void setIsBasic(String value) {
        this.isBasic = value;
    }

    public String getIsBasic() {
        return this.isBasic;
    }

    /**
     * Boxed Long like the chief fields; null is accepted and must be checked before unboxing.
     */
    public void setLeaderId(Long value) {
        this.leaderId = value;
    }

    public Long getLeaderId() {
        return this.leaderId;
    }
    public void setCountryCode(String value) {
        this.countryCode = value;
    }

    public String getCountryCode() {
        return this.countryCode;
    }
    /**
     * Being a Long, it holds only a whole-number key such as 1 or 2, never a fractional rate like
     * 0.05.
     */
    public void setInterestTaxRate(Long value) {
        this.interestTaxRate = value;
    }

    public Long getInterestTaxRate() {
        return this.interestTaxRate;
    }
    public void setGroupTelephone1(String value) {
        this.groupTelephone1 = value;
    }

    public String getGroupTelephone1() {
        return this.groupTelephone1;
    }
    public void setGroupTelephone2(String value) {
        this.groupTelephone2 = value;
    }

    public String getGroupTelephone2() {
        return this.groupTelephone2;
    }
    public void setBankTelephone1(String value) {
        this.bankTelephone1 = value;
    }

    public String getBankTelephone1() {
        return this.bankTelephone1;
    }
    public void setBankTelephone2(String value) {
        this.bankTelephone2 = value;
    }

    public String getBankTelephone2() {
        return this.bankTelephone2;
    }
    public void setTelephone2(String value) {
        this.telephone2 = value;
    }

    public String getTelephone2() {
        return this.telephone2;
    }
    /**
     * Long codes like interestTaxRate; commisionStandard and assessStandard are set independently
     * and are not validated.
     */
    public void setCommisionStandard(Long value) {
        this.commisionStandard = value;
    }

    public Long getCommisionStandard() {
        return this.commisionStandard;
    }
    public void setAssessStandard(Long value) {
        this.assessStandard = value;
    }

    public Long getAssessStandard() {
        return this.assessStandard;
    }
    public void setCircasOrgan(String value) {
        this.circasOrgan = value;
    }

    public String getCircasOrgan() {
        return this.circasOrgan;
    }
    public void setIsInteractive(String value) {
        this.isInteractive = value;
    }

    public String getIsInteractive() {
        return this.isInteractive;
    }


    /**
     * Kept as a String code, so "1" and the number 1 are different values; compare it with
     * String.equals.
     */
    public void setArea(String value) {
        this.area = value;
    }

    public String getArea() {
        return this.area;
    }
    /**
     * areaName is set separately from area, so changing the code does not refresh the name.
     */
    public void setAreaName(String value) {
        this.areaName = value;
    }

    public String getAreaName() {
        return this.areaName;
    }
    /**
     * provCode and provName are likewise independent; a new code leaves the old provName in place.
     */
    public void setProvCode(String value) {
        this.provCode = value;
    }

    public String getProvCode() {
        return this.provCode;
    }
    public void setProvName(String value) {
        this.provName = value;
    }

    public String getProvName() {
        return this.provName;
    }

    /**
     * Delegates to EntityHelp.voEquals and must stay paired with hashCode on the same helper, or
     * equal organs could land in different HashMap buckets.
     */
    @Override
    public boolean equals(Object o) {
        return EntityHelp.voEquals(this, o);
    }

    /**
     * This value also feeds the hex part of toString, because Object.toString calls the overridden
     * hashCode.
     */
    @Override
    public int hashCode() {
        return EntityHelp.voHashCode(this);
    }

    /**
     * Returns Object without a throws clause, so callers cast the result to CompanyOrgan and need
     * no CloneNotSupportedException handling.
     */
    @Override
    public Object clone(){
        return EntityHelp.voClone(this);
    }

    /**
     * If voHashCode returned 31, the text would start with
     * com.calronix.common.authrity.entity.CompanyOrgan@1f: and then EntityHelp's field text.
     */
    @Override
    public String toString(){
        return super.toString() + ":" + EntityHelp.voToString(this);
    }
}
