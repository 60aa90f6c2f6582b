/*
 * Queries problem-case messages: a filtered list and a single row from a criteria map, all
 * messages for one problem id, and all messages for an accident id.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimOutProblemMessage;

import java.util.List;
import java.util.Map;

public interface ClaimOutProblemMessageDao extends BaseDao<ClaimOutProblemMessage> {


    List<ClaimOutProblemMessage> seachMessageInfo(Map<Object, Object> map);

    /**
     * @Title: seachMessageRownum
     * desc 查询注意开头
     * @param: @param map
     * @param: @return
     * @return: ClaimOutProblemMessage
     */
    ClaimOutProblemMessage seachMessageRownum(Map<Object, Object> map);

    List<ClaimOutProblemMessage> queryOutProSingleMessage(Long id);

    /**
     * Takes a primitive long accident id, so passing a null Long throws on unboxing, unlike the
     * Long parameter of queryOutProSingleMessage.
     */
    List<ClaimOutProblemMessage> queryOutProblemMessage(long accidentId);


}
