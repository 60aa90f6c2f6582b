/*
 * Creates and synchronises the products of an insured group, writing a change row for each product
 * and, through ChangeInsureGroupPLService, for each of its liabilities. addRecord inserts a
 * product together with its liabilities. syncProductInfo walks a group's product list and either
 * calls addRecord or updates the stored product, then passes every liability to
 * ChangeInsureGroupPLService.updateOrAdd. Product change rows are stamped by the private
 * addChangeInsureGroupProduct and stored through add, and revokeInsureGroupProduct undoes the
 * added, deleted and updated rows of one change id through the change DAO.
 */
package com.calronix.ybt.change.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.change.dao.ChangeInsureGroupProductDao;
import com.calronix.ybt.change.entity.ChangeInsureGroupProduct;
import com.calronix.ybt.change.entity.Notify;
import com.calronix.ybt.change.service.ChangeInsureGroupPLService;
import com.calronix.ybt.change.service.ChangeInsureGroupProductService;
import com.calronix.ybt.contract.dao.InsureGroupProductDao;
import com.calronix.ybt.contract.entity.InsureGroupProduct;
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
public class ChangeInsureGroupProductServiceImpl implements ChangeInsureGroupProductService{
	private Log LOG = LogFactory.getLog(ChangeInsureGroupProductServiceImpl.class);
	@Autowired
	I18nSupport i18nSupport;
	@Autowired(required = true)
	private ChangeInsureGroupProductDao dao;
	@Autowired(required = true)
	private InsureGroupProductDao insureGroupProductDao;
	@Autowired(required = true)
	private InsureGroupProductLiabService insureGroupProductLiabService;
	@Autowired(required = true)
	private ChangeInsureGroupPLService changeInsureGroupPLService;
	/**
	 * State codes for change rows, "0" for an insert and "1" for an update, the same values as in
	 * ChangeInsureGroupPLServiceImpl.
	 */
	public static final String DATE_STATE_0 = "0";
	public static final String DATE_STATE_1 = "1";
	public static final String DATE_STATE_2 = "2";



	/**
	 * 添加分组产品及其责任，并将新增数据复制到保全表。
	 * @param entity 基础数据
	 * @param changeId 保全ID
	 * @return 基础数据
	 */
	@Override
	public InsureGroupProduct addRecord(InsureGroupProduct entity, String changeId){
		if (LOG.isDebugEnabled()){
			LOG.debug("开始添加");
		}
		// Create and modify dates share one timestamp, the product is marked not deleted with
		// delFlag "0", and its data version starts at 1.
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(entity.getCreateDate());
		entity.setDelFlag("0");
		entity.setDataVersion(new Long(1));
		Integer.valueOf(insureGroupProductDao.create(entity));
		// The product's change row is written right after the insert with state "0", before any
		// liability is added.
		addChangeInsureGroupProduct(entity,changeId, DATE_STATE_0);
		if (LOG.isDebugEnabled()){
			LOG.debug("添加产品信息成功,开始添加产品参数");
		}
		//添加产品下的责任参数
		if (entity.getInsureGroupProductLiabs()!=null){
			for (InsureGroupProductLiab lib: entity.getInsureGroupProductLiabs() ) {
				// Each liability takes the product id read after create, so the loop relies on
				// create having set the id on entity; a null liability list skips the loop and
				// returns the product alone.
				lib.setInsureGroupProductId(entity.getId());
				insureGroupProductLiabService.add(lib);
				changeInsureGroupPLService.addChangeInsureGroupPL(lib,changeId,DATE_STATE_0);
			}
			if (LOG.isDebugEnabled()){
				LOG.debug("添加产品参数完成");
			}
			return entity;
		}
		return entity;
	}

	/**
	 * 将分组产品信息复制到保全表。
	 * @param insureGroupProduct 产品信息
	 * @param changeId 保全Id
	 * @param dateState 操作类型 0：新增 1：修改
	 */
	private void addChangeInsureGroupProduct(InsureGroupProduct insureGroupProduct, String changeId, String dateState) {
		if (LOG.isDebugEnabled()){
			LOG.debug("copy分组险种信息id："+insureGroupProduct.getId());
		}
		ChangeInsureGroupProduct temp = new ChangeInsureGroupProduct(insureGroupProduct);
		temp.setOperateTime(new Timestamp(System.currentTimeMillis()));
		temp.setOperateUser("");
		// A null or non-numeric changeId makes Long.valueOf throw NumberFormatException, so no
		// change row is stored.
		temp.setChangeId(Long.valueOf(changeId));
		// Product change rows carry change type 2, which the liability rows built in
		// ChangeInsureGroupPLServiceImpl do not set.
		temp.setChangeType(2L);
		temp.setDataState(dateState);
		add(temp);
	}







	/****************************同步产品信息相关************************/

	/**
	 * 同步组下的产品信息，已存在的产品修改，不存在的产品添加
	 * @param groupId   组Id
	 * @param products 组下的产品
	 * @param changeId    保全ID
	 */
	@Override
	public void syncProductInfo(Long groupId, List<InsureGroupProduct> products,String changeId){
		if (LOG.isDebugEnabled()){
			LOG.debug("开始同步组下产品息，组ＩＤ为："+groupId);
		}
		if (LOG.isDebugEnabled()){
			LOG.debug("先将ID为"+groupId+"下的所有组修改为不可用成功");
		}
		//更新组下的所有产品和责任数据
		if (products!=null){
			for (InsureGroupProduct insureGroupProduct: products) {
				//给产品设置组ID，如果之前存在则直接修改，如果不存在则直接添加。
				insureGroupProduct.setInsureGroupId(groupId);
				// Forcing delFlag to "0" before the lookup and the write marks every product in
				// the list as not deleted, whatever flag it arrived with.
				insureGroupProduct.setDelFlag("0");
				// A null result sends the product through addRecord, which also inserts its
				// liabilities; otherwise the stored row is updated by product and group id.
				InsureGroupProduct tem = insureGroupProductDao.getByGroupIdAndProductId(insureGroupProduct);
				if (tem==null){
					addRecord(insureGroupProduct,changeId);
				}else{
					insureGroupProductDao.updateByProductIdAndGroupId(insureGroupProduct);
					// Copying the stored id onto the incoming product is needed because the
					// liability loop below uses insureGroupProduct.getId(); without it an updated
					// product's liabilities would get whatever id the caller passed.
					insureGroupProduct.setId(tem.getId());
					// The change row for an update is built from tem, the row read before the
					// update, with state "1".
					addChangeInsureGroupProduct(tem,changeId,DATE_STATE_1);
				}
				//检查第二层实体，如果不为空，则进行第二次的同步。
				if (insureGroupProduct.getInsureGroupProductLiabs()!=null){
					for (InsureGroupProductLiab lib: insureGroupProduct.getInsureGroupProductLiabs()) {
						lib.setInsureGroupProductId(insureGroupProduct.getId());//给参数设置产品ID
						lib.setDelFlag("0");
						// updateOrAdd looks each liability up under this product id, updates or
						// inserts it, and writes its own change row with state "1" or "0".
						changeInsureGroupPLService.updateOrAdd(insureGroupProduct.getId(),lib,changeId);
					}
				}
			}
		}
		if (LOG.isDebugEnabled()){
			LOG.debug("产品信息同步完成，组ＩＤ为："+groupId);
		}
	}





	/****************************同步产品信息相关结束************************/









	/**
	 * 添加风险分组对象
	 * 
	 * @param entity 待增加的风险分组对象
	 * @return 返回添加后的对象
	 */
	@Override
	public ChangeInsureGroupProduct add(ChangeInsureGroupProduct entity) {
		if (LOG.isDebugEnabled()){
			LOG.debug("开始添加");
		}
		entity.setDataVersion(new Long(1));
		// Change rows start at data version 1, and the method returns the entity it was given.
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
	public ChangeInsureGroupProduct update(ChangeInsureGroupProduct entity) {
		// Zero affected rows becomes a ServiceException, so a returned entity always reflects an
		// applied update.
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
	public void remove(ChangeInsureGroupProduct entity) {
		try {
			// Only DataIntegrityViolationException is turned into a localized ServiceException;
			// other exceptions pass through unchanged.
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
	public ChangeInsureGroupProduct findByPrimaryKey(long id){
		return dao.getByPrimaryKey(id);
	}

	/**
	 * 分页查询结果集，输入查询条件对象
	 * 
	 * @param pageList 分页查询条件
	 * @return 返回分页查询的结果集
	 */
	@Override
	public PageList<ChangeInsureGroupProduct> getByCondition(PageList<ChangeInsureGroupProduct> pageList){
		if (LOG.isDebugEnabled()){
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		}
		List<ChangeInsureGroupProduct> record = dao.getByCondition(pageList);
		// The PageList passed in is filled with the found items and returned, so argument and
		// result are the same object.
		pageList.setItems(record);
		if (LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	/**
	 * 复制分组产品数据到保全表
	 * @param entity 风险分组对象
	 */
	@Override
	public void copyInsureGroupProduct(ChangeInsureGroupProduct entity){
		// The copy is done entirely by the DAO; this service adds no timestamps, user or data
		// version here.
		dao.copyInsureGroupProduct(entity);
	}

	/**
	 * 按照保全Id撤销对应的分组产品信息
	 * @param change
	 */
	@Override
	public void revokeInsureGroupProduct(Notify change){
		if (LOG.isDebugEnabled()){
			LOG.debug("撤销责任名称信息开始，保全id="+change.getBusiId());
		}
		ChangeInsureGroupProduct temp = new ChangeInsureGroupProduct();
		temp.setUndoTypes(change.getPolicyChange().getRetraceOperate());
		temp.setUndoReason(change.getPolicyChange().getCauseCategory());
		// A non-numeric business id fails here with NumberFormatException before any undo call
		// runs.
		temp.setChangeId(Long.parseLong(change.getBusiId()));
		// Added, deleted and updated rows are undone by change id first, then updateUndoType
		// records the undo type and reason taken from the policy change.
		dao.undoAdd(temp.getChangeId());
		dao.undoDelete(temp.getChangeId());
		dao.undoUpdate(temp.getChangeId());
		dao.updateUndoType(temp);
		if (LOG.isDebugEnabled()){
			LOG.debug("撤销险种完成");
		}
	}
}
