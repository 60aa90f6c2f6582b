/*
 * Stores and maintains a rule's intermediate results, each of which holds formula text. It passes
 * entities to RuleMidOutputDao and reports persistence problems as ServiceException. Update is the
 * longest path: it reads the stored row, rebuilds the rule's element links through RuleService
 * when the formula text changed, writes the row, and only after that write succeeds calls
 * RuleService again for the owning rule. Every new record starts at data version 1.
 */
package com.calronix.common.arithmetic.service.impl;

import com.calronix.common.arithmetic.dao.RuleMidOutputDao;
import com.calronix.common.arithmetic.entity.RuleMidOutput;
import com.calronix.common.arithmetic.service.RuleMidOutputService;
import com.calronix.common.arithmetic.service.RuleService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * 规则中间结果Sevice实现类
 */
@Service
public class RuleMidOutputServiceImpl implements RuleMidOutputService {
	
	private Log LOG = LogFactory.getLog(RuleMidOutputServiceImpl.class);

    /**
     * Used only by remove, to look up the localized text for a failed delete.
     */
    @Autowired
    I18nSupport i18nSupport;

    @Autowired(required = true)
    private RuleMidOutputDao dao;

    /**
     * Update calls this twice: once to rebuild element links when the formula changes, and once
     * for the owning rule after the row is written.
     */
    @Autowired(required = true)
    private RuleService ruleService;

    /**
     * {@inheritDoc}
     */
    public RuleMidOutput add(RuleMidOutput entity) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("开始添加");
        }
        // New records always start at version 1, whatever version the caller set on the entity.
        entity.setDataVersion(new Long(1));
        Integer.valueOf(dao.create(entity));
        if (LOG.isDebugEnabled()) {
            LOG.debug("添加成功");
        }
        return entity;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("deprecation")
	public RuleMidOutput update(RuleMidOutput entity) {
        // A null or empty formula is rejected before anything is read or written.
        if (entity.getFormulaContent() == null || entity.getFormulaContent().equals("")) {
            throw new ServiceException("请输入中间结果计算公式！");
        }
        RuleMidOutput temp = this.findByPrimaryKey(entity.getId());
        // Links are rebuilt only when no formula was stored or the new text differs from the
        // stored one; a stored "$a$+$b$" with an identical new formula skips this step.
        if (temp.getFormulaContent() == null || !(temp.getFormulaContent().equals(entity.getFormulaContent()))) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("完善元素与规则关系表");
            }
            ruleService.updateRuleElmentByContent(entity.getRuleId(), entity.getFormulaContent());
            if (LOG.isDebugEnabled()) {
                LOG.debug("完善元素与规则关系表完成");
            }
        }

        int count = dao.update(entity);
        // A count below one means no row was changed, and this is reported to the user as a change
        // made by someone else in the meantime.
        if (count < 1) {
            LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
        }
        // This runs only after the row write has succeeded, so a rejected update never reaches
        // this call on the owning rule.
        this.ruleService.update(entity.getRuleId(), true);
        return entity;
    }

    /**
     * {@inheritDoc}
     */
    public void remove(RuleMidOutput entity) {
        try {
            dao.deleteByPrimaryKey(entity.getId());
        } catch (DataIntegrityViolationException e) {
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }

    }

    /**
     * {@inheritDoc}
     */
    public RuleMidOutput findByPrimaryKey(long id) {
        return dao.getByPrimaryKey(id);
    }

    /**
     * {@inheritDoc}
     */
    public PageList<RuleMidOutput> getByCondition(PageList<RuleMidOutput> pageList) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
        }
        List<RuleMidOutput> record = dao.getByCondition(pageList);

        // The query result is set as the items of the same PageList object that is then returned.
        pageList.setItems(record);
        if (LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
        return pageList;
    }
    /**
     * Returns every intermediate result of the given rule, without paging.
     */
    public List<RuleMidOutput> findByRuleId(long id) {
    	return dao.findByRuleId(id);
    }
}
