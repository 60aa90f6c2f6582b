/*
 * Spring service for accident records and for lookups of banks, administrative areas and surgery
 * codes, each call passed to the injected AccidentDao. The paged queries take the caller's
 * PageList, let the DAO read it, put the result rows into it and return that same object. The
 * lookups by area id, surgery code and accident id wrap the DAO's list in a new PageList. Writes
 * return the entity they were given: update fails when no row changed, and remove turns an
 * integrity violation into a localized ServiceException.
 */
package com.calronix.ybt.basefeature.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.dao.AccidentDao;
import com.calronix.ybt.basefeature.entity.Accident;
import com.calronix.ybt.basefeature.entity.AdminArea;
import com.calronix.ybt.basefeature.entity.SurgeryCode;
import com.calronix.ybt.basefeature.service.AccidentService;
import com.calronix.ybt.contract.entity.Bank;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * 意外事故接口实现类
 */
@Service
public class AccidentServiceImpl implements AccidentService
{
    // 写入日志
    private Log LOG = LogFactory
            .getLog(AccidentServiceImpl.class);

    //注入国际化支持
    @Autowired
    I18nSupport i18nSupport;

    /**
     * Every query and write in this class goes through this DAO; required = true makes Spring fail
     * at startup if no AccidentDao bean exists.
     */
    @Autowired(required = true)
    private AccidentDao dao;

    @Override
    public PageList<Bank> getBank( PageList<Bank> pageList)
    {
        // The guard skips the string concatenation, and with it pageList.toString(), when debug
        // logging is off.
        if (LOG.isDebugEnabled())
        {
            LOG.debug("分页查询结果集，输入条件为：" + pageList);
        }

        // The DAO receives the whole PageList, so its filter and paging values come from the
        // caller; the caller's own object is then changed in place.
        List<Bank> record = this.dao.getBank(pageList);
        pageList.setItems(record);

        if (LOG.isDebugEnabled())
        {
            LOG.debug("查詢完成");
        }

        return pageList;
    }
    @Override
    public PageList<AdminArea> getByConditionAdminArea( PageList<AdminArea> pageList)
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("分页查询结果集，输入条件为：" + pageList);
        }

        List<AdminArea> record = this.dao.getByConditionAdminArea(pageList);
        pageList.setItems(record);

        if (LOG.isDebugEnabled())
        {
            LOG.debug("查詢完成");
        }

        return pageList;
    }

    @Override
    public PageList<SurgeryCode> getByConditionSurgeryCode( PageList<SurgeryCode> pageList)
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("分页查询结果集，输入条件为：" + pageList);
        }

        List<SurgeryCode> record = this.dao.getByConditionSurgeryCode(pageList);
        pageList.setItems(record);

        if (LOG.isDebugEnabled())
        {
            LOG.debug("查詢完成");
        }

        return pageList;
    }

    @Override
    public Accident add(Accident entity)
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("开始添加");
        }

        Integer id = this.dao.create(entity);

        if (LOG.isDebugEnabled())
        {
            LOG.debug("添加成功");
        }

        // The same instance passed in is returned, carrying whatever the DAO set on it during
        // create.
        return entity;
    }

    @Override
    public Accident update(Accident entity)
    {
        int count = this.dao.update(entity);
        // A count of 0 means the DAO matched no row for this entity, so the call fails with a
        // message asking the user to reload instead of returning an entity that was not stored.
        if (count < 1){
            LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
        }
        return entity;
    }

    @Override
    public void remove(Accident entity)
    {
        try
        {
            // The accident id is held as a String; a null, empty or non-numeric value such as
            // "12a" makes parseLong throw NumberFormatException, which the catch below does not
            // handle and which therefore reaches the caller.
            long id = Long.parseLong(entity.getAccidentId());
            this.dao.deleteByPrimaryKey(id);
        }
        catch (DataIntegrityViolationException ex)
        {
            // Only DataIntegrityViolationException, such as a row still referenced elsewhere, is
            // reported with the localized common.delete.record.error message; other exceptions
            // pass through unchanged.
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(
                    i18nSupport.getMessage("common.delete.record.error"));
        }
    }

    @Override
    public Accident findByPrimaryKey(long id)
    {
        // The DAO result is returned without a check, so a missing id yields whatever the DAO
        // returns for it.
        return dao.getByPrimaryKey(id);
    }

    @Override
    public PageList<Accident> getByCondition( PageList<Accident> pageList)
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("分页查询结果集，输入条件为：" + pageList);
        }

        List<Accident> record = this.dao.getByCondition(pageList);
        pageList.setItems(record);

        if (LOG.isDebugEnabled())
        {
            LOG.debug("查詢完成");
        }

        return pageList;
    }


    /**
     * <p>Description: 根据当前市ID查询当前市对应的区县</p>
     * @param areaId 市ID
     * @return adminAreas
     */
    @Override
    public PageList<AdminArea> getByAreaId(String areaId){
        // The new PageList carries no paging input, so every row the DAO returns for this area id
        // ends up in one list.
        PageList<AdminArea> pageList = new PageList<AdminArea>();
        List<AdminArea> record = this.dao.getByAreaId(areaId);
        pageList.setItems(record);
        if (LOG.isDebugEnabled()){
            LOG.debug("查詢完成");
        }
        return pageList;
    }

    /**
     * <p>Description: 根据手术类型进行手术编码匹配</p>
     * @param surgeryCode 手术类型
     * @return surgeryCodes
     */
    @Override
    public PageList<SurgeryCode> getBySurgeryCode(String surgeryCode){
        // As in getByAreaId, the result list is wrapped without any paging.
        PageList<SurgeryCode> pageList = new PageList<SurgeryCode>();
        List<SurgeryCode> record = this.dao.getBySurgeryCode(surgeryCode);
        pageList.setItems(record);
        if (LOG.isDebugEnabled()){
            LOG.debug("查詢完成");
        }
        return pageList;
    }

    /**
     * 通过意外事故id查询意外事故信息
     * @param accidentId 意外事故id
     * @return 意外事故信息
     */
    @Override
    public PageList<Accident> getByAccidentId(String accidentId) {
        // The id is passed to the DAO as a String, so unlike remove no numeric parsing happens
        // here.
        PageList<Accident> pageList = new PageList<Accident>();
        List<Accident> record = this.dao.getByAccidentId(accidentId);
        pageList.setItems(record);
        if (LOG.isDebugEnabled()){
            LOG.debug("查詢完成");
        }
        return pageList;
    }
}
