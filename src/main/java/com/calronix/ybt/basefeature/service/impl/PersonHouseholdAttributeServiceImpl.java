/*
 * Spring service that stores person household attribute records through
 * PersonHouseholdAttributeDao. Inserts are refused when the attribute code is already in use. An
 * update that affects no row, and a delete blocked by a data integrity violation, both become a
 * ServiceException. Paged queries write the DAO's rows back into the caller's PageList. The
 * methods share only the injected DAO and the message source, and add must look up the code before
 * it inserts.
 */
package com.calronix.ybt.basefeature.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.dao.PersonHouseholdAttributeDao;
import com.calronix.ybt.basefeature.entity.PersonHouseholdAttribute;
import com.calronix.ybt.basefeature.service.PersonHouseholdAttributeService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class PersonHouseholdAttributeServiceImpl implements
		PersonHouseholdAttributeService {
	
	private Log LOG = LogFactory.getLog(PersonHouseholdAttributeServiceImpl.class);
	
	@Autowired
	I18nSupport i18nSupport;
	
	
    @Autowired(required = true)
    private PersonHouseholdAttributeDao dao;

	@Override
    public PersonHouseholdAttribute add(PersonHouseholdAttribute entity) {
        if(LOG.isDebugEnabled()){
            LOG.debug("开始添加");
        }
       // The lookup uses the trimmed attribute code, so a code that differs only by surrounding
       // spaces counts as taken; a null code makes trim throw NullPointerException before any DAO
       // call.
       PersonHouseholdAttribute temp = this.dao.findByCode(entity.getAttributeCode().trim());
	    if(temp!=null){
	    	if(LOG.isDebugEnabled()){
	    		LOG.debug("该属性编码已被使用，请使用其它的编码！"); 
	    	}
	    	throw new ServiceException("该属性编码已被使用，请使用其他的编码！");
	    }
        // Every new record starts at data version 1, and that value is set on the same entity that
        // is returned.
        entity.setDataVersion(new Long(1));
        Integer.valueOf(this.dao.create(entity));
        if(LOG.isDebugEnabled()){
            LOG.debug("添加成功");
        }  
        return entity;
    }
	
	 @Override
	    public PersonHouseholdAttribute update(PersonHouseholdAttribute entity) {
	        // Any count below 1 raises the reload message as a ServiceException, while a count of
	        // 1 or more returns the entity exactly as it was passed in.
	        int count = this.dao.update(entity);
	        if (count < 1) {
	        	LOG.warn(new StringBuilder().append("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
	        	throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
	        }
	        return entity;
	    }
	 
	 @Override
	    public void remove(PersonHouseholdAttribute entity) {
	    	try{
	            // An integrity violation from the delete is logged and rethrown as a
	            // ServiceException whose text comes from the common.delete.record.error message
	            // key.
	            this.dao.deleteByPrimaryKey(entity.getId());
	    	}catch(DataIntegrityViolationException e){
				LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
				throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
	    	}
	    }

	 @Override
	 public PersonHouseholdAttribute findByPrimaryKey(long id) {
	    return this.dao.getByPrimaryKey(id);
	 }

	@Override
	public PageList<PersonHouseholdAttribute> getByCondition(
			PageList<PersonHouseholdAttribute> pageList) {
	        if(LOG.isDebugEnabled()){
	            LOG.debug(new StringBuilder().append("分页查询结果集，输入条件为：").append(pageList).toString());
	        }
	        // The same PageList carries the query conditions in and the rows out; it is filled in
	        // place and returned.
	        List<PersonHouseholdAttribute> record = this.dao.getByCondition(pageList);
	        pageList.setItems(record);
	        if (LOG.isDebugEnabled()) {
	            LOG.debug("查詢完成");
	        }
	        return pageList;	
	}

}
