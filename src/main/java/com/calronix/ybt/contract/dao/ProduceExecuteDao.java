package com.calronix.ybt.contract.dao;

import java.io.File;

/**
 * Insure, change, log and upload ids are passed through as given. Validation results come back as
 * Boolean objects, so they may be null.
 */
public interface ProduceExecuteDao {

	/**
	 * Returns a String result instead of a status flag.
	 */
	public String autoGrouping(Long insureId, Long qtzLogId);
	
	/**
	 * uploadId bounds which temp records are checked.
	 */
	public Boolean recognizeerTempValidate(Long insureId, Long qtzLogId, Long uploadId);
	
	/**
	 * Writes the data for the send code as JSON files into the given directory and returns an int result.
	 */
	public int generateRegInfoJsonZipBySendCode(File files, String sendCode);
	
	public Boolean singleRecognizzerValidate(Long insureId, Long validateTempId);

	/**
	 * The add, subtract and update validations share one signature and differ only in the change
	 * kind. uploadId is passed through unchanged.
	 */
	public Boolean changeAddPersonValidate(Long insureId, Long changeId, Long qtzLogId, Long uploadId);
	
	public Boolean changeSubPersonValidate(Long insureId, Long changeId, Long qtzLogId, Long uploadId);
	
	public Boolean changeUpdatePersonValidate(Long insureId, Long changeId, Long qtzLogId, Long uploadId);

	/**
	 * Unlike the similar methods, this one takes a String flag.
	 */
	public Boolean validateChangeAddStaff(Long insureId, Long changeId, Long validateTempId, String flag);

	public Boolean validateChangeUpdateStaff(Long insureId, Long changeId, Long validateTempId);
}
