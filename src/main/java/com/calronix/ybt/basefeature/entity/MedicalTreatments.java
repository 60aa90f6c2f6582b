/*
 * Holds one row of a treatment-item catalogue as a mutable bean: identity and lookup codes, a
 * validity window, a price with four tiered limit prices, reimbursement data, audit columns, ten
 * spare string slots, and fields for mapping imported items to other items. No constructor is
 * declared, so a new instance starts with every field null. Each accessor reads or writes exactly
 * one field with no checks, so any value, null included, passes through unchanged. Equality,
 * hashing, copying and text output are all handed to EntityHelp, so those behaviours come from
 * that helper rather than from anything declared here.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Serializable with no declared serialVersionUID, so the JVM computes one from the class shape;
 * adding, removing or renaming a field changes it, and copies serialized before the change stop
 * deserializing.
 */
public class MedicalTreatments implements Serializable {
	/**
	 * 主键
	 */
	private Long id;
	/**
	 * 五笔码
	 */
	private String wbm;
	/**
	 * 是否失效
	 */
	private String cIsDisable;
	/**
	 * 开始有效期
	 */
	private Timestamp startTime;
	/**
	 * 失效日期
	 */
	private Timestamp endTime;
	/**
	 * 原属性
	 */
	private String originProperties;
	/**
	 * 省（限价）
	 */
	private Double provinceLimitedPrice;
	/**
	 * 地市（限价）
	 */
	private Double cityLimitedPrice;
	/**
	 * 区县（限价）
	 */
	private Double countyLimitedPrice;
	/**
	 * 乡镇（限价）
	 */
	private Double townLimitedPrice;
	/**
	 * 是否合理诊疗
	 */
	private String isReasonable;
	/**
	 * 机构编码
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
	 * 最后修改人
	 */
	private String modifyUser;
	/**
	 * 最后修改时间
	 */
	private Timestamp modifyDate;
	/**
	 * 信息是否删除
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
	 * 目录编号
	 */
	private String listNumber;
	/**
	 * 项目名称
	 */
	private String medicalName;
	/**
	 * 项目分类
	 */
	private String medicalSort;
	/**
	 * 报销水平
	 */
	private String reimbursementLevel;
	/**
	 * 诊疗项目ID
	 */
	private Long medicalMainId;
	/**
	 * 价格
	 */
	private Double price;
	/**
	 * 承担费用
	 */
	private Double liableExpense;
	/**
	 * 是否有限价
	 */
	private String limitedFlag;
	/**
	 * 限价
	 */
	private Double limitedPrice;
	/**
	 * 单位
	 */
	private String unit;
	/**
	 * 规格
	 */
	private String spec;
	/**
	 * 除外内容
	 */
	private String betakeGenre;
	/**
	 * 备注
	 */
	private String remark;
	/**
	 * 拼音码
	 */
	private String pym;
	/**
	 * 数据导入关联诊疗主项ID
	 */
	private Long originMedicalMainId;
	
	/**
	 * Unlike its neighbours it carries no description; only its own getter and setter read or
	 * write it, and nothing here derives it from originMedicalMainId or medicalMainId.
	 */
	private Long targetMedicalMainIdFirst;
	/**
	 * 对码的源/目标项目编码
	 */
	private String originMedicalTreatmentsNum2;

	/**
	 * Holds a value separate from originMedicalTreatmentsNum2; setting one never touches the
	 * other, and only this field's own accessor pair uses it.
	 */
	private String targetMedicalTreatmentsNum2;

	public String getOriginMedicalTreatmentsNum2() {
		return originMedicalTreatmentsNum2;
	}

	public void setOriginMedicalTreatmentsNum2(String originMedicalTreatmentsNum2) {
		this.originMedicalTreatmentsNum2 = originMedicalTreatmentsNum2;
	}

	public String getTargetMedicalTreatmentsNum2() {
		return targetMedicalTreatmentsNum2;
	}

	public void setTargetMedicalTreatmentsNum2(String targetMedicalTreatmentsNum2) {
		this.targetMedicalTreatmentsNum2 = targetMedicalTreatmentsNum2;
	}
	
	public Long getOriginMedicalMainId() {
		return originMedicalMainId;
	}

	public void setOriginMedicalMainId(Long originMedicalMainId) {
		this.originMedicalMainId = originMedicalMainId;
	}

	public Long getTargetMedicalMainIdFirst() {
		return targetMedicalMainIdFirst;
	}

	public void setTargetMedicalMainIdFirst(Long targetMedicalMainIdFirst) {
		this.targetMedicalMainIdFirst = targetMedicalMainIdFirst;
	}

	/**
	 * This pair and getCIsDisable/setCIsDisable further down both read and write the single
	 * cIsDisable field, so a write through either pair is seen by both. JavaBeans introspection
	 * reports this pair as property cIsDisable and the other as CIsDisable, because a name
	 * starting with two capitals is left as is; mappers keyed on either spelling reach the same
	 * field.
	 */
	public String getcIsDisable() {
		return cIsDisable;
	}

	public void setcIsDisable(String cIsDisable) {
		this.cIsDisable = cIsDisable;
	}

	/**
	 * These accessors refer to uploadFlage before its declaration further down; Java lets methods
	 * use fields declared later in the class, so the field's position has no effect.
	 */
	public String getUploadFlage() {
		return uploadFlage;
	}

	public void setUploadFlage(String uploadFlage) {
		this.uploadFlage = uploadFlage;
	}

	//自定义处理验证失败时
	private String errorStr;

	/**
	 * Nothing in this class fills the message, so it stays null until a caller sets it.
	 */
	public String getErrorStr() {
		return errorStr;
	}

	public void setErrorStr(String errorStr) {
		this.errorStr = errorStr;
	}

	private String uploadFlage;
	
	/**
	 * 主键
	 */
	public void setId(Long id) {
		this.id = id;
	}
	/**
	 * 主键
	 */
	public Long getId() {
		return this.id;
	}

	public void setWbm(String wbm) {
		this.wbm = wbm;
	}

	public String getWbm() {
		return this.wbm;
	}
	/**
	 * 是否失效
	 */
	public void setCIsDisable(String cIsDisable) {
		this.cIsDisable = cIsDisable;
	}
	/**
	 * 是否失效
	 */
	public String getCIsDisable() {
		return this.cIsDisable;
	}
	/**
	 * 开始有效期
	 */
	public void setStartTime(Timestamp startTime) {
		// Stores the caller's Timestamp reference without copying it, and Timestamp is mutable, so
		// later changes to that object show up here; every Timestamp setter in this class behaves
		// the same way.
		this.startTime = startTime;
	}
	/**
	 * 开始有效期
	 */
	public Timestamp getStartTime() {
		return this.startTime;
	}
	/**
	 * 失效日期
	 */
	public void setEndTime(Timestamp endTime) {
		// No check ties endTime to startTime, so an end before the start, or null for either, is
		// stored as given.
		this.endTime = endTime;
	}
	/**
	 * 失效日期
	 */
	public Timestamp getEndTime() {
		return this.endTime;
	}
	/**
	 * 原属性编码
	 */
	public void setOriginProperties(String originProperties) {
		this.originProperties = originProperties;
	}
	/**
	 * 原属性编码
	 */
	public String getOriginProperties() {
		return this.originProperties;
	}
	/**
	 * 省（限价）
	 */
	public void setProvinceLimitedPrice(Double provinceLimitedPrice) {
		// The four tiered limits are independent boxed Doubles; nothing here orders them or
		// compares them with price or limitedPrice, and an unset limit is null, which throws
		// NullPointerException if unboxed into a double.
		this.provinceLimitedPrice = provinceLimitedPrice;
	}
	/**
	 * 省（限价）
	 */
	public Double getProvinceLimitedPrice() {
		return this.provinceLimitedPrice;
	}
	/**
	 * 地市（限价）
	 */
	public void setCityLimitedPrice(Double cityLimitedPrice) {
		this.cityLimitedPrice = cityLimitedPrice;
	}
	/**
	 * 地市（限价）
	 */
	public Double getCityLimitedPrice() {
		return this.cityLimitedPrice;
	}
	/**
	 * 区县（限价）
	 */
	public void setCountyLimitedPrice(Double countyLimitedPrice) {
		this.countyLimitedPrice = countyLimitedPrice;
	}
	/**
	 * 区县（限价）
	 */
	public Double getCountyLimitedPrice() {
		return this.countyLimitedPrice;
	}
	/**
	 * 乡镇（限价）
	 */
	public void setTownLimitedPrice(Double townLimitedPrice) {
		this.townLimitedPrice = townLimitedPrice;
	}
	/**
	 * 乡镇（限价）
	 */
	public Double getTownLimitedPrice() {
		return this.townLimitedPrice;
	}
	/**
	 * 是否合理诊疗
	 */
	public void setIsReasonable(String isReasonable) {
		// This flag, like limitedFlag, delFlag and cIsDisable, is a free String; the class accepts
		// any text, so the allowed codes depend entirely on the code that fills them.
		this.isReasonable = isReasonable;
	}
	/**
	 * 是否合理诊疗
	 */
	public String getIsReasonable() {
		return this.isReasonable;
	}
	/**
	 * 机构编码
	 */
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}
	/**
	 * 机构编码
	 */
	public String getOrgCode() {
		return this.orgCode;
	}
	/**
	 * 创建人
	 */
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
	 * 创建时间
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
	/**
	 * 最后修改人
	 */
	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}
	/**
	 * 最后修改人
	 */
	public String getModifyUser() {
		return this.modifyUser;
	}
	/**
	 * 最后修改时间
	 */
	public void setModifyDate(Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}
	/**
	 * 最后修改时间
	 */
	public Timestamp getModifyDate() {
		return this.modifyDate;
	}
	/**
	 * 信息是否删除
	 */
	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}
	/**
	 * 信息是否删除
	 */
	public String getDelFlag() {
		return this.delFlag;
	}
	/**
	 * 数据版本
	 */
	public void setDataVersion(Long dataVersion) {
		// Stored as given; nothing in this class increments or compares the version.
		this.dataVersion = dataVersion;
	}
	/**
	 * 数据版本
	 */
	public Long getDataVersion() {
		return this.dataVersion;
	}
	/**
	 * 备用字段1
	 */
	public void setArg1(String arg1) {
		// The spare slots arg1 to arg10 have no fixed meaning in this class and are stored exactly
		// as passed.
		this.arg1 = arg1;
	}
	/**
	 * 备用字段1
	 */
	public String getArg1() {
		return this.arg1;
	}
	/**
	 * 备用字段2
	 */
	public void setArg2(String arg2) {
		this.arg2 = arg2;
	}
	/**
	 * 备用字段2
	 */
	public String getArg2() {
		return this.arg2;
	}
	/**
	 * 备用字段3
	 */
	public void setArg3(String arg3) {
		this.arg3 = arg3;
	}
	/**
	 * 备用字段3
	 */
	public String getArg3() {
		return this.arg3;
	}
	/**
	 * 备用字段4
	 */
	public void setArg4(String arg4) {
		this.arg4 = arg4;
	}
	/**
	 * 备用字段4
	 */
	public String getArg4() {
		return this.arg4;
	}
	/**
	 * 备用字段5
	 */
	public void setArg5(String arg5) {
		this.arg5 = arg5;
	}
	/**
	 * 备用字段5
	 */
	public String getArg5() {
		return this.arg5;
	}
	/**
	 * 备用字段6
	 */
	public void setArg6(String arg6) {
		this.arg6 = arg6;
	}
	/**
	 * 备用字段6
	 */
	public String getArg6() {
		return this.arg6;
	}
	/**
	 * 备用字段7
	 */
	public void setArg7(String arg7) {
		this.arg7 = arg7;
	}
	/**
	 * 备用字段7
	 */
	public String getArg7() {
		return this.arg7;
	}
	/**
	 * 备用字段8
	 */
	public void setArg8(String arg8) {
		this.arg8 = arg8;
	}
	/**
	 * 备用字段8
	 */
	public String getArg8() {
		return this.arg8;
	}
	/**
	 * 备用字段9
	 */
	public void setArg9(String arg9) {
		this.arg9 = arg9;
	}
	/**
	 * 备用字段9
	 */
	public String getArg9() {
		return this.arg9;
	}
	/**
	 * 备用字段10
	 */
	public void setArg10(String arg10) {
		this.arg10 = arg10;
	}
	/**
	 * 备用字段10
	 */
	public String getArg10() {
		return this.arg10;
	}
	/**
	 * 目录编号
	 */
	public void setListNumber(String listNumber) {
		this.listNumber = listNumber;
	}
	/**
	 * 目录编号
	 */
	public String getListNumber() {
		return this.listNumber;
	}
	/**
	 * 项目名称
	 */
	public void setMedicalName(String medicalName) {
		this.medicalName = medicalName;
	}
	/**
	 * 项目名称
	 */
	public String getMedicalName() {
		return this.medicalName;
	}
	/**
	 * 项目分类
	 */
	public void setMedicalSort(String medicalSort) {
		this.medicalSort = medicalSort;
	}
	/**
	 * 项目分类
	 */
	public String getMedicalSort() {
		return this.medicalSort;
	}
	/**
	 * 报销水平
	 */
	public void setReimbursementLevel(String reimbursementLevel) {
		this.reimbursementLevel = reimbursementLevel;
	}
	/**
	 * 报销水平
	 */
	public String getReimbursementLevel() {
		return this.reimbursementLevel;
	}
	/**
	 * 诊疗项目ID
	 */
	public void setMedicalMainId(Long medicalMainId) {
		// Independent of originMedicalMainId and targetMedicalMainIdFirst; setting one of the
		// three ids never updates the others.
		this.medicalMainId = medicalMainId;
	}
	/**
	 * 诊疗项目ID
	 */
	public Long getMedicalMainId() {
		return this.medicalMainId;
	}
	/**
	 * 价格
	 */
	public void setPrice(Double price) {
		// Boxed, so an unset price is null rather than 0, and unboxing it for arithmetic throws
		// NullPointerException.
		this.price = price;
	}
	/**
	 * 价格
	 */
	public Double getPrice() {
		return this.price;
	}
	/**
	 * 承担费用
	 */
	public void setLiableExpense(Double liableExpense) {
		this.liableExpense = liableExpense;
	}
	/**
	 * 承担费用
	 */
	public Double getLiableExpense() {
		return this.liableExpense;
	}
	/**
	 * 是否有限价
	 */
	public void setLimitedFlag(String limitedFlag) {
		// Not linked to limitedPrice here: the flag can say there is no limit while limitedPrice
		// holds a number, or the reverse, so code that reads the limit has to check both fields.
		this.limitedFlag = limitedFlag;
	}
	/**
	 * 是否有限价
	 */
	public String getLimitedFlag() {
		return this.limitedFlag;
	}
	/**
	 * 限价
	 */
	public void setLimitedPrice(Double limitedPrice) {
		this.limitedPrice = limitedPrice;
	}
	/**
	 * 限价
	 */
	public Double getLimitedPrice() {
		return this.limitedPrice;
	}
	/**
	 * 单位
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}
	/**
	 * 单位
	 */
	public String getUnit() {
		return this.unit;
	}
	/**
	 * 规格
	 */
	public void setSpec(String spec) {
		this.spec = spec;
	}
	/**
	 * 规格
	 */
	public String getSpec() {
		return this.spec;
	}
	/**
	 * 除外内容
	 */
	public void setBetakeGenre(String betakeGenre) {
		this.betakeGenre = betakeGenre;
	}
	/**
	 * 除外内容
	 */
	public String getBetakeGenre() {
		return this.betakeGenre;
	}
	/**
	 * 备注
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * 备注
	 */
	public String getRemark() {
		return this.remark;
	}
	/**
	 * 拼音码
	 */
	public void setPym(String pym) {
		this.pym = pym;
	}
	/**
	 * 拼音码
	 */
	public String getPym() {
		return this.pym;
	}

	/**
	 * equals and hashCode both go to EntityHelp. Java requires equal objects to return equal hash
	 * codes, so if either method is changed the other must change with it, or HashMap and HashSet
	 * lookups on these entities will miss matches.
	 */
	@Override
	public boolean equals(Object other){
		return EntityHelp.voEquals(this,other);
	}

	@Override
	public int hashCode(){
		return EntityHelp.voHashCode(this);
	}

	/**
	 * Never calls super.clone, so although the class does not implement Cloneable, no
	 * CloneNotSupportedException is raised here; the result is typed Object and callers must cast
	 * it.
	 */
	@Override 
	public Object clone(){
		return EntityHelp.voClone(this);
	}

	/**
	 * Object.toString prints the class name, "@" and the hex of hashCode(), which here is the
	 * overridden value. A hash of 255 gives
	 * "com.calronix.ybt.basefeature.entity.MedicalTreatments@ff:" followed by the helper's text, so
	 * equal entities print the same prefix.
	 */
	@Override
	public String toString(){
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
