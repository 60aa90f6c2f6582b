/*
 * Spring service for AuMenu rows, offering the same lookup, paging, insert, update and delete
 * pattern over AuMenuDao. It also builds a user's permitted menus into a nested AuMenuItem tree up
 * to four levels deep. getMenusList starts from rows with pid "0" and expands each node through
 * getByUserIdAndPid. getCoreMenusList starts from getByCoreSysUser and then passes its tree
 * through DeduplicationMenu, which drops repeated names among first- and second-level items.
 */
package com.calronix.common.authrity.service.impl;

import com.calronix.common.authrity.dao.AuMenuDao;
import com.calronix.common.authrity.entity.AuMenu;
import com.calronix.common.authrity.entity.AuMenuItem;
import com.calronix.common.authrity.service.AuMenuService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class AuMenuServiceImpl implements AuMenuService {

	/**
     * 系统LOG
     */
    private Log LOG = LogFactory.getLog(AuMenuServiceImpl.class);

    @Autowired
    I18nSupport i18nSupport;

    @Autowired(required = true)
    private AuMenuDao auMenuDao;

	@Override
	public AuMenu findByPrimaryKey(long id) {
		return auMenuDao.getByPrimaryKey(id);
	}

	@Override
	public PageList<AuMenu> getByCondition(PageList<AuMenu> pageList) {
		pageList.setItems(auMenuDao.getByCondition(pageList));
		return pageList;
	}

	@Override
	public AuMenu add(AuMenu entity) {
		if(LOG.isDebugEnabled()){
			LOG.debug("开始添加");
		}
		auMenuDao.create(entity);
		if(LOG.isDebugEnabled()){
			LOG.debug("添加成功");
		}
		return null;
	}

	@Override
	public AuMenu update(AuMenu entity) {
		int count = auMenuDao.update(entity);
		// No matched row is treated as a concurrent change by another user and aborts with a
		// ServiceException.
		if(count<1) {
            LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！"+entity.toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(AuMenu entity) {
		try {
        	auMenuDao.deleteByPrimaryKey(entity.getId());
        } catch (DataIntegrityViolationException e) {
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }
	}

	/**
	 * One DAO query runs for the roots, then one per expanded node on levels one to three. For
	 * example, 3 roots with 2 children each and 1 grandchild per child cost 1+3+6+6=16 queries.
	 */
	@Override
	public List<AuMenuItem> getMenusList(String userId, String userType) {
		List<AuMenuItem> retList = new ArrayList<AuMenuItem>();
		// The same map serves every query: userId stays fixed while pid is overwritten just before
		// each call, so each query sees the node currently being expanded.
		Map map=new HashMap();
		map.put("pid", "0");
		map.put("userId", userId);
		List<AuMenu> menusList = auMenuDao.getByUserIdAndPid(map);
		int i = 0;
		int j = 0;
		int k = 0;
		int e = 0;
		
		for (i = 0; i < menusList.size(); i++) {
			AuMenuItem menuitem = new AuMenuItem();

			menusList.get(i).getId();
			// Every id must be non-null, since toString is called on it. Only levels below the
			// root take a url, from the target field.
			menuitem.setMenuid(menusList.get(i).getId().toString());
			menuitem.setMenuname(menusList.get(i).getNodeName());
		    menuitem.setIcon(menusList.get(i).getIcon());
		    
		    
		    map.put("pid", menusList.get(i).getId());
			List<AuMenu> menusItems = auMenuDao.getByUserIdAndPid(map);
		
			List<AuMenuItem> menus = new ArrayList<AuMenuItem>();
			for (j = 0; j < menusItems.size(); j++) {
				AuMenuItem it = new AuMenuItem();
				it.setMenuid(menusItems.get(j).getId().toString());
				it.setMenuname(menusItems.get(j).getNodeName());
			    it.setIcon(menusItems.get(j).getIcon());
			    it.setUrl(menusItems.get(j).getTarget());
				
			    map.put("pid", menusItems.get(j).getId());
				List<AuMenu> threeMenusItems = auMenuDao.getByUserIdAndPid(map);
			
				List<AuMenuItem> threeMenus = new ArrayList<AuMenuItem>();
				for (k = 0; k < threeMenusItems.size(); k++) {
					AuMenuItem three = new AuMenuItem();
					three.setMenuid(threeMenusItems.get(k).getId().toString());
					three.setMenuname(threeMenusItems.get(k).getNodeName());
				    three.setIcon(threeMenusItems.get(k).getIcon());
				    three.setUrl(threeMenusItems.get(k).getTarget());
				    
				    map.put("pid", threeMenusItems.get(k).getId());
					List<AuMenu> fourMenusItems = auMenuDao.getByUserIdAndPid(map);
				
					List<AuMenuItem> fourMenus = new ArrayList<AuMenuItem>();
					// Fourth-level items get no menus set and their children are never queried, so
					// the tree stops here.
					for (e = 0; e < fourMenusItems.size(); e++) {
						AuMenuItem four = new AuMenuItem();
						four.setMenuid(fourMenusItems.get(e).getId().toString());
						four.setMenuname(fourMenusItems.get(e).getNodeName());
					    four.setIcon(fourMenusItems.get(e).getIcon());
					    four.setUrl(fourMenusItems.get(e).getTarget());
					    
				
						fourMenus.add(four);

					}
					three.setMenus(fourMenus);
					threeMenus.add(three);
				}
				it.setMenus(threeMenus);
				menus.add(it);

			}
			menuitem.setMenus(menus);
			retList.add(menuitem);

		}


		return retList;
	}
	
	@Override
	public List<AuMenuItem> getCoreMenusList(long userId, String userType) {
 
		List<AuMenuItem> retList = new ArrayList<AuMenuItem>();
		
		int j = 0;
		int k = 0;
		int e = 0;
		LOG.debug("开始根据user="+userId+"进行查找相应的菜单权限信息。");
		List<AuMenu> menusList = auMenuDao.getByCoreSysUser(userId);//此处存在问题，同一个父节点菜单组可能会查询两次，需在后面添加处理。
		LOG.debug("获取医保通的菜单父节点列表menusList="+menusList);
		for (int i = 0; i < menusList.size(); i++) {
			AuMenuItem menuitem = new AuMenuItem();

			// A fresh map is made per root, holding userId as a long. The second and third levels
			// come from getYbtMenusByCoreSysUser; the fourth comes from getByUserIdAndPid with
			// this map.
			Map map=new HashMap();
			map.put("userId", userId);
			menusList.get(i).getId();
			menuitem.setMenuid(menusList.get(i).getId().toString());
			menuitem.setMenuname(menusList.get(i).getNodeName());
		    menuitem.setIcon(menusList.get(i).getIcon());
		    
		    map.put("pid", menusList.get(i).getId());
		    LOG.debug("获取医保通的菜单父节点下的menusList="+menusList);
			List<AuMenu> menusItems = auMenuDao.getYbtMenusByCoreSysUser(map);
		
			List<AuMenuItem> menus = new ArrayList<AuMenuItem>();
			for (j = 0; j < menusItems.size(); j++) {
				AuMenuItem it = new AuMenuItem();
				it.setMenuid(menusItems.get(j).getId().toString());
				it.setMenuname(menusItems.get(j).getNodeName());
			    it.setIcon(menusItems.get(j).getIcon());
			    it.setUrl(menusItems.get(j).getTarget());
				
			    map.put("pid", menusItems.get(j).getId());
				List<AuMenu> threeMenusItems = auMenuDao.getYbtMenusByCoreSysUser(map);
			
				List<AuMenuItem> threeMenus = new ArrayList<AuMenuItem>();
				for (k = 0; k < threeMenusItems.size(); k++) {
					AuMenuItem three = new AuMenuItem();
					three.setMenuid(threeMenusItems.get(k).getId().toString());
					three.setMenuname(threeMenusItems.get(k).getNodeName());
				    three.setIcon(threeMenusItems.get(k).getIcon());
				    three.setUrl(threeMenusItems.get(k).getTarget());
				    
				    map.put("pid", threeMenusItems.get(k).getId());
					List<AuMenu> fourMenusItems = auMenuDao.getByUserIdAndPid(map);
				
					List<AuMenuItem> fourMenus = new ArrayList<AuMenuItem>();
					for (e = 0; e < fourMenusItems.size(); e++) {
						AuMenuItem four = new AuMenuItem();
						four.setMenuid(fourMenusItems.get(e).getId().toString());
						four.setMenuname(fourMenusItems.get(e).getNodeName());
					    four.setIcon(fourMenusItems.get(e).getIcon());
					    four.setUrl(fourMenusItems.get(e).getTarget());
					    
				
						fourMenus.add(four);

					}
					three.setMenus(fourMenus);
					threeMenus.add(three);
				}
				it.setMenus(threeMenus);
				menus.add(it);

			}
			menuitem.setMenus(menus);
			retList.add(menuitem);

		}
		// Deduplication runs only after the full tree is built, so a repeated root's subtree is
		// still queried before being dropped.
		retList = DeduplicationMenu(retList);

		return retList;
	}
	
	/**
	 * 处理获取到的菜单中出现的重复菜单
	 * @param menusList 重复的菜单列表
	 * @return 处理过的不重复的菜单列表
	 */
	protected List<AuMenuItem> DeduplicationMenu(List<AuMenuItem> menusList){
		LOG.debug("开始处理获取到的重复菜单");
		// Keeps the first item of each name and removes later ones, stepping j downward so a
		// removal shifts only positions already checked. Example: names A,B,A,C,B; at i=0 the A at
		// index 2 goes, giving A,B,C,B; at i=1 the last B goes, giving A,B,C.
		if(menusList!=null) {
			for(int i=0;i<menusList.size();i++) {
				for(int j=menusList.size()-1;j>i;j--) {
					// A removed item's children are discarded, not merged into the kept item. A
					// null name at index j throws NullPointerException.
					if(menusList.get(j).getMenuname().equals(menusList.get(i).getMenuname())) {
						LOG.debug("移除该用户的重复一级菜单="+menusList.get(j).getMenuname());
						menusList.remove(j);
					}
				}
			}
			// Second-level duplicates are removed only within one parent's list; third and fourth
			// levels are left as they are.
			for(int i=0;i<menusList.size();i++) {
				if(menusList.get(i).getMenus()!=null) {
					for(int n=0;n<menusList.get(i).getMenus().size();n++) {
						for(int m=menusList.get(i).getMenus().size()-1;m>n;m--) {
							if(menusList.get(i).getMenus().get(n).getMenuname().equals(menusList.get(i).getMenus().get(m).getMenuname())) {
								LOG.debug("移除该用户的重复二级菜单="+menusList.get(i).getMenus().get(m).getMenuname());
								menusList.get(i).getMenus().remove(m);
							}
						}
					}
				}
			}
		}LOG.debug("处理重复菜单完成！");
		// The list is changed in place and returned, and a null input comes back as null.
		return menusList;
	}


}
