/*
 * Holds nullable fields behind plain accessors, and hands equality, hashing, copying and text
 * output to EntityHelp, so those four behaviours follow that helper's rules rather than code
 * written here.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

public class YsshArithmeticDefault implements Serializable
   {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every field uses a wrapper type, so each one is null rather than zero until it is set.
	 */
	private Long id;

	/* 保单号 */
	private String policyCode;

	/* 试算算法 */
	private String arithmeticCode;

	/* 自定义名称 */
	private String customName;
	
	/* 创建人真实姓名 */
	private String createUserRealName;
	
	/* 更改人 */
	private String modifyUserRealName;

	/* 数据版本 */
	private Long dataVersion;


	public void setId(Long id)
	{
		this.id = id;
	}
	public Long getId()
	{
		return this.id;
	}
	
	/** 设置 : 保单号 */
	public void setPolicyCode(String policyCode)
	{
		this.policyCode = policyCode;
	}
	/** 获取 : 保单号 */
	public String getPolicyCode()
	{
		return this.policyCode;
	}
	
	/** 设置 : 试算算法 */
	public void setArithmeticCode(String arithmeticCode)
	{
		this.arithmeticCode = arithmeticCode;
	}
	/** 获取 : 试算算法 */
	public String getArithmeticCode()
	{
		return this.arithmeticCode;
	}
	
	/** 设置 : 自定义名称 */
	public void setCustomName(String customName)
	{
		this.customName = customName;
	}
	/** 获取 : 自定义名称 */
	public String getCustomName()
	{
		return this.customName;
	}

	public String getCreateUserRealName() {
		return createUserRealName;
	}
	public void setCreateUserRealName(String createUserRealName) {
		this.createUserRealName = createUserRealName;
	}
	public String getModifyUserRealName() {
		return modifyUserRealName;
	}
	public void setModifyUserRealName(String modifyUserRealName) {
		this.modifyUserRealName = modifyUserRealName;
	}

	/**
	 * 描述：设置对象相等的判断规则，重载了系统的equals方法<br>
	 * 
	 * @param obj
	 * @return boolean
	 */
	public boolean equals(Object obj)
	{
		// equals and hashCode both go through EntityHelp and must stay paired so that equal
		// objects give equal hash codes, otherwise hash-based collections lose entries.
		return EntityHelp.voEquals(this, obj);
	}

	/**
	 * 描述：重载了系统的hashCode方法，进行属性逻辑排序判断成生hash码<br>
	 * 
	 * @return int
	 */
	public int hashCode()
	{
		return EntityHelp.voHashCode(this);
	}

	/**
	 * 描述：拷贝实体<br>
	 * 
	 * @return Object
	 */
	public Object clone()
	{
		// This method does not call super.clone, so Object's Cloneable check does not apply here,
		// and callers receive an Object that they must cast.
		return EntityHelp.voClone(this);
	}

	/**
	 * 描述：重载了系统的toString方法，统一实体类属性的返回顺序<br>
	 * 
	 * @return String
	 */
	public String toString()
	{
		// super.toString gives Object's form, which is the class name, '@' and the hex of
		// hashCode() (here the EntityHelp hash), followed by ':' and the helper's field listing.
		return super.toString() + ":" + EntityHelp.voToString(this);
	}

	/**
	 * @return 返回 dataVersion。
	 */
	public Long getDataVersion() {
		return dataVersion;
	}
	/**
	 * @param dataVersion 要设置的 dataVersion。
	 */
	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}
}
