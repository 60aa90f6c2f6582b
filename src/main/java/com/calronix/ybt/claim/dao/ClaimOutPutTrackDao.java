/*
 * Records and reads tracking entries for claims sent outward. It supports a paged listing,
 * creation, lookups by super id or serial number, and entity-based lookups named for update.
 * updateTrackMsg changes the acceptance state once filing to the TPA succeeds, and
 * queryTrackMsgForYbt serves outside callers.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.claim.entity.ClaimOutPutTrack;

import java.util.List;

public interface  ClaimOutPutTrackDao extends BaseDao<ClaimOutPutTrack> {

    List<ClaimOutPutTrack> queryClaimOutPutTrack(PageList<ClaimOutPutTrack> page);

    int create(ClaimOutPutTrack claimTrack);

    ClaimOutPutTrack queryCOPTrackMsg(String superId);

    ClaimOutPutTrack queryCOPTrackMsgBySerialNumber(String serialNumber);

    /**
     * This lookup and queryAcceptMsgForUpdate both take the track entity itself as the query
     * argument and return a single record.
     */
    ClaimOutPutTrack queryTrackMsgForUpdate(ClaimOutPutTrack claimOutPutTrack);

    ClaimOutPutTrack queryAcceptMsgForUpdate(ClaimOutPutTrack claimOutPutTrack);

    /**
     * @Title: updateTrackMsg
     * @Description:clamis备案的到tpa成功后更改acceptState字段
     * @param: @param outPutTrack
     * @return: void
     */
    void updateTrackMsg(ClaimOutPutTrack outPutTrack);

    /**
     * @Title: queryTrackMsgForYbt
     * @Description: 给他人提供的接口
     * @param: @param claimOutPutTrack
     * @return: ClaimOutPutTrack
     */
    ClaimOutPutTrack queryTrackMsgForYbt(ClaimOutPutTrack claimOutPutTrack);


}
