/*
 * Sends one request object as a JSON POST to a service endpoint and turns the JSON reply into an
 * instance of the caller's class. The endpoint URL is looked up by service code in the injected
 * URL map, and the headers carry the service code, this system's code and a fresh message id. A
 * QueryMessage record collects the request, the response, a state flag and any stack trace, and
 * once the try block is entered it is saved in finally whether the call succeeded or failed. Any
 * failure inside the try is rethrown as a RuntimeException that carries only the original message.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.ClaimHttpClient;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.httpclient.util.ClientConfiguration;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.util.Map;
import java.util.UUID;

import net.sf.ezmorph.object.DateMorpher;
import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;
import net.sf.json.util.JSONUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpResponse;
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
 * Restful请求工具类 
 */

@Service("claimHttpClientImpl")
public class ClaimHttpClientImpl implements ClaimHttpClient{
     private Log LOG = LogFactory.getLog(ClaimHttpClientImpl.class);
     
     @Autowired(required = true)
     private QueryMessageService queryMessageService;
     
     @Autowired(required = true)
     private QrtzTriggersService qrtzTriggersService;
     
	 // 配置文件读取
  	@Autowired
  	private ClientConfiguration clientConfiguration;
  	
  	/**
  	 * Sent as the SystemCode header on every request.
  	 */
  	@Value("${ESB_SYSTEM_CODE}")
  	private String SystemCode;
  	
  	/**
  	 * Used only as the charset part of the Content-Type header; the body itself is always encoded
  	 * as UTF-8 further down.
  	 */
  	@Value("${ESB_CONTENT_TYPE}")
  	private  String contentType;
  	
  	/**
  	  * spring注入的服务地址表
  	  * 外层 key 为 serviceUrlsMap，内层 key 为 ServiceCode，value 为服务 URL
  	  */
  	@Autowired
  	@Qualifier("serviceUrlsMap")
  	private  Map<String,Map<String, String>> serviceUrlsMap;
  		
	
    /** 
     *   以 HTTP POST 方式提交 JSON 报文，并将 JSON 响应转换为业务对象
     * @param object 请求参数对象
     * @param ServiceCode 服务识别码
     * @param map  报文记录信息（keyMessage、messageType），为空时只记录状态
     * @param clazz  响应转换的目标类型
     * @param jc  JSON 转换配置，可为空
     * @return 业务对象
     */ 
	@Override
	public  Object submit(Object object,String ServiceCode,Map<String,Object> map,Class clazz,JsonConfig jc){
		//创建消息实体
		QueryMessage queryMessage=new QueryMessage();			
		// map must not be null, since size() is called on it; with an empty map the key, type and
		// create date stay unset, and a successful call then saves a record holding only state and
		// modify date.
		if(map.size()!=0){
			queryMessage.setKeyMessage((String) map.get("keyMessage"));
			//消息类型
			queryMessage.setMessageType((String) map.get("messageType"));
			//创建时间
			queryMessage.setCreateDate(new Timestamp(System.currentTimeMillis()));		
		}																									
		
		// A new client is built on every call and is closed in finally.
		CloseableHttpClient httpclient =clientConfiguration.createHttpsClient();
		
		 System.out.println(serviceUrlsMap.get("serviceUrlsMap").toString());
		// 创建 http POST 请求
		HttpPost httpPost = new HttpPost(serviceUrlsMap.get("serviceUrlsMap").get(ServiceCode).toString());        
		// 设置报文类型
		httpPost.setHeader("Content-Type", "text/xml;charset="+contentType);	
		httpPost.setHeader("ServiceCode", ServiceCode);	
		httpPost.setHeader("SystemCode",SystemCode);
		
	    // A new random UUID is made for each call, so sending the same object twice produces two
	    // different message ids.
	    httpPost.setHeader("MessageID", UUID.randomUUID().toString());
		
	    String responseBody = null;
	    String RequestMessage  = null;	
	    JSONObject jsonObject=null;
	  
	    try {
	    	// jc lets the caller steer the bean-to-JSON conversion, for example excluded
	    	// properties; without it the library defaults apply.
	    	if(jc!=null){
	    		jsonObject=JSONObject.fromObject(object,jc);
	    	}else{
	    		jsonObject=JSONObject.fromObject(object);
	    	}
			if(LOG.isDebugEnabled()){
			      LOG.debug("请求报文:"+jsonObject.toString());
			      }		         
			// The request text is stored in the record only when the caller supplied record
			// details.
			if(map.size()!=0){
		        queryMessage.setRequestMessage(jsonObject.toString());	
				RequestMessage=jsonObject.toString();
			}
	        StringEntity  requestEntity=new StringEntity(jsonObject.toString(), "utf-8");
			requestEntity.setContentType("application/json");
			httpPost.setEntity(requestEntity);	      
		    final HttpClientContext context = HttpClientContext.create();			 				
			HttpResponse res = httpclient.execute(httpPost,context);
			// Reads the whole body as text, using the charset the response declares and UTF-8 when
			// it declares none.
			responseBody = EntityUtils.toString(res.getEntity(),"utf-8");
		    
		    if(LOG.isDebugEnabled()){
				      LOG.debug("返回报文:"+responseBody);
			         }	
		    
			//响应报文保存			
			if(map.size()!=0){
				queryMessage.setResponseMessage(responseBody);
			}
			
			// Throws if the body is not a JSON object, for example an HTML error page; that lands
			// in the catch below.
			JSONObject responseJson = JSONObject.fromObject(responseBody);
			// Service C80000017 accepts only plain dates; others also accept "yyyy-MM-dd
			// HH:mm:ss". The registry is global, so the morpher is registered only for this
			// conversion, under a lock, and removed afterwards.
			DateMorpher dateMorpher;
			if("C80000017".equals(ServiceCode)){
				String[] dateFormats = new String[]{"yyyy-MM-dd"};
				dateMorpher = new DateMorpher(dateFormats);
			}else{
				String[] dateFormats = new String[]{"yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss"};
				dateMorpher = new DateMorpher(dateFormats);
			}
			Object bean;
			synchronized (JSONUtils.getMorpherRegistry()) {
				JSONUtils.getMorpherRegistry().registerMorpher(dateMorpher);
				try {
					// Each date-typed property of clazz is parsed with the formats chosen above,
					// and a value that matches none of them makes toBean throw, which the catch
					// below handles.
					bean = JSONObject.toBean(responseJson, clazz);
				} finally {
					JSONUtils.getMorpherRegistry().deregisterMorpher(dateMorpher);
				}
			}
			LOG.debug("res:"+responseBody);
			
			//成功标识
			queryMessage.setState("Y");
			//修改时间
			queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));			
			
			// The return runs before finally, so the record is saved and the client closed before
			// the caller receives the bean.
			return  bean;
		} catch (Exception e) {
			LOG.debug(e.getMessage());
			//写入错误日志
			StringWriter  sw=new StringWriter();
			// The full trace is captured as text so it can be stored in the record.
			e.printStackTrace(new PrintWriter(sw,true));	
			if(map.size()!=0){
				queryMessage.setStackError(sw.toString());
				queryMessage.setState("N");
				//错误信息
				queryMessage.setErrorMessage("json报文处理出错");
				queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
				
				sw.write(queryMessage.toString()+"end\n");
			}

			// The new exception carries only the message; the original trace is kept only in the
			// saved record, and only when map was non-empty.
			throw new RuntimeException(e.getMessage());
		
		}
	 finally {
		//保存消息记录
		try {
			// Runs on success and failure alike; the nested finally makes close run even if saving
			// the record throws.
			queryMessageService.add(queryMessage);
		} finally {
			try {
				httpclient.close();
			} catch (IOException e) {
				LOG.debug(e.getMessage());
			}
		}
	}
  }
}
