/*
 * Spring MVC controller that creates, edits, logically deletes and lists claim-report records, and
 * opens them in views. Most handlers read the current User from the request through UserSession.
 * They stamp creator or modifier, timestamps and the user's organization onto the bound ClaimInfo,
 * then delegate persistence to ClaimInfoService. JSON handlers answer with a map holding "ret" =
 * "0" plus "data", or "rows" and "total" for paged grids. The two list handlers prepend a filter
 * fragment built by getQueryCondition to fixed state, delete-flag and organization filters before
 * calling getByCondition. update2 also consults outsourcing and policy configuration and records a
 * ClaimOutPutTrack row after the update.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.ClaimInfo;
import com.calronix.ybt.claim.entity.ClaimOutPutTrack;
import com.calronix.ybt.claim.entity.ClaimPolicyCfg;
import com.calronix.ybt.claim.service.AccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimInfoService;
import com.calronix.ybt.claim.service.ClaimOutPutTrackService;
import com.calronix.ybt.claim.service.ClaimPolicyCfgService;
import com.calronix.ybt.claim.service.OutSourceService;

import java.sql.Timestamp;
import java.util.Date;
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
@RequestMapping("/ClaimInfoAction")
public class ClaimInfoAction extends BaseAction {
	/**
	 * Used only for debug messages that print the bound entity before it is saved.
	 */
	private Log LOG = LogFactory.getLog(ClaimInfoAction.class);
	/**
	 * 报案登记Service
	 */
	@Autowired(required=true)
	private ClaimInfoService service;
	/**
	 * 外包Service
	 */
	@Autowired(required = true)
	private OutSourceService outSourceService;
	/**
	 * 受伤人员Service
	 */
	@Autowired(required = true)
	private AccidentsInfoService accidentsInfoService;
	/**
	 * 报案状态跟踪Service
	 */
	@Autowired(required = true)
	private ClaimOutPutTrackService claimOutPutTrackService;
	/**
	 * 报案策略Service
	 */
	@Autowired(required=true)
	private ClaimPolicyCfgService claimPolicyCfgService;
	
	/**
	 * add - 新增报案登记信息
	 * @param session
	 * @param request
	 * @param response
	 * @param entity 报案登记信息
	 * @return Map对象
	 */
	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, ClaimInfo entity) {
		// The user's id becomes the creator and its organ id becomes the org code, which
		// simpleQuery later filters on together with the creator.
		User user = UserSession.getUserInfo(request);
		
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		entity.setState("00");//状态设置为保存状态
		LOG.debug("新增信息" + entity);
		entity.setCreateUser(user.getUserId().toString());
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setDelFlag("0");// 允许修改
		// The serial number comes from the service before the insert, so the entity handed to add
		// already carries it.
		entity.setSerialNumber(service.getCoreNum());
		//获取当前登录用户的机构代码
		entity.setOrgCode(user.getOrganId());
		// The entity is reassigned to what the service returns, so "data" in the response reflects
		// the service result rather than the request-bound object.
		entity = service.add(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	
	/**
	 * saveAll - 保存新增报案登记信息
	 * @param session
	 * @param request
	 * @param response
	 * @param entity 报案登记信息
	 * @param inserted 受伤人员
	 * @return Map对象
	 */
	@RequestMapping("saveAll")
	@ResponseBody
	public Object saveAll(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, ClaimInfo entity,String inserted) {
		// Applies the same stamping as add, but persists through saveAll, which also receives the
		// raw inserted string for the injured-person records.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		User user = UserSession.getUserInfo(request);
		//状态默认为"保存"
		entity.setState("00");
		LOG.debug("新增信息" + entity);
		entity.setCreateUser(user.getUserId().toString());
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		//获取当前登录用户的机构代码
		entity.setOrgCode(user.getOrganId());
		entity.setDelFlag("0");// 允许修改
		entity.setSerialNumber(service.getCoreNum());
		entity = service.saveAll(entity,inserted);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	 /**
	 * add2 - 新增移交的报案登记信息
	 * @param session
	 * @param request
	 * @param response
	 * @param entity 报案登记信息
	 * @return Map对象
	 */
	@RequestMapping("add2")
	@ResponseBody
	public Object add2(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, ClaimInfo entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		User user = UserSession.getUserInfo(request);
		// The "real" counts are copied into the base totals before either branch, so both the
		// insert and the update persist them. findById2 does the reverse fill when a real value is
		// missing, so a round trip keeps the numbers consistent.
		entity.setTotalNumber(entity.getRealTotalNumber2());
		entity.setTotalNumBill(entity.getRealTotalNumBill());
		entity.setTotalNumData(entity.getRealTotalNumData());
		// A null id means a new transfer record is inserted; any id means the existing row is
		// updated.
		if(entity.getId()==null){
			// Only an empty-string state becomes "01". A null state stays null, because
			// "".equals(null) is false.
			if("".equals(entity.getState())){
				entity.setState("01");
			}
			LOG.debug("新增信息" + entity);
			//创建核心编号
			entity.setSerialNumber(service.getCoreNum());
			entity.setCreateUser(user.getUserId().toString());
			entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
			entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
			//获取当前登录用户的机构代码
			entity.setOrgCode(user.getOrganId());
			entity.setDelFlag("0");// 允许修改
			entity = service.add(entity);
		}else{    //ID不为空则更新
			// After the update the row is re-read, so the response carries the stored values
			// rather than only the fields bound from the request.
			entity = service.update(entity);
			entity=service.findByPrimaryKey(entity.getId());
		}
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	/**
	 * deleteById - 根据id删除报案登记信息
	 * @param session
	 * @param request
	 * @param entity 报案登记信息
	 * @return Map对象
	 */
	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request,
			ClaimInfo entity) {
		// Marks the row deleted instead of removing it. The list queries filter DEL_FLAG = '0', so
		// the row disappears from them.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// 物理删除改为逻辑删除（修改状态）
		entity.setDelFlag("1");
		// 获取删除实体时需要用到的数据版本号
		entity.setDataVersion(service.findByPrimaryKey(entity.getId())
				.getDataVersion());
		// The data version is taken from the stored row just before this update, so the update is
		// issued against the row's current version.
		service.update(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}

	/**
	 * simpleQuery - 保存状态查询
	 * @param session
	 * @param request
	 * @param pageList 分页信息
	 * @param rows 数据数量
	 * @param page 哪一页
	 * @param entity 查询信息
	 * @param order 排序方式
	 * @param sort 排序字段
	 * @param falg 为"1"时不执行查询
	 * @return Map对象
	 */
	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request,
			PageList<ClaimInfo> pageList, int rows, int page,
			ClaimInfo entity, String order, String sort,String falg) {
		// Lists only rows in state "00" that are not deleted, belong to the user's organization
		// and were created by this user.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		User user = UserSession.getUserInfo(request);
		String sql = "";
		sql = " and T_CLAIM_INFO.STATE = '00'"
		+" and T_CLAIM_INFO.DEL_FLAG = '0' "
		+" and T_CLAIM_INFO.org_code = '"+user.getOrganId()+"'"
		+"and t_claim_info.create_user= '"+user.getUserId()+"' )";
		
		// Request-driven filters come first and the fixed filter is appended. When backFlag is
		// "true" the request part is empty and only the fixed filter applies.
		pageList.setCondtitonStr(getQueryCondition(request) + sql);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only asc or desc, in any letter case, are passed through. Any other value, for example
		// "up" or null, falls back to "desc".
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		} else {
			pageList.setOrderType("desc");
		}
		// The sort name must be word characters only before it is mapped to a column name. For
		// example, "receiptDate" is converted, while "a,b" or null falls back to RECEIPT_DATE.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		} else {//默认按照受理日期降序排
			pageList.setOrderField("RECEIPT_DATE");
		}
		//falg为"1"时不查询，返回空的分页信息
		if(!"1".equals(falg)){
			pageList = service.getByCondition(pageList);
		}
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	/**
	 * simpleQuery2 - 按状态查询
	 * @param session
	 * @param request
	 * @param pageList 分页信息
	 * @param rows 数据数量
	 * @param page 哪一页
	 * @param entity 查询信息
	 * @param order 升降排序
	 * @param sort 排序字段
	 * @param stateflag 状态
	 * @return Map对象
	 */
	@RequestMapping("simpleQuery2")
	@ResponseBody
	public Object simpleQuery2(HttpSession session, HttpServletRequest request,
			PageList<ClaimInfo> pageList, int rows, int page,
			ClaimInfo entity, String order, String sort,String stateflag) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Unlike simpleQuery, this does not restrict rows by creator. The state comes from
		// stateflag as a quoted literal, and a null stateflag yields STATE = NULL, which matches
		// no row in SQL.
		User user = UserSession.getUserInfo(request);
		String sql = "";
		sql = " and T_CLAIM_INFO.STATE = "+toSqlLiteral(stateflag)
		+" and T_CLAIM_INFO.DEL_FLAG = '0' "
		+" and T_CLAIM_INFO.org_code = '"+user.getOrganId()+"')";
		pageList.setCondtitonStr(getQueryCondition(request) + sql);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		} else {
			// The defaults here carry surrounding spaces: " desc " for the order type and "
			// TRIAL_DATE " for the order field.
			pageList.setOrderType(" desc ");
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		} else {//默认按照TRIAL_DATE降序排列
			pageList.setOrderField(" TRIAL_DATE ");
		}
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	/**
	 * findById - 按照实体信息查询
	 * @param session
	 * @param request
	 * @param id 报案登记ID
	 * @param isModify 是否为修改状态
	 * @return ModelAndView对象
	 */
	@RequestMapping("findById")
	public Object findById(HttpSession session, HttpServletRequest request,long id,String isModify) {
		// isModify "0" opens the read-only detail page. Any other value, including null, opens the
		// edit page.
		ModelAndView view = new ModelAndView();
		User user = UserSession.getUserInfo(request);
		if("0".equals(isModify)){
			view.setViewName("ybt/claim/receiving/claimInfo/ClaimInfoDetail");
		}else{
			view.setViewName("ybt/claim/receiving/claimInfo/ClaimInfoUpdate");
		}
		ClaimInfo entity = service.findByPrimaryKey(id);
		// Both the record and the current user are exposed to the JSP.
		view.addObject("entity", entity);
		view.addObject("user", user);
		return view;
	}
	
	
	/**
	 * findPolicyInfoById - 根据ID查询保险信息
	 * @param session
	 * @param request
	 * @param id 报案登记ID
	 * @param isModify 是否为修改状态
	 * @return Map对象
	 */
	@RequestMapping("findPolicyInfoById")
	@ResponseBody
	public Object findPolicyInfoById(HttpSession session, HttpServletRequest request,long id,String isModify) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Same lookup as findById, but the record is returned in the JSON ret/data shape instead
		// of a view.
		ClaimInfo entity = service.findByPrimaryKey(id);
		modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	
	
	
	/**
	 * findById2 - 按照实体信息查询
	 * @param session
	 * @param request
	 * @param id 报案登记ID
	 * @param isModify 是否为修改状态
	 * @param flag 页面标识
	 * @return ModelAndView对象
	 */
	@RequestMapping("findById2")
	public Object findById2(HttpSession session, HttpServletRequest request,long id,String isModify,String flag) {
		// Mirrors findById but uses the transfer views and fills missing real counts from the
		// original totals.
		ModelAndView view = new ModelAndView();
		User user = UserSession.getUserInfo(request);
		if("0".equals(isModify)){
			view.setViewName("ybt/claim/transfer/claimInfo/ClaimInfoDetail");
		}else{
			view.setViewName("ybt/claim/transfer/claimInfo/ClaimInfoUpdate");
		}
		ClaimInfo entity = service.findByPrimaryKey(id);
		//实际值为空时取原单数据中的值
		if(entity.getRealTotalNumber2()==null){
			entity.setRealTotalNumber2(entity.getTotalNumber());
		}
		if(entity.getRealTotalNumBill()==null){
			entity.setRealTotalNumBill(entity.getTotalNumBill());
		}
		if(entity.getRealTotalNumData()==null){
			entity.setRealTotalNumData(entity.getTotalNumData());
		}
		// The flag ends up as a request attribute whenever it is non-null, an empty string
		// included, rather than being added to the view model.
		if(flag!=null||"".equals(flag)){
			request.setAttribute("flag", flag);
		}
		view.addObject("entity", entity);
		view.addObject("user", user);
		return view;
	}
	/**
	 * update - 修改报案登记信息
	 * @param session
	 * @param request
	 * @param entity  报案登记信息
	 * @param id 报案登记ID
	 * @return Map对象
	 */
	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,
			ClaimInfo entity,Long id) {
		// The id parameter is used only when request binding left the entity id null.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		User user = UserSession.getUserInfo(request);
		if(entity.getId()==null){
			entity.setId(id);
		}
		//初始值为00保存状态
		entity.setState("00");
		entity.setModifyUser(user.getUserId().toString());
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	
	/**
	 * update2 - 修改移交报案登记信息
	 * @param session
	 * @param request
	 * @param entity 报案登记信息
	 * @param id 报案登记ID
	 * @param stateflag 状态
	 * @param serialNumber
	 * @return Map对象
	 */
	@RequestMapping("update2")
	@ResponseBody
	public Object update2(HttpSession session, HttpServletRequest request,
			ClaimInfo entity,Long id,String stateflag,String serialNumber) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		User user = UserSession.getUserInfo(request);
		if(entity.getId()==null){
			entity.setId(id);
		}
		// A non-blank stateflag is copied onto the entity. Null or an empty string gives "01".
		if(stateflag!=null&&!"".equals(stateflag)){
			entity.setState(stateflag);
		}else{
			entity.setState("01");
		}
		entity.setHandStatus("3");
		
		entity.setModifyUser(user.getUserId().toString());
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		// Loads the stored row by the id parameter. Its policy code drives the TPA and
		// policy-config lookups, and its data version is copied onto the entity before the update.
		ClaimInfo claimInfo = service.findByPrimaryKey(id);
		String tpaId =  service.getTpaIdByPolicyCode(claimInfo.getPolicyCode());
		ClaimPolicyCfg policyCfg = claimPolicyCfgService.getAllDate(claimInfo.getPolicyCode());
		// The outsourcing value is overwritten only when a non-empty TPA id exists; otherwise the
		// value bound from the request is kept.
		if(tpaId != null && !"".equals(tpaId)){
			entity.setOutSource(tpaId );
		}
		// Shunting always comes from the policy configuration for this policy code, not from the
		// request.
		entity.setShunting(policyCfg.getShunting());
		entity.setDataVersion(claimInfo.getDataVersion());
		service.update(entity);
		// A tracking row is written after the update, keyed by the stored policy code and serial
		// number.
		ClaimOutPutTrack track = new ClaimOutPutTrack();
		Date sysDate = new Date();
		long time = sysDate.getTime();
		Timestamp timestamp = new Timestamp(time);
		track.setPolicyCode(claimInfo.getPolicyCode());//保单号
		track.setSerialNumber(claimInfo.getSerialNumber());
		// stateflag "03" records "T10". Every other value, including a blank stateflag that set
		// the claim to "01", records "T0".
		if("03".equals(stateflag)){	
			track.setState("T10");
		}else{
			track.setState("T0");
		}
		track.setCreateDate(timestamp);
		claimOutPutTrackService.add(track);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	

	/**
	 * 将字符串转换为SQL字符串常量
	 * 
	 * @param value
	 * @return
	 */
	private static String toSqlLiteral(String value) {
		// Null becomes the unquoted SQL keyword NULL. Other values are single-quoted with embedded
		// quotes doubled, for example O'Brien becomes 'O''Brien'.
		if (value == null) {
			return "NULL";
		}
		return "'" + value.replace("'", "''") + "'";
	}

	/**
	 * 查询条件拼接
	 * 
	 * @param qca
	 * @return
	 */
	private String getQueryCondition(final HttpServletRequest qca) {
		// 判断是否返回按钮，是返回一个空
		if ("true".equals(qca.getParameter("backFlag"))) {
			// The empty result makes callers apply only their fixed filters, so the list reloads
			// without the form's search criteria.
			return "";
		}

		/**
		 * 拼接查询条件，查询器
		 */
		QueryBuilder qb = new QueryBuilder() {

			// Each entry passes the request, a parameter name, the SQL text to place before and
			// after its value, and a qualified column. Start dates use >= through pushCondition,
			// and end dates use < through pushConditionEndDate. The columns span T_CLAIM_INFO,
			// T_ACCIDENTS_INFO and T_CLAIM_POLICY_CFG.
			public void andCondition() {
				conditions = new String[] {
						pushCondition(qca, "accidentsInfoName", "like '%", "%'","T_ACCIDENTS_INFO.NAME"),
						pushCondition(qca, "accidentsInfoIdNumber", " = '", "'","T_ACCIDENTS_INFO.ID_NUMBER"),
						pushCondition(qca, "policyCode", "= '", "'","T_CLAIM_INFO.POLICY_CODE"), 
						pushCondition(qca, "serialNumber", " = '", "'","T_CLAIM_INFO.SERIAL_NUMBER"),
						pushCondition(qca, "insuredUnits", "like '%", "%'","T_CLAIM_INFO.INSURED_UNITS"),
						pushCondition(qca, "operatorUser", "like '", "%'","T_CLAIM_INFO.OPERATOR_USER"),
						pushCondition(qca, "operatorPhone", "like '", "%'","T_CLAIM_INFO.OPERATOR_PHONE"),
						pushCondition(qca, "receiptDateStart", ">=to_date('", "','YYYY-MM-DD')", "T_CLAIM_INFO.RECEIPT_DATE"), 
						pushConditionEndDate(qca, "receiptDateEnd", "<to_date('", "','YYYY-MM-DD')", "T_CLAIM_INFO.RECEIPT_DATE"), 
						pushCondition(qca, "totalNumber", "= '", "'", "T_CLAIM_INFO.TOTAL_NUMBER"),
						pushCondition(qca, "totalNumData", "like '", "%'", "T_CLAIM_INFO.TOTAL_NUM_DATA"),
						pushCondition(qca, "totalNumBill", "like '", "%'", "T_CLAIM_INFO.TOTAL_NUM_BILL"),
						pushCondition(qca, "acquiringUser", "='", "'", "T_CLAIM_INFO.acquiring_User"),
						pushCondition(qca, "acquiringUserPhone", "like '", "%'", "T_CLAIM_INFO.ACQUIRING_USER_PHONE"),
						pushCondition(qca, "acquiringUserEmail", "like '", "%'", "T_CLAIM_INFO.ACQUIRING_USER_EMAIL"),
						pushCondition(qca, "state", "like '", "%'", "T_CLAIM_INFO.STATE"), 
						pushCondition(qca, "remark", "like '", "%'", "T_CLAIM_INFO.REMARK"),
						pushCondition(qca, "trialOpinion", "like '", "%'", "T_CLAIM_INFO.TRIAL_OPINION"),
						pushCondition(qca, "trialUser", "like '", "%'", "T_CLAIM_INFO.TRIAL_USER"), 
						pushCondition(qca, "trialDateStart", ">=to_date('", "','YYYY-MM-DD')", "T_CLAIM_INFO.TRIAL_DATE"), 
						pushConditionEndDate(qca, "trialDateEnd", "<to_date('", "','YYYY-MM-DD')", "T_CLAIM_INFO.TRIAL_DATE"), 
						pushCondition(qca, "realTotalNumber2", "like '", "%'", "T_CLAIM_INFO.REAL_TOTAL_NUMBER2"), 
						pushCondition(qca, "realTotalNumData", "like '", "%'", "T_CLAIM_INFO.REAL_TOTAL_NUM_DATA"),
						pushCondition(qca, "realTotalNumBill", "like '", "%'", "T_CLAIM_INFO.REAL_TOTAL_NUM_BILL"), 
						pushCondition(qca, "businessPhone", "like '", "%'", "T_CLAIM_INFO.BUSINESS_PHONE"),
						pushCondition(qca, "businessEmail", "like '", "%'", "T_CLAIM_INFO.BUSINESS_EMAIL"), 
						pushCondition(qca, "createUser", "like '", "%'", "T_CLAIM_INFO.CREATE_USER"), 
						pushCondition(qca, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "T_CLAIM_INFO.CREATE_DATE"),
						pushConditionEndDate(qca, "createDateEnd", "<to_date('", "','YYYY-MM-DD')", "T_CLAIM_INFO.CREATE_DATE"),
						pushCondition(qca, "modifyUser", "like '", "%'", "T_CLAIM_INFO.MODIFY_USER"),
						pushCondition(qca, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "T_CLAIM_INFO.MODIFY_DATE"),
						pushConditionEndDate(qca, "modifyDateEnd", "<to_date('", "','YYYY-MM-DD')", "T_CLAIM_INFO.MODIFY_DATE"),
						pushCondition(qca, "delFlag", "like '", "%'", "T_CLAIM_INFO.DEL_FLAG"),
						pushCondition(qca, "dataVersion", "like '", "%'", "T_CLAIM_INFO.DATA_VERSION"),
						pushCondition(qca, "salesman", "like '", "%'", "T_CLAIM_INFO.SALESMAN"),
						pushCondition(qca, "tpaId", "= '", "'", "T_CLAIM_POLICY_CFG.TPA_ID"),
						pushCondition(qca, "handStatus", "= '", "'", "T_CLAIM_INFO.HAND_STATUS")
						
						};
			}
		};
		// The built fragment is concatenated directly in front of the callers' fixed text, which
		// begins with " and".
		return qb.build();
	}
	
}
