/*
 * Serves hospital records: JSON endpoints to add, delete and page through hospitals, plus
 * findById, which renders a detail or update page. Every endpoint delegates to the injected
 * HospitalService. simpleQuery builds its filter with getQueryCondition, defaults the sort to the
 * hospital code column and answers with rows and total. Unlike the JSON endpoints, findById
 * returns a ModelAndView whose view depends on the isModify parameter.
 */
package com.calronix.ybt.basefeature.action;

import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.Hospital;
import com.calronix.ybt.basefeature.service.HospitalService;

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
@RequestMapping("/HospitalAction")
public class HospitalAction extends BaseAction{
	private Log LOG = LogFactory.getLog(HospitalAction.class);
	
	/**
	 * The injection is required, so the Spring context fails to start without a HospitalService
	 * bean.
	 */
	@Autowired(required = true)
	private HospitalService service;
	
	/*
	 * 功能(function) :添加<br>
	 */
	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,HttpServletResponse response, Hospital entity){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + entity);
		UserSession.getUserInfo(request);
		// Unlike the file upload actions, no dates or delete flag are set here; the service
		// receives the entity as bound from the request, and its return value is sent back.
		entity = service.add(entity);
		modelMap.put("ret", "0");
		
		modelMap.put("data", entity);
		return modelMap;
	}
	
	/*
	 * 功能(function) :删除信息<br>
	 */
	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request, Hospital entity){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The entity is bound from request parameters and handed whole to remove; the reply holds
		// only ret "0", with no data entry.
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	/*
	 * 功能(function) :查询<br>
	 */
	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<Hospital> pageList, 
			int rows, int page, Hospital entity,String order,String sort){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		//获取查询条件
		pageList.setCondtitonStr(getQueryCondition(request));
		// rows is the page size and page the page number, so rows=15, page=1 asks for the first 15
		// hospitals.
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if(order != null)
			pageList.setOrderType(order);
		// A sort made only of word characters is converted from a field name to a column name; a
		// missing or non-matching sort falls back to HOSPITAL_CODE, so results are always ordered
		// by some column.
		if(sort != null && sort.matches("\\w+"))
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		else
			pageList.setOrderField("HOSPITAL_CODE");
		
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	/**
	 * 根据id查询医院信息
	 */
	@RequestMapping("findById")
	public Object findById(HttpSession session, HttpServletRequest request, long id, String isModify){
		// There is no @ResponseBody, so the returned ModelAndView renders a page instead of JSON;
		// isModify "0" picks the detail view, and any other value, including a missing one, picks
		// the update view.
		ModelAndView mav = new ModelAndView();
		//判断是跳转详情还是更新页面
		if("0".equals(isModify))
			mav.setViewName("ybt/ybt/hospital/HospitalDetail");
		else
			mav.setViewName("ybt/ybt/hospital/HospitalUpdate");
		//根据id查询信息
		Hospital entity = service.findByPrimaryKey(id);
		// The loaded hospital is exposed to the view under the name entity, and may be null if no
		// record has that id.
		mav.addObject("entity", entity);
		return mav;
	}
	
	/*
	 * 功能(function) :查询条件<br>
	 */
	private String getQueryCondition(HttpServletRequest request){
		// backFlag=true returns an empty condition, so no filter applies.
		if ("true".equals(request.getParameter("backFlag")))
		{
			return "";
		}
		
		return (new QueryBuilder(){
			@Override
			public void andCondition() {
    			// Each entry maps a request parameter to its column, with SQL text placed before
    			// and after the value. hospitalName alone opens with "like '%", so a name can
    			// match anywhere, while the other text fields match only as a prefix. The update
    			// date range parses YYYY-MM-DD, with a >= start and a strict < end built by
    			// pushConditionEndDate.
    			conditions = new String[]{
			    	pushCondition(request, "hospitalCode", "like '", "%'", "HOSPITAL_CODE"),
			    	pushCondition(request, "hospitalName", "like '%", "%'", "HOSPITAL_NAME"),
			    	pushCondition(request, "address", "like '", "%'", "ADDRESS"),
			    	pushCondition(request, "telephone", "like '", "%'", "TELEPHONE"),
			    	pushCondition(request, "zip", "like '", "%'", "ZIP"),
			    	pushCondition(request, "claimBank", "like '", "%'", "CLAIM_BANK"),
			    	pushCondition(request, "claimAccount", "like '", "%'", "CLAIM_ACCOUNT"),
			    	pushCondition(request, "hospitalSpeci", "like '", "%'", "HOSPITAL_SPECI"),
			    	pushCondition(request, "hospitalType", "like '", "%'", "HOSPITAL_TYPE"),
			    	pushCondition(request, "districtName", "like '", "%'", "DISTRICT_NAME"),
			    	pushCondition(request, "contactor", "like '", "%'", "CONTACTOR"),
			    	pushCondition(request, "address2", "like '", "%'", "ADDRESS_2"),
			    	pushCondition(request, "address3", "like '", "%'", "ADDRESS_3"),
			    	pushCondition(request, "address4", "like '", "%'", "ADDRESS_4"),
			    	pushCondition(request, "payMode", "like '", "%'", "PAY_MODE"),
			    	pushCondition(request, "fax", "like '", "%'", "FAX"),
			    	pushCondition(request, "hospitalOwner", "like '", "%'", "HOSPITAL_OWNER"),
			    	pushCondition(request, "hospitalTime", "like '", "%'", "HOSPITAL_TIME"),
			    	pushCondition(request, "organId", "like '", "%'", "ORGAN_ID"),
			    	pushCondition(request, "hospitalNetwork", "like '", "%'", "HOSPITAL_NETWORK"),
			    	pushCondition(request, "updateDateStart", ">=to_date('", "','YYYY-MM-DD')", "UPDATE_DATE"),
			    	pushConditionEndDate(request, "updateDateEnd", "< to_date('", "','YYYY-MM-DD')", "UPDATE_DATE"),
			    	pushCondition(request, "subjection", "like '", "%'", "SUBJECTION"),
			    	pushCondition(request, "hospitalStatus", "like '", "%'", "HOSPITAL_STATUS"),
				};
    		}
		}).build();
	}
}
