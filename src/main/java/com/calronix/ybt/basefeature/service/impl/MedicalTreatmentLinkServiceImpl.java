/*
 * Manages links between origin and target medical treatment records, passing CRUD and paged
 * queries to MedicalTreatmentLinkDao and adding bulk import from an uploaded Excel file. Each
 * paged query takes a PageList as its condition, fills that PageList's items from the matching DAO
 * query and returns the same object. The import runs in this order: file type check, upload to a
 * stream, conversion to entities through ConvertHelper, stamping every row with the two main ids,
 * then per-row validation and insert in importExcel.
 */
package com.calronix.ybt.basefeature.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.dao.MedicalTreatmentLinkDao;
import com.calronix.ybt.basefeature.entity.MedicalTreatmentLink;
import com.calronix.ybt.basefeature.entity.MedicalTreatments;
import com.calronix.ybt.basefeature.service.MedicalTreatmentLinkService;
import com.calronix.ybt.basefeature.utils.ConvertHelper;
import com.calronix.ybt.basefeature.utils.UploadUtil;

import java.io.InputStream;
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
public class MedicalTreatmentLinkServiceImpl implements MedicalTreatmentLinkService {

	private Log LOG = LogFactory.getLog(MedicalTreatmentLinkServiceImpl.class);
	/**
	 * Resolves the localized message used when a delete is refused.
	 */
	@Autowired
	I18nSupport i18nSupport;

	@Autowired(required = true)
	private MedicalTreatmentLinkDao dao;

	@Override
	public MedicalTreatmentLink add(MedicalTreatmentLink entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		// The result of create is discarded, so callers only get back the entity object they
		// passed in.
		Integer.valueOf(dao.create(entity));
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public MedicalTreatmentLink update(MedicalTreatmentLink entity) {
		int count = dao.update(entity);
		// A count below one means the update matched no row; this is reported as the record having
		// been changed by another user, and nothing is returned.
		if (count < 1) {
			LOG.warn(new StringBuilder()
					.append("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString())
					.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;

	}

	@Override
	public void remove(MedicalTreatmentLink entity) {
		// A DataIntegrityViolationException from the delete is treated as the record still being
		// used by later business data. It is rethrown as a ServiceException carrying the localized
		// common.delete.record.error message.
		try {
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(
					i18nSupport.getMessage("common.delete.record.error"));
		}

	}



	@Override
	public MedicalTreatmentLink findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}
	/**
	 * 通过条件 分页查询结果集
	 */
	@Override
	public PageList<MedicalTreatmentLink> getByCondition(
			PageList<MedicalTreatmentLink> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder().append("分页查询结果集，输入条件为：")
					.append(pageList).toString());
		}

		// The DAO reads its filter and paging settings from pageList, and the result list replaces
		// the items on that same instance.
		List<MedicalTreatmentLink> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}
	@Override
	public PageList<MedicalTreatments> getByIdFirstAndIdSecond(
			PageList<MedicalTreatments> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder().append("分页查询结果集，输入条件为：")
					.append(pageList).toString());
		}
		// Same fill-and-return pattern, but the items are MedicalTreatments rows from the DAO's
		// getByIdFirstAndIdSecond query.
		List<MedicalTreatments> record = dao.getByIdFirstAndIdSecond(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}
	@Override
	public PageList<MedicalTreatments> getOriginListbyId(
			PageList<MedicalTreatments> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder().append("分页查询结果集，输入条件为：")
					.append(pageList).toString());
		}
		// Same pattern again, backed by the DAO's getOriginListbyId query.
		List<MedicalTreatments> record = dao.getOriginListbyId(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public PageList<MedicalTreatmentLink> getAlreadyLink(
			PageList<MedicalTreatmentLink> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder().append("分页查询结果集，输入条件为：")
					.append(pageList).toString());
		}
		// Same pattern, returning link rows from the DAO's getAlreadyLink query.
		List<MedicalTreatmentLink> record = dao.getAlreadyLink(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}
	/**
	 * 导入excel接口
	 */
	@Override
	public List<MedicalTreatmentLink> importMedicalTreatmentLinkFromExcel(long targetMedicalMainIdFirst,long originMedicalMainId,MultipartFile file) {
		InputStream streamIn = null;
		List<MedicalTreatmentLink> list = null;
        // Only files accepted by UploadUtil.validateFileTypexls go on; any other file falls to the
        // else branch and throws.
        if(UploadUtil.validateFileTypexls(file)){
        streamIn = UploadUtil.upload(file);
        // A null stream from the upload is reported as an empty file.
        if (streamIn == null) {
			LOG.warn("上传文件为空！");
			throw new ServiceException("上传文件为空！请重新导入数据");
		} else {
			// 2.2读取excel,转换成list
			List<MedicalTreatmentLink> lists = convertVoToExcel(streamIn);
			// A null list and an empty list both mean there are no importable rows, and both abort
			// the import before anything is saved.
			if (lists == null) {
				LOG.warn("没有可导入的目录！");
				throw new ServiceException("没有可导入的目录！");
			} else {
				if (lists.size() == 0) {
					LOG.warn("没有可导入的目录！");
					throw new ServiceException("没有可导入的目录！");
				} else {
					List<MedicalTreatmentLink> items = new ArrayList<MedicalTreatmentLink>();
					for (int i = 0; i < lists.size(); i++) {
						MedicalTreatmentLink item = lists.get(i);
						// Every row gets the two main ids passed by the caller, replacing whatever
						// values the sheet conversion set for them.
						item.setOriginMedicalMainId(originMedicalMainId);
						item.setTargetMedicalMainIdFirst(targetMedicalMainIdFirst);
						items.add(item);
					}
					// 2.3.2添加到数据库
					list = importExcel(items, "");

					return list;
				}
			}
		}
        }else{
        	LOG.warn("上传文件不是EXCEL不能上传！");
			throw new ServiceException("上传文件不是EXCEL不能上传！请重新上传");
        }
		

	}



	@Override
	public List<MedicalTreatmentLink> convertVoToExcel(InputStream infilestream) {
		return ConvertHelper
				.ConvertLinkFormExcel(infilestream);
	}



	/**
	 * Each row is checked and inserted on its own, so one bad row does not stop the rest. For
	 * example, with three rows where the second lacks the target number and the third hits a
	 * database error, the method returns [second, third] and counts one success.
	 */
	protected List<MedicalTreatmentLink> importExcel(List list, String userId) {
		// The timestamp-based id is used only in the summary text built up in dealRemark.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSS");
		String id = sdf.format(new Date());
		StringBuilder dealRemark = new StringBuilder();
		dealRemark.append(new StringBuilder().append("疾病目录导入，业务ID为：").append(id).toString());
		List<MedicalTreatmentLink> listreturn = new ArrayList<MedicalTreatmentLink>();
		List<MedicalTreatmentLink> listhashave = new ArrayList<MedicalTreatmentLink>();
		List<MedicalTreatmentLink> listsucess = new ArrayList<MedicalTreatmentLink>();
		List<MedicalTreatmentLink> listerror = new ArrayList<MedicalTreatmentLink>();
		for (Object obj : list) {
			MedicalTreatmentLink medicalTreatmentLink = (MedicalTreatmentLink) obj;
			// 2.3.2.2判断字段有效性
			if (medicalTreatmentLink.getTargetMedicalTreatmentsNum2() == null
					|| medicalTreatmentLink.getTargetMedicalTreatmentsNum2()
							.equals("")) {
				medicalTreatmentLink.setUploadFlage("失败");
				medicalTreatmentLink.setErrorStr("对码医疗项目不能为空！");
				listhashave.add(medicalTreatmentLink);
				continue;
			}
			if (medicalTreatmentLink.getOriginMedicalTreatmentsNum2() == null
					|| medicalTreatmentLink.getOriginMedicalTreatmentsNum2()
							.equals("")) {
				medicalTreatmentLink.setUploadFlage("失败");
				medicalTreatmentLink.setErrorStr("标准医疗项目不能为空！");
				listhashave.add(medicalTreatmentLink);
				continue;
			}
			
			// 2.3.2.3保存到数据库
			try {
				Integer.valueOf(dao.create(medicalTreatmentLink));
				medicalTreatmentLink.setUploadFlage("成功！");
				listsucess.add(medicalTreatmentLink);
			} catch (Exception e) {
				medicalTreatmentLink.setUploadFlage("失败！");
				medicalTreatmentLink.setErrorStr(e.getMessage());
				listerror.add(medicalTreatmentLink);
			}
		}
		dealRemark.append(new StringBuilder().append("\n 导入成功条数：")
				.append(listsucess.size()).toString());
		dealRemark.append(new StringBuilder().append("\n 导入失败条数：")
				.append(listhashave.size()).toString());
		dealRemark.append(new StringBuilder().append("\n 导入错误条数：")
				.append(listerror.size()).toString());

		// Validation failures come first in the result, followed by insert failures; rows that
		// were saved are left out.
		if (listhashave != null) {
			listreturn.addAll(listhashave);
		}
		if (listerror != null) {
			listreturn.addAll(listerror);
		}
		return listreturn;

	}

}
