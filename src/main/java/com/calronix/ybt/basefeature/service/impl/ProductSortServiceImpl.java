/*
 * Spring service for product sort records backed by ProductSortDao. Inserts are refused when a
 * record with the same product code already exists. An update that touches no row, and a delete
 * blocked by an integrity constraint, become a ServiceException. Paged queries are filled from the
 * DAO. findByCode passes straight to the same DAO lookup that add uses for its duplicate check.
 */
package com.calronix.ybt.basefeature.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.dao.ProductSortDao;
import com.calronix.ybt.basefeature.entity.ProductSort;
import com.calronix.ybt.basefeature.service.ProductSortService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class ProductSortServiceImpl implements ProductSortService {

	private Log LOG = LogFactory.getLog(ProductSortServiceImpl.class);
	
	@Autowired
	I18nSupport i18nSupport;
	
    @Autowired(required = true)
    private ProductSortDao dao;

	@Override
    public ProductSort add(ProductSort entity) {
        if(LOG.isDebugEnabled()){
            LOG.debug("开始添加");
        }
        
       // The duplicate check uses the product code exactly as given, without trimming, and a
       // record found under that code stops the insert.
       ProductSort temp = this.dao.findByCode(entity.getProductCode());
	    if(temp!=null){
	    	if(LOG.isDebugEnabled()){
	    		LOG.debug("该险种已经存在，请使用其它的险种！"); 
	    	}
	    	throw new ServiceException("该险种已经存在，请使用其它的险种！");
	    }
        // Data version begins at 1 for every inserted record.
        entity.setDataVersion(new Long(1));
        Integer.valueOf(this.dao.create(entity));
        if(LOG.isDebugEnabled()){
            LOG.debug("添加成功");
        }  
        return entity;
    }
	
	 @Override
	    public ProductSort update(ProductSort entity) {
	        // Zero affected rows raises the reload message, while a count of 1 or more returns the
	        // caller's entity unchanged.
	        int count = this.dao.update(entity);
	        if (count < 1) {
	        	LOG.warn(new StringBuilder().append("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
	        	throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
	        }
	        return entity;
	    }
	 
	 @Override
	    public void remove(ProductSort entity) {
	    	try{
	            // Integrity violations, such as rows still used by later business, are turned into
	            // the localized common.delete.record.error message.
	            this.dao.deleteByPrimaryKey(entity.getId());
	    	}catch(DataIntegrityViolationException e){
				LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
				throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
	    	}
	    }

	 @Override
	 public ProductSort findByPrimaryKey(long id) {
	    return this.dao.getByPrimaryKey(id);
	 }

	@Override
	public PageList<ProductSort> getByCondition(
			PageList<ProductSort> pageList) {
	        if(LOG.isDebugEnabled()){
	            LOG.debug(new StringBuilder().append("分页查询结果集，输入条件为：").append(pageList).toString());
	        }
	        // Items are written into the caller's PageList, which is also the return value.
	        List<ProductSort> record = this.dao.getByCondition(pageList);
	        pageList.setItems(record);
	        if (LOG.isDebugEnabled()) {
	            LOG.debug("查詢完成");
	        }
	        return pageList;	
	}

	@Override
	public ProductSort findByCode(String productCode) {
		return this.dao.findByCode(productCode);
	}


}
