/*
 * Spring MVC controller that turns claim case data into printable documents: PDF reports, bar code
 * sheets and sealed .rxf files. Each print endpoint fills a compiled JasperReports template from
 * the web root's view/ybt/flt folder, using parameter maps and bean lists from the claim services
 * or PrintService. Simple reports are exported straight to the response stream. Notices and claim
 * lists are first written as PDF files to the upload folder, then read back and sent through
 * printService.transferSealPrint, and the returned bytes are streamed as the attachment, after
 * which the matching print counter is updated. Several endpoints only call an "Again" variant with
 * againFlag "false", and the JSON endpoints report those counters so the page can decide what may
 * be printed.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.service.FileUploadDetailService;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAcceptPolicyService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimOutPutTrackService;
import com.calronix.ybt.claim.service.ClaimPolicyInfoService;
import com.calronix.ybt.claim.service.PrintService;
import com.calronix.ybt.claim.service.impl.PrintServiceImpl;
import com.calronix.ybt.claim.until.interfaceEntity.Param;
import com.calronix.ybt.claim.until.interfaceEntity.SealPrint;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.export.JRPdfExporterParameter;
import net.sf.jasperreports.export.ExporterInput;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;

import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/PrintAction")
public class PrintAction extends BaseAction {
	
	/**
	 * Instance logger; every print endpoint logs its failures here instead of rethrowing them.
	 */
	private  Log  LOG = LogFactory.getLog(PrintAction.class);
	/**
	 * Services injected by Spring; required = true makes context startup fail if any bean is
	 * missing.
	 */
	@Autowired(required = true)
	private PrintService printService;
	
	@Autowired(required = true)
	private ClaimAcceptInfoService claimAcceptInfoService;
	
	@Autowired(required = true)
	private ClaimAcceptPolicyService claimAcceptPolicyService;
	
	@Autowired(required = true)
	private ClaimAccidentsInfoService claimAccidentsInfoService;
	
	@Autowired(required = true)
	private FileUploadDetailService fileUploadDetailService;
	
	@Autowired(required = true)
	private ClaimPolicyInfoService claimPolicyInfoService;
	
	@Autowired(required = true)
	private ClaimOutPutTrackService claimOutPutTrackService;
	
	
	//日期20xx年xx月xx日
	public static final String ZH_CN_DATE_FORMART_PATTERN = "yyyy年MM月dd日";
	/**
	 * SimpleDateFormat keeps mutable parse state and is not thread-safe, so formatDateShort locks
	 * on this single shared instance while formatting.
	 */
	public static SimpleDateFormat format = new SimpleDateFormat(ZH_CN_DATE_FORMART_PATTERN);
	
	/**
	 * 打印日期 格式化
	 * @param date date
	 * @return String
	 */
	public static String formatDateShort(Date date) {
		// A null date gives an empty string, so report fields print blank instead of failing.
		if (date == null) {
			return "";
		}
		// Serialises access to the shared formatter across concurrent requests.
		synchronized (format) {
			return format.format(date);
		}
	}	
	
	/** 
	 * 
	 * <P> 功能：打印未受理理赔原因
	 * @param request request
	 * @param response response
	 * @param claimAcceptInfoId claimAcceptInfoId
	 * @param acceptUserName acceptUserName
	 * @param insuredUnits insuredUnits
	 * @param noAcceptReason noAcceptReason
	 * @param noAcceptRemark noAcceptRemark
	 */
	@RequestMapping("printNoAcceptReason")
	public void printNoAcceptReason(HttpServletRequest request,
            HttpServletResponse response,Long claimAcceptInfoId ,String acceptUserName,String insuredUnits,
            String noAcceptReason,String noAcceptRemark) {
		
		// Builds the notice from request parameters alone; no database lookup is made and
		// claimAcceptInfoId is used only in the failure log.
		try {
			// Clears any buffered body and headers so the PDF bytes are the first thing written.
			response.reset();
			response.setContentType("application/pdf");
				
			Map<String, Object> params = new HashMap<String, Object>();
			// The template path is the web root's real path plus the fixed report folder;
			// getRealPath must resolve to a real directory for the file to be found.
			String reportFileName =request.getSession().getServletContext().getRealPath("/")+
                    "//view//ybt//flt"+ "//rep_no_accept_reason.jasper";
			params.put("printDate", formatDateShort(new Date()));
			params.put("acceptUserName", acceptUserName);
			params.put("insuredUnits", insuredUnits);
			params.put("noAcceptReason", noAcceptReason);
			// The literal-first equals lets a null remark through without error; a non-empty
			// remark such as "缺件" becomes "(详细说明:缺件)", while null or "" is put into the map
			// unchanged.
			if(!"".equals(noAcceptRemark) && noAcceptRemark != null){
				noAcceptRemark  = "(详细说明:"+ noAcceptRemark+")";
			}
			params.put("noAcceptRemark", noAcceptRemark);		
			// JREmptyDataSource supplies one empty record, so the report is driven purely by the
			// parameter map.
			JasperPrint jasperPrint = JasperFillManager.fillReport(
	                reportFileName, params, new JREmptyDataSource());		

			JRPdfExporter exporter = new JRPdfExporter();
			ExporterInput exporterInput = new SimpleExporterInput(jasperPrint);
			exporter.setExporterInput(exporterInput);

			exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(
					response.getOutputStream()));
			// Streams the finished PDF directly into the servlet response.
			exporter.exportReport();

			response.setContentType("application/pdf");
			response.setHeader("Content-Disposition", "attachment;filename="
					+ URLEncoder.encode("受理结论通知书.pdf","UTF-8"));
			
		} catch (Exception ex) {
			// Exceptions are logged and swallowed, so the client gets whatever was written before
			// the failure and no error status.
			LOG.warn("生成受理结论通知书异常,案件ID为:"+claimAcceptInfoId);
			LOG.warn("生成受理结论通知书异常", ex);
			LOG.debug(ex.getMessage());
		}
	
		
		
	}
	
	
	
	
	/** 
	 * 
	 * <P> 功能：打印结案通知书（仅限未打印过的案件）
	 * @param request request
	 * @param response response
	 * @param claimAcceptInfoId claimAcceptInfoId
	 */
	@RequestMapping("printInterface")
	public void printInterface(HttpServletRequest request,
            HttpServletResponse response,Long claimAcceptInfoId){
		
		// Lookup happens outside any try block, so service errors here reach the caller unlogged.
		ClaimAcceptInfo claimAcceptInfo= claimAcceptInfoService.findByPrimaryKey(claimAcceptInfoId);
		// A non-null printCount means the notice was printed before; only cases never printed may
		// use this endpoint, others are told to use the reprint function.
		if(claimAcceptInfo.getPrintCount() != null) {
			throw new ServiceException("通知单已经打印，您可以使用补打功能进行打印！");
		}
		
		// againFlag "false" selects the first branch of printCompensateNoticeAgain, which also
		// bumps printCount, so a second call here is rejected.
		printCompensateNoticeAgain(request,response,claimAcceptInfoId,"false");
		
		
	}
	
	
	/** 
	 * 
	 * <P> 功能：根据查询的案件查询条码图片	
	 * @param request request
	 * @param response response
	 * @param ids ids
	 * @param flag 批次或分单标识
	 * @param cacelIds cacelIds
	 * @param flagAll flagAll
	 * @param queryPrerequisite queryPrerequisite
	 */
	@RequestMapping("printBarCodeByAccidentsId")
	public void printBarCodeByAccidentsId(HttpServletRequest request,
            HttpServletResponse response,String[] ids,String flag,String[] cacelIds,boolean flagAll,String queryPrerequisite) {
		
		// Arrays are concatenated via their default toString, so the log shows array identities
		// rather than the ids.
		LOG.debug("影像扫描前台传入参数 :选中ID"+ids+"批次或分单标识"+flag+"取消ID"+cacelIds+"是否全选"+flagAll);
		// The incoming query condition is passed with the session through QueryBuilder.issued
		// before either lookup uses it.
		queryPrerequisite = QueryBuilder.issued(request.getSession(), queryPrerequisite);
		
		try {
			response.reset();
			response.setContentType("application/pdf");
			//导出pdf打印
		    Map<String, Object> params = new HashMap<String, Object>();	
			// flag chooses the report: "accept" prints batch codes of cases, "accident" prints
			// single codes of accidents; any other value leaves a reset, empty response.
			if("accept".equals(flag)){
				//导出批单或总单条码
				List<ClaimAcceptInfo> claimAcceptInfos= claimAcceptInfoService.getBatchCodeByIdsAll(ids,cacelIds, flagAll, queryPrerequisite);
				
				List<ClaimAcceptInfo> claimAcceptInfosPrint = new ArrayList<ClaimAcceptInfo>();
				int num = claimAcceptInfos.size();
				//两个一行条码处理
				for(int i = 0 ; i < (num % 2 == 1? (num/2+1) : (num/2)) ; i++ ){
					ClaimAcceptInfo tempClaimAccept = new ClaimAcceptInfo();
					// (i+1)*2-2 is 2i, the left label of row i.
					tempClaimAccept.setBatchCode(claimAcceptInfos.get((i+1)*2-2).getBatchCode());
					// (i+1)*2-1 = 2i+1 must be a valid index; for num = 5 and i = 2 the check is 6
					// <= 5, so the right label stays unset.
					if((i+1)*2 <=  num){
						tempClaimAccept.setBatchCode_1(claimAcceptInfos.get((i+1)*2-1).getBatchCode());
					}
					claimAcceptInfosPrint.add(tempClaimAccept);
				}				
				
				String reportFileName =request.getSession().getServletContext().getRealPath("/")+
						"//view//ybt//flt"+ "//compensate_accept_barcode.jasper";

				// Each paired object becomes one detail row of the template; params is empty
				// because the template reads only bean fields.
				JasperPrint jasperPrint = JasperFillManager.fillReport(
		                reportFileName, params, new JRBeanCollectionDataSource(claimAcceptInfosPrint));		
				JRPdfExporter exporter = new JRPdfExporter();
				ExporterInput exporterInput = new SimpleExporterInput(jasperPrint);
				exporter.setExporterInput(exporterInput);
				exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(
						response.getOutputStream()));
				exporter.exportReport();

				response.setContentType("application/pdf");
				response.setHeader("Content-Disposition", "attachment;filename="
						+ URLEncoder.encode("批单-总单条码.pdf","UTF-8"));
			}else if("accident".equals(flag)){
				//导出哪些分单进行条码处理
				List<ClaimAccidentsInfo> claimAccidentsInfos = claimAccidentsInfoService.getNameSexSignCodeByIdsAll(ids, cacelIds, flagAll, queryPrerequisite);
				List<ClaimAccidentsInfo> claimAccidentsInfosPrint = new ArrayList<ClaimAccidentsInfo>();
				int num = claimAccidentsInfos.size();
				// Same two-per-row pairing as the accept branch, carrying single code, gender and
				// name for each side.
				for(int i = 0 ; i < (num % 2 == 1? (num/2+1) : (num/2)) ; i++ ){
					ClaimAccidentsInfo tempClaimAccidentsInfo = new ClaimAccidentsInfo();
					tempClaimAccidentsInfo.setSingleCode(claimAccidentsInfos.get((i+1)*2-2).getSingleCode());
					tempClaimAccidentsInfo.setGender(claimAccidentsInfos.get((i+1)*2-2).getGender());
					tempClaimAccidentsInfo.setName(claimAccidentsInfos.get((i+1)*2-2).getName());
					if((i+1)*2 <=  num){
						tempClaimAccidentsInfo.setSingleCode_1(claimAccidentsInfos.get((i+1)*2-1).getSingleCode());
						tempClaimAccidentsInfo.setGender_1(claimAccidentsInfos.get((i+1)*2-1).getGender());
						tempClaimAccidentsInfo.setName_1(claimAccidentsInfos.get((i+1)*2-1).getName());
					}
					claimAccidentsInfosPrint.add(tempClaimAccidentsInfo);
				}					
				
				String reportFileName =request.getSession().getServletContext().getRealPath("/")+
						"//view//ybt//flt"+ "//compensate_accident_barcode.jasper";

				JasperPrint jasperPrint = JasperFillManager.fillReport(
		                reportFileName, params, new JRBeanCollectionDataSource(claimAccidentsInfosPrint));		
				JRPdfExporter exporter = new JRPdfExporter();
				ExporterInput exporterInput = new SimpleExporterInput(jasperPrint);
				exporter.setExporterInput(exporterInput);
				exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(
						response.getOutputStream()));
				exporter.exportReport();
				
				response.setContentType("application/pdf");
				response.setHeader("Content-Disposition", "attachment;filename="
						+ URLEncoder.encode("批单-分单条码.pdf","UTF-8"));
				
			}		
		} catch (Exception ex) {
			LOG.warn("生成一维条码异常,案件ID为:"+ids);
			LOG.warn("生成一维条码异常", ex);
			LOG.debug(ex.getMessage());
		}
	}
	
	

	@RequestMapping("printAccidentCodeById")
	public void printAccidentCodeById(HttpServletRequest request,
            HttpServletResponse response,String ids,String flag) {
		// String.split drops trailing empty pieces, so "3,5," yields two ids; an inner empty piece
		// as in "3,,5" leaves a null slot in idL. A non-numeric piece throws NumberFormatException
		// before the try block.
		String[]   ldss   =   ids.split(",");
		Long[] idL  = new Long[ldss.length];
		for(int i=0;i<ldss.length;i++){
			if(!ldss[i].equals("")){
				idL[i] = Long.parseLong(ldss[i]);
			}
		}
		
		try {
			response.reset();
			response.setContentType("application/pdf");
			//导出pdf打印
		    Map<String, Object> params = new HashMap<String, Object>();				
			 // Only the "accident" flag produces output; other values end with the reset response
			 // and no body.
			 if("accident".equals(flag)){
				//导出哪些分单进行条码处理
				List<ClaimAccidentsInfo> claimAccidentsInfos = claimAccidentsInfoService.getNameSexSignCodeByIds(Arrays.asList(idL));
				List<ClaimAccidentsInfo> claimAccidentsInfosPrint = new ArrayList<ClaimAccidentsInfo>();
				int num = claimAccidentsInfos.size();
				// Pairs accidents two per row as in printBarCodeByAccidentsId; 3 accidents give 2
				// rows, the second with only its left side filled.
				for(int i = 0 ; i < (num % 2 == 1? (num/2+1) : (num/2)) ; i++ ){
					ClaimAccidentsInfo tempClaimAccidentsInfo = new ClaimAccidentsInfo();
					tempClaimAccidentsInfo.setSingleCode(claimAccidentsInfos.get((i+1)*2-2).getSingleCode());
					tempClaimAccidentsInfo.setGender(claimAccidentsInfos.get((i+1)*2-2).getGender());
					tempClaimAccidentsInfo.setName(claimAccidentsInfos.get((i+1)*2-2).getName());
					if((i+1)*2 <=  num){
						tempClaimAccidentsInfo.setSingleCode_1(claimAccidentsInfos.get((i+1)*2-1).getSingleCode());
						tempClaimAccidentsInfo.setGender_1(claimAccidentsInfos.get((i+1)*2-1).getGender());
						tempClaimAccidentsInfo.setName_1(claimAccidentsInfos.get((i+1)*2-1).getName());
					}
					claimAccidentsInfosPrint.add(tempClaimAccidentsInfo);
				}					
				
				String reportFileName =request.getSession().getServletContext().getRealPath("/")+
						"//view//ybt//flt"+ "//compensate_accident_barcode.jasper";
				JasperPrint jasperPrint = JasperFillManager.fillReport(
		                reportFileName, params, new JRBeanCollectionDataSource(claimAccidentsInfosPrint));		
				JRPdfExporter exporter = new JRPdfExporter();
				ExporterInput exporterInput = new SimpleExporterInput(jasperPrint);
				exporter.setExporterInput(exporterInput);
				exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(
						response.getOutputStream()));
				exporter.exportReport();
				
				response.setContentType("application/pdf");
				response.setHeader("Content-Disposition", "attachment;filename="
						+ URLEncoder.encode("批单-分单条码.pdf","UTF-8"));
				
			}		
		} catch (Exception ex) {
			LOG.warn("生成一维条码异常,案件ID为:"+ids);
			LOG.warn("生成一维条码异常", ex);
			LOG.debug(ex.getMessage());
		}
	}
	
	
	
	/**
	 * 台账列表打印 产生PDF
	 * @param request request
	 * @param response  response
	 * @param id  id
	 * @param printDetailFlag 是否打印所有分单的理赔金
	 */
	@RequestMapping("printClaimList")
	public void printClaimList(HttpServletRequest request,
            HttpServletResponse response,Long id,String printDetailFlag) {		
		try {
			response.reset();
			response.setContentType("application/pdf");
			JasperPrint jasperPrint; 
			//导出pdf打印
		    Map<String, Object> params;	
		    // printDetailFlag must be non-null; a null value throws inside the try and is only
		    // logged.
		    if(printDetailFlag.equals("true")){//打印所有分单的理赔金 资料交接清单
				String reportFileName =request.getSession().getServletContext().getRealPath("/")+
                "//view//ybt//flt"+ "//paper_delivery_list.jasper";
		        // With true, prePrintClaimList returns a map whose "dataSource" entry is the row
		        // list for the detailed template and whose "serialNumber" entry names the file.
		        params = printService.prePrintClaimList(id,true);
				 jasperPrint = JasperFillManager.fillReport(
		                reportFileName, params, new JRBeanCollectionDataSource((List) params.get("dataSource")));		
		    }else{//资料交接清单
	 		   String reportFileName =request.getSession().getServletContext().getRealPath("/")+
              "//view//ybt//flt"+ "//paper_delivery_no_list.jasper";
		       // With false, the summary template uses only the parameter map, so an empty data
		       // source is enough.
		       params = printService.prePrintClaimList(id,false);
			   jasperPrint = JasperFillManager.fillReport(
	                reportFileName, params, new JREmptyDataSource());	
		    }	
			JRPdfExporter exporter = new JRPdfExporter();
			ExporterInput exporterInput = new SimpleExporterInput(jasperPrint);
			exporter.setExporterInput(exporterInput);
			exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(
					response.getOutputStream()));
			exporter.exportReport();
			response.setContentType("application/pdf");
			// The download name is built from the serialNumber entry of the same map, e.g.
			// "A001-资料交接清单.pdf" before URL encoding.
			response.setHeader("Content-Disposition", "attachment;filename="
					+ URLEncoder.encode(params.get("serialNumber")+ "-资料交接清单.pdf", "UTF-8"));
		} catch (Exception ex) {
			LOG.warn("生成资料交接单异常,案件ID为:"+id);
			LOG.warn("生成资料交接单异常", ex);
			LOG.debug(ex.getMessage());
		}
	}	
	
/**
 * 打印理赔清单
 * @param request request 
 * @param response response
 * @param claimAcceptInfoId claimAcceptInfoId
 * @param againFlag againFlag
 */
	@RequestMapping("printCompensateDetailedListAgain")
	public void printCompensateDetailedListAgain(HttpServletRequest request,
            HttpServletResponse response,Long claimAcceptInfoId,String againFlag) {	
		// The session user supplies the operator id sent with the seal request.
		User user = UserSession.getUserInfo(request);
		
		//查询保单关键字信息
		ClaimAcceptInfo claimAcceptInfo = claimAcceptInfoService.findByPrimaryKey(claimAcceptInfoId);

		// A fresh UUID names the temporary PDF so concurrent prints never write the same file.
		String uuid = UUID.randomUUID().toString();
		// Generated PDFs are kept under the claimPdf subfolder of the service's upload path.
		String path = claimAcceptInfoService.getUploadPath() + "//claimPdf";
		try {
			response.reset();
			// 报表模板路径
			    String reportFileName = request.getSession().getServletContext().getRealPath("/") + "//view//ybt//flt"+ "//compensateDetailedList.jasper";
					// Raw map whose "claim.*" keys must match the parameter names declared in
					// compensateDetailedList.jasper.
					Map params = new HashMap<String,String>();
					//基础信息
					params.put("claim.printDate", PrintServiceImpl.formatDateShort(new Date()));
					params.put("claim.batchCode", claimAcceptInfo.getBatchCode());
					params.put("claim.policyCode", claimAcceptInfo.getPolicyCode());
					// Company name comes from the policy record found by the case's policy code.
					ClaimPolicyInfo claimPolicyInfo = claimPolicyInfoService.getPolicyInfoByPolicyCode(claimAcceptInfo.getPolicyCode());
					params.put("claim.companyName", claimPolicyInfo.getCompanyName());
					params.put("claim.policyCode", claimAcceptInfo.getPolicyCode());
					params.put("claim.closeCaseDate", PrintServiceImpl.formatDateShort(claimAcceptInfo.getCloseCaseDate()));
					params.put("claim.auditNumber", claimAcceptInfo.getApplyNum());
					//查询已经打印次数
					params.put("printCount", claimAcceptInfo.getPrintDetailCount() == null? 1:claimAcceptInfo.getPrintDetailCount()+1);
					
					
					//查询保单理赔金总金额
					params.put("claim.totalCompensate", printService.getTotalCompensate(claimAcceptInfoId));
					//查询总单账单总数
					params.put("claim.totalAmountFee", claimAcceptInfoService.getBillNumByAcceptInfoId(claimAcceptInfo.getId()));
					//查询已垫付
					params.put("claim.happenAmount", printService.getHappenAmount(claimAcceptInfoId));
					//受理日期
					params.put("claim.claimAcceptDate", PrintServiceImpl.formatDateShort(claimAcceptInfo.getClaimAcceptDate()));
					
					
					// Detail rows come from prePrintCompensateDetailedList, while the totals above
					// come from separate service queries.
					JasperPrint jasperPrint = JasperFillManager.fillReport(
			                reportFileName, params, new JRBeanCollectionDataSource(printService.prePrintCompensateDetailedList(claimAcceptInfoId)));
				
					JRPdfExporter exporter = new JRPdfExporter();
					// Whatever againFlag holds, the PDF is written to disk, sealed and returned as
					// .rxf; the else branch repeats the same steps.
					if(againFlag != null && againFlag.equals("false")){
						//在文件夹创建pdf文件
						
						File dir = new File(path);
				        // mkdirs also creates missing parent folders of the upload path.
				        if (!dir.exists()) {
				            dir.mkdirs();
				        }	
				        
				        if (LOG.isDebugEnabled()) {
				            LOG.debug("文件路径=" + path + "//" + uuid + ".pdf");
				        }
				        
				        // Setting OUTPUT_FILE_NAME makes the exporter write to disk rather than
				        // the response, so the bytes can be read back for sealing.
				        exporter.setParameter(JRPdfExporterParameter.JASPER_PRINT,jasperPrint);
						exporter.setParameter(JRPdfExporterParameter.OUTPUT_FILE_NAME,path + "//" + uuid + ".pdf");		
						exporter.exportReport();
						
						// Reopens the file just exported by name; getBytesFromFile returns null if
						// reading fails.
						File file = new File(path + "//"+ uuid+".pdf");
				        //生成二进制流
				      		        
				        byte[] fileData = this.getBytesFromFile(file);				        
				        // The seal request carries the PDF bytes, the operator id and one Param
				        // describing where and how to stamp.
				        SealPrint entity = new SealPrint();
				        entity.setFileData(fileData);
				        entity.setOperator(user.getUserId());
				        List<Param> paramList = new ArrayList<Param>();
				        Param param1 = new Param();
				        // Fixed codes for this document; the notice uses sub card "0005" and the
				        // customer claim list "0009" with the same other values.
				        param1.setMainCard("901");
				        param1.setSubCard("0006");
				        param1.setKeyWord("StampSign1");
				        param1.setSealKeyWord("StampSign1001");
				        param1.setPolicyId(claimAcceptInfo.getPolicyId());
				        paramList.add(param1);
				        entity.setParam(paramList);
				        // transferSealPrint returns a new entity whose file data is the sealed
				        // document written to the client.
				        SealPrint returnEntity = printService.transferSealPrint(entity);
				        
						// The response is declared application/rxf with an .rxf file name built
						// from the batch code.
						response.setContentType("application/rxf");
						response.setHeader("Content-Disposition", "attachment;filename="
								+ URLEncoder.encode(claimAcceptInfo.getBatchCode()+"-理赔明细表.rxf", "UTF-8"));
						// Writes the sealed bytes; if the returned file data is null this throws
						// and the counter update below is skipped.
						response.getOutputStream().write(returnEntity.getFileData());
						
					}else{
						//在文件夹创建pdf文件
				        File dir = new File(path);
				        if (!dir.exists()) {
				            dir.mkdirs();
				        }	
				        
				        if (LOG.isDebugEnabled()) {
				            LOG.debug("文件路径=" + path + "//" + uuid + ".pdf");
				        }
				        
				        exporter.setParameter(JRPdfExporterParameter.JASPER_PRINT,jasperPrint);
						exporter.setParameter(JRPdfExporterParameter.OUTPUT_FILE_NAME,path + "//" + uuid + ".pdf");		
						exporter.exportReport();			
						
						File file = new File(path + "//"+ uuid+".pdf");
				        //生成二进制流
				      		        
				        byte[] fileData = this.getBytesFromFile(file);				        
				        SealPrint entity = new SealPrint();
				        entity.setFileData(fileData);
				        entity.setOperator(user.getUserId());
				        List<Param> paramList = new ArrayList<Param>();
				        Param param1 = new Param();
				        param1.setMainCard("901");
				        param1.setSubCard("0006");
				        param1.setKeyWord("StampSign1");
				        param1.setSealKeyWord("StampSign1001");
				        param1.setPolicyId(claimAcceptInfo.getPolicyId());
				        paramList.add(param1);
				        entity.setParam(paramList);
				        SealPrint returnEntity = printService.transferSealPrint(entity);
				        
						response.setContentType("application/rxf");
						response.setHeader("Content-Disposition", "attachment;filename="
								+ URLEncoder.encode(claimAcceptInfo.getBatchCode()+"-理赔明细表.rxf", "UTF-8"));
						response.getOutputStream().write(returnEntity.getFileData());
					}
					
					//打印次数更新
					printService.updateDetailPrintCount(claimAcceptInfoId);
					
					response.setContentType("application/pdf");
					response.setHeader("Content-Disposition", "attachment;filename="
							+ URLEncoder.encode(claimAcceptInfo.getBatchCode()+"-理赔明细表.pdf", "UTF-8"));
				
		} catch (Exception ex) {
			LOG.warn("生成理赔清单pdf异常,案件ID为:"+claimAcceptInfoId);
			LOG.warn("生成理赔清单pdf异常", ex);
			LOG.debug(ex.getMessage());
		}
	}	
	
	

	
	@RequestMapping("printCompensateDetailedList")
	public void printCompensateDetailedList(HttpServletRequest request,
            HttpServletResponse response,Long claimAcceptInfoId) {
	  // Delegates with againFlag "false"; the output is the same sealed .rxf as a reprint.
	  printCompensateDetailedListAgain(request,response,claimAcceptInfoId,"false");
	}	
	
	
	
	/**
	 * 根据理赔批次Id生成理赔批次结案通知书
	 * @param request request
	 * @param response response
	 * @param claimAcceptInfoId claimAcceptInfoId
	 * @param againFlag againFlag
	 */
	@RequestMapping("printCompensateNoticeAgain")
	public void printCompensateNoticeAgain(HttpServletRequest request,
            HttpServletResponse response,Long claimAcceptInfoId,String againFlag) {		
		
		// Same flow as the claim detail list: fill, export to a UUID-named file, seal, stream the
		// .rxf, then count the print.
		User user = UserSession.getUserInfo(request);
		//查询保单关键字信息
		ClaimAcceptInfo cliam = claimAcceptInfoService.findByPrimaryKey(claimAcceptInfoId);

		String uuid = UUID.randomUUID().toString();
		String path = claimAcceptInfoService.getUploadPath() + "//claimPdf";
		try {
			response.reset();
			    	    	
			String reportFileName = request.getSession().getServletContext().getRealPath("/")+
		              "//view//ybt//flt"+ "//compensateNotice.jasper";
			
			// All notice data arrives as a parameter map from prePrintCompensateNotice; the empty
			// data source gives one record.
			JasperPrint jasperPrint = JasperFillManager.fillReport(
                    reportFileName, printService.prePrintCompensateNotice(claimAcceptInfoId), new JREmptyDataSource());

            JRPdfExporter exporter = new JRPdfExporter();
            // Both branches perform identical steps; againFlag does not alter the notice.
            if(againFlag != null && againFlag.equals("false")){
            	//在文件夹创建pdf文件
        		
    	        File dir = new File(path);
    	        if (!dir.exists()) {
    	            dir.mkdirs();
    	        }	
    	        
    	        if (LOG.isDebugEnabled()) {
    	            LOG.debug("文件路径=" + path + "//" + uuid + ".pdf");
    	        }
    	        
    	        exporter.setParameter(JRPdfExporterParameter.JASPER_PRINT,jasperPrint);
    			exporter.setParameter(JRPdfExporterParameter.OUTPUT_FILE_NAME,path + "//" + uuid + ".pdf");		
    			exporter.exportReport();
    			
    			
    			File file = new File(path + "//"+ uuid+".pdf");
    	        //生成二进制流
    	      		        
    	        byte[] fileData = this.getBytesFromFile(file);		        
    	        SealPrint entity = new SealPrint();
    	        entity.setFileData(fileData);
    	        entity.setOperator(user.getUserId());
    	        List<Param> paramList = new ArrayList<Param>();
    	        Param param1 = new Param();
    	        param1.setMainCard("901");
    	        // Sub card "0005" distinguishes this seal request from the detail list ("0006")
    	        // and customer list ("0009").
    	        param1.setSubCard("0005");
    	        param1.setKeyWord("StampSign1");
    	        param1.setSealKeyWord("StampSign1001");
    	        param1.setPolicyId(cliam.getPolicyId());
    	        paramList.add(param1);
    	        entity.setParam(paramList);
    	        SealPrint returnEntity = printService.transferSealPrint(entity);
    	        
    			response.setContentType("application/rxf");
    			response.setHeader("Content-Disposition", "attachment;filename="
    					+ URLEncoder.encode(cliam.getBatchCode()+"-结案通知书.rxf", "UTF-8"));
    			// After the write, printService.updatePrintCount runs; a non-null printCount is
    			// what makes printInterface refuse later calls.
    			response.getOutputStream().write(returnEntity.getFileData());
    			
    			
            }else{
            	//在文件夹创建pdf文件
        		
    	        File dir = new File(path);
    	        if (!dir.exists()) {
    	            dir.mkdirs();
    	        }	
    	        
    	        if (LOG.isDebugEnabled()) {
    	            LOG.debug("文件路径=" + path + "//" + uuid + ".pdf");
    	        }
    	        
    	        exporter.setParameter(JRPdfExporterParameter.JASPER_PRINT,jasperPrint);
    			exporter.setParameter(JRPdfExporterParameter.OUTPUT_FILE_NAME,path + "//" + uuid + ".pdf");		
    			exporter.exportReport();
    			
    			
    			File file = new File(path + "//"+ uuid+".pdf");
    	        //生成二进制流
    	      		        
    	        byte[] fileData = this.getBytesFromFile(file);		        
    	        SealPrint entity = new SealPrint();
    	        entity.setFileData(fileData);
    	        entity.setOperator(user.getUserId());
    	        List<Param> paramList = new ArrayList<Param>();
    	        Param param1 = new Param();
    	        param1.setMainCard("901");
    	        param1.setSubCard("0005");
    	        param1.setKeyWord("StampSign1");
    	        param1.setSealKeyWord("StampSign1001");
    	        param1.setPolicyId(cliam.getPolicyId());
    	        paramList.add(param1);
    	        entity.setParam(paramList);
    	        SealPrint returnEntity = printService.transferSealPrint(entity);
    	        
    			response.setContentType("application/rxf");
    			response.setHeader("Content-Disposition", "attachment;filename="
    					+ URLEncoder.encode(cliam.getBatchCode()+"-结案通知书.rxf", "UTF-8"));
    			// Any exception before this point skips the print count update that follows the
    			// branch.
    			response.getOutputStream().write(returnEntity.getFileData());
            }
            //打印次数更新
    		printService.updatePrintCount(claimAcceptInfoId);
		} catch (Exception ex) {
			LOG.warn("生成结案通知书pdf异常,案件ID为:"+claimAcceptInfoId);
			LOG.warn("生成结案通知书pdf异常", ex);
			LOG.debug(ex.getMessage());
		}		
	}	
	
	/**
	  * 功能：转换文件
	  * @param file 文件
	  * @return byte[]
	  */
	 protected byte[] getBytesFromFile(File file)
		{
			// Returns the whole file as bytes, or null when the file is null or an IOException
			// occurs, so callers must handle null.
			byte[] ret = null;
			try
			{
				if (file == null)
				{
					return null;
				}
				FileInputStream in;
				in = new FileInputStream(file);
				// file.length() is cast to int and used both as initial output capacity and read
				// buffer size.
				int len = (int) file.length(); //文件内容的字节数
				ByteArrayOutputStream out = new ByteArrayOutputStream(len);
				byte[] b = new byte[len];
				int n;
				// Reads until read returns -1, so data is copied completely even when one read
				// returns fewer bytes than the buffer holds.
				while ((n = in.read(b)) != -1)
				{
					out.write(b, 0, n);
				}
				in.close();
				out.close();
				// Copy of everything written to the in-memory stream.
				ret = out.toByteArray();
			}
			catch (IOException e)
			{
				LOG.debug(e.getMessage());
				e.printStackTrace();
			}
			return ret;
		}
	
	

	/** 
	 * 
	 * <P> 功能：根据理赔批次Id生成理赔批次结案通知书	
	 * @param request request 
	 * @param response response
	 * @param claimAcceptInfoId claimAcceptInfoId
	 */
	@RequestMapping("printCompensateNotice")
	public void printCompensateNotice(HttpServletRequest request,
            HttpServletResponse response,Long claimAcceptInfoId) {	
		// Same as printInterface without the already-printed check, so it always prints and
		// increments the counter.
		printCompensateNoticeAgain(request,response,claimAcceptInfoId,"false");
	
	}	

	/**
	 * 
	 * <P> 功能：获取理赔明细表打印次数	
	 * @param request request
	 * @param response response
	 * @param claimAcceptInfoId claimAcceptInfoId
	 * @return Object Object
	 */
	@RequestMapping("getCompensateDetailedListPrintCount")
	@ResponseBody
	public Object getCompensateDetailedListPrintCount(HttpServletRequest request,
            HttpServletResponse response,Long claimAcceptInfoId) {	
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// "ret" "0" is set unconditionally; the page reads the count to decide on printing or
		// reprinting.
		modelMap.put("ret", "0");
		ClaimAcceptInfo claimAcceptInfo = claimAcceptInfoService.findByPrimaryKey(claimAcceptInfoId);
		//更新保单账单数量
		claimAcceptInfo.setBillNum(claimAcceptInfoService.getBillNumByAcceptInfoId(claimAcceptInfoId));
		// A never-printed list reports 0 rather than null.
		modelMap.put("printCount", claimAcceptInfo.getPrintDetailCount() == null? 0:claimAcceptInfo.getPrintDetailCount());
		return modelMap;
	}	
	
	/**
	 * 
	 * <P> 功能：验证结案通知书打印次数	
	 * @param request request
	 * @param response response
	 * @param claimAcceptInfoId claimAcceptInfoId
	 * @return Object
	 */
	@RequestMapping("getCompensateNoticePrintCount")
	@ResponseBody
	public Object getCompensateNoticePrintCount(HttpServletRequest request,
            HttpServletResponse response,Long claimAcceptInfoId) {	
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		ClaimAcceptInfo claimAcceptInfo = claimAcceptInfoService.findByPrimaryKey(claimAcceptInfoId);
		// 0 means the notice was never printed, matching the null check in printInterface.
		modelMap.put("printCount", claimAcceptInfo.getPrintCount() == null? 0:claimAcceptInfo.getPrintCount());
		return modelMap;
	}	
	
	
	/**
	 * 
	 * <P> 功能：判断当前所选案件是否可以打印客户理赔清单	
	 * @param request request
	 * @param response response
	 * @param ids ids
	 * @return Object
	 */
	@RequestMapping("canPrintDetails")
	@ResponseBody
	public Object canPrintDetails(HttpServletRequest request,
            HttpServletResponse response,String ids) {		
		
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Same parsing as printAccidentCodeById: empty inner pieces leave null slots, non-numeric
		// pieces throw.
		String[]   ldss   =   ids.split(",");
		Long[] idL  = new Long[ldss.length];
		
		for(int i=0;i<ldss.length;i++){
			if(!ldss[i].equals("")){
				idL[i] = Long.parseLong(ldss[i]);
			}
		}
		// Returns the selected accidents whose print count is above zero; any such hit blocks
		// printing.
		List<ClaimAccidentsInfo> list = claimAccidentsInfoService.getPrintCountGreaterZeroByIds(Arrays.asList(idL));		
		
		modelMap.put("ret", "0");
		//判断是否为空
		if(list == null || list.isEmpty()){			
			// No previously printed accident: ret stays "0" and printCount "1" signals printing
			// may proceed.
			modelMap.put("printCount", "1");			
		}else{
			// Lists every blocking name with a trailing comma, e.g. two hits give "姓名为：A,B,",
			// returned with ret "-1".
			String errorstr = "姓名为：";
			for(ClaimAccidentsInfo c :list){
				errorstr += c.getName() + ",";
			}
			modelMap.put("ret", "-1");
			modelMap.put("data", errorstr);
			
		}		
		return modelMap;
	}
		
	/**
	 * 
	 * <P> 功能：分单打印		
	 * @param request request
	 * @param response response
	 * @param ids ids
	 * @param againFlag againFlag
	 */
	@RequestMapping("printDetailsByIdsAgain")
	public void printDetailsByIdsAgain(HttpServletRequest request,
            HttpServletResponse response,String ids,String againFlag){		
		
		// A non-numeric id throws NumberFormatException here, before the try, so the request fails
		// instead of being logged.
		String[]   ldss = ids.split(",");
		User user = UserSession.getUserInfo(request);
		Long[] idL  = new Long[ldss.length];		
		for(int i=0;i<ldss.length;i++){
			if(!ldss[i].equals("")){
				idL[i] = Long.parseLong(ldss[i]);
			}
		}
		ClaimAcceptInfo cliam = null;
		// Only idL[0] is used to find the case; its policy id goes into the seal request for all
		// selected accidents.
		cliam = claimAcceptInfoService.findById(claimAcceptInfoService.getClaimAcceptInfoIdByAccidentId(idL[0]));
		try {
			response.reset();
			// compensateDetail.jasper path is handed to the service, which fills and writes the
			// report file itself.
			String reportFileName =request.getSession().getServletContext().getRealPath("/")+
                    "//view//ybt//flt"+ "//compensateDetail.jasper";				
						
			 if(idL.length < 1){
				 throw new ServiceException("请选择一条需要打印的记录");
			 }
			 // preCompensateDetailsByAccidentsIds returns the generated file; FileUtils reads it
			 // fully into memory.
			 File file = printService.preCompensateDetailsByAccidentsIds(reportFileName, idL);			 
			 byte[] fileData = FileUtils.readFileToByteArray(file);		 
			 // Both branches perform identical steps; againFlag does not change the customer claim
			 // list.
			 if(againFlag != null && againFlag.equals("false") ){			
		        SealPrint entity = new SealPrint();
		        entity.setFileData(fileData);
				entity.setOperator(user.getUserId());
		        List<Param> paramList = new ArrayList<Param>();
		        Param param1 = new Param();
		        param1.setMainCard("901");
		        // Sub card "0009" is the code used for this customer claim list.
		        param1.setSubCard("0009");
		        param1.setKeyWord("StampSign1");
		        param1.setSealKeyWord("StampSign1001");
		        // A null case yields a null policy id in the Param instead of an exception.
		        param1.setPolicyId(cliam != null ? cliam.getPolicyId() : null);
		        paramList.add(param1);
		        entity.setParam(paramList);
		        SealPrint returnEntity = printService.transferSealPrint(entity);
		        
				response.setContentType("application/rxf");
				response.setHeader("Content-Disposition", "attachment;filename="
						+ URLEncoder.encode("客户理赔清单.rxf", "UTF-8"));
				response.getOutputStream().write(returnEntity.getFileData());
				// Flushing pushes the sealed bytes to the client before the print counts are
				// updated.
				response.getOutputStream().flush();
				 
			 }else{
				 SealPrint entity = new SealPrint();
			     entity.setFileData(fileData);
				 entity.setOperator(user.getUserId());
			     List<Param> paramList = new ArrayList<Param>();
			     Param param1 = new Param();
			     param1.setMainCard("901");
			     param1.setSubCard("0009");
			     param1.setKeyWord("StampSign1");
			     param1.setSealKeyWord("StampSign1001");
			     param1.setPolicyId(cliam != null ? cliam.getPolicyId() : null);
			     paramList.add(param1);
			     entity.setParam(paramList);
			     SealPrint returnEntity = printService.transferSealPrint(entity);
			        
				 response.setContentType("application/rxf");
				 response.setHeader("Content-Disposition", "attachment;filename="
						+ URLEncoder.encode("客户理赔清单.rxf", "UTF-8"));
				 response.getOutputStream().write(returnEntity.getFileData());
				 response.getOutputStream().flush();
			
			 }			
			
			//更新打印次数
			claimAccidentsInfoService.updatePrintCount(Arrays.asList(idL));
					
		    } catch (Exception ex) {
			// After this log no error reaches the client and the accident print counts stay
			// unchanged.
			LOG.warn("生成pdf异常", ex);
			LOG.debug(ex.getMessage());
		    }
	}	
	
	@RequestMapping("printDetailsByIds")
	public void printDetailsByIds(HttpServletRequest request,
            HttpServletResponse response,String ids){
		// Parsing first makes a malformed id fail before any output is started; the raw string is
		// parsed again by printDetailsByIdsAgain.
		String[]   ldss   =   ids.split(",");
		Long[] idL  = new Long[ldss.length];
		for(int i=0;i<ldss.length;i++){
			if(!ldss[i].equals("")){
				idL[i] = Long.parseLong(ldss[i]);
			}
		}
		// againFlag "false" selects the first branch; printCount of the accidents is then
		// incremented, which canPrintDetails checks next time.
		printDetailsByIdsAgain(request,response,ids,"false");
	}	
		
	
}
