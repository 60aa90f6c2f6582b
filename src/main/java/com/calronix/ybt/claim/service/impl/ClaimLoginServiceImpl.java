/*
 * Builds the menu tree a claim-system user may see, reading menu rows through ClaimLoginDao.
 * getClaimMenusList fetches the top-level menus and then, node by node, their children down to
 * four levels. Whenever an authorized user id is given, it switches to the authorized-user DAO
 * queries. The finished tree goes through DeduplicationMenu, which drops repeated names on the
 * first two levels and sorts those levels by numeric menu id. getEntryClaimMenu is a single keyed
 * lookup, and the generic ClaimInfo operations do no work.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.authrity.entity.AuMenu;
import com.calronix.common.authrity.entity.AuMenuItem;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.claim.dao.ClaimLoginDao;
import com.calronix.ybt.claim.entity.ClaimInfo;
import com.calronix.ybt.claim.service.ClaimLoginService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 理赔系统-用户服务接口。
 */
@Service("claimLoginService")
public class ClaimLoginServiceImpl implements ClaimLoginService {

	@Autowired(required = true)
	private ClaimLoginDao claimLoginDao;

	private Log LOG = LogFactory.getLog(ClaimLoginServiceImpl.class);

	/**
	 * <p>
	 * Title: getClaimMenusList
	 * </p>
	 * <p>
	 * Description: 根据用户菜单权限不同查询用户可操作菜单权限
	 * </p>
	 * 
	 * @param user
	 *            登录用户信息
	 * @param moduleId
	 *            模块id
	 * @param authorizedUserId 被授权用户id
	 * @return
	 */
	@Override
	public List<AuMenuItem> getClaimMenusList(User user, String moduleId, Long authorizedUserId) {
		List<AuMenuItem> retList = new ArrayList<AuMenuItem>();

		List<AuMenu> menusList = null;
		// 根据登录用户不同的角色权限条件查询符合权限的菜单
		LOG.debug(new StringBuilder("开始根据user=").append(user).append(";menuId=").append(moduleId)
		.append("进行查找相应的菜单权限信息。").toString());
		//被授权用户权限菜单
		if (authorizedUserId != null) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("userId", user.getUserId());
			map.put("authorizedUserId", authorizedUserId);
			menusList = claimLoginDao.getCoreSysMenuAuthorizedByModuleId(map);
		} else {
			menusList = claimLoginDao.getCoreSysMenuByModuleId(user.getUserId());
		}

		for (int i = 0; i < menusList.size(); i++) {
			// 设定一级菜单项
			AuMenuItem menuitem = new AuMenuItem();

			// One map serves the whole subtree of this top-level item. pid is overwritten with
			// each node's id just before that node's children are queried, and each child list is
			// fetched before the map changes again.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("userId", user.getUserId());

			menusList.get(i).getId();
			menuitem.setMenuid(menusList.get(i).getId().toString());
			menuitem.setMenuname(menusList.get(i).getNodeName());
			menuitem.setIcon(menusList.get(i).getIcon());
			map.put("pid", menusList.get(i).getId());

			// moduleId is dereferenced here, so it must not be null. A top-level item is marked
			// open ("1") when it belongs to the requested module.
			if (moduleId.equals(menusList.get(i).getModuleId())) {
				LOG.debug(new StringBuilder("此菜单需要展开menusList.get(i).getNodeName()=").append(menusList.get(i).getNodeName()).toString());
				menuitem.setIsOpen("1");
			}

			// 二级菜单权限
			List<AuMenu> menusItems = null;
			if (authorizedUserId != null) {
				map.put("authorizedUserId", authorizedUserId);
				menusItems = claimLoginDao.getYbtMenusAuthorizedByPid(map);
			} else {
				menusItems = claimLoginDao.getYbtMenusByPid(map);
			}

			List<AuMenuItem> menus = new ArrayList<AuMenuItem>();
			for (int j = 0; j < menusItems.size(); j++) {
				AuMenuItem it = new AuMenuItem();// 二级
				it.setMenuid((menusItems.get(j).getId()).toString());
				it.setMenuname(menusItems.get(j).getNodeName());
				it.setIcon(menusItems.get(j).getIcon());
				it.setUrl(menusItems.get(j).getTarget());

				// A matching second-level entry opens its parent top-level item, not itself,
				// whereas matching third- and fourth-level entries set isOpen on themselves.
				if (moduleId.equals(menusItems.get(j).getModuleId())) {
					menuitem.setIsOpen("1");
				}

				map.put("pid", menusItems.get(j).getId());

				// 三级菜单权限
				List<AuMenu> threemenusItems = null;
				if (authorizedUserId != null) {
					map.put("authorizedUserId", authorizedUserId);
					threemenusItems = claimLoginDao.getYbtMenusAuthorizedByPid(map);
				} else {
					threemenusItems = claimLoginDao.getYbtMenusByPid(map);
				}

				// 三级菜单
				List<AuMenuItem> threemenus = new ArrayList<AuMenuItem>();
				for (int k = 0; k < threemenusItems.size(); k++) {
					AuMenuItem three = new AuMenuItem();// 三级
					three.setMenuid((threemenusItems.get(k).getId()).toString());
					three.setMenuname(threemenusItems.get(k).getNodeName());
					three.setIcon(threemenusItems.get(k).getIcon());
					three.setUrl(threemenusItems.get(k).getTarget());

					if (moduleId.equals(threemenusItems.get(k).getModuleId())) {
						three.setIsOpen("1");
					}

					map.put("pid", threemenusItems.get(k).getId());

					// 四级菜单权限
					List<AuMenu> fourmenusItems = null;
					if (authorizedUserId != null) {
						map.put("authorizedUserId", authorizedUserId);
						fourmenusItems = claimLoginDao.getYbtMenusAuthorizedByPid(map);
					} else {
						fourmenusItems = claimLoginDao.getYbtMenusByPid(map);
					}

					// 四级菜单
					List<AuMenuItem> fourmenus = new ArrayList<AuMenuItem>();
					for (int y = 0; y < fourmenusItems.size(); y++) {
						AuMenuItem four = new AuMenuItem();// 四级
						four.setMenuid((fourmenusItems.get(y).getId()).toString());
						four.setMenuname(fourmenusItems.get(y).getNodeName());
						four.setIcon(fourmenusItems.get(y).getIcon());
						four.setUrl(fourmenusItems.get(y).getTarget());

						if (moduleId.equals(fourmenusItems.get(y).getModuleId())) {
							four.setIsOpen("1");
						}

						fourmenus.add(four);
					}

					three.setMenus(fourmenus);
					threemenus.add(three);
				}

				it.setMenus(threemenus);
				menus.add(it);
			}
			menuitem.setMenus(menus);
			retList.add(menuitem);
		}
		// Duplicates are removed and the ordering is applied only after the whole tree is built.
		return DeduplicationMenu(retList);
	}

	/**
	 * 
	 * <p>
	 * Title: DeduplicationMenu
	 * </p>
	 * <p>
	 * Description: 菜单去重
	 * </p>
	 * 
	 * @param menusList
	 * @return
	 */
	protected List<AuMenuItem> DeduplicationMenu(List<AuMenuItem> menusList) {
		LOG.debug("开始处理获取到的重复菜单");
		if (menusList != null) {
			for (int i = 0; i < menusList.size(); i++) {
				// The outer index keeps the first occurrence of each name. The inner loop walks
				// from the end down to i+1, so removing index j never shifts an element that has
				// not been compared yet; for example, names A,B,A,C,A become A,B,C. The children
				// of a removed duplicate are discarded, not merged.
				for (int j = menusList.size() - 1; j > i; j--) {
					if (menusList.get(j).getMenuname().equals(menusList.get(i).getMenuname())) {
						LOG.debug(new StringBuilder("移除该用户的重复一级菜单=").append(menusList.get(j).getMenuname()).toString());
						menusList.remove(j);
					}
				}
			}
			// Second-level lists are de-duplicated by name the same way within each top-level
			// item; third- and fourth-level lists stay as they were built.
			for (int i = 0; i < menusList.size(); i++) {
				if (menusList.get(i).getMenus() != null) {
					for (int n = 0; n < menusList.get(i).getMenus().size(); n++) {
						for (int m = menusList.get(i).getMenus().size() - 1; m > n; m--) {
							if (((AuMenuItem) menusList.get(i).getMenus().get(n)).getMenuname()
									.equals(((AuMenuItem) menusList.get(i).getMenus().get(m)).getMenuname())) {
								LOG.debug(new StringBuilder("移除该用户的重复二级菜单=").append(((AuMenuItem) menusList.get(i).getMenus().get(m)).getMenuname()).toString());
								menusList.get(i).getMenus().remove(m);
							}
						}
					}
				}
			}
		}
		LOG.debug("处理重复菜单完成！");
		// Sorts by menu id parsed as an int, ascending, and falls back to the name when the ids
		// are equal. For example, ids "12" and "5" give 12 - 5 = 7, so "5" comes first, the
		// reverse of a string sort. A non-numeric id makes parseInt throw NumberFormatException.
		Collections.sort(menusList, new Comparator<AuMenuItem>() {
			@Override
			public int compare(AuMenuItem o1, AuMenuItem o2) {
				int result = Integer.parseInt(o1.getMenuid()) - Integer.parseInt(o2.getMenuid());
				if (result == 0) {
					result = o1.getMenuname().compareTo(o2.getMenuname());
				}
				return result;
			}
		});
		for (int i = 0; i < menusList.size(); i++) {
			// Each top-level item's children get the same ordering. getMenus() must be non-null,
			// which holds for every item built by getClaimMenusList.
			Collections.sort(menusList.get(i).getMenus(), new Comparator<AuMenuItem>() {
				@Override
				public int compare(AuMenuItem o1, AuMenuItem o2) {
					int result = Integer.parseInt(o1.getMenuid()) - Integer.parseInt(o2.getMenuid());
					if (result == 0) {
						result = o1.getMenuname().compareTo(o2.getMenuname());
					}
					return result;
				}
			});
		}
		return menusList;
	}

	/**
	 * @param moduleId
	 *            模块id
	 * @param userId
	 *            用户id
	 * @return
	 */
	@Override
	public AuMenu getEntryClaimMenu(String moduleId, String userId) {
		// Both the user id and the module id go to the DAO in one map, whereas the top-level query
		// in getClaimMenusList passes only the user id.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userId", userId);
		map.put("moduleId", moduleId);
		return claimLoginDao.getYbtEntryClaimMenu(map);
	}

	/**
	 * The generic ClaimInfo operations have no logic here: add, update, findByPrimaryKey and
	 * getByCondition return null, and remove returns without doing anything.
	 */
	@Override
	public ClaimInfo add(ClaimInfo entity) {
		return null;
	}

	@Override
	public ClaimInfo update(ClaimInfo entity) {
		return null;
	}

	@Override
	public void remove(ClaimInfo entity) {
		
	}

	@Override
	public ClaimInfo findByPrimaryKey(long id) {
		return null;
	}

	@Override
	public PageList<ClaimInfo> getByCondition(PageList<ClaimInfo> pageList) {
		return null;
	}


}
