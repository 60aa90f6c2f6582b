/*
 * Serializable bean of four String properties behind plain getters and setters, with equals,
 * hashCode, clone and toString delegated to EntityHelp.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * 行政区划
 */
public class AdminArea implements Serializable{
	private String areaId;
	private String areaName;
	private String parentId;
	private String classId;

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
	public String getAreaId() {
		return this.areaId;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public String getAreaName() {
		return this.areaName;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	public String getParentId() {
		return this.parentId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public String getClassId() {
		return this.classId;
	}

	/**
	 * Equality and hashing both come from EntityHelp; changing one there without the other breaks
	 * lookups in hash-based collections.
	 */
	@Override
	public boolean equals(Object other){
		return EntityHelp.voEquals(this,other);
	}

	@Override
	public int hashCode(){
		return EntityHelp.voHashCode(this);
	}

	@Override
	public Object clone(){
		return EntityHelp.voClone(this);
	}

	/**
	 * The default prefix uses the overridden hashCode, so it is the class name plus the hex of
	 * EntityHelp.voHashCode.
	 */
	@Override
	public String toString(){
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
