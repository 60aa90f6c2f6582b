/*
 * Wraps a single nullable outProblemId link. equals, hashCode, clone and toString delegate to
 * EntityHelp.
 */
package com.calronix.ybt.claim.entity.out;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * 问题案件关联的出险人
 */
public class ProblemAccidents implements Serializable {
	private static final long serialVersionUID = 8834779202809827863L;
	/**
	 * This is a boxed Long, so an absent link is null rather than 0.
	 */
	private Long outProblemId;

	public Long getOutProblemId() {
		return outProblemId;
	}

	public void setOutProblemId(Long outProblemId) {
		this.outProblemId = outProblemId;
	}

	public boolean equals(Object paramObject) {
		return EntityHelp.voEquals(this, paramObject);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * Prints Object's default identity text, then a colon and EntityHelp's field rendering.
	 */
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(super.toString());
		buffer.append(":").append(EntityHelp.voToString(this));
		return buffer.toString();
	}
}
