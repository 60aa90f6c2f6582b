/*
 * Maps one InspectInfo XML element for an investigation review: its id, opinion text,
 * supplementary note, operator id and operator time. The access type is NONE, so only the
 * annotated fields are bound. Element names come from the annotations rather than the field names,
 * so renaming a field does not change the XML. InvestigationBody binds an element with this same
 * name, but it maps that element to ReturnInvestigation, not to this class.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import com.calronix.common.tools.base.utils.DateLongAdapterJaxb;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * web调查详情：调查详情实体
 *
 */
@XmlRootElement(name = "InspectInfo")
@XmlAccessorType(XmlAccessType.NONE)
public class InvestigationReview implements Serializable {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 调查.复核ID
     */
    @XmlElement(name = "inspectId")
    private Long inspectId;

    /**
     * 复核意见
     */
    @XmlElement(name = "consultion")
    private String consultion;

    /**
     * 调查.复核补充理由
     */
    @XmlElement(name = "supplementNote")
    private String supplementNote;

    /**
     * 调查.复核人ID
     */
    @XmlElement(name = "operatorId")
    private Long operatorId;

    /**
     * 调查.复核建议时间
     */
    @XmlElement(name = "operatorTime")
    @XmlJavaTypeAdapter( value = DateLongAdapterJaxb.class)
    private Date operatorTime;

    /**
     * The getters and setters are for Java callers only; JAXB reads and writes the fields
     * themselves.
     */
    public Long getInspectId() {
        return inspectId;
    }

    public void setInspectId(Long inspectId) {
        this.inspectId = inspectId;
    }

    public String getConsultion() {
        return consultion;
    }

    public void setConsultion(String consultion) {
        this.consultion = consultion;
    }

    public String getSupplementNote() {
        return supplementNote;
    }

    public void setSupplementNote(String supplementNote) {
        this.supplementNote = supplementNote;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * operatorTime is converted to and from XML through DateLongAdapterJaxb rather than JAXB's
     * default date handling, so its text form in the XML depends on that adapter.
     */
    public Date getOperatorTime() {
        return operatorTime;
    }

    public void setOperatorTime(Date operatorTime) {
        this.operatorTime = operatorTime;
    }
}
