/*
 * Spring MVC controller for company employee records, mounted at /AuCompanyEmployeeAction, that
 * binds request parameters to AuCompanyEmployee or PageList objects and passes them to the
 * injected AuCompanyEmployeeService. After add, update or deleteById it redirects to queryAll, so
 * each change ends on a fresh list. The other endpoints put service results into a ModelAndView
 * naming a list, detail or update view. simpleQuery alone puts a filter on the PageList, produced
 * by getQueryCondition from the request.
 */
package com.calronix.common.authrity.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.authrity.entity.AuCompanyEmployee;
import com.calronix.common.authrity.service.AuCompanyEmployeeService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.jdbc.QueryBuilder;

import java.sql.Timestamp;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

/**
 *
 *公司职员信息Action
 */
@Controller
@RequestMapping("/AuCompanyEmployeeAction")
public class AuCompanyEmployeeAction extends BaseAction {
	/**
	 * Per-instance logger; add is its only user in this class.
	 */
	private Log LOG = LogFactory.getLog(AuCompanyEmployeeAction.class);

	/**
	 *公司职员信息接口
	 */
	@Autowired(required = true)
	private AuCompanyEmployeeService auCompanyEmployeeServiceImpl;
	
	/**
	 * 添加公司职员信息
	 * @param auCompanyEmployee auCompanyEmployee实体类
	 * @return redirect
	 */
	@RequestMapping(value = "add")
	public Object add(HttpSession session, HttpServletRequest request, AuCompanyEmployee auCompanyEmployee) {
		// The message is concatenated, including the entity's toString(), before debug() is
		// called, whatever the log level.
		LOG.debug(new StringBuilder("新增信息").append(auCompanyEmployee).toString());
		// Each timestamp has its own currentTimeMillis call, so the two dates on a new row may
		// differ slightly.
		auCompanyEmployee.setCreateDate(new Timestamp(System.currentTimeMillis()));
		auCompanyEmployee.setModifyDate(new Timestamp(System.currentTimeMillis()));
		auCompanyEmployeeServiceImpl.add(auCompanyEmployee);
		// After the insert the browser is redirected to queryAll, so a reload repeats the list
		// query, not the add.
		return "redirect:/AuCompanyEmployeeAction/queryAll";
	}
	
	/**
	 * 查询公司职员信息全部
	 * @param pageList
	 * @return modelAndView
	 */
	@RequestMapping(value = "queryAll")
	public Object queryAll(HttpSession session, HttpServletRequest request, PageList<AuCompanyEmployee> pageList) {
		ModelAndView view = new ModelAndView();
		// Without a condition string the service works only from the paging fields bound from the
		// request; its returned PageList replaces the one passed in.
		pageList = auCompanyEmployeeServiceImpl.getByCondition(pageList);
		view.setViewName("/authrity/AuCompanyEmployeeList");
		view.addObject("pageList", pageList);
		return view;
	}
	
	/**
	 * 单表模糊查询
	 * @param pageList
	 * @param auCompanyEmployee
	 * @return ModelAndView
	 */
	@RequestMapping(value = "simpleQuery")
	public Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<AuCompanyEmployee> pageList, AuCompanyEmployee auCompanyEmployee) {
		ModelAndView view = new ModelAndView();
		view.setViewName("/authrity/AuCompanyEmployeeList");
		// The filter has to be set before getByCondition; with backFlag equal to "true" it is
		// empty.
		pageList.setCondtitonStr(this.getQueryCondition(request));
		pageList = auCompanyEmployeeServiceImpl.getByCondition(pageList);
		view.addObject("pageList", pageList);
		// The entity bound from the same request parameters goes into the model as the search
		// criteria, next to the results.
		view.addObject("auCompanyEmployee", auCompanyEmployee);
		return view;
	}

	/**
	 * 根据主键查询公司职员信息
	 * @param id ID
	 * @return modelAndView
	 */
	@RequestMapping(value = "findById")
	public Object findById(HttpSession session, HttpServletRequest request, long id) {	
		ModelAndView view = new ModelAndView();
		view.setViewName("/authrity/AuCompanyEmployeeDetail");
		// Binding id to a primitive long needs a numeric id parameter in the request; the result
		// of findByPrimaryKey goes into the model as is.
		AuCompanyEmployee auCompanyEmployee = auCompanyEmployeeServiceImpl.findByPrimaryKey(id);
		view.addObject("auCompanyEmployee", auCompanyEmployee);
		return view;
	}

	/**
	 * 删除公司职员信息
	 * @param auCompanyEmployee auCompanyEmployee实体类
	 * @return redirect
	 */
	@RequestMapping(value = "deleteById")
	public Object deleteById(HttpSession session, HttpServletRequest request, AuCompanyEmployee auCompanyEmployee) {
		// remove receives the full bound entity; which fields locate the row is up to the service.
		auCompanyEmployeeServiceImpl.remove(auCompanyEmployee);
		return "redirect:/AuCompanyEmployeeAction/queryAll";
	}
	
	/**
	 * 修改前跳转显示
	 * @param id ID
	 * @return modelAndView
	 */
	@RequestMapping(value = "findByIdUseUpdate")
	public Object findByIdUseUpdate(HttpSession session, HttpServletRequest request, long id) {		
		ModelAndView view = new ModelAndView();
		view.setViewName("/authrity/AuCompanyEmployeeUpdate");
		// Identical lookup to findById, rendered by the update view instead of the detail view.
		AuCompanyEmployee auCompanyEmployee = auCompanyEmployeeServiceImpl.findByPrimaryKey(id);
		view.addObject("auCompanyEmployee", auCompanyEmployee);
		return view;
	}
	
	/**
	 * 修改公司职员信息
	 * @param auCompanyEmployee auCompanyEmployee实体类
	 * @return redirect
	 */
	@RequestMapping(value = "update")
	public Object update(HttpSession session, HttpServletRequest request, AuCompanyEmployee auCompanyEmployee) {
		// Only modifyDate is set here; createDate and the other fields are passed on exactly as
		// the form bound them.
		auCompanyEmployee.setModifyDate(new Timestamp(System.currentTimeMillis()));
		auCompanyEmployeeServiceImpl.update(auCompanyEmployee);
		return "redirect:/AuCompanyEmployeeAction/queryAll";
	}
	
	/**
	 * An empty string results when backFlag is "true". Otherwise an anonymous QueryBuilder's
	 * andCondition fills conditions, one pushCondition call per field, each given the request, a
	 * parameter name, the texts "like '" and "%'" and a column name, e.g. employeeName with
	 * EMPLOYEE_NAME; build() then yields the string.
	 */
	private String getQueryCondition(final HttpServletRequest qca) {
        if ("true".equals(qca.getParameter("backFlag"))) {
            return "";
        } else {
            return new QueryBuilder() {
                @Override
                public void andCondition() {
                    // Thirteen entries, one per searchable column; the first argument must match
                    // the form's parameter name for that field to take part in the filter.
                    conditions = new String[] { this.pushCondition(qca, "companyId", "like '", "%'", "COMPANY_ID"),
    				this.pushCondition(qca, "companyDepartmentId", "like '", "%'", "COMPANY_DEPARTMENT_ID"),
    					this.pushCondition(qca, "employeeName", "like '", "%'", "EMPLOYEE_NAME"),
    					this.pushCondition(qca, "address", "like '", "%'", "ADDRESS"),
    					this.pushCondition(qca, "telephone", "like '", "%'", "TELEPHONE"),
    					this.pushCondition(qca, "email", "like '", "%'", "EMAIL"),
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
