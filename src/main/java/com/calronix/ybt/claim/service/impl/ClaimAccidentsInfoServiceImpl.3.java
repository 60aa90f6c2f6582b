package com.calronix.ybt.claim.service.impl;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.DateHelper;
import com.calronix.ybt.claim.dao.BillPayDao;
import com.calronix.ybt.claim.dao.BillPayMidOutputInfoDao;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimBillInfoDao;
import com.calronix.ybt.claim.entity.Body;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimBatchCancel;
import com.calronix.ybt.claim.entity.ClaimCancel;
import com.calronix.ybt.claim.entity.ClaimCaseCancel;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("claimAccidentsInfoService")
public class ClaimAccidentsInfoServiceImpl implements ClaimAccidentsInfoService {

	/**
	 * 日志对象
	 */
	private Log LOG = LogFactory.getLog(ClaimAccidentsInfoServiceImpl.class);

	/**
	 * dao
	 */
	@Autowired(required = true)
	private ClaimAccidentsInfoDao dao;

	@Autowired(required = true)
	private ClaimAcceptInfoDao claimAcceptInfoDao;

	@Autowired(required = true)
	private ClaimAcceptInfoService claimAcceptInfoService;

	@Autowired(required = true)
	private ClaimBillInfoDao claimBillInfoDao;

	@Autowired(required = true)
	private BillPayDao billPayDao;

	@Autowired(required = true)
	private BillPayMidOutputInfoDao billPayMidOutputInfoDao;

	private static int ORACLE_SQL_MAX_LENGTH = 900;

	@Override
	public PageList<ClaimAccidentsInfo> simpleQueryByCAId(
			PageList<ClaimAccidentsInfo> pageList) {
		if (LOG.isDebugEnabled())
			LOG.debug("分页查询结果集，输入条件为：" + pageList);

		List<ClaimAccidentsInfo> record = this.dao.getByCondition(pageList);
		pageList.setItems(record);

		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}

	@Override
	public PageList<ClaimAccidentsInfo> queryBillEntryAcceptInfoList(PageList<ClaimAccidentsInfo> pageList) {
		if (LOG.isDebugEnabled())
			LOG.debug("分页查询结果集，输入条件为：" + pageList);

		List<ClaimAccidentsInfo> record = this.dao
				.queryBillEntryAcceptInfoList(pageList);
		if (record.size() > 0) {
			for (int i = 0; i < record.size(); i++) {
				record.get(i).setQueryPrerequisite(pageList.getCondtitonStr());
			}
		}
		pageList.setItems(record);

		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}

	@Override
	public PageList<ClaimAccidentsInfo> queryBillEntryAcceptInfoIdsList(PageList<ClaimAccidentsInfo> pageList) {
		if (LOG.isDebugEnabled())
			LOG.debug("索赔个人任务池全选ids查询，输入条件为：" + pageList);

		List<ClaimAccidentsInfo> record = this.dao
				.queryBillEntryAcceptInfoIdsList(pageList);
		pageList.setItems(record);

		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void updateAccidentsInfoByFiveElements(ClaimAccidentsInfo entity) {
		this.dao.updateAccidentsInfoByFiveElements(entity);
	}

	@SuppressWarnings("unchecked")
	@Override
	public ClaimAccidentsInfo getAccidentsDifferInfoByFiveElements(
			ClaimAccidentsInfo entity) {
		return this.dao.getAccidentsDifferInfoByFiveElements(entity);
	}

	@SuppressWarnings("unused")
	@Override
	public void updateByIds(List<Long> idlist,User user) {

		LOG.debug("直接审核通过修改状态！");
		int count = ORACLE_SQL_MAX_LENGTH;
		for (int i = 0; i <= (idlist.size() / count); i++) {

			List<Long> ids = new ArrayList<Long>();
			if (i == (idlist.size() / count)) {
				ids = idlist.subList(i * count, count * i + idlist.size() % count);
			} else {
				ids = idlist.subList(i * count, count * (i + 1));
			}
			if(ids.size()!=0){
				HashMap hp = new HashMap();
				hp.put("list", ids);
				hp.put("UserId", user.getUserId().toString());
				this.dao.updateByIds(hp);
				claimBillInfoDao.updateAcceptFlag(hp);
				billPayDao.updateByClaimAcceptInfoIds(hp);
			}
		}

	}

	@Override
	public PageList<ClaimAccidentsInfo> queryReleaseList(PageList<ClaimAccidentsInfo> pageList) {
		if (LOG.isDebugEnabled())
			LOG.debug("分页查询结果集，输入条件为：" + pageList);

		List<ClaimAccidentsInfo> record = this.dao.queryReleaseList(pageList);
		if (record.size() > 0) {
			for (int i = 0; i < record.size(); i++) {
				record.get(i).setQueryPrerequisite(pageList.getCondtitonStr());
			}
		}
		pageList.setItems(record);

		if (LOG.isDebugEnabled())
			LOG.debug("查詢完成");
		return pageList;
	}

	@Override
	public void release(List<Long> list,User user) {
		List<ClaimAccidentsInfo> tempList = dao.queryEntityByIds(list);
		for(ClaimAccidentsInfo temp:tempList){
			temp.setModifyUser(user.getUserId().toString());
			temp.setModifyDate(new Timestamp(System.currentTimeMillis()));
			if("D1".equals(temp.getState())||"D6".equals(temp.getState())){
				this.dao.updateEntryNull(temp);
			}else if("D3".equals(temp.getState())){
				this.dao.updateAuditNull(temp);
			}else if("D8".equals(temp.getState())){
				this.dao.updateSingle(temp);
			}else{
				this.dao.updateReleaseByClaimAcceptInfoId(temp);
				this.dao.updateSingleAccept(temp);
			}

		}
	}

	@Override
	public void releaseRe(Long[] changeIds,Long[] cacelIds, String queryPrerequisite,boolean markAll, User user) {
		LOG.debug("任务释放查询条件"+queryPrerequisite);
		if(cacelIds==null||cacelIds.length==0){
			cacelIds = new Long[1];
			cacelIds[0]=0l;
		}
		StringBuffer strIds = new StringBuffer();
		if(markAll){
			strIds.append(" and i.id not in (");
			for(int i = 0;i < cacelIds.length;i++){
				if(i == cacelIds.length-1){
					strIds.append(cacelIds[i]+")");
				}else{
					strIds.append(cacelIds[i]+",");
				}
			}
		}else{
			strIds.append(" and i.id in (");
			for(int i = 0;i < changeIds.length;i++){
				if(i == changeIds.length-1){
					strIds.append(changeIds[i]+")");
				}else{
					strIds.append(changeIds[i]+",");
				}
			}
		}
		strIds.append(" "+queryPrerequisite);
		String querySql = strIds.toString();
		querySql = querySql.replace(") left join t_user on user_id = temp_task_user where temp_task_user is not null) where 1 = 1", "");
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("value", querySql);
		String problem = dao.getReleaseProblem(m);//查询问题任务集合ids
		String select = problem==null?strIds.toString():("and i.claim_accept_info_id not in (")+problem+")"+strIds.toString();//查询sql拼接
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("modifyUser", user.getUserId().toString());
		map.put("modifyDate", new Timestamp(System.currentTimeMillis()));
		map.put("value", select);
		this.dao.updateEntryNullRe(map);
		this.dao.updateAuditNullRe(map);
		this.dao.updateSingleRe(map);
		this.dao.updateReleaseByClaimAcceptInfoIdRe(map);
		this.dao.updateSingleAcceptRe(map);
		LOG.debug("释放结束拼接sql"+queryPrerequisite);
	}

	@Override
	public String divisionCancel(List<Long> ids, User user,String cancelReason,String cancelRemark,boolean falg,String cancelFlag) {
		LOG.debug("开始进行分案撤销，参数ids="+ids);
		List<ClaimAccidentsInfo> tempList = dao.queryEntityByIds(ids);
		ClaimAcceptInfo claimAcceptInfo = claimAcceptInfoService
				.findByPrimaryKey(tempList.get(0).getClaimAcceptInfoId());
		ClaimBatchCancel cbc = new ClaimBatchCancel();
		List<ClaimCaseCancel> list = new ArrayList<ClaimCaseCancel>();
		for(ClaimAccidentsInfo entity:tempList){
			if(entity.getVetoUser()!=null&&!"".equals(entity.getVetoUser())){//做过首席否决
				if(LOG.isDebugEnabled())
					LOG.debug("做过 首席否决，通知核心 待增加");
				cbc.setBatchNo(claimAcceptInfo.getBatchCode());
				cbc.setCancelType("2");
				if("1".equals(cancelFlag)){
					cbc.setCancelType("1");
				}
				cbc.setOperateId(user.getUserId().toString());
				cbc.setCancelCause(cancelReason);
				cbc.setCancelDesc(cancelRemark);
				cbc.setCancelDate(new Timestamp(System.currentTimeMillis()).toString().substring(0,10));
				ClaimCaseCancel cc = new ClaimCaseCancel();
				cc.setClaimNo(entity.getSingleCode());
				cc.setCancelCause(cancelReason);
				cc.setCancelDesc(cancelRemark);
				cc.setCancelDate(DateHelper.formatDateShort(new Date()));
				list.add(cc);
				cbc.setList(list);
			}else{
				if(LOG.isDebugEnabled())
					LOG.debug("审核退回，则撤销统一个人以后提交审核的案件");
				entity.setCancelUser(user.getUserId().toString());
				entity.setCancelDate(new Timestamp(System.currentTimeMillis()));
				entity.setCancelReason(cancelReason);
				entity.setCancelRemark(cancelRemark);
				entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
				entity.setModifyUser(user.getUserId().toString());
				entity.setState("D9");
				dao.update(entity);
			}
			if(LOG.isDebugEnabled())
				LOG.debug("根据案件信息claimAcceptInfoId="+claimAcceptInfo.getId()+"进行清理中间结果表与赔付表数据");
			billPayMidOutputInfoDao.deleteByClaimAccidentsInfoId(entity.getId());
			billPayDao.deleteByClaimAccidentsInfoId(entity.getId());
			dao.updateQrtz(entity.getId());
			if(LOG.isDebugEnabled())
				LOG.debug("清理中间结果表与赔付表数据成功！");
		}
		if(list!=null&&list.size()!=0){
		@SuppressWarnings("static-access")
		Body body = this.claimAcceptInfoService.cancelCaseInterface(cbc);
		ClaimCancel temp = body.getClaimCancel();
		if(temp==null||temp.getList()==null) throw new ServiceException("分案撤销返回数据为空，请联系系统运维人员！");
		if(!body.getTransResult().getResultCode().equals("000")){
		LOG.debug("核心返回失败，失败描述："+temp.getErrorDesc());
			return temp.getErrorDesc();
		}else{
			for (ClaimCaseCancel claimCaseCancel : temp.getList()) {
				if ("0".equals(claimCaseCancel.getCancelConclusion())) {
					ClaimAccidentsInfo entity = dao
							.getBySingleCode(claimCaseCancel.getClaimNo());
					entity.setCancelUser(user.getUserId().toString());
					entity.setCancelDate(new Timestamp(System
							.currentTimeMillis()));
					entity.setCancelReason(cancelReason);
					entity.setCancelRemark(cancelRemark);
					entity.setModifyDate(new Timestamp(System
							.currentTimeMillis()));
					entity.setModifyUser(user.getUserId().toString());
					entity.setState("D9");
					dao.update(entity);
				} else {
					throw new ServiceException(claimCaseCancel.getClaimNo()
							+ "分案撤销失败；失败代码：" + temp.getErrorCode()
							+ ";失败原因描述:" + temp.getErrorDesc());
				}
			}
		}
	}
		//减少受理表中的申请件数
		ClaimAcceptInfo tempEntity = claimAcceptInfoDao.getByPrimaryKey(tempList.get(0).getClaimAcceptInfoId());
		if(tempEntity.getApplyNum()<ids.size()){
			long number = 0;
			tempEntity.setApplyNum(number);
		}else{
			tempEntity.setApplyNum(tempEntity.getApplyNum()-ids.size());
		}
		tempEntity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		tempEntity.setModifyUser(user.getUserId().toString());

		if(falg){
			tempEntity.setState("A4");
		}
		claimAcceptInfoDao.update(tempEntity);
		return "0";
	}
}
