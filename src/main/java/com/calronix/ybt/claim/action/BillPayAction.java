/*
 * Serves the HTTP endpoints under /BillPayAction for bill-pay rows tied to a claim's accident
 * record, and answers with JSON maps, lists or page views. The central path is updateAll: it turns
 * JSON text from the client into BillPay and ClaimBillInfo arrays, asks ClaimAccidentsInfoService
 * to vet the payment amounts, and hands the rows to BillPayService only when no "msg" key comes
 * back. The other endpoints load, add, remove or page through rows, or return per-product and
 * per-liability totals. List queries use getQueryCondition to turn request parameters into a
 * condition string.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.AuDataDic;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.BillPay;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimBillInfo;
import com.calronix.ybt.claim.entity.CompensatePolicyOut;
import com.calronix.ybt.claim.service.BillPayService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimBillInfoService;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONArray;
import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/BillPayAction")
public class BillPayAction extends BaseAction{
	/**
	 * Logger used for debug output of incoming data and of exception messages caught in updateAll.
	 */
	private Log LOG = LogFactory.getLog(BillPayAction.class);
    
    /**
     * Date pattern applied by the JSON value processor in toUpdateJson, so a Date value becomes
     * text such as 2020-03-07.
     */
    private static String format = "yyyy-MM-dd";
    
    /**
     * Every service below is required, so the controller cannot be created unless Spring finds a
     * bean for each.
     */
    @Autowired(required = true)
    private BillPayService service;
    
    @Autowired(required = true)
    private ClaimAccidentsInfoService claimAccidentsInfoService;
    
    @Autowired(required = true)
    private ClaimBillInfoService claimBillInfoService;
    

    /**
     * Updates an accident record along with its bill-pay rows and bill-info rows in one request.
     * Replies come in three shapes: the check result map when it holds "msg"; ret "-1" with the
     * exception message when the check or the update throws; otherwise ret "0" with the reloaded
     * adjustment and compensation amounts.
     */
    @RequestMapping("updateAll")
	public @ResponseBody
	Object updateAll(HttpSession session,
			HttpServletRequest request, String updated,String billInfoUpdated,ClaimAccidentsInfo entity, String clickflag) {
		// Both the modifier stamp and the amount check use this user.
		User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = null;
		entity.setModifyUser(user.getUserId().toString());
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		
		JSONArray array = null;
		List<BillPay> listBillPay =new ArrayList<BillPay>();
		List<ClaimBillInfo> billInfoList =new ArrayList<ClaimBillInfo>();
		// A null or empty billInfoUpdated skips parsing and leaves billInfoList empty, so only the
		// accident record and the bill-pay rows are passed on. Parsing happens before the try, so
		// malformed JSON throws out of the method and does not produce a ret "-1" reply.
		if (billInfoUpdated != null && !"".equals(billInfoUpdated)) {
			JSONArray billInfoArray = toUpdateJson(billInfoUpdated);
			ClaimBillInfo[]  billInfoArr = (ClaimBillInfo[]) JSONArray.toArray(billInfoArray, ClaimBillInfo.class);
			for(ClaimBillInfo element: billInfoArr){
				//重置保单赔款信息
				element.setCompensateInfomation(null);
				LOG.debug("需要修改的数据"+element.toString());
				billInfoList.add(element);
			}
		}
		if (updated != null && !"".equals(updated)){
			array= toUpdateJson(updated);
			BillPay[] billPays = (BillPay[]) JSONArray.toArray(array, BillPay.class);
			for(BillPay element: billPays){
				//重置保单赔款信息
				element.setCompensateInformation(null);
				LOG.debug("需要修改的数据"+element.toString());
				listBillPay.add(element);
			}
		}
		try {
            //检查支付金额，有提示信息时直接返回
            Long[] changeIds = new Long[1];
            changeIds[0] = entity.getId();
            Long[] cacelIds = new Long[0];
            String queryPrerequisite = "";
            boolean flagAll = false;//其他修改标志
            long claimAcceptInfoId = entity.getClaimAcceptInfoId();
            String policyCode =entity.getPolicyCode();
            
            modelMap = claimAccidentsInfoService.checkBillAmount(changeIds, cacelIds, queryPrerequisite, flagAll, user, claimAcceptInfoId, policyCode, clickflag);
            
            // A "msg" key means the check has something to report. The map goes back unchanged,
            // with no "ret" entry, and nothing is written.
            if(modelMap.containsKey("msg")){
            	return modelMap;
            }
            
            //保单明细手动修改进行
		    service.updateAll(entity.getId(), user, listBillPay,billInfoList,entity);
		} catch (Exception e) {
			// Only the message is logged, at debug level, and the same message goes back to the
			// client as "data".
			LOG.debug(e.getMessage());
				/*
				 * 添加错误提示信息
				 */
				modelMap = new HashMap<Object, Object>();
				modelMap.put("ret", "-1");
				modelMap.put("data", e.getMessage());
				return modelMap;
		}
        
        // The accident record is read again after the update, so the returned amounts come from
        // storage and not from the request entity.
        ClaimAccidentsInfo claimAccidentsInfo = claimAccidentsInfoService.findByPrimaryKey(entity.getId());
        modelMap = new HashMap<Object, Object>();
        modelMap.put("adjustmentAmount",claimAccidentsInfo.getAdjustmentAmount());
        modelMap.put("compensationAmount",claimAccidentsInfo.getCompensationAmount());
        modelMap.put("ret", "0");
	    return modelMap;
	}

	/**
	 * Prepares update text from the client and parses it as a JSON array. Before parsing, each
	 * backslash that is followed by a real tab, newline or carriage return is removed together
	 * with that character.
	 */
	private JSONArray toUpdateJson(String updated) {
		LOG.debug("需要修改的数据"+updated);
		updated = updated.replace("\\\t", "");
		updated = updated.replace("\\\n", "");
		updated = updated.replace("\\\r", "");
		LOG.debug("需要修改的数据"+updated);
		if(updated != null){
			JsonConfig jsonConfig = new JsonConfig();
	        // The processor is registered under the class of the input, which is String. It writes
	        // a Date with the yyyy-MM-dd pattern, turns null into "" and calls toString on any
	        // other value.
	        jsonConfig.registerJsonValueProcessor(updated.getClass(), new JsonValueProcessor() {
	            @Override
	            public Object processObjectValue(String key, Object value,
	                    JsonConfig config) {
	                if (value instanceof Date) {
	                    SimpleDateFormat sdf = new SimpleDateFormat(format);
	                    return sdf.format(value);
	                } else {
	                    return value == null ? "" : value.toString();
	                }
	            }

	            @Override
	            public Object processArrayValue(Object value, JsonConfig config) {
	                if (value instanceof Date) {
	                    SimpleDateFormat sdf = new SimpleDateFormat(format);
	                    return sdf.format(value);
	                } else {
	                    return value == null ? "" : value.toString();
	                }
	            }
	        });
	        return JSONArray.fromObject(updated, jsonConfig);
		}
		return null;
	}
    
	/**
	 * Stamps both dates with the same current time and sets delFlag "0" before saving. The entity
	 * that the service returns is echoed as "data".
	 */
	@RequestMapping("add")
    public @ResponseBody Object add(HttpSession session,HttpServletRequest request,HttpServletResponse response, BillPay entity){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息"+entity);
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setDelFlag("0");
		entity = service.add(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	/**
	 * Passes the bound entity straight to the service, which decides how to remove it; the reply
	 * is always ret "0".
	 */
	@RequestMapping("deleteById")
    public @ResponseBody Object deleteById(HttpSession session,HttpServletRequest request ,BillPay entity){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}

	/**
	 * Returns one page of bill-pay rows as {rows, total}, filtered by the condition string that
	 * getQueryCondition builds from the request.
	 */
	@RequestMapping("simpleQuery")
    public @ResponseBody Object simpleQuery(HttpSession session,HttpServletRequest request,PageList<BillPay> pageList,int rows, int page,BillPay entity,String order,String sort){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only "asc" or "desc", in any case, is copied into the order type. Any other value leaves
		// the PageList default in place.
		if("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)){
			pageList.setOrderType(order);
		}
		// Only a name made of word characters is accepted as a sort key, which is then mapped to a
		// column name. For example "payAmount" passes and "pay amount" is ignored.
		if(sort!= null && sort.matches("\\w+")){
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total",pageList.getTotalCount());
		return modelMap;
	}
	
	/**
	 * Pages the per-product totals for one accident record. The bound entity becomes the query
	 * parameter after its accident id is replaced by the request value.
	 */
	@RequestMapping("sumGroupByProductId")
	public @ResponseBody Object sumGroupByProductId(HttpSession session,HttpServletRequest request, PageList<BillPay> pageList, int rows, int page,
			BillPay entity, String order, String sort, Long claimAccidentsInfoId) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		entity.setClaimAccidentsInfoId(claimAccidentsInfoId);
		pageList.setParam(entity);
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}

		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		} else {
			// With no usable sort key, the results are ordered by the Product_Id column.
			pageList.setOrderField(" Product_Id");
		}
		//按产品分组统计
		pageList = service.claimsSummaryList(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	/**
	 * Pages the per-liability totals for one accident record. The parameter is a fresh BillPay
	 * carrying only the accident id, so the bound entity, order and sort have no effect.
	 */
	@RequestMapping("sumGroupByLiab")
	public @ResponseBody Object sumGroupByLiab(HttpSession session,HttpServletRequest request, PageList<BillPay> pageList, int rows, int page,
			BillPay entity, String order, String sort, Long claimAccidentsInfoId) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		BillPay param=new BillPay();
		param.setClaimAccidentsInfoId(claimAccidentsInfoId);
		pageList.setParam(param);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		pageList = service.getGroupByLiab(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	/**
	 * Works like sumGroupByLiab, but the rows are CompensatePolicyOut records and the total comes
	 * from getGroupByLiabOut.
	 */
	@RequestMapping("sumGroupByLiabOut")
	public @ResponseBody Object sumGroupByLiabOut(HttpSession session,HttpServletRequest request, PageList<CompensatePolicyOut> pageList, int rows, int page,
			BillPay entity, String order, String sort, Long claimAccidentsInfoId) {
		LOG.debug("进入外包理赔明细查询sumGroupByLiabOut方法,分单id为"+claimAccidentsInfoId);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		CompensatePolicyOut param = new CompensatePolicyOut();
		param.setClaimAccidentsInfoId(claimAccidentsInfoId);
		pageList.setParam(param);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		pageList = service.getGroupByLiabOut(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	/**
	 * Wraps the bank code and its looked-up name in a single-entry dictionary list, with the code
	 * as id and the name as text.
	 */
	@RequestMapping("getBankName")
    public @ResponseBody Object getBankName(HttpSession session,HttpServletRequest request,String bankCode){
		List<AuDataDic> list = new ArrayList<AuDataDic>();
		AuDataDic item = new AuDataDic();
		item.setId(bankCode);
		item.setText(service.getBankNameByBankCode(bankCode));
		list.add(item);
		return list;
	}

	@RequestMapping("findById")
	public Object findById(HttpSession session, HttpServletRequest request, long id, String isModify){
		ModelAndView view = new ModelAndView();
		// Only isModify "0" selects the detail view. Any other value, null included, opens the
		// update page.
		if("0".equals(isModify))
			view.setViewName("ybt/claim/liabilityPay/LiabilityPayDetail");
		else 
			view.setViewName("ybt/claim/billPay/BillPayUpdate");
		BillPay entity = service.findByPrimaryKey(id);
		// The happen amount and the mifPayment value come from the linked bill-info row, so the
		// BillPay must already reference an existing ClaimBillInfo.
		ClaimBillInfo claimBillInfo = claimBillInfoService.findByPrimaryKey(entity.getClaimBillInfoId());
		entity.setHappenAmount(claimBillInfo.getHappenAmount());
		entity.setMifPayment(claimBillInfo.getMifPayment());
		view.addObject("entity",entity);
		return view;
	}
	
	@RequestMapping("update")
	public @ResponseBody Object update(HttpSession session, HttpServletRequest request, BillPay entity, Long id){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The separate id parameter is a fallback and is used only when binding left the entity's
		// id null.
		if(entity.getId() == null){
			entity.setId(id);
		}
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	/**
	 * When backFlag is "true" this returns an empty condition. Otherwise each QueryBuilder entry
	 * names a request parameter, an SQL prefix and suffix, and a column. Text fields use a like
	 * prefix with a trailing %. A Start date uses >= to_date with the YYYY-MM-DD mask, and an End
	 * date goes through pushConditionEndDate with <.
	 */
	private String getQueryCondition(HttpServletRequest qca){
		if("true".equals(qca.getParameter("backFlag"))) return "";
		return new QueryBuilder(){
			public void andCondition(){
				conditions = new String[] {
						this.pushCondition(qca,"modifyUser","like '","%'","MODIFY_USER"),
						this.pushCondition(qca,"modifyDateStart",">=to_date('","','YYYY-MM-DD')","MODIFY_DATE"),
						this.pushConditionEndDate(qca,"modifyDateEnd","<to_date('","','YYYY-MM-DD')","MODIFY_DATE"),
						this.pushCondition(qca,"delFlag","like '","%'","DEL_FLAG"),
						this.pushCondition(qca,"dataVersion","like '","%'","DATA_VERSION"),
						this.pushCondition(qca,"claimBillInfoId","like '","%'","CLAIM_BILL_INFO_ID"),
						this.pushCondition(qca,"claimAccidentsInfoId","like '","%'","CLAIM_ACCIDENTS_INFO_ID"),
						this.pushCondition(qca,"policyId","like '","%'","POLICY_ID"),
						this.pushCondition(qca,"policyCode","like '","%'","POLICY_CODE"),
						this.pushCondition(qca,"productId","like '","%'","PRODUCT_ID"),
						this.pushCondition(qca,"liabId","like '","%'","LIAB_ID"),
						this.pushCondition(qca,"productName","like '","%'","PRODUCT_NAME"),
						this.pushCondition(qca,"liabName","like '","%'","LIAB_NAME"),
						this.pushCondition(qca,"applySum","like '","%'","APPLY_SUM"),
						this.pushCondition(qca,"payAmount","like '","%'","PAY_AMOUNT"),
						this.pushCondition(qca,"calcuAmount","like '","%'","CALCU_AMOUNT"),
						this.pushCondition(qca,"personAccountAmount","like '","%'","PERSON_ACCOUNT_AMOUNT"),
						this.pushCondition(qca,"publicAccountAmount","like '","%'","PUBLIC_ACCOUNT_AMOUNT"),
						this.pushCondition(qca,"jointAccountAmount","like '","%'","JOINT_ACCOUNT_AMOUNT"),
						this.pushCondition(qca,"diffValue","like '","%'","DIFF_VALUE"),
						this.pushCondition(qca,"compensateInformation","like '","%'","COMPENSATE_INFORMATION"),
						this.pushCondition(qca,"auditConclusion","like '","%'","AUDIT_CONCLUSION"),
						this.pushCondition(qca,"auditAccording","like '","%'","AUDIT_ACCORDING"),
						this.pushCondition(qca,"auditUser","like '","%'","AUDIT_USER"),
						this.pushCondition(qca,"auditDateStart",">=to_date('","','YYYY-MM-DD')","AUDIT_DATE"),
						this.pushConditionEndDate(qca,"auditDateEnd","<to_date('","','YYYY-MM-DD')","AUDIT_DATE"),
						this.pushCondition(qca,"totalAmountFee","like '","%'","TOTAL_AMOUNT_FEE"),
						this.pushCondition(qca,"orgCode","like '","%'","ORG_CODE"),
						this.pushCondition(qca,"createUser","like '","%'","CREATE_USER"),
						this.pushCondition(qca,"createDateStart",">=to_date('","','YYYY-MM-DD')","CREATE_DATE"),
						this.pushConditionEndDate(qca,"createDateEnd","<to_date('","','YYYY-MM-DD')","CREATE_DATE") 
					};
			}
		}.build();
	}

}
