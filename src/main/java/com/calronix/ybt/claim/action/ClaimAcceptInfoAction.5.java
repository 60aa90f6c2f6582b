package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/ClaimAcceptInfoAction")
public class ClaimAcceptInfoAction extends BaseAction {

    private Log LOG = LogFactory.getLog(ClaimAcceptInfoAction.class);

    public Map<Object, Object> modelMap;

    @Autowired(required = true)
    private ClaimAcceptInfoService service;

    /**
     * 签收查询列表
     *
     * @param session
     * @param request
     * @param pageList （pageSize 分页大小， currentPage 请求页）
     * @param rows    页面分页控件行数
     * @param page    页面当前页码
     * @param entity
     * @param order   页面排序
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "querySignPersonalList")
    public Object querySignPersonalList(HttpSession session,
                                        HttpServletRequest request, PageList<ClaimAcceptInfo> pageList,
                                        int rows, int page, ClaimAcceptInfo entity, String order, String sort) {

        User user = UserSession.getUserInfo(request);
        modelMap = new HashMap<Object, Object>();
        String conditionStr = this.getTaskPoolConditionStr(request) + " and sign_user= " + user.getUserId() + " and organ_id=" + user.getOrganId();

        StringBuilder sb = new StringBuilder();
        String orgCode = "";
        //判断查询条件是否选择了省
        if ((entity.getProvince() != null && !"000000".equals(entity.getProvince()))
                || (entity.getCity() != null && !"000000".equals(entity.getCity()))
                || (entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
            if ((entity.getProvince() != null && !"000000".equals(entity.getProvince()))
                    || (entity.getCity() != null && !"000000".equals(entity.getCity()))
                    || (entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
                if ((entity.getCity() != null && !"000000".equals(entity.getCity()))
                        || (entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
                    if (entity.getCounty() != null && !"000000".equals(entity.getCounty())) {
                        orgCode = entity.getCounty();
                    } else {
                        orgCode = entity.getCity();
                    }
                } else {
                    orgCode = entity.getProvince();
                }
            } else {
                orgCode = "";
            }
        } else {
            sb.append(" and organ_id ='" + user.getOrganId() + "'");
        }
        if (!"".equals(orgCode)) {
            sb.append(" and organ_id in " + service.getOrgCodeString(orgCode));
        }

        pageList.setCondtitonStr(conditionStr + sb);
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);

        if (null == sort) {
            pageList.setOrderField("exp_fin_date");
            pageList.setOrderType("ASC");

        }
        if (null != order && isOrderType(order)) {
            pageList.setOrderType(order);
        }
        if (null != sort) {
            String column = toOrderColumn(sort);
            if (null != column) {
                pageList.setOrderField(column);
            }

        }


        pageList = service.querySignList(pageList);
        modelMap.put("rows", pageList.getItems());

        modelMap.put("total", pageList.getTotalCount());

        return modelMap;

    }


    /**
     * 上级机构查询列表
     *
     * @param session
     * @param request
     * @param pageList （pageSize 分页大小， currentPage 请求页）
     * @param rows     页面分页控件行数
     * @param page     页面当前页码
     * @param entity
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "querySignPublicList")
    public Object querySignPublicList(HttpSession session,
                                      HttpServletRequest request, PageList<ClaimAcceptInfo> pageList,
                                      int rows, int page, ClaimAcceptInfo entity, String order, String sort) {
        modelMap = new HashMap<Object, Object>();
        User user = UserSession.getUserInfo(request);
        String conditionStr = this.getTaskPoolConditionStr(request) + "  and (sign_user is null or exists (select 1  from t_user u where u.user_id =  gg.sign_user and u.organ_id in (select parent_id from t_company_organ start with organ_id = " + user.getOrganId() + " connect by prior parent_id = organ_id) ) )" + " and organ_id=" + user.getOrganId();


        StringBuilder sb = new StringBuilder();
        String orgCode = "";
        //判断查询条件是否选择了省
        if ((entity.getProvince() != null && !"000000".equals(entity.getProvince()))
                || (entity.getCity() != null && !"000000".equals(entity.getCity()))
                || (entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
            if ((entity.getProvince() != null && !"000000".equals(entity.getProvince()))
                    || (entity.getCity() != null && !"000000".equals(entity.getCity()))
                    || (entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
                if ((entity.getCity() != null && !"000000".equals(entity.getCity()))
                        || (entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
                    if (entity.getCounty() != null && !"000000".equals(entity.getCounty())) {
                        orgCode = entity.getCounty();
                    } else {
                        orgCode = entity.getCity();
                    }
                } else {
                    orgCode = entity.getProvince();
                }
            } else {
                orgCode = "";
            }
        } else {
            sb.append(" and organ_id ='" + user.getOrganId() + "'");
        }


        if (!orgCode.equals("")) {
            sb.append(" and organ_id in " + service.getOrgCodeString(orgCode));
        }
        pageList.setCondtitonStr(conditionStr + sb);
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);

        if (null != order && isOrderType(order)) {
            pageList.setOrderType(order);
        }
        if (null != sort) {
            String column = toOrderColumn(sort);
            if (null != column) {
                pageList.setOrderField(column);
            }
        }
        pageList = service.querySignList(pageList);
        modelMap.put("rows", pageList.getItems());

        modelMap.put("total", pageList.getTotalCount());

        return modelMap;

    }

    /**
     * 已签收已申报上级机构查询列表
     *
     * @param session
     * @param request
     * @param pageList （pageSize 分页大小， currentPage 请求页）
     * @param rows     页面分页控件行数
     * @param page     页面当前页码
     * @param entity
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "queryReportedSignPublicList")
    public Object queryReportedSignPublicList(HttpSession session,
                                              HttpServletRequest request, PageList<ClaimAcceptInfo> pageList,
                                              int rows, int page, ClaimAcceptInfo entity, String order, String sort) {
        modelMap = new HashMap<Object, Object>();
        User user = UserSession.getUserInfo(request);
        String conditionStr = this.getTaskPoolConditionStr(request) + " and sign_user is null";
        String flag = "public";
        if ("1000000".equals(user.getOrganId())) {
            conditionStr += " and SUPER_ORGAN is not null";
        }
        pageList.setCondtitonStr(conditionStr);
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);

        if (null != order && isOrderType(order)) {
            pageList.setOrderType(order);
        }
        if (null != sort) {
            String column = toOrderColumn(sort);
            if (null != column) {
                pageList.setOrderField(column);
            }
        }
        pageList = service.queryReportedSignPublicList(pageList, user, flag);
        modelMap.put("rows", pageList.getItems());

        modelMap.put("total", pageList.getTotalCount());

        return modelMap;

    }

    /**
     * 已签收已申报个人查询列表
     *
     * @param session
     * @param request
     * @param pageList （pageSize 分页大小， currentPage 请求页）
     * @param rows     页面分页控件行数
     * @param page     页面当前页码
     * @param entity
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "queryReportedSignPerList")
    public Object queryReportedSignPerList(HttpSession session,
                                           HttpServletRequest request, PageList<ClaimAcceptInfo> pageList,
                                           int rows, int page, ClaimAcceptInfo entity, String order, String sort) {
        modelMap = new HashMap<Object, Object>();
        User user = UserSession.getUserInfo(request);
        String conditionStr = this.getTaskPoolConditionStr(request) + " and sign_user= " + user.getUserId();
        String flag = "person";
        if ("1000000".equals(user.getOrganId())) {
            conditionStr += " and SUPER_ORGAN is not null";
        }
        pageList.setCondtitonStr(conditionStr);
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);
        if (null != order && isOrderType(order)) {
            pageList.setOrderType(order);
        }
        if (null != sort) {
            String column = toOrderColumn(sort);
            if (null != column) {
                pageList.setOrderField(column);
            }
        }
        pageList = service.queryReportedSignPublicList(pageList, user, flag);
        modelMap.put("rows", pageList.getItems());

        modelMap.put("total", pageList.getTotalCount());

        return modelMap;

    }

    /**
     * 录单录入查询列表
     *
     * @return
     */
    @RequestMapping(value = "queryBillEntryAcceptInfoList")
    @ResponseBody
    public Object queryBillEntryAcceptInfoList(HttpSession session,
                                               HttpServletRequest request, PageList<ClaimAcceptInfo> pageList,
                                               int rows, int page, ClaimAcceptInfo entity, String order,
                                               String sort, String flag) {
        modelMap = new HashMap<Object, Object>();
        User user = UserSession.getUserInfo(request);
        LOG.debug("查询条件实体" + entity);

        StringBuilder sb = new StringBuilder();
        // 查询所有下级机构
        if ("1".equals(flag)) {
            String orgCode = "000000";
            //判断查询条件是否选择了省
            if (!"".equals(entity.getProvince()) && !"000000".equals(entity.getProvince()) && entity.getProvince() != null) {
                orgCode = entity.getProvince();
            }
            //判断查询条件是否选择了市
            if (!"".equals(entity.getCity()) && !"000000".equals(entity.getCity()) && entity.getCity() != null) {
                orgCode = entity.getCity();
            }
            //判断查询条件是否选择了县
            if (!"".equals(entity.getCounty()) && !"000000".equals(entity.getCounty()) && entity.getCounty() != null) {
                orgCode = entity.getCounty();
            }

            if (!"000000".equals(orgCode)) {
                LOG.debug("查询机构条件" + orgCode);
                sb.append(" and org_code in " + service.getOrgCodeString(orgCode));
            }
        } else {
            //查询本机构
            sb.append(" and org_code='" + user.getOrganId() + "'");
        }

        LOG.debug("查询机构条件" + sb.toString());

        // 编辑查询条件

        sb.append(this.queryBillEntryAcceptInfoList(request));

        pageList.setCondtitonStr(sb.toString() + ")");
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);

        if (null != order && isOrderType(order)) {
            pageList.setOrderType(order);
        }
        if (null != sort) {
            String column = toOrderColumn(sort);
            if (null != column) {
                pageList.setOrderField(column);
            }
        }

        pageList = service.queryBillEntryAcceptInfoList(pageList);
        modelMap.put("rows", pageList.getItems());

        modelMap.put("total", pageList.getTotalCount());

        return modelMap;

    }


    @RequestMapping(value = "queryBillEntryAcceptInfoListForPub")
    @ResponseBody
    public Object queryBillEntryAcceptInfoListForPub(HttpSession session,
                                                     HttpServletRequest request, PageList<ClaimAcceptInfo> pageList,
                                                     int rows, int page, ClaimAcceptInfo entity, String order,
                                                     String sort, String flag) {
        modelMap = new HashMap<Object, Object>();
        User user = UserSession.getUserInfo(request);
        LOG.debug("查询条件实体" + entity);

        StringBuilder sb = new StringBuilder();
        if ("1".equals(flag)) {
            String orgCode = user.getOrganId();
            sb.append(" and org_code in " + service.getOrgCodeString(orgCode));
        } else {
            //查询本机构
            sb.append(" and org_code='" + user.getOrganId() + "'");
        }

        LOG.debug("查询机构条件" + sb.toString());


        sb.append(this.queryBillEntryAcceptInfoList(request));


        pageList.setCondtitonStr(sb.toString() + ")");
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);

        if (null != order && isOrderType(order)) {
            pageList.setOrderType(order);
        }
        if (null != sort) {
            String column = toOrderColumn(sort);
            if (null != column) {
                pageList.setOrderField(column);
            }
        }

        pageList = service.queryBillEntryAcceptInfoList(pageList);
        modelMap.put("rows", pageList.getItems());

        modelMap.put("total", pageList.getTotalCount());

        return modelMap;

    }

    /**
     * 录单质检（审核）退回；
     *
     * @param session
     * @param request
     * @param pageList
     * @param rows
     * @param page
     * @param entity
     * @param order
     * @param sort
     * @param flag
     * @return
     */

    @RequestMapping(value = "queryBillEntryReturnList")
    @ResponseBody
    public Object queryBillEntryReturnList(HttpSession session,
                                           HttpServletRequest request, PageList<ClaimAcceptInfo> pageList,
                                           int rows, int page, ClaimAcceptInfo entity, String order,
                                           String sort, String flag) {
        modelMap = new HashMap<Object, Object>();
        User user = UserSession.getUserInfo(request);
        LOG.debug("查询条件实体" + entity);

        StringBuilder sb = new StringBuilder();
        if ("1".equals(flag)) {
            String orgCode = "000000";
            if (!"".equals(entity.getProvince()) && !"000000".equals(entity.getProvince()) && entity.getProvince() != null) {
                orgCode = entity.getProvince();
            }
            if (!"".equals(entity.getCity()) && !"000000".equals(entity.getCity()) && entity.getCity() != null) {
                orgCode = entity.getCity();
            }
            if (!"".equals(entity.getCounty()) && !"000000".equals(entity.getCounty()) && entity.getCounty() != null) {
                orgCode = entity.getCounty();
            }

            if (!"000000".equals(orgCode)) {
                LOG.debug("查询机构条件" + orgCode);
                sb.append(" and org_code in " + service.getOrgCodeString(orgCode));
            }
        } else {
            //查询本机构
            sb.append(" and org_code='" + user.getOrganId() + "'");
        }
        LOG.debug("查询机构条件" + sb.toString());
        // 编辑查询条件
        sb.append(this.queryBillEntryAcceptInfoList(request));
        sb.append(" and auditing_num > 0");


        pageList.setCondtitonStr(sb.toString());
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);

        if (null != order && isOrderType(order)) {
            pageList.setOrderType(order);
        }
        if (null != sort) {
            String column = toOrderColumn(sort);
            if (null != column) {
                pageList.setOrderField(column);
            }
        }

        pageList = service.queryBillEntryAcceptInfoReturnList(pageList);
        modelMap.put("rows", pageList.getItems());

        modelMap.put("total", pageList.getTotalCount());

        return modelMap;

    }

    @RequestMapping(value = "queryAcceptInfoReadOnly")
    @ResponseBody
    public Object queryAcceptInfoReadOnly(HttpSession session, HttpServletRequest request,
                                          PageList<ClaimAcceptInfo> pageList, int rows, int page,
                                          ClaimAcceptInfo entity, String order, String flag, String sort, String result) {
        User user = UserSession.getUserInfo(request);
        modelMap = new HashMap<Object, Object>();
        LOG.debug("查询条件实体" + entity);

        StringBuilder sb = new StringBuilder();
        String orgCode = "";
        //判断查询条件是否选择了省
        if ((entity.getProvince() != null && !"000000".equals(entity.getProvince()))
                || (entity.getCity() != null && !"000000".equals(entity.getCity()))
                || (entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
            if ((entity.getProvince() != null && !"000000".equals(entity.getProvince()))
                    || (entity.getCity() != null && !"000000".equals(entity.getCity()))
                    || (entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
                if ((entity.getCity() != null && !"000000".equals(entity.getCity()))
                        || (entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
                    if (entity.getCounty() != null && !"000000".equals(entity.getCounty())) {
                        orgCode = entity.getCounty();
                    } else {
                        orgCode = entity.getCity();
                    }
                } else {
                    orgCode = entity.getProvince();
                }
            } else {
                orgCode = "";
            }
        } else {
            sb.append(" and org_code in " + service.getOrgCodeString(user.getOrganId()));
        }

        LOG.debug("orgCode：" + orgCode);

        if (orgCode != "" && orgCode != null && orgCode.trim() != "" && !"".equals(orgCode)) {
            sb.append(" and org_code in " + service.getOrgCodeString(orgCode));
        }
        LOG.debug("查询机构条件" + sb.toString());

        // 打印池、补打池拼接sql
        LOG.debug("打印池、补打池拼接sql");
        if (!"".equals(result) && "0".equals(result)) { //打印池
            sb.append(" and nvl(print_count,0) = 0  ");
            sb.append(" and nvl(print_detail_count,0) = 0 ");
            sb.append(" and (select sum(nvl(ti.print_count,0)) from t_claim_accidents_info ti where ti.claim_accept_info_id = tab.id) = 0 ");
        } else if (!"".equals(result) && "1".equals(result)) { //补打池
            sb.append(" and ( nvl(print_count,0) != 0   ");
            sb.append(" or nvl(print_detail_count,0) != 0 ");
            sb.append(" or (select sum(nvl(ti.print_count,0)) from t_claim_accidents_info ti where ti.claim_accept_info_id = tab.id) != 0) ");
        }

        pageList.setCondtitonStr(sb.toString() + this.getQueryCondition(request));
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);
        pageList.setOrderField("CLOSE_CASE_DATE");
        pageList.setOrderType("DESC");
        if (null != order && isOrderType(order)) {
            pageList.setOrderType(order);
        }
        if (null != sort) {
            String column = toOrderColumn(sort);
            if (null != column) {
                pageList.setOrderField(column);
            }
        }

        pageList = service.queryAcceptInfoListReadOnly(pageList);
        modelMap.put("rows", pageList.getItems());

        modelMap.put("total", pageList.getTotalCount());

        return modelMap;

    }

    /**
     * 理赔查询类
     *
     * @param session
     * @param request
     * @param pageList
     * @param rows
     * @param page
     * @param entity
     * @param order
     * @param sort
     * @return
     */

    @RequestMapping(value = "queryAcceptInfoList")
    @ResponseBody
    public Object queryAcceptInfoList(HttpSession session, HttpServletRequest request, PageList<ClaimAcceptInfo> pageList
            , int rows, int page, ClaimAcceptInfo entity, String order, String flag, String sort) {
        User user = UserSession.getUserInfo(request);
        modelMap = new HashMap<Object, Object>();
        LOG.debug("查询条件实体" + entity);

        StringBuilder sb = new StringBuilder();
        if ("1".equals(flag)) {
            String orgCode = user.getOrganId();
            //判断查询条件是否选择了省
            if (!"".equals(entity.getProvince()) && !"000000".equals(entity.getProvince()) && entity.getProvince() != null) {
                orgCode = entity.getProvince();
            }
            //判断查询条件是否选择了市
            if (!"".equals(entity.getCity()) && !"000000".equals(entity.getCity()) && entity.getCity() != null) {
                orgCode = entity.getCity();
            }
            //判断查询条件是否选择了县
            if (!"".equals(entity.getCounty()) && !"000000".equals(entity.getCounty()) && entity.getCounty() != null) {
                orgCode = entity.getCounty();
            }

            if (!"000000".equals(orgCode)) {
                LOG.debug("查询机构条件" + orgCode);
                sb.append(" and org_code in " + service.getOrgCodeString(orgCode));
            }
        } else {
            //只查询本机构
            sb.append(" and org_code='" + user.getOrganId() + "'");
        }

        LOG.debug("查询机构条件" + sb.toString());
        //编辑查询条件
        pageList.setCondtitonStr(sb.toString() + this.getQueryCondition(request));
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);
        if (null != order && isOrderType(order)) {
            pageList.setOrderType(order);
        } else {
            pageList.setOrderType("desc");
        }
        String column = null != sort ? toOrderColumn(sort) : null;
        if (null != column) {
            pageList.setOrderField(column);
        } else {
            pageList.setOrderField("claim_accept_date");
        }

        pageList = service.queryAcceptInfoList(pageList);
        modelMap.put("rows", pageList.getItems());

        modelMap.put("total", pageList.getTotalCount());

        return modelMap;

    }

    private static boolean isOrderType(String order) {
        String value = order.trim();
        return "asc".equalsIgnoreCase(value) || "desc".equalsIgnoreCase(value);
    }

    private static String toOrderColumn(String sort) {
        String column = VoFieldToColumnName.getInstance().convertToColumnField(sort);
        return (column != null && column.matches("[A-Za-z0-9_.]+")) ? column : null;
    }


}
