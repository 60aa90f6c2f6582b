package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.claim.entity.ClaimOutProblemSublist;

import java.util.List;
import java.util.Map;

/**
 * DAO for the sub-items of a problem case.
 */
public interface ClaimOutProblemSublistDao extends BaseDao<ClaimOutProblemSublist> {

    /**
     * @Title: updateProDetaill
     * @Description: 更改问题件备注问题
     * @param: @param
     * problemSublist
     */
    void updateProDetaill(ClaimOutProblemSublist problemSublist);

    /**
     * @Title: updateState
     * @Description: 修改问题件
     * @param: @param
     * map
     */
    void updateState(Map<Object, Object> map);

    /**
     * @Title: seachOutProblemId
     * @Description: 通过outPro为所有问题件赋值
     * @param: @param
     * outProId
     * @param: @return
     * @return: List<ClaimOutProblemSublist>
     */
    List<ClaimOutProblemSublist> seachOutProblemId(long outProId);

    /**
     * @param page
     * @return 下游处理问题件回复 列表
     * @Title: queryOutProAccidentsMsg
     */
    List<ClaimOutProblemSublist> queryOutProAccidentsMsg(
            PageList<ClaimOutProblemSublist> page);

    /**
     * @param Caseserial
     * @return 按案件号模糊查询的问题件
     * @Title: searchSublistInfo
     */
    List<ClaimOutProblemSublist> searchSublistInfo(String Caseserial);

    /**
     * Loads a single sub-item by its id.
     */
    ClaimOutProblemSublist getEntity(Long id);

    /**
     * @Title:
     *
     * @param id
     *            删除outProblem主要是用于级联删除它下面门的子表
     * @return void
     */
    void deleteOutProblemById(long id);

    /**
     * @Title:
     *
     * @param id
     * @return Long[]
     *         子表处理  明细  赔案表 关联删除
     */
    Long[] getChilds(long id);

    /**
     * Returns the sub-item that matches the accident fields set on the given argument.
     */
    ClaimOutProblemSublist selectAccidentsInfo(ClaimOutProblemSublist sublist);


}
