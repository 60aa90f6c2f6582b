/*
 * Manages arithmetic records. It adds and updates them with a unique code, deletes them, and runs
 * paged queries, where the PageList carries the filter in and the found items out. It also moves a
 * record through review: submitAudit checks its rules and quotas, syncs each rule's element links,
 * and marks it submitted, while approve writes the review result and evicts the cached entry keyed
 * by its code. copyRule clones a record under a new numbered code, then copies its rules through
 * RuleService and its output quotas. getElementByArithmeticCode builds a full record with resolved
 * rule elements, mid outputs, quotas and quota elements.
 */
package com.calronix.common.arithmetic.service.impl;

import com.calronix.common.arithmetic.dao.ArithmeticDao;
import com.calronix.common.arithmetic.dao.ElementDao;
import com.calronix.common.arithmetic.dao.OutputItemQuotaDao;
import com.calronix.common.arithmetic.dao.RuleDao;
import com.calronix.common.arithmetic.dao.RuleElementDao;
import com.calronix.common.arithmetic.dao.RuleMidOutputDao;
import com.calronix.common.arithmetic.entity.Arithmetic;
import com.calronix.common.arithmetic.entity.Element;
import com.calronix.common.arithmetic.entity.OutputItemQuota;
import com.calronix.common.arithmetic.entity.Rule;
import com.calronix.common.arithmetic.entity.RuleElement;
import com.calronix.common.arithmetic.entity.RuleMidOutput;
import com.calronix.common.arithmetic.entity.Rulesetting;
import com.calronix.common.arithmetic.service.ArithmeticService;
import com.calronix.common.arithmetic.service.RuleService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.sf.ehcache.Cache;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class ArithmeticServiceImpl implements ArithmeticService {
	private Log LOG = LogFactory.getLog(ArithmeticServiceImpl.class);
	
	@Autowired
	I18nSupport i18nSupport;
	
	/**
	 * Used here only by approve, which evicts the entry keyed by the arithmetic code.
	 */
	@Autowired(required=true)
	private Cache cache;
	
	/**
	 * copyRule appends this suffix and then a free counter, so name "Rate" with code "R1" may
	 * become "Rate_C0" and "R1_C0".
	 */
	public static final String RULE_COPY_NAME_SUFFIX ="_C";
	
	public static final String RULE_COPY_CODE_SUFFIX ="_C";
	
	/**
	 * 审核状态：新建
	 */
	public static final String APPROVE_FLAG_NEW = "3";
	/**
	 * 审核状态：不通过
	 */
	public static final String APPROVE_FLAG_NOT_PASS = "2";
	/**
	 * 审核状态：通过
	 */
	public static final String APPROVE_FLAG_PASS = "1";
	/**
	 * 审核状态：提交到待审核池
	 */
	public static final String APPROVE_FLAG_SUBMIT = "0";
	/**
	 * 使用状态：停用
	 */
	public static final String USE_FLAG_F = "F";
	
	/**
	 * 使用状态：启用
	 */
	public static final String USE_FLAG_T = "T";
	
	
	@Autowired(required=true)
	private ArithmeticDao dao;
	
	@Autowired(required=true)
	private OutputItemQuotaDao outputItemQuotaDao;
	
	@Autowired(required=true)
	private RuleDao ruleDao;
	
	@Autowired(required=true)
	private RuleService ruleService;
	
	@Autowired(required=true)
	private RuleElementDao ruleElementDao;
	
	@Autowired(required=true)
	private ElementDao elementDao;
	
	@Autowired(required=true)
	private RuleMidOutputDao ruleMidOutputDao;
	
	
	/**
	 * Rejects a code already held by any record, then creates the row and returns the same entity
	 * instance it was given.
	 */
	@Override
	public Arithmetic add(Arithmetic entity) {
		if(LOG.isDebugEnabled()){
			LOG.debug("开始添加");
		}
		
		Arithmetic temp = dao.findByCode(entity.getArithmeticCode());
		if(temp != null){
			if(LOG.isDebugEnabled()){
				LOG.debug("该编码已被使用，请使用其它的编码！");
			}
			
			throw new ServiceException("该编码已被使用，请使用其他的编码！");
		}
		// A new record starts at data version 1.
		entity.setDataVersion(new Long(1));
		dao.create(entity);
		if(LOG.isDebugEnabled()){
			LOG.debug("添加成功");
		}
		
		return entity;
	}

	/**
	 * A code hit counts as a clash only when it belongs to a different id, so a record can keep
	 * its own code; Objects.equals also copes with a null id.
	 */
	@Override
	public Arithmetic update(Arithmetic entity) {
		Arithmetic temp = dao.findByCode(entity.getArithmeticCode());
		if(temp != null && !Objects.equals(temp.getId(), entity.getId())){
			if(LOG.isDebugEnabled()){
				LOG.debug("该编码已被使用，请使用其它的编码！");
			}
			
			throw new ServiceException("该编码已被使用，请使用其他的编码！");
		}
        //更新记录数小于1时视为数据已被其他用户修改
		int count = dao.update(entity);
		if(count < 1){
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	/**
	 * A foreign-key violation means other data still refers to this record; it is rethrown as a
	 * localized ServiceException.
	 */
	@Override
	public void remove(Arithmetic entity) {
		try {
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public Arithmetic findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	/**
	 * The PageList is both the query condition and the result; its items are replaced with the DAO
	 * rows and the same object is returned.
	 */
	@Override
	public PageList<Arithmetic> getByCondition(PageList<Arithmetic> pageList) {
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		
		List<Arithmetic> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		
		return pageList;
	}
	
	@Override
	public PageList<Arithmetic> getArithmeticByProductId(PageList<Arithmetic> pageList) {
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		
		List<Arithmetic> record = dao.getArithmeticByProductId(pageList);
		pageList.setItems(record);
		
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		
		return pageList;
	}
	
	@Override
	public PageList<Arithmetic> getAproveList(PageList<Arithmetic> pageList) {
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		
		List<Arithmetic> record = dao.getAproveList(pageList);
		pageList.setItems(record);
		
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		
		return pageList;
	}
	
	/**
	 * 审核算法
	 * @param entity
	 * @return
	 */
	@Override
	public Arithmetic approve(Arithmetic entity) {
		
        //更新记录数小于1时视为数据已被其他用户修改
		int count = dao.update(entity);
		if(count < 1){
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		// Eviction runs only after a successful update, so a failed update leaves the cached entry
		// in place.
		cache.remove(entity.getArithmeticCode());
		return entity;
	}
	
	
	/**
	 * 复制算法
	 * @param id
	 */
	@Override
	public Arithmetic copyRule(long id, String operateEmployeeId, String orgCode){
		// The source is loaded by primary key and used without a null check, so an unknown id
		// fails when its name is read.
		if(LOG.isDebugEnabled()){
			LOG.debug("复制开始");
		}
		Arithmetic arithmeticVo = dao.getByPrimaryKey(id);
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("复制的算法ID为:").append(id).toString());
			LOG.debug(new StringBuilder("复制的算法名称为:").append(arithmeticVo.getArithmeticName()).toString());
		}
		String newName = new StringBuilder(String.valueOf(arithmeticVo.getArithmeticName())).append(RULE_COPY_NAME_SUFFIX).toString();
		String newCode = new StringBuilder(String.valueOf(arithmeticVo.getArithmeticCode())).append(RULE_COPY_CODE_SUFFIX).toString();
		//查询算法编码起始数据是否存在，不存在则跳出。
		int i =0;
		// Tries suffixes 0 to 999 and stops at the first unused code: if "R1_C0" exists and
		// "R1_C1" does not, i ends at 1. If every one is taken, i stays at 1000.
		while(i < 1000){
			if(validateCodeExist(new StringBuilder(newCode).append(i).toString())){
				i++;
			}else{
				break;
			}
		}
		newCode = new StringBuilder(newCode).append(i).toString();
		// The name gets the same number as the code, even when that name is already in use.
		newName = new StringBuilder(newName).append(i).toString();
		
		//产生新算法,将原算法数据复制过来
		Arithmetic newVO = (Arithmetic)arithmeticVo.clone();
		newVO.setId(null);
		newVO.setArithmeticCode(newCode);
		newVO.setArithmeticName(newName);
		newVO.setApproveFlag(APPROVE_FLAG_NEW);
		newVO.setUseFlag(USE_FLAG_T);
		newVO.setCreateDate(new Timestamp(System.currentTimeMillis()));
		newVO.setModifyDate(new Timestamp(System.currentTimeMillis()));
		newVO.setCreateUser(operateEmployeeId);
		newVO.setModifyUser(operateEmployeeId);
		newVO.setOrgCode(orgCode);
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("复制后算法名为:").append(newName).toString());
			LOG.debug(new StringBuilder("复制的算法代码为:").append(newCode).toString());
			LOG.debug("开始复制规则信息");
		}
		// create must run before the rule copy, which reads newVO's id for the target arithmetic.
		dao.create(newVO);
		//复制规则信息
		List<Rule> rules = ruleDao.queryByArithmeticId(id);
		for(Rule vo:rules){
			ruleService.copyRule(newVO.getId(), vo.getId(),"","");
		}
		if(LOG.isDebugEnabled()){
			LOG.debug("规则复制完成，开始复制限额信息！");
		}
		// Clears any quotas already under the new id before copying, so each source quota ends up
		// once under the copy.
		outputItemQuotaDao.deleteByArithmeticId(newVO.getId());
		List<OutputItemQuota> beans = outputItemQuotaDao.queryAllByArithmeticId(id);
		// The loaded quota objects are reused: clearing their id makes create insert new rows
		// rather than touching the source rows.
		for(OutputItemQuota quotaVo:beans){
			quotaVo.setId(null);
			quotaVo.setArithmeticId(newVO.getId());
			quotaVo.setCreateDate(new Timestamp(System.currentTimeMillis()));
			quotaVo.setModifyDate(new Timestamp(System.currentTimeMillis()));
			quotaVo.setCreateUser("待定");
			quotaVo.setModifyUser("待定");
			outputItemQuotaDao.create(quotaVo);
		}
		if(LOG.isDebugEnabled()){
			LOG.debug("限额信息复制完成！");
		}
		return null;
	}

	/**
	 * 返回包含的元素集，规则数据
	 * @param arithmeticCode 算法code
	 * @return 包含的元素集，规则数据
	 */
	@Override
	public Arithmetic getElementByArithmeticCode(String arithmeticCode) {
		// An unknown code returns null with no rule, quota or element lookups.
		Arithmetic arithmeticVo = dao.findByCode(arithmeticCode);
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("该条算法Vo:").append(arithmeticVo).toString());
		}
        if(arithmeticVo!=null){
        	List<Rule> ruleList = ruleDao.queryByArithmeticId(arithmeticVo.getId());
        	if(LOG.isDebugEnabled()){
    			LOG.debug(new StringBuilder("该条算法下的规则列表:").append(ruleList).toString());
    		}
        	// Each rule is resolved twice: with false for its element and formula lists, and on a
        	// clone with true. The second list becomes the judge-use element list, and the clone
        	// keeps the first result unchanged.
        	for(int i=0;i<ruleList.size();i++){
        		Rule ruleVo  = ruleList.get(i);
        		//通过规则id获取规则中使用元素及公式集合，并且返回vo。
        		Rule tempVo = ruleService.getElementListAndFormulaListByVo(ruleVo, false);
        		
        		Rule tempVo2 = (Rule)tempVo.clone();
        		tempVo2  = ruleService.getElementListAndFormulaListByVo(tempVo2, true);
        		tempVo.setJudgeUseElementList(tempVo2.getRulesettingList());
        		
        		//查询规则下公式中所有需要的中间输出变量
        		
        		List<RuleMidOutput> list = ruleMidOutputDao.findByRuleId(ruleVo.getId());
        		tempVo.setRuleMidOutputVos(list);
        		ruleVo = tempVo ;
        		if(LOG.isDebugEnabled()){
        			LOG.debug(new StringBuilder("该规则下的所有元素集合:").append(ruleVo).toString());
        		}
        	}
        	arithmeticVo.setRuleList(ruleList);
        	
        	//查询算法下对应的限额字段。
        	List<OutputItemQuota> outputItems = outputItemQuotaDao.queryAllByArithmeticId(arithmeticVo.getId());
        	arithmeticVo.setOutputItems(outputItems);
            
            // Reloads the quotas by id and resolves their elements.
            initOutputItem(arithmeticVo);
        }
        
        
		return arithmeticVo;
	}
	
    /**
     * Collects the distinct element names behind the quotas and asks RuleService to resolve them
     * for this arithmetic id. Two quotas on the same element give one name. With no quotas the
     * elements field is left as it was.
     */
    private Arithmetic initOutputItem(Arithmetic vo){
    	Map<Long , Element> map = new HashMap<Long , Element>();
    	  //根据算法ID查询对应的限额字段数据
      	List<OutputItemQuota> outputItems = outputItemQuotaDao.queryAllByArithmeticId(vo.getId());
      	vo.setOutputItems(outputItems);
      	Set<String> needRex = new HashSet<String>();
      	for(OutputItemQuota temp :outputItems){
      		// Each quota's element is loaded by primary key and its name read at once, so a quota
      		// pointing at a missing element fails here.
      		Element element = elementDao.getByPrimaryKey(temp.getElementId());
    		needRex.add(element.getElementName());
          }
      	//动态解析字段，进行对象的生成，解析为对象
      	if(!needRex.isEmpty()){
      		List<Rulesetting> elements = ruleService.recursionResolveElementQuota(needRex, vo.getId().toString());
      		vo.setElements(elements);
      	}
    	
    	
    	return vo;
    }

	/**
	 * 审批信息提交方法
	 * @param arithmeticId 算法ID
	 * @param operateEmployeeId 操作人
	 */
	@Override
	public void submitAudit(Long arithmeticId, String operateEmployeeId) {
		// Checks run in order: at least one rule, no quota counted by getRecordCountNull, then the
		// new or rejected state while enabled.
		Arithmetic vo = this.findByPrimaryKey(arithmeticId);
		
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("验证数据是否符合提交状况,").append(arithmeticId).toString());
			LOG.debug(new StringBuilder("检查是否有规则，如果没有规则提示没有定义规则无法理算").toString());
			LOG.debug(new StringBuilder("检查限额是否设置正确，如果限额没有设置限定条件则不让其提交").toString());
		}
		
		//检查是否有规则
		int count = ruleDao.getRecordCountByAriId(arithmeticId);
		if(count<=0){
			throw new ServiceException("算法还未设置规则，无法进行正常理算，不能提交审核！");
		}
		
		//检查限额逻辑 
		count = outputItemQuotaDao.getRecordCountNull(arithmeticId);
		if(count>0){
			throw new ServiceException("算法还有限额未设置正确，无法进行正常理算，不能提交审核！");
		}
					
		//只有未停用的新建或审核不通过的算法才能提交
		if(validateCanUpdate(vo)){
			
			//处理规则中使用的元素信息
			this.processElement(arithmeticId);
			
			// Element links are synced before the flag becomes submitted, so the review sees the
			// current rule elements.
			vo.setApproveFlag(APPROVE_FLAG_SUBMIT);
			dao.update(vo);
			
			if(LOG.isDebugEnabled()){
				LOG.debug("提交审核成功！");
			}
			
		}else{
			throw new ServiceException("该算法不能提交审核，请检查算法使用状态和审核状态！");
		}
		
	}
	
	/**
	 * For each rule, reconciles the stored rule-element rows with the elements resolved from the
	 * rule. Stored {1,2} and resolved {2,3} insert link 3, delete link 1, and keep link 2.
	 */
	private void processElement(Long arithmeticId){
		List<Rule> rules = ruleDao.queryByArithmeticId(arithmeticId);
		for(Rule entity :rules){
			if(LOG.isDebugEnabled()){
				LOG.debug(new StringBuilder("检查规则ID对应的元素：").append(entity.getId()).toString());
			}
			//查询规则对应已设定的元素集合
			List<RuleElement> ruleElements = ruleElementDao.findByRuleId(entity.getId());
			// A null result from the DAO is treated as no stored links.
			ruleElements = ruleElements==null?new ArrayList<RuleElement>():ruleElements;
			Set<Long> ids  =new HashSet<Long>();
			
			for(RuleElement re:ruleElements){
				ids.add(re.getElementId());
			}
			if(LOG.isDebugEnabled()){
				LOG.debug(new StringBuilder("数据库保存的规则所用元素为，").append(ids).toString());
			}
			//先对自定义元素对象中存有的元素进行查询验证
			
			Rule bean = ruleService.getElementListAndFormulaListByVo(entity, false);
			
			List<Rulesetting> temps = bean.getRulesettingList()==null?new ArrayList<Rulesetting>():bean.getRulesettingList();
			Set<Long> expIds = new HashSet<Long>();
			Map<Long,Rulesetting> ruleMaps = new HashMap<Long,Rulesetting>();
			// A resolved id that is already stored is removed from ids, so ids ends with only the
			// stored links no longer used. New ids go into a map keyed by id, which inserts each
			// one once.
			for(Rulesetting r:temps){
				if(!ids.contains(r.getId())){
					expIds.add(r.getId());
					ruleMaps.put(r.getId(), r);
				}else{
					ids.remove(r.getId());
				}
			}
			if(LOG.isDebugEnabled()){
				LOG.debug(new StringBuilder("数据库保存的规则元素，实际未用到的为，").append(ids).toString());
				LOG.debug(new StringBuilder("动态解析规则所用元素数据库不存在的为，").append(expIds).toString());
			}
			//将本规则关联元素对应表插入数据
			Iterator<Rulesetting> it = ruleMaps.values().iterator();
			while(it.hasNext()){
				Rulesetting sett = it.next();
				RuleElement ruleElement = new RuleElement(entity.getId(), sett.getId());
				ruleElementDao.create(ruleElement);
			}
			//将原表中多余的数据进行删除
			Iterator<Long> exIt = ids.iterator();
			while(exIt.hasNext()){
				Long id = exIt.next();
				RuleElement ruleElement = new RuleElement(entity.getId(), id);
				ruleElementDao.deleteByRuleIdAndElementId(ruleElement);
			}
			if(LOG.isDebugEnabled()){
				LOG.debug("规则所用元素处理完成，处理下条规则");
			}
		}
		
	}
	
	
	/**
	 * 验证是否该状态可以更新
	 * @param vo 数据vo对象
	 * @return true 能更新   false否
	 */
	public boolean validateCanUpdate(Arithmetic vo){
		// True only for a new or rejected record whose use flag is not F; a null approve flag or
		// use flag throws NullPointerException.
		if((vo.getApproveFlag().equals(APPROVE_FLAG_NEW) || vo.getApproveFlag().equals(APPROVE_FLAG_NOT_PASS)) && !vo.getUseFlag().equals(USE_FLAG_F)){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 验证Code是否存在
	 * @param code 算法编码
	 * @return true 存在  false不存
	 */
	private boolean validateCodeExist(String code){
		// A code counts as taken when findByCode returns any record.
		Arithmetic vo = dao.findByCode(code);
		if(vo==null){
			return false;
		}else{
			return true;
		}
	}
}
