/*
 * Turns a sublicense synchronization request into database writes and records the outcome on a
 * QueryMessage. insert first refuses a request whose transaction GUID already has IssueTrans rows,
 * then walks the request's AuthInfo entries. Business type 1 creates an IssueTrans, an AuthInfo
 * with status 1 and the auth-to-group links; any other type creates an IssueTrans and updates the
 * AuthInfo to status 2. A failed check marks the QueryMessage "N", saves it through
 * QueryMessageService and returns a TransResult with an error code, while each processed entry
 * marks it "Y". The two static checkers validate date text against strict patterns.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.claim.dao.AuthInfoDao;
import com.calronix.ybt.claim.dao.IssueTransDao;
import com.calronix.ybt.claim.entity.AuthInfo;
import com.calronix.ybt.claim.entity.IssueTrans;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.ClaimSublicenseMessageService;
import com.calronix.ybt.claim.service.IssueTransService;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.explainfile.dao.ExplainFileDao;
import com.calronix.ybt.httpclient.entity.TXLifeAuthInfo;
import com.calronix.ybt.httpclient.entity.TransResult;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("claimSublicenseMessageService")
public class ClaimSublicenseMessageServiceImpl implements ClaimSublicenseMessageService {
	private Log LOG = LogFactory.getLog(ClaimSublicenseMessageServiceImpl.class);

	@Autowired(required = true)
	private AuthInfoDao dao;
	
	@Autowired(required = true)
	private ExplainFileDao explainFileDao;
	
	@Autowired(required = true)
	private IssueTransDao issueTransDao;
	
	@Autowired(required = true)
	private QueryMessageService queryMessageService;
	
	@Autowired(required = true)
	private IssueTransService issueTransService;
	
	/**
	 * Returns the entity unchanged and writes nothing; the debug message is the only effect.
	 */
	@Override
	public AuthInfo add(AuthInfo entity) {
		if(LOG.isDebugEnabled()){
			LOG.debug("经过原方法");
		}
		return entity;
	}

	/**
	 * This method and the next three are empty: update, findByPrimaryKey and getByCondition return
	 * null, and remove does nothing.
	 */
	@Override
	public AuthInfo update(AuthInfo entity) {
		return null;
	}

	@Override
	public void remove(AuthInfo entity) {
		
	}

	@Override
	public AuthInfo findByPrimaryKey(long id) {
		return null;
	}

	@Override
	public PageList<AuthInfo> getByCondition(PageList<AuthInfo> pageList) {
		return null;
	}

	/**
	 * The caller must pass a TXLifeAuthInfo as obj, or the cast throws ClassCastException. The
	 * result starts as code "000" and is changed only on a refusal, so a request with an empty
	 * entry list returns "000" without any DAO write and without saving the QueryMessage.
	 */
	@Override
	public TransResult insert(Object obj,QueryMessage queryMessage) {
		TransResult transResult = TransResult.build("000", "恭喜您，处理成功！");
		String errorMsg = "";
		TXLifeAuthInfo authRequest = (TXLifeAuthInfo)obj;
		IssueTrans issueTrans = new IssueTrans();
		queryMessage.setKeyMessage(authRequest.getTxaLifeRequest().getTransRefGUID());
		queryMessage.setMessageType("C80000032");
		// Counts the IssueTrans rows already stored under this GUID. Each processed entry creates
		// one, so a GUID seen before gives a non-zero count and the request is refused with code
		// "006".
		long count = issueTransService.selectByCorrelationId(authRequest.getTxaLifeRequest().getTransRefGUID());
		if(count != 0){
			queryMessage.setState("N");
			queryMessage.setErrorMessage("不能重复发送请求！");
			queryMessage.setModifyDate(new java.sql.Timestamp(System.currentTimeMillis()));
			queryMessageService.update(queryMessage);
			errorMsg = "重复发送请求！";
			transResult.setResultCode("006");
			transResult.setResultInfo(errorMsg);
			return transResult;
		}
		AuthInfo authInfo = new AuthInfo();
        List<List<Object>> smb = null;
        AuthInfo oldAuthInfo = null;
		// Entries are handled in order and a refusal returns at once, so entries before the
		// failing one have already been passed to the DAOs when the error code comes back.
		for(int i = 0;i<authRequest.getTxaLifeRequest().getAuthInfo().size();i++){
			oldAuthInfo = authRequest.getTxaLifeRequest().getAuthInfo().get(i);
			// An empty auth ID, or an empty or null GUID, gives code "001". A null auth ID does
			// not equal "" and passes this check.
			if("".equals(oldAuthInfo.getAuthId())||"".equals(authRequest.getTxaLifeRequest().getTransRefGUID()) || authRequest.getTxaLifeRequest().getTransRefGUID() == null ){
				queryMessage.setState("N");
				queryMessage.setErrorMessage("授权ID和交易流水号不能为空");
				queryMessage.setModifyDate(new java.sql.Timestamp(System.currentTimeMillis()));
				queryMessageService.update(queryMessage);
				errorMsg = "不能为空";
				transResult.setResultCode("001");
				transResult.setResultInfo(errorMsg);
				return transResult;
			}
			// Each of the four dates is turned to text and must parse with the yyyy-MM-dd pattern,
			// or the code is "004". A null date throws NullPointerException on toString before any
			// check runs.
			if(!isValidDate(oldAuthInfo.getAuthStartDate().toString())||!isValidDate(oldAuthInfo.getAuthEndDate().toString())||!isValidDate(oldAuthInfo.getInsertTime().toString())||!isValidDate(oldAuthInfo.getUpdateTime().toString())){
				queryMessage.setState("N");
				queryMessage.setErrorMessage("时间格式不正确");
				queryMessage.setModifyDate(new java.sql.Timestamp(System.currentTimeMillis()));
				queryMessageService.update(queryMessage);
				errorMsg = "时间格式不正确";
				transResult.setResultCode("004");
				transResult.setResultInfo(errorMsg);
				return transResult;
			}

			//授权
			if(oldAuthInfo.getBusinessType() == 1){
				LOG.debug("转授权信息同步接口新增开始！");
				Date sysDate = new Date();
				// Issue way 1 marks the IssueTrans row as a grant; the revocation branch writes 2.
				Long issueWay = 1L;
				issueTrans.setIssueWay(issueWay);
				issueTrans.setTransRefGuid(authRequest.getTxaLifeRequest().getTransRefGUID());
				issueTrans.setInsertTime(sysDate);
				issueTrans.setUpdateTime(sysDate);
				issueTransDao.create(issueTrans);
				authInfo.setAuthId(oldAuthInfo.getAuthId());
				authInfo.setAuthFrom(oldAuthInfo.getAuthFrom());
				authInfo.setAuthTo(oldAuthInfo.getAuthTo());
				authInfo.setAuthStartDate(oldAuthInfo.getAuthStartDate());
				authInfo.setAuthEndDate(oldAuthInfo.getAuthEndDate());
				authInfo.setAuthStatus(1L);
				authInfo.setInsertTime(oldAuthInfo.getInsertTime());
				authInfo.setUpdateTime(oldAuthInfo.getUpdateTime());
				authInfo.setCancleId(oldAuthInfo.getCancleId());
				authInfo.setCancelTime(oldAuthInfo.getCancelTime());
				// A grant inserts a new AuthInfo with status 1 and copies the cancel fields as
				// received.
				dao.create(authInfo);
				// A fresh list per entry means each batch holds only this entry's group pairs.
				smb = new ArrayList<List<Object>>();
				for(int j =0;j<oldAuthInfo.getAuthUserGroupInfo().size();j++){
					// 将处理数据加入集合
					List entybChaim = new ArrayList();
					// Each row is the pair (auth ID as Long, group ID), matching the two
					// placeholders of both SQL statements. For auth ID "42" with groups A and B
					// the batch is [[42, A], [42, B]]. An auth ID that is not numeric throws
					// NumberFormatException here.
					entybChaim.add(Long.valueOf(oldAuthInfo.getAuthId()));
					entybChaim.add(oldAuthInfo.getAuthUserGroupInfo().get(j).getGroupId());
					smb.add(entybChaim);
				}
				
				// 批量
				// 1. 删除已有相同授权ID和组ID的数据
				explainFileDao.insertBatch(smb, "delete t_auth_user_group where auth_id=? and group_id=?");
				// 2.  处理完成的数据集合进行保存
				explainFileDao.insertBatch(smb, "insert into t_auth_user_group (AUTH_ID,GROUP_ID) VALUES (?,?)");
				// Success is recorded after each grant entry, so a request with several entries
				// saves the QueryMessage once per entry.
				queryMessage.setState("Y");
				queryMessage.setModifyDate(new java.sql.Timestamp(System.currentTimeMillis()));
				queryMessageService.update(queryMessage);
				LOG.debug("转授权信息同步接口新增结束！");
		    //授权撤销
			}else{
				LOG.debug("转授权信息同步接口撤销开始！");
				Date sysDate = new Date();
				Long issueWay = 2L;
				issueTrans.setIssueWay(issueWay);
				issueTrans.setTransRefGuid(authRequest.getTxaLifeRequest().getTransRefGUID());
				issueTrans.setInsertTime(sysDate);
				issueTrans.setUpdateTime(sysDate);
				// Revocation also requires update time and cancel time to carry a time of day,
				// checked with yyyy-MM-dd HH:mm:ss.
				if(!isValidUpdateDate(oldAuthInfo.getUpdateTime().toString())||!isValidUpdateDate(oldAuthInfo.getCancelTime().toString())){
					queryMessage.setState("N");
					queryMessage.setErrorMessage("时间格式不正确");
					queryMessage.setModifyDate(new java.sql.Timestamp(System.currentTimeMillis()));
					queryMessageService.update(queryMessage);
					errorMsg = "时间格式不正确";
					transResult.setResultCode("004");
					transResult.setResultInfo(errorMsg);
					return transResult;
				}
				// The IssueTrans is created after the time check, as in the grant path, so a
				// refused revocation can be sent again under the same GUID.
				issueTransDao.create(issueTrans);
				authInfo.setAuthId(oldAuthInfo.getAuthId());
				authInfo.setAuthFrom(oldAuthInfo.getAuthFrom());
				authInfo.setAuthTo(oldAuthInfo.getAuthTo());
				authInfo.setAuthStartDate(oldAuthInfo.getAuthStartDate());
				authInfo.setAuthEndDate(oldAuthInfo.getAuthEndDate());
				authInfo.setAuthStatus(2L);
				authInfo.setUpdateTime(oldAuthInfo.getUpdateTime());
				authInfo.setInsertTime(oldAuthInfo.getInsertTime());
				authInfo.setCancelTime(oldAuthInfo.getCancelTime());
				// Revocation updates the existing AuthInfo to status 2 instead of creating one. It
				// does not copy the cancel ID and leaves the group links untouched.
				dao.update(authInfo);
				queryMessage.setState("Y");
				queryMessage.setModifyDate(new java.sql.Timestamp(System.currentTimeMillis()));
				queryMessageService.update(queryMessage);
				LOG.debug("转授权信息同步接口撤销结束！");
			}
		 }
		if(LOG.isDebugEnabled()){
			LOG.debug("信息同步成功");
		}
		return transResult;
	}
	
	/**
	 * Returns true when the text parses as yyyy-MM-dd with lenient parsing off, so a day 30 in
	 * February or a month 13 is refused. DateFormat.parse(String) reads from the start and may
	 * stop before the end, so text followed by a time of day is also accepted.
	 */
	public static boolean isValidDate(String dateText) { 
        boolean convertSuccess = true;
        Date date = null;
        // 指定日期格式
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            format.setLenient(false);
            date = format.parse(dateText);
        } catch (ParseException e) {
            // 抛出ParseException就说明格式不对
            convertSuccess = false;
        } 
        return convertSuccess;
    } 
	
	public static boolean isValidUpdateDate(String dateText) { 
        boolean convertSuccess = true;
        Date date = null;
        // 指定日期格式
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            format.setLenient(false);
            date = format.parse(dateText);
        } catch (ParseException e) {
            // 抛出ParseException就说明格式不对
            convertSuccess = false;
        } 
        return convertSuccess;
    } 
}
