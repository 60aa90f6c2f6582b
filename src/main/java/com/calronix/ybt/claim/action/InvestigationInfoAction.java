/*
 * Spring MVC controller for investigation records with two kinds of entry point.
 * returnInvestigationInfo is an XML interface: it validates the request header, parses the body
 * into a ReturnInspectInfo, lets the service process it, and writes back a wrapped XML reply,
 * including on failure. The other endpoints serve the web UI: a list view, adding a record with
 * organization resolution, province lookup, delete, paged query, loading for the edit view,
 * update, and result submission. Most UI endpoints read the current User from UserSession and
 * return JSON maps with "ret" "0" or, for the grid, "rows" and "total".
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.dao.CompanyOrganDao;
import com.calronix.common.authrity.entity.CompanyOrgan;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.InvestigationInfo;
import com.calronix.ybt.claim.service.InvestigationInfoService;
import com.calronix.ybt.claim.until.interfaceEntity.ReturnInspectInfo;
import com.calronix.ybt.httpclient.entity.TXLifeResponse;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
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
@RequestMapping("/InvestigationInfoAction")
public class InvestigationInfoAction extends BaseAction {

	private Log LOG = LogFactory
			.getLog(InvestigationInfoAction.class);

	@Autowired(required = true) // 自动注入
	private InvestigationInfoService service;
	/**
	 * Used only by add, to find the user's province-level organ when the record is not local.
	 */
	@Autowired(required = true)
	private CompanyOrganDao companyOrganDao;
	/**
	 * 调查反馈信息接口
	 */
	@RequestMapping(value = {"returnInvestigationInfo"})
	public void returnInvestigationInfo(HttpServletRequest request,HttpServletResponse response){
		//返回报文
		String resultXML = "";
		//请求参数
		String requestXML = "";
		// validateAndSetHeader runs before the try block, so an exception it throws is not turned
		// into an XML error reply and propagates instead.
		XmlHandleUtils xmlHandleUtils=new XmlHandleUtils();
		TXLifeResponse tlr= xmlHandleUtils.validateAndSetHeader(request, response);
		try {
			LOG.debug("调查反馈接口开始！");
			//获取报文
			requestXML = xmlHandleUtils.preRequestXML(request);
			if (LOG.isDebugEnabled()) {
				LOG.debug(new StringBuilder().append("请求参数为:").append(requestXML).toString());
			}
			// The request XML is bound to ReturnInspectInfo. The service's result is turned into
			// return XML and then wrapped with the header object tlr.
			ReturnInspectInfo ret=(ReturnInspectInfo)xmlHandleUtils.getRequestObj(requestXML, ReturnInspectInfo.class);
			//获得返回结果
			resultXML = xmlHandleUtils.buildReturnXML(service.returnInvestigationInfo(ret));
			//包装返回报文
			resultXML = xmlHandleUtils.buildResultXML(tlr, resultXML);
		} catch (Throwable e) {
			LOG.debug(e.getMessage());
			if (e instanceof  ServiceException) {
				//构造返回结果
				resultXML = xmlHandleUtils.buildReturnXML("096","系统运行异常，请联系系统运维人员,"+e.getMessage());
				resultXML = xmlHandleUtils.buildResultXML(tlr, resultXML);
				LOG.error("系统运行异常，请联系系统运维人员！", e);
			} else {
				//构造返回结果
				resultXML = xmlHandleUtils.buildReturnXML("096","系统运行异常，请联系系统运维人员！");
				resultXML = xmlHandleUtils.buildResultXML(tlr, resultXML);
				LOG.error("系统运行异常，请联系系统运维人员！", e);
			}
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder().append("返回数据为：").append(resultXML).toString());
		}
		// reset discards any buffered content, status and headers before the reply is written, so
		// only resultXML is sent.
		response.reset();
		try {
			response.setContentType("UTF-8");
			response.getWriter().write(resultXML);
			if (LOG.isDebugEnabled()) {
				LOG.debug("调查反馈接口处理结束！");
				LOG.debug(new StringBuilder().append("发送的XML为：").append(resultXML).toString());
			}
		} catch ( IOException e) {
			LOG.debug(e.getMessage());
			LOG.error("返回数据异常，请联系系统运维人员！", e);
			throw new ServiceException("返回数据异常，请联系系统运维人员！");
		}
	}

	/**
	 * 查看调查详情
	 */
	@RequestMapping(value = "showInvestigationInfo")
	public Object showInvestigationInfo(HttpSession session,
			HttpServletRequest request,Long id) {
		ModelAndView mv = new ModelAndView();
		LOG.debug(new StringBuilder().append("分单Id=").append(id).toString());
		// The service is called with the id and the current user before the list view is returned;
		// its return value is not used. The same id goes to the view as claimAccidentsInfoId.
		User user= UserSession.getUserInfo(request);
		service.showInvestigationInfo(id,user);
		mv.setViewName("ybt/claim/investigationInfo/InvestigationInfoList");
		mv.addObject("claimAccidentsInfoId", id);
		return mv;
	}
	/**
	* 新增处理
	* @param entity 实体类
	* @return
	*/
	@RequestMapping(value ="add" )
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,
	        HttpServletResponse response, InvestigationInfo entity,long claimAccidentsInfoId,String singleCode,String yornLoacl) {
		User user= UserSession.getUserInfo(request);
		String orgCode="";
		// Province, city and county each count as empty when null or "000000". If all three are
		// empty, the user's own organ id is used. Otherwise the most specific non-empty level
		// wins: county, then city, then province. For example, province "110000", city "110100"
		// and county "000000" give "110100". Because county is checked on its own, province
		// "110000", city null and county "110101" give "110101".
		if(((entity.getProvince()==null||"000000".equals(entity.getProvince()))&&(entity.getCity()==null||"000000".equals(entity.getCity()))&&(entity.getCounty()==null||"000000".equals(entity.getCounty())))){
			orgCode = user.getOrganId();
		}else if((entity.getProvince()!=null&&!"000000".equals(entity.getProvince()))||(entity.getCity()!=null&&!"000000".equals(entity.getCity()))||(entity.getCounty()!=null&&!"000000".equals(entity.getCounty()))) {
			if ((entity.getProvince()==null||"000000".equals(entity.getProvince()))&&(entity.getCity()==null||"000000".equals(entity.getCity()))&&(entity.getCounty()==null||"000000".equals(entity.getCounty()))){
				orgCode = "";
			} else if ((entity.getCity() == null||"000000".equals(entity.getCity())) && (entity.getCounty() == null||"000000".equals(entity.getCounty()))) {
				orgCode = entity.getProvince();
			}else if ((entity.getCounty() == null||"000000".equals(entity.getCounty()))){
				orgCode = entity.getCity();
			} else {
				orgCode = entity.getCounty();
			}
		}
		// In the local case ("0"), organId takes the resolved code and organId1 is cleared.
		// Otherwise the resolved code is not used.
		if("0".equals(yornLoacl)){
			entity.setOrganId(orgCode);
			entity.setOrganId1("");
		}else {
			// Non-local case: the first province-level organ (classId 2) for the user's organ
			// becomes organId1, and the organId1 value submitted with the form moves into organId.
			// get(0) throws if the DAO returns an empty list.
			HashMap<Object, Object> hp=new HashMap<Object, Object>();
			hp.put("classId",2);
			hp.put("organId",user.getOrganId());
			CompanyOrgan reslut=companyOrganDao.findProvinceByUser(hp).get(0);
			String organId= entity.getOrganId1();
			entity.setOrganId1(reslut.getOrganId().toString());
			entity.setOrganId(organId);
		}
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug(new StringBuilder("新增信息").append(entity).toString());
		// The user id is stored as a string in createUser and as its own type in operatorId.
		// Create and operator times are taken from separate clock reads.
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));		
		entity.setCreateUser(user.getUserId().toString());
		entity.setOperatorId(user.getUserId());
		entity.setOperatorTime(new Timestamp(System.currentTimeMillis()));						
		entity.setDelFlag("0");
		// These separate request parameters overwrite whatever binding put into the same entity
		// fields.
		entity.setClaimAccidentsInfoId(claimAccidentsInfoId);
		entity.setSingleCode(singleCode);
		entity.setYornLoacl(yornLoacl);
		entity = service.add(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	/**
	 * 获取登录人的省市
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping(value ="findProvince" )
	@ResponseBody
	public Object findProvince(HttpSession session, HttpServletRequest request) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		User user= UserSession.getUserInfo(request);
		List<CompanyOrgan> list=service.findProvince(user);
		modelMap.put("data", list);
		return modelMap;
	}

	/**
	* 通过id(主键)删除
	* @param entity 实体类  
	* @return
	*/
	@RequestMapping(value ="deleteById" )
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request,
			InvestigationInfo entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();		 
		service.remove(entity);		
		modelMap.put("ret", "0");
		return modelMap;
	}

	/**
	* 简单查询
	* @param session
	* @param request
	* @param pageList 分页对象
	* @param rows 一页的数据行
	* @param page 当前页
	* @param entity 实体类
	* @param order 排序方式(ASC  DESC)
	* @param sort  排序字段(界面前台的字段  异步提交时要注意进行VoCOLUMNName转换)
	*/
	@RequestMapping(value = "simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session,
			HttpServletRequest request,
			PageList<InvestigationInfo> pageList,
			int rows, int page, InvestigationInfo entity,
			String order, String sort,Long claimAccidentsInfoId,String falg, String investigationInfoId) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		String sql="";
		// Only when falg is "0" does the query narrow to returned records with the given id. For
		// example, "15" gives " and back_user is not null and id=15", while "abc" or null gives
		// "id=null".
		if("0".equals(falg)){
			//只允许数字id拼入条件，其余按null处理
			String safeId=(investigationInfoId!=null&&investigationInfoId.matches("-?\\d+"))?investigationInfoId:"null";
			sql=" and back_user is not null and id="+safeId;
		}
		// Parts are joined in this order: request filters, the optional falg clause, then the
		// claim-accidents id. A missing claimAccidentsInfoId renders as "null".
		pageList.setCondtitonStr(this.getQueryCondition(request)+ sql +" and CLAIM_ACCIDENTS_INFO_ID="+claimAccidentsInfoId);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().
				convertToColumnField(sort));
		}
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	/**
	* 通过主键查询信息
	* @param session
	* @param request
	* @param id 主键
	* @param isModify 是否修改标识 0:查询 1：可以修改
	* @return
	*/
	@RequestMapping(value = "findById")
	public Object findById(HttpSession session,
			HttpServletRequest request, long id, String isModify) {
		ModelAndView mv = new ModelAndView();
		// The add view is always used for loading; isModify is passed through so the view can
		// decide between viewing and editing.
		mv.setViewName("ybt/claim/investigationInfo/InvestigationInfoAdd");
		InvestigationInfo entity = service.findByPrimaryKey(id);
		mv.addObject("entity", entity);
		mv.addObject("isModify", isModify);
		return mv;
	}

	/**
	* 修改处理
	*
	* @param entity 实体类
	* @return
	*/
	@RequestMapping(value = "update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,
			InvestigationInfo entity,Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The bound id wins; the separate id parameter fills in only when the entity's id is null.
		if(null==entity.getId()){
			entity.setId(id);
		}
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));		
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);		
		return modelMap;
	}

	/**
	 * 调查结果提交
	 * @param session
	 * @param request
	 * @param id 主键
	 * @return
	 */

	@RequestMapping(value="submitInfo")
	@ResponseBody
	public Object submitInfo(HttpSession session, HttpServletRequest request,Long id,String consultion,String supplementNote){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		User user= UserSession.getUserInfo(request);
		// The stored record is loaded fresh, so only the conclusion, supplement note and operator
		// fields come from this request. The other fields keep their stored values when passed to
		// submitInfo with the user.
		InvestigationInfo entity=service.findByPrimaryKey(id);
		entity.setConsultion(consultion);
		entity.setSupplementNote(supplementNote);
		entity.setOperatorId(user.getUserId());
		entity.setOperatorTime(new Timestamp(System.currentTimeMillis()));
		service.submitInfo(entity,user);
		modelMap.put("ret", "0");
		return modelMap;
	}
	/**
	 * 获得webgrid查询条件
	 *
	 * @param request
	 * @return
	 */
	private String getQueryCondition(HttpServletRequest request) {
		// A backFlag of "true" skips every request filter, so simpleQuery's own clauses alone
		// restrict the grid.
		if ("true".equals(request.getParameter("backFlag"))) {
			return "";
		}
		return new QueryBuilder() {

			// Same mapping scheme as the file-info query, applied to the wider set of
			// investigation columns. Every Start/End date pair becomes a >= / < range in
			// YYYY-MM-DD format.
			@Override
			public void andCondition() {
				//这里的condition[0]字段表示前台传过来的字段，，如果类中的字段与该字段不同，则第四个参数为该条件的field
				conditions = new String[]{						
						this.pushCondition(request, "claimAccidentsInfoId","like '","%'", "CLAIM_ACCIDENTS_INFO_ID"),						
						this.pushCondition(request, "singleCode","like '","%'", "SINGLE_CODE"),						
						this.pushCondition(request, "inspectId","like '","%'", "INSPECT_ID"),						
						this.pushCondition(request, "status","like '","%'", "STATUS"),						
						this.pushCondition(request, "organId","like '","%'", "ORGAN_ID"),						
						this.pushCondition(request, "organId1","like '","%'", "ORGAN_ID1"),						
						this.pushCondition(request, "content","like '","%'", "CONTENT"),						
						this.pushCondition(request, "summary","like '","%'", "SUMMARY"),						
						this.pushCondition(request, "operatorId","like '","%'", "OPERATOR_ID"),						
						this.pushCondition(request, "operatorTimeStart",">=to_date('","','YYYY-MM-DD')", "OPERATOR_TIME"),						
						this.pushConditionEndDate(request, "operatorTimeEnd","<to_date('","','YYYY-MM-DD')", "OPERATOR_TIME"),						
						this.pushCondition(request, "consultion","like '","%'", "CONSULTION"),						
						this.pushCondition(request, "supplementNote","like '","%'", "SUPPLEMENT_NOTE"),						
						this.pushCondition(request, "supplementTimeStart",">=to_date('","','YYYY-MM-DD')", "SUPPLEMENT_TIME"),						
						this.pushConditionEndDate(request, "supplementTimeEnd","<to_date('","','YYYY-MM-DD')", "SUPPLEMENT_TIME"),						
						this.pushCondition(request, "report","like '","%'", "REPORT"),						
						this.pushCondition(request, "result","like '","%'", "RESULT"),						
						this.pushCondition(request, "attach","like '","%'", "ATTACH"),						
						this.pushCondition(request, "feeAmount","like '","%'", "FEE_AMOUNT"),						
						this.pushCondition(request, "property","like '","%'", "PROPERTY"),						
						this.pushCondition(request, "evidenceGotDateStart",">=to_date('","','YYYY-MM-DD')", "EVIDENCE_GOT_DATE"),						
						this.pushConditionEndDate(request, "evidenceGotDateEnd","<to_date('","','YYYY-MM-DD')", "EVIDENCE_GOT_DATE"),						
						this.pushCondition(request, "payMode","like '","%'", "PAY_MODE"),						
						this.pushCondition(request, "bankCode","like '","%'", "BANK_CODE"),						
						this.pushCondition(request, "bankAccount","like '","%'", "BANK_ACCOUNT"),						
						this.pushCondition(request, "accoName","like '","%'", "ACCO_NAME"),						
						this.pushCondition(request, "endTimeStart",">=to_date('","','YYYY-MM-DD')", "END_TIME"),						
						this.pushConditionEndDate(request, "endTimeEnd","<to_date('","','YYYY-MM-DD')", "END_TIME"),						
						this.pushCondition(request, "backUser","like '","%'", "BACK_USER"),						
						this.pushCondition(request, "backTimeStart",">=to_date('","','YYYY-MM-DD')", "BACK_TIME"),						
						this.pushConditionEndDate(request, "backTimeEnd","<to_date('","','YYYY-MM-DD')", "BACK_TIME"),						
						this.pushCondition(request, "backDesc","like '","%'", "BACK_DESC"),						
						this.pushCondition(request, "orgCode","like '","%'", "ORG_CODE"),						
						this.pushCondition(request, "createUser","like '","%'", "CREATE_USER"),						
						this.pushCondition(request, "createDateStart",">=to_date('","','YYYY-MM-DD')", "CREATE_DATE"),						
						this.pushConditionEndDate(request, "createDateEnd","<to_date('","','YYYY-MM-DD')", "CREATE_DATE"),						
						this.pushCondition(request, "modifyUser","like '","%'", "MODIFY_USER"),						
						this.pushCondition(request, "modifyDateStart",">=to_date('","','YYYY-MM-DD')", "MODIFY_DATE"),						
						this.pushConditionEndDate(request, "modifyDateEnd","<to_date('","','YYYY-MM-DD')", "MODIFY_DATE"),						
						this.pushCondition(request, "delFlag","like '","%'", "DEL_FLAG"),						
						this.pushCondition(request, "dataVersion","like '","%'", "DATA_VERSION")
				};
			}
		}.build();
	}
}
