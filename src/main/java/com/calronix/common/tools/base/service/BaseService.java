package com.calronix.common.tools.base.service;

import com.calronix.common.tools.base.entity.PageList;

/**
 * The Interface BaseService.
 */
public interface BaseService<T> {

	/**
	 * Adds the.
	 *
	 * @param t the t
	 * @return the t
	 */
	T add(T t);

	/**
	 * Update.
	 *
	 * @param t the t
	 * @return the t
	 */
	T update(T t);

	/**
	 * Removes the.
	 *
	 * @param t the t
	 */
	void remove(T t);



	/**
	 * Find by primary key.
	 *
	 * @param idvalue the idvalue
	 * @return the t
	 */
	T findByPrimaryKey(long idvalue);


	/**
	 * Gets the by condition.
	 *
	 * @param plt the plt
	 * @return the by condition
	 */
	PageList<T> getByCondition(PageList<T> plt);
}
