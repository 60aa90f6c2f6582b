package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimVedioScan;

/**
 * ClaimVedioScanService 视频扫描 Service接口类.
 */
public interface ClaimVedioScanService extends BaseService<ClaimVedioScan> {

    /**
     * *************************query*****************************
     */
    public boolean judgeVedio(String code);

    /**
     * *************************update****************************
     */

    public void updateAccidentsVedioIfExists(Long id);

}
