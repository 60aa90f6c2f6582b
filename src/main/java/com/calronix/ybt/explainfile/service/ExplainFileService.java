package com.calronix.ybt.explainfile.service;

import com.calronix.common.authrity.entity.User;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * <p>excel解析</p>
 * 
 */
public interface ExplainFileService {
	
	/**
	 * Shared key constant; its use is not visible in this interface.
	 */
	public static final String CLAIM_FILE = "CLAIM_FILE";

	/**
	 * 
	 * <p>功能：根据批次解析导入文件，把文件里面的数据导入到数据库中 。</p>
	 * @param bissId  批次ID
	 * @param fileMainId 文件上传主表ID
	 * @return true:文件全部解析成功、false 文件解析部分或者全部失败。
	 */
	public boolean explainFiles(Long bissId,Long fileMainId);
	
	/**
	 * 
	 * <p>功能：解析批次导入文件。</p>
	 * @param bissId  正常的批次
	 * @param fileMainId 文件上传主表ID
	 * @param extParams 附加参数
	 */
	public boolean explainFiles(Long bissId,Long fileMainId,Map<String,Object> extParams);
	
	/**
	 * 
	 * <p>功能：解析批次导入文件。</p>
	 * @param bissId  批次
	 * @param fileMainId 文件上传主表ID
	 * @param fileType 文件类型
	 * @param extParams 附加参数
	 */
	public boolean explainFiles(Long bissId,Long fileMainId,String fileType,Map<String,Object> extParams);
	
	/**
	 * 
	 * <p>功能：生成发生类理赔有错误的失败记录</p>
	 * @param fileUploadDetailId 文件上传明细表ID
	 * @param fileUploadMainId 文件上传主表ID
	 * @param wb 工作簿
	 */
	public HSSFWorkbook generatedExcelErrorRecord(long fileUploadDetailId, long fileUploadMainId, HSSFWorkbook wb);
	
	/**
	 * 
	 * <p>功能：生成理赔类有错误的失败记录</p>
	 * @param fileUploadDetailId 文件上传明细表ID
	 * @param fileUploadMainId 文件上传主表ID
	 * @param wb 工作簿
	 */
	public HSSFWorkbook generatedClaimExcelErrorRecord(long fileUploadDetailId, long fileUploadMainId, HSSFWorkbook wb);

	/**
	 * 
	 * <p>功能：生成理赔案件已完成的Excel表格</p>
	 * @param fileUploadDetailId 文件上传明细表ID
	 * @param fileUploadMainId 文件上传主表ID
	 */
	HSSFWorkbook getClaimAccidentExportFullAll(long fileUploadDetailId, long fileUploadMainId, HSSFWorkbook wb, String batchCode);

	/**
	 *
	 * <p>功能：批量授权</p>
	 */
	Timestamp authorizedBatchRecord(List<ClaimAccidentsInfo> accidents, User user, ClaimAcceptInfo acceptInfo, String remark);

}
