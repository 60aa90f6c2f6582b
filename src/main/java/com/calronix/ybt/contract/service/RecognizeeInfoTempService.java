package com.calronix.ybt.contract.service;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.CustomizationMain;
import com.calronix.ybt.basefeature.entity.FileUploadDetail;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.entity.PlanInfo;
import com.calronix.ybt.contract.entity.RecognizeeInfoTemp;
import com.calronix.ybt.httpclient.entity.TransResult;

import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.web.multipart.MultipartFile;

/**
 * Staging area for insured persons who are uploaded or entered before they are confirmed.
 */
public interface RecognizeeInfoTempService extends BaseService<RecognizeeInfoTemp>{

    /**
     * The paging and filter conditions travel inside the page object itself.
     */
    PageList<RecognizeeInfoTemp> getByConditionAndSendCode(PageList<RecognizeeInfoTemp> page);
    
	List<RecognizeeInfoTemp> queryTempListBySendCode(String sendCode);
	
	/**
	 * Deletes the staged rows for all given ids in one call.
	 */
	void batchDeleteByIds(List<Long> ids);

	/**
	 * Stores the uploaded files for a send code. The function type and the current user are passed
	 * along with them.
	 */
	void saveFile(MultipartFile[] files,String sendCode,Long customId,String functionType,User currentUser);

	PageList<FileUploadDetail> fileUploadProcessList(PageList<FileUploadDetail> page, String sendCode);
	
	PageList<FileUploadDetail> queryFileUploadList(PageList<FileUploadDetail> page, String sendCode);
	
	/**
	 * Returns a count of users for the given upload detail id. The return type is an int.
	 */
	int getDeleteEntryUser(long fileUploadDetailId);
	
	int getVetoUser(long fileUploadDetailId);
	
	String getAcceptVetoUserByBatchCode(String batchCode);
	
	/**
	 * Builds an Excel workbook of error records for one upload detail of one upload.
	 */
	HSSFWorkbook generatedExcelErrorRecord(long fileUploadDetailId,long fileUploadMainId);
	
	/**
	 * The claim counterpart of the error workbook.
	 */
	HSSFWorkbook generatedClaimExcelErrorRecord(long fileUploadDetailId,long fileUploadMainId);
	
	void deleteByUploadDetailId(Long uploadDetailId);
	
	/**
	 * Removes the staged rows of a claim upload. The claim accept info id is passed in by the caller.
	 */
	void deleteByUploadDetailIdForClaim(Long fileUploadDetailId, String batchCode, String processResult, Long claimAcceptInfoId);
	
	/**
	 * Groups staged persons into plans and returns a String result.
	 */
	String autoGrouping(InsureInfo insureInfo, Long qtzLogId);

	/**
	 * Validates the staged persons before they are grouped or given real names.
	 */
	Boolean recognizeerTempValidate(InsureInfo insureInfo, Long qtzLogId,Long uploadId);
	
	/**
	 * Job entry point for auto grouping. It takes an untyped payload and returns the outcome as a
	 * TransResult.
	 */
	TransResult autoGroupingJob(Object data);
	
	int staticInsurPlanNu(String sendCode, long insureId);

	/**
	 * Returns an int result for the real-name run on the staged persons of a send code.
	 */
	int recognizeerRealName(InsureInfo insureInfo, Long qtzLogId);

	RecognizeeInfoTemp insuredEntry(RecognizeeInfoTemp recognizeeInfoTemp, String sendCode);

	/**
	 * The list argument is a raw type.
	 */
	PlanInfo insuredRemove(RecognizeeInfoTemp recognizeeInfoTemp,String sendCode, List list);

	PageList<RecognizeeInfoTemp> getRecognizeerListBySendCode(PageList<RecognizeeInfoTemp> page, String sendCode,
			String planNumber, String isPlanList);

	/**
	 * Updates an entry that was made through insuredEntry.
	 */
	RecognizeeInfoTemp updateInsuredEntry(RecognizeeInfoTemp temp, String sendCode);
	
	/**
	 * 静态投保计划的
	 * @param sendCode
	 * @param insureId
	 * @return
	 */
	PlanInfo staticPepolePlanNu(String sendCode,long insureId);
	
	
	
	/**
	 * 通过文件id查询出基本信息
	 * @param id
	 * @return
	 */
	public CustomizationMain getCustomInfoByFileUploadDetailId(long id);
	
	/**
	 * 查询出来增减员的临时表的数据
	 * @param page
	 * @return
	 */
	PageList<RecognizeeInfoTemp> queryChangeTempListByPolicyId(PageList<RecognizeeInfoTemp> page);
	
	/**
	 * 更新临时清单信息
	 * @param insureInfoId
	 * @param changeId
	 * @param uploadId
	 */
	public void updateRecognizeeInfoTemp(long insureInfoId,String changeId ,long uploadId);
	
	/**
	 * 查出当前页的id号
	 */
	List<RecognizeeInfoTemp> getChangeIdBySendCode(Long sendCode);

	/**
	 * Builds a workbook of the full records. The batch code argument selects the output.
	 */
	HSSFWorkbook generatedExcelFullRecord(long fileUploadDetailId, long fileUploadMainId, String batchCode);
}
