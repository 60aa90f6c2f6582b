/*
 * Spring MVC controller under /ClaimBillInfoAction that serves the pages and JSON endpoints for
 * claim bill records, each tied to an accident record and an accept record. Page handlers load the
 * accident record and a CustomizationMain template, then pick an add, update, detail or error
 * view. Save handlers bind a ClaimBillInfo, turn two JSON strings into fee class and fee detail
 * arrays, and pass them to ClaimBillInfoService. They answer with a map whose "ret" is "0" or
 * "-1". Add, audit update and delete then call claimAcceptInfoService.updateDeclare for the bill's
 * accept record. List handlers fill a PageList with paging values, a condition string built by
 * getQueryCondition and sort values that pass isOrderType and isFieldName.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.CustomizationMain;
import com.calronix.ybt.basefeature.entity.MedicalTreatmentMain;
import com.calronix.ybt.basefeature.service.MedicalTreatmentMainService;
import com.calronix.ybt.claim.dao.ClaimBillInfoDao;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimBillInfo;
import com.calronix.ybt.claim.entity.ClaimFeeClassInfo;
import com.calronix.ybt.claim.entity.ClaimFeeInfo;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimAsyncInfoService;
import com.calronix.ybt.claim.service.ClaimBillInfoService;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Arrays;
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
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Comments:赔案票据信息表的Action类
 */
@Controller
@RequestMapping(value = "/ClaimBillInfoAction")
public class ClaimBillInfoAction extends BaseAction {
	/**
	 * Commons Logging logger, used only at debug level for request payloads and service messages.
	 */
	private Log LOG = LogFactory.getLog(ClaimBillInfoAction.class);
	

	/**
	 * Main service for bill records: template lookup, add, update, auditUpdate, remove, paged
	 * queries and the insurance period check.
	 */
	@Autowired(required = true)
	private ClaimBillInfoService service;
	
	/**
	 * Loads the accident record a bill belongs to and computes the daily indemnity value shown on
	 * the add page.
	 */
	@Autowired(required = true)
	private ClaimAccidentsInfoService claimAccidentsInfoService;
	
	/**
	 * Resolves the display name when a bill's medicalDirectory holds a treatment id.
	 */
	@Autowired(required = true)
	private MedicalTreatmentMainService medicalTreatmentMainService;
	
	@Autowired(required = true)
	private ClaimBillInfoDao claimBillInfoDao;
	
	/**
	 * Supplies the pay flag for entry pages and runs updateDeclare after add, audit update and
	 * delete.
	 */
	@Autowired(required = true)
	private ClaimAcceptInfoService claimAcceptInfoService;
	
	/**
	 * Consulted only by simpleQuery, to decide whether the submit adjustment control is shown.
	 */
	@Autowired(required = true)
	private ClaimAsyncInfoService claimAsyncInfoService;
	
	/**
	 * 去开始票据界面
	 * @param session
	 * @param request
	 * @param response
	 * @param isModify 是否是修改标志
	 * @return
	 * @throws IOException
	 */
	@RequestMapping(value = "billEntry")
	public Object billEntry(HttpSession session, HttpServletRequest request,
			HttpServletResponse response,String isModify,long id,Long billId,String ifOutCaseAll)
			throws IOException {

		// Chooses between the update page, the add page and an error page. The accident record is
		// loaded by id. The template is looked up by bill id or by the user's organisation, and a
		// null template leads to the error view. isModify "1" picks the update view, and any other
		// value, null included, picks the add view.
		ModelAndView mv = new ModelAndView();
		// The session user is used only by the organisation-based template lookup on the branch
		// without a bill id.
		User userInfo = UserSession.getUserInfo(request);
		// isAudit is read straight from the request rather than bound as a parameter; below, only
		// "1" is passed on as is and every other value becomes "0".
		String isAudit = request.getParameter("isAudit");
		//根据id查询ClaimAccidentsInfo
		ClaimAccidentsInfo claimAccidentsInfo = claimAccidentsInfoService.findByPrimaryKey(id);
		mv.addObject("CAInfoEntity", claimAccidentsInfo);
		// The policy code of the accident record drives this pay flag and the bill-based template
		// lookup, so an accident record that is not found fails here with a NullPointerException
		// before any view is chosen.
		String flag=claimAcceptInfoService.isPayInYbt(claimAccidentsInfo.getPolicyCode());
		
 		CustomizationMain customerzationMain = null;
		// The bill-based lookup runs only when billId is present, because a Long never equals the
		// empty string; a new bill with no id falls back to the template set for the user's
		// organisation.
		if (billId != null || "".equals(billId)) {
			customerzationMain = service.getCustomInfoByBillId(billId, claimAccidentsInfo.getPolicyCode());
		} else {
			customerzationMain = service.getCustomInfoByOrgCode(userInfo);
		}

		// A null template from either lookup skips both entry views and ends in the error view
		// below.
		if (customerzationMain != null) {

			// Example: isModify "1" with billId 15 opens the update page with 15 as
			// claimBillInfoId, and the page loads that bill; isModify null or "0" opens the add
			// page instead.
			if ("1".equals(isModify)) {//修改票据界面
				
				mv.setViewName("/ybt/claim/claimBillInfo/ClaimBillInfoUpdate");
				//注意，当是修改标志为1的时候，代表是修改定制化页面对应的票据的数据
				mv.addObject("claimBillInfoId", billId);
				mv.addObject("flag", flag);
				mv.addObject("ifOutCaseAll", ifOutCaseAll);
				// claimRecognizeeInfoId goes into the request attributes on both branches, while
				// flag and the template go into the model.
				request.setAttribute("claimRecognizeeInfoId", claimAccidentsInfo.getClaimRecognizeeInfoId());
				// Normalises the audit flag so the update page always receives either "1" or "0".
				if ("1".equals(isAudit)) {
					request.setAttribute("isAudit", isAudit);
				} else {
					request.setAttribute("isAudit", "0");
				}

			} else {//新建票据界面
				
				// Daily indemnity is computed only for the add page; the update branch does not
				// set it.
				String dailyIndemnity = claimAccidentsInfoService.getDailyIndemnity(claimAccidentsInfo);
				request.setAttribute("claimRecognizeeInfoId", claimAccidentsInfo.getClaimRecognizeeInfoId());
				request.setAttribute("dailyIndemnity", dailyIndemnity);
				mv.addObject("flag", flag);
				mv.setViewName("/ybt/claim/claimBillInfo/ClaimBillInfoAdd");
			}
			mv.addObject("entity", customerzationMain);
			return mv;
		}
		// Reached only when no template was found; the message tells the user to contact the
		// maintenance staff.
		mv.setViewName("/ybt/contract/global/error");
		mv.addObject("errorMsg", "未找到对应的定制化模板信息，请联系医保通维护人员");
		return mv;
		
	}
	
	/**
	 * 查看赔案票据界面
	 * @param session
	 * @param request
	 * @param response
	 * @param claimAccidentsInfoId 
	 * @return
	 * @throws IOException
	 */
	@RequestMapping(value = "billEntryDetail")
	public Object billEntryDetail(HttpSession session, HttpServletRequest request,
			HttpServletResponse response,Long claimAccidentsInfoId,Long billId)
			throws IOException {

		// Read-only detail page. It uses the same template lookup rule as billEntry but always
		// renders the detail view, even when the template is null, and passes billId through so
		// the page can load the bill.
		ModelAndView mv = new ModelAndView();
		User userInfo = UserSession.getUserInfo(request);
		//根据id查询ClaimAccidentsInfo
		ClaimAccidentsInfo claimAccidentsInfo = claimAccidentsInfoService.findByPrimaryKey(claimAccidentsInfoId);
		mv.addObject("CAInfoEntity", claimAccidentsInfo);
		//有票据id时按票据和保单号查询定制化页面，否则按用户机构查询
		
		CustomizationMain customerzationMain = null;
		// Same rule as billEntry: a present billId looks up by bill and policy code, otherwise the
		// lookup goes by the user's organisation.
		if (billId != null || "".equals(billId)) {
			customerzationMain= service.getCustomInfoByBillId(billId, claimAccidentsInfo.getPolicyCode());
		} else {
			customerzationMain = service.getCustomInfoByOrgCode(userInfo);
		}
			
		mv.setViewName("/ybt/claim/claimBillInfo/ClaimBillInfoDetail");
		mv.addObject("claimBillInfoId", billId);
		request.setAttribute("claimRecognizeeInfoId", claimAccidentsInfo.getClaimRecognizeeInfoId());
		mv.addObject("entity", customerzationMain);

			
		return mv;
		
	}
	
	/**
	 * 根据cai的id集合查询cbi票据对象
	 * @param ids
	 * @return
	 */
	@RequestMapping("getListByCAInfoId")
	@ResponseBody
	public Object getListByCAInfoId(String ids) {

		// The ids string is passed unchanged as the only "ids" entry of a parameter map, so the
		// service decides how the list is split and matched; the bills come back under the key
		// listByCAInfoId.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		 LOG.debug("校验所选事故者票据  是否受理 ，所选中的事故者id:"+ids);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("ids", ids);
		List<ClaimBillInfo> listByCAInfoId = service.getListByCAInfoId(map);
		
		modelMap.put("listByCAInfoId", listByCAInfoId);

		return modelMap;
	}
	
	/**
	 * 去开始票据界面
	 * 
	 * @param session
	 * @param request
	 * @param response
	 * @param id
	 *            定制化页面id
	 * @param claimAccidentsInfoId
	 * @param liabId
	 * @param productId
	 * @return
	 * @throws IOException
	 */
	@RequestMapping(value = "billEntryByCustomId")
	public Object billEntryByCustomId(HttpSession session, HttpServletRequest request,
			HttpServletResponse response,long id,Long claimAccidentsInfoId,String liabId,String productId )
			throws IOException {

		// Opens the add page for a template chosen explicitly by id, instead of searching by bill
		// or organisation. liabId and productId are placed in the request attributes for the page,
		// and flag is copied straight from the request parameter "flag" rather than computed by
		// isPayInYbt.
		ModelAndView mv = new ModelAndView();
		// The accident record supplies claimRecognizeeInfoId and the daily indemnity used below.
		ClaimAccidentsInfo claimAccidentsInfo = claimAccidentsInfoService.findByPrimaryKey(claimAccidentsInfoId);
		
		CustomizationMain customerzationMain = service.getCustomInfoByCustomId(id);
		
		mv.addObject("CAInfoEntity", claimAccidentsInfo);
		//获取出险人记录的id
		request.setAttribute("claimRecognizeeInfoId", claimAccidentsInfo.getClaimRecognizeeInfoId());
		String dailyIndemnity = claimAccidentsInfoService.getDailyIndemnity(claimAccidentsInfo);
		request.setAttribute("dailyIndemnity", dailyIndemnity);
		request.setAttribute("liabId", liabId);
		request.setAttribute("productId", productId);
		
		mv.setViewName("/ybt/claim/claimBillInfo/ClaimBillInfoAdd");
		mv.addObject("entity", customerzationMain);
		mv.addObject("flag", request.getParameter("flag"));

		return mv;
		
	}

	/**
	 * 新增信息
	 * @param session
	 * @param request
	 * @param response
	 * @param entity 新增信息实体对象
	 * @return
	 */
	@ResponseBody
	@RequestMapping("add")
	public Object add(HttpSession session, HttpServletRequest request,
			HttpServletResponse response,ClaimBillInfo entity,String productName,String liabName, String jsonClass,String jsonInfo
			,Long claimAccidentsInfoId,Long claimAcceptInfoId,Long customizationMainId,Long medicalId,String singleCode) {
		
		// Builds a new bill from the bound fields and the explicit parameters, converts the two
		// JSON strings into fee arrays and hands everything to service.add. The reply carries ret
		// "0" on success or "-1" with msg on failure, and data holds the entity.
		LOG.debug("jsonClass="+jsonClass);
		LOG.debug("jsonInfo="+jsonInfo);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息"+entity);
		//获取用户信息
		User userInfo = UserSession.getUserInfo(request);
		//操作用户
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setCreateUser(userInfo.getUserId().toString());
		// Every new bill starts with delFlag "0", whatever the request sent.
		entity.setDelFlag("0");
		// productName and liabName arrive as separate request parameters and are copied onto the
		// entity here.
		entity.setProductName(productName);
		entity.setLiabName(liabName);
		ClaimFeeClassInfo[] claimFeeClassInfoList = null;
		ClaimFeeInfo[] claimFeeInfoList = null;
		// json-lib's JSONArray.toArray maps each JSON object to a ClaimFeeClassInfo by property
		// name; a missing or empty jsonClass leaves the array null, so the service receives null
		// rather than an empty array.
		if (jsonClass != null && !"".equals(jsonClass)) {
			
			JSONArray json = JSONArray.fromObject(jsonClass);
			claimFeeClassInfoList = (ClaimFeeClassInfo[]) JSONArray.toArray(json, ClaimFeeClassInfo.class);
			
		}
		// Same conversion for the fee detail rows; a missing or empty jsonInfo also passes null
		// on.
		if (jsonInfo != null && !"".equals(jsonInfo)) {
			
			JSONArray json = JSONArray.fromObject(jsonInfo);
			claimFeeInfoList = (ClaimFeeInfo[]) JSONArray.toArray(json, ClaimFeeInfo.class);

		}
		
		// Each explicit id overwrites the bound entity only when it is supplied, so a null
		// parameter keeps whatever the form binding produced.
		if (claimAccidentsInfoId != null) {
			entity.setClaimAccidentsInfoId(claimAccidentsInfoId);
		}
		
		if (claimAcceptInfoId != null) {
			entity.setClaimAcceptInfoId(claimAcceptInfoId);
		}
		if (customizationMainId != null) {
			entity.setCustomizationMainId(customizationMainId);
		}
		// medicalDirectory is set only for notes type "3" with a medicalId given, and is stored as
		// a decimal string that findByClaimBillInfoId later parses back. Example: medicalId 27 and
		// notesType "3" store "27"; notesType "1" keeps the bound value.
		if (medicalId != null && !"".equals(medicalId)&&"3".equals(entity.getNotesType())) {
			entity.setMedicalDirectory(medicalId.toString());
		}
		Map addMap = new HashMap();
		try {
			// customizationMainId, productId and liabId are read back from the entity after the
			// overrides above, so the service sees the same values as the record it saves.
			addMap = service.add(entity, entity.getCustomizationMainId(),claimFeeClassInfoList,claimFeeInfoList, entity.getProductId(), entity.getLiabId());
			LOG.debug("修改分单案件合计发生金额");
		} catch (ServiceException e) {
			LOG.debug(e.getMessage());
			modelMap.put("ret", "-1");
			modelMap.put("msg", e.getMessage());
			modelMap.put("data", entity);
			return modelMap;
		}
		// The service's result map uses isSuccess "1" for passed checks, msg for the message and
		// entity for the record to return.
		String isSuccess = (String)addMap.get("isSuccess");
		String addMsg = (String)addMap.get("msg");

		if ("1".equals(isSuccess)) {//校验成功
			//返回成功标识
			modelMap.put("ret", "0");
			// Both branches replace the submitted entity with the copy the service returned.
			entity = (ClaimBillInfo)addMap.get("entity");
		} else {
			modelMap.put("ret", "-1");
			modelMap.put("msg", addMsg);
			entity = (ClaimBillInfo)addMap.get("entity");
		}
		
		// Runs for both outcomes of isSuccess, using the accept id of the entity the service
		// returned, so that map must carry an entity.
		claimAcceptInfoService.updateDeclare(entity.getClaimAcceptInfoId());
		modelMap.put("data", entity);
		

		return modelMap;
	}

	/**
	 * 删除信息
	 * 
	 * @param session
	 * @param request
	 * @param entity 删除信息实体对象
	 * @return
	 */
	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request,ClaimBillInfo entity) {
		// Only the id needs to be bound. The full record is loaded before removal because the
		// accident and accept ids used afterwards come from the stored row, not from the request.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		entity = service.findByPrimaryKey(entity.getId());
		
		service.remove(entity);
		
		// Loaded after remove and before updateDeclare, so the amounts returned below are read at
		// that point.
		ClaimAccidentsInfo claimAccidentsInfo = claimAccidentsInfoService.findByPrimaryKey(entity.getClaimAccidentsInfoId());
		
		// Refreshes the accept record of the removed bill.
		claimAcceptInfoService.updateDeclare(entity.getClaimAcceptInfoId());
		
		modelMap.put("ret", "0");
		// The client receives the accident record's adjustment and compensation amounts along with
		// ret "0".
		modelMap.put("adjustmentAmount", claimAccidentsInfo.getAdjustmentAmount());
		modelMap.put("compensationAmount", claimAccidentsInfo.getCompensationAmount());
		return modelMap;
	}
	/**
	 * 批量删除信息
	 * 
	 * @param session
	 * @param request
	 * @param list 删除信息的id数组
	 * 赔案界面批量删除
	 * @return
	 */
	@RequestMapping("deleteByIds")
	@ResponseBody
	public Object deleteByIds(HttpSession session, HttpServletRequest request,Long[] list,long claimAccidentsId) {
		// Deletes each id through deleteById, so every bill gets its own remove and updateDeclare;
		// session and request are passed as null because deleteById does not read them. Example:
		// list [5, 6] runs two removes and two updateDeclare calls, then one updateDeclaredAmount.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// A null list fails in Arrays.asList; an empty list deletes nothing but still runs
		// updateDeclaredAmount.
		for (Long id : Arrays.asList(list)) {
			ClaimBillInfo entity = new ClaimBillInfo();
			entity.setId(id);
			deleteById(null, null, entity);
		}
		
		LOG.debug("票据删除后，统计并修改分单案件合计发生金额");
		// Runs once after every removal, for the single accident id given, whichever accident
		// records the bills belonged to.
		service.updateDeclaredAmount(claimAccidentsId);
		
		modelMap.put("ret", "0");
		return modelMap;
	}



	/**
	 * 简单查询搜索的条件是在需要的字段上输入相关信息
	 * 
	 * @param session
	 * @param request
	 *            常用request,session定义以便操作进行查询条件生成
	 * @param pl
	 *            分页所使用的参数
	 * @param rows
	 *            用于分页
	 * @param page
	 *            用于分页
	 * @return
	 */
	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, 
			HttpServletRequest request, PageList<ClaimBillInfo> pl,
			int rows, int page, ClaimBillInfo entity, String order,
			String sort,String batchCode) {
		// Paged search with filters taken from the request parameters. The order and sort
		// parameters are ignored and results are always sorted ascending on CAlCU_DATE. The reply
		// holds rows, total and the submitAdjustment flag.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// 分页，根据条件查询记录
		pl.setCondtitonStr(getQueryCondition(request));
		pl.setPageSize(rows);
		pl.setCurrentPage(page);
		// The fixed ordering overwrites any order values bound into pl.
		pl.setOrderType("ASC");
		pl.setOrderField("CAlCU_DATE");
		pl = service.getByCondition(pl);
		//如果该批次存在异步调整，则隐藏提交调整
		if(claimAsyncInfoService.existsAsync(batchCode)){
			// "hidden" when existsAsync reports an async record for batchCode, "show" otherwise;
			// the page reads this value to toggle the submit adjustment control.
			modelMap.put("submitAdjustment", "hidden");
		}else{
			modelMap.put("submitAdjustment", "show");
		}
		
		modelMap.put("rows", pl.getItems());
		modelMap.put("total", pl.getTotalCount());
		return modelMap;
	}
	/**
	 * 简单查询搜索的条件是在需要的字段上输入相关信息
	 * 
	 * @param session
	 * @param request
	 *            常用request,session定义以便操作进行查询条件生成
	 * @param pl
	 *            分页所使用的参数
	 * @param rows
	 *            用于分页
	 * @param page
	 *            用于分页
	 * @return
	 */
	@RequestMapping("conditionSimpleQuery")
	@ResponseBody
	public Object conditionSimpleQuery(HttpSession session, 
			HttpServletRequest request, PageList<ClaimBillInfo> pl,
			int rows, int page, ClaimBillInfo entity, String order,
			String sort) {
		// Same paging and filters as simpleQuery, but the order field is cleared and
		// getBySimpleCondition is called; there is no submitAdjustment key in the reply.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// 分页，根据条件查询记录
		pl.setCondtitonStr(getQueryCondition(request));
		pl.setPageSize(rows);
		pl.setCurrentPage(page);

		pl.setOrderField(null);

		// 执行查询，产生查询结果
		pl = service.getBySimpleCondition(pl);
		modelMap.put("rows", pl.getItems());
		modelMap.put("total", pl.getTotalCount());
		return modelMap;
	}
	/**
	 * 返回所有的信息并组织json
	 * 
	 * @param session
	 * @param request
	 *            常用
	 * @param pl
	 *            分页所使用的参数
	 * @param rows
	 *            当前页包含的数据条数
	 * @param page
	 *            返回的当前页号
	 * @param order
	 *            查询时对数据进行排序的顺序可能是升序（asc）降序（desc）
	 * @param sort
	 *            排序的字段
	 * @return
	 */
	@RequestMapping("queryListByCAIId")
	@ResponseBody
	public Object queryListByCAIId(HttpSession session,
			HttpServletRequest request, PageList<ClaimBillInfo> pl, int rows,
			int page,ClaimBillInfo entity, String order, String sort,long claimAccidentsInfoId) {
		// Lists the bills of one accident record with paging and optional sorting. It differs from
		// queryListByCaiId only in calling getByCondition instead of getListByCondition.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		//clearFlag为1时，查询不存在的记录
		String clearFlag = request.getParameter("clearFlag");
		// clearFlag "1" replaces the caller's id with the fixed id 1. Example:
		// claimAccidentsInfoId 42 with backFlag "true" gives the condition " and
		// claim_accidents_info_id=42", and with clearFlag "1" it gives "...=1".
		if ("1".equals(clearFlag)) {
			claimAccidentsInfoId = (long) 1;
		}
		
		//查询对应的事故者下的所有的cbi
		String accidentsCondtion =  " and claim_accidents_info_id=" + claimAccidentsInfoId;
		
		//分页，根据条件查询记录
		pl.setCondtitonStr(accidentsCondtion+getQueryCondition(request));
		pl.setPageSize(rows);
		pl.setCurrentPage(page);
		//构建排序的字段，根据排序的字段构建Order对象
		if (isOrderType(order)) {
			// Only "asc" or "desc", in any case, reach the order type; any other value leaves pl's
			// bound order type in place.
			pl.setOrderType(order);
		}
		if (isFieldName(sort)) {
			// The sort name must pass isFieldName before VoFieldToColumnName converts it to a
			// column name; otherwise the order field stays as bound.
			pl.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		//执行查询，产生查询结果
		pl = service.getByCondition(pl);
		modelMap.put("rows", pl.getItems());
		modelMap.put("total", pl.getTotalCount());
		return modelMap;
	}
	/**
	 * 返回所有的信息并组织json
	 * 
	 * @param session
	 * @param request
	 *            常用
	 * @param pl
	 *            分页所使用的参数
	 * @param rows
	 *            当前页包含的数据条数
	 * @param page
	 *            返回的当前页号
	 * @param order
	 *            查询时对数据进行排序的顺序可能是升序（asc）降序（desc）
	 * @param sort
	 *            排序的字段
	 * @return
	 */
	@RequestMapping("queryListByCaiId")
	@ResponseBody
	public Object queryListByCaiId(HttpSession session,
			HttpServletRequest request, PageList<ClaimBillInfo> pl, int rows,
			int page,ClaimBillInfo entity, String order, String sort,long claimAccidentsInfoId) {
		// Same steps as queryListByCAIId, including the accident id prefix and the clearFlag rule,
		// but the query goes through getListByCondition.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		//clearFlag为1时，查询不存在的记录
		String clearFlag = request.getParameter("clearFlag");
		// clearFlag "1" swaps the requested accident id for the fixed id 1.
		if ("1".equals(clearFlag)) {
			claimAccidentsInfoId = (long) 1;
		}
		
		//查询对应的事故者下的所有的cbi
		String accidentsCondtion =  " and claim_accidents_info_id=" + claimAccidentsInfoId;
		
		//分页，根据条件查询记录
		pl.setCondtitonStr(accidentsCondtion+getQueryCondition(request));
		pl.setPageSize(rows);
		pl.setCurrentPage(page);
		//构建排序的字段，根据排序的字段构建Order对象
		if (isOrderType(order)) {
			pl.setOrderType(order);
		}
		if (isFieldName(sort)) {
			pl.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		//执行查询，产生查询结果
		pl = service.getListByCondition(pl);
		modelMap.put("rows", pl.getItems());
		modelMap.put("total", pl.getTotalCount());
		return modelMap;
	}
	/**
	 * 通过Id返回单个数据信息的页面
	 * 
	 * @param session
	 * @param request
	 *            常用
	 * @param id 对应操作数据的唯一标识
	 * @return
	 */
	@RequestMapping("findById")
	public Object findById(HttpSession session, HttpServletRequest request,
			long id,  String isModify) {
		// isModify "0" opens the detail view, and any other value, null included, opens the update
		// view; both receive the bill loaded by id.
		ModelAndView mv = new ModelAndView();
		if("0".equals(isModify)) {
			mv.setViewName("ybt/claim/claimBillInfo/ClaimBillInfoDetail"); 
		} else {
			mv.setViewName("ybt/claim/claimBillInfo/ClaimBillInfoUpdate"); 
		}
		
		ClaimBillInfo entity = service.findByPrimaryKey(id);
		
		mv.addObject("entity",entity);

		return mv;
	}

	/**
	 * 通过Id返回单个数据信息并组织到Json返回
	 * 
	 * @param session
	 * @param request
	 *            常用
	 * @param id 对应操作数据的唯一标识
	 * @param customizationMainId
	 * @return
	 */
	@RequestMapping("findByClaimBillInfoId")
	@ResponseBody
	public Object findByClaimBillInfoId(HttpSession session, HttpServletRequest request,
			long id, Long customizationMainId) {
		
		// Returns one bill as JSON, with customizationMainId overwritten by the request value,
		// which may be null.
		ClaimBillInfo entity = service.findByPrimaryKey(id);
		entity.setCustomizationMainId(customizationMainId);
		// medicalDirectory holds the treatment id as text, written by add or update from
		// medicalId; text that is not a number would make Long.parseLong throw
		// NumberFormatException.
		if (entity.getMedicalDirectory() != null&&!"".equals(entity.getMedicalDirectory())) {
			MedicalTreatmentMain medicalTreatmentMain = medicalTreatmentMainService.findByPrimaryKey(Long.parseLong(entity.getMedicalDirectory()));
			entity.setMedicalTreatMentName(medicalTreatmentMain.getName());
		}
		//组织json，将获取的entity赋给modelMap，到前台解析并显示
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		
		return modelMap;
	}

	/**
	 * 更新信息
	 * 
	 * @param session
	 * @param request
	 * @param entity 更新信息实体对象
	 * @param claimBillInfoId 更新是根据id进行更新
	 * @return
	 */
	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,
			ClaimBillInfo entity,Long claimBillInfoId,String productName,String liabName
			,String jsonClass,String jsonInfo,Long claimAccidentsInfoId,Long claimAcceptInfoId,Long customizationMainId,Long medicalId) {
		// Follows the same building steps as add, but sets the id from claimBillInfoId, stamps
		// modify fields instead of create fields and calls service.update. There is no catch here,
		// so an exception from service.update leaves the handler instead of becoming a ret "-1"
		// reply.
		LOG.debug("jsonClass="+jsonClass);
		LOG.debug("jsonInfo="+jsonInfo);
		LOG.debug("claimBillInfoId="+claimBillInfoId);
		
		User userInfo = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("更新信息"+entity);
		// The bound id is replaced by claimBillInfoId; a null parameter sets the id to null.
		entity.setId(claimBillInfoId);
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyUser(userInfo.getUserId().toString());
		// delFlag is reset to "0" on every update.
		entity.setDelFlag("0");
		entity.setProductName(productName);
		entity.setLiabName(liabName);
		ClaimFeeClassInfo[] claimFeeClassInfoList = null;
		ClaimFeeInfo[] claimFeeInfoList = null;
		// Same JSON conversion as add: an absent string passes a null array to the service.
		if (jsonClass != null && !"".equals(jsonClass)) {
			
			JSONArray json = JSONArray.fromObject(jsonClass);
			claimFeeClassInfoList = (ClaimFeeClassInfo[]) JSONArray.toArray(json, ClaimFeeClassInfo.class);
			
		}
		if (jsonInfo != null && !"".equals(jsonInfo)) {
			
			JSONArray json = JSONArray.fromObject(jsonInfo);
			claimFeeInfoList = (ClaimFeeInfo[]) JSONArray.toArray(json, ClaimFeeInfo.class);

		}
		
		if (claimAccidentsInfoId != null) {
			entity.setClaimAccidentsInfoId(claimAccidentsInfoId);
		}
		
		if (claimAcceptInfoId != null) {
			entity.setClaimAcceptInfoId(claimAcceptInfoId);
		}
		if (customizationMainId != null) {
			entity.setCustomizationMainId(customizationMainId);
		}
		// Same rule as add: medicalDirectory changes only for notes type "3" with a medicalId
		// given.
		if (medicalId != null &&!"".equals(medicalId)&&"3".equals(entity.getNotesType())) {
			entity.setMedicalDirectory(medicalId.toString());
		}
		Map addMap = new HashMap();
		
			// The template id is read back from the entity after the override above.
			addMap = service.update(entity, entity.getCustomizationMainId(), claimFeeClassInfoList, claimFeeInfoList);
			
		
		String isSuccess = (String)addMap.get("isSuccess");
		String addMsg = (String)addMap.get("msg");

		// Same reply shape as add: ret, an optional msg and the entity the service returned.
		if ("1".equals(isSuccess)) {//校验成功
			//返回成功标识
			modelMap.put("ret", "0");
			entity = (ClaimBillInfo)addMap.get("entity");
			
		} else {
			modelMap.put("ret", "-1");
			modelMap.put("msg", addMsg);
			entity = (ClaimBillInfo)addMap.get("entity");
			

		}

		modelMap.put("data", entity);

		return modelMap;
	}
	/**
	 * 审核时更新信息
	 * 
	 * @param session
	 * @param request
	 * @param entity 更新信息实体对象
	 * @param claimBillInfoId 更新是根据id进行更新
	 * @return
	 */
	@ResponseBody
	@RequestMapping("auditUpdate")
	public Object auditUpdate(HttpSession session, HttpServletRequest request,
			ClaimBillInfo entity,Long claimBillInfoId,String productName,String liabName
			,String jsonClass,String jsonInfo,Long claimAccidentsInfoId,Long claimAcceptInfoId,Long customizationMainId,Long medicalId) {
		// Same building steps as update, but the call goes to service.auditUpdate. A
		// ServiceException becomes a ret "-1" reply, and updateDeclare runs afterwards as in add.
		LOG.debug("jsonClass="+jsonClass);
		LOG.debug("jsonInfo="+jsonInfo);
		LOG.debug("claimBillInfoId="+claimBillInfoId);
		
		User userInfo = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("更新信息"+entity);
		entity.setId(claimBillInfoId);
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyUser(userInfo.getUserId().toString());
		entity.setDelFlag("0");
		entity.setProductName(productName);
		entity.setLiabName(liabName);
		ClaimFeeClassInfo[] claimFeeClassInfoList = null;
		ClaimFeeInfo[] claimFeeInfoList = null;
		if (jsonClass != null && !"".equals(jsonClass)) {
			
			JSONArray json = JSONArray.fromObject(jsonClass);
			claimFeeClassInfoList = (ClaimFeeClassInfo[]) JSONArray.toArray(json, ClaimFeeClassInfo.class);
			
		}
		if (jsonInfo != null && !"".equals(jsonInfo)) {
			
			JSONArray json = JSONArray.fromObject(jsonInfo);
			claimFeeInfoList = (ClaimFeeInfo[]) JSONArray.toArray(json, ClaimFeeInfo.class);

		}
		
		if (claimAccidentsInfoId != null) {
			entity.setClaimAccidentsInfoId(claimAccidentsInfoId);
		}
		
		if (claimAcceptInfoId != null) {
			entity.setClaimAcceptInfoId(claimAcceptInfoId);
		}
		if (customizationMainId != null) {
			entity.setCustomizationMainId(customizationMainId);
		}
		if (medicalId != null && !"".equals(medicalId)&&"3".equals(entity.getNotesType())) {
			entity.setMedicalDirectory(medicalId.toString());
		}
		Map addMap = new HashMap();
		try {
			addMap = service.auditUpdate(entity, entity.getCustomizationMainId(), claimFeeClassInfoList, claimFeeInfoList);
		} catch (ServiceException e) {
			LOG.debug(e.getMessage());
			modelMap.put("ret", "-1");
			modelMap.put("msg", e.getMessage());
			modelMap.put("data", entity);
			return modelMap;
		}
		String isSuccess = (String)addMap.get("isSuccess");
		String addMsg = (String)addMap.get("msg");

		if ("1".equals(isSuccess)) {//校验成功
			//返回成功标识
			modelMap.put("ret", "0");
			entity = (ClaimBillInfo)addMap.get("entity");
			
		} else {
			modelMap.put("ret", "-1");
			modelMap.put("msg", addMsg);
			entity = (ClaimBillInfo)addMap.get("entity");
			

		}
		
		// Runs whether or not the checks passed, using the accept id of the entity in the
		// service's result map.
		claimAcceptInfoService.updateDeclare(entity.getClaimAcceptInfoId());
		modelMap.put("data", entity);

		return modelMap;
	}
	/**
	 * 校验票据是否可以在保险期间内新增
	 * 
	 * @param session
	 * @param request
	 *            常用
	 * @param entity 票据信息实体对象
	 * @param claimAccidentsInfoId
	 * @param billId
	 * @return
	 */
	@RequestMapping("isInInsurDate")
	@ResponseBody
	public Object isInInsurDate(HttpSession session, HttpServletRequest request,
			ClaimBillInfo entity,Long claimAccidentsInfoId,String billId) {
		
		// Fills the accident id and bill id onto the entity and asks valiDateProductEnd whether
		// the bill may be added within the insurance period. canAddFlag "0" gives ret "-1"; any
		// other value, a missing flag included, gives ret "0". msg is returned in both cases.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		if (claimAccidentsInfoId != null) {
			entity.setClaimAccidentsInfoId(claimAccidentsInfoId);
		}
		
		// A null billId becomes "", so the service always receives a non-null bill id string.
		if (billId == null) {
			entity.setBillId("");
		} else {
			entity.setBillId(billId);
		}
		
		Map retrunMap = service.valiDateProductEnd(entity);
		
		String canAddFlag = (String)retrunMap.get("canAddFlag");
		String msg = (String)retrunMap.get("msg");
		
		if ("0".equals(canAddFlag)) {
				
			modelMap.put("ret", "-1");
			modelMap.put("msg", msg);
				
		} else {
			modelMap.put("ret", "0");
			modelMap.put("msg", msg);
		}
		
		return modelMap;
	}

	/**
	 * True only for "asc" or "desc", ignoring case; null gives false because
	 * equalsIgnoreCase(null) returns false.
	 */
	private static boolean isOrderType(String order) {
		return "asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order);
	}

	/**
	 * Accepts non-empty names made only of letters, digits and underscores. Example: "createDate"
	 * passes, "create_date desc" fails on the space, and null or "" fail at once;
	 * Character.isLetterOrDigit also accepts non-ASCII letters.
	 */
	private static boolean isFieldName(String name) {
		if (name == null || name.length() == 0) {
			return false;
		}
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (!Character.isLetterOrDigit(c) && c != '_') {
				return false;
			}
		}
		return true;
	}

	/**
	 * 用于获取当前操作业务数据在数据库中的列，是对数据库需要查询数据复杂情况时构建查询参数，
	 * 一般构建为ValueObject的属性与数据库表中列的对应。
	 * @param qca
	 * 		该对象内含有查询需要的字段属性
	 * @return
	 */
	private String getQueryCondition(final HttpServletRequest qca) {
		// backFlag "true" drops every request filter, leaving only conditions the caller prepends,
		// such as the accident id prefix in the two list handlers.
		if("true".equals(qca.getParameter("backFlag"))){
			return "";
		}
		// An anonymous QueryBuilder whose andCondition fills the inherited conditions array, one
		// pushCondition per pair of request parameter and column; build() is then called to
		// produce the condition string.
		return new QueryBuilder() {
			@Override
			public void andCondition() {
				// Each entry gives the parameter name, the text placed before and after its value,
				// and the column. Text and amount fields use like ' and %' for a prefix match, the
				// two id fields use = with quotes, and date ranges use Oracle to_date with
				// YYYY-MM-DD: start bounds with >= and end bounds with < through
				// pushConditionEndDate.
				conditions = new String[] {
						pushCondition(qca,"receiptPaymentAmount","like '","%'","RECEIPT_PAYMENT_AMOUNT"),
						pushCondition(qca,"dutyAmount","like '","%'","DUTY_AMOUNT"),
						pushCondition(qca,"claimAcceptInfoId","= '", "'", "CLAIM_ACCEPT_INFO_ID"),
						pushCondition(qca,"claimAccidentsInfoId","= '", "'", "CLAIM_ACCIDENTS_INFO_ID"),
						pushCondition(qca,"acceptFlag","like '","%'","ACCEPT_FLAG"), 
						pushCondition(qca,"noAcceptReason","like '","%'","NO_ACCEPT_REASON"), 
						pushCondition(qca,"remark","like '","%'","REMARK"), 
						pushCondition(qca,"adjustmentAmount","like '","%'","ADJUSTMENT_AMOUNT"), 
						pushCondition(qca,"orgCode","like '","%'","ORG_CODE"), 
						pushCondition(qca,"createUser","like '","%'","CREATE_USER"), 
								pushCondition(qca,"createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
								pushConditionEndDate(qca,"createDateEnd", "<to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushCondition(qca,"modifyUser","like '","%'","MODIFY_USER"), 
								pushCondition(qca,"modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
								pushConditionEndDate(qca,"modifyDateEnd", "<to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						pushCondition(qca,"delFlag","like '","%'","DEL_FLAG"), 
						pushCondition(qca,"dataVersion","like '","%'","DATA_VERSION"), 
						pushCondition(qca,"arg1","like '","%'","ARG1"), 
						pushCondition(qca,"arg2","like '","%'","ARG2"), 
						pushCondition(qca,"arg3","like '","%'","ARG3"), 
						pushCondition(qca,"arg4","like '","%'","ARG4"), 
						pushCondition(qca,"arg5","like '","%'","ARG5"), 
						pushCondition(qca,"arg6","like '","%'","ARG6"), 
						pushCondition(qca,"arg7","like '","%'","ARG7"), 
						pushCondition(qca,"arg8","like '","%'","ARG8"), 
						pushCondition(qca,"arg9","like '","%'","ARG9"), 
						pushCondition(qca,"arg10","like '","%'","ARG10"), 
						pushCondition(qca,"arg11","like '","%'","ARG11"), 
						pushCondition(qca,"arg12","like '","%'","ARG12"), 
						pushCondition(qca,"arg13","like '","%'","ARG13"), 
						pushCondition(qca,"arg14","like '","%'","ARG14"), 
						pushCondition(qca,"arg15","like '","%'","ARG15"), 
						pushCondition(qca,"arg16","like '","%'","ARG16"), 
						pushCondition(qca,"arg17","like '","%'","ARG17"), 
						pushCondition(qca,"arg18","like '","%'","ARG18"), 
						pushCondition(qca,"arg19","like '","%'","ARG19"), 
						pushCondition(qca,"arg20","like '","%'","ARG20"), 
						pushCondition(qca,"arg21","like '","%'","ARG21"), 
						pushCondition(qca,"arg22","like '","%'","ARG22"), 
						pushCondition(qca,"arg23","like '","%'","ARG23"), 
						pushCondition(qca,"arg24","like '","%'","ARG24"), 
						pushCondition(qca,"arg25","like '","%'","ARG25"), 
						pushCondition(qca,"arg26","like '","%'","ARG26"), 
						pushCondition(qca,"arg27","like '","%'","ARG27"), 
						pushCondition(qca,"arg28","like '","%'","ARG28"), 
						pushCondition(qca,"arg29","like '","%'","ARG29"), 
						pushCondition(qca,"arg30","like '","%'","ARG30"), 
						pushCondition(qca,"arg31","like '","%'","ARG31"), 
						pushCondition(qca,"arg32","like '","%'","ARG32"), 
						pushCondition(qca,"arg33","like '","%'","ARG33"), 
						pushCondition(qca,"arg34","like '","%'","ARG34"), 
						pushCondition(qca,"arg35","like '","%'","ARG35"), 
						pushCondition(qca,"arg36","like '","%'","ARG36"), 
						pushCondition(qca,"arg37","like '","%'","ARG37"), 
						pushCondition(qca,"arg38","like '","%'","ARG38"), 
						pushCondition(qca,"arg39","like '","%'","ARG39"), 
						pushCondition(qca,"arg40","like '","%'","ARG40"), 
						pushCondition(qca,"arg41","like '","%'","ARG41"), 
						pushCondition(qca,"arg42","like '","%'","ARG42"), 
						pushCondition(qca,"arg43","like '","%'","ARG43"), 
						pushCondition(qca,"arg44","like '","%'","ARG44"), 
						pushCondition(qca,"arg45","like '","%'","ARG45"), 
						pushCondition(qca,"arg46","like '","%'","ARG46"), 
						pushCondition(qca,"arg47","like '","%'","ARG47"), 
						pushCondition(qca,"arg48","like '","%'","ARG48"), 
						pushCondition(qca,"arg49","like '","%'","ARG49"), 
						pushCondition(qca,"arg50","like '","%'","ARG50"), 
						pushCondition(qca,"arg51","like '","%'","ARG51"), 
						pushCondition(qca,"arg52","like '","%'","ARG52"), 
						pushCondition(qca,"arg53","like '","%'","ARG53"), 
						pushCondition(qca,"arg54","like '","%'","ARG54"), 
						pushCondition(qca,"arg55","like '","%'","ARG55"), 
						pushCondition(qca,"arg56","like '","%'","ARG56"), 
						pushCondition(qca,"arg57","like '","%'","ARG57"), 
						pushCondition(qca,"arg58","like '","%'","ARG58"), 
						pushCondition(qca,"arg59","like '","%'","ARG59"), 
						pushCondition(qca,"arg60","like '","%'","ARG60"), 
						pushCondition(qca,"billCode","like '","%'","BILL_CODE"), 
								pushCondition(qca,"accidentDateStart", ">=to_date('", "','YYYY-MM-DD')", "ACCIDENT_DATE"),
								pushConditionEndDate(qca,"accidentDateEnd", "<to_date('", "','YYYY-MM-DD')", "ACCIDENT_DATE"),
						pushCondition(qca,"accidentAddress","like '","%'","ACCIDENT_ADDRESS"), 
						pushCondition(qca,"accidentReason","like '","%'","ACCIDENT_REASON"), 
						pushCondition(qca,"accidentDetail","like '","%'","ACCIDENT_DETAIL"), 
						pushCondition(qca,"splitBill","like '","%'","SPLIT_BILL"), 
						pushCondition(qca,"hospital","like '","%'","HOSPITAL"), 
						pushCondition(qca,"visTpye","like '","%'","VIS_TPYE"), 
								pushCondition(qca,"visStartDateStart", ">=to_date('", "','YYYY-MM-DD')", "VIS_START_DATE"),
								pushConditionEndDate(qca,"visStartDateEnd", "<to_date('", "','YYYY-MM-DD')", "VIS_START_DATE"),
								pushCondition(qca,"visEndDateStart", ">=to_date('", "','YYYY-MM-DD')", "VIS_END_DATE"),
								pushConditionEndDate(qca,"visEndDateEnd", "<to_date('", "','YYYY-MM-DD')", "VIS_END_DATE"),
						pushCondition(qca,"diseaseDiagnosis","like '","%'","DISEASE_DIAGNOSIS"), 
						pushCondition(qca,"billType","like '","%'","BILL_TYPE"), 
						pushCondition(qca,"visNumber","like '","%'","VIS_NUMBER"), 
						pushCondition(qca,"happenAmount","like '","%'","HAPPEN_AMOUNT"), 
						pushCondition(qca,"medicalRangeAmount","like '","%'","MEDICAL_RANGE_AMOUNT"), 
						pushCondition(qca,"totalMedicalRangeAmount","like '","%'","TOTAL_MEDICAL_RANGE_AMOUNT"), 
						pushCondition(qca,"individualPayAccount","like '","%'","INDIVIDUAL_PAY_ACCOUNT"), 
						pushCondition(qca,"individualAccountBalances","like '","%'","INDIVIDUAL_ACCOUNT_BALANCES"), 
						pushCondition(qca,"fundAccumulatedPayment","like '","%'","FUND_ACCUMULATED_PAYMENT"), 
						pushCondition(qca,"yearVisLargePayment","like '","%'","YEAR_VIS_LARGE_PAYMENT"), 
						pushCondition(qca,"yearHospitalPayment","like '","%'","YEAR_HOSPITAL_PAYMENT"), 
						pushCondition(qca,"mifPayment","like '","%'","MIF_PAYMENT"), 
						pushCondition(qca,"insideVisLargePayment","like '","%'","INSIDE_VIS_LARGE_PAYMENT"), 
						pushCondition(qca,"fundPaymentAmount","like '","%'","FUND_PAYMENT_AMOUNT"), 
						pushCondition(qca,"largeHospital amount","like '","%'","LARGE_HOSPITAL_ AMOUNT"), 
						pushCondition(qca,"insideSriPayment","like '","%'","INSIDE_SRI_PAYMENT"), 
						pushCondition(qca,"insideDsPayment","like '","%'","INSIDE_DS_PAYMENT"), 
						pushCondition(qca,"insideCsPayment","like '","%'","INSIDE_CS_PAYMENT"), 
						pushCondition(qca,"yearVisLargeBalance","like '","%'","YEAR_VIS_LARGE_BALANCE"), 
						pushCondition(qca,"minimumPayout","like '","%'","MINIMUM_PAYOUT"), 
						pushCondition(qca,"insideSuperCapPayment","like '","%'","INSIDE_SUPER_CAP_PAYMENT"), 
						pushCondition(qca,"ncmsAmount","like '","%'","NCMS_AMOUNT"), 
						pushCondition(qca,"totalAmountFee","like '","%'","TOTAL_AMOUNT_FEE"), 
						pushCondition(qca,"overallPay","like '","%'","OVERALL_PAY"), 
						pushCondition(qca,"thirdPaymentAmount","like '","%'","THIRD_PAYMENT_AMOUNT"), 
						pushCondition(qca,"paySelf1","like '","%'","PAY_SELF_1"), 
						pushCondition(qca,"paySelf2","like '","%'","PAY_SELF_2"), 
						pushCondition(qca,"selfFee","like '","%'","SELF_FEE"), 
						pushCondition(qca,"medicalDirectory","like '","%'","MEDICAL_DIRECTORY"), 
						pushCondition(qca,"totalAmountDeduction","like '","%'","TOTAL_AMOUNT_DEDUCTION"), 
						pushCondition(qca,"notesType","like '","%'","NOTES_TYPE"), 
						pushCondition(qca,"totalExpenses","like '","%'","TOTAL_EXPENSES")
				};
			}
		}.build();
	}

}
