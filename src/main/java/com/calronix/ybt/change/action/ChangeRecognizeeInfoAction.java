/*
 * Serves the web endpoints for insured-person change records: creating and updating change-order
 * entries, editing main and temporary insured rows, deleting temporary rows by id or by send code,
 * and paging through lists. Each handler binds request parameters into an entity or a PageList,
 * delegates to one of the injected services, and returns a map that @ResponseBody writes back as
 * the response body. The exception is changeInsuredEntry, which returns a ModelAndView naming an
 * edit page or an error page. The three paged queries share getQueryCondition, which turns
 * optional request parameters into one filter string. They then normalize the sort field and
 * direction in nearly the same way before calling their service.
 */
package com.calronix.ybt.change.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.CustomizationMain;
import com.calronix.ybt.basefeature.entity.ProductItem;
import com.calronix.ybt.basefeature.service.CustomizationMainService;
import com.calronix.ybt.change.entity.ChangeRecognizeeInfo;
import com.calronix.ybt.change.service.ChangeRecognizeeInfoService;
import com.calronix.ybt.contract.dao.InsureInfoDao;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.entity.RecognizeeInfo;
import com.calronix.ybt.contract.entity.RecognizeeInfoTemp;
import com.calronix.ybt.contract.service.InsureGroupProductService;
import com.calronix.ybt.contract.service.RecognizeeInfoService;
import com.calronix.ybt.contract.service.RecognizeeInfoTempService;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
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

/**
 * Handler paths below are relative to /ChangeRecognizeeInfoAction. The class's fields are set only
 * by injection and are never written by the handlers, so requests share no mutable state through
 * this controller.
 */
@Controller
@RequestMapping("/ChangeRecognizeeInfoAction")
public class ChangeRecognizeeInfoAction extends BaseAction{  
	/**
	 * Instance logger used for the debug messages in add and changeInsuredEntry.
	 */
	private Log LOG = LogFactory.getLog(ChangeRecognizeeInfoAction.class);  
    /**
     * Target of add, deleteById, deleteAllBySendCode, updateRecognizeeInfo, simpleQuery, findById
     * and update; both delete endpoints end in its changeDelete.
     */
    @Autowired(required = true)
    //变更单主表 对象
    private ChangeRecognizeeInfoService service;

    /**
     * Supplies the change template, the paged main-table list and the single insured record read
     * by findByRecognizeeId.
     */
    @Autowired(required = true)
    //被保人主表 对象
    private RecognizeeInfoService recognizeeInfoService;
    @Autowired(required = true)
    //投保产品 对象
    private InsureGroupProductService insureGroupProductService;
    
    //定制化模板主表 对象
    @Autowired(required = true)
    private CustomizationMainService customizationService;
    
    
    /**
     * Backs the temporary-table list, lookup, update and the send-code lookup that feeds
     * deleteAllBySendCode.
     */
    @Autowired(required = true)
    //参保人临时表 对象
    private RecognizeeInfoTempService recognizeeInfoTempService;


    /**
     * Resolves a policy code to its InsureInfo; queryChangeTempListByPolicyId needs the returned
     * id to restrict rows.
     */
    @Autowired(required = true)
    private InsureInfoDao insureInfoDao;
    
    /**
     * Used by changeInsuredEntry to list the product items attached to a policy code.
     */
    @Autowired(required = true)
    private InsureGroupProductService insureService;
    
    @RequestMapping("add")
    @ResponseBody
    public Object add(HttpSession session,
    		HttpServletRequest request,
            HttpServletResponse response, ChangeRecognizeeInfo entity) {
    	// The response map always carries ret as "0" and, under data, the entity that service.add
    	// returned rather than the one bound from the request.
    	Map<Object, Object> modelMap = new HashMap<Object, Object>();
        LOG.debug("新增信息"+entity);
        // Both timestamps come from separate clock reads, so they can differ by a millisecond;
        // they and delFlag are set here so any values the client sent for them are overwritten
        // before the insert.
        entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
        entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
        entity.setDelFlag("0");
        entity = service.add(entity);
        modelMap.put("ret", "0");
        modelMap.put("data", entity);
        return modelMap;
    } 

	
	
	//跳转增减员页面
    @RequestMapping("changeInsuredEntry")
    public Object queryCustomerMainRef(HttpSession session,HttpServletRequest request,
            HttpServletResponse response, String policyCode,long id,String isTemp) throws IOException {
    	// A null policyCode skips every lookup and goes straight to the error view. Otherwise the
    	// code fetches the change template and builds the page only if a template comes back.
    	ModelAndView mav = new ModelAndView();
		LOG.debug("根据保单号policyCode="+policyCode+";查找对应的定制化模板");  
		if(policyCode != null){
			List<ProductItem> list = new ArrayList<>();
			list = insureService.findByPolicyCode(policyCode);
			String vParam = policyCode;
			for(int i=0;i<list.size();i++){
				vParam = vParam+list.get(i).getProductId();
			}
			   
			//根据保单号查找保单信息
		    LOG.debug("根据保单号policyCode="+policyCode+";查找对应的保单信息");
		    insureInfoDao.getByPolicyCode(policyCode);
		    
			//获取变更用的定制化模板
			CustomizationMain customerzationMain = recognizeeInfoService.getCustomInfoForChange("1202");
			
			// A missing template yields the error view with a fixed message rather than an empty
			// edit page.
			if(customerzationMain != null){
				// isModify is read from the raw request, while isTemp arrives as a bound argument.
				// Only when isModify is "1" are a view name and model objects set; for any other
				// value the ModelAndView is returned exactly as it was first created.
				if("1".equals(request.getParameter("isModify"))){
					// isTemp "1" selects the temporary-table edit page; any other value, including
					// null, selects the main-table edit page.
					if("1".equals(isTemp)){
						mav.setViewName("/ybt/change/changeRecognizeeInfo/ChangeRecognizeeInfoTempUpdate");
					}else{
						mav.setViewName("/ybt/change/changeRecognizeeInfo/ChangeRecognizeeInfoUpdate");
					}
					// Both edit pages receive the same three model objects: the template as
					// entity, the row id and the policy code.
					mav.addObject("entity", customerzationMain);
					mav.addObject("id", id);
					mav.addObject("policyCode", policyCode);
				}
				return mav;
			}else{
				mav.setViewName("/ybt/contract/global/error");
				mav.addObject("errorMsg", "根据投保单号未找到对应的定制化模板信息，请联系医保通维护人员");
				return mav;
			}
			
		}else{
			mav.setViewName("/ybt/contract/global/error");
			mav.addObject("errorMsg", "投保单号不能为空!!");
			return mav;
		}
		
		
	}
    
    
    //根据保单号分页查询被保人信息
    @RequestMapping("queryChangeListByPolicyId")
    @ResponseBody
    public Object queryChangeListByPolicyId(
            HttpSession session,HttpServletRequest request,
            PageList<RecognizeeInfo> pageList,
            int rows,int page,RecognizeeInfo entity, String order, String sort,String policyCode) {
    	// queryFlag is only tested for presence, so any value, even an empty string, runs the real
    	// query.
    	String queryFlag = request.getParameter("queryFlag");
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        // The filter string is built from the request's search parameters; when backFlag is "true"
        // it is the empty string.
        pageList.setCondtitonStr(this.getQueryCondition(request));
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);
        // Only the literal words asc or desc, in any case, are passed through; anything else,
        // including null, becomes "ASC". The temporary-table and simple queries omit this default.
        if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
            pageList.setOrderType(order);
        }else{
            pageList.setOrderType("ASC");
        }
        // Requiring \w+ keeps the sort value to letters, digits and underscores before it is
        // mapped to a column name. Without a valid sort this list falls back to serial-number
        // order.
        if (sort != null && sort.matches("\\w+")) {
            pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
            // serialNumber is stored as text, so it is ordered through to_number. Compared as
            // strings, "10" would sort before "9"; converted to numbers, 9 comes first.
            if("serialNumber".equals(sort)) {
            	pageList.setOrderField("to_number(serial_number)");
            }
        }else{
            pageList.setOrderField("to_number(serial_number)");
        }
        // Without a queryFlag parameter the service is not called and the grid gets zero rows and
        // a total of 0.
        if(queryFlag == null) {
        	pageList.setItems(new ArrayList<RecognizeeInfo>());
            pageList.setTotalCount(0);
        }else {	
        	pageList=recognizeeInfoService.queryChangeListByPolicyId(pageList,policyCode);
        }
       
        
        // rows and total are the two keys the paged handlers return; these handlers do not set
        // ret.
        modelMap.put("rows", pageList.getItems());
        modelMap.put("total", pageList.getTotalCount());
        return modelMap;
    }
    
    //根据保单号分页查询被保人临时表信息
    @RequestMapping("queryChangeTempListByPolicyId")
    @ResponseBody
    public Object queryChangeTempListByPolicyId(
            HttpSession session,HttpServletRequest request,
            PageList<RecognizeeInfoTemp> pageList,
            int rows,int page,RecognizeeInfoTemp entity, String order, String sort,String policyCode) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        // The policy code is resolved first because temporary rows are filtered by the policy's
        // insure info id, not by the code itself.
        InsureInfo insureInfo = insureInfoDao.getByPolicyCode(policyCode);
        // The id is concatenated after whatever getQueryCondition produced, so temporary rows are
        // limited to this one policy on top of the request's other filters.
        pageList.setCondtitonStr(getQueryCondition(request)+" and insure_info_id="+insureInfo.getId());
        String queryFlag = request.getParameter("queryFlag");
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);
        // No default direction is set here, so an invalid or missing order leaves the PageList's
        // own order type in place.
        if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
            pageList.setOrderType(order);
        }
        // Unlike the main-table list, this handler has no fallback sort field; serial-number order
        // applies only when sort is exactly serialNumber.
        if (sort != null && sort.matches("\\w+")) {
            pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
            if("serialNumber".equals(sort)) {
            	pageList.setOrderField("to_number(serial_number)");
            }
        }
        // The same queryFlag gate as in the main-table list: absent means an empty page with no
        // database call.
        if(queryFlag == null) {
        	pageList.setItems(new ArrayList<RecognizeeInfoTemp>());
            pageList.setTotalCount(0);
        }else {	
        	pageList=recognizeeInfoTempService.getByConditionAndSendCode(pageList);
        }
       
        
        modelMap.put("rows", pageList.getItems());
        modelMap.put("total", pageList.getTotalCount());
        return modelMap;
    }
    
    //根据一条或者多条id 删除变更单信息
    @RequestMapping("deleteById")
    @ResponseBody
    public Object deleteById(HttpSession session,HttpServletRequest request) {
    	// Ids are collected before anything is deleted, so a non-numeric value makes
    	// Long.parseLong throw and the request fails before changeDelete runs.
    	Map<Object, Object> modelMap = new HashMap<Object, Object>();
    	List<Long> list  = new ArrayList<Long>();
    	
		// Reads every value of the repeated request parameter named id[], so one call can remove
		// several rows.
		for (String s : request.getParameterMap().get("id[]")) {
		    list.add(Long.parseLong(s));
		}
		service.changeDelete(list);
        modelMap.put("ret", "0");
        return modelMap;
    }
    
    //根据变更单发送代码，删除变更单上所有被保人
    @RequestMapping("deleteAllBySendCode")
    @ResponseBody
    public Object deleteAllBySendCode(HttpSession session,HttpServletRequest request,String sendCode) {
    	Map<Object, Object> modelMap = new HashMap<Object, Object>();
    	// The temporary rows under this send code are loaded only to gather their ids. Those ids
    	// then go through the same changeDelete path as deleteById.
    	List<RecognizeeInfoTemp> temlist = recognizeeInfoTempService.queryTempListBySendCode(sendCode);
    	List<Long> list  = new ArrayList<>();
    	for(RecognizeeInfoTemp entity : temlist) {
    		list.add(entity.getId());
    	}
   		// If no temporary rows match the send code, an empty list is passed to changeDelete and
   		// the response is still ret "0".
   		service.changeDelete(list);
        modelMap.put("ret", "0");
        return modelMap;
    }
    
  //通过params修改被保人信息并保存
    @RequestMapping("updateRecognizeeInfo")
    @ResponseBody
    public Object updateRecognizeeInfo(HttpSession session,HttpServletRequest request,
    		RecognizeeInfoTemp entity,String srcId, String changeId, String policyCode){
        // The bound entity is a temporary-table object, and the service also receives the source
        // id, change id and policy code to apply it.
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        // The change type and deletion flag are fixed here, so any values the client sent for them
        // are replaced before the service sees the entity.
        entity.setChangeType("4");
   	  	entity.setDelFlag("0");  // 删除标志置为0
  	    service.updateRecognizeeInfo(entity,srcId,changeId,policyCode);      
        modelMap.put("ret", "0");
        return modelMap;
    }
    
  //被保人临时表修改 
    @RequestMapping("updateRecognizeeTempInfo")
    @ResponseBody
    public Object updateRecognizeeTempInfo(HttpSession session,HttpServletRequest request,
    		RecognizeeInfoTemp entity){
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        // dateState is forced to "1" on every temporary-table edit, whatever the client sent,
        // before the update is written.
        entity.setDateState("1");
        recognizeeInfoTempService.update(entity);
        modelMap.put("ret", "0");
        return modelMap;
    }
    
    //简单（通用）查询 变更单主表 ChangeRecognizeeInfo   
    @RequestMapping("simpleQuery")
    @ResponseBody
    public Object simpleQuery(HttpSession session,HttpServletRequest request,
            PageList<ChangeRecognizeeInfo> pageList,
            int rows,int page,ChangeRecognizeeInfo entity, String order, String sort) {
        // Unlike the two list handlers, this query has no queryFlag gate and always calls the
        // service, even on the first load.
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        pageList.setCondtitonStr(this.getQueryCondition(request));
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);
        // Order direction and field are set only when valid, with no fallback values, so the
        // PageList keeps its defaults otherwise.
        if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
            pageList.setOrderType(order);
        }
        if (sort != null && sort.matches("\\w+")) {
            pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
        }
        pageList=service.getByCondition(pageList);
        modelMap.put("rows", pageList.getItems());
        modelMap.put("total", pageList.getTotalCount());
        return modelMap;
    }
    
    
    //通过ID查询 变更单主表对象 ChangeRecognizeeInfo
    @RequestMapping("findById")
    @ResponseBody
    public Object findById(HttpSession session,
    		HttpServletRequest request,long id,String isModify) {
    	// Whatever findByPrimaryKey returns, null included, is returned under data; ret stays "0"
    	// either way.
    	ChangeRecognizeeInfo entity = service.findByPrimaryKey(id);
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        modelMap.put("ret", "0");
        modelMap.put("data", entity);
        return modelMap;
    }
    
    //通过ID查询被保人主表对象
    @RequestMapping("findByRecognizeeId")
    @ResponseBody
    public Object findByRecognizeeId(HttpSession session,
    		HttpServletRequest request,long id,String srcId, String isModify) {
    	// Both the row id and srcId are passed to getChangeInsuredInfo; how the two combine to
    	// select the record is decided in that service.
    	RecognizeeInfo entity = recognizeeInfoService.getChangeInsuredInfo(id,srcId);
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        modelMap.put("ret", "0");
        modelMap.put("data", entity);
        return modelMap;
    }
    
  //通过ID查询被保人临时表对象
    @RequestMapping("findByRecognizeeTempId")
    @ResponseBody
    public Object findByRecognizeeTempId(HttpSession session,
    		HttpServletRequest request,long id,String isModify) {
    	// Reads a temporary-table row directly by primary key; a missing row is returned as null
    	// data with ret "0".
    	RecognizeeInfoTemp entity = recognizeeInfoTempService.findByPrimaryKey(id);
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        modelMap.put("ret", "0");
        modelMap.put("data", entity);
        return modelMap;
    }
    
    //通过params 修改对象并保存
    @RequestMapping("update")
    @ResponseBody
    public Object update(HttpSession session,HttpServletRequest request,
    		ChangeRecognizeeInfo entity,Long id){
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
    	// An id already bound into the entity takes precedence; the separate id parameter only
    	// fills it in when the entity's id is null.
    	if(entity.getId() == null){
    		entity.setId(id);
    	}
        // Only modifyDate is refreshed here; createDate is left as bound from the request.
        entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
    	service.update(entity);
        modelMap.put("ret", "0");
        modelMap.put("data", entity);         
        return modelMap;
    }
    /**
     * 生成查询条件
     */
    private String getQueryCondition(final HttpServletRequest qca){
        // backFlag "true" short-circuits to an empty string, so none of the search parameters
        // below filter the query.
        if("true".equals(qca.getParameter("backFlag"))) return "";
        // The anonymous subclass fills QueryBuilder's conditions array in andCondition. Each entry
        // names a request parameter, the SQL text placed before and after its value, and the
        // target column.
        QueryBuilder queryBuilder  = new QueryBuilder() {
            @Override
            public void andCondition() {
           	 // Text fields mostly take a like prefix with a trailing % suffix, while codes such as
           	 // id type, id number, plan number and gender use exact equality. Date ranges use a
           	 // Start parameter with >= to_date and an End parameter through pushConditionEndDate
           	 // with a strict less-than. serialNumber and endSerialNumber both bound SERIAL_NUMBER
           	 // with empty suffixes, so their values are not quoted.
           	 conditions = new String[] 
        			   {
           			// 适用于 被保人信息临时表	    发送代码
           			pushCondition(qca, "sendCode", "='", "'", "send_code"),
           		//    操作者	 operateUser  String
             pushCondition(qca, "operateUser", "like '", "%'", "OPERATE_USER"),
        //    操作时间起始	 operateTime  Timestamp
             pushCondition(qca, "operateTimeStart", ">=to_date('", "','YYYY-MM-DD')", "OPERATE_TIME"),
        //    操作时间结束	 operateTime  Timestamp
             pushConditionEndDate(qca, "operateTimeEnd", "<to_date('", "','YYYY-MM-DD')", "OPERATE_TIME"),
        //    个人客户ID	 customId  String
             pushCondition(qca, "customId", "like '", "%'", "CUSTOM_ID"),
        //    特约协议	 spAgreement  String
             pushCondition(qca, "spAgreement", "like '", "%'", "SP_AGREEMENT"),
        //    社保状态	 socialSecurityState  String
             pushCondition(qca, "socialSecurityState", "like '", "%'", "SOCIAL_SECURITY_STATE"),
        //    预留字段65	 arg65  String
             pushCondition(qca, "arg65", "like '", "%'", "ARG65"),
        //    预留字段66	 arg66  String
             pushCondition(qca, "arg66", "like '", "%'", "ARG66"),
        //    预留字段67	 arg67  String
             pushCondition(qca, "arg67", "like '", "%'", "ARG67"),
        //    预留字段68	 arg68  String
             pushCondition(qca, "arg68", "like '", "%'", "ARG68"),
        //    预留字段69	 arg69  String
             pushCondition(qca, "arg69", "like '", "%'", "ARG69"),
        //    预留字段70	 arg70  String
             pushCondition(qca, "arg70", "like '", "%'", "ARG70"),
        //    预留字段71	 arg71  String
             pushCondition(qca, "arg71", "like '", "%'", "ARG71"),
        //    预留字段72	 arg72  String
             pushCondition(qca, "arg72", "like '", "%'", "ARG72"),
        //    预留字段73	 arg73  String
             pushCondition(qca, "arg73", "like '", "%'", "ARG73"),
        //    预留字段74	 arg74  String
             pushCondition(qca, "arg74", "like '", "%'", "ARG74"),
        //    预留字段75	 arg75  String
             pushCondition(qca, "arg75", "like '", "%'", "ARG75"),
        //    预留字段76	 arg76  String
             pushCondition(qca, "arg76", "like '", "%'", "ARG76"),
        //    预留字段77	 arg77  String
             pushCondition(qca, "arg77", "like '", "%'", "ARG77"),
        //    预留字段78	 arg78  String
             pushCondition(qca, "arg78", "like '", "%'", "ARG78"),
        //    预留字段79	 arg79  String
             pushCondition(qca, "arg79", "like '", "%'", "ARG79"),
        //    预留字段80	 arg80  String
             pushCondition(qca, "arg80", "like '", "%'", "ARG80"),
        //    预留字段81	 arg81  String
             pushCondition(qca, "arg81", "like '", "%'", "ARG81"),
        //    预留字段82	 arg82  String
             pushCondition(qca, "arg82", "like '", "%'", "ARG82"),
        //    预留字段83	 arg83  String
             pushCondition(qca, "arg83", "like '", "%'", "ARG83"),
        //    预留字段84	 arg84  String
             pushCondition(qca, "arg84", "like '", "%'", "ARG84"),
        //    预留字段85	 arg85  String
             pushCondition(qca, "arg85", "like '", "%'", "ARG85"),
        //    预留字段86	 arg86  String
             pushCondition(qca, "arg86", "like '", "%'", "ARG86"),
        //    预留字段87	 arg87  String
             pushCondition(qca, "arg87", "like '", "%'", "ARG87"),
        //    预留字段88	 arg88  String
             pushCondition(qca, "arg88", "like '", "%'", "ARG88"),
        //    预留字段89	 arg89  String
             pushCondition(qca, "arg89", "like '", "%'", "ARG89"),
        //    预留字段90	 arg90  String
             pushCondition(qca, "arg90", "like '", "%'", "ARG90"),
        //    预留字段91	 arg91  String
             pushCondition(qca, "arg91", "like '", "%'", "ARG91"),
        //    预留字段92	 arg92  String
             pushCondition(qca, "arg92", "like '", "%'", "ARG92"),
        //    预留字段93	 arg93  String
             pushCondition(qca, "arg93", "like '", "%'", "ARG93"),
        //    预留字段94	 arg94  String
             pushCondition(qca, "arg94", "like '", "%'", "ARG94"),
        //    预留字段95	 arg95  String
             pushCondition(qca, "arg95", "like '", "%'", "ARG95"),
        //    预留字段96	 arg96  String
             pushCondition(qca, "arg96", "like '", "%'", "ARG96"),
        //    预留字段97	 arg97  String
             pushCondition(qca, "arg97", "like '", "%'", "ARG97"),
        //    预留字段98	 arg98  String
             pushCondition(qca, "arg98", "like '", "%'", "ARG98"),
        //    预留字段99	 arg99  String
             pushCondition(qca, "arg99", "like '", "%'", "ARG99"),
        //    预留字段100	 arg100  String
             pushCondition(qca, "arg100", "like '", "%'", "ARG100"),
        //    预留字段101	 arg101  String
             pushCondition(qca, "arg101", "like '", "%'", "ARG101"),
        //    预留字段102	 arg102  String
             pushCondition(qca, "arg102", "like '", "%'", "ARG102"),
        //    预留字段103	 arg103  String
             pushCondition(qca, "arg103", "like '", "%'", "ARG103"),
        //    预留字段104	 arg104  String
             pushCondition(qca, "arg104", "like '", "%'", "ARG104"),
        //    预留字段105	 arg105  String
             pushCondition(qca, "arg105", "like '", "%'", "ARG105"),
        //    预留字段106	 arg106  String
             pushCondition(qca, "arg106", "like '", "%'", "ARG106"),
        //    预留字段107	 arg107  String
             pushCondition(qca, "arg107", "like '", "%'", "ARG107"),
        //    预留字段108	 arg108  String
             pushCondition(qca, "arg108", "like '", "%'", "ARG108"),
        //    预留字段109	 arg109  String
             pushCondition(qca, "arg109", "like '", "%'", "ARG109"),
        //    预留字段110	 arg110  String
             pushCondition(qca, "arg110", "like '", "%'", "ARG110"),
        //    预留字段111	 arg111  String
             pushCondition(qca, "arg111", "like '", "%'", "ARG111"),
        //    预留字段112	 arg112  String
             pushCondition(qca, "arg112", "like '", "%'", "ARG112"),
        //    预留字段113	 arg113  String
             pushCondition(qca, "arg113", "like '", "%'", "ARG113"),
        //    预留字段114	 arg114  String
             pushCondition(qca, "arg114", "like '", "%'", "ARG114"),
        //    预留字段115	 arg115  String
             pushCondition(qca, "arg115", "like '", "%'", "ARG115"),
        //    预留字段116	 arg116  String
             pushCondition(qca, "arg116", "like '", "%'", "ARG116"),
        //    预留字段117	 arg117  String
             pushCondition(qca, "arg117", "like '", "%'", "ARG117"),
        //    预留字段118	 arg118  String
             pushCondition(qca, "arg118", "like '", "%'", "ARG118"),
        //    预留字段119	 arg119  String
             pushCondition(qca, "arg119", "like '", "%'", "ARG119"),
        //    预留字段120	 arg120  String
             pushCondition(qca, "arg120", "like '", "%'", "ARG120"),
        //    生日	 birthday  Timestamp
             pushCondition(qca, "birthday", "='", "'", "BIRTHDAY"),
        //    电话	 telephoneNumber  String
             pushCondition(qca, "telephoneNumber", "like '", "%'", "TELEPHONE_NUMBER"),
        //    手机	 mobileNumber  String
             pushCondition(qca, "mobileNumber", "like '", "%'", "MOBILE_NUMBER"),
        //    邮箱	 emailAddress  String
             pushCondition(qca, "emailAddress", "like '", "%'", "EMAIL_ADDRESS"),
        //    微信号	 wechatNumber  String
             pushCondition(qca, "wechatNumber", "like '", "%'", "WECHAT_NUMBER"),
        //    证件类别	 idType  String
             pushCondition(qca, "idType", "='", "'", "ID_TYPE"),
        //    证件号码	 idNumber  String
             pushCondition(qca, "idNumber", "='", "'", "ID_NUMBER"),
        //    其它充值医疗1	 hospital1  String
             pushCondition(qca, "hospital1", "like '", "%'", "HOSPITAL1"),
        //    其它充值医疗2	 hospital2  String
             pushCondition(qca, "hospital2", "like '", "%'", "HOSPITAL2"),
        //    其它充值医疗3	 hospital3  String
             pushCondition(qca, "hospital3", "like '", "%'", "HOSPITAL3"),
        //    其它充值医疗4	 hospital4  String
             pushCondition(qca, "hospital4", "like '", "%'", "HOSPITAL4"),
        //    其它充值医疗5	 hospital5  String
             pushCondition(qca, "hospital5", "like '", "%'", "HOSPITAL5"),
        //    是否离退休	 isRetirement  String
             pushCondition(qca, "isRetirement", "like '", "%'", "IS_RETIREMENT"),
        //    主被保人姓名	 mainInsureName  String
             pushCondition(qca, "mainInsureName", "like '", "%'", "MAIN_INSURE_NAME"),
        //    主被保人身份证号	 mainInsureIdNumber  String
             pushCondition(qca, "mainInsureIdNumber", "like '", "%'", "MAIN_INSURE_ID_NUMBER"),
        //    第二被保人姓名	 secondInsureName  String
             pushCondition(qca, "secondInsureName", "like '", "%'", "SECOND_INSURE_NAME"),
        //    第二被保人身份证号	 secondInsureIdNumber  String
             pushCondition(qca, "secondInsureIdNumber", "like '", "%'", "SECOND_INSURE_ID_NUMBER"),
        //    与主被保人关系	 withMainInsureRelationship  String
             pushCondition(qca, "withMainInsureRelationship", "like '", "%'", "WITH_MAIN_INSURE_RELATIONSHIP"),
        //    主被保人流水号	 mainInsureSerialNumber  String
             pushCondition(qca, "mainInsureSerialNumber", "like '", "%'", "MAIN_INSURE_SERIAL_NUMBER"),
        //    当前职业代码	 currOccupationCode  String
             pushCondition(qca, "currOccupationCode", "like '", "%'", "CURR_OCCUPATION_CODE"),
        //    是否法定受益人	 isStatutoryBenefit  String
             pushCondition(qca, "isStatutoryBenefit", "like '", "%'", "IS_STATUTORY_BENEFIT"),
        //    法定受益人姓名	 statutoryBenefitName  String
             pushCondition(qca, "statutoryBenefitName", "like '", "%'", "STATUTORY_BENEFIT_NAME"),
        //    法定受益人关系	 statutoryBenefitRelationshi  String
             pushCondition(qca, "statutoryBenefitRelationshi", "like '", "%'", "STATUTORY_BENEFIT_RELATIONSHI"),
        //    银行代码	 bankCode  String
             pushCondition(qca, "bankCode", "like '", "%'", "BANK_CODE"),
        //    银行账号	 bankAccount  String
             pushCondition(qca, "bankAccount", "like '", "%'", "BANK_ACCOUNT"),
        //    银行代码2	 bankCode2  String
             pushCondition(qca, "bankCode2", "like '", "%'", "BANK_CODE2"),
        //    银行账号2	 bankAccount2  String
             pushCondition(qca, "bankAccount2", "like '", "%'", "BANK_ACCOUNT2"),
        //    账号户名2	 bankPersonName  String
             pushCondition(qca, "bankPersonName", "like '", "%'", "BANK_PERSON_NAME"),
        //    账号证件种类	 accountIdType  String
             pushCondition(qca, "accountIdType", "like '", "%'", "ACCOUNT_ID_TYPE"),
        //    账号证件号	 accountIdNumber  String
             pushCondition(qca, "accountIdNumber", "like '", "%'", "ACCOUNT_ID_NUMBER"),
        //    民族	 nation  String
             pushCondition(qca, "nation", "like '", "%'", "NATION"),
        //    医保卡号	 medicalInsuranceNumber  String
             pushCondition(qca, "medicalInsuranceNumber", "like '", "%'", "MEDICAL_INSURANCE_NUMBER"),
        //    所属镇	 liveTown  String
             pushCondition(qca, "liveTown", "like '", "%'", "LIVE_TOWN"),
        //    所属村	 liveVillage  String
             pushCondition(qca, "liveVillage", "like '", "%'", "LIVE_VILLAGE"),
        //    婚姻状况	 marriageState  String
             pushCondition(qca, "marriageState", "like '", "%'", "MARRIAGE_STATE"),
        //    户号	 householdNumber  String
             pushCondition(qca, "householdNumber", "like '", "%'", "HOUSEHOLD_NUMBER"),
        //    户主关系	 householdHeadRelationship  String
             pushCondition(qca, "householdHeadRelationship", "like '", "%'", "HOUSEHOLD_HEAD_RELATIONSHIP"),
        //    政治面貌	 policy  String
             pushCondition(qca, "policy", "like '", "%'", "POLICY"),
        //    学历	 education  String
             pushCondition(qca, "education", "like '", "%'", "EDUCATION"),
        //    职业	 occupation  String
             pushCondition(qca, "occupation", "like '", "%'", "OCCUPATION"),
        //    联系人方式	 contactWay  String
             pushCondition(qca, "contactWay", "like '", "%'", "CONTACT_WAY"),
        //    联系地址	 contactAddress  String
             pushCondition(qca, "contactAddress", "like '", "%'", "CONTACT_ADDRESS"),
        //    工作单位	 workUnit  String
             pushCondition(qca, "workUnit", "like '", "%'", "WORK_UNIT"),
        //    工作单位类型	 workUnitType  String
             pushCondition(qca, "workUnitType", "like '", "%'", "WORK_UNIT_TYPE"),
        //    参保类型	 joinType  String
             pushCondition(qca, "joinType", "like '", "%'", "JOIN_TYPE"),
        //    参保类型修改时间起始	 joinTypeModifyTime  Timestamp
             pushCondition(qca, "joinTypeModifyTimeStart", ">=to_date('", "','YYYY-MM-DD')", "JOIN_TYPE_MODIFY_TIME"),
        //    参保类型修改时间结束	 joinTypeModifyTime  Timestamp
             pushConditionEndDate(qca, "joinTypeModifyTimeEnd", "<to_date('", "','YYYY-MM-DD')", "JOIN_TYPE_MODIFY_TIME"),
        //    慢性病1	 chronicDiseaseOne  String
             pushCondition(qca, "chronicDiseaseOne", "like '", "%'", "CHRONIC_DISEASE_ONE"),
        //    慢性病2	 chronicDiseaseTwo  String
             pushCondition(qca, "chronicDiseaseTwo", "like '", "%'", "CHRONIC_DISEASE_TWO"),
        //    慢性病3	 chronicDiseaseTree  String
             pushCondition(qca, "chronicDiseaseTree", "like '", "%'", "CHRONIC_DISEASE_TREE"),
        //    定点医疗机构代码	 medicalHospitalCode  String
             pushCondition(qca, "medicalHospitalCode", "like '", "%'", "MEDICAL_HOSPITAL_CODE"),
        //    参保经办机构代码	 mdeicalInsuredOrgCode  String
             pushCondition(qca, "mdeicalInsuredOrgCode", "like '", "%'", "MDEICAL_INSURED_ORG_CODE"),
        //    人员类别	 personType  String
             pushCondition(qca, "personType", "like '", "%'", "PERSON_TYPE"),
        //    备注	 remark  String
             pushCondition(qca, "remark", "like '", "%'", "REMARK"),
        //    机构代码	 orgCode  String
             pushCondition(qca, "orgCode", "like '", "%'", "ORG_CODE"),
        //    创建者	 createUser  String
             pushCondition(qca, "createUser", "like '", "%'", "CREATE_USER"),
        //    创建时间起始	 createDate  Timestamp
             pushCondition(qca, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
        //    创建时间结束	 createDate  Timestamp
             pushConditionEndDate(qca, "createDateEnd", "<to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
        //    修改者	 modifyUser  String
             pushCondition(qca, "modifyUser", "like '", "%'", "MODIFY_USER"),
        //    修改时间起始	 modifyDate  Timestamp
             pushCondition(qca, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
        //    修改时间结束	 modifyDate  Timestamp
             pushConditionEndDate(qca, "modifyDateEnd", "<to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
        //    删除标志	 delFlag  String
             pushCondition(qca, "delFlag", "like '", "%'", "DEL_FLAG"),
        //    数据版本	 dataVersion  String
             pushCondition(qca, "dataVersion", "like '", "%'", "DATA_VERSION"),
        //    arg1	 arg1  String
             pushCondition(qca, "arg1", "like '", "%'", "ARG1"),
        //    arg2	 arg2  String
             pushCondition(qca, "arg2", "like '", "%'", "ARG2"),
        //    arg3	 arg3  String
             pushCondition(qca, "arg3", "like '", "%'", "ARG3"),
        //    arg4	 arg4  String
             pushCondition(qca, "arg4", "like '", "%'", "ARG4"),
        //    arg5	 arg5  String
             pushCondition(qca, "arg5", "like '", "%'", "ARG5"),
        //    arg6	 arg6  String
             pushCondition(qca, "arg6", "like '", "%'", "ARG6"),
        //    arg7	 arg7  String
             pushCondition(qca, "arg7", "like '", "%'", "ARG7"),
        //    arg8	 arg8  String
             pushCondition(qca, "arg8", "like '", "%'", "ARG8"),
        //    arg9	 arg9  String
             pushCondition(qca, "arg9", "like '", "%'", "ARG9"),
        //    arg10	 arg10  String
             pushCondition(qca, "arg10", "like '", "%'", "ARG10"),
        //    arg11	 arg11  String
             pushCondition(qca, "arg11", "like '", "%'", "ARG11"),
        //    arg12	 arg12  String
             pushCondition(qca, "arg12", "like '", "%'", "ARG12"),
        //    arg13	 arg13  String
             pushCondition(qca, "arg13", "like '", "%'", "ARG13"),
        //    arg14	 arg14  String
             pushCondition(qca, "arg14", "like '", "%'", "ARG14"),
        //    arg15	 arg15  String
             pushCondition(qca, "arg15", "like '", "%'", "ARG15"),
        //    arg16	 arg16  String
             pushCondition(qca, "arg16", "like '", "%'", "ARG16"),
        //    arg17	 arg17  String
             pushCondition(qca, "arg17", "like '", "%'", "ARG17"),
        //    arg18	 arg18  String
             pushCondition(qca, "arg18", "like '", "%'", "ARG18"),
        //    arg19	 arg19  String
             pushCondition(qca, "arg19", "like '", "%'", "ARG19"),
        //    arg20	 arg20  String
             pushCondition(qca, "arg20", "like '", "%'", "ARG20"),
        //    arg21	 arg21  String
             pushCondition(qca, "arg21", "like '", "%'", "ARG21"),
        //    arg22	 arg22  String
             pushCondition(qca, "arg22", "like '", "%'", "ARG22"),
        //    arg23	 arg23  String
             pushCondition(qca, "arg23", "like '", "%'", "ARG23"),
        //    arg24	 arg24  String
             pushCondition(qca, "arg24", "like '", "%'", "ARG24"),
        //    arg25	 arg25  String
             pushCondition(qca, "arg25", "like '", "%'", "ARG25"),
        //    arg26	 arg26  String
             pushCondition(qca, "arg26", "like '", "%'", "ARG26"),
        //    arg27	 arg27  String
             pushCondition(qca, "arg27", "like '", "%'", "ARG27"),
        //    arg28	 arg28  String
             pushCondition(qca, "arg28", "like '", "%'", "ARG28"),
        //    arg29	 arg29  String
             pushCondition(qca, "arg29", "like '", "%'", "ARG29"),
        //    arg30	 arg30  String
             pushCondition(qca, "arg30", "like '", "%'", "ARG30"),
        //    arg31	 arg31  String
             pushCondition(qca, "arg31", "like '", "%'", "ARG31"),
        //    arg32	 arg32  String
             pushCondition(qca, "arg32", "like '", "%'", "ARG32"),
        //    arg33	 arg33  String
             pushCondition(qca, "arg33", "like '", "%'", "ARG33"),
        //    arg34	 arg34  String
             pushCondition(qca, "arg34", "like '", "%'", "ARG34"),
        //    arg35	 arg35  String
             pushCondition(qca, "arg35", "like '", "%'", "ARG35"),
        //    arg36	 arg36  String
             pushCondition(qca, "arg36", "like '", "%'", "ARG36"),
        //    arg37	 arg37  String
             pushCondition(qca, "arg37", "like '", "%'", "ARG37"),
        //    arg38	 arg38  String
             pushCondition(qca, "arg38", "like '", "%'", "ARG38"),
        //    arg39	 arg39  String
             pushCondition(qca, "arg39", "like '", "%'", "ARG39"),
        //    arg40	 arg40  String
             pushCondition(qca, "arg40", "like '", "%'", "ARG40"),
        //    arg41	 arg41  String
             pushCondition(qca, "arg41", "like '", "%'", "ARG41"),
        //    arg42	 arg42  String
             pushCondition(qca, "arg42", "like '", "%'", "ARG42"),
        //    arg43	 arg43  String
             pushCondition(qca, "arg43", "like '", "%'", "ARG43"),
        //    arg44	 arg44  String
             pushCondition(qca, "arg44", "like '", "%'", "ARG44"),
        //    arg45	 arg45  String
             pushCondition(qca, "arg45", "like '", "%'", "ARG45"),
        //    arg46	 arg46  String
             pushCondition(qca, "arg46", "like '", "%'", "ARG46"),
        //    arg47	 arg47  String
             pushCondition(qca, "arg47", "like '", "%'", "ARG47"),
        //    arg48	 arg48  String
             pushCondition(qca, "arg48", "like '", "%'", "ARG48"),
        //    arg49	 arg49  String
             pushCondition(qca, "arg49", "like '", "%'", "ARG49"),
        //    arg50	 arg50  String
             pushCondition(qca, "arg50", "like '", "%'", "ARG50"),
        //    arg51	 arg51  String
             pushCondition(qca, "arg51", "like '", "%'", "ARG51"),
        //    arg52	 arg52  String
             pushCondition(qca, "arg52", "like '", "%'", "ARG52"),
        //    arg53	 arg53  String
             pushCondition(qca, "arg53", "like '", "%'", "ARG53"),
        //    arg54	 arg54  String
             pushCondition(qca, "arg54", "like '", "%'", "ARG54"),
        //    arg55	 arg55  String
             pushCondition(qca, "arg55", "like '", "%'", "ARG55"),
        //    arg56	 arg56  String
             pushCondition(qca, "arg56", "like '", "%'", "ARG56"),
        //    arg57	 arg57  String
             pushCondition(qca, "arg57", "like '", "%'", "ARG57"),
        //    arg58	 arg58  String
             pushCondition(qca, "arg58", "like '", "%'", "ARG58"),
        //    arg59	 arg59  String
             pushCondition(qca, "arg59", "like '", "%'", "ARG59"),
        //    arg60	 arg60  String
             pushCondition(qca, "arg60", "like '", "%'", "ARG60"),
        //    arg61	 arg61  String
             pushCondition(qca, "arg61", "like '", "%'", "ARG61"),
        //    arg62	 arg62  String
             pushCondition(qca, "arg62", "like '", "%'", "ARG62"),
        //    arg63	 arg63  String
             pushCondition(qca, "arg63", "like '", "%'", "ARG63"),
        //    arg64	 arg64  String
             pushCondition(qca, "arg64", "like '", "%'", "ARG64"),
        //    变更单的changeid	 changeId  String
             pushCondition(qca, "changeId", "like '", "%'", "CHANGE_ID"),
        //    变更类型	 changeType  String
             pushCondition(qca, "changeType", "like '", "%'", "CHANGE_TYPE"),
        //    撤销类型	 undoTypes  String
             pushCondition(qca, "undoTypes", "like '", "%'", "UNDO_TYPES"),
        //    撤销原因	 undoReason  String
             pushCondition(qca, "undoReason", "like '", "%'", "UNDO_REASON"),
        //    数据状态	 dataState  String
             pushCondition(qca, "dataState", "like '", "%'", "DATA_STATE"),
        //    被保人信息id	 recognizeeInfoId  String
             pushCondition(qca, "recognizeeInfoId", "like '", "%'", "RECOGNIZEE_INFO_ID"),
        //    参保人id	 insureInfoId  String
             pushCondition(qca, "insureInfoId", "like '", "%'", "INSURE_INFO_ID"),
        //    流水号起始	 serialNumber  String
             pushCondition(qca, "serialNumber", ">= ", "", "SERIAL_NUMBER"),
        //    流水号结束	 endSerialNumber  String
             pushCondition(qca, "endSerialNumber", "<= ", "", "SERIAL_NUMBER"),
        //    保单上载日期起始	 holderDate  Timestamp
             pushCondition(qca, "holderDate"+"Start", ">=to_date('", "','YYYY-MM-DD')", "HOLDER_DATE"),
        //    保单上载日期结束	 holderDate  Timestamp
             pushConditionEndDate(qca, "holderDate"+"End", "<to_date('", "','YYYY-MM-DD')", "HOLDER_DATE"),
        //    生效日期起始	 validateDate  Timestamp
             pushCondition(qca, "validateDate"+"Start", ">=to_date('", "','YYYY-MM-DD')", "VALIDATE_DATE"),
        //    生效日期结束	 validateDate  Timestamp
             pushConditionEndDate(qca, "validateDate"+"End", "<to_date('", "','YYYY-MM-DD')", "VALIDATE_DATE"),
        //    到保日期起始	 hiValidateDate  Timestamp
             pushCondition(qca, "hiValidateDate"+"Start", ">=to_date('", "','YYYY-MM-DD')", "HI_VALIDATE_DATE"),
        //    到保日期结束	 hiValidateDate  Timestamp
             pushConditionEndDate(qca, "hiValidateDate"+"End", "<to_date('", "','YYYY-MM-DD')", "HI_VALIDATE_DATE"),
        //    离职日期起始	 hiEndDate  Timestamp
             pushCondition(qca, "hiEndDate"+"Start", ">=to_date('", "','YYYY-MM-DD')", "HI_END_DATE"),
        //    离职日期结束	 hiEndDate  Timestamp
             pushConditionEndDate(qca, "hiEndDate"+"End", "<to_date('", "','YYYY-MM-DD')", "HI_END_DATE"),
        //    职工编码	 jobNumber  String
             pushCondition(qca, "jobNumber", "like '", "%'", "JOB_NUMBER"),
        //    计划编号	 planNumber  String
            pushCondition(qca, "planNumber", "='", "'", "PLAN_NUMBER"),
       //    被保险人姓名	personName  String
            pushCondition(qca, "personName", "like '", "%'", "PERSON_NAME"),
       //    被保险人性别	gender  String
            pushCondition(qca, "gender", "='", "'", "GENDER")
        };
            }
        };
        // build() produces the final condition string that the paged handlers pass to
        // setCondtitonStr.
        return queryBuilder.build();
      }
    




}
