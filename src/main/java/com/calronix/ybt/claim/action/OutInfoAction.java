/*
 * Serves two kinds of HTTP endpoint: JSON message interfaces that outside claim handlers call, and
 * back-office screens that list and handle problem cases. Each interface handler follows the same
 * sequence. It reads the raw request body, maps it onto a request bean with json-lib, validates it
 * and calls a service. It then wraps a JsonResult in a response envelope, logs the request and the
 * reply in a QueryMessage row, and writes the JSON back as UTF-8 text. The screen handlers build
 * an SQL condition string from the user's organisation, insured-person filters and QueryBuilder
 * request parameters, store it in a PageList, and return the matching rows and total count. The
 * injected services and DAOs are the only state shared between requests.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.AuDataDic;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.dao.FileUploadDetailDao;
import com.calronix.ybt.claim.dao.AccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsBillTempDao;
import com.calronix.ybt.claim.dao.ClaimInfoDao;
import com.calronix.ybt.claim.dao.ClaimOutProblemDao;
import com.calronix.ybt.claim.dao.ClaimOutPutTrackDao;
import com.calronix.ybt.claim.dao.ClaimProduceExecuteDao;
import com.calronix.ybt.claim.entity.AccidentsInfoList;
import com.calronix.ybt.claim.entity.ClaimInfo;
import com.calronix.ybt.claim.entity.ClaimOutProblem;
import com.calronix.ybt.claim.entity.ClaimOutProblemMessage;
import com.calronix.ybt.claim.entity.ClaimOutProblemSublist;
import com.calronix.ybt.claim.entity.ClaimOutPutTrack;
import com.calronix.ybt.claim.entity.ClaimPolicyCfg;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.entity.out.ClaimOutProblemMessageList;
import com.calronix.ybt.claim.entity.out.ProCase;
import com.calronix.ybt.claim.entity.out.ProblemAccidents;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimInfoService;
import com.calronix.ybt.claim.service.ClaimOutProblemService;
import com.calronix.ybt.claim.service.ClaimOutProblemSublistService;
import com.calronix.ybt.claim.service.ClaimPolicyCfgService;
import com.calronix.ybt.claim.service.OutInfoServiceHttpClient;
import com.calronix.ybt.claim.service.OutInterfaceServiceHttpClient;
import com.calronix.ybt.claim.service.OutSourceService;
import com.calronix.ybt.claim.service.ProCaseService;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.claim.until.GetRequestJsonUtil;
import com.calronix.ybt.claim.until.OutProblemJsonFilterBuilder;
import com.calronix.ybt.claim.until.interfaceEntity.CaseFeedBack;
import com.calronix.ybt.claim.until.interfaceEntity.NotAcceptResponse;
import com.calronix.ybt.claim.until.interfaceEntity.NotClaimAcceptRemoveCaseRequest;
import com.calronix.ybt.claim.until.interfaceEntity.NotClaimAcceptRemoveCaseRequestJson;
import com.calronix.ybt.claim.until.interfaceEntity.NotClaimAcceptRemoveResponse;
import com.calronix.ybt.claim.until.interfaceEntity.OutCaseFeedBackRequest;
import com.calronix.ybt.claim.until.interfaceEntity.OutCaseFeedBackRequestJson;
import com.calronix.ybt.claim.until.interfaceEntity.OutInfoResponseInfoList;
import com.calronix.ybt.claim.until.interfaceEntity.OutIssuingPushRequest;
import com.calronix.ybt.claim.until.interfaceEntity.OutIssuingPushRequestJson;
import com.calronix.ybt.claim.until.interfaceEntity.OutIssuingPushResponse;
import com.calronix.ybt.claim.until.interfaceEntity.OutResponse;
import com.calronix.ybt.claim.until.interfaceEntity.OutTrackResponseJson;
import com.calronix.ybt.claim.until.interfaceEntity.out.AcceptInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.AllCaseSendRequest;
import com.calronix.ybt.claim.until.interfaceEntity.out.GetCode;
import com.calronix.ybt.claim.until.interfaceEntity.out.GetCodeResponse;
import com.calronix.ybt.claim.until.interfaceEntity.out.GetNumRequest;
import com.calronix.ybt.claim.until.interfaceEntity.out.GetNumResponse;
import com.calronix.ybt.claim.until.interfaceEntity.out.JsonResult;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutClaimInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutNumResponse;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutProblem;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutTrackResponse;
import com.calronix.ybt.claim.until.interfaceEntity.out.ProblemRequest;
import com.calronix.ybt.claim.until.interfaceEntity.out.RecePack;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * Spring adds each method-level mapping below to this class path, so the handlers are reached as
 * /OutInfoAction/pushClaimsData, /OutInfoAction/getNumOut and so on.
 */
@Controller("outInfoAction")
@RequestMapping("/OutInfoAction")
public class OutInfoAction extends BaseAction
{

	/**
	 * This is an instance field rather than a static one, but the controller is a singleton bean,
	 * so there is in effect one logger; the isDebugEnabled guards below skip building long message
	 * strings when debug logging is off.
	 */
	private Log				LOG				= LogFactory.getLog(OutInfoAction.class);
	@Autowired(required = true)
	private ClaimAcceptInfoService claimAcceptInfoService;
	@Autowired(required = true)
	private ClaimOutProblemService claimOutProblemService;
	@Autowired(required = true)
	private ClaimAcceptInfoDao claimAcceptInfoDao;
	@Autowired(required = true)
	private QueryMessageService queryMessageService;
	@Autowired(required = true)
	private ClaimInfoDao claimInfoDao;
	@Autowired(required = true)
	private ClaimOutProblemDao	claimOutProblemDao;
	@Autowired(required = true)
	ClaimAccidentsBillTempDao claimAccidentsBillTempDao;
	@Autowired(required = true)
	QrtzExecutionLogService	qrtzExecutionLogService;
	@Autowired(required = true)
	ClaimProduceExecuteDao claimProduceExecuteDao;
	@Autowired(required = true)
	FileUploadDetailDao fileUploadDetailDao;
	@Autowired(required = true)
	private OutSourceService outSourceService;
	
	@Autowired(required = true)
	private ProCaseService proCaseService;
	
	@Autowired(required = true)
	private AccidentsInfoDao accidentsInfoDao;
	
	@Autowired(required = true)
	private ClaimOutProblemSublistService claimOutProblemSublistService;
	
	/**
	 * The qualifier picks the bean named serviceUrlsMap, so this injection depends on that bean
	 * name rather than on the Map type alone.
	 */
	@Autowired
    @Qualifier("serviceUrlsMap")
    private Map<String,Map<String,String>> serviceUrlsMap;
	/**
	 * Filled from the ESB_CONTENT_TYPE placeholder when the bean is created; the value does not
	 * change while the application runs.
	 */
	@Value("${ESB_CONTENT_TYPE}")
    private String contentType;
	@Value("${ESB_SYSTEM_CODE}")
    private String SystemCode;
	@Autowired(required = true)
	private OutInfoServiceHttpClient outInfoServiceHttpClient;
	@Autowired(required = true)
	private OutInterfaceServiceHttpClient outInterfaceServiceHttpClient;
	@Autowired(required = true)
	private ClaimInfoService claimInfoService;
	@Autowired(required = true)
	private ClaimOutPutTrackDao claimOutPutTrackDao;
	@Autowired(required = true)
	private ClaimPolicyCfgService claimPolicyCfgService;
	/**
	 * 既往理赔数据推送接口
	 * 
	 */
	@SuppressWarnings("unchecked")
	@RequestMapping("pushClaimsData")
	public void pushClaimsData(HttpServletRequest request,HttpServletResponse response){
		// Stays empty unless the service returns a value.
		String result = "";
		try {
			LOG.debug("既往理赔数据推送接口！");
			// Reads the whole request body as one JSON string; the handler neither parses nor
			// checks it and forwards it as it is.
			String requestJson = GetRequestJsonUtil.getRequestJsonString(request);
			LOG.debug("既往理赔数据推送接口 请求:"+requestJson);
			
			// The service builds the complete response text, and the handler writes it back
			// without wrapping it in an envelope or logging it to QueryMessage.
			result=outSourceService.pushClaimsData(requestJson);
			
			if(LOG.isDebugEnabled()){
				LOG.debug("返回数据为：" + result);
				 }
			//返回响应Json字符串
			response.reset();
			// The encoding must be set before getWriter is called, because a writer that has
			// already been obtained keeps its charset; every handler in this class keeps that
			// order.
			response.setCharacterEncoding("UTF-8");
			response.setContentType("text/html;charset=UTF-8");
			response.getWriter().write(result);
			if(LOG.isDebugEnabled()){
				LOG.debug("全案推送处理结束！");
				LOG.debug("发送的json为："+result);
				 }
		} catch (IOException e) {
		}
		
	}
	/**
	 * 外包商批量获取案件号
	 * 
	 */
	
	@SuppressWarnings("unchecked")
	@RequestMapping("getNumOut")
	public void getNumOut(HttpServletRequest request,HttpServletResponse response){
		// Three nested response objects. GetNumResponse holds the OutNumResponse envelope, and the
		// envelope holds GetCodeResponse with the array of case numbers. They are created before
		// the try so that the catch block can still fill them.
		GetNumResponse getResponse = new GetNumResponse();
		OutNumResponse outResponse = new OutNumResponse();
		GetCodeResponse getCodeResponse = new GetCodeResponse();
		JsonResult js = null;
		// Collects every validation message in turn; any non-empty value at the check below sends
		// the request down the rejection path.
		String result = "";
		 String errorMsg = "";
		 //报文记录实体类
	     QueryMessage qm = new QueryMessage();
		try 
		{
			LOG.debug("外包商获取案件号推送开始！");
			String requestJson = GetRequestJsonUtil.getRequestJsonString(request);
						
			if(LOG.isDebugEnabled()){
				LOG.debug("请求参数为getNumOut:" + requestJson);
				 }
			LOG.debug("报文存储");
			// A throwaway User that only supplies a fixed display name for the log row's creator
			// and modifier fields; it is not the session user.
			User user = new User();
			user.setRealName("sysUserA");
			qm.setRequestMessage(requestJson);
			qm.setCreateDate(new Timestamp(System.currentTimeMillis()));
			qm.setCreateDate(new Timestamp(System.currentTimeMillis()));
			qm.setModifyUser(user.getRealName());
			qm.setCreateUserRealName(user.getRealName());
			qm.setDataVersion(7L);
			LOG.debug("开始解析报文");
			// Parsing happens inside the try, so a malformed body or a missing txLifeRequestJson
			// ends in the catch block and produces the other-error result code 096.
			JSONObject jsonObject = JSONObject.fromObject(requestJson);
			Object bean = JSONObject.toBean(jsonObject, GetNumRequest.class);
			GetNumRequest getres = (GetNumRequest)bean;	
			//报文返回
			outResponse.setTransType(getres.getTxLifeRequestJson().getTransType());
			qm.setMessageType(getres.getTxLifeRequestJson().getTransType());
			
			
			LOG.debug("简单校验开始！");
			// The request payload holds the requested count in number and a case number type; both
			// fields are checked before any database access.
			GetCode temp = getres.getTxLifeRequestJson().getObject();
			//简单校验
			if(temp.getCaseNumberType() == null  || temp.getNumber() == null)
			{
				// Builds one message for the missing fields. With both missing it reads
				// 不能为空[caseNumberType number], with only number missing 不能为空[ number], and with
				// only caseNumberType missing 不能为空[caseNumberType].
				errorMsg += "不能为空[";
				if(temp.getCaseNumberType() == null)errorMsg += "caseNumberType";
				if(temp.getNumber() == null)errorMsg += " number]";
				else errorMsg += "]";
				js = JsonResult.build("001", errorMsg);
				
			}
			// A type longer than two characters adds a length message and replaces any earlier
			// result with code 002. For example, type ABC with a null number yields 不能为空[ number]
			// 长度超限[caseNumberType] under code 002.
			if(temp.getCaseNumberType() != null && temp.getCaseNumberType().length()>2){
				errorMsg += " 长度超限[caseNumberType]";
				js = JsonResult.build("002", errorMsg);
			}
			// Any collected message rejects the whole request with a null list, so no case numbers
			// are allocated for a partly valid request.
			if(errorMsg != null && !errorMsg.equals(""))
			{
				getCodeResponse.setResponseInfoList(null);
				outResponse.setTransResult(js);
				outResponse.setTransRefGUID(getres.getTxLifeRequestJson().getTransRefGUID());
				getResponse.setTxLifeResponse(outResponse);
				result = JSONObject.fromObject(getResponse).toString();
			}
			else
			{
				LOG.debug("校验结束,开始批量取出案件号~");	
				List<Long> coreNumOut = null;
				// The DAO receives the requested number and returns Long values; the service then
				// turns them into the string case numbers that are sent back.
				coreNumOut = claimInfoDao.getCoreNumOut(temp.getNumber());

				List<String> unmBatch = claimAcceptInfoService.getUnmBatch(coreNumOut);
				// The array is sized exactly to the list, so the reply holds as many entries as
				// the service returned.
				getCodeResponse.setResponseInfoList(unmBatch.toArray(new String[unmBatch.size()]));
				JsonResult jsonResult = JsonResult.build("000", "success");
				//返回信息设置
				outResponse.setTransResult(jsonResult);
				outResponse.setTransRefGUID(getres.getTxLifeRequestJson().getTransRefGUID());
				outResponse.setResponseInfoList(getCodeResponse);
				getResponse.setTxLifeResponse(outResponse);
				result = JSONObject.fromObject(getResponse).toString();
			}
		} catch (Throwable e) {
			LOG .debug(e);
			LOG.debug(e.getMessage());
			LOG.error("系统运行异常，请联系系统运维人员！", e);
			JsonResult jsr = JsonResult.build("096", "其它错误");
			getCodeResponse.setResponseInfoList(null);
			outResponse.setTransResult(jsr);
			outResponse.setTransRefGUID("");
			getResponse.setTxLifeResponse(outResponse);
			result = JSONObject.fromObject(getResponse).toString();
		}
		finally{
			
			
			// Because this runs in finally, the log row is saved on the success, rejection and
			// error paths alike. An exception thrown by add here propagates and skips the
			// reply-writing block below.
			LOG.debug("报文存储");
			User user = new User();
			user.setRealName("sysUserA");
			qm.setResponseMessage(result);
			qm.setCreateDate(new Timestamp(System.currentTimeMillis()));
			qm.setCreateDate(new Timestamp(System.currentTimeMillis()));
			qm.setModifyUser(user.getRealName());
			qm.setCreateUserRealName(user.getRealName());
			qm.setDataVersion(7L);
			queryMessageService.add(qm);
		}
		// The reply is written outside the logging try, so the log row is already stored before
		// any output. A write failure is logged and rethrown as a ServiceException.
		try {
			if(LOG.isDebugEnabled()){
				LOG.debug("返回数据为：" + result);
				 }
			//返回响应Json字符串
			response.reset();
			response.setCharacterEncoding("UTF-8");
			response.setContentType("text/html;charset=UTF-8");
			response.getWriter().write(result);
			if(LOG.isDebugEnabled()){
				LOG.debug("外包商案件号推送处理结束！");
				LOG.debug("发送的json为："+result);
				 }
		} catch (IOException e) {
			LOG.error("返回数据异常，请联系系统运维人员！", e);
			throw new ServiceException("返回数据异常，请联系系统运维人员！");
		}
		
	}
	/**
	 * 按全案方式推送(保存数据)
	 * 
	 *
	 */
	@RequestMapping("pushPackage")
	public void pushPackage(HttpServletRequest request,HttpServletResponse response){
		GetNumResponse getResponse = new GetNumResponse();
		OutNumResponse outResponse = new OutNumResponse();
		GetCodeResponse getCodeResponse = new GetCodeResponse();
		JsonResult js = null;
		String result = "";
		// Declared outside the try so that the catch and finally blocks can test it for null and
		// know whether the body was parsed.
		AllCaseSendRequest asr = null ;
		//报文记录实体类
	     QueryMessage qm = new QueryMessage();
		try 
		{
			LOG.debug("全案推送接口推送开始！");
			String requestJson = GetRequestJsonUtil.getRequestJsonString(request);
						
			if(LOG.isDebugEnabled()){
				 }
			LOG.debug("报文存储");
			qm.setRequestMessage(requestJson);
			qm.setCreateDate(new Timestamp(System.currentTimeMillis()));
			LOG.debug("开始解析报文");
			
			
			JSONObject jsonObject = JSONObject.fromObject(requestJson);
			Object bean = JSONObject.toBean(jsonObject, AllCaseSendRequest.class);
			// json-lib builds the AllCaseSendRequest bean tree; its transaction type becomes
			// outCode and is passed on to the service.
			asr = (AllCaseSendRequest)bean;	
			//报文返回
			String outCode = asr.getTxLifeRequestJson().getTransType();
			outResponse.setTransType(outCode);
			AcceptInfo temp = asr.getTxLifeRequestJson().getObject();
			// The service stores the whole accepted package and returns either the literal success
			// or a text explaining the failure.
			String saveResult = claimAcceptInfoService.saveAllEntity(temp,outCode);
			//存储日志
			qm.setMessageType(outCode);
			
			// Any text other than success is placed into the 096 result, so the caller receives
			// the service's own reason instead of a generic message.
			if(!saveResult.equals("success"))
			{
				LOG.debug("校验结束,saveResult不为success:失败~");
				js = JsonResult.build("096", saveResult);
				getCodeResponse.setResponseInfoList(null);
				outResponse.setTransResult(js);
				outResponse.setTransRefGUID(asr.getTxLifeRequestJson().getTransRefGUID());
				outResponse.setTransType(outCode);
				getResponse.setTxLifeResponse(outResponse);
				result = JSONObject.fromObject(getResponse).toString();
			}
			else
			{
				LOG.debug("校验结束,saveResult为success:保存全部成功~");
				js = JsonResult.build("000", "success");
				getCodeResponse.setResponseInfoList(null);
				outResponse.setTransResult(js);
				outResponse.setTransRefGUID(asr.getTxLifeRequestJson().getTransRefGUID());
				outResponse.setTransType(outCode);
				getResponse.setTxLifeResponse(outResponse);
				result = JSONObject.fromObject(getResponse).toString();
			}
		} catch (Throwable e) {
			LOG .debug(e);
			LOG.debug(e.getMessage());
			
			LOG.error("系统运行异常，请联系系统运维人员！", e);
			// Unlike getNumOut, the exception message itself goes into the reply, so callers see
			// the underlying cause.
			JsonResult jsr = JsonResult.build("096", e.getMessage());
			getCodeResponse.setResponseInfoList(null);
			outResponse.setTransResult(jsr);
			outResponse.setTransRefGUID("");
			// 报文未解析成功时无交易类型可取
			outResponse.setTransType(asr != null ? asr.getTxLifeRequestJson().getTransType() : null);
			// The GUID is blank on this path as well, since the request may never have been
			// parsed.
			getResponse.setTxLifeResponse(outResponse);
			result = JSONObject.fromObject(getResponse).toString();
			LOG.error("系统运行异常，请联系系统运维人员！", e);
		}
		finally{
			
			
			LOG.debug("报文存储");
			User user = new User();
			// This handler stamps its log rows with a different fixed name from the other
			// interfaces, which keeps its entries apart in the message log.
			user.setRealName("sysUserB");
			qm.setResponseMessage(result);
			qm.setCreateDate(new Timestamp(System.currentTimeMillis()));
			qm.setCreateDate(new Timestamp(System.currentTimeMillis()));
			qm.setModifyUser(user.getRealName());
			qm.setCreateUserRealName(user.getRealName());
			// The batch number becomes the log's search key, and it is present only when parsing
			// reached the payload.
			qm.setKeyMessage(asr != null ? asr.getTxLifeRequestJson().getObject().getBatchNo() : null);
			queryMessageService.add(qm);
		}
		try {
			if(LOG.isDebugEnabled()){
				LOG.debug("返回数据为：" + result);
				 }
			//返回响应Json字符串
			response.reset();
			response.setCharacterEncoding("UTF-8");
			response.setContentType("text/html;charset=UTF-8");
			response.getWriter().write(result);
			if(LOG.isDebugEnabled()){
				LOG.debug("全案推送处理结束！");
				LOG.debug("发送的json为："+result);
				 }
		} catch (IOException e) {
			LOG.error("返回数据异常，请联系系统运维人员！", e);
			throw new ServiceException("返回数据异常，请联系系统运维人员！");
		}
		
	}
	/**
	 * 查询后台推给外包的问题件
	 *
	 */
	 
	@RequestMapping("querySendProblems")
	@ResponseBody
	public Object querySendProblems(HttpServletRequest request,HttpSession session,PageList<ClaimOutProblem> pageList, 
			 Integer rows, Integer page,ProCase entity, String order, String sort,String mark) {
		
		// Returns a map with rows and total keys, the shape a paged grid expects.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		//设置查询条件
		StringBuilder sb = new StringBuilder();
		//设置查询问题件被保险人姓名等信息查询条件
		StringBuilder sbPro = new StringBuilder();
		// The session user decides the default organisation filter when no region is chosen.
		User user = UserSession.getUserInfo(request);
		String orgCode = null;
		// A region level counts as unset when it is null or equal to 000000. With all three unset,
		// a user whose organ is not 1000000 is limited to the organisations returned for their own
		// organ, and organ 1000000 gets no filter.
		if((entity.getProvince() == null || "000000".equals(entity.getProvince()))
				&&(entity.getCity() == null || "000000".equals(entity.getCity()))
				&&(entity.getCounty() == null || "000000".equals(entity.getCounty()))){
			//非总公司按用户所属机构过滤
			if(!"1000000".equals(user.getOrganId())){
				// The service result is appended directly after in, so it must already be a
				// bracketed list of organisation codes.
				sb.append(" and org_code in "+claimAcceptInfoService.getOrgCodeString(user.getOrganId()));
			}
			//总公司 不做任何处理
		}else{
			if((entity.getProvince() == null || "000000".equals(entity.getProvince()))
					&&(entity.getCity() == null || "000000".equals(entity.getCity()))
					&&(entity.getCounty() == null || "000000".equals(entity.getCounty()))){
				orgCode = "";
			}else if((entity.getProvince() != null || "000000".equals(entity.getProvince()))
					&&(entity.getCity() == null || "000000".equals(entity.getCity()))
					&&(entity.getCounty() == null || "000000".equals(entity.getCounty()))){
				// Picks the deepest region level that is set. For example, province P with city C
				// and no county gives orgCode C, and all three set gives the county.
				orgCode = entity.getProvince();
			}else if((entity.getCity() != null || "000000".equals(entity.getCity()))
					&&(entity.getCounty() == null || "000000".equals(entity.getCounty()))){
				orgCode = entity.getCity();
			}else if((entity.getCounty() != null || "000000".equals(entity.getCounty()))){
				orgCode = entity.getCounty();
			}
		}
		
		// Only a non-empty region code adds a condition, so the user's own organisation filter and
		// this one are never both applied.
		if(orgCode != null && !"".equals(orgCode)){
			sb.append(" and org_code in "+claimAcceptInfoService.getOrgCodeString(orgCode));
		}
		// Insured-person filters go into sbPro, which is run against the problem detail records
		// instead of the main problem table. Single quotes are doubled so that a quote inside a
		// value stays part of the string literal.
		if(!"".equals(entity.getName()) && entity.getName() != null){
			sbPro.append(" and name = '"+entity.getName().replace("'", "''")+"'");
		}
		if(!"".equals(entity.getIdType()) && entity.getIdType() != null){
			sbPro.append(" and id_type = '"+entity.getIdType().replace("'", "''")+"'");
		}
		if(!"".equals(entity.getIdNumber()) && entity.getIdNumber() != null){
			sbPro.append(" and id_number = '"+entity.getIdNumber().replace("'", "''")+"'");
		}
		if(!"".equals(entity.getBatchCode()) && entity.getBatchCode() != null){
			sbPro.append(" and serial_code = '"+entity.getBatchCode().replace("'", "''")+"'");
		}
		
		// sbPro holds conditions on the detail records, each beginning with and; they become a
		// where clause for a separate lookup.
		String sbGetPro = sbPro.toString();
		Map<String,String> map = new HashMap<>();
		if(sbGetPro != null && !"".equals(sbGetPro)){
			// Drops the first four characters, the leading space and the word and. For example, "
			// and name = 'X'" becomes " name = 'X'", which can start a condition.
			sbGetPro = sbGetPro.substring(4);
			map.put("sbGetPro", sbGetPro);
			// Each detail row found contributes its parent problem id. For ids 5 and 9, strIds
			// becomes ",5,9", and substring(1) gives the clause " and ID in ( 5,9)".
			List<ProblemAccidents> proAccidents = proCaseService.queryProAccidents(map);
			if(proAccidents.size()>0){
				StringBuilder strIds = new StringBuilder();
				for(ProblemAccidents ps:proAccidents){
					strIds.append(","+ps.getOutProblemId());
				}
				sb.append(" and ID in ( "+strIds.toString().substring(1)+")");
			}else{
				//在问题件明细中未查到相关信息，若输入了批次号，则在主表中进行查找
				if(!(entity.getBatchCode() == null || "".equals(entity.getBatchCode()))){
					// The batch code is retried against the main table's batch_code column when no
					// detail row matched.
					sb.append(" and batch_code = '"+entity.getBatchCode().replace("'", "''")+"'");
				}else{
					//不存在相关信息，使查询结果为空
					sb.append(" and ID in (0)");
				}
			}
		}
		
		// The parameter-driven conditions; this returns an empty string when backFlag is true, so
		// only the organisation and insured filters apply then.
		String strSql = problemQueryAllList(request);
		String timeS = request.getParameter("translationsOfStart");// 转交时间
		String timeE = request.getParameter("translationsOfEnd");
		String proState = request.getParameter("proState");
		String sqltime = "";
		// When both transfer-time parameters are present and at least one is non-empty, while
		// proState is present but empty, the results are limited to rows with state 7.
		if(timeS != null && timeE != null && proState != null 
				&& (!"".equals(timeS) || ! "".equals(timeE)) && "".equals(proState)){
			sqltime = " and state = 7";
		}
		// The final condition is the organisation and detail filters, then a space, then the
		// parameter conditions, then the optional state limit, all joined into one string.
		pageList.setCondtitonStr(sb+" "+strSql+sqltime);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only asc or desc is accepted as a direction, and only an identifier-like field name is
		// passed on for column mapping; other values keep the PageList's existing order.
		if (order != null && isSortDirection(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && isSortFieldName(sort)) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		}
		// Runs after the user's sort has been applied. No field, or a sort that maps to ID, falls
		// back to the newest deal_date first.
		if(pageList.getOrderField() == null || pageList.getOrderField().equals("ID")){
			pageList.setOrderField("deal_date");
			pageList.setOrderType("DESC");
		}
		// Paging, ordering and the condition string all travel in the PageList; the service
		// returns a PageList holding the current page of items and the overall count.
		PageList<ClaimOutProblem> list = proCaseService
				.queryProblemCase(pageList);
		modelMap.put("rows", list.getItems());
		modelMap.put("total", list.getTotalCount());
		
		return modelMap;
	}
	/**
	 * 查询外包推给后台的问题件
	 *
	 */
	@RequestMapping("queryAcceptProblems")
	@ResponseBody
	public Object queryAcceptProblems(HttpServletRequest request,HttpSession session,PageList<ClaimOutProblem> pageList, 
			 Integer rows, Integer page,ProCase entity, String order, String sort,String mark) {
		
		// Applies the same organisation, insured-person and transfer-time filtering as
		// querySendProblems, but against the problems received from outside handlers.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		//设置查询条件
		StringBuilder sb = new StringBuilder();
		//设置查询问题件被保险人姓名等信息查询条件
		StringBuilder sbPro = new StringBuilder();
		User user = UserSession.getUserInfo(request);
		String orgCode = null;
		if((entity.getProvince() == null || "000000".equals(entity.getProvince()))
				&&(entity.getCity() == null || "000000".equals(entity.getCity()))
				&&(entity.getCounty() == null || "000000".equals(entity.getCounty()))){
			//非总公司按用户所属机构过滤
			if(!"1000000".equals(user.getOrganId())){
				sb.append(" and org_code in "+claimAcceptInfoService.getOrgCodeString(user.getOrganId()));
			}
			//总公司 不做任何处理
		}else{
			if((entity.getProvince() == null || "000000".equals(entity.getProvince()))
					&&(entity.getCity() == null || "000000".equals(entity.getCity()))
					&&(entity.getCounty() == null || "000000".equals(entity.getCounty()))){
				orgCode = "";
			}else if((entity.getProvince() != null || "000000".equals(entity.getProvince()))
					&&(entity.getCity() == null || "000000".equals(entity.getCity()))
					&&(entity.getCounty() == null || "000000".equals(entity.getCounty()))){
				orgCode = entity.getProvince();
			}else if((entity.getCity() != null || "000000".equals(entity.getCity()))
					&&(entity.getCounty() == null || "000000".equals(entity.getCounty()))){
				orgCode = entity.getCity();
			}else if((entity.getCounty() != null || "000000".equals(entity.getCounty()))){
				orgCode = entity.getCounty();
			}
		}
		
		if(orgCode != null && !"".equals(orgCode)){
			sb.append(" and org_code in "+claimAcceptInfoService.getOrgCodeString(orgCode));
		}
		if(!"".equals(entity.getName()) && entity.getName() != null){
			sbPro.append(" and name = '"+entity.getName().replace("'", "''")+"'");
		}
		if(!"".equals(entity.getIdType()) && entity.getIdType() != null){
			sbPro.append(" and id_type = '"+entity.getIdType().replace("'", "''")+"'");
		}
		if(!"".equals(entity.getIdNumber()) && entity.getIdNumber() != null){
			sbPro.append(" and id_number = '"+entity.getIdNumber().replace("'", "''")+"'");
		}
		if(!"".equals(entity.getBatchCode()) && entity.getBatchCode() != null){
			sbPro.append(" and serial_code = '"+entity.getBatchCode().replace("'", "''")+"'");
		}
		
		String sbGetPro = sbPro.toString();
		Map<String,String> map = new HashMap<>();
		if(sbGetPro != null && !"".equals(sbGetPro)){
			sbGetPro = sbGetPro.substring(4);
			map.put("sbGetPro", sbGetPro);
			List<ProblemAccidents> proAccidents = proCaseService.queryProAccidents(map);
			if(proAccidents.size()>0){
				StringBuilder strIds = new StringBuilder();
				for(ProblemAccidents ps:proAccidents){
					strIds.append(","+ps.getOutProblemId());
				}
				sb.append(" and ID in ( "+strIds.toString().substring(1)+")");
			}else{
				//在问题件明细中未查到相关信息，若输入了批次号，则在主表中进行查找
				if(!(entity.getBatchCode() == null || "".equals(entity.getBatchCode()))){
					sb.append(" and batch_code = '"+entity.getBatchCode().replace("'", "''")+"'");
				}else{
					//不存在相关信息，使查询结果为空
					sb.append(" and ID in (0)");
				}
			}
		}
		
		// Uses the receive-side parameter list, which has no out_id condition.
		String strSql = problemQueryAcceptAllList(request);
		String timeS = request.getParameter("translationsOfStart");// 转交时间
		String timeE = request.getParameter("translationsOfEnd");
		String proState = request.getParameter("proState");
		String sqltime = "";
		if(timeS != null && timeE != null && proState != null 
				&& (!"".equals(timeS) || ! "".equals(timeE)) && "".equals(proState)){
			sqltime = " and state = 7";
		}
		pageList.setCondtitonStr(sb+" "+strSql+sqltime);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Here the default order is set before the user's order and sort, so an explicit sort,
		// including one that maps to ID, replaces deal_date DESC; in querySendProblems the default
		// is applied last.
		if(pageList.getOrderField() == null || pageList.getOrderField().equals("ID")){
			pageList.setOrderField("deal_date");
			pageList.setOrderType("DESC");
		}
		if (order != null && isSortDirection(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && isSortFieldName(sort)) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		}
		// The same PageList protocol as the sent-problem list, served by a different service
		// query.
		PageList<ClaimOutProblem> list = proCaseService
				.queryAcceptProblem(pageList);
		modelMap.put("rows", list.getItems());
		modelMap.put("total", list.getTotalCount());
		
		return modelMap;
	}
	@RequestMapping("queryOutProAccidentsMsg")
	@ResponseBody
	public Object queryOutProAccidentsMsg(HttpServletRequest request,HttpSession session,PageList<ClaimOutProblemSublist> pageList, 
			 Integer rows, Integer page,ClaimOutProblemSublist entity, String order, String sort,String mark){
		
		// Lists the detail rows of problem cases, filtered only by the request parameters in
		// problemAccidentsQueryAllList.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		StringBuilder sb = new StringBuilder();
		String strSql = problemAccidentsQueryAllList(request);
		// The leading space keeps the generated conditions apart from whatever the service puts
		// before them; with backFlag true the condition is a single space.
		pageList.setCondtitonStr(sb.append(" ") + strSql);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if (order != null && isSortDirection(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && isSortFieldName(sort)) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		}
		if(pageList.getOrderField() == null || pageList.getOrderField().equals("ID")){
			pageList.setOrderField("deal_date");
			pageList.setOrderType("DESC");
		}
		// Detail rows come from the problem service, not from the problem-case service used by the
		// two list handlers above.
		PageList<ClaimOutProblemSublist> list = claimOutProblemService
				.queryOutProAccidentsMsg(pageList);
		modelMap.put("rows", list.getItems());
		modelMap.put("total", list.getTotalCount());
		return modelMap;
	}
	@RequestMapping("dealPro")
	@ResponseBody
	public Object dealPro(HttpServletRequest request,HttpSession session,ProCase pro){
		// The reply uses ret as a status: 0 for success, -1 when no row changed, -2 when the
		// update threw.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		int change = 0;
		try {
			// The return value is the number of changed rows; any exception is turned into a -2
			// reply carrying its message.
			change = proCaseService.updateOp(pro);
		} catch (Exception e) {
			modelMap.put("ret", "-2");
			modelMap.put("data", e.getMessage());
			return modelMap;
		}
		// A count of zero is reported as the record being handled by someone else, the outcome a
		// version-checked update gives when the submitted dataVersion is stale.
		if(change > 0){
			modelMap.put("ret", "0");
			modelMap.put("data", "处理成功!");
			// Sends back the submitted version plus one under the key date; for example, a
			// submitted version 3 comes back as 4.
			modelMap.put("date", pro.getDataVersion()+1L);
		}else{
			modelMap.put("ret", "-1");
			modelMap.put("data", "该问题件正被其它人处理,请重新打开本页面后再次提交处理!");
		}
		return modelMap;
	}
	
	/**
	 * 根据收单ID，查询外包商
	 * 
	 */
	 		  
	@RequestMapping("getPolicyOut")
	@ResponseBody
	public Object getPolicyOut(HttpServletRequest request,HttpSession session,String id){
		// ret carries -1 when the claim has no policy code, 0 when no handler is configured for
		// the policy, and otherwise the handler id itself.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The id arrives as text; a non-numeric value makes Long.valueOf throw
		// NumberFormatException, which Spring then handles.
		ClaimInfo info = claimInfoDao.getByPrimaryKey(Long.valueOf(id));
		LOG.debug("查询收单信息:"+info);
		// The handler id is looked up from the policy code; a null result means no handler is
		// configured.
		String otpa = claimAcceptInfoDao.getTpaIdByPolicyCode(info.getPolicyCode());
		LOG.debug("外包商为:"+otpa);
		if(info.getPolicyCode() == null){
			modelMap.put("ret", "-1");
		}else if(otpa == null){
			modelMap.put("ret", "0");
		}else{
			modelMap.put("ret", otpa);//政策对应外包商
		}
		LOG.debug("查询外包信息结束");
		return modelMap;
	}
	
	/**
	 * 根据保单号直接查询外包商
	 * 
	 */
	 		  
	@RequestMapping("getPolicyOut1")
	@ResponseBody
	public Object getPolicyOut1(HttpServletRequest request,HttpSession session,String policyCode){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Same lookup as getPolicyOut, starting from a policy code instead of a claim id; ret is 0
		// when nothing is configured.
		String otpa = claimAcceptInfoDao.getTpaIdByPolicyCode(policyCode);
		LOG.debug("外包商为:"+otpa);
		if(otpa == null){
			modelMap.put("ret", "0");
		}else{
			modelMap.put("ret", otpa);//政策对应外包商
		}
		LOG.debug("查询外包信息结束");
		return modelMap;
	}
	
	@RequestMapping("outProblemPush")
	@ResponseBody
	public Object outProblemPush(HttpServletRequest request, HttpSession session,ClaimOutProblem coutProm,ClaimOutProblemMessageList copromSub,User user,Long outProblemId,String updated){
		
		// The service does all the work and receives the request, the bound problem and the
		// updated JSON text; whatever it returns becomes the response body.
		return claimOutProblemService.problemStart(request, coutProm, updated);
	}
	
	@RequestMapping("pushOut")
	@ResponseBody
	public Object pushOut(HttpServletRequest request,HttpSession session,String outCode,String oId,String serialNumber) {
		// On success it holds only ret with value 1; on failure it is used as the parameter map
		// for recording the failure reason.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		OutClaimInfo claimInfo = null;
		ClaimOutPutTrack outPutTrack=new ClaimOutPutTrack();
		ClaimInfo entity = new ClaimInfo();
		try {
			// The outbound view of the claim is loaded by the id string, while the ClaimInfo
			// entity below is loaded by the same id as a Long.
			claimInfo = accidentsInfoDao.getClaimOutByPrimaryKey(oId);
			String transCode = claimAcceptInfoDao.getOutPushTransCode(outCode);
			LOG.debug("调用医保通收单推送接口开始，推送的收单信息为："+claimInfo);
			// Loaded to copy its id and dataVersion into a sparse update entity, so only the
			// handler and shunting fields are written together with the version.
			ClaimInfo claimInfo1 = claimInfoService.findByPrimaryKey(new Long(oId));
			entity.setId(claimInfo1.getId());
			// A claim without a policy code takes the handler passed in; otherwise the handler
			// comes from the policy configuration and the current shunting value is carried over.
			if(claimInfo.getPolicyCode()==null){  
				//无保单号时，使用传入的外包商
				entity.setOutSource(outCode);
				entity.setDataVersion(claimInfo1.getDataVersion());
				claimInfoService.update(entity);
			}else{
				//根据保单号去政策表中查询外包商信息
				ClaimPolicyCfg policyCfg = claimPolicyCfgService.getAllDate(claimInfo.getPolicyCode());
				entity.setOutSource(policyCfg.getTpaId());
				entity.setDataVersion(claimInfo1.getDataVersion());
				entity.setShunting(claimInfo1.getShunting());
				claimInfoService.update(entity); 
			}
			// The push happens after the handler is saved; if it throws, the catch below records
			// the failure.
			outSourceService.OutClaimAcceptInfo(claimInfo,transCode,claimInfo.getPolicyCode(),outCode);  			  
		}catch (Exception e) {
			//失败原因更新到案件信息表
			modelMap.put("handStatus", 1);
			// These entries form the parameter map for updateHandFailReason. The exception message
			// is appended to the failure reason that is stored.
			modelMap.put("outCode", outCode);
			modelMap.put("state", "01");
			modelMap.put("serialNumber", serialNumber);
			modelMap.put("pushDirection", "0");
			modelMap.put("handFailReason", "接口数据异常，请联系系统运维人员！"+e.getMessage());
			claimInfoDao.updateHandFailReason(modelMap);
			//失败状态更新到业务轨迹表
			Date date=new Date();
			long time=date.getTime();
			Timestamp timestamp=new Timestamp(time);
			outPutTrack.setPolicyCode(claimInfo.getPolicyCode());   
			outPutTrack.setSerialNumber(claimInfo.getSerialNumber()); 
			outPutTrack.setState("T12");
			outPutTrack.setCreateDate(timestamp);
			outPutTrack.setHandFailReason("接口数据异常，请联系系统运维人员！"+e.getMessage());
			// Looks for an existing track row for this policy and serial number. If none exists,
			// or its state is not T12, a new T12 row is created; if a T12 row exists, only its
			// createDate is refreshed, so repeated failures keep one row.
			ClaimOutPutTrack update = claimOutPutTrackDao.queryTrackMsgForUpdate(outPutTrack);
			if(update==null||!"T12".equals(update.getState())){
				claimOutPutTrackDao.create(outPutTrack);
			}else{
				update.setCreateDate(timestamp);
				claimOutPutTrackDao.updateTrackMsg(update);
			}
			e.printStackTrace();
			// The exception is rethrown after recording, so no model map is returned on failure
			// and Spring's error handling produces the reply.
			throw new ServiceException("接口数据异常，请联系系统运维人员！"+e.getMessage()); 
		}
		LOG.debug("调用 医保通收单推送接口结束");
		
		modelMap.put("ret", 1);
		return modelMap;
	}
	
	/**
	 * 获取问题件详情
	 */
	@RequestMapping("queryProDetail")
	public Object queryProDetail(HttpServletRequest request,HttpSession session,Long id,String index, String searchName, String searchIdType, String searchIdNumber, String batchCode){
		
		// Renders one of two detail pages, chosen by whether the problem covers the whole case.
		ModelAndView view = new ModelAndView();
		// The batch code is passed to the page only when the service returns a non-zero value for
		// it.
		if(!"".equals(batchCode) && batchCode != null){
			//标识批次号是否存在
			int i = claimAcceptInfoService.batchOrSingleCode(batchCode);
			if(i != 0){
				//说明含有批次号且正确;
				view.addObject("batchCode", batchCode);
			}
		}
		// The problem and its messages are both loaded by the same id.
		ClaimOutProblem pc = claimOutProblemService.getEntity(id);
		List<ClaimOutProblemMessage> message = proCaseService.queryOutProblemMessage(id);
		// allOrApart 0 selects the whole-case detail page; any other value, including null,
		// selects the per-person detail page.
		if("0".equals(pc.getAllOrApart())){
			view.setViewName("ybt/claim/claimOutProblem/ClaimOutProDetail");
		}else{
			view.setViewName("ybt/claim/claimOutProblemSublist/ClaimOutProAccidentsDetail");
		}
		// The search values are echoed back so that the page can return to the list with the same
		// filters and position.
		view.addObject("entity", pc);
		view.addObject("message", message);
		view.addObject("index", index);
		view.addObject("searchName", searchName);
		view.addObject("searchIdType", searchIdType);
		view.addObject("searchIdNumber", searchIdNumber);
		return view;
	}
	/**
	 * 根据单独问题件明细ID，查询被保险人明细信息
	 */
	@RequestMapping("queryMessage")
	@ResponseBody
	public Object queryMessage (HttpServletRequest request,HttpSession session,Long SingleId){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Both the messages and the detail row are fetched by the same detail id.
		List<ClaimOutProblemMessage> message = claimOutProblemSublistService.queryOutProblemMessage(SingleId);
		ClaimOutProblemSublist proSublist = claimOutProblemSublistService.getEntity(SingleId);
		modelMap.put("message", message);
		modelMap.put("sublist", proSublist);
		return modelMap;
	}
	
	/**
	 * 获取问题件信息，查询问题案件详情，作业
	 * 
	 */
	@RequestMapping("dealProCase")
	public Object dealProCase(HttpServletRequest request,HttpSession session,Long id){
		
		// The policy lookup is optional: when it fails or returns null, the page still opens
		// without the validity and liability fields.
		ModelAndView view = new ModelAndView();
		//获取问题件信息
		ProCase pc = proCaseService.findByPrimaryKey(id);
		//将保单信息复制
		ClaimPolicyInfo policy = null;
		try
		{
			// Any exception from the policy lookup is swallowed here and only written to the debug
			// log.
			policy = claimAcceptInfoService.queryPolicyInfoByPolicyCode(pc.getPolicyCode());
		}catch(Exception e)
		{
			LOG.debug(e.getMessage());
			StringWriter sw = new StringWriter();
			// The stack trace is printed into a StringWriter so that it can go into a single debug
			// log entry.
			e.printStackTrace(new PrintWriter(sw, true));
			LOG.debug("保单查询接口报错" + sw.toString());
		}
		// Copies the validity dates and liability state from the policy into the problem case
		// before rendering.
		if(policy != null){
			pc.setValidateDate(policy.getValidateDate());
			pc.setEndTime(policy.getEndTime());
			pc.setLiabilityState(String.valueOf(policy.getLiabilityState()));
		}
				
		view.setViewName("/ybt/claim/problemCase/DealProCase");
		view.addObject("entity", pc);
		return view;
	}
	/*
	 * 测试job
	 */
	@RequestMapping("runTest")
	public void runTest(HttpServletRequest request, HttpServletResponse response){
		// Runs the service's test job synchronously on each request and writes no response body.
		outSourceService.testJob();
	}
	
	/*
	 * 外包商收单信息接口
	 */
	@SuppressWarnings("unchecked")
	@RequestMapping("receiveCase")
	public void receiveCase(HttpServletRequest request,HttpServletResponse response,OutIssuingPushRequestJson entity) {
		// 总的响应数据
		OutResponse outResponse = new OutResponse();
		// 包含响应信息的数据
		OutIssuingPushResponse outIssuingPushResponse = new OutIssuingPushResponse();
		// 存放外包商收单信息
		OutInfoResponseInfoList outInfoResponseInfoList = new OutInfoResponseInfoList();
		// 将响应的对象转为json串	
		String result="";
		// Kept outside the try so that the final debug log can print the request even after a
		// failure.
		String testJson = "";
		// 报文记录实体类
		QueryMessage queryMessage = null;
		// The log row is created only after the body is read, so a failure before that point
		// leaves queryMessage null.
		try{
			LOG.debug("外包商收单信息推送接口开始！"); 
			LOG.debug("encoding:"+request.getCharacterEncoding());
			LOG.debug("contentType:"+request.getContentType());
			LOG.debug("111request"+request);
			 testJson=GetRequestJsonUtil.getRequestJsonString(request);
			if(LOG.isDebugEnabled()){  
				 LOG.debug("请求参数为:" + testJson);  
			}
			// 记录报文
			queryMessage = new QueryMessage();
			// The log row is inserted before the service call and updated in finally, so a row
			// exists even when processing fails.
			queryMessage.setRequestMessage(testJson);
			queryMessage.setCreateDate(new Timestamp(System.currentTimeMillis()));
			// Converts the body text into a json-lib object.
			JSONObject jsonObject = JSONObject.fromObject(testJson);
			//Map中的键是属性名,值是对应的类
			Map<String,Class<AccidentsInfoList>> map=new HashMap<String,Class<AccidentsInfoList>>();
			// The class map makes json-lib build AccidentsInfoList elements for the
			// accidentsInfoList property instead of generic dynamic beans.
			map.put("accidentsInfoList",AccidentsInfoList.class);
			Object requestBean = JSONObject.toBean(jsonObject, OutIssuingPushRequest.class, map);
			// A new core case number is generated before validation; it serves as the log key, is
			// passed to the service and is returned to the caller.
			String serialNumber =claimInfoService.getCoreNum();
			queryMessage.setKeyMessage(serialNumber);
			OutIssuingPushRequest oipr= (OutIssuingPushRequest) requestBean;
			queryMessage.setMessageType(oipr.getTxLifeRequestJson().getTransType());
			// Inserts the log row now; the finally block later calls update on this same object.
			queryMessageService.add(queryMessage);
		    /* 外包商收单信息推送接口：校验 + 发送收单信息 */
			JsonResult result2 = outInfoServiceHttpClient.outIssuingPush(oipr, queryMessage, serialNumber);
			// The serial number is set on the request object only after the service call.
			oipr.getTxLifeRequestJson().getObject().setSerialNumber(serialNumber);
		    // 将生成的核心案件号返回
		    outInfoResponseInfoList.setSerialNumber(serialNumber);
		    outIssuingPushResponse.setTransResult(result2);
			outIssuingPushResponse.setTransRefGUID(oipr.getTxLifeRequestJson().getTransRefGUID());
			outIssuingPushResponse.setTransType(oipr.getTxLifeRequestJson().getTransType());
			// 将外包商收到的信息存入reponse中
			outIssuingPushResponse.setResponseInfoList(outInfoResponseInfoList);
			// 总的响应数据
			outResponse.setTxLifeResponse(outIssuingPushResponse);
			result =  JSONObject.fromObject(outResponse).toString();
			// The reply and the state Y are set on the log object and reach the database through
			// the update in finally.
			queryMessage.setResponseMessage(result);
			queryMessage.setState("Y");
			queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
			LOG.debug("外包商收单信息推送接口结束！");
		} catch (Throwable e) {
			// A ServiceException produces a bare 096 JsonResult as the reply, without the usual
			// envelope. Any other Throwable leaves result as it was and stores the stack on the
			// log row.
			if(e instanceof ServiceException){
				JsonResult result1 = JsonResult.build("096", "其它错误");
				result =  JSONObject.fromObject(result1).toString();
			}else{
				LOG.debug(e.getMessage());
				queryMessage.setStackError(e);
			}
			LOG.debug(e);
			LOG.error("系统运行异常，请联系系统运维人员！", e);
			queryMessage.setResponseMessage(result);
		}finally{
			// Runs on both the success and failure paths, so the log row always receives the reply
			// text and the state set above.
			queryMessageService.update(queryMessage);
		}
		//返回响应Json字符串
		try {
			if(LOG.isDebugEnabled()){
				LOG.debug("返回数据为：" + result);
			}
			response.reset();
			response.setCharacterEncoding("UTF-8");
			response.setContentType("text/html;charset=UTF-8");
			response.getWriter().write(result);
			if(LOG.isDebugEnabled()){
				LOG.debug("外包商收单信息推送接口处理结束！");
				LOG.debug("发送的json为："+testJson);
			}
		} catch (IOException e) {
			LOG.error("返回数据异常，请联系系统运维人员！", e);
			throw new ServiceException("返回数据异常，请联系系统运维人员！");
		}
		
	}
	
	/*
	 * 外包商案件状态反馈
	 */
	@RequestMapping("caseFeedBack")
	public void caseFeedBack(HttpServletRequest request,HttpServletResponse response,OutCaseFeedBackRequestJson entity){
		// 总的响应数据
		OutTrackResponse outTrackResponse = new OutTrackResponse();
		// 包含响应信息的数据
		OutTrackResponseJson outTrackResponseJson = new OutTrackResponseJson();
		// 报文记录实体类
		QueryMessage queryMessage = new QueryMessage();
		// 将响应的对象转为json串	
		String result = "";
		// Unlike receiveCase, the log row is inserted once, after processing, with add rather than
		// insert-then-update.
		try{
			LOG.debug("外包商案件状态反馈接口开始！"); 
			String testJson=GetRequestJsonUtil.getRequestJsonString(request);
			if(LOG.isDebugEnabled()){  
				 LOG.debug("请求参数为:" + testJson);  
			}
			// 记录报文
			queryMessage.setRequestMessage(testJson);
			queryMessage.setCreateDate(new Timestamp(System.currentTimeMillis()));
			LOG.debug("开始解析报文");
			// Converts the body text into a json-lib object.
			JSONObject jsonObject = JSONObject.fromObject(testJson);
			//Map中的键是属性名,值是对应的类
			Map<String,Class<CaseFeedBack>> map=new HashMap<String,Class<CaseFeedBack>>();
			map.put("caseFeedBack",CaseFeedBack.class);
			// The bean is built without a class map, so nested objects come out as json-lib's
			// generic beans.
			Object requestBean = JSONObject.toBean(jsonObject, OutCaseFeedBackRequest.class);
			OutCaseFeedBackRequest cfb = (OutCaseFeedBackRequest) requestBean;
			queryMessage.setMessageType(cfb.getTxLifeRequestJson().getTransType());
		    /* 外包商案件状态反馈接口：校验 + 处理 */
			JsonResult result2 = outInterfaceServiceHttpClient.OutCaseFeedBack(requestBean, queryMessage);
			/* 获取当前时间 */
			Date date=new Date();
		    // The result code comes from the service; the GUID and transaction type are copied
		    // back from the request.
		    outTrackResponse.setTransResult(result2);
			outTrackResponse.setTransRefGUID(cfb.getTxLifeRequestJson().getTransRefGUID());
			outTrackResponse.setTransType(cfb.getTxLifeRequestJson().getTransType());
		    // Date and time are both formatted from the same Date instance, so they always
		    // describe the same moment.
		    outTrackResponse.setTransExeDate(new SimpleDateFormat("yyyy-MM-dd").format(date));
		    outTrackResponse.setTransExeTime(new SimpleDateFormat("HH:mm:ss").format(date));
			// FeedBack数据
			outTrackResponseJson.setTxLifeResponse(outTrackResponse);
			// Serializes the whole envelope into the JSON reply.
			result =  JSONObject.fromObject(outTrackResponseJson).toString();
			LOG.debug("外包商案件状态反馈接口结束！");
		}catch(Throwable e) {
			// A ServiceException gives the bare 096 result; other failures keep the empty reply.
			if(e instanceof ServiceException){
				JsonResult result1 = JsonResult.build("096", "其它错误");
				result =  JSONObject.fromObject(result1).toString();
			}else{
				LOG.debug(e.getMessage());
			}
			LOG.error("系统运行异常，请联系系统运维人员！", e);
			LOG.debug(e);
		}
		// This runs after the try and catch rather than in finally, so it is reached on both paths
		// and logs whatever reply was built.
		queryMessage.setResponseMessage(result);
		queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
		queryMessageService.add(queryMessage);
		//返回响应Json字符串
		try {
			if(LOG.isDebugEnabled()){
				LOG.debug("返回数据为：" + result);
			}
			response.reset();
			// Here the content type is set before the encoding; both calls still come before
			// getWriter, so UTF-8 is used.
			response.setContentType("text/html;charset=UTF-8");
			response.setCharacterEncoding("UTF-8");
			response.getWriter().write(result);
			if(LOG.isDebugEnabled()){
				LOG.debug("外包商案件状态反馈接口结束！");
				LOG.debug("发送的json为："+result);
			}
		} catch (IOException e) {
			LOG.debug(e);
			LOG.error("返回数据异常，请联系系统运维人员！", e);
			throw new ServiceException("返回数据异常，请联系系统运维人员！");
		}
	}
	
	/*
	 * 外包商不予立案和案件删除接口
	 */
	@RequestMapping("notAccept")
	public void  notAccept(HttpServletRequest request,HttpServletResponse response,NotClaimAcceptRemoveCaseRequestJson entity){
		// 总的响应数据
		NotAcceptResponse nAResponse = new NotAcceptResponse();
		// 包含响应信息的数据
		NotClaimAcceptRemoveResponse notClaimAcceptRemoveResponse = new NotClaimAcceptRemoveResponse();
		// 将响应的对象转为json串	
		String result="";
		// Kept outside the try for the final debug log.
		String testJson = "";
		// 报文记录实体类
		QueryMessage queryMessage = null;
		
		try{
			LOG.debug("外包商不予立案接口开始！"); 
			LOG.debug("encoding:"+request.getCharacterEncoding());
			LOG.debug("contentType:"+request.getContentType());
			LOG.debug("111request"+request);
			testJson=GetRequestJsonUtil.getRequestJsonString(request);
			if(LOG.isDebugEnabled()){  
				 LOG.debug("请求参数为:" + testJson);  
			}
			// 记录报文
			queryMessage = new QueryMessage();
			// Unlike receiveCase, the log row is not inserted here; it is added once in finally.
			queryMessage.setRequestMessage(testJson);
			queryMessage.setCreateDate(new Timestamp(System.currentTimeMillis()));
			LOG.debug("开始解析报文");
			JSONObject jsonObject = JSONObject.fromObject(testJson);
			// Builds the not-accept request bean from the body.
			Object requestBean = JSONObject.toBean(jsonObject, NotClaimAcceptRemoveCaseRequest.class);
			NotClaimAcceptRemoveCaseRequest oipr= (NotClaimAcceptRemoveCaseRequest) requestBean;
			queryMessage.setMessageType(oipr.getTxLifeRequestJson().getTransType());
		    /* 外包商不予立案接口：校验 + 处理 */
			LOG.debug("开始具体处理");
			// The service returns a RecePack that carries both the JsonResult and a QueryMessage
			// object.
			RecePack rp =outInfoServiceHttpClient.notAcceptRemoveCase(requestBean, queryMessage);
			JsonResult result2 = rp.getJs();
			// The log object is replaced by the one from the pack, so the reply and the add in
			// finally apply to the service's object.
			queryMessage = (QueryMessage)rp.getPa();
			/* 获取当前时间 */
			Date date=new Date();
		    notClaimAcceptRemoveResponse.setTransResult(result2);
		    notClaimAcceptRemoveResponse.setTransRefGUID(oipr.getTxLifeRequestJson().getTransRefGUID());
		    notClaimAcceptRemoveResponse.setTransType(oipr.getTxLifeRequestJson().getTransType());
		    notClaimAcceptRemoveResponse.setTransExeDate(new SimpleDateFormat("yyyy-MM-dd").format(date));
		    notClaimAcceptRemoveResponse.setTransExeTime(new SimpleDateFormat("HH:mm:ss").format(date));
		    nAResponse.setTxLifeResponse(notClaimAcceptRemoveResponse);
		    // Serializes the envelope and stores it on the replacement log object.
		    result =  JSONObject.fromObject(nAResponse).toString();
		    queryMessage.setResponseMessage(result);
			LOG.debug("外包商不予立案接口结束！");
			if(LOG.isDebugEnabled()){  
				 LOG.debug("添加业务轨迹信息,批次号: " + oipr.getTxLifeRequestJson().getObject().getBatchCode());  
			}
			// A track row is written only when the service returned 000; any other result code
			// leaves the track untouched.
			if("000".equals(rp.getJs().getResultCode())){
				Date sysDate = new Date();
				long time = sysDate.getTime();
				Timestamp timestamp = new Timestamp(time);
				// The batch code and serial number from the request identify the track row, which
				// is created with state T8 and the current time.
				String batchCode = oipr.getTxLifeRequestJson().getObject().getBatchCode();
				String serialNumber = oipr.getTxLifeRequestJson().getObject().getSerialNumber();
				ClaimOutPutTrack track = new ClaimOutPutTrack();
				track.setSerialNumber(serialNumber);
				track.setBatchCode(batchCode);
				track.setState("T8");
				track.setCreateDate(timestamp);
				claimOutPutTrackDao.create(track);
			}
			if(LOG.isDebugEnabled()){  
				 LOG.debug("添加业务轨迹信息结束！"); 
			}
		} catch (Throwable e) {
			// A ServiceException gives the bare 096 result; other failures keep whatever reply was
			// already built.
			if(e instanceof ServiceException){
				JsonResult result1 = JsonResult.build("096", "其它错误");
				result =  JSONObject.fromObject(result1).toString();
			}else{
				LOG.debug(e.getMessage());
			}
			LOG.error("系统运行异常，请联系系统运维人员！", e);
			LOG.debug(e);
		}finally{
			// Runs on both the success and failure paths and adds the log row with the final reply
			// text.
			queryMessage.setResponseMessage(result);
			queryMessageService.add(queryMessage);
		}
		//返回响应Json字符串
		try {
			if(LOG.isDebugEnabled()){
				LOG.debug("返回数据为：" + result);
			}
			response.reset();
			response.setCharacterEncoding("UTF-8");
			response.setContentType("text/html;charset=UTF-8");
			response.getWriter().write(result);
			if(LOG.isDebugEnabled()){
				LOG.debug("外包商不予立案接口处理结束！");
				LOG.debug("发送的json为："+testJson);
			}
		} catch (IOException e) {
			LOG.debug(e);
			LOG.error("返回数据异常，请联系系统运维人员！", e);
			throw new ServiceException("返回数据异常，请联系系统运维人员！");
		}
		
	}
	/**
	 * 问题件推送接口
	 * 
	 */
	@SuppressWarnings("unchecked")
	@RequestMapping("outPushProblem")
	public void outPushProblem(HttpServletRequest request,HttpServletResponse response){
		// The problem-push interfaces reply with OutTrackResponse wrapped in OutTrackResponseJson.
		OutTrackResponse problemResponse = new OutTrackResponse();
		OutTrackResponseJson problemResponseJson = new OutTrackResponseJson();
		JsonResult js = null;
		String result = "";
		 // Collects the names of missing required fields; a non-empty value rejects the push.
		 String errorMsg = "";
		 //报文记录实体类
	     QueryMessage qm = new QueryMessage();
		// This handler and the two after it share one sequence: filtered parsing, handler lookup,
		// required-field check, a service call, and then log and reply.
		try 
		{
			LOG.debug("外包商问题件推送开始！");
			String requestJson = GetRequestJsonUtil.getRequestJsonString(request);
						
			if(LOG.isDebugEnabled()){
				LOG.debug("请求参数为outPushProblem:" + requestJson);
				 }
			LOG.debug("报文存储");
			// A throwaway User that only supplies a fixed display name for the log row's creator
			// and modifier fields.
			User user = new User();
			user.setRealName("sysUserA");
			qm.setRequestMessage(requestJson);
			qm.setCreateDate(new Timestamp(System.currentTimeMillis()));
			qm.setModifyUser(user.getRealName());
			qm.setCreateUserRealName(user.getRealName());
			qm.setDataVersion(7L);
			LOG.debug("开始解析报文");
			// The filter from OutProblemJsonFilterBuilder is applied while the JSON object is
			// built, before it is mapped onto ProblemRequest.
			JSONObject jsonObject = JSONObject.fromObject(requestJson,OutProblemJsonFilterBuilder.questionLaunchRequestFilter());
			Object bean = JSONObject.toBean(jsonObject, ProblemRequest.class);
			ProblemRequest proRe = (ProblemRequest)bean;	
			//报文返回
			problemResponse.setTransType(proRe.getTxLifeRequestJson().getTransType());
			problemResponse.setTransRefGUID(proRe.getTxLifeRequestJson().getTransRefGUID());
			// The log is keyed by the serial number of the pushed problem.
			qm.setKeyMessage(proRe.getTxLifeRequestJson().getObject().getSerialNumber());
			qm.setMessageType(proRe.getTxLifeRequestJson().getTransType());
			
			LOG.debug("简单校验开始！");
			// The payload is filled in with server-side values before validation and storage.
			OutProblem proPack = proRe.getTxLifeRequestJson().getObject();
			// The handler id found for the transaction type is stored as both the sender and the
			// recipient of the problem.
			String transCode = claimOutProblemDao.getTpaIdByTransCode(proRe.getTxLifeRequestJson().getTransType());
			proPack.setProblemFrom(transCode);
			proPack.setPushTo(transCode);
			// The creation time is set here, so any time supplied in the request does not decide
			// the stored value.
			proPack.setCreateDate(new Timestamp(System.currentTimeMillis()));
			//简单校验
			if(proPack.getSerialNumber() == null  
							|| proPack.getProblemId() == null  
							|| proPack.getInsuredUnits() == null 
							| proPack.getProDetail() == null
							| proPack.getOrganId() == null)
			{
				// Lists the missing fields in a fixed order. For example, a null serialNumber and
				// a null proDetail give 不能为空[serialNumber proDetail].
				errorMsg += "不能为空[";
				if(proPack.getSerialNumber() == null)errorMsg += "serialNumber";
				if(proPack.getProblemId() == null)errorMsg += " problemId";
				if(proPack.getInsuredUnits() == null)errorMsg += " insuredUnits";
				if(proPack.getProDetail() == null)errorMsg += " proDetail";
				if(proPack.getOrganId() == null)errorMsg += " organId";
				errorMsg += "]";
				js = JsonResult.build("001", errorMsg);
				
			}
			// Any message rejects the push with code 001, and nothing is written to the problem
			// tables.
			if(errorMsg != null && !errorMsg.equals(""))
			{
				problemResponse.setTransResult(js);
				problemResponseJson.setTxLifeResponse(problemResponse);
				result = JSONObject.fromObject(problemResponseJson).toString();
			}
			else
			{
				LOG.debug("校验结束,开始数据入库~");	
				
				// The service stores the whole problem package; only when it returns normally is
				// the log state set to Y.
				claimOutProblemService.insertProBatch(proPack);
			
				LOG.debug("数据入库结束~");
				qm.setState("Y");
				JsonResult jsonResult = JsonResult.build("000", "success");
				//返回信息设置
				problemResponse.setTransResult(jsonResult);
				problemResponseJson.setTxLifeResponse(problemResponse);
				result = JSONObject.fromObject(problemResponseJson).toString();
			}
		} catch (Throwable e) {
			if(e instanceof ServiceException){
				e.printStackTrace();
			}else{
				LOG.debug(e.getMessage());
			}
			// Every failure returns 096 with a generic text; the cause goes to the log row's stack
			// field.
			JsonResult jsr = JsonResult.build("096", "其它错误");
			problemResponse.setTransResult(jsr);			
			problemResponseJson.setTxLifeResponse(problemResponse);
			result = JSONObject.fromObject(problemResponseJson).toString();
			qm.setStackError(e.getMessage());
			LOG.error("系统运行异常，请联系系统运维人员！", e);
			LOG.debug(e);
		}
		finally{
			
			
			// Runs on the success, rejection and error paths, adding one log row with the final
			// reply.
			LOG.debug("报文存储");
			User user = new User();
			user.setRealName("sysUserA");
			qm.setResponseMessage(result);
			qm.setCreateDate(new Timestamp(System.currentTimeMillis()));
			qm.setModifyUser(user.getRealName());
			qm.setCreateUserRealName(user.getRealName());
			qm.setDataVersion(7L);
			queryMessageService.add(qm);
		}
		// The reply is written after the log row is stored; a write failure becomes a
		// ServiceException.
		try {
			if(LOG.isDebugEnabled()){
				LOG.debug("返回数据为：" + result);
				 }
			//返回响应Json字符串
			response.reset();
			response.setCharacterEncoding("UTF-8");
			response.setContentType("text/html;charset=UTF-8");
			response.getWriter().write(result);
			if(LOG.isDebugEnabled()){
				LOG.debug("外包商案件号推送处理结束！");
				LOG.debug("发送的json为："+result);
				 }
		} catch (IOException e) {
			LOG.debug(e);
			LOG.error("返回数据异常，请联系系统运维人员！", e);
			throw new ServiceException("返回数据异常，请联系系统运维人员！");
		}
		
	}
	/**
	 * 外包商处理意见返回接口
	 * 
	 * 
	 */
	@SuppressWarnings("unchecked")
	@RequestMapping("meDealProblem")
	public void meDealProblem(HttpServletRequest request,HttpServletResponse response){
		// Handles the reply to a problem: the same parsing, logging and reply sequence as
		// outPushProblem, ending in an update instead of an insert.
		OutTrackResponse problemResponse = new OutTrackResponse();
		OutTrackResponseJson problemResponseJson = new OutTrackResponseJson();
		JsonResult js = null;
		String result = "";
		 String errorMsg = "";
		 //报文记录实体类
	     QueryMessage qm = new QueryMessage();
		try 
		{
			LOG.debug("外包商获取案件号推送开始！");
			String requestJson = GetRequestJsonUtil.getRequestJsonString(request);
						
			if(LOG.isDebugEnabled()){
				LOG.debug("请求参数为meDealProblem:" + requestJson);
				 }
			LOG.debug("报文存储");
			User user = new User();
			user.setRealName("sysUserA");
			qm.setRequestMessage(requestJson);
			qm.setCreateDate(new Timestamp(System.currentTimeMillis()));
			qm.setModifyUser(user.getRealName());
			qm.setCreateUserRealName(user.getRealName());
			qm.setDataVersion(7L);
			LOG.debug("开始解析报文");
			// Uses the filter for deal requests, so the fields kept from the body differ from
			// those of a problem push.
			JSONObject jsonObject = JSONObject.fromObject(requestJson,OutProblemJsonFilterBuilder.questionDealRequestFilter());
			Object bean = JSONObject.toBean(jsonObject, ProblemRequest.class);
			ProblemRequest proRe = (ProblemRequest)bean;	
			//报文返回
			problemResponse.setTransType(proRe.getTxLifeRequestJson().getTransType());
			problemResponse.setTransRefGUID(proRe.getTxLifeRequestJson().getTransRefGUID());
			qm.setKeyMessage(proRe.getTxLifeRequestJson().getObject().getSerialNumber());
			qm.setMessageType(proRe.getTxLifeRequestJson().getTransType());
			
			LOG.debug("简单校验开始！");
			OutProblem proPack = proRe.getTxLifeRequestJson().getObject();
			// The handler id is stored as both the sender and the recipient, as in outPushProblem.
			String transCode = claimOutProblemDao.getTpaIdByTransCode(proRe.getTxLifeRequestJson().getTransType());
			proPack.setProblemFrom(transCode);
			proPack.setPushTo(transCode);
			// A reply sets the modify time rather than the create time, since it changes an
			// existing problem.
			Timestamp ts = new Timestamp(System.currentTimeMillis());
			proPack.setModifyDate(ts);
			//简单校验
			if(proPack.getSerialNumber() == null  || proPack.getProblemId() == null || proPack.getResult() == null)
				
			{
				// result is required in addition to the serial number and the problem id; missing
				// names appear in that order inside the brackets.
				errorMsg += "不能为空[";
				if(proPack.getSerialNumber() == null)errorMsg += "serialNumber";
				if(proPack.getProblemId() == null)errorMsg += " problemId";
				if(proPack.getResult() == null)errorMsg += " result";
				errorMsg += "]";
				js = JsonResult.build("001", errorMsg);
				
			}
			if(errorMsg != null && !errorMsg.equals(""))
			{
				problemResponse.setTransResult(js);
				problemResponseJson.setTxLifeResponse(problemResponse);
				result = JSONObject.fromObject(problemResponseJson).toString();
			}
			else
			{
				LOG.debug("校验结束,开始跟新数据~");	
				
				// Applies the handling opinion to the existing problem records; state Y is set
				// only after this returns normally.
				claimOutProblemService.updateProBatch(proPack);			
				LOG.debug("数据入库结束~");
				qm.setState("Y");
				JsonResult jsonResult = JsonResult.build("000", "success");
				//返回信息设置
				problemResponse.setTransResult(jsonResult);
				problemResponseJson.setTxLifeResponse(problemResponse);
				result = JSONObject.fromObject(problemResponseJson).toString();
			}
		} catch (Throwable e) {
			LOG .debug(e);
			if(e instanceof ServiceException){
				e.printStackTrace();
			}else{
				LOG.debug(e.getMessage());
			}
			// Every failure returns 096 with a generic text; the cause is stored on the log row.
			JsonResult jsr = JsonResult.build("096", "其它错误");
			problemResponse.setTransResult(jsr);			
			problemResponseJson.setTxLifeResponse(problemResponse);
			result = JSONObject.fromObject(problemResponseJson).toString();
			qm.setStackError(e.getMessage());
			LOG.error("系统运行异常，请联系系统运维人员！", e);
		}
		finally{
			
			
			// Adds one log row with the final reply text, on the success, rejection and error
			// paths alike.
			LOG.debug("报文存储");
			User user = new User();
			user.setRealName("sysUserA");
			qm.setResponseMessage(result);
			qm.setCreateDate(new Timestamp(System.currentTimeMillis()));
			qm.setCreateDate(new Timestamp(System.currentTimeMillis()));
			qm.setModifyUser(user.getRealName());
			qm.setCreateUserRealName(user.getRealName());
			qm.setDataVersion(7L);
			queryMessageService.add(qm);
		}
		try {
			if(LOG.isDebugEnabled()){
				LOG.debug("返回数据为：" + result);
				 }
			//返回响应Json字符串
			response.reset();
			response.setCharacterEncoding("UTF-8");
			response.setContentType("text/html;charset=UTF-8");
			response.getWriter().write(result);
			if(LOG.isDebugEnabled()){
				LOG.debug("外包商案件号推送处理结束！");
				LOG.debug("发送的json为："+result);
				 }
		} catch (IOException e) {
			LOG.debug(e);
			LOG.error("返回数据异常，请联系系统运维人员！", e);
			throw new ServiceException("返回数据异常，请联系系统运维人员！");
		}
		
	}
	/**
	 * 中介回复处理意见
	 * 
	 * 
	 */
	@SuppressWarnings("unchecked")
	@RequestMapping("outConfirmProblem")
	public void outConfirmProblem(HttpServletRequest request,HttpServletResponse response){
		// Handles the confirmation of a problem, following the same sequence as outPushProblem
		// with its own filter and service call.
		OutTrackResponse problemResponse = new OutTrackResponse();
		OutTrackResponseJson problemResponseJson = new OutTrackResponseJson();
		JsonResult js = null;
		String result = "";
		 String errorMsg = "";
		 //报文记录实体类
	     QueryMessage qm = new QueryMessage();
		try 
		{
			LOG.debug("外包商获取案件号推送开始！");
			String requestJson = GetRequestJsonUtil.getRequestJsonString(request);
						
			if(LOG.isDebugEnabled()){
				LOG.debug("请求参数为outConfirmProblem:" + requestJson);
				 }
			LOG.debug("报文存储");
			User user = new User();
			user.setRealName("sysUserA");
			qm.setRequestMessage(requestJson);
			qm.setCreateDate(new Timestamp(System.currentTimeMillis()));
			qm.setModifyUser(user.getRealName());
			qm.setCreateUserRealName(user.getRealName());
			qm.setDataVersion(7L);
			LOG.debug("开始解析报文");
			// Parses with the confirm filter, so only the fields that filter keeps are mapped onto
			// ProblemRequest.
			JSONObject jsonObject = JSONObject.fromObject(requestJson,OutProblemJsonFilterBuilder.questionConfirmRequestFilter());
			Object bean = JSONObject.toBean(jsonObject, ProblemRequest.class);
			ProblemRequest proRe = (ProblemRequest)bean;	
			//报文返回
			problemResponse.setTransType(proRe.getTxLifeRequestJson().getTransType());
			problemResponse.setTransRefGUID(proRe.getTxLifeRequestJson().getTransRefGUID());
			qm.setKeyMessage(proRe.getTxLifeRequestJson().getObject().getSerialNumber());
			qm.setMessageType(proRe.getTxLifeRequestJson().getTransType());
			
			LOG.debug("简单校验开始！");
			OutProblem proPack = proRe.getTxLifeRequestJson().getObject();
			// The handler id is stored as both the sender and the recipient, and the modify time
			// is taken from the server clock.
			String transCode = claimOutProblemDao.getTpaIdByTransCode(proRe.getTxLifeRequestJson().getTransType());
			Timestamp ts = new Timestamp(System.currentTimeMillis());
			proPack.setModifyDate(ts);
			proPack.setProblemFrom(transCode);
			proPack.setPushTo(transCode);
			//简单校验
			if(proPack.getSerialNumber() == null  || proPack.getProblemId() == null)
			{
				// Only the serial number and the problem id are required here.
				errorMsg += "不能为空[";
				if(proPack.getSerialNumber() == null)errorMsg += "serialNumber";
				if(proPack.getProblemId() == null)errorMsg += " problemId";
				errorMsg += "]";
				js = JsonResult.build("001", errorMsg);
				
			}
			if(errorMsg != null && !errorMsg.equals(""))
			{
				problemResponse.setTransResult(js);
				problemResponseJson.setTxLifeResponse(problemResponse);
				result = JSONObject.fromObject(problemResponseJson).toString();
			}
			else
			{
				LOG.debug("校验结束,开始跟新数据~");	
				// The confirmation is applied by the service; state Y follows only if it returns
				// normally.
				claimOutProblemService.confirmProBatch(proPack);
				LOG.debug("数据入库结束~");
				qm.setState("Y");
				JsonResult jsonResult = JsonResult.build("000", "success");
				//返回信息设置
				problemResponse.setTransResult(jsonResult);
				problemResponseJson.setTxLifeResponse(problemResponse);
				result = JSONObject.fromObject(problemResponseJson).toString();
			}
		} catch (Throwable e) {
			LOG .debug(e);
			if(e instanceof ServiceException){
				e.printStackTrace();
			}else{
				LOG.debug(e.getMessage());
			}
			// Every failure returns 096 with a generic text; the cause is stored on the log row.
			JsonResult jsr = JsonResult.build("096", "其它错误");
			problemResponse.setTransResult(jsr);			
			problemResponseJson.setTxLifeResponse(problemResponse);
			result = JSONObject.fromObject(problemResponseJson).toString();
			qm.setStackError(e.getMessage());
			LOG.error("系统运行异常，请联系系统运维人员！", e);
		}
		finally{
			
			
			LOG.debug("报文存储");
			User user = new User();
			user.setRealName("sysUserA");
			qm.setResponseMessage(result);
			qm.setCreateDate(new Timestamp(System.currentTimeMillis()));
			qm.setCreateDate(new Timestamp(System.currentTimeMillis()));
			qm.setModifyUser(user.getRealName());
			qm.setCreateUserRealName(user.getRealName());
			qm.setDataVersion(7L);
			queryMessageService.add(qm);
		}
		try {
			if(LOG.isDebugEnabled()){
				LOG.debug("返回数据为：" + result);
				 }
			//返回响应Json字符串
			response.reset();
			response.setCharacterEncoding("UTF-8");
			response.setContentType("text/html;charset=UTF-8");
			response.getWriter().write(result);
			if(LOG.isDebugEnabled()){
				LOG.debug("外包商案件号推送处理结束！");
				LOG.debug("发送的json为："+result);
				 }
		} catch (IOException e) {
			LOG.debug(e);
			LOG.error("返回数据异常，请联系系统运维人员！", e);
			throw new ServiceException("返回数据异常，请联系系统运维人员！");
		}
		
	}
	
	// 更新或者保存问题件信息
	public Long saveProblemMsg(HttpSession session,HttpServletRequest request, ClaimOutProblem entity,String updated){
		
		// Needs a logged-in user, whose organ and user name are written onto new records.
		User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		Timestamp now = new Timestamp(System.currentTimeMillis());
		// The id is taken from outProblemId first, so both branches below look up the same key.
		entity.setId(entity.getOutProblemId());
		// When sublist JSON is supplied, the main problem is saved first and the detail rows are
		// then added under it; without JSON, only the single problem record is added or updated.
		if (updated != null) {
			LOG.debug("新增总问题件信息" + entity);
			// An id that is null or has no matching record leads to an insert; otherwise the
			// existing record is updated.
			if (entity.getOutProblemId() == null || claimOutProblemService.getEntity(entity.getOutProblemId()) == null) {
				// 设置总问题件信息
				entity.setOrgCode(user.getOrganId());
				entity.setCreateUser(user.getUserName());
				entity.setModifyUser(user.getUserName());
				entity.setCreateDate(now);
				entity.setModifyDate(now);
				entity.setDelFlag("0");
				// New records start with state 0 and delete flag 0.
				entity.setState("0");
				entity = claimOutProblemService.add(entity);
			} else {
				entity.setModifyUser(user.getUserName());
				entity.setModifyDate(now);
				entity.setId(entity.getOutProblemId());
				entity = claimOutProblemService.update(entity);
			}
			// The saved parent is loaded again by id before the detail rows are attached to it.
			ClaimOutProblem outProblem = claimOutProblemService.findByPrimaryKey(entity.getId());
			// The createDate and modifyDate properties in the submitted rows are skipped during
			// conversion.
			JsonConfig config = new JsonConfig();
			config.setExcludes(new String[] { "createDate", "modifyDate" });
			// updated must be a JSON array text; each element becomes one ClaimOutProblemSublist
			// row.
			JSONArray array = JSONArray.fromObject(updated, config);
			// json-lib fills a typed array with one element per array entry.
			ClaimOutProblemSublist[] Rulesettings = (ClaimOutProblemSublist[]) JSONArray.toArray(array, ClaimOutProblemSublist.class);
			// The detail rows are stored under the parent for the current user.
			claimOutProblemService.sublistAdd(user, outProblem, Rulesettings);
			return outProblem.getId();
		} else {
			// 添加或者更新
			if (entity.getId() == null || claimOutProblemService.getEntity(entity.getId()) == null) {
				// 添加
				LOG.debug("新增信息" + entity);
				// 设置单独问题件信息
				entity.setOrgCode(user.getOrganId());
				// The single-record insert uses the same defaults as the main-problem insert
				// above.
				entity.setCreateUser(user.getUserName());
				entity.setModifyUser(user.getUserName());
				entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
				entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
				entity.setDelFlag("0");
				entity.setState("0");
				entity = claimOutProblemService.add(entity);
			} else {
				entity.setModifyUser(user.getUserName());
				entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
				// Only the modifier and the modify time are refreshed on update; the other values
				// come from the bound entity.
				entity = claimOutProblemService.update(entity);
			}
			// Returns the id of the added or updated record.
			return entity.getId();
		}
	}
	/**
	 * 获取外包字典
	 */
	@RequestMapping("outDataDic")
	@ResponseBody
	public Object outDataDic(HttpSession session,HttpServletRequest request) {
		// Returns the handler list under the outCompany key, with one extra entry added for this
		// system.
		LOG.debug("查询的外包字典开始");
		// The DAO must return a modifiable list, because an entry is appended to it below.
		List<AuDataDic> outAuDataDic = claimAcceptInfoDao.getDataDicList();
		AuDataDic dic = new AuDataDic();
		dic.setId("0");
		dic.setText("医保通");
		// The extra entry has id 0 and is appended after the handlers loaded from the database.
		outAuDataDic.add(dic);
		
		// The list is wrapped in a map so that the page receives it under the outCompany key.
		Map<String,List<AuDataDic>> map = new HashMap<>();
		map.put("outCompany", outAuDataDic);
		
		return map;
	}
	
	/**
	 * Builds the parameter-driven conditions for the sent-problem list.
	 */
	private String problemQueryAllList(final HttpServletRequest qca) {
		// backFlag true returns an empty string, which drops every search parameter from the
		// condition.
		if ("true".equals(qca.getParameter("backFlag"))) {// 在从页面修改内容后返回队列时不使用搜索条件
			return "";
		} else {
			// An anonymous QueryBuilder fills conditions from this request; build() joins them
			// into the condition text.
			return (new QueryBuilder() {
				@Override
				public void andCondition() {
					// Each entry pairs a request parameter with an operator prefix, a suffix and a
					// column. problemFrom is bound to both SPONSOR_ID and out_id, and the end date
					// uses a strict less-than.
					conditions = new String[] {
							pushCondition(qca, "serialNumber", "= '", "'", "serial_Number"),//任务号或报案号
							pushCondition(qca, "policyCode", "= '", "'", "policy_Code"),// 保单号
							pushCondition(qca, "companyName", "= '", "'", "company_name"),// 企业名称
							pushCondition(qca, "belongId", "= '", "'", "BELONG_ID"),// 问题件归属
							pushCondition(qca, "proState", "= '", "'", "state"),// 问题件状态
							pushCondition(qca, "problemFrom", "= '", "'", "SPONSOR_ID"),// 问题件发起方
							pushCondition(qca, "search_dealVerdict", "= '", "'", "DEAL_VERDICT"),// 处理意见
							pushCondition(qca, "allOrApart", "= '", "'", "ALL_OR_APART"),// 全案或部分
							pushCondition(qca, "problemFrom", "= '", "'", "out_id"),// 外包商
							pushCondition(qca, "claimAcceptDateStart", ">=to_date('", "','YYYY-MM-DD')", "GIVEOUT_DATE"),// 起始日期
							pushConditionEndDate(qca, "claimAcceptDateEnd", "<to_date('", "','YYYY-MM-DD')", "GIVEOUT_DATE"),// 结束日期
							pushCondition(qca, "translationsOfStart", ">='", "' ","translations_of"),// 转交开始时间
							pushCondition(qca, "translationsOfEnd", "<='", "'","translations_of"), // 转交结束时间
					};
				}
			}
					.build());
		}
	}
	
	/**
	 * The receive-side version of the list conditions. backFlag true again clears every condition.
	 */
	private String problemQueryAcceptAllList(final HttpServletRequest qca) {
		if ("true".equals(qca.getParameter("backFlag"))) {// 在从页面修改内容后返回队列时不使用搜索条件
			return "";
		} else {
			return (new QueryBuilder() {
				@Override
				public void andCondition() {
					// The same parameters as problemQueryAllList, without the out_id condition.
					conditions = new String[] {
							pushCondition(qca, "serialNumber", "= '", "'", "serial_Number"),//任务号或报案号
							pushCondition(qca, "policyCode", "= '", "'", "policy_Code"),// 保单号
							pushCondition(qca, "companyName", "= '", "'", "company_name"),// 企业名称
							pushCondition(qca, "belongId", "= '", "'", "BELONG_ID"),// 问题件归属
							pushCondition(qca, "proState", "= '", "'", "state"),// 问题件状态
							pushCondition(qca, "problemFrom", "= '", "'", "SPONSOR_ID"),// 问题件发起方
							pushCondition(qca, "search_dealVerdict", "= '", "'", "DEAL_VERDICT"),// 处理意见
							pushCondition(qca, "allOrApart", "= '", "'", "ALL_OR_APART"),// 全案或部分
							pushCondition(qca, "claimAcceptDateStart", ">=to_date('", "','YYYY-MM-DD')", "giveout_date"),// 起始日期
							pushConditionEndDate(qca, "claimAcceptDateEnd", "<to_date('", "','YYYY-MM-DD')", "giveout_date"),// 结束日期
							pushCondition(qca, "translationsOfStart", ">='", "' ","translations_of"),// 转交开始时间
							pushCondition(qca, "translationsOfEnd", "<='", "'","translations_of"), // 转交结束时间
					};
				}
			}
					.build());
		}
	}
	
	/**
	 * Builds the conditions for the problem detail list; backFlag true returns an empty string.
	 */
	private String problemAccidentsQueryAllList(final HttpServletRequest qca) {
		if ("true".equals(qca.getParameter("backFlag"))) {// 在从页面修改内容后返回队列时不使用搜索条件
			return "";
		} else {
			return (new QueryBuilder() {
				@Override
				public void andCondition() {
					// Both end dates here use less-than-or-equal, unlike the strict less-than of
					// the two problem lists.
					conditions = new String[] {
							pushCondition(qca, "serialCode", "= '", "'", "SERIAL_CODE"),// 流水号
							pushCondition(qca, "name", "= '", "'", "NAME"),// 被保险人
							pushCondition(qca, "idType", "= '", "'", "ID_TYPE"),// 证件类型
							pushCondition(qca, "idNumber", "= '", "'", "ID_NUMBER"),// 证件号
							pushCondition(qca, "dealVerdict", "= '", "'", "DEAL_VERDICT"),// 处理意见
							pushCondition(qca, "state", "= '", "'", "STATE"),// 问题件状态
							pushCondition(qca, "outProblemId", "= '", "'", "out_problem_id"),// 总问题件id
							pushCondition(qca, "validateDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),// 创建起始日期
							pushConditionEndDate(qca, "validateDateEnd", "<=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),// 创建结束日期
							pushCondition(qca, "disposeDateStart", ">=to_date('", "','YYYY-MM-DD')", "DEAL_DATE"),// 处理起始日期
							pushConditionEndDate(qca, "disposeDateEnd", "<=to_date('", "','YYYY-MM-DD')", "DEAL_DATE"),// 处理结束日期
					};
				}
			}
					.build());
		}
	}
	
	/**
	 * Accepts asc or desc in any letter case, ignoring spaces around it; for example, " Desc "
	 * passes, while "descending" fails.
	 */
	private static boolean isSortDirection(String order) {
		String value = order.trim();
		return "asc".equalsIgnoreCase(value) || "desc".equalsIgnoreCase(value);
	}
	
	/**
	 * The whole string must consist of letters, digits, underscores or dots. For example, dealDate
	 * passes, while "deal_date desc" fails because of the space, and an empty string fails because
	 * of the plus.
	 */
	private static boolean isSortFieldName(String sort) {
		return sort.matches("[A-Za-z0-9_.]+");
	}
}
