package com.calronix.ybt.claim.action;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimOutProblem;
import com.calronix.ybt.claim.entity.ClaimOutProblemSublist;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAcceptPolicyService;
import com.calronix.ybt.claim.service.ClaimOutProblemService;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONArray;
import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 理赔受理 Action类
 * 
 */
@Controller
@RequestMapping("/ClaimAcceptInfoAction")
public class ClaimAcceptInfoAction extends BaseAction {

    private Log LOG = LogFactory.getLog(ClaimAcceptInfoAction.class);

    public Map<Object, Object> modelMap;

    @Autowired(required = true)
    private ClaimAcceptInfoService service;

    @Autowired(required = true)
    private ClaimAcceptPolicyService claimAcceptPolicyService;

    private static String format = "yyyy-MM-dd";

    @Autowired(required = true)
    private ClaimOutProblemService claimOutProblemService;

    /**
     * 理赔受理->按受理ID统计出险数量
     * 
     * @param session
     *            session对象
     * @param request
     *            请求对象
     * @param id
     *            理赔受理ID
     * @return modelMap
     */
    @RequestMapping("getAccidentsNum")
    public @ResponseBody Object getAccidentsNum(HttpSession session, HttpServletRequest request, Long id) {
        modelMap = new HashMap<Object, Object>();

        ClaimAcceptInfo entity = new ClaimAcceptInfo();
        entity.setId(id);
        entity.setState("D9");

        Long num = service.gatAccidentsNumByAcceptId(entity);
        modelMap.put("ret", "0");
        modelMap.put("flag", num);
        return modelMap;
    }


    private String getQueryCondition(final HttpServletRequest request) {
        if ("true".equals(request.getParameter("backFlag"))) {
            return "";
        }
        return new QueryBuilder() {
            public void andCondition() {
                conditions = new String[] {
                        pushCondition(request, "claimInfoId", "= '", "'", "CLAIM_INFO_ID"),
                        pushCondition(request, "acceptUser", "= '", "'", "ACCEPT_NAME"),
                        pushCondition(request, "acceptUser1", "= '", "'", "ACCEPT_USER"),
                        pushCondition(request, "acquiringUser", "= '", "'", "acquiring_name"),
                        pushCondition(request, "acquiringUser01", "= '", "'", "acquiring_user"),
                        pushCondition(request, "acceptUserName", "= '", "'", "accept_user_name"),
                        pushCondition(request, "acquiringUserName", "= '", "'", "acquiring_user"),
                        pushCondition(request, "receivingUnitNumber", "like '", "%'",
                                "RECEIVING_UNIT_NUMBER"),
                        pushCondition(request, "vetoErrorDesc", "like '", "%'", "veto_error_desc"),
                        pushCondition(request, "batchCode", "= '", "'", "BATCH_CODE"),
                        pushCondition(request, "serialNumber", "= '", "'", "serial_number"),
                        pushCondition(request, "batchCode1", "= '", "'", "BATCH_CODE"),
                        pushCondition(request, "policyId", "= '", "'", "POLICY_ID"),
                        pushCondition(request, "singleCode", "= '", "')",
                                "id in(select t_claim_accidents_info.claim_accept_info_id "
                                        + "from t_claim_accidents_info "
                                        + "where t_claim_accidents_info.single_code"),
                        pushCondition(request, "policyCode", "= '", "'", "POLICY_CODE"),
                        pushCondition(request, "policyCode1", "= '", "'", "POLICY_CODE"),
                        pushCondition(request, "reporteNumber", "like '", "%'", "REPORTE_NUMBER"),
                        pushCondition(request, "beinHospitalNumber", "like '", "%'",
                                "BEIN_HOSPITAL_NUMBER"),
                        pushCondition(request, "applyType", "like '", "%'", "APPLY_TYPE"),
                        pushCondition(request, "receiptDateStart", ">=to_date('", "','YYYY-MM-DD')",
                                "RECEIPT_DATE"),
                        pushConditionEndDate(request, "receiptDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')", "RECEIPT_DATE"),
                        pushCondition(request, "handoverDateStart", ">=to_date('", "','YYYY-MM-DD')",
                                "HANDOVER_DATE"),
                        pushConditionEndDate(request, "handoverDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')", "HANDOVER_DATE"),
                        pushCondition(request, "claimAcceptDateStart", ">=to_date('",
                                "','YYYY-MM-DD')",
                                "to_date(to_char(CLAIM_ACCEPT_DATE,'YYYY-MM-DD'),'YYYY-MM-DD')"),
                        pushConditionEndDate(request, "claimAcceptDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')",
                                "to_date(to_char(CLAIM_ACCEPT_DATE,'YYYY-MM-DD'),'YYYY-MM-DD')"),
                        pushCondition(request, "expFinDateStart", ">=to_date('", "','YYYY-MM-DD')",
                                "to_date(to_char(close_case_date,'YYYY-MM-DD'),'YYYY-MM-DD')"),
                        pushConditionEndDate(request, "expFinDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')-1",
                                "to_date(to_char(close_case_date,'YYYY-MM-DD'),'YYYY-MM-DD')"),
                        pushCondition(request, "claimAcceptDateStart1", ">=to_date('",
                                "','YYYY-MM-DD')",
                                "to_date(to_char(CLAIM_ACCEPT_DATE,'YYYY-MM-DD'),'YYYY-MM-DD')"),
                        pushConditionEndDate(request, "claimAcceptDateEnd1", "<=to_date('",
                                "','YYYY-MM-DD')-1",
                                "to_date(to_char(CLAIM_ACCEPT_DATE,'YYYY-MM-DD'),'YYYY-MM-DD')"),
                        pushCondition(request, "expFinDateStart1", ">=to_date('", "','YYYY-MM-DD')",
                                "to_date(to_char(EXP_FIN_DATE,'YYYY-MM-DD'),'YYYY-MM-DD')"),
                        pushConditionEndDate(request, "expFinDateEnd1", "<=to_date('",
                                "','YYYY-MM-DD')-1",
                                "to_date(to_char(EXP_FIN_DATE,'YYYY-MM-DD'),'YYYY-MM-DD')"),
                        pushCondition(request, "applyNum", "like '", "%'", "APPLY_NUM"),
                        pushCondition(request, "billNum", "like '", "%'", "BILL_NUM"),
                        pushCondition(request, "claimResult", "like '", "%'", "CLAIM_RESULT"),
                        pushCondition(request, "noAcceptReason", "like '", "%'", "NO_ACCEPT_REASON"),
                        pushCondition(request, "state", "= '", "'", "STATE"),
                        pushCondition(request, "cancelReason", "like '", "%'", "CANCEL_REASON"),
                        pushCondition(request, "cancelUser", "like '", "%'", "CANCEL_USER"),
                        pushCondition(request, "cancelDateStart", ">=to_date('", "','YYYY-MM-DD')",
                                "CANCEL_DATE"),
                        pushConditionEndDate(request, "cancelDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')", "CANCEL_DATE"),
                        pushCondition(request, "cancelRemark", "like '", "%'", "CANCEL_REMARK"),
                        pushCondition(request, "vetoReason", "like '", "%'", "VETO_REASON"),
                        pushCondition(request, "vetoUser", "like '", "%'", "VETO_USER"),
                        pushCondition(request, "vetoDateStart", ">=to_date('", "','YYYY-MM-DD')",
                                "VETO_DATE"),
                        pushConditionEndDate(request, "vetoDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')", "VETO_DATE"),
                        pushCondition(request, "vetoRemark", "like '", "%'", "VETO_REMARK"),
                        pushCondition(request, "orgCode", "like '", "%'", "ORG_CODE"),
                        pushCondition(request, "createUser", "like '", "%'", "CREATE_USER"),
                        pushCondition(request, "createDateStart", ">=to_date('", "','YYYY-MM-DD')",
                                "CREATE_DATE"),
                        pushConditionEndDate(request, "createDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')", "CREATE_DATE"),
                        pushCondition(request, "modifyUser", "like '", "%'", "MODIFY_USER"),
                        pushCondition(request, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')",
                                "MODIFY_DATE"),
                        pushConditionEndDate(request, "modifyDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')", "MODIFY_DATE"),
                        pushCondition(request, "delFlag", "like '", "%'", "DEL_FLAG"),
                        pushCondition(request, "dataVersion", "like '", "%'", "DATA_VERSION"),
                        pushCondition(request, "closeCaseDateStart", ">=to_date('",
                                "','YYYY-MM-DD')", "close_case_date"),
                        pushConditionEndDate(request, "closeCaseDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')", "close_case_date"),
                        pushCondition(request, "presenceImage", "= '", "'", "nvl(PRESENCE_IMAGE,'N')"),
                        pushCondition(request, "companyName", "like '", "%'", "company_name"),
                        pushCondition(request, "insuredUnits", "like '", "%'", "insured_units"),
                        pushCondition(request, "signUser", "= '", "'", "sign_user"),
                        pushCondition(request, "companyName1", "like '", "%'", "company_name"),
                        pushCondition(request, "tpaId", "= '", "'", "i.out_source"),
                        pushCondition(request, "tpaId1", "= '", "'", "out_source")

                };
            }
        }.build();

    }
    private String queryBillEntryAcceptInfoList(final HttpServletRequest request) {
        if ("true".equals(request.getParameter("backFlag"))) {
            return "";
        }
        return new QueryBuilder() {
            public void andCondition() {
                conditions = new String[] {
                        pushCondition(request, "batchCode", "= '", "'", "batch_code"),
                        pushCondition(request, "orgCode", "= '", "'", "org_code"),
                        pushCondition(request, "policyCode", "= '", "'", "policy_code"),
                        pushCondition(request, "claimAcceptDateStart", ">=to_date('",
                                "','YYYY-MM-DD')", "claim_accept_date"),
                        pushConditionEndDate(request, "claimAcceptDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')", "claim_accept_date") };
            }
        }.build();

    }

    /**
     * 功能：通过查询条件查询待签单任务池信息
     */
    private String getTaskPoolConditionStr(final HttpServletRequest request) {
        if ("true".equals(request.getParameter("backFlag"))) {
            return "";
        }
        return new QueryBuilder() {
            public void andCondition() {
                conditions = new String[] {
                        pushCondition(request, "batchCode", "= '", "'", "batch_code"),
                        pushCondition(request, "policyCode", "= '", "'", "policy_code"),
                        pushCondition(request, "signLevel", "= '", "'", "level_id"),
                        pushCondition(request, "companyName", "= '", "'", "company_name"),
                        pushCondition(request, "expFinDateStart", ">=to_date('", "','YYYY-MM-DD')",
                                "exp_fin_date"),
                        pushConditionEndDate(request, "expFinDateEnd", "<to_date('",
                                "','YYYY-MM-DD')", "exp_fin_date"),
                        pushCondition(request, "tpaId", "= '", "'", "out_source"),
                        pushCondition(request, "tpaId1", "= '", "'", "out_source"), };
            }
        }.build();
    }

    private String claimQueryAllList(final HttpServletRequest request){
        if ("true".equals(request.getParameter("backFlag"))) {
            return "";
        }
        return new QueryBuilder() {
            public void andCondition() {
                conditions = new String[] {
                        pushCondition(request, "acquiringUser", "= '", "'", "acquiring_user"),
                        pushCondition(request, "acquiringUserId", "= '", "'", "acquiring_user_id"),
                        pushCondition(request, "id", "= '", "'", "id"),
                        pushCondition(request, "batchCode", "= '", "'", "batch_code"),
                        pushCondition(request, "policyCode", "= '", "'", "policy_Code"),
                        pushCondition(request, "state", "= '", "'", "state"),
                        pushCondition(request, "companyName", "= '", "'", "company_Name"),
                        pushCondition(request, "acquiringUserName", "= '", "'", "acquiring_user"),
                        pushCondition(request, "trialUser", "= '", "'", "trial_user"),
                        pushCondition(request, "acceptUser", "= '", "'", "accept_user"),
                        pushCondition(request, "signUser", "= '", "'", "sign_user"),
                        pushCondition(request, "vetoUser", "= '", "'", "veto_user"),
                        pushCondition(request, "claimAcceptDateStart", ">=to_date('",
                                "','YYYY-MM-DD')",
                                "claim_accept_date"),
                        pushConditionEndDate(request, "claimAcceptDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')",
                                "claim_accept_date"),
                        pushCondition(request, "closeCaseDateStart", ">=to_date('", "','YYYY-MM-DD')",
                                "claim_accept_date"),
                        pushConditionEndDate(request, "closeCaseDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')",
                                "claim_accept_date"),
                        pushCondition(request, "translationsOfStart", ">='", "' ", "translations_of"),
                        pushCondition(request, "translationsOfEnd", "<='", "'", "translations_of"),
                        pushCondition(request, "presenceImage", "= '", "'", "PRESENCE_IMAGE")
                };
            }
        }.build();
    }
    private String claimQuerySql(final HttpServletRequest request){
        if ("true".equals(request.getParameter("backFlag"))) {
            return "";
        }
        return new QueryBuilder() {
            public void andCondition() {
                conditions = new String[] {
                        pushCondition(request, "batchCode", "= '", "'", "c.batch_code"),
                        pushCondition(request, "policyCode", "= '", "'", "c.policy_Code"),
                        pushCondition(request, "state", "= '", "'", "c.state"),
                        pushCondition(request, "claimAcceptDateStart", ">=to_date('",
                                "','YYYY-MM-DD')",
                                "claim_accept_date"),
                        pushConditionEndDate(request, "claimAcceptDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')",
                                "claim_accept_date"),
                        pushCondition(request, "closeCaseDateStart", ">=to_date('", "','YYYY-MM-DD')",
                                "claim_accept_date"),
                        pushConditionEndDate(request, "closeCaseDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')",
                                "claim_accept_date")
                };
            }
        }.build();
    }

    /**
     * 功能：将json字符串转换为json数据
     */
    private JSONArray toUpdateJson(String updated) {
        LOG.debug("需要修改的数据" + updated);
        updated = updated.replace("\\\t", "");
        updated = updated.replace("\\\n", "");
        updated = updated.replace("\\\r", "");
        LOG.debug("需要修改的数据" + updated);
        if (updated != null) {
            JsonConfig jsonConfig = new JsonConfig();
            jsonConfig.registerJsonValueProcessor(updated.getClass(), new JsonValueProcessor() {
                @Override
                public Object processArrayValue(Object value, JsonConfig jsonConfig) {
                    if (value instanceof Date) {
                        SimpleDateFormat sdf = new SimpleDateFormat(format);
                        return sdf.format((Date) value);
                    }
                    return (value == null) ? "" : value.toString();
                }

                @Override
                public Object processObjectValue(String key, Object value, JsonConfig jsonConfig) {
                    if (value instanceof Date) {
                        SimpleDateFormat sdf = new SimpleDateFormat(format);
                        return sdf.format((Date) value);
                    }
                    return (value == null) ? "" : value.toString();
                }
            });
            JSONArray array = JSONArray.fromObject(updated, jsonConfig);
            return array;
        }
        return null;
    }


    @RequestMapping("seachClaimAcceptInfo")
    public @ResponseBody Object seachClaimAcceptInfo(HttpSession session,
                                                     HttpServletRequest request, String serialNumber,
                                                     String flag, String batchCode, String serialCode) {
        modelMap = new HashMap<Object, Object>();

        ClaimOutProblem entity = new ClaimOutProblem();
        if ("0".equals(flag)) {
            entity.setSerialNumber(serialNumber);
            String companyName = claimOutProblemService.queryCompanyName(entity);
            modelMap.put("companyName", companyName);
        } else if ("1".equals(flag)) {
            entity.setBatchCode(batchCode);
            ClaimOutProblem outProblem = claimOutProblemService.queryBatchCode(entity);
            modelMap.put("entity", outProblem);
        } else {
            ClaimOutProblemSublist info = new ClaimOutProblemSublist();
            info.setSingleCode(serialCode);
            ClaimOutProblemSublist accidentInfo = claimOutProblemService.getAccidentsInfo(info);
            modelMap.put("entity", accidentInfo);

        }
        return modelMap;
    }

    @RequestMapping("findById1")
    public @ResponseBody Object findById1(HttpSession session, HttpServletRequest request, long id) {
        modelMap = new HashMap<Object, Object>();

        ClaimAcceptInfo entity = service.findByPrimaryKey(id);
        ClaimPolicyInfo claimAcceptPolicyEntity = claimAcceptPolicyService.getClaimAcceptPolicyByCAId(id,
                entity.getPolicyCode());

        modelMap.put("entity", entity);
        modelMap.put("cAPEntity", claimAcceptPolicyEntity);
        return modelMap;
    }

}
