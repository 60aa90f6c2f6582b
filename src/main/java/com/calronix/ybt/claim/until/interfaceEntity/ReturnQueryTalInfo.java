/*
 * Plain serializable bean holding a policy code, a related id and a result, all Strings. It has no
 * mapping annotations, so default bean naming applies and unset fields stay null.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

public class ReturnQueryTalInfo implements Serializable {
	private static final long serialVersionUID = -1195916083413154636L;

	private String policyCode;
	private String relatedId;
	private String result;

	public String getPolicyCode() {
		return policyCode;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public String getRelatedId() {
		return relatedId;
	}
	public void setRelatedId(String relatedId) {
		this.relatedId = relatedId;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}

}
