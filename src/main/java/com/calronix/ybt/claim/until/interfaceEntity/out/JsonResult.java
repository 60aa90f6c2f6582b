/*
 * Standard reply status: a three-digit string resultCode and a resultInfo message, built in one
 * step through build. Codes are Strings, so compare them with equals. For example, build(SUCCESS,
 * DEFAULT_SUCCESS_MSG) gives resultCode "000" and the success message.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

/**
 * 接口返回的标准信息，包括响应状态码以及响应信息描述
 */
public class JsonResult implements Serializable {
    
    private static final long serialVersionUID = -4683203706330271253L;
    
    public static final String SUCCESS = "000";
    
    public static final String NOT_NULL = "001";
    
    public static final String INSURE_INFO_ERROR = "003";
    
    public static final String PLAN_ERROR = "004";
    
    public static final String NONE_INFO_LIST = "005";
    
    public static final String ERROR = "096";
    
    /**
     * Holds the same code as ERROR, so a resultCode of "096" equals both constants.
     */
    public static final String ELSE_ERROR = "096";
    
    public static final String DEFAULT_SUCCESS_MSG = "恭喜您，处理成功！";
    
    /**
     * 返回状态码:    001:批次号不能为null
     * 002:保险业务信息为null
     * 003:保单信息有误
     * 004:保障计划编码有误
     * 005:出险人信息list为null空
     * 096: 其他未知错误
     * 000:成功
     */
    private String resultCode;
    /**  返回状态说明，当resultCode不为成功时，返回错误原因， 成功的话，用户接收失败原因，回滚数据的时候有用 */
    private String resultInfo;
    
    public String getResultCode() {
        return resultCode;
    }
    
    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
    
    public String getResultInfo() {
        return resultInfo;
    }
    
    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }
    
    /**
     * Static factory that makes a new instance on each call and sets both fields; the order of the
     * two setter calls has no effect on the result, and null arguments are stored as null.
     */
    public static JsonResult build(String resultCode, String resultInfo) {
        JsonResult result = new JsonResult();
        result.setResultInfo(resultInfo);
        result.setResultCode(resultCode);
        return result;
    }
    
}
