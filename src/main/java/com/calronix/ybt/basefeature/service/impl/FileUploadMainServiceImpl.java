/*
 * Stores uploaded files on disk and records them as one main row plus one detail row per file,
 * alongside CRUD and a paged query for main records. saveFile drops entries without an original
 * file name and prepares the storage directory. It then inserts the main record, writes each file
 * under a random UUID name and inserts its detail row linked by the main record's id. The returned
 * main entity carries the detail list built during the call.
 */
package com.calronix.ybt.basefeature.service.impl;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.dao.FileUploadDetailDao;
import com.calronix.ybt.basefeature.dao.FileUploadMainDao;
import com.calronix.ybt.basefeature.entity.FileUploadDetail;
import com.calronix.ybt.basefeature.entity.FileUploadMain;
import com.calronix.ybt.basefeature.service.FileUploadMainService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class FileUploadMainServiceImpl implements FileUploadMainService {

	private Log LOG = LogFactory.getLog(FileUploadMainServiceImpl.class);
	
	@Autowired
	I18nSupport i18nSupport;
	
	/**
	 * This is the base directory for stored files, read from the UPLOAD_FILE_STORAGE_PATH
	 * property; startup fails if the placeholder cannot be resolved.
	 */
	@Value("${UPLOAD_FILE_STORAGE_PATH}")
	String UPLOAD_FILE_STORAGE_PATH;

	@Autowired(required = true)
	private FileUploadMainDao dao;
	@Autowired(required = true)
	private FileUploadDetailDao fileUploadDetailDao;

	@Override
	public FileUploadMain add(FileUploadMain entity) {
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

	@Override
	public FileUploadMain update(FileUploadMain entity) {
		// An update that changes no row is treated as a concurrent change and rejected with a
		// ServiceException.
		int count = this.dao.update(entity);
		if (count < 1) {
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！")
					.append(entity.toString()).toString());

			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(FileUploadMain entity) {
		try {
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}

	@Override
	public FileUploadMain findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<FileUploadMain> getByCondition(
			PageList<FileUploadMain> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		List<FileUploadMain> record = dao.getByCondition(pageList);
		pageList.setItems(record);

		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public FileUploadMain saveFile(MultipartFile[] fileToUpload1, String businessKeyId, Long customId, String functionType,User user,String modelName) {
		// 首先先去掉一些不符合条件的文件
		List<MultipartFile> list=new ArrayList<MultipartFile>();
		// Null entries and entries whose original name is null or empty are skipped; for example,
		// three uploads with one unnamed give a file count of 2 and two detail rows.
		for (MultipartFile multipartFile : fileToUpload1) {
			if(multipartFile!=null && multipartFile.getOriginalFilename()!=null && !multipartFile.getOriginalFilename().equals("")){
				list.add(multipartFile);
			}
		}
				
		File file ;
		if(modelName!=null && modelName.equals("")){
			file = new File(UPLOAD_FILE_STORAGE_PATH +"//"+modelName);
		}else{  
			file = new File(UPLOAD_FILE_STORAGE_PATH);
		}
		if (!file.exists()) {
			file.mkdirs();
		}
		
		// 接下去就是写入主数据表
		FileUploadMain entity=new FileUploadMain();
		
		// The detail list is attached before any row is written, so details added in the loop
		// below appear on the returned entity.
		List<FileUploadDetail> lists=new ArrayList<FileUploadDetail>();
		entity.setDetails(lists);		
		entity.setCustomizationMainId(customId);
		entity.setFileCount(list.size());
		entity.setFunctionType(functionType);
		entity.setProcessStatus("1");
		entity.setBusinessKeyId(businessKeyId);
		entity.setCreateUser(user.getUserId().toString());
		
		entity.setCreateUser(user.getUserId().toString());
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setCreateDate(entity.getCreateDate());
		entity.setModifyUser(user.getUserId().toString());
		// Detail rows take entity.getId() after this insert, so the id must be present on the
		// entity once create returns.
		dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("写入文件详情：" + entity);
		}
		// 存储目录不存在时再次创建
		if (!file.exists()) {
			file.mkdirs();
		}
		for (MultipartFile multipartFile : list) {
			try {
				// 获取文件的原始名称
				String filename = multipartFile.getOriginalFilename();
				if (LOG.isDebugEnabled()) {
					LOG.debug("源文件名称为：" + filename);
				}
				
				// A random UUID becomes the stored file name, so uploads sharing an original name
				// do not overwrite each other; the original name is kept in the detail row.
				UUID uuid = UUID.randomUUID();
				LOG.debug(new StringBuilder("将要存储的实际名称为：").append(uuid).toString());

				if (LOG.isDebugEnabled()) {
					LOG.debug(new StringBuilder("将要存储的实际名称为：").append(uuid).toString());
				}
				File f1 = new File(file, uuid.toString());
				if (LOG.isDebugEnabled()) {
					LOG.debug(new StringBuilder("存储路径为：").append(f1.getPath()).toString());
				}
				
				FileOutputStream fos = FileUtils.openOutputStream(f1);
				InputStream is = null;
				// The finally block closes both streams even when the copy fails; closing fos a
				// second time after the explicit close has no effect.
				try {
					is = multipartFile.getInputStream();
					IOUtils.copy(is, fos);
					fos.close();
				} finally {
					IOUtils.closeQuietly(is);
					IOUtils.closeQuietly(fos);
				}
				
				// 写入明细详情及数据库
				
				FileUploadDetail fileUploadDetail=new FileUploadDetail();
				fileUploadDetail.setFileUploadMainId(entity.getId());
				fileUploadDetail.setRelativePath(UPLOAD_FILE_STORAGE_PATH);
				fileUploadDetail.setRecordCount(0l);
				fileUploadDetail.setOriginalFileName(filename);
				fileUploadDetail.setStorageFileName(uuid.toString());
				fileUploadDetail.setCreateDate(entity.getCreateDate());
				fileUploadDetail.setModifyDate(entity.getCreateDate());
				fileUploadDetailDao.create(fileUploadDetail);
				
				if (LOG.isDebugEnabled()) {
					LOG.debug("存储文件详情为：" +fileUploadDetail);
				}
				lists.add(fileUploadDetail);
			} catch (IOException e) {
				LOG.error("写入文件失败", e);
				throw new ServiceException("写入文件失败");
			}
		}
		
		return entity;
		
	}
	
	

	@Override
	public FileUploadMain saveFile(MultipartFile[] fileToUpload1, String businessKeyId, Long customId, String functionType,
			User user) {
		// A null model name fails the model-name check in the full overload, so files go straight
		// into the base storage directory.
		return this.saveFile(fileToUpload1, businessKeyId, customId, functionType,user, null);
	}
	
}
