/*
 * Wraps a single policy number as the GroupPolicy XML root. Only policyCode is bound, under the
 * capitalized element PolicyCode, unlike the lowercase policyCode element in ClaimPolicyInfo.
 */
package com.calronix.ybt.claim.entity;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "GroupPolicy")
public class ClaimPolicyInfoRequest  implements Serializable{
	private static final long serialVersionUID = 8139625106407770504L;
	@XmlElement(name="PolicyCode")
	private String policyCode;//保单号

	public String getPolicyCode() {
		return policyCode;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

}
