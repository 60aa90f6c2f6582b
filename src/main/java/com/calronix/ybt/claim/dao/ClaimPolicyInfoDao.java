package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimInsureProduct;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;

import java.util.List;
import java.util.Map;

/**
 * DAO for policy header records and the totals derived from them.
 */
public interface ClaimPolicyInfoDao extends BaseDao<ClaimPolicyInfo> {
    //根据policyId获取保单信息
    ClaimPolicyInfo getPolicyByPolicyId(Long policyId);
    //根据ClaimAcceptInfo的id获取PolicyInfo的对象
    ClaimPolicyInfo getClaimAcceptPolicyByCAId(long claimAcceptInfoId);

    /**
     * 根据保单号去保单主表（ClaimPolicyInfo）找对象
     */
    ClaimPolicyInfo getPolicyInfoByPolicyCode(String policyCode);
    /**
     * 取得被保人数量
     * @param policyCode
     * @return
     */
    public Long getPassengers(String policyCode);
    /**
     * 求保单总赔付金额
     */
    public double getTotalPayAmount(String policyCode);

    /**
     * 求保单总赔付金额01
     */
    public double getTotalPayAmount01(Map map);
    /**
     * @Title: getUserNameByUserId
     * @Description: 受理登记根据id获取姓名(该方法通过登录人id获取姓名)
     * @return String 返回类型
     */
    String getUserNameByUserId(String userId);

    /**
     * 用于查询 算法明细key 的 产品总数量
     * @param policyCode
     * @return
     */
    public Long getProductCountBypolicyCode(String policyCode);

    /**
     *  查询 该保单号下所有产品中 算法明细key 所涉及到算法的总数量
     * @param policyCode
     * @return
     */
    public Long getAlgorithmCountBypolicyCode(String policyCode);

    /**
     * 求总产品数量(查询 该保单号下所有产品总数量)
     * @param policyCode
     * @return
     */
    public Long getProCountBypolicyCode(String policyCode);

    /**
     * 求算法数量(查询 该保单号下所有产品中所涉及到算法的总数量)
     * @param policyCode
     * @return
     */
    public Long getAlgCountBypolicyCode(String policyCode);

    /**
     * 查询每个产品的算法
     */
    public List<ClaimInsureProduct> getProductByPolicyCode(String policyCode);

    /**
     * 通过policyCode删除算法
     * @param policyCode
     */
    public void deleteAlgorithm(String policyCode);
    //通过policyCode获取保单信息
    ClaimPolicyInfo getByPolicyCode(String policyCode);

}
