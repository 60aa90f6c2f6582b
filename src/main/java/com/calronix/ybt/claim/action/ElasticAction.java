/*
 * Accepts an XML push of ReportCase data from an elastic-platform flow and replies in XML. The
 * parsed ReportCase goes to ClaimAcceptInfoService.elasticDeal, whose returned batch number
 * decides the outcome. A null batch number gives a "096" reply. A non-null one gives a "200" reply
 * preceded by a batchNo element. Exceptions become "096" replies, and the reply is written in a
 * separate step that converts write failures into ServiceException.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.ybt.claim.entity.ReportCase;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.httpclient.entity.TXLifeResponse;
import com.calronix.ybt.httpclient.entity.TransResult;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * (理赔->系统集成->弹性平台接口) ElasticAction
 */
@Controller
@RequestMapping("/ElasticAction")
public class ElasticAction extends BaseAction{

	private Log LOG = LogFactory.getLog(ElasticAction.class);

	@Autowired(required = true)
	private ClaimAcceptInfoService acceptService;

	/**
	 * 核心系统医保通保单弹性平台分流信息推送
	 * 
	 * @name elasticTerrace
	 * @mapping elasticTerrace
	 */
	@RequestMapping(value = "elasticTerrace")
	public void elasticTerrace(HttpServletRequest request, HttpServletResponse response) {
		// A new helper per request builds the header object, parses the request and assembles the
		// reply XML.
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		String result = "";
		String resultBody = "";

		TXLifeResponse txLifeResponse = xmlHandleUtils.validateAndSetHeader(request, response);
		String errorMsg="";
		// Starts as success; only a null batch number from elasticDeal replaces it with "096".
		TransResult transResult=TransResult.build("200", "同步成功");
		try {
			LOG.debug("接收核心系统医保通保单弹性平台分流信息推送开始！");
			String requestXML = xmlHandleUtils.preRequestXML(request);
			if (LOG.isDebugEnabled()) {
				LOG.debug(new StringBuilder().append("请求参数为:").append(requestXML).toString());
			}
			Object obj = xmlHandleUtils.getRequestObj(requestXML, ReportCase.class);
			// The cast assumes the parsed object is a ReportCase; a ClassCastException would land
			// in the Throwable handler as a "096" reply.
			ReportCase temp = (ReportCase)obj;
			String batchNo=acceptService.elasticDeal(temp);
			if(batchNo==null){
				transResult=TransResult.build("096", "其它错误!");
			}
			result = xmlHandleUtils.buildReturnXML(transResult);
			if(batchNo!=null){
				// For example, batch number B1 yields "<batchNo>B1</batchNo>" followed by the
				// return XML, all inside the same wrapper.
				result = new StringBuilder("<batchNo>").append(batchNo).append("</batchNo>").append(result).toString();
			}
			result = xmlHandleUtils.buildResultXML(txLifeResponse,new StringBuilder(String.valueOf(resultBody)).append(result).toString());
		} catch (Throwable e) {
			// Only a ServiceException has its message shown in the reply; all other errors get
			// fixed text.
			if (e instanceof ServiceException) {
				result = xmlHandleUtils.buildReturnXML("096", new StringBuilder().append("系统运行异常，请联系系统运维人员,").append(e.getMessage()).toString());
			} else {
				result = xmlHandleUtils.buildReturnXML("096", "系统运行异常，请联系系统运维人员！");
			}
			result = xmlHandleUtils.buildResultXML(txLifeResponse, result);
			LOG.error("系统运行异常，请联系系统运维人员！", e);
		}
		try {
			if (LOG.isDebugEnabled()) {
				LOG.debug(new StringBuilder().append("返回数据为：").append(result).toString());
			}
			// reset discards anything buffered so far, so only the final reply text is sent.
			response.reset();
			response.setContentType("UTF-8");
			response.getWriter().write(result);
			if (LOG.isDebugEnabled()) {
				LOG.debug("弹性平台息推送处理结束！");
				LOG.debug(new StringBuilder().append("发送的XML为：").append(result).toString());
			}
		} catch (IOException e) {
			LOG.error("返回数据异常，请联系系统运维人员！", e);
			// A failed write is logged and rethrown, because no reply can carry it.
			throw new ServiceException("返回数据异常，请联系系统运维人员！");
		}
	}
}
