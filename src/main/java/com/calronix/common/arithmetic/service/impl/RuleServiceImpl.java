/*
 * Maintains calculation rules and the link tables that tie each rule to the formulas, intermediate
 * (mid-output) variables, elements and output-item quota rows it depends on. Insert, update and
 * remove write the rule row and then rebuild those links. To find what a rule depends on, names
 * are parsed out of its judge content, compensate information and formula text, referenced
 * formulas are expanded depth-first, and SQL-type elements are resolved recursively until no new
 * names turn up. The resolved lists are carried on the Rule object itself through
 * setInsuranceFormulas and setRulesettingList, so the collecting step must run before the
 * link-update steps read them. Insert, update(Rule) and remove then evict the owning arithmetic's
 * entry from the shared cache by its arithmetic code.
 */
package com.calronix.common.arithmetic.service.impl;

import com.calronix.common.arithmetic.dao.ArithmeticDao;
import com.calronix.common.arithmetic.dao.InsuranceFormulaDao;
import com.calronix.common.arithmetic.dao.OutputItemQuotaDao;
import com.calronix.common.arithmetic.dao.RuleDao;
import com.calronix.common.arithmetic.dao.RuleElementDao;
import com.calronix.common.arithmetic.dao.RuleInsuranceFormulaDao;
import com.calronix.common.arithmetic.dao.RuleMidOutputDao;
import com.calronix.common.arithmetic.entity.InsuranceFormula;
import com.calronix.common.arithmetic.entity.MidOutputItem;
import com.calronix.common.arithmetic.entity.OutputItemQuota;
import com.calronix.common.arithmetic.entity.Rule;
import com.calronix.common.arithmetic.entity.RuleElement;
import com.calronix.common.arithmetic.entity.RuleInsuranceFormula;
import com.calronix.common.arithmetic.entity.RuleMidOutput;
import com.calronix.common.arithmetic.entity.Rulesetting;
import com.calronix.common.arithmetic.service.ElementService;
import com.calronix.common.arithmetic.service.InsuranceFormulaService;
import com.calronix.common.arithmetic.service.MidOutputItemService;
import com.calronix.common.arithmetic.service.RuleElementService;
import com.calronix.common.arithmetic.service.RuleService;
import com.calronix.common.arithmetic.utils.RmStringHelper;
import com.calronix.common.arithmetic.utils.StringTransfer;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.ehcache.Cache;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class RuleServiceImpl implements RuleService {
    /**
     * 日志对象
     */
    private Log LOG = LogFactory.getLog(RuleServiceImpl.class);
    
    /**
     * Suffix added to both the name and the code of a copied rule, ahead of a numeric counter;
     * e.g. code "R1" becomes "R1_C0", or "R1_C1" if that code already exists.
     */
    public static final String RULE_COPY_NAME_SUFFIX = "_C";
    public static final String RULE_COPY_CODE_SUFFIX = "_C";
    /**
     * Element type of fixed-value elements, used to filter resolved elements; also used as the
     * resolve mode that looks elements up by name only, with no rule or arithmetic id.
     */
    public static final String ELEMENT_TYPE_FROM_FIXED = "3";
    /**
     * Element type of SQL elements, whose content is parsed for further element names; also the
     * default resolve mode, which looks elements up for a rule id.
     */
    public static final String ELEMENT_TYPE_FROM_SQL = "1";
    /**
     * delFlag value written on the copy of a rule that remove re-creates after deleting its row.
     */
    public static final String C_IS_DELETED = "1";
    
    @Autowired
    I18nSupport i18nSupport;
    
    @Autowired(required = true)
    private RuleDao dao;
    
    @Autowired(required = true)
    private RuleMidOutputDao ruleMidOutputDao;
    
    @Autowired(required = true)
    private InsuranceFormulaDao insuranceFormulaDao;
    
    @Autowired(required = true)
    private ArithmeticDao arithmeticDao;
    
    @Autowired(required = true)
    private OutputItemQuotaDao outputItemQuotaDao;
    
    @Autowired(required = true)
    private RuleInsuranceFormulaDao ruleInsuranceFormulaDao;
    
    @Autowired(required = true)
    private InsuranceFormulaService insuranceFormulaService;
    
    @Autowired(required = true)
    private ElementService elementService;
    
    @Autowired(required = true)
    private RuleElementService ruleElementService;
    
    @Autowired(required = true)
    private MidOutputItemService midOutputItemService;
    
    @Autowired(required = true)
    private RuleElementDao ruleElementDao;
    
    /**
     * Shared cache keyed by arithmetic code; an entry is removed after a rule of that arithmetic
     * changes, so no stale entry for that code remains.
     */
    @Autowired(required = true)
    private Cache cache;
    
    @Override
	public Rule add(Rule entity) {
        // Sets the data version to 1 before creating, so a rule added this way always starts at
        // version 1; unlike insert, no code-uniqueness check or link building happens here.
        if (LOG.isDebugEnabled()) {
        	LOG.debug("开始添加");
        }
        entity.setDataVersion(new Long(1));
        Integer.valueOf(dao.create(entity));
        if (LOG.isDebugEnabled()) {
        	LOG.debug("添加成功");
        }
        return entity;
    }
    
    /**
     * 
     * 按规则重新构造元素与规则的关联关系
     * 
     * @param ruleId
     * @param refFalg
     */
    @Override
	public void update(Long ruleId, boolean refFalg){
        // Nothing happens unless refFalg is true; then the rule is reloaded, all elements from its
        // judge, compensate, formula and mid-output sources are collected, and the element links
        // are diffed against them, while formula and mid-output links stay untouched.
        if (refFalg) {//如果修改不影响关系表,则不需要关联
            Rule vo = dao.find(ruleId);
            if (LOG.isDebugEnabled()) {
            	LOG.debug("更新成功");
            }
            
            Rule allRuleVo = getElementListAndFormulaListByVo(vo, false);
            if (LOG.isDebugEnabled()) {
            	LOG.debug("更新元素与规则对应表关系");
            }
            updateRuleElement(allRuleVo);
            if (LOG.isDebugEnabled()) {
            	LOG.debug("更新元素与规则对应表关系成功");
            }
        }
    }
    
    @Override
	public Rule update(Rule vo){
        if (LOG.isDebugEnabled()) {
        	LOG.debug("开始更新规则，将原来的规则判定和计算公式取出与新的比较，如果有变化则更新相应的映射表");
        }
        // tempVo is the stored row before the update and is compared with vo below to decide which
        // link tables need rebuilding, so it must be read before dao.update runs.
        Rule tempVo = dao.find(vo.getId());
        Rule codeVo = dao.findByCode(vo.getRuleCode());
        //如果规则编码在系统中已经存在，则提示用户请重新更改编码
        if (codeVo != null && !codeVo.getId().equals(vo.getId())) {
            throw new ServiceException("规则编码在系统已存在，请重新录入编码！");
        }
        
        dao.update(vo);
        if (LOG.isDebugEnabled()) {
        	LOG.debug("更新成功");
        }
        Rule allRuleVo = null;
        // Links are rebuilt only when judge content, formula id or compensate information changed;
        // compensate information counts as changed only when old and new are both non-null and
        // differ, so a change from or to null alone does not trigger a rebuild.
        if (!tempVo.getJudgeContent().equals(vo.getJudgeContent())
                || !tempVo.getInsuranceFormulaId().equals(vo.getInsuranceFormulaId())
                || (tempVo.getCompensateInformation() != null && vo.getCompensateInformation() != null &&
                        !tempVo.getCompensateInformation().equals(vo.getCompensateInformation()))) {
            // Collects the elements and the post-order formula list onto allRuleVo, which is the
            // same object as vo, and both update calls below read those lists.
            allRuleVo = getElementListAndFormulaListByVo(vo, false);
            //首先处理中间变量，其次处理公式
            if (LOG.isDebugEnabled()) {
            	LOG.debug("开始处理中间变量！，首先修改中间变量状态为删除状态");
            }
            // Order matters: links are first marked by disableAll, updateRuleInsuranceFormula then
            // creates each link still referenced by the formulas or sets delFlag "0" on an
            // existing one, and deleteFlag runs only afterwards over what remains.
            ruleMidOutputDao.disableAll(allRuleVo.getId());
            
            if (LOG.isDebugEnabled()) {
            	LOG.debug("更新公式与规则对应表关系");
            }
            updateRuleInsuranceFormula(allRuleVo);
            if (LOG.isDebugEnabled()) {
            	LOG.debug("更新公式与规则对应表关系成功");
            }
            ruleMidOutputDao.deleteFlag(allRuleVo.getId());
            if (LOG.isDebugEnabled()) {
            	LOG.debug("中间变量处理完成！");
            }
            
            if (LOG.isDebugEnabled()) {
            	LOG.debug("更新元素与规则对应表关系");
            }
            updateRuleElement(allRuleVo);
            if (LOG.isDebugEnabled()) {
            	LOG.debug("更新元素与规则对应表关系成功");
            }
        }
        
        // When the output item changes, the quota row of the old item may be dropped and one for
        // the new item created; see updateOutput.
        if (!tempVo.getOutputItemId().equals(vo.getOutputItemId())) {
            if (LOG.isDebugEnabled()) {
            	LOG.debug("更新输出项目");
            }
            updateOutput(vo, tempVo);
        }
        
        if (vo != null) {
            if (LOG.isDebugEnabled()) {
            	LOG.debug("算法重载" + vo.getArithmeticCode());
            }
            // The arithmetic is looked up by id only to get its code, which is the cache key;
            // removing it means the next read of that arithmetic misses the cache.
            cache.remove(arithmeticDao.find(vo.getArithmeticId()).getArithmeticCode());
            if (LOG.isDebugEnabled()) {
            	LOG.debug("算法重载成功");
            }
        }
        StringBuilder dealRemark = new StringBuilder();
        dealRemark.append("开始修改规则，名称为：" + vo.getRuleName());
        dealRemark.append("\n 代码为：" + vo.getRuleCode());
        dealRemark.append("\n 规则序号：" + vo.getSequence());
        dealRemark.append("\n 来源系统：" + vo.getSystemName());
        dealRemark.append("\n 计算公式：" + vo.getFormulaContent());
        dealRemark.append("\n 计算公式ID：" + vo.getInsuranceFormulaId());
        dealRemark.append("\n 输出项目：" + vo.getOutputName());
        dealRemark.append("\n 输出项目ID：" + vo.getOutputItemId());
        dealRemark.append("\n 判定内容：" + vo.getJudgeContent());
        return vo;
    }
    
    @Override
	public void remove(Rule entity) {
        try {
            List<Rule> result = new ArrayList<Rule>();
            if (LOG.isDebugEnabled()) {
            	LOG.debug("开始删除规则");
            }
            Rule ruleVo = null;
            long id = entity.getId();
            // entity supplies only the id; the full row is reloaded before anything is deleted
            // because it is written back as a deleted copy below, and the dependent rows (element
            // links with fixed values, formula links, mid-output links) are removed before the
            // rule row itself.
            ruleVo = dao.find(id);
            //先删除定额表，元素规则对应表，公式规则对照表里面的数据
            if (LOG.isDebugEnabled()) {
            	LOG.debug("先删除与规则相关的固定值");
            }
            //删除元素规则表和固定值
            elementService.deleteByRuleId(id);
            //删除公式与规则的关系表
            ruleInsuranceFormulaDao.deleteByRuleId(id);
            //删除中间变量与规则的关系表
            ruleMidOutputDao.deleteByRuleId(id);
            if (LOG.isDebugEnabled()) {
            	LOG.debug("删除与规则相关的固定值成功，开始删除规则数据");
            }
            result.add(ruleVo);
            if (LOG.isDebugEnabled()) {
            	LOG.debug("删除规则数据成功");
            }
            // The row is deleted by key and then inserted again with delFlag "1", so a record of
            // the removed rule stays in the rule table.
            dao.deleteByPrimaryKey(id);
            int count = 0;
            //将删除的规则以删除标记重新保存
            for (Rule vo : result) {
                vo.setDelFlag(C_IS_DELETED);
                dao.create(vo);
                //检查修改前的输出项目在算法中是否已经被使用，如果已经不被使用则需要删除
                count = dao.getRecordCount(new Rule(vo.getOutputItemId(), vo
                        .getArithmeticId()));
                // When no rule for the same output item and arithmetic is counted, the quota row
                // for that pair is dropped as well; the count is taken after the deleted copy has
                // been re-created.
                if (count == 0) {
                    if (LOG.isDebugEnabled()) {
                    	LOG.debug("更新前的输出项目在算法中已经没有被使用，需要删除数据");
                    }
                    outputItemQuotaDao.delete(new OutputItemQuota(ruleVo.getOutputItemId(),
                            ruleVo.getArithmeticId()));
                    if (LOG.isDebugEnabled()) {
                    	LOG.debug("删除数据成功");
                    }
                }
            }
            
            if (LOG.isDebugEnabled()) {
            	LOG.debug("删除成功规则");
            }
            if (LOG.isDebugEnabled()) {
            	LOG.debug("更新了输出项目，首先检查是否需要删除原来记录，再判断是否存在新值");
            }
            if (ruleVo != null) {
                if (LOG.isDebugEnabled()) {
                	LOG.debug("算法重载");
                }
                cache.remove(arithmeticDao.find(ruleVo.getArithmeticId()).getArithmeticCode());
                if (LOG.isDebugEnabled()) {
                	LOG.debug("算法重载成功");
                }
            }
            
        } catch (Exception e) {
            // A constraint violation from any step becomes a ServiceException saying the record is
            // in use; every other exception is rethrown wrapped in a RuntimeException.
            if (e instanceof DataIntegrityViolationException) {
                throw new ServiceException("该信息已被使用，不能再删除记录！");
            } else {
                throw new RuntimeException(e);
            }
        }
    }
    
    @Override
	public Rule findByPrimaryKey(long id) {
    	return dao.getByPrimaryKey(id);
    }
    
    @Override
	public Rule find(long id) {
    	return dao.find(id);
    }
    
    @Override
	public PageList<Rule> getByCondition(PageList<Rule> pageList) {
        // The page object is both the query condition and the result: the matching rows are set as
        // its items and the same instance is returned.
        if (LOG.isDebugEnabled()) {
        	LOG.debug("分页查询结果集，输入条件为：" + pageList);
        }
        List<Rule> record = dao.getByCondition(pageList);
        pageList.setItems(record);
        if (LOG.isDebugEnabled()) {
        	LOG.debug("查詢完成");
        }
        return pageList;
    }
    
    /**
     * 
     * 新增前构造关联关系插入数据
     * 
     * @param vo
     * @return
     */
    @Override
	public long insert(Rule vo) {
        //执行插入
        if (LOG.isDebugEnabled()) {
        	LOG.debug("开始新增，首先检查是否存在相同编码的记录！");
        }
        // The insert is rejected whenever findByCode returns any rule for this code.
        Rule temp = dao.findByCode(vo.getRuleCode());
        if (temp != null) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("该编码已被使用，请使用其它的编码！");
            }
            throw new ServiceException("该编码已被使用，请使用其他的编码！");
        }
        // All link rows below are keyed by vo.getId() read after this create.
        dao.create(vo);
        if (LOG.isDebugEnabled()) {
        	LOG.debug("新增成功！开始初始化所有用到的元素到规则与元素对应表，初始化所有公式到规则与公式对应表");
        }
        // The formulas come back in post-order: every formula reached from the rule's formula,
        // dependencies before the formulas using them, with the rule's own formula last; each one
        // gets a formula link and links to the mid-outputs its content names.
        List<InsuranceFormula> list = getInsuranceformulasByRuleId(vo);
        for (InsuranceFormula insuranceVo : list) {
            RuleInsuranceFormula ruleInsuranceFormulaVo = new RuleInsuranceFormula();
            ruleInsuranceFormulaVo.setRuleId(vo.getId());
            ruleInsuranceFormulaVo.setInsuranceFormulaId(insuranceVo.getId());
            //更新中间变量和规则对应表
            if (LOG.isDebugEnabled()) {
            	LOG.debug("开始更新中间变量与规则关系表");
            }
            updateRuleMidOutput(vo, insuranceVo.getContent());
            if (LOG.isDebugEnabled()) {
            	LOG.debug("更新中间变量与规则关系表完成，开始插入规则与公式关联表");
            }
            ruleInsuranceFormulaDao.create(ruleInsuranceFormulaVo);
            if (LOG.isDebugEnabled()) {
            	LOG.debug("插入规则与公式关联表成功");
            }
        }
        
        // If any linked mid-output has empty content, as reported by getContentIsNull, no element
        // links are written in this insert; formula links and the quota row are still created.
        if (LOG.isDebugEnabled()) {
        	LOG.debug("判断规则下是否有未设置算法的中间变量，如果有的话则不保存规则与元素的关系表");
        }
        //判断规则下是否有未设置算法的中间变量，如果有的话则不保存规则与元素的关系表
        List<RuleMidOutput> midvos = ruleMidOutputDao.getContentIsNull(vo.getId());
        vo.setInsuranceFormulas(list);
        //如果规则下不存在内容为空的中间变量，则保存规则与元素的关系表
        if (midvos == null || midvos.size() <= 0) {
            if (LOG.isDebugEnabled()) {
            	LOG.debug("开始保存元素与规则的关系");
            }
            // vo is replaced by the returned object, which is the same instance now carrying the
            // resolved element list and a freshly built formula list.
            vo = getElementListAndFormulaListByVo(vo, false);
            if (LOG.isDebugEnabled()) {
            	LOG.debug("开始保存所用元素到关联表");
            }
            for (Rulesetting ruleVo : vo.getRulesettingList()) {
                RuleElement ruleElement = new RuleElement();
                ruleElement.setRuleSetId(vo.getId());
                ruleElement.setElementId(ruleVo.getId());
                ruleElementService.add(ruleElement);
            }
            if (LOG.isDebugEnabled()) {
            	LOG.debug("保存所用元素到关联表完成，开始创建公式关联表的内容");
            }
            
        }
        
        if (LOG.isDebugEnabled()) {
        	LOG.debug("保存公式关联表的内容成功,开始初始化输出项目到输出项目限额表中");
        }
        //初始化输出项目到输出项目限额表中
        OutputItemQuota tempQuota = null;
        // A quota row is keyed by output item and arithmetic and is created only when absent, so
        // rules sharing an output item within one arithmetic share one row; dates and users are
        // copied from the rule.
        tempQuota = outputItemQuotaDao.find(new OutputItemQuota(vo.getOutputItemId(), vo.getArithmeticId()));
        if (tempQuota == null) {
            tempQuota = new OutputItemQuota();
            tempQuota.setCreateDate(vo.getCreateDate());
            tempQuota.setModifyDate(vo.getModifyDate());
            tempQuota.setCreateUser(vo.getCreateUser());
            tempQuota.setModifyUser(vo.getModifyUser());
            tempQuota.setArithmeticId(vo.getArithmeticId());
            tempQuota.setOutputItemId(vo.getOutputItemId());
            outputItemQuotaDao.create(tempQuota);
            if (LOG.isDebugEnabled()) {
            	LOG.debug("初始化输出项目到输出项目限额表保存成功");
            }
        }
        
        if (LOG.isDebugEnabled()) {
        	LOG.debug("算法重载" + vo.getArithmeticCode());
        }
        //重载算法
        cache.remove(arithmeticDao.find(vo.getArithmeticId()).getArithmeticCode());
        if (LOG.isDebugEnabled()) {
        	LOG.debug("算法重载成功");
        }
        StringBuilder dealRemark = new StringBuilder();
        dealRemark.append("开始新增规则，名称为：" + vo.getRuleName());
        dealRemark.append("\n 代码为：" + vo.getRuleCode());
        dealRemark.append("\n 规则序号：" + vo.getSequence());
        dealRemark.append("\n 来源系统：" + vo.getSystemName());
        dealRemark.append("\n 计算公式：" + vo.getFormulaContent());
        dealRemark.append("\n 计算公式ID：" + vo.getInsuranceFormulaId());
        dealRemark.append("\n 输出项目：" + vo.getOutputName());
        dealRemark.append("\n 输出项目ID：" + vo.getOutputItemId());
        dealRemark.append("\n 判定内容：" + vo.getJudgeContent());
        return vo.getId();
    }
    
    @Override
	public void copyRule(long arithmetic_id, long ruleId, String operateEmployeeId, String orgCode) {
        if (LOG.isDebugEnabled()) {
        	LOG.debug("规则复制开始");
        }
        Rule vo = dao.getByPrimaryKey(ruleId);
        if (LOG.isDebugEnabled()) {
        	LOG.debug("复制的规则ID为:" + ruleId);
        	LOG.debug("复制的规则名称为:" + vo.getRuleName());
        }
        //新的规则名称
        String newRuleName = vo.getRuleName() + RULE_COPY_NAME_SUFFIX;
        //新的规则代码
        String newRuleCode = vo.getRuleCode() + RULE_COPY_CODE_SUFFIX;
        // Tries suffixes 0 to 999 and stops at the first free code; e.g. if "R1_C0" and "R1_C1"
        // exist, i ends at 2, giving code "R1_C2" and the name with "_C2"; after 1000 taken codes
        // i stays 1000 and insert's own code check decides.
        int i = 0;
        
        while (i < 1000 && validateRuleCodeExist(newRuleCode + i)) {
            i++;
        }
        newRuleCode += i;
        newRuleName += i;
        // arithmetic_id 0 means the copy stays in the source rule's arithmetic; otherwise it moves
        // to the given one. Either way it takes one above the current maximum sequence there.
        int maxSequence = dao.getMaxSequence(arithmetic_id == 0 ? vo.getArithmeticId() : arithmetic_id);
        
        // The clone keeps the source's judge content, formula id and output item; the id is set to
        // null so that create makes a new row.
        Rule newRuleVO = (Rule) vo.clone();
        if (!(arithmetic_id == 0)) {
            newRuleVO.setArithmeticId(arithmetic_id);
        }
        newRuleVO.setId(null);
        newRuleVO.setRuleName(newRuleName);
        newRuleVO.setRuleCode(newRuleCode);
        newRuleVO.setCreateDate(new Timestamp(System.currentTimeMillis()));
        newRuleVO.setModifyDate(new Timestamp(System.currentTimeMillis()));
        newRuleVO.setCreateUser("");
        newRuleVO.setModifyUser("");
        newRuleVO.setSequence(new BigDecimal(maxSequence + 1).longValue());
        newRuleVO.setOrgCode(orgCode);
        if (LOG.isDebugEnabled()) {
        	LOG.debug("复制后的规则名为:" + newRuleName);
        	LOG.debug("复制的规则代码为:" + newRuleCode);
        	LOG.debug("复制的规则序号为:" + maxSequence);
        }
        // insert builds the formula, mid-output and element links and the quota row for the copy,
        // and returns its id.
        long oid = insert(newRuleVO);
        if (LOG.isDebugEnabled()) {
        	LOG.debug("新增记录成功，Oid为:" + newRuleVO.getId());
        	LOG.debug("接下来保存中间变量");
        }
        
        List<RuleMidOutput> ruleMids = ruleMidOutputDao.findAllByRuleId(ruleId);
        // Mid-output links that insert made for the new rule are deleted and replaced with copies
        // of the source rule's links re-pointed to the new id, so the source's delFlag values
        // carry over.
        ruleMidOutputDao.deleteByRuleId(oid);
        for (RuleMidOutput vo1 : ruleMids) {
            vo1.setRuleId(oid);
            vo1.setCreateDate(new Timestamp(System.currentTimeMillis()));
            vo1.setModifyDate(new Timestamp(System.currentTimeMillis()));
            vo1.setCreateUser("");
            vo1.setModifyUser("");
            ruleMidOutputDao.create(vo1);
        }
        if (LOG.isDebugEnabled()) {
        	LOG.debug("中间变量保存成功，接下来保存固定参数值");
        }
        //保存固定参数值
        List<Rulesetting> list = getElementByRuleId(ruleId);
        // The source rule's fixed values are keyed by element id as a string and passed with the
        // copy's own fixed elements, so each value is matched to an element by id.
        Map<String, String> params = new HashMap<String, String>();
        for (Rulesetting elementVo : list) {
            params.put(String.valueOf(elementVo.getId()), elementVo.getElementValue());
        }
        ruleElementService.saveElementsValue(arithmeticDao.find(newRuleVO.getArithmeticId()), newRuleVO.getId(),
                getElementByRuleId(newRuleVO.getId()), params, operateEmployeeId);
        
        if (LOG.isDebugEnabled()) {
        	LOG.debug("保存固定参数值成功！");
        }
    }
    
    /**   根据RuleId获取引用的固定值元素
     * 
     * @param id
     * @return
     */
	public List<Rulesetting> getElementByRuleId(long id) {
        // Returns an empty list when no rule has this id; otherwise only the fixed-type ("3")
        // elements gathered from all of the rule's sources.
        List<Rulesetting> elementList = new ArrayList<Rulesetting>();
        Rule vo = dao.find(id);
        if (vo != null) {
            elementList = getElementListAndFormulaListByVo(vo, ELEMENT_TYPE_FROM_FIXED,false).getRulesettingList();
        }
        
        return elementList;
    }
    
    /**
     * 根据类型去获得规则下的计算中用到的元素
     * @param vo
     * @param elementType
     * @param onlyJudge 是否为只判断逻辑
     */
	public Rule getElementListAndFormulaListByVo(Rule vo, String elementType, boolean onlyJudge) {
        // Names from every source are merged into one set first so the recursive element lookup
        // runs once; with onlyJudge true only the judge content is parsed and the rule's formula
        // list is left as it was.
        List<Rulesetting> elementList = new ArrayList<Rulesetting>();
        Set<String> elementNames = new HashSet<String>();
        //合并所有的元素名称,计算公式和判断逻辑中的元素名称都需要一次性找出
        elementNames.addAll(StringTransfer.stringSubset(vo.getJudgeContent()));
        if (!onlyJudge) {
            if (vo.getCompensateInformation() != null) {
                elementNames.addAll(StringTransfer.stringSubset(vo.getCompensateInformation()));
            }
            // The formula is loaded by the rule's formula id, and its name seeds the visited map
            // so that a formula referring back to it is not expanded again.
            InsuranceFormula insuranceformulaVo = insuranceFormulaDao.getByPrimaryKey(vo.getInsuranceFormulaId());
            elementNames.addAll(StringTransfer.stringSubset(insuranceformulaVo.getContent()));
            
            Map<String, String> insuranceformulaNameMap = new HashMap<String, String>();
            List<InsuranceFormula> insuranceformulas = new ArrayList<InsuranceFormula>();
            insuranceformulaNameMap.put(insuranceformulaVo.getFormulaName(), insuranceformulaVo.getFormulaName());
            //首先处理计算公式所用的元素
            if (LOG.isDebugEnabled()) {
            	LOG.debug("开始解析计算公式所用的元素");
            }
            // Referenced formula names are removed from the set and replaced by the names in their
            // content, recursively; the rule's own formula is appended last, e.g. [C, B, A] when A
            // uses B and B uses C.
            elementNames = getElementNameByInsuranceformula(elementNames, insuranceformulaVo, insuranceformulaNameMap,
                    insuranceformulas);
            insuranceformulas.add(insuranceformulaVo);
            if (LOG.isDebugEnabled()) {
            	LOG.debug("解析计算公式所用的元素完成");
            }
            if (LOG.isDebugEnabled()) {
            	LOG.debug("所有的公式名称:" + insuranceformulaNameMap);
            }
            if (LOG.isDebugEnabled()) {
            	LOG.debug("开始解析规则所用中间过程");
            }
            //解析规则所用中间公式拿到所有的元素
            List<RuleMidOutput> ruleMids = ruleMidOutputDao.findByRuleId(vo.getId());
            for (RuleMidOutput ruleMidOutputVo : ruleMids) {
                elementNames.addAll(StringTransfer.stringSubset(ruleMidOutputVo.getFormulaContent()));
            }
            if (LOG.isDebugEnabled()) {
            	LOG.debug("解析规则所用中间过程完成");
            }
            vo.setInsuranceFormulas(insuranceformulas);
        }
        //递归解析元素用到的其它元素
        elementList = recursionResolveElement(elementNames, vo.getId());
        //只保存固定值
        List<Rulesetting> onlyFixedElementList = new ArrayList<Rulesetting>();
        // With type "3" only fixed elements are kept; a null or any other type keeps every
        // resolved element.
        if (elementType != null && elementType.equals(ELEMENT_TYPE_FROM_FIXED)) {
            for (Rulesetting tempVo : elementList) {
                if (tempVo.getElementType().equals(ELEMENT_TYPE_FROM_FIXED)) {
                    onlyFixedElementList.add(tempVo);
                }
            }
            vo.setRulesettingList(onlyFixedElementList);
            return vo;
        } else {
            vo.setRulesettingList(elementList);
            return vo;
        }
    }
    
    /**
     * 根据公式获得所有引用到的元素名称列表
     * @param elementNames
     * @param insuranceformulaVo
     * @param insuranceformulaNameMap 已经解析过的公式名称
     * @param sequenceFormulas 按解析顺序保存引用到的公式
     */
    private Set<String> getElementNameByInsuranceformula(final Set<String> elementNames,
            InsuranceFormula insuranceformulaVo, Map<String, String> insuranceformulaNameMap,
            List<InsuranceFormula> sequenceFormulas) {
        // The same elementNames set is changed and returned at every level. Content names go into
        // a map through the instance stringSubset, and findFormulaName returns the formulas whose
        // names appear there; the method returns at once when the formula is null or none is
        // found.
        StringTransfer stringTransfer = new StringTransfer();
        List<InsuranceFormula> insuranceformulaList = new ArrayList<InsuranceFormula>();
        if (insuranceformulaVo != null) {
            Map<String, String> insuranceformulaAndElementNameMap = new HashMap<String, String>();
            insuranceformulaAndElementNameMap = stringTransfer.stringSubset(insuranceformulaVo.getContent(),
                    insuranceformulaAndElementNameMap);
            insuranceformulaList = insuranceFormulaService.findFormulaName(insuranceformulaAndElementNameMap);
            if (insuranceformulaList == null || insuranceformulaList.size() == 0) {
                return elementNames;
            } else {
                for (int i = 0; i < insuranceformulaList.size(); i++) {
                    insuranceformulaVo = insuranceformulaList.get(i);
                    //如果引用的公式还引用了其他公式，则删去原来的公式名称，将文件释放出来的元素全部加入
                    elementNames.remove(insuranceformulaVo.getFormulaName());
                    elementNames.addAll(StringTransfer.stringSubset(insuranceformulaVo.getContent()));
                    if (insuranceformulaNameMap.get(insuranceformulaVo.getFormulaName()) == null) {
                        insuranceformulaNameMap.put(insuranceformulaVo.getFormulaName(), insuranceformulaVo
                                .getFormulaName());
                        getElementNameByInsuranceformula(elementNames, insuranceformulaVo, insuranceformulaNameMap,
                                sequenceFormulas);
                        sequenceFormulas.add(insuranceformulaVo);
                    } else {
                        if (LOG.isDebugEnabled()) {
                        	LOG.debug(insuranceformulaVo.getFormulaName() + "名称重复调用");
                        }
                    }
                }
                return elementNames;
            }
        } else {
            return elementNames;
        }
    }
    
	public List<Rulesetting> recursionResolveElement(Set<String> needElementNames, long ruleId) {
        // Starts SQL-mode resolution for a rule id at depth 0 and copies the ordered set into a
        // list.
        Set<Rulesetting> se = recursionResolveElement(needElementNames, ruleId, 0, null, ELEMENT_TYPE_FROM_SQL);
        return new ArrayList<Rulesetting>(se);
    }
    
    /**
     * 作用：找到sql 含有的其它元素
     * @param needElementNames
     * @param id
     * @param count 递归层数
     * @param allElements
     * @param resolveType 查询元素的方式
     * @return
     * 前提，算法下元素名称必须是唯一的。
     */
    private Set<Rulesetting> recursionResolveElement(Set<String> needElementNames, long id, int count,
            Map<String, Rulesetting> allElements, String resolveType) {
        // The depth grows by one for each level of newly found names, starting at 0, so the level
        // reached with count 101 throws; this is how a cycle such as element X's SQL naming Y and
        // Y's naming X ends.
        if (count > 100) {
            LOG.warn("退出死循环，循环依赖元素：" + count);
            throw new ServiceException("递归查询元素用到的其它元素出现死循环，请检查元素设置是否正确");
        }
        if (allElements == null) {
            allElements = new LinkedHashMap<String, Rulesetting>();
        }
        List<Rulesetting> elementList = null;
        // Mode "2" looks names up by arithmetic id, mode "3" by name only, and any other mode by
        // rule id.
        if (resolveType != null && resolveType.equals("2")) {
            elementList = elementService.findByArithmeticId(needElementNames, id);
        } else if (resolveType != null && resolveType.equals(ELEMENT_TYPE_FROM_FIXED)) {
            elementList = elementService.find(needElementNames);
        } else {
            //解析所有的元素，这里不能直接写没有值的元素，这样会有伏笔，需要考虑到没有值不能够用到元素需要重新定义
            //此种情况常用的是，固定值没有设置，但是元素的计算公式用到了
            elementList = elementService.findElementName(needElementNames, id, null);
        }
        
        //建立一个元素的哈希表，方便查找
        Map<String, Rulesetting> elementSQL = new HashMap<String, Rulesetting>();
        Set<Rulesetting> result = new LinkedHashSet<Rulesetting>();
        if (elementList != null) {
            // Only SQL-type elements have their content parsed; fixed and other types end their
            // chain here.
            for (Rulesetting elementVo : elementList) {
                //只有sql类型的元素才解析其所需要的元素
                if (elementVo.getElementType().equals(ELEMENT_TYPE_FROM_SQL)) {
                    if (LOG.isDebugEnabled()) {
                    	LOG.debug("元素类型为sql，解析所使用的其他元素");
                    }
                    elementSQL.put(elementVo.getElementName(), elementVo);
                }
            }
        }
        // Every name found in SQL content is collected, including ones already resolved, and
        // looked up again at the next level; only an empty set stops the recursion.
        Set<String> newNeedAddElement = new HashSet<String>();
        Iterator sqlIter = elementSQL.keySet().iterator();
        while (sqlIter.hasNext()) {
            Rulesetting temp = elementSQL.get(sqlIter.next());
            Set<String> elementNames = StringTransfer.stringSubset(temp.getElementContent());
            if (!elementNames.isEmpty()) {
                for (String name : elementNames) {
                    if (LOG.isDebugEnabled()) {
                    	LOG.debug("所提取的元素不在已存在的列表内");
                    }
                    newNeedAddElement.add(name);
                }
            }
        }
        //如果没空发现有其他元素需要添加，则递归调用
        if (!newNeedAddElement.isEmpty()) {
            count++;
            //递归调用
            Set<Rulesetting> tempVo = recursionResolveElement(newNeedAddElement, id, count, allElements, resolveType);
            //将新查找的元素也加入
            if (tempVo != null) {
                // Elements from deeper levels are added first and this level's list after them, so
                // the LinkedHashSet keeps dependencies ahead of the elements that use them;
                // duplicates collapse only as far as Rulesetting equality allows.
                result.addAll(tempVo);
            }
        }
        
        if (result != null && elementList != null) {
            result.addAll(elementList);
        }
        return result;
    }
    
    /**
     * 
     * 验证编码的唯一性
     * 
     * @param
     * @return boolean
     */
    private boolean validateRuleCodeExist(String code) {
        // A lookup that throws counts as "not taken", so copyRule stops at that suffix and
        // insert's own code check decides.
        try {
            Rule vo = dao.findByCode(code);
            if (vo != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }
    
    public List<InsuranceFormula> getInsuranceformulasByRuleId(Rule vo) {
        
        // Returns the post-order formula list for the rule's formula id with the rule's formula
        // last; the element names gathered along the way are thrown away.
        return getInsuranceformulasByFormulaId(vo.getInsuranceFormulaId());
    }
    
    private List<InsuranceFormula> getInsuranceformulasByFormulaId(long formulaId) {
        InsuranceFormula vo = insuranceFormulaDao.find(formulaId);
        Set<String> elementNameMap = new HashSet<String>();
        Map<String, String> insuranceformulaNameMap = new HashMap<String, String>();
        List<InsuranceFormula> sequenceFormulas = new ArrayList<InsuranceFormula>();
        getElementNameByInsuranceformula(elementNameMap, vo, insuranceformulaNameMap, sequenceFormulas);
        sequenceFormulas.add(vo);
        return sequenceFormulas;
    }
    
    public void updateRuleMidOutput(Rule vo, String formulaContext) {
        // Links the rule to every mid-output item named in the formula text. A new link takes the
        // rule's delFlag, with the create date falling back to the modify date and the create user
        // falling back to the modify user when null or empty; an existing link for the same rule
        // and item is not duplicated but has its delFlag reset to "0".
        Set<String> sets = StringTransfer.stringSubset(formulaContext);
        List<MidOutputItem> vos = midOutputItemService.findByNames(sets);
        if (LOG.isDebugEnabled()) {
        	LOG.debug("开始解析公式中用到的变量，根据解析此公式用到的中间变量有：" + sets);
        }
        vos = vos == null ? new ArrayList<MidOutputItem>() : vos;
        for (MidOutputItem midvo : vos) {
            if (LOG.isDebugEnabled()) {
            	LOG.debug("开始处理中间变量" + midvo);
            }
            RuleMidOutput ruleMidVO = new RuleMidOutput();
            ruleMidVO.setDelFlag(vo.getDelFlag());
            ruleMidVO.setCreateDate((vo.getCreateDate() == null) ? vo.getModifyDate() : vo.getCreateDate());
            ruleMidVO.setModifyDate(vo.getModifyDate());
            ruleMidVO.setCreateUser((vo.getCreateUser() == null || vo.getCreateUser().equals("")) ? vo.getModifyUser()
                    : vo.getCreateUser());
            ruleMidVO.setModifyUser(vo.getModifyUser());
            ruleMidVO.setRuleId(vo.getId());
            ruleMidVO.setMidOutputItemId(midvo.getId());
            //插入前先从新检查一遍
            RuleMidOutput temp = ruleMidOutputDao.queryByRuleIdAndMidOutId(new RuleMidOutput(ruleMidVO.getRuleId(),
                    ruleMidVO.getMidOutputItemId()));
            if (temp == null) {
                if (LOG.isDebugEnabled()) {
                	LOG.debug("新增规则与中间变量关联记录成功");
                }
                ruleMidOutputDao.create(ruleMidVO);
            } else {
                if (LOG.isDebugEnabled()) {
                	LOG.debug("已经存在规则和中间变量的值，忽略");}
                temp.setDelFlag("0");
                ruleMidOutputDao.update(temp);
            }
        }
    }

	@Override
	public Rule getElementListAndFormulaListByVo(Rule vo, boolean onlyJudge) {
		// Passes a null type, so every resolved element is kept rather than only fixed ones.
		return getElementListAndFormulaListByVo(vo,null,onlyJudge);
	}
	/**
	 * 更新规则和元素的关联表
	 * 
	 * @param allRuleVo
	 */
	public void updateRuleElement(Rule allRuleVo) {
		// 将现有的数据全部查找出出来，做成MAP，之后做更新的时候不删除，只是找到优化更新，
		// 比较快速。
		List<RuleElement> ruleElements = ruleElementService.findByRuleId(allRuleVo.getId());
		// Existing links are mapped by a key built from element id and rule id, and the same key
		// is built for each resolved element. A found key is removed from the map and keeps its
		// link, while a missing one gets a new link.
		Map<String, RuleElement> ruleElementMap = new HashMap<String, RuleElement>();
		for (RuleElement elementVo : ruleElements) {
			ruleElementMap.put(String.valueOf(elementVo.getElementId() + elementVo.getRuleSetId()), elementVo);
		}
		// 逐条比较当前公式解析出来的元素、判定逻辑与元素的关系
		for (Rulesetting newRuleElement : allRuleVo.getRulesettingList()) {
			RuleElement tempElement = ruleElementMap.get(String.valueOf(newRuleElement.getId() + allRuleVo.getId()));
			if (tempElement != null) {
				ruleElementMap.remove(String.valueOf(newRuleElement.getId() + allRuleVo.getId()));
			} else {
				tempElement = new RuleElement();
				tempElement.setElementId(newRuleElement.getId());
				tempElement.setRuleSetId(allRuleVo.getId());
				ruleElementService.add(tempElement);
			}
		}

		// 最后剩下的Map值为以前存在现在不存在的用到的元素值，需要删除
		if (!ruleElementMap.isEmpty()) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("清除多余没有被用到的元素与规则关联表数据");
			}
			Iterator<String> iter = ruleElementMap.keySet().iterator();
			while (iter.hasNext()) {
				RuleElement tempElement = ruleElementMap.get(iter.next());
				ruleElementService.delete(new String[] { String.valueOf(tempElement.getId()) });
			}
			if (LOG.isDebugEnabled()) {
				LOG.debug("清除多余没有被用到的元素与规则关联表数据成功");
			}
		}

	}
	/**
	 * 更新规则和公式的关联表
	 * @param allRuleVo
	 */
	private void updateRuleInsuranceFormula(Rule allRuleVo) {

		
		// Same diff as updateRuleElement but for formula links: matched links are kept, new
		// formulas get a link, and leftovers are deleted by primary key. Mid-output links are
		// refreshed for every formula in the list, whether its formula link is new or existing.
		List<RuleInsuranceFormula> ruleElements = ruleInsuranceFormulaDao.findByRuleId(allRuleVo.getId());
		Map<String, RuleInsuranceFormula> ruleMap = new HashMap<String, RuleInsuranceFormula>();
		for(RuleInsuranceFormula vo:ruleElements){
			ruleMap.put(String.valueOf(vo.getInsuranceFormulaId()+vo.getRuleId()), vo);
		}
		//逐条比较当前公式与规则的关系
		for(InsuranceFormula newInsuranceformula:allRuleVo.getInsuranceFormulas()){
			RuleInsuranceFormula tempElement = ruleMap.get(String.valueOf(newInsuranceformula.getId()+allRuleVo.getId()));
			if(tempElement != null){
				ruleMap.remove(String.valueOf(newInsuranceformula.getId()+allRuleVo.getId()));
			}else{
				tempElement = new RuleInsuranceFormula();
				tempElement.setInsuranceFormulaId(newInsuranceformula.getId());
				tempElement.setRuleId(allRuleVo.getId());
				//更新中间变量和规则对应表
				if (LOG.isDebugEnabled()) {
					LOG.debug("开始更新中间变量与规则关系表");
				}
				updateRuleMidOutput(allRuleVo, newInsuranceformula.getContent());
				if (LOG.isDebugEnabled()) {
					LOG.debug("更新中间变量与规则关系表完成");
				}
				ruleInsuranceFormulaDao.create(tempElement);
			}
			//更新中间变量和规则对应表
			if (LOG.isDebugEnabled()) {
				LOG.debug("开始更新中间变量与规则关系表");
			}
			updateRuleMidOutput(allRuleVo, newInsuranceformula.getContent());
			if (LOG.isDebugEnabled()) {
				LOG.debug("更新中间变量与规则关系表完成，开始插入规则与公式关联表");
			}
		}
		//最后剩下的Map值为以前存在现在不存在的公式关系，需要删除
		if(!ruleMap.isEmpty()){
			 if(LOG.isDebugEnabled()){
				 LOG.debug("清除多余没有被用到的算法与规则关联表数据");
			 }
			 Iterator iter = ruleMap.keySet().iterator();
			 while (iter.hasNext()) {
				 String key = (String)iter.next();
				 RuleInsuranceFormula tempElement = ruleMap.get(key);
			     ruleInsuranceFormulaDao.deleteByPrimaryKey(tempElement.getId());
			 }
			 if(LOG.isDebugEnabled()){
				 LOG.debug("清除多余没有被用到的算法与规则关联表数据成功");
			 }
		}
	}
	
	private void updateOutput(Rule vo, Rule tempVo) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("更新了输出项目，首先检查是否需要删除原来记录，再判断是否存在新值");
		}
		// In update(Rule) this runs after dao.update, so the edited rule no longer counts for its
		// old output item; an empty result means no rule uses the old pair, and its quota row is
		// dropped.
		List<Rule> temp = dao.findList(new Rule(tempVo.getOutputItemId(), tempVo.getArithmeticId()));
		/**
		 * 如果输出项目限额表里已经没有关联使用的记录，则需要删除对应的记录
		 */
		if (temp.size() == 0) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("更新前的输出项目在算法中已经没有被使用，需要删除数据");
			}
			outputItemQuotaDao.delete(new OutputItemQuota(tempVo.getOutputItemId(), tempVo.getArithmeticId()));
			if (LOG.isDebugEnabled()) {
				LOG.debug("删除数据成功");
			}
		}
		/**开始初始化输出项目至输出项目限额表*/
		OutputItemQuota tempItemVo = outputItemQuotaDao.find(new OutputItemQuota(vo.getOutputItemId(), vo
                .getArithmeticId()));
		/**找不到则新增*/
		if (tempItemVo == null) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("更新前的输出项目在算法中已经没有被使用，需要新增数据");
			}
			OutputItemQuota tempQuota = new OutputItemQuota();
			Date date = new Date();
			tempQuota.setCreateDate(new Timestamp(date.getTime()));
			tempQuota.setModifyDate(new Timestamp(date.getTime()));
			tempQuota.setOrgCode(vo.getOrgCode());
			tempQuota.setCreateUser(vo.getModifyUser());
			tempQuota.setModifyUser(vo.getModifyUser());
			tempQuota.setArithmeticId(vo.getArithmeticId());
			tempQuota.setOutputItemId(vo.getOutputItemId());
			outputItemQuotaDao.create(tempQuota);
			if (LOG.isDebugEnabled()) {
				LOG.debug("新增数据成功");
			}
		}
	}
	
	@Override
	public Set<String> getElementNameByInsuranceformulaContent(String insuranceformulaContent,
			List<InsuranceFormula> sequenceFormulas, Set<MidOutputItem> midOutputItemVos, int count) {
		// count guards against formulas that reference each other; once it exceeds 100 a
		// ServiceException is thrown that quotes the last formula text.
		if(count>100){
			LOG.warn("出现循环调用计算公式，请检查公式是否正确，最后检测的公式内容为："+insuranceformulaContent);
			throw new ServiceException("出现循环调用计算公式，请检查公式是否正确，最后检测的公式内容为："+insuranceformulaContent);
		}
		if(LOG.isDebugEnabled()){
			LOG.debug("现在处理的公式内容为：" + insuranceformulaContent);
			LOG.debug("递归层数：" + count);
		}
		// The result starts with every parsed name, formula names included, and then gains names
		// from mid-output formulas not seen before and from referenced formulas.
		Set<String> result = new HashSet<String>();
		//首先解析出公式中引用到的元素和公式名称
		Set<String> insuranceformulaAndElementNames = StringTransfer.stringSubset(insuranceformulaContent);
		result.addAll(insuranceformulaAndElementNames);
		if(LOG.isDebugEnabled()){
			LOG.debug("解析出来的公式和元素为：" + insuranceformulaAndElementNames);
		}
		Map param = new HashMap();
		//拿到解析出来公式和元素所引用的所有公式
		param.put("formulaName", RmStringHelper.parseToSQLStringList(insuranceformulaAndElementNames));
		List<InsuranceFormula> insuranceformulaList = insuranceFormulaDao.findFormulaName(param);
		
		//拿到解析出来公式和元素所引用的所有中间变量
		List<MidOutputItem> tempMidOutputItemVos = midOutputItemService.findByNames(insuranceformulaAndElementNames);
		tempMidOutputItemVos = tempMidOutputItemVos == null ? new ArrayList<MidOutputItem>() : tempMidOutputItemVos;
		// An item already in midOutputItemVos is skipped, so each mid-output formula is parsed
		// once across the whole recursion; new items join the shared set after this loop.
		for(MidOutputItem vo:tempMidOutputItemVos){
			//如果不包含原有的中间变量则加入处理
			if(!midOutputItemVos.contains(vo)){
				//如果引用了中间变量，则开始解析
				if(LOG.isDebugEnabled()){
					LOG.debug("不包含原有中间变量，开始解析处理");
				}
				if(vo.getFormulaContent()!=null && !vo.getFormulaContent().equals("")){
					Set<String> temp = StringTransfer.stringSubset(vo.getFormulaContent());
					if(!temp.isEmpty()){
						result.addAll(temp);
					}
				}
			}
		}
		if(midOutputItemVos==null){
			midOutputItemVos = new HashSet<MidOutputItem>();
		}
		midOutputItemVos.addAll(tempMidOutputItemVos);
		
		if(insuranceformulaList != null && !insuranceformulaList.isEmpty()){
			//如果公式列表不为空，则将解析出来的元素去除掉引用到的其他公式，最后保留元素
			if (insuranceformulaAndElementNames!=null&&insuranceformulaAndElementNames.size() > 0) {
	            Iterator iterator = insuranceformulaAndElementNames.iterator();
	            String elementname = "";
	            Set<String> elementnames = new HashSet<String>();
	            boolean isformula = false;
	            while(iterator.hasNext()){
	                elementname = iterator.next().toString();
	                isformula = false;
	                for(InsuranceFormula insuranceformulaVo:insuranceformulaList){
	                	if (insuranceformulaVo.getFormulaName().equals(elementname)) {
	                        isformula = true;
	                        break;
	                    }
	                }
	                if (!isformula) {
	                    elementnames.add(elementname);
	                }
	            }
	            if (elementnames!=null && elementnames.size()>0) {
	                result.addAll(elementnames);
				}
	        }
			
			
			if(LOG.isDebugEnabled()){
				LOG.debug("查询到此公式用到了其他公式，需要递归处理");
			}
			//如果找到数据，则递归调用此参数。
			for(InsuranceFormula vo:insuranceformulaList){
				if(LOG.isDebugEnabled()){
					LOG.debug("处理公式：" + vo.getContent());
					LOG.debug("公式ID："+vo.getId());
				}
				//将找到的新公式递归查询
				result.addAll(getElementNameByInsuranceformulaContent(vo.getContent(), sequenceFormulas, midOutputItemVos, ++count));
				sequenceFormulas.add(vo);
				if(LOG.isDebugEnabled()){
					LOG.debug("公式（" + vo.getContent() + "）处理完成");
				}
			}
		}else{
			//如果为空则把最后调用点的元素分离来了。
			if(LOG.isDebugEnabled()){
				LOG.debug("递归调用到最底层，开始反馈上层调用者");
			}
			result.addAll(insuranceformulaAndElementNames);
			
		}
		
		if(LOG.isDebugEnabled()){
			LOG.debug("公式处理完成，解析出所需要用到的元素为：" +result);
		}
		return result;
	}
	
	
	
	@Override
	public List<Rulesetting> recursionResolveElementTest(Set<String> needElementNames) {
        // A null id selects the String-id overload because null cannot bind to long; in mode "3"
        // the id is never read.
        Set<Rulesetting> se = recursionResolveElement(needElementNames, null, 0, null, ELEMENT_TYPE_FROM_FIXED);
        return new ArrayList<Rulesetting>(se);
	}

	@Override
	public List<Rulesetting> recursionResolveElement(Set<String> needElementNames, Long ruleId) {
        // The Long argument unboxes to the long overload, which runs in SQL mode for the rule.
        Set<Rulesetting> se = recursionResolveElement(needElementNames, ruleId, 0, null, ELEMENT_TYPE_FROM_SQL);
        return new ArrayList<Rulesetting>(se);
	}
	
	
	private Set<Rulesetting> recursionResolveElement(Set<String> needElementNames, String id, int count,
            Map<String, Rulesetting> allElements, String resolveType) {
        // Same resolution as the long-id overload, with the id kept as a string and parsed only by
        // the mode that needs it; a null element list is replaced by an empty one, so the final
        // addAll never gets null.
        if (count > 100) {
            LOG.warn("退出死循环，循环依赖元素：" + count);
            throw new ServiceException("递归查询元素用到的其它元素出现死循环，请检查元素设置是否正确");
        }
        if (allElements == null) {
            allElements = new HashMap<String, Rulesetting>();
        }
        List<Rulesetting> elementList = null;
        if (resolveType != null && resolveType.equals("2")) {
            elementList = elementService.findByArithmeticId(needElementNames, Long.valueOf(id));
        } else if (resolveType != null && resolveType.equals(ELEMENT_TYPE_FROM_FIXED)) {
            elementList = elementService.find(needElementNames);
        } else {
            //解析所有的元素，这里不能直接写没有值的元素，这样会有伏笔，需要考虑到没有值不能够用到元素需要重新定义
            //此种情况常用的是，固定值没有设置，但是元素的计算公式用到了
            elementList = elementService.findElementName(needElementNames, Long.parseLong(id), null);
        }
        
        //建立一个元素的哈希表，方便查找
        Map<String, Rulesetting> elementSQL = new HashMap<String, Rulesetting>();
        Set<Rulesetting> result = new LinkedHashSet<Rulesetting>();
        elementList = elementList == null ? new ArrayList<Rulesetting>() : elementList;
        for (Rulesetting elementVo : elementList) {
            //只有sql类型的元素才解析其所需要的元素
            if (elementVo.getElementType().equals(ELEMENT_TYPE_FROM_SQL)) {
                if (LOG.isDebugEnabled()) {
                	LOG.debug("元素类型为sql，解析所使用的其他元素");
                }
                elementSQL.put(elementVo.getElementName(), elementVo);
            }
        }
        Set<String> newNeedAddElement = new HashSet<String>();
        Iterator sqlIter = elementSQL.keySet().iterator();
        while (sqlIter.hasNext()) {
            Rulesetting temp = elementSQL.get(sqlIter.next());
            Set<String> elementNames = StringTransfer.stringSubset(temp.getElementContent());
            if (!elementNames.isEmpty()) {
                for (String name : elementNames) {
                    if (LOG.isDebugEnabled()) {
                    	LOG.debug("所提取的元素不在已存在的列表内");
                    }
                    newNeedAddElement.add(name);
                }
            }
        }
        //如果没空发现有其他元素需要添加，则递归调用
        if (!newNeedAddElement.isEmpty()) {
            count++;
            //递归调用
            Set<Rulesetting> tempVo = recursionResolveElement(newNeedAddElement, id, count, allElements, resolveType);
            
            result.addAll(tempVo);
        }
        
        result.addAll(elementList);
        return result;
    }
	
	
	
	
	
	@Override
	public List<Rulesetting> recursionResolveElementQuota(Set<String> needElementNames, String arithmeticId) {
        // Mode "2" resolves names within one arithmetic, whose id is passed as a string and parsed
        // with Long.valueOf.
        Set<Rulesetting> se = recursionResolveElement(needElementNames, arithmeticId, 0, null, "2");
        return new ArrayList<Rulesetting>(se);
	}
	
	

	@Override
	public void updateRuleElmentByContent(Long ruleId, String content) {
		// Adds a link for each resolved element that has none for this rule yet; existing links
		// stay in place, including ones the content no longer names.
		Set<String> names = StringTransfer.stringSubset(content);
		List<Rulesetting> elementList = null;
        elementList = recursionResolveElement(names, ruleId);
        if(LOG.isDebugEnabled()){
        	LOG.debug("得到的元素LIST条数:"+elementList.size());
        	
        }
        RuleElement tempElement = null;
        RuleElement temp = null;
        for(Rulesetting vo:elementList){
        	temp = ruleElementDao.findByRuleIdAndElemetId(new RuleElement(ruleId,vo.getId()));
        	if(temp==null){
        		tempElement = new RuleElement();
                tempElement.setElementId(vo.getId());
                tempElement.setRuleSetId(ruleId);
	       		ruleElementDao.create(tempElement);
        	}
        }
        if(LOG.isDebugEnabled()){
        	LOG.debug("处理完成");
        }
	}
}
