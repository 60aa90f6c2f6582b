/*
 * Service type for MedicalTreatmentMain records with no methods beyond those of BaseService.
 */
package com.calronix.ybt.basefeature.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.MedicalTreatmentMain;

public interface MedicalTreatmentMainService  extends BaseService<MedicalTreatmentMain> {
}
