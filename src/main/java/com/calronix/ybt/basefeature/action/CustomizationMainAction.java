/*
 * Spring MVC controller that answers JSON requests about CustomizationMain template records and
 * their CustomizationDetail field rows, and streams an Excel template. The list endpoints share
 * one path: getQueryCondition turns request parameters into an SQL condition fragment, and each
 * endpoint appends its own CUSTOM_TYPE or ORG_CODE filter. Each then loads that fragment, the page
 * size, the page number and any accepted sort into a PageList and passes it to
 * customizationMainServiceImpl.getByCondition, returning a map with "rows" and "total". The write
 * endpoints stamp timestamps, flags, version and user from UserSession before calling the service
 * and reply with "ret" set to "0". saveDetail decodes a JSON array of column descriptions and adds
 * or updates one detail row per element.
 */
package com.calronix.ybt.basefeature.action;

import com.calronix.common.authrity.entity.CompanyOrgan;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.service.CompanyOrganService;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.CustomizationDetail;
import com.calronix.ybt.basefeature.entity.CustomizationMain;
import com.calronix.ybt.basefeature.entity.ProductItem;
import com.calronix.ybt.basefeature.entity.ProductSort;
import com.calronix.ybt.basefeature.entity.TableStructure;
import com.calronix.ybt.basefeature.service.CustomizationDetailService;
import com.calronix.ybt.basefeature.service.CustomizationMainService;
import com.calronix.ybt.basefeature.service.ProductSortService;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.service.InsureGroupProductService;
import com.calronix.ybt.contract.service.InsureInfoService;
import com.calronix.ybt.contract.service.RecognizeeInfoService;

import java.io.IOException;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONArray;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 自定义字段
 *
 */
@Controller
@RequestMapping("/CustomizationMainAction")
public class CustomizationMainAction extends BaseAction {
	private Log LOG = LogFactory.getLog(CustomizationMainAction.class);

	/**
	 * With required = true, the Spring context fails to start if any of these service beans cannot
	 * be found.
	 */
	@Autowired(required = true)
	private CustomizationMainService customizationMainServiceImpl;
	@Autowired(required = true)
	private CustomizationDetailService customizationDetailServiceImpl;
	@Autowired(required = true)
	private InsureGroupProductService insureService;
	
	@Autowired(required = true)
	private InsureInfoService insureInfoService;
	
	@Autowired(required = true)
	private RecognizeeInfoService recognizeeInfoService;
	
	@Autowired(required = true)
	private ProductSortService productSortService;
	
	@Autowired(required = true)
	private CompanyOrganService companyOrganService;
	
	/**
	 * 添加
	 * 
	 * @param main
	 *            实体类对象
	 */
	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request, CustomizationMain main, String type) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + main);
		// Creation and modification times come from two separate clock reads, so they can differ
		// by a millisecond.
		main.setCreateDate(new Timestamp(System.currentTimeMillis()));
		main.setModifyDate(new Timestamp(System.currentTimeMillis()));
		main.setDelFlag("0");
		// The user comes from the session; if no user is logged in, getUserId throws a
		// NullPointerException before anything is saved.
		User user = UserSession.getUserInfo(request);
		main.setCreateUser(user.getUserId().toString());
		main.setDataVersion(new Long(1));
		main.setCreateUser(String.valueOf((UserSession.getUserInfo(request).getUserId())));
		
		// The object returned by the service replaces the bound one, so the response's "data"
		// holds the service's result.
		main =customizationMainServiceImpl.add(main);
		modelMap.put("ret", "0");
		modelMap.put("data", main);
		return modelMap;
	}
	@RequestMapping("addClaim")
	@ResponseBody
	public Object addClaim(HttpSession session, HttpServletRequest request, CustomizationMain main, String type) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + main);
		main.setCreateDate(new Timestamp(System.currentTimeMillis()));
		main.setModifyDate(new Timestamp(System.currentTimeMillis()));
		main.setDelFlag("0");
		// Unlike add, the claim variant also sets state "0" and copies the user's organ id into
		// orgCode before calling the service's addClaim.
		main.setState("0");
		User user = UserSession.getUserInfo(request);
		main.setCreateUser(user.getUserId().toString());
		main.setDataVersion(new Long(1));
		main.setCreateUser(String.valueOf((UserSession.getUserInfo(request).getUserId())));
		main.setOrgCode(user.getOrganId());
		main =customizationMainServiceImpl.addClaim(main);
		modelMap.put("ret", "0");
		modelMap.put("data", main);
		return modelMap;
	}

	/**
	 * 配置保存
	 * 
	 * @param json
	 *            字段配置的JSON数组
	 * @param mainId
	 *            主表主键
	 */
	@RequestMapping("saveDetail")
	@ResponseBody
	public Object saveDetail(HttpSession session, HttpServletRequest request, String json, Long mainId) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// json must be a JSON array text; each element is mapped onto a TableStructure bean by
		// property name.
		JSONArray array = JSONArray.fromObject(json);

		TableStructure[] strus = (TableStructure[]) JSONArray.toArray(array, TableStructure.class);
		for (TableStructure struc : strus) {
			if (LOG.isDebugEnabled()) {				
				LOG.debug("接收到的消息为：" + struc);
			}
			// isEmpty is called without a null check, so the client must send displayName,
			// fieldType and type, even if empty, or a NullPointerException ends the loop.
			if(struc.getDisplayName().isEmpty()){
				struc.setDisplayName(struc.getRemark());
			}
			// A missing display length falls back to the column's data length.
			if(struc.getDisplayLength()==null){
				struc.setDisplayLength(struc.getDataLength());
			}
			if(struc.getFieldType().isEmpty()){
				struc.setFieldType(struc.getType());
			}
			if(struc.getDisplayName().isEmpty()){
				struc.setDisplayName(struc.getRemark());
			}
			// For date, time and numeric columns the client's field type is overridden by the
			// column type; for example, type "NUMBER" forces fieldType "NUMBER", while "VARCHAR2"
			// keeps what the client chose.
			if(struc.getType().equals("DATE")||struc.getType().startsWith("TIME")||struc.getType().startsWith("NUM")){
				struc.setFieldType(struc.getType());
			}
			CustomizationDetail deatai = new CustomizationDetail();
			try {
				// BeanUtils copies properties with matching names from struc into deatai; a copy
				// failure is only printed, and the row is still saved with whatever was copied.
				BeanUtils.copyProperties(deatai, struc);

			} catch (Exception e) {

				e.printStackTrace();
			}
			// The entity name is the column name converted to camel case, for example
			// "CREATE_DATE" gives "createDate".
			deatai.setEntityName(convert(struc.getName()).trim());
			deatai.setCustomizationId(mainId);
			// customField keeps the raw column name, while entityName holds the converted form.
			deatai.setCustomField(struc.getName());
			// A detailId sent by the client selects update; only new rows get version 1 and fresh
			// timestamps, with modifyDate equal to createDate.
			if (struc.getDetailId() != null) {// update
				deatai.setId(struc.getDetailId());

				customizationDetailServiceImpl.update(deatai);
			} else {// add
				deatai.setDataVersion(1L);
				deatai.setCreateDate(new Timestamp(System.currentTimeMillis()));
				deatai.setModifyDate(deatai.getCreateDate());
				customizationDetailServiceImpl.add(deatai);
			}

		}
		// A bare CustomizationMain carrying only id and modifyDate is enough for
		// updateMainModifyTime to refresh the main record's modification time after all details
		// are written.
		CustomizationMain cusMain = new CustomizationMain();
		cusMain.setId(mainId);
		cusMain.setModifyDate(new Timestamp(System.currentTimeMillis()));
		customizationMainServiceImpl.updateMainModifyTime(cusMain);
		modelMap.put("ret", "0");
		// The same notice is returned after every save; nothing in this method checks
		// compatibility itself.
		modelMap.put("data", "系统会自动忽略必填字段、长度和类型与原数据不兼容的情况！请注意查看！");
		return modelMap;
	}
	
	/**
	 * Splits on underscores, lower-cases the first part, and for each later part keeps its first
	 * character as given and lower-cases the rest. "CREATE_DATE" gives "createDate", but
	 * "user_name" gives "username" because the first letter is not upper-cased. Trailing
	 * underscores are dropped by split. An empty middle segment such as "A__B" makes substring
	 * throw StringIndexOutOfBoundsException, and null input throws a NullPointerException.
	 */
	public static String convert(String str) {
		String[] sp = str.split("_");
		String camelName = sp[0].toLowerCase();
		for (int i = 1; i < sp.length; i++) {
			camelName += sp[i].substring(0, 1) + sp[i].substring(1, sp[i].length()).toLowerCase();
		}
		return camelName;
	}

	/**
	 * 无条件的列表查询
	 * 
	 * @param pageList
	 *            分页对象
	 * 
	 * @param paramBean
	 *            实体类对象
	 */
	@RequestMapping("simpleQueryUseChange")
	@ResponseBody
	public Object simpleQueryUseChange(HttpSession session, HttpServletRequest request, int rows, int page,
			PageList<CustomizationMain> pageList, CustomizationMain paramBean, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		String condtionStr = getQueryCondition(request);
		// When getQueryCondition returns null, no type filter is added and the null condition is
		// passed on to the PageList.
		if(condtionStr!=null){
			condtionStr+=" and custom_type  = '1201'";
		}
		pageList.setCondtitonStr(condtionStr);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);

		// order is accepted only if it is "asc" or "desc" in any case. sort must be word
		// characters only, and is then mapped from a field name to a column name; anything else
		// leaves the PageList's own ordering untouched.
		if (isOrderType(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		pageList = customizationMainServiceImpl.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	/**
	 * 无条件的列表查询
	 * 
	 * @param pageList
	 *            分页对象
	 * 
	 * @param paramBean
	 *            实体类对象
	 */
	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request, int rows, int page,
			PageList<CustomizationMain> pageList, CustomizationMain paramBean, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		String condtionStr = getQueryCondition(request);
		if(condtionStr!=null){
			// The complement of simpleQueryUseChange: the same request filters, but every type
			// except '1201'.
			condtionStr+=" and custom_type  != '1201'";
		}
		
		pageList.setCondtitonStr(condtionStr);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);

		if (isOrderType(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		pageList = customizationMainServiceImpl.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	/**
	 * 无条件的列表查询
	 * 
	 * @param pageList
	 *            分页对象
	 * 
	 * @param paramBean
	 *            实体类对象
	 */
	@RequestMapping("simpleQueryContract")
	@ResponseBody
	public Object simpleQueryContract(HttpSession session, HttpServletRequest request, int rows, int page,
			PageList<CustomizationMain> pageList, CustomizationMain paramBean, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		String condtionStr = getQueryCondition(request);
		
		pageList.setCondtitonStr(condtionStr);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);

		// Client ordering is ignored here; when an organ filter is added, its ORDER BY text is
		// carried inside the condition string instead.
		pageList.setOrderType(null);
		pageList.setOrderField(null);

		String orgId = UserSession.getUserInfo(request).getOrganId();
		// Users of organ "1000000" get no organ filter. For others, the Oracle hierarchical
		// subquery starts at the user's organ and follows parent_id upward, so records of that
		// organ and all its ancestors match.
		if (!"1000000".equals(orgId)) {
			if(condtionStr==null){
				condtionStr = " AND ORG_CODE IN (   select organ_id from t_company_organ start with organ_id = '" + orgId
						+ "' connect by prior parent_id = organ_id) order by ORG_CODE asc, CREATE_DATE desc";
			}else{
				condtionStr += " AND ORG_CODE IN (   select organ_id from t_company_organ start with organ_id = '" + orgId
						+ "' connect by prior parent_id = organ_id) order by ORG_CODE asc, CREATE_DATE desc";
			}
			
		}
		// This replaces the condition set on the PageList earlier with the organ-filtered one.
		pageList.setCondtitonStr(condtionStr);
		pageList = customizationMainServiceImpl.getByCondition(pageList);

		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	/**
	 * 无条件的列表查询,根据机构列表进行查询
	 * 
	 * @param pageList
	 *            分页对象
	 */
	@RequestMapping("simpleQueryUseDownLoad")
	@ResponseBody
	public Object simpleQueryUseDownLoad(HttpSession session, HttpServletRequest request, int rows, int page,
			PageList<CustomizationMain> pageList, CustomizationMain paramBean, String order, String sort,String customType) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		User user = UserSession.getUserInfo(request);
		String condtionStr = getQueryCondition(request);
		if(condtionStr!=null){
			// customType is passed through escapeSql, and the organ list always holds the user's
			// own organ plus "1000000"; the same filter is used whether or not request conditions
			// exist.
			condtionStr+= "  and CUSTOM_TYPE='"+escapeSql(customType)+"' and ORG_CODE in ( '"+user.getOrganId()+"','1000000')";
		}else{
			condtionStr = " and CUSTOM_TYPE='"+escapeSql(customType)+"' and ORG_CODE in ( '"+user.getOrganId()+"','1000000')";
		}
		pageList.setCondtitonStr(condtionStr);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);

		if (isOrderType(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		pageList = customizationMainServiceImpl.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	/**
	 * 无条件的列表查询,根据机构列表进行查询
	 * 
	 * @param pageList
	 *            分页对象
	 */
	@RequestMapping("claimQueryUseDownLoad")
	@ResponseBody
	public Object claimQueryUseDownLoad(HttpSession session, HttpServletRequest request, int rows, int page,
			PageList<CustomizationMain> pageList, CustomizationMain paramBean, String order, String sort,String customType) {
		User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		String condtionStr = "";
		CompanyOrgan co = companyOrganService.getByPrimaryKey(user.getOrganId());
		co.getFullId();
		// Unlike simpleQueryUseDownLoad, the request condition is concatenated below without a
		// null check.
		condtionStr = " and  CUSTOM_TYPE='"+escapeSql(customType)+"' and ORG_CODE in ( '"+user.getOrganId()+"','1000000')";
		pageList.setCondtitonStr(this.getQueryCondition(request)+condtionStr);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);

		if (isOrderType(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		pageList = customizationMainServiceImpl.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	@RequestMapping("simpleQueryCustomInfoForAdd")
	@ResponseBody
	public Object simpleQueryCustomInfoForAdd(HttpSession session, HttpServletRequest request, int rows, int page,
			PageList<CustomizationMain> pageList, CustomizationMain paramBean, String order, String sort,String customType) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Without a policyCode parameter the reply is an empty list with total 0; rows, page and
		// the PageList are not used.
		String policyCode=request.getParameter("policyCode");
		List<CustomizationMain> customList = new ArrayList<>();
		if(policyCode!=null){
			List<ProductItem> list = new ArrayList<ProductItem>();
			//根据保单号查询其包含的产品
			list = insureService.findByPolicyCode(policyCode);
			String keyStr=policyCode;
			LOG.debug("根据保单号policyCode="+policyCode+";查找对应的保单信息");
			// A policy code with no matching InsureInfo makes the getHiPlanId call throw a
			// NullPointerException.
			InsureInfo insureInfo= insureInfoService.getByPolicyCode(policyCode);
			String hiPlanId = null;
			//判断该保单是否有社保部分
			boolean hasSocialPart = false;
			Long prouctId =null;
			// The product sort found by this fixed code supplies an id that is compared with each
			// product id on the policy.
			ProductSort ps = productSortService.findByCode("6411105"); 
			// With a hiPlanId, the record built from the policy is added only if not null. A
			// second, type "1201" template is added when a policy product's id equals the sort's
			// id; if several products match, the last one found supplies the product id. The
			// method returns early on this path.
			if(insureInfo.getHiPlanId()!=null){
				hiPlanId = insureInfo.getHiPlanId().toString();
				//社保部分
				CustomizationMain customerzationMain=recognizeeInfoService.getCustomInfoByInsureInfoToAdd(-1L, insureInfo.getSendCode(), list, "1201", keyStr,hiPlanId);
				if(customerzationMain!=null){
					customList.add(customerzationMain);
				}
				for(int i=0;i<list.size();i++){
					//判断保单产品中是否有该产品分类
					if(ps.getId().longValue()==list.get(i).getProductId()){
						hasSocialPart = true;
						prouctId=list.get(i).getProductId();
					}
				}
				//如果有社保部分添加一条自定义字段
				if(hasSocialPart){
					CustomizationMain customerzationMainPart=customizationMainServiceImpl.getCustomMainInfoByCode("1201",prouctId);
					customList.add(customerzationMainPart);
				}
				modelMap.put("rows", customList);
				modelMap.put("total", customList.size());
				return modelMap;
			}
			// Without a hiPlanId, one record is built with a null plan id and added even if the
			// service returns null.
			CustomizationMain customerzationMain=recognizeeInfoService.getCustomInfoByInsureInfoToAdd(-1L, insureInfo.getSendCode(), list, "1201", keyStr,null);
			customList.add(customerzationMain);
		}
		modelMap.put("rows", customList);
		modelMap.put("total", customList.size());
		return modelMap;
	}
	/**
	 * 理赔自定义字段列表
	 * 
	 * @param pageList
	 *            分页对象
	 * 
	 * @param paramBean
	 *            实体类对象
	 */
	@RequestMapping("claimSimpleQuery")
	@ResponseBody
	public Object claimSimpleQuery(HttpSession session, HttpServletRequest request, int rows, int page,
			PageList<CustomizationMain> pageList, CustomizationMain paramBean, String order, String sort) {
		User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		String condtionStr = getQueryCondition(request);
		if(condtionStr!=null){
			// Only types starting with "13" are kept, and only when a request condition exists.
			condtionStr+=" and custom_type  like '13%'";
		}
		// The organ filter is appended whether or not the condition was null, limiting results to
		// organ "1000000" and the user's own organ.
		condtionStr+=" and org_code in('1000000','"+user.getOrganId()+"')";
		pageList.setCondtitonStr(condtionStr);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);

		if (isOrderType(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		pageList = customizationMainServiceImpl.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	/**
	 * 无条件的列表查询
	 * 
	 * @param pageList
	 *            分页对象
	 * 
	 * @param paramBean
	 *            实体类对象
	 */
	@RequestMapping("simpleQueryUseAddSub")
	@ResponseBody
	public Object simpleQueryUseAddSub(HttpSession session, HttpServletRequest request, int rows, int page,
			PageList<CustomizationMain> pageList, CustomizationMain paramBean, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		String condtionStr = getQueryCondition(request);
		// Restricts the list to types '1201' and '1203'; the condition is appended to without a
		// null check.
		condtionStr+=" and CUSTOM_TYPE in ('1201','1203')";
		pageList.setCondtitonStr(condtionStr);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);

		if (isOrderType(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		pageList = customizationMainServiceImpl.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	/**
	 * 加减员带增减员变更模板
	 * @param session
	 * @param request
	 * @param rows
	 * @param page
	 * @param pageList
	 * @param paramBean
	 * @param order
	 * @param sort
	 * @return
	 */
	@RequestMapping("simpleQueryAllChange")
	@ResponseBody
	public Object simpleQueryAllChange(HttpSession session, HttpServletRequest request, int rows, int page,
			PageList<CustomizationMain> pageList, CustomizationMain paramBean, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		String condtionStr = getQueryCondition(request);
		// Same as simpleQueryUseAddSub, with '1202' added to the allowed types.
		condtionStr+=" and CUSTOM_TYPE in ('1201','1203','1202')";
		pageList.setCondtitonStr(condtionStr);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);

		if (isOrderType(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		pageList = customizationMainServiceImpl.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	/**
	 * 根据主键查询单笔信息
	 * 
	 * @param id
	 *            主键
	 */
	@RequestMapping("findById")
	@ResponseBody
	public Object findById(HttpSession session, HttpServletRequest request, long id) {
		CustomizationMain customizationMain = customizationMainServiceImpl.findByPrimaryKey(id);

		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", customizationMain);

		return modelMap;
	}

	/**
	 * 根据主键删除对应的那一笔信息
	 * 
	 * @param customizationMain
	 *            实体类对象
	 */
	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request, CustomizationMain customizationMain) {

		// Removal is driven by whatever fields the request bound onto the entity.
		customizationMainServiceImpl.remove(customizationMain);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		return modelMap;
	}

	/**
	 * 修改
	 * 
	 * @param customizationMain
	 *            实体类对象
	 */
	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request, CustomizationMain customizationMain) {
		// Only the modification time is set here; every other field comes from the request
		// binding.
		customizationMain.setModifyDate(new Timestamp(System.currentTimeMillis()));
		customizationMainServiceImpl.update(customizationMain);

		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", customizationMain);
		return modelMap;
	}

	/**
	 * 更新状态
	 * 
	 * @param id
	 *            主键
	 * @param dataVersion
	 *            数据版本
	 * @param state
	 *            状态
	 */
	@RequestMapping("updateState")
	@ResponseBody
	public Object updateState(HttpSession session, HttpServletRequest request, long id, long dataVersion, String state) {
		Map<Object, Object> modelMap;
		User user = UserSession.getUserInfo(request);
		// The check runs before the requested state is looked at, so any state change is refused
		// while the organ already has a record in this list. The refusal carries "ret" as the ret
		// value instead of "0".
		List<CustomizationMain> list = customizationMainServiceImpl
				.getClaimCustomInfoByOrgCode(user.getOrganId().toString());
		if (list.size() > 0) {
			modelMap = new HashMap<Object, Object>();
			modelMap.put("ret", "ret");
			modelMap.put("data", "本机构除公共模板以外,只能有一个模板被激活，请禁用其他模板后再激活！");
		} else {
			// The stored record is loaded and then given the client's id, data version, state and
			// the current user as modifier before update.
			CustomizationMain customizationMain = customizationMainServiceImpl.findByPrimaryKey(id);
			customizationMain.setId(id);
			customizationMain.setDataVersion(dataVersion);
			customizationMain.setState(state);
			customizationMain.setModifyUser(user.getUserId().toString());
			customizationMain.setModifyDate(new Timestamp(System.currentTimeMillis()));

			customizationMainServiceImpl.update(customizationMain);
			modelMap = new HashMap<Object, Object>();

			modelMap.put("ret", "0");
			modelMap.put("data", customizationMain);
		}
		return modelMap;
	}
	/**
	 * 生成excel模板
	 * @param session
	 * @param request
	 * @param customizationId
	 * @param response
	 */
	@RequestMapping("generatedExcelTemp")
	public void generatedExcelTemp(HttpSession session, HttpServletRequest request, long customizationId,
			HttpServletResponse response) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		CustomizationMain main = customizationMainServiceImpl.findByPrimaryKey(customizationId);		
		HSSFWorkbook wb = customizationMainServiceImpl.generatedExcelTemp(main);
		// reset clears any buffered output and headers before the attachment header and content
		// type are set.
		response.reset();
		try {
			response.setHeader("Content-Disposition",
					"attachment;filename=" + URLEncoder.encode("Template.xls", "UTF-8"));
		} catch (Exception e) {
			LOG.error("下载文件失败，请联系系统运维人员！", e);
			throw new ServiceException("下载文件失败，请联系系统运维人员！");
		}
		response.setContentType("application/msexcel");
		try {
			// An IOException while writing the workbook is only printed, so the client may receive
			// a partial file.
			wb.write(response.getOutputStream());
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	@RequestMapping("simpleQueryDown")
	@ResponseBody
	public Object simpleQueryDown(HttpSession session, HttpServletRequest request, int rows, int page,
			PageList<CustomizationMain> pageList, CustomizationMain paramBean, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		String condtionStr = getQueryCondition(request);
		// Both branches restrict to type '1101'; with a null condition the type filter becomes the
		// whole condition.
		if(condtionStr==null){
			condtionStr=" and CUSTOM_TYPE='1101' ";
		}else{
			condtionStr+="  and CUSTOM_TYPE='1101'";
		}
		pageList.setCondtitonStr(condtionStr);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);

		if (isOrderType(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		pageList = customizationMainServiceImpl.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	// 转义单引号，防止拼接到SQL字符串中时被注入
	private static String escapeSql(String value) {
		// Doubles each single quote, so "a'b" becomes "a''b"; null is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Case-insensitive, so "ASC" passes and is stored as sent; null gives false.
	 */
	private static boolean isOrderType(String order) {
		return "asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order);
	}

	private String getQueryCondition(final HttpServletRequest request) {
		// A backFlag of "true" skips all request filters and returns an empty string, to which
		// callers still append their own filters.
		if("true".equals(request.getParameter("backFlag"))){
			return "";
		}
		// The anonymous QueryBuilder fills conditions in andCondition. Each entry passes
		// pushCondition a request parameter name, the text placed before and after its value, and
		// a column name. Date bounds use Oracle to_date with YYYY-MM-DD, and the end date goes
		// through pushConditionEndDate with "<".
		QueryBuilder builder = new QueryBuilder() {
			@Override
			public void andCondition() {
				// 主要使用的条件
				conditions = new String[] {
						// 模版名称
						pushCondition(request, "characterName", "like '", "%'", "CHARACTER_NAME"),
						// 模版编号
						pushCondition(request, "characterNumber", "like '", "%'", "CHARACTER_NUMBER"),
						// 查询条件模版字符的类型
						pushCondition(request, "customType", "= '", "'", "CUSTOM_TYPE"),
						// 机构代码
						pushCondition(request, "orgCode", "= '", "'", "ORG_CODE"),
						// 创建开始时间(yyyy-MM-dd)
						pushCondition(request, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						// 创建结束时间(yyyy-MM-dd)
						pushConditionEndDate(request, "createDateEnd", "< to_date('", "','YYYY-MM-DD')",
								"CREATE_DATE") };

			}

		};
		// The built string is the fragment each endpoint extends and stores with setCondtitonStr.
		return builder.build();
	}

}
