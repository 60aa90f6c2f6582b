/*
 * Spring MVC controller under /ArithmeticAction that adds, updates, copies, deletes, submits,
 * approves and pages through Arithmetic records. Most handlers bind request parameters into an
 * Arithmetic, stamp audit fields from the user that UserSession finds for the request, delegate to
 * ArithmeticService, and return a map that @ResponseBody serializes with "ret" set to "0". The
 * three query handlers share one path: build a SQL condition string (partly from
 * getQueryCondition), set page size, page number and a checked sort on the bound PageList, then
 * return its items as "rows" and its count as "total". findDetailById alone returns a ModelAndView
 * instead of a map.
 */
package com.calronix.common.arithmetic.action;

import com.calronix.common.arithmetic.entity.Arithmetic;
import com.calronix.common.arithmetic.service.ArithmeticService;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;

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
import org.springframework.web.servlet.ModelAndView;

@SuppressWarnings("rawtypes")
@Controller
@RequestMapping(value="/ArithmeticAction")
public class ArithmeticAction extends BaseAction{

		/**
		 * Written to only by add, at debug level.
		 */
		private Log LOG=LogFactory.getLog(ArithmeticAction.class);

		/**
		 * Set on every new record by add; simpleQuery's default filter uses the same literal 'T'.
		 */
		public static final String UseFlagT = "T";
		/**
		 * Approve flag every new record starts with; appove later overwrites it with the caller's
		 * value.
		 */
		public static final String Approve_Flag_3 = "3";

		@Autowired(required=true)
		private ArithmeticService service;

		/**
		 * The copy is keyed by the raw id parameter and the service result is not read, so the
		 * returned "data" is the bound request entity, not the new copy.
		 */
		@RequestMapping("copyRule")
		@ResponseBody
		public Object copyRule( HttpSession session,
	    		HttpServletRequest request, Arithmetic entity, long id){
			Map<Object, Object> modelMap = new HashMap<Object, Object>();
			// Binding may leave the entity id null, so it is filled from the id parameter to keep
			// the echoed entity and the service call on the same key.
			if(entity.getId() == null){
				entity.setId(id);
			}
			User user = UserSession.getUserInfo(request);

			service.copyRule(id, user.getUserId().toString(), user.getCompanyOrgan().getOrganId().toString());

			modelMap.put("ret", "0");
			modelMap.put("data", entity);
			return modelMap;
		}

		/**
		 * Only the entity id and the current user's id reach the service; the response carries
		 * just "ret".
		 */
		@RequestMapping("submitAppove")
		@ResponseBody
		public Object submitAppove( HttpSession session,
	    		HttpServletRequest request, Arithmetic entity, long id){
			Map<Object, Object> modelMap = new HashMap<Object, Object>();
			if(entity.getId() == null){
				entity.setId(id);
			}
			User user = UserSession.getUserInfo(request);

			service.submitAudit(entity.getId(), user.getUserId().toString());

			modelMap.put("ret", "0");
			return modelMap;
		}

		/**
		 * Only the id and the falg value are taken from the request; the stored record is reloaded
		 * so its other fields come from the database, not from the bound entity.
		 */
		@RequestMapping("appove")
		@ResponseBody
		public Object appove( HttpSession session,
	    		HttpServletRequest request, Arithmetic entity, long id, String falg){
			Map<Object, Object> modelMap = new HashMap<Object, Object>();
			if(entity.getId() == null){
				entity.setId(id);
			}
			Arithmetic tempentity = service.findByPrimaryKey(entity.getId());
			tempentity.setModifyDate(new Timestamp (System.currentTimeMillis()));
			// The flag is stored as sent, without checking it against any set of values.
			tempentity.setApproveFlag(falg);
			service.approve(tempentity);
			modelMap.put("ret", "0");
			modelMap.put("data", tempentity);
    		return modelMap;
		}

		/**
		 * Every audit and state field is set here rather than trusted from the request, so a
		 * client cannot choose org, creator, dates or flags.
		 */
		@RequestMapping("add")
		@ResponseBody
		public Object add( HttpSession session, HttpServletRequest request, HttpServletResponse response, Arithmetic entity){
			Map<Object, Object> modelMap = new HashMap<Object, Object>();
			LOG.debug("新增信息"+entity);
			User user = UserSession.getUserInfo(request);
			entity.setOrgCode(user.getCompanyOrgan().getOrganId().toString());
			entity.setCreateUser(user.getUserId().toString());
			entity.setModifyUser(user.getUserId().toString());


			// The two timestamps come from separate clock reads and can differ by a millisecond.
			entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
			entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
			entity.setDelFlag("0");
			entity.setApproveFlag(Approve_Flag_3);

			entity.setUseFlag(UseFlagT);
			// The service's returned entity replaces the bound one, so the response shows what add
			// produced.
			entity = service.add(entity);
			modelMap.put("ret", "0");
			modelMap.put("data", entity);
			return modelMap;
		}

		@RequestMapping("deleteById")
		@ResponseBody
		public Object deleteById( HttpSession session, HttpServletRequest request, Arithmetic entity){
			Map<Object, Object> modelMap = new HashMap<Object, Object>();
			service.remove(entity);
			modelMap.put("ret", "0");
			return modelMap;
		}

		/**
		 * Pages over records, showing only USE_FLAG='T' rows unless the caller sends a useFlag of
		 * their own.
		 */
		@RequestMapping(value = "simpleQuery")
		@ResponseBody
		public Object simpleQuery( HttpSession session, HttpServletRequest request, 
				PageList<Arithmetic> pageList, int rows, int page, Arithmetic entity, String order, String sort){
			Map<Object, Object> modelMap = new HashMap<Object, Object>();

			String sql = "";
			// With useFlag absent or empty, the fixed " AND USE_FLAG='T' " is prepended; with
			// useFlag=F the builder's exact-match filter applies instead, and with backFlag=true
			// no use-flag filter applies at all.
			if(request.getParameter("useFlag") == null || "".equals(request.getParameter("useFlag"))){
				sql = " AND "+"USE_FLAG='T' ";
			}
			pageList.setCondtitonStr(sql+getQueryCondition(request));
			pageList.setPageSize(rows);
			pageList.setCurrentPage(page);

			// order is used only when it is asc or desc in any case, and sort only when it is all
			// word characters, e.g. arithmeticName passes but "name desc" is dropped, so PageList
			// keeps its defaults for anything else.
			if("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) pageList.setOrderType(order);
			if(sort!=null && sort.matches("\\w+")) pageList.setOrderField(VoFieldToColumnName.getInstance().
					convertToColumnField(sort));

			pageList = service.getByCondition(pageList);

			modelMap.put("rows", pageList.getItems());
			modelMap.put("total", pageList.getTotalCount());
    		return modelMap;
		}

		/**
		 * Pages over approved, in-use, undeleted records for one product whose plan matches the
		 * policy's plan, or has none, and whose org is the user's or '1000000'.
		 */
		@RequestMapping(value = "simpleQueryLimt")
		@ResponseBody
		public Object simpleQueryLimt( HttpSession session, HttpServletRequest request, 
				PageList<Arithmetic> pageList, int rows, int page, Arithmetic entity, String order, String sort,
				Long productId, String policyCode){
			Map<Object, Object> modelMap = new HashMap<Object, Object>();
			
			User user = UserSession.getUserInfo(request);
			// The fragment ends with an unmatched ")" and then " where 1=1 ", so it closes a
			// bracket opened by the query it is embedded in and starts an outer WHERE that the
			// request filters extend. productId is concatenated directly; policyCode goes through
			// toSqlLiteral.
			pageList.setCondtitonStr(" and ap.product_id = "+productId
					+" and (hi_plan_id = (select hi_plan_id from t_claim_policy_info where policy_code = "+toSqlLiteral(policyCode)+")"
					+" or hi_plan_id is null or hi_plan_id = 0)"
					+" and a.ORG_CODE in("+user.getOrganId()+",'1000000') and nvl(a.DEL_FLAG,0)=0 and a.APPROVE_FLAG = '1' and a.USE_FLAG = 'T' )"+
					" where 1=1 "+
					getQueryCondition(request));
			pageList.setPageSize(rows);
			pageList.setCurrentPage(page);

			if("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) pageList.setOrderType(order);
			if(sort!=null && sort.matches("\\w+")) pageList.setOrderField(VoFieldToColumnName.getInstance().
					convertToColumnField(sort));
			// policyCode also travels on the param entity, so the service sees it apart from the
			// condition string.
			entity.setPolicyCode(policyCode);
			pageList.setParam(entity);
			pageList = service.getArithmeticByProductId(pageList);

			modelMap.put("rows", pageList.getItems());
			modelMap.put("total", pageList.getTotalCount());
    		return modelMap;
		}

		/**
		 * Like simpleQuery, but with only the request filters, no default use-flag filter, and the
		 * approval list query.
		 */
		@RequestMapping(value = "simpleAproveQuery")
		@ResponseBody
		public Object simpleAproveQuery( HttpSession session, HttpServletRequest request, 
				PageList<Arithmetic> pageList, int rows, int page, Arithmetic entity, String order, String sort){
			Map<Object, Object> modelMap = new HashMap<Object, Object>();
			pageList.setCondtitonStr(getQueryCondition(request));
			pageList.setPageSize(rows);
			pageList.setCurrentPage(page);

			if("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) pageList.setOrderType(order);
			if(sort!=null && sort.matches("\\w+")) pageList.setOrderField(VoFieldToColumnName.getInstance().
					convertToColumnField(sort));

			pageList = service.getAproveList(pageList);

			modelMap.put("rows", pageList.getItems());
			modelMap.put("total", pageList.getTotalCount());
    		return modelMap;
		}

    	@RequestMapping("findById")
		@ResponseBody
    	public Object findById( HttpSession session, HttpServletRequest request,long id, String isModify){
    		Arithmetic entity = service.findByPrimaryKey(id);
    		Map<Object, Object> modelMap = new HashMap<Object, Object>();
    		modelMap.put("ret", "0");
			modelMap.put("data", entity);
    		return modelMap;
    	}

    	@RequestMapping("findDetailById")
    	public Object findDetailById( HttpSession session, HttpServletRequest request,long id,String isModify){
    		ModelAndView view = new ModelAndView();
    		if("0".equals(isModify)){
    			view.setViewName("common/arithmetic/arithmetic/ArithmeticDetail");
    		}else{
    			view.setViewName("common/arithmetic/arithmetic/ArithmeticAprove");
    		}
    		Arithmetic entity = service.findByPrimaryKey(id);
    		view.addObject("entity", entity);
    		return view;
    	}

		@RequestMapping("update")
		@ResponseBody
		public Object update( HttpSession session, HttpServletRequest request, Arithmetic entity, Long id){
			Map<Object, Object> modelMap = new HashMap<Object, Object>();
			if(entity.getId() == null){
				entity.setId(id);
			}
			User user = UserSession.getUserInfo(request);
			entity.setModifyUser(user.getUserId().toString());
			entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
			// The response echoes the bound entity, not a reloaded record.
			service.update(entity);
			modelMap.put("ret", "0");
			modelMap.put("data", entity);
    		return modelMap;
		}

		/**
		 * Quotes a string for SQL by doubling each single quote: ab'c becomes 'ab''c', and null
		 * becomes the bare word null.
		 */
		private String toSqlLiteral(String value){
			if(value == null){
				return "null";
			}
			return "'" + value.replace("'", "''") + "'";
		}

		/**
		 * qca is final because the anonymous QueryBuilder below captures it.
		 */
		private String getQueryCondition(final HttpServletRequest qca){
			// backFlag=true drops every request filter and returns an empty condition.
			if("true".equals(qca.getParameter("backFlag"))){
				return "";
			}else{
				return new QueryBuilder() {
					@Override
					public void andCondition()
					{
						// The prefix and suffix passed for each column are the SQL text around the
						// parameter value: the like pairs give a starts-with match, the = pairs an
						// exact match, and the to_date pairs compare against a YYYY-MM-DD day,
						// with the end bounds going through pushConditionEndDate and a strict
						// less-than.
						conditions=new String[]{
				        	this.pushCondition(qca, "arithmeticName", "like '","%'", "ARITHMETIC_NAME"),
				        	this.pushCondition(qca, "arithmeticCode", "like '","%'", "ARITHMETIC_CODE"),
				        	this.pushCondition(qca, "systemName", "like '","%'", "SYSTEM_NAME"),
				        	this.pushCondition(qca, "approveFlag", "like '","%'", "APPROVE_FLAG"),
				        	this.pushCondition(qca, "remark", "like '","%'", "REMARK"),
				        	this.pushCondition(qca, "orgCode", "like '","%'", "ORG_CODE"),
				        	this.pushCondition(qca, "modifyUser", "like '","%'", "MODIFY_USER"),
				        	
					
				        	this.pushCondition(qca, "delFlag", "= '","'", "DEL_FLAG"),
				        	this.pushCondition(qca, "dataVersion", "= '","'", "DATA_VERSION"),
				        	this.pushCondition(qca, "useFlag", "= '","'", "USE_FLAG"),
				        	
							this.pushCondition(qca, "createDateStart", ">=to_date('","','YYYY-MM-DD')", "CREATE_DATE"),
							this.pushConditionEndDate(qca, "createDateEnd", "<to_date('","','YYYY-MM-DD')", "CREATE_DATE"),
							
							this.pushCondition(qca, "modifyDateStart", ">=to_date('","','YYYY-MM-DD')", "MODIFY_DATE"),
							this.pushConditionEndDate(qca, "modifyDateEnd", "<to_date('","','YYYY-MM-DD')", "MODIFY_DATE"),
							
				 			};
					}
				}.build();
			}
		}
    	
		
		
		
	}
