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
	 * @param batchId  批次ID
	 * @param userId 用户ID
	 * @return true:文件全部解析成功、false 文件解析部分或者全部失败。
	 */
	public boolean explainFiles(Long batchId,Long userId);
	
	/**
	 * 
	 * <p>功能：解析批次导入文件。</p>
	 * @param batchId  正常的批次
	 * @param userId 用户ID
	 * @param exceptionBatchIds 异常的批次(key:id ; value :起保时间)
	 */
	public boolean explainFiles(Long batchId,Long userId,Map<String,Object> exceptionBatchIds);
	
	/**
	 * 
	 * <p>功能：解析批次导入文件。</p>
	 * @param batchId  批次
	 * @param userId 用户ID
	 * @param planCode 标准化产品ID
	 * @param exceptionBatchIds 该批次中改标准险种的起保时间
	 */
	public boolean explainFiles(Long batchId,Long userId,String planCode,Map<String,Object> exceptionBatchIds);
	
	/**
	 * 
	 * <p>功能：生成发生类理赔有错误的失败记录</p>
	 * @param batchId 批次ID
	 * @param userId 用户ID
	 * @param wb 工作簿
	 */
	public HSSFWorkbook generatedExcelErrorRecord(long batchId, long userId, HSSFWorkbook wb);
	
	/**
	 * 
	 * <p>功能：生成理赔类有错误的失败记录</p>
	 * @param batchId 批次ID
	 * @param userId 用户ID
	 * @param wb 工作簿
	 */
	public HSSFWorkbook generatedClaimExcelErrorRecord(long batchId, long userId, HSSFWorkbook wb);

	/**
	 * 
	 * <p>功能：生成理赔案件已完成的Excel表格</p>
	 * @param batchId 批次ID
	 * @param userId 用户ID
	 */
	HSSFWorkbook getClaimAccidentExportFullAll(long batchId, long userId, HSSFWorkbook wb, String fileName);

	/**
	 *
	 * <p>功能：批量授权</p>
	 */
	Timestamp authorizedBatchRecord(List<ClaimAccidentsInfo> accidents, User user, ClaimAcceptInfo acceptInfo, String remark);

}
