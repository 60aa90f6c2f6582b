/*
 * JAXB-bound GroupPolicy element carrying a change id, change state and business type, all as
 * strings; equality, hashing, cloning and the text form are delegated to EntityHelp over the
 * fields.
 */
package com.calronix.ybt.change.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * XmlAccessType.NONE binds only annotated members, so the three fields map to the ChangeId,
 * ChangeState and BusinessType child elements and the getters and setters are ignored by the
 * binder.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name="GroupPolicy")
public class CommunicationChangeGroupPolicy {
	/*
	 * 保全变更信息标识
	 */
	@XmlElement(name="ChangeId")
	String changeId;
	/*
	 * 保全变更状态
	 */
	@XmlElement(name="ChangeState")
	String changeState;
	/*
	 * 业务类型
	 */
	@XmlElement(name="BusinessType")
	String businessType;
	
	public String getChangeId() {
		return changeId;
	}
	public void setChangeId(String changeId) {
		this.changeId = changeId;
	}
	public String getChangeState() {
		return changeState;
	}
	public void setChangeState(String changeState) {
		this.changeState = changeState;
	}
	public String getBusinessType() {
		return businessType;
	}
	public void setBusinessType(String businessType) {
		this.businessType = businessType;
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
      public Object clone() {
    	  return EntityHelp.voClone(this);
      }

      public String toString() {
          // Appends EntityHelp's field dump to Object's class-name-and-hash form.
          return super.toString() + ":" + EntityHelp.voToString(this);
      }
}
