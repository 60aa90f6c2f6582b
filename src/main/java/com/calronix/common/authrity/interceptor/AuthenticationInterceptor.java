/*
 * Spring MVC interceptor that runs the same AuthrityVerifyService.authenticationValidate check as
 * the servlet filter before each handler. It looks the service bean up through SpringContextUtil
 * on every call. postHandle and afterCompletion do nothing.
 */
package com.calronix.common.authrity.interceptor;

import com.calronix.common.authrity.service.AuthrityVerifyService;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.SpringContextUtil;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.web.context.request.WebRequestInterceptor;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

public class AuthenticationInterceptor implements HandlerInterceptor {

	private static final Logger LOG = Logger.getLogger(AuthenticationInterceptor.class);

	/**
	 * Filled through setExclusiveAction; preHandle checks every request it intercepts whatever
	 * this list holds.
	 */
	private List<String> exclusiveAction;

	 WebRequestInterceptor webRequestInterceptor;
	/**
	 * 通过拦截器来完成权限校验
	 * @param HttpServletRequest request   
	 * @param HttpServletResponse response 
	 * @param Object handler 当前拦截到的Controller
	 * @return boolean 如果是true激活controller的其他拦截器，如果为false则不允许执行Controller里面的方法
	 * @throws Exception
	 */
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		if (LOG.isDebugEnabled()) {
			LOG.debug("通过拦截器来进行权限校验");
		}
		AuthrityVerifyService authrityVerifyService = (AuthrityVerifyService)SpringContextUtil.getBean("authrityVerifyService");
		boolean checked = authrityVerifyService.authenticationValidate(request,response);
		if(!checked){
			LOG.warn("校验未通过，登录校验失败，请重新进入系统！");
			// Throwing rather than returning false stops the handler and sends the failure to
			// Spring's exception handling.
			throw new ServiceException("登录校验失败，请重新进入系统！");
		}
		return true;

	}

	/**
	 * 这个方法不进行多余的处理，这个点
	 * 是controller处理完视图后，还没来的及送到视图的一个点，即在数据处理后，但视图还没有渲染前
	 */
	public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler,
			ModelAndView modelAndView) throws Exception {

	}

	/**
	 * 这个方法不进行多余的处理，这点发生在视图渲染结束后，既数据响应给页面后
	 * 的最终点
	 */
	public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex)
			throws Exception {

	}

	public List<String> getExclusiveAction() {
		return exclusiveAction;
	}

	public void setExclusiveAction(List<String> exclusiveAction) {
		this.exclusiveAction = exclusiveAction;
	}

}
