package com.calronix.ybt.contract.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.change.entity.ChangeRecognizeeInfo;
import com.calronix.ybt.contract.entity.PlanInfo;
import com.calronix.ybt.contract.entity.RecognizeeInfoTemp;

import java.util.List;
import java.util.Map;

/**
 * 被保险人信息表(临时)DAO类
 */
public interface RecognizeeInfoTempDao extends BaseDao<RecognizeeInfoTemp> {

    /**
     * Paged temp-record query that is also filtered by send code.
     */
    public List<RecognizeeInfoTemp>  getByConditionAndSendCode(PageList<RecognizeeInfoTemp> pageList);

    /**
     * Deletes the temp rows created by one upload detail.
     */
    public void deleteByUploadDetailId(Long uploadDetailId);

    /**
     * The PlanInfo argument supplies the send code filter.
     */
    List<PlanInfo> getPlanInfosBysendCode(PlanInfo planInfo);

    /**
     * The upload detail id is a primitive long here, while getRegInfosCount takes a String send code.
     */
    int getDeleteEntryUser(long fileUploadDetailId);

    int getRegInfosCount(String sendCode);

    /**
     * Returns the number of rows whose person state was updated for the batch.
     */
    int updatePersonState(long fileUploadMainId);

    /**
     * Moves temp recognizee data into the official table for the insure id.
     * deleteTempRecoDataByInsureId clears the temp side afterwards.
     */
    void MigRecoDataFromTempToOff(long insureId);

    /**
     * Map keys must match what the mapping reads for the holder and validation dates.
     */
    void updateHolderAndValidateDate(Map<String,Object> params);

    void deleteTempRecoDataByInsureId(long insureId);

    /**
     * Deletes all the given ids in one call. An empty list leaves nothing to delete.
     */
    void batchDeleteByIds(List<Long> ids);

    List<RecognizeeInfoTemp> queryTempListBySendCode(String sendCode);

    /**
     * The change id is passed as a String.
     */
    List<RecognizeeInfoTemp> queryTempListByChangId(String changeId);

    /**
     * Recomputes the people count for the upload detail id and returns an int result.
     */
    int updatePepoleCount(long fileUploadDetailId);
    /**
     * The Map must carry the plan number and any scoping keys the mapping expects.
     */
    public void delByPlanNumber(Map<String,Object> params);

    /**
     * Returns a long value looked up from the file upload detail id.
     */
    public long getCustomInfoByFileUploadDetailId(long fileUploadId);
    /**
     * 变更  复制正式表的变更被保人相关信息到临时表
     */
    public void copyChangeRecognizeeInfoToTemp(ChangeRecognizeeInfo changeRecognizeeInfo);
    /**
     * 根据保单方案号获取变更被保人列表
     * @param pageList
     * @return
     */
    public List<RecognizeeInfoTemp> queryChangeTempListByPolicyId(PageList<RecognizeeInfoTemp> pageList);

    /**
     * 根据id查询临时表记录
     * @param ids
     */
    public List<RecognizeeInfoTemp> queryTempByIds(List<Long> ids);
    /**
     * 根据id数组修改临时表的使用标志
     * @param ids
     */
    public void updateTempByIds(List<Long> ids);
    /**
     * 复制临时表到变更临时表
     *@param changeId
     */
    public void copyTempRecognizeeInfoToChange(long changeId);
    /**
     * 复制变更临时区的信息到镜像区
     *@param recoId
     */
    public void copyMirRecognizeeInfo(long recoId);
    
    /**
     * 复制当前正式区到变更临时区
     * @param changeId
     */
    public void copyRecognizeeInfoToChange(long changeId);
    
    /**
     * 复制已收获生效的去后区到变更临时区
     * @param changeId
     */
    public void copyOldRecognizeeInfoToChange(long changeId);
    /**
     * 变更正式区的生效状态，有效变可用
     * @param recoId
     */
    public void updateRecognizeeInfoByChangeId(long recoId);

    /**
     * Keyed by recognizee id, like updateRecognizeeInfoByChangeId above.
     */
    public void updateRecognizeeInfoByTemp(long recoId);

    /**
	  * 删除变更表中的临时信息
	  */
    public void delChangeInfo(long changeId);

    /**
     * 根据ids批量修改标志位
     * @param ids
     */
	void batchUpdateByIds(List<Long> ids);
	/**
	 * The Map carries both the insure id and the change id used as filters.
	 */
	public List<RecognizeeInfoTemp> queryTempByinsureIdAndChangeId(Map<String, Object> params);
	
	/**
	 * Which fields are updated is decided by the keys present in the Map.
	 */
	public void updateTemp(Map<String, Object> params);
	
	 /**
     * 变更生效状态为已接收时，复制去后区被保人信息到变更临时区
     * @param params
     */
    public void copyOldRecognizeeToChange(Map<String, Object> params);
    
    /**
     * 根据uploadId删除临时数据
     * @param uploadId
     */
    void deleteByUploadDetailIdForClaim(Long uploadId);
    /**
     * 根据uploadId删除临时数据
     * @param uploadId
     */
    void deleteByUploadDetailIdForClaimFeeClass(Long uploadId);
    /**
     * 根据uploadId删除临时数据
     * @param uploadId
     */
    void deleteByUploadDetailIdForClaimFeeInfo(Long uploadId);
    /**
     * 根据uploadId删除临时数据
     * @param uploadId
     */
    void deleteByUploadDetailIdForClaimFeeClassOfPub(Long uploadId);
    /**
     * 根据uploadId删除临时数据(医院表)
     * @param uploadId
     */
    void deleteByUploadDetailIdForClaimFeeInfoOfPub(Long uploadId);
    
    /**
     * 根据uploadId 删除医院表的数据
     * @param uploadId
     */
    void deleteForClaimBillInfoOfPub(Long uploadId);
    
    /**
     * 根据uploadId删除临时数据(意外表)
     * @param uploadId
     */
    void deleteForClaimAccidentsInfoOfPub(Long uploadId);
    
    /**
     * @param params
     * 修改医院表中诊断代码对应的账单单证号
     */
    void updateAccidentsInfoBillNum(Map<String,Object> params);
    
    /**
     * @param params
     * 修改医院表中诊断代码对应的账单申报金额
     */
    void updateAccidentsInfoDeclaredAmount(Map<String,Object> params);
    
    /**
     *@param params
     * 更新被保人表中获取医院表对应的treatmentType
     */
    void updateAccidentsInfoDeclaredAmountLiabId(Map<String,Object> params);

    /**
     * 根据批次号查询所有的changeId
     * @param sendCode
     * @return
     */
    List<RecognizeeInfoTemp> getChangeIdBySendCode(Long sendCode);

    /**
     * 根据fileUploadDetailId，查询被保人是否配置一票否决规则
     * @param fileUploadDetailId
     * @return
     */
    int getVetoUser(long fileUploadDetailId);

    /**
     * 根据批次号batchCode查询录入人的一票否决
     * @param batchCode
     * @return
     */
    String getAcceptVetoUserByBatchCode(String batchCode);
    
}
