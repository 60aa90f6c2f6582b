/*
 * Maps an XML element named Body to an object that holds a SealPrint and a TransResult, with a
 * getter and setter for each. JAXB reads and writes only the two annotated fields.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import com.calronix.ybt.httpclient.entity.TransResult;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * With access type NONE, JAXB ignores any field added later unless that field gets its own
 * annotation.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name="Body")
public class SealPrintBody implements Serializable {
    private static final long serialVersionUID = 1L;
    @XmlElement(name="SealPrint")
    private SealPrint  sealPrint;
    @XmlElement(name = "transResult")
    private  TransResult transResult;
    public TransResult getTransResult() {
        return transResult;
    }
    public void setTransResult(TransResult transResult) {
        this.transResult = transResult;
    }
    public SealPrint getSealPrint() {
        return sealPrint;
    }
    public void setSealPrint(SealPrint sealPrint) {
        this.sealPrint = sealPrint;
    }
}
