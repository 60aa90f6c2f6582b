/*
 * Serializable header holding a business type, a change id and a service id, each read and written
 * through a plain getter and setter.
 */
package com.calronix.ybt.change.entity.utils;

import java.io.Serializable;

public class JsonHead  implements Serializable {
    private String businessType;
    /**
     * Primitive long, so an unset change id reads as 0 instead of null.
     */
    private long changeId;
    private String serviceId;

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public long getChangeId() {
        return changeId;
    }

    public void setChangeId(long changeId) {
        this.changeId = changeId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
