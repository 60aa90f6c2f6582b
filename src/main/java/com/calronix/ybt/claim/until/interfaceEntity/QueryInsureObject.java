/*
 * Serializable type with no fields or methods; its instances carry no data.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

public class QueryInsureObject implements Serializable{
	private static final long serialVersionUID = -65861867844555782L;
}
