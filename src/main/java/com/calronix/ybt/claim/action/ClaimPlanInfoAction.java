/*
 * Spring MVC controller for plan-information rows: it adds, removes, pages, shows and updates them
 * through the service, answering with JSON maps holding ret "0" or, for findById, a detail or
 * update view. Paged queries build their condition from request parameters through an anonymous
 * QueryBuilder, and sort and order are checked before use.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.ClaimPlanInfo;
import com.calronix.ybt.claim.service.ClaimPlanInfoService;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/ClaimPlanInfoAction")
public class ClaimPlanInfoAction extends BaseAction {

    private Log LOG = LogFactory.getLog(ClaimPlanInfoAction.class);

    @Autowired(required=true)
    private ClaimPlanInfoService service;

    @RequestMapping("add")
    @ResponseBody
    public Object add(HttpSession session, HttpServletRequest request, HttpServletResponse response, ClaimPlanInfo entity) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        LOG.debug(new StringBuilder("新增信息").append(entity).toString());
        // Only the dates and delFlag are stamped here; create and modify users keep whatever the
        // request bound.
        entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
        entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
        entity.setDelFlag("0");
        entity = service.add(entity);

        // 加载返回信息
        modelMap.put("ret", "0");
        modelMap.put("data", entity);
        return modelMap;
    }

    @RequestMapping("deleteById")
    @ResponseBody
    public Object deleteById(HttpSession session, HttpServletRequest request, ClaimPlanInfo entity) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        // The entity is removed as bound from request parameters; ret "0" follows once remove
        // returns.
        service.remove(entity);
        modelMap.put("ret", "0");
        return modelMap;
    }

    @RequestMapping("simpleQuery")
    @ResponseBody
    public Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<ClaimPlanInfo> pageList, int rows, int page, ClaimPlanInfo entity, String order, String sort) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        // With backFlag=true the condition is empty and no filter applies.
        pageList.setCondtitonStr(this.getQueryCondition(request));
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);
        // Direction is accepted only as asc or desc; the sort field must be word characters before
        // it is converted to a column name.
        if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order))
            pageList.setOrderType(order);
        if (sort != null && sort.matches("\\w+")) {
            pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
        }
        pageList = service.getByCondition(pageList);
        modelMap.put("rows", pageList.getItems());
        modelMap.put("total", pageList.getTotalCount());
        return modelMap;
    }

    @RequestMapping("findById")
    public Object findById(HttpSession session, HttpServletRequest request, long id, String isModify) {
        ModelAndView view = new ModelAndView();
        // isModify "0" selects the detail page; any other value, or none, selects the update page.
        if("0".equals(isModify)) {
            view.setViewName("ybt/claim/claimPlanInfo/ClaimPlanInfoDetail");
        } else {
            view.setViewName("ybt/claim/claimPlanInfo/ClaimPlanInfoUpdate");
        }
        ClaimPlanInfo entity = service.findByPrimaryKey(id);
        view.addObject("entity", entity);
        return view;
    }

    @RequestMapping("update")
    @ResponseBody
    public Object update(HttpSession session, HttpServletRequest request, ClaimPlanInfo entity, Long id) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        // The id may arrive as a separate request parameter and fills in only when the bound
        // entity has none; example: entity id null and id=42 updates row 42, while an id already
        // in the entity wins.
        if(entity.getId() == null) {
            entity.setId(id);
        }
        // Only modifyDate is refreshed; createDate and the users stay as bound.
        entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
        service.update(entity);
        modelMap.put("ret", "0");
        // The reply echoes the same object passed to update, not a reloaded copy.
        modelMap.put("data", entity);
        return modelMap;
    }

    /**
     * 按请求参数构建查询条件，backFlag为true时不加条件
     */
    private String getQueryCondition(final HttpServletRequest qca) {
        // backFlag=true skips every filter by returning an empty condition.
        String back = qca.getParameter("backFlag");
        if ("true".equals(back)) {
            return "";
        }
        // Each pushCondition call names the request parameter, the SQL text around its value and
        // the column; most fields, numeric ones such as liabAmount included, use a like 'value%'
        // prefix match, and end dates keep rows before the given day.
        return new QueryBuilder() {
			public void andCondition() {
				conditions = new String[] {
					/* model condition */
					pushCondition(qca, "claimRecognizeeInfoId", "like '", "%'", "CLAIM_RECOGNIZEE_INFO_ID"),
					pushCondition(qca, "planListId", "like '", "%'", "PLAN_LIST_ID"),
					pushCondition(qca, "liabAmount", "like '", "%'", "LIAB_AMOUNT"),
					pushCondition(qca, "liabPayRate", "like '", "%'", "LIAB_PAY_RATE"),
					pushCondition(qca, "liabExcepValue", "like '", "%'", "LIAB_EXCEP_VALUE"),
					pushCondition(qca, "liabAmountNote", "like '", "%'", "LIAB_AMOUNT_NOTE"),
					pushCondition(qca, "orgCode", "like '", "%'", "ORG_CODE"),
					pushCondition(qca, "createUser", "like '", "%'", "CREATE_USER"),
					pushCondition(qca, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
					pushConditionEndDate(qca, "createDateEnd", "<to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
					pushCondition(qca, "modifyUser", "like '", "%'", "MODIFY_USER"),
					pushCondition(qca, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
					pushConditionEndDate(qca, "modifyDateEnd", "<to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
					pushCondition(qca, "delFlag", "like '", "%'", "DEL_FLAG"),
					pushCondition(qca, "dataVersion", "like '", "%'", "DATA_VERSION"),
					};
			}
        }.build();
    }
}
