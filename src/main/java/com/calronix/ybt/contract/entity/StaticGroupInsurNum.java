/*
 * JAXB-bound result object whose root element is GroupPolicy, holding a SendCode element and
 * repeated PlanInfo elements; with access type NONE only the two annotated fields are bound, and
 * equality, hashing, cloning and toString all delegate to EntityHelp.
 */
package com.calronix.ybt.contract.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 增减员静态参保人数回写pos返回对象
 * 
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name="GroupPolicy")
public class StaticGroupInsurNum {
	
	@XmlElement(name="SendCode")
	private String sendCode; // 投保单号
	/**
	 * Each list entry becomes its own PlanInfo element directly under GroupPolicy, since no
	 * wrapper element is declared.
	 */
	@XmlElement(name="PlanInfo")
	private List<PlanInfo> list;
	
	public String getSendCode() {
		return sendCode;
	}
	public void setSendCode(String sendCode) {
		this.sendCode = sendCode;
	}
	public List<PlanInfo> getList() {
		return list;
	}
	public void setList(List<PlanInfo> list) {
		this.list = list;
	}
	@Override
	public boolean equals(Object obj) {
		return EntityHelp.voEquals(this, obj);
	}
	@Override
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}
	@Override
	public Object clone() {
		return EntityHelp.voClone(this);
    }
	@Override
	public String toString(){
        return super.toString()+":"+ EntityHelp.voToString(this);
    }
}
