/*
 * Service for AuDataDic dictionary entries that adds a list lookup by dictionary type and a paged
 * condition query without the tree relations to BaseService.
 */
package com.calronix.common.authrity.service;

import com.calronix.common.authrity.entity.AuDataDic;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.service.BaseService;

import java.util.List;

public interface AuDataDicService extends BaseService<AuDataDic>{

	/**
	 * 获取字典表内容
	 *
	 * @param dicType
	 *            字典类型
	 * @return List<AuDataDic>
	 */
	List<AuDataDic> getDataDicList(String dicType);
	/**
	 * 获取字典表简短信息，不含具体树级关系
	 */
	PageList<AuDataDic> getShortByCondition(PageList<AuDataDic> pageList);

}
