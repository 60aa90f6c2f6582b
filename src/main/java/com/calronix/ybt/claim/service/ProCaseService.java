/*
 * Problem-case query service that pages problem items and their accidents, loads and updates one
 * case by id, and lists the accidents and messages of a problem.
 */
package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.claim.entity.ClaimOutProblem;
import com.calronix.ybt.claim.entity.ClaimOutProblemMessage;
import com.calronix.ybt.claim.entity.ClaimOutProblemSublist;
import com.calronix.ybt.claim.entity.out.ProCase;
import com.calronix.ybt.claim.entity.out.ProblemAccidents;

import java.util.List;
import java.util.Map;

public interface ProCaseService {

    PageList<ClaimOutProblem> queryProblemCase(PageList<ClaimOutProblem> page);

    ProCase findByPrimaryKey(long problemId);

    int updateOp(ProCase proCase);

    /**
     * Takes a raw Map of query parameters, so the keys are not checked at compile time.
     */
    List<ProblemAccidents> queryProAccidents(Map param);

    PageList<ClaimOutProblemSublist> queryOutProAccidentsMsg(PageList<ClaimOutProblemSublist> page);

    List<ClaimOutProblemMessage> queryOutProblemMessage(long problemId);

    PageList<ClaimOutProblem> queryAcceptProblem(PageList<ClaimOutProblem> page);

}
