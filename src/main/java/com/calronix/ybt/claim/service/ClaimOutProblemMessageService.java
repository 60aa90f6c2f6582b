/*
 * Problem-item message service that adds two lookups to the base operations, both filtered by an
 * untyped parameter map: one returns every match, the other returns a single row.
 */
package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimOutProblemMessage;

import java.util.List;
import java.util.Map;

public interface ClaimOutProblemMessageService extends BaseService<ClaimOutProblemMessage>{

	
	 //根据问题件Id查询外包方签收情况
    public List<ClaimOutProblemMessage> seachMessageInfo(Map<Object,Object> paraMap);
    
    //判断是否全部签收
    public ClaimOutProblemMessage seachMessageRownum(Map<Object,Object> paraMap);


}
