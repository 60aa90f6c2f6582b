/*
 * JAXB policyChange element holding the reverse-change item category and its reason as strings,
 * nested inside Notify. With XmlAccessType.NONE only the two annotated fields bind, to
 * retraceOperate and causeCategory; equality, hashing, cloning and the text form are delegated to
 * EntityHelp.
 */
package com.calronix.ybt.change.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 保全变更信息
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name="policyChange")
public class PolicyChange implements Serializable{   	
	/**
	 * 逆保全项目类别
	 */
	@XmlElement(name="retraceOperate")
	private String retraceOperate;
	/**
	 *     逆保全原因
	 */
    @XmlElement(name="causeCategory")
	private String causeCategory;
	public String getRetraceOperate() {
		return retraceOperate;
	}
	public void setRetraceOperate(String retraceOperate) {
		this.retraceOperate = retraceOperate;
	}
	public String getCauseCategory() {
		return causeCategory;
	}
	public void setCauseCategory(String causeCategory) {
		this.causeCategory = causeCategory;
	}
	/** Compare two objects in terms of all fields.
	 */
	 public boolean equals(Object that) {
        // hashCode below uses the same helper, so keep the two delegations paired so that equal
        // instances hash alike when used as map or set keys.
        return EntityHelp.voEquals(this, that);
     }

     /**
      * Return a hash code based on all fields.
      */
      public int hashCode() {
          return EntityHelp.voHashCode(this);
      }
      public Object clone() {
    	  return EntityHelp.voClone(this);
      }

      public String toString() {
          return super.toString() + ":" + EntityHelp.voToString(this);
      }
	
}
