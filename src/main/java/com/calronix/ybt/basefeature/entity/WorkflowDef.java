/*
 * Describes one workflow definition: its name and type, the region name and number it applies to,
 * an enable flag with a start and end date, audit users and times, a data version number and the
 * first task of the flow. Fields are plain getter and setter pairs. Equality, hashing, copying and
 * printing are all delegated to EntityHelp with this instance.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

public class WorkflowDef implements Serializable
{	
	/**
	 * ID
	 */
	private Long id;
	/**
	 * 删除标识
	 */
	private String delFlag;
	/**
	 * 流程名称
	 */
	private String flowname;
	/**
	 * 统筹区名称orgname
	 */
	private String orgname;
	/**
	 * 统筹区编号orgnum
	 */
	private Long orgnum;
	/**
	 * 流程类型
	 */
	private Long type;
	/**
	 * 是否启用
	 */
	private Long enable;
	/**
	 * 启用时间开始
	 */
	private Date enablestart;
	/**
	 * 启用时间结束
	 */
	private Date enableend;
	/**
	 * 创建人
	 */
	private String creator;
	/**
	 * 创建时间
	 */
	private Timestamp createDate;
	/**
	 * 修改人
	 */
	private String modifier;
	/**
	 * 修改时间
	 */
	private Timestamp modifyDate;
	/**
	 * 数据版本号
	 */
	private Long dataVersion;
	/**
	 * The first task is kept as a TaskDic object reference rather than an id, so whatever
	 * EntityHelp does with nested beans in equals, hashCode, clone and toString also applies to
	 * it.
	 */
	private TaskDic start;

	public void setId(Long id)
	{
		this.id = id;
	}
	public Long getId()
	{
		return this.id;
	}

	public void setDelFlag(String delFlag)
	{
		this.delFlag = delFlag;
	}
	public String getDelFlag()
	{
		return this.delFlag;
	}

	public void setFlowname(String flowname)
	{
		this.flowname = flowname;
	}
	public String getFlowname()
	{
		return this.flowname;
	}

	public void setOrgname(String orgname)
	{
		this.orgname = orgname;
	}
	public String getOrgname()
	{
		return this.orgname;
	}

	public void setOrgnum(Long orgnum)
	{
		this.orgnum = orgnum;
	}
	public Long getOrgnum()
	{
		return this.orgnum;
	}

	public void setType(Long type)
	{
		this.type = type;
	}
	public Long getType()
	{
		return this.type;
	}

	public void setEnable(Long enable)
	{
		this.enable = enable;
	}
	public Long getEnable()
	{
		return this.enable;
	}

	/**
	 * The enable window uses java.util.Date while the audit times use Timestamp; nothing here
	 * checks that the start precedes the end or that either is set.
	 */
	public void setEnablestart(Date enablestart)
	{
		this.enablestart = enablestart;
	}
	public Date getEnablestart()
	{
		return this.enablestart;
	}

	public void setEnableend(Date enableend)
	{
		this.enableend = enableend;
	}
	public Date getEnableend()
	{
		return this.enableend;
	}

	public void setCreator(String creator)
	{
		this.creator = creator;
	}
	public String getCreator()
	{
		return this.creator;
	}

	public void setCreateDate(Timestamp createDate)
	{
		this.createDate = createDate;
	}
	public Timestamp getCreateDate()
	{
		return this.createDate;
	}

	public void setModifier(String modifier)
	{
		this.modifier = modifier;
	}
	public String getModifier()
	{
		return this.modifier;
	}

	public void setModifyDate(Timestamp modifyDate)
	{
		this.modifyDate = modifyDate;
	}
	public Timestamp getModifyDate()
	{
		return this.modifyDate;
	}

	public void setDataVersion(Long dataVersion)
	{
		this.dataVersion = dataVersion;
	}
	public Long getDataVersion()
	{
		return this.dataVersion;
	}
	
	public TaskDic getStart() {
		return start;
	}
	public void setStart(TaskDic start) {
		this.start = start;
	}
	/**
	*对象是否相等比较，要复写此方法
	*/
	public boolean equals(Object object)
	{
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
		return EntityHelp.voClone(this);
	}

	/**
	*Vo的对象信息显示，要复写此方法
	*/
	public String toString()
	{
		// super.toString calls the overridden hashCode, so the text before the colon is the class
		// name, an at sign and the hex form of EntityHelp.voHashCode for this object.
		return super.toString()+":"+EntityHelp.voToString(this);
	}


}
