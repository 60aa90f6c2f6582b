/*
 * Manages group-insurance algorithm assignments and their fixed algorithm elements, and finds the
 * algorithm code that applies to a policy when computing. Plain CRUD calls pass straight to the
 * DAO. Saving an element first checks its value against its content type, then writes it, then
 * copies it onto sibling rules of the same algorithm, found by rewriting parts of the rule name.
 * addOrUpdate deletes an assignment's fixed elements and regenerates them, and it syncs formal
 * rule elements when the insure group id is positive. getAlgorithmCode chooses a lookup by the
 * policy's plan mode, loads that assignment's fixed elements into the compute params grouped by
 * rule set, and requires the policy state to be "3".
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.arithmetic.dao.RuleDao;
import com.calronix.common.arithmetic.entity.ComputeParams;
import com.calronix.common.arithmetic.entity.Rule;
import com.calronix.common.arithmetic.service.RuleService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimExpandProductLiabDao;
import com.calronix.ybt.claim.dao.ClaimProduceExecuteDao;
import com.calronix.ybt.claim.dao.GroupInsuranceAlgorithmDao;
import com.calronix.ybt.claim.entity.ClaimExpandProductLiab;
import com.calronix.ybt.claim.entity.FixedAlgElement;
import com.calronix.ybt.claim.entity.GroupInsuranceAlgorithm;
import com.calronix.ybt.claim.service.GroupInsuranceAlgorithmService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service("groupInsuranceAlgorithmService")
public class GroupInsuranceAlgorithmServiceImpl implements GroupInsuranceAlgorithmService{

	private Log LOG = LogFactory.getLog(GroupInsuranceAlgorithmServiceImpl.class);

	@Autowired
	I18nSupport i18nSupport;

	/**
	 * Main DAO for assignment rows and fixed-element rows. Every method here except
	 * getExpandProductLiab goes through this field.
	 */
	@Autowired(required = true)
	private GroupInsuranceAlgorithmDao dao;

	@Autowired(required = true)
	private ClaimProduceExecuteDao claimProduceExecuteDao;

	@Autowired(required = true)
	private LinkedHashMap<String, String> staticAlgorithmCodeMap;

	@Autowired(required = true)
	private RuleService ruleService;

	@Autowired(required = true)
	private RuleDao ruleDao;

	@Autowired(required = true)
	private ClaimExpandProductLiabDao claimExpandProductLiabDao;

	@Autowired(required = true)
	private GroupInsuranceAlgorithmDao groupInsuranceAlgorithmDao;


	/**
	 * 将固定算法因子复制保存到同一算法下的对应规则：<br>
	 * 个人账户规则复制到公共账户和主被保人规则，公共账户规则复制到主被保人规则，次免赔、年免赔规则复制到公共规则。
	 * */
	private FixedAlgElement addAnotherElement(FixedAlgElement entity){
		// Copies an element onto sibling rules that share the source rule's arithmeticId, using
		// the same entity object for each copy. Each successful copy overwrites entity's
		// ruleSetId, so the returned entity carries the id of the last matched sibling and not the
		// rule it was saved under.
		LOG.debug("\u4fdd\u5b58\u4fdd\u5b58\u516c\u5171\uff0c\u4e3b\u88ab\u4fdd\u4eba\uff0c\u6b21\u514d\u8d54\u5e74\u514d\u8d54\uff1a"+entity);
		Rule tempRule = null;
		Map<String,String> map = new HashMap<>();
		Rule rule = ruleService.find(entity.getRuleSetId());
		// A rule whose delFlag is not "0" gives a null name, and the method returns without making
		// any copy.
		String ruleName = "0".equals(rule.getDelFlag()) ? rule.getRuleName():null;
		if(ruleName==null){
			return entity;
		}
		// Names that contain neither single-character marker can take up to three copies across
		// the two branches below. Names that contain either marker take the single copy in the
		// else branch.
		if(ruleName.indexOf("\u6b21")==-1&&ruleName.indexOf("\u5e74")==-1){
			if(ruleName.indexOf("\u4e2a\u4eba\u8d26\u6237")!=-1){
				map.put("arithmeticId", rule.getArithmeticId().toString());
				// replaceFirst swaps only the first occurrence of the fragment. A name with no
				// sibling under the rewritten name gives a null lookup and no copy.
				map.put("ruleName",ruleName.replaceFirst("\u4e2a\u4eba", "\u516c\u5171"));
				tempRule = ruleDao.getRuleByRuleNameAndArithmeticId(map);
				if(tempRule!=null){
					entity.setRuleSetId(tempRule.getId());
					dao.addFixedElement(entity);
				}
				map.put("ruleName",ruleName.replaceFirst("\u4e2a\u4eba", "\u4e3b\u88ab\u4fdd\u4eba"));
				tempRule = ruleDao.getRuleByRuleNameAndArithmeticId(map);
				if(tempRule!=null){
					entity.setRuleSetId(tempRule.getId());
					dao.addFixedElement(entity);
				}
			}
			if(ruleName.indexOf("\u516c\u5171\u8d26\u6237")!=-1){
				map.put("arithmeticId", rule.getArithmeticId().toString());
				map.put("ruleName",ruleName.replaceFirst("\u516c\u5171", "\u4e3b\u88ab\u4fdd\u4eba"));
				tempRule = ruleDao.getRuleByRuleNameAndArithmeticId(map);
				if(tempRule!=null){
					entity.setRuleSetId(tempRule.getId());
					dao.addFixedElement(entity);
				}
			}
		}else{
			map.put("arithmeticId", rule.getArithmeticId().toString());
			map.put("ruleName",ruleName.replaceFirst("\u4e2a\u4eba", "\u516c\u5171"));
			tempRule = ruleDao.getRuleByRuleNameAndArithmeticId(map);
			if(tempRule!=null){
				entity.setRuleSetId(tempRule.getId());
				dao.addFixedElement(entity);
			}
		}
		return entity;
	}
	/**
	 * Mirrors an update onto the same sibling rules as addAnotherElement. A sibling is updated
	 * only when getRuleElementFormal also finds a row for entity. The second probe runs with
	 * whatever ruleSetId the first step left on entity.
	 */
	private FixedAlgElement updateAnotherElement(FixedAlgElement entity){
		Map<String,String> map = new HashMap<>();
		Rule rule = ruleService.find(entity.getRuleSetId());
		String ruleName = "0".equals(rule.getDelFlag()) ? rule.getRuleName():null;
		if(ruleName==null){
			return entity;
		}
		if(ruleName.indexOf("\u6b21")==-1&&ruleName.indexOf("\u5e74")==-1){
			if(ruleName.indexOf("\u4e2a\u4eba\u8d26\u6237")!=-1){
				map.put("arithmeticId", rule.getArithmeticId().toString());
				map.put("ruleName",ruleName.replaceFirst("\u4e2a\u4eba", "\u516c\u5171"));
				Rule tempRule = ruleDao.getRuleByRuleNameAndArithmeticId(map);
				FixedAlgElement tempFixedAlgElement = dao.getRuleElementFormal(entity);
				if(tempRule!=null&&tempFixedAlgElement!=null){
					entity.setRuleSetId(tempRule.getId());
					dao.updateRuleElementFormal(entity);
				}
				map.put("ruleName",ruleName.replaceFirst("\u4e2a\u4eba", "\u4e3b\u88ab\u4fdd\u4eba"));
				tempRule = ruleDao.getRuleByRuleNameAndArithmeticId(map);
				tempFixedAlgElement = dao.getRuleElementFormal(entity);
				if(tempRule!=null&&tempFixedAlgElement!=null){
					entity.setRuleSetId(ruleDao.getRuleByRuleNameAndArithmeticId(map).getId());
					dao.updateRuleElementFormal(entity);
				}
			}
			if(ruleName.indexOf("\u516c\u5171\u8d26\u6237")!=-1){
				map.put("arithmeticId", rule.getArithmeticId().toString());
				map.put("ruleName",ruleName.replaceFirst("\u516c\u5171", "\u4e3b\u88ab\u4fdd\u4eba"));
				Rule tempRule = ruleDao.getRuleByRuleNameAndArithmeticId(map);
				FixedAlgElement tempFixedAlgElement = dao.getRuleElementFormal(entity);
				if(tempRule!=null&&tempFixedAlgElement!=null){
					entity.setRuleSetId(tempRule.getId());
					dao.updateRuleElementFormal(entity);
				}
			}
		}else{
			// The marker branch updates the sibling without probing for an existing formal element
			// first.
			map.put("arithmeticId", rule.getArithmeticId().toString());
			map.put("ruleName",ruleName.replaceFirst("\u4e2a\u4eba", "\u516c\u5171"));
			Rule	tempRule = ruleDao.getRuleByRuleNameAndArithmeticId(map);
			if(tempRule!=null){
				entity.setRuleSetId(tempRule.getId());
				dao.updateRuleElementFormal(entity);
			}
		}
		return entity;
	}

	/**
	 * 逐条保存固定算法因子
	 * */
	@Override
	public void saveFixedAlgElementList(List<FixedAlgElement> entityList) {
		// Elements are saved in list order. A validation failure throws out of the loop after the
		// earlier elements' writes have already been issued.
		for (FixedAlgElement e : entityList) {
			saveFixedAlgElement(e);
		}
	}

	@Override
	public GroupInsuranceAlgorithm add(GroupInsuranceAlgorithm entity) {
		if(LOG.isDebugEnabled()){
			LOG.debug("\u5f00\u59cb\u6dfb\u52a0");
		}
		// New assignments always start at dataVersion 1, whatever the caller set.
		entity.setDataVersion(new Long(1));
		dao.create(entity);
		if(LOG.isDebugEnabled()){
			LOG.debug("\u6dfb\u52a0\u6210\u529f");
		}
		return entity;
	}

	@Override
	public GroupInsuranceAlgorithm update(GroupInsuranceAlgorithm entity) {
		int count =	dao.update(entity);
		// If zero rows are affected, the method logs the entity and throws instead of returning
		// it.
		if(count<1){
			LOG.warn("\u8be5\u6570\u636e\u5df2\u7ecf\u88ab\u5176\u4ed6\u7528\u6237\u66f4\u6539\uff0c\u8bf7\u91cd\u65b0\u8f7d\u5165\u6570\u636e\u540e\u518d\u4fee\u6539\uff01"+entity.toString());
			throw new ServiceException("\u8be5\u6570\u636e\u5df2\u7ecf\u88ab\u5176\u4ed6\u7528\u6237\u66f4\u6539\uff0c\u8bf7\u91cd\u65b0\u8f7d\u5165\u6570\u636e\u540e\u518d\u4fee\u6539\uff01");
		}
		return entity;
	}

	@Override
	public void remove(GroupInsuranceAlgorithm entity) {
		try{
			// Formal rule elements keyed by this id are deleted before the assignment row. A
			// DataIntegrityViolationException from either delete becomes a ServiceException with
			// the localized message.
			dao.deleteRuleElementFormalByKeyId(entity.getId());
			dao.deleteByPrimaryKey(entity.getId());
		}catch(DataIntegrityViolationException e){
			LOG.debug(e.getMessage());
			LOG.warn("\u5220\u9664\u4fe1\u606f\u51fa\u9519\uff01\u8bb0\u5f55\u5b58\u5728\u540e\u7eed\u4e1a\u52a1\uff0c\u4e0d\u80fd\u5220\u9664\u3002");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public GroupInsuranceAlgorithm findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}
	
	@Override
	public PageList<GroupInsuranceAlgorithm> getByCondition(PageList<GroupInsuranceAlgorithm> pageList) {
		if(LOG.isDebugEnabled()){
			LOG.debug("\u5206\u9875\u67e5\u8be2\u7ed3\u679c\u96c6\uff0c\u8f93\u5165\u6761\u4ef6\u4e3a\uff1a"+pageList);
		}
		// The DAO reads the filter and paging from pageList. The results are written back into the
		// same object, which is then returned.
		List<GroupInsuranceAlgorithm> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("\u67e5\u8a62\u5b8c\u6210");
		}
		return pageList;
	}

	@Override
	public PageList<FixedAlgElement> getFixedAlgElement(PageList<FixedAlgElement> pageList,String arithmeticCode,String groupInfoAlId){
		if(LOG.isDebugEnabled()){
			LOG.debug("\u5206\u9875\u67e5\u8be2\u7ed3\u679c\u96c6\uff0c\u8f93\u5165\u6761\u4ef6\u4e3a\uff1a"+pageList);
		}
		FixedAlgElement para = new FixedAlgElement();
		// A null groupInfoAlId leaves that filter unset. Text that is not numeric makes
		// Long.parseLong throw NumberFormatException.
		if(groupInfoAlId!=null){
			para.setGroupInAlId(Long.parseLong(groupInfoAlId));
		}
		para.setArithmeticCode(arithmeticCode);
		pageList.setParam(para);
		List<FixedAlgElement> record = dao.getFixedElements(pageList);
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("\u67e5\u8a62\u5b8c\u6210");
		}
		return pageList;
	}
	@Override
	public List<FixedAlgElement> getFixedAlgElement(String arithmeticCode, String groupInfoAlId) {
		// Unpaged variant that passes the same two filters to the DAO as map keys.
		Map<Object,Object> modelMap = new HashMap<>();
		if(groupInfoAlId!=null){
			modelMap.put("groupInfoAlId", Long.parseLong(groupInfoAlId));
		}
		modelMap.put("arithmeticCode", arithmeticCode);
		List<FixedAlgElement> record = dao.getFixedElementsMap(modelMap);
		if(LOG.isDebugEnabled()){
			LOG.debug("\u67e5\u8a62\u5b8c\u6210");
		}
		return record;
	}
	@Override
	public FixedAlgElement saveFixedAlgElement(FixedAlgElement entity) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		if(LOG.isDebugEnabled()){
			LOG.debug("\u5f00\u59cb\u6821\u9a8c\u8f93\u5165\u7684\u6570\u636e\u662f\u5426\u5408\u6cd5\uff1aentity="+entity);
		}
		// Content type "0" is numeric and normalized, "2" must be true or false in any case, and
		// "3" must parse with yyyy-MM-dd. Type "1" and any other type pass without checks.
		if("0".equals(entity.getElementContentType())){
			try{
				// A null or empty value becomes "0", and the value is rewritten in Double form.
				// For example "12" becomes "12.0" and "" becomes "0.0". A value that is not
				// numeric raises a ServiceException naming the rule and the element.
				double value = Double.parseDouble(entity.getElementValue()!=null&&!"".equals(entity.getElementValue())?entity.getElementValue():"0");
				entity.setElementValue(value+"");
			}catch(Exception e){
				LOG.debug(e.getMessage());
				throw new ServiceException("\u8d23\u4efb\u540d\u79f0\u3010"+entity.getRuleName()+"\u3011\u4e2d\u7684\u3010"+entity.getElementName()+"\u3011\u5143\u7d20\u8f93\u5165\u503c\u4e0d\u5408\u6cd5\uff0c\u5e94\u8be5\u4e3a\u6570\u503c\u7c7b\u578b\uff01\u8bf7\u91cd\u65b0\u8f93\u5165");				
			}
		}else if("1".equals(entity.getElementContentType())){
			//字符类型，无需判断
		}else if("2".equals(entity.getElementContentType())){
			if(!"true".equalsIgnoreCase(entity.getElementValue())&&!"false".equalsIgnoreCase(entity.getElementValue())){
				throw new ServiceException("\u8d23\u4efb\u540d\u79f0\u3010"+entity.getRuleName()+"\u3011\u4e2d\u7684\u3010"+entity.getElementName()+"\u3011\u5143\u7d20\u8f93\u5165\u503c\u4e0d\u5408\u6cd5\uff0c\u5e94\u8be5\u4e3a\u5e03\u5c14\u7c7b\u578b\uff08true/false\uff09\uff01\u8bf7\u91cd\u65b0\u8f93\u5165");
			}
		}else if("3".equals(entity.getElementContentType())){
			try{
				// SimpleDateFormat is lenient by default, so out-of-range fields roll over rather
				// than fail. Trailing text after a valid date is also ignored.
				df.parse(entity.getElementValue());
			}catch(Exception ex){
				LOG.debug(ex.getMessage());
				throw new ServiceException("\u8d23\u4efb\u540d\u79f0\u3010"+entity.getRuleName()+"\u3011\u4e2d\u7684\u3010"+entity.getElementName()+"\u3011\u5143\u7d20\u8f93\u5165\u503c\u4e0d\u5408\u6cd5\uff0c\u5e94\u8be5\u4e3a\u65e5\u671f\u7c7b\u578b\uff08YYYY-MM-DD\uff09\uff01\u8bf7\u91cd\u65b0\u8f93\u5165");
			}
		} 
		// A null id means insert then copy to siblings, otherwise update then mirror. Either way
		// the sibling step may change entity's ruleSetId before it is returned.
		if(entity.getId()==null){
			if(LOG.isDebugEnabled()){
				LOG.debug("\u6570\u636e\u5e93\u4e2d\u4e0d\u5b58\u5728\u8be5\u6761\u8bb0\u5f55\uff0c\u5e94\u5f53\u63d2\u5165\u65b0\u8bb0\u5f55\uff1aentity="+entity);
			}
			dao.addFixedElement(entity);
			addAnotherElement(entity);
		}else{
			if(LOG.isDebugEnabled()){
				LOG.debug("\u6570\u636e\u5e93\u4e2d\u5b58\u5728\u8be5\u6761\u8bb0\u5f55\uff0c\u5e94\u5f53\u66f4\u65b0\u65b0\u8bb0\u5f55\uff1aentity="+entity);
			}
			dao.updateFixedElement(entity);
			updateAnotherElement(entity);
		}
		return entity;
	}

	/**
	 * 新增或更新分组算法关联，并重新生成对应的固定算法因子
	 * 已有记录按 insureGroupId、policyId、productId 查找
	 */
	@Override
	public GroupInsuranceAlgorithm addOrUpdate(GroupInsuranceAlgorithm entity) {
		if(LOG.isDebugEnabled()){
			LOG.debug("\u7ec4\u4fe1\u606f\u5b58\u5728\u6839\u636einsureGroupId="+entity.getInsureGroupId()+";policyId="+entity.getPolicyId()+";productId="+entity.getProductId()+"\u83b7\u53d6\u5173\u8054\u8868\u4e2d\u4fe1\u606f");
		}
		// A non-empty result means the assignment already exists and takes the update path.
		List<GroupInsuranceAlgorithm> list = dao.getGroupInAlInfo(entity);
		if(list.size() > 0){
			// The current row is loaded by entity's own id. Re-submitting the same arithmetic code
			// is rejected before anything is written.
			GroupInsuranceAlgorithm temp = dao.getByPrimaryKey(entity.getId());
			if(temp.getArithmeticCode().equals(entity.getArithmeticCode())){
				throw new ServiceException("\u60a8\u9009\u62e9\u7684\u7b97\u6cd5\u548c\u7cfb\u7edf\u73b0\u6709\u7b97\u6cd5\u4e00\u81f4\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\uff01");
			}
			if(LOG.isDebugEnabled()){
				LOG.debug("\u6570\u636e\u5e93\u4e2d\u5b58\u5728\u8be5\u6761\u8bb0\u5f55\uff0c\u5e94\u5f53\u66f4\u65b0\uff1aentity="+entity);
			}
			dao.update(entity);
			if(LOG.isDebugEnabled()){
				LOG.debug("\u5220\u9664\u5143\u7d20\u5bf9\u5e94\u56fa\u5b9a\u9879");
			}
			// Old fixed elements for this id are deleted so that the insert below regenerates them
			// from the newly chosen algorithm.
			dao.delFixedElement(entity.getId());
		}else{
			if(LOG.isDebugEnabled()){
				LOG.debug("\u6570\u636e\u5e93\u4e2d\u4e0d\u5b58\u5728\u8be5\u6761\u8bb0\u5f55\uff0c\u5e94\u5f53\u589e\u52a0\uff1aentity="+entity);
			}
			dao.create(entity);
		}
		//插入该算法对应的固定算法因子
		dao.insertFixedElement(entity);
		// The sync runs only for a positive insure group id. A null or zero group id skips it.
		if (entity.getInsureGroupId()!=null && entity.getInsureGroupId()>0) {
			claimProduceExecuteDao.syncUpdateRuleElementFormal(entity.getInsureGroupId(),entity.getProductId(),entity.getId());
		}
		return entity;
	}

	@Override
	public void addOrUpdateForOut(GroupInsuranceAlgorithm entity) {
		if(LOG.isDebugEnabled()){
			LOG.debug("\u7ec4\u4fe1\u606f\u5b58\u5728\u6839\u636einsureGroupId="+entity.getInsureGroupId()+";policyId="+entity.getPolicyId()+";productId="+entity.getProductId()+"\u83b7\u53d6\u5173\u8054\u8868\u4e2d\u4fe1\u606f");
		}
		// Same existence check as addOrUpdate, but there is no same-code rejection, and fixed
		// elements and formal rule elements are left untouched.
		List<GroupInsuranceAlgorithm> list = dao.getGroupInAlInfo(entity);
		if(list.size() > 0){
			if(LOG.isDebugEnabled()){
				LOG.debug("\u6570\u636e\u5e93\u4e2d\u5b58\u5728\u8be5\u6761\u8bb0\u5f55\uff0c\u5e94\u5f53\u66f4\u65b0\uff1aentity="+entity);
			}
			dao.update(entity);
			if(LOG.isDebugEnabled()){
				LOG.debug("\u5220\u9664\u5143\u7d20\u5bf9\u5e94\u56fa\u5b9a\u9879");
			}
		}else{
			if(LOG.isDebugEnabled()){
				LOG.debug("\u6570\u636e\u5e93\u4e2d\u4e0d\u5b58\u5728\u8be5\u6761\u8bb0\u5f55\uff0c\u5e94\u5f53\u589e\u52a0\uff1aentity="+entity);
			}
			dao.create(entity);
		}
	}

	@Override
	public String getAlgorithmCode(String planNumber,long productId,long policyId,String orgCode,ComputeParams params) {
		String algorithmCode = "";
		Map map = new HashMap<>();
		GroupInsuranceAlgorithm entity = new GroupInsuranceAlgorithm();
		map.put("productId", productId);
		map.put("policyId", policyId);
		map.put("orgCode", orgCode);
		map.put("planNumber", planNumber);

		if(LOG.isDebugEnabled()){
			LOG.debug("\u8f93\u5165\u7684\u53c2\u6570policyId="+policyId+"\u83b7\u53d6\u8be5\u4fdd\u5355\u7684\u5206\u7ec4\u65b9\u5f0f");
		}
		// Plan mode "1" or "2" uses the plan-number lookup. Any other value, including null, uses
		// the lookup keyed without regard to the plan.
		String planMode = dao.getPlanModeByPolicyId(policyId);
		if("1".equals(planMode)||"2".equals(planMode)){
			if(LOG.isDebugEnabled()){
				LOG.debug("policyId="+policyId+"\u662f\u5206\u7ec4\u4fdd\u5355\uff0c\u5f00\u59cb\u6839\u636eplanNumber="+planNumber+";productId="+productId+";policyid="+policyId+"\u83b7\u53d6\u7b97\u6cd5\u7f16\u7801");
			}
			entity = dao.getPlanNumberAlorithm(map);
		}else{
			
			if(LOG.isDebugEnabled()){
				LOG.debug("policyId="+policyId+"\u662f\u4e0d\u5206\u7ec4\u4fdd\u5355\uff0c\u5f00\u59cb\u6839\u636eproductId="+productId+";policyid="+policyId+"\u83b7\u53d6\u7b97\u6cd5\u7f16\u7801");
			}
			entity =	dao.getUnPlanNumberAlorithm(map);
		}
		// Both a missing assignment and one without an arithmetic code are reported as the same
		// ServiceException.
		if (entity==null || entity.getArithmeticCode()==null) {
			LOG.debug("\u67e5\u627e\u7b97\u6cd5\u7f16\u7801\u5931\u8d25\uff0c\u8bf7\u786e\u8ba4\u8f93\u5165\u53c2\u6570planNumber="+planNumber+";productId="+productId+";policyId="+policyId+"\u6216\u9488\u5bf9\u6b64\u9669\u79cd\uff08\u4ea7\u54c1\uff09\u8bbe\u5b9a\u4e00\u4e2a\u9ed8\u8ba4\u7684\u7b97\u6cd5");
			throw new ServiceException("\u4fdd\u5355\u6709\u672a\u8bbe\u7f6e\u7b97\u6cd5\u7684\u7ec4\u6216\u9669\u79cd,\u8bf7\u91cd\u65b0\u8bbe\u7f6e\u7b97\u6cd5!");
		}
		if(LOG.isDebugEnabled()){
			LOG.debug("\u6700\u540e\u83b7\u5f97\u7684\u7b97\u6cd5\u7f16\u7801arithmeticCode="+entity.getArithmeticCode());
		}
		
		algorithmCode = entity.getArithmeticCode();
		// params is filled before the state check below, so it is already changed even when the
		// call then throws.
		List<FixedAlgElement> fixedAlgElements = dao.getAlgElementsById(entity.getId());
		params.setFiexElements(extAlgElements(fixedAlgElements));
		String state = dao.getStateByPolicyId(policyId);
		// Only state "3" passes. A null state also throws.
		if(!"3".equals(state)){
			if(LOG.isDebugEnabled()){
				LOG.debug("\u4fdd\u5355\u6269\u5c55\u8bbe\u7f6e\u672a\u5ba1\u6838\uff0c\u8bf7\u5bf9\u4fdd\u5355\u6269\u5c55\u8bbe\u7f6e\u8fdb\u884c\u5ba1\u6838\uff01");
			}
			throw new ServiceException("\u4fdd\u5355\u6269\u5c55\u8bbe\u7f6e\u672a\u8fdb\u884c\u5ba1\u6838\uff0c\u8bf7\u5148\u8fdb\u884c\u5ba1\u6838\uff01");
		}
		return algorithmCode;
	}
	
	/**
	 * Groups element values by ruleSetId and then by element name. For example, (rule 5, A=1),
	 * (rule 5, B=2) and (rule 7, A=3) give {5:{A:1,B:2}, 7:{A:3}}. When a name repeats within one
	 * rule, the later value wins.
	 */
	private Map<Long, Map<String, Object>> extAlgElements(List<FixedAlgElement> fixedAlgElements) {
		Map<Long, Map<String, Object>> fiexElements = new HashMap<Long, Map<String, Object>>();
		for (FixedAlgElement fixedAlgElement : fixedAlgElements) {
			if(fiexElements.get(fixedAlgElement.getRuleSetId()) == null){
				fiexElements.put(fixedAlgElement.getRuleSetId(), new HashMap<String, Object>());
			}
			fiexElements.get(fixedAlgElement.getRuleSetId()).put(fixedAlgElement.getElementName(), fixedAlgElement.getElementValue());
		}
		return fiexElements;
	}

	@Override
	public List<String> getAlgorithmCodeByPolicyID(Long policyId) {
		return dao.getAlgorithmCodeByPolicyID(policyId);
	}

	@Override
	public boolean ifDefault(String arithmeticCode) {
		boolean result = false;
		// Returns true only when the DAO count is positive.
		int i = dao.ifDefault(arithmeticCode);
		if (i>0) {
			result = true;
		}else{
			result = false;
		}
		return result;
	}

	/**
	 * 查询主子表保单所对应的责任
	 * @param pageList
	 * @param policyCode
	 * @param productId
	 * @param planNumber
	 * @return
	 */
	@Override
	public PageList<ClaimExpandProductLiab> getExpandProductLiab(PageList<ClaimExpandProductLiab> pageList,
			String policyCode, String productId,String planNumber) {
		if(LOG.isDebugEnabled()){
			LOG.debug("\u5206\u9875\u67e5\u8be2\u7ed3\u679c\u96c6\uff0c\u8f93\u5165\u6761\u4ef6\u4e3a\uff1a"+pageList);
		}
		List<Long> liabList = new ArrayList<>();
		ClaimExpandProductLiab param = null;
		Map map = new HashMap<>();
		param = new ClaimExpandProductLiab();
		param.setPolicyCode(policyCode);
		// productId must be numeric text, or Long.parseLong throws NumberFormatException.
		param.setProductId(Long.parseLong(productId));
		param.setDummynum(planNumber);
		List<ClaimExpandProductLiab> list =claimExpandProductLiabDao.getLiabs(param);
		// Collects the liability ids matching policy, product and plan number. They are passed to
		// the paged query both in the map and on param.
		for (ClaimExpandProductLiab claimExpandProductLiab : list) {
			liabList.add(claimExpandProductLiab.getLiabId());
		}
		int rows = pageList.getPageSize();//获取每页显示的数目
		int page = pageList.getCurrentPage();//获取当前的页数
		// Rows are bounded by offsets. For example, page 3 with 10 rows gives start 20 and end 30
		// as the map entries "a" and "b".
		int start = (page-1)*rows;//数据的开始位置
		int end = rows*page;//数据的结束位置
		pageList.setParam(param);
		map.put("pageList", pageList);
		map.put("list", liabList);
		map.put("a", start);
		map.put("b", end);
		// param is the same object already set on pageList, so the list is also visible through
		// pageList's param.
		param.setList(liabList);
		List<ClaimExpandProductLiab> record = claimExpandProductLiabDao.getFixedElementsForOut(map);
		Integer totalCount = claimExpandProductLiabDao.getCountNum(map);
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("\u67e5\u8a62\u5b8c\u6210");
		}
		// This is the number of rows on the current page. For example, with 25 total rows, page 3
		// of size 10 gives 25-20=5. With 15 total rows it gives -5, which is clamped to 0.
		int limit = page*rows > totalCount ? totalCount-(page-1)*rows : rows;
		if(limit < 0){
			limit = 0;
		}
		pageList.setLimit(limit);
		pageList.setTotalCount(totalCount);

		return pageList;
	}

}
