/*
 * Service contract for MedicalTreatments records that adds an Excel import of treatment
 * categories, a stream-to-list conversion and a bulk delete by ids.
 */
package com.calronix.ybt.basefeature.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.MedicalTreatments;

import java.io.InputStream;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.multipart.MultipartFile;

/**
 * The import receives the servlet session, request and response along with the user id and the
 * uploaded file.
 */
public interface MedicalTreatmentsService extends BaseService<MedicalTreatments> {

	/**
	 * 从excel导入医疗门类
	 */
	List<MedicalTreatments> importMedicalTreatmentsFromExcel(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, String userId, MultipartFile file);

	/**
	 * @param inputStream
	 * @return List
	 * @Description:将excel文件转为list
	 */
	List ConvertVoToExcel(InputStream inputStream);

	/**
	 * Takes an untyped List and returns an int count.
	 */
	int batchDeleteByIds(List list);
}
