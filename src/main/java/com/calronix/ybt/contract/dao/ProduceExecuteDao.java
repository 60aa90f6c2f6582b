package com.calronix.ybt.contract.dao;

import java.io.File;

/**
 * Insure, user and data-range ids are passed through as given. Validation results come back as
 * Boolean objects, so they may be null.
 */
public interface ProduceExecuteDao {

	/**
	 * Returns a String result instead of a status flag.
	 */
	public String autoGrouping(Long insureId, Long userId);
	
	/**
	 * maxDataId bounds which temp records are checked.
	 */
	public Boolean recognizeerTempValidate(Long insureId, Long maxDataId, Long userId);
	
	/**
	 * Writes the data for the send code into the given zip file and returns an int result.
	 */
	public int generateRegInfoJsonZipBySendCode(File zipFile, String sendCode);
	
	public Boolean singleRecognizzerValidate(Long insureId, Long userId);

	/**
	 * The add, subtract and update validations share one signature and differ only in the change
	 * kind. executeFlag is passed through unchanged.
	 */
	public Boolean changeAddPersonValidate(Long insureId, Long maxDataId, Long userId, Long executeFlag);
	
	public Boolean changeSubPersonValidate(Long insureId, Long maxDataId, Long userId, Long executeFlag);
	
	public Boolean changeUpdatePersonValidate(Long insureId, Long maxDataId, Long userId, Long executeFlag);

	/**
	 * Unlike the similar methods, changeId here is a String.
	 */
	public Boolean validateChangeAddStaff(Long insureId, Long maxDataId, Long userId, String changeId);

	public Boolean validateChangeUpdateStaff(Long insureId, Long maxDataId, Long userId);
}
