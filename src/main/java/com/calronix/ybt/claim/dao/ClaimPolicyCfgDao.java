package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimPolicyCfg;

import java.util.List;
import java.util.Map;

/**
 * DAO for per-policy claim configuration.
 */
public interface ClaimPolicyCfgDao extends BaseDao<ClaimPolicyCfg> {

    /**
     * 根据policyCode 获取TPA数量
     *
     * @param policyCode
     * @return
     */
    public Long getTPACount(String policyCode);
    //根据PolicyCode获取ClaimPolicyCfg对象
    ClaimPolicyCfg getClaimPolicyCfgByPolicyCode(String policyCode);
    //根据登录用户名获取核心系统的userId
    Long getUserIdByLoginName(String loginName);
    /**
      * @Title: checkUploadOrgan
      * @Description: 简述:查询当前check直接判断是否匹配影像件
      * @param: @param policyCode
      * @param: @return
      * @return: boolean
     */
    boolean checkUploadOrgan(String policyCode);
    
    
    /**
    * @param policyCode
    * @return 返回 当前保单号属于哪个organ
    */
   String getOrganString(String policyCode);
    
    /**
      * @Title: checkAuditOrSign
      * @Description: 简述:查询当前保单是否属于审批or签章 强制上传影像
      * @param: @param
      * map
      * @param: @return
      * @return: boolean
     */
    boolean checkAuditOrSign(Map map);

    //判断他人能否收到案件
    int ifOutPolicyCode(String policyCode);

    /**
      * @Title: checkPolicyValidity
      * @Description: 简述:获取保单状态
      * @param: @param policyCode
      * @param: @return
      * @return: List<Integer>
     */
    List<Integer> checkPolicyValidity(String policyCode);

    /**
     * Returns a routing result for the conditions in the map.
     */
    String checkShunting(Map map);

    /**
     * @Title: getAllDate
     * @Description: 查询保单的所有信息
     * @param: @param policyCode
     * @param: @return
     * @return: ClaimPolicyCfg
    */
    ClaimPolicyCfg getAllDate(String policyCode);
}
