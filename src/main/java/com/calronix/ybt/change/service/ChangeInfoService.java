/*
 * Declares the change-record operations added to the generic BaseService for ChangeInfo: syncing a
 * change, uploading material files, checking preconditions before adding, removing or updating
 * persons, and looking up policies, staff change rows and states.
 */
package com.calronix.ybt.change.service;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.change.entity.ChangeInfo;
import com.calronix.ybt.change.entity.utils.Cs102;
import com.calronix.ybt.contract.entity.InsureInfo;

import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

public interface ChangeInfoService extends BaseService<ChangeInfo> {
	public ChangeInfo syncChnageInfo(ChangeInfo changeInfo); //同步变更保单
	
	/**
	 * The three upload methods share one parameter list, so a caller passes the file array with
	 * the change, custom, user and policy identifiers the same way for each.
	 */
	public void uploadSubFile(MultipartFile[] fileToUpload,Long changeId,Long customId,User userInfo, String policyCode); //上传减员材料
	
	public void uploadAddFile(MultipartFile[] fileToUpload,Long changeId,Long customId,User userInfo, String policyCode); //上传增员材料
	
	public void uploadUpdateFile(MultipartFile[] fileToUpload,Long changeId,Long customId,User userInfo, String policyCode); //上传变更材料
	
	public Boolean changeAddPersonValidate(Long insureId,Long changeId,Long qtzLogId,Long uploadId); //增员前置条件验证
	
	public Boolean changeSubPersonValidate(Long insureId,Long changeId,Long qtzLogId,Long uploadId); //减员前置条件验证
	
	public Boolean changeUpdatePersonValidate(Long insureId,Long changeId,Long qtzLogId,Long uploadId); //变更人员前置条件验证
	
	public InsureInfo findInfoByPolicyCode(String policyCode); //根据保单号查询保单信息
	
	public String getAuthorityByPolicyCode(String policyCode);//根据保单号查询是否有权限建立保全受理
	
	/**
	 * The keys read from the raw Map are set by the implementation.
	 */
	public List<Cs102> getStaffChangeInfo(Map params);//查询人员保全信息
	
	public int updateRealState(Map params);//修改个人的保全状态
	
	public void changeQureyClaimStatus(Long uploadId,Long changeId,Long insureInfoId);//包赔标志
}
