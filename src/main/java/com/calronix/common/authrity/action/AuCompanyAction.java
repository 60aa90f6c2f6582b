/*
 * Spring MVC controller under /AuCompanyEmployeeAction, below, is the same pattern for company
 * records: it binds request data to AuCompany or PageList objects and hands them to the injected
 * AuCompanyService. The add, update and deleteById endpoints end with a redirect to queryAll,
 * while the read endpoints return a ModelAndView naming a view under /authrity. Only simpleQuery
 * sets a condition string on the PageList, which getQueryCondition builds from request parameters;
 * queryAll passes the bound PageList through unchanged.
 */
package com.calronix.common.authrity.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.authrity.entity.AuCompany;
import com.calronix.common.authrity.service.AuCompanyService;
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
 *公司信息Action
 */
@Controller
@RequestMapping("/AuCompanyAction")
public class AuCompanyAction extends BaseAction {
	/**
	 * Per-instance logger; in this class only add writes to it, at debug level.
	 */
	private Log LOG = LogFactory.getLog(AuCompanyAction.class);

	/**
	 *公司信息接口
	 */
	@Autowired(required = true)
	private AuCompanyService auCompanyServiceImpl;
	
	/**
	 * 添加公司信息
	 * @param auCompany auCompany实体类
	 * @return redirect
	 */
	@RequestMapping(value = "add")
	public Object add(HttpSession session, HttpServletRequest request, AuCompany auCompany) {
		// append calls the entity's toString(), and the whole string is built before debug() is
		// called, whatever the log level.
		LOG.debug(new StringBuilder("新增信息").append(auCompany).toString());
		// The two timestamps come from separate currentTimeMillis calls, so createDate and
		// modifyDate on a new record can differ by a millisecond.
		auCompany.setCreateDate(new Timestamp(System.currentTimeMillis()));
		auCompany.setModifyDate(new Timestamp(System.currentTimeMillis()));
		auCompanyServiceImpl.add(auCompany);
		// The redirect sends the browser to queryAll, so reloading the page repeats the list query
		// rather than the insert.
		return "redirect:/AuCompanyAction/queryAll";
	}
	
	/**
	 * 查询公司信息全部
	 * @param pageList
	 * @return modelAndView
	 */
	@RequestMapping(value = "queryAll")
	public Object queryAll(HttpSession session, HttpServletRequest request, PageList<AuCompany> pageList) {
		ModelAndView view = new ModelAndView();
		// No condition string is set here, so the service sees only the paging fields Spring bound
		// from the request; the returned PageList replaces the parameter.
		pageList = auCompanyServiceImpl.getByCondition(pageList);
		view.setViewName("/authrity/AuCompanyList");
		view.addObject("pageList", pageList);
		return view;
	}
	
	/**
	 * 单表模糊查询
	 * @param pageList
	 * @param auCompany
	 * @return ModelAndView
	 */
	@RequestMapping(value = "simpleQuery")
	public Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<AuCompany> pageList, AuCompany auCompany) {
		ModelAndView view = new ModelAndView();
		view.setViewName("/authrity/AuCompanyList");
		// The filter must be on the PageList before getByCondition runs; when backFlag is "true"
		// it is an empty string.
		pageList.setCondtitonStr(this.getQueryCondition(request));
		pageList = auCompanyServiceImpl.getByCondition(pageList);
		view.addObject("pageList", pageList);
		// The criteria bound from this same request go back into the model beside the results.
		view.addObject("auCompany", auCompany);
		return view;
	}

	/**
	 * 根据主键查询公司信息
	 * @param id ID
	 * @return modelAndView
	 */
	@RequestMapping(value = "findById")
	public Object findById(HttpSession session, HttpServletRequest request, long id) {	
		ModelAndView view = new ModelAndView();
		view.setViewName("/authrity/AuCompanyDetail");
		// id is a primitive long, so the request must carry a numeric id parameter for binding to
		// succeed.
		AuCompany auCompany = auCompanyServiceImpl.findByPrimaryKey(id);
		view.addObject("auCompany", auCompany);
		return view;
	}

	/**
	 * 删除公司信息
	 * @param auCompany auCompany实体类
	 * @return redirect
	 */
	@RequestMapping(value = "deleteById")
	public Object deleteById(HttpSession session, HttpServletRequest request, AuCompany auCompany) {
		// The whole bound entity goes to remove, so the service decides which of its fields
		// identify the row.
		auCompanyServiceImpl.remove(auCompany);
		return "redirect:/AuCompanyAction/queryAll";
	}
	
	/**
	 * 修改前跳转显示
	 * @param id ID
	 * @return modelAndView
	 */
	@RequestMapping(value = "findByIdUseUpdate")
	public Object findByIdUseUpdate(HttpSession session, HttpServletRequest request, long id) {		
		ModelAndView view = new ModelAndView();
		view.setViewName("/authrity/AuCompanyUpdate");
		// Same lookup as findById; only the view name differs.
		AuCompany auCompany = auCompanyServiceImpl.findByPrimaryKey(id);
		view.addObject("auCompany", auCompany);
		return view;
	}
	
	/**
	 * 修改公司信息
	 * @param auCompany auCompany实体类
	 * @return redirect
	 */
	@RequestMapping(value = "update")
	public Object update(HttpSession session, HttpServletRequest request, AuCompany auCompany) {
		// Only modifyDate is refreshed here; every other field sent to the service, createDate
		// included, is whatever the form bound.
		auCompany.setModifyDate(new Timestamp(System.currentTimeMillis()));
		auCompanyServiceImpl.update(auCompany);
		return "redirect:/AuCompanyAction/queryAll";
	}
	
	/**
	 * Returns "" when backFlag is "true". Otherwise an anonymous QueryBuilder fills conditions in
	 * andCondition and build() turns them into the string; each pushCondition call gets the
	 * request, a parameter name, the text "like '" and "%'" and a column name, e.g. companyName
	 * with COMPANY_NAME.
	 */
	private String getQueryCondition(final HttpServletRequest qca) {
        if ("true".equals(qca.getParameter("backFlag"))) {
            return "";
        } else {
            return new QueryBuilder() {
                @Override
                public void andCondition() {
                    // Thirteen entries, one per searchable column; a new search field needs an
                    // entry here whose first argument matches the form parameter name.
                    conditions = new String[] { this.pushCondition(qca, "companyCode", "like '", "%'", "COMPANY_CODE"),
    				this.pushCondition(qca, "companyName", "like '", "%'", "COMPANY_NAME"),
    					this.pushCondition(qca, "companyType", "like '", "%'", "COMPANY_TYPE"),
    					this.pushCondition(qca, "areaCode", "like '", "%'", "AREA_CODE"),
    					this.pushCondition(qca, "address", "like '", "%'", "ADDRESS"),
    					this.pushCondition(qca, "pid", "like '", "%'", "PID"),
    					this.pushCondition(qca, "createUser", "like '", "%'", "CREATE_USER"),
    					this.pushCondition(qca, "createDate", "like '", "%'", "CREATE_DATE"),
    					this.pushCondition(qca, "modifyUser", "like '", "%'", "MODIFY_USER"),
    					this.pushCondition(qca, "modifyDate", "like '", "%'", "MODIFY_DATE"),
    					this.pushCondition(qca, "remark", "like '", "%'", "REMARK"),
    					this.pushCondition(qca, "delFlag", "like '", "%'", "DEL_FLAG"),
    					this.pushCondition(qca, "dataVersion", "like '", "%'", "DATA_VERSION")

                    };
                }
            }.build();
        }
    }
	
}
