/*
 * Holds one transaction result, which JAXB binds as root sublicentseResult with the code under
 * errorCode and the text under errorDesc. Because access is NONE, only these two annotated fields
 * are mapped. The constants give the codes, and build fills both fields in one call.
 */
package com.calronix.ybt.httpclient.entity;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * @Description: 交易结果描述
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "sublicentseResult")
public class SublicentseResult implements Serializable {

    private static final long serialVersionUID = 1479180875242924492L;

    /**
     * Codes are three-digit strings compared as text; this set has no 003 or 006, unlike
     * TransResult.
     */
    public final static String SUCCESS = "000";
    public final static String NOT_NULL = "001";
    public final static String LENGTH_ERROR = "002";
    public final static String PLAN_ERROR = "004";
    public final static String NONE_INFO_LIST = "005";
    public final static String ELSE_ERROR = "096";
    public final static String DEFAULT_SUCCESS_MSG = "恭喜您，处理成功！";

    //返回码
    @XmlElement(name = "errorCode")
    private String errorCode;
    //错误提示信息
    @XmlElement(name = "errorDesc")
    private String errorDesc;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    /**
     * Only assigns the two values; a null one is left out when JAXB marshals the object.
     */
    public static SublicentseResult build(String errorCode,String errorDesc) {
        SublicentseResult se = new SublicentseResult();
        se.setErrorCode(errorCode);
        se.setErrorDesc(errorDesc);
        return se;
    }

}
