/*
 * Serves Spring MVC requests under /GroupInsuranceAlgorithmAction that link a policy's insured
 * group and product to a calculation algorithm, and that read and save the fixed element values of
 * those algorithms. Most handlers return a map with "ret" set to "0" that @ResponseBody
 * serializes; findById returns a view instead. Create and update handlers stamp audit fields with
 * the user from UserSession.getUserInfo. Query handlers build an SQL condition string from request
 * parameters through getQueryCondition, allow only ASC or DESC through sortDirection, and pass a
 * PageList to the service. saveFixedElement writes submitted element values to the current link
 * and copies them to matching elements of some other links on the same policy and group.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.ClaimExpandProductLiab;
import com.calronix.ybt.claim.entity.ClaimInsureProduct;
import com.calronix.ybt.claim.entity.FixedAlgElement;
import com.calronix.ybt.claim.entity.GroupInsuranceAlgorithm;
import com.calronix.ybt.claim.service.ClaimExpandProductLiabService;
import com.calronix.ybt.claim.service.ClaimInsureProductService;
import com.calronix.ybt.claim.service.GroupInsuranceAlgorithmService;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONArray;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.UncategorizedSQLException;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping(value = "/GroupInsuranceAlgorithmAction")
public class GroupInsuranceAlgorithmAction extends BaseAction {

    /**
     * Used only for debug tracing; nothing here depends on its output.
     */
    private Log LOG = LogFactory.getLog(GroupInsuranceAlgorithmAction.class);


    /**
     * All three services are required, so the controller cannot be created unless each one can be
     * injected.
     */
    @Autowired(required = true)
    private GroupInsuranceAlgorithmService service;
    @Autowired(required = true)
    private ClaimInsureProductService CIPservice;
    @Autowired(required = true)
    private ClaimExpandProductLiabService claimExpandProductLiabService;

    /**
     * 
     * 方法说明：添加一条新记录
     */
    @RequestMapping(value = "add")
    @ResponseBody
    public Object add(HttpSession session, HttpServletRequest request, HttpServletResponse response, GroupInsuranceAlgorithm entity) {

        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        LOG.debug("新增信息" + entity);
        User user = UserSession.getUserInfo(request);
        // If getUserInfo returns null, this dereference throws NullPointerException before
        // anything is saved.
        entity.setCreateUser(user.getUserId().toString());
        entity.setModifyUser(user.getUserId().toString());
        entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
        entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
        // New records always start with delFlag "0"; the client cannot choose another value
        // through this handler.
        entity.setDelFlag("0");
        // The response carries the object the service returns, not the bound request object.
        entity = this.service.add(entity);
        modelMap.put("ret", "0");
        modelMap.put("data", entity);
        return modelMap;
    }

    /**
     * 方法说明：设置算法关联的保存方法
     */
    @RequestMapping(value = "saveArithmeticSet")
    @ResponseBody
    public Object saveArithmeticSet(HttpSession session, HttpServletRequest request, HttpServletResponse response, long policyId, String insureGroupId,
            String[] productId, String arithmeticCode, String[] groupInfoAlId, String flag) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        // The bound productId and groupInfoAlId arguments are replaced by parameters posted with a
        // "[]" suffix. If a suffixed parameter is absent, the array is null and the later indexing
        // throws NullPointerException.
        productId = request.getParameterValues("productId[]");
        groupInfoAlId = request.getParameterValues("groupInfoAlId[]");
        // One entity is reused for every save below, so fields set in one step stay on it for the
        // next.
        GroupInsuranceAlgorithm entity = new GroupInsuranceAlgorithm();
        LOG.debug("组与险种算法关联新增信息" + entity);
        User user = UserSession.getUserInfo(request);
        entity.setCreateUser(user.getUserId().toString());
        entity.setModifyUser(user.getUserId().toString());
        entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
        entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
        entity.setDelFlag("0");
        entity.setArithmeticCode(arithmeticCode);
        entity.setOrgCode(user.getOrganId());
        // An empty or missing insureGroupId leaves the group id unset instead of failing in
        // parseLong.
        if (insureGroupId != null && !"".equals(insureGroupId)) {
            entity.setInsureGroupId(Long.parseLong(insureGroupId));
        }
        entity.setPolicyId(policyId);
        // flag "2" saves every product in the array. groupInfoAlId needs at least as many entries
        // as productId; index i is read for each product.
        if ("2".equals(flag)) {
            for (int i = 0; i < productId.length; i++) {
                entity.setProductId(Long.parseLong(productId[i]));
                // A non-empty groupInfoAlId carries the id of an existing link, so addOrUpdate
                // receives an id; an empty entry sets no id here.
                if (groupInfoAlId[i] != null && !"".equals(groupInfoAlId[i])) {
                    entity.setId(Long.parseLong(groupInfoAlId[i]));
                    LOG.debug("险种组算法已关联id=" + groupInfoAlId[i]);
                }

                try {
                    // entity is reassigned to the result, so the next iteration starts from the
                    // saved object.
                    entity = this.service.addOrUpdate(entity);
                } catch (Exception e) {
                    LOG.debug(e.getMessage());
                    // Only an ORA-20001 message is trimmed. The substring runs 29 characters from
                    // the marker: the 11-character marker plus 18 characters of text. For a marker
                    // at index 40 this is substring(40, 69). A message that ends sooner makes
                    // substring throw StringIndexOutOfBoundsException.
                    if (e instanceof UncategorizedSQLException && e.getMessage().indexOf("ORA-20001: ") != -1) {
                        throw new ServiceException(e.getMessage().substring(e.getMessage().indexOf("ORA-20001: "),
                            e.getMessage().indexOf("ORA-20001: ") + 29));
                    } else {
                        throw new ServiceException(e.getMessage());
                    }
                }
            }
        } else {
            // Any other flag saves only the first product.
            entity.setProductId(Long.parseLong(productId[0]));
            if (groupInfoAlId[0] != null && !"".equals(groupInfoAlId[0])) {
                entity.setId(Long.parseLong(groupInfoAlId[0]));
                LOG.debug("险种组算法已关联id=" + groupInfoAlId[0]);
            }

            try {
                entity = this.service.addOrUpdate(entity);
            } catch (Exception e) {
                LOG.debug(e.getMessage());
                if (e instanceof UncategorizedSQLException && e.getMessage().indexOf("ORA-20001: ") != -1) {
                    throw new ServiceException(e.getMessage().substring(e.getMessage().indexOf("ORA-20001: "),
                        e.getMessage().indexOf("ORA-20001: ") + 29));
                } else {
                    throw new ServiceException(e.getMessage());
                }
            }
            // flag "1" also takes the second product. Its link is removed only if groupInfoAlId[1]
            // is non-empty, and productId must then have at least two entries.
            if ("1".equals(flag)) {
                entity.setProductId(Long.parseLong(productId[1]));
                if (groupInfoAlId[1] != null && !"".equals(groupInfoAlId[1])) {
                    entity.setId(Long.parseLong(groupInfoAlId[1]));
                    LOG.debug("险种组算法已关联id=" + groupInfoAlId[1]);
                    try {
                        // The reused entity now holds productId[1] and that link's id, so this
                        // removes the second link, not the one just saved.
                        this.service.remove(entity);
                    } catch (Exception e) {
                        LOG.debug(e.getMessage());
                        throw new ServiceException(e.getMessage());
                    }
                }
            }
        }
        modelMap.put("ret", "0");
        // data holds whatever entity the last step left, which after the flag "1" branch carries
        // the second product's id.
        modelMap.put("data", entity);
        return modelMap;
    }

    /**
     * 方法说明：查询险种组与算法关联的固定算法费用元素
     */
    @RequestMapping(value = "queryFixedElements")
    @ResponseBody
    public Object queryFixedElements(HttpSession session, HttpServletRequest request,
            HttpServletResponse response, PageList<FixedAlgElement> pageList, String order,
            String sort, int rows, int page, String arithmeticCode, String groupInfoAlId,
            String libTypeText, String expenseTypeText, String policyCode, String productId,
            String flag, String planNumber, String planMode) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        // The condition is built for both branches but only the non-default branch below uses it.
        String condtionStr = getQueryCondition(request);
        /*判断方案是否为默认方案*/
        boolean b = false;
        // "out_arithmetic" counts as a default plan without asking the service.
        if (!"out_arithmetic".equals(arithmeticCode)) {
            b = service.ifDefault(arithmeticCode);
        } else {
            b = true;
        }

        // Default plans are shown as expanded product liabilities unless planMode is "noFen". The
        // expansion setting for the policy runs before the paged query reads the expanded rows.
        if (b && !"noFen".equals(planMode)) {
            //进入默认方案，方案因子分解
            claimExpandProductLiabService.policyExpandSetting(policyCode);
            PageList<ClaimExpandProductLiab> pageListOut = new PageList<ClaimExpandProductLiab>();
            pageListOut.setPageSize(rows);
            pageListOut.setCurrentPage(page);
            // sortDirection is called twice and returns the original, untrimmed value; a null
            // result falls back to " ASC ".
            if (sortDirection(order) != null) {
                pageListOut.setOrderType(sortDirection(order));
            } else {
                pageListOut.setOrderType(" ASC ");
            }
            // The sort field is used only if it consists of word characters, so arbitrary text
            // never becomes an ORDER BY column; otherwise " rule_name " is used.
            if (sort != null && sort.matches("\\w+")) {
                pageListOut.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
            } else {
                pageListOut.setOrderField(" rule_name ");
            }
            pageListOut = this.service.getExpandProductLiab(pageListOut, policyCode, productId,
                planNumber);
            modelMap.put("rows", pageListOut.getItems());
            modelMap.put("total", pageListOut.getTotalCount());
            // "f" = "is" is present only in this branch, so the caller can tell expanded
            // liabilities from fixed elements.
            modelMap.put("f", "is");

        } else {
            if (libTypeText != null) {
                // Single quotes are doubled to keep the LIKE literal closed. For example, A'B
                // becomes A''B inside '%...%'.
                condtionStr = condtionStr + " and  rule_name like '%" + libTypeText.replace("'", "''") + "%'";
            }
            if (expenseTypeText != null) {
                condtionStr = condtionStr + " AND ELEMENT_NAME like '%" + expenseTypeText.replace("'", "''") + "%'";
            }
            // These two algorithm codes add a fixed rule_name filter on top of any filter the user
            // entered.
            if ("gy_ggbe_zymzbfd".equals(arithmeticCode)) {
                condtionStr += " and  rule_name like '%年%' ";
            }
            if ("dl_ggbe_zymzbfd".equals(arithmeticCode)) {
                condtionStr += "  and (rule_name like '%年%' or rule_name like '%门诊%') ";
            }
            // The method name setCondtitonStr is spelled as PageList declares it.
            pageList.setCondtitonStr(condtionStr);
            pageList.setPageSize(rows);
            pageList.setCurrentPage(page);
            if (sortDirection(order) != null) {
                pageList.setOrderType(sortDirection(order));
            } else {
                pageList.setOrderType(" ASC ");
            }
            if (sort != null && sort.matches("\\w+")) {
                pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
            } else {
                pageList.setOrderField(" rule_name ");
            }
            // Sorting, paging and the condition above all travel to the service inside pageList.
            pageList = this.service.getFixedAlgElement(pageList, arithmeticCode, groupInfoAlId);
            modelMap.put("rows", pageList.getItems());
            modelMap.put("total", pageList.getTotalCount());
        }
        return modelMap;
    }

    /**
     * 方法说明：保存固定算法元素参数值
     */
    @RequestMapping(value = "saveFixedElement")
    @ResponseBody
    public Object saveFixedElement(HttpSession session, HttpServletRequest request, HttpServletResponse response, String updated, long groupInfoAlId, String policyCode,
        int insureGroupId) {
        LOG.debug("险种算法固定元素参数值保存操作");

        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        FixedAlgElement entity = new FixedAlgElement();

        List<ClaimInsureProduct> cipageList = new ArrayList<ClaimInsureProduct>();
        List<FixedAlgElement> faePageList = new ArrayList<FixedAlgElement>();
        List<FixedAlgElement> fixedAlgElementList = new ArrayList<FixedAlgElement>();
        List<FixedAlgElement> fixedAlgElementLists = new ArrayList<FixedAlgElement>();

        // The literal "undefined", as a JavaScript client may send it, counts as no data, so
        // nothing is saved.
        if (updated != null && !"".equals(updated) && !"undefined".equals(updated)) {
            //获取JSONArray值
            JSONArray array = JSONArray.fromObject(updated);
            //获取FixedAlgElement[]值
            FixedAlgElement[] Rulesettings = (FixedAlgElement[]) JSONArray.toArray(array, FixedAlgElement.class);
            // modelMap is the query parameter map here, and these keys also stay in the response
            // next to ret and data.
            modelMap.put("policyCode", policyCode);
            modelMap.put("insureGroupid", insureGroupId);
            //获取该保单险种信息
            cipageList = this.CIPservice.simpleQueryLimtAll(modelMap);
            LOG.debug("获取该保单险种信息：" + cipageList);
            // Walks every product link of this policy and insured group returned by the service.
            for (ClaimInsureProduct cip : cipageList) {
                if (cip.getGroupInfoAlId() != groupInfoAlId) {
                    // Only links for product codes 6411102 or 6411103 using algorithm gy_bfd_mz_zy
                    // receive the copied values. A null arithmetic code on such a link throws
                    // NullPointerException.
                    if ((cip.getProductCode().equals("6411102") || cip.getProductCode().equals("6411103"))
                        && cip.getArithmeticCode().toString().equals("gy_bfd_mz_zy")) {
                        //获取非当前设置险种的固定元素信息遍历
                        faePageList = this.service.getFixedAlgElement(cip.getArithmeticCode(), cip.getGroupInfoAlId() + "");
                        LOG.debug("获取非当前设置险种的固定元素信息列表:" + faePageList);
                        // Submitted values match existing elements by element name. A submitted
                        // name with no match leaves that element untouched.
                        for (FixedAlgElement fe : faePageList) {
                            for (FixedAlgElement ee : Rulesettings) {
                                if (fe.getElementName().equals(ee.getElementName())) {
                                    fe.setElementSetValue(ee.getElementSetValue());
                                    // elementValue is the string form of elementSetValue, or null
                                    // when the set value is null.
                                    fe.setElementValue(ee.getElementSetValue() == null ? null : ee.getElementSetValue().toString());
                                    // fixedAlgElementLists is declared outside the link loop and
                                    // never cleared. Each later save therefore also resends
                                    // elements gathered for earlier links.
                                    fixedAlgElementLists.add(fe);
                                }
                            }

                        }

                        this.service.saveFixedAlgElementList(fixedAlgElementLists);
                        LOG.debug("非当前设置险种的固定元素设置完成！");
                    }
                } else {
                    // For the link being edited, each submitted element is tied to it by setting
                    // groupInAlId.
                    for (FixedAlgElement ee : Rulesettings) {
                        ee.setElementValue(ee.getElementSetValue() == null ? null : ee.getElementSetValue().toString());
                        ee.setGroupInAlId(groupInfoAlId);
                        fixedAlgElementList.add(ee);
                    }
                    this.service.saveFixedAlgElementList(fixedAlgElementList);
                    LOG.debug("当前页面设置险种的固定元素设置完成！");
                }

            }
        }

        modelMap.put("ret", "0");
        // data is the empty FixedAlgElement created at the start.
        modelMap.put("data", entity);
        return modelMap;

    }

    /**
     * 
     * 方法说明：根据ID删除
     */
    @RequestMapping(value = "deleteById")
    @ResponseBody
    public Object deleteById(HttpSession session, HttpServletRequest request, GroupInsuranceAlgorithm entity) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        // The entity is bound from request parameters; whatever the service needs to identify the
        // record must be posted.
        this.service.remove(entity);
        modelMap.put("ret", "0");
        return modelMap;
    }

    /**
     * 
     * 方法说明：简单查询
     */
    @RequestMapping(value = "simpleQuery")
    @ResponseBody
    public Object simpleQuery(HttpSession session, HttpServletRequest request,
            PageList<GroupInsuranceAlgorithm> pageList, int rows, int page, GroupInsuranceAlgorithm entity, String order, String sort) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        pageList.setCondtitonStr(getQueryCondition(request));
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);
        // Unlike queryFixedElements, invalid or missing order and sort set no default here, so
        // PageList keeps its own.
        if (sortDirection(order) != null) {
            pageList.setOrderType(sortDirection(order));
        }
        if (sort != null && sort.matches("\\w+")) {
            pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
        }
        pageList = this.service.getByCondition(pageList);
        modelMap.put("rows", pageList.getItems());
        modelMap.put("total", pageList.getTotalCount());
        return modelMap;
    }

    /**
     * 
     * 方法说明：根据ID查找相应信息
     */
    @RequestMapping(value = "findById")
    public Object findById(HttpSession session, HttpServletRequest request, long id, String isModify) {

        ModelAndView view = new ModelAndView();
        // Only isModify "0" opens the read-only detail view. Any other value, including null,
        // opens the update view.
        if ("0".equals(isModify)) {
            view.setViewName("ybt/claim/groupInsuranceAlgorithm/GroupInsuranceAlgorithmDetail");
        } else {
            view.setViewName("ybt/claim/groupInsuranceAlgorithm/GroupInsuranceAlgorithmUpdate");
        }
        GroupInsuranceAlgorithm entity = this.service.findByPrimaryKey(id);
        view.addObject("entity", entity);
        return view;
    }

    /**
     * 
     * 方法说明：更新一条信息
     */
    @RequestMapping(value = "update")
    @ResponseBody
    public Object update(HttpSession session, HttpServletRequest request, GroupInsuranceAlgorithm entity, Long id) {

        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        // The bound entity id takes priority; the separate id parameter fills it only when binding
        // left it null.
        if (entity.getId() == null) {
            entity.setId(id);
        }
        User user = UserSession.getUserInfo(request);
        entity.setModifyUser(user.getUserId().toString());
        entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
        // Only the modify fields are stamped, so create fields come from what the client posts.
        this.service.update(entity);
        modelMap.put("ret", "0");
        modelMap.put("data", entity);
        return modelMap;
    }

    /**
     * 
     * 方法说明：排序方向，仅接受ASC或DESC
     */
    private String sortDirection(String order) {
        // Comparison ignores case and surrounding spaces, but the untrimmed input is returned. "
        // desc " comes back as " desc ", while "ASC,x" returns null.
        if (order != null) {
            String direction = order.trim();
            if ("ASC".equalsIgnoreCase(direction) || "DESC".equalsIgnoreCase(direction)) {
                return order;
            }
        }
        return null;
    }

    /**
     * 
     * 方法说明：根据请求参数生成查询条件
     */
    private String getQueryCondition(final HttpServletRequest qca) {
        // backFlag "true" yields an empty condition, so callers that append " and ..." still
        // produce valid text.
        if ("true".equals(qca.getParameter("backFlag"))) {
            return "";
        } else {
            // An anonymous QueryBuilder fills conditions in andCondition, and build produces the
            // condition string from them.
            return new QueryBuilder() {

                @Override
                public void andCondition() {
                    // Each entry names a request parameter, an SQL prefix, a suffix and a column.
                    // Date ranges pair a ">=" start with a "<" end through pushConditionEndDate,
                    // using the YYYY-MM-DD format.
                    this.conditions = new String[] { 
                        pushCondition(qca, "policyId", "like '", "%'", "POLICY_ID"), 
                        pushCondition(qca, "insureGroupId", "= ", "", "INSURE_GROUP_ID"), 
                        pushCondition(qca, "arithmeticCode", "='", "'", "ARITHMETIC_CODE"), 
                        pushCondition(qca, "validateDateStart", ">=to_date('", "','YYYY-MM-DD')",
                            "VALIDATE_DATE"), 
                        pushConditionEndDate(qca, "validateDateEnd", "< to_date('",
                            "','YYYY-MM-DD')", "VALIDATE_DATE"),
                        pushCondition(qca, "endDateStart", ">=to_date('", "','YYYY-MM-DD')",
                            "END_DATE"), 
                        pushConditionEndDate(qca, "endDateEnd", "< to_date('", "','YYYY-MM-DD')",
                            "END_DATE"), 
                        pushCondition(qca, "remark", "like '", "%'", "REMARK"), 
                        pushCondition(qca, "orgCode", "like '", "%'", "ORG_CODE"), 
                        pushCondition(qca, "createUser", "like '", "%'", "CREATE_USER"), 
                        pushCondition(qca, "createDateStart", ">=to_date('", "','YYYY-MM-DD')",
                            "CREATE_DATE"), 
                        pushConditionEndDate(qca, "createDateEnd", "< to_date('",
                            "','YYYY-MM-DD')", "CREATE_DATE"), 
                        pushCondition(qca, "modifyUser", "like '", "%'", "MODIFY_USER"),
                        pushCondition(qca, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')",
                            "MODIFY_DATE"), 
                        pushConditionEndDate(qca, "modifyDateEnd", "< to_date('",
                            "','YYYY-MM-DD')", "MODIFY_DATE"), 
                        pushCondition(qca, "delFlag", "like '", "%'", "DEL_FLAG"), 
                        pushCondition(qca, "dataVersion", "like '", "%'", "DATA_VERSION") };
                }
            }.build();
        }
    }
}
