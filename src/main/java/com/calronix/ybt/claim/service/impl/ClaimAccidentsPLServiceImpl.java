/*
 * Manages ClaimAccidentsPL liability rows and builds option strings for liabilities and bill
 * types. Besides the add, update, remove and paging pattern shared with the other claim services,
 * updateOrAddAccidentsPL upserts each liability of a ClaimAccidentsProduct, naming it from an
 * injected liability map. accidentsPLDic and accidentsBillTypeDic render DAO results as bracketed
 * lists of {label, value} items, where label carries the id or code and value the name.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimAccidentsPLDao;
import com.calronix.ybt.claim.dao.ClaimBillTypeDao;
import com.calronix.ybt.claim.dao.ProductLiabDao;
import com.calronix.ybt.claim.entity.ClaimAccidentsPL;
import com.calronix.ybt.claim.entity.ClaimAccidentsProduct;
import com.calronix.ybt.claim.entity.ClaimBillType;
import com.calronix.ybt.claim.entity.ProductLiab;
import com.calronix.ybt.claim.service.ClaimAccidentsPLService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class ClaimAccidentsPLServiceImpl implements ClaimAccidentsPLService {
	
	private Log LOG = LogFactory.getLog(ClaimAccidentsPLServiceImpl.class);
	
	@Autowired I18nSupport i18nSupport;
	
	@Autowired(required = true)
	private ClaimAccidentsPLDao dao;
	
	@Autowired(required=true)
	private ProductLiabDao productLiabDao;
	
	@Autowired(required=true)
	private ClaimBillTypeDao claimBillTypeDao;
	
	@Autowired(required=true)
	private LinkedHashMap<String, String> accidentsProductLiblMap;
	
	
	public ClaimAccidentsPL add(ClaimAccidentsPL entity){
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		entity.setDataVersion(new Long(1));
		Integer count = dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}
	
	
	public ClaimAccidentsPL update(ClaimAccidentsPL entity){
		int count=dao.update(entity);
		if(count < 1)
		{
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}
	
	public void remove(ClaimAccidentsPL entity){
		try{
			dao.deleteByPrimaryKey(entity.getId());
		}catch(DataIntegrityViolationException e){
			LOG.debug(e.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
		
	}
	
	public ClaimAccidentsPL findByPrimaryKey(long id){
		return dao.getByPrimaryKey(id);
	}
	public PageList<ClaimAccidentsPL> getByCondition(PageList<ClaimAccidentsPL> pageList){
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).
					toString());
		}
		List<ClaimAccidentsPL> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}


	public void updateOrAddAccidentsPL(ClaimAccidentsProduct entity) {
		for(ClaimAccidentsPL claimAccidentsPL : entity.getInsuredLiab()){
			if (LOG.isDebugEnabled()) {
				LOG.debug(new StringBuilder("开始处理分单险种信息，productId=").
						append(entity.getProductId()).
						append(",liabId=").append(claimAccidentsPL.getLiabId()).
						toString());
			}
			
			// The parent product id is set before the lookup below, because that lookup is passed
			// this same entity.
			claimAccidentsPL.setClaimAccidentsProductId(entity.getId());
			//设置责任名称
			String liabName = accidentsProductLiblMap.get(claimAccidentsPL.getLiabId().toString());
			LOG.debug(new StringBuilder("责任名称：").append(liabName).toString());
			claimAccidentsPL.setLiabName(liabName);
			claimAccidentsPL.setExceptAmount(claimAccidentsPL.getExceptValue());
			ClaimAccidentsPL temp = dao.getAccidentsPLByLiabIdAndAccidentsProductId(claimAccidentsPL);
			// An existing row supplies its id and current data version so the update targets that
			// row; otherwise the liability is inserted at version 1.
			if(temp != null){
				//更新
				claimAccidentsPL.setId(temp.getId());
				claimAccidentsPL.setDataVersion(temp.getDataVersion());
				dao.update(claimAccidentsPL);
			}else{
				//新增
				claimAccidentsPL.setDataVersion((long)1);
				dao.create(claimAccidentsPL);
			}
			
		}
	}


	@Override
	public String accidentsPLDic(long claimRecognizeeInfoId,long productId,Long liabId) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("责任信息，claimRecognizeeInfoId=").append(claimRecognizeeInfoId)
					.append(" IdproductId=").append(productId).toString());
		}
		ClaimAccidentsPL entity = new ClaimAccidentsPL();
		entity.setClaimRecognizeeInfoId(claimRecognizeeInfoId);
		entity.setProductId(productId);
		List<ClaimAccidentsPL> list= dao.accidentsPLDic(entity);
		List<ProductLiab> listPl = null;
		// For product ids 60069 and 60070 the options come from productLiabDao instead of the
		// recorded liabilities, even though list was already queried.
		if(productId == 60069L ||productId == 60070L){
			listPl = productLiabDao.getLiabs(productId);
		}
			// The filtered list keeps the original order of the matching entries.
			if (64405L ==productId|| 64423L ==productId) {
				// 这两个险种只保留责任 501、678、680
				List<ClaimAccidentsPL> tempList = new ArrayList<ClaimAccidentsPL>();
				for (ClaimAccidentsPL  ee : list) {
					Long libid = ee.getLiabId();
					if (501L == libid
							|| 678 == libid
							|| 680 == libid) {
						tempList.add(ee);
					}
				}
				list=tempList;
			}
			
			// Null is returned only when there is no product-level list and the recorded list is
			// empty; an empty product-level list yields "[]".
			if(list.size() == 0 && listPl == null){
				return null;
			}else{
				String str = "";
				if(listPl == null){
					for(ClaimAccidentsPL s:list){
						// The entry whose id equals liabId, compared as strings, is marked
						// 'selected':true; a null liabId marks none.
						if(liabId!=null && s.getLiabId().toString().equals(liabId.toString())){
							str += ","+"{label:'"+s.getLiabId()+"','selected':true,value:'"+s.getLiabName()+"'}";
						}else{
							str += ","+"{label:'"+s.getLiabId()+"',value:'"+s.getLiabName()+"'}";
						}
					}
				}else{
					for(ProductLiab p:listPl){
						if(liabId!=null && p.getLiabId().toString().equals(liabId.toString())){
							str += ","+"{label:'"+p.getLiabId()+"','selected':true,value:'"+p.getLiabName()+"'}";
						}else{
							str += ","+"{label:'"+p.getLiabId()+"',value:'"+p.getLiabName()+"'}";
						}
					}
				}
				
				// Every item was prefixed with a comma, so removing the first one joins them: 501
				// A and 678 B with liabId 678 give
				// [{label:'501',value:'A'},{label:'678','selected':true,value:'B'}].
				str = str.replaceFirst(",", "");
				str = "["+str+"]"; 
				return str;
			}
	}

	@Override
	public String accidentsBillTypeDic(Long productId) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("险种ID为 : ").append(productId).toString());
		}
		List<ClaimBillType> list=claimBillTypeDao.accidentsBillTypeDic(productId);
		// An empty bill-type list returns null rather than "[]".
		if(list.size() == 0){
			return null;
		}else{
			String str = "";
			// A comma follows every item but the last, so codes 01 X and 02 Y give
			// [{label:'01',value:'X'},{label:'02',value:'Y'}].
			for(int i = 0 ;i<list.size();i++){
				if(i == list.size()-1){
					str += "{label:'"+list.get(i).getBillCode()+"',value:'"+list.get(i).getBillName()+"'}";
				}else{
					str += "{label:'"+list.get(i).getBillCode()+"',value:'"+list.get(i).getBillName()+"'},";
				}	
			}	
			if (LOG.isDebugEnabled()) {
				LOG.debug(new StringBuilder("json为 : [").append(str).append("]").toString());
			}
			return "["+str+"]";
		}
	}
}
