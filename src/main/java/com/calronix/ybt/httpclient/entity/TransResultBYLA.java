/*
 * Same shape and element names as TransResult (resultCode, resultInfo) under the root
 * transResultBYLA. Its code set is smaller: 000, 003, 004, 005 and 096, with no 001, 002 or 006.
 * build fills both fields in one call.
 */
package com.calronix.ybt.httpclient.entity;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * @Description: 交易结果描述  发给理赔的授权请求
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "transResultBYLA")
public class TransResultBYLA implements Serializable {

    public final static String SUCCESS = "000";
    public final static String INSURE_INFO_ERROR = "003";
    public final static String PLAN_ERROR = "004";
    public final static String NONE_INFO_LIST = "005";
    /**
     * ERROR and ELSE_ERROR share "096" here as well.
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
     * Either argument may be null; JAXB then leaves that element out.
     */
    public static TransResultBYLA build(String resultCode,String resultInfo) {
        TransResultBYLA te = new TransResultBYLA();
        te.setResultInfo(resultInfo);
        te.setResultCode(resultCode);
        return te;
    }

}
