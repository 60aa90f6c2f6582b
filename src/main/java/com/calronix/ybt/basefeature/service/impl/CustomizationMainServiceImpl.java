/*
 * Manages customization main records and their detail rows through injected DAOs. It adds records
 * with a duplicate check, then copies the default column template into details. It updates with
 * uniqueness checks that skip the record being edited, soft-deletes records and builds Excel
 * workbooks from detail rows. It also looks up a customization by send code and falls back to the
 * product list. The only shared state is the injected DAOs and the logger, so calls need no
 * particular order beyond the create-then-copy order inside add.
 */
package com.calronix.ybt.basefeature.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.dao.CustomizationColTemplateDao;
import com.calronix.ybt.basefeature.dao.CustomizationDetailDao;
import com.calronix.ybt.basefeature.dao.CustomizationMainDao;
import com.calronix.ybt.basefeature.dao.TableStructureDao;
import com.calronix.ybt.basefeature.entity.CustomizationColTemplate;
import com.calronix.ybt.basefeature.entity.CustomizationDetail;
import com.calronix.ybt.basefeature.entity.CustomizationMain;
import com.calronix.ybt.basefeature.entity.ProductItem;
import com.calronix.ybt.basefeature.service.CustomizationMainService;
import com.calronix.ybt.basefeature.utils.CustomizationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 
 * 类名称：CustomizationMainServiceImpl 
 * 类描述： 定制化业务接口实现
 *
 */
@Service("customizationMainService")
public class CustomizationMainServiceImpl implements CustomizationMainService {

	/**
	 * Debug messages sit behind isDebugEnabled, so their strings are only built when debug logging
	 * is on.
	 */
	private Log LOG= LogFactory.getLog(CustomizationMainServiceImpl.class);
	@Autowired
	I18nSupport i18nSupport;
	@Autowired(required = true)
	private CustomizationMainDao customizationMainDao;
	@Autowired(required = true)
	private TableStructureDao tableStructureDao;
	@Autowired(required = true)
	private CustomizationDetailDao customizationDetailDao;
	@Autowired(required = true)
	private CustomizationColTemplateDao customizationColTemplateDao;

	@Override
	public CustomizationMain findByPrimaryKey(long id) {
		return customizationMainDao.getByPrimaryKey(id);
	}

	@Override
	public PageList<CustomizationMain> getByCondition(
			PageList<CustomizationMain> pageList) {
		if (LOG.isDebugEnabled()) LOG.debug("分页查询结果集，输入条件为："+pageList);
		// The DAO reads the paging criteria from the same pageList that then receives the rows,
		// and that same object is returned to the caller.
		List<CustomizationMain> record = customizationMainDao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) LOG.debug("查詢完成");
		return pageList;
	}

	@Override
	public CustomizationMain add(CustomizationMain entity) {
		if (LOG.isDebugEnabled()) LOG.debug("开始添加");
		
		// Code and name are checked in one query, and any matching row rejects the add before
		// anything is written.
		if (customizationMainDao.checkCharacterNumberOrNameIsHave(entity).size()>0)
		{

			if (LOG.isDebugEnabled()) LOG.debug("该定制化编码或名称已经存在！");
			throw new ServiceException("该定制化编码或名称已经存在不能重复写入！");
		}
		// Create must run before the template copy, because the copy reads the id from the entity
		// after create and uses it as the main id for the new detail rows.
		customizationMainDao.create(entity);
		
		if (LOG.isDebugEnabled()) LOG.debug("添加成功");
		// 复制默认列模版到定制化详情
		CustomizationColTemplate c = new CustomizationColTemplate();
		c.setMainId(entity.getId());
		c.setCustType(entity.getCustomType());
		// The new record's details start as a copy of the default column template for its custom
		// type.
		customizationColTemplateDao.copyToDetail(c);
		return entity;
	}


	@Override
	public CustomizationMain addClaim(CustomizationMain entity) {
		// Claim customizations take the same path as add, including the duplicate check and the
		// template copy of their custom type.
		return this.add(entity);
	}


	@Override
	public CustomizationMain update(CustomizationMain entity) {
		
		String characterNumber=entity.getCharacterNumber();
		String characterName=entity.getCharacterName();
		// The code lookup can return the record being edited, so rows with the same id are skipped
		// and the first row with another id throws; for example, editing id 5 passes if only id 5
		// holds the code, but fails if id 7 holds it too.
		List<CustomizationMain> list1=customizationMainDao.checkCharacterNumberIsHave(characterNumber);
		int count = 0;
		if(list1.size()>0){
			for (CustomizationMain customizationMain : list1) {
				 if(customizationMain.getId().equals(entity.getId())){
					continue;
				}
				else{
					LOG.warn("定制化编码不能重复，已经存在："+characterNumber);
					throw new ServiceException("定制化编码不能重复，已经存在："+characterNumber);
				}
			}
		}
		
		List<CustomizationMain> list2=customizationMainDao.checkCharacterNameIsHave(characterName);
		if(list2.size()>0){
			for (CustomizationMain customizationMain : list2) {
				 if(customizationMain.getId().equals(entity.getId())){
					continue;
				}
				else{
					LOG.warn("定制化名称不能重复，已经存在："+characterName);
					throw new ServiceException("定制化名称不能重复，已经存在："+characterName);
				}
			}
		}
		// A count below 1 means no row was updated, which is reported as the data having been
		// changed by another user.
		count = customizationMainDao.update(entity);
		if (count < 1) {
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！"+entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override	
	public void remove(CustomizationMain entity) {
		try {
			// Removal is a soft delete: it sets delFlag to "1" and issues a normal update, and any
			// exception from that update becomes the localized delete error.
			entity.setDelFlag("1");
			customizationMainDao.update(entity);
		} catch (Exception e) {
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}


	/**
	 * 根据数据库表的列名得到相应的实体类的属性名称
	 * @param cloumnName
	 * @return
	 */
	protected String getEntityNameByColumnName(String cloumnName)
	{
		// Builds camelCase from an underscore column name: the first char is lowercased, a char
		// after an underscore is uppercased, other underscores are dropped and the rest are
		// lowercased; "USER_NAME" gives "userName", and an empty name gives "".
		String ret="";
		for (int i = 0; i < cloumnName.length(); i++) {
			Character.toLowerCase(cloumnName.charAt(i));
			if (i == 0) {
				ret = ret + Character.toLowerCase(cloumnName.charAt(i));
			} else if (i != 0) {
				if (cloumnName.charAt(i - 1) == '_') {
					ret += Character.toUpperCase(cloumnName.charAt(i));
				} else {
					if (cloumnName.charAt(i) == '_') {
						continue;
					} else {
						ret += Character.toLowerCase(cloumnName.charAt(i));
					}
				}
			}
		}
		return ret;
	}

	@Override
	public HSSFWorkbook generatedExcelTemp(Long id) {
		List<CustomizationDetail> list=customizationDetailDao.getByMainId(id);
		// The workbook is built from all detail rows of the given main id, with the sheet named
		// "sheet".
		return CustomizationUtils.getCustomtypeutils().generatedExcelTemplate(list,"sheet");
	}

	@Override
	public HSSFWorkbook generatedExcelTemp(CustomizationMain main) {
		List<CustomizationDetail> list=customizationDetailDao.getByMainId(main.getId());
		
		 CustomizationDetail check=null;
		 // For this one fixed character name, an extra detail with simpleVal "YSSH" is appended to
		 // the in-memory list only, so the generator sees it but it is never saved.
		 if (main.getCharacterName()!=null && main.getCharacterName().equals("燕山石化模板")){
			 check= new CustomizationDetail();
			 check.setSimpleVal("YSSH");
			 list.add(check);

		 };
		// Custom type "1301" goes to the claim template builder and every other type to the plain
		// one; getCustomType must not be null here.
		if (main.getCustomType().equals("1301")) {//理赔上传需要导入tab页签
			return CustomizationUtils.getCustomtypeutils().generatedClaimExcelTemplate(list);
		}else{
			return CustomizationUtils.getCustomtypeutils().generatedExcelTemplate(list,"sheet");	
		}
	}

	@Override
	public CustomizationMain getCustomInfoByInsureInfo(String sendCode,List<ProductItem> list , String customType,String keyStr) {

		List<CustomizationDetail> items=new ArrayList<CustomizationDetail>();
		
		CustomizationMain customInfo=new CustomizationMain();
		
		// The send-code lookup comes first; the product fallback runs only when it returns null
		// and the product list is non-empty, otherwise the result may be null.
		customInfo=customizationMainDao.getCustomInfoByInsureInfo(sendCode);
		if (customInfo==null)
		{
			// 无法按sendCode获取定制化信息时采用产品号获得
			if (list.size()>0){
			Map<String,Object> map=new HashMap<String,Object>();
			map.put("productId", list.get(0).getProductId());
			map.put("customType",customType);
			CustomizationMain ma= new CustomizationMain();
			ma.setCustomType(customType);
			ma.setProductIds(list);
			// The probe carries the custom type and the whole product list, the first match is
			// used, and details are attached only on this fallback path.
			List<CustomizationMain> as=customizationMainDao.getCustomMainInfoByCodes(ma);
			if (as!=null && as.size()>0)
			{
				customInfo= as.get(0);
				LOG.debug("根据定制化主信息id="+customInfo.getId()+"获取定制详情");
				items=customizationDetailDao.getByMainId(customInfo.getId());
				if (items!=null)
				{
					customInfo.setDetails(items);
				}
			}
			}
		}
		return customInfo;
	}

	@Override
	public List<CustomizationMain> getClaimCustomInfoByOrgCode(String orgCode) {

		// orgCode is parsed with Long.valueOf, so non-numeric text raises NumberFormatException.
		return customizationMainDao.getClaimCustomInfoByOrgCode(Long.valueOf(orgCode));
	}

	@Override
	public List<CustomizationMain> getByName(String characterName) {
		
		return customizationMainDao.getByName(characterName);
	}

	@Override
	public CustomizationMain getCustomInfoByHiPlanId(String hiPlanId) {
		List<CustomizationDetail> items=new ArrayList<CustomizationDetail>();
		
		CustomizationMain customInfo=new CustomizationMain();
		
		// The main record is used right after lookup to load its details, so hiPlanId is expected
		// to match a record.
		customInfo=customizationMainDao.getCustomInfoByHiPlanId(hiPlanId);
		LOG.debug("根据定制化主信息id="+customInfo.getId()+"获取定制详情");
		items=customizationDetailDao.getByMainId(customInfo.getId());
		if (items!=null)
		{
			customInfo.setDetails(items);
		}
		
		return customInfo;
	}

	
	@Override
	public CustomizationMain getCustomMainInfoByCode(String customType,long productId) {
		List<CustomizationDetail> items=new ArrayList<CustomizationDetail>();		
		CustomizationMain customInfo=new CustomizationMain();
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("customType",customType);
		map.put("productId", productId);
		// Type and product id go to the DAO as a map, and unlike the lookups above, no detail rows
		// are attached.
		customInfo=customizationMainDao.getCustomMainInfoByCode(map);
		return customInfo;
	}

	@Override
	public List<CustomizationMain> getCustomInfoByBillId(Long billId) {
		return customizationMainDao.getCustomInfoByBillId(billId);
	}

	@Override
	public int updateMainModifyTime(CustomizationMain entity) {
		return customizationMainDao.updateMainModifyTime(entity);
	}

	@Override
	public CustomizationMain getClaimCustomInfoByFileUploadDetailId(Long fileUploadDetailId) {
		
		return customizationMainDao.getClaimCustomInfoByFileUploadDetailId(fileUploadDetailId);
	}

}
