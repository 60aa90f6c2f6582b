package com.calronix.ybt.claim.service.impl;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimBillInfoDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimBillInfo;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimOutPutTrackService;
import com.calronix.ybt.claim.until.export.Entity.ClaimAccidentExport;
import com.calronix.ybt.claim.until.export.ExportExcel;
import com.calronix.ybt.claim.until.export.ExportExcels;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service("claimAccidentsInfoService")
public class ClaimAccidentsInfoServiceImpl implements ClaimAccidentsInfoService{
	
	private Log LOG = LogFactory.getLog(ClaimAccidentsInfoServiceImpl.class);
	
	@Autowired
	I18nSupport i18nSupport;
	
	@Autowired(required = true)
	private ClaimAccidentsInfoDao dao;

	@Autowired(required = true)
	private ClaimAcceptInfoDao claimAcceptInfoDao;
	
	@Autowired(required = true)
	private ClaimAcceptInfoService claimAcceptInfoService;
	
	@Autowired(required = true)
	private ClaimBillInfoDao claimBillInfoDao;
	
	@Autowired(required = true)
	private ClaimOutPutTrackService claimOutPutTrackService;
	
	/**Oracle 查询的集合中最大允许数量*/
	private static int ORACLE_SQL_MAX_LENGTH = 900;
	/**一次导出30000条*/
	private static int SHEET_COUNT = 30000;

	@Override
	public HSSFWorkbook getClaimAccidentExportListAll(HSSFWorkbook workbook,PageList<ClaimAcceptInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("getClaimAccidentExportListAll方法开始:" + pageList);
		}
		ExportExcels<ClaimAccidentExport> ex = new ExportExcels<ClaimAccidentExport>();
		String[] headers = { "机构名称", "保单号码", "批次案件号", "分单案件号", "姓名", "性别", "出生日期", "证件类型", "证件号码",
				"领款人与受益人关系","给付方式", "联系电话", "客户银行", "账号", "账户姓名", "账户所有人证件类型", "账户所有人证件号码", "生效日期",
				"终止日期", "出险日期", "受理日期", "签批日期", "审核人", "签批人","申报金额","理算金额", "赔付金额", "险种名称","责任名称"};
		List<ClaimAccidentExport> dataset = dao.getClaimAccidentExportList(pageList);
		// The final 1 is passed through to ExportExcels. SHEET_COUNT is 30,000 rows per export
		// batch.
		HSSFWorkbook workbooks= ex.exportExcel(workbook,headers, dataset, dataset.size(),SHEET_COUNT, "事故者清单信息", 1);
		if (LOG.isDebugEnabled()) {
			LOG.debug("getClaimAccidentExportListAll方法结束");
		}
		return workbooks;

	}
	
	/**
	 * 案件分案修改账户信息
	 * */
	@Override
	public void updateClaimAccountInfo(Map<Object, Object> entity) {
		dao.updateClaimAccountInfo(entity);
	}

	@Override
	public String verification(long id) {
		String str = "";
		List<ClaimBillInfo> laimBillInfo =claimBillInfoDao.getAccidentById(id);
		for (int i = 0; i < laimBillInfo.size(); i++) {
			// Bills of notes type "1" are skipped. Type "2" is checked against the sum of its fee
			// categories, and every other type against the sum of its fee details.
			if(!"1".equals(laimBillInfo.get(i).getNotesType())){
				ClaimBillInfo claimBillInfo = null;
				if("2".equals(laimBillInfo.get(i).getNotesType())){//某个费用类型相加
					claimBillInfo = claimBillInfoDao.verification(laimBillInfo.get(i).getId());
					// A null sum means there is nothing to compare, and the bill passes.
					if (claimBillInfo.getAmountMoney() != null) {//有加总问题的问题
						if(laimBillInfo.get(i).getHappenAmount().compareTo(claimBillInfo.getAmountMoney())!=0){//加总的问题
							//不相等
							str = "票据编号为"+laimBillInfo.get(i).getBillCode()+"的发生金额与费用分类的票据金额之和不相等;"+str;
						}
					}
				}else{//得到某个费用类型的费用明细相加
					claimBillInfo = claimBillInfoDao.getNotesType(laimBillInfo.get(i).getId());
					if (claimBillInfo.getAmountMoney() != null) {//有加总问题的问题
						if(laimBillInfo.get(i).getHappenAmount().compareTo(claimBillInfo.getAmountMoney())!=0){//加总的问题
							//不相等
							str = "票据编号为"+laimBillInfo.get(i).getBillCode()+"的发生金额与费用明细的票据金额之和不相等;"+str;
						}
					}
				}
			}
		}
		return str;
	}

	@Override
	public Map<Object, Object> exportClaimAccidentExportList(List<Long> list) {
		ExportExcel<ClaimAccidentExport> ex = new ExportExcel<ClaimAccidentExport>();
		String[] headers = { "机构名称", "保单号码", "批次案件号", "分单案件号", "姓名", "性别", "出生日期", "证件类型", "证件号码",
				"领款人与受益人关系","给付方式", "联系方式", "客户银行", "账号", "账户姓名", "账户所有人证件类型", "账户所有人证件号码", "生效日期",
				"终止日期", "出险日期", "受理日期", "签批日期", "审核人", "签批人","申报金额","理算金额", "赔付金额", "险种名称","责任名称"};
		List<ClaimAccidentExport> dataset = dao.exportClaimAccidentExportList(list);
		HSSFWorkbook workbook = null;
		workbook = ex.exportExcel(headers, dataset, dataset.size(), SHEET_COUNT);
		Map<Object, Object> map = new HashMap<Object, Object>();
		map.put("workbook", workbook);
		return map;
	}
	
	
	@Override
	public PageList<ClaimAccidentsInfo> searchClaimAccidentMsg(PageList<ClaimAccidentsInfo> pageList) {
		if(LOG.isDebugEnabled()){
			LOG.debug("分页查询结果集，输入条件为："+pageList);
		}
		List<ClaimAccidentsInfo> record = dao.searchClaimAccidentMsg(pageList);
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		return pageList ;
	}
	
	@Override
	public List<ClaimAccidentsInfo> getClaimAccidentsInfoByClaimAcceptId(long id){
		return dao.getClaimAccidentsInfoByClaimAcceptId(id);
	}

	@Override
	public String getNumber(Long[] acceptIds) {
		String meg = "";
		int num = 0;
		// Every acceptId is checked. The message is the same whichever one hits, so the result
		// only tells whether any accept has another batch pending audit.
		for(Long acceptId:acceptIds){
			num = claimAcceptInfoDao.getNumber(acceptId);
			if (num>0) {
				meg = "该保单号下 已有其他批次案件的案件提交到审核且还未结案，该批次不能提交审核！";
			}
		}
		return meg;
	}

	/**
	 * 批量提交审核
	 * */
	@Override
	public Map<String, Object> submitEAV(Long[] ids,boolean flag, String[] state, Long[] acceptIds,String[] acceptState) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("批量提交审核，：分案Ids ：" + ids );
		}
		Map<String, Object> map = new HashMap<String, Object>();
		List<Object> list = new ArrayList<Object>();//单子全部提交
		List<Object> list1 = new ArrayList<Object>();//单子部分提交
		List<Object> list2 = new ArrayList<Object>();//退回
		List<Object> list3 = new ArrayList<Object>();//票据数量为0
		List<Object> list4 = new ArrayList<Object>();//没有理赔信
		//全部提交审核
		for (int i = 0; i < ids.length; i++) {
			ClaimAccidentsInfo temp=dao.entrySubmitDifference(ids[i]);
			// No difference row means the record is in an invalid state. It is reported through
			// list3 with a placeholder entity carrying only a name, not the stored record.
			if (temp==null) {
				ClaimAccidentsInfo entity = new ClaimAccidentsInfo();
				//此种状态无效状态
				entity.setName("批次案件状态不正确或");
				list3.add(entity);
			}else {
			//判断是否有理赔信
			ClaimAcceptInfo claimAcceptInfo=claimAcceptInfoService.findById(dao.getByPrimaryKey(ids[i]).getClaimAcceptInfoId());
			// Records without the "Y" image marker are listed in list4 and never submitted, even
			// if bills exist.
			if(!"Y".equals(claimAcceptInfo.getPresenceImage())){
				//调查失败无理赔信，不提交到审核
				ClaimAccidentsInfo entity = dao.getByPrimaryKey(ids[i]);
				list4.add(entity);
			}else if(dao.verificationBill(ids[i])==0){//票据个数为0的不应该给提交审核
				ClaimAccidentsInfo entity = dao.getByPrimaryKey(ids[i]);
				list3.add(entity);
			}else {
				// Difference <= 0 goes to the fully submitted list. That path does no update here,
				// so only list1 and list2 rows are rewritten below.
				if (temp != null && temp.getEntrySubmitDifference() <= 0) {
					ClaimAccidentsInfo entity = dao.getByPrimaryKey(temp.getId());
					list.add(entity);
				} else {
					if (temp != null && temp.getEntrySubmitDifference() == 1) {
						ClaimAccidentsInfo entity = dao.getByPrimaryKey(temp.getId());
						list1.add(entity);
					} else {
						ClaimAccidentsInfo entity = dao.getByPrimaryKey(temp.getId());
						list2.add(entity);
					}
					// Reached only for difference >= 1 (partial submit or return). The row is
					// reloaded so the update works on current data.
					ClaimAccidentsInfo entity = dao.getByPrimaryKey(ids[i]);
					//提交审核
					if(flag){
						//将录入人和录入日期清空
						entity.setBillNum(new Long(dao.verificationBill(ids[i])));
						entity.setEntryUser("");
						entity.setEntryDate(null);
						dao.update(entity);
					}else{
						//同意时 跟列表页做交互
						entity.setBillNum(new Long(dao.verificationBill(ids[i])));
						entity.setState(state[i]);
						dao.update(entity);
						
						// acceptIds[i] is assumed to be the accept record belonging to ids[i]. The
						// arrays are matched by index only.
						ClaimAcceptInfo acceptEntity = claimAcceptInfoDao.getByPrimaryKey(acceptIds[i]);
						acceptEntity.setState(acceptState[i]);
						claimAcceptInfoDao.update(acceptEntity);
					}
				}
			}
		  }
		}
		map.put("list", list);//提交审核
		map.put("list1", list1);//部分提交
		map.put("list2", list2);//退回
		map.put("list3", list3);//没有票据的
		map.put("list4", list4);//没有理赔信的
		
		//更新案件时效 把部分提交审核和退回录入的案件时效做更新
		
		List<Object> temList = new ArrayList<Object>();
		temList.addAll(list1);
		temList.addAll(list2);
		
		List<ClaimAccidentsInfo> clmlist = new ArrayList<ClaimAccidentsInfo>();
		
		for (Object o : temList) {
			clmlist.add((ClaimAccidentsInfo)o);
			dao.updatePayPastAmoount((ClaimAccidentsInfo)o);
		}
		// 更新静象表的数据
		//提交审核的所有数据再向静象表里面加一份 把过多的数据 分批插入
		putMirClaimAccidentsInfo(clmlist);
		//判断是否所有的分单都已到达下一环节，如果是，则添加轨迹信息
		//T3：审核
		ClaimAcceptInfo claimAcceptInfo = claimAcceptInfoDao.getEntityById(acceptIds[0]);
		String str = "提交审核";
		LOG.debug("添加轨迹开始判断分单是否全部到达下一环节");
		boolean b = claimAcceptInfoService.ifAllReturn(claimAcceptInfo.getBatchCode(),str);
		// The T3 audit track is added only once every split case in the batch has reached
		// submission.
		if(b){
			LOG.debug("开始添加轨迹调用方法addCaseTrack!");
			String trackState = "T3";
			//轨迹添加:批次号、单号、保单号、状态
			claimOutPutTrackService.addCaseTrack(
					claimAcceptInfo.getBatchCode(), 
					claimAcceptInfo.getReceivingUnitNumber(), 
					claimAcceptInfo.getPolicyCode(),
					trackState);
		}
		
		return map;

	}
	
	
	private void putMirClaimAccidentsInfo(List<ClaimAccidentsInfo> list){
		LOG.debug("向静象表添加数据");
		List<Long> ids = new ArrayList<Long>();
		for(ClaimAccidentsInfo ee : list){
			ids.add(ee.getId());
		}
		//如果是空的 直接退出不执行删除的操作
		if(ids.size()==0)
			return;
		
		//此处是分批删除静象表记录
		int count = ORACLE_SQL_MAX_LENGTH;
		// Loop runs ids.size()/900 + 1 times so the partial tail batch is covered. With 1,900 ids
		// that gives three passes: 0–899, 900–1799, then 1800–1899.
		for (int i = 0; i <= (ids.size()/count); i++) {
			List<Long> id = new ArrayList<Long>();
			// The last pass takes only the remainder, ids.size() % 900. When the size is an exact
			// multiple of 900 the remainder is 0 and the sublist is empty.
			if(i == (ids.size()/count)){
				//900是人为设定的
				id = ids.subList(i * count, (count) * i + ids.size()%count);
			}else{
				id = ids.subList(i * count,  count * (i+1));
			}
			// Skips the empty tail batch produced when the id count divides evenly by 900, so the
			// delete is never called with an empty list.
			if(id.size()!=0)
				dao.delMirClaimAccidentsInfo(id);
		}
		
		//调用dao一个一个添加静象表记录
		for(ClaimAccidentsInfo ee : list){
			dao.addMirClaimAccidentsInfo(ee);
		}
	}
	

	@Override
	public ClaimAccidentsInfo add(ClaimAccidentsInfo entity) {
		
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始分案的新增   添加的实体为" + entity);
		}
		// New records always start at data version 1.
		entity.setDataVersion(new Long(1));
		dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public ClaimAccidentsInfo update(ClaimAccidentsInfo entity) {
		int count = dao.update(entity);
		// Zero rows updated is treated as a concurrent edit, presumably through the version
		// checked by dao.update, and raises a ServiceException.
		if (count < 1) {
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(ClaimAccidentsInfo entity) {
		try {
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.debug(e.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport
					.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public ClaimAccidentsInfo findByPrimaryKey(long id) {
		ClaimAccidentsInfo result = dao.getByPrimaryKey(id);
		return result;
	}
	
	@Override
	public Long getBillNumById(Long Id) {
		return dao.getBillNumById(Id);
	}

	@Override
	public PageList<ClaimAccidentsInfo> getByCondition(
			PageList<ClaimAccidentsInfo> pageList) {
		if(LOG.isDebugEnabled()){
			LOG.debug("分页查询结果集，输入条件为："+pageList);
		}
		List<ClaimAccidentsInfo> record = dao.getClaimInfoByCondition(pageList);
		// Every returned row is stamped with the query condition string so later actions can
		// repeat the same search.
		if (record.size() > 0) {
			for (int i = 0; i < record.size(); i++) {
				record.get(i).setQueryPrerequisite(pageList.getCondtitonStr());
			}
		}
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		return pageList ;
	}

	@Override
	public PageList<ClaimAccidentsInfo> getByConditionIds(
			PageList<ClaimAccidentsInfo> pageList) {
		if(LOG.isDebugEnabled()){
			LOG.debug("案件撤销分案查询---全选ids查询，输入条件为："+pageList);
		}
		List<ClaimAccidentsInfo> record = dao.getClaimInfoByConditionids(pageList);
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		return pageList ;
	}
}
