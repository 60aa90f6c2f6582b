/*
 * Persistence contract for Disease, with a name lookup that returns a list and a check that takes
 * a whole Disease.
 */
package com.calronix.ybt.basefeature.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.basefeature.entity.Disease;

import java.util.List;

public interface DiseaseDao extends BaseDao<Disease> {
    List<Disease> getDiseaseInfoByName(String diseaseName);

    Disease CheckIcdOrNameIsHave(Disease disease);
}
