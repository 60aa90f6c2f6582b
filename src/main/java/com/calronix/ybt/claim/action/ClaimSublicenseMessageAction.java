/*
 * Receives an XML sublicense-sync message over HTTP and answers with XML. The request text is
 * unmarshalled into a TXLifeAuthInfo object and passed to ClaimSublicenseMessageService together
 * with a QueryMessage record. The service's TransResult becomes the reply, and the request and
 * reply are stored together. Any Throwable in that path is turned into a "096" reply instead.
 * Whichever reply was built is then written in a separate step, where a write failure surfaces as
 * ServiceException.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.ybt.claim.entity.AuthInfo;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.ClaimSublicenseMessageService;
import com.calronix.ybt.claim.service.IssueTransService;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.httpclient.entity.TXLifeAuthInfo;
import com.calronix.ybt.httpclient.entity.TXLifeResponse;
import com.calronix.ybt.httpclient.entity.TransResult;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;

import java.io.IOException;
import java.sql.Timestamp;

import javax.net.ssl.SSLProtocolException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * (理赔->系统集成->转授权信息同步) ClaimSublicenseMessageAction
 */
@Controller
@RequestMapping("/ClaimSublicenseMessageAction")
public class ClaimSublicenseMessageAction extends BaseAction{

	/**
	 * Logs the request and reply XML only at debug level, and logs every failure with its stack
	 * trace.
	 */
	private Log LOG = LogFactory.getLog(ClaimSublicenseMessageAction.class);

	@Autowired(required = true)
	private ClaimSublicenseMessageService claimSublicenseMessageService;
	@Autowired(required = true)
	private QueryMessageService queryMessageService;
	
	@Autowired(required = true)
	private IssueTransService issueTransService;

	/**
	 * 转授权信息同步接口
	 * 
	 * @name sublicenseMessage
	 * @mapping sublicenseMessage
	 */
	@RequestMapping(value = "sublicenseMessage")
	public void sublicenseMessage(HttpServletRequest request, HttpServletResponse response, AuthInfo entity, Long id) {
		// A new helper per request builds the response header object, reads and unmarshals the
		// request, and assembles both success and error replies.
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		String result = "";
		String resultBody = "";

		// Called outside the try block, so an exception here skips the "096" handler and leaves
		// the method before any reply is written here.
		TXLifeResponse txLifeResponse = xmlHandleUtils.validateAndSetHeader(request, response);
		try {
			LOG.debug("转授权信息同步接口推送开始！");
			String requestXML = xmlHandleUtils.preRequestXML(request);
			if (LOG.isDebugEnabled()) {
				LOG.debug(new StringBuilder().append("请求参数为:").append(requestXML).toString());
			}
			//报文存入数据库
			QueryMessage queryMessage = new QueryMessage();
			// The raw request XML is kept on the record before unmarshalling, but the record is
			// only saved further down, after a reply has been built.
			queryMessage.setRequestMessage(requestXML);
			queryMessage.setCreateDate(new Timestamp( System.currentTimeMillis()));
			
			Object obj = xmlHandleUtils.unmarshal(requestXML, TXLifeAuthInfo.class);
			// The service gets both the parsed message and the record; the TransResult it returns
			// is what decides the code and text of the reply.
			TransResult transResult = this.claimSublicenseMessageService.insert(obj, queryMessage);
			//打包返回
			result = xmlHandleUtils.buildReturnXML(transResult);
			// resultBody is always "", so the body handed to the wrapper is just the return XML
			// from the line above.
			result = xmlHandleUtils.buildResultXML(txLifeResponse,new StringBuilder(String.valueOf(resultBody)).append(result).toString());
			
			queryMessage.setResponseMessage(result);
			// Runs only on the success path, so a request that fails anywhere above is logged but
			// never stored.
			queryMessageService.add(queryMessage);
		} catch (Throwable e) {
			// 全局异常捕捉，处理各类异常
			if (e instanceof SSLProtocolException) {
				// Only an SSLProtocolException has its message appended to the fixed text; every
				// error reply uses code "096".
				result = xmlHandleUtils.buildReturnXML("096", new StringBuilder().append("系统运行异常，请联系系统运维人员,").append(e.getMessage()).toString());
			} else {
				result = xmlHandleUtils.buildReturnXML("096", "系统运行异常，请联系系统运维人员！");
			}
			result = xmlHandleUtils.buildResultXML(txLifeResponse, result);
			LOG.error("系统运行异常，请联系系统运维人员！", e);
		}
		// Both the success reply and the error reply reach this write step.
		try {
			if (LOG.isDebugEnabled()) {
				LOG.debug(new StringBuilder().append("返回数据为：").append(result).toString());
			}
			// reset discards any buffered body, status and headers before the reply text is
			// written.
			response.reset();
			response.setContentType("UTF-8");
			response.getWriter().write(result);
			if (LOG.isDebugEnabled()) {
				LOG.debug("转授权信息同步接口推送处理结束！");
				LOG.debug(new StringBuilder().append("发送的XML为：").append(result).toString());
			}
		} catch (IOException e) {
			LOG.error("返回数据异常，请联系系统运维人员！", e);
			// A failed write cannot be reported in the reply, so it is logged and rethrown to the
			// caller.
			throw new ServiceException("返回数据异常，请联系系统运维人员！");
		}
		
	}
	
}
