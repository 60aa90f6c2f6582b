/*
 * Exposes HTTP endpoints under /MedicalTreatmentMainAction that add, delete, update, fetch and
 * page through MedicalTreatmentMain records. Each endpoint delegates to the injected
 * MedicalTreatmentMainService and returns a map that Spring serialises as the response body. Write
 * endpoints stamp audit fields before the service call and answer with ret "0", plus the entity
 * where there is one. simpleQuery turns request parameters into an SQL condition string through
 * getQueryCondition, applies paging and checked sort options to the bound PageList, and returns
 * the page's items as rows and its count as total.
 */
package com.calronix.ybt.basefeature.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.MedicalTreatmentMain;
import com.calronix.ybt.basefeature.service.MedicalTreatmentMainService;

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

@Controller
@RequestMapping("/MedicalTreatmentMainAction")
public class MedicalTreatmentMainAction extends BaseAction {

	private Log LOG = LogFactory.getLog(MedicalTreatmentMainAction.class);


	@Autowired(required = true)
	private MedicalTreatmentMainService service;


	/**
	 * 新增资源
	 * @param session
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session,
			HttpServletRequest request, HttpServletResponse response,MedicalTreatmentMain entity) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug(new StringBuilder("新增信息").append(entity).toString());

		// The creation and modification times come from two separate clock reads, so they can
		// differ by a millisecond. delFlag is forced to "0" whatever the client sent.
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setDelFlag("0");
		entity = service.add(entity);
		modelMap.put("ret", "0");
		modelMap.put("data",entity);
		return modelMap;
	}


	/**
	 * 删除资源
	 * @param session
	 * @param request
	 * @param entity
	 * @return
	 */
	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request,MedicalTreatmentMain entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}


	/**
	 * 模糊查询
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request,PageList<MedicalTreatmentMain> pageList,int rows,int page,MedicalTreatmentMain entity,String order,String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The condition string is built from raw request parameters, not from the bound entity.
		// rows and page are used as given, for the page size and the current page.
		pageList.setCondtitonStr(this.getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only asc or desc, in any letter case, is passed on. Any other order value leaves the
		// order type as PageList already holds it.
		if (isSortDirection(order)){
			pageList.setOrderType(order);
		}
		// sort must be one or more word characters before it is mapped from a field name to a
		// column name. For example, createDate passes, but "create_date desc" fails because of its
		// space.
		if (sort!=null && sort.matches("\\w+")){
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		pageList = service.getByCondition(pageList);

		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;
	}


	/**
	 * 根据Id查询实体
	 * @param session
	 * @param request
	 * @param id
	 * @return
	 */
	@RequestMapping("findById")
	@ResponseBody
	public Object findById(HttpSession session,HttpServletRequest request,long id,String isModify) {

		MedicalTreatmentMain entity=service.findByPrimaryKey(id);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", entity);

		return modelMap;
	}

	/**
	 * 更新
	 * @param session
	 * @param request
	 * @param entity
	 * @param id
	 * @return
	 */
	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,MedicalTreatmentMain entity,Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The id may arrive inside the bound entity or as a separate id parameter. The entity's
		// own id wins when both are present.
		if(entity.getId()==null){
			entity.setId(id);
		}

		// Only the modification time is refreshed here. The creation fields and the delete flag
		// stay as they were bound from the request.
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	/**
	 * A null order yields false, because equalsIgnoreCase called on a literal accepts a null
	 * argument.
	 */
	private static boolean isSortDirection(String order) {
		return "asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order);
	}

	/**
	 * 获取查询条件
	 * @param request
	 * @return
	 */
	private String getQueryCondition(HttpServletRequest request) {
		// backFlag=true turns off every filter by returning an empty condition.
		if("true".equals(request.getParameter("backFlag"))){
			return "";
		}
		// Each entry names a request parameter, the SQL text placed before and after its value,
		// and the target column. Text columns use a LIKE starts-with match ending in %. Date
		// ranges compare with to_date in YYYY-MM-DD form: the start bound is inclusive (>=) and
		// the end bound is strict (<).
		return new QueryBuilder() {
			@Override
			public void andCondition() {
				this.conditions = new String[] {
						pushCondition(request, "medicalCode", "like '", "%'", "MEDICAL_CODE"),
						pushCondition(request, "name", "like '", "%'", "NAME"),
						pushCondition(request, "contractNumber", "like '", "%'", "CONTRACT_NUMBER"),
						pushCondition(request, "medicalType", "like '", "%'", "MEDICAL_TYPE"),
						pushCondition(request, "remark", "like '", "%'", "REMARK"),
						pushCondition(request, "orgCode", "like '", "%'", "ORG_CODE"),
						pushCondition(request, "createUser", "like '", "%'", "CREATE_USER"),
						pushCondition(request, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushConditionEndDate(request, "createDateEnd", "<to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushCondition(request, "modifyUser", "like '", "%'", "MODIFY_USER"),
						pushCondition(request, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						pushConditionEndDate(request, "modifyDateEnd", "<to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						pushCondition(request, "delFlag", "like '", "%'", "DEL_FLAG"),
						pushCondition(request, "dataVersion", "like '", "%'", "DATA_VERSION"),
						};
			}
		}.build();
	}





}
