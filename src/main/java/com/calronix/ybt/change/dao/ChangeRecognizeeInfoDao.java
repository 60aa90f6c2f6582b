package com.calronix.ybt.change.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.change.entity.ChangeRecognizeeInfo;
import com.calronix.ybt.contract.entity.RecognizeeInfoTemp;

import java.util.List;
import java.util.Map;

/**
 * 变更被保人维护Dao
 * 
 */
public interface ChangeRecognizeeInfoDao extends BaseDao<ChangeRecognizeeInfo> {

	/**
	 * 判断在职标志是由在职变离职还是默认不存在
	 * @param insuredId 被保险人ID
	 */
	int judgeInsuredrealized(String insuredId);

	/**
	 * 通过变更申请id查询List<ChangeRecognizeeInfo>
	 * @param changeId 变更申请id
	 * @return List<ChangeRecognizeeInfo> 变更被保人记录
	 */
	List<ChangeRecognizeeInfo> queryListByChangeId(String changeId);
	
	/**
	 * 将变更申请的操作状态设置为4（撤销）
	 * @param changeRecognizeeInfo
	 */
	void updateUndoType(ChangeRecognizeeInfo changeRecognizeeInfo);
	
	/**
	 * 撤销新增类型数据
	 * @param id 变更被保人id
	 */
	void undoAdd(Long id);
	
	/**
	 * 撤销修改类型数据
	 * @param id 变更被保人id
	 */
	void undoUpdate(Long id);
	
	/**
	 * 撤销删除类型数据
	 * @param id 变更被保人id
	 */
	void undoDelete(Long id);
	
	/**
	 * 根据录入方式获取变更被保人
	 * @param recognizeeInfoTemp
	 * @return
	 */
	List<ChangeRecognizeeInfo> queryRecognizeeInfoTempByUpdate(RecognizeeInfoTemp recognizeeInfoTemp);
	
	/**
	 * 修改变更申请中错误记录
	 * @param changeRecognizeeInfo
	 */
	void updateTempErrorNum(ChangeRecognizeeInfo changeRecognizeeInfo);
	
	/**
	 * update上传明细表  上传总记录数
	 * @param recognizeeInfoTemp
	 */
	public void updateUploadDetailRecordCount(RecognizeeInfoTemp recognizeeInfoTemp);
	
	/**
	 * update上传明细表  处理结果
	 * @param uploadDetailId
	 */
	public void updateUploadDetailProcessResult(Long uploadDetailId);
	
	/**
	 * 获取减员暂存表
	 * @param param
	 * @return
	 */
    List<ChangeRecognizeeInfo> getTempReduce(Map<String, Object> param);


}
