/*
 * Result code and message of a transaction, bound as resultCode and resultInfo. The constants give
 * the codes, and build sets both fields in one call. It has the widest code set of the three
 * result classes, adding 003 and 006 to the codes SublicentseResult has.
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
@XmlRootElement(name = "transResult")
public class TransResult implements Serializable {

    public final static String SUCCESS = "000";
    public final static String NOT_NULL = "001";
    public final static String LENGTH_ERROR = "002";
    public final static String INSURE_INFO_ERROR = "003";
    public final static String PLAN_ERROR = "004";
    public final static String NONE_INFO_LIST = "005";
    public final static String NOT_REPETITION = "006";
    /**
     * ERROR and ELSE_ERROR are both "096", so comparing codes cannot tell which one was used.
     */
    public final static String ERROR = "096";
    public final static String ELSE_ERROR = "096";
    public final static String DEFAULT_SUCCESS_MSG = "恭喜您，处理成功！";

    private static final long serialVersionUID = 1479180875242924492L;

    //返回码
    @XmlElement(name = "resultCode")
    private String resultCode;
    //错误提示信息
    @XmlElement(name = "resultInfo")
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

    /**
     * Sets the info before the code; the order has no effect because the setters only assign.
     */
    public static TransResult build(String resultCode,String resultInfo) {
        TransResult te = new TransResult();
        te.setResultInfo(resultInfo);
        te.setResultCode(resultCode);
        return te;
    }

}
