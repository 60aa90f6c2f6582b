/*
 * Spring service for injured-person (accident) records attached to a claim: it saves them with
 * their claim, totals their bill and document counts, pages through them, and imports them from an
 * uploaded spreadsheet into a temporary table. Incoming rows arrive either as a JSON array parsed
 * into AccidentsInfo objects or as lists, and each row is routed to create or update by whether it
 * already has an id. Claim-level writes go through both ClaimInfoService and ClaimInfoDao before
 * the accident rows are written, so each row can carry the claim id. Updates reread the stored
 * data version before writing, and a zero update count becomes a ServiceException.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.AccidentsInfoDao;
import com.calronix.ybt.claim.dao.AccidentsInfoTempDao;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimInfoDao;
import com.calronix.ybt.claim.entity.AccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimInfo;
import com.calronix.ybt.claim.service.AccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimInfoService;
import com.calronix.ybt.claim.service.ClaimOutPutTrackService;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutClaimInfo;

import java.io.InputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.json.JSONArray;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * @function:受伤住院信息表操作的业务逻辑
 */
@Service("accidentsInfoService")
public class AccidentsInfoServiceImpl implements AccidentsInfoService {
	/**
	 * Shared logger; most debug messages are guarded by isDebugEnabled so their strings are only
	 * built when debug logging is on.
	 */
	private Log LOG = LogFactory.getLog(AccidentsInfoServiceImpl.class);

	@Autowired
	I18nSupport i18nSupport;
	/**
	 * Upper bound on the last row index read from an uploaded sheet, injected from the
	 * MAX_EXCEL_RECORD_COUNT property.
	 */
	@Value("${MAX_EXCEL_RECORD_COUNT}")
	int MAX_EXCEL_RECORD_COUNT;
	@Value("${MAX_EXCEL_SHEET_COUNT}")
	int MAX_EXCEL_SHEET_COUNT;

	@Autowired(required=true)
	private AccidentsInfoDao dao;
	
	@Autowired(required=true)
	private ClaimAcceptInfoDao claimAcceptInfoDao;
	
	/**
	 * A DAO despite its name; inside saveReceivingAddJsp a local ClaimInfo variable with the same
	 * name hides it.
	 */
	@Autowired(required=true)
	private ClaimInfoDao claimInfo;
	
	@Autowired(required=true)
	private ClaimInfoService claimInfoService;
	
	@Autowired(required=true)
	private AccidentsInfoTempDao accidentsInfoTempDao;

	@Autowired(required=true)
	private ClaimOutPutTrackService claimOutPutTrackService;
	
	@Autowired(required=true)
	private ClaimInfoService service;
	
    /**  
     * @Title: saveReceivingAddJsp 
     * @Description: 受理---保存
     * @param: @param entity    理赔信息  
     * @param: @param updated   事故人员信息（JSON）
     * @param: @param user
     * @return: ClaimInfo      
     * @throws  
     */  
	public ClaimInfo saveReceivingAddJsp(ClaimInfo entity,String updated,User user) {
		// A claim id of null or 0 means a new claim that is inserted; otherwise the claim is
		// updated and reloaded, so the returned object reflects stored values.
		ClaimInfo claimInfo = new ClaimInfo();
		//保存理赔信息
		if(entity.getId()==null || entity.getId()==0){
			claimInfo = claimInfoService.add(entity);
		}else{
			claimInfoService.update2(entity);
			claimInfo = claimInfoService.findByPrimaryKey(entity.getId());
		}
		//如果不存在： 添加事故人员信息  
		//存在：保存  事故人员信息 
		if (updated != null && !"".equals(updated) && !"undefined".equals(updated)) {
			JSONArray array =JSONArray.fromObject(updated);
			AccidentsInfo[] entityArry = (AccidentsInfo[]) JSONArray.toArray(array,AccidentsInfo.class);
			for(AccidentsInfo element:entityArry){
				if (LOG.isDebugEnabled()) {
					LOG.debug("接收到的消息为："+element.toString());
				}
				//修改
				if(element.getId()!=null && !"".equals(element.getId())){
					element.setClaimInfoId(entity.getId());
					dao.updateTwo(element);
				//增加
				}else{
					// Rows without an id and without a name are skipped; named ones are stamped
					// with the creator, current time, the saved claim's id, delFlag "0" and
					// version 1.
					if(element.getName()!=null && !"".equals(element.getName())){
						element.setCreateUser(user.getUserId().toString());
						element.setCreateDate(new Timestamp(System.currentTimeMillis()));
						element.setClaimInfoId(Long.parseLong(claimInfo.getId()+""));
						element.setDelFlag("0");
						element.setDataVersion(new Long(1));
						dao.create(element);
					}
				}
			}
		}
		return claimInfo;
	}


	/**
	 * Totals only the submitted JSON rows and returns the numbers as strings. Example:
	 * [{name:"A",billNum:2,dataNum:3},{name:"",billNum:5}] gives sumBillNum "2", sunUser "1",
	 * sumBillDate "3", because rows with an empty name are not counted.
	 */
	public Map<String, String> sumValidNumBillAndFontSize(
			String updated) {
		int sumBillNum=0;
		int sunUser=0;
		int sumBillDate=0;
		List<Long> list=new ArrayList<Long>();
		if (updated != null && !"".equals(updated)) {
			JSONArray array =JSONArray.fromObject(updated);
			AccidentsInfo[] entityArry = (AccidentsInfo[]) JSONArray.toArray(array,AccidentsInfo.class);
			for(AccidentsInfo element:entityArry){
				if (LOG.isDebugEnabled()) {
					LOG.debug("接收到的消息为："+element.toString());
				}
				if(element.getName()!=null && !"".equals(element.getName())){
					sumBillNum+=Integer.parseInt(element.getBillNum().toString());
					
					sunUser ++;
					// dataNum is optional here; a missing value adds nothing, while billNum is
					// parsed for every named row.
					if(element.getDataNum()!=null){
						sumBillDate+=Integer.parseInt(element.getDataNum().toString());
					}
				}
				if(!"".equals(element.getId()) && element.getId() !=null){
					list.add(element.getId());
				}
			}
		}
		if(list.size()==0){
			list.add(Long.parseLong("0"));
		}
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("sumBillNum", sumBillNum+"");
		map1.put("sunUser", sunUser+"");
		map1.put("sumBillDate", sumBillDate+"");
		return map1;
	}
	

	
	/**
	 * Same per-row totals as sumValidNumBillAndFontSize, then adds the DAO totals selected with
	 * the claim id and the list of submitted row ids.
	 */
	public Map<String, String> validNumBillAndFontSize(long claimInfoId,
			String updated) {
		int sumBillNum=0;
		int sunUser=0;
		int sumBillDate=0;
		List<Long> list=new ArrayList<Long>();
		if (updated != null && !"".equals(updated)) {
			JSONArray array =JSONArray.fromObject(updated);
			AccidentsInfo[] entityArry = (AccidentsInfo[]) JSONArray.toArray(array,AccidentsInfo.class);
			for(AccidentsInfo element:entityArry){
				if (LOG.isDebugEnabled()) {
					LOG.debug("接收到的消息为："+element.toString());
				}
				if(element.getName()!=null && !"".equals(element.getName())){
					sumBillNum+=Integer.parseInt(element.getBillNum().toString());
					
					sunUser ++;
					if(element.getDataNum()!=null){
						sumBillDate+=Integer.parseInt(element.getDataNum().toString());
					}
				}
				if(!"".equals(element.getId()) && element.getId() !=null){
					list.add(element.getId());
				}
			}
		}
		// Falls back to a single id 0 so the DAO queries always receive a non-empty id list.
		if(list.size()==0){
			list.add(Long.parseLong("0"));
		}
		Map<Object, Object> map = new HashMap<Object,Object>();
		// The test reads the ClaimInfoDao field, not the claimInfoId argument, so the DAO totals
		// are added whenever that field is set.
		if(!"".equals(claimInfo) || claimInfo!=null){
			map.put("claimInfoId", claimInfoId);
			map.put("list",list);
			LOG.debug("list："+list);
			LOG.debug("list.size()："+list.size());
			LOG.debug("list.get(0)："+list.get(0));
			sumBillNum+=dao.selectSumBillNum(map);
			sunUser+=dao.selectSunUser(map);
			sumBillDate+=dao.selectSumBillDate(map);
		}
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("sumBillNum", sumBillNum+"");
		map1.put("sunUser", sunUser+"");
		map1.put("sumBillDate", sumBillDate+"");
		return map1;
	}
	
	/** 
	 * @Title: validTotalNumBillAndRequiredFontSize 
	 * @Description: 核对单据份数（初期单据张数必录的总人数） 
	 * @param: @param claimInfoId
	 * @param: @param updated
	 * @return: Map<String, String>  
	 * @throws 
	 * 
	 */
	public Map<String, String> validTotalNumBillAndRequiredFontSize(long claimInfoId,
			String updated) {
		int sumBillNum=0;
		int sunUser=0;
		int sumBillDate=0;
		List<Long> list=new ArrayList<Long>();
		if (updated != null && !"".equals(updated)) {
			JSONArray array =JSONArray.fromObject(updated);
			AccidentsInfo[] entityArry = (AccidentsInfo[]) JSONArray.toArray(array,AccidentsInfo.class);
			for(AccidentsInfo element:entityArry){
				if (LOG.isDebugEnabled()) {
					LOG.debug("接收到的消息为："+element.toString());
				}
				if("1".equals(element.getWhetherReceipt()) && !"".equals(element.getName()) && element.getName() != null){
					sumBillNum+=Integer.parseInt(element.getBillNum().toString());
					sunUser ++;
					sumBillDate+=Integer.parseInt(element.getDataNum().toString());
				}
				if(!"".equals(element.getId()) && element.getId() !=null){
					list.add(element.getId());
				}
			}
		}
		if(list.size()==0){
			list.add(Long.parseLong("0"));
		}
		Map<Object, Object> map = new HashMap<Object,Object>();
		map.put("claimInfoId", claimInfoId);
		map.put("list",list);
		LOG.debug("list："+list);
		LOG.debug("list.size()："+list.size());
		LOG.debug("list.get(0)："+list.get(0));
		sumBillNum+=dao.selectSumBillNum(map);
		sunUser+=dao.selectSunUser(map);
		sumBillDate+=dao.selectSumBillDate(map);
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("sumBillNum", sumBillNum+"");
		map1.put("sunUser", sunUser+"");
		map1.put("sumBillDate", sumBillDate+"");
		return map1;
	}
	
	/** 
	 * @Title: saveReceiving 
	 * @Description: 保存---受理的事故信息
	 * @param: @param updatedList
	 * @param: @param insertedList
	 * @param: @param entity
	 * @return: void  
	 * @throws 
	 * 
	 */
	public void saveReceiving(List<AccidentsInfo> updatedList,List<AccidentsInfo> insertedList,ClaimInfo entity) {
		// The claim is written first, through the DAO's update2, before its id is copied onto each
		// accident row.
		claimInfo.update2(entity);
		if(updatedList.size()!=0){
			for(AccidentsInfo e:updatedList){
				e.setClaimInfoId(entity.getId());
				// Goes through update, so each row is version-checked and a stale row aborts the
				// remaining rows with a ServiceException.
				update(e);
			}
		}if(insertedList.size()!=0){
			for(AccidentsInfo e:insertedList){
				e.setClaimInfoId(entity.getId());
				add(e);
			}
		}
	}
	
    /**  
     * @Title: updateTransfer 
     * @Description: 转身故  保存
     * @param: @param accidentList
     * @param: @param entity    理赔信息  
     * @return: void      
     * @throws  
     */  
	public void updateTransfer(List<AccidentsInfo> accidentList,ClaimInfo entity) {
		//更新理赔信息
		claimInfo.update(entity);
		if(accidentList.size()!=0){
			for(AccidentsInfo e:accidentList){
				e.setClaimInfoId(entity.getId());
				update(e);
			}
		}
	}
	/** 
	 * add
	 * @功能描述：新增受伤住院信息表信息
	 */
	public AccidentsInfo add(AccidentsInfo entity) {
		if(LOG.isDebugEnabled()){
			LOG.debug("开始添加");
		}	
		//定义数据版本
		entity.setDataVersion(new Long(1));
		//新增受伤住院信息表记录信息
		dao.create(entity);
		if(LOG.isDebugEnabled()){
			LOG.debug("添加成功");
		}
		return entity;
	}

	/**
	 * update
	 * @功能描述：更新受伤住院信息表信息
	 */
	public AccidentsInfo update(AccidentsInfo entity) {
		// The version is copied from the stored row, which must exist for the id; updateTwo
		// returning fewer than one affected row is reported as concurrent modification.
		entity.setDataVersion(dao.getByPrimaryKey(entity.getId()).getDataVersion());//设置数据版本  
		int count = dao.updateTwo(entity); 
		//选择更新：容错检查  
		if (count < 1){
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！"+entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	/**
	 * remove
	 * @功能描述：删除受伤住院信息表中的指定信息记录
	 */
	public void remove(AccidentsInfo entity) {
		// A foreign-key style DataIntegrityViolationException becomes a ServiceException with the
		// localized common.delete.record.error message; other exceptions propagate unchanged.
		try{
			dao.deleteByPrimaryKey(entity.getId());
		}catch(DataIntegrityViolationException e){
			LOG.debug(e.getMessage());
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}			
	
	/***
	 * 根据受伤住院信息表记录id，查询相应的受伤住院信息表记录
	 * @param id
	 * @return
	 */
	public AccidentsInfo findByPrimaryKey(long id){
		return dao.getByPrimaryKey(id);
	}
	
	/**
	 * 按条件分页查询受伤住院信息表记录
	 */
	public PageList<AccidentsInfo> getByCondition2(PageList<AccidentsInfo> pageList) {		
		//日志记录 
		if (LOG.isDebugEnabled()) {
			LOG.debug("分页查询结果集，输入条件为："+pageList);
		}
		
		//取数据与记录条数
		List<AccidentsInfo> record = dao.getByCondition2(pageList);
		
		//设置查询分页
		pageList.setItems(record);			
		
		//日志记录 
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}			
		return pageList;
	}
	
	/**
	 * 按条件分页查询受伤住院信息表记录
	 */
	public PageList<AccidentsInfo> getByCondition(PageList<AccidentsInfo> pageList) {		
		//日志记录 
		if (LOG.isDebugEnabled()) {
			LOG.debug("分页查询结果集，输入条件为："+pageList);
		}
		
		//取数据与记录条数
		List<AccidentsInfo> record = dao.getByCondition(pageList);
		
		//设置查询分页
		pageList.setItems(record);			
		
		//日志记录 
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}			
		return pageList;
	}

	public List<AccidentsInfo> queryAllByArithmeticId(long claimInfoId){
		
		return dao.queryAllByArithmeticId(claimInfoId);
	}
	
	/**
	 * batchDeleteByIds
	 * 功能描述：根据记录id集合，批量删除受伤住院信息表记录
	 * 输入参数：list: 需要删除的记录Id集合
	 */	
	public int batchDeleteByIds(List list) {
		LOG.debug("根据id集合="+list+"进行批量删除");
		dao.batchDeleteByIds(list);
		if(LOG.isDebugEnabled()){
			LOG.debug("批量删除用户信息成功");
		}
		return 0;
	}

	/**
	 * Reads only the first sheet. Column 0 is ignored and columns 1 to 5 map to name, id number,
	 * document count, bill count and apply money, all read as text. Valid rows are saved to the
	 * temp table under one sequence value, which is returned as fileUploadId with the right and
	 * error lists.
	 */
	public AccidentsInfo uploadFile(MultipartFile uploadFile, User user) {
		List<AccidentsInfo> rightData=new ArrayList<AccidentsInfo>();
		List<AccidentsInfo> errorData=new ArrayList<AccidentsInfo>();
		AccidentsInfo returnEntity=new AccidentsInfo();
		try {
			InputStream inputStream = uploadFile.getInputStream();
			Workbook wb=WorkbookFactory.create(inputStream);
			Sheet sheet=wb.getSheetAt(0);
			int rows=sheet.getLastRowNum();
			//日志
			if(LOG.isDebugEnabled()){
				LOG.debug("文件行数："+rows);
				// This empty-file check runs only when debug logging is enabled.
				if(rows==0){
					throw new ServiceException("文件没有要导入的信息");
				}
			}
			// The cap applies to the last row index and the loop is inclusive, so with a last
			// index of 250 and a cap of 200, rows 0 to 200 (201 rows) are read.
			rows=rows>MAX_EXCEL_RECORD_COUNT?MAX_EXCEL_RECORD_COUNT:rows;
			for(int i=0;i<=rows;i++){
				Row row=sheet.getRow(i);
				AccidentsInfo  temp =new AccidentsInfo();
				// accInfoId holds the one-based spreadsheet row number, so error rows can be
				// traced back to the sheet.
				temp.setAccInfoId((long) (i+1));
				for(int cellcount=0;cellcount<6;cellcount++){
					Cell cell=row.getCell(cellcount);
					
					if(cell!=null){
						// Forcing string type lets numeric cells be read with getStringCellValue;
						// validateDate later parses the text.
						cell.setCellType(Cell.CELL_TYPE_STRING);
						//姓名
						if(cellcount==1){
							temp.setName(cell.getStringCellValue().trim());
						}
						//证件号码
						else if(cellcount==2){
							temp.setIdNumber(cell.getStringCellValue().trim());
						}
						//资料张数
						else if(cellcount==3){
							temp.setDataNumString(cell.getStringCellValue().trim());
						}
						//单据
						else if(cellcount==4){
							temp.setBillNumString(cell.getStringCellValue().trim());
						}
						//申请金额
						else if (cellcount==5){
							// Apply money is not trimmed, so surrounding spaces make it fail the
							// numeric pattern in validateDate.
							temp.setApplyMoneyString(cell.getStringCellValue());
						}				
					}	
				}
				// Row 0 is never validated and always goes to errorData, together with any row
				// that fails validation.
				if(i>0 && validateDate(temp)){
					rightData.add(temp);
				}else{
					errorData.add(temp);
				}
			}
			if(rightData.size()>0){
				// One sequence value tags every row of this upload in the temp table, and is only
				// fetched when at least one row is valid.
				long sqc =accidentsInfoTempDao.getSqc();
				LOG.debug("上传文件标记"+sqc);
				for(AccidentsInfo tempEntity:rightData){
					tempEntity.setFileUploadId(sqc);
					tempEntity.setDataVersion(new Long(1));
					accidentsInfoTempDao.create(tempEntity);
				}
				returnEntity.setFileUploadId(sqc);
			}
		}catch(Exception e){
			LOG.debug(e.getMessage());
			e.printStackTrace();
			LOG.error(e.getMessage());
			throw new ServiceException("上传失败！错误信息："+e.getMessage());			
		}
		returnEntity.setErrorData(errorData);
		returnEntity.setRightData(rightData);
		return returnEntity;
	
	}
 
	public void signed(Long[] ids) {
		
		for(int i=0;i<ids.length;i++){
			new AccidentsInfo();
		}
		
	}
	
	/**
	 * 验证文件是否有错误
	 * @param temp
	 * @return
	 */
	public boolean  validateDate(AccidentsInfo temp){
		boolean falg=true;
		// With matches(), this accepts digit strings containing at least one non-zero digit: "007"
		// and "12" pass, "0", "" and "1.5" fail.
		String eL="\\d*[1-9]\\d*$";
		StringBuffer sb=new StringBuffer("");
		if(temp.getName()==null || "".equals(temp.getName())){
			sb.append("姓名不能为空;");
			falg=false;
		}
		if(temp.getIdNumber()==null || "".equals(temp.getIdNumber())){
			sb.append("证件号码不能为空;");
			falg=false;
		}
		// Bill count is required; the document count below may be absent and then produces no
		// error.
		if(temp.getBillNumString()==null){
			sb.append("票据数不能为空;");
			falg=false;
		}
		if(temp.getBillNumString()!=null){
			Pattern p=Pattern.compile(eL);
			Matcher m=p.matcher(temp.getBillNumString());
			if(m.matches()){
				temp.setBillNum(Long.valueOf(temp.getBillNumString()));
			}else{
				sb.append("票据数必须为整数;");
				falg=false;
			}
		}
		if(temp.getDataNumString()!=null){
			Pattern p=Pattern.compile(eL);
			Matcher m=p.matcher(temp.getDataNumString().toString());
			if(m.matches()){
				temp.setDataNum(Long.valueOf(temp.getDataNumString()));
			}else{
				sb.append("资料张数必须为整数;");
				falg=false;
			}
		}
		//验证申请金额
		if(temp.getApplyMoneyString()!=null){
			// Accepts plain non-negative decimals such as "12" or "12.50"; ".5", "-3" and "1,000"
			// are rejected.
			eL="[0-9]+(\\.[0-9]+)?";
			Pattern p=Pattern.compile(eL);
			Matcher m=p.matcher(temp.getApplyMoneyString());
			if(m.matches()){
				temp.setApplyMoney(Double.parseDouble(temp.getApplyMoneyString()));
			}else{
				sb.append("申请金额必须为数字");
				falg=false;
			}
		}
		temp.setErrorInfo(sb.toString());
		return  falg;
	}
	/**
	 * 通过ClaimInfoId，删除相关事故信息
	 */
	@Override
	public void deleteByClaimInfoId(long claimInfoId) {
		dao.deleteByClaimInfoId(claimInfoId);
	}

	/**
	 * 通过理赔信息号获取相应理赔信息
	 */
	@Override
	public OutClaimInfo getClaimInfoBySerialNumber(String serialNumber) {
		// Looks up the serial number through AccidentsInfoDao, returning an OutClaimInfo rather
		// than accident rows.
		return dao.getClaimInfoBySerialNumber(serialNumber);
	}
	
	@Override
	public String getTransTypeCodeByPolicyCode(String policyCode) {
		return claimAcceptInfoDao.getTransTypeCodeByPolicyCode(policyCode);
	}
}
