/*
 * Declares AuCompanyDepartment data access on BaseDao, adding one list lookup whose criteria
 * travel inside a single department object.
 */
package com.calronix.common.authrity.dao;

import com.calronix.common.authrity.entity.AuCompanyDepartment;
import com.calronix.common.tools.base.dao.BaseDao;

import java.util.List;

public interface AuCompanyDepartmentDao extends BaseDao<AuCompanyDepartment> {
    public List<AuCompanyDepartment> findByCodeAndCompanyId(AuCompanyDepartment department);

}
