package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.service.UserService;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.ybt.basefeature.service.FileUploadDetailService;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimInfoDao;
import com.calronix.ybt.claim.dao.ClaimOutPutTrackDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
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

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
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

/**
 * 案件受理信息管理
 */
@Controller
@RequestMapping("/ClaimAcceptInfoAction")
public class ClaimAcceptInfoAction extends BaseAction {

	private Log LOG = LogFactory.getLog(ClaimAcceptInfoAction.class);
	
	public Map<Object,Object> modelMap; 
	
	@Autowired(required = true)
	private ClaimAcceptInfoService service;
	
	@Autowired(required = true)
	private AdjustmentMutexInfoService adjustmentMutexInfoService;
	
	@Autowired(required = true)
	private QueryMessageService queryMessageService;
	
	@Autowired(required = true)
	private ClaimAuthorizedService claimAuthorizedService;

	@Autowired(required = true)
	private ClaimAcceptPolicyService claimAcceptPolicyService;
	
	@Autowired(required = true)
	private ClaimAccidentsInfoService ClaimAccidentsInfoService;

	@Autowired(required = true)
	private FileUploadDetailService fileUploadDetailService; 
	
	@Autowired(required = true)
	private QrtzTriggersService qrtzTriggersService; 

	@Autowired(required=true)
	private UserService userService;
	
	@Autowired(required=true)
	private ClaimInfoDao claimInfoDao;
	
	@Autowired(required=true)
	private ClaimInsureProductService claimInsureProductService;
	
	@Autowired(required=true)
	private ClaimProductMoneyService claimProductMoneyService;
	
	private static String format = "yyyy-MM-dd";
	
	@Autowired(required = true)
	private ClaimBillInfoService claimBillInfoService;
	
	@Autowired(required = true)
	private ClaimPolicyInfoService claimPolicyInfoService;
	
	@Autowired(required = true)
	private LinkedHashMap<String, String> staticAlgorithmCodeMap;
	
	@Autowired(required = true)
	private ClaimAsynchronousTaskService claimAsynchronousTaskService;
	
	@Autowired(required = true)
	private ClaimAcceptInfoDao dao;
	
	@Autowired(required = true)
	QrtzExecutionLogService qrtzExecutionLogService;
	
	@Autowired(required = true)
	private ClaimOutPutTrackDao claimOutPutTrackDao;
	
	@Autowired(required = true)
	private ClaimPolicyCfgService claimPolicyCfgService;
	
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
		modelMap = new HashMap<Object,Object>();
		if("accept".equals(flag)){
			ClaimAcceptInfo entity = service.findById(id);
			modelMap.put("ret", "0");
			modelMap.put("data", entity);
			return modelMap;
		}else if("accident".equals(flag)){
			ClaimAccidentsInfo entity = ClaimAccidentsInfoService.findByPrimaryKey(id);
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
		modelMap = new HashMap<Object,Object>();
		HSSFWorkbook workbook = null;
		
		String[] ldss = ids.split(",");
		List<Long> idsL = new ArrayList<Long>(ldss.length);
		for(int i=0 ; i < ldss.length ; i++){
			if(!ldss[i].equals("")){
				idsL.add(Long.parseLong(ldss[i]));
			}
		}
		
		Map<Object,Object> map = this.service.printOutPutClaimMsg(idsL, response);
		workbook = (HSSFWorkbook)map.get("workbook");
		
		try {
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
			throw new ServiceException("下载文件失败，请联系系统运维人员！");
		}
	}
	
	

	/**
	 * 查询核心IP信息
	 * @param entity
	 */
	@RequestMapping("getCoreIpInfo")
	public @ResponseBody Object getCoreIpInfo(User entity) {
		modelMap = new HashMap<Object,Object>();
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
		
		String[] ldss = claimAccidentsInfoIds.split(",");
		Long[] idL = new Long[ldss.length];
		for(int i=0 ; i < ldss.length ; i++){
			if(!ldss[i].equals("")){
				idL[i] = Long.parseLong(ldss[i]);
			}
		}
		@SuppressWarnings("unchecked")
		Map<Object, Object> map = ClaimAccidentsInfoService.exportClaimAccidentExportList(Arrays.asList((Long[])idL));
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
		
		modelMap = new HashMap<Object,Object>();
		
		User user = UserSession.getUserInfo(request);
		
		StringBuilder sb = new StringBuilder();

		String orgCode = "";
		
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
		
		if(!"".equals(orgCode)){
			sb.append(" and organ_id in "+service.getOrgCodeString(orgCode));
		}
		

		//查询案件  受理id查询
		if(!"0".equals(claimAcceptInfoId)){
			sb.append(" and id in ("+toIdList(claimAcceptInfoId)+")");
		}
		
		
		//事故者信息查询
		if(claimAccidentsInfoId != null && !"".equals(claimAccidentsInfoId)){
			sb.append(" and tcai_id = "+Long.parseLong(claimAccidentsInfoId.trim()));
		}
		
		//事故者姓名
		if(!"".equals(cai.getName()) && cai.getName() != null){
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
		
		pageList.setOrderField("create_date" + "," + "import_number");
		pageList.setOrderType("asc");
		pageList.setCondtitonStr(sb+claimQueryAllList(request)+")");
		
		
		pageList.setPageSize(999999999);
		pageList.setCurrentPage(1);
		
		HSSFWorkbook workbook = new HSSFWorkbook();
		@SuppressWarnings("unchecked")
		Map<Object, Object> map = ClaimAccidentsInfoService.getClaimAccidentExportList(workbook,pageList);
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

}
