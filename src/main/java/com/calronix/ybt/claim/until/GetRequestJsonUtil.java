/*
 * Turns an incoming servlet request into a single string for later parsing, taken either from the
 * query string or from the full body.
 */
package com.calronix.ybt.claim.until;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.servlet.http.HttpServletRequest;

/**
 * 读取外包商/核心推送过来的请求报文 (json 串)
 */
public class GetRequestJsonUtil {

	/**
	 * GET 请求取查询串, 其他请求取请求体 (按请求的字符集, 未设置时 UTF-8)
	 */
	public static String getRequestJsonString(HttpServletRequest request) throws IOException {
		// The method match ignores case, so "get" also takes this branch.
		if ("GET".equalsIgnoreCase(request.getMethod())) {
			String query = request.getQueryString();
			// A missing query gives "". getQueryString leaves percent escapes in place. Its
			// characters are turned back into ISO-8859-1 bytes, and those bytes are decoded as
			// UTF-8.
			return query == null ? "" : new String(query.getBytes("ISO-8859-1"), "UTF-8");
		}
		String charset = request.getCharacterEncoding();
		if (charset == null) {
			charset = "UTF-8";
		}
		InputStream in = request.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		// Copies the body in 4096-byte chunks until read returns -1. An empty body yields an empty
		// string.
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		return new String(out.toByteArray(), charset);
	}
}
