package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimPolicyCfg;
import com.calronix.ybt.claim.until.interfaceEntity.OutTrackResponseJson;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * ClaimPolicyCfgService:保单配置管理 Service接口类
 */
public interface ClaimPolicyCfgService extends BaseService<ClaimPolicyCfg> {
    /**
     * Import is bound to one userId per file and returns the parsed configs as a list.
     */
    List<ClaimPolicyCfg> importClaimPolicyCfgExcel(String userId,MultipartFile multipartFile);

    /**
     * *************************query*****************************
     */
    String getOrganQueryConditionForOut(String organId);
    /**
     * *************************add******************************
     */


    public boolean ifOutPolicyCode(String policyCode);
    
     /**
      * Returns the outsourced party's response object rather than throwing, so callers must
      * inspect it for the sync result.
      */
     public OutTrackResponseJson outPolicySynchro(ClaimPolicyCfg policyCfg , String userId);
    
     /**
      * Looks up by a String policy code, unlike the Long ids used by other services here.
      */
     public ClaimPolicyCfg getAllDate(String policyCode);
}
