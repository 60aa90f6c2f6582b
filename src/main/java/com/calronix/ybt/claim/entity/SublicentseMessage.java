/*
 * Holds one authorization record as a serializable bean that JAXB binds to and from an XML root
 * element named SublicentseMessage. Access type NONE limits binding to fields marked @XmlElement,
 * and every data field here is marked that way, with each element named after its field. Only
 * authStartDate goes through DateAdapterJaxb, the nested authUserGroupInfo becomes a child
 * element, and the accessors read and write fields with no checks.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.DateAdapterJaxb;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 
 * 
 * 对应授权
 */
@XmlAccessorType(value = XmlAccessType.NONE)
@XmlRootElement(name = "SublicentseMessage")
public class SublicentseMessage implements Serializable {
	
	/**
	 * Java serialization compares this value when reading, so change it when the field layout
	 * changes incompatibly.
	 */
	private static final long serialVersionUID = 1L;


	@SuppressWarnings("unused")
	private Log LOG = LogFactory.getLog(SublicentseMessage.class);
	
    /*授权类型*/
	@XmlElement(name = "businessType")
	private long businessType;

	/*交易id*/
	@XmlElement(name = "authId")
	private long authId;
	
    /*from*/
	@XmlElement(name = "authFrom")
	private long authFrom;
	
    /*to*/
	@XmlElement(name = "authTo")
	private long authTo;
	
	/*交易开始时间*/
	@XmlElement(name = "authStartDate")
	@XmlJavaTypeAdapter(DateAdapterJaxb.class)
	private java.util.Date authStartDate;
	
	/*交易结束时间*/
	@XmlElement(name = "authEndDate")
	private java.util.Date authEndDate;
	
	/*授权状态*/
	@XmlElement(name = "authStatus")
	private long authStatus;
	
	/*更新时间*/
	@XmlElement(name = "updateTime")
	private java.util.Date updateTime;
	
	/*插入时间*/
	@XmlElement(name = "insertTime")
	private java.util.Date insertTime;
	
    /*取消人*/
	@XmlElement(name = "cancleId")
	private long cancleId;
	
	/*取消时间*/
	@XmlElement(name = "cancelTime")
	private java.util.Date cancelTime;
	
    /*关联用户组id信息*/
	@XmlElement(name = "authUserGroupInfo")
	private com.calronix.ybt.claim.entity.AuthUserGroupInfo authUserGroupInfo;

	
	/**
	 * The long fields start at 0, so an empty object, or one read from XML that lacks the element,
	 * reports 0 in the same way as an explicit 0.
	 */
	public long getBusinessType() {
		return businessType;
	}
	public void setBusinessType(long businessType) {
		this.businessType = businessType;
	}
	public long getAuthId() {
		return authId;
	}
	public void setAuthId(long authId) {
		this.authId = authId;
	}
	public long getAuthFrom() {
		return authFrom;
	}
	public void setAuthFrom(long authFrom) {
		this.authFrom = authFrom;
	}
	public long getAuthTo() {
		return authTo;
	}
	public void setAuthTo(long authTo) {
		this.authTo = authTo;
	}
	public long getAuthStatus() {
		return authStatus;
	}
	public void setAuthStatus(long authStatus) {
		this.authStatus = authStatus;
	}
	public long getCancleId() {
		return cancleId;
	}
	public void setCancleId(long cancleId) {
		this.cancleId = cancleId;
	}
	/**
	 * Only this date is converted through DateAdapterJaxb when marshalling and unmarshalling.
	 */
	public Date getAuthStartDate() {
		return authStartDate;
	}
	public void setAuthStartDate(Date authStartDate) {
		this.authStartDate = authStartDate;
	}
	/**
	 * This date and the other dates without an adapter use JAXB's default Date mapping, so their
	 * text form may differ from authStartDate's.
	 */
	public Date getAuthEndDate() {
		return authEndDate;
	}
	public void setAuthEndDate(Date authEndDate) {
		this.authEndDate = authEndDate;
	}
	public Date getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
	public Date getInsertTime() {
		return insertTime;
	}
	public void setInsertTime(Date insertTime) {
		this.insertTime = insertTime;
	}
	public Date getCancelTime() {
		return cancelTime;
	}
	public void setCancelTime(Date cancelTime) {
		this.cancelTime = cancelTime;
	}
	/**
	 * The same AuthUserGroupInfo reference is stored and returned, so changes made through it show
	 * up in this message.
	 */
	public AuthUserGroupInfo getAuthUserGroupInfo() {
		return authUserGroupInfo;
	}
	public void setAuthUserGroupInfo(AuthUserGroupInfo authUserGroupInfo) {
		this.authUserGroupInfo = authUserGroupInfo;
	}
}
