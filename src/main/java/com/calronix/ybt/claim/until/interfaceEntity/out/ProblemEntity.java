/*
 * Serializable type with no fields, so an instance carries no data of its own.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

/**
 * 问题件报文实体 (ProblemPack.problemEntity)
 */
public class ProblemEntity implements Serializable {

	private static final long serialVersionUID = 2423501131574735023L;

}
