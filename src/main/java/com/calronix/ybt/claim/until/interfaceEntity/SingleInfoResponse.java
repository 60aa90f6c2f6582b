/*
 * Models a reply with a TransResult, an array of SingleInfoInfoList entries and seven header
 * strings: transaction reference, execution date and time, mode, carrier code, platform and type.
 * Everything is a bare field with a getter and setter. Dates and times stay as strings and are
 * never parsed here.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import com.calronix.ybt.httpclient.entity.TransResult;

import java.io.Serializable;

public class SingleInfoResponse implements Serializable {
    /**
     * This serialVersionUID value matches the ones in SingleInfoJson and TransJson. That is
     * harmless, because the number is checked per class only.
     */
    private static final long serialVersionUID = 1883234357821591068L;
    private TransResult transResult;
    private SingleInfoInfoList[] responseInfoList;

    private String transRefGUID;  
    private String transExeDate;   
    private String transExeTime;  
    private String transMode;       
    private String carrierCode;    
    private String appPlatform;     
    private String transType;       

    public TransResult getTransResult() {
        return transResult;
    }
    public void setTransResult(TransResult transResult) {
        this.transResult = transResult;
    }
    public SingleInfoInfoList[] getResponseInfoList() {
        return responseInfoList;
    }
    /**
     * Nothing distinguishes a missing entry list from an empty one. The field is null until set
     * and may then hold a zero-length array, so readers should test for both.
     */
    public void setResponseInfoList(SingleInfoInfoList[] responseInfoList) {
        this.responseInfoList = responseInfoList;
    }
    public String getTransRefGUID() {
        return transRefGUID;
    }
    public void setTransRefGUID(String transRefGUID) {
        this.transRefGUID = transRefGUID;
    }
    public String getTransExeDate() {
        return transExeDate;
    }
    public void setTransExeDate(String transExeDate) {
        this.transExeDate = transExeDate;
    }
    public String getTransExeTime() {
        return transExeTime;
    }
    public void setTransExeTime(String transExeTime) {
        this.transExeTime = transExeTime;
    }
    public String getTransMode() {
        return transMode;
    }
    public void setTransMode(String transMode) {
        this.transMode = transMode;
    }
    public String getCarrierCode() {
        return carrierCode;
    }
    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }
    public String getAppPlatform() {
        return appPlatform;
    }
    public void setAppPlatform(String appPlatform) {
        this.appPlatform = appPlatform;
    }
    public String getTransType() {
        return transType;
    }
    public void setTransType(String transType) {
        this.transType = transType;
    }
}
