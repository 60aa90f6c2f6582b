/*
 * Spring MVC controller exposing JSON endpoints to add, delete, look up, update and page-query
 * RecognizeeInfoProductLia records, each handing off to the injected service and wrapping the
 * outcome in a map. Writes return ret "0" with the entity as data, while simpleQuery returns rows
 * and total for a grid. simpleQuery builds its filter text through getQueryCondition, which wraps
 * the request so values have single quotes doubled by quoteLiteral before a QueryBuilder turns
 * them into column conditions.
 */
package com.calronix.ybt.contract.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.contract.entity.RecognizeeInfoProductLia;
import com.calronix.ybt.contract.service.RecognizeeInfoProductLiaService;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/RecognizeeInfoProductLiaAction")
public class RecognizeeInfoProductLiaAction  extends BaseAction{
    /**
     * Instance logger; only add writes to it, at debug level, with the incoming entity.
     */
    private Log LOG = LogFactory.getLog(RecognizeeInfoProductLiaAction.class);


    /**
     * Required injection: the Spring context fails to start without a matching service bean, so no
     * handler checks it for null.
     */
    @Autowired(required = true)
    private RecognizeeInfoProductLiaService service;

    @RequestMapping("add")
    @ResponseBody
    public Object add(HttpSession session,HttpServletRequest request,HttpServletResponse response,RecognizeeInfoProductLia entity){
        Map<Object, Object> modelMap = new HashMap<Object, Object>();

        LOG.debug("新增信息"+entity);

        // Create and modify stamps come from two separate clock reads, so they can differ by a
        // millisecond; the delete flag "0" is set here whatever the request sent.
        entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
        entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
        entity.setDelFlag("0");

        // The entity is replaced by what the service returns, so data in the response reflects the
        // service's result rather than the bound request object.
        entity =service.add(entity);
        modelMap.put("ret","0");
        modelMap.put("data", entity);
        return modelMap;
    }

    @RequestMapping("deleteById")
    @ResponseBody
    public Object deleteById(HttpSession session,HttpServletRequest request,RecognizeeInfoProductLia entity){
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        // The bound entity is passed whole to remove; the response carries only ret "0" and no
        // data.
        service.remove(entity);
        modelMap.put("ret","0");
        return modelMap;
    }

    @RequestMapping("simpleQuery")
    @ResponseBody
    public Object simpleQuery(HttpSession session,HttpServletRequest request,
                              PageList<RecognizeeInfoProductLia> pageList, int rows,
                              int page, RecognizeeInfoProductLia entity, String order,
                              String sort){
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        // Condition text is built from request parameters through getQueryCondition; with
        // backFlag=true it is empty and no filter applies.
        pageList.setCondtitonStr(getQueryCondition(request));
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);
        // Direction is applied only for asc or desc in any letter case, e.g. "DESC" passes but
        // "desc;" does not; otherwise the pageList keeps its bound value.
        if(order!=null && ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)))
            pageList.setOrderType(order);
        // Sort is accepted only when it is one or more word characters, e.g. "liabName" passes and
        // "liabName desc" fails on the space, and is then converted to a column name.
        if(sort!=null && sort.matches("\\w+"))
            pageList.setOrderField(VoFieldToColumnName
                    .getInstance().convertToColumnField(sort));
        pageList = this.service.getByCondition(pageList);
        modelMap.put("rows", pageList.getItems());
        modelMap.put("total", pageList.getTotalCount());
        return modelMap;
    }

    @RequestMapping("findById")
    @ResponseBody
    public Object findById(HttpSession session,HttpServletRequest request,long id,String isModify){
        // id is a primitive long, so it must be present and numeric for the request to bind.
        RecognizeeInfoProductLia entity =  service.findByPrimaryKey(id);
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        modelMap.put("ret","0");
        modelMap.put("data",entity);
        return modelMap;
    }


    @RequestMapping("update")
    @ResponseBody
    public Object update(HttpSession session,HttpServletRequest request,RecognizeeInfoProductLia entity
            ,Long id ){
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        // The separate id fills in only when the bound entity has none; if both are absent the
        // service receives a null id.
        if( entity.getId()==null){
            entity.setId(id);
        }

        // Only the modify stamp is refreshed; the create stamp is left as bound from the request.
        entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
        service.update(entity);
        modelMap.put("ret","0");
        modelMap.put("data",entity);
        return modelMap;
    }
    /**
     * Returns the condition text for simpleQuery, or an empty string when backFlag is exactly
     * "true", which skips every filter.
     */
    private String getQueryCondition(final HttpServletRequest request) {
        if ("true".equals(request.getParameter("backFlag")))
            return "";
        // Wrapping the request makes each value read by name through getParameter or
        // getParameterValues come back with quotes doubled, so the builder below sees only quoted
        // values.
        final HttpServletRequest quotedRequest = new HttpServletRequestWrapper(request) {
            @Override
            public String getParameter(String name) {
                return quoteLiteral(super.getParameter(name));
            }

            @Override
            public String[] getParameterValues(String name) {
                String[] values = super.getParameterValues(name);
                // A missing parameter stays null instead of becoming an empty array.
                if (values == null)
                    return null;
                String[] quoted = new String[values.length];
                for (int i = 0; i < values.length; i++)
                    quoted[i] = quoteLiteral(values[i]);
                return quoted;
            }
        };
        // Text fields are given the like ' prefix and %' suffix, a prefix match; each date pair
        // uses an inclusive >= start and a strict < end, both parsed as YYYY-MM-DD.
        return new QueryBuilder() {
            @Override
            public void andCondition() {
                conditions = new String[] {
                        pushCondition(quotedRequest, "recognizeeInfoId", "like '", "%'", "RECOGNIZEE_INFO_ID"),
                        pushCondition(quotedRequest, "insureGroupProductId", "like '", "%'", "INSURE_GROUP_PRODUCT_ID"),
                        pushCondition(quotedRequest, "liabId", "like '", "%'", "LIAB_ID"),
                        pushCondition(quotedRequest, "liabName", "like '", "%'", "LIAB_NAME"),
                        pushCondition(quotedRequest, "exceptAmount", "like '", "%'", "EXCEPT_AMOUNT"),
                        pushCondition(quotedRequest, "payRate", "like '", "%'", "PAY_RATE"),
                        pushCondition(quotedRequest, "insuredAmount", "like '", "%'", "INSURED_AMOUNT"),
                        pushCondition(quotedRequest, "premium", "like '", "%'", "PREMIUM"),
                        pushCondition(quotedRequest, "basicAmount", "like '", "%'", "BASIC_AMOUNT"),
                        pushCondition(quotedRequest, "basicAmountNote", "like '", "%'", "BASIC_AMOUNT_NOTE"),
                        pushCondition(quotedRequest, "eliminationPeriod", "like '", "%'", "ELIMINATION_PERIOD"),
                        pushCondition(quotedRequest, "limitCommAmount", "like '", "%'", "LIMIT_COMM_AMOUNT"),
                        pushCondition(quotedRequest, "secAmount", "like '", "%'", "SEC_AMOUNT"),
                        pushCondition(quotedRequest, "secExcpetValue", "like '", "%'", "SEC_EXCPET_VALUE"),
                        pushCondition(quotedRequest, "remark", "like '", "%'", "REMARK"),
                        pushCondition(quotedRequest, "orgCode", "like '", "%'", "ORG_CODE"),
                        pushCondition(quotedRequest, "createUser", "like '", "%'", "CREATE_USER"),
                        pushCondition(quotedRequest, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
                        pushConditionEndDate(quotedRequest, "createDateEnd", "<to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
                        pushCondition(quotedRequest, "modifyUser", "like '", "%'", "MODIFY_USER"),
                        pushCondition(quotedRequest, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
                        pushConditionEndDate(quotedRequest, "modifyDateEnd", "<to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
                        pushCondition(quotedRequest, "delFlag", "like '", "%'", "DEL_FLAG"),
                        pushCondition(quotedRequest, "dataVersion", "like '", "%'", "DATA_VERSION")
                };
            }
        }.build();
    }

    /**
     * Doubles every single quote, e.g. O'Neil becomes O''Neil; null passes through as null so
     * absent parameters stay absent.
     */
    private static String quoteLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
