/*
 * Persistence contract for MedicalTreatments that adds a list-number lookup, a check taking a
 * whole record, and a batch delete.
 */
package com.calronix.ybt.basefeature.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.basefeature.entity.MedicalTreatments;

import java.util.List;

public interface MedicalTreatmentsDao extends BaseDao<MedicalTreatments> {

    List<MedicalTreatments> getMedicalTreatmentsInfoByListNumber(String list_number);

    MedicalTreatments checkListNumberIsHave(MedicalTreatments medicalTreatments);

	/**
	 * Takes a raw List, so the id element type is not checked at compile time.
	 */
	void batchDeleteByIds(List ids);
}
