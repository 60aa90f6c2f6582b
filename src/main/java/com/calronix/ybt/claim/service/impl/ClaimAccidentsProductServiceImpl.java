/*
 * Spring service that stores and reads ClaimAccidentsProduct rows through
 * ClaimAccidentsProductDao, using the same add, update, remove and paged-query pattern as the
 * other claim services. updateOrAddAccidentsProduct walks the product array of a
 * ClaimRecognizeeInfo. For each product it updates the row matching the recognizee id and product
 * id, or inserts a new one, then hands any liability entries to ClaimAccidentsPLService.
 * productCodeDic turns a recognizee's products into a bracketed option-list string for a selector,
 * marking the requested product as selected.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimAccidentsProductDao;
import com.calronix.ybt.claim.entity.ClaimAccidentsProduct;
import com.calronix.ybt.claim.entity.ClaimRecognizeeInfo;
import com.calronix.ybt.claim.service.ClaimAccidentsPLService;
import com.calronix.ybt.claim.service.ClaimAccidentsProductService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service
public class ClaimAccidentsProductServiceImpl implements ClaimAccidentsProductService {
	private Log LOG = LogFactory.getLog(ClaimAccidentsProductServiceImpl.class);
	@Autowired
	I18nSupport i18nSupport;

	@Autowired(required = true)
	private ClaimAccidentsProductDao dao;
	
	@Autowired(required = true)
    private ClaimAccidentsPLService claimAccidentsPLService;

	@Override
	public ClaimAccidentsProduct add(ClaimAccidentsProduct entity) {
		if (LOG.isDebugEnabled()) { LOG.debug("开始添加"); }
		// Each new record starts at data version 1, the same start value
		// updateOrAddAccidentsProduct uses for its inserts.
		entity.setDataVersion(new Long(1));
		Integer count = dao.create(entity);
		if (LOG.isDebugEnabled()) { LOG.debug("添加成功"); }
		return entity;
	}

	@Override
	public ClaimAccidentsProduct update(ClaimAccidentsProduct entity) {
		int count = dao.update(entity);
		// Zero affected rows is treated as the record having been changed by someone else, so the
		// caller gets a ServiceException and must reload before trying again.
		if(count < 1){
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(ClaimAccidentsProduct entity) {
		try{
			dao.deleteByPrimaryKey(entity.getId());	
		}catch(DataIntegrityViolationException e){
			LOG.debug(e.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));	
		}
		
	}

	@Override
	public ClaimAccidentsProduct findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<ClaimAccidentsProduct> getByCondition(PageList<ClaimAccidentsProduct> pageList) {
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		List<ClaimAccidentsProduct> record = dao.getByCondition(pageList);
		// The query results are stored into the same PageList that was passed in, and that object
		// is returned.
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public void updateOrAddAccidentsProduct(ClaimRecognizeeInfo claimRecognizeeInfo) {
		// The product array must not be null, because the for-each loop would throw
		// NullPointerException on a null array.
		ClaimAccidentsProduct[] list =  claimRecognizeeInfo.getInsuredProductInfo();
		ClaimAccidentsProduct temp;
		for(ClaimAccidentsProduct claimAccidentsProduct : list){
			if(LOG.isDebugEnabled()){
				LOG.debug(new StringBuilder("开始处理分单险种信息，被保人ID=").append(claimAccidentsProduct.getProductId()).append(",productId=").append(claimAccidentsProduct.getProductId()).toString());
			}
			// The parent id is set before the lookup because the lookup matches on recognizee info
			// id plus product id.
			claimAccidentsProduct.setClaimRecognizeeInfoId(claimRecognizeeInfo.getId());
			temp = dao.getAPByRecognizeeInfoIdAndProductId(claimAccidentsProduct);
			if(temp != null){
				// Copying the stored id and data version makes both updates target the existing
				// row with its current version; their row counts are not checked, so unlike
				// update() no concurrency exception is raised here.
				claimAccidentsProduct.setId(temp.getId());
				claimAccidentsProduct.setDataVersion(temp.getDataVersion());
				this.dao.update(claimAccidentsProduct);
				this.dao.updateAccidentsProduct(claimAccidentsProduct);
			}else{
				claimAccidentsProduct.setDataVersion(1L);
				this.dao.create(claimAccidentsProduct);
			}
			if(LOG.isDebugEnabled()){
				LOG.debug("开始处理分单险种责任信息");
			}
			// Liabilities are delegated only when the array is non-empty; a null or empty array
			// just logs that there is nothing to pay out.
			if(claimAccidentsProduct.getInsuredLiab() == null || claimAccidentsProduct.getInsuredLiab().length == 0){
				LOG.debug(new StringBuilder("处理分单险种信息结束,productId=").append(claimAccidentsProduct.getProductId()).append("，无责任赔付信息").toString());
			}else{
				this.claimAccidentsPLService.updateOrAddAccidentsPL(claimAccidentsProduct);
			}
		}
	}
@Override
public String productCodeDic(long claimRecognizeeInfoId, Long productId) {
		// 生成选项列表，label为productId，value为productName，匹配的productId标记为选中
		List<ClaimAccidentsProduct> list = dao.productCodeDic(claimRecognizeeInfoId);
		// An empty list gives null rather than "[]".
		if(list.size() == 0) return null;
		String  result = "";
		for(ClaimAccidentsProduct product : list){
			// Ids are compared by their string forms; with a null productId no entry is marked
			// selected.
			if(productId != null && product.getProductId().toString().equals(productId.toString())){
				// label holds the product id and value holds the product name, which is the
				// reverse of the usual label/value roles.
				result += ",{label:'"+product.getProductId()+"',value:'"+product.getProductName()+"','selected':true }";
			}else{
				result += ",{label:'"+product.getProductId()+"',value:'"+product.getProductName()+"'}";
			}
		}
		// Every entry begins with a comma, and replaceFirst strips the first one; products 5 "A"
		// and 7 "B" with productId 7 give
		// [{label:'5',value:'A'},{label:'7',value:'B','selected':true }].
		return  "["+ result.replaceFirst(",", "")+"]";
}	
@Override
public List<ClaimAccidentsProduct> getPoductCodeDicByClaimRecognizeeInfoId(long claimRecognizeeInfoId){
	// Runs the same dao query as productCodeDic but returns the raw list.
	return dao.productCodeDic(claimRecognizeeInfoId);
}


@Override
public ClaimAccidentsProduct getPoductByClaimRecognizeeInfoIdAndProductId(long claimRecognizeeInfoId,long productId) {

		// The map keys must match the parameter names the dao query reads.
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("claimRecognizeeInfoId", claimRecognizeeInfoId);
		paramMap.put("productId", productId);
		ClaimAccidentsProduct result = dao.getPoductByClaimRecognizeeInfoIdAndProductId(paramMap);
		return result;
}
@Override
public List<ClaimAccidentsProduct> getPoductByClaimRecognizeeInfoIdAndProductId1(long claimRecognizeeInfoId,String productId) {
		return null;
}
}
