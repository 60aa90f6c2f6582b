/*
 * Request header of a TXLife message, holding a reference id, a type, a requesting system code,
 * and an execution date and time. The two Date values are converted by DateAdapterJaxb and
 * TimeAdapter. TXLife holds this object under its TXLifeRequest element, while TXALifeRequest
 * repeats the same fields and adds an AuthInfo list.
 */
package com.calronix.ybt.httpclient.entity;

import com.calronix.common.tools.base.utils.DateAdapterJaxb;
import com.calronix.ybt.httpclient.util.TimeAdapter;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * @Description: TXLIfe请求报文XML
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "TXLifeRequest")
public class TXLifeRequest implements Serializable {

    /**
     * Same value as TXALifeRequest's serialVersionUID.
     */
    private static final long serialVersionUID = 4765089194126407350L;

    //交易流水号
    @XmlSchemaType(name = "transRefGUID")
    private String transRefGUID;

    //交易类型
    @XmlSchemaType(name = "transType")
    private String transType;

    //交易请求系统编码
    @XmlSchemaType(name = "systemCode")
    private String systemCode;

    //交易执行日期
    @XmlSchemaType(name = "transExeDate")
    @XmlJavaTypeAdapter(DateAdapterJaxb.class)
    private Date transExeDate;

    //交易执行时间
    @XmlSchemaType(name = "transExeTime")
    @XmlJavaTypeAdapter(TimeAdapter.class)
    private Date transExeTime;

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    /**
     * The reference id is stored as given; nothing here generates or checks it.
     */
    public String getTransRefGUID() {
        return transRefGUID;
    }

    public void setTransRefGUID(String transRefGUID) {
        this.transRefGUID = transRefGUID;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    /**
     * Date and time are kept in two separate Date fields; setting one does not change the other,
     * so callers set both.
     */
    public Date getTransExeDate() {
        return transExeDate;
    }

    public void setTransExeDate(Date transExeDate) {
        this.transExeDate = transExeDate;
    }

    public Date getTransExeTime() {
        return transExeTime;
    }

    public void setTransExeTime(Date transExeTime) {
        this.transExeTime = transExeTime;
    }

}
