/*
 * Spring MVC controller under /security/ChangeInfoAction for policy change handling. The three
 * page handlers stamp the bound ChangeInfo with audit fields from the session user, pass it to
 * ChangeInfoService.syncChnageInfo, and render a view that holds the same entity object. The three
 * upload handlers give the multipart files, change and custom ids, the current user and the policy
 * code to the matching service method, and return a fixed success map. The last handlers read
 * FileUploadDetail records for a change id, either as a paged grid, as an all-succeeded flag, or
 * as a view of group insurance plans.
 */
package com.calronix.ybt.change.action;

import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.ybt.basefeature.entity.CustomizationMain;
import com.calronix.ybt.basefeature.entity.FileUploadDetail;
import com.calronix.ybt.basefeature.service.CustomizationMainService;
import com.calronix.ybt.basefeature.service.FileUploadDetailService;
import com.calronix.ybt.change.entity.ChangeInfo;
import com.calronix.ybt.change.service.ChangeInfoService;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.service.InsureInfoService;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/security/ChangeInfoAction")
public class ChangeInfoAction extends BaseAction {
    /**
     * Used only for debug messages around the uploads; each call is guarded by isDebugEnabled.
     */
    private Log LOG = LogFactory.getLog(ChangeInfoAction.class);

    @Autowired(required = true)
    private ChangeInfoService service;

    @Autowired(required = true)
    private FileUploadDetailService fileUploadDetailService;

    @Autowired(required = true)
    private InsureInfoService insureInfoService;

    @Autowired(required = true)
    private CustomizationMainService customizationService;

    @RequestMapping("changeMain")
    public Object changeMain(HttpSession session, HttpServletRequest request, ChangeInfo entity) {
        ModelAndView ma = new ModelAndView();
        ma.setViewName("ybt/change/changeInfo/FileUploadAddPeople");

        // The modify user and date copy the create values, so on this sync both pairs are equal
        // and share one Timestamp object.
        entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
        // The user id comes from the request's session user info; a request with no logged-in user
        // fails here before anything is saved.
        entity.setCreateUser(UserSession.getUserInfo(request).getUserId().toString());
        entity.setModifyUser(entity.getCreateUser());
        entity.setModifyDate(entity.getCreateDate());
        service.syncChnageInfo(entity);
        ma.addObject("entity", entity);
        return ma;
    }

    @RequestMapping("ChangeRecognizeeInfo")
    public Object ChangeRecognizeeInfo(HttpSession session, HttpServletRequest request, ChangeInfo entity) {
        ModelAndView ma = new ModelAndView();
        ma.setViewName("ybt/change/changeRecognizeeInfo/ChangeRecognizeeInfoList");
        entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
        entity.setCreateUser(UserSession.getUserInfo(request).getUserId().toString());
        entity.setModifyUser(entity.getCreateUser());
        entity.setModifyDate(entity.getCreateDate());
        service.syncChnageInfo(entity);
        ma.addObject("entity", entity);
        return ma;
    }

    @RequestMapping("insuredInfoMaintain")
    public Object insuredInfoMaintain(HttpSession session, HttpServletRequest request, ChangeInfo entity) {
        ModelAndView ma = new ModelAndView();
        ma.setViewName("ybt/change/insuredInfoMaintain/InsuredInfoMaintain");
        entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
        entity.setCreateUser(UserSession.getUserInfo(request).getUserId().toString());
        entity.setModifyUser(entity.getCreateUser());
        entity.setModifyDate(entity.getCreateDate());
        service.syncChnageInfo(entity);
        // Both lookups read policyCode directly from the request rather than from the bound
        // entity.
        String authStr = service.getAuthorityByPolicyCode(request.getParameter("policyCode"));
        InsureInfo insureInfo = insureInfoService.getByPolicyCode(request.getParameter("policyCode"));
        String hiPlanId = null;
        CustomizationMain customerzationMain = null;
        String hiPlan = "";
        // hiPlan stays "" when the policy has no HiPlanId; otherwise it is the remark of the
        // customization record found for that plan id.
        if (insureInfo.getHiPlanId() != null) {
            hiPlanId = insureInfo.getHiPlanId().toString();
            customerzationMain = customizationService.getCustomInfoByHiPlanId(hiPlanId);
            hiPlan = customerzationMain.getRemark();
        }
        ma.addObject("hiPlan", hiPlan);
        ma.addObject("entity", entity);
        ma.addObject("authStr", authStr);
        return ma;
    }

    @RequestMapping("uploadAddFile")
    @ResponseBody
    public Object uploadAddFile(HttpSession session, HttpServletRequest request, @RequestParam MultipartFile[] fileToUpload, Long changeId, Long customId, String policyCode, String uri) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("加人清单上传开始");
        }
        // The reply always holds ret "0", a fixed message and the caller's uri once the service
        // returns; a failure in the service propagates as an exception instead of a different ret.
        Map<Object, Object> modelMap = new HashMap<>();
        service.uploadAddFile(fileToUpload, changeId, customId, UserSession.getUserInfo(request), policyCode);
        modelMap.put("ret", "0");
        modelMap.put("data", "congratulations,upload success！");
        modelMap.put("uri", uri);
        if (LOG.isDebugEnabled()) {
            LOG.debug("上传数据完成");
        }
        return modelMap;
    }

    @RequestMapping("uploadSubFile")
    @ResponseBody
    public Object uploadSubFile(HttpSession session, HttpServletRequest request, @RequestParam MultipartFile[] fileToUpload, Long changeId, Long customId, String policyCode, String uri) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("减人清单上传开始");
        }
        Map<Object, Object> modelMap = new HashMap<>();
        // Same flow as uploadAddFile for the removal list ("减人清单"); only the service method
        // differs.
        service.uploadSubFile(fileToUpload, changeId, customId, UserSession.getUserInfo(request), policyCode);
        modelMap.put("ret", "0");
        modelMap.put("data", "congratulations,upload success！");
        modelMap.put("uri", uri);
        if (LOG.isDebugEnabled()) {
            LOG.debug("上传数据完成");
        }
        return modelMap;
    }

    @RequestMapping("uploadUpdateFile")
    @ResponseBody
    public Object uploadUpdateFile(HttpSession session, HttpServletRequest request, @RequestParam MultipartFile[] fileToUpload, Long changeId, Long customId, String policyCode, String uri) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("客户基本资料变更上传开始");
        }
        Map<Object, Object> modelMap = new HashMap<>();
        // Same flow for changes to customers' basic data ("客户基本资料变更").
        service.uploadUpdateFile(fileToUpload, changeId, customId, UserSession.getUserInfo(request), policyCode);
        modelMap.put("ret", "0");
        modelMap.put("data", "congratulations,upload success！");
        modelMap.put("uri", uri);
        if (LOG.isDebugEnabled()) {
            LOG.debug("上传数据完成");
        }
        return modelMap;
    }

    @RequestMapping("fileUploadProcessList")
    @ResponseBody
    public Object fileUploadProcessList(HttpSession session, HttpServletRequest request, PageList<FileUploadDetail> pageList, int rows, int page, String order, String sort, String changeId) {
        Map<Object, Object> modelMap = new HashMap<>();

        // 单引号转义，防止拼接进SQL的参数破坏字符串字面量
        String safeChangeId = changeId == null ? null : changeId.replace("'", "''");
        // Only detail rows with FUNCTION_TYPE 2, 3 or 4 for this change are listed. Example:
        // changeId a'b becomes BUSINESS_KEY_ID = 'a''b'; a null changeId is concatenated as the
        // text 'null'.
        pageList.setCondtitonStr(" AND FUNCTION_TYPE in ('2','3','4') AND BUSINESS_KEY_ID = '" + safeChangeId + "'");

        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);
        // Any order value other than asc or desc is ignored, so the page list keeps its default
        // order type.
        if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
            pageList.setOrderType(order);
        }
        // Sort names are limited to word characters, then mapped from a field name to a column
        // name before they reach the ORDER BY clause.
        if (sort != null && sort.matches("\\w+")) {
            pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
        }
        pageList = fileUploadDetailService.getByCondition(pageList);

        // rows and total are the keys the grid reads for the current page and the overall count.
        modelMap.put("rows", pageList.getItems());
        modelMap.put("total", pageList.getTotalCount());

        return modelMap;
    }

    @RequestMapping("selectStatic")
    @ResponseBody
    public Object selectStatic(HttpSession session, HttpServletRequest request, String changeId) {
        List<FileUploadDetail> fileUploadDetailList = new ArrayList<FileUploadDetail>();
        Map<Object, Object> modelMap = new HashMap<>();
        fileUploadDetailList = fileUploadDetailService.getProcessResult(changeId);

        // flag stays true only if every detail's processResult is "0"; an empty list also gives
        // true. A null processResult throws NullPointerException.
        boolean flag = true;
        if (fileUploadDetailList.size() != 0) {
            for (FileUploadDetail fud : fileUploadDetailList) {
                if (!fud.getProcessResult().equals("0")) {
                    flag = false;
                }
            }
        }
        modelMap.put("flag", flag);
        return modelMap;
    }

    /**
     * 展示某保单拓展的共保展示
     */
    @RequestMapping("changePlanInfoExpan")
    public Object changePlanInfoExpan(HttpSession session, HttpServletRequest request, String policyCode, String changeId, String planNumber, String sendCode) {
        ModelAndView mav = new ModelAndView();
        mav.setViewName("ybt/contract/insureGroup/InsureGroupEdit");
        // sendCode for the view is taken from the InsureInfo record found by policyCode.
        InsureInfo insureInfo = service.findInfoByPolicyCode(policyCode);
        mav.addObject("sendCode", insureInfo.getSendCode());
        mav.addObject("policyCode", policyCode);
        mav.addObject("changeId", changeId);
        mav.addObject("planNumber", planNumber);
        // isContract is fixed to "0" for this change entry point into the shared group-insurance
        // edit view.
        mav.addObject("isContract", "0");
        return mav;
    }
}
