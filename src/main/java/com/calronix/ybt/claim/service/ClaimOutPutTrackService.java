package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimOutPutTrack;

/**
 * ClaimOutPutTrackService 理赔给第三方发送跟踪 Service接口类.
 */
public interface ClaimOutPutTrackService  extends BaseService<ClaimOutPutTrack> {
    
    
    /**
     * 批量处理查询
     *
     * @param page
     * @return
     */
    public PageList<ClaimOutPutTrack> queryClaimOutPutTrack(PageList<ClaimOutPutTrack> page);
    
    /**
     * *************************add******************************
     **/

    public void addCaseTrack(String batchCode,String receivingUnitNumber,String policyCode,String trackState);
		/**
		 * Unlike addCaseTrack, this also takes a failReason, so
		 * the two are not interchangeable.
		 */
		public void addTrackMsg(String batchCode,String receivingUnitNumber,String policyCode,String trackState,String failReason);
    
    
}
