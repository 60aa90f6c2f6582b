/*
 * Persistence contract for Hospital that adds one string-keyed lookup returning a list rather than
 * a single Hospital.
 */
package com.calronix.ybt.basefeature.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.basefeature.entity.Hospital;

import java.util.List;

public interface HospitalDao extends BaseDao<Hospital> {

    List<Hospital> getHospitalByHospitalCode(String hospital_code);

}
