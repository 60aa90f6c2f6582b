/*
 * Holds one imported accident-person row, linked to its upload record by fileUploadDetailId, with
 * equality, hashing, cloning and printing delegated to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * 导入的出险人发票临时信息
 */
public class ClaimAccidentsBillTemp implements Serializable {
	private static final long serialVersionUID = 6938644642320105239L;
	private Long id;
	/**
	 * Birthday, gender and idType stay raw Strings, so no date or code format is checked here;
	 * callers must validate and parse them.
	 */
	private String birthday;
	/**
	 * Id of the upload detail this row belongs to; as a boxed Long it is null until set.
	 */
	private Long fileUploadDetailId;
	private String gender;
	private String idNumber;
	private String idType;
	private String name;
	private Long dataVersion;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public Long getFileUploadDetailId() {
		return fileUploadDetailId;
	}

	public void setFileUploadDetailId(Long fileUploadDetailId) {
		this.fileUploadDetailId = fileUploadDetailId;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getIdType() {
		return idType;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getDataVersion() {
		return dataVersion;
	}

	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}

	public boolean equals(Object paramObject) {
		return EntityHelp.voEquals(this, paramObject);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * Delegates to EntityHelp.voClone instead of super.clone and returns Object, so callers cast
	 * the result back to ClaimAccidentsBillTemp.
	 */
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * Output is the class name, an @, the hex of the overridden hashCode, then a colon and
	 * EntityHelp's field text.
	 */
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(super.toString());
		buffer.append(":").append(EntityHelp.voToString(this));
		return buffer.toString();
	}
}
