package com.calronix.ybt.claim.action;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.service.UserService;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimOutPutTrack;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimBillInfoService;
import com.calronix.ybt.claim.until.export.Entity.ClaimBillExport;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/ClaimAcceptInfoAction")
public class ClaimAcceptInfoAction extends BaseAction {
	private Log LOG = LogFactory.getLog(ClaimAcceptInfoAction.class);

	public Map<Object, Object> modelMap;

	@Autowired(required = true)
	private ClaimAcceptInfoService service;

	@Autowired(required = true)
	private ClaimAccidentsInfoService ClaimAccidentsInfoService;

	@Autowired(required = true)
	private UserService userService;

	@Autowired(required = true)
	private ClaimBillInfoService claimBillInfoService;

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
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("进入exportCasesList方法开始:").append(claimAcceptInfoId).toString());
		}
		HSSFWorkbook workbook = new HSSFWorkbook();
		modelMap = new HashMap<>();
		User user = UserSession.getUserInfo(request);
		String orgCode = "";
		StringBuilder sb = new StringBuilder();
		StringBuilder sbJoin = new StringBuilder();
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
		if (!entity.getBatchCode().equals("") && !"".equals(code)) {
			bsCode = claimQueryAllList(request).replace(entity.getBatchCode(), code);
			bsMixCode = claimQuerySql(request).replace(entity.getBatchCode(), code);
		} else {
			bsCode = claimQueryAllList(request);
			bsMixCode = claimQuerySql(request);
		}
		if (entity.getOutSource() != null && !"".equals(entity.getOutSource())) {
			if (entity.getOutSource().equals("-1")) {
				sb.append(" and out_source is null ");
				sbJoin.append(" and c.out_source is null ");
			} else {
				sb.append(" and out_source = " + toSqlLiteral(entity.getOutSource()));
				sbJoin.append(" and c.out_source = " + toSqlLiteral(entity.getOutSource()));
			}
		}
		ClaimAcceptInfo param = new ClaimAcceptInfo();
		param.setQueryPrerequisite(sbJoin + bsMixCode);
		pageListAJ.setParam(param);
		if (claimAcceptInfoId != 0) {
			sb.append(new StringBuilder(" and id=").append(claimAcceptInfoId).toString());
		}
		pageListAJ.setCondtitonStr(sb + bsCode);
		pageListAJ.setPageSize(999999999);
		pageListAJ.setCurrentPage(1);
		pageListAJ = service.claimQueryAllList(pageListAJ); // 查询案件信息并返回
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("pageListAJ:").append(pageListAJ).toString());
		}
		modelMap.put("rows", pageListAJ.getItems());
		modelMap.put("total", pageListAJ.getTotalCount());
		List<ClaimAcceptInfo> list = pageListAJ.getItems();
		// 案件导出
		workbook = service.exportCasesListAll(workbook, list, response);
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("案件导出:").append(workbook).toString());
		}
		String sqlstr = request.getParameter("singleCode").length() > 6
				? " and single_Code = " + toSqlLiteral(request.getParameter("singleCode")) : "";
		// 查询条件查询事故者
		String sqlParam = "";
		if (!"".equals(cai.getName()) && cai.getName() != null) {
			sqlParam = sqlParam + " and name = " + toSqlLiteral(cai.getName());
		}
		if (!"".equals(cai.getIdType()) && cai.getIdType() != null) {
			sqlParam = sqlParam + " and IDTYPE1 = " + toSqlLiteral(cai.getIdType()) + " and id_number = "
					+ toSqlLiteral(String.valueOf(cai.getIdNumber()));
		}
		String sqlParam3 = "";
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
		pageListSG.setCondtitonStr(sb + bsCode + sqlstr + sqlParam + sqlParam3 + ")");
		pageListSG.setPageSize(999999999);
		pageListSG.setCurrentPage(1);
		// 根据条件导出事故者
		workbook = ClaimAccidentsInfoService.getClaimAccidentExportListAll(workbook, pageListSG);
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("事故者清单导出:").append(workbook).toString());
		}
		// 根据案件id查询事故者
		PageList<ClaimAccidentsInfo> pageListPJ = new PageList<>();
		if (claimAcceptInfoId == 0) {
			String caid = "";
			for (ClaimAcceptInfo c : pageListAJ.getItems()) {
				caid = caid + c.getId() + ",";
			}
			caid = caid.substring(0, caid.length() - 1);
			pageListPJ
					.setCondtitonStr(sqlstr + new StringBuilder(" and  CLAIM_ACCEPT_INFO_ID in (").append(caid).toString() + ")");
		} else {
			pageListPJ.setCondtitonStr(
					sqlstr + new StringBuilder(" and  CLAIM_ACCEPT_INFO_ID = ").append(claimAcceptInfoId).toString());
		}
		// 把条件拼接到事故者
		if (!"".equals(sqlParam) && sqlParam != null) {
			pageListPJ.setCondtitonStr(pageListPJ.getCondtitonStr() + sqlParam);
		}
		pageListPJ.setPageSize(999999999);
		pageListPJ.setCurrentPage(1);
		pageListPJ = ClaimAccidentsInfoService.getByCondition(pageListPJ);
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("pageListPJ拼接条件:").append(pageListPJ.getCondtitonStr().toString()).toString());
		}
		// 根据事故者查询票据信息
		List<ClaimBillExport> cbe = ClaimAccidentsInfoService.querySqlPJ(pageListPJ.getItems(), billCode);
		// 导出票据
		if (sb.length() > 0 && cbe != null) {
			workbook = claimBillInfoService.getClaimBillExportListAllcount(workbook, cbe);
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("票据导出:").append(workbook).toString());
		}
		try {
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
		modelMap = new HashMap<>();
		User userSession = UserSession.getUserInfo(request);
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
		modelMap = new HashMap<>();
		User user = UserSession.getUserInfo(request);
		String orgCode = null;
		StringBuilder sb = new StringBuilder();
		StringBuilder sbJoin = new StringBuilder();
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
		String code = entity.getBatchCode().length() > 0 ? service.QueryBatchOrSingle(entity.getBatchCode().toString())
				: "";
		String strMixSql = !"".equals(code) && code != null ? claimQuerySql(request).replace(entity.getBatchCode(), code)
				: claimQuerySql(request);
		String strSql = !"".equals(code) && code != null
				? claimQueryAllList(request).replace(entity.getBatchCode(), code) : claimQueryAllList(request);
		// 查询条件多的state状态转换
		if ("A14".equals(entity.getState())) {
			strSql = strSql.replaceAll(entity.getState(), "1").replaceAll("state", "1");
			strSql += " and state in ('A1','A2','A9','00','01','03','A12','A13') ";
		}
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
			mapParam.put("sqlParam", sqlParam.toString());
			String acceptIds = service.getAcceptIdsByParam(mapParam);
			if (!"".equals(acceptIds) && acceptIds != null) {
				LOG.debug("将条件拼接批次案件查询sql语句,查询出的批次ID为：" + acceptIds);
				sb.append(" and id in (" + acceptIds + ")");
			} else {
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
		if (order != null) {
			pageList.setOrderType(order);
		}
		if (sort != null) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		// 根据条件查询案件
		pageList = service.claimQueryAllList(pageList);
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
		modelMap = new HashMap<>();
		User user = UserSession.getUserInfo(request);
		String orgCode = null;
		StringBuilder sb = new StringBuilder();
		String strSql = "";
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
		if (!"".equals(entity.getOutSource()) && entity.getOutSource() != null) {
			if ("-1".equals(entity.getOutSource())) {
				sb.append(" and out_source is null ");
			} else {
				sb.append(" and out_source = " + toSqlLiteral(entity.getOutSource()));
			}
		}
		if (order != null) {
			pageList.setOrderType(order);
		}
		if (sort != null) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		strSql = strSql + getQueryCondition(request);
		// 查询条件多的state状态转换
		if ("T9".equals(entity.getState())) {
			strSql = strSql.replaceAll(entity.getState(), "1").replaceAll("STATE", "1");
			sb.append(" and state in ('T0','T1','T2','T3','T4') ");
		}
		pageList.setCondtitonStr(sb + strSql);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		pageList = service.queryClaimOutPutTrack(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
}
