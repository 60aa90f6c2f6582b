package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimOutProblem;
import com.calronix.ybt.claim.entity.ClaimOutProblemSublist;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutProblem;

import java.util.List;
import java.util.Map;

/**
 * DAO for problem cases (问题件) exchanged with outside parties. Most update methods move a case
 * between states, so the order in which callers invoke them matters.
 */
public interface ClaimOutProblemDao extends BaseDao<ClaimOutProblem> {
    /**
     * 撤销案件时更改问题件状态
     *
     * @param id
     * @return
     */
    int updateState(Long id);

    /**
     * 匹配类型
     *
     * @param outProblem
     * @return
     */
    int updateType(OutProblem outProblem);

    /**
     * 回复按钮对问题件更改状态
     *
     * @param outProblem
     * @return
     */
    int updateByOid(OutProblem outProblem);

    /**
     * 更改处理信息
     *
     * @param outProblem
     */
    void updateDealInfo(ClaimOutProblem outProblem);

    /**
     * 根据交易码获取TPA编号
     *
     * @param transCode
     * @return
     */
    String getTpaIdByTransCode(String transCode);

    /**
     * 插入问题件
     *
     * @param outProblem
     * @return
     */
    int insertOutProblem(OutProblem outProblem);

    /**
     * 如果当前每个件都处理了，才能更改accidentId
     *
     * @param outProblem
     * @return
     */
    int updateOutProblemIfAllDeal(OutProblem outProblem);

    /**
     * 更改为处理完成
     *
     * @param outProblem
     * @return
     */
    int updateOutProblemDone(OutProblem outProblem);

    /**
     * 判断是问题件补充材料是否存在
     *
     * @param id
     * @return
     */
    Long judgeSave(long id);

    /**
     * 更改为提交二次处理
     *
     * @param outProblem
     */
    void updateOutProblemForOtherAsk(OutProblem outProblem);

    /**
     * 如果已处理的不包含调查件则更改accidentId
     *
     * @param outProblem
     * @return
     */
    int updateOutProblemIfDone(OutProblem outProblem);

    /**
     * 校验单子是否能被撤销
     *
     * @param id
     * @return
     */
    String judgeType(long id);

    /**
     * 判断当前问题件是否全部处理完全
     *
     * @param id
     */
    boolean judgeAllDone(long id);

    /**
     * 判断当前问题件是否全部处理完全
     *
     * @param id
     */
    boolean judgeAllDoneYBT(long id);

    /**
     * 接收判断条件
     *
     * @param id
     * @return
     */
    String judgeTypeOut(long id);

    /**
     * 外域变更状态
     *
     * @param id
     * @return
     */
    int updateOutProblemDealing(Long id);

    /**
     * 外域变更状态为已接收
     *
     * @param id
     * @return
     */
    int updateOutProblemDealingRecevie(Long id);

    /**
     * @Title: queryClaimOutProblemList
     * @Description: 根据condition条件查询
     * @param: @param
     * map
     * @param: @return
     * @return: ClaimOutProblem
     */
    ClaimOutProblem queryClaimOutProblemList(Map<Object, Object> map);

    /**
     * @Title: queryProCase
     * @Description: 简述: 问题件信息快捷提交 查询
     * @param: @param page
     * @param: @return
     * @return: List<ClaimOutProblem>
     */
    List<ClaimOutProblem> queryProCase(PageList<ClaimOutProblem> page);

    /**
     * @Title: queryAcceptProCase
     * @Description: 案件信息-》是被其他人受理的问题件  查询
     * @param: @param
     * page
     * @param: @return
     * @return: List<ClaimOutProblem>
     */
    List<ClaimOutProblem> queryAcceptProCase(PageList<ClaimOutProblem> page);

    /**
     * @Title: updateDealVerdict
     * @Description: 简述:回复问题件,点此此按钮 更改扩展字段Text1 为已回复
     * @param: @param id
     * @param: @return
     * @return: Integer
     */
    Integer updateDealVerdict(Long id);

    /**
     * @Title: updateErrDesc
     * @Description: 更新问题件信息
     * @param: @param
     * map
     * @param: @return
     * @return: Integer
     */
    Integer updateErrDesc(Map map);

    /**
     * @Title: getCompanyName
     * @Description: 简述：受理保存时用-》由保单号取得公司code以及公司名称
     * @param: @param
     * claimOutProblem
     * @param: @return
     * @return: String
     */
    String getCompanyName(ClaimOutProblem outProblem);

    /**
     * @Title: getBatchCode
     * @Description: 获取batchCode
     * @param: @param
     * claimOutProblem
     * @param: @return
     * @return: ClaimOutProblem
     */
    ClaimOutProblem getBatchCode(ClaimOutProblem outProblem);

    /**
     * @param page
     * @return 下游处理问题件回复  根据此问题件Id  及登陆的账号做backCheckUserName查询
     * @Title: queryOutProAccidentsMsg
     */
    List<ClaimOutProblemSublist> queryOutProAccidentsMsg(
            PageList<ClaimOutProblemSublist> page);

    /**
     * @param outProblem
     * @return 重新上报更新案件信息
     * @Title: updatePushAgainMsg
     */
    void updatePushAgainMsg(ClaimOutProblem outProblem);

    /**
     * @param id
     * @return 接口接受对象复制到实体对象
     * @Title: getEntity
     */
    ClaimOutProblem getEntity(Long id);

    /**
     * @Title: getByConditionStar
     * @Description: 根据查询条件查询
     * @param: @param
     * page
     * @param: @return
     * @return: List<ClaimOutProblem>
     */
    List<ClaimOutProblem> getByConditionStar(PageList<ClaimOutProblem> page);

    /**
     * Returns the accident record that matches the fields set on the given argument.
     */
    ClaimAccidentsInfo selectAccidentsInfo(ClaimAccidentsInfo claimAccidentsInfo);
}
