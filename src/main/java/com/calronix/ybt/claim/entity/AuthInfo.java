/*
 * Maps an AuthInfo XML element to and from fields through JAXB, with each bound field annotated
 * and named explicitly. The getters and setters are plain field access for Java callers and play
 * no part in the mapping. Date and time values stay as strings, so JAXB does no date parsing or
 * formatting on them.
 */
package com.calronix.ybt.claim.entity;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "AuthInfo")
public class AuthInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private Log LOG = LogFactory.getLog(AuthInfo.class);
    /**
     * The long fields are primitives, so an element absent from the input leaves the value at 0,
     * which cannot be told apart from an explicit 0.
     */
    @XmlElement(name = "BusinessType")
    private long businessType;
    @XmlElement(name = "AuthId")
    private long authId;
    @XmlElement(name = "AuthFrom")
    private long authFrom;
    @XmlElement(name = "AuthTo")
    private long authTo;
    @XmlElement(name = "AuthStartDate")
    private String authStartDate;
    @XmlElement(name = "AuthEndDate")
    private String authEndDate;
    @XmlElement(name = "AuthStatus")
    private long authStatus;
    @XmlElement(name = "UpdateTime")
    private String updateTime;
    @XmlElement(name = "InsertTime")
    private String insertTime;
    /**
     * The element name is CancleId, spelled as written; the XML must use that exact name to bind
     * here.
     */
    @XmlElement(name = "CancleId")
    private long cancleId;
    @XmlElement(name = "CancelTime")
    private String cancelTime;
    /**
     * Each AuthUserGroupInfo child element directly under AuthInfo becomes one list entry; no
     * enclosing element groups them.
     */
    @XmlElement(name = "AuthUserGroupInfo")
    private List<AuthUserGroupInfo> authUserGroupInfo;

    public long getBusinessType() {
        return businessType;
    }

    public void setBusinessType(long businessType) {
        this.businessType = businessType;
    }

    public long getAuthId() {
        return authId;
    }

    public void setAuthId(long authId) {
        this.authId = authId;
    }

    public long getAuthFrom() {
        return authFrom;
    }

    public void setAuthFrom(long authFrom) {
        this.authFrom = authFrom;
    }

    public long getAuthTo() {
        return authTo;
    }

    public void setAuthTo(long authTo) {
        this.authTo = authTo;
    }

    public long getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(long authStatus) {
        this.authStatus = authStatus;
    }

    public long getCancleId() {
        return cancleId;
    }

    public void setCancleId(long cancleId) {
        this.cancleId = cancleId;
    }

    public String getAuthStartDate() {
        return authStartDate;
    }

    public void setAuthStartDate(String authStartDate) {
        this.authStartDate = authStartDate;
    }

    public String getAuthEndDate() {
        return authEndDate;
    }

    public void setAuthEndDate(String authEndDate) {
        this.authEndDate = authEndDate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public List<AuthUserGroupInfo> getAuthUserGroupInfo() {
        return authUserGroupInfo;
    }

    public void setAuthUserGroupInfo(List<AuthUserGroupInfo> authUserGroupInfo) {
        this.authUserGroupInfo = authUserGroupInfo;
    }

}
