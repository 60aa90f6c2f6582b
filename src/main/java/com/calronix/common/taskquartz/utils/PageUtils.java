package com.calronix.common.taskquartz.utils;

import java.util.ArrayList;
import java.util.List;

public class PageUtils {

	/**
	 * This method is split the list
	 * 
	 * @param argList
	 *            the list
	 * @param no
	 *            the page number, starting at one
	 * @param size
	 *            the page size
	 * @return the list
	 */
	@SuppressWarnings("unchecked")
	public static List ListByPage(List argList, int no, int size) {

		if (argList == null) {
			return argList;
		}

		// Zero-based offset of the page's first item, so page 3 of size 10 starts at index 20.
		int start = (no - 1) * size;
		int pageSize = size;

		List resultList = new ArrayList();
		if (argList.size() <= start && start >= 0) {
			return resultList;
		}
		// The upper bound is clamped to the list size, so the last page may be shorter: 25 items,
		// page 3, size 10 gives indices 20 to 24.
		for (int i = start; i < (start + pageSize >= argList.size() ? argList
				.size() : (start + pageSize)); i++) {
			resultList.add(argList.get(i));
		}
		return resultList;
	}
}
