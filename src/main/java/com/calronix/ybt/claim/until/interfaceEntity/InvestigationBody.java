/*
 * Models the XML Body element returned for an investigation detail query: the InspectInfo element
 * is bound to a ReturnInvestigation and the transResult element to a TransResult. Because the
 * access type is NONE, JAXB binds only the two fields that carry @XmlElement, so any new field
 * needs its own annotation to appear in the XML.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import com.calronix.ybt.httpclient.entity.TransResult;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * web调查详情信息：Body封装实体
 *
 */
@XmlRootElement(name = "Body")
@XmlAccessorType(XmlAccessType.NONE)
public class InvestigationBody implements Serializable{
    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 调查详情信息
     */
    @XmlElement(name = "InspectInfo")
    private ReturnInvestigation returnInvestigation;

    /**
     * mb返回的结果
     */
    @XmlElement(name = "transResult")
    private TransResult transResult;

    /**
     * JAXB reads the annotated fields directly, so these accessors serve Java callers only and
     * play no part in the XML mapping.
     */
    public ReturnInvestigation getReturnInvestigation() {
        return returnInvestigation;
    }

    public void setReturnInvestigation(ReturnInvestigation returnInvestigation) {
        this.returnInvestigation = returnInvestigation;
    }

    public TransResult getTransResult() {
        return transResult;
    }

    public void setTransResult(TransResult transResult) {
        this.transResult = transResult;
    }
}
