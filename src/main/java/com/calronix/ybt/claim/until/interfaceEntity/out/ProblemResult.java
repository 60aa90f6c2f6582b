/*
 * Serializable type with no fields, so an instance carries no data of its own.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

/**
 * 问题件报文结果 (ProblemPack.problemResult)
 */
public class ProblemResult implements Serializable {

	private static final long serialVersionUID = 3146305349600157843L;

}
