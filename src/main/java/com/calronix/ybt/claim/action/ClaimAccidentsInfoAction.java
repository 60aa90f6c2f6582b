/*
 * Spring MVC controller for per-person claim records (ClaimAccidentsInfo): it turns HTTP requests
 * into calls on ClaimAccidentsInfoService and related services and DAOs. Each endpoint returns
 * either a map serialized as the response body, a ModelAndView for a page, or an Excel workbook
 * streamed as a download. List endpoints build an SQL condition string from request parameters
 * with getQueryCondition or getQueryBillEntryAcceptInfoListCondition, add state and user filters,
 * and store the final condition with QueryBuilder.issue. The batch endpoints later receive a
 * condition back as queryPrerequisite, pass it through QueryBuilder.issued with the session, and
 * hand it to the service together with checked and unchecked id arrays. Workflow endpoints move
 * records through state codes such as D1, D2, D4, D6 and D8, and several also write authorization
 * rows through claimAuthorizedService, sign-return rows through addClaimSignReturn and outsourcing
 * track rows through claimOutPutTrackService.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.service.CompanyOrganService;
import com.calronix.common.authrity.service.UserService;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsProductDao;
import com.calronix.ybt.claim.dao.ClaimAsyncInfoDao;
import com.calronix.ybt.claim.dao.ClaimBillInfoDao;
import com.calronix.ybt.claim.dao.ClaimInfoDao;
import com.calronix.ybt.claim.dao.ClaimRecognizeeInfoDao;
import com.calronix.ybt.claim.dao.InvestigationInfoDao;
import com.calronix.ybt.claim.entity.AdjustmentMutexInfo;
import com.calronix.ybt.claim.entity.BillPay;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsProduct;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;
import com.calronix.ybt.claim.entity.ClaimAuthorized;
import com.calronix.ybt.claim.entity.ClaimBillInfo;
import com.calronix.ybt.claim.entity.ClaimInsureProduct;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.entity.ClaimRecognizeeInfo;
import com.calronix.ybt.claim.entity.ClaimSingReturnInfo;
import com.calronix.ybt.claim.service.AdjustmentMutexInfoService;
import com.calronix.ybt.claim.service.BillPayService;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAcceptPolicyService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimAsyncInfoService;
import com.calronix.ybt.claim.service.ClaimAuthorizedService;
import com.calronix.ybt.claim.service.ClaimBillInfoService;
import com.calronix.ybt.claim.service.ClaimInsureProductService;
import com.calronix.ybt.claim.service.ClaimOutPutTrackService;
import com.calronix.ybt.claim.service.ClaimPolicyInfoService;
import com.calronix.ybt.claim.service.ClaimRecognizeeInfoService;
import com.calronix.ybt.claim.service.ClaimSingReturnInfoService;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.claim.service.TpaService;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * 分单信息表Action.
 */
@Controller
@Scope("prototype")
@RequestMapping("/ClaimAccidentsInfoAction")
public class ClaimAccidentsInfoAction extends BaseAction {
	/**
	 * Commons Logging logger for this controller; export and batch failures are logged at error
	 * level before being rethrown as ServiceException, and most request tracing goes to debug.
	 */
	private Log LOG = LogFactory.getLog(ClaimAccidentsInfoAction.class);


	/**
	 * Service that runs the queries and state changes for the per-person records this controller
	 * works on; list paging, exports, batch submits, cancels and releases are all delegated to it.
	 */
	@Autowired(required = true)
	private ClaimAccidentsInfoService service;// 分单信息Service
	@Autowired(required = true)
	private BillPayService billPayService;
	@Autowired(required = true)
	private UserService userService;
	@Autowired(required = true)
	private QueryMessageService queryMessageService;
	@Autowired(required = true)
	private ClaimAcceptPolicyService claimAcceptPolicyService;// 投保信息Service
	@Autowired(required = true)
	private ClaimAcceptInfoService claimAcceptInfoService;
	@Autowired(required = true)
	private ClaimAuthorizedService claimAuthorizedService;
	@Autowired(required = true)
	private CompanyOrganService companyOrganService; // 机构Service
	@Autowired(required = true)
	private ClaimPolicyInfoService claimPolicyInfoService;// 保险保单信息Service

	/**
	 * The DAOs below are called directly, without a service, for narrow lookups: investigation
	 * counts, master insured records, the case number source, async-task checks, bill data,
	 * product liabilities and the accept record's sign fields.
	 */
	@Autowired(required = true)
	private InvestigationInfoDao investigationInfoDao;
	@Autowired(required = true)
	private ClaimRecognizeeInfoDao claimRecognizeeInfoDao;
	@Autowired(required = true)
	private ClaimInfoDao claimInfoDao;
	@Autowired(required = true)
	private ClaimAsyncInfoDao claimAsyncInfoDao;
	@Autowired(required = true)
	private ClaimBillInfoService claimBillInfoService;
	/**
	 * Holds the per-policy rows that submitAdjustment uses as a lock: it counts them by policy
	 * code, adds one, and removes it again in a finally block.
	 */
	@Autowired(required = true)
	private AdjustmentMutexInfoService adjustmentMutexInfoService;
	@Autowired(required = true)
	private ClaimBillInfoDao claimBillInfoDao;
	@Autowired(required = true)
	private ClaimRecognizeeInfoService claimRecognizeeInfoService;
	/**
	 * Used only by batchAdjustment, to schedule the one-off job that runs the batch adjustment in
	 * the background.
	 */
	@Autowired(required = true)
	private QrtzTriggersService qrtzTriggersService;
	@Autowired(required = true)
	private ClaimAccidentsProductDao claimAccidentsProductDao;
	@Autowired(required = true)
	private ClaimInsureProductService claimInsureProductService;
	@Autowired(required = true)
	private ClaimAcceptInfoDao claimAcceptInfoDao;
	@Autowired(required = true)
	private ClaimAsyncInfoService claimAsyncInfoService;
	/**
	 * Used only by signReturn, to look up the endpoint code for an outsourced sign-return from the
	 * accept record's outSource.
	 */
	@Autowired(required = true)
	private TpaService tpaService;// 外包接口Service
	/**
	 * Receives the T4, T11 and T12 track rows written by submitApproval, signReturn and
	 * accidentsInfoVeto.
	 */
	@Autowired(required = true)
	private ClaimOutPutTrackService claimOutPutTrackService;// 外包返回的追踪表
	
	/**
	 * Stores sign-return rows through addClaimSignReturn and answers querySingReturnFlay, which
	 * submitApproval and submitBatchApproval use to find a pending sign-return batch.
	 */
	@Autowired(required = true)
	private ClaimSingReturnInfoService signInfoService;//签批退回
	
	/**
	 * 分单终端提交审核（批量）
	 * 
	 * @param changeIds
	 * @param cacelIds1
	 * @param cacelIds2
	 * @param queryPrerequisite1
	 * @param queryPrerequisite2
	 * @param flagDg1
	 * @param flagDg2
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("submitBatchEAV")
	@ResponseBody
	public Object submitBatchEAV(HttpSession session, HttpServletRequest request, Long[] changeIds, Long[] cacelIds1,
			Long[] cacelIds2, String queryPrerequisite1, String queryPrerequisite2, boolean flagDg1, boolean flagDg2,
			String batchCode) {

		// Both conditions arrive from the page and are passed through QueryBuilder.issued with the
		// session before the service sees them; the suffixes 1 and 2 keep two independent sets of
		// cancel ids, conditions and select-all flags.
		queryPrerequisite1 = QueryBuilder.issued(session, queryPrerequisite1);
		queryPrerequisite2 = QueryBuilder.issued(session, queryPrerequisite2);
		User user = UserSession.getUserInfo(request);
		LOG.debug("\u6279\u91cf\u63d0\u4ea4\u5ba1\u6838\u5f00\u59cb");
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// 放置success和fail
		Map<String, Object> map = new HashMap<String, Object>();

		// The service returns a map of outcomes, which replaces the empty map created above; it is
		// sent under 'result' with ret fixed at '0', so the page has to read failures from the map
		// itself.
		map = service.submitBatchEAV(changeIds, cacelIds1, cacelIds2, queryPrerequisite1, queryPrerequisite2, flagDg1,
				flagDg2, user, batchCode);

		modelMap.put("ret", "0");
		modelMap.put("result", map);

		LOG.debug("\u6279\u91cf\u63d0\u4ea4\u5ba1\u6838\u7ed3\u675f");
		return modelMap;

	}

	/**
	 * 查询审核用户
	 * 
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("findAuditUser")
	@ResponseBody
	public Object findAuditUser(HttpSession session, HttpServletRequest request, long claimAcceptInfoid) {
		Map<Object, Object> modelMap;
		// Precondition: the id must exist, since getState is called on the result with no null
		// check.
		ClaimAcceptInfo entity = claimAcceptInfoService.findById(claimAcceptInfoid);
		if ("A9".equals(entity.getState()) || "A3".equals(entity.getState())) {// 已经签批满额或在异步处理中，就给页面返回-1，提示不能选择人员提交审核
			modelMap = new HashMap<>();
			modelMap.put("ret", "-1");
			modelMap.put("data", "\u8be5\u6848\u4ef6\u5df2\u7ecf\u7b7e\u6279\u901a\u8fc7\u6216\u5728\u5f02\u6b65\u5904\u7406\u4e2d\uff01");
			return modelMap;
		}
		modelMap = new HashMap<Object, Object>();
		User user = UserSession.getUserInfo(request);

		// Candidate auditors are looked up by the organ of the logged-in user, not by the organ of
		// the case.
		List<User> list = service.findAuditUser(user.getOrganId());
		modelMap.put("ret", "0");
		modelMap.put("data", list);

		return modelMap;
	}

	/**
	 * 查看否决原因
	 * 
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("seeVetoReason")
	@ResponseBody
	public Object seeVetoReason(HttpSession session, HttpServletRequest request, long claimAcceptInfoid) {
		// Whatever isVeto returns for the accept record is passed back unchanged under 'data',
		// with ret '0' in every case.
		ClaimAcceptInfo entity = claimAcceptInfoService.isVeto(claimAcceptInfoid);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", entity);

		return modelMap;
	}

	/**
	 * 签批人员清单列表导出
	 * 
	 * @param session
	 * @param request
	 * @param response
	 */
	@RequestMapping("singAccidentExportList")
	public void singAccidentExportList(HttpSession session, HttpServletResponse response, HttpServletRequest request,
			ClaimAcceptInfo ClaimAcceptInfo, String flag) throws IOException {
		UserSession.getUserInfo(request);
		PageList<ClaimAccidentsInfo> pageList = new PageList<ClaimAccidentsInfo>();
		String sql = "";
		// Unlike accidentExportList, no user filter is added here: every record in state D4 or D5
		// that matches the request filters is exported.
		sql = " and state in ('D4', 'D5') ";
		pageList.setCondtitonStr(getQueryCondition(request) + sql);
		// A page size of 999999999 on page 1 puts every matching row into a single page, so the
		// workbook holds the full result rather than one screen of it.
		pageList.setPageSize(999999999);
		pageList.setCurrentPage(1);
		Map<Object, Object> map = service.getSingAccidentExportList(pageList);

		// The service hands back the workbook under the key 'workbook'; if that key were missing,
		// the write below would fail inside the try and surface as a ServiceException.
		HSSFWorkbook workbook = (HSSFWorkbook) map.get("workbook");

		try {
			// reset clears buffered output and headers before the attachment headers are set; the
			// Servlet API throws IllegalStateException if the response has already been committed.
			response.reset();
			// The file name is URL-encoded as UTF-8 so its non-ASCII characters survive in the
			// Content-Disposition header.
			response.setHeader("Content-Disposition",
					"attachment; filename=" + URLEncoder.encode("\u4e8b\u6545\u8005\u6e05\u5355\u6e05\u5355\u4fe1\u606f.xls", "UTF-8"));
			response.setContentType("application/msexcel"); // 设置生成的文件类型
			if (LOG.isDebugEnabled())
				LOG.debug("\u6848\u4ef6\u6e05\u5355\u4fe1\u606f\uff0c\u8fd4\u56de\u5ba2\u6237\u7aef!");

			workbook.write(response.getOutputStream());
		} catch (Exception e) {
			LOG.debug(e.getMessage());
			LOG.error("\u4e0b\u8f7d\u6587\u4ef6\u5931\u8d25\uff0c\u8bf7\u8054\u7cfb\u7cfb\u7edf\u8fd0\u7ef4\u4eba\u5458\uff01", e);
			throw new ServiceException("\u4e0b\u8f7d\u6587\u4ef6\u5931\u8d25\uff0c\u8bf7\u8054\u7cfb\u7cfb\u7edf\u8fd0\u7ef4\u4eba\u5458\uff01");
		}
	}

	/**
	 * 人工审批清单列表导出
	 * 
	 * @param session
	 * @param request
	 * @param response
	 */
	@RequestMapping("accidentExportList")
	public void accidentExportList(HttpSession session, HttpServletResponse response, HttpServletRequest request,
			ClaimAcceptInfo ClaimAcceptInfo, String flag) throws IOException {
		User user = UserSession.getUserInfo(request);
		PageList<ClaimAccidentsInfo> pageList = new PageList<ClaimAccidentsInfo>();
		String sql = "";
		// Restricted to states D2 and D3 and to rows whose audit_user is the current user's id;
		// the same service export method as the D4/D5 export builds the workbook.
		sql = " and state in ('D2', 'D3') and audit_user='" + user.getUserId() + "'";
		pageList.setCondtitonStr(getQueryCondition(request) + sql);
		pageList.setPageSize(999999999);
		pageList.setCurrentPage(1);
		Map<Object, Object> map = service.getSingAccidentExportList(pageList);

		HSSFWorkbook workbook = (HSSFWorkbook) map.get("workbook");

		try {
			response.reset();
			response.setHeader("Content-Disposition",
					"attachment; filename=" + URLEncoder.encode("\u4e8b\u6545\u8005\u6e05\u5355\u6e05\u5355\u4fe1\u606f.xls", "UTF-8"));
			response.setContentType("application/msexcel"); // 设置生成的文件类型
			if (LOG.isDebugEnabled())
				LOG.debug("\u6848\u4ef6\u6e05\u5355\u4fe1\u606f\uff0c\u8fd4\u56de\u5ba2\u6237\u7aef!");

			workbook.write(response.getOutputStream());
		} catch (Exception e) {
			LOG.debug(e.getMessage());
			LOG.error("\u4e0b\u8f7d\u6587\u4ef6\u5931\u8d25\uff0c\u8bf7\u8054\u7cfb\u7cfb\u7edf\u8fd0\u7ef4\u4eba\u5458\uff01", e);
			throw new ServiceException("\u4e0b\u8f7d\u6587\u4ef6\u5931\u8d25\uff0c\u8bf7\u8054\u7cfb\u7cfb\u7edf\u8fd0\u7ef4\u4eba\u5458\uff01");
		}
	}

	/**
	 * 票据导出清单列表导出
	 * 
	 * @param session
	 * @param request
	 * @param response
	 */
	@RequestMapping("claimBillExportList")
	@ResponseBody
	public Object claimBillExportList(HttpSession session, HttpServletResponse response, HttpServletRequest request,
			ClaimAccidentsInfo ClaimAccidentsInfo, Long id) throws IOException {
		PageList<ClaimAccidentsInfo> pageList = new PageList<ClaimAccidentsInfo>();
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(999999999);
		pageList.setCurrentPage(1);
		// The full filtered list is loaded in one page only to collect the ids of its rows for the
		// bill export.
		pageList = service.getByCondition(pageList);
		List<Long> idL = new ArrayList<Long>();
		HashMap modelMap = new HashMap();

		// 判断id是否有效
		if (id == null || !"".equals(id)) {
			for (ClaimAccidentsInfo e : pageList.getItems()) {
				idL.add(e.getId());
			}
		} else {
			idL.add(id);
		}

		if (idL.size() > 0) {
			// The service reports a problem under the key 'mssage' (spelled that way); in that
			// case an alert script is written to the response and a ServiceException is thrown, so
			// no workbook is sent.
			Map<Object, Object> map = claimBillInfoService.getClaimBillExportList(idL);

			if (map.get("mssage") != null) {
				response.setCharacterEncoding("UTF-8");
				response.setContentType("textml;charset=UTF-8");
				java.io.PrintWriter out = response.getWriter();
				out.println("<script>alert('" + map.get("mssage").toString() + "')</script>");
				out.flush();
				out.close();
				LOG.debug(map.get("mssage").toString());
				throw new ServiceException(map.get("mssage").toString());
			}

			HSSFWorkbook workbook = (HSSFWorkbook) map.get("workbook");
			try {
				response.reset();
				response.setHeader("Content-Disposition",
						"attachment; filename=" + URLEncoder.encode("\u7968\u636e\u5bfc\u51fa\u6e05\u5355.xls", "UTF-8"));
				response.setContentType("application/msexcel"); // 设置生成的文件类型
				if (LOG.isDebugEnabled()) {
					LOG.debug("\u7968\u636e\u5bfc\u51fa\u6e05\u5355\uff0c\u8fd4\u56de\u5ba2\u6237\u7aef!");
				}

				workbook.write(response.getOutputStream());
				// null is returned because the workbook has already been written to the response
				// body, so there is no map to serialize.
				return null;
			} catch (Exception e) {
				LOG.debug(e.getMessage());
				LOG.error("\u4e0b\u8f7d\u6587\u4ef6\u5931\u8d25\uff0c\u8bf7\u8054\u7cfb\u7cfb\u7edf\u8fd0\u7ef4\u4eba\u5458\uff01", e);
				throw new ServiceException("\u4e0b\u8f7d\u6587\u4ef6\u5931\u8d25\uff0c\u8bf7\u8054\u7cfb\u7cfb\u7edf\u8fd0\u7ef4\u4eba\u5458\uff01");
			}
		} else {
			// When no ids were collected, no file is produced and the JSON map carries rows '1'.
			modelMap.put("rows", "1");// 没有可操作的List
		}
		return modelMap;
	}

	/**
	 * 票据导出清单列表导出(全部)
	 * 
	 * @param session
	 * @param request
	 * @param response
	 */
	@RequestMapping("claimBillExportListAll")
	public void claimBillExportListAll(HttpSession session, HttpServletResponse response, HttpServletRequest request,
			ClaimAccidentsInfo ClaimAccidentsInfo, Long id, String billCode, String name, String idType1)
			throws IOException {
		PageList<ClaimAccidentsInfo> pageList = new PageList<ClaimAccidentsInfo>();
		pageList.setCondtitonStr(getQueryCondition(request));
		// Optional exact-match filters on name and idType1 are escaped with escapeSql and appended
		// after the request-built condition; null or empty values add nothing.
		if (!"".equals(name) && name != null) {
			pageList.setCondtitonStr(pageList.getCondtitonStr() + " and name = '" + StringEscapeUtils.escapeSql(name) + "'");
		}
		if (!"".equals(idType1) && idType1 != null) {
			pageList.setCondtitonStr(pageList.getCondtitonStr() + " and idType1 = '" + StringEscapeUtils.escapeSql(idType1) + "'");
		}
		pageList.setPageSize(999999999);
		pageList.setCurrentPage(1);
		pageList = service.getByCondition(pageList);
		List<Long> idL = new ArrayList<Long>();
		Map<Object, Object> map = new HashMap<Object, Object>();
		// Starts from an empty workbook, so when no ids are found a file with no rows is still
		// downloaded instead of an error.
		HSSFWorkbook workbook = new HSSFWorkbook();
		// 判断id是否有效
		if (id == null || !"".equals(id)) {
			for (ClaimAccidentsInfo e : pageList.getItems()) {
				idL.add(e.getId());
			}
		} else {
			idL.add(id);
		}

		if (idL.size() > 0) {
			// billCode is passed with the id list; the service fills the given workbook and
			// returns it.
			workbook = claimBillInfoService.getClaimBillExportList(workbook, idL, billCode);
		}
		try {
			response.reset();
			response.setHeader("Content-Disposition",
					"attachment; filename=" + URLEncoder.encode("\u7968\u636e\u5bfc\u51fa\u6e05\u5355.xls", "UTF-8"));
			response.setContentType("application/msexcel"); // 设置生成的文件类型
			if (LOG.isDebugEnabled()) {
				LOG.debug("\u7968\u636e\u5bfc\u51fa\u6e05\u5355\uff0c\u8fd4\u56de\u5ba2\u6237\u7aef!");
			}

			workbook.write(response.getOutputStream());
		} catch (Exception e) {
			LOG.debug(e.getMessage());
			LOG.error("\u4e0b\u8f7d\u6587\u4ef6\u5931\u8d25\uff0c\u8bf7\u8054\u7cfb\u7cfb\u7edf\u8fd0\u7ef4\u4eba\u5458\uff01", e);
			throw new ServiceException("\u4e0b\u8f7d\u6587\u4ef6\u5931\u8d25\uff0c\u8bf7\u8054\u7cfb\u7cfb\u7edf\u8fd0\u7ef4\u4eba\u5458\uff01");
		}

	}

	/**
	 * 查询内部银行信息
	 * 
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("queryBankInfo")
	@ResponseBody
	public Object queryBankInfo(HttpSession session, HttpServletRequest request) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The bank list goes back under 'data' with no 'ret' key, unlike most endpoints here.
		modelMap.put("data", service.queryBankInfo());

		return modelMap;
	}

	/**
	 * 根据条件查询分单信息
	 * 
	 * @param session
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param ClaimAccidentsInfo
	 * @param order
	 * @param sort
	 * @return
	 */
	@RequestMapping("searchClaimAccidentMsg")
	@ResponseBody
	public Object searchClaimAccidentMsg(HttpSession session, HttpServletRequest request,
			PageList<ClaimAccidentsInfo> pageList, int rows, int page, ClaimAccidentsInfo ClaimAccidentsInfo,
			String order, String sort) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// Filters come from the request through getQueryCondition; rows and page set the page size
		// and the page number of the PageList.
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// order is only accepted when it is asc or desc in any letter case, and sort only when it
		// consists of word characters; sort is then mapped from a field name to a column name, and
		// other values leave the PageList defaults.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order))
			pageList.setOrderType(order);
		if (sort != null && sort.matches("\\w+"))
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));

		// Unlike simpleQuery, the final condition is not stored with QueryBuilder.issue, so
		// select-all actions cannot reuse it.
		pageList = service.searchClaimAccidentMsg(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;
	}

	/**
	 * 查询单个权益核心理赔分单信息
	 * 
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("querySingleInfoByHttp")
	@ResponseBody
	public Object querySingleInfoByHttp(HttpSession session, HttpServletRequest request, ClaimAccidentsInfo entity) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		LOG.debug("\u5206\u5355\u4fe1\u606f\u67e5\u8be2\u63a5\u53e3\uff0c\u8bf7\u6c42\u53c2\u6570\uff1a" + entity.getPolicyCode() + "  ;  " + entity.getSingleCode() + "  ;  " + entity.getName() + "  ;  "
				+ entity.getGender() + "  ;  " + entity.getIdNumber() + "  ;  " + entity.getIdNumber() + "  ;  "
				+ entity.getBirthday());

		ClaimRecognizeeInfo obj = null;
		boolean flag = false;
		String error = "";
		// Any exception from the remote query is caught: its stack trace is captured as text,
		// logged, and saved with the batch code and message type C80000017, while obj stays null.
		try {
			obj = service.querySingleInfoByHttp(entity);

		} catch (Exception e) {
			LOG.debug(e.getMessage());
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw, true));
			flag = true;
			error = sw.toString();
			LOG.debug("\u5206\u5355\u4fe1\u606f\u67e5\u8be2\u63a5\u53e3\u62a5\u9519:" + sw.toString());
		}

		if (flag) {

			queryMessageService.saveErrorInfo(error, entity.getBatchCode(), "C80000017");
		}

		List<ClaimRecognizeeInfo> tempList = null;
		if (obj != null) {
			LOG.debug("\u5206\u5355\u4fe1\u606f\u67e5\u8be2\u63a5\u53e3\u8fd4\u56de\u4fe1\u606f:" + obj.toString());
			LOG.debug("\u8fd4\u56de\u503c\u6807\u5fd7resultCode :" + obj.getResultCode());
			LOG.debug("\u8fd4\u56de\u503c\u6807\u5fd7resultInfo :" + obj.getResultInfo());

			// 如果是附加险则将该附加险的主险信息返回
			if ("N".equals(obj.getMasterInsured())) {
				// For a record whose masterInsured is 'N', the stored row is reloaded to read
				// masterId1 and masterId2, and the master records for whichever of them are
				// non-null are returned under 'list'; in all other cases 'list' is null.
				ClaimRecognizeeInfo cr = claimRecognizeeInfoDao.getByPrimaryKey(obj.getId());
				List<Long> idList = new ArrayList();
				if (cr.getMasterId1() != null)
					idList.add(cr.getMasterId1());

				if (cr.getMasterId2() != null)
					idList.add(cr.getMasterId2());
				if (idList.size() != 0)
					tempList = claimRecognizeeInfoDao.getClaimRecognizeeInfoByIdList(idList);
			}

		} else {
			// A null result, whether from an exception or from the service, is replaced by a
			// placeholder with resultCode '096', so 'data' is never null in the response.
			obj = new ClaimRecognizeeInfo();
			obj.setResultCode("096");
			obj.setResultInfo("\u5206\u5355\u67e5\u8be2\u63a5\u53e3\u51fa\u9519");
		}
		modelMap.put("data", obj);
		modelMap.put("list", tempList);

		return modelMap;

	}

	/**
	 * 查询主险账户信息
	 * 
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("queryMainInsureMsg")
	@ResponseBody
	public Object queryMainInsureMsg(HttpSession session, HttpServletRequest request, ClaimAccidentsInfo entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The lookup uses only customerId; every other field bound onto the entity is ignored.
		modelMap.put("data", claimRecognizeeInfoService.queryMainInsureMsg(entity.getCustomerId()));
		modelMap.put("ret", "0");
		return modelMap;
	}

	/**
	 * 查询账户信息
	 * 
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("queryAccountInformation")
	@ResponseBody
	public Object queryAccountInformation(HttpSession session, HttpServletRequest request, ClaimAccidentsInfo entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("data", claimRecognizeeInfoService.queryAccountInformation(entity.getCustomerId()));
		// submitAdjustment is 'hidden' while an asynchronous task exists for the batch code and
		// 'show' otherwise; the account data is returned either way.
		if (claimAsyncInfoService.existsAsync(entity.getBatchCode())) {
			modelMap.put("submitAdjustment", "hidden");
		} else {
			modelMap.put("submitAdjustment", "show");
		}
		modelMap.put("ret", "0");
		return modelMap;
	}

	/**
	 * 录入查询接口数据
	 * 
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("addOrUpdata")
	@ResponseBody
	public Object addOrUpdata(HttpSession session, HttpServletRequest request, HttpServletResponse response,
			ClaimAccidentsInfo entity, String policyCode, Long policyId, Long claimRecognizeeInfoId, Long insuredNum,
			Long customerId, long claimAccidentsInfoId, String accountBalance) {
		entity.setPolicyCode(policyCode);
		entity.setPolicyId(policyId);
		entity.setClaimRecognizeeInfoId(claimRecognizeeInfoId);
		entity.setInsuredNum(insuredNum);
		entity.setCustomerId(customerId);
		// An empty accountBalance leaves the balance unset; any other value must parse as a
		// double, or NumberFormatException propagates to the caller.
		if (!accountBalance.equals("")) {
			Double ab = Double.parseDouble(accountBalance);
			entity.setAccountBalance(ab);
		}

		// claimAccidentsInfoId is a primitive long, so the choice comes down to its value: 0 goes
		// to add, which creates a new record with a fresh case number, and any other value goes to
		// update for that id.
		entity.setId(claimAccidentsInfoId);
		// 如果entity.getId()==null则之前没有录入过这个事故者，那么就新增事故者信息
		if ("".equals(entity.getId()) || entity.getId() == null || entity.getId() == 0) {
			return add(session, request, response, entity);
		}

		return update(session, request, entity, entity.getId());

	}

	/**
	 * 判断产品编号是不是录入特定编号
	 * 
	 * @param policyIdVal
	 * @return
	 */
	@RequestMapping("ifDisplay")
	@ResponseBody
	public Object ifDisplay(String policyIdVal) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Loads the products recorded under the given policy code and answers data true when any
		// product id is in the fixed list of six ids below, false otherwise, including when there
		// are no products.
		List<ClaimInsureProduct> record = claimInsureProductService.queryProductByPolicyCode(policyIdVal);
		List<Long> productIdList = new ArrayList<>();
		productIdList.add(60043L);
		productIdList.add(60390L);
		productIdList.add(62783L);
		productIdList.add(63566L);
		productIdList.add(64405L);
		productIdList.add(64423L);
		boolean flag = false;

		for (ClaimInsureProduct claimInsureProduct : record) {
			if (productIdList.contains(claimInsureProduct.getProductId())) {
				flag = true;
			}
		}
		modelMap.put("ret", "0");
		modelMap.put("data", flag);

		return modelMap;
	}

	/**
	 * 添加事故者信息
	 * 
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request, HttpServletResponse response,
			ClaimAccidentsInfo entity) {
		User user = UserSession.getUserInfo(request);
		if (LOG.isDebugEnabled()) {
			LOG.debug("User=" + user);
		}
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("\u65b0\u589e\u4fe1\u606f" + entity);
		// The case number comes from getUnm, which draws a number from claimInfoDao.getCoreNum on
		// each call and adds check digits.
		entity.setSingleCode(getUnm());
		entity.setCreateUser(user.getUserId().toString());
		entity.setEntryUser(user.getUserId().toString());
		entity.setEntryDate(new Timestamp(System.currentTimeMillis()));
		entity.setOrgCode(user.getOrganId());
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setDelFlag("0");
		entity.setSerialNumber("1");
		// New records start in state D1 with serial number '1' and delFlag '0', entered and
		// created by the current user, stamped with the current time and assigned to the user's
		// organ.
		entity.setState("D1");

		// 存在历史风险标记时，记录风险次数及说明
		int count = service.getOldMarkersRisk(entity);
		// getOldMarkersRisk counts earlier risk markers that match this entity; only a positive
		// count is stored, as text in markersRisk, and then the remark is fetched from the service
		// as well.
		if (count > 0) {
			entity.setMarkersRisk(count + "");
			entity.setMarkersRiskRemark(service.getMarkersRiskRemark(entity));
		}

		// The record returned by service.add replaces the local one, so the page receives whatever
		// the service filled in on insert.
		entity = service.add(entity);

		modelMap.put("ret", "0");
		modelMap.put("data", entity);

		return modelMap;
	}

	// 生成15位分案件号（含两位校验码，不足位数前补0）
	public String getUnm() {
		String returnString = null;

		// Builds the case number as tempnum, then two check digits, then the fixed suffix 903,
		// padded to 15 characters.
		Long tempnum = claimInfoDao.getCoreNum();
		// The check digits are 98 minus (tempnum followed by 903, times 100) mod 97, so they
		// always fall in 2..98 and take two digits; for tempnum 12345: 12345903 × 100 =
		// 1234590300, mod 97 = 5, check = 93.
		Long checkCode = 98 - ((tempnum * 1000 + 903) * 100) % 97;
		LOG.debug("\u4e24\u4f4d\u7684\u6821\u9a8c\u7801=" + checkCode);
		// The check digits are placed between tempnum and the 903 suffix: 12345 gives (1234500 +
		// 93) × 1000 + 903 = 1234593903.
		Long num = (tempnum * 100 + checkCode) * 1000 + 903;
		LOG.debug("num=" + num);

		// Shorter results are left-padded with zeros to 15 characters, so 1234593903 becomes
		// 000001234593903; a result already longer than 15 digits is returned as is, because the
		// padding loop then runs zero times.
		if (num.toString().length() != 15) {
			String temp = "";
			for (int i = 0; i < 15 - num.toString().length(); i++) {
				temp += "0";
			}

			returnString = temp + num.toString();
		} else {
			returnString = num.toString();
		}
		LOG.debug("\u6848\u4ef6\u53f7=" + returnString);

		return returnString;
	}

	/**
	 * 删除分单信息
	 * 
	 * @param session
	 * @param request
	 * @param entity
	 * @return
	 */
	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request, ClaimAccidentsInfo entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The bound entity goes to service.remove as it arrives; ret is '0' whenever remove
		// returns without throwing.
		service.remove(entity);

		modelMap.put("ret", "0");

		return modelMap;
	}

	/**
	 * Batch delete over two independent selections, each given by checked ids, unchecked ids, a
	 * stored condition and a select-all flag. For each selection that is present, gatVetoNum
	 * returns an id condition under 'value' and a message under 'Return'; the id conditions are
	 * joined into one clause for deleteCascadeById, and the accept-record ids read beforehand are
	 * each passed to updateAcceptDeclare.
	 */
	@RequestMapping("deleteByIds")
	@ResponseBody
	public Object deleteByIds(HttpSession session, HttpServletRequest request, Long[] cacelIds, boolean markAll,
			Long[] checkIds, String sqlwhere, Long[] cacelIds2, boolean markAll2, Long[] checkIds2, String sqlwhere2) {

		sqlwhere = QueryBuilder.issued(session, sqlwhere);
		sqlwhere2 = QueryBuilder.issued(session, sqlwhere2);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		String singleCodes = null;
		StringBuffer strIds = new StringBuffer();// id条件串
		List<String> object1 = null;
		List<String> object2 = null;
		strIds.append(" and (");
		if (LOG.isDebugEnabled()) {
			LOG.debug("\u6279\u91cf\u5220\u9664\u4e2a\u4eba\u4efb\u52a1\u6c60\u7d22\u8d54\u6e05\u5355\u901a\u8fc7action");
		}
		Map<Object, Object> singleCode;
		Map<Object, Object> singleCode2;
		try {
			// A selection counts as absent when both of its id arrays are null or its condition is
			// null; it then contributes an empty 'Return' and no id condition.
			if ((checkIds == null && cacelIds == null) || sqlwhere == null) {
				singleCode = new HashMap<Object, Object>();
				singleCode.put("Return", "");
			} else {
				singleCode = service.gatVetoNum(checkIds, cacelIds, sqlwhere, markAll);
				LOG.debug("submitBatchApproval:" + checkIds + ":" + cacelIds + ":" + sqlwhere + ":" + markAll);
				strIds.append("(" + singleCode.get("value").toString() + ")");
			}

			if ((checkIds2 == null && cacelIds2 == null) || sqlwhere2 == null) {
				singleCode2 = new HashMap<Object, Object>();
				singleCode2.put("Return", "");
			} else {
				// ' or ' is inserted only when the buffer has grown past 20 characters; the bare '
				// and (' prefix is 6 characters long.
				if (strIds.length() > 20) {
					strIds.append(" or ");
				}
				singleCode2 = service.gatVetoNum(checkIds2, cacelIds2, sqlwhere2, markAll2);
				LOG.debug("submitBatchApproval:" + checkIds2 + ":" + cacelIds2 + ":" + sqlwhere2 + ":" + markAll2);
				strIds.append("(" + singleCode2.get("value").toString() + ")");
			}
		} catch (Exception e) {
			LOG.debug(e.getMessage());
			throw new ServiceException("\u67e5\u8be2\u5206\u5355\u662f\u5426\u4e3a\u603b\u5355\u5426\u51b3\u540e\u7684\u6848\u4ef6\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u8054\u7cfb\u7cfb\u7edf\u8fd0\u7ef4\u4eba\u5458\uff01" + e);
		}
		strIds.append(")");

		// 为了删除出受理本表查询出受理主表的id
		if ((checkIds != null || cacelIds != null) && sqlwhere != null) {
			// Accept-record ids are read before deleteCascadeById runs, under the same presence
			// test as above, and arrive as strings in a list under 'claimAcceptId'.
			Map<String, Object> claimAcceptInfoId = service.getClaimAcceptId(checkIds, cacelIds, sqlwhere, markAll);
			@SuppressWarnings("unchecked")
			List<String> objectx = (List<String>) claimAcceptInfoId.get("claimAcceptId");
			object1 = objectx;
			LOG.debug("submitBatchApproval:" + checkIds + ":" + cacelIds + ":" + sqlwhere + ":" + markAll);
		}
		if ((checkIds2 != null || cacelIds2 != null) && sqlwhere2 != null) {
			Map<String, Object> claimAcceptInfoId2 = service.getClaimAcceptId(checkIds2, cacelIds2, sqlwhere2,
					markAll2);
			@SuppressWarnings("unchecked")
			List<String> objecty = (List<String>) claimAcceptInfoId2.get("claimAcceptId");
			object2 = objecty;
			LOG.debug("submitBatchApproval:" + checkIds2 + ":" + cacelIds2 + ":" + sqlwhere2 + ":" + markAll2);
		}

		try {
			UserSession.getUserInfo(request);
			service.deleteCascadeById(strIds.toString());
			// 进入当前循环证明从页面跳转时有勾选查询出来了的id，如果当前id为空而并不是通过当跳转的方式跳转的事故者信息，改变主表状态的字段。

			if ((checkIds != null || cacelIds != null) && sqlwhere != null) {
				// Each collected id is parsed with Long.parseLong, so a non-numeric entry aborts
				// the loop with an exception that is rethrown as a ServiceException.
				if (!object1.isEmpty()) {
					for (int i = 0; i < object1.size(); i++) {
						String claimid = object1.get(i);
						long claimid1 = Long.parseLong(claimid);
						claimAcceptInfoService.updateAcceptDeclare(claimid1);
					}
				}
			}
			if ((checkIds2 != null || cacelIds2 != null) && sqlwhere2 != null) {
				if (!object2.isEmpty()) {
					for (int i = 0; i < object2.size(); i++) {
						String claimid = object2.get(i);
						long claimid1 = Long.parseLong(claimid);
						claimAcceptInfoService.updateAcceptDeclare(claimid1);
					}
				}
			}
			// When either selection produced a non-empty 'Return', singleCodes is the two values
			// joined by a comma, for example 'A,' when only the first had one; when both are empty
			// it stays null.
			if (!"".equals(singleCode.get("Return")) || !"".equals(singleCode2.get("Return"))) {
				if (singleCodes == null) {
					singleCodes = singleCode.get("Return") + "," + singleCode2.get("Return");
				} else {
					singleCodes = "\u3001" + singleCode.get("Return") + "\u3001" + singleCode.get("Return");
				}
			}
		} catch (Exception e) {
			LOG.debug(e.getMessage());
			throw new ServiceException("\u6279\u91cf\u5220\u9664\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u8054\u7cfb\u7cfb\u7edf\u8fd0\u7ef4\u4eba\u5458\uff01" + e);
		}

		modelMap.put("singleCodes", singleCodes);
		modelMap.put("ret", "0");

		return modelMap;
	}

	/**
	 * 分单提交验证是否可以提交审核
	 * 
	 * @param session
	 * @param request
	 * @param ids
	 * @return
	 */
	@RequestMapping("verification")
	@ResponseBody
	public Object verification(HttpSession session, HttpServletRequest request, Long[] ids) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		String str = "";
		// Messages are prepended, so for ids [a, b] returning 'x' and 'y' the result is 'yx';
		// str01 is '2' when any message is non-empty and '1' when every one is empty.
		for (int i = 0; i < ids.length; i++) {
			str = service.verification(ids[i]) + str;
		}
		String str01 = "1";
		if (!"".equals(str)) {
			str01 = "2";
		}

		modelMap.put("str", str);
		modelMap.put("str01", str01);
		modelMap.put("ret", "0");
		return modelMap;
	}

	/**
	 * 分单终端提交审核
	 * 
	 * @param ids
	 * @param dataVersion
	 * @param state
	 * @param acceptIds
	 * @param acceptState
	 * @param release
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("submitEAV")
	@ResponseBody
	public Object submitEAV(HttpSession session, HttpServletRequest request, Long[] ids, Long[] dataVersion,
			String[] state, Long[] acceptIds, String[] acceptState, String release) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		boolean flag = false;
		// Only the value '1' sets the release flag; null or any other value leaves it false.
		if ("1".equals(release)) {// 释放
			flag = true;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		// The service result goes back under 'result' with ret fixed at '0', so failures have to
		// be read from the map.
		map = service.submitEAV(ids, flag, state, acceptIds, acceptState);

		modelMap.put("ret", "0");
		modelMap.put("result", map);

		return modelMap;
	}

	/**
	 * 按事故者退回录入
	 * 
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("returnEntry")
	@ResponseBody
	public Object returnEntry(HttpSession session, HttpServletRequest request, long id, String returnRemark,
			long singleCode, int returnAddress) {

		User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// A fresh object, not the stored record, carries the change: only id, return details,
		// modifier, state D6 and return user and time are set before updateToD6.
		ClaimAccidentsInfo entity = new ClaimAccidentsInfo();
		entity.setId(id);
		entity.setReturnAddress(returnAddress);
		entity.setModifyUser(user.getUserId().toString());
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setReturnRemark(returnRemark);
		entity.setState("D6"); // 按事故者退回录入状态
		entity.setReturnEntryUser(user.getUserId().toString());
		entity.setReturnEntryDate(new Timestamp(System.currentTimeMillis()));

		// 如果该事故者正在被异步处理，不能退回
		Integer ch = claimAsyncInfoDao.checkSingle(singleCode);
		// checkSingle returns a count for the case number; any value other than 0 sends the
		// message back as ret before updateToD6 is called, so the record is left untouched.
		if (!ch.equals(0)) {
			modelMap.put("ret", "\u8be5\u5206\u6848\u6b63\u5728\u8fdb\u884c\u5f02\u6b65\u7406\u7b97\u4efb\u52a1,\u4e0d\u80fd\u9000\u56de!");
			return modelMap;
		}

		// updateToD6 answers 'success' on success, which maps to ret '0'; any other text is passed
		// to the page as ret.
		String resule = service.updateToD6(entity);

		if ("success".equals(resule))
			modelMap.put("ret", "0");
		else
			modelMap.put("ret", resule);

		return modelMap;
	}

	/**
	 * 批量退回录入
	 * 
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("returnEntryBatch")
	@ResponseBody
	public Object returnEntryBatch(HttpSession session, HttpServletRequest request, long[] ids, String returnRadio,
			String entryReturnReason, long[] cacelIds, String queryPrerequisite, boolean markAll, String batchCod) {

		queryPrerequisite = QueryBuilder.issued(session, queryPrerequisite);
		User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		LOG.debug("\u9009\u4e2d\u7684\u64cd\u4f5c\u5355\u9009\u6846\u662f\uff1a" + returnRadio);

		// Same result mapping as returnEntry: 'success' becomes ret '0' and any other string is
		// returned as ret; the batch code parameter is named batchCod.
		String resule = service.updateToD6Batch(ids, returnRadio, entryReturnReason, cacelIds, queryPrerequisite,
				markAll, user, batchCod);

		if ("success".equals(resule))
			modelMap.put("ret", "0");
		else
			modelMap.put("ret", resule);

		return modelMap;
	}

	/**
	 * 人伤风险设定
	 * 
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("markersRisk")
	@ResponseBody
	public Object markersRisk(HttpSession session, HttpServletRequest request, long id, String markersRiskRemark) {

		User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// The remark is applied to each record that getMarkersRisk returns for the loaded entity,
		// each saved separately with the current user and time; an empty list changes nothing and
		// still returns ret '0'.
		ClaimAccidentsInfo entity = service.findByPrimaryKey(id);
		List<ClaimAccidentsInfo> claimAccidentsInfo = service.getMarkersRisk(entity);
		if (claimAccidentsInfo.size() > 0) {
			for (ClaimAccidentsInfo accidentsInfo : claimAccidentsInfo) {
				accidentsInfo.setMarkersRiskRemark(markersRiskRemark);
				accidentsInfo.setModifyUser(user.getUserId().toString());
				accidentsInfo.setModifyDate(new Timestamp(System.currentTimeMillis()));
				service.updateMarkersRisk(accidentsInfo);
			}
		}

		modelMap.put("ret", "0");
		return modelMap;
	}
	
	/**
	 * 签批退回新增时校验
	 * 
	 * @param session
	 * @param request
	 * @param idss
	 * @param signReturnReason
	 * @param signMaxAmount
	 * @param id
	 * @param falg
	 * @param auditUser
	 * @param cacelIds
	 * @param queryPrerequisite
	 * @param markAll
	 * @param isSign
	 * @param batchNum
	 * @return
	 */
	@RequestMapping("checkSignReturn")
	@ResponseBody
	public Object checkSignReturn(HttpSession session, HttpServletRequest request, Long[] idss, String signReturnReason, String signMaxAmount,
			 String id, String falg, String auditUser, Long[] cacelIds, String queryPrerequisite, boolean markAll,
			 String isSign,String batchNum,String ifReturnOut,String policyCode) {
		Map<Object, Object> modelMap;
		queryPrerequisite = QueryBuilder.issued(session, queryPrerequisite);

		User user = UserSession.getUserInfo(request);
		LOG.debug("\u7b7e\u6279\u9000\u56de\u65b0\u589e\u6821\u9a8c,\u6279\u6b21\u53f7:" + batchNum);
		LOG.debug("\u662f\u5426\u9000\u56de\u5916\u5305\u6807\u5fd7:" + ifReturnOut);
		// The accept record is looked up by batch number; the service check runs only when
		// ifReturnOut is 'is' and the record's shunting is '2', otherwise ret '0' comes back at
		// once. The tests are written constant-first, so a null ifReturnOut just skips the check.
		ClaimAcceptInfo claimAcceptInfo = claimAcceptInfoService.getBacthTpaId(batchNum);
		if("is".equals(ifReturnOut) && "2".equals(claimAcceptInfo.getShunting())) {
			modelMap = service.checkSignReturn(idss, signReturnReason, user, falg, auditUser, cacelIds, queryPrerequisite, markAll, isSign,id,batchNum,policyCode);
		}else {
			modelMap = new HashMap<Object, Object>();
			modelMap.put("ret", "0");
		}
		
		return modelMap;
	}
	
	
	
	/**
	 * 签批退回
	 * 
	 * @param session
	 * @param request
	 * @param ids
	 * @param signReturnReason
	 * @param signMaxAmount
	 * @param id
	 * @param falg
	 * @param auditUser
	 * @param cacelIds
	 * @param queryPrerequisite
	 * @param markAll
	 * @param isSign
	 * @return
	 */
	@RequestMapping("signReturn")
	@ResponseBody
	public Object signReturn(HttpSession session, HttpServletRequest request, Long[] ids, String signReturnReason, String signMaxAmount,
			 String id, String falg, String auditUser, Long[] cacelIds, String queryPrerequisite, boolean markAll,
			 String isSign,String batchNum,String ifReturnOut,String ifAll,String ifpolicy,String ret,String isNuclearStaff) {
		Map<Object, Object> modelMap;
		queryPrerequisite = QueryBuilder.issued(session, queryPrerequisite);

		User user = UserSession.getUserInfo(request);
		LOG.debug("\u7b7e\u6279\u9000\u56de\u6279\u6b21\u53f7:" + batchNum);
		LOG.debug("\u662f\u5426\u9000\u56de\u5916\u5305\u6807\u5fd7:" + ifReturnOut);
		
		ClaimAcceptInfo claimAcceptInfo = claimAcceptInfoService.getBacthTpaId(batchNum);
		try {
			// Outsourced path: shunting '2' is tested first, so ifReturnOut is only dereferenced
			// for shunting-'2' records; the endpoint code is looked up from outSource and the
			// whole return is delegated to signReturnOut.
			if("2".equals(claimAcceptInfo.getShunting()) && ifReturnOut.equals("is")) {
				String httpCode = tpaService.seachOutCode(claimAcceptInfo.getOutSource(),"\u7b7e\u6279\u9000\u56de\u63a5\u53e3");
				modelMap = new HashMap<Object, Object>();
				modelMap = service.signReturnOut(httpCode, ids, signReturnReason, ifAll, ifpolicy, ret, cacelIds, queryPrerequisite, markAll, claimAcceptInfo, user);
			}else {
				modelMap = new HashMap<Object, Object>();
				LOG.debug("\u7b7e\u6279\u9000\u56de:" + ids + ":" + cacelIds + ":" + queryPrerequisite + ":" + markAll + ":" + user.getUserId()
				+ ":" + falg);
				// A missing signMaxAmount is treated as 0 so that new BigDecimal has something to
				// parse.
				if (signMaxAmount == null) {
					signMaxAmount = "0";
				}
				
				
				String validateStr  =null;
				//核保员提交，不需进行验证
				if(!"true".equals(isNuclearStaff)){
					// Unless isNuclearStaff is 'true', validateSignLimit checks the amount against
					// the user, then validateSignLimitForProduct checks the request's 'id'
					// parameter and receives the first result; a null final message lets the
					// return proceed.
					validateStr = claimAcceptInfoService.validateSignLimit(user, new BigDecimal(signMaxAmount));
					validateStr = claimAcceptInfoService.validateSignLimitForProduct(Long.valueOf(request.getParameter("id")), user, validateStr);
				}
				if (validateStr == null) {
					// signReturn2's result map is handed to addClaimSignReturn with delFlag '0'
					// and shunting '2', so it must carry NUMBER and IDSTR.
					Map<Object, Object> map = service.signReturn2(ids, signReturnReason, user, falg, auditUser,cacelIds, queryPrerequisite, markAll, isSign);
					addClaimSignReturn(batchNum,signReturnReason,map,user,"0","2");
					modelMap.put("ret", "0");
				} else {
					// A non-null validation message goes back as data with ret '-1' and nothing is
					// changed.
					modelMap.put("ret", "-1");
					modelMap.put("data", validateStr);
				}
			}
		}catch (Exception e) {
			// Any failure in either path is rethrown as ServiceException; before that, a T12 track
			// row with the failure text is written when the accept record has an outSource and
			// ifReturnOut is 'is'.
			LOG.debug(e);
			e.printStackTrace();
			// 外包案件记录传输失败轨迹
			if (claimAcceptInfo.getOutSource() != null) {
				if (ifReturnOut.equals("is")) {
					String trackState = "T12";// 传输失败
					String failReason = "\u7b7e\u6279\u9000\u56de\u5931\u8d25\u539f\u56e0" + e.getMessage();
					claimOutPutTrackService.addTrackMsg(claimAcceptInfo.getBatchCode(),
							claimAcceptInfo.getReceivingUnitNumber(), claimAcceptInfo.getPolicyCode(), trackState,
							failReason);
				}
			}
			throw new ServiceException("\u7b7e\u6279\u9000\u56de\u5931\u8d25,\u8bf7\u8054\u7cfb\u8fd0\u7ef4\u4eba\u5458:"+e.getMessage());
		}
		
		//根据传的单号判断所有案件的退回标志
		String str = "\u7b7e\u6279\u9000\u56de";
		// Reached only after either path succeeds: when ifAllReturn is true for the batch number
		// and label, a T11 case track is written for the batch.
		boolean b = claimAcceptInfoService.ifAllReturn(batchNum,str);
		if(b) {
			String trackState = "T11";//未送出到传输失败
			claimOutPutTrackService.addCaseTrack(claimAcceptInfo.getBatchCode(), claimAcceptInfo.getReceivingUnitNumber(), claimAcceptInfo.getPolicyCode(), trackState);
		}
		return modelMap;
	}
	/**
	 * 保存签批退回信息
	 * @param map
	 */
	public void addClaimSignReturn(String batchNum,String signReturnReason,Map<Object, Object> map,User user ,String flag,String shunting) {
		// queryCount gives the batch size to compare with NUMBER in the map: when they differ, one
		// row is saved per id in IDSTR; when equal, one batch-level row with no accident id is
		// saved.
		long num = service.queryCount(batchNum);
		try {
			// Long.valueOf returns a Long and num is a primitive long, so the comparison unboxes
			// and compares numerically.
			if (Long.valueOf(map.get("NUMBER").toString()) != num) {
				// IDSTR is expected in the form 'and t.id in (11,12)'; stripping the prefix and
				// ')' and splitting on commas yields '11' and '12', each trimmed and saved as its
				// own row.
				String[] idStr = map.get("IDSTR").toString().replace("and t.id in (", "").replace(")", "").split(",");
				for (int i = 0; i < idStr.length; i++) {
					ClaimSingReturnInfo info = new ClaimSingReturnInfo();
					info.setBatchCode(batchNum);
					info.setClaimAccidentsInfoId(idStr[i].trim());
					info.setSignReturnReason(signReturnReason);
					// Audit fields here take the user's real name, while most other writes in this
					// controller store the user id.
					info.setCreateUser(user.getRealName());
					info.setModifyUser(user.getRealName());
					info.setCreateDate(new Timestamp(System.currentTimeMillis()));
					info.setModifyDate(new Timestamp(System.currentTimeMillis()));
					info.setDelFlag(flag);
					info.setShunting(shunting);
					signInfoService.add(info);
				}
			} else {
				ClaimSingReturnInfo info = new ClaimSingReturnInfo();
				info.setBatchCode(batchNum);
				info.setSignReturnReason(signReturnReason);
				info.setCreateUser(user.getRealName());
				info.setModifyUser(user.getRealName());
				info.setCreateDate(new Timestamp(System.currentTimeMillis()));
				info.setModifyDate(new Timestamp(System.currentTimeMillis()));
				info.setDelFlag(flag);
				info.setShunting(shunting);
				signInfoService.add(info);
			}
		} catch (Exception e) {
			// Any failure, including a missing NUMBER or IDSTR key, is logged and rethrown as
			// ServiceException.
			LOG.debug("\u4fdd\u5b58\u7b7e\u6279\u9000\u56de\u4fe1\u606f:" + e.getMessage());
			e.printStackTrace();
			throw new ServiceException("\u4fdd\u5b58\u7b7e\u6279\u9000\u56de\u4fe1\u606f,\u8bf7\u8054\u7cfb\u8fd0\u7ef4\u4eba\u5458:" + e.getMessage());
		}
	}
	
	


	/**
	 * 提交理算
	 * 
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("submitAdjustment")
	@ResponseBody
	public Object submitAdjustment(HttpSession session, HttpServletRequest request, long id) {

		User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// The first submission stamps submitAdjustmentDate and saves it; later submissions keep
		// the original date.
		ClaimAccidentsInfo entity = service.findByPrimaryKey(id);
		if (entity.getSubmitAdjustmentDate() == null || "".equals(entity.getSubmitAdjustmentDate())) {
			entity.setSubmitAdjustmentDate(new Timestamp(System.currentTimeMillis()));
			service.update(entity);
		}
		// 调取记录事故者是否正在理算的互斥控制层，然后返回前台控制是在录入界面还是在暂存论界面，true为控制在暂存区界面，false表示在录入界面
		String ret = "0";
		String data = "";
		// A positive count of lock rows for the policy code returns ret '1' with a message,
		// without adding a row of its own.
		int count = adjustmentMutexInfoService.getAdjustmentCount(entity.getPolicyCode());
		if (count > 0) {
			modelMap.put("data", "\u8be5\u6279\u6b21\u6b63\u5728\u7406\u7b97" + entity.getName() + "\uff0c\u8bf7\u7a0d\u540e\u518d\u63d0\u4ea4\u7406\u7b97\uff01");
			modelMap.put("ret", "1");
			return modelMap;
		} else {
			// 如果该听保单互斥容器中不存在则添加事故者信息
			AdjustmentMutexInfo adjustmentMutexInfo = new AdjustmentMutexInfo();
			adjustmentMutexInfo.setPolicyId(entity.getPolicyId());
			adjustmentMutexInfo.setPolicyCode(entity.getPolicyCode());
			adjustmentMutexInfo.setClaimAcceptInfoId(entity.getClaimAcceptInfoId());
			adjustmentMutexInfo.setClaimAccidentsInfoId(entity.getId());
			// The lock row is added before any check, and the finally block removes it on every
			// exit from the try, including the early return when there are no bills.
			adjustmentMutexInfoService.add(adjustmentMutexInfo);

			try {
				// 判断系统事故者是否有理算的票据信息
				List<ClaimBillInfo> list = claimBillInfoDao.getBillInfoByClaimAccidentsInfoId(id);
				if (list.size() == 0) {
					modelMap.put("data", "\u8be5\u88ab\u4fdd\u9669\u4eba\u65e0\u7406\u7b97\u7684\u7968\u636e\u4fe1\u606f\uff0c\u8bf7\u6838\u5bf9\u7968\u636e\u662f\u53d7\u7406\u6216\u65e0\u7968\u636e\u4fe1\u606f!");
					modelMap.put("ret", "1");
					return modelMap;
				}

				boolean flag = false;
				String error = "";
				// The inner catch saves the trace as an error message when it contains
				// "messageType='": the next 9 characters become the type, so
				// "messageType='C80000017'" gives C80000017, and an index of 0 is not accepted. It
				// rethrows, and the outer catch turns that into ret '1' with the message.
				try {
					// 同步理算
					service.toSubmitAdjustment(entity, user, flag, adjustmentMutexInfo);
				} catch (Exception e) {
					LOG.debug(e.getMessage());
					StringWriter sw = new StringWriter();
					e.printStackTrace(new PrintWriter(sw, true));
					error = sw.toString();
					// 得到异常的@XmlRootElement类型
					int nu = error.indexOf("messageType='");
					if (nu > 0) {
						String type = error.substring(nu + 13, nu + 13 + 9);
						queryMessageService.saveErrorInfo(error, entity.getBatchCode(), type);
					}
					// 抛出接口异常
					throw new ServiceException(e.getMessage());
				}
			} catch (Exception e) {
				LOG.debug(e.getMessage());
				ret = "1";
				data = e.getMessage();
				LOG.warn(e.getMessage(), e);
			} finally {
				adjustmentMutexInfoService.remove(adjustmentMutexInfo);
			}
		}
		// The record is reloaded after the lock is released, so the returned adjustmentAmount and
		// compensationAmount are the values stored after the service ran, or the old ones if it
		// failed.
		ClaimAccidentsInfo claimAccidentsInfo = service.findByPrimaryKey(id);
		modelMap.put("data", data);
		modelMap.put("ret", ret);
		modelMap.put("adjustmentAmount", claimAccidentsInfo.getAdjustmentAmount());
		modelMap.put("compensationAmount", claimAccidentsInfo.getCompensationAmount());
		return modelMap;
	}

	/**
	 * 提交审批
	 * 
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("submitApproval")
	@ResponseBody
	public Object submitApproval(HttpSession session, HttpServletRequest request, long id, long claimAcceptInfoId,
			String policyCode) {

		User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		ClaimAccidentsInfo entity = service.findByPrimaryKey(id);
		ClaimAcceptInfo acceptInfo = claimAcceptInfoService.findByPrimaryKey(claimAcceptInfoId);
		// Gathered up front: the investigation count for this record, its bill-payment conclusions
		// and its async-task count.
		int count = investigationInfoDao.getCountByClaimAccidentsIdAndStatus(id);
		String ret = "";
		List<BillPay> list = billPayService.getAuditConclusionByAccidentsId(id);
		int asych = claimAsyncInfoDao.checkSingleById(id);

		// 提交审批时，核对保额
		Long[] changeIds = new Long[1];
		changeIds[0] = id;
		String queryPrerequisite = "";
		Long[] cacelIds = new Long[0];
		boolean flagAll = false;
		String flag = "sign";
		// checkBillAmount runs for this single id before any early exit, and its returned map
		// becomes the response; a 'msg' key in it marks a failed amount check.
		modelMap = service.checkBillAmount(changeIds, cacelIds, queryPrerequisite, flagAll, user, claimAcceptInfoId,
				policyCode, flag);

		// 判断是否有D4、D5的案件
		int stateD4AndD5 = service.getStateD4AndD5(claimAcceptInfoId);

		// Checks in order: investigations give ret '1', async tasks '3', an amount message '4',
		// and any bill payment that is null or has an empty conclusion '2'; only an empty ret
		// reaches the state change, and '2' is not returned early but skips it.
		if (count > 0) {
			ret = "1";
			modelMap.put("ret", ret);
			return modelMap;
		}
		if (asych > 0) {
			ret = "3";
			modelMap.put("ret", ret);
			return modelMap;
		}

		if (modelMap.containsKey("msg")) {
			modelMap.put("ret", "4");
			return modelMap;
		}
		if (list.size() != 0) {
			for (BillPay billPay : list) {
				if (billPay == null) {
					ret = "2";
				} else if (billPay.getAuditConclusion() != null && !"".equals(billPay.getAuditConclusion())) {
					continue;
				} else {
					ret = "2";
				}
			}
		}

		// When getStateD4AndD5 is non-zero the existing sign fields are kept; when 0, sign user
		// and date are cleared on this record and on the accept record.
		if (stateD4AndD5 != 0) {
			if ("".equals(ret)) {
				// 如果当前被被保险人的状态为D8表示
				if ("D8".equals(entity.getState()))
					entity.setIsSign("1");
				// A record in D8 is flagged isSign '1' before it moves to D4 with the current user
				// as auditor.
				entity.setState("D4");
				entity.setAuditUser(user.getUserId().toString());
				entity.setAuditDate(new Timestamp(System.currentTimeMillis()));
				// 就是循环查看该事故者下所有票据的调整金额，若调整金额等于账单金额，
				// 则将该票据状态置为核赔完成，且将调整金额转入核赔金额中
				claimBillInfoService.isAllAdjustment(id);
				// isAllAdjustment runs before this update here but after the update in the other
				// branch.
				service.update(entity);
				
				//当用户具有待人工审批身份时，新增提交审核操作
				if(user.getAuthorizedUserId() != null){					
					// An authorization row with action A2 is written only for users who have an
					// authorizedUserId.
					claimAuthorizedService.addAuth(new ClaimAuthorized(null,entity.getId().toString(),
							entity.getBatchCode(),null,null,"A2",entity.getState(),user.getUserId(),
							user.getAuthorizedUserId(),user.getOrganId(),null,new Timestamp(System.currentTimeMillis()),null,"\u5206\u6848\u63d0\u4ea4\u7b7e\u6279"));
				}					
				ret = "0";
			}
		} else {
			if ("".equals(ret)) {
				// 如果当前被被保险人的状态为D8表示
				if ("D8".equals(entity.getState()))
					entity.setIsSign("1");
				entity.setState("D4");
				entity.setAuditUser(user.getUserId().toString());
				entity.setAuditDate(new Timestamp(System.currentTimeMillis()));
				entity.setSignUser(null);
				entity.setSignDate(null);
				service.update(entity);
				// 就是循环查看该事故者下所有票据的调整金额，若调整金额等于账单金额，
				// 则将该票据状态置为核赔完成，且将调整金额转入核赔金额中
				claimBillInfoService.isAllAdjustment(id);
				ClaimAcceptInfo claimAcceptInfo = new ClaimAcceptInfo();
				claimAcceptInfo.setId(claimAcceptInfoId);
				claimAcceptInfo.setSignUser(null);
				claimAcceptInfo.setSignDate(null);
				claimAcceptInfoDao.updateSign(claimAcceptInfo);
				//当用户具有待人工审批身份时，新增提交审核操作
				if(user.getAuthorizedUserId() != null){
					claimAuthorizedService.addAuth(new ClaimAuthorized(null,entity.getId().toString(),
							entity.getBatchCode(),null,null,"A2",entity.getState(),user.getUserId(),
							user.getAuthorizedUserId(),user.getOrganId(),null,new Timestamp(System.currentTimeMillis()),null,"\u5206\u6848\u63d0\u4ea4\u7b7e\u6279"));
				}
				ret = "0";
			}
		}
		
		// When the accept record has a pending sign-return batch code and the submit succeeded, a
		// delFlag '1' row is logged via addClaimSignReturn with this id as IDSTR and 1 as NUMBER.
		String batchCode = signInfoService.querySingReturnFlay(claimAcceptInfoId);
		if(batchCode != null && ret == "0") {
			Map<Object, Object> map = new HashMap<Object, Object>();
			map.put("IDSTR", id);
			map.put("NUMBER", 1);
			addClaimSignReturn(batchCode,"\u91cd\u65b0\u63a8\u9001\u6210\u529f",map,user,"1","2");
		}
		
		
		String str = "\u63d0\u4ea4\u7b7e\u6279";
		// A T4 track is written whenever ifAllReturn is true for the batch code and the submit
		// label, whatever ret is.
		boolean b = claimAcceptInfoService.ifAllReturn(acceptInfo.getBatchCode(), str);
		if(b) {
			String trackState = "T4";//签批提交
			claimOutPutTrackService.addCaseTrack(acceptInfo.getBatchCode(), acceptInfo.getReceivingUnitNumber(), acceptInfo.getPolicyCode(), trackState);
		}
		// This overwrites any 'ret' that checkBillAmount placed in the map.
		modelMap.put("ret", ret);

		return modelMap;
	}
	/**
	 * 保存审批
	 * 
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("saveApproval")
	@ResponseBody
	public Object saveApproval(HttpSession session, HttpServletRequest request, long id) {
		
		User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Only modifyUser and modifyDate change; the loaded record is otherwise saved back as
		// read.
		ClaimAccidentsInfo entity = service.findByPrimaryKey(id);
		entity.setModifyUser(user.getUserId().toString());
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		service.update(entity);
		
		modelMap.put("ret", "0");
		
		return modelMap;
	}
	

	/**
	 * 提交审批
	 * 
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("submitApprovalByIds")
	@ResponseBody
	public Object submitApprovalByIds(HttpSession session, HttpServletRequest request) {

		if (LOG.isDebugEnabled()) {
			LOG.debug("\u76f4\u63a5\u5ba1\u6838\u901a\u8fc7action");
		}

		User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		List<Long> list = new ArrayList<Long>();
		// Ids arrive as repeated 'id[]' request parameters, each parsed with Long.parseLong.
		for (String str : request.getParameterMap().get("id[]")) {
			list.add(Long.parseLong(str));
		}

		// A non-empty result from getStateE2Number blocks the approval and is returned as msg with
		// ret '1'; otherwise an empty message from isCompute leads to updateByIds and ret '0', and
		// any other message is returned with ret '1'.
		String str = service.getStateE2Number(list);
		
		if (str != null && !"".equals(str)) {
			modelMap.put("msg", str);
			modelMap.put("ret", "1");
		} else {
			String msg = service.isCompute(list);
			if(msg == ""){
				service.updateByIds(list, user);
			modelMap.put("ret", "0");
			}else{
				modelMap.put("msg", msg);
				modelMap.put("ret", "1");
			}
		}

		

		return modelMap;
	}

	/**
	 * 批量审核
	 * 
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("submitBatchApproval")
	@ResponseBody
	public Object submitBatchApproval(HttpSession session, HttpServletRequest request, Long[] changeIds, Long[] cacelIds,
			String queryPrerequisite, boolean flagAll, Long batchId, String policyCode,String[] listId,long total) {
		Map<Object, Object> modelMap;
		queryPrerequisite = QueryBuilder.issued(session, queryPrerequisite);
		if (LOG.isDebugEnabled()) {
			LOG.debug("\u76f4\u63a5\u5ba1\u6838\u901a\u8fc7action");
		}
		try {
			LOG.debug("submitBatchApproval:" + changeIds + ":" + cacelIds + ":" + queryPrerequisite + ":" + flagAll);
			User user = UserSession.getUserInfo(request);
			modelMap = service.submitBatchApproval(changeIds, cacelIds, queryPrerequisite, flagAll, user, batchId,
					policyCode,listId);
			// With select-all, NUMBER in the service result is replaced by the client's total,
			// which addClaimSignReturn then compares with the batch count.
			if (flagAll) {
				modelMap.put("NUMBER", total);
			}
			// querySingReturnFlay looks up a sign-return batch code by batchId; when one exists
			// and the approval succeeded, a delFlag '1' row is recorded.
			String batchCode = signInfoService.querySingReturnFlay(batchId);
			if(batchCode != null && modelMap.get("ret") == "0") {
				addClaimSignReturn(batchCode,"\u91cd\u65b0\u63a8\u9001\u6210\u529f",modelMap,user,"1","2");
			}
		} catch (Exception e) {
			// Any failure, including one while logging the sign-return, becomes a ServiceException
			// with a fixed message.
			LOG.debug(e.getMessage());
			throw new ServiceException("\u76f4\u63a5\u5ba1\u6838\u901a\u8fc7\u5931\u8d25\uff0c\u8bf7\u8054\u7cfb\u7cfb\u7edf\u8fd0\u7ef4\u4eba\u5458\uff01");
		}
		return modelMap;
	}
	
	/**
	 * 分单节点校验事故者事故日期是否在保险期间内
	 * 
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("notEffectiveDate")
	@ResponseBody
	public Object notEffectiveDate(HttpSession session, HttpServletRequest request, Long[] changeIds, Long[] cacelIds,
			String queryPrerequisite, boolean flagAll, Long batchId, String policyCode) {
		queryPrerequisite = QueryBuilder.issued(session, queryPrerequisite);
		if (LOG.isDebugEnabled()) {
			LOG.debug("\u76f4\u63a5\u5ba1\u6838\u901a\u8fc7\u6821\u9a8cnotEffectiveDate");
		}
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		try {
			LOG.debug("submitBatchApproval:" + changeIds + ":" + cacelIds + ":" + queryPrerequisite + ":" + flagAll);
			User user = UserSession.getUserInfo(request);
			//校验事故者事故日期是否在保险期间内
			Map<Object, Object> map = service.getNotEffectiveDate(changeIds, cacelIds, queryPrerequisite, flagAll, user, batchId,policyCode);
			List<ClaimAccidentsInfo> list = (List<ClaimAccidentsInfo>) map.get("claimAccidentsInfo");
			LOG.debug("\u4e8b\u6545\u8005\u7684\u4e8b\u6545\u65e5\u671f\u4e0d\u5728\u6709\u6548\u671f\u5185\u7684list\u5927\u5c0f:"+list.size());
			StringBuffer sb = new StringBuffer();
			// ret '0' here means at least one accident date is out of period: msg holds their
			// names joined by the separator, with none after the last, plus a confirmation
			// question; ret '-1' means none, with an empty msg.
			if(list.size() != 0){
			for (int i = 0; i < list.size(); i++) {
				if (i == list.size() - 1) {
					sb.append(list.get(i).getName());
				} else {
					sb.append(list.get(i).getName() + "\u3001");
				}
			}
			sb.append("\u7684\u4e8b\u6545\u65f6\u95f4\u4e0d\u5728\u6709\u6548\u671f\u5185,\u662f\u5426\u7ee7\u7eed\u63d0\u4ea4?");
			modelMap.put("ret", "0");
			}else{
				modelMap.put("ret", "-1");
			}
			
			List<Long> listId = (List<Long>) map.get("listId");
			LOG.debug("\u4e8b\u6545\u8005\u7684\u4e8b\u6545\u65e5\u671f\u4e0d\u5728\u6709\u6548\u671f\u5185\u7684listId\u5927\u5c0f:"+list.size());
			modelMap.put("listId", listId);
			modelMap.put("msg", sb);
		} catch (Exception e) {
			LOG.debug(e.getMessage());
			throw new ServiceException("\u76f4\u63a5\u5ba1\u6838\u901a\u8fc7\u6821\u9a8c\u4e8b\u6545\u8005\u4e8b\u6545\u65f6\u95f4\u5931\u8d25\uff0c\u8bf7\u8054\u7cfb\u7cfb\u7edf\u8fd0\u7ef4\u4eba\u5458\uff01");
		}
		return modelMap;
	}

	/**
	 * 批量理算 接口已提交理算操作
	 * 
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("batchAdjustment")
	@ResponseBody
	public Object batchAdjustment(HttpSession session, HttpServletRequest request, Long[] changeIds, Long[] cacelIds,
			String queryPrerequisite, boolean flagAll, Long claimAcceptInfoId) throws IOException {
		queryPrerequisite = QueryBuilder.issued(session, queryPrerequisite);
		if (LOG.isDebugEnabled()) {
			LOG.debug("\u5ba1\u6838\u6279\u91cf\u63d0\u4ea4\u7406\u7b97action");
		}
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The accept record must exist; a running async task for its batch code stops the request
		// with a ServiceException before anything is changed.
		ClaimAcceptInfo entityAM = claimAcceptInfoService.findByPrimaryKey(claimAcceptInfoId);
		User user = UserSession.getUserInfo(request);
		// 判断该批次是否处于异步任务中
		if (claimAsyncInfoService.existsAsync(entityAM.getBatchCode())) {
			throw new ServiceException("\u8be5\u6279\u6b21\u5728\u5f02\u6b65\u4efb\u52a1\u4e2d\u6709\u7406\u7b97\uff0c\u8bf7\u7a0d\u540e\u518d\u63d0\u4ea4\u7406\u7b97!");
		} else {
			// 外包接口标志，根据保单号查询入团标志(直接审批通过没有退回录入按钮)
			boolean shihuaFlag = (claimAcceptInfoService.getYsshPolicyCount(Long.parseLong(entityAM.getPolicyCode())) == 0);

			ClaimAsynchronousTask claimAsynchronousTask = null;
			try {
				// policyCode must be numeric because it is parsed with Long.parseLong above, and
				// shihuaFlag is true when getYsshPolicyCount returns 0; any failure creating the
				// task state is logged and rethrown with a fixed message.
				claimAsynchronousTask = service.updateBatchAsynchronousState(changeIds, cacelIds, queryPrerequisite,
						flagAll, user, entityAM, shihuaFlag);
			} catch (Exception e) {
				LOG.debug(e.getMessage());
				LOG.error("\u63d0\u4ea4\u5f02\u6b65\u7406\u7b97\u5931\u8d25:\u60a8\u9009\u4e2d\u7684\u5206\u5355\u4e2d\u5df2\u7ecf\u5728\u5f02\u6b65\u7406\u7b97\u4efb\u52a1\u4e2d!", e);
				throw new ServiceException("\u63d0\u4ea4\u5f02\u6b65\u7406\u7b97\u5931\u8d25:\u60a8\u9009\u4e2d\u7684\u5206\u5355\u4e2d\u5df2\u7ecf\u5728\u5f02\u6b65\u7406\u7b97\u4efb\u52a1\u4e2d!");
			}

			// The job receives the user, the task and shihuaFlag in this data map; its name is
			// batch code, 'batch' and task id, so batch B1 with task 42 gives B1batch42, and the
			// job class is given by fully qualified name.
			Map<String, Object> map = new HashMap();
			map.put("USER_INFO_KEY", user);
			map.put("claimAsynchronousTask", claimAsynchronousTask);
			map.put("shihuaFlag", shihuaFlag);

			// 调用异步理算清单处理
			qrtzTriggersService.executeOnceTask(
					entityAM.getBatchCode() + "batch" + claimAsynchronousTask.getId() + "",
					"\u7406\u8d54\u6279\u6b21\u7406\u7b97", "com.calronix.ybt.claim.job.ClaimbatchAsynchronousJob",
					"\u7cfb\u7edf\u81ea\u52a8\u751f\u6210\uff0c\u7406\u8d54\u6e05\u5355\u5bfc\u5165\u6279\u5904\u7406\uff0c\u6279\u6b21\u6848\u4ef6\u53f7\u4e3a\uff1a" + entityAM.getBatchCode(), map);
		}

		// ret '0' only confirms that the job was scheduled, not that the adjustment finished.
		modelMap.put("ret", "0");
		return modelMap;
	}

	/**
	 * 批量删除单个批次的案件校验
	 * 
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("batchCancelValidate")
	@ResponseBody
	public Object batchCancelValidate(HttpSession session, HttpServletRequest request, Long[] ids,
			Long claimAcceptInfoId) {
		UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// 返回前台值
		String number;
		// 根据ID以受理主表的受理的事故者数作为查询条件判断提价是否正确
		ClaimAcceptInfo caim = claimAcceptInfoService.findByPrimaryKey(claimAcceptInfoId);
		// With applyNum 5: 5 ids give '1', 3 ids give '3', and 6 ids give '1' through the check
		// below; with applyNum 1 a single id gives '0'. applyNum is unboxed for each comparison,
		// so it must not be null.
		if (ids.length == caim.getApplyNum() && caim.getApplyNum() != 1 && ids.length > 1) {
			number = "1";
		} else if (ids.length == 1 && ids.length == caim.getApplyNum()) {
			number = "0";
		} else {
			number = "3";
		}
		// 当选择信息大于导入清单信息时，提示错误
		if (ids.length > caim.getApplyNum()) {
			number = "1";
		}

		modelMap.put("ret", number);
		return modelMap;
	}

	/**
	 * 老数据批量删除批次案件校验
	 * 
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("qurkCancelValidate")
	@ResponseBody
	public Object qurkCancelValidate(HttpSession session, HttpServletRequest request, Long[] changeIds, Long[] cacelIds,
			String queryPrerequisite, boolean markFlag, Long claimAcceptInfoId) {
		queryPrerequisite = QueryBuilder.issued(session, queryPrerequisite);
		// The selection size is counted by the service from checked ids, unchecked ids, the
		// condition and markFlag, rather than taken from an id array.
		Long idsLength = service.queryCancelValidateIdLength(changeIds, cacelIds, queryPrerequisite, markFlag,
				claimAcceptInfoId);
		UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// 返回前台值
		String number;
		// 根据ID以受理主表的受理的事故者数作为查询条件判断提价是否正确
		ClaimAcceptInfo caim = claimAcceptInfoService.findByPrimaryKey(claimAcceptInfoId);
		// Same mapping as batchCancelValidate; the equality tests call longValue because ==
		// between two Long objects compares references.
		if (idsLength.longValue() == caim.getApplyNum().longValue() && caim.getApplyNum() != 1 && idsLength > 1) {
			number = "1";
		} else if (idsLength == 1 && idsLength.longValue() == caim.getApplyNum().longValue()) {
			number = "0";
		} else {
			number = "3";
		}
		// 当选择信息大于导入清单信息时，提示错误
		if (idsLength > caim.getApplyNum()) {
			number = "1";
		}

		modelMap.put("ret", number);
		// The counted size is also returned as count for the page.
		modelMap.put("count", idsLength);
		return modelMap;
	}

	/**
	 * 分案撤销
	 * 
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("divisionCancel")
	@ResponseBody
	public Object divisionCancel(HttpSession session, HttpServletRequest request, String cancelReason,
			String cancelRemark, Long[] ids, boolean falg, String cancelFlag, Long claimAcceptInfoId) {

		User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		List<Long> list = new ArrayList<Long>();

		// 查询当前受理主表的受理事故者数
		ClaimAcceptInfo caim = claimAcceptInfoService.findByPrimaryKey(claimAcceptInfoId);

		// 当传过来的受理事故者数量大于登记的事故者数量时，则执行整个批次分案的操作
		if (ids.length >= caim.getApplyNum()) {
			// When the request carries at least as many ids as applyNum, the ids sent are ignored
			// and each record returned by querySigned for the accept record is cancelled instead.
			List<ClaimAccidentsInfo> li = service.querySigned(claimAcceptInfoId);
			for (int i = 0; i < li.size(); i++) {
				list.add(li.get(i).getId());
			}
		} else {
			for (long id : ids) {
				list.add(id);
			}
		}

		// service.divisionCancel receives the final id list, and its string result is passed back
		// unchanged.
		String count = service.divisionCancel(list, user, cancelReason, cancelRemark, falg, cancelFlag);
		modelMap.put("count", count); // 返回已作废清单的集合和未作废清单的集合

		return modelMap;

	}

	/**
	 * 分案撤销选择事故者后的提交 1：作废 2：逻辑删除
	 * 
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("batchCancel")
	@ResponseBody
	public Object batchCancel(HttpSession session, HttpServletRequest request, String cancelReason,
			String queryPrerequisite, String cancelRemark, Long[] ids, boolean falg, String cancelFlag, Long[] cacelIds,
			Long claimAcceptInfoId, Long selectSize, boolean markFlag) {

		queryPrerequisite = QueryBuilder.issued(session, queryPrerequisite);
		User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("\u5206\u6848\u64a4\u9500\u7684\u53c2\u6570cancelReason=" + cancelReason);
		LOG.debug("\u5206\u6848\u64a4\u9500\u7684\u53c2\u6570queryPrerequisite=" + queryPrerequisite);
		LOG.debug("\u5206\u6848\u64a4\u9500\u7684\u53c2\u6570cancelRemark=" + cancelRemark);
		LOG.debug("\u5206\u6848\u64a4\u9500\u7684\u53c2\u6570ids=" + ids);
		LOG.debug("\u5206\u6848\u64a4\u9500\u7684\u53c2\u6570falg=" + falg);
		LOG.debug("\u5206\u6848\u64a4\u9500\u7684\u53c2\u6570cancelFlag=" + cancelFlag);
		LOG.debug("\u5206\u6848\u64a4\u9500\u7684\u53c2\u6570cacelIds=" + cacelIds);
		LOG.debug("\u5206\u6848\u64a4\u9500\u7684\u53c2\u6570claimAcceptInfoId=" + claimAcceptInfoId);
		LOG.debug("\u5206\u6848\u64a4\u9500\u7684\u53c2\u6570selectSize=" + selectSize);
		LOG.debug("\u5206\u6848\u64a4\u9500\u7684\u53c2\u6570markFlag=" + markFlag);

		// 返回已作废清单的集合和未作废清单的集合
		String count = service.batchCancel(cancelReason, queryPrerequisite, cancelRemark, ids, falg, cancelFlag,
				cacelIds, claimAcceptInfoId, user, selectSize, markFlag);

		// The service resolves the whole selection from ids, cacelIds, the condition and markFlag,
		// and its string result is passed back unchanged.
		modelMap.put("count", count);

		return modelMap;

	}

	/**
	 * Releases the records whose ids arrive as repeated 'id' parameters; the parameter must be
	 * present and each value must parse as a long.
	 */
	@RequestMapping("release")
	@ResponseBody
	public Object release(HttpSession session, HttpServletRequest request) {
		User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		List<Long> list = new ArrayList<Long>();

		for (String str : request.getParameterMap().get("id")) {
			list.add(Long.parseLong(str));
		}

		service.release(list, user);
		modelMap.put("ret", "0");

		return modelMap;
	}

	/**
	 * 全选重新释放
	 * 
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("releaseRe")
	@ResponseBody
	public Object releaseRe(HttpSession session, HttpServletRequest request, Long[] changeIds, Long[] cacelIds,
			String queryPrerequisite, boolean markAll) {
		queryPrerequisite = QueryBuilder.issued(session, queryPrerequisite);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		User user = UserSession.getUserInfo(request);
		LOG.debug("\u91ca\u653e:" + changeIds + ":" + cacelIds + ":" + queryPrerequisite + ":" + markAll + ":" + user.getUserId());
		// Select-all variant of release: the service resolves the selection from checked ids,
		// unchecked ids, the restored condition and markAll.
		service.releaseRe(changeIds, cacelIds, queryPrerequisite, markAll, user);
		modelMap.put("ret", "0");

		return modelMap;
	}

	/**
	 * 简单查询索赔清单
	 * 
	 * @param session
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param ClaimAccidentsInfo
	 * @param order
	 * @param sort
	 * @return
	 */
	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<ClaimAccidentsInfo> pageList,
			int rows, int page, ClaimAccidentsInfo ClaimAccidentsInfo, String order, String sort) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		pageList = service.getByCondition(pageList);
		// The final condition is stored with QueryBuilder.issue, and the select-all actions
		// receive it back as queryPrerequisite.
		QueryBuilder.issue(session, pageList.getCondtitonStr());
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;
	}

	/**
	 * 发送核保员校验
	 * 
	 * @param session
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param ClaimAccidentsInfo
	 * @param order
	 * @param sort
	 * @return
	 */
	@RequestMapping("queryChiefVetoList")
	@ResponseBody
	public Object queryChiefVetoList(HttpSession session, HttpServletRequest request, PageList<ClaimAccidentsInfo> pageList,
			int rows, int page, ClaimAccidentsInfo ClaimAccidentsInfo, String order, String sort, String Code,String billCode) {
		// Code adds an exact single-code filter only when the request has no singleCode parameter;
		// otherwise the prefix match from getQueryCondition applies.
		String sqlStr = request.getParameter("singleCode") == null && Code != null && Code.length() > 0 ? " and SINGLE_CODE = '" + StringEscapeUtils.escapeSql(Code)
				+ "'" : "";
		
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		if(!"".equals(billCode) && billCode != null){
			LOG.debug("\u6839\u636e\u7968\u636e\u7f16\u53f7\u67e5\u8be2\u51fa\u4e8b\u6545\u4ebaid  ");
			// The service turns a bill code into a comma-separated id list; an empty or null list
			// adds no id filter.
			String ids = service.getAccidentsIdsByBillCode(billCode); 
			if(!"".equals(ids) && ids != null)
				sqlStr += " and id in ("+ids+") ";
		}
		if(!"".equals(ClaimAccidentsInfo.getName()) && ClaimAccidentsInfo.getName() != null){
			try {
				// The name arrives URL-encoded and is decoded as UTF-8 before an exact match; if
				// decoding fails, the name filter is skipped.
				String name = URLDecoder.decode(ClaimAccidentsInfo.getName(),"UTF-8");
				sqlStr += " and name = '"+StringEscapeUtils.escapeSql(name)+"'";
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} 
			
		}
		pageList.setCondtitonStr(getQueryCondition(request) + sqlStr);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		// Checked after sort has been applied, so an ID ordering, whether left as is or set from
		// sort, is replaced by create date and import number.
		if (pageList.getOrderField().equals("ID"))
			pageList.setOrderField("create_date  ASC,import_number");

		pageList = service.queryPendingAuditList(pageList);
		QueryBuilder.issue(session, pageList.getCondtitonStr());
		Map<Object, Object> map = new HashMap<Object, Object>();
		map.put("acceptId", ClaimAccidentsInfo.getClaimAcceptInfoId());
		map.put("state", ClaimAccidentsInfo.getState());
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;

	}

	/**
	 * 分单撤销
	 * 
	 * @param session
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param ClaimAccidentsInfo
	 * @param order
	 * @param sort
	 * @return
	 */
	@RequestMapping("cancelAccident")
	@ResponseBody
	public Object cancelAccident(HttpSession session, HttpServletRequest request, PageList<ClaimAccidentsInfo> pageList,
			int rows, int page, ClaimAccidentsInfo ClaimAccidentsInfo, String order, String accidentState, String sort) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// accidentState is a comma-separated list quoted by quoteStates, so D1,'D2' becomes
		// 'D1','D2'.
		String sqlStr = " and state in (" + quoteStates(accidentState) + ")";

		pageList.setCondtitonStr(getQueryCondition(request) + sqlStr);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}

		pageList = service.getByCondition(pageList);
		QueryBuilder.issue(session, pageList.getCondtitonStr());
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;
	}

	/**
	 * Returns every id matching the stored condition, minus the unchecked ids, for a select-all on
	 * the cancel list.
	 */
	@RequestMapping("getCancelAccidentIds")
	@ResponseBody
	public Object getCancelAccidentIds(HttpSession session, HttpServletRequest request, String queryPrerequisite,
			int total) {
		queryPrerequisite = QueryBuilder.issued(session, queryPrerequisite);
		if (LOG.isDebugEnabled()) {
			LOG.debug("\u67e5\u8be2\u5168\u9009\u7684ids");
		}

		String[] cacelIds = request.getParameterMap().get("cacelIds[]");
		String ids = "";
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// Each unchecked id is parsed with Long.valueOf, so only numbers reach the SQL: [\"5\", \"
		// 7\"] gives \" and id not in (5,7)\"; a non-numeric value throws.
		if (cacelIds != null) {
			queryPrerequisite += " and id not in (";
			for (int i = 0; i < cacelIds.length; i++) {
				if (i == cacelIds.length - 1) {
					ids += Long.valueOf(cacelIds[i].trim()) + ")";
				} else {
					ids += Long.valueOf(cacelIds[i].trim()) + ",";
				}
			}
			queryPrerequisite += ids;
		}

		PageList<ClaimAccidentsInfo> pageList = new PageList<ClaimAccidentsInfo>();
		pageList.setCondtitonStr(queryPrerequisite);
		// The page size is the client's total, so one page can hold every match.
		pageList.setPageSize(total);

		pageList = service.getByConditionIds(pageList);

		// The ids are copied in query order into an array the same size as the result; an empty
		// result gives an empty array.
		Long[] queryIds = new Long[pageList.getItems().size()];
		if (pageList.getItems().size() != 0) {
			for (int i = 0; i < pageList.getItems().size(); i++) {
				queryIds[i] = pageList.getItems().get(i).getId();
			}
		}

		modelMap.put("ids", queryIds);
		modelMap.put("ret", "1");

		return modelMap;

	}

	/**
	 * 查询分案重新释放
	 * 
	 * @param session
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param ClaimAccidentsInfo
	 * @param order
	 * @param sort
	 * @return
	 */
	@RequestMapping("queryReleaseList")
	@ResponseBody
	public Object queryReleaseList(HttpSession session, HttpServletRequest request, PageList<ClaimAccidentsInfo> pageList,
			int rows, int page, ClaimAccidentsInfo ClaimAccidentsInfo, String order, String sort) {

		User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// An Oracle hierarchical query selects the user's organ and each descendant through
		// parent_id. The fragment also closes two parentheses, joins t_user on temp_task_user and
		// opens a new where 1 = 1, so the request filters that follow apply at that outer level
		// and only rows with a temp_task_user remain.
		StringBuffer sb = new StringBuffer(
				" and i.org_code in (select organ_id from t_company_organ g start with g.organ_id = ");
		sb.append(user.getOrganId());
		sb.append(" connect by prior g.organ_id =");
		sb.append(" g.parent_id");
		sb.append(") ) left join t_user on user_id = temp_task_user where temp_task_user is not null) where 1 = 1 ");

		// The organ fragment must come before the request filters, since they attach after its
		// where 1 = 1.
		pageList.setCondtitonStr(sb.toString() + getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}

		pageList = service.queryReleaseList(pageList);
		QueryBuilder.issue(session, pageList.getCondtitonStr());
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;

	}

	/**
	 * Same id collection as getCancelAccidentIds but run through queryReleaseList; the stored
	 * condition already begins with the organ fragment built by queryReleaseList.
	 */
	@RequestMapping("getReleaseListIds")
	@ResponseBody
	public Object getReleaseListIds(HttpSession session, HttpServletRequest request, String queryPrerequisite,
			int total) {
		queryPrerequisite = QueryBuilder.issued(session, queryPrerequisite);
		if (LOG.isDebugEnabled()) {
			LOG.debug("\u67e5\u8be2\u5168\u9009\u7684ids");
		}

		String[] cacelIds = request.getParameterMap().get("cacelIds[]");
		String ids = "";
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		if (cacelIds != null) {
			queryPrerequisite += " and id not in (";
			for (int i = 0; i < cacelIds.length; i++) {
				if (i == cacelIds.length - 1) {
					ids += Long.valueOf(cacelIds[i].trim()) + ")";
				} else {
					ids += Long.valueOf(cacelIds[i].trim()) + ",";
				}
			}
			queryPrerequisite += ids;
		}

		PageList<ClaimAccidentsInfo> pageList = new PageList<ClaimAccidentsInfo>();
		pageList.setCondtitonStr(queryPrerequisite);
		pageList.setPageSize(total);

		pageList = service.queryReleaseList(pageList);

		Long[] queryIds = new Long[pageList.getItems().size()];
		if (pageList.getItems().size() != 0) {
			for (int i = 0; i < pageList.getItems().size(); i++) {
				queryIds[i] = pageList.getItems().get(i).getId();
			}
		}

		modelMap.put("ids", queryIds);
		modelMap.put("ret", "1");

		return modelMap;

	}

	/**
	 * 根据claimAcceptInfoId查询事故者信息
	 * 
	 * @param session
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param ClaimAccidentsInfo
	 * @param order
	 * @param sort
	 * @return
	 */
	@RequestMapping("simpleQueryByCAId")
	@ResponseBody
	public Object simpleQueryByCAId(HttpSession session, HttpServletRequest request, PageList<ClaimAccidentsInfo> pageList,
			int rows, int page, ClaimAccidentsInfo ClaimAccidentsInfo, String order, String sort, long claimAcceptInfoId) {

		if (LOG.isDebugEnabled()) {
			LOG.debug("\u6839\u636e\u53d7\u7406\u4e3b\u8868\u67e5\u8be2\u6e05\u5355\u4fe1\u606f,\u6761\u4ef6ID=" + claimAcceptInfoId);
		}
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// Request filters are ignored: only claim_accept_info_id is used, and as a primitive long
		// it needs no quoting.
		pageList.setCondtitonStr(" and claim_accept_info_id=" + claimAcceptInfoId);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}

		pageList = service.getByCondition(pageList);
		QueryBuilder.issue(session, pageList.getCondtitonStr());
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;
	}

	/**
	 * 待人工审批
	 * 
	 * @param session
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param ClaimAccidentsInfo
	 * @param order
	 * @param sort
	 * @return
	 */
	@RequestMapping("queryPendingAuditList")
	@ResponseBody
	public Object queryAuditList(HttpSession session, HttpServletRequest request, PageList<ClaimAccidentsInfo> pageList,
			int rows, int page, ClaimAccidentsInfo ClaimAccidentsInfo, String order, String sort,
			Long claimAcceptInfoId, String falg,String submitAdjustment) {
		User user = UserSession.getUserInfo(request);
		if (LOG.isDebugEnabled()) {
			LOG.debug("\u6839\u636e\u53d7\u7406\u4e3b\u8868\u67e5\u8be2\u6e05\u5355\u4fe1\u606f,\u6761\u4ef6ID =" + claimAcceptInfoId + ";falg=" + falg);
		}
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// falg must parse as an int: 1 lists D3 and E2 audited by the current user, 2 lists D8
		// audited by the current user, 3 lists D2 and E2 for any auditor, and any other number
		// lists D8 and E2 with no auditor.
		StringBuffer sb = new StringBuffer(getQueryCondition(request));
		/**
		 * 审核分案状态是D4 逻辑删除是D5 被否决调整的是D9 正常提交的理算是D8(F8) 提交审核的是D2(待核心审核那儿就已经同步到代人工审核)，
		 * 退回到审核的是D3
		 */

		// 默认时显示需要审核的案件（D8）
		switch (Integer.parseInt(falg)) {
		// 当参数是1时，查询已退回的案件
		case 1:
			sb.append(" and state in ('D3','E2')  and audit_user='" + user.getUserId() + "'");
			break;
		// 2：已调整
		case 2:
			sb.append(" and state in ('D8')  and audit_user='" + user.getUserId() + "'");
			break;
		// 3:提交审核
		case 3:
			sb.append(" and state in ('D2','E2')");
			break;

		default:
			sb.append(" and state in ('D8','E2') and audit_user is null");
		}

		// 排序
		if (pageList.getOrderField().equals("ID"))
			pageList.setOrderField("create_date  ASC,import_number");

		pageList.setCondtitonStr(sb.toString());
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// The ID ordering rewrite above runs before this, so a valid sort parameter still
		// overrides it.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}

		// 查询
		pageList = service.queryPendingAuditList(pageList);
		QueryBuilder.issue(session, pageList.getCondtitonStr());
		// submitAdjustment carries a batch code here; the flag tells the page whether an async
		// task exists for it.
		if(claimAsyncInfoService.existsAsync(submitAdjustment)){
			modelMap.put("submitAdjustment","hidden");
		}else{
			modelMap.put("submitAdjustment","show");
		}
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;
	}

	/**
	 * Select-all id collection for the pending-audit list, with the same exclusion handling as
	 * getCancelAccidentIds, run through queryPendingAuditIdsList.
	 */
	@RequestMapping("getPendingAuditListIds")
	@ResponseBody
	public Object getPendingAuditListIds(HttpSession session, HttpServletRequest request, String queryPrerequisite,
			int total) {
		queryPrerequisite = QueryBuilder.issued(session, queryPrerequisite);
		if (LOG.isDebugEnabled()) {
			LOG.debug("\u67e5\u8be2\u5168\u9009\u7684ids");
		}

		String[] cacelIds = request.getParameterMap().get("cacelIds[]");
		String ids = "";
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		if (cacelIds != null) {
			queryPrerequisite += " and id not in (";
			for (int i = 0; i < cacelIds.length; i++) {
				if (i == cacelIds.length - 1) {
					ids += Long.valueOf(cacelIds[i].trim()) + ")";
				} else {
					ids += Long.valueOf(cacelIds[i].trim()) + ",";
				}
			}
			queryPrerequisite += ids;
		}

		PageList<ClaimAccidentsInfo> pageList = new PageList<ClaimAccidentsInfo>();
		pageList.setCondtitonStr(queryPrerequisite);
		pageList.setPageSize(total);

		pageList = service.queryPendingAuditIdsList(pageList);

		Long[] queryIds = new Long[pageList.getItems().size()];
		if (pageList.getItems().size() != 0) {
			for (int i = 0; i < pageList.getItems().size(); i++) {
				queryIds[i] = pageList.getItems().get(i).getId();
			}
		}

		modelMap.put("ids", queryIds);
		modelMap.put("ret", "1");

		return modelMap;

	}

	/**
	 * 查询待签批清单
	 * 
	 * @param session
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param ClaimAccidentsInfo
	 * @param order
	 * @param sort
	 * @return
	 */
	@RequestMapping("queryPendingSignList")
	@ResponseBody
	public Object queryPendingSignList(HttpSession session, HttpServletRequest request, PageList<ClaimAccidentsInfo> pageList,
			int rows, int page, ClaimAccidentsInfo ClaimAccidentsInfo, String order, String sort,
			long claimAcceptInfoId) {

		UserSession.getUserInfo(request);
		if (LOG.isDebugEnabled()) {
			LOG.debug("\u6839\u636e\u53d7\u7406\u4e3b\u8868\u67e5\u8be2\u6e05\u5355\u4fe1\u606f,\u6761\u4ef6ID=" + claimAcceptInfoId);
		}
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		StringBuffer sb = new StringBuffer(getQueryCondition(request));
		// Only D4 and D5 records are listed; order and sort parameters are not applied here, only
		// an ID ordering is rewritten.
		sb.append(" and state in('D4','D5') ");

		pageList.setCondtitonStr(sb.toString());
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);

		if (pageList.getOrderField().equals("ID"))
			pageList.setOrderField("create_date  ASC,import_number");

		pageList = service.queryPendingSignList(pageList);
		QueryBuilder.issue(session, pageList.getCondtitonStr());

		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;
	}

	/**
	 * Select-all id collection for the pending-sign list, with the same exclusion handling as
	 * getCancelAccidentIds, run through queryPendingSignIdsList.
	 */
	@RequestMapping("getPendingSignListIds")
	@ResponseBody
	public Object getPendingSignListIds(HttpSession session, HttpServletRequest request, String queryPrerequisite,
			int total) {
		queryPrerequisite = QueryBuilder.issued(session, queryPrerequisite);
		if (LOG.isDebugEnabled()) {
			LOG.debug("\u67e5\u8be2\u5168\u9009\u7684ids");
		}

		String[] cacelIds = request.getParameterMap().get("cacelIds[]");
		String ids = "";
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		if (cacelIds != null) {
			queryPrerequisite += " and id not in (";
			for (int i = 0; i < cacelIds.length; i++) {
				if (i == cacelIds.length - 1) {
					ids += Long.valueOf(cacelIds[i].trim()) + ")";
				} else {
					ids += Long.valueOf(cacelIds[i].trim()) + ",";
				}
			}
			queryPrerequisite += ids;
		}

		PageList<ClaimAccidentsInfo> pageList = new PageList<ClaimAccidentsInfo>();
		pageList.setCondtitonStr(queryPrerequisite);
		pageList.setPageSize(total);

		pageList = service.queryPendingSignIdsList(pageList);

		Long[] queryIds = new Long[pageList.getItems().size()];
		if (pageList.getItems().size() != 0) {
			for (int i = 0; i < pageList.getItems().size(); i++) {
				queryIds[i] = pageList.getItems().get(i).getId();
			}
		}

		modelMap.put("ids", queryIds);
		modelMap.put("ret", "1");

		return modelMap;

	}

	/**
	 * 根据id查询
	 * 
	 * @param session
	 * @param request
	 * @param id
	 *            主键
	 * @return
	 */
	@RequestMapping("findById")
	@ResponseBody
	public Object findById(HttpSession session, HttpServletRequest request, long id, String isModify) {
		ClaimAccidentsInfo entity = service.findByPrimaryKey(id);

		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	/**
	 * 查询单个事故者信息
	 * 
	 * @param session
	 * @param request
	 * @param id
	 *            主键
	 * @return
	 */
	@RequestMapping("auditDetail")
	public Object auditDetail(HttpSession session, HttpServletRequest request, long id, String isDetail, boolean acciDateFlag, 
			String ifOutProcess,String ifOutCase) {
		User user = UserSession.getUserInfo(request);
		ModelAndView view = new ModelAndView();
		// isDetail 'sign' selects ClaimAccidentsInfoAuditDetail; anything else selects
		// ClaimAccidentsInfoAudit.
		if ("sign".equals(isDetail)) {
			view.setViewName("ybt/claim/claimAccidentsInfo/ClaimAccidentsInfoAuditDetail");
		} else {
			view.setViewName("ybt/claim/claimAccidentsInfo/ClaimAccidentsInfoAudit");
		}
		// Opening either view assigns the current user as auditor and saves: non-D8 records
		// through updateAccidentsInfoByFiveElements, D8 records through the general update.
		ClaimAccidentsInfo entity = service.getAuditClaimAccidentsInfoByID(id);
		ClaimPolicyInfo cAPEntity = claimAcceptPolicyService.getClaimAcceptPolicyByCAId(entity.getClaimAcceptInfoId(),
				entity.getPolicyCode());
		ClaimAcceptInfo cai = claimAcceptInfoDao.getClaimAcceptById(entity.getClaimAcceptInfoId());
		
		// 如果事故者的状态是D8，就会修改审核人是否为当前登陆人，在没有分案签批前，即使为D8（改为E2），审核人也有可能是别人
		if (!"D8".equals(entity.getState())) {
			entity.setAuditUser(user.getUserId().toString());
			service.updateAccidentsInfoByFiveElements(entity);
		} else {
			entity.setAuditUser(user.getUserId().toString());
			service.update(entity);
		}
		
		view.addObject("entity", entity);

		view.addObject("accept", cai);
		view.addObject("cAPEntity", cAPEntity);
		view.addObject("acciDateFlag", acciDateFlag);
		view.addObject("ifOutProcess", ifOutProcess);//判断是否将查勘、单证追加、案件放弃传值到外包，判断审核修改页面 追加、放弃功能去掉
		view.addObject("ifOutCase", ifOutCase);//判断是否将查勘、单证追加、案件放弃传值到外包，判断是案件放弃时页面的样式
		return view;
	}

	/**
	 * 校验事故日期是否在保险期间内
	 * 
	 * @param session
	 * @param request
	 * @param id
	 *            主键
	 * @return
	 */
	@RequestMapping("isAvailable")
	@ResponseBody
	public Object isAvailable(HttpSession session, HttpServletRequest request, long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		List<ClaimAccidentsInfo> holidayList = new ArrayList<ClaimAccidentsInfo>();
		ClaimAccidentsInfo entity = service.getPersonInfo(id);
		// The accident date must fall in validateDate..endDate, both ends inclusive: equal to
		// either bound gives ret '0'; outside the range ret is '-1' and updateBillInfo is called
		// for the id.
		int i = entity.getAccidentDate().compareTo(entity.getValidateDate());
		int k = entity.getAccidentDate().compareTo(entity.getEndDate());
		if (i >= 0 && k <= 0) {
			modelMap.put("ret", "0");
		} else {
			modelMap.put("ret", "-1");
			service.updateBillInfo(id);
		}

		return modelMap;
	}

	/**
	 * 查询事故者信息（分案签批节点）
	 * 
	 * @param session
	 * @param request
	 * @param id
	 *            主键
	 * @return
	 */
	@RequestMapping("searchClaimDetails")
	public Object searchClaimDetails(HttpSession session, HttpServletRequest request, long id, String isModify,
			String inse,String outcase) {
		User user = UserSession.getUserInfo(request);
		ModelAndView view = new ModelAndView();
		if ("sign".equals(isModify)) {
			view.setViewName("ybt/claim/claimAcceptInfo/ClaimAcceptInfoSignDetails");
		} else {
			view.setViewName("ybt/claim/claimAcceptInfo/SearchClaimDetails");
		}
		ClaimAccidentsInfo entity = service.findByPrimaryKey(id);
		// outcase is forced to 'no' when the record has no outSource, overriding the request
		// value.
		if("".equals(entity.getOutSource())|| entity.getOutSource() == null) {
			outcase = "no";
		}
		// 查询事故者的票据信息
		entity.setBillNum(service.getBillNumById(id)); // 查询票据信息
		ClaimPolicyInfo cAPEntity = claimAcceptPolicyService.getClaimAcceptPolicyByCAId(entity.getClaimAcceptInfoId(),
				entity.getPolicyCode());

		// billNum is filled from the service and the current user set as auditor before
		// updateAccidentsInfoByFiveElements saves the record, so viewing the details also assigns
		// it.
		entity.setAuditUser(user.getUserId().toString());
		service.updateAccidentsInfoByFiveElements(entity);
		
	
		
		// A null comparison record is replaced by an empty one, so the view always receives an
		// object.
		ClaimAccidentsInfo oldFiveAccountInfo = service.getAccidentsDifferInfoByFiveElements(entity);
		// inse is exposed as a request attribute only when it is '1'.
		if ("1".equals(inse) && inse != null) {
			request.setAttribute("inse", inse);
		}
		view.addObject("entity", entity);
		if (oldFiveAccountInfo == null) {
			oldFiveAccountInfo = new ClaimAccidentsInfo();
		}
		view.addObject("oldFiveAccountInfo", oldFiveAccountInfo);
		view.addObject("outcase",outcase);
		view.addObject("cAPEntity", cAPEntity);

		return view;
	}

	/**
	 * 根据id查询
	 * 
	 * @param session
	 * @param request
	 * @param id
	 *            主键
	 * @return
	 */
	@RequestMapping("queryBillEntryAcceptInfoListById")
	public Object queryBillEntryAcceptInfoListById(HttpSession session, HttpServletRequest request, long id, String isModify) {
		ModelAndView view = new ModelAndView();
		// isModify '0' selects the accept detail view, '9' the entry detail view, and any other
		// value the entry form.
		if ("0".equals(isModify)) {
			view.setViewName("ybt/claim/claimAcceptInfo/ClaimAcceptInfoDetail");
		} else if ("9".equals(isModify)) {
			view.setViewName("ybt/claim/claimAccidentsInfo/BillEntryAccidentsInfoDetail");
		} else {
			view.setViewName("ybt/claim/claimAccidentsInfo/BillEntryAccidentsInfoEntry");
		}
		// isModify '3' shows a blank record with no lookup or save; any other value loads the
		// record and stamps the current user and time as entry user before rendering.
		if ("3".equals(isModify)) {
			ClaimAccidentsInfo entity = new ClaimAccidentsInfo();
			view.addObject("entity", entity);
		} else {
			ClaimAccidentsInfo entity = service.findByPrimaryKey(id);
			User user = UserSession.getUserInfo(request);
			entity.setEntryUser(user.getUserId().toString());
			entity.setEntryDate(new Timestamp(System.currentTimeMillis()));
			service.update(entity);
			request.setAttribute("policyId", entity.getPolicyId());
			view.addObject("entity", entity);
			String VetoUser = "";
			// VetoUser holds the real name of the vetoing user when vetoUser is set, otherwise an
			// empty string.
			if(entity.getVetoUser() != null && !"".equals(entity.getVetoUser()))
				VetoUser = userService.getUserByUserId(entity.getVetoUser()).getRealName();
			view.addObject("VetoUser", VetoUser);
			view.addObject("entity", entity);
			
		}

		return view;
	}

	/**
	 * 公共池案件批量转入个人
	 * 
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping("batchAndEntryUser")
	@ResponseBody
	public Object batchAndEntryUser(HttpSession session, HttpServletRequest request, Long[] changeIds, Long[] cacelIds,
			String queryPrerequisite, boolean markAll) {
		queryPrerequisite = QueryBuilder.issued(session, queryPrerequisite);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		User user = UserSession.getUserInfo(request);
		LOG.debug("\u516c\u5171->\u4e2a\u4eba:" + changeIds + ":" + cacelIds + ":" + queryPrerequisite + ":" + markAll + ":" + user.getUserId());
		// The service moves the resolved selection from the shared pool to the current user; ret
		// is '0' when it returns without throwing.
		service.batchAndEntryUser(changeIds, cacelIds, queryPrerequisite, markAll, user);
		modelMap.put("ret", "0");
		return modelMap;
	}

	/**
	 * Loads the batch and, only when it has bill rows, replaces happenAmount with the one from
	 * getPayAmountAndHappenAmount.
	 */
	@RequestMapping("queryBatchInfoById")
	public Object queryBatchInfoById(HttpSession session, HttpServletRequest request, long id) {
		ModelAndView view = new ModelAndView();
		view.setViewName("ybt/claim/claimAccidentsInfo/ClaimAccidentsInfoCancel");
		ClaimAcceptInfo entity = claimAcceptInfoService.queryBatchInfoById(id);
		List<ClaimBillInfo> list = claimBillInfoService.getListByClaimAcceptInfoId(id);
		if (list != null && list.size() != 0) {
			ClaimAcceptInfo cAI = claimAcceptInfoService.getPayAmountAndHappenAmount(id);
			entity.setHappenAmount(cAI.getHappenAmount());
		}
		view.addObject("entity", entity);

		return view;
	}

	/**
	 * 修改事故者信息
	 * 
	 * @param session
	 * @param request
	 * @param entity
	 * @return
	 */
	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request, ClaimAccidentsInfo entity, Long id) {

		/** 修改出险日期，保单效力中止，理赔责任拒赔取消该字段 */
		String canAddFlag = "";
		// A non-empty msg blocks the save at the end; canAddFlag goes back with it.
		String msg = "";

		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		User user = UserSession.getUserInfo(request);
		if (entity.getId() == null)
			entity.setId(id);
		// Saving with state D9 records the current user and time as the veto.
		if ("D9".equals(entity.getState())) {
			entity.setVetoUser(user.getUserId().toString());
			entity.setVetoDate(new Timestamp(System.currentTimeMillis()));
		}
		entity.setModifyUser(user.getUserId().toString());
		// dataVersion is taken from the stored record rather than the request, so the record for
		// this id must exist.
		entity.setDataVersion(service.findByPrimaryKey(entity.getId()).getDataVersion());
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));

		/** 修改事故者信息时，去判断出险时间在不在是否在保险期间 */
		ClaimBillInfo claimBillInfo = claimBillInfoDao.getBillDate(entity.getId());
		// The product checks run only when the person has at least one bill; claimBillInfo
		// supplies the visit start date used below.
		int billCount = claimBillInfoDao.getBillAllCount(entity.getId());
		//进入判断条件则是就医过程未结案的
		if(billCount > 0){
			/** 该人下有医疗案件 */
			boolean isInValdate = true;
			
			HashMap<Object, Object> map1 = new HashMap<Object, Object>();
			map1.put("claimRecognizeeInfoId", entity.getClaimRecognizeeInfoId());
			map1.put("claimAccidentsInfoId",entity.getId());
			// Liability rows are looked up by recognizee id and accident record id.
			List<ClaimAccidentsProduct> claimAccidentsProductList = claimAccidentsProductDao.getProductId(map1);
			
			if(isInValdate) {
				
				for (ClaimAccidentsProduct claimAccidentsProduct : claimAccidentsProductList) {
					
					// Once a product with liabilityState '1' is seen, canAddFlag stays '1' for the
					// rest of the loop, so later products are checked too.
					if ("1".equals(claimAccidentsProduct.getLiabilityState())) {
						canAddFlag = "1";
					}
					if ("1".equals(canAddFlag)) {
							//当保单效力终止时，产品挂住的产品不是等待期的不允许修改事故时间
							
							//当所有的产品（除双人双险外）均挂住等待期时,保单效力终止		
							//性质是：癌症双人双险
							if(entity.getAccidentDate().after(claimBillInfo.getVisStartDate())){
								// First rule: an accident date after the bill's visit start date
								// rejects the change with ret '-1' and ends the loop.
								modelMap.put("ret", "-1");
								msg = "\u4e8b\u6545\u65f6\u95f4\u4e0d\u80fd\u4e8e\u5927\u5c31\u8bca\u5f00\u59cb\u65f6\u95f4";
								break;
							}else if("61183".equals(claimAccidentsProduct.getProductId().toString()) && "673".equals(claimAccidentsProduct.getLiab_id())
								 || "61184".equals(claimAccidentsProduct.getProductId().toString()) && "651".equals(claimAccidentsProduct.getLiab_id())){
								if("N".equals(claimAccidentsProduct.getIsContinueApply())) {//该字段为N时，则理赔责任一定是等待期
									
									//当用户想修改事故日期时，需要把录入的事故日期跟等待期结束日期去对比
									//当事故日在等待期内时不允许修改事故时间
									Long day = Format(entity.getAccidentDate()).getTime() - Format(claimAccidentsProduct.getValidateDate()).getTime();
									// Both dates are cut to midnight by Format, so day counts
									// whole days: 14 days after validateDate gives day + 1 = 15,
									// inside the 15-day period and rejected, while 15 days after
									// gives 16 and passes; an accident before validateDate is
									// rejected as well.
									day = day/(24*60*60*1000);
		 							//当出险日在等待期内时，不允许修改事故时间
									if(day+1 <= 15){
										canAddFlag = "0";
										msg = "\u4e8b\u6545\u65e5\u5728\u7b49\u5f85\u671f\u5185\uff0c\u4e0d\u5141\u8bb8\u4fee\u6539\u4e8b\u6545\u65f6\u95f4\uff01";
										break;
									}
								}	
							}else if("63843".equals(claimAccidentsProduct.getProductId().toString())){
								if(("677".equals(claimAccidentsProduct.getLiab_id())
										|| "673".equals(claimAccidentsProduct.getLiab_id()))
										&& "N".equals(claimAccidentsProduct.getIsContinueApply())) {//该字段为N时，则理赔责任一定是等待期
									 
									Long day = Format(entity.getAccidentDate()).getTime() - Format(claimAccidentsProduct.getValidateDate()).getTime();
									day = day/(24*60*60*1000);
									// For 63843 the waiting period is read by liability id and
									// product row id through getEliminationPeriod instead of a
									// fixed number.
									Map<Object,Object> ma = new HashMap<Object,Object>();
									ma.put("liabId", claimAccidentsProduct.getLiab_id());
									ma.put("id", claimAccidentsProduct.getId());
								    long  eliminationPeriod = claimBillInfoDao.getEliminationPeriod(ma);
									
									/**
									 * 事故日在等待期内
									 */
									if(day+1 <= eliminationPeriod){// 等待期天数
										canAddFlag = "0";
										msg = "\u4e8b\u6545\u65e5\u5728\u7b49\u5f85\u671f\u5185\uff0c\u4e0d\u5141\u8bb8\u4fee\u6539\u4e8b\u6545\u65f6\u95f4\uff01";
										break;
									}
	
								}
							}else if("61168".equals(claimAccidentsProduct.getProductId().toString()) && ("522".equals(claimAccidentsProduct.getLiab_id()) ||"523".equals(claimAccidentsProduct.getLiab_id()))){
								
								// Product 61168 with liability 522 or 523 uses a fixed 30-day
								// period and does not look at isContinueApply.
								Long day = Format(entity.getAccidentDate()).getTime() - Format(claimAccidentsProduct.getValidateDate()).getTime();
								day = day/(24*60*60*1000);
								if(day+1 <= 30){// 等待期天数
									canAddFlag = "0";
									msg = "\u4e8b\u6545\u65e5\u5728\u7b49\u5f85\u671f\u5185\uff0c\u4e0d\u5141\u8bb8\u4fee\u6539\u4e8b\u6545\u65f6\u95f4\uff01";
									break;
								}
								
							}
					}
				}
			}else{
				 
				 canAddFlag = "0";
				 msg = "\u4e8b\u6545\u4eba\u5bf9\u5e94\u9669\u79cd\u6548\u529b\u5df2\u7ec8\u6b62\uff0c\u4e0d\u80fd\u4fee\u6539\u4e8b\u6545\u65f6\u95f4\uff01";
			}
		}
	
		// Any message stops the save: canAddFlag and msg go back and nothing is written; otherwise
		// update(entity, billCount) saves, and the reloaded record is returned with ret '0'.
		if (msg.length() > 0) {
			modelMap.put("canAddFlag", canAddFlag);
			modelMap.put("msg", msg);
		} else {
			service.update(entity, billCount);
			
			entity = service.findByPrimaryKey(entity.getId());
			modelMap.put("ret", "0");
			modelMap.put("data", entity);
		}
		return modelMap;
	}
	/*
	 * 格式化我们的时间
	 */
	public Date Format(Date date){
		// Round-trips the date through yyyy-MM-dd to drop the time of day in the default time
		// zone, using a new formatter per call since SimpleDateFormat instances must not be shared
		// between threads; if parsing fails the original date is returned with its time.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		 String str = format.format(date);
		 try {
			date = format.parse(str);
		} catch (ParseException e) {
			LOG.debug(e.getMessage());
			e.printStackTrace();
		}
		 return date;
	}

	/**
	 * Vetoes one record; failures are logged and, for accept records with an outSource, recorded
	 * as a T12 track, but not rethrown, so a failed veto returns a map without 'ret'.
	 */
	@RequestMapping("accidentsInfoVeto")
	@ResponseBody
	public Object accidentsInfoVeto(HttpSession session, HttpServletRequest request, ClaimAccidentsInfo entity, Long id) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		User user = UserSession.getUserInfo(request);
		if (entity.getId() == null)
			entity.setId(id);
		// The stored record and its accept record are read by the id parameter before the veto, so
		// the accept record is available in the catch block.
		ClaimAccidentsInfo cai = service.findByPrimaryKey(id);
		ClaimAcceptInfo temp = claimAcceptInfoService.findByPrimaryKey(cai.getClaimAcceptInfoId());
		try {
			service.accidentsInfoVeto(entity, user);
			modelMap.put("ret", "0");
			modelMap.put("data", entity);
			
			//否决时新增-->否决
			if(user.getAuthorizedUserId() != null){
				// The authorization row records the move from the accept record's state to E6 and
				// is written only for users with an authorizedUserId.
				ClaimAcceptInfo acceptInfo = claimAcceptInfoService.findByPrimaryKey(cai.getClaimAcceptInfoId());
				claimAuthorizedService.addAuth(new ClaimAuthorized(null,acceptInfo.getId().toString(),
						acceptInfo.getBatchCode(),id.toString(),cai.getBatchCode().toString(),acceptInfo.getState(),"E6",user.getUserId(),
						user.getAuthorizedUserId(),user.getOrganId(),null,new Timestamp(System.currentTimeMillis()),null,"\u5206\u6848\u5426\u51b3"));
			}
		} catch (Exception e) {
			LOG.debug(e);
			e.printStackTrace();
			// 外包案件记录传输失败轨迹
			if (temp.getOutSource() != null) {
				String trackState = "T12";// 传输失败
				String failReason = e.getMessage();
				claimOutPutTrackService.addTrackMsg(temp.getBatchCode(), temp.getReceivingUnitNumber(),
						temp.getPolicyCode(), trackState,failReason);
				}
		}
		return modelMap;
	}

	@RequestMapping("submitAudit")
	@ResponseBody
	public Object submitAudit(HttpSession session, HttpServletRequest request, Long id) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		User user = UserSession.getUserInfo(request);

		ClaimAccidentsInfo entity = service.findByPrimaryKey(id);
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyUser(user.getUserId().toString());
		// Moves the record to D2 without checking its current state.
		entity.setState("D2");
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	/**
	 * 索赔清单录入查询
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
	@RequestMapping("queryBillEntryAcceptInfoList")
	@ResponseBody
	public Object queryBillEntryAcceptInfoList(HttpSession session, HttpServletRequest request,
			PageList<ClaimAccidentsInfo> pageList, int rows, int page, ClaimAcceptInfo entity, String order, String sort,
			String flag, String accidentState) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		User user = UserSession.getUserInfo(request);
		// backFlag 'true' drops the request filters, leaving only the flag-based clause below.
		StringBuffer sb = new StringBuffer(getQueryBillEntryAcceptInfoListCondition(request));

		// flag must parse as an int; case 0 and the default are limited to rows whose entry user
		// is the current user, cases 1 and 2 to rows with no entry user.
		switch (Integer.parseInt(flag)) {
		case 0:
			/**
			 * 录入人为当前用户且状态为受理、待录入
			 */
			sb.append(" and entry_user = '" + user.getUserId() + "' and state in ('D1','E1')");
			break;
		case 1:
			/**
			 * 录入人为空且状态为受理、待录入
			 */
			sb.append(" and state in ('D1','E1') and entry_user is null ");
			break;
		case 2:
			/**
			 * 受理公共池
			 */
			sb.append(" and state in ('D6') and entry_user is null ");
			break;
		default:

			sb.append(" and entry_user = '" + user.getUserId() + "' and state in ('D6')");

			break;

		}
		// The ID ordering is rewritten before order and sort are applied, so a valid sort
		// parameter still overrides it.
		if (pageList.getOrderField().equals("ID"))
			pageList.setOrderField("create_date  ASC,import_number ASC,id");

		pageList.setCondtitonStr(sb.toString());
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}

		pageList = service.queryBillEntryAcceptInfoList(pageList);
		QueryBuilder.issue(session, pageList.getCondtitonStr());

		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;
	}

	/**
	 * 索赔清单录入获取全选id
	 * 
	 * @param session
	 * @param request
	 * @param queryPrerequisite
	 * @param total
	 * @param flag
	 * @return
	 */
	@RequestMapping("getBillEntryAcceptInfoListIds")
	@ResponseBody
	public Object getBillEntryAcceptInfoListIds(HttpSession session, HttpServletRequest request, String queryPrerequisite,
			int total, String flag) {
		queryPrerequisite = QueryBuilder.issued(session, queryPrerequisite);
		if (LOG.isDebugEnabled()) {
			LOG.debug("\u67e5\u8be2\u7d22\u8d54\u5f55\u5165\u9875\u9762\u5168\u9009\u7684ids");
		}

		String[] cacelIds = request.getParameterMap().get("cacelIds[]");
		String ids = "";
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		User user = UserSession.getUserInfo(request);
		// Unchecked ids become an ' and id not in (...)' clause; each must parse as a long.
		if (cacelIds != null) {
			queryPrerequisite += " and id not in (";
			for (int i = 0; i < cacelIds.length; i++) {
				if (i == cacelIds.length - 1) {
					ids += Long.valueOf(cacelIds[i].trim()) + ")";
				} else {
					ids += Long.valueOf(cacelIds[i].trim()) + ",";
				}
			}
			queryPrerequisite += ids;
		}

		StringBuffer sb = new StringBuffer(getQueryBillEntryAcceptInfoListCondition(request));

		switch (Integer.parseInt(flag)) {
		case 0:
			/**
			 * 录入人为当前用户且状态为受理、待录入
			 */
			sb.append(" and entry_user = '" + user.getUserId() + "' and state in ('D1','E1')");
			break;
		case 1:
			/**
			 * 录入人为空且状态为受理、待录入
			 */
			sb.append(" and state in ('D1','E1') and entry_user is null ");
			break;
		case 2:
			/**
			 * 受理公共池
			 */
			sb.append(" and state in ('D6') and entry_user is null ");
			break;
		default:

			sb.append(" and entry_user = '" + user.getUserId() + "' and state in ('D6')");

			break;

		}
		PageList<ClaimAccidentsInfo> pageList = new PageList<ClaimAccidentsInfo>();
		// Only queryPrerequisite, with the exclusions, becomes the condition for the id query.
		pageList.setCondtitonStr(queryPrerequisite);
		pageList.setPageSize(total);

		pageList = service.queryBillEntryAcceptInfoIdsList(pageList);
		// Two parallel arrays are returned: each record's id and, at the same index, its
		// accept-record id.
		Long[] queryIds = new Long[pageList.getItems().size()];
		Long[] acceptInfoIds = new Long[pageList.getItems().size()];
		if (pageList.getItems().size() != 0) {
			for (int i = 0; i < pageList.getItems().size(); i++) {
				queryIds[i] = pageList.getItems().get(i).getId();
				acceptInfoIds[i] = pageList.getItems().get(i).getClaimAcceptInfoId();
			}
		}

		modelMap.put("ids", queryIds);
		modelMap.put("acceptInfoIds", acceptInfoIds);
		modelMap.put("ret", "1");

		return modelMap;

	}

	/**
	 * 账号复核确定
	 * 
	 * @param session
	 * @param request
	 * @param response
	 * @param batchid
	 * @param feeid
	 * @param checkResult
	 * @param checkDetail
	 */
	@RequestMapping(value = "affirmAccountInfo")
	public void affirmAccountInfo(HttpSession session, HttpServletRequest request, HttpServletResponse response,
			Long batchid, Long feeid, String checkResult, String checkDetail) throws IOException {
		User user = UserSession.getUserInfo(request);
		// Nothing is written unless both batchid and feeid are given.
		if (batchid != null && feeid != null) {
			Map<Object, Object> map = new HashMap<Object, Object>();
			map.put("batchId", batchid);
			map.put("feeId", feeid);
			map.put("checkResult", checkResult);
			map.put("checkDetail", checkDetail);
			service.updateAccountInfo(map);
			// checkResult '1' also updates the claim account info from the same map.
			if ("1".equals(checkResult)) {
				LOG.debug("\u66f4\u65b0\u8d26\u53f7\u590d\u6838\u7ed3\u8bba");
				service.updateClaimAccountInfo(map);
			}
			// 当用户具有复核账号身份时，将新增复核账号操作的记录
			if(user.getAuthorizedUserId() != null){
				// The record is found by batch id and fee id to fill in the authorization row.
				ClaimAccidentsInfo ca = service.getAccidentsInfoByBatchIdAndFeeId(map);
				ClaimAcceptInfo entity = claimAcceptInfoService.findByPrimaryKey(ca.getClaimAcceptInfoId());
				claimAuthorizedService.addAuth(new ClaimAuthorized(null,entity.getId().toString(),
						entity.getBatchCode(),ca.getId().toString(),ca.getSingleCode(),entity.getState(),ca.getState(),
						user.getUserId(),user.getAuthorizedUserId(),user.getOrganId(),
						null,new Timestamp(System.currentTimeMillis()),null,"\u8d26\u53f7\u590d\u6838\u64cd\u4f5c"));
			}
		}
		// A script that closes the window is written in every case, including when no ids were
		// given.
		PrintWriter out = response.getWriter();
		out.print("<script>self.close();</script>");
		out.close();

	}

	/**
	 * 账号复核查询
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
	@RequestMapping("queryAccountInfoList")
	@ResponseBody
	public Object queryAccountInfoList(HttpSession session, HttpServletRequest request,
			PageList<ClaimAccidentsInfo> pageList, int rows, int page, ClaimAcceptInfo entity, String order,
			String sort) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		User user = UserSession.getUserInfo(request);
		StringBuilder sb = new StringBuilder();
		// Shows records signed by the current user with ACCOUNT_FALG '1' whose CHECK_RESULT is not
		// '1' or is null; SQL's != alone would leave out rows with a null result, hence the
		// explicit null test.
		sb.append(" and sign_user=" + user.getUserId());
		sb.append(" and ACCOUNT_FALG='1' and (CHECK_RESULT != '1'or CHECK_RESULT is null) ");

		pageList.setCondtitonStr(getQueryCondition(request) + sb.toString());
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}

		pageList = service.simpleQueryByCAId(pageList);

		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;
	}

	/**
	 * 与当前保单同一被保险人复核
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
	@RequestMapping("queryClaimAccidentsDetail")
	@ResponseBody
	public Object queryClaimAccidentsDetail(HttpSession session, HttpServletRequest request,
			PageList<ClaimAccidentsInfo> pageList, int rows, int page, ClaimAccidentsInfo entity, Long claimAccidentsInfoId,
			String gender, String idType, String idNumber, String birthday, String order, String sort) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// The name comes from the stored record, while gender, id type, id number and birthday
		// come from the request; the record itself is excluded by id.
		ClaimAccidentsInfo ClaimAccidentsInfo = service.findByPrimaryKey(claimAccidentsInfoId);
		String sql = " and tca.name='" + StringEscapeUtils.escapeSql(ClaimAccidentsInfo.getName()) + "' and tca.gender='"
				+ StringEscapeUtils.escapeSql(gender) + "' and tca.Id_Type='" + StringEscapeUtils.escapeSql(idType)
				+ "' and tca.Id_Number='" + StringEscapeUtils.escapeSql(idNumber) + "' and tca.birthday=to_date('"
				+ StringEscapeUtils.escapeSql(birthday) + "','YYYY-MM-DD')"
				+ " and tca.ID!=" + claimAccidentsInfoId;

		if (request.getParameter("policyCode") != null && !"".equals(request.getParameter("policyCode"))
				&& request.getParameter("policyCode") != "") {
			// policyCode is parsed as a Long, so a non-numeric value throws NumberFormatException.
			sql += " and tca.policy_code=" + Long.valueOf(request.getParameter("policyCode").trim());
		}

		if (request.getParameter("claimAcceptDateStart") != null && !"".equals(request.getParameter("claimAcceptDateStart"))
				&& request.getParameter("claimAcceptDateStart") != "") {
			sql += " and tc.claim_accept_date >= to_date('" + StringEscapeUtils.escapeSql(request.getParameter("claimAcceptDateStart")) + "','YYYY-MM-DD')";

		}

		if (request.getParameter("claimAcceptDateEnd") != null && !"".equals(request.getParameter("claimAcceptDateEnd"))
				&& request.getParameter("claimAcceptDateEnd") != "") {

			// The end date goes through parseDate, which adds one day: an end of day D becomes <=
			// D + 1, so accept dates with times during day D are included.
			sql += " and tc.claim_accept_date<= to_date('" + parseDate(request.getParameter("claimAcceptDateEnd"))
					+ "','YYYY-MM-DD')";
		}

		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		pageList.setCondtitonStr(sql);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		pageList = service.queryClaimAccidentsDetail(pageList);

		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;
	}

	/**
	 * Quotes each comma-separated state for an SQL in list: surrounding single quotes are
	 * stripped, the value is escaped with escapeSql and quoted again, so "D1, 'D2'" gives
	 * "'D1','D2'"; null returns null and an empty string gives ''.
	 */
	private static String quoteStates(String states) {
		if (states == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (String s : states.split(",")) {
			String v = s.trim();
			if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
				v = v.substring(1, v.length() - 1);
			}
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("'").append(StringEscapeUtils.escapeSql(v)).append("'");
		}
		return sb.toString();
	}

	public String parseDate(String date) {
		// Parses yyyy-MM-dd, adds one calendar day and returns the result formatted and escaped;
		// Calendar rolls over month and year ends, so the last day of a month becomes the first of
		// the next. If parsing fails, the input is returned unchanged.
		SimpleDateFormat shortDate = new SimpleDateFormat("yyyy-MM-dd");
		Date d;
		try {
			d = shortDate.parse(date);
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(d);
			calendar.add(Calendar.DATE, 1);
			d = calendar.getTime();
			date = StringEscapeUtils.escapeSql(shortDate.format(d));

		} catch (ParseException e) {
			LOG.debug(e.getMessage());
		}
		return date;
	}

	@RequestMapping("queryAccidentsInfoImageList")
	@ResponseBody
	public Object queryAccidentsInfoImageList(HttpSession session, HttpServletRequest request,
			PageList<ClaimAccidentsInfo> pageList, int rows, int page, ClaimAcceptInfo entity, String order, String flag,
			String sort, Long acceptId) {

		UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<>();
		LOG.debug("\u67e5\u8be2\u6761\u4ef6\u5b9e\u4f53" + entity);
		StringBuilder sb = new StringBuilder();
		// A null or 0 acceptId adds no accept-record filter.
		if (acceptId != null && acceptId != 0)
			sb.append(" and CLAIM_ACCEPT_INFO_ID = " + acceptId);

		pageList.setCondtitonStr(sb.toString() + getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		if (pageList.getOrderField().equals("ID"))
			pageList.setOrderField("create_date  ASC,import_number ASC,id");
		pageList = service.queryAccidentsInfoImageList(pageList);
		QueryBuilder.issue(session, pageList.getCondtitonStr());
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;
	}

	/**
	 * Renders ClaimSignAndVetoDetails with the record that findClaimSignAndVetoDetailsForId
	 * returns for the id.
	 */
	@RequestMapping("findClaimSignAndVetoDetailsForId")
	public Object findClaimSignAndVetoDetailsForId(HttpSession session, HttpServletRequest request, long id, String isModify) {
		ModelAndView view = new ModelAndView();
		view.setViewName("ybt/claim/claimAccidentsInfo/ClaimSignAndVetoDetails");
		ClaimAccidentsInfo entity = service.findClaimSignAndVetoDetailsForId(id);
		view.addObject("entity", entity);
		return view;
	}

	/**
	 * Passes the id, selection flags and restored condition to the service, whose string result is
	 * returned as ret.
	 */
	@RequestMapping("notExistAudit")
	@ResponseBody
	public Object notExistAudit(HttpSession session, HttpServletRequest request, Long id, boolean markAll, String isModfiy,
			String total, String batchCode, String queryPrerequisite) {
		queryPrerequisite = QueryBuilder.issued(session, queryPrerequisite);
		UserSession.getUserInfo(request);
		if (LOG.isDebugEnabled()) {
			LOG.debug("\u6279\u6b21\u6216\u5206\u6848\u5728\u5ba1\u6838\u73af\u8282\u4e0d\u5b58\u5728\u65f6\uff0c\u63a7\u5236\u76f8\u5173\u6309\u94ae\u5f00\u59cb");
		}
		LOG.debug("notExistAudit:" + queryPrerequisite);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		String ret = service.notExistAudit(id, markAll, isModfiy, total, batchCode, queryPrerequisite);
		modelMap.put("ret", ret);
		return modelMap;
	}

	/**
	 * 索赔清单录入查询条件
	 * 
	 * @param request
	 * @return
	 */
	private String getQueryBillEntryAcceptInfoListCondition(HttpServletRequest request) {

		// backFlag 'true' returns an empty condition, so no request filters apply.
		if ("true".equals(request.getParameter("backFlag"))) {
			return "";
		}

		return new QueryBuilder() {
			@Override
			public void andCondition() {
				// Each pushCondition call pairs a request parameter with the text placed before
				// and after its value and a column; name uses a contains-match and the other
				// fields exact matches.
				conditions = new String[] {
						pushCondition(request, "acceptInfoId", "= '", "'", "Claim_Accept_Info_id"),
						pushCondition(request, "batchCode", "= '", "'", "batch_code"),
						pushCondition(request, "policyCode", "= '", "'", "policy_code"),
						pushCondition(request, "state", "= '", "'", "a.state"),
						pushCondition(request, "singleCode", "= '", "'", "single_code"),
						pushCondition(request, "name", "like '%", "%'", "name"),
						pushCondition(request, "idNumber", "= '", "'", "id_number")
				};

			}
		}.build();
	}

	/**
	 * 引入编辑的查询条件
	 * 
	 * @param request
	 * @return
	 */
	private String getQueryCondition(HttpServletRequest request) {
		// backFlag 'true' returns an empty condition, so no request filters apply.
		if ("true".equals(request.getParameter("backFlag"))) {
			return "";
		}

		return new QueryBuilder() {
			@Override
			public void andCondition() {
				// Text fields such as policyCode and phone use a prefix match, taskUser a
				// contains-match, and idType and idNumber a like with no wildcard; birthday is
				// compared as yyyy-MM-dd text, the *DateStart parameters use >= on the day, the
				// *DateEnd parameters go through pushConditionEndDate with <, and nvl makes a null
				// PRESENCE_IMAGE compare as 'N'.
				conditions = new String[] {
						pushCondition(request, "id", "= '", "'", "id"),
						pushCondition(request, "taskUser", "like '%", "%'", "TASK_USER"),
						pushCondition(request, "batchCode", "= '", "'", "BATCH_CODE"),
						pushCondition(request, "claimAcceptInfoId", "= '", "'", "CLAIM_ACCEPT_INFO_ID"),
						pushCondition(request, "policyId", "like '", "%'", "POLICY_ID"),
						pushCondition(request, "singleCode", "like '", "%'", "SINGLE_CODE"),
						pushCondition(request, "policyCode", "like '", "%'", "POLICY_CODE"),
						pushCondition(request, "recognizeeInfoId", "like '", "%'", "RECOGNIZEE_INFO_ID"),
						pushCondition(request, "serialNumber", "like '", "%'", "SERIAL_NUMBER"),
						pushCondition(request, "accidentsInfoId", "like '", "%'", "ACCIDENTS_INFO_ID"),
						pushCondition(request, "mainInsureId", "like '", "%'", "MAIN_INSURE_ID"),
						pushCondition(request, "jointInsureId", "like '", "%'", "JOINT_INSURE_ID"),
						pushCondition(request, "idType", "like '", "'", "ID_TYPE"),
						pushCondition(request, "idNumber", "like '", "'", "ID_NUMBER"),
						pushCondition(request, "birthday", "='", "'",
								"to_char(BIRTHDAY,'YYYY-MM-DD')"),
						pushCondition(request, "gender", "= '", "'", "gender"),
						pushCondition(request, "whetherJoinIns", "like '", "%'", "WHETHER_JOIN_INS"),
						pushCondition(request, "mainInsureName", "like '", "%'", "MAIN_INSURE_NAME"),
						pushCondition(request, "phone", "like '", "%'", "PHONE"),
						pushCondition(request, "email", "like '", "%'", "EMAIL"),
						pushCondition(request, "declaredAmount", "like '", "%'", "DECLARED_AMOUNT"),
						pushCondition(request, "adjustmentAmount", "like '", "%'", "ADJUSTMENT_AMOUNT"),
						pushCondition(request, "compensationAmount", "like '", "%'", "COMPENSATION_AMOUNT"),
						pushCondition(request, "payType", "like '", "%'", "PAY_TYPE"),
						pushCondition(request, "payeeDangerRelations", "like '", "%'", "PAYEE_DANGER_RELATIONS"),
						pushCondition(request, "customerBank", "like '", "%'", "CUSTOMER_BANK"),
						pushCondition(request, "accountNumber", "like '", "%'", "ACCOUNT_NUMBER"),
						pushCondition(request, "accountName", "like '", "%'", "ACCOUNT_NAME"),
						pushCondition(request, "accountIdType", "like '", "%'", "ACCOUNT_ID_TYPE"),
						pushCondition(request, "accountIdNumber", "like '", "%'", "ACCOUNT_ID_NUMBER"),
						pushCondition(request, "vip", "like '", "%'", "VIP"),
						pushCondition(request, "billNum", "like '", "%'", "BILL_NUM"),
						pushCondition(request, "markersRisk", "like '", "%'", "MARKERS_RISK"),
						pushCondition(request, "state", "= '", "'", "STATE"),
						pushCondition(request, "remark", "like '", "%'", "REMARK"),
						pushCondition(request, "submitFlag", "like '", "%'", "SUBMIT_FLAG"),
						pushCondition(request, "returnReason", "like '", "%'", "RETURN_REASON"),
						pushCondition(request, "vetoReason", "like '", "%'", "VETO_REASON"),
						pushCondition(request, "vetoUser", "like '", "%'", "VETO_USER"),
						pushCondition(request, "vetoDateStart", ">=to_date('", "','YYYY-MM-DD')", "VETO_DATE"),
						pushConditionEndDate(request, "vetoDateEnd", "<to_date('", "','YYYY-MM-DD')", "VETO_DATE"),
						pushCondition(request, "vetoRemark", "like '", "%'", "VETO_REMARK"),
						pushCondition(request, "cancelReason", "like '", "%'", "CANCEL_REASON"),
						pushCondition(request, "cancelUser", "like '", "%'", "CANCEL_USER"),
						pushCondition(request, "cancelDateStart", ">=to_date('", "','YYYY-MM-DD')", "CANCEL_DATE"),
						pushConditionEndDate(request, "cancelDateEnd", "<to_date('", "','YYYY-MM-DD')", "CANCEL_DATE"),
						pushCondition(request, "cancelRemark", "like '", "%'", "CANCEL_REMARK"),
						pushCondition(request, "entryUser", "like '", "%'", "ENTRY_USER"),
						pushCondition(request, "entryDateStart", ">=to_date('", "','YYYY-MM-DD')", "ENTRY_DATE"),
						pushConditionEndDate(request, "entryDateEnd", "<to_date('", "','YYYY-MM-DD')", "ENTRY_DATE"),
						pushCondition(request, "auditUser", "like '", "%'", "AUDIT_USER"),
						pushCondition(request, "auditDateStart", ">=to_date('", "','YYYY-MM-DD')", "AUDIT_DATE"),
						pushConditionEndDate(request, "auditDateEnd", "<to_date('", "','YYYY-MM-DD')", "AUDIT_DATE"),
						pushCondition(request, "signUser", "like '", "%'", "SIGN_USER"),
						pushCondition(request, "signDateStart", ">=to_date('", "','YYYY-MM-DD')", "SIGN_DATE"),
						pushConditionEndDate(request, "signDateEnd", "<to_date('", "','YYYY-MM-DD')", "SIGN_DATE"),
						pushCondition(request, "orgCode", "like '", "%'", "ORG_CODE"),
						pushCondition(request, "createUser", "like '", "%'", "CREATE_USER"),
						pushCondition(request, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushConditionEndDate(request, "createDateEnd", "<to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushCondition(request, "modifyUser", "like '", "%'", "MODIFY_USER"),
						pushCondition(request, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						pushConditionEndDate(request, "modifyDateEnd", "<to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						pushCondition(request, "delFlag", "like '", "%'", "DEL_FLAG"),
						pushCondition(request, "dataVersion", "like '", "%'", "DATA_VERSION"),
						pushCondition(request, "taskType", "like '", "%'", "task_type"),
						pushCondition(request, "presenceImage", "= '", "'", "nvl(PRESENCE_IMAGE,'N')")};
			}
		}.build();
	}

}
