/*
 * Carries one paged query in both directions. The caller fills in the page number, page size,
 * ordering, a prebuilt condition string and a typed parameter. The query layer fills back that
 * page's rows, the total match count and the number of rows actually returned. getOffset turns the
 * page number and size into a row offset.
 */
package com.calronix.common.tools.base.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分页查询的条件与结果：请求的页码、每页条数、排序、拼好的查询条件和参数，以及查到的当页记录与总条数。
 */
public class PageList<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 当前页，从1开始 */
	private int currentPage = 1;

	/** 每页条数，0表示不分页 */
	private int pageSize;

	/** 排序字段 */
	private String orderField;

	/** 排序方向 ASC/DESC */
	private String orderType;

	/** QueryBuilder拼好的条件SQL片段 */
	private String condtitonStr;

	/** 查询参数 */
	private T param;

	/** 当页记录 */
	private List<T> items = new ArrayList<T>();

	/** 符合条件的总条数 */
	private int totalCount;

	/** 当页实际条数 */
	private int limit;

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public String getOrderField() {
		return orderField;
	}

	public void setOrderField(String orderField) {
		this.orderField = orderField;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getCondtitonStr() {
		return condtitonStr;
	}

	public void setCondtitonStr(String condtitonStr) {
		this.condtitonStr = condtitonStr;
	}

	public T getParam() {
		return param;
	}

	public void setParam(T param) {
		this.param = param;
	}

	public List<T> getItems() {
		return items;
	}

	/**
	 * items starts as an empty ArrayList, so it stays non-null until this is called with null.
	 */
	public void setItems(List<T> items) {
		this.items = items;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	/** 分页的起始偏移量 */
	public int getOffset() {
		// For currentPage 3 and pageSize 20 the offset is 40. A page of 0 or below yields 0, and
		// pageSize 0 makes every offset 0.
		return currentPage > 0 ? (currentPage - 1) * pageSize : 0;
	}

	@Override
	public String toString() {
		// param and items are left out of the text.
		return "PageList[currentPage=" + currentPage + ", pageSize=" + pageSize + ", orderField=" + orderField
				+ ", orderType=" + orderType + ", condtitonStr=" + condtitonStr + ", totalCount=" + totalCount + "]";
	}
}
