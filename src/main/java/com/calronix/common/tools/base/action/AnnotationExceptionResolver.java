/*
 * Turns exceptions from Spring MVC handlers into either a JSON error body or an error page. If any
 * of three request signals marks the call as asynchronous, returnJson writes the exception message
 * to the response and an empty ModelAndView ends resolution. Otherwise a message chosen by
 * exception type goes on the request under BaseAction.ERROR_KEY, and the common/error view is
 * rendered with status 500.
 */
package com.calronix.common.tools.base.action;

import com.calronix.common.tools.base.exception.ServiceException;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.SimpleMappingExceptionResolver;

/**
 * 异常处理器
 * 
 */
public class AnnotationExceptionResolver extends SimpleMappingExceptionResolver {

	/** 日志句柄 */
	private Log LOG = LogFactory.getLog(AnnotationExceptionResolver.class);


	@Override
	protected ModelAndView doResolveException(HttpServletRequest request,
			HttpServletResponse response, Object handler, Exception ex) {

		// 获取ajax请求的标记,要注意请求客户端有没有带上X-Requested-With属性,否则无法正确判断ajax请求
		String requestType = request.getHeader("X-Requested-With");

		String _easy_form_submit = request.getParameter("_easy_form_submit");

		String accet = request.getHeader("accept");

		// Null becomes empty so the equals check below needs no null guard; only the exact value 1
		// counts as an asynchronous form post.
		_easy_form_submit = (_easy_form_submit == null ? "" : _easy_form_submit);

		if (LOG.isDebugEnabled()) {

			LOG.warn("requestType:" + requestType);
			LOG.warn("_easy_form_submit:" + _easy_form_submit);
			LOG.warn("accet:" + accet);
		}
		/**
		 * 处理异步异常
		 */
		if (_easy_form_submit.equals("1")
				|| (accet != null && accet.indexOf("application/json") > -1)
				|| (requestType != null && requestType
						.indexOf("XMLHttpRequest") > -1)) {
			try {
				LOG.warn("异步请求操作异常");
				returnJson(response, ex);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// 空的ModelAndView表示已处理（null会让DispatcherServlet再抛出异常）
			return new ModelAndView();
		} else {
			LOG.warn("正常请求操作异常");
			/**
			 * 获取异常信息的处理
			 */
			if (ex instanceof ServiceException) {
				// A service exception's message is shown unchanged. Other runtime exceptions get a
				// prefix asking the user to contact operations, and checked ones are replaced by a
				// fixed text that hides their message.
				request.setAttribute(BaseAction.ERROR_KEY, ex.getMessage());
			} else if (ex instanceof RuntimeException) {
				request.setAttribute(BaseAction.ERROR_KEY, "运行时异常，请联系系统运维人员。异常信息为："
						+ ex.getMessage());
			} else {
				request.setAttribute(BaseAction.ERROR_KEY, "系统运行异常，请联系系统运维人员!");
			}
			// 与各Action原先的异常处理一样以500应答
			applyStatusCodeIfPossible(request, response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			return getModelAndView("common/error", ex, request);
		}
	}

	private void returnJson(HttpServletResponse response, Exception ex)
			throws IOException {
		response.setCharacterEncoding("utf-8");
		response.setContentType("text/html;charset=UTF-8");
		PrintWriter writer = response.getWriter();
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put(BaseAction.RESULT_FLAG, BaseAction.ERROR_FLAG);
		modelMap.put(BaseAction.RESULT_OBJECT, ex.getMessage());

		ObjectMapper mapper = new ObjectMapper();
		// The three characters are written as JSON unicode escapes, which parsers read back as the
		// same characters, so the body served as text/html holds no raw markup characters.
		String json = mapper.writeValueAsString(modelMap).replace("&", "\\u0026")
				.replace("<", "\\u003c").replace(">", "\\u003e");

		writer.write(json);
		writer.flush();
		writer.close();
	}
}
