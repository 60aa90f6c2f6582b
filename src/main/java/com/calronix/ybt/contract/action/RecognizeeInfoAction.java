/*
 * Serves the pages and JSON calls for the insured persons of an application form, mapped under
 * /security/RecognizeeInfoAction. The page handlers load the form's products by sendCode,
 * sometimes narrowed to one plan. They join sendCode, each product id and a customization type
 * code into a cache key, then ask RecognizeeInfoService for the best-matching CustomizationMain
 * template and render a JSP view with it, or the shared error view. The JSON handlers add, update,
 * delete, fetch and page through records, answering with "ret"/"data" or "rows"/"total" maps. The
 * paged handlers share getQueryCondition, which turns request parameters into a SQL condition
 * string.
 */
package com.calronix.ybt.contract.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.CustomizationMain;
import com.calronix.ybt.basefeature.entity.ProductItem;
import com.calronix.ybt.basefeature.service.CustomizationDetailService;
import com.calronix.ybt.basefeature.service.CustomizationMainService;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.entity.RecognizeeInfo;
import com.calronix.ybt.contract.entity.RecognizeeInfoTemp;
import com.calronix.ybt.contract.service.InsureGroupProductService;
import com.calronix.ybt.contract.service.InsureInfoService;
import com.calronix.ybt.contract.service.RecognizeeInfoService;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

/**
 * 被保人信息 Action类
 */
@Controller
@RequestMapping("/security/RecognizeeInfoAction")//NOSONAR
public class RecognizeeInfoAction extends BaseAction {
    /**
     * Logger for the debug traces below, chiefly the cache key and product list that each template
     * lookup is built from.
     */
    private Log LOG = LogFactory.getLog(RecognizeeInfoAction.class);
    
    /**
     * Main service for this entity. It covers persistence (add, addRef, update, remove,
     * findByPrimaryKey), the paged queries, and both template lookups: getCustomInfoByInsureInfo
     * by products and getCustomInfoByInfo by a stored template id.
     */
    @Autowired(required = true)
    private RecognizeeInfoService service;
    
    /**
     * Supplies the ProductItem list of a form: every product for a sendCode via findByIdRef, or
     * only one plan's products via findBySendCodeAndPlanNumber. Their product ids feed the
     * template cache key.
     */
    @Autowired(required = true)
    private InsureGroupProductService insureService;
    
    @Autowired(required = true)
    private CustomizationMainService customizationService;
    
    @Autowired(required = true)
    private CustomizationDetailService customizationDeService;
    
    /**
     * Used only to turn a policyCode into its InsureInfo, whose sendCode then replaces the one
     * sent in the request.
     */
    @Autowired(required = true)
    private InsureInfoService insureInfoService;

    /**
     * 新增数据.
     * @param session {@link HttpSession}
     * @param request {@link HttpServletRequest}
     * @param response {@link HttpServletResponse}
     * @return {@link Object}
     */
    @RequestMapping(value = "add")
    @ResponseBody
    public Object add(HttpSession session, HttpServletRequest request, HttpServletResponse response, RecognizeeInfo entity) {
        // Stores a new insured person whose fields Spring binds from the request parameters. The
        // reply is always ret "0"; a failure inside the service surfaces as an exception, not as
        // another ret value.
        Map<Object, Object> modelMap = new HashMap<>();
        LOG.debug("新增信息" + entity);
        // Creation and modification times come from two separate clock reads, so they can differ
        // by a millisecond.
        entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
        entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
        // The server sets delFlag to "0" on insert, overwriting any delFlag the client sent.
        entity.setDelFlag("0");
        // The service's return value replaces the bound entity, so "data" echoes what the service
        // hands back rather than the raw request.
        entity = service.add(entity);
        modelMap.put("ret", "0");
        modelMap.put("data", entity);
        return modelMap;
    }
    
    /**
     * 被保人列表入口.
     * @param session 会话信息
     * @param request {@link HttpServletRequest}
     * @param response {@link HttpServletResponse}
     * @return {@link Object}
     * @throws IOException 
     */
    @RequestMapping(value = "insuredPlanListEntry")
    public Object insuredPlanListEntry(HttpSession session, HttpServletRequest request, HttpServletResponse response,String sendCode,String planNumber) throws IOException {
        // Opens the plan-level insured list page. Both sendCode and planNumber must be present,
        // but only null is rejected, so an empty string passes and reaches the product lookup.
        ModelAndView view = new ModelAndView();
        if(sendCode != null && planNumber != null){
            // 获取投保单的产品
            List<ProductItem> list = new ArrayList<ProductItem>();// NOSONAR
            // Products are loaded for the whole form; planNumber does not narrow them here and is
            // only handed to the view.
            list = insureService.findByIdRef(sendCode);
            // 拼装产品id组成的字符串，形成缓存
            String keyStr = sendCode;
            for (int i = 0; i < list.size(); i++) {
                // Product ids are appended in the order findByIdRef returns them, so the same
                // products in another order give another key.
                keyStr = keyStr + list.get(i).getProductId();
            }
            // Key example: sendCode "S1" with products 11 and 12 gives "S11112", and appending
            // "1103" gives "S111121103"; with no products the key is "S11103". Every list and
            // review handler here uses type "1103" with id 0, while the add and detail handlers
            // use "1102".
            keyStr = keyStr + "1103";
            LOG.debug("根据投保单号" + "sendCode=" + sendCode + ",产品list=" + list + ",定制化类型customType="
                    + "1103" + "组织得到缓存的KEY值为KEY=" + keyStr);
            // 获取针对该产品和类型的定制化模板（最匹配的模板）
            CustomizationMain customerzationMain =service.getCustomInfoByInsureInfo(0l, sendCode, list, "1103",
                        keyStr);
            // A null template means nothing matched these products and this type. The error view
            // is then returned and planNumber is not passed on.
            if (customerzationMain != null) {// NOSONAR
                view.setViewName("/ybt/contract/recognizeeInfoPeople/RecognizeeInfoPeople");
                view.addObject("entity", customerzationMain);
                view.addObject("planNumber", planNumber);
            } else {
                // On failure errorMsg is the only model entry.
                view.setViewName("/ybt/contract/global/error");
                view.addObject("errorMsg", "根据投保单号" + "未找到对应的定制化模板信息，请联系医保通维护人员");
            }
            return view;
        }else{
            view.setViewName("/ybt/contract/global/error");
            view.addObject("errorMsg", "投保单号或分组编号不能为空!!");
        }
        return view;
    }
    /**
     * 被保人列表入口.
     * @param session 会话信息
     * @param request {@link HttpServletRequest}
     * @param response {@link HttpServletResponse}
     * @return {@link Object}
     * @throws IOException 
     */
    @RequestMapping(value = "insuredListEntry")
    public Object insuredListEntry(HttpSession session, HttpServletRequest request, HttpServletResponse response,String sendCode) throws IOException {
        // Whole-form variant of insuredPlanListEntry. Only sendCode is required, and the
        // RecognizeeInfoPeopleRef view receives the template without a planNumber.
        ModelAndView view = new ModelAndView();
        if(sendCode != null){
            // 获取投保单的产品
            List<ProductItem> list = new ArrayList<ProductItem>();// NOSONAR
            list = insureService.findByIdRef(sendCode);
            // 拼装产品id组成的字符串，形成缓存
            String keyStr = sendCode;
            for (int i = 0; i < list.size(); i++) {
                keyStr = keyStr + list.get(i).getProductId();
            }
            keyStr = keyStr + "1103";
            LOG.debug("根据投保单号" + "sendCode=" + sendCode + ",产品list=" + list + ",定制化类型customType="
                    + "1103" + "组织得到缓存的KEY值为KEY=" + keyStr);
            // 获取针对该产品和类型的定制化模板（最匹配的模板）
            CustomizationMain customerzationMain =service.getCustomInfoByInsureInfo(0l, sendCode, list, "1103",
                        keyStr);
            if (customerzationMain != null) {// NOSONAR
                view.setViewName("/ybt/contract/recognizeeInfoPeople/RecognizeeInfoPeopleRef");
                view.addObject("entity", customerzationMain);
            } else {
                view.setViewName("/ybt/contract/global/error");
                view.addObject("errorMsg", "根据投保单号" + "未找到对应的定制化模板信息，请联系医保通维护人员");
            }
            return view;
        }else{
            view.setViewName("/ybt/contract/global/error");
            view.addObject("errorMsg", "投保单号或分组编号不能为空!!");
        }
        return view;
    }
    
    /**
     * 被保人列表入口.
     * @param session 会话信息
     * @param request {@link HttpServletRequest}
     * @param response {@link HttpServletResponse}
     * @return {@link Object}
     * @throws IOException 
     */
    @RequestMapping(value = "queryInsuredListEntry")
    public Object queryInsuredListEntry(HttpSession session, HttpServletRequest request, HttpServletResponse response,String sendCode,String policyCode) throws IOException {
        // Opens the query-mode list page. A usable policyCode takes priority: it is resolved to
        // its form, and that form's sendCode overwrites the one sent. If both are given and name
        // different forms, the policy's form wins.
        ModelAndView view = new ModelAndView();
        // Empty text and the literal string "null" count as absent, the same as a real null.
        if(policyCode!= null && !policyCode.equals("") && !policyCode.equals("null")){
			// The lookup result is used without a null check, so the policy code must match a
			// stored InsureInfo or the request ends in an exception.
			InsureInfo in = insureInfoService.getByPolicyCode(policyCode);
			sendCode = in.getSendCode();
		}
        // Stricter than the other entry handlers: "" and "null" are rejected too, so no product
        // lookup runs with a blank form code.
        if(sendCode != null && !sendCode.equals("") && !sendCode.equals("null")){
            // 获取投保单的产品
            List<ProductItem> list = new ArrayList<ProductItem>();// NOSONAR
            // This may be the sendCode taken from the policy above, so the template then matches
            // the policy's form.
            list = insureService.findByIdRef(sendCode);
            // 拼装产品id组成的字符串，形成缓存
            String keyStr = sendCode;
            for (int i = 0; i < list.size(); i++) {
                keyStr = keyStr + list.get(i).getProductId();
            }
            keyStr = keyStr + "1103";
            LOG.debug("根据投保单号" + "sendCode=" + sendCode + ",产品list=" + list + ",定制化类型customType="
                    + "1103" + "组织得到缓存的KEY值为KEY=" + keyStr);
            // 获取针对该产品和类型的定制化模板（最匹配的模板）
            CustomizationMain customerzationMain =service.getCustomInfoByInsureInfo(0l, sendCode, list, "1103",
                        keyStr);
            if (customerzationMain != null) {// NOSONAR
                view.setViewName("/ybt/contract/recognizeeInfoPeople/QueryRecognizeeInfoPeople");
                view.addObject("entity", customerzationMain);
                view.addObject("sendCode",sendCode);
                // validateCode, userId and planNumber are copied straight from the request for the
                // page; any that were not sent arrive as null.
                view.addObject("validateCode",request.getParameter("validateCode"));
                view.addObject("userId",request.getParameter("userId"));
                view.addObject("planNumber",request.getParameter("planNumber"));
            } else {
                view.setViewName("/ybt/contract/global/error");
                view.addObject("errorMsg", "根据投保单号" + "未找到对应的定制化模板信息，请联系医保通维护人员");
            }
            return view;
        }else{
            view.setViewName("/ybt/contract/global/error");
            view.addObject("errorMsg", "投保单号或分组编号不能为空!!");
        }
        return view;
    }
    
    /**
     * Get Data List.
     * @param session {@link HttpSession}
     * @param request {@link HttpServletRequest}
     * @param pageList 分页对象
     * @param rows 行数
     * @param page 当前页
     * @param entity 实体类，多条件查询
     * @param order orderType排序类型
     * @param sort 排序对应字段
     * @return {@link Object}
     */
    @RequestMapping(value = "queryRecognizeeInfoList")
    @ResponseBody
    public Object queryRecognizeeInfoList(HttpSession session, HttpServletRequest request, PageList<RecognizeeInfo> pageList,
            int rows, int page, RecognizeeInfoTemp entity, String order, String sendCode,
            String policyCode,String planNumber,String isPlanList,String sort,String changeId) {
      //如果保单号不为空
        if(policyCode!= null && !policyCode.equals("") && !policyCode.equals("null")){
        	// Returns one page of a form's insured persons as JSON. A usable policyCode is first
        	// resolved to its form, and that form's sendCode replaces the one sent; as in
        	// queryInsuredListEntry, the policy must exist.
        	InsureInfo in = insureInfoService.getByPolicyCode(policyCode);
        	sendCode = in.getSendCode();
        }
        Map<Object, Object> modelMap = new HashMap<>();
        // Column filters built from request parameters; with backFlag=true the text is empty and
        // no column filter is added here.
        pageList.setCondtitonStr(getQueryCondition(request));
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);
        // Only asc or desc, in any letter case, is accepted; anything else leaves PageList's own
        // order type in place.
        if("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)){
        	pageList.setOrderType(order);
        }
        // Sort names may hold only letters, digits and underscores, so a value with spaces, commas
        // or quotes is ignored. Accepted names are converted from field form to column form before
        // they become the order field.
        if(sort != null && sort.matches("\\w+")){
        	pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
        }
        // If order or sort is missing, both are replaced and rows come back by SERIAL_NUMBER
        // ascending. TO_NUMBER makes "10" sort after "9" instead of after "1". A valid sort sent
        // without an order is discarded too.
        if(order == null || sort == null){
        	pageList.setOrderType("ASC");
        	pageList.setOrderField("TO_NUMBER(SERIAL_NUMBER)");
        }
		// sendCode, planNumber, isPlanList and changeId are passed through as received; the
		// service decides how they combine to pick the rows.
		pageList = service.getRecognizeerListBySendCode(pageList,sendCode,planNumber,isPlanList,changeId);
        // Grid-style reply: rows holds this page's items, total the count across all pages.
        modelMap.put("rows", pageList.getItems());
        modelMap.put("total", pageList.getTotalCount());
        return modelMap;
    }
    /**
     * 被保人列表入口.
     * @param session 会话信息
     * @param request {@link HttpServletRequest}
     * @param response {@link HttpServletResponse}
     * @return {@link Object}
     * @throws IOException 
     */
    @RequestMapping(value = "insuredPlanListReview")
    public Object insuredPlanListReview(HttpSession session, HttpServletRequest request, HttpServletResponse response,String sendCode,String planNumber) throws IOException {
        // Opens the plan-level review page. The view name is set before the lookup, so the success
        // path only adds data, and a missing template overwrites it with the error view.
        ModelAndView view = new ModelAndView();
        // Only null is rejected; empty strings pass through to the product lookup.
        if(sendCode != null && planNumber != null){
            // 获取投保单的产品
           view.setViewName("/ybt/contract/recognizeeInfoPeople/RecognizeeInfoListCheck");
            List<ProductItem> list = new ArrayList<ProductItem>();// NOSONAR
            list = insureService.findByIdRef(sendCode);
            // 拼装产品id组成的字符串，形成缓存
            String keyStr = sendCode;
            for (int i = 0; i < list.size(); i++) {
                keyStr = keyStr + list.get(i).getProductId();
            }
            keyStr = keyStr + "1103";
            LOG.debug("根据投保单号" + "sendCode=" + sendCode + ",产品list=" + list + ",定制化类型customType="
                    + "1103" + "组织得到缓存的KEY值为KEY=" + keyStr);
            // 获取针对该产品和类型的定制化模板（最匹配的模板）
            CustomizationMain customerzationMain =service.getCustomInfoByInsureInfo(0l, sendCode, list, "1103",
                        keyStr);
            if (customerzationMain != null) {// NOSONAR
                view.addObject("entity", customerzationMain);
                // planNumber is added only on success, next to the template.
                view.addObject("planNumber", planNumber);
            } else {
                view.setViewName("/ybt/contract/global/error");
                view.addObject("errorMsg", "根据投保单号" + "未找到对应的定制化模板信息，请联系医保通维护人员");
            }
            return view;
        }else{
            view.setViewName("/ybt/contract/global/error");
            view.addObject("errorMsg", "投保单号或分组编号不能为空!!");
        }
        return view;
    }
    /**
     * 被保人列表入口.
     * @param session 会话信息
     * @param request {@link HttpServletRequest}
     * @param response {@link HttpServletResponse}
     * @return {@link Object}
     * @throws IOException 
     */
    @RequestMapping(value = "insuredListReview")
    public Object insuredListReview(HttpSession session, HttpServletRequest request, HttpServletResponse response,String sendCode) throws IOException {
        // Whole-form variant of insuredPlanListReview: only sendCode is required, and the
        // RecognizeeInfoListCheckRef view gets the template without a planNumber.
        ModelAndView view = new ModelAndView();
        if(sendCode != null){
            // 获取投保单的产品
            view.setViewName("/ybt/contract/recognizeeInfoPeople/RecognizeeInfoListCheckRef");
            List<ProductItem> list = new ArrayList<ProductItem>();// NOSONAR
            list = insureService.findByIdRef(sendCode);
            // 拼装产品id组成的字符串，形成缓存
            String keyStr = sendCode;
            for (int i = 0; i < list.size(); i++) {
                keyStr = keyStr + list.get(i).getProductId();
            }
            keyStr = keyStr + "1103";
            LOG.debug("根据投保单号" + "sendCode=" + sendCode + ",产品list=" + list + ",定制化类型customType="
                    + "1103" + "组织得到缓存的KEY值为KEY=" + keyStr);
            // 获取针对该产品和类型的定制化模板（最匹配的模板）
            CustomizationMain customerzationMain =service.getCustomInfoByInsureInfo(0l, sendCode, list, "1103",
                        keyStr);
            if (customerzationMain != null) {// NOSONAR
                view.addObject("entity", customerzationMain);
            } else {
                view.setViewName("/ybt/contract/global/error");
                view.addObject("errorMsg", "根据投保单号" + "未找到对应的定制化模板信息，请联系医保通维护人员");
            }
            return view;
        }else{
            view.setViewName("/ybt/contract/global/error");
            view.addObject("errorMsg", "投保单号和分组编号不能为空!!");
        }
        return view;
    }
    /**
     * 投保单分组id(投保单号)查询产品.
     * @param session 会话信息
     * @param request {@link HttpServletRequest}
     * @param response {@link HttpServletResponse}
     * @return {@link Object}
     * @throws IOException 
     */
    @RequestMapping(value = "insuredEntry")
    public Object queryCustomerMainRef(HttpSession session, HttpServletRequest request, HttpServletResponse response,String sendCode,String planNum) throws IOException {
        // Opens the add or edit form for one insured person, using type "1102" templates. An
        // optional id request parameter names the record and is forwarded to the template lookup;
        // without it the id stays 0.
        ModelAndView view = new ModelAndView();
        long id = 0L;
        // When present, the id text must be a valid long; otherwise Long.parseLong throws
        // NumberFormatException and the request fails.
        if(request.getParameter("id") != null){
        	id = Long.parseLong(request.getParameter("id"));
        }
        if(sendCode != null){
            // 获取投保单的产品
            List<ProductItem> list = new ArrayList<ProductItem>();// NOSONAR
            // A real plan number (not empty, not the text "null") limits the key to that plan's
            // products. For example, form "S1" with plan product 11 gives "S1111102" instead of
            // "S111121102" for the whole form. Otherwise every product of the form is used.
            if(planNum != null && !"".equals(planNum) && !"null".equals(planNum)){
            	list = insureService.findBySendCodeAndPlanNumber(sendCode,planNum);
            }else{
            	list = insureService.findByIdRef(sendCode);
            }
            // 拼装产品id组成的字符串，形成缓存
            String keyStr = sendCode;
            for (int i = 0; i < list.size(); i++) {
                keyStr = keyStr + list.get(i).getProductId();
            }
            keyStr = keyStr + "1102";
            LOG.debug("根据投保单号" + "sendCode=" + sendCode + ",产品list=" + list + ",定制化类型customType="
                    + "1102" + "组织得到缓存的KEY值为KEY=" + keyStr);
            // 获取针对该产品和类型的定制化模板（最匹配的模板）
            CustomizationMain customerzationMain =service.getCustomInfoByInsureInfo(id, sendCode, list, "1102",
                        keyStr);
            // Without a template the error view is returned, whatever isModify says.
            if (customerzationMain != null) {// NOSONAR
            	// isModify "1" opens the edit page; any other value, including none, opens the add
            	// page.
            	if("1".equals(request.getParameter("isModify"))){
            		view.setViewName("/ybt/contract/recognizeeInfoPeople/RecognizeeInfoUpdate");
            		view.addObject("entity", customerzationMain);
	                // The edit page receives the same id that was used for the template lookup.
	                view.addObject("id",id);
            	}else{
            		view.setViewName("/ybt/contract/recognizeeInfoPeople/RecognizeeInfoAddPeople");
            		// The add page also gets the template's id on its own, as customizationId.
            		view.addObject("customizationId", customerzationMain.getId());
            		view.addObject("entity", customerzationMain);
            	}
            } else {
                view.setViewName("/ybt/contract/global/error");
                view.addObject("errorMsg", "根据投保单号" + "未找到对应的定制化模板信息，请联系医保通维护人员");
            }
            return view;
        }else{
            view.setViewName("/ybt/contract/global/error");
            view.addObject("errorMsg", "投保单号不能为空!!");
        }
        return view;
    }
    /**
     * 投保单分组id(投保单号)查询产品.
     * @param session 会话信息
     * @param request {@link HttpServletRequest}
     * @param response {@link HttpServletResponse}
     * @return {@link Object}
     * @throws IOException 
     */
    @RequestMapping(value = "insuredEntryDetail")
    public Object queryCustomerDetailInfo(HttpSession session, HttpServletRequest request, HttpServletResponse response,String sendCode,long id,String planNum,String srcId) throws IOException {
        // Opens the detail page of an existing insured person. A customizationId stored on the
        // record takes precedence, and the product-based best match is only the fallback.
        ModelAndView view = new ModelAndView();
        if(sendCode != null){
            // 获取投保单的产品
            List<ProductItem> list = new ArrayList<ProductItem>();// NOSONAR
            // Same plan rule as insuredEntry: a non-blank planNum, other than "null", restricts
            // the products that form the key.
            if(planNum != null && !"".equals(planNum) && !"null".equals(planNum)){
            	list = insureService.findBySendCodeAndPlanNumber(sendCode,planNum);
            }else{
            	list = insureService.findByIdRef(sendCode);
            }
            // 拼装产品id组成的字符串，形成缓存
            String keyStr = sendCode;
            for (int i = 0; i < list.size(); i++) {
                keyStr = keyStr + list.get(i).getProductId();
            }
            keyStr = keyStr + "1102";
            LOG.debug("根据投保单号" + "sendCode=" + sendCode + ",产品list=" + list + ",定制化类型customType="
                    + "1102" + "组织得到缓存的KEY值为KEY=" + keyStr);
            LOG.debug("根据ID从正式表中获取正确的模板信息ID，否则按照原由的逻辑进行！");
            // Loads the record by id first to see whether it names its own template.
            RecognizeeInfo info = service.findByPrimaryKey(id);
            CustomizationMain customerzationMain = new CustomizationMain();
			// Three cases. A record with a customizationId loads the template by that id. A record
			// without one, or no record at all, yields null, which triggers the product match
			// below.
			if (info != null) {
				if(info.getCustomizationId() != null){
					LOG.debug("可以从正式表中获得模板信息ID");
					// customizationId is held as text and must parse as a long, or Long.parseLong
					// throws.
					customerzationMain = service.getCustomInfoByInfo(Long.parseLong(info.getCustomizationId()));	
				}else{
					LOG.debug("未从正式表中获得模板信息ID");
					customerzationMain = null;
				}
			} else {
				customerzationMain = null ;
			}
			// Also reached when the stored template id finds nothing, so that case falls back to
			// the product match with this id, sendCode and product list.
			if(customerzationMain == null){
				LOG.debug("按照产品来获取相应的模板");
				// 获取针对该产品和类型的定制化模板（最匹配的模板）
				customerzationMain = service.getCustomInfoByInsureInfo(id,
						sendCode, list, "1102", keyStr);
			}
            // Only isModify "1" renders the detail view; any other value shows the error view,
            // even when a template was found.
            if ("1".equals(request.getParameter("isModify"))) {
                view.setViewName("/ybt/contract/recognizeeInfoPeople/RecognizeeInfoDetailRef");
                view.addObject("entity", customerzationMain);
                view.addObject("id",id);
                // srcId is passed to the page unchanged.
                view.addObject("srcId",srcId);
            } else {
                view.setViewName("/ybt/contract/global/error");
                view.addObject("errorMsg", "根据投保单号" + "未找到对应的定制化模板信息，请联系医保通维护人员");
            }
            return view;
        }else{
            view.setViewName("/ybt/contract/global/error");
            view.addObject("errorMsg", "投保单号不能为空!!");
        }
        return view;
    }
    /**
     * 投保单分组id(投保单号)查询产品.
     * @param session 会话信息
     * @param request {@link HttpServletRequest}
     * @param response {@link HttpServletResponse}
     * @return {@link Object}
     */
    @RequestMapping(value = "queryObjectRefInfo")
    public Object queryCustomerMainRefInfo(HttpSession session, HttpServletRequest request, HttpServletResponse response,String sendCode,String planNum) {
        // Renders the RecognizeeInfoList page with the type "1102" template for the whole form or
        // one plan. There is no sendCode check and no error branch; the template is added as
        // returned, null included.
        ModelAndView view = new ModelAndView();
        view.setViewName("/ybt/contract/recognizeeInfo/RecognizeeInfoList");
        // 获取投保单的产品
        List<ProductItem> list = new ArrayList<ProductItem>();// NOSONAR
        if(planNum != null && !"".equals(planNum) && !"null".equals(planNum)){
        	list = insureService.findBySendCodeAndPlanNumber(sendCode,planNum);
        }else{
        	list = insureService.findByIdRef(sendCode);
        }
        // 拼装产品id组成的字符串，形成缓存
        String keyStr = sendCode;
        for (int i = 0; i < list.size(); i++) {
            keyStr = keyStr + list.get(i).getProductId();
        }
        // Same key rule as the entry handlers; a null sendCode would start the key with the text
        // "null".
        keyStr = keyStr + "1102";
        LOG.debug("根据投保单号" + "sendCode=" + sendCode + ",产品list=" + list + ",定制化类型customType="
                + "1102" + "组织得到缓存的KEY值为KEY=" + keyStr);
        // 获取针对该产品和类型的定制化模板（最匹配的模板）
        CustomizationMain customerzationMain =service.getCustomInfoByInsureInfo(0l, sendCode, list, "1102",
                    keyStr);
        view.addObject("entity", customerzationMain);
        return view;
    }
    /**
     * 投保单分组id(投保单号)查询产品.
     * @param session 会话信息
     * @param request {@link HttpServletRequest}
     * @param response {@link HttpServletResponse}
     * @return {@link Object}
     */
    @RequestMapping(value = "queryObjectRefInfoA")
    public Object queryCustomerMainRefInfoA(HttpSession session, HttpServletRequest request, HttpServletResponse response,String sendCode,String planNum) {
        // Same lookup as queryCustomerMainRefInfo, but the result goes to the
        // RecognizeeInfoAddPeople page.
        ModelAndView view = new ModelAndView();
        view.setViewName("/ybt/contract/recognizeeInfo/RecognizeeInfoAddPeople");
        // 获取投保单的产品
        List<ProductItem> list = new ArrayList<ProductItem>();// NOSONAR
        if(planNum != null && !"".equals(planNum) && !"null".equals(planNum)){
        	list = insureService.findBySendCodeAndPlanNumber(sendCode,planNum);
        }else{
        	list = insureService.findByIdRef(sendCode);
        }

        // 拼装产品id组成的字符串，形成缓存
        String keyStr = sendCode;
        for (int i = 0; i < list.size(); i++) {
            keyStr = keyStr + list.get(i).getProductId();
        }
        keyStr = keyStr + "1102";
        LOG.debug("根据投保单号" + "sendCode=" + sendCode + ",产品list=" + list + ",定制化类型customType="
                + "1102" + "组织得到缓存的KEY值为KEY=" + keyStr);
        // 获取针对该产品和类型的定制化模板（最匹配的模板）
        CustomizationMain m =service.getCustomInfoByInsureInfo(0l, sendCode, list, "1102",
                    keyStr);
        view.addObject("entity", m);
        return view;
    }
	/**
     * 新增数据.
     * @param session {@link HttpSession}
     * @param request {@link HttpServletRequest}
     * @param response {@link HttpServletResponse}
     * @return {@link Object}
     */
    @RequestMapping(value = "addRef")
    @ResponseBody
    public Object addRef(HttpSession session, HttpServletRequest request, HttpServletResponse response, RecognizeeInfo entity) {
        // Companion of add that stores through service.addRef instead of service.add. Timestamps,
        // delFlag "0" and the ret/data reply are handled the same way.
        Map<Object, Object> modelMap = new HashMap<>();
        LOG.debug("新增信息" + entity);
        entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
        entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
        entity.setDelFlag("0");
        entity = service.addRef(entity);
        modelMap.put("ret", "0");
        modelMap.put("data", entity);
        return modelMap;
    }
    /**
     * 根据id删除1个信息.
     * @param session {@link HttpSession}
     * @param request {@link HttpServletRequest}
     * @param entity 实体类，多条件查询
     * @return {@link Object}
     */
    @RequestMapping(value = "deleteById")
    @ResponseBody
    public Object deleteById(HttpSession session, HttpServletRequest request, RecognizeeInfo entity) {
        // Hands the whole bound entity to service.remove, which decides which fields identify the
        // record. The reply is always ret "0"; failures propagate as exceptions.
        Map<Object, Object> modelMap = new HashMap<>();
        service.remove(entity);
        modelMap.put("ret", "0");
        return modelMap;
    }
    
    /**
     * 分页查询.
     * @param session {@link HttpSession}
     * @param request {@link HttpServletRequest}
     * @param pageList 分页对象
     * @param rows 行数
     * @param page 当前页
     * @param entity 实体类，多条件查询
     * @param order orderType排序类型
     * @param sort 排序对应字段
     * @return {@link Object}
     */
    @RequestMapping(value = "simpleQuery")
    @ResponseBody
    public Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<RecognizeeInfo> pageList,
            int rows, int page, RecognizeeInfo entity, String order, String sort) {
        // Generic paged search. Filtering comes only from request parameters via
        // getQueryCondition. Unlike queryRecognizeeInfoList there is no form scoping and no
        // SERIAL_NUMBER default, so a missing sort keeps PageList's defaults.
        Map<Object, Object> modelMap = new HashMap<>();
        pageList.setCondtitonStr(this.getQueryCondition(request));
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);
        if("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)){
            pageList.setOrderType(order);
        }
        if(sort != null && sort.matches("\\w+")){
            pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
        }
        // The service fills items and the total count into the PageList it returns.
        pageList = service.getByCondition(pageList);
        modelMap.put("rows", pageList.getItems());
        modelMap.put("total", pageList.getTotalCount());
        return modelMap;
    }
    
    /**
     * 根据保单号，分页查询.
     * @param session {@link HttpSession}
     * @param request {@link HttpServletRequest}
     * @param pageList 分页对象
     * @param rows 行数
     * @param page 当前页
     * @param entity 实体类，多条件查询
     * @param order orderType排序类型
     * @param sort 排序对应字段
     * @param policyCode 保单号
     * @param changeId 批单ID
     * @return {@link Object}
     */
    @RequestMapping(value = "queryChangeListByPolicyId")
    @ResponseBody
    public Object queryChangeListByPolicyId(HttpSession session, HttpServletRequest request, PageList<RecognizeeInfo> pageList,
            int rows, int page, RecognizeeInfo entity, String order, String sort,String policyCode,long changeId) {
        // Paged search over one policy's records. Paging, order and filter handling match
        // simpleQuery, and policyCode reaches the service unchanged, without the blank or "null"
        // check used elsewhere.
        Map<Object, Object> modelMap = new HashMap<>();
        pageList.setCondtitonStr(this.getQueryCondition(request));
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);
        if("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)){
            pageList.setOrderType(order);
        }
        if(sort != null && sort.matches("\\w+")){
            pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
        }
        pageList = service.queryChangeListByPolicyId(pageList,policyCode);
        modelMap.put("rows", pageList.getItems());
        modelMap.put("total", pageList.getTotalCount());
        return modelMap;
    }
    /**
     * 根据主键id查询实体.
     * @param session {@link HttpSession}
     * @param request {@link HttpServletRequest}
     * @param id 主键
     * @param isModify 是否编辑
     * @return {@link Object}
     */
    @RequestMapping(value = "findById")
    @ResponseBody
    public Object findById(HttpSession session, HttpServletRequest request, long id,String isModify) {
        // Returns ret "0" whether or not a record exists; data holds whatever findByPrimaryKey
        // returned.
        RecognizeeInfo entity = service.findByPrimaryKey(id);
        Map<Object, Object> modelMap = new HashMap<>();
        modelMap.put("ret", "0");
        modelMap.put("data", entity);
        return modelMap;
    }

    /**
     * 更新数据.
     * @param session {@link HttpSession}
     * @param request {@link HttpServletRequest}
     * @param entity 实体类，多条件查询
     * @param id 主键
     * @return {@link Object}
     */
    @RequestMapping(value = "update")
    @ResponseBody
    public Object update(HttpSession session, HttpServletRequest request, RecognizeeInfo entity,Long id) {
        // Updates a record from the bound fields. The id can arrive inside the entity or as a
        // separate id parameter, and the entity's own id wins when both are present.
        Map<Object, Object> modelMap = new HashMap<>();
        if(entity.getId() == null){
          entity.setId(id);  
        }
        // Only modifyDate is stamped here; createDate and delFlag are left as bound from the
        // request.
        entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
        service.update(entity);
        modelMap.put("ret", "0");
        modelMap.put("data", entity);
        return modelMap;
    }

    /**
     * 自动生成query sql.
     * @param qca {@link HttpServletRequest}
     * @return String
     */
    private String getQueryCondition(HttpServletRequest qca) {
        // Builds the condition text for the paged queries from request parameters. backFlag=true
        // returns an empty string at once, so every filter parameter is ignored for that request.
        if ("true".equals(qca.getParameter("backFlag"))) {
            return "";
        }
        // An anonymous QueryBuilder whose andCondition fills the inherited conditions array;
        // build() at the end produces the returned text.
        QueryBuilder builder = new QueryBuilder() {
            @Override
            public void andCondition() {
                // Each entry names a request parameter, the SQL text placed before and after its
                // value, and the target column. like '...%' gives prefix matches; =' ' gives exact
                // matches for gender, idType, idNumber, serialNumber, planNumber and personName.
                // Date columns use to_date with YYYY-MM-DD: ...Start is an inclusive >= bound,
                // ...End a strict < bound via pushConditionEndDate. So mobileNumber=138 pairs
                // MOBILE_NUMBER with like '138%'.
                this.conditions = new String[]{
                    pushCondition(qca, "arg69", "like '", "%'", "ARG69"),
                    pushCondition(qca, "arg70", "like '", "%'", "ARG70"),
                    pushCondition(qca, "arg71", "like '", "%'", "ARG71"),
                    pushCondition(qca, "arg72", "like '", "%'", "ARG72"),
                    pushCondition(qca, "arg73", "like '", "%'", "ARG73"),
                    pushCondition(qca, "arg74", "like '", "%'", "ARG74"),
                    pushCondition(qca, "arg75", "like '", "%'", "ARG75"),
                    pushCondition(qca, "arg76", "like '", "%'", "ARG76"),
                    pushCondition(qca, "arg77", "like '", "%'", "ARG77"),
                    pushCondition(qca, "arg78", "like '", "%'", "ARG78"),
                    pushCondition(qca, "arg79", "like '", "%'", "ARG79"),
                    pushCondition(qca, "arg80", "like '", "%'", "ARG80"),
                    pushCondition(qca, "arg81", "like '", "%'", "ARG81"),
                    pushCondition(qca, "arg82", "like '", "%'", "ARG82"),
                    pushCondition(qca, "arg83", "like '", "%'", "ARG83"),
                    pushCondition(qca, "arg84", "like '", "%'", "ARG84"),
                    pushCondition(qca, "arg85", "like '", "%'", "ARG85"),
                    pushCondition(qca, "arg86", "like '", "%'", "ARG86"),
                    pushCondition(qca, "arg87", "like '", "%'", "ARG87"),
                    pushCondition(qca, "arg88", "like '", "%'", "ARG88"),
                    pushCondition(qca, "arg89", "like '", "%'", "ARG89"),
                    pushCondition(qca, "arg90", "like '", "%'", "ARG90"),
                    pushCondition(qca, "arg91", "like '", "%'", "ARG91"),
                    pushCondition(qca, "arg92", "like '", "%'", "ARG92"),
                    pushCondition(qca, "arg93", "like '", "%'", "ARG93"),
                    pushCondition(qca, "arg94", "like '", "%'", "ARG94"),
                    pushCondition(qca, "arg95", "like '", "%'", "ARG95"),
                    pushCondition(qca, "arg96", "like '", "%'", "ARG96"),
                    pushCondition(qca, "arg97", "like '", "%'", "ARG97"),
                    pushCondition(qca, "arg98", "like '", "%'", "ARG98"),
                    pushCondition(qca, "arg99", "like '", "%'", "ARG99"),
                    pushCondition(qca, "arg100", "like '", "%'", "ARG100"),
                    pushCondition(qca, "arg101", "like '", "%'", "ARG101"),
                    pushCondition(qca, "arg102", "like '", "%'", "ARG102"),
                    pushCondition(qca, "arg103", "like '", "%'", "ARG103"),
                    pushCondition(qca, "arg104", "like '", "%'", "ARG104"),
                    pushCondition(qca, "arg105", "like '", "%'", "ARG105"),
                    pushCondition(qca, "arg106", "like '", "%'", "ARG106"),
                    pushCondition(qca, "arg107", "like '", "%'", "ARG107"),
                    pushCondition(qca, "arg108", "like '", "%'", "ARG108"),
                    pushCondition(qca, "arg109", "like '", "%'", "ARG109"),
                    pushCondition(qca, "arg110", "like '", "%'", "ARG110"),
                    pushCondition(qca, "arg111", "like '", "%'", "ARG111"),
                    pushCondition(qca, "arg112", "like '", "%'", "ARG112"),
                    pushCondition(qca, "arg113", "like '", "%'", "ARG113"),
                    pushCondition(qca, "arg114", "like '", "%'", "ARG114"),
                    pushCondition(qca, "arg115", "like '", "%'", "ARG115"),
                    pushCondition(qca, "arg116", "like '", "%'", "ARG116"),
                    pushCondition(qca, "arg117", "like '", "%'", "ARG117"),
                    pushCondition(qca, "arg118", "like '", "%'", "ARG118"),
                    pushCondition(qca, "arg119", "like '", "%'", "ARG119"),
                    pushCondition(qca, "arg120", "like '", "%'", "ARG120"),

                    
                    pushCondition(qca, "gender", "='", "'", "GENDER"),
                    pushCondition(qca, "birthdayStart", ">=to_date('", "','YYYY-MM-DD')", "BIRTHDAY"),
                    pushConditionEndDate(qca, "birthdayEnd", "<to_date('", "','YYYY-MM-DD')", "BIRTHDAY"),
                    pushCondition(qca, "telephoneNumber", "like '", "%'", "TELEPHONE_NUMBER"),
                    pushCondition(qca, "mobileNumber", "like '", "%'", "MOBILE_NUMBER"),
                    pushCondition(qca, "emailAddress", "like '", "%'", "EMAIL_ADDRESS"),
                    pushCondition(qca, "wechatNumber", "like '", "%'", "WECHAT_NUMBER"),
                    pushCondition(qca, "idType", "='", "'", "ID_TYPE"),
                    pushCondition(qca, "idNumber", "='", "'", "ID_NUMBER"),
                    pushCondition(qca, "isRetirement", "like '", "%'", "IS_RETIREMENT"),
                    pushCondition(qca, "mainInsureName", "like '", "%'", "MAIN_INSURE_NAME"),
                    pushCondition(qca, "mainInsureIdNumber", "like '", "%'", "MAIN_INSURE_ID_NUMBER"),
                    pushCondition(qca, "secondInsureName", "like '", "%'", "SECOND_INSURE_NAME"),
                    pushCondition(qca, "secondInsureIdNumber", "like '", "%'", "SECOND_INSURE_ID_NUMBER"),
                    pushCondition(qca, "withMainInsureRelationship", "like '", "%'", "WITH_MAIN_INSURE_RELATIONSHIP"),
                    pushCondition(qca, "mainInsureSerialNumber", "like '", "%'", "MAIN_INSURE_SERIAL_NUMBER"),
                    pushCondition(qca, "currOccupationCode", "like '", "%'", "CURR_OCCUPATION_CODE"),
                    pushCondition(qca, "isStatutoryBenefit", "like '", "%'", "IS_STATUTORY_BENEFIT"),
                    pushCondition(qca, "statutoryBenefitName", "like '", "%'", "STATUTORY_BENEFIT_NAME"),
                    pushCondition(qca, "statutoryBenefitRelationshi", "like '", "%'", "STATUTORY_BENEFIT_RELATIONSHI"),
                    pushCondition(qca, "bankCode", "like '", "%'", "BANK_CODE"),
                    pushCondition(qca, "bankAccount", "like '", "%'", "BANK_ACCOUNT"),
                    pushCondition(qca, "bankCode2", "like '", "%'", "BANK_CODE2"),
                    pushCondition(qca, "bankAccount2", "like '", "%'", "BANK_ACCOUNT2"),
                    pushCondition(qca, "bankPersonName", "like '", "%'", "BANK_PERSON_NAME"),
                    pushCondition(qca, "accountIdType", "like '", "%'", "ACCOUNT_ID_TYPE"),
                    pushCondition(qca, "accountIdNumber", "like '", "%'", "ACCOUNT_ID_NUMBER"),
                    pushCondition(qca, "nation", "like '", "%'", "NATION"),
                    pushCondition(qca, "medicalInsuranceNumber", "like '", "%'", "MEDICAL_INSURANCE_NUMBER"),
                    pushCondition(qca, "liveTown", "like '", "%'", "LIVE_TOWN"),
                    pushCondition(qca, "liveVillage", "like '", "%'", "LIVE_VILLAGE"),
                    pushCondition(qca, "marriageState", "like '", "%'", "MARRIAGE_STATE"),
                    pushCondition(qca, "householdNumber", "like '", "%'", "HOUSEHOLD_NUMBER"),
                    pushCondition(qca, "householdHeadRelationship", "like '", "%'", "HOUSEHOLD_HEAD_RELATIONSHIP"),
                    pushCondition(qca, "policy", "like '", "%'", "POLICY"),
                    pushCondition(qca, "education", "like '", "%'", "EDUCATION"),
                    pushCondition(qca, "occupation", "like '", "%'", "OCCUPATION"),
                    pushCondition(qca, "contactWay", "like '", "%'", "CONTACT_WAY"),
                    pushCondition(qca, "contactAddress", "like '", "%'", "CONTACT_ADDRESS"),
                    pushCondition(qca, "workUnit", "like '", "%'", "WORK_UNIT"),
                    pushCondition(qca, "workUnitType", "like '", "%'", "WORK_UNIT_TYPE"),
                    pushCondition(qca, "joinType", "like '", "%'", "JOIN_TYPE"),
                    pushCondition(qca, "joinTypeModifyTimeStart", ">=to_date('", "','YYYY-MM-DD')", "JOIN_TYPE_MODIFY_TIME"),
                    pushConditionEndDate(qca, "joinTypeModifyTimeEnd", "<to_date('", "','YYYY-MM-DD')", "JOIN_TYPE_MODIFY_TIME"),
                    pushCondition(qca, "chronicDiseaseOne", "like '", "%'", "CHRONIC_DISEASE_ONE"),
                    pushCondition(qca, "chronicDiseaseTwo", "like '", "%'", "CHRONIC_DISEASE_TWO"),
                    pushCondition(qca, "chronicDiseaseTree", "like '", "%'", "CHRONIC_DISEASE_TREE"),
                    pushCondition(qca, "medicalHospitalCode", "like '", "%'", "MEDICAL_HOSPITAL_CODE"),
                    pushCondition(qca, "mdeicalInsuredOrgCode", "like '", "%'", "MDEICAL_INSURED_ORG_CODE"),
                    pushCondition(qca, "personType", "like '", "%'", "PERSON_TYPE"),
                    pushCondition(qca, "remark", "like '", "%'", "REMARK"),
                    pushCondition(qca, "orgCode", "like '", "%'", "ORG_CODE"),
                    pushCondition(qca, "createUser", "like '", "%'", "CREATE_USER"),
                    pushCondition(qca, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
                    pushConditionEndDate(qca, "createDateEnd", "<to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
                    pushCondition(qca, "modifyUser", "like '", "%'", "MODIFY_USER"),
                    pushCondition(qca, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
                    pushConditionEndDate(qca, "modifyDateEnd", "<to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
                    pushCondition(qca, "delFlag", "like '", "%'", "DEL_FLAG"),
                    pushCondition(qca, "dataVersion", "like '", "%'", "DATA_VERSION"),
                    pushCondition(qca, "arg1", "like '", "%'", "ARG1"),
                    pushCondition(qca, "arg2", "like '", "%'", "ARG2"),
                    pushCondition(qca, "arg3", "like '", "%'", "ARG3"),
                    pushCondition(qca, "arg4", "like '", "%'", "ARG4"),
                    pushCondition(qca, "arg5", "like '", "%'", "ARG5"),
                    pushCondition(qca, "arg6", "like '", "%'", "ARG6"),
                    pushCondition(qca, "arg7", "like '", "%'", "ARG7"),
                    pushCondition(qca, "arg8", "like '", "%'", "ARG8"),
                    pushCondition(qca, "arg9", "like '", "%'", "ARG9"),
                    pushCondition(qca, "arg10", "like '", "%'", "ARG10"),
                    pushCondition(qca, "arg11", "like '", "%'", "ARG11"),
                    pushCondition(qca, "arg12", "like '", "%'", "ARG12"),
                    pushCondition(qca, "arg13", "like '", "%'", "ARG13"),
                    pushCondition(qca, "arg14", "like '", "%'", "ARG14"),
                    pushCondition(qca, "arg15", "like '", "%'", "ARG15"),
                    pushCondition(qca, "arg16", "like '", "%'", "ARG16"),
                    pushCondition(qca, "arg17", "like '", "%'", "ARG17"),
                    pushCondition(qca, "arg18", "like '", "%'", "ARG18"),
                    pushCondition(qca, "arg19", "like '", "%'", "ARG19"),
                    pushCondition(qca, "arg20", "like '", "%'", "ARG20"),
                    pushCondition(qca, "arg21", "like '", "%'", "ARG21"),
                    pushCondition(qca, "arg22", "like '", "%'", "ARG22"),
                    pushCondition(qca, "arg23", "like '", "%'", "ARG23"),
                    pushCondition(qca, "arg24", "like '", "%'", "ARG24"),
                    pushCondition(qca, "arg25", "like '", "%'", "ARG25"),
                    pushCondition(qca, "arg26", "like '", "%'", "ARG26"),
                    pushCondition(qca, "arg27", "like '", "%'", "ARG27"),
                    pushCondition(qca, "arg28", "like '", "%'", "ARG28"),
                    pushCondition(qca, "arg29", "like '", "%'", "ARG29"),
                    pushCondition(qca, "arg30", "like '", "%'", "ARG30"),
                    pushCondition(qca, "arg31", "like '", "%'", "ARG31"),
                    pushCondition(qca, "arg32", "like '", "%'", "ARG32"),
                    pushCondition(qca, "arg33", "like '", "%'", "ARG33"),
                    pushCondition(qca, "arg34", "like '", "%'", "ARG34"),
                    pushCondition(qca, "arg35", "like '", "%'", "ARG35"),
                    pushCondition(qca, "arg36", "like '", "%'", "ARG36"),
                    pushCondition(qca, "arg37", "like '", "%'", "ARG37"),
                    pushCondition(qca, "arg38", "like '", "%'", "ARG38"),
                    pushCondition(qca, "arg39", "like '", "%'", "ARG39"),
                    pushCondition(qca, "arg40", "like '", "%'", "ARG40"),
                    pushCondition(qca, "arg41", "like '", "%'", "ARG41"),
                    pushCondition(qca, "arg42", "like '", "%'", "ARG42"),
                    pushCondition(qca, "arg43", "like '", "%'", "ARG43"),
                    pushCondition(qca, "arg44", "like '", "%'", "ARG44"),
                    pushCondition(qca, "arg45", "like '", "%'", "ARG45"),
                    pushCondition(qca, "arg46", "like '", "%'", "ARG46"),
                    pushCondition(qca, "arg47", "like '", "%'", "ARG47"),
                    pushCondition(qca, "arg48", "like '", "%'", "ARG48"),
                    pushCondition(qca, "arg49", "like '", "%'", "ARG49"),
                    pushCondition(qca, "arg50", "like '", "%'", "ARG50"),
                    pushCondition(qca, "arg51", "like '", "%'", "ARG51"),
                    pushCondition(qca, "arg52", "like '", "%'", "ARG52"),
                    pushCondition(qca, "arg53", "like '", "%'", "ARG53"),
                    pushCondition(qca, "arg54", "like '", "%'", "ARG54"),
                    pushCondition(qca, "arg55", "like '", "%'", "ARG55"),
                    pushCondition(qca, "arg56", "like '", "%'", "ARG56"),
                    pushCondition(qca, "arg57", "like '", "%'", "ARG57"),
                    pushCondition(qca, "arg58", "like '", "%'", "ARG58"),
                    pushCondition(qca, "arg59", "like '", "%'", "ARG59"),
                    pushCondition(qca, "arg60", "like '", "%'", "ARG60"),
                    pushCondition(qca, "arg61", "like '", "%'", "ARG61"),
                    pushCondition(qca, "arg62", "like '", "%'", "ARG62"),
                    pushCondition(qca, "arg63", "like '", "%'", "ARG63"),
                    pushCondition(qca, "arg64", "like '", "%'", "ARG64"),
                    pushCondition(qca, "arg65", "like '", "%'", "ARG65"),
                    pushCondition(qca, "arg66", "like '", "%'", "ARG66"),
                    pushCondition(qca, "arg67", "like '", "%'", "ARG67"),
                    pushCondition(qca, "arg68", "like '", "%'", "ARG68"),
                    pushCondition(qca, "insureInfoId", "like '", "%'", "INSURE_INFO_ID"),
                    pushCondition(qca, "serialNumber", "='", "'", "SERIAL_NUMBER"),
                    pushCondition(qca, "holderDateStart", ">=to_date('", "','YYYY-MM-DD')", "HOLDER_DATE"),
                    pushConditionEndDate(qca, "holderDateEnd", "<to_date('", "','YYYY-MM-DD')", "HOLDER_DATE"),
                    pushCondition(qca, "validateDateStart", ">=to_date('", "','YYYY-MM-DD')", "VALIDATE_DATE"),
                    pushConditionEndDate(qca, "validateDateEnd", "<to_date('", "','YYYY-MM-DD')", "VALIDATE_DATE"),
                    pushCondition(qca, "hiValidateDateStart", ">=to_date('", "','YYYY-MM-DD')", "HI_VALIDATE_DATE"),
                    pushConditionEndDate(qca, "hiValidateDateEnd", "<to_date('", "','YYYY-MM-DD')", "HI_VALIDATE_DATE"),
                    pushCondition(qca, "hiEndDateStart", ">=to_date('", "','YYYY-MM-DD')", "HI_END_DATE"),
                    pushConditionEndDate(qca, "hiEndDateEnd", "<to_date('", "','YYYY-MM-DD')", "HI_END_DATE"),
                    pushCondition(qca, "jobNumber", "like '", "%'", "JOB_NUMBER"),
                    pushCondition(qca, "planNumber", "='", "'", "PLAN_NUMBER"),
                    pushCondition(qca, "personName", "='", "'", "PERSON_NAME")
                };
            }
        };
        // Returns the combined condition text built from the entries above.
        return builder.build();
    }
}
