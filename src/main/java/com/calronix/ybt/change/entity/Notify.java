/*
 * JAXB notify element for one business notification: a business type, the policy number given at
 * application, and a nested policyChange carrying the reverse-change details. Equality, hashing,
 * cloning and toString all go through EntityHelp over the fields.
 */
package com.calronix.ybt.change.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 通知接口
 *
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name="notify")
public class Notify implements Serializable{   	
	
	/**
	 * 业务类型
	 */
	@XmlElement(name="busiType")
	private String busiType;
	/**
	 *     保全申请时的保单号
	 */
	@XmlElement(name="busiId")
	private String busiId;
	/**
	 * 保全变更信息
	 */
    @XmlElement(name="policyChange")
	private PolicyChange policyChange;
	
	public String getBusiType() {
		return busiType;
	}
	public void setBusiType(String busiType) {
		this.busiType = busiType;
	}
	public String getBusiId() {
		return busiId;
	}
	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}
	/**
	 * Returns the nested PolicyChange, which stays null when the notify element had no
	 * policyChange child.
	 */
	public PolicyChange getPolicyChange() {
		return policyChange;
	}
	public void setPolicyChange(PolicyChange policyChange) {
		this.policyChange = policyChange;
	}
	
	/** Compare two objects in terms of all fields.
	 */
	 public boolean equals(Object that) {
        return EntityHelp.voEquals(this, that);
     }

     /**
      * Return a hash code based on all fields.
      */
      public int hashCode() {
          return EntityHelp.voHashCode(this);
      }
      /**
       * The class does not implement Cloneable, so the copy comes from EntityHelp rather than from
       * Object.clone.
       */
      public Object clone() {
    	  return EntityHelp.voClone(this);
      }

      public String toString() {
          return super.toString() + ":" + EntityHelp.voToString(this);
      }
	
}
