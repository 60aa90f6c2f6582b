/*
 * Data access for RecognizeeInfo records beyond BaseDao. Lookups take parameter maps, send codes,
 * policy codes, insure ids or a ChangeRecognizeeInfo used as a filter, and paged queries take a
 * PageList carrying conditions and ordering. Plan lists come back as AuDataDic entries, and two
 * methods take data in from a ChangeRecognizeeInfo or a RecognizeeInfoTemp.
 */
package com.calronix.ybt.contract.dao;

import com.calronix.common.authrity.entity.AuDataDic;
import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.change.entity.ChangeRecognizeeInfo;
import com.calronix.ybt.contract.entity.RecognizeeInfo;
import com.calronix.ybt.contract.entity.RecognizeeInfoTemp;

import java.util.List;
import java.util.Map;

/**
 * 被认定人信息(全量)表DAO类
 */
public interface RecognizeeInfoDao extends BaseDao<RecognizeeInfo> {
    /**
     * Criteria travel in a raw, untyped Map, so keys are not checked at compile time; one record
     * is returned.
     */
    public RecognizeeInfo findByCode(Map params);
    public RecognizeeInfo findByCodeRef(Map params);
    /**
     * Returns a RecognizeeInfo rather than void, giving the caller a record back after adding.
     */
    public RecognizeeInfo addRef(RecognizeeInfo recognizeeInfo);

    /**
     * 获取被保险人投保总保额
     * @param insureId
     * @return
     */
    public Long getInsuredAmount(Long insureId);
    /**
     * Unpaged list by send code, in contrast with getRecognizeerListBySendCode, which takes a
     * PageList.
     */
    public List<RecognizeeInfo> getAllBySendCode(String sendCode);

    /**
     * 获取批次与方案列表
     * @param sendCode
     * @return
     */
    public List<AuDataDic> getPlanNumberListBySendCode(String sendCode);

    /**
     * 获取保单与方案列表
     * @param policyCode
     * @return
     */
    public List<AuDataDic> getPlanNumberListByPolicyCode(String policyCode);

    /**
     * 根据参数条件查询所匹配的被保人列表
     * @param changeRecognizeeInfo
     * @return
     */
    public List<RecognizeeInfo> getRecognizeeInfoListByEntity(ChangeRecognizeeInfo changeRecognizeeInfo);
    /**
     * 变更  复制变更的被保人信息到正式表
     */
    public void copyChangeRecognizeeInfo(ChangeRecognizeeInfo changeRecognizeeInfo);
    /**
     * 根据保单方案号获取被保人列表
     * @param pageList
     * @return
     */
    public List<RecognizeeInfo> queryChangeListByPolicyId(PageList<RecognizeeInfo> pageList);

    /**
     * 更新生效日期与保单持有人
     * @param recognizeeInfoTemp
     */
    public void updateByTemp(RecognizeeInfoTemp recognizeeInfoTemp);

    /**
     * Filters, page size and order come in the PageList, yet the result is a bare list rather than
     * the PageList itself.
     */
    public List<RecognizeeInfo> getRecognizeerListBySendCode(PageList<RecognizeeInfo> pageList);

    /**
     * 根据条件查询被认定人临时表
     * @param pageList
     * @return
     */
    public List<RecognizeeInfo> getTempRecognizeerListBySendCode(PageList<RecognizeeInfo> pageList);
    /**
     * 根据条件查询被认定人临时表新规则使用
     * @param pageList
     * @return
     */
    public List<RecognizeeInfo> getTempRecognizeerListBySendCodeNew(PageList<RecognizeeInfo> pageList);
    /**
     * 根据投保id和序号查询被保人列表
     * @param params
     * @return
     */
    public List<RecognizeeInfo> queryListByInsureIdAndSeriNumber(Map<String, Object> params);
}
