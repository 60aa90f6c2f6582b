/*
 * Servlet filter that lets a request through only if it has a logged-in user, is aimed at a listed
 * open page, or carries a portal hand-over that AuthrityVerifyService accepts. The session user
 * sits under USER_INFO_KEY. The open pages come from the '$'-separated filterPage init parameter.
 * Every other request is forwarded to the defaultErrorPage with a message in the
 * PROCESS_EXCEPTION_MESSAGE_TITLE request attribute. init must run first, because isClient and
 * both error forwards read the values it stores.
 */
package com.calronix.common.authrity.interceptor;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.service.AuthrityVerifyService;
import com.calronix.common.tools.base.utils.SpringContextUtil;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class AuthenticationFilter implements Filter {

	private static final Logger LOG = Logger.getLogger(AuthenticationFilter.class);

	protected FilterConfig filterConfig = null;

	/**
	 * Request paths that skip the login check, with the first path segment removed, separated by
	 * '$'.
	 */
	String filterPage = null;
	/** 默认的登陆页 **/
	protected String defaultLoginPage = null;
	/** 默认的错误页面 **/
	protected String defaultErrorPage = null;

	public void init(FilterConfig filterConfig) throws ServletException {
		filterConfig.getServletContext();
		this.filterConfig = filterConfig;

		this.filterPage = filterConfig.getInitParameter("filterPage");
		this.defaultErrorPage = filterConfig.getInitParameter("defaultErrorPage");
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException,
			ServletException {
		LOG.debug("通过过滤器来进行权限校验");

		// Order matters: an existing session is checked first, so a hand-over (validateCode) for a
		// different userId drops that session before the other checks run.
		if (isLogin(request)) {// 已经登陆
			chain.doFilter(request, response);
		} else if (isClient(request)) {// 访问客户端所需的资料
			chain.doFilter(request, response);
		} else {

			// 在这里进行校验
			HttpServletRequest req = (HttpServletRequest) request;
			// Both userId and validateCode must be non-empty; a request with only one of them goes
			// to the error page in the else branch.
			if (req.getParameter("userId") != null && !req.getParameter("userId").equals("")
					&& req.getParameter("validateCode") != null && !req.getParameter("validateCode").equals("")) {
				// 校验
				// 权限校验（集成用户认证）
				AuthrityVerifyService authrityVerifyService = (AuthrityVerifyService)SpringContextUtil.getBean("authrityVerifyService");
				boolean checked = authrityVerifyService.authenticationValidate(request,response);
				if (checked) {
					LOG.debug("校验通过");
					chain.doFilter(request, response);
				} else {
					request.setAttribute("PROCESS_EXCEPTION_MESSAGE_TITLE", "您不是通过合法途径登录系统，或系统处理异常，请联系系统管理人员！");
					// Forwarding instead of calling chain.doFilter ends the request here, and the
					// message reaches the error page as a request attribute.
					filterConfig.getServletContext().getRequestDispatcher(getDefaultErrorPage()).forward(request, response);
				}
			} else {
				request.setAttribute("PROCESS_EXCEPTION_MESSAGE_TITLE", "系统不能定位您的登录位置，请联系系统管理人员！");
				filterConfig.getServletContext().getRequestDispatcher(getDefaultErrorPage()).forward(request, response);
			}
		}
	}

	private String getDefaultErrorPage() {
		return defaultErrorPage;
	}

	/**
	 * 检查字符串是否包含指定的字符验证
	 * 
	 * @param container
	 *            字符串
	 * @param regx
	 *            字符验证数组
	 * @return 是否包含字符验证数组中的字符串
	 */
	public boolean isContains(String container, String[] regx) {

		boolean result = false;

		// Returns on the first element found anywhere inside container; an empty regx array gives
		// false.
		for (int i = 0; i < regx.length; i++) {

			if (container.indexOf(regx[i]) != -1) {

				return true;

			}

		}

		return result;

	}

	/**
	 * 是否登录
	 */
	private boolean isLogin(ServletRequest request) {
		com.calronix.common.authrity.entity.User user = null;
		// getSession() creates a session when none exists, so session is never null here.
		HttpSession session = ((HttpServletRequest) request).getSession();
		user = (com.calronix.common.authrity.entity.User) session.getAttribute("USER_INFO_KEY");
		if (user != null) {
			// 只有带validateCode的门户交接请求才换用userId所指的用户
			if (!StringUtils.isBlank(request.getParameter("validateCode"))
					&& !StringUtils.isBlank(request.getParameter("userId"))
					&& user.getUserId().longValue() != Long.parseLong(request.getParameter("userId")))
			{
				session.removeAttribute("USER_INFO_KEY");
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	public boolean isClient(ServletRequest request) {
		String pageUri = ((HttpServletRequest) request).getRequestURI();
		// Drops the first path segment: '/app/report/list.do' gives indexOf('/',2)=4 and uri
		// 'report/list.do'; with no second slash, indexOf returns -1 and the whole URI is kept.
		String uri = pageUri.substring(pageUri.indexOf("/", 2) + 1);
		String[] pageList = filterPage.split("\\$");
		for (int i = 0; i < pageList.length; i++) {
			// Exact string equality, so a filterPage of 'a.do$b.do' admits only those two paths.
			if (uri.equals(pageList[i])) {
				return true;
			}
		}
		return false;
	}

	public void destroy() {
		this.filterConfig = null;
	}
}
