/*
 * Declares no fields of its own, so an instance carries no data beyond its type.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

/**
 * 发票明细项 (MedicalReceipt.medicalItem)，字段由查询结果填充
 */
public class MedicalItem implements Serializable {

	private static final long serialVersionUID = -437632601413495677L;

}
