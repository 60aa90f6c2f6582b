package com.calronix.ybt.claim.service;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimOutProblem;
import com.calronix.ybt.claim.entity.ClaimOutProblemSublist;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutProblem;

import java.sql.Timestamp;

import javax.servlet.http.HttpServletRequest;

/**
 * 问题件详情 Service接口类
 */
public interface ClaimOutProblemService  extends BaseService<ClaimOutProblem>{

		//修改问题件状态
	    int updateState(Long id);
		
	    //修改单个问题件详情
	    void updateDealInfo(ClaimOutProblem claimOutProblem);

	    //批量新增问题件
		boolean insertProBatch(OutProblem outProblem);
		
		//批量修改问题件
		boolean updateProBatch(OutProblem outProblem);
		
		//批量撤消问题件
		boolean confirmProBatch(OutProblem outProblem);
		
		//根据问题件Id和问题件批次号查询问题件明细
	    ClaimOutProblem queryClaimOutProblemList(long problemId,String querySql);
		
	    //根据受理Id查询公司名称
	    String queryCompanyName(ClaimOutProblem claimOutProblem);
	    
	    //根据批次号查询批次详情
	    ClaimOutProblem queryBatchCode(ClaimOutProblem cop);
	    
	    //根据问题件批次号查询事故信息
	    PageList<ClaimOutProblemSublist> queryOutProAccidentsMsg(PageList<ClaimOutProblemSublist>  page);
	    
	    //修改新信息、回执信息
	    void updatePushAgainMsg(ClaimOutProblem claimOutProblem);
	    
	    /**
	     * 根据id获取问题件信息
	     * @description
	     * @param id
	     * @return
	     * @return: ClaimOutProblem
	     */
	    ClaimOutProblem getEntity(Long id);
	    
	    /**
	         * 条件查询整个问题件
	     * @description
	     * @param page
	     * @return
	     * @return: PageList<ClaimOutProblem>
	     */
	    public PageList<ClaimOutProblem> getByConditionStar(PageList<ClaimOutProblem> page);
	    
	    /**
	     * 修改or新增事故信息以及初始化问题明细信息
	     *@description
	     * @param user 当前登录用户
	     * @param sublists 问题件信息所包含的事故List
	     * @param problem 问题件entity
	     * @param curTime 当前时间
	     * @return: com.calronix.ybt.claim.entity.ClaimOutProblemSublist
	     */
	    public ClaimOutProblemSublist  editAccidents(User user, ClaimOutProblemSublist[] sublists, ClaimOutProblem problem, Timestamp curTime);
	    
	    /**
	     * 新增问题件详情
	     * @description
	     * @param user
	     * @param problem
	     * @param sublists
	     * @return: void
	     */
		public void sublistAdd(User user,ClaimOutProblem problem,ClaimOutProblemSublist []sublists);
		
		
		/**
		 * 新增问题件
		 *
		 * @param request
		 * @param problem
		 * @param updated
		 * @return Object    返回类型
		 */
		public Object problemStart(HttpServletRequest request,ClaimOutProblem problem,String updated); 
		
		/**
		 * 
		 * @description( 行内-新增问题件)
		 *
		 * @param request 请求
		 * @param problem 问题件
		 * @param sublistJossn 问题件详情
		 * @return java.lang.Object
		 */
		Object newProblem(HttpServletRequest request,ClaimOutProblem problem,String sublistJossn); 
		
		/**
		 * 
		 * @description 行内问题件批次发送前--进行修改操作
		 *
		 * @param request 请求
		 * @param problem 问题件
		 * @param problemId 问题件主键Id
		 * @param sublistJossn 问题件详情
		 * @return java.lang.Object
		 */
		 Object beforeSendUpdate(HttpServletRequest request,ClaimOutProblem problem,Long problemId,String sublistJossn);
		
		 /**
		  * Overloaded with the sublist version below, so the argument's static type picks which
		  * lookup runs.
		  */
		 ClaimAccidentsInfo getAccidentsInfo(ClaimAccidentsInfo accidentsInfo);
		 
		 /**
		  * Same method name as the ClaimAccidentsInfo lookup; passing a ClaimOutProblemSublist
		  * reference selects this overload.
		  */
		 ClaimOutProblemSublist getAccidentsInfo(ClaimOutProblemSublist accidentsInfo);
}
