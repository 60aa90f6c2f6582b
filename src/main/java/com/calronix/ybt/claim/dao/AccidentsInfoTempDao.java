/*
 * Data-access contract for a temporary copy of AccidentsInfo. It copies an entity in, clears rows
 * by id, and reads a sequence value and per-record totals as primitive longs.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.AccidentsInfo;

import java.util.List;

public interface AccidentsInfoTempDao extends BaseDao<AccidentsInfo> {


    public void copyTemp(AccidentsInfo accidentsInfo);
    public void deleteAll(String accidentsId);


    public long getSqc();

    public long getSumBillNum(long accidentsInfoid);

    public long getSumUser(long accidentsInfoid);

    public long getSumBillDate(long accidentsInfoid);
    
    public List<AccidentsInfo> getAllByFileUploadId(long claimFileUploadDetailId);
}
