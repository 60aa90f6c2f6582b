/*
 * Spring MVC controller for entering the claim module. The claimLogin request re-runs
 * authentication, loads the user named by the userId request parameter and renders the claim main
 * view, recording a ClaimAuthorized row when the session user acts for someone else. The two JSON
 * endpoints then serve that page's menu list and entry menu through ClaimLoginService. Both prefer
 * the User held in the session under USER_INFO_KEY and fall back to the request's userId only when
 * no such User is present.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.action.AuMenuAction;
import com.calronix.common.authrity.dao.UserDao;
import com.calronix.common.authrity.entity.AuMenu;
import com.calronix.common.authrity.entity.AuMenuItem;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.service.AuthrityVerifyService;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.SpringContextUtil;
import com.calronix.ybt.claim.dao.ClaimAuthorizedDao;
import com.calronix.ybt.claim.entity.ClaimAuthorized;
import com.calronix.ybt.claim.service.ClaimLoginService;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/ClaimLoginAction")
public class ClaimLoginAction extends BaseAction {

	private Log LOG = LogFactory.getLog(AuMenuAction.class);

	@Autowired(required = true)
	private ClaimLoginService claimLoginService;

	@Autowired(required = true)
	private UserDao userDao;

	@Autowired(required = true)
	private ClaimAuthorizedDao claimAuthorizedDao;
	
	@RequestMapping("claimLogin")
	public Object changeMain(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, User user, String moduleId) {
		LOG.debug("\u79fb\u9664session\u91cc\u7684\u4eba\u5458\u6570\u636e");
		// A User left in the session from an earlier login is removed before authentication runs.
		User check = (User) session.getAttribute("USER_INFO_KEY");
		if (check != null) {
			session.removeAttribute("USER_INFO_KEY");
			LOG.debug("\u79fb\u9664session\u91cc\u7684\u4eba\u5458\u6210\u529f");
		}
		ModelAndView view = new ModelAndView();
		AuthrityVerifyService authrityVerifyService = (AuthrityVerifyService) SpringContextUtil
				.getBean("authrityVerifyService");
		boolean checked = authrityVerifyService.authenticationValidate(request,
				response);
		// A failed check ends the request with ServiceException before any user data is loaded or
		// the view is built.
		if (!checked) {
			LOG.warn("\u6821\u9a8c\u672a\u901a\u8fc7\uff0c\u767b\u5f55\u6821\u9a8c\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u8fdb\u5165\u7cfb\u7edf\uff01");
			throw new ServiceException(
					"\u767b\u5f55\u6821\u9a8c\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u8fdb\u5165\u7cfb\u7edf\uff01");
		}
		// userId is a required request parameter: if it is missing or not numeric, Long.parseLong
		// throws NumberFormatException.
		user = userDao.getByPrimaryKey(Long.parseLong(request.getParameter("userId")));
		session.setAttribute("return_url1", request.getParameter("return_url1"));
		user.setUserId(Long.parseLong(request.getParameter("userId")));
		view.setViewName("ybt/claim/login/claimMain");
		view.addObject("userId", request.getParameter("userId"));
		if (user != null) {
			// This block reads USER_INFO_KEY from the session and dereferences it, so it relies on
			// a User being present there at this point.
			LOG.debug("登陆中11:" + session.getAttribute("USER_INFO_KEY") + "authid:"
					+ ((User) session.getAttribute("USER_INFO_KEY")).getAuthorizedUserId());
			// Delegated entry: the display name is the user's real name followed by the authorized
			// user's real name in parentheses, and that second name is looked up from the
			// authorizedUserId request parameter.
			if (((User) session.getAttribute("USER_INFO_KEY"))
					.getAuthorizedUserId() != null) {
				User authorized = userDao.getByPrimaryKey(Long.parseLong(request.getParameter("authorizedUserId")));
				view.addObject("username", user.getRealName() + "(" + authorized.getRealName() + "代)");
				// The audit row stores the user id, the session User's authorizedUserId rather
				// than the request parameter, the current time, the constant 1 and a fixed
				// description.
				this.claimAuthorizedDao.create(new ClaimAuthorized(
						user.getUserId(),
						((User) session.getAttribute("USER_INFO_KEY"))
								.getAuthorizedUserId(), new Timestamp(System
								.currentTimeMillis()), Long.valueOf(1L),
						"\u767b\u9646\u8df3\u8f6c\u533b\u4fdd\u901a\u7cfb\u7edf"));
			} else {
				view.addObject("username", user.getRealName());
			}
		}
		// moduleId is passed through unchanged as menuId, and a null value is forwarded as is.
		view.addObject("menuId", moduleId);
		return view;
	}

	@RequestMapping({ "getClaimMenusList" })
	@ResponseBody
	public Map<String, Object> getClaimMenusList(HttpSession session,
			long userId, String moduleId, Long authorizedUserId) {
		Map<String, Object> modelMap = new HashMap();
		User user = new User();
		LOG.debug("\u6536\u5230\u7684userid=" + user.getUserId());
		// The session User wins over the userId parameter; without one, a bare User carrying only
		// that id is handed to the service.
		user = (User) session.getAttribute("USER_INFO_KEY");
		if (user == null) {
			user = new User();
			user.setUserId(userId);
		}
		// authorizedUserId may be null and is forwarded unchanged.
		List<AuMenuItem> listMenus = this.claimLoginService.getClaimMenusList(
				user, moduleId, authorizedUserId);
		modelMap.put("listMenus", listMenus);
		return modelMap;
	}

	@RequestMapping({ "getEntryClaimMenu" })
	@ResponseBody
	public Map<String, Object> getEntryClaimMenu(HttpSession session,
			String moduleId, String userId) {
		Map<String, Object> modelMap = new HashMap();
		LOG.debug("\u6536\u5230\u7684moduleId=" + moduleId);
		User user = (User) session.getAttribute("USER_INFO_KEY");
		// This uses the same precedence as the menu list: it takes the session user's id as a
		// String when a User is logged in, and otherwise the userId parameter.
		AuMenu entryClaim = this.claimLoginService.getEntryClaimMenu(moduleId,
				user != null ? String.valueOf(user.getUserId()) : userId);
		modelMap.put("entryClaim", entryClaim);
		return modelMap;
	}
}
