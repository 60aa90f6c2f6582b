/*
 * Holds one CaseFeedBack object as the only property of a serializable request; the getter and
 * setter pass the reference through unchanged.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

public class OutCaseFeedBackRequestObject implements Serializable{
	private static final long serialVersionUID = 4004057431530394475L;
	private CaseFeedBack CaseFeedBack;
	
	public CaseFeedBack getCaseFeedBack() {
		return CaseFeedBack;
	}
	public void setCaseFeedBack(CaseFeedBack CaseFeedBack) {
		this.CaseFeedBack = CaseFeedBack;
	} 
	
}
