package com.calronix.ybt.claim.service.impl;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.ybt.claim.dao.BillPayDao;
import com.calronix.ybt.claim.dao.BillPayMidOutputInfoDao;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimBillInfoDao;
import com.calronix.ybt.claim.dao.ClaimSingReturnInfoDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimOutPutTrackService;
import com.calronix.ybt.claim.service.TpaService;
import com.calronix.ybt.claim.until.interfaceEntity.out.ClaimAccident;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutVetoResponse;
import com.calronix.ybt.claim.until.interfaceEntity.out.SignBatchInfo;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("claimAccidentsInfoService")
public class ClaimAccidentsInfoServiceImpl implements ClaimAccidentsInfoService {
	
	private Log LOG = LogFactory.getLog(ClaimAccidentsInfoServiceImpl.class);
	@Autowired(required = true)
	private ClaimAccidentsInfoDao dao;
	@Autowired(required = true)
	private ClaimAcceptInfoDao claimAcceptInfoDao;
	@Autowired(required = true)
	private ClaimAcceptInfoService claimAcceptInfoService;
	
	@Autowired(required = true)
	private ClaimBillInfoDao claimBillInfoDao;
	@Autowired(required = true)
	private ClaimSingReturnInfoDao claimSingReturnInfoDao;
	@Autowired(required = true)
	private BillPayDao billPayDao;
	@Autowired(required = true)
	private BillPayMidOutputInfoDao billPayMidOutputInfoDao;
	@Autowired(required = true)
	private TpaService tpaService;
	@Autowired(required = true)
	private ClaimOutPutTrackService claimOutPutTrackService;

	/**
	 * 批量退回接口
	 * @param ids
	 * @param returnRadio
	 * @param backReason
	 * @param cacelIds
	 * @param querySql
	 * @param isAll
	 * @param user
	 * @param batchCod
	 * @return
	 */
	@Override
	public String updateToD6Batch(  long[]  ids,
			String returnRadio, String backReason, long[] cacelIds,
			String querySql, boolean isAll, User user,long batchCod) {
			LOG.debug("批量退回录入查询开始~,前台传入sql为:"+querySql);
			List<ClaimAccidentsInfo> list=null;
			StringBuffer query = new StringBuffer();
		 	querySql = querySql.replaceAll("CLAIM_ACCEPT_INFO_ID", "c.CLAIM_ACCEPT_INFO_ID");
			querySql = querySql.replaceAll("state", "c.state");
			querySql = querySql.replaceAll("audit_user", "c.audit_user");
			int state = 0;
			String ret=null;
			HashMap<String, Object> map = new HashMap<String, Object>();
			Timestamp now = new Timestamp(System.currentTimeMillis());
			LOG.debug("~~~~"+backReason+user.getUserId().toString()+now);
			map.put("reason", backReason + "");
			map.put("user",user.getUserId().toString());
			map.put("returndate", now);
			map.put("returnRadio", returnRadio);
			LOG.debug("更新状态并清空异步信息开始~");
			if (backReason != null) {
				if (isAll && cacelIds != null && ids != null) {
					query.append(" and c.id in (");
					for (int i = 0; i < ids.length; i++) {
						if (i == ids.length - 1) {
							query.append(ids[i] + ")");
						} else {
							query.append(ids[i] + ",");
						}
					}
					map.put("value", query.toString());
					LOG.debug("批量退回录入获取理算时间之后的数据开始~");

					LOG.debug("value为:" + query.toString());
				}else if (!isAll || ids != null) {
					query.append(" and c.id in (");
					for (int i = 0; i < ids.length; i++) {
						if (i == ids.length - 1) {
							query.append(ids[i] + ")");
						} else {
							query.append(ids[i] + ",");
						}
					}
					map.put("value", query.toString());
					LOG.debug("批量退回录入获取理算时间之后的数据开始~");
					LOG.debug("value为:" + query.toString());
				} else if (isAll && ids == null && cacelIds != null) {
					query.append(" and c.id not in (");
					for (int i = 0; i < cacelIds.length; i++) {
						if (i == cacelIds.length - 1) {
							query.append(cacelIds[i] + ")");
						} else {
							query.append(cacelIds[i] + ",");
						}
					}
					query.append(" " + querySql);
					String str = query.toString();
					LOG.debug("value为:" + str);
					map.put("value", str);
					LOG.debug("批量退回录入获取理算时间之后的数据开始~");
				} else if (isAll && ids == null && cacelIds == null){
					query.append(" " + querySql);
					String str = query.toString();
					LOG.debug("value为:" + str);
					map.put("value", str);

				}
			} else {
				throw new ServiceException("没有退回原因,请联系系统运维人员!");
			}
			LOG.debug("更新状态结束");
			
		 	ClaimAcceptInfo batch=claimAcceptInfoDao.getByBatchCode(String.valueOf(batchCod));
		 	if(batch.getOutSource()!=null&&!"".equals(batch.getOutSource())){
		 		LOG.debug("外包审核退回开始~");
		 		String httpCode=tpaService.seachOutCode(batch.getOutSource(), "签批退回接口");
		 		SignBatchInfo signBatchInfo=new SignBatchInfo();
		 		signBatchInfo.setBatchNo(batch.getBatchCode());
		 		signBatchInfo.setOperateId(user.getUserId());
		 		signBatchInfo.setReturnCause(backReason);
		 		signBatchInfo.setReturnType(2l);
		 		signBatchInfo.setShunting(batch.getShunting());
				LOG.debug("准备集合数据");
				list=dao.selectSingleCodeForAudit(map);
				List<ClaimAccident> claimAccidentList= new ArrayList<ClaimAccident>();
				ClaimAccident claimAccident=null;
				for(ClaimAccidentsInfo singleCode :list) {
					claimAccident=new ClaimAccident();
					claimAccident.setClaimNo(singleCode.getSingleCode());
					claimAccident.setReturnCause(backReason);
					claimAccidentList.add(claimAccident); 
				}
				ClaimAccident[] claimAccidentArr =claimAccidentList.toArray(new ClaimAccident[claimAccidentList.size()]);
				OutVetoResponse outVetoResponse =claimAcceptInfoService.outSignBack(signBatchInfo, claimAccidentArr, httpCode);
		 		if (outVetoResponse.getTxLifeResponse().getTransResult().getResultCode().equals("000")) {
		 				String s=map.get("value").toString();
		 				s=s.replace("CLAIM_ACCEPT_INFO_ID", "t.CLAIM_ACCEPT_INFO_ID");
		 				s=s.replace("c.id", "t.id");
		 				LOG.debug("审核退回map参数替换后值:"+s);
		 				map.put("value", s);
		 				map=new HashMap<String, Object>();
		 				map.put("NUMBER", list.size());
		 				map.put("IDSTR", query);
		 				 addClaimSignReturn(list, backReason, user, "1", "1");
						return "success";
		 		}else {
		 			return outVetoResponse.getTxLifeResponse().getTransResult().getResultInfo();
		 		}
		 	}
			LOG.debug("清除关联数据开始~");
			// 2.清除关联数据
			billPayMidOutputInfoDao.deleteByAccidentsIdBatch(map);
			LOG.debug("清除关联数据结束~");
			// 3.清除理算数据
			LOG.debug("清除理算数据开始~");
			billPayDao.deleteByAccidentsIdBatch(map);
			LOG.debug("清除理算数据结束~");

			// 4.清除票据数据
			LOG.debug("清除票据数据开始~");
			claimBillInfoDao.updateAuditBackBatch(map);
			LOG.debug("清除票据数据结束~");
			LOG.debug("批量退回录入结束");
			dao.queryAuditBackAndUpdate(map);
			ret= dao.queryCouldNotBackAndReason(map);
			
		
			if (ret!="" && ret!=null && !"".equals(ret)) {
				return ret;
			}else {
				String str = "审核退回";
				String batchNum = Long.toString(batchCod);
				boolean b = claimAcceptInfoService.ifAllReturn(batchNum, str);
				ClaimAcceptInfo claimAcceptInfo = claimAcceptInfoDao.getBatchCode(batchNum);
				if (b) {
					String trackState ="T13";

			claimOutPutTrackService.addCaseTrack((claimAcceptInfo.getBatchCode()), claimAcceptInfo.getReceivingUnitNumber(), claimAcceptInfo.getPolicyCode(), trackState);
				}
			}
			return "success";
			
		}

	/**
	 * 添加退回信息
	 * @param list
	 * @param reason
	 * @param user
	 * @param flag
	 * @param shunting
	 */

	public void addClaimSignReturn(List<ClaimAccidentsInfo> list, String reason, User user,String flag,String shunting) {
		try {
			LOG.debug("开始准备数据map~");
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("list", list);
			map.put("reason", reason);
			map.put("name", user.getRealName());
			map.put("time", new java.sql.Timestamp(System.currentTimeMillis()));
			map.put("flag", flag);
			map.put("shunting", shunting);
			LOG.debug("批量插入审核退回信息开始~");
			claimSingReturnInfoDao.insertAuditOut(map);
			LOG.debug("批量插入审核退回信息成功~");
		}catch(Exception e) {
			LOG.debug("保存签批退回信息:"+e.getMessage());
			e.printStackTrace();
			throw new ServiceException("保存签批退回信息,请联系运维人员:"+e.getMessage());
		}
	}



	@Override
	public PageList<ClaimAccidentsInfo> queryPendingAuditList(PageList<ClaimAccidentsInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		}
		List<ClaimAccidentsInfo> record = dao.queryPendingAuditList(pageList);
		if(record.size()>0) {
			for(int i=0;i<record.size();i++) {
				record.get(i).setQueryPrerequisite(pageList.getCondtitonStr());
			}
		}
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查询完成");
		}
		return pageList;
	}

	@Override
	public PageList<ClaimAccidentsInfo> queryPendingAuditIdsList(PageList<ClaimAccidentsInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("查询待审核人清单全选的ids：" + pageList);
		}
		List<ClaimAccidentsInfo> record = dao.queryPendingAuditIdsList(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public List<ClaimAccidentsInfo> queryEntityByIds(List<Long> list) {
		return dao.queryEntityByIds(list);
	}

	@Override
	public ClaimAccidentsInfo getVetoClaimInfoByPrimaryKey(long id) {
		ClaimAccidentsInfo result = dao.getVetoClaimInfoByPrimaryKey(id);
		return result;
	}


	@Override
	public ClaimAccidentsInfo findClaimSignAndVetoDetailsForId(long id) {
		ClaimAccidentsInfo result = dao.findClaimSignAndVetoDetailsForId(id);
		return result;
	}

	/**
	 * 点击直接审核通过的时候
	 */
	@Override
	public String isCompute(List<Long> ids){
		String a = "";
		String name = "";
		String msg = "";
		for (int i = 0; i < ids.size(); i++) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("直接审核通过的分单案件id为：" + ids.get(i));
		}
		long claimAccidentsInfoId = ids.get(i);
		ClaimAccidentsInfo claimAccidentsInfo = dao.getByPrimaryKey(claimAccidentsInfoId);
		if ("4".equals(claimAccidentsInfo.getQrtzState())) {
			int count = claimBillInfoDao.isAllAdjustment(claimAccidentsInfoId);
			//证明没有未理算的票据或者异步处理中数据
			if(count == 0) {
			}else {
				a = "1";
				name = claimAccidentsInfo.getName();
				break;
			}
		}else {
			
			a = "1";
			name = claimAccidentsInfo.getName();
			break;
		}
		} 
		if(a == "1") {
			msg = name + "存在未理算的票据，或者异步处理中数据，请理算完成后再提交！";
			if (LOG.isDebugEnabled()) {
				LOG.debug("直接审核通过的批次案件存在" + name + "存在未理算的票据，或者异步处理中数据");
			}
		}
		return msg;
	}

	@Override
	public String getStateE2Number(List<Long> ids) {
		String a = "";
		String msg = "";
		int number = 0;
		for (int i = 0; i < ids.size(); i++) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("直接审核通过的校验调查件分单案件id为：" + ids.get(i));
			}
			long claimAccidentsInfoId = ids.get(i);
			String str = dao.getStateE2Number(claimAccidentsInfoId);
			if(str != null) {
				if (number == 0) {
					msg = "分案：";
				}
				a = "1";
				msg = msg + str + ",";
				number = number + 1;
			}
		}
		
		if(a == "1") {
			msg = msg + "存在未完成的调查件，请先完成调查件！";
			if (LOG.isDebugEnabled()) {
				LOG.debug("直接审核通过的批次案件存在" + msg + "未完成的调查件，请先完成调查件！");
			}
		}
		return msg;
	}

	@Override
	public PageList<ClaimAccidentsInfo> queryPendingSignList(PageList<ClaimAccidentsInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		}
		List<ClaimAccidentsInfo> record = dao.queryPendingSignList(pageList);
		if(record.size()>0) {
			for(int i=0;i<record.size();i++) {
				record.get(i).setBillNum(dao.getBillNumById(record.get(i).getId()));
				record.get(i).setQueryPrerequisite(pageList.getCondtitonStr());
			}
		}
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public PageList<ClaimAccidentsInfo> queryPendingSignIdsList(PageList<ClaimAccidentsInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("查询待签批全选的ids ，输入条件为：" + pageList);
		}
		List<ClaimAccidentsInfo> record = dao.queryPendingSignIdsList(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public void updateSingUser(ClaimAccidentsInfo entity) {
		dao.updateSingUser(entity);
	}

	@Override
	public void updateMarkersRisk(ClaimAccidentsInfo entity) {
		dao.updateMarkersRisk(entity);
	}

	@Override
	public List<ClaimAccidentsInfo> getMarkersRisk(ClaimAccidentsInfo entity) {
		return dao.getMarkersRisk(entity);
	}

	@Override
	public void updateQrtz(Long claimAccidentsInfoId) {
		dao.updateQrtz(claimAccidentsInfoId);
	}
	
}
