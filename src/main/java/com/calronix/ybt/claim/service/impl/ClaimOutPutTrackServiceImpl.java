/*
 * Records claim output track entries, a state history per batch or policy, through
 * ClaimOutPutTrackDao, and reads ClaimAcceptInfoDao to choose which existing entry to compare
 * against. addCaseTrack and addTrackMsg both build a new track stamped with the current time and
 * look for an existing matching track. If that track has the same state, only its create date is
 * refreshed; otherwise the new track is inserted. addCaseTrack picks the lookup by whether the
 * batch's accept info has an out-source value, while addTrackMsg always uses the policy-level
 * lookup and also carries a fail reason. add starts the data version at 1, and
 * queryClaimOutPutTrack fills the caller's PageList in place.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimOutPutTrackDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimOutPutTrack;
import com.calronix.ybt.claim.service.ClaimOutPutTrackService;

import java.sql.Timestamp;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("claimOutPutTrackService")
public class ClaimOutPutTrackServiceImpl implements ClaimOutPutTrackService {
    private Log LOG = LogFactory.getLog(ClaimOutPutTrackServiceImpl.class);

    @Autowired(required = true)
    private ClaimOutPutTrackDao claimOutPutTrackDao;

    @Autowired(required = true)
    private ClaimAcceptInfoDao claimAcceptInfoDao;
   

    @Override
    public ClaimOutPutTrack add(ClaimOutPutTrack entity) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("开始添加");
        }
        // New tracks start at data version 1.
        entity.setDataVersion(new Long(1));
        Integer.valueOf(claimOutPutTrackDao.create(entity));
        if (LOG.isDebugEnabled()) {
            LOG.debug("添加成功");
        }
        return entity;
    }

    @Override
    public ClaimOutPutTrack update(ClaimOutPutTrack entity) {
        return null;
    }

    @Override
    public void remove(ClaimOutPutTrack entity) {

    }

    @Override
    public ClaimOutPutTrack findByPrimaryKey(long id) {
        return null;
    }

    @Override
    public PageList<ClaimOutPutTrack> getByCondition(PageList<ClaimOutPutTrack> pageList) {
        return null;
    }

    @Override
    public PageList<ClaimOutPutTrack> queryClaimOutPutTrack(PageList<ClaimOutPutTrack> pageList) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
        }
        List<ClaimOutPutTrack> record = claimOutPutTrackDao.queryClaimOutPutTrack(pageList);
        pageList.setItems(record);
        if (LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
        return pageList;
    }

    @Override
    public void addCaseTrack(String batchCode, String receivingUnitNumber,
            String policyCode, String trackState) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("添加业务轨迹信息,批次号: ").append(batchCode).toString());
        }
        // The accept info found for batchCode decides below which lookup is used.
        ClaimAcceptInfo claimAcceptInfo = claimAcceptInfoDao.getBatchCode(batchCode);
        Timestamp timestamp=new Timestamp(System.currentTimeMillis());
        ClaimOutPutTrack track = new ClaimOutPutTrack();
        // The literal text "null", not a null reference, marks a missing receiving unit number,
        // and in that case the serial number stays unset. The argument itself must be non-null for
        // this call.
        if(!receivingUnitNumber.equals("null")) {
            track.setSerialNumber(receivingUnitNumber);
        }
        track.setPolicyCode(policyCode);
        track.setBatchCode(batchCode);
        track.setState(trackState);
        track.setCreateDate(timestamp);
        ClaimOutPutTrack putTrack = null;
        // A non-null out-source means an outsourced case, matched at policy level; otherwise the
        // bank-insurance track is matched at batch level.
        if (claimAcceptInfo.getOutSource()!=null) {
            putTrack = claimOutPutTrackDao.queryTrackMsgForUpdate(track);//外包事件轨迹（保单级）
        } else {
            putTrack = claimOutPutTrackDao.queryTrackMsgForYbt(track); //银保通轨迹（批次级）
        }
        // Only a found track in the same state is refreshed. For example, an existing track in
        // state A plus a new call with state A just moves its create date to now, while a call
        // with state B inserts a new row.
        if(null != putTrack && trackState.equals(putTrack.getState())){
            putTrack.setCreateDate(timestamp);
            claimOutPutTrackDao.updateTrackMsg(putTrack);
        }else{
            claimOutPutTrackDao.create(track);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("添加业务轨迹信息结束！");
        }
    }

    @Override
    public void addTrackMsg(String batchCode, String receivingUnitNumber,
            String policyCode, String trackState,String failReason) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("添加业务轨迹信息,批次号: ").append(batchCode).toString());
        }
        Timestamp timestamp=new Timestamp(System.currentTimeMillis());
        ClaimOutPutTrack track = new ClaimOutPutTrack();
        // Same "null" text rule as in addCaseTrack.
        if(!receivingUnitNumber.equals("null")) {
            track.setSerialNumber(receivingUnitNumber);
        }
        track.setPolicyCode(policyCode);
        track.setBatchCode(batchCode);
        track.setState(trackState);
        track.setCreateDate(timestamp);
        track.setHandFailReason(failReason);
        // Unlike addCaseTrack, the lookup here is always the policy-level query. When the state
        // matches, only the date is updated, so failReason is not written to the existing track.
        ClaimOutPutTrack putTrack = claimOutPutTrackDao.queryTrackMsgForUpdate(track);
        if(null != putTrack && trackState.equals(putTrack.getState())){
            putTrack.setCreateDate(timestamp);
            claimOutPutTrackDao.updateTrackMsg(putTrack);
        }else{
            claimOutPutTrackDao.create(track);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("添加业务轨迹信息结束！");
        }
    }

}
