/*
 * A Spring MVC controller under /AuCompanyDepartmentAction that returns JSON for adding, paging,
 * loading, deleting and updating company department records through AuCompanyDepartmentService.
 * Before delegating, the handlers set server-side fields such as timestamps, version and delete
 * flag, and most wrap the result in a map with ret "0". The paged query builds a condition string
 * from request parameters with an anonymous QueryBuilder. It passes order and sort values to the
 * PageList only when they pass simple format checks.
 */
package com.calronix.common.authrity.action;

import com.calronix.common.authrity.entity.AuCompanyDepartment;
import com.calronix.common.authrity.service.AuCompanyDepartmentService;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;

import java.sql.Timestamp;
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

/**
 *
 *公司部门信息Action
 */
@Controller
@RequestMapping("/AuCompanyDepartmentAction")
public class AuCompanyDepartmentAction extends BaseAction {
	private Log LOG = LogFactory.getLog(AuCompanyDepartmentAction.class);

	
	/**
	 *公司部门信息接口
	 */
	@Autowired(required = true)
	private AuCompanyDepartmentService auCompanyDepartmentServiceImpl;
	
	/**
	 * 添加公司部门信息
	 * @param auCompanyDepartment auCompanyDepartment实体类
	 * @return Object
	 */
	@RequestMapping(value = "add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request, AuCompanyDepartment auCompanyDepartment) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();					
		LOG.debug(new StringBuilder("新增信息").append(auCompanyDepartment).toString());
		// Creation and modification times are both taken from the server clock, replacing any
		// values bound from the request.
		auCompanyDepartment.setCreateDate(new Timestamp(System.currentTimeMillis()));
		auCompanyDepartment.setModifyDate(new Timestamp(System.currentTimeMillis()));
		// The version always starts at 1 and delFlag at "0" for a new record.
		auCompanyDepartment.setDataVersion(1L);
		auCompanyDepartment.setDelFlag("0");
		// The entity returned by the service replaces the bound one, so the response data is
		// whatever the service returned.
		auCompanyDepartment = auCompanyDepartmentServiceImpl.add(auCompanyDepartment);	
		modelMap.put("ret", "0");
		modelMap.put("data", auCompanyDepartment);
		return modelMap;
	}
	
	/**
	 * 单表模糊查询
	 * @param pageList
	 * @param auCompanyDepartment
	 * @return map
	 */
	@RequestMapping(value = "simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<AuCompanyDepartment> pageList, int rows, int page, AuCompanyDepartment auCompanyDepartment, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The filter text comes from getQueryCondition, so when backFlag=true the query runs with
		// no filter.
		pageList.setCondtitonStr(this.getQueryCondition(request));
		// The rows and page request values become the page size and the current page number.
		pageList.setPageSize(rows);	
		pageList.setCurrentPage(page);			
		// Only asc or desc, in any letter case, is accepted; any other value, including null,
		// leaves the PageList's default order type in place.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		// sort must consist only of word characters: "departmentName" passes, while "name desc" or
		// null is dropped before it would reach VoFieldToColumnName.convertToColumnField.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		pageList = auCompanyDepartmentServiceImpl.getByCondition(pageList);		
		// The response holds the current page's items as rows and the count reported by
		// getTotalCount as total.
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	/**
	 * 根据主键查询公司部门信息
	 * @param id ID
	 * @return auCompanyDepartment
	 */
	@RequestMapping(value = "findById")
	@ResponseBody
	public Object findById(HttpSession session, HttpServletRequest request, long id) {	
		AuCompanyDepartment auCompanyDepartment = auCompanyDepartmentServiceImpl.findByPrimaryKey(id);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();	
		modelMap.put("ret", "0");			
		// The response body is the entity itself, not a map with ret and data like the other
		// handlers return.
		return auCompanyDepartment;
	}

	/**
	 * 删除公司部门信息
	 * @param auCompanyDepartment auCompanyDepartment实体类
	 * @return map
	 */
	@RequestMapping(value = "deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request, AuCompanyDepartment auCompanyDepartment) {	
		// Deletion goes straight to the service, and a ServiceException it throws leaves this
		// handler without building a response map.
		auCompanyDepartmentServiceImpl.remove(auCompanyDepartment);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		return modelMap;
	}

	
	/**
	 * 修改公司部门信息
	 * @param auCompanyDepartment auCompanyDepartment实体类
	 * @return map
	 */
	@RequestMapping(value = "update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request, AuCompanyDepartment auCompanyDepartment) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Only the modification time is set here; the version, createDate and all other fields are
		// passed to the service as bound from the request.
		auCompanyDepartment.setModifyDate(new Timestamp(System.currentTimeMillis()));
		auCompanyDepartment = auCompanyDepartmentServiceImpl.update(auCompanyDepartment);
		modelMap.put("ret", "0");
		modelMap.put("data", auCompanyDepartment);
		return modelMap;
	}
	
	private String getQueryCondition(final HttpServletRequest qca) {
        // backFlag=true yields an empty condition, so all other filter parameters in the request
        // are ignored.
        if ("true".equals(qca.getParameter("backFlag"))) {
            return "";
        } else {
            return new QueryBuilder() {
                @Override
                public void andCondition() {
                    // Each entry passes a request parameter name, the texts "like '" and "%'" to
                    // go around its value, and the column it filters, so every searchable field is
                    // given as a like condition.
                    conditions = new String[] { this.pushCondition(qca, "companyId", "like '", "%'", "COMPANY_ID"),
    				this.pushCondition(qca, "departmentCode", "like '", "%'", "DEPARTMENT_CODE"),
    					this.pushCondition(qca, "departmentName", "like '", "%'", "DEPARTMENT_NAME"),
    					this.pushCondition(qca, "pid", "like '", "%'", "PID"),
    					this.pushCondition(qca, "remark", "like '", "%'", "REMARK"),
    					this.pushCondition(qca, "createUser", "like '", "%'", "CREATE_USER"),
    					this.pushCondition(qca, "createDate", "like '", "%'", "CREATE_DATE"),
    					this.pushCondition(qca, "modifyUser", "like '", "%'", "MODIFY_USER"),
    					this.pushCondition(qca, "modifyDate", "like '", "%'", "MODIFY_DATE"),
    					this.pushCondition(qca, "delFlag", "like '", "%'", "DEL_FLAG"),
    					this.pushCondition(qca, "dataVersion", "like '", "%'", "DATA_VERSION")

                    };
                }
            }.build();
        }
    }
	
}
