/*
 * A servlet filter that passes each request on with a response wrapper, which rewrites a content
 * type given as a bare charset name into a full XML content type.
 */
package com.calronix.common.authrity.interceptor;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * 接口应答的字符集：核心系统、外包商调用的接口以 response.setContentType("UTF-8") 只给出字符集，
 * 这里把只有字符集的内容类型当作 text/xml;charset=该字符集，应答按该字符集送出。
 */
public class ResponseCharsetFilter implements Filter {

	public void init(FilterConfig filterConfig) throws ServletException {
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException,
			ServletException {
		// The wrapper intercepts only setContentType; a type set through setHeader or
		// setCharacterEncoding is not rewritten.
		chain.doFilter(request, new HttpServletResponseWrapper((HttpServletResponse) response) {
			@Override
			public void setContentType(String type) {
				// A value without '/' counts as a charset: "UTF-8" becomes
				// "text/xml;charset=UTF-8", while "text/html;charset=GBK" and null pass unchanged.
				super.setContentType(type != null && type.indexOf('/') < 0 ? "text/xml;charset=" + type : type);
			}
		});
	}

	public void destroy() {
	}
}
