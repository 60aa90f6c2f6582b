/*
 * Posts the merged request XML to the URL chosen by the request's transaction type and unmarshals
 * the reply with XmlHandleUtils. A QueryMessage record is built alongside the call. When the map
 * is non-empty, it gets the key, type, request and response, or the failure details. On any
 * exception inside the try, the error is logged and rethrown as ServiceException. The finally
 * block hands the record to queryMessageService on both success and failure.
 */
package com.calronix.ybt.httpclient.service.impl;

import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.httpclient.entity.TXLifeRequest;
import com.calronix.ybt.httpclient.service.Communication;
import com.calronix.ybt.httpclient.util.ClientConfiguration;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @remarks httpClient实现通信
 */
@Service("communicationHttpClient")
public  class CommunicationHttpClientImpl implements Communication {
	private Log LOG = LogFactory.getLog(CommunicationHttpClientImpl.class);
	

	@Autowired
	private ClientConfiguration clientConfiguration;
	
	@Autowired(required=true)
	private QueryMessageService queryMessageService;
	
	/**
	 * Sent as the SystemCode header on every request.
	 */
	@Value("${ESB_SYSTEM_CODE}")
	private String SystemCode;
	@Value("${ESB_CONTENT_TYPE}")
	private String contentType;
	/**
	 * Nested lookup: the outer key "serviceUrlsMap" holds an inner map from transaction type to
	 * target URL.
	 */
	@Autowired
	@Qualifier("serviceUrlsMap")
	private Map<String,Map<String,String>> serviceUrlsMap;
	
	@Override
	public Object submit(TXLifeRequest request,String businessXML,Map<String,Object> map,Class... classesToBeBound) {
		//消息日志记录表属性
		QueryMessage qM = new QueryMessage();
		// A non-empty map switches on the record's logging fields. With an empty map these stay
		// unset, but the record is still saved in the finally block.
		if(map.size() != 0){
			qM.setKeyMessage((String)map.get("keyMessage"));
			qM.setMessageType((String)map.get("messageType"));
			qM.setCreateDate(new Timestamp(System.currentTimeMillis()));
		}
		
		//创建https client
		CloseableHttpClient httpclient = clientConfiguration.createHttpsClient();
		//创建post请求
		HttpPost httpPost = new HttpPost(serviceUrlsMap.get("serviceUrlsMap").get(request.getTransType()).toString());
		//添加报头参数
		httpPost.setHeader("Content-Type", "text/xml;charset="+contentType);
		// The transaction type is sent as ServiceCode and is also the key that selected the URL.
		httpPost.setHeader("ServiceCode", request.getTransType());
		httpPost.setHeader("SystemCode", SystemCode);
		httpPost.setHeader("MessageID", request.getTransRefGUID());
		if(LOG.isDebugEnabled()){
			LOG.debug("httpPost:"+httpPost+",SystemCode:"+SystemCode+",ServiceCode:"+request.getTransType()+",MessageID"+request.getTransRefGUID());
		}
		//创建xml处理工具
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		//将交易信息和业务报文合并
		String xml = xmlHandleUtils.joinXml(request,businessXML);
		if(LOG.isDebugEnabled()){
			LOG.debug("请求的XML为："+xml);
		}
		if(map.size() != 0){
			qM.setRequestMessage(xml);
		}
		
		//将报文放入实体
		HttpEntity entity = new StringEntity(xml, contentType);
		if(LOG.isDebugEnabled()){
			LOG.debug("httpPost:"+httpPost+",SystemCode:"+SystemCode+",ServiceCode:"+request.getTransType()+",MessageID"+request.getTransRefGUID());
		}
		// The body is encoded with the same contentType charset that the Content-Type header
		// names.
		httpPost.setEntity(entity);//将请求报文放入Entity
		//创建http上下文请求信息
		HttpClientContext context = HttpClientContext.create();
		try {
			// A new HttpClientContext is created for each call, so no state is shared between
			// calls.
			CloseableHttpResponse response = httpclient.execute(httpPost, context);
			// contentType serves only as the fallback charset when the response does not declare
			// one.
			String content = EntityUtils.toString(response.getEntity(), contentType);//获得返回的报文
			if(LOG.isDebugEnabled()){
				LOG.debug("接收到的原始XML为："+content);
			}
			if(map.size() != 0){
				qM.setResponseMessage(content);
			}
			//将返回的xml解析成对象
			Object obj = xmlHandleUtils.getReturnObj(content, classesToBeBound);
			if(LOG.isDebugEnabled()){
				LOG.debug("解析的对象为："+obj);
			}
			// State and modify date are set even when the map is empty. The finally block runs
			// add(qM) before the result reaches the caller.
			qM.setState("Y");
			qM.setModifyDate(new Timestamp(System.currentTimeMillis()));
			return obj;
		} catch (ClientProtocolException e) {
			// ClientProtocolException extends IOException, so this catch must come before the
			// IOException one or it could never be reached.
			StringWriter sw = new StringWriter();
			if(map.size() != 0){
				qM.setState("N");
				qM.setErrorMessage("xml文处理出错");
				qM.setModifyDate(new Timestamp(System.currentTimeMillis()));
				// The record's toString plus "end" is written ahead of the stack trace, so the
				// stored trace opens with the request summary.
				sw.write(qM.toString() + "end\n");
			}
			e.printStackTrace(new PrintWriter(sw, true));
			if(map.size() != 0){
				qM.setStackError(sw.toString());
			}
			LOG.error("连接服务器异常"+sw);
			// The thrown message carries the full text, record summary included when the map is
			// non-empty.
			throw new ServiceException("连接服务器异常"+sw.toString());
		} catch (IOException e) {
			StringWriter sw = new StringWriter();
			if(map.size() != 0){
				qM.setState("N");
				qM.setErrorMessage("xml报文处理出错");
				qM.setModifyDate(new Timestamp(System.currentTimeMillis()));
				sw.write(qM.toString() + "end\n");
			}
			e.printStackTrace(new PrintWriter(sw, true));
			if(map.size() != 0){
				qM.setStackError(sw.toString());
			}
			LOG.error("连接服务器异常,IO读写异常"+sw);
			throw new ServiceException("连接服务器异常"+sw.toString());
		} catch (Exception e) {
			StringWriter sw = new StringWriter();
			if(map.size() != 0){
				qM.setState("N");
				qM.setErrorMessage("xml报文处理出错");
				qM.setModifyDate(new Timestamp(System.currentTimeMillis()));
				sw.write(qM.toString() + "end\n");
			}
			e.printStackTrace(new PrintWriter(sw, true));
			if(map.size() != 0){
				qM.setStackError(sw.toString());
			}
			LOG.error("连接服务器异常,IO读写异常"+sw.toString());
			throw new ServiceException("连接服务器异常"+sw.toString());
		} finally{
			// Runs on return and on every exception path. If add itself throws, that exception
			// replaces the returned object or the ServiceException.
			queryMessageService.add(qM);
		}
	}
	
	
}
