/*
 * Checks whether a video scan record already exists for an id number, and sets the video flag on a
 * case by its id.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimVedioScan;

public interface ClaimVedioScanDao extends BaseDao<ClaimVedioScan> {
    /**
     * 验证数据是否已经存在
     * @param idno
     * @return
     */
	boolean judgeExists(String idno);
    /**
     * 修改案件视频标志
     * @param id
     */
	void updateAcciVedio(Long id);
}
