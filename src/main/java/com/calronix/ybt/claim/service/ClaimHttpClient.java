package com.calronix.ybt.claim.service;

import java.util.Map;

import net.sf.json.JsonConfig;

/**
 * Sends a bean to a URL and maps the reply to clazz through the JsonConfig.
 */
public interface ClaimHttpClient {
	
	/**
	 * @Description 发送HTTP请求
	 * @param bean				发送的对象
	 * @param serviceCode				服务识别码
	 * @param params			业务参数
	 * @param clazz			返回对象的类型
	 * @param jsonConfig	json配置
	 * @return					请求后返回的对象
	 */
	Object submit(Object bean, String serviceCode, Map<String, Object> params, Class clazz, JsonConfig jsonConfig);
	
}
