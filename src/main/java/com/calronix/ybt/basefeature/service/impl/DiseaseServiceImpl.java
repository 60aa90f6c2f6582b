/*
 * Maintains the disease catalog: add, update, hard delete, paged query and Excel import, all
 * through one DiseaseDao. Add and import both reject rows whose code or name already exists.
 * Update checks only name uniqueness, ignoring the record itself, and treats zero updated rows as
 * a concurrent change. Import checks the file type, converts the workbook rows, stamps each with
 * the current time, then validates, checks duplicates and inserts rows one by one, returning only
 * the rows that did not import, each with its flag and error text.
 */
package com.calronix.ybt.basefeature.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.common.tools.base.utils.ZhConvertPYorWB;
import com.calronix.ybt.basefeature.dao.DiseaseDao;
import com.calronix.ybt.basefeature.entity.Disease;
import com.calronix.ybt.basefeature.service.DiseaseService;
import com.calronix.ybt.basefeature.utils.ConvertHelper;
import com.calronix.ybt.basefeature.utils.UploadUtil;

import java.io.InputStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class DiseaseServiceImpl implements DiseaseService {
	private Log LOG= LogFactory.getLog(DiseaseServiceImpl.class);
	@Autowired
	I18nSupport i18nSupport;
	@Autowired(required = true)
	private DiseaseDao dao;
	
	@Override
	public Disease add(Disease entity) {		
		if (LOG.isDebugEnabled()) LOG.debug("开始添加");
		// Every new record starts at data version 1.
		entity.setDataVersion(new Long(1));
		// A non-null result means a stored row already has the same code or name.
		if (dao.CheckIcdOrNameIsHave(entity)!=null)
		{
			throw new ServiceException("该疾病编码或者名称已经存在不能重复写入！");
		}
		
		dao.create(entity);
		if (LOG.isDebugEnabled()) LOG.debug("添加成功");
		return entity; 
	}

	@Override
	public Disease update(Disease entity) {
		String icdName=entity.getIcdName();		
		// Only the name is checked on update, and the matching row with the same id is skipped, so
		// renaming to another record's name throws.
		List<Disease> list=dao.getDiseaseInfoByName(entity.getIcdName());
		int count = 0;
		
		if(list.size()>0){
			for (Disease disease : list) {
				if(disease.getId().equals(entity.getId())){
					continue;
				}
				else{
					LOG.warn("疾病名称不能重复，已经存在："+entity.getIcdName());
					throw new ServiceException("疾病名称不能重复，已经存在："+icdName);
				}
			}
		}
		count = dao.update(entity);		
		if (count < 1) {
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！"+entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(Disease entity) {
		try {
			// A physical delete by id; only DataIntegrityViolationException is translated into the
			// localized message, and other exceptions propagate.
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public Disease findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);

	}

	@Override
	public PageList<Disease> getByCondition(PageList<Disease> pageList) {
		if (LOG.isDebugEnabled()) LOG.debug("分页查询结果集，输入条件为："+pageList);
		List<Disease> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) LOG.debug("查詢完成");
		return pageList;
	}



	@Override
	public List<Disease> importDiseaseFromExcel(
		String userId, MultipartFile file) {
		InputStream streamIn=null;
		List<Disease> list=null;
		// The file type is checked before reading, and a null stream or a null or empty conversion
		// result aborts the whole import.
		if (UploadUtil.validateFileTypexls(file)) {

			streamIn = UploadUtil.upload(file);
			if (streamIn == null) {
				LOG.warn("上传文件为空！");
				throw new ServiceException("上传文件为空！请重新导入数据");
			}
			List<Disease> lists= ConvertVoToExcel(streamIn);
			if (lists==null)
			{
				LOG.warn("没有可导入的目录！");
				throw new ServiceException("没有可导入的目录！");			
			}
			if (lists.size()== 0 ) {
				LOG.warn("没有可导入的目录！");
				throw new ServiceException("没有可导入的目录！");			
			}
			List<Disease> items= new ArrayList<Disease>();
			Disease item = new Disease();

			for (int i = 0; i < lists.size(); i++) {

				 item = lists.get(i);
				 // Each converted row gets the current time as its create date before import.
				 item.setCreateDate(new Timestamp(System.currentTimeMillis()));
				 items.add(item);
			}
			list= importExcel(items,"");
		}else {
			LOG.warn("上传文件不是EXCEL不能上传！");
			throw new ServiceException("上传文件不是EXCEL不能上传！请重新上传");
		}		
		return list;
	}

	@Override
	public List<Disease> ConvertVoToExcel(InputStream infilestream) {
		return ConvertHelper.ConvertVoFormExcel(infilestream);
	}
	protected  List<Disease> importExcel(List list,String userId){
		// The batch id is the current time in the pattern yyyyMMddHHmmssSS and appears only in the
		// dealRemark text.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSS");
		String id = sdf.format(new Date());
		StringBuilder dealRemark=new StringBuilder();
		dealRemark.append("疾病目录导入，业务ID为：" + id);
		
		List<Disease> listreturn=new ArrayList<Disease>();
		List<Disease> listhashave=new ArrayList<Disease>();
		List<Disease> listsucess=new ArrayList<Disease>();
		List<Disease> listerror=new ArrayList<Disease>();
		for (Object obj : list) {		
		
			Disease disease= (Disease) obj;
			// Pinyin and wubi codes are derived from the name and uppercased before validation, so
			// even rejected rows carry them.
			disease.setPym(ZhConvertPYorWB.get_hz_pywb(disease.getIcdName(), 3).toUpperCase().trim());
			disease.setWbm(ZhConvertPYorWB.get_hz_pywb(disease.getIcdName(), 4).toUpperCase().trim());
				
			// 必填字段验证
			if (disease.getIcd()==null || disease.getIcd().trim().equals(""))
			{
				// A blank code or name marks the row failed and skips the database, putting it in
				// the same list as duplicates.
				disease.setUploadFlage("失败");
				disease.setErrorStr("疾病编码不能为空！");
				listhashave.add(disease);
				continue;
			}
			if (disease.getIcdName()==null || disease.getIcdName().trim().equals(""))
			{
				disease.setUploadFlage("失败");
				disease.setErrorStr("疾病名称不能为空！");
				listhashave.add(disease);
				continue;
			}
			//处理没有错误的数据；
			//如果有重复的就不能导入了
			//先到数据库查找是否有重复的数据，如果有重复的数据就不能导入
			Disease item=dao.CheckIcdOrNameIsHave(disease);
			// A row that matches a stored code or name is flagged as a duplicate and not inserted.
			if ( item!=null)
			{
				
				disease.setUploadFlage("编码或者名称失败,重复！");
				listhashave.add(disease);
				continue;
			}
			else{
				// Each insert is caught on its own, so one failing row records its exception
				// message and the loop goes on with the rest.
				try {
					dao.create(disease);
					disease.setUploadFlage("成功！");
					listsucess.add(disease);
				} catch (Exception e) {
					disease.setUploadFlage("失败！");
					disease.setErrorStr(e.getMessage());
					listerror.add(disease);
				}
			
			}
		}
		dealRemark.append("\n 导入成功条数："+listsucess.size());
		dealRemark.append("\n 导入失败条数："+listhashave.size());
		dealRemark.append("\n 导入错误条数："+listerror.size());
		// The returned list holds failed and duplicate rows first, then insert errors; successful
		// rows are only counted in dealRemark.
		if (listhashave!=null)
		{
			listreturn.addAll(listhashave);
		}
		if (listerror!=null)
		{
			listreturn.addAll(listerror);
		}
	
		return listreturn;
		
	}

}
