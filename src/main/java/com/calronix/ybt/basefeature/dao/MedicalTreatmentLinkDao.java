/*
 * Persistence contract typed to MedicalTreatmentLink, although most of its queries return
 * MedicalTreatments. Each Map-based list query (Blank, Linked) has a matching count query that
 * takes the same kind of Map, so a caller that pages results can pass one map to both.
 */
package com.calronix.ybt.basefeature.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.basefeature.entity.MedicalTreatmentLink;
import com.calronix.ybt.basefeature.entity.MedicalTreatments;

import java.util.List;
import java.util.Map;

public interface MedicalTreatmentLinkDao extends BaseDao<MedicalTreatmentLink> {
    List<MedicalTreatments> getByIdFirstAndIdSecond(PageList<MedicalTreatments> pageList);

    List<MedicalTreatments> getOriginListbyId(PageList<MedicalTreatments> pageList);

    List<MedicalTreatmentLink> getAlreadyLink(PageList<MedicalTreatmentLink> medicalTreatmentLinkPageList);

    /**
     * The id is boxed but the flag is a primitive long, so only the id can be null.
     */
    int getTreatMentLinkCount(Long treatment_main_id, long link_flag);

    List<MedicalTreatments> getTreatMentLinkBlank(Map param);

    int getTreatMentLinkBlankCount(Map param);

    List<MedicalTreatments> getTreatMentLinked(Map param);

    int getTreatMentLinkedCount(Map param);
}
