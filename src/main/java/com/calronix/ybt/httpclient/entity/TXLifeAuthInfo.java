/*
 * Authorization message sent to claims, using the same TXLife root name as TXLife. Under
 * TXLifeRequest it holds a TXALifeRequest, which adds AuthInfo entries, and under TransResult it
 * holds a TransResult in place of sublicentseResult. The response part is the same TXLifeResponse
 * type.
 */
package com.calronix.ybt.httpclient.entity;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * @Description: 发给理赔的授权请求
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "TXLife")
public class TXLifeAuthInfo implements Serializable {

    private static final long serialVersionUID = 3415432939656990105L;

    @XmlElement(name = "TXLifeRequest")
    private TXALifeRequest txaLifeRequest;

    @XmlElement(name = "TXLifeResponse")
    private TXLifeResponse txLifeResponse;

    /**
     * Inside this message the element is named TransResult, set by this annotation rather than by
     * TransResult's own root name.
     */
    @XmlElement(name = "TransResult")
    private TransResult transResult;

    public TXALifeRequest getTxaLifeRequest() {
        return txaLifeRequest;
    }

    public void setTxaLifeRequest(TXALifeRequest txaLifeRequest) {
        this.txaLifeRequest = txaLifeRequest;
    }

    public TXLifeResponse getTxLifeResponse() {
        return txLifeResponse;
    }

    public void setTxLifeResponse(TXLifeResponse txLifeResponse) {
        this.txLifeResponse = txLifeResponse;
    }

    public TransResult getTransResult() {
        return transResult;
    }

    public void setTransResult(TransResult transResult) {
        this.transResult = transResult;
    }
}
