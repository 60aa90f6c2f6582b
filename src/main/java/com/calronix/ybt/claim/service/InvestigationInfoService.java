/*
 * Investigation service that accepts new investigation tasks from claim calculation and syncs
 * reviewed cases back to the client. It also relays loss-assessment data to the research platform,
 * lists the provinces visible to a user and handles submitted investigation info. The
 * outward-facing calls answer with TransResult or ReturnInvestigation objects.
 * returnInvestigationInfo declares ParseException, so its callers must handle a checked parse
 * failure.
 */
package com.calronix.ybt.claim.service;

import com.calronix.common.authrity.entity.CompanyOrgan;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.InvestigationInfo;
import com.calronix.ybt.claim.until.interfaceEntity.InvestigationReview;
import com.calronix.ybt.claim.until.interfaceEntity.ReturnInspectInfo;
import com.calronix.ybt.claim.until.interfaceEntity.ReturnInvestigation;
import com.calronix.ybt.httpclient.entity.TransResult;

import java.text.ParseException;
import java.util.List;

/**
 * InvestigationInfoService 调查信息 Service接口类.
 */
public interface InvestigationInfoService extends BaseService<InvestigationInfo>{


	//理赔计调用，新增调查任务信息
	public ReturnInvestigation claimInvestigationInfo(InvestigationInfo  investigationInfo);
	
	
	//案件审核后，跟客户端同步的信息
	public TransResult investigationReview(InvestigationReview investigationInfo);
	
	
	//调查登搜接口,登搜返回后传递核损信息返回调研平台
	public TransResult returnInvestigationInfo(ReturnInspectInfo returnInspectInfo)throws ParseException;
	
	//查询所有的省份(客户归属公司)
    public List<CompanyOrgan> findProvince(User user);
	
    //提交调查信息带联系人信息做操作
    public void showInvestigationInfo(Long id, User user);
	
	public InvestigationInfo submitInfo(InvestigationInfo  investigationInfo, User user);

}
