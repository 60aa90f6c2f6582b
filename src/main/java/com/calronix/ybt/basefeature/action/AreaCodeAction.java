/*
 * Spring MVC controller under /AreaCodeAction for area-code records, with JSON endpoints to add,
 * update, delete, fetch by id and page through them, plus a tree-node listing. Add and update set
 * the audit timestamps on the bound entity before passing it to AreaCodeService. simpleQuery
 * builds its condition string from request parameters and sets paging and ordering on the bound
 * PageList. It then returns the service result as "rows" and "total".
 */
package com.calronix.ybt.basefeature.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.AreaCode;
import com.calronix.ybt.basefeature.entity.TreeNode;
import com.calronix.ybt.basefeature.service.AreaCodeService;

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
import org.springframework.cache.CacheManager;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/AreaCodeAction")
public class AreaCodeAction extends BaseAction {
	private Log LOG = LogFactory.getLog(AreaCodeAction.class);
	/**
	 * Both the service and the cache manager are injected by type.
	 */
	@Autowired(required = true)
	private AreaCodeService areaCodeServiceImpl;
	@Autowired
	private CacheManager cacheManager;

	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,
			AreaCode areaCode) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + areaCode);
		// The two timestamps come from separate clock reads, so they can differ by a millisecond.
		areaCode.setCreateDate(new Timestamp(System.currentTimeMillis()));
		areaCode.setModifyDate(new Timestamp(System.currentTimeMillis()));
		// New records always start at data version 1.
		areaCode.setDataVersion(new Long(1));
		areaCode = areaCodeServiceImpl.add(areaCode);
		modelMap.put("ret", "0");
		modelMap.put("data", areaCode);
		return modelMap;
	}

	// 查询
	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request,
			int rows, int page, PageList<AreaCode> pageList,
			AreaCode areaCode, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// No fixed filter is added here; with backFlag "true" the condition string is empty.
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if (order != null) {
			pageList.setOrderType(order);
		}
		// Unlike AccidentAction, there is no default sort column. An absent or non-word sort
		// leaves the PageList's existing order field.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		}
		pageList = areaCodeServiceImpl.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	@RequestMapping("getAreaCodeList")
	@ResponseBody
	public Object getAreaCodeList(HttpSession session,HttpServletRequest request,String id){
		LOG.debug("开始根据id="+id+"查询地区列表");
		List<TreeNode> list = new ArrayList<TreeNode>();
		// A missing id means "0", the starting level requested from the service.
		if(id==null){
			id = "0";
		}
		 
		list = areaCodeServiceImpl.getAreaCodeList(id);
		// The guard avoids building the list's string form when debug logging is off.
		if(LOG.isDebugEnabled()){
			LOG.debug("获取到的地区信息列表为="+list);
		}
		// The TreeNode list is returned directly as the JSON body.
		return list;
	}
	
	// 根据id查询一行
	@RequestMapping("findById")
	@ResponseBody
	public Object findById(HttpSession session, HttpServletRequest request,
			long id) {
		// The entity itself is the response body, with no ret wrapper.
		AreaCode areaCode = areaCodeServiceImpl.findByPrimaryKey(id);
		return areaCode;
	}

	// 删除 一行
	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request,
			AreaCode areaCode) {
		// Delete always replies ret "0" once remove returns.
		areaCodeServiceImpl.remove(areaCode);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		return modelMap;
	}

	// 修改 一行
	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,
			AreaCode areaCode) {
		// Only the modify date is refreshed; create date and data version are sent to update
		// exactly as bound from the request.
		areaCode.setModifyDate(new Timestamp(System.currentTimeMillis()));
		areaCodeServiceImpl.update(areaCode);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", areaCode);
		return modelMap;
	}

	/**
	 * Twelve request parameters, including dates and data version, can each become a like
	 * condition on their column; backFlag "true" disables them all.
	 */
	private String getQueryCondition(final HttpServletRequest qca) {
		String backFlag = qca.getParameter("backFlag");
		if ("true".equals(backFlag)) {
			return "";
		}
		return new QueryBuilder() {
			@Override
			public void andCondition() {
				conditions = new String[] {
						pushCondition(qca, "areaName", "like '", "%'",
								"AREA_NAME"),
						pushCondition(qca, "shortName", "like '", "%'",
								"SHORT_NAME"),
						pushCondition(qca, "firstLetter", "like '", "%'",
								"FIRST_LETTER"),
						pushCondition(qca, "areaCode", "like '", "%'",
								"AREA_CODE"),
						pushCondition(qca, "pid", "like '", "%'", "PID"),
						pushCondition(qca, "orgCode", "like '", "%'", "ORG_CODE"),
						pushCondition(qca, "createUser", "like '", "%'",
								"CREATE_USER"),
						pushCondition(qca, "createDate", "like '", "%'",
								"CREATE_DATE"),
						pushCondition(qca, "modifyUser", "like '", "%'",
								"MODIFY_USER"),
						pushCondition(qca, "modifyDate", "like '", "%'",
								"MODIFY_DATE"),
						pushCondition(qca, "delFlag", "like '", "%'",
								"DEL_FLAG"),
						pushCondition(qca, "dataVersion", "like '", "%'",
								"DATA_VERSION")};
			}
		}.build();
	}
}
