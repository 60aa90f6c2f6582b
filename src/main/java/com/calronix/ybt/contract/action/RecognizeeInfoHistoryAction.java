/*
 * Spring MVC controller for RecognizeeInfoHistory records, with endpoints to add, delete, page
 * through, fetch one and update, each handing persistence to RecognizeeInfoHistoryService and
 * returning a map as the response body. Every endpoint except simpleQuery returns "ret" set to "0"
 * plus, where there is one, the entity under "data". simpleQuery instead returns "rows" and
 * "total". It fills a PageList with a filter string from getQueryCondition, page size and number,
 * and an optional sort before asking the service for the page. getQueryCondition turns request
 * parameters into that filter through an anonymous QueryBuilder.
 */
package com.calronix.ybt.contract.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.contract.entity.RecognizeeInfoHistory;
import com.calronix.ybt.contract.service.RecognizeeInfoHistoryService;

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

/**
 * Each relative mapping below is joined to this class path, so the add handler answers at
 * /RecognizeeInfoHistoryAction/add.
 */
@Controller
@RequestMapping("/RecognizeeInfoHistoryAction")
public class RecognizeeInfoHistoryAction extends BaseAction {

	/**
	 * A logger held per instance rather than statically; only the add handler writes to it.
	 */
	private Log LOG = LogFactory.getLog(RecognizeeInfoHistoryAction.class);

	
	/**
	 * With required set to true, Spring refuses to build this controller if no
	 * RecognizeeInfoHistoryService bean can be injected, so service is never left null at request
	 * time.
	 */
	@Autowired(required = true)
	private RecognizeeInfoHistoryService service;


	/**
	 * 新增信息
	 */
	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, RecognizeeInfoHistory entity) {
		// A fresh map on each call, so nothing from one request leaks into another's response.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// The message, including the entity's toString output, is built before debug is called, so
		// that cost is paid even when debug logging is off.
		LOG.debug(new StringBuilder("新增信息").append(entity).toString());

		// Both timestamps overwrite whatever the request bound into the entity. Each calls
		// currentTimeMillis on its own, so the two values may differ by a millisecond.
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		
		//一开始新增的记录是未删除的标记
		entity.setDelFlag("0");

		// The response carries the object the service returns, which need not be the instance
		// Spring bound from the request.
		entity = service.add(entity);

		// No exception is caught here, so a service failure leaves this method by throwing rather
		// than by returning a different ret value.
		modelMap.put("ret", "0");
		modelMap.put("data", entity);

		return modelMap;
	}

	
	/**
	 * 删除
	 */
	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request, RecognizeeInfoHistory entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// The whole bound entity goes to the service; which of its fields pick the row to remove
		// is decided there.
		service.remove(entity);

		// Only "ret" is returned and no data, so callers cannot read back what was removed.
		modelMap.put("ret", "0");
		return modelMap;
	}

	/**
	 * 查询(分页)
	 */
	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<RecognizeeInfoHistory> pageList,
			int rows, int page, RecognizeeInfoHistory entity, String order,String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The filter string must be set before getByCondition runs. A request with backFlag=true
		// sets an empty string here.
		pageList.setCondtitonStr(getQueryCondition(request));
		// rows is the page size and page the current page number, both copied unchanged; for
		// example rows=20 and page=3 ask for page 3 with 20 per page.
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		
		
		// Only asc or desc in any letter case is accepted and passed through as given, so "DESC"
		// is stored as "DESC". Any other value, or none, leaves the PageList's order type as it
		// was.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		// The sort name must be one or more word characters (letters, digits, underscore).
		// "personName" passes and is converted to a column name, while "person name" or "a,b"
		// fails the match and leaves the order field unchanged.
		if (sort!=null && sort.matches("\\w+")) {
			
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		// The returned PageList replaces the local one, so items and total below come from the
		// service's result.
		pageList = service.getByCondition(pageList);
		
		// Keys "rows" and "total" differ from the ret/data shape of the other endpoints, so
		// callers of this endpoint must read these two.
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	/**
	 * 查询
	 */
	@RequestMapping("findById")
	@ResponseBody
	public Object findById(HttpSession session, HttpServletRequest request, long id, String isModify) {
		// id is a primitive long; whatever the service returns for it, null included, is placed
		// under "data" unchanged.
		RecognizeeInfoHistory entity = service.findByPrimaryKey(id);

		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", entity);

		return modelMap;
	}

	/**
	 * 更新
	 */
	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,
			RecognizeeInfoHistory entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// An id already bound into the entity wins; the separate id parameter is used only when
		// the entity has none. If both are null, the entity is passed on with a null id.
		if (entity.getId() == null) {
			entity.setId(id);
		}

		// Only the modify date is refreshed; createDate and delFlag keep whatever values the
		// request bound, unlike add, which sets all three.
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));

		// The service's return value is ignored, so "data" echoes the entity as received plus the
		// new modify date.
		service.update(entity);

		modelMap.put("ret", "0");
		modelMap.put("data", entity);

		return modelMap;
	}

	/**
	 * 得到查询条件
	 */
	private String getQueryCondition(final HttpServletRequest request) {
		// The comparison is exact and case-sensitive: backFlag=true turns off every request
		// filter, while "TRUE" or any other value keeps them.
		if ("true".equals(request.getParameter("backFlag"))) {
			return "";
		}
		// An anonymous QueryBuilder subclass captures the final request parameter. Its
		// andCondition override assigns the inherited conditions field, and the string returned is
		// whatever build() produces for this instance.
		return new QueryBuilder() {
			@Override
			public void andCondition() {
				// Each entry names a request parameter, a leading and a trailing SQL fragment, and
				// the column it applies to; the parameter names are camelCase and the column names
				// are written out in full beside them. Text columns use "like '" and "%'", which
				// around a value such as abc would read like 'abc%'. Nine date columns take a
				// Start parameter with >= and an End parameter, handled by pushConditionEndDate,
				// with a strict <, both read through to_date in YYYY-MM-DD form. No entry
				// restricts DEL_FLAG unless the request sends delFlag. A new filter needs its own
				// entry here with both names.
				conditions = new String[] {
					
					
					pushCondition(request,"arg112", "like '", "%'", "ARG112"),
					pushCondition(request,"arg113", "like '", "%'", "ARG113"),
					pushCondition(request,"arg114", "like '", "%'", "ARG114"),
					pushCondition(request,"arg115", "like '", "%'", "ARG115"),
					pushCondition(request,"arg116", "like '", "%'", "ARG116"),
					pushCondition(request,"arg117", "like '", "%'", "ARG117"),
					pushCondition(request,"arg118", "like '", "%'", "ARG118"),
					pushCondition(request,"arg119", "like '", "%'", "ARG119"),
					pushCondition(request,"arg120", "like '", "%'", "ARG120"),
					pushCondition(request,"changeDateStart", ">=to_date('", "','YYYY-MM-DD')", "CHANGE_DATE"),
					pushConditionEndDate(request,"changeDateEnd", "<to_date('", "','YYYY-MM-DD')", "CHANGE_DATE"),
					pushCondition(request,"changeUser", "like '", "%'", "CHANGE_USER"),
					pushCondition(request,"changeType", "like '", "%'", "CHANGE_TYPE"),
					pushCondition(request,"arg31", "like '", "%'", "ARG31"),
					pushCondition(request,"arg32", "like '", "%'", "ARG32"),
					pushCondition(request,"arg33", "like '", "%'", "ARG33"),
					pushCondition(request,"arg34", "like '", "%'", "ARG34"),
					pushCondition(request,"arg35", "like '", "%'", "ARG35"),
					pushCondition(request,"arg36", "like '", "%'", "ARG36"),
					pushCondition(request,"arg37", "like '", "%'", "ARG37"),
					pushCondition(request,"arg38", "like '", "%'", "ARG38"),
					pushCondition(request,"arg39", "like '", "%'", "ARG39"),
					pushCondition(request,"arg40", "like '", "%'", "ARG40"),
					pushCondition(request,"arg41", "like '", "%'", "ARG41"),
					pushCondition(request,"arg42", "like '", "%'", "ARG42"),
					pushCondition(request,"arg43", "like '", "%'", "ARG43"),
					pushCondition(request,"arg44", "like '", "%'", "ARG44"),
					pushCondition(request,"arg45", "like '", "%'", "ARG45"),
					pushCondition(request,"arg46", "like '", "%'", "ARG46"),
					pushCondition(request,"arg47", "like '", "%'", "ARG47"),
					pushCondition(request,"arg48", "like '", "%'", "ARG48"),
					pushCondition(request,"arg49", "like '", "%'", "ARG49"),
					pushCondition(request,"arg50", "like '", "%'", "ARG50"),
					pushCondition(request,"arg51", "like '", "%'", "ARG51"),
					pushCondition(request,"arg52", "like '", "%'", "ARG52"),
					pushCondition(request,"arg53", "like '", "%'", "ARG53"),
					pushCondition(request,"arg54", "like '", "%'", "ARG54"),
					pushCondition(request,"arg55", "like '", "%'", "ARG55"),
					pushCondition(request,"arg56", "like '", "%'", "ARG56"),
					pushCondition(request,"arg57", "like '", "%'", "ARG57"),
					pushCondition(request,"arg58", "like '", "%'", "ARG58"),
					pushCondition(request,"arg59", "like '", "%'", "ARG59"),
					pushCondition(request,"arg60", "like '", "%'", "ARG60"),
					pushCondition(request,"arg61", "like '", "%'", "ARG61"),
					pushCondition(request,"arg62", "like '", "%'", "ARG62"),
					pushCondition(request,"arg63", "like '", "%'", "ARG63"),
					pushCondition(request,"arg64", "like '", "%'", "ARG64"),
					pushCondition(request,"arg65", "like '", "%'", "ARG65"),
					pushCondition(request,"arg66", "like '", "%'", "ARG66"),
					pushCondition(request,"arg67", "like '", "%'", "ARG67"),
					pushCondition(request,"arg68", "like '", "%'", "ARG68"),
					pushCondition(request,"arg69", "like '", "%'", "ARG69"),
					pushCondition(request,"arg70", "like '", "%'", "ARG70"),
					pushCondition(request,"arg71", "like '", "%'", "ARG71"),
					pushCondition(request,"arg72", "like '", "%'", "ARG72"),
					pushCondition(request,"arg73", "like '", "%'", "ARG73"),
					pushCondition(request,"arg74", "like '", "%'", "ARG74"),
					pushCondition(request,"arg75", "like '", "%'", "ARG75"),
					pushCondition(request,"arg76", "like '", "%'", "ARG76"),
					pushCondition(request,"arg77", "like '", "%'", "ARG77"),
					pushCondition(request,"arg78", "like '", "%'", "ARG78"),
					pushCondition(request,"arg79", "like '", "%'", "ARG79"),
					pushCondition(request,"arg80", "like '", "%'", "ARG80"),
					pushCondition(request,"arg81", "like '", "%'", "ARG81"),
					pushCondition(request,"arg82", "like '", "%'", "ARG82"),
					pushCondition(request,"arg83", "like '", "%'", "ARG83"),
					pushCondition(request,"arg84", "like '", "%'", "ARG84"),
					pushCondition(request,"arg85", "like '", "%'", "ARG85"),
					pushCondition(request,"arg86", "like '", "%'", "ARG86"),
					pushCondition(request,"arg87", "like '", "%'", "ARG87"),
					pushCondition(request,"arg88", "like '", "%'", "ARG88"),
					pushCondition(request,"arg89", "like '", "%'", "ARG89"),
					pushCondition(request,"arg90", "like '", "%'", "ARG90"),
					pushCondition(request,"arg91", "like '", "%'", "ARG91"),
					pushCondition(request,"arg92", "like '", "%'", "ARG92"),
					pushCondition(request,"arg93", "like '", "%'", "ARG93"),
					pushCondition(request,"arg94", "like '", "%'", "ARG94"),
					pushCondition(request,"arg95", "like '", "%'", "ARG95"),
					pushCondition(request,"arg96", "like '", "%'", "ARG96"),
					pushCondition(request,"arg97", "like '", "%'", "ARG97"),
					pushCondition(request,"arg98", "like '", "%'", "ARG98"),
					pushCondition(request,"arg99", "like '", "%'", "ARG99"),
					pushCondition(request,"arg100", "like '", "%'", "ARG100"),
					pushCondition(request,"arg101", "like '", "%'", "ARG101"),
					pushCondition(request,"arg102", "like '", "%'", "ARG102"),
					pushCondition(request,"arg103", "like '", "%'", "ARG103"),
					pushCondition(request,"arg104", "like '", "%'", "ARG104"),
					pushCondition(request,"arg105", "like '", "%'", "ARG105"),
					pushCondition(request,"arg106", "like '", "%'", "ARG106"),
					pushCondition(request,"arg107", "like '", "%'", "ARG107"),
					pushCondition(request,"arg108", "like '", "%'", "ARG108"),
					pushCondition(request,"arg109", "like '", "%'", "ARG109"),
					pushCondition(request,"arg110", "like '", "%'", "ARG110"),
					pushCondition(request,"arg111", "like '", "%'", "ARG111"),
					pushCondition(request,"currOccupationCode", "like '", "%'", "CURR_OCCUPATION_CODE"),
					pushCondition(request,"isStatutoryBenefit", "like '", "%'", "IS_STATUTORY_BENEFIT"),
					pushCondition(request,"statutoryBenefitName", "like '", "%'", "STATUTORY_BENEFIT_NAME"),
					pushCondition(request,"statutoryBenefitRelationshi", "like '", "%'", "STATUTORY_BENEFIT_RELATIONSHI"),
					pushCondition(request,"bankCode", "like '", "%'", "BANK_CODE"),
					pushCondition(request,"bankAccount", "like '", "%'", "BANK_ACCOUNT"),
					pushCondition(request,"bankCode2", "like '", "%'", "BANK_CODE2"),
					pushCondition(request,"bankAccount2", "like '", "%'", "BANK_ACCOUNT2"),
					pushCondition(request,"bankPersonName", "like '", "%'", "BANK_PERSON_NAME"),
					pushCondition(request,"accountIdType", "like '", "%'", "ACCOUNT_ID_TYPE"),
					pushCondition(request,"accountIdNumber", "like '", "%'", "ACCOUNT_ID_NUMBER"),
					pushCondition(request,"nation", "like '", "%'", "NATION"),
					pushCondition(request,"medicalInsuranceNumber", "like '", "%'", "MEDICAL_INSURANCE_NUMBER"),
					pushCondition(request,"liveTown", "like '", "%'", "LIVE_TOWN"),
					pushCondition(request,"liveVillage", "like '", "%'", "LIVE_VILLAGE"),
					pushCondition(request,"marriageState", "like '", "%'", "MARRIAGE_STATE"),
					pushCondition(request,"householdNumber", "like '", "%'", "HOUSEHOLD_NUMBER"),
					pushCondition(request,"householdHeadRelationship", "like '", "%'", "HOUSEHOLD_HEAD_RELATIONSHIP"),
					pushCondition(request,"policy", "like '", "%'", "POLICY"),
					pushCondition(request,"education", "like '", "%'", "EDUCATION"),
					pushCondition(request,"occupation", "like '", "%'", "OCCUPATION"),
					pushCondition(request,"contactWay", "like '", "%'", "CONTACT_WAY"),
					pushCondition(request,"contactAddress", "like '", "%'", "CONTACT_ADDRESS"),
					pushCondition(request,"workUnit", "like '", "%'", "WORK_UNIT"),
					pushCondition(request,"workUnitType", "like '", "%'", "WORK_UNIT_TYPE"),
					pushCondition(request,"joinType", "like '", "%'", "JOIN_TYPE"),
					pushCondition(request,"joinTypeModifyTimeStart", ">=to_date('", "','YYYY-MM-DD')", "JOIN_TYPE_MODIFY_TIME"),
					pushConditionEndDate(request,"joinTypeModifyTimeEnd", "<to_date('", "','YYYY-MM-DD')", "JOIN_TYPE_MODIFY_TIME"),
					pushCondition(request,"chronicDiseaseOne", "like '", "%'", "CHRONIC_DISEASE_ONE"),
					pushCondition(request,"chronicDiseaseTwo", "like '", "%'", "CHRONIC_DISEASE_TWO"),
					pushCondition(request,"chronicDiseaseTree", "like '", "%'", "CHRONIC_DISEASE_TREE"),
					pushCondition(request,"medicalHospitalCode", "like '", "%'", "MEDICAL_HOSPITAL_CODE"),
					pushCondition(request,"mdeicalInsuredOrgCode", "like '", "%'", "MDEICAL_INSURED_ORG_CODE"),
					pushCondition(request,"personType", "like '", "%'", "PERSON_TYPE"),
					pushCondition(request,"remark", "like '", "%'", "REMARK"),
					pushCondition(request,"orgCode", "like '", "%'", "ORG_CODE"),
					pushCondition(request,"createUser", "like '", "%'", "CREATE_USER"),
					pushCondition(request,"createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
					pushConditionEndDate(request,"createDateEnd", "<to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
					pushCondition(request,"modifyUser", "like '", "%'", "MODIFY_USER"),
					pushCondition(request,"modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
					pushConditionEndDate(request,"modifyDateEnd", "<to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
					pushCondition(request,"delFlag", "like '", "%'", "DEL_FLAG"),
					pushCondition(request,"dataVersion", "like '", "%'", "DATA_VERSION"),
					pushCondition(request,"arg1", "like '", "%'", "ARG1"),
					pushCondition(request,"arg2", "like '", "%'", "ARG2"),
					pushCondition(request,"arg3", "like '", "%'", "ARG3"),
					pushCondition(request,"arg4", "like '", "%'", "ARG4"),
					pushCondition(request,"arg5", "like '", "%'", "ARG5"),
					pushCondition(request,"arg6", "like '", "%'", "ARG6"),
					pushCondition(request,"arg7", "like '", "%'", "ARG7"),
					pushCondition(request,"arg8", "like '", "%'", "ARG8"),
					pushCondition(request,"arg9", "like '", "%'", "ARG9"),
					pushCondition(request,"arg10", "like '", "%'", "ARG10"),
					pushCondition(request,"arg11", "like '", "%'", "ARG11"),
					pushCondition(request,"arg12", "like '", "%'", "ARG12"),
					pushCondition(request,"arg13", "like '", "%'", "ARG13"),
					pushCondition(request,"arg14", "like '", "%'", "ARG14"),
					pushCondition(request,"arg15", "like '", "%'", "ARG15"),
					pushCondition(request,"arg16", "like '", "%'", "ARG16"),
					pushCondition(request,"arg17", "like '", "%'", "ARG17"),
					pushCondition(request,"arg18", "like '", "%'", "ARG18"),
					pushCondition(request,"arg19", "like '", "%'", "ARG19"),
					pushCondition(request,"arg20", "like '", "%'", "ARG20"),
					pushCondition(request,"arg21", "like '", "%'", "ARG21"),
					pushCondition(request,"arg22", "like '", "%'", "ARG22"),
					pushCondition(request,"arg23", "like '", "%'", "ARG23"),
					pushCondition(request,"arg24", "like '", "%'", "ARG24"),
					pushCondition(request,"arg25", "like '", "%'", "ARG25"),
					pushCondition(request,"arg26", "like '", "%'", "ARG26"),
					pushCondition(request,"arg27", "like '", "%'", "ARG27"),
					pushCondition(request,"arg28", "like '", "%'", "ARG28"),
					pushCondition(request,"arg29", "like '", "%'", "ARG29"),
					pushCondition(request,"arg30", "like '", "%'", "ARG30"),
					pushCondition(request,"holderDateStart", ">=to_date('", "','YYYY-MM-DD')", "HOLDER_DATE"),
					pushConditionEndDate(request,"holderDateEnd", "<to_date('", "','YYYY-MM-DD')", "HOLDER_DATE"),
					pushCondition(request,"validateDateStart", ">=to_date('", "','YYYY-MM-DD')", "VALIDATE_DATE"),
					pushConditionEndDate(request,"validateDateEnd", "<to_date('", "','YYYY-MM-DD')", "VALIDATE_DATE"),
					pushCondition(request,"hiValidateDateStart", ">=to_date('", "','YYYY-MM-DD')", "HI_VALIDATE_DATE"),
					pushConditionEndDate(request,"hiValidateDateEnd", "<to_date('", "','YYYY-MM-DD')", "HI_VALIDATE_DATE"),
					pushCondition(request,"hiEndDateStart", ">=to_date('", "','YYYY-MM-DD')", "HI_END_DATE"),
					pushConditionEndDate(request,"hiEndDateEnd", "<to_date('", "','YYYY-MM-DD')", "HI_END_DATE"),
					pushCondition(request,"jobNumber", "like '", "%'", "JOB_NUMBER"),
					pushCondition(request,"planNumber", "like '", "%'", "PLAN_NUMBER"),
					pushCondition(request,"personName", "like '", "%'", "PERSON_NAME"),
					pushCondition(request,"gender", "like '", "%'", "GENDER"),
					pushCondition(request,"birthdayStart", ">=to_date('", "','YYYY-MM-DD')", "BIRTHDAY"),
					pushConditionEndDate(request,"birthdayEnd", "<to_date('", "','YYYY-MM-DD')", "BIRTHDAY"),
					pushCondition(request,"telephoneNumber", "like '", "%'", "TELEPHONE_NUMBER"),
					pushCondition(request,"mobileNumber", "like '", "%'", "MOBILE_NUMBER"),
					pushCondition(request,"emailAddress", "like '", "%'", "EMAIL_ADDRESS"),
					pushCondition(request,"wechatNumber", "like '", "%'", "WECHAT_NUMBER"),
					pushCondition(request,"idType", "like '", "%'", "ID_TYPE"),
					pushCondition(request,"idNumber", "like '", "%'", "ID_NUMBER"),
					pushCondition(request,"isRetirement", "like '", "%'", "IS_RETIREMENT"),
					pushCondition(request,"mainInsureName", "like '", "%'", "MAIN_INSURE_NAME"),
					pushCondition(request,"mainInsureIdNumber", "like '", "%'", "MAIN_INSURE_ID_NUMBER"),
					pushCondition(request,"secondInsureName", "like '", "%'", "SECOND_INSURE_NAME"),
					pushCondition(request,"secondInsureIdNumber", "like '", "%'", "SECOND_INSURE_ID_NUMBER"),
					pushCondition(request,"withMainInsureRelationship", "like '", "%'", "WITH_MAIN_INSURE_RELATIONSHIP"),
					pushCondition(request,"mainInsureSerialNumber", "like '", "%'", "MAIN_INSURE_SERIAL_NUMBER"),
					pushCondition(request,"infoId", "like '", "%'", "INFO_ID"),
					pushCondition(request,"insureInfoId", "like '", "%'", "INSURE_INFO_ID"),
					pushCondition(request,"serialNumber", "like '", "%'", "SERIAL_NUMBER")};
			}
		}.build();
	}
}
