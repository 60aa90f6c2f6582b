/*
 * Response header of a TXLife message, holding a reference id, a type, and an execution date and
 * time, but not the system code the request has. Inside TXLife and TXLifeAuthInfo, the enclosing
 * @XmlElement names it TXLifeResponse. The date and time go through the same two adapter classes
 * as the request.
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
 * @Description: TXLife响应报文XML
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "TXLifeRequest")
public class TXLifeResponse implements Serializable {

    private static final long serialVersionUID = -4715137423413458892L;
    //交易流水号
    @XmlSchemaType(name = "transRefGUID")
    private String transRefGUID;

    //交易类型
    @XmlSchemaType(name = "transType")
    private String transType;

    //交易执行日期
    @XmlSchemaType(name = "transExeDate")
    @XmlJavaTypeAdapter(DateAdapterJaxb.class)
    private Date transExeDate;

    //交易执行时间
    @XmlSchemaType(name = "transExeTime")
    @XmlJavaTypeAdapter(TimeAdapter.class)
    private Date transExeTime;

    /**
     * Returns the stored reference id; nothing here ties it to a request's id.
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

    public Date getTransExeDate() {
        return transExeDate;
    }

    public void setTransExeDate(Date transExeDate) {
        this.transExeDate = transExeDate;
    }

    /**
     * Kept apart from transExeDate; each is set on its own.
     */
    public Date getTransExeTime() {
        return transExeTime;
    }

    public void setTransExeTime(Date transExeTime) {
        this.transExeTime = transExeTime;
    }

}
