/*
 * Serves the web endpoints for insured-person records, which live in a temporary table and a
 * formal table, and for the list files uploaded to fill them. Request values are bound into
 * entities or PageList objects and handed to the injected services. Results go back as JSON maps
 * (with "ret" = "0", or "rows" and "total"), as view pages, as Excel downloads, or as XML. The
 * paged queries share one pattern: a WHERE fragment built from request parameters, page size and
 * page number, a sort direction accepted only when it is asc or desc, and a sort field accepted
 * only when it is made of word characters. The autoGrouping endpoint reads an XML request into
 * InsureInfo and writes an XML reply.
 */
package com.calronix.ybt.contract.action;

import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.CustomizationMain;
import com.calronix.ybt.basefeature.entity.FileUploadDetail;
import com.calronix.ybt.basefeature.entity.ProductItem;
import com.calronix.ybt.basefeature.service.CustomizationMainService;
import com.calronix.ybt.basefeature.service.FileUploadDetailService;
import com.calronix.ybt.basefeature.service.FileUploadMainService;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.entity.PlanInfo;
import com.calronix.ybt.contract.entity.RecognizeeInfo;
import com.calronix.ybt.contract.entity.RecognizeeInfoTemp;
import com.calronix.ybt.contract.service.InsureGroupProductService;
import com.calronix.ybt.contract.service.InsureInfoService;
import com.calronix.ybt.contract.service.RecognizeeInfoService;
import com.calronix.ybt.contract.service.RecognizeeInfoTempService;
import com.calronix.ybt.httpclient.entity.TXLifeResponse;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.ModelAndView;

/**
 * Mapped under /security/RecognizeeInfoTempAction, so every endpoint below is reached as that path
 * plus its own value, for example /security/RecognizeeInfoTempAction/add.
 */
@Controller
@RequestMapping(value = "/security/RecognizeeInfoTempAction")
public class RecognizeeInfoTempAction extends BaseAction {
	/**
	 * Logger shared by all endpoints; several debug messages are guarded by isDebugEnabled so
	 * their strings are only built when debug logging is on.
	 */
	private Log LOG = LogFactory.getLog(RecognizeeInfoTempAction.class);
	/**
	 * Service for the temporary insured table; most endpoints here, including add, delete, upload,
	 * the Excel exports and autoGrouping, go through it.
	 */
	@Autowired(required = true)
	private RecognizeeInfoTempService service;
	/**
	 * Service for the formal insured table, used by the sendCode list queries, by findById when
	 * srcId is "1", and by the customization lookup in queryDetail.
	 */
	@Autowired(required = true)
	private RecognizeeInfoService recognizeeInfoservice;
	/**
	 * Gives the upload detail row whose original file name, relative path and stored name the
	 * download endpoints use.
	 */
	@Autowired(required = true)
	private FileUploadDetailService fileUploadDetailService;
	@Autowired(required = true)
	private FileUploadMainService fileUploadMainService;
	/**
	 * Supplies the product list for queryDetail, either every product for a sendCode or only those
	 * matching one plan number.
	 */
	@Autowired(required = true)
	private InsureGroupProductService insureService;
	@Autowired(required = true)
	private CustomizationMainService customizationService;
	@Autowired(required = true)
	private InsureInfoService insureInfoService;

	/**
	 * 新增联系人信息参数：session，request，response，entity，sendCode
	 */
	@RequestMapping(value = "add")
	public @ResponseBody Object add(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, RecognizeeInfoTemp entity, String sendCode) {
		// Response map; the client reads "ret" = "0" for success and "data" for the stored record.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug(new StringBuilder("新增信息").append(entity).toString());
		// Creation and modification times each come from their own currentTimeMillis call, so the
		// two can differ by a millisecond.
		entity.setCreateDate(new java.sql.Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new java.sql.Timestamp(System.currentTimeMillis()));
		// The deletion flag "0" and validation state "01" are set here, before the entity is
		// passed to insuredEntry.
		entity.setDelFlag("0");
		entity.setValidateState("01");
		// The entity is replaced by what insuredEntry returns, so "data" holds the service's
		// object, not the bound request object.
		entity = service.insuredEntry(entity, sendCode);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	/**
	 * 根据ID删除联系人
	 */
	@RequestMapping(value = "deleteById")
	public @ResponseBody Object deleteById(HttpSession session, HttpServletRequest request, RecognizeeInfoTemp entity,
			String sendCode) {
		// Reply map holding "ret" and the PlanInfo the service returns.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// IDs to delete are read from the raw parameter map and not bound to a method argument.
		List<Long> list = new ArrayList<Long>();
		@SuppressWarnings("unchecked")
		Map<String, String[]> params = request.getParameterMap();
		// Array parameters arrive under the bracketed name, so list[]=5&list[]=9 yields [5, 9]. If
		// "list[]" is absent, get returns null and the loop throws a NullPointerException; a
		// non-numeric value throws NumberFormatException.
		for (String str : params.get("list[]")) {
			list.add(Long.parseLong(str));
		}
		// The removal gets the bound entity, the sendCode and the parsed ID list together; the
		// PlanInfo it returns becomes "data".
		PlanInfo item = service.insuredRemove(entity, sendCode, list);

		modelMap.put("ret", "0");
		modelMap.put("data", item);
		return modelMap;
	}

	/**
	 * 根据上传明细ID删除联系人
	 */
	@RequestMapping(value = "deleteByUploadDetailId")
	public @ResponseBody Object deleteByUploadDetailId(HttpSession session, HttpServletRequest request,
			Long fileUploadDetailId) {
		// Only "ret" is returned; the caller gets no count of removed rows.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Removes the temporary rows that belong to one upload detail ID.
		service.deleteByUploadDetailId(fileUploadDetailId);

		modelMap.put("ret", "0");
		return modelMap;
	}

	/**
	 * Deletes the rows of one upload detail on the claim path, unless one of two checks stops it.
	 * The outcome is reported in "flag": "1" means a deletion blocker was found, "0" means a veto
	 * user exists, and an empty string means the deletion ran.
	 */
	@RequestMapping(value = "deleteByUploadDetailIdForClaim")
	public @ResponseBody Object deleteByUploadDetailIdForClaim(HttpSession session, HttpServletRequest request,
			String batchCode, Long fileUploadDetailId, String processResult, Long claimAcceptInfoId) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Both inputs are logged first, so a rejected request can still be traced.
		LOG.debug("处理结果为：" + processResult);
		LOG.debug("fileUploadDetailId为：" + fileUploadDetailId);
		// The count from getDeleteEntryUser decides the first branch; any value above zero stops
		// the deletion.
		int number = service.getDeleteEntryUser(fileUploadDetailId);
		String flag = "";
		// Example: number = 2 gives flag "1", and neither the veto lookup nor the delete runs.
		if (number > 0) {
			flag = "1";
		} else {
			// The veto user is looked up only when number is zero.
			String vetoUser = service.getAcceptVetoUserByBatchCode(batchCode);
			// A veto user blocks the deletion unless processResult is exactly "-2". For example,
			// vetoUser non-null with processResult "1" gives flag "0", while vetoUser non-null
			// with processResult "-2" falls through to the delete.
			if (vetoUser != null && !"-2".equals(processResult)) {
				flag = "0";// 否决
			} else {
				// Reached when no veto user was found, or when processResult is "-2"; flag stays
				// "" in this case.
				service.deleteByUploadDetailIdForClaim(fileUploadDetailId, batchCode, processResult, claimAcceptInfoId);
			}

		}

		// The flag is returned next to "ret" = "0", so the client must read "flag" to learn
		// whether the delete ran.
		modelMap.put("flag", flag);
		modelMap.put("ret", "0");
		return modelMap;
	}

	/**
	 * 分页获取简单查询的数据 参数为：查询字段 ，排序字段 ，sendCode
	 */
	@RequestMapping(value = "simpleQuery")
	public @ResponseBody Object simpleQuery(HttpSession session, HttpServletRequest request,
			PageList<RecognizeeInfo> pageList, int rows, int page, RecognizeeInfo entity, String order, String sendCode,
			String planNumber, String isPlanList, String sort, String changeId) {
		// Replies in the rows/total shape a paged grid expects.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		/** 设置查询条件 */
		pageList.setCondtitonStr(getQueryCondition(request));
		// rows is the page size and page is the page number; both are bound as int, so the request
		// must supply them.
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);

		// Only asc or desc, in any letter case, is accepted; any other value leaves the PageList's
		// own order type unchanged.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		// The order field is fixed here and the sort parameter is ignored. Converting
		// SERIAL_NUMBER with to_number sorts the values numerically, so "10" comes after "9".
		pageList.setOrderField("to_number(SERIAL_NUMBER)");

		// Rows come from the formal table filtered by sendCode, planNumber, isPlanList and
		// changeId, on top of the WHERE fragment set above.
		pageList = recognizeeInfoservice.getRecognizeerListBySendCode(pageList, sendCode, planNumber, isPlanList,
				changeId);

		// "rows" holds the current page and "total" the count across all pages.
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	/**
	 * 分页获取大险种联系人的数据 参数为：查询字段 ，排序字段 ，sendCode
	 */
	@RequestMapping(value = "simpleQueryByPlanNumber")
	public @ResponseBody Object simpleQueryByPlanNumber(HttpSession session, HttpServletRequest request,
			PageList<RecognizeeInfo> pageList, int rows, int page, RecognizeeInfo entity, String order, String sendCode,
			String planNumber, String isPlanList, String sort, String changeId) {
		// Same reply shape as simpleQuery.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// A second spelling of the plan number, read straight from the request, used only as a
		// fallback.
		String plan_Number = request.getParameter("plan_Number");
		// Same request-driven WHERE fragment as simpleQuery.
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);

		// Sort direction is taken only when it is asc or desc, ignoring case.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		// The sort name must match \w+ (letters, digits, underscore) before it is mapped to a
		// column. "personName" passes, while "personName desc" is rejected and the default field
		// stays.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		// Only an empty planNumber is replaced. For example, planNumber "" with plan_Number "3"
		// queries plan 3, while a null planNumber stays null.
		if ("".equals(planNumber)) {
			planNumber = plan_Number;
		}

		// Unlike simpleQuery, the order field can come from the client sort above.
		pageList = recognizeeInfoservice.getRecognizeerListBySendCode(pageList, sendCode, planNumber, isPlanList,
				changeId);

		// Page items and total count for the grid.
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	/**
	 * Pages the temporary table through getByCondition, using the same condition, paging and sort
	 * rules as the formal-table queries.
	 */
	@RequestMapping(value = "simpleQueryDetail")
	public @ResponseBody Object simpleQueryRef(HttpSession session, HttpServletRequest request,
			PageList<RecognizeeInfoTemp> pageList, int rows, int page, RecognizeeInfoTemp entity, String order,
			String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		/** 设置查询条件 */
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);

		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		/** 以上为装配分页列表信息 */
		pageList = service.getByCondition(pageList);

		// rows/total reply for the temporary-table grid.
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	/**
	 * 根据Id查询联系人信息
	 */
	@RequestMapping(value = "findById")
	public @ResponseBody Object findById(HttpSession session, HttpServletRequest request, long id, String isModify,
			String srcId) {
		// The reply carries the record and "ret".
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// srcId "1" reads the formal table. Any other value, including null, reads the temporary
		// table with the same id.
		if ("1".equals(srcId)) {
			LOG.debug("来源于正式表查询正式表数据！");
			RecognizeeInfo entity = recognizeeInfoservice.findByPrimaryKey(id);
			modelMap.put("data", entity);
		} else {
			LOG.debug("来源于临时表查询临时表数据！");
			RecognizeeInfoTemp entity = service.findByPrimaryKey(id);
			modelMap.put("data", entity);
		}

		// "ret" is "0" even when the lookup finds no record; "data" is then whatever
		// findByPrimaryKey returned.
		modelMap.put("ret", "0");
		return modelMap;
	}

	/**
	 * Renders the detail page for one insured record, using customization data looked up by
	 * sendCode, product list and type "1102".
	 */
	@RequestMapping(value = "queryDetail")
	public Object queryCustomerMain(HttpSession session, HttpServletRequest request, HttpServletResponse response,
			String sendCode, long id, String planNum) {
		// Renders a view page instead of JSON, because this method has no @ResponseBody.
		ModelAndView modelAndView = new ModelAndView();
		String target = "/ybt/contract/recognizeeInfoPeople/RecognizeeInfoDetailRef";
		modelAndView.setViewName(target);
		List<ProductItem> list = new ArrayList<ProductItem>();
		// A null, empty or literal "null" planNum loads every product for the sendCode; any other
		// value restricts the list to that plan number.
		if (planNum == null || "".equals(planNum) || "null".equals(planNum)) {
			list = insureService.findByIdRef(sendCode);
		} else {
			list = insureService.findBySendCodeAndPlanNumber(sendCode, planNum);
		}
		// The cache key is the sendCode, then each product id in list order, then "1102". For
		// example, sendCode "100" with product ids 7 and 12 gives "100712" + "1102" =
		// "10071211102".
		String keyStr = sendCode;
		for (int i = 0; i < list.size(); i++) {
			keyStr = keyStr + list.get(i).getProductId();
		}
		// The same "1102" is also passed as the custom type below, so the key and the lookup stay
		// paired.
		keyStr = keyStr + "1102";
		// Logs the inputs and the derived key together, so a cache entry can be traced to its
		// request.
		LOG.debug("根据投保单号sendCode=" + sendCode + ",产品list=" + list + ",定制化类型customType=" + "1102" + "组织得到缓存的KEY值为KEY=" + keyStr);
		// The record id, sendCode, product list, type and key all go to the formal-table service.
		CustomizationMain customerzationMain = recognizeeInfoservice.getCustomInfoByInsureInfo(id, sendCode, list,
				"1102", keyStr);
		// The page gets the customization object, the id and planNum.
		modelAndView.addObject("entity", customerzationMain);
		modelAndView.addObject("id", id);
		modelAndView.addObject("planNum", planNum);

		return modelAndView;
	}

	/**
	 * Opens the edit page filled with one temporary-table record.
	 */
	@RequestMapping(value = "findByIdRef")
	public Object findByIdRef(HttpSession session, HttpServletRequest request, long id, String isModify) {
		// Returns a view, not JSON.
		ModelAndView modelAndView = new ModelAndView();
		String target = "ybt/contract/recognizeeInfoPeople/RecognizeeInfoUpdate";
		modelAndView.setViewName(target);
		// Reads the temporary table only; isModify is bound but not read.
		RecognizeeInfoTemp entity = service.findByPrimaryKey(id);
		modelAndView.addObject("entity", entity);
		return modelAndView;
	}

	/**
	 * 上传方法
	 */
	@RequestMapping(value = "upload")
	public @ResponseBody Object upload(HttpSession session, HttpServletRequest request,
			@RequestParam MultipartFile[] fileToUpload, String sendCode, Long customId, String functionType,
			String uri) {

		if (LOG.isDebugEnabled()) {
			LOG.debug("开始数据完成");
		}
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The files, sendCode, customId and functionType go to saveFile with the current user
		// taken from the request session.
		service.saveFile(fileToUpload, sendCode, customId, functionType, UserSession.getUserInfo(request));
		// Success is reported only once saveFile returns; if it throws, no map is sent.
		modelMap.put("ret", "0"); // 成功状态
		modelMap.put("data", "congratulations,upload success！"); // 额外返回信息
		// The client-supplied uri is echoed back as the place to go after upload.
		modelMap.put("uri", uri); // 上传成功后跳转地址
		if (LOG.isDebugEnabled()) {
			LOG.debug("上传数据完成");
		}
		return modelMap;
	}

	@RequestMapping(value = "update")
	public @ResponseBody Object update(HttpSession session, HttpServletRequest request, RecognizeeInfoTemp entity,
			Long id, String sendCode) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The id bound into the entity wins; the separate id parameter is used only when the
		// entity has none.
		if (entity.getId() == null) {
			entity.setId(id);
		}
		// Only the modification time is refreshed; the creation time is left as bound.
		entity.setModifyDate(new java.sql.Timestamp(System.currentTimeMillis()));
		// updateInsuredEntry takes the entity with its sendCode.
		service.updateInsuredEntry(entity, sendCode);
		// "data" echoes the entity as it was passed to the service.
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	/**
	 * Streams the stored original upload file back to the browser as an attachment.
	 */
	@RequestMapping("downOriginal")
	public void downOriginal(HttpSession session, HttpServletRequest request, long id, HttpServletResponse response) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		if (LOG.isDebugEnabled()) {
			LOG.debug("下载原始数据开始");
		}
		// The upload detail supplies both the download name and the disk location.
		FileUploadDetail fileUploadDetail = fileUploadDetailService.findByPrimaryKey(id);
		// Kept outside the try so the finally block can close it.
		OutputStream os = null;
		try {
			// The stream is taken before reset. reset clears headers and any buffered output, so
			// only the headers set below reach the client.
			os = response.getOutputStream();
			response.reset();
			// The original name is URL-encoded as UTF-8 so non-ASCII names survive the header;
			// URLEncoder also turns spaces into "+", so "a b.xls" becomes "a+b.xls".
			response.setHeader("Content-Disposition",
					"attachment; filename=" + URLEncoder.encode(fileUploadDetail.getOriginalFileName(), "UTF-8"));
			response.setContentType("application/msexcel");// 如果是Excel，必须以msexcel格式提供
			if (LOG.isDebugEnabled()) {
				LOG.debug("原始数据准备完成");
			}
			// The whole file is read into memory from relativePath + "//" + storageFileName, then
			// written in one call.
			os.write(
					FileUtils.readFileToByteArray(new File(
							fileUploadDetail.getRelativePath() + "//" + fileUploadDetail.getStorageFileName())));
			os.flush();
		} catch (IOException e) {
			LOG.error("读取文件失败，请联系系统运维人员！", e);
			// An IOException is logged with its cause and rethrown as a ServiceException carrying
			// the same message.
			throw new ServiceException("读取文件失败，请联系系统运维人员！");
		} finally {
			// The stream is closed whether or not the write succeeded; a failure on close is only
			// logged.
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					LOG.error("关闭读取文件失败，请联系系统运维人员！", e);
				}
			}
		}
	}

	/**
	 * Builds an Excel workbook of all records for one upload and sends it under the original file
	 * name.
	 */
	@RequestMapping("downFull")
	public void downFull(HttpSession session, HttpServletRequest request, long id, long fileUploadMainId,
			String batchCode, HttpServletResponse response) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		if (LOG.isDebugEnabled()) {
			LOG.debug("下载全量数据开始");
		}
		// The detail row is used here only for the download file name.
		FileUploadDetail fileUploadDetail = fileUploadDetailService.findByPrimaryKey(id);
		try {
			// The workbook is built entirely in memory from the detail id, main id and batchCode
			// before anything is written.
			HSSFWorkbook hssfWorkbook = service.generatedExcelFullRecord(id, fileUploadMainId, batchCode);
			// Clears any headers or buffered output so the response holds only the Excel
			// attachment.
			response.reset();
			response.setHeader("Content-Disposition",
					"attachment; filename=" + URLEncoder.encode(fileUploadDetail.getOriginalFileName(), "UTF-8"));
			response.setContentType("application/msexcel");// 如果是Excel，必须以msexcel格式提供
			if (LOG.isDebugEnabled()) {
				LOG.debug("原始数据准备完成");
			}
			// The workbook is written straight to the response stream; an IOException here is only
			// printed and not rethrown.
			hssfWorkbook.write(response.getOutputStream());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends an Excel file holding only the error records of one upload.
	 */
	@RequestMapping("downError")
	public void downError(HttpSession session, HttpServletRequest request, long id, long fileUploadMainId,
			HttpServletResponse response) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		FileUploadDetail fileUploadDetail = fileUploadDetailService.findByPrimaryKey(id);
		if (LOG.isDebugEnabled()) {
			LOG.debug("下载错误数据开始");
		}
		try {
			// Error rows are chosen by the service from the detail id and main id.
			HSSFWorkbook hssfWorkbook = service.generatedExcelErrorRecord(id, fileUploadMainId);
			response.reset();
			// The download name is the original name prefixed with "错误数据-", then URL-encoded as
			// UTF-8.
			response.setHeader("Content-Disposition", "attachment; filename="
					+ URLEncoder.encode("错误数据-" + fileUploadDetail.getOriginalFileName(), "UTF-8"));
			response.setContentType("application/msexcel");// 如果是Excel，必须以msexcel格式提供
			if (LOG.isDebugEnabled()) {
				LOG.debug("错误数据准备完成，返回客户端!");
			}
			// Written straight to the response; an IOException is printed and the method returns
			// normally.
			hssfWorkbook.write(response.getOutputStream());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same flow as downError, but the workbook comes from the claim-specific error generator.
	 */
	@RequestMapping(value = "downClaimError")
	public void downClaimError(HttpSession session, HttpServletRequest request, long id, long fileUploadMainId,
			HttpServletResponse response) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		FileUploadDetail fileUploadDetail = fileUploadDetailService.findByPrimaryKey(id);
		if (LOG.isDebugEnabled()) {
			LOG.debug("下载错误数据开始");
		}
		try {
			// Only the generator differs from downError; headers and file naming are the same.
			HSSFWorkbook hssfWorkbook = service.generatedClaimExcelErrorRecord(id, fileUploadMainId);
			response.reset();
			response.setHeader("Content-Disposition", "attachment; filename="
					+ URLEncoder.encode("错误数据-" + fileUploadDetail.getOriginalFileName(), "UTF-8"));
			response.setContentType("application/msexcel");// 如果是Excel，必须以msexcel格式提供
			if (LOG.isDebugEnabled()) {
				LOG.debug("错误数据准备完成，返回客户端!");
			}
			// The claim error workbook goes straight to the response; an IOException is printed
			// and not rethrown.
			hssfWorkbook.write(response.getOutputStream());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pages the upload processing records for a sendCode, using the upload-list condition builder.
	 */
	@RequestMapping(value = "fileUploadProcessList")
	public @ResponseBody Object fileUploadProcessList(HttpSession session, HttpServletRequest request,
			PageList<FileUploadDetail> pageList, String sendCode, int rows, int page, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		/** 设置查询条件 */
		pageList.setCondtitonStr(getFileUpQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);

		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}

		// The service receives the prepared page and the sendCode.
		pageList = service.fileUploadProcessList(pageList, sendCode);

		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	/**
	 * 上传文件列表展示 参数为：查询字段 ，排序字段
	 */
	@RequestMapping(value = "queryFileUploadList")
	public @ResponseBody Object queryFileUploadList(HttpSession session, HttpServletRequest request,
			PageList<FileUploadDetail> pageList, String sendCode, String policyCode, String cateId, String minDate,
			String maxDate, int rows, int page, String order, String sort) {
		// rows/total reply for the upload file list.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Starts from the request fields; the business-key filter for cateId and the date range
		// are appended below.
		pageList.setCondtitonStr(getFileUpQueryCondition(request));
		String changeIds = null;
		List<RecognizeeInfoTemp> changeTemps = new ArrayList<RecognizeeInfoTemp>();
		// 根据投保单号查询客户变更ID
		if (!"41".equals(cateId)) {
			// new Long(sendCode) throws NumberFormatException if sendCode is not numeric, and a
			// NullPointerException-style failure if it is absent, before any query runs.
			changeTemps = service.getChangeIdBySendCode(new Long(sendCode));
			if (changeTemps.size() > 0) {
				for (RecognizeeInfoTemp changeTemp : changeTemps) {
					// Joins the change ids with commas; ids "11" and "12" give "11,12".
					if (changeIds == null) {
						changeIds = changeTemp.getChangeId();
					} else {
						changeIds = changeIds + "," + changeTemp.getChangeId();
					}
				}
			}
		}
		// 根据不同的功能编号cateId拼接查询条件
		if ("-1".equals(cateId)) {
			if (changeIds != null) {
				pageList.setCondtitonStr(pageList.getCondtitonStr() + " and BUSINESS_KEY_ID in (" + sendCode + ","
						+ changeIds + ") and FUNCTION_TYPE in ('1','2','3','4') and send_code=" + sendCode);
			} else {
				pageList.setCondtitonStr(pageList.getCondtitonStr() + " and BUSINESS_KEY_ID in (" + sendCode
						+ ") and FUNCTION_TYPE in ('1','2','3','4') and send_code=" + sendCode);
			}
		} else if ("3".equals(cateId)) {
			if (changeIds != null) {
				pageList.setCondtitonStr(pageList.getCondtitonStr() + " and BUSINESS_KEY_ID in (" + changeIds
						+ ") and FUNCTION_TYPE in ('2','3','4') and send_code=" + sendCode);
			} else {
				pageList.setCondtitonStr(pageList.getCondtitonStr()
						+ " and BUSINESS_KEY_ID in ('') and FUNCTION_TYPE in ('2','3','4') and send_code=" + sendCode);
			}
		} else if ("41".equals(cateId)) {
			// 投保单号为数字编号
			Long.parseLong(sendCode);
			// The parseLong just above throws for a non-numeric sendCode, so only digits reach
			// this condition. cateId "41" matches the sendCode as a quoted key with function type
			// '1'. Any other cateId adds no business-key filter.
			pageList.setCondtitonStr(pageList.getCondtitonStr() + " and BUSINESS_KEY_ID=" + "'" + sendCode + "'"
					+ " and FUNCTION_TYPE= '1'" + " and send_code=" + sendCode);
		}
		/** 设置查询日期条件 */
		if (maxDate != null && !"".equals(maxDate) && !"null".equals(maxDate)) {
			// maxDate is an exclusive upper bound; single quotes inside it are doubled (O'x
			// becomes O''x) so the value stays one literal. Null, empty and the text "null" all
			// skip the filter.
			pageList.setCondtitonStr(
					pageList.getCondtitonStr() + " and CREATE_DATE <to_date(" + "'" + maxDate.replace("'", "''") + "'"
							+ ",'YYYY-MM-DD')");
		}
		// minDate is strictly greater, so rows created exactly at midnight of that day are
		// excluded; it gets the same quote doubling and the same skip rule.
		if (minDate != null && !"".equals(minDate) && !"null".equals(minDate)) {
			pageList.setCondtitonStr(
					pageList.getCondtitonStr() + " and CREATE_DATE >to_date(" + "'" + minDate.replace("'", "''") + "'"
							+ ",'YYYY-MM-DD')");
		}
		/** 设置查询条件 */
		pageList.setPageSize(rows);
		// Paging is set after all conditions are final.
		pageList.setCurrentPage(page);

		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		// The service gets the fully assembled condition plus the sendCode.
		pageList = service.queryFileUploadList(pageList, sendCode);

		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	/**
	 * 团单投保单分组信息推送接口：接收请求XML，处理后返回结果XML
	 */
	@RequestMapping(value = "autoGrouping")
	public void autoGrouping(HttpServletRequest request, HttpServletResponse response) {
		// A new helper per request; it carries no state between calls.
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		// Header validation and the TXLifeResponse header are done before the body is read, so the
		// error path below can still wrap its reply.
		TXLifeResponse txLifeResponse = xmlHandleUtils.validateAndSetHeader(request, response);
		String result = null;
		try {
			LOG.debug("团单投保单分组信息推送开始！");
			// The raw request body is taken as an XML string and logged at debug level.
			String strXML = xmlHandleUtils.preRequestXML(request);
			if (LOG.isDebugEnabled()) {
				LOG.debug(new StringBuilder("请求参数为:").append(strXML).toString());
			}
			// The XML is mapped onto InsureInfo and passed to autoGroupingJob as an Object.
			Object insureInfo = xmlHandleUtils.getRequestObj(strXML, InsureInfo.class);
			// The job's result becomes a return XML, which the next line wraps in the response
			// envelope built from the validated header.
			result = xmlHandleUtils.buildReturnXML(service.autoGroupingJob(insureInfo));
			result = xmlHandleUtils.buildResultXML(txLifeResponse, result);
		} catch (Throwable e) {
			if (e instanceof ServiceException) {
				result = xmlHandleUtils.buildReturnXML("096", "其他错误");
			} else {
				result = xmlHandleUtils.buildReturnXML("096", "其他错误");
			}
			result = xmlHandleUtils.buildResultXML(txLifeResponse, result);
			LOG.error("系统运行异常，请联系系统运维人员！", e);
		}
		try {
			if (LOG.isDebugEnabled()) {
				LOG.debug(new StringBuilder("返回数据为：").append(result).toString());
			}
			// Clears headers and buffered output before the XML is written.
			response.reset();
			response.setContentType("UTF-8");
			// The same result string is sent whether the job succeeded or failed.
			response.getWriter().write(result);
			if (LOG.isDebugEnabled()) {
				LOG.debug("团单投保单分组信息推送处理结束！");
				LOG.debug(new StringBuilder("发送的XML为：").append(result).toString());
			}
		} catch (IOException e) {
			// A failure while writing is logged and rethrown as a ServiceException.
			LOG.error("返回数据异常，请联系系统运维人员！", e);
			throw new ServiceException("返回数据异常，请联系系统运维人员！");
		}
	}

	/**
	 * 小额接口查询条件，仅按创建日期过滤
	 * 
	 * @param qca
	 * @return
	 */
	private String getQueryConditionLitte(final HttpServletRequest qca) {
		/**
		 * backFlag为true时不拼接查询条件
		 */
		if ("true".equals(qca.getParameter("backFlag")))
			return "";
		// Builds a WHERE fragment from only the CREATE_DATE range: createDateStart is compared
		// with >= and createDateEnd goes through pushConditionEndDate with <. A backFlag of "true"
		// returns "".
		return new QueryBuilder() {
			// The anonymous QueryBuilder fills conditions inside andCondition; build() then
			// produces the string from them.
			public void andCondition() {
				conditions = new String[] {

						pushCondition(qca, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushConditionEndDate(qca, "createDateEnd", "< to_date('", "','YYYY-MM-DD')", "CREATE_DATE")

				};
			}
		}.build();
	}

	/**
	 * 联系人查询设置查询条件
	 * 
	 * @param qca
	 * @return
	 */
	private String getQueryCondition(final HttpServletRequest qca) {
		/**
		 * backFlag为true时不拼接查询条件
		 */
		if ("true".equals(qca.getParameter("backFlag")))
			return "";
		// Each entry names a request parameter, the operator text placed before its value, the
		// closing text after it, and the target column.
		return new QueryBuilder() {
			public void andCondition() {
				// Most fields are prefix LIKE matches ("like '" … "%'"). serialNumber, planNumber,
				// personName, gender, idType and idNumber use exact "=" matches. The modify and
				// create date pairs give a >= start and a < end.
				conditions = new String[] {
						pushCondition(qca, "id", "like '", "%'", "ID"),
						// 参与者资金账户
						pushCondition(qca, "bankAccount2", "like '", "%'", "BANK_ACCOUNT2"),
						pushCondition(qca, "bankPersonName", "like '", "%'", "BANK_PERSON_NAME"),
						// 账户证件 证件类型 证件号码
						pushCondition(qca, "accountIdType", "like '", "%'", "ACCOUNT_ID_TYPE"),
						pushCondition(qca, "accountIdNumber", "like '", "%'", "ACCOUNT_ID_NUMBER"),
						// 民族
						pushCondition(qca, "nation", "like '", "%'", "NATION"),
						// 医保证号码
						pushCondition(qca, "medicalInsuranceNumber", "like '", "%'", "MEDICAL_INSURANCE_NUMBER"),
						// 乡镇
						pushCondition(qca, "liveTown", "like '", "%'", "LIVE_TOWN"),
						// 村
						pushCondition(qca, "liveVillage", "like '", "%'", "LIVE_VILLAGE"),
						// 婚姻状况
						pushCondition(qca, "marriageState", "like '", "%'", "MARRIAGE_STATE"),
						// 户号
						pushCondition(qca, "householdNumber", "like '", "%'", "HOUSEHOLD_NUMBER"),
						// 与户主关系
						pushCondition(qca, "householdHeadRelationship", "like '", "%'",
								"HOUSEHOLD_HEAD_RELATIONSHIP"),
						// 政策类型
						pushCondition(qca, "policy", "like '", "%'", "POLICY"),
						// 政策分类
						pushCondition(qca, "policyCode", "like '", "%'", "POLICY_CODE"),
						// 学历
						pushCondition(qca, "education", "like '", "%'", "EDUCATION"),
						// 教育型行业
						pushCondition(qca, "occupation", "like '", "%'", "OCCUPATION"),
						// 联系方式
						pushCondition(qca, "contactWay", "like '", "%'", "CONTACT_WAY"),
						// 联系地址
						pushCondition(qca, "contactAddress", "like '", "%'", "CONTACT_ADDRESS"),
						// 工作单位
						pushCondition(qca, "workUnit", "like '", "%'", "WORK_UNIT"),
						// 单位性质
						pushCondition(qca, "workUnitType", "like '", "%'", "WORK_UNIT_TYPE"),
						// 缴纳保费方式
						pushCondition(qca, "joinType", "like '", "%'", "JOIN_TYPE"),
						// 缴费方式修改时间
						pushCondition(qca, "joinTypeModifyTime", "like '", "%'", "JOIN_TYPE_MODIFY_TIME"),
						// 慢性病种
						// 慢性病1
						pushCondition(qca, "chronicDiseaseOne", "like '", "%'", "CHRONIC_DISEASE_ONE"),
						// 慢性病2
						pushCondition(qca, "chronicDiseaseTwo", "like '", "%'", "CHRONIC_DISEASE_TWO"),
						// 慢性病3
						pushCondition(qca, "chronicDiseaseTree", "like '", "%'", "CHRONIC_DISEASE_TREE"),
						pushCondition(qca, "medicalHospitalCode", "like '", "%'", "MEDICAL_HOSPITAL_CODE"),
						pushCondition(qca, "mdeicalInsuredOrgCode", "like '", "%'", "MDEICAL_INSURED_ORG_CODE"),
						// 投保人类型
						pushCondition(qca, "personType", "like '", "%'", "PERSON_TYPE"),
						// 被保人状态
						pushCondition(qca, "personState", "like '", "%'", "PERSON_STATE"),
						// 校验状态
						pushCondition(qca, "validateState", "like '", "%'", "VALIDATE_STATE"),
						// 错误明细号
						pushCondition(qca, "errorNumber", "like '", "%'", "ERROR_NUMBER"),
						// 错误代码编号
						pushCondition(qca, "errorDetail", "like '", "%'", "ERROR_DETAIL"),
						// 备注
						pushCondition(qca, "remark", "like '", "%'", "REMARK"),
						pushCondition(qca, "orgCode", "like '", "%'", "ORG_CODE"),
						pushCondition(qca, "createUser", "like '", "%'", "CREATE_USER"),
						pushCondition(qca, "modifyUser", "like '", "%'", "MODIFY_USER"),
						pushCondition(qca, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						pushConditionEndDate(qca, "modifyDateEnd", "< to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						// 清单文件明细流水号
						pushCondition(qca, "inFileSeq", "like '", "%'", "IN_FILE_SEQ"),
						// 投保单信息主键ID
						pushCondition(qca, "insureInfoId", "like '", "%'", "INSURE_INFO_ID"),
						// 上传明细Id
						pushCondition(qca, "fileUploadDetailId", "like '", "%'", "FILE_UPLOAD_DETAIL_ID"),
						// 序号
						pushCondition(qca, "serialNumber", "='", "'", "SERIAL_NUMBER"),
						// 工号
						pushCondition(qca, "jobNumber", "like '", "%'", "JOB_NUMBER"),
						// 被保险人类别
						pushCondition(qca, "planNumber", "='", "'", "PLAN_NUMBER"),
						// 客户名称
						pushCondition(qca, "personName", "='", "'", "PERSON_NAME"),
						// 性别
						pushCondition(qca, "gender", "='", "'", "GENDER"),
						// 出生日期
						pushCondition(qca, "birthday", "like '", "%'", "BIRTHDAY"),
						// 固定电话
						pushCondition(qca, "telephoneNumber", "like '", "%'", "TELEPHONE_NUMBER"),
						// 移动电话
						pushCondition(qca, "mobileNumber", "like '", "%'", "MOBILE_NUMBER"),
						// 电子邮箱
						pushCondition(qca, "emailAddress", "like '", "%'", "EMAIL_ADDRESS"),
						// 微信号
						pushCondition(qca, "wechatNumber", "like '", "%'", "WECHAT_NUMBER"),
						// 证件类型
						pushCondition(qca, "idType", "='", "'", "ID_TYPE"),
						// 证件号码
						pushCondition(qca, "idNumber", "='", "'", "ID_NUMBER"),
						// 是否离退人员
						pushCondition(qca, "isRetirement", "like '", "%'", "IS_RETIREMENT"),
						// 主被保险人姓名
						pushCondition(qca, "mainInsureName", "like '", "%'", "MAIN_INSURE_NAME"),
						// 主被保险人证件号码
						pushCondition(qca, "mainInsureIdNumber", "like '", "%'", "MAIN_INSURE_ID_NUMBER"),
						// 配偶姓名
						pushCondition(qca, "secondInsureName", "like '", "%'", "SECOND_INSURE_NAME"),
						// 配偶证件号码
						pushCondition(qca, "secondInsureIdNumber", "like '", "%'", "SECOND_INSURE_ID_NUMBER"),
						// 与主被保险人关系
						pushCondition(qca, "withMainInsureRelationship", "like '", "%'",
								"WITH_MAIN_INSURE_RELATIONSHIP"),
						// 主被保险人序号
						pushCondition(qca, "mainInsureSerialNumber", "like '", "%'", "MAIN_INSURE_SERIAL_NUMBER"),
						// 现从事职业代码
						pushCondition(qca, "currOccupationCode", "like '", "%'", "CURR_OCCUPATION_CODE"),
						// 是否法人受益人
						pushCondition(qca, "isStatutoryBenefit", "like '", "%'", "IS_STATUTORY_BENEFIT"),
						// 法人受益人姓名
						pushCondition(qca, "statutoryBenefitName", "like '", "%'", "STATUTORY_BENEFIT_NAME"),
						// 法人受益人关系
						pushCondition(qca, "statutoryBenefitRelationshi", "like '", "%'",
								"STATUTORY_BENEFIT_RELATIONSHI"),
						// 领取金银行代码
						pushCondition(qca, "bankCode", "like '", "%'", "BANK_CODE"),
						// 领取金银行账号
						pushCondition(qca, "bankAccount", "like '", "%'", "BANK_ACCOUNT"),
						// 借款人银行代码
						pushCondition(qca, "bankCode2", "like '", "%'", "BANK_CODE2"),
						// 备用医院1
						pushCondition(qca, "hospital1", "like '", "%'", "HOSPITAL1"),
						// 备用医院2
						pushCondition(qca, "hospital2", "like '", "%'", "HOSPITAL2"),
						// 备用医院3
						pushCondition(qca, "hospital3", "like '", "%'", "HOSPITAL3"),
						// 备用医院4
						pushCondition(qca, "hospital4", "like '", "%'", "HOSPITAL4"),
						// 备用医院5
						pushCondition(qca, "hospital5", "like '", "%'", "HOSPITAL5"),
						// 上传时间
						pushCondition(qca, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushConditionEndDate(qca, "createDateEnd", "< to_date('", "','YYYY-MM-DD')", "CREATE_DATE")

				};
			}
		}.build();
	}
	/**
	 * 上传文件列表设置查询条件
	 * 
	 * @param qca
	 * @return
	 */
	private String getFileUpQueryCondition(final HttpServletRequest qca) {
		/**
		 * backFlag为true时不拼接查询条件
		 */
		if ("true".equals(qca.getParameter("backFlag")))
			return "";
		// Same structure as getQueryCondition, with backFlag "true" again returning "".
		return new QueryBuilder() {
			// andCondition fills the conditions array that build() reads.
			public void andCondition() {
				// Unlike getQueryCondition, every text field here is a prefix LIKE, including
				// serialNumber, planNumber, personName, gender, idType and idNumber, and there are
				// no policy or policyCode entries.
				conditions = new String[] {
						pushCondition(qca, "id", "like '", "%'", "ID"),
						// 参与者资金账户
						pushCondition(qca, "bankAccount2", "like '", "%'", "BANK_ACCOUNT2"),
						pushCondition(qca, "bankPersonName", "like '", "%'", "BANK_PERSON_NAME"),
						// 账户证件 证件类型 证件号码
						pushCondition(qca, "accountIdType", "like '", "%'", "ACCOUNT_ID_TYPE"),
						pushCondition(qca, "accountIdNumber", "like '", "%'", "ACCOUNT_ID_NUMBER"),
						// 民族
						pushCondition(qca, "nation", "like '", "%'", "NATION"),
						// 医保证号码
						pushCondition(qca, "medicalInsuranceNumber", "like '", "%'", "MEDICAL_INSURANCE_NUMBER"),
						// 乡镇
						pushCondition(qca, "liveTown", "like '", "%'", "LIVE_TOWN"),
						// 村
						pushCondition(qca, "liveVillage", "like '", "%'", "LIVE_VILLAGE"),
						// 婚姻状况
						pushCondition(qca, "marriageState", "like '", "%'", "MARRIAGE_STATE"),
						// 户号
						pushCondition(qca, "householdNumber", "like '", "%'", "HOUSEHOLD_NUMBER"),
						// 与户主关系
						pushCondition(qca, "householdHeadRelationship", "like '", "%'",
								"HOUSEHOLD_HEAD_RELATIONSHIP"),
						// 学历
						pushCondition(qca, "education", "like '", "%'", "EDUCATION"),
						// 教育型行业
						pushCondition(qca, "occupation", "like '", "%'", "OCCUPATION"),
						// 联系方式
						pushCondition(qca, "contactWay", "like '", "%'", "CONTACT_WAY"),
						// 联系地址
						pushCondition(qca, "contactAddress", "like '", "%'", "CONTACT_ADDRESS"),
						// 工作单位
						pushCondition(qca, "workUnit", "like '", "%'", "WORK_UNIT"),
						// 单位性质
						pushCondition(qca, "workUnitType", "like '", "%'", "WORK_UNIT_TYPE"),
						// 缴纳保费方式
						pushCondition(qca, "joinType", "like '", "%'", "JOIN_TYPE"),
						// 缴费方式修改时间
						pushCondition(qca, "joinTypeModifyTime", "like '", "%'", "JOIN_TYPE_MODIFY_TIME"),
						// 慢性病种
						// 慢性病1
						pushCondition(qca, "chronicDiseaseOne", "like '", "%'", "CHRONIC_DISEASE_ONE"),
						// 慢性病2
						pushCondition(qca, "chronicDiseaseTwo", "like '", "%'", "CHRONIC_DISEASE_TWO"),
						// 慢性病3
						pushCondition(qca, "chronicDiseaseTree", "like '", "%'", "CHRONIC_DISEASE_TREE"),
						pushCondition(qca, "medicalHospitalCode", "like '", "%'", "MEDICAL_HOSPITAL_CODE"),
						pushCondition(qca, "mdeicalInsuredOrgCode", "like '", "%'", "MDEICAL_INSURED_ORG_CODE"),
						// 投保人类型
						pushCondition(qca, "personType", "like '", "%'", "PERSON_TYPE"),
						// 被保人状态
						pushCondition(qca, "personState", "like '", "%'", "PERSON_STATE"),
						// 校验状态
						pushCondition(qca, "validateState", "like '", "%'", "VALIDATE_STATE"),
						// 错误明细号
						pushCondition(qca, "errorNumber", "like '", "%'", "ERROR_NUMBER"),
						// 错误代码编号
						pushCondition(qca, "errorDetail", "like '", "%'", "ERROR_DETAIL"),
						// 备注
						pushCondition(qca, "remark", "like '", "%'", "REMARK"),
						pushCondition(qca, "orgCode", "like '", "%'", "ORG_CODE"),
						pushCondition(qca, "createUser", "like '", "%'", "CREATE_USER"),
						pushCondition(qca, "modifyUser", "like '", "%'", "MODIFY_USER"),
						pushCondition(qca, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						pushConditionEndDate(qca, "modifyDateEnd", "< to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						// 清单文件明细流水号
						pushCondition(qca, "inFileSeq", "like '", "%'", "IN_FILE_SEQ"),
						// 投保单信息主键ID
						pushCondition(qca, "insureInfoId", "like '", "%'", "INSURE_INFO_ID"),
						// 上传明细Id
						pushCondition(qca, "fileUploadDetailId", "like '", "%'", "FILE_UPLOAD_DETAIL_ID"),
						// 序号
						pushCondition(qca, "serialNumber", "like '", "%'", "SERIAL_NUMBER"),
						// 工号
						pushCondition(qca, "jobNumber", "like '", "%'", "JOB_NUMBER"),
						// 产品序号
						pushCondition(qca, "planNumber", "like '", "%'", "PLAN_NUMBER"),
						// 客户名称
						pushCondition(qca, "personName", "like '", "%'", "PERSON_NAME"),
						// 性别
						pushCondition(qca, "gender", "like '", "%'", "GENDER"),
						// 出生日期
						pushCondition(qca, "birthday", "like '", "%'", "BIRTHDAY"),
						// 固定电话
						pushCondition(qca, "telephoneNumber", "like '", "%'", "TELEPHONE_NUMBER"),
						// 移动电话
						pushCondition(qca, "mobileNumber", "like '", "%'", "MOBILE_NUMBER"),
						// 电子邮箱
						pushCondition(qca, "emailAddress", "like '", "%'", "EMAIL_ADDRESS"),
						// 微信号
						pushCondition(qca, "wechatNumber", "like '", "%'", "WECHAT_NUMBER"),
						// 证件类型
						pushCondition(qca, "idType", "like '", "%'", "ID_TYPE"),
						// 证件号码
						pushCondition(qca, "idNumber", "like '", "%'", "ID_NUMBER"),
						// 是否离退人员
						pushCondition(qca, "isRetirement", "like '", "%'", "IS_RETIREMENT"),
						// 主被保险人姓名
						pushCondition(qca, "mainInsureName", "like '", "%'", "MAIN_INSURE_NAME"),
						// 主被保险人证件号码
						pushCondition(qca, "mainInsureIdNumber", "like '", "%'", "MAIN_INSURE_ID_NUMBER"),
						// 配偶姓名
						pushCondition(qca, "secondInsureName", "like '", "%'", "SECOND_INSURE_NAME"),
						// 配偶证件号码
						pushCondition(qca, "secondInsureIdNumber", "like '", "%'", "SECOND_INSURE_ID_NUMBER"),
						// 与主被保险人关系
						pushCondition(qca, "withMainInsureRelationship", "like '", "%'",
								"WITH_MAIN_INSURE_RELATIONSHIP"),
						// 主被保险人序号
						pushCondition(qca, "mainInsureSerialNumber", "like '", "%'", "MAIN_INSURE_SERIAL_NUMBER"),
						// 现从事职业代码
						pushCondition(qca, "currOccupationCode", "like '", "%'", "CURR_OCCUPATION_CODE"),
						// 是否法人受益人
						pushCondition(qca, "isStatutoryBenefit", "like '", "%'", "IS_STATUTORY_BENEFIT"),
						// 法人受益人姓名
						pushCondition(qca, "statutoryBenefitName", "like '", "%'", "STATUTORY_BENEFIT_NAME"),
						// 法人受益人关系
						pushCondition(qca, "statutoryBenefitRelationshi", "like '", "%'",
								"STATUTORY_BENEFIT_RELATIONSHI"),
						// 领取金银行代码
						pushCondition(qca, "bankCode", "like '", "%'", "BANK_CODE"),
						// 领取金银行账号
						pushCondition(qca, "bankAccount", "like '", "%'", "BANK_ACCOUNT"),
						// 借款人银行代码
						pushCondition(qca, "bankCode2", "like '", "%'", "BANK_CODE2"),
						// 备用医院1
						pushCondition(qca, "hospital1", "like '", "%'", "HOSPITAL1"),
						// 备用医院2
						pushCondition(qca, "hospital2", "like '", "%'", "HOSPITAL2"),
						// 备用医院3
						pushCondition(qca, "hospital3", "like '", "%'", "HOSPITAL3"),
						// 备用医院4
						pushCondition(qca, "hospital4", "like '", "%'", "HOSPITAL4"),
						// 备用医院5
						pushCondition(qca, "hospital5", "like '", "%'", "HOSPITAL5"),
						// 上传时间
						pushCondition(qca, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushConditionEndDate(qca, "createDateEnd", "< to_date('", "','YYYY-MM-DD')", "CREATE_DATE")

				};
			}
		}.build();
	}
}
