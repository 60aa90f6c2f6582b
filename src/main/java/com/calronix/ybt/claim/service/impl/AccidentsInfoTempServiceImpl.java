/*
 * Keeps temporary accident rows for one file upload. Grid edits arrive as JSON and are written
 * through the temp DAO, and per-upload totals are read back from it. On saving a claim, the claim
 * is created or refreshed through ClaimInfoService. A template carrying the claim's id, the user
 * and the upload id is then passed to the DAO's copyTemp. The temp rows for the fileUploadId
 * should already be in place before saveReceivingAddJsp runs.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.claim.dao.AccidentsInfoDao;
import com.calronix.ybt.claim.dao.AccidentsInfoTempDao;
import com.calronix.ybt.claim.entity.AccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimInfo;
import com.calronix.ybt.claim.service.AccidentsInfoTempService;
import com.calronix.ybt.claim.service.ClaimInfoService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("accidentsInfoTempService")
public class AccidentsInfoTempServiceImpl  implements AccidentsInfoTempService {

	/** log. */
	private Log LOG = LogFactory.getLog(AccidentsInfoTempServiceImpl.class);

	@Autowired(required = true)
	private AccidentsInfoTempDao dao;
	
	@Autowired(required = true)
	private ClaimInfoService claimInfoService;
	
	@Autowired(required = true)
	private AccidentsInfoDao accidentsInfoDao;
	
	@Override
	public AccidentsInfo add(AccidentsInfo entity) {
		return null;
	}

	@Override
	public AccidentsInfo update(AccidentsInfo entity) {
		return null;
	}

	@Override
	public void remove(AccidentsInfo entity) {
		
	}

	@Override
	public AccidentsInfo findByPrimaryKey(long id) {
		return null;
	}

	@Override
	public PageList<AccidentsInfo> getByCondition(
			PageList<AccidentsInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		}

		// The DAO reads its paging and filter criteria from the same PageList that receives the
		// items, and that same object is returned.
		List<AccidentsInfo> record = dao.getByCondition(pageList);
		pageList.setItems(record);

		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}

		return pageList;
	}

	@Override
	public void deleteAll(String createUser) {
		// Rows are selected only by the creator string, which saveReceivingAddJsp fills from the
		// user id.
		dao.deleteAll(createUser);
		
	}

	@Override
	public void updateAccidentTemp(String deleted, String updated,
			long fileUploadId) {
		if(updated!=null){
			// Both arguments are JSON array strings of AccidentsInfo objects. The updated array is
			// applied before the deleted array. A null string skips its half.
			JSONArray jArray=JSONArray.fromObject(updated);
			AccidentsInfo arrs[]= (AccidentsInfo[])JSONArray.toArray(jArray,AccidentsInfo.class);
			for(AccidentsInfo a:arrs){
				// An id that is non-null and not "" marks an existing row to update. With no id, a
				// non-empty name marks a new row. A row with neither is ignored, so
				// [{"id":5},{"name":"x"},{}] gives one update, one create and nothing else.
				if(a.getId()!=null&&!"".equals(a.getId())){
					dao.update(a);
				}else if(a.getName()!=null&&!"".equals(a.getName())){
					// A new row is tied to the current upload and starts at data version 1.
					a.setFileUploadId(fileUploadId);
					a.setDataVersion(1L);
					dao.create(a);
				}
			}
			
		}
		if(deleted!=null){
			JSONArray jdArray=JSONArray.fromObject(deleted);
			AccidentsInfo darrs[]= (AccidentsInfo[])JSONArray.toArray(jdArray,AccidentsInfo.class);
			for(AccidentsInfo d:darrs){
				// Only entries carrying an id can be deleted; entries without one are skipped.
				if(d.getId()!=null&&!"".equals(d.getId())){
					dao.deleteByPrimaryKey(d.getId());
				}
			}
		}else{
			return;
		}
	}
	@Override
	public Map<String,String> sumValidNumBillAndFontSize(long fileUploadId) {
		long sumBillNum=0;
		long sumUser=0;
		long sumBillDate=0;
		// The three DAO totals are returned as decimal strings under the keys "sumBillNum",
		// "sunUser" and "sumBillDate", so callers must read them by those exact keys.
		Map<String,String> map=new HashMap<String, String>();
		sumBillDate=dao.getSumBillDate(fileUploadId);
		sumBillNum=dao.getSumBillNum(fileUploadId);
		sumUser = dao.getSumUser(fileUploadId);
		map.put("sumBillNum",sumBillNum+"");
		map.put("sunUser", sumUser+"");
		map.put("sumBillDate", sumBillDate+"");
		return map;
	}

	//保存接案
	@Override
	public ClaimInfo saveReceivingAddJsp(ClaimInfo entity,long fileUploadId,User user){
		ClaimInfo claimInfo = new ClaimInfo();
		// A non-null, non-zero id means the claim already exists. Its accident rows are deleted
		// first, then the claim is updated and reloaded so the returned object holds the stored
		// state. Any other id goes through add.
		if(entity.getId() != null && entity.getId() != 0){
			accidentsInfoDao.deleteByClaimInfoId(entity.getId());
			claimInfoService.update2(entity);
			claimInfo=claimInfoService.findByPrimaryKey(entity.getId());
		}else{
			claimInfo=claimInfoService.add(entity);
		}
		AccidentsInfo temp=new AccidentsInfo();
		temp.setClaimInfoId(claimInfo.getId());
		// The user id is turned into a string because createUser is a string, the same key
		// deleteAll uses.
		temp.setCreateUser(user.getUserId()+"");
		temp.setOrgCode(user.getOrganId());
		temp.setFileUploadId(fileUploadId);
		
		dao.copyTemp(temp);//调用copy方法
		return claimInfo;
		
	}
}
