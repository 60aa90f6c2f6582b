/*
 * Spring MVC endpoints for accident-person rows that belong to a claim (ClaimInfo), covering
 * entry, bulk edit, transfer, Excel upload and template download. Rows either go straight to the
 * formal table through AccidentsInfoService, or are staged by an upload id through
 * AccidentsInfoTempService and copied across later by saveTempToAccidents. Most handlers return a
 * map with "ret" set to "0", plus "data" or grid keys ("rows", "total"). The add, update and
 * delete handlers are also called directly by adu and deleteByIds with a null session. The paged
 * queries build SQL condition text from request parameters in getQueryCondition.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.dao.ClaimPolicyCfgDao;
import com.calronix.ybt.claim.entity.AccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimInfo;
import com.calronix.ybt.claim.entity.ClaimPolicyCfg;
import com.calronix.ybt.claim.service.AccidentsInfoService;
import com.calronix.ybt.claim.service.AccidentsInfoTempService;
import com.calronix.ybt.claim.service.ClaimInfoService;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONArray;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.ModelAndView;

/**
 * Each handler reads the current user from UserSession and dereferences getUserId() or
 * getOrganId() wherever audit fields are stamped, so those paths need a logged-in session.
 */
@Controller
@Scope("prototype")
@RequestMapping("/AccidentsInfoAction")
public class AccidentsInfoAction extends BaseAction {
	/**
	 * Instance logger; the JSON-driven handlers log each decoded row at debug level.
	 */
	private Log LOG = LogFactory.getLog(AccidentsInfoAction.class);
	

	/**
	 * Formal accident-row service used for saving, counting, paging and logical deletes.
	 */
	@Autowired(required = true)
	private AccidentsInfoService service;
	
	@Autowired(required = true)
	private ClaimInfoService claimInfoService;
	
	/**
	 * Read only by saveTransfer, to look up the policy configuration for a claim's policy code.
	 */
	@Autowired(required = true)
	private ClaimPolicyCfgDao dao;
	
	/**
	 * Staging service; its rows are keyed by the fileUploadId returned from upload.
	 */
	@Autowired(required = true)
	private AccidentsInfoTempService accidentsInfoTempService;

	/**
	 * @Title: updateAccidentTemp 
	 * @return Object    返回类型 
	 */
	@RequestMapping("updateAccidentTemp")
	@ResponseBody
	public Object updateAccidentTemp(HttpServletRequest request ,String deleted,String updated,long fileUploadId){
		// Applies the JSON edits to the staged rows first and then recounts, so the totals reflect
		// the edits just made.
		LOG.debug("updateAccidentTemp 业务收单修改上传信息");
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		accidentsInfoTempService.updateAccidentTemp(deleted, updated, fileUploadId);//上传导入
		
		LOG.debug("统计导入记录条目数");
		// The totals map keys, including "sunUser", are copied unchanged into the response under
		// the same names.
		Map<String, String> map = accidentsInfoTempService.sumValidNumBillAndFontSize(fileUploadId);//统计导入记录条目数
		modelMap = new HashMap<Object, Object>();
		modelMap.put("sumBillNum", map.get("sumBillNum"));
		modelMap.put("sunUser", map.get("sunUser"));
		modelMap.put("sumBillDate", map.get("sumBillDate"));
		modelMap.put("ret", "0");
		return modelMap;
	}
	/**
	 * 
	 * 业务收单
	 * @param request
	 * @param updated
	 * @param entity
	 * @return
	 */
	@RequestMapping("saveReceivingAddJsp")
	@ResponseBody
	public Object saveReceivingAddJsp(HttpServletRequest request ,String  updated, ClaimInfo entity,String fileUploadId,String tempOrDg){
		// With no claim id this creates a new claim: state "00", a fresh serial number from
		// getCoreNum and the user's org. An existing id takes one of the two branches below.
		User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		//保存收单信息
		if (entity.getId() == null) {
			entity.setState("00");
			LOG.debug(new StringBuilder("新增信息").append(entity).toString());
			entity.setCreateUser(user.getUserId().toString()); //保存创建人
			entity.setCreateDate(new Timestamp(System.currentTimeMillis())); //保存创建时间
			entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
			entity.setDelFlag("0");
			entity.setSerialNumber(claimInfoService.getCoreNum());//业务收单编号
			entity.setOrgCode(user.getOrganId()); //所属机构
		}else {
			// A fileUploadId of "0" or a tempOrDg of "dg" re-stamps the creation fields and sets
			// handStatus "3" but keeps the serial number. Any other case first deletes every
			// accident row under the claim, so the rows in updated replace them completely.
			if("0".equals(fileUploadId) || "dg".equals(tempOrDg)) {
				entity.setState("00");
				entity.setHandStatus("3");
				LOG.debug(new StringBuilder("新增信息").append(entity).toString());
				entity.setCreateUser(user.getUserId().toString()); //保存创建人
				entity.setCreateDate(new Timestamp(System.currentTimeMillis())); //保存创建时间
				entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
				entity.setDelFlag("0");
				entity.setOrgCode(user.getOrganId()); //所属机构
			}else {
				//删除该收单下的所有信息
				service.deleteByClaimInfoId(entity.getId());
			}
			
		}
		//保存收单信息		
		entity = service.saveReceivingAddJsp(entity,  updated , user);
		
		modelMap = new HashMap<Object, Object>();
		modelMap.put("data", entity);
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	/**
	 * 临时表的数据写入正式表
	 * @param request
	 * @param fileUploadId
	 * @param entity
	 * @return
	 */
	@RequestMapping("saveTempToAccidents")
	@ResponseBody
	public Object saveTempToAccidents(HttpServletRequest request ,long fileUploadId, ClaimInfo entity){
		// Both branches stamp the same audit fields. Only a claim without an id gets a new serial
		// number; after that, the staged rows for fileUploadId are written under this claim.
		User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		//保存收单信息
		if (entity.getId() == null) {
			entity.setState("00");
			LOG.debug(new StringBuilder("新增信息").append(entity).toString());
			entity.setCreateUser(user.getUserId().toString()); //保存创建人
			entity.setCreateDate(new Timestamp(System.currentTimeMillis())); //保存创建时间
			entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
			entity.setDelFlag("0");
			entity.setSerialNumber(claimInfoService.getCoreNum());
			entity.setOrgCode(user.getOrganId()); //所属机构
		}else {
			entity.setState("00");
			LOG.debug(new StringBuilder("新增信息").append(entity).toString());
			entity.setCreateUser(user.getUserId().toString()); //保存创建人
			entity.setCreateDate(new Timestamp(System.currentTimeMillis())); //保存创建时间
			entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
			entity.setDelFlag("0");
			entity.setOrgCode(user.getOrganId()); //所属机构
		}
		//保存收单信息		
		entity = accidentsInfoTempService.saveReceivingAddJsp(entity, fileUploadId , user);
		
		modelMap = new HashMap<Object, Object>();
		modelMap.put("data", entity);
		modelMap.put("ret", "0");
		return modelMap;
	}	
    
	/**
	 * @Description:(业务收单保存) 
	 * @param request
	 * @param updateds
	 * @return
	 */
	@RequestMapping("saveReceiving")
	@ResponseBody
	public Object saveReceiving(HttpServletRequest request,String  updateds,ClaimInfo entity,String tempOrDg){
		// Splits the JSON rows by id. A row with an id is an edit. A row without an id but with a
		// non-blank name is inserted under this claim with delFlag "0". Any other row is dropped.
		// Example: [{id:5},{name:"A"},{}] gives one update, one insert and one skipped row.
		List<AccidentsInfo> updatedList = new ArrayList<AccidentsInfo>();			
	    List<AccidentsInfo> insertedList = new ArrayList<AccidentsInfo>();
	    // For "temp" the claim's existing rows are deleted before the lists are applied.
	    if ("temp".equals(tempOrDg)) {
	    	service.deleteByClaimInfoId(entity.getId());
		}
		if (updateds !=null && !"".equals(updateds)) {
			JSONArray array = JSONArray.fromObject(updateds);
			AccidentsInfo[] accidentsInfos = (AccidentsInfo[]) JSONArray.toArray(array, AccidentsInfo.class);
			for (AccidentsInfo entity1 : accidentsInfos) {
				if(LOG.isDebugEnabled()) {
			        LOG.debug(new StringBuilder("接收到的消息为：").append(entity1).toString());
			    }
				if (entity1.getId() != null && !"".equals(entity1.getId())) {
					updatedList.add(entity1);	
				}else if(!"".equals(entity1.getName())  && entity1.getName() != null){
					entity1.setClaimInfoId(entity.getId());
					entity1.setDelFlag("0");
					insertedList.add(entity1);
				}
			}
		}	
		service.saveReceiving(updatedList,insertedList,entity);
		// Reloads the claim so the response holds its stored state after the save.
		ClaimInfo claimInfo = claimInfoService.findByPrimaryKey(entity.getId());
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", claimInfo);
		return modelMap;
	}

	@RequestMapping("sumValidNumBillAndFontSize")
	@ResponseBody
	public Object sumValidNumBillAndFontSize(String  updated,String claimInfoId) {
		Map<String, String> map = null;
		// A null, empty or "0" claim id counts only the submitted rows; any other value is parsed
		// and passed with them to validNumBillAndFontSize. A non-numeric id throws
		// NumberFormatException.
		if (claimInfoId == null || "".equals(claimInfoId) || Long.parseLong(claimInfoId)  == 0  ) {
			map = service.sumValidNumBillAndFontSize(updated);
		}else {
			map = service.validNumBillAndFontSize(Long.parseLong(claimInfoId),updated);
		}
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("sumBillNum", map.get("sumBillNum"));
		modelMap.put("sunUser", map.get("sunUser"));
		modelMap.put("sumBillDate", map.get("sumBillDate"));
		modelMap.put("ret", "0");
		return modelMap;
	}

	@RequestMapping("validNumBillAndFontSize")
	@ResponseBody
	public Object validNumBillAndFontSize(HttpServletRequest request,String  updated,long claimInfoId) {
		// Same response shape as sumValidNumBillAndFontSize, but this one always goes through the
		// claim-id branch.
		Map<String, String> map = service.validNumBillAndFontSize(claimInfoId,updated);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("sumBillNum", map.get("sumBillNum"));
		modelMap.put("sunUser", map.get("sunUser"));
		modelMap.put("sumBillDate", map.get("sumBillDate"));
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	/**
	 * 
	 * @param request
	 * @param updated
	 * @param claimInfoId
	 * @return
	 */
	@RequestMapping("validTotalNumBillAndRequiredFontSize")
	@ResponseBody
	public Object validTotalNumBillAndRequiredFontSize(HttpServletRequest request,String  updated,long claimInfoId) {
		Map<Object, Object> modelMap;
		// Blank or missing rows return ret as the Integer 12, not a String, with no totals.
		if ("".equals(updated) || updated == null) {
			modelMap = new HashMap<Object, Object>();
			modelMap.put("ret", 12);
		}else {
			Map<String,String> map = service.validTotalNumBillAndRequiredFontSize(claimInfoId, updated);
			modelMap = new HashMap<Object, Object>();
			modelMap.put("sumBillNum", map.get("sumBillNum"));
			modelMap.put("sunUser", map.get("sunUser"));
			modelMap.put("sumBillDate", map.get("sumBillDate"));
			modelMap.put("ret", "0");
		}
		return modelMap;
	}

	/**
	 * 清单转派
	 * @param request
	 * @param updated
	 * @param entity
	 * @return
	 */
	@RequestMapping("saveTransfer")
	@ResponseBody
	public Object saveTransfer(HttpServletRequest request ,String  updated, ClaimInfo entity){
		List<AccidentsInfo> accidentList = new ArrayList<AccidentsInfo>();			
		// The literal string "null" is also treated as an empty row set.
		if (updated !=null && !"".equals(updated) && !"null".equals(updated)) {
			JSONArray array = JSONArray.fromObject(updated);
			AccidentsInfo[] accidentsInfos = (AccidentsInfo[]) JSONArray.toArray(array, AccidentsInfo.class);
			for (AccidentsInfo entity1 : accidentsInfos) {
				if(LOG.isDebugEnabled()) {
			        LOG.debug(new StringBuilder("接收到的消息为：").append(entity1).toString());
			    }
				accidentList.add(entity1);		
			}
		}
		// Shunting is copied from the policy configuration only when one exists for the policy
		// code; otherwise the value bound from the request stays.
		ClaimPolicyCfg cfg = dao.getClaimPolicyCfgByPolicyCode(entity.getPolicyCode());
		if (cfg!=null) {
			entity.setShunting(cfg.getShunting());
		}
		// State "02" marks the claim as transferred; the modifier is the session user.
		entity.setState("02");
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyUser(UserSession.getUserInfo(request).getUserId().toString());
		service.updateTransfer(accidentList,entity);
		ClaimInfo claimInfo = claimInfoService.findByPrimaryKey(entity.getId());
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", claimInfo);
		return modelMap;
	}
	

	@RequestMapping("adu")
	@ResponseBody
	public  void adu(HttpServletRequest request,String inserted,String deleted, String updated,String claimInfoId) {//调增、调减、正常改单
		// Applies inserted, then deleted, then updated. Each decoded row is sent through add,
		// deleteById or update with the same request.
		if(claimInfoId!=null){
			request.setAttribute("claimInfoId", claimInfoId);	
		}
		if (inserted !=null) {
			JSONArray array = JSONArray.fromObject(inserted);
			AccidentsInfo[] accidentsInfos = (AccidentsInfo[]) JSONArray.toArray(array, AccidentsInfo.class);
			for (AccidentsInfo entity : accidentsInfos) {
				if(LOG.isDebugEnabled()) {
			        LOG.debug(new StringBuilder("接收到的消息为：").append(entity).toString());
			    }
				if(entity.getName() != null && !"".equals(entity.getName())){
					// Inserts skip rows with a blank name; add takes the claim id from the request
					// parameter "claimInfoId".
					add(null, request, null, entity);	
				}
			}
		}
		if (deleted !=null) {
			JSONArray array = JSONArray.fromObject(deleted);
			AccidentsInfo[] accidentsInfos = (AccidentsInfo[]) JSONArray.toArray(array, AccidentsInfo.class);
			for (AccidentsInfo entity : accidentsInfos) {
				if(LOG.isDebugEnabled()) {
			        LOG.debug(new StringBuilder("接收到的消息为：").append(entity).toString());
			    }
				// Each deleted row is logically deleted by its id.
				deleteById(null, request, entity);
			}
		}
		if (updated !=null) {
			JSONArray array = JSONArray.fromObject(updated);
			AccidentsInfo[] accidentsInfos = (AccidentsInfo[]) JSONArray.toArray(array, AccidentsInfo.class);
			for (AccidentsInfo entity : accidentsInfos) {
				if(LOG.isDebugEnabled()) {
			        LOG.debug(new StringBuilder("接收到的消息为：").append(entity).toString());
			    }
				// Rows in updated without an id are inserted instead of updated.
				if (entity.getId() != null && !"".equals(entity.getId())) {
					update(null, request, entity,entity.getId());	
				}else{
					add(null, request, null, entity);	
				}
			}
		}
	}
	
	/**
	 * 删除事故者清单
	 * @param session
	 * @param request
	 * @param list
	 * @return
	 */
	@RequestMapping("deleteByIds")
	@ResponseBody
	public Object deleteByIds(HttpSession session,
                      HttpServletRequest request, Long[] list) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Each id is wrapped in a new AccidentsInfo and logically deleted on its own, each with
		// its own version lookup.
		for(Long ll : Arrays.asList(list)){
			AccidentsInfo ai = new AccidentsInfo();
			ai.setId(ll);
			deleteById(null, null, ai);
		}
		modelMap.put("ret", "0");
		return modelMap;
	}

	/**
	 * 查询上传数据(临时表)
	 * @param session
	 * @param request
	 * @param response
	 * @param pageList
	 * @param fileUploadId
	 * @return
	 */
	@RequestMapping("queryUpload")
    @ResponseBody
    public Object queryUpload(HttpSession session, 
                      HttpServletRequest request,
                      HttpServletResponse response,
                      PageList<AccidentsInfo> pageList,
					  int rows, int page,String fileUploadId) {
		//获取用户信息
		UserSession.getUserInfo(request);
		if (LOG.isDebugEnabled()) {
	        LOG.debug("查询上传到临时表的信息");
	    }
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		//设置查询条件
		if ("null".equals(fileUploadId) || fileUploadId == null) {
			fileUploadId ="0";
		}
		pageList.setCondtitonStr(getQueryCondition(request) + " and FILE_UPLOAD_ID='" + fileUploadId.replace("'", "''") +"'" );
		//设置pagelist
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		//查询
		pageList = accidentsInfoTempService.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
        return modelMap;
    }
	
    /**
	 * @Description:(清单上传) 
	 * @param session
	 * @param request
	 * @param response
	 * @param fileToUpload
	 * @param claimInfoId
	 * @return
	 */
	@RequestMapping("upload")
    @ResponseBody
    public Object upload(HttpSession session, 
    			  HttpServletRequest request,
    			  HttpServletResponse response,
    			  @RequestParam MultipartFile[] fileToUpload,Long claimInfoId) {
		//获取用户信息
		User user = UserSession.getUserInfo(request);
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("清单上传开始,ID=").append(claimInfoId) .toString());
        }
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        String data = "";
        String ret = "";
        //上传并校验文件
        AccidentsInfo entity = service.uploadFile(fileToUpload[0],user);
        //判断是否包含错误数据
        if (entity.getErrorData() == null || entity.getErrorData().size() != 1) {
        	try {
				//读取验证错误的数据
				InputStream inputStream = fileToUpload[0].getInputStream();
				Workbook wb = WorkbookFactory.create(inputStream);
				//新建存放错误数据的表格
				Sheet sheet = wb.createSheet("错误数据");
				//循环遍历错误信息,拼装到workbook
				for(int i=0;i<entity.getErrorData().size(); i++){
					//创建一行
					Row row = sheet.createRow(i);
					AccidentsInfo temp = entity.getErrorData().get(i);
					//用于存储列，使用了临时变量。
					Cell cell = row.createCell(0);
					// Row 0 holds the column labels and later rows are numbered by i. For example,
					// 3 bad rows make errorData size 4, and they appear as rows 1 to 3.
					if (i == 0) {
						cell.setCellValue("序号");
					}else {
						cell.setCellValue(i);
					}
					
					cell = row.createCell(1);
					cell.setCellValue(temp.getName());
					cell = row.createCell(2);
					cell.setCellValue(temp.getIdNumber());
					cell = row.createCell(3);
					cell.setCellValue(temp.getDataNumString());
					cell = row.createCell(4);
					cell.setCellValue(temp.getBillNumString());
					cell = row.createCell(5);
					cell.setCellValue(temp.getApplyMoneyString());
					cell = row.createCell(6);
					if (i == 0) {
						cell.setCellValue("错误信息");
					}else {
						cell.setCellValue(temp.getErrorInfo());
					}
					
				}
				//通知浏览器返回下载文件类型
				response.reset();
				// The download name is the original file name with the error prefix, URL-encoded
				// as UTF-8.
				response.setHeader("Content-Disposition","attachment; filename=" + URLEncoder.encode("错误数据_"+fileToUpload[0].getOriginalFilename(), "UTF-8"));
				response.setContentType("application/msexcel");
				if (LOG.isDebugEnabled()) {
			        LOG.debug("错误数据准备完成，返回客户端!");
			    }
				// The workbook goes straight into the response stream, and the method then returns
				// null, so no JSON body follows it.
				wb.write(response.getOutputStream());
				
                //异步返回数据
                ret = "1";
				data = "请下载错误数据！";
			}catch (Exception e) {
				// Any failure while building or writing the workbook is logged and turned into a
				// ServiceException.
				LOG.debug(e.getMessage());
				LOG.error("读取文件失败，请联系系统运维人员！",e);
				ret = "2";
				data = "读取文件失败，请联系系统运维人员！";
				//异步返回
				throw new ServiceException("读取文件失败，请联系系统运维人员！");
			}
        }else {
        	// Success path: the client gets the staging upload id to use with queryUpload and
        	// saveTempToAccidents.
        	modelMap.put("fileUploadId", entity.getFileUploadId());
        	ret = "0";
        	modelMap.put("ret", ret);
        	modelMap.put("data", entity.getRightData());
        	return modelMap;
		}
        
        modelMap.put("ret", ret);
		modelMap.put("data", data); 
        return "1".equals(ret) ? null : modelMap;
    }

	/**
	 * @Description:(下载收单数据导入模板) 
	 * @param session
	 * @param request
	 * @param response
	 */
	@RequestMapping("downloadTemplate")
    public void downloadTemplate(HttpSession session, 
                      HttpServletRequest request,
                      HttpServletResponse response) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The template is resolved against the web application's real root path.
		String path = session.getServletContext().getRealPath("/")+"/view/ybt/claim/template/receivingModule.xls";
		if (LOG.isDebugEnabled()) {
	        LOG.debug(new StringBuilder("模板路径path=").append(path).toString());
	    }
		InputStream inStream;
		try {
			inStream = new FileInputStream(path);
			response.reset();//重置response，必须放在setHeader和setContentType的前面，否则下载的文件里不会有中文字符
			response.setHeader("Content-Disposition","attachment; filename=" + URLEncoder.encode("收单清单模板.xls", "UTF-8"));
		} catch (Exception e) {
			LOG.debug(e.getMessage());
			//日志
			LOG.error("下载文件失败，请联系系统运维人员！",e);
			//异步返回
			throw new ServiceException("下载文件失败，请联系系统运维人员！");
		}
		response.setContentType("application/msexcel");
		//通知浏览器返回下载文件类型
        //使用输入输出流输出读取的数据
        byte[] b = new byte[1024];
        int len;
        try {
            while ((len = inStream.read(b)) > 0) {
                response.getOutputStream().write(b, 0, len);
            }
            inStream.close();
        } catch (IOException e) {
        	LOG.debug(e.getMessage());
            e.printStackTrace();
        }
    }
	
	/**
	 * @Description:(下载事故者数据导入模板) 
	 * @param session
	 * @param request
	 * @param response
	 */
	@RequestMapping("downloadAccident")
    public void downloadAccident(HttpSession session, 
                      HttpServletRequest request,
                      HttpServletResponse response ,String fileName) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		//禁止跳出模板目录
		if (fileName != null && fileName.contains("..")) {
			throw new ServiceException("下载文件失败，请联系系统运维人员！");
		}
		// fileName is joined under the template folder, but the download is always named as the
		// accident-list template.
		String path = session.getServletContext().getRealPath("/")+"/view/ybt/claim/template/"+fileName;
		if (LOG.isDebugEnabled()) {
	        LOG.debug(new StringBuilder("模板路径path=").append(path).toString());
	    }
		InputStream inStream;
		try {
			inStream = new FileInputStream(path);
			response.reset();//重置response，必须放在setHeader和setContentType的前面，否则下载的文件里不会有中文字符
			response.setHeader("Content-Disposition","attachment; filename=" + URLEncoder.encode("批次理赔事故者清单模板.xls", "UTF-8"));
		} catch (Exception e) {
			//日志
			LOG.error("下载文件失败，请联系系统运维人员！",e);
			LOG.debug(e.getMessage());
			//异步返回
			throw new ServiceException("下载文件失败，请联系系统运维人员！");
		}
		response.setContentType("application/msexcel");
		//通知浏览器返回下载文件类型
        //使用输入输出流输出读取的数据
        byte[] b = new byte[1024];
        int len;
        try {
            while ((len = inStream.read(b)) > 0) {
                response.getOutputStream().write(b, 0, len);
            }
            inStream.close();
        } catch (IOException e) {
        	LOG.debug(e.getMessage());
            e.printStackTrace();
        }
    }
	
	@RequestMapping("queryAllByArithmeticId")
	@ResponseBody
	public Object queryAllByArithmeticId(HttpSession session, 
			HttpServletRequest request, AccidentsInfo entity,String claimInfoId,String name,String idNumber) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Only claimInfoId is used; a null or non-numeric value throws NumberFormatException from
		// Long.valueOf.
		modelMap.put("rows", service.queryAllByArithmeticId(Long.valueOf(claimInfoId)));
		return modelMap;
	}	
	
    /**
	 * 新增
	 */
	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, AccidentsInfo entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// Stamps the creator, timestamps and org, and sets delFlag "0" and whetherReceipt "0"
		// before the insert.
		LOG.debug(new StringBuilder("新增信息").append(entity).toString());
		User user = UserSession.getUserInfo(request);
		entity.setCreateUser(user.getUserId().toString()); //保存创建人
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setOrgCode(user.getOrganId());
		entity.setDelFlag("0");
		entity.setWhetherReceipt("0"); //是否收据
		// The claim id parameter has its double quotes removed and is trimmed, so "\"42\" "
		// becomes 42. A blank result leaves the claim id as bound.
		if (request.getParameter("claimInfoId") !=null && !"".equals(request.getParameter("claimInfoId").replaceAll("\"", "").trim())  ) {
			String claimInfoIdStr = request.getParameter("claimInfoId");
			entity.setClaimInfoId(Long.parseLong(claimInfoIdStr.replaceAll("\"", "").trim()));	
		}
		
		// The entity returned by the service replaces the input and is sent back as data.
		entity = service.add(entity);
		
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		
		return modelMap;
	}
	
	 /**
	 * @Description:api根据id删除信息
	 * @param delete
	 * @return
	 */
	 @RequestMapping("deleteById")
	 @ResponseBody
	 public Object deleteById(HttpSession session,
	                  HttpServletRequest request,AccidentsInfo entity) {
		// Logical delete: delFlag "1" is written through update instead of removing the row. The
		// current dataVersion is first copied from the stored row.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		// 逻辑删除标志
		entity.setDelFlag("1");  
		// 设置版本号
		entity.setDataVersion(service.findByPrimaryKey(entity.getId()).getDataVersion());
	    // 数据库操作
		service.update(entity);
		
		modelMap.put("ret", "0");
		return modelMap;
    }
	 
	 
	/**
	 * 分页查询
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
	public Object simpleQuery(HttpSession session, HttpServletRequest request,
			PageList<AccidentsInfo> pageList, int rows, int page,
			AccidentsInfo entity, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// 转换参数
		pageList.setCondtitonStr(getQueryCondition(request));
		
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);

		if (isOrderType(order)) {
			pageList.setOrderType(order);
		}
		// Only word characters are accepted before column conversion: "createDate" passes, "name
		// desc" is ignored.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		}
        //查询
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		// 返回值
		return modelMap;
	}
	 /**
	 * @Description: api分页查询 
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
	@RequestMapping("simpleQuery2")
	@ResponseBody
	public Object simpleQuery2(HttpSession session, HttpServletRequest request,
			PageList<AccidentsInfo> pageList, int rows, int page,
			AccidentsInfo entity, String order, String sort,Long claimInfoId,String mark) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// 转换参数
		String sql = "";
		//增加收单id
		sql += " and CLAIM_INFO_ID="+claimInfoId;
		sql += " and DEL_FLAG = '0' ";
		
		pageList.setCondtitonStr(getQueryCondition(request)+sql);
		
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);

		if (isOrderType(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		}
        //查询
		pageList = service.getByCondition2(pageList);
		
		AccidentsInfo accidentsInfo = new AccidentsInfo();
		List<AccidentsInfo> list = new ArrayList<AccidentsInfo>();
		list.add(accidentsInfo);
		// An empty result is replaced by one blank row with total 1 unless mark is "01". For
		// example, mark "01" with no rows returns an empty list with total 0.
		if ( 0 == pageList.getItems().size() && !"01".equals(mark) ) {
			pageList.setItems(list);
			pageList.setTotalCount(1);
		}
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		//返回值
		return modelMap;
	}
	

	/**
	 * 详情数据id
	 * @param session
	 * @param request
	 * @param id
	 * @return
	 */
	@RequestMapping("findById")
	public Object findById(HttpSession session, HttpServletRequest request,
			long id,String isModify) {
		ModelAndView view = new ModelAndView();
		// isModify "0" opens the read-only detail view; any other value, including null, opens the
		// edit view.
		if("0".equals(isModify)){
			view.setViewName("ybt/claim/accidentsInfo/AccidentsInfoDetail");
		}else{
			view.setViewName("ybt/claim/accidentsInfo/AccidentsInfoUpdate");
		}
		AccidentsInfo entity = service.findByPrimaryKey(id);
		view.addObject("entity", entity);
		return view;
	}	
	
	
	/**
	 * @Description: 修改
	 * @param session
	 * @param request
	 * @param entity
	 * @return
	 */
	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,AccidentsInfo entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		User user = UserSession.getUserInfo(request);
		// The separate id parameter is used only when the bound entity has no id.
		if(entity.getId() == null){
			entity.setId(id);
		}
		//修改人
		entity.setModifyUser(user.getUserId().toString());
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		
		// The session user is stamped as modifier before saving; the entity as sent is returned as
		// data.
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}	

	/**
	 * 排序方式只允许升序或降序
	 * 
	 * @param order
	 * @return
	 */
	private static boolean isOrderType(String order) {
		// Case-insensitive; null and any other text give false.
		return "asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order);
	}

	/**
	 * 获取查询条件
	 * 
	 * @param request
	 * @return
	 */
	private String getQueryCondition(final HttpServletRequest request) {
		// backFlag "true" drops every request-based condition, so callers only keep what they
		// append themselves.
		if ("true".equals(request.getParameter("backFlag"))) {
			return "";
		}
		
		// Fragments placed before and after each parameter value. Plain fields use a prefix like,
		// name uses a contains like, and dates use Oracle to_date with YYYY-MM-DD, inclusive (>=)
		// at the start and exclusive (<) at the end.
		final String EQUAL = "= '", LIKE_PRE2SUF = "%'", LIKE_PRE2LATTER = "like '", 
				LAST = "'", GET_SHORT_DATE_PRE = ">=to_date('", GET_SHORT_DATE_LATTER = "','YYYY-MM-DD')", 
				LASS_SHORT_DATE_PRE = "<to_date('", LASS_SHORT_DATE_LATTER = "','YYYY-MM-DD')";
		
		return new QueryBuilder() {
			@Override
			public void andCondition() {
				// Each call gives the request parameter name, the text before and after its value,
				// and the target column.
				String[] conditions = {
						pushCondition(request, "claimInfoId", EQUAL, LAST, "CLAIM_INFO_ID"),
						pushCondition(request, "name", "like '%", LIKE_PRE2SUF, "NAME"),
						pushCondition(request, "idNumber", EQUAL, LAST, "ID_NUMBER"),
						pushCondition(request, "dataNum", LIKE_PRE2LATTER, LIKE_PRE2SUF, "DATA_NUM"),
						pushCondition(request, "billNum", LIKE_PRE2LATTER, LIKE_PRE2SUF, "BILL_NUM"),
						pushCondition(request, "applyMoney", LIKE_PRE2LATTER, LIKE_PRE2SUF, "APPLY_MONEY"),
						pushCondition(request, "whetherReceipt", LIKE_PRE2LATTER, LIKE_PRE2SUF, "WHETHER_RECEIPT"),
						pushCondition(request, "notReceiptReason", LIKE_PRE2LATTER, LIKE_PRE2SUF, "NOT_RECEIPT_REASON"),
						pushCondition(request, "remark", LIKE_PRE2LATTER, LIKE_PRE2SUF, "REMARK"),
						pushCondition(request, "createUser", LIKE_PRE2LATTER, LIKE_PRE2SUF, "CREATE_USER"),
						pushCondition(request, "createDateStart", GET_SHORT_DATE_PRE, GET_SHORT_DATE_LATTER, "CREATE_DATE"),
						pushConditionEndDate(request, "createDateEnd", LASS_SHORT_DATE_PRE, LASS_SHORT_DATE_LATTER, "CREATE_DATE"),
						pushCondition(request, "modifyUser", LIKE_PRE2LATTER, LIKE_PRE2SUF, "MODIFY_USER"),
						pushCondition(request, "modifyDateStart", GET_SHORT_DATE_PRE, GET_SHORT_DATE_LATTER, "MODIFY_DATE"),
						pushConditionEndDate(request, "modifyDateEnd", LASS_SHORT_DATE_PRE, LASS_SHORT_DATE_LATTER, "MODIFY_DATE"),
						pushCondition(request, "delFlag", LIKE_PRE2LATTER, LIKE_PRE2SUF, "DEL_FLAG"),
						pushCondition(request, "dataVersion", LIKE_PRE2LATTER, LIKE_PRE2SUF, "DATA_VERSION") };
				// Hands the built condition list to the QueryBuilder before build() runs.
				this.conditions = conditions;
			}
		}.build();
	}
}
