/*
 * Stores investigation file records through BaseDao and deletes them by their parent investigation
 * id.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.InvestigationFileInfo;

public interface InvestigationFileInfoDao extends BaseDao<InvestigationFileInfo> {
    void deleteByInvestigationInfoId(long investigationInfoId);
}
