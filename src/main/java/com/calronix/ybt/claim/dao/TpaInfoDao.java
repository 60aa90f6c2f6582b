package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.TpaItem;

import java.util.List;
import java.util.Map;

/**
 * DAO for third-party settlement items; extra lookups fetch customer codes from a map of filters.
 */
public interface TpaInfoDao extends BaseDao<TpaItem> {

	/**
	 * No filter: returns every TPA item.
	 */
	List<TpaItem> getTpaListAll();
	
	/**
	 * 获取第三方结算客户追踪号  ，如果用处较多的话封装一下
	 * @param map
	 * @return
	 */
	String seachTrackCode(Map<Object, Object> map);
	
	/**
	 * 获取第三方结算客户特约号
	 * @param map
	 * @return
	 */
	String seachOutCode(Map<Object, Object> map);
}
