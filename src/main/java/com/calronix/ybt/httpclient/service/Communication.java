/*
 * Declares a single operation: submit a request with its business XML, then return the reply bound
 * to the given classes.
 */
package com.calronix.ybt.httpclient.service;

import com.calronix.ybt.httpclient.entity.TXLifeRequest;

import java.util.Map;

/**
 * 
 * 提交请求报文并返回解析后的对象
 */
public interface Communication {
	public Object submit(TXLifeRequest request,String businessXML,Map<String,Object> map,Class... classesToBeBound);

}
