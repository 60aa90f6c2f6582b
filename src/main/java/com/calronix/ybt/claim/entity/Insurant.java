/*
 * Maps an insured person's details to and from an XML Insurant element. Two Insurants count as the
 * same person when name, certificate code and type, gender and birthday all match. hashCode is
 * built only from fields that equals compares, so two Insurants that are equal always hash alike.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 订单接口返回的被保对象信息
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement (name = "Insurant")
public class Insurant implements Serializable {


	private static final long serialVersionUID = 1L;
	
	// With XmlAccessType.NONE only fields marked @XmlElement are bound, so this logger and
	// serialVersionUID never appear in the XML.
	private Log LOG = LogFactory.getLog(Insurant.class);
	/**
	 * 被保人id,必填
	 */
	@XmlElement(name="insurantId")
	private String insurantId;
	/**
	 * 该险种下被保人唯一标示（Insurant)
	 */
	@XmlElement(name="insuredNum")
	private Long insuredNum;
	/**
	 * 真实姓名，必填
	 */
	@XmlElement(name="realName")
	private String realName;
	/**
	 * 性别,1:男；2：女；3：保密
	 */
	@XmlElement(name="gender")
	private String gender;
	/**
	 * 证件类别,1:代表身份证
	 */
	@XmlElement(name="certiType")
	private String certiType;
	/**
	 * 证件号码
	 */
	@XmlElement(name="certiCode")
	private String certiCode;
	/**
	 * 出生日期 (YYYYMMDD)
	 */
	@XmlElement(name="birthday")
	private String birthday;
	
	public String getInsurantId() {
		return insurantId;
	}
	public void setInsurantId(String insurantId) {
		this.insurantId = insurantId;
	}
	public Long getInsuredNum() {
		return insuredNum;
	}
	public void setInsuredNum(Long insuredNum) {
		this.insuredNum = insuredNum;
	}
	public String getRealName() {
		return realName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getCertiType() {
		return certiType;
	}
	public void setCertiType(String certiType) {
		this.certiType = certiType;
	}
	public String getCertiCode() {
		return certiCode;
	}
	public void setCertiCode(String certiCode) {
		this.certiCode = certiCode;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	@Override
	public boolean equals(Object object) {
		// insurantId and insuredNum are not compared, so two Insurants with the same name,
		// certificate, gender and birthday but different ids are equal. Any object that is not an
		// Insurant, null included, goes to EntityHelp.voEquals instead.
		if (object instanceof Insurant) {
			Insurant old = (Insurant) object;
			// A null field matches only a null field in the other object; any exception is
			// caught and the objects are treated as unequal.
			try {
				if (fieldEquals(old.getRealName(), this.realName)
						&& fieldEquals(old.getCertiCode(), certiCode)
						&& fieldEquals(old.getCertiType(), certiType)
						&& fieldEquals(old.getGender(), gender)
						&& fieldEquals(old.getBirthday(), this.getBirthday())) {
					return true;
				}
			} catch (Exception e) {
				LOG.debug(e.getMessage());
			}

			return false;
		} else {
			return EntityHelp.voEquals(this, object);
		}
	}
	
	private static boolean fieldEquals(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	// String.valueOf and StringBuilder.append write a null field as the text null, so null fields
	// never throw. With certiCode X1, birthday 19900101, certiType 1 and realName A, the hashed
	// string is X119900101X11A. Gender is left out, which stays consistent with equals because a
	// gender difference can only make two objects unequal.
	@Override  
	  public int hashCode() {   
	   return new StringBuilder(String.valueOf(this.certiCode))
		.append(this.birthday)
		.append(certiCode).append(certiType).append(realName).toString().hashCode();
	} 
	
	

}
