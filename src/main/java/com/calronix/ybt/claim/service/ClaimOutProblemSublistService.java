package com.calronix.ybt.claim.service;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimOutProblem;
import com.calronix.ybt.claim.entity.ClaimOutProblemMessage;
import com.calronix.ybt.claim.entity.ClaimOutProblemSublist;

import java.util.List;

/**
 * 问题件详情子表 Service接口类
 */
public interface ClaimOutProblemSublistService extends BaseService<ClaimOutProblemSublist>{

	/**
	 * 根据问题件Id修改问题件信息
	 */
	public void updateProDetaill(ClaimOutProblemSublist [] sublist,User claimLoginInfo);
	
	/**
	 * 根据事故批次号.查询
	 */
	 List<ClaimOutProblemSublist> searchSublistInfo(Long[] accidentsBasicIds);
	 
	 /**
	  * 根据问题件Id查询事故详情
	  */
	 List<ClaimOutProblemSublist> seachOutProblemId(long problemId);
	 
	 //修改问题件状态
	 public void upateState(Long[] accidentsBasicIds,ClaimOutProblem outProblem,List<ClaimOutProblemSublist> listCurrent,User claimLoginInfo,boolean isOrgAgain);
	 
	 
	 
	 //重新发送
	 void meProPush(Long[] accidentsBasicIds, ClaimOutProblem outProblem, List<ClaimOutProblemSublist> listCurrent,User claimLoginInfo);
	 
	 /**
	  * 外包方（处理）
	  */
	 public void outDeaPush(Long[] accidentsBasicIds, ClaimOutProblem outProblem, List<ClaimOutProblemSublist> listCurrent,User claimLoginInfo);
	 
	 //根据问题件Id查询信息
	 List<ClaimOutProblemMessage> queryOutProblemMessage(Long problemId);
	 
	 /**
	  * 根据id查询记录
	  */
	 ClaimOutProblemSublist getEntity(Long id);
	 
	 //根据问题件Id删除问题件明细
	 void deleteOutProblemById(long id);
}
