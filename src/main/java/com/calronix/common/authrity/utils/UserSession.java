/*
 * Reads the logged-in User stored in the HTTP session under USER_INFO_KEY, and throws a
 * ServiceException when that attribute is absent.
 */
package com.calronix.common.authrity.utils;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.exception.ServiceException;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * 用户信息保存SESSION类
 * 
 */
public class UserSession {

	public static final String USER_INFO_KEY = "USER_INFO_KEY";
	
	public static User getUserInfo(ServletRequest request){
		// The cast requires an HTTP request; any other ServletRequest fails with
		// ClassCastException.
		HttpServletRequest req = (HttpServletRequest) request;
		// getSession() creates a session when none exists, so a request without login fails on the
		// missing attribute.
		HttpSession session = req.getSession();
		if(session != null && session.getAttribute(USER_INFO_KEY) != null){
			return (User) session.getAttribute(USER_INFO_KEY);
		}else {
			throw new ServiceException("未正确登录，请重试！");
		}
	}
}
