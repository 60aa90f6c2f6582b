/*
 * Declares queries and updates for problem cases: a paged case list, an opinion update by case id,
 * an export of the accidents linked to a case, and a paged list of outsourced problem sublists.
 * The message details of each sublist are fetched separately by its sublist id.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.claim.entity.ClaimOutProblemMessage;
import com.calronix.ybt.claim.entity.ClaimOutProblemSublist;
import com.calronix.ybt.claim.entity.out.ProCase;
import com.calronix.ybt.claim.entity.out.ProblemAccidents;

import java.util.List;
import java.util.Map;

/**
 * Inherits the generic entity operations from BaseDao, so only the problem-case queries are
 * declared here.
 */
public interface ProCaseDao extends BaseDao<ProCase> {
    /**
     * 问题件分页查询方法
     * @param pageList
     * @return
     */
    List<ProCase> queryProCase(PageList<ProCase> pageList);

    /**
     * 根据问题件id跟新问题件结论
     * @param proCase
     * @return
     */
    int updateOpinion(ProCase proCase);

    /**
     *  根据问题件导出问题件信息
     * @param proCaseId
     * @return
     */
    List<ProblemAccidents> queryProAccidents(Map proCaseId);

    /**
     *  外包问题件分页查询方法
     * @param pageList
     * @return
     */
    List<ClaimOutProblemSublist> queryOutProAccidentsMsg(PageList<ClaimOutProblemSublist> pageList);

    /**
     * 根据问题件sublistId 查询子表信息
     * @param sublistId
     * @return
     */
    List<ClaimOutProblemMessage> queryOutProblemMessage(long sublistId);
}
