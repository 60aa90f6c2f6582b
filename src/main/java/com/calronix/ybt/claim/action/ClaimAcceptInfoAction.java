/*
 * Serves the claim-acceptance web screens and the partner XML interfaces as a Spring MVC
 * controller. Its only instance state is the injected services and DAOs. Query endpoints turn
 * request parameters, the province/city/county selection and the session user's organization into
 * SQL condition text, put it into a PageList with paging and a checked sort, and return the
 * service's rows and total as a map. Export endpoints fill an HSSFWorkbook through the services
 * and stream it as an .xls attachment after resetting the response. The XML endpoints parse the
 * request body, call the service and write an XML reply even when processing fails. The signing
 * endpoints run their checks in a fixed order, then lock, stamp the case and hand the heavy work
 * to one-off Quartz jobs.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.service.UserService;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.DateHelper;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.FileUploadDetail;
import com.calronix.ybt.basefeature.service.FileUploadDetailService;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimInfoDao;
import com.calronix.ybt.claim.dao.ClaimOutPutTrackDao;
import com.calronix.ybt.claim.entity.AdjustmentMutexInfo;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;
import com.calronix.ybt.claim.entity.ClaimAuthorized;
import com.calronix.ybt.claim.entity.ClaimBillInfo;
import com.calronix.ybt.claim.entity.ClaimInsureProduct;
import com.calronix.ybt.claim.entity.ClaimLock;
import com.calronix.ybt.claim.entity.ClaimNoRegister;
import com.calronix.ybt.claim.entity.ClaimOutProblem;
import com.calronix.ybt.claim.entity.ClaimOutProblemSublist;
import com.calronix.ybt.claim.entity.ClaimOutPutTrack;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.entity.ClaimProductMoney;
import com.calronix.ybt.claim.entity.Insurant;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.AdjustmentMutexInfoService;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAcceptPolicyService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimAsynchronousTaskService;
import com.calronix.ybt.claim.service.ClaimAuthorizedService;
import com.calronix.ybt.claim.service.ClaimBillInfoService;
import com.calronix.ybt.claim.service.ClaimInsureProductService;
import com.calronix.ybt.claim.service.ClaimOutProblemService;
import com.calronix.ybt.claim.service.ClaimOutPutTrackService;
import com.calronix.ybt.claim.service.ClaimPolicyCfgService;
import com.calronix.ybt.claim.service.ClaimPolicyInfoService;
import com.calronix.ybt.claim.service.ClaimProductMoneyService;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.claim.until.export.Entity.ClaimBillExport;
import com.calronix.ybt.claim.until.interfaceEntity.ClaimBatch;
import com.calronix.ybt.claim.until.interfaceEntity.RequestInfoList;
import com.calronix.ybt.httpclient.entity.TXLifeResponse;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.quartz.JobDetail;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.ModelAndView;

import net.sf.json.JSONArray;
import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;

/**
 * 案件受理信息管理
 * Action - 立案信息
 * 业务受理Action
 * 理赔受理 Action类
 */
@Controller
@RequestMapping("/ClaimAcceptInfoAction")
public class ClaimAcceptInfoAction extends BaseAction {

	/**
	 * Instance logger. The isDebugEnabled guards used throughout skip building message strings
	 * when debug logging is off.
	 */
	private Log LOG = LogFactory.getLog(ClaimAcceptInfoAction.class);
	
	
	@Autowired(required =true)
	private ClaimAcceptInfoService service;//受理信息服务接口
	
	@Autowired(required = true)
	private AdjustmentMutexInfoService adjustmentMutexInfoService;
	
	@Autowired(required =true)
	private QueryMessageService queryMessageService;//外部接口查询异常信息服务接口
	
	@Autowired(required =true)
	private ClaimAuthorizedService claimAuthorizedService;//授权信息服务接口

	@Autowired(required = true)
	private ClaimAcceptPolicyService claimAcceptPolicyService;
	
	@Autowired(required = true)
	private ClaimAccidentsInfoService claimAccidentsInfoService;

	@Autowired(required = true)
	private FileUploadDetailService fileUploadDetailService; 
	
	@Autowired(required = true)
	private QrtzTriggersService qrtzTriggersService; 

	@Autowired(required=true)
	private UserService userService;
	
	/**
	 * Supplies the running core number that getUnm turns into a 15-digit case number.
	 */
	@Autowired(required =true)
	private ClaimInfoDao claimInfoDao;//案件信息持久层接口
	
	@Autowired(required=true)
	private ClaimInsureProductService claimInsureProductService;
	
	@Autowired(required =true)
	private ClaimProductMoneyService claimProductMoneyService;//持久层接口
	
	/**
	 * Date pattern shared by both value-processor methods in toUpdateJson. It is static and never
	 * reassigned in this class, so each call builds its own SimpleDateFormat from it.
	 */
	private static String format = "yyyy-MM-dd";
	
	@Autowired(required = true)
	private ClaimBillInfoService claimBillInfoService;
	
	@Autowired(required =true)
	private ClaimPolicyInfoService claimPolicyInfoService;//保单信息服务接口
	
	@Autowired(required = true)
	private LinkedHashMap<String, String> staticAlgorithmCodeMap;
	
	@Autowired(required = true)
	private ClaimAsynchronousTaskService claimAsynchronousTaskService;
	
	/**
	 * Used directly for lookups the service does not wrap: the batch found by batch number after a
	 * status push, the record read in uploadAddFile, and the signing-order checks in signedTest.
	 */
	@Autowired(required = true)
	private ClaimAcceptInfoDao dao;
	
	@Autowired(required = true)
	QrtzExecutionLogService qrtzExecutionLogService;
	
	@Autowired(required = true)
	private ClaimOutPutTrackDao claimOutPutTrackDao;
	
	@Autowired(required =true)
	private ClaimPolicyCfgService claimPolicyCfgService;//保单查询服务接口
	
	@Autowired(required = true)
	private ClaimOutPutTrackService claimOutPutTrackService;
	
	@Autowired(required = true)
	private ClaimOutProblemService claimOutProblemService;
	
	/**
	 * 校验影像件是否存在：flag 为 accept 时返回受理信息，为 accident 时返回事故者信息
	 * ret 0 成功   -1 未知的 flag
	 */
	@RequestMapping("verifyPresenceImage")
	public @ResponseBody Object verifyPresenceImage(HttpSession session , HttpServletRequest request,
			Long id ,String flag) {
		LOG.debug("校验影像件是否存在ids:"+id+"  flag:"+flag);
		// The flag is compared case-sensitively. "accept" loads the acceptance record by id and
		// "accident" loads the accident-person record by primary key. Any other value, including
		// null, returns only ret -1 with no data.
		Map<Object, Object> modelMap = new HashMap<Object,Object>();
		if("accept".equals(flag)){
			ClaimAcceptInfo entity = service.findById(id);
			modelMap.put("ret", "0");
			modelMap.put("data", entity);
			return modelMap;
		}else if("accident".equals(flag)){
			ClaimAccidentsInfo entity = claimAccidentsInfoService.findByPrimaryKey(id);
			modelMap.put("ret", "0");
			modelMap.put("data", entity);
			return modelMap;
		}else{
			modelMap.put("ret", "-1");
			return modelMap;
		}
	}
	
	
	/**
	 * 导出理赔明细信息
	 * @param session
	 * @param response
	 * @param request
	 * @param entity
	 * @param ids
	 * @throws IOException
	 */
	@SuppressWarnings("unchecked")
	@RequestMapping("printOutPutClaimMsg")
	public void printOutPutClaimMsg(HttpSession session , HttpServletResponse response, HttpServletRequest request, ClaimAcceptInfo entity,String ids) throws IOException {
		Map<Object, Object> modelMap = new HashMap<Object,Object>();
		HSSFWorkbook workbook = null;
		
		// ids must not be null, or split throws NullPointerException. Empty tokens are skipped and
		// every other token must parse as a long, so "3,,5" gives [3, 5], while "3,x" throws
		// NumberFormatException before anything is exported.
		String[] ldss = ids.split(",");
		List<Long> idsL = new ArrayList<Long>(ldss.length);
		for(int i=0 ; i < ldss.length ; i++){
			if(!ldss[i].equals("")){
				idsL.add(Long.parseLong(ldss[i]));
			}
		}
		
		// The service builds the workbook and returns it under the "workbook" key. This method
		// only streams it, so the sheet layout lives in the service.
		Map<Object,Object> map = this.service.printOutPutClaimMsg(idsL, response);
		workbook = (HSSFWorkbook)map.get("workbook");
		
		try {
			// reset discards any buffered output and headers before the attachment headers are
			// set. The file name is URL-encoded as UTF-8 so the non-ASCII name survives in the
			// header.
			response.reset();
			response.setHeader("Content-Disposition","attachment; filename="+URLEncoder.encode("理赔明细信息.xls","UTF-8"));
			response.setContentType("application/msexcel");
			
			if(LOG.isDebugEnabled()){
				LOG.debug("案件清单信息，返回客户端!");
			}
			workbook.write(response.getOutputStream());
		}catch(Exception e) {
			LOG.debug(e.getMessage());
			LOG.error("下载文件失败，请联系系统运维人员！",e);
			// Any failure while writing is logged with its stack trace and replaced by a
			// ServiceException with a fixed message. Bytes already flushed to the client are not
			// taken back.
			throw new ServiceException("下载文件失败，请联系系统运维人员！");
		}
	}
	
	

	/**
	 * 查询核心IP信息
	 * @param entity
	 */
	@RequestMapping("getCoreIpInfo")
	public @ResponseBody Object getCoreIpInfo(User entity) {
		Map<Object, Object> modelMap = new HashMap<Object,Object>();
		// The empty map built above is discarded: the reply is exactly the map the service
		// returns, and the bound User parameter is not read.
		modelMap = service.getCoreIpInfo();
		return modelMap;
	}
	
	/**
	 * 导出打印事故者清单信息
	 * 
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	@RequestMapping("exportClaimAccidentExportList")
	public void exportClaimAccidentExportList(HttpSession session , HttpServletResponse response, HttpServletRequest request,String claimAccidentsInfoIds) throws IOException {
		
		// Unlike printOutPutClaimMsg, the array keeps one slot per token, so an empty token leaves
		// a null element. For example, "4,,6" becomes [4, null, 6], and that list, nulls included,
		// goes to the service.
		String[] ldss = claimAccidentsInfoIds.split(",");
		Long[] idL = new Long[ldss.length];
		for(int i=0 ; i < ldss.length ; i++){
			if(!ldss[i].equals("")){
				idL[i] = Long.parseLong(ldss[i]);
			}
		}
		// Same streaming pattern as printOutPutClaimMsg: the service returns the filled workbook
		// under "workbook".
		@SuppressWarnings("unchecked")
		Map<Object, Object> map = claimAccidentsInfoService.exportClaimAccidentExportList(Arrays.asList(idL));
		HSSFWorkbook workbook = (HSSFWorkbook) map.get("workbook");

		try {
			response.reset();
			response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode("事故者清单导出.xls", "UTF-8"));
			response.setContentType("application/msexcel");

			if (LOG.isDebugEnabled()) {
				LOG.debug("事故者清单信息，返回客户端!");
			}
			workbook.write(response.getOutputStream());
		} catch (Exception e) {
			LOG.debug(e.getMessage());
			LOG.error("下载文件失败，请联系系统运维人员！", e);
			throw new ServiceException("下载文件失败，请联系系统运维人员！");
		}
	}
	
	/**
	 * 根据条件导出事故者清单
	 * 
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	@RequestMapping("getClaimAccidentExportList")
	public void getClaimAccidentExportList(HttpSession session , HttpServletResponse response, HttpServletRequest request,ClaimAcceptInfo entity,ClaimAccidentsInfo cai,String claimAcceptInfoId,String claimAccidentsInfoId,String billCode) throws IOException {
		
		Map<Object, Object> modelMap = new HashMap<Object,Object>();
		
		// The session user decides the default organization scope when no region is chosen.
		User user = UserSession.getUserInfo(request);
		
		StringBuilder sb = new StringBuilder();

		String orgCode = "";
		
		// Region codes that are null or "000000" count as not chosen. With none chosen, the export
		// is limited to rows whose organ_id equals the user's own organization. Otherwise the most
		// specific chosen code wins (county over city over province) and is expanded by
		// getOrgCodeString into the IN list added below. Example: province P and county K chosen,
		// with city "000000", gives orgCode K.
		if((entity.getProvince() == null || "000000".equals(entity.getProvince())) && (entity.getCity() == null || "000000".equals(entity.getCity())) && (entity.getCounty() == null || "000000".equals(entity.getCounty()))){
			sb.append(" and organ_id ='"+user.getOrganId()+"'");
		}else if((entity.getProvince() != null && !"000000".equals(entity.getProvince())) || (entity.getCity() != null && !"000000".equals(entity.getCity())) || (entity.getCounty() != null && !"000000".equals(entity.getCounty()))){
			if((entity.getCity() == null || "000000".equals(entity.getCity())) && (entity.getCounty() == null || "000000".equals(entity.getCounty()))){
				orgCode = entity.getProvince();
			}else if(entity.getCounty() == null || "000000".equals(entity.getCounty())){
				orgCode = entity.getCity();
			}else{
				orgCode = entity.getCounty();
			}
			
		}
		
		// orgCode stays "" in the no-region case, so exactly one of the two organization
		// conditions is added.
		if(!"".equals(orgCode)){
			sb.append(" and organ_id in "+service.getOrgCodeString(orgCode));
		}
		

		//查询案件  受理id查询
		if(!"0".equals(claimAcceptInfoId)){
			// A claimAcceptInfoId of "0" means no single case. Any other value goes through
			// toIdList, so it may be a comma list such as "5, 9", and a non-numeric token throws.
			// A null value makes toIdList return null, giving "id in (null)", which matches no
			// rows.
			sb.append(" and id in ("+toIdList(claimAcceptInfoId)+")");
		}
		
		
		//事故者信息查询
		if(claimAccidentsInfoId != null && !"".equals(claimAccidentsInfoId)){
			// Parsed as a long after trimming, so the value is inserted as a number and anything
			// non-numeric throws NumberFormatException.
			sb.append(" and tcai_id = "+Long.parseLong(claimAccidentsInfoId.trim()));
		}
		
		//事故者姓名
		if(!"".equals(cai.getName()) && cai.getName() != null){
			// String filters double every single quote before wrapping the value in quotes, the
			// same rule toSqlLiteral applies: ab'c becomes 'ab''c'. "".equals(null) is false, so a
			// null name still reaches the null test and is skipped.
			sb.append(" and NAME = '"+cai.getName().replace("'", "''")+"'");
		}
		//事故者证件类型
		if(!"".equals(cai.getIdType()) && cai.getIdType() != null){
			sb.append(" and IDTYPE1 = '"+cai.getIdType().replace("'", "''")+"'");
		}
		//事故者证件号码
		if(!"".equals(cai.getIdNumber()) && cai.getIdNumber() != null){
			sb.append(" and ID_NUMBER = '"+cai.getIdNumber().replace("'", "''")+"'");
		}
		
		//发票代码查询
		if(!"".equals(billCode) && billCode != null){
			// A bill code is first resolved to accident ids by the service. When that yields no
			// ids, the export runs without any bill condition.
			Map<String,Object> mapParam  = new HashMap<String,Object>();
			StringBuilder sqlParam2 = new StringBuilder();
			sqlParam2.append(" and tcb.bill_code = '"+billCode.replace("'", "''")+"'");
			mapParam.put("sqlParam", sqlParam2);
			String acceptIds = service.getAccidentIdsByParam(mapParam);
			if(!"".equals(acceptIds) && acceptIds != null){
				sb.append("and accidentsId in ("+acceptIds+")");
			}	
		}

		PageList<ClaimAcceptInfo> pageList = new PageList<ClaimAcceptInfo>();
		
		// Rows come out ordered by create_date, then import_number, ascending.
		pageList.setOrderField("create_date" + "," + "import_number");
		pageList.setOrderType("asc");
		// The request's own filters from claimQueryAllList(request) follow the built conditions.
		// The closing parenthesis is part of the condition text handed to the service, so it must
		// stay last when conditions are added or reordered.
		pageList.setCondtitonStr(sb+claimQueryAllList(request)+")");
		
		
		// A page size of 999999999 with page 1 makes the paged query return all matching rows in
		// one page.
		pageList.setPageSize(999999999);
		pageList.setCurrentPage(1);
		
		HSSFWorkbook workbook = new HSSFWorkbook();
		@SuppressWarnings("unchecked")
		Map<Object, Object> map = claimAccidentsInfoService.getClaimAccidentExportList(workbook,pageList);
		workbook = (HSSFWorkbook) map.get("workbook");

		try {
			response.reset();
			response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode("事故者清单导出.xls", "UTF-8"));
			response.setContentType("application/msexcel");

			if (LOG.isDebugEnabled()) {
				LOG.debug("事故者清单导出，返回客户端!");
			}
			workbook.write(response.getOutputStream());
		} catch (Exception e) {
			LOG.error("下载文件失败，请联系系统运维人员！", e);
			LOG.debug(e.getMessage());
			throw new ServiceException("下载文件失败，请联系系统运维人员！");
		}
	}
	
	/**
	 * Normalises a comma list of ids into a numeric list for an IN clause. Tokens are trimmed,
	 * empty ones are skipped, and each is parsed with Long.parseLong. So " 12, 7,,3 " becomes
	 * "12,7,3", and "7,a" throws NumberFormatException. Null input returns null; input with only
	 * separators returns "".
	 */
	private static String toIdList(String ids) {
		if (ids == null) {
			return null;
		}
		StringBuilder result = new StringBuilder();
		for (String part : ids.split(",")) {
			String p = part.trim();
			if (p.length() == 0) {
				continue;
			}
			if (result.length() > 0) {
				result.append(",");
			}
			result.append(Long.parseLong(p));
		}
		return result.toString();
	}

	/**
	 * Wraps a value as a SQL string literal, doubling embedded single quotes: ab'c becomes
	 * 'ab''c'. A null value throws NullPointerException, so callers test for null or emptiness
	 * first.
	 */
	private static String toSqlLiteral(String value) {
		return "'" + value.replace("'", "''") + "'";
	}

	/**
	 * @Description: 案件清单导出
	 * @param session
	 * @param response
	 * @param request
	 * @param entity
	 * @param cai
	 * @param claimAcceptInfoId
	 * @param code
	 * @param billCode
	 * @return void
	 * @throws IOException
	 */
	@RequestMapping("exportCasesList")
	public void exportCasesList(HttpSession session, HttpServletResponse response, HttpServletRequest request,
			ClaimAcceptInfo entity, ClaimAccidentsInfo cai, Long claimAcceptInfoId, String code, String billCode)
					throws IOException {
		// Builds one workbook in three passes that each add to the same HSSFWorkbook: matching
		// cases, then accident persons for the same filters, then bills of the accident persons
		// found. The case pass uses sb plus the claimQueryAllList conditions and a joined-query
		// prerequisite. The accident pass reuses sb with extra person filters. The bill pass
		// starts from the case ids.
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("进入exportCasesList方法开始:").append(claimAcceptInfoId).toString());
		}
		HSSFWorkbook workbook = new HSSFWorkbook();
		Map<Object, Object> modelMap = new HashMap<>();
		User user = UserSession.getUserInfo(request);
		String orgCode = "";
		StringBuilder sb = new StringBuilder();
		StringBuilder sbJoin = new StringBuilder();
		// Region selection uses the same precedence as elsewhere: county over city over province,
		// ignoring null and "000000". With no region chosen, users whose organ id is not 1000000
		// get their own organization expanded by getOrgCodeString. Users whose organ id is 1000000
		// get no organization condition.
		if (((entity.getProvince() != null) && (!"000000".equals(entity.getProvince())))
				|| (entity.getCity() != null && !"000000".equals(entity.getCity())
						|| entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
			if (((entity.getProvince() != null) && (!"000000".equals(entity.getProvince())))
					|| (entity.getCity() != null && !"000000".equals(entity.getCity())
							|| entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
				if ((entity.getCity() != null && !"000000".equals(entity.getCity()))
						|| (entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
					if (entity.getCounty() != null && !"000000".equals(entity.getCounty())) {
						orgCode = entity.getCounty();
					} else {
						orgCode = entity.getCity();
					}
				} else {
					orgCode = entity.getProvince();
				}
			} else {
				orgCode = "";
			}
		} else {
			if (!"1000000".equals(user.getOrganId())) {
				sb.append(" and organ_id in ");
				sb.append(service.getOrgCodeString(user.getOrganId()));
			}
		}
		// A chosen region constrains both condition strings. sb uses organ_id for the flat case
		// query and sbJoin uses c.org_code for the joined query, so the two passes see the same
		// organizations.
		if (!"".equals(orgCode)) {
			sb.append(" and organ_id in ");
			sb.append(service.getOrgCodeString(orgCode));
			sbJoin.append(" and c.org_code in ");
			sbJoin.append(service.getOrgCodeString(orgCode));
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("拼接的sql为sb:").append(sb).toString());
		}
		// 根据条件查询案件信息
		PageList<ClaimAcceptInfo> pageListAJ = new PageList<>();
		String bsCode = "";
		String bsMixCode = "";
		// When a batch code is present and code is non-empty, every textual occurrence of the
		// batch code in the generated conditions is replaced by code; for example, batch_code =
		// 'B1' becomes batch_code = 'C1'. The check calls equals on getBatchCode(), so the batch
		// code must not be null.
		if (!entity.getBatchCode().equals("") && !"".equals(code)) {
			bsCode = claimQueryAllList(request).replace(entity.getBatchCode(), code);
			bsMixCode = claimQuerySql(request).replace(entity.getBatchCode(), code);
		} else {
			bsCode = claimQueryAllList(request);
			bsMixCode = claimQuerySql(request);
		}
		// An outSource of "-1" selects rows with no out_source. Any other non-empty value is
		// matched as a quoted literal. Both strings receive the same condition, with a c. prefix
		// in the joined form.
		if (entity.getOutSource() != null && !"".equals(entity.getOutSource())) {
			if (entity.getOutSource().equals("-1")) {
				sb.append(" and out_source is null ");
				sbJoin.append(" and c.out_source is null ");
			} else {
				sb.append(" and out_source = " + toSqlLiteral(entity.getOutSource()));
				sbJoin.append(" and c.out_source = " + toSqlLiteral(entity.getOutSource()));
			}
		}
		// The joined-query conditions travel as queryPrerequisite on a fresh parameter entity,
		// separate from the flat condition string set on the PageList.
		ClaimAcceptInfo param = new ClaimAcceptInfo();
		param.setQueryPrerequisite(sbJoin + bsMixCode);
		pageListAJ.setParam(param);
		// claimAcceptInfoId is a Long compared with 0 by unboxing: 0 means all cases, and any
		// other value pins the export to that one id. It is appended to sb after the prerequisite
		// was set, so it reaches the flat conditions of the case and accident passes but not
		// queryPrerequisite.
		if (claimAcceptInfoId != 0) {
			sb.append(new StringBuilder(" and id=").append(claimAcceptInfoId).toString());
		}
		pageListAJ.setCondtitonStr(sb + bsCode);
		pageListAJ.setPageSize(999999999);
		pageListAJ.setCurrentPage(1);
		// Returns all matching cases in one page. The same PageList and its items are reused below
		// to collect case ids for the accident lookup.
		pageListAJ = service.claimQueryAllList(pageListAJ); // 查询案件信息并返回
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("pageListAJ:").append(pageListAJ).toString());
		}
		modelMap.put("rows", pageListAJ.getItems());
		modelMap.put("total", pageListAJ.getTotalCount());
		// This list feeds the case sheet; the service returns the workbook it wrote into.
		List<ClaimAcceptInfo> list = pageListAJ.getItems();
		// 案件导出
		workbook = service.exportCasesListAll(workbook, list, response);
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("案件导出:").append(workbook).toString());
		}
		// singleCode must be present in the request. Values longer than six characters add an
		// exact single_Code filter; shorter ones are ignored. Example: "AB12345" (seven
		// characters) filters, while "12345" does not.
		String sqlstr = request.getParameter("singleCode").length() > 6
				? " and single_Code = " + toSqlLiteral(request.getParameter("singleCode")) : "";
		// 查询条件查询事故者
		String sqlParam = "";
		// Accident-person filters are collected separately. They apply to the accident-person
		// passes but not to the case pass above.
		if (!"".equals(cai.getName()) && cai.getName() != null) {
			sqlParam = sqlParam + " and name = " + toSqlLiteral(cai.getName());
		}
		// Choosing an id type also forces an id-number match. String.valueOf turns a null number
		// into the text "null", giving id_number = 'null'.
		if (!"".equals(cai.getIdType()) && cai.getIdType() != null) {
			sqlParam = sqlParam + " and IDTYPE1 = " + toSqlLiteral(cai.getIdType()) + " and id_number = "
					+ toSqlLiteral(String.valueOf(cai.getIdNumber()));
		}
		String sqlParam3 = "";
		// A bill code is first resolved to accident ids. If none are found, no bill condition is
		// added to the accident pass.
		if (!"".equals(billCode) && billCode != null) {
			Map<String, Object> mapParam = new HashMap<>();
			StringBuilder sqlParam2 = new StringBuilder();
			sqlParam2.append(" and tcb.bill_code = " + toSqlLiteral(billCode));
			mapParam.put("sqlParam", sqlParam2);
			String acceptIds = service.getAccidentIdsByParam(mapParam);
			if (!"".equals(acceptIds) && acceptIds != null) {
				sqlParam3 = sqlParam3 + " and accidentsId in (" + acceptIds + ")";
			}
		}
		// 根据条件查询事故者
		PageList<ClaimAcceptInfo> pageListSG = new PageList<>();
		// The accident pass combines the case conditions with the single-code, person and bill
		// filters, then the closing parenthesis expected by the consuming query.
		pageListSG.setCondtitonStr(sb + bsCode + sqlstr + sqlParam + sqlParam3 + ")");
		pageListSG.setPageSize(999999999);
		pageListSG.setCurrentPage(1);
		// 根据条件导出事故者
		workbook = claimAccidentsInfoService.getClaimAccidentExportListAll(workbook, pageListSG);
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("事故者清单导出:").append(workbook).toString());
		}
		// 根据案件id查询事故者
		PageList<ClaimAccidentsInfo> pageListPJ = new PageList<>();
		// With all cases selected, the ids of the cases found above are joined into an IN list.
		// Otherwise the single case id is used.
		if (claimAcceptInfoId == 0) {
			String caid = "";
			for (ClaimAcceptInfo c : pageListAJ.getItems()) {
				caid = caid + c.getId() + ",";
			}
			caid = caid.length() > 0 ? caid.substring(0, caid.length() - 1) : "null"; // 无案件时 in (null) 不取事故者
			pageListPJ
					.setCondtitonStr(sqlstr + new StringBuilder(" and  CLAIM_ACCEPT_INFO_ID in (").append(caid).toString() + ")");
		} else {
			pageListPJ.setCondtitonStr(
					sqlstr + new StringBuilder(" and  CLAIM_ACCEPT_INFO_ID = ").append(claimAcceptInfoId).toString());
		}
		// 把条件拼接到事故者
		if (!"".equals(sqlParam) && sqlParam != null) {
			// Person filters narrow the accident lookup that drives the bills, but the bill-code
			// condition held in sqlParam3 is not added here. billCode is passed separately to
			// querySqlPJ below.
			pageListPJ.setCondtitonStr(pageListPJ.getCondtitonStr() + sqlParam);
		}
		pageListPJ.setPageSize(999999999);
		pageListPJ.setCurrentPage(1);
		// Loads every matching accident person in one page; these rows feed the bill query.
		pageListPJ = claimAccidentsInfoService.getByCondition(pageListPJ);
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("pageListPJ拼接条件:").append(pageListPJ.getCondtitonStr().toString()).toString());
		}
		// 根据事故者查询票据信息
		List<ClaimBillExport> cbe = claimAccidentsInfoService.querySqlPJ(pageListPJ.getItems(), billCode);
		// 导出票据
		if (sb.length() > 0 && cbe != null) {
			// Bills are exported only when sb carries at least one condition and querySqlPJ
			// returned a list. For a user whose organ id is 1000000, with no region, outSource or
			// case id, sb is empty and the bill sheet is not written.
			workbook = claimBillInfoService.getClaimBillExportListAllcount(workbook, cbe);
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("票据导出:").append(workbook).toString());
		}
		try {
			// Same streaming tail as the other exports: a failure here becomes a ServiceException
			// with a fixed message.
			response.reset();
			response.setHeader("Content-Disposition",
					new StringBuilder("attachment; filename=")
							.append(URLEncoder.encode("批次案件详情导出.xls", "UTF-8")).toString());
			response.setContentType("application/msexcel");
			if (LOG.isDebugEnabled()) {
				LOG.debug("案件清单信息，返回客户端!");
			}
			workbook.write(response.getOutputStream());
			if (LOG.isDebugEnabled()) {
				LOG.debug(new StringBuilder("进入exportCasesList方法结束:").append(claimAcceptInfoId).toString());
			}
		} catch (Exception e) {
			LOG.debug(e.getMessage());
			LOG.error("下载文件失败，请联系系统运维人员！", e);
			throw new ServiceException("下载文件失败，请联系系统运维人员！");
		}
	}

	/**
	 * @Description: 查询当前用户所在机构下的指定用户
	 * @param request
	 * @param entity
	 * @return Object
	 */
	@RequestMapping("queryUser")
	@ResponseBody
	public Object queryUser(HttpServletRequest request, User entity) {
		Map<Object, Object> modelMap = new HashMap<>();
		User userSession = UserSession.getUserInfo(request);
		// The lookup is confined to the caller's organization by overwriting whatever organId the
		// request bound on entity.
		entity.setOrganId(userSession.getOrganId());
		User user = userService.getAcquiringUserByUserID(entity);
		modelMap.put("data", user);
		return modelMap;

	}

	/**
	 * @Description: 批次案件查询
	 * @param session
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param entity
	 * @param cai
	 * @param order
	 * @param sort
	 * @param billCode
	 * @return Object
	 */
	@RequestMapping("claimQueryAllList")
	@ResponseBody
	public Object claimQueryAllList(HttpSession session, HttpServletRequest request, PageList<ClaimAcceptInfo> pageList,
			int rows, int page, ClaimAcceptInfo entity, ClaimAccidentsInfo cai, String order, String sort,
			String billCode) {
		// Lists cases for the batch-case screen with paging. Organization and out-source filters
		// go into sb (flat) and sbJoin (joined). Request filters come from claimQueryAllList and
		// claimQuerySql, and accident-person or bill criteria are first resolved to case ids.
		Map<Object, Object> modelMap = new HashMap<>();
		User user = UserSession.getUserInfo(request);
		String orgCode = null;
		StringBuilder sb = new StringBuilder();
		StringBuilder sbJoin = new StringBuilder();
		// Region precedence and the 1000000 rule are the same as in exportCasesList. orgCode
		// starts as null here, and the null check below handles that.
		if (((entity.getProvince() != null) && (!"000000".equals(entity.getProvince())))
				|| (entity.getCity() != null && !"000000".equals(entity.getCity())
						|| entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
			if (((entity.getProvince() != null) && (!"000000".equals(entity.getProvince())))
					|| (entity.getCity() != null && !"000000".equals(entity.getCity())
							|| entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
				if ((entity.getCity() != null && !"000000".equals(entity.getCity()))
						|| (entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
					if (entity.getCounty() != null && !"000000".equals(entity.getCounty())) {
						orgCode = entity.getCounty();
					} else {
						orgCode = entity.getCity();
					}
				} else {
					orgCode = entity.getProvince();
				}
			} else {
				orgCode = "";
			}
		} else {
			if (!"1000000".equals(user.getOrganId())) {
				sb.append(" and organ_id in ");
				sb.append(service.getOrgCodeString(user.getOrganId()));
			}
		}
		if (orgCode != null && !"".equals(orgCode)) {
			sb.append(" and organ_id in ");
			sb.append(service.getOrgCodeString(orgCode));
			sbJoin.append(" and c.org_code in ");
			sbJoin.append(service.getOrgCodeString(orgCode));
		}
		// A non-empty batch code is passed to QueryBatchOrSingle, and its result replaces the
		// entered value inside both generated condition strings. An empty batch code leaves code
		// as "" and the conditions unchanged. getBatchCode() must not be null because length() is
		// called on it.
		String code = entity.getBatchCode().length() > 0 ? service.QueryBatchOrSingle(entity.getBatchCode().toString())
				: "";
		String strMixSql = !"".equals(code) && code != null ? claimQuerySql(request).replace(entity.getBatchCode(), code)
				: claimQuerySql(request);
		String strSql = !"".equals(code) && code != null
				? claimQueryAllList(request).replace(entity.getBatchCode(), code) : claimQueryAllList(request);
		// 查询条件多的state状态转换
		if ("A14".equals(entity.getState())) {
			// For the A14 filter, the state condition from claimQueryAllList is neutralised and
			// replaced by a state list. A rendered " and state = 'A14'" becomes " and state = '1'"
			// and then " and 1 = '1'", which always holds, and the IN list is appended. The
			// replacements are textual and case-sensitive, so they touch every "A14" and "state"
			// in strSql.
			strSql = strSql.replaceAll(entity.getState(), "1").replaceAll("state", "1");
			strSql += " and state in ('A1','A2','A9','00','01','03','A12','A13') ";
		}
		// Out-source handling matches exportCasesList: "-1" means no out_source, other values must
		// match exactly, and the joined string gets the c. prefix.
		if (entity.getOutSource() != null && !"".equals(entity.getOutSource())) {
			if (entity.getOutSource().equals("-1")) {
				sb.append(" and out_source is null ");
				sbJoin.append(" and c.out_source is null ");
			} else {
				sb.append(" and out_source = " + toSqlLiteral(entity.getOutSource()));
				sbJoin.append(" and c.out_source = " + toSqlLiteral(entity.getOutSource()));
			}
		}
		LOG.debug("当查询条件输入票据编号时，查询出所属批次号");
		// 参数Map
		Map<String, Object> mapParam = new HashMap<>();
		// 查询条件查询批次
		StringBuilder sqlParam = new StringBuilder();
		// Person and bill criteria are combined into one condition for getAcceptIdsByParam, which
		// returns the matching case ids as text for an IN list.
		if (!"".equals(cai.getName()) && cai.getName() != null) {
			sqlParam.append(" and tca.name = " + toSqlLiteral(cai.getName()));
		}
		if (!"".equals(cai.getIdType()) && cai.getIdType() != null) {
			sqlParam.append(" and tca.id_Type = " + toSqlLiteral(cai.getIdType()));
		}
		if (!"".equals(cai.getIdNumber()) && cai.getIdNumber() != null) {
			sqlParam.append(" and tca.id_Number = " + toSqlLiteral(cai.getIdNumber()));
		}
		if (!"".equals(billCode) && billCode != null) {
			sqlParam.append(" and tcb.bill_code = " + toSqlLiteral(billCode));
		}
		// 如果存在查询条件，则查询批次信息
		if (!"".equals(sqlParam.toString()) && sqlParam.toString() != null) {
			// The service receives the combined criteria under the key sqlParam and answers with a
			// comma list of case ids, or empty.
			mapParam.put("sqlParam", sqlParam.toString());
			String acceptIds = service.getAcceptIdsByParam(mapParam);
			if (!"".equals(acceptIds) && acceptIds != null) {
				LOG.debug("将条件拼接批次案件查询sql语句,查询出的批次ID为：" + acceptIds);
				// Found ids restrict the listing to exactly those cases.
				sb.append(" and id in (" + acceptIds + ")");
			} else {
				// When criteria were given but nothing matched, id = '000' keeps the listing
				// restricted instead of dropping the criteria. It returns rows only if a case has
				// that id.
				sb.append(" and id = '000'");
			}
		}
		pageList.setCondtitonStr(sb + strSql);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		ClaimAcceptInfo param = new ClaimAcceptInfo();
		param.setQueryPrerequisite(sbJoin + strMixSql);
		pageList.setParam(param);
		pageList.setCondtitonStr(sb + strSql);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only asc or desc, in any letter case, are accepted as order type; other values leave the
		// PageList's default. The sort name must consist of word characters before it is mapped to
		// a column.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		// 根据条件查询案件
		pageList = service.claimQueryAllList(pageList);
		// When the batch code was resolved to a different code, the first row carries the entered
		// value in singleCode so the page can show what was searched. Otherwise the first row's
		// singleCode is cleared. Only the first row is touched.
		if (!"".equals(code) && code != null && !code.equals(entity.getBatchCode())
				&& pageList.getItems().size() > 0) {
			pageList.getItems().get(0).setSingleCode(entity.getBatchCode());
		} else {
			if (pageList.getItems().size() > 0) {
				pageList.getItems().get(0).setSingleCode("");
			}
		}
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	/**
	 * @Description: 理赔输出跟踪信息查询
	 * @param session
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param entity
	 * @param order
	 * @param sort
	 * @return Object
	 */
	@RequestMapping("queryClaimOutPutTrack")
	@ResponseBody
	public Object queryClaimOutPutTrack(HttpSession session, HttpServletRequest request,
			PageList<ClaimOutPutTrack> pageList, int rows, int page, ClaimOutPutTrack entity, String order,
			String sort) {
		// Lists output-tracking records. Organization and out-source handling follow
		// claimQueryAllList, but the request filters come from getQueryCondition, and a T9 filter
		// is rewritten into a state list.
		Map<Object, Object> modelMap = new HashMap<>();
		User user = UserSession.getUserInfo(request);
		String orgCode = null;
		StringBuilder sb = new StringBuilder();
		String strSql = "";
		// Region precedence and the 1000000 rule are the same as in claimQueryAllList; every
		// organization condition here uses organ_id.
		if (((entity.getProvince() != null) && (!"000000".equals(entity.getProvince())))
				|| (entity.getCity() != null && !"000000".equals(entity.getCity())
						|| entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
			if (((entity.getProvince() != null) && (!"000000".equals(entity.getProvince())))
					|| (entity.getCity() != null && !"000000".equals(entity.getCity())
							|| entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
				if ((entity.getCity() != null && !"000000".equals(entity.getCity()))
						|| (entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
					if (entity.getCounty() != null && !"000000".equals(entity.getCounty())) {
						orgCode = entity.getCounty();
					} else {
						orgCode = entity.getCity();
					}
				} else {
					orgCode = entity.getProvince();
				}
			} else {
				orgCode = "";
			}
		} else {
			if (!"1000000".equals(user.getOrganId())) {
				sb.append(" and organ_id in ");
				sb.append(service.getOrgCodeString(user.getOrganId()));
			}
		}
		if (orgCode != null && !"".equals(orgCode)) {
			String orgCodeStr = service.getOrgCodeString(orgCode);
			sb.append(" and organ_id in ");
			sb.append(orgCodeStr);
		}
		// "-1" selects rows without out_source. Any other non-empty value is matched as a quoted
		// literal.
		if (!"".equals(entity.getOutSource()) && entity.getOutSource() != null) {
			if ("-1".equals(entity.getOutSource())) {
				sb.append(" and out_source is null ");
			} else {
				sb.append(" and out_source = " + toSqlLiteral(entity.getOutSource()));
			}
		}
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		// getQueryCondition renders the state filter on the upper-case column STATE, which the T9
		// rewrite below depends on.
		strSql = strSql + getQueryCondition(request);
		// 查询条件多的state状态转换
		if ("T9".equals(entity.getState())) {
			// A rendered " and STATE = 'T9'" becomes " and STATE = '1'" and then " and 1 = '1'",
			// which always holds, while the real state list goes into sb. The replacements are
			// case-sensitive, so a lower-case "state" in strSql would be left alone.
			strSql = strSql.replaceAll(entity.getState(), "1").replaceAll("STATE", "1");
			sb.append(" and state in ('T0','T1','T2','T3','T4') ");
		}
		// sb comes before the request conditions, so the organization, out-source and state-list
		// conditions precede the request filters in the final text.
		pageList.setCondtitonStr(sb + strSql);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		pageList = service.queryClaimOutPutTrack(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	

	/**
	 * Returns the tracking history for one serial number. For states T0, T1 and T10, only the
	 * per-case tracks are read. For any other state, the per-case tracks in T0, T1, T10 and T12
	 * with no batch code are read first, and the batch tracks for the given batch code are
	 * appended to that list, so the earlier stages come first.
	 */
	@RequestMapping("queryOutCaseTrackMsg")
	@ResponseBody
	public Object queryOutCaseTrackMsg(ClaimOutPutTrack entity){
		Map<Object, Object> modelMap = new HashMap<Object,Object>();
		Map<String,String> condition = new HashMap<String,String>();
		Map<String,String> conditionQ = new HashMap<String,String>();
		StringBuilder sb = new StringBuilder();
		StringBuilder sb1 = new StringBuilder();
		List<ClaimOutPutTrack> outCaseTrackMsg = null;
		// states other than T0, T1, T10 also include the batch tracks
		if (!"T0".equals(entity.getState()) && !"T1".equals(entity.getState()) && !"T10".equals(entity.getState())) {
			LOG.debug("进入queryOutCaseTrackMsg状态方法立案之后的状态:" + entity.getState());
			// A null or empty serial number matches tracks that have no serial number, not all
			// tracks. Values are quoted with single quotes doubled.
			if (entity.getSerialNumber() != null && !entity.getSerialNumber().equals("")) {
				sb.append("t.SERIAL_NUMBER = '" + entity.getSerialNumber().replace("'", "''") + "'");
			} else {
				sb.append("t.SERIAL_NUMBER is null");
			}
			// Restricts the per-case part to the listed states and to rows without a batch code,
			// so tracks that belong to a batch come only from the second query.
			sb.append(" and t.state in ('T0','T1','T10','T12') and t.batch_code is null ");
			condition.put("strSql", sb.toString());
			outCaseTrackMsg = service.queryOutCaseTrackMsg(condition);
			if (entity.getSerialNumber() != null && !entity.getSerialNumber().equals("")) {
				sb1.append("tco.SERIAL_NUMBER = '" + entity.getSerialNumber().replace("'", "''") + "'");
			} else {
				sb1.append("tco.SERIAL_NUMBER is null");
			}
			// With no batch code given, the batch query matches BATCH_CODE '0'.
			if (entity.getBatchCode() != null && !"".equals(entity.getBatchCode())) {
					sb1.append(" and tco.BATCH_CODE = '" + entity.getBatchCode().replace("'", "''") + "'");
			} else {
				sb1.append(" and tco.BATCH_CODE = '0'");
			}
			conditionQ.put("strSql", sb1.toString());
			List<ClaimOutPutTrack> trackMsgQ = service.queryOutCaseTrackMsgQ(conditionQ);
			// Elements are appended to the list returned by queryOutCaseTrackMsg, so that list
			// must be mutable.
			for (ClaimOutPutTrack claimOutPutTrack : trackMsgQ) {
				outCaseTrackMsg.add(claimOutPutTrack);
			}
		} else {
			LOG.debug("进入queryOutCaseTrackMsg状态方法立案之前的状态:" + entity.getState());
			if (entity.getSerialNumber() != null && !entity.getSerialNumber().equals("")) {
				sb.append("t.SERIAL_NUMBER = '" + entity.getSerialNumber().replace("'", "''") + "'");
			} else {
				sb.append("t.SERIAL_NUMBER is null");
			}
			condition.put("strSql", sb.toString());
			outCaseTrackMsg = service.queryOutCaseTrackMsg(condition);
		}
		modelMap.put("rows", outCaseTrackMsg);
		return modelMap;
	}

	
	/**
	 * 同步接口信息
	 */
	@RequestMapping("synchronousInterface")
	@ResponseBody
	public Object synchronousInterface(HttpServletRequest request ,HttpServletResponse response,long id) {
		// Runs the service synchronisation for one case as the session user. It answers ret 0
		// whenever the call returns; failures propagate as exceptions.
		Map<Object, Object> modelMap = new HashMap<Object,Object>();
		User user = UserSession.getUserInfo(request);
		service.synchronousInterface(id,user);
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	@RequestMapping("fileUploadProcessList")
	@ResponseBody
	public Object fileUploadProcessList(HttpSession session, HttpServletRequest request, PageList<FileUploadDetail> pageList,int rows,int page,String order,String sort,String claimAcceptInfoId){
		
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Limits the upload log to FUNCTION_TYPE 5 records for the case. The id is quoted with
		// quotes doubled. A null id is concatenated as the text null, giving BUSINESS_KEY_ID =
		// 'null'.
		pageList.setCondtitonStr(" AND FUNCTION_TYPE in ('5') AND BUSINESS_KEY_ID = '"
				+ (claimAcceptInfoId == null ? null : claimAcceptInfoId.replace("'", "''")) + "'");	
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// The order is trimmed before the asc/desc check, and the trimmed value is the one stored.
		if (order!=null && ("asc".equalsIgnoreCase(order.trim()) || "desc".equalsIgnoreCase(order.trim()))){
			pageList.setOrderType(order.trim());
		}
		if (sort!=null){
			String orderField = VoFieldToColumnName.getInstance().convertToColumnField(sort);
			// The mapped column must pass isColumnName; otherwise the PageList keeps its default
			// order field.
			if (isColumnName(orderField)) {
				pageList.setOrderField(orderField);
			}
		}
		pageList = fileUploadDetailService.getByClaimCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	
	/**
	 * Accepts names that start with a letter or underscore followed by letters, digits,
	 * underscores or dots. "t.create_date" passes; "1col", "a b" and null fail.
	 */
	private static boolean isColumnName(String name) {
		return name != null && name.matches("[A-Za-z_][A-Za-z0-9_.]*");
	}
	
	/**
	 * 查询批次的理赔保单信息
	 */
	@RequestMapping("queryPolicyInfo")
	@ResponseBody
	public Object queryPolicyInfo(HttpServletRequest request, HttpServletResponse response,Long id) {		
		Map<Object, Object> modelMap = new HashMap<Object,Object>();
		// The case is read first because its policy code is needed, together with the case id, to
		// pick the accepted policy record.
		ClaimAcceptInfo entity = service.findByPrimaryKey(id);
		modelMap.put("ret", "0");
		modelMap.put("data", claimAcceptPolicyService.getClaimAcceptPolicyByCAId(id, entity.getPolicyCode()));
		return modelMap;
	}
	
	/**
	 * 案件状态通知接口信息推送
	 */
	@RequestMapping("updateState")
	public void judgeInsuredrealized(HttpServletRequest request, HttpServletResponse response) {		
		// Handles the pushed case-status notice. The header is validated outside the try, so a
		// failure there escapes without an XML reply. Everything after it becomes either the
		// service result or a 096 error reply, and the reply is written in a second try.
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		String result = "";
		TXLifeResponse txLifeResponse = xmlHandleUtils.validateAndSetHeader(request,response);
		try {
			LOG.debug("案件状态通知接口信息推送开始！");
			String requestXML = xmlHandleUtils.preRequestXML(request);
			if(LOG.isDebugEnabled()){
				LOG.debug("请求参数为:" +requestXML);
			}
			// The body is bound to ClaimBatch. A body of another shape fails here and takes the
			// 096 path.
			Object obj = xmlHandleUtils.getRequestObj(requestXML, ClaimBatch.class);
			ClaimBatch  temp = (ClaimBatch)obj; 
			result = xmlHandleUtils.buildReturnXML(service.updateState(temp));
			// Runs after the status update and after the success reply text was built. If the
			// batch lookup or updateDeclare throws, result is rebuilt as a 096 reply even though
			// updateState has already run.
			service.updateDeclare(dao.getByBatchCode(temp.getBatchNo()).getId());
			result = xmlHandleUtils.buildResultXML(txLifeResponse, result);
		}catch (Throwable e) {
			LOG.debug(e.getMessage());
			if(e instanceof ServiceException){
				result = xmlHandleUtils.buildReturnXML("096", "系统运行异常，请联系系统运维人员,"+e.getMessage());
			}else{
				result = xmlHandleUtils.buildReturnXML("096", "系统运行异常，请联系系统运维人员！");		
			}
			result = xmlHandleUtils.buildResultXML(txLifeResponse, result);
			LOG.error("系统运行异常，请联系系统运维人员！", e);
		}
		try {
			if(LOG.isDebugEnabled()){
				LOG.debug("返回数据为：" + result);
			}
			// reset discards buffered output and headers set before this point, then the XML text
			// is written through the writer.
			response.reset();
			response.setContentType("UTF-8");
			response.getWriter().write(result);
			if(LOG.isDebugEnabled()){
				LOG.debug("案件状态通知接口信息推送处理结束！");
				LOG.debug("发送的XML为：" + result);
			}
		} catch (IOException e) {
			LOG.debug(e.getMessage());
			LOG.error("返回数据异常，请联系系统运维人员！",e);
			throw new ServiceException("返回数据异常，请联系系统运维人员！");
		}
	}
	
	/**
	 * 理赔案件是否立案接口信息推送
	 */
	@RequestMapping("whetherRegister")
	public void whetherRegister(HttpServletRequest request, HttpServletResponse response) {		
		// Same request/reply pattern as the status notice: parse to RequestInfoList, call
		// whetherRegister, wrap the service's answer, and turn any Throwable into a 096 reply.
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		String result = "";
		TXLifeResponse txLifeResponse = xmlHandleUtils.validateAndSetHeader(request,response);
		try {
			LOG.debug("理赔案件是否立案接口信息推送开始！");
			String requestXML = xmlHandleUtils.preRequestXML(request);
			if(LOG.isDebugEnabled()){
				LOG.debug("请求参数为:" +requestXML);
			}
			Object obj = xmlHandleUtils.getRequestObj(requestXML, RequestInfoList.class);
			RequestInfoList temp = (RequestInfoList)obj;
			result = xmlHandleUtils.buildReturnXML(service.whetherRegister(temp));
			result = xmlHandleUtils.buildResultXML(txLifeResponse, result);
		}catch (Throwable e) {
			LOG.debug(e.getMessage());
			if(e instanceof ServiceException){
				result = xmlHandleUtils.buildReturnXML("096", "系统运行异常，请联系系统运维人员,"+e.getMessage());
			}else{
				result = xmlHandleUtils.buildReturnXML("096", "系统运行异常，请联系系统运维人员！");		
			}
			result = xmlHandleUtils.buildResultXML(txLifeResponse, result);
			LOG.error("系统运行异常，请联系系统运维人员！", e);
		}
		try {
			if(LOG.isDebugEnabled()){
				LOG.debug("返回数据为：" + result);
			}
			response.reset();
			response.setContentType("UTF-8");
			response.getWriter().write(result);
			if(LOG.isDebugEnabled()){
				LOG.debug("理赔案件是否立案接口信息推送处理结束！");
				LOG.debug("发送的XML为：" + result);
			}
		} catch (IOException e) {
			LOG.debug(e.getMessage());
			LOG.error("返回数据异常，请联系系统运维人员！",e);
			throw new ServiceException("返回数据异常，请联系系统运维人员！");
		}
	}
	
	/**
	 * 影像件扫描成功通知接口信息推送
	 */
	@RequestMapping("videoSuccess")
	public void videoSuccess(HttpServletRequest request, HttpServletResponse response) {		
		// Same pattern as the status notice. In addition, each exchange is stored as a
		// QueryMessage in the finally block, whether the service call succeeded or failed.
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		String result = "";
		QueryMessage queryMessage = new QueryMessage();
		TXLifeResponse txLifeResponse = xmlHandleUtils.validateAndSetHeader(request,response);
		try {
			LOG.debug("影像件扫描成功通知接口信息推送开始！");
			String requestXML = xmlHandleUtils.preRequestXML(request);
			if(LOG.isDebugEnabled()){
				LOG.debug("请求参数为:" +requestXML);
			}
			Object obj = xmlHandleUtils.getRequestObj(requestXML, RequestInfoList.class);
			// The request text is recorded only after the body has been parsed, so a body that
			// fails to parse is stored without its request text.
			queryMessage.setRequestMessage(requestXML);
			queryMessage.setCreateDate(new Timestamp( System.currentTimeMillis()));
			RequestInfoList temp = (RequestInfoList)obj;
			// The key is the bill number of the first image-success entry. An empty or missing
			// array throws here, and the exchange is stored as an error without a key.
			queryMessage.setKeyMessage(temp.getImageSuccessInfo()[0].getBillNo());
			queryMessage.setMessageType("C80000028");
			result = xmlHandleUtils.buildReturnXML(service.imageSuccess(temp));
			result = xmlHandleUtils.buildResultXML(txLifeResponse, result);
			queryMessage.setResponseMessage(result);
		
		}catch (Throwable e) {
			LOG.debug(e.getMessage());
			if(e instanceof ServiceException){
				result = xmlHandleUtils.buildReturnXML("096", "系统运行异常，请联系系统运维人员,"+e.getMessage());
			}else{
				result = xmlHandleUtils.buildReturnXML("096", "系统运行异常，请联系系统运维人员！");		
			}
			result = xmlHandleUtils.buildResultXML(txLifeResponse, result);
			queryMessage.setResponseMessage(result);
			LOG.error("系统运行异常，请联系系统运维人员！", e);
		}finally {
			LOG.debug("报文存储");
			// Saving happens before the reply is written. If add throws, no reply is written and
			// the exception leaves the method.
			queryMessageService.add(queryMessage);
		}
		try {
			if(LOG.isDebugEnabled()){
				LOG.debug("返回数据为：" + result);
			}
			response.reset();
			response.setContentType("UTF-8");
			response.getWriter().write(result);
			if(LOG.isDebugEnabled()){
				LOG.debug("影像件扫描成功通知接口信息推送处理结束！");
				LOG.debug("发送的XML为：" + result);
			}
		} catch (IOException e) {
			LOG.debug(e.getMessage());
			LOG.error("返回数据异常，请联系系统运维人员！",e);
			throw new ServiceException("返回数据异常，请联系系统运维人员！");
		}
	}
	
	/**
	 * 影像件删除通知接口信息推送
	 */
	@RequestMapping("deleteVideos")
	public void deleteVideos(HttpServletRequest request, HttpServletResponse response) {		
		// Same pattern as the status notice, calling deleteSuccess. No message is stored for this
		// interface.
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		String result = "";
		TXLifeResponse txLifeResponse = xmlHandleUtils.validateAndSetHeader(request,response);
		try {
			LOG.debug("影像件删除通知接口信息推送开始！");
			String requestXML = xmlHandleUtils.preRequestXML(request);
			if(LOG.isDebugEnabled()){
				LOG.debug("请求参数为:" +requestXML);
			}
			Object obj = xmlHandleUtils.getRequestObj(requestXML, RequestInfoList.class);
			RequestInfoList temp = (RequestInfoList)obj;
			result = xmlHandleUtils.buildReturnXML(service.deleteSuccess(temp));
			result = xmlHandleUtils.buildResultXML(txLifeResponse, result);
		}catch (Throwable e) {
			LOG.debug(e.getMessage());
			if(e instanceof ServiceException){
				result = xmlHandleUtils.buildReturnXML("096", "系统运行异常，请联系系统运维人员,"+e.getMessage());
			}else{
				result = xmlHandleUtils.buildReturnXML("096", "系统运行异常，请联系系统运维人员！");		
			}
			result = xmlHandleUtils.buildResultXML(txLifeResponse, result);
			LOG.error("系统运行异常，请联系系统运维人员！", e);
		}
		try {
			if(LOG.isDebugEnabled()){
				LOG.debug("返回数据为：" + result);
			}
			response.reset();
			response.setContentType("UTF-8");
			response.getWriter().write(result);
			if(LOG.isDebugEnabled()){
				LOG.debug("影像件删除通知接口信息推送处理结束！");
				LOG.debug("发送的XML为：" + result);
			}
		} catch (IOException e) {
			LOG.debug(e.getMessage());
			LOG.error("返回数据异常，请联系系统运维人员！",e);
			throw new ServiceException("返回数据异常，请联系系统运维人员！");
		}
	}
	
	/**
	 * Creates the acceptance record through the service as the session user. commAccountBalance
	 * must be present: "" leaves the balance unset, and any other value must parse as a double.
	 */
	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request, HttpServletResponse response,ClaimAcceptInfo entity,Long claimPolicyId,String policyInfoUpdated, String commAccountBalance,String str){
		Map<Object, Object> modelMap = new HashMap<Object,Object>();
		User user = UserSession.getUserInfo(request);
		if(!commAccountBalance.equals("")) {
			Double cab = Double.parseDouble(commAccountBalance);
			entity.setCommAccountBalance(cab);
		}
		ClaimAcceptInfo returnEntity = service.addClaimAcceptInfo(entity, claimPolicyId, policyInfoUpdated, user, str);
		modelMap.put("ret", "0");
		modelMap.put("data", returnEntity);
		return modelMap;
	}
	
	/**
	 * 排序方向，仅接受asc或desc
	 * @param order
	 * @return 排序方向，不合规时返回null
	 */
	private static String toSortDirection(String order){
		// Returns the value unchanged when it is asc or desc in any letter case, and null
		// otherwise. "DESC" stays "DESC"; "up" and null both give null.
		if("asc".equalsIgnoreCase(order)||"desc".equalsIgnoreCase(order)){
			return order;
		}
		return null;
	}
	
	/**
	 * 生成案件号
	 * @return unm
	 */
	public String getUnm(){
		// Builds a 15-digit case number from the next core number N plus two check digits. The
		// check value c = 98 - ((N*1000+903)*100 mod 97) lies in 2..98 and makes (N*1000+903)*100
		// + c leave remainder 1 when divided by 97. The number returned is (N*100+c)*1000+903,
		// left-padded with zeros. Example: N = 1 gives 190300 mod 97 = 83, so c = 15 and num =
		// 115903, returned as 000000000115903.
		String returnString = null;
		Long tempnum = claimInfoDao.getCoreNum();
		Long checkCode = 98L - (tempnum.longValue()*1000L+903L)*100L % 97L;
		LOG.debug(new StringBuilder("两位的校验码=").append(checkCode).toString());
		Long num = (tempnum.longValue()*100L+checkCode.longValue())*1000L+903L;
		LOG.debug(new StringBuilder("num=").append(num).toString());
		// Shorter values are padded with zeros. A value longer than 15 digits makes the loop bound
		// negative, so it is returned unchanged.
		if(num.toString().length()!=15){
			String temp = "";
			for (int i = 0; i< 15 - num.toString().length(); i++) {
				temp +="0";
			}
			returnString = temp+num.toString();
		}else{
			returnString = num.toString();
		}
		
		LOG.debug(new StringBuilder("案件号=").append(returnString).toString());
		return returnString;
	}
	
	/**
	 * 删除受理信息
	 * @param entity
	 * @return
	 */
    @RequestMapping("deleteById")  
    @ResponseBody 
    public Object deleteById(HttpSession session,HttpServletRequest request,ClaimAcceptInfo entity) {
	    // Deletes the acceptance record only when it has no accident persons.
	    Map<Object, Object> modelMap = new HashMap<Object,Object>();
	    // Clears any state bound from the request before the entity is used as count criteria.
	    // getAccidentsNum uses the same service call with state D9.
	    entity.setState(null);
	    Long num = service.gatAccidentsNumByAcceptId(entity);
	    String flag = "";
	    // A count of zero or less removes the record and returns flag "". Otherwise nothing is
	    // removed and flag is "0". ret is "0" in both cases.
	    if(num<=0){
	    	service.remove(entity);
	    }else{
	    	flag = "0";
	    }
		modelMap.put("ret", "0");
		modelMap.put("flag", flag);
		return modelMap;
    }
	/**
	 * 提交录入信息
	 * @param id
	 * @param policyInfoUpdated
	 * @return
	 */
    @RequestMapping("submitRecord")  
    @ResponseBody 
    public Object submitRecord(HttpSession session,HttpServletRequest request, 
    		long id, String policyInfoUpdated) {
    	// Saves edited funds amounts, then moves the case to A2 if it is in A1 or A5.
    	Map<Object, Object> modelMap = new HashMap<Object,Object>();
    	User user = UserSession.getUserInfo(request);
    	// policyInfoUpdated is a JSON array of product entries. Each entry is matched to the
    	// stored product-money row by case id and product id.
    	if((policyInfoUpdated != null) && (!(("").equals(policyInfoUpdated)))){
    		JSONArray policyInfoArray = toUpdateJson(policyInfoUpdated);
    		ClaimInsureProduct[] policyInfoRulesettings = (ClaimInsureProduct[]) JSONArray.toArray(policyInfoArray, ClaimInsureProduct.class);
    		for(ClaimInsureProduct element : policyInfoRulesettings){
    			LOG.debug(new StringBuilder("修改的险种数据").append(element.toString()).toString());
    			ClaimProductMoney claimProductMoney = new ClaimProductMoney();
    			claimProductMoney.setClaimAcceptInfoId(id);
    			claimProductMoney.setProductId(element.getProductId());
    			claimProductMoney = claimProductMoneyService.getEntityByAcceptInfoIdAndProductId(claimProductMoney);
    			// Only existing rows are changed; entries without a stored row are skipped, unlike
    			// update, which adds them.
    			if(claimProductMoney!=null){
    				claimProductMoney.setFundsProvided(element.getFundsProvided());
    				claimProductMoney.setModifyUser(user.getUserId().toString());
    				claimProductMoney.setModifyDate(new Timestamp(System.currentTimeMillis()));
    				claimProductMoneyService.update(claimProductMoney);
    			}
    		}
    	}
		ClaimAcceptInfo entity = service.findByPrimaryKey(id);
		// The funds edits above stay saved even when the state check fails and ret -1 is returned.
		// data carries the record in both cases.
		if("A1".equals(entity.getState())||"A5".equals(entity.getState())){
	    	entity.setState("A2");
	    	service.update(entity);
	    	//模拟审批授权
	    	if(user.getAuthorizedUserId()!=null){
	    		// An authorization record is written only when the session user has an authorized
	    		// user id; it records the new state A2.
	    		claimAuthorizedService.addAuth(new ClaimAuthorized(null,entity.getId().toString(),entity.getBatchCode(),null,null,entity.getState()
						, null,user.getUserId(),user.getAuthorizedUserId(),user.getOrganId(),null,new Timestamp(System.currentTimeMillis()),null,"提交录入"));
	    	}
	    	modelMap.put("ret", "0");
		}else{
			modelMap.put("ret", "-1");
		}
		modelMap.put("data", entity);
		return modelMap;
    }
    /**
	 * 校验影像扫描标识
	 * @param id
	 * @return
	 */
    @RequestMapping("queryPresenceImage")  
    @ResponseBody 
    public Object queryPresenceImage(HttpSession session,HttpServletRequest request, long id) {
    	Map<Object, Object> modelMap = new HashMap<Object,Object>();
		LOG.debug(new StringBuilder("校验影像扫描，整案id:").append(id).toString());
		ClaimAcceptInfo entity = service.findById(id);
		// Only the exact value "Y" counts as scanned. Null or any other value gives ret -1.
		if("Y".equals(entity.getPresenceImage())){
			modelMap.put("ret", "0");
		}else{
			modelMap.put("ret", "-1");
		}
		return modelMap;
    }
	/**
	 * 查询保单基本信息
	 * @param policyCode
	 * @param flags
	 * @return
	 */
    @RequestMapping("queryPolicyInfoByPolicyCode")  
    @ResponseBody 
    public Object queryPolicyInfoByPolicyCode(HttpSession session,HttpServletRequest request, String policyCode,String flags) {
    	Map<Object, Object> modelMap = new HashMap<Object,Object>();
    	LOG.debug(new StringBuilder("查询保单基本信息，保单号=").append(policyCode).toString());
    	ClaimPolicyInfo entity = null;
		boolean falg = false;
		String errorInfo = "";
		try{
			// ifOutPolicyCode is asked first. b false together with flags "2" ends the call with
			// ret 097 before any policy lookup.
			boolean b = claimPolicyCfgService.ifOutPolicyCode(policyCode);
			if(flags!=null){
				//保单查询分单限制
				if(!b&&flags.equals("1")){
					entity = service.queryPolicyInfoByPolicyCode(policyCode);
				}
				if(!b&&flags.equals("2")){
					modelMap.put("ret", "097");
					return modelMap;
				}
			
			}
			
			// The lookup runs on every path that did not return 097, including flags null and b
			// true. Any exception from either step is caught below.
			entity = service.queryPolicyInfoByPolicyCode(policyCode);  
		}catch (Exception e) {
			LOG.debug(e.getMessage());
			 // The stack trace is captured as text, stored through saveErrorInfo, and replaced by
			 // an empty policy carrying error code 096.
			 StringWriter sw = new StringWriter();
			 e.printStackTrace(new PrintWriter(sw, true));
			 falg = true;
			 errorInfo = sw.toString();
			 LOG.debug(new StringBuilder("分单查询接口报错").append(sw.toString()).toString());
		} 
		// On failure the reply keeps its usual shape: a fresh ClaimPolicyInfo with code 096 and a
		// description, whose product list is then read below.
		if(falg){
			queryMessageService.saveErrorInfo(errorInfo,"policyCode","C80000012");
			entity = new ClaimPolicyInfo();
			entity.setErrorCode("096");
			entity.setErrorDesc("接口报文出错");
		}
		//单独返回险种个人账户代扣金额
		List<ClaimInsureProduct> cpList = entity.getPolicyProductInfo();
		
		// Balances of products whose id is in this list are added together; other products do not
		// count toward commAccountBalance.
		List<Long> productIdList = new ArrayList<>();
		productIdList.add(60043L);
		productIdList.add(60390L);
		productIdList.add(62783L);
		productIdList.add(63566L);
		productIdList.add(64405L);
		productIdList.add(64423L);
		Double commAccountBalance = 0d;
		boolean flag = false;
		// A missing product list turns the reply into error 096, even if the policy lookup itself
		// reported success.
		if (cpList != null) {
			for (ClaimInsureProduct claimInsureProduct : cpList) {
				if(productIdList.contains(claimInsureProduct.getProductId())){
					commAccountBalance = commAccountBalance + claimInsureProduct.getCommAccountBalance();
					flag = true; 
				}
			}
		}else {
			entity.setErrorCode("096");
		}
		
		request.setAttribute("policyCode", policyCode);
		modelMap.put("ret", entity.getErrorCode());
		modelMap.put("data", entity);
		// commAccountBalance is put in the reply only when at least one listed product was
		// present. In that case callers see the key missing rather than a 0.
		if(flag){
			modelMap.put("commAccountBalance", commAccountBalance);
		}
		return modelMap;
    }
    
	/**
	 * 查询保单基本信息
	 * @param policyCode
	 * @return
	 */
    @RequestMapping("getPolicyInfoByPolicyCode")  
    @ResponseBody 
    public Object getPolicyInfoByPolicyCode(HttpSession session,HttpServletRequest request, String policyCode) {
    	// Calls getProductByPolicyCode before the policy lookup. Only the second call's result is
    	// returned, always with ret 0.
    	Map<Object, Object> modelMap = new HashMap<Object,Object>();
    	claimPolicyInfoService.getProductByPolicyCode(policyCode);
		ClaimPolicyInfo entity = claimPolicyInfoService.getPolicyInfoByPolicyCode(policyCode);  
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
    }
	 
    /**
	 * 简单查询
	 * @param session
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param entity
	 * @param order
	 * @param sort
	 * @return
	 */
    @RequestMapping("simpleQuery") 
    @ResponseBody
    public Object simpleQuery(HttpSession session,HttpServletRequest request,
							  PageList<ClaimAcceptInfo> pageList,
							  int rows, 
							  int page, 
							  ClaimAcceptInfo entity, 
							  String order, 
							  String sort) {
    	Map<Object, Object> modelMap = new HashMap<Object,Object>();
    	User user = UserSession.getUserInfo(request);
    	String sql ="";
    	// toSortDirection turns anything but asc or desc into null, which leaves the PageList's
    	// default order.
    	order = toSortDirection(order);
    	// The organization condition is an exact match on the user's org_code, and it follows the
    	// request conditions in the string.
    	sql = new StringBuilder(" and org_code = '").append(user.getOrganId()).append("'").toString();
		pageList.setCondtitonStr(getQueryCondition(request)+sql);
		pageList.setPageSize(rows);					//每页行数
	    pageList.setCurrentPage(page);				//当前页
	    if(order!=null){							
	    	pageList.setOrderType(order);
	    }
	    // Sort names must consist of word characters before being mapped to a column.
	    if(sort!=null && sort.matches("\\w+")){								//排序字段
	    	pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));	
	    }
	    pageList = service.getByCondition(pageList);
	    modelMap.put("rows", pageList.getItems());	
        modelMap.put("total", pageList.getTotalCount());
        return modelMap;
	}
    /**
	 * 简单查询 撤件查询 默认显示当前人员机构下的数据，查询条件增加查询范围
	 * @param session
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param entity
	 * @param order
	 * @param sort
	 * @return
	 */
    @RequestMapping("queryCancelList") 
    @ResponseBody 
    public Object queryCancelList(HttpSession session,HttpServletRequest request,PageList<ClaimAcceptInfo> pageList,int rows, int page, ClaimAcceptInfo entity, 
			String order, String sort) {
    	// Lists cases for withdrawal. It defaults to the user's organization and widens to a
    	// chosen region.
    	Map<Object, Object> modelMap = new HashMap<Object,Object>();
    	User user = UserSession.getUserInfo(request);
	    String sql = " ";
	    order = toSortDirection(order);
	    
	    // A single code narrows the list to cases that own an accident person with that code. The
	    // subquery reads t_claim_accidents_info directly and doubles quotes in the value.
	    if(request.getParameter("singleCode")!=null&&!("").equals(request.getParameter("singleCode"))){
	    	sql +=" and id in (select a.claim_accept_info_id  from t_claim_accidents_info a " +
		    		" where a.single_code ='"+request.getParameter("singleCode").replace("'", "''")+"')";
	    }
	    
	    
	    StringBuilder sb= new StringBuilder();
	    String orgCode= "";
	    // Region precedence is the same as elsewhere. With no region, the filter is exact on the
	    // user's org_code; with a region, the chosen code is expanded by getOrgCodeString.
	    if(!(entity.getProvince()==null||"000000".equals(entity.getProvince()))||
	    		!(entity.getCity()==null||"000000".equals(entity.getCity()))||
	    		!(entity.getCounty()==null||"000000".equals(entity.getCounty()))){
	    	//如果 省，市，县不为空
	    	if(!(entity.getProvince()==null||"000000".equals(entity.getProvince()))||
		    		!(entity.getCity()==null||"000000".equals(entity.getCity()))||
		    		!(entity.getCounty()==null||"000000".equals(entity.getCounty()))){
	    	if(!(entity.getCity()==null||"000000".equals(entity.getCity()))||
		    		!(entity.getCounty()==null||"000000".equals(entity.getCounty()))){
		    	if(!(entity.getCounty()==null||"000000".equals(entity.getCounty()))){
		    		orgCode = entity.getCounty();
		    	}else{
		    		orgCode = entity.getCity();
		    	}
		    }else{
		    	orgCode = entity.getProvince();
		    }
	    	}else{
	    		orgCode = "";
	    	}
	    }else{
		    sb.append(" and org_code ='"+user.getOrganId()+"'");
	    }
	    // When no region is chosen, orgCode still holds the literal "", so the reference
	    // comparison is false and no IN list is added.
	    if(orgCode!=""){
	    	sb.append(" and org_code in "+service.getOrgCodeString(orgCode)); 
	    }
	    pageList.setCondtitonStr(sql+sb+getQueryCondition(request));
		pageList.setPageSize(rows);
	    pageList.setCurrentPage(page);
	    if(order!=null){
	    	pageList.setOrderType(order);
	    }
	    if(sort!=null && sort.matches("\\w+")){
	    	pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));	
	    }
	    pageList = service.queryCancelList(pageList);
	    modelMap.put("rows", pageList.getItems());	
        modelMap.put("total", pageList.getTotalCount());
        return modelMap;
	}
    
    /**
	 * 查询已审核案件（公共池）
	 * @param session
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param entity
	 * @param order
	 * @param sort
	 * @return
	 */
    @RequestMapping("queryAuditAcceptInfoPublicList") 
    @ResponseBody 
    public Object queryAuditAcceptInfoPublicList(HttpSession session,HttpServletRequest request, PageList<ClaimAcceptInfo> pageList,int rows, int page, ClaimAcceptInfo entity, 
			String order, String sort) {
    	// Lists cases in the public audit pool of the user's organization tree. The condition text
    	// is not a plain filter: it closes nested subqueries with GROUP BY clauses and a where
    	// auditing_num > 0. Its pieces must therefore stay in this order to match the query the
    	// service wraps around them.
    	User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object,Object>();
		// A case qualifies when some accident person is in D2 or E2 and has no audit user.
		StringBuilder sb = new StringBuilder(" and i.id in (select distinct claim_accept_info_id from t_claim_accidents_info  where state in ('D2','E2') and audit_user is null) ");
		sb.append(" GROUP BY a.state, i.id,i.org_code,o.company_name, i.create_date,i.batch_code, i.policy_code, i.apply_num, i.apply_user, i.claim_accept_date, i.exp_fin_date, i.state,i.out_source, m.company_name, a.audit_user,u.real_name,I.SHUNTING) g ");
		sb.append(" group by id,org_code,org_name,create_date, batch_code, policy_code, apply_num, apply_user, claim_accept_date, exp_fin_date, state,out_source, company_name,accept_user,shunting) x) where auditing_num > 0 ");
		sb.append(getQueryCondition(request));
		
		// The organization filter goes after the request conditions, at the level closed by the
		// text above, and before queryCondition closes the next level.
		String sql = " and org_code in "+service.getOrgCodeString(user.getOrganId()); 
		// Closes the outer grouping and opens a where 1=1, so a following and-clause is valid.
		String queryCondition = ") group by real_people_num, id, org_code, org_name, create_date, batch_code, policy_code, apply_user, claim_accept_date, exp_fin_date, state,out_source, company_name, apply_num, accept_user, audit_num,shunting) where 1=1 ";
		order = toSortDirection(order);
		//设置附加条件
		pageList.setCondtitonStr(sb.toString()+sql+queryCondition);
		//设置页面data结构
		pageList.setPageSize(rows);					//每页行数
		pageList.setCurrentPage(page);				//当前页
		if(order!=null){							
			pageList.setOrderType(order);
		}
		if(sort!=null && sort.matches("\\w+")){								//排序字段
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));	
		}
		//状态保存
		entity.setState("D3");
		// D3 is set on the entity passed as the PageList parameter, overwriting any state from the
		// request.
		pageList.setParam(entity);
		
		//查询结果集
		pageList = service.queryAuditAcceptInfoList(pageList);
		modelMap.put("rows", pageList.getItems());	
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
    }
    /**
	 * 查询已审核案件（公共池） 回退到公共池
	 * @param session
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param entity
	 * @param order
	 * @param sort
	 * @return
	 */
    @RequestMapping("queryReturnAuditAcceptInfoPublicList") 
    @ResponseBody 
    public Object queryReturnAuditAcceptInfoPublicList(HttpSession session,HttpServletRequest request, PageList<ClaimAcceptInfo> pageList,int rows, int page, ClaimAcceptInfo entity, 
			String order, String sort) {
    	User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object,Object>();
		// A case qualifies when an accident person in the user's organization is in D8, D4 or D5
		// without an audit user. The organization id is inserted unquoted.
		StringBuilder sb = new StringBuilder(" and i.id in (select distinct claim_accept_info_id from t_claim_accidents_info  where state in ('D8','D4','D5') and audit_user is null and a.org_code = "+user.getOrganId()+")");
	    sb.append(" GROUP BY i.org_code,o.company_name, i.create_date,a.state,i.out_source, i.id, i.batch_code, i.policy_code, i.apply_num, i.apply_user, i.claim_accept_date, i.exp_fin_date, i.state, m.company_name, a.audit_user,u.real_name,a.is_sign,I.SHUNTING) g ");
	    sb.append(" group by org_code,org_name,create_date,id, batch_code, policy_code, apply_num, apply_user, claim_accept_date, exp_fin_date, state,out_source, company_name,accept_user,shunting) x) where auditing_num > 0 ");
	    sb.append(getQueryCondition(request));
	    // The request conditions sit between where auditing_num > 0 and this closing group, so
	    // they filter the grouped rows.
	    sb.append(") group by real_people_num, id, org_code, org_name, create_date, batch_code, policy_code, apply_user, claim_accept_date, exp_fin_date, state,out_source, company_name, apply_num, accept_user, audit_num,shunting)");
	    order = toSortDirection(order);
		//设置附加条件
		pageList.setCondtitonStr(sb.toString());
		//设置页面data结构
		pageList.setPageSize(rows);					//每页行数
		pageList.setCurrentPage(page);				//当前页
		if(order!=null){							
			pageList.setOrderType(order);
		}
		if(sort!=null && sort.matches("\\w+")){								//排序字段
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));	
		}
		//状态保存
		entity.setState("D8");
		// D8 replaces any state from the request on the parameter entity.
		pageList.setParam(entity);
		
		//查询结果集
		pageList = service.queryReturnAuditAcceptInfoList(pageList);
		modelMap.put("rows", pageList.getItems());	
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
    }
    /**
	 * 查询已审核案件（个人池）
	 * @param session
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param entity
	 * @param order
	 * @param sort
	 * @return
	 */
    @RequestMapping("queryAuditAcceptInfoPersonalList") 
    @ResponseBody 
    public Object queryAuditAcceptInfoPersonalList(HttpSession session,HttpServletRequest request, PageList<ClaimAcceptInfo> pageList,int rows, int page, ClaimAcceptInfo entity, 
			String order, String sort) {
    	User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object,Object>();
		// The personal pool is limited to accident persons in D3 or E2 assigned to this user, in
		// cases in state A2. The HAVING below keeps groups with at least one person in D2, D3, E2
		// or D8.
		StringBuilder sb = new StringBuilder(" AND A.STATE IN ('D3','E2') AND A.AUDIT_USER = '"+user.getUserId()+"' AND I.STATE = 'A2' ");
		sb.append(getQueryCondition(request));
		sb.append("HAVING SUM(DECODE(A.STATE,'D2',1,'D3',1,'E2',1,'D8',1,0)) > 0 GROUP BY I.ORG_CODE,O.COMPANY_NAME,I.CREATE_DATE,I.ID,I.BATCH_CODE,I.policy_code,i.out_source,I.APPLY_NUM,I.APPLY_USER,I.CLAIM_ACCEPT_DATE,I.EXP_FIN_DATE,I.STATE,M.COMPANY_NAME,U.REAL_NAME,A.AUDIT_USER,I.SHUNTING)");
		String sql = sb.toString();
		sql=sql.replaceAll("POLICY_CODE", "I.POLICY_CODE");
        sql=sql.replaceAll("company_name","m.company_name");
		pageList.setCondtitonStr(sql);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// CLAIM_ACCEPT_DATE is the default order field; a valid sort replaces it.
		pageList.setOrderField("CLAIM_ACCEPT_DATE");
		order = toSortDirection(order);
		if(order!=null){						
			pageList.setOrderType(order);
		}
		if(sort!=null && sort.matches("\\w+")){							//设置排序字段
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));	
		}
		entity.setState("D3");
		pageList.setParam(entity);
		
		//查询结果集
		pageList = service.queryAuditAcceptInfoListForUser(pageList);
		modelMap.put("rows", pageList.getItems());	
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
    }
    /**
	 * 查询已审核案件（个人池） 回退到公共池
	 * @param session
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param entity
	 * @param order
	 * @param sort
	 * @return
	 */
    @RequestMapping("queryReturnAuditAcceptInfoPersonalList") 
    @ResponseBody 
    public Object queryReturnAuditAcceptInfoPersonalList(HttpSession session,HttpServletRequest request, PageList<ClaimAcceptInfo> pageList,int rows, int page, ClaimAcceptInfo entity, 
			String order, String sort) {
    	User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object,Object>();
		// The return pool is limited to accident persons in D8, D4 or D5 of A2 cases assigned to
		// this user. The user id is matched again at the grouped level below.
		StringBuilder sb = new StringBuilder(" and a.state in ('D8','D4','D5') and i.state = 'A2' and a.audit_user = '"+user.getUserId()+"'");
		sb.append("GROUP BY i.org_code,o.company_name, i.create_date, a.state,i.out_source,i.id,i.batch_code,i.policy_code,i.apply_num,i.apply_user,i.claim_accept_date,i.exp_fin_date,i.state, m.company_name,a.audit_user,u.real_name, a.is_sign,I.SHUNTING) g ");
	    sb.append(new StringBuilder("group by id,org_code,org_name,create_date,audit_user,batch_code, policy_code, apply_num,apply_user,claim_accept_date,exp_fin_date,state,out_source,company_name,accept_user,shunting) x) where auditing_num > 0 and audit_user = '")
	 		.append(user.getUserId()).append("' ").toString());
	    sb.append(") group by real_people_num, id, org_code, org_name, create_date, batch_code, policy_code, apply_user, claim_accept_date, exp_fin_date, state,out_source, company_name, apply_num, accept_user, audit_num,shunting)");
	    // Here the request conditions come after the final closing group, so they apply to the
	    // outermost result rather than inside the grouped subqueries.
	    sb.append(getQueryCondition(request));
	    order = toSortDirection(order);
		//设置附加条件
		pageList.setCondtitonStr(sb.toString());
		//设置页面data结构
		pageList.setPageSize(rows);					//每页行数
		pageList.setCurrentPage(page);				//当前页
		if(order!=null){							
			pageList.setOrderType(order);
		}
		if(sort!=null && sort.matches("\\w+")){								//排序字段
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));	
		}
		//状态保存
		entity.setState("D8");
		// The user id and state D8 travel on the parameter entity, and the user is also passed to
		// the service.
		entity.setUserId(String.valueOf(user.getUserId()));
		pageList.setParam(entity);
		
		//查询结果集
		pageList = service.queryReturnAuditAcceptInfoListForUser(pageList,user);
		modelMap.put("rows", pageList.getItems());	
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
    }

    /**
     * 签收查询列表
     *
     * @param session
     * @param request
     * @param pageList （pageSize 分页大小， currentPage 请求页）
     * @param rows    页面分页控件行数
     * @param page    页面当前页码
     * @param entity
     * @param order   页面排序
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "querySignPersonalList")
    public Object querySignPersonalList(HttpSession session,
                                        HttpServletRequest request, PageList<ClaimAcceptInfo> pageList,
                                        int rows, int page, ClaimAcceptInfo entity, String order, String sort) {

        User user = UserSession.getUserInfo(request);
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        // The task-pool conditions come first, followed by the restriction to this signer and this
        // organization. Both ids are inserted unquoted.
        String conditionStr = this.getTaskPoolConditionStr(request) + " and sign_user= " + user.getUserId() + " and organ_id=" + user.getOrganId();

        StringBuilder sb = new StringBuilder();
        String orgCode = "";
        //判断查询条件是否选择了省
        if ((entity.getProvince() != null && !"000000".equals(entity.getProvince()))
                || (entity.getCity() != null && !"000000".equals(entity.getCity()))
                || (entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
            if ((entity.getProvince() != null && !"000000".equals(entity.getProvince()))
                    || (entity.getCity() != null && !"000000".equals(entity.getCity()))
                    || (entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
                if ((entity.getCity() != null && !"000000".equals(entity.getCity()))
                        || (entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
                    if (entity.getCounty() != null && !"000000".equals(entity.getCounty())) {
                        orgCode = entity.getCounty();
                    } else {
                        orgCode = entity.getCity();
                    }
                } else {
                    orgCode = entity.getProvince();
                }
            } else {
                orgCode = "";
            }
        } else {
            // With no region chosen, organ_id is matched to the user's organization a second time,
            // quoted. With a region, organ_id must also be in the region's expansion, in addition
            // to the equality already added above.
            sb.append(" and organ_id ='" + user.getOrganId() + "'");
        }
        if (!"".equals(orgCode)) {
            sb.append(" and organ_id in " + service.getOrgCodeString(orgCode));
        }

        pageList.setCondtitonStr(conditionStr + sb);
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);

        // Without a sort parameter, the list is ordered by exp_fin_date ascending. A valid order
        // parameter still overrides the direction.
        if (null == sort) {
            pageList.setOrderField("exp_fin_date");
            pageList.setOrderType("ASC");

        }
        // The order must be asc or desc after trimming, and a sort must map to a column made of
        // letters, digits, underscores or dots; otherwise it is ignored.
        if (null != order && isOrderType(order)) {
            pageList.setOrderType(order);
        }
        if (null != sort) {
            String column = toOrderColumn(sort);
            if (null != column) {
                pageList.setOrderField(column);
            }

        }


        pageList = service.querySignList(pageList);
        modelMap.put("rows", pageList.getItems());

        modelMap.put("total", pageList.getTotalCount());

        return modelMap;

    }


    /**
     * 上级机构查询列表
     *
     * @param session
     * @param request
     * @param pageList （pageSize 分页大小， currentPage 请求页）
     * @param rows     页面分页控件行数
     * @param page     页面当前页码
     * @param entity
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "querySignPublicList")
    public Object querySignPublicList(HttpSession session,
                                      HttpServletRequest request, PageList<ClaimAcceptInfo> pageList,
                                      int rows, int page, ClaimAcceptInfo entity, String order, String sort) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        User user = UserSession.getUserInfo(request);
        // Public sign pool: cases with no signer, or whose signer's organization is an ancestor of
        // the user's organization. The CONNECT BY walks upward from the user's organ, and
        // selecting parent_id excludes the organ itself. The case must also belong to the user's
        // organization. gg is the alias the consuming query must give the sign rows.
        String conditionStr = this.getTaskPoolConditionStr(request) + "  and (sign_user is null or exists (select 1  from t_user u where u.user_id =  gg.sign_user and u.organ_id in (select parent_id from t_company_organ start with organ_id = " + user.getOrganId() + " connect by prior parent_id = organ_id) ) )" + " and organ_id=" + user.getOrganId();


        StringBuilder sb = new StringBuilder();
        String orgCode = "";
        //判断查询条件是否选择了省
        if ((entity.getProvince() != null && !"000000".equals(entity.getProvince()))
                || (entity.getCity() != null && !"000000".equals(entity.getCity()))
                || (entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
            if ((entity.getProvince() != null && !"000000".equals(entity.getProvince()))
                    || (entity.getCity() != null && !"000000".equals(entity.getCity()))
                    || (entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
                if ((entity.getCity() != null && !"000000".equals(entity.getCity()))
                        || (entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
                    if (entity.getCounty() != null && !"000000".equals(entity.getCounty())) {
                        orgCode = entity.getCounty();
                    } else {
                        orgCode = entity.getCity();
                    }
                } else {
                    orgCode = entity.getProvince();
                }
            } else {
                orgCode = "";
            }
        } else {
            // Region handling is the same as in querySignPersonalList.
            sb.append(" and organ_id ='" + user.getOrganId() + "'");
        }


        if (!orgCode.equals("")) {
            sb.append(" and organ_id in " + service.getOrgCodeString(orgCode));
        }
        pageList.setCondtitonStr(conditionStr + sb);
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);

        if (null != order && isOrderType(order)) {
            pageList.setOrderType(order);
        }
        if (null != sort) {
            String column = toOrderColumn(sort);
            if (null != column) {
                pageList.setOrderField(column);
            }
        }
        pageList = service.querySignList(pageList);
        modelMap.put("rows", pageList.getItems());

        modelMap.put("total", pageList.getTotalCount());

        return modelMap;

    }

    /**
     * 已签收已申报上级机构查询列表
     *
     * @param session
     * @param request
     * @param pageList （pageSize 分页大小， currentPage 请求页）
     * @param rows     页面分页控件行数
     * @param page     页面当前页码
     * @param entity
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "queryReportedSignPublicList")
    public Object queryReportedSignPublicList(HttpSession session,
                                              HttpServletRequest request, PageList<ClaimAcceptInfo> pageList,
                                              int rows, int page, ClaimAcceptInfo entity, String order, String sort) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        User user = UserSession.getUserInfo(request);
        // Reported public pool: cases with no signer. The bound entity and the region fields are
        // not used.
        String conditionStr = this.getTaskPoolConditionStr(request) + " and sign_user is null";
        String flag = "public";
        // For organ id 1000000, only cases with a SUPER_ORGAN are listed. The flag "public" tells
        // the shared service method which pool to build.
        if ("1000000".equals(user.getOrganId())) {
            conditionStr += " and SUPER_ORGAN is not null";
        }
        pageList.setCondtitonStr(conditionStr);
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);

        if (null != order && isOrderType(order)) {
            pageList.setOrderType(order);
        }
        if (null != sort) {
            String column = toOrderColumn(sort);
            if (null != column) {
                pageList.setOrderField(column);
            }
        }
        pageList = service.queryReportedSignPublicList(pageList, user, flag);
        modelMap.put("rows", pageList.getItems());

        modelMap.put("total", pageList.getTotalCount());

        return modelMap;

    }

    /**
     * 已签收已申报个人查询列表
     *
     * @param session
     * @param request
     * @param pageList （pageSize 分页大小， currentPage 请求页）
     * @param rows     页面分页控件行数
     * @param page     页面当前页码
     * @param entity
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "queryReportedSignPerList")
    public Object queryReportedSignPerList(HttpSession session,
                                           HttpServletRequest request, PageList<ClaimAcceptInfo> pageList,
                                           int rows, int page, ClaimAcceptInfo entity, String order, String sort) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        User user = UserSession.getUserInfo(request);
        // Same as the public variant, but limited to cases signed by this user and sent with flag
        // "person".
        String conditionStr = this.getTaskPoolConditionStr(request) + " and sign_user= " + user.getUserId();
        String flag = "person";
        if ("1000000".equals(user.getOrganId())) {
            conditionStr += " and SUPER_ORGAN is not null";
        }
        pageList.setCondtitonStr(conditionStr);
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);
        if (null != order && isOrderType(order)) {
            pageList.setOrderType(order);
        }
        if (null != sort) {
            String column = toOrderColumn(sort);
            if (null != column) {
                pageList.setOrderField(column);
            }
        }
        pageList = service.queryReportedSignPublicList(pageList, user, flag);
        modelMap.put("rows", pageList.getItems());

        modelMap.put("total", pageList.getTotalCount());

        return modelMap;

    }

    /**
     * 录单录入查询列表
     *
     * @return
     */
    @RequestMapping(value = "queryBillEntryAcceptInfoList")
    @ResponseBody
    public Object queryBillEntryAcceptInfoList(HttpSession session,
                                               HttpServletRequest request, PageList<ClaimAcceptInfo> pageList,
                                               int rows, int page, ClaimAcceptInfo entity, String order,
                                               String sort, String flag) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        User user = UserSession.getUserInfo(request);
        LOG.debug("查询条件实体" + entity);

        StringBuilder sb = new StringBuilder();
        // 查询所有下级机构
        if ("1".equals(flag)) {
            // orgCode starts at "000000", and each later region check overrides the earlier one,
            // so county beats city beats province. Example: province P and county K give K. If
            // nothing is chosen, no organization condition is added at all and rows from every
            // organization are listed.
            String orgCode = "000000";
            //判断查询条件是否选择了省
            if (!"".equals(entity.getProvince()) && !"000000".equals(entity.getProvince()) && entity.getProvince() != null) {
                orgCode = entity.getProvince();
            }
            //判断查询条件是否选择了市
            if (!"".equals(entity.getCity()) && !"000000".equals(entity.getCity()) && entity.getCity() != null) {
                orgCode = entity.getCity();
            }
            //判断查询条件是否选择了县
            if (!"".equals(entity.getCounty()) && !"000000".equals(entity.getCounty()) && entity.getCounty() != null) {
                orgCode = entity.getCounty();
            }

            if (!"000000".equals(orgCode)) {
                LOG.debug("查询机构条件" + orgCode);
                sb.append(" and org_code in " + service.getOrgCodeString(orgCode));
            }
        } else {
            //查询本机构
            sb.append(" and org_code='" + user.getOrganId() + "'");
        }

        LOG.debug("查询机构条件" + sb.toString());

        // 编辑查询条件

        sb.append(this.queryBillEntryAcceptInfoList(request));

        // The closing parenthesis is part of the condition text handed to the service.
        pageList.setCondtitonStr(sb.toString() + ")");
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);

        if (null != order && isOrderType(order)) {
            pageList.setOrderType(order);
        }
        if (null != sort) {
            String column = toOrderColumn(sort);
            if (null != column) {
                pageList.setOrderField(column);
            }
        }

        pageList = service.queryBillEntryAcceptInfoList(pageList);
        modelMap.put("rows", pageList.getItems());

        modelMap.put("total", pageList.getTotalCount());

        return modelMap;

    }


    @RequestMapping(value = "queryBillEntryAcceptInfoListForPub")
    @ResponseBody
    public Object queryBillEntryAcceptInfoListForPub(HttpSession session,
                                                     HttpServletRequest request, PageList<ClaimAcceptInfo> pageList,
                                                     int rows, int page, ClaimAcceptInfo entity, String order,
                                                     String sort, String flag) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        User user = UserSession.getUserInfo(request);
        LOG.debug("查询条件实体" + entity);

        StringBuilder sb = new StringBuilder();
        // flag "1" widens the list to the user's organization tree via getOrgCodeString. The
        // region fields are not read in this variant.
        if ("1".equals(flag)) {
            String orgCode = user.getOrganId();
            sb.append(" and org_code in " + service.getOrgCodeString(orgCode));
        } else {
            //查询本机构
            sb.append(" and org_code='" + user.getOrganId() + "'");
        }

        LOG.debug("查询机构条件" + sb.toString());


        sb.append(this.queryBillEntryAcceptInfoList(request));


        pageList.setCondtitonStr(sb.toString() + ")");
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);

        if (null != order && isOrderType(order)) {
            pageList.setOrderType(order);
        }
        if (null != sort) {
            String column = toOrderColumn(sort);
            if (null != column) {
                pageList.setOrderField(column);
            }
        }

        pageList = service.queryBillEntryAcceptInfoList(pageList);
        modelMap.put("rows", pageList.getItems());

        modelMap.put("total", pageList.getTotalCount());

        return modelMap;

    }

    /**
     * 录单质检（审核）退回；
     *
     * @param session
     * @param request
     * @param pageList
     * @param rows
     * @param page
     * @param entity
     * @param order
     * @param sort
     * @param flag
     * @return
     */

    @RequestMapping(value = "queryBillEntryReturnList")
    @ResponseBody
    public Object queryBillEntryReturnList(HttpSession session,
                                           HttpServletRequest request, PageList<ClaimAcceptInfo> pageList,
                                           int rows, int page, ClaimAcceptInfo entity, String order,
                                           String sort, String flag) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        User user = UserSession.getUserInfo(request);
        LOG.debug("查询条件实体" + entity);

        StringBuilder sb = new StringBuilder();
        if ("1".equals(flag)) {
            String orgCode = "000000";
            if (!"".equals(entity.getProvince()) && !"000000".equals(entity.getProvince()) && entity.getProvince() != null) {
                orgCode = entity.getProvince();
            }
            if (!"".equals(entity.getCity()) && !"000000".equals(entity.getCity()) && entity.getCity() != null) {
                orgCode = entity.getCity();
            }
            if (!"".equals(entity.getCounty()) && !"000000".equals(entity.getCounty()) && entity.getCounty() != null) {
                orgCode = entity.getCounty();
            }

            if (!"000000".equals(orgCode)) {
                LOG.debug("查询机构条件" + orgCode);
                sb.append(" and org_code in " + service.getOrgCodeString(orgCode));
            }
        } else {
            //查询本机构
            sb.append(" and org_code='" + user.getOrganId() + "'");
        }
        LOG.debug("查询机构条件" + sb.toString());
        // 编辑查询条件
        sb.append(this.queryBillEntryAcceptInfoList(request));
        // Adds auditing_num > 0 and, unlike the two entry lists, no closing parenthesis.
        sb.append(" and auditing_num > 0");


        pageList.setCondtitonStr(sb.toString());
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);

        if (null != order && isOrderType(order)) {
            pageList.setOrderType(order);
        }
        if (null != sort) {
            String column = toOrderColumn(sort);
            if (null != column) {
                pageList.setOrderField(column);
            }
        }

        pageList = service.queryBillEntryAcceptInfoReturnList(pageList);
        modelMap.put("rows", pageList.getItems());

        modelMap.put("total", pageList.getTotalCount());

        return modelMap;

    }

    @RequestMapping(value = "queryAcceptInfoReadOnly")
    @ResponseBody
    public Object queryAcceptInfoReadOnly(HttpSession session, HttpServletRequest request,
                                          PageList<ClaimAcceptInfo> pageList, int rows, int page,
                                          ClaimAcceptInfo entity, String order, String flag, String sort, String result) {
        User user = UserSession.getUserInfo(request);
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        LOG.debug("查询条件实体" + entity);

        StringBuilder sb = new StringBuilder();
        String orgCode = "";
        //判断查询条件是否选择了省
        if ((entity.getProvince() != null && !"000000".equals(entity.getProvince()))
                || (entity.getCity() != null && !"000000".equals(entity.getCity()))
                || (entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
            if ((entity.getProvince() != null && !"000000".equals(entity.getProvince()))
                    || (entity.getCity() != null && !"000000".equals(entity.getCity()))
                    || (entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
                if ((entity.getCity() != null && !"000000".equals(entity.getCity()))
                        || (entity.getCounty() != null && !"000000".equals(entity.getCounty()))) {
                    if (entity.getCounty() != null && !"000000".equals(entity.getCounty())) {
                        orgCode = entity.getCounty();
                    } else {
                        orgCode = entity.getCity();
                    }
                } else {
                    orgCode = entity.getProvince();
                }
            } else {
                orgCode = "";
            }
        } else {
            // With no region chosen, the list covers the user's whole organization tree, not only
            // the user's own code.
            sb.append(" and org_code in " + service.getOrgCodeString(user.getOrganId()));
        }

        LOG.debug("orgCode：" + orgCode);

        if (orgCode != "" && orgCode != null && orgCode.trim() != "" && !"".equals(orgCode)) {
            sb.append(" and org_code in " + service.getOrgCodeString(orgCode));
        }
        LOG.debug("查询机构条件" + sb.toString());

        // 打印池、补打池拼接sql
        LOG.debug("打印池、补打池拼接sql");
        // result "0" is the print pool: the case and its detail were never printed, and the summed
        // print counts of its accident persons are zero. result "1" is the reprint pool: any of
        // the three is non-zero. Any other value, including null, adds no print condition.
        if (!"".equals(result) && "0".equals(result)) { //打印池
            sb.append(" and nvl(print_count,0) = 0  ");
            sb.append(" and nvl(print_detail_count,0) = 0 ");
            // The subquery refers to tab.id, so the consuming query must give the case table the
            // alias tab. A SUM over no accident rows is null, and null = 0 is not true, so a case
            // without accident persons does not enter the print pool.
            sb.append(" and (select sum(nvl(ti.print_count,0)) from t_claim_accidents_info ti where ti.claim_accept_info_id = tab.id) = 0 ");
        } else if (!"".equals(result) && "1".equals(result)) { //补打池
            sb.append(" and ( nvl(print_count,0) != 0   ");
            sb.append(" or nvl(print_detail_count,0) != 0 ");
            sb.append(" or (select sum(nvl(ti.print_count,0)) from t_claim_accidents_info ti where ti.claim_accept_info_id = tab.id) != 0) ");
        }

        pageList.setCondtitonStr(sb.toString() + this.getQueryCondition(request));
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);
        // The default is CLOSE_CASE_DATE descending; valid order and sort parameters override
        // either part.
        pageList.setOrderField("CLOSE_CASE_DATE");
        pageList.setOrderType("DESC");
        if (null != order && isOrderType(order)) {
            pageList.setOrderType(order);
        }
        if (null != sort) {
            String column = toOrderColumn(sort);
            if (null != column) {
                pageList.setOrderField(column);
            }
        }

        pageList = service.queryAcceptInfoListReadOnly(pageList);
        modelMap.put("rows", pageList.getItems());

        modelMap.put("total", pageList.getTotalCount());

        return modelMap;

    }

    /**
     * 理赔查询类
     *
     * @param session
     * @param request
     * @param pageList
     * @param rows
     * @param page
     * @param entity
     * @param order
     * @param sort
     * @return
     */

    @RequestMapping(value = "queryAcceptInfoList")
    @ResponseBody
    public Object queryAcceptInfoList(HttpSession session, HttpServletRequest request, PageList<ClaimAcceptInfo> pageList
            , int rows, int page, ClaimAcceptInfo entity, String order, String flag, String sort) {
        User user = UserSession.getUserInfo(request);
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        LOG.debug("查询条件实体" + entity);

        StringBuilder sb = new StringBuilder();
        if ("1".equals(flag)) {
            // For flag "1", the scope starts at the user's organization and is replaced by the
            // most specific chosen region (county over city over province). The result is expanded
            // by getOrgCodeString. Otherwise the list is an exact match on the user's org_code.
            String orgCode = user.getOrganId();
            //判断查询条件是否选择了省
            if (!"".equals(entity.getProvince()) && !"000000".equals(entity.getProvince()) && entity.getProvince() != null) {
                orgCode = entity.getProvince();
            }
            //判断查询条件是否选择了市
            if (!"".equals(entity.getCity()) && !"000000".equals(entity.getCity()) && entity.getCity() != null) {
                orgCode = entity.getCity();
            }
            //判断查询条件是否选择了县
            if (!"".equals(entity.getCounty()) && !"000000".equals(entity.getCounty()) && entity.getCounty() != null) {
                orgCode = entity.getCounty();
            }

            if (!"000000".equals(orgCode)) {
                LOG.debug("查询机构条件" + orgCode);
                sb.append(" and org_code in " + service.getOrgCodeString(orgCode));
            }
        } else {
            //只查询本机构
            sb.append(" and org_code='" + user.getOrganId() + "'");
        }

        LOG.debug("查询机构条件" + sb.toString());
        //编辑查询条件
        pageList.setCondtitonStr(sb.toString() + this.getQueryCondition(request));
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);
        // The defaults are desc and claim_accept_date. An invalid order or an unmapped sort falls
        // back to them.
        if (null != order && isOrderType(order)) {
            pageList.setOrderType(order);
        } else {
            pageList.setOrderType("desc");
        }
        String column = null != sort ? toOrderColumn(sort) : null;
        if (null != column) {
            pageList.setOrderField(column);
        } else {
            pageList.setOrderField("claim_accept_date");
        }

        pageList = service.queryAcceptInfoList(pageList);
        modelMap.put("rows", pageList.getItems());

        modelMap.put("total", pageList.getTotalCount());

        return modelMap;

    }

    /**
     * Trims before comparing, so " asc " is accepted, but callers then store the untrimmed value.
     * A null order throws NullPointerException, so callers test for null first.
     */
    private static boolean isOrderType(String order) {
        String value = order.trim();
        return "asc".equalsIgnoreCase(value) || "desc".equalsIgnoreCase(value);
    }

    /**
     * Maps a field name to its column and keeps it only if it consists of letters, digits,
     * underscores or dots. Anything else, including a null mapping, returns null.
     */
    private static String toOrderColumn(String sort) {
        String column = VoFieldToColumnName.getInstance().convertToColumnField(sort);
        return (column != null && column.matches("[A-Za-z0-9_.]+")) ? column : null;
    }
	
	/**
	 *功能描述:首席否决列表
	 */
	@RequestMapping("chiefVetoAcceptInfoList")
	public @ResponseBody
	Object chiefVetoAcceptInfoList(HttpSession session, HttpServletRequest request,
			PageList<ClaimAcceptInfo> pageList, int rows, int page,
			ClaimAcceptInfo entity, String order, String sort, String flag) {
		Map<Object, Object> modelMap = new HashMap<Object,Object>();
		User user = UserSession.getUserInfo(request);
		LOG.debug("查询条件实体"+entity);
		//查询条件机构
		StringBuilder sb = new StringBuilder();
		String orgCode = null;
		// With no region chosen, users whose organ id is not 1000000 are limited to their
		// organization tree. Otherwise the most specific chosen code is taken, county over city
		// over province.
		if((entity.getProvince() == null || "000000".equals(entity.getProvince()))&&(entity.getCity() == null || "000000".equals(entity.getCity())) && (entity.getCounty() == null || "000000".equals(entity.getCounty()))){
			if(!"1000000".equals(user.getOrganId())){
				sb.append(" and organ_id in "+service.getOrgCodeString(user.getOrganId()));	
			}
		}else if((entity.getProvince() == null || "000000".equals(entity.getProvince()))&&(entity.getCity() == null || "000000".equals(entity.getCity())) && (entity.getCounty() == null || "000000".equals(entity.getCounty()))){
			orgCode = "";	
		}else if((entity.getCity() == null || "000000".equals(entity.getCity())) && (entity.getCounty() == null || "000000".equals(entity.getCounty()))){
			orgCode = entity.getProvince();
		}else if(entity.getCounty() == null || "000000".equals(entity.getCounty())){
			orgCode = entity.getCity();
		}else{
			orgCode = entity.getCounty();
		}
		if(orgCode!=null && !"".equals(orgCode)){
			sb.append(" and organ_id in "+service.getOrgCodeString(orgCode));
		}
		LOG.debug("查询机构条件"+sb.toString());
		
		// In this list the request conditions come before the organization condition.
		pageList.setCondtitonStr(getQueryCondition(request)+ sb.toString());
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		}
		pageList = service.chiefVetoAcceptInfoList(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	/**
	 * 签批加锁
	 * @param list
	 * @param user
	 * @param caimAcceptInfo
	 */
	@SuppressWarnings("unchecked")
	public void signLock(List<ClaimAccidentsInfo> list, User user, ClaimAcceptInfo caimAcceptInfo) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("签批加锁开始，批次案件号＝"+caimAcceptInfo.getBatchCode());
		}
		// Builds a lock request for the batch and policy, with one insurant per accident person,
		// and sends it through claimLock. signUnlock builds the same request with lock type 2.
		// Birthdays are formatted with DateHelper.formatDateShort.
		ClaimLock lock = new ClaimLock();
		lock.setLockType("1");// 1:加锁 2:解锁
		lock.setTpaCode(UUID.randomUUID().toString());
		lock.setOperator(user.getUserId());// 操作人员工号
		lock.setOutBatchNo(caimAcceptInfo.getBatchCode());// 系统外批次号
		lock.setPolicyCode(caimAcceptInfo.getPolicyCode());// 保单号
		lock.setTpaCode("5");// TPA代码
		// Insurants are gathered in a HashSet and then copied to a list, so their order in the
		// request does not follow the order of list.
		Set<Insurant> insurantSet = new HashSet<Insurant>();
		for (int i = 0; i < list.size(); i++) {
			ClaimAccidentsInfo entity = list.get(i);// 事故人
			Insurant insurant = new Insurant();
			insurant.setBirthday(DateHelper.formatDateShort(entity.getBirthday()));
			insurant.setCertiCode(entity.getIdNumber());
			insurant.setCertiType(entity.getIdType());
			insurant.setGender(entity.getGender());
			insurant.setRealName(entity.getName());
			insurantSet.add(insurant);
		}
		lock.setList(new ArrayList<Insurant>(insurantSet));
		LOG.debug("签批加锁完成，批次案件号＝"+caimAcceptInfo.getBatchCode());
		// An exception from the service leaves this method; signed relies on that to record the
		// failure on its task before rethrowing.
		service.claimLock(lock);
	}

	/**
	 * 签批解锁
	 * @param list
	 * @param user
	 * @param caimAcceptInfo
	 */
	@SuppressWarnings("unchecked")
	public void signUnlock(List<ClaimAccidentsInfo> list, User user, ClaimAcceptInfo caimAcceptInfo) {
		// Mirror of signLock with lock type 2. signed calls it on each path that fails after the
		// lock was taken.
		if (LOG.isDebugEnabled()) {
			LOG.debug("签批解锁开始，批次案件号＝"+caimAcceptInfo.getBatchCode());
		}
		ClaimLock lock = new ClaimLock();
		lock.setLockType("2");// 1:加锁 2:解锁
		lock.setTpaCode(UUID.randomUUID().toString());
		lock.setOperator(user.getUserId());// 操作人员工号
		lock.setOutBatchNo(caimAcceptInfo.getBatchCode());// 系统外批次号
		lock.setPolicyCode(caimAcceptInfo.getPolicyCode());// 保单号
		lock.setTpaCode("5");// TPA代码
		Set<Insurant> insurantSet = new HashSet<Insurant>();
		for (int i = 0; i < list.size(); i++) {
			ClaimAccidentsInfo entity = list.get(i);// 事故人
			Insurant insurant = new Insurant();
			insurant.setBirthday(DateHelper.formatDateShort(entity.getBirthday()));
			insurant.setCertiCode(entity.getIdNumber());
			insurant.setCertiType(entity.getIdType());
			insurant.setGender(entity.getGender());
			insurant.setRealName(entity.getName());
			insurantSet.add(insurant);
		}
		lock.setList(new ArrayList<Insurant>(insurantSet));
		LOG.debug("签批解锁完成，批次案件号＝"+caimAcceptInfo.getBatchCode());
		service.claimLock(lock);
	}

	@RequestMapping("isEqual")
	public @ResponseBody Object isEqual(HttpSession session,
			HttpServletRequest request,Long id){
		Map<Object, Object> modelMap=new HashMap<Object,Object>();
		User user = UserSession.getUserInfo(request);
		if( !service.checkSignUserNumber(id) ){
			modelMap.put("ret", "-2");
		}else{
			modelMap.put("ret", "1");
		}
		// The report-sign check runs whatever the first result was and overrides it. ret is "3"
		// when it fails; otherwise it stays "-2" or "1" from the sign-user count check.
		boolean b = service.checkReportSign(id, user);
		if( !b ){
			modelMap.put("ret", "3");
		}
		return modelMap;	
	}
	
	@RequestMapping("signedTestBalanceCheck")
	public @ResponseBody Object signedTestBalanceCheck(HttpSession session,
			HttpServletRequest request,Long id,String policyCode){
		UserSession.getUserInfo(request);

		Map<Object, Object> modelMap=new HashMap<Object,Object>();
		// Looks up the policy and answers ret "0" whenever the lookup returns.
		ClaimPolicyInfo policyInfo=service.queryPolicyInfoByPolicyCode(policyCode);
		policyInfo.getPolicyProductInfo();
		List<Long> productIdList = new ArrayList<Long>();
		productIdList.add(60043L);
		productIdList.add(60390L);
		productIdList.add(62783L);
		productIdList.add(63566L);
		productIdList.add(64405L);
		productIdList.add(64423L);
		String flag="" ;
		modelMap.put("ret", "0");
		return modelMap;	
	}
	
	/**
	 * Checks whether a case may be signed and, if so, queues the signing work asynchronously and
	 * marks the case A9. The checks run in order: state, signing order, person count, outsourced
	 * full-process checks, signing rank and product limits, and policy validity. The first failure
	 * returns its ret code.
	 */
	@SuppressWarnings("unused")
	@RequestMapping("signedTest")
	public @ResponseBody Object signedTest(HttpSession session,
			HttpServletRequest request, ClaimAcceptInfo entity,Long id,
			String signMaxAmount,String policyCode,String trialIdea){
		
		User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object,Object>();
		// The record is reloaded by the id bound on entity. A case already in A9 or A3 skips every
		// check and answers ret 0.
		entity = service.findById( entity.getId());
		if( !"A9".equals(entity.getState()) && !"A3".equals(entity.getState())){
			
			//校验外包批次是否排在同保单的排在本批次之前且未理算完成的批次
			LOG.debug("校验外包是否有同保单的较早理算的批次");
			// When the DAO reports that the order check is enabled and an earlier unfinished batch
			// exists, the answer is ret -3 with the list of batches to sign first.
			if(dao.checkLockForOutCaseSignVerify() && dao.getEarlyUnfinish( entity.getId() ) ) {
				modelMap.put("ret", "-3");
				modelMap.put("detail", "根据理算时间，请按如下案件顺序依次签批： \n "+dao.getEarlyUnfinishDetail( entity.getId() ));
				return modelMap;
			}
			
			
			
			//校验签批任务是否有实际人数
			LOG.debug("校验签批任务与实际人数是否一致,批次案件号"+entity.getBatchCode());
			// ret -2 when the number of sign tasks does not match the actual number of persons.
			if( !service.checkSignUserNumber(id) ){
				modelMap.put("ret", "-2");
				return modelMap;
			}
			
			//校验外包全流程案件： 
			//系统外包预付案件流程，增加签批时的判断：若为【外包】【全流程】案件，则在【内勤签批】或【首席签批】时系统校验本批次案件是否与其他批次有相同保单号，
			// 并且，有其他批次排列在本批次之前，并且其他批次未理算完成，若有以上这种情况，则提示签批人“根据理算时间，请按如下案件顺序依次签批”
			if( !"".equals(entity.getOutSource()) && entity.getOutSource() != null && "2".equals(entity.getShunting())){
				// For outsourced full-process cases (shunting "2"), the two checks are counted.
				// One failure returns its own code: -4 for the count, or -3 with detail for the
				// order. Both failing returns -5, with the order detail still in the map.
				LOG.debug("校验外包全流程案件(流程标志：2)签批任务与实际人数是否一致,批次案件号"+entity.getBatchCode());
				//  校验签批人数
				int i=0;
				if( !service.checkSignUserNumber(id) ){
					modelMap.put("ret", "-4");
					i++;
				}
				LOG.debug("校验外包是否有同保单的较早理算的批次");
				
				if ( dao.getEarlyUnfinish( entity.getId() ) ) {
					modelMap.put("ret", "-3");
					modelMap.put("detail", "根据理算时间，请按如下案件顺序依次签批：\\n"+dao.getEarlyUnfinishDetail( entity.getId() ));
					i++;
				}
				
				if( i==1 ){
					return modelMap;
				}
				if( i==2 ){
					modelMap.put("ret", "-5");
					return modelMap;
				}
			}
			
			// 校验签批职级
			String validateStr = service.validateSignLimit(user, new BigDecimal(signMaxAmount) );
			
			// The product-level check receives the rank check's message and returns null only when
			// signing is allowed. Any text it returns is sent back as the refusal.
			validateStr=service.validateSignLimitForProduct(id,user,validateStr);
			if( validateStr == null ){
				if (LOG.isDebugEnabled()) {
					LOG.debug("开始校验保单是否有效,保单号="+policyCode);
				}
				// Error code "000" means the policy was found; anything else answers ret -1.
				ClaimPolicyInfo policyInfo=service.queryPolicyInfoByPolicyCode(policyCode);
				if("000".equals(policyInfo.getErrorCode())){
					boolean ysshFlag = false; //税优标志
					//保单效力终止不能签批
					if( ("3".equals(policyInfo.getLiabilityState())) && 1 != policyInfo.getEndCause().longValue() &&
							2 != policyInfo.getEndCause().longValue() && 
							8 != policyInfo.getEndCause().longValue() && 
							9 != policyInfo.getEndCause().longValue() &&
							10 != policyInfo.getEndCause().longValue() && 
							11 != policyInfo.getEndCause().longValue() 
							){
						// A terminated policy (liability state "3") may still be signed only when
						// its end cause is 1, 2, 8, 9, 10 or 11. Other causes answer ret -1.
						modelMap.put("ret", "-1");
						modelMap.put("data", "保单效力已终止!");
					}else {
						//计算是否有税优产品
						ysshFlag = service.getYsshPolicyCount(Long.parseLong(policyCode)) != 0;
						// Exactly one of three paths runs. Tax-favoured policies and outsourced
						// batches queue an asynchronous task and start ClaimAsynchronousJob at
						// once. Other batches first check for an adjustment in progress on the
						// same policy.
						boolean isOut =  dao.isAcceptOutSource(entity.getBatchCode()); 
						if( ysshFlag ){ //税优
							// 增加异步保存理算轨迹信息
							service.addClaimAsynchronousTask(entity,user,ysshFlag);
							
							Map<String, Object> map1 = new HashMap<String, Object>();
							map1.put("USER_INFO_KEY", user );
							map1.put("entity",entity);
							map1.put("ysshFlag",ysshFlag);
							map1.put("isOut", isOut);
							// The job name is the batch code plus "signed". The job receives the
							// user, the record and both flags in its data map.
							qrtzTriggersService.executeOnceTask(entity.getBatchCode()+"signed", "理赔批次签批", "com.calronix.ybt.claim.job.ClaimAsynchronousJob", "系统自动生成，理赔清单导入批处理，批次案件号为："+entity.getBatchCode()+"signed", map1);
						
						}else if(isOut){ //全流程外包标志
							//增加异步保存理算轨迹信息
							service.addClaimAsynchronousTask(entity,user, true);
							Map<String, Object> map1 = new HashMap<String, Object>();
							map1.put("USER_INFO_KEY", user );
							map1.put("entity",entity);
							map1.put("ysshFlag",ysshFlag);
							map1.put("isOut", isOut);
							
							qrtzTriggersService.executeOnceTask(entity.getBatchCode()+"signed", "理赔批次签批", "com.calronix.ybt.claim.job.ClaimAsynchronousJob", "系统自动生成，理赔清单导入批处理，批次案件号为："+entity.getBatchCode()+"signed", map1);
						}else{  //非全流程外包标志
							
							//校验保单是否有正在调整的批次
							int count = adjustmentMutexInfoService.getAdjustmentCount(policyCode);
							// When another adjustment is running on the policy, only the
							// asynchronous task is recorded and no job is started here. A failure
							// to record it aborts with a ServiceException before the case is
							// marked A9.
							if(count > 0){
								try{
									//将签批任务信息添加到异步任务表中，
									//等待正在调整的批次审批后，在系统中完成批次异步签批
									service.addClaimAsynchronousTask(entity,user,ysshFlag);
								}catch (Exception e) {
									LOG.debug("签批添加异步任务信息异常，请联系运维人员："+entity.getBatchCode()+e);
									throw new ServiceException("签批添加异步任务信息异常，请联系运维人员");
								}
							}else{
								//添加调整互斥表记录
								AdjustmentMutexInfo adjustmentMutexInfo = new AdjustmentMutexInfo();
								// Otherwise a mutex row for the policy and case is written before
								// the job starts. The job data also carries the id, limit, policy
								// code and opinion.
								adjustmentMutexInfo.setPolicyId(policyInfo.getPolicyId());
								adjustmentMutexInfo.setPolicyCode(policyInfo.getPolicyCode());
								adjustmentMutexInfo.setClaimAcceptInfoId(entity.getId());
								adjustmentMutexInfoService.add(adjustmentMutexInfo);
								
								//进入调用异步理算
								if (LOG.isDebugEnabled()) {
									LOG.debug("开始调用异步理算，批次号="+entity.getBatchCode());
								}
								
								Map<String,Object> map = new HashMap<String,Object>();
								map.put("USER_INFO_KEY", user );
								map.put("entity", entity);
								map.put("id", id);
								map.put("signMaxAmount", signMaxAmount);
								map.put("policyCode", policyCode);
								map.put("trialIdea", trialIdea);
								map.put("ysshFlag",ysshFlag);
								map.put("isOut", isOut);
								
								qrtzTriggersService.executeOnceTask(entity.getBatchCode()+"signed", "理赔批次签批", "com.calronix.ybt.claim.job.ClaimAsynchronousJob", "系统自动生成，理赔清单导入批处理，批次案件号为："+entity.getBatchCode()+"signed", map);
								
							}
						}
						
						// On all three paths the case is then stamped with signer, date, opinion
						// and state A9, plus the authorized user when the session has one.
						if(user.getAuthorizedUserId() != null){
							entity.setAuthTo(user.getAuthorizedUserId().toString());
						}
						entity.setSignUser(user.getUserId().toString());
						entity.setSignDate(new Timestamp(System.currentTimeMillis()));
						entity.setState("A9");
						entity.setTrialIdea(trialIdea);
						service.update(entity);								
						if (LOG.isDebugEnabled()) {
							LOG.debug("更新批次信息为异步成功，批次号="+entity.getBatchCode());
						}
						
						modelMap.put("ret", "0");
					}
				}else{
					modelMap.put("ret", "-1");
					modelMap.put("data", "保单资料未找到，保单号无效！");
				}
				
			}else{
				LOG.debug("签批职级不够，需要高签批权限进行签批！");
				modelMap.put("ret", "-1");
				modelMap.put("data", validateStr);
			}
			return modelMap;
		}else{
			modelMap.put("ret", "0");
			return modelMap;
		}
	}
    
    /**
     * 签批
     * @param HttpSession session
     * @param HttpServletRequest request
     * @return Map<Object, Object> modelMap
     */

    @RequestMapping("signed")
    @ResponseBody
    public Object signed(HttpSession session, HttpServletRequest request,ClaimAcceptInfo entity,Long id,String signMaxAmount,String policyCode,String trialIdea){
        // Signs a batch through the start of the adjustment job. The order is: count check, rank
        // check, task record, lock, policy check, case update, job start, and finally the accident
        // persons' signer fields.
        User user = UserSession.getUserInfo(request);
        Map<Object, Object> modelMap = new HashMap<Object,Object>();
        // A missing limit is treated as "0"; a non-numeric value throws when new BigDecimal parses
        // it.
        if(signMaxAmount == null){
        	signMaxAmount = "0";
        }
        LOG.debug("校验签批任务与实际人数是否一致,批次案件号"+entity.getBatchCode());
		if(!service.checkSignUserNumber(id)){
			modelMap.put("ret","-2");
			return modelMap;
		}
        String validateStr = service.validateSignLimit(user,new BigDecimal(signMaxAmount));
        if(validateStr == null){
	        // Accident persons are read before the record is reloaded. Their count sets both the
	        // task's total and its not-yet-done count, with 0 done.
	        List<ClaimAccidentsInfo> list = claimAccidentsInfoService.querySigned(entity.getId());
	        entity = service.findById(entity.getId());
	        ClaimAsynchronousTask taskEntity = new ClaimAsynchronousTask();
	        taskEntity.setBatchCode(entity.getBatchCode());
	        taskEntity.setOrgCode(user.getOrganId());
	        taskEntity.setPolicyCode(entity.getPolicyCode());
	        taskEntity.setTotalNumber(Long.parseLong(list.size()+""));
	        taskEntity.setTaskType("2");
	        taskEntity.setCreateUser(user.getRealName());
	        taskEntity.setCreateDate(new Timestamp(System.currentTimeMillis()));
	        taskEntity.setState("1");
	        taskEntity.setQrtzState("1");
	        taskEntity.setDataVersion(1L);
	        taskEntity.setClaimAcceptInfoId(entity.getId());
	        taskEntity.setEndNumber(0L);
	        taskEntity.setCreateUserId(user.getUserId());
	        taskEntity.setNotNumber(Long.parseLong(list.size()+""));
			if(LOG.isDebugEnabled()) LOG.debug("添加理算异步任务信息");
	        // The task record exists before the lock is attempted, so a lock failure can be
	        // written back to it through handException with state "3" before the ServiceException
	        // is thrown.
	        ClaimAsynchronousTask claimAsynchronousTask = claimAsynchronousTaskService.add(taskEntity);
	        ClaimPolicyInfo policyInfo = null;
	        try {
	            signLock(list,user,entity);
			} catch (Exception e) {
				LOG.debug(e.getMessage());
				claimAsynchronousTaskService.handException(claimAsynchronousTask,e.toString(),"3",list);
				throw new ServiceException(e.toString());
			}
	        if(LOG.isDebugEnabled()) LOG.debug("开始校验保单是否有效,保单号="+policyCode);
	        try {
	        // From here on every failure path unlocks. An invalid or terminated policy unlocks and
	        // returns ret -1, and any RuntimeException unlocks and is rethrown.
	        policyInfo = service.queryPolicyInfoByPolicyCode(policyCode);
		    if("000".equals(policyInfo.getErrorCode())){
		        // 保单已终止且终止原因不在允许签批的范围内
		        if("3".equals(policyInfo.getLiabilityState()) && 1L != policyInfo.getEndCause().longValue()
		        		&& 2L != policyInfo.getEndCause().longValue() 
		        		&& 8L != policyInfo.getEndCause().longValue() 
		        		&& 9L != policyInfo.getEndCause().longValue()
		        		&& 10L != policyInfo.getEndCause().longValue()
		        		&& 11L != policyInfo.getEndCause().longValue()){
		            // Same end-cause rule as signedTest: a policy in liability state "3" passes
		            // only with end cause 1, 2, 8, 9, 10 or 11.
		            signUnlock(list,user,entity);
		            modelMap.put("ret","-1");
		            modelMap.put("data", "保单效力已终止!");
		            return modelMap;
		        }
		    }else{
		        signUnlock(list,user,entity);
		        modelMap.put("ret","-1");
		        modelMap.put("data", "保单资料未找到，保单号无效！");
		        return modelMap;
		    }
		    if(LOG.isDebugEnabled()) LOG.debug("开始调用异步理算，批次号="+entity.getBatchCode());
		    // The job data holds the session user, the task record, the accident list, the case id
		    // and a true flag under the key "falg".
		    Map<String,Object> map = new HashMap<String,Object>();
		    map.put("USER_INFO_KEY", user);
		    //将异步任务信息传入
		    map.put("claimAsynchronousTask", claimAsynchronousTask);
		    map.put("batchList", list);
		    map.put("falg", true);
		    map.put("claimAcceptInfoId", entity.getId());
	        
	        // The record is read again here and stamped with signer, date, opinion and A9 before
	        // the job is started.
	        ClaimAcceptInfo claimAcceptInfo = service.findByPrimaryKey(entity.getId());
	        claimAcceptInfo.setSignUser(user.getUserId().toString());
	        claimAcceptInfo.setSignDate(new Timestamp(System.currentTimeMillis()));
	        claimAcceptInfo.setState("A9");
	        claimAcceptInfo.setTrialIdea(trialIdea);
	        //修改签批信息
	        service.update(claimAcceptInfo);
	        // 签批盖章之后再启动理算任务：任务读到的批次即盖章后的版本，其失败时的A12不被当作他人已更改而拒绝
	        qrtzTriggersService.executeOnceTask(list.get(0).getBatchCode(), "理赔批次理算", "com.calronix.ybt.claim.job.BatchAutomaticAdjustmentJob", "系统自动生成，理赔清单导入批处理，批次案件号为："+entity.getBatchCode(), map);
	        } catch (RuntimeException e) {
	            // The job is named by the batch code of the first accident person, so at least one
	            // accident person must exist. With none, get(0) throws, and this block unlocks and
	            // rethrows.
	            signUnlock(list,user,entity);
	            throw e;
	        }
	        //修改出险人信息
            ClaimAccidentsInfo claimAccidentsIndo = new ClaimAccidentsInfo();
            // Runs only after the job was started. The signer and date are handed to
            // updateSingUser with the case id as the key.
            claimAccidentsIndo.setSignUser(user.getUserId().toString());
            claimAccidentsIndo.setSignDate(new Timestamp(System.currentTimeMillis()));
            claimAccidentsIndo.setClaimAcceptInfoId(entity.getId());
            claimAccidentsInfoService.updateSingUser(claimAccidentsIndo);
		    modelMap.put("ret","0");
        }else{
        	// The rank check's message is returned as data with ret -1; no task or lock has been
        	// created at this point.
        	LOG.debug("签批职级不够，需要高签批权限进行签批！");
        	modelMap.put("ret","-1");
        	modelMap.put("data",validateStr);
        }
        return modelMap;
    }
    
    /**
     * 签批提交领导签批
     * @return Map<Object, Object> modelMap
     */
    @RequestMapping("submitSuperiorSigned")
    @ResponseBody
    public Object submitSuperiorSigned(HttpSession session, HttpServletRequest request,ClaimAcceptInfo entity,Long id){
        UserSession.getUserInfo(request);
        Map<Object, Object> modelMap = new HashMap<Object,Object>();
        // The reply carries the service's count as ret. A value below 1 adds a failure message.
        int ret = service.updateSuperiorSigned(id);
        modelMap.put("ret", ret);
        if(ret < 1){
        	modelMap.put("data","提交上级签批失败");
        }
        return modelMap;
    }
    
    /**
     * 整案否决
     * @param HttpSession session
     * @param HttpServletRequest request
     * @return Map<Object, Object> modelMap
     */
    @RequestMapping("vetoAll")
    @ResponseBody
    public Object vetoAll(HttpSession session, HttpServletRequest request,ClaimAcceptInfo entity,Long id){
        Map<Object, Object> modelMap = new HashMap<Object,Object>();
        User user = UserSession.getUserInfo(request);
        // The id may arrive on entity or as id. The bound entity is used as the update carrier, so
        // any other fields bound from the request travel with it.
        if(entity.getId() ==null || "".equals(entity.getId())){
            entity.setId(id);
        }
        ClaimAcceptInfo temp = service.findByPrimaryKey(entity.getId());
        // Only a closed case (state A3) can be vetoed as a whole; other states get ret -1.
        if(!"A3".equals(temp.getState())){
        	modelMap.put("ret","-1");
        	modelMap.put("data","案件没有结案!");
        	return modelMap;
        }
        entity.setState("A11");
        entity.setVetoUser(user.getUserId().toString());
        entity.setVetoDate(new Timestamp(System.currentTimeMillis()));
        try {
        	// The service performs the veto with "E6". An authorization record is added afterwards
        	// only when the session user has an authorized user, using the record as re-read after
        	// the veto.
        	service.signed(entity,"E6");
			if(user.getAuthorizedUserId() != null){
			    //添加授权信息
			    ClaimAcceptInfo caccept = service.findByPrimaryKey(entity.getId());
			    claimAuthorizedService.addAuth(new ClaimAuthorized(null, caccept.getId().toString(), caccept.getBatchCode(), null, null, caccept.getState(), null, user.getUserId(), user.getAuthorizedUserId(), user.getOrganId(), null, new Timestamp(System.currentTimeMillis()), null, "整案否决"));
			}
		} catch (Exception e) {
			LOG.debug(e);
			e.printStackTrace();
			//添加理赔外包扫描对账明细
			if(temp.getOutSource() !=null){
				// For outsourced cases, a failed veto is tracked as T12 with the exception message
				// as reason. ret -1 is then returned with that message; the exception is not
				// rethrown.
				String trackState = "T12";
				String failReason = e.getMessage();
				claimOutPutTrackService.addTrackMsg(temp.getBatchCode(),
						temp.getReceivingUnitNumber(), temp.getPolicyCode(),
						trackState, failReason);
			}
			modelMap.put("ret","-1");
			modelMap.put("data",e.getMessage());
		}
        return modelMap;
    }

    /**
     * 跳转至审核界面
     * @return Object
     */
    @RequestMapping("skipToAudit")
    public Object skipToAudit(HttpSession session, HttpServletRequest request,long id,String falg){
        ModelAndView  	view = new ModelAndView();
        view.setViewName("ybt/claim/claimAcceptInfo/ObtainAuditInfo");
        ClaimAcceptInfo entity = service.findById(id);
        // The bill count is attached before the view is filled; the view name fixes the page used.
        entity.setBillNum(service.getBillNumByAcceptInfoId(entity.getId()));
        ClaimPolicyInfo claimAcceptPolicyEntity = claimAcceptPolicyService.getClaimAcceptPolicyByCAId(id,entity.getPolicyCode());
        claimAcceptPolicyEntity.getPolicyCode();
        String ifOutCase = "";
        // ifOutCase is "is" for any case with an out_source value and "" otherwise.
        if(entity.getOutSource() !=null){
        	ifOutCase = "is";
        }
        LOG.debug("参数变量falg="+falg);
        view.addObject("entity", entity);
        view.addObject("cAPEntity", claimAcceptPolicyEntity);
        view.addObject("falg", falg);
        view.addObject("ifOutCase", ifOutCase);
        return view;
    }
    
    /**
     * 查询claimApectInfo
     * @return Object
     */
    @RequestMapping("getClaimAcceptInfo")
    @ResponseBody
    public Object getClaimAcceptInfo(HttpSession session, HttpServletRequest request,long id){
        // JSON counterpart of skipToAudit: the same record with its bill count and its accepted
        // policy.
        ClaimAcceptInfo entity = service.findById(id);
        entity.setBillNum(service.getBillNumByAcceptInfoId(entity.getId()));
        ClaimPolicyInfo claimAcceptPolicyEntity = claimAcceptPolicyService.getClaimAcceptPolicyByCAId(id,entity.getPolicyCode());
        Map<Object, Object> modelMap = new HashMap<Object,Object>();
        modelMap.put("ret", "0");
        modelMap.put("data", entity);
        modelMap.put("cAPEntity", claimAcceptPolicyEntity);
        return modelMap;
    }
    
    /**
     * 跳转至签批界面
     * @param id 业务受理主键
     * @param falg 
     * @param pendingSignNum 待签批数量
     * @param batchCode 批次案件号
     * @return Object
     */
    @RequestMapping("skipToSign")
    public Object skipToSign(HttpSession session, HttpServletRequest request,long id,String falg,int pendingSignNum,String batchCode,String payAmount,String isVetoCase,String outVetoCase,String outcase){
    	LOG.debug("进入skipToSign方法,参数:batchCode"+batchCode+"isVetoCase"+isVetoCase+"outVetoCase"+outVetoCase+"outcase"+outcase);
        User user = UserSession.getUserInfo(request);
        ModelAndView  	view = new ModelAndView();
        // payAmount is both passed to the service and parsed into signMaxAmount, so it must be a
        // decimal string; null or non-numeric text throws.
        ClaimAcceptInfo entity = service.skipToSign(id,falg,user,batchCode,payAmount);
        entity.setSignMaxAmount(new BigDecimal(payAmount));
        boolean isNuclearStaff = service.getIsNuclearStaff(user.getUserId()+"",user.getOrganId());
        view.setViewName("ybt/claim/claimAcceptInfo/ClaimAcceptInfoSign");
        entity.setPendingSignNum(pendingSignNum);
        view.addObject("entity", entity);
        view.addObject("isNuclearStaff",isNuclearStaff);
        view.addObject("cAPEntity", entity.getClaimPolicyInfo());
        view.addObject("isVetoCase",isVetoCase);
        view.addObject("outVetoCase",outVetoCase);
        view.addObject("outcase",outcase);
        return view;
    }
    
    /**
     * 跳转至签批确认界面
     * @param id
     * @return Object
     */
    @RequestMapping("skipToSignConfirmation")
    @ResponseBody
    public Object skipToSignConfirmation(HttpSession session, HttpServletRequest request,long id,String falg,int pendingSignNum,String batchCode){
        User user = UserSession.getUserInfo(request);
        // userId in the reply is the session user's authorized user id, not the user's own id, and
        // may be null.
        Long userId = user.getAuthorizedUserId();
        Map<Object, Object> modelMap = new HashMap<Object,Object>();
        int returnCode = 0;
        String returnInfo =  service.skipToSignConfirmation(id,falg,user,batchCode);
        // ret 1 means the service returned a message, which is passed as data; null gives ret 0.
        if(returnInfo != null){
            returnCode = 1;
        }
        ClaimAcceptInfo claimAcceptInfo = service.isVeto(id);
        String isVeto = "";
        // isVeto is "yes" only when the case has both a veto reason and an out_source. ifVeto and
        // ifOut report the two conditions separately.
        if(claimAcceptInfo.getVetoReason()!=null && claimAcceptInfo.getOutSource() != null){
            isVeto  = "yes";
        }else{
        	isVeto = "no";
        }
        String ifVeto ="";
        if(claimAcceptInfo.getVetoReason()!=null){
        	ifVeto = "yes";
        }else{
        	ifVeto ="no";
        }
        String ifOut = "";
        if(claimAcceptInfo.getOutSource() != null){
        	ifOut = "yes";
        }else{
        	ifOut = "no";
        }
        modelMap.put("ifVeto", ifVeto);
        modelMap.put("isVeto", isVeto);
        modelMap.put("ifOut",ifOut);
        modelMap.put("ret", returnCode);
        modelMap.put("data", returnInfo);
        modelMap.put("userId", userId);
        return modelMap;
    }
    
    /**
     * 公开账户公开原因
     * @param id
     * @return Object
     */
    @RequestMapping("releaseToPublic")
    @ResponseBody
    public Object releaseToPublic(HttpSession session, HttpServletRequest request,long id){
        // Sends the modifier, time and case id to releaseToPublic in one map, and answers ret 0
        // whenever it returns.
        User user = UserSession.getUserInfo(request);
        Long userId = user.getUserId();
        Map<Object, Object> modelMap = new HashMap<Object,Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("modifyUser", userId.toString());
        map.put("modifyDate", new Timestamp(System.currentTimeMillis()));
        map.put("id", id);
        service.releaseToPublic(map);
        modelMap.put("ret", "0");
        return modelMap;
    }
    
    /**
     * 跳转领导否决
     * @param id
     * @return Object
     */
    @RequestMapping("veto")
    public Object veto(HttpSession session, HttpServletRequest request,long id){
        ModelAndView  	view = new ModelAndView();
        view.setViewName("ybt/claim/claimAcceptInfo/ChiefVetoAcceptInfoMsg");
        ClaimAcceptInfo entity = service.findByPrimaryKey(id);
        entity.setDeclaredAmount(service.getDeclaredAmount(id));
        List<ClaimBillInfo> list = claimBillInfoService.getListByClaimAcceptInfoId(id);
        // Pay and happen amounts are filled only when the case has bills; otherwise those fields
        // keep the values loaded with the record.
        if(list != null && list.size() !=0){
        	ClaimAcceptInfo bill = service.getPayAmountAndHappenAmount(id);
        	entity.setPayAmount(bill.getPayAmount());
        	entity.setHappenAmount(bill.getHappenAmount());
        }
        entity.setVetoAllFlag(service.getVetoFlag(id));
        // The public-account amount goes to the view separately from the entity.
        Double publicAccount = service.getPublicAccountAmount(id);
        view.addObject("publicAccount", publicAccount);
        view.addObject("entity", entity);
        return view;
    }
    
    /**
     * 跳转领导否决明细
     * @param id
     * @return Object
     */
    @RequestMapping("vetoDetails")
    public Object vetoDetails(HttpSession session, HttpServletRequest request,long id){
        ModelAndView  	view = new ModelAndView();
        view.setViewName("ybt/claim/claimAcceptInfo/ChiefVetoAcceptInfoDetails");
        // The accident person's case id and policy code select both the case and its accepted
        // policy.
        ClaimAccidentsInfo entity = claimAccidentsInfoService.getVetoClaimInfoByPrimaryKey(id);
        ClaimAcceptInfo claimAcceptInfo = service.findByPrimaryKey(entity.getClaimAcceptInfoId());
    	ClaimPolicyInfo claimAcceptPolicy = claimAcceptPolicyService.getClaimAcceptPolicyByCAId(entity.getClaimAcceptInfoId(), entity.getPolicyCode());
        view.addObject("accidentEntity", entity);
        view.addObject("acceptEntity", claimAcceptInfo);
        view.addObject("acceptPolicyEntity", claimAcceptPolicy);
        return view;
    }
    
    /**
     *查询
     * @param id
     * @return Object
     */
    @RequestMapping("findById")
    public Object findById(HttpSession session, HttpServletRequest request,long id,String isModify){
        ModelAndView  	view = new ModelAndView();
        // isModify "0" opens the read-only detail page. Any other value, including null, opens the
        // edit page.
        if("0".equals(isModify)){
        	view.setViewName("ybt/claim/claimAcceptInfo/ClaimAcceptInfoDetail");
        }else{
        	view.setViewName("ybt/claim/claimAcceptInfo/ClaimAcceptInfoUpdate");
        }
        ClaimAcceptInfo entity = service.findByPrimaryKey(id);
        ClaimPolicyInfo claimAcceptPolicyEntity = claimAcceptPolicyService.getClaimAcceptPolicyByCAId(id,entity.getPolicyCode());
        view.addObject("entity", entity);
        view.addObject("cAPEntity", claimAcceptPolicyEntity);
        return view;
    }
    
    /**
     *修改
     * @param id
     * @return Object
     */
    
    @RequestMapping("findByIdForAudit")
    public Object findByIdForAudit(HttpSession session, HttpServletRequest request,long id){
        
        UserSession.getUserInfo(request);
        ModelAndView  view  = new ModelAndView();
        view.setViewName("ybt/claim/claimAcceptInfo/ClaimAcceptInfoUpdateForAudit");
        ClaimAcceptInfo entity = service.findById(id);
        // Opening the case for audit also calls updateDeclare for it before the policy is read.
        service.updateDeclare(id);
        ClaimPolicyInfo claimAcceptPolicyEntity = claimAcceptPolicyService.getClaimAcceptPolicyByCAId(id,entity.getPolicyCode());
        view.addObject("entity", entity);
        view.addObject("cAPEntity", claimAcceptPolicyEntity);
        return view;
    }
    
    /**
     * 查询案件信息
     * @param id
     * @return Object
     */
    @RequestMapping("queryCaseMsg")
    public Object queryCaseMsg(HttpSession session, HttpServletRequest request,long id,String policyCode){
       
        ClaimAcceptInfo entity = service.skipToSign01(id);
        // A second entity carrying only the id, with state null, is used for the count, so the
        // total is not narrowed by the state of the loaded record.
        ClaimAcceptInfo entity01 = new ClaimAcceptInfo();
        entity01.setId(entity.getId());
        entity01.setState(null);
        entity.setCalcuAmount(service.getCalcuAmount(entity.getBatchCode()));
        entity.setTotalPeople(service.gatAccidentsNumByAcceptId(entity01));
        ClaimPolicyInfo claimAcceptPolicyEntity = claimAcceptPolicyService.getClaimAcceptPolicyByCAId(id,entity.getPolicyCode());
        ModelAndView     view     = new ModelAndView();
        view.setViewName("ybt/claim/claimAcceptInfo/SearchClaimCaseMsg");
        // The sum is computed only when all three amounts are present, and each is rounded half-up
        // to two places before adding. Example: 10.126, 5.5 and 0.004 give 10.13 + 5.50 + 0.00 =
        // 15.63. If any amount is null, the sum is 0.00.
        if(entity.getPayAmount2() != null && entity.getPayAmount3() != null && entity.getPayAmount4() != null){
        	BigDecimal p2 = new BigDecimal(entity.getPayAmount2()).setScale(2,BigDecimal.ROUND_HALF_UP);
        	BigDecimal p3 = new BigDecimal(entity.getPayAmount3()).setScale(2,BigDecimal.ROUND_HALF_UP);
        	BigDecimal p4 = new BigDecimal(entity.getPayAmount4()).setScale(2,BigDecimal.ROUND_HALF_UP);
        	BigDecimal add = p2.add(p3).add(p4);
        	double sum = add.doubleValue();
        	entity.setSum(sum);
        }else{
        	entity.setSum(0.00);
        }
        view.addObject("entity", entity);
        view.addObject("cAPEntity", claimAcceptPolicyEntity);
        return view;
    }
    
    /**
     * 查询理赔信息
     * @param id
     * @param policyCode
     * @return Object
     */
    @RequestMapping("queryClaimMsg")
    public Object queryClaimMsg(HttpSession session, HttpServletRequest request,long id,String isModify,String policyCode){
        ModelAndView  	view = new ModelAndView();
        view.setViewName("ybt/claim/claimAcceptInfo/ClaimMsgDetail");
        ClaimAcceptInfo entity = service.findByPrimaryKey(id);
        // The calculated amount comes from the policy code in the request, not from the record's
        // own policy code.
        entity.setCalcuAmount(service.calcuAmount(policyCode));
        view.addObject("entity", entity); 
        return view;
    }
 
 	/**
	 * 
	 * @param session
	 * @param request
	 * @param id  接案信息主键id
	 * @return 接案信息实体对象
	 */
	@RequestMapping("findByIdReadOnly")
	@ResponseBody
	public Object findByIdReadOnly(HttpSession session, HttpServletRequest request, long id,String isModify) {
		User user = UserSession.getUserInfo(request);
		ClaimAcceptInfo temp = service.findByPrimaryKey(id);
		// Reuses the signing-screen assembly, with no falg and a pay amount of "0", to fill the
		// read-only view. The batch code comes from the stored record.
		ClaimAcceptInfo entity = service.skipToSign(id, null, user, temp.getBatchCode(), "0");
		ClaimPolicyInfo claimAcceptPolicyEntity = claimAcceptPolicyService.getClaimAcceptPolicyByCAId(id,entity.getPolicyCode());
		Double publicAccount = service.getPublicAccountAmount(id);
		Map<Object, Object> modelMap = new HashMap<>();
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		modelMap.put("cAPEntity", claimAcceptPolicyEntity);
		modelMap.put("publicAccount", publicAccount);
		return modelMap;
	}
	
	/**
	 * 
	 * @Title: update 
	 * @Description: 案件修改及结论登记时编辑接案信息和理赔保单信息
	 * @param session
	 * @param request
	 * @param entity  接案信息实体对象
	 * @return modelMap
	 */
	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request, ClaimAcceptInfo entity, long id, int flag,
			String policyInfoUpdated,String batchNo ,String str) {
		User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<>();
		//修改保存理赔保单资金支付信息表
		if(policyInfoUpdated != null && !"".equals(policyInfoUpdated)){
			// Each product entry updates the funds of its product-money row for this case, or adds
			// a new row with creator and time when none exists.
			JSONArray policyInfoArray = toUpdateJson(policyInfoUpdated);
			ClaimInsureProduct[] policyInfoRulesettings = (ClaimInsureProduct[]) JSONArray.toArray(policyInfoArray,
					ClaimInsureProduct.class);
			for (ClaimInsureProduct element : policyInfoRulesettings) {
				LOG.debug("修改的险种数据" + element.toString());
				ClaimProductMoney claimProductMoney = new ClaimProductMoney();
				claimProductMoney.setClaimAcceptInfoId(entity.getId());
				claimProductMoney.setProductId(element.getProductId());
				claimProductMoney.setProductName(element.getProductName());
				claimProductMoney.setProductNum(element.getProductNum());
				claimProductMoney.setFundsProvided(element.getFundsProvided());
				claimProductMoney.setOrgCode(user.getOrganId());
				claimProductMoney.setDelFlag("0");
				
				ClaimProductMoney productMoney = claimProductMoneyService.getEntityByAcceptInfoIdAndProductId(claimProductMoney);
				
				if(productMoney == null){
					claimProductMoney.setCreateUser(user.getUserId().toString());
					claimProductMoney.setCreateDate(new Timestamp(System.currentTimeMillis()));
					claimProductMoneyService.add(claimProductMoney);
				}else{
					productMoney.setFundsProvided(element.getFundsProvided());
					productMoney.setModifyUser(user.getUserId().toString());
					productMoney.setModifyDate(new Timestamp(System.currentTimeMillis()));
					claimProductMoneyService.update(productMoney);
				}
			}
		}
		
		
		// When the batch has veto records and flag is 2, the conclusion is registered first. Any
		// code other than "000" ends the call with ret -1, after the product-money changes above
		// were already saved.
		int num = service.getAcceptIsVeto(batchNo);
		if (num > 0 && flag == 2) {
			entity.setBatchCode(batchNo);
			//注册结论时校验
			ClaimNoRegister cpi = service.registerConclusion(entity);
			if (!"000".equals(cpi.getErrorCode())) {
				modelMap.put("ret", "-1");
				return  modelMap;
			}
		}

		// The id bound on entity wins; the separate id is used only when entity has none.
		if (entity.getId() == null) {
			entity.setId(id);
		}
		
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyUser(user.getUserId().toString());
		entity.setAcceptAmount(entity.getAcceptAmount());
		// Claim result "2" sets A10 and also updates the accident persons' state. Any other result
		// sets A1. updateClaimInfoState runs before the record update.
		if("2".equals(entity.getClaimResult()))
		{
			entity.setState("A10");
			service.updateClaimInfoState(entity, null);
			claimAccidentsInfoService.updateClaimAccidentsInfoState(entity);
		}else
		{
			entity.setState("A1");
			service.updateClaimInfoState(entity, null);
		}
		service.update(entity);
		
		// Result "1" additionally runs updateClaimAcceptInfoNull after the update.
		if("1".equals(entity.getClaimResult()))
		{
			service.updateClaimAcceptInfoNull(entity.getId());
		}
		
		// The record is reloaded so the reply and the tracking entry use stored values. str "is"
		// adds a tracking entry with state T8.
		entity = service.findByPrimaryKey(entity.getId());
		if ("is".equals(str)) {
			String trackState = "T8";// 通知公司已结案
			claimOutPutTrackService.addCaseTrack(entity.getBatchCode(), entity.getReceivingUnitNumber(),
					entity.getPolicyCode(), trackState);
		}
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	/**
	 * 
	 * @Title: updateFounds
	 * @Description: 案件修改及结论登记时编辑接案信息和理赔保单信息
	 * @param session
	 * @param request
	 * @param entity  接案信息实体对象
	 * @return modelMap
	 */
	@RequestMapping("updateFounds")
	@ResponseBody
	public Object updateFounds(HttpSession session, HttpServletRequest request, ClaimAcceptInfo entity, Long id,
			String policyInfoUpdated) {
		User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<>();
		String flag = "1";
		//判断事故人数信息是否定过
		Boolean updateFlag = claimAccidentsInfoService.getUpdateFlag(id);
		// getUpdateFlag decides whether anything is saved. When it is false, nothing is written
		// and flag "0" is returned with the request's entity.
		if( updateFlag ){
			//修改保存理赔保单资金支付信息表
			if(policyInfoUpdated != null && !"".equals(policyInfoUpdated)){
				JSONArray policyInfoArray = toUpdateJson(policyInfoUpdated);
				ClaimInsureProduct[] policyInfoRulesettings = (ClaimInsureProduct[]) JSONArray.toArray(policyInfoArray,
						ClaimInsureProduct.class);
				for (ClaimInsureProduct element : policyInfoRulesettings) {
					LOG.debug("修改的险种数据" + element.toString());
					ClaimProductMoney claimProductMoney = new ClaimProductMoney();
					claimProductMoney.setClaimAcceptInfoId(entity.getId());
					claimProductMoney.setProductId(element.getProductId());
					claimProductMoney.setProductName(element.getProductName());
					claimProductMoney.setProductNum(element.getProductNum());
					claimProductMoney.setFundsProvided(element.getFundsProvided());
					claimProductMoney.setOrgCode(user.getOrganId());
					claimProductMoney.setDelFlag("0");
					
					ClaimProductMoney productMoney = claimProductMoneyService.getEntityByAcceptInfoIdAndProductId(claimProductMoney);
					
					if(productMoney == null){
						claimProductMoney.setCreateUser(user.getUserId().toString());
						claimProductMoney.setCreateDate(new Timestamp(System.currentTimeMillis()));
						claimProductMoneyService.add(claimProductMoney);
					}else{
						productMoney.setFundsProvided(element.getFundsProvided());
						productMoney.setModifyUser(user.getUserId().toString());
						productMoney.setModifyDate(new Timestamp(System.currentTimeMillis()));
						claimProductMoneyService.update(productMoney);
					}
				}
			}

			if (entity.getId() == null) {
				entity.setId(id);
			}
			
			entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
			entity.setModifyUser(user.getUserId().toString());
			service.update(entity);
			entity = service.findByPrimaryKey(entity.getId());
		}else{
			flag = "0";
		}
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		modelMap.put("flag", flag);
		return modelMap;
	}
	
	/*个险签批级别添加*/
	@RequestMapping("getSignLevel")
	@ResponseBody
	public Object getSignLevel(HttpSession session, HttpServletRequest request, String policyCode) {


		// The policy code is only logged; the levels returned do not depend on it.
		LOG.debug("根据该保单查找该保单下的所有分组编号：policyCode=" + policyCode);
		return service.getSignLevel();
	}

	/*
	 * ----------------------
	 * 函数 : batchCancel
	 * @description:理赔批次登记撤销功能
	 * @param session 
	 * @param request
	 * @param id 接案信息主键ID
	 * @param cancelReason 撤销原因ID
	 * @param cancelRemark 撤销具体原因
	 * @return Object
	 * ----------------------
	 */
	@RequestMapping("batchCancel")
	@ResponseBody
	public Object batchCancel(HttpSession session, HttpServletRequest request, Long id, String cancelReason,
			String cancelRemark) {
		Map<Object, Object> modelMap = new HashMap<>();
		User user = UserSession.getUserInfo(request);
		
		try {
			// On failure, outsourced cases get a T12 tracking entry with the reason. A
			// ServiceException carrying the message is then thrown, so a failed cancel never
			// answers ret "0".
			service.batchCancel(id, user, cancelReason, cancelRemark);
		} catch (Exception e) {
			LOG.debug(e);
			e.printStackTrace();
			ClaimAcceptInfo claimAcceptInfo = service.findByPrimaryKey(id);
			if(claimAcceptInfo.getOutSource() != null) {
				String trackState = "T12";//案件撤销失败
				String failReason = "案件撤销失败原因" + e.getMessage();
				claimOutPutTrackService.addTrackMsg(claimAcceptInfo.getBatchCode(), claimAcceptInfo.getReceivingUnitNumber(),claimAcceptInfo.getPolicyCode(),
					trackState,failReason);
			}
			throw new ServiceException("案件撤销失败,请联系运维人员:" + e.getMessage());
		}

		modelMap.put("ret", "0");
		return modelMap;
	}

	/**
	 * 
	 * @Title: isAllPublic
	 * @Description: 判断该批次下有无案件没有付完公共账户
	 * @param session
	 * @param request
	 * @param id
	 * 
	 * @return Object
	 * 
	 */

	@RequestMapping("isAllPublic")
	@ResponseBody
	public Object isAllPublic(HttpSession session, HttpServletRequest request, Long id) {
		// flag is "1" when isAllPublic counts any case. isUploadandEnd is "1" when nothing was
		// uploaded or when any case counts as ended; for example, an upload count of 0 with an end
		// count of 0 still gives "1".
		Map<Object, Object> modelMap = new HashMap<>();
		int countIsPublic = service.isAllPublic(id);// 真：有未交完之案件
		int countIsUpload = service.isUpload(id);
		int countIsEnd= service.isEnd(id);

		if (LOG.isDebugEnabled()) {
			LOG.debug("该批次下不在索赔公共池下个数" + countIsPublic + "批次Id ：" + id);
		}
		String flag = "";
		String isUploadandEnd = "";
		if (countIsPublic > 0) {
			flag = "1";
		}
		if(countIsUpload==0||countIsEnd>0) {
			isUploadandEnd = "1";
		}

		
		modelMap.put("flag", flag);
		modelMap.put("isUploadandEnd", isUploadandEnd);
		return modelMap;
	}

	/**
	 * 
	 * @Title: isVeto
	 * @Description: 判断是否有一件否决为是
	 * @param session
	 * @param request
	 * @param id
	 * 
	 * @return Object
	 * 
	 */

	@RequestMapping("isVeto")
	@ResponseBody
	public Object isVeto(HttpSession session, HttpServletRequest request, Long id) {

		if (LOG.isDebugEnabled()) {
			LOG.debug("该批次ID数" + id);
		}
		Map<Object, Object> modelMap = new HashMap<>();
		ClaimAcceptInfo claimAcceptInfo  = service.isVeto(id);
		String flag = "";
			// flag is "1" when the record has a veto user, and "" otherwise.
			if (claimAcceptInfo.getVetoUser() != null) {
				flag = "1";//否决为“是”
			}
		modelMap.put("flag", flag);
		return modelMap;
	}

	/**
	 * 上传文件
	 * 
	 * @param session
	 * @param request
	 * @param fileToUpload
	 * @param id
	 * @return Object
	 */

	@RequestMapping(value = "uploadAddFile")
	@ResponseBody
	public Object uploadAddFile(HttpSession session, HttpServletRequest request,
			@RequestParam MultipartFile[] fileToUpload, Long id, String flag, Long customId) {
		// Records a Quartz execution-log entry for the upload, runs the upload through the
		// service, then marks the log finished or failed.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		QrtzExecutionLog log = null;
		try {

			if (LOG.isDebugEnabled()) {
				LOG.debug("uploadAddFile方法开始批次id" + id + "模板Id:" + customId + "是否是修改导入标识" + flag);
			}
			ClaimAcceptInfo claimAcceptInfo = dao.getByPrimaryKey(id);
			new ClaimAcceptInfoAction();
			User user = UserSession.getUserInfo(request);
			// The JobDetail only describes the log entry: it is named by the batch code in the
			// upload group, with ExplainExcelJob as its class. Nothing is scheduled here.
			JobDetail jobDetail = new JobDetail();
			jobDetail.setName(claimAcceptInfo.getBatchCode());
			jobDetail.setGroup("理赔清单上传");
			jobDetail.setDescription("启动理赔上传文件任务时间");
			jobDetail.setJobClass(com.calronix.ybt.claim.job.ExplainExcelJob.class);
			// A failure to create the log is printed and ignored, leaving log null; the upload
			// still runs.
			try {
				log = qrtzExecutionLogService.add(jobDetail, user.getUserId().toString());
			} catch (Exception e) {
				if (LOG.isDebugEnabled()) {
					LOG.debug("qrtzExecutionLogService.add 失败!");
				}
				e.printStackTrace();
			}
			java.sql.Timestamp startTime = new java.sql.Timestamp(System.currentTimeMillis());
			if (LOG.isDebugEnabled()) {
				LOG.debug("文件上传开始时间"  + startTime);
			}
			if (LOG.isDebugEnabled()) {
				LOG.debug("理赔清单上传开始");
			}
			
			modelMap = new HashMap<>();

			service.uploadAddFile(fileToUpload, id, flag, customId, UserSession.getUserInfo(request));
			modelMap.put("ret", "0");
			modelMap.put("data", "congratulations,upload success！");
			if (LOG.isDebugEnabled()) {
				LOG.debug("上传数据完成");
			}
			// Marking the log finished is guarded separately, so a null log or a failure here does
			// not turn a finished upload into an error reply.
			try {
				qrtzExecutionLogService.completedMark(log.getId(),"启动理赔上传文件任务时间",QrtzExecutionLog.STATUS_FINISH);

			} catch (Exception e) {
				LOG.debug(e.getMessage());
				e.printStackTrace();
			}
			
		} catch (Exception e) {
			LOG.error("保存文件上传失败!", e);
			// A failed upload marks the log as error when the log exists, and answers ret -1 with
			// a fixed message. The cause appears only in the error log.
			if (log != null) {
				qrtzExecutionLogService.completedMark(log.getId(), "启动理赔上传文件任务失败", QrtzExecutionLog.STATUS_ERROR);
			}
			modelMap.put("ret", "-1");
			modelMap.put("data", "保存文件上传失败!");
			return modelMap;
		}
		return modelMap;
	}
	
	/**
	 * 
	 * @Title: queryAcceptInfoImageList 
	 * @Description: 理赔查询保单
	 * @param session
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param entity 查询条件实体（保单、保单持有人、被保险人）
	 * @param order
	 * @param sort
	 * @return Object
	 */
	@RequestMapping("queryAcceptInfoImageList")
	@ResponseBody
	public Object queryAcceptInfoImageList(  HttpSession session
			, HttpServletRequest request
			, PageList<ClaimAcceptInfo> pageList
			, int rows
			, int page
			, ClaimAcceptInfo entity
			, String order
			, String  flag
			, String sort
			, String queryFlag ) {
		
		User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<>();
		LOG.debug("查询条件实体" + entity);
		StringBuilder sb = new StringBuilder();
		/*标号为1代表跨机构查询，取所选机构中最下一级的机构号作为查询机构*/
		
		if("1".equals(flag) && !"".equals(queryFlag) && queryFlag != null){
			// Cross-organization scope needs flag "1" and a non-empty queryFlag. It starts at the
			// user's organization and is replaced by the most specific chosen region. Otherwise
			// rows are limited to the user's own org_code.
			String orgCode = user.getOrganId();
			if (!"".equals(entity.getProvince()) && !"000000".equals(entity.getProvince())
					&& (entity.getProvince() != null)) {
				orgCode = entity.getProvince();
			}
			if (!"".equals(entity.getCity()) && !"000000".equals(entity.getCity()) && (entity.getCity() != null)) {
				orgCode = entity.getCity();
			}
			if (!"".equals(entity.getCounty()) && !"000000".equals(entity.getCounty()) && (entity.getCounty() != null)) {
				orgCode = entity.getCounty();
			}
			//查询当前机构条件
			if(!"000000".equals(orgCode)){
				LOG.debug("查询机构条件" + orgCode);
				sb.append(" and org_code in "+service.getOrgCodeString(orgCode));
			}
		}else{
			sb.append(" and org_code='"+ user.getOrganId()+"'");
		}
		
		LOG.debug("查询机构条件" + sb.toString());
			// With queryFlag empty, the request filters are ignored. The list shows cases without
			// images whose acceptance date, compared by calendar day, lies between seven days
			// before today and today: run on day D, it covers D-7 to D inclusive.
			if(!"".equals(queryFlag) && queryFlag != null){
				pageList.setCondtitonStr(sb.toString() + getQueryCondition(request));
			}else{
				  //查询七天内的未导入影像案件
				  Date dateEnd = new Date();
				  SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
				  Calendar c = Calendar.getInstance();  
				  //过去七天  
				  c.add(Calendar.DATE, - 7);    
				  Date dateStart = c.getTime(); 
				pageList.setCondtitonStr(sb.append(" and nvl(PRESENCE_IMAGE,'N') = 'N' " + " and "
						+ " to_date(to_char(CLAIM_ACCEPT_DATE,'YYYY-MM-DD'),'YYYY-MM-DD') >=" + "to_date('"
						+ sdf.format(dateStart).toString() + "','YYYY-MM-DD')"
						+ "  and  " + " to_date(to_char(CLAIM_ACCEPT_DATE,'YYYY-MM-DD'),'YYYY-MM-DD') <=" + "to_date('"
						+ sdf.format(dateEnd).toString() + "','YYYY-MM-DD')").toString());
			}
		
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// The default is claim_accept_date descending; a valid order or sort replaces either part.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		} else {
			pageList.setOrderType("desc");
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		} else {
			pageList.setOrderField("claim_accept_date");
		}
		pageList = service.queryAcceptInfoImangeList(pageList);
		QueryBuilder.issue(session, pageList.getCondtitonStr());

		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

    /**
     * 理赔受理->按受理ID统计出险数量
     * 
     * @param session
     *            session对象
     * @param request
     *            请求对象
     * @param id
     *            理赔受理ID
     * @return modelMap
     */
    @RequestMapping("getAccidentsNum")
    public @ResponseBody Object getAccidentsNum(HttpSession session, HttpServletRequest request, Long id) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();

        ClaimAcceptInfo entity = new ClaimAcceptInfo();
        entity.setId(id);
        // Counts the case's accident persons with state D9 as part of the criteria, and returns
        // the count under flag.
        entity.setState("D9");

        Long num = service.gatAccidentsNumByAcceptId(entity);
        modelMap.put("ret", "0");
        modelMap.put("flag", num);
        return modelMap;
    }


    /**
     * Builds the shared filter text from request parameters; backFlag "true" drops every filter
     * and returns "". Each entry names a request parameter, the text placed before and after its
     * value, and the column expression it is compared with.
     */
    private String getQueryCondition(final HttpServletRequest request) {
        if ("true".equals(request.getParameter("backFlag"))) {
            return "";
        }
        return new QueryBuilder() {
            public void andCondition() {
                // The date bounds compare calendar days through to_char/to_date. expFinDateEnd,
                // claimAcceptDateEnd1 and expFinDateEnd1 carry "-1" after the date, so for the
                // same input their bound is one day earlier than the other end bounds. The state
                // entry renders upper-case STATE, which queryClaimOutPutTrack rewrites for T9.
                // singleCode closes its own subquery with ")".
                conditions = new String[] {
                        pushCondition(request, "claimInfoId", "= '", "'", "CLAIM_INFO_ID"),
                        pushCondition(request, "acceptUser", "= '", "'", "ACCEPT_NAME"),
                        pushCondition(request, "acceptUser1", "= '", "'", "ACCEPT_USER"),
                        pushCondition(request, "acquiringUser", "= '", "'", "acquiring_name"),
                        pushCondition(request, "acquiringUser01", "= '", "'", "acquiring_user"),
                        pushCondition(request, "acceptUserName", "= '", "'", "accept_user_name"),
                        pushCondition(request, "acquiringUserName", "= '", "'", "acquiring_user"),
                        pushCondition(request, "receivingUnitNumber", "like '", "%'",
                                "RECEIVING_UNIT_NUMBER"),
                        pushCondition(request, "vetoErrorDesc", "like '", "%'", "veto_error_desc"),
                        pushCondition(request, "batchCode", "= '", "'", "BATCH_CODE"),
                        pushCondition(request, "serialNumber", "= '", "'", "serial_number"),
                        pushCondition(request, "batchCode1", "= '", "'", "BATCH_CODE"),
                        pushCondition(request, "policyId", "= '", "'", "POLICY_ID"),
                        pushCondition(request, "singleCode", "= '", "')",
                                "id in(select t_claim_accidents_info.claim_accept_info_id "
                                        + "from t_claim_accidents_info "
                                        + "where t_claim_accidents_info.single_code"),
                        pushCondition(request, "policyCode", "= '", "'", "POLICY_CODE"),
                        pushCondition(request, "policyCode1", "= '", "'", "POLICY_CODE"),
                        pushCondition(request, "reporteNumber", "like '", "%'", "REPORTE_NUMBER"),
                        pushCondition(request, "beinHospitalNumber", "like '", "%'",
                                "BEIN_HOSPITAL_NUMBER"),
                        pushCondition(request, "applyType", "like '", "%'", "APPLY_TYPE"),
                        pushCondition(request, "receiptDateStart", ">=to_date('", "','YYYY-MM-DD')",
                                "RECEIPT_DATE"),
                        pushConditionEndDate(request, "receiptDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')", "RECEIPT_DATE"),
                        pushCondition(request, "handoverDateStart", ">=to_date('", "','YYYY-MM-DD')",
                                "HANDOVER_DATE"),
                        pushConditionEndDate(request, "handoverDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')", "HANDOVER_DATE"),
                        pushCondition(request, "claimAcceptDateStart", ">=to_date('",
                                "','YYYY-MM-DD')",
                                "to_date(to_char(CLAIM_ACCEPT_DATE,'YYYY-MM-DD'),'YYYY-MM-DD')"),
                        pushConditionEndDate(request, "claimAcceptDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')",
                                "to_date(to_char(CLAIM_ACCEPT_DATE,'YYYY-MM-DD'),'YYYY-MM-DD')"),
                        pushCondition(request, "expFinDateStart", ">=to_date('", "','YYYY-MM-DD')",
                                "to_date(to_char(close_case_date,'YYYY-MM-DD'),'YYYY-MM-DD')"),
                        pushConditionEndDate(request, "expFinDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')-1",
                                "to_date(to_char(close_case_date,'YYYY-MM-DD'),'YYYY-MM-DD')"),
                        pushCondition(request, "claimAcceptDateStart1", ">=to_date('",
                                "','YYYY-MM-DD')",
                                "to_date(to_char(CLAIM_ACCEPT_DATE,'YYYY-MM-DD'),'YYYY-MM-DD')"),
                        pushConditionEndDate(request, "claimAcceptDateEnd1", "<=to_date('",
                                "','YYYY-MM-DD')-1",
                                "to_date(to_char(CLAIM_ACCEPT_DATE,'YYYY-MM-DD'),'YYYY-MM-DD')"),
                        pushCondition(request, "expFinDateStart1", ">=to_date('", "','YYYY-MM-DD')",
                                "to_date(to_char(EXP_FIN_DATE,'YYYY-MM-DD'),'YYYY-MM-DD')"),
                        pushConditionEndDate(request, "expFinDateEnd1", "<=to_date('",
                                "','YYYY-MM-DD')-1",
                                "to_date(to_char(EXP_FIN_DATE,'YYYY-MM-DD'),'YYYY-MM-DD')"),
                        pushCondition(request, "applyNum", "like '", "%'", "APPLY_NUM"),
                        pushCondition(request, "billNum", "like '", "%'", "BILL_NUM"),
                        pushCondition(request, "claimResult", "like '", "%'", "CLAIM_RESULT"),
                        pushCondition(request, "noAcceptReason", "like '", "%'", "NO_ACCEPT_REASON"),
                        pushCondition(request, "state", "= '", "'", "STATE"),
                        pushCondition(request, "cancelReason", "like '", "%'", "CANCEL_REASON"),
                        pushCondition(request, "cancelUser", "like '", "%'", "CANCEL_USER"),
                        pushCondition(request, "cancelDateStart", ">=to_date('", "','YYYY-MM-DD')",
                                "CANCEL_DATE"),
                        pushConditionEndDate(request, "cancelDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')", "CANCEL_DATE"),
                        pushCondition(request, "cancelRemark", "like '", "%'", "CANCEL_REMARK"),
                        pushCondition(request, "vetoReason", "like '", "%'", "VETO_REASON"),
                        pushCondition(request, "vetoUser", "like '", "%'", "VETO_USER"),
                        pushCondition(request, "vetoDateStart", ">=to_date('", "','YYYY-MM-DD')",
                                "VETO_DATE"),
                        pushConditionEndDate(request, "vetoDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')", "VETO_DATE"),
                        pushCondition(request, "vetoRemark", "like '", "%'", "VETO_REMARK"),
                        pushCondition(request, "orgCode", "like '", "%'", "ORG_CODE"),
                        pushCondition(request, "createUser", "like '", "%'", "CREATE_USER"),
                        pushCondition(request, "createDateStart", ">=to_date('", "','YYYY-MM-DD')",
                                "CREATE_DATE"),
                        pushConditionEndDate(request, "createDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')", "CREATE_DATE"),
                        pushCondition(request, "modifyUser", "like '", "%'", "MODIFY_USER"),
                        pushCondition(request, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')",
                                "MODIFY_DATE"),
                        pushConditionEndDate(request, "modifyDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')", "MODIFY_DATE"),
                        pushCondition(request, "delFlag", "like '", "%'", "DEL_FLAG"),
                        pushCondition(request, "dataVersion", "like '", "%'", "DATA_VERSION"),
                        pushCondition(request, "closeCaseDateStart", ">=to_date('",
                                "','YYYY-MM-DD')", "close_case_date"),
                        pushConditionEndDate(request, "closeCaseDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')", "close_case_date"),
                        pushCondition(request, "presenceImage", "= '", "'", "nvl(PRESENCE_IMAGE,'N')"),
                        pushCondition(request, "companyName", "like '", "%'", "company_name"),
                        pushCondition(request, "insuredUnits", "like '", "%'", "insured_units"),
                        pushCondition(request, "signUser", "= '", "'", "sign_user"),
                        pushCondition(request, "companyName1", "like '", "%'", "company_name"),
                        pushCondition(request, "tpaId", "= '", "'", "i.out_source"),
                        pushCondition(request, "tpaId1", "= '", "'", "out_source")

                };
            }
        }.build();

    }
    /**
     * Filter text for the bill-entry lists, covering only batch, organization, policy and the
     * acceptance date range. backFlag "true" returns "".
     */
    private String queryBillEntryAcceptInfoList(final HttpServletRequest request) {
        if ("true".equals(request.getParameter("backFlag"))) {
            return "";
        }
        return new QueryBuilder() {
            public void andCondition() {
                conditions = new String[] {
                        pushCondition(request, "batchCode", "= '", "'", "batch_code"),
                        pushCondition(request, "orgCode", "= '", "'", "org_code"),
                        pushCondition(request, "policyCode", "= '", "'", "policy_code"),
                        pushCondition(request, "claimAcceptDateStart", ">=to_date('",
                                "','YYYY-MM-DD')", "claim_accept_date"),
                        pushConditionEndDate(request, "claimAcceptDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')", "claim_accept_date") };
            }
        }.build();

    }

    /**
     * 功能：通过查询条件查询待签单任务池信息
     */
    private String getTaskPoolConditionStr(final HttpServletRequest request) {
        if ("true".equals(request.getParameter("backFlag"))) {
            return "";
        }
        // Filter text for the sign pools. The exp_fin_date end bound uses a strict "<", unlike the
        // "<=" in the other builders. Both tpaId and tpaId1 map to out_source.
        return new QueryBuilder() {
            public void andCondition() {
                conditions = new String[] {
                        pushCondition(request, "batchCode", "= '", "'", "batch_code"),
                        pushCondition(request, "policyCode", "= '", "'", "policy_code"),
                        pushCondition(request, "signLevel", "= '", "'", "level_id"),
                        pushCondition(request, "companyName", "= '", "'", "company_name"),
                        pushCondition(request, "expFinDateStart", ">=to_date('", "','YYYY-MM-DD')",
                                "exp_fin_date"),
                        pushConditionEndDate(request, "expFinDateEnd", "<to_date('",
                                "','YYYY-MM-DD')", "exp_fin_date"),
                        pushCondition(request, "tpaId", "= '", "'", "out_source"),
                        pushCondition(request, "tpaId1", "= '", "'", "out_source"), };
            }
        }.build();
    }

    /**
     * Filter text for the flat batch-case query. The state entry renders lower-case state, which
     * the A14 rewrite in claimQueryAllList relies on.
     */
    private String claimQueryAllList(final HttpServletRequest request){
        if ("true".equals(request.getParameter("backFlag"))) {
            return "";
        }
        return new QueryBuilder() {
            public void andCondition() {
                conditions = new String[] {
                        pushCondition(request, "acquiringUser", "= '", "'", "acquiring_user"),
                        pushCondition(request, "acquiringUserId", "= '", "'", "acquiring_user_id"),
                        pushCondition(request, "id", "= '", "'", "id"),
                        pushCondition(request, "batchCode", "= '", "'", "batch_code"),
                        pushCondition(request, "policyCode", "= '", "'", "policy_Code"),
                        pushCondition(request, "state", "= '", "'", "state"),
                        pushCondition(request, "companyName", "= '", "'", "company_Name"),
                        pushCondition(request, "acquiringUserName", "= '", "'", "acquiring_user"),
                        pushCondition(request, "trialUser", "= '", "'", "trial_user"),
                        pushCondition(request, "acceptUser", "= '", "'", "accept_user"),
                        pushCondition(request, "signUser", "= '", "'", "sign_user"),
                        pushCondition(request, "vetoUser", "= '", "'", "veto_user"),
                        pushCondition(request, "claimAcceptDateStart", ">=to_date('",
                                "','YYYY-MM-DD')",
                                "claim_accept_date"),
                        pushConditionEndDate(request, "claimAcceptDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')",
                                "claim_accept_date"),
                        pushCondition(request, "closeCaseDateStart", ">=to_date('", "','YYYY-MM-DD')",
                                "close_case_date"),
                        pushConditionEndDate(request, "closeCaseDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')",
                                "close_case_date"),
                        pushCondition(request, "translationsOfStart", ">='", "' ", "translations_of"),
                        pushCondition(request, "translationsOfEnd", "<='", "'", "translations_of"),
                        pushCondition(request, "presenceImage", "= '", "'", "PRESENCE_IMAGE")
                };
            }
        }.build();
    }
    /**
     * Filter text for the joined batch-case query. Batch, policy and state are qualified with c.
     * to match sbJoin; the date columns are not qualified.
     */
    private String claimQuerySql(final HttpServletRequest request){
        if ("true".equals(request.getParameter("backFlag"))) {
            return "";
        }
        return new QueryBuilder() {
            public void andCondition() {
                conditions = new String[] {
                        pushCondition(request, "batchCode", "= '", "'", "c.batch_code"),
                        pushCondition(request, "policyCode", "= '", "'", "c.policy_Code"),
                        pushCondition(request, "state", "= '", "'", "c.state"),
                        pushCondition(request, "claimAcceptDateStart", ">=to_date('",
                                "','YYYY-MM-DD')",
                                "claim_accept_date"),
                        pushConditionEndDate(request, "claimAcceptDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')",
                                "claim_accept_date"),
                        pushCondition(request, "closeCaseDateStart", ">=to_date('", "','YYYY-MM-DD')",
                                "close_case_date"),
                        pushConditionEndDate(request, "closeCaseDateEnd", "<=to_date('",
                                "','YYYY-MM-DD')",
                                "close_case_date")
                };
            }
        }.build();
    }

    /**
     * 功能：将json字符串转换为json数据
     */
    private JSONArray toUpdateJson(String updated) {
        // Prepares the edited-rows text and parses it into a JSONArray for the funds-saving
        // endpoints.
        LOG.debug("需要修改的数据" + updated);
        // "\\\t" in Java source is a backslash followed by a real tab, so each of these removes a
        // backslash directly followed by a tab, newline or carriage return. A lone tab or newline
        // stays.
        updated = updated.replace("\\\t", "");
        updated = updated.replace("\\\n", "");
        updated = updated.replace("\\\r", "");
        LOG.debug("需要修改的数据" + updated);
        if (updated != null) {
            JsonConfig jsonConfig = new JsonConfig();
            // The value processor is registered for String values. It turns Date values into text
            // with the format pattern and turns nulls into "".
            jsonConfig.registerJsonValueProcessor(updated.getClass(), new JsonValueProcessor() {
                @Override
                public Object processArrayValue(Object value, JsonConfig jsonConfig) {
                    if (value instanceof Date) {
                        SimpleDateFormat sdf = new SimpleDateFormat(format);
                        return sdf.format((Date) value);
                    }
                    return (value == null) ? "" : value.toString();
                }

                @Override
                public Object processObjectValue(String key, Object value, JsonConfig jsonConfig) {
                    if (value instanceof Date) {
                        SimpleDateFormat sdf = new SimpleDateFormat(format);
                        return sdf.format((Date) value);
                    }
                    return (value == null) ? "" : value.toString();
                }
            });
            // Callers convert the returned array to ClaimInsureProduct[] with JSONArray.toArray
            // and iterate it.
            return JSONArray.fromObject(updated, jsonConfig);
        }
        return null;
    }


    @RequestMapping("seachClaimAcceptInfo")
    public @ResponseBody Object seachClaimAcceptInfo(HttpSession session,
                                                     HttpServletRequest request, String serialNumber,
                                                     String flag, String batchCode, String serialCode) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();

        ClaimOutProblem entity = new ClaimOutProblem();
        // flag "0" returns the company name for a serial number, and "1" returns the problem
        // record for a batch code. Any other value, including null, returns the accident
        // information for the single code.
        if ("0".equals(flag)) {
            entity.setSerialNumber(serialNumber);
            String companyName = claimOutProblemService.queryCompanyName(entity);
            modelMap.put("companyName", companyName);
        } else if ("1".equals(flag)) {
            entity.setBatchCode(batchCode);
            ClaimOutProblem outProblem = claimOutProblemService.queryBatchCode(entity);
            modelMap.put("entity", outProblem);
        } else {
            ClaimOutProblemSublist info = new ClaimOutProblemSublist();
            info.setSingleCode(serialCode);
            ClaimOutProblemSublist accidentInfo = claimOutProblemService.getAccidentsInfo(info);
            modelMap.put("entity", accidentInfo);

        }
        return modelMap;
    }

    @RequestMapping("findById1")
    public @ResponseBody Object findById1(HttpSession session, HttpServletRequest request, long id) {
        // JSON counterpart of findById: the record and its accepted policy, without a ret code.
        Map<Object, Object> modelMap = new HashMap<Object, Object>();

        ClaimAcceptInfo entity = service.findByPrimaryKey(id);
        ClaimPolicyInfo claimAcceptPolicyEntity = claimAcceptPolicyService.getClaimAcceptPolicyByCAId(id,
                entity.getPolicyCode());

        modelMap.put("entity", entity);
        modelMap.put("cAPEntity", claimAcceptPolicyEntity);
        return modelMap;
    }

}
