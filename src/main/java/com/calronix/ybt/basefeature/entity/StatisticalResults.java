/*
 * Holds one row of fund compliance statistics for a single settlement: the register and settlement
 * numbers, the contract, the hospital, the visit mode and period, the declared, deducted and
 * fund-paid amounts, the rule codes that fired, audit columns and ten free-text arg slots. It has
 * no logic of its own. Every field is written and read through a plain setter and getter pair.
 * Equality, hashing, copying and printing are all handed to EntityHelp with this instance, so
 * those four behave however that helper treats the bean's fields.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 基金合规统计结果表
 */
public class StatisticalResults implements Serializable
{	
	/**
	 * ID
	 */
	private String id;
	/**
	 * 登记号
	 */
	private String registerId;
	/**
	 * 医疗机构结算单据号
	 */
	private String unCpnstNo;
	/**
	 * 结算单号
	 */
	private String rcptId;
	/**
	 * 结算次数
	 */
	private Double rcptNum;
	/**
	 * 合同ID
	 */
	private String cntrId;
	/**
	 * icd10编码
	 */
	private String icd10DiseaseCode;
	/**
	 * 医院编码
	 */
	private String hospitalCode;
	/**
	 * 医院名称
	 */
	private String hospitalName;
	/**
	 * 就医次数
	 */
	private Double medNum;
	/**
	 * 就医方式 0=普通门诊 1=门慢 2=门特 3=住院
	 */
	private String expenMode;
	/**
	 * 就医类别 1=普通 2= 急诊 3= 急救
	 */
	private String expenType;
	/**
	 * 就医开始时间
	 */
	private Timestamp expenBegin;
	/**
	 * 就医结束时间
	 */
	private Timestamp expenEnd;
	/**
	 * 申报金额
	 */
	private Double applAmnt;
	/**
	 * 扣款金额
	 */
	private Double deductAmnt;
	/**
	 * 社会保险基金支付金额
	 */
	private Double socialPayAmnt;
	/**
	 * 起付线
	 */
	private Double otherPayAmnt;
	/**
	 * 创建人
	 */
	private String vcCreateUser;
	/**
	 * 创建时间
	 */
	private Timestamp dtCreateDate;
	/**
	 * 修改人
	 */
	private String vcModifyUser;
	/**
	 * 修改时间
	 */
	private Timestamp dtModifyDate;
	/**
	 * 是否删除
	 */
	private String cIsDeleted;
	/**
	 * 创建者组织
	 */
	private String vcCreateOrg;
	/**
	 * 地区编码
	 */
	private String orgCode;
	/**
	 * 医疗合规核查序号
	 */
	private Double medicalSeq;
	/**
	 * 扣款项目
	 */
	private String deductedCause;
	/**
	 * 备注
	 */
	private String remark;
	/**
	 * 是否推送
	 */
	private String pushFlag;
	/**
	 * 规则编码值，多个使用;相隔
	 */
	private String ruleCodeValue;
	/**
	 * 规则编码
	 */
	private String ruleCode;
	
	/**
	 * 分拆项目序列号
	 */
	private String arg1;
	/**
	 * 旧的申报单据号 或 旧的HIS编号
	 */
	private String arg2;
	/**
	 * 新的申报单据号  或者 查询标志，1=单据号，2=HIS编号，空=所有
	 */
	private String arg3;
	/**
	 * 被分拆申报金额（如：被拆分项目3000元）
	 */
	private String arg4;
	/**
	 * 分拆申报金额（3000分拆成2000和1000）
	 */
	private String arg5;
	/**
	 * arg6-arg10 后台可以添加其他说明信息
	 */
	private String arg6;
	/**
	 * arg7 to arg10 have no fixed meaning in this class; like arg6 they are free String slots, so
	 * any number or code placed in them must be written and parsed by the caller.
	 */
	private String arg7;
	private String arg8;
	private String arg9;
	private String arg10;

	/**
	 * Setters store the argument as given, with no check for null, blank or range; counts, amounts
	 * and the sequence number are boxed Double, so an unset value reads as null rather than 0, and
	 * a caller that unboxes one must test for null first.
	 */
	public void setId(String id)
	{
		this.id = id;
	}
	public String getId()
	{
		return this.id;
	}

	public void setRegisterId(String registerId)
	{
		this.registerId = registerId;
	}
	public String getRegisterId()
	{
		return this.registerId;
	}

	public void setUnCpnstNo(String unCpnstNo)
	{
		this.unCpnstNo = unCpnstNo;
	}
	public String getUnCpnstNo()
	{
		return this.unCpnstNo;
	}

	public void setRcptId(String rcptId)
	{
		this.rcptId = rcptId;
	}
	public String getRcptId()
	{
		return this.rcptId;
	}

	public void setRcptNum(Double rcptNum)
	{
		this.rcptNum = rcptNum;
	}
	public Double getRcptNum()
	{
		return this.rcptNum;
	}

	public void setCntrId(String cntrId)
	{
		this.cntrId = cntrId;
	}
	public String getCntrId()
	{
		return this.cntrId;
	}

	public void setIcd10DiseaseCode(String icd10DiseaseCode)
	{
		this.icd10DiseaseCode = icd10DiseaseCode;
	}
	public String getIcd10DiseaseCode()
	{
		return this.icd10DiseaseCode;
	}

	public void setHospitalCode(String hospitalCode)
	{
		this.hospitalCode = hospitalCode;
	}
	public String getHospitalCode()
	{
		return this.hospitalCode;
	}

	public void setHospitalName(String hospitalName)
	{
		this.hospitalName = hospitalName;
	}
	public String getHospitalName()
	{
		return this.hospitalName;
	}

	public void setMedNum(Double medNum)
	{
		this.medNum = medNum;
	}
	public Double getMedNum()
	{
		return this.medNum;
	}

	public void setExpenMode(String expenMode)
	{
		this.expenMode = expenMode;
	}
	public String getExpenMode()
	{
		return this.expenMode;
	}

	public void setExpenType(String expenType)
	{
		this.expenType = expenType;
	}
	public String getExpenType()
	{
		return this.expenType;
	}

	/**
	 * The Timestamp is kept by reference and not copied, so a caller that later changes the same
	 * Timestamp object also changes this record's visit start; the same holds for expenEnd and the
	 * two audit timestamps.
	 */
	public void setExpenBegin(Timestamp expenBegin)
	{
		this.expenBegin = expenBegin;
	}
	public Timestamp getExpenBegin()
	{
		return this.expenBegin;
	}

	public void setExpenEnd(Timestamp expenEnd)
	{
		this.expenEnd = expenEnd;
	}
	public Timestamp getExpenEnd()
	{
		return this.expenEnd;
	}

	/**
	 * Amounts are binary Double values, so 0.1 plus 0.2 yields 0.30000000000000004 rather than
	 * 0.3; any comparison or total built from these getters sees that rounding.
	 */
	public void setApplAmnt(Double applAmnt)
	{
		this.applAmnt = applAmnt;
	}
	public Double getApplAmnt()
	{
		return this.applAmnt;
	}

	public void setDeductAmnt(Double deductAmnt)
	{
		this.deductAmnt = deductAmnt;
	}
	public Double getDeductAmnt()
	{
		return this.deductAmnt;
	}

	public void setSocialPayAmnt(Double socialPayAmnt)
	{
		this.socialPayAmnt = socialPayAmnt;
	}
	public Double getSocialPayAmnt()
	{
		return this.socialPayAmnt;
	}

	public void setOtherPayAmnt(Double otherPayAmnt)
	{
		this.otherPayAmnt = otherPayAmnt;
	}
	public Double getOtherPayAmnt()
	{
		return this.otherPayAmnt;
	}

	public void setVcCreateUser(String vcCreateUser)
	{
		this.vcCreateUser = vcCreateUser;
	}
	public String getVcCreateUser()
	{
		return this.vcCreateUser;
	}

	public void setDtCreateDate(Timestamp dtCreateDate)
	{
		this.dtCreateDate = dtCreateDate;
	}
	public Timestamp getDtCreateDate()
	{
		return this.dtCreateDate;
	}

	public void setVcModifyUser(String vcModifyUser)
	{
		this.vcModifyUser = vcModifyUser;
	}
	public String getVcModifyUser()
	{
		return this.vcModifyUser;
	}

	public void setDtModifyDate(Timestamp dtModifyDate)
	{
		this.dtModifyDate = dtModifyDate;
	}
	public Timestamp getDtModifyDate()
	{
		return this.dtModifyDate;
	}

	public void setCIsDeleted(String cIsDeleted)
	{
		this.cIsDeleted = cIsDeleted;
	}
	public String getCIsDeleted()
	{
		return this.cIsDeleted;
	}

	public void setVcCreateOrg(String vcCreateOrg)
	{
		this.vcCreateOrg = vcCreateOrg;
	}
	public String getVcCreateOrg()
	{
		return this.vcCreateOrg;
	}

	public void setOrgCode(String orgCode)
	{
		this.orgCode = orgCode;
	}
	public String getOrgCode()
	{
		return this.orgCode;
	}

	public void setMedicalSeq(Double medicalSeq)
	{
		this.medicalSeq = medicalSeq;
	}
	public Double getMedicalSeq()
	{
		return this.medicalSeq;
	}

	public void setDeductedCause(String deductedCause)
	{
		this.deductedCause = deductedCause;
	}
	public String getDeductedCause()
	{
		return this.deductedCause;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}
	public String getRemark()
	{
		return this.remark;
	}
	
	public void setPushFlag(String pushFlag)
	{
		this.pushFlag = pushFlag;
	}
	public String getPushFlag()
	{
		return this.pushFlag;
	}
	
	public void setRuleCodeValue(String ruleCodeValue)
	{
		this.ruleCodeValue = ruleCodeValue;
	}
	public String getRuleCodeValue()
	{
		return this.ruleCodeValue;
	}
	
	public void setRuleCode(String ruleCode)
	{
		this.ruleCode = ruleCode;
	}
	public String getRuleCode()
	{
		return this.ruleCode;
	}


	public void setArg1(String arg1)
	{
		this.arg1 = arg1;
	}
	public String getArg1()
	{
		return this.arg1;
	}

	public void setArg2(String arg2)
	{
		this.arg2 = arg2;
	}
	public String getArg2()
	{
		return this.arg2;
	}

	public void setArg3(String arg3)
	{
		this.arg3 = arg3;
	}
	public String getArg3()
	{
		return this.arg3;
	}

	/**
	 * Split amounts live in String slots, so the 3000 split into 2000 and 1000 is stored as text
	 * and must be parsed before any arithmetic; a null or non-numeric value reaches that parser
	 * unchanged.
	 */
	public void setArg4(String arg4)
	{
		this.arg4 = arg4;
	}
	public String getArg4()
	{
		return this.arg4;
	}

	public void setArg5(String arg5)
	{
		this.arg5 = arg5;
	}
	public String getArg5()
	{
		return this.arg5;
	}

	public void setArg6(String arg6)
	{
		this.arg6 = arg6;
	}
	public String getArg6()
	{
		return this.arg6;
	}

	public void setArg7(String arg7)
	{
		this.arg7 = arg7;
	}
	public String getArg7()
	{
		return this.arg7;
	}

	public void setArg8(String arg8)
	{
		this.arg8 = arg8;
	}
	public String getArg8()
	{
		return this.arg8;
	}

	public void setArg9(String arg9)
	{
		this.arg9 = arg9;
	}
	public String getArg9()
	{
		return this.arg9;
	}

	public void setArg10(String arg10)
	{
		this.arg10 = arg10;
	}
	public String getArg10()
	{
		return this.arg10;
	}

	/**
	*对象是否相等比较，要复写此方法
	*/
	public boolean equals(Object object)
	{
		// Equality is decided entirely by EntityHelp.voEquals with this and the other object;
		// because hashCode goes through the same helper, a change to either one must still give
		// equal objects equal hash codes, or HashMap and HashSet lookups will miss.
		return EntityHelp.voEquals(this,object);
	}

	/**
	*Vo的哈希码，要复写此方法
	*/
	public int hashCode()
	{
		return EntityHelp.voHashCode(this);
	}

	/**
	*Vo的对象拷贝
	*/
	public Object clone()
	{
		// The class does not implement Cloneable and this method never calls super.clone, so no
		// CloneNotSupportedException can arise here; the copy, and how deep it goes, comes from
		// EntityHelp.voClone, and callers must cast the returned Object back.
		return EntityHelp.voClone(this);
	}

	/**
	*Vo的对象信息显示，要复写此方法
	*/
	public String toString()
	{
		// super.toString calls the overridden hashCode, so the prefix is the class name, an at
		// sign and the hex form of EntityHelp.voHashCode for this object, followed by a colon and
		// the helper's text for the fields.
		return super.toString()+":"+EntityHelp.voToString(this);
	}

}
