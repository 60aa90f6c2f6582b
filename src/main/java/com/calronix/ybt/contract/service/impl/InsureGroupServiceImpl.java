/*
 * Keeps insure groups of an insure info record in step with incoming data and cascades changes to
 * their products. The single-group syncGroup sets the insure info id and looks the group up by
 * insure id and code. A missing group goes through addRecord, which stamps dates and flag "0",
 * saves the group and adds each product. An existing group goes through updateRecord, which takes
 * the stored id, updates the group and calls syncProductInfo on its products. deleteGroups accepts
 * only an InsureInfo, finds it by send code, and for each matched group sets flag "1",
 * bulk-disables its products and liabilities and deletes its temporary recognizee rows by plan
 * number.
 */
package com.calronix.ybt.contract.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.contract.dao.InsureGroupDao;
import com.calronix.ybt.contract.dao.InsureGroupProductDao;
import com.calronix.ybt.contract.dao.InsureGroupProductLiabDao;
import com.calronix.ybt.contract.dao.InsureInfoDao;
import com.calronix.ybt.contract.dao.RecognizeeInfoTempDao;
import com.calronix.ybt.contract.entity.InsureGroup;
import com.calronix.ybt.contract.entity.InsureGroupProduct;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.service.InsureGroupProductService;
import com.calronix.ybt.contract.service.InsureGroupService;
import com.calronix.ybt.contract.service.RecognizeeInfoTempService;
import com.calronix.ybt.httpclient.entity.TransResult;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class InsureGroupServiceImpl implements InsureGroupService  {

	private Log LOG = LogFactory.getLog(InsureGroupServiceImpl.class);
	
	@Autowired
	I18nSupport i18nSupport;
	
	@Autowired(required=true)
	private InsureGroupDao dao;
	
	@Autowired(required=true)
	private InsureInfoDao insureInfoDao;
	
	@Autowired(required=true)
	private InsureGroupProductDao insureGroupProductDao;
	
	@Autowired(required=true)
	private InsureGroupProductLiabDao insureGroupProductLiabDao;
	
	@Autowired(required=true)
	private InsureGroupProductService insureGroupProductService;
	
	@Autowired(required=true)
	private RecognizeeInfoTempService recognizeeInfoTempService;
	
	@Autowired(required=true)
	private RecognizeeInfoTempDao recognizeeInfoTempDao;
	
	@Override
	public InsureGroup add(InsureGroup entity) {
		
			if(LOG.isDebugEnabled()){
				LOG.debug("开始添加");
			}
		
			// Only the data version is set here; dates, delete flag and insure info id come from
			// addRecord before this call.
			entity.setDataVersion(new Long(1));
			Integer count = dao.create(entity);
	
			if(LOG.isDebugEnabled()){
				LOG.debug("添加成功");
			}
			return entity;
	}

	@Override
	public InsureGroup update(InsureGroup entity) {

		// Unlike the product service, this update does not stamp the modify date itself;
		// updateRecord sets it before calling.
		int count = dao.update(entity);
		
		// Zero affected rows means the stored row no longer matched, and the ServiceException
		// aborts the caller, including a deleteGroups loop part way through.
		if(count<1){
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(InsureGroup entity) {
		try {
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException ex) {
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	
	}

	@Override
	public InsureGroup findByPrimaryKey(long id) {
		
		return this.dao.getByPrimaryKey(id);
	}
	
	@Override
	public InsureGroup findByNmuberAndSendCode(String planNumber, long sendCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("planNumber", planNumber);
		// sendCode is passed as a long, so the DAO query receives a numeric value under this key.
		map.put("sendCode", sendCode);
		return this.dao.findByNmuberAndSendCode(map);
	}
	
	@Override
	public InsureGroup findByNmuberAndPolicyCode(String planNumber,
			String policyCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("planNumber", planNumber);
		map.put("policyCode", policyCode);
		return this.dao.findByNmuberAndPolicyCode(map);
	}

	@Override
	public PageList<InsureGroup> getByCondition(PageList<InsureGroup> pageList) {
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		List<InsureGroup> record = dao.getByCondition(pageList);
		// The caller's PageList is filled in place and returned.
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public void syncGroup(Long insureId, List<InsureGroup> groups) {
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("开始同步组信息，投保单ＩＤ为：").append(insureId).toString());
		}
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("先将ID为").append(insureId).append("下的所有组修改为不可用成功").toString());
		}
		for(InsureGroup insureGroup : groups) {
			// When a matching group exists, updateRecord replaces this id with the stored group's
			// id.
			insureGroup.setId(insureId);
			syncGroup(insureId, insureGroup);
		}
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("组信息同步完成，投保单ＩＤ为：").append(insureId).toString());
		}
	}

	@Override
	public void syncGroup(Long insureId, InsureGroup group) {
		
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("开始处理组信息，投保单ID为：").append(insureId).toString());
			LOG.debug(new StringBuilder("组信息为：").append(group).toString());
		}
		group.setInsureInfoId(insureId);
		// insureInfoId must be set first because the lookup takes the whole group entity as its
		// key.
		InsureGroup temp = dao.getByInsureIdAndCode(group);
		if(temp == null) {
			if(LOG.isDebugEnabled()){
				LOG.debug(new StringBuilder("组信息不存在，新增组").append(group).toString());
			}
			addRecord(insureId, group);
		} else {
			if(LOG.isDebugEnabled()){
				LOG.debug(new StringBuilder("组信息存在，修改增组").append(group).toString());
			}
			updateRecord(group, temp);
		}
	}

	@Override
	public TransResult deleteGroups(Object obj) {
		// The result is built before any work, so it is returned unchanged both when nothing
		// matches and when all groups are processed.
		TransResult transResult = TransResult.build("000", "恭喜您，处理成功！");
		if(LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("请求对象为：").append(obj).toString());
		}
		if(obj instanceof InsureInfo) {
			InsureInfo info = (InsureInfo)obj;
			InsureInfo tempInfo = insureInfoDao.getBySendCode(info.getSendCode());
			// An unknown send code returns the success result without touching any group.
			if(tempInfo == null) {
				return transResult;
			}
			for(InsureGroup group : info.getInsureGroups()) {
				group.setInsureInfoId(tempInfo.getId());
				InsureGroup tempGroup = dao.getByInsureIdAndCode(group);
				// A group not found for this insure info is only logged and skipped, and the loop
				// moves on to the next group.
				if(tempGroup == null) {
					LOG.warn(new StringBuilder("未找到组信息，请联系系统运维人员！组标号为：").append(group.getPlanNumber()).toString());
					
				} else {
					// The stored id is copied onto the incoming group so that update targets the
					// existing row with delete flag "1".
					group.setId(tempGroup.getId());
					group.setDelFlag("1");
					update(group);
					// Products and then liabilities are disabled in bulk by group id rather than
					// one by one.
					insureGroupProductDao.batchUpdateDisableByGroupId(tempGroup.getId());
					insureGroupProductLiabDao.batchUpdateDisableByGroupId(tempGroup.getId());
					if(LOG.isDebugEnabled()) {
						LOG.debug(new StringBuilder("删除分组下的人员工信息：").append(group.getPlanNumber()).toString());
					}
					Map para = new HashMap();
					para.put("insureId", group.getInsureInfoId());
					para.put("planNumber", group.getPlanNumber());
					// Temporary recognizee rows are removed by insure id and plan number, both
					// taken from the incoming group.
					recognizeeInfoTempDao.delByPlanNumber(para);
				}
				if(LOG.isDebugEnabled()) {
					LOG.debug(new StringBuilder("删除分组成功，组标号为：").append(group.getPlanNumber()).toString());
				}
			}
			if(LOG.isDebugEnabled()) {
				LOG.debug("删除分组成功");
			}
		} else {
			// Any argument that is not an InsureInfo, including null, ends in this
			// ServiceException.
			throw new ServiceException("系统异常，请联系系统管理员！");
		}
		return transResult;
	}
	
	private void addRecord(Long insureId, InsureGroup group) {
		group.setDelFlag("0");
		group.setCreateDate(new Timestamp(System.currentTimeMillis()));
		group.setModifyDate(group.getCreateDate());
		group.setInsureInfoId(insureId);
		// Products are linked through group.getId(), read after add has created the group row.
		this.add(group);
		if(LOG.isDebugEnabled()){
			LOG.debug("组信息新增完成，新曾产品信息");
		}
		for(InsureGroupProduct insureGroupProduct : group.getInsureGroupProducts()){
			insureGroupProduct.setInsureGroupId(group.getId());
			// Each product goes through the product service's add, which also inserts the
			// liabilities attached to it.
			insureGroupProductService.add(insureGroupProduct);
		}
		if(LOG.isDebugEnabled()){
			LOG.debug("组信息新增完成，产品信息新增完成");
		}
	}
	
	private void updateRecord(InsureGroup group, InsureGroup temp) {
		// The stored id and flag "0" are copied onto the incoming group, so update rewrites the
		// existing row as active.
		group.setId(temp.getId());
		group.setDelFlag("0");
		group.setModifyDate(new Timestamp(System.currentTimeMillis()));
		this.update(group);
		if(LOG.isDebugEnabled()){
			LOG.debug("组信息更新完成，更新产品信息");
		}
		// The product sync first deletes every product and liability of this group and then
		// re-applies the incoming list.
		insureGroupProductService.syncProductInfo(temp.getId(), group.getInsureGroupProducts());
		if(LOG.isDebugEnabled()){
			LOG.debug("更新产品信息完成");
		}
	}

	@Override
	public InsureGroup getByInsureIdAndCode(InsureGroup entity) {
		
		return dao.getByInsureIdAndCode(entity);
	}

}
