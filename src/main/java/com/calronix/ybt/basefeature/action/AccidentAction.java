/*
 * Spring MVC controller under /AccidentAction that serves JSON for accident records and for lookup
 * lists of admin areas, surgery codes and banks, plus one page view for a single accident. Every
 * paged query follows the same path. A condition string is built from any fixed filters and the
 * request parameters, then page size, page number and ordering are set on the bound PageList. The
 * list goes to AccidentService, and the returned items and total are sent back under the keys
 * "rows" and "total". Add and delete reply with ret "0" once the service call returns.
 */
package com.calronix.ybt.basefeature.action;

import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.Accident;
import com.calronix.ybt.basefeature.entity.AdminArea;
import com.calronix.ybt.basefeature.entity.SurgeryCode;
import com.calronix.ybt.basefeature.service.AccidentService;
import com.calronix.ybt.contract.entity.Bank;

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
@RequestMapping("/AccidentAction")
public class AccidentAction extends BaseAction {
	/**
	 * One logger per controller instance; here it is used only for the debug message in add.
	 */
	private Log LOG = LogFactory.getLog(AccidentAction.class);
	/**
	 * required = true makes the application context fail at startup if no AccidentService bean
	 * exists.
	 */
	@Autowired(required = true)
	private AccidentService service;
	
	/***
	 * 新增
	 * @param session
	 * @param request
	 * @param response
	 * @param entity
	 * @return
	 */
	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, Accident entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + entity);
		// 取出session中的用户信息
		UserSession.getUserInfo(request);
		// The response carries the object returned by service.add, not the form-bound input, so
		// any values the service fills in reach the client.
		entity = service.add(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	/***
	 * 删除
	 * @param session
	 * @param request
	 * @param entity
	 * @return
	 */
	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request,
			Accident entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The ret "0" is only written if remove returns normally; a service exception propagates
		// out of this method.
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	/***
	 * 查询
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
	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request,
			PageList<Accident> pageList, int rows, int page, Accident entity,
			String order, String sort, String flag) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		StringBuilder sb=new StringBuilder();
	   // Only flag "1" drops the medical_type filter; any other value, including a missing flag,
	   // also requires medical_type='2'.
	   if("1".equals(flag)){
		   sb.append(" and "+" t_accident.status='1'"); 
		}else{
		   sb.append(" and "+" t_accident.status='1'"+" and t_accident.medical_type='2'"); 
		}
		// Each fixed filter starts with " and " and comes before the request-based filters. With
		// flag "1" and backFlag "true", the final string is " and  t_accident.status='1'".
		pageList.setCondtitonStr(new StringBuilder(sb + getQueryCondition(request)).toString());
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// A null order leaves whatever order type the PageList already holds; a non-null value is
		// passed on as given.
		if (order != null) {
			pageList.setOrderType(order);
		}
		// The sort name must be one or more word characters (letters, digits, underscore) before
		// it is mapped to a column name. An empty or other value falls back to ACCIDENT_ID.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		} else {
			pageList.setOrderField("ACCIDENT_ID");
		}
		// The service returns the PageList that supplies both the page items and the total count.
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	/***
	 * 查询所有医院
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
	@RequestMapping("adminArea")
	@ResponseBody
	public Object adminArea(HttpSession session, HttpServletRequest request,
			PageList<AdminArea> pageList, int rows, int page, AdminArea entity,
			String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		StringBuilder sb=new StringBuilder();
		// Admin areas are always limited to class_id '3', on top of any request filters.
		sb.append(" and "+"T_ADMIN_AREA.class_id ='3' ");
		pageList.setCondtitonStr(new StringBuilder(sb + getQueryConditionAdminArea(request)).toString());
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if (order != null) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		} else {
			// The default sort column differs per lookup; here it is AREA_Id.
			pageList.setOrderField("AREA_Id");
		}
		pageList = service.getByConditionAdminArea(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	/***
	 * 查询手术编码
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
	@RequestMapping("surgeryCode")
	@ResponseBody
	public Object surgeryCode(HttpSession session, HttpServletRequest request,
			PageList<SurgeryCode> pageList, int rows, int page, SurgeryCode entity,
			String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Surgery codes have no fixed filter, so with backFlag "true" the condition string is
		// empty.
		pageList.setCondtitonStr(getQueryConditionSurgeryCode(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if (order != null) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		} else {
			// The default order is by surgery code.
			pageList.setOrderField("SURGERY_CODE");
		}
		pageList = service.getByConditionSurgeryCode(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	/***
	 * 银行信息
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
	@RequestMapping("simpleBank")
	@ResponseBody
	public Object simpleBank(HttpSession session, HttpServletRequest request,
			PageList<Bank> pageList, int rows, int page, Bank entity,
			String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Bank rows use only the request-based filters on bank_name and bank_code.
		pageList.setCondtitonStr(getBankQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if (order != null) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		} else {
			// Default bank order is Bank_code.
			pageList.setOrderField("Bank_code");
		}
		// The bank list is served through AccidentService.getBank.
		pageList = service.getBank(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	/***
	 * 根据ID查询一条记录
	 * @param session
	 * @param request
	 * @param id
	 * @return
	 */
	@RequestMapping("findById")
	public Object findById(HttpSession session, HttpServletRequest request,
			long id,String isModify) {
		// Unlike the other handlers, this one is not @ResponseBody; it returns a ModelAndView
		// rendered by a template.
		ModelAndView view = new ModelAndView();
		// 0是查看详情界面, 其他是修改界面
		if("0".equals(isModify)){
			view.setViewName("ybt/ybt/accident/AccidentDetail");
		}else{
			view.setViewName("ybt/ybt/accident/AccidentUpdate");
		}
		// The loaded record is exposed to the view as "entity".
		Accident entity = service.findByPrimaryKey(id);
		view.addObject("entity", entity);
		return view;
	}

	/***
	 * 拼接行政区域查询条件
	 */
	private String getQueryConditionAdminArea(final HttpServletRequest qca) {
		// backFlag "true" skips every request-based filter and returns an empty string, so callers
		// keep only their fixed conditions.
		String backFlag = qca.getParameter("backFlag");
		if ("true".equals(backFlag)) {
			return "";
		}
		// The anonymous QueryBuilder must assign conditions in andCondition before build() runs.
		// Each entry pairs a request parameter name with a column and the "like '" and "%'"
		// pieces.
		return new QueryBuilder() {
			@Override
			public void andCondition() {
				conditions = new String[] {
						pushCondition(qca, "parentId", "like '", "%'",
								"PARENT_Id"),
						pushCondition(qca, "areaId", "like '", "%'",
								"AREA_Id"),
						pushCondition(qca, "areaName", "like '", "%'",
								"AREA_Name"),
						pushCondition(qca, "classId", "like '", "%'",
								"CLASS_Id")};
			}
		}.build();
	}
	
	/***
	 * 拼接手术编码查询条件
	 */
	private String getQueryConditionSurgeryCode(final HttpServletRequest qca) {
		// Same backFlag rule as the other condition builders.
		String backFlag = qca.getParameter("backFlag");
		if ("true".equals(backFlag)) {
			return "";
		}
		return new QueryBuilder() {
			@Override
			public void andCondition() {
				// Surgery filters use two request parameters, surgeryCode and surgeryName.
				conditions = new String[] {
						pushCondition(qca, "surgeryCode", "like '", "%'",
								"SURGERY_Code"),
						pushCondition(qca, "surgeryName", "like '", "%'",
								"SURGERY_Name")
						};
			}
		}.build();
	}
	

	/***
	 * 查询 拼接sql
	 */
	private String getQueryCondition(final HttpServletRequest qca) {
		// Accident filters; the status column may also be constrained by the fixed status='1' set
		// in simpleQuery.
		String backFlag = qca.getParameter("backFlag");
		if ("true".equals(backFlag)) {
			return "";
		}
		return new QueryBuilder() {
			@Override
			public void andCondition() {
				// Five accident columns, including medical type and status, can be filtered from
				// request parameters.
				conditions = new String[] {
						pushCondition(qca, "accidentId", "like '", "%'",
								"ACCIDENT_ID"),
						pushCondition(qca, "accidentName", "like '", "%'",
								"ACCIDENT_NAME"),
						pushCondition(qca, "accidentType", "like '", "%'",
								"ACCIDENT_TYPE"),
						pushCondition(qca, "medicalType", "like '", "%'",
								"MEDICAL_TYPE"),
						pushCondition(qca, "status", "like '", "%'",
								"STATUS") };
			}
		}.build();
	}
	
	/**
	 * Builds bank filters on name and code; with backFlag "true" the bank query has no condition
	 * at all.
	 */
	private String getBankQueryCondition(final HttpServletRequest qca) {
		String backFlag = qca.getParameter("backFlag");
		if ("true".equals(backFlag)) {
			return "";
		}
		return new QueryBuilder() {
			@Override
			public void andCondition() {
				conditions = new String[] {pushCondition(qca, "bankName",
						"like '", "%'","bank_name"),
						pushCondition(qca, "bankCode",
								"like '", "%'","bank_code")};
			}
		}.build();
	}
	
	/***
	 * 根据医院ID查询医院
	 */
	@RequestMapping("findHospitalByAreaId")
	@ResponseBody
	public Object findHospitalByAreaId(HttpSession session,
			HttpServletRequest request, PageList<AdminArea> pageList,
			 String AreaId) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		// The response comes only from service.getByAreaId; the PageList bound from the request is
		// replaced by the service result.
		pageList=service.getByAreaId(AreaId);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	/***
	 * 根据手术编码跳转到疾病名称下拉框
	 */
	@RequestMapping("findAccidentBySurgeryCode")
	@ResponseBody
	public Object findAccidentBySurgeryCode(HttpSession session,
			HttpServletRequest request, PageList<SurgeryCode> pageList,
			String surgeryCode) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		// Rows and total come from the service's PageList for the given surgery code.
		pageList=service.getBySurgeryCode(surgeryCode);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		
		return modelMap;
	}
	/***
	 * 根据手术ID跳转到疾病名称下拉框
	 */
	@RequestMapping("findAccidentByAccidentId")
	@ResponseBody
	public Object findAccidentByAccidentId(HttpSession session,
			HttpServletRequest request,PageList<Accident> pageList,String accidentId) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		// Rows and total come from the service's PageList for the given accident id, passed as a
		// string.
		pageList=service.getByAccidentId(accidentId);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

}
