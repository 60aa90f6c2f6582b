/*
 * Carries the handling of one problem case: serial number, problem id, opinion and operator name,
 * plus a JsonResult for the outcome. The same object therefore holds both the request fields and
 * the result. Jackson's NON_NULL inclusion drops whichever of them is still null, so a request
 * sent before any result omits jsonResult.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;

/**
 * 问题案件处理信息
 */
@JsonSerialize(include = Inclusion.NON_NULL)
public class DealProblemCase implements Serializable {
    
    private static final long serialVersionUID = 2034856896140762909L;
    /**
     *  序列号 */
    private String serialNumber;
    /**
     *  问题件id */
    private Long problemId;
    /**
     *  处理意见 */
    private String treatmentOpinion;
    /**
     *  操作人员名称 */
    private String operatorName;
    /**
     *  返回结果集 */
    private JsonResult jsonResult;
    public JsonResult getJsonResult() {
        return jsonResult;
    }
    public void setJsonResult(JsonResult jsonResult) {
        this.jsonResult = jsonResult;
    }
    /**
     * Boxed Long, so an unset problem id is null and, under NON_NULL, missing from the JSON rather
     * than written as 0.
     */
    public Long getProblemId() {
        return problemId;
    }
    public void setProblemId(Long problemId) {
        this.problemId = problemId;
    }
    public String getSerialNumber() {
        return serialNumber;
    }
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
    public String getTreatmentOpinion() {
        return treatmentOpinion;
    }
    public void setTreatmentOpinion(String treatmentOpinion) {
        this.treatmentOpinion = treatmentOpinion;
    }
    public String getOperatorName() {
        return operatorName;
    }
    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    } 
    

}
