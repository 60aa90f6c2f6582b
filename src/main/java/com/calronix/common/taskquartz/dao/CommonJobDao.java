/*
 * Declares one data-access call that takes a Long timer and returns a String.
 */
package com.calronix.common.taskquartz.dao;

public interface CommonJobDao {
	
	public String syncCoreData(Long timer);

}
