/*
 * Builds HTTP clients as a Spring component; every client made here draws its connections from the
 * single pooling manager this bean owns.
 */
package com.calronix.ybt.httpclient.util;

import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.springframework.stereotype.Component;

/** 创建访问核心系统(ESB)的http(s)客户端，各客户端共用一个连接池 */
@Component
public class ClientConfiguration {

	private PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager();

	/** 调用方不关闭客户端，连接在读完响应后回到连接池 */
	public CloseableHttpClient createHttpsClient() {
		// Marking the manager as shared means closing one client leaves the pool open for the
		// others.
		return HttpClients.custom().setConnectionManager(connectionManager)
				.setConnectionManagerShared(true).build();
	}
}
