package com.calronix.ybt.claim.service;

import com.calronix.common.authrity.entity.User;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.until.interfaceEntity.OutTrackResponseJson;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutClaimInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutProblem;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutVeto;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutVetoResponse;

/**
 * Outsourcing operations; the D-numbered comments mark which interface each call uses, and D5 is
 * shared by three methods.
 */
public interface OutSourceService {

	  //审核or签收判定
    public  String judgeAuditOrSign(boolean isOutSource,ClaimAcceptInfo claimAcceptInfo,User loninfo,Boolean cycleTime,Long policyId,Long acceptCode) ;
    
    
    //外包时间校验
    public boolean  updateOutAfterValidate(Long policyID);
    
  //时间轴(时间轴复用类在外包中做更改判定)
    public void testJob();

    //归档且发起任务(第三方外出调查)推送给外包方----外部调用（接口编号：D7）
    String OutInterfaceD7(String batchBumber, String caseCode, String type, boolean isAllowance);



    //调用外部接口推送(接口编号：D4)
    public String  OutClaimAcceptInfo(OutClaimInfo claimInfo,String caseCode, String infoId,String isAudit) throws Exception;
    
    //新建问题件(接口编号：D5)
    public OutTrackResponseJson meProPush(OutProblem proInfo,String isAudit);
		
		//发起处理中(接口编号：D5)
    public OutTrackResponseJson outDeaPush(OutProblem proInfo,String remarks);
    
    //撤销问题件(接口编号：D5)
    public OutTrackResponseJson meConPush(OutProblem proInfo,String remarks);

    //全部撤销
		public OutVetoResponse outVetoAll(OutVeto infoVetoAll, String caseCode);
		
		 //外包推送案件信息
    public String pushClaimsData(String clmNo);
}
