/*
 * Keeps a group product's liability rows in step with a change and records each step in a change
 * table. updateOrAdd looks a liability up by group product id and liability id, updates or inserts
 * it through InsureGroupProductLiabService, then hands a row to addChangeInsureGroupPL, which
 * stamps it and stores it through add. revokeChangeInsureGroupPL asks the change DAO to undo the
 * added, deleted and updated rows of one change id. The other methods are thin create, update,
 * delete and paged-query wrappers over that DAO.
 */
package com.calronix.ybt.change.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.change.dao.ChangeInsureGroupPLDao;
import com.calronix.ybt.change.entity.ChangeInsureGroupPL;
import com.calronix.ybt.change.entity.Notify;
import com.calronix.ybt.change.service.ChangeInsureGroupPLService;
import com.calronix.ybt.contract.dao.InsureGroupProductLiabDao;
import com.calronix.ybt.contract.entity.InsureGroupProductLiab;
import com.calronix.ybt.contract.service.InsureGroupProductLiabService;

import java.sql.Timestamp;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class ChangeInsureGroupPLServiceImpl implements ChangeInsureGroupPLService{
    private Log LOG = LogFactory.getLog(ChangeInsureGroupPLServiceImpl.class);
    @Autowired
    I18nSupport i18nSupport;
    @Autowired(required = true)
    private ChangeInsureGroupPLDao dao;
    @Autowired(required = true)
    private InsureGroupProductLiabService insureGroupProductLiabService;
    @Autowired(required = true)
    private InsureGroupProductLiabDao insureGroupProductLiabDao;
    /**
     * Data-state codes written to change rows: as addChangeInsureGroupPL's comment says, "0" marks
     * an insert and "1" an update.
     */
    public static final String DATE_STATE_0 = "0";
    public static final String DATE_STATE_1 = "1";
    public static final String DATE_STATE_2 = "2";


    /**
     * 检查分组产品下的责任是否存在，如果不存在则添加，如果存在则修改。
     * @param productId 分组产品id
     * @param entity 产品参数
     * @param changeId 保全id
     */
    @Override
    public void updateOrAdd(Long productId, InsureGroupProductLiab entity, String changeId) {
        // The lookup below reads insureGroupProductId from entity, so the product id must be set
        // before it; the modify date is stamped on both branches.
        entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
        entity.setInsureGroupProductId(productId);
        InsureGroupProductLiab temp = insureGroupProductLiabService.getGPIdAndLiabId(entity);
        if (temp!=null){
            insureGroupProductLiabService.updateByProductIdAndLiabId(entity);
            // The change row is built from temp, the row found before the update, not from the
            // incoming entity, and is stored with state "1".
            addChangeInsureGroupPL(temp,changeId,DATE_STATE_1);
        }else{
            insureGroupProductLiabService.add(entity);
            // A new liability is recorded from entity itself with state "0", after add has run.
            addChangeInsureGroupPL(entity,changeId,DATE_STATE_0);
        }
    }



    /**
     * 将分组产品责任信息复制到保全表。
     * @param insureGroupProductLiab 产品责任信息
     * @param changeId 保全Id
     * @param dateState 操作类型 0：新增 1：修改
     */
    @Override
    public void addChangeInsureGroupPL(InsureGroupProductLiab insureGroupProductLiab, String changeId, String dateState) {
        if (LOG.isDebugEnabled()){
            LOG.debug("copy分组险种责任信息id："+insureGroupProductLiab.getId());
        }
        ChangeInsureGroupPL temp = new ChangeInsureGroupPL(insureGroupProductLiab);
        temp.setOperateTime(new Timestamp(System.currentTimeMillis()));
        temp.setOperateUser("");
        // Long.valueOf throws NumberFormatException when changeId is null or not numeric, so no
        // change row is stored in that case.
        temp.setChangeId(Long.valueOf(changeId));
        temp.setDataState(dateState);
        add(temp);
    }










    /**
     * 添加风险分组对象
     * 
     * @param entity 待增加的风险分组对象
     * @return 返回添加后的对象
     */
    @Override
    public ChangeInsureGroupPL add(ChangeInsureGroupPL entity) {
        if (LOG.isDebugEnabled()){
            LOG.debug("开始添加");
        }
        // Every new change row starts at data version 1, and the method returns the same entity
        // object it received.
        entity.setDataVersion(new Long(1));
        Integer.valueOf(dao.create(entity));
        if (LOG.isDebugEnabled()){
            LOG.debug("添加成功");
        }
        return entity;
    }


    /**
     * 更新风险分组对象，如果没有记录被更新则抛出异常
     * 
     * @param entity 待更新的风险分组对象
     * @return 更新后的风险分组对象
     */
    @Override
    public ChangeInsureGroupPL update(ChangeInsureGroupPL entity) {
        // A count of zero is turned into a ServiceException, so callers never get back an entity
        // whose update was not applied.
        int count = dao.update(entity);
        // 更新条数小于1说明数据已被改变
        if(count < 1){
            LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
        }
        // 返回待修改的对象
        return entity;
    }

    /**
     * 删除风险分组对象
     * 
     * @param entity 待删除的风险分组对象
     */
    @Override
    public void remove(ChangeInsureGroupPL entity) {
        try {
            // Only DataIntegrityViolationException, which the log ties to rows that still depend
            // on this one, is turned into a localized ServiceException; any other failure
            // propagates unchanged.
            dao.deleteByPrimaryKey(entity.getId());
        }
        catch (DataIntegrityViolationException e) {
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }
    }



    /**
     * 根据主键查询风险分组对象
     * 
     * @param id 主键
     */
    @Override
    public ChangeInsureGroupPL findByPrimaryKey(long id){
        return dao.getByPrimaryKey(id);
    }

    /**
     * 分页查询结果集，输入查询条件对象
     * 
     * @param pageList 分页查询条件
     * @return 返回分页查询的结果集
     */
    @Override
    public PageList<ChangeInsureGroupPL> getByCondition(PageList<ChangeInsureGroupPL> pageList){
        if (LOG.isDebugEnabled()){
            LOG.debug("分页查询结果集，输入条件为：" + pageList);
        }
        // The same PageList carries the conditions in and the found items out, so the return value
        // and the argument are one object.
        List<ChangeInsureGroupPL> record = dao.getByCondition(pageList);
        pageList.setItems(record);
        if (LOG.isDebugEnabled()){
            LOG.debug("查詢完成");
        }
        return pageList;
    }



    /**
     * 按照保全Id撤销对应的分组产品责任信息
     * @param change
     */
    @Override
    public void revokeChangeInsureGroupPL(Notify change){
        if (LOG.isDebugEnabled()){
            LOG.debug("撤销责任名称信息开始，保全id="+change.getBusiId());
        }
        ChangeInsureGroupPL temp = new ChangeInsureGroupPL();
        temp.setUndoTypes(change.getPolicyChange().getRetraceOperate());
        temp.setUndoReason(change.getPolicyChange().getCauseCategory());
        // Long.parseLong fails with NumberFormatException on a non-numeric business id, before any
        // undo call runs.
        temp.setChangeId(Long.parseLong(change.getBusiId()));
        // The three undo calls use only the change id; the undo type and reason from the policy
        // change are written afterwards by updateUndoType.
        dao.undoAdd(temp.getChangeId());
        dao.undoDelete(temp.getChangeId());
        dao.undoUpdate(temp.getChangeId());
        dao.updateUndoType(temp);
        if (LOG.isDebugEnabled()){
            LOG.debug("撤销责任完成");
        }
    }








}
