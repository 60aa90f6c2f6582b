package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

/**
 * 外包出险人信息 (OutClaimInfo.outAccidentsInfoList)
 */
public class OutAccidentsInfoList implements Serializable {

	private static final long serialVersionUID = -1645395258556170352L;

}
