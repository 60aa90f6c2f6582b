/*
 * Outsourcing service for the exchanges with the external party. It decides between audit and
 * sign-off for an accepted claim and checks outsourcing time limits. It also sends cases, problem
 * items, cancellations and archive tasks through the numbered interfaces D4, D5 and D7. The
 * create, process and cancel calls for problem items all take an OutProblem payload plus a
 * transCode. OutClaimAcceptInfo declares a checked Exception that its callers must handle.
 */
package com.calronix.ybt.claim.service;

import com.calronix.common.authrity.entity.User;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.until.interfaceEntity.OutTrackResponseJson;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutClaimInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutProblem;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutVeto;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutVetoResponse;

public interface OutSourceService {

	  //审核or签收判定
    public  String judgeAuditOrSign(boolean isSign,ClaimAcceptInfo claimAcceptInfo,User loninfo,Boolean bl,Long detailId,Long logId) ;
    
    
    //外包时间校验
    public boolean  updateOutAfterValidate(Long acceptId);
    
  //时间轴(时间轴复用类在外包中做更改判定)
    public void testJob();

    //归档且发起任务(第三方外出调查)推送给外包方----外部调用（接口编号：D7）
    String OutInterfaceD7(String batchCode, String transType, String info, boolean done);



    //调用外部接口推送(接口编号：D4)
    public String  OutClaimAcceptInfo(OutClaimInfo claimInfo,String typeCode, String policyCode,String outCode) throws Exception;
    
    //新建问题件(接口编号：D5)
    public OutTrackResponseJson meProPush(OutProblem proInfo,String transCode);
		
		//发起处理中(接口编号：D5)
    public OutTrackResponseJson outDeaPush(OutProblem proInfo,String transCode);
    
    //撤销问题件(接口编号：D5)
    public OutTrackResponseJson meConPush(OutProblem proInfo,String transCode);

    //全部撤销
		public OutVetoResponse outVetoAll(OutVeto infoVetoAll, String transType);
		
		 //外包推送案件信息
    public String pushClaimsData(String requestJson);
}
