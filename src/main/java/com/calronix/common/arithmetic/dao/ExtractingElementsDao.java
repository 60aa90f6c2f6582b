/*
 * Declares a single call that runs a SQL string and returns one value.
 */
package com.calronix.common.arithmetic.dao;

public interface ExtractingElementsDao {
	 public Object extractingElements(String sql);
}
