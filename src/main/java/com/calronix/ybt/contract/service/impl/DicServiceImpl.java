/*
 * Spring service that keeps Bank records and looks up banks, occupations and hospitals by code,
 * each call going straight to the injected DAO for that record type. Writes on Bank follow one
 * pattern: update treats zero affected rows as a record changed by another user, and remove turns
 * a DataIntegrityViolationException into a ServiceException with a localized message. The three
 * code look-ups build a new PageList and fill only its items, so no paging conditions reach the
 * DAO. The DAOs are the only state the methods share.
 */
package com.calronix.ybt.contract.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.dao.HospitalDao;
import com.calronix.ybt.basefeature.entity.Hospital;
import com.calronix.ybt.contract.dao.BankDao;
import com.calronix.ybt.contract.dao.CurrOccupationDao;
import com.calronix.ybt.contract.entity.Bank;
import com.calronix.ybt.contract.entity.CurrOccupation;
import com.calronix.ybt.contract.service.DicService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service("dicService")
public class DicServiceImpl implements DicService {

    private Log LOG = LogFactory.getLog(DicServiceImpl.class);

    @Autowired
    I18nSupport i18nSupport;

    @Autowired(required = true)
    private BankDao dao;
    
    @Autowired(required = true)
    private CurrOccupationDao currOccupationDao;
    
    @Autowired(required = true)
    private HospitalDao hospitalDao;

    @Override
    public Bank add(Bank entity) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("开始添加");
        }

        // The row count is not checked, so the entity goes back to the caller exactly as the DAO
        // left it.
        Integer count = dao.create(entity);
        if (LOG.isDebugEnabled()) {
            LOG.debug("添加成功");
        }
        return entity;
    }

    @Override
    public Bank update(Bank entity) {
        int count = dao.update(entity);
        // Zero rows updated, for example when no row matches the entity's key or version, is
        // reported as a concurrent change rather than returning silently.
        if (count < 1) {
            LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
        }

        return entity;
    }

    @Override
    public void remove(Bank entity) {
        try {
            // Only the id is read from the entity, so a caller can pass an object that holds just
            // the primary key.
            dao.deleteByPrimaryKey(entity.getId());
        } catch (DataIntegrityViolationException e) {
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }
    }

    @Override
    public Bank findByPrimaryKey(long id) {
        return dao.getByPrimaryKey(id);
    }

    @Override
    public PageList<Bank> getByCondition(PageList<Bank> pageList) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
        }

        // The caller's PageList carries the query conditions in and the result items out; the same
        // object is filled and returned.
        List<Bank> record = dao.getByCondition(pageList);
        pageList.setItems(record);
        if (LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
        return pageList;
    }
    
    @Override
    public PageList<Bank> getBankInfoByBankCode(String bankCode){
    	// A new PageList is used here only to hold the result list, so it carries no page or
    	// condition settings.
    	PageList<Bank> pageList = new PageList<>();
    	List<Bank> record = dao.getBankInfoByBankCode(bankCode);
    	pageList.setItems(record);
        if (LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
        return pageList;
    }
    
    @Override
    public PageList<CurrOccupation> getOccupationInfoByOccupationCode(String occupationCode){
    	PageList<CurrOccupation> pageList = new PageList<>();
    	// Same pattern as the bank look-up, but it queries the occupation DAO.
    	List<CurrOccupation> record = currOccupationDao.getOccupationInfoByOccupationCode(occupationCode);
    	pageList.setItems(record);
        if (LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
        return pageList;
    }
    
    @Override
    public PageList<Hospital> getHospitalByHospitalCode(String hospitalCode){
    	PageList<Hospital> pageList = new PageList<>();
    	// Same pattern again, against the hospital DAO.
    	List<Hospital> record = hospitalDao.getHospitalByHospitalCode(hospitalCode);
    	pageList.setItems(record);
        if (LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
        return pageList;
    }
}
