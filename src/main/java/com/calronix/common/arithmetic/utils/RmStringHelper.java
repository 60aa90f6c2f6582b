package com.calronix.common.arithmetic.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Turns collections of names or ids into the list forms the queries take.
 */
public class RmStringHelper {

	/**
	 * Names as one quoted SQL string list, quotes in a name doubled: [a, b'c] becomes 'a','b''c'.
	 */
	public static String parseToSQLStringList(Collection<String> values) {
		StringBuilder sb = new StringBuilder();
		for (String value : values) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			// A null element throws NullPointerException; an empty collection gives an empty
			// string.
			sb.append("'").append(value.replace("'", "''")).append("'");
		}
		return sb.toString();
	}

	public static List<String> parseToList(Collection<String> values) {
		return new ArrayList<String>(values);
	}

	/**
	 * Values joined by commas, unquoted: [1, 2] becomes 1,2.
	 */
	public static String parseToSQLStringComma(String[] values) {
		StringBuilder sb = new StringBuilder();
		for (String value : values) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			// A leading empty value adds no comma: ["", "2"] gives "2". A null element appends the
			// text null.
			sb.append(value);
		}
		return sb.toString();
	}
}
