/*
 * Top-level ResponseList reply for JAXB: an overall resultCode and resultInfo, plus an optional
 * list of per-bill ResponseClaimAcceptinfo entries written as repeated responseClaimAcceptinfo
 * elements. The public constants give the result codes documented above, and build creates a reply
 * with only the code and message set.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "ResponseList")
public class ResponseList implements Serializable {
	
	/**
	 * resultCode： 错误类型编码  (String)   000：成功 
	 * 003：客户信息有误  004：险种信息有误  005：没有需要赔付的赔案  
	 * 096：其他异常
	 */
	public static  final String SUCCESS = "000";
	public static  final String INSURE_INFO_ERROR = "003";
	public static  final String PLAN_ERROR = "004";
	public static  final String NONE_INFO_LIST = "005";
	public static  final String ERROR = "096";
	/**
	 * This has the same value as ERROR, so a code compared against either constant matches both.
	 */
	public static  final String ELSE_ERROR = "096";
	
	public static  final String DEFAULT_SUCCESS_MSG = "成功！";
	
	private static final long serialVersionUID = 1554273355734872005L;
	@XmlElement(name="responseClaimAcceptinfo")
	private List<ResponseClaimAcceptinfo> responseClaimAcceptinfo;
	@XmlElement(name="resultCode")
	private String resultCode;
	@XmlElement(name="resultInfo")
	private String resultInfo;
	public String getResultCode() {
		return resultCode;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public String getResultInfo() {
		return resultInfo;
	}
	public void setResultInfo(String resultInfo) {
		this.resultInfo = resultInfo;
	}
	public List<ResponseClaimAcceptinfo> getResponseClaimAcceptinfo() {
		return responseClaimAcceptinfo;
	}
	public void setResponseClaimAcceptinfo(
			List<ResponseClaimAcceptinfo> responseClaimAcceptinfo) {
		this.responseClaimAcceptinfo = responseClaimAcceptinfo;
	}
	
	/**
	 * Leaves the entry list null, which JAXB writes as no responseClaimAcceptinfo elements. For
	 * example, build(SUCCESS, DEFAULT_SUCCESS_MSG) yields resultCode 000 and resultInfo 成功！ with
	 * no entries.
	 */
	public static ResponseList build(String resultCode,String resultInfo) {
		ResponseList result = new ResponseList();
		result.setResultInfo(resultInfo);
		result.setResultCode(resultCode);
		return result;
	}
}
