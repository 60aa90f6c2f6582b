/*
 * Whole-message root TXLife, which JAXB binds to at most one each of a TXLifeRequest, a
 * TXLifeResponse and a sublicentseResult child element. The child element names come from the
 * @XmlElement annotations here, not from the children's own root names. Fields left null are left
 * out when marshalling.
 */
package com.calronix.ybt.httpclient.entity;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * @Description: 完整报文XML
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "TXLife")
public class TXLife implements Serializable {

    private static final long serialVersionUID = 3415432939656990105L;

    @XmlElement(name = "TXLifeRequest")
    private TXLifeRequest txLifeRequest;

    @XmlElement(name = "TXLifeResponse")
    private TXLifeResponse txLifeResponse;

    @XmlElement(name = "sublicentseResult")
    private SublicentseResult sublicentseResult;

    public TXLifeRequest getTxLifeRequest() {
        return txLifeRequest;
    }

    /**
     * Stores the given request reference as is; null clears it.
     */
    public void setTxLifeRequest(TXLifeRequest request) {
        txLifeRequest = request;
    }

    public TXLifeResponse getTxLifeResponse() {
        return txLifeResponse;
    }

    public void setTxLifeResponse(TXLifeResponse txLifeResponse) {
        this.txLifeResponse = txLifeResponse;
    }

    public SublicentseResult getSublicentseResult() {
        return sublicentseResult;
    }

    public void setSublicentseResult(SublicentseResult sublicentseResult) {
        this.sublicentseResult = sublicentseResult;
    }



}
