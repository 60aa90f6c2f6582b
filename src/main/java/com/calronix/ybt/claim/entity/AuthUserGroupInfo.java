/*
 * Holds one user-group id linked to a re-authorization record and binds it to XML as the element
 * GroupId.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * 转授权信息中关联的用户组
 */
@XmlAccessorType(XmlAccessType.NONE)
public class AuthUserGroupInfo implements Serializable {
	private static final long serialVersionUID = 7319606934798662842L;
	/**
	 * With XmlAccessType.NONE only annotated fields are bound, so any new field needs its own
	 * XmlElement; the element name here is capitalized, unlike the field name.
	 */
	@XmlElement(name = "GroupId")
	private Long groupId;

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	/**
	 * Delegated to EntityHelp, so equals and hashCode must be changed together to stay consistent.
	 */
	public boolean equals(Object paramObject) {
		return EntityHelp.voEquals(this, paramObject);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	public Object clone() {
		return EntityHelp.voClone(this);
	}

	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(super.toString());
		buffer.append(":").append(EntityHelp.voToString(this));
		return buffer.toString();
	}
}
