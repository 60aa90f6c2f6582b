package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimInfo;
import com.calronix.ybt.claim.entity.OutIssuingPush;
import com.calronix.ybt.claim.entity.PrintAccidentsInfo;
import com.calronix.ybt.claim.entity.PrintClaimInfo;

import java.util.List;
import java.util.Map;

/**
 * DAO for claim case records. It also covers printing, pushing to the downstream TPA and filing
 * state.
 */
public interface ClaimInfoDao extends BaseDao<ClaimInfo> {

    /**
     * Returns a Long read from the store; the method name alone does not say what the number
     * means.
     */
    Long getCoreNum();

    /**
     * 查询打印对象
     *
     * @param id
     * @return
     */
    PrintClaimInfo getByIdUsePrint(Long id);

    /**
     * A second update path, separate from the BaseDao update. It returns an int, which is the
     * affected-row count if the mapper reports one.
     */
    int update2(ClaimInfo claimInfo);

    /**
     * 查询打印对象
     *
     * @param claimId
     * @return
     */
    List<PrintAccidentsInfo> getAccidentsByClaimIdUsePrint(Long claimId);

    /**
     * 该方法特用来向下游TPA推送
     *
     * @param outIssuingPush
     * @return
     */
    public int outCreate(OutIssuingPush outIssuingPush);


    /**
     * 用来获取要备案的对象
     *
     * @param coreNumOut
     * @return
     */
    public List<Long> getCoreNumOut(Integer coreNumOut);


    /**
     * The map carries the case keys together with the new handling status and the out source
     * value.
     */
    public void updateHandStatusAndOutSource(Map map);

    /**
     * 更新失败原因
     *
     * @param map
     */
    public void updateHandFailReason(Map map);

    /**
     * Updates only the handling status; the case keys and the status come in through the map.
     */
    public void updateHandStatus(Map map);

    /**
     * Only a push direction value is passed, so the rows it touches are decided by the mapped
     * statement alone.
     */
    public void updatePushDirection(String pushDirection);

    /**
     * Maps a case serial number back to its policy code.
     */
    public String getPolicyCodeBySerialNum(String serialNumber);

    /**
     * 传入 保单号 或 单号  返回保单号
     * @param policyServiceNumberobj
     * @return
     */
    public String checkSerialNumber(String policyServiceNumberobj);
    /**
     * 传条件 包含 查询条件 保单号 单号 状态
     * 影像件状态  理算状态  支付状态
     * 返回单号(案件号)
     * @param policyCodeobj
     * @return
     */
    public String getSerialNumber(String policyCodeobj);

    /**
     * 案件状态查询
     *
     * @param stateobj
     * @return
     */
    public int updateState(String stateobj);


}
