/*
 * Returns case numbers as a String array; the getter hands back the stored array itself, so
 * changes made through it are seen here.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

/**
 * 案件号获取返回对象
 */
public class GetCodeResponse implements Serializable {
    
    private static final long serialVersionUID = 5326874057414099949L;
    /**
     * 案件号
     */
    private String[] responseInfoList;
    
    public String[] getResponseInfoList() {
        return responseInfoList;
    }
    
    public void setResponseInfoList(String[] responseInfoList) {
        this.responseInfoList = responseInfoList;
    }
}
