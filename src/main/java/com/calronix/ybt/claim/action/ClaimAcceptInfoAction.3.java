package com.calronix.ybt.claim.action;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.ybt.basefeature.entity.FileUploadDetail;
import com.calronix.ybt.basefeature.service.FileUploadDetailService;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimOutPutTrack;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.claim.until.interfaceEntity.ClaimBatch;
import com.calronix.ybt.claim.until.interfaceEntity.RequestInfoList;
import com.calronix.ybt.httpclient.entity.TXLifeResponse;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;

import java.io.IOException;
import java.sql.Timestamp;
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

/**
 * Action - 立案信息 
 */
 
@Controller
@RequestMapping("/ClaimAcceptInfoAction")
public class ClaimAcceptInfoAction extends BaseAction{
	
	private Log LOG = LogFactory.getLog(ClaimAcceptInfoAction.class);	
	public Map<Object,Object> modelMap;
	 
	@Autowired(required = true)
	private ClaimAcceptInfoService service;
	
	@Autowired(required = true)
	private QueryMessageService queryMessageService;
	
	@Autowired(required = true)
	private FileUploadDetailService fileUploadDetailService; 
	
	@Autowired(required = true)
	private ClaimAcceptInfoDao dao;
	

	@RequestMapping("queryOutCaseTrackMsg")
	@ResponseBody
	public Object queryOutCaseTrackMsg(ClaimOutPutTrack entity){
		modelMap = new HashMap<Object,Object>();
		Map<String,String> condition = new HashMap<String,String>();
		Map<String,String> conditionQ = new HashMap<String,String>();
		StringBuilder sb = new StringBuilder();
		StringBuilder sb1 = new StringBuilder();
		List<ClaimOutPutTrack> outCaseTrackMsg = null;
		// states other than T0, T1, T10 also include the batch tracks
		if (!"T0".equals(entity.getState()) && !"T1".equals(entity.getState()) && !"T10".equals(entity.getState())) {
			LOG.debug("进入queryOutCaseTrackMsg状态方法立案之后的状态:" + entity.getState());
			if (entity.getSerialNumber() != null && !entity.getSerialNumber().equals("")) {
				sb.append("t.SERIAL_NUMBER = '" + entity.getSerialNumber().replace("'", "''") + "'");
			} else {
				sb.append("t.SERIAL_NUMBER is null");
			}
			sb.append(" and t.state in ('T0','T1','T10','T12') and t.batch_code is null ");
			condition.put("strSql", sb.toString());
			outCaseTrackMsg = service.queryOutCaseTrackMsg(condition);
			if (entity.getSerialNumber() != null && !entity.getSerialNumber().equals("")) {
				sb1.append("tco.SERIAL_NUMBER = '" + entity.getSerialNumber().replace("'", "''") + "'");
			} else {
				sb1.append("tco.SERIAL_NUMBER is null");
			}
			if (entity.getBatchCode() != null && !"".equals(entity.getBatchCode())) {
					sb1.append(" and tco.BATCH_CODE = '" + entity.getBatchCode().replace("'", "''") + "'");
			} else {
				sb1.append(" and tco.BATCH_CODE = '0'");
			}
			conditionQ.put("strSql", sb1.toString());
			List<ClaimOutPutTrack> trackMsgQ = service.queryOutCaseTrackMsgQ(conditionQ);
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
		modelMap = new HashMap<Object,Object>();
		User user = UserSession.getUserInfo(request);
		service.synchronousInterface(id,user);
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	@RequestMapping("fileUploadProcessList")
	@ResponseBody
	public Object fileUploadProcessList(HttpSession session, HttpServletRequest request, PageList<FileUploadDetail> pageList,int rows,int page,String order,String sort,String claimAcceptInfoId){
		
		modelMap = new HashMap<Object, Object>();
		pageList.setCondtitonStr(" AND FUNCTION_TYPE in ('5') AND BUSINESS_KEY_ID = '"
				+ (claimAcceptInfoId == null ? null : claimAcceptInfoId.replace("'", "''")) + "'");	
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if (order!=null && ("asc".equalsIgnoreCase(order.trim()) || "desc".equalsIgnoreCase(order.trim()))){
			pageList.setOrderType(order.trim());
		}
		if (sort!=null){
			String orderField = VoFieldToColumnName.getInstance().convertToColumnField(sort);
			if (isColumnName(orderField)) {
				pageList.setOrderField(orderField);
			}
		}
		pageList = fileUploadDetailService.getByClaimCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	
	private static boolean isColumnName(String name) {
		return name != null && name.matches("[A-Za-z_][A-Za-z0-9_.]*");
	}
	
	@RequestMapping("queryPolicyInfo")
	public void queryPolicyInfo(HttpServletRequest request, HttpServletResponse response,Long id) {		
	}
	
	/**
	 * 案件状态通知接口信息推送
	 */
	@RequestMapping("updateState")
	public void judgeInsuredrealized(HttpServletRequest request, HttpServletResponse response) {		
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		String result = "";
		TXLifeResponse txLifeResponse = xmlHandleUtils.validateAndSetHeader(request,response);
		try {
			LOG.debug("案件状态通知接口信息推送开始！");
			String requestXML = xmlHandleUtils.preRequestXML(request);
			if(LOG.isDebugEnabled()){
				LOG.debug("请求参数为:" +requestXML);
			}
			Object obj = xmlHandleUtils.getRequestObj(requestXML, ClaimBatch.class);
			ClaimBatch  temp = (ClaimBatch)obj; 
			result = xmlHandleUtils.buildReturnXML(service.updateState(temp));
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
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		String result = "";
		QueryMessage queryMessage = null;
		TXLifeResponse txLifeResponse = xmlHandleUtils.validateAndSetHeader(request,response);
		try {
			LOG.debug("影像件扫描成功通知接口信息推送开始！");
			String requestXML = xmlHandleUtils.preRequestXML(request);
			if(LOG.isDebugEnabled()){
				LOG.debug("请求参数为:" +requestXML);
			}
			Object obj = xmlHandleUtils.getRequestObj(requestXML, RequestInfoList.class);
			queryMessage = new QueryMessage();
			queryMessage.setRequestMessage(requestXML);
			queryMessage.setCreateDate(new Timestamp( System.currentTimeMillis()));
			RequestInfoList temp = (RequestInfoList)obj;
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
	
	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request, HttpServletResponse response,ClaimAcceptInfo entity,Long claimPolicyId,String policyInfoUpdated, String commAccountBalance,String str){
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
}
