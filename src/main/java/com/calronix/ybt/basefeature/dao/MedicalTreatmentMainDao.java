/*
 * Persistence contract for MedicalTreatmentMain that adds a lookup by medical code returning a
 * list.
 */
package com.calronix.ybt.basefeature.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.basefeature.entity.MedicalTreatmentMain;

import java.util.List;

public interface MedicalTreatmentMainDao extends BaseDao<MedicalTreatmentMain> {

    List<MedicalTreatmentMain> getMedicalTreatmentMainInfoByMedicalCode(String medical_code);
}
