package com.calronix.common.tools.base.dao;

import com.calronix.common.tools.base.entity.PageList;

import java.util.List;

/**
 * The Interface BaseDao.
 */
public interface BaseDao<T> {

	/**
	 * Creates the.
	 *
	 * @param t the t
	 * @return the int
	 */
	int create(T t);

	/**
	 * Update.
	 *
	 * @param t the t
	 * @return the int
	 */
	int update(T t);

	/**
	 * Delete by primary key.
	 *
	 * @param id the id
	 */
	void deleteByPrimaryKey(long id);

	/**
	 * Gets the all.
	 *
	 * @param temp the temp
	 * @return the all
	 */
	List<T> getAll(String temp);

	/**
	 * Gets the by condition.
	 *
	 * @param pl the pl
	 * @return the by condition
	 */
	List<T> getByCondition(PageList<T> pl);

	/**
	 * Gets the by primary key.
	 *
	 * @param id the id
	 * @return the by primary key
	 */
	T getByPrimaryKey(long id);

}
