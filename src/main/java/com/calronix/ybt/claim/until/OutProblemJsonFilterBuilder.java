/*
 * Builds json-lib configurations that leave out listed properties when problem-item request
 * objects are turned into JSON, one set per request kind. Each call returns a new JsonConfig, so a
 * caller can change it without affecting others.
 */
package com.calronix.ybt.claim.until;

import net.sf.json.JsonConfig;

/**
 * @Description: 问题件接口JSON转换过滤配置
 */
public class OutProblemJsonFilterBuilder {


    /**
     * Launch requests drop the handling, result, opinion and confirmation fields.
     */
    public static JsonConfig questionLaunchRequestFilter(){
        JsonConfig jsonConfig = new JsonConfig();
        String [] filters = new String[]{"mId","outId","problemFrom","pushTo","createDate","dealPerson","result","dealOpinion"
            ,"modifyDate","opinion","modifyUser","confirmPerson","state","dealDate"};
        jsonConfig.setExcludes(filters);
        return jsonConfig;
    }

    /**
     * Deal requests drop the policy, unit, batch and detail fields but keep handling and result
     * fields.
     */
    public static JsonConfig questionDealRequestFilter(){
        JsonConfig jsonConfig = new JsonConfig();
        String [] filters = new String[]{"mId","outId","insuredUnits","modifyDate","pushName","policyCode","proDetail","problemFrom","pushTo","createDate"
        ,"allOrApart","batchCode","organId","modifyUser","confirmPerson","state","dealDate"};
        jsonConfig.setExcludes(filters);
        return jsonConfig;
    }

    /**
     * Confirm requests drop the handling, result, opinion and problem detail fields.
     */
    public static JsonConfig questionConfirmRequestFilter(){
        JsonConfig jsonConfig = new JsonConfig();
        String [] filters = new String[]{"mId","outId","insuredUnits","modifyDate","pushName","dealPerson","result","dealOpinion"
                ,"opinion","policyCode","problemDetails","proDetail","problemFrom","pushTo","createDate","organId","modifyUser","state","dealDate"};
        jsonConfig.setExcludes(filters);
        return jsonConfig;
    }
}
